/*
 * Presents a per-row device flag as a two-entry choice, true then false, and converts between
 * choice positions and device codes with an offset of one. _$acceptCArgs builds the read and write
 * shadow objects and must be called before m$read or m$write.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsAccPtAutoAggregationprop extends ChoicePropertyDD implements GeneratedIf
{
    private static final boolean isADP = false;
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;


    public Property_cgprsAccPtAutoAggregationprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _labels = new String[]{"true","false"};
    }

    public Property_cgprsAccPtAutoAggregationprop _$acceptCArgs() throws Exception
    {
        $so0 = _dc.createSO(Dsg
                .walk(".1.3.6.1.4.1.9.9.183.1.1.1.1.35"));

        $so1 = _dc.createSO(Dsg
                .walk(".1.3.6.1.4.1.9.9.183.1.1.1.1.35"));

        _label = "cgprsAccPtAutoAggregation";
		if(_alias == null)
			_alias = "enable auto aggregation";
		if(_label == null)
			_label = "cgprsAccPtAutoAggregationprop";
		if(_alias == null)
			_alias = _label;
		return this;
    }

    protected void m$read(int index) throws Exception {
        int tmp = $so0.row(index).intVal();
		// Device code 1 becomes choice 0 (true) and code 2 becomes choice 1 (false).
		value = tmp - 1;
    }

    protected void m$write(int index) throws Exception {
        // This reverses m$read: choice 0 writes 1 and choice 1 writes 2.
        $so1.row(index).set(value + 1);
    }

}
