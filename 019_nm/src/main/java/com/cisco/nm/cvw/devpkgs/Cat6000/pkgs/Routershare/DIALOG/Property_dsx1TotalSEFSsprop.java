/*
 * Presents one per-instance counter from the device as a read-only integer property in Nos. Its
 * two setup calls run in order. The constructor sets the descriptor, units and read-only state,
 * then _$acceptCArgs records the instance, creates the shadow object and sets the label, alias and
 * a 0 to 86400 range. m$read then copies the scalar into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_dsx1TotalSEFSsprop extends IntegerPropertyDD implements GeneratedIf {

    private static final boolean isADP = false;
    public transient ShadowObject $so0;

    //int member variable
    public int     inst;
    public Property_dsx1TotalSEFSsprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);

        _descriptor = Descriptor._Object;
        _units = "Nos";
        _isReadonly = true;
     }

    public Property_dsx1TotalSEFSsprop _$acceptCArgs(int instance) throws Exception {

	 inst = instance;

//Initialize ShadowObject
         $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.18.9.1.4").inst(inst));

                _label = "dsx1TotalSEFSs";
        // Applied only when no alias is set yet, so any earlier alias is kept.
        if (_alias == null) _alias = "Severely Errored Framing Seconds";
        _min = 0;
        _max = 24 * 60 * 60 ;
        _alert = _max;
        _warning = _alert;
        _hasClassifier = true;

 if (_label == null) _label = "dsx1TotalSEFSsprop";
         if (_alias == null) _alias = _label;
         return this;
    }

    protected void m$read() throws Exception {


//Set the value from the ShadowObject Here
	 value = $so0.scalar().intVal();
    }

}
