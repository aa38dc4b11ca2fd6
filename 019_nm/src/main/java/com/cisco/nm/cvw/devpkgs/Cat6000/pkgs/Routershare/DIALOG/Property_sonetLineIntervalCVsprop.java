/*
 * Reads one line's code-violation count for a single stored interval by SNMP get and exposes it as
 * a read-only integer property. The constructor fixes the descriptor, units and read-only state.
 * _$acceptCArgs takes the line instance and the interval index, builds $so0 for that cell and sets
 * the label. It has to be called before m$read, which uses $so0.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_sonetLineIntervalCVsprop extends IntegerPropertyDD
        implements GeneratedIf 
{

    private static final boolean isADP = false;
    public transient ShadowObject $so0;

    public int inst;
    public int index;

    public Property_sonetLineIntervalCVsprop (ElementDD parent, ElmtConstrArg c_arg) {
        super (parent, c_arg);
        _descriptor = Descriptor._Object;
        _units = "Nos";
        _isReadonly = true;
    }

    /**
     * index1 picks the line and index the interval, appended in that order: index1 3 with index 5
     * queries ....3.2.1.4.3.5.
     */
    public Property_sonetLineIntervalCVsprop _$acceptCArgs (int index1, int index) throws Exception {
        inst = index1;
        this.index = index;
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.39.1.3.2.1.4").inst(inst).inst(index));
        //+label
        _label="sonetLineIntervalCVs";
        // Keeps any alias assigned earlier; fills in this text only when the alias is null.
        if(_alias==null) _alias="Code Violation";
        //-label
        if(_label==null) _label = "sonetLineIntervalCVsprop";
        if(_alias==null) _alias = _label;
        return this;
    }

    protected void m$read() throws Exception { // use this for non-ADP object
        value = $so0.scalar().intVal();
    }
}
