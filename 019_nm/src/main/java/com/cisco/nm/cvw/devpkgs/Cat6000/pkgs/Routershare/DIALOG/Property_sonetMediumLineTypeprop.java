/*
 * Presents a line's physical line type as text: m$read fetches one integer per line by SNMP get
 * and turns it into the matching enumeration name. The constructor makes it a read-only string
 * property. _$acceptCArgs records the line instance, builds $so0 and sets label and alias. It has
 * to be called first, since m$read uses $so0.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_sonetMediumLineTypeprop extends StringPropertyDD
        implements GeneratedIf 
{

    private static final boolean isADP = false;
    public transient ShadowObject $so0;

    public int inst;

    public Property_sonetMediumLineTypeprop (ElementDD parent, ElmtConstrArg c_arg) {
        super (parent, c_arg);
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }

    public Property_sonetMediumLineTypeprop _$acceptCArgs (int index) throws Exception {
        inst = index;
        // The instance is the only suffix, so index 7 reads ....1.1.1.1.5.7.
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.39.1.1.1.1.5").inst(inst));
        //+label
        _label="sonetMediumLineType";
        // A previously assigned alias wins; this text fills in only when alias is null.
        if(_alias==null) _alias="Line Type";
        //-label
        if(_label==null) _label = "sonetMediumLineTypeprop";
        if(_alias==null) _alias = _label;
        return this;
    }

    /**
     * Codes 1 to 6 become their names; 2, for example, gives "sonetShortSingleMode". An
     * out-of-range code such as 7 produces the empty string instead of an exception.
     */
    protected void m$read() throws Exception { // sonetMediumLineType : { sonetOther(1), sonetShortSingleMode(2), sonetLongSingleMode(3), sonetMultiMode(4), sonetCoax(5), sonetUTP(6) }
        int tmp = $so0.scalar().intVal();
        switch(tmp){
            case 1 : value = "sonetOther"; break;
            case 2 : value = "sonetShortSingleMode"; break;
            case 3 : value = "sonetLongSingleMode"; break;
            case 4 : value = "sonetMultiMode"; break;
            case 5 : value = "sonetCoax"; break;
            case 6 : value = "sonetUTP"; break;
            default : value = ""; break;
        }
    }
}
