package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

/**
 * This class represents a VLAN Group which is associated with firewall services.
 */
public class VlanGroup implements Serializable {

    /**
     * The ID stays within getMinID() to getMaxID() because both constructors reject anything else
     * before storing it.
     */
    int _vg_Id;
    IntSet _v_ranges;

    static final String KEY_FIREWALL = "firewall";
    static final String KEY_MULTIPLE_VLAN = "multiple-vlan-interfaces";
    static final String KEY_VLANGROUP = "vlan-group";
    static final String KEY_VLANGROUP_VALUE = "VLAN-GROUP-NUMBER";
    static final String KEY_VLAN_RANGE = "VLAN-RANGE";

    /**
     * Returns the maximum allowed VLAN group ID.
     */
    public static int getMaxID() {
        return 65535;
    }

    /**
     * Returns the minimum allowed VLAN group ID.
     */
    public static int getMinID() {
        return 1;
    }

    /**
     * Creates a new <code>VLANGroup</code> object for the specified ID and VLAN range.
     *
     * @param vg    VLAN group ID.
     * @param range VLAN range.
     *
     * @throws DiceException if the specified vlan group ID is invalid.
     */
    public VlanGroup(int vg, String range) throws DiceException {
        // Checked before any field is set, so a rejected ID never yields an object. For example, 0
        // and 65536 throw, while 1 and 65535 are accepted.
        if (vg < getMinID() || vg > getMaxID()) {
            throw new DiceException("{0} is not a valid VLAN group ID. A group ID should be between {1} and {2}.",
                                    new Integer(vg), new Integer(getMinID()), new Integer(getMaxID()));
        }
        _vg_Id = vg;
        _v_ranges = new IntSet();
        // A null or blank range gives an empty group instead of passing blank text to the set.
        if (range != null && range.trim().length() != 0) {
            _v_ranges.add(range);
        }
    }

    /**
     * Creates a new <code>VLANGroup</code> object for the specified ID.
     *
     * @param vg VLAN group ID.
     *
     * @throws DiceException if the specified vlan group ID is invalid.
     */
    public VlanGroup(int vg) throws DiceException {
        if (vg < getMinID() || vg > getMaxID()) {
            throw new DiceException("{0} is not a valid VLAN group ID. A group ID should be between {1} and {2}.",
                                    new Integer(vg), new Integer(getMinID()), new Integer(getMaxID()));
        }
        _vg_Id = vg;
        _v_ranges = new IntSet();
    }

    /**
     * Generates the commands required to delete the VLANs that are in <code>bk._v_ranges</code> but not in
     * <code>_v_ranges</code>.
     */
    void generateDelete(ConfigValues msfcValues, VlanGroup bk) {
        // Works on a fresh copy, so neither this group nor bk is changed. For example, if bk holds
        // 10-12 and this group holds 11, the command carries VLANs 10 and 12.
        IntSet temp = new IntSet();
        temp.add(bk._v_ranges.toArray());
        temp.removeAll(_v_ranges);
        // No command is produced when nothing needs removing, so a command never carries an empty
        // range.
        if (!temp.isEmpty()) {
            CmdValues cmd = new CmdValues(KEY_FIREWALL);
            // Action 2 is the only thing that sets this apart from the otherwise identical command
            // built by generateAdd.
            cmd.setAction(2);
            cmd.addValue(KEY_VLANGROUP, KEY_VLANGROUP);
            cmd.addValue(KEY_VLANGROUP_VALUE, String.valueOf(_vg_Id));
            cmd.addValue(KEY_VLAN_RANGE, temp.toString());
            msfcValues.addCmdValues(cmd);
        }
    }

    /**
     * Generates the commands required to add the VLANs that are in <code>_v_ranges</code> but not in
     * <code>bk._v_ranges</code>.
     */
    void generateAdd(ConfigValues msfcValues, VlanGroup bk) {
        // This mirrors generateDelete with the sets swapped: it sends VLANs found here but not in
        // bk, and leaves both sets unchanged.
        IntSet temp = new IntSet();
        temp.add(_v_ranges.toArray());
        temp.removeAll(bk._v_ranges);
        if (!temp.isEmpty()) {
            CmdValues cmd = new CmdValues(KEY_FIREWALL);
            cmd.addValue(KEY_VLANGROUP, KEY_VLANGROUP);
            cmd.addValue(KEY_VLANGROUP_VALUE, String.valueOf(_vg_Id));
            cmd.addValue(KEY_VLAN_RANGE, temp.toString());
            msfcValues.addCmdValues(cmd);
        }
    }

    /**
     * Returns the ID of the VLAN group.
     */
    public int getId() {
        return _vg_Id;
    }

    /**
     * Returns the comma separated VLAN ranges that belong to VLAN group. This list contains VLANs that belong to the VLAN
     * group.
     */
    public String getVlanList() {
        // Callers always get a non-null string, even when the set renders as null.
        String vStr = _v_ranges.toString();
        if (vStr == null || vStr.length() == 0) {
            return "";
        }
        return vStr;
    }

    /**
     * Returns the number of VLANs that belong to the VLAN group.
     */
    public int getSize() {
        return _v_ranges.size();
    }

    /**
     * Returns an array of integers containing all VLANs that belong to the VLAN group.
     */
    public int[] getVlans() {
        return _v_ranges.toArray();
    }

    /**
     * Returns <code>true</code> if a VLAN is present in the VLAN Group.
     */
    public boolean isVlanThere(int vlan) {
        return _v_ranges.contains(vlan);
    }

    /**
     * Deletes the VLAN from the VLAN-Group.
     */
    public void deleteVlan(int vlan) throws DiceException {
        // Removing an absent VLAN is an error, while addVlan performs no matching check for a VLAN
        // already present.
        if (!_v_ranges.contains(vlan)) {
            throw new DiceException("Cannot delete the specified VLAN {0}, because it is not present in VLAN group {1}.",
                                    new Integer(vlan), new Integer(_vg_Id));
        }

        _v_ranges.remove(vlan);
    }

    /**
     * Adds the VLAN to the VLAN-Group.
     */
    public void addVlan(int vlan) {
        _v_ranges.add(vlan);
    }

    /**
     * Prints the VLAN Group.
     */
    public void toPrint() {
        if (Descr.service) {
            Log.println(_vg_Id + " --> " + _v_ranges.toString());
        }
    }
}
