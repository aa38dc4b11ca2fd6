/*
 * Holds one named host-tracking entry: the tracked host address, an optional peer host address,
 * the inherited priority and peer priority, and a table of probes. parse fills these fields from a
 * parsed sub-configuration, one sub-command at a time. generateAddCmds, generateDeleteCmds and
 * generateModifyCmds turn the fields back into an ft track host command whose mode sub-commands
 * carry the details. generateModifyCmds compares against a backup copy and emits only the
 * differences, and equals decides whether there is anything to emit at all. The probe table is
 * created in the constructor and used by parsing, command generation, equality and toString alike.
 */
package com.cisco.nm.dice.pkgs.features.ha.dm;

import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

/**
 * Class to persist the parameters of ft track-host configuration
 */
public class FTTrackHost extends FTTrack {
	
	/**
	 * Name that identifies the entry; it goes into the hostname value of every generated ft
	 * command and is compared first, case-sensitively, in equals.
	 */
	String hostName = new String("");
	IPAddress host;
	IPAddress peerHost;
	/**
	 * The constructor replaces this null with an empty table, and parse, the generate methods,
	 * equals and toString all use the table without a null check, so they expect it to be
	 * non-null.
	 */
	FTTrackHostProbeTable _pTable = null;
	
	/**
	 * Starts with no host, no peer host and no probes; parse or the setters fill in the rest.
	 */
	public FTTrackHost(String name) {
		this.hostName = name;
		this._pTable = new FTTrackHostProbeTable();
	}
	
	public IPAddress getHost() {
		return host;
	}
	
	public String getHostName() {
		return hostName;
	}
	
	public IPAddress getPeerHost() {
		return peerHost;
	}
	
	public void setHost(IPAddress host) {
		this.host = host;
	}
	
	/**
	 * Null is logged and ignored, so the previous host stays; a non-null string is passed to
	 * IPAddress unchanged.
	 */
	public void setHost(String ip) {
		if ( ip != null )
			this.host = new IPAddress(ip);
		else
			Log.println("ip is null");
	}
	
	public void setHostName(String hostName) {
		this.hostName = hostName;
	}
	
	public void setPeerHost(IPAddress peerHost) {
		this.peerHost = peerHost;
	}
	
	/**
	 * Same rule as setHost: null is logged and the current peer host is kept.
	 */
	public void setPeerHost(String ip) {
		if ( ip != null )
			this.peerHost = new IPAddress(ip);
		else
			Log.println("ip is null");
		
	}	

	public FTTrackHostProbeTable getProbeTable() {
		return this._pTable;
	}	

	public void setProbeTable(FTTrackHostProbeTable _pTable) {
		this._pTable = _pTable;
	}
	
	/**
	 * Reads the same field as getProbeTable; the two getter and setter pairs are interchangeable.
	 */
	public FTTrackHostProbeTable getFTTrackHostProbeTable() {
		return this._pTable;
	}		

	public void setFTTrackHostProbeTable(FTTrackHostProbeTable _pTable) {
		this._pTable = _pTable;
	}
	
