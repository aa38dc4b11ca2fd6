package com.cisco.nm.discovery.util;

import com.cisco.nm.discovery.config.info.AusCredential;
import com.cisco.nm.discovery.config.info.DiscoveryConfigInfo;
import com.cisco.nm.discovery.config.info.SnmpCredential;
import com.cisco.nm.discovery.config.info.TacAcsCredential;
import com.cisco.nm.discovery.config.info.TelnetCredential;
import com.cisco.nm.discovery.deviceinfo.AUSCredentialInfo;
import com.cisco.nm.discovery.deviceinfo.CredentialInfo;
import com.cisco.nm.discovery.deviceinfo.SNMPv2CredentialInfo;
import com.cisco.nm.discovery.deviceinfo.SNMPv2RWCredentialInfo;
import com.cisco.nm.discovery.deviceinfo.SNMPv3CredentialInfo;
import com.cisco.nm.discovery.deviceinfo.TacAcsCredentialInfo;
import com.cisco.nm.discovery.deviceinfo.TelnetCredentialInfo;
import com.cisco.nm.discovery.exception.DiscoveryException;

import java.net.Inet4Address;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * CredentialHelper is a mapping between a list of IPRange objects and a list
 * of CredentialInfo objects. This mapping is built from a DiscoveryConfigInfo
 * instance in intialize method. Then given an address (String), we can get
 * a list of CredentialInfo objects that are mapped to that address.
 *
 */

public class CredentialHelper {
    /**
     * Created on first call to instance(). The constructor is public, so other instances can exist
     * alongside it.
     */
    private static CredentialHelper _instance = null;
    private DiscoveryConfigInfo _config = null;
    Vector _list = null;
    
    private static Log _log = LogFactory.getLog(CredentialHelper.class.getName());
    
    public CredentialHelper() {
    }
    
    public static CredentialHelper instance() {
        if (_instance == null) _instance = new CredentialHelper();
        return _instance;
    }
    
    /**
     * Initialize the class.
     * Build a list of CredentialInfo objects from the _config information.
     * And get a range of IPRange objects out of that list internally for the
     * class uses.
     * @param can - the DiscoveryConfigInfo instance as a base for constructing
     * the mapping lists.
     */
    public void initialize(DiscoveryConfigInfo can) throws DiscoveryException {
        // Each call discards the previous mapping. A null config leaves the list empty, so
        // getCredential then returns empty arrays.
        this._config = can;
        this._list = new Vector();
        if (_config != null) {
            loadCredentials();
        }
    }
    
    /**
     * Add the pair of IPRange and CredentialInfo object into the the list.
     * The IPRangeIfImpl will be added the list in the right order.
     */
    private void add(IPRangeIfImpl range, CredentialInfo info) {
        // Keeps _list sorted by IPRangeIfImpl.compareTo. The new pair goes before the first entry
        // it compares lower than, so pairs that compare equal stay in load order. Example: adding
        // C to [A, B] when all three compare equal gives [A, B, C].
        CredentialPair pair = new CredentialPair(range, info);
        if (_list == null)_list = new Vector();
        int i = 0;
        for (i = 0; i < _list.size(); i++) {
            if (range.compareTo(((CredentialPair)_list.get(i)).getIpRange()) < 0)
                break;
        }
        _list.insertElementAt(pair, i);
    }
    
    /**
     * Load a range of IPRange objects from the input DiscoveryConfigInfo instance.
     * And then load the list of CredentialInfo objects that mapped to those addresses
     * from the input DiscoveryConfigInfo instance as well. Each of these cretential
     * info object will be added to the list using the add method.
     */
    
