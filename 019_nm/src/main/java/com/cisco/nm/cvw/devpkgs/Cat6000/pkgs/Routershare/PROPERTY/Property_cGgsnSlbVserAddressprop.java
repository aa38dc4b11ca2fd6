/*
 * Reads one row of an SNMP table walk and presents that row's index as a dotted four-part address
 * string. The property is read-only and its value is derived from the index, not from the cell.
 * _$acceptCArgs binds the walked column and sets the label and alias. It must run before m$read,
 * because $so0 is assigned nowhere else.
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
 * Devpkgen generated class for cGgsnSlbVserAddress
 */
public class Property_cGgsnSlbVserAddressprop extends StringPropertyDD implements GeneratedIf
{
  public transient ShadowObject $so0;

  private static final boolean isADP = false; // Is Autodetect Property ?


  // Property.New()
  public Property_cGgsnSlbVserAddressprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);

    _descriptor = Descriptor._Object;
    _isReadonly = true;

  }

  // Property.acceptCArgs()
  public  Property_cGgsnSlbVserAddressprop _$acceptCArgs() throws Exception
  {
    $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.240.1.3.23.1.3"));

    // Set label, alias etc.
    _label = "cGgsnSlbVserAddress";
    if (_alias == null)
      _alias = "Virtual Server Address";
    if (_label == null)
      _label = "cGgsnSlbVserAddressprop";
    if (_alias == null)
      _alias = _label;

    return this;
  }

  protected void m$read(int idx) throws Exception
  {
    int[] idxArray = $so0.row(idx).intIndex();
    value = new StringBuffer().append(idxArray[2]).append(".").append(idxArray[3]).append(".").append(idxArray[4]).append(".").append(idxArray[5]).toString();
  }

}
