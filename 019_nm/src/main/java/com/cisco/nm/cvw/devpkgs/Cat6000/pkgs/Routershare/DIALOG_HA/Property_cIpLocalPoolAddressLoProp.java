package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cIpLocalPoolAddressLoProp extends StringPropertyDD
implements GeneratedIf
{
public Property_cIpLocalPoolAddressLoProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
{
super(parent,elmtConstrArg);
_descriptor = Descriptor._Object;
_isReadonly = true;
}
private static final boolean isADP = false;
public Property_cIpLocalPoolAddressLoProp _$acceptCArgs() throws Exception{
$so0 = /* create Shadow object for specified Dsg */ _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.326.1.1.2.1.7"));
_label="cIpLocalPoolAddressLo";
if (_alias==null) _alias="First IP Address";
if (_label==null) _label="cIpLocalPoolAddressLoProp";
if (_alias==null) _alias=_label;
return this;
}
/** automation starts */
public transient ShadowObject $so0;
protected void m$read(int i) throws Exception {
	// The address is taken from the row index, not from the value.
	int Indices[]=$so0.row(i).intIndex();
	// The read skips the length prefix at 0 and the prefix bytes, then starts two slots after the
	// type code, after the address length. For example, with Indices[0]=3 and an address length
	// of 4, the octets at 6-9 become "a.b.c.d".
	value = Property_cIpLocalPoolAllocAddrProp.addressText(Indices);
}
/** automation ends */
}
