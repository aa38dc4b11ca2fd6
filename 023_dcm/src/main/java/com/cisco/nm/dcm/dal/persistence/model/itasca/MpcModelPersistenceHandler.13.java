package com.cisco.nm.dcm.dal.persistence.model.itasca;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.persistence.BasePersistenceHandler;
import com.cisco.nm.dcm.domain.L3L4ClassificationPolicymap;
import com.cisco.nm.dcm.domain.L3L4ClassificationPolicyrule;
import com.cisco.nm.dcm.domain.L3L4MgmtTrafficClassificationMatchcondition;
import com.cisco.nm.dcm.domain.L7FtpInspectionPolicymap;
import com.cisco.nm.dcm.domain.L7FtpInspectionPolicyrule;
import com.cisco.nm.dcm.domain.L7HttpInspectionPolicymap;
import com.cisco.nm.dcm.domain.L7HttpInspectionPolicyrule;
import com.cisco.nm.dcm.domain.L7HttpOptimizationPolicymap;
import com.cisco.nm.dcm.domain.L7HttpOptimizationPolicyrule;
import com.cisco.nm.dcm.domain.L7ServerLoadBalancingPolicymap;
import com.cisco.nm.dcm.domain.L7ServerLoadBalancingPolicyrule;
import com.cisco.nm.dcm.domain.L7TelephonyInspectionInlinematch;
import com.cisco.nm.dcm.domain.L7TelephonyInspectionPolicymap;
import com.cisco.nm.dcm.domain.L7TelephonyInspectionPolicyrule;
import com.cisco.nm.dice.pkgs.features.mpc.dm.CompoundRule;
import com.cisco.nm.dice.pkgs.features.mpc.dm.FeatureType;
import com.cisco.nm.dice.pkgs.features.mpc.dm.InlineRule;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_Mgmt_protocol;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_Mgmt_protocol_Mode;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_Telephony_Inspection;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyMap;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Netmask;
import java.util.Set;

