/*
 * A CLI delivery context that enters a configuration submode through its enter and exit commands
 * before delegating delivery to CliContext. The replacing flags mark a run of sibling submodes.
 * The first in the run enters normally, the later ones switch with replaceSubmode, and only the
 * last, or a non-replacing one, shows its exit command in the text form. Preview command lists can
 * optionally show the enter and exit commands around an indented body.
 */
package com.cisco.nm.dice.transport;

import com.cisco.nm.lib.cmdsvc.CliCmd;
import com.cisco.nm.lib.cmdsvc.CmdSvc;

import java.util.List;

public
class SubmodeContext
    extends CliContext
{
    CliCmd _enterCmd, _exitCmd;
    boolean _isReplacing, _isFirstReplacing, _isLastReplacing;

    boolean _showEnterExitCmdInPreview;

    protected
    void advanceCmdSvc(CmdSvc cs)
        throws Exception
    {
      cs.enterSubmode(_enterCmd, _exitCmd);
    }

    protected
    void addPreCmds(List dcmdList, boolean isForPreview, String indent)
    {
	// With the preview flag set, the enter command keeps the given indent while the parent's
	// commands and the exit command get one extra leading space. For example a null indent becomes
	// " " for the body.
	if ( isForPreview && _showEnterExitCmdInPreview )
	{
	    String nindent =
		(indent == null) ? " " : (" " + indent);
	    //indent the rest of the commands staying within the submode
	    dcmdList.add(
		new DeliveryCmd(indent, _enterCmd));
	    super.addPreCmds(dcmdList, isForPreview, nindent);
	    dcmdList.add(
		new DeliveryCmd(nindent, _exitCmd));
	}
	else
	{
	    super.addPreCmds(dcmdList, isForPreview, indent);
	}
    }

    protected void deliverIt(CmdSvc cs, DeliveryProgress dprogress)
        throws Exception
    {
        // Inside a replacing run, every context except the first swaps the current submode instead
        // of entering a new one.
        if (_isReplacing && ! _isFirstReplacing)
        {
            cs.replaceSubmode(_enterCmd, _exitCmd);
        }
        else
        {
            cs.enterSubmode(_enterCmd, _exitCmd);
        }
        super.deliverIt(cs, dprogress);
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
        if (_isReplacing && ! _isFirstReplacing)
        {
            sb.append("replace: ");
        }
        else
        {
            sb.append("enter: ");
        }
	sb.append(_enterCmd);
	sb.append("\n");

	super.toAscii(sb, ind);

        // The exit line is written only outside a replacing run or for its last member, so a run
        // prints a single exit.
        if (! _isReplacing || _isLastReplacing)
        {
            sb.append(ind);
            sb.append(_exitCmd);
            sb.append("\n");
        }
    }
}
