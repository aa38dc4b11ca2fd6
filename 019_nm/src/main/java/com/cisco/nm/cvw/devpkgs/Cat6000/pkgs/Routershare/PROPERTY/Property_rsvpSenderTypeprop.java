/*
 * Supplies a read-only integer property set from each row's integer value in $so0. The constructor
 * sets the descriptor and the read-only flag, and _$acceptCArgs creates $so0 and names the
 * property. Only after that can m$read fill value for a row.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_rsvpSenderTypeprop extends com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD implements GeneratedIf
{
  private static final boolean isADP = false;
  public transient ShadowObject $so0;

  public Property_rsvpSenderTypeprop(com.cisco.nm.cvw.cddbase.dlg.ElementDD parent, com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg elmtConstrArg)
  {
   super( parent, elmtConstrArg);
    this._descriptor = Descriptor._Object;
    this._isReadonly = true;
  }

  public Property_rsvpSenderTypeprop _$acceptCArgs() throws java.lang.Exception
  {
        
    $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.51.1.2.1.2"));
    this._label = "rsvpSenderType";
    if (this._alias == null ) 
        this._alias = "Sender Type";

    if (this._label == null ) 
        this._label = "rsvpSenderTypeprop";
 
    if (this._alias == null ) 
        this._alias = this._label;
 
    return this;
  }
        
  /**
   * The index selects the row of $so0 whose integer value is stored; any exception from row or
   * intVal passes to the caller, as the throws clause allows.
   */
  protected void m$read(int index) throws Exception {
        int obj;
     
           obj =                 $so0.row(index).intVal();
      value = obj;
    }
}
