/*
 * Read-only long count tied to one instance. _$acceptCArgs(instVar) stores the instance number,
 * builds a single-object shadow for that instance and sets label and alias, and m$read then copies
 * its scalar long into value. Because the instance is fixed at setup, m$read takes no row
 * argument, unlike the walked properties, and it needs _$acceptCArgs to have run first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_haAdmProhibitedprop extends LongPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;

    public Property_haAdmProhibitedprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        // Units label shown next to the count.
        _units = "Nos";
        _isReadonly = true;
    }

    public Property_haAdmProhibitedprop _$acceptCArgs(int instVar) throws Exception {
        inst = instVar;
        // The path is suffixed with inst, so inst must be assigned on the line before; calling
        // _$acceptCArgs(5) makes every later m$read return instance 5.
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.44.1.6.3.6").inst(inst));
        _label = "haAdmProhibited";
        if (_alias == null) {
            _alias = "Administratively Prohibited";
        }
        if(_label == null) {
            _label = "haAdmProhibitedprop";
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
     * Public copy of the instance passed to _$acceptCArgs; changing it afterwards does not rebuild
     * $so0.
     */
    public int inst;        
}
