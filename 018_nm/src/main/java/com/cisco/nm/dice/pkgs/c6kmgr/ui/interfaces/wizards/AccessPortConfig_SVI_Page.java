/*
 * Collects access-port settings for a port setup wizard: the access VLAN, optional port security
 * (maximum MAC count and violation policy) and, in switch-to-router connection mode, an SVI on
 * that VLAN. load builds the widgets once through constructUI, performLayout and
 * getSVICreateGroup, then calls populateUI on every load. vlanSelected runs as the VLAN panel's
 * listener; it enables the SVI fields, preloads them from any existing SVI and sets _sviExists.
 * validateData and commit both read _sviExists to choose between the edit and add paths. save
 * wraps validateData's DiceException in a UIDException, commit writes every selected port into the
 * InterfaceModel, and getSummary renders the choices as HTML lines.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizard;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.Constants;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.VLANSelListener;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.VLANSelectionPanel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.AdminStatus;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.AdminStatusField;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.ConnectionMode;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L2Access;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L2Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L3Interface;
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

public class AccessPortConfig_SVI_Page extends AbstractPortWizardPage implements VLANSelListener {
	/**
	 * Device whose InterfaceModel is looked up by commit, validateData and vlanSelected; it is
	 * also handed to the VLAN panel and to each SVI built here.
	 */
	Device _device;
	String[] _modes={ PortMode.access.getDescr(), PortMode.trunk.getDescr(), PortMode.routed.getDescr()};
	
	/**
	 * Returned by getStepNumber and replaced by setStepNumber; it starts at 1.
	 */
	int _stepNumber = 1;
	
	String _stepTitle = "Configure Access Port Parameters";
	
	String _pageDescription = "Select an access VLAN to be configured on the selected ports. Configure port security" +
	" and SVI parameters";
	/**
	 * Passed to setWidth as the sample text that sizes the max-MAC field.
	 */
	String MaxMac_Sample_String = "200";
	public static final String IfName_Sample_String = "255.255.255.255";
	
	GroupBD _accessParamGrp;
	
	VariantBD _ifPortSec;
	IntegerFieldBD _maxMac;
	EnumFieldBD _violatePolicy;
	
	VLANSelectionPanel _accessVSP;
	SpanningTreePanel _stp;
	
	StringFieldBD _sviDescr;
	AdminStatusField _sviAdmStatus;
	IPAddressFieldBD _sviIP;
	NetmaskComboField _sviMask;
	
	GroupBD _sviGrp;
	
	GroupBD _bottomGrp;
	GroupBD bufferGrp;
	
	/**
	 * True when the InterfaceModel already held an SVI for the VLAN last passed to vlanSelected;
	 * it stays false until a VLAN has been selected.
	 */
	boolean _sviExists;
	
	public AccessPortConfig_SVI_Page(Device device){
		_device  = device;
		setHelpTag("port_wizard_3VLAN");
	}
	/**
	 * A null _accessParamGrp marks the UI as not yet built, so the widgets are created only once.
	 * populateUI runs on every load, so port security follows the wizard's current connection
	 * mode.
	 */
	public void load(){
		if(_accessParamGrp==null)
			constructUI();
		populateUI();
		
	}
	/**
	 * Switch-to-host mode forces port security on and enables its two fields. Any other mode keeps
	 * the checkbox as it stands and only makes the fields' enabled state match it.
	 */
	public void populateUI(){
		
		PortSetup_Wizard wz = (PortSetup_Wizard) getWizard();
		
		// Port security is turned on by default when the switch connects to a host
		if(wz._connModeStr==ConnectionMode.switch_to_host.getDescr()){
			_ifPortSec.setVal(true);
			_maxMac.setEnabled(true);
			_violatePolicy.setEnabled(true);
		}else{
			// In other modes the user's earlier choice is kept, whether it came from a previous
			// visit or from the default.
			if(_ifPortSec.getVal()) {
				_maxMac.setEnabled(true);
				_violatePolicy.setEnabled(true);
			}else{
				_ifPortSec.setVal(false);
				_maxMac.setEnabled(false);
				_violatePolicy.setEnabled(false);
			}
		}
	}
	/**
	 * Creates the access VLAN group and the port-security variant, then calls performLayout.
	 * populateUI, commit, validateData and getSummary all dereference the fields built here and in
	 * performLayout.
	 */
	public void constructUI(){
		if (getStepTitle() == null)
			setStepTitle(_stepTitle);
		
		if (getDescription() == null)
			setDescription(_pageDescription, Constants.Wizard_Descr_sampleString);
		

		
		_accessParamGrp  = new GroupBD();
		_accessParamGrp.setLabel("Assign Ports to VLAN");
		
		// Registering this page as listener is what routes VLAN selections to vlanSelected.
		_accessVSP = new VLANSelectionPanel(true, "Access VLAN", _device);
		_accessVSP.setWidth("1234567890");
		_accessVSP.setVlanSelListener(this);
		
		GroupBD portSecGrp = new GroupBD();
		
		_maxMac = new IntegerFieldBD();
		_maxMac._alias = "Max Num MAC Address :";
		_maxMac.setWidth(MaxMac_Sample_String);
		// Starts from the port-security default defined by L2Interface.
		_maxMac.setVal(L2Interface.getDefaultPortSecMaxMAC());
		// The count 3 matches the three labels passed; the enum field reads labels by index up to
		// that count.
		_violatePolicy = createEnumFieldBD("Violation Policy ", new String[]{PortSecurityViolation.protect.getDescr(),
				PortSecurityViolation.restrict.getDescr(), PortSecurityViolation.shutdown.getDescr()},
				3, null);
		// Enables the port security fields only while port security is checked
		_ifPortSec = new VariantBD(){
			public void g$onChange(){
				if(getVal()){
					_maxMac.setEnabled(true);
					_violatePolicy.setEnabled(true);
				}
				else{
					_maxMac.setEnabled(false);
					_violatePolicy.setEnabled(false);					
				}
			}
		};
		PortSetup_Wizard wz = (PortSetup_Wizard) getWizard();
		// This sets the same initial checkbox state that populateUI sets later, so the first
		// display already matches the connection mode.
		if(wz._connModeStr==ConnectionMode.switch_to_host.getDescr())

			_ifPortSec.setVal(true);

		else{
			_ifPortSec.setVal(false);

			
			_maxMac.setEnabled(false);
			_violatePolicy.setEnabled(false);

		}
		
		
		_ifPortSec._alias = "Port Security";
		
		portSecGrp.add(_maxMac, new LayoutConstraints().setGridx( 0 ).setGridy( 0 ).setGridwidth( 1 ).setGridheight( 1 ).
				setWeightx( 0.0 ).setWeighty(1.0 ).setAnchor( AnchorType.NORTHWEST ).setFill( FillType.BOTH ).
				setInsets( 30, 5, 60, 0 ));
		
		portSecGrp.add(_violatePolicy, new LayoutConstraints().setGridx( 0 ).setGridy( 2 ).setGridwidth( 1 ).setGridheight( 1 ).
				setWeightx( 0.0 ).setWeighty(1.0 ).setAnchor( AnchorType.NORTHWEST ).setFill( FillType.BOTH ).
				setInsets( 30, 5, 60, 0 ));
		
		// The port-security fields are attached to _ifPortSec through setGroups, which places them
		// under the Port Security control.
		GroupBD[] grps2 = new GroupBD[1];
		grps2[0] = portSecGrp;
		_ifPortSec.setGroups(grps2);
		PortSetup_Wizard wiz = (PortSetup_Wizard)getWizard();
		_ifPortSec.setEnabled(true);
		

		_accessParamGrp.add(_accessVSP, new LayoutConstraints().setGridx(0).setGridy(1).setGridwidth(1).setGridheight(1).
				setWeightx(0.0).setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.NONE).setInsets(60,20, 30, 0));
		performLayout();
	}
	
	/**
	 * Builds constraints for a single cell at the given position, with full weight in both
	 * directions and horizontal fill.
	 */
	private LayoutConstraints getConstraints(int gridx, int gridy) {
		LayoutConstraints constraints = new LayoutConstraints();
		constraints.setGridx( gridx );
		constraints.setGridy( gridy );
		constraints.setGridwidth( 1 );
		constraints.setGridheight( 1 );
		constraints.setWeightx( 1.0 );
		constraints.setWeighty( 1.0 );
		constraints.setAnchor( AnchorType.NORTHWEST );
		constraints.setFill( FillType.HORIZONTAL );
		constraints.setInsets(0, 0, 0, 0);
		return constraints;
	}
	
	/**
	 * Lays out a two-column grid: the access VLAN group at column 0 and port security at column 1
	 * in row 0, with the SVI group spanning both columns in row 1. Each call creates a new
	 * bufferGrp and new SVI fields through getSVICreateGroup, so any values already in the old
	 * fields are not carried over.
	 */
	public void performLayout() {
		bufferGrp  = new GroupBD();
		
		bufferGrp.add(_ifPortSec,new LayoutConstraints().setGridx( 1 ).setGridy( 0 ).setGridwidth( 1 ).setGridheight( 1 ).
				setWeightx( 1.0 ).setWeighty(0.5 ).setAnchor( AnchorType.NORTHWEST ).setFill( FillType.BOTH ).
				setInsets( 0, 0, 20, 5 ));
		
		bufferGrp.add(_accessParamGrp, new LayoutConstraints().setGridx( 0 ).setGridy( 0 ).setGridwidth( 1 ).
				setGridheight( 1 ).setWeightx( 0.0 ).setWeighty(0.5 ).setAnchor( AnchorType.NORTHWEST ).
				setFill( FillType.BOTH ).setInsets( 0, 0, 20, 5 ));
		
		_sviGrp = getSVICreateGroup();
		
		_bottomGrp = _sviGrp;

		bufferGrp.add(_bottomGrp, new LayoutConstraints().setGridx( 0 ).setGridy( 1 ).setGridwidth( 2 ).setGridheight( 1 ).
				setWeightx( 0.0 ).setWeighty(0.5 ).setAnchor( AnchorType.NORTHWEST ).setFill( FillType.BOTH ).
				setInsets( 0, 0, 0, 10 ));


		// Sets where bufferGrp itself sits when constructPage places it on the page.
		bufferGrp._layoutConstraints = new LayoutConstraints().setGridx( 0 ).setGridy( 2 ).setGridwidth( 1 ).
		setGridheight( 1 ).setWeightx( 1.0 ).setWeighty( 1.0 ).setFill( FillType.BOTH ).setInsets( 25, 10, 40, 0 );
		
		constructPage(bufferGrp);
	}
	
	public int getStepNumber(){
		return _stepNumber;
	}
	public void setStepNumber(int stepNumber){
		_stepNumber=stepNumber;
	}
	
	/**
	 * Records the chosen VLAN with the panel as newly created, then switches each selected port to
	 * access mode with that VLAN and, if the box is checked, with port security. Each port is
	 * passed to editIntf and then cleared. The SVI is built only on the first pass (i == 0) in
	 * router mode, so four selected ports give four editIntf calls but one addSVI or editSVI call.
	 */
	public void commit() throws DiceException {
		InterfaceModel _im = (InterfaceModel) _device.lookupModel(InterfaceModel.class);

		PortSetup_Wizard wiz = (PortSetup_Wizard) getWizard();

		_accessVSP.addNewCreatedVLAN(_accessVSP.getVal(), true);
		
		for(int i=0;i<wiz._selectedPorts.length;i++){
			
			// setPortMode returns the port's access-mode view, which takes the access VLAN and
			// port-security settings.
			L2Access l2a = (L2Access)wiz._selectedPorts[i].setPortMode(PortMode.access);
			// validateData checks only that the value is present, so a non-numeric value would
			// throw NumberFormatException here.
			l2a.setAccessVlan(Integer.parseInt(_accessVSP.getVal()));

			if(_ifPortSec.getVal()){
				l2a.setPortSecEnabled(true);
				l2a.setPortSecMaxMacAddresses(_maxMac.getVal());
				// The displayed policy text is lowercased before lookupEnum is called.
				l2a.setPortSecViolation(PortSecurityViolation.lookupEnum(_violatePolicy.getStringVal().toLowerCase()));
			}
			if(i==0 && wiz._connModeStr==ConnectionMode.switch_to_router.getDescr()){
				int vlan = new Integer(_accessVSP.getVal()).intValue();
				
				SVI svi = new SVI(vlan,_device);
				
				svi.setPrimIpAddrAndMask(_sviIP.getStringVal(),_sviMask.getStringVal());
				svi.setDescription(_sviDescr.getVal());
				svi.setAdminStatus(_sviAdmStatus.getVal());
				
				if(_sviExists)
					_im.editSVI(svi);
				else if(!_sviExists)
					_im.addSVI(svi);
				
			}
			if(Env.verbose)l2a.print();			
			_im.editIntf(l2a);	

			l2a.clearCfg();
		}

	}
	
	/**
	 * Any DiceException from validation reaches the wizard as a UIDException titled "Access Port
	 * Error".
	 */
	public void save() throws Exception {
		
		try
		{
			validateData();
		}
		catch (DiceException ex)
		{
			throw new UIDException("Access Port Error", ex);
		}
	}
	
	/**
	 * The checks run in this order: access VLAN present, then max MAC present and in range when
	 * port security is on, then in router mode an IP address and mask present with valid syntax.
	 * Last, a temporary SVI is validated through the same edit or add choice that commit makes.
	 */
	public void validateData() throws Exception {
		
		if (_accessVSP.getVal() == null)
			throw new DiceException("Please select or create access VLAN");
		else if (_accessVSP.getVal().length() <= 0)
			throw new DiceException("Please select or create access VLAN");				
		
		if(_ifPortSec.getVal()){
			if (_maxMac == null)
				throw new DiceException("Please enter maximum number of MAC address");
			else if (_maxMac.getStringVal().length() <= 0)
				throw new DiceException("Please enter maximum number of MAC address");
			
			L2Access.validatePortSecMaxMacAddr(_maxMac.getVal());
		}
		PortSetup_Wizard wiz = (PortSetup_Wizard) getWizard();

		if(wiz._connModeStr==ConnectionMode.switch_to_router.getDescr()){
			InterfaceModel _im = (InterfaceModel) _device.lookupModel(InterfaceModel.class);

			int vlan = new Integer(_accessVSP.getVal()).intValue();
			String is = _sviIP.getStringVal();
			String ms = _sviMask.getStringVal();
			if( (is==null) || (is.length()<=0) || (ms==null) || (ms.length()<=0) )
				throw new DiceException("Enter valid IP address and mask for the SVI.");
			L3Interface.validateAddrMaskSyntax(is,ms);
			SVI svi = new SVI(vlan,_device);
			
			svi.setPrimIpAddrAndMask(_sviIP.getStringVal(),_sviMask.getStringVal());
			svi.setDescription(_sviDescr.getVal());
			svi.setAdminStatus(_sviAdmStatus.getVal());
			
			if(_sviExists)
				_im.validateEditSVI(svi);
			else if(!_sviExists)
				_im.validateAddSVI(svi);
			
		}
		
	}
	
	/**
	 * The array size depends on port security: 10 slots when it is on, with SVI lines at indexes 5
	 * to 9, and 8 slots when it is off, with the port-security lines left out and SVI lines at
	 * indexes 3 to 7. For example, port security off in router mode fills indexes 0 to 7.
	 */
	public PageSummary getSummary() {
		PageSummary pgs = new PageSummary();
		boolean ifPS = _ifPortSec.getVal();
		if(ifPS){
			pgs._summary = new String[10];
		}
		else
			pgs._summary = new String[8];
		pgs._summary[0] =  "<br><b><font color=0066CC>Access Port Parameters</font></b>";
		pgs._summary[1] = "Access VLAN: "+_accessVSP.getVal();
		pgs._summary[2] = "Port Security Enabled: "+String.valueOf(ifPS);
		// Both branches fill the SVI lines only in switch-to-router mode; in other modes the
		// remaining slots stay null.
		if(ifPS){
			pgs._summary[3] = "Maximum number of MAC Address: "+_maxMac.getVal();
			pgs._summary[4] = "Violation Policy: "+_violatePolicy.getStringVal();
			PortSetup_Wizard wiz = (PortSetup_Wizard)getWizard();
			if(wiz._connModeStr==ConnectionMode.switch_to_router.getDescr()){
				
				pgs._summary[5] = "SVI: "+"<br> &nbsp;&nbsp; VLAN "+_accessVSP.getVal();
				pgs._summary[6] = "&nbsp;&nbsp;Description "+_sviDescr.getStringVal();
				pgs._summary[7] = "&nbsp;&nbsp;Admin Status "+_sviAdmStatus.getStringVal();
				pgs._summary[8] = "&nbsp;&nbsp;IP Address "+_sviIP.getStringVal();
				pgs._summary[9] = "&nbsp;&nbsp;Mask"+_sviMask.getStringVal();		
			}
			return pgs;
		}else{
			PortSetup_Wizard wiz = (PortSetup_Wizard)getWizard();
			if(wiz._connModeStr==ConnectionMode.switch_to_router.getDescr()){
		
				pgs._summary[3] = "SVI: "+"<br> &nbsp;&nbsp; VLAN "+_accessVSP.getVal();
				pgs._summary[4] = "&nbsp;&nbsp;Description "+_sviDescr.getStringVal();
				pgs._summary[5] = "&nbsp;&nbsp;Admin Status "+_sviAdmStatus.getStringVal();
				pgs._summary[6] = "&nbsp;&nbsp;IP Address "+_sviIP.getStringVal();
				pgs._summary[7] = "&nbsp;&nbsp;Mask"+_sviMask.getStringVal();		
			}
		}
		
		
		return pgs;
		
	}
	
	
	/**
	 * Returns an anonymous EnumFieldBD that serves labels from the captured array. numLabels must
	 * not exceed labels.length, or g$getLabel throws ArrayIndexOutOfBoundsException.
	 */
	private EnumFieldBD createEnumFieldBD(String alias, String[] labels, int numLabels, String units) {
		EnumFieldBD ef = new EnumFieldBD() {
			String[] _labels = labels;
			int _numLabels = numLabels;
			
			public int g$getNumberOfLabels() {
				return _numLabels;
			}
			
			public String g$getLabel(int i) {
				return _labels[i];
			}
		};
		
		ef.setAlias(alias);
		ef.setWidth("123456789012345");
		if (units != null)
			ef.setUnits(units);
		
		return ef;
	}
	
	/**
	 * Creates a string field with the given label, value and optional units.
	 */
	public StringFieldBD createStringFieldBD(String label,String val, String units){
		StringFieldBD sfBD = new StringFieldBD();
		sfBD.setAlias(label);
		sfBD.setVal(val);
		sfBD.setWidth("123456789012345");
		if (units != null)
			sfBD.setUnits(units);

		return sfBD;
	}
	/**
	 * The next page is always the wizard's summary page, so this is the last page that takes
	 * input.
	 */
	public WizardPageBD g$getNextPage() {
		DiceWizard wiz = getWizard();
		
		
		return  wiz.getSummaryPage();
	}
	
	public void preventVLAN(int[] vlan, String panelId) throws DiceException{
		
		
	}
	
	/**
	 * Only the first element of the array is used. A null or empty array disables the four SVI
	 * fields and leaves _sviExists unchanged.
	 */
	public void vlanSelected(int[] vlan, String panelId){
		if(vlan==null || vlan.length<=0){
			_sviDescr.setEnabled(false);
			_sviAdmStatus.setEnabled(false);
			_sviIP.setEnabled(false);
			_sviMask.setEnabled(false);
			return;
		}

		int vlanNo = vlan[0];
		
		InterfaceModel _im = (InterfaceModel) _device.lookupModel(InterfaceModel.class);
		
		_sviDescr.setEnabled(true);
		_sviAdmStatus.setEnabled(true);
		_sviIP.setEnabled(true);
		_sviMask.setEnabled(true);
		
		
		// When the VLAN has no SVI, _sviExists becomes false so commit adds one, and the fields
		// are cleared.
		SVI svi = _im.getSVI(vlanNo);
		
		// For example, if VLAN 10 already has an SVI, the fields show its description, admin
		// status, address and mask, and commit will edit it. Otherwise the fields reset to blank
		// values with admin status up, and commit will add a new SVI.
		_sviExists = (svi!=null);
		if(_sviExists){
			_sviExists =true;
			
			_sviDescr.setVal(svi._description);
			_sviAdmStatus.setVal(svi._adminStatus);
			
			_sviIP.setVal(svi.getPrimIpAddr());
			_sviMask.setVal(svi.getPrimIpMaskAsStr());
		}else{
			_sviDescr.setVal(null);
			_sviAdmStatus.setVal(AdminStatus.up);
			_sviIP.setVal(null);
			_sviMask.setVal("");
		}
	}
	
	/**
	 * Creates the four SVI fields disabled; they become editable only when vlanSelected receives a
	 * VLAN. The mask combo offers three preset masks.
	 */
	private GroupBD getSVICreateGroup(){
		GroupBD sviPanel = new GroupBD();
		
		_sviDescr = createStringFieldBD("Description",null,null);
		_sviDescr.setWidth("xx255.255.255.255xx");
		_sviDescr.setEnabled(false);

		_sviAdmStatus = AdminStatusField.create("Admin Status",AdminStatus.up);
		_sviAdmStatus.setWidth("xdownx");
		_sviAdmStatus.setEnabled(false);

		_sviIP = new IPAddressFieldBD();
		_sviIP.setAlias("IP Address");
		_sviIP.setWidth("xx255.255.255.255xx");
		_sviIP.setEnabled(false);

		_sviMask = new NetmaskComboField(new String[]{
				"255.0.0.0", "255.255.0.0", "255.255.255.0"
		});
		_sviMask.setEnabled(false);
		
		sviPanel.add(_sviDescr);
		sviPanel.add(_sviAdmStatus);
		sviPanel.add(_sviIP);
		sviPanel.add(_sviMask);
		
		sviPanel.setLabel("SVI");
		
		return sviPanel;
		
	}
}
