package com.cisco.nm.dcm.dal.persistence.model.itasca;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.persistence.BasePersistenceHandler;
import com.cisco.nm.dcm.domain.L3L4ClassificationAction;
import com.cisco.nm.dcm.domain.L3L4MgmtTrafficClassificationAction;
import com.cisco.nm.dcm.domain.L7FtpInspectionPolicymap;
import com.cisco.nm.dcm.domain.L7HttpInspectionPolicymap;
import com.cisco.nm.dcm.domain.L7HttpOptimizationPolicymap;
import com.cisco.nm.dcm.domain.L7ServerLoadBalancingPolicymap;
import com.cisco.nm.dcm.domain.L7TelephonyInspectionAction;
import com.cisco.nm.dcm.domain.L7TelephonyInspectionClassmap;
import com.cisco.nm.dcm.domain.L7TelephonyInspectionInlinematch;
import com.cisco.nm.dcm.domain.L7TelephonyInspectionPolicymap;
import com.cisco.nm.dcm.domain.L7TelephonyInspectionPolicyrule;
import com.cisco.nm.dcm.domain.Natpool;
import com.cisco.nm.dcm.domain.Parametermap;
import com.cisco.nm.dcm.domain.Sslproxyservice;
import com.cisco.nm.dcm.domain.Trinityvlan;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ActionGroup;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L3_L4_appl_parameter;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L3_L4_connections;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L3_L4_inspect;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L3_L4_inspect_Mode;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L3_L4_load_balancing_pmap;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L3_L4_load_balancing_vipAdvertise;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L3_L4_load_balancing_vipIcmpReply;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L3_L4_load_balancing_vipInservice;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L3_L4_load_balancing_vipOosArpReply;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L3_L4_load_balancing_vipUdpFastAge;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L3_L4_nat;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L3_L4_nat_Mode;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L3_L4_nat_Protocol;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L3_L4_ssl_proxy;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_Mgmt_Mode;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_Mgmt_permit;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_opti_policy;
import com.cisco.nm.dice.pkgs.features.mpc.dm.FeatureType;
import com.cisco.nm.dice.pkgs.features.mpc.dm.InlineRule;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Netmask;
import java.util.Set;

public class MpcModelPersistenceHandler extends BasePersistenceHandler implements ItascaIntf{
	
	static Logger logger = Logger.getLogger(MpcModelPersistenceHandler.class);
	
