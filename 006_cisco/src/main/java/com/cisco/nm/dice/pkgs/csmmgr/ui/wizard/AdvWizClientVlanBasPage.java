/*
 * Builds the wizard step where the user picks or creates a client-side VLAN and a server-side VLAN
 * for a device, and fills in address, mask, aliases, gateways and static routes for each, in route
 * mode (two subnets) or bridge mode (one shared subnet). The constructor waits for the device's
 * VlanModel and then builds two parallel sets of widgets. Menu actions on those widgets write into
 * per-mode CSMVlan working objects and VLAN numbers. A radio variant decides which set getSummary,
 * validate and save read, with index 0 meaning route mode. save validates that mode and hands its
 * objects and numbers to the owning SLBAdvancedWizardCreation.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.wizard;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.IPRules;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vlan.CSMRoute;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vlan.CSMVlan;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vlan.CSMVlanType;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vlan.VlanModel;
import com.cisco.nm.dice.pkgs.csmmgr.ui.features.vlan.RouteDlg;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ClientType;
import com.cisco.nm.uid.base.ComboValue;
import com.cisco.nm.uid.base.EnumFieldBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;
import com.cisco.nm.uid.dapi.NetmaskComboField;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.engine.Engine;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Netmask;

import java.util.Vector;

import lombok.SneakyThrows;

/**
 * Extends CsmWizardPage. Its _group receives the whole layout. Its getWizard() is cast to
 * SLBAdvancedWizardCreation by the menu actions and by save, so that the VLAN model, the chosen
 * VLAN numbers and the working VLAN objects reach the wizard.
 */
