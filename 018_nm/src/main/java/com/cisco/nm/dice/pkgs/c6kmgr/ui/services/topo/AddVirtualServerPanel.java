/*
 * Collects a virtual server definition (name, local VIP, protocol, port) and a server farm of real
 * servers in a dialog, plus an external address when NAT through a firewall applies. It then
 * validates them into a VServer and builds the matching NAT and ACL objects for the firewall. The
 * constructor reads the firewall from the owning CSMIfPanel and decides which parts of the form
 * appear; constructUI reads those flags once. save() runs validateVServer, which checks addresses,
 * creates the NAT and ACL objects and, for a virtualization-capable firewall, calls configure() to
 * register them and bind the ACLs to the interfaces. removeACLAndNatConfig undoes that
 * registration, so the create methods must run before configure or removal.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FWSM.PixACE;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FWSM.PixACL;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FWSM.PixACLCollection;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FWSM.PixNAT;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FWSM.PixNATCollection;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FWSMMode;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwContext;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwInterface;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Real;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServerFarm;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.VServer;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards.CSMVIPIf;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards.FirewallInside_CSM_Wizard;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.BooleanColumnBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.EnumFieldBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Netmask;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Add Virtual Server wizard panel.
 * This panel presents the UID interface to add a virtual server.
 * It allows the user to specify NAT mapping.
 */
