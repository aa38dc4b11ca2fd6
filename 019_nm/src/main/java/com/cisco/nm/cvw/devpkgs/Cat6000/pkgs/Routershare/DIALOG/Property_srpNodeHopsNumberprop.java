package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Read-only integer property whose value is taken from the row index of a walked table rather than
 * from a column value.
 */
public class Property_srpNodeHopsNumberprop extends IntegerPropertyDD implements GeneratedIf 
{
    private static final boolean isADP = false;
    //inst variables
    public transient ShadowObject $so0;
    public int inst;

    // constructor
    public Property_srpNodeHopsNumberprop(ElementDD parent, ElmtConstrArg elmtConstrArg) 
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;

        _isReadonly = true; // user can't modify the value of this property.
    }

    // acceptCArgs() stores the arguments, sets up the shadow objects and labels,
    // and returns itself
    public Property_srpNodeHopsNumberprop _$acceptCArgs(int inst) throws Exception {
        this.inst = inst;
        // A walk, not a get, so m$read can pick any row by inst.
        $so0 = _dc.createSO( Dsg.walk(".1.3.6.1.4.1.9.10.60.1.3.1.2") );
        _label = "srpNodeHopsNumber";
        if (_alias == null) _alias = "Hops from LocalNode";
        if(_label == null) _label = "srpNodeHopsNumberprop";
        if(_alias == null) _alias = _label; 
        return this;
    }

    // define how to read from device
    protected void m$read(int inst) throws Exception {
        // The second component of the row's index is the hop count; a row index with fewer than
        // two parts throws ArrayIndexOutOfBoundsException.
        int[] tmp = $so0.row(inst).intIndex();
        
        value = tmp[1];
    }
}
