/*
 * Holds one VLAN's number, name, status and media type, fills them from parsed VLAN configuration
 * commands, and builds the CLI command trees that create or change that VLAN. populate reads the
 * subcommands of a parsed vlan mode and may mark the VLAN read-only, for non-Ethernet media or a
 * private VLAN; a private VLAN's number is also recorded in the model. generateNewCmds emits a
 * creation tree, while generateModifyCmds compares against a backup copy and emits only name and
 * status changes. Both return null when there is nothing to send.
 */
package com.cisco.nm.dice.pkgs.features.vlan.dm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.util.Helper;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

public class Vlan implements Serializable {
  public static final int MAX_VLAN_NAME = 32;

  /**
   * VLAN id; written as the vlanRange value of every generated vlan command and the first field
   * isEqual compares.
   */
  public int _number;
  
  
  public String _name;
  
  /**
   * Defaults to active, so a new VLAN with no state subcommand emits no state command; a label
   * lookup that finds nothing can leave it null.
   */
  public VlanStatus _status = VlanStatus.active;
  
  public VlanMediaType _mediaType = VlanMediaType.ethernet;
  
  public boolean _readOnlyFlag = false;
  
  /**
   * Set together with _readOnlyFlag in populate; getReadOnlyReason reads it only while that flag
   * is true.
   */
  public ReadOnlyReason _reason;
  
  public PrivateVlanType _pvlanType;
  
  public Vlan(int number) {
    _number = number;
  }
  
  /**
   * Blank or whitespace-only names become null and others are trimmed, e.g. "  v10 " becomes
   * "v10", so the generators never send an empty name.
   */
  public Vlan(int number, String name) {
    _number = number;
    if ((name != null) && (name.trim().length() > 0)) {
      _name = name.trim();
    } else {
      _name = null;
    }
  }
  
  /**
   * Compares number, name (with null and empty names treated alike by the helper) and status only;
   * media type and read-only state are ignored. Statuses are compared by reference, and two null
   * statuses match.
   */
  public boolean isEqual(Vlan vlan) {
    if (vlan == null) {
      return false;
    }
    
    if (vlan._number != _number) {
      return false;
    }
    
    if (!Helper.areEqualOrBothEmpty(vlan._name, _name)) {
      return false;
    }
    
    if (_status != null) {
      if (vlan._status == null) {
        return false;
      }
      if (_status != vlan._status) {
        return false;
      }
      
    } else {
      if (vlan._status != null) {
        return false;
      }
    }
    return true;
  }
  
  /**
   * Updates fields from each subcommand by its command name; subcommands with any other name are
   * ignored.
   */
  protected void populate(CmdValues cv, VlanModel vm) {
    ConfigValues cfgVals = cv.getModeCmdsValues();
    
    for (int c = 0; c < cfgVals.numCmds(); c++) {
      CmdValues cmdval = cfgVals.getCmdValues(c);
      
      if (cmdval.getCmdName().equals("name")) {
        _name = cmdval.getValue("vlanName");
        if (Env.verbose && Descr.traceVlansDM) {
          Log.println("Name: " + cmdval.getValue("vlanName"));
        }
      } else if (cmdval.getCmdName().equals("state")) {
        _status = VlanStatus.lookupEnum(cmdval.getValue("vlanState"));
        if (Env.verbose && Descr.traceVlansDM) {
          Log.println("State: " + cmdval.getValue("vlanState"));
        }
      } else if (cmdval.getCmdName().equals("media")) {
        String s = cmdval.getValue("mediaType");
        
        // Labels use underscores, so the CLI text "fd-net" finds no match and stays null until the
        // checks below map it; any other unmatched text stays null, which counts as non-Ethernet
        // below.
        _mediaType = VlanMediaType.lookupEnum(s);
        if (s.equalsIgnoreCase("fd-net")) {
          _mediaType = VlanMediaType.fd_net;
        }
        if (s.equalsIgnoreCase("tr-net")) {
          _mediaType = VlanMediaType.tr_net;
        }
        if (Env.verbose && Descr.traceVlansDM) {
          Log.println("Media Type: " + cmdval.getValue("mediaType"));
        }
        if (_mediaType != VlanMediaType.ethernet) {
          _readOnlyFlag = true;
          _reason = ReadOnlyReason.non_ethernet;
        }

      }

      else if (cmdval.getCmdName().equals("private-vlan")) {
        
        _readOnlyFlag = true;
        _reason = ReadOnlyReason.private_vlan;
        _pvlanType = PrivateVlanType.lookupEnum(cmdval.getValue("pvlanType"));
        // Records this VLAN's number in the model's private VLAN collection.
        vm._pVlans.add(_number);
        
      }
    }
    
    
  }
  
