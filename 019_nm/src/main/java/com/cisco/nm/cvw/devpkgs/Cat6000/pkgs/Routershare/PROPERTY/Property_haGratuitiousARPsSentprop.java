/*
 * Read-only long count bound to one instance. _$acceptCArgs(instVar) keeps the instance number,
 * builds a single-object shadow object for it and sets label and alias, after which each m$read
 * copies that object's scalar long into value. The setup call must precede any read, since $so0 is
 * created nowhere else.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_haGratuitiousARPsSentprop extends LongPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;

    public Property_haGratuitiousARPsSentprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        // Units label shown next to the count.
        _units = "Nos";
        _isReadonly = true;
    }

    public Property_haGratuitiousARPsSentprop _$acceptCArgs(int instVar) throws Exception {
        inst = instVar;
        // Depends on inst being assigned first; _$acceptCArgs(2) fixes every later read to
        // instance 2.
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.44.1.6.3.14").inst(inst));
        _label = "haGratuitiousARPsSent";
        if (_alias == null) {
            _alias = "Gratuitious ARPs Sent";
        }
        if(_label == null) {
            _label = "haGratuitiousARPsSentprop";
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
     * Holds the instance passed to _$acceptCArgs; reassigning it does not rebuild $so0.
     */
    public int inst;        
}
