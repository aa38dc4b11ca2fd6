/*
 * Holds the result of a delivery as titled sections of command and response pairs. From these it
 * derives whether any response is non-empty, an HTML rendering, and the most severe response
 * category found.
 */
package com.cisco.nm.dice.transport;

import com.cisco.nm.dice.Env;
import com.cisco.nm.util.Str;

public class PView
{
  public PViewSection[] _sections;
  public DeliveryOptionType[] _deliveryOptionTypes;

  public boolean hasNonEmptyCmdRsp() {
   if (_sections != null) {
      for (int i=0;i<_sections.length;i++) {
        if (_sections[i].hasNonEmptyCmdRsp()) return true;
      }
    }
    return false;
  }

  public String toHtml() {
    StringBuffer sb = new StringBuffer();
    // Each section becomes an H1 title, an optional deviceId line and a PRE block. In that block
    // commands are prefixed "# " and responses, when present, are shown in blue, with command and
    // response text HTML-escaped.
    for (int i=0,l=_sections.length;i<l;i++) {
      PViewSection pvs = _sections[i];
      sb.append("<H1>").append(pvs._title).append("</H1>\n");
      if (pvs._deviceId != null) {
        sb.append("deviceId=").append(pvs._deviceId).append("\n");
      }
      sb.append("<PRE>\n");
      if (pvs._cmds != null) {
        for (int j=0,m=pvs._cmds.length;j<m;j++) {
          PViewCmd pvc = pvs._cmds[j];
          sb.append("# ").append(Str.htmlEscaped(pvc._cmd)).append("\n");
          if (pvc._rsp != null) {
            sb.append("<FONT color=\"#0000FF\">")
              .append(Str.htmlEscaped(pvc._rsp)).append("</FONT>\n");
          }
        }
      }
      sb.append("</PRE>\n");
    }
    return sb.toString();
  }

  private static CliResponseCategory categorize(String rsp) {
    // Matching ignores case, and "error" is tested before "warning", so "Warning: error" gives
    // ERROR. Null or whitespace-only text gives EMPTY, and anything else gives INFO.
    if (rsp == null || rsp.trim().length() < 1) {
      return CliResponseCategory.EMPTY;
    }
    String s = rsp.toLowerCase();
    if (s.indexOf("error") > -1) return CliResponseCategory.ERROR;
    if (s.indexOf("warning") > -1) return CliResponseCategory.WARNING;
    return CliResponseCategory.INFO;
  }

  public CliResponseCategory getMostSevereCmdRspCategory() {
    // Returns null when there are no sections and EMPTY when no command is found; otherwise the
    // category with the highest getValue() wins, and null sections and commands are skipped.
    if (_sections == null) return null;
    CliResponseCategory mostSevCat = CliResponseCategory.EMPTY;
    for (int i=0,l=_sections.length;i<l;i++) {
      PViewSection pvs = _sections[i];
      if (pvs == null || pvs._cmds == null) continue;
      for (int j=0;j<pvs._cmds.length;j++) {
        PViewCmd pvcmd = pvs._cmds[j];
        if (pvcmd == null) continue;
        CliResponseCategory cat = categorize(pvcmd._rsp);
        if (Env.traceDelivery) {
          System.out.println(pvcmd._rsp + " --> " + cat);
        }
        if (cat.getValue() > mostSevCat.getValue()) mostSevCat = cat;
      }
    }
    return mostSevCat;
  }
}