	/**
	 * Parses the ft track host sub-configuration.
	 * @param subCfv
	 */
	public void parse(ConfigValues subCfv) {
		// Any exception, such as a non-numeric priority, is caught below and logged. Parsing then
		// stops at that sub-command, and whatever earlier sub-commands set is kept.
		try {
			if ( subCfv == null )
				return;
			Log.println("parse of fttrackhost " + subCfv);
			for (int x = 0, t = subCfv.numCmds(); x < t; x++) {
                CmdValues subCmd = subCfv.getCmdValues(x);
                // Adds a non-peer probe. An absent or empty probepriority falls back to 0, the
                // default that output leaves out; for example, probe p1 priority 5 adds
                // FTTrackHostProbe("p1", 5, false).
                if ( subCmd.getCmdName().equals("probe") ) {
                	String probeName = subCmd.getValue("probename");
                	if ( (subCmd.getValue("probepriority") != null ) && (subCmd.getValue("probepriority").length() > 0) ) {
                		int priority = Integer.parseInt(subCmd.getValue("probepriority"));
                		_pTable.addFTTrackHostProbe(new FTTrackHostProbe(probeName, priority, false));
                	}
                	else
                		_pTable.addFTTrackHostProbe(new FTTrackHostProbe(probeName,0, false));
                }
                else if ( subCmd.getCmdName().equals("track-host") ) {
                	// A later track-host sub-command overwrites the address set by an earlier one.
                	host  = new IPAddress(subCmd.getValue("hostip"));
                }
                else if ( subCmd.getCmdName().equals("priority") ) {
                	// Only a non-empty trackpriority changes the inherited priority; the value is
                	// parsed as a decimal int.
                	if ( subCmd.getValue("trackpriority").length() > 0 ) {
                		this.priority = Integer.parseInt(subCmd.getValue("trackpriority"));
                	}
                }
                else if ( subCmd.getCmdName().equals("peer") ) {
                	// The peer sub-command has three forms, told apart by which keyword key is
                	// present and checked in this order: probe adds a peer probe, priority sets
                	// peerpriority, and track-host sets the peer host. They mirror the peer
                	// commands the generate methods build.
                	if ( subCmd.containsKey("probe") ) {
                		String peerProbeName = subCmd.getValue("peerprobename");
                		if ( (subCmd.getValue("peerprobepriority") != null )&& (subCmd.getValue("peerprobepriority").length() > 0 )) {
                			int priority = Integer.parseInt(subCmd.getValue("peerprobepriority"));
                			_pTable.addFTTrackHostProbe(new FTTrackHostProbe(peerProbeName, priority, true));
                		}
                		else
                			_pTable.addFTTrackHostProbe(new FTTrackHostProbe(peerProbeName,0, true));
                	}
                	else if ( subCmd.containsKey("priority") && subCmd.getValue("peerpriority").length() > 0 ) {
                		this.peerpriority = Integer.parseInt(subCmd.getValue("peerpriority"));
                	}
                	else if ( subCmd.containsKey("track-host") ) {
                		peerHost  = new IPAddress(subCmd.getValue("peertrackhostip"));
                	}
                }
				// Logged after each sub-command, so the log shows the fields filling in step by
				// step.
				Log.println("fttrackhost details " + this.toString());
            }
		}
		catch(Exception e) {
			Log.println("Exception in parse of fttrackhost " + e);
		}
	}
		
	/**
	 * Emits only the ft track host header carrying the name, with action 2 and no sub-commands, so
	 * the probes, hosts and priorities are not listed one by one.
	 */
	public void generateDeleteCmds(ConfigValues cfg) {
		Log.println("in generateDeleteCmds fttrackhost " + this.toString());  
		CmdValues cmd = new CmdValues("ft");
		cmd.addValue("track","track");
		cmd.addValue("host","host");
		cmd.addValue("hostname",hostName);
		cmd.setAction(2);
		cfg.addCmdValues(cmd);		
	}
	
	 /**
	  * Sub-commands go in this order: probes from the table, then track-host, peer track-host,
	  * priority and peer priority. Each is written only when it is set, meaning non-null or
	  * non-zero.
	  */
	 public void generateAddCmds(ConfigValues cfg) { 
		Log.println("in generateAddCmds fttrackhost " + this.toString());    
		CmdValues cmd = new CmdValues("ft");
		cmd.addValue("track","track");
		cmd.addValue("host","host");
		cmd.addValue("hostname",hostName);
		ConfigValues subCfg = new ConfigValues();	
		_pTable.generateNewCmds(subCfg);
		if ( host != null  ) {
			CmdValues hostCmd = new CmdValues("track-host");
			hostCmd.addValue("hostip",host.toString());
			subCfg.addCmdValues(hostCmd);								
		}
		if ( peerHost != null  ) {
			CmdValues peerCmd = new CmdValues("peer");
			peerCmd.addValue("track-host", "track-host");
			peerCmd.addValue("peertrackhostip",peerHost.toString());
			subCfg.addCmdValues(peerCmd);								
		}
		if (priority != 0 ) {
			CmdValues priCmd = new CmdValues("priority");
			priCmd.addValue("trackpriority", "" + priority);
			subCfg.addCmdValues(priCmd);	
		}		
		if (peerpriority != 0 ) {
			CmdValues peerPriCmd = new CmdValues("peer");
			peerPriCmd.addValue("priority", "priority");
			peerPriCmd.addValue("peerpriority", "" + peerpriority);
			subCfg.addCmdValues(peerPriCmd);	
		}	
		// The sub-commands are attached as mode commands only when there are any, but the header
		// is added to cfg in every case.
		if ( subCfg.numCmds() > 0 ) {
			cmd.setModeCmdsValues(subCfg);
		}
		cfg.addCmdValues(cmd);			
	}	
	 
