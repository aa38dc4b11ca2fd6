/*
 * Exposes one bit of an integer status from the device as a read-only checkbox. _$acceptCArgs
 * binds the instance to a shadow object for a fixed dotted identifier and sets the label and
 * alias. m$read tests bit 0x10 of that object's scalar.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CheckboxPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_dsx1XmtAIS extends CheckboxPropertyDD implements GeneratedIf {

    private static final boolean isADP = false;
    public transient ShadowObject $so0;

    //int member variable
    public int     inst;

    public Property_dsx1XmtAIS(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);

        _descriptor = Descriptor._Object;
             _isReadonly = true;
     }

    public Property_dsx1XmtAIS _$acceptCArgs(int instance) throws Exception {

	 inst = instance;

//Initialize ShadowObject
         $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.18.6.1.10").inst(inst));


             if (_label == null) _label = "dsx1XmtAIS";
              if (_alias == null) _alias = _label;
         return this;
    }

    /**
     * 0x10 is 16, so a status of 18 (16 + 2) reads true and a status of 2 reads false. $so0 must
     * be set by _$acceptCArgs first.
     */
    protected void m$read() throws Exception {


//Set the value from the ShadowObject Here
         value = (($so0.scalar().intVal() & 0x10) > 0)? true : false;
    }

}
