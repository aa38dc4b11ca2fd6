/*
 * Parses one VLAN's block of spanning-tree text and copies the captured values into the BridgeVlan
 * passed to the constructor. accept runs the inherited load on the stream, then copies the five
 * public fields into that BridgeVlan. Any exception is printed and swallowed.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.bridge;

import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.lib.scope.SimpleRegExpParser;

/**
 *  CLIParser class for each Vlan in Bridge
 */
public class BridgeVlanHandler extends SimpleRegExpParser implements CliResponseHandlerIf {
  public int _rootMaxAge;
  /**
   * All three timer patterns match the same "VLANn: Root Max Age ... Root Hello Time ... Root Fwd
   * Delay" line, and each captures a different number from it.
   */
  public static final String _rootMaxAge_RE = "VLAN\\d+:\\s+Root Max Age:\\s+(\\d+)\\s+Root Hello Time:.*";
  public int _rootHelloTime;
  public static final String _rootHelloTime_RE = "VLAN\\d+:\\s+Root Max Age:\\s+\\d+\\s+Root Hello Time:\\s+(\\d+)\\s+Root Fwd Delay:.*";
  public int _fwdDelay;
  public static final String _fwdDelay_RE = "VLAN\\d+:\\s+Root Max Age:\\s+.*Root Fwd Delay:\\s+(\\d+)";
  public String _designatedRootMAC;
  public static final String _designatedRootMAC_RE = "Designated Root:\\s+(\\S+)";
  public String _bridgeID;
  public static final String _bridgeID_RE = "Bridge ID:\\s+(\\S+)";
  BridgeVlan _bridgeVlan;

  public BridgeVlanHandler(BridgeVlan  bvlan) {
    _bridgeVlan= bvlan;
  }

  public void accept(java.io.InputStream in) throws Exception {
     try {
        load(in);
        // Copying starts only after load returns, so if load throws, the catch below leaves the
        // BridgeVlan untouched.
        _bridgeVlan._bridgeID = _bridgeID;
        _bridgeVlan._designRootMAC = _designatedRootMAC;
        _bridgeVlan._fwdDelay = _fwdDelay;
        _bridgeVlan._maxAge = _rootMaxAge;
        _bridgeVlan._helloTime= _rootHelloTime;
     } catch (Exception e) {e.printStackTrace();}
  }
}
