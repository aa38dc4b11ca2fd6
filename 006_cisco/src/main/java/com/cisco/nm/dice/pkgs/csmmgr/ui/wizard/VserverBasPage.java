/*
 * Builds the wizard page that picks or creates a virtual server and edits its virtual IP address,
 * mask, allowed VLAN, protocol, port and service type. The constructor waits for the device's
 * VLAN, virtual-server, server-farm and system models to reach the constructed state, and then
 * construct() lays out the field groups. The selector menu from constructVserverName() fills the
 * fields through populateVserver(). setVipFields() keeps the protocol, port and service-type
 * combos enabled and visible to match the address and protocol values. save() validates the fields
 * into a VServer and hands it to the owning SLBBasicWizardCreation, whose cloned VLAN data also
 * feeds getAllVlans().
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.wizard;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.csmmgr.dm.containment.Containment;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.IPRules;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.ServerFarmModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vlan.CSMVlan;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vlan.VlanModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vservers.VServer;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vservers.VserverModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.system.SystemModel;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.ComboValue;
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
import com.cisco.nm.uid.dapi.NetmaskComboField;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Netmask;

import java.util.Vector;

public class VserverBasPage extends CsmWizardPage {

	/**
	 * Device whose models are looked up in the constructor; it is also passed to the select
	 * dialog.
	 */
	Device _device;

	Containment _contModel;

	VserverModel _vsModel;

	/**
	 * Working virtual server. save() replaces it with a clone of the named existing server or a
	 * fresh named one, then gives it to the wizard.
	 */
	VServer _vServ;

	ServerFarmModel _sfModel;

	VlanModel _vlanModel;

	SystemModel _systemModel;

	ComboFieldBD protocol;

	/**
	 * Only one of port_tcp and port_udp is shown at a time; save() reads the one that matches the
	 * protocol text.
	 */
	ComboFieldBD port_tcp;

	ComboFieldBD port_udp;

	/**
	 * servtype_tcp, servtype_udp and servtype_any share one grid cell, and populateVserver() and
	 * setVipFields() show one of them per protocol.
	 */
	ComboFieldBD servtype_tcp;

	ComboFieldBD servtype_udp;

	ComboFieldBD servtype_any;

	ComboFieldBD allowedVlan;

	IPAddressFieldBD vip;

	NetmaskComboField vipMask;

	NetmaskComboField sticky_mask;

	StringFieldBD vsName;

	StringFieldBD vserv;

	VariantBD sfarm;

	ComboValue vservCombo;

	ComboValue sfCombo;

	SelectorFieldBD vservSel;

	/**
	 * Name chosen through the selector menu. It is empty until a server is selected or created,
	 * and save() rejects it while it is blank.
	 */
	String _vservName="";

	/**
	 * True after the create dialog and false after a select. save() uses it to reject duplicate
	 * names and to run the address clash checks on every save.
	 */
	boolean _isNewVs;

	GroupBD _mainGroup = new GroupBD();

	/**
	 * Holds the address and protocol fields. It is refreshed after the selector changes so the
	 * populated values show.
	 */
	GroupBD vipGroup = new GroupBD();

	/**
	 * Throws if a model lookup or a wait fails. Containment is the only model looked up without
	 * waiting for a state.
	 */
	public VserverBasPage(Device device) throws Exception {
		super();
		_device = device;
		// The models must be ready before construct(), which reads the system model's version
		// string and the virtual-server name list.
		_vlanModel = (VlanModel)_device.lookupModel(VlanModel.class);
		_vlanModel.waitForState(ModelState.CONSTRUCTED);
		_vsModel = (VserverModel)_device.lookupModel(VserverModel.class);
		_vsModel.waitForState(ModelState.CONSTRUCTED);
		_sfModel = (ServerFarmModel)_device.lookupModel(ServerFarmModel.class);
		_sfModel.waitForState(ModelState.CONSTRUCTED);
		_systemModel = (SystemModel)_device.lookupModel(SystemModel.class);
		_systemModel.waitForState(ModelState.CONSTRUCTED);
		_contModel = (Containment)_device.lookupModel(Containment.class);
		// Starts from a clone of a blank server; save() replaces it before use.
		_vServ = new VServer().cloneVserver();
		_isNewVs = false;
		construct();
		setHelpTag("bsc_stp_vser");
	}

	/**
	 * Runs each time the page is shown: it defaults the VLAN choice when the current server has
	 * none, reloads the VLAN list from the wizard's cloned model, and then refreshes the group and
	 * the field states.
	 */
	public void g$onDisplay() throws Exception {
		// With no VLAN above 1 on the named server, a client VLAN above 1 from the wizard becomes
		// the default (for example 20 gives "20 (Client)"); otherwise the default is "All".
		if(!isVlanAssociated(_vservName)) {
			if((((SLBBasicWizardCreation)getWizard())._vlanNo)>1) {
				allowedVlan.setVal(((SLBBasicWizardCreation)getWizard())._vlanNo+" (Client)");
			} else {
					allowedVlan.setVal("All");
			}
		}
		// The list is rebuilt only when the wizard has a cloned VLAN model, because getAllVlans()
		// reads that model without a null check.
		if(((SLBBasicWizardCreation)getWizard())._vlanModelCloned != null) {
				String vls[] = getAllVlans();
				allowedVlan.clear();
				allowedVlan.add(vls);
		}
		vipGroup.refresh();
		setVipFields();
		super.g$onDisplay();
	}

	/**
	 * Creates every field and places it in nested grid groups: a title and description, the
	 * selector row, and a two-column address block with address, mask and VLAN on the left and
	 * protocol, port and service type on the right.
	 */
	public void construct() {

		String _stepTitle = "<html><br><b> Step 2 of 3: Configure Virtual Server</b><br></html>";
		String _descr = "\n\nConfigure Virtual Server by entering values for the following parameters.\n\n\n\n";

		// _group is the page's outer group; it receives _mainGroup at the end.
		_group = new GroupBD();

		vipGroup.setLabel("Virtual IP Address");
		vipGroup._layoutMode = Orientation.HORIZONTAL;

		GroupBD vipNameGroup = new GroupBD();
		vipNameGroup._layoutMode = Orientation.HORIZONTAL;

		GroupBD vip_left_Group = new GroupBD();
		GroupBD vip_right_Group = new GroupBD();

		// Must run first, because it creates vservSel, which is placed in the selector row next.
		constructVserverName(vipGroup);

		vipNameGroup.add(vservSel,
        new LayoutConstraints().setGridx(0).setGridy(0).setAnchor(
                AnchorType.NORTHWEST).setWeightx(1.0).setWeighty(1.0)
                .setFill(FillType.HORIZONTAL));

		// load() does work only when the wizard has a cloned VLAN model. It refills the list and
		// picks a value: the server's own VLAN number when above 1, otherwise the client VLAN
		// default or "All".
		allowedVlan = new ComboFieldBD() {
		
		public void load() {
				if(((SLBBasicWizardCreation)getWizard())._vlanModelCloned != null) {
					clear();
					String vls[] = getAllVlans();
					add(vls);
					if(!isVlanAssociated(_vservName)) {
						if((((SLBBasicWizardCreation)getWizard())._vlanNo)>1) {
							setVal(((SLBBasicWizardCreation)getWizard())._vlanNo+" (Client)");
						} else {
							setVal("All");
						}
					} else {
						// An associated VLAN is set as the bare number, for example "20" without a
						// type suffix.
						setVal((getAssociatedVLAN(_vservName)+""));
					}
				}
		}

		};

		allowedVlan.setAlias("Allow Traffic from VLAN");
		allowedVlan.setLabelWidth("Allow Traffic from VLAN  ");
		allowedVlan.setWidth("0000 (XXXXXX)   ");

		// Every change to the address, and every display, reruns setVipFields(), so the protocol,
		// port and service combos are enabled only while an address is entered.
		vip = new IPAddressFieldBD() {
			public void g$onChange() {
				setVipFields();
			}
			public void g$onDisplay()
			{
				setVipFields();
			}
		};
		vip.setAlias("IP Address");
		// The same sizing string is passed to setLabelWidth on vip, vipMask and allowedVlan.
		vip.setLabelWidth("Allow Traffic from VLAN  ");
		vip.setWidth("255.255.255.255");

		vipMask = new NetmaskComboField();
		// Defaults to a host mask. populateVserver() resets it to this value when a server has no
		// mask.
		vipMask.setVal("255.255.255.255");
		vipMask.setWidth("255.255.255.255XX");
		vipMask.setLabelWidth("Allow Traffic from VLAN  ");

		// A protocol change reruns setVipFields() to swap the port and service-type combos.
		protocol = new ComboFieldBD() {
			public void g$onChange() {
				setVipFields();
			}
		};
		protocol.setAlias("Protocol (1-255)");
		protocol.setWidth("XXXXXXXXXXXX");
		protocol.setLabelWidth("Protocol (1-255)   ");
		protocol.add("ANY");
		protocol.add("TCP (6)");
		protocol.add("UDP (17)");
		// Editable so that a plain protocol number can be typed; save() accepts 1 to 255.
		protocol.setEditable(true);
		protocol.setVal("ANY");

		// Each preset label carries its number in parentheses. save() maps the word before " ("
		// back to that number, and typed digits are also accepted.
		port_tcp = new ComboFieldBD();
		port_tcp.setAlias("Port (0-65535)");
		port_tcp.setWidth("XXXXXXXXXXXXXXX");
		port_tcp.add("ANY");
		port_tcp.add("FTP (21)");
		port_tcp.add("HTTPS (443)");
		port_tcp.add("MATIP-A (350)");
		port_tcp.add("NNTP (119)");
		port_tcp.add("POP2 (109)");
		port_tcp.add("POP3 (110)");
		port_tcp.add("RTSP (554)");
		port_tcp.add("SMTP (25)");
		port_tcp.add("TELNET (23)");
		port_tcp.add("WWW (80)");
		port_tcp.add("XOT (1998)");
		port_tcp.setVal("ANY");

		// UDP presets follow the same label form as the TCP ones and are mapped by name in save().
		port_udp = new ComboFieldBD();
		port_udp.setAlias("Port (0-65535)");
		port_udp.setWidth("XXXXXXXXXXXXXXX");
		port_udp.add("ANY");
		port_udp.add("DNS (53)");
		port_udp.add("WSP (9200)");
		port_udp.add("WSP-WTP (9201)");
		port_udp.add("WSP-WTLS (9202)");
		port_udp.add("WSP-WTP-WTLS (9203)");
		port_udp.setVal("ANY");

		servtype_tcp = new ComboFieldBD();
		servtype_tcp.setAlias("Service Type");
		servtype_tcp.setLabelWidth("Protocol (1-255)   ");
		servtype_tcp.setWidth("XXXXXXXXXXXXXXX");
				// Uneditable, so only the listed service types can be chosen. The empty entry
				// means none.
				servtype_tcp._options.incl(FieldOption.UNEDITABLE);
				servtype_tcp.setVal("");
			// For the three listed version strings, TCP offers only ftp and rtsp. Any other
			// version also offers termination.
			if((_systemModel._iosVersion.equals("12.1(13)E")) || 
				(_systemModel._iosVersion.equals("12.2(14)SY")) ||
				(_systemModel._iosVersion.equals("12.2(14)SX1"))) {
				servtype_tcp.add("");
				servtype_tcp.add("ftp");
				servtype_tcp.add("rtsp");
			} else {
				servtype_tcp.add("");
				servtype_tcp.add("ftp");
				servtype_tcp.add("rtsp");
				servtype_tcp.add("termination");
			}

		servtype_udp = new ComboFieldBD();
		servtype_udp.setAlias("Service Type");
		servtype_udp.setLabelWidth("Protocol (1-255)   ");
		servtype_udp.setWidth("XXXXXXXXXXXXXXX");

			servtype_udp._options.incl(FieldOption.UNEDITABLE);
			servtype_udp.setVal("");
			// For the listed version strings, UDP offers ftp and rtsp; otherwise it offers
			// per-packet and rtsp.
			if((_systemModel._iosVersion.equals("12.1(13)E")) ||
				(_systemModel._iosVersion.equals("12.2(14)SY")) ||
				(_systemModel._iosVersion.equals("12.2(14)SX1"))) {
				servtype_udp.add("");
				servtype_udp.add("ftp");
				servtype_udp.add("rtsp");
			} else {
				servtype_udp.add("");
				servtype_udp.add("per-packet");
				servtype_udp.add("rtsp");
			}

		servtype_any = new ComboFieldBD();
		servtype_any.setAlias("Service Type");
		servtype_any.setLabelWidth("Protocol (1-255)   ");
		servtype_any.setWidth("XXXXXXXXXXXXXXX");

			servtype_any._options.incl(FieldOption.UNEDITABLE);
			servtype_any.setVal("");
			// For the listed version strings, the combo used for other protocols is disabled and
			// left with no entries; otherwise it offers per-packet.
			if((_systemModel._iosVersion.equals("12.1(13)E")) || 
				(_systemModel._iosVersion.equals("12.2(14)SY")) ||
				(_systemModel._iosVersion.equals("12.2(14)SX1"))) {
				servtype_any.setEnabled(false);
			} else {
				servtype_any.add("");
				servtype_any.add("per-packet");
			}


		// The left column stacks address, mask and VLAN in rows 0 to 2.
		vip_left_Group.add(vip,
			new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(1.0).setAnchor(
				AnchorType.NORTHWEST).setFill(FillType.NONE));


		vip_left_Group.add(vipMask,
	  	 new LayoutConstraints().setGridx(0).setGridy(1)
		  .setAnchor(AnchorType.NORTHWEST)
		  .setFill(FillType.NONE));

		vip_left_Group.add(allowedVlan,
	  	 new LayoutConstraints().setGridx(0).setGridy(2).setWeightx(1.0).
		 setAnchor(AnchorType.NORTHWEST)
		  .setFill(FillType.NONE));

		vip_right_Group.add(protocol,
			new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(1.0).setAnchor(
				AnchorType.NORTHWEST).setFill(FillType.NONE));

		// port_tcp and port_udp share row 1, and the three service-type combos share row 2;
		// visibility decides which one shows.
		vip_right_Group.add(port_tcp,
	  		new LayoutConstraints().setGridx(0).setGridy(1).setAnchor(
			AnchorType.NORTHWEST).setFill(FillType.NONE));

		vip_right_Group.add(port_udp,
	  		new LayoutConstraints().setGridx(0).setGridy(1).setAnchor(
			AnchorType.NORTHWEST).setFill(FillType.NONE));

		vip_right_Group.add(servtype_tcp,
	  		new LayoutConstraints().setGridx(0).setGridy(2).setWeightx(1.0).setAnchor(
			AnchorType.NORTHWEST).setFill(FillType.NONE));

		vip_right_Group.add(servtype_udp,
		  	new LayoutConstraints().setGridx(0).setGridy(2).setWeightx(1.0)
		  	.setAnchor(AnchorType.NORTHWEST)
		  	.setFill(FillType.NONE));

		vip_right_Group.add(servtype_any,
		  	new LayoutConstraints().setGridx(0).setGridy(2).setWeightx(1.0)
		  	.setAnchor(AnchorType.NORTHWEST)
		  	.setFill(FillType.NONE));

		 // The left and right columns sit side by side in vipGroup, both stretching horizontally.
		 vipGroup.add(vip_left_Group,
		  	new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(1.0)
		  	.setAnchor(AnchorType.NORTHWEST)
		  	.setFill(FillType.HORIZONTAL));

		 vipGroup.add(vip_right_Group,
		  	new LayoutConstraints().setGridx(1).setGridy(0).setWeightx(1.0)
		  	.setAnchor(AnchorType.NORTHWEST)
		  	.setFill(FillType.HORIZONTAL));


		// Rows of the main group: title, description, selector row, then the address block, which
		// takes the remaining vertical space.
		_mainGroup.add(createLabelBD(_stepTitle),
						new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(1.0).setWeighty(
										0.0).setAnchor(AnchorType.NORTHWEST).setFill(
										FillType.HORIZONTAL));

		_mainGroup.add(createLabelBD(_descr),
						new LayoutConstraints().setGridx(0).setGridy(1).setWeightx(1.0).setWeighty(
										0.0).setAnchor(AnchorType.NORTHWEST).setFill(
										FillType.HORIZONTAL).setInsets(0, 10, 0, 0));

		_mainGroup.add(vipNameGroup, new LayoutConstraints().setGridx(0).setGridy(2)
						.setWeightx(0.0).setWeighty(0.1).setAnchor(AnchorType.NORTHWEST).setFill(
										FillType.VERTICAL).setInsets(10, 10, 0, 0));

		_mainGroup.add(vipGroup, new LayoutConstraints().setGridx(0).setGridy(3).setWeightx(1.0)
						.setWeighty(1.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH)
						.setInsets(5, 10, 0, 0));

		_group.add(_mainGroup, new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(1.0)
						.setWeighty(1.0).setAnchor(AnchorType.NORTHWEST).setFill(
										FillType.HORIZONTAL));

		// Refreshes once after all children are added.
		_group.refresh();
	}

	/**
	 * Wraps text in a LabelBD; used for the HTML title and the description.
	 */
	private LabelBD createLabelBD(String text) {
		LabelBD lbl = new LabelBD();
		lbl.setText(text);
		return lbl;
	}

	/**
	 * Builds the "..." menu button with select and create items and the uneditable selector field
	 * that shows the chosen name. vipGroup is captured so each action can refresh it after
	 * populating.
	 */
	private void constructVserverName(final GroupBD vipGroup) {
		//Menu to add Vserver
		MenuButtonBD menu = new MenuButtonBD();
		menu.setLabel("...");
 		ActionMenuItemBD[] vsOps = new ActionMenuItemBD[2];

        // Select item: it lists the model's current names in a dialog, and on confirmation loads
        // the chosen server into the fields and marks it as existing.
        vsOps[0] = new ActionMenuItemBD() {
            public void m$action() throws Exception {
				
						// Names are read when the item is clicked, so the list reflects the model
						// at that time.
						Vector vsvec = _vsModel.getVserverNames();
						VserverSelectDlg dlg = new VserverSelectDlg(_device, vsvec);
						dlg.open();
						// Only action 0 applies the choice; any other result leaves the name and
						// fields unchanged.
						if (dlg.getAction() == 0) {
							_vservName = dlg.value;
							vservSel.setVal(_vservName);
							_isNewVs = false;
							// Population errors are logged rather than thrown, so the page stays
							// usable with partly filled fields.
							try {
								populateVserver(_vservName);
								vipGroup.refresh();
							} catch(Exception ex) {
								Log.printStackTrace(ex);
							}
        	    		}
		    }
		};
		vsOps[0].setLabel("Select Virtual Server...");
		vsOps[0].setAlias("Select Virtual Server...");

        // Create item: it asks for a new name. populateVserver() then finds no such server in the
        // model and fills blank-server defaults.
        vsOps[1] = new ActionMenuItemBD() {
            public void m$action() throws Exception {
				VserverCreateDlg dlg = new VserverCreateDlg(null,_vsModel,
    		                                                   _sfModel);
        		dlg.open();
				if (dlg.getAction() == 0) {
					// Entering the current name again does nothing, so values already typed are
					// kept.
					if(!dlg._vserv.equals(_vservName))
					{
						_vservName = dlg._vserv;
						vservSel.setVal(_vservName);
						// Marks the name as new, so save() checks it for duplicates.
						_isNewVs = true;
						try {
							populateVserver(_vservName);
	  						vipGroup.refresh();
						} catch(Exception ex) {
							Log.printStackTrace(ex);
						}
					}
        	    }
			}
		};
		vsOps[1].setLabel("Create Virtual Server...");
		vsOps[1].setAlias("Create Virtual Server...");

			MenuBD addVsMenu = new MenuBD();
			addVsMenu._items = vsOps;

		// Select is disabled only when the model returns an empty list at construction time; a
		// null list leaves it enabled.
		if(_vsModel.getVserverNames() != null) {
			if(_vsModel.getVserverNames().size() == 0) {
				addVsMenu._items[0].setEnabled(false);
			}
		}

		menu._menu = addVsMenu;

		vservSel = new SelectorFieldBD();
		vservSel._menuBtn = menu;
		vservSel.setAlias("Virtual Server  ");
		vservSel._options.incl(FieldOption.UNEDITABLE);
		vservSel.setWidth("123456789012345678901234567890");
	}

	/**
	 * Copies a server's settings into the fields. A name missing from the model uses a blank
	 * VServer, which is how a newly created name gets defaults.
	 */
	public void populateVserver(String vsname) throws Exception {
		VServer vs = new VServer();
		  if(_vsModel.isExistingVserver(vsname)) {
			vs = _vsModel.getVserver(vsname).cloneVserver();
		  }
		  if(vs != null) {
			   	// An address flagged as deleted shows as empty, which makes setVipFields() disable
			   	// the protocol-related combos.
			   	if(!vs.getVipDeletedFlag())
						vip.setVal(vs.getIPAddress());
				else
						vip.setVal(null);

				if(vs.getIPMask() != null)
					vipMask.setVal(vs.getIPMask().toString());
				else
					vipMask.setVal("255.255.255.255");

				// Both -1 and -2 display as "ANY". 6 and 17 map to the preset labels, and any
				// other number shows as plain digits, for example 47 gives "47".
				int proto = vs.getProtocol();
				if(proto == -1)
						protocol.setVal("ANY");
				else if(proto == 6)
						protocol.setVal("TCP (6)");
				else if(proto == 17)
						protocol.setVal("UDP (17)");
				else if(proto == -2)
						protocol.setVal("ANY");
				else
						protocol.setVal(""+proto);

				// -1 and -2 show "ANY" in both port combos. Any other number is written to both,
				// for example 80 gives "80", whichever combo ends up visible.
				int portno = vs.getPort();
				if(portno == -1) {
					port_tcp.setVal("ANY");
					port_udp.setVal("ANY");
				} else if(portno == -2) {
					port_tcp.setVal("ANY");
					port_udp.setVal("ANY");
				} else {
					port_tcp.setVal(portno+"");
					port_udp.setVal(portno+"");
				}

				// The stored service type goes into the combo for the numeric protocol, and only
				// that combo is made visible. setVipFields() then derives visibility again from
				// the protocol label.
				String serviceType = vs.getVipServiceType();
				if(proto == 6) {
					servtype_tcp.setVal(serviceType);
					servtype_tcp.setVisible(true);
					servtype_udp.setVisible(false);
					servtype_any.setVisible(false);
				} else if(proto == 17) {
					servtype_udp.setVal(serviceType);
					servtype_tcp.setVisible(false);
					servtype_udp.setVisible(true);
					servtype_any.setVisible(false);
				} else {
					servtype_any.setVal(serviceType);
					servtype_tcp.setVisible(false);
					servtype_udp.setVisible(false);
					servtype_any.setVisible(true);
				}

				setVipFields();

				// A VLAN of -1 shows "All" when the wizard's client VLAN is below 1, or "<client>
				// (Client)" when it is above 1. Every other case, including -1 with a client VLAN
				// of exactly 1, looks the ID up in the device VLAN model: a found ID shows as for
				// example "20 (Client)" using its type description, and a missing one sets an
				// empty string.
				int vlid = vs.getVlanID();
				if((vlid == -1) && (((SLBBasicWizardCreation)getWizard())._vlanNo <1)) {
					allowedVlan.setVal("All");
				} else if(vlid == -1 && 
					((SLBBasicWizardCreation)getWizard())._vlanNo >1) {
					allowedVlan.setVal(((SLBBasicWizardCreation)getWizard())._vlanNo+" (Client)");
				} else {
					String vlstr = "";
					if(_vlanModel.isVlanExist(vlid)) {
						CSMVlan vl = _vlanModel.getCSMVlan(vlid);
						vlstr = vl.getVlanType().getDescr();

						vlstr = vlid+" ("+vlstr+")";
					}
					allowedVlan.setVal(vlstr);
				}
		  } else {
			  vip.setVal(null);
			  protocol.setVal("");
			  port_tcp.setVal("");
			  port_udp.setVal("");
			  servtype_tcp.setVal("");
			  servtype_udp.setVal("");
			  servtype_any.setVal("");
		  }
	}

	/**
	 * Sets the VLAN combo to the wizard's client VLAN as a bare number, with no " (Client)"
	 * suffix.
	 */
	public void populateEnteredVlan() {
		allowedVlan.setVal(""+((SLBBasicWizardCreation)getWizard())._vlanNo);
	}

	/**
	 * Validates the page in this order: name, VLAN, address, mask, protocol, port, then service
	 * type, writing each into _vServ. The first failing check stops the save. A DiceException
	 * shows an error dialog and throws NullException. The in-service address change case asks for
	 * confirmation instead, and on Yes continues to the hand-off to the wizard.
	 */
	public void save() throws Exception {
		String tmpVip = "";
		boolean _isVipModified = false;
		boolean _isYesClicked = false;
		VServer tmpVs = null;
		try {
			// The name must be non-blank and at most 15 characters; the length is measured before
			// trimming.
			if (_vservName==null || _vservName.trim().length()==0)
				throw new DiceException("No Name has been specified for the Virtual Server");
			if (_vservName.length()> 15)
				throw new DiceException("Virtual Server Name cannot exceed 15 characters");

			// A created name is rejected if the model lists it as typed or in upper case, for
			// example "web1" against an existing "WEB1".
			if (_isNewVs && (_vsModel.getVserverNames().contains(_vservName) 
				|| _vsModel.getVserverNames().contains(_vservName.toUpperCase()))) {
				throw new DiceException("Virtual Server "+_vservName+" is already exist");
			}

			// An existing virtual server is edited as a clone. A new name is set on a fresh
			// blank VServer.
			if(_vsModel.isExistingVserver(_vservName.trim())) {
				_vServ = _vsModel.getVserver(_vservName.trim()).cloneVserver();
			}
			else {
				_vServ = new VServer().cloneVserver();
				_vServ.setName(_vservName.trim());
			}

			try {
				// "All", "Local" and empty are handled by the later branches. Any other text must
				// be a VLAN number, optionally followed by a type in parentheses.
				if(allowedVlan.getStringVal() != null && allowedVlan.getStringVal().length() > 0
					&& !allowedVlan.getStringVal().equals("All") && !allowedVlan.getStringVal().equals("Local")) {
						String tmp = allowedVlan.getStringVal().trim();
						// Cuts one character before "(", which drops the separating space: "20
						// (Client)" becomes "20".
						if(tmp.indexOf("(") != -1)
						tmp = tmp.substring(0,tmp.indexOf("(")-1);
						boolean isexist = false;

						// The number must match a getAllVlans() entry after the same cut, or the
						// VLAN the server already has.
						String evlans[] = getAllVlans();
						for(int i=0;i<evlans.length;i++) {
							String ltmp = evlans[i];
							if(ltmp.indexOf("(") != -1)
								ltmp = ltmp.substring(0,ltmp.indexOf("(")-1);
							if(ltmp.equals(tmp)) {
								isexist = true;
								break;
							}
						}
						int vlid = _vServ.getVlanID();
						String tstr = vlid+"";
						if(tmp.equals(tstr.trim()))
							isexist = true;

						if(!isexist) {
							throw new DiceException("VLAN ID does not exist in the list of allowed VLANs");
						}
						// new Integer throws NumberFormatException for non-numeric text, which is
						// reported below as an out-of-range VLAN.
						_vServ.setVlanID(new Integer(tmp));
				} else if(allowedVlan.getStringVal() != null && allowedVlan.getStringVal().equals("Local")) {
						_vServ.setLocal(true);
				} else {
					// "All" or an empty value clears both the VLAN ID and the local flag.
					_vServ.deleteVlanID();
					_vServ.setLocal(false);
				}
			} catch(NumberFormatException e) {
				throw new DiceException("The VLAN ID {0} specified for the Virtual Server {1} is not in between 2 and 4094",allowedVlan.getStringVal(),_vservName);
			}


			// Remembers the stored address so that an edit can tell whether it changed.
			if(_vServ.getIPAddress() != null) {
				tmpVip = _vServ.getIPAddress().toString();
			}

			try {
				// An empty address flags the address as deleted instead of storing one.
				if(vip.getStringVal().trim().length() > 0) {
				try {
					String cip = vip.getStringVal();
					IPAddress vipaddr = new IPAddress(cip);

					//Additional check
					if(vipMask.getStringVal() != null && vipMask.getStringVal().trim().length() > 0) {
						if(!vipaddr.equals(vipaddr.getSubnet(new Netmask(vipMask.getStringVal())))) {
							throw new DiceException("Virtual IP address should be network address and should be in the same subnet of "+vipMask.getStringVal());
						}
					}

					if(cip.equals("0.0.0.0") && vipMask.getStringVal() != null) {
							if(!cip.equals(vipMask.getStringVal())) {
								throw new DiceException("Invalid Virtual IP address for the mask "+vipMask.getStringVal());
							}
					}

					// For an existing server, the clash checks run only when the address differs
					// from the stored one or none was stored.
					if(!_isNewVs) {
					if(((tmpVip != null && tmpVip.trim().length()>0) && !cip.equals(tmpVip))  ||
					   (tmpVip.trim().length()==0 && vip.getStringVal() != null)) {
						// Each IPRules check gets the address with a host mask; a DiceException
						// from any of them is passed on with its message.
						IPRules.checkUnnamedRealRules    (vipaddr);     
        	            IPRules.checkCSMVLANRules        (vipaddr, new Netmask("255.255.255.255"));
                	    IPRules.checkCSMAliasRules       (vipaddr, new Netmask("255.255.255.255"));
		                IPRules.checkCSMGatewayRules     (vipaddr, new Netmask("255.255.255.255"));
        		        IPRules.checkCSMGatewayRouteRules(vipaddr, new Netmask("255.255.255.255"),0);  
		                IPRules.checkARPRules            (vipaddr);

						// The address is then compared with the wizard's cloned client and server
						// VLAN address, alias list and gateway list; any match is rejected.
						if(((SLBBasicWizardCreation)getWizard())._cVlanCloned.getIPAddress() != null) {
							if(vipaddr.equals(((SLBBasicWizardCreation)getWizard())._cVlanCloned.getIPAddress())) {
								throw new DiceException("Virtual IP address is clashing with Client VLAN IP Address");
							}
						}
						if(((SLBBasicWizardCreation)getWizard())._cVlanCloned.getAliasIP() != null) {
							if(((SLBBasicWizardCreation)getWizard())._cVlanCloned.getAliasIP().contains(vipaddr)) {
								throw new DiceException("Virtual IP address is clashing with Client VLAN Alias IP Address");
							}
						}
						if(((SLBBasicWizardCreation)getWizard())._cVlanCloned.getGateway() != null) {
							if(((SLBBasicWizardCreation)getWizard())._cVlanCloned.getGateway().contains(vipaddr)) {
								throw new DiceException("Virtual IP address is clashing with Client VLAN Gateway");
							}
						}
						if(((SLBBasicWizardCreation)getWizard())._sVlanCloned.getIPAddress() != null) {
							if(vipaddr.equals(((SLBBasicWizardCreation)getWizard())._sVlanCloned.getIPAddress())) {
								throw new DiceException("Virtual IP address is clashing with Server VLAN IP Address");
							}
						}
						if(((SLBBasicWizardCreation)getWizard())._sVlanCloned.getAliasIP() != null) {
							if(((SLBBasicWizardCreation)getWizard())._sVlanCloned.getAliasIP().contains(vipaddr)) {
								throw new DiceException("Virtual IP address is clashing with Server VLAN Alias IP Address");
							}
						}
						if(((SLBBasicWizardCreation)getWizard())._sVlanCloned.getGateway() != null) {
							if(((SLBBasicWizardCreation)getWizard())._sVlanCloned.getGateway().contains(vipaddr)) {
								throw new DiceException("Virtual IP address is clashing with Server VLAN Gateway");
							}
						}
					}
					} 

					// A new server always gets the same rule and clash checks.
					if(_isNewVs) {
						IPRules.checkUnnamedRealRules    (vipaddr);
                        IPRules.checkCSMVLANRules        (vipaddr, new Netmask("255.255.255.255"));
                        IPRules.checkCSMAliasRules       (vipaddr, new Netmask("255.255.255.255"));
                        IPRules.checkCSMGatewayRules     (vipaddr, new Netmask("255.255.255.255"));
                        IPRules.checkCSMGatewayRouteRules(vipaddr, new Netmask("255.255.255.255"),0);
                        IPRules.checkARPRules            (vipaddr);

                        if(((SLBBasicWizardCreation)getWizard())._cVlanCloned.getIPAddress() != null) {
                            if(vipaddr.equals(((SLBBasicWizardCreation)getWizard())._cVlanCloned.getIPAddress())) {
                                throw new DiceException("Virtual IP address is clashing with Client VLAN IP Address");
                            }
                        }
                        if(((SLBBasicWizardCreation)getWizard())._cVlanCloned.getAliasIP() != null) {
                            if(((SLBBasicWizardCreation)getWizard())._cVlanCloned.getAliasIP().contains(vipaddr)) {
                                throw new DiceException("Virtual IP address is clashing with Client VLAN Alias IP Address");
                            }
                        }
                        if(((SLBBasicWizardCreation)getWizard())._cVlanCloned.getGateway() != null) {
                            if(((SLBBasicWizardCreation)getWizard())._cVlanCloned.getGateway().contains(vipaddr)) {
                                throw new DiceException("Virtual IP address is clashing with Client VLAN Gateway");
                            }
                        }
                        if(((SLBBasicWizardCreation)getWizard())._sVlanCloned.getIPAddress() != null) {
                            if(vipaddr.equals(((SLBBasicWizardCreation)getWizard())._sVlanCloned.getIPAddress())) {
                                throw new DiceException("Virtual IP address is clashing with Server VLAN IP Address");
                            }
                        }
                        if(((SLBBasicWizardCreation)getWizard())._sVlanCloned.getAliasIP() != null) {
                            if(((SLBBasicWizardCreation)getWizard())._sVlanCloned.getAliasIP().contains(vipaddr)) {
                                throw new DiceException("Virtual IP address is clashing with Server VLAN Alias IP Address");
                            }
                        }
                        if(((SLBBasicWizardCreation)getWizard())._sVlanCloned.getGateway() != null) {
                            if(((SLBBasicWizardCreation)getWizard())._sVlanCloned.getGateway().contains(vipaddr)) {
                                throw new DiceException("Virtual IP address is clashing with Server VLAN Gateway");
                            }
                        }
                    }
					_vServ.setIPAddress(new IPAddress(cip));
					_vServ.setVipDeletedFlag(false);
				} catch (DiceException e) {
					throw new DiceException(e.getMessage());
				} catch(Exception ex) {
					throw new DiceException("Invalid Virtual IP Address");
				}
			  } else {
					_vServ.setVipDeletedFlag(true);
			  }
			} catch(DiceException ex) {
				throw new DiceException(ex.getMessage());
			} catch(Exception e) {}

			if(vipMask.getStringVal() != null) {
				try {
					String cip = vipMask.getStringVal();
					Netmask mask =new Netmask(cip);
					if(!cip.equals("0.0.0.0") && !Netmask.isLegalNetmask(mask))
						throw new DiceException("Invalid Mask");
					_vServ.setIPMask(new Netmask(cip));
				} catch(Exception ex) {
					throw new DiceException("Invalid Mask");
				}
			}

			// Protocol, port and service type are stored only while an address is entered, which
			// matches setVipFields() disabling those combos otherwise.
			if(vip.getVal() != null) {
				String proto = "";proto = protocol.getStringVal();
				try {
					// Text after ")" is rejected, for example "TCP (6)x".
					if(proto.indexOf(")") != -1 && proto.indexOf(")")+1 != proto.trim().length()) {
							throw new DiceException("The port number {0} specified for the virtual server {1} must be between 1 and 255.",proto,_vservName);
					}
					// Preset labels map by the word before " (". Typed TCP and UDP give 6 and 17,
					// ANY gives -2, and other text must parse to 1 to 255.
					if((proto.indexOf("(") != -1) && proto.substring(0,proto.indexOf("(")-1).equals("TCP")) {
							_vServ.setProtocol(new Integer("6").intValue());
					} else if((proto.indexOf("(") != -1) && proto.substring(0,proto.indexOf("(")-1).equals("UDP")) {
							_vServ.setProtocol(new Integer("17").intValue());
					} else if(proto.trim().equals("ANY")) {
							_vServ.setProtocol(-2);
					} else if(proto.trim().equals("TCP")) {
							_vServ.setProtocol(new Integer("6").intValue());
					} else if(proto.trim().equals("UDP")) {
							_vServ.setProtocol(new Integer("17").intValue());
					} else if(((new Integer(proto)).intValue()<1) || ((new Integer(proto)).intValue()>255)) {
						throw new DiceException("The port number {0} specified for the virtual server {1} must be between 1 and 255.",proto,_vservName);
					} else {
						_vServ.setProtocol(new Integer(proto).intValue());
					}
				} catch(NumberFormatException e) {
					throw new DiceException("The port number {0} specified for the virtual server {1} must be between 1 and 255.",proto,_vservName);
				} catch(DiceException ex) {
					throw new DiceException(ex.getMessage());
				} catch(Exception ex) {
					throw new DiceException("The port number {0} specified for the virtual server {1} must be between 1 and 255.",proto,_vservName);
				}

				// The port combo is chosen by the protocol text: text containing TCP uses
				// port_tcp, text containing UDP uses port_udp, and any other text leaves the port
				// as it is.
				if(protocol.getStringVal().indexOf("TCP") !=-1) {
					String port = "";port = port_tcp.getStringVal();
					if(port_tcp.getStringVal() == null) {
						throw new DiceException("The port number {0} specified for the virtual server {1} must be between 0 and 65535.",port,_vservName);
					}
					try {
						if(port.indexOf(")") != -1 && port.indexOf(")")+1 != port.trim().length()) {
								throw new DiceException("The port number {0} specified for the virtual server {1} must be between 0 and 65535.",port,_vservName);
						}
						// "ANY" is stored as -2. Presets map by name to their number, for example
						// "WWW (80)" gives 80, and other text must parse to 0 to 65535.
						if(port.trim().equals("ANY")){
							_vServ.setPort(-2);
						} else if((port.indexOf("(") != -1) && port.substring(0,port.indexOf("(")-1).equals("FTP")) {
								_vServ.setPort(new Integer("21").intValue());
						} else if((port.indexOf("(") != -1) && port.substring(0,port.indexOf("(")-1).equals("HTTPS")) {
								_vServ.setPort(new Integer("443").intValue());
						} else if((port.indexOf("(") != -1) && port.substring(0,port.indexOf("(")-1).equals("MATIP-A")) {
								_vServ.setPort(new Integer("350").intValue());
						} else if((port.indexOf("(") != -1) && port.substring(0,port.indexOf("(")-1).equals("NNTP")) {
								_vServ.setPort(new Integer("119").intValue());
						} else if((port.indexOf("(") != -1) && port.substring(0,port.indexOf("(")-1).equals("POP2")) {
								_vServ.setPort(new Integer("109").intValue());
						} else if((port.indexOf("(") != -1) && port.substring(0,port.indexOf("(")-1).equals("POP3")) {
								_vServ.setPort(new Integer("110").intValue());
						} else if((port.indexOf("(") != -1) && port.substring(0,port.indexOf("(")-1).equals("RTSP")) {
								_vServ.setPort(new Integer("554").intValue());
						} else if((port.indexOf("(") != -1) && port.substring(0,port.indexOf("(")-1).equals("SMTP")) {
								_vServ.setPort(new Integer("25").intValue());
						} else if((port.indexOf("(") != -1) && port.substring(0,port.indexOf("(")-1).equals("TELNET")) {
								_vServ.setPort(new Integer("23").intValue());
						} else if((port.indexOf("(") != -1) && port.substring(0,port.indexOf("(")-1).equals("WWW")) {
								_vServ.setPort(new Integer("80").intValue());
						} else if((port.indexOf("(") != -1) && port.substring(0,port.indexOf("(")-1).equals("XOT")) {
								_vServ.setPort(new Integer("1998").intValue());
						} else if(((new Integer(port)).intValue()<0) || ((new Integer(port)).intValue()>65535)) {
							throw new DiceException("The port number {0} specified for the virtual server {1} must be between 0 and 65535.",port,_vservName);
						} else {
							_vServ.setPort(new Integer(port).intValue());
						}
					} catch(NumberFormatException e) {
						throw new DiceException("The port number {0} specified for the virtual server {1} must be between 0 and 65535.",port,_vservName);
					} catch(DiceException ex) {
						throw new DiceException(ex.getMessage());
					} catch(Exception ex) {
						throw new DiceException("The port number {0} specified for the virtual server {1} must be between 0 and 65535.",port,_vservName);
					}
				} else if(protocol.getStringVal().indexOf("UDP") !=-1) {
					String port = "";port = port_udp.getStringVal();
					if(port_udp.getStringVal() == null) {
						throw new DiceException("The port number {0} specified for the virtual server {1} must be between 0 and 65535.",port,_vservName);
					}
					try {
						if(port.indexOf(")") != -1 && port.indexOf(")")+1 != port.trim().length()) {
								throw new DiceException("The port number {0} specified for the virtual server {1} must be between 0 and 65535.",port,_vservName);
						}
						// Same scheme for UDP: "ANY" gives -2, and "DNS (53)" gives 53.
						if(port.trim().equals("ANY")) {
							_vServ.setPort(-2);
						} else if((port.indexOf("(") != -1) && port.substring(0,port.indexOf("(")-1).equals("DNS")) {
								_vServ.setPort(new Integer("53").intValue());
						} else if((port.indexOf("(") != -1) && port.substring(0,port.indexOf("(")-1).equals("WSP")) {
								_vServ.setPort(new Integer("9200").intValue());
						} else if((port.indexOf("(") != -1) && port.substring(0,port.indexOf("(")-1).equals("WSP-WTP")) {
								_vServ.setPort(new Integer("9201").intValue());
						} else if((port.indexOf("(") != -1) && port.substring(0,port.indexOf("(")-1).equals("WSP-WTLS")) {
								_vServ.setPort(new Integer("9202").intValue());
						} else if((port.indexOf("(") != -1) && port.substring(0,port.indexOf("(")-1).equals("WSP-WTP-WTLS")) {
								_vServ.setPort(new Integer("9203").intValue());
						} else if(((new Integer(port)).intValue()<0) || ((new Integer(port)).intValue()>65535)) {
							throw new DiceException("The port number {0} specified for the virtual server {1} must be between 0 and 65535.",port,_vservName);
						} else {
							_vServ.setPort(new Integer(port).intValue());
						}

					}catch(NumberFormatException e) {
						throw new DiceException("The port number {0} specified for the virtual server {1} must be between 0 and 65535.",port,_vservName);
					} catch(DiceException ex) {
						throw new DiceException(ex.getMessage());
					} catch(Exception ex) {
						throw new DiceException("The port number {0} specified for the virtual server {1} must be between 0 and 65535.",port,_vservName);
					}
				}

				// The service type is read from the combo that matches the protocol text, as the
				// port was.
				if(protocol.getStringVal().indexOf("TCP") !=-1) {
					_vServ.setVipServiceType(servtype_tcp.getStringVal());
				} else if(protocol.getStringVal().indexOf("UDP") !=-1) {
						_vServ.setVipServiceType(servtype_udp.getStringVal());
				} else
					_vServ.setVipServiceType(servtype_any.getStringVal());

		}
  
		// Changing the address of a server that is in service throws a blank DiceException only to
		// reach the confirmation branch below.
		if((_vsModel.isVipModified(_vServ)) && (_vServ.isInService())) { 
			_isVipModified = true;
			throw new DiceException(" ");
       }
     } catch(DiceException ex) {
            // Ordinary validation errors show an error dialog and then throw NullException, so
            // save() ends before the wizard receives anything.
            if(!_isVipModified) {
                UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(), "Setup Wizard", ex.getMessage());
                throw new NullException();
            }
            String vname = "";
            if (tmpVs != null)
                vname = tmpVs.getName();
            // In the in-service case, any answer other than Yes throws NullException; Yes falls
            // through to the hand-off.
            int action = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, _engine.getMainFrame(),
                    "Setup Wizard", "This will take virtual Server out of service before changing virtual settings. Proceed ?");
            if (action != UIDMessageDialog.YES_CLICKED)
		    	throw new NullException();
			_isYesClicked = true;
      }

		try {
			// Publishes the name, the model and the working server on the wizard; exceptions here
			// are ignored.
			if(_vServ != null) {
				((SLBBasicWizardCreation)getWizard())._vserverName = _vservName;
				((SLBBasicWizardCreation)getWizard())._vsModel = _vsModel;
				((SLBBasicWizardCreation)getWizard())._VServerCloned = _vServ;
			}
		} catch(Exception e) {}

	}

	/**
	 * Returns seven lines in a fixed order: title, name, address with mask, protocol, port,
	 * service type and VLAN. Protocol, port and service type are filled only while an address is
	 * entered, and the port is shown only for TCP or UDP text.
	 */
	public PageSummary getSummary() {
		PageSummary pgs = new PageSummary();

		String summ = "<b><font color=0066CC>Virtual Server "+"</font></b>";
		String vs = "Name              : "+_vservName;

		String vi = "Virtual IP Address: ";
		if(vip.getVal() != null) {
			vi = "Virtual IP Address: "+vip.getVal();
		} else
			vi = "Virtual IP Address: ";

		if(vipMask.getStringVal() != null)
			vi = vi+"    Mask: "+vipMask.getStringVal();
		else
			vi = vi+"    Mask: ";

		String proto = "Protocol          : ";
		String port = "Port              : ";
		String serv = "Service Type      : ";
		if(vip.getVal() != null) {
			proto = "Protocol          : "+protocol.getStringVal();
			// With "ANY", the port line stays empty.
			if(!protocol.getStringVal().equals("ANY")) {
				if(protocol.getStringVal() != null && protocol.getStringVal().indexOf("TCP") != -1) {
						if(port_tcp.getStringVal() != null && port_tcp.getStringVal().length() > 0)
							port = "Port              : "+port_tcp.getStringVal();
						else
							port = "Port              : ";
				}
				if(protocol.getStringVal() != null && protocol.getStringVal().indexOf("UDP") != -1) {
					if(port_udp.getStringVal() != null && port_udp.getStringVal().length() > 0)
						 port = "Port              : "+port_udp.getStringVal();
					else
						 port = "Port              : ";
				}
			}

			if((protocol.getStringVal() != null && protocol.getStringVal().indexOf("TCP") != -1) &&
				(servtype_tcp.getStringVal() != null && servtype_tcp.getStringVal().length() > 0)) {
						 serv = "Service Type      : "+servtype_tcp.getStringVal();
			}
			if(protocol.getStringVal() != null && protocol.getStringVal().indexOf("UDP") != -1 &&
				servtype_udp.getStringVal() != null && servtype_udp.getStringVal().length() > 0) {
						 serv = "Service Type      : "+servtype_udp.getStringVal();
			} 
			// Protocol text without TCP or UDP, such as "ANY" or a typed number, uses the service
			// type of the combo used for other protocols.
			if((protocol.getStringVal() != null && protocol.getStringVal().indexOf("TCP") == -1) &&
				 (protocol.getStringVal() != null && protocol.getStringVal().indexOf("UDP") == -1)) {
				if(servtype_any.getStringVal() != null && servtype_any.getStringVal().length() > 0) {
					serv = "Service Type      : "+servtype_any.getStringVal();
				} else {
					 serv = "Service Type      : ";
				}
			}
		}

		String vl = "VLAN ID      : ";
		if(allowedVlan.getStringVal() != null)
			vl = "VLAN ID      : "+allowedVlan.getStringVal()+"<br>";
		else
			vl = "VLAN ID      : <br>";

		// The summary holds exactly seven entries in this order; the VLAN line ends with a line
		// break.
		pgs._summary = new String[7];
		pgs._summary[0] = summ;
		pgs._summary[1] = vs;
		pgs._summary[2] = vi;
		pgs._summary[3] = proto;
		pgs._summary[4] = port;
		pgs._summary[5] = serv;
		pgs._summary[6] = vl;

		return pgs;
	}

	/**
	 * Builds the VLAN choices in this order: "All", "Local" when Containment.isCSMS() is true, the
	 * wizard's client and server VLAN numbers above 1 that the cloned model lacks, then every
	 * client and server VLAN of the cloned model. For example, a new client VLAN 20 and a model
	 * holding server VLAN 30 give All, 20 (Client), 30 (Server). The wizard's cloned model must be
	 * non-null.
	 */
	public String[] getAllVlans() {
		Vector vls = new Vector();
		int cvlan = 0,svlan = 0;
		
		vls.add("All");
		if(_contModel.isCSMS())
			vls.add("Local");
	
		// A number already in the cloned model is skipped here; the loops below add the model's
		// own client and server VLANs.
		if(((SLBBasicWizardCreation)getWizard())._vlanNo >1) {
			cvlan = ((SLBBasicWizardCreation)getWizard())._vlanNo;
			if(((SLBBasicWizardCreation)getWizard())._vlanModelCloned.isVlanExist(cvlan)) {
			} else
				vls.add(((SLBBasicWizardCreation)getWizard())._vlanNo+" (Client)");
		}

		if(((SLBBasicWizardCreation)getWizard())._svlanNo >1) {
			svlan = ((SLBBasicWizardCreation)getWizard())._svlanNo;
			if(((SLBBasicWizardCreation)getWizard())._vlanModelCloned.isVlanExist(svlan)) {
			} else
				vls.add(((SLBBasicWizardCreation)getWizard())._svlanNo+" (Server)");
		}

		int _vlanList[] = ((SLBBasicWizardCreation)getWizard())._vlanModelCloned.getVlans("CLIENT");
		for(int i=0;i<_vlanList.length;i++) {
			vls.add(_vlanList[i]+" (Client)");
		}

		_vlanList = ((SLBBasicWizardCreation)getWizard())._vlanModelCloned.getVlans("SERVER");
		for(int i=0;i<_vlanList.length;i++) {
			vls.add(_vlanList[i]+" (Server)");
		}

		// Copies the Vector into a String array in insertion order.
		String vlanStr[] = new String[vls.size()];
		for(int i=0;i<vls.size();i++) {
			vlanStr[i] = (String)vls.elementAt(i);
		}
		return vlanStr;
	}

	/**
	 * Enables the protocol, port and service combos only while vip has a value, then sets
	 * visibility from the exact protocol label. "TCP (6)" shows the TCP port and service, "UDP
	 * (17)" shows the UDP ones, and anything else, including typed text and "ANY", shows the TCP
	 * port disabled with the combo used for other protocols.
	 */
	public void setVipFields() {
		if(vip.getVal() != null) {
			protocol.setEnabled(true);
			port_tcp.setEnabled(true);
			port_udp.setEnabled(true);
			servtype_tcp.setEnabled(true);
			servtype_udp.setEnabled(true);
			servtype_any.setEnabled(true);
		} else {
			protocol.setEnabled(false);
			port_tcp.setEnabled(false);
			port_udp.setEnabled(false);
			servtype_tcp.setEnabled(false);
			servtype_udp.setEnabled(false);
			servtype_any.setEnabled(false);
		}

		if(protocol.getStringVal().equals("TCP (6)")) {
			servtype_tcp.setVisible(true);
			servtype_udp.setVisible(false);
			servtype_any.setVisible(false);
		} else if(protocol.getStringVal().equals("UDP (17)")) {
			servtype_tcp.setVisible(false);
			servtype_udp.setVisible(true);
			servtype_any.setVisible(false);
		} else {
			servtype_tcp.setVisible(false);
			servtype_udp.setVisible(false);
			servtype_any.setVisible(true);
		}

    	if(protocol.getStringVal().equals("TCP (6)")) {
      		port_tcp.setVisible(true);
      		port_udp.setVisible(false);
		} else if(protocol.getStringVal().equals("UDP (17)")) {
			port_tcp.setVisible(false);
			servtype_tcp.setVisible(false);
			servtype_udp.setVisible(true);
			servtype_any.setVisible(false);
		} else {
      		servtype_tcp.setVisible(false);
      		servtype_udp.setVisible(false);
	  		servtype_any.setVisible(true);
		}

		// This last pass decides the port combos. Only the exact preset labels count, so a typed
		// "TCP" reaches the final branch, which disables port_tcp even while an address is
		// entered.
		if(protocol.getStringVal().equals("TCP (6)")) {
			port_tcp.setVisible(true);
			port_udp.setVisible(false);
		} else if(protocol.getStringVal().equals("UDP (17)")) {
			port_tcp.setVisible(false);
			port_udp.setVisible(true);
		} else if(protocol.getStringVal().indexOf("ANY") != -1) {
			port_tcp.setVisible(true);
			port_tcp.setEnabled(false);
			port_udp.setVisible(false);
		} else {
			port_tcp.setVisible(true);
			port_tcp.setEnabled(false);
			port_udp.setVisible(false);
		}

		// For the three listed version strings, the service combo used for other protocols stays
		// disabled whatever the address.
		if((_systemModel._iosVersion.equals("12.1(13)E")) ||
			(_systemModel._iosVersion.equals("12.2(14)SY")) ||
			(_systemModel._iosVersion.equals("12.2(14)SX1"))) {
			servtype_any.setEnabled(false);
		}
	}

	/**
	 * True when the named server exists with a VLAN ID above 1. An unknown name is checked against
	 * a blank VServer.
	 */
	public boolean isVlanAssociated(String vsname) {
		boolean isassociated = false;
		VServer vs = new VServer();
 	 	if(_vsModel.isExistingVserver(vsname)) {
 	   		vs = _vsModel.getVserver(vsname).cloneVserver();
 	 	}
 	 	if(vs.getVlanID() >1) 
			isassociated = true;
		else
       		isassociated = false;
 	 	return isassociated;
	}

	/**
	 * Returns the named server's VLAN ID when it is above 1, otherwise -1, including for an
	 * unknown name.
	 */
	public int getAssociatedVLAN(String vsname) {
		VServer vs = new VServer();
 	  	if(_vsModel.isExistingVserver(vsname)) {
 	   		vs = _vsModel.getVserver(vsname).cloneVserver();
 	  	}
		if(vs.getVlanID() > 1) {
			return vs.getVlanID();
		} 
        return -1;
  	}

}
