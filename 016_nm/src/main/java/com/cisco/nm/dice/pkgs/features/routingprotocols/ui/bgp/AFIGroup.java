/*
 * Holds the right-hand view of one address family: four groups, each built from the same AFINode,
 * placed in a tab variant in the order network, policy, redistribute, aggregate. The group's label
 * is the family's description.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.ui.bgp;

import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.AddressFamily;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;

public class AFIGroup extends GroupBD
{

    AddressFamily 	addressFamily;

    AFINode 		afiNode;

    AFIGlobalGrp 	afiGlobalGrp;

    NetworkGrp 		networkGrp;
    RedistributeGrp	redistributeGrp;
    AggregateGrp	aggregateGrp;

    VariantBD 		tabs;

    public AFIGroup(AFINode afiNode)
    {
        this.afiNode 	  = afiNode;
        this.addressFamily = afiNode.getAddressFamily();
        setLabel(addressFamily.getDescr());
        construct();
    }

    public void construct()
    {
        afiGlobalGrp = new AFIGlobalGrp(afiNode);
        networkGrp   = new NetworkGrp(afiNode);
	redistributeGrp = new RedistributeGrp(afiNode);
	aggregateGrp = new AggregateGrp(afiNode);

        VariantBD tabs = new VariantBD();
        tabs._type = VariantType.TAB;
        tabs._groups = (new GroupBD[] { networkGrp, afiGlobalGrp, 
				      redistributeGrp, aggregateGrp });
        add(tabs);
    }
    /**
     * Returns the policy group, not the network group that comes first in the tab array.
     */
    public GroupBD getMainGrp() {
	return afiGlobalGrp;
    }
}
