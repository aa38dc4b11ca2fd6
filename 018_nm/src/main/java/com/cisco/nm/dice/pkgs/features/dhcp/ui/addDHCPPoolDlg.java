/*
 * Builds a modal dialog that collects or edits one DHCP pool: its name, network and mask, domain,
 * and a tab set for excluded addresses, default routers, DNS servers, WINS servers and lease time.
 * The constructor sets the mode, and construct() assembles the fields, tables and tabs. When
 * editing, construct() also loads a copy of the named pool, and afterwards the delete and arrow
 * buttons start disabled. Each address table mirrors a Vector that the add, delete and move
 * actions change together; in edit mode that Vector is first read again from the copy. doOK
 * validates through the model, copies the table rows in their shown order into the pool and saves
 * it through addPool.
 */
package com.cisco.nm.dice.pkgs.features.dhcp.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.Descr;
import com.cisco.nm.dice.pkgs.features.dhcp.dm.DHCPPool;
import com.cisco.nm.dice.pkgs.features.dhcp.dm.DHCPPoolModel;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.ComboValue;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressColumnBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;
import com.cisco.nm.uid.dapi.NetmaskComboField;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Netmask;

import java.util.Vector;

/**
 * The widgets and backing lists are fields because the anonymous button and table handlers created
 * in construct() reach them through the enclosing instance.
 */
public class addDHCPPoolDlg extends DialogBD
{
	/**
	 * Model that supplies the validation checks, the pool lookup for editing and the final addPool
	 * call; it is also passed to each address table and to the add dialogs.
	 */
	DHCPPoolModel _dpm;
	
	boolean _edit; // For editing an existing pool.
	Device _device;
	
	/**
	 * Set to the trimmed pool name only after doOK has saved the pool without a DiceException, so
	 * it stays null for a cancelled or failed dialog.
	 */
	String nameOfPool;
	/**
	 * Tab variant whose five groups, built in construct(), line up by index with the labels in
	 * _poolVal.
	 */
	VariantBD _poolType;
	ComboValue _poolVal;
	/**
	 * Radio variant: index 0 (Never Expires) shows an empty group and index 1 (User Defined) shows
	 * the days, hours and minutes fields. doOK reads its current index to decide the lease.
	 */
	VariantBD _leaseType;
	ComboValue _leaseVal;
	
	StringFieldBD _poolName;
	StringFieldBD _domainName;
	StringFieldBD _defaultGWS;
	StringFieldBD _dnsServers;
	StringFieldBD _winsServers;
	BooleanFieldBD _disable_conflict = new BooleanFieldBD();	
	
	BooleanFieldBD _neverExpire = new BooleanFieldBD(); // False if lease days/hrs/mins are to be set.
	BooleanFieldBD _userDefined = new BooleanFieldBD(); // Set to true if user defines.
	IntegerFieldBD _leaseDays;
	IntegerFieldBD _leaseHours;
	IntegerFieldBD _leaseMinutes;
	
	IPAddressFieldBD _network;
	IPAddressFieldBD _host;
	/**
	 * Offers three preset masks. In doOK its string value is parsed into an IPAddress and wrapped
	 * in a Netmask for the pool.
	 */
	NetmaskComboField _mask;
	
	BooleanFieldBD _infinite = new BooleanFieldBD();   
	StringFieldBD _hardwareAddress;
	StringFieldBD _clientName;
	
	StringFieldBD _bootFile;
	StringFieldBD _clientIdentification;
	
	IPAddressFieldBD _netbiosServer;
	ComboFieldBD _netbiosType;
	
	
    /**
     * Name of the pool to edit. construct() looks it up with getPool and edits the copy returned
     * by cloneDhcpPool.
     */
    String _editSel;
    
    StdButtonBD _waddBtn;
    StdButtonBD _draddBtn;
    StdButtonBD _dnsaddBtn;
    StdButtonBD _eaddBtn;
    StdButtonBD _wdelBtn;
    StdButtonBD _drdelBtn;
    StdButtonBD _dnsdelBtn;
    StdButtonBD _edelBtn;
	
	/**
	 * Only countDns is updated, in addIPAddress, where it holds the DNS list size after an add.
	 */
	int countDns = 0;
	int countDef = 0;
	int countWins = 0;
	int countEx = 0;
	/**
	 * Tables for the four address lists. Each one overrides g$onSelect and g$onDisplay to keep its
	 * delete and arrow buttons in step with the selection.
	 */
	addressTbl dnsIP;
	addressTbl defIP;
	addressTbl exIP;
	addressTbl winsIP;
	/**
	 * Backing lists for the tables, keyed by type code in getConfigVector and addIPtoVector (1
	 * WINS, 2 default routers, 3 DNS, 4 excluded). In edit mode the handlers replace them with the
	 * vectors returned by the cloned pool before each use. Entries added by the excluded-address
	 * button are strings.
	 */
	Vector dnsList = new Vector(8);
	Vector defList = new Vector(8);
	Vector exList = new Vector();
	Vector nextList = new Vector(8);
	Vector winsList = new Vector(8);
	
	
	/**
	 * Reassigned in construct() from constructMoveButtonGrp. The excluded-address group receives
	 * the empty fallback group, because that method has no case for choice 1.
	 */
	ButtonGroupBD moveButtonBD_ex; //for tab excluded addresses
	ButtonGroupBD moveButtonBD_dr; //for tab route
	ButtonGroupBD moveButtonBD_dns; //for tab dns
	ButtonGroupBD moveButtonBD_wins; //for tab wins
	/**
	 * Holders that gateGrp, dnsGrp and wGrp place into the router, DNS and WINS tabs. construct()
	 * fills these same objects with the arrow groups only after the tabs are built.
	 */
	GroupBD move_Group_dr = new GroupBD();
	GroupBD move_Group_dns = new GroupBD();
	GroupBD move_Group_wins = new GroupBD();
	
    /**
     * Vertical groups that receive the up/down arrow pairs; constructMoveButtonGrp adds into them
     * and returns them.
     */
    ButtonGroupBD Movebuttons_dr;
    ButtonGroupBD Movebuttons_dns;
    ButtonGroupBD Movebuttons_wins;
    /**
     * Two-slot arrays: index 0 holds the move-up button and index 1 the move-down button.
     */
    ButtonBD TblMovebtn_dr[];
	ButtonBD TblMovebtn_dns[];
	ButtonBD TblMovebtn_wins[];
	
	/**
	 * Working copy of the pool in edit mode, null when adding. Every edit-mode branch reads lists
	 * from it, and doOK writes fields into it.
	 */
	DHCPPool edp;
	/**
	 * Written by the excluded-address branch of addIPAddress just before the range dialog opens.
	 * Being static, one value is shared by all instances of this dialog.
	 */
	public static String poolNetwork;
	public static String poolMask;
   
