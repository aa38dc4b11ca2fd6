/*
 * Dialog for editing global DNS settings or adding and editing the DNS settings of one VRF. The
 * constructor records the mode and builds the panels, and it prefills them from the model when an
 * existing entry is edited. save validates the fields and then calls saveToDM, which copies the
 * domain name, domain list, name servers and hosts back into the chosen DNS object. The commit
 * flag decides whether saveToDM writes anything. The VRF selector's menu can create a VRF, select
 * one or clear the field, and saveToDM commits a newly created VRF before storing its DNS
 * settings.
 */
package com.cisco.nm.dice.pkgs.features.dns.ui;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.Descr;
import com.cisco.nm.dice.pkgs.features.dns.dm.DNS;
import com.cisco.nm.dice.pkgs.features.dns.dm.DNSModel;
import com.cisco.nm.dice.pkgs.features.dns.dm.DomainLists;
import com.cisco.nm.dice.pkgs.features.dns.dm.IPAddresses;
import com.cisco.nm.dice.pkgs.features.dns.dm.IPHost;
import com.cisco.nm.dice.pkgs.features.dns.dm.IPHostMap;
import com.cisco.nm.dice.pkgs.features.vrf.dm.VrfModel;
import com.cisco.nm.dice.pkgs.webvpnmgr.ui.vrf.VRFDlg;
import com.cisco.nm.dice.pkgs.webvpnmgr.ui.vrf.VRFSelectDlg;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;

import java.util.StringTokenizer;

public class DNSAddEditDlg extends DialogBD {
    DomainListGrp domainListGrp;
    NameServerGrp nameServerGrp;
    IpHostGrp ipHostGrp; 
    StringFieldBD domainName;
    public SelectorFieldBD vrfName;
    DNSModel dnsDM ;
    GroupBD topGrp;
    GroupBD middleGrp;
    GroupBD bottomGrp;
    String vName;
    /**
     * Either GLOBAL_DNS or VRF_DNS; it decides the title, whether the VRF field is shown and which
     * DNS object saveToDM targets.
     */
    int type;
    /**
     * When false, saveToDM does nothing. It is true after the three-argument constructor and is
     * overridden by the four-argument one.
     */
    public boolean commit;
    /**
     * Set only by the "Create VRF..." item. saveToDM commits it when its action is 0 and then
     * clears it.
     */
    VRFDlg vrfDlg ;

    public static final int GLOBAL_DNS = 1;
    public static final int VRF_DNS    = 2;

    public DNSAddEditDlg(int dialogType, String VRFName, DNSModel dm) {
        dnsDM = dm;
        type = dialogType;
        // In VRF mode a null VRFName means add and a non-null one means edit. A dialogType other
        // than the two constants leaves _title and vName unset.
        if(dialogType == VRF_DNS) { 
            if( VRFName == null ) {    
                _title = "Add VRF DNS";
                vName = null;
                setHelpTag("dns_add_vrf");
            }
            else {
                _title = "Edit VRF DNS";
                vName = VRFName;      
                setHelpTag("dns_edit_vrf");
            }
        }
        if( dialogType == GLOBAL_DNS ) {
            _title = "Edit Global DNS";
            vName = null;
            setHelpTag("dns_edit_global");
        }
        
        setSize(550,550);
        constructUI();
	commit = true;
    }
    public DNSAddEditDlg(int dialogType, String VRFName, DNSModel dm, boolean commit) {
	// The delegated constructor sets commit to true; this line then replaces it with the caller's
	// value.
	this(dialogType, VRFName, dm);
	this.commit = commit;
	
    }

    private void constructUI() {
   
        domainListGrp = new DomainListGrp(dnsDM);
        nameServerGrp = new NameServerGrp(dnsDM);
        ipHostGrp     = new IpHostGrp(dnsDM);
       
        topGrp = new GroupBD() {
                public void adjustConstraints() {
                    _layoutConstraints.setWeighty(0.0);
            }
        };
        vrfName = new SelectorFieldBD();
        vrfName.setAlias("VRF Name");
        // The user cannot type a VRF name; it is filled through the "..." menu or by prefilling.
        vrfName._options.incl(FieldOption.UNEDITABLE);
        vrfName.setVal("");
        
        // When editing an existing VRF the name is also made read-only, because it identifies the
        // DNS entry being changed.
        if(type == VRF_DNS && vName != null) {
	    vrfName._options.incl(FieldOption.READONLY);
        }     
        domainName = Util.createStringField("Domain Name", "DomainNameDomainName", false);
     
        // Only VRF mode shows the VRF row, at grid row 0, with the domain name on row 1.
        if(type == VRF_DNS ) {
            topGrp.add(vrfName,GBCHelper.getGBC(0,0,1.0,1.0,FillType.BOTH));
        }
        topGrp.add(domainName, GBCHelper.getGBC(0,1,1.0,1.0,FillType.BOTH));            
        
        middleGrp = new GroupBD();
        // Domain lists sit in column 0 and name servers in column 1 of the middle row. Host
        // entries fill the bottom row.
        middleGrp.add(domainListGrp,GBCHelper.getGBC(0,0,1.0,1.0,FillType.BOTH));
        //Name Server panel
        middleGrp.add(nameServerGrp,GBCHelper.getGBC(1,0,1.0,1.0,FillType.BOTH));
        
        bottomGrp = new GroupBD();
        bottomGrp.add(ipHostGrp,GBCHelper.getGBC(0,0,1.0,1.0,FillType.BOTH));

        // main dialog
        add(topGrp, GBCHelper.getGBC(0,0,1.0,1.0,FillType.BOTH));
        add(middleGrp, GBCHelper.getGBC(0,1,1.0,1.0,FillType.BOTH));
        add(bottomGrp, GBCHelper.getGBC(0,2,1.0,1.0,FillType.BOTH));
        // The tables are prefilled only in the two edit cases; adding a VRF starts from empty
        // panels.
        if((type == VRF_DNS) && vName != null) {
            updateDNSDetails(vName);
        }
        if(type == GLOBAL_DNS)
            updateDNSDetails();
        
        constructDialogButtons();
    }

