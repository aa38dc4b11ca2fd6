package com.cisco.nm.dcm.dal.persistence.model.itasca;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.persistence.BasePersistenceHandler;
import com.cisco.nm.dcm.dal.persistence.DBSession;
import com.cisco.nm.dcm.dal.persistence.Persister;
import com.cisco.nm.dcm.domain.Accesslist;
import com.cisco.nm.dcm.domain.L3L4ClassificationClassmap;
import com.cisco.nm.dcm.domain.L3L4ClassificationMatchcondition;
import com.cisco.nm.dcm.domain.L7ServerLoadBalancingClassmap;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.features.mpc.dm.AbstractMPCModel;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ClassMap;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ClassMaps;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ClassMapsValuesIterator;
import com.cisco.nm.dice.pkgs.features.mpc.dm.FeatureType;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchConditionAny;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L3_L4_classification_access_list;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L3_L4_classification_destination_addr;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L3_L4_classification_port;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L3_L4_classification_port_Mode;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L3_L4_classification_source_addr;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L3_L4_classification_virtual_addr;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L3_L4_classification_virtual_addr_Mode;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchType;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyMaps;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Persists the MPC data model by turning its class-maps and policy-maps into domain objects stored
 * in the persister context during preSave.
 */
public class MpcModelPersistenceHandler extends BasePersistenceHandler implements ItascaIntf {

	static Logger		logger = Logger.getLogger(MpcModelPersistenceHandler.class);
	private static final String		ENUM_POLICYMAP_TYPE_HTTP_OPTIMIZE					= "http-optimize";
    private static final String		ENUM_OPTIMIZATION_ACTION_TYPE						= "action-list";
    private static final String		ENUM_LOADBALANCE_RADIUS								= "radius-loadbalancer";
    private static final String		ENUM_LOADBALANCE_RTSP								= "rtsp-loadbalancer";
    private static final String		ENUM_LOADBALANCE_GENERIC							= "generic-loadbalancer";
    private static final String		ENUM_LOADBALANCE_SIP								= "sip-loadbalancer";
    private static final String		ENUM_LOADBALANCE_RDP								= "rdp-loadbalancer";
    private static final String		ENUM_HTTP_LOADBALANCE								= "http-loadbalancer";
    private static final String		ENUM_INSPECT_SIP									= "sip-inspect";
    private static final String		ENUM_INSPECT_SKINNY									= "skinny-inspect";
    private static final String		ENUM_INSPECT_H323									= "h323-inspect";
    

	public MpcModelPersistenceHandler(DiceContainer dc, Persister persister)
	{
		super(dc, persister);
	}

	public void preSave() throws Exception {
		logger.debug("preSave MPC");
		preSaveMPC();
	}

	public void save() throws Exception {
		logger.debug("save MPC");
		saveMPC();
	}
	
	public void postSave() throws Exception {
		logger.debug("postSave MPC");
		postSaveMPC();
	}

	public void preLoad() throws Exception {
	}

