/*
 * Builds an in-memory model of the device's layer 3/4 class-maps and multi-match policy-maps from
 * its running configuration, and turns differences between that model and a backup copy into
 * delivery commands. init sets the CLI parser version from the version model and queues a show-run
 * request, with this object as the response handler. accept then receives the parsed command
 * stream, fills the shared _mpcModel maps, and marks both this model and _mpcModel CONSTRUCTED.
 * generateDelivery compares the L3_L4 maps of _mpcModel with those of _mpcModel._backup and
 * appends commands to the delivery, writing deletions (action 2) before additions (action 1) and
 * then modifications. The generate methods use the same value keys that accept and its helpers
 * read, so a parsed map can be written back in the same shape.
 */
package com.cisco.nm.dice.pkgs.features.mpc.cli.l3_l4;

import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.dm.abstractconnection.AbstractConnectionModel;
import com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel;
import com.cisco.nm.dice.pkgs.features.mpc.dm.AbstractMPCModel;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ActionGroup;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ActionType;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L3_L4_aaa;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L3_L4_access_control;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L3_L4_appl_parameter;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L3_L4_connections;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L3_L4_inspect;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L3_L4_inspect_Mode;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L3_L4_load_balancing_pmap;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L3_L4_load_balancing_vipAdvOpt;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L3_L4_load_balancing_vipAdvertise;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L3_L4_load_balancing_vipIcmpReply;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L3_L4_load_balancing_vipInservice;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L3_L4_load_balancing_vipOosArpReply;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L3_L4_load_balancing_vipUdpFastAge;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L3_L4_nat;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L3_L4_nat_Mode;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L3_L4_nat_Protocol;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L3_L4_replicate_connections;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L3_L4_ssl_proxy;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_opti_policy;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ClassMap;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ClassMaps;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ClassMapsValuesIterator;
import com.cisco.nm.dice.pkgs.features.mpc.dm.CompoundRule;
import com.cisco.nm.dice.pkgs.features.mpc.dm.FeatureType;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MPCUtil;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchConditionAny;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L3_L4_classification_access_list;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L3_L4_classification_default_inspection_traffic;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L3_L4_classification_destination_addr;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L3_L4_classification_port;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L3_L4_classification_port_Mode;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L3_L4_classification_port_Protocol;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L3_L4_classification_source_addr;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L3_L4_classification_virtual_addr;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L3_L4_classification_virtual_addr_Mode;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L3_L4_classification_virtual_addr_Protocol;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchType;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyMap;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyMaps;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyMapsValuesIterator;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyRule;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.ShowRunHttpRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Netmask;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Vector;

/**
 * Model controller for L3_L4 classification maps. The three model references are transient and are
 * never assigned in this class, so they must be set before init or accept runs;
 * reinitializeTransients leaves them untouched.
 */
public class L3_L4MPCModel extends ModelController implements Serializable, ShowRunResponseHandlerIf {

	transient	AbstractVersionModel _abstractVersionModel;
	transient	AbstractConnectionModel _connectionModel;
	/**
	 * Shared store of class-maps and policy-maps; accept writes into its maps, and
	 * generateDelivery reads both it and its _backup.
	 */
	transient	AbstractMPCModel _mpcModel;
	
	public transient L3_L4MPCModel _backup;	

	public	void init() throws Exception {
		// The parser info can only be set once the version model is CONSTRUCTED, because it needs
		// that model's version; setting it before the request is queued means the show-run output
		// is parsed with the matching version.
		_abstractVersionModel.waitForState(ModelState.CONSTRUCTED);
		_device._dc.getCliContext().setCliParserInfo(_abstractVersionModel.getIosVersion());
		// This object is passed both as the requesting model and as the ShowRunResponseHandlerIf,
		// whose accept method receives the parsed commands.
		_device._dc.enqRequest(new ShowRunHttpRequest(this, 300, this));
	}
	
	public String toAscii() {
		StringBuffer sb = new StringBuffer();
		
		// Prints every class-map held by _mpcModel, not just the L3_L4 ones, and class-maps always
		// come before policy-maps in the result.
		_mpcModel.printAllClassMaps(sb);
		_mpcModel.printAllPolicyMaps(sb);
		return sb.toString();
	}
	
	/**
	 * Consumes parsed top-level commands until read returns null. Only plain class-map commands
	 * and policy-map commands carrying multi-match are turned into model objects; every other
	 * command is ignored. The state change to CONSTRUCTED happens only after the stream ends
	 * without an exception, including for an empty stream.
	 */
	public void accept(CmdValuesStream cvs) throws Exception {
		CmdValues cmd = null;
		
		while ((cmd = cvs.read()) != null) {
			// loadbalance, management and typed class-maps/policy-maps are not handled here
			if (cmd.containsKey("loadbalance") || cmd.containsKey("management") || cmd.containsKey("type")) 
			    continue;
				
			
			// Each class-map is built with the L3_L4_Classification feature type, whichever match
			// type it has.
			if (cmd.getCmdName().equals("class-map")) {
				String name = cmd.getValue("classMapName");
				// match_all is the default: it is used when matchType is absent, and also for any
				// value other than match-any or match-all.
				MatchType matchType = MatchType.match_all;
				String mType = cmd.getValue("matchType");
				if(mType != null){
					if(mType.equals("match-any")){
						matchType = MatchType.match_any;
					}else if(mType.equals("match-all")){
						matchType = MatchType.match_all;
					}
				}
				ClassMap cMap = new ClassMap(name, FeatureType.L3_L4_Classification, matchType);
				
				// Mode sub-commands are read in their order. A later description replaces an
				// earlier one, and any other sub-command becomes a match condition only if
				// createMatchConditions recognises it; null results are dropped.
				ConfigValues confV = cmd.getModeCmdsValues();
				int numcmds = confV.numCmds();
				for (int i = 0; i < numcmds; i++) {
					CmdValues subCV = confV.getCmdValues(i);
					if (subCV.getCmdName().equals("description")) {
						cMap._descr = subCV.getValue("descr");
					}else{
						MatchCondition mc = createMatchConditions(subCV);
						if(mc != null) cMap._matchConditions.add(mc);
					}
				}
				// Stored under the class-map name from the command.
				_mpcModel._classMaps.put(name, cMap);
			}else if(cmd.getCmdName().equals("policy-map") && cmd.containsKey("multi-match")){
				String name = cmd.getValue("policyMapName");
				PolicyMap pMap = new PolicyMap(name, FeatureType.L3_L4_Classification);
				
				ConfigValues confV = cmd.getModeCmdsValues();
				int numcmds = confV.numCmds();
				for (int i = 0; i < numcmds; i++) {					
					CmdValues subCV = confV.getCmdValues(i);	
					// The sequence number is the position among all mode sub-commands, counted
					// from 1, including description and sequence-interval lines. With a
					// description first and then two class lines, the class rules get 2 and 3, not
					// 1 and 2.
					int seqno = i+1;
					Integer seqNumber = new Integer(seqno);
					if (subCV.getCmdName().equals("sequence-interval")) {
						// new Integer throws NumberFormatException for a non-numeric value, which
						// aborts accept before the state changes.
						pMap._seqInterval = new Integer(subCV.getValue("seqInterval"));
					} else if(subCV.getCmdName().equals("description")) {
						pMap._descr = subCV.getValue("descr");
					} else if(subCV.getCmdName().equals("class")) {
						// One CompoundRule per class line, tied to the named class-map; its
						// actions are collected into action groups below.
						CompoundRule compoundRule = new CompoundRule(seqNumber, subCV.getValue("classMapName"));
						
						ConfigValues scv = subCV.getModeCmdsValues();
						int ncmds = scv.numCmds();
						for(int j = 0; j < ncmds; j++){
							CmdValues actionCV = scv.getCmdValues(j);
							
							// Sub-commands that createL3_L4PolicyMapActions does not recognise
							// return null and are skipped.
							Action action = createL3_L4PolicyMapActions(actionCV);
							
							if(action != null){
							// The group is looked up by the group type derived from the action's
							// type, so actions of related types share one group in the rule.
							ActionGroup actionGrp = compoundRule.getActionGroup(ActionGroup.getActionGroupType(action._actionType), FeatureType.L3_L4_Classification);
							// Advertise actions get special merging. Earlier advertise entries
							// without a metric are folded into the new one, as the comments below
							// describe.
							if(action instanceof Action_L3_L4_load_balancing_vipAdvertise){
							    Action_L3_L4_load_balancing_vipAdvertise vAction = (Action_L3_L4_load_balancing_vipAdvertise)action;
 								// The loop iterates over a snapshot array of the group's actions
 								// while removing from the live list.
 								Action[]  alist = actionGrp._actions.toArray();
								int l = alist.length;
								for(int k = 0; k < l; k++){
									Action act = alist[k];
									if(act != null && action != null && act instanceof Action_L3_L4_load_balancing_vipAdvertise){
										Action_L3_L4_load_balancing_vipAdvertise ac = (Action_L3_L4_load_balancing_vipAdvertise)act;
										// Every earlier advertise without a metric passes its
										// active flag to the new action and is removed from the
										// group, whichever form the new action has.
										if(ac._distMetric == null) { //it means load-balance vip advertise active
											vAction._isActive = ac._isActive;
											actionGrp._actions.remove(k);
										}
									}
								}
								// Both forms are always added, replacing earlier ones without a
								// metric.
								actionGrp._actions.add(vAction);

							    }else{  
								 // Every other action is appended in the order it appears in the
								 // configuration.
								 actionGrp._actions.add(action);
						        }
							}
						}
						// The rule is added even when it has no recognised actions.
						pMap._rules.add(compoundRule);
					}
				}
				// Stored under the policy-map name.
				_mpcModel._policyMaps.put(name, pMap);
			}
		}
		// This model is marked before the shared MPC model, and only after every command in the
		// stream has been handled.
		changeState(ModelState.CONSTRUCTED);
		_mpcModel.changeState(ModelState.CONSTRUCTED);
	}
	
