/*
 * Models logging to remote hosts, stored under the trap destination type with informational
 * severity by default and a Vector of server IP addresses. populate reads severity and host
 * addresses from parsed logging commands. generateNewCmds emits commands for every address, while
 * generateModifyCmds emits only the differences against a backup, removals first and then
 * additions. Each address is written as two commands, one with the host keyword and one with just
 * the address.
 */
package com.cisco.nm.dice.pkgs.features.syslog.dm;

import com.cisco.nm.util.Cloner;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Vector;

public class HostLog extends LogDestination 
    implements Serializable {
    Vector _serverIPs;

    public HostLog() {
        super(LogDstType.trap, Severity.informational);
        _serverIPs = new Vector();
        _isEnabled = true;
    }


    public LogDestination cloneModel() {
        try {
            return (HostLog)Cloner.deepClone(this);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public void populate(CmdValues cmd) {
        if (cmd.isNoCmd()) {
            _isEnabled = false;
        }
        // Severity is taken from LEVEL only when the command carries the trap key; host commands
        // leave it unchanged.
        if (cmd.containsKey("trap")) {
            _severity = Severity.lookupEnum(cmd.getValue("LEVEL"));
        }                        
        // Only addresses that pass isLegalIPAddress are kept, and others are dropped silently. No
        // duplicate check is made, so the same address seen twice is stored twice.
        if(cmd.containsKey("host")||  (cmd.getValue("hostID") != null) ){
	    if(IPAddress.isLegalIPAddress(cmd.getValue("hostID")))
		_serverIPs.addElement(new IPAddress(cmd.getValue("hostID")));
	}
    }

    public void generateNewCmds(ConfigValues cfgs) {
        super.generateNewCmds(cfgs);

        CmdValues cmd = null;        
        // getServerIPs returns a fresh array, so the loop works on a snapshot of the list.
        IPAddress ips[] = getServerIPs();
        for(int i = 0; i < ips.length; i++) {
            cmd = new CmdValues("logging");

            cmd.addValue("host", "host");
            cmd.addValue("hostID", ips[i].toString());
            cmd.setAction(1);
            cfgs.addCmdValues(cmd);

	    cmd = new CmdValues("logging");
            cmd.addValue("hostID", ips[i].toString());
            cmd.setAction(1);
            cfgs.addCmdValues(cmd);
        }
    }

    public void generateModifyCmds(ConfigValues cfgs, LogDestination backup) {
        super.generateModifyCmds(cfgs, backup);

	// When disabled, no host commands are produced, only those of the base class.
	if(!isEnabled()) return;
        CmdValues cmd = null;                        
        IPAddress bkpIPs[] = backup.getServerIPs();
        IPAddress serverip = null;
        // Addresses in the backup but not in the current list get action 2. For example, a backup
        // of {a, b} and a current list of {b, c} yields action 2 commands for a, then action 1
        // commands for c.
        for (int i = 0; i < bkpIPs.length; i++) {
	    if(!containsServerIP(bkpIPs[i])){
                cmd = new CmdValues("logging");
                cmd.addValue("host", "host");
                cmd.addValue("hostID", bkpIPs[i].toString());
                cmd.setAction(2);
                cfgs.addCmdValues(cmd);

		cmd = new CmdValues("logging");
                cmd.addValue("hostID", bkpIPs[i].toString());
                cmd.setAction(2);
                cfgs.addCmdValues(cmd);
	    }
        }
        IPAddress ips[] = getServerIPs();
        for(int i = 0; i < ips.length; i++) {
	    if(!backup.containsServerIP(ips[i])) {
                cmd = new CmdValues("logging");
                cmd.addValue("host", "host");
                cmd.addValue("hostID", ips[i].toString());
                cmd.setAction(1);
                cfgs.addCmdValues(cmd);

		cmd = new CmdValues("logging");
                cmd.addValue("hostID", ips[i].toString());
                cmd.setAction(1);
                cfgs.addCmdValues(cmd);
	    }
        }
    }

    /**
     * Vector.contains compares elements with IPAddress.equals.
     */
    public boolean containsServerIP(IPAddress ip) {
        return _serverIPs.contains(ip);
    }

    public IPAddress[] getServerIPs() {
        IPAddress[] serverIPs = new IPAddress[_serverIPs.size()];
        _serverIPs.copyInto(serverIPs);
        return serverIPs;
    }

    /**
     * Stores the given Vector itself, so later changes by the caller show up here.
     */
    public void setServerIPs(Vector serverIPs) {
        _serverIPs = serverIPs;
    }

    /**
     * Returns the live Vector, unlike getServerIPs, which copies.
     */
    public Vector getServerIPVec() {
        return _serverIPs;
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("ENABLED:\t" + _isEnabled);
        buf.append("DEST TYPE:\t" + _dstType.getDescr());
        buf.append("Severity:\t" + _severity.getDescr());

        IPAddress[] serverIPs = getServerIPs();
        for(int i = 0; i < serverIPs.length; i++) {
            buf.append(serverIPs[i].toString());
            buf.append(",");
        }
        return buf.toString();
    }

}