public class AdvWizClientVlanBasPage
    extends CsmWizardPage
{
	
	/**
	 * Device given to the constructor. It supplies the VlanModel and is passed to VlanSelector
	 * when an existing VLAN is picked.
	 */
	Device _device;
	/**
	 * Filled by constructPage with an HTML heading, so it stays empty until the page is built.
	 */
	String _stepTitle = "";
	String _pageDescription = 
			"Create Client side and Server side VLANs in Route (different subnets) Mode or in " +
			"\nBridge (single subnet) Mode.\n";
	
	/**
	 * Route-mode client address field. Its change handler writes the address and mask into
	 * _csmVlanClient once both have values. validate, save and getSummary read the field directly.
	 */
	IPAddressFieldBD	_clientIp;
	IPAddressFieldBD	_clientRoute;
	IPAddressFieldBD	_clientNextHop;
	/**
	 * Route-mode client mask, chosen from a fixed list of three masks. Its handler has the same
	 * logic as the one on _clientIp, so whichever of the two fields changes last rewrites both
	 * values into _csmVlanClient.
	 */
	NetmaskComboField 	_clientMask;
	NetmaskComboField	_clientRouteMask;
	/**
	 * Uneditable selector that shows the route-mode client VLAN number. Its "..." menu, built by
	 * constructClientVlanNo, holds the Select, Create and Clear items.
	 */
	SelectorFieldBD		_clientVlan;
    /**
     * Show the client's static routes, aliases and gateways as comma-joined text. Each field is
     * uneditable and has a one-item menu that opens a dialog working on _csmVlanClient.
     */
    SelectorFieldBD     _clientRoutes;
    SelectorFieldBD     _clientAlias;
    SelectorFieldBD     _clientGateway;    
    StringFieldBD 		_CstaticRoutes;
    
    IPAddressFieldBD	_serverIp;
    IPAddressFieldBD	_serverRoute;
    IPAddressFieldBD	_serverNextHop;
    NetmaskComboField	_serverMask;
    NetmaskComboField	_serverRouteMask;
    SelectorFieldBD		_serverVlan;
    SelectorFieldBD     _serverRoutes;
    SelectorFieldBD     _serverAlias;
    SelectorFieldBD     _serverGateway;    
    StringFieldBD 		_SstaticRoutes;
	/**
	 * Working object for the route-mode client VLAN. Select replaces it with a clone of the
	 * model's VLAN when the model holds one. Create replaces it with a new CSMVlan carrying the
	 * chosen number. save hands it to the wizard as _cVlanCloned.
	 */
	CSMVlan 			_csmVlanClient;
	/**
	 * Route-mode server counterpart of _csmVlanClient, handed to the wizard as _sVlanCloned.
	 */
	CSMVlan 			_csmVlanServer;
    CSMRoute 			_route;
    VlanModel _vlanModel;
    /**
     * Chosen route-mode client and server VLAN numbers. Null means none is chosen: the side's
     * detail fields stay disabled, getSummary leaves it out, and save and validate skip it.
     */
    Integer _CvlanNumber;
    Integer _SvlanNumber;
    
    //For Bridge Mode
    
	IPAddressFieldBD	_clientIpB;
	/**
	 * The bridge-mode widgets mirror the route-mode ones. The client address and mask handlers
	 * also copy their values into _serverIpB and _serverMaskB, because both sides share one subnet
	 * in this mode.
	 */
	IPAddressFieldBD	_clientRouteB;
	IPAddressFieldBD	_clientNextHopB;
	NetmaskComboField 	_clientMaskB;
	NetmaskComboField	_clientRouteMaskB;
	SelectorFieldBD		_clientVlanB;
    SelectorFieldBD     _clientRoutesB;
    SelectorFieldBD     _clientAliasB;
    SelectorFieldBD     _clientGatewayB;    
    StringFieldBD 		_CstaticRoutesB;
    
    /**
     * Bridge-mode server address and mask are never enabled anywhere in this class. They only
     * display values copied from the client side or loaded by populateSVlanInBridgeMode.
     */
    IPAddressFieldBD	_serverIpB;
    IPAddressFieldBD	_serverRouteB;
    IPAddressFieldBD	_serverNextHopB;
    NetmaskComboField	_serverMaskB;
    NetmaskComboField	_serverRouteMaskB;
    /**
     * _serverVlanB gets its number in one of two ways: from Create in its own menu, or from
     * getBridgedVlan when an existing client VLAN is loaded. In the second case the selector is
     * disabled, so the pairing cannot be edited.
     */
    SelectorFieldBD		_serverVlanB;
    SelectorFieldBD     _serverRoutesB;
    SelectorFieldBD     _serverAliasB;
    SelectorFieldBD     _serverGatewayB;    
    StringFieldBD 		_SstaticRoutesB;
	/**
	 * Working objects for bridge mode, handed to the wizard by save in the same way as the
	 * route-mode ones.
	 */
	CSMVlan 			_csmVlanClientB;
	CSMVlan 			_csmVlanServerB;
    CSMRoute 			_routeB;
    VlanModel _vlanModelB;
    /**
     * Bridge-mode VLAN numbers. Route-mode actions compare against these, and bridge actions
     * compare against the route numbers, so one VLAN number cannot be chosen in both modes.
     */
    Integer _CvlanNumberB;
    Integer _SvlanNumberB;
    
    /**
     * Radio variant that switches between the route group and the bridge group. Wherever it is
     * read, getSelectedIndex() 0 means route mode.
     */
    VariantBD _vlanConfMode;
    /**
     * Holds the two mode labels, in the same order as the variant's groups.
     */
    ComboValue _vlanCongCombo;
    
  /**
   * The order of setup matters. The VlanModel is looked up and waited on before constructPage,
   * because the menu builders read its VLAN lists. The four working VLAN objects exist before any
   * widget handler can reach them.
   */
  public AdvWizClientVlanBasPage(Device device)throws Exception
  {
	super();
	_device = device;
	_vlanModel = (VlanModel)_device.lookupModel(VlanModel.class);
	// The model is waited on until it reaches CONSTRUCTED, so that getVlans gives the device's
	// VLANs when the heading and the Select items are set up.
	_vlanModel.waitForState(ModelState.CONSTRUCTED);
	// Each side in each mode starts with its own empty working VLAN, so an address typed before
	// any VLAN number is chosen has an object to write into.
	_csmVlanClient = new CSMVlan().cloneCSMVlan();
	_csmVlanServer = new CSMVlan().cloneCSMVlan(); 
	_csmVlanClientB = new CSMVlan().cloneCSMVlan();
	_csmVlanServerB = new CSMVlan().cloneCSMVlan();
	// Both modes are built here at once and keep separate fields, so values entered in one mode
	// are not touched by the other mode's actions.
	constructPage();
	setHelpTag("bsc_stp_wzd_vlan");
  }

/**
 * Lays out the page. The heading and description go in rows 0 and 1 of wrapperGroup, followed by
 * the mode variant. Each of the variant's two groups holds the client box above the server box.
 */
public void constructPage()
  {
   	// These VLAN lists decide only the heading text here. The Select items read the lists again
   	// when they are built and when they are used.
   	int[] clientVlans = _vlanModel.getVlans("CLIENT");
   	int[] serverVlans = _vlanModel.getVlans("SERVER");
   	
   	// Example: a device with no client VLANs and no server VLANs gets the heading without
   	// "(Optional)". Separately, save refuses to continue when the device has no client VLAN and
   	// none is chosen for the selected mode.
   	if(clientVlans.length==0 && serverVlans.length==0)
   	_stepTitle = "<html><br><b> Step 1 of 4: Configure Client and Server Side VLANs" +
       "</b><br></html>";
    else
	_stepTitle = "<html><br><b> Step 1 of 4: Configure Client and Server Side VLANs " + "(Optional)" +
			"</b><br></html>";  	
  	GroupBD wrapperGroup = new GroupBD();
  	GroupBD  bridgeModeGroup = new GroupBD();
  	GroupBD  routeModeGroup = new GroupBD();
    LabelBD lbTitle =  createLabelBD(_stepTitle);  	
  	
    LabelBD lbdesc = new LabelBD();
    lbdesc.setText(_pageDescription);
   
    wrapperGroup.add(lbTitle,
                 new LayoutConstraints().setGridx(0)
                 .setGridy(0)
                 .setWeightx(1.0)
                 .setWeighty(0.0)
				 .setAnchor(AnchorType.NORTHWEST)
				 .setFill(FillType.HORIZONTAL));

    wrapperGroup.add(lbdesc,
            new LayoutConstraints().setGridx(0)
                    .setGridy(1)
                    .setWeightx(1.0)
                    .setWeighty(0.0)
                    .setAnchor(AnchorType.NORTHWEST)
                    .setFill(FillType.HORIZONTAL).setInsets(0,10,0,0));
  	    
    
    // For Route Mode
    routeModeGroup.add(constructClientVlanInRouteMode(),
            new LayoutConstraints().setGridx(0).setGridy(0)
                    .setWeightx(1.0)
                    .setWeighty(0.0)
                    .setAnchor(AnchorType.NORTHWEST)
                    .setFill(FillType.BOTH).setInsets(10, 10, 0, 0));
  	
  	// The server box sits in row 1 with weighty 1.0, so it takes the spare vertical space while
  	// the client box in row 0 keeps its height. The bridge boxes use the same split.
  	routeModeGroup.add(constructServerVlan(),
                 new LayoutConstraints().setGridx(0)
                 .setGridy(1)
                 .setWeightx(1.0)
                 .setWeighty(1.0) 
				 .setAnchor(AnchorType.NORTHWEST)
                 .setFill(FillType.BOTH).setInsets(5, 10, 0, 0));  	
    
  	
  	//For Bridge Mode
  	
  	bridgeModeGroup.add(constructClientVlanInBridgeMode(),
            new LayoutConstraints().setGridx(0).setGridy(0)
                    .setWeightx(1.0)
                    .setWeighty(0.0)
                    .setAnchor(AnchorType.NORTHWEST)
                    .setFill(FillType.BOTH).setInsets(10, 10, 0, 0));
  	
  	bridgeModeGroup.add(constructServerVlanInBridgeMode(),
                 new LayoutConstraints().setGridx(0)
                 .setGridy(1)
                 .setWeightx(1.0)
                 .setWeighty(1.0) 
				 .setAnchor(AnchorType.NORTHWEST)
                 .setFill(FillType.BOTH).setInsets(5, 10, 0, 0));
  	
	 
  	// The label order must match _groups below. Index 0 is route mode and index 1 is bridge mode,
  	// and getSummary, save and validate rely on this.
  	String[] mtypes = { "Route Mode", "Bridge Mode" };
    _vlanConfMode = new VariantBD(){
    	public void g$onDisplay() {}
    };
    _vlanConfMode._type = VariantType.RADIO;
    _vlanCongCombo = new ComboValue();
	_vlanCongCombo.add(mtypes);
	_vlanConfMode._value = _vlanCongCombo;
	// The variant pairs each label with the group at the same index.
	_vlanConfMode._groups = new GroupBD[2];
    _vlanConfMode._groups[0] = routeModeGroup;
    _vlanConfMode._groups[1] = bridgeModeGroup;

    // The variant is added without constraints, after the heading row and the description row.
    wrapperGroup.add(_vlanConfMode);	    
    _group.add(wrapperGroup);

  }
  
  /**
   * Builds the route-mode client box. Row 0 holds the VLAN selector. Row 1 splits into address and
   * mask on the left and aliases and gateways on the right. Row 2 holds the static routes
   * selector. Each construct* helper assigns its selector to a field as a side effect, so the
   * helper must run before that field is added.
   */
  public GroupBD constructClientVlanInRouteMode()
  {
  	GroupBD vlanGroup = new GroupBD();
    
  	GroupBD vlanInfo = new GroupBD();
    vlanInfo.setLabel("Client VLAN");
    GroupBD firstGroup = new GroupBD();
    firstGroup._layoutMode = Orientation.HORIZONTAL;    
    GroupBD secondGroup = new GroupBD();
    secondGroup._layoutMode = Orientation.HORIZONTAL;    
    GroupBD second_left_Group = new GroupBD();
    GroupBD second_right_Group = new GroupBD();
    GroupBD routeGroup = new GroupBD();
    routeGroup._layoutMode = Orientation.HORIZONTAL; 

    GroupBD radioGroup = new GroupBD();
    GroupBD RadioReadOnly = new GroupBD();
    
  	// Creates _clientVlan and its Select, Create and Clear menu. The field is null until this call
  	// runs.
  	constructClientVlanNo();
  	firstGroup.add(_clientVlan,new 
    		LayoutConstraints().setGridx(0)
			.setGridy(0)
			.setAnchor(
			AnchorType.NORTHWEST).setFill(
			FillType.HORIZONTAL).setInsets(20,0,0,0) );
  	
  	// Writes the address and mask into _csmVlanClient on every edit, once both fields return a
  	// string. Any exception from setIPandMask, for example on a half-typed address, is discarded
  	// here. Input errors therefore reach the user only through validate and save.
  	_clientIp = new IPAddressFieldBD()
  	{
		public void g$onChange() throws DiceException
		{
			try
			{
				// getStringVal() here is this address field's own value. The mask is read from
				// _clientMask.
				if(getStringVal()!=null && _clientMask.getStringVal()!=null)
				{
				  	_csmVlanClient.setIPandMask(_clientIp.getVal().toString(),_clientMask.getStringVal());					
				}
			} catch (Exception ex) {	}
		}  		
  	};
  	_clientIp.setAlias("IP Address");
  	// Widths are given as sample text. This sample fits the longest dotted-quad address.
  	_clientIp.setWidth("255.255.255.255");
  	// Disabled until Select or Create sets a VLAN number. Clear disables it again.
  	_clientIp.setEnabled(false);
  	second_left_Group.add(_clientIp);
  	 
  	// Same handler as on the address field, so a change to either field rewrites both values into
  	// _csmVlanClient. The mask choices come from the three-entry list passed in.
  	_clientMask = new NetmaskComboField(new String[]{"255.0.0.0",
		"255.255.0.0", "255.255.255.0"}){
	  	public void g$onChange() throws DiceException
		{
			try
			{
				if(getStringVal()!=null && _clientMask.getStringVal()!=null)
				{
				  	_csmVlanClient.setIPandMask(_clientIp.getVal().toString(),_clientMask.getStringVal());					
				}
			} catch (Exception ex) {	}
		}  		
  	};
  	_clientMask.setWidth("255.255.255.255XX");
  	_clientMask.setEnabled(false);
  	// The label width uses the sample text "Static Routes ", the longest label in the box, so the
  	// labels line up.
  	_clientMask.setLabelWidth("Static Routes ");
  	second_left_Group.add(_clientMask);
  	
  	// Creates _clientAlias. The next helper creates _clientGateway. Both stay disabled until a
  	// VLAN is chosen.
  	constructClientAliases();
  	second_right_Group.add(_clientAlias);
  	constructClientGateways();
  	second_right_Group.add(_clientGateway);
   	
  	
  	// Both columns get weightx 1.0, so extra width is shared equally between the address column
  	// and the alias and gateway column.
  	secondGroup.add(second_left_Group, new LayoutConstraints()
            .setGridx(0).setGridy(0)
            .setWeightx(1.0)
            .setWeighty(.5)
            .setAnchor(AnchorType.NORTHWEST)
            .setFill(FillType.BOTH).setInsets(0,0,0,0));	    

    secondGroup.add(second_right_Group, new LayoutConstraints()
            .setGridx(1).setGridy(0)
            .setWeightx(1.0)
            .setWeighty(.5)
            .setAnchor(AnchorType.NORTHWEST)
            .setFill(FillType.BOTH).setInsets(0,0,0,0));
   
    constructClientRoutes();
    routeGroup.add(_clientRoutes);
      
   
    // FillType.NONE keeps the VLAN selector at its own width instead of stretching it across the
    // box.
    vlanInfo.add(firstGroup, new LayoutConstraints()
            .setGridx(0).setGridy(0)
            .setWeightx(1.0)
            .setWeighty(1.0)
            .setAnchor(AnchorType.NORTHWEST)
            .setFill(FillType.NONE) );

    vlanInfo.add(secondGroup, new LayoutConstraints()
            .setGridx(0).setGridy(1)
            .setWeightx(1.0)
            .setWeighty(1.0)
            .setAnchor(AnchorType.NORTHWEST)
            .setFill(FillType.HORIZONTAL).setInsets(0,0,0,0));
    
    vlanInfo.add(routeGroup, new LayoutConstraints()
            .setGridx(0).setGridy(2)
            .setWeightx(1.0)
            .setWeighty(1.0)
            .setAnchor(AnchorType.NORTHWEST)
            .setFill(FillType.NONE).setInsets(0,0,0,0) );
  	
    
    vlanGroup.add(vlanInfo, new LayoutConstraints()
            .setGridx(0).setGridy(0)
            .setWeightx(1.0)
            .setWeighty(1.0)
            .setAnchor(AnchorType.NORTHWEST)
            .setFill(FillType.HORIZONTAL));
    return vlanGroup;
  	 
  }
  
  
	  /**
	   * Same layout as the route-mode client box, built on the B fields. Its address and mask
	   * handlers also copy their values into the bridge server fields, because in bridge mode the
	   * server side uses the client's subnet.
	   */
	  public GroupBD constructClientVlanInBridgeMode()
	  {
	  	GroupBD vlanGroup = new GroupBD();
	    
	  	GroupBD vlanInfo = new GroupBD();
	    vlanInfo.setLabel("Client VLAN");
	    GroupBD firstGroup = new GroupBD();
	    firstGroup._layoutMode = Orientation.HORIZONTAL;    
	    GroupBD secondGroup = new GroupBD();
	    secondGroup._layoutMode = Orientation.HORIZONTAL;    
	    GroupBD second_left_Group = new GroupBD();
	    GroupBD second_right_Group = new GroupBD();
	    GroupBD routeGroup = new GroupBD();
	    routeGroup._layoutMode = Orientation.HORIZONTAL; 
	
	    GroupBD radioGroup = new GroupBD();
	    GroupBD RadioReadOnly = new GroupBD();
	    
	  	// Creates _clientVlanB and its menu. It must run before _clientVlanB is added below.
	  	constructClientVlanNoInBridgeMode();
	  	firstGroup.add(_clientVlanB,new 
	    		LayoutConstraints().setGridx(0)
				.setGridy(0)
				.setAnchor(
				AnchorType.NORTHWEST).setFill(
				FillType.HORIZONTAL).setInsets(20,0,0,0) );
	  	
	  	// _serverIpB is only created later, by constructServerVlanInBridgeMode. This handler runs
	  	// only on user edits, after constructPage has built both boxes, so the reference is set by
	  	// then.
	  	_clientIpB = new IPAddressFieldBD()
	  	{
			public void g$onChange() throws DiceException
			{
				try
				{
					if(getStringVal()!=null && _clientMaskB.getStringVal()!=null)
					{
					  	_csmVlanClientB.setIPandMask(_clientIpB.getVal().toString(),_clientMaskB.getStringVal());					
					}
				} catch (Exception ex) {	}
				_serverIpB.setVal(_clientIpB.getVal());
				 _serverMaskB.setVal(_clientMaskB.getStringVal());
			}  		
	  	};
	  	_clientIpB.setAlias("IP Address");
	  	_clientIpB.setWidth("255.255.255.255");
	  	_clientIpB.setEnabled(false);
	  	second_left_Group.add(_clientIpB);
	  	 
	  	// Mirror of the address handler. A change to either field refreshes _csmVlanClientB and
	  	// the copy on the server side.
	  	_clientMaskB = new NetmaskComboField(new String[]{"255.0.0.0",
			"255.255.0.0", "255.255.255.0"}){
		  	public void g$onChange() throws DiceException
			{
				try
				{
					if(getStringVal()!=null && _clientMaskB.getStringVal()!=null)
					{
					  	_csmVlanClientB.setIPandMask(_clientIpB.getVal().toString(),_clientMaskB.getStringVal());					
					}
				} catch (Exception ex) {	}
				_serverIpB.setVal(_clientIpB.getVal());
				 _serverMaskB.setVal(_clientMaskB.getStringVal());
			}  		
	  	};
	  	_clientMaskB.setWidth("255.255.255.255XX");
	  	_clientMaskB.setEnabled(false);
	  	_clientMaskB.setLabelWidth("Static Routes ");
	  	second_left_Group.add(_clientMaskB);
	  	
	  	constructClientAliasesInBridgeMode();
	  	second_right_Group.add(_clientAliasB);
	  	constructClientGatewaysInBridgeMode();
	  	second_right_Group.add(_clientGatewayB);
	   	
	  	
	  	secondGroup.add(second_left_Group, new LayoutConstraints()
	            .setGridx(0).setGridy(0)
	            .setWeightx(1.0)
	            .setWeighty(.5)
	            .setAnchor(AnchorType.NORTHWEST)
	            .setFill(FillType.BOTH).setInsets(0,0,0,0));	    
	
	    secondGroup.add(second_right_Group, new LayoutConstraints()
	            .setGridx(1).setGridy(0)
	            .setWeightx(1.0)
	            .setWeighty(.5)
	            .setAnchor(AnchorType.NORTHWEST)
	            .setFill(FillType.BOTH).setInsets(0,0,0,0));
	   
	    constructClientRoutesInBridgeMode();
	    routeGroup.add(_clientRoutesB);
	      
	   
	    vlanInfo.add(firstGroup, new LayoutConstraints()
	            .setGridx(0).setGridy(0)
	            .setWeightx(1.0)
	            .setWeighty(1.0)
	            .setAnchor(AnchorType.NORTHWEST)
	            .setFill(FillType.NONE) );
	
	    vlanInfo.add(secondGroup, new LayoutConstraints()
	            .setGridx(0).setGridy(1)
	            .setWeightx(1.0)
	            .setWeighty(1.0)
	            .setAnchor(AnchorType.NORTHWEST)
	            .setFill(FillType.HORIZONTAL).setInsets(0,0,0,0));
	    
	    vlanInfo.add(routeGroup, new LayoutConstraints()
	            .setGridx(0).setGridy(2)
	            .setWeightx(1.0)
	            .setWeighty(1.0)
	            .setAnchor(AnchorType.NORTHWEST)
	            .setFill(FillType.NONE).setInsets(0,0,0,0) );
	  	
	    
	    vlanGroup.add(vlanInfo, new LayoutConstraints()
	            .setGridx(0).setGridy(0)
	            .setWeightx(1.0)
	            .setWeighty(1.0)
	            .setAnchor(AnchorType.NORTHWEST)
	            .setFill(FillType.HORIZONTAL));
	    return vlanGroup;
	  	 
	  }
	    
  /**
   * Builds the route-mode server box with the same rows as the client box. The difference is that
   * its right column holds only aliases, because the server side has no gateway field.
   */
  public GroupBD constructServerVlan()
  {
  	GroupBD vlanGroup = new GroupBD();
  	GroupBD vlanInfo = new GroupBD();
    vlanInfo.setLabel("Server VLAN");
    GroupBD firstGroup = new GroupBD();
    firstGroup._layoutMode = Orientation.HORIZONTAL;    
    GroupBD secondGroup = new GroupBD();
    secondGroup._layoutMode = Orientation.HORIZONTAL;    
    GroupBD second_left_Group = new GroupBD();
    GroupBD second_right_Group = new GroupBD();
    GroupBD routeGroup = new GroupBD();
    routeGroup._layoutMode = Orientation.HORIZONTAL;

     
    GroupBD radioGroup = new GroupBD();
    GroupBD RadioReadOnly = new GroupBD();
    
  	// Creates _serverVlan and its Select, Create and Clear menu before the field is added.
  	constructServerVlanNo();
  	firstGroup.add(_serverVlan,new 
    		LayoutConstraints().setGridx(0)
			.setGridy(0)
			.setAnchor(
			AnchorType.NORTHWEST).setFill(
			FillType.HORIZONTAL).setInsets(20,0,0,0) );
  	
  	// Write-through handler for _csmVlanServer, with the same rules as the client handler: it acts
  	// only when both strings exist, and any failure is discarded.
  	_serverIp = new IPAddressFieldBD()
  	{
		public void g$onChange() throws DiceException
		{
			try
			{
				if(getStringVal()!=null && _serverMask.getStringVal()!=null)
				{
				  	_csmVlanServer.setIPandMask(_serverIp.getVal().toString(),_serverMask.getStringVal());					
				}
			} catch (Exception ex) {	}
		}  		
  	};
  	_serverIp.setAlias("IP Address");
  	_serverIp.setWidth("255.255.255.255");
  	_serverIp.setEnabled(false);
  	second_left_Group.add(_serverIp);
  	 
  	_serverMask = new NetmaskComboField(new String[]{"255.0.0.0",
		"255.255.0.0", "255.255.255.0"}){
	  	public void g$onChange() throws DiceException
		{
			try
			{
				if(getStringVal()!=null && _serverMask.getStringVal()!=null)
				{
				  	_csmVlanServer.setIPandMask(_serverIp.getVal().toString(),_serverMask.getStringVal());					
				}
			} catch (Exception ex) {	}
		}  		
  	};
  	_serverMask.setWidth("255.255.255.255XX");
  	_serverMask.setEnabled(false);
  	_serverMask.setLabelWidth("Static Routes ");
  	second_left_Group.add(_serverMask);
  	
  	constructServerAliases();
  	second_right_Group.add(_serverAlias);
  	
   	
  	
  	secondGroup.add(second_left_Group, new LayoutConstraints()
            .setGridx(0).setGridy(0)
            .setWeightx(1.0)
            .setWeighty(.5)
            .setAnchor(AnchorType.NORTHWEST)
            .setFill(FillType.BOTH).setInsets(0,0,0,0));	    

    secondGroup.add(second_right_Group, new LayoutConstraints()
            .setGridx(1).setGridy(0)
            .setWeightx(1.0)
            .setWeighty(.5)
            .setAnchor(AnchorType.NORTHWEST)
            .setFill(FillType.BOTH).setInsets(0,0,0,0));
   
    // Creates _serverRoutes. Its route dialog is given null in place of _route.
    constructServerRoutes();
    routeGroup.add(_serverRoutes);
      
   
    vlanInfo.add(firstGroup, new LayoutConstraints()
            .setGridx(0).setGridy(0)
            .setWeightx(1.0)
            .setWeighty(1.0)
            .setAnchor(AnchorType.NORTHWEST)
            .setFill(FillType.NONE) );

    vlanInfo.add(secondGroup, new LayoutConstraints()
            .setGridx(0).setGridy(1)
            .setWeightx(1.0)
            .setWeighty(1.0)
            .setAnchor(AnchorType.NORTHWEST)
            .setFill(FillType.HORIZONTAL).setInsets(0,0,0,0));
    
    vlanInfo.add(routeGroup, new LayoutConstraints()
            .setGridx(0).setGridy(2)
            .setWeightx(1.0)
            .setWeighty(1.0)
            .setAnchor(AnchorType.NORTHWEST)
            .setFill(FillType.NONE).setInsets(0,0,0,0) );
  	
    
    vlanGroup.add(vlanInfo, new LayoutConstraints()
            .setGridx(0).setGridy(0)
            .setWeightx(1.0)
            .setWeighty(1.0)
            .setAnchor(AnchorType.NORTHWEST)
            .setFill(FillType.HORIZONTAL));
    return vlanGroup;
  	 
  }
  
  /**
   * Builds the bridge-mode server box: a VLAN selector, then the address in the left column and
   * the mask in the right. There are no alias, gateway or route rows. Both fields stay disabled,
   * because their values come from the client bridge box.
   */
  public GroupBD constructServerVlanInBridgeMode()
    {
    	GroupBD vlanGroup = new GroupBD();
    	GroupBD vlanInfo = new GroupBD();
      vlanInfo.setLabel("Server VLAN");
      GroupBD firstGroup = new GroupBD();
      firstGroup._layoutMode = Orientation.HORIZONTAL;    
      GroupBD secondGroup = new GroupBD();
      secondGroup._layoutMode = Orientation.HORIZONTAL;    
      GroupBD second_left_Group = new GroupBD();
      GroupBD second_right_Group = new GroupBD();
      GroupBD routeGroup = new GroupBD();
      routeGroup._layoutMode = Orientation.HORIZONTAL;
  
       
      GroupBD radioGroup = new GroupBD();
      GroupBD RadioReadOnly = new GroupBD();
      
    	// Creates _serverVlanB with a two-item menu, Create and Clear, and no Select item.
    	constructServerVlanNoInBridgeMode();
    	firstGroup.add(_serverVlanB,new 
      		LayoutConstraints().setGridx(0)
  			.setGridy(0)
  			.setAnchor(
  			AnchorType.NORTHWEST).setFill(
  			FillType.HORIZONTAL).setInsets(20,0,0,0) );
    	
    	// Same write-through rule as the other address handlers, applied to _csmVlanServerB.
    	_serverIpB = new IPAddressFieldBD()
    	{
  		public void g$onChange() throws DiceException
  		{
  			try
  			{
  				if(getStringVal()!=null && _serverMaskB.getStringVal()!=null)
  				{
  				  	_csmVlanServerB.setIPandMask(_serverIpB.getVal().toString(),_serverMaskB.getStringVal());					
  				}
  			} catch (Exception ex) {	}
  		}  		
    	};
    	_serverIpB.setAlias("IP Address");

    	// The sample text for the label width depends on Engine.getClientType(). ClientType.SOL
    	// gets "Static Routes"; any other client type gets the shorter "Static Rou".
    	if(Engine.getClientType()==ClientType.SOL)
    	{
    		_serverIpB.setLabelWidth("Static Routes");
    	}
    	else
    	{
    		_serverIpB.setLabelWidth("Static Rou");
    	}    		
 
    	_serverIpB.setWidth("255.255.255.255");
    	_serverIpB.setEnabled(false);
    	second_left_Group.add(_serverIpB);
    	 
    	_serverMaskB = new NetmaskComboField(new String[]{"255.0.0.0",
  		"255.255.0.0", "255.255.255.0"}){
  	  	public void g$onChange() throws DiceException
  		{
  			try
  			{
  				if(getStringVal()!=null && _serverMaskB.getStringVal()!=null)
  				{
  				  	_csmVlanServerB.setIPandMask(_serverIpB.getVal().toString(),_serverMaskB.getStringVal());					
  				}
  			} catch (Exception ex) {	}
  		}  		
    	};
    	_serverMaskB.setWidth("255.255.255.255XX");
    	_serverMaskB.setEnabled(false);
    	_serverMaskB.setLabelWidth("Static Routes ");
    	// Unlike the other boxes, the mask goes into the right column, so the address and mask sit
    	// side by side.
    	second_right_Group.add(_serverMaskB);
    	  	
      	
    	
    	secondGroup.add(second_left_Group, new LayoutConstraints()
              .setGridx(0).setGridy(0)
              .setWeightx(1.0)
              .setWeighty(.5)
              .setAnchor(AnchorType.NORTHWEST)
              .setFill(FillType.BOTH).setInsets(0,0,0,0));	    
  
      secondGroup.add(second_right_Group, new LayoutConstraints()
              .setGridx(1).setGridy(0)
              .setWeightx(1.0)
              .setWeighty(.5)
              .setAnchor(AnchorType.NORTHWEST)
              .setFill(FillType.BOTH).setInsets(0,0,0,0));
            
      // Only the selector row and the address row are added to this box.
      vlanInfo.add(firstGroup, new LayoutConstraints()
              .setGridx(0).setGridy(0)
              .setWeightx(1.0)
              .setWeighty(1.0)
              .setAnchor(AnchorType.NORTHWEST)
              .setFill(FillType.NONE) );
  
      vlanInfo.add(secondGroup, new LayoutConstraints()
              .setGridx(0).setGridy(1)
              .setWeightx(1.0)
              .setWeighty(1.0)
              .setAnchor(AnchorType.NORTHWEST)
              .setFill(FillType.HORIZONTAL).setInsets(0,0,0,0));

      vlanGroup.add(vlanInfo, new LayoutConstraints()
              .setGridx(0).setGridy(0)
              .setWeightx(1.0)
              .setWeighty(1.0)
              .setAnchor(AnchorType.NORTHWEST)
              .setFill(FillType.HORIZONTAL));
      return vlanGroup;
    	 
    }
    
  public ButtonBD createButtonBD(
    String alias)
  {
    ButtonBD b = new ButtonBD();
    b.setLabel( alias );

    return b;
  }
  /**
   * The alias doubles as the width sample text, so the field is sized to fit its own label.
   */
  private StringFieldBD createStringFieldBD(
    String alias)
  {
  	StringFieldBD sf = new StringFieldBD();
    sf.setAlias( alias );
    sf.setWidth ( alias );
    return sf;
  }
  /**
   * Wraps labels in an enum field whose label count is fixed at two. labels must therefore hold at
   * least two entries, and any further entries are never offered. The array is captured in the
   * anonymous class's _labels field.
   */
  private EnumFieldBD createEnumFieldBD(
          String alias, String labels[])
  {
	  EnumFieldBD ef = new EnumFieldBD() {
		  String[] _labels = labels;
		  public int g$getNumberOfLabels() {
			  return 2;
		  }
		  public String g$getLabel(int i) {
			  return _labels[i];
		  }
	  };
    ef.setAlias( alias );
    // The width comes from a 20-character sample string.
    ef.setWidth ( "12345678901234567890" );
    return ef;
  }


  public LabelBD createLabelBD(
    String text)
  { 
    LabelBD lbl = new LabelBD();
    lbl.setText(text);
    return lbl;
  }

  
  @SneakyThrows
  private void constructClientVlanNo()
  {
      MenuButtonBD         menu = new MenuButtonBD();
    menu.setLabel("...");

        ActionMenuItemBD[] vlans = new ActionMenuItemBD[3];

        // Select: opens VlanSelector over the device's current client VLANs and loads the chosen
        // VLAN into the route-mode fields.
        vlans[0] = new ActionMenuItemBD() {
            public void m$action() throws Exception {
            	// Set when the chosen number appears in the device's client list. It tells
            	// populateCVlan to load the stored settings instead of clearing the fields.
            	boolean _isAvaiilable = false; 
        		int[] _vlanList = _vlanModel.getVlans("CLIENT");
        		if (_vlanList.length > 0) {
                  	VlanSelector dlg = new VlanSelector(_device, _vlanList);
                  	dlg.open();
                  	// Any dialog action other than 0 leaves the page unchanged.
                  	if(dlg.getAction() != 0)
                  	return;
                  	// Refuses a number that is already chosen as the bridge-mode client VLAN, so
                  	// the two modes never share a client VLAN.
                  	if(_CvlanNumberB!=null)
                  	{
	                  	if(_CvlanNumberB.equals(new Integer(dlg.value)))
	                  	{
	                      	 UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "Advanced Setup Wizard Error", "This VLAN is already selected for Bridge Mode");
	                      	 return;
	                  	}        		
	                  	
                  	}
                	// Numbers of 1 and below are ignored without a message. Example: dlg.value 1
                	// leaves _CvlanNumber and every field as they were, while dlg.value 10
                	// proceeds.
                	if(dlg.value > 1)
                    {
                  			_CvlanNumber = new Integer(dlg.value);
                     		_clientVlan.setVal(String.valueOf(_CvlanNumber));
                      		vlans[2].setEnabled(true);
                      		_csmVlanClient.setVlanId(_CvlanNumber.intValue());
                      		_csmVlanClient.setVlanType(CSMVlanType.client);
                      		_clientIp.setEnabled(true);
        	    		  	_clientMask.setEnabled(true);
        	    		  	_clientAlias.setEnabled(true);
        	    		  	_clientGateway.setEnabled(true);
        	    		  	_clientRoutes.setEnabled(true);
          					
                  			// The loop checks the picked number against the same list that the
                  			// selector was given.
                  			for(int i=0;i<_vlanList.length;i++)
                  			{
                  				if(_vlanList[i]==_CvlanNumber.intValue())        					 
                  				{
                      	   			_isAvaiilable = true;
                      	   			break;
                  				}
                  			}

                   			try
                      		{
	                      		((SLBAdvancedWizardCreation)getWizard())._vlanModelCloned = _vlanModel;
	                      		// setVlanId and setVlanType above act on the previous working
	                      		// object. When the model holds the VLAN, that object is replaced
	                      		// by a clone, and populateCVlan repeats the same lookup.
	                      		if(_vlanModel.isVlanExist(_CvlanNumber.intValue()))
	                      				_csmVlanClient = _vlanModel.getCSMVlan(_CvlanNumber.intValue()).cloneCSMVlan();
	                      		populateCVlan(_CvlanNumber.intValue(),_isAvaiilable);
                      		}
                      		catch(Exception ex)
                      		{
                      			// Failures are only logged. The number and the enabled fields set
                      			// above stay as they are.
                      			Log.printStackTrace(ex);
                      		}
                    }
        		}
                else
                    UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "Advanced Setup Wizard Error", "No Client VLANs exist to select");
            }
        };
        vlans[0].setLabel("Select VLAN..." );
        vlans[0].setAlias("Select VLAN..." );

        // Create: opens VLANDlg for a new number and applies its checks in order. Cancel, or the
        // number already chosen here, returns. A match with the bridge client VLAN, the route
        // server VLAN or any device server VLAN gives an error. A number outside 2 to 4094 gives
        // an error. Only after these checks is the number stored and the fields enabled.
        vlans[1] = new ActionMenuItemBD() {
            public void m$action() throws Exception {
            	boolean _isAvaiilable = false;
            	int[] _vlanList = _vlanModel.getVlans("CLIENT");
            	VLANDlg dlg = new VLANDlg(null, _vlanModel);
                dlg.open();
                if (dlg.getAction() != 0
                            || dlg._vlan.equals(_CvlanNumber))
                	return;
                if(_CvlanNumberB!=null && _CvlanNumberB.equals(dlg._vlan))
                {
                  	 UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "Advanced Setup Wizard Error", "This VLAN is already selected for Bridge Mode");
                  	 return;
                }
                // This error has no return, but the else branch that holds the rest of the work is
                // skipped, so the page stays unchanged.
                if(_SvlanNumber!=null && _SvlanNumber.equals(dlg._vlan))
                {
               	 	UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "Advanced Setup Wizard Error", "Server VLAN exists with the same VLAN ID");
                }
                else
                {
                	if(dlg._vlan!=null && isClashingWithServerVlan(dlg._vlan.intValue()))
                	{
                        UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "Advanced Setup Wizard Error", "Server VLAN exists with the same VLAN ID");
                        return;
                	}
                	else
                    {
                		// Example: 1 and 4095 are rejected; 2 and 4094 are accepted.
                		if(dlg._vlan!=null && (dlg._vlan.intValue()<2 || dlg._vlan.intValue()>4094))
                		{
                			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "Advanced Setup Wizard Error", "VLAN ID is not in between 2 and 4094");
                			return;
                		}
                		try
                    	{
                    		// A DiceException from setVlanId is rethrown with the same message.
                    		// The handler then exits before _CvlanNumber or any field changes.
                    		_csmVlanClient.setVlanId((dlg._vlan).intValue());
                    		_csmVlanClient.setVlanType(CSMVlanType.client);     				
                    	}
                    	catch(DiceException ex)
                    	{
                    		throw new DiceException(ex.getMessage());
                    	}
                      	_CvlanNumber = dlg._vlan;
                      	_clientVlan.setVal(String.valueOf(_CvlanNumber));
                        vlans[2].setEnabled(true);
                        _clientIp.setEnabled(true);
    	    		  	_clientMask.setEnabled(true);
    	    		  	_clientAlias.setEnabled(true);
    	    		  	_clientGateway.setEnabled(true);
    	    		  	_clientRoutes.setEnabled(true);
          				
              			// For Create, the flag is true when the number already exists as a device
              			// client VLAN. populateCVlan then loads that VLAN's stored settings;
              			// otherwise it clears the fields.
              			for(int i=0;i<_vlanList.length;i++)
              			{
              				if(_vlanList[i]==_CvlanNumber.intValue())        					 
              				{
                  	   			_isAvaiilable = true;
                  	   			break;
              				}
              			}
                		try
                    	{
                    		((SLBAdvancedWizardCreation)getWizard())._vlanModelCloned = _vlanModel;
                    		((SLBAdvancedWizardCreation)getWizard())._vlanNo = _CvlanNumber.intValue();
                    		// Unlike Select, Create also records the number on the wizard as
                    		// _vlanNo. It starts from a new CSMVlan carrying that number, and
                    		// populateCVlan swaps in a model clone if the model already holds the
                    		// number.
                    		_csmVlanClient = new CSMVlan(_CvlanNumber.intValue());
                    		populateCVlan(_CvlanNumber.intValue(),_isAvaiilable);
                    	}
                    	catch(Exception ex)
                    	{
                    		Log.printStackTrace(ex);
                    	}
                	}
            	}
            }
        };
        vlans[1].setLabel("Create VLAN..." );
        vlans[1].setAlias("Create VLAN..." );
        
        // Clear: resets the wizard's client VLAN copy and number, empties the selector and detail
        // fields, forgets _CvlanNumber and disables the detail fields again.
        vlans[2] = new ActionMenuItemBD() {
            public void m$action() throws Exception {
            	((SLBAdvancedWizardCreation)getWizard())._cVlanCloned = new CSMVlan();
          		((SLBAdvancedWizardCreation)getWizard())._vlanNo = 0;
            	_clientVlan.setVal("");
            	// With exist false, populateCVlan takes its reset branch, which blanks the
            	// address, mask, alias, gateway and route fields.
            	populateCVlan(-1,false);
            	_CvlanNumber = null;
            	// Inside the anonymous class, this setEnabled belongs to the menu item itself.
            	// Clear therefore disables itself until the next Select or Create.
            	setEnabled(false);
            	_clientIp.setEnabled(false);
  	    		_clientMask.setEnabled(false);
  	    		_clientAlias.setEnabled(false);
  	    		_clientGateway.setEnabled(false);
  	    		_clientRoutes.setEnabled(false);
            	
            }
        };
        vlans[2].setLabel("Clear VLAN");
        vlans[2].setAlias("Clear VLAN");

        MenuBD addVlansMenu = new MenuBD();
        addVlansMenu._items = vlans;
        // Select is disabled at build time when the device has no client VLANs. Its handler also
        // shows an error if the list is empty at the time it is clicked.
        if((_vlanModel.getVlans("CLIENT") !=null) && (_vlanModel.getVlans("CLIENT").length == 0)) {
            addVlansMenu._items[0].setEnabled(false);
        }

        menu._menu = addVlansMenu;

        _clientVlan = new SelectorFieldBD();
        _clientVlan._menuBtn = menu;
        _clientVlan.setAlias("VLAN ID" ); 
        _clientVlan.setLabelWidth("Static Routes ");
        // UNEDITABLE means the number can change only through the menu items.
        _clientVlan._options.incl(FieldOption.UNEDITABLE);
        _clientVlan.setWidth("123456");
        // Sets Clear's starting state from the selector's current value. After that, Select and
        // Create enable Clear, and Clear disables itself.
        if (_clientVlan.getStringVal() != null && _clientVlan.getStringVal().trim().length() > 0) {
            vlans[2].setEnabled(true);
        } else {
            vlans[2].setEnabled(false);
        }

    }
  
  /**
   * Bridge-mode twin of constructClientVlanNo, working on the B fields. Its duplicate check looks
   * at the route-mode client number. Create and Clear also release a bridge server VLAN that no
   * longer has a matching client VLAN.
   */
  @SneakyThrows
  private void constructClientVlanNoInBridgeMode()
  {
      MenuButtonBD         menu = new MenuButtonBD();
    menu.setLabel("...");

        ActionMenuItemBD[] vlans = new ActionMenuItemBD[3];

        vlans[0] = new ActionMenuItemBD() {
            public void m$action() throws Exception {
            	boolean _isAvaiilable = false; 
        		int[] _vlanList = _vlanModel.getVlans("CLIENT");
        		if (_vlanList.length > 0) {
                  	VlanSelector dlg = new VlanSelector(_device, _vlanList);
                  	dlg.open();
                  	if(dlg.getAction() != 0)
                  	return;
                  	// Refuses a number that is already used as the route-mode client VLAN.
                  	if(_CvlanNumber!=null)
                  	{
	                  	if(_CvlanNumber.equals(new Integer(dlg.value)))
	                  	{
	                      	 UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "Advanced Setup Wizard Error", "This VLAN is already selected for Route Mode");
	                      	 return;
	                  	}        		
	                  	
                  	}
                	if(dlg.value > 1)
                    {
                  			_CvlanNumberB = new Integer(dlg.value);
                     		_clientVlanB.setVal(String.valueOf(_CvlanNumberB));
                      		vlans[2].setEnabled(true);
                      		_csmVlanClientB.setVlanId(_CvlanNumberB.intValue());
                      		_csmVlanClientB.setVlanType(CSMVlanType.client);
                      		_clientIpB.setEnabled(true);
        	    		  	_clientMaskB.setEnabled(true);
        	    		  	_clientAliasB.setEnabled(true);
        	    		  	_clientGatewayB.setEnabled(true);
        	    		  	_clientRoutesB.setEnabled(true);
          					
                  			for(int i=0;i<_vlanList.length;i++)
                  			{
                  				if(_vlanList[i]==_CvlanNumberB.intValue())        					 
                  				{
                      	   			_isAvaiilable = true;
                      	   			break;
                  				}
                  			}

                   			try
                      		{
	                      		((SLBAdvancedWizardCreation)getWizard())._vlanModelCloned = _vlanModel;
	                      		// populateCVlanInBridgeMode may also fill in the bridge server
	                      		// VLAN from getBridgedVlan, when the loaded VLAN has both an
	                      		// address and a mask.
	                      		if(_vlanModel.isVlanExist(_CvlanNumberB.intValue()))
	                      				_csmVlanClientB = _vlanModel.getCSMVlan(_CvlanNumberB.intValue()).cloneCSMVlan();
	                      		populateCVlanInBridgeMode(_CvlanNumberB.intValue(),_isAvaiilable);
                      		}
                      		catch(Exception ex)
                      		{
                      			Log.printStackTrace(ex);
                      		}
                    }
        		}
                else
                    UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "Advanced Setup Wizard Error", "No Client VLANs exist to select");
            }
        };
        vlans[0].setLabel("Select VLAN..." );
        vlans[0].setAlias("Select VLAN..." );
        
        vlans[1] = new ActionMenuItemBD() {
            public void m$action() throws Exception {
            	boolean _isAvaiilable = false;
            	int[] _vlanList = _vlanModel.getVlans("CLIENT");
            	VLANDlg dlg = new VLANDlg(null, _vlanModel);
                dlg.open();
                if (dlg.getAction() != 0
                            || dlg._vlan.equals(_CvlanNumberB))
                	return;
                // The checks mirror route mode, in this order: the route client number, the bridge
                // server number, the device server list, then the 2 to 4094 range.
                if(_CvlanNumber!=null && _CvlanNumber.equals(dlg._vlan))
                {
                  	 UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "Advanced Setup Wizard Error", "This VLAN is already selected for Route Mode");
                  	 return;
                }
                // There is no return here either; skipping the else branch is what leaves the page
                // unchanged.
                if(_SvlanNumberB!=null && _SvlanNumberB.equals(dlg._vlan))
                {
               	 	UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "Advanced Setup Wizard Error", "Server VLAN exists with the same VLAN ID");
                }
                else
                {
                	if(dlg._vlan!=null && isClashingWithServerVlan(dlg._vlan.intValue()))
                	{
                        UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "Advanced Setup Wizard Error", "Server VLAN exists with the same VLAN ID");
                        return;
                	}
                	else
                    {
                		if(dlg._vlan!=null && (dlg._vlan.intValue()<2 || dlg._vlan.intValue()>4094))
                		{
                			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "Advanced Setup Wizard Error", "VLAN ID is not in between 2 and 4094");
                			return;
                		}
                		try
                    	{
                    		_csmVlanClientB.setVlanId((dlg._vlan).intValue());
                    		_csmVlanClientB.setVlanType(CSMVlanType.client);     				
                    	}
                    	catch(DiceException ex)
                    	{
                    		throw new DiceException(ex.getMessage());
                    	}
                   		_CvlanNumberB = dlg._vlan;
                   		_clientVlanB.setVal(String.valueOf(_CvlanNumberB));
                   		vlans[2].setEnabled(true);
                   		_clientIpB.setEnabled(true);
    	    		  	_clientMaskB.setEnabled(true);
    	    		  	_clientAliasB.setEnabled(true);
    	    		  	_clientGatewayB.setEnabled(true);
    	    		  	_clientRoutesB.setEnabled(true);
      					
              			for(int i=0;i<_vlanList.length;i++)
              			{
              				if(_vlanList[i]==_CvlanNumberB.intValue())        					 
              				{
                  	   			_isAvaiilable = true;
                  	   			break;
              				}
              			}
                    	try
                    	{                      		
                    		((SLBAdvancedWizardCreation)getWizard())._vlanModelCloned = _vlanModel;
                    		((SLBAdvancedWizardCreation)getWizard())._vlanNo = _CvlanNumberB.intValue();
                    		// populateCVlanInBridgeMode runs before the release below, so a
                    		// bridged partner it finds for an existing VLAN is kept.
                    		_csmVlanClientB = new CSMVlan(_CvlanNumberB.intValue());
                    		populateCVlanInBridgeMode(_CvlanNumberB.intValue(),_isAvaiilable);
                    	}
                    	catch(Exception ex)
                    	{
                    		Log.printStackTrace(ex);
                    	}
                    	// A brand-new client VLAN has no bridged partner, so any bridge server
                    	// VLAN chosen earlier is dropped and its selector re-enabled. Example:
                    	// with _SvlanNumberB at 30, creating client VLAN 40, which is not on the
                    	// device, clears 30.
                    	if(_SvlanNumberB!=null && !_isAvaiilable)
                    	{
                    		_SvlanNumberB = null;
                    		_serverVlanB.setVal("");
                    		_serverVlanB.setEnabled(true);
                    	}
                	}                    	
            	}
            }
        };
        vlans[1].setLabel("Create VLAN..." );
        vlans[1].setAlias("Create VLAN..." );
        
        // Clear resets both of the wizard's VLAN copies and numbers, because the bridge server
        // VLAN belongs to the client VLAN it was paired with.
        vlans[2] = new ActionMenuItemBD() {
            public void m$action() throws Exception {
            	((SLBAdvancedWizardCreation)getWizard())._cVlanCloned = new CSMVlan();
          		((SLBAdvancedWizardCreation)getWizard())._vlanNo = 0;
          		((SLBAdvancedWizardCreation)getWizard())._sVlanCloned = new CSMVlan();
          		((SLBAdvancedWizardCreation)getWizard())._svlanNo = 0;
            	_clientVlanB.setVal("");
            	populateCVlanInBridgeMode(-1,false);          	
            	_CvlanNumberB = null;
            	setEnabled(false);
            	_clientIpB.setEnabled(false);
  	    		_clientMaskB.setEnabled(false);
  	    		_clientAliasB.setEnabled(false);
  	    		_clientGatewayB.setEnabled(false);
  	    		_clientRoutesB.setEnabled(false);
            	// Releases the paired server VLAN and re-enables its selector, which
            	// populateCVlanInBridgeMode may have disabled.
            	if(_SvlanNumberB!=null)
            	{
            		_SvlanNumberB = null;
            		_serverVlanB.setVal("");
            		_serverVlanB.setEnabled(true);
            	}
            }
        };
        vlans[2].setLabel("Clear VLAN");
        vlans[2].setAlias("Clear VLAN");

        MenuBD addVlansMenu = new MenuBD();
        addVlansMenu._items = vlans;
        if((_vlanModel.getVlans("CLIENT") !=null) && (_vlanModel.getVlans("CLIENT").length == 0)) {
            addVlansMenu._items[0].setEnabled(false);
        }

        menu._menu = addVlansMenu;

        _clientVlanB = new SelectorFieldBD();
        _clientVlanB._menuBtn = menu;
        _clientVlanB.setAlias("VLAN ID" ); 
        _clientVlanB.setLabelWidth("Static Routes ");
        _clientVlanB._options.incl(FieldOption.UNEDITABLE);
        _clientVlanB.setWidth("123456");
        if (_clientVlanB.getStringVal() != null && _clientVlanB.getStringVal().trim().length() > 0) {
            vlans[2].setEnabled(true);
        } else {
            vlans[2].setEnabled(false);
        }     

    }


  /**
   * Route-mode server twin of constructClientVlanNo, reading the device's SERVER list. Its checks
   * look at the bridge server number and at client VLANs. Select and Create enable the address,
   * mask, alias and route fields; the server side has no gateway field.
   */
  @SneakyThrows
  private void constructServerVlanNo()
   {
       MenuButtonBD         menu = new MenuButtonBD();
     menu.setLabel("...");
     
     ActionMenuItemBD[] vlans = new ActionMenuItemBD[3];

     vlans[0] = new ActionMenuItemBD() {
         public void m$action() throws Exception {
         	boolean _isAvaiilable = false;        		    
        		int[] _vlanList = _vlanModel.getVlans("SERVER");
        		if (_vlanList.length > 0) {
                 	VlanSelector dlg = new VlanSelector(_device, _vlanList);
                 	dlg.open();
                 	if(dlg.getAction() != 0)
                 		return;
                 	// Refuses a number that is already chosen as the bridge-mode server VLAN.
                 	if(_SvlanNumberB!=null)
                 	{
	                 	if(_SvlanNumberB.equals(new Integer(dlg.value)))
	                 	{
	                     	 UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "Advanced Setup Wizard Error", "This VLAN is already selected for Bridge Mode");
	                     	 return;
	                 	}        		
	                 	
                 	}
               	if(dlg.value > 1)
                   {
                 			_SvlanNumber = new Integer(dlg.value);
                    		 _serverVlan.setVal(String.valueOf(_SvlanNumber));
                     		vlans[2].setEnabled(true);
                     		_csmVlanServer.setVlanId(_SvlanNumber.intValue());
                     		_csmVlanServer.setVlanType(CSMVlanType.server);
                     		_serverIp.setEnabled(true);
       	    		  	_serverMask.setEnabled(true);
       	    		  	_serverAlias.setEnabled(true);
       	    		  	_serverRoutes.setEnabled(true);         					
                 			for(int i=0;i<_vlanList.length;i++)
                 			{
                 				if(_vlanList[i]==_SvlanNumber.intValue())        					 
                 				{
                     	   			_isAvaiilable = true;
                     	   			break;
                 				}
                 			}

                  			try
                     		{
	                     		((SLBAdvancedWizardCreation)getWizard())._vlanModelCloned = _vlanModel;
	                     		// When the model holds the VLAN, its clone replaces the working
	                     		// object before populateSVlan fills the server fields.
	                     		if(_vlanModel.isVlanExist(_SvlanNumber.intValue()))
	                     				_csmVlanServer = _vlanModel.getCSMVlan(_SvlanNumber.intValue()).cloneCSMVlan();
	                     		populateSVlan(_SvlanNumber.intValue(),_isAvaiilable);
                     		}
                     		catch(Exception ex)
                     		{
                     			Log.printStackTrace(ex);
                     		}
                   }
       		}
               else
                   UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "Advanced Setup Wizard Error", "No Server VLANs exist to select");                        
         }
     };
     vlans[0].setLabel("Select VLAN..." );
     vlans[0].setAlias("Select VLAN..." );
     
     vlans[1] = new ActionMenuItemBD() {
        public void m$action() throws Exception {
           	boolean _isAvaiilable = false;        		    
        		int[] _vlanList = _vlanModel.getVlans("SERVER");
                VLANDlg dlg = new VLANDlg(null, _vlanModel);
                dlg.open();
                if (dlg.getAction() != 0
                            || dlg._vlan.equals(_SvlanNumber))
                    return;
                if(_SvlanNumberB!=null && _SvlanNumberB.equals(dlg._vlan))
                {
                  	 UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "Advanced Setup Wizard Error", "This VLAN is already selected for Bridge Mode");
                  	 return;
                }
                // A match with the route client number shows an error. With no return, control
                // falls past the else branch and nothing changes.
                if(_CvlanNumber!=null && _CvlanNumber.equals(dlg._vlan))
                {
               	 	UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "Advanced Setup Wizard Error", "Client VLAN exists with the same VLAN ID");
                }
                else
                {
                	// Rejects numbers that exist on the device as client VLANs.
                	if(dlg._vlan!=null && isClashingWithClientVlan(dlg._vlan.intValue()))
                	{
                        UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "Advanced Setup Wizard Error", "Client VLAN exists with the same VLAN ID");
                        return;
                	}
                	
                	try
                	{                      		
                		_csmVlanServer.setVlanId((dlg._vlan).intValue());
                		_csmVlanServer.setVlanType(CSMVlanType.server);     				
                	}
                	catch(DiceException ex)
                	{
                		throw new DiceException(ex.getMessage());
                	}
                    _SvlanNumber = dlg._vlan;
                    _serverVlan.setVal(String.valueOf(_SvlanNumber));
                    vlans[2].setEnabled(true);
                    _serverIp.setEnabled(true);
       	    		_serverMask.setEnabled(true);
       	    		_serverAlias.setEnabled(true);
       	    		_serverRoutes.setEnabled(true);           					
                 	for(int i=0;i<_vlanList.length;i++)
                 	{
                 		if(_vlanList[i]==_SvlanNumber.intValue())        					 
                 		{
                   	   			_isAvaiilable = true;
                   	   			break;
                 		}
                 	}
                	try
                	{                      		
                		((SLBAdvancedWizardCreation)getWizard())._vlanModelCloned = _vlanModel;
                		((SLBAdvancedWizardCreation)getWizard())._svlanNo = _SvlanNumber.intValue();
                		// Records _svlanNo on the wizard and starts from a new CSMVlan with this
                		// number. populateSVlan loads stored settings when the number is an
                		// existing server VLAN.
                		_csmVlanServer = new CSMVlan(_SvlanNumber.intValue());
                		populateSVlan(_SvlanNumber.intValue(),_isAvaiilable);
                	}
                	catch(Exception ex)
                	{
                		Log.printStackTrace(ex);
                	}
                }        
         }
     };
     vlans[1].setLabel("Create VLAN..." );
     vlans[1].setAlias("Create VLAN..." );
     
     // Clear resets the wizard's server copy and number, then disables the server detail fields
     // and the Clear item itself.
     vlans[2] = new ActionMenuItemBD() {
         public void m$action() throws Exception {
        	((SLBAdvancedWizardCreation)getWizard())._sVlanCloned = new CSMVlan();
         	((SLBAdvancedWizardCreation)getWizard())._svlanNo = 0;
        	_serverVlan.setVal("");
            populateSVlan(-1,false);
            _SvlanNumber = null;
            setEnabled(false);
            _serverIp.setEnabled(false);
   	    	_serverMask.setEnabled(false);
   	    	_serverAlias.setEnabled(false);
   	    	_serverRoutes.setEnabled(false);        	
         }
     };
     vlans[2].setLabel("Clear VLAN");
     vlans[2].setAlias("Clear VLAN");

     MenuBD addVlansMenu = new MenuBD();
     addVlansMenu._items = vlans;
     // Select starts disabled when the device has no server VLANs.
     if((_vlanModel.getVlans("SERVER") !=null) && (_vlanModel.getVlans("SERVER").length == 0)) {
         addVlansMenu._items[0].setEnabled(false);
     }

     menu._menu = addVlansMenu;

     _serverVlan = new SelectorFieldBD();
     _serverVlan._menuBtn = menu;
     _serverVlan.setAlias("VLAN ID" );
     _serverVlan.setLabelWidth("Static Routes ");
     _serverVlan._options.incl(FieldOption.UNEDITABLE);
     _serverVlan.setWidth("123456");
     if (_serverVlan.getStringVal() != null && _serverVlan.getStringVal().trim().length() > 0) {
         vlans[2].setEnabled(true);
     } else {
         vlans[2].setEnabled(false);
     }
     
      
   }
   
  /**
   * Construct Server Vlan no in Bridge Mode 
   */

  @SneakyThrows
  private void constructServerVlanNoInBridgeMode()
  {
      // Builds the bridge-mode server selector with two items: Create at index 0 and Clear at
      // index 1, so here vlans[1] is Clear. There is no Select: a bridge server VLAN is either
      // created here or filled in from the client side.
      MenuButtonBD         menu = new MenuButtonBD();
    menu.setLabel("...");
    
    ActionMenuItemBD[] vlans = new ActionMenuItemBD[2];

    vlans[0] = new ActionMenuItemBD() {
        public void m$action() throws Exception {
        	boolean _isAvaiilable = false;        		    
        		int[] _vlanList = _vlanModel.getVlans("SERVER");
               VLANDlg dlg = new VLANDlg(null, _vlanModel);
               dlg.open();
               // Cancel, or the current bridge server number, leaves the page unchanged.
               if (dlg.getAction() != 0
                           || dlg._vlan.equals(_SvlanNumberB))
                   return;
               // Refuses the route-mode server number, which keeps the two modes apart.
               if(_SvlanNumber!=null && _SvlanNumber.equals(dlg._vlan))
               {
                 	 UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "Advanced Setup Wizard Error", "This VLAN is already selected for Route Mode");
                 	 return;
               }
               if(_CvlanNumberB!=null && _CvlanNumberB.equals(dlg._vlan))
               {
              	 	UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "Advanced Setup Wizard Error", "Client VLAN exists with the same VLAN ID");
               }
               else
               {
               	if(dlg._vlan!=null && isClashingWithClientVlan(dlg._vlan.intValue()))
               	{
                       UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "Advanced Setup Wizard Error", "Client VLAN exists with the same VLAN ID");
                       return;
               	}
               	else
                {
               		// The new number must not exist on the device as a server VLAN either.
               		// Example: with device server VLANs {20, 30}, input 30 gives the server-exists
               		// error and input 31 proceeds.
               		for(int i=0;i<_vlanList.length;i++)
               		{
               			if(_vlanList[i]==dlg._vlan.intValue())        					 
               			{
                   	   			_isAvaiilable = true;
                   	   			break;
               			}
               		}
               		if(_isAvaiilable)
               		{
               			 UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "Advanced Setup Wizard Error", "Server VLAN exists with the same VLAN ID");
                         return;
               		}
               		try
                	{                      		
                		_csmVlanServerB.setVlanId((dlg._vlan).intValue());
                		_csmVlanServerB.setVlanType(CSMVlanType.server);     				
                	}
                	catch(DiceException ex)
                	{
                		throw new DiceException(ex.getMessage());
                	}
                   _SvlanNumberB = dlg._vlan;
                   _serverVlanB.setVal(String.valueOf(_SvlanNumberB));
                   // Enables Clear. The address and mask stay disabled, since the server side
                   // shows the client's subnet.
                   vlans[1].setEnabled(true);
                   _serverIpB.setEnabled(false);
      	    		_serverMaskB.setEnabled(false);
    	    	try
        		{
                    ((SLBAdvancedWizardCreation)getWizard())._vlanModelCloned = _vlanModel;
              		((SLBAdvancedWizardCreation)getWizard())._svlanNo = _SvlanNumberB.intValue();
              		// The working object is replaced by a new CSMVlan with this number, so the id
              		// and type set above belong to the previous object. No populate call follows,
              		// so the address fields keep the values the client side put there.
              		_csmVlanServerB = new CSMVlan(_SvlanNumberB.intValue());
        		}
        		catch(Exception ex)
        		{
        			Log.printStackTrace(ex);
        		} 
               }   
               }
        }
    };
    vlans[0].setLabel("Create VLAN..." );
    vlans[0].setAlias("Create VLAN..." );
    
    // Clear resets the wizard's server copy and number, empties the selector and disables itself.
    vlans[1] = new ActionMenuItemBD() {
        public void m$action() throws Exception {
        	((SLBAdvancedWizardCreation)getWizard())._sVlanCloned = new CSMVlan();
        	((SLBAdvancedWizardCreation)getWizard())._svlanNo = 0;
        	_serverVlanB.setVal("");
            // With exist false, populateSVlanInBridgeMode changes no field, so the address and
            // mask keep the values copied from the client side.
            populateSVlanInBridgeMode(-1,false);
            _SvlanNumberB = null;
            setEnabled(false);
            _serverIpB.setEnabled(false);
    	    _serverMaskB.setEnabled(false);        	
        }
     };
     vlans[1].setLabel("Clear VLAN");
     vlans[1].setAlias("Clear VLAN");

    MenuBD addVlansMenu = new MenuBD();
    addVlansMenu._items = vlans;
    menu._menu = addVlansMenu;

    // This menu is not tied to the device's server list, so Create is offered regardless of the
    // VLANs on the device.
    _serverVlanB = new SelectorFieldBD();
    _serverVlanB._menuBtn = menu;
    _serverVlanB.setAlias("VLAN ID" );
    _serverVlanB.setLabelWidth("Static Routes ");
    _serverVlanB._options.incl(FieldOption.UNEDITABLE);
    _serverVlanB.setWidth("123456");
    if (_serverVlanB.getStringVal() != null && _serverVlanB.getStringVal().trim().length() > 0) {
    	vlans[1].setEnabled(true);
    } else {
    	vlans[1].setEnabled(false);
    } 
    
 }
    /**
     * This function will be called after selecting existing VLAN for Client
     *
     */
    public void populateCVlan(int v,boolean exist) 
    {
    	// Fills the route-mode client fields from VLAN v when exist is true, and blanks them
    	// otherwise. csmVlan stays a new empty object when the model does not hold v, and
    	// _csmVlanClient is replaced only when the model does hold it.
    	CSMVlan csmVlan = new CSMVlan();
    	if(_vlanModel.isVlanExist(v))
    	{
    		csmVlan = _vlanModel.getCSMVlan(v).cloneCSMVlan();
    		_csmVlanClient = csmVlan;
    	}

    	if(exist)
    	{
    		String vlanType = csmVlan.getVlanType().getDescr();
    		// A stored VLAN whose type description is not "Client" is reported as a server VLAN,
    		// and no field is filled, even though _csmVlanClient already holds its clone.
    		if(!(vlanType.equals("Client")))
    		{
    			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "Advanced Setup Wizard Error", "Server VLAN exists with the same VLAN ID");
    		}
    		else
    		{
    			_clientIp.setVal(csmVlan.getIPAddress());
				// A missing mask is shown as an empty string.
				if(csmVlan.getIPMask()!=null)
				_clientMask.setVal(csmVlan.getIPMask().toString());
				else
					_clientMask.setVal("");
				Vector _alias = csmVlan.getAliasIP();
				String ali = "";
				if(_alias !=null && (_alias.size() > 0))
				{
					for(int i=0;i<_alias.size();i++)
					{
						if(ali.length() > 0)
						ali = ali + ",";
						ali = ali + ((IPAddress)_alias.elementAt(i)).toString();
					}
					_clientAlias.setVal(ali);	
					_clientAlias._toolTip = ali;
				}
				else
				_clientAlias.setVal("");
				
				// Gateways are joined the same way, but the value and tooltip are set even when
				// the list is empty.
				Vector _gtway = csmVlan.getGateway();
				String gtw = "";
				if(_gtway !=null && (_gtway.size() > 0))
				{
					for(int i=0;i<_gtway.size();i++)
					{
						if(gtw.length() > 0)
						gtw = gtw + ",";
						gtw = gtw + ((IPAddress)_gtway.elementAt(i)).toString();
					}
				}
				_clientGateway.setVal(gtw);
				_clientGateway._toolTip = gtw;
		    	String _sRoute = "";
		    	String _mlength = "0";
		    	CSMRoute[] csmRoutes = csmVlan.getRoutes();
		    	if(csmRoutes !=null)
		    	{
			    	for(int i=0;i<csmRoutes.length;i++)
			    	{
			    		CSMRoute route = csmRoutes[i];
			    		if(route !=null)
			    		{
			        		if(_sRoute.length() > 0)
			        		_sRoute = _sRoute + ",";
			        		// A mask length of -1 from getDIPM() is shown as 0.
			        		if(route.getDIPM().getMaskLength() == -1)
					    		_mlength = "0";
			        		else
			        			_mlength = "" + route.getDIPM().getMaskLength();
			    			_sRoute = _sRoute + route.getDestIPAddress() + 
			    				"/" + _mlength + " to " + 
			    				route.getNextHopIP();			    		
			    		}
			    	}
		    	}
		    	_clientRoutes.setVal(_sRoute);
		    	_clientRoutes._toolTip = _sRoute;    			
    		}
    	}    		
    	else
    	{
    		// Reset Fields
    		_clientIp.setVal(null);
    		// The address and alias are cleared with null; the mask and routes are cleared with an
    		// empty string.
    		_clientMask.setVal("");
    		_clientAlias.setVal(null);
    		_clientGateway.setVal(null);
    		_clientRoutes.setVal("");
        }	
    }
    
    
    /**
     * This function will be called after selecting existing VLAN for Client in BRIDGE Mode
     *
     */
    public void populateCVlanInBridgeMode(int v,boolean exist) 
    {
    	// Bridge version of populateCVlan. Besides the client fields, it copies the address and
    	// mask into the bridge server fields. It also looks up the VLAN bridged with that subnet
    	// to fill the bridge server selector.
    	CSMVlan csmVlan = new CSMVlan();
    	if(_vlanModel.isVlanExist(v))
    	{
    		csmVlan = _vlanModel.getCSMVlan(v).cloneCSMVlan();
    		_csmVlanClientB = csmVlan;
    	}

    	if(exist)
    	{
    		String vlanType = csmVlan.getVlanType().getDescr();
    		if(!(vlanType.equals("Client")))
    		{
    			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "Advanced Setup Wizard Error", "Server VLAN exists with the same VLAN ID");
    		}
    		else
    		{
    			_clientIpB.setVal(csmVlan.getIPAddress());
				if(csmVlan.getIPMask()!=null)
				_clientMaskB.setVal(csmVlan.getIPMask().toString());
				else
					_clientMaskB.setVal("");
				// The server side shows the same address and mask as the client, because bridge
				// mode uses one subnet.
				_serverIpB.setVal(csmVlan.getIPAddress());
				if(csmVlan.getIPMask()!=null)
				_serverMaskB.setVal(csmVlan.getIPMask().toString());
				else
					_serverMaskB.setVal("");				
				// The lookup runs only when both address and mask are set. Otherwise the bridge
				// server selector keeps its current state.
				if(csmVlan.getIPAddress() != null && csmVlan.getIPMask() !=null){
		    		// look up the VLAN bridged with this subnet and show it as the server VLAN
		    		try
		    		{
		    			int bVlan = _vlanModel.getBridgedVlan(csmVlan.getIPAddress(),csmVlan.getIPMask());
		    			// getBridgedVlan gives -1 when nothing is bridged. A found VLAN is shown
		    			// and its selector disabled; -1 clears _SvlanNumberB and re-enables the
		    			// selector.
		    			if(bVlan != -1){		    			
		    				_SvlanNumberB = new Integer(bVlan);
							_serverVlanB.setVal(String.valueOf(_SvlanNumberB));
							_serverVlanB.setEnabled(false);
		    			} 
		    			else{
		    				_SvlanNumberB = null;
		    				_serverVlanB.setVal("");
		    				_serverVlanB.setEnabled(true);
		    			}
		    		}
		    		catch(Exception e){
		    			// A failed lookup is treated the same as finding no bridged VLAN.
		    			_SvlanNumberB = null;
		    			_serverVlanB.setVal("");
		    			_serverVlanB.setEnabled(true);
		    		}
		    	}
				// The alias, gateway and route text are built in the same way as in populateCVlan.
				Vector _alias = csmVlan.getAliasIP();
				String ali = "";
				if(_alias !=null && (_alias.size() > 0))
				{
					for(int i=0;i<_alias.size();i++)
					{
						if(ali.length() > 0)
						ali = ali + ",";
						ali = ali + ((IPAddress)_alias.elementAt(i)).toString();
					}
					_clientAliasB.setVal(ali);	
					_clientAliasB._toolTip = ali;
				}
				else
				_clientAliasB.setVal("");
				
				Vector _gtway = csmVlan.getGateway();
				String gtw = "";
				if(_gtway !=null && (_gtway.size() > 0))
				{
					for(int i=0;i<_gtway.size();i++)
					{
						if(gtw.length() > 0)
						gtw = gtw + ",";
						gtw = gtw + ((IPAddress)_gtway.elementAt(i)).toString();
					}
				}
				_clientGatewayB.setVal(gtw);
				_clientGatewayB._toolTip = gtw;
		    	String _sRoute = "";
		    	String _mlength = "0";
		    	CSMRoute[] csmRoutes = csmVlan.getRoutes();
		    	if(csmRoutes !=null)
		    	{
			    	for(int i=0;i<csmRoutes.length;i++)
			    	{
			    		CSMRoute route = csmRoutes[i];
			    		if(route !=null)
			    		{
			        		if(_sRoute.length() > 0)
			        		_sRoute = _sRoute + ",";
			        		if(route.getDIPM().getMaskLength() == -1)
					    		_mlength = "0";
			        		else
			        			_mlength = "" + route.getDIPM().getMaskLength();
			    			_sRoute = _sRoute + route.getDestIPAddress() + 
			    				"/" + _mlength + " to " + 
			    				route.getNextHopIP();			    		
			    		}
			    	}
		    	}
		    	_clientRoutesB.setVal(_sRoute);	
		    	_clientRoutesB._toolTip = _sRoute;
				

    		}
    	}    		
    	else
    	{
    		// Reset Fields
    		_clientIpB.setVal(null);
    		_clientMaskB.setVal("");
    		_clientAliasB.setVal(null);
    		_clientGatewayB.setVal(null);
    		_clientRoutesB.setVal("");
        }	
    }
    
    
    
    /**
     * Builds the route-mode client static routes selector with one item, "Add Static Route...".
     * The action needs a chosen VLAN number. It writes the current address and mask into
     * _csmVlanClient, opens RouteDlg on that object, then rebuilds the comma-joined route text
     * from the object's routes.
     */
    private void constructClientRoutes()
    {
        MenuButtonBD         menu = new MenuButtonBD();
        menu.setLabel("...");
        ActionMenuItemBD[] route = new ActionMenuItemBD[1];
        route[0] = new ActionMenuItemBD() {
            public void m$action() throws Exception {
            	if(_CvlanNumber!=null)
            	{
	            	try
	            	{
	            		// setIPandMaskNoCheck is used so the route dialog sees the address
	            		// currently in the fields. new Netmask on an empty or unreadable mask
	            		// string throws a plain exception, which the second catch reports.
	            		_csmVlanClient.setIPandMaskNoCheck(_clientIp.getVal(),new com.cisco.nm.util.Netmask(_clientMask.getStringVal()));    			
	            	}
	            	catch(DiceException ex)
	            	{
	              		 // A DiceException's own message is shown first, followed by the request
	              		 // for a valid address and mask.
	              		 UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "Advanced Setup Wizard Error", ex.getMessage() + "\nPlease enter valid IP Address/Mask before adding Static Routes");
	              		 return;   				
	            	}
	            	catch(Exception ex)
	            	{
	              		 UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "Advanced Setup Wizard Error", "Please enter valid IP Address/Mask before adding Static Routes");
	              		 return;   				
	            	} 
	            	// RouteDlg gets the working VLAN and _route. Every route action on this page
	            	// passes the false flag in the same way.
	            	RouteDlg dlg = new RouteDlg(_csmVlanClient,_route,false);
	            	dlg.open();
	            	// The route text is rebuilt after the dialog closes without checking its
	            	// action, unlike the alias and gateway actions.
	            	try
	            	{
	            		((SLBAdvancedWizardCreation)getWizard())._vlanModelCloned = _vlanModel;
	            		String _sRoute = "";
	            		String _mlength = "0";
	            		CSMRoute[] csmRoutes = _csmVlanClient.getRoutes();
	            		if(csmRoutes !=null)
	            		{
	            			for(int i=0;i<csmRoutes.length;i++)
	            			{
	            				CSMRoute route = csmRoutes[i];
	        		    		if(route !=null)
	        		    		{
	        		        		if(_sRoute.length() > 0)
	        		        		_sRoute = _sRoute + ",";
	        		        		if(route.getDIPM().getMaskLength() == -1)
	        				    		_mlength = "0";
	        		        		else
	        		        			_mlength = "" + route.getDIPM().getMaskLength();
	        		    			_sRoute = _sRoute + route.getDestIPAddress() + 
	        		    				"/" + _mlength + " to " + 
	        		    				route.getNextHopIP();			    		
	        		    		}
	            			}
	            		}
	            		_clientRoutes.setVal(_sRoute);  		
	            	}
	            	catch(Exception ex)
	            	{
	            		Log.printStackTrace(ex);
	            	}
            	}
            	else
               		 UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "Advanced Setup Wizard Error", "Please enter VLAN ID before adding Static Routes");            	
            }
        };
        route[0].setLabel("Add Static Route...");
        route[0].setAlias("Add Static Route...");

        MenuBD addRoutesMenu = new MenuBD();
        addRoutesMenu._items = route;
        menu._menu = addRoutesMenu;
        _clientRoutes = new SelectorFieldBD();
        _clientRoutes._menuBtn = menu;
        _clientRoutes.setAlias("Static Routes" );
        _clientRoutes._options.incl(FieldOption.UNEDITABLE);
        _clientRoutes.setWidth("123456789012345678901234567890");
        // Disabled until Select or Create enables it.
        _clientRoutes.setEnabled(false);
    }
    
    /**
     * Bridge twin of constructClientRoutes, working on _csmVlanClientB and the B fields. It
     * requires _CvlanNumberB.
     */
    private void constructClientRoutesInBridgeMode()
    {
        MenuButtonBD         menu = new MenuButtonBD();
        menu.setLabel("...");
        ActionMenuItemBD[] route = new ActionMenuItemBD[1];
        route[0] = new ActionMenuItemBD() {
            public void m$action() throws Exception {
            	if(_CvlanNumberB!=null)
            	{
	            	try
	            	{
	            		_csmVlanClientB.setIPandMaskNoCheck(_clientIpB.getVal(),new com.cisco.nm.util.Netmask(_clientMaskB.getStringVal()));    			
	            	}
	            	catch(DiceException ex)
	            	{
	              		 UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "Advanced Setup Wizard Error", ex.getMessage() + "\nPlease enter valid IP Address/Mask before adding Static Routes");
	              		 return;   				
	            	}
	            	catch(Exception ex)
	            	{
	              		 UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "Advanced Setup Wizard Error", "Please enter valid IP Address/Mask before adding Static Routes");
	              		 return;   				
	            	} 
	            	RouteDlg dlg = new RouteDlg(_csmVlanClientB,_route,false);
	            	dlg.open();
	            	try
	            	{
	            		((SLBAdvancedWizardCreation)getWizard())._vlanModelCloned = _vlanModel;
	            		String _sRoute = "";
	            		String _mlength = "0";
	            		CSMRoute[] csmRoutes = _csmVlanClientB.getRoutes();
	            		if(csmRoutes !=null)
	            		{
	            			for(int i=0;i<csmRoutes.length;i++)
	            			{
	            				CSMRoute route = csmRoutes[i];
	        		    		if(route !=null)
	        		    		{
	        		        		if(_sRoute.length() > 0)
	        		        		_sRoute = _sRoute + ",";
	        		        		if(route.getDIPM().getMaskLength() == -1)
	        				    		_mlength = "0";
	        		        		else
	        		        			_mlength = "" + route.getDIPM().getMaskLength();
	        		    			_sRoute = _sRoute + route.getDestIPAddress() + 
	        		    				"/" + _mlength + " to " + 
	        		    				route.getNextHopIP();			    		
	        		    		}
	            			}
	            		}
	            		_clientRoutesB.setVal(_sRoute);
	            	}
	            	catch(Exception ex)
	            	{
	            		Log.printStackTrace(ex);
	            	}
            	}
            	else
               		 UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "Advanced Setup Wizard Error", "Please enter VLAN ID before adding Static Routes");            	
            }
        };
        route[0].setLabel("Add Static Route...");
        route[0].setAlias("Add Static Route...");

        MenuBD addRoutesMenu = new MenuBD();
        addRoutesMenu._items = route;
        menu._menu = addRoutesMenu;
        _clientRoutesB = new SelectorFieldBD();
        _clientRoutesB._menuBtn = menu;
        _clientRoutesB.setAlias("Static Routes" );
        _clientRoutesB._options.incl(FieldOption.UNEDITABLE);
        _clientRoutesB.setWidth("123456789012345678901234567890");
        _clientRoutesB.setEnabled(false);
    }

    /**
     * This function will be called after selecting existing VLAN for Server
     *
     */
    public void populateSVlan(int v,boolean exist) 
    {
    	// Server version of populateCVlan. It accepts only a stored type described as "Server" and
    	// fills the address, mask, aliases and routes; the server side has no gateway field.
    	CSMVlan csmVlan = new CSMVlan();
    	if(_vlanModel.isVlanExist(v))
    	{
    		csmVlan = _vlanModel.getCSMVlan(v).cloneCSMVlan();
    		_csmVlanServer = csmVlan;
    	}
    	
    	if(exist)
    	{
    		String vlanType = csmVlan.getVlanType().getDescr();
    		if(!(vlanType.equals("Server")))
    		{
    			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "Advanced Setup Wizard Error", "Client VLAN exists with the same VLAN ID");
    		}
    		else
    		{
    			_serverIp.setVal(csmVlan.getIPAddress());
				if(csmVlan.getIPMask()!=null)
				_serverMask.setVal(csmVlan.getIPMask().toString());
				else
					_serverMask.setVal("");
				Vector _alias = csmVlan.getAliasIP();
				String ali = "";
				if(_alias !=null && (_alias.size() > 0))
				{
					for(int i=0;i<_alias.size();i++)
					{
						if(ali.length() > 0)
						ali = ali + ",";
						ali = ali + ((IPAddress)_alias.elementAt(i)).toString();
					}
					_serverAlias.setVal(ali);	
					_serverAlias._toolTip = ali;
				}
				else
				_serverAlias.setVal("");
				
		    	String _sRoute = "";
		    	String _mlength = "0";
		    	CSMRoute[] csmRoutes = csmVlan.getRoutes();
		    	if(csmRoutes !=null)
		    	{
			    	for(int i=0;i<csmRoutes.length;i++)
			    	{
			    		CSMRoute route = csmRoutes[i];
			    		if(route !=null)
			    		{
			        		if(_sRoute.length() > 0)
			        		_sRoute = _sRoute + ",";
			        		if(route.getDIPM().getMaskLength() == -1)
					    		_mlength = "0";
			        		else
			        			_mlength = "" + route.getDIPM().getMaskLength();
			    			_sRoute = _sRoute + route.getDestIPAddress() + 
			    				"/" + _mlength + " to " + 
			    				route.getNextHopIP();			    		
			    		}
			    	}
		    	}
		    	_serverRoutes.setVal(_sRoute);
		    	_serverRoutes._toolTip = _sRoute;    			
    		}
    	}    		
    	else
    	{
    		// Reset Fields
    		_serverIp.setVal(null);
    		_serverMask.setVal("");
    		_serverAlias.setVal(null);
    		_serverRoutes.setVal("");
        }	
    }
    
    /**
     * This function will be called after selecting existing VLAN for Server in BRIDGE Mode
     *
     */
    public void populateSVlanInBridgeMode(int v,boolean exist) 
    {
    	// Loads only the bridge server address and mask from a stored server VLAN, and never
    	// replaces _csmVlanServerB. With exist false no field changes. A type not described as
    	// "Server" gives an error and also leaves every field unchanged.
    	CSMVlan csmVlan = new CSMVlan();
    	if(_vlanModel.isVlanExist(v))
    	{
    		csmVlan = _vlanModel.getCSMVlan(v).cloneCSMVlan();
    	}
    	
    	if(exist)
    	{
    		String vlanType = csmVlan.getVlanType().getDescr();
    		if(!(vlanType.equals("Server")))
    		{
    			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "Advanced Setup Wizard Error", "Client VLAN exists with the same VLAN ID");
    		}
    		else
    		{
    			_serverIpB.setVal(csmVlan.getIPAddress());
				if(csmVlan.getIPMask()!=null)
				_serverMaskB.setVal(csmVlan.getIPMask().toString());
				else
					_serverMaskB.setVal("");
    		}
    	}    		
    }

    
    /**
     * Route-mode server twin of constructClientRoutes. It requires _SvlanNumber and passes null to
     * RouteDlg in place of _route.
     */
    private void constructServerRoutes()
    {
        MenuButtonBD         menu = new MenuButtonBD();
        menu.setLabel("...");
        ActionMenuItemBD[] route = new ActionMenuItemBD[1];
        route[0] = new ActionMenuItemBD() {
            public void m$action() throws Exception {
            	if(_SvlanNumber!=null)
            	{
                	try
                	{
                		_csmVlanServer.setIPandMaskNoCheck(_serverIp.getVal(),new com.cisco.nm.util.Netmask(_serverMask.getStringVal()));    			
                	}
                	catch(DiceException ex)
                	{
                  		 UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "Advanced Setup Wizard Error", ex.getMessage() + "\nPlease enter valid IP Address/Mask before adding Static Routes");
                  		 return;   				
                	}
                	catch(Exception ex)
                	{
                  		 UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "Advanced Setup Wizard Error", "Please enter valid IP Address/Mask before adding Static Routes");
                  		 return;   				
                	}
 	            	RouteDlg dlg = new RouteDlg(_csmVlanServer,null,false);
                	dlg.open(); 
                	try
                	{
                		((SLBAdvancedWizardCreation)getWizard())._vlanModelCloned = _vlanModel;
                		String _sRoute = "";
                		String _mlength = "0";
                		CSMRoute[] csmRoutes = _csmVlanServer.getRoutes();
                		if(csmRoutes !=null)
                		{
                			for(int i=0;i<csmRoutes.length;i++)
                			{
                				CSMRoute route = csmRoutes[i];
            		    		if(route !=null)
            		    		{
            		        		if(_sRoute.length() > 0)
            		        		_sRoute = _sRoute + ",";
            		        		if(route.getDIPM().getMaskLength() == -1)
            				    		_mlength = "0";
            		        		else
            		        			_mlength = "" + route.getDIPM().getMaskLength();
            		    			_sRoute = _sRoute + route.getDestIPAddress() + 
            		    				"/" + _mlength + " to " + 
            		    				route.getNextHopIP();			    		
            		    		}
                			}
                		}
                		_serverRoutes.setVal(_sRoute);
                	}
                	catch(Exception ex)
                	{
                		Log.printStackTrace(ex);
                	}
            	}
            	else
               		 UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "Advanced Setup Wizard Error", "Please enter VLAN ID before adding Static Routes");                	
             }
        };
        route[0].setLabel("Add Static Route...");
        route[0].setAlias("Add Static Route...");

        MenuBD addRoutesMenu = new MenuBD();
        addRoutesMenu._items = route;
        menu._menu = addRoutesMenu;

        _serverRoutes = new SelectorFieldBD();
        _serverRoutes._menuBtn = menu;
        _serverRoutes.setAlias("Static Routes" );
        _serverRoutes._options.incl(FieldOption.UNEDITABLE);
        _serverRoutes.setWidth("123456789012345678901234567890");
        _serverRoutes.setEnabled(false);
    }

