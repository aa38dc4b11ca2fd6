/*
 * Provides an edit dialog for one tunnel interface, with tabs for interface settings, GRE mode,
 * tunnel source and destination, keepalives and, when the containment model reports WLSM present,
 * mobility options. The constructor builds every field first and then fills them from the tunnel,
 * so the inner group's fields must exist before populateDetails runs. Radio and pane change
 * handlers keep flags such as _sGRE, _mGRE and _keepalivePaneSelected in step with the screen, and
 * save reads those flags. save validates all input, applies source commits to cloned interface and
 * VLAN models, writes the values onto the tunnel, commits again against the live selectors and
 * hands the tunnel to the interface model.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.DiceWarning;
import com.cisco.nm.dice.pkgs.features.containment.dm.Containment;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.AdminStatusField;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.SVI;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.TunnelInterface;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;
import com.cisco.nm.uid.dapi.NetmaskComboField;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.BooleanGroupBD;
import com.cisco.nm.util.AddressMask;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Netmask;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Dialog whose only content group is a TunnelDetailsGrp, plus OK, Cancel and Help buttons.
 */
public class TunnelEditDlg extends DialogBD {

	Device _device;
	InterfaceModel _im;
	TunnelDetailsGrp _detailsGrp;
	TunnelInterface _tunnel = null;
	public HelperAddress _helperAddress;
	public SVI _svi = null;
	Containment _containment;
	/**
	 * Default keepalive period in seconds; save uses it for point-to-point GRE when the period
	 * field is left empty.
	 */
	public static int DEF_KEEPALIVE_PERIOD = 10;
    /**
     * Default retry count; save uses it for point-to-point GRE when the retries field is left
     * empty.
     */
    public static int DEF_KEEPALIVE_RETRIES = 3;
    public static int MIN_MOB_IPMTU_VAL = 512;
    /**
     * Inclusive keepalive period bounds checked in save, matching the <0-32767> text of its error
     * message.
     */
    public static int MIN_KEEPALIVE_PERIOD = 0;
    public static int MAX_KEEPALIVE_PERIOD = 32767;
    /**
     * Inclusive retry bounds checked in save, matching the <1-255> text of its error message.
     */
    public static int MIN_KEEPALIVE_RETRIES = 1;
    public static int MAX_KEEPALIVE_RETRIES = 255;
	
	/**
	 * The tunnel's model and device are read before construct, because construct looks up the
	 * containment model through _device. The helper address field also needs the tunnel before the
	 * groups that hold it are built.
	 */
	public TunnelEditDlg(TunnelInterface tunnel) {
		_title = "Edit Tunnel";
		setHelpTag("ports_tunnel_edit");
		_im = tunnel._im;
		_device = _im._device;
		_tunnel = tunnel;
		_helperAddress = new HelperAddress(_tunnel);
		construct();
		populate();
	}

	void construct() {
		try {
			// Must run before TunnelDetailsGrp is created, since its constructor and several
			// change handlers call _containment.isWLSMPresent().
			_containment = (Containment) _device.lookupModel(Containment.class);
			_containment.waitForState(ModelState.CONSTRUCTED);
		} catch (Exception ex) {
		}
		_detailsGrp = new TunnelDetailsGrp();
		
		add(_detailsGrp);
		// The Help button carries the same help tag as the dialog itself.
		_buttons = new ButtonBD[3];
		_buttons[0] = new StdButtonBD(ButtonType.OK);
		_buttons[1] = new StdButtonBD(ButtonType.CANCEL);
		_buttons[2] = new StdButtonBD(ButtonType.HELP, "ports_tunnel_edit");
	}

	void populate() {
		_detailsGrp.populateDetails();
	}

	public void save() throws Exception {
		_detailsGrp.save();
	}

	public TunnelInterface getTunnel() {
		return _tunnel;
	}

	

	/**
	 * Holds all editable tunnel fields. It is an inner class so its handlers can reach _tunnel,
	 * _im and _containment of the enclosing dialog.
	 */
	public class TunnelDetailsGrp extends GroupBD {

		PortSelector _ps;
		Interface _selectedIntf;
		public IntegerFieldBD _tunnelId;
		public IPAddressFieldBD _ipAdd;
		public NetmaskComboField _mask;
		public StringFieldBD _descr;
		public IntegerFieldBD _bandwidth;
		public IntegerFieldBD _mtu;
		public AdminStatusField _adminStatus;

		public BooleanFieldBD _singleGRE;
		public BooleanFieldBD _multiGRE;
		/**
		 * Mirror the two encapsulation radios. They are set by the radio handlers and by
		 * populateDetails, and save uses them to choose MTU rules, destination handling and the
		 * encapsulation string.
		 */
		public boolean _sGRE = false;
		public boolean _mGRE = false;

