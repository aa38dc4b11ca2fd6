package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KMSFC;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.VLANConnInfo;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.VLANSelListener;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.VLANSelectionPanel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.SVI;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.util.Log;

import java.text.MessageFormat;

import javax.swing.JOptionPane;

/**
 * Edits one link between two service modules: a VLAN selector on top and the two module
 * configuration panels side by side below it. It is used for both the add and edit workflows.
 */
public class LinkPanel extends GroupBD implements VLANSelListener {

	Device _device;
	ServiceModuleNode _firstModule;
	ServiceModuleNode _secondModule;
	VLANSelectionPanel _vlanSelPanel;
	GroupBD _modulePanel;
	ModuleConfigPanel _firstModulePanel;
	ModuleConfigPanel _secondModulePanel;

	public static final int ADD 	= 1;
	public static final int EDIT 	= 2;
	private int _panelType; 
	private boolean _ignoreOperType; 
	private int _firstPanelAction; 
	private int _secondPanelAction; 

	public LinkPanel(Device device, ServiceModuleNode firstModule, ServiceModuleNode secondModule, int panelType)
	{
		_device = device;
		_firstModule = firstModule;
		_secondModule = secondModule;
		_panelType = panelType; 
		constructUI();
	}
	/**
	 * Constructor to handle the cases where the specific operation
	 * type is to be handled on the modules panel.
	 * @param firstModule node to be configured
	 * @param secondModule node to be configured
	 * @param panelType specify is the panel is invoked from "add" or "edit" workflow
	 * @param ignoreOperType if true the above operation type would be ignored
	 * @param firstPanelAction action set on the first module panel when ignoreOperType is true
	 * @param secondPanelAction action set on the second module panel when ignoreOperType is true
	 */
	public LinkPanel(Device device, ServiceModuleNode firstModule, ServiceModuleNode secondModule, int panelType,
	        		boolean ignoreOperType, int firstPanelAction, int secondPanelAction)
	{
		_device = device;
		_firstModule = firstModule;
		_secondModule = secondModule;
		_panelType = panelType;
		_ignoreOperType = ignoreOperType;
		_firstPanelAction = firstPanelAction; 
		_secondPanelAction = secondPanelAction;
		constructUI();
	}
	
