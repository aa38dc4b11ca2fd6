/*
 * Lists the interval numbers stored for one line by walking an SNMP table column and taking each
 * row's index rather than its value. _$acceptCArgs binds the line instance and sets up a walk that
 * ends once rows of another line appear. m$read(row) then reports the interval number of the
 * requested row. Unlike its sibling properties, it sets no units and reads per row instead of a
 * scalar.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.xms.xdi.transport.shadob.SnmpWalkStopper;

public class Property_sonetLineIntervalNumberprop extends IntegerPropertyDD
        implements GeneratedIf 
{

    private static final boolean isADP = false;
    public transient ShadowObject $so0;

    public int inst;

    public Property_sonetLineIntervalNumberprop (ElementDD parent, ElmtConstrArg c_arg) {
        super (parent, c_arg);
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }

    public Property_sonetLineIntervalNumberprop _$acceptCArgs (int index) throws Exception {
        // The stop test puts a dot on both sides of inst. For inst 3, index ".3.7" continues,
        // while ".4.1" and ".31.2" end the walk; a bare ".3" prefix would let ".31.2" through.
        inst = index;
        // walk the rows of this line only; stop once the index no longer starts with the line instance
        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.10.39.1.3.2.1.2").inst(inst).start("").stop(new SnmpWalkStopper() {public boolean stop() throws Exception { return !stringIndex().startsWith("."+inst+".");}} ));
        //+label
        _label="sonetLineIntervalNumber";
        if(_alias==null) _alias="Line Interval Number";
        //-label
        if(_label==null) _label = "sonetLineIntervalNumberprop";
        if(_alias==null) _alias = _label;
        return this;
    }

    /**
     * For a row indexed .3.7, tmp[1] is 7, the interval number, and tmp[0] is the line, 3. The
     * column's own value is not read.
     */
    protected void m$read(int row) throws Exception {
        int[] tmp = $so0.row(row).intIndex();
        value = tmp[1];
    }
}
