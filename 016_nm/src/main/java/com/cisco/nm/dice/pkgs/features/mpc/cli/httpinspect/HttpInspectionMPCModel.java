/*
 * Keeps the HTTP inspection class maps and policy maps of a device in step with its running
 * configuration, in both directions. init waits for the version model, sets the CLI parser context
 * and queues a show-run request whose parsed commands come back through accept. accept builds
 * ClassMap and PolicyMap objects, using createMatchConditions and
 * createL7HttpInspectionPolicyMapActions, stores them in the shared AbstractMPCModel and then
 * marks both models CONSTRUCTED. generateDelivery later compares that shared model with its
 * _backup and turns added, deleted and changed maps into CmdValues in the delivery ConfigValues,
 * with action code 1 for add and 2 for delete. The output side writes the same keys the input side
 * reads, so a parsed condition can be written back unchanged.
 */
package com.cisco.nm.dice.pkgs.features.mpc.cli.httpinspect;

import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.dm.abstractconnection.AbstractConnectionModel;
import com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel;
import com.cisco.nm.dice.pkgs.features.mpc.dm.AbstractMPCModel;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ActionGroup;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ActionGroupType;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Http_Appl_Inspection;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Http_Appl_Inspection_Mode;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ClassMap;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ClassMaps;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ClassMapsValuesIterator;
import com.cisco.nm.dice.pkgs.features.mpc.dm.CompoundRule;
import com.cisco.nm.dice.pkgs.features.mpc.dm.FeatureType;
import com.cisco.nm.dice.pkgs.features.mpc.dm.InlineRule;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MPCUtil;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_HTTP_Inspection;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_HTTP_Inspection_Header_Length_Type;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_HTTP_Inspection_Length_Mode;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_HTTP_Inspection_Port_Misuse_Type;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_HTTP_Inspection_Request_Method_Type;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_HTTP_Inspection_Transfer_Encoding_Type;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_HTTP_Inspection_Type;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchType;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyMap;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyMaps;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyMapsValuesIterator;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyRule;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.ShowRunHttpRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Vector;

/**
 * Handle L7-http-inspect-Policy MPC feature.
 */
