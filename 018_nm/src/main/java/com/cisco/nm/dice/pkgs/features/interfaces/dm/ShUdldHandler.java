/*
 * Sets admin and operational UDLD state on interfaces in the model from show udld output. Once the
 * show-run request completes, rows separated by empty lines are parsed as a serialized table. Only
 * rows whose first element begins with "Interface" are used, and the rest of that element names
 * the interface. calculateUDLDState turns each status string into a UDLDState by keyword tests,
 * and both fields are written on every matched row, set to null when no keyword matches.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.lib.scope.DefaultContentHandler;
import com.cisco.nm.lib.scope.EmptyLineRowDetector;
import com.cisco.nm.lib.scope.Row;
import com.cisco.nm.lib.scope.Scope;
import com.cisco.nm.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ShUdldHandler implements CliResponseHandlerIf {

  transient InterfaceModel _im;
  Request _showrunRequest;

  ShUdldHandler(){}

  ShUdldHandler(InterfaceModel im,Request showrunRequest){
    _im = im;
    _showrunRequest = showrunRequest;
  }

  public void accept(InputStream in) throws Exception{

  if (Env.verbose && Descr.shUdldCmdTrace){
    Log.println("Response arrived for show udld cmd. Wiating for show run cmd to be completed...");
  }

  //
  //  Make sure that the showrun request is completed before parsing
  //
  _showrunRequest.waitForCompletion();

  if (Env.verbose && Descr.shUdldCmdTrace){
     Log.println("Show run request is completed");
  }

  BufferedReader br = new BufferedReader(new InputStreamReader(in));

  // The EmptyLineRowDetector passed below makes each block separated by blank lines into one row.
  Scope.parseSerializedTable(br, new DefaultContentHandler(){

    public void endRow(Row r) {

       try{

          if (Env.verbose && Descr.shUdldCmdTrace){
             Log.println("Response = " + r);
          }

          String intfName = r.getElement(0);

          if (Env.verbose && Descr.shUdldCmdTrace){
             Log.println("intf line  = " + intfName);
          }

          if (intfName == null){
             return;
          }

          // Blocks that do not start with "Interface", such as headers, are skipped.
          if (!intfName.startsWith("Interface")){
             return;
          }

          // Drops the 9-character "Interface" prefix; for example "Interface Gi1/1" becomes "
          // Gi1/1", and trim removes the leading space at lookup.
          intfName = intfName.substring(9);

          if (Env.verbose && Descr.shUdldCmdTrace){
             Log.println("actual intf name  = " + intfName);
          }

          // There is no service-port fallback here; unknown names are ignored.
          Interface intf = _im.getIntf(intfName.trim());

          if (intf != null){

             if (Env.verbose && Descr.shUdldCmdTrace){
                Log.println("Found intf " + intf._name + "in Interface model");
             }

             //
             //  Parse admin UDLD status
             //
             String admin = r.getElement("port_enable_administrative_configuration_setting");

             if (Env.verbose && Descr.shUdldCmdTrace){
                Log.println("UDLD admin status = " + admin);
             }

             intf._adminUDLD = calculateUDLDState(admin);

             //
             //  Parse operational UDLD status
             //
             String oper = r.getElement("port_enable_operational_state");

             if (Env.verbose && Descr.shUdldCmdTrace){
                Log.println("UDLD oper status = " + oper);
             }

             intf._operUDLD = calculateUDLDState(oper);

             if (Env.verbose && Descr.shUdldCmdTrace){
                if(intf._adminUDLD != null){
                   Log.println("UDLD parsing : admin UDLD State: " + intf._adminUDLD.getLabel());
                }
                if(intf._operUDLD != null){
                   Log.println("UDLD parsing : oper UDLD State: " + intf._operUDLD.getLabel());
                }
             }
          }

       }
       catch(Exception ex){
          if (Env.verbose || Descr.shUdldCmdTrace){
             Log.printStackTrace(ex);
          }
       }
     }

  },
      new EmptyLineRowDetector()
    );

     if (Env.verbose && (Descr.shUdldCmdTrace || Descr.tracePortsDM) ){
        Log.println("Parsing for UDLD admin/oper status is DONE");
     }
  }

  /**
   * Tests keywords in a fixed, case-sensitive order and the first match wins: text with both
   * "Enabled" and "aggressive" yields aggressive, and any text containing "Disabled" yields
   * disabled. Null or unmatched text gives null.
   */
  protected UDLDState calculateUDLDState(String state){
    if(state != null){
       if(state.indexOf("Disabled") >= 0)  {
          return UDLDState.disabled;
       }
       else if(state.indexOf("aggressive") >= 0){
          return UDLDState.aggressive;
       }
       else if(state.indexOf("default") >= 0){
          return UDLDState.global;
       }
       else if(state.indexOf("Enabled") >= 0){
          return UDLDState.enabled;
       }
    }

    return null;
  }

}
