/*
 * Edits the absolute session timer of each access point as text. _$acceptCArgs creates two shadow
 * objects over the same column: $so0 is read in m$read, and $so1 is written in m$write.
 * _$acceptCArgs must run before either method. A write parses the text as a number and checks its
 * range before the value is sent as an SNMP Gauge32.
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
import com.cisco.nm.lib.snmp.lib.SnmpGauge32;

public class Property_cgprsAccPtAbsoluteSessionTimerProp extends StringPropertyDD implements GeneratedIf {
	private static final boolean isADP = false;
	/**
	 * Used only by m$read, while $so1 over the same column is used only by m$write.
	 */
	public transient ShadowObject $so0;
	public transient ShadowObject $so1;

	public Property_cgprsAccPtAbsoluteSessionTimerProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
	};

	public Property_cgprsAccPtAbsoluteSessionTimerProp _$acceptCArgs() throws Exception {
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.3.1.13"));
		$so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.3.1.13"));
_label = "cgprsAccPtAbsoluteSessionTimer";
if (_alias == null)
	_alias = "Absolute Session Timer";
if (_label == null)
	_label = "cgprsAccPtAbsoluteSessionTimerProp";
		if (_alias == null)
			_alias = _label;
		return this;
	}

	protected void m$read(int vIdx) throws Exception {
		// The device value is shown unchanged as text; unlike the pool-name properties, it is not
		// trimmed.
		value = $so0.row(vIdx).stringVal();
	}

	protected void m$write(int vIdx) throws Exception {
		long inval=0;
		try
		{
		   // The text is parsed as it is, so surrounding spaces or a decimal point make it
		   // invalid.
		   inval=Long.parseLong(value);
		}
		catch(Exception e)
		{
		   throw new DevApiException("Invalid number."+
					"Please enter 0 or a number between 30 and 4294967",3);
		}
		// Zero is allowed on its own, and any other value must lie from 30 to 4294967. For
		// example, "25" is rejected, while "0" and "30" pass.
		if(inval!=0&&(inval<30||inval>4294967))
		{
		   throw new DevApiException("cgprsAccPtAbsoluteSessionTimer out of range."+
					"Not 0 or between 30 and 4294967",3,(byte) 2);
		}
		// The value is written to the same row that vIdx selects on read, as an unsigned 32-bit
		// gauge.
		$so1.row(vIdx).set(new SnmpGauge32(inval));
	}
}
