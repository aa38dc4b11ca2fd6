/*
 * Builds a monitor dialog with six memory pool categories. Each category is a CategoryDD subclass
 * that holds this dialog and builds a group of chart properties. The groups call isPen on this
 * dialog to choose which properties appear, so sw_ver decides the dialog's content.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

/**
 * Device monitor dialog for memory pool utilization.
 */
public class Dialog_MemPoolMon extends DialogDD implements GeneratedIf {
    private static final boolean isADP = false;
    /**
     * Read by isPen and isKeyWest, which both dereference it, so it must be non-null when they
     * run.
     */
    public SwInfo sw_ver;

    /**
     * Both factories pass the new dialog through Device.getEffDialogDD and return the result; the
     * one-argument form uses a null device context.
     */
    public static DialogDD create(DeviceContext dc, SwInfo sw) throws Exception {
        return Device.getEffDialogDD(new Dialog_MemPoolMon(dc, sw));
    }

    public static DialogDD create(SwInfo sw) throws Exception {
        return Device.getEffDialogDD(new Dialog_MemPoolMon(null, sw));
    }

    public Dialog_MemPoolMon(DeviceContext dc, SwInfo sw) throws Exception {
        super(dc);
        this.sw_ver = sw;
        _isMonitor = true;
    }

    @Override
    protected DialogDD m$construct() throws Exception {
        _descriptor = Descriptor._Object;
        _dialog = this;

        _isMonitor = true;

        _title = "Device Monitor:Memory Pool Utilization";
        h$setCategories(new CategoryDD[] {
                new Dialog_MemPoolMon$1(this, _dialog, "", "DRAM", "cvcat:cvcat_mon_device_dram"),
                new Dialog_MemPoolMon$3(this, _dialog, "", "Flash", "cvcat:cvcat_mon_device_flash"),
                new Dialog_MemPoolMon$5(this, _dialog, "", "NVRAM", "cvcat:cvcat_mon_device_nvram"),
                new Dialog_MemPoolMon$7(this, _dialog, "", "MBUF", "cvcat:cvcat_mon_device_mbuf"),
                new DialogMemPoolMonClosure9(this, _dialog, "", "Cluster Memory", "cvcat:cvcat_mon_device_cluster"),
                new Dialog_MemPoolMon$11(this, _dialog, "", "MALLOC", "cvcat:cvcat_mon_device_malloc")
        });
        return this;
    }

    /**
     * True for version 7.2 and later: 7.1 gives false, while 7.2 and 8.0 give true.
     */
    boolean isPen() {
        return (!(sw_ver.hiVer < 7 || sw_ver.hiVer == 7 && sw_ver.loVer < 2));
    }

    /**
     * True for version 6.2 and later: 6.1 gives false and 6.2 gives true.
     */
    public boolean isKeyWest() {
        int hiVer = sw_ver.hiVer;
        int loVer = sw_ver.loVer;
        return (hiVer > 6 || hiVer == 6 && loVer >= 2);
    }
}