    public void updateDNSDetails(String VRFName) {
        // Looks up the VRF by exact name, sets the VRF field and domain name, and loads all three
        // tables from that DNS object.
        DNS dns = (DNS) dnsDM._vrfDnsMap.get(VRFName);
        vrfName.setVal(VRFName);
        domainName.setVal(dns.getDomainName());
        domainListGrp.updateTable(dns);
        nameServerGrp.updateTable(dns);
        ipHostGrp.updateTable(dns);
    }
    public void updateDNSDetails() {
        if(Descr.traceDNSDM)
            Log.println("In updateDnsDetails for GLOBAL_DNS\n");
        DNS dns = dnsDM._globalDns;
        domainName.setVal(dns.getDomainName());
        domainListGrp.updateTable(dns);
        nameServerGrp.updateTable(dns);
        ipHostGrp.updateTable(dns);
    }

    private void constructDialogButtons() {
        // The dialog gets standard OK, Cancel and Help buttons.
        _buttons = new ButtonBD[3];
        _buttons[0] = new StdButtonBD(ButtonType.OK);
        _buttons[1] = new StdButtonBD(ButtonType.CANCEL);
        _buttons[2] = new StdButtonBD(ButtonType.HELP);
        
        MenuBD menu = null;
        ActionMenuItemBD menuItemNew = null;
        ActionMenuItemBD menuItemSelect = null;
        ActionMenuItemBD menuItemClear = null;

        MenuButtonBD vrfBtn = new MenuButtonBD(); 
        
        //constructing new menu item
        menuItemNew = new ActionMenuItemBD() {
                public void m$action() {
                    VrfModel vrfModel = (VrfModel) dnsDM._device.getModel(VrfModel.class);
                    vrfDlg = new VRFDlg(vrfModel,null,false,true,false);
                    vrfDlg.open();
                    // Only when the create dialog's action is 0 is its VRF name shown. Select and
                    // Clear, at indexes 1 and 2 of the menu built below, are then enabled.
                    if(vrfDlg.getAction() == 0) {
                        vrfName.setVal(vrfDlg._vrf.getName());
                        vrfName._menuBtn._menu._items[1].setEnabled(true);
                        vrfName._menuBtn._menu._items[2].setEnabled(true);
            
                     }
                }
            };
        menuItemNew.setAlias("Create VRF...");
        
        //constructing select menu item
        menuItemSelect = new ActionMenuItemBD() {
                public void m$action() {
                    VRFSelectDlg vrfSelDlg = new VRFSelectDlg(dnsDM._device);
                    vrfSelDlg.open();
                    // A confirmed selection fills the field and enables Clear, at index 2.
                    if(vrfSelDlg.getAction() == 0) {
                        vrfName.setVal(vrfSelDlg.getSelection());
                        vrfName._menuBtn._menu._items[2].setEnabled(true);
            
                     }
                }
            };
        menuItemSelect.setAlias("Select VRF...");

        //constructing clear menu item
        menuItemClear = new ActionMenuItemBD() {
                public void m$action() {
                    // Empties the VRF field.
                    vrfName.setVal("");
                    setEnabled(false);
                }
            };
        menuItemClear.setAlias("Clear ");

        //The pop up menu
        menu = new MenuBD();
        // The order here fixes the indexes 0, 1 and 2 that the actions above enable by position.
        menu._items = new ActionMenuItemBD[] {menuItemNew, menuItemSelect, menuItemClear};

        vrfBtn._menu = menu;
        vrfName._menuBtn = vrfBtn;
        vrfBtn.setLabel("...");
    } 
    /* Save should handle the following cases
       1. Default case save everything from the view objects into the appropriate model object
       2. vrf case - same as dns case 1, except that it goes into the appropriate vrfDns object.
       depending on the user entered vrf name. 
    */

