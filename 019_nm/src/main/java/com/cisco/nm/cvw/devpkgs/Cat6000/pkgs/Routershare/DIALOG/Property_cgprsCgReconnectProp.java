/*
 * Edits a single scalar timer value as text. Both shadow objects point at instance 0 of one scalar
 * and are created by _$acceptCArgs, which must run first. m$read copies the device's string form
 * into value, and m$write parses value, checks it lies between 0 and 600, and sends it as a 32-bit
 * SNMP integer.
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
import com.cisco.nm.lib.snmp.lib.SnmpInteger32;

public class Property_cgprsCgReconnectProp
		extends StringPropertyDD
		implements GeneratedIf {
	private static final boolean isADP = false;
	public transient ShadowObject $so0;
	public transient ShadowObject $so1;

	public Property_cgprsCgReconnectProp(ElementDD paramElementDD, ElmtConstrArg paramElmtConstrArg) {
		super(paramElementDD, paramElmtConstrArg);
		this._descriptor = Descriptor._Object;
	}
	public Property_cgprsCgReconnectProp _$acceptCArgs()
			throws Exception {
		// Instance 0 marks a scalar, which is why m$read and m$write use scalar() and take no row
		// argument.
		this.$so0 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.192.1.1.37").inst(0));

		this.$so1 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.192.1.1.37").inst(0));

		this._label = "cgprsCgReconnect";
		if (this._alias == null) {
			this._alias = "Reconnect Timer";
		}

		if (this._label == null) {
			this._label = "cgprsCgReconnectProp";
		}
		if (this._alias == null) {
			this._alias = this._label;
		}

		return this;
	}

	protected void m$read()
			throws Exception {
		String str = this.$so0.scalar().stringVal();
		this.value = str;
	}

	protected void m$write()
			throws Exception {
		int reconnect = 0;
		try
		{
			// Text that is not a number, such as "abc", an empty string or " 5" with a space,
			// fails here, since parseInt does not trim.
			reconnect = Integer.parseInt(this.value);
		}
		catch (Exception ex1)
		{
			throw new DevApiException("Invalid number.Please enter a number between 0 and 600", 3);
		}
		// The bounds are inclusive: "600" is written, while "601" or "-1" is rejected. This error
		// carries the extra byte code that the parse error lacks.
		if ((reconnect<0)||reconnect>600)
		   {
			throw new DevApiException("cgprsCgReconnect out of range.Not between 0 and 600", 3, (byte) 2);
		   }
		this.$so1.scalar().set(new SnmpInteger32(reconnect));
	}
}
