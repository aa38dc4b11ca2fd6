/*
 * Maps one scalar SNMP object to a read-write long property. _$acceptCArgs must be called after
 * construction. It stores the label text, OID, alias and instance number, and builds $so0 as a get
 * of the OID at that instance. m$read copies the long from $so0 into value. m$write sends value
 * back as a set addressed by the same OID and instance, so reads and writes target one variable.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.lib.snmp.lib.SnmpGauge32;

public class Property_Unsign32RWProp extends LongPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;
    
    public transient ShadowObject $so0;
    public String descr;
    public String oid;
    public String alias;
    public int inst;
    
    public Property_Unsign32RWProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        
        _descriptor = Descriptor._Object;
        
        _units = "NOS";
    }
    
    public Property_Unsign32RWProp _$acceptCArgs(
            String descrArg, String oidArg, String aliasArg, int instArg) throws Exception {
        
        descr = descrArg;
        oid = oidArg;
        alias = aliasArg;
        inst = instArg;
        
        // The OID string plus the integer instance select the single variable this property reads.
        // A null oid becomes the text "null" through the concatenation.
        $so0 = _dc.createSO(
                Dsg.get("" + oid, Descriptor._Object).inst(inst));
        
        // The label is descr when present and the raw OID otherwise. The class-name fallback below
        // is reached only when both are null.
        _label = descr==null ? oid : descr;
        
        // Ensure we have a valid alias
        if (_alias == null) {
            _alias = alias;
        }
        // Ensure we have at least some label
        if (_label == null) {
            _label = "Unsign32RWProp";
        }
        // Ensure we have at least some alias
        if (_alias == null) {
            _alias = _label;
        }
        
        return this;
    }
    
    protected void m$read() throws Exception {
        value = $so0.scalar().longVal();
    }
    
    protected void m$write() throws Exception {
        // The set address is built as text: oid ".1.2.3" with inst 0 gives ".1.2.3.0", the same
        // variable $so0 reads. The value is wrapped as an SNMP Gauge32, so it goes out as an
        // unsigned 32-bit type rather than Integer32.
        Snmp.snmpSet(dc(), oid + "." + inst,
        		     new SnmpGauge32(value));
    }
}
