package com.cisco.nm.dice.pkgs.features.dhcp.ui;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.dhcp.dm.DHCPPoolModel;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.IPAddress;

/**
 * Adds one address to the default router, DNS server or WINS server list held by addDHCPPoolDlg.
 */
public class addIP extends DialogBD {

    IPAddressFieldBD       ipf;
    DHCPPoolModel            _dpm;
    addDHCPPoolDlg           _adp;
    public IPAddress              IPV;
    String                 _t;
    String                 type;
    int                    _type;

    public addIP(){}

    /* Add IP constructor
     * @param dpm : DHCPPoolModel
     * @param t : Type of IP
     * @param adp : addDHCPPoolDlg panel used to add 
     */
    public addIP(DHCPPoolModel dpm, String t, addDHCPPoolDlg adp) {

        _dpm    = dpm;
        _adp    = adp;

        ipf     = IPAddressFieldBD.create("IP Address",null);
	    _t      = t;

        constructUI ();
    }


    //Utility method
    void constructUI () {

        // The title selects the kind. _type (2 router, 3 DNS, 1 WINS) is the list index passed to
        // the model and the pool dialog. Any other title leaves type null and _type 0.
        _title = _t ;
        if(_t.equals("Add Default Router")) {
            setHelpTag("system_dhcp_addrouter");
            type = "Default Router";
            _type = 2;
        } else if(_t.equals("Add DNS Server")) {
            setHelpTag("system_dhcp_adddns");
            type = "DNS Server";
            _type = 3;
        } else if(_t.equals("Add WINS Server")) {
            setHelpTag("system_dhcp_addwins");
            type = "WINS Server";
            _type = 1;
        }

        add(ipf);
        _buttons = new ButtonBD[] {
            new StdButtonBD(ButtonType.OK),
            new StdButtonBD(ButtonType.CANCEL),
            new StdButtonBD(ButtonType.HELP)
        };
    }

    //OK button is pressed
    public void doOK() {

        boolean isOK = true ;
        // Stays true only if countAddress throws. In that case the error is shown and the dialog
        // still closes, while later errors keep it open for correction.
        boolean moreThanEight = true;
        try {

	        //Validates the count of DHCP Servers
            _dpm.countAddress(_adp.getConfigVector(_type),_type);
            // Cleared only after the count check passes, so the flag separates a full list from a
            // bad address.
            moreThanEight = false;

            //Throws error If the entered IP Address is of different type
            _dpm.isValidAddress(ipf.getStringVal(),type);

            IPV = ipf.getVal();

	        // Duplicate IP Address Checker
            _dpm.isDuplicate(_type,_adp.getConfigVector(_type),IPV);

	        //Adds a successfully verified (no error in IP Address-Default
	        //Router, DNS Server, WINS Server) To the corresponding Vector
            _adp.addIPtoVector(_type,IPV);



        } catch ( DiceException dex ) {
	        isOK = false ; 
	        UIDMessageDialog.showErrorDialog
                (0, null, "IP Address Error", dex.getMessage());
                if (moreThanEight)
                    super.doOK();

	    }

        if (isOK)
            super.doOK();	

       
    }

}
