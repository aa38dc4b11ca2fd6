/*
 * Maps the normalization CLI command to and from the _isNormalization flag of an interface model,
 * following the same rules as the icmp-guard handler. Parsing sets the flag from the plain or "no"
 * form. Creation emits a command only when normalization is off. Modification emits one only when
 * the flag changed between backup and current. Generated commands use action 1 to turn it on and
 * action 2 otherwise.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli;

import com.cisco.nm.dice.pkgs.features.model.Command;
import com.cisco.nm.dice.pkgs.features.model.ModifiedObject;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.Interface;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.VlanInterface;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

public class NormalizationCmd extends Command {

  public NormalizationCmd() {
  }

  public boolean isMajor() {
    return false;
  }

  public boolean populateDataModelFromCLI(Object dataModel, CmdValues cmd) {
    if (dataModel == null || cmd == null) {
      return false;
    }

    if (!(dataModel instanceof Interface)) {
      return false;
    }

    VlanInterface vlan = (VlanInterface) dataModel;
    String cmdName = cmd.getCmdName();
    if (cmdName == null) { return false; }
    // The no-form stores false and the plain form stores true; both report the command as
    // consumed.
    if (cmdName.equals("normalization")) {  // "no normalization " is handled here too.
      if (cmd.isNoCmd()){
        vlan._isNormalization = false;
      }else{
        vlan._isNormalization = true;
      }
      return true;
    }
    return false;
  }


  /**
   * The result depends only on the normalization argument: true gives action 1, false gives action
   * 2.
   */
  private CmdValues generateCLI(ConfigValues cvs, boolean normalization, int CLDPType) {
    CmdValues cmd = new CmdValues("normalization");
    if (normalization) {
      cmd.setAction(1);
    } else {
      cmd.setAction(2);
    }
    return cmd;
  }




  public CmdValues generateCLIForCreation(ConfigValues cv, Object dataModel) {
    if (cv == null || dataModel == null) {
      return null;
    }
    if (!(dataModel instanceof Interface)) {
      return null;
    }
    VlanInterface v = (VlanInterface) dataModel;
    // Normalization on at creation needs no command, so only the off state yields the action-2
    // command.
    if (v._isNormalization == true) {
      return null;
    }
    return generateCLI(cv, false, 2);
  }

  public void generateCLIForDeletion(ConfigValues cv, Object dataModel) {
    return ;
  }


  public CmdValues generateCLIForModification(ConfigValues cv, ModifiedObject mo) {
    if (cv == null) {
      return null;
    }
    // A command is produced only when both snapshots are interfaces and the flag actually flipped;
    // for example backup true and current false gives action 2.
    if ((mo._current instanceof Interface) && (mo._backup instanceof Interface)) {
      VlanInterface current = (VlanInterface) mo._current;
      VlanInterface backup = (VlanInterface) mo._backup;
      if ((current._isNormalization == true) && (backup._isNormalization == false)) {
        return generateCLI(cv, true, 1);
      }
      if ((current._isNormalization == false) && (backup._isNormalization == true)) {
        return generateCLI(cv, false, 1);
      }
      // the other combination is not be able to cause modification!!
      return null;
    }
    return null;   // error
  }
}//end class
