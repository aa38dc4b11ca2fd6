package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cIpLocalPoolAllocAddrProp extends StringPropertyDD
implements GeneratedIf
{
public Property_cIpLocalPoolAllocAddrProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
{
super(parent,elmtConstrArg);
_descriptor = Descriptor._Object;
_isReadonly = true;
}
private static final boolean isADP = false;
public Property_cIpLocalPoolAllocAddrProp _$acceptCArgs() throws Exception{
$so0 = /* create Shadow object for specified Dsg */ _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.326.1.3.2.1.4"));
_label="cIpLocalPoolAllocAddr";
if (_alias==null) _alias="Inet Address";
if (_label==null) _label="cIpLocalPoolAllocAddrProp";
if (_alias==null) _alias=_label;
return this;
}
/** automation starts */
public transient ShadowObject $so0;
protected void m$read(int i) throws Exception {
	// The address is decoded from the row index. Element 0 is a length prefix.
	int Indices[]=$so0.row(i).intIndex();
	value = addressText(Indices);
}

/**
 * The address in a pool row index. The address length is at Indices[0]+2 and the address octets
 * start at Indices[0]+3. For example, with Indices[0]=2 and an address length of 4 the address
 * comes from elements 5-8.
 */
static String addressText(int[] Indices) throws java.net.UnknownHostException {
    int len = Indices[0];
	int addrLen = Indices[len + 2];
	len = len + 3;
	byte[] addr = new byte[addrLen];
	for (int k = 0; k < addrLen; k++) addr[k] = (byte) Indices[len + k];
	if (addrLen == 4 || addrLen == 16) {
		return java.net.InetAddress.getByAddress(addr).getHostAddress();
	} else {
		StringBuffer sb = new StringBuffer();
		for (int k = 0; k < addrLen; k++) {
			if (k > 0) sb.append(':');
			sb.append(Integer.toHexString(Indices[len + k]));
		}
		return sb.toString();
	}
}
/** automation ends */
}
