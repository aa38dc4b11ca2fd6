/*
 * Supplies a read-only integer property for one table row. Its value comes from the first
 * component of the row's integer index in $so0, not from a stored row value. _$acceptCArgs must
 * run before m$read, because it is what creates $so0.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_rsvpSenderOutInterfaceStatusprop extends com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD implements GeneratedIf
{
  private static final boolean isADP = false;
  /**
   * Being transient, $so0 is skipped by Java serialization, so a deserialized instance holds null
   * here until _$acceptCArgs runs again.
   */
  public transient ShadowObject $so0;

  public Property_rsvpSenderOutInterfaceStatusprop(com.cisco.nm.cvw.cddbase.dlg.ElementDD parent, com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg elmtConstrArg)
  {
   super( parent, elmtConstrArg);
    this._descriptor = Descriptor._Object;
    this._isReadonly = true;
  }

  public Property_rsvpSenderOutInterfaceStatusprop _$acceptCArgs() throws java.lang.Exception
  {
        
    $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.51.1.3.1.1"));
    this._label = "rsvpSenderOutInterfaceStatus";
    if (this._alias == null ) 
        this._alias = "Interface Status";

    if (this._label == null ) 
        this._label = "rsvpSenderOutInterfaceStatusprop";
 
    if (this._alias == null ) 
        this._alias = this._label;
 
    return this;
  }
        
  protected void m$read(int index) throws Exception {
    // the value is the first component of the row index
        int[] obj;
    obj =                 $so0.row(index).intIndex();
      // For an index of {5, 2} the value is 5; an empty index array throws
      // ArrayIndexOutOfBoundsException.
      value = obj[0];
    }
}
