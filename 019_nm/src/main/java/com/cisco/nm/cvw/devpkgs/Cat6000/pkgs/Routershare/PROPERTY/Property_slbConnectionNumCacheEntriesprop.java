/*
 * Reads one scalar counter, with the unit "connections", for a single instance named by seven
 * components. _$acceptCArgs stores the components and appends them in order to the column OID to
 * build $so0. m$read() then takes that scalar as a long, with no row argument, unlike the walked
 * index properties. The stored components stay in public fields for callers to inspect.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_slbConnectionNumCacheEntriesprop extends com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD implements com.cisco.nm.cvw.cddbase.GeneratedIf {

    public transient ShadowObject $so0;
    private static final boolean isADP = false;

    public Property_slbConnectionNumCacheEntriesprop(ElementDD parent, ElmtConstrArg elmtConstrArg ) {
        super(parent, elmtConstrArg );
        this._descriptor = Descriptor._Object;
        this._units = "connections";
        this._isReadonly = true;
    }

    /**
     * The seven instance components are kept as given, in the fixed order inst, inst0 through
     * inst5; inst1 and inst4 are Strings, the rest ints.
     */
    public int inst;
    public int inst0;
    public String inst1;
    public int inst2;
    public int inst3;
    public String inst4;
    public int inst5;

    public Property_slbConnectionNumCacheEntriesprop _$acceptCArgs(int inst,int inst0,String inst1,int inst2,int inst3,String inst4,int inst5) throws Exception{
        this.inst = inst;
        this.inst0 = inst0;
        this.inst1 = inst1;
        this.inst2 = inst2;
        this.inst3 = inst3;
        this.inst4 = inst4;
        this.inst5 = inst5;
        // Each inst() call appends one component, so argument order decides which instance is
        // addressed: swapping inst2 and inst3 names a different instance.
        this.$so0 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.161.1.5.1.1.10" ).inst(inst).inst(inst0).inst(inst1).inst(inst2).inst(inst3).inst(inst4).inst(inst5)  );
        this._label = "slbConnectionNumCacheEntries";
        this._alias = this._alias == null?"Net Flow entries":this._alias;
        this._label = this._label == null?"slbConnectionNumCacheEntriesprop":this._label;
        this._alias = this._alias == null?this._label:this._alias;
        return this;
    }

    protected void m$read()throws Exception{
        // This reads the single bound instance, so calling m$read before _$acceptCArgs fails on a
        // null $so0.
        this.value = $so0.scalar().longVal();
    }

}
