package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Choice over the one bit of the BITS value: index 1 when busThreshExcd (bit 0) is set, index 0
 * ("none") when it is clear.
 */
public class Property_cc6kxbarFlowCtrlNotifEnableProp extends ChoicePropertyDD implements GeneratedIf
{
  private static final boolean isADP= false;
  public transient ShadowObject $so0;
  public transient ShadowObject $so1;
  public int inst;
  public Property_cc6kxbarFlowCtrlNotifEnableProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);
    _descriptor= Descriptor._Object;
    _labels= new String[]{"none", "busThreshExcd",};
  }
  public Property_cc6kxbarFlowCtrlNotifEnableProp _$acceptCArgs(int instance) throws Exception
  {
    // Both shadow objects use this instance, so it must be set before them.
    inst= instance;
    $so0= _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.217.1.6.1").inst(inst));
    $so1= _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.217.1.6.1").inst(inst));
    _label= "cc6kxbarFlowCtrlNotifEnable";
    if(_alias == null)
      _alias= "Notif Enable";
    if(_label == null)
      _label= "cc6kxbarFlowCtrlNotifEnableProp";
    if(_alias == null)
      _alias= _label;
    return this;
  }
  protected void m$read() throws Exception {
    // Bit 0 is the top bit of the first octet; an empty value has no bit set.
    byte[] bits= $so0.scalar().octetVal();
    value= bits.length > 0 && (bits[0] & 0x80) != 0 ? 1 : 0;
  }
  protected void m$write() throws Exception {
    // Index 1 sets bit 0, index 0 clears it.
    $so1.scalar().set(new byte[]{(byte) (value == 1 ? 0x80 : 0)});
  }
}
