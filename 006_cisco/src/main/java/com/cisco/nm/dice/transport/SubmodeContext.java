/*
 * A CLI context that wraps its commands in a configuration submode, framed by an enter command and
 * an exit command.
 */
package com.cisco.nm.dice.transport;

import com.cisco.nm.lib.cmdsvc.CliCmd;
import com.cisco.nm.lib.cmdsvc.CmdSvc;

import java.util.List;

public class SubmodeContext 
  extends CliContext {
  
  CliCmd _enterCmd, _exitCmd;
  /**
   * These three flags let a run of sibling submodes share one entry: the first enters, the others
   * replace, and the last exits.
   */
  boolean _isReplacing;
  boolean _isFirstReplacing;
  boolean _isLastReplacing;
  boolean _showEnterExitCmdInPreview;

  protected void advanceCmdSvc(CmdSvc cs) throws Exception {
    cs.enterSubmode(_enterCmd, _exitCmd);
  }

  /**
   * In a preview, the enter command keeps the given indent while the inner commands and the exit
   * command go one space deeper; for example, a null indent becomes " " and "  " becomes "   ".
   */
  protected void addPreCmds(List dcmdList, boolean isForPreview, String indent) {
    if (isForPreview && _showEnterExitCmdInPreview) {
      String nindent = indent == null ? " " : (" "+indent);
      dcmdList.add(new DeliveryCmd (indent, _enterCmd));
      super.addPreCmds (dcmdList, isForPreview, nindent);
      dcmdList.add(new DeliveryCmd (nindent, _exitCmd));
    } else {
      super.addPreCmds (dcmdList, isForPreview, indent);
    }
  }

  protected void deliverIt(CmdSvc cs, DeliveryProgress dprogress) 
    throws Exception {
      // Without replacing, each delivery enters and exits. Within a replacing run, a middle
      // context replaces without exiting, and the last one replaces and then exits.
      if (_isReplacing && !_isFirstReplacing)
        cs.replaceSubmode (_enterCmd, _exitCmd);
      else
        cs.enterSubmode (_enterCmd, _exitCmd);

      super.deliverIt (cs, dprogress);

      if (!_isReplacing || _isLastReplacing)
        cs.exitSubmode();
    }

  public String toString() {
    return super.toString()+"/"+_enterCmd;
  }

  /**
   * Mirrors the enter, replace and exit decisions of deliverIt, so the text shows the same
   * sequence that delivery sends.
   */
  protected void toAscii (StringBuffer sb, String ind) {
    sb.append(ind);
    if (_isReplacing && !_isFirstReplacing)
      sb.append("replace: ");
    else
      sb.append("enter: ");

    sb.append(_enterCmd);
    sb.append("\n");
    super.toAscii (sb, ind);
    if (!_isReplacing || _isLastReplacing) {
      sb.append(ind);
      sb.append(_exitCmd);
      sb.append("\n");
    }
  }

}
