/*
 * Turns one per-instance counter from the device into a read-only integer property in Nos.
 * _$acceptCArgs keeps the instance, creates the shadow object for a fixed dotted identifier with
 * it, and sets the label, alias and a 0 to 86400 range. m$read copies the current scalar into
 * value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_dsx1TotalESsprop extends IntegerPropertyDD implements GeneratedIf {

    private static final boolean isADP = false;
    /**
     * Transient, so Java serialization skips it; after deserialization it is null until
     * _$acceptCArgs rebuilds it.
     */
    public transient ShadowObject $so0;

    //int member variable
    public int     inst;

    public Property_dsx1TotalESsprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);

        _descriptor = Descriptor._Object;
        _units = "Nos";
        _isReadonly = true;
     }

    public Property_dsx1TotalESsprop _$acceptCArgs(int instance) throws Exception {

	 inst = instance;

//Initialize ShadowObject
         $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.18.9.1.2").inst(inst));

               _label = "dsx1TotalESs";
if (_alias == null) _alias = "Errored Seconds ";
        _min = 0;
        _max = 24 * 60 * 60 ;
        // Alert equals the maximum, and warning is copied from alert on the next line, so both sit
        // at 86400.
        _alert = _max;
        _warning = _alert;
        _hasClassifier = true;
 if (_label == null) _label = "dsx1TotalESsprop";
         if (_alias == null) _alias = _label;
         return this;
    }

    protected void m$read() throws Exception {


//Set the value from the ShadowObject Here
	 value = $so0.scalar().intVal();
    }
}
