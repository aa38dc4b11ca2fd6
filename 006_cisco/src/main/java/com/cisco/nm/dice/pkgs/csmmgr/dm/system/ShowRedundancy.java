package com.cisco.nm.dice.pkgs.csmmgr.dm.system;

import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.lib.scope.SimpleRegExpParser;

import java.io.InputStream;

/**
 * Parses result of 'show redundancy | incl This box is' cli command.
 * Stores the results in System object redundantStatus property.
 */
public class ShowRedundancy
	extends SimpleRegExpParser
	implements CliResponseHandlerIf
{
	public String _redundantStatus;

    public static final String _redundantStatus_RE = ".*This box is\\s+(.*)";

	byte END; // do not use! end marker of the parsed fields

	SystemModel _system;

    public ShowRedundancy(SystemModel system)
	{
        _system = system;
    }

	public void accept(InputStream in)
		throws Exception
	{

		load(in);
		// A status containing "init" or "standby" is reduced to that word; no match gives "none";
		// any other text is kept as captured.
		if(_redundantStatus != null)
		{
			if(_redundantStatus.indexOf("init") != -1)
			{
				_redundantStatus = "init";
			}
			else if(_redundantStatus.indexOf("standby") != -1)
			{
				_redundantStatus = "standby";
			}
		}
		else
		{
			_redundantStatus = "none";
		}

		// The status is trimmed and lower-cased before capitalizing, so " ACTIVE " becomes
		// "Active"; an all-blank capture makes charAt(0) throw.
		_redundantStatus = _redundantStatus.trim();
		_redundantStatus = _redundantStatus.toLowerCase();
		// capitalize the first letter
		StringBuffer sb = new StringBuffer().append(Character.toUpperCase(_redundantStatus.charAt(0)));
		sb.append(_redundantStatus.substring(1));
		_redundantStatus = sb.toString();
		_system.redundantStatus = _redundantStatus;
	}

}
