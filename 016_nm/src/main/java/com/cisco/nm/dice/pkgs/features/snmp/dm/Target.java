/*
 * Models one SNMP notification host: its address, community string, SNMP version, security level,
 * traps-or-informs flag and UDP port. populate fills an instance from a parsed CLI command, and
 * generateCmds turns it back into an snmp-server command value with a host keyword, using the
 * action code chosen by generateNewCmds or generateDeleteCmds. TargetTable pairs old and new
 * entries through equals, which looks only at the host address. It then uses isModified, which
 * compares every field, to decide whether an entry must be emitted again.
 */
package com.cisco.nm.dice.pkgs.features.snmp.dm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.util.Cloner;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

public class Target implements Serializable {
    
    /**
     * Null until set; setCommunityStr and the validating constructor reject null or blank values.
     */
    String _communityStr;
    String _snmpVersion="v1";
    boolean _isTraps = true;
    IPAddress _ipAddr;
    /**
     * Zero only until init runs; every constructor calls init, which leaves 162 as the default.
     */
    int _udpPort = 0;
    String _seclevel;
    /**
     * Scratch field that populate reuses to hold the notification type; it is serialized and
     * cloned along with the real fields.
     */
    String tmp=null;
    
    /**
     * The KEY_ constants name slots in CmdValues. Several keyword slots are filled with their own
     * name, so the "host" slot holds "host".
     */
    public final static String KEY_VER = "ver";
    public final static String KEY_VERSION = "version";
    public final static String KEY_TYPE = "type";
    public final static String KEY_HOST = "host";
    public final static String KEY_COMMSTR = "commStr";
    public final static String KEY_HOSTID = "hostID";
    public final static String KEY_UDP_PORT = "udp-port";
    public final static String KEY_PORT = "port";
    public final static String KEY_SEC = "authType";
    
    public
    Target(String ip) {
        _ipAddr = new IPAddress(ip);
        init();
    }
    
    public
    Target(IPAddress hostAddr) {
        _ipAddr = hostAddr;
        init();
    }
    
    /**
     * The checks run before any field is set, so a null or illegal address, or a blank community
     * string, throws DiceException and no object is built.
     */
    public
    Target(IPAddress hostAddr,String commStr) throws DiceException {
        if (hostAddr == null)   {
            throw new DiceException("Please enter a valid HostID value.");
        }
        else if (! IPAddress.isLegalIPAddress(hostAddr.toString())) {
            throw new DiceException("Please enter a valid HostID value.");
        }
        if ((commStr == null) || (commStr.trim().length() == 0)) {
            throw new DiceException("Please enter a valid Community String value.");
        }
        // init runs before the assignments but resets only the port and version, so this order
        // leaves the address and community as given.
        init();
        _ipAddr = hostAddr;
        _communityStr= commStr;
    }
    
    public void
    init() {
        _udpPort = 162;
        _snmpVersion="v1";
    }
    
    public Target
    cloneModel() {
        try {
            return((Target)Cloner.deepClone(this));
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return(null);
        }
    }
    
    /**
     * Each optional key is applied only when it is present, while the community string is always
     * read. Any exception is caught and logged, including the DiceException for a blank community
     * or a bad port number. The call then returns normally, and fields set before the failure keep
     * their new values.
     */
    public void
    populate(CmdValues cmd) throws DiceException {
        try {
            if (cmd.containsKey(KEY_VERSION)) {
                setSNMPVersion(cmd.getValue(KEY_VER));
            }
            if (cmd.containsKey(KEY_SEC)) {
                setSeclevel(cmd.getValue(KEY_SEC));
            }
            setCommunityStr(cmd.getValue(KEY_COMMSTR));
            if(cmd.containsKey(KEY_UDP_PORT)) {
                _udpPort = Integer.parseInt(cmd.getValue(KEY_PORT));
            }
            tmp = cmd.getValue(KEY_TYPE);
            if (tmp != null) {
                // Only "informs", in any case, switches the entry to informs; any other type value
                // leaves the flag as it was.
                if (tmp.equalsIgnoreCase("informs")) {
                    _isTraps = false;
                }
            }
        }
        catch (Exception e) {
            Log.println("exception when adding target "+e);
        }
        Log.println("target pop - "+toString());
    }
    
    public void
    generateNewCmds(ConfigValues configMode) {
        generateCmds(configMode,1);
    }
    
    /**
     * Fills the command slot by slot: the host keyword and address, traps or informs, the version
     * keyword and CLI version, then the optional security level, community and port. It then adds
     * the command to configMode with the given action. Any exception is logged and swallowed, and
     * in that case nothing is added.
     */
    public void
    generateCmds(ConfigValues configMode,int action) {
        try {
            Log.println("generate new host "+toString());
            CmdValues cmd = new CmdValues("snmp-server");
            /*host 127.0.0.1 */
            cmd.addValue(KEY_HOST, KEY_HOST);
            cmd.addValue(KEY_HOSTID, _ipAddr.toString());
            
            if(!_isTraps) {
                cmd.addValue(KEY_TYPE, "informs");
            }
            else {
                cmd.addValue(KEY_TYPE, "traps");
            }
            
            /* host version v2c */
            cmd.addValue(KEY_VERSION, KEY_VERSION);
            // The stored form "v2c" becomes "2c" here, matching the CLI form.
            cmd.addValue(KEY_VER, convertSNMPVersionforCli(_snmpVersion));
            
            if (_seclevel != null && _seclevel.length() > 0)
            cmd.addValue(KEY_SEC, _seclevel);
            
            if (_communityStr != null && _communityStr.length() > 0)
            cmd.addValue(KEY_COMMSTR, _communityStr);
            
            // The default port 162 and non-positive values are left out of the command. For
            // example, port 1162 adds the udp-port keyword and a port value of "1162".
            if(_udpPort == 162 || _udpPort <= 0) { }else {
                Log.println("updport is " + _udpPort);
                cmd.addValue(KEY_UDP_PORT, KEY_UDP_PORT);
                cmd.addValue(KEY_PORT, new Integer(_udpPort).toString());
            }
            cmd.setAction(action);
            configMode.addCmdValues(cmd);
            Log.println("generated target cmds "+cmd);
        }
        catch (Exception e) { Log.println("Exception while generating cli for snmp "+e); }
    }
    
    
    public void
    generateDeleteCmds(ConfigValues configMode) {
        // Builds the same command as generateNewCmds, with action code 2 in place of 1.
        generateCmds(configMode,2);
    }
    