public class AddVirtualServerPanel
extends DialogBD
{
	/**
	 * Outer group for the virtual server fields, the optional NAT group and the two notes; it sits
	 * at grid row 0 of the dialog.
	 */
	GroupBD _virtualServerDetailGrp;
	
	/**
	* Field for Virtual Server name.
	*/
	StringFieldBD _vsNameFld;
	
	/**
	 * Field for Local IP Address (VIPAddress).
	 */
	IPAddressFieldBD _vipAddressFld;
	
	/**
	 * Label for enabling NAT VIP through firewall.
	 */
	LabelBD _natFld;
	
	/**
	 * Label for ping allow filtering rule 
	 */
	LabelBD _pingFld;
	
	/**
	 * Global IP Address (External VIPAddress).
	 */
	IPAddressFieldBD _externalIPFld;
	
	/**
	 * Field for Port.
	 */
	IntegerFieldBD _portFld;

	/**
	 * Field for Layer 4 protocol.
	 */
	EnumFieldBD _protocolFld;
	
	/**
	 * Informational note that is added to the layout only when _showVSTraffic is true while
	 * constructUI runs.
	 */
	LabelBD _vsTrafficFld;
	
	/**
	 * Real server IP column, added first so it is column 0. REAL_SERVER_ID reads it back in delete
	 * and summary.
	 */
	StringColumnBD _rsIPAddCol;
	
	/**
	 * In Service column; every row appended by addRealServersTable gets true.
	 */
	BooleanColumnBD _rsInServiceCol;

	/**
	 * Dialog most recently opened by the Add button; its _rsIPAddress is read only after it
	 * returns action 0.
	 */
	IPAddressDlg _ipAddDlg;
	
	GroupBD _serverFarmGrp;
	
	/**
	 * Field for server farm name 
	 */
	StringFieldBD _serverFarmNameFld;
	
	/**
	 * Read-only VLAN field, filled only through setVLAN.
	 */
	StringFieldBD _vlanNameFld;
	/**
	 * Table for showing real servers 
	 */
	TableBD _realServersTable;

	/**
	 * Add opens the real server dialog, but only after a server farm name is entered.
	 */
	ButtonBD _addRSBtn;
	
	/**
	 * Delete is enabled by a table selection and disabled again after every add or delete.
	 */
	ButtonBD _delRSBtn;

	/**
	 * Virtual server object.
	 */
	private VServer _vserver;

    /**
     * Real server id
     */ 
    public static final int REAL_SERVER_ID  = 0;

    /**
     * Default mask
     */
    public static final String DEFAULT_MASK="255.255.255.255";
	
	/**
	 * PIX NAT object for VIP.  The PixNAT will be created.
	 */
	PixNAT _natForVIP;

	/**
	 * PIX ACL object for VIP.  The PixACL will be created.
	 */
	PixACL _aclForVIP;

	/**
	 * PIX ACL object for Echo packet.  The PixACL will be created.
	 */
	PixACL _aclForICMPEcho;
	
	/**
	 * The global Firewall Access list collection that hold the ACLs.
	 */
	PixACLCollection _fwACLCollection;

	/**
	 * The global NAT list collection that holds the NAT's.
	 */
	PixNATCollection _fwNatCollection;

	/**
	 * CSMIfPanel which creates this panel. 
	 */
	CSMIfPanel _csmPanel;
	
	/**
	 * The firewall module object.  
	 */
	C6KFWSM _fwModule;
	
   /**
    * Flag to show NAT in UI
    */ 
    boolean _showNAT = true;

   /**
    * Flag to show the note that virtual server traffic is allowed through the firewall
    */ 
    boolean _showVSTraffic = true;
    
   /**
    * Server Farm object
    */
    ServerFarm _serverFarm;

   /**
    * Sample string used to size the name fields
    */
    static final String Name_Sample_String = "123456789101112131415";

   /**
    * Sample string used to size the port field
    */
    static final String Port_Sample_String = "123456(0-65535)";
	
   /**
    * Sample string for the protocol field
    */
    static final String Protocol_Sample_String = "tcp";

   /**
    * Map for name to RealServer objects
    */
    private Hashtable _nameToReals;
  
    /**
     * Non-null only when the panel's firewall is a FwContext; _fwModule then holds that context's
     * parent module instead.
     */
    private FwContext _fwContext = null;

	/**
	 * Sets every flag and the name map before constructUI, because constructUI reads _showNAT,
	 * _showVSTraffic and _nameToReals only while it builds the layout.
	 */
	public AddVirtualServerPanel(CSMIfPanel csmIfPanel) {
		super();
		
		_csmPanel = csmIfPanel;

		_fwModule = _csmPanel.getFirewall();

		// Unwraps a context: mode and virtualization checks go to the parent module, while the
		// context is kept for its own ACL and NAT lists.
		if (_fwModule instanceof FwContext) {
			_fwContext = (FwContext) _fwModule;
			_fwModule = ((FwContext) _fwModule).getFWSM();
		}

		// If FirewallMode is transparent then don't show NAT stuff
		if (_fwModule != null && _fwModule.getMode() == FWSMMode.TRANSPARENT) {
			_showNAT = false;
		}
		
		FwInterface outsideIf;
		
		setHelpTag("Wizard_Add_Virtual_Server");
		
		if (_fwModule != null) {

			// With virtualization support the collections come from the context; if there is no
			// context they stay null. Otherwise they come from the module itself.
			if (isVirtualFw()) {
				if (_fwContext != null) {
					_fwACLCollection = _fwContext.getACLs();
					_fwNatCollection = _fwContext.getNATList();
				}
			} else {
				_fwACLCollection = _fwModule.getACLs();
				_fwNatCollection = _fwModule.getNATList();
			}
			// Without an outside interface there is nowhere to NAT to or to permit traffic on, so
			// both the NAT group and the traffic note are hidden.
			outsideIf=_csmPanel.getOutsideInterfaceForNat();
			if(outsideIf==null) {
				_showNAT=false;
				_showVSTraffic=false;
			}
		}
		else { // for MSFC
			// With no firewall module, neither NAT nor the firewall traffic note applies.
			_showNAT=false;
			_showVSTraffic=false;
		}	
		_nameToReals = new Hashtable();
		constructUI();
		setSize(400,500);
	}
	
	/**
	 * Only constructUI reads this flag, and the constructor has already run it. A new value
	 * therefore changes the layout only if constructUI runs again.
	 */
	public void setShowNAT(boolean showNAT) {
		_showNAT = showNAT;
	}

	/**
	 * Like setShowNAT, this takes effect only on a later constructUI call.
	 */
	public void setShowVSTraffic(boolean showVSTraffic) {
		_showVSTraffic = showVSTraffic;
	}

	/**
	 * Builds the virtual server group at row 0 and the server farm group below it. The optional
	 * parts depend on the flags set in the constructor.
	 */
	public void constructUI() {
		_title = "Add Virtual Server";
		
		_virtualServerDetailGrp = new GroupBD();
		_virtualServerDetailGrp.setLabel("Virtual Server Details");
		GroupBD vsFieldsGrp = new GroupBD();
		_vsNameFld = new StringFieldBD();
		_vsNameFld._alias = "Virtual Server Name";
		_vsNameFld.setWidth(Name_Sample_String);

		_natFld = new LabelBD();
		_natFld.setText("Enabled NAT VIP through Firewall");

		_pingFld = new LabelBD();
		_pingFld.setLabel("* Necessary Access Lists will be applied to allow \"ping\" traffic to VIP");
	
		_externalIPFld = new IPAddressFieldBD();
		_externalIPFld._alias = "External IP";

		GroupBD natGrp = new GroupBD();

		_vipAddressFld = new IPAddressFieldBD();
		_vipAddressFld._alias = "VIP Address";

		// Protocol choice with three fixed labels. Picking "any" disables the port field; choosing
		// "tcp" or "udp" enables it again.
		_protocolFld = new EnumFieldBD() {
			String[] _labels = { "tcp", "udp", "any" };
			public int g$getNumberOfLabels() {
				return 3;
			}

			public String g$getLabel(int i) {
				return _labels[i];
			}

			public void g$onChange() {
				if (getStringVal().equals("any")) {
					_portFld.setEnabled(false);
				}
				else {
					_portFld.setEnabled(true);
				}
			}
			
		};

		_protocolFld.setAlias("Protocol");
		// The width comes from the length of the mask string, not from the protocol labels.
		_protocolFld.setWidth(DEFAULT_MASK);
		
		_portFld = new IntegerFieldBD();
		_portFld._alias = "Port (0-65535)";
		_portFld.setWidth(Port_Sample_String);
		
		_vsTrafficFld = new LabelBD();
		_vsTrafficFld.setImage(Descr.getInstance().getResource("images/informational16.gif"));
        _vsTrafficFld.setText("Virtual server traffic will be allowed through the Firewall.");
		
		vsFieldsGrp.add(_vsNameFld);
		vsFieldsGrp.add(_vipAddressFld);
		vsFieldsGrp.add(_protocolFld);
		vsFieldsGrp.add(_portFld);
		

		natGrp.add(_externalIPFld);
		natGrp.setLabel("NAT VIP through firewall");
		
		_virtualServerDetailGrp.add(vsFieldsGrp);
		
		// The external IP group appears only when NAT applies; the ping note below is always
		// shown.
		if (_showNAT) {
			_virtualServerDetailGrp.add(natGrp);
		}
		_virtualServerDetailGrp.add(_pingFld,getConstraints(0,2));
		if (_showVSTraffic) {
			_virtualServerDetailGrp.add(_vsTrafficFld,getConstraints(0,3));
		}
		add(_virtualServerDetailGrp,
			new LayoutConstraints().setGridx(0).setGridy(0).setGridwidth(1).
			setGridheight(1).setWeightx(1.0).setWeighty(0.0).setFill(FillType.HORIZONTAL));

		_serverFarmGrp = new GroupBD();
		_serverFarmGrp.setLabel("Server Farm");
		_serverFarmNameFld = new StringFieldBD();
		_serverFarmNameFld._alias = "Server Farm Name";
		_serverFarmNameFld.setWidth(Name_Sample_String);
		_vlanNameFld = new StringFieldBD();
		_vlanNameFld._alias="VLAN";
		_vlanNameFld._options.incl(FieldOption.READONLY);

		GroupBD realServers = new GroupBD();
		realServers.setLabel("Real Servers");
		_realServersTable = constructRealServersTable();
	
		// If creating the farm fails, the error is only logged and _serverFarm stays null for the
		// Add button and validation.
		try {
			_serverFarm = new ServerFarm(_csmPanel._csm);
		}
		catch(DiceException ex) {
			Log.printStackTrace(ex);
		}
			
		ButtonGroupBD btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);

		// The farm name is required before real servers can be added. setName may reject it, and
		// that DiceException is shown to the user rather than thrown.
		_addRSBtn = new ButtonBD() {
			protected void m$action() throws Exception {
				String sFarmName = _serverFarmNameFld.getStringVal();

				if(sFarmName==null || sFarmName.length()==0) {
					UIDMessageDialog.showErrorDialog( UIDMessageDialog.INFORMATION,
										this.getEngineIf().getMainFrame(),
											 "Server Farm Warning",
											 "Specify Server Farm name");
					
					return;
				}	
				else {
					
                    try {
                        _serverFarm.setName(_serverFarmNameFld.getStringVal());
                    }
                    catch(DiceException ex) {
                        UIDMessageDialog.showErrorDialog( UIDMessageDialog.INFORMATION,
                                                 this.getEngineIf().getMainFrame(),
                                                     "Wizard Error",
                                                     ex.getMessage());
						return;
                    }
					// Hands the shared farm and name map to the dialog. deleteRealServersTable
					// later finds each real in _nameToReals by the string shown in column 0, so
					// both must stay keyed alike.
					_ipAddDlg = new IPAddressDlg(_serverFarm,_nameToReals,_csmPanel._csmVlan,_vipAddressFld.getStringVal());
					_ipAddDlg.open();
					// Action 0 is treated as confirmation; any other action leaves the table
					// unchanged.
					if (_ipAddDlg.getAction() == 0) {
						addRealServersTable(_ipAddDlg._rsIPAddress);
				 	}
				}
			}
		};

		_addRSBtn.setLabel("Add");

		_delRSBtn = new ButtonBD() {
			protected void m$action() {
				deleteRealServersTable();
			}
		};
		
		_delRSBtn.setLabel("Delete");
		_delRSBtn.setEnabled(false);
		
		ButtonBD[] buttons = {_addRSBtn, _delRSBtn};
		btnGrp.add(buttons);

		realServers.add(_realServersTable);
		realServers.add(btnGrp);

		_serverFarmGrp.add(_serverFarmNameFld);
		_serverFarmGrp.add(realServers);
		add(_serverFarmGrp);
		constructDialogButtons();
	}
   
	/**
	 * Fills the read-only VLAN field.
	 */
	public void setVLAN(String vlan) {
		_vlanNameFld.setVal(vlan);
	}

	/**
	 * Removes the selected real server. With no selection (-1), or without a Yes answer, it does
	 * nothing. The real is removed from the farm first, and the table row only after that
	 * succeeds, so a model error leaves the table and the farm in step.
	 */
	private void deleteRealServersTable() {
		int selRow=_realServersTable.getSelectedRow();
		if(selRow==-1)
			return;
		int returnVal=UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION,
                                         this.getEngineIf().getMainFrame(),
                                         "Real Servers Warning ",
                                         "Are you sure you want to delete the selected real server?");

		if(returnVal!=UIDMessageDialog.YES_CLICKED)
			return;

   		// Column 0 holds the IP string, which is the key into _nameToReals.
   		String serverName = (String )_realServersTable.getValueAt(selRow,REAL_SERVER_ID);
		Real real = null;
		if(serverName!=null)	
        	real=(Real)_nameToReals.get(serverName);
		// A row with no mapped Real is left in place and only logged.
		if(real==null) {
			if(Descr.debugTopo) 
				Log.println("Got real as null. This points to error in logic.");
			return;
		}
		try {
			_serverFarm.deleteReal(real);
		} catch(DiceException ex) {
			if(Descr.debugTopo) {
				Log.println("This points to error in data model while deleting real");
				Log.println(ex.getMessage());
			}
			return;
		}
		_realServersTable.removeRow(selRow);
		_realServersTable.refresh();
		_delRSBtn.setEnabled(false);
	}	

	/**
	 * Appends to both columns so their rows stay aligned. A null column is skipped, though
	 * constructRealServersTable always sets both.
	 */
	private void addRealServersTable(String rsIP) {
		if(_rsIPAddCol!=null) 
			_rsIPAddCol.appVal(rsIP);
		if(_rsInServiceCol!=null)
			_rsInServiceCol.appVal(true);
		_realServersTable.refresh();
		_delRSBtn.setEnabled(false);
		return;
	}	

	/**
	 * Also assigns _realServersTable. Selecting any row enables Delete, which reads the selection
	 * back through getSelectedRow.
	 */
	private TableBD constructRealServersTable() {
		_realServersTable = new TableBD() {
			public void g$onSelect() throws Exception {
				_delRSBtn.setEnabled(true);
			}
		};
		
		_rsIPAddCol = new StringColumnBD();
		_rsIPAddCol.setLabel("IP Address");
		_realServersTable.add(_rsIPAddCol);

		_rsInServiceCol = new BooleanColumnBD();
		_rsInServiceCol.setLabel("In Service");
		_realServersTable.add(_rsInServiceCol);

		return _realServersTable;
	}	

	/**
	 * Standard OK, Cancel and Help buttons for the dialog.
	 */
	private void constructDialogButtons() {
		_buttons = new ButtonBD[] {
			new StdButtonBD(ButtonType.OK),
			new StdButtonBD(ButtonType.CANCEL),
			new StdButtonBD(ButtonType.HELP) };
	}	

	/**
	 * The table row count is the only check that the farm has at least one real server; an empty
	 * table throws before the farm is returned.
	 */
	public ServerFarm getServerFarm() throws DiceException{
		if( _realServersTable.getRowCount()==0) {
			throw new DiceException("Add at least one real server to the Server Farm");
		}
		return _serverFarm;
	}

	/** 
	 * Returns the Layer 4 protocol identifier for the specified layer 4 protocol.
	 */
	public int getProtocol() {
		// Maps "tcp" to 6 and "udp" to 17, the IP protocol numbers, and "any" to -2. Any other
		// text returns 0. validateVServer and getSummary compare the result against -2.
		String protocolName = _protocolFld.getStringVal();
		
		if (protocolName.equals("tcp"))
		{
			return 6;
		}
		if (protocolName.equals("udp"))
		{
			return 17;
		}
		if (protocolName.equals("any"))
		{
			return  -2;
		}
		// Its not supposed to come here
				  
		if (Descr.debugTopo) Log.println("Error :Unknown Protocol");
		return 0;
	}

	// Validates the Virtual Server and load balancing parameters
	public void validateVServer() throws DiceException
	{
		// Builds a fresh VServer on every call, so getVServer reflects the last attempt even if it
		// failed partway through.
		_vserver = new VServer(_vsNameFld.getStringVal(),_csmPanel._csm);
		_vserver.setL4Protocol(getProtocol());
		// With "any" (-2) the port is skipped. With tcp or udp an empty port throws; for example,
		// tcp with no port gives "Enter a value in the Port field."
		if( _portFld.getVal()!=null && getProtocol()!=-2) {
			_vserver.setPort(_portFld.getVal());
		} else if (getProtocol()!=-2) {
			throw new DiceException("Enter a value in the Port field.");
		}
		_vserver.setInService(true);
		String sFarmName = _serverFarmNameFld.getStringVal();
		if(sFarmName==null || sFarmName.length()==0) {
			throw new DiceException("Specify Server Farm name");
		}
		else {
			// The farm takes its name again here. getServerFarm then throws if no real server was
			// added.
			_serverFarm.setName(_serverFarmNameFld.getStringVal());
			_vserver.setSF(getServerFarm());
		 	_vserver.setIPAddress(_vipAddressFld.getStringVal());
        	// The local VIP is checked before the global one; the global check runs only in routed
        	// mode with the firewall-inside wizard.
        	validateLocalVIPAddress();
		  	if(_fwModule != null && _fwModule.getMode() != FWSMMode.TRANSPARENT) {
        		if(isFirewallInside()) 
					validateGlobalVIPAddress();
			}

			// NAT and ACL objects are built whenever a firewall exists and the wizard is
			// firewall-inside. Only virtualization-capable firewalls are configured at once.
			if (_fwModule != null && (isFirewallInside())) {
				createNATForVIP();
				createACLForVIP();
				createACLForICMPEcho();
				if(isVirtualFw()) configure();
			}
		}
	}
    
    /**
     * Rebuilds the NAT and ACL objects and configures them for virtualization-capable firewalls
     * only. For other firewalls, and with no module, it builds nothing.
     */
    public void performNATAndACLConfig() throws DiceException{		
			if(Descr.debugTopo) Log.println("Calling performNATAndACLConfig ---------------->");

			if(_fwModule != null) {

				if(!isVirtualFw())
					return;
				if ((isFirewallInside())) {
					createNATForVIP();
					createACLForVIP();
					createACLForICMPEcho();
					if(isVirtualFw()) configure();
				}
			
			}
	}

	/**
	 * True only when the owning panel's wizard is a FirewallInside_CSM_Wizard; a null wizard gives
	 * false.
	 */
	public boolean isFirewallInside(){
			CSMVIPIf csmvipIf = _csmPanel.getWizard();
			if(csmvipIf!=null && (csmvipIf instanceof FirewallInside_CSM_Wizard)) 
				return true;
			return false;
	}	    

	/**
	 * In transparent mode the inside interface must have an address. In routed mode with an inside
	 * interface, the VIP must differ from that interface and the CSM address and lie in the
	 * interface's subnet. Transparent mode with a complete inside interface, a null module, or no
	 * inside interface all fall to validateForMSFCCSMWizard.
	 */
	public void validateLocalVIPAddress() throws DiceException {
		
		FwInterface insideIf = _csmPanel.getInsideInterfaceForNat();

		if( _fwModule != null && _fwModule.getMode() == FWSMMode.TRANSPARENT && (insideIf==null || insideIf.getIPAddress()==null)) {
           	throw new DiceException("Specify Firewall interface parameters in Firewall-CSM VLAN connection.");
		}

        if(_fwModule != null && insideIf!=null && _fwModule.getMode() != FWSMMode.TRANSPARENT) {

			IPAddress insideIfAddr = com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ValidationUtils.strToIPAddr(insideIf.getIPAddress());
			IPAddress csmAddress = _csmPanel.getCSMAddress();
			IPAddress vipAddress = com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ValidationUtils.strToIPAddr(_vipAddressFld.getStringVal());
           	Netmask insideIfMask = com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ValidationUtils.strToIPMask(insideIf.getIPMask());

	    	// Equality checks run before the subnet test, so an address that clashes reports the
	    	// clash rather than a subnet error.
	    	if(vipAddress.equals(insideIfAddr)) {
				Object[] errArgs=new Object[1];
				errArgs[0]=vipAddress;
				String message = MessageFormat.format("Local VIP address {0} is the same as the Firewall interface IP address.",errArgs);
				throw new DiceException(message);
			}
			if(vipAddress.equals(csmAddress)) {
				Object[] errArgs=new Object[1];
				errArgs[0]=vipAddress;
				String message = MessageFormat.format("Local VIP address {0} is the same as the CSM VLAN IP address.",errArgs);
				throw new DiceException(message);
			}
            if(!ValidationUtils.isHostWithinSubnet(insideIfAddr, insideIfMask, vipAddress)) 
			{
				// The subnet is computed only to name it in the error message.
				IPAddress subnet=insideIfAddr.getSubnet(insideIfMask);
				Object[] errArgs=new Object[2];
				errArgs[0]=vipAddress;
				errArgs[1]=subnet.toString();
				String message = MessageFormat.format("Local VIP address {0} is not within Firewall-CSM subnet {1} .",errArgs);	
	   		    throw new DiceException(message);
			}	
		} else {
		    validateForMSFCCSMWizard();
	 	}
	}

    /**
     * Checks the VIP against the CSM VLAN address and mask and the SVI address. The VIP must
     * differ from both and lie within the CSM subnet.
     */
    private void validateForMSFCCSMWizard() throws DiceException {
		
			IPAddress csmAddress= _csmPanel.getCSMAddress();
			Netmask csmMask= com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ValidationUtils.strToIPMask(_csmPanel.getCSMMask());
			IPAddress vipAddress = com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ValidationUtils.strToIPAddr(_vipAddressFld.getStringVal());
			IPAddress sviAddress = _csmPanel.getSVIAddress();

            if(vipAddress.equals(csmAddress)) {
				Object[] errArgs=new Object[1];
				errArgs[0]=vipAddress;
				String message = MessageFormat.format("VIP address {0} is the same as the CSM VLAN IP address.",errArgs);
		    	throw new DiceException(message);
  			 }
            if(vipAddress.equals(sviAddress)) { 
				Object[] errArgs=new Object[1];
				errArgs[0]=vipAddress;
				String message = MessageFormat.format("VIP address {0} is the same as the MSFC SVI IP address.",errArgs);
		    	throw new DiceException(message);
            } 
            if(!ValidationUtils.isHostWithinSubnet(csmAddress, csmMask, vipAddress)) {
				IPAddress subnet=csmAddress.getSubnet(csmMask);
				Object[] errArgs =new Object[2];
				errArgs[0]=vipAddress;
				errArgs[1]=subnet.toString();
				String message = MessageFormat.format("VIP address {0} is not within MSFC-CSM subnet {1}.",errArgs);

				throw new DiceException(message);
				}
	}	

    /**
     * Returns at once in transparent mode. Otherwise the external IP must be non-empty. The clash
     * and subnet checks against the outside interface and the SVI address run only when an outside
     * interface exists.
     */
    public void validateGlobalVIPAddress() throws DiceException {
		if(_fwModule.getMode() == FWSMMode.TRANSPARENT)	return;
		FwInterface outsideIf=_csmPanel.getOutsideInterfaceForNat();

	 	if((_externalIPFld.getStringVal()==null) || (_externalIPFld.getStringVal().length()==0) ) {
		   throw new DiceException("External VIP address is not specified.");
	 	}

		if(_fwModule != null && outsideIf!=null) {
			IPAddress outsideIfAddr = com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ValidationUtils.strToIPAddr(outsideIf.getIPAddress());	
			IPAddress sviAddress = _csmPanel.getSVIAddress();
			IPAddress vipAddress = com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ValidationUtils.strToIPAddr(_externalIPFld.getStringVal());
			Netmask outsideIfMask = com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ValidationUtils.strToIPMask(outsideIf.getIPMask()); 
	    
			if(vipAddress.equals(outsideIfAddr)) {
				Object[] errArgs=new Object[1];
				errArgs[0]=vipAddress;
				String message = MessageFormat.format("Global VIP address {0} is the same as thee Firewall interface IP address.",errArgs);
	    		throw new DiceException(message);
			}
			if(vipAddress.equals(sviAddress)) {
				Object[] errArgs=new Object[1];
				errArgs[0]=vipAddress;
				String message = MessageFormat.format("Global VIP address {0} is the same as the MSFC SVI IP address.",errArgs);
	    		throw new DiceException(message);
			}
			if(!ValidationUtils.isHostWithinSubnet(outsideIfAddr, outsideIfMask, vipAddress)) {
				IPAddress subnet=outsideIfAddr.getSubnet(outsideIfMask);
				Object[] errArgs=new Object[2];
				errArgs[0]=vipAddress;
				errArgs[1]=subnet.toString();
				String message = MessageFormat.format("Global VIP address {0} is not within MSFC-Firewall subnet {1}.",errArgs);
	    		throw new DiceException(message);
			}
		}
		return;
	}

	
	/** 
	 * Creates a NAT object for the VIP.
	 * @exception com.cisco.nm.dice.DiceException
	 */
	private void createNATForVIP() throws DiceException
	{
		if(_fwModule.getMode() == FWSMMode.TRANSPARENT)
			return;
		
		_natForVIP  = new PixNAT();
	    FwInterface insideIf = _csmPanel.getInsideInterfaceForNat();
		FwInterface outsideIf=_csmPanel.getOutsideInterfaceForNat();

		if (_fwModule != null && insideIf != null && outsideIf!=null) {
			_natForVIP.setOutsideInterface(outsideIf.getName());
			_natForVIP.setInsideInterface(insideIf.getName());
			_natForVIP.setInsideIP(_vipAddressFld.getStringVal());
			_natForVIP.setOutsideIP(_externalIPFld.getStringVal());
			_natForVIP.setNetmask(DEFAULT_MASK);
		}
		else {
			if (Descr.debugTopo) Log.println("Error: Investigate this");
		}
		return;
	}
	
	/** 
	 * Creates a ACL object to allow the legitimate traffic
	 * from any source to the Virtual server.
	 * @exception com.cisco.nm.dice.DiceException
	 */
	private void createACLForVIP() throws DiceException
	{
	    _csmPanel.getInsideInterfaceForNat();
		FwInterface outsideIf   = _csmPanel.getOutsideInterfaceForNat();
		if(outsideIf==null)
			return;

		String name = _fwACLCollection.getNextAvailableName(outsideIf.getName());

		_aclForVIP = new PixACL(name);

		PixACE vipACE = new PixACE();
		vipACE.setGrant(true);
		vipACE.setSourceAny();
		// Transparent mode does no address translation, so the permit targets the local VIP;
		// routed mode targets the external IP that the NAT exposes.
		if(_fwModule.getMode() == FWSMMode.TRANSPARENT){
			vipACE.setDestHost(_vipAddressFld.getStringVal());
		}
		else {
			vipACE.setDestHost(_externalIPFld.getStringVal());
		}

		String protocolName = _protocolFld.getStringVal();
		// "any" becomes protocol "ip" with no port match; tcp and udp match the port field with
		// "eq".
		if (protocolName.equals("any")) {
			vipACE.setProtocol("ip");
		} else {
			vipACE.setProtocol(protocolName);
			vipACE.setDestPort(_portFld.getStringVal().toString(),"eq");
		}
		_aclForVIP.addACE(vipACE);
		
		_aclForVIP.addACE(createACEForICMPVIP());

	}

	/**
	 * Builds the permit for echo requests from any source to the VIP, choosing the destination by
	 * mode the same way as createACLForVIP.
	 */
	private PixACE createACEForICMPVIP() throws DiceException  {
		PixACE vipIcmpACE = new PixACE();
		vipIcmpACE.setGrant(true);
		vipIcmpACE.setProtocol("icmp");
		vipIcmpACE.setSourceAny();
		if(_fwModule.getMode() == FWSMMode.TRANSPARENT){
			vipIcmpACE.setDestHost(_vipAddressFld.getStringVal());
		}
		else{
			vipIcmpACE.setDestHost(_externalIPFld.getStringVal());
		}
		vipIcmpACE.setEcho(true);
		return vipIcmpACE;
	}
	
	/** 
	 * Creates a ACL object to allow the ICMP echo replies
	 * from the Local VIP(Internal VIP) to any destination.
	 * @exception com.cisco.nm.dice.DiceException
	 */
	private void createACLForICMPEcho() throws DiceException {
		FwInterface insideIf   = _csmPanel.getInsideInterfaceForNat();
		_csmPanel.getOutsideInterfaceForNat();
		if(insideIf==null)
			throw new DiceException("Specify Firewall interface parameters in Firewall-CSM VLAN connection.");

		String name = _fwACLCollection.getNextAvailableName(insideIf.getName());
		_aclForICMPEcho = new PixACL(name);

		PixACE vipIcmpEchoACE = new PixACE();
		vipIcmpEchoACE.setProtocol("icmp");
		vipIcmpEchoACE.setGrant(true);
		vipIcmpEchoACE.setSourceHost(_vipAddressFld.getStringVal());
		vipIcmpEchoACE.setEchoReply(true);
		vipIcmpEchoACE.setDestAny();
		
		_aclForICMPEcho.addACE(vipIcmpEchoACE);
		
	}
	
    /**
     * Null until validateVServer first runs; afterwards it may hold a partly configured VServer if
     * that validation threw.
     */
    public VServer getVServer() {   
		return _vserver;
	}

    /**
     * Wraps any validation DiceException in a UIDException titled "Wizard Error", keeping the
     * cause for the dialog to report.
     */
    public void save() throws Exception {
		try {
			validateVServer();
		} catch(DiceException ex) {	
		 	if(Descr.debugTopo) 
		 	Log.printStackTrace(ex);
			throw new UIDException( "Wizard Error", ex);
		} 
		return;
	}

    /**
     * Delegates to the firewall module, so it must not be called while _fwModule is null.
     */
    public boolean isVirtualFw() {
		if(_fwModule.isVirtualizationSupported())
			return true;
		return false;
	}    

	/** 
	 * Adds the VIP NAT and ACLs to the firewall collections and
	 * applies the ACLs to the outside and inside interfaces.
	 * @exception com.cisco.nm.dice.DiceException
	 */
	public void configure() throws DiceException {
   
		if(_fwModule==null)
			return;
   
		if(!isFirewallInside())
			return;

        FwInterface outsideIf=_csmPanel.getOutsideInterfaceForNat();

   		if(outsideIf==null) {
        	if(Descr.debugTopo) Log.println("Returning within configure method---------------------------->");
        	return;
        }   

		if(Descr.debugTopo) {

			Log.println("Control reached here ------------------------->" + _natForVIP);
			Log.println("Control reached here ------------------------->" + _aclForVIP);
			Log.println("Control reached here ------------------------->" + _aclForICMPEcho);
		}

		FwInterface insideIf   = _csmPanel.getInsideInterfaceForNat();
   
		if(!(_fwModule.getMode() == FWSMMode.TRANSPARENT)) {
			_fwNatCollection.setNAT(_natForVIP);
		}
	
		_fwACLCollection.addACL(_aclForVIP);

		Log.println("Outside interface is ---->"+ outsideIf.getName());
		outsideIf.setACL(_aclForVIP.getName());

		Log.println("Outside interface is ---->"+ insideIf.getName());
		_fwACLCollection.addACL(_aclForICMPEcho);
		insideIf.setACL(_aclForICMPEcho.getName());

		return;		
	}


	/** 
	 * Removes the VIP NAT and ACLs from the firewall collections and
	 * clears the ACLs on the inside and outside interfaces.
	 * @exception com.cisco.nm.dice.DiceException
	 */
	void removeACLAndNatConfig() throws DiceException
	{
         // Don't go into removing the ACLs if FWSM is Single
         
         if(_fwModule!=null && !isVirtualFw()) {
            Log.println("Did not remove ACLAndNatConfig as firewall is single mode -->");
            return;
         }
   
		// If firewall is transparent then NAT won't have appeared anyway
		if (_fwNatCollection != null)
			_fwNatCollection.removeNAT(_natForVIP);
	
		if (_fwACLCollection != null && _aclForVIP!=null)
			_fwACLCollection.removeACL(_aclForVIP.getName());
	
		if (_fwACLCollection != null && _aclForICMPEcho!=null)
			_fwACLCollection.removeACL(_aclForICMPEcho.getName());
	
		if(_csmPanel==null)
			return;

		FwInterface insideIf = _csmPanel.getInsideInterfaceForNat();
		FwInterface outsideIf = _csmPanel.getOutsideInterfaceForNat();
	
		if (insideIf != null)
			insideIf.setACL("");
	
		if (outsideIf != null)
			outsideIf.setACL("");
	
	}

	/**
	 * Returns one summary line per element, starting with a blank line. The protocol appears as
	 * the number from getProtocol, and the port line is left out when the port field is empty.
	 */
	public String [] getSummary() {
		Vector summaryContainer = new Vector();
		
		summaryContainer.addElement(" ");
		
		String vServerName = "Virtual Server  Name : " + _vsNameFld.getStringVal();
		String vServerIP   = "Virtual Server IP : " + _vipAddressFld.getStringVal();
		
		String vServerProto  = "Virtual Server Protocol : " + Integer.toString(getProtocol());

		String vServerPort = null;
		if(_portFld.getVal()!=null) 
			vServerPort = "Virtual Server Port : " + _portFld.getVal().toString();
		String vServerEnable = "Virtual Server is enabled.";

		String serverFarm = "Server Farm Name : " + _serverFarmNameFld.getStringVal();

		StringBuffer realList=new StringBuffer("Real Servers : ");
		String realServerIP;		

		for(int count=0;count < _realServersTable.getRowCount();count++)	{
	 		realServerIP= (String )_realServersTable.getValueAt(count,REAL_SERVER_ID);
			realList.append(realServerIP);
			if(count != _realServersTable.getRowCount()-1)
				realList.append(",");
		}				
	
		summaryContainer.addElement(vServerName);
		summaryContainer.addElement(vServerIP);
		summaryContainer.addElement(vServerProto);
		if(vServerPort!=null)
			summaryContainer.addElement(vServerPort);
		summaryContainer.addElement(vServerEnable);
		
		summaryContainer.addElement(serverFarm);
		summaryContainer.addElement(realList.toString());

		summaryContainer.addElement("Local VIP: " + _vipAddressFld.getStringVal());
		// Firewall lines use the same condition as validateVServer, so the summary lists exactly
		// the NAT and ACL work that validation builds.
		if(_fwModule != null && (isFirewallInside())) {
        	summaryContainer.addElement("Global VIP: " + _externalIPFld.getStringVal());
        	summaryContainer.addElement("NAT VIP through Firewall.");
        	summaryContainer.addElement(" ");
        	summaryContainer.addElement("Add access list on firewall to permit VIP traffic.");
        	summaryContainer.addElement("Add access list on firewall to permit ping to VIP address.");
		}
		String[] summary = new String[summaryContainer.size()];

		summaryContainer.copyInto(summary);
		return summary;
	   
	}

	/**
	 * One-cell constraint at the given position, with no extra weight, anchored to the top and
	 * filling horizontally; used for the two notes.
	 */
	private LayoutConstraints getConstraints(int gridx, int gridy) {
		LayoutConstraints constraints = new LayoutConstraints();
		constraints.setGridx(gridx);
		constraints.setGridy(gridy);
		constraints.setGridwidth(1);
		constraints.setGridheight(1);
		constraints.setWeightx(0);
		constraints.setWeighty(0);
		constraints.setAnchor(AnchorType.NORTH);
		constraints.setFill(FillType.HORIZONTAL);
		constraints.setInsets(0, 0, 0, 0);
		return constraints;
	}
}
