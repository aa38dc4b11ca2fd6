/*
 * A CLI delivery context that enters a blade session on the command service, using the stored
 * enter command, device key and platform. It does this both when advancing the service and before
 * delegating delivery to CliContext. Its preview text wraps the parent's output between the enter
 * command and "exit".
 */
package com.cisco.nm.dice.transport;

import com.cisco.nm.lib.cmdsvc.CmdSvc;
import com.cisco.nm.lib.cmdsvc.Platform;

public
class BladeSessionContext
    extends CliContext
{
    String _enterCmd;
    Platform _platform;

    protected
    void advanceCmdSvc(CmdSvc cs)
        throws Exception
    {
	// the enter command looks like: session slot 6 processor 1
        cs.enterBladeSession(_enterCmd, getDeviceId().getDAAKey(), _platform);
    }

    protected
    void deliverIt(CmdSvc cs, DeliveryProgress dprogress)
        throws Exception
    {
	// the enter command looks like: session slot 6 processor 1
        cs.enterBladeSession(_enterCmd, getDeviceId().getDAAKey(), _platform);
	super.deliverIt(cs, dprogress);
	// Pauses the delivering thread for 50 seconds after the parent delivery, so each delivery
	// through this context takes at least that long.
	Thread.sleep(50000);
    }

    public
    String toString()
    {
	return super.toString() + "/" + _enterCmd;
    }

    protected
    void toAscii(StringBuffer sb, String ind)
    {
        sb.append(ind);
	// Output order is enter command, then the parent's text at the same indent, then "exit".
	sb.append(_enterCmd);
	sb.append("\n");

	super.toAscii(sb, ind);
        sb.append(ind);
        sb.append("exit\n");
    }
}
