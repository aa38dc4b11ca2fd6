/*
 * Handler for the output of the 'show vlan summary' CLI command. accept passes the whole stream to
 * the inherited load of SimpleRegExpParser. Each count field sits next to a _RE pattern whose one
 * group captures the number. semanticCheck only logs the three counts and a completion line when
 * verbose tracing is on, and it rejects no input.
 */
package com.cisco.nm.dice.pkgs.features.vlan.dm;

import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.lib.scope.SimpleRegExpParser;
import com.cisco.nm.util.Log;

import java.io.InputStream;

public class ShVlanSumHandler extends SimpleRegExpParser
implements CliResponseHandlerIf {

  /*----------------------------------------------------------------------
  ** Attributes
  **--------------------------------------------------------------------*/
  public Integer _totalVlans;
  /**
   * Group 1 takes the digits and the trailing .* allows more text after them. For example, 'Number
   * of existing VLANs : 12' yields 12.
   */
  public static final String _totalVlans_RE = "Number of existing VLANs\\s*:\\s*(\\d+).*";
  public Integer _totalVtpVlans;
  public static final String _totalVtpVlans_RE =
    "\\s*Number of existing VTP VLANs\\s*:\\s*(\\d+).*";
  public Integer _totalExtVlans;
  public static final String _totalExtVlans_RE =
    "\\s*Number of existing extended VLANs\\s*:\\s*(\\d+).*";

  byte END;
  transient VlanModel _vm;

  public ShVlanSumHandler(VlanModel vm) {
    _vm = vm;
  }

  /*----------------------------------------------------------------------
  ** CliResponseHandlerIf
  **--------------------------------------------------------------------*/
  public void accept(InputStream strm) throws Exception {
    load(strm);
  }

  protected void semanticCheck() throws Exception {
    if (Env.verbose && Descr.shVlanSumCmdTrace) {
      Log.println("Total number of vlans = " + _totalVlans);
      Log.println("Total number of VTP vlans = " + _totalVtpVlans);
      Log.println("Total number of Ext vlans = " + _totalExtVlans);
    }
    // The completion line also appears under the general VLAN trace flag, but the counts need
    // shVlanSumCmdTrace.
    if (Env.verbose && (Descr.traceVlansDM || Descr.shVlanSumCmdTrace)) {
      Log.println("parsing 'show vlan summary' cmd is DONE");
    }
  }

}
