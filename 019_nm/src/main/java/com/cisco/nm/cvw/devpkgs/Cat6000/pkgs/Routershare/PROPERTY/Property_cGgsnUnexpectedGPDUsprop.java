/*
 * Exposes one read-only long from a single SNMP scalar instance, with no units set. The
 * constructor sets the descriptor and the read-only flag. _$acceptCArgs binds $so0 and sets the
 * label and alias, and it must run before m$read. m$read dereferences $so0 and copies the scalar's
 * long value into value.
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
 * Devpkgen generated class for cGgsnUnexpectedGPDUs
 */
public class Property_cGgsnUnexpectedGPDUsprop extends LongPropertyDD implements GeneratedIf
{
  /**
   * Transient, so it is null after deserialization until _$acceptCArgs assigns it.
   */
  public transient ShadowObject $so0;

  private static final boolean isADP = false; // Is Autodetect Property ?


  // Property.New()
  public Property_cGgsnUnexpectedGPDUsprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);

    _descriptor = Descriptor._Object;
    _isReadonly = true;

  }

  // Property.acceptCArgs()
  public  Property_cGgsnUnexpectedGPDUsprop _$acceptCArgs() throws Exception
  {
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.240.1.1.8.0"));

    // Set label, alias etc.
    _label = "cGgsnUnexpectedGPDUs";
    // An existing alias is kept; this text is used only when the alias is null.
    if (_alias == null)
      _alias = "Unexpected G-PDU";
    if (_label == null)
      _label = "cGgsnUnexpectedGPDUsprop";
    if (_alias == null)
      _alias = _label;

    return this;
  }

  protected void m$read() throws Exception
  {
    value = $so0.scalar().longVal();
  }

}