    private void loadCredentials() throws DiscoveryException {
        // support AUS Credential
        AusCredential[] allAUSCredential = _config.getCredentials().getAusCredential();
        for (int i = 0; allAUSCredential != null && i < allAUSCredential.length; i++) {
            String ip = allAUSCredential[i].getIPAddress();
            // Empty, wildcard, bracket and dash forms are turned into one IPv4 address by
            // InetAddressUtils. Entries it cannot turn into an address are skipped; plain
            // addresses are used as given.
            if (ip == null || ip.length() == 0 || ip.indexOf('*') != -1 ||
            ip.indexOf('[') != -1 || ip.indexOf(']') != -1 || ip.indexOf('-') != -1) {
                Inet4Address ia = InetAddressUtils.getIpv4Address(ip, true);
                if (ia == null) {
                    if (_log.isErrorEnabled()) {
                        _log.error("Invalid IP address for AUS Credential (" + ip + "). It must be a IP address");
                    }
                    continue;
                }
                ip = ia.getHostAddress();
            }
            IPRangeIfImpl range = new IPRangeIfImpl();
            range.addFilter(ip);
            AUSCredentialInfo credInfo = new AUSCredentialInfo();
            credInfo.setAUSUser(allAUSCredential[i].getUserName());
            credInfo.setAUSPassword(allAUSCredential[i].getPassword());
            // Servlet and port are set only when present; otherwise AUSCredentialInfo keeps its
            // own defaults.
            if (allAUSCredential[i].getServlet() != null)
                credInfo.setAdaminServlet(allAUSCredential[i].getServlet());
            if (allAUSCredential[i].getPort() != null)
                credInfo.setAUSPort(Integer.parseInt(allAUSCredential[i].getPort()));
            add(range, credInfo);
        }
        
        //support snmp credential
        SnmpCredential[] allSnmpCredential = _config.getCredentials().getSnmpCredential();
        for (int i = 0; allSnmpCredential != null && i < allSnmpCredential.length; i++) {
            String ip = allSnmpCredential[i].getIPAddress();
            String mask = allSnmpCredential[i].getRange();
            IPRangeIfImpl range = new IPRangeIfImpl();
            // Unlike AUS entries, these take both the address and the range mask from the entry.
            range.addFilter(ip, mask);
            
            // add loaded SnmpV3Credential Objects
            if (allSnmpCredential[i].getSNMPv3() != null) {
                SNMPv3CredentialInfo credInfo = new SNMPv3CredentialInfo();
                credInfo.setTimeout(allSnmpCredential[i].getSNMPv3().getSnmptimeout());
                credInfo.setRetry(allSnmpCredential[i].getSNMPv3().getSnmpretry());
                credInfo.setAlgorithm(allSnmpCredential[i].getSNMPv3().getAlgorithm());
                credInfo.setPassword(allSnmpCredential[i].getSNMPv3().getPassword());
                credInfo.setUserName(allSnmpCredential[i].getSNMPv3().getUserId());
                add(range, credInfo);
            }
            // add SNMPv2Credential Objects if there is any
            if (allSnmpCredential[i].getSNMPv2() != null) {
                // A null or empty community string means no credential of that kind is added.
                if (allSnmpCredential[i].getSNMPv2().getROCommunity() != null && allSnmpCredential[i].getSNMPv2().getROCommunity().length() > 0) {
                    SNMPv2CredentialInfo info = new SNMPv2CredentialInfo(
                    allSnmpCredential[i].getSNMPv2().getROCommunity(),
                    allSnmpCredential[i].getSNMPv2().getSnmptimeout(),
                    allSnmpCredential[i].getSNMPv2().getSnmpretry());
                    add(range, info);
                }
                if (allSnmpCredential[i].getSNMPv2().getRWCommunity() != null && allSnmpCredential[i].getSNMPv2().getRWCommunity().length() > 0) {
                    SNMPv2RWCredentialInfo infoRW = new SNMPv2RWCredentialInfo(
                    allSnmpCredential[i].getSNMPv2().getRWCommunity(),
                    allSnmpCredential[i].getSNMPv2().getSnmptimeout(),
                    allSnmpCredential[i].getSNMPv2().getSnmpretry());
                    add(range, infoRW);
                }
            }
        }
        //support telnet credential
        TelnetCredential[] allTelnetCredential = _config.getCredentials().getTelnetCredential();
        for (int i = 0; allTelnetCredential != null && i < allTelnetCredential.length; i++) {
            String ip = allTelnetCredential[i].getIPAddress();
            String mask = allTelnetCredential[i].getRange();
            IPRangeIfImpl range = new IPRangeIfImpl();
            range.addFilter(ip, mask);
            TelnetCredentialInfo credInfo = new TelnetCredentialInfo(allTelnetCredential[i].getUserName(),
            allTelnetCredential[i].getPassword(),
            allTelnetCredential[i].getEnablePassword());
            _log.debug("Add TelnetCred = " + credInfo);
            add(range, credInfo);
        }
        
        // support TAC ACS Credential
        TacAcsCredential[] allTacAcsCredential = _config.getCredentials().getTacAcsCredential();
        for (int i = 0; allTacAcsCredential != null && i < allTacAcsCredential.length; i++) {
            String ip = allTacAcsCredential[i].getIPAddress();
            String mask = allTacAcsCredential[i].getRange();
            IPRangeIfImpl range = new IPRangeIfImpl();
            range.addFilter(ip, mask);
            TacAcsCredentialInfo credInfo = new TacAcsCredentialInfo(
            allTacAcsCredential[i].getLogin(),
            allTacAcsCredential[i].getPassword(),
            allTacAcsCredential[i].getEnableLogin(),
            allTacAcsCredential[i].getEnablePassword());
            add(range, credInfo);
        }
    }
    
    /**
     * return an array of CredentialInfo objects for a give address.
     * This is the public interface in the class for other classes to use.
     * @param address
     * @return an array of CredentialInfo objects
     */
    
    public CredentialInfo[] getCredential(String address) {
        // Returns every matching credential in list order. The result is never null: it is empty
        // when nothing matches or before initialize.
        Vector matchCreds = new Vector();
        // find the matching ranges and add the credential - basically get a list of creds in order
        for (int i = 0; _list != null && i < _list.size(); i++) {
            CredentialPair pair = (CredentialPair)_list.get(i);
            if (pair != null && pair.getIpRange().includes(address)) {
                matchCreds.add(pair.getCredential());
            }
        }
        CredentialInfo[] ret = new CredentialInfo[matchCreds.size()];
        for (int i = 0; i < matchCreds.size(); i++) {
            ret[i] = (CredentialInfo) matchCreds.get(i);
        }
        
        return ret;
    }
    
}