	/**
	 * Builds one match condition from a match sub-command. The first key found in this order
	 * decides the type: virtual-address, access-list, source-address, destination-address, port,
	 * any. So a line with both virtual-address and any becomes a virtual-address condition with
	 * mode any. Returns null if none of these keys is present.
	 */
	public MatchCondition createMatchConditions(CmdValues subCV) {
		// The __SEQ value is optional; without it the condition keeps a null sequence number, and
		// generateMatchConditionCmd then writes no __SEQ back.
		Integer seqNumber = null;
		if(subCV.getValue("__SEQ") != null){
			// A non-numeric __SEQ makes new Integer throw NumberFormatException.
			seqNumber = new Integer(subCV.getValue("__SEQ"));
		}
		if(subCV.containsKey("virtual-address")){
			IPAddress vipAddr = new IPAddress(subCV.getValue("addr"));
			MatchCondition_L3_L4_classification_virtual_addr mc = new MatchCondition_L3_L4_classification_virtual_addr(seqNumber, vipAddr);
			// The mask is optional for a virtual address; when absent, _ipMask stays unset and no
			// mask is written on delivery.
			if(subCV.containsKey("mask")){
			    mc._ipMask = new Netmask(subCV.getValue("mask"));
			}
			// A protocol value means a port-based mode: any, eq with one port, or range with two
			// ports. If none of those keys is present, the mode is left as the constructor set it.
			if(subCV.getValue("protocol") != null){
			    mc._protocol = MatchCondition_L3_L4_classification_virtual_addr_Protocol.lookupEnum(subCV.getValue("protocol"));
			    if(subCV.containsKey("any")) 
				mc._mode = MatchCondition_L3_L4_classification_virtual_addr_Mode.portAny;
			    else if(subCV.containsKey("eq")) {
				mc._mode = MatchCondition_L3_L4_classification_virtual_addr_Mode.portEq;
				mc._port1 = subCV.getValue("port1");
			    }
			    else if(subCV.containsKey("range")) {
				mc._mode = MatchCondition_L3_L4_classification_virtual_addr_Mode.portRange;
				mc._port1 = subCV.getValue("port1");
				mc._port2 = subCV.getValue("port2");
			    }
		
			}else if(subCV.containsKey("any")){
 				mc._mode = MatchCondition_L3_L4_classification_virtual_addr_Mode.any;
			}else if(subCV.getValue("ipProtNo") != null){
       				mc._mode = MatchCondition_L3_L4_classification_virtual_addr_Mode.ipProt;
				mc._ipProtNo = new Integer(subCV.getValue("ipProtNo"));  
			}
			return mc;
		}else if(subCV.containsKey("access-list")){
			// The aclNumber value is stored as the condition's ACL name and written back under the
			// same key.
			return new MatchCondition_L3_L4_classification_access_list(seqNumber, subCV.getValue("aclNumber"));
		}else if(subCV.containsKey("source-address")){
			IPAddress addr = new IPAddress(subCV.getValue("addr"));
			// Source and destination forms always read a mask, unlike the virtual-address form.
			Netmask mask = new Netmask(subCV.getValue("mask"));
			return new MatchCondition_L3_L4_classification_source_addr(seqNumber, addr, mask);
		}else if(subCV.containsKey("destination-address")){
			IPAddress addr = new IPAddress(subCV.getValue("addr"));
			Netmask mask = new Netmask(subCV.getValue("mask"));
			return new MatchCondition_L3_L4_classification_destination_addr(seqNumber, addr, mask);
		}else if(subCV.containsKey("port")){ // similar to virtual_address
			// For the port form the protocol is read unconditionally and passed to the
			// constructor; the port mode follows the same eq, range, any choice as the
			// virtual-address form.
			MatchCondition_L3_L4_classification_port_Protocol protocol = MatchCondition_L3_L4_classification_port_Protocol.lookupEnum(subCV.getValue("protocol"));
			MatchCondition_L3_L4_classification_port mc = new MatchCondition_L3_L4_classification_port(seqNumber, protocol);
   			if(subCV.containsKey("eq")) {
				mc._mode = MatchCondition_L3_L4_classification_port_Mode.portEq;
				mc._port1 = subCV.getValue("port1");
			}
			else if(subCV.containsKey("range")) {
				mc._mode = MatchCondition_L3_L4_classification_port_Mode.portRange;
				mc._port1 = subCV.getValue("port1");
				mc._port2 = subCV.getValue("port2");
			}
			else if(subCV.containsKey("any")) 
				mc._mode = MatchCondition_L3_L4_classification_port_Mode.portAny;
			return mc;
		}else if(subCV.containsKey("any")){
			// A plain match any condition, reached only when none of the earlier keys is present.
			return new MatchConditionAny(FeatureType.L3_L4_Classification, seqNumber);
		}
		// null tells the caller to drop the sub-command.
		return null;
	}
	
