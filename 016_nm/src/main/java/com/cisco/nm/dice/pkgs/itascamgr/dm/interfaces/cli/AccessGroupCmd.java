/*
 * Converts access-group CLI commands to and from the access group list of a VlanInterface.
 * populateDataModelFromCLI parses one command into a new AccessGroup. The generate methods build
 * commands with the private generateCLI and append them to the ConfigValues themselves, so every
 * generator returns null. Creation emits one command per complete group. Modification compares the
 * current and backup lists and emits commands for removed and added groups.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli;

import com.cisco.nm.dice.pkgs.features.model.Command;
import com.cisco.nm.dice.pkgs.features.model.ModelUtil;
import com.cisco.nm.dice.pkgs.features.model.ModifiedObject;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.AccessGroup;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.AccessRuleDirection;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.VlanInterface;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.util.Vector;

public class AccessGroupCmd extends Command {
    public boolean isMajor() {
        return false;
    }

    /**
     * Returns true only when dataModel is a VlanInterface and the command is named access-group;
     * any other case leaves the model untouched and returns false.
     */
    public boolean populateDataModelFromCLI(Object dataModel, CmdValues cmd) {
        if (dataModel == null || cmd == null) {
            return false;
        }

        if(!(dataModel instanceof VlanInterface)){
            return false;
        }
        VlanInterface vlan = (VlanInterface)dataModel;
        String cmdName = cmd.getCmdName();
        if (cmdName == null) {
            return false;
        }
        if (cmdName.equals("access-group")) {
            AccessRuleDirection accessRuleDir = null;
            String dirValue = cmd.getValue("direction");
            // Maps "in-out", "input" and "output" to the three AccessRuleDirection values. Any
            // other text leaves the direction null, and the group is still added with that null
            // direction.
            if(dirValue.equals("in-out")){
                accessRuleDir = AccessRuleDirection.INOUT;
            }else if(dirValue.equals("input")){
                accessRuleDir = AccessRuleDirection.INPUT;
            }else if(dirValue.equals("output")){
                accessRuleDir = AccessRuleDirection.OUTPUT;
            }
            AccessGroup accessGroup = new AccessGroup(cmd.getValue("accessListName"), accessRuleDir);
            // Appends to the list, so parsing two access-group commands gives two entries.
            vlan._accessGroupList.add(accessGroup);
            return true;
        }
        return false;
    }

    public CmdValues generateCLIForCreation(ConfigValues cv, Object dataModel) {
        if (cv == null || dataModel == null) {
            return null;
        }

        if(!(dataModel instanceof VlanInterface)){
            return null;
        }
        VlanInterface v = (VlanInterface)dataModel;
        // Returns null early when the list is missing or empty, so no commands are added.
        if (v._accessGroupList == null ||
            v._accessGroupList.toArray().length <= 0) {
            return null;
        }
        AccessGroup[] ls = v._accessGroupList.toArray();
        for (int i = 0; i < ls.length; i++) {
           // Skips entries missing a name or direction, and entries whose direction getDirection
           // cannot map back to text. For example, a group parsed from direction "input" holds
           // INPUT here and is written with the text getDirection returns for INPUT.
           if(ls[i] != null && ls[i]._name != null && ls[i]._ruleDirection != null){
               String direction = AccessGroup.getDirection(ls[i]._ruleDirection);
               if(direction != null){
                   CmdValues cmd = generateCLI(ls[i]._name, AccessGroup.getDirection(ls[i]._ruleDirection), 1);
                   cv.addCmdValues(cmd);
               }
           }
        }
        // commands are added to cv directly
        return null;
    }

    public void generateCLIForDeletion(ConfigValues cv, Object dataModel) {
        return;
    }

    /**
     * Builds one access-group command from the same two keys the parser reads. Callers here pass
     * action 1 for groups to emit on creation or addition and action 2 for groups from the delete
     * list.
     */
    private CmdValues generateCLI(String name, String direction, int action) {
        CmdValues cmd = new CmdValues("access-group");

        cmd.addValue("direction", direction);
        cmd.addValue("accessListName", name);
        cmd.setAction(action);
        return cmd;
    }

    public CmdValues generateCLIForModification(ConfigValues cv, ModifiedObject mo) {
        if (cv == null) {
            return null;
        }
        // A null ModifiedObject is not handled here. Both its current and backup objects must be
        // VlanInterface, or the method adds no commands.
        if( !(mo._current instanceof VlanInterface) ||
            !(mo._backup instanceof VlanInterface)){
            return null;
        }

        VlanInterface current = (VlanInterface)mo._current;
        VlanInterface backup = (VlanInterface)mo._backup;
        AccessGroup[] cs = null;
        AccessGroup[] bs = null;
        // A missing list counts as an empty array, so the diff still runs when the interface has
        // no access groups.
        if(current._accessGroupList == null){
            cs = new AccessGroup[0];
        }else{
            cs = current._accessGroupList.toArray();
        }
        if(backup._accessGroupList == null){
            bs = new AccessGroup[0];
        }else{
            bs = backup._accessGroupList.toArray();
        }
        Vector noChangeVector = new Vector();
        Vector newVector = new Vector();
        Vector deleteVector = new Vector();
        Vector modifiedVector = new Vector();
        // Fills the four vectors from the current and backup arrays; only the delete and new
        // vectors are read below.
        ModelUtil.diff(cs, bs, noChangeVector,
                       newVector, deleteVector, modifiedVector);
        // Commands for the delete vector are appended before commands for the new vector, so
        // removals come before additions in cv.
        if (deleteVector.size() > 0) {
            for(int i=0; i<deleteVector.size(); i++){
                Object obj = deleteVector.elementAt(i);
                if (obj == null) {continue;}
                // An element that is not an AccessGroup stops the method at once. Commands already
                // appended to cv stay there, and later elements are not processed.
                if(!(obj instanceof AccessGroup)){
                   return null;
                }else{
                   AccessGroup s = (AccessGroup)obj;
                   if(s._name != null && s._ruleDirection != null){
                       CmdValues cmd = generateCLI(s._name, AccessGroup.getDirection(s._ruleDirection), 2);
                       cv.addCmdValues(cmd);
                   }
                }
            }

        }
        if (newVector.size() > 0) {
            for(int i=0; i<newVector.size(); i++){
                Object obj = newVector.elementAt(i);
                if (obj == null) {continue;}
                if(!(obj instanceof AccessGroup)){
                   return null;
                }else{
                   AccessGroup s = (AccessGroup)obj;
                   if(s._name != null && s._ruleDirection != null){
                       CmdValues cmd = generateCLI(s._name, AccessGroup.getDirection(s._ruleDirection), 1);
                       cv.addCmdValues(cmd);
                   }
                }
            }
        }
        if (modifiedVector.size() > 0) {
        }

        // Changes are reported only through cv; the return value is always null.
        return null;
    }

}
