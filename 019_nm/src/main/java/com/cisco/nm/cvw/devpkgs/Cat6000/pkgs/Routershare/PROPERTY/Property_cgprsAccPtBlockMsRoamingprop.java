/*
 * Presents a per-row device flag as a true/false choice, using the same offset-by-one mapping as
 * the other choice properties, but it only lets the false setting be written. _$acceptCArgs must
 * run first, because it creates the read and write shadow objects.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsAccPtBlockMsRoamingprop extends ChoicePropertyDD implements GeneratedIf
{
    private static final boolean isADP = false;
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;


    public Property_cgprsAccPtBlockMsRoamingprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
		_labels = new String[]{"true","false"};
    }

    public Property_cgprsAccPtBlockMsRoamingprop _$acceptCArgs() throws Exception
    {
        $so0 = _dc.createSO(Dsg
                .walk(".1.3.6.1.4.1.9.9.183.1.1.1.1.21"));

        $so1 = _dc.createSO(Dsg
                .walk(".1.3.6.1.4.1.9.9.183.1.1.1.1.21"));

        _label = "cgprsAccPtBlockMsRoaming";
		if(_alias == null)
			_alias = "Roaming MS status";
		if(_label == null)
			_label = "cgprsAccPtBlockMsRoamingprop";
		if(_alias == null)
			_alias = _label;
		return this;
    }

    protected void m$read(int index) throws Exception {
        int tmp = $so0.row(index).intVal();
		// Device code 1 reads as choice 0 (true) and code 2 reads as choice 1 (false).
		value = tmp - 1;
    }

    protected void m$write(int index) throws Exception {
		// Choice 0 (true) is refused with a DevApiException that points to the CLI, so nothing
		// reaches the device; choice 1 (false) passes and writes code 2.
		if(value < 1)
			throw new DevApiException("configure block-roamers in CLI", 3, (byte)2);
        $so1.row(index).set(value + 1);
    }

}
