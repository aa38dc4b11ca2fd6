/*
 * Supplies a read-only integer property read per row from $so0, which _$acceptCArgs creates before
 * any m$read call. The label is set unconditionally, while the alias keeps any value it held
 * before the call.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_rsvpSenderTSpecMaxTUprop extends com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD implements GeneratedIf
{
  private static final boolean isADP = false;
  public transient ShadowObject $so0;

  public Property_rsvpSenderTSpecMaxTUprop(com.cisco.nm.cvw.cddbase.dlg.ElementDD parent, com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg elmtConstrArg)
  {
   super( parent, elmtConstrArg);
    this._descriptor = Descriptor._Object;
    this._isReadonly = true;
  }

  public Property_rsvpSenderTSpecMaxTUprop _$acceptCArgs() throws java.lang.Exception
  {
        
    $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.51.1.2.1.18"));
    this._label = "rsvpSenderTSpecMaxTU";
    if (this._alias == null ) 
        this._alias = "Maximun Message Size";

    if (this._label == null ) 
        this._label = "rsvpSenderTSpecMaxTUprop";
 
    if (this._alias == null ) 
        this._alias = this._label;
 
    return this;
  }
        
  /**
   * Needs $so0 from _$acceptCArgs; on a fresh or deserialized instance $so0 is null and this
   * throws NullPointerException.
   */
  protected void m$read(int index) throws Exception {
        int obj;
     
           // The index argument goes straight to $so0.row; this class does no bounds check on it
           // first.
           obj =                 $so0.row(index).intVal();
      value = obj;
    }
}
