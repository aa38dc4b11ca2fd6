/*
 * Runs CLI delivery inside a blade session on the command service, which is entered with the
 * stored enter command, the device's DAA key and the platform.
 */
package com.cisco.nm.dice.transport;

import com.cisco.nm.lib.cmdsvc.CmdSvc;
import com.cisco.nm.lib.cmdsvc.Platform;

public class BladeSessionContext extends CliContext
{
    String      _enterCmd;
    Platform    _platform;

    protected void advanceCmdSvc(CmdSvc cs) throws Exception
    {
        cs.enterBladeSession(_enterCmd, getDeviceId().getDAAKey(), _platform);
    }

    protected void deliverIt(CmdSvc cs, DeliveryProgress dprogress)
        throws Exception
    {
        cs.enterBladeSession(_enterCmd, getDeviceId().getDAAKey(), _platform);

        try
        {
            super.deliverIt(cs, dprogress);
        }
        finally
        {
            // This runs in finally so that the blade session is exited even when the parent
            // delivery throws.
            cs.exitBladeSession();
        }
    }

    public String toString()
    {
        return super.toString() + "/" + _enterCmd;
    }

    /**
     * Puts the parent's text between the enter command and an exit line, both at the same indent.
     */
    protected void toAscii(StringBuffer sb, String ind)
    {
        sb.append(ind);
        sb.append(_enterCmd);
        sb.append("\n");

        super.toAscii(sb, ind);

        sb.append(ind);
        sb.append("exit\n");
    }
}
