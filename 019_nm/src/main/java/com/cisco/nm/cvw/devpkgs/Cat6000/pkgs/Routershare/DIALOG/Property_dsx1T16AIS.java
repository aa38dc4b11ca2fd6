/*
 * Exposes one bit of an integer status read from the device as a read-only checkbox. The
 * constructor marks the property read-only. _$acceptCArgs binds it to an instance by creating a
 * shadow object for a fixed dotted identifier plus that instance. m$read tests bit 0x100 of that
 * object's scalar. _$acceptCArgs must run before m$read, because $so0 is null until then.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CheckboxPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_dsx1T16AIS extends CheckboxPropertyDD implements GeneratedIf {

    private static final boolean isADP = false;
    /**
     * Transient, so Java serialization skips it, and a deserialized copy holds null here until
     * _$acceptCArgs is called again.
     */
    public transient ShadowObject $so0;

    //int member variable
    public int     inst;

    public Property_dsx1T16AIS(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);

        _descriptor = Descriptor._Object;
             _isReadonly = true;
     }

    public Property_dsx1T16AIS _$acceptCArgs(int instance) throws Exception {

	 inst = instance;

//Initialize ShadowObject
         $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.18.6.1.10").inst(inst));

         if (_label == null) _label = "dsx1T16AIS";
         if (_alias == null) _alias = _label;
         return this;
    }

    /**
     * 0x100 is 256, so a status of 258 (256 + 2) reads true and a status of 2 reads false.
     */
    protected void m$read() throws Exception {


//Set the value from the ShadowObject Here
        value = (($so0.scalar().intVal() & 0x100) > 0)? true : false;
    }

}
