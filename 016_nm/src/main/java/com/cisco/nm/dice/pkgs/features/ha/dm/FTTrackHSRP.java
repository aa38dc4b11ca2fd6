/*
 * Holds one HSRP tracking entry (process name, group id, peer group id and the inherited priority
 * and peer priority) and converts it to and from CLI parser command trees. parse fills the fields
 * from a command's child commands. The three generators each emit a top "ft track hsrp
 * <processName>" command into a caller-supplied ConfigValues. generateModifyCmds diffs this
 * instance against a backup instance, using equals to skip unchanged entries and falling back to
 * generateAddCmds when there is no backup.
 */
package com.cisco.nm.dice.pkgs.features.ha.dm;

import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

public class FTTrackHSRP extends FTTrack {

	/**
	 * Defaults are empty strings so that equals and the length checks in the generators see ""
	 * rather than null, unless a setter or parse stores null.
	 */
	String processName    = "";
	String groupIdentifier  = "";
	String peerGroupIdentifier  = "";

	public FTTrackHSRP(String processName) {
		this.processName = processName;
	}

	public String getGroupIdentifier() {
		return groupIdentifier;
	}

	public String getPeerGroupIdentifier() {
		return peerGroupIdentifier;
	}

	public String getProcessName() {
		return processName;
	}

	public void setGroupIdentifier(String groupIdentifier) {
		this.groupIdentifier = groupIdentifier;
	}
	public void setPeerGroupIdentifier(String peerGroupIdentifier) {
		this.peerGroupIdentifier = peerGroupIdentifier;
	}
	public void setProcessName(String processName) {
		this.processName = processName;
	}

	/**
	 * Walks each child command once; a later command of the same kind overwrites an earlier value,
	 * and fields with no matching command keep their previous values. Null input changes nothing.
	 */
	public void parse(ConfigValues subCfv) {
		if (subCfv == null)
			return;
		try {
			Log.println(" parse of fttrackhsrp " + subCfv);
			CmdValues      subCmd;
			int            numCmds = subCfv.numCmds();
			for (int i = 0; i < numCmds; i++) {
				subCmd = subCfv.getCmdValues(i);

				// The value is taken only when the key is present, so a bare track-hsrp command
				// leaves the previous group in place.
				if (subCmd.getCmdName().equals("track-hsrp")  && subCmd.getValue("groupidentifier") != null) {
					groupIdentifier = subCmd.getValue("groupidentifier");

				} else if (subCmd.getCmdName().equals("priority") && subCmd.getValue("hpriority") != null) {
					// Parses a decimal int; a non-numeric value throws, is caught below, and
					// abandons the remaining commands while keeping fields already set.
					priority = new Integer(subCmd.getValue("hpriority")).intValue();

				} else if (subCmd.getCmdName().equals("peer")) {
					if (subCmd.containsKey("track-hsrp")) {
						// This value is not null-checked, so peerGroupIdentifier can become null
						// here.
						peerGroupIdentifier = subCmd.getValue("groupidentifier");
					} else if (subCmd.containsKey("peerpriority")  && subCmd.getValue("peerpriority") != null) {
						peerpriority = new Integer(subCmd.getValue("peerpriority")).intValue();
					}
				} 

			}
		} catch (Exception e) {
			Log.println("Exception in parse of fttrackhsrp "+e);
		}
	}

	/**
	 * Emits only the top command marked with action 2; nothing but processName identifies the
	 * entry.
	 */
	public void generateDeleteCmds(ConfigValues cfg) {
		Log.println("in generateDeleteCmds fttrackhsrp " + this.toString());
		CmdValues cmd = new CmdValues("ft");
		cmd.addValue("track", "track");
		cmd.addValue("hsrp", "hsrp");
		cmd.addValue("processname", processName);

		cmd.setAction( 2 );
		cfg.addCmdValues(cmd);
	}

