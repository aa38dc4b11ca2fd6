/*
 * Shows one row's address from a walked table column as read-only text. m$read(i) reads the octets
 * of row i, formats a 16-octet value through InetAddress, and formats any other length as four
 * dotted decimals.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cIpLocalPoolAddressHiProp extends StringPropertyDD
implements GeneratedIf
{
public Property_cIpLocalPoolAddressHiProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
{
super(parent,elmtConstrArg);
_descriptor = Descriptor._Object;
_isReadonly = true;
}
private static final boolean isADP = false;
public Property_cIpLocalPoolAddressHiProp _$acceptCArgs() throws Exception{
$so0 = /* create Shadow object for specified Dsg */ _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.326.1.1.2.1.4"));
_label="cIpLocalPoolAddressHi";
if (_alias==null) _alias="Last IP Address";
if (_label==null) _label="cIpLocalPoolAddressHiProp";
if (_alias==null) _alias=_label;
return this;
}
/** automation starts */
public transient ShadowObject $so0;
protected void m$read(int i) throws Exception {
    byte[] tmp = $so0.row(i).octetVal();
    // When the length is not 16, only the first four octets are used, and fewer than four throw
    // ArrayIndexOutOfBoundsException. The & 0xFF turns signed bytes into 0 to 255, so byte -64
    // prints as 192.
    if (tmp.length == 16)
        value = java.net.InetAddress.getByAddress(tmp).getHostAddress();
    else
        value = (tmp[0] & 0xFF) + "." +
                (tmp[1] & 0xFF) + "." +
                (tmp[2] & 0xFF) + "." +
                (tmp[3] & 0xFF);
}
/** automation ends */
}
