/*
 * Presents a wizard step in which a radio selector switches between two connection-mode groups,
 * each pairing a port selector with a VLAN selection panel, and then writes the chosen port mode
 * and VLAN onto the selected interfaces. load builds the UI once and afterwards only rebinds the
 * cloned VLAN model. validateForVLANAndPorts checks ports and VLAN, save applies the choice to the
 * wizard's cloned models, and commit applies it to the wizard's live interface model and marks
 * VLANs active. The radio's current index is the shared key: it picks the group, the _modes entry
 * and the config panel. Many methods also reassign inherited fields such as _vsp, _portSelector
 * and _currVlan.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces.PortSelectorGrp;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces.PortSelectorListener;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.ModuleConfigPanel;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.ValidationUtils;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.VLANSelListener;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.VLANSelectionPanel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.AdminStatus;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L2Access;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L2Trunk;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.PortMode;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.RoutedPort;
import com.cisco.nm.dice.pkgs.features.vlan.dm.Vlan;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanState;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ComboValue;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.util.Log;

import java.text.MessageFormat;

/* Wizard page that lets the user select the connection mode (access or trunk) and
 * subsequently the ports to be configured for that connection mode. The selected ports
 * are made access or trunk ports accordingly.
 * 
 */
 public class WizardExitPage extends AbstractTopoWizardPage implements VLANSelListener, PortSelectorListener{

	/**
	 * Supplies the VLAN and interface models looked up here, and is passed to the VLAN panel, the
	 * VLAN cleanup and the cross-module VLAN checks.
	 */
	Device _device;
	/**
	 * Stays null until constructUI runs, so load uses it as the "UI already built" flag; every
	 * other method dereferences it and so must run after load.
	 */
	VariantBD _portSelectCombo;
	ComboValue _connModeComboVal;
		
	GroupBD   _portSelectGrpAccess;
	GroupBD   _portSelectGrpTrunk;
	
	

	/**
	 * Blade-specific config panel; when it is not passed in, getVLAN and preventVLAN fill it from
	 * _configGrps at the current radio index on first use.
	 */
	ModuleConfigPanel _configGrp;
	/**
	 * Read in constructConfigPage with fixed positions (0 access, 1 trunk, 2 routed), but read by
	 * the radio index in getVLAN, vlanSelected and preventVLAN.
	 */
	ModuleConfigPanel[] _configGrps;
	
	/**
	 * Index i here must describe the group at _groups[i] set in constructUI, because save and
	 * commit choose the port mode from _modes using the same radio index that picks the group.
	 */
	private String[] _modes = {PortMode.access.getDescr(),PortMode.trunk.getDescr()};
	/**
	 * Base step number; getStepNumber adds one when the wizard reports multiple blades.
	 */
	int _stepNumber=1;
	/**
	 * The device's own VLAN model, not the wizard's clone; commit marks VLANs active in this
	 * model.
	 */
	VlanModel _vm;
	
	/**
	 * Both constructors look up the VLAN model at once, so the device must already provide a
	 * VlanModel.
	 */
	public WizardExitPage(Device device)
	{
		this._device = device;
		_vm = (VlanModel)_device.lookupModel(VlanModel.class);
	}
	
	/**
	 * Same as the one-argument constructor, but also fixes the config panel, so getVLAN and
	 * preventVLAN will not fall back to _configGrps.
	 */
	public WizardExitPage(Device device, ModuleConfigPanel configGrp)
	{
		this._device = device;
		_vm = (VlanModel)_device.lookupModel(VlanModel.class);
		this._configGrp = configGrp;
	}
	
	/**
	 * Builds the UI only on the first call; later calls keep the user's radio choice and port
	 * lists and just rebind the VLAN model.
	 */
	public void load() {
		
		if (_portSelectCombo == null) {
			constructUI();
		}
		
		populateUI();
	}
	
	//set the cloned vlan model on the vlan selector of the current connection mode
	public void populateUI()
	{
		
		// Only the currently chosen group's VLAN selector is pointed at the wizard's cloned VLAN
		// model, so VLANs created in earlier steps show up there.
		int idx = _portSelectCombo.i$getCurrIdx();
		ConnModeGroup cmg = (ConnModeGroup) _portSelectCombo._groups[idx];

		_vsp = cmg.getVSP();
		if(_vsp!=null)
			_vsp.getSelector().setVlanModel(((AbstractTopoWizard) getWizard())._cloneVm);	
	}
	
	/**
	 * Checks run in order: at least one port is chosen, each port is free, the VLAN is present and
	 * valid on the blade, and the VLAN is not used by an earlier step. The first failure throws a
	 * DiceException whose message is shown to the user.
	 */
	protected void validateForVLANAndPorts() throws DiceException
	{
		if(hasUserSelectedPorts() == false) {
			throw new DiceException("Please select a port.");
		}

		// check if port is selectable
		arePortsSelectable();
		
		int vlan;
		vlan = getVLAN();
		// -1 means no VLAN was picked. An error is raised only when the current mode's description
		// differs from the routed one; after that the value, -1 included, is passed to
		// preventVLAN.
		if(vlan == -1) {
			
			int idx = _portSelectCombo.i$getCurrIdx();
			String currMode = _modes[idx];
			if (currMode != PortMode.routed.getDescr()) 
			{
				throw new DiceException("Please specify a VLAN.");
            }
		}
		
		//prevent against the vlan selected
		preventVLAN(new int[] { vlan }, null);	
	}

	/**
	 * Applies the choice to the wizard's cloned interface and VLAN models only; commit later
	 * applies it to the live interface model. Nothing is changed when the current group has no
	 * VLAN panel or no VLAN is selected.
	 */
	public void save() throws Exception
	{
	    InterfaceModel im = ((AbstractTopoWizard) getWizard())._cloneIm;
	    VlanModel vm = ((AbstractTopoWizard) getWizard())._cloneVm;
	    
		int idx = _portSelectCombo.i$getCurrIdx();
		ConnModeGroup cmg = (ConnModeGroup) _portSelectCombo._groups[idx];
		_vsp = cmg.getVSP();
		 _portSelector = cmg.getPSG();
		
		String currMode = _modes[idx];
		int vlanID = -1;
		
		// Groups built with showVlan false would have no VLAN panel; for them the whole save is
		// skipped.
		if (cmg.getVSP() != null)
		{
			Interface[] ports = null;
			
						
			String vlan = cmg.getVSP().getSelectedVLAN();
            if (vlan == null)
            {
                return;
            }
            vlanID = Integer.parseInt(vlan);
            // A VLAN that the panel created but the cloned model lacks is added first, named from
            // the panel's _newCreatedVLANs map, which is keyed by the VLAN's string form.
            if(!vm.checkVlan(vlanID))
            {
                String vname = (String) cmg.getVSP()._newCreatedVLANs.get(vlan);
                vm.createVlan(vlanID, vname);
            }
            
            // Also caches the selector in the inherited _portSelector, which commit reads later.
            ports = _portSelector.getSelectedPorts(); 
			
			if(currMode == PortMode.access.getDescr())
			{
				if(ports != null && ports.length != 0)
				{
					for (int count = 0; count < ports.length; count++)
					{
						L2Access l2a = (L2Access) ports[count].setPortMode(PortMode.access);
						l2a.setAccessVlan(vlanID);
						l2a.setAdminStatus(AdminStatus.up);					
						im.editIntf(l2a);//set the access vlan and admin status to the interface	   
				    }
				}	
			}
			else 
			{
				if(currMode == PortMode.trunk.getDescr())
				{
					if(ports != null && ports.length != 0)
					{
						for (int count = 0; count < ports.length; count++)
						{	
						    // The previous mode is read from the wizard's uncloned interface
						    // model, by port name, before this port is switched to trunk.
						    PortMode origPortMode = ((AbstractTopoWizard) getWizard())._im.getIntf(ports[count]._name).getPortMode(); 					    
							L2Trunk l2t = (L2Trunk) ports[count].setPortMode(PortMode.trunk);
							
							// A port that was not already a trunk gets an allowed list holding
							// only this VLAN; an existing trunk keeps its list and gets the VLAN
							// appended. For example, a trunk allowing 10,20 becomes 10,20,30 for
							// VLAN 30, while an access port becomes a trunk allowing only 30.
							if (origPortMode != null && origPortMode != PortMode.trunk)
							    l2t.setAllowedVlans(vlanID);
							else
							    l2t.addAllowedVlan(vlanID);
						    
						    l2t.setAdminStatus(AdminStatus.up);
							im.editIntf(l2t);
					    }
					}	
				}
				else
				{
					// Any mode other than access or trunk is treated as routed: the ports are made
					// routed and brought up, and the VLAN is not used.
					if(ports != null && ports.length != 0)
					{
						for (int count = 0; count < ports.length; count++)
						{	
							RoutedPort rp = (RoutedPort) ports[count].setPortMode(PortMode.routed);
							rp.setAdminStatus(AdminStatus.up);					
							im.editIntf(rp);
					    }
					}	
				}
			}
		}
		
	}
	
	/**
	 * Empties the selected-port list of the current mode's group only; the other group keeps its
	 * selection.
	 */
	public void clearPortSelector() {
	    int idx = _portSelectCombo.i$getCurrIdx();
	    if (idx != -1)
	    {
		    ConnModeGroup cmg = (ConnModeGroup) _portSelectCombo._groups[idx];
		    cmg.getPSG().clearSelectedPortsList();
	    }
	}
	

	public void constructUI()
	{
		
		// Both groups are built with a VLAN panel. Their order in _groups below must match _modes
		// and the ConnModeGroup mode constants.
		_portSelectGrpAccess = constructConfigPage(true,PortMode.access.getDescr());
		_portSelectGrpTrunk  = constructConfigPage(true,PortMode.trunk.getDescr());		

		_connModeComboVal = new ComboValue();
		_connModeComboVal.add(_modes);
		
		// Each radio change releases the VLAN held in _currVlan and clears the VLAN chosen on the
		// other mode's panel, so only the visible mode keeps a VLAN.
		_portSelectCombo = new VariantBD() {
		      public void g$onChange() {
		    	  
		    	  int idx = _portSelectCombo.i$getCurrIdx();
		    	  
		    	  if (Descr.debugSvcWiz)
		    		  Log.println("In OnChange: index is : " + idx);
		    	  
		    	  // The release happens only when the new index is the access or trunk constant.
		    	  if (idx == ConnModeGroup.ACCESS_CONNECTION_MODE
		    			  || idx == ConnModeGroup.TRUNK_CONNECTION_MODE) {
		    		  
		    		  removeCurrentVlan(_currVlan, _device);
		    	  }
		    	  
		    	  
		    	  if (idx == ConnModeGroup.ACCESS_CONNECTION_MODE) {

		    		  if (Descr.debugSvcWiz)
		    			  Log.println("Selected Access panel. So clearing trunk conn mode's vlan");
		    		  
		    		  ConnModeGroup cmg = (ConnModeGroup) _portSelectCombo._groups[ConnModeGroup.TRUNK_CONNECTION_MODE];
		    		  
		    		  _vsp = cmg.getVSP();
		    		  if (_vsp != null) {
		    			  _vsp.clearSelectedVLAN();
		    		  }
		    		  
		    	  }
		    	  else {
		    		  
		    		  if (idx == ConnModeGroup.TRUNK_CONNECTION_MODE) {

		    			  if (Descr.debugSvcWiz)
		    				  Log.println("Selected Trunk panel. So clearing access conn mode's vlan");
		    			  

		    			  ConnModeGroup cmg = (ConnModeGroup) _portSelectCombo._groups[ConnModeGroup.ACCESS_CONNECTION_MODE];
		    			  
		    			  _vsp = cmg.getVSP();
		    			  if (_vsp != null) {
			    			  _vsp.clearSelectedVLAN();
		    			  }
		    		  }
		    	  }
		      }
		    };
		    
		_portSelectCombo._type = VariantType.RADIO;
		_portSelectCombo._value = _connModeComboVal;
		_portSelectCombo.setLabel("Connection Mode");
		_portSelectCombo._alias="Connection Mode";

		// The onChange handler reads _groups by the ConnModeGroup constants, while the other
		// methods read it by radio index, so these two slots must sit at the positions those
		// constants name.
		_portSelectCombo._groups = new GroupBD[2];

		_portSelectCombo._groups[0] = _portSelectGrpAccess;
		_portSelectCombo._groups[1] = _portSelectGrpTrunk;

		// Starts on index 0, the access group.
		_portSelectCombo.i$setCurrIdx(0);

		performLayout();

		
	}
	
	
	//construct UI for each connection mode
	public GroupBD constructConfigPage(boolean showVlan, String modeLabel) 
	{
		// Needs the wizard to be set already, since it reads the cloned interface and VLAN models
		// from it.
		ConnModeGroup modeGrp = new ConnModeGroup();
		InterfaceModel _im = ((AbstractTopoWizard) getWizard())._cloneIm;
		
		
		// When an earlier page has a port selector, its selection is copied into this page's
		// _selectedPorts and marked unselectable here, so one port cannot be used by two steps.
		AbstractTopoWizardPage prevPSGPage = getPreviousPSGPage(this);
		
		PortSelectorGrp prevPSG = null;
        if(prevPSGPage != null) {
	        prevPSG = prevPSGPage._portSelector;
        }
        
        // The mode comes from the lower-cased label, so the label must be a PortMode description
        // whose lower-case form lookupEnum accepts.
        PortMode mode = PortMode.lookupEnum(modeLabel.toLowerCase());    
        
        PortSelectorGrp ps;
		try 
		{
			if (prevPSG == null) {
			    ps = new PortSelectorGrp(_im, mode);
			    ps.setErrorDlgTitle("Wizard Error");
	        } else {		        	
		    _selectedPorts = prevPSGPage._selectedPorts;
		    ps = new PortSelectorGrp(_im, "Available Ports", "Selected Ports", mode, prevPSGPage._selectedPorts);
		    ps.setErrorDlgTitle("Wizard Error");
		    ps.setDoNotSelectListOfIntfs(prevPSGPage._selectedPorts);
		}
			
		    ps.setPortSelectorListener(this);

		    LabelBD msgString = new LabelBD();
		    msgString.setImage(Descr.getInstance().getResource("images/informational16.gif"));
		    if (mode == PortMode.routed) {
		        msgString.setText("All selected ports will be made Routed ports.");
		    }
		    if (mode == PortMode.access) {
		        msgString.setText("All selected ports will be made Access and " +
		            "assigned to the VLAN specified below.");
		    }
		    if (mode == PortMode.trunk) {
		        msgString.setText("All selected ports will be made Trunk and " +
		            "assigned to the VLAN specified below.");
		    }	    
		    
		    modeGrp.add(msgString, new LayoutConstraints().setGridx(0)
			        .setGridy(0).setGridwidth(1).setGridheight(1)
			        .setWeightx(0.0).setWeighty(0.0).setFill(FillType.HORIZONTAL)
			        .setInsets(2, 2, 2, 2));	    
		    ps.setLabel("Select Ports");
		    // Routed mode allows one port only.
		    if(mode == PortMode.routed)
		    {
		    	ps.setMaxNoOfSelectedPorts(1);
		    }
		    
		    modeGrp.setPSG(ps);
		    
		    // add it to the group
		    modeGrp.add(ps);		    
		    		
		} 
		catch (Exception e) 
		{
		    // On failure the user sees an error dialog, and the group is returned without a port
		    // selector; later calls to getPSG on it would then return whatever ConnModeGroup holds
		    // by default.
		    if (Descr.debugSvcWiz)
		        Log.println("Error while creating Port Selector " + e.toString());
		    UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(),
		                "Wizard Error",
		                "Error while creating Port Selector");
		}
		
		//if user chooses trunk vs access. this vlan selection program is provided
		if (showVlan) {			
		    
			GroupBD vlanGrp = new GroupBD();
		    vlanGrp.setLabel("Configure VLAN for Selected Ports");
		    
		    VLANSelectionPanel vsp = new VLANSelectionPanel(true, "VLAN", _device);		    
		    vsp.setVlanModel(((AbstractTopoWizard) getWizard())._cloneVm);
		    vlanGrp.add(vsp);		    
		    // Config panels appear only if setConfigPanel with an array ran before constructUI;
		    // one added later never joins the layout.
		    if (_configGrps != null) 
		    {
		    	if(mode == PortMode.access)
		    		vlanGrp.add(_configGrps[0]);
		    	else if(mode == PortMode.trunk)
		    		vlanGrp.add(_configGrps[1]);
		    	else if(mode == PortMode.routed) 
		    		vlanGrp.add(_configGrps[2]);		    		
		    }
		    
		    vsp.setVlanSelListener(this);
		    
		    modeGrp.setVSP(vsp);

		    // Placed at grid row 2 under the note at row 0, and given all the spare space in both
		    // directions.
		    modeGrp.add(vlanGrp, new LayoutConstraints().setGridx(0)
			        .setGridy(2).setGridwidth(1).setGridheight(1)
			        .setWeightx(1.0).setWeighty(1.0).setFill(FillType.BOTH)
			        .setInsets(0, 0, 0, 0));
		}
		return modeGrp;
	}
	
	public void setConfigPanel(ModuleConfigPanel configGrp)
	{
		this._configGrp = configGrp;		
	}
	
	public void setConfigPanel(ModuleConfigPanel[] configGrps)
	{
		this._configGrps = configGrps;		
	}
	

	/**
	 * Appends newPorts after the existing selection in a new array. For example, 2 old and 3 new
	 * ports give a 5-element array, old ones first. With no prior selection, the given array
	 * itself is kept.
	 */
	private Interface[] addSelectedPorts(Interface[] newPorts)
	{
		if (_selectedPorts == null)
		{
			_selectedPorts = newPorts;
			return _selectedPorts;
		}
		
		Interface[] oldPorts = _selectedPorts;
		
		int len = oldPorts.length + newPorts.length;
		_selectedPorts = new Interface[len];
		
		int j = 0;
		for (int k=0; k<oldPorts.length; k++) 
		{
			_selectedPorts[j] = oldPorts[k];
			j++;
		}

		for (int k=0; k<newPorts.length; k++)
		{
			_selectedPorts[j] = newPorts[k];
			j++;
		}
		
		
		return _selectedPorts;
	}
		
	
	/**
	 * Returns -1 when no VLAN is selected. Otherwise the VLAN is checked against other modules of
	 * the config panel's blade, which can throw.
	 */
	public int getVLAN() throws DiceException
	{
		int idx = _portSelectCombo.i$getCurrIdx();
		ConnModeGroup cmg = (ConnModeGroup) _portSelectCombo._groups[idx];
		
		String vlan = cmg.getVSP().getSelectedVLAN();
		
		// Fills _configGrp before the null check on the VLAN, so it is set even when -1 is
		// returned.
		if(_configGrp == null)
			_configGrp = _configGrps[idx];
		
		
		if (vlan == null) {
			return -1;
		}
    
        int vlanID = Integer.parseInt(vlan);
		
		ValidationUtils.checkExistenceOnOtherModules(_device, _configGrp.getBlade(), vlanID);
		
		
		return vlanID;
	}

	 
    /**
     * Builds a 1x1 cell anchored south-west that takes spare width but no spare height, with
     * 10-pixel top and left insets.
     */
    private LayoutConstraints getConstraints(int gridx, int gridy, FillType fillType) {
    	LayoutConstraints constraints = new LayoutConstraints();
    	constraints.setGridx(gridx);
    	constraints.setGridy(gridy);
        constraints.setGridwidth(1);
        constraints.setGridheight(1);
        constraints.setWeightx(1.0);
        constraints.setWeighty(0.0);
        constraints.setAnchor(AnchorType.SOUTHWEST);
        constraints.setFill(fillType);
        constraints.setInsets(10, 10, 0, 0);
        
        return constraints;
    }
	
	public void performLayout() 
	{
		constructPage(_portSelectCombo);
	}
	
	
	/**
	 * For example, a base of 1 becomes 2 when several blades are present.
	 */
	public int getStepNumber() 
	{
	    AbstractTopoWizard wiz = (AbstractTopoWizard)getWizard();
	    
	    if (wiz.areMultipleBladesPresent() == true) {
	        return _stepNumber + 1;
	    }
	    
		return _stepNumber;
	}
	
	public void setStepNumber(int stepNumber)
	{
		this._stepNumber = stepNumber;
	}
	
	
	
	/**
	 * Looks only at the current mode's group; a null or empty selection both count as nothing
	 * selected.
	 */
	public boolean hasUserSelectedPorts()
	{
		int idx = _portSelectCombo.i$getCurrIdx();

		ConnModeGroup cmg = (ConnModeGroup) _portSelectCombo._groups[idx];
		
		
		if (cmg.getPSG().getSelectedPorts()== null ||
		    cmg.getPSG().getSelectedPorts().length == 0)
		    return false;
		return true;
	}
	
	
	
	
	//prevent selection of a port if already selected
    protected void arePortsSelectable() throws DiceException
    { 
    	// Stops at the first port that fails and throws, with the port's short name prefixed to
    	// the reason.
    	int idx = _portSelectCombo.i$getCurrIdx();

		ConnModeGroup cmg = (ConnModeGroup) _portSelectCombo._groups[idx];
    	
    	
        Interface[] intfs = cmg.getPSG().getSelectedPorts();
        if (intfs == null || intfs.length == 0)
            return;
            
        for (int i = 0; i < intfs.length; i++) {
            try {
                isPortSelectable(intfs[i]._shortName);
            } catch (DiceException ex) {
                String message = MessageFormat.format("Cannot add port {0}:", 
                                    new String[] {
                                        intfs[i]._shortName});
                message = message.concat(ex.getMessage());
                throw new DiceException(message);
            }
        }
    
    }
    
    //vlan selection method
	public void vlanSelected(int[] vlan,String panelId)
	{  
		
		// Called back by the VLAN panel. A null array means the selection was cleared, so the
		// current mode's config panel is emptied.
		int idx = _portSelectCombo.i$getCurrIdx();
		
		if(vlan == null)
		{
				_configGrps[idx].clear();
				return;
		}
		
		ConnModeGroup cmg = (ConnModeGroup) _portSelectCombo._groups[idx];
				
	    _vsp = cmg.getVSP();
	    
	    // The previously tracked VLAN is released before the new one is recorded, so at most one
	    // VLAN is held in _currVlan at a time.
	    if (_currVlan != -1)
	    	removeCurrentVlan(_currVlan,_device);

		if(_vsp!=null && _vsp.getSelectedVLAN() != null)
			_currVlan = new Integer(_vsp.getSelectedVLAN());
		
		// Only the first entry of the array is used to fill the config panel.
		_configGrps[idx].populateUI(vlan[0]);
		
	}
	
	
   //prevent the selected vlan against other panel selections
	public void preventVLAN(int[] vlans,String panelId)
			throws DiceException 
	{
		// Only vlans[0] is checked, and panelId is ignored. The checks throw in this order:
		// invalid on the blade, present on other modules, then already used by an earlier wizard
		// step.
		int vlanID = vlans[0];
		
		int idx = _portSelectCombo.i$getCurrIdx();

		ConnModeGroup cmg = (ConnModeGroup) _portSelectCombo._groups[idx];
		
		if(_configGrp == null)
			_configGrp = _configGrps[idx];	

		
		_configGrp.getBlade().isVLANValidVLAN(vlanID);
		
		
		ValidationUtils.checkExistenceOnOtherModules(_device, _configGrp.getBlade(), vlanID);
        
	
        // The prevented set is walked as an array, and a match with the chosen VLAN aborts with an
        // error.
        IntSet preventedVlans = getPreventedVlans();

        int [] preventedVlanIds = preventedVlans.toArray();
        for(int i=0; i < preventedVlanIds.length; i++ )
        	if(vlanID==preventedVlanIds[i])
        		throw new DiceException("Cannot select VLAN used in an earlier step of " +
        				"the wizard");
		
   }

	
	/**
	 * Writes to the wizard's live interface model. vlanID stays -1 when the group has no VLAN
	 * panel or no VLAN is chosen. Relies on _portSelector having been set by an earlier save.
	 */
	public void commit()throws DiceException 
	{
	    InterfaceModel im = ((AbstractTopoWizard) getWizard())._im;		
		
		int idx = _portSelectCombo.i$getCurrIdx();
		
		ConnModeGroup cmg = (ConnModeGroup) _portSelectCombo._groups[idx];

	
		_vsp = cmg.getVSP();
		 _portSelector = cmg.getPSG();
		
		String currMode = _modes[idx];
		int vlanID = -1;
		
		if (cmg.getVSP() != null)
		{
			String vlan = cmg.getVSP().getSelectedVLAN();
            if (vlan != null) {
                vlanID = Integer.parseInt(vlan);
			}
        } else {
            if (Descr.debugSvcWiz)
               Log.println("VSP IS NULL");
        }
	
		// In each branch below, the VLAN is marked active only when at least one port was changed.
		Interface[] ports = _portSelector.getSelectedPorts(); 
			
			
		if(currMode == PortMode.access.getDescr())
		{
			if(ports != null && ports.length != 0)
			{
				for (int count = 0; count < ports.length; count++)
				{
					L2Access l2a = (L2Access) ports[count].setPortMode(PortMode.access);
					l2a.setAccessVlan(vlanID);
					l2a.setAdminStatus(AdminStatus.up);					
					im.editIntf(l2a);//set the access vlan and admin status to the interface
			   }
				
				// Uses the device's own VLAN model, so a VLAN missing there (for example one
				// created only in the clone) is skipped.
				Vlan vlanObj = _vm.getVlan(vlanID);
				if (vlanObj != null)
				    vlanObj.setStatus(VlanState.active);
			}	
		} else 
		{
			if(currMode == PortMode.trunk.getDescr())
			{
				if(ports != null && ports.length != 0)
				{
					for (int count = 0; count < ports.length; count++)
					{						
						L2Trunk l2t = (L2Trunk) ports[count].setPortMode(PortMode.trunk);
						// Unlike save, the mode is read after setPortMode, looking the port up by
						// name in the live model.
						PortMode origPortMode = im.getIntf(l2t._name).getPortMode();
					    if (origPortMode != null && origPortMode != PortMode.trunk)
					        l2t.setAllowedVlans(vlanID);
					    else
					        l2t.addAllowedVlan(vlanID);
						l2t.setAdminStatus(AdminStatus.up);
						
						im.editIntf(l2t);
				    }
					Vlan vlanObj = _vm.getVlan(vlanID);
					if (vlanObj != null)
					    vlanObj.setStatus(VlanState.active);
				}	
			}
			else
			{
				if(ports != null && ports.length != 0)
				{
					for (int count = 0; count < ports.length; count++)
					{	
						RoutedPort rp = (RoutedPort) ports[count].setPortMode(PortMode.routed);
						
						// A port that was already routed passes its primary IP address and mask on
						// to the new routed object, so the address is kept.
						if (ports[count] instanceof RoutedPort)
						{
							rp.setPrimIpAddrAndMask(((RoutedPort)ports[count]).getPrimIpAddrMask());
						}
							
						rp.setAdminStatus(AdminStatus.up);					
						im.editIntf(rp);
				    }
				}	
			}
		}
		//now mark the prevented vlans as "Active"
		 IntSet preventedVlans = getPreventedVlans();
	     // VLANs chosen in earlier steps are activated too, whatever mode was picked here.
	     int [] preventedVlanIds = preventedVlans.toArray();
	     for(int i=0; i < preventedVlanIds.length; i++ )
	     {
	             Vlan vlanObj = _vm.getVlan(preventedVlanIds[i]);
	             if (vlanObj != null)
	                 vlanObj.setStatus(VlanState.active);
	     }			
	}
	
	 /**
     * Checks if an Interface can be selected. The Interface is "selectable" if:
     *    1. It is not selected in a previous wizard step
     *    2. It has no crypto connection
     *    
     * throws an Exception containing the reason if the Interface cannot
     * be selected.
     */
	public void isPortSelectable(String intfName) throws DiceException 
	{
		if (Descr.debugSvcWiz)
		    Log.println("intfName " + intfName);
		
		// The comparison uses short names, so a port picked earlier matches by short name even if
		// the Interface objects differ.
		Object intfs[] = getPrevIntfs();
		
		for (int i = 0; i < intfs.length; i++)
		{
			if (Descr.debugSvcWiz)
			    Log.println("intfs short name " + ((Interface)intfs[i])._shortName);

				String intfName2 = ((Interface)intfs[i])._shortName;
				if (intfName != null && intfName2 != null
			           && intfName.equals(intfName2))
			           throw new DiceException(
	                    "This port has already been selected in an earlier step.", intfName);
		}
		   
		// The crypto check reads the device's own interface model, not the wizard's clone.
		InterfaceModel im = (InterfaceModel) _device
                .lookupModel(InterfaceModel.class);
             
        // Cannot connect a port which already has a crypto connection.
        if (im.isIntfCryptoConnected(intfName)) {
            throw new DiceException(" Port has a crypto connection.");
        }		
	}
	
}
