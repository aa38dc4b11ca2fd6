/*
 * Supplies a read-only integer property for one row, read from the row's integer value through
 * $so0. The constructor fixes the descriptor, _$acceptCArgs sets up $so0, the label and the alias,
 * and m$read stores the current row's reading in value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_rsvpSenderTSpecMinTUprop extends com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD implements GeneratedIf
{
  private static final boolean isADP = false;
  public transient ShadowObject $so0;

  public Property_rsvpSenderTSpecMinTUprop(com.cisco.nm.cvw.cddbase.dlg.ElementDD parent, com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg elmtConstrArg)
  {
   super( parent, elmtConstrArg);
    this._descriptor = Descriptor._Object;
    this._isReadonly = true;
  }

  public Property_rsvpSenderTSpecMinTUprop _$acceptCArgs() throws java.lang.Exception
  {
        
    // Dsg.walk resolves the dotted path and _dc.createSO receives the result, so $so0 stays bound
    // to that path unless _$acceptCArgs runs again.
    $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.51.1.2.1.17"));
    this._label = "rsvpSenderTSpecMinTU";
    if (this._alias == null ) 
        this._alias = "Minimum Message Size";

    if (this._label == null ) 
        this._label = "rsvpSenderTSpecMinTUprop";
 
    if (this._alias == null ) 
        this._alias = this._label;
 
    return this;
  }
        
  protected void m$read(int index) throws Exception {
        int obj;
     
           obj =                 $so0.row(index).intVal();
      value = obj;
    }
}
