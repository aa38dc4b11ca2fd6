/*
 * Read-only panel that shows the DNS settings of one VRF taken from the model's per-VRF map: name,
 * domain name, domain list and name servers in text fields, and host-to-address entries in a
 * two-column table. Callers fill it with updateVRFDetails and blank it with clearVRFDetails. Both
 * methods clear the table before refreshing it, so rows never pile up between selections.
 */
package com.cisco.nm.dice.pkgs.features.dns.ui;

import com.cisco.nm.dice.pkgs.features.Descr;
import com.cisco.nm.dice.pkgs.features.dns.dm.DNS;
import com.cisco.nm.dice.pkgs.features.dns.dm.DNSModel;
import com.cisco.nm.dice.pkgs.features.dns.dm.IPHost;
import com.cisco.nm.dice.pkgs.features.dns.dm.IPHostMapKeysIterator;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;

/**
 * Groups the VRF details panel
 */
class VRFDetailsGroup extends GroupBD {
    /**
     * All four fields come from Util overloads that add READONLY, so they only display values.
     */
    StringFieldBD VRFName;
    StringFieldBD domainName;
    StringFieldBD domainLists;
    StringFieldBD nameServers; 
    
    TableBD hostTable;
    StringColumnBD hostName;
    StringColumnBD ipAddrs;

    /**
     * Model whose _vrfDnsMap supplies the DNS entry for each VRF name.
     */
    DNSModel dnsDM;

    public VRFDetailsGroup(DNSModel dm) {
        dnsDM = dm;
        constructUI();
        setLabel("VRF Details");
    }

    /**
     * Builds the widgets once; updateVRFDetails and clearVRFDetails later change only their
     * values.
     */
    public void constructUI() {
        VRFName = Util.createStringField("VRF Name", "VRFNameVRFName");
        domainName = Util.createStringField("Domain Name", "DomainNameDomainName");
        domainLists = Util.createStringField("Domain List");
        nameServers = Util.createStringField("Name Servers");

        hostTable = new TableBD();
        // Rows are for display only, so selection is turned off.
        hostTable.setSelectionEnabled(false);
        hostName = Util.createStringColumn("Host Name");
        hostName.setWidth("HostNameHostNameHost");
        ipAddrs = Util.createStringColumn("IP Addresses");
        hostTable.add(hostName);
        hostTable.add(ipAddrs);

        // The field group sets weighty to 0.0, so any extra vertical space goes to the group that
        // holds the host table.
        GroupBD grp1 = new GroupBD() {
            public void adjustConstraints() {
                _layoutConstraints.setWeighty(0.0);
            }
        };
        GroupBD grp2 = new GroupBD();

        grp1.add(VRFName);
        grp1.add(domainName);
        grp1.add(domainLists);
        grp1.add(nameServers);
        grp2.add(hostTable);

        add(grp1);
        add(grp2);
    }

    /**
     * Expects vrfName to be a key of _vrfDnsMap, because the entry is used without a null check. A
     * null domain name is shown as an empty string, and domain lists and name servers are joined
     * with ", ".
     */
    public void updateVRFDetails(String vrfName) {
        DNS dns = dnsDM._vrfDnsMap.get(vrfName);
        VRFName.setVal(vrfName);
        if(dns.getDomainName() != null)
            domainName.setVal(dns.getDomainName());
        else
            domainName.setVal("");
        domainLists.setVal(Util.createCSV(dns._domainLists.toArray()));
        IPAddress[] ip = dns._nameServers.toArray();
        String[] str = new String[ip.length];
        for(int i=0;i<ip.length;i++) {
            str[i] = ip[i].toString();
        }
        nameServers.setVal(Util.createCSV(str));
        // Clears old rows first; each host then appends one value to both columns, which keeps a
        // host name and its comma-joined addresses on the same row.
        hostTable.clearRows();
        IPHostMapKeysIterator it = dns._ipHosts.keysIterator();
        while(it.hasNext()) {
            IPHost ipHost = dns._ipHosts.get(it.next());
            if(Descr.traceDNSUI)
                Log.println("\n*** Iterator *** IP Host Entry is " + ipHost + "\n");
            hostName.appVal(ipHost._hostname);
            ipAddrs.appVal(Util.createCSV(ipHost.getIpAddrsAsStr()));
        }
        hostTable.refresh();
    }

    public void clearVRFDetails() {
        VRFName.setVal("");
        domainName.setVal("");
        domainLists.setVal("");
        nameServers.setVal("");
        hostTable.clearRows();
        hostTable.refresh();
    }

}
