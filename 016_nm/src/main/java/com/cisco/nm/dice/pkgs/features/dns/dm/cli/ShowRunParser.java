/*
 * Fills a DNSModel from the parsed running configuration. accept pulls CmdValues records from the
 * stream until read returns null. Each "ip" record goes through a series of independent checks:
 * domain list, domain-name, name-server, host, retry, timeout, round-robin and lookup. Per-VRF
 * settings are created on demand in _vrfDnsMap, and settings without a vrf key go to _globalDns.
 * populateIPHost converts one host record into an IPHost. Any exception marks the model ERROR
 * before it is rethrown.
 */
package com.cisco.nm.dice.pkgs.features.dns.dm.cli;

import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.features.Descr;
import com.cisco.nm.dice.pkgs.features.dns.dm.DNS;
import com.cisco.nm.dice.pkgs.features.dns.dm.DNSModel;
import com.cisco.nm.dice.pkgs.features.dns.dm.IPHost;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;

import java.util.StringTokenizer;

public class ShowRunParser implements ShowRunResponseHandlerIf
{
    /**
     * The model that accept writes into; every record read is applied directly to it.
     */
    transient DNSModel _dnsModel;

    public ShowRunParser(DNSModel dnsModel) {
        _dnsModel = dnsModel;
    }

