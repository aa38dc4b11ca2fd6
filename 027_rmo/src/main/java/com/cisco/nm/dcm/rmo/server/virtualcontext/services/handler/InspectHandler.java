/*
 * Maps an Inspect service object onto rows of a table-based configuration store reached through
 * adapter: an inspect action on a layer 3/4 policy map rule and, for FTP, HTTP and SIP, a layer 7
 * policy map with rules, actions, class maps and match conditions. create and update each run
 * inside one startConfig/commitConfig transaction, aborted on any exception; create first resolves
 * the rule from the class map id, then both call updateInspect, which captures current ids,
 * removes the old inspect action, rebuilds layer 7 rows and writes a new action. get reads the
 * same rows back, layer 3/4 action first, since it supplies the type and layer 7 name.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.handler;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntryUtil;
import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.rmo.server.virtualcontext.VCServiceConstants;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.frmwk.ServiceHandler;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.Inspect;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.InspectFtpRule;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.InspectFtpRuleAction;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.InspectFtpRuleTuple;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.InspectHttpRule;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.InspectHttpRuleAction;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.InspectHttpRuleMatch;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.InspectSipRule;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.InspectSipRuleAction;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.InspectSipRuleMatch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * @see Inspect
 * @see ServiceHandler
 */
public class InspectHandler extends ServiceHandler implements VCServiceConstants {
    /**
     * Creates the specified L7 Inspect in the device.
     * 
     * @param obj
     *            Inspect to be created.
     * @throws VCServiceObjectException
     *             if an error occurs during the creation of the Inspect.
     */
    @Override
    public void create(ServiceObject obj) throws VCServiceObjectException {
        // Everything from resolving ids to writing the new inspect action runs between startConfig
        // and commitConfig, so a failure at any step reaches abortConfig and nothing is committed.
        // initInspectTestSetup must run before updateInspect, because updateInspect keys every
        // lookup and write on the layer 3/4 policy map id and rule id that it fills in.
        try {
            adapter.startConfig();
            initInspectTestSetup((Inspect) obj);
            updateInspect((Inspect) obj);
            adapter.commitConfig();
        } catch (VCServiceObjectException e) {
            adapter.abortConfig();
            throw e;
        } catch (Exception ex) {
            adapter.abortConfig();
            throw new VCServiceObjectException(ex.getMessage(), ex);
        }
    }

    /**
     * Keeps a name that the caller or an earlier read supplied and generates one only when none is
     * set. A null from generateInspectName leaves the name null; doesPolicyMapExist then reports
     * false, so the create path is taken.
     */
    private void initInspectName(Inspect inspect) {
        if (inspect.getInspectName() == null) {
            String name = inspect.generateInspectName();
            if (name != null) {
                inspect.setInspectName(name);
            }
        }
    }

    /**
     * Unlike initInspectName, this overwrites any existing name. updateInspect calls it after
     * releasing a policy map of another inspect type, so the new layer 7 policy map does not reuse
     * the old name. A null result keeps the old name.
     */
    private void changeInspectName(Inspect inspect) {
        String name = inspect.generateInspectName();
        if (name != null) {
            inspect.setInspectName(name);
        }
    }

    /**
     * Proceeds only when at least one of the three layer 3/4 ids is null; when all three are set,
     * they are taken as given and nothing is looked up.
     */
    public void initInspectTestSetup(Inspect inspect) throws VCServiceObjectException {
        if (inspect == null || inspect.getL3l4PMId() == null || inspect.getL3l4PMRuleId() == null
                || inspect.getL3l4CMId() == null) {
        } else {
            return;
        }
        // only for Virtual Server use case
        String vsname = inspect.getL3l4CMId();
        // The class map id doubles as the virtual server name. Without it there is nothing to
        // search the rules by, so the method fails here.
        if (vsname == null) {
            throw new VCServiceObjectException("missing the name of the virtual server");
        }
        String[] names = new String[2];
        // Fills names[0] with the policy map id and names[1] with the rule id of the first rule
        // that references the class map. When no rule matches, the entries stay null and the check
        // below throws.
        getL3L4PMRuleIdBYCMName(vsname, names);
        if (names[0] != null) {
            inspect.setL3l4PMId(names[0]);
        }
        if (names[1] != null) {
            inspect.setL3l4PMRuleId(names[1]);
        }
        inspect.setL3l4CMId(vsname);

        // After the lookup, all three ids must be present, because updateInspect builds every
        // action key from the policy map id and the rule id.
        if (inspect.getL3l4PMId() == null || inspect.getL3l4PMRuleId() == null || inspect.getL3l4CMId() == null) {
            throw new VCServiceObjectException("cannot find the given virtual server:" + vsname);
        }
    }

    /**
     * Only SIP and FTP inspects are compared against the stored state; every other type is
     * rewritten on each call. delta yields the differences between the requested and the stored
     * Inspect, and a null or empty list means the device already matches.
     */
    private boolean noChange(Inspect inspect) throws VCServiceObjectException {
        Inspect old;
        List diff;
        if (inspect.getInspectType() == Inspect.InspectType.sip || inspect.getInspectType() == Inspect.InspectType.ftp) {
        } else {
            return false;
        }
        // A null class map id and a null objectType send get down its layer 3/4 plus layer 7 read
        // path rather than its class map lookups. args[1] and args[2] must therefore be the policy
        // map id and rule id.
        old = (Inspect) get(new String[]{null, inspect.getL3l4PMId(), inspect.getL3l4PMRuleId()}, null);
        System.out.println("****** OLD ****");
        if (old != null) {
            System.out.println(old.toString());
        }
        System.out.println("****** NEW ****");
        System.out.println(inspect.toString());
        diff = inspect.delta(old);
        System.out.println("****** Difference ****");
        System.out.println(diff.toString());

        if (diff == null) {
            return true;
        }
        if (diff.size() == 0) {
            return true;
        }
        return false;
    }

    /**
     * Rebuilds the inspect configuration for one layer 3/4 rule. All current state is read first:
     * the inspect action row id, the three layer 7 policy map ids it references, and any
     * appl-parameter-sip action with its parameter map. This must happen before the removal below,
     * which deletes the row those ids come from. ftpHttpPMIds is always a three-element array
     * ordered [ftp, http, sip], possibly holding nulls.
     */
    private void updateInspect(Inspect inspect) throws VCServiceObjectException {
        boolean l3L4PMRuleActionRemoved = false;
        String fullActionId = getInspectActionId(inspect.getL3l4PMId(), inspect.getL3l4PMRuleId()); // old
        String[] ftpHttpPMIds = getInspectFtpOrHttpPMId(inspect.getL3l4PMId(), inspect.getL3l4PMRuleId());
        String sipApplyParmActionId = getApplParameterActionId(inspect.getL3l4PMId(), inspect.getL3l4PMRuleId());
        String curSipParamMap = null;
        // The current SIP parameter map name is fetched only when such an action exists.
        // updateApplySIPParamMap compares it with the requested name so that an unchanged name
        // causes no write.
        if (sipApplyParmActionId != null) {
            curSipParamMap = getSipParameterMap(inspect.getL3l4PMId(), inspect.getL3l4PMRuleId());
        }

        if (inspect != null) {
            System.out.println("Dump of Inspect:" + inspect.toString());
        }
        // The no-change check runs before anything is removed. An unchanged FTP or SIP inspect
        // therefore leaves every row as it is, including the parameter map action.
        if (noChange(inspect)) {
            System.out.println("*** no change for inspect");
            return;
        }
        // The old inspect action is removed before any layer 7 cleanup, so
        // getNumOfRefInspectAction in deleteInspect no longer counts this rule's own reference. A
        // policy map used only by this rule then reaches a count of zero and is deleted.
        if (fullActionId != null) {
            l3L4PMRuleActionRemoved = true;
            removeL3L4PMRuleAction(fullActionId);
        }
        // Type none ends here. The layer 7 policy map, if any, is released, and no new inspect
        // action or SIP parameter map change is written. deleteInspect handles only the first
        // non-null id, in ftp, http, sip order.
        if (inspect.getInspectType() == Inspect.InspectType.none) {
            if (ftpHttpPMIds != null
                    && (ftpHttpPMIds[0] != null || ftpHttpPMIds[1] != null || ftpHttpPMIds[2] != null)) {
                deleteInspect(ftpHttpPMIds);
            }
            // no inspect, so no need for creating l3pmruleaction
            return;
        } else {
            // previously there is an inspect, but now there is a different type
            // of inspect
            if ((inspect.getInspectType() == Inspect.InspectType.http && (ftpHttpPMIds[0] != null || ftpHttpPMIds[2] != null))
                    || (inspect.getInspectType() == Inspect.InspectType.ftp && (ftpHttpPMIds[1] != null || ftpHttpPMIds[2] != null))
                    || (inspect.getInspectType() == Inspect.InspectType.sip && (ftpHttpPMIds[0] != null || ftpHttpPMIds[1] != null))
                    || (inspect.getInspectType() != Inspect.InspectType.http && inspect.getInspectType() != Inspect.InspectType.ftp
                            && inspect.getInspectType() != Inspect.InspectType.sip
                            && (ftpHttpPMIds[0] != null || ftpHttpPMIds[1] != null || ftpHttpPMIds[2] != null))) {
                // This branch is reached when the stored action points at a layer 7 policy map of
                // a different type than the one requested. Examples are an FTP id while HTTP is
                // asked for, or any id when the new type is dns, icmp or rtsp. The old map is
                // released and a new name is generated, so the branches below build a fresh policy
                // map.
                deleteInspect(ftpHttpPMIds);
                changeInspectName(inspect);
            }
        }
        // Need to assign new inspect name only for FTP, HTTP, SIP
        if (inspect.getInspectType() == Inspect.InspectType.dns
                || inspect.getInspectType() == Inspect.InspectType.icmp
                || inspect.getInspectType() == Inspect.InspectType.rtsp) {
            // nothing here since there is no "Inspect Name" in L3param map for
            // DNS/ICMP/RTSP
        } else if (inspect.getInspectType() == Inspect.InspectType.ftp) {
            // The inspect name is the key of the layer 7 policy map. If no policy map carries that
            // name, one is built from scratch; otherwise its rules are replaced.
            initInspectName(inspect);
            if (!doesPolicyMapExist(inspect.getInspectName())) {
                createFtpInspect(inspect);
            } else {
                // With no blocked commands left, deleteInspect is asked to drop the existing FTP
                // policy map, which happens only when no inspect action still references it.
                // updateFtpInspect still runs afterwards with the empty command list, so in effect
                // only the old rules are removed.
                if (inspect.getBlockedFtpCommands() == null || inspect.getBlockedFtpCommands().length == 0) {
                    if (inspect.getInspectName() != null) {
                        deleteInspect(new String[]{inspect.getInspectName(), null});
                    }
                }
                updateFtpInspect(inspect);
            }
        } else if (inspect.getInspectType() == Inspect.InspectType.http) {
            initInspectName(inspect);
            if (!doesPolicyMapExist(inspect.getInspectName())) {
                createHttpInspect(inspect);
            } else {
                updateHttpInspect(inspect);
            }
        } else if (inspect.getInspectType() == Inspect.InspectType.sip) {
            initInspectName(inspect);
            if (!doesPolicyMapExist(inspect.getInspectName())) {
                createSipInspect(inspect);
            } else {
                updateSipInspect(inspect);
            }
        }
        // The SIP parameter map action is reconciled for every type except none, using the action
        // id captured before the removal. The removal above targeted only the inspect action, so
        // that id is still valid.
        updateApplySIPParamMap(inspect, sipApplyParmActionId, curSipParamMap);
        // The new inspect action is written last, after the layer 7 policy map has been created or
        // updated, so its policy map id column names a map already in place. For example, an HTTP
        // inspect with rules gets Actiontype inspect, Inspectype http and Inspecthttppolicymapid
        // set to its inspect name.
        HashMap attributes = createAttributesForL3L4Action(inspect);
        createL3PMRuleAction(inspect.getL3l4PMId(), inspect.getL3l4PMRuleId(), attributes);
    }

    /**
     * The policy map row is keyed by the inspect name, so the name must be set before this call.
     * Its Policymaptype comes from the inspect type's own mapping.
     */
    private void createInspectPolicyMap(Inspect inspect) throws VCServiceObjectException {
        HashMap attributes = new HashMap();
        attributes.put("Policymaptype", inspect.getInspectType().getPolicyMapType().toString());
        createPolicyMap(inspect.getInspectName(), attributes);
    }

