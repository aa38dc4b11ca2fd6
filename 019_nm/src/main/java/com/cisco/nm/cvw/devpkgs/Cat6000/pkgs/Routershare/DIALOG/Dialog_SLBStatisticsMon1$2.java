/*
 * Group of seven property elements for the SLB statistics monitor. Each is labelled with its own
 * field name, set to chart(0), and given the single value index from Dialog_SLBStatisticsMon1
 * through _$acceptCArgs. The constructor only stores the enclosing element and the owning
 * category; m$construct builds all elements and passes them as one array to h$setElements. index
 * is read through owner.owner when m$construct runs, so every property receives the value the
 * dialog holds at that point.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_slbStatsAssistedSwitchingPktsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_slbStatsCreatedConnectionsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_slbStatsDestroyedConnectionsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_slbStatsEstablishedConnectionsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_slbStatsReassignedConnectionsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_slbStatsUnassistedSwitchingPktsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_slbStatsZombiesprop;

class Dialog_SLBStatisticsMon1$2 extends GroupDD
{
/**
 * Each public field is null until m$construct runs, then holds what _$acceptCArgs returned for its
 * element, which is the same reference that goes into the array.
 */
public Property_slbStatsUnassistedSwitchingPktsprop slbStatsUnassistedSwitchingPktsprop;
public Property_slbStatsAssistedSwitchingPktsprop slbStatsAssistedSwitchingPktsprop;
public Property_slbStatsCreatedConnectionsprop slbStatsCreatedConnectionsprop;
public Property_slbStatsEstablishedConnectionsprop slbStatsEstablishedConnectionsprop;
public Property_slbStatsDestroyedConnectionsprop slbStatsDestroyedConnectionsprop;
public Property_slbStatsReassignedConnectionsprop slbStatsReassignedConnectionsprop;
public Property_slbStatsZombiesprop slbStatsZombiesprop;
   /**
    * The category that built this group; its owner is the dialog whose index every element is
    * given.
    */
   private final Dialog_SLBStatisticsMon1$1 owner;

   Dialog_SLBStatisticsMon1$2(Dialog_SLBStatisticsMon1$1 owner, ElementDD enclosingElmt) throws Exception
   {
      super(enclosingElmt);
      this.owner = owner;
   }

   protected void m$construct() throws Exception
   {

// Array order fixes the order of elements handed to h$setElements; unlike the real-server and
// connection groups, each element here takes only the one index argument.
h$setElements(
new ElementDD [] {
slbStatsUnassistedSwitchingPktsprop = new Property_slbStatsUnassistedSwitchingPktsprop(_thisElement, new ElmtConstrArg()
.label("slbStatsUnassistedSwitchingPktsprop")
.chart(0))  
._$acceptCArgs(owner.owner.index),

slbStatsAssistedSwitchingPktsprop = new Property_slbStatsAssistedSwitchingPktsprop(_thisElement, new ElmtConstrArg()
.label("slbStatsAssistedSwitchingPktsprop")
.chart(0))  
._$acceptCArgs(owner.owner.index),

slbStatsCreatedConnectionsprop = new Property_slbStatsCreatedConnectionsprop(_thisElement, new ElmtConstrArg()
.label("slbStatsCreatedConnectionsprop")
.chart(0))  
._$acceptCArgs(owner.owner.index),

slbStatsEstablishedConnectionsprop = new Property_slbStatsEstablishedConnectionsprop(_thisElement, new ElmtConstrArg()
.label("slbStatsEstablishedConnectionsprop")
.chart(0))  
._$acceptCArgs(owner.owner.index),

slbStatsDestroyedConnectionsprop = new Property_slbStatsDestroyedConnectionsprop(_thisElement, new ElmtConstrArg()
.label("slbStatsDestroyedConnectionsprop")
.chart(0))  
._$acceptCArgs(owner.owner.index),

slbStatsReassignedConnectionsprop = new Property_slbStatsReassignedConnectionsprop(_thisElement, new ElmtConstrArg()
.label("slbStatsReassignedConnectionsprop")
.chart(0))  
._$acceptCArgs(owner.owner.index),

slbStatsZombiesprop = new Property_slbStatsZombiesprop(_thisElement, new ElmtConstrArg()
.label("slbStatsZombiesprop")
.chart(0))  
._$acceptCArgs(owner.owner.index)
});
   }
}
