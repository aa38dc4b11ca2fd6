/*
 * Gathers management details from a virtual context's configuration tables: the IP addresses of
 * VLAN interfaces that carry a management-type policy map, and the SNMP get and trap credentials
 * turned into a DataSet of string keys. getSnmpCred loads the context's data through LoadVcUtil,
 * takes its Snmpsettings table, and merges the results of getSnmpInfo and getSnmpTrapInfo. If
 * either of those throws, it prints the message and skips that part. The trap lookup depends on
 * getLocalIPAddress, which caches this machine's addresses in the static anmIpList on its first
 * successful call and uses them to pick the matching Snmphost row.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.util;

import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtException;
import com.cisco.nm.dcm.cs.framework.persist.dao.RmoDao;
import com.cisco.nm.dcm.cs.framework.util.model.DataTableSearchUtil;
import com.cisco.nm.dcm.cs.framework.util.model.MetaDataHelper;
import com.cisco.nm.dcm.cs.platform.ha.ng.Admin;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;
import com.cisco.nm.dcm.rmo.server.virtualcontext.AdminVCConstants;
import com.cisco.nm.dcm.rmo.server.virtualcontext.VCServiceConstants;
import com.cisco.nm.dcm.rmo.server.virtualcontext.persist.LoadVcUtil;

import java.net.SocketException;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Every member is static. The constants interfaces supply ENUM_SNMP_V3_MODE, which the SNMP
 * methods use unqualified.
 */
