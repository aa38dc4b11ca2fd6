/*
 * Builds the dialog that adds a GRE tunnel interface to a device's interface model. It gathers
 * input and turns it into a new TunnelInterface. The constructor stores the device and model, then
 * construct() gets the containment model and builds one details group plus OK, Cancel and Help
 * buttons. The details group shows tabs for interface settings, encapsulation, source and
 * destination, keepalive and, only when the containment model reports the wireless module,
 * mobility. Change handlers on the radios and panes enable or disable dependent fields and copy
 * choices into boolean flags. save() validates the fields in order and stops at the first bad one
 * with a DiceException; it then fills the tunnel, stages it on cloned models and finally adds it
 * to the live interface model.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.DiceWarning;
import com.cisco.nm.dice.pkgs.features.containment.dm.Containment;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.AdminStatus;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.AdminStatusField;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.SVI;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.TunnelInterface;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ComboFieldBD;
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
import com.cisco.nm.util.Netmask;

import java.util.StringTokenizer;
import java.util.Vector;

public class TunnelCreateDlg extends DialogBD
{
    Device _device;
    InterfaceModel _im;
    InterfaceModel  _cloneIm;
    VlanModel _cloneVm;
    
    TunnelDetailsGrp _detailsGrp;
    TunnelInterface _tunnel = null;	
    Containment _containment;
    public SVI _svi = null;
    
    public static int MIN_TUNNELID = 0;
    public static int MAX_TUNNELID = Integer.MAX_VALUE;
    public static int DEF_IPMTU_VAL = 1476;
    public static int MIN_MOB_IPMTU_VAL = 512;
    public static int MIN_MTU_VAL = 64;
    public static int MAX_MTU_VAL = 9216;
    public static int MIN_KEEPALIVE_PERIOD = 0;
    public static int MAX_KEEPALIVE_PERIOD = 32767;
    public static int MIN_KEEPALIVE_RETRIES = 1;
    public static int MAX_KEEPALIVE_RETRIES = 255;
    public static int DEF_KEEPALIVE_PERIOD = 10;
    public static int DEF_KEEPALIVE_RETRIES = 3;
    
    /**
     * Field initializers run before the constructor body, so this receives _tunnel while it is
     * still null. The field sits on the Interface tab, and save parses its text.
     */
    HelperAddress _helperAddr = new HelperAddress(_tunnel);
    
    int _vlanId;
	
	/**
	 * _device and _im must be assigned before construct(), because construct() looks up models
	 * through _device and the details group reads _im in its handlers.
	 */
	public TunnelCreateDlg( Device device, InterfaceModel im )
	{
		_title = "Add Tunnel";
		setHelpTag("ports_tunnel_add");
		_device = device;
		_im = im;
		construct();
	}

    void construct()
    {
    	try
    	{
    		// The Containment class is loaded once and cached in containmentClass. Waiting for
    		// CONSTRUCTED matters because the details group asks this model isWLSMPresent() both
    		// while it builds its tabs and inside its change handlers.
    		_containment = (Containment)_device.lookupModel(containmentClass == null ?(containmentClass = loadClass("com.cisco.nm.dice.pkgs.features.containment.dm.Containment")): containmentClass);
    		_containment.waitForState(ModelState.CONSTRUCTED);
    	}
    	catch(Exception ex)
    	{
    	}
		
		// The group must be created after _containment is set, since its constructor decides from
		// that model whether to add the Mobility tab.
		_detailsGrp = new TunnelDetailsGrp();
		add( _detailsGrp );
		
		_buttons = new ButtonBD[3];
		_buttons[0] = new StdButtonBD(ButtonType.OK);
		_buttons[1] = new StdButtonBD(ButtonType.CANCEL);
		// The Help button uses the same help tag as the dialog, so both open the same topic.
		_buttons[2] = new StdButtonBD(ButtonType.HELP, "ports_tunnel_add");
    }

	/**
	 * Any exception from the group's save propagates to the caller. That includes DiceException
	 * messages meant for the user and the NullException thrown when the user declines the MTU
	 * warning.
	 */
	public void save() throws Exception
	{
		_detailsGrp.save();
    }
        
	/**
	 * The group is an inner, non-static class, so it reads the outer _containment, _im, _device
	 * and _helperAddr directly and sets the outer _tunnel during save.
	 */
	public class TunnelDetailsGrp extends GroupBD
	{
	    PortSelector _ps;
	    Interface _selectedIntf;
	    public IntegerFieldBD    _tunnelId;
		public IPAddressFieldBD _ipAdd;
		public NetmaskComboField _mask;
		public StringFieldBD    _descr;
		public IntegerFieldBD   _bandwidth;
		public IntegerFieldBD _mtu;
		public AdminStatusField _adminStatus;
		
		/* Encapsulation Tunnel Mode */
		public BooleanFieldBD  _singleGRE;
		public BooleanFieldBD  _multiGRE;
		/**
		 * These flags copy the state of the two encapsulation radios. save() decides the mode from
		 * these flags, not from the radio values.
		 */
		public boolean _sGRE = false;
		public boolean _mGRE = false;
		
		/* Source / Destination */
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
		public StringFieldBD    _destHostname;
		public GroupBD destGrp;
		
		/* Mobility */
		public IntegerFieldBD _nwID;
    	public BooleanFieldBD _allowBcast;
		public BooleanFieldBD _trust;    	
		public BooleanFieldBD _dhcpSnooping;
    	public VariantBD mobilePane;
    	/**
    	 * The mobility pane handlers keep this flag current, and save() overwrites it from
    	 * mobilePane.getVal() before it is used.
    	 */
    	public boolean _mobilePaneSelected = false;	
    	
    	/* Keepalive */
    	public IntegerFieldBD _kaPeriod;
    	public IntegerFieldBD _kaRetries;
    	public VariantBD keepalivePane;
    	/**
    	 * This flag decides whether save() checks the keepalive period and retries and copies them
    	 * to the tunnel.
    	 */
    	public boolean _keepalivePaneSelected = false;
    	
    	/*ERROR STRING_MESSAGES */
    	public static final String ERROR_INVALID_MTU = "Invalid MTU. Valid range is from {0} to {1}";
    	
    	/**
    	 * These are sample strings used only to size the source labels and fields, so the four
    	 * source choices line up in one column.
    	 */
    	static final String lblWidth = "Loopback  Interface:";
    	static final String fldWidth = "255.255.255.255";
	
	    TunnelDetailsGrp()
	    {
	    	/* Tabbed Pane */
	    	VariantBD tabPane = new VariantBD(){
				public void adjustConstraints() {
					_layoutConstraints.setWeighty( 0.0 );
				}
			};
		
			tabPane._type = VariantType.TAB;
			// Java evaluates array initializers left to right, so the builders run in tab order.
			// The encapsulation handlers refer to mobilePane, keepalivePane and destGrp, which
			// later builders create, so those handlers only work once all builders have run.
			// Without the wireless module, mobilePane is never created, and the handlers guard
			// each use with isWLSMPresent().
			if(_containment.isWLSMPresent())
			{
				GroupBD[] grpBD = { constructIntGrp(), constructEncapGrp(), constructSrcdestGrp(), constructMobilityGrp(), constructKeepaliveGrp() };
				tabPane.setGroups( grpBD );
			}
			else
			{
				GroupBD[] grpBD = { constructIntGrp(), constructEncapGrp(), constructSrcdestGrp(), constructKeepaliveGrp() };
				tabPane.setGroups( grpBD );
			}
			add(tabPane);
	    }
	    
	    public void adjustConstraints()
	    {
	    	_layoutConstraints.setWeighty( 0.0 );
	    }
	    
	    /* Construct Interface Group */
	 	public GroupBD constructIntGrp()
		{
			GroupBD grp = new GroupBD();
			grp.setLabel("Interface");
			_tunnelId = new IntegerFieldBD();
			_tunnelId.setAlias("Tunnel Interface Number");
			_tunnelId.setWidth("100000000000");
			_ipAdd = createIPFldBD("IP Address");
			_mask  = createMaskFldBD();
			_descr = createStrFldBD("Description","XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX");
			_bandwidth = createIntFldBD("Bandwidth","10000000000");
			_bandwidth.setUnits("kilobits");
			_mtu = createIntFldBD("MTU","10000000000");	
			_mtu.setUnits("bytes");
			_adminStatus = AdminStatusField.create("Admin Status", AdminStatus.up );
			_adminStatus.setWidth("xxxdownxxx");
			
			// MTU and bandwidth start from TunnelInterface's static defaults, so a user who leaves
			// them alone still passes the required-value checks in save.
			_mtu.setVal(TunnelInterface.getDefaultIPMTU());
			_bandwidth.setVal(TunnelInterface.getDefaultBandwidth());
			
			grp.add(_tunnelId);
			grp.add(_ipAdd);
			grp.add(_mask);
			grp.add(_helperAddr);
			grp.add(_descr);
			grp.add(_bandwidth);
			grp.add(_mtu);
			grp.add(_adminStatus);
			
			return grp;
		}
	
	 	/* Encapsulation Group */
	 	public GroupBD constructEncapGrp()
	 	{
	 		GroupBD grp = new GroupBD();
	 		grp.setLabel("Encapsulation");		
	 		GroupBD innerGrp = new GroupBD();
			innerGrp.setLabel("Tunnel Mode");
		
			_singleGRE = new BooleanGroupBD()
			{
				public void g$onChange()
				{
					// Each handler sets only its own flag. When the selection moves, the other
					// radio's handler clears the other flag, so in normal use at most one of _sGRE
					// and _mGRE is true.
					if(getVal() == true)
					{
						_sGRE = true;
						if(_containment.isWLSMPresent())
						{
							mobilePane.setEnabled(false);
							mobilePane.setVal(false);
						}
						
						/* Keepalive */
						keepalivePane.setEnabled(true);
						keepalivePane.setVal(true);
						
						/* One Dest for P2P */	
						destGrp.setEnabled(true);
						_destIpAdd.setEnabled(true);
						_destHostname.setEnabled(true);
					}
					else
					{
						_sGRE = false;
					}
					
				}
			};
		    _singleGRE._alias = "  Point-to-Point GRE";
		    _singleGRE._options.incl(FieldOption.RADIO);
		    _singleGRE.setGroupID(100);

	 		_multiGRE = new BooleanGroupBD()
	 		{
	 			public void g$onChange()
				{
					if(getVal() == true)
					{
						_mGRE = true;
						if(_containment.isWLSMPresent())
						{
							mobilePane.setEnabled(true);
						}
						
						/* Keepalive */
						keepalivePane.setEnabled(false);
						keepalivePane.setVal(false);
						
						/* No destination for mGRE */
						destGrp.setEnabled(false);
						_destIpAdd.setEnabled(false);
						_destHostname.setEnabled(false);
					}
					else
					{
						_mGRE = false;
					}
				}
	 		};
			_multiGRE._alias = "  Point-to-Multipoint GRE";

			_multiGRE._options.incl(FieldOption.RADIO);
			_multiGRE.setGroupID(100);
			
			/* This is default selection */
			_multiGRE.setVal(true);
			_mGRE = true;
			
			GroupBD encapGrp = new GroupBD();
			encapGrp._layoutMode = Orientation.HORIZONTAL;
		
			innerGrp.add(_singleGRE);
			innerGrp.add(_multiGRE);
			innerGrp.add(encapGrp);
			grp.add(innerGrp);

	 		return grp;
	 	}

	 	/* Source Destination Group */
	 	public GroupBD constructSrcdestGrp()
	 	{
			GroupBD grp = new GroupBD();
			grp.setLabel("Source / Destination");		
			grp._layoutMode = Orientation.HORIZONTAL;
			
			srcGrp = new GroupBD();
			srcGrp.setLabel("Source");
		
			_srcIntRadio = new BooleanGroupBD();
			_srcIntRadio._options.incl(FieldOption.RADIO);

			_srcInt = new SelectorFieldBD();
			_srcInt.setLabelWidth( lblWidth );
			_srcInt.setWidth( fldWidth );
			_srcInt._options.incl( FieldOption.UNEDITABLE );
			_srcInt._menuBtn = new MenuButtonBD()
			{
				public void m$action()
				{
					// The port selector is limited to one port. Its selection is read when open()
					// returns: the first port is kept, and the field is cleared when nothing was
					// chosen.
					_ps = new PortSelector(_im, null, null);
                    _ps._psGrp.setMaxNoOfSelectedPorts(1);
                    _ps.open();
                    Interface []intfs = _ps._psGrp.getSelectedPorts();
                    if(intfs.length > 0)
                    {
                    	_selectedIntf = intfs[0];
                    	_srcInt.setVal(_selectedIntf._name);
                    }
                    else
                    {
                    	_selectedIntf = null;
                    	_srcInt.setVal("");
                    }
				}
			};
			_srcInt._menuBtn.setLabel("...");
			_srcInt.setAlias("Port");
			_srcIntRadio.setComponent(_srcInt);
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

			// The loopback selector's "..." button is usable only while this radio is selected. It
			// is updated both on first display and on every change.
			_srcLoopbkRadio = new BooleanGroupBD()
			{
				public void g$onDisplay()
				{
				    _loopbackSelector._menuBtn.setEnabled(getVal());			    
				}
				
				public void g$onChange()
				{
				    _loopbackSelector._menuBtn.setEnabled(getVal());			    
				}
			};
			_srcLoopbkRadio._options.incl(FieldOption.RADIO);
			_loopbackSelector = new LoopbackSelector(_device, false);
			_loopbackSelector.setWidth(fldWidth);
			_loopbackSelector.setLabelWidth(lblWidth);
			_srcLoopbkRadio.setComponent(_loopbackSelector);
			_srcLoopbkRadio.setGroupID(10);
			_srcLoopbkRadio.setVal(true);
			
			srcGrp._layoutMode = Orientation.VERTICAL;
			srcGrp.add(_srcLoopbkRadio);
			srcGrp.add(_srcIntRadio);
			srcGrp.add(_srcVlanRadio);
			srcGrp.add(_srcIpAddRadio);

			/* Construct Destination group */		
			destGrp = new GroupBD();
			destGrp.setLabel("Destination");		
			srcGrp._layoutMode = Orientation.VERTICAL;
		
			_destIpAddRadio = new BooleanGroupBD();
			_destIpAddRadio._options.incl(FieldOption.RADIO);
			_destIpAdd = new IPAddressFieldBD();
			_destIpAdd._alias = "IP Address";
			_destIpAddRadio.setComponent(_destIpAdd);
			_destIpAddRadio.setGroupID(20);
		
			_destHostnameRadio = new BooleanGroupBD();
			_destHostnameRadio._options.incl(FieldOption.RADIO);
			_destHostname = new StringFieldBD();
			_destHostname._alias = "Hostname";
			// The label width is sized to the IP Address label above, so both destination fields
			// line up.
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

	 	/* Mobility Group */
	 	public GroupBD constructMobilityGrp()
	 	{
	 		GroupBD grp = new GroupBD();
			grp.setLabel("Mobility");
			
			mobilePane = new VariantBD()
			{
				public void g$onChange() {
					if (getVal() == true) {
						if(_im.isMGRETnlLimitExceeded())
						{
							UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), "Network ID Create Error", "Cannot create Mobility networks. Wireless Service Module supports only 16 Mobility Networks.");
							setVal(false);
							return;
						}
						else
						{
	                        _nwID.setEnabled(true);
	                        if(_nwID.getVal() != null)
	                        {
	                        	_allowBcast.setEnabled(true);
								_trust.setEnabled(true);
	                        }
	                        else
	                        {
	                        	_allowBcast.setEnabled(false);
								_trust.setEnabled(false);
	                        }
	                        _dhcpSnooping.setEnabled(true);
	                        _mobilePaneSelected = true;
						}
					} else {
						_nwID.setEnabled(false);
						_allowBcast.setEnabled(false);
						_trust.setEnabled(false);
						_dhcpSnooping.setEnabled(false);
						_mobilePaneSelected = false;
					}
				}
				// On display, broadcast and trust always start disabled, even when the pane is on.
				// They are enabled only through the handlers that react to a network ID value.
				public void g$onDisplay() {
					if (getVal() == true) {
						_nwID.setEnabled(true);
						_allowBcast.setEnabled(false);
						_trust.setEnabled(false);
						_dhcpSnooping.setEnabled(true);
						_mobilePaneSelected = true;
					} else {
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
			
			GroupBD mobileGrp = new GroupBD();
			// Clearing the network ID also unchecks and disables broadcast and trust, so those two
			// options are never left set without an ID.
			_nwID = new IntegerFieldBD()
			{
				public void g$onChange()
				{
					if(getVal() == null)
					{
						_allowBcast.setVal(false);
						_allowBcast.setEnabled(false);
						_trust.setVal(false);
						_trust.setEnabled(false);
						
					}
					else
					{
						_allowBcast.setEnabled(true);
						_trust.setEnabled(true);
					}
				}
			};
			_nwID.setAlias("Network ID");
			_nwID.setWidth("1111111");
			
			_allowBcast = new BooleanFieldBD();
			_allowBcast._alias = "Allow Broadcase in the tunnel";
			
			_trust = new BooleanFieldBD();
			_trust._alias="Allow Mobile Nodes with Static IP Address";
			
			_dhcpSnooping = new BooleanFieldBD();
			_dhcpSnooping._alias="Snoop DHCP requests";
			mobileGrp.add(_nwID);
			mobileGrp.add(_allowBcast);
			mobileGrp.add(_trust);
			mobileGrp.add(_dhcpSnooping);

			GroupBD []grpBD = {mobileGrp};
			mobilePane.setGroups(grpBD);
			
			grp.add(mobilePane);

	 		return grp;
	 	}

	 	/* Keepalive Group */
	 	public GroupBD constructKeepaliveGrp()
	 	{
	 		GroupBD grp = new GroupBD();
			grp.setLabel("Keepalive");
			
			keepalivePane = new VariantBD()
			{
				public void g$onChange() {
					if (getVal() == true) {
		                _kaPeriod.setEnabled(true);
		                _kaRetries.setEnabled(true);
		                _keepalivePaneSelected = true;
		                _kaPeriod.setVal(DEF_KEEPALIVE_PERIOD);
				        _kaRetries.setVal(DEF_KEEPALIVE_RETRIES);		                
					} else {
						_kaPeriod.setEnabled(false);
						_kaRetries.setEnabled(false);
						_kaPeriod.setVal(null);
				        _kaRetries.setVal(null);
						_keepalivePaneSelected = false;
					}
				}
				public void g$onDisplay() {
					if (getVal() == true) {
						_kaPeriod.setEnabled(true);
						_kaRetries.setEnabled(true);
						_keepalivePaneSelected = true;
					} else {
						_kaPeriod.setEnabled(false);
						_kaRetries.setEnabled(false);
						_keepalivePaneSelected = false;
					}
				}
			};
			
			keepalivePane._type = VariantType.BOOLEAN;
			keepalivePane._alias = "Enable keepalives over the tunnel";
			keepalivePane.setVal(false);
			
			_kaPeriod = createIntFldBD("Keepalive Period","2345");
			
			_kaRetries = createIntFldBD("Keepalive Retries","3445");
			
			_kaPeriod.setUnits("seconds");
			
			GroupBD kaGrp = new GroupBD();
			kaGrp.add(_kaPeriod);
			kaGrp.add(_kaRetries);

			GroupBD []grpBD = {kaGrp};
			keepalivePane.setGroups(grpBD);
			
			grp.add(keepalivePane);

			return grp;
	 	}

	 	/**
	 	 * strArr must be non-null, because its length is read directly. A null len keeps the
	 	 * field's default width.
	 	 */
	 	public ComboFieldBD createComboFldBD(String alias,String []strArr,String len)
	 	{
	 		ComboFieldBD comFld = new ComboFieldBD();
			comFld.setAlias(alias);
			if(len != null)
				comFld.setWidth(len);
			
			for(int i=0;i<strArr.length;i++)
			{
				comFld.add(strArr[i]);
			}
			
			return comFld;
	 	}

	 	/**
	 	 * A null len leaves the default width; otherwise len is sample text that sets the width.
	 	 */
	 	public IntegerFieldBD createIntFldBD(String alias,String len)
	 	{
	 		IntegerFieldBD intFld = new IntegerFieldBD();
			intFld.setAlias(alias);
			if(len != null)	
				intFld.setWidth(len);
			
			return intFld;
	 	}
		
	 	public StringFieldBD createStrFldBD(String alias,String len)
		{
	 		StringFieldBD str = new StringFieldBD();
	 		str.setAlias(alias);
			if(len != null)
				str.setWidth(len);
			
			return str;
		}
	
	 	public NetmaskComboField createMaskFldBD()
	 	{
	 		String []masks = {"255.0.0.0","255.255.0.0","255.255.255.0"};
			NetmaskComboField mask = new NetmaskComboField(masks);
			mask.setAlias("Mask");
			mask.setVal("255.255.255.0");
			return mask;
	 	}

	 	public IPAddressFieldBD createIPFldBD(String alias)
	 	{
	 		IPAddressFieldBD ipf = new IPAddressFieldBD();
			ipf._alias = alias;
			return ipf;
	 	}
		
	 	public void save() throws Exception
	 	{
	 		try
	 		{
	 			// The interface and VLAN models are cloned first. The new tunnel and the VLAN and
	 			// loopback selections are staged on these clones, and the live _im receives the
	 			// tunnel only in the final statement.
	 			InterfaceModel cloneIm = _im.cloneModel();
				VlanModel vm = (VlanModel) _im._device.lookupModel(vlanModelClass == null ?(vlanModelClass = loadClass("com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel")): vlanModelClass);
	 			VlanModel cloneVm = vm.cloneModel();				
		
				if(_tunnelId.getVal() == null)
				{
					throw new DiceException("Please specify a Tunnel Interface Number to create a new Tunnel.");
				}
				
				// The model validates the number before the name is built. For example, a number
				// of 5 gives the interface name "Tunnel5".
				_im.validateAddTunnelId(_tunnelId.getVal());
				String tu = _tunnelId.getVal().toString();
				String intfName = "Tunnel".concat(tu);
				
				_tunnel = new TunnelInterface(intfName,_im);
				String is = _ipAdd.getStringVal();
				
				if(is == null || is.trim().length() == 0)
				{
					throw new DiceException("Specify an IP Address for the Tunnel Interface.");
				}
				
				// Non-empty text with a null parsed value means the text did not parse as an
				// address. That case gets its own message quoting what was typed.
				if(_ipAdd.getVal() == null)
				{
					throw new DiceException(is+" is not a valid IP address. Please specify a valid IP address for the Tunnel Interface.");
				}
				
				String ms = _mask.getStringVal();
				
				if(ms == null || ms.trim().length() == 0)
				{
					throw new DiceException("Specify a Mask for the Tunnel Interface.");
				}

				/* Validate primary ip address and mask */
				_tunnel.validateSetPrimIpAddrAndMask(is, ms);	
				
				String ds = _descr.getVal();
				
				Interface.validateDescription(ds);
				
				String hs = _helperAddr.getStringVal();
				Vector hv = new Vector();
				if(hs!= null && hs.length() >0 && !hs.equals("") ) {
					StringTokenizer st = new StringTokenizer(hs,",");
					while (st.hasMoreTokens()) {
						hv.add(st.nextToken().trim());
					}
				}
				
				Integer bw= _bandwidth.getVal();
				
				if(bw == null)
				{
					throw new DiceException("Specify a Bandwidth value.");
				}
				
				int b = bw.intValue();
				
				/* Validate Bandwidth */
				TunnelInterface.validateBandwidth(b);
	
				// This relies on the mode flags, which start with multipoint set. It can only fail
				// if both flags have been cleared.
				if(_sGRE == false && _mGRE == false)
				{
					throw new DiceException("Please select tunnel encapsulation mode");
				}
				
				Integer mtu = _mtu.getVal();
	
				if(mtu == null)
				{
					throw new DiceException("Specify a MTU.");
				}
				
				int m = mtu.intValue();
				
				/* Validate IP MTU */
				try
				{
					if(_mGRE)
					{
						/* Validate IP MTU */
						TunnelInterface.validateIpMtu(m, "Multipoint GRE");
					}
					if(_sGRE)
					{
						/* Validate IP MTU */
						TunnelInterface.validateIpMtu(m, "IP GRE");
					}
				}
				catch( DiceWarning dw )
				{
					int retVal = UIDMessageDialog.showErrorDialog( UIDMessageDialog.QUESTION, _engine.getMainFrame(), "IP MTU Warning", dw.getMessage() + "\nDo you want to continue?" );
					if( retVal == UIDMessageDialog.NO_CLICKED )
					{
						throw new NullException();
					}
				}
				catch(DiceException dex)
				{
					throw dex;
				}
				
				/* Check whether the source is selected from the group properly or not */
				String src = "";
				if( _srcIntRadio.getVal() == true )
				{
					if(_srcInt.getVal() != null)
					{
						src = _srcInt.getVal();
					}
				}
				
				if( _srcVlanRadio.getVal() == true )
				{
					if(_srcVlan.getVal()!= null)
					{
						src = _srcVlan.getStringVal();
					}
				}
				
				if( _srcIpAddRadio.getVal() ==true )
				{
					if(_srcIpAdd.getStringVal()!=null)
					{
						if(IPAddress.isLegalIPAddress(_srcIpAdd.getStringVal()) && (new IPAddress(_srcIpAdd.getStringVal())).isValidHost())
						{
							src = _srcIpAdd.getStringVal();
						}
						else
						{
							throw new DiceException("You must enter a valid IP address for tunnel source.");
						}
					}
				}

				if( _srcLoopbkRadio.getVal() == true )
				{
					if(_loopbackSelector.getVal()!=null)
					{
						src = _loopbackSelector.getVal();
					}
				}
				
				if(src == null || src.trim().length() == 0)
				{
				  throw new DiceException("You must enter a valid tunnel source.");
				}
			
				/* An mGRE tunnel source must not be used by another mGRE tunnel */
				if(_mGRE)
				{
					if(src!= null && src.trim().length() != 0)
					{
						TunnelInterface []tinArr = _im.getmGRETIntsFromSrc(src);
						if(tinArr!=null)
						{
							for (int i=0;i<tinArr.length;i++)
							{
								if(_tunnel._name.equals(tinArr[i]._name) == false)
								{
									throw new DiceException("Specify a different source for this tunnel Interface. Source {0} is used in another tunnel interface {1}", src, tinArr[i]._name);
								}
							}
						}
					}
				}
			
				String dest = "";
				
				// A destination is required only for point-to-point tunnels. The hostname check
				// runs even when the hostname field is null, in which case it receives "". An IP
				// destination must be a valid host address.
				if(_sGRE)
				{
					if( _destHostnameRadio.getVal() == true )
					{
						if(_destHostname.getVal()!=null)
						{
							dest = _destHostname.getVal().trim();
						}	
					
						TunnelInterface.validateSetTunnelHNameDest(dest);
					}
			
					if( _destIpAddRadio.getVal() ==true )
					{
						if(_destIpAdd.getStringVal()!=null)
						{
							if(IPAddress.isLegalIPAddress(_destIpAdd.getStringVal()) && (new IPAddress(_destIpAdd.getStringVal())).isValidHost())
							{
								dest = _destIpAdd.getStringVal();
							}
							else
							{
								throw new DiceException("You must enter a valid IP address for tunnel destination.");
							}
						}
					}
					
					if(dest == null || dest.trim().length() == 0)
					{
					  throw new DiceException("You must enter a valid tunnel destination.");
					}
				}
				
				if(_mGRE)
					_tunnel.setEncapMode("Multipoint GRE");
				
 				if(_sGRE)
					_tunnel.setEncapMode("IP GRE");
 				
 				// Keepalive values are checked only when the pane is on. A null value is skipped
 				// and not rejected. For example, a period of 40000 exceeds 32767 and is refused,
 				// and 0 retries is below the minimum of 1.
 				if(_keepalivePaneSelected)
				{
 					Integer kap = _kaPeriod.getVal();
 					if(kap != null)
					{
 						if(kap.intValue() < MIN_KEEPALIVE_PERIOD || kap.intValue() > MAX_KEEPALIVE_PERIOD)
						{
 							throw new DiceException("Please specify a valid keepalive period in the range <0-32767>");
						}
 						_tunnel.setKaPeriod(kap);
					}
 					Integer kar = _kaRetries.getVal();
 					if(kar != null)
					{
 						if(kar.intValue() < MIN_KEEPALIVE_RETRIES || kar.intValue() > MAX_KEEPALIVE_RETRIES)
						{
 							throw new DiceException("Please specify a valid number in the range <1-255> for keepalive retries");
						}
 						_tunnel.setKaRetries(kar);
					}
				}
 				// When mobility is on, the three options are copied and a non-null network ID is
 				// first validated against the model. When it is off, both the form fields and the
 				// tunnel are reset to false, with network ID 0.
 				if(_containment.isWLSMPresent())
   				{
 					_mobilePaneSelected = mobilePane.getVal();
 					_tunnel.setMobilePaneSelected(_mobilePaneSelected);
 					if(_mobilePaneSelected)
					{
 						_tunnel.setDhcpSnoopPkts(_dhcpSnooping.getVal());
 						_tunnel.setTrust(_trust.getVal());
 						_tunnel.setBroadcast(_allowBcast.getVal());
 						Integer nwid= _nwID.getVal();
 						if(_nwID.getVal() != null)
						{
							_im.validateAddNetworkId(nwid);
 							_tunnel.setNetworkId(nwid);
						}
					}
 					else
					{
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
				
 				_tunnel.setPrimIpAddrAndMask(new AddressMask(new IPAddress(is), new Netmask(ms)));		
				
				// The tunnel goes into the cloned interface model before the selectors commit
				// against the clones. The tunnel's remaining attributes are set only after that,
				// followed by a second commit with no arguments and the final add to the live
				// model.
				cloneIm.addTunnel(_tunnel);
				if( _srcVlanRadio.getVal() == true )
				{
					_srcVlan.commit(cloneIm, cloneVm);
				}
				if( _srcLoopbkRadio.getVal() == true )
				{
					_loopbackSelector.commit(cloneIm);
				}

				_tunnel.setDescription(ds);
				_tunnel.setAdminStatus(_adminStatus.getVal());
				_tunnel.setIpMtu(m);
				_tunnel.setBandwidth(b);
				_tunnel.setKeepAliveEnabled(keepalivePane.getVal());
				// Both the parsed list and the raw comma-separated text are passed to the tunnel.
				_tunnel.setHelperAddress(hv);
				_tunnel.setHelperAddress(hs);					
				_tunnel.setTunnelSrc(src);
				if(_sGRE)
				{
					_tunnel.setTunnelDest(dest);
				}
				if(_mGRE)
				{
					// A multipoint tunnel gets an explicit null destination. Only point-to-point
					// tunnels keep the value validated above.
					_tunnel.setTunnelDest(null);
				}
				if( _srcVlanRadio.getVal() == true )
				{
					_srcVlan.commit();
				}
				if( _srcLoopbkRadio.getVal() == true )
				{
					_loopbackSelector.commit();
				}
				_im.addTunnel(_tunnel);
			}
	 		catch(DiceException ex)
			{
				// A DiceException is rebuilt from its message text alone. Exceptions of other
				// types, such as a NullException or a runtime error, pass through unchanged.
				throw new DiceException( ex.getMessage());
			}
		}
	}
	/**
	 * This caches the Containment class once construct() has resolved it, so later dialogs skip
	 * the class lookup.
	 */
	static Class containmentClass ;	

	/* Loads a class by name, failing with NoClassDefFoundError if it is missing */
	static Class loadClass( String className )
	{
		try
		{
			// Class.forName loads and initializes the named class. A missing class becomes an
			// unchecked NoClassDefFoundError with the original exception attached as its cause.
			return Class.forName( className );
		}
		catch(ClassNotFoundException ex)
		{
			throw (NoClassDefFoundError)new NoClassDefFoundError().initCause( ex );
		}
	}
	
	/**
	 * This caches the VlanModel class. It is filled the first time a tunnel is saved and reused
	 * after that.
	 */
	static Class vlanModelClass;
}
