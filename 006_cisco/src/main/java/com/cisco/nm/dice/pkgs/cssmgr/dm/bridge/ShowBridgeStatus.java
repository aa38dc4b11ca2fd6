/*
 * Parses the bridge status output for all VLANs and passes each VLAN's text to a VlanBlockHandler.
 * split cuts the stream into per-VLAN pairs of VLAN text and Port text, keyed by VLAN number.
 * accept then feeds those pairs in ascending VLAN order to one shared handler. Errors are printed
 * and swallowed, so a failure partway leaves earlier VLANs updated and later ones unchanged.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.bridge;

import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.lib.scope.Scope;
import com.cisco.nm.lib.scope.SimpleRegExpParser;
import com.cisco.nm.util.Helper;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 *  CLIParser class for show Bridge Status
 */

public class ShowBridgeStatus extends SimpleRegExpParser implements CliResponseHandlerIf {
  Request _showRunReq;
  BridgeController _bridgeController;

  public ShowBridgeStatus(BridgeController bridgeController, Request req) {
    _bridgeController = bridgeController;
    _showRunReq = req;  
  }

  public void accept(java.io.InputStream in) throws Exception {
    try {
        Hashtable blocks = split(in);
        if (null==blocks){
        	return;
        }
        int[] intArray = new int[blocks.size()];
        VlanBlockHandler vbh = new VlanBlockHandler(_bridgeController);

        int counter = 0;
        for(Enumeration e = blocks.keys(); e.hasMoreElements() ;){
          Integer i = (Integer)e.nextElement();
          intArray[counter++] = (int)(i);
        }
          
        // Hashtable key order is unspecified, so the keys are sorted first; for example, keys 30,
        // 10, 20 are handled as 10, 20, 30.
        Arrays.sort(intArray);

        for(int i = 0; i < intArray.length; i ++){
          // s[0] holds the VLAN lines up to the first Port line, and s[1] holds the lines from
          // that Port line on; a VLAN without Port lines has its lines in s[1].
          String[] s = (String[])blocks.get(new Integer(intArray[i]));
          if (s[0] == null) {
            // The swap puts the VLAN lines first and an empty port block second, so the port
            // handler receives no lines.
            s = new String[] {s[1], ""};
          }
          InputStream vlanBlock = new ByteArrayInputStream(s[0].getBytes());
          InputStream portBlock = new ByteArrayInputStream(s[1].getBytes());
          vbh.accept(intArray[i], vlanBlock, portBlock);
        }

    } catch (Exception e) {e.printStackTrace();} 
  }

  /**
   * A line starting with VLAN that contains "STP State" opens a new VLAN. A line starting with
   * Port moves the text gathered so far into buffer[0] and starts the port text. Other non-blank
   * lines are appended to the current text. At the next VLAN header, or at end of input, the
   * current text goes into buffer[1] and the pair is stored under the VLAN number.
   */
  private Hashtable split(InputStream in) throws Exception {
    BufferedReader br = new BufferedReader(new InputStreamReader(in));
    Hashtable retval = new Hashtable();
    String[] buffer = new String[2];
    int vlanNumber = 0;
    String block = "";
    String line = Scope.readFirstLine(br).trim();    
    
    while(null != line) {
      if(line.startsWith("VLAN") && line.indexOf( "STP State") != -1) {
        if(!Helper.isEmpty(block)) {
          buffer[1] = block;
          // Text gathered before the first VLAN header still has vlanNumber 0, so it is not
          // stored.
          if(vlanNumber > 0) {
            retval.put(new Integer(vlanNumber), buffer);
          }
          // A new array is needed because the table keeps a reference to the stored one; reusing
          // it would overwrite the previous VLAN's entry.
          buffer = new String[2];
        }
        vlanNumber = getNumber(line);
        block = "";
        block += line + "\n";
      } else if(line.startsWith("Port")) {
        if(!Helper.isEmpty(block)) {
          buffer[0] = block;
        }
        block = "";
        block += line + "\n";
      } else {
        if(!Helper.isEmpty(line.trim())) {
          block += line + "\n";
        }
      }
      line = br.readLine();
      if(line != null) {
        line = line.trim();
      }
    }
    
    if(!Helper.isEmpty(block)) {
      buffer[1] = block;
      if(vlanNumber > 0) {
        retval.put(new Integer(vlanNumber), buffer);
      }
      buffer = new String[2];
      buffer = new String[2];
    }
    
    return retval;
  }
  
  private int getNumber(String line) {      
      int index = line.indexOf(" ");
      // Takes the characters between the four-letter "VLAN" prefix and the first space; for
      // example, "VLAN12 STP State ..." yields "12".
      return Helper.intValue(line.substring(4, index));
  }
}
