/*
 * Exposes a read-only, per-row three-way choice built from a walked device column. _$acceptCArgs
 * must run before m$read, because it creates the shadow object that m$read uses.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsAccPtCfgNotifReasonprop extends ChoicePropertyDD implements GeneratedIf
{
    private static final boolean isADP = false;
    public transient ShadowObject $so0;


    public Property_cgprsAccPtCfgNotifReasonprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
		// Positions 0, 1 and 2 correspond to device codes 1, 2 and 3 through the offset in m$read.
		_labels = new String[]{"modification","creation","deletion"};
        _isReadonly = true;
    }

    public Property_cgprsAccPtCfgNotifReasonprop _$acceptCArgs() throws Exception
    {
        $so0 = _dc.createSO(Dsg
                .walk(".1.3.6.1.4.1.9.9.183.1.2.1.1.3"));
        _label = "cgprsAccPtCfgNotifReason";
		if(_alias == null)
			_alias = "Notification Reason";
		if(_label == null)
			_label = "cgprsAccPtCfgNotifReasonprop";
		if(_alias == null)
			_alias = _label;
		return this;
    }

    protected void m$read(int index) throws Exception {
        int tmp = $so0.row(index).intVal();
		// Device code 2, for example, becomes position 1, which is shown as creation.
		value = tmp - 1;
    }

}