    /**
     * A changed host is emitted again with the new-command action; no delete of the old entry is
     * produced here.
     */
    public void
    generateModifyCmds(ConfigValues configMode,Target backup) {
        if (isModified(backup))
        generateNewCmds(configMode);
    }
    
    /**
     * Two targets match when their address strings are equal, whatever their community, version or
     * port; TargetTable relies on this to pair entries.
     */
    public boolean
    equals(Target target) {
        if (target.getHostAddr().equals(getHostAddr())) return true;
        else return false;
    }
    
    /**
     * Returns true at the first field that differs, checking in this order: community, version,
     * security level, traps flag, port, address. A field that is null on one side only also counts
     * as a change.
     */
    public boolean
    isModified(Target backup) {
        if ((_communityStr != null && _communityStr != null) && !_communityStr.equals(backup._communityStr))  return(true);
        else if (((backup._communityStr == null) && (_communityStr != null)) || ((backup._communityStr != null) && (_communityStr == null))) return(true);
        
        if ((_snmpVersion != null && backup._snmpVersion != null) && !_snmpVersion.equals(backup._snmpVersion)) return(true);
        else if (((backup._snmpVersion == null) && (_snmpVersion != null)) || ((backup._snmpVersion != null) && (_snmpVersion == null))) return(true);
        
        if ((_seclevel != null && backup._seclevel != null) && !_seclevel.equals(backup._seclevel)) return(true);
        else if (((backup._seclevel == null) && (_seclevel != null)) || ((backup._seclevel != null) && (_seclevel == null))) return(true);
        
        if ((_isTraps != backup._isTraps))  return(true);
        if (_udpPort != backup._udpPort)  return(true);
        if ((_ipAddr != null && _ipAddr != null) &&  !_ipAddr.equals(backup._ipAddr))   return(true);
        else if (((backup._ipAddr == null) && (_ipAddr != null)) || ((backup._ipAddr != null) && (_ipAddr == null))) return(true);
        
        Log.println("Host not modified");
        return(false);
    }
    
    public IPAddress
    getHostID() {
        return _ipAddr;
    }
    
    public String
    getHostAddr() {
        return _ipAddr.toString();
    }
    
    public String
    convertSNMPVersionforCli(String ver) throws DiceException {
        // Accepts either form of each version and ignores case. Anything unrecognized falls back
        // to "1", so "v4" yields "1".
        String snmpVersion = "1";
        
        if (ver.equalsIgnoreCase("v1") || ver.equalsIgnoreCase("1"))
        snmpVersion="1";
        else if (ver.equalsIgnoreCase("v2c") || ver.equalsIgnoreCase("2c"))
        snmpVersion="2c";
        else if (ver.equalsIgnoreCase("v3") || ver.equalsIgnoreCase("3"))
        snmpVersion="3";
        
        return snmpVersion;
    }
    
    public void
    setSNMPVersion(String ver)  {
        // An unrecognized value such as "v4" leaves the current version unchanged rather than
        // resetting it.
        if (ver.equalsIgnoreCase("v1") || ver.equalsIgnoreCase("1"))
        _snmpVersion="v1";
        else if (ver.equalsIgnoreCase("v2c") || ver.equalsIgnoreCase("2c"))
        _snmpVersion="v2c";
        else if (ver.equalsIgnoreCase("v3") || ver.equalsIgnoreCase("3"))
        _snmpVersion="v3";
    }
    
    public void
    setSeclevel(String s) {
        _seclevel = s;
    }
    public String
    getSeclevel() {
        return _seclevel;
    }
    public void
    setHostId(String ip) throws DiceException {
        _ipAddr = new IPAddress(ip);
    }
    
    public int
    getUdpPort() {
        return _udpPort;
    }
    
    public void
    setUDPPort(int port) {
        Log.println("setting updport "+port);
        _udpPort =  port;
    }
    
    public void
    setTraps() {
        _isTraps = true;
    }
    public void
    setTraps(boolean t) {
        _isTraps = t;
    }
    
    public void
    setInforms() {
        _isTraps = false;
    }
    
    public boolean
    isTraps() {
        return _isTraps;
    }
    
    public String
    getSNMPVersion() {
        return _snmpVersion;
    }
    
    public String
    getCommunityStr() {
        return _communityStr;
    }
    
    public void
    setCommunityStr(String string) throws DiceException {
        if ((string == null) || (string.trim().length() == 0)) {
            throw new DiceException("Please enter a valid Community String value.");
        }
        _communityStr = string;
    }
    
    /**
     * Used for log output; the fields after the address are appended without separators between
     * them.
     */
    public String
    toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("\n\n\nTargetAddres:\t"+_ipAddr.toString()+"\n");
        buf.append("UDPPort:\t"+_udpPort);
        buf.append("Community Str:\t"+_communityStr);
        buf.append("snmp version :\t"+_snmpVersion+_seclevel);
        buf.append("istraps :\t"+_isTraps);
        return buf.toString();
    }
}
