/*
 * Reads a redundant-VIP listing and updates the matching RedundantVIP objects in a
 * CircuitsController, using the same four patterns and block layout as the redundant-interface
 * listing. For each block with an interface address, accept looks up the VIP by interface and
 * redundant address and stores the interface address as an IPAddress. It copies the range, change
 * count and last change date and time, and splits the state line into state and master IP.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.lib.scope.SerializedTableRegExpParser;
import com.cisco.nm.lib.scope.SerializedTableRegExpParserDef;
import com.cisco.nm.util.IPAddress;

import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;

public class  ShowRedundantVip implements SerializedTableRegExpParserDef,CliResponseHandlerIf {

  public transient CircuitsController _backup;  
  // What I should see from the CLI output
  // Interface Address: <IP address>  VRID: <1 through 254>           <- _1
  // Redundant Address: <IP address>  Range: <value>                  <- _2
  // State: <current state:  Master IP: <IP Address>                  <- _3
  // State Changes: 0  Last Change: <mm/dd/yy>, <hh:mm:ss>            <- _4
  // blank line

  public final static String _1 =  "\\s+Interface\\sAddress:\\s+(\\S+)\\s+VRID:\\s+(\\d+).*";
  public String _interfaceAddress;
  public Integer _VRID;
  
  public final static String _2 =  "\\s+Redundant\\sAddress:\\s+(\\S+)\\s+Range:\\s+(\\d+).*";
  public String _redAddress;
  public Integer _range;
  
  public final static String _3 =  "\\s+State:\\s+(.*)";
  public String _state; 
  
  public final static String _4 =  "\\s+State\\sChanges:\\s+(\\d+)\\s+Last\\sChange:\\s+(\\S+)\\s(\\S+).*";
  public Integer _stateChanges;
  public String  _date;
  public String  _time;
  
  public ShowRedundantVip() {
  }
  
  public ShowRedundantVip(CircuitsController cktController)
  {
    _backup = cktController;
  }
  
  public void accept(InputStream in) throws Exception {
    // Any exception from parsing or copying is caught and ends the loop; VIPs already updated keep
    // their values.
    try{
      SerializedTableRegExpParser parser =
      new SerializedTableRegExpParser(this);
          
      Vector v = parser.parse(in);
      for(Enumeration e= v.elements(); e.hasMoreElements();)
      {
        Object data = e.nextElement();
        ShowRedundantVip block = (ShowRedundantVip) data;
         
        if (null != block._interfaceAddress)  {
		RedundantVIP rVip =  
                      _backup.getRedVip(block._interfaceAddress, block._redAddress);
                // Blocks whose address pair matches no VIP are skipped.
                if(rVip == null) 
                  continue;
		rVip._ipInterfaceAddress = new IPAddress(block._interfaceAddress);
                rVip._range = block._range;
		rVip._lastChangeTime = block._time;
		rVip._lastChangeDate = block._date;
		rVip._stateChanges = block._stateChanges;
		String str = block._state;
		rVip._masterIP = str.substring(str.indexOf(":")+1).trim();
                rVip._state = str.substring(0,str.indexOf("Master IP")).trim();
	    }
        }
    }catch(Exception ex)
    {
    }
  }
}
