/*
 * Maps a per-instance counter on the device to a read-only integer property in Nos. After
 * construction, _$acceptCArgs must be called with the instance. It records the instance, builds
 * the shadow object for a fixed dotted identifier plus the instance, and sets the label, alias and
 * a range of 0 to 86400. m$read reads the scalar into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_dsx1TotalLESsprop extends IntegerPropertyDD implements GeneratedIf {

    private static final boolean isADP = false;
    public transient ShadowObject $so0;

    //int member variable
    public int     inst;

    public Property_dsx1TotalLESsprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);

        _descriptor = Descriptor._Object;
        _units = "Nos";
        _isReadonly = true;
     }

    public Property_dsx1TotalLESsprop _$acceptCArgs(int instance) throws Exception {

	 // Stored before the shadow object is built, since the next step reads inst to pick the
	 // instance.
	 inst = instance;

//Initialize ShadowObject
         $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.18.9.1.8").inst(inst));

               _label = "dsx1TotalLESs";
if (_alias == null) _alias = "Line Errored Seconds";
        _min = 0;
        _max = 24 * 60 * 60 ;
        _alert = _max;
        _warning = _alert;
        _hasClassifier = true;
 if (_label == null) _label = "dsx1TotalLESsprop";
         if (_alias == null) _alias = _label;
         return this;
    }

    protected void m$read() throws Exception {


//Set the value from the ShadowObject Here
	 value = $so0.scalar().intVal();
    }
}