    /**
     * An FTP policy map is created only when at least one command is blocked.
     * addInspectIndicatorAttrToL3L4PMRuleAction applies the same test, so the inspect action names
     * an FTP policy map only in the case this path builds one.
     */
    private void createFtpInspect(Inspect inspect) throws VCServiceObjectException {
        if (inspect.getBlockedFtpCommands() == null || inspect.getBlockedFtpCommands().length == 0) {
            // not creating ftp pm
        } else {
            createInspectPolicyMap(inspect);
            createInspectFtpRuleActions(inspect);
        }
    }

    /**
     * The existing rule rows are captured before the new rules are created and are removed
     * afterwards. Only rows in that snapshot are deleted, so the rules just added survive.
     */
    private void updateFtpInspect(Inspect inspect) throws VCServiceObjectException {
        ConfigTableEntry[] entries = getToBeDeletedPolicyMapRuleAndActions(inspect.getInspectName());
        createInspectFtpRuleActions(inspect);
        removeEntries(entries);
    }

    /**
     * Follows the same snapshot, create, remove order as updateFtpInspect, except for the
     * class-default rule. When a default action is requested and the snapshot holds a rule with
     * Classdefault true, that rule is kept. Its first action row is rewritten with the new
     * Actiontype, or an action is added if it has none, and its snapshot slot is set to null so
     * removeEntries skips it.
     */
    private void updateHttpInspect(Inspect inspect) throws VCServiceObjectException {
        ConfigTableEntry[] entries = getToBeDeletedPolicyMapRuleAndActions(inspect.getInspectName());
        createInspectHttpRuleActions(inspect);
        int defaultEntryNumber = -1;

        if (inspect.getDefaultAction() != null) {
            if (entries != null) {
                for (int i = 0; i < entries.length; i++) {
                    String defaultClass = (String) ConfigEntryUtil.getColumnValue(entries[i], "Classdefault");
                    if (defaultClass != null && defaultClass.equalsIgnoreCase("true")) {
                        defaultEntryNumber = i;
                        // we need update the action on this "classmap
                        // default",
                        // so that the old entries[defaultEntryNumber] will not
                        // be removed
                        HashMap actionAttrs = new HashMap();
                        actionAttrs.put("Actiontype", inspect.getDefaultAction()
                                .toString());
                        DataSet actDs = new DataSet();
                        populateDs(actDs, actionAttrs);
                        // The action rows of the default rule are listed by appending % and
                        // ALL_ROWS to its full rule id, so rule PM%4 gives the pattern
                        // PM%4%ALL_ROWS. Only the first returned action is rewritten.
                        ConfigTableEntry allActions = ConfigEntryUtil.makeTableEntry(fullActionTableName,
                                entries[i].getRowId() + "%" + ServiceRmoAdapter.ALL_ROWS, new DataSet());
                        ConfigTableEntry[] actionEntries = adapter.filterTable(allActions, new HashMap());
                        if (actionEntries != null && actionEntries.length > 0) {
                            String actionId = actionEntries[0].getRowId();
                            ConfigTableEntry actEntry = ConfigEntryUtil.makeTableEntry(fullActionTableName, actionId,
                                    actDs);
                            adapter.setTableRow(actEntry);
                        } else {
                            createPolicyMapRuleAction(entries[i].getRowId(), actionAttrs);
                        }
                        break;
                    }
                }
            }
        }

        // When no old class-default rule was kept but a default action is wanted, a new classmap
        // rule with Classdefault true is added after the other rules. If no default action is
        // requested, the old default rule stays in the snapshot and is removed with the others.
        if (defaultEntryNumber != -1) {
            entries[defaultEntryNumber] = null;
        } else if (inspect.getDefaultAction() != null) {
            HashMap attrs = new HashMap();
            attrs.put("Policyruletype", "classmap");
            attrs.put("Classdefault", "true");

            String fullRuleId = createPolicyMapRule(inspect.getInspectName(), attrs);

            HashMap actionAttrs = new HashMap();
            actionAttrs.put("Actiontype", inspect.getDefaultAction().toString());
            createPolicyMapRuleAction(fullRuleId, actionAttrs);
        }
        // Collects the class maps that exactly one rule in the whole rule table references. For a
        // snapshot entry, this means the rule about to be removed is the class map's only user.
        List<String> cmIdList = new ArrayList<>();
        if (entries != null) {
            for (ConfigTableEntry e : entries) {
                String cmid = (String) ConfigEntryUtil.getColumnValue(e, "Classmapid");
                if (cmid != null) {
                    int numRef = getNumOfRefCM(cmid);
                    if (numRef == 1) { // we may be able to delete this CM
                        cmIdList.add(cmid);
                    }
                }
            }
        }
        // Removes every snapshot rule still in the array. The kept default rule was nulled out
        // above, and removeEntries skips null slots.
        removeEntries(entries);
    }

    private void updateApplParameterMap(Inspect inspect) {

    }

    private void updateSecParameterMap(Inspect inspect, HashMap attrs) {

    }

    /**
     * Mirrors updateHttpInspect, using the default SIP action and also writing Logaction on the
     * default rule's action. getDefaultSipLogging must be non-null whenever a default SIP action
     * is set, because its toString value is stored.
     */
    private void updateSipInspect(Inspect inspect) throws VCServiceObjectException {
        // application parameter map update is not implemented
        updateApplParameterMap(inspect);

        ConfigTableEntry[] entries = getToBeDeletedPolicyMapRuleAndActions(inspect.getInspectName());
        createInspectSipRuleActions(inspect);
        int defaultEntryNumber = -1;

        if (inspect.getDefaultSipAction() != null) {
            if (entries != null) {
                for (int i = 0; i < entries.length; i++) {
                    String defaultClass = (String) ConfigEntryUtil.getColumnValue(entries[i], "Classdefault");
                    if (defaultClass != null && defaultClass.equalsIgnoreCase("true")) {
                        defaultEntryNumber = i;
                        // we need update the action on this "classmap
                        // default",
                        // so that the old entries[defaultEntryNumber] will not
                        // be removed
                        HashMap actionAttrs = new HashMap();
                        actionAttrs.put("Actiontype", inspect.getDefaultSipAction()
                                .toString());
                        actionAttrs.put("Logaction", inspect.getDefaultSipLogging()
                                .toString());
                        DataSet actDs = new DataSet();
                        populateDs(actDs, actionAttrs);
                        ConfigTableEntry allActions = ConfigEntryUtil.makeTableEntry(fullActionTableName,
                                entries[i].getRowId() + "%" + ServiceRmoAdapter.ALL_ROWS, new DataSet());
                        ConfigTableEntry[] actionEntries = adapter.filterTable(allActions, new HashMap());
                        if (actionEntries != null && actionEntries.length > 0) {
                            String actionId = actionEntries[0].getRowId();
                            ConfigTableEntry actEntry = ConfigEntryUtil.makeTableEntry(fullActionTableName, actionId,
                                    actDs);
                            adapter.setTableRow(actEntry);
                        } else {
                            createPolicyMapRuleAction(entries[i].getRowId(), actionAttrs);
                        }
                        break;
                    }
                }
            }
        }

        // Keeps or creates the class-default rule the same way as for HTTP, with Logaction added
        // to its action.
        if (defaultEntryNumber != -1) {
            entries[defaultEntryNumber] = null;
        } else if (inspect.getDefaultSipAction() != null) {
            HashMap attrs = new HashMap();
            attrs.put("Policyruletype", "classmap");
            attrs.put("Classdefault", "true");

            String fullRuleId = createPolicyMapRule(inspect.getInspectName(), attrs);

            HashMap actionAttrs = new HashMap();
            actionAttrs.put("Actiontype", inspect.getDefaultSipAction().toString());
            actionAttrs.put("Logaction", inspect.getDefaultSipLogging().toString());
            createPolicyMapRuleAction(fullRuleId, actionAttrs);
        }
        List<String> cmIdList = new ArrayList<>();
        if (entries != null) {
            for (ConfigTableEntry e : entries) {
                String cmid = (String) ConfigEntryUtil.getColumnValue(e, "Classmapid");
                if (cmid != null) {
                    int numRef = getNumOfRefCM(cmid);
                    if (numRef == 1) { // we may be able to delete this CM
                        cmIdList.add(cmid);
                    }
                }
            }
        }
        removeEntries(entries);
    }

    /**
     * Adds one inline match rule per blocked command to the policy map named by the inspect. Each
     * rule gets a single action whose Actiontype is the command's allow action. The placeholder
     * unknown_suffix becomes the new rule id plus m, so with next rule id 3 the match condition is
     * named 3m.
     */
    private void createInspectFtpRuleActions(Inspect inspect) throws VCServiceObjectException {
        InspectFtpRule.RequestMethod[] methods = inspect.getBlockedFtpCommands();
        if (methods == null || methods.length == 0) {
            return;
        }
        for (int i = 0; i < methods.length; i++) {
            HashMap inlineMatchAttributes = new HashMap();
            // updateInlineFtpMatchRule fills the map in place, and createPolicyMapRule then
            // rewrites Matchconditionname in that same map. A fresh map is therefore needed for
            // each command.
            updateInlineFtpMatchRule(inspect.getInspectName(), methods[i].toString(), inlineMatchAttributes);
            String fullRuleId = createPolicyMapRule(inspect.getInspectName(), inlineMatchAttributes);
            HashMap actionAttrs = new HashMap();
            actionAttrs.put("Actiontype", methods[i].getAllowAction().toString());
            createPolicyMapRuleAction(fullRuleId, actionAttrs);
        }
    }

    /**
     * Returns the part after the first % of a composite id: a%b gives b, and a%b%c gives b%c. An
     * id without %, or one whose only % is the last character such as abc%, is returned whole, and
     * null gives null.
     */
    private String getLastIdName(String fullId) {
        if (fullId == null) {
            return null;
        }
        int pos = fullId.indexOf("%");
        if (pos == -1 || pos + 1 == fullId.length()) {
            return fullId;
        }
        return fullId.substring(pos + 1);
    }

    /**
     * Turns each HTTP rule action into a policy map rule plus one action. A rule action without an
     * InspectHttpRule becomes an inline matchcondition rule built from its match's column values;
     * it is skipped when it has no match either. A rule action with an InspectHttpRule becomes a
     * classmap rule pointing at a class map, which is reused when named and present and created
     * otherwise.
     */
    private void createInspectHttpRuleActions(Inspect inspect) throws VCServiceObjectException {
        InspectHttpRuleAction[] ruleActions = inspect.getInspectHttpRuleActions();
        if (ruleActions == null) {
            return;
        }
        // The counter is shared by all unnamed rules in this call, so class map names generated
        // within one update do not repeat.
        int cmAutoGenNumber = 0;

        for (InspectHttpRuleAction ruleAction : ruleActions) {
            if (ruleAction.getInspectHttpRule() == null) {
                if (ruleAction.getInspectHttpRuleMatch() != null) {
                    InspectHttpRuleMatch ruleMatch = ruleAction.getInspectHttpRuleMatch();
                    HashMap attrs = ruleMatch.getRuleMatchRmoColValues();
                    attrs.put("Policyruletype", "matchcondition");
                    attrs.put("Classdefault", "false");
                    // unknown is a placeholder that createPolicyMapRule replaces with the new rule
                    // id. Each inline match condition is therefore named after its rule; for
                    // example, rule 2 gets match condition name 2.
                    attrs.put("Matchconditionname", "unknown");
                    String fullRuleId = createPolicyMapRule(inspect.getInspectName(), attrs);

                    HashMap actionAttrs = new HashMap();
                    actionAttrs.put("Actiontype", ruleAction.getAction().toString());
                    createPolicyMapRuleAction(fullRuleId, actionAttrs);
                }
            } else {
                InspectHttpRule httpRule = ruleAction.getInspectHttpRule();
                boolean needCMCreation = true;

                String classmapid = httpRule.getInspectHttpL7CMName();
                // A named class map that already exists is reused rather than created again. A
                // named class map that does not exist is created under that name.
                if (classmapid != null) {
                    if (!doesCMExist(classmapid)) {
                        needCMCreation = true;
                        System.out.println("classmap does not exist:" + classmapid);
                    } else {
                        needCMCreation = false;
                    }
                } else {
                    needCMCreation = true;
                    // An unnamed rule gets the generated base name plus the first counter value
                    // that no existing class map uses. If base0 exists and base1 does not, the
                    // rule uses base1, and the counter moves to 2 so the next unnamed rule starts
                    // past it.
                    classmapid = InspectHttpRule.generateInspectRuleName(inspect.getInspectName(), "");
                    while (doesClassMapExist(classmapid + cmAutoGenNumber)) {
                        cmAutoGenNumber++;
                    }
                    classmapid = classmapid + cmAutoGenNumber;
                    cmAutoGenNumber++;
                }
                HashMap attrs = new HashMap();
                attrs.put("Policyruletype", "classmap");
                attrs.put("Classdefault", "false");
                attrs.put("Classmapid", classmapid);
                // The rule is created before its class map; the rule stores only the class map id
                // as a column.
                String fullRuleId = createPolicyMapRule(inspect.getInspectName(), attrs);
                if (needCMCreation) {
                    createInspectHttpClassMapAndConditions(inspect, classmapid, httpRule);
                } else {
                    // For an existing class map, the stored content is read back and compared with
                    // equals. When it differs, all its match conditions are removed, and the class
                    // map row and its conditions are written again under the same id, so every
                    // rule sharing that class map sees the new content.
                    InspectHttpRule old = findInspectHttpRule(classmapid);
                    if (old != null && !old.equals(httpRule)) {
                        System.out.println("InspectCM:" + classmapid + " content is changed");
                        // rebuild the class map match conditions
                        ConfigTableEntry allMCs = ConfigEntryUtil.makeTableEntry(fullMatchConditionTableName,
                                classmapid + "%" + ServiceRmoAdapter.ALL_ROWS, new DataSet());
                        ConfigTableEntry[] allMCEntries = adapter.filterTable(allMCs, new HashMap());
                        removeEntries(allMCEntries);
                        createInspectHttpClassMapAndConditions(inspect, classmapid, httpRule);
                    }
                }

                HashMap actionAttrs = new HashMap();
                actionAttrs.put("Actiontype", ruleAction.getAction().toString());
                createPolicyMapRuleAction(fullRuleId, actionAttrs);
            }
        }
    }

