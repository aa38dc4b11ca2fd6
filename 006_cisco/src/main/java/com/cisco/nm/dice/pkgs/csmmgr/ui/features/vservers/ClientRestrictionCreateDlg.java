/*
 * A dialog that collects a client address, a netmask and an exclude flag for a virtual server's
 * client restriction, and checks them in save. The constructor waits for the device's VserverModel
 * to reach CONSTRUCTED and builds the fields and buttons. In edit mode it also locks the address
 * field and fills the fields from the VServer entry for the passed address. save checks the
 * address, rejects duplicates on add, checks the mask and requires the address to be the subnet
 * address for that mask. It then writes the values into the VServer's RestrictedClients entry for
 * that address.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.vservers;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vservers.RestrictedClients;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vservers.VServer;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vservers.VserverModel;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.NetmaskComboField;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Netmask;

public class ClientRestrictionCreateDlg extends DialogBD{

	Device _device;
	VServer _vserver;
	VserverModel _vsModel;
	RestrictedClients _rc;
	IPAddressFieldBD _ipAddress;
	NetmaskComboField _mask;
	BooleanFieldBD _isExclude;
	boolean _isEdit;
	String _clip;
	
	/**
	 * Constructor for ClientRestrictionCreateDlg
	 * @param device
	 * @param clientIp
	 * @param vs
	 * @param restClients
	 * @param isEdit
	 * @throws Exception
	 */
	public ClientRestrictionCreateDlg(Device device, String clientIp,VServer vs,RestrictedClients restClients, boolean isEdit) throws Exception{
		
		_device = device;
		_clip = clientIp;
		_vserver = vs;
		_rc = restClients;
		_isEdit = isEdit;
		// Blocks until the model is CONSTRUCTED, so creating the dialog can wait on model loading.
		_vsModel = (VserverModel) _device.lookupModel(VserverModel.class);		
		_vsModel.waitForState(ModelState.CONSTRUCTED);

		constructUI();
		// The title is set after the UI is built and replaced when in edit mode.
		_title = "Add Client Restriction";
		
		if(_isEdit){
			_title = "Edit Client Restriction";
			populateUI();
		}
	}
	
	/**
	 * Construct Client Restriction Dialog Page and Button 
	 */
	public void constructUI(){
		constructDialogPage();
		constructDialogButtons();
	}
	
	/**
	 * Construct Client Restriction Ui
	 */
	void constructDialogPage(){
		
		_ipAddress = new IPAddressFieldBD();
		_ipAddress.setAlias("IP Address");
		_ipAddress.setWidth("255.255.255.255");
		if(_isEdit)
			_ipAddress._options.incl(FieldOption.READONLY);
		
		_mask = new NetmaskComboField(new String[] {"255.0.0.0","255.255.0.0","255.255.255.0","255.255.255.255"});
		_mask.setWidth("  255.255.255.255");
		_mask.setVal("255.255.255.255");
		
		_isExclude = new BooleanFieldBD();
		_isExclude.setAlias("Exclude this Client");
		
		add(_ipAddress);
		add(_mask);
		add(_isExclude);
	}
	
	/**
	 * Construct Dialog Button
	 */
	void constructDialogButtons(){
		_buttons = new ButtonBD[] { new StdButtonBD(ButtonType.OK), new StdButtonBD(ButtonType.CANCEL) };
	}
	
	/**
	 * Populate Client Restriction UI
	 */
	void populateUI(){
		// When the VServer has no entry for the address, nothing is filled and the defaults
		// remain.
		RestrictedClients rc = _vserver.getRestrictedClients(new IPAddress(_clip));
		
		if(rc != null){
			_ipAddress.setVal(rc.getClientIPAddress());
			_mask.setVal(rc.getClientIPMask().toString());
			_isExclude.setVal(rc.isClientExclude());
		}
	}
	
	/* (non-Javadoc)
	 * @see com.cisco.nm.uid.base.DialogBD#save()
	 */
	public void save() throws Exception {
		try{
			if(_ipAddress.getVal() == null)
				throw new DiceException("Invalid IP Address");

			// The duplicate check applies only to adds; edits skip it, since their address field
			// is read-only.
			if(!_isEdit && _vserver.isClientRestExist(_ipAddress.getVal()))
				throw new DiceException("This Client IP Address is already configured");

			IPAddress cIpadd = new IPAddress();
			Netmask cmask = new Netmask();

			try{
				// An all-blank address skips parsing and leaves cIpadd as the IPAddress built by
				// the no-argument constructor.
				if(_ipAddress.getStringVal().trim().length() > 0){
					try{
						String cip = _ipAddress.getStringVal();
						new IPAddress(cip);
						cIpadd = new IPAddress(cip);						
					}catch (Exception ex){						
						throw new DiceException("Invalid IP Address");
					}
				}
			}catch(DiceException ex){
				throw new DiceException("Invalid IP Address");
			}catch(Exception e){}

			if (_mask.getStringVal() == null || (_mask.getStringVal() != null && _mask.getStringVal().trim().length() == 0))
				throw new DiceException("Invalid Mask");

			if(_mask.getStringVal() != null && _mask.getStringVal().trim().length() > 0){
				try{
					String cip = _mask.getStringVal();
					Netmask msk = new Netmask(cip);

					if(!Netmask.isLegalNetmask(msk))
						throw new DiceException("Invalid Mask");
					else{
						String lip = _ipAddress.getStringVal();
						IPAddress ipaddr = new IPAddress(lip);
						if(!ipaddr.equals(ipaddr.getSubnet(new Netmask(cip)))){
							throw new DiceException("Client IP address should be subnet address with mask "+cip);						
						}	else{
							cmask = new Netmask(cip);
						}
					}			
				}catch(DiceException e){
					throw new DiceException(e.getMessage());							
				}catch(Exception ex){
					throw new DiceException("Invalid Mask");
				}
			}

			// Values are written only into an entry the VServer returns for the address; when it
			// returns null, nothing is stored.
			RestrictedClients rc = _vserver.getRestrictedClients(cIpadd);
			
			if(rc != null){
				rc.setClientIPAddress(cIpadd);
				rc.setClientIPMask(cmask);
				rc.setClientExclude(_isExclude.getVal());
			}
		}catch(DiceException ex){
			// Only DiceException messages reach the caller; any other exception ends save without
			// an error.
			throw new DiceException(ex.getMessage());
		}catch(Exception e){}
	}
}
