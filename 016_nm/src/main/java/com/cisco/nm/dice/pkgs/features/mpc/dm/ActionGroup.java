/*
 * Groups actions under one feature type and one action group type. The constructor starts each
 * group with an empty Actions list. printActionGroup writes the group header and then each
 * action's own framed block, so the action blocks nest inside the group's frame. The static
 * getActionGroupType tells which group an ActionType belongs to.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import java.io.Serializable;

public class ActionGroup 
    implements Serializable {
    public ActionGroup(ActionGroupType actionGroupType,
		       FeatureType featureType) {
	_actions = new Actions();
	_featureType = featureType;
	_actionGroupType = actionGroupType;
    }

    public void printActionGroup(StringBuffer sb) {
	sb.append("*********************************\n");
	sb.append("FeatureType: " + _featureType + "\n");
	sb.append("ActionGroupType: " + _actionGroupType + "\n");
	Action[] _list = _actions.toArray();
	for (int i = 0, l = _list.length; i < l; i++)
	    _list[i].printAction(sb);
	sb.append("*********************************\n");
    }

    /**
     * Switches on the int value because case labels must be compile-time constants. Both the L7
     * load-balancing actions and the L3/L4 VIP, pmap and SSL-proxy actions map to LOADBALANCE. For
     * example, L3_L4_ssl_proxy gives LOADBALANCE, and L3_L4_appl_parameter gives
     * REPLICATE_CONNECTIONS. A null actionType throws NullPointerException at getValue().
     */
    public static ActionGroupType getActionGroupType(ActionType actionType) {
	switch(actionType.getValue()) {
	case ActionType.L7_Server_Load_Balancing_serverfarm_Val:
	case ActionType.L7_Server_Load_Balancing_insertHttp_Val:
	case ActionType.L7_Server_Load_Balancing_sticky_serverfarm_Val:
	case ActionType.L7_Server_Load_Balancing_ssl_proxy_Val:
	case ActionType.L7_Server_Load_Balancing_compress_Val:
	case ActionType.L7_Server_Load_Balancing_actionList_Val:
	case ActionType.L7_Server_Load_Balancing_serverfarm_nat_Val:
	case ActionType.L7_Server_Load_Balancing_ipTos_Val:
	    return ActionGroupType.LOADBALANCE;
	case ActionType.L7_Optimization_Val:
	case ActionType.L3_L4_opti_pmap_Val:
	    return ActionGroupType.OPTIMIZATION;
	case ActionType.L7_Http_Appl_Inspection_Val:
	case ActionType.L7_Ftp_Appl_Inspection_Val:
	case ActionType.L7_Sip_Appl_Inspection_Val:
	case ActionType.L7_Skinny_Appl_Inspection_Val:
	case ActionType.L7_H323_Appl_Inspection_Val:
	case ActionType.L3_L4_inspect_Val:
	    return ActionGroupType.INSPECT;
	case ActionType.L3_L4_access_control_Val:
	    return ActionGroupType.ACCESS_CONTROL;
	case ActionType.L3_L4_load_balancing_vipOosArpReply_Val:
	case ActionType.L3_L4_load_balancing_vipAdvertise_Val:
	case ActionType.L3_L4_load_balancing_vipReplConn_Val:
	case ActionType.L3_L4_load_balancing_vipAdvOpt_Val:
	case ActionType.L3_L4_load_balancing_pmap_Val:
	case ActionType.L3_L4_load_balancing_vipInservice_Val:
	case ActionType.L3_L4_load_balancing_vipIcmpReply_Val:
	case ActionType.L3_L4_ssl_proxy_Val:
	case ActionType.L3_L4_load_balancing_vipUdpFastAge_Val:
	    return ActionGroupType.LOADBALANCE;
	case ActionType.L3_L4_replicate_connections_Val:
	case ActionType.L3_L4_appl_parameter_Val:
	    return ActionGroupType.REPLICATE_CONNECTIONS;
	case ActionType.L3_L4_nat_Val:
	    return ActionGroupType.NAT;
	case ActionType.L3_L4_qos_ipDscp_Val:
	case ActionType.L3_L4_qos_cos_Val:
	case ActionType.L3_L4_qos_ipPrecedence_Val:
	    return ActionGroupType.QOS;
	case ActionType.L3_L4_websense_n2h2_filtering_url_Val:
	case ActionType.L3_L4_websense_n2h2_filtering_https_Val:
	case ActionType.L3_L4_websense_n2h2_filtering_ftp_Val:
	    return ActionGroupType.FILTER;
	case ActionType.L3_L4_aaa_authentication_Val:
	case ActionType.L3_L4_aaa_authorization_Val:
	case ActionType.L3_L4_aaa_accounting_Val:
	    return ActionGroupType.AAA;
	case ActionType.L3_L4_ddos_Val:
	    return ActionGroupType.DDOS;
	case ActionType.L3_L4_connections_Val:
	    return ActionGroupType.CONNECTIONS;
	case ActionType.L3_L4_Mgmt_Val:
	    return ActionGroupType.MGMT;
	}
	// Reached for any action type without a case, so callers must handle a null group.
	return null;
    }

    public ActionGroupType 	_actionGroupType;
    public FeatureType 	        _featureType;
    public Actions 		_actions;
}
