/*
 * Shows a preferences dialog whose General page holds four checkboxes bound to device registry
 * keys, optionally alongside caller-supplied pages. The constructors only store the device and any
 * extra groups. init builds the General group and chooses between a plain layout and a tab set.
 * save writes the checkboxes, has each extra group save itself, then persists the registry once.
 * show ties these steps together and returns the dialog's action code.
 */
package com.cisco.nm.dice.pkgs.base.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.registry.Registry;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;
import com.cisco.nm.util.Log;

public class Preferences extends DialogBD
{
    Device _device;
    LabelBD _labelBD;
    /**
     * Null means there are no extra pages. The single-group constructor wraps its group in a
     * one-element array, so init and save handle it like the array form.
     */
    GroupBD[] _addtnlGroups;
    /**
     * Each checkbox maps to one UserPreferences key: wizard preview, delivery preview, refresh
     * after delivery and confirm exit. Confirm exit is the same key ExitDialog reads and writes.
     */
    BooleanFieldBD _previewCLIWizard;
    BooleanFieldBD _previewCLIDelivery;
    BooleanFieldBD _refreshAfterDelivery;
    BooleanFieldBD _chkExit;

    public Preferences (Device device)
    {
        _device = device;
        _title = "Preferences";
    }
    public Preferences (Device device, GroupBD[] groups)
    {
        _device  = device;
        _title = "Preferences";
        _addtnlGroups = groups;
    }
    public Preferences (Device device, GroupBD group)
    {
        _device  = device;
        _title = "Preferences";
        _addtnlGroups = new GroupBD[1];
        _addtnlGroups[0] = group;
    }

    public static int show (Device device)
    {
        return show (device, (GroupBD[]) null);
    }

    public static int show (Device device, GroupBD[] groups)
    {
        Preferences dlg = new Preferences(device, groups);
        try
        {
            // A failure in init is logged, and the dialog is still opened, possibly only partly
            // built.
            dlg.init();
        }
        catch (Exception ex)
        {
            Log.printStackTrace(ex);
        }
        dlg.setResizable(true);
        dlg.open();
        return dlg.getAction();
    }

    public void init()
    throws Exception
    {
        GroupBD generalGroup = createGeneralGroup();
        // Without extra groups, the General group is added directly. With them, General becomes
        // the first tab: for two extra groups the array has three slots, with General at 0 and the
        // extras copied in order to 1 and 2. An empty array still produces a tab set holding only
        // General.
        if (_addtnlGroups == null)
        {
            add(generalGroup);
        }
        else
        {
            VariantBD tab = new VariantBD();
            tab._type = VariantType.TAB;
            generalGroup.setLabel("General");
            GroupBD[] groups = new GroupBD[_addtnlGroups.length + 1];
            groups[0] = generalGroup;
            for(int count=0; count<_addtnlGroups.length; count++)
                groups[count+1] = _addtnlGroups[count];
            tab.setGroups(groups);
            add(tab);
        }
    }

