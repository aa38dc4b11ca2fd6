/*
 * Reads one row of an SNMP table walk and turns that row's integer cell into an address-type word;
 * the property is read-only. _$acceptCArgs must run first, since it is the only place $so0 is
 * assigned, and it also sets the label and alias. m$read then looks up the row at the given index
 * and maps its cell value to text.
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
 * Devpkgen generated class for cGgsnSlbVserNextHopAddrType
 */
public class  Property_cGgsnSlbVserNextHopAddrTypeprop extends StringPropertyDD implements GeneratedIf
{
  /**
   * Transient, so it is null again after deserialization until _$acceptCArgs rebinds it.
   */
  public transient ShadowObject $so0;

  private static final boolean isADP = false; // Is Autodetect Property ?


  // Property.New()
  public Property_cGgsnSlbVserNextHopAddrTypeprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);

    _descriptor = Descriptor._Object;
    _isReadonly = true;

  }

  // Property.acceptCArgs()
  public  Property_cGgsnSlbVserNextHopAddrTypeprop _$acceptCArgs() throws Exception
  {
    $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.240.1.3.23.1.3"));

    // Set label, alias etc.
    _label = "GgsnSlbVserNextHopAddrType";
    // An alias that is already present is left unchanged; this text fills in only a null alias.
    if (_alias == null)
      _alias = "Next Hop Virtual Server Address Type";
    if (_label == null)
      _label = "cGgsnSlbVserNextHopAddrTypeprop";
    if (_alias == null)
      _alias = _label;

    return this;
  }

  protected void m$read(int idx) throws Exception
  {
    // The cell integer maps 0→unknown, 1→ipv4, 2→ipv6, 16→dns. Any other value is shown as its
    // number.
    int temp   = $so0.row(idx).intVal();
     if (temp == 0) {
       value = "unknown";
     } else if (temp == 1) {
       value = "ipv4";
     } else if (temp == 2) {
       value = "ipv6";
     } else if (temp == 16) {
       value = "dns";
     } else {
       // The checks run in order and stop at the first match, so a cell of 3 yields "3" and a
       // negative code keeps its minus sign.
       value = String.valueOf(temp);
     }
  }
}
