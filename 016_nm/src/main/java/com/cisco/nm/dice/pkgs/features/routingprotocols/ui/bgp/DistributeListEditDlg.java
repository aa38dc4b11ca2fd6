/*
 * Dialog for editing the inbound and outbound distribute lists of one address family in a BGP
 * model. It builds one DistributeListGrp for each direction, both flagged true, and lays them one
 * above the other. populate and save simply pass the call to both groups, inbound first.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.ui.bgp;

import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.AddressFamily;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.BGPModel;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.BGPRouter;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.Direction;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;

public class DistributeListEditDlg extends DialogBD  {

    BGPModel bgpModel;
    AddressFamily addressFamily;
    BGPRouter bgpRouter;
    DistributeListGrp inDistributeListGrp;
    DistributeListGrp outDistributeListGrp;

    public DistributeListEditDlg(BGPModel bgpModel, AddressFamily addressFamily) {
        this._title = "Edit Policy";
        this.addressFamily = addressFamily;
        this.bgpModel = bgpModel;
        // construct must come before populate, because populate calls the two groups that
        // construct creates.
        construct();
        setSize(400, 475);
        populate();
    }

    public void construct() {
        inDistributeListGrp = new DistributeListGrp(bgpModel, addressFamily, Direction.in, true);
        outDistributeListGrp = new DistributeListGrp(bgpModel, addressFamily, Direction.out, true);
        add(inDistributeListGrp);
        add(outDistributeListGrp);
        // OK and Cancel are standard buttons; Help is given an empty string as its second
        // argument.
        _buttons = new ButtonBD[] {
            new StdButtonBD(ButtonType.OK),
            new StdButtonBD(ButtonType.CANCEL),
            new StdButtonBD(ButtonType.HELP, "")
        };
    }

    public void populate() {
        inDistributeListGrp.populate();
        outDistributeListGrp.populate();
    }

    /**
     * Saving takes no arguments and returns nothing; each group writes back its own direction,
     * inbound before outbound.
     */
    public void save() {
        inDistributeListGrp.save();
        outDistributeListGrp.save();
        
    }
}
