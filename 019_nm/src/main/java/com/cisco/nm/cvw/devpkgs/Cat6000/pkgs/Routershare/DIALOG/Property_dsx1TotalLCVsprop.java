/*
 * Shows a per-instance counter read from the device as a read-only integer property in Nos, with a
 * narrow range. The constructor sets the descriptor, units and read-only state. _$acceptCArgs
 * binds the instance to a new shadow object and sets the label, alias and limits. m$read copies
 * the scalar's int value into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_dsx1TotalLCVsprop extends IntegerPropertyDD implements GeneratedIf {

    private static final boolean isADP = false;
    public transient ShadowObject $so0;

    //int member variable
    public int     inst;

    public Property_dsx1TotalLCVsprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);

        _descriptor = Descriptor._Object;
        _units = "Nos";
        _isReadonly = true;
     }

    public Property_dsx1TotalLCVsprop _$acceptCArgs(int instance) throws Exception {

	 inst = instance;

//Initialize ShadowObject
         $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.18.9.1.11").inst(inst));

               _label = "dsx1TotalLCVs";
if (_alias == null) _alias = "Line Code Violations";
        _min = 0;
        // The range here is 0 to 10, and alert and warning both take 10 from it on the next two
        // lines.
        _max = 10;
        _alert = _max;
        _warning = _alert;
        _hasClassifier = true;
 if (_label == null) _label = "dsx1TotalLCVsprop";
         if (_alias == null) _alias = _label;
         return this;
    }

    protected void m$read() throws Exception {


//Set the value from the ShadowObject Here
	 value = $so0.scalar().intVal();
    }
}
