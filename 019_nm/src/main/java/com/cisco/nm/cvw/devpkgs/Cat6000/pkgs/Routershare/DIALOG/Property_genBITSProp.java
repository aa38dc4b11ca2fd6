/*
 * Shows a read-only checkbox that is ticked when a masked bit of a device variable is set.
 * _$acceptCArgs binds two shadow objects to the same variable and instance and stores the mask and
 * a type string. m$read uses the type to choose between one byte of an octet string through $so0
 * and an integer through $so1, then tests the mask against it.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CheckboxPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_genBITSProp extends CheckboxPropertyDD implements GeneratedIf
{
  public Property_genBITSProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    _isReadonly = true;
  }

  public Property_genBITSProp _$acceptCArgs(String mibVarArg, String aliasArg, int instArg, int maskArg, String typeArg)throws Exception
  {
      mibVar = mibVarArg;
      alias = aliasArg;
      inst = instArg;
      mask = maskArg;
      type = typeArg;
    $so0 = _dc.createSO(Dsg.get(mibVar + "",Descriptor._Object).inst(inst));
    $so1 = _dc.createSO(Dsg.get(mibVar + "",Descriptor._Object).inst(inst));
    _label = alias;
    if (_alias == null)
      _alias = alias;
    if (_label == null)
      _label = "genBITSProp";
    if (_alias == null)
      _alias = _label;
    return this;
  }

  protected void m$read() throws Exception  {
    // Any type containing "octet" takes the byte path; every other type reads an integer.
    if ( type.indexOf("octet") != -1 ) {
        // leading digit of type is the 1-based byte position in the octet string
        byte tmp[] = $so0.scalar().octetVal();
        // Example: type "2octet" with bytes {0x01, 0x80} reads index 2 - 1 = 1, and the byte 0x80
        // is sign-extended to -128 in status.
        status = tmp[(type.charAt(0)-'0')-1];
    } else {
      status = $so1.scalar().intVal();
    }
    // With status -128 and mask 0x80 the AND gives 128, so the box is ticked; an AND of zero
    // leaves it clear.
    value = ((status & mask) > 0);
  }

  private static final boolean isADP = false;
  public int inst;
  public int mask;
  public int status;
  public String type;
  public transient ShadowObject $so0;
  public transient ShadowObject $so1;
  public String mibVar;
  public String alias;
}