		public BooleanGroupBD _srcIntRadio;
		public BooleanGroupBD _srcVlanRadio;
		public BooleanGroupBD _srcIpAddRadio;
		public BooleanGroupBD _srcLoopbkRadio;
		public SelectorFieldBD _srcInt;
		public SVISelector _srcVlan;
		public IPAddressFieldBD _srcIpAdd;
		public LoopbackSelector _loopbackSelector;

		public GroupBD srcGrp;

		public BooleanGroupBD _destHostnameRadio;
		public BooleanGroupBD _destIpAddRadio;
		public IPAddressFieldBD _destIpAdd;
		public StringFieldBD _destHostname;
		public GroupBD destGrp;
		public IntegerFieldBD _nwID;
		public BooleanFieldBD _allowBcast;
		public BooleanFieldBD _trust;
		public BooleanFieldBD _dhcpSnooping;
		/**
		 * Mirrors the mobility pane's checkbox; save reads the pane directly and stores it back
		 * here.
		 */
		public boolean _mobilePaneSelected = false;
		public VariantBD mobilePane;

		public IntegerFieldBD _kaPeriod;
		public IntegerFieldBD _kaRetries;
		/**
		 * Set only by the keepalive pane handlers; save checks and writes keepalive values only
		 * while it is true.
		 */
		public boolean _keepalivePaneSelected = false;
		public VariantBD keepalivePane;

		public static final String ERROR_INVALID_MTU = "Invalid MTU. Valid range is from {0} to {1}";
		/**
		 * Sample strings used to size labels and fields so the four source rows line up.
		 */
		final static String lblWidth = "Loopback  Interface:";
		final static String fldWidth = "255.255.255.255";

		TunnelDetailsGrp() {
			VariantBD tabPane = new VariantBD() {
				public void adjustConstraints() {
					_layoutConstraints.setWeighty(0.0);
				}
			};
			tabPane._type = VariantType.TAB;
			// Without WLSM the Mobility tab is never built, so mobilePane stays null; every later
			// use of mobilePane is guarded by the same check.
			if(_containment.isWLSMPresent())
			{
			GroupBD grpBD[] = { constructIntGrp(), constructEncapGrp(),
					constructSrcdestGrp(),constructMobilityGrp(), constructKeepaliveGrp() };
			tabPane.setGroups(grpBD);
			}
			else
			{
				GroupBD grpBD[] = { constructIntGrp(), constructEncapGrp(),
						constructSrcdestGrp(), constructKeepaliveGrp() };
				tabPane.setGroups(grpBD);
			}
			add(tabPane);
		}

		public void adjustConstraints() {
			_layoutConstraints.setWeighty(0.0);
		}

		public GroupBD constructIntGrp() {
			GroupBD grp = new GroupBD();
			grp.setLabel("Interface");

			// The tunnel number is shown read-only; save still reads it back and writes it with
			// setTunnelId.
			_tunnelId = createIntFldBD("Tunnel Interface Number", "4545345");
			_tunnelId._options.incl(FieldOption.READONLY);
			_ipAdd = createIPFldBD("IP Address");
			_mask = createMaskFldBD();
			_descr = createStrFldBD("Description",
					"XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX");
			_bandwidth = createIntFldBD("Bandwidth", "10000000000");
			_bandwidth.setUnits("kilobits");
			_mtu = createIntFldBD("MTU", "10000000000");
			_mtu.setUnits("bytes");
			// Starts from the tunnel's current admin status; save writes the chosen value back
			// with setAdminStatus.
			_adminStatus = AdminStatusField.create("Admin Status", _tunnel._adminStatus);
			_adminStatus.setWidth("xxxdownxxx");

			grp.add(_tunnelId);
			grp.add(_ipAdd);
			grp.add(_mask);
			grp.add(_helperAddress);
			grp.add(_descr);
			grp.add(_bandwidth);
			grp.add(_mtu);
			grp.add(_adminStatus);

			return grp;
		}

