/*
 * Exposes, as a read-only integer property, the unavailable-seconds count for one line's current
 * interval, read by SNMP get. The constructor sets the descriptor, units and read-only state.
 * _$acceptCArgs then binds the line instance, builds $so0 and sets label and alias. It must run
 * before m$read, which dereferences $so0.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_sonetLineCurrentUASsprop extends IntegerPropertyDD
        implements GeneratedIf 
{

    private static final boolean isADP = false;
    public transient ShadowObject $so0;

    /**
     * Line instance appended to the object identifier; set only in _$acceptCArgs.
     */
    public int inst;

    public Property_sonetLineCurrentUASsprop (ElementDD parent, ElmtConstrArg c_arg) {
        super (parent, c_arg);
        _descriptor = Descriptor._Object;
        _units = "Nos";
        _isReadonly = true;
    }

    public Property_sonetLineCurrentUASsprop _$acceptCArgs (int index) throws Exception {
        inst = index;
        // The instance becomes the identifier's suffix, so index 4 queries ....3.1.1.5.4.
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.39.1.3.1.1.5").inst(inst));
        //+label
        _label="sonetLineCurrentUASs";
        // An alias already set before this call is kept; only a null alias takes this display
        // text.
        if(_alias==null) _alias="Unavailable Seconds";
        //-label
        if(_label==null) _label = "sonetLineCurrentUASsprop";
        if(_alias==null) _alias = _label;
        return this;
    }

    protected void m$read() throws Exception { // use this for non-ADP object
        value = $so0.scalar().intVal();
    }
}
