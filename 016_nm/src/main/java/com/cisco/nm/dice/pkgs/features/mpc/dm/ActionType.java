/*
 * Defines an enumeration of 43 action types, each an ActionType with an int code, a label and a
 * description, and lets more entries be added at run time. Class initialization runs in textual
 * order: _ValueMap is created, each constant is built through the registering constructor, then
 * _All lists the constants and _LabelMap is set to null. Lookups by code read _ValueMap, and
 * lookups by label read _LabelMap, which is built from _All on first need. Lookups by position
 * read _All. extendWith appends new entries to all three tables, so every lookup also sees
 * extended entries.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class ActionType extends DescrBase
{

    /**
     * Kept fixed so that serialized ActionType instances stay readable across builds of the class.
     */
    static final long serialVersionUID = -4763238605719389509L;

    // Must be initialized before the enumeration constants below register themselves in it.
    private static Map _ValueMap = new HashMap();

    /**
     * Codes 0 to 42 run without gaps and in the same order as _All, so for every built-in constant
     * the code equals its position there. extendWith continues numbering from the last entry's
     * code, which is 42 until the first extension.
     */
    public final static int L7_Server_Load_Balancing_serverfarm_Val = 0;

    public final static int L7_Server_Load_Balancing_ipDscp_Val = 1;

    public final static int L7_Server_Load_Balancing_sticky_Val = 2;

    public final static int L7_Server_Load_Balancing_insertHttp_Val = 3;

    public final static int L7_Server_Load_Balancing_sticky_serverfarm_Val = 4;

    public final static int L7_Server_Load_Balancing_ssl_proxy_Val = 5;

    public final static int L7_Server_Load_Balancing_compress_Val = 6;

    public final static int L7_Server_Load_Balancing_actionList_Val = 7;

    public final static int L7_Optimization_Val = 8;

    public final static int L7_Server_Load_Balancing_serverfarm_nat_Val = 9;

    public final static int L7_Server_Load_Balancing_ipTos_Val = 10;

    public final static int L7_Http_Appl_Inspection_Val = 11;

    public final static int L7_Ftp_Appl_Inspection_Val = 12;

    public final static int L7_Sip_Appl_Inspection_Val = 13;

    public final static int L7_Skinny_Appl_Inspection_Val = 14;

    public final static int L7_H323_Appl_Inspection_Val = 15;

    public final static int L3_L4_access_control_Val = 16;

    public final static int L3_L4_load_balancing_vipOosArpReply_Val = 17;

    public final static int L3_L4_load_balancing_vipAdvertise_Val = 18;

    public final static int L3_L4_load_balancing_vipReplConn_Val = 19;

    public final static int L3_L4_load_balancing_vipAdvOpt_Val = 20;

    public final static int L3_L4_load_balancing_pmap_Val = 21;

    public final static int L3_L4_load_balancing_vipInservice_Val = 22;

    public final static int L3_L4_load_balancing_vipIcmpReply_Val = 23;

    public final static int L3_L4_replicate_connections_Val = 24;

    public final static int L3_L4_nat_Val = 25;

    public final static int L3_L4_ssl_proxy_Val = 26;

    public final static int L3_L4_qos_ipDscp_Val = 27;

    public final static int L3_L4_qos_cos_Val = 28;

    public final static int L3_L4_qos_ipPrecedence_Val = 29;

    public final static int L3_L4_inspect_Val = 30;

    public final static int L3_L4_websense_n2h2_filtering_url_Val = 31;

    public final static int L3_L4_websense_n2h2_filtering_https_Val = 32;

    public final static int L3_L4_websense_n2h2_filtering_ftp_Val = 33;

    public final static int L3_L4_aaa_authentication_Val = 34;

    public final static int L3_L4_aaa_authorization_Val = 35;

    public final static int L3_L4_aaa_accounting_Val = 36;

    public final static int L3_L4_ddos_Val = 37;

    public final static int L3_L4_connections_Val = 38;

    public final static int L3_L4_appl_parameter_Val = 39;

    public final static int L3_L4_opti_pmap_Val = 40;

    public final static int L3_L4_load_balancing_vipUdpFastAge_Val = 41;

    public final static int L3_L4_Mgmt_Val = 42;

    /**
     * Used only by extendWith: it skips the registering constructor, so extendWith sets the fields
     * and fills both maps itself.
     */
    private ActionType()
    {
    }

    /**
     * Passes _ValueMap to DescrBase, which is how each constant declared below enters the code
     * table.
     */
    private ActionType(int value, String label, String descr)
    {
        super(_ValueMap, value, label, descr);
    }

    /**
     * Appends entries given by parallel arrays, with the count set by labels; values and descrs
     * may be shorter. A missing value is the previous value plus one, starting from the last entry
     * of _All. So, with no earlier extension, values={100} with labels={"A","B"} gives A=100 and
     * B=101, while values={} with labels={"A"} gives A=43. A missing description is left
     * unassigned.
     */
    public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception
    {
        // _LabelMap must exist before the duplicate-label check below; building it from the
        // current _All covers every entry registered so far.
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }
        // Sized for the case where every label is new; the result is trimmed to the entries
        // actually added once the loop ends.
        ActionType[] tmp = new ActionType[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;
        // Needs _All to be non-empty, which the 43 built-ins ensure. Numbering starts from the
        // entry at the last position, not from the largest code: after extending with 100, the
        // next extension starts at 101.
        int value = _All[_All.length - 1]._value;
        for (int i = 0; i < labels.length; ++i) {
            String label = labels[i];
            if (i < values.length) {
                value = values[i];
            } else {
                // Counts on from the value of the previous loop step, even when that entry was
                // skipped as a duplicate.
                ++value;
            }

            ActionType e = new ActionType();

            e._value = value;
            e._label = label;
            // Taken before the put below, so the new entry gets the next free position. _ValueMap
            // and _All grow together here, so this matches its place in the new _All and
            // lookupIndex finds it: for example, 43 for the first entry added to the 43 built-ins.
            e._index = _ValueMap.size();
            if (i < descrs.length) {
                e._descr = descrs[i];
            }

            // Re-adding a code with the same label is skipped and leaves the tables unchanged, so
            // repeating an extension raises no error; the same code with a different label throws.
            Object o = _ValueMap.get(new Integer(value));
            if (o != null) {
                if (!((ActionType) o)._label.equals(label)) {
                    // The message includes toAsn1String of the rejected entry.
                    throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
                }
            } else {
                // A new code whose label is already in use also throws. If either exception is
                // raised part way, entries added earlier in the same call remain in both maps
                // while _All keeps its old contents.
                o = _LabelMap.get(label);
                if (o != null) {
                    throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");
                }
                _LabelMap.put(label, e);
                _ValueMap.put(new Integer(value), e);
                tmp[dst++] = e;
            }
        }
        // Only here does _All change, and it becomes a new array; arrays returned earlier by
        // getAll do not see the new entries.
        _All = new ActionType[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    protected Base lookup(int value)
    {
        // Answers by code from _ValueMap, giving null when the code is unknown.
        return (Base) _ValueMap.get(new Integer(value));
    }

    protected Base lookup(String label)
    {
        return lookupEnum(label);
    }

    /**
     * Label lookup is an exact, case-sensitive HashMap key match; an unknown label gives null.
     */
    public static ActionType lookupEnum(String label)
    {
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }
        return (ActionType) _LabelMap.get(label);
    }

    /**
     * Reads _ValueMap directly, so it also finds extended entries without _LabelMap being built.
     */
    public static ActionType lookupEnum(int value)
    {
        return (ActionType) _ValueMap.get(new Integer(value));
    }

    /**
     * Never returns null: an unknown code yields a placeholder such as ActionType(99).
     */
    public static String lookupLabel(int value)
    {
        Object o = _ValueMap.get(new Integer(value));
        return (o == null) ? ("ActionType(" + value + ")") : ((ActionType) o)._label;
    }

    /**
     * A lookup by position in _All, not by code; a null, negative or too large position gives
     * null, for example 43 before any extension.
     */
    public static ActionType lookupIndex(Integer index)
    {
        if (index != null) {
            int i = index.intValue();

            if (0 <= i && i < _All.length) {
                return _All[i];
            }
        }
        return null;
    }

    /**
     * Returns the live _All array itself, so writing into it changes what lookupIndex and
     * toAsn1Syntax see.
     */
    public static ActionType[] getAll()
    {
        return _All;
    }

    /**
     * Covers extended entries too, since it reads the current _All.
     */
    public static String toAsn1Syntax()
    {
        return Base.toAsn1Syntax(_All);
    }

    /**
     * Label and description are both the field name; the code comes from the matching _Val field.
     */
    public static final ActionType L7_Server_Load_Balancing_serverfarm = new ActionType(
            L7_Server_Load_Balancing_serverfarm_Val, "L7_Server_Load_Balancing_serverfarm",
            "L7_Server_Load_Balancing_serverfarm");

    public static final ActionType L7_Server_Load_Balancing_ipDscp = new ActionType(
            L7_Server_Load_Balancing_ipDscp_Val, "L7_Server_Load_Balancing_ipDscp",
            "L7_Server_Load_Balancing_ipDscp");

    public static final ActionType L7_Server_Load_Balancing_sticky = new ActionType(
            L7_Server_Load_Balancing_sticky_Val, "L7_Server_Load_Balancing_sticky",
            "L7_Server_Load_Balancing_sticky");

    public static final ActionType L7_Server_Load_Balancing_insertHttp = new ActionType(
            L7_Server_Load_Balancing_insertHttp_Val, "L7_Server_Load_Balancing_insertHttp",
            "L7_Server_Load_Balancing_insertHttp");

    public static final ActionType L7_Server_Load_Balancing_sticky_serverfarm = new ActionType(
            L7_Server_Load_Balancing_sticky_serverfarm_Val, "L7_Server_Load_Balancing_sticky_serverfarm",
            "L7_Server_Load_Balancing_sticky_serverfarm");

    public static final ActionType L7_Server_Load_Balancing_ssl_proxy = new ActionType(
            L7_Server_Load_Balancing_ssl_proxy_Val, "L7_Server_Load_Balancing_ssl_proxy",
            "L7_Server_Load_Balancing_ssl_proxy");

    public static final ActionType L7_Server_Load_Balancing_compress = new ActionType(
            L7_Server_Load_Balancing_compress_Val, "L7_Server_Load_Balancing_compress",
            "L7_Server_Load_Balancing_compress");

    public static final ActionType L7_Server_Load_Balancing_actionList = new ActionType(
            L7_Server_Load_Balancing_actionList_Val, "L7_Server_Load_Balancing_actionList",
            "L7_Server_Load_Balancing_actionList");

    public static final ActionType L7_Optimization = new ActionType(L7_Optimization_Val, "L7_Optimization",
            "L7_Optimization");

    public static final ActionType L7_Server_Load_Balancing_serverfarm_nat = new ActionType(
            L7_Server_Load_Balancing_serverfarm_nat_Val, "L7_Server_Load_Balancing_serverfarm_nat",
            "L7_Server_Load_Balancing_serverfarm_nat");

    public static final ActionType L7_Server_Load_Balancing_ipTos = new ActionType(L7_Server_Load_Balancing_ipTos_Val,
            "L7_Server_Load_Balancing_ipTos", "L7_Server_Load_Balancing_ipTos");

    public static final ActionType L7_Http_Appl_Inspection = new ActionType(L7_Http_Appl_Inspection_Val,
            "L7_Http_Appl_Inspection", "L7_Http_Appl_Inspection");

    public static final ActionType L7_Ftp_Appl_Inspection = new ActionType(L7_Ftp_Appl_Inspection_Val,
            "L7_Ftp_Appl_Inspection", "L7_Ftp_Appl_Inspection");

    public static final ActionType L7_Sip_Appl_Inspection = new ActionType(L7_Sip_Appl_Inspection_Val,
            "L7_Sip_Appl_Inspection", "L7_Sip_Appl_Inspection");

    public static final ActionType L7_Skinny_Appl_Inspection = new ActionType(L7_Skinny_Appl_Inspection_Val,
            "L7_Skinny_Appl_Inspection", "L7_Skinny_Appl_Inspection");

    public static final ActionType L7_H323_Appl_Inspection = new ActionType(L7_H323_Appl_Inspection_Val,
            "L7_H323_Appl_Inspection", "L7_H323_Appl_Inspection");

    public static final ActionType L3_L4_access_control = new ActionType(L3_L4_access_control_Val,
            "L3_L4_access_control", "L3_L4_access_control");

    public static final ActionType L3_L4_load_balancing_vipOosArpReply = new ActionType(
            L3_L4_load_balancing_vipOosArpReply_Val, "L3_L4_load_balancing_vipOosArpReply",
            "L3_L4_load_balancing_vipOosArpReply");

    public static final ActionType L3_L4_load_balancing_vipAdvertise = new ActionType(
            L3_L4_load_balancing_vipAdvertise_Val, "L3_L4_load_balancing_vipAdvertise",
            "L3_L4_load_balancing_vipAdvertise");

    public static final ActionType L3_L4_load_balancing_vipReplConn = new ActionType(
            L3_L4_load_balancing_vipReplConn_Val, "L3_L4_load_balancing_vipReplConn",
            "L3_L4_load_balancing_vipReplConn");

    public static final ActionType L3_L4_load_balancing_vipAdvOpt = new ActionType(
            L3_L4_load_balancing_vipAdvOpt_Val, "L3_L4_load_balancing_vipAdvOpt",
            "L3_L4_load_balancing_vipAdvOpt");

    public static final ActionType L3_L4_load_balancing_pmap = new ActionType(L3_L4_load_balancing_pmap_Val,
            "L3_L4_load_balancing_pmap", "L3_L4_load_balancing_pmap");

    public static final ActionType L3_L4_load_balancing_vipInservice = new ActionType(
            L3_L4_load_balancing_vipInservice_Val, "L3_L4_load_balancing_vipInservice",
            "L3_L4_load_balancing_vipInservice");

    public static final ActionType L3_L4_load_balancing_vipIcmpReply = new ActionType(
            L3_L4_load_balancing_vipIcmpReply_Val, "L3_L4_load_balancing_vipIcmpReply",
            "L3_L4_load_balancing_vipIcmpReply");

    public static final ActionType L3_L4_replicate_connections = new ActionType(L3_L4_replicate_connections_Val,
            "L3_L4_replicate_connections", "L3_L4_replicate_connections");

    public static final ActionType L3_L4_nat = new ActionType(L3_L4_nat_Val, "L3_L4_nat", "L3_L4_nat");

    public static final ActionType L3_L4_ssl_proxy = new ActionType(L3_L4_ssl_proxy_Val, "L3_L4_ssl_proxy",
            "L3_L4_ssl_proxy");

    public static final ActionType L3_L4_qos_ipDscp = new ActionType(L3_L4_qos_ipDscp_Val, "L3_L4_qos_ipDscp",
            "L3_L4_qos_ipDscp");

    public static final ActionType L3_L4_qos_cos = new ActionType(L3_L4_qos_cos_Val, "L3_L4_qos_cos", "L3_L4_qos_cos");

    public static final ActionType L3_L4_qos_ipPrecedence = new ActionType(L3_L4_qos_ipPrecedence_Val,
            "L3_L4_qos_ipPrecedence", "L3_L4_qos_ipPrecedence");

    public static final ActionType L3_L4_inspect = new ActionType(L3_L4_inspect_Val, "L3_L4_inspect",
            "L3_L4_inspect");

    public static final ActionType L3_L4_websense_n2h2_filtering_url = new ActionType(
            L3_L4_websense_n2h2_filtering_url_Val, "L3_L4_websense_n2h2_filtering_url",
            "L3_L4_websense_n2h2_filtering_url");

    public static final ActionType L3_L4_websense_n2h2_filtering_https = new ActionType(
            L3_L4_websense_n2h2_filtering_https_Val, "L3_L4_websense_n2h2_filtering_https",
            "L3_L4_websense_n2h2_filtering_https");

    public static final ActionType L3_L4_websense_n2h2_filtering_ftp = new ActionType(
            L3_L4_websense_n2h2_filtering_ftp_Val, "L3_L4_websense_n2h2_filtering_ftp",
            "L3_L4_websense_n2h2_filtering_ftp");

    public static final ActionType L3_L4_aaa_authentication = new ActionType(L3_L4_aaa_authentication_Val,
            "L3_L4_aaa_authentication", "L3_L4_aaa_authentication");

    public static final ActionType L3_L4_aaa_authorization = new ActionType(L3_L4_aaa_authorization_Val,
            "L3_L4_aaa_authorization", "L3_L4_aaa_authorization");

    public static final ActionType L3_L4_aaa_accounting = new ActionType(L3_L4_aaa_accounting_Val,
            "L3_L4_aaa_accounting", "L3_L4_aaa_accounting");

    public static final ActionType L3_L4_ddos = new ActionType(L3_L4_ddos_Val, "L3_L4_ddos", "L3_L4_ddos");

    public static final ActionType L3_L4_connections = new ActionType(L3_L4_connections_Val, "L3_L4_connections",
            "L3_L4_connections");

    public static final ActionType L3_L4_appl_parameter = new ActionType(L3_L4_appl_parameter_Val,
            "L3_L4_appl_parameter", "L3_L4_appl_parameter");

    public static final ActionType L3_L4_opti_pmap = new ActionType(L3_L4_opti_pmap_Val, "L3_L4_opti_pmap",
            "L3_L4_opti_pmap");

    public static final ActionType L3_L4_load_balancing_vipUdpFastAge = new ActionType(
            L3_L4_load_balancing_vipUdpFastAge_Val, "L3_L4_load_balancing_vipUdpFastAge",
            "L3_L4_load_balancing_vipUdpFastAge");

    public static final ActionType L3_L4_Mgmt = new ActionType(L3_L4_Mgmt_Val, "L3_L4_Mgmt", "L3_L4_Mgmt");

    /**
     * Must follow the constants, because a static initializer placed earlier would see them still
     * null. Its order fixes each constant's position for lookupIndex and the starting code for
     * extendWith.
     */
    private static ActionType[] _All = {
                                    L7_Server_Load_Balancing_serverfarm,
                                    L7_Server_Load_Balancing_ipDscp,
                                    L7_Server_Load_Balancing_sticky,
                                    L7_Server_Load_Balancing_insertHttp,
                                    L7_Server_Load_Balancing_sticky_serverfarm,
                                    L7_Server_Load_Balancing_ssl_proxy,
                                    L7_Server_Load_Balancing_compress,
                                    L7_Server_Load_Balancing_actionList,
                                    L7_Optimization,
                                    L7_Server_Load_Balancing_serverfarm_nat,
                                    L7_Server_Load_Balancing_ipTos,
                                    L7_Http_Appl_Inspection,
                                    L7_Ftp_Appl_Inspection,
                                    L7_Sip_Appl_Inspection,
                                    L7_Skinny_Appl_Inspection,
                                    L7_H323_Appl_Inspection,
                                    L3_L4_access_control,
                                    L3_L4_load_balancing_vipOosArpReply,
                                    L3_L4_load_balancing_vipAdvertise,
                                    L3_L4_load_balancing_vipReplConn,
                                    L3_L4_load_balancing_vipAdvOpt,
                                    L3_L4_load_balancing_pmap,
                                    L3_L4_load_balancing_vipInservice,
                                    L3_L4_load_balancing_vipIcmpReply,
                                    L3_L4_replicate_connections,
                                    L3_L4_nat,
                                    L3_L4_ssl_proxy,
                                    L3_L4_qos_ipDscp,
                                    L3_L4_qos_cos,
                                    L3_L4_qos_ipPrecedence,
                                    L3_L4_inspect,
                                    L3_L4_websense_n2h2_filtering_url,
                                    L3_L4_websense_n2h2_filtering_https,
                                    L3_L4_websense_n2h2_filtering_ftp,
                                    L3_L4_aaa_authentication,
                                    L3_L4_aaa_authorization,
                                    L3_L4_aaa_accounting,
                                    L3_L4_ddos,
                                    L3_L4_connections,
                                    L3_L4_appl_parameter,
                                    L3_L4_opti_pmap,
                                    L3_L4_load_balancing_vipUdpFastAge,
                                    L3_L4_Mgmt,
             };
    /**
     * Starts null and is built from _All on the first label lookup or extension. Being the last
     * static initializer, it would replace any map built while the class was still initializing.
     */
    private static Map _LabelMap = null;
}