		public GroupBD constructEncapGrp() {
			GroupBD grp = new GroupBD();
			grp.setLabel("Encapsulation");

			GroupBD innerGrp = new GroupBD();
			innerGrp.setLabel("Tunnel Mode");
			// Selecting point-to-point GRE enables keepalives and the destination group, turns the
			// mobility pane off and disables it, and restores the keepalive checkbox from the
			// tunnel's stored setting.
			_singleGRE = new BooleanGroupBD() {
				public void g$onChange() {
					if (getVal() == true) {
						_sGRE = true;
						if(_containment.isWLSMPresent()){
						mobilePane.setEnabled(false);
						mobilePane.setVal(false);
						}
						keepalivePane.setEnabled(true);
						keepalivePane.setVal(_tunnel.isKeepAliveEnabled());
						destGrp.setEnabled(true);
						_destIpAdd.setEnabled(true);
						_destHostname.setEnabled(true);
					} else {
						_sGRE = false;
					}
				}
			};
			_singleGRE._alias = "  Point-to-Point GRE";
			_singleGRE._options.incl(FieldOption.RADIO);
			// Both GRE radios share group 100, so selecting one clears the other.
			_singleGRE.setGroupID(100);
			
			
			// Selecting multipoint GRE enables mobility, switches keepalives off, and disables the
			// destination, because save sets no destination for this mode.
			_multiGRE = new BooleanGroupBD() {
				public void g$onChange() {
					if (getVal() == true) {
						_mGRE = true;
						if(_containment.isWLSMPresent())
						mobilePane.setEnabled(true);
						keepalivePane.setEnabled(false);
						keepalivePane.setVal(false);
						destGrp.setEnabled(false);
						_destIpAdd.setEnabled(false);
						_destHostname.setEnabled(false);
					} else {
						_mGRE = false;
					}
				}
			};
			_multiGRE._alias = "  Point-to-Multipoint GRE";
			_multiGRE._options.incl(FieldOption.RADIO);
			_multiGRE.setGroupID(100);
			
			GroupBD encapGrp = new GroupBD();
			encapGrp._layoutMode = Orientation.HORIZONTAL;
			
			
			
			innerGrp.add(_singleGRE);
			innerGrp.add(_multiGRE);
			innerGrp.add(encapGrp);
			grp.add(innerGrp);
			return grp;

		}

		public GroupBD constructSrcdestGrp() {
			GroupBD grp = new GroupBD();

			grp.setLabel("Source / Destination");
			grp._layoutMode = Orientation.HORIZONTAL;
			srcGrp = new GroupBD();
			srcGrp.setLabel("Source");
			_srcIntRadio = new BooleanGroupBD();
			_srcIntRadio._options.incl(FieldOption.RADIO);
			_srcInt = new SelectorFieldBD();
			_srcInt.setLabelWidth(lblWidth);
			_srcInt._options.incl(FieldOption.UNEDITABLE);
			_srcInt.setWidth(fldWidth);

			// The "..." button opens a port selector limited to one port. The first chosen port's
			// name goes into the field and into _selectedIntf, and an empty selection clears both.
			_srcInt._menuBtn = new MenuButtonBD() {
				public void m$action() {
					_ps = new PortSelector(_im, null, null);
					_ps._psGrp.setMaxNoOfSelectedPorts(1);
					_ps.open();
					Interface[] intfs = _ps._psGrp.getSelectedPorts();
					if (intfs.length > 0) {
						_selectedIntf = intfs[0];
						_srcInt.setVal(_selectedIntf._name);
					} else {
						_selectedIntf = null;
						_srcInt.setVal("");
					}
				}
			};
			_srcInt._menuBtn.setLabel("...");
			_srcInt.setAlias("Port");
			_srcIntRadio.setComponent(_srcInt);
			// All four source radios share group 10, so only one source kind is selected at a
			// time; save picks its source from whichever radio is on.
			_srcIntRadio.setGroupID(10);
			_srcVlanRadio = new BooleanGroupBD();
			_srcVlanRadio._options.incl(FieldOption.RADIO);
			_srcVlan = new SVISelector(_device, false);
			_srcVlan.setLabelWidth(lblWidth);
			_srcVlan.setWidth(fldWidth);
			_srcVlanRadio.setComponent(_srcVlan);
			_srcVlanRadio.setGroupID(10);
			_srcIpAddRadio = new BooleanGroupBD();
			_srcIpAddRadio._options.incl(FieldOption.RADIO);
			_srcIpAdd = new IPAddressFieldBD();
			_srcIpAdd._alias = "IP Address";
			_srcIpAdd.setLabelWidth("Loopback Interfa:");
			_srcIpAddRadio.setComponent(_srcIpAdd);
			_srcIpAddRadio.setGroupID(10);
			// The loopback selector's menu button is usable only while its radio is selected, both
			// when first shown and after each change.
			_srcLoopbkRadio = new BooleanGroupBD() {
				public void g$onDisplay() {
					_loopbackSelector._menuBtn.setEnabled(getVal());
				}
				
				public void g$onChange() {
					_loopbackSelector._menuBtn.setEnabled(getVal());
				}
			};
			_srcLoopbkRadio._options.incl(FieldOption.RADIO);
			_loopbackSelector = new LoopbackSelector(_device, false);
			_loopbackSelector.setWidth(fldWidth);
			_loopbackSelector.setLabelWidth(lblWidth);
			_srcLoopbkRadio.setComponent(_loopbackSelector);
			_srcLoopbkRadio.setGroupID(10);

			srcGrp._layoutMode = Orientation.VERTICAL;
			
			srcGrp.add(_srcLoopbkRadio);
			srcGrp.add(_srcIntRadio);
			srcGrp.add(_srcVlanRadio);
			srcGrp.add(_srcIpAddRadio);
			
			destGrp = new GroupBD();
			destGrp.setLabel("Destination");			
			srcGrp._layoutMode = Orientation.VERTICAL;
			_destIpAddRadio = new BooleanGroupBD();
			_destIpAddRadio._options.incl(FieldOption.RADIO);
			_destIpAdd = new IPAddressFieldBD();
			_destIpAdd._alias = "IP Address";
			_destIpAddRadio.setComponent(_destIpAdd);
			// The destination radios use group 20, separate from the source radios, so each side
			// keeps its own selection.
			_destIpAddRadio.setGroupID(20);

			_destHostnameRadio = new BooleanGroupBD();
			_destHostnameRadio._options.incl(FieldOption.RADIO);
			_destHostname= new StringFieldBD();
			_destHostname._alias = "Hostname";
			_destHostname.setLabelWidth("IP Address ");
			_destHostnameRadio.setComponent(_destHostname);
			_destHostnameRadio.setGroupID(20);

			destGrp._layoutMode = Orientation.VERTICAL;
			
			destGrp.add(_destIpAddRadio);
			destGrp.add(_destHostnameRadio);
			
			
			
			grp.add(srcGrp);
			grp.add(destGrp);
			return grp;
		}
		GroupBD _destGrp = null;

