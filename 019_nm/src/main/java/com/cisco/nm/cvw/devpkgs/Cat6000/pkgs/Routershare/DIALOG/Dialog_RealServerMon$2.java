/*
 * Group of seven property elements for the real-server monitor. Each is labelled with its own
 * field name, set to chart(0), and given the dialog's index, len, index1, index2 and index3
 * through _$acceptCArgs. The constructor only stores the enclosing element and the owning
 * category; m$construct builds the elements and passes them as one array to h$setElements. The
 * values are read through owner.owner, the category's link to Dialog_RealServerMon, at the time
 * m$construct runs, so any change to those public fields made before then is what the properties
 * receive.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_slbRealConsecutiveFailsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_slbRealHCTotalConnectionsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_slbRealMetricprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_slbRealNumberOfConnectionsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_slbRealOperWeightprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_slbRealTotalConnectionsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_slbRealTotalFailsprop;

class Dialog_RealServerMon$2 extends GroupDD
{
/**
 * Each of these seven public fields stays null until m$construct runs, then holds what
 * _$acceptCArgs returned for that element, which is the same reference placed in the array.
 */
public Property_slbRealNumberOfConnectionsprop slbRealNumberOfConnectionsprop;
public Property_slbRealOperWeightprop slbRealOperWeightprop;
public Property_slbRealMetricprop slbRealMetricprop;
public Property_slbRealConsecutiveFailsprop slbRealConsecutiveFailsprop;
public Property_slbRealTotalFailsprop slbRealTotalFailsprop;
public Property_slbRealTotalConnectionsprop slbRealTotalConnectionsprop;
public Property_slbRealHCTotalConnectionsprop slbRealHCTotalConnectionsprop;
   /**
    * The category that built this group; its own owner field is the dialog that holds the index
    * values.
    */
   private final Dialog_RealServerMon$1 owner;

   Dialog_RealServerMon$2(Dialog_RealServerMon$1 owner, ElementDD enclosingElmt) throws Exception
   {
      super(enclosingElmt);
      this.owner = owner;
   }

   protected void m$construct() throws Exception
   {

// Element order in this array is the order handed to h$setElements, and all seven elements receive
// the same five arguments in the order index, len, index1, index2, index3.
h$setElements(
new ElementDD [] {
slbRealNumberOfConnectionsprop = new Property_slbRealNumberOfConnectionsprop(_thisElement, new ElmtConstrArg()
.label("slbRealNumberOfConnectionsprop")
.chart(0))  
._$acceptCArgs(owner.owner.index, owner.owner.len, owner.owner.index1, owner.owner.index2, owner.owner.index3),

slbRealOperWeightprop = new Property_slbRealOperWeightprop(_thisElement, new ElmtConstrArg()
.label("slbRealOperWeightprop")
.chart(0))  
._$acceptCArgs(owner.owner.index, owner.owner.len, owner.owner.index1, owner.owner.index2, owner.owner.index3),

slbRealMetricprop = new Property_slbRealMetricprop(_thisElement, new ElmtConstrArg()
.label("slbRealMetricprop")
.chart(0))  
._$acceptCArgs(owner.owner.index, owner.owner.len, owner.owner.index1, owner.owner.index2, owner.owner.index3),

slbRealConsecutiveFailsprop = new Property_slbRealConsecutiveFailsprop(_thisElement, new ElmtConstrArg()
.label("slbRealConsecutiveFailsprop")
.chart(0))  
._$acceptCArgs(owner.owner.index, owner.owner.len, owner.owner.index1, owner.owner.index2, owner.owner.index3),

slbRealTotalFailsprop = new Property_slbRealTotalFailsprop(_thisElement, new ElmtConstrArg()
.label("slbRealTotalFailsprop")
.chart(0))  
._$acceptCArgs(owner.owner.index, owner.owner.len, owner.owner.index1, owner.owner.index2, owner.owner.index3),

slbRealTotalConnectionsprop = new Property_slbRealTotalConnectionsprop(_thisElement, new ElmtConstrArg()
.label("slbRealTotalConnectionsprop")
.chart(0))  
._$acceptCArgs(owner.owner.index, owner.owner.len, owner.owner.index1, owner.owner.index2, owner.owner.index3),

slbRealHCTotalConnectionsprop = new Property_slbRealHCTotalConnectionsprop(_thisElement, new ElmtConstrArg()
.label("slbRealHCTotalConnectionsprop")
.chart(0))  
._$acceptCArgs(owner.owner.index, owner.owner.len, owner.owner.index1, owner.owner.index2, owner.owner.index3)
});
   }
}
