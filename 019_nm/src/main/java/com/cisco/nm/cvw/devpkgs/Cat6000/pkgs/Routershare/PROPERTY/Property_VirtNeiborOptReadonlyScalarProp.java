/*
 * Reads one scalar SNMP integer of option bits and turns it into a read-only text description.
 * _$acceptCArgs must be called after construction. It stores the descriptor, alias and instance,
 * builds $so0 as a get at sIndex, and settles _label and _alias. m$read tests a single bit of the
 * integer and sets value to one of two fixed strings; every other bit is ignored.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_VirtNeiborOptReadonlyScalarProp extends StringPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;
    
    public transient ShadowObject $so0;
    public String sDescrip;
    public String sAlias;
    public String sIndex;
    
    public Property_VirtNeiborOptReadonlyScalarProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        
        _descriptor = Descriptor._Object;
        
        _isReadonly = true;
    }
    
    public Property_VirtNeiborOptReadonlyScalarProp _$acceptCArgs(
            String descripArg, String aliasArg, String indexArg) throws Exception {
        
        sDescrip = descripArg;
        sAlias = aliasArg;
        sIndex = indexArg;
        
        // The get targets the object named by sDescrip at instance sIndex. A null sDescrip is
        // passed as the text "null" because of the concatenation.
        $so0 = _dc.createSO(
                Dsg.get("" + sDescrip, Descriptor._Object).inst(sIndex));
        
        _label = sDescrip;
        
        // Ensure we have a valid alias
        if (_alias == null) {
            _alias = sAlias;
        }
        // Ensure we have at least some label
        if (_label == null) {
            _label = "VirtNeiborOptReadonlyScalarProp";
        }
        // Ensure we have at least some alias
        if (_alias == null) {
            _alias = _label;
        }
        
        return this;
    }
    
    protected void m$read() throws Exception {
        int tmp;
        // The string starts empty and receives exactly one of the two texts below, so value is
        // never empty after a read.
        String sTmpVal = "";
        tmp = $so0.scalar().intVal();
        
        int	iBit2Set;
        // Masking with 2 keeps only the bit of value 2, which the text calls Bit1, counting from
        // zero. A raw 6 gives 2 and "Supports TOS Routing"; a raw 5 gives 0 and "Using TOS 0
        // Metrics".
        iBit2Set = 2 & tmp;
	if (iBit2Set == 2) {
	    sTmpVal += "Bit1:Supports TOS Routing";
        }
	else {
            sTmpVal += "Bit1:Using TOS 0 Metrics";
        }
        value = sTmpVal;
    }
}
