/*
 * A wizard page that edits a NAM module's basic IP settings: address, netmask, broadcast, host
 * name, domain name, gateway and up to three name servers. On load it takes the module from the
 * owning NAMSetup_Wizard, then builds and fills the widgets once. save only validates, passing the
 * field strings to the module's validate methods. commit writes those strings through the module's
 * setters, and getSummary turns them into display lines. load must run before the other methods,
 * because it sets _nam and creates every widget they read.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.nam.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KNAM;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.Constants;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.NetmaskComboField;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.util.Log;

public class BasicIP_Page extends AbstractNAMWizardPage{

    /**
     * The widget fields stay null until the first load calls constructUI.
     */
    IPAddressFieldBD    _ipAddress;
    NetmaskComboField   _mask;
    IPAddressFieldBD    _ipBroadcast;
    StringFieldBD       _hostname;
    StringFieldBD       _domainName;
    IPAddressFieldBD    _gateway;
    IPAddressFieldBD    _nameServer1;
    IPAddressFieldBD    _nameServer2;
    IPAddressFieldBD    _nameServer3;
    
    Device              _device;
    /**
     * Module whose settings this page reads and writes; it is fetched again from the wizard on
     * every load.
     */
    C6KNAM              _nam;

    /**
     * Starts at 1 and is exposed through getStepNumber and setStepNumber.
     */
    int                 _stepNumber = 1;
    /**
     * This title and the description below are applied only when the base page has none set yet
     * (see constructUI).
     */
    String              _stepTitle  = "Configure Basic IP parameters";
    String              _pageDescription = "Configure the basic IP parameters and name servers on the module.";
    
    /**
     * _basicGrp also serves as the built flag: load builds and fills the UI only while it is null.
     */
    GroupBD _basicGrp, _nameServers;
    
    /**
     * Only stores the device and help tag; no widgets exist until load runs.
     */
    public BasicIP_Page(Device device) {
        _device = device;
        setHelpTag("NAM_Setup_Wizard_IP_Config");
    }
    
    /**
     * _nam is refreshed on every call, but the UI is built and filled only the first time.
     * Returning to the page therefore keeps the user's edits instead of reloading values from the
     * module.
     */
    public void load() {
        _nam = ((NAMSetup_Wizard)getWizard()).getNAMModule();
        if(_basicGrp == null) {
            constructUI();
            populateUI();        
        }
    }
    
    /**
     * Each module getter is copied into its widget, with address strings wrapped as IPAddress
     * values. Any exception is logged and ends the method, so fields after the one that failed
     * stay blank.
     */
    public void populateUI() {
        try {
            _ipAddress.setVal(new com.cisco.nm.util.IPAddress(_nam.getIPAddress()));
            _mask.setVal(_nam.getNetmask());
            _ipBroadcast.setVal(new com.cisco.nm.util.IPAddress(_nam.getIPBroadcast()));
            _hostname.setVal(_nam.getHostName());
            _domainName.setVal(_nam.getDomainName());
            _gateway.setVal(new com.cisco.nm.util.IPAddress(_nam.getGateway()));
            
            // A name server is set only when the module value is non-null and non-empty; otherwise
            // the field keeps its empty state.
            if(_nam.getNameServer1() != null && _nam.getNameServer1().length() != 0) {
                _nameServer1.setVal(new com.cisco.nm.util.IPAddress(_nam.getNameServer1()));
            }
            
            if(_nam.getNameServer2() != null && _nam.getNameServer2().length() != 0) {
                _nameServer2.setVal(new com.cisco.nm.util.IPAddress(_nam.getNameServer2()));
            }
            
            if(_nam.getNameServer3() != null && _nam.getNameServer3().length() != 0) {
                _nameServer3.setVal(new com.cisco.nm.util.IPAddress(_nam.getNameServer3()));
            }                        
        }catch(Exception e) {
            Log.printStackTrace(e);
        }
    }
    
    /**
     * Creates every widget, so it must run before populateUI. The basic group is a grid with
     * columns 0 and 2: row 0 holds host name and domain, row 1 holds IP and netmask, and row 2
     * holds gateway and broadcast. performLayout then wraps both groups into the page.
     */
    public void constructUI() {
        
        // A title or description supplied from outside takes precedence over this page's defaults.
        if(getStepTitle() == null)
            setStepTitle(_stepTitle);
            
        if(getDescription() == null)
            setDescription(_pageDescription, Constants.Wizard_Descr_sampleString);
            
        // Basic Configuration Group
        _basicGrp = new GroupBD();
        
        // Hostname
        _hostname = new StringFieldBD();
        _hostname.setAlias("Host Name");
        _hostname.setWidth("255.255.255.255");
        _basicGrp.add(_hostname,  
                  new LayoutConstraints()
                      .setGridx(0)
                      .setGridy(0)
                      .setGridwidth(1)
                      .setGridheight(1)
                      .setWeightx(1.0)
                      .setWeighty(1.0)
                      .setAnchor(AnchorType.NORTHEAST)
                      .setInsets(20, 20, 20, 20));    
                      
        // Domain name
        _domainName = new StringFieldBD();
        _domainName.setAlias("Domain Name");
        _domainName.setWidth("255.255.255.255");
        _basicGrp.add(_domainName,  
                     new LayoutConstraints()
                     .setGridx(2)
                     .setGridy(0)
                     .setGridwidth(1)
                     .setGridheight(1)
                     .setWeightx(1.0)
                     .setWeighty(1.0)
                     .setAnchor(AnchorType.NORTHEAST)
                     .setInsets(20, 20, 20, 20));
                  
        // IP Address
        _ipAddress = new IPAddressFieldBD();
        _ipAddress.setAlias("IP Address");
        _basicGrp.add(_ipAddress, 
                  new LayoutConstraints()
                      .setGridx(0)
                      .setGridy(1)
                      .setGridwidth(1)
                      .setGridheight(1)
                      .setWeightx(1.0)
                      .setWeighty(1.0)
                      .setAnchor(AnchorType.NORTHEAST)
                      .setInsets(20, 20, 20, 20));
                                            
        // Netmask
        _mask = new NetmaskComboField(new String[]{"255.0.0.0", "255.255.0.0", "255.255.255.0"});        
        // The netmask combo offers three preset masks; populateUI then sets the module's current
        // value.
        _basicGrp.add(_mask, 
                     new LayoutConstraints()
                     .setGridx(2)
                     .setGridy(1)
                     .setGridwidth(1)
                     .setGridheight(1)
                     .setWeightx(1.0)
                     .setWeighty(1.0)
                     .setAnchor(AnchorType.NORTHEAST)
                     .setInsets(20, 20, 20, 20));
                  
        // Gateway
        _gateway = new IPAddressFieldBD();
        _gateway.setAlias("Default Gateway");
        _basicGrp.add(_gateway,
                  new LayoutConstraints()
                      .setGridx(0)
                      .setGridy(2)
                      .setGridwidth(1)
                      .setGridheight(1)
                      .setWeightx(1.0)
                      .setWeighty(1.0)
                      .setAnchor(AnchorType.NORTHEAST)
                      .setInsets(20, 20, 20, 20));

        // IP Broadcast
        _ipBroadcast = new IPAddressFieldBD();
        _ipBroadcast.setAlias("IP Broadcast");
        _basicGrp.add(_ipBroadcast, 
                  new LayoutConstraints()
                      .setGridx(2)
                      .setGridy(2)
                      .setGridwidth(1)
                      .setGridheight(1)
                      .setWeightx(1.0)
                      .setWeighty(1.0)
                      .setAnchor(AnchorType.NORTHEAST)
                      .setInsets(20, 20, 20, 20));
        
        // Name servers group
        _nameServers = new GroupBD();
        // The name servers sit in a separate labelled group, which performLayout stacks below the
        // basic group.
        _nameServers.setLabel("Name Servers");

        // nameserver1
        _nameServer1 = new IPAddressFieldBD();
        _nameServer1.setAlias("Name Server 1");
        _nameServers.add(_nameServer1, 
                        new LayoutConstraints()
                             .setGridx(0)
                             .setGridy(0)
                             .setGridwidth(1)
                             .setGridheight(1)
                             .setWeightx(1.0)
                             .setWeighty(1.0)
                             .setAnchor(AnchorType.NORTHEAST)
                             .setInsets(20, 20, 20, 20));
                         
        // nameserver2
        _nameServer2 = new IPAddressFieldBD();
        _nameServer2.setAlias("Name Server 2");
        _nameServers.add(_nameServer2, 
                        new LayoutConstraints()
                              .setGridx(2)
                              .setGridy(0)
                              .setGridwidth(1)
                              .setGridheight(1)
                              .setWeightx(1.0)
                              .setWeighty(1.0)
                              .setAnchor(AnchorType.NORTHEAST)
                              .setInsets(20, 20, 20, 20));
                         
        _nameServer3 = new IPAddressFieldBD();
        _nameServer3.setAlias("Name Server 3");
        _nameServers.add(_nameServer3, 
                        new LayoutConstraints()
                             .setGridx(0)
                             .setGridy(2)
                             .setGridwidth(1)
                             .setGridheight(1)
                             .setWeightx(1.0)
                             .setWeighty(1.0)
                             .setAnchor(AnchorType.NORTHEAST)
                             .setInsets(20, 20, 20, 20));

        performLayout();
    }
    
    /**
     * Builds the constraints for each outer section: it spans the rest of its row, stretches
     * horizontally and takes no extra height (weighty 0), anchored top-left with 10/5 insets.
     */
    private LayoutConstraints getConstraints(int gridx,int gridy) {
        LayoutConstraints constraints = new LayoutConstraints();
        constraints.setGridx(gridx);
        constraints.setGridy(gridy);
        constraints.setGridwidthRemainder();
        constraints.setGridheight(1);
        constraints.setWeightx(1.0);
        constraints.setWeighty(0.0);
        constraints.setAnchor(AnchorType.NORTHWEST);
        constraints.setFill(FillType.HORIZONTAL);
        constraints.setInsets(10, 5, 10, 5);
        return constraints;
    
    }
    
    /**
     * Places the basic group in row 0 and the name servers in row 1. dummyGrp goes in row 2 with
     * weighty 1 and fill BOTH, so it takes all leftover height and keeps the real sections pinned
     * to the top. The wrapper is then handed to constructPage.
     */
    public void performLayout() {
        // Create wrapper group
        GroupBD bufferGrp = new GroupBD();
        GroupBD dummyGrp = new GroupBD();
              
        bufferGrp.add(_basicGrp, getConstraints(0, 0));      
        bufferGrp.add(_nameServers, getConstraints(0, 1));                      
        bufferGrp.add(dummyGrp, 
                      new LayoutConstraints()
                        .setGridx(0)
                        .setGridy(2)
                        .setGridwidth(1)
                        .setGridheightRemainder()
                        .setWeightx(1.0)
                        .setWeighty(1.0)
                        .setAnchor(AnchorType.NORTHWEST)
                        .setFill(FillType.BOTH)
                        .setInsets(20, 0, 0, 0));
         
        // construct the page
        constructPage(bufferGrp);
    }    

    public int getStepNumber() {
        return _stepNumber;
    }
    
    public void setStepNumber(int stepNumber) {
        _stepNumber = stepNumber;
    }


    /**
     * Validates only and writes nothing to the module; commit does the writing. A DiceException is
     * wrapped in a UIDException titled "Wizard Error", while other exceptions pass through
     * unchanged.
     */
    public void save() throws Exception {
        try {            
            validateData();
        }catch(DiceException ex) {
            throw new UIDException("Wizard Error", ex);
        }        
    }
    
    /**
     * Checks run in a fixed order: IP, mask and gateway together, then broadcast, host name,
     * domain, the name-server ordering, and finally each name server. The first failure throws, so
     * later fields are not checked.
     */
    public void validateData() throws Exception {
        
        // validate ip param's.
        _nam.validateIPParams(_ipAddress.getStringVal(), _mask.getStringVal(), _gateway.getStringVal());
        
        // validate ip broadcast
        _nam.validateIPBroadcast(_ipBroadcast.getStringVal());

        // validate hostname
        _nam.validateHostName(_hostname.getStringVal());

        // validate domain name
        _nam.validateDomainName(_domainName.getStringVal());
                
        // validate nameserver3
        if(_nameServer3.getStringVal() != null && _nameServer3.getStringVal().length() != 0){

            // Name servers must be filled in order. For example, if server 3 is set and server 2
            // is blank, the error names server 2; if servers 3 and 2 are set and server 1 is
            // blank, it names server 1.
            if(_nameServer2.getStringVal() == null || _nameServer2.getStringVal().length() == 0) {
                throw new DiceException("Please enter an IP address for Name Server {0}.", "2");
            }else if(_nameServer1.getStringVal() == null || _nameServer1.getStringVal().length() == 0) {
                throw new DiceException("Please enter an IP address for Name Server {0}.", "1");
            }
        }
        
        // validate nameserver2
        if(_nameServer2.getStringVal() != null && _nameServer2.getStringVal().length() != 0){
            // Server 2 set with server 1 blank reports server 1. Together with the check above,
            // only these combinations pass: server 1 alone, servers 1–2, or servers 1–3.
            if(_nameServer1.getStringVal() == null || _nameServer1.getStringVal().length() == 0) {
                throw new DiceException("Please enter an IP address for Name Server {0}.", "1");
            }
        }                                        
        
        // validate Name servers
        _nam.validateNameServer1(_nameServer1.getStringVal());
        // The per-server format checks are left to the module and run only after the ordering rule
        // holds.
        _nam.validateNameServer2(_nameServer2.getStringVal());
        _nam.validateNameServer3(_nameServer3.getStringVal());                 
    }
    
    /**
     * Copies each field's string to the module in a fixed order and does no checking itself;
     * validateData is where these values are checked. A DiceException from any setter skips the
     * setters after it, while those already called stay applied.
     */
    public void commit() throws DiceException {
          _nam.setIPAddress(_ipAddress.getStringVal());
          _nam.setNetmask(_mask.getStringVal());
          _nam.setIPBroadcast(_ipBroadcast.getStringVal());
          _nam.setHostName(_hostname.getStringVal());
          _nam.setDomainName(_domainName.getStringVal());
          _nam.setGateway(_gateway.getStringVal());
          _nam.setNameServer1(_nameServer1.getStringVal());
          _nam.setNameServer2(_nameServer2.getStringVal());
          _nam.setNameServer3(_nameServer3.getStringVal());          
    }
        
    /**
     * Builds ten lines: an HTML-styled heading with the module's slot number, then one "label:
     * value" line per field. Null name servers print as empty text. Other fields are joined by
     * plain string concatenation, so a null value prints as "null".
     */
    public PageSummary getSummary(){
        
        PageSummary pageSummary = new PageSummary();
        String namInfo = "<b><font color=0066CC>NAM: Slot " + _nam.getSlotNumber() + "</font></b>";
        // The array size is fixed at 10 to match indices 0–9, so adding a summary line means
        // enlarging it.
        String  summ[] = new String[10];
        summ[0] = namInfo;
        summ[1] = "IP Address: "     + _ipAddress.getStringVal();
        summ[2] = "NetMask: "        + _mask.getStringVal();
        summ[3] = "IP Broadcast: "   + _ipBroadcast.getStringVal();
        summ[4] = "Host Name: "      + _hostname.getStringVal();
        summ[5] = "Domain Name: "    + _domainName.getStringVal();
        summ[6] = "Gateway: "        + _gateway.getStringVal();
        summ[7] = "Name Server1: "   + (_nameServer1.getStringVal() != null ? _nameServer1.getStringVal() : "");
        summ[8] = "Name Server2: "   + (_nameServer2.getStringVal() != null ? _nameServer2.getStringVal() : "");
        summ[9] = "Name Server3: "   + (_nameServer3.getStringVal() != null ? _nameServer3.getStringVal() : "");
        pageSummary._summary = summ;
        return pageSummary;
    }
        
}