     /**
      * In edit mode, sel must name a pool that dpm.getPool can return, because its result is
      * cloned at once inside construct().
      */
     public addDHCPPoolDlg(DHCPPoolModel dpm, boolean edit, String sel) {
		// Constructs a UI to accept DHCP Pool configuration inputs.
		_edit = edit;
		_dpm = dpm;
		_editSel = sel;
		_isModal = true;
		_isResizable = false;
		setSize(550,400);
		if (!_edit) {
			_title = "Add DHCP Pool";
			setHelpTag("system_dhcp_add");
		}
		else {
			_title ="Edit DHCP Pool";
			setHelpTag("system_dhcp_edit");
		}
		
		// These groups and arrays must exist before construct() runs, since constructMoveButtonGrp
		// fills and adds into them. The buttons it creates can only be disabled once it has
		// returned.
		Movebuttons_dr = new ButtonGroupBD(Orientation.VERTICAL);
        Movebuttons_dns = new ButtonGroupBD(Orientation.VERTICAL);
        Movebuttons_wins = new ButtonGroupBD(Orientation.VERTICAL);
        TblMovebtn_dr = new ButtonBD[2];
		TblMovebtn_dns = new ButtonBD[2];
		TblMovebtn_wins = new ButtonBD[2];
		
		construct();			
		// Delete and move buttons stay disabled until a row is selected.

		_dnsdelBtn.setEnabled(false);
		
		TblMovebtn_dr[0].setEnabled(false);
		TblMovebtn_dr[1].setEnabled(false);
			
		_drdelBtn.setEnabled(false);			
			
		TblMovebtn_dns[0].setEnabled(false);
		TblMovebtn_dns[1].setEnabled(false);
		TblMovebtn_wins[0].setEnabled(false);
		TblMovebtn_wins[1].setEnabled(false);
			
		_wdelBtn.setEnabled(false);
		_edelBtn.setEnabled(false);
	}
     
     /**
      * Clears every slot to null in place; countEntries on the cleared array then gives 0.
      */
     private void initiateArray(IPAddress[] addresses)
     {
	for(int i=0; i<addresses.length;i++)
		addresses[i] = null; 	
     }
	
