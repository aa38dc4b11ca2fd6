/*
 * Builds a fixed "About" dialog: a picture on the left, a column of text on the right, and one OK
 * button that closes it. The constructor does all the layout through init, and showAboutDlg
 * creates and opens a new instance on each call. Version and build id are read-only fields with
 * fixed values. When CmdSvc.isK9() is true, two lines about the supported ciphers are added and
 * the dialog is made taller to hold them.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui;

import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.lib.cmdsvc.CmdSvc;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StringFieldBD;

import java.awt.Color;

/**
 * Title:        AboutDlg<p>
 * <p/>
 * Description:  DialogBD for the "About C6k Manager..." menu item<br>
 */
public class AboutDlg extends DialogBD
{

    public AboutDlg(String appName)
    {
        init(appName);
    }

    /**
     * Convenience method to display the dialog
     */
    public static void showAboutDlg(String appName)
    {
        AboutDlg dialog = new AboutDlg(appName);
        dialog.open();
    }

    void init(String appName)
    {
        _title = "About CVDM-C6500";

        setSize(385, 350);

        // Captured so the anonymous OK button's action can close this dialog.
        final DialogBD finalDialog = this;
        ButtonBD okBtn = new ButtonBD()
        {
            public void m$action()
            {
                finalDialog.close();
            }
        };

        okBtn.setLabel("      OK      ");
        _buttons = new ButtonBD[]{okBtn};

        // A label with no text, carrying only the image loaded through Descr's resource lookup.
        LabelBD aboutGif = LabelBD.create(null,
                Descr.getInstance().getResource("images/cvdm_about.gif"));

        GroupBD group = new GroupBD();
        // Horizontal layout puts the image and the text column side by side.
        group._layoutMode = Orientation.HORIZONTAL;

        GroupBD innerGroup = new GroupBD();

        GroupBD bldGroup = new GroupBD();
        StringFieldBD verNum = StringFieldBD.create("Version: ", "1.2 (n/a)");
        // Read-only, so the fixed version and build strings cannot be edited.
        verNum._options.incl(FieldOption.READONLY);
        bldGroup.add(verNum);
        StringFieldBD bId = StringFieldBD.create("Build Id: ", "builduser_20071031_121948");
        bId._options.incl(FieldOption.READONLY);
        bldGroup.add(bId);

        innerGroup.add(LabelBD.create(appName, null));
        innerGroup.add(bldGroup);
        innerGroup.add(LabelBD.create("Copyright (c) 2003 - 2004 Cisco Systems, Inc.", null));
        innerGroup.add(LabelBD.create("All rights reserved.", null));
        // A blank label that acts as a spacer before the optional cipher lines.
        innerGroup.add(LabelBD.create(" ", null));
        if (CmdSvc.isK9())
        {
            innerGroup.add(LabelBD.create("This software supports secure network connections using: ", null));
            innerGroup.add(LabelBD.create("DES-CBC, 3DES-CBC, MD5 and RSA authentication.", null));
            // The height grows from 350 to 400 so the two extra lines fit.
            setSize(385, 400);
        }

        group.add(aboutGif);
        group.add(innerGroup);
        add(group);

        setBgColor(Color.white);

    }
}
