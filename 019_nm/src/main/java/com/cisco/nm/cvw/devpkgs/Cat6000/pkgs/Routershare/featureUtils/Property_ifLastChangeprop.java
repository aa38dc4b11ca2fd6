/*
 * Read-only string property showing the last-change time of one interface instance, read from a
 * single shadow object and formatted as text.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.featureUtils;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_ifLastChangeprop extends StringPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;
    public transient ShadowObject $so0;
    public int inst;
    public Property_ifLastChangeprop( ElementDD parent, ElmtConstrArg ElmtConstrArg ) {
        super(parent,ElmtConstrArg);
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }

    public Property_ifLastChangeprop _$acceptCArgs( int p$inst ) throws Exception {
        inst = p$inst;
        // No m$write is defined, so one shadow object for reading is enough.
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.9").inst(inst));
        _label = "ifLastChange";
        if ( _alias == null )_alias = "Last Change";
        if ( _label == null )_label = "ifLastChangeprop";
        if ( _alias == null )_alias = _label;
        return this;
    }

    protected void m$read() throws Exception {
        // timeStampSinceBootInStr turns the scalar into display text; a failed read throws out of
        // m$read and leaves value as it was.
        value = $so0.scalar().timeStampSinceBootInStr();
    }
}
