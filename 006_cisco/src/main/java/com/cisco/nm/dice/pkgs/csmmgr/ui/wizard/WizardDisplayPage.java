/*
 * Wizard content page that lays out three text fields, VLAN-ID, IP Address and Subnet Mask,
 * stacked in one grid column inside the page's group. The constructor builds the layout at once by
 * calling construct(). Calling construct() again replaces _group with a fresh, empty-valued group.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.wizard;

import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.StringFieldBD;

/**
 * A wizard content page with VLAN ID, IP address and subnet mask fields.
 */
public class WizardDisplayPage extends CsmWizardPage {

    public WizardDisplayPage() {
        super();
        construct();
    }

    public void construct() {
        _group = new GroupBD();
        StringFieldBD vlanId = new StringFieldBD();
        vlanId.setAlias("VLAN-ID");
        // All three fields get the same 20-character sample string as their width, so they line up
        // at equal size.
        vlanId.setWidth("12345678901234567890");
        StringFieldBD ip = new StringFieldBD();
        ip.setAlias("IP Address");
        ip.setWidth("12345678901234567890");
        StringFieldBD mask = new StringFieldBD();
        mask.setAlias("Subnet Mask");
        mask.setWidth("12345678901234567890");
        // Rows use gridy 1 to 3 in column 0, each with 5-pixel insets and north-west anchoring.
        // The VLAN field uses FillType.NONE, so it keeps its set width. The IP and mask fields use
        // BOTH and may stretch with the cell.
        _group.add(vlanId, new LayoutConstraints()
                .setGridx(0)
                .setGridy(1)
                .setGridwidth(1)
                .setGridheight(1)
                .setAnchor(AnchorType.NORTHWEST)
                .setFill(FillType.NONE)
                .setInsets(5, 5, 5, 5));
        _group.add(ip, new LayoutConstraints()
                .setGridx(0)
                .setGridy(2)
                .setGridwidth(1)
                .setGridheight(1)
                .setAnchor(AnchorType.NORTHWEST)
                .setFill(FillType.BOTH)
                .setInsets(5, 5, 5, 5));
        _group.add(mask, new LayoutConstraints()
                .setGridx(0)
                .setGridy(3)
                .setGridwidth(1)
                .setGridheight(1)
                .setAnchor(AnchorType.NORTHWEST)
                .setFill(FillType.BOTH)
                .setInsets(5, 5, 5, 5));
    }
}
