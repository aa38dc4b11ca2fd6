package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 *
 * The Identifier for the peer agent, taken from the row index.  If the type of identifier
 *      Is ipaddress(2), this object contains the dotted ip address of the entity.
 *      Is nai(3), this object contains the nai of the entity.
 *      Is anything else, this object contains the first identifier element in hex.
 *
 */
public class Property_cmiSecPeerIdentifierProp extends StringPropertyDD implements GeneratedIf {
	public Property_cmiSecPeerIdentifierProp(ElementDD pParent, ElmtConstrArg pArgs)
	{
		super(pParent, pArgs);
		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}

	private static final boolean isADP = false;

	public Property_cmiSecPeerIdentifierProp _$acceptCArgs() throws Exception 
	{
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.3.2.1.4"));

		_label =  "cmiSecPeerIdentifier";
		if(_alias == null) _alias =  "Peer Identifier";
		if(_label == null) _label =  "cmiSecPeerIdentifierProp";
		if(_alias == null) _alias =  _label;

		return this;
	}

	protected void m$read(int row) throws Exception 
	{
		int[] indices = $so0.row(row).intIndex();
		if(indices[0] == 2)
		{
			value = indices[2] + "." + indices[3] + "." + indices[4] + "." + indices[5];
		}
		else if(indices[0] == 3)
		{
			int len = indices[1];
			StringBuffer strBuff = new StringBuffer(len);
			for(int i=2; i<len+2; i++)
				strBuff.append((char)indices[i]);
			value = strBuff.toString();
		}
		else
			value = Integer.toHexString(indices[2]);
	}

	public transient ShadowObject $so0;
}
