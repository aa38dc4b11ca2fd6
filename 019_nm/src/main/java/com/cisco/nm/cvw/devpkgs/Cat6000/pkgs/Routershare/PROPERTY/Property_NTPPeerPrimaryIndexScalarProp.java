/*
 * Shows the peer association index for one instance as read-only text. _$acceptCArgs builds $so0
 * for a fixed object at instance sIndex and sets a fixed label, with "Peer Association ID" as the
 * alias unless one is already set.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_NTPPeerPrimaryIndexScalarProp extends StringPropertyDD implements GeneratedIf {

  public Property_NTPPeerPrimaryIndexScalarProp(ElementDD ownerDD, ElmtConstrArg dlgCArgs) {
    super(ownerDD, dlgCArgs);
    _descriptor = Descriptor._Object;
    _isReadonly = true;
  }

  public Property_NTPPeerPrimaryIndexScalarProp _$acceptCArgs(String sIndex) throws Exception {
    this.sIndex = sIndex;

    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.168.1.2.1.1.2").inst(sIndex));
    _label = "cntpPeersAssocId";
    if (_alias == null) _alias = "Peer Association ID";
    if (_label == null) _label = "NTPPeerPrimaryIndexScalarProp";
    if (_alias == null) _alias = _label;
    return this;
  }

  protected void m$read() throws Exception {
    // The value shown is the first index component reported for the scalar, not its data. If
    // intIndex() returns an empty array, iTemp[0] throws ArrayIndexOutOfBoundsException.
    int[]  iTemp = $so0.scalar().intIndex();
    value = "" + iTemp[0];
  }

  public String       sIndex;
  public transient ShadowObject   $so0;

  private static final boolean isADP = false; 
}
