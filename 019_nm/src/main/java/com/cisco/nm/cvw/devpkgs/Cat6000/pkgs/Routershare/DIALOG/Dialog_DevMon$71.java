/*
 * Builds the five-element group that DialogDevMonClosure70 installs inline. Each element is a
 * Property_LongRWProp with chart(0), an identifier passed twice, a caption and 0. The whole array
 * goes to h$setElements in one call.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp;

class Dialog_DevMon$71
  extends GroupDD
{
  /**
   * Set in m$construct to the first element, the only one with an explicit label.
   */
  public Property_LongRWProp LongRWProp;
  private final DialogDevMonClosure70 owner;
  
  Dialog_DevMon$71(DialogDevMonClosure70 owner, ElementDD parentElement)
    throws Exception
  {
    super(parentElement);
    this.owner = owner;
  }
  
  protected void m$construct()
    throws Exception
  {
    // Elements two to five are reachable only through the group, because the array itself is not
    // kept.
    h$setElements(new ElementDD[] { this.LongRWProp = new Property_LongRWProp(this._thisElement, new ElmtConstrArg().label("LongRWProp").chart(0))._$acceptCArgs("cGgsnSATotalGgsnFailures", "cGgsnSATotalGgsnFailures", "GGSN Failures", 0), new Property_LongRWProp(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cGgsnSATotalCsgFailures", "cGgsnSATotalCsgFailures", "CSG Failures", 0), new Property_LongRWProp(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cGgsnSATotalDccaFailures", "cGgsnSATotalDccaFailures", "DCCA Failures", 0), new Property_LongRWProp(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cGgsnSARejDccaFailures", "cGgsnSARejDccaFailures", "Rejected PDP Sessions", 0), new Property_LongRWProp(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cGgsnSARejCsgFailures", "cGgsnSARejCsgFailures", "CSG Failures", 0) });
  }
}
