/*
 * Maps SNMP peer addresses to credentials. Each instance holds an address with v1/v2 read and
 * write community strings or v3 parameter objects, plus optional timeout and retry values.
 * Instances are registered through addToTree into a shared static map keyed by address text, and
 * wildcard addresses also go into an IPSubidTree. findCommunity resolves an address by exact match
 * first and by tree match second. In multiple-community mode the map keeps duplicate keys,
 * findAllSnmpParameters returns every candidate, and the static isMultiple, bEnableMultiple and
 * _ipvect settings change what lookups and toString produce.
 */
package com.cisco.nm.lib.snmp.futureapi;

import com.cisco.nm.lib.snmp.lib.SnmpConst;
import com.cisco.nm.lib.snmp.lib.SnmpDebug;
import com.cisco.nm.lib.snmp.lib.SnmpException;
import com.cisco.nm.lib.snmp.lib.SnmpMain;
import com.cisco.nm.lib.snmp.lib.SnmpPairStr;
import com.cisco.nm.lib.snmp.lib.SnmpParam;
import com.cisco.nm.lib.snmp.lib.SnmpParameters;
import com.cisco.nm.lib.snmp.lib.Snmpv3Param;
import com.cisco.nm.lib.snmp.util.IPSubidTree;
import com.objectspace.jgl.HashMap;
import com.objectspace.jgl.HashMapIterator;

import java.net.InetAddress;
import java.util.Enumeration;
import java.util.Vector;

public class SnmpCommunity
{
    // Members equivalent to old SnmpCommunity class
    protected String _address;
    /**
     * Plain community strings for v1/v2, here and in _write. Null means readString and writeString
     * fall back to the SnmpParameters defaults.
     */
    protected String _read;
    protected String _write;
    /**
     * -1 marks timeout and retry count as unset, here and in _maxRetries. The getters then return
     * the SnmpConst defaults and toString leaves the field empty. The string constructors only
     * store 0 to 60 seconds and 0 to 8 retries.
     */
    protected int _timeout = -1;
    protected int _maxRetries = -1;

    /**
     * Holds only wildcard addresses, inserted by addToTree with each community's version.
     * Non-wildcard addresses are answered from the exact-match map alone.
     */
    protected static IPSubidTree _Tree = new IPSubidTree();

    // For maintaining exact matches of IP addresses
    protected static HashMap _ExactMatchMap =
                     (!SnmpMain.isMultipleCommunity()) ? new HashMap() :
                                                         new HashMap(true);
    /**
     * When true, toString in multiple-community mode prints the strings that findCommunity
     * resolves for its own address. printTree and main set it to false while printing, so each
     * entry shows its own stored strings, then set it back to true.
     */
    static boolean isMultiple = true;
    /**
     * Set only by main when given the snmp.EnableMultiple flag. It makes findCommunity and
     * findAllSnmpParameters keep every matching SnmpCommunity as is, instead of consulting the
     * peer session or converting entries to SnmpPairStr.
     */
    private static boolean bEnableMultiple = false;
    /**
     * Last candidate list stored by findCommunity in enable-multiple mode. main reads it right
     * after each lookup and resets it to null, so it holds only until the next call.
     */
    private static Vector _ipvect = null;
    /**
     * Passed as the length argument when the tree is asked for the scopes that cover an address.
     */
    private static int     _iplength = 32;

    /**
     * Credential objects, here and in _wParam. readObject and writeObject return them only when
     * they are Snmpv3Param. Storing a v3 object sets _version to 3; otherwise it stays 0.
     */
    private SnmpParam _rParam = null;
    private SnmpParam _wParam = null;
    private int _version = 0;

