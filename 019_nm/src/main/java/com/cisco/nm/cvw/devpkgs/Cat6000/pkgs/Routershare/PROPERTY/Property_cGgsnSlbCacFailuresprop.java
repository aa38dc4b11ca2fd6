/*
 * Reads one read-only long counter from a single SNMP scalar instance and exposes it as a property
 * counted in "NOS" units. The constructor fixes the descriptor, units and read-only flag.
 * _$acceptCArgs then binds $so0 and fills in the label and alias. It must run before m$read, which
 * dereferences $so0 and stores the scalar's long value in value.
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
 * Devpkgen generated class for cGgsnSlbCacFailures
 */
public class Property_cGgsnSlbCacFailuresprop extends LongPropertyDD implements GeneratedIf
{
  /**
   * Transient, so it is null after construction or deserialization until _$acceptCArgs assigns it
   * again.
   */
  public transient ShadowObject $so0;

  private static final boolean isADP = false; // Is Autodetect Property ?


  // Property.New()
  public Property_cGgsnSlbCacFailuresprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);

    _descriptor = Descriptor._Object;
    _units = "NOS";
    _isReadonly = true;

  }

  // Property.acceptCArgs()
  public  Property_cGgsnSlbCacFailuresprop _$acceptCArgs() throws Exception
  {
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.240.1.1.28.0"));

    // Set label, alias etc.
    _label = "cGgsnSlbCacFailures";
    // An alias already present is kept; this fixed text applies only when none is set.
    if (_alias == null)
      _alias = "CAC Failure";
    if (_label == null)
      _label = "cGgsnSlbCacFailuresprop";
    if (_alias == null)
      _alias = _label;

    return this;
  }

  protected void m$read() throws Exception
  {
    value = $so0.scalar().longVal();
  }

}