	/**
	 * Builds an InlineRule from a telephony inspection policy rule: one match condition, optional
	 * insert-before target, then its actions sorted into action groups. Returns null when the
	 * match or a required insert-before reference is missing.
	 */
	private InlineRule loadL7TelephonyInspInlinePolicyRule(
			L7TelephonyInspectionPolicyrule l7policyrule, FeatureType ft) {
		logger.debug("Inside loadL7TelephonyInspInlinePolicyRule().");
		MatchCondition mc;
		Set imcs = l7policyrule.getL7TelephonyInspectionInlinematchs();		   
		if(imcs == null || imcs.isEmpty()) {
			logger.error("There is no inlinematch in L7TelephonyInspPolicyrule POJO ");			
			return null;
		}
		
		Object[] inlinematchs = imcs.toArray();	
		if(inlinematchs == null) {
			logger.error("imcs.toArray() is null");
			return null;
		}
		
		logger.debug("inlinematchs.length is: " + inlinematchs.length);
		
		if( inlinematchs.length > 1 ) {
			logger.debug("inlinematchs.length is more than 1.");
		}
		
		// Only the first inline match from the set is used. A Set has no fixed order, so with
		// several matches the one chosen is not predictable. Extra matches are only logged above
		// and never reach the rule.
		Object omc = inlinematchs[0];		
		L7TelephonyInspectionInlinematch imc = (L7TelephonyInspectionInlinematch) omc;		
		if(imc == null) { 		    
			logger.error("There is no L7TelephonyInspectionInlinematch in l7TelephonyInsppolicyrule POJO.");			
			return null;
		}			
		// Destruct inlinematch POJO and return MatchCondition object that carries all of the information for inlinematch/class-map
		mc = loadL7TelephonyInspInlineMatch(imc, ft);			
		if( mc == null) { 
			logger.error("Cannot get MatchCondition in l7TelephonyInsppolicyrule POJO."); 
			return null;
		}
		
		// Construct the inline rule.
		InlineRule inlineRule = new InlineRule();
		inlineRule._matchCondition  =  mc;
		
		// Check "insert-before" for "insert-before" command. 
		if ( l7policyrule.getInsertbefore() != null &&  l7policyrule.getInsertbefore().length() != 0 ) {			
			if ( l7policyrule.getInsertbefore().equals("matchcondition") ) {				
				L7TelephonyInspectionInlinematch l7match2 = l7policyrule.getL7telephonyinspinlinematchid2();			    
				// When insert-before is requested, the referenced match or class-map must exist
				// and carry a non-empty name. Otherwise the whole rule is dropped by returning
				// null.
				if( l7match2 == null ){
					logger.error("l7match2 is null.");
					return null;
				}				
				String matchname2 = null;			    
				if( l7match2.getName() == null || l7match2.getName().length() == 0 ){
					logger.error("l7match2.getName() is null.");
					return null;
				}      
				matchname2 = l7match2.getName();
				inlineRule._matchName2 = matchname2;
				inlineRule._insertBefore = true;				
			}
			else if ( l7policyrule.getInsertbefore().equals("classmap") ) {
				L7TelephonyInspectionClassmap l7classmap2 = l7policyrule.getL7telephonyclassmapid2(); 
				if( l7classmap2 == null ){
					logger.error("l7classmap2 is null.");
					return null;
				} 
				String classmapname2 = null;
				if( l7classmap2.getName() == null || l7classmap2.getName().length() == 0 ) {
					logger.error("l7classmap2.getName() is null.");
					return null;
				} 
				classmapname2 = l7classmap2.getName();
				// Class-map name used with the "insert-before" command.
				inlineRule._classMapName2 = classmapname2;
				inlineRule._insertBefore = true;				
			}
		}
		else {
			inlineRule._insertBefore = false;
		}
		
		// Get actions
		Set l7actions = l7policyrule.getL7TelephonyInspectionActions();	
		// With no action set, the rule is still returned carrying only its match condition and
		// insert-before data. A missing match condition, by contrast, returns null.
		if( l7actions == null ) {
			logger.error("There is no l7TelephonyInspactions in l7TelephonyInsppolicyrule POJO.");
			return inlineRule;
		}
		
		Object[] actions = l7actions.toArray();
		if(actions == null) {
			logger.error("l7actions.toArray() is null");
			return inlineRule;
		}		
		
		// Walk the actions and add each one to its action group.
		for(int i= 0; i<actions.length; i++) {
			Object obj = actions[i];
			if(obj == null) 
				continue;
			
			if(!(obj instanceof L7TelephonyInspectionAction))  {
				logger.error("obj is not L7TelephonyInspectionAction.");
				// A foreign object in the action set stops the walk. The rule is still returned
				// with whatever actions were grouped before it, not discarded.
				return inlineRule;
			}
			
			L7TelephonyInspectionAction l7action = (L7TelephonyInspectionAction) obj;
			Action action = new Action();			
			// Destruct a L7TelephonyInspectionAction POJO
			if ( l7action != null ) {
				// The Action created just above is replaced by the loader's result, which may be
				// null. A null result skips grouping for this action and the loop moves on.
				action = loadL7TelephonyInspAction( l7action, ft );			
			}			
			// Add action into an actiongroup.
			if(action != null) {
				// Actions are grouped by the type that ActionGroup derives from each action's
				// type. getActionGroup is called with the feature type for every action, so
				// actions of the same group type end up in one group.
				ActionGroup actionGrp = inlineRule.getActionGroup(ActionGroup.getActionGroupType(action._actionType), ft);
				actionGrp._actions.add(action);
			}								
		}		
		return inlineRule;
	}
		