    public void commit() {
	// Forces a write even if the dialog was built with commit false, then leaves the flag false. A
	// later save validates but no longer writes until the flag is set again.
	this.commit = true;
	saveToDM();
	this.commit = false;
    }


    public void saveToDM() {
	// Everything below replaces the target DNS object's contents with what the dialog shows.
	if(this.commit) {
	    DNS dns = null;
	    
	    if(type == VRF_DNS && vName != null )  {
		dns = dnsDM.getVrfDNS(vName);
	    }
	    
	    if(type == VRF_DNS && vName == null)  {
		
		// A VRF created through the menu is committed before its DNS entry is fetched by the name
		// in the field.
		if(vrfDlg != null && vrfDlg.getAction() == 0) {
		    vrfDlg.commit();
		    vrfDlg = null;
		}
		dns = dnsDM.getVrfDNS(vrfName.getVal());
	    }
	    
	    if(type == GLOBAL_DNS)  {
		dns = dnsDM.getGlobalDNS();
	    }
	    
	    //Domain Name
	    dns.setDomainName(domainName.getVal().trim());
	    
	    //Domain List
	    DomainLists list = dns._domainLists;
	    // Removing the list from itself empties it. The table rows are then copied in order, so
	    // rows deleted in the dialog disappear from the model.
	    list.removeAll(list);
	    
	    TableBD lTable = domainListGrp.listTable;
	    int rowCount = lTable.getRowCount();
	    for (int i = 0 ; i < rowCount  ; i++)
		list.add(domainListGrp.domainListEntry.getVal(i).trim());
	    
	    //NameServers 
	    IPAddresses ns = dns._nameServers;
	    // Name servers are emptied and refilled the same way, with one IPAddress per table row.
	    ns.removeAll(ns);
	    TableBD nsTable = nameServerGrp.nsTable;
	    int ctr = nsTable.getRowCount();
	    for(int i = 0; i < ctr ; i++) {
		String s = nameServerGrp.nameServerEntry.getVal(i); 
		IPAddress ip = new IPAddress(s);
		ns.add(ip);
	    }
	    	
	    //Hosts
    	    IPHostMap hostMap = dns._ipHosts;
	    // Hosts are rebuilt from scratch. Rows with the same hostname leave only the last one in
	    // the map.
	    hostMap.clear();
	    TableBD iphTable = ipHostGrp.hostTable;
	    int c = iphTable.getRowCount();
	    for(int i = 0 ; i < c ; i++) {
		String hn = ipHostGrp.hostName.getVal(i).trim();
		String ipStr = ipHostGrp.ipAddr.getVal(i).trim();
		if(Descr.traceDNSDM) {
		    Log.println("****** save method for IP Hosts : IPAddress string is " + ipStr);		       
		}
		// nested IPAddress handling
		IPAddresses ipaddrs = new IPAddresses();
		StringTokenizer strTokenizer = new StringTokenizer(ipStr,",");
		do {
		    String token = (String) strTokenizer.nextToken().trim();
		    if(Descr.traceDNSDM) {
			Log.println("********* TOKEN IS " + token);
		    }
		    IPAddress tmp = new IPAddress(token);
		    ipaddrs.add(tmp);
		    
		} while(strTokenizer.hasMoreTokens() == true);
			    
		IPHost entry = new IPHost();
		entry._hostname = hn;
		entry._ipAddrs = ipaddrs;
		hostMap.put(hn,entry);
	    }
	}    
    }

    public void save() throws Exception {
        //the validation routines
	
	if (  type == VRF_DNS && vName == null ) {
	    if ( !Validator.validateString(vrfName.getVal()) ) {
		throw new DiceException("Enter a VRF Name");
	    }
	    if(dnsDM._vrfDnsMap.containsKey(vrfName.getVal().trim())) {
		throw new DiceException("VRF Name {0} already exists. Enter a different VRF Name",
					vrfName.getVal().trim());
	    }
	}
	// A domain name containing a space or "?" is rejected before anything is written.
	if(domainName.getVal() != null && (Validator.isSpaceInString(domainName.getVal()) || 
					   Validator.isQuesInString(domainName.getVal())) ) {
	    throw new DiceException("Please specify a Domain Name and then press Add");
	}
	if(type == VRF_DNS) {
	    int lCount = domainListGrp.listTable.getRowCount();
	    int nCount = nameServerGrp.nsTable.getRowCount();
	    int iCount = ipHostGrp.hostTable.getRowCount();
	    // A VRF entry must carry at least one setting. An empty domain name with all three tables
	    // empty is refused.
	    if( (domainName.getVal().trim()).equals("") && lCount == 0 && nCount == 0 && iCount == 0 ) {
		throw new DiceException("Atleast one of the following should be present - Domain Name, Domain List, Name Servers, IP Hosts");
	    }
	}
    	
	// Validation has passed, but saveToDM writes only if commit is true.
	saveToDM(); 
    }
}