	 /**
	  * equals(null) is false, so a null backup always gets past the first check and takes the
	  * generateAddCmds path. Otherwise an equal backup produces no commands.
	  */
	 public void generateModifyCmds(ConfigValues cfg, FTTrackHost backup) { 
		Log.println("in generateModifyCmds fttrackhost " + this.toString()); 
	    Log.println("backup is " + backup);	    
	    if ( this.equals(backup)  ) {
	    	return;
	    }
	    if ( backup == null ) {
			generateAddCmds(cfg);
			return;
	    }
		CmdValues cmd = new CmdValues("ft");
		cmd.addValue("track","track");
		cmd.addValue("host","host");
		cmd.addValue("hostname",hostName);
		ConfigValues subCfg = new ConfigValues();
		// The probe table works out its own differences and writes them into the same
		// sub-configuration.
		if ( !_pTable.equals(backup._pTable)) {
			_pTable.generateModifyCmds(subCfg,backup._pTable);
		}
		// Host has three cases. If both are set and differ, the new address is sent. If only the
		// backup is set, the old address is sent with action 2. If only this entry is set, the new
		// address is sent. Equal or both-null hosts send nothing.
		if (( host != null ) && (backup.host !=null ) && !host.equals(backup.host)) {
			CmdValues hostCmd = new CmdValues("track-host");
			hostCmd.addValue("hostip",host.toString());
			subCfg.addCmdValues(hostCmd);								
		}
		else if( (host == null ) || (backup.host == null )) {
			if ( backup.host != null ) {
				CmdValues hostCmd = new CmdValues("track-host");
				hostCmd.addValue("hostip",backup.host.toString());
				hostCmd.setAction(2);
				subCfg.addCmdValues(hostCmd);								
			}
			else if( host != null ) {
				CmdValues hostCmd = new CmdValues("track-host");
				hostCmd.addValue("hostip",host.toString());
				subCfg.addCmdValues(hostCmd);	
			}			
		}	
		// Same three cases for the peer host, using the peer track-host form.
		if (( peerHost != null )&& (backup.peerHost !=null ) && !peerHost.equals(backup.peerHost)) {
			CmdValues peerCmd = new CmdValues("peer");
			peerCmd.addValue("track-host", "track-host");
			peerCmd.addValue("peertrackhostip",peerHost.toString());
			subCfg.addCmdValues(peerCmd);								
		}
		else if( (peerHost == null ) || (backup.peerHost == null )) {
			if ( backup.peerHost != null  ) {
				CmdValues peerCmd = new CmdValues("peer");
				peerCmd.addValue("track-host", "track-host");
				peerCmd.addValue("peertrackhostip",backup.peerHost.toString());
				peerCmd.setAction(2);
				subCfg.addCmdValues(peerCmd);								
			}
			else if ( peerHost != null ) {
				CmdValues peerCmd = new CmdValues("peer");
				peerCmd.addValue("track-host", "track-host");
				peerCmd.addValue("peertrackhostip",peerHost.toString());
				subCfg.addCmdValues(peerCmd);	
			}			
		}	
		
		// A changed priority is sent again, except that a change to 0 sends the backup value with
		// action 2. Example: backup 10 and current 0 give priority 10 with action 2; backup 0 and
		// current 5 give priority 5.
		if (priority != backup.priority ) {
			CmdValues priCmd = new CmdValues("priority");
			if ( priority == 0 ) {
				priCmd.addValue("trackpriority","" + backup.priority);
				priCmd.setAction(2);
			}
			else
				priCmd.addValue("trackpriority","" + priority);
			subCfg.addCmdValues(priCmd);	
		}	
		// Same rule as priority, applied to the peer priority form.
		if (peerpriority != backup.peerpriority ) {
			CmdValues peerPriCmd = new CmdValues("peer");
			peerPriCmd.addValue("priority", "priority");
			if ( peerpriority == 0 ) {
				peerPriCmd.addValue("peerpriority", "" + backup.peerpriority);
				peerPriCmd.setAction(2);
			}
			else
				peerPriCmd.addValue("peerpriority", "" + peerpriority);
			subCfg.addCmdValues(peerPriCmd);	
		}	
		// Unlike generateAddCmds, the header goes into cfg only when at least one sub-command was
		// produced.
		if ( subCfg.numCmds() > 0 ) {
			cmd.setModeCmdsValues(subCfg);
			cfg.addCmdValues(cmd);			
		}
	}
	 
