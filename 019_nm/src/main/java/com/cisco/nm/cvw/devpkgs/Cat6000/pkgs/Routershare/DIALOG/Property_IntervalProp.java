/*
 * Exposes one integer, labelled as a collection interval, taken from the index of a row in a
 * walked table rather than from a column value. _$acceptCArgs sets up the walk and the labels, and
 * m$read(row) is then called for each row.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_IntervalProp extends IntegerPropertyDD implements GeneratedIf {

	private static final boolean isADP = false;

	public transient ShadowObject $so0;

    public Property_IntervalProp(ElementDD parent, ElmtConstrArg ca) {
        super(parent, ca);
            _descriptor = Descriptor._Object;
            _isReadonly=true;
    }

    public Property_IntervalProp _$acceptCArgs() throws Exception {
        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.240.1.1.26.1.2"));
        _label = "cGgsnSgsnThruPutInterval";
        if (_alias == null)
            _alias = "Collection Interval";
        if (_label == null)
            _label = "IntervalProp";
        if (_alias == null)
            _alias = _label;
        return this;
    }

    protected void m$read(int row) throws Exception {
	// intIndex gives the row's index split into integers. The eighth part, x[7], is the value, so
	// a row with fewer than eight parts throws ArrayIndexOutOfBoundsException.
	int x[] = $so0.row(row).intIndex();
 	value = x[7];
    }


}
