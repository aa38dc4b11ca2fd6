/*
 * Builds an in-memory model of HTTP optimization policy maps from a device's running
 * configuration, and turns differences between that model and a backup into CLI delivery commands.
 * init waits for the version model, sets the parser version and queues a show-running request, and
 * the parsed commands come back through accept. accept fills the shared MPC model's policy map
 * table and then marks both this model and the MPC model constructed. generateDelivery later
 * compares the MPC model's optimization maps with those of its backup and appends delete, add and
 * per-rule edit commands to the delivery config. A chain of helpers builds the match or class
 * commands and their action commands, nested under each policy-map command.
 */
package com.cisco.nm.dice.pkgs.features.mpc.cli.optimization;

import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.dm.abstractconnection.AbstractConnectionModel;
import com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel;
import com.cisco.nm.dice.pkgs.features.mpc.dm.AbstractMPCModel;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ActionGroup;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ActionGroupType;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_Optimization;
import com.cisco.nm.dice.pkgs.features.mpc.dm.CompoundRule;
import com.cisco.nm.dice.pkgs.features.mpc.dm.FeatureType;
import com.cisco.nm.dice.pkgs.features.mpc.dm.InlineRule;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MPCUtil;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L7_Server_Load_Balancing_http_cookie;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L7_Server_Load_Balancing_http_header;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L7_Server_Load_Balancing_http_url;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyMap;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyMaps;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyMapsValuesIterator;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyRule;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.ShowRunHttpRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Vector;

