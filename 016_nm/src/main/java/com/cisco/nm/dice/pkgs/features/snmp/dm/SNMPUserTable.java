/*
 * Keeps an in-memory list of SNMP user records and turns it into CLI command values, either as a
 * full fresh configuration or as a diff against a backup copy of the table. Callers fill the table
 * with addSNMPUser and removeSNMPUser, take a deep copy with cloneModel to serve as the backup,
 * and later pass that copy to generateModifyCmds. Every read goes through getUsers, which hands
 * out an array snapshot of the vector. Each user writes its own commands into the shared
 * ConfigValues passed down from the caller.
 */
package com.cisco.nm.dice.pkgs.features.snmp.dm;

import com.cisco.nm.util.Cloner;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Vector;

public class SNMPUserTable implements Serializable {
    
    /**
     * Holds the users in insertion order; init creates it, so calling init again drops every
     * entry.
     */
    Vector _users;
    
    public
    SNMPUserTable() {
        init();
    }
    
    public void
    init() {
        _users = new java.util.Vector();
    }
    
    /**
     * On any cloning failure the stack trace is printed and null is returned, so a caller keeping
     * the result as a backup must check for null.
     */
    public SNMPUserTable
    cloneModel() {
        try {
            return((SNMPUserTable)Cloner.deepClone(this));
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return(null);
        }
    }
    
        
    public void
    generateNewCmds(ConfigValues configMode) {
        SNMPUser[] users = getUsers();
        for (int i=0; i<users.length; i++) {
            if ( com.cisco.nm.dice.Env.verbose) {
                Log.println("generate snmpuser new cmds "+users[i].toString());
            }
            users[i].generateNewCmds(configMode);
        }
    }
    
    /**
     * Works in two passes. The first walks the backup: users no longer present produce delete
     * commands, and users still present are compared against their old selves. The second pass
     * adds new commands for users found only in the current table, so deletes and modifications
     * are always emitted before additions.
     */
    public void
    generateModifyCmds(ConfigValues configMode,SNMPUserTable backup) {
        Log.println("snmpuser - generate modify cmd");
        if ( com.cisco.nm.dice.Env.verbose) {
            Log.println("new config "+userNames()+toString());
        }
        // With a null backup, nothing is emitted beyond the log lines.
        if (backup != null) {
            if (com.cisco.nm.dice.Env.verbose) {
                Log.println("\nold config "+backup.userNames()+backup.toString());
            }
            SNMPUser[] bkUsers = backup.getUsers();
            SNMPUser user = null;
            for (int i=0; i<bkUsers.length; i++) {
                user = getSNMPUser(bkUsers[i]);
                if (user == null) {
                    // user is not found
                    bkUsers[i].generateDeleteCmds(configMode);
                }
                else {
                    user.generateModifyCmds(configMode,bkUsers[i]);
                }   
            }
            SNMPUser[] users = getUsers();
            for (int i=0; i<users.length; i++) {
                user = backup.getSNMPUser(users[i]);
                if (user == null) {
                    // user is not found
                    users[i].generateNewCmds(configMode);
                }
            }
        }
    }
    
    public void
    addSNMPUser(SNMPUser user) {
        if ( com.cisco.nm.dice.Env.verbose) {
            Log.println("adding snmp user "+user);
        }
        SNMPUser tmp = null;
        SNMPUser[] list = getUsers();
        // Matching is on user name with case ignored, so adding "Admin" replaces an existing
        // "admin"; the replacement goes to the end of the vector, not to the old position.
        for (int i=0; i<list.length; i++) if (list[i].getUserName().equalsIgnoreCase(user.getUserName())) { tmp = list[i]; }
        if (tmp != null && _users != null) _users.removeElement(tmp);
        if (_users != null) _users.addElement(user);
        if ( com.cisco.nm.dice.Env.verbose) {
            Log.println("after adding "+toString());
        }
    }
    
    public void
    removeSNMPUser(SNMPUser user) {
        if ( com.cisco.nm.dice.Env.verbose) {
            Log.println("remove snmp user "+user);
        }
        // Lookup goes through SNMPUser.equals, not through the name comparison that addSNMPUser
        // uses.
        SNMPUser tmp = getSNMPUser(user);
        _users.remove(tmp);
        if ( com.cisco.nm.dice.Env.verbose) {
            Log.println("after remove snmp user "+userNames());
        }
    }
    
    public SNMPUser
    getSNMPUser(SNMPUser user) {
        SNMPUser[] list = getUsers();
        for (int i=0; i<list.length; i++) {
            if (list[i].equals(user)) {
                return list[i];
            }
        }
        return null;
    }
    
    public SNMPUser[]
    getUsers() {
        // Copies the vector into a fresh array, so callers can iterate over it while the table is
        // being edited.
        SNMPUser[] users = new SNMPUser[_users.size()];
        _users.copyInto(users);
        return users;
    }
    
    public boolean
    isEmpty() {
        if (_users.size() == 0) return true;
        else return false;
    }
    
    public String
    toString() {
        StringBuffer buf = new StringBuffer();
        SNMPUser[] users = getUsers();
        for (int i=0; i<users.length; i++) {
            buf.append(users[i].toString());
            buf.append("\n");
        }
        return buf.toString();
    }
    
    public String
    userNames() {
        // Writes one name per line, each followed by a newline; here it is used only for log
        // output.
        StringBuffer buf = new StringBuffer();
        SNMPUser[] users = getUsers();
        for (int i=0; i<users.length; i++) {
            buf.append(users[i].getUserName());
            buf.append("\n");
        }
        return buf.toString();
    }
}