	public void load() throws Exception {
		logger.debug("MPC load() is called");
		loadMPC();
	}
	
	
	/**
	 * Walks the model feature type by feature type, populating context objects; failures are
	 * logged, not thrown.
	 */
	public void preSaveMPC()
	{
		// get context objects from persister
		DBSession session = persister.getCurrentSession();
		// Without a current session nothing is populated; the method returns without raising an
		// error to the caller.
		if(session == null)  {
			logger.error("preSaveMPC() fails because cannot find the parent session");
			return;
		}
		
		
		try {
			// A null container is only logged; the next line then throws NullPointerException,
			// which the catch below logs.
			if(dc == null)
			{
				 logger.error("Error while creating MPC Model: dice container is null");
			}
			AbstractMPCModel _mpcModel =  (AbstractMPCModel) dc.getDataModel(AbstractMPCModel.class);
			if(_mpcModel != null)
			{
				logger.debug("Going to populate the MPC in the DB");
				
				// Dumps the whole model to the debug log before saving, so class-maps and
				// policy-maps are rendered even when nothing is persisted.
				StringBuffer sb = new StringBuffer();
				_mpcModel.printAllClassMaps(sb);
				_mpcModel.printAllPolicyMaps(sb);
				logger.debug("MPC is: "+sb);
				// Save class-maps
				ClassMaps l3l4ClassMaps = _mpcModel.getFeatureTypeClassMaps(FeatureType.L3_L4_Classification);
				if(l3l4ClassMaps != null)
				{
					populateL3L4ClassMapsPOJO(l3l4ClassMaps);
				}

				// Save policy-maps
				PolicyMaps l3l4PolicyMaps = _mpcModel.getFeatureTypePolicyMaps(FeatureType.L3_L4_Classification);
				if(l3l4PolicyMaps != null)
				{
					populateL3L4PolicyMapsPOJO(l3l4PolicyMaps);
				}

				// Save L7 class-maps and policy-maps
				ClassMaps l7ClassMaps = _mpcModel.getFeatureTypeClassMaps(FeatureType.L7_Server_Load_Balancing);
				if(l7ClassMaps != null)
				{
					populateL7ClassMapsPOJO(l7ClassMaps);
				}
				PolicyMaps l7PolicyMaps = _mpcModel.getFeatureTypePolicyMaps(FeatureType.L7_Server_Load_Balancing);
				if(l7PolicyMaps != null)
				{
					populateL7PolicyMapsPOJO(l7PolicyMaps);
				}

				// Generic, RADIUS, RTSP and SIP load balancing reuse the L7 populate methods; the
				// class-map's own feature type selects the load-balance type string.
				ClassMaps genericClassMaps = _mpcModel.getFeatureTypeClassMaps(FeatureType.Generic_Server_Load_Balancing);
				if(genericClassMaps != null)
				{
					populateL7ClassMapsPOJO(genericClassMaps);
				}
				PolicyMaps genericPolicyMaps = _mpcModel.getFeatureTypePolicyMaps(FeatureType.Generic_Server_Load_Balancing);
				if(genericPolicyMaps != null)
				{
					populateL7PolicyMapsPOJO(genericPolicyMaps);
				}
				
				ClassMaps radiusClassMaps = _mpcModel.getFeatureTypeClassMaps(FeatureType.Radius_Server_Load_Balancing);
				if(radiusClassMaps != null)
				{
					populateL7ClassMapsPOJO(radiusClassMaps);
				}
				PolicyMaps radiusPolicyMaps = _mpcModel.getFeatureTypePolicyMaps(FeatureType.Radius_Server_Load_Balancing);
				if(radiusPolicyMaps != null)
				{
					populateL7PolicyMapsPOJO(radiusPolicyMaps);
				}
				
				ClassMaps rtspClassMaps = _mpcModel.getFeatureTypeClassMaps(FeatureType.Rtsp_Server_Load_Balancing);
				if(rtspClassMaps != null)
				{
					populateL7ClassMapsPOJO(rtspClassMaps);
				}
				PolicyMaps rtspPolicyMaps = _mpcModel.getFeatureTypePolicyMaps(FeatureType.Rtsp_Server_Load_Balancing);
				if(rtspPolicyMaps != null)
				{
					populateL7PolicyMapsPOJO(rtspPolicyMaps);
				}
				
				ClassMaps sipClassMaps = _mpcModel.getFeatureTypeClassMaps(FeatureType.Sip_Server_Load_Balancing);
				if(sipClassMaps != null)
				{
					populateL7ClassMapsPOJO(sipClassMaps);
				}
				PolicyMaps sipPolicyMaps = _mpcModel.getFeatureTypePolicyMaps(FeatureType.Sip_Server_Load_Balancing);
				if(sipPolicyMaps != null)
				{
					populateL7PolicyMapsPOJO(sipPolicyMaps);
				}
				
				//rdp
				PolicyMaps rdpPolicyMaps = _mpcModel.getFeatureTypePolicyMaps(FeatureType.Rdp_Server_Load_Balancing);
				if(rdpPolicyMaps != null)
				{
					populateL7PolicyMapsPOJO(rdpPolicyMaps);
				}
				
				// Save Mgmt class-maps and policy maps
				ClassMaps mgmtClassMaps = _mpcModel.getFeatureTypeClassMaps(FeatureType.L3_L4_Mgmt_Traffic_Classification);
				if(mgmtClassMaps != null)
				{
					populateMgmtClassMapsPOJO(mgmtClassMaps);
				}
				PolicyMaps mgmtPolicyMaps = _mpcModel.getFeatureTypePolicyMaps(FeatureType.L3_L4_Mgmt_Traffic_Classification);
				if(mgmtPolicyMaps != null)
				{
					populateMgmtPolicyMapsPOJO(mgmtPolicyMaps);
				}
			
				// Save L7 Inspection class-maps and policy-maps
				ClassMaps l7ftpInspClassMaps = _mpcModel.getFeatureTypeClassMaps(FeatureType.L7_FTP_Appl_Inspection);
				if(l7ftpInspClassMaps != null)
				{
					populateL7FtpInspClassMapsPOJO(l7ftpInspClassMaps);
				}
				PolicyMaps l7ftpInspPolicyMaps = _mpcModel.getFeatureTypePolicyMaps(FeatureType.L7_FTP_Appl_Inspection);
				if (l7ftpInspPolicyMaps != null)
				{
					populateL7FtpInspPolicyMapsPOJO(l7ftpInspPolicyMaps);
				}				
				
				ClassMaps l7httpInspClassMaps = _mpcModel.getFeatureTypeClassMaps(FeatureType.L7_HTTP_Appl_Inspection);
				if(l7httpInspClassMaps != null)
				{
					populateL7HttpInspClassMapsPOJO(l7httpInspClassMaps);
				}
				PolicyMaps l7httpInspPolicyMaps = _mpcModel.getFeatureTypePolicyMaps(FeatureType.L7_HTTP_Appl_Inspection);
				if (l7httpInspPolicyMaps != null)
				{
					populateL7HttpInspPolicyMapsPOJO(l7httpInspPolicyMaps);
				}
				
				PolicyMaps l7OptPolicyMaps = _mpcModel.getFeatureTypePolicyMaps(FeatureType.L7_HTTP_Optimization);
				if(l7OptPolicyMaps != null)
				{
					populateL7OptPolicyMapsPOJO(l7OptPolicyMaps);
				}
				
			
				// SIP, Skinny and H.323 inspection share one variable and one populate method; all
				// three class-map sets are populated before any of their policy-maps.
				ClassMaps l7telephonyInspClassMaps = _mpcModel.getFeatureTypeClassMaps(FeatureType.L7_SIP_Appl_Inspection);
				if(l7telephonyInspClassMaps != null)
				{
					populateL7TelephonyInspClassMapsPOJO(l7telephonyInspClassMaps);
				}
				l7telephonyInspClassMaps = _mpcModel.getFeatureTypeClassMaps(FeatureType.L7_SKINNY_Appl_Inspection);
				if(l7telephonyInspClassMaps != null)
				{
					populateL7TelephonyInspClassMapsPOJO(l7telephonyInspClassMaps);
				}
				l7telephonyInspClassMaps = _mpcModel.getFeatureTypeClassMaps(FeatureType.L7_H323_Appl_Inspection);
				if(l7telephonyInspClassMaps != null)
				{
					populateL7TelephonyInspClassMapsPOJO(l7telephonyInspClassMaps);
				}


				PolicyMaps l7telephonyInspPolicyMaps = _mpcModel.getFeatureTypePolicyMaps(FeatureType.L7_SIP_Appl_Inspection);
				if (l7telephonyInspPolicyMaps != null)
				{
					populateL7TelephonyInspPolicyMapsPOJO(l7telephonyInspPolicyMaps);
				}
				l7telephonyInspPolicyMaps = _mpcModel.getFeatureTypePolicyMaps(FeatureType.L7_SKINNY_Appl_Inspection);
				if (l7telephonyInspPolicyMaps != null)
				{
					populateL7TelephonyInspPolicyMapsPOJO(l7telephonyInspPolicyMaps);
				}
				l7telephonyInspPolicyMaps = _mpcModel.getFeatureTypePolicyMaps(FeatureType.L7_H323_Appl_Inspection);
				if (l7telephonyInspPolicyMaps != null)
				{
					populateL7TelephonyInspPolicyMapsPOJO(l7telephonyInspPolicyMaps);
				}
				
				
			}
			else
			{
				logger.error("MPC Model is null here");
			}
		} catch (Exception ex) {
			logger.error("Error while creating MPC Model " + ex);
			ex.printStackTrace();
		}
		
		logger.debug("done preSave for MPC");
	}	
	
