/*
 * Supplies a read-only byte-array property. _$acceptCArgs creates $so0 from the dotted path and
 * sets the label and alias, after which m$read stores the octet value of a given row into value.
 * Calling m$read first fails with a NullPointerException, since $so0 is still null.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_rsvpSenderPolicyprop extends com.cisco.nm.cvw.cddbase.dlg.OctetsPropertyDD implements GeneratedIf
{
  private static final boolean isADP = false;
  public transient ShadowObject $so0;

  public Property_rsvpSenderPolicyprop(com.cisco.nm.cvw.cddbase.dlg.ElementDD parent, com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg elmtConstrArg)
  {
   super( parent, elmtConstrArg);
    // Each instance takes the shared Descriptor._Object descriptor and is flagged read-only right
    // after the superclass constructor has run, before _$acceptCArgs.
    this._descriptor = Descriptor._Object;
    this._isReadonly = true;
  }

  public Property_rsvpSenderPolicyprop _$acceptCArgs() throws java.lang.Exception
  {
        
    $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.51.1.2.1.22"));
    this._label = "rsvpSenderPolicy";
    if (this._alias == null ) 
        this._alias = "Sender Policy";

    if (this._label == null ) 
        this._label = "rsvpSenderPolicyprop";
 
    if (this._alias == null ) 
        this._alias = this._label;
 
    return this;
  }
        
  protected void m$read(int index) throws Exception {
        byte [] obj;
    obj =                 $so0.row(index).octetVal();
      value = obj;
    }
}
