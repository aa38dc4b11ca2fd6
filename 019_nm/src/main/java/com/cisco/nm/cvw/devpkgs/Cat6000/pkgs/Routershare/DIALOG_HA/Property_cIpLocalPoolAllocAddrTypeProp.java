/*
 * Shows the address type of one row in a walked table as read-only text, taken from the row's
 * index, not its value. _$acceptCArgs sets the walk, label and alias, and m$read(i) needs it to
 * have run first so that $so0 is set.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cIpLocalPoolAllocAddrTypeProp extends StringPropertyDD
implements GeneratedIf
{
public Property_cIpLocalPoolAllocAddrTypeProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
{
super(parent,elmtConstrArg);
_descriptor = Descriptor._Object;
_isReadonly = true;
}
private static final boolean isADP = false;
public Property_cIpLocalPoolAllocAddrTypeProp _$acceptCArgs() throws Exception{
$so0 = /* create Shadow object for specified Dsg */ _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.326.1.3.2.1.4"));
_label="cIpLocalPoolAllocAddrType";
if (_alias==null) _alias="Local Pool Address type";
if (_label==null) _label="cIpLocalPoolAllocAddrTypeProp";
if (_alias==null) _alias=_label;
return this;
}
/** automation starts */
public transient ShadowObject $so0;
protected void m$read(int i) throws Exception {
	// The type code sits right after the Indices[0] elements that follow the prefix; for example,
	// with Indices[0]=2 it is Indices[3]. An index shorter than that throws
	// ArrayIndexOutOfBoundsException.
	int Indices[]=$so0.row(i).intIndex();
    int len = Indices[0];
	len++;
	// Only 0, 1, 2, 3, 4 and 16 are named. An unrecognised code is shown as its number.
	if (Indices[len] == 0)
	{
	    value = "unknown";
	}
	else if(Indices[len] == 1)
	{
	    value = "ipv4";
	}
	else if(Indices[len] == 2)
	{
	    value = "ipv6";
	}
	else if(Indices[len] == 3)
	{
	    value = "ipv4z";
	}
	else if(Indices[len] == 4)
	{
	    value = "ipv6z";
	}
	else if(Indices[len] == 16)
	{
	    value = "dns";
	}
	else
	{
	    value = String.valueOf(Indices[len]);
	}
}
/** automation ends */
}
