/*
 * Turns the numeric type reading of one chassis power supply into a readable label for a read-only
 * string property. After construction, _$acceptCArgs must be called with the supply number to bind
 * the shadow object. m$read then maps the integer it holds to a fixed text.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_chassisPs2Type extends StringPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;
    public transient ShadowObject $so0;
    /**
     * Supply number that picks the shadow object; it is stored before the name is built from it.
     */
    public int psNo;

    public Property_chassisPs2Type(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }

    public Property_chassisPs2Type _$acceptCArgs(int psNumber) throws Exception {
        psNo = psNumber;
        // For psNumber 2 the name is "chassisPs2Type.0"; m$read depends on $so0 being set here
        // first.
        $so0 = _dc.createSO(Dsg.get("chassisPs" + psNo + "Type" + "." + "0", Descriptor._Object));
        // The label and alias fall back to defaults only when unset, with the alias copying the
        // label.
        if (_label == null)
        {
            _label = "chassisPs2Type";
        }
        if (_alias == null)
        {
            _alias = _label;
        }
        return this;
    }

    protected void m$read() throws Exception {
        // Listed codes map to fixed texts; for example, 44 gives "3000 watt(AC)" and 2 gives
        // "none". With no default branch, an unlisted code keeps the previous value.
        int psType = $so0.scalar().intVal();
        switch (psType)
        {
            case 1:
                value = "other";
                break;
            case 2:
                value = "none";
                break;
            case 21:
                value = "1000 watt (AC)";
                break;
            case 22:
                value = "1360 watt (AC)";
                break;
            case 23:
                value = "1000 watt (DC)";
                break;
            case 24:
                value = "1360 watt (DC)";
                break;
            case 25:
                value = "300 watt (DC)";
                break;
            case 30:
                value = "2500 watt (AC)";
                break;
            case 31:
                value = "2500 watt (DC)";
                break;
            case 33:
                value = "4000 watt (AC)";
                break;
            case 35:
                value = "950 watt (AC)";
                break;
            case 36:
                value = "950 watt (DC)";
                break;
            case 38:
                value = "1900 watt(DC)";
                break;
            case 39:
                value = "1900 watt(AC)";
                break;
            case 44:
                value = "3000 watt(AC)";
                break;

            case 53:
                value = "6000 watt(AC)";
                break;

            case 58:
                value = "9000 watt(AC)";
                break;

            case 59:
                value = "2700 watt(AC)";
                break;

            case 60:
                value = "2700 watt(DC)";
                break;
        }
    }

}
