/*
 * Shows one device integer as a read-only choice whose only label is "Ipv4". It reads through a
 * shadow object on instance 0 and defines no m$write, so nothing is written back.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cnnEouHostValidateIpAddrTypeProp extends ChoicePropertyDD implements GeneratedIf {
  private static final boolean isADP = false;

  public transient ShadowObject $so0;

  public Property_cnnEouHostValidateIpAddrTypeProp(ElementDD parent, ElmtConstrArg carg) {
     super(parent, carg);
    _descriptor = Descriptor._Object;
    _labels = new String[] {"Ipv4"};
    _isReadonly = true;
  }

  public Property_cnnEouHostValidateIpAddrTypeProp _$acceptCArgs() throws Exception {
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.484.1.4.2").inst(0));
    _label = "cnnEouHostValidateIpAddrType";
    if (_alias == null)
      _alias = "IP Addr Type";
    if (_label == null)
      _label = "cnnEouHostValidateIpAddrTypeProp";
    if (_alias == null)
      _alias = _label;
        return this;
  }

  protected void m$read() throws Exception {
    // Device value 1 maps to index 0, the "Ipv4" label. Any other device value gives an index
    // outside the one-entry label list.
    value = $so0.scalar().intVal() - 1;
  }
}
