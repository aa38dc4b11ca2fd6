/*
 * Read-only string property showing one flash device's init time, read from a single agent object
 * suffixed with inst and rendered as time since boot.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_ciscoFlashDeviceInitTimeProp extends StringPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;
    public transient ShadowObject $so0;
    public int inst;

    public Property_ciscoFlashDeviceInitTimeProp(ElementDD parent, ElmtConstrArg ca) {
        super(parent,ca);
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }

    public Property_ciscoFlashDeviceInitTimeProp _$acceptCArgs(int inst) throws Exception {
        this.inst =inst;
        // The shadow object is created here, so m$read must not run before _$acceptCArgs.
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.10.1.1.2.1.12").inst(inst));
        _label="ciscoFlashDeviceInitTime";
        // Device Up Time is used only when no alias was already set; the label was just set to a
        // literal, so the null check after this cannot fire.
        if ( _alias == null ) _alias = "Device Up Time";
        if ( _label == null ) _label = "ciscoFlashDeviceInitTimeProp";
        if ( _alias == null ) _alias = _label;
        return this;
    }

    protected void m$read() throws Exception {
        // Formatting is left to timeStampSinceBootInStr; its result is converted to a String.
        value = $so0.scalar().timeStampSinceBootInStr().toString();
    }
}