	/**
	 * Maps one action sub-command inside a policy-map class to an Action, chosen by command name
	 * and then by keyword. Returns null for unknown command names and for recognised commands with
	 * no matching keyword, such as loadbalance without a known option, nat that is neither dynamic
	 * nor static, or appl-parameter without paramType.
	 */
	public Action createL3_L4PolicyMapActions(CmdValues subCV) {		
		//Action of L3_L4 Classification
		if(subCV.getCmdName().equals("access-group")){
		    return new Action_L3_L4_access_control();
		}else if(subCV.getCmdName().equals("aaa")){
		    // If none of authentication, authorization or accounting is present, _actionType keeps
		    // the value set by the constructor.
		    Action_L3_L4_aaa action = new Action_L3_L4_aaa();
		    if(subCV.containsKey("authentication"))
			action._actionType = ActionType.L3_L4_aaa_authentication;
		    else if(subCV.containsKey("authorization"))
			action._actionType = ActionType.L3_L4_aaa_authorization;
		    else if(subCV.containsKey("accounting"))
			action._actionType = ActionType.L3_L4_aaa_accounting;
		    action._serverTag = subCV.getValue("serverTag");
		    return action;
		} else if(subCV.getCmdName().equals("loadbalance")){
		    if(subCV.containsKey("oos-arpreply"))
			return new Action_L3_L4_load_balancing_vipOosArpReply();
		    else if(subCV.containsKey("advertise")){
			// _isActive records only whether an isActive value is present. Frequency and metric
			// are optional, and a null metric is what the advertise merging in accept and the
			// delivery code treat as the active form.
			Action_L3_L4_load_balancing_vipAdvertise action = new Action_L3_L4_load_balancing_vipAdvertise();
			action._isActive = subCV.getValue("isActive") != null;
			if(subCV.getValue("secs") != null)
			    action._frequency = new Integer(subCV.getValue("secs"));
			if(subCV.getValue("distMetrics") != null)
			    action._distMetric = new Integer(subCV.getValue("distMetrics"));
			return action;
		    }else if(subCV.containsKey("advanced-options"))
			return new Action_L3_L4_load_balancing_vipAdvOpt(subCV.getValue("paramMapName"));
		    else if(subCV.containsKey("inservice"))
			return new Action_L3_L4_load_balancing_vipInservice();
		    else if(subCV.containsKey("icmp-reply")){
			Action_L3_L4_load_balancing_vipIcmpReply action = new Action_L3_L4_load_balancing_vipIcmpReply();
			action._isActive = subCV.getValue("isActive") != null;
			return action;
		    }else if(subCV.containsKey("policy") && (subCV.getValue("policyMapName") != null))
				return new Action_L3_L4_load_balancing_pmap(subCV.getValue("policyMapName"));
		    else if(subCV.containsKey("udp-fast-age"))
			return new Action_L3_L4_load_balancing_vipUdpFastAge();
		}else if(subCV.getCmdName().equals("nat")){
		    // Dynamic NAT reads an optional pool number and VLAN number; each is parsed with new
		    // Integer and throws on non-numeric text.
		    if(subCV.containsKey("dynamic")){
			Action_L3_L4_nat action = new Action_L3_L4_nat(Action_L3_L4_nat_Mode.dynamic_nat);
			if(subCV.getValue("addressPool") != null)
			    action._dynamicNatId = new Integer(subCV.getValue("addressPool"));
			if(subCV.getValue("vlanNo") != null)
			    action._vlanNo = new Integer(subCV.getValue("vlanNo"));
			return action;
		    }else if(subCV.containsKey("static")){
			// Static NAT fills each field only when its value is present.
			Action_L3_L4_nat action = new Action_L3_L4_nat(Action_L3_L4_nat_Mode.static_nat);
			if(subCV.getValue("addr") != null)
			    action._staticMappedAddr = new IPAddress(subCV.getValue("addr"));
			if(subCV.getValue("mask") != null)
			    action._staticMappedMask = new Netmask(subCV.getValue("mask"));
			if(subCV.getValue("port") != null) 
			    action._staticPort = subCV.getValue("port");
			if(subCV.getValue("protocol") != null){
			    action._protocol = Action_L3_L4_nat_Protocol.lookupEnum(subCV.getValue("protocol"));
			// When a protocol is present, pport replaces any plain port. For example, port 80
			// together with a protocol and pport 8080 leaves _staticPort as 8080.
			if(subCV.getValue("pport") != null)
			    action._staticPort = subCV.getValue("pport");
			}
			if(subCV.getValue("vlanNo") != null)
			    action._vlanNo = new Integer(subCV.getValue("vlanNo"));
			return action;
	    		}
		}else if(subCV.getCmdName().equals("ssl-proxy")){
		    return new Action_L3_L4_ssl_proxy(subCV.getValue("sslProxyName"));
		}else if(subCV.getCmdName().equals("appl-parameter")){
		    // An appl-parameter line without a paramType produces no action.
		    if(subCV.getValue("paramType") != null) 
			return new Action_L3_L4_appl_parameter(subCV.getValue("paramType"),subCV.getValue("parameterMapName"));
		}else if(subCV.getCmdName().equals("connection")){
		    return new Action_L3_L4_connections(subCV.getValue("connParameterMapName"));
		}else if(subCV.getCmdName().equals("optimize")){
		    return new Action_opti_policy(subCV.getValue("policyMapName"));
		}else if(subCV.getCmdName().equals("inspect")){
		    // An inspect action is always returned, even when no protocol keyword matches; in that
		    // case its mode is whatever the constructor set.
		    Action_L3_L4_inspect action = new Action_L3_L4_inspect();
		    if(subCV.containsKey("ftp")){
			action.setMode(Action_L3_L4_inspect_Mode.ftp);
			if(subCV.containsKey("strict"))
			    action.setIsStrict(true);
			if(subCV.containsKey("sec-param") && (subCV.getValue("paramMapName") != null))
			    action.setParaMapName(subCV.getValue("paramMapName"));
			if(subCV.containsKey("policy") && (subCV.getValue("ftpInspectPolicyMapName") != null))
			    action.setFtpPmapName(subCV.getValue("ftpInspectPolicyMapName"));
		    }else if(subCV.containsKey("dns")){
			action.setMode(Action_L3_L4_inspect_Mode.dns);
			// The maximum length is set only when both the keyword and a value are present.
			if(subCV.containsKey("maximum-length") && (subCV.getValue("dnsMaxLen") != null)){
			    Integer dnsMaxLen = new Integer(subCV.getValue("dnsMaxLen"));
			    action.setDnsMaxLength(dnsMaxLen);
			}
		    }else if(subCV.containsKey("http")){
			if(subCV.containsKey("http")) 
			    action.setMode(Action_L3_L4_inspect_Mode.http);
			if(subCV.containsKey("policy") && (subCV.getValue("httpInspectPolicyMapName") != null))
			    action.setHttpPmapName(subCV.getValue("httpInspectPolicyMapName"));
			if(subCV.containsKey("url-logging")) 
			    action.setIsUrlLogging(true);
		    }else if(subCV.containsKey("type")&&(subCV.getValue("type") !=null)){
			String str = subCV.getValue("type");
			if(str.equals("sip")) 
			    action.setMode(Action_L3_L4_inspect_Mode.sip);
			else if(str.equals("skinny")) 
			    action.setMode(Action_L3_L4_inspect_Mode.skinny);
			else if(str.equals("h323-h225"))
			    action.setMode(Action_L3_L4_inspect_Mode.h323_h225);
			else if(str.equals("h323-ras"))
			    action.setMode(Action_L3_L4_inspect_Mode.h323_ras);
			if(subCV.containsKey("sec-param") && (subCV.getValue("paramMapName") != null))
			    action.setParaMapName(subCV.getValue("paramMapName"));
			if(subCV.containsKey("policy") && (subCV.getValue("policyMapName") != null))
			    action.setPmapName(subCV.getValue("policyMapName"));
		    }else if(subCV.containsKey("ils")){
			action.setMode(Action_L3_L4_inspect_Mode.ils);
		    }else if(subCV.containsKey("rsh")){
			action.setMode(Action_L3_L4_inspect_Mode.rsh);
			if(subCV.containsKey("sec-param") && (subCV.getValue("paramMapName") != null))
			    action.setParaMapName(subCV.getValue("paramMapName"));
		    }else if(subCV.containsKey("rtsp")){
			action.setMode(Action_L3_L4_inspect_Mode.rtsp);
			if(subCV.containsKey("sec-param") && (subCV.getValue("paramMapName") != null))
			    action.setParaMapName(subCV.getValue("paramMapName"));
		    }else if(subCV.containsKey("icmp")){
			action.setMode(Action_L3_L4_inspect_Mode.icmp);
			if(subCV.containsKey("error"))
			    action.setIsError(true);
		    }
		    // Reached for every inspect line, whichever branch matched.
		    return action;
		}
		
		// Reached for unknown command names and for loadbalance, nat or appl-parameter lines that
		// matched no option.
		return null;
	}

	
	/**
	 * Adds the class-map and policy-map delivery commands for the changes against the backup model.
	 */
	public void generateDelivery() {
		// All generated commands are appended to the shared delivery of the config-terminal CLI
		// context.
		ConfigValues cv = _device._dc.getConfTCliContext().getDelivery();
		
		ClassMaps currClassMaps = _mpcModel.getFeatureTypeClassMaps(FeatureType.L3_L4_Classification);
		// _mpcModel._backup is dereferenced here, so it must be set before delivery is generated;
		// the returned ClassMaps may itself be null, which the next method treats as having no
		// backup.
		ClassMaps bkupClassMaps = _mpcModel._backup.getFeatureTypeClassMaps(FeatureType.L3_L4_Classification);
		// Class-map commands are generated before policy-map commands, so maps referenced by the
		// policy-maps are delivered first.
		generateClassMapDelivery(currClassMaps, bkupClassMaps, cv);
				
		PolicyMaps currPolicyMaps   = _mpcModel.getFeatureTypePolicyMaps(FeatureType.L3_L4_Classification);

		PolicyMaps bkupPolicyMaps = _mpcModel._backup.getFeatureTypePolicyMaps(FeatureType.L3_L4_Classification);

		generatePolicyMapDelivery(currPolicyMaps, bkupPolicyMaps, cv);											
	}	
	
