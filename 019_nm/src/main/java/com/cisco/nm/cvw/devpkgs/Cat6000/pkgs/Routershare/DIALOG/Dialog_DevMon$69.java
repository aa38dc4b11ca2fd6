/*
 * Builds the eight-element group that DialogDevMonClosure68 installs as its inline group. Each
 * Property_LongRWProp gets chart(0), one identifier string passed twice, a caption and 0. All
 * eight go to h$setElements in one array. Only the first is also kept in the LongRWProp field.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp;

class Dialog_DevMon$69
  extends GroupDD
{
  /**
   * Holds the first array element after m$construct runs. The other seven have no field of their
   * own.
   */
  public Property_LongRWProp LongRWProp;
  private final DialogDevMonClosure68 owner;
  
  Dialog_DevMon$69(DialogDevMonClosure68 owner, ElementDD parentElement)
    throws Exception
  {
    super(parentElement);
    // The category that created this group, stored after the GroupDD constructor returns.
    this.owner = owner;
  }
  
  protected void m$construct()
    throws Exception
  {
    // The array order is the order in which the elements are handed to h$setElements. Only the
    // first element carries label("LongRWProp"), and the rest get chart(0) alone.
    h$setElements(new ElementDD[] { this.LongRWProp = new Property_LongRWProp(this._thisElement, new ElmtConstrArg().label("LongRWProp").chart(0))._$acceptCArgs("cGgsnSATotalTerminateCategories", "cGgsnSATotalTerminateCategories", "Terminated Categories", 0), new Property_LongRWProp(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cGgsnSATotalUnknownCategories", "cGgsnSATotalUnknownCategories", "Unknown Categories", 0), new Property_LongRWProp(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cGgsnSATotalRatingChanges", "cGgsnSATotalRatingChanges", "Rating Condition Change events", 0), new Property_LongRWProp(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cGgsnSATotalPostpaidConversions", "cGgsnSATotalPostpaidConversions", "Conversions from prepaid to postpaid", 0), new Property_LongRWProp(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cGgsnSATotalDummyQuotas", "cGgsnSATotalDummyQuotas", "Dummy quota pushed", 0), new Property_LongRWProp(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cGgsnSATotalPrepaidUsers", "cGgsnSATotalPrepaidUsers", "Prepaid Users", 0), new Property_LongRWProp(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cGgsnSATotalPostpaidUsers", "cGgsnSATotalPostpaidUsers", "Postpaid Users", 0), new Property_LongRWProp(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cGgsnSACategoryFsmRtnErrors", "cGgsnSACategoryFsmRtnErrors", "FSM Errors", 0) });
  }
}
