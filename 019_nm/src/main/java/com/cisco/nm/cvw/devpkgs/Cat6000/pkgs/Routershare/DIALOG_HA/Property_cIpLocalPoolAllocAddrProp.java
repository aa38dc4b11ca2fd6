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
	// The IPv4 address is decoded from the row index. Element 0 is a length prefix.
	int Indices[]=$so0.row(i).intIndex();
    int len = Indices[0];
	// Reading starts at Indices[0]+3 and takes four consecutive index values as dotted octets. For
	// example, with Indices[0]=2 the address comes from elements 5-8.
	len = len + 3;
	value = Indices[len++] + "." + Indices[len++] + "." + Indices[len++] + "." + Indices[len++];
}
/** automation ends */
}