public class HttpInspectionMPCModel extends ModelController
    implements
        ShowRunResponseHandlerIf,
        Serializable {
    /**
     * Handle on Device Model Object for abstractVersion.
     */
    transient AbstractVersionModel _abstractVersionModel;

    /**
     * Handle on Device Model Object for abstract connection.
     */
    transient AbstractConnectionModel _connectionModel;

    /**
     * Handle on Device Model Object for MPC.
     */
    transient AbstractMPCModel _mpcModel;

    /**
     * Backup copy of this model.
     */
    public transient HttpInspectionMPCModel _backup;

    /**
     * Prepares parsing and starts the read. The version model is waited on first because the
     * parser info set on the CLI context is taken from its version, and that info must be in place
     * before the show-run request below is queued and answered.
     */
    @Override
    public void init() throws Exception {
        _abstractVersionModel.waitForState(ModelState.CONSTRUCTED);
        _device._dc.getCliContext().setCliParserInfo(_abstractVersionModel.getIosVersion());

        // Queues the show-run request with this object passed both as the requesting model and as
        // the response handler, so the parsed configuration is later handed to accept on this same
        // instance.
        _device._dc.enqRequest(new ShowRunHttpRequest(this, 300, this));
    }

    /**
     * Called with the parsed show-run output. It reads top-level commands until read returns null
     * and acts only on those that carry all three keys type, http and inspect. A class-map command
     * becomes a ClassMap and a policy-map command that also has all-match becomes a PolicyMap,
     * each put into the shared MPC model under its name. Any other command in the stream is read
     * and ignored.
     */
    @Override
    public void accept(CmdValuesStream cvs) throws Exception {
        // Holds the current command; it is reassigned on every pass of the loop below and is null
        // once the stream is exhausted.
        CmdValues cmd = null;

        while ((cmd = cvs.read()) != null) {
            if (cmd.containsKey("type") && cmd.containsKey("http") && cmd.containsKey("inspect")) {
                // class map creation
                if (cmd.getCmdName().equals("class-map")) {
                    String name = cmd.getValue("classMapName");
                    // match-all is the default: it is kept when matchType is absent and also when
                    // it holds any text other than match-any or match-all.
                    MatchType matchType = MatchType.match_all;
                    String mType = cmd.getValue("matchType");

                    if (mType != null) {
                        if (mType.equals("match-any")) {
                            matchType = MatchType.match_any;
                        }
                        else if (mType.equals("match-all")) {
                            matchType = MatchType.match_all;
                        }
                    }

                    // The class map is tagged with the L7_HTTP_Appl_Inspection feature type, which
                    // is the type generateDelivery later filters on, so only maps built here take
                    // part in this model's diff.
                    ClassMap cMap = new ClassMap(name, FeatureType.L7_HTTP_Appl_Inspection, matchType);
                    // The commands inside the class-map mode are walked in their configured order.
                    // A description sets the map's text, and every other sub-command is tried as a
                    // match condition.
                    ConfigValues confV = cmd.getModeCmdsValues();
                    int numcmds = confV.numCmds();

                    for (int i = 0; i < numcmds; i++) {
                        CmdValues subCV = confV.getCmdValues(i);

                        if (subCV.getCmdName().equals("description")) {
                            cMap._descr = subCV.getValue("descr");
                        }
                        else {
                            MatchCondition mc = createMatchConditions(subCV);

                            // Conditions that are unsupported or lack a required value come back
                            // as null and are dropped, so the class map is still stored with its
                            // remaining conditions.
                            if (mc != null) {
                                cMap._matchConditions.add(mc);
                            }
                        }
                    }

                    // Adding the ClassMap to the _classMaps structure
                    _mpcModel._classMaps.put(name, cMap);
                }
                else if (cmd.getCmdName().equals("policy-map") && cmd.containsKey("all-match")) {
                    // Policy maps are handled the same way as class maps, except that their mode
                    // commands can be sequence-interval, description, inline match rules or class
                    // rules.
                    String name = cmd.getValue("policyMapName");
                    PolicyMap pMap = new PolicyMap(name, FeatureType.L7_HTTP_Appl_Inspection);
                    ConfigValues confV = cmd.getModeCmdsValues();
                    int numcmds = confV.numCmds();

                    for (int i = 0; i < numcmds; i++) {
                        CmdValues subCV = confV.getCmdValues(i);

                        // The rule sequence number is the 1-based position among all mode
                        // commands, not only rules. For example, a description at index 0 followed
                        // by a match at index 1 gives that match rule sequence number 2, and a
                        // class at index 2 gets 3.
                        int seqno = i + 1;
                        Integer seqNumber = new Integer(seqno);

                        if (subCV.getCmdName().equals("sequence-interval")) {
                            // new Integer throws NumberFormatException when seqInterval is null or
                            // not decimal text, and nothing here catches it, so it leaves accept
                            // before the states are changed.
                            pMap._seqInterval = new Integer(subCV.getValue("seqInterval"));
                        }
                        else if (subCV.getCmdName().equals("description")) {
                            pMap._descr = subCV.getValue("descr");
                        }
                        else if (subCV.getCmdName().equals("match")) {
                            // Inline matches are parsed with the same method as class-map
                            // conditions. When it returns null the whole rule, actions included,
                            // is skipped and not added to the policy map.
                            MatchCondition mc = createMatchConditions(subCV);

                            if (mc != null) {
                                InlineRule inlineRule = new InlineRule();

                                inlineRule._matchCondition = mc;
                                inlineRule.setSeqNo(seqNumber);

                                ConfigValues scv = subCV.getModeCmdsValues();
                                int ncmds = scv.numCmds();
                                // The INSPECT action group is only requested from the rule when
                                // there are action sub-commands, and the loop below only runs in
                                // that case, so actionGrp is never used while it is still null.
                                ActionGroup actionGrp = null;

                                if (ncmds > 0) {
                                    actionGrp = inlineRule.getActionGroup(ActionGroupType.INSPECT,
                                            FeatureType.L7_HTTP_Appl_Inspection);
                                }

                                for (int j = 0; j < ncmds; j++) {
                                    CmdValues actionCV = scv.getCmdValues(j);
                                    // Sub-commands other than permit and reset yield null and are
                                    // not added to the action group.
                                    Action action = createL7HttpInspectionPolicyMapActions(actionCV);

                                    if (action != null) {
                                        actionGrp._actions.add(action);
                                    }
                                }

                                // Rules are appended in the order they appear, which is the order
                                // generatePMDeliveryCmd later walks them.
                                pMap._rules.add(inlineRule);
                            }
                        }
                        else if (subCV.getCmdName().equals("class")) {
                            // A class line becomes a CompoundRule that refers to the class map by
                            // its name only; the named class map is not looked up or checked here.
                            CompoundRule compoundRule = new CompoundRule(seqNumber, subCV
                                    .getValue("classMapName"));
                            ConfigValues scv = subCV.getModeCmdsValues();
                            int ncmds = scv.numCmds();
                            ActionGroup actionGrp = null;

                            // Same pattern as the inline rule: the group is only requested when at
                            // least one action sub-command exists.
                            if (ncmds > 0) {
                                actionGrp = compoundRule.getActionGroup(ActionGroupType.INSPECT,
                                        FeatureType.L7_HTTP_Appl_Inspection);
                            }

                            for (int j = 0; j < ncmds; j++) {
                                CmdValues actionCV = scv.getCmdValues(j);
                                Action action = createL7HttpInspectionPolicyMapActions(actionCV);

                                if (action != null) {
                                    actionGrp._actions.add(action);
                                }
                            }

                            // The compound rule is added even when it has no actions, unlike an
                            // inline rule whose match condition failed.
                            pMap._rules.add(compoundRule);
                        }
                    }

                    // Adding the PolicyMap to the _policyMaps structure
                    _mpcModel._policyMaps.put(name, pMap);
                }
            }
        }

        // The state changes come after the whole stream has been consumed, so all maps are already
        // in the shared model before either model is marked CONSTRUCTED.
        changeState(ModelState.CONSTRUCTED);
        _mpcModel.changeState(ModelState.CONSTRUCTED);
    }

    /**
     * Creates a HTTP Inspection MatchCondition object
     */
    public MatchCondition createMatchConditions ( CmdValues subCV ) {
        // Maps one parsed match command to a MatchCondition_HTTP_Inspection by testing which
        // keyword keys are present, in the order header, url, content, content-type-verification,
        // request-method, port-misuse, transfer-encoding, strict-http; the first hit decides the
        // kind. A missing or unsupported value is logged and yields null, as does a command with
        // none of these keywords. The optional __SEQ value becomes the condition's sequence
        // number.
        Integer seqNumber = null;

        if (subCV.getValue("__SEQ") != null) {
            // new Integer throws NumberFormatException when __SEQ holds non-numeric text; only
            // null is checked beforehand.
            seqNumber = new Integer(subCV.getValue("__SEQ"));
        }

        String matchName = null;
        matchName = subCV.getValue("matchName");

        MatchCondition_HTTP_Inspection mc = new MatchCondition_HTTP_Inspection(seqNumber);

        mc._name = matchName;

        // Inside a header match, length wins over mime-type, and a plain header name/value match
        // is the fallback when neither keyword is present.
        if (subCV.containsKey("header")) {
            if (subCV.containsKey("length")) {
                mc.setMatchType(MatchCondition_HTTP_Inspection_Type.header_length);

                String hltype = subCV.getValue("headerLengthType");

                // The header length direction is required; without it there is no way to build the
                // condition, so null is returned.
                if (hltype == null) {
                    Log.println("Error: No Header Length Type found!");

                    return null;
                }

                if (hltype.equals("request")) {
                    mc.setHeaderLengthType(MatchCondition_HTTP_Inspection_Header_Length_Type.request);
                }
                else if (hltype.equals("response")) {
                    mc.setHeaderLengthType(MatchCondition_HTTP_Inspection_Header_Length_Type.response);
                }
                else {
                    Log.println("Error: Header Length Type is not supported!");

                    return null;
                }

                // eq, gt and lt each fall through to read the single headerLength value further
                // down. range instead reads a low and a high bound and returns early, so
                // headerLength is never read for it.
                if (subCV.containsKey("eq")) {
                    mc.setLengthMode(MatchCondition_HTTP_Inspection_Length_Mode.eq);
                }
                else if (subCV.containsKey("gt")) {
                    mc.setLengthMode(MatchCondition_HTTP_Inspection_Length_Mode.gt);
                }
                else if (subCV.containsKey("lt")) {
                    mc.setLengthMode(MatchCondition_HTTP_Inspection_Length_Mode.lt);
                }
                else if (subCV.containsKey("range")) {
                    mc.setLengthMode(MatchCondition_HTTP_Inspection_Length_Mode.range);

                    if (subCV.getValue("lowHeaderLength") != null) {
                        // Non-numeric bound text makes new Integer throw NumberFormatException;
                        // only a null value is turned into a logged null result.
                        Integer lowHeaderLength = new Integer(subCV.getValue("lowHeaderLength"));

                        mc.setHeaderLowerLength(lowHeaderLength);
                    }
                    else {
                        Log.println("Error: No Lower Header Length found!");

                        return null;
                    }

                    if (subCV.getValue("highHeaderLength") != null) {
                        Integer highHeaderLength = new Integer(subCV.getValue("highHeaderLength"));

                        mc.setHeaderHigherLength(highHeaderLength);

                        // Returning here skips the single-value headerLength read, which does not
                        // apply to a range.
                        return mc;
                    }
                    else {
                        Log.println("Error: No Higher Header Length found!");

                        return null;
                    }
                }
                else {
                    Log.println("Error: No Header Length mode found!");

                    return null;
                }

                // Reached only for eq, gt or lt, since the range and missing-mode branches above
                // have already returned. For example, "header length request gt 512" ends with
                // length mode gt and header length 512.
                if (subCV.getValue("headerLength") != null) {
                    Integer headerLength = new Integer(subCV.getValue("headerLength"));

                    mc.setHeaderLength(headerLength);
                }
                else {
                    Log.println("Error: No Header Length found!");

                    return null;
                }
            }
            else if (subCV.containsKey("mime-type")) {
                // A mime-type match needs only the mimeType value; its absence rejects the
                // condition.
                mc.setMatchType(MatchCondition_HTTP_Inspection_Type.header_mime_type);

                if (subCV.getValue("mimeType") != null) {
                    mc.setHeaderMimeType(subCV.getValue("mimeType"));
                }
                else {
                    Log.println("Error: No Header Mime Type found!");

                    return null;
                }
            }
            else {
                // The fallback header match needs both a headerName and a headerValue; either
                // missing rejects the condition.
                mc.setMatchType(MatchCondition_HTTP_Inspection_Type.header);

                if (subCV.getValue("headerName") != null) {
                    mc.setHeaderName(subCV.getValue("headerName"));
                }
                else {
                    Log.println("Error: No Header Name found!");

                    return null;
                }

                if (subCV.getValue("headerValue") != null) {
                    mc.setHeaderValue(subCV.getValue("headerValue"));
                }
                else {
                    Log.println("Error: No Header Value found!");

                    return null;
                }
            }

            return mc;
        }
        else if (subCV.containsKey("url")) {
            // URL matches follow the same pattern as header matches: url length with eq, gt, lt or
            // range, otherwise a url expression.
            if (subCV.containsKey("length")) {
                mc.setMatchType(MatchCondition_HTTP_Inspection_Type.url_length);

                // As for headers, eq, gt and lt fall through to the single urlLength read below,
                // while range reads two bounds and returns directly.
                if (subCV.containsKey("eq")) {
                    mc.setLengthMode(MatchCondition_HTTP_Inspection_Length_Mode.eq);
                }
                else if (subCV.containsKey("gt")) {
                    mc.setLengthMode(MatchCondition_HTTP_Inspection_Length_Mode.gt);
                }
                else if (subCV.containsKey("lt")) {
                    mc.setLengthMode(MatchCondition_HTTP_Inspection_Length_Mode.lt);
                }
                else if (subCV.containsKey("range")) {
                    mc.setLengthMode(MatchCondition_HTTP_Inspection_Length_Mode.range);

                    if (subCV.getValue("lowUrlLength") != null) {
                        Integer lowUrlLength = new Integer(subCV.getValue("lowUrlLength"));

                        mc.setUrlLowerLength(lowUrlLength);
                    }
                    else {
                        Log.println("Error: No Lower URL Length found!");

                        return null;
                    }

                    if (subCV.getValue("highUrlLength") != null) {
                        Integer highUrlLength = new Integer(subCV.getValue("highUrlLength"));

                        mc.setUrlHigherLength(highUrlLength);

                        return mc;
                    }
                    else {
                        Log.println("Error: No Higher Url Length found!");

                        return null;
                    }
                }
                else {
                    Log.println("Error: No URL Length mode found!");

                    return null;
                }

                // Reached only for eq, gt or lt; a missing urlLength rejects the condition even
                // though the mode was already set.
                if (subCV.getValue("urlLength") != null) {
                    Integer urlLength = new Integer(subCV.getValue("urlLength"));

                    mc.setUrlLength(urlLength);
                }
                else {
                    Log.println("Error: No URL Length found!");

                    return null;
                }
            }
            else {
                // A plain url match requires urlExpression; the expression is stored as given,
                // without any parsing here.
                mc.setMatchType(MatchCondition_HTTP_Inspection_Type.url);

                if (subCV.getValue("urlExpression") != null) {
                    mc.setUrlExpression(subCV.getValue("urlExpression"));
                }
                else {
                    Log.println("Error: No URL Expression found!");

                    return null;
                }
            }

            return mc;

        }
        else if (subCV.containsKey("content")) {
            // Content matches follow the same length pattern, then fall back to a content
            // expression with an optional offset.
            if (subCV.containsKey("length")) {
                mc.setMatchType(MatchCondition_HTTP_Inspection_Type.content_length);

                if (subCV.containsKey("eq")) {
                    mc.setLengthMode(MatchCondition_HTTP_Inspection_Length_Mode.eq);
                }
                else if (subCV.containsKey("gt")) {
                    mc.setLengthMode(MatchCondition_HTTP_Inspection_Length_Mode.gt);
                }
                else if (subCV.containsKey("lt")) {
                    mc.setLengthMode(MatchCondition_HTTP_Inspection_Length_Mode.lt);
                }
                else if (subCV.containsKey("range")) {
                    mc.setLengthMode(MatchCondition_HTTP_Inspection_Length_Mode.range);

                    // Content lengths are parsed as Long, unlike header and URL lengths, which are
                    // Integer, so bounds above 2147483647 can be read here without overflow.
                    if (subCV.getValue("lowContentLength") != null) {
                        Long lowLength = new Long(subCV.getValue("lowContentLength"));

                        mc.setContentLowerLength(lowLength);
                    }
                    else {
                        Log.println("Error: No Lower Content Length found!");

                        return null;
                    }

                    if (subCV.getValue("highContentLength") != null) {
                        Long highContentLength = new Long(subCV.getValue("highContentLength"));

                        mc.setContentHigherLength(highContentLength);

                        return mc;
                    }
                    else {
                        Log.println("Error: No Higher Content Length found!");

                        return null;
                    }
                }
                else {
                    Log.println("Error: No Content Length mode found!");

                    return null;
                }

                // Reached only for eq, gt or lt, mirroring the header and URL length branches.
                if (subCV.getValue("contentLength") != null) {
                    Long contentLength = new Long(subCV.getValue("contentLength"));

                    mc.setContentLength(contentLength);
                }
                else {
                    Log.println("Error: No Content Length found!");

                    return null;
                }
            }
            else {
                mc.setMatchType(MatchCondition_HTTP_Inspection_Type.content);

                if (subCV.getValue("contentExpression") != null) {
                    mc.setContent(subCV.getValue("contentExpression"));
                }
                else {
                    Log.println("Error: No Content Expression found!");

                    return null;
                }

                // The offset keyword and its value use different keys: offset marks presence and
                // offSet holds the number. The offset is optional, but once the keyword is present
                // a missing value rejects the whole condition.
                if (subCV.containsKey("offset")) {
                    if (subCV.getValue("offSet") != null) {
                        Integer offset = new Integer(subCV.getValue("offSet"));

                        mc.setOffset(offset);
                    }
                    else {
                        Log.println("Error: No Offset found!");

                        return null;
                    }
                }
            }

            return mc;
        }
        else if (subCV.containsKey("content-type-verification")) {
            // content-type-verification takes no parameters, so only the match type is set and the
            // condition is returned at once.
            mc.setMatchType(MatchCondition_HTTP_Inspection_Type.content_type_verification);

            return mc;
        }
        else if (subCV.containsKey("request-method")) {
            // A request-method match needs both a method type and the method itself; the type is
            // checked first.
            mc.setMatchType(MatchCondition_HTTP_Inspection_Type.request_method);

            String rmethod = subCV.getValue("reqMethod");

            if (rmethod == null) {
                Log.println("Error: No Request Method found!");

                return null;
            }

            // Only rfc and ext are accepted as method types; any other text is logged and
            // rejected.
            if (rmethod.equals("rfc")) {
                mc.setRequestMethodType(MatchCondition_HTTP_Inspection_Request_Method_Type.rfc);
            }
            else if (rmethod.equals("ext")) {
                mc.setRequestMethodType(MatchCondition_HTTP_Inspection_Request_Method_Type.ext);
            }
            else {
                Log.println("Error: Request Method Type is not supported!");

                return null;
            }

            if (subCV.getValue("method") != null) {
                mc.setRequestMethod(subCV.getValue("method"));
            }
            else {
                Log.println("Error: No Request Method found!");

                return null;
            }

            return mc;
        }
        else if (subCV.containsKey("port-misuse")) {
            mc.setMatchType(MatchCondition_HTTP_Inspection_Type.port_misuse);

            // The misuse kind is taken from whichever of im, p2p or tunneling is present, checked
            // in that order; none of them present means the condition is rejected.
            if (subCV.containsKey("im")) {
                mc.setPortMisuseType(MatchCondition_HTTP_Inspection_Port_Misuse_Type.im);
            }
            else if (subCV.containsKey("p2p")) {
                mc.setPortMisuseType(MatchCondition_HTTP_Inspection_Port_Misuse_Type.p2p);
            }
            else if (subCV.containsKey("tunneling")) {
                mc.setPortMisuseType(MatchCondition_HTTP_Inspection_Port_Misuse_Type.tunneling);
            }
            else {
                Log.println("Error: Port Misuse Type is not supported!");

                return null;
            }

            return mc;
        }
        else if (subCV.containsKey("transfer-encoding")) {
            mc.setMatchType(MatchCondition_HTTP_Inspection_Type.transfer_encoding);

            // The encoding kind is taken from the first key found among chunked, compress,
            // deflate, gzip and identity, in that order.
            if (subCV.containsKey("chunked")) {
                mc.setTransferEncodingType(MatchCondition_HTTP_Inspection_Transfer_Encoding_Type.chunked);
            }
            else if (subCV.containsKey("compress")) {
                mc.setTransferEncodingType(MatchCondition_HTTP_Inspection_Transfer_Encoding_Type.compress);
            }
            else if (subCV.containsKey("deflate")) {
                mc.setTransferEncodingType(MatchCondition_HTTP_Inspection_Transfer_Encoding_Type.deflate);
            }
            else if (subCV.containsKey("gzip")) {
                mc.setTransferEncodingType(MatchCondition_HTTP_Inspection_Transfer_Encoding_Type.gzip);
            }
            else if (subCV.containsKey("identity")) {
                mc.setTransferEncodingType(MatchCondition_HTTP_Inspection_Transfer_Encoding_Type.identity);
            }
            else {
                Log.println("Error: Transfer Encoding Type is not supported!");

                return null;
            }

            return mc;
        }
        else if (subCV.containsKey("strict-http")) {
            // strict-http, like content-type-verification, carries no values beyond its match
            // type.
            mc.setMatchType(MatchCondition_HTTP_Inspection_Type.strict_http);

            return mc;
        }

        // None of the known keywords was present, so null is returned and the caller skips this
        // sub-command.
        return null;
    }

    /**
     * Creates an Action_L7_Http_Appl_Inspection object
     */
    public Action createL7HttpInspectionPolicyMapActions ( CmdValues subCV ) {
        // The action mode comes from the sub-command name alone. Any name other than permit or
        // reset returns null before the action is configured, and the log flag is then set from
        // the mere presence of a log key, e.g. "reset log" gives mode reset with logging on.
        Action_L7_Http_Appl_Inspection action = new Action_L7_Http_Appl_Inspection();

        if (subCV.getCmdName().equals("permit")) {
            action.setMode(Action_L7_Http_Appl_Inspection_Mode.permit);
        }
        else if (subCV.getCmdName().equals("reset")) {
            action.setMode(Action_L7_Http_Appl_Inspection_Mode.reset);
        }
        else {
            return null;
        }

        action.set_logAction(subCV.containsKey("log"));

        return action;
    }

    @Override
    public void generateDelivery() {
        // The delivery container is taken from the device's configuration CLI context; every
        // generated command below is appended to it.
        ConfigValues cv = _device._dc.getConfTCliContext().getDelivery();

        // Both diffs only consider maps of the L7_HTTP_Appl_Inspection feature type, taken from
        // the shared model and from its backup. Class maps are handled first, so their commands
        // precede the policy-map commands in the delivery.
        ClassMaps currClassMaps = _mpcModel.getFeatureTypeClassMaps(FeatureType.L7_HTTP_Appl_Inspection);
        ClassMaps bkupClassMaps = _mpcModel._backup.getFeatureTypeClassMaps(FeatureType.L7_HTTP_Appl_Inspection);

        generateClassMapDelivery(currClassMaps, bkupClassMaps, cv);

        PolicyMaps currPolicyMaps = _mpcModel.getFeatureTypePolicyMaps(FeatureType.L7_HTTP_Appl_Inspection);
        PolicyMaps bkupPolicyMaps = _mpcModel._backup.getFeatureTypePolicyMaps(FeatureType.L7_HTTP_Appl_Inspection);

        generatePolicyMapDelivery(currPolicyMaps, bkupPolicyMaps, cv);
    }

    /**
     * Determines the list of Class Maps to be added, deleted, or modified and then generate the corresponding cmd(s)
     * and add them to the delivery.
     * 
     * @param current
     *            - current Class Map
     * @param backup
     *            - Class Map Backup
     * @param cv
     *            - ConfigValues to contain all the new cmds
     */
    private void generateClassMapDelivery ( ClassMaps current, ClassMaps backup, ConfigValues cv ) {
        // Sorts maps into new, modified and deleted. Each current map is looked up by name in the
        // backup: absent means new, present but unequal means modified. Then each backup map
        // absent from current counts as deleted. With no backup at all, every current map is new.
        // Example: current {A, B} and backup {B, C} with B changed gives C deleted, A new and B
        // modified.
        Vector newCM = new Vector();
        Vector deletedCM = new Vector();
        Vector modifiedCM = new Vector();

        if (backup != null) {
            ClassMapsValuesIterator cmIter = current.valuesIterator();

            while (cmIter.hasNext()) {
                ClassMap cm = cmIter.next();
                ClassMap bcm = backup.get(cm._name);

                if (bcm == null) {
                    // Adds to the new class map containner
                    newCM.addElement(cm);
                }
                else { // handle adding/deleting match-conditions
                    if (bcm._name.equals(cm._name)) {
                        // MPCUtil.CMEquals decides whether a map changed; a map equal to its
                        // backup produces no command at all.
                        if (MPCUtil.CMEquals(cm, bcm) == false) {
                            // Adds to the modified class map containner
                            modifiedCM.addElement(cm);
                        }
                    }
                }
            }

            ClassMapsValuesIterator bCmIter = backup.valuesIterator();

            while (bCmIter.hasNext()) {
                ClassMap bcm = bCmIter.next();
                ClassMap cm = current.get(bcm._name);

                if (cm == null) {
                    // Adds to the deleted class map containner
                    deletedCM.addElement(bcm);
                }
            }
        }
        else if (current != null && current.size() > 0) {
            ClassMapsValuesIterator cmIter = current.valuesIterator();

            while (cmIter.hasNext()) {
                ClassMap cm = cmIter.next();

                // Adds to the new class map containner
                newCM.addElement(cm);
            }
        }

        // now generate the related cmd(s) for the deleted class maps (action 2 = delete)
        if (deletedCM.size() > 0) {
            for (int i = 0; i < deletedCM.size(); i++) {
                generateCMDeliveryCmd(cv, (ClassMap) deletedCM.elementAt(i), 2);
            }
        }

        // now generate the related cmd(s) for the new class maps (action 1 = add)
        if (newCM.size() > 0) {
            for (int i = 0; i < newCM.size(); i++) {
                generateCMDeliveryCmd(cv, (ClassMap) newCM.elementAt(i), 1);
            }
        }

        // now generate the related cmd(s) for the modified class maps
        if (modifiedCM.size() > 0) {
            for (int i = 0; i < modifiedCM.size(); i++) {
                ClassMap currCM = (ClassMap) modifiedCM.elementAt(i);
                // The backup version is fetched again by name so the modified-map generator can
                // compare the old map against the new one.
                ClassMap exCM = backup.get(currCM._name);

                generateModifiedCMDeliveryCmd(cv, currCM, exCM);
            }
        }

        newCM.removeAllElements();
        deletedCM.removeAllElements();
        modifiedCM.removeAllElements();

        newCM = null;
        deletedCM = null;
        modifiedCM = null;
    }

    /**
     * Generate Class Map Command(s)
     * 
     * @param cv
     *            - ConfigValues containner for storing related CmdValues objects.
     * @param cm
     *            - Class Map
     * @param action
     *            - Action
     */
    private void generateCMDeliveryCmd ( ConfigValues cv, ClassMap cm, int action ) {
        // The header carries the same keys accept looks for (type, http, inspect, matchType,
        // classMapName), so the command reads back as the same class-map line. A delete (action 2)
        // emits only this header with no mode commands; an add (action 1) nests the description
        // and every match condition under it.
        CmdValues cmd = new CmdValues("class-map");

        cmd.addValue("type", "type");
        cmd.addValue("http", "http");
        cmd.addValue("inspect", "inspect");
        // Any match type other than match_any is written as match-all, which agrees with the
        // parse-side default.
        cmd.addValue("matchType", cm._matchType == MatchType.match_any ? "match-any" : "match-all");
        cmd.addValue("classMapName", cm._name);

        if (action == 1) {
            ConfigValues subCv = new ConfigValues();

            if (cm._descr != null) {
                generateCMDescriptionCmd(subCv, cm, action);
            }

            // Conditions are written in list order; each is added to subCv by
            // generateMatchConditionCmd itself, and one that fails validation is logged and left
            // out.
            MatchCondition[] list = cm._matchConditions.toArray();

            for (int i = 0, l = list.length; i < l; i++) {
                generateMatchConditionCmd(subCv, list[i], action, null);
            }

            // An added map with no description and no valid conditions is sent as a bare header.
            if (subCv.numCmds() > 0) {
                // only set mode cmds if any were generated
                cmd.setModeCmdsValues(subCv);
            }
        }

        cmd.setAction(action);
        cv.addCmdValues(cmd);
    }

    /**
     * Generate Class Map Description Command
     * 
     * @param subCv
     *            - ConfigValues containner where the description cmd will get added.
     * @param cm
     *            - Class Map
     * @param action
     *            - Action
     */
    private void generateCMDescriptionCmd ( ConfigValues subCv, ClassMap cm, int action ) {
        CmdValues subCmd = null;

        // An empty description counts as none, so no description command is emitted for it.
        if (cm._descr != null && cm._descr.length() > 0) {
            subCmd = new CmdValues("description");

            subCmd.addValue("descr", cm._descr);

            subCmd.setAction(action);
            subCv.addCmdValues(subCmd);
        }
    }

    /**
     * Generate Policy Map Description Command
     * 
     * @param subCv
     *            - ConfigValues containner where the description cmd will get added.
     * @param pm
     *            - Policy Map
     * @param action
     *            - Action
     */
    private void generatePMDescriptionCmd ( ConfigValues subCv, PolicyMap pm, int action ) {
        CmdValues subCmd = null;

        // Same rule as for class maps: a null or empty policy-map description emits nothing.
        if (pm._descr != null && pm._descr.length() > 0) {
            subCmd = new CmdValues("description");

            subCmd.addValue("descr", pm._descr);

            subCmd.setAction(action);
            subCv.addCmdValues(subCmd);
        }
    }

    /**
     * Generate L7 HTTP Match Condition Command
     * 
     * @param subCv
     *            - ConfigValues containner for storing related CmdValues objects.
     * @param mcondition
     *            - Match Condition
     * @param action
     *            - Action
     * @param name
     *            - match name
     * @return the new Command Values object
     */
    private CmdValues generateMatchConditionCmd ( ConfigValues subCv, MatchCondition mcondition, int action,
            String name ) {
        // Builds one match command, adds it to subCv itself and returns it, or returns null
        // without adding anything when a required value is missing. Callers that nest actions
        // under the command use the returned reference and must not add it to subCv a second time.
        CmdValues subCmd = new CmdValues("match");

        // A non-empty name adds insert-before with that name; null or empty leaves the condition's
        // position unstated.
        if (name != null && name.length() != 0) {
            subCmd.addValue("insert-before", "insert-before");
            subCmd.addValue("name", name);
        }

        // The sequence number is written under __SEQ, the key createMatchConditions reads it from.
        if (mcondition._seqNo != null) {
            subCmd.addValue("__SEQ", mcondition._seqNo.toString());
        }

        if (!(mcondition instanceof MatchCondition_HTTP_Inspection)) {
            Log.println("Error: MatchCondition Type is wrong!");

            return null;
        }

        MatchCondition_HTTP_Inspection mc = (MatchCondition_HTTP_Inspection) mcondition;
        // Dispatch uses the match type's toString text, so strings such as header_length must
        // equal those names. A type that matches no branch still yields a match command carrying
        // only matchName and any __SEQ.
        String matchType = mc.getMatchType().toString();

        subCmd.addValue("matchName", mc._name);

        // Each branch writes the keyword keys and value keys that createMatchConditions tests for,
        // so a header match becomes header, header-value, headerName and headerValue.
        if (matchType.equals("header")) {
            String headerName = mc.getHeaderName();

            if (headerName == null || headerName.length() == 0) {
                Log.println("Error: Header Name is null!");

                return null;
            }
            else {
                subCmd.addValue("header", "header");
                subCmd.addValue("headerName", headerName);
            }

            String headerValue = mc.getHeaderValue();

            if (headerValue == null || headerValue.length() == 0) {
                Log.println("Error: Header Value is null!");

                return null;
            }
            else {
                subCmd.addValue("header-value", "header-value");
                subCmd.addValue("headerValue", headerValue);
            }
        }
        else if (matchType.equals("header_mime_type")) {
            String headerMimeType = mc.getHeaderMimeType();

            if (headerMimeType == null || headerMimeType.length() == 0) {
                Log.println("Error: Header Mime Type is null!");

                return null;
            }
            else {
                subCmd.addValue("header", "header");
                subCmd.addValue("mime-type", "mime-type");
                subCmd.addValue("mimeType", headerMimeType);
            }
        }
        else if (matchType.equals("header_length")) {
            MatchCondition_HTTP_Inspection_Header_Length_Type headerLengthType = mc.getHeaderLengthType();

            if (headerLengthType == null) {
                Log.println("Error: Header Length Type is null!");

                return null;
            }
            else {
                String headerLengthTypeStr = headerLengthType.toString();

                subCmd.addValue("header", "header");
                subCmd.addValue("length", "length");
                // The direction is written as the type's text, which the parse side compares with
                // request and response.
                subCmd.addValue("headerLengthType", headerLengthTypeStr);
            }

            String lengthMode = mc.getLengthMode().toString();

            if (lengthMode == null || lengthMode.length() == 0) {
                Log.println("Error: Header Length Mode is null!");

                return null;
            }
            else if (lengthMode.equals("range")) {
                subCmd.addValue("range", "range");

                // Both bounds are written as decimal text, e.g. bounds 100 and 200 become
                // lowHeaderLength "100" and highHeaderLength "200".
                int headerLowerLength = mc.getHeaderLowerLength();
                String headerLowerLengthStr = new Integer(headerLowerLength).toString();

                subCmd.addValue("lowHeaderLength", headerLowerLengthStr);

                int headerHigherLength = mc.getHeaderHigherLength();
                String headerHigherLengthStr = new Integer(headerHigherLength).toString();

                subCmd.addValue("highHeaderLength", headerHigherLengthStr);
            }
            else {
                // A mode other than eq, lt or gt adds no comparison keyword but still writes
                // headerLength.
                if (lengthMode.equals("eq")) {
                    subCmd.addValue("eq", "eq");
                }
                else if (lengthMode.equals("lt")) {
                    subCmd.addValue("lt", "lt");
                }
                else if (lengthMode.equals("gt")) {
                    subCmd.addValue("gt", "gt");
                }

                int headerLength = mc.getHeaderLength();
                String headerLengthStr = new Integer(headerLength).toString();

                subCmd.addValue("headerLength", headerLengthStr);
            }
        }
        else if (matchType.equals("url")) {
            String urlExpression = mc.getUrlExpression();

            if (urlExpression == null || urlExpression.length() == 0) {
                Log.println("Error: URL Expression is null!");

                return null;
            }
            else {
                subCmd.addValue("url", "url");
                subCmd.addValue("urlExpression", urlExpression);
            }
        }
        else if (matchType.equals("url_length")) {
            // The url and length keywords are added before the mode is checked, so they are on the
            // command even in the branch that returns null; that command is then never added.
            subCmd.addValue("url", "url");
            subCmd.addValue("length", "length");

            String lengthMode = mc.getLengthMode().toString();

            if (lengthMode == null || lengthMode.length() == 0) {
                Log.println("Error: URL Length Mode is null!");

                return null;
            }
            else if (lengthMode.equals("range")) {
                subCmd.addValue("range", "range");

                int lowerLength = mc.getUrlLowerLength();
                String lowerLengthStr = new Integer(lowerLength).toString();

                subCmd.addValue("lowUrlLength", lowerLengthStr);

                int higherLength = mc.getUrlHigherLength();
                String higherLengthStr = new Integer(higherLength).toString();

                subCmd.addValue("highUrlLength", higherLengthStr);
            }
            else {
                if (lengthMode.equals("eq")) {
                    subCmd.addValue("eq", "eq");
                }
                else if (lengthMode.equals("lt")) {
                    subCmd.addValue("lt", "lt");
                }
                else if (lengthMode.equals("gt")) {
                    subCmd.addValue("gt", "gt");
                }

                int urlLength = mc.getUrlLength();
                String urlLengthStr = new Integer(urlLength).toString();

                subCmd.addValue("urlLength", urlLengthStr);
            }
        }
        else if (matchType.equals("content")) {
            subCmd.addValue("content", "content");

            String contentExpression = mc.getContent();

            if (contentExpression == null || contentExpression.length() == 0) {
                Log.println("Error: Content Expression is null!");

                return null;
            }
            else {
                subCmd.addValue("contentExpression", contentExpression);

                // An offset of -1 leaves both offset keys out; any other value writes offset for
                // presence and offSet for the number, mirroring the parse side.
                if (mc.getOffset() != -1) {
                    String offsetStr = new Integer(mc.getOffset()).toString();

                    subCmd.addValue("offset", "offset");
                    subCmd.addValue("offSet", offsetStr);
                }
            }
        }
        else if (matchType.equals("content_length")) {
            subCmd.addValue("content", "content");
            subCmd.addValue("length", "length");

            String lengthMode = mc.getLengthMode().toString();

            if (lengthMode == null || lengthMode.length() == 0) {
                Log.println("Error: Content Length Mode is null!");

                return null;
            }
            else if (lengthMode.equals("range")) {
                subCmd.addValue("range", "range");

                // Content lengths are carried as Long on output too, matching the Long parse of
                // lowContentLength and highContentLength.
                Long lowerLength = new Long(mc.getContentLowerLength());
                String lowerLengthStr = lowerLength.toString();

                subCmd.addValue("lowContentLength", lowerLengthStr);

                Long higherLength = new Long(mc.getContentHigherLength());
                String higherLengthStr = higherLength.toString();

                subCmd.addValue("highContentLength", higherLengthStr);
            }
            else {
                if (lengthMode.equals("eq")) {
                    subCmd.addValue("eq", "eq");
                }
                else if (lengthMode.equals("lt")) {
                    subCmd.addValue("lt", "lt");
                }
                else if (lengthMode.equals("gt")) {
                    subCmd.addValue("gt", "gt");
                }

                Long length = new Long(mc.getContentLength());
                String lengthStr = length.toString();

                subCmd.addValue("contentLength", lengthStr);
            }
        }
        else if (matchType.equals("content_type_verification")) {
            subCmd.addValue("content-type-verification", "content-type-verification");
        }
        else if (matchType.equals("request_method")) {
            subCmd.addValue("request-method", "request-method");

            // The method type text is written under reqMethod, where the parse side expects rfc or
            // ext.
            String rmethod = mc.getRequestMethodType().toString();

            if (rmethod == null || rmethod.length() == 0) {
                Log.println("Error: Request Method Type is null!");

                return null;
            }
            else {
                subCmd.addValue("reqMethod", rmethod);
            }

            String method = mc.getRequestMethod();

            if (method == null || method.length() == 0) {
                Log.println("Error: Request Method is null!");

                return null;
            }
            else {
                subCmd.addValue("method", method);
            }
        }
        else if (matchType.equals("port_misuse")) {
            subCmd.addValue("port-misuse", "port-misuse");

            String pmtype = mc.getPortMisuseType().toString();

            if (pmtype == null || pmtype.length() == 0) {
                Log.println("Error: Port Misuse Type is null!");

                return null;
            }
            else {
                // Only im, p2p and tunneling are written; any other misuse text is logged and the
                // whole command is dropped.
                if (pmtype.equals("im")) {
                    subCmd.addValue("im", "im");
                }
                else if (pmtype.equals("p2p")) {
                    subCmd.addValue("p2p", "p2p");
                }
                else if (pmtype.equals("tunneling")) {
                    subCmd.addValue("tunneling", "tunneling");
                }
                else {
                    Log.println("Error: Port Misuse Type is null!");

                    return null;
                }
            }
        }
        else if (matchType.equals("strict_http")) {
            subCmd.addValue("strict-http", "strict-http");
        }
        else if (matchType.equals("transfer_encoding")) {
            subCmd.addValue("transfer-encoding", "transfer-encoding");

            String tetype = mc.getTransferEncodingType().toString();

            if (tetype == null || tetype.length() == 0) {
                Log.println("Error: Transfer Encoding Type is null!");

                return null;
            }
            else {
                // The encoding's text is used as both key and value, e.g. gzip, which lines up
                // with the containsKey checks in createMatchConditions.
                subCmd.addValue(tetype, tetype);
            }
        }

        // Only a command that passed every check above reaches this point and is added to subCv
        // with the caller's action code.
        subCmd.setAction(action);
        subCv.addCmdValues(subCmd);

        return subCmd;
    }

    /**
     * Determines the list of Policy maps to be added, deleted, or modified and then generate the corresponding cmd(s)
     * and add them to the delivery.
     * 
     * @param current
     *            - current Policy Map
     * @param backup
     *            - Policy Map Backup
     * @param cv
     *            - ConfigValues to contain all the new cmds
     */
    private void generatePolicyMapDelivery ( PolicyMaps current, PolicyMaps backup, ConfigValues cv ) {
        // Same diff as for class maps, keyed by policy-map name, with MPCUtil.PMEquals deciding
        // whether a map changed. Deleted maps are emitted first, then new ones, then modified
        // ones; with no backup every current map is new.
        Vector newPM = new Vector();
        Vector deletedPM = new Vector();
        Vector modifiedPM = new Vector();

        if (backup != null) {
            PolicyMapsValuesIterator pmIter = current.valuesIterator();

            while (pmIter.hasNext()) {
                PolicyMap pm = pmIter.next();
                PolicyMap bpm = backup.get(pm._name);

                if (bpm == null) {
                    // Adds to the new policy map container
                    newPM.addElement(pm);
                }
                else { // handle adding/deleting rules
                    if (bpm._name.equals(pm._name)) {
                        if (MPCUtil.PMEquals(bpm, pm) == false) {
                            // Adds to the modified policy map container
                            modifiedPM.addElement(pm);
                        }
                    }
                }
            }

            PolicyMapsValuesIterator bPmIter = backup.valuesIterator();

            while (bPmIter.hasNext()) {
                PolicyMap bpm = bPmIter.next();
                PolicyMap pm = current.get(bpm._name);

                if (pm == null) {
                    // Adds to the deleted policy map container
                    deletedPM.addElement(bpm);
                }
            }
        }
        else if (current != null && current.size() > 0) {
            PolicyMapsValuesIterator pmIter = current.valuesIterator();

            while (pmIter.hasNext()) {
                PolicyMap pm = pmIter.next();

                // Adds to the new policy map container
                newPM.addElement(pm);
            }
        }

        // now generate the related cmd(s) for the deleted Policy Maps
        if (deletedPM.size() > 0) {
            for (int i = 0; i < deletedPM.size(); i++) {
                generatePMDeliveryCmd(cv, (PolicyMap) deletedPM.elementAt(i), 2);
            }
        }

        // now generate the related cmd(s) for the new Policy Maps
        if (newPM.size() > 0) {
            for (int i = 0; i < newPM.size(); i++) {
                PolicyMap pm = (PolicyMap) newPM.elementAt(i);

                generatePMDeliveryCmd(cv, pm, 1);
            }
        }

        // now generate the related cmd(s) for the modified Policy Maps
        if (modifiedPM.size() > 0) {
            for (int i = 0; i < modifiedPM.size(); i++) {
                PolicyMap currPM = (PolicyMap) modifiedPM.elementAt(i);
                // The backup copy is fetched by name so generateModifiedPMDeliveryCmd can diff the
                // rules and descriptions of the two versions.
                PolicyMap bPM = backup.get(currPM._name);

                generateModifiedPMDeliveryCmd(cv, currPM, bPM);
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
     * Generate Policy Map Command(s)
     * 
     * @param cv
     *            - ConfigValues containner for storing related CmdValues objects.
     * @param pm
     *            - Policy Map
     * @param action
     *            - Action.
     */
    private void generatePMDeliveryCmd ( ConfigValues cv, PolicyMap pm, int action ) {
        // Writes a policy-map header with the keys accept expects. A delete emits only the header.
        // An add nests the description, then sequence-interval, then every rule in _rules order,
        // and attaches the nested block only when at least one command was produced.
        CmdValues pmd = new CmdValues("policy-map");

        pmd.addValue("type", "type");
        pmd.addValue("inspect", "inspect");
        pmd.addValue("http", "http");
        pmd.addValue("all-match", "all-match");
        pmd.addValue("policyMapName", pm._name);

        if (action == 1) {
            ConfigValues subCv = new ConfigValues();

            if (pm._descr != null) {
                generatePMDescriptionCmd(subCv, pm, action);
            }

            if (pm._seqInterval != null) {
                generatePMSeqIntervalCmd(subCv, pm, action);
            }

            PolicyRule[] list = pm._rules.toArray();

            for (int i = 0, l = list.length; i < l; i++) {
                generatePMRuleCmd(subCv, list[i], action);
            }

            if (subCv.numCmds() > 0) {
                pmd.setModeCmdsValues(subCv);
            }
        }

        pmd.setAction(action);
        cv.addCmdValues(pmd);
    }

    /**
     * Generate Policy Map Rule Command(s)
     * 
     * @param subCv
     *            - ConfigValues containner for storing related CmdValues objects.
     * @param rule
     *            - Policy Rule
     * @param action
     *            - Action.
     */
    private void generatePMRuleCmd ( ConfigValues subCv, PolicyRule rule, int action ) {
        // A null rule is ignored, so null entries from the rule arrays are harmless here.
        if (rule == null) {
            return;
        }

        CmdValues subCmd = null;
        boolean inline = false;

        // A CompoundRule becomes a class command naming its class map; any other rule is treated
        // as an inline match rule.
        if (rule instanceof CompoundRule) {
            subCmd = new CmdValues("class");
            subCmd.addValue("classMapName", ((CompoundRule) rule)._classMapName);

            // insert-before is only written when the rule's _insertBefore flag is set, naming the
            // class map in _classMapName2 if it is set and otherwise _matchName2.
            if (rule._insertBefore) {
                if (((CompoundRule) rule)._classMapName2 != null) {
                    subCmd.addValue("insert-before", "insert-before");
                    subCmd.addValue("name", ((CompoundRule) rule)._classMapName2);
                }
                else if (((CompoundRule) rule)._matchName2 != null) {
                    subCmd.addValue("insert-before", "insert-before");
                    subCmd.addValue("name", ((CompoundRule) rule)._matchName2);
                }
            }

            subCmd.setAction(action);
        }
        else { // Inline Match Condition
            String mname = null;

            if (rule._insertBefore) {
                if (rule._classMapName2 != null) {
                    mname = rule._classMapName2;
                }
                else if (rule._matchName2 != null) {
                    mname = rule._matchName2;
                }
            }
            // the match cmd is already added to subCv by generateMatchConditionCmd
            subCmd = generateMatchConditionCmd(subCv, ((InlineRule) rule)._matchCondition, action, mname);
            
            inline = true;
        }

        // Actions are nested only on add, so a deleted rule is emitted without its actions. When
        // the inline match could not be generated, subCmd is null and the rule's actions are
        // dropped with it.
        if (action == 1 && subCmd != null) {
            ConfigValues subCmdCv = new ConfigValues();

            ActionGroup[] list = rule._actionGroups.toArray();

            for (int i = 0, l = list.length; i < l; i++) {
                Action[] aList = list[i]._actions.toArray();

                for (int j = 0, m = aList.length; j < m; j++) {
                    generatePMActionCmd(subCmdCv, aList[j], action);
                }
            }

            if (subCmdCv.numCmds() > 0) {
                subCmd.setModeCmdsValues(subCmdCv);
            }
        }

        if (subCmd != null) {
            subCmd.setAction(action);
            // Only class commands are appended here; inline matches were appended by
            // generateMatchConditionCmd.
            if(!inline)
                subCv.addCmdValues(subCmd);
        }
    }

    /**
     * Generate PM Sequence-Interval Command Values
     * 
     * @param subCv
     *            - ConfigValues containner for storing related CmdValues objects.
     * @param pm
     *            - Policy Map
     * @param action
     *            - Action.
     */
    private void generatePMSeqIntervalCmd ( ConfigValues subCv, PolicyMap pm, int action ) {
        CmdValues subCmd = null;

        // The interval is written back as its decimal text under seqInterval, the key accept
        // parses it from.
        if (pm._seqInterval != null) {
            subCmd = new CmdValues("sequence-interval");

            subCmd.addValue("seqInterval", pm._seqInterval.toString());

            subCmd.setAction(action);
            subCv.addCmdValues(subCmd);
        }
    }

    /**
     * Generate HTTP Inspect. Action Command Values
     * 
     * @param subCv
     *            - ConfigValues containner for storing related CmdValues objects.
     * @param action
     *            - Action
     * @param cmdAction
     *            - Action.
     */
    private void generatePMActionCmd ( ConfigValues subCv, Action action, int cmdAction ) {
        // Only HTTP inspection actions are written; null and every other Action type are ignored.
        if (action == null || (!(action instanceof Action_L7_Http_Appl_Inspection))) {
            return;
        }

        Action_L7_Http_Appl_Inspection act = (Action_L7_Http_Appl_Inspection) action;
        CmdValues subCmd = null;

        // permit maps to a permit command and reset to a reset command, the names
        // createL7HttpInspectionPolicyMapActions recognises on input.
        if (act.getMode() == Action_L7_Http_Appl_Inspection_Mode.permit) {
            subCmd = new CmdValues("permit");
        }
        else if (act.getMode() == Action_L7_Http_Appl_Inspection_Mode.reset) {
            subCmd = new CmdValues("reset");
        }

        // The log key is added only when the flag is set, matching the presence test done when
        // parsing.
        if (act.is_logAction()) {
            subCmd.addValue("log", "log");
        }

        subCmd.setAction(cmdAction);
        subCv.addCmdValues(subCmd);
    }

    /**
     * Generate the corresponding Policy Map cmd(s) for the modified Policy Maps
     * 
     * @param cv
     *            - ConfigValues containner for storing related CmdValues objects.
     * @param pm
     *            - modified Policy Map
     * @param bpm
     *            - Policy Map Backup
     */
    private void generateModifiedPMDeliveryCmd ( ConfigValues cv, PolicyMap pm, PolicyMap bpm ) {
        // Always emits a policy-map header with action 1 so the delivery enters the existing map,
        // then nests only the differences: description removal or replacement, deleted rules
        // (action 2), added rules (action 1) and modified rules re-entered with their action
        // differences.
        CmdValues pmd = new CmdValues("policy-map");

        pmd.addValue("type", "type");
        pmd.addValue("inspect", "inspect");
        pmd.addValue("http", "http");
        pmd.addValue("all-match", "all-match");
        pmd.addValue("policyMapName", pm._name);

        ConfigValues subCv = new ConfigValues();

        // Description cases: current empty and backup set deletes the backup text; current set and
        // backup missing or different adds the current text; equal texts emit nothing. For
        // example, backup "old" and current "" gives a delete of "old".
        if (pm._descr == null || pm._descr.length() == 0) {
            if (bpm._descr != null && bpm._descr.length() != 0) {
                generatePMDescriptionCmd(subCv, bpm, 2);
            }
        }
        else if (bpm._descr == null || (bpm._descr != null && !pm._descr.equals(bpm._descr))) {
            generatePMDescriptionCmd(subCv, pm, 1);
        }

        PolicyRule[] cList = pm._rules.toArray();
        PolicyRule[] bList = bpm._rules.toArray();

        if (pm._rules == null && bpm._rules != null) {
            for (int i = 0, l = bList.length; i < l; i++) {
                generatePMRuleCmd(subCv, bList[i], 2);
            }
        }
        else if (pm._rules != null && bpm._rules == null) {
            for (int i = 0, l = cList.length; i < l; i++) {
                generatePMRuleCmd(subCv, cList[i], 1);
            }
        }
        else if (pm._rules != null && bpm._rules != null) {
            Vector deletedPolicyRules = new Vector();
            Vector addedPolicyRules = new Vector();
            Vector modifiedPolicyRules = new Vector();

            // MPCUtil decides which rules count as deleted, added or modified; the three lists are
            // emitted in that order, each entry through generatePMRuleCmd or the loop below.
            deletedPolicyRules = MPCUtil.getDeletedPolicyRules(bList, cList);

            for (int i = 0; i < deletedPolicyRules.size(); i++) {
                PolicyRule pr = (PolicyRule) deletedPolicyRules.elementAt(i);

                if (pr != null) {
                    generatePMRuleCmd(subCv, pr, 2);
                }
            }

            addedPolicyRules = MPCUtil.getAddedPolicyRules(bList, cList);

            for (int i = 0; i < addedPolicyRules.size(); i++) {
                PolicyRule pr = (PolicyRule) addedPolicyRules.elementAt(i);

                if (pr != null) {
                    generatePMRuleCmd(subCv, pr, 1);
                }
            }

            modifiedPolicyRules = MPCUtil.getModifiedPolicyRules(bList, cList);

            for (int i = 0; i < modifiedPolicyRules.size(); i++) {
                PolicyRule pr = (PolicyRule) modifiedPolicyRules.elementAt(i);

                if (pr != null) {
                    // Each modified rule is paired with every backup rule for which PREqual(pr,
                    // bpr, true) holds, and its command is built against that backup rule.
                    for (int j = 0; j < bList.length; j++) {
                        PolicyRule bpr = bList[j];

                        if (MPCUtil.PREqual(pr, bpr, true)) {
                            CmdValues subCmd = null;
                            boolean inline = false;

                            if (pr instanceof CompoundRule) {
                                subCmd = new CmdValues("class");

                                subCmd.addValue("classMapName", ((CompoundRule) pr)._classMapName);
                                // insert-before is re-sent only when the rule asks for it and its
                                // position differs from the backup one according to
                                // MPCUtil.InsertbeforeEqual.
                                if (pr._insertBefore && !MPCUtil.InsertbeforeEqual(pr, bpr)) {
                                    if (((CompoundRule) pr)._classMapName2 != null) {
                                        subCmd.addValue("insert-before", "insert-before");
                                        subCmd.addValue("name", ((CompoundRule) pr)._classMapName2);
                                    }
                                    else if (((CompoundRule) pr)._matchName2 != null) {
                                        subCmd.addValue("insert-before", "insert-before");
                                        subCmd.addValue("name", ((CompoundRule) pr)._matchName2);
                                    }
                                }

                                subCmd.setAction(1);
                            }
                            else { // Inline Match Condition
                                String mname = null;
                                if (pr._insertBefore && !MPCUtil.InsertbeforeEqual(pr, bpr)) {
                                    if (pr._classMapName2 != null) {
                                        mname = pr._classMapName2;
                                    }
                                    else if (pr._matchName2 != null) {
                                        mname = pr._matchName2;
                                    }
                                }
                                // The inline match is regenerated as an add, which also places it
                                // in subCv at once.
                                subCmd = generateMatchConditionCmd(subCv, ((InlineRule) pr)._matchCondition,
                                        1, mname);
                                inline = true;
                            }

                            // Null means the inline match could not be generated, so this pairing
                            // is skipped and no actions are emitted for it.
                            if (subCmd == null) {
                                continue;
                            }

                            ConfigValues subCmdCv = new ConfigValues();

                            Vector deletedActions = new Vector();
                            Vector addedActions = new Vector();

                            // Actions present only in the backup rule are written with action 2
                            // and those present only in the current rule with action 1, both
                            // nested under the re-entered class or match command.
                            deletedActions = MPCUtil.getDeletedActions(bpr, pr);

                            for (int k = 0; k < deletedActions.size(); k++) {
                                Action ba = (Action) deletedActions.elementAt(k);

                                if (ba != null) {
                                    generatePMActionCmd(subCmdCv, ba, 2);
                                }
                            }

                            addedActions = MPCUtil.getAddedActions(bpr, pr);

                            for (int k = 0; k < addedActions.size(); k++) {
                                Action ca = (Action) addedActions.elementAt(k);

                                if (ca != null) {
                                    generatePMActionCmd(subCmdCv, ca, 1);
                                }
                            }

                            // Both branches mark the command as add and append class commands
                            // only; they differ only in whether a nested action block is attached,
                            // and inline matches are already in subCv.
                            if (subCmdCv.numCmds() > 0) {
                                subCmd.setModeCmdsValues(subCmdCv);
                                subCmd.setAction(1);
                                if(!inline)
                                    subCv.addCmdValues(subCmd);
                            }
                            else {
                                subCmd.setAction(1);
                                if(!inline)
                                    subCv.addCmdValues(subCmd);
                            }
                        }
                    }
                }
            }
        }

        if (subCv.numCmds() > 0) {
            pmd.setModeCmdsValues(subCv);
        }

        // The header is always action 1, even when nothing nested changed, so the map is entered
        // rather than removed.
        pmd.setAction(1);
        cv.addCmdValues(pmd);
    }

    /**
     * Generate the corresponding Class Map cmd(s) for the modified classes
     * 
     * @param cv
     *            - ConfigValues containner for storing related CmdValues objects.
     * @param cm
     *            - modified Class Map
     * @param bcm
     *            - Class Map Backup
     */
    private void generateModifiedCMDeliveryCmd ( ConfigValues cv, ClassMap cm, ClassMap bcm ) {
        // Emits a class-map header with action 1 to enter the existing map, then nests description
        // changes and the match conditions that were deleted (action 2) or added (action 1).
        CmdValues cmd = new CmdValues("class-map");

        cmd.addValue("type", "type");
        cmd.addValue("http", "http");
        cmd.addValue("inspect", "inspect");
        cmd.addValue("matchType", cm._matchType == MatchType.match_any ? "match-any" : "match-all");
        cmd.addValue("classMapName", cm._name);

        // generate command for modified new CM/also should diff match conds and
        // delete and add them appropriately

        ConfigValues subCMCfg = new ConfigValues();

        // Description cases mirror the policy-map ones: a non-empty current text that is new or
        // different is added, and an empty current text with a non-empty backup text deletes the
        // backup text.
        if (cm._descr != null && cm._descr.length() != 0) {
            if (bcm._descr == null || (bcm._descr != null && !cm._descr.equals(bcm._descr))) {
                generateCMDescriptionCmd(subCMCfg, cm, 1);
            }
        }
        else {
            if (bcm._descr != null && bcm._descr.length() != 0) {
                generateCMDescriptionCmd(subCMCfg, bcm, 2);
            }
        }

        MatchCondition[] cList = cm._matchConditions.toArray();
        MatchCondition[] bList = bcm._matchConditions.toArray();

        // The null checks on the condition lists decide whether everything is deleted, everything
        // added or a diff is taken; in the usual case where both exist, MPCUtil supplies the
        // deleted and added conditions.
        if ((cm._matchConditions == null) && (bcm._matchConditions != null)) {
            // Delete old stuff
            for (int i = 0; i < bList.length; i++) {
                generateMatchConditionCmd(subCMCfg, bList[i], 2, null);
            }
        }
        else if ((cm._matchConditions != null) && (bcm._matchConditions == null)) {
            // Add new stuff
            for (int i = 0; i < cList.length; i++) {
                generateMatchConditionCmd(subCMCfg, cList[i], 1, null);
            }
        }
        else if ((cm._matchConditions != null) && (bcm._matchConditions != null)) {
            Vector deletedMatchConditions = new Vector();
            Vector addedMatchConditions = new Vector();

            // Deleted conditions come first, then added ones; a changed condition therefore
            // appears as a delete of its old form followed by an add of its new form if MPCUtil
            // reports it in both lists.
            deletedMatchConditions = MPCUtil.getDeletedMatchConditions(bList, cList);

            for (int i = 0; i < deletedMatchConditions.size(); i++) {
                MatchCondition omc = (MatchCondition) deletedMatchConditions.elementAt(i);

                if (omc != null) {
                    generateMatchConditionCmd(subCMCfg, omc, 2, null);
                }
            }

            addedMatchConditions = MPCUtil.getAddedMatchConditions(bList, cList);

            for (int i = 0; i < addedMatchConditions.size(); i++) {
                MatchCondition nmc = (MatchCondition) addedMatchConditions.elementAt(i);

                if (nmc != null) {
                    generateMatchConditionCmd(subCMCfg, nmc, 1, null);
                }
            }
        }

        if (subCMCfg.numCmds() > 0) {
            cmd.setModeCmdsValues(subCMCfg);
        }

        // As for policy maps, the header is always sent as an add so the existing class map is
        // entered and only the nested changes apply.
        cmd.setAction(1);
        cv.addCmdValues(cmd);
    }

    /**
     * Has an empty body, so none of the transient model handles are restored by this call.
     */
    @Override
    protected void reinitializeTransients ( ModelController original ) throws Exception {
    }
}
