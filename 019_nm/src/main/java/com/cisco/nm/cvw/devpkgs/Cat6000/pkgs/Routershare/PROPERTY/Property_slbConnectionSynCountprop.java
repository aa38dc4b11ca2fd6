/*
 * Reads one scalar counter, with the unit "connections", for a single instance named by seven
 * components. _$acceptCArgs stores the components and appends them in order to the column OID to
 * bind $so0. m$read() then reads that one value as a long, with no row argument. It follows the
 * same pattern as the cache-entry counter but uses a different column.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_slbConnectionSynCountprop extends com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD implements com.cisco.nm.cvw.cddbase.GeneratedIf {

    public transient ShadowObject $so0;
    private static final boolean isADP = false;

    public Property_slbConnectionSynCountprop(ElementDD parent, ElmtConstrArg elmtConstrArg ) {
        super(parent, elmtConstrArg );
        this._descriptor = Descriptor._Object;
        this._units = "connections";
        this._isReadonly = true;
    }

    public int inst;
    public int inst0;
    public String inst1;
    public int inst2;
    public int inst3;
    public String inst4;
    public int inst5;

    /**
     * Must be called before m$read. Arguments go into the instance in the order given, so two
     * calls with inst and inst0 swapped address different instances.
     */
    public Property_slbConnectionSynCountprop _$acceptCArgs(int inst,int inst0,String inst1,int inst2,int inst3,String inst4,int inst5) throws Exception{
        this.inst = inst;
        this.inst0 = inst0;
        this.inst1 = inst1;
        this.inst2 = inst2;
        this.inst3 = inst3;
        this.inst4 = inst4;
        this.inst5 = inst5;
        // The chained inst() calls build the full instance identifier from the column plus seven
        // components, one per call.
        this.$so0 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.161.1.5.1.1.11" ).inst(inst).inst(inst0).inst(inst1).inst(inst2).inst(inst3).inst(inst4).inst(inst5)  );
        this._label = "slbConnectionSynCount";
        this._alias = this._alias == null?"SYNs from Client":this._alias;
        this._label = this._label == null?"slbConnectionSynCountprop":this._label;
        this._alias = this._alias == null?this._label:this._alias;
        return this;
    }

    protected void m$read()throws Exception{
        // Reads the single bound instance, so $so0 must already exist; otherwise a
        // NullPointerException is thrown.
        this.value = $so0.scalar().longVal();
    }

}