	public void constructUI() 
	{
		// Only ADD passes true to the selection panel; EDIT and any other value pass false.
		boolean actualLink = _panelType == ADD ? true : false;
		_vlanSelPanel = new VLANSelectionPanel(actualLink, _device);
		_vlanSelPanel.setVlanSelListener(this);
		
		_firstModulePanel = _firstModule.getConfigPanel(); 
		// If context, then use the shorter name for navigation.
		if (_firstModule instanceof FwContextNode)
			_firstModulePanel.setLabel(((FwContextNode) _firstModule).getShortName());
		else
			_firstModulePanel.setLabel(_firstModule.getName());
		
		_secondModulePanel = _secondModule.getConfigPanel();
		// If context, then use the shorter name for navigation.
		if (_secondModule instanceof FwContextNode)
			_secondModulePanel.setLabel(((FwContextNode) _secondModule).getShortName());
		else
			_secondModulePanel.setLabel(_secondModule.getName());
		_modulePanel = new GroupBD();
		_modulePanel._layoutMode = Orientation.HORIZONTAL;
		
		// for MSFC and VPN, VPN should appear before MSFC
		if (isMSFCVPNCombo()) {
			_modulePanel.add(_secondModulePanel);
			_modulePanel.add(_firstModulePanel);
		} else {
			_modulePanel.add(_firstModulePanel);
			_modulePanel.add(_secondModulePanel);
		}
        _layoutMode = Orientation.VERTICAL;	
		// With ADD both panels get action 1 and with EDIT action 2. Any other panel type leaves
		// the actions as they were.
		if (!_ignoreOperType) {
			if (_panelType == ADD) {
				_firstModulePanel.setAction(ModuleConfigPanel.ADD);
				_secondModulePanel.setAction(ModuleConfigPanel.ADD);
			} else if (_panelType == EDIT) {
				_firstModulePanel.setAction(ModuleConfigPanel.EDIT);
				_secondModulePanel.setAction(ModuleConfigPanel.EDIT);
			}
		}
		else {
			_firstModulePanel.setAction(_firstPanelAction);
			_secondModulePanel.setAction(_secondPanelAction);
		}
		
		// The module panels build their UI only after their action has been set above.
		_firstModulePanel.constructUI();
		_secondModulePanel.constructUI();
		
		add(_vlanSelPanel);
		add(_modulePanel);
		
        // check pre-existing vlans
		Object[] errArgs = new Object[2];
		errArgs[0] = _firstModule.getName();
		errArgs[1] = _secondModule.getName();
		// VLANs already linked between these two modules are blocked in the selector, with a
		// message naming both modules.
		int[] commVlans = getAlreadyExistingVlans();  
		if (commVlans != null && commVlans.length != 0) 
			_vlanSelPanel.preventSelection(commVlans, 
					MessageFormat.format("This VLAN is already configured between {0} and {1} modules.\n" +
							"Please select another VLAN.", errArgs));
		
	}
	/**
	 * checks for the special case of MSFC and VPN combination.
	 * @return true if the first module is an MSFC and the second a VPN module
	 */
	private boolean isMSFCVPNCombo()
	{
		if (_firstModule instanceof MSFCNode && 
				_secondModule instanceof VPNNode)
			return true;
		return false;		
	}
	/**
	 * Selects the VLAN in the selector, then fills both module panels for that same VLAN.
	 */
	public void populateUI(int commVLAN) 
	{		
		_vlanSelPanel.setSelectedVLAN(Integer.toString(commVLAN));
		_firstModulePanel.populateUI(commVLAN);
		_secondModulePanel.populateUI(commVLAN);
	}
	/**
	 * Returns 0 when nothing is selected (null or empty text).
	 */
	public int getVLAN() {
		int vlan = 0;
		String vlanID = _vlanSelPanel.getSelectedVLAN();
		if(vlanID == null || vlanID.length() == 0) {
			if(Descr.debugTopo) {
				Log.println("Error- Empty VLAN is retuened");				
			}
		} else {
			vlan = new Integer(vlanID);
		}
		return vlan;
	}
	/**
	 * Runs the firewall VLAN group check before the VLAN is even read. Both panels are validated
	 * before either is saved, so a validation failure leaves neither module committed.
	 */
	public void  save() throws Exception {
		handleVLANGroupOnFirewall(_firstModule, _secondModule, _firstModulePanel, _secondModulePanel);
		if(Descr.debugTopo) 
		    Log.println("Calling save method ---->");
		String vlanID = _vlanSelPanel.getSelectedVLAN();
		if(vlanID == null || vlanID.length() == 0) { 
				throw new DiceException("Please specify a VLAN.");				
		}
		checkSubnetValidity();
		int vlan = 0;
		if(vlanID == null) {
				if(Descr.debugTopo)
				    Log.println("VLAN is not enntered by user");
		} else {
		    vlan = new Integer(vlanID);
			// check pre-existing vlans on others modules (create link case)
			if (_panelType == ADD) 	{
				boolean vlanFlag = checkVlanOnOtherModules(_device, _firstModule.getModule(), 
						_secondModule.getModule(), vlan);
				if (Descr.debugTopo)
				    Log.println("VLAN flag is " + vlanFlag);
				if(vlanFlag) {
					// Signals that the user answered something other than Yes in the warning
					// dialog, so nothing is saved.
					throw new NullException();
				}				

			}
			// Each panel is told the module at the other end of the link before it validates or
			// saves.
			_firstModulePanel.setOtherModuleInLink(_secondModule.getModule());
			_secondModulePanel.setOtherModuleInLink(_firstModule.getModule());
			// validtaions
			_firstModulePanel.validateConfig(vlan); 
			_secondModulePanel.validateConfig(vlan);

			_vlanSelPanel.addNewCreatedVLAN(Integer.toString(vlan), true);
			
			// commit
			_firstModulePanel.save(vlan);
			_secondModulePanel.save(vlan);			
		}
	}
	
