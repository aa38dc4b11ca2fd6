/*
 * Reads a module's serial number string for one instance and exposes it as a read-only property.
 * _$acceptCArgs stores the instance, binds $so0 to the OID for that row, and sets the label and
 * alias. m$read then puts the scalar's string value into the property as returned, so
 * _$acceptCArgs must have run before any read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_moduleSerialNumberProp extends StringPropertyDD
    implements GeneratedIf
{
  private static final boolean isADP = false;
  public transient ShadowObject $so0;
  public int inst;
  public Property_moduleSerialNumberProp(ElementDD parent,
    ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);
    this._descriptor = Descriptor._Object;
    this._isReadonly = true;
  }

  public Property_moduleSerialNumberProp _$acceptCArgs(int inst)
    throws Exception
   {
      this.inst = inst;
      $so0 = _dc.
    createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.26").inst(this.inst));
      super._label = "moduleSerialNumberString";
      if (super._alias == null)
        super._alias =  "Serial Number";
      if (super._label == null)
        super._label =  "moduleSerialNumberProp";
      if (super._alias == null)
        super._alias =  super._label;
      return this;
  }


  protected void m$read()
    throws Exception
  {
    super.value = $so0.scalar().stringVal();
  }
}
