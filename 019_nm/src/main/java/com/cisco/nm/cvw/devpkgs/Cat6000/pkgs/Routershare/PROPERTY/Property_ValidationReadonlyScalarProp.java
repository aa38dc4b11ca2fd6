/*
 * Reads one scalar SNMP integer and presents it as a read-only choice between "valid" and
 * "invalid". After construction, _$acceptCArgs stores the descriptor string, alias and instance.
 * It also creates $so0 as a get of that object at sIndex and fills in _label and _alias with
 * fallbacks. m$read converts the integer into an index into _labels.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_ValidationReadonlyScalarProp extends ChoicePropertyDD implements GeneratedIf {
    private static final boolean isADP = false;
    
    public transient ShadowObject $so0;
    public String sDescrip;
    public String sAlias;
    public String sIndex;
    
    public Property_ValidationReadonlyScalarProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        
        _descriptor = Descriptor._Object;
        
        // Enumeration labels
        _labels = new String[]{"valid","invalid"};
        
        _isReadonly = true;
    }
    
    public Property_ValidationReadonlyScalarProp _$acceptCArgs(
            String descripArg, String aliasArg, String indexArg) throws Exception {
        
        sDescrip = descripArg;
        sAlias = aliasArg;
        sIndex = indexArg;
        
        // sDescrip names the object and sIndex is appended as the instance, so the two together
        // pick one variable.
        $so0 = _dc.createSO(
                Dsg.get("" + sDescrip, Descriptor._Object).inst(sIndex));
        
        // When sDescrip is null, the label falls through to the class name below.
        _label = sDescrip;
        
        // Ensure we have a valid alias
        if (_alias == null) {
            _alias = sAlias;
        }
        // Ensure we have at least some label
        if (_label == null) {
            _label = "ValidationReadonlyScalarProp";
        }
        // Ensure we have at least some alias
        if (_alias == null) {
            _alias = _label;
        }
        
        return this;
    }
    
    protected void m$read() throws Exception {
        // Subtracting one makes the raw value a zero-based label index: 1 selects "valid" and 2
        // selects "invalid".
        value = $so0.scalar().intVal()-1;
    }
}
