/*
 * Shows, read-only, a device variable named and indexed by the arguments to _$acceptCArgs as
 * dotted-decimal text. m$read takes the octet string from the shadow object and prints its first
 * four bytes.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_genIPAddressProp extends StringPropertyDD implements GeneratedIf
{
  public Property_genIPAddressProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    _isReadonly = true;
  }

  public Property_genIPAddressProp _$acceptCArgs(String mibVarArg, String aliasArg, int instArg)throws Exception
  {
      mibVar = mibVarArg;
      alias = aliasArg;
     inst = instArg;
    $so0 = _dc.createSO(Dsg.get(mibVar + "",Descriptor._Object).inst(inst));
    _label = mibVar;
    if (_alias == null)
      _alias = alias;
    if (_label == null)
      _label = "genIPAddressProp";
    if (_alias == null)
      _alias = _label;
    return this;
  }

  protected void m$read() throws Exception  {
    byte tmp[] = $so0.scalar().octetVal();
    value = (tmp[0] & 0xFF) + "." + (tmp[1] & 0xFF) + "." + (tmp[2] & 0xFF) + "." + (tmp[3] & 0xFF);
  }

  private static final boolean isADP = false;
  public int inst;
  public transient ShadowObject $so0;
  public String mibVar;
  public String alias;
}
