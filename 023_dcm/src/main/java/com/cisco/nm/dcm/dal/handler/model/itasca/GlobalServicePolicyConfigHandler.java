/*
 * Applies add, update and delete requests for the global service policy table to the device data
 * model held in the DICE container. Each public entry point converts the incoming ConfigTableEntry
 * to a DALConfigEntryTable and checks that the table name and object id are present. Only the
 * "Globalservicepolicy" table is routed, with an operation string, to one shared helper. That
 * helper validates the named policy against the current policies and the MPC policy maps, builds a
 * GlobalServicePolicy, and writes it into or removes it from the model's policy collection. A null
 * return means no error was raised, while a ConfigErrorItem carrying a message means the request
 * was rejected and the model left untouched.
 */
package com.cisco.nm.dcm.dal.handler.model.itasca;

import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.dal.common.ConfigErrorItem;
import com.cisco.nm.dcm.dal.handler.BaseConfigHandler;
import com.cisco.nm.dcm.dal.handler.DALConfigEntryTable;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.features.globalservicepolicy.dm.AbstractGlobalSPModel;
import com.cisco.nm.dice.pkgs.features.globalservicepolicy.dm.AccessRuleDirection;
import com.cisco.nm.dice.pkgs.features.globalservicepolicy.dm.GlobalServicePolicies;
import com.cisco.nm.dice.pkgs.features.globalservicepolicy.dm.GlobalServicePolicy;
import com.cisco.nm.dice.pkgs.features.mpc.dm.AbstractMPCModel;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyMap;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyMaps;

import java.util.Map;

import org.apache.log4j.Logger;

/*
 * Creates an GlobalServicePolicy based on the table type sent by RMO framework.
 */

public class GlobalServicePolicyConfigHandler extends BaseConfigHandler {

    /**
     * Shared handler, created lazily by instance() under the class lock and reused on every later
     * call.
     */
    private static GlobalServicePolicyConfigHandler instance;
    static Logger logger = Logger.getLogger(GlobalServicePolicyConfigHandler.class);

    /**
     * Synchronized, so concurrent first calls still end up sharing a single handler.
     */
    public static synchronized GlobalServicePolicyConfigHandler instance() {
        if (instance == null) {
            instance = new GlobalServicePolicyConfigHandler();
        }
        return instance;
    }

    /**
     * Private, so instance() is the only way to obtain a handler.
     */
    private GlobalServicePolicyConfigHandler() {

    }

    @Override
    protected ConfigErrorItem create(DiceContainer diceContainer, ConfigTableEntry cmd, Map context) throws Exception {

        ConfigErrorItem item = new ConfigErrorItem();
        if (cmd == null) {
            item.setErrorMessage("Cmd is null");
            return item;
        }
        DALConfigEntryTable dal = DALConfigEntryTable.rmo2Dal(cmd);

        if (dal.getTableName() == null || dal.getObjectId() == null) {
            item.setErrorMessage("table name or table value is null");
            return item;
        }
        logger.info("dal.getTableName():" + dal.getTableName());
        // Any other table name falls through to a null return, so it is neither applied nor
        // reported as an error.
        if (dal.getTableName().equals("Globalservicepolicy")) {
            return createGlobalservicepolicy(diceContainer, dal, "add");
        }

        return null;
    }

    @Override
    protected ConfigErrorItem update(DiceContainer diceContainer, ConfigTableEntry cmd, Map context) throws Exception {

        ConfigErrorItem item = new ConfigErrorItem();
        if (cmd == null) {
            item.setErrorMessage("Cmd is null");
            return item;
        }

        DALConfigEntryTable dal = DALConfigEntryTable.rmo2Dal(cmd);

        if (dal.getTableName() == null || dal.getObjectId() == null) {
            item.setErrorMessage("table name or table value is null");
            return item;
        }

        logger.info("dal.getTableName():" + dal.getTableName());
        // Passes "update", which makes the helper require that a policy with this name already
        // exists.
        if (dal.getTableName().equals("Globalservicepolicy")) {
            return createGlobalservicepolicy(diceContainer, dal, "update");
        }

        return null;
    }

    @Override
    protected ConfigErrorItem delete(DiceContainer diceContainer, ConfigTableEntry cmd, Map context) throws Exception {
        ConfigErrorItem item = new ConfigErrorItem();
        if (cmd == null) {
            item.setErrorMessage("Cmd is null");
            return item;
        }

        DALConfigEntryTable dal = DALConfigEntryTable.rmo2Dal(cmd);

        if (dal.getTableName() == null || dal.getObjectId() == null) {
            item.setErrorMessage("table name or table value is null");
            return item;
        }

        logger.info("dal.getTableName():" + dal.getTableName());

        // Passes "delete"; the helper still demands a matching policy map and a valid direction
        // before it removes anything.
        if (dal.getTableName().equals("Globalservicepolicy")) {
            return createGlobalservicepolicy(diceContainer, dal, "delete");
        }
        return null;
    }

