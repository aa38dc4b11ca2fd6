/*
 * Holds a device's syslog settings, filled one parsed `logging` command at a time by `populate`,
 * and turns them back into CLI command values. `generateNewCmds` emits the whole configuration.
 * `generateModifyCmds` compares against a backup copy and emits only what changed. History and
 * destination settings are delegated to `LoggingHist` and `LogDestinationTbl`, each called at the
 * same point in every pass so their commands keep a fixed order.
 */
package com.cisco.nm.dice.pkgs.features.syslog.dm;

import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

public class Syslog implements Serializable
{
    /**
     * Starts true, and only a negated `on` command turns it off.
     */
    boolean _logging=true;
    Facility _facility;
    String _srcIfName;
    boolean _inclTimeStamp;
    LoggingHist _logHist;
    LogDestinationTbl _logDestinationTbl;


    public Syslog()  { init(); }

    /**
     * Restores defaults for logging, facility, history and destinations. It does not touch
     * `_srcIfName` or `_inclTimeStamp`, which keep their values.
     */
    public void init()
    { _logging= true; _facility= Facility.local7; _logHist= new LoggingHist(); _logDestinationTbl= new LogDestinationTbl(); }

    public void populate(final CmdValues cmd)
    {
        // Only the first matching key is handled. A plain `logging on` leaves `_logging`
        // unchanged, which is true after `init`, while `no logging on` clears it.
        if      (cmd.containsKey("on"))                { if (cmd.isNoCmd()) _logging= false; }
        else if (cmd.containsKey("facility"))          _facility= Facility.lookupEnum(cmd.getValue("type"));
        else if (cmd.containsKey("history"))           _logHist.populate(cmd);
        else if (cmd.containsKey("source-interface"))  _srcIfName= cmd.getValue("ifName");
        else if (cmd.containsKey("host") || cmd.getValue("hostID") != null) 
	    	_logDestinationTbl.getDestination(LogDstType.trap).populate(cmd);
        // Runs for every command, whichever branch above matched, so the table can pick out its
        // own entries.
        _logDestinationTbl.populate(cmd);
    }
  
    public void generateNewCmds(final ConfigValues cfgs)
    {
        CmdValues cmd= new CmdValues("logging");
        // The `on` command is always emitted: action 1 when logging is enabled, action 2 (the `no`
        // form) when it is disabled.
        cmd.addValue("on","on"); cmd.setAction(_logging ? 1 : 2); cfgs.addCmdValues(cmd);
        
		// Facility is written only when it differs from `local7`, the default set in `init`. For
		// example, `local7` yields no facility command.
		if(getFacility().getValue() != Facility.local7_Val) {
	        cmd= new CmdValues("logging");
	        cmd.addValue("facility","facility"); cmd.addValue("type",_facility.getLabel());
	        cmd.setAction(1); cfgs.addCmdValues(cmd);  
		}
        
        // A null name means none is set; `setSrcIfName` turns blank names into null, so they are
        // skipped here.
        if (_srcIfName != null)
	    { cmd= new CmdValues("logging");
	      cmd.addValue("source-interface","source-interface"); cmd.addValue("ifName", _srcIfName);
	      cmd.setAction(1);
	      cfgs.addCmdValues(cmd); }
        
        _logHist.generateNewCmds(cfgs);

        if (_inclTimeStamp)
	    { cmd= new CmdValues("service");
	      cmd.addValue("timestamps","timestamps"); cmd.addValue("log","log");
	      cmd.setAction(1); cfgs.addCmdValues(cmd); }

        _logDestinationTbl.generateNewCmds(cfgs);
    }
    
