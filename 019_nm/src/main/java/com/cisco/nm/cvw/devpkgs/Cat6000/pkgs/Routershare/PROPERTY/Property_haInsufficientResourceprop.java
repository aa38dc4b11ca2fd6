/*
 * Read-only long count fixed to one instance. _$acceptCArgs(instVar) stores the instance, builds a
 * get-based shadow object for it and sets label and alias, and m$read then reads that object's
 * scalar long into value. Only _$acceptCArgs creates $so0, so it must run before any m$read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_haInsufficientResourceprop extends LongPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;

    public Property_haInsufficientResourceprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        // Units label shown next to the count.
        _units = "Nos";
        _isReadonly = true;
    }

    public Property_haInsufficientResourceprop _$acceptCArgs(int instVar) throws Exception {
        inst = instVar;
        // Uses inst, so inst must be assigned first; _$acceptCArgs(1) makes every later m$read
        // return instance 1.
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.44.1.6.3.7").inst(inst));
        _label = "haInsufficientResource";
        if (_alias == null) {
            _alias = "Insufficient Resources";
        }
        if(_label == null) {
            _label = "haInsufficientResourceprop";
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
     * Copy of the instance passed to _$acceptCArgs; changing it does not rebuild $so0.
     */
    public int inst;        
    
}