public class CredentialsUtil
    implements VCServiceConstants, AdminVCConstants
{
    /**
     * Get the IP addresses of the VLAN interfaces carrying a management policy
     */
    public static Vector getMgmtInterface(DataTable globalTab,
             DataTable pmTab,
             DataTable vlanTab,
             DataTable bviTab)
        throws MgmtException
    {
        // Get a list of policy according to PM with 'management' as type
        List<String> mgmtPmaps = null;
        // Once set, every VLAN row qualifies whatever its own Servicepolicy table holds, because
        // the global policy applies to all interfaces.
        boolean globalMgmtPolicyFound = false;
        // Returns null, not an empty vector, both here and when no management policy map exists,
        // so callers must handle null as well as an empty result.
        if (vlanTab == null || vlanTab.size()<1) return null;

        try {
            // The row indexes of pmTab are policy-map ids, so this yields the ids whose
            // Policymaptype is "management". Any search failure is rethrown as a MgmtException
            // that carries only the message.
            mgmtPmaps = DataTableSearchUtil.
                findRows(pmTab, "Policymaptype", "management");
        }catch(Exception ex) {
            throw new MgmtException(ex.getMessage());
        }
        // With no management policy map, no interface can qualify.
        if (mgmtPmaps == null || mgmtPmaps.size()<1) return null;

        Vector<String> ipList = new Vector<String>();
        // Check the global table. If a matching policy is found, that means
        //    all interface has the MGMT sevice policy
        Iterator itr = globalTab.getRowIndexes().iterator();
        // The row indexes of the global table are themselves policy-map ids, so they are compared
        // directly with the management ids.
        while (itr.hasNext()) {
            String policyId = (String)itr.next();
            if (mgmtPmaps.contains(policyId)) {
                globalMgmtPolicyFound = true;
                break;
            }
        }
        itr = vlanTab.getRowIndexes().iterator();
        while(itr.hasNext()) {
            String vlan = (String)itr.next();
            // Each VLAN row holds a nested table of its applied service policies, and
            // hasMgmtPolicy checks that table.
            DataTable dt = (DataTable)vlanTab.getRowColumn(vlan,
                              "Servicepolicy");
            if (globalMgmtPolicyFound || hasMgmtPolicy(dt, mgmtPmaps)) {
                // Get the IP address of the BVI and the VLAN
                //    if describes a management type policy
                String ipAddr = null;
                // A non-empty Bridgegroup redirects the lookup to the BVI table. For example, a
                // VLAN with Bridgegroup "5" takes PrimIpAddress from bviTab row "5"; with no
                // bridge group it uses its own address.
                String bviNum = (String)
                    vlanTab.getRowColumn(vlan, "Bridgegroup");
                if (StringUtil.isEmptyString(bviNum))
                    ipAddr = (String)vlanTab.getRowColumn(vlan, "PrimIpAddress");
                else
                    ipAddr = (String)bviTab.getRowColumn(bviNum,"PrimIpAddress");
                // if no IP is found, this VLAN is dropped
                if (ipAddr != null && ipAddr.length() > 0) {
                    // Addresses follow vlanTab row order, and duplicates are kept, so two VLANs in
                    // the same bridge group add the BVI address twice.
                    ipList.add(ipAddr);
                }
            }
        }

        return ipList;
    }
    /**
     * check if this interface in / out policy has mgmt policy map
     */
    private static boolean hasMgmtPolicy(DataTable dt, List<String> mgmtPmaps)
    {
        // A VLAN with no service policies can't carry a management policy.
        if (dt == null || dt.size()<1) return false;
        for (int i=0; i < mgmtPmaps.size(); i++) {
            String policy = mgmtPmaps.get(i);
            try {
                // Searches the VLAN's policy table for a row whose Policymapid equals the current
                // management id and stops at the first hit.
                List ll = DataTableSearchUtil.
                          findRows(dt, "Policymapid", policy);
                if (ll != null && ll.size() > 0) return true;
            }catch(Exception ex){
                // A search error ends the check as "no management policy" instead of propagating.
                return false;
            }
        }
        return false;
    }

    /**
     * given a set of SNMP settings, get the virtual context SNMP
     * credential.
     */
    public static DataSet getSnmpInfo(DataTable snmp)
        throws MgmtException
    {
        DataSet res = new DataSet();
        // The settings table is keyed by the row "snmp", and its Snmpcommunity column holds a
        // nested table of communities.
        DataTable commTable = (DataTable)
                               snmp.getRowColumn("snmp", "Snmpcommunity");

        // get SNMP V2c info.
        if (commTable != null && commTable.size() > 0) {
            // A non-empty community table takes precedence: the result is v2c, and any v3 user is
            // ignored. Only the first row, index 0, is read.
            String community = (String)
                               commTable.getRowColumn(0, "Communitystr");
            res.put("snmp_v3", String.valueOf(false));
            res.put("snmp_v2c", String.valueOf(true));
            res.put("snmp_community", community);

        }
        // get the SNMP v3 information
        //
        else {
            DataTable userTab = (DataTable)snmp.
                getRowColumn("snmp", "Snmpuser");
            if (userTab == null || userTab.size() < 1) {
                // Neither a community nor a user is defined. getSnmpCred catches this and prints
                // it.
                throw new MgmtException("SNMP GET credential not defined.");
            }
            String user = (String)userTab.getRowColumn(0, "Username");
            res.put("snmp_v3", String.valueOf(true));
            res.put("snmp_v2c", String.valueOf(false));
            res.put("snmp_user", user);

            String priv = (String)userTab.getRowColumn(0, "Priv");
            // Priv is compared with the string "true". That value selects the third entry of
            // ENUM_SNMP_V3_MODE; any other value, including null, selects the second.
            if (String.valueOf(true).equals(priv)) {
                res.put("snmp_mode", ENUM_SNMP_V3_MODE[2]);
            }
            else {
                res.put("snmp_mode", ENUM_SNMP_V3_MODE[1]);
            }

            res.put("snmp_auth_proto",
                     (String)userTab.getRowColumn(0, "Authalgorithm"));
            res.put("snmp_auth_pass",
                     (String)userTab.getRowColumn(0, "Userpass"));
        }

        return res;
    }

    /**
     * given a set of SNMP settings, get the virtual context SNMP TRAP
     * credential.
     */
    public static DataSet getSnmpTrapInfo(DataTable snmp)
        throws MgmtException
    {
        DataTable host = (DataTable)
                        snmp.getRowColumn("snmp", "Snmphost");
        if (host == null || host.size() < 1) {
            throw new MgmtException("SNMP host configuration not found");
        }
        // get the ANM server IP address. Only the local interface should
        //  be in the Snmphost table
        String myIP = getConfiguredIPAddress(host);
        System.out.println("ANM IP address: "+myIP);

        String version = (String)host.getRowColumn(myIP, "Snmpversion");
        if (version == null || version.length() < 1) {
            throw new MgmtException("SNMP version not set for host "+myIP);
        }

        // for SNMP v3 this column holds the user name
        String community =(String)host.getRowColumn(myIP, "Communitystr");

        DataSet res = new DataSet();

        // get SNMP V2C info
        if (!"3".equals(version) && !"v3".equals(version)) {
            // Any version other than "3" or "v3", for example "2c", is treated as v2c.
            res.put("snmp_trap_v3", String.valueOf(false));
            res.put("snmp_trap_v2c", String.valueOf(true));
            res.put("snmp_trap_community",
                (String)host.getRowColumn(myIP, "Communitystr"));
        }
        // get SNMP V3 info
        else {
            res.put("snmp_trap_v3", String.valueOf(true));
            res.put("snmp_trap_v2c", String.valueOf(false));
            // In v3 the same value also serves as the row key into Snmpuser, unlike getSnmpInfo,
            // which always reads row 0.
            res.put("snmp_trap_user", community);
            DataTable user = (DataTable)snmp.getRowColumn("snmp", "Snmpuser");
            // The user must exist as a row of Snmpuser; otherwise no v3 keys beyond these three
            // are added and the method throws.
            if (user == null || user.size()<1 || user.getRow(community)==null) {
                throw new MgmtException("SNMP user not set for host "+myIP);
            }
            // The same Priv rule as in getSnmpInfo decides between the second and third mode
            // entries.
            String priv = (String)user.getRowColumn(community, "Priv");
            if (String.valueOf(true).equals(priv)) {
                res.put("snmp_trap_mode", ENUM_SNMP_V3_MODE[2]);
            }
            else {
                res.put("snmp_trap_mode", ENUM_SNMP_V3_MODE[1]);
            }

            res.put("snmp_trap_auth_proto",
                 (String)user.getRowColumn(community, "Authalgorithm"));
            res.put("snmp_trap_auth_pass",
                 (String)user.getRowColumn(community, "Userpass"));
        }

        return res;
    }

    /**
     * find out which IP address in this machine is configured
     * with SNMP.
     * @return the IP address configured with SNMP in string
     * @throws MgmtException if no such IP address is found
     */
    private static String getConfiguredIPAddress(DataTable host)
        throws MgmtException
    {
      List<String>  ipList = null;
      try {
        ipList = getLocalIPAddress();
        // The first local address, in list order, that is a Snmphost row key wins.
        for (int i=0; i < ipList.size(); i++) {
            if (host.getRow(ipList.get(i)) != null) {
                return ipList.get(i);
            }
        }
      } catch(SocketException e) {
        throw new MgmtException("Cannot obtain local IP address", e);
      }
      // Reached when no local address matched; the message lists the addresses that were tried.
      throw new MgmtException("SNMP not configured with "+ipList);
    }

    public static DataSet getSnmpCred(RmoDao dao,
            String className, Long vcDbKey) throws Exception {
        // Builds an empty data set shaped by the class metadata, then fills it with the stored
        // data of the context with this database key.
        DataSet ds = MetaDataHelper.getClassDataSet(className);
        LoadVcUtil.loadAdminVCData(dao, ds, vcDbKey);
        DataSet res = new DataSet();
        DataTable snmpTab = ds.getTableObject("Snmpsettings");
        try {
            // The get and trap parts are independent: if one fails, the other's keys are still
            // returned, and if both fail the result is empty.
            DataSet ds1 = getSnmpInfo(snmpTab);
            res.putAll(ds1);
        } catch (MgmtException ex) {
            System.out.println(ex.getMessage());
        }
        try {
            DataSet ds1 = getSnmpTrapInfo(snmpTab);
            res.putAll(ds1);
        } catch (MgmtException ex) {
            System.out.println(ex.getMessage());
        }

        return res;
    }

    public static List getLocalIPAddress() throws SocketException {
        // After the first successful call the cached list is returned, so interface changes made
        // later are not seen. If Admin throws, the cache stays null and the next call tries again.
        if (anmIpList != null) {
            return anmIpList;
        }

        anmIpList = Admin.getLocalIPAddress();
        return anmIpList;
    }

    /**
     * Prints the local address list, or the stack trace if it can't be obtained.
     */
    public static void main(String [] args) {
        try {
            System.out.println("Local IP Addresses: " + getLocalIPAddress());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * The shared address cache, which stays null until getLocalIPAddress succeeds.
     */
    static List<String> anmIpList = null;

}
