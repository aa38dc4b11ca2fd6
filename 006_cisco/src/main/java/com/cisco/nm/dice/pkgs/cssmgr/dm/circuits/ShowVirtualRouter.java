/*
 * Parses the text of a virtual router show command into blocks. It copies each block's priorities,
 * state, master address, change count, last change stamp and fail reason onto a VirtualRouter. Six
 * regular expressions describe a block's lines. The parser is built over this handler and returns
 * a Vector whose elements are read back as ShowVirtualRouter blocks. The CircuitsController looks
 * up each target by interface address and VRID.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.lib.scope.SerializedTableRegExpParser;
import com.cisco.nm.lib.scope.SerializedTableRegExpParserDef;

import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;

public class ShowVirtualRouter implements SerializedTableRegExpParserDef,
		CliResponseHandlerIf {
	
	// Backup-ref
	public transient CircuitsController _backup;
        
	 // INTERFACE_VRID record =====
    public static final String _1 = "\\s+Interface\\sAddress:\\s+(\\S+)\\s+VRID:\\s+(\\d+).*";
    public String _interfaceAddress;
	/**
	 * _1 yields the address token and a digits-only VRID: "  Interface Address: a1  VRID: 5" gives
	 * "a1" and 5, and both together select the target.
	 */
	public Integer _VRID;
    
	// PRIORITY record
    public static final String _2 = "\\s+Priority:\\s+(\\d+)\\s+Config.\\sPriority:\\s+(\\d+).*";
	/**
	 * In _2 the dot after Config is a regex wildcard, so any single character may stand there.
	 */
	public Integer _priority;
    public Integer _configPriority;
       
    // STATE_MASTERIP record
	public static final String _3 = "\\s+State:\\s+(\\S+)\\s+Master\\sIP:\\s+(\\S+).*";
	public String _state;
	public String _masterIP;
    
	// STATE_CHANGES record
	public static final String _4 = "\\s+State\\sChanges:\\s+(\\d+)\\s+Last\\sChange:\\s+(\\S+)\\s(\\S+).*"; 
	public Integer 	_stateChanges;
	public String 	_date;
	public String   _time;
    
    // PREEMPT record
	public static final String _5 = "\\s+Preempt:\\s+(\\S+)\\s+Last\\sFail\\sReason:\\s+(\\S+)\\s(\\S+).*";
	public String  	_preempt;
    public String 	_lastFailReason;
    
    // LAST_CLEARING record
	public static final String _6 = "\\s+Last\\sClearing\\sof\\sStat\\sCounters:\\s+(\\S+)\\s(\\S+).*";
	public String _lastClearingDate;
	public String _lastClearingtime;
    
    public ShowVirtualRouter()    
	{
	}
        
    public ShowVirtualRouter(CircuitsController cktController)    
	{
		_backup = cktController;
	}
       
    // ----------------------- CLI Response Handler ---------------------------------
	public void accept(InputStream in) throws Exception {
		try {
			SerializedTableRegExpParser parser = new SerializedTableRegExpParser(
					this);
			Vector v = parser.parse(in);
			Enumeration e = v.elements();
			while (e.hasMoreElements()) {
				Object data = e.nextElement();
				ShowVirtualRouter block = (ShowVirtualRouter) data;

				// A block with no interface address cannot be matched and is skipped.
				if (null != block._interfaceAddress) {
					// Commit to the managed object.
					VirtualRouter vr = _backup
							.getVirtualRouter(block._interfaceAddress,block._VRID);
					// Blocks for which the controller returns null are left unapplied.
					if (null != vr) {
						// Each value is copied as is, null included, overwriting whatever the
						// virtual router held.
						vr._lastChangeDate = block._date;
						vr._lastChangeTime = block._time;
						vr._priority = block._priority;
						vr._configPriority = block._configPriority;
						vr._masterIP = block._masterIP;
						vr._lastFailReason = block._lastFailReason;
						vr._state = block._state;
						vr._stateChanges = block._stateChanges;
					}
				}
			}

		}  catch (Exception e) {
			// Parse failures are ignored.
		}
	}
	
	// ----------------------- CLI Response Handler - END -----------------------------
}
