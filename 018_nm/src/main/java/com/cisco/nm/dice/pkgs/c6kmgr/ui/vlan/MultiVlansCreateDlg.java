/*
 * A dialog that adds a batch of VLANs to a device and lets the user set, per VLAN, its name,
 * access ports, allowed trunk ports and, for Layer 3 types, an SVI address. The range dialog sets
 * _vlans, and VlanCreateTbl builds one row per VLAN from it. Port choices are made against
 * _imCloned, a copy of the interface model taken once in the constructor, so the table can show
 * them before anything is applied. On OK, doOK validates names, state and SVI input, then resets
 * old access and trunk memberships on _im, creates the VLANs and applies the chosen ports and
 * SVIs.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KMSFC;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.VLANConnInfo;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces.PortSelector;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces.PortSelectorListener;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.IfName;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L2Access;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L2Trunk;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L3Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.PortMode;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.SVI;
import com.cisco.nm.dice.pkgs.features.vlan.dm.Vlan;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanMediaType;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanState;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanStateField;
import com.cisco.nm.uid.base.BooleanColumnBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ColumnGroupBD;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressColumnBD;
import com.cisco.nm.uid.base.ImgTxt;
import com.cisco.nm.uid.base.ImgTxtColumnBD;
import com.cisco.nm.uid.base.IntegerColumnBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.SelectorColumnBD;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.SelectorValue;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.NetmaskComboColumn;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.AddressMask;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Netmask;

import java.text.MessageFormat;
import java.util.Vector;

//Add Multiple VLANs
public class MultiVlansCreateDlg extends DialogBD
{
	Device           _device;
	VlanModel        _vm;
    InterfaceModel   _im;
    /**
     * Copy of _im that the access and trunk port selectors edit, so choices accumulate across
     * selector openings while the dialog is open.
     */
    InterfaceModel   _imCloned;
    SelectorFieldBD  _vlanNoFld;
	/**
	 * Normalized range string returned by VLANRangeDlg, for example "20, 21, 22". It stays null
	 * until the user enters a range, and every table rebuild re-parses it.
	 */
	String           _vlans;
	VlanStateField   _vlanState;
	StringFieldBD    _mediaType;
	VlanCreateTbl    _tbl;
	TrunkPortsBtn    _trunkBtn;
	/**
	 * True for the Layer 3 and Layer 2 or Layer 3 types. It adds the IP and mask columns and
	 * switches doOK between creating or editing SVIs and the Layer 2 branch that may delete them.
	 */
	boolean          _showSVIFlds;
	int              _vlanType;
	/**
	 * Seeded from the Services model. doOK sets it once the user accepts multiple MSFC-firewall
	 * VLANs, which skips the warning for the remaining VLANs and is written back to Services.
	 */
	boolean          _allowMultipleVlans = false;
    
	public MultiVlansCreateDlg(Device device, int vt) throws Exception
	{
		_device  = device;
		_vlanType  = vt; 
		_showSVIFlds = (_vlanType == AddBtn.LAYER2_OR_LAYER3_VLAN) ||
				       (_vlanType == AddBtn.LAYER3_VLAN);
        // The ternary caches the Class in the static field on first use, so later lookups skip
        // Class.forName.
        _vm      = (VlanModel) _device.lookupModel(vlanModelClass != null ? vlanModelClass : 
        	         (vlanModelClass = loadClass("com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel")));
        _im      = (InterfaceModel) _device.lookupModel(interfaceModelClass != null ? interfaceModelClass : 
        	         (interfaceModelClass = loadClass("com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel")));
        // The clone is taken once here, so every port selector opened during this dialog sees the
        // edits made by earlier ones.
        _imCloned      = _im.cloneModel();
        Services services = (Services) _device.lookupModel(servicesClass != null ? servicesClass :
        	                       (servicesClass = loadClass("com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services")));
        _allowMultipleVlans = services.areMultipleC6KMSFCFWSMAllowed();
        if(_vlanType == AddBtn.LAYER3_VLAN)
			_title = "Add Multiple Layer 3 VLANs ";
		else if(_vlanType == AddBtn.LAYER2_VLAN)
			_title = "Add Multiple Layer 2 VLANs ";
		else
			_title = "Add Multiple VLANs ";
        // The dialog is made wider when the two SVI columns are shown.
        if(_showSVIFlds)
        	setSize(700, 500);
        else
        	setSize(520, 500);
		construct();
	}
	
	void construct()
	{	
		constructVlanNoFld();
		_vlanState = VlanStateField.create("Status", VlanState.active);
		_vlanState.setWidth(" suspend    ");
		_mediaType = StringFieldBD.create("Media Type", VlanMediaType.ethernet.getDescr());
		// Media type is display-only and fixed to ethernet; doOK never reads it, so created VLANs
		// take only status and name from this dialog.
		_mediaType._options.incl(FieldOption.READONLY);
		add(_mediaType);
		add(_vlanState);
		addTblGrp();
		StdButtonBD helpBtn = new StdButtonBD(ButtonType.HELP);
		if(_vlanType == AddBtn.LAYER3_VLAN)
			helpBtn.setHelpTag("vlan_layer3_create_multiple");
		else if(_vlanType == AddBtn.LAYER2_VLAN)
			helpBtn.setHelpTag("vlan_layer2_create_multiple");
		else
			helpBtn.setHelpTag("vlan_create_multiple");
	    
	    _buttons = new ButtonBD[]{
	        new StdButtonBD(ButtonType.OK),
	        new StdButtonBD(ButtonType.CANCEL),
	        helpBtn,
	    };
	}
    
    void constructVlanNoFld()
    {
        // The "..." button beside the VLAN field opens VLANRangeDlg with the current range. The
        // table is rebuilt only when action 0 comes back with a different list.
        MenuButtonBD menu = new MenuButtonBD() {
			public void m$action() throws  Exception 
			{
				VLANRangeDlg dlg = new VLANRangeDlg(_vlans);
				dlg.open();
				if(dlg.getAction() == 0)
				{   
					if(!dlg._vlanList.equals(_vlans))
					{
						String vlanRange = dlg._vlanList;
						_vlanNoFld.setVal(vlanRange);
						_vlans = vlanRange;   
						// populateData clears every column, so names and addresses typed for an
						// earlier range are lost when the range changes.
						_tbl.populateData();
						_tbl.refresh();
						// The rebuilt table starts without a selection for this button; g$onSelect
						// turns it back on when a row is selected.
						_trunkBtn.setEnabled(false);
					}
				}
			}
		};
		menu.setLabel("...");

        _vlanNoFld = new SelectorFieldBD();
        _vlanNoFld._menuBtn = menu;
        _vlanNoFld.setAlias("VLANs");
        // The field cannot be typed into, so a range reaches _vlans only through VLANRangeDlg,
        // which parses and validates it.
        _vlanNoFld._options.incl(FieldOption.UNEDITABLE);
        _vlanNoFld.setWidth("1234567890123456789012345");
        add(_vlanNoFld);
    }
    
    void addTblGrp()
    {
    	_tbl = new VlanCreateTbl();
    	_trunkBtn = new TrunkPortsBtn();
    	ButtonGroupBD btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
    	btnGrp.add(new ButtonBD[]{_trunkBtn});
    	
    	GroupBD assignPortsGrp = new GroupBD();
    	if(_showSVIFlds)
    		assignPortsGrp.setLabel("Assign Ports and Configure SVI");
    	else
    		assignPortsGrp.setLabel("Assign Ports");
    	assignPortsGrp.add(_tbl);
    	assignPortsGrp.add(btnGrp);
        add(assignPortsGrp);
    }
    
    /**
     * Any exception in the sequence below is shown in an error box and leaves the dialog open;
     * super.doOK is reached only when every step succeeds. Validation and confirmation prompts run
     * before the first model edit.
     */
    public void doOK()
    {
    	try
    	{
    		// _vlans is null when no range was ever entered.
    		if((_vlans == null) || (_vlans.trim().length() == 0))
    			throw new UIDException("Enter a valid range of VLANs;\nfor example, 20-35,78,90,100-110.");
    		IntSet vlans = new IntSet();
			vlans.add(_vlans);
			int n = vlans.size();
			if(n == 0)
				throw new UIDException("Enter a valid range of VLANs;\nfor example, 20-35,78,90,100-110.");
			int[] vlansArray = vlans.toArray();
			boolean deleteSVIFlag = true;
			String[] vlanNamesArray = new String[n];
			// Row j holds VLAN vlansArray[j], because populateData built the rows by parsing the
			// same _vlans string into the same order.
			for(int j=0; j<n; j++)
				vlanNamesArray[j] = _tbl._vlanNameCol.getVal(j);
			_vm.validateVlanName(vlanNamesArray, vlansArray);
			_vm.validateVlanState(_vlanState.getVal(), vlans);
			
			Services serviceModel = (Services) _device.lookupModel(servicesClass!=null? servicesClass:
                (servicesClass = loadClass("com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services")));
		
			VLANConnInfo vc = new VLANConnInfo(serviceModel);
			C6KMSFC msfc = null;
			// Only the first MSFC blade is checked. With no MSFC blade, msfc stays null and the
			// multiple-VLAN warning is skipped.
			Blade [] blades = serviceModel.getSvcBlades(ServiceType.MSFC);
			if( blades != null && blades.length > 0 )
				msfc = (C6KMSFC) blades[0];
			if(_showSVIFlds)
			{	
				Vector sviVec = new Vector();
				for(int k=0; k<n; k++)
				{
					boolean validIPFlag = false;
					String ipAddr        = _tbl._ipAddCol.getStringVal(k);
					String netmask       = _tbl._netMaskCol.getStringVal(k);
					if(ipAddr != null)
						ipAddr = ipAddr.trim();
					if(netmask != null)
						netmask = netmask.trim();
					
					// An address is validated only when the IP or the mask is non-empty. With both
					// empty, validIPFlag stays false and the row counts as having no address.
					if(((ipAddr != null) && (ipAddr.length() > 0)) || ((netmask != null) && (netmask.length() > 0)))
			    	{
						try
						{
			    	        L3Interface.validateAddrMaskSyntax(ipAddr, netmask);
			    	        validIPFlag = true;
						}
				        catch (DiceException ex) 
			    		{
				        	String errMsg = new String();
				        	String vlanVerMsg =  "Invalid SVI configuration for VLAN {0}.";
				        	vlanVerMsg = MessageFormat.format(vlanVerMsg, new String[] { String.valueOf(vlansArray[k]) });
				        	errMsg = errMsg.concat(vlanVerMsg + "\n" + ex.getMessage());
						    UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
						    		getEngineIf().getMainFrame(), "Add VLAN Error", errMsg);
						    // Returning here leaves the dialog open, and no model has been edited
						    // yet.
						    return;
						 }
			    	}
					// A Layer 3 dialog checks an SVI for every VLAN; the mixed type checks one
					// only for rows with a valid address. For example, a mixed-type row with blank
					// IP and mask gets no SVI.
					if((_vlanType == AddBtn.LAYER3_VLAN) || ((_vlanType == AddBtn.LAYER2_OR_LAYER3_VLAN) && validIPFlag))
					{	
						// This SVI is built only for validation; the SVIs actually added to _im
						// are built again in the apply loop below.
						SVI svi = new SVI(vlansArray[k], _im);
						if(validIPFlag)
						{	
							svi.setPrimIpAddrAndMaskWithoutValidate(new AddressMask(new IPAddress(ipAddr),
									new Netmask(netmask)));
						}	
						if(!_allowMultipleVlans && msfc!=null)
						{
							if(vc.shouldWarnForMultipleC6KMSFCFwsmVLANs(msfc, vlansArray[k], false) )
							{
								// When the switch does not accept multiple VLANs, the exception
								// aborts doOK with the VLAN IDs in the message.
								if(!msfc.getServices().isMultipleVlanCommandAllowed() ) 
									throw new DiceException("VLAN {0} is already configured between MSFC and " +
											"Firewall. Selecting VLAN {1} will result in multiple VLANs " +
											"between MSFC and Firewall. " +
											"Enabling multiple VLANs is not supported in the Cisco IOS version " +
											"running on the switch.\n" +
											"You may select already configured VLANs for further configuration.",
					                     vc.getMSFCAndFWSMVlans(msfc), String.valueOf(vlansArray[k]));
								String message = MessageFormat.format("Configuring VLAN {0} will result in multiple VLANs " +
										"between MSFC and Firewall. Enabling multiple VLAN interfaces may result in" +
										" traffic bypassing the Firewall module. Use with caution.\n" +
 										"Do you want to allow multiple VLANs betwen MSFC and Firewall?",
										 new String [] { String.valueOf(vlansArray[k])} );
								int returnVal = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, 
										    getEngineIf().getMainFrame(), "Multiple VLANs Warning", message);
					            // Any answer but Yes aborts. Yes sets _allowMultipleVlans, so
					            // later rows in this loop are not asked again.
					            if(returnVal!= UIDMessageDialog.YES_CLICKED)
					                throw new DiceException("Configuration cannot be performed unless multiple VLANs " +
					                	 "are allowed between MSFC and Firewall modules.");	
					            _allowMultipleVlans = true;								  			
							}
						}
						sviVec.add(svi);
					}
				}
				if(sviVec.size() > 0)
				{	
			    	SVI[] sviArray = new SVI[sviVec.size()];
					sviVec.copyInto(sviArray);
					// All candidate SVIs are validated together in one call.
					_im.validateSVI(sviArray);
				}
			}
			else
			{
				// For the Layer 2 only dialog, this collects the VLANs that already have an SVI,
				// so the user can be asked once about all of them.
				IntSet sviExists = new IntSet();
				for(int k=0; k<n; k++)
				{
					if(_im.getSVI(vlansArray[k]) != null)
						sviExists.add(vlansArray[k]);
				}
				if(sviExists.size() > 0)
				{
					String deleteSVIWarnMsg = MessageFormat.format("SVI(s) exist(s) for " +
					    "VLAN(s) {0}. \nDo you want to delete SVI(s) to make VLAN(s) {0} Layer 2 VLAN(s)?", 
					    new String[]{ sviExists.toString(", ")});    			
					int retVal = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, 
							getEngineIf().getMainFrame(), "Add VLAN Error", deleteSVIWarnMsg);
					// Only an explicit No keeps the existing SVIs; any other answer leaves
					// deleteSVIFlag true, and the SVIs are deleted in the apply loop.
					if(retVal == UIDMessageDialog.NO_CLICKED)
				    	deleteSVIFlag = false;    		
				}
			}
			
			// Ports the real model already had on each VLAN are moved to VLAN 1 first. Ports the
			// user deselected then leave the VLAN, and the later loop assigns only the current
			// selection.
			for(int j=0; j<n; j++)
			{
				L2Access[] accessPorts = ((AccessPortMenuBtn)_tbl._vlanPortsCol.getVal(j)._menuBtn)._preSelectedPorts;
				if(accessPorts != null && accessPorts.length > 0)
				{
					for(int k=0; k<accessPorts.length; k++)	
					{
						L2Access ap = accessPorts[k];
						ap.setAccessVlan(1);
						_im.editIntf(ap);
					}	
				}	
			}
			
			// Each VLAN is removed from every trunk that allows it, so the loop below can add it
			// back only on the trunks chosen in the table.
			for(int j=0; j<n; j++)
			{	
				int v = _tbl._vlanNoCol.getVal(j);
				L2Trunk[] trunkPorts = _im.getTrunkPorts(v);
				if(trunkPorts != null && trunkPorts.length > 0)
				{
					for(int k=0; k<trunkPorts.length; k++)	
					{
						L2Trunk tp = trunkPorts[k];
						tp.removeAllowedVlan(v);
						_im.editIntf(tp);
					}	
				}
			}
				
			// All VLANs are created in one createVlan call, using the shared status and each row's
			// name.
			Vector vlanObjVec = new Vector();
	    	for(int i=0; i<n; i++)
	    	{
	    		int vlanNo = vlansArray[i];
	    		Vlan v = new Vlan(vlanNo);
	    		v.setStatus(_vlanState.getVal());
	    		v.setName(_tbl._vlanNameCol.getVal(i), _vm);
	    		vlanObjVec.addElement(v);
	    	}
	    	
	    	Vlan[] vlansObjArray = new Vlan[vlanObjVec.size()];
	    	vlanObjVec.copyInto(vlansObjArray);
	    	_vm.createVlan(vlansObjArray);
	    	
	    	for(int i=0; i<n; i++)
	    	{
	    		int vlanNo = vlansArray[i];
	    		// These are the ports chosen in the clone for this row; each is set to this VLAN
	    		// and applied to the real model through editIntf.
	    		L2Access[] accessPorts = ((AccessPortMenuBtn)_tbl._vlanPortsCol.getVal(i)._menuBtn)._selectedAccessPorts;
	    		if(accessPorts != null && accessPorts.length > 0)
	    		{
	    			for(int k=0; k<accessPorts.length; k++)	
					{
						L2Access ap = accessPorts[k];
						ap.setAccessVlan(vlanNo);
						_im.editIntf(ap);
					}
	    		}
	    		
	    		String  trunkPortsCellVal = _tbl._trunkPortsCol.getVal(i);
    			// populatePortsData leaves the trunk cell null when the VLAN is on all trunks. The
    			// all-trunks flag then stands in for the full trunk list computed at the last
    			// rebuild.
    			if(trunkPortsCellVal == null && _tbl._allTrunksCol.getVal(i))
    				 trunkPortsCellVal = _tbl._allTrunkPorts;
    			String[] trunkPortNames = _im.getIntfNamesListFromIntfRangeStr(trunkPortsCellVal);		 	
    			if(trunkPortNames != null && trunkPortNames.length > 0) 
    			{
    				for(int k=0; k<trunkPortNames.length; k++)
    				{
    					Interface intf = _im.getIntf(trunkPortNames[k]);
    					// An existing trunk gets this VLAN added to its allowed list. Any other
    					// port is switched to trunk mode with this VLAN as its only allowed VLAN.
    					if(intf instanceof L2Trunk)
    					{	
							L2Trunk tp = (L2Trunk) intf;
							tp.addAllowedVlan(vlanNo);
							_im.editIntf(tp);
    					}
    					else
				    	{   
				    	    Interface newIntf = intf.setPortMode(PortMode.trunk);
				    	    L2Trunk tp = (L2Trunk) newIntf;    
				    	    tp.setAllowedVlans(vlanNo);
				    	    _im.editIntf(tp);
				    	}
    				}
    			}
    			
    			if(_showSVIFlds)
	    		{
    				Services services = (Services) _device.lookupModel(servicesClass != null ? servicesClass :
                        (servicesClass = loadClass("com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services"))); 
    				// The user's consent from validation is saved into Services before SVIs are
    				// added.
    				if(_allowMultipleVlans)
    					services.setMultipleC6KMSFCFWSMAllowed(true);
	    			boolean validIPFlag = false;
	    			IPAddress ipAddr  = _tbl._ipAddCol.getVal(i);
					String netmaskStr = _tbl._netMaskCol.getStringVal(i);
					IPAddress netmask = null;
					if((netmaskStr != null) && (netmaskStr.trim().length() > 0))
					  netmask = new Netmask(netmaskStr);	    			
	    			if((ipAddr != null) && (netmask != null))
	    				validIPFlag = true;
	    			// With no SVI yet, one is created, and brought up administratively, under the
	    			// same rule used in validation. An existing SVI gets its address replaced, or
	    			// cleared when the IP or mask is missing.
	    			SVI oldSvi = _im.getSVI(vlanNo);
	    			if(oldSvi == null)
	    			{
	    				if((_vlanType == AddBtn.LAYER3_VLAN) || 
	    					((_vlanType == AddBtn.LAYER2_OR_LAYER3_VLAN) && validIPFlag))
						{
	    					SVI svi = new SVI(vlanNo, _im);
	    					if(validIPFlag)
	    						svi.setPrimIpAddrAndMaskWithoutValidate(new AddressMask(ipAddr, 
	    								new Netmask(netmask)));
	    					svi.setAdminStatus(true);
	    					_im.addSVI(svi);
						}
	    			}
	    			else
	    			{
	    				if((ipAddr != null) && (netmask != null))
	    					oldSvi.setPrimIpAddrAndMaskWithoutValidate(new AddressMask(ipAddr, 
	    							new Netmask(netmask)));
	    				else
	    					oldSvi.setPrimIpAddrAndMaskWithoutValidate(null);
	    				_im.editSVI(oldSvi);
	    			}
	    		}
	    		else
				{	
		    		// Layer 2 branch: an existing SVI is removed unless the user answered No
		    		// above.
		    		SVI svi = _im.getSVI(vlanNo);
				    if(deleteSVIFlag && svi != null)
						_im.deleteSVI(svi);
				}	
	    	}
    	}
    	catch(Exception ex)
    	{
    		// The dialog stays open so the user can correct the input and press OK again.
    		UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
								     getEngineIf().getMainFrame(),
								     "Add VLAN Error",            /* title */
								     ex.getMessage());
	    	return;
    	}
    	super.doOK();
	}	
	
	/**
	 * Sets each given port's access VLAN and applies it to _im. A null array does nothing.
	 */
	private void assignAccessPorts(L2Access[] ports, int vlanNo) throws DiceException
	{
		if(ports != null)
		{
			int n = ports.length;
			for(int i=0; i<n; i++)	
			{
				L2Access ap = ports[i];
				ap.setAccessVlan(vlanNo);
				_im.editIntf(ap);
			}	
		}
	}	
	
	/**
	 * Small modal dialog that parses a VLAN range. After OK it holds the accepted VLANs in
	 * _vlanList as a comma-separated list.
	 */
	class VLANRangeDlg extends DialogBD
	{
		StringFieldBD _vlanRangeFld;
		String        _vlanList;
		
		VLANRangeDlg(String vlanList)
		{
			_vlanList = vlanList;
			_title = "Enter VLAN Range";
			setSize(275, 135);
			_vlanRangeFld = StringFieldBD.create("VLAN Range", _vlanList);
			add(_vlanRangeFld);
			LabelBD exField = new LabelBD(){
				public void adjustConstraints()
				{
					_layoutConstraints.setGridwidthRemainder(); 
				}
			};
			exField.setText("(Example: 22-27, 35, 67-70)");
			add(exField);
			
			_buttons = new ButtonBD[]
			{
			     new StdButtonBD(ButtonType.OK),
			     new StdButtonBD(ButtonType.CANCEL),
			     new StdButtonBD(ButtonType.HELP, "vlan_vlan_range"),
			};
		}
		
		public void doOK()
	    {
	    	// Empty input shows an error and keeps this dialog open.
	    	if((_vlanRangeFld.getVal() != null) && (_vlanRangeFld.getVal().length() > 0 ))
	    	{
				IntSet vlans = new IntSet();
				try
				{
					vlans.add(_vlanRangeFld.getVal());
				}
				catch(Exception ex)
				{
					UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
							getEngineIf().getMainFrame(), "Add VLAN Error",
					        "Enter a valid range of VLANs;\n for example, 20-35,78,90,100-110");
					return;
				}		    	
		    	IntSet invalidVlans = new IntSet();
				try
		    	{
			    	// On failure the invalid VLANs are dropped, and the field and _vlanList are
			    	// set to the rest, with the dialog kept open. For example, if 5 and 7 are
			    	// entered and 7 is rejected, the field becomes "5" and the user must press OK
			    	// again.
			    	_vm.validateCreateVlan(vlans);
		    	}
				catch(DiceException ex)
				{
					String errMsg =  new StringBuffer().append(ex.getMessage()).append("\n").toString();
					invalidVlans = _vm.getInvalidVlans(vlans);
					vlans.removeAll(invalidVlans);
					if(vlans.size() > 0)
						errMsg = errMsg.concat("Remaining VLANs will be created.");
					UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
							getEngineIf().getMainFrame(), "Add VLAN Error", errMsg);
					_vlanList = vlans.toString(", ");
					_vlanRangeFld.setVal(_vlanList);
					return;
				}
		    	_vlanList = vlans.toString(", ");
		    	// The dialog closes only when at least one VLAN remains.
		    	if(vlans.size() > 0)
		    		super.doOK();
			}
	    	else
				UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
						getEngineIf().getMainFrame(), "Add VLAN Error",
				        "Enter a valid range of VLANs;\nfor example, 20-35,78,90,100-110.");
			
	    }	
	}
	
	/**
	 * Opens a trunk port selector for the selected row's VLAN. It is enabled only while a row is
	 * selected.
	 */
	class TrunkPortsBtn extends ButtonBD
	{
		TrunkPortsBtn()
		{
			setLabel("Edit Trunk Ports");
			setEnabled(false);
		}	
		
	    public void m$action()
	    {
	    	int c = _tbl.getSelectedRowCount();
	    	int[] selectedRows = _tbl.getSelectedRows();
	    	// With single selection, this set holds at most one VLAN ID.
	    	IntSet trunkVlans = new IntSet();
	    	for(int i =0; i<c; i++)
	    		trunkVlans.add(_tbl._vlanNoCol.getVal(selectedRows[i]).intValue());
	    	String infoMsg = MessageFormat.format("All selected trunk ports will add VLAN {0} to their " +
    			"allowed VLANs list. All selected nontrunk ports will be converted to trunk ports and will allow VLAN {0}. ",
    		    new String[]{ trunkVlans.toString(", ")});
	    	// The selector starts with the clone's trunks that already allow these VLANs.
	    	L2Trunk[] selectedPorts = _imCloned.getTrunkPorts(trunkVlans);
	    	PortSelector psDlg = new PortSelector(_imCloned, PortMode.trunk, infoMsg, selectedPorts);
			psDlg.setTrunkVlans(trunkVlans);
	    	psDlg.open();
	    	if(psDlg.getAction() == 0)
	    	{
	        	try 
	        	{
	        		// A failed commit is logged and shown. The table is still rebuilt from the clone as
	        		// it stands.
	        		psDlg.commit();
	        	} 
	        	catch (Exception ex) 
	        	{
	        	    Log.printStackTrace(ex);
	        	    UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
	        	    		MultiVlansCreateDlg.this.getEngineIf().getMainFrame(),
	        	    		"Add VLAN Error",
	        	    		ex.getMessage());
	      	    }
	        	
	        	// populatePortsData builds new access-port buttons for every row from the clone,
	        	// so the trunk and access columns both show the clone's current state.
	        	_tbl.populatePortsData();
	        	_tbl.refresh();
	        	if((selectedRows != null) && (selectedRows.length == 1))
	        		_tbl.setSelectedRow(selectedRows[0]);
	    	}
	    }
	}	
	
	/**
	 * Per-row "..." button that chooses the access ports for one VLAN and keeps that choice in the
	 * clone. It also acts as the selector's listener, blocking ports already claimed by another
	 * row.
	 */
	class AccessPortMenuBtn extends MenuButtonBD implements PortSelectorListener 
	{
		int _vlanNumber;
		int _rowNo;
		L2Access[] _preSelectedPorts;
		L2Access[] _selectedAccessPorts;
		
		AccessPortMenuBtn(int vlanNo, int rowNo)
		{
			_vlanNumber = vlanNo;
			_rowNo = rowNo;
			// The ports the real model has on this VLAN are the ones doOK resets. The starting
			// choice is the ports the clone already has on this VLAN.
			_preSelectedPorts = _im.getAccessPorts(vlanNo);
			_selectedAccessPorts = _imCloned.getAccessPorts(vlanNo);
		}	
		
		public void m$action()
	    {
	        PortSelector psDlg = new PortSelector(_imCloned, PortMode.access, 
	        		"All selected ports will be converted to access ports and " +
	        		"assigned to VLAN " + _vlanNumber, _selectedAccessPorts);
	        // With the listener set, the selector calls isPortSelectable for each port the user
	        // picks.
	        psDlg.setPortSelectorListener(this);
	        psDlg.open();
	        if(psDlg.getAction() == 0)
	        {
	        	L2Access[] userSelectedPorts = psDlg._psGrp.getSelectedAccessPorts();
	        	if(userSelectedPorts != null)
	        	{
	        		try
	        		{
	        			// The previous choice is moved to VLAN 1 in the clone, then the new choice
	        			// is set to this VLAN. For example, going from A,B to B,C puts A on VLAN 1
	        			// and B and C on this VLAN.
	        			int m = _selectedAccessPorts.length;
	        			for(int j=0; j<m; j++)	
	    				{
	        				L2Access ap = _selectedAccessPorts[j];
	        				ap.setAccessVlan(1);
	    					_imCloned.editIntf(ap);
	    				}	
	        			int n = userSelectedPorts.length;
	        			for(int i=0; i<n; i++)	
	    				{
	        				L2Access ap = userSelectedPorts[i];
	        				ap.setAccessVlan(_vlanNumber);
	    					_imCloned.editIntf(ap);
	    				}	
	        			// The stored choice is replaced only when every edit succeeded.
	        			_selectedAccessPorts = userSelectedPorts;
	        		}
	        		catch(Exception ex)
	        		{
	        			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
								    getEngineIf().getMainFrame(),
								    "Add VLAN Error",
								    ex.getMessage());
	        		}
	        	}
	        	// The rebuild replaces this row's button with a new one, so the cell label is then
	        	// overwritten with the range built from this button's choice.
	        	_tbl.populatePortsData();
	        	_tbl.refresh(); 
	        	String p = IfName.createShortenIntfRange(_selectedAccessPorts);
	        	_tbl._vlanPortsCol.getVal(_rowNo)._selValue = p;
	        	_tbl.setSelectedRow(_rowNo);
	        }
	    }
		
	    /**
	     * Throws when the interface is in another row's chosen access ports. Rows for this same
	     * VLAN and rows with no VLAN number are skipped, and the method returns normally
	     * otherwise.
	     */
	    public void isPortSelectable(String intfName) throws DiceException
	    {
	    	if(intfName != null)
		    {	
	    		int n = _tbl.getRowCount();
	    		for(int i=0; i<n; i++)
				{
	    			Integer vlanNumber = _tbl._vlanNoCol.getVal(i);		
	    			if((vlanNumber != null) && (vlanNumber.intValue() != _vlanNumber))
					{
	    				L2Access[] accessPorts = ((AccessPortMenuBtn)_tbl._vlanPortsCol.getVal(i)._menuBtn)._selectedAccessPorts;
						if(accessPorts != null && accessPorts.length > 0)
						{
							for(int k=0; k<accessPorts.length; k++)	
							{
								if(intfName.equals(accessPorts[k]._name)) 
									throw new DiceException("Interface \"{0}\" is already assigned to VLAN {1}. " +
											"You cannot assign the same interface to VLAN {2}.",
										     intfName, String.valueOf(vlanNumber.intValue()), 
										     String.valueOf(_vlanNumber));
							}
						}	
					}
				}	
	    	}	
	    }	
	}
	
	/**
	 * Table with one row per VLAN in _vlans. _allTrunksCol is never added to the display; it is a
	 * hidden flag beside the tick-mark image column, and doOK reads it.
	 */
	class VlanCreateTbl extends TableBD
	{
		public IntegerColumnBD _vlanNoCol;
		StringColumnBD        _vlanNameCol;
		public SelectorColumnBD    _vlanPortsCol;
		public BooleanColumnBD  _allTrunksCol;
		public ImgTxtColumnBD    _allTrunksImgCol;
		public StringColumnBD   _trunkPortsCol;
		IPAddressColumnBD     _ipAddCol;
		NetmaskComboColumn    _netMaskCol;
		/**
		 * Range string of all trunk ports in the clone, recomputed by each rebuild and used for
		 * the tick-mark tooltip and by doOK.
		 */
		String _allTrunkPorts = null;
		
		VlanCreateTbl()
		{
			_selectionMode = SelectionMode.SINGLE;
			_vlanNoCol   = new IntegerColumnBD();
			_vlanNoCol.setLabel("VLAN ID");
			_vlanNoCol.setWidth("VLAN ID");
			_vlanNameCol  = new StringColumnBD();
			_vlanNameCol.setLabel("Name");
			_vlanNameCol.setWidth("VLAN 1111");
			_vlanNameCol._options.incl(ColumnOption.EDITABLE);
			_vlanPortsCol  = new SelectorColumnBD();
			_vlanPortsCol.setLabel("Access Ports");
			_vlanPortsCol._options.incl(ColumnOption.EDITABLE);
			_allTrunksCol   = new BooleanColumnBD();
			_allTrunksCol.setLabel("All Trunk Ports");
			_allTrunksCol.setWidth("All Trunk Ports");
			_allTrunksImgCol   = new ImgTxtColumnBD();
			_allTrunksImgCol.setLabel("All Trunk Ports");
			_allTrunksImgCol.setWidth("All Trunk Ports");
			_trunkPortsCol  = new StringColumnBD();
			_trunkPortsCol.setLabel("Selected Trunk Ports");
			_trunkPortsCol.setWidth("Selected Trunk Ports");
			_ipAddCol = new IPAddressColumnBD();
			_ipAddCol.setLabel("IP Address");
			_ipAddCol.setWidth("111.111.111.111");
			_ipAddCol._options.incl(ColumnOption.EDITABLE);
			// The mask column offers these three masks as choices.
			_netMaskCol  = new NetmaskComboColumn(new String[] { "255.0.0.0", "255.255.0.0", "255.255.255.0" } );
			_netMaskCol.setLabel("Mask");
			_netMaskCol.setWidth("111.111.111.111");
			_netMaskCol._options.incl(ColumnOption.EDITABLE);
			
			add(_vlanNoCol);
			add(_vlanNameCol);
			add(_vlanPortsCol);
			ColumnGroupBD trunkColGrp = new ColumnGroupBD();
			trunkColGrp.setAlias("Allowed on");
			trunkColGrp.add(_allTrunksImgCol);
			trunkColGrp.add(_trunkPortsCol);
			add(trunkColGrp);
			if(_showSVIFlds)
			{	
				ColumnGroupBD sviColGrp = new ColumnGroupBD();
				sviColGrp.setAlias("SVI Details");
				sviColGrp.add(_ipAddCol);
				sviColGrp.add(_netMaskCol);
				add(sviColGrp);
			}
		}
		
		/**
		 * The SVI columns are cleared only when they were added to the table.
		 */
		void clearData()
		{
			_vlanNoCol.clear();
			_vlanNameCol.clear();
			clearPortsData();
			if(_showSVIFlds)
				_ipAddCol.clear();
			if(_showSVIFlds)
				_netMaskCol.clear();
		}
		
		void clearPortsData()
		{
			_vlanPortsCol.clear();
			_trunkPortsCol.clear();
			_allTrunksCol.clear();
			_allTrunksImgCol.clear();
		}
		
		/**
		 * Rebuilds every column from _vlans: the VLAN ID, an empty name, and, when shown, the
		 * address of any SVI the real model already has. The port columns are filled last.
		 */
		void populateData()
		{
			clearData();
			IntSet vlans = new IntSet();
			if(_vlans != null)
			{
				
				vlans.add(_vlans);
				int[] vlansArray = vlans.toArray();
				_allTrunkPorts = IfName.createShortenIntfRange(_imCloned.getTrunkPorts());
				int n = vlans.size();
				for(int i=0; i<n; i++)
				{
					int vlanId = vlansArray[i];
					_vlanNoCol.appVal(new Integer(vlanId));
					_vlanNameCol.appVal(null);
					if(_showSVIFlds)
					{
						SVI svi = _im.getSVI(vlanId);
						if(svi != null)
						{	
							_ipAddCol.appVal(svi.getPrimIpAddr());
							_netMaskCol.appVal(svi.getPrimIpMaskAsStr());
						}		
						else
						{	
							_ipAddCol.appVal(null);
							_netMaskCol.appVal(-1); 
						}
					}	
				}
				populatePortsData();
			}
		}
		
		/**
		 * Rebuilds only the port columns, with a new AccessPortMenuBtn per row. A VLAN whose trunk
		 * list equals the full trunk list gets a tick and a null trunk cell. For example, with
		 * trunks A and B, a VLAN on both gets a tick, and a VLAN on A only shows "A".
		 */
		void populatePortsData()
		{
			clearPortsData();
			IntSet vlans = new IntSet();
			if(_vlans != null)
			{
				
				vlans.add(_vlans);
				int[] vlansArray = vlans.toArray();
				_allTrunkPorts = IfName.createShortenIntfRange(_imCloned.getTrunkPorts());
				int n = vlans.size();
				for(int i=0; i<n; i++)
				{
					int vlanId = vlansArray[i];
					AccessPortMenuBtn menuBtn = createAccessPS(vlansArray[i], i);
					_vlanPortsCol.appVal(new SelectorValue(null, menuBtn));
					String p = IfName.createShortenIntfRange(menuBtn._selectedAccessPorts);
					// The cell label is the shortened range of the ports the clone has on this
					// VLAN.
					_vlanPortsCol.getVal(i)._selValue = p;
					String tp = IfName.createShortenIntfRange(_imCloned.getTrunkPorts(vlanId));
					if((_allTrunkPorts != null) && _allTrunkPorts.equals(tp))
					{
						_allTrunksCol.appVal(true);
						_allTrunksImgCol.appVal(new ImgTxt(Descr.getInstance().getResource("images/tickmark9x9.gif")));
						_allTrunksImgCol.setToolTip(i, _allTrunkPorts);
						_trunkPortsCol.appVal(null);
					}	
					else
					{
						_allTrunksCol.appVal(false);
						_allTrunksImgCol.appVal(null);
						_trunkPortsCol.appVal(tp);
					}	
				}	
    		}	
    	}	
		
		private AccessPortMenuBtn createAccessPS(int vlanNo, int rowNo)
		{
			AccessPortMenuBtn portSelMenu = new AccessPortMenuBtn(vlanNo, rowNo); 
			portSelMenu.setLabel("...");
			return portSelMenu;
		}	
		
		/**
		 * Keeps the trunk button enabled exactly when a row is selected.
		 */
		public void g$onSelect() throws Exception
		{
			int c = getSelectedRowCount();
			if(c == 0)
				_trunkBtn.setEnabled(false);
			else
				_trunkBtn.setEnabled(true);
		}	
	}
	
	/**
	 * Class objects cached lazily by the constructor and doOK through loadClass.
	 */
	static Class vlanModelClass;

	static Class interfaceModelClass;

	static Class servicesClass;

	/**
	 * Wraps ClassNotFoundException as a NoClassDefFoundError that keeps the cause, so callers need
	 * not declare a checked exception.
	 */
	static Class loadClass(String arg0)
	{
		try
		{
			return Class.forName(arg0);
		}
		catch(ClassNotFoundException ex)
		{
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
		}
	}	
	
}