    /**
     * Same structure as createInspectHttpRuleActions, with Logaction taken from each rule action's
     * logging flag, which therefore must be non-null. An existing named SIP class map is reused as
     * stored; unlike the HTTP path, its content is not compared or rebuilt.
     */
    private void createInspectSipRuleActions(Inspect inspect) throws VCServiceObjectException {
        InspectSipRuleAction[] ruleActions = inspect.getInspectSipRuleActions();
        if (ruleActions == null) {
            return;
        }
        int cmAutoGenNumber = 0;

        for (InspectSipRuleAction ruleAction : ruleActions) {
            if (ruleAction.getInspectSipRule() == null) {
                if (ruleAction.getInspectSipRuleMatch() != null) {
                    InspectSipRuleMatch ruleMatch = ruleAction.getInspectSipRuleMatch();
                    HashMap attrs = ruleMatch.getRuleMatchRmoColValues();
                    attrs.put("Policyruletype", "matchcondition");
                    attrs.put("Classdefault", "false");
                    attrs.put("Matchconditionname", "unknown");
                    String fullRuleId = createPolicyMapRule(inspect.getInspectName(), attrs);

                    HashMap actionAttrs = new HashMap();
                    actionAttrs.put("Actiontype", ruleAction.getAction().toString());
                    actionAttrs.put("Logaction", ruleAction.getLogging().toString());
                    createPolicyMapRuleAction(fullRuleId, actionAttrs);
                }
            } else {
                InspectSipRule sipRule = ruleAction.getInspectSipRule();
                boolean needCMCreation = true;

                String classmapid = sipRule.getInspectSipL7CMName();
                if (classmapid != null) {
                    if (!doesCMExist(classmapid)) {
                        needCMCreation = true;
                        System.out.println("classmap does not exist:" + classmapid);
                    } else {
                        needCMCreation = false;
                    }
                } else {
                    needCMCreation = true;
                    classmapid = InspectSipRule.generateInspectRuleName(inspect.getInspectName(), "");
                    while (doesClassMapExist(classmapid + cmAutoGenNumber)) {
                        cmAutoGenNumber++;
                    }
                    classmapid = classmapid + cmAutoGenNumber;
                    cmAutoGenNumber++;
                }
                HashMap attrs = new HashMap();
                attrs.put("Policyruletype", "classmap");
                attrs.put("Classdefault", "false");
                attrs.put("Classmapid", classmapid);
                String fullRuleId = createPolicyMapRule(inspect.getInspectName(), attrs);
                if (needCMCreation) {
                    createInspectSipClassMapAndConditions(inspect, classmapid, sipRule);
                }

                HashMap actionAttrs = new HashMap();
                actionAttrs.put("Actiontype", ruleAction.getAction().toString());
                actionAttrs.put("Logaction", ruleAction.getLogging().toString());
                createPolicyMapRuleAction(fullRuleId, actionAttrs);
            }
        }
    }

    /**
     * Writes the class map row with type http-inspect, plus the rule's match type name when one is
     * set, then one match condition per rule match. The matches array must be non-null; an empty
     * array yields a class map with no conditions.
     */
    private void createInspectHttpClassMapAndConditions(Inspect inspect, String classmapid, InspectHttpRule rule)
            throws VCServiceObjectException {
        HashMap cmAttrs = new HashMap();
        cmAttrs.put("Classmaptype", "http-inspect");
        if (rule.getMatchType() != null) {
            cmAttrs.put("Matchtype", rule.getMatchType().toRMOName());
        }
        createClassMap(classmapid, cmAttrs);

        InspectHttpRuleMatch[] matches = rule.getInspectHttpRuleMatches();
        for (int i = 0; i < matches.length; i++) {
            InspectHttpRuleMatch ruleMatch = matches[i];
            HashMap mcattrs = ruleMatch.getRuleMatchRmoColValues();
            createClassMapMatchCondition(classmapid, mcattrs);
        }

    }

    /**
     * Same steps for a SIP rule, with class map type sip-inspect.
     */
    private void createInspectSipClassMapAndConditions(Inspect inspect, String classmapid, InspectSipRule rule)
            throws VCServiceObjectException {
        HashMap cmAttrs = new HashMap();
        cmAttrs.put("Classmaptype", "sip-inspect");
        if (rule.getMatchType() != null) {
            cmAttrs.put("Matchtype", rule.getMatchType().toRMOName());
        }
        createClassMap(classmapid, cmAttrs);

        InspectSipRuleMatch[] matches = rule.getInspectSipRuleMatches();
        for (int i = 0; i < matches.length; i++) {
            InspectSipRuleMatch ruleMatch = matches[i];
            HashMap mcattrs = ruleMatch.getRuleMatchRmoColValues();
            createClassMapMatchCondition(classmapid, mcattrs);
        }

    }

    /**
     * Puts the inline match columns into the caller's map: a request-method-name match on the
     * given method and the unknown_suffix name placeholder. A null method leaves the map as it
     * was.
     */
    private void updateInlineFtpMatchRule(String inspectName, String method, HashMap inlineMatchAttributes)
            throws VCServiceObjectException {
        // create an inline matchcondition first
        if (method == null) {
            return;
        }
        inlineMatchAttributes.put("Policyruletype", "matchcondition");
        inlineMatchAttributes.put("Classdefault", "false");
        inlineMatchAttributes.put("Matchconditiontype", "request-method-name");
        inlineMatchAttributes.put("Matchconditionname", "unknown_suffix");
        inlineMatchAttributes.put("Matchrequestmethod", method);
    }

    /**
     * No policy map is created when there are neither rule actions nor a default action, which
     * matches the condition under which addInspectIndicatorAttrToL3L4PMRuleAction sets
     * Inspecthttppolicymapid. Rules for the rule actions are added first and the class-default
     * rule last.
     */
    private void createHttpInspect(Inspect inspect) throws VCServiceObjectException {
        if ((inspect.getInspectHttpRuleActions() == null || inspect.getInspectHttpRuleActions().length == 0)
                && inspect.getDefaultAction() == null) {
            return;
        }
        System.out.println("policy map will be created:ruleactions:" + inspect.getInspectHttpRuleActions()
                + ",defaultAction:" + inspect.getDefaultAction());
        createInspectPolicyMap(inspect);
        createInspectHttpRuleActions(inspect);
        if (inspect.getDefaultAction() != null) {
            HashMap attrs = new HashMap();
            attrs.put("Policyruletype", "classmap");
            attrs.put("Classdefault", "true");

            String fullRuleId = createPolicyMapRule(inspect.getInspectName(), attrs);

            HashMap actionAttrs = new HashMap();
            actionAttrs.put("Actiontype", inspect.getDefaultAction().toString());
            createPolicyMapRuleAction(fullRuleId, actionAttrs);
        }
    }

    /**
     * Skips creation when there are no rule actions and the default SIP action is either absent or
     * something other than permit, drop or reset. When rule actions are present, any non-null
     * default action still gets a class-default rule, written after the other rules together with
     * its Logaction.
     */
    private void createSipInspect(Inspect inspect) throws VCServiceObjectException {
        if ((inspect.getInspectSipRuleActions() == null || inspect.getInspectSipRuleActions().length == 0)
                && (inspect.getDefaultSipAction() == null || (inspect.getDefaultSipAction() != InspectSipRuleAction.Action.permit
                        && inspect.getDefaultSipAction() != InspectSipRuleAction.Action.drop && inspect
                        .getDefaultSipAction() != InspectSipRuleAction.Action.reset))) {
            return;
        }
        System.out.println("policy map will be created:ruleactions:" + inspect.getInspectSipRuleActions()
                + ",defaultSipAction:" + inspect.getDefaultSipAction());
        createInspectPolicyMap(inspect);
        System.out.println("after policy map creation");
        createInspectSipRuleActions(inspect);
        System.out.println("after rule action done");
        if (inspect.getDefaultSipAction() != null) {
            HashMap attrs = new HashMap();
            attrs.put("Policyruletype", "classmap");
            attrs.put("Classdefault", "true");

            String fullRuleId = createPolicyMapRule(inspect.getInspectName(), attrs);

            HashMap actionAttrs = new HashMap();
            actionAttrs.put("Actiontype", inspect.getDefaultSipAction().toString());
            actionAttrs.put("Logaction", inspect.getDefaultSipLogging().toString());
            createPolicyMapRuleAction(fullRuleId, actionAttrs);
        }
    }

    /**
     * Builds the column map for the new layer 3/4 inspect action: the type-specific settings
     * first, then the indicator columns. ICMP always carries Icmperror, defaulting to false. DNS
     * carries Dnslength only when a maximum length is set. RTSP adds nothing of its own, and SIP
     * carries the security parameter map name as Parametermapname.
     */
    private HashMap createAttributesForL3L4Action(Inspect inspect) {
        HashMap attr = new HashMap();
        if (inspect.getInspectType() == Inspect.InspectType.dns) {
            if (inspect.getMaxLength() != null) {
                attr.put("Dnslength", inspect.getMaxLength().toString());
            }
        } else if (inspect.getInspectType() == Inspect.InspectType.icmp) {
            if (inspect.getError() != null) {
                attr.put("Icmperror", inspect.getError().toString());
            } else {
                attr.put("Icmperror", "false");
            }
        } else if (inspect.getInspectType() == Inspect.InspectType.rtsp) {
        } else if (inspect.getInspectType() == Inspect.InspectType.sip) {
            if (inspect.getSecParameterMap() != null) {
                attr.put("Parametermapname", inspect.getSecParameterMap());
            }

        }
        addInspectIndicatorAttrToL3L4PMRuleAction(inspect, attr);
        return attr;
    }

    /**
     * Writes only the given columns to an existing action row identified by its full id.
     * updateApplySIPParamMap uses it to change the parameter map name in place.
     */
    private void updateL3Action(String actionId, HashMap actionAttrs) throws VCServiceObjectException {
        DataSet actDs = new DataSet();
        populateDs(actDs, actionAttrs);
        ConfigTableEntry actEntry = ConfigEntryUtil.makeTableEntry(fullActionTableName, actionId, actDs);
        adapter.setTableRow(actEntry);
    }

    /**
     * Reconciles the separate appl-parameter-sip action of the layer 3/4 rule with
     * inspect.getSipParameterMap(). With an existing action, a null requested map removes it, an
     * equal name returns, and a different name is written into the same row. Without an existing
     * action, a requested map creates a new action with that name, and a null request does
     * nothing.
     */
    private void updateApplySIPParamMap(Inspect inspect, String actionId, String curSipParamMap)
            throws VCServiceObjectException {
        if (actionId != null) {
            if (inspect.getSipParameterMap() == null) {
                // the parameter map was removed, so remove the action
                removeL3L4PMRuleAction(actionId);
            } else {
                if (curSipParamMap != null && inspect.getSipParameterMap().equals(curSipParamMap)) {
                    return; // no change
                }
                HashMap actionAttrs = new HashMap();
                actionAttrs.put("Parametermapname", inspect.getSipParameterMap());
                updateL3Action(actionId, actionAttrs);
            }
        } else {
            if (inspect.getSipParameterMap() != null) {
                // assume sipParameterMap does exist
                HashMap filter = new HashMap();
                // This map supplies the new action's columns; it is not used as a search filter.
                filter.put("Actiontype", "appl-parameter-sip");
                filter.put("Parametermapname", inspect.getSipParameterMap());
                createL3PMRuleAction(inspect.getL3l4PMId(), inspect.getL3l4PMRuleId(), filter);
            }
        }
    }

