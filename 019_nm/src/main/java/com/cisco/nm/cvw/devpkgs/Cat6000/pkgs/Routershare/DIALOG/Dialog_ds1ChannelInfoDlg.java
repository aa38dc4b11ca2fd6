/*
 * Builds the dialog that lists the DS1 channel interfaces of one card port and lets the user open
 * a channel monitor for a chosen row. The factories wrap a new instance with
 * Device.getEffDialogDD. The constructor stores the instance, slot, card and vendor values as
 * given, with no checks. m$construct sets the descriptor, a title prefixed by the device IP
 * address, and one category, Dialog_ds1ChannelInfoDlg$1, whose group hands these stored values to
 * the description property.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_ds1ChannelInfoDlg extends DialogDD implements GeneratedIf {
    private static final boolean isADP = false;
    public static DialogDD create(DeviceContext dc, int p$inst, int p$parentSlot, int p$slot, int p$cardType, int p$portNo, String p$sEntPhyVendorType) throws Exception
    { return Device.getEffDialogDD(new Dialog_ds1ChannelInfoDlg(dc, p$inst, p$parentSlot, p$slot, p$cardType, p$portNo, p$sEntPhyVendorType)); }

    public static DialogDD create(int p$inst, int p$parentSlot, int p$slot, int p$cardType, int p$portNo, String p$sEntPhyVendorType) throws Exception
    { return Device.getEffDialogDD(new Dialog_ds1ChannelInfoDlg(null, p$inst, p$parentSlot, p$slot, p$cardType, p$portNo, p$sEntPhyVendorType)); }

    /**
     * Values are stored as given. The group built during m$construct reads parentSlot, slot,
     * cardType, portNo and sEntPhyVendorType through owner, so they must be set before that point.
     */
    public Dialog_ds1ChannelInfoDlg(DeviceContext dc, int p$inst, int p$parentSlot, int p$slot, int p$cardType, int p$portNo, String p$sEntPhyVendorType) throws Exception { super(dc); inst = p$inst; parentSlot = p$parentSlot; slot = p$slot; cardType = p$cardType; portNo = p$portNo; sEntPhyVendorType = p$sEntPhyVendorType; }
public int inst;
public int parentSlot;
public int slot;
public int cardType;
public int portNo;
public String sEntPhyVendorType;

protected DialogDD m$construct() throws Exception {
_descriptor = Descriptor._Object;
_dialog = this;
_title = dc().ipAddress() + ":Monitor DS1 Channel  Info";
// A single category under the monitor key Typical_Interface_Information. All table and button
// behaviour comes from its inline group.
h$setCategories(new CategoryDD[] {
    new Dialog_ds1ChannelInfoDlg$1(this,_dialog, "","DS1 Channel  Info", "monitor:Typical_Interface_Information"
    )
});
return this;

}

}
