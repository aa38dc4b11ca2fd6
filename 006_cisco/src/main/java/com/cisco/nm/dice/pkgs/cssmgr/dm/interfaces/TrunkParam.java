/*
 * Holds a trunk interface's allowed VLAN set and its default VLAN, where 0 means no default, and
 * turns them into CLI command trees. populate reads parsed vlan commands into the model.
 * generateNewCmds emits commands for a new trunk, while generateModifyCmds compares against a
 * backup copy, such as one made by cloneModel, and emits only the differences.
 * convertToRangeAllowedVLANStr renders the set as a compact sorted range string for display.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces;

import com.cisco.nm.dice.pkgs.cssmgr.dm.ConfirmHandler;
import com.cisco.nm.dice.transport.ExtendedCmdValues;
import com.cisco.nm.util.Cloner;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Arrays;

public class TrunkParam
         implements Serializable {

    IntSet _allowedVlans = new IntSet();
    /**
     * 0 stands for no default VLAN; getDefaultVLANName shows it as None, and removing the default
     * VLAN resets it to 0.
     */
    int _defaultVLANNum;

    public TrunkParam() {}

    public TrunkParam(CmdValues cmd) {
        this();

        populate(cmd);
    }

    /**
     * Returns an independent copy made by Cloner.deepClone, usable as the backup for
     * generateModifyCmds; on failure it prints the error and returns null.
     */
    public TrunkParam cloneModel() {
        try {
            return (TrunkParam) Cloner.deepClone(this);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public void populate(CmdValues cmd) {
        // Each vlan command contributes its vlanNum, and a default-vlan child inside it makes that
        // same number the default; e.g. vlan 500 with a default-vlan child gives allowed {500},
        // default 500.
        _allowedVlans.add(cmd.getValue("vlanNum"));
        ConfigValues cfgs = cmd.getModeCmdsValues();
        for (int i = 0; i < cfgs.numCmds(); i++) {

            if (cfgs.getCmdValues(i).getCmdName().equals("default-vlan")) {
                _defaultVLANNum = Integer.parseInt(cmd.getValue("vlanNum"));
            }
        }
    }

    /*
     * gets the command to be sent to add a new trunk parameter
     * Example: vlan 500: default-vlan
     */
    public void generateNewCmds(ConfigValues ifMode) {

        CmdValues cmd = null;
        CmdValues vlanCmd = null;

        ConfigValues searchCfgs = null;
        ConfigValues cfgs = null;

        if (_allowedVlans != null) {

            int[] allowedVlans = _allowedVlans.toArray();
            for (int i = 0; i < allowedVlans.length; i++) {
                cfgs = new ConfigValues();

                // Every allowed VLAN gets its own vlan command with action 1, in the set's toArray
                // order.
                vlanCmd = new ExtendedCmdValues("vlan", new ConfirmHandler());
                vlanCmd.addValue("vlanNum", "" + allowedVlans[i]);
                vlanCmd.setAction(1);

                ifMode.addCmdValues(vlanCmd);

                // put the default vlan config
                if (_defaultVLANNum == allowedVlans[i]) {
                    cmd = new CmdValues("default-vlan");
                    cmd.setAction(1);
                    cfgs.addCmdValues(cmd);
                }

                //finally add all the allowed command values for the vlan
                vlanCmd.setModeCmdsValues(cfgs);
            } // end of for allowed vlans
        }
    }

    /*
     *  gets the commands required to modify an existing trunk parameter
     */
    public void generateModifyCmds(ConfigValues ifMode, TrunkParam backup) {

        // Works in three passes over ifMode; e.g. backup {500,510} with default 500 and this
        // {510,520} with default 520 yields vlan 520 with action 1, vlan 500 with action 2, then a
        // default-vlan child with action 1 attached to the vlan 520 command from the first pass.
        CmdValues cmd = null;
        CmdValues vlanCmd = null;

        ConfigValues cfgs = null;
        ConfigValues searchCfgs = null;
        boolean _defaultVLANDeleted = false;

        int[] allowedVlans = null;

        if (_allowedVlans != null) {
            allowedVlans = _allowedVlans.toArray();
            for (int i = 0; i < allowedVlans.length; i++) {

                // VLANs present here but not in the backup are added with action 1 and an empty
                // child list.
                if (!backup.containsAllowedVLAN(allowedVlans[i])) {
                    cfgs = new ConfigValues();

                    cmd = new ExtendedCmdValues("vlan", new ConfirmHandler());
                    cmd.addValue("vlanNum", "" + allowedVlans[i]);
                    cmd.setAction(1);

                    ifMode.addCmdValues(cmd);

                    cmd.setModeCmdsValues(cfgs);
                }

            } // end of for allowed vlans
        }

        // VLANs found only in the backup get a vlan command with action 2 and no child list.
        int[] bkpAllowedVlans = backup.getAllowedVLANs();
        for (int i = 0; i < bkpAllowedVlans.length; i++) {

            if (!containsAllowedVLAN(bkpAllowedVlans[i])) {
                cmd = new ExtendedCmdValues("vlan", new ConfirmHandler());
                cmd.addValue("vlanNum", "" + bkpAllowedVlans[i]);

                cmd.setAction(2);

                ifMode.addCmdValues(cmd);
            }

        } // end for backup allowed vlans

        //deal  with default vlans
        // first delete the previous default vlan
        if (_defaultVLANNum != backup._defaultVLANNum) {
            // if the backup contained the defaultVlan and it wasn't 0, we must
            // negate it
            if (containsAllowedVLAN(backup._defaultVLANNum) &&
                    backup._defaultVLANNum != 0) {

                // Reached only when the default changed, the old default was non-zero and that
                // number is still in this set; a vlan command with action 1 carries a default-vlan
                // child with action 2 for the old number.
                cmd = new CmdValues("vlan");
                cmd.addValue("vlanNum", "" + backup._defaultVLANNum);
                cmd.setAction(1);
                ifMode.addCmdValues(cmd);

                cfgs = new ConfigValues();
                cmd.setModeCmdsValues(cfgs);

                cmd = new CmdValues("default-vlan");
                cmd.setAction(2);
                cfgs.addCmdValues(cmd);
            }

            // With no new default there is nothing more to emit.
            if (_defaultVLANNum == 0) {
                return; // we already deleted it
            }
            // for the new default vlan
            // check if the new default vlan is in backup
            // if it is, just alter the current alone
            if (backup.containsAllowedVLAN(_defaultVLANNum)) {
                // A new default already allowed in the backup got no command in the first pass, so
                // it gets its own vlan command with action 1 here.
                vlanCmd = new CmdValues("vlan");
                vlanCmd.addValue("vlanNum", "" + _defaultVLANNum);
                vlanCmd.setAction(1);
                ifMode.addCmdValues(vlanCmd);

                cfgs = new ConfigValues();
                vlanCmd.setModeCmdsValues(cfgs);
            }
            else {
                try {
                    // Otherwise the new default was added in the first pass, so that vlan command
                    // is looked up in ifMode and its empty child list replaced; this relies on the
                    // new default being in the allowed set.
                    searchCfgs = ifMode.getCmds("vlan", "vlanNum", "" + _defaultVLANNum, true);
                }
                catch (Exception ex) {
                    searchCfgs = null;
                }
                vlanCmd = searchCfgs.getCmdValues(0);

                cfgs = new ConfigValues();
                vlanCmd.setModeCmdsValues(cfgs);
            }

            // Both branches leave cfgs pointing at the child list of the new default's vlan
            // command.
            cmd = new CmdValues("default-vlan");
            cmd.setAction(1);
            cfgs.addCmdValues(cmd);
        } // end of default vlan
    } // end modify Cmds

    public void setAllowedVLAN(int vlanNum) {
        // Creates the set on first use; a number already present is ignored.
        if (_allowedVlans == null) {
            _allowedVlans = new IntSet();
        }

        if (_allowedVlans.contains(vlanNum)) {
            return;
        }

        _allowedVlans.add(vlanNum);
    }

    public void setAllowedVLANs(IntSet vlans) {
        // Stores the given set itself, so later changes the caller makes to it show here.
        _allowedVlans = vlans;
    }

    public void removeVLAN(int vlanNum) {
        // Removing the default VLAN also clears the default to 0, so a removed VLAN never stays
        // the default.
        if (vlanNum == _defaultVLANNum) {
            _defaultVLANNum = 0;
        }

        _allowedVlans.remove(vlanNum);
    }

    public void removeVLANs(IntSet vlanNums) {
        int[] x = vlanNums.toArray();
        for (int i = 0; i < x.length; i++) {
            if (x[i] == _defaultVLANNum) {
                _defaultVLANNum = 0;
            }

            _allowedVlans.remove(x[i]);
        }
    }

    public int[] getAllowedVLANs() {
        if (_allowedVlans == null) {
            // Callers get null, not an empty array, when the set was never created.
            return null;
        }

        int[] x = _allowedVlans.toArray();
        return x;
    }

    public String getAllowedVLANStr() {
        return convertToRangeAllowedVLANStr(_allowedVlans);
    }

    public static String convertToRangeAllowedVLANStr(IntSet allowedVLANs) {

        if (allowedVLANs == null) {
            return null;
        }
        // Sorting puts each run of consecutive numbers in order; contains on the set tells whether
        // the next number continues the run.
        int[] tmp = allowedVLANs.toArray();
        Arrays.sort(tmp);

        StringBuffer buf = new StringBuffer();
        String rangeVLAN = null;

        /*
         * In allowed list, we might have cases 500-510, 500 and 510 then we
         * display -> 500,510 or 500-510 but if there are cases like 500 504 509, then
         * we display -> 500,504,509
         */
        for (int i = 0; i < tmp.length; i++) {
            // Trace for {500,501,502,504}: 500 opens "500-", 501 is skipped, 502 closes it as
            // "500-502,", 504 stands alone as "504,", and trimming the trailing comma gives
            // 500-502,504.
            if (rangeVLAN == null) {
                if (allowedVLANs.contains(tmp[i] + 1)) {
                    rangeVLAN = tmp[i] +"-";
                }
                else {
                    buf.append(tmp[i]);
                    buf.append(",");
                }
            }
            else {
                if (allowedVLANs.contains(tmp[i] + 1)) {
                    continue; // we don't want to check anything until we find
                              // '-' is the last in the range
                }
                else {
                    rangeVLAN += tmp[i];
                    buf.append(rangeVLAN);
                    rangeVLAN= null;
                    buf.append(",");
                }
            }
        }  // end of for
        String tmpStr = buf.toString();
        // An empty set leaves no comma, so null is returned rather than an empty string.
        int index = tmpStr.lastIndexOf(",");
        if (index != -1) {
            return tmpStr.substring(0, index);
        }
        else {
            return null;
        }
    }

    public boolean containsAllowedVLAN(int vlanNum) {

        // A null set counts as containing nothing.
        if (_allowedVlans == null) {
            return false;
        }

        return _allowedVlans.contains(vlanNum);
    }

    public void setDefaultVLAN(int vlanNum) {
        _defaultVLANNum = vlanNum;
    }

    public int getDefaultVLAN() {
        return _defaultVLANNum;
    }

    public String getDefaultVLANName() {
        if (_defaultVLANNum == 0) {
            return "None";
        }

        return "VLAN " + _defaultVLANNum;
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();

        buf.append("Allowed Vlans:\t");
        // Each number is followed by a comma, so the last one runs straight into the default
        // label.
        int[] tmp = _allowedVlans.toArray();
        for (int i = 0; i < tmp.length; i++) {
            buf.append(tmp[i] + ",");
        }

        buf.append("Default VLAN:\t" + _defaultVLANNum);

        return buf.toString();
    }
}
