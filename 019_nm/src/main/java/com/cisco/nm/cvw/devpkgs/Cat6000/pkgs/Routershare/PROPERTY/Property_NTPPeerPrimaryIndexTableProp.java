/*
 * Integer version of the peer association index, read per row. _$acceptCArgs walks the same fixed
 * object from sIndex. A PeerPrimaryIndexTableStopper ends the walk, and it needs sIndex to be set
 * before it is created.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_NTPPeerPrimaryIndexTableProp extends IntegerPropertyDD implements GeneratedIf {

  public Property_NTPPeerPrimaryIndexTableProp(ElementDD ownerDD, ElmtConstrArg dlgCArgs) {
    super(ownerDD, dlgCArgs);
    _descriptor = Descriptor._Object;
    _isReadonly = true;
  }

  public Property_NTPPeerPrimaryIndexTableProp _$acceptCArgs(String sIndex) throws Exception {
    this.sIndex = sIndex;

    // The walk's own start is this.sIndex, and the stopper compares later indexes against "." plus
    // that same field.
    $so0 = _dc.createSO(Dsg.walk (".1.3.6.1.4.1.9.9.168.1.2.1.1.2").start(this.sIndex).stop(new PeerPrimaryIndexTableStopper(this)));

    _label = "cntpPeersAssocId";
    if (_alias == null) _alias = "Peer Association ID";
    if (_label == null) _label = "NTPPeerPrimaryIndexTableProp";
    if (_alias == null) _alias = _label;

    return this;
  }

  protected void m$read(int rowIndex) throws Exception {
    // As in the scalar version, the first element of the row's index array becomes the integer
    // value. An empty array throws ArrayIndexOutOfBoundsException.
    int[]  iTemp = $so0.row(rowIndex).intIndex();
    value = iTemp[0];
  }

  public String	sIndex;

  public transient ShadowObject  $so0;

  private static final boolean isADP = false;
}
