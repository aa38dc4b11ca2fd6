/*
 * Fills the SystemModel connection and load-balancing counters from show stats output. accept
 * calls load, which sets each public String field whose paired _RE pattern matches a line. It then
 * copies the fields onto _system as raw captured text, except l7RConnections, which is cut down
 * first.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.system;

import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.lib.scope.SimpleRegExpParser;

import java.io.InputStream;

/**
 * Parses result of show stats cli command.
 * Stores the results in System object properties.
 */
public class ShowStats
	extends SimpleRegExpParser
	implements CliResponseHandlerIf
{

    public String _createdConns;
    public static final String _createdConns_RE = ".*Connections Created:\\s+(.*)";

    public String _destroyedConns;
    public static final String _destroyedConns_RE = ".*Connections Destroyed:\\s+(.*)";

    public String _currentConns;
    public static final String _currentConns_RE = ".*Connections Current:\\s+(.*)";

    public String _timedoutConns;
    public static final String _timedoutConns_RE = ".*Connections Timed-Out:\\s+(.*)";

    public String _failedConns;
    public static final String _failedConns_RE = ".*Connections Failed:\\s+(.*)";

    public String _l4LBDecisions;
    public static final String _l4LBDecisions_RE = ".*L4 Load-Balanced Decisions:\\s+(.*)";

    public String _l4LBRejConns;
    public static final String _l4LBRejConns_RE = ".*L4 Rejected Connections:\\s+(.*)";

    public String _l7LBDecisions;
    public static final String _l7LBDecisions_RE = ".*L7 Load-Balanced Decisions:\\s+(.*)";

    public String _l4RConnections;
    public static final String _l4RConnections_RE = ".*L4 Rejected Connections:\\s+(.*)";

    public String _l7RConnections;
    /**
     * Matches any line containing "Total:".
     */
    public static final String _l7RConnections_RE = ".*Total:\\s+(.*)";

	public String _overflowErrors;
	/**
	 * Captures only the digits after "Overflow Errors:" and drops the rest of the line.
	 */
	public static final String _overflowErrors_RE = "\\s*Overflow Errors:\\s+(\\d+).*";

	byte END; // do not use! end marker of the parsed fields

	SystemModel _system;

    public ShowStats(SystemModel system)
	{
        _system = system;
    }

	public void accept(InputStream in)
		throws Exception
	{

		load(in);
		_system.createdConns = _createdConns;
		_system.destroyedConns = _destroyedConns;
		_system.currentConns = _currentConns;
		_system.timedoutConns = _timedoutConns;
		_system.failedConns = _failedConns;
		_system.l4LBDecisions = _l4LBDecisions;
		_system.l4RejConns = _l4LBRejConns;
		_system.l7LBDecisions = _l7LBDecisions;
		// keep only the part after 'Total:' up to the first comma
		_system.l7RConnections = _l7RConnections.substring
						(0,_l7RConnections.indexOf(',')).trim();
		// Reached only if the substring above succeeds. A value without a comma makes indexOf
		// return -1 and substring throw, and a null value also throws; l4RConnections and
		// overflowErrors then stay unset and the exception leaves accept. A captured "120, 5
		// dropped" keeps "120".
		_system.l4RConnections = _l4RConnections;
		_system.overflowErrors = _overflowErrors;
  }
}