	/**
	 * Child commands are added only for non-empty strings and non-zero priorities, so a priority
	 * of 0 counts as unset and is never written.
	 */
	public void generateAddCmds(ConfigValues cfg) {

		Log.println("in generateAddCmds fttrackhsrp " + this.toString());
		CmdValues cmd = new CmdValues("ft");
		cmd.addValue("track", "track");
		cmd.addValue("hsrp", "hsrp");
		cmd.addValue("processname", processName);

		ConfigValues subCfg = new ConfigValues();

		if (groupIdentifier != null && groupIdentifier.length() != 0) { 
			CmdValues grpCmd = new CmdValues("track-hsrp");
			grpCmd.addValue("groupidentifier", groupIdentifier );
			subCfg.addCmdValues(grpCmd);
		}
		if (peerGroupIdentifier != null && peerGroupIdentifier.length() != 0) { 
			CmdValues peer = new CmdValues("peer");
			peer.addValue("track-hsrp", "track-hsrp");
			peer.addValue("groupidentifier", peerGroupIdentifier);
			subCfg.addCmdValues(peer);
		}

		if (priority != 0) { 
			CmdValues priCmd = new CmdValues("priority");
			// Written as a decimal string, e.g. 110 becomes "110", the form parse reads back from
			// hpriority.
			priCmd.addValue("hpriority",""+priority);
			subCfg.addCmdValues(priCmd);
		}
		if (peerpriority != 0) { 
			// This is a second "peer" command, separate from the peer-group one; parse tells them
			// apart by the peerpriority key.
			CmdValues peerPriCmd = new CmdValues("peer");
			peerPriCmd.addValue("priority","priority");
			peerPriCmd.addValue("peerpriority",""+peerpriority);
			subCfg.addCmdValues(peerPriCmd);
		}
		// The top command is added to cfg even when it has no child commands.
		if (subCfg.numCmds() > 0) {
			cmd.setModeCmdsValues(subCfg);
		}
		cfg.addCmdValues(cmd);
	}

