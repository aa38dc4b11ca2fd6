/*
 * Edits a traffic handling priority as a choice of four labels whose values are 0 to 3. m$read
 * reads the row's integer from $so0. m$write checks the same row's traffic class through $so1 and
 * stores through $so2, which walks the same column as $so0. All three shadow objects are created
 * in _$acceptCArgs, so it must run first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

public class Property_cggsnUmtsQosCacMaxTrafHandPrioProp extends com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD implements com.cisco.nm.cvw.cddbase.GeneratedIf
{
	private static final boolean isADP=false;
	 public transient com.cisco.nm.xms.xdi.transport.shadob.ShadowObject $so0;
	 public transient com.cisco.nm.xms.xdi.transport.shadob.ShadowObject $so1;
	 public transient com.cisco.nm.xms.xdi.transport.shadob.ShadowObject $so2;
	public int[] _values;

	public Property_cggsnUmtsQosCacMaxTrafHandPrioProp(com.cisco.nm.cvw.cddbase.dlg.ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super(parent, elmtConstrArg);
		_descriptor = com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object;
		_labels = new String[] { "none","priority1","priority2","priority3" };
		// _values pairs with _labels by position, so "none" is 0 and "priority3" is 3.
		this._values = new int[] { 0,1,2,3 };
	}


	public  Property_cggsnUmtsQosCacMaxTrafHandPrioProp _$acceptCArgs() throws Exception
	{
		// Bind to SnmpObjects
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.241.1.3.4.3.1.6") );
		$so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.241.1.3.4.3.1.5") );
		$so2 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.241.1.3.4.3.1.6") );
		_label = "cggsnUmtsQosCacMaxTrafHandPrio";
		if (_alias == null)
			_alias = "Traffic Handling Priority";
		if (_label == null)
			_label = "cggsnUmtsQosCacMaxTrafHandPrioProp";
		if (_alias == null)
			_alias = _label;
		return	this;
	}

	protected void m$read(int index) throws Exception
	{
		value = ($so0.row(index).intVal());
	}
	protected void m$write(int index) throws Exception
	{
		int classVal = $so1.row(index).intVal();
		// Value 0 ("none") is accepted for any class. A nonzero priority is stored only when the
		// class read is 3, the class the message calls interactive. For example, class 3 with
		// value 2 sets 2, while class 1 with value 2 throws.
		if((classVal!=3)&&(value!=0))
			throw new com.cisco.nm.cvw.devapi.DevApiException("Traffic Handling Priority is applicable only for traffic class type interactive.",3);
		else
			$so2.row(index).set(value);
	}
};