     public void construct()
     {
		// Each delete button calls deleteIPAddress with a type code: 1 WINS, 2 default routers, 3
		// DNS, 4 excluded addresses. The buttons must exist before the tab builders below put them
		// into button groups.
		_wdelBtn = new StdButtonBD(ButtonType.DELETE) {
			public void m$action() {
				addDHCPPoolDlg.this.deleteIPAddress(1);
			}
			};
			
		_drdelBtn = new StdButtonBD(ButtonType.DELETE) {
			public void m$action() {
				addDHCPPoolDlg.this.deleteIPAddress(2);
			}
			};
			
		_dnsdelBtn = new StdButtonBD(ButtonType.DELETE) {
			public void m$action() {
				addDHCPPoolDlg.this.deleteIPAddress(3);
			}
			};
			
		_edelBtn = new StdButtonBD(ButtonType.DELETE) {
			public void m$action() {
				addDHCPPoolDlg.this.deleteIPAddress(4);
			}
			};		

		// Add buttons pass a string tag instead of a number. addIPAddress opens a range dialog for
		// EX and a single-address dialog for the other tags.
		_waddBtn = new StdButtonBD(ButtonType.ADD) {
			public void m$action() {
				addDHCPPoolDlg.this.addIPAddress("WINS");
			}
			};
			
		_draddBtn = new StdButtonBD(ButtonType.ADD) {
			public void m$action() {
				addDHCPPoolDlg.this.addIPAddress("DEFROUTER");
			}
			};

			
		_dnsaddBtn = new StdButtonBD(ButtonType.ADD) {
			public void m$action() {
				addDHCPPoolDlg.this.addIPAddress("DNS");
			}
			};
		
		_eaddBtn = new StdButtonBD(ButtonType.ADD) {
			public void m$action() {
				addDHCPPoolDlg.this.addIPAddress("EX");
        	}
        	};
        
        // On selection in edit mode, the list is first read again from the copy, so the size test
        // below reflects the pool being edited. Delete is enabled for any selected row, while the
        // arrows need at least two entries: with one DNS server both stay off. A cleared selection
        // (row -1) changes nothing.
        dnsIP = new addressTbl(_dpm) {
			public void g$onSelect() {
				try {
					if (_edit)
						dnsList = edp.getDnsServers();
					
					int selectedRow = dnsIP.getSelectedRow();
			
					if(selectedRow!=-1)
					{
						_dnsdelBtn.setEnabled(true);
					
						if(dnsList.size()>1)
						{
							TblMovebtn_dns[0].setEnabled(true);
							TblMovebtn_dns[1].setEnabled(true);
						}				
						else
						{
							TblMovebtn_dns[0].setEnabled(false);
							TblMovebtn_dns[1].setEnabled(false);
						}
					}
				} catch (Exception ex) {}
				}
				// When the table is shown, the first row is selected whenever the list is not
				// empty.
				public void g$onDisplay() {
					if (_edit)
						dnsList = edp.getDnsServers();
					if (dnsList.size() > 0) dnsIP.setSelectedRow(0);
			}
		};
			
        // Same rules as the DNS table: delete on any selection, arrows only when there are two or
        // more routers.
        defIP = new addressTbl(_dpm) {
			public void g$onSelect() {
			try {
				if (_edit)
					defList = edp.getDefaultRouters();
				int selectedRow = defIP.getSelectedRow();
						
					if(selectedRow!=-1)
					{
						_drdelBtn.setEnabled(true);
						if(defList.size()>1)
						{
							TblMovebtn_dr[0].setEnabled(true);
							TblMovebtn_dr[1].setEnabled(true);
					
						}
						else
						{
							TblMovebtn_dr[0].setEnabled(false);
							TblMovebtn_dr[1].setEnabled(false);
						}
					}
				} catch (Exception ex) {}
			}
			public void g$onDisplay() {
					if (_edit)
						defList = edp.getDefaultRouters();
					if (defList.size() > 0) defIP.setSelectedRow(0);
			}
		};
			
        // Excluded entries have no arrows, so only delete is toggled. Unlike the other tables,
        // delete is turned back off when no row is selected, and the list is read again only on
        // display.
        exIP = new addressTbl(_dpm) {
			public void g$onSelect() {
			try {
				int selectedRow = exIP.getSelectedRow();
				if(selectedRow!=-1)
				{
					_edelBtn.setEnabled(true);
				
				}
				else
                _edelBtn.setEnabled(false);			
			} catch (Exception ex) {}
			}   
			public void g$onDisplay() {
					if (_edit)
						exList = edp.getExcludedAddresses();
					if (exList.size() > 0) exIP.setSelectedRow(0);
			}
		};
		
        // Same rules as the DNS table, reading the NetBIOS server list from the copy in edit mode.
        winsIP = new addressTbl(_dpm) {
			public void g$onSelect() {
			try {
				if (_edit)
					winsList = edp.getNetbiosServers();
				
				int selectedRow = winsIP.getSelectedRow();
								
				if(selectedRow!=-1)
				{
					_wdelBtn.setEnabled(true);
					
					if(winsList.size()>1)
					{
						TblMovebtn_wins[0].setEnabled(true);
						TblMovebtn_wins[1].setEnabled(true);
					}				
					else
					{
						TblMovebtn_wins[0].setEnabled(false);
						TblMovebtn_wins[1].setEnabled(false);
					}
				}
			} catch (Exception ex) {}
			}
			public void g$onDisplay() {
					if (_edit)
					winsList = edp.getNetbiosServers();
					if (winsList.size() > 0) winsIP.setSelectedRow(0);
			}
		};
				
		// General				
		_poolName = StringFieldBD.create("Pool Name",null);
		_poolName.setWidth("123456789012345");
		_poolName.setLabelWidth("Pool Name:111");
		if (_edit) _poolName._options.incl (FieldOption.READONLY);

		_domainName = StringFieldBD.create("Domain Name",null);
		_domainName.setWidth("123456789012345");
		_domainName.setLabelWidth("Domain Name:");
		
		_disable_conflict.setVal(true);
		_disable_conflict.setEnabled(true);
		_disable_conflict.setAlias("Disable Conflict");
		
		// Lease defaults are 1 day, 0 hours and 0 minutes, which match the fallbacks doOK uses
		// when a field is empty.
		_leaseDays = IntegerFieldBD.create("Days",1);
		_leaseDays.setLabel("Days");
		_leaseDays.setWidth("365");
		_leaseDays.setLabelWidth("Days:");
		
		_leaseHours = IntegerFieldBD.create("Hours : Minutes",0);
		_leaseHours.setLabel("Hours : Minutes");       
		_leaseHours.setWidth("365");
		_leaseHours.setLabelWidth("Hours : Minutes ");	
		
		_leaseMinutes = IntegerFieldBD.create(":", 0);
		_leaseMinutes.setLabel(":");
		_leaseMinutes.setWidth("365");
		_leaseMinutes.setLabelWidth(":");
		
		_network = new IPAddressFieldBD();
		_network.setAlias("Network");
		_network.setWidth("255.255.255.255");
		_network.setLabelWidth("Pool Name");
		
		// Preset masks for /8, /16 and /24 networks.
		String[] iv = { "255.0.0.0", "255.255.0.0", "255.255.255.0" };
		_mask = new NetmaskComboField(iv);
		_mask.setAlias("Mask");
		_mask.setWidth("255.255.255.255    ");
		_mask.setLabelWidth("Mask:");	
		
		_host = new IPAddressFieldBD();
		_host.setAlias("Host");
		_host.setWidth("255.255.255.255");
		
		
		_infinite.setVal(true);
		_infinite.setEnabled(true);
		_infinite.setAlias("Never Expires");
		_infinite.setLabelWidth("Never Expires");
		
		
		_bootFile = StringFieldBD.create("Boot File",null);
		_bootFile.setWidth("123456789012345");
		_bootFile.setLabelWidth("Boot File:");
		
			
		_netbiosServer = new IPAddressFieldBD();
		_netbiosServer.setAlias("Net BIOS Server");
		_netbiosServer.setWidth("255.255.255.255");
		
		// Temporary groups; all four are replaced later in construct() by the results of
		// constructMoveButtonGrp.
		moveButtonBD_ex = new ButtonGroupBD(Orientation.VERTICAL );
		moveButtonBD_dr = new ButtonGroupBD(Orientation.VERTICAL );
		moveButtonBD_dns = new ButtonGroupBD(Orientation.VERTICAL );
		moveButtonBD_wins = new ButtonGroupBD(Orientation.VERTICAL );
		
		
		_netbiosType = new ComboFieldBD();
		_netbiosType.setAlias("Net BIOS Type");
		_netbiosType.setWidth("123456789012345");
		_netbiosType.setLabelWidth("Net BIOS Type:");
		
		String netbiosTypes[] = { "b-mode", "h-mode", "m-mode", "p-mode" };
		_netbiosType.add(netbiosTypes); 
		_netbiosType.setEnabled(true);

		
		//New Variant Tabs
		
		_poolVal = new ComboValue();
		// Tab labels. Their order must match the indexes of _poolType._groups assigned below: 0
		// excluded, 1 routers, 2 DNS, 3 WINS, 4 lease time.
		_poolVal.add(new String[] {"Excluded Addresses", "Default Routers", "DNS Servers", "WINS Servers", "Lease Time" });
		
		_leaseVal = new ComboValue();
		// Radio labels. doOK relies on index 0 meaning never expires and index 1 meaning user
		// defined.
		_leaseVal.add(new String[] {"Never Expires", "User Defined" });
		
		_poolType = new VariantBD();
        _poolType._type = VariantType.TAB;
        _poolType._value = _poolVal;
		
		_leaseType = new VariantBD();
        _leaseType._type = VariantType.RADIO;
        _leaseType._value = _leaseVal;
       

		// The tab builders use the buttons, tables and move holder groups created above, so these
		// calls must stay after them.
		GroupBD g0 = eGrp(); 
		GroupBD g1 = gateGrp(); 
		GroupBD g2 = dnsGrp(); 
		GroupBD g3 = wGrp(); 
		GroupBD g4 = lcGrp();
		
		
		
		_poolType._groups = new GroupBD[5];
		
		try{
        		_poolType._groups[0] = g0;
        		_poolType._groups[1] = g1;
        		_poolType._groups[2] = g2;
        		_poolType._groups[3] = g3;
				_poolType._groups[4] = g4;
		}
		catch (Exception ex) {}
		
		_poolType.i$setCurrIdx(0); // start on the first tab
		
		
		// Index 0 gets an empty group, so choosing Never Expires hides the lease fields; index 1
		// holds the days, hours and minutes row.
		_leaseType._groups = new GroupBD[2];
		
		try{
			_leaseType._groups[0] = new GroupBD();
			_leaseType._groups[1] = lGrp();
			}
			catch (Exception ex) {}
			// New pools start on User Defined with the one-day default. Edit mode overrides this
			// from the pool's infinite flag.
			_leaseType.i$setCurrIdx(1);
			
			_buttons = new ButtonBD[] { 
				new StdButtonBD(ButtonType.OK),
				new StdButtonBD(ButtonType.CANCEL),
				new StdButtonBD(ButtonType.HELP) };
			
			if (_edit) {
			_poolName.setEditable(false); // prevent name editing				
			
			// All later edits in edit mode go to this copy, which doOK passes to addPool.
			edp = _dpm.getPool(_editSel).cloneDhcpPool();
			_poolName.setVal(edp.getName());
			// Network and mask are copied only when present, leaving the fields empty otherwise.
			if(edp.getNetwork()!=null)
			_network.setVal(edp.getNetwork());
			if(edp.getMask()!=null)
			_mask.setVal(edp.getMask().toString());
			_domainName.setVal(edp.getDomain());
			
			// An infinite lease selects radio index 0 and resets the hidden fields to 1 day 0:00.
			// Otherwise index 1 is selected with the stored days, hours and minutes.
			if (edp.getLeaseInfiniteFlag())
			{
				_neverExpire.setVal(true);
				_leaseType.i$setCurrIdx(0);
				_leaseDays.setVal(new Integer(1));
				_leaseHours.setVal(new Integer(0));
				_leaseMinutes.setVal(new Integer(0));
			}
			else
			{
				_neverExpire.setVal(false);
				_leaseType.i$setCurrIdx(1);
				_leaseDays.setVal(new Integer(edp.getLeaseDays()));
				_leaseHours.setVal(new Integer(edp.getLeaseHours()));
				_leaseMinutes.setVal(new Integer(edp.getLeaseMinutes()));
			}
			
			
			// Fills each table from the copy's lists; the handlers later read the same lists from
			// edp rather than from the dialog's own vectors.
			defIP.updateIP(edp.getDefaultRouters());
			
			dnsIP.updateIP(edp.getDnsServers());
			
			winsIP.updateIP(edp.getNetbiosServers());
			
			exIP.updateIP(edp.getExcludedAddresses());
				
				
			}
			
			// Choice numbers here are 1 excluded, 2 routers, 3 DNS, 4 WINS, unlike the type codes
			// used elsewhere. Choice 1 has no case, so moveButtonBD_ex gets an empty group and
			// excluded addresses have no arrows.
			moveButtonBD_ex = constructMoveButtonGrp(1);
			moveButtonBD_dr = constructMoveButtonGrp(2);
			moveButtonBD_dns = constructMoveButtonGrp(3);
			moveButtonBD_wins = constructMoveButtonGrp(4);
			
			// gateGrp, dnsGrp and wGrp already placed these holders in the tabs, so adding here
			// puts the arrows into those same groups.
			move_Group_dr.add(moveButtonBD_dr);
			move_Group_dns.add(moveButtonBD_dns);
			move_Group_wins.add(moveButtonBD_wins);
			
			// Top-level layout: general fields above, domain and tabs below.
			add(addGroup());	
	}
	