	public void generateModifyCmds(ConfigValues cfg, FTTrackHSRP backup) {

		Log.println("in generateModifyCmds FTTrackHSRP " + this.toString());
		Log.println("backup is " + backup);
		
		// equals returns false for null, so a null backup reaches the add path below.
		if (this.equals(backup)) return;

		// if (don't exist on device) than generate add cmds
		if (backup == null) {
			generateAddCmds(cfg);
			return;
		}
		
		CmdValues cmd = new CmdValues("ft");
		cmd.addValue("track", "track");
		cmd.addValue("hsrp", "hsrp");
		cmd.addValue("processname", processName);

		ConfigValues subCfg = new ConfigValues();

		// Process groupIdentifier

		if (groupIdentifier != null && groupIdentifier.length() != 0 && backup.groupIdentifier != null && !groupIdentifier.equals(backup.groupIdentifier)) {
			/*
			 * Our group differs from the device's group: add our group
			 */
			CmdValues grpCmd = new CmdValues("track-hsrp");
			// Here the backup's group is non-null and differs, e.g. ours "5" and backup "" gives
			// track-hsrp 5; the old backup value gets no separate command.
			grpCmd.addValue("groupidentifier",groupIdentifier);
			subCfg.addCmdValues(grpCmd);
			
		} else if (backup.groupIdentifier != null && backup.groupIdentifier.length() != 0 && !backup.groupIdentifier.equals(groupIdentifier)){			
			/*
			 * Otherwise, if the device has a group, delete it
			 */
			CmdValues grpCmd = new CmdValues("track-hsrp");
			// Reached only when our group is empty or null and the backup's is not, e.g. ours ""
			// and backup "5" sends 5 with action 2.
			grpCmd.addValue("groupidentifier",backup.groupIdentifier);
			grpCmd.setAction( 2 );
			subCfg.addCmdValues(grpCmd);

		} else if (groupIdentifier != null && groupIdentifier.length() != 0 && !groupIdentifier.equals(backup.groupIdentifier)) {
			
			/*
			 * If the device doesn't have any group identified, and if we have one, add our group in. 
			 */
			
			CmdValues grpCmd = new CmdValues("track-hsrp");
			// Reached when the backup's group is null and ours is set.
			grpCmd.addValue("groupidentifier",groupIdentifier);
			subCfg.addCmdValues(grpCmd);
			
		}

		// Process peerGroupIdentifier

		if (peerGroupIdentifier != null && peerGroupIdentifier.length() != 0 && backup.peerGroupIdentifier != null &&  !peerGroupIdentifier.equals(backup.peerGroupIdentifier)) { 
			/*
			 * Our peer group differs from the device's peer group: add our peer group
			 */
			CmdValues peer = new CmdValues("peer");
			peer.addValue("track-hsrp", "track-hsrp");
			peer.addValue("groupidentifier",peerGroupIdentifier);
			subCfg.addCmdValues(peer);
		
		} else if (backup.peerGroupIdentifier != null && backup.peerGroupIdentifier.length() != 0){
			/*
			 * Otherwise, if the device has a peer group, send the device's peer group, as a delete when we have none
			 */
			CmdValues peer = new CmdValues("peer");
			// Runs whenever the backup has a peer group and the first branch did not match. With
			// equal values, e.g. both "7", it re-sends 7 with no action; with ours empty, it sends
			// the backup's group with action 2.
			peer.addValue("track-hsrp", "track-hsrp");
			peer.addValue("groupidentifier",backup.peerGroupIdentifier);
			if (peerGroupIdentifier == null || peerGroupIdentifier.length() == 0) peer.setAction( 2 );
			subCfg.addCmdValues(peer);				
		} else if (peerGroupIdentifier != null && peerGroupIdentifier.length() != 0) {
			/*
			 * If the device doesn't have any peer group identified, and if we have one, add our peer group in. 
			 */
			CmdValues peer = new CmdValues("peer");
			peer.addValue("track-hsrp", "track-hsrp");
			peer.addValue("groupidentifier",peerGroupIdentifier);
			subCfg.addCmdValues(peer);		

		}
		/*
		 *  Check priority
		 */
		if(priority != backup.priority) {
			CmdValues priCmd = new CmdValues("priority");
			// Zero means unset, so the backup's value is sent with action 2; e.g. ours 0 and
			// backup 100 gives hpriority 100. Ours 120 and backup 100 gives hpriority 120.
			if( priority == 0 ) {
				priCmd.addValue("hpriority",""+backup.priority);
				priCmd.setAction( 2 );
			} else {
				priCmd.addValue("hpriority",""+priority);
			}
			subCfg.addCmdValues(priCmd);
		}
		if(peerpriority != backup.peerpriority) {
			CmdValues peerPriCmd = new CmdValues("peer");
			peerPriCmd.addValue("priority","priority");
			if( peerpriority == 0 ) {
				// Same rule as priority: a zero peer priority sends the backup's value with action
				// 2.
				peerPriCmd.addValue("peerpriority",""+backup.peerpriority);
				peerPriCmd.setAction( 2 );
			} else {
				peerPriCmd.addValue("peerpriority",""+peerpriority);
			}
			subCfg.addCmdValues(peerPriCmd);
		}

		/*
		 * If we have added any commands then add this command to cfg
		 */
		if (subCfg.numCmds() > 0) {
			// Unlike generateAddCmds, the top command goes into cfg only when at least one child
			// command was produced.
			cmd.setModeCmdsValues(subCfg);
			cfg.addCmdValues(cmd);
		}
	}

	@Override
	public boolean equals(Object obj) {
		if( obj == null ) {
			return false;
		}
		if( !(obj instanceof FTTrackHSRP ) ) {
			return false;
		}
		FTTrackHSRP v = (FTTrackHSRP)obj;
		// check process name
		if( !this.processName.equals(v.processName)) {
			return false;
		}
		// check group identifier
		if( !this.groupIdentifier.equals(v.groupIdentifier)) {
			return false;
		}
		// check peer  group identifier
		if( !this.peerGroupIdentifier.equals(v.peerGroupIdentifier)) {
			return false;
		}
		// check  priority  
		if( this.priority != v.priority) {
			return false;
		}
		// check peer priority  
		if( this.peerpriority != v.peerpriority) {
			return false;
		}
		return true;
	}

	public String toString() {
		// Values appear in the order process name, peer priority, priority, group, peer group.
		String ret = " FTTrackHSRP Details ";
		ret+= " "+processName+" ";
		ret+= " "+peerpriority+" ";
		ret+= " "+priority+" ";
		ret+= " "+groupIdentifier+" ";
		ret+= " "+peerGroupIdentifier+" ";
		return ret;
	}
}
