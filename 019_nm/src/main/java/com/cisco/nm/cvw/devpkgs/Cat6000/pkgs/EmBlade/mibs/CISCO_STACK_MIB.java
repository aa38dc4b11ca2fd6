package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.mibs;

import com.cisco.nm.util.mibservice.Mib;

/**
 * The objects of CISCO-STACK-MIB that the package names, each at the OID at which the package's
 * own dialogs and properties read it (the module table's columns that only a name reaches: its
 * index (1), the type (2) the supervisor checks read, the port count (14) the interface mappers
 * read beside the type, and the standby status (21) the device dialog reads per module).
 */
public class CISCO_STACK_MIB extends Mib {

  public CISCO_STACK_MIB() {
    _name = "CISCO-STACK-MIB";
    _numberOfObjs = 110;
  }

  protected void createObjs() {
    oObj("sysMgmtType", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 1, 1}, (byte) 1);
    oObj("sysIpAddr", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 1, 2}, (byte) 1);
    oObj("sysNetMask", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 1, 3}, (byte) 1);
    oObj("sysBroadcast", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 1, 4}, (byte) 1);
    oObj("sysTrapReceiverAddr", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 1, 5, 1, 2}, (byte) 1);
    oObj("sysTrapReceiverComm", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 1, 5, 1, 3}, (byte) 1);
    oObj("sysBaudRate", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 1, 10}, (byte) 1);
    oObj("sysEnableModem", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 1, 15}, (byte) 1);
    oObj("sysEnableRedirects", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 1, 16}, (byte) 1);
    oObj("sysEnableRmon", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 1, 17}, (byte) 1);
    oObj("sysArpAgingTime", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 1, 18}, (byte) 1);
    oObj("sysTrafficPeakTime", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 1, 20}, (byte) 1);
    oObj("sysCommunityRwa", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 1, 21}, (byte) 1);
    oObj("sysCommunityRw", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 1, 22}, (byte) 1);
    oObj("sysCommunityRo", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 1, 23}, (byte) 1);
    oObj("sysEnableChassisTraps", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 1, 24}, (byte) 1);
    oObj("sysEnableModuleTraps", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 1, 25}, (byte) 1);
    oObj("sysEnableBridgeTraps", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 1, 26}, (byte) 1);
    oObj("sysIpVlan", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 1, 27}, (byte) 1);
    oObj("sysConfigChangeTime", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 1, 28}, (byte) 1);
    oObj("sysEnableIpPermitTraps", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 1, 31}, (byte) 1);
    oObj("sysEnableVmpsTraps", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 1, 33}, (byte) 1);
    oObj("sysEnableConfigTraps", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 1, 35}, (byte) 1);
    oObj("sysEnableEntityTrap", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 1, 39}, (byte) 1);
    oObj("sysEnableStpxTrap", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 1, 40}, (byte) 1);
    oObj("sysHighAvailabilityEnable", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 1, 58}, (byte) 1);
    oObj("sysHighAvailabilityVersioningEnable", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 1, 59}, (byte) 1);
    oObj("sysHighAvailabilityOperStatus", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 1, 60}, (byte) 1);
    oObj("sysHighAvailabilityNotRunningReason", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 1, 61}, (byte) 1);
    oObj("sysMaxRmonMemory", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 1, 64}, (byte) 1);
    oObj("chassisBkplType", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 2, 2}, (byte) 1);
    oObj("chassisFanStatus", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 2, 9}, (byte) 1);
    oObj("chassisMinorAlarm", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 2, 11}, (byte) 1);
    oObj("chassisMajorAlarm", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 2, 12}, (byte) 1);
    oObj("chassisTempAlarm", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 2, 13}, (byte) 1);
    oObj("chassisModel", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 2, 16}, (byte) 1);
    oObj("chassisSerialNumberString", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 2, 19}, (byte) 1);
    oObj("moduleIndex", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 3, 1, 1, 1}, (byte) 1);
    oObj("moduleType", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 3, 1, 1, 2}, (byte) 1);
    oObj("moduleStatus", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 3, 1, 1, 10}, (byte) 1);
    oObj("moduleTestResult", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 3, 1, 1, 11}, (byte) 1);
    oObj("moduleName", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 3, 1, 1, 13}, (byte) 1);
    oObj("moduleNumPorts", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 3, 1, 1, 14}, (byte) 1);
    oObj("moduleSubType", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 3, 1, 1, 16}, (byte) 1);
    oObj("moduleModel", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 3, 1, 1, 17}, (byte) 1);
    oObj("moduleHwVersion", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 3, 1, 1, 18}, (byte) 1);
    oObj("moduleFwVersion", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 3, 1, 1, 19}, (byte) 1);
    oObj("moduleSwVersion", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 3, 1, 1, 20}, (byte) 1);
    oObj("moduleStandbyStatus", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 3, 1, 1, 21}, (byte) 1);
    oObj("moduleIPAddress", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 3, 1, 1, 22}, (byte) 1);
    oObj("moduleSubType2", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 3, 1, 1, 24}, (byte) 1);
    oObj("moduleSerialNumberString", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 3, 1, 1, 26}, (byte) 1);
    oObj("portIndex", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 4, 1, 1, 2}, (byte) 1);
    oObj("portName", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 4, 1, 1, 4}, (byte) 1);
    oObj("portType", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 4, 1, 1, 5}, (byte) 1);
    oObj("portOperStatus", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 4, 1, 1, 6}, (byte) 1);
    oObj("portAdminSpeed", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 4, 1, 1, 9}, (byte) 1);
    oObj("portDuplex", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 4, 1, 1, 10}, (byte) 1);
    oObj("portAdminRxFlowControl", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 4, 1, 1, 13}, (byte) 1);
    oObj("portOperRxFlowControl", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 4, 1, 1, 14}, (byte) 1);
    oObj("portAdminTxFlowControl", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 4, 1, 1, 15}, (byte) 1);
    oObj("portOperTxFlowControl", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 4, 1, 1, 16}, (byte) 1);
    oObj("portMacControlTransmitFrames", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 4, 1, 1, 17}, (byte) 1);
    oObj("portMacControlReceiveFrames", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 4, 1, 1, 18}, (byte) 1);
    oObj("portMacControlPauseTransmitFrames", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 4, 1, 1, 19}, (byte) 1);
    oObj("portMacControlPauseReceiveFrames", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 4, 1, 1, 20}, (byte) 1);
    oObj("portMacControlUnknownProtocolFrames", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 4, 1, 1, 21}, (byte) 1);
    oObj("portLinkFaultStatus", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 4, 1, 1, 22}, (byte) 1);
    oObj("portAdditionalOperStatus", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 4, 1, 1, 23}, (byte) 1);
    oObj("filterPortBroadcastThrottle", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 7, 5, 1, 4}, (byte) 1);
    oObj("filterPortBroadcastThreshold", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 7, 5, 1, 5}, (byte) 1);
    oObj("filterPortBroadcastDiscards", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 7, 5, 1, 6}, (byte) 1);
    oObj("filterPortBroadcastThresholdFraction", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 7, 5, 1, 7}, (byte) 1);
    oObj("vlanSpantreeEnable", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 9, 2, 1, 2}, (byte) 1);
    oObj("vlanPortVlan", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 9, 3, 1, 3}, (byte) 1);
    oObj("vlanPortIslVlansAllowed", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 9, 3, 1, 5}, (byte) 1);
    oObj("vlanPortIslAdminStatus", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 9, 3, 1, 7}, (byte) 1);
    oObj("vlanPortIslOperStatus", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 9, 3, 1, 8}, (byte) 1);
    oObj("vlanPortIslPriorityVlans", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 9, 3, 1, 9}, (byte) 1);
    oObj("vlanPortAdminStatus", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 9, 3, 1, 10}, (byte) 1);
    oObj("vlanPortAuxiliaryVlan", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 9, 3, 1, 12}, (byte) 1);
    oObj("from", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 9, 8, 1, 1}, (byte) 1);
    oObj("to", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 9, 8, 1, 2}, (byte) 1);
    oObj("vlanTrunkMappingFromVlan", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 9, 8, 1, 1}, (byte) 1);
    oObj("vlanTrunkMappingToVlan", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 9, 8, 1, 2}, (byte) 1);
    oObj("vlanTrunkMappingType", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 9, 8, 1, 3}, (byte) 1);
    oObj("portSecurityAdminStatus", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 10, 1, 1, 3}, (byte) 1);
    oObj("portSecurityOperStatus", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 10, 1, 1, 4}, (byte) 1);
    oObj("portSecurityLastSrcAddr", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 10, 1, 1, 5}, (byte) 1);
    oObj("portSecuritySecureSrcAddr", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 10, 1, 1, 6}, (byte) 1);
    oObj("portSecurityAgingTime", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 10, 1, 1, 8}, (byte) 1);
    oObj("portSecurityShutdownTimeOut", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 10, 1, 1, 9}, (byte) 1);
    oObj("portSecurityViolationPolicy", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 10, 1, 1, 10}, (byte) 1);
    oObj("mcastRouterAdminStatus", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 12, 1, 1, 3}, (byte) 1);
    oObj("mcastRouterOperStatus", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 12, 1, 1, 4}, (byte) 1);
    oObj("mcastEnableRgmp", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 12, 4}, (byte) 1);
    oObj("portCpbSpeed", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 19, 1, 1, 3}, (byte) 1);
    oObj("portCpbDuplex", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 19, 1, 1, 4}, (byte) 1);
    oObj("portCpbTrunkEncapsulationType", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 19, 1, 1, 5}, (byte) 1);
    oObj("portCpbTrunkMode", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 19, 1, 1, 6}, (byte) 1);
    oObj("portCpbChannel", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 19, 1, 1, 7}, (byte) 1);
    oObj("portCpbBroadcastSuppression", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 19, 1, 1, 8}, (byte) 1);
    oObj("portCpbFlowControl", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 19, 1, 1, 9}, (byte) 1);
    oObj("portCpbSecurity", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 19, 1, 1, 10}, (byte) 1);
    oObj("portCpbVlanMembership", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 19, 1, 1, 11}, (byte) 1);
    oObj("portCpbPortfast", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 19, 1, 1, 12}, (byte) 1);
    oObj("portCpbInlinePower", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 19, 1, 1, 14}, (byte) 1);
    oObj("portCpbAuxiliaryVlan", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 19, 1, 1, 15}, (byte) 1);
    oObj("portCpbDot1x", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 19, 1, 1, 20}, (byte) 1);
    oObj("portJumboFrameEnable", new int[] {xROOT, 1, 3, 6, 1, 4, 1, 9, 5, 1, 27, 1, 1, 3}, (byte) 1);
  }
}
