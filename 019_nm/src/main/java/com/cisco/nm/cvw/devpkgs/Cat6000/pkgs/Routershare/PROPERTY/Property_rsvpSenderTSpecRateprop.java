/*
 * Supplies a read-only integer property filled per row from the integer value in $so0.
 * _$acceptCArgs creates $so0, sets the label and alias, and returns this so it can follow
 * construction directly; m$read relies on it having run.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_rsvpSenderTSpecRateprop extends com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD implements GeneratedIf
{
  private static final boolean isADP = false;
  public transient ShadowObject $so0;

  public Property_rsvpSenderTSpecRateprop(com.cisco.nm.cvw.cddbase.dlg.ElementDD parent, com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg elmtConstrArg)
  {
   super( parent, elmtConstrArg);
    this._descriptor = Descriptor._Object;
    this._isReadonly = true;
  }

  public Property_rsvpSenderTSpecRateprop _$acceptCArgs() throws java.lang.Exception
  {
        
    $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.51.1.2.1.14"));
    this._label = "rsvpSenderTSpecRate";
    if (this._alias == null ) 
        this._alias = "Average Bit Rate";

    if (this._label == null ) 
        this._label = "rsvpSenderTSpecRateprop";
 
    if (this._alias == null ) 
        this._alias = this._label;
 
    return this;
  }
        
  protected void m$read(int index) throws Exception {
        int obj;
     
           // intVal yields a Java int, so the stored value stays within the 32-bit signed range of
           // -2147483648 to 2147483647.
           obj =                 $so0.row(index).intVal();
      value = obj;
    }
}
