/*
 * Turns the device's enabled CLI context tree into one indented text script, sends it in a single
 * HttpSvc call and passes the whole reply text to the progress sink. deliver starts at the node
 * that firstNonEmptyCtx picks. collectRawDelivery and collectRawCmds then recurse through the
 * tree, writing every command line through collectRawCmdRepr into one shared StringBuffer, one
 * INDENT deeper per nesting level.
 */
package com.cisco.nm.dice.transport;

import com.cisco.nm.lib.cmdsvc.CliCmd;
import com.cisco.nm.lib.httpsvc.HttpSvc;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.ProgressIf;

import java.io.ByteArrayOutputStream;

@SuppressWarnings("FieldCanBeLocal")
class HttpSvcDeliverer implements Deliverer
{
  DeviceContext _dc;

  HttpSvcDeliverer(DeviceContext dc) {
    _dc = dc;
  }

  @Override
  public int lengthOfDelivery() throws Exception
  {
    Log.println();
    return 0;
  }

  private static void collectRawCmdRepr(CliCmd ccmd, StringBuffer sb, String ind)
    throws Exception
  {
    // A command with its own timeout stops building the whole script with an exception.
    if (ccmd._timeout != null) {
      throw new Exception(
        "custom timeout not supported (" + ccmd + ")");
    }
    sb.append(ind);
    String s = ccmd._cmd;
    int n = s.length();
    // Each leading space becomes one INDENT, so leading spaces are doubled: with ind "  " and cmd
    // " exit" the line is "    exit". An empty or all-space command yields only the prefix and a
    // newline.
    for (int i=0;i<n;i++) {
      if (s.charAt(i) != ' ') {
        sb.append(s.substring(i));
        break;
      } else {
        sb.append(INDENT);
      }
    }
    sb.append("\n");
  }

  @SuppressWarnings("SameParameterValue")
  private static void collectRawCmds(
    DeliveryCmd[] dcmds, StringBuffer sb, String ind)
    throws Exception
  {
    if (dcmds != null) {
      for (int i = 0; i < dcmds.length; i++) {
        DeliveryCmd dcmd = dcmds[i];
        collectRawCmdRepr(dcmd.toCliCmd(), sb, ind);
      }
    }
  }

  private static void collectRawCmds(
    CliContext ctx, StringBuffer sb, String ind)
    throws Exception
  {
    collectRawCmds(ctx.getPreCmds(false), sb, ind);
    // Pre and post commands stay at the caller's indent, and only children that have something to
    // deliver go one INDENT deeper.
    String nind = ind + INDENT;
    for (CliContext child = ctx._firstChild;
         child != null; child = child._nextSibling)
    {
      if (child.hasSomethingToDeliver()) {
        collectRawDelivery(child, sb, nind);
      }
    }
    collectRawCmds(ctx.getPostCmds(), sb, ind);
  }

  private static void collectRawDelivery(
    CliContext ctx, StringBuffer sb, String ind)
    throws Exception
  {
    if (ctx == null) return;

    if (ctx instanceof SubmodeContext) {
      SubmodeContext sctx = (SubmodeContext)ctx;
      collectRawCmdRepr(sctx._enterCmd, sb, ind);
      collectRawCmds(ctx, sb, ind + INDENT);
      // A replacing submode gets its exit command only when it is the last replacing one.
      if (!sctx._isReplacing || sctx._isLastReplacing) {
        collectRawCmdRepr(sctx._exitCmd, sb, ind);
      }
    } else {
      collectRawCmds(ctx, sb, ind);
    }
  }

  private static CliContext firstNonEmptyCtx(CliContext ctx) {
    if (ctx == null) return null;
    // A plain context with no pre or post commands and at most one child adds only nesting, so the
    // search descends into that child. A chain that ends without a child gives null, and deliver
    // then sends an empty script.
    if (!(ctx instanceof SubmodeContext)
      && DeliveryCmds.isEmpty(ctx.getPreCmds(false))
      && DeliveryCmds.isEmpty(ctx.getPostCmds())
      && (ctx._firstChild == null || ctx._firstChild._nextSibling == null))
    {
      return firstNonEmptyCtx(ctx._firstChild);
    }
    return ctx;
  }

  @Override
  public void deliver(ProgressIf progress) throws Exception
  {
    StringBuffer sb = new StringBuffer();
    collectRawDelivery(firstNonEmptyCtx(_dc.getEnabledCliContext()), sb, "");
    HttpSvc hs = _dc.getHttpSvc();
    ByteArrayOutputStream outStream = new ByteArrayOutputStream();
    hs.send(sb.toString(), outStream);
    // The reply bytes are decoded with the platform default charset.
    progress.info(outStream.toString());
  }

  private static final String INDENT = "  ";
}
