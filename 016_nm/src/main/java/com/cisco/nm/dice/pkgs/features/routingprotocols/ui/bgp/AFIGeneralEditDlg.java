/*
 * Edits the auto-summary and synchronization flags of one address family's AFIGlobal, reached
 * through the model's BGP router. The constructor resolves afiGlobal and builds two boolean
 * fields, and populate() copies the current flags into them. save() writes the field values
 * straight back to the same AFIGlobal.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.ui.bgp;

import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.AFIGlobal;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.AddressFamily;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.BGPModel;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;

public class AFIGeneralEditDlg extends DialogBD
{

    BGPModel 		bgpModel;

    AddressFamily 	addressFamily;

    AFIGlobal 		afiGlobal;

    String 		afiType;

    BooleanFieldBD	autoSummary;

    BooleanFieldBD	synchronization;

    public AFIGeneralEditDlg( BGPModel bgpModel, AddressFamily addressFamily)
    {
        this.addressFamily = addressFamily;
        this.bgpModel 	   = bgpModel;
        // The AFI is looked up once here, so populate() and save() both work on this one AFIGlobal
        // object.
        this.afiGlobal 	   = bgpModel.getBGPRouter().getAFI(addressFamily).getAFIGlobal();
        _title             = "Edit Address Family Parameters";
        this.setSize(225, 175);
        construct();
        // construct() must run before populate(), which sets values on the fields construct()
        // creates.
        populate();
    }

    public void construct()
    {

	autoSummary = new BooleanFieldBD();
	autoSummary.setAlias("Auto Summary");
	autoSummary.setLabel("Auto Summary");

	synchronization = new BooleanFieldBD();
	synchronization.setAlias("Synchronization");

	add(autoSummary);
	add(synchronization);

	_buttons = (new ButtonBD[] { 
		new StdButtonBD(ButtonType.OK),
                new StdButtonBD(ButtonType.CANCEL),
                new StdButtonBD(ButtonType.HELP, "") });
    }

    public void populate()
    {
	 autoSummary.setVal(afiGlobal.isAutoSummary());
	 synchronization.setVal(afiGlobal.isSynchronized());
    }

    public void save()
    {
	afiGlobal.setAutoSummary(autoSummary.getVal());
	afiGlobal.setSynchronized(synchronization.getVal());
    }
}
