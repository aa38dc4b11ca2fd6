/*
 * Reads an interface listing and applies it to the interfaces held by a CircuitsController.
 * SerializedTableRegExpParser is driven by the _1 to _5 patterns and returns the blocks as
 * ShowIPInterface objects whose fields hold the captured values. For each block with an interface
 * address, accept finds the IPInterface with that address. It then sets the broadcast address,
 * redundancy status, ICMP settings and circuit state, converting the strings through each type's
 * lookupEnum.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.lib.scope.SerializedTableRegExpParser;
import com.cisco.nm.lib.scope.SerializedTableRegExpParserDef;
import com.cisco.nm.util.IPAddress;

import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;

public class  ShowIPInterface implements SerializedTableRegExpParserDef,CliResponseHandlerIf {

  /**
   * Set only by the one-argument constructor; instances made with the no-argument constructor have
   * no controller to update.
   */
  public transient CircuitsController _backup;  
  // What I should see from the CLI output
    // for each circuit defined on the ArrowPoint 
    // blank line
    // CircuitName: <ArrowPoint circuit name>   State: <standard item> 
    // IP Address: <IP address>                 Network Mask: <IP address>
    // Broadcast Address: <IP address>          Redundancy: <standard item>
    // ICMP Redirect: <Yes/No>                  ICMP Unreachable: <Yes/No>
    // RIP: <RIP version>                    
    // blank line

  public final static String _1 =  "CircuitName:\\s+(\\S+)\\s+State:\\s+(\\S+).*";
  public String _circuitName;
  public String _circuitState;
  
  public final static String _2 =  "IP\\sAddress:\\s+(\\S+)\\s+Network\\sMask:\\s+(\\S+).*";
  public String _interfaceAddress;
  public String _netMask;
  
  public final static String _3 =  "Broadcast\\sAddress:\\s+(\\S+)\\s+Redundancy:\\s+(\\S+).*";
  public String  _broadcastAddress;
  public String _redundancyStatus;
  
  public final static String _4 =  "ICMP\\sRedirect:\\s+(\\S+)\\s+ICMP\\sUnreachable:\\s+(\\S+).*";
  public String _icmpRedirect;
  public String _icmpUnreachable; 
  
  public final static String _5 =  "RIP:\\s+(\\S+).*";
  public String _ripStatus;
  
  public ShowIPInterface() {
  }
  
  public ShowIPInterface(CircuitsController cktController)
  {
    _backup = cktController;
  }
  
  /**
   * Any exception from parsing or updating is caught here and ends the loop, and updates already
   * made for earlier blocks stay in place.
   */
  public void accept(InputStream in) throws Exception {
    try{
      SerializedTableRegExpParser parser =
      new SerializedTableRegExpParser(this);
      
      Vector v = parser.parse(in);
      for(Enumeration e= v.elements(); e.hasMoreElements();)
      {
        Object data = e.nextElement();
        ShowIPInterface block = (ShowIPInterface) data;
        
        if (null != block._interfaceAddress) 
        {
          IPInterface ipInterface= 
            _backup.getIPInterface(block._interfaceAddress);
          // Addresses with no matching interface in the controller are skipped.
          if(ipInterface != null)
          {
            ipInterface._broadcastAddress = new IPAddress(block._broadcastAddress);
            ipInterface._redundancyProtStatus =   
                   RedundancyProtocolStatus.lookupEnum(block._redundancyStatus);
            ipInterface._ICMPRedirect =   
              ICMPRedirectStatus.lookupEnum(block._icmpRedirect);
            ipInterface._ICMPUnreachable =          
                  ICMPUnreachable.lookupEnum(block._icmpUnreachable);
            ipInterface._circuitState =    
                 IPInterfaceCktStatus.lookupEnum(block._circuitState);
          }       
        }
      }
    }catch(Exception ex)
    {
    }
  }
}