public class OptimizationMPCModel extends ModelController implements
        ShowRunResponseHandlerIf, Serializable {

    /**
     * Must be set before init runs; init blocks on it and reads the parser version from it. Like
     * the other model references it is transient, so it is not written when this model is
     * serialized.
     */
    transient AbstractVersionModel _abstractVersionModel;

    transient AbstractConnectionModel _connectionModel;

    /**
     * Shared MPC model: accept writes parsed maps into its _policyMaps, and generateDelivery reads
     * the current optimization maps from it and the previous ones from its _backup.
     */
    transient AbstractMPCModel _mpcModel;

    public transient OptimizationMPCModel _backup;


    public OptimizationMPCModel() {
    }

    /**
     * Initialises the model
     */

    public void init() throws Exception {
        // wait for abstract Version data to arrive
        _abstractVersionModel.waitForState(ModelState.CONSTRUCTED);

        // The parser must know the version before any show-run output is parsed, which is why this
        // comes after the wait and before the request is queued.
        _device._dc.getCliContext().setCliParserInfo(
                _abstractVersionModel.getIosVersion());
        // This model is passed as the response handler, so the parsed running configuration
        // arrives later through accept rather than being returned here.
        _device._dc.enqRequest(new ShowRunHttpRequest(this,
               300, this));
    }

    /**
     * Reads commands until read returns null and keeps only policy-map commands that carry the
     * optimization key. Each one becomes a PolicyMap stored under its name, so a later map with
     * the same name replaces an earlier one. The state changes come after the loop even when no
     * map matched, so anything waiting on either model is released once the stream is used up.
     */
    public void accept(CmdValuesStream cvs) throws Exception {

        CmdValues cmd = null;

        while ((cmd = cvs.read()) != null) {

            if (cmd.getCmdName().equals("policy-map")
                    && cmd.containsKey("optimization")) {
                // optimization policy map

                String name = cmd.getValue("policyMapName");
                PolicyMap pMap = new PolicyMap(name, FeatureType.L7_HTTP_Optimization);

                ConfigValues confV = cmd.getModeCmdsValues();
                int numcmds = confV.numCmds();

                for (int i = 0; i < numcmds; i++) {
                    CmdValues subCV = confV.getCmdValues(i);
                    // The sequence number is the sub-command's position, not a value from the
                    // config. For example, with description, sequence-interval and then a match,
                    // the match gets 3.
                    int seqno = i + 1;

                    Integer seqNumber = new Integer(seqno);

                    if (subCV.getCmdName().equals("sequence-interval")) {
                        // new Integer throws NumberFormatException on non-numeric text, which
                        // leaves accept before either state change.
                        pMap._seqInterval = new Integer(subCV.getValue("seqInterval"));
                    }
                    else if (subCV.getCmdName().equals("description")) {
                        pMap._descr = subCV.getValue("descr");
                    }
                    else if (subCV.getCmdName().equals("match")) {
                        /** Inline Rule */
                        MatchCondition mc = createMatchConditions(subCV);

                        // Match commands without a cookie, header or url key give null, and the
                        // whole rule is dropped together with its actions.
                        if (mc != null) {
                            InlineRule inlineRule = new InlineRule();
                            inlineRule._matchCondition = mc;
                            inlineRule.setSeqNo(seqNumber);

                            /** For inline rule there will be action list*/
                            ConfigValues scv = subCV.getModeCmdsValues();
                            int ncmds = scv.numCmds();

                            ActionGroup actionGrp = null;
                            // The OPTIMIZATION group is requested only when the rule has
                            // sub-commands, so a rule with no actions does not ask for a group.
                            if (ncmds > 0) {
                                actionGrp = inlineRule.getActionGroup(
                                        ActionGroupType.OPTIMIZATION, FeatureType.L7_HTTP_Optimization);
                            }

                            for (int j = 0; j < ncmds; j++) {
                                CmdValues actionCV = scv.getCmdValues(j);
                                Action action = createOptimizationPolicyMapActions(actionCV);

                                // Sub-commands whose name is not action give null and are skipped.
                                if (action != null)
                                    actionGrp._actions.add(action);
                            }
                            // Rules are appended in sub-command order, which is the order the
                            // delivery helpers later write them out.
                            pMap._rules.add(inlineRule);
                        }
                    }
                    else if (subCV.getCmdName().equals("class")) {
                        /** Compound Rule */
                        CompoundRule compoundRule = new CompoundRule(seqNumber,
                                subCV.getValue("classMapName"));
                        /** For compound rule there will be action list*/
                        ConfigValues scv = subCV.getModeCmdsValues();
                        int ncmds = scv.numCmds();

                        ActionGroup actionGrp = null;
                        if (ncmds > 0) {
                            actionGrp = compoundRule.getActionGroup(
                                    ActionGroupType.OPTIMIZATION, FeatureType.L7_HTTP_Optimization);
                        }

                        for (int j = 0; j < ncmds; j++) {
                            CmdValues actionCV = scv.getCmdValues(j);
                            Action action = createOptimizationPolicyMapActions(actionCV);

                            if (action != null)
                                actionGrp._actions.add(action);
                        }
                        // A compound rule is kept even when it has no actions; it records only its
                        // position and class map name.
                        pMap._rules.add(compoundRule);
                    }
                }
                // add policy map
                _mpcModel._policyMaps.put(name, pMap);
            }
        }
        // change the model state
        changeState(ModelState.CONSTRUCTED);
        // The MPC model's policy map table is filled by the loop above, so it is marked
        // constructed here as well.
        _mpcModel.changeState(ModelState.CONSTRUCTED);
    }

    /**
     * Picks the condition kind by the first key present, checked in the order cookie, header, url.
     * The sequence number comes from __SEQ when present and otherwise stays null. Only cookie
     * conditions record the secondary flag, which is set when isSecondary has any value at all.
     */
    public MatchCondition createMatchConditions(CmdValues subCV) {
        System.out.println("Inside createMatchConditions");
        Integer seqNumber = null;

        if (subCV.getValue("__SEQ") != null)
            seqNumber = new Integer(subCV.getValue("__SEQ"));

        String matchName = null;
        matchName = subCV.getValue("matchName");

        System.out.println ("matchName: " + matchName);

        if (subCV.containsKey("cookie")) {
            MatchCondition_L7_Server_Load_Balancing_http_cookie mc =
                new MatchCondition_L7_Server_Load_Balancing_http_cookie(seqNumber,
                        subCV.getValue("cookieName"),
                        subCV.getValue("cookieValue"));
            mc._name = matchName;
            mc._secondary = (subCV.getValue("isSecondary") != null);
            return mc;
        }

        if (subCV.containsKey("header")) {
            MatchCondition_L7_Server_Load_Balancing_http_header mc =
                new MatchCondition_L7_Server_Load_Balancing_http_header(seqNumber,
                        subCV.getValue("headerName"),
                        subCV.getValue("headerValue"));
            mc._name = matchName;
            return mc;
        }

        if (subCV.containsKey("url")) {
            MatchCondition_L7_Server_Load_Balancing_http_url mc =
                new MatchCondition_L7_Server_Load_Balancing_http_url(seqNumber,
                        subCV.getValue("urlExpr"));

            // The method expression is assigned only when the command carries one.
            if (subCV.getValue("methodExpr") != null)
                mc._methodExpr = subCV.getValue("methodExpr");

            mc._name = matchName;
            return mc;
        }
        return null;
    }

    /**
     * Turns an action sub-command into an Action_Optimization; any other command name gives null,
     * which both rule loops in accept skip. The parameter name is read only when the parameter
     * keyword key is present.
     */
    public Action createOptimizationPolicyMapActions(CmdValues subCV) {

        if (subCV.getCmdName().equals("action")) {

            Action_Optimization act = new Action_Optimization(subCV.getValue("actionName"));

            if (subCV.containsKey("parameter"))
                act._parameterName = subCV.getValue("parameterName");

            return act;
        }
        return null;
    }

    /**
     * Compares the optimization maps of the MPC model with those of its backup and appends the
     * resulting commands to the delivery config. The MPC model's _backup must be set before this
     * runs, because it is dereferenced directly.
     */
    public void generateDelivery() {
        ConfigValues cv = _device._dc.getConfTCliContext().getDelivery();

        PolicyMaps currPolicyMaps =
            _mpcModel.getFeatureTypePolicyMaps(FeatureType.L7_HTTP_Optimization);

        PolicyMaps bkupPolicyMaps =
            _mpcModel._backup.getFeatureTypePolicyMaps(FeatureType.L7_HTTP_Optimization);

        generatePolicyMapDelivery(currPolicyMaps, bkupPolicyMaps, cv);
    }

    /**
     * Builds a match command for one condition, adds it to subCv itself and returns it so that
     * callers can attach action sub-commands; callers therefore add inline rules only through this
     * helper. A non-empty name adds insert-before with that name as the position target. Keyword
     * keys carry their own text as value, and each kind writes the name and value keys that
     * createMatchConditions reads back.
     */
    private CmdValues generateMatchConditionCmd(ConfigValues subCv,
            MatchCondition mcondition, int action, String name) {
        CmdValues subCmd = new CmdValues("match");

        if (name != null && name.length() != 0) {
            subCmd.addValue("insert-before",
                    "insert-before");
            subCmd.addValue("name", name);
        }

        if (mcondition._seqNo != null)
            subCmd.addValue("__SEQ", mcondition._seqNo.toString());

        if (mcondition instanceof MatchCondition_L7_Server_Load_Balancing_http_cookie) {
            MatchCondition_L7_Server_Load_Balancing_http_cookie mc =
                (MatchCondition_L7_Server_Load_Balancing_http_cookie)mcondition;
            subCmd.addValue("matchName", mc._name);
            subCmd.addValue("http", "http");
            subCmd.addValue("cookie", "cookie");
            // The secondary keyword is written only when the flag is true, matching accept, where
            // any isSecondary value sets it.
            if (mc._secondary) {
                subCmd.addValue("isSecondary",
                        "secondary");
            }
            subCmd.addValue("cookieName", mc._cookieName);
            subCmd.addValue("cookie-value",
                            "cookie-value");
            subCmd.addValue("cookieValue",
                            mc._cookieValue);
        }
        else if (mcondition instanceof MatchCondition_L7_Server_Load_Balancing_http_header){
            MatchCondition_L7_Server_Load_Balancing_http_header mc =
                (MatchCondition_L7_Server_Load_Balancing_http_header)mcondition;
            subCmd.addValue("matchName", mc._name);
            subCmd.addValue("http", "http");
            subCmd.addValue("header", "header");
            subCmd.addValue("headerName", mc._headerName);
            subCmd.addValue("header-value",
                    "header-value");
            subCmd.addValue("headerValue", mc._headerValue);
        }
        else if (mcondition instanceof MatchCondition_L7_Server_Load_Balancing_http_url){
            MatchCondition_L7_Server_Load_Balancing_http_url mc =
                (MatchCondition_L7_Server_Load_Balancing_http_url)mcondition;
            subCmd.addValue("matchName", mc._name);
            subCmd.addValue("http", "http");
            subCmd.addValue("url", "url");
            subCmd.addValue("urlExpr", mc._urlExpr);
            // A null or empty method expression leaves out the method keyword and its value.
            if (mc._methodExpr != null && mc._methodExpr.length() > 0) {
                subCmd.addValue("method",
                        "method");
                subCmd.addValue("methodExpr", mc._methodExpr);
            }
        }
        subCmd.setAction(action);
        subCv.addCmdValues(subCmd);

        return subCmd;
    }

     // generate the Policy Map Delivery for CurrentPolicyMap object and if
     // no backup object is available it configures all policy-map in current
     // model object.
     private void generatePolicyMapDelivery( PolicyMaps current,
            PolicyMaps backup, ConfigValues cv ) {

        Vector newPM = new Vector();
        Vector deletedPM = new Vector();
        Vector modifiedPM = new Vector();

        // With a backup, maps are sorted by name into three groups. A map missing from the backup
        // is new. A map present in both but failing PMEquals is modified. A backup map missing
        // from current is deleted. Maps that are equal produce no command.
        if ( backup != null ) {
            // find policy maps that are new in current or differ from backup.

            PolicyMapsValuesIterator e = current.valuesIterator();
            while ( e.hasNext() ) {
                PolicyMap pm = e.next();

                PolicyMap bpm = backup.get(pm._name);
                if ( bpm == null ) {
                    newPM.addElement(pm);
                } else {
                    if ( bpm._name.equals(pm._name) ) {
                        if ( !MPCUtil.PMEquals(bpm, pm) ) {
                            // this has been modified, so lets do diff
                            modifiedPM.addElement(pm);
                         }
                    }
                }
            }
            // policy maps in backup but not in current have to be deleted.
            PolicyMapsValuesIterator e1 = backup.valuesIterator();
            while ( e1.hasNext() ) {
                PolicyMap bpm = e1.next();
                PolicyMap pm = current.get(bpm._name);
                if ( pm == null ) {
                    deletedPM.addElement(bpm);
                }
            }
        } else if ( current != null && current.size() > 0) {
            // new policy maps, so lets do, policy map build only operation.
            PolicyMapsValuesIterator e = current.valuesIterator();
            while ( e.hasNext() ) {
                PolicyMap pm = e.next();
                newPM.addElement(pm);
            }
        }

        // Output order is deletions with action 2, then new maps with action 1, then edits. For
        // example, backup {A,B} and current {B changed, C} give delete A, add C, then an edit of
        // B.
        if ( deletedPM.size() > 0 ) {
            for ( int i=0;i<deletedPM.size();i++ ) {
                generatePMDeliveryCmd(cv, (PolicyMap)deletedPM.elementAt(i),
                                        2);
            }
        }

        if ( newPM.size() > 0 ) {
            for ( int i=0;i<newPM.size();i++ ) {
                generatePMDeliveryCmd(cv, (PolicyMap)newPM.elementAt(i),
                                        1);
            }
        }

        if ( modifiedPM.size() > 0 ) {
            for ( int i=0;i<modifiedPM.size();i++ ) {
                PolicyMap cPM = (PolicyMap)modifiedPM.elementAt(i);
                // This lookup needs a backup. Modified maps are collected only when one exists, so
                // it is non-null here.
                PolicyMap bPM = backup.get(cPM._name);
                generateModifiedPMDeliveryCmd(cv, cPM, bPM);
            }
        }
        newPM.removeAllElements();
        deletedPM.removeAllElements();
        modifiedPM.removeAllElements();
        newPM = null;
        deletedPM = null;
        modifiedPM = null;
    }

    /**
     * Emits one policy-map command with the fixed type, optimization, http and first-match
     * keywords. Only action 1, which is used for new maps, gets a body holding the description and
     * every rule with its actions. Action 2, which is used for deleted maps, sends the header
     * alone. An empty body is not attached.
     */
    private void generatePMDeliveryCmd(ConfigValues cv, PolicyMap pm, int action) {
        CmdValues pmd = new CmdValues("policy-map");

        pmd.addValue("type", "type");
        pmd.addValue("optimization",
                        "optimization");
        pmd.addValue("http", "http");
        pmd.addValue("first-match", "first-match");
        pmd.addValue("policyMapName", pm._name);
        if ( action == 1 ) {
            ConfigValues subCv = new ConfigValues();

            if ( pm._descr != null )
                generatePMDescriptionCmd(subCv, pm, action);

            PolicyRule[] list = pm._rules.toArray();
            int l = list.length;
            for ( int i=0;i<l;i++) {
                PolicyRule pr = list[i];
                generatePMRuleCmd(subCv, pr, action);
            }
            if ( subCv.numCmds() > 0 )
                pmd.setModeCmdsValues(subCv);
        }
        pmd.setAction(action);
        cv.addCmdValues(pmd);
    }

    /**
     * Null or empty descriptions produce nothing, so callers need not check the length themselves.
     */
    private void generatePMDescriptionCmd(ConfigValues subCv, PolicyMap pm, int action ) {
        CmdValues subCmd = null;

        if ( pm._descr != null && pm._descr.length() > 0 ) {
            subCmd = new CmdValues("description");

            subCmd.addValue("descr", pm._descr);
            subCmd.setAction(action);
            subCv.addCmdValues(subCmd);
        }
    }

    /**
     * Emits the policy-map header with action 1 and a body that holds only the differences from
     * the backup map bpm. The body covers a new or changed description, removed rules with action
     * 2 and added rules with action 1. Rules that MPCUtil reports as modified are sent again with
     * only their removed and added actions underneath.
     */
    private void generateModifiedPMDeliveryCmd(ConfigValues cv, PolicyMap pm,
            PolicyMap bpm) {
        System.out.println("Inside generateModifiedPMDeliveryCmd");
        CmdValues pmd = new CmdValues("policy-map");

        pmd.addValue("type", "type");
        pmd.addValue("optimization",
                "optimization");
        pmd.addValue("http", "http");
        pmd.addValue("first-match",
            "first-match");

        pmd.addValue("policyMapName", pm._name);

        ConfigValues subCv = new ConfigValues();

        // A new or changed description is sent with action 1. If the current description is empty
        // but the backup had one, the backup's text is sent with action 2.
        if (pm._descr != null && pm._descr.length() != 0) {

            if (bpm._descr == null || bpm._descr != null &&
                    !pm._descr.equals(bpm._descr)) {

                generatePMDescriptionCmd(subCv, pm, 1);
            }
        } else if (bpm._descr != null && bpm._descr.length() != 0) {
            generatePMDescriptionCmd(subCv, bpm, 2);
        }

        PolicyRule[] cList = pm._rules.toArray();
        PolicyRule[] bList = bpm._rules.toArray();

        if (pm._rules == null && bpm._rules != null) {
            int l = bList.length;
            for (int i = 0; i < l; i++) {
                PolicyRule pr = bList[i];
                generatePMRuleCmd(subCv, pr, 2);
            }
        } else if (pm._rules != null && bpm._rules == null) {
            int l = cList.length;
            for (int i = 0; i < l; i++) {
                PolicyRule pr = cList[i];
                generatePMRuleCmd(subCv, pr, 1);
            }
        } else if (pm._rules != null && bpm._rules != null) {
            // Rule differences come from MPCUtil comparing the backup list with the current list.
            // They are written in the order deleted, added, modified, and null entries are
            // skipped.
            Vector deletedPolicyRules = new Vector();
            Vector addedPolicyRules = new Vector();
            Vector modifiedPolicyRules = new Vector();

            deletedPolicyRules = MPCUtil.getDeletedPolicyRules(bList, cList);
            for (int i = 0; i < deletedPolicyRules.size(); i++) {
                PolicyRule pr = (PolicyRule)deletedPolicyRules.elementAt(i);
                if (pr != null) {
                    generatePMRuleCmd(subCv, pr, 2);
                }
            }

            addedPolicyRules = MPCUtil.getAddedPolicyRules(bList, cList);
            for (int i = 0; i < addedPolicyRules.size(); i++) {
                PolicyRule pr = (PolicyRule)addedPolicyRules.elementAt(i);

                if (pr != null) generatePMRuleCmd(subCv, pr, 1);
            }

            modifiedPolicyRules = MPCUtil.getModifiedPolicyRules(bList, cList);
            for (int i = 0; i < modifiedPolicyRules.size(); i++) {
                // Now you need to lookthru modifiedPolicyRules.
                PolicyRule pr = (PolicyRule) modifiedPolicyRules.elementAt(i);
                if (pr != null) {
                    // you have modifiedPolicyRules, now find pr in bpm._rules.
                    for (int j = 0; j < bList.length; j++) {
                    PolicyRule bpr = bList[j];
                    // find match with pr and bpr which doesnt differ it its
                    // seqno.
                    if (MPCUtil.PREqual(pr, bpr, true) == true) {

                        boolean inline = false;
                        CmdValues subCmd;

                        if (pr instanceof CompoundRule) {
                            subCmd = new CmdValues("class");
                            subCmd.addValue("classMapName",
                                ((CompoundRule) pr)._classMapName);
                            // insert-before is sent only when the rule is flagged and its position
                            // target differs from the backup rule's. The class map target wins
                            // over the match target.
                            if (pr._insertBefore &&
                                (!MPCUtil.InsertbeforeEqual(pr, bpr))) {
                                if (((CompoundRule)pr)._classMapName2 != null) {
                                    subCmd.addValue("insert-before",
                                        "insert-before");
                                    subCmd.addValue("name",
                                            ((CompoundRule) pr)._classMapName2);
                                } else if (((CompoundRule)pr)._matchName2 !=
                                    null) {
                                    subCmd.addValue("insert-before",
                                        "insert-before");
                                    subCmd.addValue("name",
                                            ((CompoundRule) pr)._matchName2);
                                }
                            }
                            subCmd.setAction(1);
                        } else {
                            String mname = null;
                            if (pr._insertBefore &&
                                (!MPCUtil.InsertbeforeEqual(pr, bpr))) {
                                if (pr._classMapName2 != null) {
                                    mname =  pr._classMapName2;
                                } else if (pr._matchName2 != null) {
                                    mname = pr._matchName2;
                                }
                            }
                            // The helper has already added the match command to subCv, which is
                            // why inline later stops it from being added a second time.
                            subCmd = generateMatchConditionCmd(subCv,
                                    ((InlineRule) pr)._matchCondition,
                                    1, mname);
                            inline = true;
                        }

                        ConfigValues subCmdCv = new ConfigValues();

                        Vector deletedActions = new Vector();
                        Vector addedActions = new Vector();
                        // Only action differences go under the rule: backup actions that were
                        // removed, with action 2, then new actions with action 1.
                        deletedActions = MPCUtil.getDeletedActions(bpr, pr);

                        for (int k = 0; k < deletedActions.size(); k++) {
                            Action ba = (Action) deletedActions.elementAt(k);

                            if (ba != null)
                            generatePMActionCmd(subCmdCv, ba, 2);
                        }

                        addedActions = MPCUtil.getAddedActions(bpr, pr);
                        for (int k = 0; k < addedActions.size(); k++) {
                            Action ca = (Action) addedActions.elementAt(k);

                            if (ca != null)
                                generatePMActionCmd (subCmdCv, ca, 1);
                        }
                        // Both branches set action 1 and add compound rules, so a modified rule is
                        // sent again even when its actions did not change.
                        if (subCmdCv.numCmds() > 0) {
                            subCmd.setModeCmdsValues(subCmdCv);
                            subCmd.setAction(1);
                            if (!inline) {
                                subCv.addCmdValues(subCmd);
                            }
                        }
                        else {
                            subCmd.setAction(1);
                            if (!inline) {
                                subCv.addCmdValues(subCmd);
                            }
                        }
                    }
                }
              }
            }
        }
        if (subCv.numCmds() > 0) pmd.setModeCmdsValues(subCv);

        // The header always goes out with action 1, even if the body is empty.
        pmd.setAction(1);
        cv.addCmdValues(pmd);
    }

    /**
     * Writes one rule, as a class command for a compound rule or a match command for an inline
     * rule; null rules are ignored. Actions are attached only when action is 1, so a removal sends
     * the rule command alone. Inline match commands are added by generateMatchConditionCmd, so
     * only class commands are added at the end of this method.
     */
    private void generatePMRuleCmd(ConfigValues subCv, PolicyRule rule,
            int action) {

        if (rule == null) return;
        boolean inline = false;

        CmdValues subCmd;

        if (rule instanceof CompoundRule) {
            subCmd = new CmdValues("class");
            subCmd.addValue("classMapName",
                                ((CompoundRule) rule)._classMapName);
            // The class map target takes precedence. If both target names are null, no
            // insert-before is written even though the flag is set.
            if (rule._insertBefore) {
                if (((CompoundRule)rule)._classMapName2 != null) {
                    subCmd.addValue("insert-before", "insert-before");
                    subCmd.addValue("name",
                            ((CompoundRule) rule)._classMapName2);
                } else if (((CompoundRule)rule)._matchName2 != null) {
                    subCmd.addValue("insert-before", "insert-before");
                    subCmd.addValue("name",
                            ((CompoundRule) rule)._matchName2);
                }
            }

            subCmd.setAction(action);
        } else {
            String mname = null;
            if (rule._insertBefore) {
                if (rule._classMapName2 != null) {
                    mname =  rule._classMapName2;
                } else if (rule._matchName2 != null) {
                    mname = rule._matchName2;
                }
            }
            // inline match commands are added to subCv by generateMatchConditionCmd
            subCmd = generateMatchConditionCmd(subCv,
                    ((InlineRule) rule)._matchCondition, action, mname);
            inline = true;
        }

        if (action == 1) {
            ConfigValues subCmdCv = new ConfigValues();

            // Actions from every group are flattened, in group order, into one list of commands
            // under the rule, each with the same action code as the rule.
            ActionGroup[] list = rule._actionGroups.toArray();
            int l = list.length;

            for ( int i = 0; i < l; i++) {
                Action[] aList = list[i]._actions.toArray();
                int m = aList.length;

                for ( int j = 0; j < m; j++) {
                    Action action_next = aList[j];

                    generatePMActionCmd (subCmdCv, action_next, action);
                }
            }

            if (subCmdCv.numCmds() > 0) {
                subCmd.setModeCmdsValues(subCmdCv);
            }
        }

        // Set again after the body is attached, so inline match commands end with the caller's
        // action code too.
        subCmd.setAction(action);
        if (!inline) {
            subCv.addCmdValues(subCmd);
        }
    }

    /**
     * Only Action_Optimization instances produce a command; null and other action types are
     * skipped without error. The parameter keyword and name are written only for a non-empty
     * parameter name, mirroring the parameter key read in createOptimizationPolicyMapActions.
     */
    private void generatePMActionCmd(ConfigValues subCv, Action action,
            int cmdAction) {

        if (action == null || !(action instanceof Action_Optimization))
            return;

        Action_Optimization act = (Action_Optimization)action;
        CmdValues subCmd = new CmdValues("action");

        subCmd.addValue("actionName", act._actionName);

        if (act._parameterName != null && act._parameterName.length() != 0) {
         subCmd.addValue("parameter",
                "parameter");
            subCmd.addValue("parameterName",
                    act._parameterName);
        }
        subCmd.setAction(cmdAction);

        subCv.addCmdValues(subCmd);
    }

    /**
     * Restores nothing; the transient model references are left as they are.
     */
    protected void reinitializeTransients(ModelController original)
            throws Exception {
    }

    private String[] getClassMapNamesFromPolicyRules(PolicyRule[] pList) {
        String[] cn = new String[pList.length];
        int l = pList.length;
        for ( int i=0; i<l;i++ ) {
            PolicyRule pr = pList[i];
            if ( pr instanceof CompoundRule) {
                CompoundRule cPR = (CompoundRule)pr;
                cn[i++] = cPR._classMapName;
            }
        }
        return cn;
    }

}
