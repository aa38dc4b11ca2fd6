package com.cisco.nm.dice.pkgs.csmmgr.ui;

import com.cisco.nm.dice.pkgs.csmmgr.Descr;
import com.cisco.nm.lib.cmdsvc.CmdSvc;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StringFieldBD;

import java.awt.Color;

public class AboutDlg extends DialogBD {
 	
 	public AboutDlg(String appName) {
		init(appName);
	}

	public static void showAboutDlg(String appName) {
		AboutDlg dialog = new AboutDlg(appName);
		dialog.open();
	}

	void init(String appName) {
		_title = "About CVDM-CSM";
		setSize(385, 350);
	
		// The anonymous button class reaches the dialog through this final local to close it.
		final DialogBD finalDialog = this;
			
		ButtonBD okBtn = new ButtonBD() {
			public void m$action() {
				finalDialog.close();
			}
		};
		okBtn.setLabel("      OK      ");
		_buttons = new ButtonBD[] { okBtn };
	
		LabelBD aboutGif = LabelBD.create(null, Descr.getInstance().getResource("images/csmdm_about.gif"));
		add(aboutGif);

		GroupBD group = new GroupBD();
		group._layoutMode = Orientation.HORIZONTAL;
		GroupBD innerGroup = new GroupBD();
		
		// Version
		GroupBD bldGroup = new GroupBD();
		// The version is fixed text, and READONLY stops the field from being edited.
		StringFieldBD verNum = StringFieldBD.create("Version: ", "1.2 (n/a)");
		verNum._options.incl(FieldOption.READONLY);
		bldGroup.add(verNum);
	
		innerGroup.add(LabelBD.create(appName, null));	
		innerGroup.add(bldGroup);
		innerGroup.add(LabelBD.create("Copyright (c) 2003 - 2004 Cisco Systems, Inc.", null));
		innerGroup.add(LabelBD.create("All rights reserved.", null));
		innerGroup.add(LabelBD.create(" ", null));
		// The two extra lines need more height, so the size grows from 350 to 400.
		if(CmdSvc.isK9()) {
			innerGroup.add(LabelBD.create("This software supports secure network connections using: ", null));
			innerGroup.add(LabelBD.create("DES-CBC, 3DES-CBC, MD5 and RSA authentication.", null));
			setSize(385, 400);
		}
			
		group.add(aboutGif);
		group.add(innerGroup);

		add(innerGroup);

		setBgColor(Color.white);
	}
}
