/*
 * Builds one wizard page where the user picks or creates a client-side VLAN and a server-side
 * VLAN, in either Route Mode or Bridge Mode. A two-option radio variant chooses the mode and shows
 * one of two parallel field groups. The menu actions on each VLAN field check the number against
 * the other mode, the other side and the device's VlanModel, then fill the fields from an existing
 * VLAN or clear them. Each mode and side keeps its own Integer number, CSMVlan working object and
 * fields; Bridge Mode members carry a B suffix. validate and save act on the selected mode only:
 * save hands the numbers and working objects to the SLBBasicWizardCreation wizard, and getSummary
 * renders them as HTML lines.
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

public class ClientVlanBasPage extends CsmWizardPage {
	/**
	 * Device given to the constructor. Its VlanModel is looked up once, and the Select VLAN
	 * actions pass the device to VlanSelector together with the current VLAN list.
	 */
	Device _device;
	/**
	 * Empty until constructPage replaces it with an HTML heading. The heading has "(Optional)"
	 * added when the device already has client or server VLANs.
	 */
	String _stepTitle = "";
	/**
	 * Static text shown as the second row of the page, below the step title.
	 */
	String _pageDescription = "Create Client side and Server side VLANs in Route (different subnets) Mode or in \n"+
								"Bridge (single subnet) Mode.\n";
	
	//Fields for Route Mode
	 IPAddressFieldBD 	_clientIp;
	 IPAddressFieldBD 	_clientRoute;
	 IPAddressFieldBD 	_clientNextHop;
	 NetmaskComboField _clientMask;
	 NetmaskComboField _clientRouteMask;
	 /**
	  * Read-only route-mode client VLAN number field. The user cannot type into it; the Select,
	  * Create and Clear actions built in constructClientVlanNo set it with setVal.
	  */
	 SelectorFieldBD _clientVlan;
	 /**
	  * Read-only route-mode client static routes, shown as comma-joined "destination/length to
	  * next hop" entries. The text is rebuilt from _csmVlanClient after each route dialog and by
	  * populateCVlan.
	  */
	 SelectorFieldBD _clientRoutes;
	 /**
	  * Comma-joined alias addresses of _csmVlanClient, refreshed after the alias dialog returns
	  * action 0 and by populateCVlan.
	  */
	 SelectorFieldBD _clientAlias;
	 /**
	  * Comma-joined gateway addresses of _csmVlanClient. The Route Mode server box lays out no
	  * gateway field, so only the client side shows one.
	  */
	 SelectorFieldBD _clientGateway;
	 StringFieldBD _CstaticRoutes;

	 IPAddressFieldBD 	_serverIp;
	 IPAddressFieldBD 	_serverRoute;
	 IPAddressFieldBD 	_serverNextHop;
	 NetmaskComboField _serverMask;
	 NetmaskComboField _serverRouteMask;
	 /**
	  * Server counterpart of _clientVlan, driven by the menu that constructServerVlanNo builds.
	  */
	 SelectorFieldBD _serverVlan;
	 /**
	  * Read-only server route text, rebuilt from _csmVlanServer after the server route dialog and
	  * by populateSVlan.
	  */
	 SelectorFieldBD _serverRoutes;
	 /**
	  * Comma-joined alias addresses of _csmVlanServer.
	  */
	 SelectorFieldBD _serverAlias;
	 SelectorFieldBD _serverGateway;
	 StringFieldBD _SstaticRoutes;
	
	 /**
	  * Route-mode client working object. The IP and mask handlers and the route, alias and gateway
	  * dialogs write into it. Selecting or creating a VLAN replaces it, either with a clone of an
	  * existing model VLAN or with new CSMVlan(n). save then stores it on the wizard as
	  * _cVlanCloned.
	  */
	 CSMVlan _csmVlanClient;
	 /**
	  * Route-mode server working object. It is replaced and filled the same way as the client one,
	  * and save stores it on the wizard as _sVlanCloned.
	  */
	 CSMVlan _csmVlanServer;
	 /**
	  * Passed as the second argument of RouteDlg by both client Add Static Route actions; the
	  * server action passes null there instead.
	  */
	 CSMRoute _route;
	 /**
	  * The device's VLAN model, usable once the constructor's waitForState returns.
	  * getVlans("CLIENT") and getVlans("SERVER") feed the menus and clash checks, and many actions
	  * also store the model on the wizard as _vlanModelCloned.
	  */
	 VlanModel _vlanModel;
	 /**
	  * Chosen route-mode client VLAN number, or null when none is chosen. The bridge client
	  * actions reject a number equal to it, so one number is not used for the client in both
	  * modes. getSummary treats null as 0 and prints no client lines.
	  */
	 Integer _CvlanNumber;
	 /**
	  * Chosen route-mode server VLAN number, or null. The menu actions check it against the bridge
	  * server and the route client. validate passes it to the overlap check.
	  */
	 Integer _SvlanNumber;
	 
	 //Fields for Bridge Mode
	 IPAddressFieldBD 	_clientIpB;
	 IPAddressFieldBD 	_clientRouteB;
	 IPAddressFieldBD 	_clientNextHopB;
	 NetmaskComboField _clientMaskB;
	 NetmaskComboField _clientRouteMaskB;
	 SelectorFieldBD _clientVlanB;
	 SelectorFieldBD _clientRoutesB;
	 SelectorFieldBD _clientAliasB;
	 SelectorFieldBD _clientGatewayB;
	 StringFieldBD _CstaticRoutesB;

	 IPAddressFieldBD 	_serverIpB;
	 IPAddressFieldBD 	_serverRouteB;
	 IPAddressFieldBD 	_serverNextHopB;
	 NetmaskComboField _serverMaskB;
	 NetmaskComboField _serverRouteMaskB;
	 SelectorFieldBD _serverVlanB;
	 SelectorFieldBD _serverRoutesB;
	 SelectorFieldBD _serverAliasB;
	 SelectorFieldBD _serverGatewayB;
	 StringFieldBD _SstaticRoutesB;
	
	 /**
	  * Bridge-mode client working object. It is like _csmVlanClient but filled from the B fields,
	  * and save stores it as _cVlanCloned when Bridge Mode is selected.
	  */
	 CSMVlan _csmVlanClientB;
	 /**
	  * Bridge-mode server working object. At save time its IP and mask come from _serverIpB and
	  * _serverMaskB, which hold values copied from the client side.
	  */
	 CSMVlan _csmVlanServerB;
	 CSMRoute _routeB;
	 VlanModel _vlanModelB;
	 /**
	  * Chosen bridge-mode client VLAN number, or null. The route-mode client actions reject a
	  * number equal to it.
	  */
	 Integer _CvlanNumberB;
	 /**
	  * Bridge-mode server VLAN number, or null. It is set by the bridge server Create action or by
	  * populateCVlanInBridgeMode from the model's bridged VLAN. It goes back to null when the
	  * bridge client is cleared, or is replaced by a VLAN that is not on the device.
	  */
	 Integer _SvlanNumberB;
	 
	 /**
	  * Radio variant for the mode. Index 0 is Route Mode and index 1 is Bridge Mode, matching the
	  * label order in _vlanCongCombo and the group order in _groups. getSummary, validate and save
	  * all branch on getSelectedIndex.
	  */
	 VariantBD _vlanConfMode;
	 /**
	  * Holds the two radio labels of _vlanConfMode.
	  */
	 ComboValue _vlanCongCombo;
	
	/**
	 * Order matters here. The VLAN model must reach CONSTRUCTED before constructPage calls
	 * getVlans. The four working objects must exist before any field handler or menu action can
	 * write into them. Exceptions from the lookup or the wait reach the caller.
	 */
	public ClientVlanBasPage(Device device) throws Exception {
		_device = device;
		_vlanModel = (VlanModel) _device.lookupModel(VlanModel.class);
        _vlanModel.waitForState(ModelState.CONSTRUCTED);
		// Each mode and side gets its own fresh CSMVlan, so edits in Route Mode and Bridge Mode go
		// to different objects until a VLAN is chosen.
		_csmVlanClient = new CSMVlan().cloneCSMVlan();
		_csmVlanServer = new CSMVlan().cloneCSMVlan();
		_csmVlanClientB = new CSMVlan().cloneCSMVlan();
		_csmVlanServerB = new CSMVlan().cloneCSMVlan();
		// Builds both mode groups and adds them, with the title rows, to the inherited _group.
		constructPage();
		this.setHelpTag("bsc_stp_wzd_vlan");	    
	}

	/**
	 * Assembles the page as a title row, a description row, then the mode variant. Each of the
	 * variant's two groups holds a client box above a server box. The client builders run before
	 * the server builders. The Bridge client handlers touch _serverIpB and _serverMaskB only when
	 * they fire, and by then all construction has finished.
	 */
	public void constructPage() {
		int[] cvlans = _vlanModel.getVlans("CLIENT");
		int[] svlans = _vlanModel.getVlans("SERVER");
		// Example: with client VLANs {10} and no server VLANs, the test fails and the title gets
		// "(Optional)". Only a device with neither kind of VLAN gets the plain title.
		if(((cvlans.length == 0)&&(svlans.length == 0))) {
			_stepTitle = "<html><br><b> Step 1 of 3: Configure Client and Server Side VLANs</b><br></html>";	
		} else {
			_stepTitle = "<html><br><b> Step 1 of 3: Configure Client and Server Side VLANs (Optional)</b><br></html>";
		}
		GroupBD wrapperGroup = new GroupBD();
		GroupBD bridgeModeGroup = new GroupBD();
		GroupBD routeModeGroup = new GroupBD();
		LabelBD lbTitle = createLabelBD(_stepTitle);
		LabelBD lbdesc = createLabelBD(_pageDescription);
		wrapperGroup.add(lbTitle,new LayoutConstraints().
				setGridx(0).setGridy(0).setWeightx(1.0).setWeighty(0.0).
                setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
		wrapperGroup.add(lbdesc,new LayoutConstraints().
				setGridx(0).setGridy(1).setWeightx(1.0).setWeighty(0.0).
                setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL).setInsets(0, 10, 0, 0));
		
		// In both mode groups the client box is row 0 with weighty 0.0, and the server box is row
		// 1, the only one given weighty 1.0.
		routeModeGroup.add(constructClientVlanInRouteMode(),new LayoutConstraints().
				setGridx(0).setGridy(0).setWeightx(1.0).setWeighty(0.0).
                setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH).setInsets(10,10,0,0));
		routeModeGroup.add(constructServerVlan(),new LayoutConstraints().
				setGridx(0).setGridy(1).setWeightx(1.0).setWeighty(1.0).
                setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH).setInsets(5,10,0,0));
		
		bridgeModeGroup.add(constructClientVlanInBridgeMode(),new LayoutConstraints().
				setGridx(0).setGridy(0).setWeightx(1.0).setWeighty(0.0).
                setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH).setInsets(10,10,0,0));
		bridgeModeGroup.add(constructServerVlanInBridgeMode(),new LayoutConstraints().
				setGridx(0).setGridy(1).setWeightx(1.0).setWeighty(1.0).
                setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH).setInsets(5,10,0,0));
		
		// The label order fixes the meaning of the index used elsewhere: 0 is Route Mode, 1 is
		// Bridge Mode.
		String[] mtypes = new String[] { "Route Mode", "Bridge Mode"};
		// Anonymous subclass whose g$onDisplay override has an empty body.
		_vlanConfMode = new VariantBD() {	
			public void g$onDisplay() {}
		};
		_vlanConfMode._type = VariantType.RADIO;
		
		_vlanCongCombo = new ComboValue();
		_vlanCongCombo.add(mtypes);
		_vlanConfMode._value = _vlanCongCombo;
		
		// Groups are listed in the same order as the labels in mtypes, so index 0 pairs Route Mode
		// with routeModeGroup.
		_vlanConfMode._groups = new GroupBD[] { routeModeGroup, bridgeModeGroup };
		
        wrapperGroup.add(_vlanConfMode); 
		// _group is inherited from CsmWizardPage; wrapperGroup carries every row of this page into
		// it.
		_group.add(wrapperGroup);
	}

	/**
	 * Returns the Route Mode Client VLAN box. Row 0 is the VLAN selector. Row 1 splits into IP and
	 * mask on the left and alias and gateway on the right. Row 2 holds the static routes. Each
	 * construct helper assigns the field it builds, so it has to run before that field is added to
	 * a group.
	 */
	public GroupBD  constructClientVlanInRouteMode() {
		GroupBD vlanGroup = new GroupBD();
		GroupBD vlanInfo = new GroupBD();
		vlanInfo.setLabel("Client VLAN");
		GroupBD firstGroup = new GroupBD();
		firstGroup._layoutMode = Orientation.HORIZONTAL;
		GroupBD secondGroup = new GroupBD();
		secondGroup._layoutMode = Orientation.HORIZONTAL;
		GroupBD second_left_Group = new GroupBD();
		GroupBD second_right_Group =new GroupBD();
		GroupBD routeGroup = new GroupBD();
		routeGroup._layoutMode = Orientation.HORIZONTAL;
		GroupBD secondLeftGroup = new GroupBD();
		GroupBD secondRightGroup = new GroupBD();
		// Assigns _clientVlan and its menu; the next line adds it.
		constructClientVlanNo();
		firstGroup.add(_clientVlan,new LayoutConstraints().
				setGridx(0).setGridy(0).
				setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL).setInsets(20,0,0,0));
		
		// On a user edit, pushes the address and mask into _csmVlanClient once both have text. The
		// handler reads _clientMask, which is only assigned a few lines below; that works because
		// the handler runs after construction. Any exception, such as one from a half-typed
		// address, is discarded, so bad input is reported later by validate or save.
		_clientIp = new IPAddressFieldBD() {
		      public void g$onChange() throws DiceException {
		    	 try {
		    	    if((getStringVal() != null)&&(_clientMask.getStringVal() != null)) {
		    	    	_csmVlanClient.setIPandMask(_clientIp.getVal().toString(), _clientMask.getStringVal());
		    	    }
		    	 } catch(Exception ex) {}
		      }
		    };
		_clientIp.setAlias("IP Address");
		_clientIp.setWidth("255.255.255.255");
		// Disabled until a VLAN number is chosen. The Select and Create actions enable it, and
		// Clear disables it again.
		_clientIp.setEnabled(false);
		second_left_Group.add(_clientIp);

		// Offers three masks. Its first test reads the mask's own value twice, so an empty IP
		// field shows up as an exception inside the try, and that exception is discarded.
		_clientMask = new NetmaskComboField(new String[] {  
    			"255.0.0.0", "255.255.0.0", "255.255.255.0" })  {
	      public void g$onChange() throws DiceException {
	        try {
	    	   if((getStringVal() != null)&&(_clientMask.getStringVal() != null)) {
	        	_csmVlanClient.setIPandMask(_clientIp.getVal().toString(), _clientMask.getStringVal());
	    	  }
	        } catch(Exception ex) {}
	      }  
		};
		_clientMask.setWidth("255.255.255.255XX");
		_clientMask.setEnabled(false);
		//Add required white spaces before 'Static Routes' lable.
		_clientMask.setLabelWidth("Static Routes ");
		second_left_Group.add(_clientMask);
		// Assigns _clientAlias with its Add Alias menu; the next line adds it.
		constructClientAliases();
		second_right_Group.add(_clientAlias);
		// Assigns _clientGateway with its Add Gateways menu; the next line adds it.
		constructClientGateways();
		second_right_Group.add(_clientGateway);
		 
		//second group
	    secondGroup.add(second_left_Group, new LayoutConstraints().
	                                         setGridx(0).setGridy(0).setWeightx(1.0).setWeighty(0.5).
	                                       setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH).setInsets(0,0,0,0));
	    secondGroup.add(second_right_Group, new LayoutConstraints().
	                                          setGridx(1).setGridy(0).setWeightx(1.0).setWeighty(0.5).
	                                        setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH).setInsets(0,0,0,0));
		
			
		// Assigns _clientRoutes with its Add Static Route menu.
		constructClientRoutes();  
		routeGroup.add(_clientRoutes);
		
		
		vlanInfo.add(firstGroup,new LayoutConstraints().
				setGridx(0).setGridy(0).setWeightx(1.0).setWeighty(1.0).
                setAnchor(AnchorType.NORTHWEST).setFill(FillType.NONE));
		vlanInfo.add(secondGroup, new LayoutConstraints().
						setGridx(0).setGridy(1).setWeightx(1.0).setWeighty(1.0).
		                  						setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL).setInsets(0,0,0,0));
		vlanInfo.add(routeGroup, new LayoutConstraints().
				                      setGridx(0).setGridy(2).setWeightx(1.0).setWeighty(1.0).
				                      setAnchor(AnchorType.NORTHWEST).setFill(FillType.NONE).setInsets(0,0,0,0));
		
		vlanGroup.add(vlanInfo,new LayoutConstraints().
				setGridx(0).setGridy(0).setWeightx(1.0).setWeighty(1.0).
				setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
		return vlanGroup;
	}
	
	/**
	 * Bridge Mode version of the client box, with the same layout. Its IP and mask handlers also
	 * copy their values into _serverIpB and _serverMaskB, so the bridge server side shows the
	 * client's address and mask.
	 */
	public GroupBD  constructClientVlanInBridgeMode() {
		GroupBD vlanGroup = new GroupBD();
		GroupBD vlanInfo = new GroupBD();
		vlanInfo.setLabel("Client VLAN");
		GroupBD firstGroup = new GroupBD();
		firstGroup._layoutMode = Orientation.HORIZONTAL;
		GroupBD secondGroup = new GroupBD();
		secondGroup._layoutMode = Orientation.HORIZONTAL;
		GroupBD second_left_Group = new GroupBD();
		GroupBD second_right_Group =new GroupBD();
		GroupBD routeGroup = new GroupBD();
		routeGroup._layoutMode = Orientation.HORIZONTAL;
		GroupBD secondLeftGroup = new GroupBD();
		GroupBD secondRightGroup = new GroupBD();
		constructClientVlanNoInBridgeMode();
		firstGroup.add(_clientVlanB,new LayoutConstraints().
				setGridx(0).setGridy(0).
				setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL).setInsets(20,0,0,0));
		
		// Same as the route handler, then copies the client IP and mask into the bridge server
		// fields. The copy sits outside the try, so it runs even when setIPandMask fails.
		_clientIpB = new IPAddressFieldBD() {
		      public void g$onChange() throws DiceException {
		    	 try {
		    	    if((getStringVal() != null)&&(_clientMaskB.getStringVal() != null)) {
		    	    	_csmVlanClientB.setIPandMask(_clientIpB.getVal().toString(), _clientMaskB.getStringVal());
		    	    }
		    	 } catch(Exception ex) {}
		    	 // _serverIpB is built later, in constructServerVlanInBridgeMode; it exists by the
		    	 // time a user edit fires this handler.
		    	 _serverIpB.setVal(_clientIpB.getVal());
		    	 _serverMaskB.setVal(_clientMaskB.getStringVal());
		      }
		    };
		_clientIpB.setAlias("IP Address");
		_clientIpB.setWidth("255.255.255.255");
		_clientIpB.setEnabled(false);
		second_left_Group.add(_clientIpB);

		_clientMaskB = new NetmaskComboField(new String[] {  
    			"255.0.0.0", "255.255.0.0", "255.255.255.0" })  {
	      public void g$onChange() throws DiceException {
	        try {
	    	   if((getStringVal() != null)&&(_clientMaskB.getStringVal() != null)) {
	        	_csmVlanClientB.setIPandMask(_clientIpB.getVal().toString(), _clientMaskB.getStringVal());
	    	  }
	        } catch(Exception ex) {}
	          // Same copying as the IP handler, so changing only the mask also updates the server
	          // side.
	          _serverIpB.setVal(_clientIpB.getVal());
	          _serverMaskB.setVal(_clientMaskB.getStringVal());
	      }  
		};
		_clientMaskB.setWidth("255.255.255.255XX");
		_clientMaskB.setEnabled(false);
		//Add required white spaces before 'Static Routes' lable.
		_clientMaskB.setLabelWidth("Static Routes ");
		second_left_Group.add(_clientMaskB);
		constructClientAliasesInBridgeMode();
		second_right_Group.add(_clientAliasB);
		constructClientGatewaysInBridgeMode();
		second_right_Group.add(_clientGatewayB);
		 
		//second group
	    secondGroup.add(second_left_Group, new LayoutConstraints().
	                                         setGridx(0).setGridy(0).setWeightx(1.0).setWeighty(0.5).
	                                       setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH).setInsets(0,0,0,0));
	    secondGroup.add(second_right_Group, new LayoutConstraints().
	                                          setGridx(1).setGridy(0).setWeightx(1.0).setWeighty(0.5).
	                                        setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH).setInsets(0,0,0,0));
		
			
		constructClientRoutesInBridgeMode();  
		routeGroup.add(_clientRoutesB);
		
		
		vlanInfo.add(firstGroup,new LayoutConstraints().
				setGridx(0).setGridy(0).setWeightx(1.0).setWeighty(1.0).
                setAnchor(AnchorType.NORTHWEST).setFill(FillType.NONE));
		vlanInfo.add(secondGroup, new LayoutConstraints().
						setGridx(0).setGridy(1).setWeightx(1.0).setWeighty(1.0).
		                  						setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL).setInsets(0,0,0,0));
		vlanInfo.add(routeGroup, new LayoutConstraints().
				                      setGridx(0).setGridy(2).setWeightx(1.0).setWeighty(1.0).
				                      setAnchor(AnchorType.NORTHWEST).setFill(FillType.NONE).setInsets(0,0,0,0));
		
		vlanGroup.add(vlanInfo,new LayoutConstraints().
				setGridx(0).setGridy(0).setWeightx(1.0).setWeighty(1.0).
				setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
		return vlanGroup;
	}
	
	/**
	 * Route Mode server box, laid out like the client box except that the right column holds only
	 * the alias field. No gateway field is placed for the server.
	 */
	public GroupBD  constructServerVlan() {
		GroupBD vlanGroup = new GroupBD();
		GroupBD vlanInfo = new GroupBD();
		vlanInfo.setLabel("Server VLAN");
		GroupBD firstGroup = new GroupBD();
		firstGroup._layoutMode = Orientation.HORIZONTAL;
		GroupBD secondGroup = new GroupBD();
		secondGroup._layoutMode = Orientation.HORIZONTAL;
		GroupBD second_left_Group =new GroupBD();
		GroupBD second_right_Group = new GroupBD();
		GroupBD routeGroup = new GroupBD();
		routeGroup._layoutMode = Orientation.HORIZONTAL;
		GroupBD secondLeftGroup = new GroupBD();
		GroupBD secondRightGroup = new GroupBD();
		constructServerVlanNo();
		firstGroup.add(_serverVlan,new LayoutConstraints().
				setGridx(0).setGridy(0).
				setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL).setInsets(20,0,0,0));
		
		// Writes IP and mask into _csmVlanServer when both have text, and discards exceptions as
		// the client handlers do.
		_serverIp = new IPAddressFieldBD() {
		      public void g$onChange() throws DiceException {
		    	 try {
		    	     if((getStringVal() != null)&&(_serverMask.getStringVal() != null)) {
		    	    	 _csmVlanServer.setIPandMask(_serverIp.getVal().toString(), _serverMask.getStringVal());
		    	     }
		    	 } catch(Exception ex) {}
		      }
		    };
		_serverIp.setAlias("IP Address");
		_serverIp.setWidth("255.255.255.255");
		_serverIp.setEnabled(false);
		second_left_Group.add(_serverIp);

		_serverMask = new NetmaskComboField(new String[] {  
    			"255.0.0.0", "255.255.0.0", "255.255.255.0" })  {
	      public void g$onChange() throws DiceException {
	        try {
	         if((getStringVal() != null)&&(_serverMask.getStringVal() != null)) {
	            _csmVlanServer.setIPandMask(_serverIp.getVal().toString(), _serverMask.getStringVal());
	     	}
	        } catch(Exception ex) {}  
	      }  
		};
		_serverMask.setWidth("255.255.255.255XX");
		_serverMask.setEnabled(false);
		//Add required white spaces before 'Static Routes' lable.
		_serverMask.setLabelWidth("Static Routes ");
		second_left_Group.add(_serverMask);
		// Assigns _serverAlias with its Add Alias menu.
		constructServerAliases();
		second_right_Group.add(_serverAlias);
		
			
	    secondGroup.add(second_left_Group, new LayoutConstraints().
                setGridx(0).setGridy(0).setWeightx(1.0).setWeighty(0.5).
              setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH).setInsets(0,0,0,0));
		secondGroup.add(second_right_Group, new LayoutConstraints().
                setGridx(1).setGridy(0).setWeightx(1.0).setWeighty(0.5).
              setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH).setInsets(0,0,0,0));
			
		// Assigns _serverRoutes with its Add Static Route menu.
		constructServerRoutes();  
		routeGroup.add(_serverRoutes);
		
		
		vlanInfo.add(firstGroup,new LayoutConstraints().
				setGridx(0).setGridy(0).setWeightx(1.0).setWeighty(1.0).
                setAnchor(AnchorType.NORTHWEST).setFill(FillType.NONE));
		vlanInfo.add(secondGroup, new LayoutConstraints().
										setGridx(0).setGridy(1).setWeightx(1.0).setWeighty(1.0).
  										setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL).setInsets(0,0,0,0));
		vlanInfo.add(routeGroup, new LayoutConstraints().
				                      setGridx(0).setGridy(2).setWeightx(1.0).setWeighty(1.0).
				                      setAnchor(AnchorType.NORTHWEST).setFill(FillType.NONE).setInsets(0,0,0,0));
		
		vlanGroup.add(vlanInfo,new LayoutConstraints().
				setGridx(0).setGridy(0).setWeightx(1.0).setWeighty(1.0).
				setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
		return vlanGroup;
	}
	
	/**
	 * Bridge Mode server box: the VLAN selector, then IP on the left and mask on the right, with
	 * no alias, gateway or routes row. No code in this class enables _serverIpB or _serverMaskB.
	 * Their values arrive from the bridge client handlers and from populateCVlanInBridgeMode.
	 */
	public GroupBD  constructServerVlanInBridgeMode() {
		GroupBD vlanGroup = new GroupBD();
		GroupBD vlanInfo = new GroupBD();
		vlanInfo.setLabel("Server VLAN");
		GroupBD firstGroup = new GroupBD();
		firstGroup._layoutMode = Orientation.HORIZONTAL;
		GroupBD secondGroup = new GroupBD();
		secondGroup._layoutMode = Orientation.HORIZONTAL;
		GroupBD second_left_Group =new GroupBD();
		GroupBD second_right_Group = new GroupBD();
		GroupBD routeGroup = new GroupBD();
		routeGroup._layoutMode = Orientation.HORIZONTAL;
		GroupBD secondLeftGroup = new GroupBD();
		GroupBD secondRightGroup = new GroupBD();
		constructServerVlanNoInBridgeMode();
		firstGroup.add(_serverVlanB,new LayoutConstraints().
				setGridx(0).setGridy(0).
				setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL).setInsets(20,0,0,0));
		
		// Writes IP and mask into _csmVlanServerB when both have text, and discards exceptions.
		_serverIpB = new IPAddressFieldBD() {
		      public void g$onChange() throws DiceException {
		    	 try {
		    	     if((getStringVal() != null)&&(_serverMaskB.getStringVal() != null)) {
		    	    	 _csmVlanServerB.setIPandMask(_serverIpB.getVal().toString(), _serverMaskB.getStringVal());
		    	     }
		    	 } catch(Exception ex) {}
		      }
		    };
		_serverIpB.setAlias("IP Address");
		// The label width sample depends on Engine.getClientType(). ClientType.SOL gets the full
		// "Static Routes" text, and other client types get a shorter sample.
		if (Engine.getClientType() == ClientType.SOL) {	    	
		    	_serverIpB.setLabelWidth("Static Routes");		    	
		}
		else {
			_serverIpB.setLabelWidth("Static Rou");
		}	
		_serverIpB.setWidth("255.255.255.255");
		_serverIpB.setEnabled(false);
		second_left_Group.add(_serverIpB);

		_serverMaskB = new NetmaskComboField(new String[] {  
    			"255.0.0.0", "255.255.0.0", "255.255.255.0" })  {
	      public void g$onChange() throws DiceException {
	        try {
	         if((getStringVal() != null)&&(_serverMaskB.getStringVal() != null)) {
	            _csmVlanServerB.setIPandMask(_serverIpB.getVal().toString(), _serverMaskB.getStringVal());
	     	}
	        } catch(Exception ex) {}  
	      }  
		};
		_serverMaskB.setWidth("255.255.255.255XX");
		_serverMaskB.setEnabled(false);
		//Add required white spaces before 'Static Routes' lable.
		_serverMaskB.setLabelWidth("Static Routes ");
		// Here the mask goes in the right column, while in the other three boxes it sits under the
		// IP field on the left.
		second_right_Group.add(_serverMaskB);
				
	    secondGroup.add(second_left_Group, new LayoutConstraints().
                setGridx(0).setGridy(0).setWeightx(1.0).setWeighty(0.5).
              setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH).setInsets(0,0,0,0));
		secondGroup.add(second_right_Group, new LayoutConstraints().
                setGridx(1).setGridy(0).setWeightx(1.0).setWeighty(0.5).
              setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH).setInsets(0,0,0,0));
			
		
		vlanInfo.add(firstGroup,new LayoutConstraints().
				setGridx(0).setGridy(0).setWeightx(1.0).setWeighty(1.0).
                setAnchor(AnchorType.NORTHWEST).setFill(FillType.NONE));
		vlanInfo.add(secondGroup, new LayoutConstraints().
										setGridx(0).setGridy(1).setWeightx(1.0).setWeighty(1.0).
  										setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL).setInsets(0,0,0,0));
		
		vlanGroup.add(vlanInfo,new LayoutConstraints().
				setGridx(0).setGridy(0).setWeightx(1.0).setWeighty(1.0).
				setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
		return vlanGroup;
	}

	/**
	 * Returns a new button labelled with alias.
	 */
	public ButtonBD createButtonBD(String alias) {
		ButtonBD b = new ButtonBD();
		b.setLabel(alias);
		return b;
	}

	/**
	 * The alias string is passed both as the field's alias and as its width.
	 */
	private StringFieldBD createStringFieldBD(String alias) {
        StringFieldBD sf = new StringFieldBD();
        sf.setAlias(alias);
        sf.setWidth(alias);
        return sf;
    }
    
    /**
     * The label count is fixed at 2 by g$getNumberOfLabels, so only labels[0] and labels[1] are
     * read, and the array needs at least two entries.
     */
    private EnumFieldBD createEnumFieldBD(String alias, final String[] labels) {
    	EnumFieldBD ef = new EnumFieldBD() {
    	    String[] _labels = labels;

    	    public int g$getNumberOfLabels() {
    	      return 2;
    	    }

    	    public String g$getLabel(int i) {
    	      return _labels[i];
    	    }
    	  };
        ef.setAlias(alias);
        ef.setWidth("12345678901234567890");
        return ef;
    }
    /**
     * Returns a label showing text; used for the HTML step title and the description.
     */
    public LabelBD createLabelBD(String text) {
		LabelBD lbl = new LabelBD();
		lbl.setText(text);
		return lbl;
	}
	
    /**
     * Builds _clientVlan and its three-item menu: [0] Select VLAN lists the device's client VLANs,
     * [1] Create VLAN takes a new number, [2] Clear VLAN resets. The actions run later and share
     * state through _CvlanNumber, _csmVlanClient and the route client fields. Item 2 is reached
     * through the captured vlans array, so the other two actions can enable it.
     */
    private void constructClientVlanNo() {
		// Create Menu
		MenuButtonBD menu = new MenuButtonBD();
		menu.setLabel("...");
		ActionMenuItemBD[] vlans = new ActionMenuItemBD[3];
		// Select opens VlanSelector over the current client list and acts only when the dialog
		// returns action 0. On success it enables the route client fields, may replace
		// _csmVlanClient with a clone of the model's VLAN, and lets populateCVlan fill the fields.
		vlans[0] = new ActionMenuItemBD() {
			public void m$action() throws Exception {
  			boolean _isAvaiilable  = false;
  			int[] _vlanList = _vlanModel.getVlans("CLIENT");
  			if(_vlanList.length > 0) { 
  			   VlanSelector dlg = new VlanSelector(_device,_vlanList);
                dlg.open();
                if(dlg.getAction() == 0) {
                	// Example: if Bridge Mode already uses client VLAN 10, picking 10 here shows
                	// an error and returns with nothing changed.
                	if((_CvlanNumberB != null)&&(_CvlanNumberB.equals(new Integer(dlg.value)))) {
  	                    UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
  	                    								  _engine.getMainFrame(), //Component parent, 
  	                                                      "Basic Setup Wizard Error", //contains title of the dialog  
  	                                                      "This VLAN is already selected for Bridge Mode");
  	                    return;
                	} else {
  	                    // Values 0 and 1 are ignored with no message.
  	                    if(dlg.value > 1) {
  	                    	_CvlanNumber = new Integer(dlg.value);
  	                    	_clientVlan.setVal(String.valueOf(_CvlanNumber));
  	                    	vlans[2].setEnabled(true);
  	                    	_csmVlanClient.setVlanId(_CvlanNumber);
  	                    	_csmVlanClient.setVlanType(CSMVlanType.client);
  	                    	_clientIp.setEnabled(true);
  	                    	_clientMask.setEnabled(true);
  	                    	_clientAlias.setEnabled(true);
  	             		    _clientGateway.setEnabled(true);
  	                    	_clientRoutes.setEnabled(true);
  	                    	// _CvlanNumber is unboxed for the comparison. _isAvaiilable tells
  	                    	// populateCVlan whether the number is on the device list, and so
  	                    	// whether to load the fields or blank them.
  	                    	for(int i = 0; i < _vlanList.length; i++) {
  	                    		if(_vlanList[i] == _CvlanNumber) {
  	                    			_isAvaiilable = true;
  	                    			break;
  	                    		}
  	                    	}
  	                    	try {
  	                    		((SLBBasicWizardCreation)getWizard())._vlanModelCloned = _vlanModel;
  	                    		// When the model knows this VLAN, the working object becomes its
  	                    		// clone, and populateCVlan clones it once more while filling the
  	                    		// fields. An exception here is only logged; the number and the
  	                    		// enabled fields set above stay as they are.
  	                    		if(_vlanModel.isVlanExist(_CvlanNumber)) {
  	                             _csmVlanClient = _vlanModel.getCSMVlan(_CvlanNumber).cloneCSMVlan();
  	                    		}
  	                    		populateCVlan(_CvlanNumber.intValue(),_isAvaiilable);
  	                    	} catch(Exception ex) {
  	                    		Log.printStackTrace(ex);
  	                    	}
  	                   } 
                    }
                 }
  			} else {
  				// Reached when the client list is empty at click time.
  				UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                          _engine.getMainFrame(), //Component parent, 
                          "Basic Setup Wizard Error", //contains title of the dialog  
                          "No Client VLANs exist to select");
  			}
   		}
		};
		vlans[0].setLabel("Select VLAN...");
		vlans[0].setAlias("Select VLAN...");
		
		// Create takes a number from VLANDlg. On action 0 with a number different from the current
		// one, it rejects the number if it is already the bridge client, equals the route server,
		// is a server VLAN on the device, or lies outside 2 to 4094, tested in that order.
		// Otherwise the number becomes the route client VLAN, and populateCVlan loads or blanks
		// the fields.
		vlans[1] = new ActionMenuItemBD() {
			public void m$action() throws Exception {
				boolean _isAvaiilable  = false;
		    	int[] _vlanList = _vlanModel.getVlans("CLIENT");
				VLANDlg dlg = new VLANDlg(null, _vlanModel);
				dlg.open();
				if(dlg.getAction() == 0) {
				    // Entering the current route client number again does nothing.
				    if(!dlg._vlan.equals(_CvlanNumber)){
				    	if((_CvlanNumberB != null)&&(_CvlanNumberB.equals(dlg._vlan))) {
	  	                    UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                                  _engine.getMainFrame(), //Component parent, 
                                  "Basic Setup Wizard Error", //contains title of the dialog  
                                  "This VLAN is already selected for Bridge Mode");
	  	                    return;
				       }else if((_SvlanNumber != null)&&(_SvlanNumber.equals(dlg._vlan))) {
				    	    //Server VLAN exists with the same number		
		                    UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                                                             _engine.getMainFrame(), //Component parent, 
				                                             "Basic Setup Wizard Error", //contains title of the dialog  
					                                         "Server VLAN exists with the same VLAN ID");
				        } else  if((dlg._vlan != null)&&(isClashingWithServerVlan(dlg._vlan.intValue()))) {
				    	    //Server VLAN exists with the same number		
		                    UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
		                                                  _engine.getMainFrame(), //Component parent, 
                                                          "Basic Setup Wizard Error", //contains title of the dialog  
                                                          "Server VLAN exists with the same VLAN ID");
                        } else if(dlg._vlan != null) {
			               // Example: 1 and 4095 get this message; 2 and 4094 pass.
			               if((dlg._vlan.intValue() < 2)||(dlg._vlan.intValue() > 4094)) {
                              //Given VLAN ID is not in the valid range, Display Dialog
                              UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                              								    _engine.getMainFrame(), //Component parent, 
                                                                "Basic Setup Wizard Error", //contains title of the dialog  
                                                                "VLAN ID is not in between 2 and 4094");
                              return;
			               } else {
			            	    // setVlanId runs on the current working object, which is replaced
			            	    // a few lines below. A DiceException from it is rethrown with its
			            	    // message before any number or field changes.
			            	    try {
				                  _csmVlanClient.setVlanId(dlg._vlan);
					              _csmVlanClient.setVlanType(CSMVlanType.client);
			      		        } catch(DiceException ex) {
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
					            // Example: with device client VLANs {10, 20}, creating 20 marks it
					            // available, and populateCVlan loads VLAN 20's address, aliases,
					            // gateways and routes. Creating 30 leaves the flag false, and the
					            // fields are blanked.
					            for(int i = 0; i < _vlanList.length; i++) {
  	                    		   if(_vlanList[i] == _CvlanNumber) {
  	                    			  _isAvaiilable = true;
  	                    			  break;
  	                    		   }
  	                            }
			            	    try {
				            	 ((SLBBasicWizardCreation)getWizard())._vlanModelCloned = _vlanModel;
				            	 ((SLBBasicWizardCreation)getWizard())._vlanNo = _CvlanNumber;
				            	 // A new CSMVlan numbered n replaces the working object.
				            	 // populateCVlan swaps in a model clone instead when the model
				            	 // already has n.
				            	 _csmVlanClient = new CSMVlan(_CvlanNumber.intValue());
		            			 populateCVlan(_CvlanNumber.intValue(),_isAvaiilable);
				            	} catch(Exception ex) {
				            		Log.printStackTrace(ex);
				            	}
				           }
	                    }
	                }
	            }
            }
		};
		vlans[1].setLabel("Create VLAN...");
		vlans[1].setAlias("Create VLAN...");
		
		// Clear resets the wizard's client VLAN and number to empty values and blanks the fields
		// through populateCVlan(-1, false). It then drops _CvlanNumber and disables itself and the
		// client fields. The server side is left as it is.
		vlans[2] = new ActionMenuItemBD() {
			public void m$action() throws Exception {
				((SLBBasicWizardCreation)getWizard())._cVlanCloned = new CSMVlan();
				((SLBBasicWizardCreation)getWizard())._vlanNo = 0;
	            _clientVlan.setVal("");
	            populateCVlan(-1,false);
	            _CvlanNumber = null;
                this.setEnabled(false);
	            _clientIp.setEnabled(false);
	            _clientMask.setEnabled(false);
	            _clientAlias.setEnabled(false);
			    _clientGateway.setEnabled(false);
	            _clientRoutes.setEnabled(false);
			}
		};
		vlans[2].setLabel("Clear VLAN");
		vlans[2].setAlias("Clear VLAN");
		
		// Add menu items to menu
		MenuBD addVlansMenu = new MenuBD();
		addVlansMenu._items = vlans;
		// Select starts disabled when the device has no client VLANs at build time.
		if(_vlanModel.getVlans("CLIENT")!=null && _vlanModel.getVlans("CLIENT").length == 0)
		   addVlansMenu._items[0].setEnabled(false);
		menu._menu = addVlansMenu;

		// Create vlan field
		_clientVlan = new SelectorFieldBD();
		_clientVlan._menuBtn = menu;
		_clientVlan.setAlias("VLAN ID");
		//Add required white spaces before 'Static Routes' label.
		_clientVlan.setLabelWidth("Static Routes ");
		// Uneditable, so the user cannot type a number; the menu actions set it.
		_clientVlan._options.incl(FieldOption.UNEDITABLE); 
		_clientVlan.setWidth("123456");
    	// Clear starts enabled only when the freshly built field already holds text.
    	if((_clientVlan.getStringVal() == null)||(_clientVlan.getStringVal().trim().length() <= 0)) {
			vlans[2].setEnabled(false);
		} else {
			vlans[2].setEnabled(true);
		}
	}
    /**
     * Bridge Mode version of constructClientVlanNo. Its checks compare against the route client
     * where the route version compares against the bridge client, and against the bridge server
     * where the route version uses the route server. Create also drops a bridge server number when
     * the new client VLAN is not on the device. Clear also resets the wizard's server VLAN and the
     * bridge server field.
     */
    private void constructClientVlanNoInBridgeMode() {
		// Create Menu
		MenuButtonBD menu = new MenuButtonBD();
		menu.setLabel("...");
		ActionMenuItemBD[] vlans = new ActionMenuItemBD[3];
		vlans[0] = new ActionMenuItemBD() {
			public void m$action() throws Exception {
	   			boolean _isAvaiilable  = false;
	   			int[] _vlanList = _vlanModel.getVlans("CLIENT");
	  			if(_vlanList.length > 0) { 
	  			   VlanSelector dlg = new VlanSelector(_device,_vlanList);
	                dlg.open();
	                if(dlg.getAction() == 0) {
	                	// Rejects a number already chosen as the Route Mode client.
	                	if((_CvlanNumber != null)&&(_CvlanNumber.equals(new Integer(dlg.value)))) {
	  	                    UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                                  _engine.getMainFrame(), //Component parent, 
	                              "Basic Setup Wizard Error", //contains title of the dialog  
	                              "This VLAN is already selected for Route Mode");
	  	                    return;
	                	} else {
	  	                    // As in Route Mode, values of 1 or less are ignored.
	  	                    if(dlg.value > 1) {
	  	                    	_CvlanNumberB = new Integer(dlg.value);
	  	                    	_clientVlanB.setVal(String.valueOf(_CvlanNumberB));
	  	                    	vlans[2].setEnabled(true);
	  	                    	_csmVlanClientB.setVlanId(_CvlanNumberB);
	  	                    	_csmVlanClientB.setVlanType(CSMVlanType.client);
	  	                    	_clientIpB.setEnabled(true);
	  	                    	_clientMaskB.setEnabled(true);
	  	                    	_clientAliasB.setEnabled(true);
	  	             		    _clientGatewayB.setEnabled(true);	  	                    	
	  	                    	_clientRoutesB.setEnabled(true);
	  	                    	for(int i = 0; i < _vlanList.length; i++) {
	  	                    		if(_vlanList[i] == _CvlanNumberB) {
	  	                    			_isAvaiilable = true;
	  	                    			break;
	  	                    		}
	  	                    	}
	  	                    	try {
	  	                    		((SLBBasicWizardCreation)getWizard())._vlanModelCloned = _vlanModel;
	  	                    		// After this, populateCVlanInBridgeMode fills the client
	  	                    		// fields, copies the address to the server fields and may set
	  	                    		// _SvlanNumberB from the bridged lookup.
	  	                    		if(_vlanModel.isVlanExist(_CvlanNumberB)) {
		  	                             _csmVlanClientB = _vlanModel.getCSMVlan(_CvlanNumberB).cloneCSMVlan();
	  	                    		}
                                    populateCVlanInBridgeMode(_CvlanNumberB.intValue(),_isAvaiilable);
	  	                    	} catch(Exception ex) {
	  	                    		Log.printStackTrace(ex);
	  	                    	}
	  	                   } 
	                    }
	                 }
	  			} else {
	  				UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                              _engine.getMainFrame(), //Component parent, 
	                          "Basic Setup Wizard Error", //contains title of the dialog  
	                          "No Client VLANs exist to select");
	  			}
	   		}
			};
			vlans[0].setLabel("Select VLAN...");
			vlans[0].setAlias("Select VLAN...");
			
			vlans[1] = new ActionMenuItemBD() {
				public void m$action() throws Exception {
					boolean _isAvaiilable  = false;
			    	int[] _vlanList = _vlanModel.getVlans("CLIENT");
					VLANDlg dlg = new VLANDlg(null, _vlanModel);
					dlg.open();
					if(dlg.getAction() == 0) {
					    // Entering the current bridge client number again does nothing.
					    if(!dlg._vlan.equals(_CvlanNumberB)){
					    	if((_CvlanNumber != null)&&(_CvlanNumber.equals(dlg._vlan))) {
		  	                    UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                                                                 _engine.getMainFrame(), //Component parent, 
		                                                         "Basic Setup Wizard Error", //contains title of the dialog  
		                                                         "This VLAN is already selected for Route Mode");
		  	                    return;
					       }else if((_SvlanNumberB != null)&&(_SvlanNumberB.equals(dlg._vlan))) {
					    	    //Server VLAN exists with the same number		
			                    UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
	                                                             _engine.getMainFrame(), //Component parent, 
                                                                 "Basic Setup Wizard Error", //contains title of the dialog  
 					                                             "Server VLAN exists with the same VLAN ID");
					        } else  if((dlg._vlan != null)&&(isClashingWithServerVlan(dlg._vlan.intValue()))) {
					    	    //Server VLAN exists with the same number		
			                    UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                                                                 _engine.getMainFrame(), //Component parent, 
  	                                                             "Basic Setup Wizard Error", //contains title of the dialog  
		                                                         "Server VLAN exists with the same VLAN ID");
	                        } else if(dlg._vlan != null) {
				               // Same 2 to 4094 range as the route client Create.
				               if((dlg._vlan.intValue() < 2)||(dlg._vlan.intValue() > 4094)) {
	                              //Given VLAN ID is not in the valid range, Display Dialog
	                              UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                                                                   _engine.getMainFrame(), //Component parent, 
	                                                               "Basic Setup Wizard Error", //contains title of the dialog  
	                                                               "VLAN ID is not in between 2 and 4094");
	                              return;
				               } else {
				            	    // A DiceException from setVlanId stops the action before the
				            	    // number or fields change.
				            	    try {
				            	    	_csmVlanClientB.setVlanId(dlg._vlan);
				            	    	_csmVlanClientB.setVlanType(CSMVlanType.client);
	      				   		    } catch(DiceException ex) {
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
						            // Same availability test as Route Mode: true only when the new
						            // number is already a device client VLAN.
						            for(int i = 0; i < _vlanList.length; i++) {
		  	                    		if(_vlanList[i] == _CvlanNumberB) {
		  	                    			_isAvaiilable = true;
		  	                    			break;
		  	                    		}
		  	                        }
				            	    try {
					            	 ((SLBBasicWizardCreation)getWizard())._vlanModelCloned = _vlanModel;
					            	 ((SLBBasicWizardCreation)getWizard())._vlanNo = _CvlanNumberB;
					            	 _csmVlanClientB = new CSMVlan(_CvlanNumberB.intValue());
					            	 populateCVlanInBridgeMode(_CvlanNumberB.intValue(),_isAvaiilable);
				            	    } catch(Exception ex) {
				            		    Log.printStackTrace(ex);
				            	    }
				            	    // Server VLAN will be created with the same VLAN ID,Need to change the VLAN ID of Server VLAN
				            	    if(_SvlanNumberB != null && !_isAvaiilable) {
				            	      // Example: the bridge server was 20 and the new client 30 is
				            	      // not on the device. The server number is dropped and its
				            	      // field emptied and enabled.
				            	      _SvlanNumberB = null;
				            	      _serverVlanB.setVal("");
				                      _serverVlanB.setEnabled(true);
				                    }
				               }
			                }
	                    }
			        }
				}
	        };
			vlans[1].setLabel("Create VLAN...");
			vlans[1].setAlias("Create VLAN...");
			
			// Clear also empties the wizard's server VLAN and number. If a bridge server number
			// was set, it clears that number and empties and enables the server field.
			vlans[2] = new ActionMenuItemBD() {
		      public void m$action() throws Exception {
			     ((SLBBasicWizardCreation)getWizard())._cVlanCloned = new CSMVlan();
			     ((SLBBasicWizardCreation)getWizard())._vlanNo = 0;
			     //Need to clear the server VLAN also
			     ((SLBBasicWizardCreation)getWizard())._sVlanCloned = new CSMVlan();
		    	 ((SLBBasicWizardCreation)getWizard())._svlanNo = 0;
			     _clientVlanB.setVal("");
			     populateCVlanInBridgeMode(-1,false);
			     _CvlanNumberB = null;
			     this.setEnabled(false);
		         _clientIpB.setEnabled(false);
			     _clientMaskB.setEnabled(false);
			     _clientAliasB.setEnabled(false);
			     _clientGatewayB.setEnabled(false);
		         _clientRoutesB.setEnabled(false);
	             if(_SvlanNumberB != null) {
				         _SvlanNumberB = null;
			        	  _serverVlanB.setVal("");
			        	  _serverVlanB.setEnabled(true);
			         }
			     }
		    };
		    vlans[2].setLabel("Clear VLAN");
		    vlans[2].setAlias("Clear VLAN");
  
			// Add menu items to menu
			MenuBD addVlansMenu = new MenuBD();
			addVlansMenu._items = vlans;
			// Select starts disabled when the device has no client VLANs at build time.
			if(_vlanModel.getVlans("CLIENT")!=null && _vlanModel.getVlans("CLIENT").length == 0)
			   addVlansMenu._items[0].setEnabled(false);
			menu._menu = addVlansMenu;

			// Create vlan field
			_clientVlanB = new SelectorFieldBD();
			_clientVlanB._menuBtn = menu;
			_clientVlanB.setAlias("VLAN ID");
			//Add required white spaces before 'Static Routes' label.
			_clientVlanB.setLabelWidth("Static Routes ");
			_clientVlanB._options.incl(FieldOption.UNEDITABLE); 
			_clientVlanB.setWidth("123456");
			// Clear starts enabled only when the new field already holds text.
			if((_clientVlanB.getStringVal() == null)||(_clientVlanB.getStringVal().trim().length() <= 0)) {
				vlans[2].setEnabled(false);
			} else {
				vlans[2].setEnabled(true);
			}
		}
    /**
     * Builds _serverVlan and its Select, Create and Clear menu for Route Mode, mirroring
     * constructClientVlanNo. Select reads the device's server list. Create rejects numbers used by
     * the bridge server, the route client or any device client VLAN. The actions enable IP, mask,
     * alias and routes, but no gateway field, since the server box has none.
     */
    private void constructServerVlanNo() {
		// Create Menu
		MenuButtonBD menu = new MenuButtonBD();
		menu.setLabel("...");
		
		ActionMenuItemBD[] vlans = new ActionMenuItemBD[3];
		vlans[0] = new ActionMenuItemBD() {
			public void m$action() throws Exception {
   			boolean _isAvaiilable  = false;
   			int[] _vlanList = _vlanModel.getVlans("SERVER");
  			if(_vlanList.length > 0) { 
  			   VlanSelector dlg = new VlanSelector(_device,_vlanList);
                dlg.open();
                if(dlg.getAction() == 0) {
                	// Rejects a number already chosen as the Bridge Mode server.
                	if((_SvlanNumberB != null)&&(_SvlanNumberB.equals(new Integer(dlg.value)))) {
  	                    UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                                  _engine.getMainFrame(), //Component parent, 
  	                              "Basic Setup Wizard Error", //contains title of the dialog  
  	                              "This VLAN is already selected for Bridge Mode");
  	                    return;
	                } else {
  	                    // Values of 1 or less are ignored with no message.
  	                    if(dlg.value > 1) {
  	                    	_SvlanNumber = new Integer(dlg.value);
  	                    	_serverVlan.setVal(String.valueOf(_SvlanNumber));
  	                    	vlans[2].setEnabled(true);
  	                    	_csmVlanServer.setVlanId(_SvlanNumber);
  	                    	_csmVlanServer.setVlanType(CSMVlanType.server);
  	                    	_serverIp.setEnabled(true);
  	                    	_serverMask.setEnabled(true);
  	                    	_serverAlias.setEnabled(true);
  	                    	_serverRoutes.setEnabled(true);
  	                    	for(int i = 0; i < _vlanList.length; i++) {
  	                    		if(_vlanList[i] == _SvlanNumber) {
  	                    			_isAvaiilable = true;
  	                    			break;
  	                    		}
  	                    	}
  	                    	try {
  	                           ((SLBBasicWizardCreation)getWizard())._vlanModelCloned = _vlanModel;
  	                    	   if(_vlanModel.isVlanExist(_SvlanNumber)) {
	                    	        _csmVlanServer = _vlanModel.getCSMVlan(_SvlanNumber).cloneCSMVlan();
	                    		}
  	                    	   populateSVlan(_SvlanNumber.intValue(),_isAvaiilable);
  	                    	} catch(Exception ex) {
  	                    		Log.printStackTrace(ex);
  	                    	}
  	                   } 
                    }
                 }
  			} else {
  				UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                          _engine.getMainFrame(), //Component parent, 
                          "Basic Setup Wizard Error", //contains title of the dialog  
                          "No Server VLANs exist to select");
  			}
   		}
		};
		vlans[0].setLabel("Select VLAN...");
		vlans[0].setAlias("Select VLAN...");
		
		vlans[1] = new ActionMenuItemBD() {
			public void m$action() throws Exception {
				boolean _isAvaiilable  = false;
		    	int[] _vlanList = _vlanModel.getVlans("SERVER");
				VLANDlg dlg = new VLANDlg(null, _vlanModel);
				dlg.open();
				if(dlg.getAction() == 0) {
				    // Entering the current server number again does nothing.
				    if(!dlg._vlan.equals(_SvlanNumber)){
				    	if((_SvlanNumberB != null)&&(_SvlanNumberB.equals(dlg._vlan))) {
	  	                    UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                                  _engine.getMainFrame(), //Component parent, 
	                              "Basic Setup Wizard Error", //contains title of the dialog  
	                              "This VLAN is already selected for Bridge Mode");
	  	                    return;
				       }else if((_CvlanNumber != null)&&(_CvlanNumber.equals(dlg._vlan))) {
				    	    //Client VLAN exists with the same number		
		                    UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                                                             _engine.getMainFrame(), //Component parent, 
  	                                                         "Basic Setup Wizard Error", //contains title of the dialog  
                                                             "Client VLAN exists with the same VLAN ID");
				        } else  if((dlg._vlan!=null)&&(isClashingWithClientVlan(dlg._vlan.intValue()))) {
				    	    //Client VLAN exists with the same number		
		                    UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                                                             _engine.getMainFrame(), //Component parent, 
                                                             "Basic Setup Wizard Error", //contains title of the dialog  
                                                             "Client VLAN exists with the same VLAN ID");
                        } else {
				            	    // After the three checks, the number goes to setVlanId on the
				            	    // current working object. A DiceException stops the action
				            	    // before any state changes.
				            	    try {
				            	    	_csmVlanServer.setVlanId(dlg._vlan);
				            	    	_csmVlanServer.setVlanType(CSMVlanType.server);
	      				   		    } catch(DiceException ex) {
	      				   		    	  throw new DiceException(ex.getMessage());
				            	    }
	      				   		    _SvlanNumber = dlg._vlan;
					            	_serverVlan.setVal(String.valueOf(_SvlanNumber));
						            vlans[2].setEnabled(true);
						            _serverIp.setEnabled(true);
						            _serverMask.setEnabled(true);
						            _serverAlias.setEnabled(true);
						            _serverRoutes.setEnabled(true);
						            // As on the client side, _isAvaiilable decides whether
						            // populateSVlan loads an existing server VLAN or blanks the
						            // fields.
						            for(int i = 0; i < _vlanList.length; i++) {
		  	                    		if(_vlanList[i] == _SvlanNumber) {
		  	                    			_isAvaiilable = true;
		  	                    			break;
		  	                    		}
		  	                        }
				            	    try {
					            	 ((SLBBasicWizardCreation)getWizard())._vlanModelCloned = _vlanModel;
					            	 ((SLBBasicWizardCreation)getWizard())._svlanNo = _SvlanNumber;
				            		 // A fresh object numbered n replaces the working object;
				            		 // populateSVlan swaps in a model clone when the model has n.
				            		 _csmVlanServer = new CSMVlan(_SvlanNumber.intValue());
				            	     populateSVlan(_SvlanNumber.intValue(),_isAvaiilable);
				            	    } catch(Exception ex) {
				            		    Log.printStackTrace(ex);
				            	    }
				        }
			        }
				}
			}
		};
		vlans[1].setLabel("Create VLAN...");
		vlans[1].setAlias("Create VLAN...");
		
		// Clear empties the wizard's server VLAN and number and blanks the fields through
		// populateSVlan(-1, false). It then drops _SvlanNumber and disables itself and the server
		// fields.
		vlans[2] = new ActionMenuItemBD() {
			public void m$action() throws Exception {
				((SLBBasicWizardCreation)getWizard())._sVlanCloned = new CSMVlan();
				((SLBBasicWizardCreation)getWizard())._svlanNo = 0;
	            _serverVlan.setVal("");
	            populateSVlan(-1,false);
	            _SvlanNumber = null;
	            this.setEnabled(false);
	            _serverIp.setEnabled(false);
	            _serverMask.setEnabled(false);
	            _serverAlias.setEnabled(false);
	            _serverRoutes.setEnabled(false);
			}
		};
		vlans[2].setLabel("Clear VLAN");
		vlans[2].setAlias("Clear VLAN");

		// Add menu items to menu
		MenuBD addVlansMenu = new MenuBD();
		addVlansMenu._items = vlans;
		// Select starts disabled when the device has no server VLANs at build time.
		if(_vlanModel.getVlans("SERVER")!=null && _vlanModel.getVlans("SERVER").length == 0)
			addVlansMenu._items[0].setEnabled(false);
		menu._menu = addVlansMenu;

		// Create vlan field
		_serverVlan = new SelectorFieldBD();
		_serverVlan._menuBtn = menu;
		_serverVlan.setAlias("VLAN ID");
		_serverVlan.setLabelWidth("Static Routes ");
		_serverVlan._options.incl(FieldOption.UNEDITABLE); 
		_serverVlan.setWidth("123456");
    	if((_serverVlan.getStringVal() == null)||(_serverVlan.getStringVal().trim().length() <= 0)) {
			vlans[2].setEnabled(false);
		} else {
			vlans[2].setEnabled(true);
		}

	}
    
    /**
     * Builds _serverVlanB with a two-item menu: [0] Create VLAN and [1] Clear VLAN. There is no
     * Select, so the bridge server number comes from Create or from the bridged lookup in
     * populateCVlanInBridgeMode. Create keeps IP and mask disabled and leaves their values alone,
     * because those values come from the client side.
     */
    private void constructServerVlanNoInBridgeMode() {
		// Create Menu
		MenuButtonBD menu = new MenuButtonBD();
		menu.setLabel("...");
		
		ActionMenuItemBD[] vlans = new ActionMenuItemBD[2];
		vlans[0] = new ActionMenuItemBD() {
		    public void m$action() throws Exception {
   			  boolean _isAvaiilable  = false;
   			  int[] _vlanList = _vlanModel.getVlans("SERVER");
			  VLANDlg dlg = new VLANDlg(null, _vlanModel);
			  dlg.open();
			  if(dlg.getAction() == 0) {
				// The checks run in order: the route server, the bridge client, any device client
				// VLAN, then any existing device server VLAN.
				if(!dlg._vlan.equals(_SvlanNumberB)){
				    if((_SvlanNumber != null)&&(_SvlanNumber.equals(dlg._vlan))) {
	  	                UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                                                         _engine.getMainFrame(), //Component parent, 
	                                                     "Basic Setup Wizard Error", //contains title of the dialog  
	                                                     "This VLAN is already selected for Route Mode");
	  	                return;
				    } else  if((_CvlanNumberB!=null)&&(_CvlanNumberB.equals(dlg._vlan))) {
				    	//Client VLAN exists with the same number		
		                UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                                                         _engine.getMainFrame(), //Component parent, 
                                                         "Basic Setup Wizard Error", //contains title of the dialog  
                                                         "Client VLAN exists with the same VLAN ID");
			        } else  if((dlg._vlan!=null)&&(isClashingWithClientVlan(dlg._vlan.intValue()))) {
			    	    //Client VLAN exists with the same number		
	                    UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                                                         _engine.getMainFrame(), //Component parent, 
                                                         "Basic Setup Wizard Error", //contains title of the dialog  
                                                         "Client VLAN exists with the same VLAN ID");
                    } else  {
                    	//Server should not exist with the same VLAN ID in Bridge Mode
	               	    for(int i = 0; i < _vlanList.length; i++) {
	                    	 // dlg._vlan is non-null at this point, because the equals call on it
	                    	 // above would have thrown otherwise.
	                    	 if(_vlanList[i] == dlg._vlan.intValue()) {
	                    		_isAvaiilable = true;
	                    		break;
	                    	 }
	                    }
	               	    if(_isAvaiilable) {
	               	    	 UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
	                                 _engine.getMainFrame(), //Component parent, 
	                                 "Basic Setup Wizard Error", //contains title of the dialog  
	                                 "Server VLAN exists with the same VLAN ID");
	               	    	 return;
	               	    }
	               	    try {
            	    	   _csmVlanServerB.setVlanId(dlg._vlan);
               	    	   _csmVlanServerB.setVlanType(CSMVlanType.server);
			   		    } catch(DiceException ex) {
			   		    	  throw new DiceException(ex.getMessage());
               	        }
	   		            _SvlanNumberB = dlg._vlan;
            	        _serverVlanB.setVal(String.valueOf(_SvlanNumberB));
	                    // Enables Clear, which is item 1 in this two-item menu.
	                    vlans[1].setEnabled(true);
	                    _serverIpB.setEnabled(false);
	                    _serverMaskB.setEnabled(false);
	                    try {
	            	        ((SLBBasicWizardCreation)getWizard())._vlanModelCloned = _vlanModel;
						    ((SLBBasicWizardCreation)getWizard())._svlanNo = _SvlanNumberB;
	                        // The working object becomes a new CSMVlan numbered n; save sets its
	                        // IP and mask from the server fields.
	                        _csmVlanServerB = new CSMVlan(_SvlanNumberB.intValue());
      		            } catch(Exception ex) {
      		    	        Log.printStackTrace(ex);
      		    	    }	                    
                    }
                }
              }
	        } 
		};
		vlans[0].setLabel("Create VLAN...");
		vlans[0].setAlias("Create VLAN...");
		
		// Clear empties the wizard's server VLAN and number and drops _SvlanNumberB.
		// populateSVlanInBridgeMode(-1, false) leaves the IP and mask fields as they are.
		vlans[1] = new ActionMenuItemBD() {
			public void m$action() throws Exception {
				((SLBBasicWizardCreation)getWizard())._sVlanCloned = new CSMVlan();
				((SLBBasicWizardCreation)getWizard())._svlanNo = 0;
	            _serverVlanB.setVal("");
	            populateSVlanInBridgeMode(-1,false);
	            _SvlanNumberB = null;
	            this.setEnabled(false);
	            _serverIpB.setEnabled(false);
	            _serverMaskB.setEnabled(false);
			}
		};
		vlans[1].setLabel("Clear VLAN");
		vlans[1].setAlias("Clear VLAN");

		// Add menu items to menu
		MenuBD addVlansMenu = new MenuBD();
		addVlansMenu._items = vlans;
		// No menu item here is disabled based on the device's server list.
		menu._menu = addVlansMenu;

		// Create vlan field
		_serverVlanB = new SelectorFieldBD();
		_serverVlanB._menuBtn = menu;
		_serverVlanB.setAlias("VLAN ID");
		_serverVlanB.setLabelWidth("Static Routes ");
		_serverVlanB._options.incl(FieldOption.UNEDITABLE); 
		_serverVlanB.setWidth("123456");
    	// Clear starts enabled only when the new field already holds text.
    	if((_serverVlanB.getStringVal() == null)||(_serverVlanB.getStringVal().trim().length() <= 0)) {
			vlans[1].setEnabled(false);
		} else {
			vlans[1].setEnabled(true);
		}

	}
    
    
    /**
     * Loads the route client fields for VLAN v. When the model has v, a clone becomes both the
     * source and the new _csmVlanClient. With exist true, the fields are filled from that object.
     * With exist false, the IP, mask, alias, gateway and routes are blanked; Clear and the
     * creation of numbers not on the device rely on this to reset the box.
     */
    public void populateCVlan(int v,boolean exist) {
		CSMVlan csmVlan = new CSMVlan();
		if(_vlanModel.isVlanExist(v)) {
		   csmVlan = _vlanModel.getCSMVlan(v).cloneCSMVlan();
		   _csmVlanClient = csmVlan;
		}
		if(exist ==true) {
    	    // The type's description is compared with the literal "Client". Any other type shows
    	    // an error naming a server VLAN and leaves the fields unchanged.
    	    String vlanType = csmVlan.getVlanType().getDescr();
    	    if(!vlanType.equals("Client")){
    	       UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                       _engine.getMainFrame(), //Component parent, 
                       "Basic Setup Wizard Error", //contains title of the dialog  
                       "Server VLAN exists with the same VLAN ID");
    	    } else {
    	       _clientIp.setVal(csmVlan.getIPAddress());
    	       if(csmVlan.getIPMask() != null) {
    		      // A VLAN without a mask leaves the mask field empty rather than keeping the
    		      // previous one.
    		      _clientMask.setVal(csmVlan.getIPMask().toString());
    	       } else {
    		       _clientMask.setVal("");    	    	
    	       }
    	       // Aliases are joined with commas, so two addresses a and b give "a,b". An empty or
    	       // null list sets the field to "" and leaves the old tooltip.
    	       Vector _alias = csmVlan.getAliasIP();
  			   String ali ="";
  			   if(_alias != null && _alias.size() > 0){
  			      for(int i = 0; i < _alias.size(); i++) {
  				   if(ali.length() > 0) {
  					  ali+=","; 
  				   }
  				   ali+=((IPAddress)_alias.elementAt(i)).toString();
  			      }
  			      _clientAlias.setVal(ali);
  				  _clientAlias._toolTip = ali;
  			   } else {
  		         _clientAlias.setVal(""); 
  		       } 
  			   // Gateways are joined the same way, but the value and tooltip are set even when the
  			   // list is empty.
  			   Vector _gtway = csmVlan.getGateway();
  			   String gtw ="";
  			 
  			   if(_gtway != null && _gtway.size() > 0){
  			      for(int i = 0; i < _gtway.size(); i++) {
  				   if(gtw.length() > 0) {
  					  gtw+="," ;
  				   }
  				   gtw+= ((IPAddress)_gtway.elementAt(i)).toString();
  			      }
  			  }
  			  _clientGateway.setVal(gtw);
  			  _clientGateway._toolTip = gtw;
           
              String _sRoute = "";
              String _mlength = "0";
              CSMRoute[] csmRoutes = csmVlan.getRoutes();
              if(csmRoutes != null) {
                for(int i = 0; i < csmRoutes.length; i++) {
               	  CSMRoute route = csmRoutes[i];
               	  if(route != null) {
               	       if(_sRoute.length() > 0) _sRoute+=",";
               		   // A mask length of -1 prints as 0. _mlength is reassigned for every route,
               		   // so no value carries over from the previous one.
               		   if(route.getDIPM().getMaskLength() == -1) {
               		  	_mlength = "0";
               		   } else {
               		    _mlength = ""+ route.getDIPM().getMaskLength();
               		   }
               		   _sRoute+= route.getDestIPAddress() +"/" +_mlength+ " to " +route.getNextHopIP();
               	  }
                }
                 
              }
              _clientRoutes.setVal(_sRoute);  
              _clientRoutes._toolTip = _sRoute;
    	    } 
       } else {
    	   _clientIp.setVal(null);
    	   _clientMask.setVal("");
    	   _clientAlias.setVal(null);
    	   _clientGateway.setVal(null);
    	   _clientRoutes.setVal("");
       }
     }
    /**
     * Bridge client version of populateCVlan. Besides filling the client fields, it copies the
     * VLAN's IP and mask into the bridge server fields and asks the model's getBridgedVlan for a
     * VLAN matching that IP and mask.
     */
    public void populateCVlanInBridgeMode(int v,boolean exist) {
		CSMVlan csmVlan = new CSMVlan();
		if(_vlanModel.isVlanExist(v)) {
		   csmVlan = _vlanModel.getCSMVlan(v).cloneCSMVlan();
		   _csmVlanClientB = csmVlan;
		}
		
		if(exist ==true) {
    	    String vlanType = csmVlan.getVlanType().getDescr();
    	    if(!vlanType.equals("Client")){
    	       UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                       _engine.getMainFrame(), //Component parent, 
                       "Basic Setup Wizard Error", //contains title of the dialog  
                       "Server VLAN exists with the same VLAN ID");
    	    } else {
		       _clientIpB.setVal(csmVlan.getIPAddress());
    	       if(csmVlan.getIPMask() != null) {
    		     _clientMaskB.setVal(csmVlan.getIPMask().toString());
    	       } else {
    		     _clientMaskB.setVal("");    	    	
    	       }
    	       
    	       // The server fields get the same values as the client fields, matching what the
    	       // bridge client handlers copy on each edit.
    	       _serverIpB.setVal(csmVlan.getIPAddress());
    	       if(csmVlan.getIPMask() != null) {
     		     _serverMaskB.setVal(csmVlan.getIPMask().toString());
     	       } else {
     		     _serverMaskB.setVal("");    	    	
     	       }
               // Needs both IP and mask. A result other than -1 becomes _SvlanNumberB and disables
               // the server field. A result of -1, or any exception, clears the number and enables
               // the field. Example: the model returns 20, so the server field shows 20 and is
               // disabled.
               if((csmVlan.getIPAddress() != null)&&(csmVlan.getIPMask() != null)) {
            	  try{
          	       int bVlan =  _vlanModel.getBridgedVlan(csmVlan.getIPAddress(),csmVlan.getIPMask());
          	       if(bVlan != -1) {
    	                 _SvlanNumberB = new Integer(bVlan);
    	                 _serverVlanB.setVal(String.valueOf(_SvlanNumberB));
    	                 _serverVlanB.setEnabled(false);
          	       } else {
          	    	 _SvlanNumberB = null;
     	        	 _serverVlanB.setVal("");
     	        	 _serverVlanB.setEnabled(true);
          	       }
          	      }catch(Exception ex) {
          	    	 _SvlanNumberB = null;
          	    	 _serverVlanB.setVal("");
          	    	 _serverVlanB.setEnabled(true);
          	      }
                }
    	       
    	       
    		   // Aliases are joined with commas; an empty or null list sets "" and keeps the old
    		   // tooltip.
    		   Vector _alias = csmVlan.getAliasIP();
  			   String ali ="";
  			   if(_alias != null && _alias.size() > 0){
  			      for(int i = 0; i < _alias.size(); i++) {
  				   if(ali.length() > 0) {
  					  ali+=",";
  				   }
  				   ali+=((IPAddress)_alias.elementAt(i)).toString();  
  				  
  			      }
  			      _clientAliasB.setVal(ali);
  				  _clientAliasB._toolTip = ali;
  				 
  		        } else {
  		        	_clientAliasB.setVal(""); 
  		        } 
  			   // Gateways are set, with tooltip, even when the list is empty.
  			   Vector _gtway = csmVlan.getGateway();
  			   String gtw ="";
  			 
  			   if(_gtway != null && _gtway.size() > 0){
  			      for(int i = 0; i < _gtway.size(); i++) {
  				   if(gtw.length() > 0) {
  					  gtw+="," ;
  				   }
  				   gtw+= ((IPAddress)_gtway.elementAt(i)).toString();
  			      }
  		       }
  			   _clientGatewayB.setVal(gtw);
 			   _clientGatewayB._toolTip = gtw;
 			 
 			  String _sRoute = "";
                 String _mlength = "0";
                // Same "destination/length to next hop" format as populateCVlan, with -1 shown as
                // 0.
                CSMRoute[] csmRoutes = csmVlan.getRoutes();
                if(csmRoutes != null) {
                   for(int i = 0; i < csmRoutes.length; i++) {
                     CSMRoute route = csmRoutes[i];
                     if(route != null) {
                       if(_sRoute.length() > 0) _sRoute+=",";
                      	if(route.getDIPM().getMaskLength() == -1) {
                         	 _mlength = "0";
                         	
                      	} else {
                      	       
                      		_mlength = ""+ route.getDIPM().getMaskLength();
                      	}
                      	_sRoute+= route.getDestIPAddress() +"/" +_mlength+ " to " +route.getNextHopIP();
                     }
                 }
              
              }
              _clientRoutesB.setVal(_sRoute);
              _clientRoutesB._toolTip = _sRoute;
    	    }
    	}else { 
        	   // With exist false only the client fields are blanked; the copied server fields and
        	   // _SvlanNumberB keep their values.
        	   _clientIpB.setVal(null);
        	   _clientMaskB.setVal("");
        	   _clientAliasB.setVal(null);
        	   _clientGatewayB.setVal(null);
        	   _clientRoutesB.setVal("");
    	}
    }
    
   /**
    * Builds _clientRoutes with one Add Static Route item. The action needs a route client number.
    * It pushes the current IP and mask into _csmVlanClient with setIPandMaskNoCheck, opens
    * RouteDlg on that object, then rebuilds the route text from it. A bad address or mask shows an
    * error and stops before the dialog; a DiceException adds its own message above the hint.
    */
   private void constructClientRoutes() {
	   MenuButtonBD menu = new MenuButtonBD();
	   menu.setLabel("...");
	   ActionMenuItemBD[] route = new ActionMenuItemBD[1];
	   route[0] = new ActionMenuItemBD() {
			public void m$action() throws Exception {
				if(_CvlanNumber != null) {
					try {
					  _csmVlanClient.setIPandMaskNoCheck(_clientIp.getVal(), new com.cisco.nm.util.Netmask(_clientMask.getStringVal()));
					} catch(DiceException ex) {
						 UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
	                              _engine.getMainFrame(), //Component parent, 
	  	                          "Basic Setup Wizard Error", //contains title of the dialog  
	  	                          ex.getMessage()+"\n"+
	                              "Please enter valid IP Address/Mask before adding Static Routes");
	                     return;   
					}catch(Exception ex) {
	              	   UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                              _engine.getMainFrame(), //Component parent, 
	  	                      "Basic Setup Wizard Error", //contains title of the dialog  
	  	                      "Please enter valid IP Address/Mask before adding Static Routes");
                       return;   
					}
               		RouteDlg dlg = new RouteDlg(_csmVlanClient, _route,false);
               		dlg.open();
               		// The text is rebuilt whatever action the dialog returned, reading the routes
               		// back from the same object the dialog received. Failures are only logged.
               		try {
            	    	((SLBBasicWizardCreation)getWizard())._vlanModelCloned = _vlanModel;
               			String _sRoute = "";
               			String _mlength = "0";
               			CSMRoute[] csmRoutes = _csmVlanClient.getRoutes();
               			if(csmRoutes != null) {
               				for(int i = 0; i < csmRoutes.length; i++) {
               					CSMRoute route = csmRoutes[i];
               					if(route != null) {
               						if(_sRoute.length() > 0) _sRoute+=",";
               						// A mask length of -1 prints as 0, as in populateCVlan.
               						if(route.getDIPM().getMaskLength() == -1) {
               							_mlength = "0";
               						} else {
               							_mlength = ""+route.getDIPM().getMaskLength();
               						}
               						_sRoute += route.getDestIPAddress()+"/"+_mlength+ " to "+route.getNextHopIP();
               					}
               				}
               			}
               			_clientRoutes.setVal(_sRoute);
               		} catch(Exception ex) {
               			Log.printStackTrace(ex);
               		}
               	} else {
               		// Shown when no route client VLAN has been chosen; no dialog opens.
               		UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                            _engine.getMainFrame(), //Component parent, 
	  	                    "Basic Setup Wizard Error", //contains title of the dialog  
	  	                    "Please enter VLAN ID before adding Static Routes");
               	}
			}
	   };
		route[0].setLabel("Add Static Route...");
		route[0].setAlias("Add Static Route...");
		MenuBD addRoutesMenu = new MenuBD();
		addRoutesMenu._items = route;
		menu._menu = addRoutesMenu;

		// Create Routes field
		_clientRoutes = new SelectorFieldBD();
		_clientRoutes._menuBtn = menu;
		_clientRoutes.setAlias("Static Routes");
		_clientRoutes._options.incl(FieldOption.UNEDITABLE); 
		_clientRoutes.setWidth("123456789012345678901234567890");
		_clientRoutes.setEnabled(false);
   }
   
   /**
    * Bridge client version of constructClientRoutes. It requires _CvlanNumberB and works on
    * _csmVlanClientB, _clientIpB, _clientMaskB and _clientRoutesB.
    */
   private void constructClientRoutesInBridgeMode() {
	   MenuButtonBD menu = new MenuButtonBD();
	   menu.setLabel("...");
	   ActionMenuItemBD[] route = new ActionMenuItemBD[1];
	   route[0] = new ActionMenuItemBD() {
			public void m$action() throws Exception {
    			if(_CvlanNumberB != null) {
    				try {
    				 _csmVlanClientB.setIPandMaskNoCheck(_clientIpB.getVal(), new com.cisco.nm.util.Netmask(_clientMaskB.getStringVal()));
    				} catch(DiceException ex) {
						 UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
	                              _engine.getMainFrame(), //Component parent, 
	  	                          "Basic Setup Wizard Error", //contains title of the dialog  
	  	                          ex.getMessage()+"\n"+
	                              "Please enter valid IP Address/Mask before adding Static Routes");
	                     return;
                    }catch(Exception ex) {
                	   UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                                _engine.getMainFrame(), //Component parent, 
  	                            "Basic Setup Wizard Error", //contains title of the dialog  
  	                            "Please enter valid IP Address/Mask before adding Static Routes");
                         return;   
                    }
               		// Opens RouteDlg on the bridge client object; the text below is rebuilt from
               		// that same object.
               		RouteDlg dlg = new RouteDlg(_csmVlanClientB, _route,false);
               		dlg.open();
               		try {
            		((SLBBasicWizardCreation)getWizard())._vlanModelCloned = _vlanModel;
               			String _sRoute = "";
               			String _mlength = "0";
               			CSMRoute[] csmRoutes = _csmVlanClientB.getRoutes();
               			if(csmRoutes != null) {
               				for(int i = 0; i < csmRoutes.length; i++) {
               					CSMRoute route = csmRoutes[i];
               					if(route != null) {
               						if(_sRoute.length() > 0) _sRoute+=",";
               						if(route.getDIPM().getMaskLength() == -1) {
               							_mlength = "0";
               						} else {
               							_mlength = ""+route.getDIPM().getMaskLength();
               						}
               						_sRoute += route.getDestIPAddress()+"/"+_mlength+ " to "+route.getNextHopIP();
               					}
               				}
               			}
               			_clientRoutesB.setVal(_sRoute);
               		} catch(Exception ex) {
               			Log.printStackTrace(ex);
               		}
               		
    			}
    			else {
    				UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                            _engine.getMainFrame(), //Component parent, 
	  	                    "Basic Setup Wizard Error", //contains title of the dialog  
	  	                    "Please enter VLAN ID before adding Static Routes");
               		
    			}
			}
	   };
		route[0].setLabel("Add Static Route...");
		route[0].setAlias("Add Static Route...");
		MenuBD addRoutesMenu = new MenuBD();
		addRoutesMenu._items = route;
		menu._menu = addRoutesMenu;
		
		// Create Routes field
		_clientRoutesB = new SelectorFieldBD();
		_clientRoutesB._menuBtn = menu;
		_clientRoutesB.setAlias("Static Routes");
		_clientRoutesB._options.incl(FieldOption.UNEDITABLE); 
		_clientRoutesB.setWidth("123456789012345678901234567890");
		_clientRoutesB.setEnabled(false);
   }

   /**
    * Server version of populateCVlan for Route Mode. The type must describe as "Server", a model
    * clone becomes _csmVlanServer, and there is no gateway field to fill.
    */
   public void populateSVlan(int v,boolean exist) {
		CSMVlan csmVlan = new CSMVlan();
		if(this._vlanModel.isVlanExist(v)) {
		   csmVlan = this._vlanModel.getCSMVlan(v).cloneCSMVlan();
		   this._csmVlanServer = csmVlan;
		}
		if(exist ==true) {
		   String vlanType = csmVlan.getVlanType().getDescr();
		   // A non-"Server" description shows the client-VLAN error and leaves the fields
		   // unchanged.
		   if(!vlanType.equals("Server")){
		      UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                      _engine.getMainFrame(), //Component parent, 
                      "Basic Setup Wizard Error", //contains title of the dialog  
                      "Client VLAN exists with the same VLAN ID");
		   } else {
		      _serverIp.setVal(csmVlan.getIPAddress());
		      if(csmVlan.getIPMask() != null) {
     		     _serverMask.setVal(csmVlan.getIPMask().toString());
     	      } else {
     		     _serverMask.setVal("");    	    	
     	      }
		      // Aliases are joined with commas; an empty or null list sets "".
		      Vector _alias = csmVlan.getAliasIP();
			  String ali ="";
			  if(_alias != null && _alias.size() > 0){
			    for(int i = 0; i < _alias.size(); i++) {
				  if(ali.length() > 0) {
					  ali+=","; 
				  }
				  ali+=((IPAddress)_alias.elementAt(i)).toString();
			    }
			    _serverAlias.setVal(ali);
				_serverAlias._toolTip = ali;
			  } else {
				  _serverAlias.setVal("");
			  } 
              String _sRoute = "";
              String _mlength = "0";
              // Routes use the same "destination/length to next hop" format, with -1 shown as 0.
              CSMRoute[] csmRoutes = csmVlan.getRoutes();
              if(csmRoutes != null) {
                for(int i = 0; i < csmRoutes.length; i++) {
                  CSMRoute route = csmRoutes[i];
               	  if(route != null) {
               	    if(_sRoute.length() > 0) _sRoute+=",";
               		if(route.getDIPM().getMaskLength() == -1) {
             		  _mlength = "0";
             		} else {
               		  _mlength = ""+ route.getDIPM().getMaskLength();
               		}
               		_sRoute+= route.getDestIPAddress() +"/" +_mlength+ " to " +route.getNextHopIP();
               	  }
                }
              }
              _serverRoutes.setVal(_sRoute);  
              _serverRoutes._toolTip = _sRoute;
			} 
        }else { 
            // With exist false, IP, mask, alias and routes are blanked.
            _serverIp.setVal(null);
            _serverMask.setVal("");
            _serverAlias.setVal(null);
            _serverRoutes.setVal("");
        }
	}

   /**
    * Bridge server fill. The IP and mask are copied only when exist is true and the type describes
    * as "Server". The model clone serves only as a source here, and with exist false the fields
    * keep their values.
    */
   public void populateSVlanInBridgeMode(int v,boolean exist) {
		CSMVlan csmVlan = new CSMVlan();
		if(this._vlanModel.isVlanExist(v)) {
		   csmVlan = this._vlanModel.getCSMVlan(v).cloneCSMVlan();
		}
		if(exist ==true) {
		   String vlanType = csmVlan.getVlanType().getDescr();
		   if(!vlanType.equals("Server")){
		      UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                      _engine.getMainFrame(), //Component parent, 
                      "Basic Setup Wizard Error", //contains title of the dialog  
                      "Client VLAN exists with the same VLAN ID");
		   } else {
		      _serverIpB.setVal(csmVlan.getIPAddress());
		      if(csmVlan.getIPMask() != null) {
     		     _serverMaskB.setVal(csmVlan.getIPMask().toString());
     	      } else {
     		     _serverMaskB.setVal("");    	    	
     	      }
		   } 
        }
	}
   
   /**
    * Route server version of constructClientRoutes. It requires _SvlanNumber, works on
    * _csmVlanServer and passes null as RouteDlg's second argument.
    */
   private void constructServerRoutes() {
	   MenuButtonBD menu = new MenuButtonBD();
	   menu.setLabel("...");
	   ActionMenuItemBD[] route = new ActionMenuItemBD[1];
	   route[0] = new ActionMenuItemBD() {
			public void m$action() throws Exception {
    			if(_SvlanNumber != null) {
    				try {
	   				  _csmVlanServer.setIPandMaskNoCheck(_serverIp.getVal(), new com.cisco.nm.util.Netmask(_serverMask.getStringVal()));
	   				}catch(DiceException ex) {
						 UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
	                              _engine.getMainFrame(), //Component parent, 
	  	                          "Basic Setup Wizard Error", //contains title of the dialog  
	  	                          ex.getMessage()+"\n"+
	                              "Please enter valid IP Address/Mask before adding Static Routes");
	                     return;
	                }catch(Exception ex) {
   	                  UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
   	                          _engine.getMainFrame(), //Component parent, 
	  	                      "Basic Setup Wizard Error", //contains title of the dialog  
	  	                      "Please enter valid IP Address/Mask before adding Static Routes");
   	                   return;   
   	                }
               		RouteDlg dlg = new RouteDlg(_csmVlanServer, null,false);
               		dlg.open();
               		try {
               		  ((SLBBasicWizardCreation)getWizard())._vlanModelCloned = _vlanModel;
               			String _sRoute = "";
               			String _mlength = "0";
               			// Route text is read back from _csmVlanServer in the same format as the
               			// client side.
               			CSMRoute[] csmRoutes = _csmVlanServer.getRoutes();
               			if(csmRoutes != null) {
               				for(int i = 0; i < csmRoutes.length; i++) {
               					CSMRoute route = csmRoutes[i];
               					if(route != null) {
               						if(_sRoute.length() > 0) _sRoute+=",";
               						if(route.getDIPM().getMaskLength() == -1) {
               							_mlength = "0";
               						} else {
               							_mlength = ""+route.getDIPM().getMaskLength();
               						}
               						_sRoute += route.getDestIPAddress()+"/"+_mlength+ " to "+route.getNextHopIP();
               					}
               				}
               			}
               			_serverRoutes.setVal(_sRoute);
               		} catch(Exception ex) {
               			Log.printStackTrace(ex);
               		}
    			} else {
    				UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                            _engine.getMainFrame(), //Component parent, 
	  	                    "Basic Setup Wizard Error", //contains title of the dialog  
	  	                    "Please enter VLAN ID before adding Static Routes");
               		
    			}
			}
	    };
		route[0].setLabel("Add Static Route...");
		route[0].setAlias("Add Static Route...");
		MenuBD addRoutesMenu = new MenuBD();
		addRoutesMenu._items = route;
		menu._menu = addRoutesMenu;

		// Create Routes field
		_serverRoutes = new SelectorFieldBD();
		_serverRoutes._menuBtn = menu;
		_serverRoutes.setAlias("Static Routes");
		_serverRoutes._options.incl(FieldOption.UNEDITABLE); 
		_serverRoutes.setWidth("123456789012345678901234567890");
		_serverRoutes.setEnabled(false);
   }


	/**
	 * Builds summary lines for the selected mode. Route Mode gives up to six client lines
	 * (heading, number, IP and mask, aliases, gateways, routes) and five server lines. Bridge Mode
	 * gives up to six client lines and three server lines. A side whose number is null or not
	 * above 0 keeps an all-null array and adds no lines. Example: Route Mode with only client VLAN
	 * 10 gives a six-entry summary.
	 */
	public PageSummary getSummary() {
		PageSummary pgs = new PageSummary();
		if(_vlanConfMode.getSelectedIndex() == 0) {
	       String[] cvlsumm = new String[6];
	       String[] svlsumm = new String[5];
	       // A null number counts as 0, which skips the client block below.
	       int vlanNo = _CvlanNumber == null ? 0 : _CvlanNumber.intValue();
	       String summ="<b><font color=0066CC>Client VLAN </font></b>";
	       String vlans = "";
	       if(vlanNo>0) { 
	           cvlsumm = new String[6];
		       vlans="VLAN Number     : "+ vlanNo;
		       String ip="";
		       if(_clientIp.getVal() != null) {
		          ip="IP Address      : " + _clientIp.getVal() + "  Mask: " + _clientMask.getStringVal();
		       } else {
		    	  ip="IP Address      :   Mask: "; 
		       }
		       String ali ="";
		       if(_clientAlias.getVal() != null) {
		          ali="Alias IP Address: " +_clientAlias.getVal();
		       } else {
		    	 ali="Alias IP Address: ";
		       }
		       String gtw = "";
		       if(_clientGateway.getVal() != null) {
		    	   gtw ="Gateway         : " + _clientGateway.getVal();
		       } else {
		    	   gtw ="Gateway         : ";
		       }
		       String route = "";
		       if(_clientRoutes.getVal() != null) {
		    	   route ="Static Routes   : " + _clientRoutes.getVal() + "<br>";
		       } else {
		    	   route ="Static Routes   : <br>";
		       }
		       cvlsumm[0]=summ;
		       cvlsumm[1]=vlans;
		       cvlsumm[2]=ip;
		       cvlsumm[3]=ali;
		       cvlsumm[4]=gtw;
		       cvlsumm[5]=route;
	       }
	       int svlanNo = _SvlanNumber == null ? 0 : _SvlanNumber.intValue();
	       String ssumm = "<b><font color=0066CC>Server VLAN </font></b>";
	       String svlans = "";
	       if(svlanNo>0) {
	           // Resized to six slots though only five are filled; the sixth stays null and is
	           // skipped when copying.
	           svlsumm = new String[6];
	           svlans="VLAN Number: "+ svlanNo;
	           String sip = "";
	           if(_serverIp.getVal() != null) {
	        	   sip="IP Address: " + _serverIp.getStringVal() + "  Mask: " + _serverMask.getStringVal();
	           } else {
	        	   sip="IP Address:   Mask: ";
	           }
	           String sali = "";
	           if(_serverAlias.getVal() != null) {
	        	   sali="Alias IP Address: " +_serverAlias.getStringVal();
	           } else {
	        	   sali="Alias IP Address: ";
	           }
	           String sroute = "";
	           if(_serverRoutes.getVal() != null) {
	        	   sroute ="Static Routes: " + _serverRoutes.getStringVal() + "<br>";  
	           } else {
	        	   sroute ="Static Routes: <br>";
	           }
	           svlsumm[0]=ssumm;
	           svlsumm[1]=svlans;
	           svlsumm[2]=sip;
	           svlsumm[3]=sali;
	           svlsumm[4]=sroute;
	          }
	       // The initial capacity is the sum of both lengths. The Vector ends up with only the
	       // non-null lines, client lines first, then server lines.
	       Vector sm = new Vector(cvlsumm.length + svlsumm.length);
	      
	       for(int i = 0; i < cvlsumm.length; i++) {
	    	  if(cvlsumm[i] != null)
	            sm.addElement(cvlsumm[i]);
	       }
	       for(int i = 0; i < svlsumm.length; i++) {
	    	  if(svlsumm[i] != null)
	            sm.addElement(svlsumm[i]);
	       }
	       // Copies the collected lines into a String array of exactly their count.
	       pgs._summary = new String[sm.size()];
	       for(int i = 0; i < sm.size(); i++) {
	    	 pgs._summary[i] = (String) sm.elementAt(i);
	       }
 		 } else {
		       String[] cvlsumm = new String[6];
		       String[] svlsumm = new String[5];
		       // Bridge Mode reads the B fields and numbers but otherwise builds the client lines
		       // the same way.
		       int vlanNo = _CvlanNumberB == null ? 0 : _CvlanNumberB.intValue();
		       String summ="<b><font color=0066CC>Client VLAN </font></b>";
		       String vlans = "";
		       if(vlanNo>0) { 
		           cvlsumm = new String[6];
			       vlans="VLAN Number     : "+ vlanNo;
			       String ip="";
			       if(_clientIpB.getVal() != null) {
			          ip="IP Address      : " + _clientIpB.getVal() + "  Mask: " + _clientMaskB.getStringVal();
			       } else {
			    	  ip="IP Address      :   Mask: "; 
			       }
			       String ali ="";
			       if(_clientAliasB.getVal() != null) {
			          ali="Alias IP Address: " +_clientAliasB.getVal();
			       } else {
			    	 ali="Alias IP Address: ";
			       }
			       String gtw = "";
			       if(_clientGatewayB.getVal() != null) {
			    	   gtw ="Gateway         : " + _clientGatewayB.getVal();
			       } else {
			    	   gtw ="Gateway         : ";
			       }
			       String route = "";
			       if(_clientRoutesB.getVal() != null) {
			    	   route ="Static Routes   : " + _clientRoutesB.getVal() + "<br>";
			       } else {
			    	   route ="Static Routes   : <br>";
			       }
			       cvlsumm[0]=summ;
			       cvlsumm[1]=vlans;
			       cvlsumm[2]=ip;
			       cvlsumm[3]=ali;
			       cvlsumm[4]=gtw;
			       cvlsumm[5]=route;
		       }
		       int svlanNo = _SvlanNumberB == null ? 0 : _SvlanNumberB.intValue();
		       String ssumm = "<b><font color=0066CC>Server VLAN </font></b>";
		       String svlans = "";
		       if(svlanNo>0) {
		           // The bridge server summary has three lines, and its IP line ends the block
		           // with <br>.
		           svlsumm = new String[3];
		           svlans="VLAN Number: "+ svlanNo;
		           String sip = "";
		           if(_serverIpB.getVal() != null) {
		        	   sip="IP Address: " + _serverIpB.getStringVal() + "  Mask: " + _serverMaskB.getStringVal()+"<br>";
		           } else {
		        	   sip="IP Address:   Mask: <br>";
		           }
		          
		           svlsumm[0]=ssumm;
		           svlsumm[1]=svlans;
		           svlsumm[2]=sip;
		          }
		       Vector sm = new Vector(cvlsumm.length + svlsumm.length);
		      
		       for(int i = 0; i < cvlsumm.length; i++) {
		    	  if(cvlsumm[i] != null)
		            sm.addElement(cvlsumm[i]);
		       }
		       for(int i = 0; i < svlsumm.length; i++) {
		    	  if(svlsumm[i] != null)
		            sm.addElement(svlsumm[i]);
		       }
		       pgs._summary = new String[sm.size()];
		       for(int i = 0; i < sm.size(); i++) {
		    	 pgs._summary[i] = (String) sm.elementAt(i);
		       }
	 	}
	     return pgs;

	}
	
	/**
	 * Empty. save is where this page hands its VLANs to the wizard.
	 */
	public void commit() throws DiceException {
	}
	
	/**
	 * Builds _clientAlias with an Add Alias item. Like the route action, it needs a route client
	 * number and first pushes IP and mask into _csmVlanClient. It then opens AliasGwCreateDlg with
	 * true, and rebuilds the alias text from getAliasIP only when the dialog returns action 0.
	 */
	private void constructClientAliases() {
		 
	   MenuButtonBD menu = new MenuButtonBD();
	   menu.setLabel("...");
	   ActionMenuItemBD[] route = new ActionMenuItemBD[1];
	   route[0] = new ActionMenuItemBD() {
			public void m$action() throws Exception {
				if(_CvlanNumber != null) {
					try {
					 _csmVlanClient.setIPandMaskNoCheck(_clientIp.getVal(), new com.cisco.nm.util.Netmask(_clientMask.getStringVal()));
					}catch(DiceException ex) {
						 UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
	                              _engine.getMainFrame(), //Component parent, 
	  	                          "Basic Setup Wizard Error", //contains title of the dialog  
	  	                          ex.getMessage()+"\n"+
	                              "Please enter valid IP Address/Mask before adding Alias");
	                     return;
	        		}catch(Exception ex) {
	               	  UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                              _engine.getMainFrame(), //Component parent, 
	  	                      "Basic Setup Wizard Error", //contains title of the dialog  
	  	                      "Please enter valid IP Address/Mask before adding Alias");
                      return;   
	        		}
			        AliasGwCreateDlg dlg = new AliasGwCreateDlg(true, _csmVlanClient);
					dlg.open();
					if(dlg.getAction() == 0) {
               		try {
            		    ((SLBBasicWizardCreation)getWizard())._vlanModelCloned = _vlanModel;
               			String cali = "";
               			Vector vali = _csmVlanClient.getAliasIP();
               			// Joins the addresses with commas. An exception here is logged, and the
               			// field keeps its old text.
               			for(int i = 0; i < vali.size(); i++){
               				if(cali.length() > 0) cali+=",";
               				cali +=((IPAddress)vali.elementAt(i)).toString();
               			}
               			_clientAlias.setVal(cali);
               		} catch(Exception ex) {
               			Log.printStackTrace(ex);
               		}
	               } 
				} else {
					 // Shown when no route client VLAN has been chosen.
					 UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
	                         _engine.getMainFrame(), //Component parent, 
	  	                     "Basic Setup Wizard Error", //contains title of the dialog  
	  	                     "Please enter VLAN ID before adding Alias");
               		
				}
			}
	   };
		route[0].setLabel("Add Alias...");
		route[0].setAlias("Add Alias...");
		MenuBD addRoutesMenu = new MenuBD();
		addRoutesMenu._items = route;
		menu._menu = addRoutesMenu;

		// Create Alias field
		_clientAlias = new SelectorFieldBD();
		_clientAlias._menuBtn = menu;
		_clientAlias.setAlias("Alias");
		_clientAlias._options.incl(FieldOption.UNEDITABLE); 
		_clientAlias.setWidth("255.255.255.255,255.255.");
		_clientAlias.setEnabled(false);
   }

	/**
	 * Gateway version of constructClientAliases: the dialog opens with false, and the text is
	 * rebuilt from getGateway.
	 */
	private void constructClientGateways() {
		 
	   MenuButtonBD menu = new MenuButtonBD();
	   menu.setLabel("...");
	   ActionMenuItemBD[] route = new ActionMenuItemBD[1];
	   route[0] = new ActionMenuItemBD() {
			public void m$action() throws Exception {
				if(_CvlanNumber != null) {
					try {
				     _csmVlanClient.setIPandMaskNoCheck(_clientIp.getVal(), new com.cisco.nm.util.Netmask(_clientMask.getStringVal()));
				     }catch(DiceException ex) {
				    	 UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                                 _engine.getMainFrame(), //Component parent, 
  	                             "Basic Setup Wizard Error", //contains title of the dialog  
  	                             ex.getMessage()+"\n"+
                                 "Please enter valid IP Address/Mask before adding Gateway");
                          return;
	                 }catch(Exception ex) {
	                   UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                               _engine.getMainFrame(), //Component parent, 
	  	                       "Basic Setup Wizard Error", //contains title of the dialog  
	  	                       "Please enter valid IP Address/Mask before adding Gateway");
                       return;   
	                 }
			        AliasGwCreateDlg dlg = new AliasGwCreateDlg(false, _csmVlanClient);
					dlg.open();
					if(dlg.getAction() == 0) {
               		try {
               			 ((SLBBasicWizardCreation)getWizard())._vlanModelCloned = _vlanModel;
               			String cali = "";
               			// Same comma joining as aliases; failures are logged and leave the old
               			// text.
               			Vector vali = _csmVlanClient.getGateway();
               			for(int i = 0; i < vali.size(); i++){
               				if(cali.length() > 0) cali+=",";
               				cali +=((IPAddress)vali.elementAt(i)).toString();
               			}
               			_clientGateway.setVal(cali);
               		} catch(Exception ex) {
               			Log.printStackTrace(ex);
               		}
	               } 
				} else {
					 UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
	                         _engine.getMainFrame(), //Component parent, 
	  	                     "Basic Setup Wizard Error", //contains title of the dialog  
	  	                     "Please enter VLAN ID before adding Gateway");
               		
				}
			}
	   };
		route[0].setLabel("Add Gateways...");
		route[0].setAlias("Add Gateways...");
		MenuBD addRoutesMenu = new MenuBD();
		addRoutesMenu._items = route;
		menu._menu = addRoutesMenu;

		// Create Gateways field
		_clientGateway = new SelectorFieldBD();
		_clientGateway._menuBtn = menu;
		_clientGateway.setAlias("Gateways");
		_clientGateway._options.incl(FieldOption.UNEDITABLE); 
		_clientGateway.setWidth("255.255.255.255,255.255.");
		_clientGateway.setEnabled(false);
   }
	
	/**
	 * Bridge client alias action. It matches constructClientAliases but works on _csmVlanClientB,
	 * _clientIpB, _clientMaskB and _clientAliasB, guarded by _CvlanNumberB.
	 */
	private void constructClientAliasesInBridgeMode() {
		 
		   MenuButtonBD menu = new MenuButtonBD();
		   menu.setLabel("...");
		   ActionMenuItemBD[] route = new ActionMenuItemBD[1];
		   route[0] = new ActionMenuItemBD() {
				public void m$action() throws Exception {
					if(_CvlanNumberB != null) {
	    				try {	
	    					 _csmVlanClientB.setIPandMaskNoCheck(_clientIpB.getVal(), new com.cisco.nm.util.Netmask(_clientMaskB.getStringVal()));
				    } catch(DiceException ex) {
							 UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
		                              _engine.getMainFrame(), //Component parent, 
		  	                          "Basic Setup Wizard Error", //contains title of the dialog  
		  	                          ex.getMessage()+"\n"+
		                              "Please enter valid IP Address/Mask before adding Alias");
		                     return;
	                }catch(Exception ex) {
	                	   UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                                   _engine.getMainFrame(), //Component parent, 
	  	                           "Basic Setup Wizard Error", //contains title of the dialog  
	  	                           "Please enter valid IP Address/Mask before adding Alias");
                            return;   
	                }
	                AliasGwCreateDlg dlg = new AliasGwCreateDlg(true, _csmVlanClientB);
						dlg.open();
						if(dlg.getAction() == 0) {
	               		try {
                    		((SLBBasicWizardCreation)getWizard())._vlanModelCloned = _vlanModel;
	               			String cali = "";
	               			Vector vali = _csmVlanClientB.getAliasIP();
	               			for(int i = 0; i < vali.size(); i++){
	               				if(cali.length() > 0) cali+=",";
	               				cali +=((IPAddress)vali.elementAt(i)).toString();
	               			}
	               			_clientAliasB.setVal(cali);
	               		} catch(Exception ex) {
	               			Log.printStackTrace(ex);
	               		}
		               } 
					} else {
						 UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
		                         _engine.getMainFrame(), //Component parent, 
		  	                     "Basic Setup Wizard Error", //contains title of the dialog  
		  	                     "Please enter VLAN ID before adding Alias");
	               		
					}
				}
		   };
			route[0].setLabel("Add Alias...");
			route[0].setAlias("Add Alias...");
			MenuBD addRoutesMenu = new MenuBD();
			addRoutesMenu._items = route;
			menu._menu = addRoutesMenu;

			// Create Alias field
			_clientAliasB = new SelectorFieldBD();
			_clientAliasB._menuBtn = menu;
			_clientAliasB.setAlias("Alias");
			_clientAliasB._options.incl(FieldOption.UNEDITABLE); 
			_clientAliasB.setWidth("255.255.255.255,255.255.");
			_clientAliasB.setEnabled(false);
	   }

		/**
		 * Bridge client gateway action. It matches constructClientGateways but works on
		 * _csmVlanClientB and _clientGatewayB, guarded by _CvlanNumberB.
		 */
		private void constructClientGatewaysInBridgeMode() {
			 
		   MenuButtonBD menu = new MenuButtonBD();
		   menu.setLabel("...");
		   ActionMenuItemBD[] route = new ActionMenuItemBD[1];
		   route[0] = new ActionMenuItemBD() {
				public void m$action() throws Exception {
					if(_CvlanNumberB != null) {
	    				try {	
	    					 _csmVlanClientB.setIPandMaskNoCheck(_clientIpB.getVal(), new com.cisco.nm.util.Netmask(_clientMaskB.getStringVal()));
		                }catch(DiceException ex) {
		                	   UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                                      _engine.getMainFrame(), //Component parent, 
			  	                      "Basic Setup Wizard Error", //contains title of the dialog  
			  	                      ex.getMessage()+"\n"+
	                                  "Please enter valid IP Address/Mask before adding Gateway");
		                              return;
	                    }catch(Exception ex) {
		                	   UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
	                                   _engine.getMainFrame(), //Component parent, 
		  	                           "Basic Setup Wizard Error", //contains title of the dialog  
		  	                           "Please enter valid IP Address/Mask before adding Gateway");
	                            return;   
		                 }
			                AliasGwCreateDlg dlg = new AliasGwCreateDlg(false, _csmVlanClientB);
							dlg.open();
							if(dlg.getAction() == 0) {
		               		try {
		               			 ((SLBBasicWizardCreation)getWizard())._vlanModelCloned = _vlanModel;
		               			String cali = "";
		               			Vector vali = _csmVlanClientB.getGateway();
		               			for(int i = 0; i < vali.size(); i++){
		               				if(cali.length() > 0) cali+=",";
		               				cali +=((IPAddress)vali.elementAt(i)).toString();
		               			}
		               			_clientGatewayB.setVal(cali);
		               		} catch(Exception ex) {
		               			Log.printStackTrace(ex);
		               		}
			               } 
						} else {
							 UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
			                         _engine.getMainFrame(), //Component parent, 
			  	                     "Basic Setup Wizard Error", //contains title of the dialog  
			  	                     "Please enter VLAN ID before adding Gateway");
		               		
						}
					}
		   };
			route[0].setLabel("Add Gateways...");
			route[0].setAlias("Add Gateways...");
			MenuBD addRoutesMenu = new MenuBD();
			addRoutesMenu._items = route;
			menu._menu = addRoutesMenu;

			// Create Gateways field
			_clientGatewayB = new SelectorFieldBD();
			_clientGatewayB._menuBtn = menu;
			_clientGatewayB.setAlias("Gateways");
			_clientGatewayB._options.incl(FieldOption.UNEDITABLE); 
			_clientGatewayB.setWidth("255.255.255.255,255.255.");
			_clientGatewayB.setEnabled(false);
	   }
		
	/**
	 * Hands the selected mode's VLANs to the SLBBasicWizardCreation wizard. For each side with a
	 * number it records the number on the wizard and runs validate. It then sets the working
	 * object's id and type, pushes IP and mask with setIPandMask, and stores the object as
	 * _cVlanCloned or _sVlanCloned. A DiceException from these steps is wrapped in a UIDException
	 * titled "Basic Setup Wizard Error". Selections in the other mode are not written.
	 */
	public void save() throws Exception {
		int[] cvlans = _vlanModel.getVlans("CLIENT");
		// This check reads the client number of the selected mode. With no client VLANs on the
		// device, save fails unless a client VLAN was picked in that mode.
		if((cvlans.length == 0)&&((_vlanConfMode.getSelectedIndex() == 0 ? _CvlanNumber : _CvlanNumberB) == null)) {
    		throw new DiceException("Please enter a VLAN ID") ;
    	}
		if(_vlanConfMode.getSelectedIndex() == 0) { 
	  	   if(_CvlanNumber != null) {
		        ((SLBBasicWizardCreation)getWizard())._vlanNo = _CvlanNumber;
		        try {
			       // validate checks both sides of the selected mode, so with both numbers set it
			       // runs twice per save. The wizard's number is already set by the time it runs.
			       validate();
			       // The null test above makes vlanNo equal the chosen number; setVlanId is
			       // skipped only for 0.
			       int vlanNo = _CvlanNumber == null ? 0 : _CvlanNumber.intValue();
			       if(_CvlanNumber != null) {
				   if(vlanNo != 0) {
			           _csmVlanClient.setVlanId(vlanNo);
			       }
			       _csmVlanClient.setVlanType(CSMVlanType.client);
			       try {
				      // A DiceException from setIPandMask is rethrown and then wrapped below. Any
				      // other failure, such as a null IP value, is ignored, and the object keeps
				      // what the field handlers wrote earlier.
				      if( (_clientIp.getStringVal() != null) && (_clientMask.getStringVal() != null) ) {
				        _csmVlanClient.setIPandMask(_clientIp.getVal().toString(), _clientMask.getStringVal());
			          }  
			         } catch(DiceException ex) {
			        	throw new DiceException(ex.getMessage());
			         } catch(Exception ex) { }  
			       ((SLBBasicWizardCreation)getWizard())._cVlanCloned = _csmVlanClient;
		        }
	         } catch(DiceException ex) {
   	        	throw new UIDException("Basic Setup Wizard Error",ex);
	         }     
		  }
	  // The Route Mode server side runs independently of the client side. It is saved whenever
	  // _SvlanNumber is set, provided the check at the top passed.
	  if(_SvlanNumber != null) {  
		  ((SLBBasicWizardCreation)getWizard())._svlanNo = _SvlanNumber;
	       try {
		      validate();
	          int vlanNo = _SvlanNumber == null ? 0 : _SvlanNumber.intValue();
		      if(_SvlanNumber != null) {
		        if(vlanNo != 0) {
		         _csmVlanServer.setVlanId(vlanNo);
		        }
		        _csmVlanServer.setVlanType(CSMVlanType.server);
	          try {
		          // The IP value and mask text must both be present; otherwise the object keeps
		          // the address the handlers last wrote.
		          if((_serverIp.getVal() != null)&&(_serverMask.getStringVal() != null)) {
	 		        _csmVlanServer.setIPandMask(_serverIp.getVal().toString(), _serverMask.getStringVal());
		          }
		          } catch(DiceException ex) {
		        	throw new DiceException(ex.getMessage());
		          } catch(Exception ex) { }
		          ((SLBBasicWizardCreation)getWizard())._sVlanCloned = _csmVlanServer;
	        }	          
	        } catch(DiceException ex) {
	        	throw new UIDException("Basic Setup Wizard Error",ex);
	        }  
		  }
		} else {
			// Bridge Mode repeats the steps with the B numbers, fields and working objects.
			if(_CvlanNumberB != null) {
		        ((SLBBasicWizardCreation)getWizard())._vlanNo = _CvlanNumberB;
		        try {
			       validate();
			       int vlanNo = _CvlanNumberB == null ? 0 : _CvlanNumberB.intValue();
			       if(_CvlanNumberB != null) {
				   if(vlanNo != 0) {
			           _csmVlanClientB.setVlanId(vlanNo);
			       }
			       _csmVlanClientB.setVlanType(CSMVlanType.client);
			       try {
				      if( (_clientIpB.getStringVal() != null) && (_clientMaskB.getStringVal() != null) ) {
				        _csmVlanClientB.setIPandMask(_clientIpB.getVal().toString(), _clientMaskB.getStringVal());
			          }  
			         } catch(DiceException ex) {
			        	throw new DiceException(ex.getMessage());
			         } catch(Exception ex) { }  
			       ((SLBBasicWizardCreation)getWizard())._cVlanCloned = _csmVlanClientB;
		        }
	         } catch(DiceException ex) {
   	        	throw new UIDException("Basic Setup Wizard Error",ex);
	         }     
		  }
	  // The bridge server's IP and mask come from _serverIpB and _serverMaskB, which hold the
	  // client's values copied in by the bridge client handlers and populateCVlanInBridgeMode.
	  if(_SvlanNumberB != null) {  
		  ((SLBBasicWizardCreation)getWizard())._svlanNo = _SvlanNumberB;
	       try {
		      validate();
	          int vlanNo = _SvlanNumberB == null ? 0 : _SvlanNumberB.intValue();
		      if(_SvlanNumberB != null) {
		        if(vlanNo != 0) {
		         _csmVlanServerB.setVlanId(vlanNo);
		        }
		        _csmVlanServerB.setVlanType(CSMVlanType.server);
	          try {
		          if((_serverIpB.getVal() != null)&&(_serverMaskB.getStringVal() != null)) {
	 		        _csmVlanServerB.setIPandMask(_serverIpB.getVal().toString(), _serverMaskB.getStringVal());
		          }
		          } catch(DiceException ex) {
		        	throw new DiceException(ex.getMessage());
		          } catch(Exception ex) { }
		          ((SLBBasicWizardCreation)getWizard())._sVlanCloned = _csmVlanServerB;
	        }	          
	        } catch(DiceException ex) {
	        	throw new UIDException("Basic Setup Wizard Error",ex);
	        }  
		  }
		}
	}

	/**
	 * Checks the selected mode's address fields and throws a DiceException with a user message at
	 * the first problem. For each side with a number, the IP text must be non-empty and parse as
	 * an IPAddress, and the mask text must be non-empty, parse as a Netmask and pass
	 * isLegalNetmask. Route Mode also rejects identical client and server IP and mask and runs
	 * IPRules.checkForNetOverlap. Bridge Mode runs neither, since its server fields carry the
	 * client's address.
	 */
	public void validate() throws Exception {  
		if(_vlanConfMode.getSelectedIndex() == 0) { 
	  	 if(_CvlanNumber != null) {	  
	 	    try {
			     // A null text throws a NullPointerException. The outer catch turns it into the
			     // same "Please enter a valid Client IP Address" message as empty text.
			     if(_clientIp.getStringVal().trim().length() <= 0) {
			    	 throw new Exception("Please enter a valid Client IP Address");
			     }
			     
			     try {
			         String cip = _clientIp.getStringVal();
			         IPAddress ipaddr = new IPAddress(cip);
			     } catch(Exception ex) {
			       throw new DiceException("Invalid Client VLAN IP Address");
			     } 
			     if((_clientIp.getVal() != null) && (_clientMask.getStringVal() != null) && 
		    		 (_serverIp.getVal() != null) && (_serverMask.getStringVal() != null) &&	
				  _clientIp.getVal().toString().equals(_serverIp.getVal().toString()) &&
			      _clientMask.getStringVal().equals(_serverMask.getStringVal())) {
				    throw new DiceException("IP Address/Mask of Client and Server side VLANs can not be same in Route mode.");
			     }
			   } catch(DiceException ex) {
				     // A DiceException keeps its message, so the parse and duplicate-address
				     // messages reach the user. Other exceptions become the generic address
				     // message.
				     throw new DiceException(ex.getMessage());
			   } catch(Exception ex) {
				     throw new DiceException("Please enter a valid Client IP Address");
			   }
			   try {
				     // An empty mask gives "Please enter a valid Client IP Mask". A mask that
				     // fails to parse or fails isLegalNetmask gives "Invalid Client VLAN Mask".
				     if(_clientMask.getStringVal().trim().length() <= 0) {
				    	   throw new Exception("Please enter a valid Client IP Mask");
				     }
				     try {
				      String cip = _clientMask.getStringVal();
				      Netmask ipaddr = new Netmask(cip);
				      if(!Netmask.isLegalNetmask(ipaddr)) {
				    	  throw new DiceException("Invalid Client VLAN Mask");
				      } 
				    } catch(Exception ex) {
				   	  throw new DiceException("Invalid Client VLAN Mask");
				    } 
			   } catch(DiceException ex) {
			         throw new DiceException("Invalid Client VLAN Mask");
			   }  catch(Exception ex) {
			  	     throw new DiceException("Please enter a valid Client IP Mask");
			   }
	     }
	  if(_SvlanNumber != null) {  
		       try {
			     if(_serverIp.getStringVal().trim().length() <= 0) {
			    	  throw new Exception("Please enter a valid Server IP Address");
			     }
			     try {
			         String cip = _serverIp.getStringVal();
			         IPAddress ipaddr = new IPAddress(cip);
			     } catch(Exception ex) {
			       throw new DiceException("Invalid Server VLAN IP Address");
			     } 
			   } catch(DiceException ex) {
			     // Unlike the client block, a DiceException here is replaced by the fixed
			     // invalid-address message.
			     throw new DiceException("Invalid Server VLAN IP Address");
			   }  catch(Exception ex) {
			  	 throw new DiceException("Please enter a valid Server IP Address");
			   }
			   try {
				  if(_serverMask.getStringVal().trim().length() <= 0) {
				    throw new Exception("Please enter a valid Server IP Mask");
				  }
				  try {
				      String cip = _serverMask.getStringVal();
				      Netmask ipaddr = new Netmask(cip);
				      if(!Netmask.isLegalNetmask(ipaddr)) {
				    	  throw new DiceException("Invalid Server VLAN Mask");
				      } 
				    } catch(Exception ex) {
				   	  throw new DiceException("Invalid Server VLAN Mask");
				    } 
			   } catch(DiceException ex) {
			         throw new DiceException("Invalid Server VLAN Mask");
			   }  catch(Exception ex) {
			  	     throw new DiceException("Please enter a valid Server IP Mask");
			   }
			   try {
			     if( (_clientIp.getVal() != null) && (_clientMask.getStringVal() != null) && 
			    		 (_serverIp.getVal() != null) && (_serverMask.getStringVal() != null)) {
			    	  // Runs only when a server number is set and all four values are present;
			    	  // both VLAN numbers are passed along. Its DiceException message reaches the
			    	  // user unchanged.
			    	  IPRules.checkForNetOverlap(_clientIp.getVal(), new Netmask(_clientMask.getStringVal()), _CvlanNumber, 
				    			                                 _serverIp.getVal(), new Netmask(_serverMask.getStringVal()), _SvlanNumber);
			     }
			  } catch(DiceException ex) {
			     throw new DiceException(ex.getMessage());
			  }
	     }
     }  else {
    	// Bridge client checks match the route client checks, minus the comparison with the server
    	// address.
    	if(_CvlanNumberB != null) { 
       	     try {
       		     if(_clientIpB.getStringVal().trim().length() <= 0) {
       		    	   throw new Exception("Please enter a valid Client IP Address");
       		     }
       		     try {
       		         String cip = _clientIpB.getStringVal();
       		         IPAddress ipaddr = new IPAddress(cip);
       		     } catch(Exception ex) {
       		       throw new DiceException("Invalid Client VLAN IP Address");
       		     } 
       		   } catch(DiceException ex) {
       		     throw new DiceException("Invalid Client VLAN IP Address");
       		   }  catch(Exception ex) {
       		  	 throw new DiceException("Please enter a valid Client IP Address");
       		   }
       		   try {
       			  if(_clientMaskB.getStringVal().trim().length() <= 0) {
       			    throw new Exception("Please enter a valid Client IP Mask");
       			  }
       			  try {
       			      String cip = _clientMaskB.getStringVal();
       			      Netmask ipaddr = new Netmask(cip);
       			      if(!Netmask.isLegalNetmask(ipaddr)) {
       			    	  throw new DiceException("Invalid Client VLAN Mask");
       			      } 
       			    } catch(Exception ex) {
       			   	  throw new DiceException("Invalid Client VLAN Mask");
       			    } 
       		   } catch(DiceException ex) {
       		         throw new DiceException("Invalid Client VLAN Mask");
       		   }  catch(Exception ex) {
       		  	     throw new DiceException("Please enter a valid Client IP Mask");
       		   }
    	     }
    	   // Bridge server checks match the route server checks, minus the overlap test.
    	   if(_SvlanNumberB != null) { 
    		  try {
    			     if(_serverIpB.getStringVal().trim().length() <= 0) {
    			    	  throw new Exception("Please enter a valid Server IP Address");
    			     }
    			     try {
    			         String cip = _serverIpB.getStringVal();
    			         IPAddress ipaddr = new IPAddress(cip);
    			     } catch(Exception ex) {
    			       throw new DiceException("Invalid Server VLAN IP Address");
    			     } 
    			   } catch(DiceException ex) {
    			     throw new DiceException("Invalid Server VLAN IP Address");
    			   }  catch(Exception ex) {
    			  	 throw new DiceException("Please enter a valid Server IP Address");
    			   }
    			   try {
    				  if(_serverMaskB.getStringVal().trim().length() <= 0) {
    				    throw new Exception("Please enter a valid Server IP Mask");
    				  }
    				  try {
    				      String cip = _serverMaskB.getStringVal();
    				      Netmask ipaddr = new Netmask(cip);
    				      if(!Netmask.isLegalNetmask(ipaddr)) {
    				    	  throw new DiceException("Invalid Server VLAN Mask");
    				      } 
    				    } catch(Exception ex) {
    				   	  throw new DiceException("Invalid Server VLAN Mask");
    				    } 
    			   } catch(DiceException ex) {
    			         throw new DiceException("Invalid Server VLAN Mask");
    			   }  catch(Exception ex) {
    			  	     throw new DiceException("Please enter a valid Server IP Mask");
    			   }
    	     }
    	  
    	}
	}
	

	/**
	 * Returns the CSMVlanType whose getDescr equals descr, falling back to CSMVlanType.client when
	 * none matches. descr must be non-null.
	 */
	CSMVlanType getCSMVlanType(String descr) {
		CSMVlanType[] vt = CSMVlanType.getAll();
		for(int i = 0; i < vt.length; i++) {
			if(descr.equals(vt[i].getDescr())) {
				return vt[i];
			}
		}
		return CSMVlanType.client;
	}
	
	/**
	 * Returns false when the IP or mask text is null, otherwise the result of isValidIPandMask.
	 */
	boolean checkClientVlanIPAddressAndMask() {
		String ip = _clientIp.getStringVal();
		if(ip != null) {
		    String mk =	_clientMask.getStringVal();
		    if(mk != null) {
		    	return isValidIPandMask(ip,mk);
		    }
		}
		return false;
	} 
	
	/**
	 * Server version of checkClientVlanIPAddressAndMask.
	 */
	boolean checkServerVlanIPAddressAndMask() {
		String ip = _serverIp.getStringVal();
		if(ip != null) {	
		    String mk =	_serverMask.getStringVal();
		    if(mk != null) {
		    	return isValidIPandMask(ip,mk);
		    }
		}
		return false;
	}
	
	/**
	 * Both strings must pass their isLegal checks. The result is then whatever
	 * IPAddress.isValidHost says for that mask; illegal input returns false without building
	 * either object.
	 */
	boolean isValidIPandMask(String ip, String mk) {
		if(IPAddress.isLegalIPAddress(ip)
			&& Netmask.isLegalNetmask(mk)) {
			IPAddress ipAddr = new IPAddress(ip);
		    Netmask msk = new Netmask(mk);
		    if(!ipAddr.isValidHost(msk))  return false;
		    else return true;
		}
		return false;
	}

	
	/**
	 * Route server alias action. It matches constructClientAliases but works on _csmVlanServer,
	 * _serverIp, _serverMask and _serverAlias, guarded by _SvlanNumber.
	 */
	private void constructServerAliases() {
		 
	   MenuButtonBD menu = new MenuButtonBD();
	   menu.setLabel("...");
	   ActionMenuItemBD[] route = new ActionMenuItemBD[1];
	   route[0] = new ActionMenuItemBD() {
			public void m$action() throws Exception {
   			if(_SvlanNumber != null) {
   				try {
	   				 _csmVlanServer.setIPandMaskNoCheck(_serverIp.getVal(), new com.cisco.nm.util.Netmask(_serverMask.getStringVal()));
	   			    } catch(DiceException ex) {
						 UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                                  _engine.getMainFrame(), //Component parent, 
                                  "Basic Setup Wizard Error", //contains title of the dialog  
                                  ex.getMessage()+"\n"+
                                  "Please enter valid IP Address/Mask before adding Alias");
                         return;
                    }catch(Exception ex) {
                  	   UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                                _engine.getMainFrame(), //Component parent, 
  	                            "Basic Setup Wizard Error", //contains title of the dialog  
  	                            "Please enter valid IP Address/Mask before adding Alias");
                           return;   
                     }
  			       // Opens the alias dialog on the server working object; the text is rebuilt only
  			       // on action 0.
  			       AliasGwCreateDlg dlg = new AliasGwCreateDlg(true, _csmVlanServer);
						dlg.open();
						if(dlg.getAction() == 0) {
              		try {
            		  ((SLBBasicWizardCreation)getWizard())._vlanModelCloned = _vlanModel;
              			String cali = "";
              			Vector vali = _csmVlanServer.getAliasIP();
              			for(int i = 0; i < vali.size(); i++){
              				if(cali.length() > 0) cali+=",";
              				cali +=((IPAddress)vali.elementAt(i)).toString();
              			}
              			_serverAlias.setVal(cali);
              		} catch(Exception ex) {
              			Log.printStackTrace(ex);
              		}
	               } 
				} else {
					 UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
	                         _engine.getMainFrame(), //Component parent, 
	  	                     "Basic Setup Wizard Error", //contains title of the dialog  
	  	                     "Please enter VLAN ID before adding Alias");
               		
				}
			}
	   };
		route[0].setLabel("Add Alias...");
		route[0].setAlias("Add Alias...");
		MenuBD addRoutesMenu = new MenuBD();
		addRoutesMenu._items = route;
		menu._menu = addRoutesMenu;

		// Create Alias field
		_serverAlias = new SelectorFieldBD();
		_serverAlias._menuBtn = menu;
		_serverAlias.setAlias("Alias");
		_serverAlias._options.incl(FieldOption.UNEDITABLE); 
		_serverAlias.setWidth("255.255.255.255,255.255.");
		_serverAlias.setEnabled(false);
   }
/**
 * Linear scan of the device's current server VLANs. Example: with {20, 30}, 30 returns true and 10
 * returns false. The client Create actions use it to reject a number already taken by a server
 * VLAN.
 */
private boolean isClashingWithServerVlan(int cvlan) {
     boolean isclash = false;
     int[] _vlanList = _vlanModel.getVlans("SERVER");
     for(int i = 0; i < _vlanList.length; i++) {
      if(_vlanList[i] == cvlan) {
    	isclash = true;
    	break;
      }
    }
  return isclash;
}

/**
 * Linear scan of the device's client VLANs. The server Create actions use it to reject a number
 * already taken by a client VLAN.
 */
private boolean isClashingWithClientVlan(int svlan) {
    boolean isclash = false;
    int[] _vlanList = _vlanModel.getVlans("CLIENT");
    for(int i = 0; i < _vlanList.length; i++) {
      if(_vlanList[i] == svlan) {
    	isclash = true;
    	break;
      }
    }
    return isclash;
  }
}
