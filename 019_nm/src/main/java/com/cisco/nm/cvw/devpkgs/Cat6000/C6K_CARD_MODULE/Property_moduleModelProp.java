/*
 * Shows a module's model string for one instance as a read-only property, appending a description
 * for five known model codes. _$acceptCArgs binds $so0 to the OID indexed by inst. m$read fetches
 * the string and passes it through getModuleModel, which is public and works on any string given
 * to it. _$acceptCArgs must run before m$read, because $so0 is created there.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_moduleModelProp extends StringPropertyDD
    implements GeneratedIf
{
  private static final boolean isADP = false;
  public transient ShadowObject $so0;
  public int inst;
  public Property_moduleModelProp(ElementDD parent,
    ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);
    this._descriptor = Descriptor._Object;
    this._isReadonly = true;
  }

  /**
   * Follows the same setup as the other properties in this package: the label is forced to
   * "moduleModel", and the alias defaults to "Model" only when it is unset.
   */
  public Property_moduleModelProp _$acceptCArgs(int inst)
    throws Exception
   {
      this.inst = inst;
      $so0 = _dc.
    createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.17").inst(this.inst));
      super._label = "moduleModel";
      if (super._alias == null)
        super._alias =  "Model";
      if (super._label == null)
        super._label =  "moduleModelProp";
      if (super._alias == null)
        super._alias =  super._label;
      return this;
  }


  protected void m$read()
    throws Exception
  {
   String modmod = $so0.scalar().stringVal();

   super.value = getModuleModel(modmod);

  }

  /**
   * Matches exact, case-sensitive strings and returns anything else as given. For example,
   * "WS-X6248-RJ-45" becomes "WS-X6248-RJ-45 -- 48 port 10/100BaseTX (RJ-45)". The first two
   * suffixes start without a space, so "WS-X6224-MM-MT" yields "WS-X6224-MM-MT-- 24 port 100BaseFX
   * MM (mini-MT)". modmod must not be null, because equals is called on it.
   */
  public String getModuleModel(String modmod)
  {
    String value = modmod;
    if(modmod.equals("WS-X6K-SUP1-2GE"))
      value = new StringBuffer().append(modmod).append(
                  "-- Supervisor with 2 port 1000BaseX (GBIC)").toString();
    else if(modmod.equals("WS-X6224-MM-MT"))
     value = new StringBuffer().append(modmod).append(
                  "-- 24 port 100BaseFX MM (mini-MT)").toString();
    else if(modmod.equals("WS-X6248-RJ-45"))
     value = new StringBuffer().append(modmod).append(
                  " -- 48 port 10/100BaseTX (RJ-45)").toString();
    else if(modmod.equals("WS-X6248-TEL"))
     value = new StringBuffer().append(modmod).append(
                  " -- 48 port 10/100BaseTX (TELCO)").toString();
    else if(modmod.equals("WS-X6302-MSM"))
     value = new StringBuffer().append(modmod).append(
                  " -- Multilayer Switch Module").toString();
    else
      value = modmod;

   return value;
  }
}