	/**
	 * Splits the maps into three lists by name. Names present only in current are new, names only
	 * in backup are deleted, and names in both that differ by MPCUtil.CMEquals are modified. When
	 * backup is null, every current map is new. When backup is non-null, current must also be
	 * non-null because it is iterated.
	 */
	private void generateClassMapDelivery(ClassMaps current, ClassMaps backup, ConfigValues cv) {
		Vector  newCM = new Vector();
		Vector  deletedCM = new Vector();
		Vector  modifiedCM  = new Vector();

		//here are three kinds of class-map delivery command:
		// 1. addition 
		// 2. deletion
		// 3. modification
		//specify delivery action
		if (backup != null) {
			for (ClassMapsValuesIterator e = current.valuesIterator(); e.hasNext();) {
				ClassMap cm = e.next();
				// The lookup is by name, so a renamed class-map shows up as one deletion plus one
				// addition.
				ClassMap bcm = backup.get(cm._name);
				if (bcm == null) {
					newCM.addElement(cm);
				} else {
						if (bcm._name.equals(cm._name)) {
							if (!MPCUtil.CMEquals(cm, bcm)) {
								// modified class-map
								modifiedCM.addElement(cm);
							}
						}
				}
			}
				
			//backup loop
			for (ClassMapsValuesIterator e = backup.valuesIterator(); e.hasNext();) {
				ClassMap bcm = e.next();
				ClassMap cm = current.get(bcm._name);
				if (cm == null)
					deletedCM.addElement(bcm);	// deletion
			}
		} else {
			// no backup: every current class-map is new
			if (current != null && current.size() > 0) {
				// With no backup to compare against, nothing can be modified or deleted.
				for (ClassMapsValuesIterator e = current.valuesIterator(); e.hasNext();) {
					ClassMap cm = e.next();
					newCM.addElement(cm);
				}
			}
		}
			
			
		//must delete first and then add
		//if deletion
		if (deletedCM.size() > 0 ) {
			for(int i = 0; i < deletedCM.size(); i++) {
				// Action 2 writes a bare class-map line, without mode commands, for removal.
				generateCMDeliveryCmd(cv, (ClassMap)deletedCM.elementAt(i), 2);
			}
		}

		//if adding
		if (newCM.size() > 0) {
			for (int i = 0; i < newCM.size(); i++) {
				// Action 1 writes the class-map with its description and all match conditions.
				generateCMDeliveryCmd(cv, (ClassMap)newCM.elementAt(i), 1);
			}
		}

		//if modification
		if (modifiedCM.size() > 0) {
			for (int i = 0; i < modifiedCM.size(); i++) {
				ClassMap currCM = (ClassMap)modifiedCM.elementAt(i);
				// backup is non-null here, because modifiedCM is filled only in the branch where
				// backup exists.
				ClassMap exCM = backup.get(currCM._name);				
				generateModifiedCMDeliveryCmd(cv, currCM, exCM);
			}
		}

		// The lists are local, so clearing them has no effect on the model.
		newCM.removeAllElements();
		deletedCM.removeAllElements();
		modifiedCM.removeAllElements();
		newCM = deletedCM = modifiedCM = null;
	}


	/*
	 * Adds a class-map command; action 1 also adds its description and match conditions.
	 */
	private void generateCMDeliveryCmd(ConfigValues cv, ClassMap cm, int action) {
		CmdValues cmd = new CmdValues("class-map");
		// Both the match type and the name are written for every action, so a deletion line still
		// carries the match type.
		cmd.addValue("matchType", cm._matchType == MatchType.match_any ? "match-any" : "match-all");
		cmd.addValue("classMapName",  cm._name);

		if (action == 1) {
			ConfigValues subCv = new ConfigValues();
			
			// generateCMDescriptionCmd also skips an empty string, so an empty description
			// produces no line.
			if (cm._descr != null) 
				generateCMDescriptionCmd(subCv, cm, action);
			
			// Conditions are written in list order, each tagged with the same action as the
			// class-map.
			MatchCondition[] list = cm._matchConditions.toArray();
			for (int i = 0, l = list.length; i < l; i++) {
				generateMatchConditionCmd(subCv, list[i], action);
			}
			
			// Mode commands are attached only when there are any; a class-map with no description
			// and no conditions is delivered as a single line.
			if (subCv.numCmds() > 0)
				cmd.setModeCmdsValues(subCv);
		}
		
		// The action is set on the class-map command last, after its mode commands are attached.
		cmd.setAction(action);
		cv.addCmdValues(cmd);
	}
    
	private void generateCMDescriptionCmd(ConfigValues subCv, ClassMap cm, int action) {
		CmdValues subCmd = null;
		
		// Both null and empty descriptions are skipped, so callers can pass a map without
		// checking.
		if (cm._descr != null && cm._descr.length() > 0) {
			subCmd =  new CmdValues("description");
			subCmd.addValue("descr", cm._descr);
			subCmd.setAction(action);
			subCv.addCmdValues(subCmd);
		}
	}

private void generatePMDescriptionCmd(ConfigValues subCv, PolicyMap pm, int action) {
		CmdValues subCmd = null;
		// Same rule as for class-maps: null or empty descriptions produce no command.
		if (pm._descr != null && pm._descr.length() > 0) {
			subCmd = new CmdValues("description");	
			subCmd.addValue("descr", pm._descr);
			subCmd.setAction(action);
			subCv.addCmdValues(subCmd);
		}
	}
		
