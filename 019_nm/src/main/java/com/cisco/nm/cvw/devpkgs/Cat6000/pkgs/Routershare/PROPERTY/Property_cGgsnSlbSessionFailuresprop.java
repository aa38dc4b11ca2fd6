/*
 * Reads one read-only long counter from a single SNMP scalar instance, counted in "NOS" units. The
 * constructor sets the descriptor, units and read-only flag. _$acceptCArgs binds $so0 to the
 * scalar and fills in the label and alias, and it has to be called before m$read. m$read
 * dereferences $so0 and copies the scalar's long value into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Devpkgen generated class for cGgsnSlbSessionFailures
 */
public class Property_cGgsnSlbSessionFailuresprop extends LongPropertyDD implements GeneratedIf
{
  /**
   * Transient, so it stays null after construction or deserialization until _$acceptCArgs runs.
   */
  public transient ShadowObject $so0;

  private static final boolean isADP = false; // Is Autodetect Property ?


  // Property.New()
  public Property_cGgsnSlbSessionFailuresprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);

    _descriptor = Descriptor._Object;
    _units = "NOS";
    _isReadonly = true;

  }

  // Property.acceptCArgs()
  public  Property_cGgsnSlbSessionFailuresprop _$acceptCArgs() throws Exception
  {
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.240.1.1.29.0"));

    // Set label, alias etc.
    _label = "cGgsnSlbSessionFailures";
    // An alias that is already set wins; this text is only a default.
    if (_alias == null)
      _alias = "Session Failures";
    if (_label == null)
      _label = "cGgsnSlbSessionFailuresprop";
    if (_alias == null)
      _alias = _label;

    return this;
  }

  protected void m$read() throws Exception
  {
    value = $so0.scalar().longVal();
  }

}
