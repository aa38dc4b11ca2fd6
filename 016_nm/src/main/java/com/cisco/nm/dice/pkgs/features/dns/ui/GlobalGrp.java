/*
 * Read-only view of the DNS configuration held in the shared DNSModel, in two labelled groups. The
 * General group shows DNS status, round robin status, timeout and retry count; its Edit button
 * opens GeneralEditDlg and then refreshes these fields through updateFields. The DNS Global group
 * shows the global domain name, the domain list and name servers as comma-separated text, and a
 * host table. Its Edit button opens DNSAddEditDlg and then rereads everything through
 * updateFieldsGlobalDNS. Both refreshes run after the dialog's open() returns, rereading whatever
 * the dialog left in dnsDM.
 */
package com.cisco.nm.dice.pkgs.features.dns.ui;

import com.cisco.nm.dice.pkgs.features.Descr;
import com.cisco.nm.dice.pkgs.features.dns.dm.DNS;
import com.cisco.nm.dice.pkgs.features.dns.dm.DNSModel;
import com.cisco.nm.dice.pkgs.features.dns.dm.IPHost;
import com.cisco.nm.dice.pkgs.features.dns.dm.IPHostMapKeysIterator;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdGroupButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;

public class GlobalGrp extends GroupBD
{
    StringFieldBD _dns = new StringFieldBD();
    StringFieldBD _timeout = new StringFieldBD();
    StringFieldBD _roundRobin = new StringFieldBD();
    StringFieldBD _retry = new StringFieldBD();
    StringFieldBD _domainName = new StringFieldBD();
    StringFieldBD _domainList = new StringFieldBD();
    StringFieldBD _nameServer = new StringFieldBD();
    TableBD _hostTable = new TableBD();
    StringColumnBD _hostName = new StringColumnBD();
    StringColumnBD _ipAddrs = new StringColumnBD();
    /**
     * Reassigned by each method that builds an Edit button, so it refers to the last button built.
     */
    ButtonBD _edit;
    DNSModel dnsDM;
    /**
     * Constructor.
     *
     */
    public GlobalGrp(DNSModel dm)
    {
        dnsDM = dm;
        setHelpTag(HelpTags.DNS_GLOBAL);
        constructUI();
    }

	/**
	 * This method will construct the UI for
	 * the DNS global panel.
	 */
    public void constructUI()
    {
        add(constructGeneralGrp());
        add(constructDNSGlobalGrp());
    }

