/*
 * Turns a row's integer value into the text "true" or "false" for a read-only string property.
 * _$acceptCArgs must run first so that $so0 exists when m$read asks it for a row by index.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_rsvpSenderRSVPHopprop extends com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD implements GeneratedIf
{
  private static final boolean isADP = false;
  public transient ShadowObject $so0;

  public Property_rsvpSenderRSVPHopprop(com.cisco.nm.cvw.cddbase.dlg.ElementDD parent, com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg elmtConstrArg)
  {
   super( parent, elmtConstrArg);
    this._descriptor = Descriptor._Object;
    this._isReadonly = true;
  }

  public Property_rsvpSenderRSVPHopprop _$acceptCArgs() throws java.lang.Exception
  {
        
    $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.51.1.2.1.20"));
    this._label = "rsvpSenderRSVPHop";
    if (this._alias == null ) 
        this._alias = "rsvpSenderRSVPHop";

    if (this._label == null ) 
        this._label = "rsvpSenderRSVPHopprop";
 
    if (this._alias == null ) 
        this._alias = this._label;
 
    return this;
  }
        
  protected void m$read(int index) throws Exception {
        int obj;
     
           obj =                 $so0.row(index).intVal();
      // Only 1 gives "true"; 0, 2 or any other integer gives "false".
      if ( obj == 1 )
        value="true";
      else
        value="false";
    }
}