/**
 * Builds the summary lines for the selected mode. A client block is added when a client VLAN
 * number above 0 is set, then a server block under the same rule. Both blocks start as all-null
 * arrays, and null entries are dropped when copying, so a side with no VLAN adds no lines.
 */
public PageSummary getSummary()
  { 
  	PageSummary pgs = new PageSummary();
  	if(_vlanConfMode.getSelectedIndex()==0)	// Route Mode
  	{
		
	    // Example: route mode with client VLAN 10 and no server VLAN gives 6 lines. With server
	    // VLAN 20 as well, the server array is reallocated with 6 slots but only 5 are filled; the
	    // trailing null is dropped, for 11 lines in all.
	    String[] cvlsumm = new String[6];
	    String[] svlsumm = new String[5];
        Integer vlanNumber= _CvlanNumber;
        int vlanNo = 0;
        if(vlanNumber != null)
        {
		    vlanNo = vlanNumber.intValue();
		}	    
        String summ = "<b><font color=0066CC>Client VLAN </font></b>";
        String vlans = "";
        String ip = "";
        String ali = "";
        String gtw = "";
        String route = "";
		  	
        // A null number counts as 0, so this check covers both the no-VLAN case and VLAN 0.
        if(vlanNo > 0)
        {
        	cvlsumm = new String[6];
       		vlans = "VLAN Number     : " + vlanNo;
       		// A null address still produces an "IP Address" line, with blank values.
       		if(_clientIp.getVal()!=null)
       		ip ="IP Address      : " + _clientIp.getVal() + "  Mask: " + _clientMask.getStringVal(); 
       		else
       			ip ="IP Address      :   Mask: ";      		
       		if(_clientAlias.getVal()!=null)
       		ali ="Alias IP Address: " + _clientAlias.getVal(); 
       		else
       			ali ="Alias IP Address: "; 
       		if(_clientGateway.getVal()!=null)
       		gtw ="Gateway         : " + _clientGateway.getVal(); 
       		else
       			gtw ="Gateway         : ";
       		// The last line of each block ends with <br>, which leaves a gap before the next
       		// block.
       		if(_clientRoutes.getVal()!=null)
       		route ="Static Routes   : " + _clientRoutes.getVal() + "<br>"; 
       		else
       			route ="Static Routes   : <br>";
       			
    		cvlsumm[0] = summ;
    		cvlsumm[1] = vlans;
    		cvlsumm[2] = ip;
    		cvlsumm[3] = ali;
    		cvlsumm[4] = gtw;
    		cvlsumm[5] = route;
        }
        Integer svlanNumber= _SvlanNumber;
        int svlanNo = 0;
        if(svlanNumber != null)
        {
		    svlanNo = svlanNumber.intValue();
		}
	    
        String ssumm = "<b><font color=0066CC>Server VLAN </font></b>";
        String svlans = "";
        String sip = "";
        String sali = "";
        String sroute = "";
		  	
        if(svlanNo > 0)
        {
        	svlsumm = new String[6];
       		svlans = "VLAN Number: " + svlanNo;
       		if(_serverIp.getVal()!=null)
       		sip ="IP Address: " + _serverIp.getStringVal() + "  Mask: " + _serverMask.getStringVal(); 
       		else
       			sip ="IP Address:   Mask: ";      		
       		if(_serverAlias.getVal()!=null)
       		sali ="Alias IP Address: " + _serverAlias.getStringVal(); 
       		else
       			sali ="Alias IP Address: "; 
       		if(_serverRoutes.getVal()!=null)
       		sroute ="Static Routes: " + _serverRoutes.getStringVal() + "<br>"; 
       		else
       			sroute ="Static Routes: <br>";
       			
    		svlsumm[0] = ssumm;
    		svlsumm[1] = svlans;
    		svlsumm[2] = sip;
    		svlsumm[3] = sali;
    		svlsumm[4] = sroute;
    	}
        // Client lines come first, then server lines, each in array order.
        Vector sm = new Vector(cvlsumm.length+svlsumm.length);
        for(int i=0;i<cvlsumm.length;i++)
        { 
    		if(cvlsumm[i]!=null) {
    			sm.addElement(cvlsumm[i]);
    		}
        }
        for(int i=0;i<svlsumm.length;i++)
        {
    		if(svlsumm[i]!=null) {
    			sm.addElement(svlsumm[i]);
    		}	
        }
        pgs._summary = new String[sm.size()];
        for(int i=0;i<sm.size();i++)
        {
    		pgs._summary[i] =  (String)sm.elementAt(i);
        }			 
  	}
  	else	// Bridge Mode
  	{

	    // Bridge mode builds the client block in the same way, from the B fields.
	    String[] cvlsumm = new String[6];
	    String[] svlsumm = new String[5];
        Integer vlanNumber= _CvlanNumberB;
        int vlanNo = 0;
        if(vlanNumber != null)
        {
		    vlanNo = vlanNumber.intValue();
		}	    
        String summ = "<b><font color=0066CC>Client VLAN </font></b>";
        String vlans = "";
        String ip = "";
        String ali = "";
        String gtw = "";
        String route = "";
		  	
        if(vlanNo > 0)
        {
        	cvlsumm = new String[6];
       		vlans = "VLAN Number     : " + vlanNo;
       		if(_clientIpB.getVal()!=null)
       		ip ="IP Address      : " + _clientIpB.getVal() + "  Mask: " + _clientMaskB.getStringVal(); 
       		else
       			ip ="IP Address      :   Mask: ";      		
       		if(_clientAliasB.getVal()!=null)
       		ali ="Alias IP Address: " + _clientAliasB.getVal(); 
       		else
       			ali ="Alias IP Address: "; 
       		if(_clientGatewayB.getVal()!=null)
       		gtw ="Gateway         : " + _clientGatewayB.getVal(); 
       		else
       			gtw ="Gateway         : ";
       		if(_clientRoutesB.getVal()!=null)
       		route ="Static Routes   : " + _clientRoutesB.getVal() + "<br>"; 
       		else
       			route ="Static Routes   : <br>";
       			
    		cvlsumm[0] = summ;
    		cvlsumm[1] = vlans;
    		cvlsumm[2] = ip;
    		cvlsumm[3] = ali;
    		cvlsumm[4] = gtw;
    		cvlsumm[5] = route;
        }
        Integer svlanNumber= _SvlanNumberB;
        int svlanNo = 0;
        if(svlanNumber != null)
        {
		    svlanNo = svlanNumber.intValue();
		}
	    
        String ssumm = "<b><font color=0066CC>Server VLAN </font></b>";
        String svlans = "";
        String sip = "";
		  	
        if(svlanNo > 0)
        {
        	// The bridge server block has three lines: the heading, the number, and the address
        	// with its mask, since this box has no aliases or routes.
        	svlsumm = new String[3];
       		svlans = "VLAN Number: " + svlanNo;
       		if(_serverIpB.getVal()!=null)
       		sip ="IP Address: " + _serverIpB.getStringVal() + "  Mask: " + _serverMaskB.getStringVal() + "<br>"; 
       		else
       			sip ="IP Address:   Mask: <br>";      		
       			
    		svlsumm[0] = ssumm;
    		svlsumm[1] = svlans;
    		svlsumm[2] = sip;
    	}
        Vector sm = new Vector(cvlsumm.length+svlsumm.length);
        for(int i=0;i<cvlsumm.length;i++)
        { 
    		if(cvlsumm[i]!=null) {
    			sm.addElement(cvlsumm[i]);
    		}
        }
        for(int i=0;i<svlsumm.length;i++)
        {
    		if(svlsumm[i]!=null) {
    			sm.addElement(svlsumm[i]);
    		}	
        }
        pgs._summary = new String[sm.size()];
        for(int i=0;i<sm.size();i++)
        {
    		pgs._summary[i] =  (String)sm.elementAt(i);
        }			 
  	}
  		
	return pgs;	     
    
  }


	/**
	 * No work happens here; the page hands its data to the wizard in save.
	 */
	public void commit() throws DiceException
	{
	} 
	/**
	 * Builds the route-mode client alias selector with one item, "Add Alias...". The action needs
	 * a chosen VLAN. It writes the current address and mask into _csmVlanClient and opens
	 * AliasGwCreateDlg in alias mode (true). On action 0 it rebuilds the comma-joined alias text.
	 */
	private void constructClientAliases()
    {
        MenuButtonBD         menu = new MenuButtonBD();
        menu.setLabel("...");
        ActionMenuItemBD[] route = new ActionMenuItemBD[1];
        route[0] = new ActionMenuItemBD() {
            public void m$action() throws Exception {
            	if(_CvlanNumber!=null)
            	{
	            	try
	            	{
	            		_csmVlanClient.setIPandMaskNoCheck(_clientIp.getVal(),new com.cisco.nm.util.Netmask(_clientMask.getStringVal()));    			
	            	}
	            	catch(DiceException ex)
	            	{
	              		 UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "Advanced Setup Wizard Error", ex.getMessage() + "\nPlease enter valid IP Address/Mask before adding Alias");
	              		 return;   				
	            	}
	            	catch(Exception ex)
	            	{
	              		 UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "Advanced Setup Wizard Error", "Please enter valid IP Address/Mask before adding Alias");
	              		 return;   				
	            	} 
	            	AliasGwCreateDlg dlg = new AliasGwCreateDlg(true,_csmVlanClient);
	            	
	            	dlg.open();
			            // Only action 0 refreshes the field; any other action leaves the text as
			            // it was.
			            if(dlg.getAction() == 0)
			            {
			            	try
			            	{
			            		((SLBAdvancedWizardCreation)getWizard())._vlanModelCloned = _vlanModel;
			            		String cali = "";
			            		// A null alias list throws inside this try and is only logged.
			            		Vector vali = _csmVlanClient.getAliasIP();
			            		for(int i=0;i<vali.size();i++)
			            		{
			            			if(cali.length() > 0)
			            			cali = cali + ",";
			            			cali = cali + ((IPAddress)vali.elementAt(i)).toString();
			            		}		
			            		
			            		_clientAlias.setVal(cali);
			            	}
			            	catch(Exception ex)
			            	{
			            		Log.printStackTrace(ex);
			            	}
			            }	           		
            	}
            	else
               		 UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "Advanced Setup Wizard Error", "Please enter VLAN ID before adding Alias");
            }
        };
        route[0].setLabel("Add Alias...");
        route[0].setAlias("Add Alias...");

        MenuBD addRoutesMenu = new MenuBD();
        addRoutesMenu._items = route;
        menu._menu = addRoutesMenu;
        _clientAlias = new SelectorFieldBD();
        _clientAlias._menuBtn = menu;
        _clientAlias.setAlias("Alias" );
        _clientAlias._options.incl(FieldOption.UNEDITABLE);
        // The width sample is about one and a half addresses long. The tooltip set by
        // populateCVlan carries the full text.
        _clientAlias.setWidth("255.255.255.255,255.255.");
        _clientAlias.setEnabled(false);
    }
  /**
   * Gateway twin of constructClientAliases. It passes false to AliasGwCreateDlg and reads
   * getGateway() afterwards.
   */
  private void constructClientGateways()
  {
      MenuButtonBD         menu = new MenuButtonBD();
      menu.setLabel("...");
      ActionMenuItemBD[] route = new ActionMenuItemBD[1];
      route[0] = new ActionMenuItemBD() {
          public void m$action() throws Exception {
          	if(_CvlanNumber!=null)
          	{
	        	try
	          	{
	          		_csmVlanClient.setIPandMaskNoCheck(_clientIp.getVal(),new com.cisco.nm.util.Netmask(_clientMask.getStringVal()));    			
	          	}
	          	catch(DiceException ex)
	          	{
	            	 UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "Advanced Setup Wizard Error", ex.getMessage() + "\nPlease enter valid IP Address/Mask before adding Gateway");
	            	 return;   				
	          	}
	          	catch(Exception ex)
	          	{
	            	 UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "Advanced Setup Wizard Error", "Please enter valid IP Address/Mask before adding Gateway");
	            	 return;   				
	          	} 
	            	AliasGwCreateDlg dlg = new AliasGwCreateDlg(false,_csmVlanClient);
	            	
	            	dlg.open();
			            if(dlg.getAction() == 0)
			            {
			            	try
			            	{
			            		((SLBAdvancedWizardCreation)getWizard())._vlanModelCloned = _vlanModel;
			            		String cali = "";
			            		Vector vali = _csmVlanClient.getGateway();
			            		for(int i=0;i<vali.size();i++)
			            		{
			            			if(cali.length() > 0)
			            			cali = cali + ",";
			            			cali = cali + ((IPAddress)vali.elementAt(i)).toString();
			            		}		
			            		
			            		_clientGateway.setVal(cali);
			            	}
			            	catch(Exception ex)
			            	{
			            		Log.printStackTrace(ex);
			            	}
			            }	           		
          	}
          	else
             		 UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "Advanced Setup Wizard Error", "Please enter VLAN ID before adding Gateway");
          }
      };
      route[0].setLabel("Add Gateways...");
      route[0].setAlias("Add Gateways...");

      MenuBD addRoutesMenu = new MenuBD();
      addRoutesMenu._items = route;
      menu._menu = addRoutesMenu;
      _clientGateway = new SelectorFieldBD();
      _clientGateway._menuBtn = menu;
      _clientGateway.setAlias("Gateways" );
      _clientGateway._options.incl(FieldOption.UNEDITABLE);
      _clientGateway.setWidth("255.255.255.255,255.255.");
      _clientGateway.setEnabled(false);
  } 

	/**
	 * Bridge twin of constructClientAliases, on _csmVlanClientB and _clientAliasB. It requires
	 * _CvlanNumberB.
	 */
	private void constructClientAliasesInBridgeMode()
    {
        MenuButtonBD         menu = new MenuButtonBD();
        menu.setLabel("...");
        ActionMenuItemBD[] route = new ActionMenuItemBD[1];
        route[0] = new ActionMenuItemBD() {
            public void m$action() throws Exception {
            	if(_CvlanNumberB!=null)
            	{
	            	try
	            	{
	            		_csmVlanClientB.setIPandMaskNoCheck(_clientIpB.getVal(),new com.cisco.nm.util.Netmask(_clientMaskB.getStringVal()));    			
	            	}
	            	catch(DiceException ex)
	            	{
	              		 UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "Advanced Setup Wizard Error", ex.getMessage() + "\nPlease enter valid IP Address/Mask before adding Alias");
	              		 return;   				
	            	}
	            	catch(Exception ex)
	            	{
	              		 UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "Advanced Setup Wizard Error", "Please enter valid IP Address/Mask before adding Alias");
	              		 return;   				
	            	} 
	            	AliasGwCreateDlg dlg = new AliasGwCreateDlg(true,_csmVlanClientB);
	            	
	            	dlg.open();
			            if(dlg.getAction() == 0)
			            {
			            	try
			            	{
			            		((SLBAdvancedWizardCreation)getWizard())._vlanModelCloned = _vlanModel;
			            		String cali = "";
			            		Vector vali = _csmVlanClientB.getAliasIP();
			            		for(int i=0;i<vali.size();i++)
			            		{
			            			if(cali.length() > 0)
			            			cali = cali + ",";
			            			cali = cali + ((IPAddress)vali.elementAt(i)).toString();
			            		}		
			            		
			            		_clientAliasB.setVal(cali);
			            	}
			            	catch(Exception ex)
			            	{
			            		Log.printStackTrace(ex);
			            	}
			            }	           		
            	}
            	else
               		 UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "Advanced Setup Wizard Error", "Please enter VLAN ID before adding Alias");
            }
        };
        route[0].setLabel("Add Alias...");
        route[0].setAlias("Add Alias...");

        MenuBD addRoutesMenu = new MenuBD();
        addRoutesMenu._items = route;
        menu._menu = addRoutesMenu;
        _clientAliasB = new SelectorFieldBD();
        _clientAliasB._menuBtn = menu;
        _clientAliasB.setAlias("Alias" );
        _clientAliasB._options.incl(FieldOption.UNEDITABLE);
        _clientAliasB.setWidth("255.255.255.255,255.255.");
        _clientAliasB.setEnabled(false);
    }

  /**
   * Bridge twin of constructClientGateways, on _csmVlanClientB and _clientGatewayB. It requires
   * _CvlanNumberB.
   */
  private void constructClientGatewaysInBridgeMode()
  {
      MenuButtonBD         menu = new MenuButtonBD();
      menu.setLabel("...");
      ActionMenuItemBD[] route = new ActionMenuItemBD[1];
      route[0] = new ActionMenuItemBD() {
          public void m$action() throws Exception {
          	if(_CvlanNumberB!=null)
          	{
	        	try
	          	{
	          		_csmVlanClientB.setIPandMaskNoCheck(_clientIpB.getVal(),new com.cisco.nm.util.Netmask(_clientMaskB.getStringVal()));    			
	          	}
	          	catch(DiceException ex)
	          	{
	            	 UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "Advanced Setup Wizard Error", ex.getMessage() + "\nPlease enter valid IP Address/Mask before adding Gateway");
	            	 return;   				
	          	}
	          	catch(Exception ex)
	          	{
	            	 UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "Advanced Setup Wizard Error", "Please enter valid IP Address/Mask before adding Gateway");
	            	 return;   				
	          	} 
	            	AliasGwCreateDlg dlg = new AliasGwCreateDlg(false,_csmVlanClientB);
	            	
	            	dlg.open();
			            if(dlg.getAction() == 0)
			            {
			            	try
			            	{
			            		((SLBAdvancedWizardCreation)getWizard())._vlanModelCloned = _vlanModel;
			            		String cali = "";
			            		Vector vali = _csmVlanClientB.getGateway();
			            		for(int i=0;i<vali.size();i++)
			            		{
			            			if(cali.length() > 0)
			            			cali = cali + ",";
			            			cali = cali + ((IPAddress)vali.elementAt(i)).toString();
			            		}		
			            		
			            		_clientGatewayB.setVal(cali);
			            	}
			            	catch(Exception ex)
			            	{
			            		Log.printStackTrace(ex);
			            	}
			            }	           		
          	}
          	else
             		 UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "Advanced Setup Wizard Error", "Please enter VLAN ID before adding Gateway");
          }
      };
      route[0].setLabel("Add Gateways...");
      route[0].setAlias("Add Gateways...");

      MenuBD addRoutesMenu = new MenuBD();
      addRoutesMenu._items = route;
      menu._menu = addRoutesMenu;
      _clientGatewayB = new SelectorFieldBD();
      _clientGatewayB._menuBtn = menu;
      _clientGatewayB.setAlias("Gateways" );
      _clientGatewayB._options.incl(FieldOption.UNEDITABLE);
      _clientGatewayB.setWidth("255.255.255.255,255.255.");
      _clientGatewayB.setEnabled(false);
  } 
  