    /**
     * Command-line check: loads a community file, prints the resolution order, then prints the
     * community that each remaining argument resolves to.
     */
    public static void main(String[] params)
    {
        if (params.length < 1)
        {
            System.err.println(
                "USAGE: java com.cisco.nm.lib.snmp.futureapi.SnmpCommunity"
                + " file_name [-Dsnmp.EnableMultiple] list_of_ip_address");
            System.exit(9);
        }

        int startPosIP = 1;
        try
        {
            // Only a second argument of exactly -Dsnmp.EnableMultiple turns on multiple mode and
            // moves the address list to the third argument. Any other -D option leaves startPosIP
            // at 1, so that argument is looked up as an address too.
            if ((params.length > 1) &&
                (params[1].charAt(0) == '-') && (params[1].charAt(1) == 'D'))
            {
                if (params[1].substring(2).compareTo("snmp.EnableMultiple") == 0)
                {
                    SnmpMain.setMultipleCommunity(true);
                    bEnableMultiple = true;
                    startPosIP++;
                    // The map is replaced before loading because the static initializer chose
                    // duplicate support from the mode in effect at class load. The add-versus-put
                    // choice in addToTree depends on this map.
                    _ExactMatchMap = new HashMap(true/*allowDuplicates*/);
                }
                else
                {
                    SnmpMain.setMultipleCommunity(bEnableMultiple);
                }
            }
            System.err.println("\nLoading cmty from file " + params[0]);
            try
            {
                loadCommunities(params[0]);
            }
            catch (SnmpInvalidCommunityException e)
            {
                // An invalid community file is reported and the run still goes on to print the
                // tree and resolve the addresses.
                System.err.println(e.toString());
            }

            System.err.println("\nOrder of resolution:");
            printTree();
            System.err.println("\n");

            System.err.println("IPADDRESS -> Resolved by rule: ");
            for (int i = startPosIP; i < params.length; ++i)
            {
                SnmpCommunity c = findCommunity(params[i]);
                // In enable-multiple mode findCommunity left the full candidate list in _ipvect.
                // isMultiple is cleared around printing so that toString shows each entry's own
                // strings instead of looking the address up again.
                if (bEnableMultiple && (_ipvect != null))
                {
                    isMultiple = false;
                    for(int k=0; k < _ipvect.size(); k++)
                    {
                        System.err.println("\t" + params[i] + " -> " + 
                          (SnmpCommunity) _ipvect.get(k) + "\n");
                    } 
                    isMultiple = true;
                } else {
                   System.err.println(new StringBuffer("\t").
                      append(params[i]).append(" -> ").
                      append(c).append("\n").toString());
                }
                _ipvect = null;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        System.exit(0);
    }

    public static class SnmpInvalidCommunityException extends SnmpException
    {
        public SnmpInvalidCommunityException(String s)
        {
            super(s);
        }
    }

    /*
     * Loads community from the input file.
     */
    public static void loadCommunities(String pathname)
                      throws SnmpInvalidCommunityException, Exception
    {
        // Delegates to the loader with case-insensitive handling.
        SnmpCommunityLoader.loadCommunities(pathname, false /* caseSensitive */);
    }

    /*
     * Loads community from the input file.
     *
     * @param pathname The file path of the community file
     * @param caseSensitive Whether the community file is case-sensitive or not
     * @exception Exception Exception for invalid community files
     */
    public static void loadCommunities(String pathname, boolean caseSensitive)
                      throws SnmpInvalidCommunityException, Exception
    {
        SnmpCommunityLoader.loadCommunities(pathname, caseSensitive);
    }

    /*
     * Finds a community instance mapped to the specified adress.
     *
     * @param address IP address for which the SnmpCommunity is looking for
     * @return The SnmpCommunity instance found in the search
     */
    public synchronized static SnmpCommunity findCommunity(String address)
    {
        // There are three modes. Single-community mode searches the registry. Multiple mode
        // without the enable flag prefers the peer session's current community. Enable-multiple
        // mode returns the first of all candidates and leaves the whole list in _ipvect.
        if (!SnmpMain.isMultipleCommunity())
        {
            return srchCommunity(address);
        }
        else if (!bEnableMultiple)
        {
            // use the current community of the peer's session when it is not v3
            try
            {
                // A non-v3 session community is copied into a fresh SnmpCommunity that is never
                // registered, and its timeout and retry go through the same 0 to 60 and 0 to 8
                // checks as file entries. A v3 session or missing parameters fall back to the
                // registry search. Any exception is printed and yields null.
                SnmpParameters snmpParameters =
                    SnmpPeerManager.getSessionForPeer(address).getSnmpParam();
                SnmpPairStr cred = null;
                if (snmpParameters != null && snmpParameters.isv3Enabled() == false)
                {
                    cred = (SnmpPairStr)snmpParameters.getCurrentCommunity();

                    SnmpCommunity comunity = new SnmpCommunity(address,
                                                               cred.readString(),
                                                               cred.writeString(),
                                                               Integer.toString(cred.timeOut()),
                                                               Integer.toString(cred.retry()));
                    return (comunity);
                }
                else
                {
                    return (srchCommunity(address));
                }
            }
            catch (Exception e)
            {
                System.out.println ("Exception Occurred ...");
                e.printStackTrace();
            }
            return (null);
        }
        else
        {
            // Every element is an SnmpCommunity here, because with bEnableMultiple set entries are
            // not converted. The list holds the exact matches if there are any, otherwise one
            // community per covering tree scope.
            _ipvect = findAllSnmpParameters(address);
            return (SnmpCommunity)_ipvect.get(0);
        }
    }

    private static SnmpCommunity srchCommunity(String address)
    {
        // search through the complete hash map for an exact match 
        SnmpCommunity c = (SnmpCommunity)_ExactMatchMap.get(address);
        // An entry stored under the exact address text wins over any wildcard rule; the tree is
        // consulted only when none is stored.
        if (c != null)
        {
            return c;
        }

        return ((SnmpCommunity)_Tree.findMatch(address));
    }

    /*
     * Finds all community instances mapped to the specified adress.
     *
     * @param address IP address for which SnmpCommunities looked for
     * @return The vector containing SnmpCommunities found in the search
     */
    public static Vector findAllSnmpParameters(String address)
    {
        // Returns null when multiple-community mode is off. With bEnableMultiple set each element
        // is an SnmpCommunity. Otherwise v1/v2 entries become SnmpPairStr values with the
        // effective read, write, timeout and retries, and the first v3 entry is added as an
        // SnmpCommunity and ends the scan, so a v3 credential is last when present.
        Vector ipvect = null;
        if (SnmpMain.isMultipleCommunity())
        {
            ipvect = new Vector(1, 1);
            Enumeration ipvectenum = _ExactMatchMap.values(address);
            while (ipvectenum.hasMoreElements() == true)
            {
                SnmpCommunity c = (SnmpCommunity)ipvectenum.nextElement();
                if (bEnableMultiple == true)
                {
                    ipvect.add(ipvect.size(), c);
                }
                else
                {
                    if (c._version == 3)
                    {
                        ipvect.add(ipvect.size(), c);
                        break;
                    }
                    else
                    {
                        SnmpPairStr v1Param =
                            new SnmpPairStr(c.readString(),
                                            c.writeString(),
                                            c.getTimeoutInSecs(),
                                            c.getMaxRetry());
                        ipvect.add(ipvect.size(), v1Param);
                    }
                }
            }
            // Exact matches take precedence: if the address had any exact entries, the wildcard
            // scopes are not consulted at all.
            if (ipvect.size() != 0)
            {
                if (SnmpDebug.trace())
                    displayAllSnmpParameters(ipvect, address);

                return (ipvect);
            }

            // force a tree update to get the list of top scopes
            _Tree.update();

            // After the tree refresh, the scopes covering the address are visited in the order
            // returned. Each scope contributes only its first community, and a null entry ends the
            // walk.
            Vector scope_list = (Vector)_Tree.construct_vector(address,
                                                               _iplength);
            for (int i = 0; i < scope_list.size(); i++)
            {
                if (scope_list.get(i) == null)
                    break;
                Vector temp = (Vector) scope_list.get(i);
                SnmpCommunity c = (SnmpCommunity)temp.get(0);

                if (bEnableMultiple == false)
                {
                    if (c._version == 3)
                    {
                        ipvect.add(ipvect.size(), c);
                        break;
                    }
                    else
                    {
                        SnmpPairStr v1Param =
                            new SnmpPairStr(c.readString(),
                                            c.writeString(),
                                            c.getTimeoutInSecs(),
                                            c.getMaxRetry());
                        ipvect.add(ipvect.size(), v1Param);
                    }
                }
                else
                {
                    ipvect.add(ipvect.size(), c);
                }
            }
        }

        if (SnmpDebug.trace())
            displayAllSnmpParameters(ipvect, address);

        return (ipvect);
    }

    /**
     * Traces each candidate as address:read::timeout:retries:::write. Outside enable-multiple mode
     * it stops at the first element that is not an SnmpPairStr, which is the trailing v3 community
     * when one was found.
     */
    public static void displayAllSnmpParameters(Vector ipvect, String address)
    {
        String sep = ":";
        for (int i = 0; i < ipvect.size(); i++)
        {
            if (bEnableMultiple == true)
            {
                SnmpCommunity c = (SnmpCommunity) ipvect.get(i);
                if (SnmpDebug.trace())
                    SnmpDebug.trace(_Class,
                            address + sep + c.readString() + sep +
                            sep + c.getTimeoutInSecs() + sep +
                            c.getMaxRetry() + sep +
                            sep + sep +
                            c.writeString()); 
            }
            else
            {
                //Must be SnmpPairStr
                if ((ipvect.get(i) instanceof SnmpPairStr) == false)
                    return;
                SnmpPairStr v1Param = (SnmpPairStr) ipvect.get(i);
                if (SnmpDebug.trace())
                   SnmpDebug.trace(_Class,
                             address + sep + v1Param.readString() + sep +
                             sep + v1Param.timeOut() + sep +
                             v1Param.retry() + sep +
                             sep + sep +
                             v1Param.writeString()); 
            }
        }
    }

    /**
     * Formats v3 credentials as user:mode:authProto:authPass: followed by one more separator. The
     * auth password is shown only when Snmpv3Param.isV3DispPass allows it; otherwise dashes are
     * printed.
     */
    private String printv3Cred(Object credObj)
    {
        StringBuffer buffer = new StringBuffer(1024);
        Snmpv3Param v3 = (Snmpv3Param)credObj;
        String sep = ":";

        //Printing of the v3 credentials.
        buffer.append(v3.getUserName());
        buffer.append(sep);
        buffer.append(v3.getMode());
        buffer.append(sep);
        buffer.append(v3.getAuthProto());
        buffer.append(sep);
        buffer.append( (Snmpv3Param.isV3DispPass()) ? v3.getAuthPass() : "------");
        buffer.append(sep);
        buffer.append(sep);
        return (new String(buffer));
    }
    /**
     * Builds the colon-separated line address:read::timeout:retries:::write. For v3 entries it
     * appends six more separators and v3. For example, read public, write private, timeout 5 and
     * retries 2 give A:public::5:2:::private for address A. Unset timeout and retries leave empty
     * fields, giving A:public::::::private.
     */
    public String toString()
    {
        String sep = ":";
        StringBuffer buffer = new StringBuffer(5000);
        buffer.append(_address);
        buffer.append(sep);
        // The field is empty when there is neither a read string nor a v3 read object.
        if (_read == null && readObject() == null)
            buffer.append("");
        else
        {
            // In multiple-community mode a v1/v2 entry normally prints the read string that
            // findCommunity resolves for its own address, which can differ from this instance's
            // _read. With isMultiple false it prints _read itself.
            if (SnmpMain.isMultipleCommunity() && (_version != 3))
            {
                // only one community is written out when isMultiple is off
                if (isMultiple == false)
                {
                    buffer.append(((_version==3) ?
                        printv3Cred(readObject()) : _read));
                } else
                    buffer.append(getReadCommunityString(_address));
            }
            else
                buffer.append(((_version==3) ?
                        printv3Cred(readObject()) : _read));
        }
        buffer.append(sep);
        buffer.append(sep);
        if (_timeout >= 0)
        {
            buffer.append(_timeout);
        }
        buffer.append(sep);
        if (_maxRetries >= 0)
        {
            buffer.append(_maxRetries);
        }
        buffer.append(sep);
        buffer.append(sep);
        buffer.append(sep);
        if (_write == null && writeObject() == null)
            buffer.append("");
        else{
            if (SnmpMain.isMultipleCommunity() && (_version != 3))
            {
                // same reason as above
                if (isMultiple == false)
                {
                    buffer.append(((_version==3) ?
                        (printv3Cred(writeObject())) : _write));
                } else {
                    buffer.append(getWriteCommunityString(_address));
                }
            }
            else
              buffer.append(((_version==3) ?
                            (printv3Cred(writeObject())) : _write));
        }

        // six reserved fields followed by the version
        if (_version == 3 )
        {
            buffer.append(sep);
            buffer.append(sep);
            buffer.append(sep);
            buffer.append(sep);
            buffer.append(sep);
            buffer.append(sep);
            buffer.append("v3");
        }
        return ( buffer.toString() );
    }

    /*
     * Create a new SnmpParameters Object initialized
     * with the current read and write community.
     *
     * @return SnmpParameters The Snmp parameters
     */
    public SnmpParameters createSnmpParam()
    {
        // v3 entries pass their parameter objects, either of which may be null. v1/v2 entries pass
        // the effective strings, so null communities become the defaults.
        if (_version == 3)
            return (new SnmpParameters(readObject(), writeObject()));
        else
            return (new SnmpParameters(readString(), writeString()));
    }

    /*
     * Return the write community string for this
     * community instance.
     *
     * @return String The write community
     */
    public String writeString()
    {
        // Null falls back to SnmpParameters._DefaultWrCommunity; readString does the same with the
        // read default.
        if (_write == null)
        {
            return SnmpParameters._DefaultWrCommunity;
        }
        return _write;
    }
    /*
     * Return the write parameters for this
     * community instance.
     *
     * @return SnmpParam The write community
     */
    public SnmpParam writeObject()
    {
        //_wParam may not be v3Param
        if (_wParam instanceof Snmpv3Param)
            return (_wParam);
        else
            return (null);
    }

    /*
     * Sets the write community string for this
     * community instance.
     *
     * @param wr The write community
     */
    public void writeString(String wr)
    {
        // Does not change _version, so an entry that already holds a v3 object keeps printing and
        // building from its v3 objects.
        _write = wr;
    }

    /*
     * Sets the write parameters for this
     * community instance.
     *
     * @param wr The write community
     */
    public void writeObject(SnmpParam wr)
    {
        // Non-v3 parameters are ignored entirely. Only a v3 object is stored, and it switches the
        // entry to version 3; readObject(SnmpParam) follows the same rule.
        if (wr instanceof Snmpv3Param)
        {
            _wParam = wr;
            _version = 3;
        }
    }

    /*
     * Return the read community string for this
     * community instance.
     *
     * @return String The read community
     */
    public String readString()
    {
        if (_read == null)
        {
            return SnmpParameters._DefaultRdCommunity;
        }
        return _read;
    }
    /*
     * Return the read parameters for this
     * community instance.
     *
     * @return SnmpParam The read parameters
     */
    public SnmpParam readObject()
    {
        if (_rParam instanceof Snmpv3Param )
        {
            return (_rParam);
        }
        else
        {
            return (null);
        }
    }

    /*
     * Sets the read community string for this
     * community instance.
     *
     * @param rd The read community
     */
    public void readString(String rd)
    {
        _read = rd;
    }

    /*
     * Sets the read parameters for this
     * community instance.
     *
     * @param rd The read community
     */
    public void readObject(SnmpParam rd)
    {
        if (rd instanceof Snmpv3Param)
        {
            _rParam = rd;
            _version = 3;
        }
    }
    public String address()
    {
        return _address;
    }

    /**
     * A negative, meaning unset, value yields the SnmpConst default; getMaxRetry does the same for
     * retries.
     */
    public int getTimeoutInSecs()
    {
        if (_timeout < 0)
            return SnmpConst.defaultTimeoutInSecs;
        return _timeout;
    }

    public int getMaxRetry()
    {
        if (_maxRetries < 0)
            return SnmpConst.defaultMaxRetries;
        return _maxRetries;
    }

    public void setTimeoutInSecs(int to)
    {
        _timeout = to;
    }

    public void setMaxRetry(int retries)
    {
        _maxRetries = retries;
    }

    public boolean isIpAddress()
    {
        return isIpAddress(_address);
    }

    /**
     * Resolves through findCommunity, so it follows the current mode. An unresolved address gives
     * an empty string rather than null, and getReadCommunityString behaves the same way.
     */
    public static String getWriteCommunityString(String ip)
    {
        SnmpCommunity c = findCommunity(ip);
        if (c != null)
            return c.writeString();
        return "";
    }

    /*
     * Return the Snmp Parameters object for the ip address.
     *
     * @param ip The ip address whose associated parameters
     * need to be returned
     *
     * @return SnmpParam The Snmp Parameters associated with
     * this ip
     */
    public static SnmpParam getWriteObject(String ip)
    {
        // Returns null both when no community is found and when the found one has no v3 write
        // object; getReadObject does the same for the read side.
        SnmpCommunity c = findCommunity(ip);
        if (c != null)
        {
            return c.writeObject();
        }
        return null;
    }

    public static String getReadCommunityString(String ip)
    {
        SnmpCommunity c = findCommunity(ip);
        if (c != null)
            return c.readString();
        return "";
    }

    /*
     * Return the Snmp Parameters object for the ip address.
     *
     * @param ip The ip address whose associated parameters
     * need to be returned
     *
     * @return SnmpParam The Snmp Parameters associated with
     * this ip
     */
    public static SnmpParam getReadObject(String ip)
    {
        SnmpCommunity c = findCommunity(ip);
        if (c != null)
        {
            return c.readObject();
        }
        return null;
    }

    /**
     * Empties both the exact map and the tree. The static flags and _ipvect keep their values.
     */
    public static void clear()
    {
        _Tree.clear();
        _ExactMatchMap.clear();
    }

    /**
     * Any one of these characters marks a pattern. A hostname containing '-' therefore counts as a
     * wildcard, so setAddress does not resolve it and addToTree also puts it into the tree.
     */
    public static boolean hasWildCards(String ip)
    {
        return ( ip.indexOf('*') >= 0 ||
                 ip.indexOf('/') >= 0 ||
                 ip.indexOf('[') >= 0 ||
                 ip.indexOf(']') >= 0 ||
                 ip.indexOf('-') >= 0
        );
    }

    public static boolean isIpAddress(String ip)
    {
        return !hasWildCards(ip);
    }

    /**
     * Only exact addresses can be removed, and only from the map; the tree is untouched. With
     * duplicates allowed, one entry under that key is removed, which need not be sc itself. Errors
     * from the map are printed, not thrown.
     */
    public void remove(SnmpCommunity sc) throws SnmpException
    {
        String address = sc.address();

        if (isIpAddress(address))
        {
            try
            {
                if (_ExactMatchMap.allowsDuplicates() == true)
                {
                    HashMapIterator hmi = _ExactMatchMap.find(address);
                    if (hmi.atEnd() == false)
                    {
                        _ExactMatchMap.remove(hmi);
                    }
                }
                else
                {
                    _ExactMatchMap.remove(address);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        else
        {
            throw new SnmpException(
                      "Remove community for wild card addresses is not " +
                      "supported : " + address);
        }
    }

    /**
     * Every community, wildcard or not, goes into the exact map keyed by its address text. put
     * replaces an earlier entry for the same key, while add keeps both when duplicates are
     * allowed. Wildcard addresses are also inserted into the tree together with their version.
     */
    public synchronized static void addToTree(SnmpCommunity sc)
    {
        String address = sc.address();
        SnmpCommunity c = (SnmpCommunity)_ExactMatchMap.get(address);
        if (_ExactMatchMap.allowsDuplicates() == true)
        {
            _ExactMatchMap.add(address, sc);
        }
        else
        {
            _ExactMatchMap.put(address, sc);
        } 

        // only wildcard addresses go into the tree
        if (isIpAddress(address))
        {
            return;
        }
        _Tree.addIpAddr(address,sc, sc._version);
    }

    /**
     * Registers a *.*.*.* entry with null strings, so its getters yield the default communities,
     * timeout and retries. The exact-map check keeps it from being added twice, because addToTree
     * also stores wildcard entries in the map.
     */
    public synchronized static void addDefault() throws Exception
    {
        if (_ExactMatchMap.get("*.*.*.*") == null)
            addToTree(new SnmpCommunity("*.*.*.*", (String)null, (String)null));
    }

    /**
     * Prints the non-wildcard map entries first, then the tree's entries in the tree's own order.
     * In multiple mode the tree fills a vector that is printed here. isMultiple is cleared
     * meanwhile and then set to true, not back to its earlier value.
     */
    public synchronized static void printTree()
    {
        isMultiple = false;
        // _ExactMatchMap should be traversed first
        Enumeration _hashobenum = _ExactMatchMap.elements();
        while (_hashobenum.hasMoreElements() == true)
        {
            SnmpCommunity c = (SnmpCommunity)_hashobenum.nextElement();
            if (isIpAddress(c.address()) == true)
            {
                if (SnmpDebug.trace())
                {
                    SnmpDebug.trace(_Class, c.toString());
                }
                else
                {
                    System.out.println("tostring : " + c.toString());
                }        
            }
        } 
        
        Vector importParam = null;
        if (_Tree != null)
        {
            if (!SnmpMain.isMultipleCommunity()) {
                _Tree.printTree("");
            } else {
                importParam = new Vector(1,1);
                _Tree.printTree(importParam);
            }
        }  
             
        if (importParam != null)
        {
            for (int i = 0; i < importParam.size(); i++)
            {
                SnmpCommunity c = (SnmpCommunity) importParam.get(i);
                if (SnmpDebug.trace())
                {
                    SnmpDebug.trace(_Class, c.toString());
                }
                else
                {
                    System.out.println(c.toString());
                }
            }
        }
        importParam = null;
        isMultiple = true;        
    }

    /**
     * Gives subclasses and the package access to the shared wildcard tree.
     */
    protected static IPSubidTree roots()
    {
        return(_Tree);
    }

    protected void setAddress(String address) throws Exception
    {
        // Resolve the address through InetAddress.getHostAddress()
        int i = (isIpAddress(address)) ? address.length() : 0;
        // For a wildcard pattern, i starts at 0 and the pattern is stored unchanged. Otherwise the
        // first letter or digit met while scanning backward triggers one InetAddress lookup, so a
        // host name becomes numeric address text. An address with no letters or digits, including
        // the empty string, is stored as is. A failed resolution throws.
        for (; --i >= 0;)
        {
            char ch = address.charAt(i);
            if ((ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z') || (ch >= '0' && ch <= '9'))
            {
                try
                {
                    address = InetAddress.getByName(address).getHostAddress();
                }
                catch (Exception e)
                {
                    throw new Exception("Unable to resolve host address : " +
                                        address);
                }
                break;
            }
        }
        _address = address;
    }

    protected int getVersion()
    {
        return _version;
    }

    /**
     * Null strings are kept as null so that the getters supply defaults, and timeout and retries
     * stay unset.
     */
    public SnmpCommunity(String address, String read, String write)
                         throws Exception
    {
        _read = read;
        _write = write;
        setAddress(address);
    }

    /*
     * Initialize a community object with the read and write parameter.
     * Enough to support v12 and v3
     *
     * @param address The ip address or the hostname being looked for
     * @param rd The SnmpParam containing read information
     * @param wr The SnmpParam containing write information
     * @exception SnmpException The SNMP Exception for invalid args
     */
    public SnmpCommunity(String address, SnmpParam rd, SnmpParam wr)
           throws Exception
    {
        // At least one side must be given. A v3 object on either side makes the whole entry
        // version 3. A non-v3 object is stored but never returned by readObject or writeObject.
        if (rd == null && wr == null)
            throw new SnmpException("Both read and write credentials should not be null");

        _rParam = rd;
        _wParam = wr;
        if ((_rParam instanceof Snmpv3Param )||(_wParam instanceof Snmpv3Param))
        {
            _version = 3;
        }
        setAddress(address);
    }

    /**
     * Timeout must parse to 0 through 60 and retry to 0 through 8, and null leaves either one
     * unset. For example, timeout 61 or retry 9 throws, while timeout null and retry 3 store -1
     * and 3. Both checks run before setAddress, so a bad value fails without a host lookup.
     */
    public SnmpCommunity(String address, String read, String write,
                         String timeout, String retry) throws Exception
    {
        if (timeout != null)
        {
            int to;
            try
            {
                to = Integer.parseInt(timeout);
            }
            catch (Exception e)
            {
                throw new Exception(
                          "Invalid number format for timeout : " + timeout);
            }

            if (to < 0 || to > 60)
            {
                throw new Exception("Invalid timeout : " + to +
                            ".  Value must be between 0 and 60 (in secs).");
            }
            _timeout = to;
        }

        if (retry != null)
        {
            int rtry;
            try
            {
                rtry = Integer.parseInt(retry);
            }
            catch (NumberFormatException e)
            {
                throw new Exception(
                          "Invalid number format for retry count: " + retry);
            }

            if (rtry < 0 || rtry > 8)
            {
                throw new Exception("Invalid retry count : " + rtry + ".  " +
                                    "Value must be between 0 and 8.");
            }
            _maxRetries = rtry;
        }

        _read = read;
        _write = write;
        setAddress(address);
    }

    /*
     * Initialize a community object with the read and write parameter,
     * as well as timeout and retry values.
     * Enough to support v12 and v3
     *
     * @param address The ip address
     * @param rd The read parameter
     * @param wr The write parameter
     * @param timeout The timeout value
     * @param retry The number of retries
     * @exception Exception Exception for invalid args
     *
     */
    public SnmpCommunity(String address, SnmpParam rd, SnmpParam wr,
                         String timeout, String retry) throws Exception
    {
        // Same range checks as the string form. They run after the null-credential check and
        // before the address is resolved.
        if (rd == null && wr == null)
            throw new SnmpException("Both read and write credentials should not be null");

        if (timeout != null)
        {
            int to;
            try
            {
                to = Integer.parseInt(timeout);
            }
            catch (Exception e)
            {
                throw new Exception(
                          "Invalid number format for timeout : " + timeout);
            }

            if (to < 0 || to > 60)
            {
                throw new Exception("Invalid timeout : " + to +
                            ".  Value must be between 0 and 60 (in secs).");
            }
            _timeout = to;
        }

        if (retry != null)
        {
            int rtry;
            try
            {
                rtry = Integer.parseInt(retry);
            }
            catch (NumberFormatException e)
            {
                throw new Exception(
                          "Invalid number format for retry count: " + retry);
            }

            if (rtry < 0 || rtry > 8)
            {
                throw new Exception("Invalid retry count : " + rtry + ".  " +
                                    "Value must be between 0 and 8.");
            }
            _maxRetries = rtry;
        }

        _rParam = rd;
        _wParam = wr;
        if (_rParam instanceof Snmpv3Param )
        {
            _version = 3;
        }
        else if (_wParam instanceof Snmpv3Param)
        {
            _version = 3;
        }

        setAddress(address);
    }

    // Class
    public static final Class _Class = classForName("com.cisco.nm.lib.snmp.futureapi.SnmpCommunity");
    /**
     * Backs the _Class constant used as the trace source. A missing class becomes
     * NoClassDefFoundError during static initialization.
     */
    static Class classForName(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }
}