	/**
	 * Counts the non-null slots: {a, null, b} gives 2 and an empty array gives 0. A null array
	 * throws, since its length is read.
	 */
	private int countEntries(IPAddress[] para)
	{
		int entry=0;
		
		for(int i=0;i<para.length;i++)
		{
			if (para[i] != null) entry++;
		}
		return entry;
	
	}
	
	/**
	 * Removes the selected row for type code t (1 WINS, 2 routers, 3 DNS, 4 excluded) from the
	 * backing list, then refreshes the table from that list rather than editing the table
	 * directly. Afterwards it re-selects a nearby row and updates the button states.
	 */
	public void deleteIPAddress(int t)
	{
	switch(t)
	{
		case 1:
		{
			int ssel=-1;
			int maxRow=0;
			ssel = winsIP.getSelectedRow();
			// The row text is parsed back into an IPAddress so that findIndex can locate the
			// matching entry in the list.
			IPAddress selIP = new IPAddress(winsIP._ipadd.getVal(ssel));
			if (_edit) winsList = edp.getNetbiosServers();
			// In edit mode the removal happens on the list just returned by the copy.
			winsList.remove(_dpm.findIndex(winsList, selIP));
			winsIP.updateIP(winsList);
			
			maxRow = winsList.size();
			
			// The arrows need two rows. Unlike the router and DNS cases, the WINS case also turns
			// them back on when two or more entries remain.
			if(maxRow < 2)
			{
				TblMovebtn_wins[0].setEnabled(false);
				TblMovebtn_wins[1].setEnabled(false);
				
			}
			else
			{
				TblMovebtn_wins[0].setEnabled(true);
				TblMovebtn_wins[1].setEnabled(true);
				
			}
			
			if(maxRow < 1)
			{
				_wdelBtn.setEnabled(false);
			}
			
			// Selection moves to the row above the deleted one, or stays at 0. Deleting row 2 of 4
			// selects row 1; deleting row 0 selects the new row 0.
			if(maxRow>=1)
			{
				if(ssel == 0)
					winsIP.setSelectedRow(ssel);
				else
				{
					ssel = ssel - 1;
					winsIP.setSelectedRow(ssel);
				}	
			}
			break;
		}
		case 2:		
		{
			int ssel=-1;
			int maxRow=0;
			ssel = defIP.getSelectedRow();
			IPAddress selIP = new IPAddress(defIP._ipadd.getVal(ssel));
			if (_edit) defList = edp.getDefaultRouters();
			defList.remove(_dpm.findIndex(defList, selIP));
			defIP.updateIP(defList);
			
			maxRow = defList.size();
			
			// Router arrows are only turned off here, never on.
			if(maxRow < 2)
			{
				TblMovebtn_dr[0].setEnabled(false);
				TblMovebtn_dr[1].setEnabled(false);
			}
			
			if(maxRow < 1)
			{
				_drdelBtn.setEnabled(false);
			}
			
			if(maxRow>=1)
			{
				
				if(ssel == 0)
				defIP.setSelectedRow(ssel);
				else
				{
					ssel = ssel - 1;
					defIP.setSelectedRow(ssel);
				}
			
			}
			break;
		}
		case 3:		
		{
			int ssel=-1;
			int maxRow=0;
			ssel = dnsIP.getSelectedRow();
			IPAddress selIP = new IPAddress(dnsIP._ipadd.getVal(ssel));
			if (_edit) dnsList = edp.getDnsServers();
			dnsList.remove(_dpm.findIndex(dnsList, selIP));
			dnsIP.updateIP(dnsList);
			
			maxRow = dnsList.size();
			
			if(maxRow < 2)
			{
				TblMovebtn_dns[0].setEnabled(false);
				TblMovebtn_dns[1].setEnabled(false);
			}
		
			if(maxRow < 1)
			{
				_dnsdelBtn.setEnabled(false);
			}
			
			if(maxRow>=1)
			{
				if(ssel == 0)
				dnsIP.setSelectedRow(ssel);
				else
				{
					ssel = ssel - 1;
					dnsIP.setSelectedRow(ssel);
				}
			}
			break;
		}
		case 4:		
		{
			int ssel=-1;
			int maxRow=0;
			ssel = exIP.getSelectedRow();
			// Excluded entries are stored as strings, which may be a low-high range. The row text
			// is therefore removed from the list by equality instead of through findIndex.
			String selIP = exIP._ipadd.getVal(ssel);
			if (_edit) exList = edp.getExcludedAddresses();
			exList.remove(selIP);
			exIP.updateIP(exList);
			maxRow = exList.size();
			
			if(maxRow < 1)
			{
				_edelBtn.setEnabled(false);
			}
			
			if(maxRow>=1)
			{
				if(ssel == 0)
				exIP.setSelectedRow(ssel);
				else
				{
					ssel = ssel - 1;
					exIP.setSelectedRow(ssel);
				}
			}
			break;
		}
	}
	}
	  	
