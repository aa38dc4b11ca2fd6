/*
 * Supplies a read-only integer property whose value for a row is that row's integer value in $so0.
 * The constructor sets the descriptor and the read-only flag, _$acceptCArgs builds $so0 and names
 * the property, and m$read then reads one row at a time.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_rsvpSenderProtocolprop extends com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD implements GeneratedIf
{
  private static final boolean isADP = false;
  public transient ShadowObject $so0;

  public Property_rsvpSenderProtocolprop(com.cisco.nm.cvw.cddbase.dlg.ElementDD parent, com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg elmtConstrArg)
  {
   super( parent, elmtConstrArg);
    this._descriptor = Descriptor._Object;
    this._isReadonly = true;
  }

  public Property_rsvpSenderProtocolprop _$acceptCArgs() throws java.lang.Exception
  {
        
    $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.51.1.2.1.7"));
    this._label = "rsvpSenderProtocol";
    if (this._alias == null ) 
        this._alias = "Protocol";

    if (this._label == null ) 
        this._label = "rsvpSenderProtocolprop";
 
    if (this._alias == null ) 
        this._alias = this._label;
 
    // Returning this lets the caller chain the argument step onto construction and use the
    // configured instance directly.
    return this;
  }
        
  protected void m$read(int index) throws Exception {
        int obj;
     
           obj =                 $so0.row(index).intVal();
      value = obj;
    }
}