/**
 *	Saves the fields into csmVlan object which will be passed
 * 	to the wizard class
 */
	public void save() throws Exception
	{	
		// First refuses to go on when the device has no client VLAN and the selected mode has none
		// chosen. Then, for each chosen VLAN in that mode, it records the number on the wizard and
		// runs validate. It then sets the id, type, address and mask on the working object and
		// hands that object to the wizard. A DiceException is wrapped in a UIDException titled
		// "Advanced Setup Wizard Error".
		int[] cvlans = _vlanModel.getVlans("CLIENT");
		// a client VLAN of the selected mode is required when the device has none
		Integer selectedClientVlan = (_vlanConfMode.getSelectedIndex()==0) ? _CvlanNumber : _CvlanNumberB;
		// Example: a device with client VLANs {10} passes even with nothing chosen. A device with
		// no client VLANs and a null selection throws before anything is stored.
		if(cvlans.length == 0 && selectedClientVlan == null)
			throw new DiceException("Please enter a VLAN ID");

		if(_vlanConfMode.getSelectedIndex()==0)
		{
	      	if(_CvlanNumber!=null)
	      	{
		      	((SLBAdvancedWizardCreation)getWizard())._vlanNo = _CvlanNumber.intValue();
		      	// The number is stored on the wizard before validate runs, so a failed validation
		      	// leaves the new number there.
		      	try
		      	{	
		      		// validate checks both sides of the selected mode, so it runs twice when
		      		// client and server are both chosen. A server-side error therefore already
		      		// fails the client step.
		      		validate();	
		      		Integer vlanNumber= _CvlanNumber;
		      		int vlanNo = 0;
		      		if(vlanNumber != null)
		      		{
		      			vlanNo = vlanNumber.intValue();
		      			// VLAN number 0 keeps whatever id the working object already holds.
		      			if(vlanNo != 0)
		      				_csmVlanClient.setVlanId(vlanNo);
		      			_csmVlanClient.setVlanType(CSMVlanType.client);
		      			// setIPandMask runs again here, so the object carries the final field
		      			// values even if a change handler discarded an error earlier.
		      			try
		      			{
		      				if(_clientIp.getStringVal()!=null && _clientMask.getStringVal()!=null){
		      					_csmVlanClient.setIPandMask(_clientIp.getVal().toString(),_clientMask.getStringVal());		
		      				}
		      			}
		      			catch(DiceException ex)
		      			{
		      				// A DiceException keeps its message and is wrapped by the outer catch.
		      				// Any other exception is ignored, and the object keeps the address it
		      				// already had.
		      				throw new DiceException(ex.getMessage());
		      			}	
		      			catch(Exception ex)
		      			{}
		      			((SLBAdvancedWizardCreation)getWizard())._cVlanCloned = _csmVlanClient;
		      		}
		      	}
		      	catch(DiceException ex)
		      	{
		      		throw new UIDException("Advanced Setup Wizard Error",ex);
		      	}
	      	}			
	      	// The server side follows the same steps and hands _csmVlanServer over as
	      	// _sVlanCloned.
	      	if(_SvlanNumber!=null)
	      	{
		      	((SLBAdvancedWizardCreation)getWizard())._svlanNo = _SvlanNumber.intValue();
		      	try
		      	{	
		      		validate();	
		      		Integer vlanNumber= _SvlanNumber;
		      		int vlanNo = 0;
		      		if(vlanNumber != null)
		      		{
		      			vlanNo = vlanNumber.intValue();
		      			if(vlanNo != 0)
		      				_csmVlanServer.setVlanId(vlanNo);
		      			_csmVlanServer.setVlanType(CSMVlanType.server);
		      			try
		      			{
		      				if(_serverIp.getVal()!=null && _serverMask.getStringVal()!=null){
		      					_csmVlanServer.setIPandMask(_serverIp.getVal().toString(),_serverMask.getStringVal());	
		      				}
		      			}
		      			catch(DiceException ex)
		      			{
		      				throw new DiceException(ex.getMessage());
		      			}	
		      			catch(Exception ex)
		      			{}
		      			((SLBAdvancedWizardCreation)getWizard())._sVlanCloned = _csmVlanServer;
		      		}
		      	}
		      	catch(DiceException ex)
		      	{
		      		throw new UIDException("Advanced Setup Wizard Error",ex);
		      	}
	      	}			
		}	// Route Mode
		else	// Bridge Mode
		{
	      	// Bridge mode repeats the same steps on the B fields and hands over _csmVlanClientB
	      	// and _csmVlanServerB.
	      	if(_CvlanNumberB!=null)
	      	{
		      	((SLBAdvancedWizardCreation)getWizard())._vlanNo = _CvlanNumberB.intValue();
		      	try
		      	{	
		      		validate();
		      		Integer vlanNumber= _CvlanNumberB;
		      		int vlanNo = 0;
		      		if(vlanNumber != null)
		      		{
		      			vlanNo = vlanNumber.intValue();
		      			if(vlanNo != 0)
		      				_csmVlanClientB.setVlanId(vlanNo);
		      			_csmVlanClientB.setVlanType(CSMVlanType.client);
		      			try
		      			{
		      				if(_clientIpB.getStringVal()!=null && _clientMaskB.getStringVal()!=null){
		      					_csmVlanClientB.setIPandMask(_clientIpB.getVal().toString(),_clientMaskB.getStringVal());		
		      				}
		      			}
		      			catch(DiceException ex)
		      			{
		      				throw new DiceException(ex.getMessage());
		      			}	
		      			catch(Exception ex)
		      			{}
		      			((SLBAdvancedWizardCreation)getWizard())._cVlanCloned = _csmVlanClientB;
		      		}
		      	}
		      	catch(DiceException ex)
		      	{
		      		throw new UIDException("Advanced Setup Wizard Error",ex);
		      	}
	      	}			
	      	if(_SvlanNumberB!=null)
	      	{
		      	((SLBAdvancedWizardCreation)getWizard())._svlanNo = _SvlanNumberB.intValue();
		      	try
		      	{	
		      		validate();	
		      		Integer vlanNumber= _SvlanNumberB;
		      		int vlanNo = 0;
		      		if(vlanNumber != null)
		      		{
		      			vlanNo = vlanNumber.intValue();
		      			if(vlanNo != 0)
		      				_csmVlanServerB.setVlanId(vlanNo);
		      			_csmVlanServerB.setVlanType(CSMVlanType.server);
		      			try
		      			{
		      				if(_serverIpB.getVal()!=null && _serverMaskB.getStringVal()!=null){
		      					_csmVlanServerB.setIPandMask(_serverIpB.getVal().toString(),_serverMaskB.getStringVal());		
		      				}
		      			}
		      			catch(DiceException ex)
		      			{
		      				throw new DiceException(ex.getMessage());
		      			}	
		      			catch(Exception ex)
		      			{}
		      			((SLBAdvancedWizardCreation)getWizard())._sVlanCloned = _csmVlanServerB;
		      		}
		      	}
		      	catch(DiceException ex)
		      	{
		      		throw new UIDException("Advanced Setup Wizard Error",ex);
		      	}
	      	}			
		}	// Bridge Mode
	} 

	/**
	 * For each chosen VLAN in the selected mode, the address must be non-blank and parse as an
	 * IPAddress, and the mask must be non-blank and a legal Netmask. Route mode also rejects
	 * identical client and server address-and-mask pairs and passes both subnets to
	 * IPRules.checkForNetOverlap; bridge mode does neither. Every failure is raised as a
	 * DiceException.
	 */
	public void validate()throws Exception
	{
		if(_vlanConfMode.getSelectedIndex()==0)	// Route Mode
		{
        	if(_CvlanNumber!=null)
        	{
            	try
            	{
        			String cip = _clientIp.getStringVal();
            		// A null address makes trim() throw a NullPointerException. The last catch
            		// turns it into "Please enter a valid Client IP Address".
            		if(cip.trim().length() <= 0)
            			throw new Exception("Please enter a valid Client IP Address");
        			try
        			{
        				String _ip = _clientIp.getStringVal();
        				IPAddress ipaddr = new IPAddress(_ip);  
        			}
        			catch(Exception ex)
        			{
            			throw new DiceException("Invalid Client VLAN IP Address");
        			}
        			if(_clientIp.getVal()!=null && _clientMask.getStringVal()!=null && _serverIp.getVal()!=null && _serverMask.getStringVal()!=null)
        			if((_clientIp.getVal().toString()).equals(_serverIp.getVal().toString()) && (_clientMask.getStringVal()).equals(_serverMask.getStringVal()))
        			{
            			throw new DiceException("IP Address/Mask of Client and Server side VLANs can not be same in Route mode.");        				
        			}
            	}
            	catch(DiceException ex)
            	{
            		// A DiceException keeps its message. Any other exception, including the
            		// blank-address case, becomes the generic request.
            		throw new DiceException(ex.getMessage());
            	}
            	catch(Exception e)
            	{
            		throw new DiceException("Please enter a valid Client IP Address");
            	}
            	try
            	{
            		// Mask checks. A blank mask raises a plain Exception, which gives "Please
            		// enter a valid Client IP Mask". An unreadable or illegal mask ends as
            		// "Invalid Client VLAN Mask" through the inner catch.
            		String cip = _clientMask.getStringVal();
            		if(cip.trim().length() <= 0)
            			throw new Exception("Please enter a valid Client IP Mask");
					try
					{
						String _ip = _clientMask.getStringVal();
						com.cisco.nm.util.Netmask ipaddr = new com.cisco.nm.util.Netmask(_ip);  
						if(!com.cisco.nm.util.Netmask.isLegalNetmask(ipaddr))
							throw new DiceException("Invalid Client VLAN Mask");
					}
					catch(Exception ex)
					{
						throw new DiceException("Invalid Client VLAN Mask");
					} 	            			
            	}
            	catch(DiceException ex)
            	{
            		throw new DiceException("Invalid Client VLAN Mask");
            	}
            	catch(Exception e)
            	{
            		throw new DiceException("Please enter a valid Client IP Mask");
            	}        	
        	}
        	
        	if(_SvlanNumber!=null)
        	{
            	try
            	{
            		String cip = _serverIp.getStringVal();
            		if(cip.trim().length() <= 0)
            			throw new Exception("Please enter a valid Server IP Address");
            		try
            		{
            			String _ip = _serverIp.getStringVal();
            			IPAddress ipaddr = new IPAddress(_ip);  
            		}
            		catch(Exception ex)
            		{
                		throw new DiceException("Invalid Server VLAN IP Address");
            		} 	            			
            	}
            	catch(DiceException ex)
            	{
            		// Here the outer catch replaces any DiceException message with "Invalid Server
            		// VLAN IP Address".
            		throw new DiceException("Invalid Server VLAN IP Address");
            	}
            	catch(Exception e)
            	{
            		throw new DiceException("Please enter a valid Server IP Address");
            	}
            	try
            	{
            		String cip = _serverMask.getStringVal();
            		if(cip.trim().length() <= 0)
            			throw new Exception("Please enter a valid Server IP Mask");
					try
					{
						String _ip = _serverMask.getStringVal();
						com.cisco.nm.util.Netmask ipaddr = new com.cisco.nm.util.Netmask(_ip);  
						if(!com.cisco.nm.util.Netmask.isLegalNetmask(ipaddr))
							throw new DiceException("Invalid Server VLAN Mask");
					}
					catch(Exception ex)
					{
						throw new DiceException("Invalid Server VLAN Mask");
					} 	            			
            	}
            	catch(DiceException ex)
            	{
            		throw new DiceException("Invalid Server VLAN Mask");
            	}
            	catch(Exception e)
            	{
            		throw new DiceException("Please enter a valid Server IP Mask");
            	}
            	
            	// The overlap check runs only when all four values are present. It receives both
            	// VLAN numbers along with the subnets, and its DiceException message is passed on
            	// unchanged.
            	try{
		        	if(_clientIp.getVal()!=null && _clientMask.getStringVal()!=null && _serverIp.getVal()!=null && _serverMask.getStringVal()!=null)					
						IPRules.checkForNetOverlap(_clientIp.getVal(),
												new com.cisco.nm.util.Netmask(_clientMask.getStringVal()),
												_CvlanNumber,
												_serverIp.getVal(),
												new com.cisco.nm.util.Netmask(_serverMask.getStringVal()),
												_SvlanNumber);            		
            	}
            	catch(DiceException ex)
            	{
            		throw new DiceException(ex.getMessage());
            	}
        	}        	
		}
		else
		{
        	// Bridge mode applies the same format rules but skips the equality and overlap checks,
        	// since both sides share one subnet.
        	if(_CvlanNumberB!=null)
        	{
           	try
           	{
       			String cip = _clientIpB.getStringVal();
           		if(cip.trim().length() <= 0)
           			throw new Exception("Please enter a valid Client IP Address");
       			try
       			{
       				String _ip = _clientIpB.getStringVal();
       				IPAddress ipaddr = new IPAddress(_ip);  
       			}
       			catch(Exception ex)
       			{
           			throw new DiceException("Invalid Client VLAN IP Address");
       			}
           	}
           	catch(DiceException ex)
           	{
           		throw new DiceException("Invalid Client VLAN IP Address");
           	}
           	catch(Exception e)
           	{
           		throw new DiceException("Please enter a valid Client IP Address");
           	}
           	try
           	{
           		String cip = _clientMaskB.getStringVal();
           		if(cip.trim().length() <= 0)
           			throw new Exception("Please enter a valid Client IP Mask");
				try
				{
					String _ip = _clientMaskB.getStringVal();
					com.cisco.nm.util.Netmask ipaddr = new com.cisco.nm.util.Netmask(_ip);  
					if(!com.cisco.nm.util.Netmask.isLegalNetmask(ipaddr))
						throw new DiceException("Invalid Client VLAN Mask");
				}
				catch(Exception ex)
				{
					throw new DiceException("Invalid Client VLAN Mask");
				} 	            			
           	}
           	catch(DiceException ex)
           	{
           		throw new DiceException("Invalid Client VLAN Mask");
           	}
           	catch(Exception e)
           	{
           		throw new DiceException("Please enter a valid Client IP Mask");
           	}        	
       	}
       	if(_SvlanNumberB!=null)
       	{
           	try
           	{
           		String cip = _serverIpB.getStringVal();
           		if(cip.trim().length() <= 0)
           			throw new Exception("Please enter a valid Server IP Address");
           		try
           		{
           			String _ip = _serverIpB.getStringVal();
           			IPAddress ipaddr = new IPAddress(_ip);  
           		}
           		catch(Exception ex)
           		{
               		throw new DiceException("Invalid Server VLAN IP Address");
           		} 	            			
           	}
           	catch(DiceException ex)
           	{
           		throw new DiceException("Invalid Server VLAN IP Address");
           	}
           	catch(Exception e)
           	{
           		throw new DiceException("Please enter a valid Server IP Address");
           	}
           	try
           	{
           		String cip = _serverMaskB.getStringVal();
           		if(cip.trim().length() <= 0)
           			throw new Exception("Please enter a valid Server IP Mask");
				try
				{
					String _ip = _serverMaskB.getStringVal();
					com.cisco.nm.util.Netmask ipaddr = new com.cisco.nm.util.Netmask(_ip);  
					if(!com.cisco.nm.util.Netmask.isLegalNetmask(ipaddr))
						throw new DiceException("Invalid Server VLAN Mask");
				}
				catch(Exception ex)
				{
					throw new DiceException("Invalid Server VLAN Mask");
				} 	            			
           	}
           	catch(DiceException ex)
           	{
           		throw new DiceException("Invalid Server VLAN Mask");
           	}
           	catch(Exception e)
           	{
           		throw new DiceException("Please enter a valid Server IP Mask");
           	}       		
       	}        	
	}			
	}
  /**
   * Returns the CSMVlanType whose getDescr() equals descr, searching CSMVlanType.getAll() in
   * order. An unmatched description gives CSMVlanType.client, and a null descr throws
   * NullPointerException.
   */
  CSMVlanType getCSMVlanType(String descr)
  {
  	CSMVlanType[] vt = CSMVlanType.getAll();
  	for(int i=0;i<vt.length;i++)
  	{
  		if(descr.equals(vt[i].getDescr()) )
  		{
  			return vt[i];
  		}
  	}
  	return CSMVlanType.client;
  }
  /**
   * True only when the route client address and mask are both present and isValidIPandMask accepts
   * them. A missing value gives false.
   */
  boolean checkClientVlanIPAddressAndMask() {

	String ip = _clientIp.getStringVal();
	if (ip != null) {
		String mk = _clientMask.getStringVal();
		if (mk != null) {
			return isValidIPandMask(ip, mk);
		}
	}
	return false;
}

