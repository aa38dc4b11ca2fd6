/*
 * Runs the wizard step where the user picks a connection mode (host, switch or router) and enters
 * basic port parameters for it. Each mode is a radio choice backed by its own BasicParamGroup.
 * load builds the page once and then re-binds the groups to the wizard. save copies the chosen
 * group's values into this page's fields and the wizard, then checks them against the device's
 * interface model. getSummary and commit read those fields, so save must run before them, and
 * g$getNextPage picks the follow-up page from the chosen port and connection modes.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.Constants;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.AdminStatus;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.ConnectionMode;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.FlowConState;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L3Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.PortMode;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.UDLDState;
import com.cisco.nm.uid.base.ComboValue;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;
import com.cisco.nm.uid.base.WizardPageBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.util.Log;

import java.util.Vector;

public class BasicPortConfig_Page extends AbstractPortWizardPage {

    Device _device;

    /**
     * Order matters: constructUI builds one group per entry in this same order, and save and
     * g$getNextPage use the radio's current index to read both this array and the group array.
     */
    String[] _modes = new String[] {
        ConnectionMode.switch_to_host.getDescr(), //$NON-NLS-1$
        ConnectionMode.switch_to_switch.getDescr(), //$NON-NLS-1$
        ConnectionMode.switch_to_router.getDescr()
    }; //$NON-NLS-1$

    /**
     * Defaults to 1; setStepNumber can override it and getStepNumber reports it.
     */
    int _stepNumber = 1;

    String _stepTitle = "Configure Basic Port Parameters";

    String _pageDescription = "Enter the basic configuration parameters for the ports. Depending on the connection mode selected, advanced parameters can be configured in the following steps.";

    String ShortCutName_Sample_String = "FastEthernet"; //$NON-NLS-1$

    /**
     * Stays null until constructUI runs, so load uses it to tell whether the page has already been
     * built.
     */
    VariantBD _connModeVariant;

    ComboValue _connModeComboVal;

    /**
     * This and the following string, boolean and UDLD fields stay empty until save fills them from
     * the selected group; getSummary and commit read only these saved copies.
     */
    String _connModeStr;

    String _portModeStr;

    String _descStr;

    String _mtuStr;
    
    String _admStatusStr;

    String _speedStr;

    String _sendStr;

    String _receiveStr;

    String _duplexStr;

    String _udldStr;

    boolean _cdp;

    boolean _linkNegot;
    
    /**
     * Set only when the selected group offers link negotiation; _linkNegot is meaningful only
     * while this is true.
     */
    boolean _linkNegotEnabled;

    /**
     * Parsed from _udldStr in save, and used by both getSummary and commit.
     */
    UDLDState _udld;

    /**
     * Create a page with device, this is used to get/set data
     * 
     * @param device
     */
    public BasicPortConfig_Page(Device device) {
        super();
        // Used to look up the interface model in validateData and commit, and handed to each
        // follow-up page that g$getNextPage creates.
        _device = device;
        setHelpTag("port_wizard_2config");
    }

    /**
     * This method is called when the wizard is invoked and data get loaded onto the page.
     * 
     * @see com.cisco.nm.uid.base.WizardPageBD#load()
     */
    public void load() {
        // The page is built only on the first load; later loads keep the existing groups and radio
        // selection and just run populateUI again.
        if (_connModeVariant == null) {
            constructUI();
        }
        populateUI();
    }

    /**
     * Populate the data
     */
    public void populateUI() {
        // Update the BasicParamGroup wizard
        PortSetup_Wizard psw = (PortSetup_Wizard) getWizard();
    	((BasicParamGroup) (_connModeVariant._groups[0]))._wiz = psw;
    	((BasicParamGroup) (_connModeVariant._groups[1]))._wiz = psw;
    	((BasicParamGroup) (_connModeVariant._groups[2]))._wiz = psw;
    	
    	((BasicParamGroup) (_connModeVariant._groups[0])).constructUI();
    	((BasicParamGroup) (_connModeVariant._groups[1])).constructUI();
    	((BasicParamGroup) (_connModeVariant._groups[2])).constructUI();
    }

    /**
     * This method constructs User Interface on the page
     * 
     * @see com.cisco.nm.uid.base.WizardPageBD#constructUI()
     */
    public void constructUI() {
        // A title or description that is already set is kept; the page's own defaults apply only
        // when none is set.
        if (getStepTitle() == null) {
            setStepTitle(_stepTitle);
        }
        
        if (getDescription() == null) {            
            setDescription(_pageDescription, Constants.Wizard_Descr_sampleString);
        }

        // The combo lists the three connection mode descriptions that the radio variant shows.
        _connModeComboVal = new ComboValue();
        _connModeComboVal.add(_modes);

        _connModeVariant = new VariantBD();
        _connModeVariant._type = VariantType.RADIO;
        _connModeVariant._value = _connModeComboVal;
        _connModeVariant.setLabel("Connection Mode");
        _connModeVariant._alias = "Connection Mode";

        // One group per connection mode, in the same order as _modes, so index i of the radio
        // selects _groups[i].
        _connModeVariant._groups = new GroupBD[3];
        
        _connModeVariant._groups[0] = new BasicParamGroup(
                ConnectionMode.switch_to_host.getDescr());        
        _connModeVariant._groups[1] = new BasicParamGroup(
                ConnectionMode.switch_to_switch.getDescr());
        _connModeVariant._groups[2] = new BasicParamGroup(
                ConnectionMode.switch_to_router.getDescr());

        // Index 0, the host connection mode, is selected by default.
        _connModeVariant.i$setCurrIdx(0); // go to first group

        // Layout must follow building the variant, since constructPage receives it.
        performLayout();
    }

    /**
     * This method is used to layout the UI components
     */
    public void performLayout() {
        constructPage(_connModeVariant);
    }

    /**
     * Get the step number of this page
     * 
     * @see com.cisco.nm.uid.base.WizardPageBD#getStepNumber()
     */
    public int getStepNumber() {
        return _stepNumber;
    }

    /**
     * Set the step number for this page
     * 
     * @param stepNumber
     */
    public void setStepNumber(int stepNumber) {
        _stepNumber = stepNumber;
    }

    /**
     * This method is used to create a string summary to be displayed in th
     * wizard summary form
     * 
     * @see com.cisco.nm.uid.base.WizardPageBD#getSummary()
     */
    public PageSummary getSummary() {
        // Builds the lines in a Vector first because optional lines make the count unknown in
        // advance.
        PageSummary pgs = new PageSummary();
        Vector pgSummVec = new Vector();
        
        pgSummVec.add("<b><font color=0066CC>Basic Port Parameters</font></b>");
        
        pgSummVec.add("Connection Mode: " + _connModeStr);
        pgSummVec.add("Port Mode: " + _portModeStr);
        // Description, speed and duplex lines appear only when save read a non-empty value for
        // them.
        if(_descStr != null && _descStr.length() > 0){
            pgSummVec.add("Description:  " + _descStr);
        }

        pgSummVec.add("MTU:  " + _mtuStr);
        
        pgSummVec.add("Admin Status:  " + _admStatusStr);
        if(_speedStr != null && _speedStr.length() > 0){
            pgSummVec.add("Speed: " + _speedStr + " Mbps");
        }
        if(_duplexStr != null && _duplexStr.length() > 0){
            pgSummVec.add("Duplex: " + _duplexStr);
        }
        // If either direction has a value, the heading and both the Send and Receive lines are
        // added.
        if ((_sendStr != null && _sendStr.length() > 0)
                || (_receiveStr != null && _receiveStr.length() > 0)) {
            pgSummVec.add("Flow Control ");            
            pgSummVec.add("--- Send: " + _sendStr);
            pgSummVec.add("--- Receive: " + _receiveStr);
        }

        pgSummVec.add("CDP Enabled: " + String.valueOf(_cdp));
        // The link negotiation line is added only when the selected group offered that setting.
        if (_linkNegotEnabled){
            pgSummVec.add("Link Negotiation: " + String.valueOf(_linkNegot));
        }
        pgSummVec.add("UDLD: " + _udld.getDescr());

        // saving the summary vector into pgs.
        pgs._summary = new String[pgSummVec.size()];
        // Copies the lines into the String array that PageSummary.getSummary joins with "<br>"
        // separators.
        int l = pgSummVec.size();
        for( int i = 0; i < l; i++)
        	pgs._summary[i] = (String) pgSummVec.get(i);
        return pgs;
    }
    
    /**
     * This method is called when the user decided to apply the changes in the
     * wizard
     * 
     * @see com.cisco.nm.uid.base.WizardPageBD#save()
     */
    public void save() throws Exception {
    	
        // The radio index selects both the mode description and the matching parameter group.
        int idx = _connModeVariant.i$getCurrIdx();
        _connModeStr = _modes[idx];
        PortSetup_Wizard wiz = (PortSetup_Wizard) getWizard();
        // The connection mode, and the port mode below, are also stored on the wizard, not just on
        // this page.
        wiz._connModeStr = _connModeStr;

        // Get the connection mode variant selected The group (a
        // BasicParamGroup) represents a connection mode and contains
        // basic port parameters
        BasicParamGroup cmg = (BasicParamGroup) _connModeVariant._groups[idx];

        _portModeStr = cmg.getPortMode();
        wiz._portModeStr = _portModeStr;
        _descStr = cmg._desc.getStringVal();
        _mtuStr = cmg._mtu.getStringVal();
        _admStatusStr = cmg._adminSt.getStringVal();
        // Optional values are reset first, so that a value saved earlier for another mode does not
        // carry over when the current group has no such field.
        _speedStr = null;
        _sendStr = null;
        _receiveStr = null;
        _duplexStr = null;
        // A group may lack speed, send, receive or duplex fields, so each is read only when
        // present.
        if (cmg._speed != null) {
        	_speedStr = cmg._speed.getStringVal();
        }
        
        if (cmg._send != null) {
            _sendStr = cmg._send.getStringVal();
        }
        
        if (cmg._receive != null) {
            _receiveStr = cmg._receive.getStringVal();
        }
        
        if (cmg._duplex != null) {
        	_duplexStr = cmg._duplex.getStringVal();
        }
        
        
        
        _cdp = cmg._ifCdp.getVal();
        
        // Reset so that an earlier true value does not remain when the current group has no link
        // negotiation option.
        _linkNegotEnabled = false;
        if(cmg.getLNegot()){
        	_linkNegotEnabled = true;
            _linkNegot = cmg._ifLNegot.getVal();
        }
        
        _udldStr = cmg._udld.getStringVal();        
        // Converts the chosen UDLD text into its enum for getSummary and commit.
        _udld = UDLDState.lookupEnum(_udldStr);

        // Validate data
        try {
            // A DiceException from validation is wrapped in a UIDException with a page title; any
            // other exception passes through unchanged.
            validateData();
        } catch (DiceException ex) {
            throw new UIDException("Basic Port Config Error", ex);
        }
    }

    /**
     * Call dice model to check if the data needs to be validated
     * 
     * @throws Exception
     */
    public void validateData() throws Exception {
        // The device's interface model performs the port mode and layer-2 MTU checks.
        InterfaceModel im = (InterfaceModel) _device.lookupModel(InterfaceModel.class);
        PortSetup_Wizard wiz = (PortSetup_Wizard) getWizard();
        // The port mode is looked up by the lower-case form of the group's text, the same
        // conversion commit uses.
        PortMode pm = PortMode.lookupEnum((_portModeStr).toLowerCase());
        // Checks that every port selected in the wizard can take the chosen port mode.
        im.validatePortMode(wiz._selectedPorts, pm);
        Interface.validateDescription(_descStr);
        
        // Routed ports get the layer-3 MTU check and all other modes get the model's layer-2
        // check; either way an empty or null MTU is rejected.
        if(pm == PortMode.routed)
        {

		    if (_mtuStr != null && _mtuStr.length() > 0 ) {
		        // The MTU text is parsed to an Integer before the range check is applied.
		        L3Interface.validateMTU( new Integer(_mtuStr));
		    }
		    else {
		        throw new DiceException("Specify an MTU value.");
		    }
        
        }else{
        	
    	    if (_mtuStr != null && _mtuStr.length() > 0 ) {
		        im.validateLayer2MTU(new Integer(_mtuStr));
		    }
    	    else {
	    		throw new DiceException("Specify an MTU value.");
    	    }
        }
        
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.cisco.nm.uid.base.WizardPageBD#getNextPage()
     */
    public WizardPageBD g$getNextPage() {
        // Pick the next page from the selected port mode and connection mode
        int idx = _connModeVariant.i$getCurrIdx();
        // Uses the group for the currently selected radio button, which may differ from the group
        // used in the last save.
        BasicParamGroup cmg = (BasicParamGroup) _connModeVariant._groups[idx];

        String pm = cmg.getPortMode();
        String cm = _modes[idx];

        // Access mode splits by connection mode: router connections go to the SVI access page and
        // the others go to the plain access page. Trunk and routed modes each have a single next
        // page.
        if (pm == PortMode.access.getDescr()) {
            if (cm == ConnectionMode.switch_to_router.getDescr()) {
                // go to acc access page
                if (super.g$getNextPage() != null
                        && super.g$getNextPage() instanceof AccessPortConfig_SVI_Page) {
                    // Reuses the existing next page when it is already the right type, so values
                    // entered there survive going back and forth in the wizard.
                    return super.g$getNextPage();
                } else {
                    // Otherwise a new page is created, bound to this wizard, numbered step 3 and
                    // linked as the next page, replacing any page of another type.
                    AccessPortConfig_SVI_Page apcp = new AccessPortConfig_SVI_Page(
                            _device);
                    apcp.setWizard(this.getWizard());
                    apcp.setStepNumber(3);
                    setNext(apcp);
                    return apcp;
                }
            } else {

                // check if we have already been to the page
                if (super.g$getNextPage() != null
                        && super.g$getNextPage() instanceof AccessPortConfig_Page) {
                    return super.g$getNextPage();
                } else {
                    // go to aaccess page two
                    AccessPortConfig_Page apcp = new AccessPortConfig_Page(
                            _device);
                    apcp.setWizard(this.getWizard());
                    apcp.setStepNumber(3);
                    setNext(apcp);
                    return apcp;
                }
            }
        } else if (pm == PortMode.trunk.getDescr()) {
            // check if we have already been to the page
            if (super.g$getNextPage() != null
                    && super.g$getNextPage() instanceof TrunkPortConfig_Page) {
                return super.g$getNextPage();
            } else {
                // go to trunk aaccess page two
                TrunkPortConfig_Page tpcp = new TrunkPortConfig_Page(_device);
                tpcp.setWizard(this.getWizard());
                tpcp.setStepNumber(3);
                setNext(tpcp);
                return tpcp;
            }
        } else if (pm == PortMode.routed.getDescr()) {
            // go to routed port page
            if (super.g$getNextPage() != null
                    && super.g$getNextPage() instanceof RoutedPortConfig_Page) {
                return super.g$getNextPage();
            } else {
                RoutedPortConfig_Page rpcp = new RoutedPortConfig_Page(_device);
                rpcp.setWizard(this.getWizard());
                rpcp.setStepNumber(3);
                setNext(rpcp);
                return rpcp;
            }
        }

        // A port mode outside access, trunk and routed leaves no next page.
        return null;
    }

    /**
     * This method gets called when the finish button is pressed Call the model
     * to actually perform to configuration change
     * 
     * @see com.cisco.nm.uid.base.WizardPageBD#commit()
     */
    public void commit() throws DiceException {

        // For each selected port, commit applies the port mode, then the description, MTU, admin
        // status, speed, duplex, flow control, CDP, link negotiation and UDLD.
        try {

            InterfaceModel im = (InterfaceModel) _device
                    .lookupModel(InterfaceModel.class);
            PortSetup_Wizard wiz = (PortSetup_Wizard) getWizard();
            // For each selected port set the basic parametrs
            for(int i = 0; i < wiz._selectedPorts.length; i++){
                //check set the port mode to the current selected
                wiz._selectedPorts[i].setPortMode(PortMode
                        .lookupEnum((_portModeStr).toLowerCase()));
                // set the description for selected ports
                wiz._selectedPorts[i].setDescription(_descStr);
                
                // set the mtu value
                if(_mtuStr != null && _mtuStr.length() > 0)
                	wiz._selectedPorts[i].setMTU(Integer.parseInt(_mtuStr));
                
                // set admin status
                wiz._selectedPorts[i].setAdminStatus(AdminStatus.lookupEnum(_admStatusStr.toLowerCase()));
                
                // Speed is sent only when the group offered a non-empty value.
                if(_speedStr != null && _speedStr.length() > 0){
                    wiz._selectedPorts[i].setSpeed(_speedStr);                
                }
                // A duplex value of "auto" is not sent to the port, and neither is an empty one.
                if(_duplexStr != null && _duplexStr.length() > 0 && !"auto".equals(_duplexStr) ){
                    wiz._selectedPorts[i].setDuplex(_duplexStr);
                }

                // A flow control failure is logged and skipped, so the port's remaining settings
                // are still applied.
                try {
					if (_sendStr != null) {
					    wiz._selectedPorts[i].setSndFlowCon(FlowConState
					            .lookupEnum((_sendStr).toLowerCase()));
					}
					
					if (_receiveStr != null) {
					    wiz._selectedPorts[i].setRcvFlowCon(FlowConState
					            .lookupEnum((_receiveStr).toLowerCase()));
					}
				} catch (DiceException e) {
					Log.printStackTrace(e);
				}
                
                // Set CDP
                wiz._selectedPorts[i].setCDP(_cdp);
                
                // Link negotiation is set only when the group offered it, which leaves the port's
                // current value unchanged otherwise.
                if (_linkNegotEnabled){
                	wiz._selectedPorts[i].setLinkNego(_linkNegot);
                }
                
                wiz._selectedPorts[i].setUDLD(_udld);
            }
            
        } catch (DiceException e) {
        	// Any other DiceException is logged and rethrown, which stops the loop and leaves the
        	// remaining ports unchanged.
        	Log.printStackTrace(e);
        	throw e;
        }
    }
}
