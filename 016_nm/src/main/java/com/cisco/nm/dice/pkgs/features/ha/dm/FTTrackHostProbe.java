/*
 * Describes one probe of a tracked host: its name, its priority and whether it belongs to the peer
 * side. generateNewCmds and generateDeleteCmds write it as a probe sub-command, or as a peer probe
 * sub-command for the peer side, and skip probes that have no name. A priority equal to
 * DEFAULT_PRIORITY is left out of the output. equals and isModified compare the name ignoring
 * case, along with the priority and the peer flag.
 */
package com.cisco.nm.dice.pkgs.features.ha.dm;

import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

public class FTTrackHostProbe implements Serializable{
    String _probeName;
    /**
     * Starts at DEFAULT_PRIORITY, 0, which generateNewCmds treats as no priority to write.
     */
    int _probePriority = DEFAULT_PRIORITY;
    boolean _isPeer = false;

    public static final int DEFAULT_PRIORITY = 0;

	public FTTrackHostProbe() {
		init();
	}

	public FTTrackHostProbe(String uname) {
		init();
		_probeName = uname;
	}

    public FTTrackHostProbe(String uname, int pri, boolean isPeer) {
		init();
		_probeName = uname;
		_probePriority = pri;
        _isPeer = isPeer;
	}

	/**
	 * Empty; each constructor calls it before assigning any fields.
	 */
	public void init() {
    }

	/**
	 * Example: name p1 with priority 5, not peer, gives probe with probename p1, priority and
	 * probepriority 5. As a peer probe it gives peer with probe, peerprobename p1 and
	 * peerprobepriority 5.
	 */
	public void generateNewCmds(ConfigValues subCfg) {
		Log.println("generate FTTrackHostProbe new cmds " + this.toString());
		if ( _isPeer == false ) {
			if ((_probeName == null) || (_probeName.length() == 0))
				return;
			CmdValues probeCmd = new CmdValues("probe");
			probeCmd.addValue("probename", _probeName);
			if ( _probePriority != FTTrackHostProbe.DEFAULT_PRIORITY ) {
				probeCmd.addValue("priority", "priority");
				probeCmd.addValue("probepriority", "" + _probePriority);
			}
			subCfg.addCmdValues(probeCmd);
		}
		else {
			if ((_probeName == null) || (_probeName.length() == 0))
				return;
			CmdValues peerCmd = new CmdValues("peer");
			peerCmd.addValue("probe", "probe");
			peerCmd.addValue("peerprobename", _probeName);
			if ( _probePriority != FTTrackHostProbe.DEFAULT_PRIORITY ) {
				peerCmd.addValue("priority", "priority");
				peerCmd.addValue("peerprobepriority", "" + _probePriority);
			}
			subCfg.addCmdValues(peerCmd);
		}
	}

	/**
	 * Delete commands carry only the name, with action 2, and no priority.
	 */
	public void generateDeleteCmds(ConfigValues configMode) {
		if ( _isPeer == false ) {
			if ((_probeName == null) || (_probeName.length() == 0))
				return;
			CmdValues cmd = new CmdValues("probe");
			cmd.addValue("probename", _probeName);
			cmd.setAction(2);
			Log.println("delete user - CMD VALUE:" + cmd);
			configMode.addCmdValues(cmd);
		}
		else {
			if ((_probeName == null) || (_probeName.length() == 0))
				return;
			CmdValues peerCmd = new CmdValues("peer");
			peerCmd.addValue("probe", "probe");
			peerCmd.addValue("peerprobename", _probeName);
			peerCmd.setAction(2);
			Log.println("delete user - CMD VALUE:" + peerCmd);
			configMode.addCmdValues(peerCmd);
		}
	}

    /**
     * Ignores backup and writes the full command for this probe again.
     */
    public void generateModifyCmds(ConfigValues configMode, FTTrackHostProbe backup) {
    	Log.println("in generateModifyCmds FTTrackHostProbe " + this.toString());
    	generateNewCmds(configMode);
	}

	/**
	 * Overloads rather than overrides Object.equals. Names are compared ignoring case, and a null
	 * name on p skips the name check.
	 */
	public boolean equals(FTTrackHostProbe p)
	{
	  if((p.getProbeName() != null) && (!(p.getProbeName().equalsIgnoreCase(getProbeName()))))
			return false;

	  if(p.getPriority() != _probePriority)
			return false;
	   if(p._isPeer != _isPeer)
			return false;
	  return true;
	}

	/**
	 * True for a null p, or for any difference in the name (ignoring case), in whether a name is
	 * present, in the priority or in the peer flag. Any exception is logged and counted as
	 * modified.
	 */
	public boolean isModified(FTTrackHostProbe p)
	{
    try {
		if(p == null)
			return true;
		if((p.getProbeName() != null) && (getProbeName() != null) && (!(p.getProbeName().equalsIgnoreCase(getProbeName()))))
			return true;
		if((getProbeName() == null) && (p.getProbeName() != null) ||
		   (getProbeName() != null) && (p.getProbeName() == null))
			return true;
		if(p.getPriority() != getPriority())
			return true;
		if(p.isPeer() != isPeer())
			return true;
		Log.println("User not modified");
		return false;
	}
	catch(Exception e) {
		Log.println("Exception in SNMP ps equals " + e +  " *** " + this.toString() + " **** "  + p.toString());
		return true;
	}
	}

	public String getProbeName() {
		return _probeName;
	}

	public void setProbeName(String probeName) {
		this._probeName = probeName;
	}

	public int getPriority() {
		return _probePriority;
	}

	public void setPriority(int priority) {
		this._probePriority = priority;
	}

    public boolean isPeer() {
        return _isPeer;
    }
	public void setIsPeer(boolean b) {
		this._isPeer = b;
	}
    /**
     * Starts with two newlines and puts tabs between name, priority and peer flag, for log output.
     */
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("\n\n\tProbe name: " + this._probeName);
        buf.append(" \t " + this._probePriority);
        buf.append(" \t "+ this.isPeer());
        return buf.toString();
	}
}
