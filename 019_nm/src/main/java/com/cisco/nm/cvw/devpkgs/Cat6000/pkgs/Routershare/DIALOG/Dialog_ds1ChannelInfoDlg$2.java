/*
 * Inline group of the DS1 channel page. It holds a filtered table, selTable1, with an ifIndex
 * column and an interface description column, plus a Monitor... button and a Cancel button.
 * ifIndex is an IntegerImplPropertyDD fed by Dsg.walk on the given OID. ifDescrprop receives slot,
 * port and card details from the owning dialog. The table filter ($3) and the Monitor action ($4)
 * reach ifDescrprop and selTable1 through their parent field.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

 class Dialog_ds1ChannelInfoDlg$2 extends GroupDD {

    public ButtonDD OK;

    public ButtonDD Cancel;

    public IntegerImplPropertyDD ifIndex;

    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Property_ifDescrprop ifDescrprop;

    public TableDD selTable1;

private final Dialog_ds1ChannelInfoDlg$1 parent;
Dialog_ds1ChannelInfoDlg$2(Dialog_ds1ChannelInfoDlg$1 parent, ElementDD element) throws Exception { super(element); this.parent = parent; }
protected void m$construct() throws Exception {
// ifIndex is registered first and ifDescrprop second, which matches the Monitor action reading the
// selected row's val[0] as an integer and val[1] as the channel. The description property's
// arguments come in the order parentSlot, portNo, slot, cardType, sEntPhyVendorType, which differs
// from the dialog constructor's order.
h$setElements(new ElementDD[] {
    (selTable1 = (new Dialog_ds1ChannelInfoDlg$3(this, _thisElement, new ElmtConstrArg().label("selTable1")).h$set(new PropertyDD[] {
    (ifIndex = (new IntegerImplPropertyDD(_thisElement, new ElmtConstrArg().label("ifIndex").alias("Index"),Dsg.walk(".1.3.6.1.2.1.2.2.1.1")))),
    (ifDescrprop = (new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Property_ifDescrprop(_thisElement, new ElmtConstrArg().label("ifDescrprop"))._$acceptCArgs(parent.owner.parentSlot, parent.owner.portNo, parent.owner.slot, parent.owner.cardType, parent.owner.sEntPhyVendorType )))
}
 )))
});
h$setButtons(new ButtonDD[] {
    (OK = (new Dialog_ds1ChannelInfoDlg$4(this, _thisElement, new ElmtConstrArg().label("OK").alias("Monitor...")))),
    (Cancel = (new Dialog_ds1ChannelInfoDlg$5(this, _thisElement, new ElmtConstrArg().label("Cancel").alias("Cancel"))))
});
}

}