	 /**
	  * Compares in this order: name, probes, host, peer host, priority and peer priority. A null
	  * host matches only a null host, and the same holds for the peer host.
	  */
	 public boolean equals(Object obj) {
		 if ( obj == null )
			 return false;
		 if ( !(obj instanceof FTTrackHost ) )
				return false;
		 FTTrackHost v = (FTTrackHost) obj;
		 if ( !hostName.equals(v.hostName)) {
			return false;			 
		 }

		 // The table's own equals runs only when both tables hold probes. If exactly one is empty
		 // the entries differ; if both are empty the probes count as equal.
		 if ( (_pTable != null) && (_pTable.getProbesVector().size() > 0) && (v._pTable != null) && (v._pTable.getProbesVector().size() > 0)) {
		   
			 if ( !_pTable.equals(v._pTable)  ) {
				  Log.println("probes are not equal ");
				  return false;			 
			 }
		 }
		 else if(( (_pTable.getProbesVector() != null ) && ( _pTable.getProbesVector().size() == 0 ) ) &&
				 ( ( v._pTable.getProbesVector() != null ) && ( v._pTable.getProbesVector().size() > 0 ) ) 
		 ) {
			 Log.println("probes are not equal 2");
			 return false;
		 }
		 else if(( ( _pTable.getProbesVector() != null ) && ( _pTable.getProbesVector().size() > 0 ) ) && 
				( ( v._pTable.getProbesVector() != null ) && ( v._pTable.getProbesVector().size() == 0 ) )
		) {
			 Log.println("probes are not equal 2");			 
			 return false;
		 }
		 Log.println("probes are equal");
		 if ((host != null) && (v.host != null )) {
			 if  (!host.equals(v.host)) 
				 return false;
		 }	
		 else  if(((host == null) && (v.host != null )) ||
				   ((host != null) && (v.host == null ))) 
			 return false;
		 if ((peerHost != null) && (v.peerHost != null )) {
			 if  (!peerHost.equals(v.peerHost))
				 return false;
		 }	
		 else  if(((peerHost == null) && (v.peerHost != null )) ||
				   ((peerHost != null) && (v.peerHost == null ))) 
			 return false;			
		 if(priority != v.priority)
			 return false;
		 if(peerpriority != v.peerpriority)
			 return false;
		 return true;			
	}
	 
	/**
	 * Shows name, peer priority, priority, peer host and probes; the tracked host is not included.
	 */
	public String toString(){
		String ret = " FTTrackHost Details ";
		ret += " " + hostName + " ";
		ret += " " + peerpriority + " ";
		ret += " " + priority + " ";
		if ( peerHost != null )
			ret += " " + peerHost.toString() + " ";
		else
			ret += " peerHost is null" ;
		ret += "probe details " + _pTable.toString();		
		return ret;
	}
		
}
