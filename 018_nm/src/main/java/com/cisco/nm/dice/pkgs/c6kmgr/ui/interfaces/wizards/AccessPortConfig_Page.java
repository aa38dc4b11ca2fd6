/*
 * Wizard page that collects access-port settings (access VLAN, port security and spanning-tree
 * options) and applies them to every port selected in the enclosing PortSetup_Wizard. load()
 * builds the widgets once and then refreshes them from the wizard's current connection and port
 * mode strings on each visit. validateData() checks the entries, commit() writes them port by port
 * into the device's InterfaceModel and the SpanningTreePanel, and getSummary() renders them as
 * HTML lines for the summary page. The SVI fields take part in validation, commit and summary only
 * for the switch-to-router mode, and only when the SVI panel has been created and holds data.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizard;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.Constants;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.VLANSelectionPanel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.ConnectionMode;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L2Access;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L2Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.PortMode;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.PortSecurityViolation;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.SVI;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.EnumFieldBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.WizardPageBD;
import com.cisco.nm.uid.dapi.NetmaskComboField;
import com.cisco.nm.uid.dapi.UIDException;

public class AccessPortConfig_Page extends AbstractPortWizardPage {
    
    Device _device;
    String [] _modes = {PortMode.access.getDescr(), 
                        PortMode.trunk.getDescr(),
                        PortMode.routed.getDescr()};
    
    /**
     * Step position reported through getStepNumber and changeable through setStepNumber; it starts
     * at 1.
     */
    int _stepNumber = 1;
    String _stepTitle = "Configure Access Port Parameters";
    String _pageDescription = "Select an access VLAN to be configured on the selected ports. Configure port security and spanning tree parameters" ;
    
    // constants for field width

    String MaxMac_Sample_String = "200";
    /**
     * Sample text given to setWidth for the SVI IP address field.
     */
    public static final String IfName_Sample_String = "255.255.255.255";
    
    // GUI components
    GroupBD _accessParamGrp;
    /**
     * Port security checkbox; its value decides whether the max-MAC and violation policy fields
     * are enabled and whether they are validated, committed and summarised.
     */
    VariantBD _ifPortSec;
    IntegerFieldBD _maxMac;
    EnumFieldBD _violatePolicy;
    
    /**
     * Access VLAN chooser; its value is parsed as an integer VLAN id in commit().
     */
    VLANSelectionPanel _accessVSP;
    /**
     * SVI VLAN chooser; it stays null unless getSVICreateGroup() has run, and
     * hasUserEnteredSVIData() treats null as no SVI data.
     */
    VLANSelectionPanel _vsp;
    SpanningTreePanel _stp;
    
    IPAddressFieldBD _sviIP;
    NetmaskComboField _sviMask;
    
    GroupBD _sviGrp;
    GroupBD _bottomGrp;
    GroupBD bufferGrp; 
    /**
     * Connection mode string seen on the previous populateUI call; it starts null, so the first
     * call always counts as a change.
     */
    private String _prevConnModeStr;
    
    /**
     * Keeps the device for model lookups, VLAN panels and the spanning-tree commit; no widgets are
     * built here.
     */
    public AccessPortConfig_Page(Device device) {
        super();
        _device = device;
        setHelpTag("port_wizard_3VLAN");
    }
    
    /**
     * A null _accessParamGrp means the widgets have not been built yet, so constructUI runs only
     * on the first load; populateUI needs _ifPortSec and _stp to exist.
     */
    public void load() {
        if ( _accessParamGrp == null ) {
            constructUI();   
        }
        populateUI();
    }
    
    public void populateUI() {
    	PortSetup_Wizard wz = (PortSetup_Wizard) getWizard();
    	// When the user has gone back and picked another connection mode, port security is reset
    	// to off before the mode rules below apply again, so a stale choice does not carry over.
    	if (!wz._connModeStr.equals(_prevConnModeStr)) {
    		_ifPortSec.setVal(false);
    		_prevConnModeStr = wz._connModeStr;
    	}
    	// Switch-to-host forces port security on. Any other mode keeps the current checkbox and
    	// enables or disables the two dependent fields to match it, e.g. a change from host to
    	// switch mode resets the box above and leaves both fields disabled.
    	if (wz._connModeStr == ConnectionMode.switch_to_host.getDescr()) {
    		_ifPortSec.setVal(true);
    	} else {
        	if(_ifPortSec.getVal()) {
        		_maxMac.setEnabled(true);
        		_violatePolicy.setEnabled(true);
        	} else {
        		_ifPortSec.setVal(false);
        		_maxMac.setEnabled(false);
        		_violatePolicy.setEnabled(false);
        	}
            	
    	}
    	// Root guard is shown only for the switch-to-switch connection mode.
    	if (wz._connModeStr == ConnectionMode.switch_to_switch.getDescr()) {
    		_stp._rootGaurd.setVisible(true);
    	} else {
    		_stp._rootGaurd.setVisible(false);
    	}
    	// The wizard's description strings are turned back into enum values so the spanning-tree
    	// panel can adjust itself to the chosen modes.
    	ConnectionMode c = PortSetup_Wizard.getConnMode(wz._connModeStr);
    	PortMode p = PortSetup_Wizard.getPortMode(wz._portModeStr);
    	_stp.populateUI(c,p);
    }
    
    /**
     * Builds the widgets; the step title and description are set only when none has been set yet.
     * _maxMac and _violatePolicy must exist before _ifPortSec, because its change handler uses
     * them.
     */
    public void constructUI() {
        // set labels
        if ( getStepTitle() == null ) {
            setStepTitle(_stepTitle);
        }
        if ( getDescription() == null ) {
            setDescription(_pageDescription, Constants.Wizard_Descr_sampleString);
        }
            
        // Access Param Group
        _accessParamGrp = new GroupBD();
        _accessParamGrp.setLabel("Assign Ports to VLAN");
        
    	// access vlan
    	_accessVSP = new VLANSelectionPanel(true, "Access VLAN", _device);
    	// The VLAN panel is sized from a ten-character sample string.
    	_accessVSP.setWidth("1234567890");
    	
        GroupBD portSecGrp = new GroupBD();
        _maxMac = new IntegerFieldBD();
        _maxMac._alias = "Max Num MAC Address:";
        _maxMac.setWidth(MaxMac_Sample_String);
        // Max MAC starts at the default from L2Interface.
        _maxMac.setVal(L2Interface.getDefaultPortSecMaxMAC());
        
        // Violation Policy
        _violatePolicy = createEnumFieldBD("Violation Policy", 
                                           new String []{PortSecurityViolation.protect.getDescr(),
                                                         PortSecurityViolation.restrict.getDescr(),
                                                         PortSecurityViolation.shutdown.getDescr()},
                                           3, null);
        // Change handler for the checkbox keeps both port-security fields enabled only while it is
        // ticked.
        _ifPortSec = new VariantBD() {
            public void g$onChange() {
                if(getVal()) {
                    _maxMac.setEnabled(true);
                    _violatePolicy.setEnabled(true);
                } else {
                    _maxMac.setEnabled(false);
                    _violatePolicy.setEnabled(false);
                }
            }
        };
        // Initial checkbox state follows the same rule as populateUI: on for switch-to-host,
        // otherwise off with both fields disabled.
        PortSetup_Wizard wz = (PortSetup_Wizard)getWizard();
        if (wz._connModeStr == ConnectionMode.switch_to_host.getDescr()) {
    		_ifPortSec.setVal(true);
    	} else {
    		_ifPortSec.setVal(false);
    		_maxMac.setEnabled(false);
    		_violatePolicy.setEnabled(false);
    	}
        _ifPortSec._alias = "Port Security";
        portSecGrp.add(_maxMac, new LayoutConstraints()
                               .setGridx(0)
                               .setGridy(0)
                               .setGridwidth(1)
                               .setGridheight(1)
                               .setWeightx(0)
                               .setWeighty(1.0)
                               .setAnchor(AnchorType.NORTHWEST)
                               .setFill(FillType.BOTH)
                               .setInsets(30, 5, 60, 0)); 
        
        portSecGrp.add(_violatePolicy, new LayoutConstraints()
                               .setGridx(0)
                               .setGridy(2)
                               .setGridwidth(1)
                               .setGridheight(1)
                               .setWeightx(0)
                               .setWeighty(1.0)
                               .setAnchor(AnchorType.NORTHWEST)
                               .setFill(FillType.BOTH)
                               .setInsets(30, 5, 60, 0));
        
        GroupBD [] groups = new GroupBD[1];
        groups[0] = portSecGrp;
        // The max-MAC and violation fields sit in the checkbox's own group, so they appear under
        // the port security option.
        _ifPortSec.setGroups(groups);
      
        PortSetup_Wizard wiz = (PortSetup_Wizard)getWizard();
        _ifPortSec.setEnabled(true);
        
        _accessParamGrp.add(_accessVSP, new LayoutConstraints()
                                         .setGridx(0)
                                         .setGridy(1)
                                         .setGridwidth(1)
                                         .setGridheight(1)
                                         .setWeightx(0.0)
                                         .setWeighty(0.0)
                                         .setAnchor(AnchorType.NORTHWEST)
                                         .setFill(FillType.NONE)
                                         .setInsets(60, 20, 30, 0));
       
        // Must come last in constructUI, since it places _accessParamGrp and _ifPortSec and
        // creates _stp.
        performLayout();
        
    }
    
    private LayoutConstraints getConstraints(int gridx, int gridy) {
        LayoutConstraints constraints = new LayoutConstraints();
        constraints.setGridx(gridx);
        constraints.setGridy(gridy);
        constraints.setGridwidth(1);
        constraints.setGridheight(1);
        constraints.setWeightx(1.0);
        constraints.setWeighty(1.0);
        constraints.setAnchor(AnchorType.NORTHWEST);
        constraints.setFill(FillType.HORIZONTAL);
        constraints.setInsets(0, 0, 0, 0);
        return constraints;
    }

    
    /**
     * Lays out a two-column grid: the access VLAN group at column 0 and port security at column 1
     * of row 0, with the spanning-tree panel across both columns in row 1, then hands the whole
     * group to constructPage.
     */
    public void performLayout()
	{
    	bufferGrp = new GroupBD();
    	bufferGrp.add(_ifPortSec, new LayoutConstraints()
                                 .setGridx(1)
                                 .setGridy(0)
                                 .setGridwidth(1)
                                 .setGridheight(1)
                                 .setWeightx(1.0)
                                 .setWeighty(0.5)
                                 .setAnchor(AnchorType.NORTHWEST)
                                 .setFill(FillType.BOTH)
                                 .setInsets(0, 0, 40, 5));
    	bufferGrp.add(_accessParamGrp, new LayoutConstraints()
                                      .setGridx(0)
                                      .setGridy(0)
                                      .setGridwidth(1)
                                      .setGridheight(1)
                                      .setWeightx(0.0)
                                      .setWeighty(0.5)
                                      .setAnchor(AnchorType.NORTHWEST)
                                      .setFill(FillType.BOTH)
                                      .setInsets(0, 0, 40, 5));
    	PortSetup_Wizard wz = (PortSetup_Wizard) getWizard();
        // The spanning-tree panel is created here, not in constructUI, so _stp is only available
        // after the first layout.
        _stp = new SpanningTreePanel(wz);
        _bottomGrp = _stp;
    	// Gridwidth 2 makes the spanning-tree panel span both columns above it.
    	bufferGrp.add(_bottomGrp, new LayoutConstraints()
                 .setGridx(0)
                 .setGridy(1)
                 .setGridwidth(2)
                 .setGridheight(1)
                 .setWeightx(0.0)
                 .setWeighty(0.5)
                 .setAnchor(AnchorType.NORTHWEST)
                 .setFill(FillType.BOTH)
                 .setInsets(0, 0, 0, 5));
    	

		// Constraints for the outer group itself, placing it at row 2 of the page with fill in
		// both directions.
		bufferGrp._layoutConstraints = new LayoutConstraints()
                                      .setGridx(0)
                                      .setGridy(2)
                                      .setGridwidth(1)
                                      .setGridheight(1)
                                      .setWeightx(1.0)
                                      .setWeighty(1.0)
                                      .setFill(FillType.BOTH)
                                      .setInsets(45, 10, 40, 0);
		constructPage(bufferGrp);
    	
	}
    
    public int getStepNumber() {
        return _stepNumber;
    }
    
    public void setStepNumber(int stepNumber) {
        _stepNumber = stepNumber;
    }
    
    // Class variable interfaceModelClass
    static Class interfaceModelClass;

    /**
     * Loads the named class, reporting a missing class as NoClassDefFoundError.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            // A missing class is turned into an unchecked error that keeps the original exception
            // as its cause.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
        }
    }

    /**
     * Applies this page's settings to each selected port in turn: switch it to access mode, set
     * the VLAN and optional port security, add an SVI in router mode, pass the edit to the model,
     * then commit spanning-tree settings under the port's name.
     */
    public void commit() throws com.cisco.nm.dice.DiceException {

        // The InterfaceModel class is loaded on first use and cached in the static field, so later
        // lookups skip Class.forName.
        InterfaceModel _im = (InterfaceModel)_device.lookupModel(interfaceModelClass == null ? 
									       		                (interfaceModelClass = 
									       			                AccessPortConfig_Page.
									       			                loadClass("com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel")) : 
									       			                	interfaceModelClass);
                                                     
        PortSetup_Wizard wiz = (PortSetup_Wizard)getWizard();
        for(int i = 0; i < wiz._selectedPorts.length; i++) {
           // setPortMode(PortMode.access) returns the port's new access-mode object, which
           // receives all of the following settings.
           L2Access l2a = (L2Access)wiz._selectedPorts[i].setPortMode(PortMode.access);
           // The VLAN value must be decimal text; parseInt throws NumberFormatException otherwise.
           l2a.setAccessVlan(Integer.parseInt(_accessVSP.getVal()));
           if(_ifPortSec.getVal()) {
               l2a.setPortSecEnabled(true);
               l2a.setPortSecMaxMacAddresses(_maxMac.getVal());
               // The violation enum is found by the lowercased text of the selected label, so
               // labels must stay the enum descriptions.
               l2a.setPortSecViolation(PortSecurityViolation.lookupEnum(_violatePolicy.getStringVal().toLowerCase()));
           }
           // SVI creation is attempted for each selected port while inside the loop, each time
           // with the same VLAN, address and mask.
           if(wiz._connModeStr == ConnectionMode.switch_to_router.getDescr()) {
	           if ( hasUserEnteredSVIData() ) {
				int        vlan;
				vlan      = new Integer(_vsp.getVal()).intValue();
				SVI svi = new SVI(vlan, _device);
				svi.setPrimIpAddrAndMask(_sviIP.getStringVal(), _sviMask.getStringVal());
				_im.addSVI(svi);
	           }
           }
           if ( Env.verbose ) {
        		l2a.print();
			}
           // The edited port is given to the model before clearCfg() is called on the same object.
           _im.editIntf(l2a);
          
           
           l2a.clearCfg();
           
       	// The panel's device is set before each commit so the spanning-tree settings go to this
       	// page's device.
       	_stp._device = _device;
           _stp.commit(wiz._selectedPorts[i]._name);
       }
    }
    
    /**
     * Validates the page data, reporting failures as a UIDException.
     */
    public void save() throws Exception
    {
        // Only DiceException is wrapped with the "Access Port Error" title; other exceptions from
        // validateData pass through unchanged.
        try {
            validateData();
        } catch (DiceException ex) {
            throw new UIDException("Access Port Error", ex);
        }
    }
    
    /**
     * Validates the data entered on this page.
     * @throws java.lang.Exception
     */
    public void validateData() throws Exception
    {
        
        // An access VLAN is always required: null or empty text fails.
        if ((_accessVSP.getVal() == null) || (_accessVSP.getVal()).length() <= 0) {
            throw new DiceException("Please select or create access VLAN");
        }
        // Max MAC is checked only while port security is on: it must be non-empty, then its value
        // is range-checked by L2Access.
        if(_ifPortSec.getVal()) {
	        if(_maxMac == null || _maxMac.getStringVal().length() <= 0) {
	            throw new DiceException("Please enter maximum number of MAC address");
	        }
	        L2Access.validatePortSecMaxMacAddr(_maxMac.getVal());
        }
     
        PortSetup_Wizard wiz = (PortSetup_Wizard)getWizard();
        // SVI checks run only in switch-to-router mode with some SVI field filled, and they
        // require a VLAN plus a non-empty address and mask before the model itself validates
        // adding the SVI.
        if ( wiz._connModeStr == ConnectionMode.switch_to_router.getDescr() && hasUserEnteredSVIData() ) {
        	
		InterfaceModel _im = (InterfaceModel) _device.lookupModel(interfaceModelClass == null ? ( interfaceModelClass = 
																		AccessPortConfig_Page.
																		loadClass("com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel")) : 
																			interfaceModelClass);
		
		if (_vsp.getVal() == null) {
		throw new DiceException("You have not selected a VLAN. To add an SVI, " + 
										"please select a VLAN or create a new VLAN.");
		}
		int vlan = new Integer(_vsp.getVal()).intValue();
            String is = _sviIP.getStringVal();
            String ms = _sviMask.getStringVal();
            if ( is == null || is.length() <= 0 
                || ms == null || ms.length() <= 0) {
                throw new DiceException("Enter valid IP address and mask for the SVI.");
            }
		SVI svi = new SVI(vlan, _device);
		svi.setPrimIpAddrAndMask(_sviIP.getStringVal(), _sviMask.getStringVal());
		_im.validateAddSVI(svi);
        }

    }
    
    /**
     * Reports SVI data when the SVI panel exists and at least one of VLAN, IP and mask is
     * non-null; a null panel always means no SVI data.
     */
    private boolean hasUserEnteredSVIData() {
	// true if any of the SVI fields (VLAN, IP address, mask) has a value
	if (_vsp == null) {
		return false;
	}
	if (_vsp.getVal() == null && _sviIP.getStringVal() == null && 
		_sviMask.getStringVal() == null) {
		return false;
	}
	return true;
    }

    /**
     * Builds HTML summary lines: a heading, the access VLAN and the port security flag, then two
     * port-security lines when enabled, then either three SVI lines (router mode with SVI data) or
     * the first four spanning-tree lines.
     */
    public PageSummary getSummary()
    {
        String [] stpSummary = _stp.getSummary();
        PageSummary pgs = new PageSummary();
        boolean ifPS = _ifPortSec.getVal();
        if(ifPS) {
            // Nine slots fit 3 fixed, 2 port security and 4 spanning-tree lines, and seven fit 3
            // plus 4. In the router-mode branches only three lines are added and the rest stay
            // null, for instance slot 8 when port security is on.
            pgs._summary = new String[9];
        } else {
            pgs._summary = new String[7];
        }
        pgs._summary[0] = "<br><b><font color=0066CC>Access Port Parameters</font></b>";
        pgs._summary[1] = "Access VLAN: " + _accessVSP.getVal(); 
        pgs._summary[2] = "Port Security Enabled: " + String.valueOf(ifPS);
        
        if(ifPS) {
            pgs._summary[3] = "Maximum number of MAC Address: " + _maxMac.getVal();
            pgs._summary[4] = "Violation Policy: " + _violatePolicy.getStringVal();
            PortSetup_Wizard wiz = (PortSetup_Wizard)getWizard();
            if(wiz._connModeStr == ConnectionMode.switch_to_router.getDescr()) {
                if (hasUserEnteredSVIData() ) {
                    pgs._summary[5] = 
                            "SVI: <br> &nbsp;&nbsp; VLAN " + _vsp.getVal();
				pgs._summary[6] = 
							"&nbsp;&nbsp;IP Address " + _sviIP.getStringVal();
				pgs._summary[7] = 
							"&nbsp;&nbsp;Mask" + _sviMask.getStringVal();
                }
            } else {
                // Spanning-tree lines follow the two port-security lines, at slots 5 to 8.
                pgs._summary[5] = stpSummary[0];
                pgs._summary[6] = stpSummary[1];
                pgs._summary[7] = stpSummary[2];
                pgs._summary[8] = stpSummary[3];
            }
        
        } else {
            PortSetup_Wizard wiz = (PortSetup_Wizard)getWizard();
            if(wiz._connModeStr == ConnectionMode.switch_to_router.getDescr()) {
                if (hasUserEnteredSVIData() ) {
                    pgs._summary[3] = 
                            "SVI: <br> &nbsp;&nbsp; VLAN " + _vsp.getVal();
				pgs._summary[4] = 
							"&nbsp;&nbsp;IP Address " + _sviIP.getStringVal();
				pgs._summary[5] = 
							"&nbsp;&nbsp;Mask" + _sviMask.getStringVal();
                }
            } else {
                // Without port security, the spanning-tree lines move up to slots 3 to 6.
                pgs._summary[3] = stpSummary[0];
                pgs._summary[4] = stpSummary[1];
                pgs._summary[5] = stpSummary[2];
                pgs._summary[6] = stpSummary[3];
            }
        }
        return pgs;
    }
    /**
     * Makes a drop-down whose choices come from the given array. numLabels is the reported count,
     * so it must not exceed labels.length, or g$getLabel indexes out of range. Units are set only
     * when non-null.
     */
    private EnumFieldBD createEnumFieldBD(String alias, 
                                          String labels[], 
                                          int numLabels, 
                                          String units)
    {
        EnumFieldBD ef = new EnumFieldBD() 
        {
            // Parameters are copied into fields of the anonymous subclass so its callbacks can
            // read them later.
            String[] _labels = labels;
            int _numLabels = numLabels;
            public int g$getNumberOfLabels() {return _numLabels;}
            public String g$getLabel(int i) {return _labels[i];}
        };
        ef.setAlias(alias);
        ef.setWidth("123456789012345");
        if(units != null) {
            ef.setUnits(units);
        }
        
        return ef;
    }
    /**
     * Makes a text field with the given label and start value, sized by a fifteen-character
     * sample; units are applied only when non-null.
     */
    public StringFieldBD createStringFieldBD(String label, String val, String units)
    {   
        StringFieldBD sfBD = new StringFieldBD();
        sfBD.setAlias(label);
        sfBD.setVal(val);
        sfBD.setWidth("123456789012345");
        if (units != null) {
            sfBD.setUnits(units);
        }
      
        return sfBD;
    }
    /**
     * After this page the wizard always moves straight to its summary page.
     */
    public WizardPageBD g$getNextPage() 
    {   
        DiceWizard wiz = getWizard();
        return wiz.getSummaryPage();
	}
	
    /**
     * Builds the SVI input group, which holds a VLAN chooser, an IP field and a netmask combo. As
     * a side effect it replaces _vsp, _sviIP and _sviMask, the fields that hasUserEnteredSVIData,
     * validateData and commit read.
     */
    private GroupBD getSVICreateGroup() {
    	GroupBD sviGrp = new GroupBD();
    	
	// vlan
    	
    	_vsp = new VLANSelectionPanel(true, " VLAN Number", _device);
    	
	
	// ip address
	
	_sviIP = new IPAddressFieldBD();
	_sviIP.setAlias("IP Address");
	_sviIP.setWidth(IfName_Sample_String);
	
	
	// mask
	
	_sviMask = new NetmaskComboField();
	
	// add the above components to a single group and return
	sviGrp.add(_vsp);
	sviGrp.add(_sviIP);
	sviGrp.add(_sviMask);
	sviGrp.setLabel("Create SVI");
	return sviGrp;
    }
  
}
