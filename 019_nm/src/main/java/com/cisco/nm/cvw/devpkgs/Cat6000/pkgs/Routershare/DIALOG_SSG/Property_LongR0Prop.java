/*
 * Exposes one scalar value, read through a shadow object, as a read-only long with a unit.
 * _$acceptCArgs stores its arguments, builds $so0 from the oid and integer instance, and then
 * copies unit into _units through setUnits. It must run before m$read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_LongR0Prop extends LongPropertyDD  implements GeneratedIf
{ 
  private static final boolean isADP = false; 

  public transient ShadowObject $so0; 
  public String     descr;
  public String     oid;
  public String     alias;
  public String     unit;
  public int    inst;
  public boolean    dummy;

  public Property_LongR0Prop(ElementDD parent, ElmtConstrArg ecArgs)
  { 
    super(parent, ecArgs); 
    _descriptor = Descriptor._Object; 
    _isReadonly = true; 
  }  

  public Property_LongR0Prop _$acceptCArgs(String descr,String oid,String alias,int inst,String unit) throws Exception {
    this.descr = descr;
    this.oid = oid;
    this.alias = alias;
    this.inst = inst;
    this.unit = unit;

    // Here the oid, not the description, locates the value; descr serves only as the label.
    $so0 = _dc.createSO((Dsg.get(this.oid + "",(Descriptor._Object))).inst(this.inst));
    // unit must already be assigned above, since setUnits copies this.unit. Its result is always
    // true and only fills dummy.
    dummy = setUnits();
    // A null descr makes the oid the label, so the fixed name below applies only when both are
    // null.
    this._label = (this.descr == null) ? this.oid : this.descr;
    if(this._alias == null) this._alias = this.alias;
    if(this._label == null) this._label = "LongR0Prop";
    if(this._alias == null) this._alias = this._label;
    return this; 
  } 

  protected void m$read() throws Exception 
  {
    value = $so0.scalar().longVal();
  }
  public boolean setUnits() { this._units = this.unit; return true; }
}
