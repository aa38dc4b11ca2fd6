/*
 * Reads and writes a string cell per table row, walked over SNMP. _$acceptCArgs binds two shadow
 * objects to the same column: m$read reads through $so0 and m$write sets through $so1.
 * _$acceptCArgs must therefore run before either method. Unlike the read-only siblings, the
 * constructor does not set _isReadonly, and the class adds a write method.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Devpkgen generated class for cGgsnSlbVserVrfName
 */
public class Property_cGgsnSlbVserVrfNameprop extends StringPropertyDD implements GeneratedIf
{
  public transient ShadowObject $so0;
  public transient ShadowObject $so1;

  private static final boolean isADP = false; // Is Autodetect Property ?


  // Property.New()
  public Property_cGgsnSlbVserVrfNameprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
  }

  // Property.acceptCArgs()
  public  Property_cGgsnSlbVserVrfNameprop _$acceptCArgs() throws Exception
  {
    $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.240.1.3.23.1.5"));
    $so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.240.1.3.23.1.5"));

    // Set label, alias etc.
    _label = "cGgsnSlbVserVrfName";
    if (_alias == null)
      _alias = "VRF name";
    if (_label == null)
      _label = "cGgsnSlbVserVrfNameprop";
    if (_alias == null)
      _alias = _label;

    return this;
  }

  protected void m$read(int idx) throws Exception
  {
    // Overwrites value with the device's string for the row at idx.
    value = $so0.row(idx).stringVal();
  }


/*-------------------------------------------------------------------------
  VRF name Property Write Method
  --------------------------------------------------------------------------*/
  protected void m$write(int idx) throws Exception
  {
    // Sends whatever value currently holds to the row at idx. Because m$read assigns the same
    // field, a read done after value was edited and before this write replaces the edit.
    $so1.row(idx).set(value);
  }
}