	/**
	 * check the subnet validity for valid ips. if IP is configured on 
	 * both the panels
	 * @throws DiceException
	 */
	private void checkSubnetValidity() throws DiceException {
		String ipAddr1 = null;
		String mask1 = null;
		String ipAddr2 = null;
		String mask2 = null;
		// The subnet check runs only when both sides carry IP settings; if one side lacks them, no
		// subnet rule applies.
		if (_firstModulePanel.hasIPConfig() && _secondModulePanel.hasIPConfig()){
			ipAddr1 = _firstModulePanel.getIPAddress();
			mask1 	= _firstModulePanel.getMask();
			ipAddr2 = _secondModulePanel.getIPAddress();
			mask2 	= _secondModulePanel.getMask();
			if (Descr.debugTopo) {
			    Log.println("Module 1  addres is" + ipAddr1);
			    Log.println("Module 1  mask is" + mask1);
			    Log.println("Module 2 addres is" + ipAddr2);
			    Log.println("Module 2  mask is" + mask2);			
			}
			ValidationUtils.checkSubnetValidity(ipAddr1, mask1, ipAddr2, mask2);
		}
	}
	/**
	 * Called when a selection occurs on the vlan panel.
	 * Passes the selected vlan on to both module panels, or clears
	 * them when nothing is selected.
	 */
	public void vlanSelected(int[] vlans, String panelId) {
		// Null means the selection was cleared; otherwise only the first selected VLAN is used.
		if(vlans == null) {
			_firstModulePanel.clear();
			_secondModulePanel.clear();
		} else {
			_firstModulePanel.setVlan(vlans[0]);
			_secondModulePanel.setVlan(vlans[0]);
			_firstModulePanel.populateUI(vlans[0]);
			_secondModulePanel.populateUI(vlans[0]);
		}
	}
	/**
	 * Ensure that the vlan is valid vlan for both the modules 
	 */
	public void preventVLAN(int[] vlans, String panelId) throws DiceException {
		// Null means there is nothing to check.
		if(vlans == null)
			return;
		int vlan = vlans[0];
		_firstModule.getModule().isVLANValidVLAN(vlan);
		_secondModule.getModule().isVLANValidVLAN(vlan);
		
		 
		// Two firewall contexts may not share a VLAN that already has an SVI on the MSFC.
		if (_firstModule instanceof FwContextNode && _secondModule instanceof FwContextNode &&
				isPortVlanPresentOnMSFC(vlan)) {
		    Object[] errArgs = new Object[1];
		    errArgs[0] = Integer.toString(vlan);
		    throw new DiceException(MessageFormat.format("VLAN {0} has an SVI configured on MSFC. " +
		    		"Please select another VLAN.", errArgs));
		}
			
		checkForMultipleVLAN(vlan);
	}
	
	// validates the vlan on the firewall and/or MSFC panel of the link
	private void checkForMultipleVLAN(int vlan) throws DiceException {
		FwIfPanel fwPanel = null;
		MSFCConfigPanel msfcPanel = null;
		ServiceModuleNode fwNode = null; 
		MSFCNode msfcNode =null;
		// The MSFC-plus-firewall case must be tested first: it validates through the firewall
		// panel with true. A lone MSFC or a lone firewall passes false, and a link with neither is
		// not checked here.
		if (isMSFCAndFirewallPresent()) {
			fwNode = getFirewallNode();
			fwPanel = (FwIfPanel) fwNode.getConfigPanel();
			fwPanel.validateMultipleMSFCAndFwVlans(vlan, true);
		}
		else if (isMSFCPresent()) {
			msfcNode = getMSFCNode();
			msfcPanel = (MSFCConfigPanel) msfcNode.getConfigPanel();
			msfcPanel.validateMultipleMSFCAndFwVlans(vlan, false);
		}	
		else if (isFirewallPresent()) {
			fwNode = getFirewallNode();
			fwPanel = (FwIfPanel) fwNode.getConfigPanel();
			fwPanel.validateMultipleMSFCAndFwVlans(vlan, false);
		}
	}	
	
	private boolean isMSFCAndFirewallPresent() {
		return (isMSFCPresent() && isFirewallPresent());
	}
	
	private boolean isMSFCPresent() {
		if ((_firstModule instanceof MSFCNode )|| (_secondModule instanceof MSFCNode)) 
			return true;
		else 
			return false;
	}
	
	/**
	 * A firewall context counts as a firewall just like a whole firewall module.
	 */
	private boolean isFirewallPresent() {
		if ((_firstModule instanceof FwNode) || (_secondModule instanceof FwNode) 
				|| ( _firstModule instanceof FwContextNode) || (_secondModule instanceof FwContextNode)) 
			return true;
		return false;
	}
	
	/**
	 * When both ends are firewalls, the first module is returned; null when neither is.
	 */
	private ServiceModuleNode getFirewallNode() {
		if ((_firstModule instanceof FwNode) || (_firstModule instanceof FwContextNode)) 
			return _firstModule;
		else if ((_secondModule instanceof FwNode) || (_secondModule instanceof FwContextNode) )
			return _secondModule;
		else 
			return null; 
	}
	
	private MSFCNode getMSFCNode() {
		if (_firstModule instanceof MSFCNode)
			return (MSFCNode)_firstModule;
		else if (_secondModule instanceof MSFCNode )
			return (MSFCNode)_secondModule;
		else 
			return null;	
	}
	
