/*
 * Builds the four-element group that DialogDevMonClosure72 installs inline. Each element is a
 * Property_LongRWProp with chart(0), an identifier passed twice, a caption and 0. All four go to
 * h$setElements together.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp;

class Dialog_DevMon$73
  extends GroupDD
{
  /**
   * Set in m$construct to the first element, the only one labelled "LongRWProp".
   */
  public Property_LongRWProp LongRWProp;
  private final DialogDevMonClosure72 owner;
  
  Dialog_DevMon$73(DialogDevMonClosure72 owner, ElementDD parentElement)
    throws Exception
  {
    super(parentElement);
    this.owner = owner;
  }
  
  protected void m$construct()
    throws Exception
  {
    // Three of the four elements are kept only in the array given to h$setElements.
    h$setElements(new ElementDD[] { this.LongRWProp = new Property_LongRWProp(this._thisElement, new ElmtConstrArg().label("LongRWProp").chart(0))._$acceptCArgs("cPsdClientDSWriteReq", "cPsdClientDSWriteReq", "Write Data Record Transfer request", 0), new Property_LongRWProp(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cPsdClientDSReadReq", "cPsdClientDSReadReq", "Read Data Record Transfer request", 0), new Property_LongRWProp(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cPsdClientDSRdWrRetrans", "cPsdClientDSRdWrRetrans", "Retransmission Data Record Transfer request", 0), new Property_LongRWProp(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cPsdClientDSDiskFullTrans", "cPsdClientDSDiskFullTrans", "State Transitions", 0) });
  }
}