	/**
	 * Writes a match condition back using the same keys createMatchConditions reads. Each keyword
	 * is stored as a key with itself as the value, for example any with value any. A condition of
	 * a subtype not listed here still produces a bare match command carrying only the action and
	 * any sequence number.
	 */
	private void generateMatchConditionCmd(ConfigValues subCv, MatchCondition mcondition, int action) {
		CmdValues subCmd = new CmdValues("match");			
		// sequence NO in match condition
		if(mcondition._seqNo != null) {
			// The sequence number is written only when the condition has one.
			subCmd.addValue("__SEQ", mcondition._seqNo.toString());
		}
			
		//check instanceof
		if(mcondition instanceof MatchCondition_L3_L4_classification_virtual_addr) {
		    MatchCondition_L3_L4_classification_virtual_addr mc = (MatchCondition_L3_L4_classification_virtual_addr)(mcondition);
		    subCmd.addValue("virtual-address", "virtual-address");
		    subCmd.addValue("addr", mc._vipAddr.toString());
			// The mask is optional, matching the parser, which sets _ipMask only when a mask key
			// exists.
			if (mc._ipMask != null)
			    subCmd.addValue("mask", mc._ipMask.toString());
		    // The protocol is written only in the three port modes, because the parser treats a
		    // protocol value as the sign of a port mode; the any and ipProt modes carry no
		    // protocol.
		    if(mc._mode == MatchCondition_L3_L4_classification_virtual_addr_Mode.portAny) {
			subCmd.addValue("protocol", mc._protocol.toString());
			subCmd.addValue("any", "any");
		    } else if(mc._mode == MatchCondition_L3_L4_classification_virtual_addr_Mode.portEq) {
			subCmd.addValue("protocol", mc._protocol.toString());
			subCmd.addValue("eq", "eq");
			subCmd.addValue("port1", mc._port1);
		    } else if(mc._mode == MatchCondition_L3_L4_classification_virtual_addr_Mode.portRange) {
			subCmd.addValue("protocol", mc._protocol.toString());
			subCmd.addValue("range", "range");
			subCmd.addValue("port1", mc._port1);
			subCmd.addValue("port2", mc._port2);
		    } else if(mc._mode == MatchCondition_L3_L4_classification_virtual_addr_Mode.any)
			subCmd.addValue("any", "any");
		    else if(mc._mode == MatchCondition_L3_L4_classification_virtual_addr_Mode.ipProt)
			subCmd.addValue("ipProtNo", mc._ipProtNo.toString());
		}else if(mcondition instanceof MatchCondition_L3_L4_classification_access_list){
 		    MatchCondition_L3_L4_classification_access_list mc = (MatchCondition_L3_L4_classification_access_list)(mcondition);		
		    subCmd.addValue("access-list", "access-list"); 
		    subCmd.addValue("aclNumber", mc._aclName);
		}else if(mcondition instanceof MatchCondition_L3_L4_classification_source_addr){
		    MatchCondition_L3_L4_classification_source_addr mc = (MatchCondition_L3_L4_classification_source_addr)(mcondition);
		    subCmd.addValue("source-address", "source-address"); 
		    subCmd.addValue("addr", mc._addr.toString());
			// Source and destination forms always write a mask, so _mask must be non-null.
			subCmd.addValue("mask", mc._mask.toString());
		}else if(mcondition instanceof MatchCondition_L3_L4_classification_destination_addr){
		    MatchCondition_L3_L4_classification_destination_addr mc = (MatchCondition_L3_L4_classification_destination_addr)(mcondition);
			subCmd.addValue("destination-address", "destination-address");
		    subCmd.addValue("addr", mc._addr.toString());  
			subCmd.addValue("mask", mc._mask.toString());  
		}else if(mcondition instanceof MatchCondition_L3_L4_classification_port){  // similar to virtual_addr
		    MatchCondition_L3_L4_classification_port mc = (MatchCondition_L3_L4_classification_port)(mcondition);
		    subCmd.addValue("port", "port");
		    // The port form always writes its protocol, even when no port mode is set.
		    subCmd.addValue("protocol", mc._protocol.toString());
		    if(mc._mode == MatchCondition_L3_L4_classification_port_Mode.portEq) {
			subCmd.addValue("eq", "eq");
			subCmd.addValue("port1", mc._port1);
		    } else if(mc._mode == MatchCondition_L3_L4_classification_port_Mode.portRange) {
			subCmd.addValue("range", "range");
			subCmd.addValue("port1", mc._port1);
			subCmd.addValue("port2", mc._port2);
		    }else if(mc._mode == MatchCondition_L3_L4_classification_port_Mode.portAny) 
			subCmd.addValue("any", "any");
		}else if(mcondition instanceof MatchCondition_L3_L4_classification_default_inspection_traffic){
		    MatchCondition_L3_L4_classification_default_inspection_traffic mc = (MatchCondition_L3_L4_classification_default_inspection_traffic)(mcondition);
		    // Only the marker key is written; this condition carries no values.
		    subCmd.addValue("default-inspection-traffic", "default-inspection-traffic");
		}else if(mcondition instanceof MatchConditionAny){
		    subCmd.addValue("any", "any");
		}
		
		// Every match command, including the bare fallback, gets the caller's action and is
		// appended.
		subCmd.setAction(action);
		subCv.addCmdValues(subCmd);
	}
	

	
/**
	 *  Adds the delivery commands for deleted, new and modified policy-maps, in that order.
	 */
	private void generatePolicyMapDelivery(PolicyMaps current, PolicyMaps backup, ConfigValues cv) {
		Vector  newPM = new Vector();
		Vector  deletedPM = new Vector();
		Vector  modifiedPM  = new Vector();
		
		//specify delivery action
		if (backup != null) {
			// Policy-maps are split into new, modified and deleted lists in the same way as
			// class-maps, using MPCUtil.PMEquals with the backup map first.
			for (PolicyMapsValuesIterator e = current.valuesIterator(); e.hasNext();) {
				PolicyMap pm = e.next();
				PolicyMap bpm = backup.get(pm._name);
				if (bpm == null) {
					newPM.addElement(pm);
				} else {
					if (bpm._name.equals(pm._name)) {
						if (!MPCUtil.PMEquals(bpm, pm)) {
							// modified policy-map
							modifiedPM.addElement(pm);
						}
					}
				}
			}
				
			//backup loop
			for (PolicyMapsValuesIterator e = backup.valuesIterator(); e.hasNext();) {
				PolicyMap bpm = e.next();
				PolicyMap pm = current.get(bpm._name);
				if (pm == null)
					deletedPM.addElement(bpm);	// deletion
			}
		} else {
			// no backup: every current policy-map is new
			if (current != null && current.size() > 0) {
				// As with class-maps, a missing backup makes every current policy-map new.
				for (PolicyMapsValuesIterator e = current.valuesIterator(); e.hasNext();) {
					PolicyMap pm = e.next();
					newPM.addElement(pm);
				}
			}
		}
			
		//must delete first and then add
		//if deletion
		if (deletedPM.size() > 0 ) {
			for(int i = 0; i < deletedPM.size(); i++) {
				// Deletions are written first, as bare policy-map lines.
				generatePMDeliveryCmd(cv, (PolicyMap)deletedPM.elementAt(i), 2);
			}
		}
		//if adding
		if (newPM.size() > 0) {
			for (int i = 0; i < newPM.size(); i++) {
				generatePMDeliveryCmd(cv, (PolicyMap)newPM.elementAt(i), 1);
			}
		}
		
	   //if modification
		if (modifiedPM.size() > 0) {
			for (int i = 0; i < modifiedPM.size(); i++) {
				PolicyMap currPM      = (PolicyMap)modifiedPM.elementAt(i);
				// backup is non-null here, because modifiedPM is filled only when a backup exists.
				PolicyMap bPM = backup.get(currPM._name);
				generateModifiedPMDeliveryCmd(cv, currPM        , bPM);
			}
		}

		newPM.removeAllElements();
		deletedPM.removeAllElements();
		modifiedPM.removeAllElements();
		newPM = deletedPM = modifiedPM = null;
	}
		
	
	
	/**
	 * Writes one policy-map command. multi-match is always included because accept only reads
	 * policy-maps that carry it. For action 1 the mode commands follow in this order: description,
	 * sequence-interval, then rules.
	 */
	private void generatePMDeliveryCmd(ConfigValues cv, PolicyMap pm, int action) {
		CmdValues pmd = new CmdValues("policy-map");
		pmd.addValue("multi-match", "multi-match");
		pmd.addValue("policyMapName",  pm._name);

		if (action == 1) {
			// for addition, add the mode commands
			ConfigValues subCv = new ConfigValues();
			
			if (pm._descr != null) 
				 generatePMDescriptionCmd(subCv, pm, action);
			
			// The sequence interval is written only when set, and generatePMSeqIntervalCmd checks
			// again for null.
			if (pm._seqInterval != null) 
				 generatePMSeqIntervalCmd(subCv, pm, action);
			
			// Rules are written in list order; null entries are skipped by generatePMRuleCmd.
			PolicyRule[] list = pm._rules.toArray();
			for (int i = 0, l = list.length; i < l; i++) {
				generatePMRuleCmd(subCv, list[i], action);
			}
			
			if (subCv.numCmds() > 0)
				pmd.setModeCmdsValues(subCv);
		}
		
		pmd.setAction(action);
		cv.addCmdValues(pmd);
	}
		