	/**
	 * t is one of WINS, DEFROUTER, DNS or EX. The first three open addIP, titled for that list and
	 * given this dialog. EX first requires a valid pool network and mask, then opens AddExtendedIP
	 * for a single address or a range.
	 */
	public void addIPAddress(final String t)
	{
		// Starting instance, replaced for each known tag below.
		addIP aid = new addIP();
				
		if(!t.equals("EX"))
		{
			
			if(t.equals("DEFROUTER"))
				aid = new addIP(_dpm, "Add Default Router", this);
			
			else if(t.equals("DNS"))
				aid = new addIP(_dpm, "Add DNS Server", this);
			
			else if(t.equals("WINS"))
				aid = new addIP(_dpm, "Add WINS Server", this);
			
			aid.open();
			
			// Action 0 is treated as a confirmed add; any other result leaves the list and table
			// as they were.
			if (aid.getAction() == 0) {
				try {
					if(t.equals("WINS"))
					{
						// Nothing is appended here. The table is refreshed from the list as it
						// stands after the dialog closes, and the new address (IPV) is then
						// selected by its text, or row 0 when IPV is null.
						if (_edit) winsList = edp.getNetbiosServers();
						winsIP.updateIP(winsList);
				
						if(aid.IPV!=null){		
							winsIP.setSelectedRow(winsIP._ipadd, aid.IPV.toString());
						}
						else{
							winsIP.setSelectedRow(0);
						}
				        
				        // Enables delete once the list has an entry and the arrows once it has
				        // two.
				        if(winsList.size() > 0)
				        {
					    	try{
								_wdelBtn.setEnabled(true);
							
								if(winsList.size()>= 2)
								{
									TblMovebtn_wins[0].setEnabled(true);
									TblMovebtn_wins[1].setEnabled(true);   
								}
							}
							catch(Exception ex){
								Log.println("Exception in using rowCount .. " + ex.getMessage());
							}
				        }					        
					}
            
            
					if(t.equals("DEFROUTER"))			
					{
						if (_edit) defList = edp.getDefaultRouters();
						defIP.updateIP(defList);
						
						if(aid.IPV!=null){		
							defIP.setSelectedRow(defIP._ipadd, aid.IPV.toString());
						}
						else{
							defIP.setSelectedRow(0);
						}
				        
				        if(defList.size() > 0)
				        {
					    	try{
								_drdelBtn.setEnabled(true);
							
								if(defList.size()>= 2)
								{
									
									TblMovebtn_dr[0].setEnabled(true);
									TblMovebtn_dr[1].setEnabled(true);   
								}
							}
							catch(Exception ex){
								Log.println("Exception in using rowCount .. " + ex.getMessage());
							}
				        }
					}
       
       
					if(t.equals("DNS"))
					{
						if (_edit) dnsList = edp.getDnsServers();
						dnsIP.updateIP(dnsList);
						
						if(aid.IPV!=null){		
							dnsIP.setSelectedRow(dnsIP._ipadd, aid.IPV.toString());
						}
						else{
							dnsIP.setSelectedRow(0);
						}
				
						countDns = dnsList.size();
					
						if(countDns > 0)
						{
							try{
								_dnsdelBtn.setEnabled(true);
								
								if(countDns >= 2)
								{
									TblMovebtn_dns[0].setEnabled(true);
									TblMovebtn_dns[1].setEnabled(true);
								}
							}
							catch(Exception ex){
								Log.println("Exception in using rowCount .. " + ex.getMessage());
							}
						}
					}
				}
				catch (Exception ex) {
					String msg = "";
					UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), "IP Address Error", ex.getMessage());
				}
			}
        }
		else{ 				
        	// Network and mask are required before any excluded entry. An empty or invalid value
        	// raises a UIDException, which the catch below shows.
        	boolean closeDialog = true;
        	try {
				// Stored in the public static fields before the range dialog opens.
				poolNetwork =  _network.getStringVal();
				poolMask = _mask.getStringVal();
						
				if (poolNetwork == null || poolNetwork.length() == 0) closeDialog=false;
                if (poolMask == null || poolMask.length() == 0) closeDialog=false;

				if (!closeDialog)
				{
					UIDException uex = new UIDException("Before entering Excluded Addresses, Please enter valid Network Address and Mask for DHCP Pool."); 
					uex.setTitle("Excluded Addresses Error");
					throw(uex);
                }
				
                try
                {
                	// A DiceException from the model checks is rethrown as the same UIDException,
                	// so the user sees one message for both empty and invalid input.
                	_dpm.isValidAddress(poolNetwork, "Network");
                	_dpm.maskNoNull(poolMask);
                }
				catch(DiceException ex)
				{
                	UIDException uex = new UIDException("Before entering Excluded Addresses, Please enter valid Network Address and Mask for DHCP Pool."); 
					uex.setTitle("Excluded Addresses Error");
					throw(uex);
                }
				
				AddExtendedIP aied = new AddExtendedIP(_dpm, this);
				aied.open();
				if (aied.getAction() == 0) {
					String low_string = "";
					String high_string = "";
					String justAdded = "";
					if (_edit)
					{
						try {
							exList = edp.getExcludedAddresses();
						} catch(Exception ex) {
							Log.println("EEE :Exception in getting Excluded address "+ex.getMessage());
						}
					}
					if (aied.single)
					{
						_dpm.checkAddress(aied.lows);
						low_string = aied.lows.toString();
						justAdded = low_string;
					}
					else
					{
						_dpm.checkAddress(aied.low);
						_dpm.checkAddress(aied.high);
						low_string = aied.low.toString();
						high_string = aied.high.toString();
						justAdded = low_string+"-"+high_string;
					}
		
					// Unlike the other lists, exList is appended to directly here. The table is
					// then refreshed and the new entry selected by the same string.
					exList.add(justAdded);
		
					exIP.updateIP(exList);
					exIP.setSelectedRow(exIP._ipadd, justAdded);
				
					if(exList.size() > 0)
					{
						_edelBtn.setEnabled(true);
					}
				}
			}
			catch(UIDException uex)
			{
				UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), "Excluded Addresses Error", uex.getMessage());
			}
			catch(DiceException ex)
			{
				String msg = "";
				UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), "IP Address Error", ex.getMessage());
			}
		}
 }
  
/**
 * Builds a table with one IP address column whose label is name.
 */
