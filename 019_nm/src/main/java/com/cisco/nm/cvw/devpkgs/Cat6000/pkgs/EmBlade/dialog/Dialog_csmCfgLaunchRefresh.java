/*
 * Builds a progress dialog titled "CiscoView Progress.." with one category whose named group is a
 * Group_csmCfgLaunch. That group receives the slot number and this dialog from m$construct. The
 * static factories wrap each new instance through Device.getEffDialogDD.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_csmCfgLaunchRefresh extends DialogDD implements GeneratedIf {
    private static final boolean isADP = false;

    public static DialogDD create(DeviceContext _$dc,String slotNo) throws Exception
    {
        return Device.getEffDialogDD(new Dialog_csmCfgLaunchRefresh(_$dc,slotNo));
    }
    public static DialogDD create(String slotNo) throws Exception
    {
        return Device.getEffDialogDD(new Dialog_csmCfgLaunchRefresh(null,slotNo));
    }
    /**
     * Stores the slot number so that m$construct can hand it to the progress group.
     */
    public Dialog_csmCfgLaunchRefresh(DeviceContext _$dc,String slotNo) throws Exception
    {
            super(_$dc);
            this.slotNo=slotNo;
    }

    protected DialogDD m$construct() throws Exception
    {
        _descriptor = Descriptor._Object;
        _dialog = this;

        _title = "CiscoView Progress..";
        h$setCategories(new CategoryDD[]{
        	new CategoryDD(_dialog, "", "Progress...","Help")
        {
            protected void m$construct() throws Exception
            {
            // Passes slotNo and this dialog into the group's _$acceptCArgs so the group can work
            // with both.
            h$setNamedGroup(new Group_csmCfgLaunch(_thisElement, new ElmtConstrArg())._$acceptCArgs(slotNo,_dialog));
            }
        }
        });
        return this;
    }
    /**
     * Slot number set by the constructor and read when the group is created.
     */
    public String slotNo;
}
