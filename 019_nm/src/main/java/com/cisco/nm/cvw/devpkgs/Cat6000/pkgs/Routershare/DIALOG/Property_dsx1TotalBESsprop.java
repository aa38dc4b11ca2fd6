/*
 * Presents a per-instance counter read from the device as a read-only integer property measured in
 * Nos. The constructor fixes the descriptor, units and read-only state. _$acceptCArgs binds the
 * instance, builds the shadow object and sets the label, alias and range. m$read copies the
 * scalar's int value into value. $so0 is null until _$acceptCArgs runs, so m$read depends on that
 * call coming first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_dsx1TotalBESsprop extends IntegerPropertyDD implements GeneratedIf {

    private static final boolean isADP = false;
    public transient ShadowObject $so0;

    //int member variable
    public int     inst;

    public Property_dsx1TotalBESsprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);

        _descriptor = Descriptor._Object;
        _units = "Nos";
        _isReadonly = true;
     }

    public Property_dsx1TotalBESsprop _$acceptCArgs(int instance) throws Exception {

	 inst = instance;

//Initialize ShadowObject
         $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.18.9.1.9").inst(inst));

               _label = "dsx1TotalBESs";
if (_alias == null) _alias = "Bursty Errored Seconds";
        _min = 0;
        // 24 * 60 * 60 is 86400, so the range is 0 to 86400, and alert and warning, copied from it
        // next, are both 86400.
        _max = 24 * 60 * 60 ;
        _alert = _max;
        _warning = _alert;
        _hasClassifier = true;
 if (_label == null) _label = "dsx1TotalBESsprop";
         if (_alias == null) _alias = _label;
         return this;
    }

    protected void m$read() throws Exception {


//Set the value from the ShadowObject Here
	 value = $so0.scalar().intVal();
    }
}
