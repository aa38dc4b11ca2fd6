/*
 * Reads one integer per row from $so0 into value for a read-only property. Construction sets the
 * descriptor and the read-only flag. _$acceptCArgs then has to run to create $so0 and set the
 * label, because m$read uses $so0 without a null check.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_rsvpSenderTSpecPeakRateprop extends com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD implements GeneratedIf
{
  private static final boolean isADP = false;
  public transient ShadowObject $so0;

  public Property_rsvpSenderTSpecPeakRateprop(com.cisco.nm.cvw.cddbase.dlg.ElementDD parent, com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg elmtConstrArg)
  {
   super( parent, elmtConstrArg);
    this._descriptor = Descriptor._Object;
    this._isReadonly = true;
  }

  public Property_rsvpSenderTSpecPeakRateprop _$acceptCArgs() throws java.lang.Exception
  {
        
    $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.51.1.2.1.15"));
    this._label = "rsvpSenderTSpecPeakRate";
    if (this._alias == null ) 
        this._alias = "Peak Bit Rate";

    if (this._label == null ) 
        this._label = "rsvpSenderTSpecPeakRateprop";
 
    if (this._alias == null ) 
        this._alias = this._label;
 
    return this;
  }
        
  protected void m$read(int index) throws Exception {
        int obj;
     
           obj =                 $so0.row(index).intVal();
      // Overwrites the value left by any earlier read, so after reading rows 0 and 3 value holds
      // row 3's integer.
      value = obj;
    }
}
