/*
 * Reports a module's diagnostic result for one slot as a read-only string. _$acceptCArgs creates
 * two shadow objects, both bound to the same OID and slot instance. m$read reads the first as an
 * integer and reads the second as a string only when that integer is non-zero.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_moduleTestResultProp extends StringPropertyDD
    implements GeneratedIf
{
  private static final boolean isADP = false;
  public transient ShadowObject $so0;
  public transient ShadowObject $so1;
  public int slot;
  public Property_moduleTestResultProp(ElementDD parent,
    ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);
    this._descriptor = Descriptor._Object;
    this._isReadonly = true;
  }

  public Property_moduleTestResultProp _$acceptCArgs(int slot)
    throws Exception
   {
      this.slot = slot;
      $so0 = _dc.
    createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.11").inst(this.slot));
      $so1 = _dc.
    createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.11").inst(this.slot));
      super._label = "moduleTestResult";
      if (super._alias == null)
        super._alias =  "Diagnostic Errors";
      if (super._label == null)
        super._label =  "moduleTestResultProp";
      if (super._alias == null)
        super._alias =  super._label;
      return this;
  }


  protected void m$read()
    throws Exception
  {
    // A zero result is shown as "(none)" without a second query. Any other value shows the
    // scalar's string form as returned by stringVal.
    int val = $so0.scalar().intVal();
    if(val == 0)
     super.value = "(none)";
    else
     super.value =$so1.scalar().stringVal();
    }
}