	private void populateL3L4ClassMapsPOJO(ClassMaps classMaps)
	{
		logger.debug("Inside populateL3L4ClassMapsPOJO.");
		// Null entries from the iterator are skipped rather than stopping the loop.
		for(ClassMapsValuesIterator e = classMaps.valuesIterator(); e.hasNext();) 
		{
			ClassMap cm = e.next();
			if(cm != null)
			{
				populateL3L4ClassMapPOJO(cm);
			}
		}
	}
	
	private void populateL3L4ClassMapPOJO(ClassMap classMap)
	{
		logger.debug("Inside populateL3L4ClassMapPOJO.");
		L3L4ClassificationClassmap cm = new L3L4ClassificationClassmap();
		cm.setName(classMap._name);
	    // Anything other than match_any, including null, is stored as "match-all".
	    cm.setMatchtype(classMap._matchType == MatchType.match_any ? "match-any" : "match-all");
		cm.setDescription(classMap._descr);
	    // Registers the POJO in the persister context under type "Classmap" keyed by the name; a
	    // second class-map with the same name, from any feature type, replaces the earlier entry,
	    // so L3/L4 and L7 class-maps share one name space here.
	    persister.getContext().put("Classmap",""+classMap._name,cm);
	}
	
	private void populateL3L4MatchConditionPOJO(L3L4ClassificationClassmap cm,MatchCondition  mcondition)
	{
		logger.debug("Inside populateL3L4MatchConditionPOJO.");
		L3L4ClassificationMatchcondition pmc = new L3L4ClassificationMatchcondition();
		// Both the L3/L4-specific and the generic class-map reference point at the same class-map.
		pmc.setL3l4classificationclassmapid(cm);
		pmc.setClassmapid(cm);
		
		// A null sequence number is only logged; the condition is still built and added with no
		// seqno set.
		if(mcondition._seqNo!=null)
		{
			// Goes through toString so any numeric wrapper type for _seqNo converts; a non-numeric
			// string would throw NumberFormatException.
			Long seqno = new Long(mcondition._seqNo.toString());
			pmc.setSeqno(seqno);
		  
		}
		else
		{
			logger.error("Seqno cannot be null in L3L4MatchCondition.");
		}
	    if ( mcondition instanceof MatchCondition_L3_L4_classification_virtual_addr )
	    {
	    	pmc.setMatchconditiontype("virtual-address");
	    	MatchCondition_L3_L4_classification_virtual_addr mc = (MatchCondition_L3_L4_classification_virtual_addr) mcondition;
			// The VIP address is required here: a null _vipAddr throws, whereas the mask is
			// optional.
			pmc.setVipaddress(mc._vipAddr.toString());
	    	if(mc._ipMask!=null)
			{
				pmc.setIpmask(mc._ipMask.toString());
			}
	    	// Each mode writes only the fields it uses; for "any" no protocol or ports are set,
	    	// and for "ipProt" only the protocol number, so readers must check the mode before
	    	// reading ports.
	    	if(mc._mode == MatchCondition_L3_L4_classification_virtual_addr_Mode.portAny)
			{
	    		pmc.setVirtualaddrprotocol(mc._protocol.toString());
	    		pmc.setVirtualaddrmode("portAny");
			}
	        else if(mc._mode == MatchCondition_L3_L4_classification_virtual_addr_Mode.portEq)
			{
	        	pmc.setVirtualaddrmode("portEq");
	    		pmc.setVirtualaddrprotocol(mc._protocol.toString());
	    		pmc.setPort1(mc._port1);
			}
	        else if(mc._mode == MatchCondition_L3_L4_classification_virtual_addr_Mode.portRange)
			{
	        	pmc.setVirtualaddrmode("portRange");
	    		pmc.setVirtualaddrprotocol(mc._protocol.toString());
	    		pmc.setPort1(mc._port1);
	    		pmc.setPort2(mc._port2);
			}
	
	    	else if(mc._mode == MatchCondition_L3_L4_classification_virtual_addr_Mode.any)
			{
	    		pmc.setVirtualaddrmode("any");
			}
	
	        else if(mc._mode == MatchCondition_L3_L4_classification_virtual_addr_Mode.ipProt)
			{
	        	pmc.setVirtualaddrmode("ipProt");
	        	// Parsed via toString like seqno; a null _ipProtNo in ipProt mode throws
	        	// NullPointerException.
	        	Long ipProtNo = new Long(mc._ipProtNo.toString());
	    		pmc.setIpprotno(ipProtNo);
			}
	      
	    }
	    else if ( mcondition instanceof MatchCondition_L3_L4_classification_source_addr)
	    {
	    	MatchCondition_L3_L4_classification_source_addr mc = (MatchCondition_L3_L4_classification_source_addr)mcondition;
	    	pmc.setMatchconditiontype("source-address");
	    	pmc.setSourceaddr(mc._addr.toString());	
	    	pmc.setSourcemask(mc._mask.toString());
	    	
	    }
	    else if ( mcondition instanceof MatchCondition_L3_L4_classification_destination_addr)
	    {
	    	MatchCondition_L3_L4_classification_destination_addr mc = (MatchCondition_L3_L4_classification_destination_addr)mcondition;
	    	pmc.setMatchconditiontype("destination-address");
	    	pmc.setDestinationaddr(mc._addr.toString());
	    	pmc.setDestinationmask(mc._mask.toString());
	    }
	    else if ( mcondition instanceof MatchCondition_L3_L4_classification_access_list)
	    {
			MatchCondition_L3_L4_classification_access_list mc = (MatchCondition_L3_L4_classification_access_list)mcondition;
			pmc.setMatchconditiontype("access-list");
			boolean findacl = false;
        	// A missing "acllist" entry aborts before the condition is attached, so the class-map
        	// is stored without this match condition rather than with an unresolved ACL.
        	if(persister.getContext().get("acllist") ==null)
        	{
        		logger.error("can not get acllist from DBContext");
        		return;
        	}
        	
        	// Matching is by exact, case-sensitive ACL name against every stored Accesslist; the
        	// first match wins, so duplicate names resolve to whichever the map's value order
        	// yields first.
        	HashMap acllist = (HashMap)persister.getContext().get("acllist");
        	if(acllist!=null&&acllist.size()>0)
        	{
        		String aclname = null;
        		for (Iterator itor = acllist.values().iterator();itor!=null&&itor.hasNext();) 
        		{
        			Accesslist dbacl = (Accesslist)itor.next();
        			if(dbacl!=null)
        			{
        				aclname = dbacl.getAclname();
        				if(aclname!=null&&aclname.equals(mc._aclName))
        				{
        					pmc.setAclid(dbacl);
        					findacl = true;
        					break;
        				}
        			}
        		}
        	}
			
			// An unmatched ACL name returns without adding pmc, silently dropping the condition
			// from the class-map apart from this log line.
			if(findacl==false)
			{
				logger.error("can not get Accesslist"+mc._aclName);
				return ;
			}
	    	
	    	
	    }
	    else if ( mcondition instanceof MatchCondition_L3_L4_classification_port)
	    {
	        MatchCondition_L3_L4_classification_port mc = (MatchCondition_L3_L4_classification_port)mcondition;
	        pmc.setMatchconditiontype("port");
	        pmc.setPortprotocol(mc._protocol.toString());
	        if(mc._mode == MatchCondition_L3_L4_classification_port_Mode.portEq)
	        {
	        	pmc.setPortmode("portEq");
	        	pmc.setPort1(mc._port1);
	        }
	        else if(mc._mode == MatchCondition_L3_L4_classification_port_Mode.portRange)
	        {
	        	pmc.setPortmode("portRange");
	        	pmc.setPort1(mc._port1);
	        	pmc.setPort2(mc._port2);
	        }
	        else if(mc._mode == MatchCondition_L3_L4_classification_port_Mode.portAny)
	        {
	        	pmc.setPortmode("portAny");
	        }
	    }
	    else if ( mcondition instanceof MatchConditionAny)
	    {
	        pmc.setMatchconditiontype("any");
	    }

	    // Lazily creates the set so the first condition for a freshly built class-map can be
	    // added; later calls reuse it.
	    if(cm.getL3L4ClassificationMatchconditions() == null)
	    {
	    	cm.setL3L4ClassificationMatchconditions(new HashSet<L3L4ClassificationMatchcondition>());
	    }
	    logger.debug("Before add pmc into Classmap.");
		cm.getL3L4ClassificationMatchconditions().add(pmc);
	}
	