public class MpcModelPersistenceHandler extends BasePersistenceHandler
        implements ItascaIntf {

    static Logger logger = Logger.getLogger(MpcModelPersistenceHandler.class);
    
    /**
     * Builds a telephony inspection match condition from one persisted inline match row. Returns
     * null when the name is null or empty or the match condition type is null; every other field
     * is optional.
     */
    private MatchCondition loadL7TelephonyInspInlineMatch(
        L7TelephonyInspectionInlinematch l7mc, FeatureType ft) 
        {
        logger.debug("Inside loadL7InlineMatch.");
        Integer seqNumber = null;
        String name = l7mc.getName();
        if(name == null || name.length() == 0)
        {
            logger.error("l7mc.getName() is null.");
            return null;
        }

        String mctype = l7mc.getMatchconditiontype();
        if(mctype == null )
        {
            logger.error("l7mc.getMatchconditiontype() is null.");
            return null;
        }
        // Inline telephony matches carry no sequence number, so the condition is always built with
        // a null sequence; the match condition type string is translated by
        // getTelephonyMatchCondType before construction.
        MatchCondition_Telephony_Inspection mc = new MatchCondition_Telephony_Inspection(seqNumber, ft, getTelephonyMatchCondType(l7mc.getMatchconditiontype()));
        mc._name = name;
     
        // String fields are copied only when non-null and non-empty, so an empty string in the
        // persisted row leaves the model field at its default instead of overwriting it with "".
        if(l7mc.getMatchuritype() != null && l7mc.getMatchuritype().length() != 0)
        {
           mc.set_uriType(l7mc.getMatchuritype());
        }

        if(l7mc.getMatchurilength() != null)
        {
           mc.set_uriLength(l7mc.getMatchurilength());
        }else{
            // A missing URI length is stored as -1 rather than left unset, so -1 stands for "not
            // configured" in the model; a real length of -1 cannot be told apart from an absent
            // one.
            mc.set_uriLength(-1);
        }

        if(l7mc.getMatchurioperator() != null && l7mc.getMatchurioperator().length() != 0)
        {
           mc.set_uriOperator(l7mc.getMatchurioperator());
        }

        if(l7mc.getMatchcontentlength() != null)
        {
           mc.set_contentLength(l7mc.getMatchcontentlength());
        }else{
            mc.set_contentLength(-1);
        }

        if(l7mc.getMatchcontentoperator() != null && l7mc.getMatchcontentoperator().length() != 0)
        {
           mc.set_contentOperator(l7mc.getMatchcontentoperator());
        }

        if(l7mc.getMatchcontenttype() != null && l7mc.getMatchcontenttype().length() != 0)
        {
           mc.set_contentType(l7mc.getMatchcontenttype());
        }

        if(l7mc.getMatchrequestmethod() != null && l7mc.getMatchrequestmethod().length() != 0)
        {
           mc.set_requestMethod(l7mc.getMatchrequestmethod());
        }

        if(l7mc.getMatchmessagepath() != null && l7mc.getMatchmessagepath().length() != 0)
        {
           mc.set_messagePath(l7mc.getMatchmessagepath());
        }

        if(l7mc.getMatchimsubscriber() != null && l7mc.getMatchimsubscriber().length() != 0)
        {
           mc.set_imSubscriber(l7mc.getMatchimsubscriber());
        }

        if(l7mc.getMatchthirdparty() != null && l7mc.getMatchthirdparty().length() != 0)
        {
           mc.set_thirdParty(l7mc.getMatchthirdparty());
        }

        if(l7mc.getMatchcallingparty() != null && l7mc.getMatchcallingparty().length() != 0)
        {
           mc.set_callingParty(l7mc.getMatchcallingparty());
        }

        if(l7mc.getMatchcalledparty() != null && l7mc.getMatchcalledparty().length() != 0)
        {
           mc.set_calledParty(l7mc.getMatchcalledparty());
        }

        if(l7mc.getMatchmediatype() != null && l7mc.getMatchmediatype().length() != 0)
        {
           mc.set_mediaType(l7mc.getMatchmediatype());
        }

        if(l7mc.getMatchmsgidoperator() != null && l7mc.getMatchmsgidoperator().length() != 0)
        {
           mc.set_msgIdOperator(l7mc.getMatchmsgidoperator());
        }

        if(l7mc.getMatchmessageid() != null)
        {
           mc.set_messageID(l7mc.getMatchmessageid());
        }else{
            // The three message ID fields use the same -1 convention as the length fields, each
            // checked on its own, so a range can have only its low or high bound set and the other
            // reads -1.
            mc.set_messageID(-1);
        }

        if(l7mc.getMatchlowmessageid() != null)
        {
           mc.set_lowMessageID(l7mc.getMatchlowmessageid());
        }else{
            mc.set_lowMessageID(-1);
        }

        if(l7mc.getMatchhighmessageid() != null)
        {
           mc.set_highMessageID(l7mc.getMatchhighmessageid());
        }else{
            mc.set_highMessageID(-1);
        }

        return mc;
    }

   /**
    * Builds a management protocol match condition from a persisted row. Returns null if the
    * sequence number, protocol type or traffic type is missing, or if source-address mode lacks an
    * address or mask.
    */
   private MatchCondition loadMgmtMatchCondition(L3L4MgmtTrafficClassificationMatchcondition mmc) {
        logger.debug("Inside loadMgmtMatchCondition.");
        Integer seqNumber = null;        
        if(mmc.getSeqno() != null)
        {
            // The sequence number is mandatory here, unlike inline telephony matches, because
            // management conditions are ordered by it; a null value drops the condition.
            seqNumber = new Integer(mmc.getSeqno().intValue());
        }else{
            logger.error("mmc.getSeqno() is null.");
            return null;
        }
        
        String mtype = mmc.getManagementprotocoltype();
        if(mtype == null || mtype.length() == 0)
        {
            logger.error("mmc.getManagementprotocoltype() is null.");
            return null;
        }

        String ttype = mmc.getTraffictype();
        if(ttype == null || ttype.length() == 0)
        {
            logger.error("mmc.getTraffictype() is null.");
            return null;
        }

        MatchCondition_Mgmt_protocol mc = new MatchCondition_Mgmt_protocol(seqNumber, mtype);
        // Only "any" and "source-address" are recognised traffic types; any other non-empty value
        // still yields a condition, but with no mode, address or mask assigned.
        if(ttype.equals("any"))
        {
            mc._mode = MatchCondition_Mgmt_protocol_Mode.any;
        }else if(ttype.equals("source-address")){
            mc._mode = MatchCondition_Mgmt_protocol_Mode.sourceAddress;
            String addr = mmc.getSourceaddr();        
            if(addr == null || addr.length() == 0)
            {
                logger.error("mmc.getSourceaddr() is null.");
                return null;
            }
            // Address and mask are both required for source-address mode; if the address is
            // present but the mask is missing, the whole condition is discarded even though the
            // address was already parsed.
            mc._addr = new IPAddress(addr);

            String msk = mmc.getSourcemask();
            if(msk == null || msk.length() == 0)
            {
                logger.error("mmc.getSourcemask() is null.");
                return null;
            }
            mc._mask = new Netmask(msk);
        }

        return mc;
    }

    /**
     * Converts a persisted L3/L4 classification policy map into a PolicyMap of type
     * L3_L4_Classification, loading each of its rules as a CompoundRule.
     */
    private PolicyMap loadCVDML3L4PolicyMap(L3L4ClassificationPolicymap l3l4policymap) {
        logger.debug("Inside loadCVDML3L4PolicyMap.");
        String name = l3l4policymap.getName();
        if(name == null || name.length() == 0)
        {
            logger.error("l3l4policymap.getName() is null.");
            return null;
        }

        PolicyMap pMap = new PolicyMap(name, FeatureType.L3_L4_Classification);
       	pMap._descr = l3l4policymap.getDescription();
        Set policyrules = l3l4policymap.getL3L4ClassificationPolicyrules();
        // A map with no rule set is still returned, empty, so callers keep the named map and its
        // description; only a missing name makes the method return null.
        if(policyrules == null)
        {
            logger.error("There is no policyrules in L3L4ClassificationPolicymap POJO: "+l3l4policymap.getName());
            return pMap;
        }

        // Rules are read in the set's iteration order, so the order of _rules follows whatever
        // order the set gives and is not sorted here.
        Object[] prs = policyrules.toArray();
        if(prs == null)
        {
            logger.error("policyrules.toArray() is null");
            return pMap;
        }
        for (int i=0; i<prs.length; i++)
        {
            Object obj = prs[i];
            if(obj == null)
            {
                continue;
            }
            // A single element of the wrong type stops the loop and returns the map with only the
            // rules loaded so far, so later valid rules are not loaded either. A null element is
            // only skipped.
            if(!(obj instanceof L3L4ClassificationPolicyrule))
            {
                logger.error("obj is not L3L4ClassificationPolicyrule");
                return pMap;
            }
            L3L4ClassificationPolicyrule l3l4policyrule = (L3L4ClassificationPolicyrule)obj;
            if(l3l4policyrule != null)
            {
            	CompoundRule pr = loadL3L4PolicyRule(l3l4policyrule);
            	if(pr != null)
            	{
                    // Rules the per-rule loader rejects come back null and are left out without
                    // stopping the loop, unlike a wrong element type.
                    pMap._rules.add(pr);
            	}
            }
        }

        return pMap;
    }


    /**
     * Converts a persisted L7 server load balancing policy map. The load balance type is required
     * and picks the feature type; a null or empty value returns null.
     */
    private PolicyMap loadCVDML7SLBPolicyMap(L7ServerLoadBalancingPolicymap l7slbpm) {
        logger.debug("Inside loadCVDML7SLBPolicyMap.");
        String name = l7slbpm.getName();
        if(name == null || name.length() == 0)
        {
            logger.error("l7slbpm.getName() is null.");
            return null;
        }

        String loadbalanceType = l7slbpm.getLoadbalancetype();
        if(loadbalanceType == null || loadbalanceType.length() == 0)
        {
            logger.error("L7ServerLoadBalancingPolicymap loadbalanceType is null.");
            return null;
        }

        FeatureType featureType = FeatureType.L7_Server_Load_Balancing;
        // Load balancer types not listed here, and plain values such as an HTTP one, keep the
        // default L7_Server_Load_Balancing feature type. The chosen type is passed down to every
        // rule so rules and map agree.
        if(loadbalanceType.equals("rtsp-loadbalancer"))
        {
            featureType = FeatureType.Rtsp_Server_Load_Balancing;
        }else if(loadbalanceType.equals("radius-loadbalancer")){
            featureType = FeatureType.Radius_Server_Load_Balancing;
        }else if(loadbalanceType.equals("generic-loadbalancer")){
            featureType = FeatureType.Generic_Server_Load_Balancing;
        }else if(loadbalanceType.equals("sip-loadbalancer")){
            featureType = FeatureType.Sip_Server_Load_Balancing;
        }else if(loadbalanceType.equals("rdp-loadbalancer")){
            featureType = FeatureType.Rdp_Server_Load_Balancing;
        }

	     PolicyMap pMap = new PolicyMap(name, featureType);
	       	pMap._descr = l7slbpm.getDescription();
	        Set policyrules = l7slbpm.getL7ServerLoadBalancingPolicyrules();
	        if(policyrules == null)
	        {
	            logger.error("There is no policyrules in L7SLBPolicymap POJO: "+l7slbpm.getName());
	            return pMap;
	        }
	
	        Object[] prs = policyrules.toArray();
	        if(prs == null)
	        {
	            logger.error("policyrules.toArray() is null");
	            return pMap;
	        }
	        for (int i=0; i<prs.length; i++)
	        {
	            Object obj = prs[i];
	            if(obj == null)
	            {
	                continue;
	            }
	            if(!(obj instanceof L7ServerLoadBalancingPolicyrule))
	            {
	                logger.error("obj is not L7ServerLoadBalancingPolicyrule");
	                return pMap;
	            }
	            L7ServerLoadBalancingPolicyrule l7policyrule = (L7ServerLoadBalancingPolicyrule)obj;
	            if(l7policyrule != null)
	            {
	            	// A rule with no rule type has the same effect as a wrong element type:
	            	// loading stops and the partly filled map is returned.
	            	if(l7policyrule.getPolicyruletype() == null || l7policyrule.getPolicyruletype().length() == 0)
	            	{
	                    logger.error("l7policyrule.getPolicyruletype() is null");
	                    return pMap;
	            	}	            	
	            	// "classmap" rules refer to a separately defined class map and become
	            	// CompoundRules; every other non-empty rule type is loaded as an InlineRule
	            	// with its match inline.
	            	if(l7policyrule.getPolicyruletype().equals("classmap"))
	            	{
		            	CompoundRule pr = loadL7CompoundPolicyRule(l7policyrule, featureType);
		            	if(pr != null)
		            	{
		                    pMap._rules.add(pr);
		            	}
	            	}else{
		            	InlineRule pr = loadL7InlinePolicyRule(l7policyrule, featureType);
		            	if(pr != null)
		            	{
		                    pMap._rules.add(pr);
		            	}
	            	}
	            }
	        }
	
	        return pMap;
	}


    /**
     * Converts a persisted HTTP optimization policy map. The feature type is fixed, and rules are
     * split into compound and inline rules by rule type.
     */
    private PolicyMap loadCVDML7OptPolicyMap(L7HttpOptimizationPolicymap l7optpm) {
        logger.debug("Inside loadCVDML7OptPolicyMap.");
        String name = l7optpm.getName();
        if(name == null || name.length() == 0)
        {
            logger.error("l7optpm.getName() is null.");
            return null;
        }
        FeatureType featureType = FeatureType.L7_HTTP_Optimization;
        
	     PolicyMap pMap = new PolicyMap(name, featureType);
	       	pMap._descr = l7optpm.getDescription();
	        Set policyrules = l7optpm.getL7HttpOptimizationPolicyrules();
	        if(policyrules == null)
	        {
	            logger.error("There is no policyrules in L7OptPolicymap POJO: "+l7optpm.getName());
	            return pMap;
	        }
	
	        Object[] prs = policyrules.toArray();
	        if(prs == null)
	        {
	            logger.error("policyrules.toArray() is null");
	            return pMap;
	        }
	        for (int i=0; i<prs.length; i++)
	        {
	            Object obj = prs[i];
	            if(obj == null)
	            {
	                continue;
	            }
	            if(!(obj instanceof L7HttpOptimizationPolicyrule))
	            {
	                logger.error("obj is not L7HttpOptimizationPolicyrule");
	                return pMap;
	            }
	            L7HttpOptimizationPolicyrule l7policyrule = (L7HttpOptimizationPolicyrule)obj;
	            if(l7policyrule != null)
	            {
	            	if(l7policyrule.getPolicyruletype() == null || l7policyrule.getPolicyruletype().length() == 0)
	            	{
	                    logger.error("l7policyrule.getPolicyruletype() is null");
	                    return pMap;
	            	}
	            	
	            	if(l7policyrule.getPolicyruletype().equals("classmap"))
	            	{
		            	CompoundRule pr = loadL7OptCompoundPolicyRule(l7policyrule);
		            	if(pr != null)
		            	{
		                    pMap._rules.add(pr);
		            	}
	            	}else{
		            	InlineRule pr = loadL7OptInlinePolicyRule(l7policyrule);
		            	if(pr != null)
		            	{
		                    pMap._rules.add(pr);
		            	}
	            	}
	            }
	        }
	
	        return pMap;
	}

    /**
     * Converts a persisted FTP inspection policy map with a fixed feature type, splitting rules
     * into compound and inline rules by rule type.
     */
    private PolicyMap loadCVDML7FtpInspPolicyMap(L7FtpInspectionPolicymap l7slbpm) {
        logger.debug("Inside loadCVDML7FtpInspPolicyMap.");
        String name = l7slbpm.getName();
        if(name == null || name.length() == 0)
        {
            logger.error("l7ftpInsppm.getName() is null.");
            return null;
        }
        FeatureType featureType = FeatureType.L7_FTP_Appl_Inspection;

	     PolicyMap pMap = new PolicyMap(name, featureType);
	       	pMap._descr = l7slbpm.getDescription();
	        Set policyrules = l7slbpm.getL7FtpInspectionPolicyrules();
	        if(policyrules == null)
	        {
	            logger.error("There is no policyrules in L7ftpInspPolicymap POJO: "+l7slbpm.getName());
	            return pMap;
	        }
	
	        Object[] prs = policyrules.toArray();
	        if(prs == null)
	        {
	            logger.error("policyrules.toArray() is null");
	            return pMap;
	        }
	        for (int i=0; i<prs.length; i++)
	        {
	            Object obj = prs[i];
	            if(obj == null)
	            {
	                continue;
	            }
	            if(!(obj instanceof L7FtpInspectionPolicyrule))
	            {
	                logger.error("obj is not L7FtpInspectionPolicyrule");
	                return pMap;
	            }
	            L7FtpInspectionPolicyrule l7policyrule = (L7FtpInspectionPolicyrule)obj;
	            if(l7policyrule != null)
	            {
	            	if(l7policyrule.getPolicyruletype() == null || l7policyrule.getPolicyruletype().length() == 0)
	            	{
	                    logger.error("l7policyrule.getPolicyruletype() is null");
	                    return pMap;
	            	}	            	
	            	if(l7policyrule.getPolicyruletype().equals("classmap"))
	            	{
		            	CompoundRule pr = loadL7FtpInspCompoundPolicyRule(l7policyrule);
		            	if(pr != null)
		            	{
		                    pMap._rules.add(pr);
		            	}
	            	}else{
		            	InlineRule pr = loadL7FtpInspInlinePolicyRule(l7policyrule);
		            	if(pr != null)
		            	{
		                    pMap._rules.add(pr);
		            	}
	            	}
	            }
	        }
	
	        return pMap;
	}

    /**
     * Converts a persisted HTTP inspection policy map with a fixed feature type, splitting rules
     * into compound and inline rules by rule type.
     */
    private PolicyMap loadCVDML7HttpInspPolicyMap(L7HttpInspectionPolicymap l7slbpm) {
        logger.debug("Inside loadCVDML7HttpInspPolicyMap.");
        String name = l7slbpm.getName();
        if(name == null || name.length() == 0)
        {
            logger.error("l7HttpInsppm.getName() is null.");
            return null;
        }
        FeatureType featureType = FeatureType.L7_HTTP_Appl_Inspection;

	     PolicyMap pMap = new PolicyMap(name, featureType);
	       	pMap._descr = l7slbpm.getDescription();
	        Set policyrules = l7slbpm.getL7HttpInspectionPolicyrules();
	        if(policyrules == null)
	        {
	            logger.error("There is no policyrules in L7HttpInspPolicymap POJO: "+l7slbpm.getName());
	            return pMap;
	        }
	
	        Object[] prs = policyrules.toArray();
	        if(prs == null)
	        {
	            logger.error("policyrules.toArray() is null");
	            return pMap;
	        }
	        for (int i=0; i<prs.length; i++)
	        {
	            Object obj = prs[i];
	            if(obj == null)
	            {
	                continue;
	            }
	            if(!(obj instanceof L7HttpInspectionPolicyrule))
	            {
	                logger.error("obj is not L7HttpInspectionPolicyrule");
	                return pMap;
	            }
	            L7HttpInspectionPolicyrule l7policyrule = (L7HttpInspectionPolicyrule)obj;
	            if(l7policyrule != null)
	            {
	            	if(l7policyrule.getPolicyruletype() == null || l7policyrule.getPolicyruletype().length() == 0)
	            	{
	                    logger.error("l7policyrule.getPolicyruletype() is null");
	                    return pMap;
	            	}	            	
	            	if(l7policyrule.getPolicyruletype().equals("classmap"))
	            	{
		            	CompoundRule pr = loadL7HttpInspCompoundPolicyRule(l7policyrule);
		            	if(pr != null)
		            	{
		                    pMap._rules.add(pr);
		            	}
	            	}else{
		            	InlineRule pr = loadL7HttpInspInlinePolicyRule(l7policyrule);
		            	if(pr != null)
		            	{
		                    pMap._rules.add(pr);
		            	}
	            	}
	            }
	        }
	
	        return pMap;
	}

    /**
     * Converts a persisted telephony inspection policy map. Its inspect type selects SIP, SKINNY
     * or H323 inspection as the feature type.
     */
    private PolicyMap loadCVDML7TelephonyInspPolicyMap(L7TelephonyInspectionPolicymap l7pm) {
        logger.debug("Inside loadCVDML7TelephonyInspPolicyMap.");
        String name = l7pm.getName();
        if(name == null || name.length() == 0)
        {
            logger.error("l7TelephonyInsppm.getName() is null.");
            return null;
        }
        FeatureType ft = FeatureType.L7_SIP_Appl_Inspection;
        // The default is SIP, so an unknown inspect type is treated as SIP inspection. The
        // explicit "sip-inspect" branch only restates that default.
        if(l7pm.getInspecttype().equals("sip-inspect"))
        {
            ft = FeatureType.L7_SIP_Appl_Inspection; 
        }else if(l7pm.getInspecttype().equals("skinny-inspect")){
        	ft = FeatureType.L7_SKINNY_Appl_Inspection;
        }else if(l7pm.getInspecttype().equals("h323-inspect")){
        	ft = FeatureType.L7_H323_Appl_Inspection;
        }
      	PolicyMap pMap = new PolicyMap(name, ft);
        	pMap._descr = l7pm.getDescription();
            Set policyrules = l7pm.getL7TelephonyInspectionPolicyrules();
            if(policyrules == null)
            {
                logger.error("There is no policyrules in L7TelephonyInspPolicymap POJO: "+l7pm.getName());
                return pMap;
            }
    
            Object[] prs = policyrules.toArray();
            if(prs == null)
            {
                logger.error("policyrules.toArray() is null");
                return pMap;
            }
            for (int i=0; i<prs.length; i++)
            {
                Object obj = prs[i];
                if(obj == null)
                {
                    continue;
                }
                if(!(obj instanceof L7TelephonyInspectionPolicyrule))
                {
                    logger.error("obj is not L7TelephonyInspectionPolicyrule");
                    return pMap;
                }
                L7TelephonyInspectionPolicyrule l7policyrule = (L7TelephonyInspectionPolicyrule)obj;
                if(l7policyrule != null)
                {
                	if(l7policyrule.getPolicyruletype() == null || l7policyrule.getPolicyruletype().length() == 0)
                	{
                        logger.error("l7policyrule.getPolicyruletype() is null");
                        return pMap;
                	}
                	
                	if(l7policyrule.getPolicyruletype().equals("classmap"))
                	{
    	            	// The feature type chosen from the inspect type is passed to each rule so
    	            	// its match conditions are typed the same way as the map.
    	            	CompoundRule pr = loadL7TelephonyInspCompoundPolicyRule(l7policyrule, ft);
    	            	if(pr != null)
    	            	{
    	                    pMap._rules.add(pr);
    	            	}
                	}else{
    	            	InlineRule pr = loadL7TelephonyInspInlinePolicyRule(l7policyrule, ft);
    	            	if(pr != null)
    	            	{
    	                    pMap._rules.add(pr);
    	            	}
                	}
                }
            }
    
         	return pMap;
	}

}