	/**
	 * Maps one L3/L4 classification action onto the matching Action subclass by its action type
	 * string. Returns null when the type is empty or a required reference or name is missing. An
	 * unrecognised type also yields null, since action stays unset.
	 */
	private Action loadL3L4Action(L3L4ClassificationAction l3l4action) {
		logger.debug("Inside loadL3L4Action().");

		Action action = null;
 
		String atype = l3l4action.getActiontype();
		if (atype == null || atype.length() == 0) {
			logger.error("l3l4action.getActiontype() is null.");
			return null;
		}

	    if (atype.equals("vip-oos-arpreply")) {
	    	return new Action_L3_L4_load_balancing_vipOosArpReply(); 
	    } else if (atype.equals("inspect")) {
		        String str = l3l4action.getInspectype();
		        if(str == null) {
		        	logger.error("l3l4action.getInspectype() is null.");
		        	return null;
		        }
		        
		        // Inspect types are matched exactly and case-sensitively. For example "h323-h225"
		        // maps to h323_h225. Any unlisted value leaves mode null and the action is
		        // rejected.
		        Action_L3_L4_inspect_Mode mode = null;
		        if(str.equals("ftp")){
		        	mode = Action_L3_L4_inspect_Mode.ftp;
		        } else if(str.equals("http")) {
		            mode = Action_L3_L4_inspect_Mode.http;
		        } else if (str.equals("dns")) {
		        	mode = Action_L3_L4_inspect_Mode.dns;
		        } else if (str.equals("icmp")) {
		        	mode = Action_L3_L4_inspect_Mode.icmp;
		        } else if(str.equals("ils")) {
		        	mode = Action_L3_L4_inspect_Mode.ils;
		        } else if (str.equals("rsh")) {
		        	mode = Action_L3_L4_inspect_Mode.rsh;
		        } else if (str.equals("rtsp")) {
		        	mode = Action_L3_L4_inspect_Mode.rtsp;
		        } else if (str.equals("sip")) {
		        	mode = Action_L3_L4_inspect_Mode.sip;
		        } else if (str.equals("skinny")) {
		        	mode = Action_L3_L4_inspect_Mode.skinny;		        
		        } else if (str.equals("h323-h225")) {
		        	mode = Action_L3_L4_inspect_Mode.h323_h225;
		        } else if (str.equals("h323-ras")) { 
		        	mode = Action_L3_L4_inspect_Mode.h323_ras;
		        } 		        
		        
		        if(mode == null) {
		        	logger.error("==>Action_L3_L4_inspect_Mode is null.");
		        	return null;
		        }
		        
		        Action_L3_L4_inspect actInspect = new Action_L3_L4_inspect(mode);
		        
		        // Policy-map names are copied only from references that are present, so an inspect
		        // action can carry none, one or several of them.
		        L7FtpInspectionPolicymap pojoftp = l3l4action.getInspectftppolicymapid();
		        if(pojoftp != null)
		        	actInspect.setFtpPmapName(pojoftp.getName());
		        L7HttpInspectionPolicymap pojohttp = l3l4action.getInspecthttppolicymapid();
		        if(pojohttp != null)
		        	actInspect.setHttpPmapName(pojohttp.getName());
		        L7TelephonyInspectionPolicymap pojotelephony = l3l4action.getInspecttelephonypolicymapid();
		        if(pojotelephony != null)
		        	actInspect.setPmapName(pojotelephony.getName());
		        
		        str = l3l4action.getParametermapname();
		        if(str != null && str.length() > 0)
		        	actInspect.setParaMapName(str);
		        
		        if(l3l4action.getDnslength() != null) 
		        	actInspect.setDnsMaxLength(l3l4action.getDnslength());
		        
		        // A missing Boolean flag is stored as false rather than left unset, so the action
		        // always holds a definite value for each flag.
		        if(l3l4action.isIcmperror() != null)
		        	actInspect.setIsError(l3l4action.isIcmperror());
		        else
		        	actInspect.setIsError(false);
		        
		        if(l3l4action.isFtpstrict() != null)
		        	actInspect.setIsStrict(l3l4action.isFtpstrict());
		        else
		        	actInspect.setIsStrict(false);
		        
		        if(l3l4action.isIsinspurllogging() != null)
		        	actInspect.setIsUrlLogging(l3l4action.isIsinspurllogging());
		        else
		        	actInspect.setIsUrlLogging(false); 
		        
				// Inspect returns directly, unlike the other branches that fall through to the
				// shared return at the end.
				return actInspect;
	    } else if (atype.equals("vip-advertise")) {
				action = new Action_L3_L4_load_balancing_vipAdvertise();
				if (l3l4action.isIsactive() != null) 
					((Action_L3_L4_load_balancing_vipAdvertise) action)._isActive = l3l4action.isIsactive();			
				if (l3l4action.getDistmetric()!= null) 
					((Action_L3_L4_load_balancing_vipAdvertise) action)._distMetric = new Integer(l3l4action.getDistmetric().intValue());				
    	} else if (atype.equals("vip-in-service")) {
				action = new Action_L3_L4_load_balancing_vipInservice();			
	    } else if (atype.equals("udp-fast-age")) {				
				action = new Action_L3_L4_load_balancing_vipUdpFastAge();			
		} else if (atype.equals("vip-icmp-reply")) {				
				action = new Action_L3_L4_load_balancing_vipIcmpReply();			
				if (l3l4action.isIsactive() != null) 
					((Action_L3_L4_load_balancing_vipIcmpReply) action)._isActive = l3l4action.isIsactive();			
		} else if (atype.equals("policymap")) {
				L7ServerLoadBalancingPolicymap l7slbpm = l3l4action.getL7slbpolicymapid();
				if(l7slbpm == null) {
		            logger.error("l3l4action.getL7slbpolicymapid() is null.");
		            return null;
				}
				action = new Action_L3_L4_load_balancing_pmap(l7slbpm.getName());
				
		} else if (atype.equals("ssl-proxy")) {
				Sslproxyservice pojosslps = l3l4action.getSslproxyid();				
				if(pojosslps == null)  {
					logger.error("l3l4action.getSslproxyid() is null.");
	            	return null;
				} 
				String spname = pojosslps.getServicename();
				if (spname == null || spname.length() == 0) {
					logger.error("Sslproxyservice Name is null.");
					return null;
				} 				
				action = new Action_L3_L4_ssl_proxy(spname);	
	    } else if (atype.equals("appl-parameter-http")) {				
				// The http and connection branches take the name from the referenced Parametermap
				// object. The generic, h323, rtsp, sip and skinny branches use the plain parameter
				// map name string instead.
				Parametermap pojopm = l3l4action.getParametermapid(); 
				if( pojopm == null ) {
					logger.error("l3l4action.getParametermapid() is null.");
	            	return null;
				}				
				String pname = pojopm.getName();
				if( pname == null || pname.length() == 0 ) {
					logger.error("Parametermap Name is null.");
	            	return null;
				} 				
				action = new Action_L3_L4_appl_parameter("http", pname);			
		} else if (atype.equals("appl-parameter-generic")) {				
				String pname = l3l4action.getParametermapname();				
				if( pname == null || pname.length() == 0 ) {
					logger.error("Parametermap Name is null.");
	            	return null;			
				}
				action = new Action_L3_L4_appl_parameter( "generic", pname );			
		}  else if (atype.equals("appl-parameter-h323")) {				
				String pname = l3l4action.getParametermapname();				
				if( pname == null || pname.length() == 0 ) {
					logger.error("Parametermap Name is null.");
	            	return null;
				}				
				action = new Action_L3_L4_appl_parameter("h323", pname);
		}  else if (atype.equals("appl-parameter-rtsp")) {			
				String pname = l3l4action.getParametermapname();				
				if( pname == null || pname.length() == 0 ) {
					logger.error("Parametermap Name is null.");
	            	return null;
				}				
				action = new Action_L3_L4_appl_parameter("rtsp",pname);
				
		}  else if (atype.equals("appl-parameter-sip")) {				
				String pname = l3l4action.getParametermapname();			
				if( pname == null || pname.length() == 0 ){
					logger.error("Parametermap Name is null.");
	            	return null;
				}				
				action = new Action_L3_L4_appl_parameter("sip",pname);
				
		}  else if (atype.equals("appl-parameter-skinny")) {
				String pname = l3l4action.getParametermapname();				
				if( pname == null || pname.length() == 0 ){
					logger.error("Parametermap Name is null.");
	            	return null;
				}				
				action = new Action_L3_L4_appl_parameter("skinny", pname);
				
		} else if(atype.equals("connection")) {
				Parametermap pojopm = l3l4action.getParametermapid();
				
				if( pojopm == null ) {
					logger.error("l3l4action.getParametermapid() is null.");
	            	return null;
				}
				
				String pname = pojopm.getName();			
				if( pname == null || pname.length() == 0 ) {
					logger.error("Parametermap Name is null.");
	            	return null;
				}
				//sending parameter map name
				action = new Action_L3_L4_connections(pname);
				
		}  else 	if(atype.equals("nat")) {
			
				String natmode = l3l4action.getNatmode();
				if(natmode == null || natmode.length() == 0) {
					logger.error("l3l4action.getNatmode() is null.");
					return null;
				}
				
				// Only "dynamic-nat" and "static-nat" build an action. Any other non-empty mode
				// leaves action null and null is returned.
				if(natmode.equals("dynamic-nat")) {
					action = new Action_L3_L4_nat(Action_L3_L4_nat_Mode.dynamic_nat);
					// Dynamic NAT requires a pool with an id and a VLAN whose interface name
					// parses as an integer. If any of these is absent, the partly built action is
					// discarded.
					Natpool np = l3l4action.getNatpoolid();
					if(np == null) {
						logger.error("natpool is null.");
						return null;
					}					
					Integer nid = np.getNatid();
					if(nid == null) {
						logger.error("np.getNatid() is null.");
						return null;
					}					
					((Action_L3_L4_nat) action)._dynamicNatId = nid; 	
					
					Trinityvlan tvlan = l3l4action.getVlanid();
					if(tvlan == null) {
						logger.error("l3l4action.getVlanid() is null.");
						return null;
					}
					if(tvlan.getInterfacename() == null) {
						logger.error("tvlan.getInterfacename() is null.");
						return null;
					}
					((Action_L3_L4_nat) action)._vlanNo = new Integer(tvlan.getInterfacename());
				} else if(natmode.equals("static-nat")) {
					action = new Action_L3_L4_nat(Action_L3_L4_nat_Mode.static_nat);  				
					// Static NAT needs both a mapped address and a netmask. Port and protocol are
					// optional and stay at their defaults when empty.
					if(l3l4action.getStaticmappedaddr() == null || l3l4action.getStaticmappedaddr().length() == 0) {
						logger.debug("l3l4action.getStaticmappedaddr() is null.");
						return null;
					}  			   
					((Action_L3_L4_nat) action)._staticMappedAddr = new IPAddress(l3l4action.getStaticmappedaddr());
					if(l3l4action.getStaticmappednetmask() == null || l3l4action.getStaticmappednetmask().length() == 0)  {
						logger.debug("l3l4action.getStaticmappednetmask() is null.");
						return null;
					} 	
					((Action_L3_L4_nat) action)._staticMappedMask = new Netmask(l3l4action.getStaticmappednetmask());
					if(l3l4action.getStaticport() != null && l3l4action.getStaticport().length() != 0)
						((Action_L3_L4_nat) action)._staticPort = l3l4action.getStaticport();					
					if(l3l4action.getNatprotocol() != null && l3l4action.getNatprotocol().length() != 0)
						((Action_L3_L4_nat) action)._protocol = Action_L3_L4_nat_Protocol.lookupEnum( l3l4action.getNatprotocol());
					
					Trinityvlan tvlan = l3l4action.getVlanid();
					if(tvlan == null) {
						logger.error("l3l4action.getVlanid() is null.");
						return null;
					}
					if(tvlan.getInterfacename() == null) {
						logger.error("tvlan.getInterfacename() is null.");
						return null;
					}
					((Action_L3_L4_nat) action)._vlanNo = new Integer(tvlan.getInterfacename());
				}		
		} else if (atype.equals("http-optimize")) {
				L7HttpOptimizationPolicymap l7optpm = l3l4action.getOptimizationpolicymapid();			
				if(l7optpm == null) {
					logger.error("l3l4action.getOptimizationpolicymapid() is null.");
					return null;
				} 				
				action = new Action_opti_policy(l7optpm.getName());			
		}
		return action;
	}
	
	/**
	 * Builds a management permit or deny action from the haspermit field. The action type string
	 * is only checked for logging and does not affect the result.
	 */
	private Action loadMgmtAction(L3L4MgmtTrafficClassificationAction maction)
	{
		logger.debug("Inside loadMgmtAction().");
        Action action=null;
        String atype = maction.getActiontype();
        if (atype == null ||atype.length() == 0) {
                logger.error("maction.getActiontype() is null.");
        }
        
        String permit = maction.getHaspermit();
    	if(permit == null || permit.length() == 0) {
    		logger.error("maction.getHaspermit() is null.");
    		return null;
    	}
    	
    	// Only the exact strings "permit" and "deny" are accepted. Any other value returns null.
    	if(permit.equals("permit"))  {
    		action = new Action_Mgmt_permit(Action_Mgmt_Mode.permit);
    	} else if(permit.equals("deny")) {
    		action = new Action_Mgmt_permit(Action_Mgmt_Mode.deny);
    	} else
    		return null;
    	return action;
	}
}
