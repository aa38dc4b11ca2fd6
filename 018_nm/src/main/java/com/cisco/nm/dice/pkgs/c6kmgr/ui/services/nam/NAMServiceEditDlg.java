/*
 * Dialog for editing a NAM blade's IP settings: host name, domain name, address, netmask, gateway,
 * broadcast address and up to three name servers. The constructor builds the fields and then
 * populate loads them from the C6KNAM model. Optional addresses are set only when the model holds
 * a non-empty string for them. doOK first runs all of the model's checks, including a rule that
 * name servers must be filled in order without gaps, and only then writes every value back. A
 * rejected entry therefore leaves the model untouched and the dialog open.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.nam;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KNAM;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.NetmaskComboField;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;

public class NAMServiceEditDlg extends DialogBD {
        
    C6KNAM _nam;
    IPAddressFieldBD _ipAddress;
    NetmaskComboField _mask;
    IPAddressFieldBD _ipBroadcast;
    StringFieldBD _hostname;
    StringFieldBD _domainName;
    IPAddressFieldBD _gateway;
    IPAddressFieldBD _nameServer1;
    IPAddressFieldBD _nameServer2;
    IPAddressFieldBD _nameServer3;

    public NAMServiceEditDlg( C6KNAM nam ) { 

	_title = "Edit NAM Service Details"; 
        setHelpTag("NAM_Edit_Service_Details");
	_nam = nam;
	construct();
        populate();
     }

    private void construct() {

        _hostname = new StringFieldBD();
        _hostname.setAlias("Host Name");
        _hostname.setWidth("255.255.255.255");
        add(_hostname);

	_domainName = new StringFieldBD();
        _domainName.setAlias("Domain Name");
        _domainName.setWidth("255.255.255.255");
        add(_domainName);

        _ipAddress = new IPAddressFieldBD();
        _ipAddress.setAlias("IP Address");
        add(_ipAddress);

	_mask = new NetmaskComboField(new String[] {
                                              "255.0.0.0",
                                              "255.255.0.0",
                                              "255.255.255.0"
                                          });
        add(_mask);

        _gateway = new IPAddressFieldBD();	
        _gateway.setAlias("Default Gateway");
        add(_gateway);

	_ipBroadcast = new IPAddressFieldBD();
        _ipBroadcast.setAlias("IP Broadcast");
        add(_ipBroadcast);

	GroupBD nameServers = new GroupBD();
	nameServers.setLabel("Name Servers");

	_nameServer1 = new IPAddressFieldBD();
        _nameServer1.setAlias("Name Server 1");
        nameServers.add(_nameServer1);

	_nameServer2 = new IPAddressFieldBD();
        _nameServer2.setAlias("Name Server 2");
        nameServers.add(_nameServer2);

	_nameServer3 = new IPAddressFieldBD();
        _nameServer3.setAlias("Name Server 3");
        nameServers.add(_nameServer3);
	add(nameServers);

        constructDialogButtons();        
    }
    
    private void constructDialogButtons() {
    
        _buttons = new ButtonBD[] {
            new StdButtonBD(ButtonType.OK),
            new StdButtonBD(ButtonType.CANCEL),
            new StdButtonBD(ButtonType.HELP)
        };
    }

    void populate() { 
	
	// A single try block covers every field. If any IPAddress conversion or setter throws, all
	// later fields stay blank and the error is only logged, so the dialog still opens.
	try {
	    // Address and netmask are set without an emptiness check. If the conversion throws here,
	    // none of the other fields get loaded.
	    _ipAddress.setVal(new IPAddress(_nam.getIPAddress()));
	    _mask.setVal(_nam.getNetmask());
	    // Broadcast, gateway and the name servers are left blank when the model holds null or an
	    // empty string for them.
	    if(_nam.getIPBroadcast() != null && _nam.getIPBroadcast().length() != 0) 
		_ipBroadcast.setVal(new IPAddress(_nam.getIPBroadcast()));
	    _hostname.setVal(_nam.getHostName());
	    _domainName.setVal(_nam.getDomainName());
	    if(_nam.getGateway() != null && _nam.getGateway().length() != 0) 
		_gateway.setVal(new IPAddress(_nam.getGateway()));

	    if(_nam.getNameServer1() != null && _nam.getNameServer1().length() != 0) 
		_nameServer1.setVal(new IPAddress(_nam.getNameServer1()));
	    if(_nam.getNameServer2() != null && _nam.getNameServer2().length() != 0) 
		_nameServer2.setVal(new IPAddress(_nam.getNameServer2()));
	    if(_nam.getNameServer3() != null && _nam.getNameServer3().length() != 0) 
		_nameServer3.setVal(new IPAddress(_nam.getNameServer3()));

	} catch(Exception e) {
	    Log.printStackTrace(e);
	}
    }
   
    public void doOK() {
       
	try {

	    // Address, mask and gateway are checked together in one call, before the other fields.
	    _nam.validateIPParams(_ipAddress.getStringVal(), _mask.getStringVal(), 
				  _gateway.getStringVal());
	    _nam.validateIPBroadcast(_ipBroadcast.getStringVal());
	    _nam.validateHostName(_hostname.getStringVal());
	    _nam.validateDomainName(_domainName.getStringVal());

	    // Name servers must be filled from the first one upward. For example, if 3 is set and 2 is
	    // empty the error names 2, and if 3 and 2 are set but 1 is empty it names 1. If only 2 is
	    // set, the error names 1. Server 1 alone is always accepted by this rule. The second
	    // argument fills the {0} in the message.
	    if(_nameServer3.getStringVal() != null && _nameServer3.getStringVal().length() != 0) {
		if(_nameServer2.getStringVal() == null || _nameServer2.getStringVal().length() == 0) {
		    throw new DiceException("Please enter an IP address for Name Server {0}.", "2");
		} else if(_nameServer1.getStringVal() == null || _nameServer1.getStringVal().length() == 0) {
		    throw new DiceException("Please enter an IP address for Name Server {0}.", "1");
		}
	    } else if(_nameServer2.getStringVal() != null && _nameServer2.getStringVal().length() != 0) {
		if(_nameServer1.getStringVal() == null || _nameServer1.getStringVal().length() == 0) {
		    throw new DiceException("Please enter an IP address for Name Server {0}.", "1");
		}
	    }
	    // Each server's own check runs after the gap rule, so a gap is reported before a bad
	    // address.
	    _nam.validateNameServer1(_nameServer1.getStringVal());
	    _nam.validateNameServer2(_nameServer2.getStringVal());
	    _nam.validateNameServer3(_nameServer3.getStringVal());

	    // Writes start only after every check has passed, and every field is written, including
	    // empty ones.
	    _nam.setIPAddress(_ipAddress.getStringVal());
	    _nam.setNetmask(_mask.getStringVal());
	    _nam.setIPBroadcast(_ipBroadcast.getStringVal());
	    _nam.setHostName(_hostname.getStringVal());
	    _nam.setDomainName(_domainName.getStringVal());
	    _nam.setGateway(_gateway.getStringVal());
	    _nam.setNameServer1(_nameServer1.getStringVal());
	    _nam.setNameServer2(_nameServer2.getStringVal());
	    _nam.setNameServer3(_nameServer3.getStringVal());

	} catch( DiceException e ) {

            // The message is shown and the method returns before super.doOK, so the user can
            // correct the entry.
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                                             _engine.getMainFrame(),"NAM Error", e.getMessage());
	    return;
	}
	super.doOK();
    }
}
