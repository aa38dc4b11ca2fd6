/*
 * Keeps the redistribute entries of one configuration mode in a Hashtable keyed by each entry's
 * Protocol, so adding an entry whose protocol equals an existing key replaces it. Lookups copy the
 * values into an array and scan it. generateModifyCmds diffs this table against a backup table:
 * entries only in the backup are deleted, entries in both are diffed field by field, and entries
 * only here are emitted as new.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common;

import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class RedistributionTable implements Serializable {

    Hashtable _redistributionMap ;

    public RedistributionTable() {
        _redistributionMap = new Hashtable();
    }
    
    public void addRedistribution(Redistribution redistribution) {
        // The key is taken from the entry at insertion, and removal looks up the entry's current
        // protocol. The protocol must therefore not change while the entry is stored.
        _redistributionMap.put(redistribution.getProtocol(), redistribution);
    }

    public void removeRedistribution(Redistribution entry) {
        _redistributionMap.remove(entry.getProtocol());
    }
    
    /**
     * Order follows Hashtable enumeration, which is unspecified, so the order of generated
     * commands need not match insertion order.
     */
    public Redistribution[] getEntries() {
        Enumeration enumeration = _redistributionMap.elements();
        Redistribution[] entries = new Redistribution[_redistributionMap.size()];
        int idx = 0;
        while(enumeration.hasMoreElements()) {
            entries[idx++] = (Redistribution)enumeration.nextElement();
        }        
        return entries;        
    }
    

    /**
     *  Look for redistribution entry of a particular protocol
     *
     *  e.g. [ Connected | Static | BGP | EIGRP | ISIS | OSPF ]
     *
     * @param protocol
     */    
    public Redistribution getRedistribution(Protocol protocol) {
    	// Linear scan using equals, the same match the Hashtable key lookup uses.
    	Redistribution[] entries = getEntries();
    	Redistribution entry;
        for (int i = 0; i < entries.length; i++) {
        	entry = entries[i];
            if (entry.getProtocol().equals(protocol)) {
            	return entry;
            }
        }
        return null;        
    }

    /**
     *  Look for redistribution entry of a particular type of protocol
     *
     *  if srcID is not specified just return the first match
     *  e.g. [ Connected | Static | BGP | EIGRP | ISIS | OSPF ]
     *
     * @param protocol protocol's type
     */
    public Redistribution getRedistribution(String protocol, String srcID) {
      // Matches the type's description exactly and case-sensitively. With a srcID, the first entry
      // whose source ID also matches is returned.
      Redistribution[] entries = getEntries();
      Redistribution entry = null;
      for (int i = 0; i < entries.length; i++) {
        entry = entries[i];
        if (entry.getProtocol().getType().getDescr().equals(protocol)) {
          if (srcID == null)
            return entry;
          if (entry.getProtocol().getSrcID().equals(srcID))
            return entry;
        }
      }
      return null;
    }
    
    public void generateNewCmds(ConfigValues mode) {
    	
    	Redistribution[] redistributeList = getEntries();
    	Redistribution redistribution;
        for (int i = 0; i < redistributeList.length; i++) {
        	redistribution = redistributeList[i];
            redistribution.generateNewCmd(mode);
        }        
    }
    

    /**
     * Runs two passes. The first goes over the backup, deleting entries missing here and diffing
     * the matched ones. The second adds entries absent from the backup, so deletes and modifies
     * reach mode before additions. Example: backup {rip, ospf 1} with current {ospf 1, static}
     * gives delete rip, modify ospf 1, new static.
     */
    public void generateModifyCmds(ConfigValues mode, RedistributionTable backup) {
        Redistribution[] bakEntries = backup.getEntries();
        Redistribution redistribution = null;
        for (int i = 0; i < bakEntries.length; i++) {
            redistribution = getRedistribution(bakEntries[i].getProtocol());
            // The delete is built from the backup entry, since no current entry exists.
            if(redistribution==null) 
                bakEntries[i].generateDeleteCmd(mode);
            else
                redistribution.generateModifyCmd(mode, bakEntries[i]);
        }
        {
            Redistribution[] entries = getEntries();
            for (int i = 0; i < entries.length; i++) {
                redistribution = backup.getRedistribution(entries[i].getProtocol());
                if (redistribution == null)
                    entries[i].generateNewCmd(mode);
            }
        }
    }    
    public int size() {
    	return _redistributionMap.size();
    }
    public String toString() {
    	Enumeration enumeration = _redistributionMap.elements();
    	StringBuffer sb = new StringBuffer();
    	while(enumeration.hasMoreElements()){
    		Redistribution redistribution = (Redistribution)enumeration.nextElement();
    		sb.append(redistribution.toString());
    	}
    	return sb.toString();
    }

}