		public GroupBD constructMobilityGrp() {
			GroupBD grp = new GroupBD();
			grp.setLabel("Mobility");
			// Turning the pane on first checks the multipoint tunnel limit through the interface
			// model; if it is exceeded, an error is shown and the pane turns itself back off.
			// Otherwise the network ID and DHCP snooping are enabled, and broadcast and trust are
			// enabled only when a network ID value is present.
			mobilePane = new VariantBD(){

				public void g$onChange(){
					if(getVal() == true ){
						if(_im.isMGRETnlLimitExceeded())
						{
							UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), "Network ID Create Error", "Cannot create Mobility networks. Wireless Service Module supports only 16 Mobility Networks." );							
							setVal(false);						
						}else{
						_nwID.setEnabled(true);
						if(_nwID.getVal() != null){
						_allowBcast.setEnabled(true);
						_trust.setEnabled(true);
						}else{
							_allowBcast.setEnabled(false);
							_trust.setEnabled(false);
						}
						_dhcpSnooping.setEnabled(true);
						_mobilePaneSelected = true;
						}
						}else{
							_nwID.setEnabled(false);
							_allowBcast.setEnabled(false);
							_trust.setEnabled(false);
							_dhcpSnooping.setEnabled(false);
							_mobilePaneSelected = false;
						}
					}
					// Applies the same enablement as g$onChange when the pane is displayed,
					// without the limit check, so a tunnel that already has mobility settings
					// shows them as editable.
					public void g$onDisplay(){
						if(getVal() == true ){
							_nwID.setEnabled(true);
							if(_nwID.getVal() != null){
							_allowBcast.setEnabled(true);
							_trust.setEnabled(true);
							}else{
								_allowBcast.setEnabled(false);
								_trust.setEnabled(false);
							}
							_dhcpSnooping.setEnabled(true);
							_mobilePaneSelected = true;
							}else{
								_nwID.setEnabled(false);
								_allowBcast.setEnabled(false);
								_trust.setEnabled(false);
								_dhcpSnooping.setEnabled(false);
								_mobilePaneSelected = false;
							}
					}
				
			};	

			mobilePane._type = VariantType.BOOLEAN;
			mobilePane._alias = "Use this tunnel for mobile clients";
			mobilePane.setVal(false);
			GroupBD mobileGrp  = new GroupBD();
			// Clearing the network ID also unchecks and disables broadcast and trust, so those
			// options are never left set without an ID.
			_nwID = new IntegerFieldBD(){
				public void g$onChange(){
					Integer tmp = getVal();
					if(tmp == null)
					{
							_allowBcast.setVal(false);
							_allowBcast.setEnabled(false);
							_trust.setVal(false);
							_trust.setEnabled(false);
					}else{
					_allowBcast.setEnabled(true);
					_trust.setEnabled(true);
					}	

				}
			};
			_nwID.setAlias("Network ID");
			_nwID.setWidth("1111111");
			_allowBcast = new BooleanFieldBD();
			_allowBcast._alias = "Allow Broadcast in the tunnel";
			_trust = new BooleanFieldBD();
			_trust._alias = "Allow Mobile Nodes with Static IP Address";
			_dhcpSnooping = new BooleanFieldBD();
			_dhcpSnooping._alias = "Snoop DHCP requests";
			
			mobileGrp.add(_nwID);
			mobileGrp.add(_allowBcast);
			mobileGrp.add(_trust);
			mobileGrp.add(_dhcpSnooping);
			
