/*
 * Screen for the DNS VRF view, tagged with the help id view_dns_vrf. It builds the details panel
 * first, because VRFMainGroup takes that panel in its constructor, and then adds both groups.
 */
package com.cisco.nm.dice.pkgs.features.dns.ui;

import com.cisco.nm.dice.pkgs.features.dns.dm.DNSModel;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.GroupBD;

public class VRFGrp extends GroupBD {

    ButtonBD _edit;
    
    VRFMainGroup vrfMainGrp;
    VRFDetailsGroup vrfDetailsGrp;
    DNSModel dnsDM;

    public VRFGrp(DNSModel dm) {
        dnsDM = dm;
        setHelpTag("view_dns_vrf");
        constructUI();
    }

    public void constructUI() {
        vrfDetailsGrp = new VRFDetailsGroup(dnsDM);
        vrfMainGrp = new VRFMainGroup(vrfDetailsGrp, dnsDM);

        add(vrfMainGrp);
        add(vrfDetailsGrp);
    }
}
