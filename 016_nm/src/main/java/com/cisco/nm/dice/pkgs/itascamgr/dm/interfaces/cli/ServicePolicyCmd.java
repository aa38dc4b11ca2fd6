/*
 * Converts between service-policy CLI lines and the ServicePolicy list held by a VlanInterface.
 * Parsing maps the direction text to an AccessRuleDirection and appends a new ServicePolicy.
 * Generation maps the direction back to text with ServicePolicy.getDirection. Creation emits an
 * action-1 command for each complete policy. Modification diffs current against backup, emitting
 * removed policies with action 2 before added ones with action 1. All commands go into the
 * ConfigValues, and each generate method returns null.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli;

import com.cisco.nm.dice.pkgs.features.model.Command;
import com.cisco.nm.dice.pkgs.features.model.ModelUtil;
import com.cisco.nm.dice.pkgs.features.model.ModifiedObject;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.AccessRuleDirection;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.ServicePolicy;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.VlanInterface;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.util.Vector;

/* ServicePolicyCmd Command class
 *
 * N New                         - 1
 * D Delete                      - 2
 */

public class ServicePolicyCmd extends Command {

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

        if (cmdName.equals("service-policy")) {
            String direction = cmd.getValue("direction");
            String name = cmd.getValue("servicePolicyName");

            // A line without a policy name or direction is rejected and nothing is added to the
            // list.
            if (name == null)
                return false;

            if (direction == null)
                return false;

            AccessRuleDirection dir = null;

            // Only the exact strings input, in-out and output are accepted; any other text, e.g.
            // "both", returns false and adds nothing.
            if (direction.equals("input")) {
                dir = AccessRuleDirection.INPUT;
            } else if (direction.equals("in-out")) {
                dir = AccessRuleDirection.INOUT;
            } else if (direction.equals("output")) {
                dir = AccessRuleDirection.OUTPUT;
            } else {
                return false;
            }

            ServicePolicy p = new ServicePolicy(name, dir);
            vlan._servicePoliciesList.add(p);

            return true;
        }

        return false;
    }

    // Generates a service-policy CmdValues with the given action
    private CmdValues generateCLI(String name, String direction, int action) {
        CmdValues cmd = new CmdValues("service-policy");
        
        cmd.addValue("direction", direction);
        cmd.addValue("servicePolicyName", name);

        cmd.setAction(action);

        return cmd;
    }

    public CmdValues generateCLIForCreation(ConfigValues cv, Object dataModel) {
        if (cv == null || dataModel == null)
            return null;

        if (!(dataModel instanceof VlanInterface))
            return null;

        VlanInterface v = (VlanInterface)dataModel;

        if (v._servicePoliciesList == null)
            return null;

        // An empty list returns before the loop; cv is left unchanged.
        if (v._servicePoliciesList.toArray().length <= 0)
            return null;

        ServicePolicy [] ls = v._servicePoliciesList.toArray();

        CmdValues cmd = null;

        for (int i = 0; i < ls.length; i++) {
            // Entries missing a name or direction are skipped, so the remaining policies are still
            // emitted.
            if (ls[i] == null || ls[i]._name == null || ls[i]._ruleDirection == null)
                continue;

            String direction = ServicePolicy.getDirection(ls[i]._ruleDirection);

            // A null direction string from getDirection skips the entry instead of putting a null
            // value into the command.
            if (direction == null)
                continue;

            cmd = generateCLI(ls[i]._name, ServicePolicy.getDirection(ls[i]._ruleDirection),1);

            cv.addCmdValues(cmd);
        }

        return null;
    }

    public void generateCLIForDeletion(ConfigValues cv, Object dataModel) {
    }

    public CmdValues generateCLIForModification(ConfigValues cv, ModifiedObject mo) {
        if (cv == null)
            return null;

        if ( !(mo._current instanceof VlanInterface) || !(mo._backup instanceof VlanInterface))
            return null;

        VlanInterface current = (VlanInterface)mo._current;
        VlanInterface backup = (VlanInterface)mo._backup;

        ServicePolicy [] cs = null;
        ServicePolicy [] bs = null;

        // A null list on either side becomes an empty array, so diff still runs and compares
        // against no policies.
        if (current._servicePoliciesList == null)
            cs = new ServicePolicy[0];
        else
            cs = current._servicePoliciesList.toArray();

        if (backup._servicePoliciesList == null)
            bs = new ServicePolicy[0];
        else
            bs = backup._servicePoliciesList.toArray();

        // objects of class ServicePolicy
        Vector noChangeVector = new Vector();
        Vector newVector = new Vector();
        Vector deleteVector = new Vector();
        Vector modifiedVector = new Vector();

        // diff compares current policies (cs) with backup policies (bs). Entries in deleteVector
        // are emitted with action 2 and those in newVector with action 1.
        ModelUtil.diff(cs, bs, noChangeVector, newVector, deleteVector, modifiedVector);

        CmdValues cmd;

        if (deleteVector.size() > 0) {
            for (int i = 0; i < deleteVector.size(); i++) {
                Object obj = deleteVector.elementAt(i);
                if (obj == null)
                    continue;

                // An entry of any other type ends the whole method with null; commands already
                // added to cv stay there.
                if (!(obj instanceof ServicePolicy))
                    return null;

                ServicePolicy s = (ServicePolicy) obj;

                // Incomplete policies are skipped rather than emitted with missing values.
                if (s._name == null || s._ruleDirection == null)
                    continue;

                cmd = generateCLI(s._name, ServicePolicy.getDirection(s._ruleDirection), 2);
                cv.addCmdValues(cmd);
            }
        }

        if (newVector.size() > 0) {
            for (int i = 0; i < newVector.size(); i++) {
                Object obj = newVector.elementAt(i);
                if (obj == null)
                    continue;

                // Same type guard as for deletions: an unexpected entry stops processing, and
                // earlier deletes remain in cv.
                if (!(obj instanceof ServicePolicy))
                    return null;

                ServicePolicy s = (ServicePolicy) obj;

                if (s._name == null || s._ruleDirection == null)
                    continue;

                cmd = generateCLI(s._name, ServicePolicy.getDirection(s._ruleDirection), 1);
                cv.addCmdValues(cmd);
            }
        }

        // modified policies produce no commands
        if (modifiedVector.size() > 0) {
        }

        // All output has gone into cv by this point.
        return null;
    }
}
