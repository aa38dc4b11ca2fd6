/*
 * Walks a table column and turns each row's integer code into a read-only mode name. _$acceptCArgs
 * must run first to create the walking shadow object. m$read(row) then reads the row's integer and
 * picks the name through a switch.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_srpMACIpsMgmtRequestedModeprop extends StringPropertyDD implements GeneratedIf
{

    public transient ShadowObject $so0;
    private static final boolean isADP = false;

    public Property_srpMACIpsMgmtRequestedModeprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }

    public Property_srpMACIpsMgmtRequestedModeprop _$acceptCArgs()
        throws Exception
    {
        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.10.60.1.2.1.4"));
        _label = "srpMACIpsMgmtRequestedMode";
        if(_alias == null)
            _alias = "IPS Mode Request";
        if(_label == null)
            _label = "srpMACIpsMgmtRequestedModeprop";
        if(_alias == null)
            _alias = _label;
        return this;
    }

    protected void m$read(int row)
        throws Exception
    {
        // Codes 1 to 6 map to names; for example, a row holding 5 yields "signalFail". The order
        // of the cases in the switch has no effect on the result.
        int ret = $so0.row(row).intVal();
        switch(ret)
        {
        // Any code outside 1 to 6 leaves value as it was before this call instead of clearing it.
        default:
            break;

        case 1: // '\001'
            value = "noRequest";
            break;

        case 4: // '\004'
            value = "signalDegrade";
            break;

        case 5: // '\005'
            value = "signalFail";
            break;

        case 6: // '\006'
            value = "forcedSwitch";
            break;

        case 2: // '\002'
            value = "waitToRestore";
            break;

        case 3: // '\003'
            value = "manualSwitch";
            break;
        }
    }
}
