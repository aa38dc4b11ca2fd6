/*
 * Parses the text of a reporter show command into blocks. It copies each block's state,
 * state-transition count and last counter-clearing stamp onto a Reporter. Three regular
 * expressions describe a block's lines. The parser is built over this handler and returns a Vector
 * whose elements are read back as ShowReporter blocks. A named block updates the reporter given at
 * construction when the names match, and otherwise the reporter the ReportersController returns
 * for that name.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.lib.scope.SerializedTableRegExpParser;
import com.cisco.nm.lib.scope.SerializedTableRegExpParserDef;

import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;

public class ShowReporter implements SerializedTableRegExpParserDef,
		CliResponseHandlerIf {
	
	// Backup-ref
	public transient ReportersController _backup;
       
    // NAME_STATE record =====
    public static final String _1 = "\\s+Name:\\s+(\\S+)\\s+State:\\s+(\\S+).*";
    /**
     * Pairs with the groups of _1: the line "  Name: r1  State: Up" yields "r1" here and "Up" for
     * _state.
     */
    public String _name;
	public String _state;
	
	// TYPE_TRANSITIONS record ========
    public static final String _2 = "\\s+Type:\\s+(\\S+)\\s+State\\sTransitions:\\s+(\\d+).*"; 
    public String _type;
    public Integer _stateTransitions;
    
    // LAST_CLEARING record
	public static final String _3 = "\\s+Last\\sClearing\\sof\\sStat\\sCounters:\\s+(\\S+)\\s(\\S+).*";
	/**
	 * _3 splits the stamp at one whitespace character into date and time, and accept joins them
	 * again with a single space.
	 */
	public String _lastClearingDate;
	public String _lastClearingtime;
    
    
    
    /**
     * Set only by the three-argument constructor; while it is null, every named block goes to the
     * controller lookup.
     */
    Reporter clonedReporter;
    
    public ShowReporter()    
	{
	}
    public ShowReporter(ReportersController reportersCtrl)    
	{
		_backup = reportersCtrl;
	}
    public ShowReporter(ReportersController reportersCtrl,Reporter reporter)    
	{
		_backup = reportersCtrl;
		clonedReporter = reporter;
	}
    
    // ----------------------- CLI Response Handler ---------------------------------
	public void accept(InputStream in) throws Exception {
		// An exception from parsing, a cast or an update ends the loop, so later blocks are not
		// applied.
		try {
			SerializedTableRegExpParser parser = new SerializedTableRegExpParser(
					this);
			Vector v = parser.parse(in);
			Enumeration e = v.elements();
			while (e.hasMoreElements()) {
				Object data = e.nextElement();
				ShowReporter block = (ShowReporter) data;

				if (null != block._name) {
					// A block whose name equals the clone's name updates only the clone, never the
					// controller's reporter of that name.
					if ((clonedReporter != null)
							&& clonedReporter._name.equals(block._name)) {
						// Commit to the clone.
						clonedReporter._statsLastClearingTime = new StringBuffer().append(block._lastClearingDate).append(" ").append(block._lastClearingtime).toString();
						clonedReporter._currentStatus = ReporterCurrentStatus.lookupEnum(block._state);
						clonedReporter._stateTransitions = block._stateTransitions;
						clonedReporter._statsLastClearingTime = new StringBuffer().append(block._lastClearingDate).append(" ").append(block._lastClearingtime).toString();
						
					} else {
						// Commit to the managed object.
						Reporter reporter = _backup
								.getReporter(block._name);
						// Names the controller returns null for are dropped without error.
						if (null != reporter) {						
							reporter._statsLastClearingTime = new StringBuffer().append(block._lastClearingDate).append(" ").append(block._lastClearingtime).toString();
							reporter._currentStatus = ReporterCurrentStatus.lookupEnum(block._state);
							reporter._stateTransitions = block._stateTransitions;
							reporter._statsLastClearingTime = new StringBuffer().append(block._lastClearingDate).append(" ").append(block._lastClearingtime).toString();
						}

					}
				}
			}

		}  catch (Exception e) {
			// Parse failures are ignored.
		}
	}
	
	// ----------------------- CLI Response Handler - END -----------------------------

}
