/*
 * Top-level DNS screen labelled "DNS". It holds a tabbed variant with a "Global" tab and a "VRF"
 * tab, each wrapping a detail group built from the same DNSModel.
 */
package com.cisco.nm.dice.pkgs.features.dns.ui;

import com.cisco.nm.dice.pkgs.features.dns.dm.DNSModel;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;

public class DNSMainScreen extends GroupBD {
    GroupBD generalGrp;
    StringFieldBD vlan;
    StringFieldBD startIP;
    StringFieldBD endIP;
    StringFieldBD netmask;
    StringFieldBD usage;

    //widgets for dns lookup
	
    StringFieldBD dns = new StringFieldBD();
    StringFieldBD timeout = new StringFieldBD();
    StringFieldBD roundRobin = new StringFieldBD();
    StringFieldBD retry = new StringFieldBD();
    StringFieldBD domainName = new StringFieldBD();
    StringFieldBD domainList = new StringFieldBD();
    StringFieldBD nameServer = new StringFieldBD();

    DNSModel dnsDM ;
    GlobalGrp dnsGrpDetails;
    VRFGrp vrfGrpDetails;

    public DNSMainScreen(DNSModel dm) {
 
	dnsDM = dm;
       	// Construction needs dnsDM set first, since both detail groups are created from it inside
       	// constructUI.
       	constructUI();
    }

    public void constructUI() {
	
	dnsGrpDetails = new GlobalGrp(dnsDM);
	vrfGrpDetails = new VRFGrp(dnsDM);
	
	setLabel("DNS");
	VariantBD dnsVar = new VariantBD();
	dnsVar._type = VariantType.TAB;
        GroupBD globalGrp = new GroupBD();
        globalGrp.setLabel("Global");
        globalGrp.add(dnsGrpDetails);
        GroupBD vrfGrp = new GroupBD();
        vrfGrp.setLabel("VRF");
        vrfGrp.add(vrfGrpDetails);
        
        // The array order sets the tab order: Global first, then VRF.
        dnsVar.setGroups(new GroupBD[] {globalGrp, vrfGrp});
	add(dnsVar);
    }
}
