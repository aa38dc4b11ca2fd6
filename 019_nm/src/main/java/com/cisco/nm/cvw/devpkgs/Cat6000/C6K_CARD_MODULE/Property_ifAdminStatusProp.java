package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Read-only choice property mapping the interface admin status onto the labels.
 */
public class Property_ifAdminStatusProp extends ChoicePropertyDD implements GeneratedIf
{
  private static final boolean isADP = false;

  public transient ShadowObject $so0;
  public int indx;

  public Property_ifAdminStatusProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);

    _descriptor = Descriptor._Object;
    // Label order must match device codes minus one: 1 is up, 2 is down, 3 is testing.
    _labels = new String[]{"up", "down", "testing"};
    _isReadonly = true;
  }



  public Property_ifAdminStatusProp _$acceptCArgs(int indx) throws Exception
  {
    this.indx = indx;

    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(indx));

    _label = "ifAdminStatus";

    if(_alias == null) _alias = "Admin Status";

    if (_label == null) _label = "ifAdminStatusProp";
    if (_alias == null) _alias = _label;
    return this;
  }

  /**
   * A device code outside 1 to 3 gives an index outside the labels.
   */
  protected void m$read()
                  throws Exception
  {
   // the device value starts at 1, the label index at 0
   value = $so0.scalar().intVal() - 1;
  }

}
