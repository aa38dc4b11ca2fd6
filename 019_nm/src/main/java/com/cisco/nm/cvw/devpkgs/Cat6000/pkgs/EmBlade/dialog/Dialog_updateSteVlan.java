/*
 * Defines the Modify SSL VLAN dialog. It holds the login data, slot, address, parent dialog and a
 * table of current VLAN values passed in by its caller. Each create method builds an instance and
 * returns what Device.getEffDialogDD gives back for it. m$construct sets the title and installs
 * one category, UpdateSteVlanCategory, whose group and OK button later read these public fields.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.credInfo;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_updateSteVlan extends DialogDD
    implements GeneratedIf
{
    private static final boolean isADP =
        false;

    public static DialogDD
    create(
        DeviceContext p$dc, credInfo p$loginD, String p$slotno, String p$ipaddress, String p$inputstr[][], DialogDD p$parent)
        throws Exception
    {
        return Device.getEffDialogDD(
            new Dialog_updateSteVlan(p$dc, p$loginD, p$slotno, p$ipaddress, p$inputstr, p$parent));
    }

    /**
     * Same as the overload above, except that it passes null as the DeviceContext to the
     * superclass.
     */
    public static DialogDD
    create(credInfo p$loginD, String p$slotno, String p$ipaddress, String p$inputstr[][], DialogDD p$parent)
        throws Exception
    {
        return Device.getEffDialogDD(
            new Dialog_updateSteVlan(null, p$loginD, p$slotno, p$ipaddress, p$inputstr, p$parent));
    }

    public credInfo loginD;

    public String slotno;

    public String ipaddress;

    /**
     * Only row 0 is read, and it must hold at least eight entries, in this order: VLAN id, IP,
     * mask, gateway, route IP, route mask, route gateway and admin state.
     */
    public String inputstr[][];

    public DialogDD parent;

    public Dialog_updateSteVlan(DeviceContext dc, credInfo p$loginD, String p$slotno, String p$ipaddress, String p$inputstr[][], DialogDD p$parent)
        throws Exception
    {
      super(dc);
      loginD = p$loginD;
      slotno = p$slotno;
      ipaddress = p$ipaddress;
      inputstr = p$inputstr;
      parent = p$parent;
    }

  protected DialogDD m$construct()
    throws Exception
    {
        _descriptor = Descriptor._Object;
        _dialog = this;
        _title = "Modify SSL VLAN";

        h$setCategories(
            new CategoryDD[] {
            new UpdateSteVlanCategory(this,_dialog, "", ": Modify SSL VLAN", "cvcat:cat6kios_ssl_modify_vlan")


            }
        );

        return this;
    }

}
