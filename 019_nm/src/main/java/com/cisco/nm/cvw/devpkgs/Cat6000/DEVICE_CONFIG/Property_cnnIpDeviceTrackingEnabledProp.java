package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Two-choice property; the index into the labels is 0 for "True" and 1 for "False".
 */
public class Property_cnnIpDeviceTrackingEnabledProp extends ChoicePropertyDD
             implements GeneratedIf {
  private static final  boolean isADP = false;

  public transient ShadowObject             $so0;
  public transient ShadowObject             $so1;

  public Property_cnnIpDeviceTrackingEnabledProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);

    _descriptor = Descriptor._Object     ;
    // Label order fixes the index mapping: device value 1 is "True" and 2 is "False", because of
    // the plus and minus one in read and write.
    _labels = new String[] {
      "True"           ,
      "False"           };
    }

  @Override
  public Property_cnnIpDeviceTrackingEnabledProp _$acceptCArgs() throws Exception {
    // Both shadow objects point at the same OID instance: the first serves reads, the second
    // writes.
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.484.1.5.1").inst(0));
    $so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.484.1.5.1").inst(0));

    _label = "cnnIpDeviceTrackingEnabled";

    // Keep an alias that was already assigned; otherwise use the default one.
    if (_alias == null) {
        _alias = "Tracking Enabled"    ;
    }

    if (_label == null) {
        _label = "cnnIpDeviceTrackingEnabledProp"    ;
    }

    if (_alias == null) {
        _alias = _label;
    }

    return this;
    }

  // read
  /**
   * Reads value from device; the device's 1-based value maps to the 0-based choice index.
   */
  @Override
  protected void m$read() throws Exception {
      // Example: the device returns 2, the index becomes 1 and shows "False". A device value of 0
      // would give index -1.
      value = $so0.scalar().intVal() - 1;
    }

  // write
  /**
   * Writes value to device as a 1-based value.
   */
  @Override
  protected void m$write() throws Exception {
    // No range check is made here; the index is shifted back, so 0 is sent as 1.
    $so1.scalar().set(this.value + 1);
    }

  }
