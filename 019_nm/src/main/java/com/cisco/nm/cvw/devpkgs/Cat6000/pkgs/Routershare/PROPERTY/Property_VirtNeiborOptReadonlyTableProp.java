/*
 * Reads one column of SNMP option-bit integers and shows each row as read-only text. _$acceptCArgs
 * stores its arguments and builds two walks over the same column. $so0 covers every row, while
 * $so1 stops once a row index leaves the sIndex prefix. m$read(rowIndex) picks the walk by whether
 * sIndex is null and fetches that row's integer. It then reduces the integer to one of two fixed
 * descriptions by testing the bit of value 2.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.xms.xdi.transport.shadob.SnmpWalkStopper;

public class Property_VirtNeiborOptReadonlyTableProp extends StringPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;
    
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;
    public String sDescrip;
    public String sAlias;
    public String sIndex;
    
    public Property_VirtNeiborOptReadonlyTableProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        
        _descriptor = Descriptor._Object;
        
        _isReadonly = true;
    }
    
    public Property_VirtNeiborOptReadonlyTableProp _$acceptCArgs(
            String descripArg, String aliasArg, String indexArg) throws Exception {
        
        sDescrip = descripArg;
        sAlias = aliasArg;
        sIndex = indexArg;
        
        $so0 = _dc.createSO(
                Dsg.walk("" + sDescrip , Descriptor._Object));
        
        // Walk stops once the row index leaves the sIndex prefix
        $so1 = _dc.createSO(
                Dsg.walk("" + sDescrip, Descriptor._Object).inst(sIndex).start("").stop(new SnmpWalkStopper() {
                    public boolean stop() throws Exception {
                        // With sIndex "2", ".2.4." continues and ".3.1." stops. The trailing dot
                        // on both sides stops ".2." from matching an index such as ".21.".
                        return !(stringIndex() + ".").startsWith("." + sIndex + "."); }}));
        
        _label = sDescrip;
        
        // Ensure we have a valid alias
        if (_alias == null) {
            _alias = sAlias;
        }
        // Ensure we have at least some label
        if (_label == null) {
            _label = "VirtNeiborOptReadonlyTableProp";
        }
        // Ensure we have at least some alias
        if (_alias == null) {
            _alias = _label;
        }
        
        return this;
    }
    
    protected void m$read(int rowIndex) throws Exception {
    	int 	tmp;
    	// Only a null sIndex reads $so0. Any other value, including an empty string, reads the
    	// filtered walk $so1.
    	if (sIndex == null) 
    		tmp = $so0.row(rowIndex).intVal();
    	else
    		tmp = $so1.row(rowIndex).intVal();
    	int	iBit2Set;
        String sTmpVal = "";
    	// Only the bit of value 2 decides the text. For example, 3 & 2 = 2 gives "Bit1:Supports
    	// TOS Routing", while 1 & 2 = 0 gives "Bit1:Using TOS 0 Metrics".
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
