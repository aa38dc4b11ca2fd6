/*
 * Read-only long count for one fixed instance. _$acceptCArgs(instVar) records the instance,
 * creates a get-based shadow object for that instance path and sets label and alias; m$read then
 * takes the scalar long from that object. Calling m$read before _$acceptCArgs would dereference a
 * null $so0.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_haFAAuthenticationFailureprop extends LongPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;

    public Property_haFAAuthenticationFailureprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        // Units label shown next to the count.
        _units = "Nos";
        _isReadonly = true;
    }

    public Property_haFAAuthenticationFailureprop _$acceptCArgs(int instVar) throws Exception {
        inst = instVar;
        // inst is set on the line before because the path is built from it; the instance chosen
        // here stays fixed for all later reads.
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.44.1.6.3.9").inst(inst));
        _label = "haFAAuthenticationFailure";
        if (_alias == null) {
            _alias = "FA Authentication Failure";
        }
        if(_label == null) {
            _label = "haFAAuthenticationFailureprop";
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
     * Public copy of the instance given to _$acceptCArgs; editing it later leaves $so0 pointing at
     * the old instance.
     */
    public int inst;        
}