TableBD getIPAddressTable(String name)
{
  TableBD t = new TableBD();

  IPAddressColumnBD ipa = new IPAddressColumnBD();
  ipa.setLabel(name);
  
  t.add(ipa);
  
  return t;

}

  /**
   * Logs a header naming type, then each non-null element on its own line. Null elements are
   * skipped, and an empty vector logs only the header.
   */
  void printVec(Vector vec,String type)
  {
	  Log.println("Printing elements of Vector " + type );
	  
	  for(int i=0;i<vec.size();i++)
	  {
		  
		if (vec.get(i) != null )
			{
				Log.println(vec.get(i).toString());
			}
		}  
	  
  }

	
	/**
	 * Wraps the lease radio variant as the Lease Time tab (index 4).
	 */
	GroupBD lcGrp() {
    GroupBD g = new GroupBD();
    g.setLabel("Lease Time");
	g.add(_leaseType);
	return g;
    }
    
	/**
	 * Puts the pool name on row 0 with no vertical weight, and network and mask side by side on
	 * row 1 with weighty 1, so extra height goes below the name.
	 */
	GroupBD genGrp() {
		GroupBD generalGrp = new GroupBD();
		GroupBD topGenGrp = new GroupBD();
		GroupBD botGenGrp = new GroupBD();
		
		botGenGrp._layoutMode = Orientation.HORIZONTAL;
		generalGrp._layoutMode = Orientation.VERTICAL;
				
		topGenGrp.add(_poolName);
		
		botGenGrp.add(_network);
		botGenGrp.add(_mask);
		
		generalGrp.add ( topGenGrp, new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(1).setWeighty(0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL) );
		generalGrp.add ( botGenGrp, new LayoutConstraints().setGridx(0).setGridy(1).setWeightx(1).setWeighty(1).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL) );
		
		return generalGrp;
    }
    
    /**
     * Domain field above the five-tab variant.
     */
    GroupBD optionsGrp() {
		GroupBD tGrp = new GroupBD();
		tGrp.setLabel ( "DHCP Options" );
		
		tGrp.add(_domainName);
		
		tGrp.add(_poolType);
		
		return tGrp;
    }
    
   /**
    * Days, hours and minutes sit in three columns of one row. With x weights of 0.15, 0 and 0.85,
    * extra width goes mostly to the minutes column and none to hours.
    */
   GroupBD lGrp()
   {
	   	GroupBD complete = new GroupBD();
	   	GroupBD hmGrp = new GroupBD();
	   	hmGrp._layoutMode =  Orientation.HORIZONTAL;
	   	
	   	GroupBD dayGrp = new GroupBD();
	   	dayGrp.add(_leaseDays);
	   	
	   	GroupBD hourGrp = new GroupBD();
	   	hourGrp.add(_leaseHours);
	   	
	   	GroupBD minGrp = new GroupBD();
	   	minGrp.add(_leaseMinutes);

		hmGrp.add(dayGrp, new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(0.15).setWeighty(0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH));
	   	hmGrp.add(hourGrp, new LayoutConstraints().setGridx(1).setGridy(0).setWeightx(0).setWeighty(1).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH));
	   	hmGrp.add(minGrp, new LayoutConstraints().setGridx(2).setGridy(0).setWeightx(0.85).setWeighty(1).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH));
	   
	   	complete.add(hmGrp, new LayoutConstraints().setGridx(0).setGridy(1).setWeightx(1).setWeighty(1).setFill(FillType.BOTH));
	   
	   	return complete;
   }
    
    /**
     * WINS tab: the table with add/delete beneath it fills the left column, and the WINS arrow
     * holder sits in a right column with no x weight, so the table takes the spare width.
     */
    GroupBD wGrp()
    {
		GroupBD complete = new GroupBD();
		complete.setLabel("WINS Servers");
		complete._layoutMode =  Orientation.HORIZONTAL;
		
		ButtonGroupBD btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL );
        ButtonBD buttonList[];
        buttonList = new ButtonBD[2];
		buttonList[0] = _waddBtn;
		buttonList[1] = _wdelBtn;

        btnGrp.add(buttonList);
        
        GroupBD wTable = new GroupBD();
        GroupBD netBiosT = new GroupBD();
        netBiosT.add(winsIP);
        wTable.add(netBiosT);
        wTable.add(btnGrp);
        
        complete.add(wTable, new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(1).setWeighty(1).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH));
        complete.add(move_Group_wins, new LayoutConstraints().setGridx(1).setGridy(0).setWeightx(0).setWeighty(1).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH));
        
        return complete;
    }
    
    /**
     * Same layout as wGrp, for the DNS table and its arrows.
     */
    GroupBD dnsGrp() //for tab dns
	{
		GroupBD complete = new GroupBD();
		complete.setLabel("DNS Servers");
		complete._layoutMode =  Orientation.HORIZONTAL;
		
		ButtonGroupBD btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL );
        ButtonBD buttonList[];
        buttonList = new ButtonBD[2];
		buttonList[0] = _dnsaddBtn;
		buttonList[1] = _dnsdelBtn;

        btnGrp.add(buttonList);
        
        GroupBD mTable = new GroupBD();
        GroupBD miscTable = new GroupBD();
		miscTable.add(dnsIP);
        mTable.add(miscTable);
        mTable.add(btnGrp);
        
        complete.add(mTable, new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(1).setWeighty(1).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH));
        complete.add(move_Group_dns, new LayoutConstraints().setGridx(1).setGridy(0).setWeightx(0).setWeighty(1).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH));
        
        return complete;
    }
    
    /**
     * Same layout for default routers, except that the arrow column is anchored northeast.
     */
    GroupBD gateGrp() //for tab route
	{
		GroupBD complete = new GroupBD();
		complete._layoutMode = Orientation.HORIZONTAL;
		complete.setLabel("Default Routers");
		
		ButtonGroupBD btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL );
        ButtonBD buttonList[];
        buttonList = new ButtonBD[2];
		buttonList[0] = _draddBtn;
		buttonList[1] = _drdelBtn;

        btnGrp.add(buttonList);
        
        GroupBD rTable = new GroupBD();
        GroupBD routerTable = new GroupBD();
		routerTable.add(defIP);
        rTable.add(routerTable);
        rTable.add(btnGrp);
        
        complete.add(rTable, new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(1).setWeighty(1).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH));
        complete.add(move_Group_dr, new LayoutConstraints().setGridx(1).setGridy(0).setWeightx(0).setWeighty(1).setAnchor(AnchorType.NORTHEAST).setFill(FillType.BOTH)); 
        
        return complete;
    }
	
	/**
	 * The excluded tab has no arrow column: just the table above the add/delete row.
	 */
	GroupBD eGrp() //for tab excluded addresses
               {
		
		GroupBD complete = new GroupBD();
		ButtonGroupBD btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL );
        ButtonBD buttonList[];
        buttonList = new ButtonBD[2];
		buttonList[0] = _eaddBtn;
		buttonList[1] = _edelBtn;

        btnGrp.add(buttonList);
        
        GroupBD eTable = new GroupBD();
        eTable._layoutMode = Orientation.HORIZONTAL;
		complete.setLabel("Excluded Addresses");
        
        GroupBD exTbl = new GroupBD();
        exTbl.add(exIP);
        eTable.add(exTbl, new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(1).setWeighty(1).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH));
        complete.add(eTable);
        complete.add(btnGrp);
        return complete;
    }
    
    /**
     * General fields go on row 0 with no vertical weight; the options take row 1 and all spare
     * height.
     */
    GroupBD addGroup()
                {
		GroupBD tGrp = new GroupBD();
		
		tGrp.add(genGrp(), new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(1).setWeighty(0).setFill(FillType.BOTH) );
		tGrp.add(optionsGrp(), new LayoutConstraints().setGridx(0).setGridy(1).setWeightx(1).setWeighty(1).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH) );
		
		return tGrp;
    	}
   
	/**
	 * Validates in a fixed order and stops at the first DiceException, which is shown while the
	 * dialog stays open; super.doOK runs only when every step succeeds. New pools are built in adp
	 * and edits go into edp; either is saved under the trimmed name through addPool.
	 */
	public void doOK() {
        
		boolean  isCorrect=true;
		String pn = "";
		String dm = "";
		String hwa = "";
		String cn = "";
		IPAddress an = new IPAddress();
		IPAddress am = new IPAddress();
		int ld=1;
		int lh=0;
		int lm=0;
		
		DHCPPool adp = new DHCPPool();
		
		try {
			
            
			// A null name becomes the empty string, and trimming means " lan " is saved as "lan".
			if (_poolName.getStringVal() != null) 
			{
				pn = _poolName.getStringVal().trim();
			}
			
			if (!_edit) //only check this bit when adding a pool as we do not allow the pool name to be edited.
				_dpm.checkName(pn);
			// adp always gets the name, but in edit mode adp is set aside and edp keeps its own
			// name.
			adp.setName(pn);
	
			// The domain is checked and set only when the field is non-null; a null value leaves
			// the pool's domain untouched.
			if (_domainName.getStringVal() != null) 
			{
				dm = _domainName.getStringVal();
			
				_dpm.checkDomainName(dm);
				if (!_edit) 
					adp.setDomain(dm);
				else 
					edp.setDomain(dm);
			}
			
			
			
			//IP Address		
			_dpm.isValidAddress(_network.getStringVal(), "Network");
			_dpm.maskNoNull(_mask.getStringVal());
			
            
            if (_network.getStringVal() != null && _network.getStringVal().length() != 0)
			{
				// an starts as a default IPAddress and is replaced by the field value only when
				// the field has text.
				an = _network.getVal();
				
				_dpm.checkAddress(an);
			}
			
            if (_mask.getStringVal() != null && _mask.getStringVal().length() != 0)
			{
				// The mask text is parsed into an IPAddress and wrapped in a Netmask. The stored
				// network is built from the entered address together with that mask.
				am = new IPAddress(_mask.getStringVal());
				if (!_edit) 
				{
					adp.setMask(new Netmask(am));
					adp.setNetwork(new IPAddress(an, new Netmask(am)));
				}
				
				else 
				{
					edp.setMask(new Netmask(am));
					edp.setNetwork(new IPAddress(an, new Netmask(am)));
				}
			}
			
			// Checks the address against the mask, also passing the pool name.
			_dpm.checkAddress(an, new Netmask(am), pn);
			
			// Radio index 0 means never expires. Both boolean fields mirror that choice, and
			// _neverExpire alone drives the branch below.
			if(_leaseType.i$getCurrIdx()==0)
			{
					_neverExpire.setVal(true);
					_userDefined.setVal(false);
			}
					
			else
			{
				_neverExpire.setVal(false);
				_userDefined.setVal(true);
			}
			
			boolean _inf = _neverExpire.getVal();
			
			if (_inf) {
				if (!_edit) 
					adp.setLeaseInfiniteFlag(_inf);
				else 
					edp.setLeaseInfiniteFlag(_inf);
			} 
			else {
				if (!_edit)
					adp.setLeaseInfiniteFlag(false);
				else
					edp.setLeaseInfiniteFlag(false);
                
                // Each lease part is checked with checkLease, using code 1 for days, 2 for hours
                // and 3 for minutes. An empty field falls back to 1 day, 0 hours or 0 minutes, so
                // 2 days, empty hours and 30 minutes give the pool 2, 0 and 30.
                if (_leaseDays.getVal() != null) {
                    ld = _leaseDays.getVal();
					_dpm.checkLease(ld, 1);
                    if (!_edit)
						adp.setLeaseDays(ld);
					else
						edp.setLeaseDays(ld);
				}
				else if (!_edit)
					adp.setLeaseDays(1); // Default value is 1 day, 0 mins.
					else
						edp.setLeaseDays(1);
                    
                    if (_leaseHours.getVal() != null) {
                        lh = _leaseHours.getVal();
						_dpm.checkLease(lh, 2);
                        if (!_edit)
							adp.setLeaseHours(lh);
						else
							edp.setLeaseHours(lh);
                    }
					else if (!_edit)
						adp.setLeaseHours(0);
						else
							edp.setLeaseHours(0);
                        
                        if (_leaseMinutes.getVal() != null) {
                            lm = _leaseMinutes.getVal();
							_dpm.checkLease(lm, 3);
                            if (!_edit)
								adp.setLeaseMinutes(lm);
							else
								edp.setLeaseMinutes(lm);
						}
						else if (!_edit)
							adp.setLeaseMinutes(0);
							else
								edp.setLeaseMinutes(0);
						}
						
						// The saved lists are read from column 0 of the table rows, not from the
						// backing vectors, so the order set with the arrows is what gets saved.
						Vector winsListfinal, defListfinal, dnsListfinal, exListfinal;
						Object ob;
						
						// An empty table sets nothing, so this method leaves that list of the pool
						// unset.
						if(winsIP.getRowCount() != 0){
							winsListfinal = new Vector(8);
							for (int i=0; i<winsIP.getRowCount(); i++)
							{
								ob = winsIP.getValueAt(i,0);
								winsListfinal.add(ob);
							}
                    // Address array codes match the type codes: 1 WINS, 2 default routers, 3 DNS.
                    if (!_edit)
						adp.setAddressArray(1, winsListfinal);
					else
						edp.setAddressArray(1, winsListfinal);
				}
				
				
				if(defIP.getRowCount() !=0){
					defListfinal = new Vector(8);
					for (int i=0; i<defIP.getRowCount(); i++)
					{
						ob = defIP.getValueAt(i,0);
						defListfinal.add(ob);					
					}
                    
                    if (!_edit)
						adp.setAddressArray(2, defListfinal);
					else
						edp.setAddressArray(2, defListfinal);
					}
					
				if(dnsIP.getRowCount() != 0){
					dnsListfinal = new Vector(8);			
					for (int i=0; i<dnsIP.getRowCount(); i++)
					{
						ob = dnsIP.getValueAt(i,0);
						dnsListfinal.add(ob);
					}
                    if (!_edit)
						adp.setAddressArray(3, dnsListfinal);
					else
						edp.setAddressArray(3, dnsListfinal);
					}

					// Excluded rows, which may hold low-high ranges, are saved through their own
					// setter.
					if(exIP.getRowCount() != 0){
                exListfinal = new Vector();		
						for (int i=0; i<exIP.getRowCount(); i++)
						{
                        ob = exIP.getValueAt(i,0);
                        exListfinal.add(ob);					
						}
					
						if (!_edit)
							adp.setExcludedAddresses(exListfinal);
						else
		                    edp.setExcludedAddresses(exListfinal);
					}
					
                
			// The pool is saved under pn in both modes; in edit mode pn is the original name,
			// since the field is read-only.
			if (!_edit)
				_dpm.addPool(pn, adp);
			else
				_dpm.addPool(pn, edp);
			nameOfPool = pn;
			
		}
		catch (DiceException ex) {
			isCorrect = false;
			String msg = "";
			String title = "";
			if(_edit)
				title = "Edit DHCP Pool Error";
			else
				title = "Add DHCP Pool Error";
			// The title depends on the mode, and the message comes from the model's exception.
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), title, ex.getMessage());
        }
		
		// Only a run with no exception closes the dialog through the base class.
		if(isCorrect)
			super.doOK();
		
    }

	/**
	 * Logs msg prefixed with "a = ".
	 */
	void justPrint(String msg)
	{
		Log.println("a = " + msg);
	}

	/**
	 * Moves the list entry at from to to, for the type code (1 WINS, 2 routers, 3 DNS), so the
	 * list keeps the order shown in the table.
	 */
	private void moveListEntry(int type, int from, int to)
	{
		// In edit mode the list is first read again from the copy, so the move is made on the list
		// its getter returns.
		if (_edit) {
			if (type == 1) winsList = edp.getNetbiosServers();
			else if (type == 2) defList = edp.getDefaultRouters();
			else if (type == 3) dnsList = edp.getDnsServers();
		}
		Vector list = getConfigVector(type);
		// Remove-then-insert moves one entry: [A,B,C] with from 2 and to 1 becomes [A,C,B].
		// Indexes outside the list make Vector throw.
		list.add(to, list.remove(from));
	}
    
