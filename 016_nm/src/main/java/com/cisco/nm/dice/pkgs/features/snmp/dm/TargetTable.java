/*
 * Holds the set of notification hosts and produces CLI command values for them, either all as new
 * commands or as a diff against a backup table. Entries are keyed on the host address string:
 * addTarget replaces an existing entry with the same address, and generateModifyCmds pairs current
 * and backup entries through Target.equals. All reads go through getTargets, which returns an
 * array snapshot of the vector.
 */
package com.cisco.nm.dice.pkgs.features.snmp.dm;

import com.cisco.nm.util.Cloner;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Vector;

public class TargetTable implements Serializable {
    
    Vector _entries;
    
    public
    TargetTable() {
        init();
    }
    
    public void
    init() {
        _entries = new Vector();
    }
    
    /**
     * On any cloning failure the stack trace is printed and null is returned, so a caller keeping
     * the result as a backup must handle null.
     */
    public TargetTable
    cloneModel() {
        try {
            return((TargetTable)Cloner.deepClone(this));
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return(null);
        }
    }
    
    public void
    generateNewCmds(ConfigValues configMode) {
        Target[] targets = getTargets();

        for (int i=0; i<targets.length; i++)
        targets[i].generateNewCmds(configMode);
    }
    
    /**
     * backup must not be null, because it is dereferenced for logging before anything else runs.
     */
    public void
    generateModifyCmds(ConfigValues configMode, TargetTable backup) {
        Log.println("targettable- generate modify cmd");
        Log.println("new config "+toString());
        Log.println("\nold config "+backup.toString());
        Target target = null;
        // In the first pass, backup hosts missing from the current table get delete commands, and
        // hosts still present are compared field by field. The second pass adds hosts present only
        // now, so deletes and modifications come before new hosts.
        Target[] bkpTargets = backup.getTargets();
        for (int i=0; i<bkpTargets.length; i++) {
            target = getTarget(bkpTargets[i]);
            if (target == null) {
                bkpTargets[i].generateDeleteCmds(configMode);
            }
            else {
                target.generateModifyCmds(configMode,bkpTargets[i]);
            }
        }
        Target[] targets = getTargets();
        for (int i=0; i<targets.length; i++) {
            target = backup.getTarget(targets[i]);
            if (target == null)
                targets[i].generateNewCmds(configMode);
        }
    }
    
    
    public boolean
    isEmpty() {
        if (_entries.size() == 0) return true;
        else return false;
    }
    
    public void
    addTarget(Target target) {
        Log.println("adding host "+target);
        Target tmp = null;
        Target[] list = getTargets();
        for (int i=0; i<list.length; i++) if (list[i].getHostAddr().equals(target.getHostAddr())) { tmp = list[i]; }
        if (tmp != null && _entries != null) _entries.removeElement(tmp);
        if (_entries != null) _entries.addElement(target);
    }
    
    public void
    removeTarget(Target target) {
        Target[] list = getTargets();
        Target tmp = null;
        // Uses the same address match as addTarget. If nothing matches, nothing is removed and the
        // log line shows null.
        for (int i=0; i<list.length; i++) if (list[i].getHostAddr().equals(target.getHostAddr())) { tmp = list[i]; }
        if (tmp != null && _entries != null) _entries.removeElement(tmp);
        Log.println("removed host "+tmp);
    }
    
    public Target
    getTarget(Target target) {
        Target[] targets = getTargets();
        
        for (int i=0; i<targets.length; i++) {
            if (targets[i].equals(target)) return targets[i];
        }
        return null;
    }
    
    /**
     * Both the address string and the community string must be equal, unlike getTarget(Target),
     * which matches on the address alone.
     */
    public Target
    getTarget(String hostID,String commStr) {
        Target[] targets = getTargets();
        for (int i=0; i<targets.length; i++) {
            if (targets[i].getHostAddr().equals(hostID) && targets[i].getCommunityStr().equals(commStr))
            return targets[i];
        }
        return null;
    }
    
    /** Getter for property targets.
     * @return Value of property targets.
     *
     */
    public Target[]
    getTargets() {
        Target[] targets = new Target[_entries.size()];
        _entries.copyInto(targets);
        return targets;
    }
    
    public String
    toString() {
        StringBuffer buf = new StringBuffer();
        Target[] targets = getTargets();
        for (int i=0; i<targets.length; i++) {
            buf.append(targets[i].toString()+"\n");
        }
        return buf.toString();
    }
    
    public String
    hostIds() {
        StringBuffer buf = new StringBuffer();
        Target[] targets = getTargets();
        for (int i=0; i<targets.length; i++) {
            // Appends the addresses with no separator between them.
            buf.append(targets[i].getHostID());
        }
        return buf.toString();
    }
}
