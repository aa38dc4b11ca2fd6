/*
 * Dialog for AAL5 VCC performance on one interface. It holds the interface index, the interface
 * description and a shared procs object, which its single category passes on to the performance
 * group. m$construct switches the device context to SNMP v2c before it builds the title and the
 * page.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_AAL5VCCPerfDlg
    extends DialogDD
    implements GeneratedIf
{
    private static final boolean isADP = false;

    public static DialogDD create(DeviceContext pDC, int pIndex, String pATMIfDescr, procs pCommon) throws Exception
    {
        return Device.getEffDialogDD(new Dialog_AAL5VCCPerfDlg(pDC, pIndex, pATMIfDescr, pCommon));
    }

    /**
     * Same as the other create, but with a null device context.
     */
    public static DialogDD create(int pIndex, String pATMIfDescr, procs pCommon) throws Exception
    {
        return Device.getEffDialogDD(new Dialog_AAL5VCCPerfDlg(null, pIndex, pATMIfDescr, pCommon));
    }


    public Dialog_AAL5VCCPerfDlg(DeviceContext pDC, int pIndex, String pATMIfDescr, procs pCommon) throws Exception
    {
        super(pDC);
        iIndex = pIndex;
        sATMIfDescr = pATMIfDescr;
        common = pCommon;
    }

    public int iIndex;
    public String sATMIfDescr;
    public procs common;


    /**
     **  Construct the dialog
     **/

    protected DialogDD m$construct() throws Exception
    {
        _descriptor = Descriptor._Object;
        _dialog = this;
        // The context returned by setSnmpVersionV2c replaces _dc, so later dc() calls, including
        // the one that builds the title, use it.
        _dc = dc().setSnmpVersionV2c();

        // Example: ifIndex 12 gives "<ip> : AAL5 VCC Performance  : ifIndex = 12", with two spaces
        // because the first literal ends in a space.
        _title = dc().ipAddress() +" : AAL5 VCC Performance " +" : ifIndex = "+iIndex;

         h$setCategories(
                new CategoryDD[] {
                    new AAL5VCCPerfCategory(this, _dialog, "", "AAL5 VCC Performance", "port_monitor_aal5VccPerfStatTable")
                 });
        return this;
    }

}
