/*
 * Asks the user to confirm leaving the application and, when the confirm-exit preference is on,
 * shows a checkbox for keeping that prompt. The constructor builds the content at once, show opens
 * it and returns the dialog's action code, and save writes the checkbox back to the device
 * registry. The message shown depends on DeliveryDialog.isPendingClisPresent for the device and on
 * the main frame's File menu.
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
import com.cisco.nm.uid.base.FrameBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.MenuItemBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.SubmenuItemBD;
import com.cisco.nm.util.Log;

import java.text.MessageFormat;

public class ExitDialog extends DialogBD
{
    LabelBD _labelBD;
    BooleanFieldBD _chkExit;
    Device _device;

    public ExitDialog (Device device, String appName)
    {
        // Any failure while building is logged and swallowed, so show still opens the dialog,
        // possibly with only part of its content.
        try
        {
            _title = "Are You sure?";
            _device = device;
            init(appName);
        }
        catch (Exception ex)
        {
            Log.printStackTrace(ex);
        }
    }

    public static int show (Device device, String appName)
    {
        ExitDialog dlg = new ExitDialog(device, appName);
        dlg.setResizable(true);
        dlg.open();
        return dlg.getAction();
    }

    private void init(String appName)
    throws Exception
    {
        String exitText = null;
        // Three messages are possible. The pending-changes warning is used when this returns true.
        // Otherwise the save-to-startup reminder is used, cut down to a bare exit question when
        // the main frame's File menu exists but has no WRITE_TO_STARTUP item. With no frame or no
        // File menu, the full reminder stays.
        if (DeliveryDialog.isPendingClisPresent(_device))
        {
            exitText = "You have made some changes to your configuration.\n\n"
              + "If you exit, you will lose your changes.\n"
              + " \nAre you sure you want to continue?";
        }
        else
        {
            // {0} in the MessageFormat patterns below is replaced by appName.
            Object errArgs[]   = {appName};
            exitText = MessageFormat.format(
              "Configuration will not be saved to startup unless done explicitly "
             + "from the application. To save the running configuration to startup,"
             + " select File -> Save to Startup.\n "
             + "\nAre you sure you want to exit {0}?\n",
              errArgs);

            FrameBD frame =  _device._uc.getMainFrame();
            if (frame != null)
            {
                SubmenuItemBD fileMenu = (SubmenuItemBD)
                    frame._menu.getItem(Constants.FILE);
                if (fileMenu != null)
                {
                    MenuItemBD saveToStartup =
                        fileMenu._menu.getItem(
                                                        Constants.WRITE_TO_STARTUP);
                    if (saveToStartup == null)
                    {
                        exitText = MessageFormat.format(
                            "Are you sure you want to exit {0}?\n", errArgs);
                    }
                }
            }
        }
        _labelBD = new LabelBD();
        _labelBD.setText(exitText);
        _labelBD.setWidth ("123456789012345678901234567890123456789901234567890");

        // The checkbox is created only when confirm-exit is true. It therefore always starts
        // checked, because its value is read from that same true setting.
        if (_device.getRegistry().getBoolean(UserPreferences.CONFIRM_EXIT))
        {
            _chkExit    = new BooleanFieldBD();
            _chkExit.setAlias(
                    "Always display this dialog box before exiting.");
            _chkExit.setVal(
                 _device.getRegistry().getBoolean(
                 UserPreferences.CONFIRM_EXIT));
        }

        _buttons = new ButtonBD[]
        {
            new StdButtonBD(ButtonType.OK),
            new StdButtonBD(ButtonType.CANCEL)
        };

        add(_labelBD, new LayoutConstraints()
                .setGridx(0)
                .setGridy(0)
                .setInsets(10, 10, 10, 10)
                .setWeightx(1.0)
                .setWeighty(1.0)
                .setFill(FillType.BOTH)
                .setAnchor(AnchorType.NORTH));
        // This test must match the one above, because _chkExit stays null when the preference is
        // false.
        if (_device.getRegistry().getBoolean(UserPreferences.CONFIRM_EXIT))
        {
            add(_chkExit, new LayoutConstraints()
                    .setGridx(0)
                    .setGridy(1)
                    .setInsets(5, 20, 10, 10)
                    .setWeightx(1.0)
                    .setWeighty(0.0)
                    .setFill(FillType.BOTH)
                    .setAnchor(AnchorType.NORTH));
        }
    }

    public void save()
    throws Exception
    {
        Registry reg = _device.getRegistry();
        // This uses the same guard as init, so _chkExit is read only when it was created.
        // Unchecking the box stores false, and the next ExitDialog then finds false and adds no
        // checkbox.
        if (reg.getBoolean(UserPreferences.CONFIRM_EXIT))
        {
            reg.set(UserPreferences.CONFIRM_EXIT,
                    _chkExit.getVal());
            reg.save();
        }
    } 

}
