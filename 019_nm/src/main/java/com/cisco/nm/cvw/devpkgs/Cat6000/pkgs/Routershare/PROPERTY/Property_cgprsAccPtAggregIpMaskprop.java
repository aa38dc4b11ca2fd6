/*
 * Exposes a read-only integer property that is filled from the row index of a table walk, not from
 * a column value. _$acceptCArgs must run before m$read, because it creates the shadow object that
 * m$read uses.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsAccPtAggregIpMaskprop extends IntegerPropertyDD implements GeneratedIf
{
    private static final boolean isADP = false;
    public transient ShadowObject $so0;


    public Property_cgprsAccPtAggregIpMaskprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }

    public Property_cgprsAccPtAggregIpMaskprop _$acceptCArgs() throws Exception
    {
        $so0 = _dc.createSO(Dsg
                .walk(".1.3.6.1.4.1.9.9.183.1.1.2.1.4"));
        // The label is always replaced here, while a preset alias is kept and only a null alias
        // gets the default.
        _label = "cgprsAccPtAggregIpMask";
		if(_alias == null)
			_alias = "net-mask";
		if(_label == null)
			_label = "cgprsAccPtAggregIpMaskprop";
		if(_alias == null)
			_alias = _label;
		return this;
    }

    protected void m$read(int index) throws Exception {
        // Indices[7] is the eighth element of the row's integer index, so an index array with
        // fewer than eight entries makes this line throw.
        int[] Indices = $so0.row(index).intIndex();
        value = Indices[7];
    }

}
