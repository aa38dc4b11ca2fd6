/*
 * Reads one column of an SNMP table as read-only "true"/"false" choices, one value per row.
 * _$acceptCArgs builds two shadow objects over the same column. $so0 walks every row, while $so1
 * walks from the start but stops once a row index falls outside the sIndex prefix.
 * m$read(rowIndex) reads from $so0 when sIndex is null and from $so1 otherwise. It then subtracts
 * one, so that 1 picks "true" and 2 picks "false".
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.xms.xdi.transport.shadob.SnmpWalkStopper;

public class Property_TruthValueReadonlyTableProp extends ChoicePropertyDD implements GeneratedIf {
    private static final boolean isADP = false;
    
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;
    public String sDescrip;
    public String sAlias;
    public String sIndex;
    
    public Property_TruthValueReadonlyTableProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        
        _descriptor = Descriptor._Object;
        
        // Enumeration labels
        _labels = new String[]{"true","false"};
        
        _isReadonly = true;
    }
    
    public Property_TruthValueReadonlyTableProp _$acceptCArgs(
            String descripArg, String aliasArg, String indexArg) throws Exception {
        
        sDescrip = descripArg;
        sAlias = aliasArg;
        sIndex = indexArg;
        
        // This unfiltered walk over the whole column is read only when sIndex is null.
        $so0 = _dc.createSO(
                Dsg.walk("" + sDescrip , Descriptor._Object));
        
        // Walk stops once the row index leaves the sIndex prefix
        $so1 = _dc.createSO(
                Dsg.walk("" + sDescrip, Descriptor._Object).inst(sIndex).start("").stop(new SnmpWalkStopper() {
                    public boolean stop() throws Exception {
                        // A dot is appended to both sides so the prefix match covers whole index
                        // parts. With sIndex "3", ".3.7." continues but ".31.2." stops. An empty
                        // sIndex never stops the walk, so $so1 then covers the same rows as $so0.
                        return !"".equals(sIndex) && !(stringIndex() + ".").startsWith("." + sIndex + "."); }}));
        
        _label = sDescrip;
        
        // Ensure we have a valid alias
        if (_alias == null) {
            _alias = sAlias;
        }
        // Ensure we have at least some label
        if (_label == null) {
            _label = "TruthValueReadonlyTableProp";
        }
        // Ensure we have at least some alias
        if (_alias == null) {
            _alias = _label;
        }
        
        return this;
    }
    
    protected void m$read(int rowIndex) throws Exception {
        // Only a null sIndex is routed to the unfiltered walk; an empty string still goes through
        // $so1. In both cases the raw integer minus one indexes _labels.
        if (sIndex == null) 
        	value = $so0.row(rowIndex).intVal()-1;
        else
        	value = $so1.row(rowIndex).intVal()-1;
    }
}
