/*
 * Translates nat-pool CLI lines to and from the Natpool entries kept in a VlanInterface's pool
 * map. populateDataModelFromCLI parses one command into a Natpool and stores it in the map. The
 * generate methods go the other way: they turn pools into nat-pool CmdValues and append them to
 * the ConfigValues, returning null. Creation emits every pool with action 1. Modification diffs
 * current against backup and emits in this order: deletes, then additions, then a pair for each
 * modified pool. generateCLI writes the same value keys that the parser reads back.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli;

import com.cisco.nm.dice.pkgs.features.model.Command;
import com.cisco.nm.dice.pkgs.features.model.ModelUtil;
import com.cisco.nm.dice.pkgs.features.model.ModifiedObject;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.Natpool;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.VlanInterface;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Netmask;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.util.Vector;

/* NatpoolCmd Command class
 *
 * N New                         - 1
 * D Delete                      - 2
 */

public class NatpoolCmd extends Command {

    public boolean isMajor(){
        return false;
    }

    // Populates dataModel from cmd.
    public boolean populateDataModelFromCLI(Object dataModel, CmdValues cmd) {
        if (dataModel == null || cmd == null)
            return false;

        if (!(dataModel instanceof VlanInterface)) {
            return false;
        }

        VlanInterface vlan = (VlanInterface)dataModel;

        String cmdName = cmd.getCmdName();
        if (cmdName == null) {
            return false;
        }

        if (cmdName.equals("nat-pool")) {
            // new Integer parses the id as a decimal string. A missing or non-numeric natPoolId
            // throws NumberFormatException instead of returning false.
            int natPoolId = new Integer(cmd.getValue("natPoolId")).intValue();
            IPAddress startIpAddress = new IPAddress(cmd.getValue("startIpAddress"));
            IPAddress endIpAddress = new IPAddress(cmd.getValue("endIpAddress"));
            Netmask natpoolNetmask = new Netmask(cmd.getValue("natpoolNetmask"));
            boolean isPat = false;

            // pat is a bare keyword: its presence alone sets _isPat, and its value is never read.
            if (cmd.containsKey("pat"))
                isPat = true;

            Natpool natpool = new Natpool();
            natpool._natId = natPoolId;
            natpool._startIpAddress = startIpAddress;
            natpool._endIpAddress = endIpAddress;
            natpool._netmask = natpoolNetmask;
            natpool._isPat = isPat;

            // The pool is stored in the VLAN's map under the key returned by getInstanceTypeName.
            vlan._natpoolMap.put(natpool.getInstanceTypeName(), natpool);
            return true;
        }

        return false;
    }

    // Generates a nat-pool CmdValues with the given action
    private CmdValues generateCLI(ConfigValues cvs, int natId, String startIpAddress, String endIpAddress, String netmask, boolean isPat, int action) {
        CmdValues cmd = new CmdValues("nat-pool");
        // Appending an empty string turns the int id into its decimal text, e.g. 5 becomes "5",
        // which is the form the parser turns back into an int.
        cmd.addValue("natPoolId", natId+"");
        cmd.addValue("startIpAddress", startIpAddress);
        cmd.addValue("endIpAddress", endIpAddress);
        // netmask is a literal keyword token placed between the end address and the mask value;
        // the mask itself travels under natpoolNetmask.
        cmd.addValue("netmask", "netmask");
        cmd.addValue("natpoolNetmask", netmask);

        if (isPat) {
            cmd.addValue("pat", "pat");
        }

        cmd.setAction(action);

        return cmd;
    }