    /**
     * Besides building the group, this sets the dialog's OK, Cancel and Help buttons and its help
     * tag. An override must therefore either do the same or call this method. Each checkbox starts
     * from the value stored in the registry.
     */
    protected GroupBD createGeneralGroup()
    throws Exception
    {
        GroupBD genGrp = new GroupBD();
        _labelBD = new LabelBD();
        _labelBD.setText(
                "Select your preferences and click OK. These preferences "
                        + "will be remembered and used during subsequent launch "
                        + "of the application.\n "
                        + "\nIf you deselect Show CLI Preview for "
                        + "Wizards, the Wizard will deliver the configuration "
                        + "to the device.");
        _labelBD.setWidth("123456789012345678901234567890123456789012345678901234567890");

        Registry reg = _device.getRegistry();

        _previewCLIWizard = new BooleanFieldBD();
        _previewCLIWizard.setAlias("Show CLI Preview for Wizards");
        _previewCLIWizard.setLabel("Show CLI Preview for Wizards");
        _previewCLIWizard.setVal(
                reg.getBoolean(UserPreferences.PREVIEW_CLI_WIZARD));

        _previewCLIDelivery = new BooleanFieldBD();
        _previewCLIDelivery.setAlias("Show CLI Preview on Delivery");
        _previewCLIDelivery.setLabel("Show CLI Preview on Delivery");
        _previewCLIDelivery.setVal(
                reg.getBoolean(UserPreferences.PREVIEW_CLI_DELIVERY));

        _refreshAfterDelivery = new BooleanFieldBD();
        _refreshAfterDelivery.setAlias("Refresh after Delivery");
        _refreshAfterDelivery.setLabel("Refresh after Delivery");
        _refreshAfterDelivery.setVal(
                reg.getBoolean(UserPreferences.REFRESH_AFTER_DELIVERY));

        _chkExit = new BooleanFieldBD();
        _chkExit.setAlias("Confirm Before Exiting");
        _chkExit.setLabel("Confirm Before Exiting");
        _chkExit.setVal(reg.getBoolean( UserPreferences.CONFIRM_EXIT));

        _buttons = new ButtonBD[]
             {
               new StdButtonBD(ButtonType.OK),
               new StdButtonBD(ButtonType.CANCEL),
               new StdButtonBD(ButtonType.HELP)
             };
        setHelpTag("cvdm_pref");

        // The five widgets sit in rows 0 to 4 of a single column. Only the label has vertical
        // weight, so it absorbs any extra height while the checkboxes keep their natural size.
        genGrp.add(_labelBD, new LayoutConstraints()
                .setGridx(0)
                .setGridy(0)
                .setInsets(10, 10, 10, 10)
                .setWeightx(1.0)
                .setWeighty(1.0)
                .setFill(FillType.BOTH)
                .setAnchor(AnchorType.NORTH));
        genGrp.add(_previewCLIWizard, new LayoutConstraints()
                .setGridx(0)
                .setGridy(1)
                .setInsets(5, 20, 10, 10)
                .setWeightx(1.0)
                .setWeighty(0.0)
                .setFill(FillType.BOTH)
                .setAnchor(AnchorType.NORTH));
        genGrp.add(_previewCLIDelivery, new LayoutConstraints()
                .setGridx(0)
                .setGridy(2)
                .setInsets(5, 20, 10, 10)
                .setWeightx(1.0)
                .setWeighty(0.0)
                .setFill(FillType.BOTH)
                .setAnchor(AnchorType.NORTH));
        genGrp.add(_refreshAfterDelivery, new LayoutConstraints()
                .setGridx(0)
                .setGridy(3)
                .setInsets(5, 20, 10, 10)
                .setWeightx(1.0)
                .setWeighty(0.0)
                .setFill(FillType.BOTH)
                .setAnchor(AnchorType.NORTH));
        genGrp.add(_chkExit, new LayoutConstraints()
                .setGridx(0)
                .setGridy(4)
                .setInsets(5, 20, 10, 10)
                .setWeightx(1.0)
                .setWeighty(0.0)
                .setFill(FillType.BOTH)
                .setAnchor(AnchorType.NORTH));

        return genGrp;
    }

    /**
     * The four checkbox values are set first, then each extra group saves, and reg.save runs only
     * once at the end. If any group's save throws, reg.save is not reached.
     */
    public void save()
    throws Exception
    {
        Registry reg = _device.getRegistry();
        reg.set(UserPreferences.CONFIRM_EXIT,
                _chkExit.getVal());
        reg.set(UserPreferences.PREVIEW_CLI_WIZARD,
                _previewCLIWizard.getVal());
        reg.set(UserPreferences.PREVIEW_CLI_DELIVERY,
                _previewCLIDelivery.getVal());
        reg.set(UserPreferences.REFRESH_AFTER_DELIVERY,
                _refreshAfterDelivery.getVal());
        if (_addtnlGroups != null)
        {
            for (int count = 0; count < _addtnlGroups.length; count++)
                _addtnlGroups[count].save();
        }
        reg.save();
    }

}
