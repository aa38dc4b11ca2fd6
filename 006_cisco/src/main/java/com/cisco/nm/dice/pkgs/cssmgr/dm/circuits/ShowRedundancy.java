package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.lib.scope.SerializedTableRegExpParser;
import com.cisco.nm.lib.scope.SerializedTableRegExpParserDef;

import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;

/**
 * The parsed blocks are instances of this class. Each block carrying a redundancy status
 * overwrites the controller's single B2BRedundancy.
 */
public class  ShowRedundancy implements SerializedTableRegExpParserDef,CliResponseHandlerIf {

  public transient CircuitsController _backup;  
  // What I should see from the CLI output
    // blank line
    //   Redundancy:  <standard item>             Redundancy Protocol: <redundancy protocol item> 
    //   Redundancy State:    <standard item>     Master Mode:         Yes/No
    //   Number of times redundancy state changed to Master:  <integer>  
    //   to Backup: 0
    //   Current State Duration: 0 days <seconds>
    //   Last Fail Reason:       <last fail reason type>
    // blank line

  public final static String _1 =  "Redundancy:\\s+(\\S+)\\s+Redundancy\\sProtocol:\\s+(\\S+\\s\\S+).*";
  /**
   * The protocol group in _1 captures exactly two words separated by one whitespace character.
   */
  public String _redundancyStatus;
  public String _redundancyProtocol;
  
  public final static String _2 =  "Redundancy\\sState:\\s+(\\S+)\\s+Master\\sMode:\\s+(\\S+).*";
  public String _currentState;
  public String _masterMode;
  
  public final static String _3 =  "Number\\sof\\stimes\\sredundancy\\sstate\\schanged\\sto\\sMaster:\\s+(\\d+).*";
  public Integer _noOfStateChangesToMaster;
    
  public final static String _4 =  "\\s+to\\sBackup:\\s+(\\d+).*";
  public Integer _noOfStateChangesToBackup;
 
  public final static String _5 =  "Current\\sState\\sDuration:\\s+(\\d+)\\s+(day|days)\\s+(\\S+).*";
  /**
   * _5 accepts "day" or "days"; group 3 is the next token. For example, "Current State Duration: 2
   * days 01:02:03" gives 2 and "01:02:03".
   */
  public Integer _currentStateDays;
  public String  _currentStateTime;
 
  public final static String _6 =  "Last\\sFail\\sReason:\\s+(\\S+).*";
  public String _lastFailReason;
  
  public ShowRedundancy() {
  }
  
  public ShowRedundancy(CircuitsController cktController)
  {
    _backup = cktController;
  }
  
  /**
   * Any exception ends processing silently, leaving fields copied so far in place.
   */
  public void accept(InputStream in) throws Exception {
  try{
    SerializedTableRegExpParser parser =
    new SerializedTableRegExpParser(this);
      
    Vector v = parser.parse(in);
    for(Enumeration e= v.elements(); e.hasMoreElements();)
    {
      Object data = e.nextElement();
      ShowRedundancy block = (ShowRedundancy) data;
      
      // Only blocks with a status are applied. The status is trimmed and lowercased before lookup.
      if (null != block._redundancyStatus)  
      {
        B2BRedundancy b2b = _backup._b2bRedundancy;
        b2b._redundancyStatus =  
         RedundancyStatus.lookupEnum(block._redundancyStatus.trim().toLowerCase());
        b2b._redundancyProtocol = block._redundancyProtocol;
        // Master mode is set from the reported Yes/No value. A null master mode throws and
        // ends processing.
        b2b._masterMode = block._masterMode.equals("Yes");
        b2b._currentState = block._currentState;
        b2b._noOfStateChangesToMaster = block._noOfStateChangesToMaster;
        b2b._noOfStateChangesToBackup = block._noOfStateChangesToBackup;
        b2b._currentStateDays = block._currentStateDays;
        b2b._currentStateTime = block._currentStateTime;
        b2b._lastFailReason = block._lastFailReason;
      }
    }
  }catch(Exception ex)
  {
  }
 }  
}