    /**
     * Overwrites the parameter map column and the three layer 7 policy map id columns of the given
     * action with empty strings, using the same setTableRow write as updates.
     */
    private void cleanupL3Action(String actionId) throws VCServiceObjectException {
        HashMap actionAttrs = createCleanupAttributesForL3L4Action();
        DataSet actDs = new DataSet();
        populateDs(actDs, actionAttrs);
        ConfigTableEntry actEntry = ConfigEntryUtil.makeTableEntry(fullActionTableName, actionId, actDs);
        adapter.setTableRow(actEntry);
    }

    private HashMap createCleanupAttributesForL3L4Action() {
        HashMap attributes = new HashMap();
        attributes.put("Parametermapname", "");
        attributes.put("Inspectftppolicymapid", "");
        attributes.put("Inspecthttppolicymapid", "");
        attributes.put("Inspecttelephonypolicymapid", "");
        return attributes;
    }

    private boolean isParamMapExists(String name) {
        return false;
    }

    /**
     * Adds Inspectype and Actiontype to every action. get reads Inspectype back to choose the
     * type, and getInspectActionId and getInspectFtpOrHttpPMId find the row by Actiontype inspect.
     * The layer 7 policy map id goes into the column for its type, and only when a policy map is
     * built for it: FTP with blocked commands, HTTP with rules or a default action, SIP with rules
     * or a default SIP action.
     */
    private void addInspectIndicatorAttrToL3L4PMRuleAction(Inspect inspect, HashMap attributes) {
        // always set Inspectype, Actiontype so that RMO model can handle this
        // attributes properly
        attributes.put("Inspectype", inspect.getInspectType().toString());
        attributes.put("Actiontype", "inspect");
        if (inspect.getInspectType() == Inspect.InspectType.ftp) {
            if (inspect.getInspectName() != null && inspect.getBlockedFtpCommands() != null
                    && inspect.getBlockedFtpCommands().length > 0) {
                attributes.put("Inspectftppolicymapid", inspect.getInspectName());
            }
            // Ftpstrict and Isinspurllogging are always written, as false when unset, so reading
            // the action back through get yields an explicit false rather than an unset field.
            if (inspect.getStrict() != null) {
                attributes.put("Ftpstrict", inspect.getStrict().toString());
            } else {
                attributes.put("Ftpstrict", "false");
            }
        } else if (inspect.getInspectType() == Inspect.InspectType.http) {
            if (inspect.getInspectName() != null && inspect.getInspectHttpRuleActions() != null
                    && inspect.getInspectHttpRuleActions().length > 0) {
                attributes.put("Inspecthttppolicymapid", inspect.getInspectName());
            } else if (inspect.getInspectName() != null && inspect.getDefaultAction() != null) {
                attributes.put("Inspecthttppolicymapid", inspect.getInspectName());
            }
            if (inspect.getUrlLogging() != null) {
                attributes.put("Isinspurllogging", inspect.getUrlLogging().toString());
            } else {
                attributes.put("Isinspurllogging", "false");
            }
        } else if (inspect.getInspectType() == Inspect.InspectType.sip && inspect.getInspectName() != null
                && ((inspect.getInspectSipRuleActions() != null && inspect.getInspectSipRuleActions().length > 0)
                        || inspect.getDefaultSipAction() != null)) {
            attributes.put("Inspecttelephonypolicymapid", inspect.getInspectName());
            updateSecParameterMap(inspect, attributes);
        }
    }

    /**
     * Lists the action columns that get and populateInspectFromL3ParamMap read back; a column
     * written by createAttributesForL3L4Action but missing here would not be restored. Actiontype
     * is not listed because it serves as the search filter instead.
     */
    private List getInspectLayer3ColName() {
        ArrayList attr = new ArrayList();
        attr.add("Dnslength");
        attr.add("Icmperror");
        attr.add("Ftpstrict");
        attr.add("Isinspurllogging");
        attr.add("Inspectype");
        attr.add("Inspectftppolicymapid");
        attr.add("Inspecthttppolicymapid");
        attr.add("Inspecttelephonypolicymapid");
        attr.add("Parametermapname");
        return attr;
    }

    /**
     * Deletes the L7 inspect policy maps with the specified ids, given as
     * [ftp, http, sip] policy map ids, if they are no longer referenced.
     * 
     * @param args
     *            ftp, http and sip policy map ids of the Inspect to be deleted.
     * @throws VCServiceObjectException
     *             if an error occurs during the deletion of the Inspect.
     */
    @Override
    public void delete(String[] args, String objectType) throws VCServiceObjectException {
        // Runs deleteInspect inside its own configuration transaction and aborts the transaction
        // on any failure. Failures other than VCServiceObjectException are wrapped with their
        // message and cause.
        try {
            adapter.startConfig();
            deleteInspect(args);
            adapter.commitConfig();
        } catch (VCServiceObjectException e) {
            adapter.abortConfig();
            throw e;
        } catch (Exception ex) {
            adapter.abortConfig();
            throw new VCServiceObjectException(ex.getMessage(), ex);
        }
    }

    /**
     * Reads up to three ids by position as [ftp, http, sip], so shorter arrays such as [name,
     * null] are accepted. Only the first non-null id is handled. Its policy map is deleted only
     * when no inspect action anywhere references it, so a map shared with another rule survives.
     */
    private void deleteInspect(String[] args) throws VCServiceObjectException {
        String l7FtpPMId = null;
        String l7HttpPMId = null;
        String l7SipPMId = null;
        if (args.length > 0 && args[0] != null) {
            l7FtpPMId = args[0];
        }
        if (args.length > 1 && args[1] != null) {
            l7HttpPMId = args[1];
        }
        if (args.length > 2 && args[2] != null) {
            l7SipPMId = args[2];
        }
        int numOfRefs = 0;
        if (l7FtpPMId != null) {
            numOfRefs = getNumOfRefInspectAction(l7FtpPMId, Inspect.InspectType.ftp);
            System.out.println("delete l7FtpPMId:" + l7FtpPMId + ":ref:" + numOfRefs);
            if (numOfRefs == 0) {
                deletePolicyMap(l7FtpPMId);
            }
        } else if (l7HttpPMId != null) {
            numOfRefs = getNumOfRefInspectAction(l7HttpPMId, Inspect.InspectType.http);
            System.out.println("delete l7HttpPMId:" + l7HttpPMId + ":ref:" + numOfRefs);
            if (numOfRefs == 0) {
                deletePolicyMap(l7HttpPMId);
            }
        } else if (l7SipPMId != null) {
            numOfRefs = getNumOfRefInspectAction(l7SipPMId, Inspect.InspectType.sip);
            System.out.println("delete l7SipPMId:" + l7SipPMId + ":ref:" + numOfRefs);
            if (numOfRefs == 0) {
                deletePolicyMap(l7SipPMId);
            }
        }
    }

    /**
     * Same reference-counted delete as one branch of deleteInspect, with the type given
     * explicitly; a null id does nothing.
     */
    private void deleteL7Inspect(String pmId, Inspect.InspectType type) throws VCServiceObjectException {
        int numOfRefs = 0;
        if (pmId != null) {
            numOfRefs = getNumOfRefInspectAction(pmId, type);
            System.out.println("delete pmId:" + pmId + ":ref:" + numOfRefs);
            if (numOfRefs == 0) {
                deletePolicyMap(pmId);
            }
        }
    }

    /**
     * Reads the rule's appl-parameter-sip action, which is separate from the inspect action, and
     * copies its Parametermapname into the SIP parameter map. It depends on the inspect type that
     * populateInspectFromL3Action has already set, which is why get calls it second. For non-SIP
     * types nothing is copied.
     */
    public void populateInspectFromL3ParamMap(Inspect so, String l3L4PMId, String l3L4PMRuleId)
            throws VCServiceObjectException {
        List wantAttributes = getInspectLayer3ColName();
        HashMap attrs;
        HashMap filter = new HashMap();

        filter.put("Actiontype", "appl-parameter-sip");
        attrs = getL3ActionAttribute(l3L4PMId, l3L4PMRuleId, filter, wantAttributes);
        if (attrs == null || attrs.size() == 0) {
            return;
        }
        if (so.getInspectType() == Inspect.InspectType.sip && attrs.get("Parametermapname") != null) {
            so.setSipParameterMap((String) attrs.get("Parametermapname"));
        }
    }

    /**
     * Gets an InspectHttpRule or InspectSipRule by class map name, or the
     * Inspect for the given [class map id, policy map id, policy map rule id].
     * 
     * @param args
     *            class map name, or class map id, policy map id and policy map
     *            rule id of the Inspect to get.
     * @throws VCServiceObjectException
     *             if an error occurs during the retrieval of the Inspect.
     */
    @Override
    public ServiceObject get(String[] args, String objectType) throws VCServiceObjectException {
        // An objectType equal to the InspectHttpRule or InspectSipRule class name, ignoring case,
        // asks for a single class map by the name in args[0]. These lookups return null when the
        // class map does not exist.
        if (objectType != null && objectType.equalsIgnoreCase(InspectHttpRule.class.getName())) {
            if (args.length == 0 || args[0] == null) {
                throw new VCServiceObjectException("missing class map name");
            }
            return findInspectHttpRule(args[0]);
        } else if (objectType != null && objectType.equalsIgnoreCase(InspectSipRule.class.getName())) {
            if (args.length == 0 || args[0] == null) {
                throw new VCServiceObjectException("missing class map name");
            }
            return findInspectSipRule(args[0]);
        }

        // Otherwise args must hold at least three entries, [class map id, policy map id, rule id],
        // any of which may be null. The reads below run in a fixed order: the inspect action
        // supplies the type and the layer 7 policy map name, the parameter map read needs that
        // type, and the layer 7 read needs that name.
        Inspect so = new Inspect();
        String l3L4PMId = args[1];
        String l3L4PMRuleId = args[2];

        if (l3L4PMId != null) {
            so.setL3l4PMId(l3L4PMId);
        }
        if (l3L4PMRuleId != null) {
            so.setL3l4PMRuleId(l3L4PMRuleId);
        }
        if (args[0] != null) {
            so.setL3l4CMId(args[0]);
        }

        // fill Inspect content from L3-L4 PM
        List wantAttributes = getInspectLayer3ColName();
        HashMap l3ActionAttrs;
        HashMap filter = new HashMap();

        filter.put("Actiontype", "inspect");
        // getL3ActionAttribute returns null when the rule has no inspect action.
        // populateInspectFromL3Action then leaves the Inspect holding only its ids.
        l3ActionAttrs = getL3ActionAttribute(l3L4PMId, l3L4PMRuleId, filter, wantAttributes);
        populateInspectFromL3Action(so, l3ActionAttrs);
        populateInspectFromL3ParamMap(so, l3L4PMId, l3L4PMRuleId);
        // fill Inspect content from L7 PM
        populateInspectFromL7PM(so);

        if (so != null) {
            System.out.println("get the following Inspect:" + so.toString());
        }

        return so;
    }

    /**
     * DNS, ICMP, RTSP and an unset type have no layer 7 policy map, so nothing more is read for
     * them.
     */
    private void populateInspectFromL7PM(Inspect inspect) throws VCServiceObjectException {
        if (inspect.getInspectType() == Inspect.InspectType.ftp) {
            populateInspectFromFtpPM(inspect);
        } else if (inspect.getInspectType() == Inspect.InspectType.http) {
            populateInspectFromHttpPM(inspect);
        } else if (inspect.getInspectType() == Inspect.InspectType.sip) {
            populateInspectFromSipPM(inspect);
        }
    }

    /**
     * Loads the FTP policy map's rule actions into the Inspect before calling
     * convertToBlockedFtpRequestMethods on it. A null result from getFtpRuleActionsFromL7PM,
     * returned when the map has no rules, is passed through.
     */
    private void populateInspectFromFtpPM(Inspect inspect) throws VCServiceObjectException {
        InspectFtpRuleAction[] inspectFtpRuleActions = getFtpRuleActionsFromL7PM(inspect.getInspectName());
        inspect.setInspectFtpRuleActions(inspectFtpRuleActions);
        inspect.convertToBlockedFtpRequestMethods();
    }

