/*
 * Merges the output of a show vlan command into a VlanModel. accept first blocks until a request
 * given at construction completes. It then reads two fixed-width tables in turn from one reader.
 * The first table supplies each VLAN's name and status and adds VLANs the model lacks. The second
 * table sets media types. The model is written in place, so the caller sees the results through
 * it.
 */
package com.cisco.nm.dice.pkgs.features.vlan.dm;

import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.lib.scope.DefaultContentHandler;
import com.cisco.nm.lib.scope.Row;
import com.cisco.nm.lib.scope.Scope;
import com.cisco.nm.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ShVlanHandler implements CliResponseHandlerIf
{
  transient VlanModel _vm;
  Request _showrunRequest;

  public ShVlanHandler(VlanModel vm, Request r)
  {
    _vm = vm;
    _showrunRequest = r;;
  }

  public void accept(final InputStream in) throws Exception
  {
    if (Env.verbose && (Descr.traceVlansDM || Descr.shVlanCmdTrace))
      Log.println("Response arrived for show vlan cmd. Waiting for show run cmd to finish..");

    // Parsing waits here, so rows are merged only after that request has finished.
    _showrunRequest.waitForCompletion(); //make sure the show run request finished

    if (Env.verbose && (Descr.traceVlansDM || Descr.shVlanCmdTrace))
      Log.println("Show run request completed..");

    BufferedReader br = new BufferedReader(new InputStreamReader(in));
    // The two parses share one reader, and the second starts after what the first consumed, so
    // their order must not change.
    Scope.parseFixedWidthTable(br, new DefaultContentHandler()
    {
      public void endRow(Row r) throws Exception
      {
        if (Env.verbose && Descr.shVlanCmdTrace)
          Log.println("Response = " + r.toString());

        // A non-numeric vlan cell throws NumberFormatException out of endRow, since nothing here
        // catches it.
        int vlanNo = Integer.parseInt(r.getElement("vlan"));
        Vlan v = _vm.getVlan(vlanNo);

        if (v == null)
        {
          if (Env.verbose && Descr.shVlanCmdTrace)
            Log.println("Vlan " + r.getElement("vlan") +
              " was not found in vlan tbl. So creating new vlan obj for it");
          v = new Vlan(vlanNo);
          _vm._vlanTbl.put(new Integer(vlanNo), v);
        }
        // A name already set on the VLAN is kept; the row's name only fills a missing one.
        if (v._name == null)
          v._name = r.getElement("name");

        String s = r.getElement("status");
        if (s != null)
        {
          // Only suspended and act/unsup change the status; any other text leaves it as it was.
          if (s.equals("suspended"))
            v._status = VlanStatus.suspend;
          else if(s.equals("act/unsup"))
            v._status = VlanStatus.active_unsupported;
        }
      }
    }); //parseFixedWidth

    Scope.parseFixedWidthTable(br, new DefaultContentHandler()
    {
      public void endRow(Row r) throws Exception
      {
        if (Env.verbose && Descr.shVlanCmdTrace)
          Log.println("Response: " + r.toString());

        int vlanNo = Integer.parseInt(r.getElement("vlan"));
        Vlan v = _vm.getVlan(vlanNo);

        String type = r.getElement("type");
        // The enet check is case-sensitive while the matches below ignore case. A type matching
        // none of them leaves the media type unchanged.
        if (!type.equals("enet")) // by default it is "enet"
        {
          if (Env.verbose && Descr.shVlanCmdTrace)
            Log.println("Media = " + type);

          if (type.equalsIgnoreCase("fdnet"))
            v._mediaType = VlanMediaType.fd_net;
          else if(type.equalsIgnoreCase("fddi"))
            v._mediaType = VlanMediaType.fddi;
          else if(type.equalsIgnoreCase("tr"))
            v._mediaType = VlanMediaType.tokenring;
          else if(type.equalsIgnoreCase("trnet"))
            v._mediaType = VlanMediaType.tr_net;
          else if(type.equalsIgnoreCase("trbrf"))
            v._mediaType = VlanMediaType.trbrf;
          else if(type.equalsIgnoreCase("trcrf"))
            v._mediaType = VlanMediaType.trcrf;
        }
      }//endRow

    });//parseFixedWidthTable


    if (Env.verbose && (Descr.traceVlansDM || Descr.shVlanCmdTrace))
      Log.println("parsing 'show vlan' cmd is DONE");
  }
}
