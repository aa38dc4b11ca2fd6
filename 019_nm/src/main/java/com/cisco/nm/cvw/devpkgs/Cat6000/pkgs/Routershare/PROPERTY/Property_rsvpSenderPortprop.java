/*
 * Supplies a read-only byte-array property for one row, read through $so0 from that row's octet
 * value. _$acceptCArgs sets $so0, the label and a default alias, and must come before any m$read
 * call.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_rsvpSenderPortprop extends com.cisco.nm.cvw.cddbase.dlg.OctetsPropertyDD implements GeneratedIf
{
  private static final boolean isADP = false;
  public transient ShadowObject $so0;

  public Property_rsvpSenderPortprop(com.cisco.nm.cvw.cddbase.dlg.ElementDD parent, com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg elmtConstrArg)
  {
   super( parent, elmtConstrArg);
    this._descriptor = Descriptor._Object;
    this._isReadonly = true;
  }

  public Property_rsvpSenderPortprop _$acceptCArgs() throws java.lang.Exception
  {
        
    $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.51.1.2.1.9"));
    this._label = "rsvpSenderPort";
    // An alias set before this call is kept; the display text is used only when none exists yet.
    if (this._alias == null ) 
        this._alias = "Sender Port";

    if (this._label == null ) 
        this._label = "rsvpSenderPortprop";
 
    if (this._alias == null ) 
        this._alias = this._label;
 
    return this;
  }
        
  protected void m$read(int index) throws Exception {
        byte [] obj;
    obj =                 $so0.row(index).octetVal();
      // The array returned by octetVal is stored as is, with no length check, so an empty array is
      // passed on unchanged.
      value = obj;
    }
}
