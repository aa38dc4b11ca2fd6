/*
 * Records each interface's line protocol status from the fixed-width output of show ip int brief
 * into the interface model. accept waits for the show-run request if one was given, then parses a
 * table whose single header line names the columns. Each row's "interface" column is looked up
 * first among interfaces, then among service ports, and rows with no match are ignored. Exceptions
 * are always logged, not only under tracing, before parsing moves on to the next row.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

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

public class ShIpIntBriefHandler implements CliResponseHandlerIf {

  transient InterfaceModel _im;
  Request _showrunRequest;

  public ShIpIntBriefHandler(InterfaceModel im, Request showrunRequest) {
    _im = im;
    _showrunRequest = showrunRequest;
  }

  public void accept(InputStream in) throws Exception {

     if (Env.verbose && Descr.shIpIntBriefCmdTrace){
        Log.println("Response arrived for show ip int brief cmd. Waiting for show run request to be completed...");
      }

      //
      //  Make sure that the showrun request is completed before parsing
      //
      if (_showrunRequest != null){
        _showrunRequest.waitForCompletion();

        if (Env.verbose && Descr.shIpIntBriefCmdTrace){
           Log.println("Show run request completed");
        }
     }

     BufferedReader br = new BufferedReader(new InputStreamReader(in));

     Scope.parseFixedWidthTableWithSimpleHeader(br, new DefaultContentHandler(){

         public void endRow(Row r) {
             try{
                 if (Env.verbose && Descr.shIpIntBriefCmdTrace){
                    Log.println("Response : " + r.toString());
                 }

                 // Column values are looked up by header name; the name is trimmed before both
                 // lookups.
                 String intfName = r.getElement("interface");

                 if (Env.verbose && Descr.shIpIntBriefCmdTrace){
                    Log.println("intf name: " + intfName);
                 }

                 Interface intf = _im.getIntf(intfName.trim());

                 if(intf == null) {
                     // Could be a service port. Lookup so.
                     intf = _im.getSrvcBldPort(intfName.trim());
                 }

                 if (intf != null){

                   if (Env.verbose && Descr.shIpIntBriefCmdTrace){
                      Log.println("Found interface " + intf._name + " in the interface model.");
                   }


                   r.getElement("protocol");

                   // Overwrites any earlier status with the raw "protocol" column text, without
                   // checking its value.
                   intf._lineProtoStatus = r.getElement("protocol");

                   if (Env.verbose && Descr.shIpIntBriefCmdTrace){
                      Log.println(" line protocol status: " + intf._lineProtoStatus);
                   }
                 }
             }
             catch(Exception ex){
                 Log.println("Exception while parsing for line protocol status from 'show ip int brief' cmd");
                 Log.printStackTrace(ex);
             }
        }

    });

    if (Env.verbose && (Descr.shIpIntBriefCmdTrace || Descr.tracePortsDM)){
        Log.println(" parsing line protocol status from show ip int brief cmd is DONE");
    }

   }

 }
