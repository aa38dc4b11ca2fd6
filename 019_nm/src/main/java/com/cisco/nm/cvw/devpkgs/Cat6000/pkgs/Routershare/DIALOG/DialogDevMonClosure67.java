/*
 * Builds a group of nine Property_LongRWProp elements under a parent element when m$construct
 * runs. Each element gets chart(0), the same identifier string twice, a readable caption and 0.
 * All nine are passed in one array to h$setElements. Only the first element is also kept in a
 * field, so the other eight can be reached only through the group.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp;

class DialogDevMonClosure67
  extends GroupDD
{
  /**
   * Assigned in m$construct to the first array element, the only one built with
   * label("LongRWProp").
   */
  public Property_LongRWProp LongRWProp;
  /**
   * The DialogDevMonClosure66 that created this group, stored but not read in this class.
   */
  private final DialogDevMonClosure66 owner;
  
  DialogDevMonClosure67(DialogDevMonClosure66 owner, ElementDD parentElement)
    throws Exception
  {
    // Java requires the GroupDD constructor to run first, so owner is stored only after it
    // returns.
    super(parentElement);
    this.owner = owner;
  }
  
  protected void m$construct()
    throws Exception
  {
    // Each element in the array initializer is the value returned by _$acceptCArgs, and that value
    // is also stored in LongRWProp, so the method's result must be assignable to
    // Property_LongRWProp. Elements after the first get chart(0) and no label.
    h$setElements(new ElementDD[] { this.LongRWProp = new Property_LongRWProp(this._thisElement, new ElmtConstrArg().label("LongRWProp").chart(0))._$acceptCArgs("cGgsnSATotalBlackListCategories", "cGgsnSATotalBlackListCategories", "Blacklisted Categories", 0), new Property_LongRWProp(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cGgsnSATotalRAREvents", "cGgsnSATotalRAREvents", "Re-authorization events", 0), new Property_LongRWProp(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cGgsnSATotalDeletePdps", "cGgsnSATotalDeletePdps", "Deleted  PDP's", 0), new Property_LongRWProp(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cGgsnSAFinalConvertToPostpaidPdps", "cGgsnSAFinalConvertToPostpaidPdps", "Prepaid To Postpaid After Quota usuage", 0), new Property_LongRWProp(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cGgsnSATotalDeletedCategories", "cGgsnSATotalDeletedCategories", "Deleted Categories", 0), new Property_LongRWProp(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cGgsnSATotalDeletedSyncObjects", "cGgsnSATotalDeletedSyncObjects", "Deleted synchronization objects", 0), new Property_LongRWProp(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cGgsnSATotalQuotaPushAcks", "cGgsnSATotalQuotaPushAcks", "Ack received for Quota Push", 0), new Property_LongRWProp(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cGgsnSATotalServiceReAuthMsgs", "cGgsnSATotalServiceReAuthMsgs", "CSG Re-authorization", 0), new Property_LongRWProp(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cGgsnSATotalQuotaReturns", "cGgsnSATotalQuotaReturns", "CSG Quota Return Message", 0) });
  }
}