	/**
	 * Only a CompoundRule with a class-map name produces a class command; any other rule, and a
	 * null rule, adds nothing.
	 */
	private void generatePMRuleCmd(ConfigValues subCv, PolicyRule rule, int action) {
		if (rule == null) {
			return;
		} 
		
		if (rule instanceof CompoundRule && ((CompoundRule)rule)._classMapName != null) {
			// compound rule
			CmdValues subCmd = new CmdValues("class");
			subCmd.addValue("classMapName", ((CompoundRule)rule)._classMapName);
			// insert-before is written only when the rule's flag is set and a second class name
			// exists.
			if (rule._insertBefore && ((CompoundRule)rule)._classMapName2 != null) {
				subCmd.addValue("insert-before", "insert-before");
				subCmd.addValue("className", ((CompoundRule)rule)._classMapName2);
			}
			
			// Actions are written only for additions; a deletion removes the whole class line
			// without listing its actions.
			if(action == 1) {
				ConfigValues subCmdCv = new ConfigValues();
				// Actions are flattened group by group, in each group's list order, all with the
				// same action code.
				ActionGroup[] list = rule._actionGroups.toArray();
				for (int i = 0, l = list.length; i < l; i++) {
					Action[] aList = list[i]._actions.toArray();
					for (int j = 0, m = aList.length; j < m; j++) {
					    generatePMActionCmd(subCmdCv, aList[j], action, false);
					}
				}
				if (subCmdCv.numCmds() > 0)
					subCmd.setModeCmdsValues(subCmdCv);
			}
			subCmd.setAction(action);
			subCv.addCmdValues(subCmd);
			
			return;
		}
	}
		
	private void generatePMSeqIntervalCmd(ConfigValues subCv, PolicyMap pm, int action) {
		CmdValues subCmd = null;
			
		// Repeats the caller's null check, so the method can be called on any map.
		if (pm._seqInterval != null) {
			subCmd = new CmdValues("sequence-interval");
			subCmd.addValue("seqInterval", pm._seqInterval.toString());
			subCmd.setAction(action);
			subCv.addCmdValues(subCmd);
		}
	}
		
