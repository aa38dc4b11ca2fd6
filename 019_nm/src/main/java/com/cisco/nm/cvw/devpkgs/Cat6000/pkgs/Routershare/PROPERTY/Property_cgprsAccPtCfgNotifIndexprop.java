/*
 * Exposes a read-only integer property per table row, taken from the row's index rather than from
 * a column value. _$acceptCArgs must run before m$read, because it creates the walk that m$read
 * reads from.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsAccPtCfgNotifIndexprop extends IntegerPropertyDD implements GeneratedIf
{
    private static final boolean isADP = false;
    public transient ShadowObject $so0;


    public Property_cgprsAccPtCfgNotifIndexprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }

    public Property_cgprsAccPtCfgNotifIndexprop _$acceptCArgs() throws Exception
    {
        $so0 = _dc.createSO(Dsg
                .walk(".1.3.6.1.4.1.9.9.183.1.2.1.1.2"));
        // The label is fixed here; a preset alias is kept and only a null one gets the default.
        _label = "cgprsAccPtCfgNotifIndex";
		if(_alias == null)
			_alias = "Notification Identifier";
		if(_label == null)
			_label = "cgprsAccPtCfgNotifIndexprop";
		if(_alias == null)
			_alias = _label;
		return this;
    }

    protected void m$read(int index) throws Exception {
        int[] Indices = $so0.row(index).intIndex();
        // Takes the first component of the row's integer index, so an index with several parts
        // yields only its leading part.
        value = Indices[0];
    }

}