			GroupBD grpBD[] = {mobileGrp};
			mobilePane.setGroups(grpBD);
			grp.add(mobilePane);
			return grp;
		}
		
		public GroupBD constructKeepaliveGrp() {
			GroupBD grp = new GroupBD();
			grp.setLabel("Keepalive");
			// Checking the pane enables the period and retries fields and sets
			// _keepalivePaneSelected; unchecking disables them and clears the flag. g$onDisplay
			// repeats this when the pane is shown.
			keepalivePane = new VariantBD(){
				public void g$onChange(){
					if(getVal() == true ){
					
					_kaPeriod.setEnabled(true);
					_kaRetries.setEnabled(true);
					_keepalivePaneSelected = true;
					}else{
						
						_kaPeriod.setEnabled(false);
						_kaRetries.setEnabled(false);
						_keepalivePaneSelected = false;
					}
				}
				public void g$onDisplay(){
					if(getVal() == true ){
						_kaPeriod.setEnabled(true);
						_kaRetries.setEnabled(true);
						_keepalivePaneSelected = true;
						}else{
							
							_kaPeriod.setEnabled(false);
							_kaRetries.setEnabled(false);
							_keepalivePaneSelected = false;
						}
				}
				
			};		
			keepalivePane._type = VariantType.BOOLEAN;		
			keepalivePane._alias = "Enable keepalives over the tunnel";
			keepalivePane.setVal(false);
			_kaPeriod = createIntFldBD("Keepalive Period", "2345");
			_kaRetries = createIntFldBD("Keepalive Retries", "3445");
			_kaPeriod.setUnits("seconds");
			GroupBD kaGrp  = new GroupBD();
			kaGrp.add(_kaPeriod);
			kaGrp.add(_kaRetries);
			
			GroupBD[] grpBD = {kaGrp};
			keepalivePane.setGroups(grpBD);
			grp.add(keepalivePane);
			return grp;
		}

		/**
		 * Copies the tunnel's stored values into the fields. The encapsulation string chooses the
		 * GRE radio: "Multipoint GRE" selects multipoint, "IP GRE" selects point-to-point, and any
		 * other string leaves both off, which save later rejects.
		 */
		void populateDetails() {
			_tunnelId.setVal(_tunnel.getTunnelId());
			
			_ipAdd.setVal(_tunnel.getPrimIpAddr());
			_mask.setVal(_tunnel.getPrimIpMaskAsStr());
			_helperAddress.setVal(_tunnel.getHelperAddress());
			_descr.setVal(_tunnel._description);
			_mtu.setVal(_tunnel.getIpMtu());
			String str = _tunnel.getEncapStr();

			if ("Multipoint GRE".equals(str)) {
				_mGRE = true;
				_multiGRE.setVal(true);
			}
			if ("IP GRE".equals(str)) {
				_sGRE = true;
				_singleGRE.setVal(true);}
			
			
			if (_containment.isWLSMPresent()) {
				boolean nw,mb,mt,ds,result;
			nw = _tunnel.getNetworkId() > 0;
			mb = _tunnel.isMobilityBroadcastAllowed();
			mt = _tunnel.isMobilityTrusted();
			ds = _tunnel.isDhcpSnoopPktsAllowed();
			
			// Mobility is shown as on if any one setting is present: a positive network ID,
			// broadcast, trust or DHCP snooping. For example, ID 0 with only trust set still turns
			// the pane on, but then no network ID is filled in.
			result = nw || mb || mt || ds;
			mobilePane.setVal(result);
			if(result == true)
			{
				// The network ID is filled in only for multipoint tunnels; the three checkboxes
				// are copied whenever the pane was turned on.
				if(nw && _mGRE)
					_nwID.setVal(_tunnel.getNetworkId());			
			_allowBcast.setVal(_tunnel.isMobilityBroadcastAllowed());
			_trust.setVal(_tunnel.isMobilityTrusted());
			_dhcpSnooping.setVal(_tunnel.isDhcpSnoopPktsAllowed());
			}
			}
			if(_sGRE){
			if(_tunnel.isKeepAliveEnabled() ){
				keepalivePane.setVal(true);		
				// Only positive stored values are copied; a zero period or retry count leaves the
				// field as it was.
				if(_tunnel.getkaPeriod() > 0)   _kaPeriod.setVal(_tunnel.getkaPeriod());				
				if(_tunnel.getkaRetries() > 0)  _kaRetries.setVal(_tunnel.getkaRetries());
				
			}
			else{
				keepalivePane.setVal(false);
				// With keepalives off, the fields still show the defaults 10 and 3, disabled, so
				// turning keepalives on later starts from sensible numbers.
				_kaPeriod.setVal(10);
				_kaRetries.setVal(3);
				_kaPeriod.setEnabled(false);
				_kaRetries.setEnabled(false);}
			}
			_bandwidth.setVal(_tunnel.getBandwidth());
			// Runs for either GRE mode: the pane turns on when keepalives are enabled and either
			// the period or the retries is positive.
			if((_tunnel.getkaPeriod() > 0 || _tunnel.getkaRetries() > 0) && _tunnel.isKeepAliveEnabled())
				keepalivePane.setVal(true);
			String source = _tunnel.getTunnelSrc();
			
			if(source != null) {
				// The source kind is chosen from the text. Ethernet interface names select the
				// port radio, then "Loopback" and "Vlan" prefixes, then a legal IP address. A
				// source matching none of these leaves every source radio off.
				if(source.startsWith("FastEthernet") || source.startsWith("GigabitEthernet") || source.startsWith("TenGigabitEthernet"))  {
					_srcIntRadio.setVal(true);
					_srcInt.setEditable(true);
					_srcInt.setVal(source);
				}
				else if(source.startsWith("Loopback")) {
					_srcLoopbkRadio.setVal(true);
					_loopbackSelector.setEditable(true);
					_loopbackSelector.setVal(source);
				}
				else if(source.startsWith("Vlan")) {
					_srcVlanRadio.setVal(true);
					_srcVlan.setEditable(true);
					_srcVlan.setVal(source);
				}	
				else if(IPAddress.isLegalIPAddress(source)){
					_srcIpAddRadio.setVal(true);
					_srcIpAdd.setEditable(true);
					_srcIpAdd.setVal(new IPAddress(source));
				}
				
				}
			
			String dest = _tunnel.getTunnelDest();
			
			if(dest != null) {
				// a destination that does not parse as an IP address is a hostname
				try{
				_destIpAdd.setVal(new IPAddress(dest));
				_destIpAddRadio.setVal(true);
				_destIpAdd.setEditable(true);
				} catch(java.lang.NumberFormatException ex)
				{_destHostnameRadio.setVal(true);
				_destHostname.setEditable(true);
				_destHostname.setVal(dest);}
				
			}
		}

		/**
		 * Makes an integer field with a label; a null width string keeps the default size.
		 */
		public IntegerFieldBD createIntFldBD(String alias, String len) {
			IntegerFieldBD intFld = new IntegerFieldBD();
			intFld.setAlias(alias);
			if (len != null)
				intFld.setWidth(len);
			return intFld;
		}

		public StringFieldBD createStrFldBD(String alias, String len) {
			StringFieldBD str = new StringFieldBD();
			str.setAlias(alias);
			if (len != null)
				str.setWidth(len);
			return str;
		}

		/**
		 * The mask combo offers the three classful masks as choices.
		 */
		public NetmaskComboField createMaskFldBD() {
			NetmaskComboField mask = new NetmaskComboField(new String[] { "255.0.0.0",
					"255.255.0.0", "255.255.255.0" });
			mask.setAlias("Mask");
			return mask;
		}

		public IPAddressFieldBD createIPFldBD(String alias) {
			IPAddressFieldBD ipf = new IPAddressFieldBD();
			ipf._alias = alias;
			return ipf;
		}

		/**
		 * Validates in a fixed order and throws DiceException at the first problem, so nothing is
		 * written to _tunnel until every check has passed.
		 */
		public void save() throws Exception {
			
			try {
			
			
				// The interface and VLAN models are cloned so the source selectors can commit
				// against copies before the real models are touched.
				InterfaceModel cloneIm = _im.cloneModel();
				VlanModel vm = (VlanModel)_im._device.lookupModel(VlanModel.class);
				VlanModel cloneVm = vm.cloneModel();
			
				Integer tid = _tunnelId.getVal();
				if (tid == null)
					throw new DiceException("Specify a Tunnel Id.");
				int t = tid.intValue();
				String is = _ipAdd.getStringVal();
				if (is == null || is.trim().length() == 0)
					throw new DiceException("Specify an IP Address for the Tunnel Interface.");
				if(_ipAdd.getVal() == null)
					throw new DiceException(is + " is not a valid IP address. Please specify a valid IP address for the Tunnel Interface.");   
				String ms = _mask.getStringVal();
				if (ms == null || ms.trim().length() == 0)
					throw new DiceException("Specify a Mask for the Tunnel Interface.");
				_tunnel.validateSetPrimIpAddrAndMask(is, ms);
				String ds = _descr.getVal();
				Interface.validateDescription(ds);
				String hs = _helperAddress.getStringVal();
				Vector hv = new Vector();
				if(hs!=null && hs.length()> 0 && !hs.equals("")){
				StringTokenizer st = new StringTokenizer(hs,",");
				while(st.hasMoreTokens()) {
					hv.add(st.nextToken().trim());				
				}}
			
				Integer bw = _bandwidth.getVal();
				if (bw == null)
					throw new DiceException("Specify a Bandwidth value.");
				int b = bw.intValue();
				TunnelInterface.validateBandwidth(b);
				
				// One of the two GRE radios must be selected, because the MTU check, the
				// destination logic and setEncapMode all depend on the mode.
				if(!_singleGRE.getVal() && !_multiGRE.getVal())
					throw new DiceException("Please select a value for encapsulation");
				Integer mtu = _mtu.getVal();
				if (mtu == null)
					throw new DiceException("Specify a MTU.");
				int m = mtu.intValue();
				// MTU limits depend on the mode. A DiceWarning asks the user whether to continue,
				// and answering No throws NullException to abort the save; a DiceException is
				// rethrown unchanged.
				try{
					if (_mGRE) {	
						TunnelInterface.validateIpMtu(m, "Multipoint GRE");
					}
					if(_sGRE){
						TunnelInterface.validateIpMtu(m, "IP GRE");
					}
				}catch (DiceWarning dw) {
					int retVal = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, _engine.getMainFrame(), "IP MTU Warning", dw.getMessage() + "\nDo you want to continue?");
					if (retVal == UIDMessageDialog.NO_CLICKED) {
						throw new NullException();
					}
				}
				catch(DiceException dex){
					throw dex;	
				}
				
				// Each selected radio whose field has a value replaces src; the radios are
				// exclusive, so at most one applies. An IP source must be a legal address and a
				// valid host.
				String src = "";
			
				if(_srcIntRadio.getVal() && _srcInt.getVal() != null ){
				src = _srcInt.getVal();
				}
			
				if(_srcVlanRadio.getVal() && _srcVlan.getVal() != null)
					src = _srcVlan.getStringVal();
				if(_srcIpAddRadio.getVal() && _srcIpAdd.getStringVal() != null){
					if(!IPAddress.isLegalIPAddress(_srcIpAdd.getStringVal()) || !(new IPAddress(_srcIpAdd.getStringVal())).isValidHost())
						throw new DiceException ("You must enter a valid IP address for tunnel source.");
					src = _srcIpAdd.getStringVal();}
				if(_srcLoopbkRadio.getVal() && _loopbackSelector.getVal() != null)
				src = _loopbackSelector.getVal();
				if(src == null || src.trim().length() == 0)
					throw new DiceException ("You must enter a valid tunnel source.");
				
				// A multipoint source must be unique: if the interface model reports another
				// tunnel with the same source, the save fails and names that tunnel. The tunnel
				// being edited is skipped by name.
				if(_mGRE && src!=null && src.trim().length() != 0){
				TunnelInterface[] tinArr = _im.getmGRETIntsFromSrc(src);
				if(tinArr != null){
				for(int i = 0; i < tinArr.length; i++){
				if(!_tunnel._name.equals(tinArr[i]._name))
					throw new DiceException ("Specify a different source for this tunnel Interface. Source {0} is used in another tunnel interface {1}", src, tinArr[i]._name);
				}
				}
				}
				
				// A destination is required only for point-to-point GRE. A hostname is validated
				// first, but a selected IP address overrides it, and it must be a legal host
				// address.
				String dest = "";
				if(_sGRE){
				 if( _destHostnameRadio.getVal() && _destHostname.getVal() != null){
						dest = _destHostname.getVal().trim();
						TunnelInterface.validateSetTunnelHNameDest(dest);						
					}
					
				if(_destIpAddRadio.getVal() && _destIpAdd.getStringVal() != null){
					if(!IPAddress.isLegalIPAddress(_destIpAdd.getStringVal()) || !(new IPAddress(_destIpAdd.getStringVal())).isValidHost())
						throw new DiceException ("You must enter a valid IP address for tunnel destination.");
					dest = _destIpAdd.getStringVal();}
				if(dest == null || dest.trim().length() == 0)
					throw new DiceException ("You must enter a valid tunnel destination.");}	
					// Null values pass these checks; they are replaced by the defaults later, but
					// only for point-to-point tunnels.
					if(_keepalivePaneSelected){
					Integer kap = _kaPeriod.getVal();
					if(kap!=null &&(kap.intValue() < MIN_KEEPALIVE_PERIOD || kap.intValue()> MAX_KEEPALIVE_PERIOD))
						throw new DiceException ("Please specify a valid keepalive period in the range <0-32767>");					
					Integer kar = _kaRetries.getVal();	
					if(kar!=null &&(kar.intValue() < MIN_KEEPALIVE_RETRIES || kar.intValue()> MAX_KEEPALIVE_RETRIES))
						throw new DiceException ("Please specify a valid number in the range <1-255> for keepalive retries");
					}					
				// A network ID is validated by the interface model only when it differs from the
				// tunnel's current ID, so keeping the same ID does not clash with itself.
				if(_containment.isWLSMPresent()){
				if(mobilePane.getVal()){
				Integer nwid = _nwID.getVal();
				if( nwid != null){
					if(nwid.intValue() != _tunnel.getNetworkId())
				_im.validateAddNetworkId(nwid);
				}
				}}
				// The new address and mask go onto the cloned tunnel, so commits against the
				// cloned models see the edited address.
				TunnelInterface cloneTin = (TunnelInterface)cloneIm.getIntf(_tunnel._name);
				if (cloneTin != null) {
					cloneTin.setPrimIpAddrAndMask(new AddressMask(new IPAddress(is), new Netmask(ms)));
					
				}
				if(_srcVlanRadio.getVal())
					_srcVlan.commit(cloneIm, cloneVm);
				if(_srcLoopbkRadio.getVal())
					_loopbackSelector.commit(cloneIm);

				// From here on every check has passed, and values are written onto the live tunnel
				// object.
				_tunnel.setDescription(ds);
				_tunnel.setAdminStatus(_adminStatus.getVal()); 
				_tunnel.setIpMtu(m);
				_tunnel.setTunnelId(t);
				_tunnel.setBandwidth(b);
				_tunnel.setKeepAliveEnabled(keepalivePane.getVal());				
				_tunnel.setTunnelSrc(src);
				// Point-to-point GRE keeps the chosen destination; multipoint clears it to null.
				if(_sGRE)
				_tunnel.setTunnelDest(dest);
				if(_mGRE)
				_tunnel.setTunnelDest(null);
				// The helper addresses are stored twice: as the token vector and then as the raw
				// comma text.
				_tunnel.setHelperAddress(hv);
				_tunnel.setHelperAddress(hs);
				if(_mGRE){
				_tunnel.setEncapMode("Multipoint GRE");
				}
				if (_sGRE) {
					_tunnel.setEncapMode("IP GRE");
				}
				// A missing period or retry count falls back to the defaults 10 and 3 for
				// point-to-point GRE; for multipoint the tunnel's current value is left unchanged.
				if(_keepalivePaneSelected){
					Integer kap = _kaPeriod.getVal();
					if(kap != null)
						_tunnel.setKaPeriod(kap);
					else
						if (_sGRE) {
							_tunnel.setKaPeriod(DEF_KEEPALIVE_PERIOD);
					

						}
					
					Integer kar = _kaRetries.getVal();	
					if(kar != null)
						_tunnel.setKaRetries(kar);
					else
						if (_sGRE) {							
							_tunnel.setKaRetries(DEF_KEEPALIVE_RETRIES);
						}
					}
				
				if(_containment.isWLSMPresent()){
				
				_mobilePaneSelected = mobilePane.getVal();
				_tunnel.setMobilePaneSelected(_mobilePaneSelected);
				// When mobility is on, the three flags are copied. A network ID is written only
				// when it changed, and an empty or null ID sets it to 0.
				if(_mobilePaneSelected){
				_tunnel.setDhcpSnoopPkts(_dhcpSnooping.getVal());
				_tunnel.setTrust(_trust.getVal());
				_tunnel.setBroadcast(_allowBcast.getVal());
				Integer nwid = _nwID.getVal();
				if(nwid !=null)
				{
					if(nwid.intValue() != _tunnel.getNetworkId())
						_tunnel.setNetworkId(nwid);
				}else{
					/* nwid is null.
					 * So remove the network id for this tunnel */ 				
					if(_nwID.getVal() == null)
						_tunnel.setNetworkId(0);
					else
						/* nwid is empty. 
						 * So just remove the network id for this tunnel */ 							 
						if(_nwID.getStringVal().trim().length() == 0)
							_tunnel.setNetworkId(0);					
				}
				}else{
					// When mobility is off, the form fields and the tunnel's mobility settings are
					// all reset, and the network ID becomes 0.
					_dhcpSnooping.setVal(false);
					_trust.setVal(false);
					_allowBcast.setVal(false);
					_nwID.setVal(null);
					_tunnel.setDhcpSnoopPkts(false);
					_tunnel.setTrust(false);
					_tunnel.setBroadcast(false);
					_tunnel.setNetworkId(0);					
				}
				}
				// The address is set again on the real tunnel and the selectors commit without
				// arguments, after their commit against the cloned models has already succeeded.
				_tunnel.setPrimIpAddrAndMask(new AddressMask(new IPAddress(is),new Netmask(ms)));
				if(_srcVlanRadio.getVal())
					_srcVlan.commit();
				if(_srcLoopbkRadio.getVal())
					_loopbackSelector.commit();	
				// Hands the edited tunnel to the interface model as the last step.
				_im.editIntf(_tunnel);
			} catch (DiceException ex) {
				// Any DiceException from validation or commit is rethrown as a new DiceException
				// carrying the same message.
				throw new DiceException(ex.getMessage());
			}

		}

		/**
		 * Logs the first selected VLAN when verbose logging is on; a null or empty selection is
		 * ignored.
		 */
		public void vlanSelected(int[] vlan, String panelId) {
			if (vlan == null || vlan.length <= 0)
				return;
			if (Env.verbose) Log.println("user has selected vlan : " + vlan[0]);
		}

		/**
		 * Rejects a selection whose first VLAN is 1 and checks no other entries.
		 */
		public void preventVLAN(int[] vlan, String panelId) throws DiceException {
			if (vlan[0] == 1) {
				throw new DiceException(
						"VLAN 1 cannot be a CSM VLAN. Please select some other VLAN.");
			}
		}
	}

}