/**
 * Route server counterpart of checkClientVlanIPAddressAndMask, with the same rules.
 */
boolean checkServerVlanIPAddressAndMask() {
	String ip = _serverIp.getStringVal();
	if (ip != null) {
		String mk = _serverMask.getStringVal();
		if (mk != null) {
			return isValidIPandMask(ip, mk);
		}
	}
	return false;
}

/**
 * Both strings must be legal as an address and a netmask before objects are built from them. The
 * result is then whether the address is a valid host for that mask. Illegal input gives false
 * without throwing.
 */
boolean isValidIPandMask(String ip, String mk) {
	if (IPAddress.isLegalIPAddress(ip)
			&& com.cisco.nm.util.Netmask.isLegalNetmask(mk)) {
		IPAddress ipAddr = new IPAddress(ip);
		com.cisco.nm.util.Netmask msk = new com.cisco.nm.util.Netmask(mk);
		if (!ipAddr.isValidHost(msk))
			return false;
		else
			return true;

	} else
		return false;
}
/**
 * Route server twin of constructClientAliases, on _csmVlanServer and _serverAlias. It requires
 * _SvlanNumber.
 */
private void constructServerAliases()
{
    MenuButtonBD         menu = new MenuButtonBD();
    menu.setLabel("...");
    ActionMenuItemBD[] route = new ActionMenuItemBD[1];
    route[0] = new ActionMenuItemBD() {
        public void m$action() throws Exception {
        	if(_SvlanNumber!=null)
        	{        	
        	try
        	{
        		_csmVlanServer.setIPandMaskNoCheck(_serverIp.getVal(),new com.cisco.nm.util.Netmask(_serverMask.getStringVal()));    			
        	}
        	catch(DiceException ex)
        	{
          		 UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "Advanced Setup Wizard Error", ex.getMessage() + "\nPlease enter valid IP Address/Mask before adding Alias");
          		 return;   				
        	}
        	catch(Exception ex)
        	{
          		 UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "Advanced Setup Wizard Error", "Please enter valid IP Address/Mask before adding Alias");
          		 return;   				
        	} 
        	AliasGwCreateDlg dlg = new AliasGwCreateDlg(true,_csmVlanServer);
        	
        	dlg.open();
		            if(dlg.getAction() == 0)
		            {
		            	try
		            	{
		            		((SLBAdvancedWizardCreation)getWizard())._vlanModelCloned = _vlanModel;
		            		String cali = "";
		            		Vector vali = _csmVlanServer.getAliasIP();
		            		for(int i=0;i<vali.size();i++)
		            		{
		            			if(cali.length() > 0)
		            			cali = cali + ",";
		            			cali = cali + ((IPAddress)vali.elementAt(i)).toString();
		            		}		
		            		
		            		_serverAlias.setVal(cali);
		            	}
		            	catch(Exception ex)
		            	{
		            		Log.printStackTrace(ex);
		            	}
		            }	           		
        }
        	else
       		 UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "Advanced Setup Wizard Error", "Please enter VLAN ID before adding Alias");

        }
    };
    route[0].setLabel("Add Alias...");
    route[0].setAlias("Add Alias...");

    MenuBD addRoutesMenu = new MenuBD();
    addRoutesMenu._items = route;
    menu._menu = addRoutesMenu;
    _serverAlias = new SelectorFieldBD();
    _serverAlias._menuBtn = menu;
    _serverAlias.setAlias("Alias" );
    _serverAlias._options.incl(FieldOption.UNEDITABLE);
    _serverAlias.setWidth("255.255.255.255,255.255.");
    _serverAlias.setEnabled(false);
}

/**
 * Linear search of the device's current server VLANs, read fresh from the model on each call.
 * Example: with server VLANs {20, 30}, cvlan 30 gives true and cvlan 25 gives false.
 */
private boolean isClashingWithServerVlan(int cvlan)
{
	boolean isclash = false;
	int[] _vlanList = _vlanModel.getVlans("SERVER");
	for(int i=0;i<_vlanList.length;i++)
	{
		if(_vlanList[i]==cvlan)
		{
			isclash = true;
			break;
		}
	}
	return isclash;
}

/**
 * Same search, over the device's client VLANs.
 */
private boolean isClashingWithClientVlan(int svlan)
{
	boolean isclash = false;
	int[] _vlanList = _vlanModel.getVlans("CLIENT");
	for(int i=0;i<_vlanList.length;i++)
	{
		if(_vlanList[i]==svlan)
		{
			isclash = true;
			break;
		}
	}
	return isclash;
}
}
