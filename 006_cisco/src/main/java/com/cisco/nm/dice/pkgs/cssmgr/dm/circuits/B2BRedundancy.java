/*
 * Holds the box-to-box redundancy settings read from a device. It also builds the config command
 * that moves a device from another state to this one. generatedeliveryCfg compares this object
 * with its argument on status and master mode only, so the other fields never affect the command.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.dice.pkgs.cssmgr.dm.ConfirmHandler;
import com.cisco.nm.dice.transport.ExtendedCmdValues;

/**
 *  InfoModel class to have Box2Box Redundancy
 *  <IMClass group="CiscoIT"/>
 */

public class B2BRedundancy implements java.io.Serializable {

  /**
   * Starts as disabled, so two freshly built objects have equal status.
   */
  RedundancyStatus _redundancyStatus = RedundancyStatus.disabled;
  String _redundancyProtocol;
  String _currentState;
  boolean _masterMode;
  int _noOfStateChangesToMaster;
  int _noOfStateChangesToBackup;
  int _currentStateDays;
  String _currentStateTime;
  String _lastFailReason;

  public boolean is_masterMode() {
    return _masterMode;
  }
  public void setMasterMode(boolean mode) {
    _masterMode = mode;
  }
  public String getRedundancyProtocol() {
    return _redundancyProtocol;
  }
  public void setRedundancyProtocol(String protocol) {
    _redundancyProtocol = protocol;
  }
  public RedundancyStatus getRedundancyStatus() {
    return _redundancyStatus;
  }
  public void setRedundancyStatus(RedundancyStatus status) {
    _redundancyStatus = status;
  }
  public String getRedundancyCurrentState() {
    return _currentState;
  }

  /**
   * Returns null when status and master mode both match, so callers must check for null. Otherwise
   * it builds "ip redundancy", adds master when this object is in master mode, and marks the
   * command as a "no" command when this status is disabled. For example, this object disabled and
   * not master, compared with an enabled backup, gives the "no" form of "ip redundancy".
   */
  public ExtendedCmdValues generatedeliveryCfg(B2BRedundancy backup) {
    ExtendedCmdValues cmd = null ;
    if(!backup._redundancyStatus.equals(_redundancyStatus)
        || backup._masterMode != _masterMode ) {
      	cmd = new ExtendedCmdValues("ip", new ConfirmHandler());
        cmd.addValue("redundancy", "redundancy");
        if(_masterMode) {
          cmd.addValue("master", "master");
        }
        // status value 2 turns the command into its "no" form
        if(_redundancyStatus.getValue() == RedundancyStatus.disabled_Val) {
          cmd.setNoCmd(true);
        }
    }
    return cmd;
  }
}
