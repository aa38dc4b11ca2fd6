/*
 * Supplies a read-only integer property holding each row's integer value from $so0. The
 * constructor sets the descriptor and the read-only flag, _$acceptCArgs builds $so0 from its
 * dotted path and sets the names, and m$read fills value for each row.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_rsvpSenderTSpecBurstprop extends com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD implements GeneratedIf
{
  private static final boolean isADP = false;
  public transient ShadowObject $so0;

  public Property_rsvpSenderTSpecBurstprop(com.cisco.nm.cvw.cddbase.dlg.ElementDD parent, com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg elmtConstrArg)
  {
   super( parent, elmtConstrArg);
    this._descriptor = Descriptor._Object;
    this._isReadonly = true;
  }

  public Property_rsvpSenderTSpecBurstprop _$acceptCArgs() throws java.lang.Exception
  {
        
    $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.51.1.2.1.16"));
    this._label = "rsvpSenderTSpecBurst";
    if (this._alias == null ) 
        this._alias = "Burst Size";

    if (this._label == null ) 
        this._label = "rsvpSenderTSpecBurstprop";
 
    if (this._alias == null ) 
        this._alias = this._label;
 
    return this;
  }
        
  protected void m$read(int index) throws Exception {
        int obj;
     
           // The int from intVal is stored unchanged, with no scaling or range check, so a row
           // value of 1500 is shown as 1500.
           obj =                 $so0.row(index).intVal();
      value = obj;
    }
}
