/*
 * Holds this model's aggregate entries in a Hashtable keyed by the entry's AggregateAddr object.
 * generateModifyCmds compares this table with a backup copy and emits CLI commands for the
 * differences. Entries in both tables are matched by address and mask value through linear scans,
 * not by key lookup.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp;

import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class AggregateTable implements Serializable {
	Hashtable _aggregateTbl = new Hashtable();
	
	public void populate(CmdValues[] cmds) {
		for (int i=0; i<cmds.length; i++) {
			AggregateEntry entry = new AggregateEntry(cmds[i]);
			addEntry(entry);
		}
	}
	
	public void addEntry(AggregateEntry entry) {
		// The key is the AggregateAddr instance, so removeEntry needs the same instance that was
		// added.
		_aggregateTbl.put(entry.getAggregateAddr(), entry);
	}
	
	public void removeEntry(AggregateEntry entry) {
		_aggregateTbl.remove(entry.getAggregateAddr());
	}
	public AggregateEntry[] getEntries() {
		AggregateEntry[] entries = new AggregateEntry[_aggregateTbl.size()];
		
		int idx = 0;
		// The Hashtable enumeration sets the order, so no order is guaranteed.
		Enumeration enumeration = _aggregateTbl.elements();
		while (enumeration.hasMoreElements()) {
			entries[idx++] = (AggregateEntry)enumeration.nextElement();
		}
		
		return entries;
	}
	
	public AggregateEntry getEntry(AggregateAddr key) {
		AggregateEntry entry = null;
		AggregateEntry[] entries = getEntries();
		for (int i=0; i<entries.length; i++) {
			entry = entries[i];
			// Compares address and mask with equals, so distinct AggregateAddr objects with the
			// same values still match.
			if (entry.getAggregateAddr().getAddr().equals(key.getAddr()) && 
					entry.getAggregateAddr().getMask().equals(key.getMask()) ) {
				return entry;
			}
		}
		return null;
	}

	/**
	 * get the entry from the table by comparing address/mask values that are supplied 
	 * as strings
	 * @param addr	aggregate address
	 * @param mask	aggregate mask
	 */
	public AggregateEntry getEntry(String addr, String mask) {
		AggregateEntry entry = null;
		
		AggregateEntry[] entries = getEntries();
		for (int i=0; i<entries.length; i++) {
			entry = entries[i];
			// Compares string forms, which is what the AggregateAddr duplicate check passes in.
			if (entry.getAggregateAddr().getAddr().toString().equals(addr) && 
					entry.getAggregateAddr().getMask().toString().equals(mask) ) 
				return entry;
		}
		return null;
	}
	
	public void generateModifyCmds(ConfigValues mode, AggregateTable backup) {
		AggregateEntry[] bakEntries = backup.getEntries();
		AggregateEntry entry = null;
		
		// First pass: entries in the backup but missing now produce deletes, and entries in both
		// may produce a modify. Example: backup {A, B} and current {B, C} gives delete A, a
		// possible modify of B, then add C.
		for (int i=0; i<bakEntries.length; i++) {
			entry = getEntry(bakEntries[i].getAggregateAddr());
			if (entry == null ) {
				//delete
				bakEntries[i].generateDeleteCmd(mode);
			} else {
				//possible MODIFY
				entry.generateModifyCmd(mode, bakEntries[i]);
			}
		}
		
		AggregateEntry[] entries = getEntries();
		// Second pass adds entries missing from the backup, so all deletes come before the new
		// commands.
		for (int i=0; i<entries.length; i++) {
			AggregateEntry aggregateEntry = backup.getEntry(entries[i].getAggregateAddr());
			if (aggregateEntry == null ) {
				//Append a new command
				entries[i].generateNewCmd(mode);
			}
		}
	}
	
	public String toString() {
		StringBuffer buf = new StringBuffer();
		
		buf.append("\n***AGGREGATE ENTRIES***\n");
		
		AggregateEntry[] entries = getEntries();
		for (int i=0; i< entries.length; i++) {
			buf.append(entries[i].toString());
			buf.append("\n");
		}
		
		return buf.toString();
		
	}
}
