/*
 * Presents a single scalar instance as a two-choice property labelled "hopcount" and "bandwidth".
 * m$read subtracts one from the raw integer to get a zero-based label index, and m$write adds one
 * back before setting it, so the two stay inverse. Reading goes through $so0 and writing through
 * $so1, both on the same instance. Both are created in _$acceptCArgs, which must run first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Property_cmiMrMultiPathMetricTypeProp.
 * <p>
 * parent .1.3.6.1.4.1.9.9.174.1.5.3
 * <PRE>
 * RA-MIB::cmiMrMultiPathMetricType
 * The method by which Home Agents rank candidate pathways
 *       between themselves in the case of equal distance routing
 *       metrics.
 *       
 * status: current
 * </PRE>
 */
public class Property_cmiMrMultiPathMetricTypeProp
  extends ChoicePropertyDD
  implements GeneratedIf
{
  /**
   *  indicates whether cmiMrMultiPathMetricType is an ADP.
   */
  private static final boolean isADP = false;

  public transient ShadowObject $so0;
  public transient ShadowObject $so1;

  public Property_cmiMrMultiPathMetricTypeProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    _labels = new String[]{
      "hopcount",
      "bandwidth",
    };
  }

  public Property_cmiMrMultiPathMetricTypeProp _$acceptCArgs() throws Exception {
    // Dsg.get on the .0 instance addresses one scalar value rather than walking a column, which is
    // why m$read and m$write take no row argument.
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.174.1.5.3.16.0"));
    $so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.174.1.5.3.16.0"));
    _label = "cmiMrMultiPathMetricType";
    if (_alias == null) {
      _alias = "Multiple Path Metric type";
    }
    if (_label == null) {
      _label = "cmiMrMultiPathMetricTypeProp";
    }
    if (_alias == null) {
      _alias = _label;
    }
    return this;
  }

  protected void m$read() throws Exception {
    int t = $so0.scalar().intVal();
	// Example: raw 1 gives index 0 ("hopcount"), and raw 2 gives index 1 ("bandwidth").
	value = t - 1;
  }

  protected void m$write() throws Exception {
    int temp = value;
    // Adding one reverses the subtraction in m$read, so index 1 ("bandwidth") is sent as 2.
    $so1.scalar().set(temp + 1);
  }
}
