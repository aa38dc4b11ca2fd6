/*
 * Read-only string property that shows one address column of a table row as dotted-decimal text.
 * _$acceptCArgs creates the $so0 shadow object for that column path and sets the label and alias,
 * keeping any alias given beforehand. m$read formats the octets of the requested row into value.
 * Reads depend on _$acceptCArgs having run first, since $so0 stays null until then.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cmiFaRegVisitorHomeAgentAddressProp extends StringPropertyDD implements GeneratedIf {

    private final static boolean isADP = false;
    public transient ShadowObject $so0;

    public Property_cmiFaRegVisitorHomeAgentAddressProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }

    public Property_cmiFaRegVisitorHomeAgentAddressProp _$acceptCArgs() throws Exception {
        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.1.1.2.1.4"));

        _label = "cmiFaRegVisitorHomeAgentAddress";
        // A preset alias wins, and the default display text is used only when none was supplied.
        _alias = (_alias == null ? "Home Agent IP Address" : _alias);

        if (_label == null) {
            _label = "cmiFaRegVisitorHomeAgentAddressProp";
        }
        if (_alias == null)
            _alias = _label;

        return this;
    }

    protected void m$read(int i) throws Exception {
        // Format the four address octets as a dotted-quad string
        byte[] sia = $so0.row(i).octetVal();

        value = "" + (sia[0] & 0xFF) + "." + (sia[1] & 0xFF) + "." + (sia[2] & 0xFF) + "."
                + (sia[3] & 0xFF);
    }

}
