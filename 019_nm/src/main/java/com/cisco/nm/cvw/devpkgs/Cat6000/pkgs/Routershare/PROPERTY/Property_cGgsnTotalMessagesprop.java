/*
 * Reads one read-only long counter in "NOS" units from a single SNMP scalar instance. The
 * constructor sets the descriptor, units and read-only flag. _$acceptCArgs binds $so0 and fills in
 * the label and alias. It must run before m$read, which dereferences $so0 and stores the scalar's
 * long value.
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
 * Devpkgen generated class for cGgsnTotalMessages
 */
public class Property_cGgsnTotalMessagesprop extends LongPropertyDD implements GeneratedIf
{
  /**
   * Transient, so it is null after deserialization until _$acceptCArgs assigns it.
   */
  public transient ShadowObject $so0;

  private static final boolean isADP = false; // Is Autodetect Property ?


  // Property.New()
  public Property_cGgsnTotalMessagesprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);

    _descriptor = Descriptor._Object;
    _units = "NOS";
    _isReadonly = true;

  }

  // Property.acceptCArgs()
  public  Property_cGgsnTotalMessagesprop _$acceptCArgs() throws Exception
  {
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.240.1.1.27.1.0"));

    // Set label, alias etc.
    _label = "cGgsnTotalMessages";
    // A non-null alias is left as it is; this text is only the default.
    if (_alias == null)
      _alias = "Message";
    if (_label == null)
      _label = "cGgsnTotalMessagesprop";
    if (_alias == null)
      _alias = _label;

    return this;
  }

  protected void m$read() throws Exception
  {
    value = $so0.scalar().longVal();
  }

}
