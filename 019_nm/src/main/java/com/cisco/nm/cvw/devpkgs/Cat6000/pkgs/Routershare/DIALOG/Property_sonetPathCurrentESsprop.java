/*
 * Reads one path's errored-seconds count for the current interval by SNMP get and exposes it as a
 * read-only integer property. The constructor sets the descriptor, units and read-only state.
 * _$acceptCArgs stores the instance, creates $so0 and sets label and alias. m$read reads through
 * $so0, so it works only after that call.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_sonetPathCurrentESsprop extends IntegerPropertyDD
        implements GeneratedIf 
{

    private static final boolean isADP = false;
    public transient ShadowObject $so0;

    public int inst;

    public Property_sonetPathCurrentESsprop (ElementDD parent, ElmtConstrArg c_arg) {
        super (parent, c_arg);
        _descriptor = Descriptor._Object;
        _units = "Nos";
        _isReadonly = true;
    }

    public Property_sonetPathCurrentESsprop _$acceptCArgs (int index) throws Exception {
        inst = index;
        // The path table column is 3, so index 8 reads ....39.2.1.1.1.3.8.
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.39.2.1.1.1.3").inst(inst));
        //+label
        _label="sonetPathCurrentESs";
        // A previously set alias is kept; null gets this text.
        if(_alias==null) _alias="Errored Seconds";
        //-label
        if(_label==null) _label = "sonetPathCurrentESsprop";
        if(_alias==null) _alias = _label;
        return this;
    }

    protected void m$read() throws Exception { // use this for non-ADP object
        value = $so0.scalar().intVal();
    }
}
