/*
 * Builds the AAA settings panel for a device from its AAAModel. A status row sits at the top, a
 * read-only summary of the RADIUS global settings with an Edit button sits in the middle, and a
 * source interface group sits below. Edits go through AAAGlobalSettingsDlg, which writes to the
 * GlobalSettings object held in _dm; after the dialog closes with OK, the summary is reread from
 * that object. enableAAA is reached from the status row's link, and it enables the model and swaps
 * the status text. When wlsmFlag is true, no source interface field is built.
 */
package com.cisco.nm.dice.pkgs.features.aaa.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.features.Descr;
import com.cisco.nm.dice.pkgs.features.aaa.dm.AAAModel;
import com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm.GlobalSettings;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.PasswordFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

public class AAAGlobalSettings
	extends GroupBD
{
	Device				_device;
	GlobalSettings		_dm;
	StringFieldBD		_timeout;
	PasswordFieldBD		_key;
	StringFieldBD		_srcIntf;
	/**
	 * Only the constructor that takes an AAAModel sets this, and it does so before init runs; when
	 * it is true, _srcIntf stays null and every use of it is guarded by this flag.
	 */
	public boolean	wlsmFlag=false;
	StdButtonBD btn;
	GroupBD		_globalSettingsGrp;
	SrcIntfGrp	_srcIntfGrp;
	AAAModel _model;
	/**
	 * Created only when AAA was not configurable at init; enableAAA removes it from
	 * _aaaEnabledGrp.
	 */
	AAALinkLabel _aaaEnabled;
	GroupBD _aaaEnabledGrp;
	LabelBD _lbl;

	public AAAGlobalSettings(Device device)
	{
		_device		 = device;
		_model	 = (AAAModel) _device.getModel(AAAModel.class);
		// Waits for the model to reach CONSTRUCTED before reading its global settings; any
		// exception from the wait is ignored and construction carries on.
		try {
			_model.waitForState(ModelState.CONSTRUCTED);
		} catch (Exception ex) {
		}
		_dm			 = _model.getGlobalSettings();
		init();
	}

	/**
	 * Takes a model that is already built, so it skips the wait, and sets wlsmFlag so the panel
	 * shows no source interface field.
	 */
	public AAAGlobalSettings(Device device, AAAModel aaaModel)
	{
		wlsmFlag=true;
		_device		 = device;
		_model	 = aaaModel;
		_dm			 = _model.getGlobalSettings();
		init();
	}

	public void init()
	{
		setHelpTag("aaa_server_config");
		//adding a grp to display the enabled/disabled message
		_aaaEnabledGrp = new GroupBD() {
			@Override
			public void adjustConstraints()
			{
				_layoutConstraints.setInsets(10, 2, 2, 2);
			}
		};
		// The status row shows whether AAA was configurable at build time; after that, only
		// enableAAA changes it.
		if(!_model.isAAAConfigurable()){
			String txt = "AAA is disabled. To make AAA configuration changes, you must first enable AAA.";
			_aaaEnabled = new AAALinkLabel(_device, txt, "enable AAA", this);
			_aaaEnabledGrp.add(_aaaEnabled);
		} else {
			_lbl = new LabelBD();
			_lbl.setText("AAA is enabled on the device.");
			_lbl.setImage(Descr.getInstance().getResource("aaa/images/informational16.gif"));
			_aaaEnabledGrp.add(_lbl);		
		}
		LayoutConstraints lc = new LayoutConstraints();
		lc.setGridx(0);
		lc.setGridy(0);
		lc.setWeightx(1);
		lc.setWeighty(0);
		lc.setFill(FillType.BOTH);
		add(_aaaEnabledGrp, lc);
		//	Create the Global Settings Panel
		_globalSettingsGrp = new GroupBD();
		_globalSettingsGrp.setLabel("RADIUS Global Settings");
		_globalSettingsGrp._layoutMode	= Orientation.HORIZONTAL;

		if(wlsmFlag==false){
			_srcIntf				= new StringFieldBD();
			_srcIntf.setAlias("Source Interface");
			_srcIntf._options.incl(FieldOption.READONLY);
			_globalSettingsGrp.add(_srcIntf);
		}
		_timeout				= new StringFieldBD();
		_timeout.setAlias("Timeout(sec)");
		_timeout._options.incl(FieldOption.READONLY);
		_globalSettingsGrp.add(_timeout);


		_key					= new PasswordFieldBD();
		_key.setAlias("Key");
		_key._options.incl(FieldOption.READONLY);
		_globalSettingsGrp.add(_key);


		btn = new StdButtonBD(ButtonType.EDIT) {
			@Override
			public void m$action() throws Exception
			{
				onEdit();
			}
		};
		
		// Edit starts disabled when AAA is not configurable; enableAAA turns it on later.
		btn.setEnabled(_model.isAAAConfigurable());
		// Column 1 with the remaining width and a top-right anchor keep the button beside the
		// fields without stretching it.
		_globalSettingsGrp.add(btn, new LayoutConstraints()
		.setGridx(1).setGridy(10).setGridheight(1).setGridwidthRemainder()
		.setWeighty(1.0).setWeightx(1.0).setAnchor(AnchorType.NORTHEAST)
		.setFill(FillType.NONE).setInsets(2,2,2,5));

		lc = new LayoutConstraints();
		lc.setGridx(0);
		lc.setGridy(1);
		lc.setWeightx(1);
		lc.setWeighty(0.1);
		lc.setFill(FillType.BOTH);
		add(_globalSettingsGrp, lc);
		// Must run after _timeout, _key and _globalSettingsGrp exist, because it fills those
		// fields and refreshes the group.
		updateGlobalSettings();
		
		//add the source interface group
		_srcIntfGrp = new SrcIntfGrp(_device);
		lc = new LayoutConstraints();
		lc.setGridx(0);
		lc.setGridy(2);
		lc.setWeightx(1);
		lc.setWeighty(1);
		lc.setFill(FillType.BOTH);
		add(_srcIntfGrp, lc);
	}

	/**
	 * Opens the edit dialog on the shared GlobalSettings, using the WLSM constructor when wlsmFlag
	 * is set so the dialog also leaves out the source interface. Any close status other than 0
	 * leaves the summary unchanged.
	 */
	void onEdit() throws Exception
	{
		AAAGlobalSettingsDlg dlg = null;
		if(wlsmFlag==true){
			dlg = new AAAGlobalSettingsDlg(null, _dm, _device, wlsmFlag);
		}
		else{
			dlg = new AAAGlobalSettingsDlg(null, _dm, _device);
		}
		dlg.open();
		int	closeStatus = dlg.getAction();
		// 0 means the dialog was closed with OK
		if(closeStatus == 0){
			updateGlobalSettings();
		}
	}

	/**
	 * Copies the current GlobalSettings into the read-only fields. The key gets the suffix "
	 * (encrypted)" for any non-zero encryption type, so key k1 with type 0 shows just k1. A null
	 * key or null source interface shows as an empty field.
	 */
	private void updateGlobalSettings() {
		_timeout.setVal((new Integer(_dm.getTimeout())).toString());		
		if(_dm.getKey() != null) {
			_key.setVal(_dm.getKey()+(_dm.getEncryptionType() == 0 ? "" : "  (encrypted)"));
		} else {
			_key.setVal("");
		}
		if(wlsmFlag==false){
			if(_dm.getSrcInterface() != null) {
				_srcIntf.setVal(_dm.getSrcInterface());
			} else {
				_srcIntf.setVal("");
			}
		}
		_globalSettingsGrp.refresh();
	}

	/**
	 * Without an enable password for a level 15 user, this only shows an information dialog and
	 * changes nothing. Otherwise it enables the model, turns on the Edit button and the source
	 * interface buttons, and replaces the link row with the enabled label.
	 */
	public void enableAAA(){
		//first check if enable password is set for a level 15 user. Prompt if not set
		if(_model.isEnablePasswordSet()){
			_model.enableNewModel();
			btn.setEnabled(true);
			_srcIntfGrp.enableBtns();
			_aaaEnabledGrp.remove(_aaaEnabled);
			_lbl = new LabelBD();
			_lbl.setText("AAA is enabled on the device.");
			_lbl.setImage(Descr.getInstance().getResource("aaa/images/informational16.gif"));
			_aaaEnabledGrp.add(_lbl);
			_aaaEnabledGrp.refresh();
			
		}else{
			new UIDMessageDialog(
					UIDMessageDialog.INFORMATION,
					getEngineIf().getMainFrame(),
					"Enable AAA Error",
					"Cannot enable AAA. \nEnable password for a level 15 user is not configured. You could get locked out of the device. \nConfigure the enable password and try again.");
		}
	}
}