    public GroupBD constructGeneralGrp()
    {
        GroupBD genGrp = new GroupBD(){
            // Weight y of 0 keeps this group from taking extra vertical space, which is left for
            // the host table.
            public void adjustConstraints()
            {
                _layoutConstraints.setWeighty(0.0);
            }};
        genGrp.setLabel("General");
       
        _dns.setAlias("DNS Status");
        _dns.setWidth("12345678901234567890");
        _dns._options.incl(FieldOption.READONLY);
        if(dnsDM.getDNSStatus())
        {
            _dns.setVal("Enabled");
        }
        else
        {
            _dns.setVal("Disabled");
        }
        _timeout.setAlias("Timeout(secs)");
        _timeout.setWidth("12345678901234567890");
        _timeout._options.incl(FieldOption.READONLY);
        // A timeout of -1 in the model is shown as the default 3, matching GeneralEditDlg.
        if(dnsDM.getDNSTimeout().intValue() == -1)
        {
            _timeout.setVal(new String("3"));
        }
        else
        {
            _timeout.setVal(dnsDM.getDNSTimeout().toString());
        }
        _roundRobin.setAlias("Round Robin Status");
        _roundRobin.setWidth("12345678901234567890");
        _roundRobin._options.incl(FieldOption.READONLY);
        if(dnsDM.getRRStatus())
        {
            _roundRobin.setVal("Enabled");
        }
        else
        {
            _roundRobin.setVal("Disabled");
        }
        _retry.setAlias("Retry Count");
        _retry.setWidth("12345678901234567890");
        _retry._options.incl(FieldOption.READONLY);
        // A retry count of -1 is shown as the default 2.
        if(dnsDM.getDNSRetry().intValue() == -1)
        {
            _retry.setVal(new String("2"));
        }
        else
        {
            _retry.setVal(dnsDM.getDNSRetry().toString());
        }
        GroupBD grp1 = new GroupBD(){
            public void adjustConstraints()
            {
                _layoutConstraints.setWeighty(0.0);
            }};
        // Places grp11 (the two status fields) beside grp12 (timeout and retry).
        grp1._layoutMode = Orientation.HORIZONTAL;
        GroupBD grp11 = new GroupBD(){
            public void adjustConstraints()
            {
                _layoutConstraints.setWeighty(0.0);
            }};
        GroupBD grp12 = new GroupBD(){
            public void adjustConstraints()
            {
                _layoutConstraints.setWeighty(0.0);
            }};
        grp11.add(_dns);
        grp11.add(_roundRobin);
        grp12.add(_timeout);
        grp12.add(_retry);
        grp1.add(grp11);
        grp1.add(grp12);
        GroupBD grp2 = new GroupBD();
        ButtonGroupBD btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
        _edit = new StdGroupButtonBD(ButtonType.EDIT)
        { 
            public void m$action()
            {
                GeneralEditDlg genEditDlg
                    = new GeneralEditDlg(GlobalGrp.this.dnsDM);
                genEditDlg.open();
                // Rereads the model so the read-only fields show what the dialog stored.
                updateFields();
            }
        };
        ButtonBD[] editButton = { _edit };
        btnGrp.add(editButton);
        grp2.add(btnGrp);
        genGrp.add(grp1);
        genGrp.add(grp2);
        return(genGrp);
    }
    public GroupBD constructDNSGlobalGrp()
    {
        GroupBD dnsGrp = new GroupBD();
        dnsGrp.setLabel("DNS Global");
        _domainName.setAlias("Domain Name");
        _domainName.setWidth("12345678901234567890");
        _domainName._options.incl(FieldOption.READONLY);
        _domainName.setVal(dnsDM._globalDns.getDomainName());
        _domainList.setAlias("Domain List");
        _domainList._options.incl(FieldOption.READONLY);
        StringBuffer tmpBuff = new StringBuffer();
        String listEntry = null;
        // The domain list is shown as one comma-separated string.
        _domainList.setVal(Util.createCSV(dnsDM._globalDns._domainLists.toArray()));
        _nameServer.setAlias("Name Servers");
        _nameServer._options.incl(FieldOption.READONLY);
        // Name server addresses are turned into strings so they can be joined the same way.
        com.cisco.nm.util.IPAddress[] ip = dnsDM._globalDns._nameServers.toArray() ;
        String tmpStr[] = new String[ip.length];
        for(int i=0; i<ip.length; i++)
        {
            tmpStr[i] = ip[i].toString();
        }
        _nameServer.setVal(Util.createCSV(tmpStr));
        GroupBD grp1 = new GroupBD(){
            public void adjustConstraints()
            {
                _layoutConstraints.setWeighty(0.0);
            }};
        GroupBD grp2 = new GroupBD();
        GroupBD grp3 = new GroupBD(){
            public void adjustConstraints()
            {
                _layoutConstraints.setWeighty(0.0);
            }};
        ButtonGroupBD btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
        _edit = new StdGroupButtonBD(ButtonType.EDIT)
        { 
            public void m$action()
            {
                // open the dialog in edit mode for the global DNS
                DNSAddEditDlg dnsAddEditDlg
                    = new DNSAddEditDlg(1,null,
                    GlobalGrp.this.dnsDM);
                dnsAddEditDlg.open();
                // Refreshes every DNS Global field and the host table from the model after the
                // dialog closes.
                updateFieldsGlobalDNS();
            }
        };
        ButtonBD[] editButton = { _edit };
        btnGrp.add(editButton);
        grp3.add(btnGrp);
        grp1.add(_domainName);
        grp1.add(_domainList);
        grp1.add(_nameServer);
        // construct host Name and IP Address columns
        _hostName = Util.createStringColumn("Host Name");
        _hostName.setWidth("HostNameHostNameHost");
        _ipAddrs = Util.createStringColumn("IP Addresses");
        // construct table to hold host names and ip address columns
        _hostTable.setSelectionEnabled(false);
        _hostTable.add(_hostName);
        _hostTable.add(_ipAddrs);
        // populate the table rows with the host names and IP Addresses
        updateHostTable();
        grp2.add(_hostTable);
        dnsGrp.add(grp1);
        dnsGrp.add(grp2);
        dnsGrp.add(grp3);
        return(dnsGrp);
    }
    /**
     * Fills the host table with the IP hosts of the global DNS.
     */
    void updateHostTable()
    {
        IPHost ipHost = null;
        int ctr = 0;

        if(Descr.traceDNSUI) Log.println("******* Before for loop ********");
        // Rows are filled from index 0 in the order the host map's keys iterate.
        for(IPHostMapKeysIterator it = dnsDM._globalDns._ipHosts.keysIterator(); it.hasNext(); )
        {
            ipHost = dnsDM._globalDns._ipHosts.get(it.next());
            if(Descr.traceDNSUI) Log.println("\n*** Iterator *** IP Host Entry is "+ipHost+"\n");
            addRow(ctr, ipHost);
            // ctr advances even when the looked-up host is null, so that row index is left
            // unfilled.
            ctr++;
        }
        if(Descr.traceDNSUI) Log.println("******* After for loop ********");
    }
    /**
     * Add a row to the dns global table.
     * @param host is the hostName and IP Address.
     */
    void addRow(int row, IPHost host)
    {
        // Negative rows and null hosts are ignored without error.
        if (row < 0) return;    //cant set row to negative numbers.
        if (host == null) return;
            _hostName.setVal(row, host._hostname);
            StringBuffer allIpBuff = new StringBuffer();
            //format all the IP addrs as one and place it in one column
            _ipAddrs.setVal(row, Util.createCSV(host.getIpAddrsAsStr()));
    }
    /**
     * Builds a standalone group holding an Edit button that behaves like the General group's; it
     * also reassigns _edit.
     */
    public GroupBD constructButtonGrp()
    {
        GroupBD grp = new GroupBD();
        ButtonGroupBD btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
        _edit = new StdGroupButtonBD(ButtonType.EDIT)
        { 
            public void m$action()
            {
                GeneralEditDlg genEditDlg
                    = new GeneralEditDlg(GlobalGrp.this.dnsDM);
                genEditDlg.open();
                updateFields();
            }
        };
        ButtonBD[] editButton = { _edit };
        btnGrp.add(editButton);
        grp.add(btnGrp);
        return(grp);
    }
    /**
     * Repeats the display rules of constructGeneralGrp, including the 3 and 2 defaults for -1, so
     * the refreshed view matches the initial one.
     */
    private void updateFields()
    {
        if(dnsDM.getDNSStatus())
        {
            _dns.setVal("Enabled");
        }
        else
        {
            _dns.setVal("Disabled");
        }
        if(dnsDM.getRRStatus())
        {
            _roundRobin.setVal("Enabled");
        }
        else
        {
            _roundRobin.setVal("Disabled");
        }
        if(dnsDM.getDNSTimeout().intValue() == -1)
        {
            _timeout.setVal(new String("3"));
        }
        else
        {
            _timeout.setVal(dnsDM.getDNSTimeout().toString());
        }
        if(dnsDM.getDNSRetry().intValue() == -1)
        {
            _retry.setVal(new String("2"));
        }
        else
        {
            _retry.setVal(dnsDM.getDNSRetry().toString());
        }
    }
    private void updateFieldsGlobalDNS()
    {
            DNS dns=dnsDM._globalDns;
            _domainName.setVal(dns.getDomainName());
            _domainList.setVal(Util.createCSV(dns._domainLists.toArray()));
            IPAddress[] ip = dns._nameServers.toArray();
            String[] str = new String[ip.length];
            for(int i=0;i<ip.length;i++)
            {
                str[i] = ip[i].toString();
            }
            _nameServer.setVal(Util.createCSV(str));
            // Rows are cleared before refilling so hosts removed in the dialog do not linger;
            // refresh then redraws the table.
            _hostTable.clearRows();
            updateHostTable();
            _hostTable.refresh(); 
    }
}
