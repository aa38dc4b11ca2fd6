/*
 * Dialog that edits the active or the passive boot configuration. The constructor chooses the mode
 * and takes a clone of the matching boot object from the BootController. It builds fields for the
 * IP address, gateway and subnet mask. It adds two BootInfoGrp panels for primary and secondary
 * boot info, and in passive mode a Sync field. save() rebuilds a new boot object from the current
 * field values and hands it to the controller. When that fails, save() shows an error and throws
 * NullException.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.globalconfig;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig.ActiveBoot;
import com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig.BootController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig.PassiveBoot;
import com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig.SyncField;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.NetmaskComboField;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

/** 
 * UI to edit the boot details on the global settings screen
 *
 */

public class BootDlg extends DialogBD
{
	private ActiveBoot _activeBoot;
	private PassiveBoot _passiveBoot;
	private BootController	_bootCtrl;
	private GroupBD _group;	
	/**
	 * Fixed at construction; decides which fields exist and which boot object save() builds.
	 */
	private boolean _isActive;
	private IPAddressFieldBD _ip;
	private IPAddressFieldBD _gateway;
	private NetmaskComboField _subnetMask;
	private SyncField _sync;
	/**
	 * Only the pair for the chosen mode is created; the other two stay null.
	 */
	BootInfoGrp  _activePrimaryGrp;
	BootInfoGrp  _activeSecGrp;
	BootInfoGrp  _passivePrimaryGrp;
	BootInfoGrp  _passiveSecGrp;
	private GroupBD activePrimary;
	private GroupBD activeSec;
	private GroupBD passivePrimary;
	private GroupBD passiveSec;
	String _ftpRecords[];
	String _softIns[];
	
	private final String[] mask = new String[]{"0.0.0.0","255.0.0.0","255.255.0.0","255.255.255.0"};
	
		/**
	 * Creates the dialog.
	 * @param bootCtrl The BootController
	 * @param active Whether the active or the passive boot is edited
	 */

	public BootDlg(final BootController bootCtrl,
					final boolean active)
	{
		// The clone is what the fields are loaded from, so the controller's own boot object is not
		// touched while editing.
		_bootCtrl = bootCtrl;
		_ftpRecords = _bootCtrl._ftp.getAllFtpRecords();
		_softIns = _bootCtrl._soft.getAllInstalledSoftware();
		_isActive = active;
		// _activeBoot or _passiveBoot must be set before constructUI, because the builders read
		// the field, not the parameter.
		if(_isActive)
		{
			_activeBoot = _bootCtrl.getActiveBoot().cloneActiveBoot();
			constructUI(_activeBoot);		
		}
		else
		{
			_passiveBoot = _bootCtrl.getPassiveBoot().clonePassiveBoot();
			constructUI(_passiveBoot);			
		}
		_title = "Edit Software Management";
		// Passive mode is taller by 50 pixels because it adds the Sync row.
		if(_isActive)
			setSize(450,400);
		else
			setSize(450,450);
	}
	/**
	 * UI routine when it is for Active
	 */
	
	private void constructUI(final ActiveBoot activeBoot)
	{
		_group = constructActiveBootDetails();
		add(_group ,GBCHelper.getGBC(0,0,1.0,0.0,FillType.HORIZONTAL));
		constructDialogButtons();
	}
	
	/**
	 * UI routine when it is for Passive
	 */
	
	private void constructUI(final PassiveBoot passiveBoot)
	{
		_group = constructPassiveBootDetails();
		add(_group ,GBCHelper.getGBC(0,0,1.0,0.0,FillType.HORIZONTAL));
		constructDialogButtons();	
	}
	/**
	 * UI for display and edit details when it is for Active
	 * @return The UI.
	 */

	private GroupBD constructActiveBootDetails()
	{
		final GroupBD _group = new GroupBD();
		_ip = new IPAddressFieldBD();
		_ip._alias = "IP Address";
		_ip.setVal(_activeBoot.getIPAddress());
		
		_gateway = new IPAddressFieldBD();
		_gateway._alias = "Gateway IP";
		_gateway.setVal(_activeBoot.getGatewayIP());
		
		_subnetMask=new NetmaskComboField(new String[] {"255.0.0.0","255.255.0.0","255.255.255.0"});
		_subnetMask._alias = "Subnet Mask";
		_subnetMask.setWidth(" XXX.XXX.XXX.XXX.XXX ");
		// With no stored mask the combo keeps its initial value.
		if(_activeBoot.getSubnetMask()!=null)
			_subnetMask.setVal(_activeBoot.getSubnetMask().toString());
			
		// Each BootInfoGrp fetches the FTP records and installed software again, so the lists
		// reflect the controller at build time.
		_activePrimaryGrp = new BootInfoGrp(_activeBoot.getPrimaryBootInfo(),_bootCtrl._ftp.getAllFtpRecords(),
			_bootCtrl._soft.getAllInstalledSoftware());
		_activeSecGrp = new BootInfoGrp(_activeBoot.getSecondaryBootInfo(),_bootCtrl._ftp.getAllFtpRecords(),
			_bootCtrl._soft.getAllInstalledSoftware());
		// Passes true for the editable form; getBootInfo later reads these panels back.
		activePrimary = _activePrimaryGrp.constructBootInfo(true);		
		activeSec = _activeSecGrp.constructBootInfo(true);
		

		
		_group.add(_ip,GBCHelper.getGBC(0,0,1.0,0.0,FillType.HORIZONTAL));
		_group.add(_gateway,GBCHelper.getGBC(2,0,1.0,0.0,FillType.HORIZONTAL));
		// The seven-argument GBCHelper overload is used here so the mask and boot info rows can
		// set extra grid sizing, with the boot info panels passing 4.
		_group.add(_subnetMask,GBCHelper.getGBC(0,1,1,1,1.0,0.0,FillType.HORIZONTAL));
		_group.add(activePrimary,GBCHelper.getGBC(0,2,4,1,1.0,0.0,FillType.HORIZONTAL));
		_group.add(activeSec,GBCHelper.getGBC(0,3,4,1,1.0,0.0,FillType.HORIZONTAL));

		return _group;
	}
	