	/**
	 * Writes one action as a sub-command of a class line, choosing the command by the action's
	 * runtime type; the keys mirror those that createL3_L4PolicyMapActions reads. A null action,
	 * or a type not listed, adds nothing.
	 */
	private void generatePMActionCmd(ConfigValues subCv, Action action, int cmdAction, boolean delVipAdv) {
		if(action == null) return;
			
	//check instanceof
	if(action instanceof Action_L3_L4_access_control){
	    CmdValues subCmd = new CmdValues("access-group");
	    subCmd.setAction(cmdAction);
	    subCv.addCmdValues(subCmd);
	}else if(action instanceof Action_L3_L4_aaa){
	    CmdValues subCmd = new CmdValues("aaa");
	    // The aaa keyword comes from _actionType. If it is none of the three aaa types, only
	    // serverTag is written.
	    if(action._actionType == ActionType.L3_L4_aaa_authentication)
		subCmd.addValue("authentication", "authentication");
	    else if(action._actionType == ActionType.L3_L4_aaa_authorization)
		subCmd.addValue("authorization", "authorization");
	    else if(action._actionType == ActionType.L3_L4_aaa_accounting)
		subCmd.addValue("accounting", "accounting");
	    subCmd.addValue("serverTag", ((Action_L3_L4_aaa)(action))._serverTag);
	    subCmd.setAction(cmdAction);
	    subCv.addCmdValues(subCmd);
	}else if(action instanceof Action_L3_L4_replicate_connections){
	    CmdValues subCmd = new CmdValues("replicate");
	    subCmd.addValue("connections", "connections");
	    subCmd.setAction(cmdAction);
	    subCv.addCmdValues(subCmd);
	}else if(action instanceof Action_L3_L4_load_balancing_vipOosArpReply){
	    CmdValues subCmd = new CmdValues("loadbalance");
	    subCmd.addValue("vip","vip");
	    subCmd.addValue("oos-arpreply", "oos-arpreply");
	    subCmd.setAction(cmdAction);
	    subCv.addCmdValues(subCmd);
	}else if(action instanceof Action_L3_L4_load_balancing_vipAdvertise){
	    CmdValues subCmd = new CmdValues("loadbalance");
	    CmdValues subCmd1 = new CmdValues("loadbalance");
	    boolean need = false;
	    subCmd.addValue("vip","vip");
	    subCmd.addValue("advertise","advertise");
	    if(((Action_L3_L4_load_balancing_vipAdvertise)(action))._frequency != null){ // optional
		subCmd.addValue("frequency", "frequency");
		subCmd.addValue("secs", ((Action_L3_L4_load_balancing_vipAdvertise)(action))._frequency.toString());
	    }
	    // A metric takes precedence over the active flag, and active is never written on deletion.
	    // For example, deleting an active advertise that has no metric writes only vip advertise,
	    // plus frequency if one is set.
	    if(((Action_L3_L4_load_balancing_vipAdvertise)(action))._distMetric != null){ // optional only one
		subCmd.addValue("metric", "metric");
		subCmd.addValue("distMetrics", ((Action_L3_L4_load_balancing_vipAdvertise)(action))._distMetric.toString());
	    }else if(((Action_L3_L4_load_balancing_vipAdvertise)(action))._isActive && cmdAction != 2){
			subCmd.addValue("isActive", "active");
	    }
	    subCmd.setAction(cmdAction);
	    subCv.addCmdValues(subCmd);
	}else if(action instanceof Action_L3_L4_load_balancing_vipAdvOpt){
	    CmdValues subCmd = new CmdValues("loadbalance");
	    subCmd.addValue("vip","vip");
	    subCmd.addValue("advanced-options","advanced-options");
	    subCmd.addValue("http", "http");
	    subCmd.addValue("paramMapName", ((Action_L3_L4_load_balancing_vipAdvOpt)(action))._httpParamMap);
	    subCmd.setAction(cmdAction);
	    subCv.addCmdValues(subCmd);
	}else if(action instanceof Action_L3_L4_load_balancing_pmap){
	    CmdValues subCmd = new CmdValues("loadbalance");
	    subCmd.addValue("policy","policy");
	    subCmd.addValue("policyMapName",((Action_L3_L4_load_balancing_pmap)(action))._pMapName); 
	    subCmd.setAction(cmdAction);
	    subCv.addCmdValues(subCmd);
	}else if(action instanceof Action_L3_L4_load_balancing_vipInservice){
	    CmdValues subCmd = new CmdValues("loadbalance");
	    subCmd.addValue("vip","vip");
	    subCmd.addValue("inservice","inservice");
	    subCmd.setAction(cmdAction);
	    subCv.addCmdValues(subCmd);
	}else if(action instanceof Action_L3_L4_load_balancing_vipIcmpReply){
	    CmdValues subCmd = new CmdValues("loadbalance");
	    subCmd.addValue("vip","vip");
	    subCmd.addValue("icmp-reply","icmp-reply");
	    // The active keyword is added only when the flag is set.
	    if(((Action_L3_L4_load_balancing_vipIcmpReply)(action))._isActive) 
		subCmd.addValue("isActive", "active");
	    subCmd.setAction(cmdAction);
	    subCv.addCmdValues(subCmd);
	}else if(action instanceof Action_L3_L4_load_balancing_vipUdpFastAge){
	    CmdValues subCmd = new CmdValues("loadbalance");
	    subCmd.addValue("vip","vip");
	    subCmd.addValue("udp-fast-age","udp-fast-age");
	    subCmd.setAction(cmdAction);
	    subCv.addCmdValues(subCmd);
	}else if(action instanceof Action_opti_policy){
	    CmdValues subCmd = new CmdValues("optimize");
	    subCmd.addValue("http", "http");
	    subCmd.addValue("policy", "policy");
	    subCmd.addValue("policyMapName", ((Action_opti_policy)(action))._pMapName);
	    subCmd.setAction(cmdAction);
	    subCv.addCmdValues(subCmd);
	}else if(action instanceof Action_L3_L4_nat){
	    CmdValues subCmd = new CmdValues("nat");
	    // Dynamic NAT dereferences _dynamicNatId and _vlanNo, so both must be set; the parser
	    // fills them only when present.
	    if(((Action_L3_L4_nat)(action))._mode == Action_L3_L4_nat_Mode.dynamic_nat){
			subCmd.addValue("dynamic", "dynamic");
			subCmd.addValue("addressPool", ((Action_L3_L4_nat)(action))._dynamicNatId.toString());
			subCmd.addValue("vlan", "vlan");
			subCmd.addValue("vlanNo", ((Action_L3_L4_nat)(action))._vlanNo.toString());
	    }else if(((Action_L3_L4_nat)(action))._mode == Action_L3_L4_nat_Mode.static_nat){
			subCmd.addValue("static", "static");
			subCmd.addValue("addr", ((Action_L3_L4_nat)(action))._staticMappedAddr.toString());
			subCmd.addValue("netmask", "netmask");
			subCmd.addValue("mask", ((Action_L3_L4_nat)(action))._staticMappedMask.toString());
			// With a protocol, the port is written as protocol eq pport, which matches the
			// parser's pport override; without one, a plain port is written if set.
			if(((Action_L3_L4_nat)(action))._protocol != null){
			    subCmd.addValue("protocol", ((Action_L3_L4_nat)(action))._protocol.toString());
			    subCmd.addValue("eq", "eq");
			    subCmd.addValue("pport", ((Action_L3_L4_nat)(action))._staticPort.toString());
			}else if(((Action_L3_L4_nat)(action))._staticPort != null)
			    subCmd.addValue("port", ((Action_L3_L4_nat)(action))._staticPort.toString());
			subCmd.addValue("vlan", "vlan");
			subCmd.addValue("vlanNo", ((Action_L3_L4_nat)(action))._vlanNo.toString());
	    }
	    subCmd.setAction(cmdAction);
	    subCv.addCmdValues(subCmd);
	}else if(action instanceof Action_L3_L4_ssl_proxy){
	    Action_L3_L4_ssl_proxy act = (Action_L3_L4_ssl_proxy)(action);
	    CmdValues subCmd = new CmdValues("ssl-proxy");
	    subCmd.addValue("server", "server");
	    subCmd.addValue("sslProxyName", act._sslProxyName);
	    subCmd.setAction(cmdAction);
	    subCv.addCmdValues(subCmd);
	}else if(action instanceof Action_L3_L4_connections){
	    Action_L3_L4_connections act = (Action_L3_L4_connections)(action);
	    CmdValues subCmd = new CmdValues("connection");
	    subCmd.addValue("advanced-options", "advanced-options");
	    subCmd.addValue("connParameterMapName", act._connParamMapName);
	    subCmd.setAction(cmdAction);
	    subCv.addCmdValues(subCmd);
	}else if(action instanceof Action_L3_L4_appl_parameter){
	    // Known parameter map types are copied through; any other value, such as foo, is written
	    // as http.
	    Action_L3_L4_appl_parameter act = (Action_L3_L4_appl_parameter)(action);
	    CmdValues subCmd = new CmdValues("appl-parameter");
	    if(act._paramMapType.equals("generic"))
		subCmd.addValue("paramType", "generic");
	    else if(act._paramMapType.equals("h323"))
		subCmd.addValue("paramType", "h323");
	    else if(act._paramMapType.equals("rtsp"))
		subCmd.addValue("paramType", "rtsp");
	    else if(act._paramMapType.equals("sip"))
		subCmd.addValue("paramType", "sip");
	    else if(act._paramMapType.equals("skinny"))
		subCmd.addValue("paramType", "skinny");
	    else subCmd.addValue("paramType", "http");
	  
	    subCmd.addValue("advanced-options", "advanced-options");
	    subCmd.addValue("parameterMapName", act._paramMapName);
	    subCmd.setAction(cmdAction);
	    subCv.addCmdValues(subCmd);
	}else if(action instanceof Action_L3_L4_inspect){
	    Action_L3_L4_inspect act = (Action_L3_L4_inspect)(action);
	    CmdValues subCmd = new CmdValues("inspect");
	    // getMode must be non-null, since toString is called on it. The value is compared against
	    // the mode's string form, so these literals must match the enum's toString output.
	    String mode = act.getMode().toString();
	    if((mode == null) || (mode.length() == 0)){

	    }else if(mode.equals("ftp")){ 
		subCmd.addValue("ftp", "ftp");
		if(act.getIsStrict())
		    subCmd.addValue("strict", "strict");
		String paraMapName = act.getParaMapName();		
		if((paraMapName != null) && (paraMapName.length() != 0)){
		    subCmd.addValue("sec-param", "sec-param");
		    subCmd.addValue("paramMapName", paraMapName);
		}
		String pname = act.getFtpPmapName();
		if((pname != null) && (pname.length() != 0)){
		    subCmd.addValue("policy", "policy");
		    subCmd.addValue("ftpInspectPolicyMapName", pname);
		}
	    }else if(mode.equals("dns")){
		// -1 means no maximum length, so no maximum-length keyword is written.
		int dnsMaxLen = act.getDnsMaxLength();
		subCmd.addValue("dns", "dns");
		if(dnsMaxLen != -1){
		    subCmd.addValue("maximum-length", "maximum-length");
		    subCmd.addValue("dnsMaxLen", dnsMaxLen + "");
		}
	    }else if(mode.equals("http")){
		subCmd.addValue("http", "http");
		String pname = act.getHttpPmapName();   
		if((pname != null) && (pname.length() != 0)){
		    subCmd.addValue("policy", "policy");
		    subCmd.addValue("httpInspectPolicyMapName", pname);
		} 
		if(act.getIsUrlLogging())
		    subCmd.addValue("url-logging", "url-logging");
	    }else if(mode.equals("sip") || mode.equals("skinny") || mode.equals("h323_h225") || mode.equals("h323_ras")){
		// The enum forms with underscores are turned back into the hyphenated words the parser
		// accepts, for example h323_ras becomes h323-ras.
		if(mode.equals("h323_h225")) mode = "h323-h225";
		else if(mode.equals("h323_ras")) mode = "h323-ras";
		subCmd.addValue("type", mode);
		String paraMapName = act.getParaMapName();    
		if((paraMapName != null) && (paraMapName.length() != 0)){
		    subCmd.addValue("sec-param", "sec-param");
		    subCmd.addValue("paramMapName",paraMapName);
		}
		String pname = act.getPmapName();          
		if((pname != null) && (pname.length() != 0)){
		    subCmd.addValue("policy", "policy");
		    subCmd.addValue("policyMapName", pname);
		}
	    }else if(mode.equals("ils")){
		subCmd.addValue("ils", "ils");
	    }else if(mode.equals("rsh")){
		subCmd.addValue("rsh", "rsh");
		String paraMapName = act.getParaMapName(); 
		if((paraMapName != null) && (paraMapName.length() != 0)){
		    subCmd.addValue("sec-param", "sec-param");
		    subCmd.addValue("paramMapName", paraMapName);
		}
	    }else if(mode.equals("rtsp")){
		subCmd.addValue("rtsp", "rtsp");
		String paraMapName = act.getParaMapName(); 
		if((paraMapName != null) && (paraMapName.length() != 0)){
		    subCmd.addValue("sec-param", "sec-param");
		    subCmd.addValue("paramMapName", paraMapName);
		}
	    }else if(mode.equals("icmp")){
		subCmd.addValue("icmp", "icmp");
		if(act.getIsError())
		    subCmd.addValue("error", "error");
		
	    }
	    // The inspect command is added even when the mode matched no branch; it then carries only
	    // its action.
	    subCmd.setAction(cmdAction);
	    subCv.addCmdValues(subCmd);
	}
	}
	
