/*
 * Read-only string property that turns an integer column value into the text "true" or "false".
 * _$acceptCArgs builds a walked shadow object and sets label and alias, then m$read fetches the
 * integer for a given row and maps it. _$acceptCArgs must come first, since m$read dereferences
 * $so0.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_faVisitorRegIsAcceptedprop extends StringPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;

    public Property_faVisitorRegIsAcceptedprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }

    public Property_faVisitorRegIsAcceptedprop _$acceptCArgs() throws Exception {
        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.44.1.5.3.1.1.9"));
        _label = "faVisitorRegIsAccepted";
        if (_alias == null) {
            _alias = "Registration Accepted";
        }
        if(_label == null) {
            _label = "faVisitorRegIsAcceptedprop";
        }
        if(_alias == null) {
            _alias = _label;
        }
        return this;
    }
    
    /**
     * The raw cell is read as an int and reduced to two strings, so callers see text and never the
     * number itself.
     */
    protected void m$read(int instVar) throws Exception {
        int tmp = $so0.row(instVar).intVal();
          
        // Only the integer 1 gives "true"; every other value, for example 2 or 0, gives "false",
        // so no row can yield a third string.
        if(tmp == 1) {
        	value = "true";
        } else {
        	value = "false";
        }
       
    }
    
    /**
     * Transient, so it is null after deserialization until _$acceptCArgs rebuilds it.
     */
    public transient ShadowObject $so0;
}