	private void populateL7ClassMapsPOJO(ClassMaps classMaps)
	{
		logger.debug("Inside populateL7ClassMapsPOJO.");
		for(ClassMapsValuesIterator e = classMaps.valuesIterator(); e.hasNext();) 
		{
			ClassMap cm = e.next();
			if(cm != null)
			{
				populateL7ClassMapPOJO(cm);
			}
		}
	}
	
	private void populateL7ClassMapPOJO(ClassMap classMap)
	{
		logger.debug("Inside populateL7ClassMapPOJO.");
		L7ServerLoadBalancingClassmap cm = new L7ServerLoadBalancingClassmap();
		cm.setName(classMap._name);
		cm.setMatchtype(classMap._matchType == MatchType.match_any ? "match-any" : "match-all");
		cm.setDescription(classMap._descr);
		// Any feature type not listed, including L7_Server_Load_Balancing itself, falls through to
		// the HTTP load-balance type; RDP class-maps are never routed here by preSaveMPC, so no
		// RDP branch is reached.
		if( classMap._featureType == FeatureType.Rtsp_Server_Load_Balancing )
        {
			cm.setLoadbalancetype(ENUM_LOADBALANCE_RTSP);
        }
		else if( classMap._featureType == FeatureType.Radius_Server_Load_Balancing )
		{
			cm.setLoadbalancetype(ENUM_LOADBALANCE_RADIUS);
		}
		else if( classMap._featureType == FeatureType.Generic_Server_Load_Balancing )
		{
			cm.setLoadbalancetype(ENUM_LOADBALANCE_GENERIC);
		}
		else if( classMap._featureType == FeatureType.Sip_Server_Load_Balancing )
		{
			cm.setLoadbalancetype(ENUM_LOADBALANCE_SIP);
		}
		else
		{
			cm.setLoadbalancetype(ENUM_HTTP_LOADBALANCE);
		}
		// Same "Classmap" key space as the L3/L4 handler, so an L7 class-map named like an L3/L4
		// one overwrites it in the context.
		persister.getContext().put("Classmap",""+classMap._name,cm);
	}

}
