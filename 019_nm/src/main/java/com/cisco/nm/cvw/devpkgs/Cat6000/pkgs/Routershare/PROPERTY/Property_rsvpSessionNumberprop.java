/*
 * Supplies a read-only integer property whose value comes from the first component of a row's
 * integer index in $so0, not from a row value. _$acceptCArgs must run after construction to create
 * $so0 before m$read is called.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_rsvpSessionNumberprop extends com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD implements GeneratedIf
{
  private static final boolean isADP = false;
  public transient ShadowObject $so0;

  public Property_rsvpSessionNumberprop(com.cisco.nm.cvw.cddbase.dlg.ElementDD parent, com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg elmtConstrArg)
  {
   super( parent, elmtConstrArg);
    this._descriptor = Descriptor._Object;
    this._isReadonly = true;
  }

  public Property_rsvpSessionNumberprop _$acceptCArgs() throws java.lang.Exception
  {
        
    $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.51.1.1.1.6"));
    this._label = "rsvpSessionNumber";
    if (this._alias == null ) 
        this._alias = "Session Number";

    if (this._label == null ) 
        this._label = "rsvpSessionNumberprop";
 
    if (this._alias == null ) 
        this._alias = this._label;
 
    return this;
  }
        
  protected void m$read(int index) throws Exception {
    // the value is the first component of the row index
        int[] obj;
    obj =                 $so0.row(index).intIndex();
      // With a row index of {12, 1}, value becomes 12 and the remaining components are ignored; an
      // empty index array throws ArrayIndexOutOfBoundsException.
      value = obj[0];
    }
}
