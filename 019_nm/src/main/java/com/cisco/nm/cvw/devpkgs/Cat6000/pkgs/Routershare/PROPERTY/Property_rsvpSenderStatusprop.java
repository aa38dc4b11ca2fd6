/*
 * Turns a row's integer value into display text for a read-only string property. $so0 is created
 * by _$acceptCArgs and read by m$read for each row index.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_rsvpSenderStatusprop extends com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD implements GeneratedIf
{
  private static final boolean isADP = false;
  public transient ShadowObject $so0;

  public Property_rsvpSenderStatusprop(com.cisco.nm.cvw.cddbase.dlg.ElementDD parent, com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg elmtConstrArg)
  {
   super( parent, elmtConstrArg);
    this._descriptor = Descriptor._Object;
    this._isReadonly = true;
  }

  public Property_rsvpSenderStatusprop _$acceptCArgs() throws java.lang.Exception
  {
        
    // This assignment replaces any $so0 from an earlier call, so calling _$acceptCArgs twice
    // leaves the first ShadowObject unreferenced here.
    $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.51.1.2.1.44"));
    this._label = "rsvpSenderStatus";
    if (this._alias == null ) 
        this._alias = "Status";

    if (this._label == null ) 
        this._label = "rsvpSenderStatusprop";
 
    if (this._alias == null ) 
        this._alias = this._label;
 
    return this;
  }
        
  protected void m$read(int index) throws Exception {
        int obj;
     
           obj =                 $so0.row(index).intVal();
      // A value of 1 maps to "active"; every other value, such as 2, maps to an empty string
      // rather than to a name.
      if ( obj == 1 )
        value="active";
      else
        value="";
    }
}
