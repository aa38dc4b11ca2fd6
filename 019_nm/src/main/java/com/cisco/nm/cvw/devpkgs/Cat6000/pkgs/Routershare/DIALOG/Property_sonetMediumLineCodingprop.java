/*
 * Shows a line's coding as text by reading one integer per line via SNMP get and mapping it to an
 * enumeration name in m$read. The constructor makes it a read-only string property. _$acceptCArgs
 * binds the line instance, creates $so0 and sets label and alias. It must come before m$read,
 * which reads through $so0.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_sonetMediumLineCodingprop extends StringPropertyDD
        implements GeneratedIf 
{

    private static final boolean isADP = false;
    public transient ShadowObject $so0;

    public int inst;

    public Property_sonetMediumLineCodingprop (ElementDD parent, ElmtConstrArg c_arg) {
        super (parent, c_arg);
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }

    public Property_sonetMediumLineCodingprop _$acceptCArgs (int index) throws Exception {
        inst = index;
        // Each line instance is a separate scalar: index 2 reads ....1.1.1.1.4.2.
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.39.1.1.1.1.4").inst(inst));
        //+label
        _label="sonetMediumLineCoding";
        // An alias already set is kept; only null gets this text.
        if(_alias==null) _alias="Line Coding";
        //-label
        if(_label==null) _label = "sonetMediumLineCodingprop";
        if(_alias==null) _alias = _label;
        return this;
    }

    /**
     * Codes 1 to 5 map to their names, so 4 yields "sonetMediumNRZ". Any other code, such as 0 or
     * 9, leaves value as the empty string instead of raising an error.
     */
    protected void m$read() throws Exception { // sonetMediumLineCoding : { sonetMediumOther(1), sonetMediumB3ZS(2), sonetMediumCMI(3), sonetMediumNRZ(4), sonetMediumRZ(5) }
        int tmp = $so0.scalar().intVal();
        switch(tmp){
            case 1 : value = "sonetMediumOther"; break;
            case 2 : value = "sonetMediumB3ZS"; break;
            case 3 : value = "sonetMediumCMI"; break;
            case 4 : value = "sonetMediumNRZ"; break;
            case 5 : value = "sonetMediumRZ"; break;
            default : value = ""; break;
        }
    }
}
