/*
 * Fills trunk settings of layer-2 interfaces in the shared interface model from the
 * serialized-table output of a show interfaces switchport command. accept blocks until the
 * show-run request finishes, then streams rows through Scope.parseSerializedTable. Each row is
 * matched by its first element to an interface, or failing that to a service port. Allowed VLANs
 * (for "ALL"), prune-eligible VLANs and admin encapsulation are set only where still null, so
 * values already in the model are kept. Operational encapsulation is replaced whenever it is
 * reported, and a row that throws is skipped without stopping the rest.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.lib.scope.DefaultContentHandler;
import com.cisco.nm.lib.scope.Row;
import com.cisco.nm.lib.scope.RowDetector;
import com.cisco.nm.lib.scope.Scope;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.util.Log;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

public class ShIntSwitchportHandler implements CliResponseHandlerIf {

  /**
   * Interface model that the rows update; it is marked transient, so Java serialization leaves it
   * out.
   */
  transient InterfaceModel _im;
  /**
   * Parsing waits on this request, so show-run results reach the model before the fill-if-null
   * checks below run.
   */
  Request _showrunRequest;

  public ShIntSwitchportHandler(InterfaceModel im,Request showrunRequest) {
    _im = im;
    _showrunRequest = showrunRequest;
  }

  public ShIntSwitchportHandler( ) {
  }

  public void accept(InputStream in) throws Exception {

     if (Env.verbose && Descr.shIntSwitchportCmdTrace){
        Log.println("Response arrived for show interfaces switchport cmd. Waiting for show run request to be completed...");
     }

    //
    //  Make sure that the showrun request is completed before parsing
    //
    _showrunRequest.waitForCompletion();

    if (Env.verbose && Descr.shIntSwitchportCmdTrace){
       Log.println("Show run request is completed");
    }

    BufferedReader br = new BufferedReader(new InputStreamReader(in));

    Scope.parseSerializedTable(br, new DefaultContentHandler(){

      public void endRow(Row r) {
        try{

          if (Env.verbose && Descr.shIntSwitchportCmdTrace){
             Log.println("Response = " + r);
          }

          // The name is trimmed before both lookups, so whitespace around the element does not
          // break the match.
          String intfName = r.getElement(0);

          if (Env.verbose && Descr.shIntSwitchportCmdTrace){
             Log.println("intfName : " + intfName);
          }

          // The cast assumes the result of either lookup is an L2Interface; a ClassCastException
          // lands in the catch below and skips the row.
          L2Interface intf = (L2Interface)_im.getIntf(intfName.trim());

          if(intf == null) {
                // Could be a service port. Lookup so.
                intf = (L2Interface)_im.getSrvcBldPort(intfName.trim());
          }

          if (intf != null){
            if (Env.verbose && Descr.shIntSwitchportCmdTrace){
               Log.println("Found interface " + intf._name + " in the interface model");
            }
          }
          else{
            // intf not found
            return;
          }

          //
          //  parse trunk allowed vlans
          //
          String allowedVlans = r.getElement("trunking_vlans_enabled");

          if (Env.verbose && Descr.shIntSwitchportCmdTrace){
             Log.println("allowed vlans : " + allowedVlans);
          }

          // Use the device default allowed vlans for "ALL", but only if
          // the allowed vlans are not already set.
          if((allowedVlans != null) && (allowedVlans.equals("ALL") && intf._vlansEnabled == null)){
                // Only the exact text "ALL" is handled; a concrete list such as "1-100" leaves
                // _vlansEnabled untouched here.
                intf._vlansEnabled = intf.getDevDefaultAllowedVlans();
          }

          //
          //  parse pruning vlans
          //
          String pruneVlans = r.getElement("pruning_vlans_enabled");

          if (Env.verbose && Descr.shIntSwitchportCmdTrace){
             Log.println("pruned vlans : " + pruneVlans);
          }

          // Set the prune eligible vlans only if they are not already set;
          // fall back to the device default when none are reported.
              if(intf._pruneVlansEnabled == null){
                // The reported text goes into IntSet.add as one string; an absent element falls
                // back to the device default rather than leaving the field null.
                if(pruneVlans != null){
                   IntSet p = new IntSet();
                   p.add(pruneVlans);
                   intf._pruneVlansEnabled = p;
                }
                else{
                   intf._pruneVlansEnabled = L2Interface.getDevDefaultPruneEligibleVlans();
                }
              }

          //
          //  parse admin trunk encap type
          //
          String adminTrunkEncap = r.getElement("administrative_trunking_encapsulation");

          if (Env.verbose && Descr.shIntSwitchportCmdTrace){
             Log.println("admin trunk encap : " + adminTrunkEncap);
          }

          // lookupEnum maps the text to a TrunkEncapType, written only when no admin mode is
          // present yet.
          if(adminTrunkEncap != null && intf._encapAdminMode == null){
                intf._encapAdminMode = TrunkEncapType.lookupEnum(adminTrunkEncap);
          }

          //
          // parse oper trunk encap type
          //
          String operTrunkEncap = r.getElement("operational_trunking_encapsulation");

          if (Env.verbose && Descr.shIntSwitchportCmdTrace){
             Log.println("operTrunkEncap : " + operTrunkEncap);
          }

          // The cast requires an L2Trunk; if it fails, the fields written above stay set and the
          // catch ends the row.
          if(operTrunkEncap != null){
                 ((L2Trunk)intf)._encapOperMode = TrunkEncapType.lookupEnum(operTrunkEncap);
          }
        }
	      catch(Exception ex){
          // Failures are logged only under verbose tracing; otherwise the row is dropped silently
          // and the next row is parsed.
          if (Env.verbose && Descr.shIntSwitchportCmdTrace){
              Log.println("Exception while parsing 'show int switchport' cmd output. IGNORE.");
		          Log.printStackTrace(ex);
          }

          //
          //  Note: any part of the output that cannot be parsed is skipped.
          //  As a result, trunk allowed vlans information for that interface
          //  might be missing, while the rest of the output is still parsed.
          //
        }
      }

      // Splits on commas; StringTokenizer drops empty tokens, so "1,,3" yields {"1", "3"}.
      protected String[] intoTokens(String text) {
        StringTokenizer st = new StringTokenizer(text, ",");
        String[] tmp = new String[st.countTokens()];
        int i = 0;
        while(st.hasMoreTokens()) {
          tmp[i++] = st.nextToken();
        }
        return tmp;
      }

    },
      new RowDetector(){
        public boolean isFirstRowLine(String line) {
          // Any line containing "Name:" starts a new row; null and empty lines never do.
          return (line != null && line.length() > 0 && line.indexOf("Name:") >= 0);
        }
      }
    );

     if (Env.verbose && (Descr.shIntSwitchportCmdTrace || Descr.tracePortsDM) ){
        Log.println("Parsing trunk allowed vlans, trunk admin & oper encap mode from 'show int switchport' cmd is DONE");
     }

  }

  //
  // Test program
  //
  public static void main(String[] args){

    // Each argument is a file path parsed as one response; an exception is logged and the loop
    // goes on, and finally closes the stream.
    for (int i=0; i < args.length ; i = i + 1){
      try{

        ShIntSwitchportHandler vs = new ShIntSwitchportHandler();
        FileInputStream fis = new FileInputStream(args[i]);
        try {
          vs.accept(fis);
        } finally {
          fis.close();
        }

      } catch(Exception ex){
        Log.printStackTrace(ex);
      }
    }

  }


}
