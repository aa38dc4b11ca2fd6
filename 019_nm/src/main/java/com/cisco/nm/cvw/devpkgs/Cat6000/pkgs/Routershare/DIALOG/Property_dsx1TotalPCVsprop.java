/*
 * Exposes a per-instance counter from the device as a read-only integer property in Nos, limited
 * to 0 to 10. The constructor fixes the descriptor, units and read-only state. _$acceptCArgs binds
 * the instance through a new shadow object and sets the label, alias and limits. m$read puts the
 * scalar's int value into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_dsx1TotalPCVsprop extends IntegerPropertyDD implements GeneratedIf {

    private static final boolean isADP = false;
    public transient ShadowObject $so0;

    //int member variable
    public int     inst;

    public Property_dsx1TotalPCVsprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);

        _descriptor = Descriptor._Object;
        _units = "Nos";
        _isReadonly = true;
     }

    public Property_dsx1TotalPCVsprop _$acceptCArgs(int instance) throws Exception {

	 inst = instance;

//Initialize ShadowObject
         $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.18.9.1.7").inst(inst));

               _label = "dsx1TotalPCVs";
       if (_alias == null) _alias = "Path Coding Violations";
        _min = 0;
        _max = 10;
        _alert = _max;
        // Copied from alert, which took _max, so warning and alert are both 10.
        _warning = _alert;
        _hasClassifier = true;
 if (_label == null) _label = "dsx1TotalPCVsprop";
         if (_alias == null) _alias = _label;
         return this;
    }

    /**
     * Depends on $so0 from _$acceptCArgs, which is null before that call.
     */
    protected void m$read() throws Exception {


//Set the value from the ShadowObject Here
	 value = $so0.scalar().intVal();
    }
}
