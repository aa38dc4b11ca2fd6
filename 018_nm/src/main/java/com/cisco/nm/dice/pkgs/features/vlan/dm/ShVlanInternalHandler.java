/*
 * Collects the VLAN numbers listed in show vlan internal usage output into an IntSet supplied by
 * the caller. One add is made per parsed row, and the set is filled in place.
 */
package com.cisco.nm.dice.pkgs.features.vlan.dm;

import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.lib.scope.DefaultContentHandler;
import com.cisco.nm.lib.scope.Row;
import com.cisco.nm.lib.scope.Scope;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ShVlanInternalHandler implements CliResponseHandlerIf
{
  IntSet _vlans;
    
  public ShVlanInternalHandler(IntSet vlans)
  {
    _vlans = vlans;
  }

  public void accept(final InputStream in) throws Exception
  {
    if (Env.verbose && Descr.shVlanIntCmdTrace)
      Log.println("Response arrived for 'show vlan internal usage' cmd. ");
    BufferedReader br = new BufferedReader(new InputStreamReader(in));
    Scope.parseFixedWidthTable(br, new DefaultContentHandler()
    {
      public void endRow(Row r)
      {
        // Any failure in a row, such as a non-numeric vlan cell, is logged and swallowed, so
        // endRow itself never throws.
        try{
          if (Env.verbose && Descr.shVlanIntCmdTrace)
            Log.println("Response = " + r.toString());
          String v = r.getElement("vlan");

          if (Env.verbose && Descr.shVlanIntCmdTrace)
            Log.println("vlan number = " + v +" is added to internal vlans " +
                "IntSet.");

          // The caller's set is written directly, so the numbers reach the caller without any
          // return value.
          _vlans.add(Integer.parseInt(v));
        }catch(Exception ex)
        {
          Log.println("Exception while parsing show vlan internal usage cmd output");
          Log.printStackTrace(ex);
        }
      }
    });

    if (Env.verbose && (Descr.shVlanIntCmdTrace || Descr.traceVlansDM))
      Log.println("Parsing for internal vlans is DONE");
  }
}
