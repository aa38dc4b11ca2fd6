/*
 * Defines a progress dialog titled CiscoView Progress whose only data is a slot number. The two
 * create methods differ only in whether a DeviceContext is given or null. Each returns the result
 * of Device.getEffDialogDD for the new instance. m$construct installs WizCfgLaunchRefreshCategory,
 * which passes the slot number on to Group_wizCfgLaunch.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_wizCfgLaunchRefresh extends DialogDD
    implements GeneratedIf
{
    private static final boolean isADP =
        false;

    public static DialogDD
    create(
        DeviceContext p$dc, String p$slotNo )
        throws Exception
    {
        return Device.getEffDialogDD(
            new Dialog_wizCfgLaunchRefresh(p$dc, p$slotNo ));
    }

    public static DialogDD
    create(
        String p$slotNo )
        throws Exception
    {
        return Device.getEffDialogDD(
            new Dialog_wizCfgLaunchRefresh(null, p$slotNo ));
    }

    public String slotNo;

    public Dialog_wizCfgLaunchRefresh(DeviceContext dc, String p$slotNo )
        throws Exception
    {
      super(dc);
      slotNo = p$slotNo;
    }

  /**
   * The category's label is Progress and its help id is the literal Help.
   */
  protected DialogDD m$construct()
    throws Exception
    {
        _descriptor = Descriptor._Object;
        _dialog = this;
        _title = "CiscoView Progress";

        h$setCategories(
            new CategoryDD[] {
            new WizCfgLaunchRefreshCategory(this,_dialog, "", "Progress", "Help")

            }
        );

        return this;
    }

}