  public String toString() {
    String str = new String("Vlan Number= " + _number);

    if (_name != null) {
      str += "; Name=" + _name;
    }
    str += "; Status=" + getStatusStr();
    str += "; Media Type=" + getMediaTypeStr();
    
    return str;
  }

  public void print() {
    Log.println(this.toString());
  }
  
  public String toSummaryStr() {
    return toString();
  }
  
  /**
   * Always builds the vlan root but returns it only with at least one subcommand: VLAN 10 with no
   * name and active status yields null.
   */
  protected CmdValues generateNewCmds() {
    CmdValues cmd = new CmdValues("vlan");
    cmd.addValue("vlanRange", String.valueOf(_number));
    cmd.setAction(1);
    ConfigValues cfgVals = new ConfigValues();
    
    if (_name != null) {
      cfgVals.addCmdValues(generateNameCmd());
    }
    if ((_status != null) && (_status != VlanStatus.active)) {
      cfgVals.addCmdValues(generateStatusCmd());
    }

    cmd.setModeCmdsValues(cfgVals);

    return (cfgVals.numCmds() > 0) ? cmd : null;
  }
  
  /**
   * bv is the earlier copy of this VLAN; a null status here never produces a state command, so
   * status can be changed but not cleared.
   */
  protected CmdValues generateModifyCmds(Vlan bv) {
    ConfigValues cfgVals = new ConfigValues();
    
    generateNameCmd(cfgVals, bv._name);
    
    if ((_status != null) && (_status != bv._status)) {
      cfgVals.addCmdValues(generateStatusCmd());
    }
    if (cfgVals.numCmds() > 0) {
      CmdValues cmd = new CmdValues("vlan");
      cmd.addValue("vlanRange", String.valueOf(_number));
      cmd.setAction(1);
      cmd.setModeCmdsValues(cfgVals);
      return cmd;
    } else {
      return null;
    }
  }
  
  private CmdValues generateNameCmd() {
    CmdValues nameCmd = new CmdValues("name");
    nameCmd.addValue("vlanName", _name);
    nameCmd.setAction(1);
    return nameCmd;
  }
  
  private void generateNameCmd(ConfigValues cfgVals, String backupName) {
    if ((_name != null) && (_name.length() > 0)) {
      // Reduces to "the backup has no name or a different one"; e.g. name "eng" over backup "eng"
      // adds nothing.
      if ((backupName != null && ((backupName == null) || !_name.equals(backupName)))
          || (backupName == null)) {
        cfgVals.addCmdValues(generateNameCmd());
      }
    } else {
      if (backupName != null) {
        // no name set any more: negate the backup name
        CmdValues nameCmd = new CmdValues("name");
        nameCmd.addValue("vlanName", backupName);
        nameCmd.setAction(2);
        cfgVals.addCmdValues(nameCmd);
      }
    }
    
  }
  
  private CmdValues generateStatusCmd() {
    CmdValues statusCmd = new CmdValues("state");
    statusCmd.addValue("vlanState", _status.getLabel());
    statusCmd.setAction(1);
    return statusCmd;
  }
  
  public boolean isReadOnly() {
    return _readOnlyFlag;
  }
  
  /**
   * Returns an empty string for a writable VLAN or an unmatched reason; needs _reason set whenever
   * the flag is.
   */
  public String getReadOnlyReason() {
    String s = new String("");
    if (_readOnlyFlag) {
      switch (_reason.getValue()) {
      case ReadOnlyReason.non_ethernet_Val:
        s += "Non Ethernet VLAN";
        break;
      case ReadOnlyReason.private_vlan_Val:
        s += "Private VLAN ";
        break;
      default:
        break;
      }
    }
    return s;
  }
  
  public String getStatusStr() {
    return (_status != null) ? _status.getLabel() : "unknown";
  }
  
  public String getMediaTypeStr() {
    return (_mediaType != null) ? _mediaType.getLabel() : "unknown";
  }

  /**
   * The result depends only on _pvlanType, which populate sets from a private-vlan subcommand.
   */
  public boolean isPrivateVlan(int vlanId) {
    return _pvlanType != null;
  }

  /**
   * Validates through the model before any change, so a rejected name leaves _name untouched; then
   * normalizes like the constructor and tells the model it changed.
   */
  public void setName(String name, VlanModel vm) throws DiceException {
    vm.validateVlanName(name, _number);
   
    if ((name != null) && (name.trim().length() > 0)) {
      _name = name.trim();
    } else {
      _name = null;
    }
    
    if (vm != null) {
      vm.notifyChange();
    }
  }
  
  /**
   * Maps by label, so active and suspend carry over to the matching status; state must be
   * non-null.
   */
  public void setStatus(VlanState state) {
    VlanStatus status = VlanStatus.lookupEnum(state.getLabel());
    _status = status;
  }

}