    public CmdValues generateCLIForCreation(ConfigValues cv, Object dataModel) {
        if (cv == null || dataModel == null)
            return null;

        if (!(dataModel instanceof VlanInterface))
            return null;

        VlanInterface v = (VlanInterface)dataModel;

        // The map is walked as an array, so an empty map adds nothing to cv.
        Natpool [] natpools = v._natpoolMap.toArray();
        CmdValues cmd = null;

        for (int i = 0; i < natpools.length; i++)
        {
            // Addresses and mask are rendered with toString, so a pool with any of these fields
            // null throws NullPointerException here.
            cmd = generateCLI(cv, natpools[i]._natId, natpools[i]._startIpAddress.toString(), natpools[i]._endIpAddress.toString(), natpools[i]._netmask.toString(), natpools[i]._isPat, 1);
            cv.addCmdValues(cmd);
        }

        // The commands reach the caller only through cv; the return value is always null.
        return null;
    }

    public void generateCLIForDeletion(ConfigValues cv, Object dataModel) {
    }

    /**
     * mo must be non-null, since only cv is checked before mo's fields are read.
     */
    public CmdValues generateCLIForModification(ConfigValues cv, ModifiedObject mo) {
        if (cv == null)
            return null;

        if ( !(mo._current instanceof VlanInterface) || !(mo._backup instanceof VlanInterface))
            return null;

        VlanInterface current = (VlanInterface)mo._current;
        VlanInterface backup = (VlanInterface)mo._backup;

        Natpool [] cs = current._natpoolMap.toArray();
        Natpool [] bs = backup._natpoolMap.toArray();

        // objects of class Natpool
        Vector noChangeVector = new Vector();
        Vector newVector = new Vector();
        Vector deleteVector = new Vector();
        Vector modifiedVector = new Vector();

        // diff compares current pools (cs) with backup pools (bs). The casts below show that
        // deleteVector and newVector hold Natpool objects and modifiedVector holds ModifiedObject
        // pairs.
        ModelUtil.diff(cs, bs, noChangeVector, newVector, deleteVector, modifiedVector);

        CmdValues cmd;

        if (deleteVector.size() > 0) {
            for (int i = 0; i < deleteVector.size(); i++) {
                Object obj = deleteVector.elementAt(i);
                // Null entries are skipped so one empty slot does not stop the remaining commands.
                if (obj == null)
                    continue;

                Natpool s = (Natpool) obj;
                cmd = generateCLI(cv, s._natId, s._startIpAddress.toString(), s._endIpAddress.toString(), s._netmask.toString(), s._isPat, 2);
                cv.addCmdValues(cmd);
            }
        }

        if (newVector.size() > 0) {
            for (int i = 0; i < newVector.size(); i++) {
                Object obj = newVector.elementAt(i);
                if (obj == null)
                    continue;

                Natpool s = (Natpool) obj;
                cmd = generateCLI(cv, s._natId, s._startIpAddress.toString(), s._endIpAddress.toString(), s._netmask.toString(), s._isPat, 1);
                cv.addCmdValues(cmd);
            }
        }

        // a modified pool is removed in its old form and added in its new form
        if (modifiedVector.size() > 0) {
            for (int i = 0; i < modifiedVector.size(); i++) {
                Object obj = modifiedVector.elementAt(i);
                if (obj == null)
                    continue;

                ModifiedObject moNat = (ModifiedObject)obj;
                Natpool currentNat = (Natpool)moNat._current;
                Natpool backupNat = (Natpool)moNat._backup;

                // The delete goes into cv before the add. For example, a pool whose end address
                // changed yields a delete carrying the old end address, followed by an add
                // carrying the new one.
                cmd = generateCLI(cv, backupNat._natId, backupNat._startIpAddress.toString(), backupNat._endIpAddress.toString(), backupNat._netmask.toString(), backupNat._isPat, 2);
                cv.addCmdValues(cmd);
                cmd = generateCLI(cv, currentNat._natId, currentNat._startIpAddress.toString(), currentNat._endIpAddress.toString(), currentNat._netmask.toString(), currentNat._isPat, 1);
                cv.addCmdValues(cmd);
            }
        }

        // As in creation, all output goes through cv and null is returned.
        return null;
    }
}
