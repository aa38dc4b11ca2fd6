/*
 * Reports one read-only integer, a count of seconds, for a single table instance. _$acceptCArgs
 * stores the instance, binds the shadow object to that instance of the MIB path, and sets label
 * and alias. m$read loads the scalar integer into value; it works only after that binding.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

//MibSymbol = imaGroupRunningSecs
//Property_imaGroupRunningSecsprop

public class Property_imaGroupRunningSecsprop extends IntegerPropertyDD implements GeneratedIf {

    private static final boolean isADP = false;

    public transient ShadowObject $so0; //shadowObject for this dp

    public int index;

    public Property_imaGroupRunningSecsprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
		_descriptor  = Descriptor._Object;
		// Only a display unit: m$read does not convert, so a raw 3600 is shown as 3600 Secs, not
		// as hours.
		_units  = "Secs";
		_isReadonly = true;
    }
    public Property_imaGroupRunningSecsprop _$acceptCArgs(int instance) throws Exception {
        index = instance;
        // Until this runs $so0 is null and m$read would fail; instance 1 binds to instance 1 of
        // the path.
        $so0 = _dc.createSO( Dsg.get(".1.3.6.1.4.1.353.5.7.1.1.2.1.25").inst(index) ); //mibPath

        _label = "imaGroupRunningSecs";
        if(_alias == null) _alias = "RunningSecs";
        if(_label == null) _label = "imaGroupRunningSecsprop";
        if(_alias == null) _alias = _label;
        return this;
    }

    //---- refresh methods

    protected void m$read() throws Exception {
        // intVal gives a Java int, so the stored count cannot go above Integer.MAX_VALUE.
        value = $so0.scalar().intVal();
    }
}
