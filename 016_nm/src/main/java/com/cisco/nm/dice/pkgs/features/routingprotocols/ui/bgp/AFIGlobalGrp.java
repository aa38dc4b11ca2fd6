/*
 * Builds the Policy tab for one address family: an inbound and an outbound DistributeListGrp
 * stacked in column 0, with an Edit button below them. Pressing Edit opens a DistributeListEditDlg
 * on the same model and family. When open() returns, it repopulates both list groups and refreshes
 * this group. populate() only delegates to the two list groups.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.ui.bgp;

import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.AFIGlobal;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.AddressFamily;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.BGPModel;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.BGPRouter;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.Direction;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.StdGroupButtonBD;

public class AFIGlobalGrp extends GroupBD
{

    BGPModel 		bgpModel;

    BGPRouter 		bgpRouter;

    AFINode 		afiNode;

    AddressFamily 	addressFamily;

    AFIGlobal 		afiGlobal;

    DistributeListGrp 	inDistributeList;

    DistributeListGrp 	outDistributeList;

    ButtonBD 		editGlobal;

    public AFIGlobalGrp(AFINode afiNode)
    {
        this.afiNode 	  = afiNode;
        this.addressFamily = afiNode.getAddressFamily();
	 // addressFamily and bgpModel must be set before construct(), which passes them to both
	 // DistributeListGrp instances.
	 this.bgpModel      = afiNode.getBGPModel();
        setLabel("Policy");
        construct();
        populate();
    }

    public void construct()
    {
	inDistributeList  = new 
		DistributeListGrp(bgpModel, addressFamily, Direction.in, false);
	outDistributeList = new 
		DistributeListGrp(bgpModel, addressFamily, Direction.out, false);

	// Both lists have weight 1.0 in each direction and fill their cells, so rows 1 and 2 share any
	// extra space.
	add(inDistributeList, new LayoutConstraints().
			setGridx(0).setGridy(1).setWeightx(1.0).setWeighty(1.0).
			setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH));

	add(outDistributeList, new LayoutConstraints().
			setGridx(0).setGridy(2).setWeightx(1.0).setWeighty(1.0).
			setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH));

	StdGroupButtonBD  editGlobal = new StdGroupButtonBD(ButtonType.EDIT)
			{
			    public void m$action() 
			    {
	    			new DistributeListEditDlg(bgpModel, addressFamily).open();
	    			inDistributeList.populate();
	    			outDistributeList.populate();
				refresh();
    			    }
            };
	// With zero weights and no fill, the Edit button keeps its natural size in the north-east
	// corner of row 3.
	add(editGlobal, new LayoutConstraints().
			setGridx(0).setGridy(3).setWeightx(0.0).setWeighty(0.0).
			setAnchor(AnchorType.NORTHEAST).setFill(FillType.NONE));
    }

    public void populate()
    {
	inDistributeList.populate();
	outDistributeList.populate();
    }
}
