/*
 * Adds a static network to the network table of one address family. The constructor walks from the
 * model to the router, the family's AFI, its AFIGlobal and that global's network table. It then
 * builds an empty form: an info note about omitting the mask, an IP address field and a mask
 * combo. There is no populate step, so the dialog only creates entries. save() builds a
 * StaticNetwork from the address and the mask text and adds it to the table. Any failure is shown
 * in an error dialog and replaced by a NullException.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.ui.bgp;

import com.cisco.nm.dice.pkgs.features.Descr;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.AFIGlobal;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.AddressFamily;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.BGPModel;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.BGPRouter;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.NetworkTable;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.StaticNetwork;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

public class AddNetworkDlg extends DialogBD
{

    BGPModel 		bgpModel;

    BGPRouter 		bgpRouter;

    AFIGlobal 		afiGlobal;

    NetworkTable 	networkTable;

    AddressFamily 	addressFamily;

    IPAddressFieldBD    network;
    ComboFieldBD        mask;
    GroupBD		noteGrp;
    LabelBD             note;

    public AddNetworkDlg( BGPModel bgpModel, AddressFamily addressFamily)
    {
        this.addressFamily = addressFamily;
        this.bgpModel 	   = bgpModel;
        this.bgpRouter 	   = bgpModel.getBGPRouter();
        this.afiGlobal 	   = bgpRouter.getAFI(addressFamily).getAFIGlobal();
        this.networkTable  = afiGlobal.getNetworkTbl();
        _title             = "Add Network";
        this.setSize(275, 175);
        construct();
    }

    public void construct()
    {
	noteGrp = new GroupBD();
        note    = new LabelBD();
        note.setImage(Descr.getInstance().getResource("images/infoicon.gif"));
        note.setText("Omitting mask portion restricts to classful network advertisement");
	note.setWidth("Omitting mask portion restricts to");
	noteGrp.add(note);

	GroupBD grp = new GroupBD();

	 network   = new IPAddressFieldBD();
	 network.setAlias("Network");
	 network.setLabel("Network");

	 mask       = new ComboFieldBD();
	 mask.setAlias("Mask");
	 mask.add("255.0.0.0");
     	 mask.add("255.255.0.0");
         mask.add("255.255.255.0");
	 mask.setWidth("255.255.255.255");

	 grp.add(network);
	 grp.add(mask);

	// The note group spans two rows at the top. Only the field group in row 4 is given weight 1.0,
	// so it takes the extra space.
	add(noteGrp, new LayoutConstraints().
			setGridx(0).setGridy(0).setGridheight(2).setFill(FillType.BOTH));
	add(grp, new LayoutConstraints().
			setGridx(0).setGridy(4).setWeightx(1.0).setWeighty(1.0).setFill(FillType.BOTH));
	_buttons = (new ButtonBD[] { 
			new StdButtonBD(ButtonType.OK),
	                new StdButtonBD(ButtonType.CANCEL),
	                new StdButtonBD(ButtonType.HELP, "") });
    }

    public void save() throws Exception
    {
    	try {
	   // The mask combo's text goes to StaticNetwork unchanged. If this constructor throws,
	   // addNetwork is never reached and the table is left as it was.
	   StaticNetwork networkVal = new 
		StaticNetwork(networkTable, network.getVal(), mask.getStringVal());
	   networkTable.addNetwork(networkVal);	

	} catch (Exception ex) {
    	    ex.printStackTrace();
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, _title, ex.getMessage());
            throw new NullException();
	}
   }
}