    /**
     * Copies stored action columns into the Inspect. Inspectype is parsed with valueOf, so an
     * unknown value throws IllegalArgumentException, and Dnslength must be numeric for
     * Integer.valueOf. Boolean.valueOf gives true only for true in any letter case and false for
     * anything else. The inspect name comes from whichever policy map id column matches the type.
     */
    private void populateInspectFromL3Action(Inspect inspect, HashMap attrs) {
        if (attrs == null || attrs.size() == 0) {
            return;
        }
        String inspectTypeStr = (String) attrs.get("Inspectype");
        if (inspectTypeStr != null) {
            inspect.setInspectType(Inspect.InspectType.valueOf(inspectTypeStr));
        }
        if (inspect.getInspectType() == Inspect.InspectType.dns) {
            if (attrs.get("Dnslength") != null) {
                inspect.setMaxLength(Integer.valueOf((String) attrs.get("Dnslength")));
            }
        } else if (inspect.getInspectType() == Inspect.InspectType.icmp) {
            if (attrs.get("Icmperror") != null) {
                inspect.setError(Boolean.valueOf((String) attrs.get("Icmperror")));
            }
        } else if (inspect.getInspectType() == Inspect.InspectType.ftp) {
            if (attrs.get("Inspectftppolicymapid") != null) {
                inspect.setInspectName((String) attrs.get("Inspectftppolicymapid"));
            }
            if (attrs.get("Ftpstrict") != null) {
                inspect.setStrict(Boolean.valueOf((String) attrs.get("Ftpstrict")));
            }
        } else if (inspect.getInspectType() == Inspect.InspectType.http) {
            if (attrs.get("Inspecthttppolicymapid") != null) {
                inspect.setInspectName((String) attrs.get("Inspecthttppolicymapid"));
            }
            if (attrs.get("Isinspurllogging") != null) {
                inspect.setUrlLogging(Boolean.valueOf((String) attrs.get("Isinspurllogging")));
            }
        } else if (inspect.getInspectType() == Inspect.InspectType.sip) {
            if (attrs.get("Inspecttelephonypolicymapid") != null) {
                inspect.setInspectName((String) attrs.get("Inspecttelephonypolicymapid"));
            }
            if (attrs.get("Parametermapname") != null) {
                inspect.setSecParameterMap((String) attrs.get("Parametermapname"));
            }
        }
    }

    /**
     * Currently not implemented.
     * 
     * @throws VCServiceObjectException
     *             if an error occurs.
     */
    @Override
    public List<ServiceObject> query(Map criteria, String objectType) throws VCServiceObjectException {
        // Returns a new empty list for any criteria and object type.
        List<ServiceObject> sos = new ArrayList<ServiceObject>();
        return sos;
    }

    /**
     * Updates the specified Inspect.
     * 
     * @param obj
     *            Inspect to be updated.
     * @throws VCServiceObjectException
     *             if an error occurs during the update of the Inspect.
     */
    @Override
    public void update(ServiceObject obj) throws VCServiceObjectException {
        // super.update runs first inside the same transaction, then updateInspect. Unlike create,
        // the layer 3/4 ids are not resolved here, so obj must already carry its policy map id and
        // rule id.
        try {
            adapter.startConfig();
            super.update(obj);
            updateInspect((Inspect) obj);
            adapter.commitConfig();
        } catch (VCServiceObjectException e) {
            adapter.abortConfig();
            throw e;
        } catch (Exception ex) {
            adapter.abortConfig();
            throw new VCServiceObjectException(ex.getMessage(), ex);
        }
    }

    /**
     * Joins the two ids into a full rule id, so PM1 and 2 give PM1%2, and adds an action under
     * that rule. Returns the new action's full id.
     */
    public String createL3PMRuleAction(String l3L4PMId, String l3L4PMRuleId, HashMap attributes)
            throws VCServiceObjectException {
        return createPolicyMapRuleAction(l3L4PMId + "%" + l3L4PMRuleId, attributes);
    }

    /**
     * Searches rules across all policy maps for a Classmapid equal to cmName and copies the first
     * match's first two key values, the policy map id and the rule id, into names[0] and names[1].
     * names must have a length of at least 2, and it is left unchanged when nothing matches.
     */
    public void getL3L4PMRuleIdBYCMName(String cmName, String[] names) throws VCServiceObjectException {
        ConfigTableEntry allRules = ConfigEntryUtil.makeTableEntry(fullRuleTableName, ServiceRmoAdapter.ALL_ROWS + "%"
                + ServiceRmoAdapter.ALL_ROWS, new DataSet());
        HashMap filter = new HashMap();
        filter.put("Classmapid", cmName);
        ConfigTableEntry[] rules = adapter.filterTable(allRules, filter);
        if (rules != null && rules.length > 0) {
            names[0] = (String) rules[0].getTableRowIndex()[0].getValue();
            names[1] = (String) rules[0].getTableRowIndex()[1].getValue();
        }
    }

    /**
     * Returns the full row id of the first inspect action under the rule. Returns null when either
     * id is null or no such action exists.
     */
    public String getInspectActionId(String l3L4PMId, String l3L4PMRuleId) throws VCServiceObjectException {
        if (l3L4PMId == null || l3L4PMRuleId == null) {
            return null;
        }
        ConfigTableEntry allActions = ConfigEntryUtil.makeTableEntry(fullActionTableName, l3L4PMId + "%"
                + l3L4PMRuleId + "%" + ServiceRmoAdapter.ALL_ROWS, new DataSet());
        HashMap filter = new HashMap();
        filter.put("Actiontype", "inspect");
        ConfigTableEntry[] allActionEntries = adapter.filterTable(allActions, filter);
        if (allActionEntries != null && allActionEntries.length > 0) {
            ConfigTableEntry entry = allActionEntries[0];
            return entry.getRowId();
        }
        return null;
    }

    /**
     * Same lookup as getInspectActionId, but for the appl-parameter-sip action that carries the
     * SIP parameter map.
     */
    public String getApplParameterActionId(String l3L4PMId, String l3L4PMRuleId) throws VCServiceObjectException {
        if (l3L4PMId == null || l3L4PMRuleId == null) {
            return null;
        }
        ConfigTableEntry allActions = ConfigEntryUtil.makeTableEntry(fullActionTableName, l3L4PMId + "%"
                + l3L4PMRuleId + "%" + ServiceRmoAdapter.ALL_ROWS, new DataSet());
        HashMap filter = new HashMap();
        filter.put("Actiontype", "appl-parameter-sip");
        ConfigTableEntry[] allActionEntries = adapter.filterTable(allActions, filter);
        if (allActionEntries != null && allActionEntries.length > 0) {
            ConfigTableEntry entry = allActionEntries[0];
            return entry.getRowId();
        }
        return null;
    }

    /**
     * Returns the Parametermapname column of that same appl-parameter-sip action, or null.
     */
    public String getSipParameterMap(String l3L4PMId, String l3L4PMRuleId) throws VCServiceObjectException {
        if (l3L4PMId == null || l3L4PMRuleId == null) {
            return null;
        }
        ConfigTableEntry allActions = ConfigEntryUtil.makeTableEntry(fullActionTableName, l3L4PMId + "%"
                + l3L4PMRuleId + "%" + ServiceRmoAdapter.ALL_ROWS, new DataSet());
        HashMap filter = new HashMap();
        filter.put("Actiontype", "appl-parameter-sip");
        ConfigTableEntry[] allActionEntries = adapter.filterTable(allActions, filter);
        if (allActionEntries != null && allActionEntries.length > 0) {
            ConfigTableEntry entry = allActionEntries[0];
            return (String) ConfigEntryUtil.getColumnValue(entry, "Parametermapname");
        }
        return null;
    }

    /**
     * Always returns a three-element array [ftp, http, sip] filled from the policy map id columns
     * of the first inspect action. An entry is null when an id is null, when no action exists or
     * when its column is empty. updateInspect indexes the result without a null check and relies
     * on this.
     */
    private String[] getInspectFtpOrHttpPMId(String l3L4PMId, String l3L4PMRuleId) throws VCServiceObjectException {
        String[] pmIds = new String[3];
        if (l3L4PMId == null || l3L4PMRuleId == null) {
            return pmIds;
        }
        ConfigTableEntry allActions = ConfigEntryUtil.makeTableEntry(fullActionTableName, l3L4PMId + "%"
                + l3L4PMRuleId + "%" + ServiceRmoAdapter.ALL_ROWS, new DataSet());
        HashMap filter = new HashMap();
        filter.put("Actiontype", "inspect");
        ConfigTableEntry[] allActionEntries = adapter.filterTable(allActions, filter);
        if (allActionEntries != null && allActionEntries.length > 0) {
            ConfigTableEntry entry = allActionEntries[0];
            pmIds[0] = (String) ConfigEntryUtil.getColumnValue(entry, "Inspectftppolicymapid");
            pmIds[1] = (String) ConfigEntryUtil.getColumnValue(entry, "Inspecthttppolicymapid");
            pmIds[2] = (String) ConfigEntryUtil.getColumnValue(entry, "Inspecttelephonypolicymapid");
        }
        return pmIds;
    }

    /**
     * Counts inspect actions in every policy map and rule whose policy map id column for the given
     * type equals l7PMId. For a type other than ftp, http or sip, only Actiontype is filtered, so
     * every inspect action is counted. Zero means no rule uses the layer 7 map.
     */
    public int getNumOfRefInspectAction(String l7PMId, Inspect.InspectType type) throws VCServiceObjectException {
        ConfigTableEntry allActions = ConfigEntryUtil.makeTableEntry(fullActionTableName, ServiceRmoAdapter.ALL_ROWS
                + "%" + ServiceRmoAdapter.ALL_ROWS + "%" + ServiceRmoAdapter.ALL_ROWS, new DataSet());
        HashMap filter = new HashMap();
        filter.put("Actiontype", "inspect");

        if (type == Inspect.InspectType.ftp) {
            filter.put("Inspectftppolicymapid", l7PMId);
        } else if (type == Inspect.InspectType.http) {
            filter.put("Inspecthttppolicymapid", l7PMId);
        } else if (type == Inspect.InspectType.sip) {
            filter.put("Inspecttelephonypolicymapid", l7PMId);
        }

        ConfigTableEntry[] allActionEntries = adapter.filterTable(allActions, filter);
        if (allActionEntries != null && allActionEntries.length > 0) {
            return allActionEntries.length;
        }
        return 0;
    }

    /**
     * Counts rules across all policy maps whose Classmapid is cmId. Callers treat a count of 1 as
     * meaning only the rule in hand uses the class map.
     */
    public int getNumOfRefCM(String cmId) throws VCServiceObjectException {
        ConfigTableEntry allRules = ConfigEntryUtil.makeTableEntry(fullRuleTableName, ServiceRmoAdapter.ALL_ROWS + "%"
                + ServiceRmoAdapter.ALL_ROWS, new DataSet());
        HashMap filter = new HashMap();
        filter.put("Classmapid", cmId);
        ConfigTableEntry[] allRuleEntries = adapter.filterTable(allRules, filter);
        if (allRuleEntries != null && allRuleEntries.length > 0) {
            return allRuleEntries.length;
        }
        return 0;
    }