    /**
     * Consumes the whole stream in one call. The checks below are separate ifs, not else-ifs, so a
     * record whose keys satisfy several conditions updates each matching setting in turn.
     */
    public void accept(CmdValuesStream cvs) throws Exception {
        try {
            while(true) {
                CmdValues cv = cvs.read();
                // A null record is the end-of-stream marker and the only normal way out of the
                // loop.
                if(cv == null)
                    break;
                
                //ip domain list

                if( (cv.getCmdName().equals("ip") && cv.containsKey("domain") 
                     && cv.containsKey("list")) ) {
                
                    if(Descr.traceDNSDM) {
                        Log.println("GOT A IP Domain List ENTRY !!!");
                    }

                    if(Descr.traceDNSDM) {
                        Log.println(cv.toString());
                    }
                    
                    // One entry is appended per record, so three "ip domain list" lines produce
                    // three entries in order.
                    String domListEntry = cv.getValue("DOMAINLIST");
                    if(Descr.traceDNSDM) {
                        Log.println("Before Adding to Domain Lists");
                    }
                    // Get-or-create by VRF name: an unseen VNAME gets a new DNS with _vrfName set,
                    // stored under that name, and later records for the same VRF reuse it. The
                    // domain-name, name-server and host branches repeat this pattern.
                    if(cv.containsKey("vrf")) {
                        String name = cv.getValue("VNAME");
                        if(_dnsModel._vrfDnsMap.containsKey(name)) {
                            DNS dns = _dnsModel._vrfDnsMap.get(name);
                            dns._domainLists.add(domListEntry);
                        }
                        else {
                            DNS dns = new DNS();
                            dns._vrfName = name ;
                            dns._domainLists.add(domListEntry);
                            _dnsModel._vrfDnsMap.put(name,dns);
                        }
                    } else {
                        // Without a vrf key the entry belongs to the global DNS object.
                        _dnsModel._globalDns._domainLists.add(domListEntry);
                    }   
                    
                
                    if(Descr.traceDNSDM) {
                        Log.println("After Adding to Domain Lists");

                    }
                }

                //ip domain-name
                if( (cv.getCmdName().equals("ip") && cv.containsKey("domain") 
                     && cv.containsKey("name")) ) {
    
                    if(Descr.traceDNSDM) {
                        Log.println("GOT A IP Domain Name ENTRY !!!");
                    }
                   
                    if(Descr.traceDNSDM) {
                        Log.println(cv.toString());
                    }
                    
                    // Unlike the list branch, setDomainName replaces the value, so the last
                    // matching record wins.
                    String domName = cv.getValue("DOMAINNAME");

                    if(Descr.traceDNSDM) {
                        Log.println("Before Adding to Domain Name");
                    }
                    
                    if(cv.containsKey("vrf")) {
                        String name = cv.getValue("VNAME");
                        if(_dnsModel._vrfDnsMap.containsKey(name)) {
                            DNS dns = _dnsModel._vrfDnsMap.get(name);
                            dns.setDomainName(cv.getValue("DOMAINNAME"));
                        }
                        else {
                            DNS dns = new DNS();
                            dns._vrfName = name ;
                            dns.setDomainName(cv.getValue("DOMAINNAME"));
                            _dnsModel._vrfDnsMap.put(name,dns);
                        }
                    } else {
                        _dnsModel._globalDns.setDomainName(cv.getValue("DOMAINNAME"));

                    }

                    if(Descr.traceDNSDM) {
                        Log.println("After Adding to Domain Name");
                    }
                }

                //ip name-server

                if( (cv.getCmdName().equals("ip") && cv.containsKey("name-server") 
                     && cv.containsKey("IPADDR")) ) {

                    if(Descr.traceDNSDM) {
                        Log.println("GOT A IP Name Server ENTRY !!!");
                    }

                    if(Descr.traceDNSDM) {
                        Log.println(cv.toString());
                    }
                    
                    if(Descr.traceDNSDM) {
                        Log.println("Before Adding to Name Server");
                    }
                
                    // The address is built before the VRF decision because both targets take the
                    // same IPAddress object.
                    IPAddress tmp = new IPAddress( (cv.getValue("IPADDR")));
                   
                    if(cv.containsKey("vrf")) {
                        String name = cv.getValue("VNAME");
                        if(_dnsModel._vrfDnsMap.containsKey(name)) {
                            DNS dns = _dnsModel._vrfDnsMap.get(name);
                            dns._nameServers.add(tmp);
                        }
                        else {
                            DNS dns = new DNS();
                            dns._vrfName = name ;
                            dns._nameServers.add(tmp);
                            _dnsModel._vrfDnsMap.put(name,dns);
                        }
                    } else {
                        _dnsModel._globalDns._nameServers.add(tmp);

                    }
                   
                   
                    if(Descr.traceDNSDM) {
                        Log.println("After Adding to Name Server");
                    }
                }

                //ip host

                if( (cv.getCmdName().equals("ip") && cv.containsKey("host") 
                     && cv.containsKey("HOSTNAME")) ) {
    
                    if(Descr.traceDNSDM) {
                        Log.println("GOT A IPHostEntry ENTRY !!!");
                    }

                    if(Descr.traceDNSDM) {
                        Log.println(cv.toString());
                    }
                    
                    // populateIPHost fills the hostname and the list of addresses before the host
                    // is filed.
                    IPHost ipHost = new IPHost();
                    
                    populateIPHost(ipHost,cv);
                    
                   
                    if(Descr.traceDNSDM) {
                        Log.println("Before Adding to DNS Entries");
                    }

                    if(Descr.traceDNSDM) {
                        Log.println("After Adding to DNS Entries");
                    }
                   
                    if(cv.containsKey("vrf")) {
                        String name = cv.getValue("VNAME");
                        if(_dnsModel._vrfDnsMap.containsKey(name)) {
                            DNS dns = _dnsModel._vrfDnsMap.get(name);
                            // _ipHosts is keyed by hostname, so a second record for the same host
                            // replaces the first within that VRF.
                            dns._ipHosts.put(ipHost._hostname,ipHost); 
                        }
                        else {
                            DNS dns = new DNS();
                            dns._vrfName = name ;
                            dns._ipHosts.put(ipHost._hostname,ipHost);
                            _dnsModel._vrfDnsMap.put(name,dns);
                        }
                    } else {
                        // The global map follows the same replace-on-duplicate rule.
                        _dnsModel._globalDns._ipHosts.put(ipHost._hostname,ipHost); 
                        
                    }

                }
            
                //ip domain retry 

                if( (cv.getCmdName().equals("ip") && cv.containsKey("domain") 
                     && cv.containsKey("retry")) ) {
                
                    if(Descr.traceDNSDM) {
                        Log.println("!!! GOT A IP Retry ENTRY !!!");
                    }
                   
                    if(Descr.traceDNSDM) {
                        Log.println(cv.toString());
                    }
                    if(Descr.traceDNSDM) {
                        Log.println("Before Adding to DNS Model");
                    }

                    // Retry, timeout and round-robin are set on the model itself, whatever vrf key
                    // the record has. A non-numeric RETRY makes Integer.valueOf throw
                    // NumberFormatException, which reaches the catch below.
                    _dnsModel.setDNSRetry(Integer.valueOf(cv.getValue("RETRY")));

                    if(Descr.traceDNSDM) {
                        Log.println("After Adding to DNS Model");
                    }
                }
                
                //ip domain timeout 

                if( (cv.getCmdName().equals("ip") && cv.containsKey("domain") 
                     && cv.containsKey("timeout")) ) {
                
                    if(Descr.traceDNSDM) {
                        Log.println("!!! GOT A IP Timeout ENTRY !!!");
                    }
                   
                    if(Descr.traceDNSDM) {
                        Log.println(cv.toString());
                    }
                    if(Descr.traceDNSDM) {
                        Log.println("Before Adding to DNS Model");
                    }

                    // Same parsing as retry; the last timeout record seen determines the value.
                    _dnsModel.setDNSTimeout(Integer.valueOf(cv.getValue("TIMEOUT")));

                    if(Descr.traceDNSDM) {
                        Log.println("After Adding to DNS Model");
                    }
                }
                
                //ip domain round-robin 
                
                if( (cv.getCmdName().equals("ip") && cv.containsKey("domain") 
                     && cv.containsKey("round-robin")) ) {
                
                    if(Descr.traceDNSDM) {
                        Log.println("!!! GOT A Round Robin ENTRY !!!");
                    }
                   
                    if(Descr.traceDNSDM) {
                        Log.println(cv.toString());
                    }
                    if(Descr.traceDNSDM) {
                        Log.println("Before Adding to DNS Model");
                    }

                    // The presence of the record alone turns round-robin on; the parser never sets
                    // it to false.
                    _dnsModel.setRRStatus(true);

                    if(Descr.traceDNSDM) {
                        Log.println("After Adding to DNS Model");
                    }
                }

		//no ip domain lookup

                if( (cv.getCmdName().equals("ip") && cv.containsKey("domain") 
                     && cv.containsKey("lookup")) ) {
                
                    if(Descr.traceDNSDM) {
                        Log.println("!!! GOT A Domain Lookup ENTRY !!!");
                    }
                   
                    if(Descr.traceDNSDM) {
                        Log.println(cv.toString());
                    }
                    if(Descr.traceDNSDM) {
                        Log.println("Before Adding to DNS Model");
                    }

                    // Only the negated form changes the status. A plain "ip domain lookup" record
                    // leaves the model's lookup status untouched.
                    if(cv.isNoCmd()) {
                    
                        _dnsModel.setDNSStatus(false);
                    }

                    if(Descr.traceDNSDM) {
                        Log.println("After Adding to DNS Model");
                    }
                }

            }
        } catch (Exception e) {
            // The model is put into the ERROR state before rethrowing, so callers see both the
            // failure and the flagged model.
            _dnsModel.changeState(ModelState.ERROR);
            throw e;
        }
    }

    /**************************************************************************
     * Helper for parsing a single IPHost entry. Multiple IPs for the given
     * hostname are separated by a single "?" and are all added to the host.
     *
     ***************************************************************************/
    public void populateIPHost(IPHost host,CmdValues cmd) {

        // If HOSTNAME is missing, _hostname keeps whatever value the IPHost already had.
        if(cmd.containsKey("HOSTNAME")) {
            host._hostname = cmd.getValue("HOSTNAME");
            if(Descr.traceDNSDM) {
                Log.println("************* Hostname is " + host._hostname);
            }
        }
        if(cmd.containsKey("IPADDR")) {
            String temp = cmd.getValue("IPADDR");
            StringTokenizer strTokenizer = new StringTokenizer(temp,"?");
            // The do-while takes a token before testing hasMoreTokens. A value with no characters
            // other than "?" therefore makes nextToken throw NoSuchElementException.
            do {
                String token = strTokenizer.nextToken();
                if(Descr.traceDNSDM) {
                    Log.println("********* TOKEN IS " + token);
                }
                IPAddress tmp = new IPAddress(token);
                host._ipAddrs.add(tmp);

            } while(strTokenizer.hasMoreTokens() == true);
        }
    }
}
