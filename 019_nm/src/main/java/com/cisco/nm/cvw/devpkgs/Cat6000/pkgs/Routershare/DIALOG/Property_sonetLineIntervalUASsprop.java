/*
 * Exposes one line's unavailable-seconds count for a single stored interval as a read-only integer
 * property, obtained by SNMP get. The constructor sets the descriptor, units and read-only state.
 * _$acceptCArgs saves the two index parts, builds $so0 addressing that cell and fills in label and
 * alias. It must be called before m$read, which reads through $so0.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_sonetLineIntervalUASsprop extends IntegerPropertyDD
        implements GeneratedIf 
{

    private static final boolean isADP = false;
    public transient ShadowObject $so0;

    public int inst;
    public int index;

    public Property_sonetLineIntervalUASsprop (ElementDD parent, ElmtConstrArg c_arg) {
        super (parent, c_arg);
        _descriptor = Descriptor._Object;
        _units = "Nos";
        _isReadonly = true;
    }

    /**
     * Suffix order is line then interval, so index1 6 and index 2 target ....3.2.1.5.6.2.
     */
    public Property_sonetLineIntervalUASsprop _$acceptCArgs (int index1, int index) throws Exception {
        inst = index1;
        this.index = index;
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.39.1.3.2.1.5").inst(inst).inst(index));
        //+label
        _label="sonetLineIntervalUASs";
        // Keeps an alias given earlier; otherwise uses this text.
        if(_alias==null) _alias="Unavailable Seconds";
        //-label
        if(_label==null) _label = "sonetLineIntervalUASsprop";
        if(_alias==null) _alias = _label;
        return this;
    }

    protected void m$read() throws Exception { // use this for non-ADP object
        value = $so0.scalar().intVal();
    }
}