/**
 * Creates the up/down pair for choice 2 (routers), 3 (DNS) or 4 (WINS), fills the matching
 * two-slot array, adds it to the preallocated vertical group and returns that group. Each table
 * move is repeated on the backing list with the same indexes, so table and list stay aligned.
 */
private ButtonGroupBD constructMoveButtonGrp(int choice)
	{
		switch(choice)
		{
			case 2: //dr
			{
				TblMovebtn_dr[0] = new ButtonBD() // move row up
				{
					public void g$onDisplay()
					{
						int sel_row = defIP.getSelectedRow();
						int row_count = defIP.getRowCount();
					}
					public void m$action()
					{
						int sel_row = defIP.getSelectedRow();
						int row_count = defIP.getRowCount();
						// Move up needs a non-empty table and a selected row above 0. Row 0 or no
						// selection (-1) gives the first-row error, and an empty table gives the
						// no-row error.
						if(row_count>0)
						{
							if(sel_row > 0) 
							{	
								// Swaps the row with the one above it in both table and list, then
								// follows it: with row 2 of [A,B,C] selected the result is [A,C,B]
								// with row 1 selected.
								defIP.moveRow(sel_row, sel_row - 1);
								moveListEntry(2, sel_row, sel_row - 1);
								defIP.refresh();
								defIP.setSelectedRow(sel_row - 1);
							}
							else
							{
								UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(),"DHCP Pool Error", "This is the first row, cannot be moved up.");
							}
						}
						else
						{
							UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(),"DHCP Pool Error", "No row selected.");
						}
					}
				};
			
				TblMovebtn_dr[0].setImage(Descr.getInstance().getResource("dhcp/images/arrowup_bigblue.gif"));
                    
				TblMovebtn_dr[1] = new ButtonBD() // move row down
				{
				public void g$onDisplay()
				{
					int sel_row = defIP.getSelectedRow();
					int row_count = defIP.getRowCount();
				}
				public void m$action()
				{
					int sel_row = defIP.getSelectedRow();
					int row_count = defIP.getRowCount();
					// Move down needs a selection that is not the last row.
					if(row_count > 0 && sel_row >= 0)
					{
						if(sel_row < row_count-1) 
						{
							// Moving the next row up into sel_row is the same swap: with row 0 of
							// [A,B,C] selected, B moves to 0, giving [B,A,C], and the selection
							// follows A to row 1.
							defIP.moveRow(sel_row+1, sel_row);
							moveListEntry(2, sel_row+1, sel_row);
							defIP.refresh();
							defIP.setSelectedRow(sel_row+1);
														
						}
						else
						{
							UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(),"DHCP Pool Error", "This is the last row, cannot be moved down.");
						}
					}
					else
					{
						UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(),"DHCP Pool Error", "No row selected");
					}
				}
				};
				TblMovebtn_dr[1].setImage(Descr.getInstance().getResource("dhcp/images/arrowdown_bigblue.gif"));
                
				// Adds the pair to the group the constructor created and returns that same group.
				Movebuttons_dr.add(TblMovebtn_dr);
				return Movebuttons_dr;
			}
			case 3: //dns
			{
	
				// Same move-up rules as the router arrows, applied to the DNS table and list code
				// 3.
				TblMovebtn_dns[0] = new ButtonBD() // move row up
				{
					public void g$onDisplay()
					{
						int sel_row = dnsIP.getSelectedRow();
						int row_count = dnsIP.getRowCount();
					}
						public void m$action()
						{
						int sel_row = dnsIP.getSelectedRow();
						int row_count = dnsIP.getRowCount();
					
						if(row_count>0)
						{
							if(sel_row > 0) 
							{	
								dnsIP.moveRow(sel_row, sel_row - 1);
								moveListEntry(3, sel_row, sel_row - 1);
								dnsIP.refresh();
								dnsIP.setSelectedRow(sel_row - 1);
							}
							else
							{
								UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(),"DHCP Pool Error", "This is the first row, cannot be moved up.");
							}
						}
						else
						{
							UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(),"DHCP Pool Error", "No row selected.");
						}
					}
				};
				TblMovebtn_dns[0].setImage(Descr.getInstance().getResource("dhcp/images/arrowup_bigblue.gif"));
                
				// DNS move-down, with the same swap as the router arrow and list code 3.
				TblMovebtn_dns[1] = new ButtonBD() // move row down
				{
					public void g$onDisplay()
					{
						int sel_row = dnsIP.getSelectedRow();
						int row_count = dnsIP.getRowCount();
					}
					public void m$action()
					{
						int sel_row = dnsIP.getSelectedRow();
						int row_count = dnsIP.getRowCount();
					
						if(row_count > 0 && sel_row >= 0)
						{
							if(sel_row < row_count-1) 
							{
								dnsIP.moveRow(sel_row+1, sel_row);
								moveListEntry(3, sel_row+1, sel_row);
								dnsIP.refresh();
								dnsIP.setSelectedRow(sel_row+1);
															
							}
							else
							{
								UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(),"DHCP Pool Error", "This is the last row, cannot be moved down.");
							}
						}
						else
						{
							UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(),"DHCP Pool Error", "No row selected.");
						}
					}
				};
				TblMovebtn_dns[1].setImage(Descr.getInstance().getResource("dhcp/images/arrowdown_bigblue.gif"));
                
					Movebuttons_dns.add(TblMovebtn_dns);
					return Movebuttons_dns;
		}
					
					case 4: //wins
			{
			// WINS move-up, list code 1.
			TblMovebtn_wins[0] = new ButtonBD() // move row up
			{
				public void g$onDisplay()
				{
					int sel_row = winsIP.getSelectedRow();
					int row_count = winsIP.getRowCount();
				}
				public void m$action()
				{
					int sel_row = winsIP.getSelectedRow();
					int row_count = winsIP.getRowCount();
					
					if(row_count> 0)
					{
						if(sel_row > 0) 
						{	
							winsIP.moveRow(sel_row, sel_row - 1);
							moveListEntry(1, sel_row, sel_row - 1);
							winsIP.refresh();
							winsIP.setSelectedRow(sel_row - 1);
						}
						else
						{
							UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(),"DHCP Pool Error", "This is the first row, cannot be moved up.");
						}
					}
					else
					{
						UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(),"DHCP Pool Error", "No row selected.");
					}
				}
				};
				TblMovebtn_wins[0].setImage(Descr.getInstance().getResource("dhcp/images/arrowup_bigblue.gif"));
        
			// WINS move-down, list code 1.
			TblMovebtn_wins[1] = new ButtonBD() // move row down
			{
			public void g$onDisplay()
			{
				int sel_row = winsIP.getSelectedRow();
				int row_count = winsIP.getRowCount();
			}
			public void m$action()
			{
				int sel_row = winsIP.getSelectedRow();
				int row_count = winsIP.getRowCount();
				if(row_count > 0 && sel_row >= 0)
				{
					if(sel_row < row_count-1) 
					{
						winsIP.moveRow(sel_row+1, sel_row);
						moveListEntry(1, sel_row+1, sel_row);
						winsIP.refresh();
						winsIP.setSelectedRow(sel_row+1);
						
						
					}
					else
					{
						UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(),"DHCP Pool Error", "This is the last row, cannot be moved down.");
					}
				}
				else
				{
					UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _engine.getMainFrame(),"DHCP Pool Error", "No row selected.");
				}
			}
			};
			TblMovebtn_wins[1].setImage(Descr.getInstance().getResource("dhcp/images/arrowdown_bigblue.gif"));
                
					Movebuttons_wins.add(TblMovebtn_wins);
					return Movebuttons_wins;
		}
	}
	// Reached for choice 1 or any other unhandled choice.
	return new ButtonGroupBD(Orientation.HORIZONTAL);
}


/**
 * Returns the backing list itself, so callers such as moveListEntry change it in place. An unknown
 * type returns a new empty Vector.
 */
public Vector getConfigVector(int type)
 {
 	Vector ret = new Vector();
 	switch(type)
 	{
 		case 1:
 		ret = winsList;
 		break;

 		case 2:
 		ret = defList;
 		break;

 		case 3:
 		ret = dnsList;
 		break;

 		case 4:
 		ret = exList;
 		break;
		}
		return ret;
	}

	/**
	 * Appends ipa to the list for the type code; unknown codes are ignored. The table is not
	 * refreshed here, so a later updateIP is needed to show the entry.
	 */
	public void addIPtoVector (int type, IPAddress ipa)
	{
	switch(type)
	{
		case 1:
			winsList.add(ipa);
			break;
		case 2:
			defList.add(ipa);
			break;
		case 3:
			dnsList.add(ipa);
			break;
		case 4:
			exList.add(ipa);
			break;
		}
	}

}
