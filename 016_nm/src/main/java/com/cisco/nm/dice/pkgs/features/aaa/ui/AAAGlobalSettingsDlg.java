/*
 * Edits the RADIUS timeout and key of a GlobalSettings object, plus its source interface unless
 * the dialog was built with wlsmFlag. The fields are seeded from the settings when the dialog is
 * built, and nothing is written back until doOK passes validation. The three-argument constructor
 * attaches a "..." button to the source interface selector; that button opens InterfaceListDlg and
 * copies the chosen interface into the field when that dialog closes with OK.
 */
package com.cisco.nm.dice.pkgs.features.aaa.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm.GlobalSettings;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ClientType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.PasswordFieldBD;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

public class AAAGlobalSettingsDlg
	extends DialogBD
{	
	StringFieldBD 		_timeout;
	PasswordFieldBD 	_key;
	PasswordFieldBD 	_confirm_key;
	SelectorFieldBD 	_srcIntf;
	MenuButtonBD  		menu1;
	GlobalSettings 		_dm;
	
	/**
	 * Sample strings that set the displayed width of the source interface field and the key
	 * fields.
	 */
	public static String FLD_WIDTH = "01234567890";
	public static String FLD_WIDTH1 = "01234567890";
	private Device _device = null;
	private boolean flag = false;

	private MenuButtonBD _menu1;

	/**
	 * flag must be set before constructUI runs, because constructUI reads the field rather than
	 * its boolean parameter; when flag is true, no source interface selector is built.
	 */
	public AAAGlobalSettingsDlg(String helpTag, GlobalSettings dm, Device device, boolean wlsmFlag)
	{
		super();
		_title	= "Edit RADIUS Settings";
		setSize(240, 190);
		// The second call sets a separate size for the SOL client type.
		setSize(ClientType.SOL, 250, 220);
		_device = device;
		flag=wlsmFlag;
		constructUI(dm, flag);
		constructDialogButtons();

		_dm			= dm;
		setHelpTag("aaa_radius_edit");
	}

	public AAAGlobalSettingsDlg(String helpTag, GlobalSettings dm, Device device)
	{
		super();
		_title	= "Edit RADIUS Settings";
		setSize(240, 190);
		setSize(ClientType.SOL, 250, 220);
		_device = device;

		// Built before constructUI because the selector takes this button as its menu button.
		_menu1 = new MenuButtonBD()
		{
			@Override
			public void m$action()
			{
				InterfaceListDlg dlg = new InterfaceListDlg(null, AAAGlobalSettingsDlg.this._device);
				dlg.open();
				int closeStatus = dlg.getAction();
				// 0 means the dialog was closed with OK
				if(closeStatus == 0)
				{
					AAAGlobalSettingsDlg.this._srcIntf.setVal(dlg.selIntf);
				}
			}
		};
		_menu1.setLabel("...");
		constructUI(dm, false);
		constructDialogButtons();

		_dm			= dm;
		setHelpTag("aaa_radius_edit");
	}

	/**
	 * Reads from the dm argument, since _dm is only assigned after this method returns.
	 */
	private void constructUI(GlobalSettings dm, boolean _wflag) {
		if(flag == false) {
			_srcIntf		 	= new SelectorFieldBD();
			_srcIntf._menuBtn 	= _menu1;
			_srcIntf.setAlias("Source Interface");
			_srcIntf.setWidth(FLD_WIDTH);
			_srcIntf.setVal(dm.getSrcInterface());
			_srcIntf._options.incl(FieldOption.UNEDITABLE);
			add(_srcIntf);
		}
		// The timeout is shown as decimal text, and the sample "12345" sizes the field to about
		// five characters.
		_timeout = StringFieldBD.create("Timeout(sec)", (new Integer(dm.getTimeout())).toString());
		_timeout.setWidth("12345");
		add(_timeout);

		_key = PasswordFieldBD.create("Key",dm.getKey());
		_key.setWidth(FLD_WIDTH1);
		add(_key);
		
		// Confirm Key starts with the same current key as Key.
		_confirm_key = PasswordFieldBD.create("Confirm Key",dm.getKey());
		_confirm_key.setWidth(FLD_WIDTH1);
		add(_confirm_key);
	}

	private void constructDialogButtons()
	{
		_buttons = new ButtonBD[]{new StdButtonBD(ButtonType.OK), new StdButtonBD(ButtonType.CANCEL), new StdButtonBD(ButtonType.HELP)};
	}

	/**
	 * Validation of the timeout, key and confirm key runs before any setter. So when a
	 * DiceException is thrown, nothing is written to _dm, super.doOK is skipped, and the message
	 * appears in an error dialog instead.
	 */
	public void doOK() {
		try{
			GlobalSettings.validateRADIUSSettings(_timeout.getVal(), _key.getStringVal(), _confirm_key.getStringVal());
			_dm.setKey(_key.getVal());
			_dm.setTimeout(Integer.parseInt(_timeout.getVal()));
			if(flag == false) {
				_dm.setSrcInterface(_srcIntf.getStringVal());
			}
			super.doOK();
		} catch (DiceException de){
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), "Error", de.getMessage());
		}
	}
}