	/**
	 * UI for display and edit details when it is for PASSIVE
	 * @return The UI.
	 */

	private GroupBD constructPassiveBootDetails()
	{
		final GroupBD _group = new GroupBD();
		_ip = new IPAddressFieldBD();
		_ip._alias = "IP Address";
		_ip.setVal(_passiveBoot.getIPAddress());
		
		_gateway = new IPAddressFieldBD();
		_gateway._alias = "Gateway IP";
		_gateway.setVal(_passiveBoot.getGatewayIP());
		
		_passivePrimaryGrp = new BootInfoGrp(_passiveBoot.getPrimaryBootInfo(),_bootCtrl._ftp.getAllFtpRecords(),
			_bootCtrl._soft.getAllInstalledSoftware());
		_passiveSecGrp = new BootInfoGrp(_passiveBoot.getSecondaryBootInfo(),_bootCtrl._ftp.getAllFtpRecords(),
			_bootCtrl._soft.getAllInstalledSoftware());
		passivePrimary = _passivePrimaryGrp.constructBootInfo(true);
		passiveSec = _passiveSecGrp.constructBootInfo(true);

		_subnetMask=new NetmaskComboField();
		_subnetMask._alias = "Subnet Mask";
		_subnetMask.setWidth(" XXX.XXX.XXX.XXX.XXX ");
		if(_passiveBoot.getSubnetMask()!=null)
			_subnetMask.setVal(_passiveBoot.getSubnetMask().toString());
		
		// Only passive mode has a Sync field; getPassiveBoot reads it back.
		_sync = new SyncField();
		_sync._alias = "Sync";
		_sync.setVal(_passiveBoot.getSync());
		_sync.setWidth("XXXXXXXXXXXXXXXXXXX");
		
		_group.add(_ip,GBCHelper.getGBC(0,0,1.0,0.0,FillType.HORIZONTAL));
		_group.add(_gateway,GBCHelper.getGBC(2,0,1.0,0.0,FillType.HORIZONTAL));
		_group.add(_subnetMask,GBCHelper.getGBC(0,1,1,1,1.0,0.0,FillType.HORIZONTAL));
		_group.add(passivePrimary,GBCHelper.getGBC(0,2,4,1,1.0,0.0,FillType.HORIZONTAL));
		_group.add(passiveSec,GBCHelper.getGBC(0,3,4,1,1.0,0.0,FillType.HORIZONTAL));
		_group.add(_sync,GBCHelper.getGBC(0,4,1,1,1.0,0.0,FillType.HORIZONTAL));
		return _group;
	}
		
		/**
	 * Constructs the dialog buttons.
	 */

	private void constructDialogButtons()
	{

		_buttons = new ButtonBD[]{new StdButtonBD(ButtonType.OK),
						 new StdButtonBD(ButtonType.CANCEL),
					     new StdButtonBD(ButtonType.HELP)};
		if(_isActive)
			_buttons[2].setHelpTag("passive_boot_configuration_edit");
		else
			_buttons[2].setHelpTag("passive_boot_configuration_edit");
	}

	/**
	 * @return An ActiveBoot from the fields of the dialog
	 */
	private ActiveBoot getActiveBoot() throws DiceException
	{
		final ActiveBoot _boot = new ActiveBoot();
		_boot.setGatewayIP(_gateway.getStringVal());
		_boot.setIPAddress(_ip.getStringVal());
		_boot.setSubnetMask(_subnetMask.getStringVal());
		_boot.setPrimaryBootInfo(_activePrimaryGrp.getBootInfo());
		_boot.setSecondaryBootInfo(_activeSecGrp.getBootInfo());
		return _boot;
	}

	public PassiveBoot getPassiveBoot()throws DiceException
	{
		final PassiveBoot _boot = new PassiveBoot();
		_boot.setGatewayIP(_gateway.getStringVal());
		_boot.setIPAddress(_ip.getStringVal());
		_boot.setPrimaryBootInfo(_passivePrimaryGrp.getBootInfo());
		_boot.setSecondaryBootInfo(_passiveSecGrp.getBootInfo());
		_boot.setSubnetMask(_subnetMask.getStringVal());
		_boot.setSync(_sync.getVal());
		return _boot;
	}
	
	public void save()throws Exception
	{
		try
		{
			// Only the boot matching the dialog's mode is built and sent to the controller.
			if(_isActive)
				_bootCtrl.setActiveBoot(getActiveBoot());
			else
				_bootCtrl.setPassiveBoot(getPassiveBoot());
		}
		catch(DiceException e)
		{
			// The error is shown here first; the NullException then tells the caller that the save
			// did not complete.
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,getEngineIf().getMainFrame(),"Boot Configuration",e.getMessage());
			throw new NullException();
		}
		
	}
	
}
