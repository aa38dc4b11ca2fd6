/*
 * Dialog that collects a challenge password twice and exposes it through the public password
 * field. save runs validate first, so password is set only after both entries pass; a failure
 * surfaces as a UIDException and the field keeps its previous value.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.trustpoint;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.pki.dm.DMHelper;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.PasswordFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.UIDException;

public class PasswdDlg extends DialogBD {

	PasswordFieldBD passwd;
	PasswordFieldBD confirmPasswd;
	public String  password;

	PasswdDlg(){
		_buttons = new ButtonBD[]{
			new StdButtonBD(ButtonType.OK),
			new StdButtonBD(ButtonType.CANCEL),
			new StdButtonBD(ButtonType.HELP, "trstpts_challenge_passwd")
		};
		constructUI();
		_title = "Challenge Password";
		setSize(250, 155);
	}
	void constructUI() {
		GroupBD mainGrp = new GroupBD();
		mainGrp.setLabel("");
		passwd = new PasswordFieldBD();

		passwd.setAlias("Challenge Password");
		passwd.setWidth("12345678910111213");
		confirmPasswd = new PasswordFieldBD();
		confirmPasswd.setAlias("Confirm Password");
		confirmPasswd.setWidth("12345678910111213");
		mainGrp.add(passwd);
		mainGrp.add(confirmPasswd);
		add(mainGrp);
	}

	public void save() throws Exception { 

      validate(); 
      password = passwd.getVal();
   } 

	public void validate() throws UIDException{
		try {
			// This local shadows the public field, so validation never changes what save stores.
			String password = passwd.getVal();
			String confirm = confirmPasswd.getVal();

			DMHelper.validateCmdPhrase(password, "challenge password");
			// Checked before the match test so an empty confirmation gets its own message rather
			// than the mismatch one.
			if (confirm == null || confirm.equals("")) {
				throw new DiceException("You have not confirmed the challenge password.");
			}
			if (!password.equals(confirm)) {
				throw new DiceException("The passwords you have entered do not match.");
			}
		}catch(DiceException e){
			// Wraps every DiceException, including any from validateCmdPhrase, under one dialog
			// error title.
			throw new UIDException("Challenge Password Error", e);
		}
	}
}