    /**
     * Looks up the class map row keyed by cmName; the result is true when the adapter returns at
     * least one row.
     */
    public boolean doesCMExist(String cmName) throws VCServiceObjectException {
        ConfigTableEntry cmEntry = ConfigEntryUtil.makeTableEntry(fullCMTableName, cmName, new DataSet());
        ConfigTableEntry[] cmEntries = adapter.filterTable(cmEntry, new HashMap());
        if (cmEntries != null && cmEntries.length > 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns the class maps used by rules of the given policy map that no other rule in any
     * policy map references, that is, those whose reference count is exactly 1. A class map used
     * twice within the same policy map has a count of 2 and is left out.
     */
    public List<String> findRefCM(String l7PMId) throws VCServiceObjectException {
        List<String> list = new ArrayList<String>();
        ConfigTableEntry rule = ConfigEntryUtil.makeTableEntry(fullRuleTableName, l7PMId + "%"
                + ServiceRmoAdapter.ALL_ROWS, new DataSet());
        ConfigTableEntry[] allRuleEntries = adapter.filterTable(rule, new HashMap());
        if (allRuleEntries != null && allRuleEntries.length > 0) {
            for (ConfigTableEntry entry : allRuleEntries) {
                String cmid = (String) ConfigEntryUtil.getColumnValue(entry, "Classmapid");
                if (cmid != null) {
                    int numRef = getNumOfRefCM(cmid);
                    System.out.println("find CMId:" + cmid + ":ref:" + numRef);
                    if (numRef == 1) { // assume only one ref
                        list.add(cmid);
                    }
                }
            }
        }
        return list;
    }

    /**
     * Removes one action row by its full id, of the form policy map%rule%action.
     */
    public void removeL3L4PMRuleAction(String fullActionId) throws VCServiceObjectException {
        ConfigTableEntry action = ConfigEntryUtil.makeTableEntry(fullActionTableName, fullActionId, new DataSet());
        adapter.removeTableRow(action);
    }

    /**
     * A null name never exists. Otherwise a policy map exists when a Policymap row has a Name
     * column equal to pmName; the match is on that column, not on the row key.
     */
    public boolean doesPolicyMapExist(String pmName) throws VCServiceObjectException {
        if (pmName == null) {
            return false;
        }
        return (getInspectPolicyMap(pmName) != null);
    }

    /**
     * Like doesCMExist, but with a null guard, and it goes through getClassMap.
     */
    public boolean doesClassMapExist(String cmName) throws VCServiceObjectException {
        if (cmName == null) {
            return false;
        }
        return (getClassMap(cmName) != null);
    }

    /**
     * Returns the row id of the first policy map whose Name column equals pmName, or null.
     */
    public String getInspectPolicyMap(String pmName) throws VCServiceObjectException {
        ConfigTableEntry allPMs = ConfigEntryUtil.makeTableEntry(fullTableName, ServiceRmoAdapter.ALL_ROWS,
                new DataSet());
        HashMap filter = new HashMap();
        filter.put("Name", pmName);
        ConfigTableEntry[] httpEntries = adapter.filterTable(allPMs, filter);
        if (httpEntries != null && httpEntries.length > 0) {
            return httpEntries[0].getRowId();
        }
        return null;
    }

    public String getClassMap(String cmName) throws VCServiceObjectException {
        ConfigTableEntry allCMs = ConfigEntryUtil.makeTableEntry(fullCMTableName, cmName, new DataSet());
        HashMap filter = new HashMap();
        ConfigTableEntry[] cmEntries = adapter.filterTable(allCMs, filter);
        if (cmEntries != null && cmEntries.length > 0) {
            return cmEntries[0].getRowId();
        }
        return null;
    }

    /**
     * Returns the class map's stored Matchtype column, or null when the class map or the column is
     * missing. fillMatchType and fillMatchSipType map the value to any or all.
     */
    public String getClassMapMatchType(String cmName) throws VCServiceObjectException {
        ConfigTableEntry allCMs = ConfigEntryUtil.makeTableEntry(fullCMTableName, cmName, new DataSet());
        HashMap filter = new HashMap();
        ConfigTableEntry[] cmEntries = adapter.filterTable(allCMs, filter);
        if (cmEntries != null && cmEntries.length > 0) {
            return (String) ConfigEntryUtil.getColumnValue(cmEntries[0], "Matchtype");
        }
        return null;
    }

    /**
     * Writes a Policymap row keyed by pmName with the given columns.
     */
    public void createPolicyMap(String pmName, HashMap attributes) throws VCServiceObjectException {
        DataSet pmDs = new DataSet();
        populateDs(pmDs, attributes);
        ConfigTableEntry pmEntry = ConfigEntryUtil.makeTableEntry(fullTableName, pmName, pmDs);
        adapter.setTableRow(pmEntry);
    }

    public void deletePolicyMap(String pmName) throws VCServiceObjectException {
        removeEntries(fullTableName, pmName);
    }

    public void deletePolicyMapRuleAndActions(String pmName) throws VCServiceObjectException {
        // assume "Policymap name" is always one row per the given [pmName]
        removeEntries(fullRuleTableName, pmName + "%" + ServiceRmoAdapter.ALL_ROWS);
    }

    /**
     * Returns a snapshot of the rule rows under the policy map, or null when there are none. The
     * update methods delete from this snapshot after adding the new rules.
     */
    public ConfigTableEntry[] getToBeDeletedPolicyMapRuleAndActions(String pmName) throws VCServiceObjectException {
        // assume "Policymap name" is always one row per the given [pmName]
        return getToBeDeletedEntries(fullRuleTableName, pmName + "%" + ServiceRmoAdapter.ALL_ROWS);
    }

    /**
     * Removes every row the adapter returns for the given table and key pattern. The filter passed
     * is null, so no column test applies.
     */
    public void removeEntries(String tableClassName, String tableName) throws VCServiceObjectException {
        ConfigTableEntry criteria = ConfigEntryUtil.makeTableEntry(tableClassName, tableName, new DataSet());
        ConfigTableEntry[] entries = adapter.filterTable(criteria, null);
        System.out.println("remove entries tableClassName:" + tableClassName + ":tableName:" + tableName + ":entries:"
                + (entries != null ? entries.length : 0));
        if (entries == null || entries.length == 0) {
            return;
        }
        for (int i = 0; i < entries.length; i++) {
            adapter.removeTableRow(entries[i]);
        }
    }

    /**
     * Skips null slots, which lets the update methods keep a row by nulling it in the snapshot
     * array.
     */
    public void removeEntries(ConfigTableEntry[] entries) throws VCServiceObjectException {
        if (entries == null || entries.length == 0) {
            return;
        }
        for (int i = 0; i < entries.length; i++) {
            if (entries[i] != null) {
                adapter.removeTableRow(entries[i]);
            }
        }
    }

    /**
     * Returns null, never an empty array, for a null table or key and for an empty result. Callers
     * pass the result to removeEntries, which accepts null.
     */
    public ConfigTableEntry[] getToBeDeletedEntries(String tableClassName, String tableName)
            throws VCServiceObjectException {
        if (tableClassName == null || tableName == null) {
            return null;
        }
        ConfigTableEntry criteria = ConfigEntryUtil.makeTableEntry(tableClassName, tableName, new DataSet());
        ConfigTableEntry[] entries = adapter.filterTable(criteria, null);
        if (entries == null || entries.length == 0) {
            return null;
        }
        return entries;
    }

    /**
     * Allocates the next rule id under the policy map and replaces the placeholder match condition
     * names in the caller's map: unknown becomes the rule id and unknown_suffix becomes the rule
     * id plus m, for example 7 and 7m. It then writes the rule row and returns its full id, such
     * as PMNAME%7. The caller's map is modified, and a null map writes a rule with no columns.
     */
    public String createPolicyMapRule(String pmName, HashMap inlineMatchAttributes) throws VCServiceObjectException {
        DataSet ruleDs = new DataSet();
        ConfigTableEntry idEntry = ConfigEntryUtil.makeTableEntry(fullRuleTableName, pmName + "%"
                + ServiceRmoAdapter.ALL_ROWS, new DataSet());
        // The pattern key with an empty DataSet is used only to pick the id; the row itself is
        // written once, below.
        String nextRuleId = adapter.makeNextRowId(idEntry);
        if (inlineMatchAttributes != null && inlineMatchAttributes.get("Matchconditionname") != null) {
            String unknown = (String) inlineMatchAttributes.get("Matchconditionname");
            if (unknown.equalsIgnoreCase("unknown")) {
                inlineMatchAttributes.put("Matchconditionname", nextRuleId);
            } else if (unknown.equalsIgnoreCase("unknown_suffix")) {
                inlineMatchAttributes.put("Matchconditionname", nextRuleId + "m");
            }
        }
        if (inlineMatchAttributes != null) {
            populateDs(ruleDs, inlineMatchAttributes);
        }
        ConfigTableEntry ruleEntry = ConfigEntryUtil.makeTableEntry(fullRuleTableName, pmName + "%"
                + ServiceRmoAdapter.ALL_ROWS, ruleDs);
        // The entry is built from the pattern key, then its second index, the rule id, is replaced
        // so the row is stored under the allocated id.
        ruleEntry.getTableRowIndex()[1].setValue(nextRuleId);
        adapter.setTableRow(ruleEntry);
        return ruleEntry.getRowId();
    }

    /**
     * Allocates the next action id under the full rule id, stores it as the third index of the new
     * row, and returns the full action id. For example, rule PM%3 with next id 1 gives PM%3%1.
     */
    public String createPolicyMapRuleAction(String fullRuleId, HashMap attributes) throws VCServiceObjectException {
        DataSet actDs = new DataSet();
        populateDs(actDs, attributes);
        ConfigTableEntry actEntry = ConfigEntryUtil.makeTableEntry(fullActionTableName, fullRuleId + "%"
                + ServiceRmoAdapter.ALL_ROWS, actDs);
        ConfigTableEntry idGenEntry = ConfigEntryUtil.makeTableEntry(fullActionTableName, fullRuleId + "%"
                + ServiceRmoAdapter.ALL_ROWS, new DataSet());
        String nextActionId = adapter.makeNextRowId(idGenEntry);
        actEntry.getTableRowIndex()[2].setValue(nextActionId);
        adapter.setTableRow(actEntry);
        return actEntry.getRowId();
    }

    /**
     * Sets the policy map id, rule id and inspect action id to empty strings. initInspectTestSetup
     * tests these ids only for null, so empty strings count as present there.
     */
    public void initInspectForVirtualServerInfo(Inspect inspect) throws VCServiceObjectException {
        inspect.setL3l4PMId("");
        inspect.setL3l4PMRuleId("");
        inspect.setL3l4InspectActionId("");
    }

    /**
     * Reads the wanted columns from the first action under the rule that matches filter. Returns
     * null when there is no such action or the wanted list is empty. Otherwise it returns a map
     * holding only the columns with non-null values, which may be an empty map.
     */
    public HashMap getL3ActionAttribute(String l3L4PMId, String l3L4PMRuleId, HashMap filter, List wantAttributes)
            throws VCServiceObjectException {
        ConfigTableEntry allActions = ConfigEntryUtil.makeTableEntry(fullActionTableName, l3L4PMId + "%"
                + l3L4PMRuleId + "%" + ServiceRmoAdapter.ALL_ROWS, new DataSet());
        ConfigTableEntry[] allActionEntries = adapter.filterTable(allActions, filter);
        if (allActionEntries != null && allActionEntries.length > 0) {
            ConfigTableEntry entry = allActionEntries[0];
            if (wantAttributes == null || wantAttributes.size() == 0) {
                return null;
            }
            HashMap nvs = new HashMap();
            for (Iterator itor = wantAttributes.iterator(); itor.hasNext();) {
                String colName = (String) itor.next();
                String value = (String) ConfigEntryUtil.getColumnValue(entry, colName);
                if (value != null) {
                    nvs.put(colName, value);
                }
            }
            return nvs;
        }
        return null;
    }

    /**
     * Only the keys of attrs matter: they name the columns to read from the rule row keyed by
     * l7PMRuleId, which is why callers build maps such as Seqno to Seqno. Returns null when the
     * rule is absent or attrs is empty. The populate methods dereference the result, so the rule
     * row must exist there.
     */
    public HashMap getPolicyMapRuleAttributes(String l7PMRuleId, HashMap attrs) throws VCServiceObjectException {
        ConfigTableEntry rule = ConfigEntryUtil.makeTableEntry(fullRuleTableName, l7PMRuleId, new DataSet());
        ConfigTableEntry[] allRuleEntries = adapter.filterTable(rule, new HashMap());
        if (allRuleEntries != null && allRuleEntries.length > 0) {
            ConfigTableEntry entry = allRuleEntries[0];
            if (attrs == null || attrs.size() == 0) {
                return null;
            }
            HashMap nvs = new HashMap();
            for (Iterator itor = attrs.keySet().iterator(); itor.hasNext();) {
                String colName = (String) itor.next();
                String value = (String) ConfigEntryUtil.getColumnValue(entry, colName);
                if (value != null) {
                    nvs.put(colName, value);
                }
            }
            return nvs;
        }
        return null;
    }

    /**
     * Same column read as getPolicyMapRuleAttributes, applied to an entry already in hand, so no
     * further table query is needed per match condition.
     */
    public HashMap getAttributesFromEntry(ConfigTableEntry entry, HashMap attrs) {
        if (attrs == null || attrs.size() == 0) {
            return null;
        }
        HashMap nvs = new HashMap();
        for (Iterator itor = attrs.keySet().iterator(); itor.hasNext();) {
            String colName = (String) itor.next();
            String value = (String) ConfigEntryUtil.getColumnValue(entry, colName);
            if (value != null) {
                nvs.put(colName, value);
            }
        }
        return nvs;
    }

    /**
     * Writes the class map row keyed by cmName. createInspectHttpRuleActions also goes through
     * this method to rewrite an existing class map after removing its conditions.
     */
    public void createClassMap(String cmName, HashMap attrs) throws VCServiceObjectException {
        DataSet cmDs = new DataSet();
        populateDs(cmDs, attrs);
        ConfigTableEntry cmEntry = ConfigEntryUtil.makeTableEntry(fullCMTableName, cmName, cmDs);
        adapter.setTableRow(cmEntry);
    }

    /**
     * Allocates the next match condition id under the class map and adds 10 when the id is
     * numeric, so a generated 1 is stored as 11. A non-numeric id is kept as is because the
     * NumberFormatException is caught, and a null id stays null.
     */
    public void createClassMapMatchCondition(String cmName, HashMap attrs) throws VCServiceObjectException {
        DataSet cmDs = new DataSet();
        populateDs(cmDs, attrs);
        ConfigTableEntry idEntry = ConfigEntryUtil.makeTableEntry(fullMatchConditionTableName, cmName + "%"
                + ServiceRmoAdapter.ALL_ROWS, new DataSet());
        String mcId = adapter.makeNextRowId(idEntry);
        // offset the generated match condition id by 10
        if (mcId != null) {
            try {
                int rightMcId = Integer.valueOf(mcId).intValue();
                rightMcId = rightMcId + 10;
                mcId = "" + rightMcId;
            } catch (Exception e) {
            }
        }

        ConfigTableEntry cmEntry = ConfigEntryUtil.makeTableEntry(fullMatchConditionTableName, cmName + "%"
                + ServiceRmoAdapter.ALL_ROWS, cmDs);
        cmEntry.getTableRowIndex()[1].setValue(mcId);
        adapter.setTableRow(cmEntry);
    }

    /**
     * Rebuilds one InspectFtpRuleAction per rule of the FTP policy map. Inline matchcondition
     * rules carry their request method, sequence number and match condition name directly. Other
     * rules reference a class map whose match conditions become rule tuples. Returns null when the
     * map has no rules, and also as soon as a non-inline rule lacks Classmapid, dropping the rules
     * already read.
     */
    public InspectFtpRuleAction[] getFtpRuleActionsFromL7PM(String l7PMId) throws VCServiceObjectException {
        ArrayList inspectFtpRuleActionList = new ArrayList();
        ConfigTableEntry allRules = ConfigEntryUtil.makeTableEntry(fullRuleTableName, l7PMId + "%"
                + ServiceRmoAdapter.ALL_ROWS, new DataSet());
        HashMap filter = new HashMap();
        ConfigTableEntry[] allRuleEntries = adapter.filterTable(allRules, filter);
        if (allRuleEntries != null && allRuleEntries.length > 0) {
            for (int i = 0; i < allRuleEntries.length; i++) {
                ConfigTableEntry entry = allRuleEntries[i];
                String fullRuleId = entry.getRowId();
                String colName = "Policyruletype";
                String ruleType = (String) ConfigEntryUtil.getColumnValue(entry, colName);
                InspectFtpRuleAction ruleAction = new InspectFtpRuleAction();

                // Every rule must have Policyruletype, since equalsIgnoreCase is called on it
                // directly. Stored request method names must match RequestMethod constants
                // exactly, because valueOf throws otherwise.
                if (ruleType.equalsIgnoreCase("matchcondition")) { // inline match condition, not an explicit mc
                    ruleAction.setUseInline(Boolean.TRUE);
                    String seqNo = (String) ConfigEntryUtil.getColumnValue(entry, "Seqno");
                    if (seqNo != null) {
                        ruleAction.setSeqNo(Integer.valueOf(seqNo));
                    }
                    String requestMethodStr = (String) ConfigEntryUtil.getColumnValue(entry,
                            "Matchrequestmethod");
                    if (requestMethodStr != null) {
                        ruleAction.setRequestMethod(InspectFtpRule.RequestMethod.valueOf(requestMethodStr));
                    }
                    ruleAction.setFtpInspectRuleName((String) ConfigEntryUtil.getColumnValue(entry,
                            "Matchconditionname"));
                } else {
                    String cmName = (String) ConfigEntryUtil.getColumnValue(entry, "Classmapid");
                    if (cmName == null) {
                        return null;
                    }
                    InspectFtpRule inspectFtpRule = new InspectFtpRule();
                    inspectFtpRule.setInspectFtpL7CMName(cmName);
                    ruleAction.setInspectFtpRule(inspectFtpRule);
                    ConfigTableEntry allMCs = ConfigEntryUtil.makeTableEntry(fullMatchConditionTableName, cmName
                            + "%" + ServiceRmoAdapter.ALL_ROWS, new DataSet());
                    ConfigTableEntry[] allMCEntries = adapter.filterTable(allMCs, new HashMap());
                    List inspectFtpRuleTupleList = new ArrayList();
                    if (allMCEntries != null && allMCEntries.length > 0) {
                        for (int j = 0; j < allMCEntries.length; j++) {
                            ConfigTableEntry mc = allMCEntries[j];
                            InspectFtpRuleTuple inspectFtpRuleTuple = new InspectFtpRuleTuple();
                            String seqNo = (String) ConfigEntryUtil.getColumnValue(mc, "Seqno");
                            if (seqNo != null) {
                                inspectFtpRuleTuple.setSeqNo(Integer.valueOf(seqNo));
                            }
                            String requestMethodStr = (String) ConfigEntryUtil.getColumnValue(mc,
                                    "Matchrequestmethodname");
                            if (requestMethodStr != null) {
                                inspectFtpRuleTuple.setRequestMethod(InspectFtpRule.RequestMethod
                                        .valueOf(requestMethodStr));
                            }
                            inspectFtpRuleTupleList.add(inspectFtpRuleTuple);
                        }
                    }
                    inspectFtpRule.setInspectFtpRuleTuples((InspectFtpRuleTuple[]) inspectFtpRuleTupleList
                            .toArray(new InspectFtpRuleTuple[inspectFtpRuleTupleList.size()]));
                }
                // Only the first action row of each rule is read; a rule with no action leaves the
                // rule action's action unset.
                ConfigTableEntry allActions = ConfigEntryUtil.makeTableEntry(fullActionTableName, fullRuleId
                        + "%" + ServiceRmoAdapter.ALL_ROWS, new DataSet());
                ConfigTableEntry[] allActionEntries = adapter.filterTable(allActions, new HashMap());
                if (allActionEntries != null && allActionEntries.length > 0) {
                    String actionType = (String) ConfigEntryUtil.getColumnValue(allActionEntries[0],
                            "Actiontype");
                    if (actionType != null) {
                        ruleAction.setAction(InspectFtpRuleAction.Action.toAction(actionType));
                    }
                }
                inspectFtpRuleActionList.add(ruleAction);
            }
            return (InspectFtpRuleAction[]) inspectFtpRuleActionList
                    .toArray(new InspectFtpRuleAction[inspectFtpRuleActionList.size()]);
        }
        return null;
    }

    /**
     * Reads the HTTP policy map named by the inspect back into rule actions and a default action.
     * Inline matchcondition rules become rule actions with a match. A classmap rule with a
     * Classmapid becomes a rule action holding an InspectHttpRule and its match conditions. A
     * classmap rule without a Classmapid is taken as the class-default rule, and its action type
     * sets the Inspect's default action instead.
     */
    public void populateInspectFromHttpPM(Inspect inspect) throws VCServiceObjectException {
        String l7PMId = inspect.getInspectName();
        if (l7PMId == null) {
            return;
        }
        ArrayList inspectHttpRuleActionList = new ArrayList();

        ConfigTableEntry allRules = ConfigEntryUtil.makeTableEntry(fullRuleTableName, l7PMId + "%"
                + ServiceRmoAdapter.ALL_ROWS, new DataSet());
        HashMap filter = new HashMap();
        ConfigTableEntry[] allRuleEntries = adapter.filterTable(allRules, filter);
        if (allRuleEntries != null && allRuleEntries.length > 0) {
            for (int i = 0; i < allRuleEntries.length; i++) {
                boolean defaultAction = false;
                ConfigTableEntry entry = allRuleEntries[i];
                String fullRuleId = entry.getRowId();
                String colName = "Policyruletype";
                String ruleType = (String) ConfigEntryUtil.getColumnValue(entry, colName);
                InspectHttpRuleAction ruleAction = null;

                if (ruleType.equalsIgnoreCase("matchcondition")) { // inline match condition, not an explicit mc
                    ruleAction = new InspectHttpRuleAction();
                    ruleAction.setUseInline(Boolean.TRUE);
                    InspectHttpRuleMatch rulematch = new InspectHttpRuleMatch();
                    HashMap cols = rulematch.getRuleMatchRmoCols();
                    cols.put("Matchconditionname", "Matchconditionname");
                    cols.put("Seqno", "Seqno");
                    HashMap mcattrs = getPolicyMapRuleAttributes(fullRuleId, cols);
                    rulematch.loadFromRMO(mcattrs);
                    ruleAction.setInspectHttpRuleMatch(rulematch);
                    if (mcattrs.get("Seqno") != null) {
                        ruleAction.setSeqNo(Integer.valueOf((String) mcattrs.get("Seqno")));
                    }
                    ruleAction.setHttpInspectRuleName((String) mcattrs.get("Matchconditionname"));
                } else {
                    HashMap rulecols = new HashMap();
                    rulecols.put("Classmapid", "Classmapid");
                    rulecols.put("Seqno", "Seqno");
                    rulecols.put("Classdefault", "Classdefault");
                    HashMap ruleattrs = getPolicyMapRuleAttributes(fullRuleId, rulecols);
                    String cmName = (String) ruleattrs.get("Classmapid");
                    // defaultAction starts true for every non-inline rule and is cleared once a
                    // class map id is found; the Classdefault column read above does not decide
                    // it.
                    defaultAction = true;
                    if (cmName != null) {
                        ruleAction = new InspectHttpRuleAction();
                        defaultAction = false;
                        String seqNo = (String) ruleattrs.get("Seqno");
                        ruleAction.setUseInline(Boolean.FALSE);
                        InspectHttpRule inspectHttpRule = new InspectHttpRule();
                        inspectHttpRule.setInspectHttpL7CMName(cmName);
                        ruleAction.setInspectHttpRule(inspectHttpRule);

                        fillMatchType(inspectHttpRule, cmName);

                        ConfigTableEntry allMCs = ConfigEntryUtil.makeTableEntry(fullMatchConditionTableName, cmName
                                + "%" + ServiceRmoAdapter.ALL_ROWS, new DataSet());
                        ConfigTableEntry[] allMCEntries = adapter.filterTable(allMCs, new HashMap());
                        List inspectHttpRuleMatchList = new ArrayList();
                        if (allMCEntries != null && allMCEntries.length > 0) {
                            for (int j = 0; j < allMCEntries.length; j++) {
                                ConfigTableEntry mc = allMCEntries[j];
                                InspectHttpRuleMatch inspectHttpRuleMatch = new InspectHttpRuleMatch();
                                HashMap cols = inspectHttpRuleMatch.getRuleMatchRmoCols();

                                cols.put("Seqno", "Seqno");

                                HashMap mcattrs = getAttributesFromEntry(mc, cols);
                                inspectHttpRuleMatch.loadFromRMO(mcattrs);
                                if (mcattrs.get("Seqno") != null) {
                                    inspectHttpRuleMatch.setSeqNo(Integer.valueOf((String) mcattrs.get("Seqno")));
                                }
                                inspectHttpRuleMatchList.add(inspectHttpRuleMatch);
                            }
                        }
                        inspectHttpRule.setInspectHttpRuleMatches((InspectHttpRuleMatch[]) inspectHttpRuleMatchList
                                .toArray(new InspectHttpRuleMatch[inspectHttpRuleMatchList.size()]));
                    }
                }
                ConfigTableEntry allActions = ConfigEntryUtil.makeTableEntry(fullActionTableName, fullRuleId
                        + "%" + ServiceRmoAdapter.ALL_ROWS, new DataSet());
                ConfigTableEntry[] allActionEntries = adapter.filterTable(allActions, new HashMap());
                if (allActionEntries != null && allActionEntries.length > 0) {
                    String actionType = (String) ConfigEntryUtil.getColumnValue(allActionEntries[0],
                            "Actiontype");
                    if (actionType != null) {
                        if (defaultAction) {
                            inspect.setDefaultAction(InspectHttpRuleAction.Action.toAction(actionType));
                        } else {
                            ruleAction.setAction(InspectHttpRuleAction.Action.toAction(actionType));
                        }
                    }
                }
                if (ruleAction != null) {
                    inspectHttpRuleActionList.add(ruleAction);
                }
            }
            // Rule actions are set only when at least one was found, so a map holding only the
            // default rule leaves getInspectHttpRuleActions as it was.
            if (inspectHttpRuleActionList.size() > 0) {
                inspect.setInspectHttpRuleActions((InspectHttpRuleAction[]) inspectHttpRuleActionList
                        .toArray(new InspectHttpRuleAction[inspectHttpRuleActionList.size()]));
            }
        }
    }

    /**
     * Reads the SIP policy map the same way populateInspectFromHttpPM reads the HTTP one, and also
     * restores each action's logging flag from Logaction. A missing Logaction is read as false for
     * both the default action and the rule actions.
     */
    public void populateInspectFromSipPM(Inspect inspect) throws VCServiceObjectException {
        String l7PMId = inspect.getInspectName();
        if (l7PMId == null) {
            return;
        }
        ArrayList inspectSipRuleActionList = new ArrayList();

        ConfigTableEntry allRules = ConfigEntryUtil.makeTableEntry(fullRuleTableName, l7PMId + "%"
                + ServiceRmoAdapter.ALL_ROWS, new DataSet());
        HashMap filter = new HashMap();
        ConfigTableEntry[] allRuleEntries = adapter.filterTable(allRules, filter);
        if (allRuleEntries != null && allRuleEntries.length > 0) {
            for (int i = 0; i < allRuleEntries.length; i++) {
                boolean defaultAction = false;
                ConfigTableEntry entry = allRuleEntries[i];
                String fullRuleId = entry.getRowId();
                String colName = "Policyruletype";
                String ruleType = (String) ConfigEntryUtil.getColumnValue(entry, colName);
                InspectSipRuleAction ruleAction = null;

                if (ruleType.equalsIgnoreCase("matchcondition")) {
                    ruleAction = new InspectSipRuleAction();
                    ruleAction.setUseInline(Boolean.TRUE);
                    InspectSipRuleMatch rulematch = new InspectSipRuleMatch();
                    HashMap cols = rulematch.getRuleMatchRmoCols();
                    cols.put("Matchconditionname", "Matchconditionname");
                    cols.put("Seqno", "Seqno");
                    HashMap mcattrs = getPolicyMapRuleAttributes(fullRuleId, cols);
                    rulematch.loadFromRMO(mcattrs);
                    ruleAction.setInspectSipRuleMatch(rulematch);
                    if (mcattrs.get("Seqno") != null) {
                        ruleAction.setSeqNo(Integer.valueOf((String) mcattrs.get("Seqno")));
                    }
                    ruleAction.setSipInspectRuleName((String) mcattrs.get("Matchconditionname"));
                } else {
                    HashMap rulecols = new HashMap();
                    rulecols.put("Classmapid", "Classmapid");
                    rulecols.put("Seqno", "Seqno");
                    rulecols.put("Classdefault", "Classdefault");
                    HashMap ruleattrs = getPolicyMapRuleAttributes(fullRuleId, rulecols);
                    String cmName = (String) ruleattrs.get("Classmapid");
                    defaultAction = true;
                    if (cmName != null) {
                        ruleAction = new InspectSipRuleAction();
                        defaultAction = false;
                        String seqNo = (String) ruleattrs.get("Seqno");
                        ruleAction.setUseInline(Boolean.FALSE);
                        InspectSipRule inspectSipRule = new InspectSipRule();
                        inspectSipRule.setInspectSipL7CMName(cmName);
                        ruleAction.setInspectSipRule(inspectSipRule);
                        fillMatchSipType(inspectSipRule, cmName);

                        ConfigTableEntry allMCs = ConfigEntryUtil.makeTableEntry(fullMatchConditionTableName, cmName
                                + "%" + ServiceRmoAdapter.ALL_ROWS, new DataSet());
                        ConfigTableEntry[] allMCEntries = adapter.filterTable(allMCs, new HashMap());
                        List inspectSipRuleMatchList = new ArrayList();
                        if (allMCEntries != null && allMCEntries.length > 0) {
                            for (int j = 0; j < allMCEntries.length; j++) {
                                ConfigTableEntry mc = allMCEntries[j];
                                InspectSipRuleMatch inspectSipRuleMatch = new InspectSipRuleMatch();
                                HashMap cols = inspectSipRuleMatch.getRuleMatchRmoCols();

                                cols.put("Seqno", "Seqno");

                                HashMap mcattrs = getAttributesFromEntry(mc, cols);
                                inspectSipRuleMatch.loadFromRMO(mcattrs);
                                if (mcattrs.get("Seqno") != null) {
                                    inspectSipRuleMatch.setSeqNo(Integer.valueOf((String) mcattrs.get("Seqno")));
                                }
                                inspectSipRuleMatchList.add(inspectSipRuleMatch);
                            }
                        }
                        inspectSipRule.setInspectSipRuleMatches((InspectSipRuleMatch[]) inspectSipRuleMatchList
                                .toArray(new InspectSipRuleMatch[inspectSipRuleMatchList.size()]));
                    }
                }
                ConfigTableEntry allActions = ConfigEntryUtil.makeTableEntry(fullActionTableName, fullRuleId
                        + "%" + ServiceRmoAdapter.ALL_ROWS, new DataSet());
                ConfigTableEntry[] allActionEntries = adapter.filterTable(allActions, new HashMap());
                if (allActionEntries != null && allActionEntries.length > 0) {
                    String actionType = (String) ConfigEntryUtil.getColumnValue(allActionEntries[0],
                            "Actiontype");
                    String logging = (String) ConfigEntryUtil.getColumnValue(allActionEntries[0],
                            "Logaction");
                    if (actionType != null) {
                        if (defaultAction) {
                            inspect.setDefaultSipAction(InspectSipRuleAction.Action.toAction(actionType));
                            if (logging != null) {
                                inspect.setDefaultSipLogging(Boolean.valueOf(logging));
                            } else {
                                inspect.setDefaultSipLogging(false);
                            }
                        } else {
                            ruleAction.setAction(InspectSipRuleAction.Action.toAction(actionType));
                            if (logging != null) {
                                ruleAction.setLogging(Boolean.valueOf(logging));
                            } else {
                                ruleAction.setLogging(false);
                            }
                        }
                    }
                }
                if (ruleAction != null) {
                    inspectSipRuleActionList.add(ruleAction);
                }
            }
            if (inspectSipRuleActionList.size() > 0) {
                inspect.setInspectSipRuleActions((InspectSipRuleAction[]) inspectSipRuleActionList
                        .toArray(new InspectSipRuleAction[inspectSipRuleActionList.size()]));
            }
        }
    }

    /**
     * Maps the stored match type to any when it equals any's RMO name, ignoring case, and to all
     * for any other value. A null match type leaves the rule's match type unset.
     */
    private void fillMatchSipType(InspectSipRule inspectSipRule, String cmName) throws VCServiceObjectException {
        String matchType = getClassMapMatchType(cmName);
        if (matchType != null) {
            if (matchType.equalsIgnoreCase(InspectSipRule.MatchType.any.toRMOName())) {
                inspectSipRule.setMatchType(InspectSipRule.MatchType.any);
            } else {
                inspectSipRule.setMatchType(InspectSipRule.MatchType.all);
            }
        }
    }

    /**
     * Same mapping for HTTP rules.
     */
    private void fillMatchType(InspectHttpRule inspectHttpRule, String cmName) throws VCServiceObjectException {
        String matchType = getClassMapMatchType(cmName);
        if (matchType != null) {
            if (matchType.equalsIgnoreCase(InspectHttpRule.MatchType.any.toRMOName())) {
                inspectHttpRule.setMatchType(InspectHttpRule.MatchType.any);
            } else {
                inspectHttpRule.setMatchType(InspectHttpRule.MatchType.all);
            }
        }
    }

    /**
     * Builds an InspectHttpRule from a stored class map: its name, its match type, and one match
     * with sequence number per match condition. Returns null when the class map does not exist.
     * createInspectHttpRuleActions compares this result with the requested rule using equals to
     * decide whether to rebuild the class map.
     */
    private InspectHttpRule findInspectHttpRule(String cmName) throws VCServiceObjectException {
        if (!doesCMExist(cmName)) {
            System.out.println("cmName:" + cmName + " does not exist");
            return null;
        }
        InspectHttpRule inspectHttpRule = new InspectHttpRule();
        inspectHttpRule.setInspectHttpL7CMName(cmName);

        String matchType = getClassMapMatchType(cmName);
        if (matchType != null) {
            if (matchType.equalsIgnoreCase(InspectHttpRule.MatchType.any.toRMOName())) {
                inspectHttpRule.setMatchType(InspectHttpRule.MatchType.any);
            } else {
                inspectHttpRule.setMatchType(InspectHttpRule.MatchType.all);
            }
        }
        ConfigTableEntry allMCs = ConfigEntryUtil.makeTableEntry(fullMatchConditionTableName, cmName + "%"
                + ServiceRmoAdapter.ALL_ROWS, new DataSet());
        ConfigTableEntry[] allMCEntries = adapter.filterTable(allMCs, new HashMap());
        List inspectHttpRuleMatchList = new ArrayList();
        if (allMCEntries != null && allMCEntries.length > 0) {
            for (int j = 0; j < allMCEntries.length; j++) {
                ConfigTableEntry mc = allMCEntries[j];
                InspectHttpRuleMatch inspectHttpRuleMatch = new InspectHttpRuleMatch();
                HashMap cols = inspectHttpRuleMatch.getRuleMatchRmoCols();

                cols.put("Seqno", "Seqno");

                HashMap mcattrs = getAttributesFromEntry(mc, cols);
                inspectHttpRuleMatch.loadFromRMO(mcattrs);
                if (mcattrs.get("Seqno") != null) {
                    inspectHttpRuleMatch.setSeqNo(Integer.valueOf((String) mcattrs.get("Seqno")));
                }
                inspectHttpRuleMatchList.add(inspectHttpRuleMatch);
            }
        }
        inspectHttpRule.setInspectHttpRuleMatches((InspectHttpRuleMatch[]) inspectHttpRuleMatchList
                .toArray(new InspectHttpRuleMatch[inspectHttpRuleMatchList.size()]));

        return inspectHttpRule;
    }

    /**
     * Same read for SIP class maps; get uses it when asked for an InspectSipRule.
     */
    private InspectSipRule findInspectSipRule(String cmName) throws VCServiceObjectException {
        if (!doesCMExist(cmName)) {
            System.out.println("cmName:" + cmName + " does not exist");
            return null;
        }
        InspectSipRule inspectSipRule = new InspectSipRule();
        inspectSipRule.setInspectSipL7CMName(cmName);

        String matchType = getClassMapMatchType(cmName);
        if (matchType != null) {
            if (matchType.equalsIgnoreCase(InspectSipRule.MatchType.any.toRMOName())) {
                inspectSipRule.setMatchType(InspectSipRule.MatchType.any);
            } else {
                inspectSipRule.setMatchType(InspectSipRule.MatchType.all);
            }
        }
        ConfigTableEntry allMCs = ConfigEntryUtil.makeTableEntry(fullMatchConditionTableName, cmName + "%"
                + ServiceRmoAdapter.ALL_ROWS, new DataSet());
        ConfigTableEntry[] allMCEntries = adapter.filterTable(allMCs, new HashMap());
        List inspectSipRuleMatchList = new ArrayList();
        if (allMCEntries != null && allMCEntries.length > 0) {
            for (int j = 0; j < allMCEntries.length; j++) {
                ConfigTableEntry mc = allMCEntries[j];
                InspectSipRuleMatch inspectSipRuleMatch = new InspectSipRuleMatch();
                HashMap cols = inspectSipRuleMatch.getRuleMatchRmoCols();
                cols.put("Seqno", "Seqno");
                HashMap mcattrs = getAttributesFromEntry(mc, cols);
                inspectSipRuleMatch.loadFromRMO(mcattrs);
                if (mcattrs.get("Seqno") != null) {
                    inspectSipRuleMatch.setSeqNo(Integer.valueOf((String) mcattrs.get("Seqno")));
                }
                inspectSipRuleMatchList.add(inspectSipRuleMatch);
            }
        }
        inspectSipRule.setInspectSipRuleMatches((InspectSipRuleMatch[]) inspectSipRuleMatchList
                .toArray(new InspectSipRuleMatch[inspectSipRuleMatchList.size()]));

        return inspectSipRule;
    }

    /**
     * Copies every entry of attributes into the DataSet as the key and the value's toString. A
     * null value throws NullPointerException, so callers must not put null values in the map.
     */
    public void populateDs(DataSet pmDs, HashMap attributes) {
        for (Iterator itor = attributes.keySet().iterator(); itor.hasNext();) {
            String key = (String) itor.next();
            String value = attributes.get(key).toString();
            pmDs.put(key, value);
        }
    }

    /**
     * Table names are built by joining a child table's name to its parents' names with %, and row
     * keys follow the same pattern, one key per level. For example, an action row of
     * Policymap%Rule%Action is keyed policy map%rule%action.
     */
    static String fullCMTableName = "Classmap";
    static String fullMatchConditionTableName = "Classmap%Matchcondition";
    static String fullTableName = "Policymap";
    static String fullRuleTableName = "Policymap%Rule";
    static String fullActionTableName = "Policymap%Rule%Action";
}
