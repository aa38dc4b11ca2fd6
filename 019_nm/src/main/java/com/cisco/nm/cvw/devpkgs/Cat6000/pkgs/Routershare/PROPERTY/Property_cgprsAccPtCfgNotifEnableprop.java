/*
 * Presents one scalar device setting, chosen by an instance number, as a true/false choice.
 * _$acceptCArgs stores the instance and builds the read and write shadow objects from it, so it
 * must run before m$read or m$write. Unlike the table-backed properties, these methods take no row
 * index and go through scalar().
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsAccPtCfgNotifEnableprop extends ChoicePropertyDD implements GeneratedIf
{
    private static final boolean isADP = false;
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;
    public int inst;


    public Property_cgprsAccPtCfgNotifEnableprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
		_labels = new String[]{"true","false"};
    }

    public Property_cgprsAccPtCfgNotifEnableprop _$acceptCArgs(int instance ) throws Exception
    {   
        inst = instance;

        $so0 = _dc.createSO(Dsg
                .get(".1.3.6.1.4.1.9.9.183.1.2.2").inst(inst));

        $so1 = _dc.createSO(Dsg
                .get(".1.3.6.1.4.1.9.9.183.1.2.2").inst(inst));

        _label = "cgprsAccPtCfgNotifEnable";
		if(_alias == null)
			_alias = "Notification Controllor";
		if(_label == null)
			_label = "cgprsAccPtCfgNotifEnableprop";
		if(_alias == null)
			_alias = _label;
		return this;
    }

    protected void m$read() throws Exception {
        int tmp = $so0.scalar().intVal();
		// Device code 1 maps to choice 0 (true) and code 2 maps to choice 1 (false); m$write adds
		// the one back.
		value = tmp - 1;
    }

    protected void m$write() throws Exception {
        $so1.scalar().set(value + 1);
    }

}
