/*
 * Edits the local address pool name of each access point. The write is allowed only when another
 * column of the same row holds a given pool type. _$acceptCArgs creates three shadow objects: $so0
 * and $so2 cover the pool name column for reading and writing, and $so1 covers the pool type
 * column. m$write reads the type for row vIdx first and then either writes the name or refuses.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsAccPtIpAddrLocalPoolNameProp extends StringPropertyDD implements GeneratedIf {
	private static final boolean isADP = false;
	public transient ShadowObject $so0;
	/**
	 * Covers a different column from $so0 and $so2, and is read with the same vIdx, so the rows of
	 * both tables must line up.
	 */
	public transient ShadowObject $so1;
	public transient ShadowObject $so2;

	public Property_cgprsAccPtIpAddrLocalPoolNameProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
	};

	public Property_cgprsAccPtIpAddrLocalPoolNameProp _$acceptCArgs() throws Exception {
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.3.1.18"));
		$so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.1.1.5"));
		$so2 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.3.1.18"));
		_label = "cgprsAccPtIpAddrLocalPoolName";
		if (_alias == null)
			_alias = "Local Address Pool Name";
		if (_label == null)
			_label = "cgprsAccPtIpAddrLocalPoolNameProp";
		if (_alias == null)
			_alias = _label;
		return this;
	}

	protected void m$read(int vIdx) throws Exception {
		String temp = $so0.row(vIdx).stringVal();
		// Trimmed so that padding in the device string does not show in the dialog.
		value = temp.trim();
	}

	protected void m$write(int vIdx) throws Exception {
		// Trimming also turns an all-space entry into an empty name, which counts as no change
		// below.
		String name = value.trim();
		// The current pool type is read at write time, so it must already be set on the device
		// before the name is accepted.
		int pt = $so1.row(vIdx).intVal();
		// pool type 5 means the access point uses a local address pool
		if(pt==5)
			$so2.row(vIdx).set(name);
		else if (!(name.equals("")))
      throw new DevApiException("Local Address Pool Name cannot be set."+
                                 "\ncgprsAccPtIpAddressPool not set to Local", 3);
	}
}
