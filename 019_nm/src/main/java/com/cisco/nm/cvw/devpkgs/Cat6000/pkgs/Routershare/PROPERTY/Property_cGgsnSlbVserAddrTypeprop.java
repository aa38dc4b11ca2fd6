package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Devpkgen generated class for cGgsnSlbVserAddrType
 */
public class Property_cGgsnSlbVserAddrTypeprop extends StringPropertyDD implements GeneratedIf
{
  public transient ShadowObject $so0;

  private static final boolean isADP = false; // Is Autodetect Property ?


  // Property.New()
  public Property_cGgsnSlbVserAddrTypeprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);

    _descriptor = Descriptor._Object;
    _isReadonly = true;

  }

  // Property.acceptCArgs()
  public  Property_cGgsnSlbVserAddrTypeprop _$acceptCArgs() throws Exception
  {
    // Dsg.walk binds a table column, so values are read per row via m$read(int idx) and not
    // through scalar().
    $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.240.1.3.23.1.3"));

    // Set label, alias etc.
    _label = "cGgsnSlbVserAddrType";
    if (_alias == null)
      _alias = "Virtual Server Address Type";
    if (_label == null)
      _label = "cGgsnSlbVserAddrTypeprop";
    if (_alias == null)
      _alias = _label;

    return this;
  }

  protected void m$read(int idx) throws Exception
  {
    // The type is taken from the row's index components, not from the cell value, and only the
    // first component is checked.
    int[] idxArray = $so0.row(idx).intIndex();
    // Index values map 0→unknown, 1→ipv4, 2→ipv6, 16→dns. Any other value is shown as its
    // numeric code.
    if(idxArray[0] == 0) {
      value = "unknown";
      //check for index value
    } else if (idxArray[0] == 1) {
      value = "ipv4";
      //check for index value
    } else if (idxArray[0] == 2) {
      value = "ipv6";
      //check for index value
    } else if (idxArray[0] == 16) {
      value = "dns";
    } else {
      value = String.valueOf(idxArray[0]);
    }
  }
}
