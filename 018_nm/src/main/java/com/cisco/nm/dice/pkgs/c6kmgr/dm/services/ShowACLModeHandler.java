/*
 * Reads the CLI response that reports a firewall blade's access-list mode and records the mode and
 * population state on the given C6KFWSM. After load reads the stream, _mode, which starts as an
 * empty string, is searched case-insensitively for "auto" or "manual" to set the blade's _aclMode.
 * Success marks the blade FULLYPOPULATED, and any exception marks it PARTIALLYPOPULATED. Both
 * paths call updateStateCount(false). Failures are logged and not rethrown.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.lib.scope.SimpleRegExpParser;
import com.cisco.nm.util.Log;

import java.io.InputStream;

public class ShowACLModeHandler extends SimpleRegExpParser
    implements CliResponseHandlerIf
{

    public ShowACLModeHandler(C6KFWSM c6kfwsm)
    {
        _mode = "";
        _fwsm = c6kfwsm;
    }

    public void accept(InputStream inputstream)
        throws Exception
    {
        try
        {
            load(inputstream);
            if(_mode.toLowerCase().indexOf("auto") != -1)
                _fwsm._aclMode = FwACLMode.AUTO;
            // Manual is tested after auto, so text containing both words ends as MANUAL. Text with
            // neither leaves _aclMode unchanged.
            if(_mode.toLowerCase().indexOf("manual") != -1)
                _fwsm._aclMode = FwACLMode.MANUAL;
            _fwsm.setState(BladeState.FULLYPOPULATED);
            _fwsm.updateStateCount(false);
        }
        catch(Exception exception)
        {
            // Unlike ShowCPUUsage, the exception is logged and swallowed, so the caller never sees
            // the failure.
            _fwsm.updateStateCount(false);
            _fwsm.setState(BladeState.PARTIALLYPOPULATED);
            Log.printStackTrace(exception);
        }
    }

    C6KFWSM _fwsm;
    public String _mode;
    /**
     * The pattern captures everything after "access-list mode" and any following whitespace.
     */
    public static final String _mode_RE = ".*access-list mode \\s*(.*)";
}