    /**
     * Checks run in a fixed order and the first failure returns: object id, non-blank Policymapid,
     * existence by operation, MPC model and policy maps present, a matching policy map, then a
     * non-blank Direction equal to "input". The model is changed only after every check passes.
     */
    private ConfigErrorItem createGlobalservicepolicy(DiceContainer diceContainer, DALConfigEntryTable dal,
            String operation) {
        logger.debug("Inside createGlobalservicepolicy: " + operation);
        ConfigErrorItem item = new ConfigErrorItem();
        AbstractGlobalSPModel gspModel = diceContainer
                .getDataModel(AbstractGlobalSPModel.class);
        if (dal.getObjectId() == null) {
            item.setErrorMessage("Globalservicepolicy is not set, it is null");
            return item;
        }

        GlobalServicePolicies currGlobalServicePolicies = gspModel._globalServicePolicies;
        // The policy name comes from the "Policymapid" attribute, not from the object id, and is
        // used untrimmed as the key in the policy collection.
        String name = dal.getAttributeValue("Policymapid");
        if (null == name || name.trim().length() == 0) {
            item = new ConfigErrorItem();
            item.setErrorMessage("The policy name field is either null or length is 0");
            return item;
        }
        // if it is add the policy, then the policy should not exist in the
        // current config.
        if (operation.equals("add")) {
            if (currGlobalServicePolicies != null && currGlobalServicePolicies.get(name) != null) {
                item.setErrorMessage("GlobalServicePolicy:" + name + " already exist"
                        + ", can not create the GlobalServicePolicy with the same name");
                return item;
            }
        } else {
            // Update and delete both need an existing collection and an existing entry with this
            // exact name.
            if (currGlobalServicePolicies == null) {
                item.setErrorMessage("currGlobalServicePolicies is null.");
                return item;
            }
            if (currGlobalServicePolicies.get(name) == null) {
                item.setErrorMessage("GlobalServicePolicy:" + name + " not exist" + ", can not " + operation
                        + " the GlobalServicePolicy.");
                return item;
            }
        }

        AbstractMPCModel absMPCModel = diceContainer.getDataModel(AbstractMPCModel.class);
        if (absMPCModel == null) {
            item = new ConfigErrorItem();
            item.setErrorMessage("AbstractMPCModel  is null");
            return item;
        }
        PolicyMaps maps = absMPCModel._policyMaps;
        if (maps == null) {
            item = new ConfigErrorItem();
            item.setErrorMessage("policy maps is null");
            return item;
        }

        // The policy map lookup trims the name, but the stored key keeps the raw value. For
        // example, " pm1 " finds map "pm1" yet is stored and looked up as " pm1 ".
        PolicyMap pm = maps.get(name.trim());
        if (pm == null) {
            item = new ConfigErrorItem();
            item.setErrorMessage(
                    "the policy map not configured, please verify the policy name. Input policy name:" + name.trim());
            return item;
        }

        GlobalServicePolicy sp = new GlobalServicePolicy();
        sp._name = name;

        String dir = dal.getAttributeValue("Direction");
        if (null == dir || dir.trim().length() == 0) {
            item = new ConfigErrorItem();
            item.setErrorMessage("The rule direction field is either null or length is 0");
            return item;
        }

        AccessRuleDirection direction = null;
        // Only "input" is accepted after trimming; "output" or "Input" is rejected with a message
        // that shows the value given.
        if (dir.trim().equals("input")) {
            direction = AccessRuleDirection.INPUT;
            sp._ruleDirection = direction;
        } else {
            item = new ConfigErrorItem();
            item.setErrorMessage("The rule direction field is not valid, can only be input " + ", the input valie is:"
                    + dir.trim());
            return item;
        }

        if (sp != null) {
            // Delete removes by name and discards the newly built policy. Add and update both use
            // put, so an update replaces the whole entry.
            if (operation.equals("delete")) {
                gspModel._globalServicePolicies.remove(name);
            } else {
                // The collection is created on the first add when the model has none yet.
                if (gspModel._globalServicePolicies == null) {
                    gspModel._globalServicePolicies = new GlobalServicePolicies();
                }
                gspModel._globalServicePolicies.put(name, sp);
            }
        }
        return null;
    }

}
