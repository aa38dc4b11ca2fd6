/*
 * Top-level dialog for one interface. create builds it for an IfIndex, with or without a device
 * context, and passes it through Device.getEffDialogDD. m$construct switches the context to SNMP
 * v2c, titles the window with the device address, and installs one category. That category's
 * group, properties and OK action read IfIndex back from this object.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SRP;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_srpHiLyrIntStatDlg extends DialogDD implements GeneratedIf
{
    private static final boolean isADP = false;

    /**
     * Set once by the constructor and never reassigned here.
     */
    public int IfIndex;
    public static DialogDD create(DeviceContext dc , int IfIndex) throws java.lang.Exception
    {
        return Device.getEffDialogDD(new Dialog_srpHiLyrIntStatDlg(dc,IfIndex));
    }
    public static DialogDD create(int IfIndex) throws java.lang.Exception
    {
        return Device.getEffDialogDD( new Dialog_srpHiLyrIntStatDlg( null,IfIndex));
    }
    public Dialog_srpHiLyrIntStatDlg(DeviceContext dc , int IfIndex) throws java.lang.Exception
    {
        super(dc);
        this.IfIndex = IfIndex;
    }

    protected DialogDD m$construct() throws Exception
    {
        _descriptor = Descriptor._Object;
        _dialog = this;
        _dc= dc().setSnmpVersionV2c();
        _title = dc().ipAddress() + " : " + "Higher Layer Interval Statistics - History";
        h$setCategories(new CategoryDD[] {
                new Dialog_srpHiLyrIntStatDlg$1(this, _dialog, "","Higher Layer Interval Statistics - History","config:SRP_Host_ring_side_IntNum")
        });
        return this;
    }
}
