/*
 * Defines the dialog for assigning ports to a VLAN; m$construct sets the title and a single
 * category whose whole content is one named Group_assignGrp, so the fields and their behavior live
 * in that group.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.VLAN;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_portVlanDlg extends DialogDD implements GeneratedIf
{
    /**
     * Wraps a new dialog for the given context through Device.getEffDialogDD; the overload below
     * uses a null context.
     */
    public static DialogDD create(DeviceContext dc) throws Exception
    {
        return Device.getEffDialogDD(new Dialog_portVlanDlg(dc));
    }

    public static DialogDD create() throws Exception
    {
        return Device.getEffDialogDD(new Dialog_portVlanDlg(null));
    }

    public Dialog_portVlanDlg(DeviceContext dc)
        throws Exception
    {
        super(dc);
    }

    protected DialogDD m$construct() throws Exception
    {
        _descriptor = Descriptor._Object;
        _dialog = this;
            _title = "Assign Ports to VLAN";
            h$setCategories(
	      new CategoryDD[] {
                new CategoryDD(_dialog, "", "", "cvcat:cvcat_port_Vlan_assign") {
                    protected void m$construct() throws Exception
                    {
                        // A named group is used here, where the static bridge and membership
                        // dialogs build their table inline.
                        h$setNamedGroup(
                          new Group_assignGrp(_thisElement, new ElmtConstrArg())._$acceptCArgs() 
			);
                    }

                }

            });
                return this;
    }

    private static final boolean isADP = false;
}
