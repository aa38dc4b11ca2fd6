/*
 * Computes a whole-number percentage from two scalar counters as a read-only integer property.
 * _$acceptCArgs binds $so0 to the numerator object and $so1 to the denominator object. m$read
 * reads both values and stores numerator * 100 / denominator. Both objects are null until
 * _$acceptCArgs runs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_haRegRepliesRatioprop extends IntegerPropertyDD implements GeneratedIf
{
	private static final boolean isADP = false;
	public transient ShadowObject $so0;
	public transient ShadowObject $so1;

	/**
	 * Constructor
	 */

    public Property_haRegRepliesRatioprop(ElementDD parent_, ElmtConstrArg ec)
    {
        super(parent_,ec);
        _descriptor = Descriptor._Object;
        _units = "%";
        _isReadonly = true;
    }
    
    public Property_haRegRepliesRatioprop _$acceptCArgs() throws Exception
	{
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.44.1.6.3.18.0"));
		$so1 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.44.1.6.3.16.0"));

		// The label is set to the same display text as the default alias.
		_label = "Registration Replies Ratio";
		if(_alias == null)_alias = "Registration Replies Ratio";
		if(_label == null)_label = "haRegRepliesRatioprop";
		if(_alias == null)_alias = _label;
		return this;
    }
    
    protected void m$read() throws Exception
	{
		// Multiplying by 100 before dividing keeps the result from collapsing to 0; for example,
		// 37 and 120 give 3700 / 120, which truncates to 30.
		long numerator=$so0.scalar().longVal();
		long denominator=0;
		denominator=$so1.scalar().longVal();
		// A zero denominator produces 0 instead of the ArithmeticException that long division by
		// zero would throw.
		if(denominator!=0)
			value=(int)(numerator*100/denominator);
		else
			value=0;
	}
}