	/** 
	 * check if the vlan has an SVI on the MSFC
	 * @param vlanID
	 * @return true if the first MSFC blade has an SVI for the vlan
	 */
	private boolean isPortVlanPresentOnMSFC(int vlanID) {
		// Only the first MSFC blade is consulted; any further MSFC blades are ignored.
		Services services = (Services)_device.lookupModel(Services.class);
		
		Blade[] blades = services.getSvcBlades(ServiceType.MSFC);
		if (blades == null || blades.length == 0) {
			if(Descr.debug)
				Log.println("No MSFC modules is found");
			return false;
		}
		C6KMSFC msfc = (C6KMSFC)blades[0];
		if (msfc != null) {
			SVI svi = msfc.getSVI(vlanID);
			if (svi != null)
				return true;
			else
				return false;
		}
		return false;
	}
	/**
	 * Iterate over all the other service modules and check if the VLAN
	 * ID provided is already assigned to any of them.
	 * @return true if the user chose not to continue
	 */
	public boolean checkVlanOnOtherModules(Device device,Blade blade1, Blade blade2, int vlanID) {
	    Services services = (Services)device.lookupModel(Services.class);
	    
	    // Skips both link ends by slot number and skips modules with no assigned VLANs. Each other
	    // module holding the VLAN raises its own dialog, and the first refusal ends the scan.
	    Blade[] serviceModules = services.getSvcBlades();
	    
	    for(int count = 0, length1 = serviceModules.length; count < length1; count++) {
	    	Blade serviceModule = serviceModules[count];
	        // avoid the blades selected for link operation
	        if(blade1.getSlotNumber() == serviceModule.getSlotNumber() ||
	        		blade2.getSlotNumber() == serviceModule.getSlotNumber()) 
	            continue;
	        
	        int vlans[] = serviceModule.getAssignedVlans();	       	 
	        if (vlans == null) 
	            continue;
	        
	        // create service module node to display in message panel
	        NodeFactory nodeFactory = NodeFactory.getInstance();
	        ServiceModuleNode selectedBlade1= nodeFactory.createNode(blade1.getSvcType(), 
	        													blade1.getSlotNumber(),device);
	        ServiceModuleNode selectedBlade2 = nodeFactory.createNode(blade2.getSvcType(), 
	        		blade2.getSlotNumber(),device);
	        ServiceModuleNode bladeModule = nodeFactory.createNode(serviceModule.getSvcType(), 
	        		serviceModule.getSlotNumber(),device);
	        if (VLANConnInfo.isVlanPresent(vlanID, vlans)) {
	            Object[] errArgs = new Object[2];
	            errArgs[0] = Integer.toString(vlanID);
	            errArgs[1] = bladeModule.getName();
	            int returnVal = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION,
	                    getEngineIf().getMainFrame(), "VLAN Connection Warning", 
						MessageFormat.format("VLAN {0} is already assigned to {1} module. \n" +
								"This may result in a nonrecommended configuration.\n" +
								"Do you want to continue?", errArgs));
	            // No, or closing the dialog, counts as refusing.
	            if (returnVal != JOptionPane.YES_OPTION)
	                return true;
	        }
	    }
	    return false;
	}
	
	/**
	 * creates and returns a list of vlans common to both the 
	 * modules and configured on both module panels
	 * @return the vlans, or null if the modules have no common vlan
	 */
	public int[] getAlreadyExistingVlans() {
		// Returns null when the modules share no VLAN, but can return an empty array when no
		// shared VLAN is configured on both panels. Callers must handle both.
		int commVlans[] = VLANConnInfo.getCommonVLANs(_firstModule.getModule(), _secondModule.getModule());
		if(commVlans == null || commVlans.length == 0)
			return null;
		IntSet set = new IntSet();
		for(int count = 0, length = commVlans.length; count < length; count++) {
			if(!_firstModulePanel.isConfigured(commVlans[count]))
				continue;
			if(!_secondModulePanel.isConfigured(commVlans[count]))
				continue;
			// A shared VLAN is kept only when both panels report it configured.
			set.add(new int[] { commVlans[count] });
		}		
		return set.toArray();
	}
	/*
	 * For Firewalls contexts, setting same VLAN group is mandatory. This method checks for it.
	 * if VLAN group is different it throws an exception.   
	 */
	public static void handleVLANGroupOnFirewall(ServiceModuleNode node1, 
			ServiceModuleNode node2,ModuleConfigPanel panel1,ModuleConfigPanel panel2) throws DiceException{ 
		// Covers every pairing of FwNode and FwContextNode. Both panels are then cast to
		// FwIfPanel.
		if( (node1 instanceof FwContextNode && node2 instanceof FwContextNode) ||
			(node1 instanceof FwContextNode && node2 instanceof FwNode) ||
			(node1 instanceof FwNode && node2 instanceof FwContextNode ) ||
			(node1 instanceof FwNode && node2 instanceof FwNode )) {  
				
			FwIfPanel firstNodePanel = (FwIfPanel)panel1;
			FwIfPanel secondNodePanel =  (FwIfPanel)panel2;
			// If either panel has no group set, the link passes without comparison.
			if (firstNodePanel.getGroup() != null && secondNodePanel.getGroup() != null) {
				if (!firstNodePanel.getGroup().equals(secondNodePanel.getGroup()))  
					throw new DiceException("Specify an identical VLAN group for both Firewall modules.");
			}
		}
	}	
}
