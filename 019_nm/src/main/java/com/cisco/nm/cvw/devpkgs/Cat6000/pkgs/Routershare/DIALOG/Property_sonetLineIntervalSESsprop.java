/*
 * Reads the severely-errored-seconds count of one line in one stored interval through SNMP get and
 * holds it as a read-only integer property. The constructor sets the descriptor, units and
 * read-only state. _$acceptCArgs stores the line and interval indexes, creates $so0 for that cell
 * and sets label and alias. m$read depends on $so0, so it is valid only after _$acceptCArgs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_sonetLineIntervalSESsprop extends IntegerPropertyDD
        implements GeneratedIf 
{

    private static final boolean isADP = false;
    public transient ShadowObject $so0;

    public int inst;
    public int index;

    public Property_sonetLineIntervalSESsprop (ElementDD parent, ElmtConstrArg c_arg) {
        super (parent, c_arg);
        _descriptor = Descriptor._Object;
        _units = "Nos";
        _isReadonly = true;
    }

    /**
     * The line index comes first in the suffix: index1 1 with index 12 reads ....3.2.1.3.1.12.
     */
    public Property_sonetLineIntervalSESsprop _$acceptCArgs (int index1, int index) throws Exception {
        inst = index1;
        this.index = index;
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.39.1.3.2.1.3").inst(inst).inst(index));
        //+label
        _label="sonetLineIntervalSESs";
        // Only a null alias is replaced; one set beforehand stays.
        if(_alias==null) _alias="Severely Errored Seconds";
        //-label
        if(_label==null) _label = "sonetLineIntervalSESsprop";
        if(_alias==null) _alias = _label;
        return this;
    }

    protected void m$read() throws Exception { // use this for non-ADP object
        value = $so0.scalar().intVal();
    }
}
