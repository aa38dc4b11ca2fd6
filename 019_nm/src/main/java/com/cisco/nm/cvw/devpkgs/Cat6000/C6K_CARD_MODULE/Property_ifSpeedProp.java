/*
 * Reads an interface's speed as a long and shows it as read-only text. _$acceptCArgs binds the
 * shadow object to the instance ifIdx. m$read formats the number with Filter.roundTGMK and appends
 * "bps", so the property holds a string, not a number.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.Filter;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_ifSpeedProp extends StringPropertyDD implements GeneratedIf
{
  private static final boolean isADP = false;

  public transient ShadowObject $so0;
  public int ifIdx;

  public Property_ifSpeedProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    _isReadonly = true;

  }



  public Property_ifSpeedProp _$acceptCArgs(int ifIdx) throws Exception
  {
    this.ifIdx = ifIdx;

    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.5").inst(ifIdx));

    _label = "ifSpeed";

    if(_alias == null) _alias = "Speed";

    if (_label == null) _label = "ifSpeedProp";
    if (_alias == null) _alias = _label;
    return this;
  }

  protected void m$read()
                  throws Exception

  {
    // A long holds speeds above Integer.MAX_VALUE (2147483647) that an int could not.
    long speed = $so0.scalar().longVal();
    value =  Filter.roundTGMK(speed) + "bps";

  }

}