	/**
	 * Writes a policy-map line with action 1 carrying only the differences: a description change,
	 * then deleted rules, then added rules, then action and insert-before changes for modified
	 * rules. The policy-map line is added even when no difference produces a sub-command.
	 */
	private void generateModifiedPMDeliveryCmd(ConfigValues cv, PolicyMap pm, PolicyMap bpm) {
		CmdValues pmd = new CmdValues("policy-map");
		pmd.addValue("multi-match", "multi-match");
		pmd.addValue("policyMapName",  pm._name);
		ConfigValues subCv = new ConfigValues();
		
		//compare policy-map-description
		if(pm._descr != null && pm._descr.length() != 0){
			// A non-empty current description is re-sent when the backup has none or a different
			// one. An empty or null current description deletes the backup's non-empty one.
			if (bpm._descr == null || (bpm._descr != null && !pm._descr.equals(bpm._descr))) 
				 generatePMDescriptionCmd(subCv, pm, 1);
		} else {
			if (bpm._descr != null && bpm._descr.length() != 0)
				generatePMDescriptionCmd(subCv, bpm, 2);
		}
		
		PolicyRule[] cList = pm._rules.toArray();
		PolicyRule[] bList = bpm._rules.toArray();
		
		if(pm._rules == null && bpm._rules != null){ // delete old
			for(int i = 0, l = bList.length; i < l; i++) {
				generatePMRuleCmd(subCv, bList[i], 2);
			}
		} else if(pm._rules != null && bpm._rules == null){ //add new
			for(int i = 0, l = cList.length; i < l; i++) {
				generatePMRuleCmd(subCv, cList[i], 1);
			}
		} else if(pm._rules != null && bpm._rules != null){
			Vector deletedPolicyRules = new Vector();
			Vector addedPolicyRules   = new Vector();
			Vector modifiedPolicyRules        = new Vector();
	
			// Deleted rules are written before added rules, so removals reach the device first;
			// both lists come from comparing the backup and current arrays.
			deletedPolicyRules = MPCUtil.getDeletedPolicyRules(bList, cList);
			for(int i = 0; i < deletedPolicyRules.size(); i++) {
				PolicyRule pr = (PolicyRule)deletedPolicyRules.elementAt(i);
				if (pr != null) 
				   generatePMRuleCmd(subCv, pr, 2);				
			}	
			
			addedPolicyRules = MPCUtil.getAddedPolicyRules(bList, cList);
			for(int i = 0; i < addedPolicyRules.size(); i++) {
				PolicyRule pr = (PolicyRule)addedPolicyRules.elementAt(i);
				if (pr != null)
					generatePMRuleCmd(subCv, pr, 1);
			}	

			// For each modified rule, every backup rule for which PREqual(pr, bpr, true) holds is
			// compared with it, and a class line with action 1 may be written for each such pair.
			modifiedPolicyRules = MPCUtil.getModifiedPolicyRules(bList, cList);
			for(int i = 0; i < modifiedPolicyRules.size(); i++) {
				PolicyRule pr = (PolicyRule)modifiedPolicyRules.elementAt(i);
				if (pr != null){
					for(int j = 0; j < bList.length; j++) {
					    PolicyRule bpr = bList[j];
					    
					    // matching backup rule: deliver the insert-before and action differences
					    if(MPCUtil.PREqual(pr, bpr, true)) {
							CmdValues subCmd = new CmdValues("class");			
							// The class line names the current rule's class-map.
							subCmd.addValue("classMapName", ((CompoundRule)(pr))._classMapName);
							
							boolean hascmd = false;
							if (pr instanceof CompoundRule) {
								
								// insert-before is re-sent only when the current rule has the
								// flag, the insert-before targets differ, and a second class name
								// exists; hascmd records that this alone justifies the class line.
								if (pr._insertBefore && !MPCUtil.InsertbeforeEqual(pr, bpr) && ((CompoundRule)(pr))._classMapName2 != null) {
									hascmd = true;
								    subCmd.addValue("insert-before", "insert-before");
								    subCmd.addValue("className", ((CompoundRule)(pr))._classMapName2);
								}
								subCmd.setAction(1);
							}
							
							ConfigValues subCmdCv = new ConfigValues();
							Vector deletedActions = new Vector();
							Vector addedActions   = new Vector();
							// Removed actions are written before added ones inside the same class
							// line.
							deletedActions = MPCUtil.getDeletedActions(bpr, pr);
							addedActions   = MPCUtil.getAddedActions(bpr, pr);
							
							for(int k = 0; k < deletedActions.size(); k++) {
								Action ba = (Action)deletedActions.elementAt(k);
								if (ba != null){
								    // For a removed advertise, the fourth argument is true only
								    // when no added action is also an advertise.
								    if(ba instanceof Action_L3_L4_load_balancing_vipAdvertise){
									boolean findIt = false;
									for(int m = 0; m < addedActions.size(); m++) {
									    Action ca = (Action)addedActions.elementAt(m);
									    if(ca instanceof Action_L3_L4_load_balancing_vipAdvertise)
										findIt = true;
									}
									if(findIt)
									    generatePMActionCmd(subCmdCv, ba, 2, false);
									else generatePMActionCmd(subCmdCv, ba, 2, true);
								    }else
								    generatePMActionCmd(subCmdCv, ba, 2, false);
								}
							}
								
							for(int k = 0; k < addedActions.size(); k++) {
								Action ca = (Action)addedActions.elementAt(k);
								if (ca != null)
									generatePMActionCmd(subCmdCv, ca, 1, false);
							}
							// The class line is added only if there is an action difference or an
							// insert-before change; otherwise the rule contributes nothing.
							if (subCmdCv.numCmds() > 0) {
								subCmd.setModeCmdsValues(subCmdCv);
								subCmd.setAction(1);
								subCv.addCmdValues(subCmd);
							}else if(hascmd){ // if only insert-before changed
								subCmd.setAction(1);
								subCv.addCmdValues(subCmd);
							}
					    }
					}	
				}
			}	
		}
		// Mode commands are attached only when some difference was found.
		if (subCv.numCmds() > 0)
			pmd.setModeCmdsValues(subCv);
		pmd.setAction(1);
		cv.addCmdValues(pmd);
	}
	

	/**
	 *  Adds a class-map command carrying the description and match condition differences against the backup.
	 */
	private void generateModifiedCMDeliveryCmd(ConfigValues cv, ClassMap cm, ClassMap bcm) {
		CmdValues cmd = new CmdValues("class-map");
		// The modified class-map is sent with action 1 and its current match type, so a change of
		// match type alone is still delivered on this line.
		cmd.addValue("matchType", cm._matchType == MatchType.match_any ? "match-any" : "match-all");
		cmd.addValue("classMapName",  cm._name);
		
		ConfigValues subCMCfg = new ConfigValues();
	
		//compare class-map-description
		if(cm._descr != null && cm._descr.length() != 0) {
			 // Same description rule as for policy-maps: a changed or new non-empty description is
			 // added, and a cleared one deletes the backup's text.
			 if (bcm._descr == null || (bcm._descr != null && !cm._descr.equals(bcm._descr))) 
				 generateCMDescriptionCmd(subCMCfg, cm, 1);
		} else {
			if (bcm._descr != null && bcm._descr.length() != 0)
				generateCMDescriptionCmd(subCMCfg, bcm, 2);
		}
		
		//delete first, add follow
		MatchCondition[] cList = cm._matchConditions.toArray();
		MatchCondition[] bList = bcm._matchConditions.toArray();
		if(cm._matchConditions == null && bcm._matchConditions != null) {
			for(int i = 0; i < bList.length; i++) {
				generateMatchConditionCmd(subCMCfg, bList[i], 2);
			}
		} else if (cm._matchConditions != null && bcm._matchConditions == null) {
			for(int i = 0; i < cList.length; i++) {
				generateMatchConditionCmd(subCMCfg, cList[i], 1);
			}
		} else if (cm._matchConditions != null && bcm._matchConditions != null) {
			Vector deletedMatchConditions = new Vector();
			Vector addedMatchConditions   = new Vector();
			MatchCondition omc, nmc;
			
			// Removed conditions are written with action 2 before new ones with action 1; both
			// come from comparing the backup and current arrays.
			deletedMatchConditions = MPCUtil.getDeletedMatchConditions(bList, cList);
			for(int i = 0; i < deletedMatchConditions.size(); i++) {
				omc = (MatchCondition)deletedMatchConditions.elementAt(i);
				if(omc != null) {
					generateMatchConditionCmd(subCMCfg, omc, 2);
				}
			}		
			
			addedMatchConditions = MPCUtil.getAddedMatchConditions(bList, cList);
			for(int i = 0; i < addedMatchConditions.size(); i++) {
				nmc = (MatchCondition)addedMatchConditions.elementAt(i);
				if(nmc != null) {
					generateMatchConditionCmd(subCMCfg, nmc, 1);
				}
			}		
		}
		
		// The class-map line is added even when no condition or description changed.
		if(subCMCfg.numCmds() > 0) cmd.setModeCmdsValues(subCMCfg);
		cmd.setAction(1);
		cv.addCmdValues(cmd);
	}


	/**
	 * Does nothing, so the transient model references and _backup are not restored by this class.
	 */
	protected void reinitializeTransients(ModelController original)throws Exception {
	}
}
