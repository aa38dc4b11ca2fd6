/*
 * Reads the CLI response that reports a firewall blade's CPU load and copies the parsed figure
 * into the given C6KFWSM. After load, _cpuUsage is copied to the blade. It still holds "Cannot
 * Determine" when nothing replaced it. Success marks the blade FULLYPOPULATED. On failure the
 * blade is marked PARTIALLYPOPULATED and the exception is rethrown.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.lib.scope.SimpleRegExpParser;

import java.io.InputStream;

public class ShowCPUUsage extends SimpleRegExpParser
    implements CliResponseHandlerIf
{

    public ShowCPUUsage(C6KFWSM c6kfwsm)
    {
        _cpuUsage = "Cannot Determine";
        _fwsm = c6kfwsm;
    }

    public void accept(InputStream inputstream)
        throws Exception
    {
        try
        {
            load(inputstream);
            _fwsm._cpuUsage = _cpuUsage;
            _fwsm.setState(BladeState.FULLYPOPULATED);
            _fwsm.updateStateCount(false);
        }
        catch(Exception exception)
        {
            _fwsm.updateStateCount(false);
            _fwsm.setState(BladeState.PARTIALLYPOPULATED);
            // The blade's state is updated before rethrowing, so the counter and state are
            // adjusted even though the caller receives the exception.
            throw exception;
        }
    }

    C6KFWSM _fwsm;
    public String _cpuUsage;
    /**
     * The pattern captures the digits together with the percent sign, so "CPU utilization for 5
     * seconds = 12%" yields "12%".
     */
    public static final String _cpuUsage_RE = ".*CPU utilization for 5 seconds\\s*=\\s*(\\d+%).*";
}
