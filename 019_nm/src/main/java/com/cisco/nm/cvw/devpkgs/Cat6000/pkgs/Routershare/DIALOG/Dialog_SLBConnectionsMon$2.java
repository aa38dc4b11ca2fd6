/*
 * Group of two property elements for the SLB connections monitor, each labelled with its own field
 * name and set to chart(0). Each is given seven values from the dialog through owner.owner when
 * m$construct runs, not when the group is constructed.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_slbConnectionNumCacheEntriesprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_slbConnectionSynCountprop;

class Dialog_SLBConnectionsMon$2 extends GroupDD
{
public Property_slbConnectionNumCacheEntriesprop slbConnectionNumCacheEntriesprop;
public Property_slbConnectionSynCountprop slbConnectionSynCountprop;
   private final Dialog_SLBConnectionsMon$1 owner;

   Dialog_SLBConnectionsMon$2(Dialog_SLBConnectionsMon$1 owner, ElementDD enclosingElmt) throws Exception
   {
      super(enclosingElmt);
      this.owner = owner;
   }

   protected void m$construct() throws Exception
   {

// Both elements receive index, index1, index2, index3, index4, index5, index6 in that order,
// mixing ints with the two String values index2 and index5; each field holds what _$acceptCArgs
// returned.
h$setElements(
new ElementDD [] {
slbConnectionNumCacheEntriesprop = new Property_slbConnectionNumCacheEntriesprop(_thisElement, new ElmtConstrArg()
.label("slbConnectionNumCacheEntriesprop")
.chart(0))  
._$acceptCArgs(owner.owner.index, owner.owner.index1, owner.owner.index2, owner.owner.index3, owner.owner.index4, owner.owner.index5, owner.owner.index6),

slbConnectionSynCountprop = new Property_slbConnectionSynCountprop(_thisElement, new ElmtConstrArg()
.label("slbConnectionSynCountprop")
.chart(0))  
._$acceptCArgs(owner.owner.index, owner.owner.index1, owner.owner.index2, owner.owner.index3, owner.owner.index4, owner.owner.index5, owner.owner.index6)
});
   }
}
