/*
 * Reports whether a line is configured as SONET or SDH by reading one integer per line over SNMP
 * get and mapping it to a name in m$read. The constructor makes it a read-only string property.
 * _$acceptCArgs binds the line instance, creates $so0 and sets label and alias. It must precede
 * m$read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_sonetMediumTypeprop extends StringPropertyDD
        implements GeneratedIf 
{

    private static final boolean isADP = false;
    public transient ShadowObject $so0;

    public int inst;

    public Property_sonetMediumTypeprop (ElementDD parent, ElmtConstrArg c_arg) {
        super (parent, c_arg);
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }

    public Property_sonetMediumTypeprop _$acceptCArgs (int index) throws Exception {
        inst = index;
        // With index 5 the get targets ....1.1.1.1.1.5.
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.39.1.1.1.1.1").inst(inst));
        //+label
        _label="sonetMediumType";
        // Any alias set beforehand is left untouched.
        if(_alias==null) _alias="Medium Type";
        //-label
        if(_label==null) _label = "sonetMediumTypeprop";
        if(_alias==null) _alias = _label;
        return this;
    }

    /**
     * Only 1 and 2 have names. A code like 3 or 0 yields the empty string, so callers see a blank
     * value rather than a failure.
     */
    protected void m$read() throws Exception { // sonetMediumType : { sonet(1), sdh(2) }
        int tmp = $so0.scalar().intVal();
        switch(tmp){
            case 1 : value = "sonet"; break;
            case 2 : value = "sdh"; break;
            default : value = ""; break;
        }
    }
}
