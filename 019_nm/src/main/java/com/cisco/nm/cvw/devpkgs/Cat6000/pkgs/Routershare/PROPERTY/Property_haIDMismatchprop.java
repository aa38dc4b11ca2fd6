/*
 * Read-only long count for a single instance. _$acceptCArgs(instVar) saves the instance, creates
 * the shadow object for that instance path and sets label and alias; m$read copies the scalar long
 * into value. _$acceptCArgs has to be called before m$read, which relies on $so0.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_haIDMismatchprop extends LongPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;

    public Property_haIDMismatchprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        // Units label shown next to the count.
        _units = "Nos";              
        _isReadonly = true;
    }

    public Property_haIDMismatchprop _$acceptCArgs(int instVar) throws Exception {
        inst = instVar;
        // Built from inst, so the assignment above must stay first; the instance cannot change
        // without calling _$acceptCArgs again.
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.44.1.6.3.10").inst(inst));
        _label = "haIDMismatch";
        if (_alias == null) {
            _alias = "Identification Mismatch";
        }
        if(_label == null) {
            _label = "haIDMismatchprop";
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
     * Instance given to _$acceptCArgs; changing it afterwards has no effect on $so0.
     */
    public int inst;        
}
