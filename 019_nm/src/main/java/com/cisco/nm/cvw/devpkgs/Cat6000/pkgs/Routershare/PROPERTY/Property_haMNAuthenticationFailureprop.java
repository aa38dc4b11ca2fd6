/*
 * Read-only long count for one chosen instance. _$acceptCArgs(instVar) records the instance,
 * creates the single-object shadow object for that instance path and sets label and alias, after
 * which m$read copies the scalar long into value. Calling m$read before _$acceptCArgs would find
 * $so0 still null.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_haMNAuthenticationFailureprop extends LongPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;

    public Property_haMNAuthenticationFailureprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        // Units label shown next to the count.
        _units = "Nos";
        _isReadonly = true;
    }

    public Property_haMNAuthenticationFailureprop _$acceptCArgs(int instVar) throws Exception {
        inst = instVar;
        // The path depends on inst, so the assignment above has to come first; the instance picked
        // here applies to every later read.
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.44.1.6.3.8").inst(inst));
        _label = "haMNAuthenticationFailure";
        if (_alias == null) {
            _alias = "MN Authentication Failure";
        }
        if(_label == null) {
            _label = "haMNAuthenticationFailureprop";
        }
        if(_alias == null) {
            _alias = _label;
        }
        return this;
    }
    
    protected void m$read() throws Exception {
        value = $so0.scalar().longVal();
    }
    
    public transient ShadowObject $so0;
    /**
     * Instance passed to _$acceptCArgs; reassigning it leaves $so0 bound to the old instance.
     */
    public int inst;        
    
}
