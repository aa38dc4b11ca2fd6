/*
 * Provides a single line's errored-seconds count for one stored interval as a read-only integer
 * property, fetched by SNMP get. The constructor sets the descriptor, units and read-only state.
 * _$acceptCArgs records both index parts, creates $so0 for that table cell and assigns label and
 * alias. That call must come before m$read, since m$read reads through $so0.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_sonetLineIntervalESsprop extends IntegerPropertyDD
        implements GeneratedIf 
{

    private static final boolean isADP = false;
    public transient ShadowObject $so0;

    public int inst;
    public int index;

    public Property_sonetLineIntervalESsprop (ElementDD parent, ElmtConstrArg c_arg) {
        super (parent, c_arg);
        _descriptor = Descriptor._Object;
        _units = "Nos";
        _isReadonly = true;
    }

    /**
     * Both parts are kept in fields and appended line first, so index1 2 and index 9 address
     * ....3.2.1.2.2.9.
     */
    public Property_sonetLineIntervalESsprop _$acceptCArgs (int index1, int index) throws Exception {
        inst = index1;
        this.index = index;
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.39.1.3.2.1.2").inst(inst).inst(index));
        //+label
        _label="sonetLineIntervalESs";
        // A non-null alias set beforehand survives; otherwise this text is used.
        if(_alias==null) _alias="Errored Seconds";
        //-label
        if(_label==null) _label = "sonetLineIntervalESsprop";
        if(_alias==null) _alias = _label;
        return this;
    }

    protected void m$read() throws Exception { // use this for non-ADP object
        value = $so0.scalar().intVal();
    }
}