    public void generateModifyCmds(final ConfigValues cfgs, final Syslog backup)
    {
        CmdValues cmd= null;
        // Each block compares one setting with the backup and adds a command only when the two
        // differ.
        if (isLogging() != backup.isLogging())
        {
            cmd= new CmdValues("logging");
            cmd.addValue("on","on");
            if (isLogging()) cmd.setAction(1);
            else             cmd.setAction(2);
            cfgs.addCmdValues(cmd);
        }
        
		// Compares `getValue()` results, so the backup's facility must not be null.
		if(getFacility().getValue() != backup.getFacility().getValue()) {
	        cmd= new CmdValues("logging");
	        cmd.addValue("facility","facility"); cmd.addValue("type",_facility.getLabel());
	       cmd.setAction(1);cfgs.addCmdValues(cmd); 	
		} 

        generateSrcIfName(cfgs, backup._srcIfName);

        _logHist.generateModifyCmds(cfgs, backup._logHist);

        if (_inclTimeStamp != backup._inclTimeStamp)
        { cmd= new CmdValues("service"); 
          cmd.addValue("timestamps","timestamps"); cmd.addValue("log","log");
          if (_inclTimeStamp) cmd.setAction(1);
          else                cmd.setAction(2);
          cfgs.addCmdValues(cmd);
        }
        _logDestinationTbl.generateModifyCmds(cfgs, backup._logDestinationTbl);
    }

    /**
     * Four cases. A blank new name with a set backup emits action 2 using the old name. A blank
     * name with no backup emits nothing. A set name emits action 1 when the backup is null or
     * different. Equal names emit nothing. For example, backup `Loopback0` with new null produces
     * a removal of `Loopback0`.
     */
    public void generateSrcIfName(final ConfigValues cfgs, final String backup)
    {
        CmdValues cmd= null;
        if (_srcIfName == null || _srcIfName.trim().length() == 0)           //  deleting old if name
	    { if (backup != null)
	      { cmd= new CmdValues("logging");
	        cmd.addValue("source-interface","source-interface"); cmd.addValue("ifName", backup);
	        cmd.setAction(2);
	        cfgs.addCmdValues(cmd); } }
        else
	    { if ((backup != null && !_srcIfName.equals(backup)) ||  //  names differ
	          backup == null)                                  //  or none existed earlier: set the new one
	      { cmd= new CmdValues("logging");
            cmd.addValue("source-interface","source-interface"); cmd.addValue("ifName", _srcIfName);
            cmd.setAction(1);
            cfgs.addCmdValues(cmd); } }
    }
	
    ///////////////////////////////////////////////////////////////////////////
    //                                                                       //
    //                     getters & setters                                 //
    //                                                                       //
    ///////////////////////////////////////////////////////////////////////////
    public boolean isLogging()                { return _logging; }
    public void setLogging(final boolean b)   { _logging= b; }

    public Facility getFacility()                    { return _facility; }
    public void setFacility(final Facility facility) { _facility= facility; }

    public String getSrcIfName()                    { return _srcIfName; }
    /**
     * Normalising empty or whitespace-only input to null keeps a single "unset" value for the null
     * checks in the command generators.
     */
    public void   setSrcIfName(final String string)
    {
        if (string == null || string.trim().length() == 0)
            _srcIfName= null;
        else
            _srcIfName= string;
    }

    public boolean isInclTimeStamp()                  { return _inclTimeStamp; }
    public void    setInclTimeStamp(final boolean b)  { _inclTimeStamp= b; }

    public LogDestinationTbl getLogDestinationTbl() { return _logDestinationTbl; }
    public void setLogDestinationTbl(final LogDestinationTbl tbl) { _logDestinationTbl= tbl; }

    public LoggingHist getLogHist() { return _logHist; }
    public void setLogHist(final LoggingHist hist) { _logHist= hist; }

    /** Syslog string representation
     */
    public String toString()
    {
	// Produces one tab-separated `label: value` line per setting.
	StringBuffer buf= new StringBuffer();
	buf.append("Logging:\t"+ _logging); buf.append("\n");
        buf.append("TimeStamp:\t"+ _inclTimeStamp); buf.append("\n");
	buf.append("Facility:\t"+ _facility.getDescr()); buf.append("\n");
	buf.append("History :\t"+ _logHist.toString()); buf.append("\n");
	buf.append("SrcIfname:\t"+ _srcIfName); buf.append("\n");
	buf.append("Log Dst Table:\t"+ _logDestinationTbl.toString()); buf.append("\n");
	return buf.toString();
    }

}
