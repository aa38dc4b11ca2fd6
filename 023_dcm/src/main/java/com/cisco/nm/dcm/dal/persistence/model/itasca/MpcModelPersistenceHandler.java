/*
 * Converts the MPC data model (class-maps, policy-maps, rules, match conditions and actions, split
 * by feature type) to and from persistence objects. Saving runs in two passes over one shared
 * persister context. preSave builds a bare POJO for each class-map and policy-map and stores it
 * under the kind "Classmap" or "Policymap" plus its name. save then fetches those POJOs back,
 * attaches them to the context's virtual context, and fills in match conditions, rules and
 * actions, resolving every reference by name against the context. Because references are resolved
 * only in the second pass, forward references between maps work. load walks the virtual context's
 * class-map and policy-map sets, dispatches on each POJO's class and rebuilds model objects into
 * the model's tables keyed by name.
 */
package com.cisco.nm.dcm.dal.persistence.model.itasca;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.persistence.BasePersistenceHandler;
import com.cisco.nm.dcm.dal.persistence.DBSession;
import com.cisco.nm.dcm.dal.persistence.Persister;
import com.cisco.nm.dcm.domain.Accesslist;
import com.cisco.nm.dcm.domain.Actionlist;
import com.cisco.nm.dcm.domain.L3L4ClassificationAction;
import com.cisco.nm.dcm.domain.L3L4ClassificationClassmap;
import com.cisco.nm.dcm.domain.L3L4ClassificationMatchcondition;
import com.cisco.nm.dcm.domain.L3L4ClassificationPolicymap;
import com.cisco.nm.dcm.domain.L3L4ClassificationPolicyrule;
import com.cisco.nm.dcm.domain.L3L4MgmtTrafficClassificationAction;
import com.cisco.nm.dcm.domain.L3L4MgmtTrafficClassificationClassmap;
import com.cisco.nm.dcm.domain.L3L4MgmtTrafficClassificationMatchcondition;
import com.cisco.nm.dcm.domain.L3L4MgmtTrafficClassificationPolicymap;
import com.cisco.nm.dcm.domain.L3L4MgmtTrafficClassificationPolicyrule;
import com.cisco.nm.dcm.domain.L7FtpInspectionAction;
import com.cisco.nm.dcm.domain.L7FtpInspectionClassmap;
import com.cisco.nm.dcm.domain.L7FtpInspectionInlinematch;
import com.cisco.nm.dcm.domain.L7FtpInspectionMatchcondition;
import com.cisco.nm.dcm.domain.L7FtpInspectionPolicymap;
import com.cisco.nm.dcm.domain.L7FtpInspectionPolicyrule;
import com.cisco.nm.dcm.domain.L7HttpInspectionAction;
import com.cisco.nm.dcm.domain.L7HttpInspectionClassmap;
import com.cisco.nm.dcm.domain.L7HttpInspectionInlinematch;
import com.cisco.nm.dcm.domain.L7HttpInspectionMatchcondition;
import com.cisco.nm.dcm.domain.L7HttpInspectionPolicymap;
import com.cisco.nm.dcm.domain.L7HttpInspectionPolicyrule;
import com.cisco.nm.dcm.domain.L7HttpOptimizationAction;
import com.cisco.nm.dcm.domain.L7HttpOptimizationInlinematch;
import com.cisco.nm.dcm.domain.L7HttpOptimizationPolicymap;
import com.cisco.nm.dcm.domain.L7HttpOptimizationPolicyrule;
import com.cisco.nm.dcm.domain.L7ServerLoadBalancingAction;
import com.cisco.nm.dcm.domain.L7ServerLoadBalancingClassmap;
import com.cisco.nm.dcm.domain.L7ServerLoadBalancingInlinematch;
import com.cisco.nm.dcm.domain.L7ServerLoadBalancingMatchcondition;
import com.cisco.nm.dcm.domain.L7ServerLoadBalancingPolicymap;
import com.cisco.nm.dcm.domain.L7ServerLoadBalancingPolicyrule;
import com.cisco.nm.dcm.domain.L7TelephonyInspectionAction;
import com.cisco.nm.dcm.domain.L7TelephonyInspectionClassmap;
import com.cisco.nm.dcm.domain.L7TelephonyInspectionInlinematch;
import com.cisco.nm.dcm.domain.L7TelephonyInspectionMatchcondition;
import com.cisco.nm.dcm.domain.L7TelephonyInspectionPolicymap;
import com.cisco.nm.dcm.domain.L7TelephonyInspectionPolicyrule;
import com.cisco.nm.dcm.domain.Natpool;
import com.cisco.nm.dcm.domain.Parametermap;
import com.cisco.nm.dcm.domain.Serverfarm;
import com.cisco.nm.dcm.domain.Sslproxyservice;
import com.cisco.nm.dcm.domain.Sticky;
import com.cisco.nm.dcm.domain.Trinityvlan;
import com.cisco.nm.dcm.domain.Virtualcontext;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.features.mpc.dm.AbstractMPCModel;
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
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Ftp_Appl_Inspection;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Ftp_Appl_Inspection_Mode;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Http_Appl_Inspection;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Http_Appl_Inspection_Mode;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Server_Load_Balancing_actionList;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Server_Load_Balancing_compress;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Server_Load_Balancing_insertHttp;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Server_Load_Balancing_ipTos;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Server_Load_Balancing_serverfarm;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Server_Load_Balancing_serverfarmMode;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Server_Load_Balancing_serverfarm_nat;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Server_Load_Balancing_ssl_proxy;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Server_Load_Balancing_sticky_serverfarm;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Telephony_Appl_Inspection;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Telephony_Appl_Inspection_Mode;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_Mgmt_Mode;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_Mgmt_permit;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_Optimization;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_opti_policy;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ClassMap;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ClassMaps;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ClassMapsValuesIterator;
import com.cisco.nm.dice.pkgs.features.mpc.dm.CompoundRule;
import com.cisco.nm.dice.pkgs.features.mpc.dm.FeatureType;
import com.cisco.nm.dice.pkgs.features.mpc.dm.InlineRule;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchConditionAny;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_HTTP_Inspection;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_HTTP_Inspection_Header_Length_Type;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_HTTP_Inspection_Length_Mode;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_HTTP_Inspection_Port_Misuse_Type;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_HTTP_Inspection_Request_Method_Type;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_HTTP_Inspection_Transfer_Encoding_Type;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_HTTP_Inspection_Type;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L3_L4_classification_access_list;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L3_L4_classification_destination_addr;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L3_L4_classification_port;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L3_L4_classification_port_Mode;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L3_L4_classification_port_Protocol;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L3_L4_classification_source_addr;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L3_L4_classification_virtual_addr;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L3_L4_classification_virtual_addr_Mode;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L3_L4_classification_virtual_addr_Protocol;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L4_Payload;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L7_FTP_Appl_Inspection_request_command;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L7_Server_Load_Balancing_http_content;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L7_Server_Load_Balancing_http_cookie;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L7_Server_Load_Balancing_http_header;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L7_Server_Load_Balancing_http_url;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L7_Server_Load_Balancing_source_addr;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L7_Server_Load_Balancing_ssl_cipher;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_Mgmt_protocol;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_Mgmt_protocol_Mode;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_Radius;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_Telephony_Inspection;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_Telephony_Inspection_Type;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_classMapRef;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchType;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyMap;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyMaps;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyMapsValuesIterator;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyRule;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.AbstractInterfaceModel;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.VlanInterface;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.VlanInterfaceMap;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Netmask;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Persistence handler for the MPC feature model, following the base handler's preSave, save,
 * postSave, preLoad and load cycle. The dice container dc and the persister come from the base
 * class. Every method reads or writes state only through them: the model held by the container and
 * the context held by the persister. No per-call state is kept in fields, so one instance can be
 * driven through the cycle repeatedly as long as the context is prepared each time.
 */
public class MpcModelPersistenceHandler extends BasePersistenceHandler implements ItascaIntf {

	/**
	 * Shared by every instance of the handler; all diagnostics in this class, including failed
	 * lookups that silently drop an object from the save, are reported only through this logger.
	 */
	static Logger		logger = Logger.getLogger(MpcModelPersistenceHandler.class);
	/**
	 * Text values written into persistence fields. The load methods compare against the same text
	 * written as literals, so changing one of these constants without changing the matching
	 * literal on the load side would break the round trip. populateL7ClassMapPOJO reads the
	 * load-balance constants; the policy-map converter writes the same values as inline literals.
	 */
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
    

	/**
	 * Passes the container and persister to the base class and does nothing else, so everything a
	 * save or load needs must already be reachable through them when the life-cycle methods run.
	 */
	public MpcModelPersistenceHandler(DiceContainer dc, Persister persister)
	{
		super(dc, persister);
	}

	/**
	 * First of the three save steps. It must run before save, because saveMPC only looks up POJOs
	 * that preSaveMPC has already registered in the persister context and logs an error for every
	 * one it cannot find.
	 */
	public void preSave() throws Exception {
		logger.debug("preSave MPC");
		preSaveMPC();
	}

	/**
	 * Second save step; links the POJOs registered by preSave to the virtual context and builds
	 * their children. Exceptions propagate to the caller with their original type.
	 */
	public void save() throws Exception {
		logger.debug("save MPC");
		saveMPC();
	}
	
	/**
	 * Third save step; postSaveMPC only writes a debug line, so nothing happens after linking.
	 */
	public void postSave() throws Exception {
		logger.debug("postSave MPC");
		postSaveMPC();
	}

	/**
	 * Nothing has to be prepared before loading; load reads everything it needs from the virtual
	 * context directly.
	 */
	public void preLoad() throws Exception {
	}

	/**
	 * Rebuilds the in-memory model from the persisted virtual context; see loadMPC for the order
	 * in which class-maps and policy-maps are read.
	 */
	public void load() throws Exception {
		logger.debug("MPC load() is called");
		loadMPC();
	}
	
	
	/**
	 * Walks the model feature type by feature type, populating context objects; failures are
	 * logged and rethrown as unchecked exceptions.
	 */
	public void preSaveMPC()
	{
		// get context objects from persister
		DBSession session = persister.getCurrentSession();
		// Without a current session nothing is populated and no exception is thrown; the error log
		// is the only trace, and a later save will find no POJOs in the context for this model.
		if(session == null)  {
			logger.error("preSaveMPC() fails because cannot find the parent session");
			return;
		}
		
		
		try {
			// A null container is only logged; the next line then throws NullPointerException,
			// which the catch below logs and passes on.
			if(dc == null)
			{
				 logger.error("Error while creating MPC Model: dice container is null");
			}
			// Fetches the model registered in the container under this class. A null result is
			// handled by the else branch at the end, which only logs.
			AbstractMPCModel _mpcModel =  dc.getDataModel(AbstractMPCModel.class);
			if(_mpcModel != null)
			{
				logger.debug("Going to populate the MPC in the DB");
				
				// The whole model is printed into a buffer only to feed the debug log; the buffer
				// is built and concatenated even when debug logging is off.
				StringBuffer sb = new StringBuffer();
				_mpcModel.printAllClassMaps(sb);
				_mpcModel.printAllPolicyMaps(sb);
				logger.debug("MPC is: "+sb);
				// Save class-maps
				ClassMaps l3l4ClassMaps = _mpcModel.getFeatureTypeClassMaps(FeatureType.L3_L4_Classification);
				// A feature type with no class-maps yields null and is skipped. Every block below
				// repeats this guard for its own feature type, class-maps before policy-maps.
				if(l3l4ClassMaps != null)
				{
					// Class-map POJOs are created bare here; their match conditions are built
					// later by linkL3L4ClassMapsPOJO during save.
					populateL3L4ClassMapsPOJO(l3l4ClassMaps);
				}

				// Save policy-maps
				PolicyMaps l3l4PolicyMaps = _mpcModel.getFeatureTypePolicyMaps(FeatureType.L3_L4_Classification);
				// Policy-map POJOs are also created bare. Their rules, which name class-maps and
				// other policy-maps, are built in saveMPC once every such POJO is already in the
				// context.
				if(l3l4PolicyMaps != null)
				{
					populateL3L4PolicyMapsPOJO(l3l4PolicyMaps);
				}

				// Save L7 class-maps and policy-maps
				ClassMaps l7ClassMaps = _mpcModel.getFeatureTypeClassMaps(FeatureType.L7_Server_Load_Balancing);
				// The plain L7 feature and the generic, RADIUS, RTSP and SIP variants all share
				// the L7 converters; populateL7ClassMapPOJO records the variant of each class-map
				// in its load-balance type.
				if(l7ClassMaps != null)
				{
					populateL7ClassMapsPOJO(l7ClassMaps);
				}
				PolicyMaps l7PolicyMaps = _mpcModel.getFeatureTypePolicyMaps(FeatureType.L7_Server_Load_Balancing);
				if(l7PolicyMaps != null)
				{
					populateL7PolicyMapsPOJO(l7PolicyMaps);
				}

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
				// RDP load balancing contributes policy-maps only; no class-maps of this feature
				// type are read here or in saveMPC.
				if(rdpPolicyMaps != null)
				{
					populateL7PolicyMapsPOJO(rdpPolicyMaps);
				}
				
				// Save Mgmt class-maps and policy maps
				ClassMaps mgmtClassMaps = _mpcModel.getFeatureTypeClassMaps(FeatureType.L3_L4_Mgmt_Traffic_Classification);
				// Management traffic classification uses its own converters and POJO types; its
				// policy rules may reference only its own class-maps or class-default.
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
				// FTP inspection class-maps and policy-maps; L3/L4 inspect actions later reference
				// these policy-maps by name.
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
				// HTTP inspection class-maps and policy-maps, converted with every HTTP inspection
				// field copied regardless of the condition's type.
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
				// HTTP optimization has policy-maps only; its compound rules reference L7
				// load-balancing class-maps stored under the same shared "Classmap" kind.
				if(l7OptPolicyMaps != null)
				{
					populateL7OptPolicyMapsPOJO(l7OptPolicyMaps);
				}
				
			
				ClassMaps l7telephonyInspClassMaps = _mpcModel.getFeatureTypeClassMaps(FeatureType.L7_SIP_Appl_Inspection);
				// The SIP, SKINNY and H323 inspection feature types share one converter; each
				// class-map records which of the three it belongs to in its inspect type.
				if(l7telephonyInspClassMaps != null)
				{
					populateL7TelephonyInspClassMapsPOJO(l7telephonyInspClassMaps);
				}
				// The same local is reused for each telephony feature type; each lookup replaces
				// it before its null check, so a missing earlier type does not affect later ones.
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


				// Telephony policy-maps are handled the same way, one lookup per feature type into
				// the reused local, each followed by its own null check.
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
				// A missing model is only logged; preSave then completes normally and nothing is
				// put into the context.
				logger.error("MPC Model is null here");
			}
		} catch (Exception ex) {
			logger.error("Error while creating MPC Model " + ex);
			// The stack trace is also written to standard error, in addition to the error log line
			// above.
			ex.printStackTrace();
			throw new RuntimeException(ex);
		}
		
		// Also reached when the model was null, so this debug line does not mean anything was
		// populated.
		logger.debug("done preSave for MPC");
	}	
	
	private void populateL3L4ClassMapsPOJO(ClassMaps classMaps)
	{
		logger.debug("Inside populateL3L4ClassMapsPOJO.");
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
		// Creates a bare class-map POJO with name, match type and description and registers it in
		// the persister context, where linkL3L4ClassMapsPOJO finds it again by name.
		L3L4ClassificationClassmap cm = new L3L4ClassificationClassmap();
		cm.setName(classMap._name);
	    // Only match_any maps to "match-any"; every other match type, including null, is stored as
	    // "match-all". loadCVDML3L4ClassMap reverses this, defaulting to match_all for unknown
	    // text.
	    cm.setMatchtype(classMap._matchType == MatchType.match_any ? "match-any" : "match-all");
		cm.setDescription(classMap._descr);
	    // Class-maps of every feature type share the single "Classmap" kind, so later lookups are
	    // by name alone and each lookup casts to the type it expects.
	    persister.getContext().put("Classmap",""+classMap._name,cm);
	}
	
	private void populateL3L4MatchConditionPOJO(L3L4ClassificationClassmap cm,MatchCondition  mcondition)
	{
		logger.debug("Inside populateL3L4MatchConditionPOJO.");
		L3L4ClassificationMatchcondition pmc = new L3L4ClassificationMatchcondition();
		// Both class-map references on the condition are set to the same POJO.
		pmc.setL3l4classificationclassmapid(cm);
		pmc.setClassmapid(cm);
		
		// The sequence number is copied through its text into a Long, e.g. 10 becomes 10L. A null
		// sequence number is only logged and the condition is still added, but
		// loadL3L4MatchCondition later rejects any record without one.
		if(mcondition._seqNo!=null)
		{
			Long seqno = new Long(mcondition._seqNo.toString());
			pmc.setSeqno(seqno);
		  
		}
		else
		{
			logger.error("Seqno cannot be null in L3L4MatchCondition.");
		}
	    // Dispatches on the concrete model class. The type string written in each branch is
	    // exactly what loadL3L4MatchCondition switches on when reading back, so the two sets of
	    // strings must stay in step.
	    if ( mcondition instanceof MatchCondition_L3_L4_classification_virtual_addr )
	    {
	    	pmc.setMatchconditiontype("virtual-address");
	    	MatchCondition_L3_L4_classification_virtual_addr mc = (MatchCondition_L3_L4_classification_virtual_addr) mcondition;
			// The virtual address is always converted to text, while the mask is optional and
			// stored only when present; the load side treats an empty mask as absent.
			pmc.setVipaddress(mc._vipAddr.toString());
	    	if(mc._ipMask!=null)
			{
				pmc.setIpmask(mc._ipMask.toString());
			}
	    	// The virtual-address mode decides which of protocol, port1, port2 and IP protocol
	    	// number are stored. E.g. portRange with ports 80 and 90 stores mode "portRange", the
	    	// protocol text, port1 80 and port2 90.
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
	    		// Mode "any" stores no protocol. On load an empty protocol sends the record down
	    		// the any/ipProt path, which is how these two modes are told apart from the port
	    		// modes.
	    		pmc.setVirtualaddrmode("any");
			}
	
	        else if(mc._mode == MatchCondition_L3_L4_classification_virtual_addr_Mode.ipProt)
			{
	        	// ipProt stores the protocol number, parsed through its text into a Long, and no
	        	// protocol name; the load side requires the number for this mode.
	        	pmc.setVirtualaddrmode("ipProt");
	        	Long ipProtNo = new Long(mc._ipProtNo.toString());
	    		pmc.setIpprotno(ipProtNo);
			}
	      
	    }
	    else if ( mcondition instanceof MatchCondition_L3_L4_classification_source_addr)
	    {
	    	// Both address and mask are converted to text; loadL3L4MatchCondition rejects the
	    	// record if either is empty.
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
			// The condition refers to an existing Accesslist POJO rather than a name. The ACL is
			// found by scanning the context map stored under "acllist", which this handler never
			// writes, so it must be in place before save runs.
			pmc.setMatchconditiontype("access-list");
			boolean findacl = false;
        	// With no ACL map in the context the method returns early and the condition is never
        	// added to the class-map.
        	if(persister.getContext().get("acllist") ==null)
        	{
        		logger.error("can not get acllist from DBContext");
        		return;
        	}
        	
        	HashMap acllist = (HashMap)persister.getContext().get("acllist");
        	if(acllist!=null&&acllist.size()>0)
        	{
        		String aclname = null;
        		// The first ACL whose name equals the model's ACL name exactly wins; the
        		// comparison is case-sensitive and any later entries with the same name are
        		// ignored.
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
			
			// An unresolved ACL name drops this condition: the method returns before the add at
			// the end, so the class-map is saved without it and only the error log shows the loss.
			if(findacl==false)
			{
				logger.error("can not get Accesslist"+mc._aclName);
				return ;
			}
	    	
	    	
	    }
	    else if ( mcondition instanceof MatchCondition_L3_L4_classification_port)
	    {
	        MatchCondition_L3_L4_classification_port mc = (MatchCondition_L3_L4_classification_port)mcondition;
	        // The protocol is always written. portEq stores only port1, portRange stores port1 and
	        // port2, and portAny stores neither.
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
	        // The catch-all condition stores nothing beyond its type and sequence number; loading
	        // rebuilds it as MatchConditionAny for L3/L4 classification.
	        pmc.setMatchconditiontype("any");
	    }

	    // The condition set is created lazily on the first condition. Being a HashSet, whether two
	    // conditions count as duplicates depends on whatever equals and hashCode the POJO defines.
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
		// The feature type becomes the load-balance type text: RTSP, RADIUS, generic and SIP get
		// their own values, and anything else, including plain L7 load balancing, becomes
		// "http-loadbalancer". loadCVDML7ClassMap maps the strings back, unknown text giving
		// L7_Server_Load_Balancing.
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
		// Registered under the shared "Classmap" kind; policy rules of load-balancing and HTTP
		// optimization policy-maps later look it up by name and cast it to the L7 class-map type.
		persister.getContext().put("Classmap",""+classMap._name,cm);
	}

    private void populateL7MatchConditionPOJO(L7ServerLoadBalancingClassmap cm, MatchCondition mcondition,FeatureType featureType)
    {
        logger.debug("Inside populateL7MatchConditionPOJO.");
        L7ServerLoadBalancingMatchcondition pmc = new L7ServerLoadBalancingMatchcondition();
        pmc.setL7slbclassmapid(cm);
        pmc.setClassmapid(cm);
        // secondary defaults to FALSE so that every non-cookie condition still stores an explicit
        // value; only the cookie branch can set it to TRUE.
        pmc.setSecondary(Boolean.FALSE);
        if(mcondition._seqNo != null ){
            Long seqno=new Long(mcondition._seqNo.toString());
            pmc.setSeqno(seqno);
        }
        else {
            logger.error("Seqno cannot be null in L7MatchCondition.");
        }

        if (mcondition instanceof MatchCondition_L7_Server_Load_Balancing_http_cookie){
            MatchCondition_L7_Server_Load_Balancing_http_cookie mc=(MatchCondition_L7_Server_Load_Balancing_http_cookie)mcondition;
            pmc.setMatchconditiontype("http-cookie");
            pmc.setCookiename(mc._cookieName);
            String cookievalue=mc._cookieValue;
            // A value starting with a double quote has every double quote removed, not just the
            // outer pair: "abc" with its quotes is stored as abc, and a"b between quotes as ab. A
            // value without a leading quote is stored as given; loading adds a surrounding pair
            // back.
            if(cookievalue.startsWith("\"")){
                cookievalue=cookievalue.replaceAll("\"", "");
            }
            pmc.setCookievalue(cookievalue);
            if(mc._secondary){
                pmc.setSecondary(Boolean.TRUE);
            }
            else{
                pmc.setSecondary(Boolean.FALSE);
            }
        }
        else if (mcondition instanceof MatchCondition_L7_Server_Load_Balancing_http_header){
            MatchCondition_L7_Server_Load_Balancing_http_header mc=(MatchCondition_L7_Server_Load_Balancing_http_header)mcondition;
            // One model header class serves three feature types; the stored type records which,
            // e.g. an RTSP class-map stores "rtsp-header" and a SIP one "sip-header". The load
            // side accepts all three strings and rebuilds the same model class.
            if(featureType == FeatureType.Rtsp_Server_Load_Balancing)
                pmc.setMatchconditiontype("rtsp-header");
            else if(featureType == FeatureType.Sip_Server_Load_Balancing)
                pmc.setMatchconditiontype("sip-header");
            else
                pmc.setMatchconditiontype("http-header");
            pmc.setHeadername(mc._headerName);
            String headervalue=mc._headerValue;
            if(headervalue.startsWith("\"")){
                headervalue=headervalue.replaceAll("\"", "");
            }
            pmc.setHeadervalue(headervalue);
        }
        else if (mcondition instanceof MatchCondition_L7_Server_Load_Balancing_http_url){
            MatchCondition_L7_Server_Load_Balancing_http_url mc=(MatchCondition_L7_Server_Load_Balancing_http_url)mcondition;
            // Only RTSP has its own URL type; SIP and every other feature type store "http-url",
            // and loading accepts both URL strings.
            if(featureType == FeatureType.Rtsp_Server_Load_Balancing)
                pmc.setMatchconditiontype("rtsp-url");
            else
                pmc.setMatchconditiontype("http-url");
            pmc.setUrlexpr(mc._urlExpr);
            // An empty method expression is not written, leaving the stored field unset rather
            // than empty.
            if(mc._methodExpr!=null && mc._methodExpr.length()>0)
                pmc.setMethodexpr(mc._methodExpr);

        }
        else if (mcondition instanceof MatchCondition_L7_Server_Load_Balancing_source_addr){
            MatchCondition_L7_Server_Load_Balancing_source_addr mc=(MatchCondition_L7_Server_Load_Balancing_source_addr)mcondition;
            pmc.setMatchconditiontype("source-address");
            pmc.setSourceaddr(mc._addr.toString());
            // The netmask is optional; loadL7MatchCondition restores it whenever the stored value
            // is non-null.
            if(mc._mask!=null)pmc.setSourcenetmask(mc._mask.toString());
        }
        else if ((Object) mcondition instanceof MatchCondition_L7_Server_Load_Balancing_ssl_cipher){
            // Going through Object keeps this instanceof test and cast legal in Java even if the
            // cipher class is not declared as a subtype of MatchCondition.
            MatchCondition_L7_Server_Load_Balancing_ssl_cipher mc=(MatchCondition_L7_Server_Load_Balancing_ssl_cipher)(Object)mcondition;
            pmc.setMatchconditiontype("ssl");
            pmc.setCiphername(mc._cipherName);
        }
        else if (mcondition instanceof MatchCondition_classMapRef){
            MatchCondition_classMapRef mc=(MatchCondition_classMapRef)mcondition;
            pmc.setMatchconditiontype("class-map");
            // The referenced class-map is looked up by name in the context. Every class-map POJO
            // was registered during preSave, so the reference resolves even if the target
            // class-map is linked later in save. An unknown name leaves the reference null.
            L7ServerLoadBalancingClassmap l7cm=(L7ServerLoadBalancingClassmap) persister.getContext().get("Classmap", ""+mc._classmapname);
            pmc.setL7slbclassmapid2(l7cm);
        }
        else if (mcondition instanceof MatchCondition_L4_Payload){
            MatchCondition_L4_Payload mc=(MatchCondition_L4_Payload)mcondition;
            // An offset of -1 is the model's "no offset" marker and is stored as an empty value;
            // any other offset is stored as an Integer, e.g. 12 stays 12. On load a null offset
            // selects a regex-only payload match.
            pmc.setMatchconditiontype("layer4-payload");
            pmc.setRegex(mc._regex);
            if(mc._offset==-1)  pmc.setPayloadoffset("");
            else pmc.setPayloadoffset(new Integer(mc._offset));
        }
        else if (mcondition instanceof MatchCondition_Radius){
            MatchCondition_Radius mc=(MatchCondition_Radius)mcondition;
            // Only the exact type "calling-station-id" stores the calling station id; every other
            // RADIUS type is stored as "username" with the user name.
            if(mc._radiusType.equals("calling-station-id")){
                pmc.setMatchconditiontype("calling-station-id");
                pmc.setCallingstationid(mc._callingStationId);
            }else {
                pmc.setMatchconditiontype("username");
                pmc.setUsername(mc._userName);
            }
        }
        else if (mcondition instanceof MatchCondition_L7_Server_Load_Balancing_http_content){
            MatchCondition_L7_Server_Load_Balancing_http_content mc=(MatchCondition_L7_Server_Load_Balancing_http_content)mcondition;
            // The content offset follows the same -1 rule as the payload offset; loading maps a
            // null offset back to -1.
            pmc.setMatchconditiontype("http-content");
            pmc.setContentexpr(mc._contentExpr);
            if(mc._offset==-1)  pmc.setContentoffset("");
            else pmc.setContentoffset(new Integer(mc._offset));
        }

        // The condition set is created lazily; conditions are then linked both ways, the condition
        // holding its class-map and the class-map's set holding the condition.
        if (cm.getL7ServerLoadBalancingMatchconditionsByL7slbclassmapid() == null) {
            cm.setL7ServerLoadBalancingMatchconditionsByL7slbclassmapid(new HashSet());
        }
        logger.debug("Before add pmc into Classmap.");
        cm.getL7ServerLoadBalancingMatchconditionsByL7slbclassmapid().add(pmc);
    }

    private L7ServerLoadBalancingInlinematch populateL7InlineMatchPOJO(L7ServerLoadBalancingPolicyrule pr, MatchCondition mcondition,FeatureType featureType)
    {
        logger.debug("Inside populateL7InlineMatchPOJO.");
        L7ServerLoadBalancingInlinematch pmc = new L7ServerLoadBalancingInlinematch();
        // Callers in this file always pass a freshly created rule; the null check only logs.
        if(pr==null) logger.error("L7ServerLoadBalancingPolicyrule pr is null");
        logger.debug("L7ServerLoadBalancingPolicyrule pr is: " + pr);
        pmc.setL7slbpolicyruleid(pr);

        // The name identifies the inline match; loadL7InlineMatch rejects any record without a
        // non-empty name.
        if(mcondition._name != null ){
            pmc.setName(mcondition._name);
        }
        else {
            logger.error("Name cannot be null in L7InlineMatch.");
        }
        // Defaults to FALSE; only a secondary cookie condition sets TRUE.
        pmc.setSecondary(Boolean.FALSE);
        if (mcondition instanceof MatchCondition_L7_Server_Load_Balancing_http_cookie){
            MatchCondition_L7_Server_Load_Balancing_http_cookie mc=(MatchCondition_L7_Server_Load_Balancing_http_cookie)mcondition;
            pmc.setMatchconditiontype("http-cookie");
            pmc.setCookiename(mc._cookieName);
            String cookievalue=mc._cookieValue;
            // Quote handling matches the class-map variant: a leading quote causes every double
            // quote to be removed.
            if(cookievalue.startsWith("\"")){
                cookievalue=cookievalue.replaceAll("\"", "");
            }
            pmc.setCookievalue(cookievalue);
            if(mc._secondary){
                pmc.setSecondary(Boolean.TRUE);
            }
            else{
                pmc.setSecondary(Boolean.FALSE);
            }
        }
        else if (mcondition instanceof MatchCondition_L7_Server_Load_Balancing_http_header){
            MatchCondition_L7_Server_Load_Balancing_http_header mc=(MatchCondition_L7_Server_Load_Balancing_http_header)mcondition;
            // The policy-map's feature type picks the header label, exactly as for class-map
            // conditions.
            if(featureType == FeatureType.Rtsp_Server_Load_Balancing)
                pmc.setMatchconditiontype("rtsp-header");
            else if(featureType == FeatureType.Sip_Server_Load_Balancing)
                pmc.setMatchconditiontype("sip-header");
            else
                pmc.setMatchconditiontype("http-header");
            pmc.setHeadername(mc._headerName);
            String headervalue=mc._headerValue;
            if(headervalue.startsWith("\"")){
                headervalue=headervalue.replaceAll("\"", "");
            }
            pmc.setHeadervalue(headervalue);
        }
        else if (mcondition instanceof MatchCondition_L7_Server_Load_Balancing_http_url){
            MatchCondition_L7_Server_Load_Balancing_http_url mc=(MatchCondition_L7_Server_Load_Balancing_http_url)mcondition;
            if(featureType == FeatureType.Rtsp_Server_Load_Balancing)
                pmc.setMatchconditiontype("rtsp-url");
            else
                pmc.setMatchconditiontype("http-url");
            pmc.setUrlexpr(mc._urlExpr);
            if(mc._methodExpr!=null && mc._methodExpr.length()>0)
                pmc.setMethodexpr(mc._methodExpr);

        }
        else if (mcondition instanceof MatchCondition_L7_Server_Load_Balancing_source_addr){
            MatchCondition_L7_Server_Load_Balancing_source_addr mc=(MatchCondition_L7_Server_Load_Balancing_source_addr)mcondition;
            pmc.setMatchconditiontype("source-address");
            pmc.setSourceaddr(mc._addr.toString());
            if(mc._mask!=null)pmc.setSourcenetmask(mc._mask.toString());
        }
        else if ((Object) mcondition instanceof MatchCondition_L7_Server_Load_Balancing_ssl_cipher){
            MatchCondition_L7_Server_Load_Balancing_ssl_cipher mc=(MatchCondition_L7_Server_Load_Balancing_ssl_cipher)(Object)mcondition;
            pmc.setMatchconditiontype("ssl");
            pmc.setCiphername(mc._cipherName);
        }
        else if (mcondition instanceof MatchCondition_L4_Payload){
            MatchCondition_L4_Payload mc=(MatchCondition_L4_Payload)mcondition;
            pmc.setMatchconditiontype("layer4-payload");
            pmc.setRegex(mc._regex);
            if(mc._offset==-1)  pmc.setPayloadoffset("");
            else pmc.setPayloadoffset(new Integer(mc._offset));
        }
        else if (mcondition instanceof MatchCondition_Radius){
            MatchCondition_Radius mc=(MatchCondition_Radius)mcondition;
            if(mc._radiusType.equals("calling-station-id")){
                pmc.setMatchconditiontype("calling-station-id");
                pmc.setCallingstationid(mc._callingStationId);
            }else {
                pmc.setMatchconditiontype("username");
                pmc.setUsername(mc._userName);
            }
        }
        else if (mcondition instanceof MatchCondition_L7_Server_Load_Balancing_http_content){
            MatchCondition_L7_Server_Load_Balancing_http_content mc=(MatchCondition_L7_Server_Load_Balancing_http_content)mcondition;
                        pmc.setMatchconditiontype("http-content");
                        pmc.setContentexpr(mc._contentExpr);
                        if(mc._offset==-1)  pmc.setContentoffset("");
                        else pmc.setContentoffset(new Integer(mc._offset));
        }

        // The link is two-way: the match holds the rule and the rule holds the match. The same
        // object is returned so the caller can check it.
        pr.setL7slbinlinematchid(pmc);
        return pmc;
    }

    private L7HttpOptimizationInlinematch populateL7OptInlineMatchPOJO(L7HttpOptimizationPolicyrule pr, MatchCondition mcondition)
    {
        logger.debug("Inside populateL7OptInlineMatchPOJO.");
        L7HttpOptimizationInlinematch pmc = new L7HttpOptimizationInlinematch();
        if(pr==null) logger.error("L7OptPolicyrule pr is null");
        logger.debug("L7OptPolicyrule pr is: " + pr);
        pmc.setL7optpolicyruleid(pr);

        if(mcondition._name != null ){
            pmc.setName(mcondition._name);
        }
        else {
            logger.error("Name cannot be null in L7OptInlineMatch.");
        }
        pmc.setSecondary(Boolean.FALSE);
                if (mcondition instanceof MatchCondition_L7_Server_Load_Balancing_http_cookie){
                    MatchCondition_L7_Server_Load_Balancing_http_cookie mc=(MatchCondition_L7_Server_Load_Balancing_http_cookie)mcondition;
                    pmc.setMatchconditiontype("cookie");
                    pmc.setCookiename(mc._cookieName);
                    String cookievalue=mc._cookieValue;
                    if(cookievalue.startsWith("\"")){
                        cookievalue=cookievalue.replaceAll("\"", "");
                    }
                    pmc.setCookievalue(cookievalue);
                    if(mc._secondary){
                        pmc.setSecondary(Boolean.TRUE);
                    }
                    else{
                        pmc.setSecondary(Boolean.FALSE);
                    }
                }
                else if (mcondition instanceof MatchCondition_L7_Server_Load_Balancing_http_header){
                    MatchCondition_L7_Server_Load_Balancing_http_header mc=(MatchCondition_L7_Server_Load_Balancing_http_header)mcondition;
                    pmc.setMatchconditiontype("header");
                    // Header type and header name both receive the model header name. On load a
                    // header type other than "header-name" is used directly as the name, so e.g. a
                    // header Host is stored with type Host and comes back as Host.
                    pmc.setMatchheadertype(mc._headerName);
                    pmc.setMatchheadername(mc._headerName);
                    String headervalue=mc._headerValue;
                    if(headervalue.startsWith("\"")){
                        headervalue=headervalue.replaceAll("\"", "");
                    }
                    pmc.setMatchheadervalue(headervalue);
                }
        else if (mcondition instanceof MatchCondition_L7_Server_Load_Balancing_http_url){
            MatchCondition_L7_Server_Load_Balancing_http_url mc=(MatchCondition_L7_Server_Load_Balancing_http_url)mcondition;
            pmc.setMatchconditiontype("http-url");
            pmc.setUrlexpr(mc._urlExpr);
            if(mc._methodExpr!=null && mc._methodExpr.length()>0)
                pmc.setMethodexpr(mc._methodExpr);

        }
        // The rule is linked through a setter named like the load-balancing one, holding the
        // optimization inline match.
        pr.setL7slbinlinematchid(pmc);
        return pmc;
    }

    private void populateL7FtpInspClassMapsPOJO(ClassMaps classMaps)
    {
        logger.debug("Inside populateL7ftpInspClassMapsPOJO.");
        for (ClassMapsValuesIterator e = classMaps.valuesIterator(); e.hasNext();) {
            ClassMap cm = e.next();
            if (cm != null)
                populateL7FtpInspClassMapPOJO(cm);
        }
    }

    private void populateL7FtpInspClassMapPOJO(ClassMap classMap)
    {
        logger.debug("Inside populateL7FtpInspClassMapPOJO.");
        // The match type text is stored, but loadCVDML7FtpInspClassMap builds FTP class-maps as
        // match_any whatever the stored text is.
        L7FtpInspectionClassmap cm = new L7FtpInspectionClassmap();
        cm.setName(classMap._name);
        cm.setMatchtype(classMap._matchType == MatchType.match_any ? "match-any" : "match-all");
        cm.setDescription(classMap._descr);
        persister.getContext().put("Classmap", "" + classMap._name, cm);
    }

    private void populateL7FtpInspMatchConditionPOJO(L7FtpInspectionClassmap cm, MatchCondition mcondition)
    {
        logger.debug("Inside populateL7FtpInspMatchConditionPOJO.");
        L7FtpInspectionMatchcondition pmc = new L7FtpInspectionMatchcondition();
        pmc.setL7ftpinspclassmapid(cm);
        pmc.setClassmapid(cm);

        if(mcondition._seqNo != null ){
            Long seqno=new Long(mcondition._seqNo.toString());
            pmc.setSeqno(seqno);
        }
        else {
            logger.error("Seqno cannot be null in L7ftpInspMatchCondition.");
        }

        // Only request-command conditions carry data. The type enum's text becomes the
        // match-condition type and the FTP command goes to the request-method name field, which
        // loadL7FtpInspMatchCondition requires; any other class stores just links and sequence
        // number.
        if (mcondition instanceof MatchCondition_L7_FTP_Appl_Inspection_request_command)
            {
                MatchCondition_L7_FTP_Appl_Inspection_request_command mc=(MatchCondition_L7_FTP_Appl_Inspection_request_command)mcondition;
                pmc.setMatchconditiontype(mc._type.toString());
                pmc.setMatchrequestmethodname(mc.getFtpType());
            }
        if (cm.getL7FtpInspectionMatchconditions() == null) {
            cm.setL7FtpInspectionMatchconditions(new HashSet());
        }
        logger.debug("Before add pmc into Classmap.");
        cm.getL7FtpInspectionMatchconditions().add(pmc);
    }

    private L7FtpInspectionInlinematch populateL7FtpInspInlineMatchPOJO(L7FtpInspectionPolicyrule pr, MatchCondition mcondition)
    {
        logger.debug("Inside populateL7FtpInspInlineMatchPOJO.");
        L7FtpInspectionInlinematch pmc = new L7FtpInspectionInlinematch();
        if(pr==null) logger.error("L7FtpInspectionPolicyrule pr is null");
        logger.debug("L7FtpInspectionPolicyrule pr is: " + pr);
        pmc.setL7ftpinsppolicyruleid(pr);

        if(mcondition._name != null ){
            pmc.setName(mcondition._name);
        }
        else {
            logger.error("Name cannot be null in L7FtpInspInlineMatch.");
        }
        if (mcondition instanceof MatchCondition_L7_FTP_Appl_Inspection_request_command)
            {
                MatchCondition_L7_FTP_Appl_Inspection_request_command mc=(MatchCondition_L7_FTP_Appl_Inspection_request_command)mcondition;
                pmc.setMatchconditiontype(mc._type.toString());
                pmc.setMatchrequestmethod(mc.getFtpType());
            }


        // Links the inline match to its rule; the caller relies on the returned object being
        // non-null.
        pr.setL7ftpinspinlinematchid(pmc);
        return pmc;
    }

    private void populateL7FtpInspPolicyMapsPOJO(PolicyMaps policyMaps)
    {
        logger.debug("Inside populateL7FtpInspPolicyMapsPOJO.");
        for (PolicyMapsValuesIterator e = policyMaps.valuesIterator(); e.hasNext();) {
            PolicyMap pm = e.next();
            if (pm != null)
                populateL7FtpInspPolicyMapPOJO(pm);
        }
    }

    private void populateL7FtpInspPolicyMapPOJO(PolicyMap policyMap)
    {
        logger.debug("Inside populateL7PolicyMapPOJO.");
        // Name and description only, registered under "Policymap"; rules are added in save by
        // linkL7_Ftp_Insp_PolicyMapPOJO, and L3/L4 inspect actions refer to the map by name.
        L7FtpInspectionPolicymap pm = new L7FtpInspectionPolicymap();
        pm.setName(policyMap._name);
        pm.setDescription(policyMap._descr);
        persister.getContext().put("Policymap", "" + policyMap._name, pm);
    }

    private void populateL7FtpInspPolicyRulePOJO(L7FtpInspectionPolicymap pm, PolicyRule rule) {

        logger.debug("Inside populateL7PolicyRulePOJO.");
        
        //Create a new Policyrule into persistence model
        L7FtpInspectionPolicyrule pr = new L7FtpInspectionPolicyrule();
        pr.setL7ftpinsppolicymapid(pm);
        pr.setPolicymapid(pm);

        // The sequence number is widened from Integer to Long; a null value leaves the field
        // unset.
        Integer Seqno = rule.getSeqNo();
        if (Seqno !=null){
            Long lSeqno = new Long(Seqno.longValue());
            pr.setSeqno(lSeqno);
        }

        L7FtpInspectionInlinematch pmc = new L7FtpInspectionInlinematch();
        // Inline rules carry their own match condition. A nameless one skips the whole rule, since
        // the method returns before the rule is added to the policy-map.
        if ( rule instanceof InlineRule ) {
            MatchCondition mc = ((InlineRule)rule)._matchCondition;
            if (mc._name == null){
                logger.error("Name is null in L7FtpInspectionInlineMatch.");
                return;
            }
            pmc =  populateL7FtpInspInlineMatchPOJO(pr, mc);    
            if (pmc == null){
                logger.error("pmc is null in populateL7FtpInspPolicyRule.");
                return;
            }
            pr.setPolicyruletype("matchcondition");
         }
        else{
            // Any non-inline rule is cast to CompoundRule. No special case exists for
            // "class-default" here; the name is looked up in the context like any other class-map
            // name.
            String classmapname = ((CompoundRule)rule)._classMapName;
            L7FtpInspectionClassmap cm = new L7FtpInspectionClassmap();

            cm = (L7FtpInspectionClassmap)persister.getContext().get("Classmap", classmapname+""); 
            pr.setL7ftpinspclassmapid(cm);
            pr.setPolicyruletype("classmap");
        }

        // Actions are flattened: each group's actions become separate action POJOs on the rule,
        // and the grouping is rebuilt on load from each action's own type.
        ActionGroup[] list = rule._actionGroups.toArray();
        int l = list.length;
        for (int i = 0; i < l; i++) {
            Action[] aList = list[i]._actions.toArray();
            int m = aList.length;
            for (int j = 0; j < m; j++) {
                Action action = aList[j];
                if (action != null)
                    populateL7FtpInspActionPOJO(pr, action);
            }
        }

        // The rule set is created lazily before the rule is added to its policy-map.
        if (pm.getL7FtpInspectionPolicyrules() == null){
            pm.setL7FtpInspectionPolicyrules(new HashSet<L7FtpInspectionPolicyrule>());
        }

        logger.debug("Before add pr into Policymap.");
        pm.getL7FtpInspectionPolicyrules().add(pr);

     }

    private void populateL7FtpInspActionPOJO(L7FtpInspectionPolicyrule pr, Action action){
        // Stores the action's mode text as the action type; loadL7FtpInspAction recognises "deny"
        // and "mask_reply". The cast assumes every action of an FTP rule is an FTP inspection
        // action.
        logger.debug("Inside populateL7FtpInspActionPOJO.");
        L7FtpInspectionAction paction = new L7FtpInspectionAction();
        paction.setL7ftppinsppolicyruleid(pr);
        paction.setPolicyruleid(pr);
            
        Action_L7_Ftp_Appl_Inspection act = (Action_L7_Ftp_Appl_Inspection)action;   
        paction.setActiontype(act.getMode().toString());        

        if (pr.getL7FtpInspectionActions() == null){
                pr.setL7FtpInspectionActions(new HashSet<L7FtpInspectionAction>());
        }
        logger.debug("Before add action into Policyrule.");
        pr.getL7FtpInspectionActions().add(paction);
 
     }

    private void populateL7HttpInspClassMapsPOJO(ClassMaps classMaps) {
      // Creates one bare HTTP inspection class-map POJO per non-null model class-map.
      logger.debug("Inside populateL7HttpInspClassMapsPOJO.");

        // Iterate through collection using iterators
        ClassMapsValuesIterator e = classMaps.valuesIterator();
        while (e.hasNext()) {
            ClassMap cm = e.next();
            if (cm != null)
                populateL7HttpInspClassMapPOJO(cm);
        }
    }

    private void populateL7HttpInspClassMapPOJO(ClassMap classMap) {

        logger.debug("Inside populateL7HttpInspClassMapPOJO.");
        L7HttpInspectionClassmap cm = new L7HttpInspectionClassmap();
        cm.setName(classMap._name);
        // Match type follows the same rule as other class-maps: match_any becomes "match-any",
        // anything else "match-all".
        cm.setMatchtype(classMap._matchType == MatchType.match_any?"match-any":"match-all");
        cm.setDescription(classMap._descr);
       
       // store cm into persistence context for easy retrieval since future pm and pr will reference them.
          persister.getContext().put("Classmap", classMap._name+"", cm);

    }

    private void populateL7HttpInspMatchConditionPOJO(L7HttpInspectionClassmap cm, MatchCondition mcondition){
        // Copies every field of an HTTP inspection condition whatever its type. Unset numeric
        // fields arrive as -1 and are stored as empty values instead; the load side turns a null
        // stored value back into -1.
        logger.debug("Inside populateL7HttpInspMatchConditionPOJO.");

        L7HttpInspectionMatchcondition pmc = new L7HttpInspectionMatchcondition();
        pmc.setL7httpinspclassmapid(cm);
        pmc.setClassmapid(cm);

        if (mcondition._seqNo != null){
            Long seqno = new Long(mcondition._seqNo.toString());
            pmc.setSeqno(seqno );
        }else{
             logger.error("Seqno cannot be null in L7MatchCondition.");
        }
        // The cast assumes every condition of an HTTP inspection class-map is
        // MatchCondition_HTTP_Inspection.
        MatchCondition_HTTP_Inspection mc = (MatchCondition_HTTP_Inspection)mcondition;

        if (mc.getContentHigherLength() == -1)
            pmc.setMatchcontentlengthhigher("");
        else
            pmc.setMatchcontentlengthhigher(mc.getContentHigherLength());

        if (mc.getContentLowerLength() == -1)
            pmc.setMatchcontentlengthlower("");
        else
            pmc.setMatchcontentlengthlower(mc.getContentLowerLength());

        pmc.setMatchcontent(mc.getContent());

        // One model length mode is written to three fields: content length type, header length
        // operator and URL length type. On load each non-empty field is applied in that order, so
        // the URL length type, read last, is the one that decides.
        if (mc.getLengthMode() != null)
            pmc.setMatchcontentlengthtype(mc.getLengthMode().toString());

        if (mc.getContentLength() == -1)
            pmc.setMatchcontentlengthvalue("");
        else
            pmc.setMatchcontentlengthvalue(mc.getContentLength());

        if (mc.getOffset() == -1)
            pmc.setMatchcontentoffset("");
        else
            pmc.setMatchcontentoffset(mc.getOffset());

        // Header type and header name both take the header name; on load a non-empty name is
        // preferred over the type.
        pmc.setMatchheadertype(mc.getHeaderName());

        pmc.setMatchheadername(mc.getHeaderName());
        pmc.setMatchheadervalue(mc.getHeaderValue());
        
        if (mc.getLengthMode() != null)
            pmc.setMatchheaderlengthoperator(mc.getLengthMode().toString());
       
        if (mc.getHeaderLengthType() != null)
            pmc.setMatchheaderlengthtype(mc.getHeaderLengthType().toString());

        if (mc.getHeaderLength() == -1)
            pmc.setMatchheaderlengthvalue("");
        else
            pmc.setMatchheaderlengthvalue(mc.getHeaderLength());

        if (mc.getHeaderHigherLength() == -1)
            pmc.setMatchheaderlengthhighervalue("");
        else
            pmc.setMatchheaderlengthhighervalue(mc.getHeaderHigherLength());


        if (mc.getHeaderLowerLength() == -1)
            pmc.setMatchheaderlengthlowervalue("");
        else
            pmc.setMatchheaderlengthlowervalue(mc.getHeaderLowerLength());

        pmc.setMatchheaderlengthmimetype(mc.getHeaderMimeType());
      
        if (mc.getPortMisuseType() != null)
            pmc.setMatchportmisuse(mc.getPortMisuseType().toString());

        // The request method goes to the rfc or ext field depending on its type text; any other
        // type text stores the type but no method.
        if (mc.getRequestMethodType() != null){
            String reqtype = mc.getRequestMethodType().toString();
            pmc.setMatchrequestmethodtype(reqtype);
            if ( reqtype.equals("rfc")){
                    pmc.setMatchrequestmethodrfc( mc.getRequestMethod());
            }else if (reqtype.equals("ext")){
                    pmc.setMatchrequestmethodext( mc.getRequestMethod());
            }

        }

        if (mc.getTransferEncodingType() != null)
            pmc.setMatchtransferencoding(mc.getTransferEncodingType().toString());

        pmc.setMatchurl(mc.getUrlExpression());

        if (mc.getUrlHigherLength() == -1)
            pmc.setMatchurllengthhigher("");
        else
            pmc.setMatchurllengthhigher(mc.getUrlHigherLength());

        if (mc.getUrlLowerLength() == -1)
            pmc.setMatchurllengthlower("");
        else
            pmc.setMatchurllengthlower(mc.getUrlLowerLength());

        if (mc.getLengthMode() != null)
            pmc.setMatchurllengthtype(mc.getLengthMode().toString());

        if (mc.getUrlLength() == -1)
            pmc.setMatchurllengthvalue("");
        else
            pmc.setMatchurllengthvalue(mc.getUrlLength());

        // The model enum text uses underscores; GetConvertedMCType turns it into the stored
        // hyphenated form, e.g. header_length becomes header-length. An unmapped value leaves the
        // type unset, and loadL7HttpInspMatchCondition then rejects the record because its type is
        // null.
        if (mc.getMatchType() != null){
            String type = GetConvertedMCType(mc.getMatchType().toString());
             if( type != null){
                pmc.setMatchconditiontype(type);
             }else{
                logger.error("GetConvertedMCType is null for " + mc._name);
             }
        }else{
                logger.error("Matchconditiontype is null for "+ mc._name);
        }
      

        // Lazily creates the condition set and adds the condition to its class-map.
        if (cm.getL7HttpInspectionMatchconditionsByL7httpinspclassmapid() == null){
                cm.setL7HttpInspectionMatchconditionsByL7httpinspclassmapid(new HashSet<L7HttpInspectionMatchcondition>());
        }
        logger.debug("Before add pmc into Classmap.");
        cm.getL7HttpInspectionMatchconditionsByL7httpinspclassmapid().add(pmc);
     }

    private L7HttpInspectionInlinematch populateL7HttpInspInlineMatchPOJO(L7HttpInspectionPolicyrule pr, MatchCondition mcondition){

        logger.debug("Inside populateL7HttpInspInlineMatchPOJO.");

        L7HttpInspectionInlinematch pmc = new L7HttpInspectionInlinematch();
        if ( pr == null)
            logger.error("L7HttpInspectionPolicyrule pr is null");

        logger.debug("L7ServerLoadBalancingPolicyrule pr is: " + pr);

        pmc.setL7httpinsppolicyruleid(pr);

        if (mcondition._name != null){
                pmc.setName(mcondition._name);
        }else{
                logger.error("Name cannot be null in L7HttpInspInlineMatch.");
        }

        // The cast assumes the inline condition is MatchCondition_HTTP_Inspection.
        MatchCondition_HTTP_Inspection mc = (MatchCondition_HTTP_Inspection)mcondition;

        if (mc.getContentHigherLength() == -1)
                pmc.setMatchcontentlengthhigher("");
        else
                pmc.setMatchcontentlengthhigher(mc.getContentHigherLength());

        if (mc.getContentLowerLength() == -1)
                pmc.setMatchcontentlengthlower("");
        else
                pmc.setMatchcontentlengthlower(mc.getContentLowerLength());

        pmc.setMatchcontent(mc.getContent());

        if (mc.getLengthMode() != null)
                pmc.setMatchcontentlengthtype(mc.getLengthMode().toString());

        if (mc.getContentLength() == -1)
                pmc.setMatchcontentlengthvalue("");
        else
                pmc.setMatchcontentlengthvalue(mc.getContentLength());

        if (mc.getOffset() == -1)
                pmc.setMatchcontentoffset("");
        else
                pmc.setMatchcontentoffset(mc.getOffset());

        pmc.setMatchheadertype(mc.getHeaderName());
        pmc.setMatchheadername(mc.getHeaderName());
        pmc.setMatchheadervalue(mc.getHeaderValue());
        if (mc.getLengthMode() != null)
                pmc.setMatchheaderlengthoperator(mc.getLengthMode().toString());
        if (mc.getHeaderLengthType() != null)
                pmc.setMatchheaderlengthtype(mc.getHeaderLengthType().toString());
        if (mc.getHeaderLength() == -1)
                pmc.setMatchheaderlengthvalue("");
        else
                pmc.setMatchheaderlengthvalue(mc.getHeaderLength());

        if (mc.getHeaderHigherLength() == -1)
                pmc.setMatchheaderlengthhighervalue("");
        else
                pmc.setMatchheaderlengthhighervalue(mc.getHeaderHigherLength());


        if (mc.getHeaderLowerLength() == -1)
                pmc.setMatchheaderlengthlowervalue("");
        else
                pmc.setMatchheaderlengthlowervalue(mc.getHeaderLowerLength());

        pmc.setMatchheaderlengthmimetype(mc.getHeaderMimeType());

        if (mc.getPortMisuseType() != null)
                pmc.setMatchportmisuse(mc.getPortMisuseType().toString());

        if (mc.getRequestMethodType() != null){
                String reqtype = mc.getRequestMethodType().toString();
                pmc.setMatchrequestmethodtype(reqtype);
                if ( reqtype.equals("rfc")){
                        pmc.setMatchrequestmethodrfc( mc.getRequestMethod());
                }else if (reqtype.equals("ext")){
                        pmc.setMatchrequestmethodext( mc.getRequestMethod());
                }
        }

        if (mc.getTransferEncodingType() != null)
                pmc.setMatchtransferencoding(mc.getTransferEncodingType().toString());

        pmc.setMatchurl(mc.getUrlExpression());

        if (mc.getUrlHigherLength() == -1)
                        pmc.setMatchurllengthhigher("");
        else
                        pmc.setMatchurllengthhigher(mc.getUrlHigherLength());

        if (mc.getUrlLowerLength() == -1)
                        pmc.setMatchurllengthlower("");
        else
                        pmc.setMatchurllengthlower(mc.getUrlLowerLength());

        if (mc.getLengthMode() != null)
                        pmc.setMatchurllengthtype(mc.getLengthMode().toString());

        if (mc.getUrlLength() == -1)
                pmc.setMatchurllengthvalue("");
        else
                pmc.setMatchurllengthvalue(mc.getUrlLength());

        // Type conversion and failure handling are the same as for class-map conditions.
        if (mc.getMatchType() != null){
                String type = GetConvertedMCType(mc.getMatchType().toString());
                if ( type != null){
                        pmc.setMatchconditiontype(type);
                }else{
                        logger.error("GetConvertedMCType is null for " + mc._name);
                }
        }else{
                logger.error("Matchconditiontype is null for "+ mc._name);
        }

        // Links the inline match to the rule; the returned object is checked by the caller.
        pr.setL7httpinspinlinematchid(pmc);

        return pmc;
    }

    private void populateL7HttpInspPolicyMapsPOJO(PolicyMaps policyMaps) {

        logger.debug("Inside populateL7HttpInspPolicyMapsPOJO.");
        // Iterate through collection using iterators
        PolicyMapsValuesIterator e = policyMaps.valuesIterator();
        while (e.hasNext()) {
            PolicyMap pm = e.next();
            if (pm != null)
                populateL7HttpInspPolicyMapPOJO(pm);
        }
    }

    private void populateL7HttpInspPolicyMapPOJO(PolicyMap policyMap) {
        logger.debug("Inside populateL7HttpInspPolicyMapPOJO.");

        L7HttpInspectionPolicymap pm = new L7HttpInspectionPolicymap();
        // Name and description only; rules are added in save, and inspect actions reference the
        // map by name.
        pm.setName(policyMap._name);

        pm.setDescription(policyMap._descr);
       
       // store pm into persistence context
        persister.getContext().put("Policymap", policyMap._name+"", pm);
    }

    private void populateL7HttpInspPolicyRulePOJO(L7HttpInspectionPolicymap pm, PolicyRule rule) {

        logger.debug("Inside populateL7HttpInspPolicyRulePOJO.");

        //Create a new Policyrule into persistence model
        L7HttpInspectionPolicyrule pr = new L7HttpInspectionPolicyrule();
        pr.setL7httpinsppolicymapid(pm);
        pr.setPolicymapid(pm);
        // Insert-before is stored as the text "false". The load side treats it as non-empty but
        // matching neither "classmap" nor "matchcondition", so no second class-map or match name
        // is set.
        pr.setInsertbefore("false");
        
        Integer Seqno = rule.getSeqNo();
        if (Seqno !=null){
                Long lSeqno = new Long(Seqno.longValue());
                pr.setSeqno(lSeqno);
        }

        L7HttpInspectionInlinematch pmc = new L7HttpInspectionInlinematch();
        if ( rule instanceof InlineRule ) {
                MatchCondition mc = ((InlineRule)rule)._matchCondition;
                if (mc._name == null){
                        logger.error("Name is null in L7HttpInspInlineMatch.");
                        return;
                }
                pmc =  populateL7HttpInspInlineMatchPOJO(pr, mc);
                if (pmc == null){
                        logger.error("pmc is null in L7HttpInspPolicyrule.");
                        return;
                }
                pr.setPolicyruletype("matchcondition");
        }
        else {
                // "class-default" is stored as a null class-map plus the classdefault flag; the
                // load side turns the flag back into the name "class-default".
                String classdefault = "class-default";
                String classmapname = ((CompoundRule)rule)._classMapName;
                L7HttpInspectionClassmap cm = new L7HttpInspectionClassmap();
                //check class-default
                if ( classmapname.equals(classdefault)){
                        pr.setL7httpclassmapid(null);
                        pr.setClassdefault(Boolean.TRUE);
                }
                else {
                        // An unknown class-map name leaves the reference null with classdefault
                        // FALSE; loading such a rule then fails its class-map check and drops the
                        // rule.
                        cm = (L7HttpInspectionClassmap)persister.getContext().get("Classmap", classmapname+"");
                        pr.setL7httpclassmapid(cm);
                        pr.setClassdefault(Boolean.FALSE);
                }

                pr.setPolicyruletype("classmap");
        }


        // Actions are flattened from all action groups into the rule's action set.
        ActionGroup[] list = rule._actionGroups.toArray();
        int l = list.length;
        for (int i = 0; i < l; i++) {
            Action[] aList = list[i]._actions.toArray();
            int m = aList.length;
            for (int j = 0; j < m; j++) {
                Action action = aList[j];
                if (action != null)
                    populateL7HttpInspActionPOJO(pr, action);
            }

        }


        if (pm.getL7HttpInspectionPolicyrules() == null){
                pm.setL7HttpInspectionPolicyrules(new HashSet<L7HttpInspectionPolicyrule>());
        }

        logger.debug("Before add pr into Policymap.");
        pm.getL7HttpInspectionPolicyrules().add(pr);
    }

    private void populateL7HttpInspActionPOJO(L7HttpInspectionPolicyrule pr, Action action) {

        logger.debug("Inside populateL7HttpInspActionPOJO.");
        L7HttpInspectionAction paction = new L7HttpInspectionAction();
        paction.setL7httpinsppolicyruleid(pr);
        paction.setPolicyruleid(pr);

        Action_L7_Http_Appl_Inspection act = (Action_L7_Http_Appl_Inspection)action;
        paction.setActiontype(act.getMode().toString());
        paction.setLogaction(new Boolean( act.is_logAction()));

        if (pr.getL7HttpInspectionActions() == null) {
            pr.setL7HttpInspectionActions(new HashSet<L7HttpInspectionAction>());
        }
        logger.debug("Before add action into Policyrule.");
        pr.getL7HttpInspectionActions().add(paction);
    }

    private void populateL7TelephonyInspClassMapsPOJO(ClassMaps classMaps) {

      logger.debug("Inside populateL7TelephonyInspClassMapsPOJO.");

        // Iterate through collection using iterators
        ClassMapsValuesIterator e = classMaps.valuesIterator();
        while (e.hasNext()) {
            ClassMap cm = e.next();
            if (cm != null)
                populateL7TelephonyInspClassMapPOJO(cm);
        }
    }

	private void populateL7TelephonyInspClassMapPOJO(ClassMap classMap){
		logger.debug("Inside populateL7TelephonyInspClassMapPOJO.");
		L7TelephonyInspectionClassmap cm = new L7TelephonyInspectionClassmap();
		cm.setName(classMap._name);
		
	    String mType = (classMap._matchType == MatchType.match_any) ? "match-any": "match-all";
	    
		cm.setMatchtype(mType);
		cm.setDescription(classMap._descr);
		
		// The feature type is recorded as the inspect type ("sip-inspect", "skinny-inspect" or
		// "h323-inspect"); a class-map of any other feature type gets no inspect type.
		if (classMap._featureType == FeatureType.L7_SIP_Appl_Inspection){
			cm.setInspecttype("sip-inspect");
		}else 
		if (classMap._featureType == FeatureType.L7_SKINNY_Appl_Inspection){
			cm.setInspecttype("skinny-inspect");
		}else 
		if (classMap._featureType == FeatureType.L7_H323_Appl_Inspection){
			cm.setInspecttype("h323-inspect");
		}
		
		
		// Registered under the shared "Classmap" kind, like class-maps of every other feature
		// type.
		persister.getContext().put("Classmap",""+ classMap._name,cm);
	}
	private void populateL7TelephonyInspMatchConditionPOJO(L7TelephonyInspectionClassmap cm, MatchCondition mcondition) {
		// Copies the telephony condition fields that are set: text fields only when non-null,
		// numeric fields as empty values when -1.
		logger.debug("Inside populateL7TelephonyInspMatchConditionPOJO.");
		L7TelephonyInspectionMatchcondition pmc = new L7TelephonyInspectionMatchcondition();
		pmc.setL7telephonyinspclassmapid(cm);
		pmc.setClassmapid(cm);

		if (mcondition._seqNo != null) {
			Long seqno = new Long(mcondition._seqNo.toString());
			pmc.setSeqno(seqno);
		} else logger.error("Seqno cannot be null in L7MatchCondition.");
		
		// The cast assumes every condition of a telephony class-map is
		// MatchCondition_Telephony_Inspection.
		MatchCondition_Telephony_Inspection mc = (MatchCondition_Telephony_Inspection)mcondition;
		
		if (mc.get_uriType() != null) pmc.setMatchuritype(mc.get_uriType());
		if (mc.get_uriLength() == -1) pmc.setMatchurilength("");
		else pmc.setMatchurilength(mc.get_uriLength());
		if (mc.get_uriOperator() != null) pmc.setMatchurioperator(mc.get_uriOperator());
		if (mc.get_contentOperator() != null) pmc.setMatchcontentoperator(mc.get_contentOperator());
		if (mc.get_contentLength() == -1) pmc.setMatchcontentlength("");
		else pmc.setMatchcontentlength(mc.get_contentLength());
		if (mc.get_contentType() != null) pmc.setMatchcontenttype(mc.get_contentType());
		if (mc.get_requestMethod() != null) pmc.setMatchrequestmethod(mc.get_requestMethod());
		if (mc.get_messagePath() != null) pmc.setMatchmessagepath(mc.get_messagePath());
		if (mc.get_imSubscriber() != null) pmc.setMatchimsubscriber(mc.get_imSubscriber());
		if (mc.get_thirdParty() != null) pmc.setMatchthirdparty(mc.get_thirdParty());
		if (mc.get_calledParty() != null) pmc.setMatchcalledparty(mc.get_calledParty());
		if (mc.get_callingParty() != null) pmc.setMatchcallingparty(mc.get_callingParty());
		if (mc.get_mediaType() != null) pmc.setMatchmediatype(mc.get_mediaType());
		if (mc.get_msgIdOperator() != null) pmc.setMatchmsgidoperator(mc.get_msgIdOperator());
		if (mc.get_messageID() == -1) pmc.setMatchmessageid("");
		else pmc.setMatchmessageid(mc.get_messageID());
		if (mc.get_lowMessageID() == -1) pmc.setMatchlowmessageid("");
		else pmc.setMatchlowmessageid(mc.get_lowMessageID());
		if (mc.get_highMessageID() == -1) pmc.setMatchhighmessageid("");
		else pmc.setMatchhighmessageid(mc.get_highMessageID());
		// The stored type is the enum text with underscores turned into hyphens, e.g. x_y becomes
		// x-y; getTelephonyMatchCondType reverses this on load.
		if (mc.get_matchType() != null) {
			String type = convertTelephonyMatchCondType(mc.get_matchType().toString());
			if (type != null) pmc.setMatchconditiontype(type);
			else logger.error("GetConvertedMCType is null for "+mc._name);
		}
		else logger.error("Matchconditiontype is null for "+mc._name);
		// Lazily creates the condition set before adding the condition.
		if (cm.getL7TelephonyInspectionMatchconditionsByL7telephonyinspclassmapid() == null) {  
	    	Set<L7TelephonyInspectionMatchcondition> matchConditions = new HashSet<L7TelephonyInspectionMatchcondition>();
	  	  	cm.setL7TelephonyInspectionMatchconditionsByL7telephonyinspclassmapid(matchConditions);
		}
		logger.debug("Before add pmc into Classmap.");
		cm.getL7TelephonyInspectionMatchconditionsByL7telephonyinspclassmapid().add(pmc);
	}
	
	private L7TelephonyInspectionInlinematch populateL7TelephonyInspInlineMatchPOJO(L7TelephonyInspectionPolicyrule pr, MatchCondition mcondition) {
		// Inline telephony match: the same field copying keyed by name, then linked to the rule.
		logger.debug("Inside populateL7TelephonyInspInlineMatchPOJO.");
		L7TelephonyInspectionInlinematch pmc = new L7TelephonyInspectionInlinematch();
		if (pr == null) logger.error("L7TelephonyInspectionPolicyrule pr is null");
		logger.debug("L7ServerLoadBalancingPolicyrule pr is: " + pr);
		pmc.setL7telephonyinsppolicyruleid(pr);
		if (mcondition._name != null)	pmc.setName(mcondition._name);
		else logger.error("Name cannot be null in L7TelephonyInspInlineMatch.");
		
		MatchCondition_Telephony_Inspection mc = (MatchCondition_Telephony_Inspection)mcondition;
		if (mc.get_uriType() != null) pmc.setMatchuritype(mc.get_uriType());
		
		if (mc.get_uriLength() == -1) pmc.setMatchurilength("");
		else pmc.setMatchurilength(mc.get_uriLength());
		
		if (mc.get_uriOperator() != null) pmc.setMatchurioperator(mc.get_uriOperator());
		if (mc.get_contentOperator() != null) pmc.setMatchcontentoperator(mc.get_contentOperator());
		
		if (mc.get_contentLength() == -1) pmc.setMatchcontentlength("");
		else pmc.setMatchcontentlength(mc.get_contentLength());
		
		if (mc.get_contentType() != null) pmc.setMatchcontenttype(mc.get_contentType());
		if (mc.get_requestMethod() != null) pmc.setMatchrequestmethod(mc.get_requestMethod());
		if (mc.get_messagePath() != null) pmc.setMatchmessagepath(mc.get_messagePath());
		if (mc.get_imSubscriber() != null) pmc.setMatchimsubscriber(mc.get_imSubscriber());
		if (mc.get_thirdParty() != null) pmc.setMatchthirdparty(mc.get_thirdParty());
		if (mc.get_calledParty() != null) pmc.setMatchcalledparty(mc.get_calledParty());
		if (mc.get_callingParty() != null) pmc.setMatchcallingparty(mc.get_callingParty());
		if (mc.get_mediaType() != null) pmc.setMatchmediatype(mc.get_mediaType());
		if (mc.get_msgIdOperator() != null) pmc.setMatchmsgidoperator(mc.get_msgIdOperator());
		if (mc.get_messageID() == -1) pmc.setMatchmessageid("");
		else pmc.setMatchmessageid(mc.get_messageID());
		if (mc.get_lowMessageID() == -1) pmc.setMatchlowmessageid("");
		else pmc.setMatchlowmessageid(mc.get_lowMessageID());
		if (mc.get_highMessageID() == -1) pmc.setMatchhighmessageid("");
		else pmc.setMatchhighmessageid(mc.get_highMessageID());
		if (mc.get_matchType() != null) {
			String type = convertTelephonyMatchCondType(mc.get_matchType().toString());
			if (type != null) pmc.setMatchconditiontype(type);
			else logger.error("GetConvertedMCType is null for "+mc._name);
		}
		else logger.error("Matchconditiontype is null for "+mc._name);

		// Two-way link between rule and inline match.
		pr.setL7telephonyinspinlinematchid(pmc);
		return pmc;
	}
	
	private void populateL7TelephonyInspPolicyMapsPOJO(PolicyMaps policyMaps){
		// Creates one bare telephony inspection policy-map POJO per non-null model policy-map.
		logger.debug("Inside populateL7TelephonyInspPolicyMapsPOJO.");
		for (PolicyMapsValuesIterator e = policyMaps.valuesIterator(); e.hasNext();) {
		    PolicyMap pm = e.next();
		    if (pm != null)
		    populateL7TelephonyInspPolicyMapPOJO(pm);
		}

		
	}
	
	
	private void populateL7TelephonyInspPolicyMapPOJO(PolicyMap policyMap){
		logger.debug("Inside populateL7TelephonyInspPolicyMapPOJO.");
		L7TelephonyInspectionPolicymap pm = new L7TelephonyInspectionPolicymap();
		pm.setName(policyMap._name);
		pm.setDescription(policyMap._descr);
		
		// Same inspect type mapping as for class-maps; loadCVDML7TelephonyInspPolicyMap maps it
		// back to the feature type, defaulting to SIP.
		if (policyMap._featureType == FeatureType.L7_SIP_Appl_Inspection){
			pm.setInspecttype("sip-inspect");
		}else 
		if (policyMap._featureType == FeatureType.L7_SKINNY_Appl_Inspection){
			pm.setInspecttype("skinny-inspect");
		}else 
		if (policyMap._featureType == FeatureType.L7_H323_Appl_Inspection){
			pm.setInspecttype("h323-inspect");
		}
		persister.getContext().put("Policymap",""+ policyMap._name,pm);
	}
	
	private void populateL7TelephonyInspPolicyRulePOJO(L7TelephonyInspectionPolicymap pm, PolicyRule rule){
		// Builds one telephony inspection rule with sequence number, inline match or class-map
		// reference, and its actions.
		logger.debug("Inside populateL7TelephonyInspPolicyRulePOJO.");
		L7TelephonyInspectionPolicyrule pr = new L7TelephonyInspectionPolicyrule();
		pr.setL7telephonyinsppolicymapid(pm);
		pr.setPolicymapid(pm);
		pr.setInsertbefore("false");
		Integer Seqno = rule.getSeqNo();
		if (Seqno != null) {
			Long lSeqno = new Long (Seqno.longValue());
			pr.setSeqno(lSeqno);
		}
		L7TelephonyInspectionInlinematch pmc = new L7TelephonyInspectionInlinematch();
		if (rule instanceof InlineRule) {
			MatchCondition mc = ((InlineRule)rule)._matchCondition;
			if (mc._name == null) {
				logger.error("Name is null in L7TelephonyInspInlineMatch.");
				return;
			}
			pmc = populateL7TelephonyInspInlineMatchPOJO(pr, mc);
			if (pmc == null) {
				logger.error("pmc is null in L7TelephonyInspPolicyrule.");
				return;
			}
			pr.setPolicyruletype("matchcondition");
		} else {
			String classdefault = "class-default";
			String classmapname = ((CompoundRule)rule)._classMapName;
			L7TelephonyInspectionClassmap cm = new L7TelephonyInspectionClassmap();
			// "class-default" becomes a null class-map plus the classdefault flag; any other name
			// is looked up in the context.
			if (classmapname.equals(classdefault)) {
				pr.setL7telephonyclassmapid(null);
				pr.setClassdefault(true);
			}
			else {
				cm = (L7TelephonyInspectionClassmap)persister.getContext().get("Classmap",""+classmapname);
				pr.setL7telephonyclassmapid(cm);
				pr.setClassdefault(false);
			}
			pr.setPolicyruletype("classmap");
		}		
		
		// Actions from all action groups are flattened onto the rule.
		ActionGroup[] list = rule._actionGroups.toArray();
		for (int i = 0, l = list.length; i < l; i++) {
			Action[] aList = list[i]._actions.toArray();
			for (int j = 0, m = aList.length; j < m; j++) {
				Action action = aList[j];
				if (action != null)
					populateL7TelephonyInspActionPOJO(pr, action);
			}
		}
		if (pm.getL7TelephonyInspectionPolicyrules() == null) {  
	    	Set<L7TelephonyInspectionPolicyrule> policyRules = new HashSet<L7TelephonyInspectionPolicyrule>();
	  	  	pm.setL7TelephonyInspectionPolicyrules(policyRules);
		}
		logger.debug("Before add pr into Policymap.");
		pm.getL7TelephonyInspectionPolicyrules().add(pr);
	}

	private void populateL7TelephonyInspActionPOJO(L7TelephonyInspectionPolicyrule pr, Action action){
		// The action type is the mode text; loadL7TelephonyInspAction turns hyphens into
		// underscores before its enum lookup. The log flag is stored alongside it.
		logger.debug("Inside populateL7TelephonyInspActionPOJO.");
		L7TelephonyInspectionAction paction = new L7TelephonyInspectionAction();
		paction.setL7telephonyinsppolicyruleid(pr);
		paction.setPolicyruleid(pr);
		Action_L7_Telephony_Appl_Inspection act = (Action_L7_Telephony_Appl_Inspection)action;
		paction.setActiontype(act.getMode().toString());	
		paction.setLogaction(new Boolean(act.is_logAction()));
		
		if (pr.getL7TelephonyInspectionActions() == null) {  
	    	Set<L7TelephonyInspectionAction> actions = new HashSet<L7TelephonyInspectionAction>();
	  	  	pr.setL7TelephonyInspectionActions(actions);
		}		
		logger.debug("Before add action into Policyrule.");
		pr.getL7TelephonyInspectionActions().add(paction);
	}
	
	private void populateMgmtClassMapsPOJO(ClassMaps classMaps){
		// Creates one bare management class-map POJO per non-null model class-map.
		logger.debug("Inside populateMgmtClassMapsPOJO.");
		for (ClassMapsValuesIterator e = classMaps.valuesIterator(); e.hasNext();) {
		    ClassMap cm = e.next();
		    if (cm != null)
		    populateMgmtClassMapPOJO(cm);
		}
	}
	
	private void populateMgmtClassMapPOJO(ClassMap classMap){
		logger.debug("Inside populateMgmtClassMapPOJO.");
		L3L4MgmtTrafficClassificationClassmap cm = new L3L4MgmtTrafficClassificationClassmap();
		cm.setName(classMap._name);
		
	    // Match type maps as for other class-maps.
	    String mType = (classMap._matchType == MatchType.match_any) ? "match-any": "match-all";
	    
		cm.setMatchtype(mType);
		cm.setDescription(classMap._descr);
		persister.getContext().put("Classmap",""+ classMap._name,cm);
	}
	
	private void populateMgmtMatchConditionPOJO(L3L4MgmtTrafficClassificationClassmap cm, MatchCondition mcondition) {
		// Only management-protocol conditions carry data: the protocol, and a traffic type of
		// "any" or "source-address" with address and mask; other classes store just links and
		// sequence number.
		logger.debug("Inside populateMgmtMatchConditionPOJO.");
		L3L4MgmtTrafficClassificationMatchcondition pmc = new L3L4MgmtTrafficClassificationMatchcondition();
		pmc.setL3l4mgmtclassid(cm);
		pmc.setClassmapid(cm);

		if (mcondition._seqNo != null) {
			Long seqno = new Long(mcondition._seqNo.toString());
			pmc.setSeqno(seqno);
		} else logger.error("Seqno cannot be null in MgmtMatchCondition.");
		
		if (mcondition instanceof MatchCondition_Mgmt_protocol) {
			MatchCondition_Mgmt_protocol mc = (MatchCondition_Mgmt_protocol)mcondition;	
			pmc.setManagementprotocoltype(mc._mgmtProtocol);
				
			// Mode any stores only the traffic type; sourceAddress also stores address and mask,
			// both of which loadMgmtMatchCondition requires.
			if (mc._mode == MatchCondition_Mgmt_protocol_Mode.any)
				pmc.setTraffictype("any");
			else if (mc._mode == MatchCondition_Mgmt_protocol_Mode.sourceAddress) {
				pmc.setTraffictype("source-address");
				pmc.setSourceaddr(mc._addr.toString());
				pmc.setSourcemask(mc._mask.toString());
			}
		}
		if (cm.getL3L4MgmtTrafficClassificationMatchconditions() == null) {  
	    	Set<L3L4MgmtTrafficClassificationMatchcondition> matchConditions = new HashSet<L3L4MgmtTrafficClassificationMatchcondition>();
	  	  	cm.setL3L4MgmtTrafficClassificationMatchconditions(matchConditions);
		}
		logger.debug("Before add pmc into Classmap.");
		cm.getL3L4MgmtTrafficClassificationMatchconditions().add(pmc);
	}

	private void populateL3L4PolicyMapsPOJO(PolicyMaps policyMaps){
		// Creates one bare L3/L4 policy-map POJO per non-null model policy-map.
		logger.debug("Inside populateL3L4PolicyMapsPOJO.");
		for (PolicyMapsValuesIterator e = policyMaps.valuesIterator(); e.hasNext();) {
		    PolicyMap pm = e.next();
		    if (pm != null)
		    populateL3L4PolicyMapPOJO(pm);
		}
	}

	private void populateL7PolicyMapsPOJO(PolicyMaps policyMaps){
		// Shared by every load-balancing feature type, including RDP, which has policy-maps only.
		logger.debug("Inside populateL7PolicyMapsPOJO.");
		for (PolicyMapsValuesIterator e = policyMaps.valuesIterator(); e.hasNext();) {
		    PolicyMap pm = e.next();
		    if (pm != null)
		    populateL7PolicyMapPOJO(pm);
		}
	}
	
	private void populateL7OptPolicyMapsPOJO(PolicyMaps policyMaps){
		// Creates one bare HTTP optimization policy-map POJO per non-null model policy-map.
		logger.debug("Inside populateL7OptPolicyMapsPOJO.");
		for (PolicyMapsValuesIterator e = policyMaps.valuesIterator(); e.hasNext();) {
		    PolicyMap pm = e.next();
		    if (pm != null)
		    populateL7OptPolicyMapPOJO(pm);
		}
	}

	private void populateL3L4PolicyMapPOJO(PolicyMap policyMap){
		logger.debug("Inside populateL3L4PolicyMapPOJO.");
		// Name and description only; L3/L4 rules are added during save.
		L3L4ClassificationPolicymap pm = new L3L4ClassificationPolicymap();
		pm.setName(policyMap._name);
		pm.setDescription(policyMap._descr);

		persister.getContext().put("Policymap",""+ policyMap._name,pm);
	}
	
	private void populateL7PolicyMapPOJO(PolicyMap policyMap){
		logger.debug("Inside populateL7PolicyMapPOJO.");
		L7ServerLoadBalancingPolicymap pm = new L7ServerLoadBalancingPolicymap();
		pm.setName(policyMap._name);
		pm.setDescription(policyMap._descr);
		
		// Policy-maps also know an RDP value, which class-maps lack; anything unrecognised becomes
		// "http-loadbalancer". loadCVDML7SLBPolicyMap maps these strings back, and this
		// load-balance type is required on load.
		if (policyMap._featureType == FeatureType.Rtsp_Server_Load_Balancing){
			pm.setLoadbalancetype("rtsp-loadbalancer");
		}else 
		if (policyMap._featureType == FeatureType.Radius_Server_Load_Balancing){
			pm.setLoadbalancetype("radius-loadbalancer");
		}else 
		if (policyMap._featureType == FeatureType.Generic_Server_Load_Balancing){
			pm.setLoadbalancetype("generic-loadbalancer");
		}else 
		if (policyMap._featureType == FeatureType.Sip_Server_Load_Balancing){
			pm.setLoadbalancetype("sip-loadbalancer");
		}else 
		if (policyMap._featureType == FeatureType.Rdp_Server_Load_Balancing){
			pm.setLoadbalancetype("rdp-loadbalancer");
		}else {
			pm.setLoadbalancetype("http-loadbalancer");
		}
		
		persister.getContext().put("Policymap",""+ policyMap._name,pm);
	}
	
	private void populateL7OptPolicyMapPOJO(PolicyMap policyMap){
		logger.debug("Inside populateL7OptPolicyMapPOJO.");
		// Name and description only, registered so that L3/L4 http-optimize actions can find it by
		// name.
		L7HttpOptimizationPolicymap pm = new L7HttpOptimizationPolicymap();
		pm.setName(policyMap._name);
		pm.setDescription(policyMap._descr);
		persister.getContext().put("Policymap",""+ policyMap._name,pm);
	}
	

    private void populateMgmtPolicyMapsPOJO(PolicyMaps policyMaps) {
        // Creates one bare management policy-map POJO per non-null model policy-map.
        logger.debug("Inside populateMgmtPolicyMapsPOJO.");
        for (PolicyMapsValuesIterator e = policyMaps.valuesIterator(); e.hasNext();) {
            PolicyMap pm = e.next();
            if (pm != null) {
                populateMgmtPolicyMapPOJO(pm);
            }
        }
    }

    private void populateMgmtPolicyMapPOJO(PolicyMap policyMap) {
        logger.debug("Inside populateMgmtPolicyMapPOJO.");
        // Name and description only; rules are added in save by linkMgmtPolicyMapPOJO.
        L3L4MgmtTrafficClassificationPolicymap pm = new L3L4MgmtTrafficClassificationPolicymap();
        pm.setName(policyMap._name);
        pm.setDescription(policyMap._descr);

        persister.getContext().put("Policymap", "" + policyMap._name, pm);
    }

    private void populateL3L4PolicyRulePOJO(L3L4ClassificationPolicymap pm,  PolicyRule rule) {
        // L3/L4 rules are always compound; the cast to CompoundRule assumes it. Insert-before is
        // stored as Boolean FALSE here, unlike the text "false" used for L7 rules.
        logger.debug("Inside populateL3L4PolicyRulePOJO.");
        L3L4ClassificationPolicyrule pr = new L3L4ClassificationPolicyrule();
        pr.setL3policymapid(pm);
        pr.setPolicymapid(pm);
        pr.setInsertbefore(Boolean.FALSE);
        Integer Seqno = rule.getSeqNo();
        // The sequence number is unboxed and widened to Long; null leaves it unset.
        if (Seqno != null) {
            Long lSeqno = new Long((long)Seqno);
            pr.setSeqno(lSeqno);
        }
        String classdefault = "class-default";
        String classmapname = ((CompoundRule)rule)._classMapName;
        L3L4ClassificationClassmap cm = new L3L4ClassificationClassmap();

        // "class-default" becomes a null class-map plus the classdefault flag; loadL3L4PolicyRule
        // restores the name from the flag.
        if (classmapname.equals(classdefault)) {
            pr.setL3classmapid(null);
            pr.setClassdefault(Boolean.TRUE);
        } else {
            cm = (L3L4ClassificationClassmap) persister.getContext().get("Classmap", ""+classmapname);
            pr.setL3classmapid(cm);
            pr.setClassdefault(Boolean.FALSE);
        }

        // Each action is converted with the policy-map passed along; the NAT branch uses it only
        // to name the policy-map in its error messages.
        ActionGroup[] list = rule._actionGroups.toArray();
        for (int i = 0, l = list.length; i < list.length; i++) {
            Action[] aList = list[i]._actions.toArray();
            for (int j = 0, m = aList.length; j < m; j++) {
               Action action = aList[j];
               if (action != null)
               {
                   populateL3L4ActionPOJO(pr, action, pm);
               }
            }
        }

        // Lazily creates the rule set, then adds the rule to the policy-map.
        if (pm.getL3L4ClassificationPolicyrules() == null)
        {
            pm.setL3L4ClassificationPolicyrules(new HashSet<L3L4ClassificationPolicyrule>());
        }
        logger.debug("Before add pr into Policymap.");
        pm.getL3L4ClassificationPolicyrules().add(pr);
    }

    private void populateL7PolicyRulePOJO(L7ServerLoadBalancingPolicymap pm,  PolicyRule rule, FeatureType featureType) {
        // Builds one load-balancing rule. featureType is the policy-map's, passed to the inline
        // match so header and URL types get the right label, e.g. "rtsp-url" for RTSP.
        logger.debug("Inside populateL7PolicyRulePOJO.");
        L7ServerLoadBalancingPolicyrule pr = new L7ServerLoadBalancingPolicyrule();
        pr.setL7slbpolicymapid(pm);
        pr.setPolicymapid(pm);
        pr.setInsertbefore("false");

        Integer Seqno = rule.getSeqNo();
        if (Seqno != null) {
            Long lSeqno = new Long((long)Seqno);
            pr.setSeqno(lSeqno);
        }
        L7ServerLoadBalancingInlinematch pmc = new L7ServerLoadBalancingInlinematch();

        // A nameless inline match skips the whole rule, which is then never added to the
        // policy-map.
        if (rule instanceof InlineRule) {
            MatchCondition mc = ((InlineRule) rule)._matchCondition;
            if (mc._name == null) {
                logger.error("Name is null in L7InlineMatch.");
                return;
            }
            pmc = populateL7InlineMatchPOJO(pr, mc, featureType);
            if (pmc == null) {
                logger.error("pmc is null in L7ServerLoadBalancingPolicyrule.");
                return;
            }
            pr.setPolicyruletype("matchcondition");
        } else {
            String classdefault = "class-default";
            String classmapname = ((CompoundRule)rule)._classMapName;
            L7ServerLoadBalancingClassmap cm = new L7ServerLoadBalancingClassmap();

            // "class-default" is stored as a flag with a null class-map; other names are resolved
            // against the shared "Classmap" entries.
            if (classmapname.equals(classdefault)) {
                pr.setL7classmapid(null);
                pr.setClassdefault(Boolean.TRUE);
            } else {
                cm = (L7ServerLoadBalancingClassmap) persister.getContext().get("Classmap", ""+classmapname);
                pr.setL7classmapid(cm);
                pr.setClassdefault(Boolean.FALSE);
            }
            pr.setPolicyruletype("classmap");

        }

        // Flattens the actions of every action group onto the rule through populateL7ActionPOJO.
        ActionGroup[] list = rule._actionGroups.toArray();
        for (int i = 0, l = list.length; i < list.length; i++) {
            Action[] aList = list[i]._actions.toArray();
            for (int j = 0, m = aList.length; j < m; j++) {
               Action action = aList[j];
               if (action != null)
               {
                   populateL7ActionPOJO(pr, action);
               }
            }
        }

        if (pm.getL7ServerLoadBalancingPolicyrules() == null)
        {
            pm.setL7ServerLoadBalancingPolicyrules(new HashSet<L7ServerLoadBalancingPolicyrule>());
        }
        logger.debug("Before add pr into Policymap.");
        pm.getL7ServerLoadBalancingPolicyrules().add(pr);
    }

    private void populateL7OptPolicyRulePOJO(L7HttpOptimizationPolicymap pm,  PolicyRule rule) {
        // Builds one HTTP optimization rule; inline rules get an optimization inline match and
        // compound rules a class-map reference.
        logger.debug("Inside populateL7OptPolicyRulePOJO.");
        L7HttpOptimizationPolicyrule pr = new L7HttpOptimizationPolicyrule();
        pr.setOptimizationpolicymapid(pm);
        pr.setPolicymapid(pm);
        pr.setInsertbefore("false");
        Integer Seqno = rule.getSeqNo();
        if (Seqno != null) {
            Long lSeqno = new Long((long)Seqno);
            pr.setSeqno(lSeqno);
        }
        L7HttpOptimizationInlinematch pmc = new L7HttpOptimizationInlinematch();

        if (rule instanceof InlineRule) {
            MatchCondition mc = ((InlineRule) rule)._matchCondition;
            if (mc._name == null) {
                logger.error("Name is null in L7OptInlineMatch.");
                return;
            }
            pmc = populateL7OptInlineMatchPOJO(pr, mc);
            if (pmc == null) {
                logger.error("pmc is null in L7OptPolicyrule.");
                return;
            }
            pr.setPolicyruletype("matchcondition");
        } else {
            String classdefault = "class-default";
            String classmapname = ((CompoundRule)rule)._classMapName;
            L7ServerLoadBalancingClassmap cm = new L7ServerLoadBalancingClassmap();

            if (classmapname.equals(classdefault)) {
                pr.setL7classmapid(null);
                pr.setClassdefault(Boolean.TRUE);
            } else {
                // Compound optimization rules reference L7 load-balancing class-maps, fetched from
                // the shared "Classmap" entries and cast to that type.
                cm = (L7ServerLoadBalancingClassmap) persister.getContext().get("Classmap", ""+classmapname);
                pr.setL7classmapid(cm);
                pr.setClassdefault(Boolean.FALSE);
            }
            pr.setPolicyruletype("classmap");

        }

        // Each action goes through populateL7OptActionPOJO, which handles only optimization
        // actions.
        ActionGroup[] list = rule._actionGroups.toArray();
        for (int i = 0, l = list.length; i < list.length; i++) {
            Action[] aList = list[i]._actions.toArray();
            for (int j = 0, m = aList.length; j < m; j++) {
               Action action = aList[j];
               if (action != null)
               {
                   populateL7OptActionPOJO(pr, action);
               }
            }
        }

        if (pm.getL7HttpOptimizationPolicyrules() == null)
        {
            pm.setL7HttpOptimizationPolicyrules(new HashSet<L7HttpOptimizationPolicyrule>());
        }
        logger.debug("Before add pr into Policymap.");
        pm.getL7HttpOptimizationPolicyrules().add(pr);
    }

    private void populateMgmtPolicyRulePOJO(L3L4MgmtTrafficClassificationPolicymap pm,  PolicyRule rule) {
        // Builds one management rule; like L3/L4 rules it is always compound, with a Boolean
        // insert-before of FALSE.
        logger.debug("Inside populateMgmtPolicyRulePOJO.");
        L3L4MgmtTrafficClassificationPolicyrule pr = new L3L4MgmtTrafficClassificationPolicyrule();
        pr.setL3l4mgmtpolicymapid(pm);
        pr.setPolicymapid(pm);
        pr.setInsertbefore(Boolean.FALSE);
        Integer Seqno = rule.getSeqNo();
        if (Seqno != null){
            Long lSeqno = new Long((long)Seqno);
            pr.setSeqno(lSeqno);
        }
        String classdefault = "class-default";
        String classmapname = ((CompoundRule)rule)._classMapName;
        L3L4MgmtTrafficClassificationClassmap cm = new L3L4MgmtTrafficClassificationClassmap();

        // "class-default" again becomes a flag with a null class-map.
        if (classmapname.equals(classdefault)) {
            pr.setMgmtclassmapid(null);
            pr.setClassdefault(Boolean.TRUE);
        } else {
            cm = (L3L4MgmtTrafficClassificationClassmap) persister.getContext().get("Classmap", ""+classmapname);
            pr.setMgmtclassmapid(cm);
            pr.setClassdefault(Boolean.FALSE);
        }

        // Every non-null action is converted by populateMgmtActionPOJO.
        ActionGroup[] list = rule._actionGroups.toArray();
        for (int i = 0, l = list.length; i < list.length; i++) {
            Action[] aList = list[i]._actions.toArray();
            for (int j = 0, m = aList.length; j < m; j++) {
               Action action = aList[j];
               if (action != null)
               {
                   populateMgmtActionPOJO(pr, action);
               }
            }
        }

        if (pm.getL3L4MgmtTrafficClassificationPolicyrules() == null)
        {
            pm.setL3L4MgmtTrafficClassificationPolicyrules(new HashSet<L3L4MgmtTrafficClassificationPolicyrule>());
        }
        logger.debug("Before add pr into Policymap.");
        pm.getL3L4MgmtTrafficClassificationPolicyrules().add(pr);
    }

    private void populateL3L4ActionPOJO(
            L3L4ClassificationPolicyrule pr, Action action,
            L3L4ClassificationPolicymap l3pm) {
        // Converts one L3/L4 policy action, resolving referenced objects (L7 policy-maps, SSL
        // proxy services, parameter maps, VLANs, NAT pools, inspection and optimization
        // policy-maps) from the persister context. Any failed lookup or unsupported action returns
        // before the add at the end, so the action is left out of the rule with only an error log.
        L3L4ClassificationAction paction = new L3L4ClassificationAction();
        paction.setL3l4policyruleid(pr);
        paction.setPolicyruleid(pr);

        // vip-oos-arpreply, vip-in-service and udp-fast-age are always stored active; loading
        // rebuilds them from the action type alone.
        if (action instanceof Action_L3_L4_load_balancing_vipOosArpReply) {
            paction.setActiontype("vip-oos-arpreply");
            paction.setIsactive(Boolean.TRUE);
        } else if (action instanceof Action_L3_L4_load_balancing_vipAdvertise) {
            paction.setActiontype("vip-advertise");

            // vip-advertise keeps the model's active flag, and frequency and distance metric when
            // present.
            if (((Action_L3_L4_load_balancing_vipAdvertise) action)._isActive)
                paction.setIsactive(Boolean.TRUE);
            else
                paction.setIsactive(Boolean.FALSE);

            // Frequency and metric are copied through their text into Longs; null values leave the
            // fields unset and load leaves the model defaults in place.
            if (((Action_L3_L4_load_balancing_vipAdvertise) action)._frequency != null) {
                Long frequency = new Long(
                        ((Action_L3_L4_load_balancing_vipAdvertise) action)._frequency
                                .toString());
                paction.setFrequency(frequency);
            }

            if (((Action_L3_L4_load_balancing_vipAdvertise) action)._distMetric != null) {
                Long distMetric = new Long(
                        ((Action_L3_L4_load_balancing_vipAdvertise) action)._distMetric
                                .toString());
                paction.setDistmetric(distMetric);
            }
        } else if (action instanceof Action_L3_L4_load_balancing_vipInservice) {
            paction.setActiontype("vip-in-service");
            paction.setIsactive(Boolean.TRUE);
        } else if (action instanceof Action_L3_L4_load_balancing_vipUdpFastAge) {
            paction.setActiontype("udp-fast-age");
            paction.setIsactive(Boolean.TRUE);
        } else if (action instanceof Action_L3_L4_load_balancing_pmap) {
            paction.setActiontype("policymap");

            // The L7 policy-map must be in the context under its name. Every policy-map POJO is
            // registered in preSave, so the order in which save links policy-maps does not matter.
            L7ServerLoadBalancingPolicymap pojopm = (L7ServerLoadBalancingPolicymap) persister
                    .getContext().get("Policymap",
                            "" + ((Action_L3_L4_load_balancing_pmap) action)._pMapName);
            if(pojopm == null) {
                logger.error("can not find policymap for L3L4 policymap: " +
                		((Action_L3_L4_load_balancing_pmap) action)._pMapName);
                return;
            }
            paction.setL7slbpolicymapid(pojopm);
        } else if (action instanceof Action_L3_L4_load_balancing_vipIcmpReply) {
            paction.setActiontype("vip-icmp-reply");
            if (((Action_L3_L4_load_balancing_vipIcmpReply) action)._isActive)
                paction.setIsactive(Boolean.TRUE);
            else
                paction.setIsactive(Boolean.FALSE);
        } else if (action instanceof Action_L3_L4_ssl_proxy) {
            // L3/L4 SSL proxy actions are stored with proxy type "server"; the L7 variant uses
            // "client".
            paction.setActiontype("ssl-proxy");
            paction.setSslproxytype("server");

            Action_L3_L4_ssl_proxy act = (Action_L3_L4_ssl_proxy) action;
            Sslproxyservice pojosslps = null;
            // The SSL proxy services map must be in the context under "sslproxy"; this handler
            // only reads it. A service matches when its name equals the model name either bare or
            // wrapped in double quotes, e.g. svc matches both svc and "svc" with quotes.
            HashMap hp = (HashMap) persister.getContext().get("sslproxy");

            for (Iterator itor = hp.values().iterator(); itor.hasNext();) {
                Sslproxyservice pojoPxyService = (Sslproxyservice) itor.next();
                String spname = pojoPxyService.getServicename();
                if (spname == null)
                    continue;

                StringBuffer sb = new StringBuffer();
                sb.append("\"");
                sb.append(spname);
                sb.append("\"");
                String spnamedq = sb.toString();
                if (spname.equals(act._sslProxyName) || spnamedq.equals(act._sslProxyName)) {
                    pojosslps = pojoPxyService;
                    break;
                }
            }

            // No matching service drops the action.
            if(pojosslps == null) {
                logger.error("can not find Sslproxyservice for L3 Action");
                return;
            }
            paction.setSslproxyid(pojosslps);
        } else if (action instanceof Action_L3_L4_appl_parameter) {
            Action_L3_L4_appl_parameter act = (Action_L3_L4_appl_parameter) action;
            // A missing or empty parameter-map type drops the action before any type string is
            // chosen.
            if(act._paramMapType == null || act._paramMapType.length() == 0) {
                logger.error("Can not find parametermap type for L3 Action");
                return;
            }
            // The parameter-map type selects one of six action type strings, e.g. sip gives
            // "appl-parameter-sip"; any other type drops the action.
            if(act._paramMapType.equals("http")) {
                paction.setActiontype("appl-parameter-http");
            } else if(act._paramMapType.equals("h323")) {
                paction.setActiontype("appl-parameter-h323");
            } else if(act._paramMapType.equals("generic")) {
                paction.setActiontype("appl-parameter-generic");
            } else if(act._paramMapType.equals("sip")) {
                paction.setActiontype("appl-parameter-sip");
            } else if(act._paramMapType.equals("rtsp")) {
            	paction.setActiontype("appl-parameter-rtsp");
            } else if(act._paramMapType.equals("skinny")) {
            	paction.setActiontype("appl-parameter-skinny");
            } else {
            	logger.error("We do not support  parametermap type " + act._paramMapType + " for L3 Action");
            	return;
            }
            // The parameter-map name is required for every type.
            if(act._paramMapName == null || act._paramMapName.length() == 0) {
                logger.error("Can not find parametermap Name for L3 Action");
            	return;
            }
            paction.setParametermapname(act._paramMapName);
            // Only the http type also links the Parametermap POJO; loadL3L4Action reads http
            // actions through that link and the others through the stored name.
            if(act._paramMapType.equals("http")) {
	            Parametermap pojopm = (Parametermap) persister
	                    .getContext().get("Parametermap",
	                            "" + act._paramMapName);
	            if(pojopm == null) {
	                logger.error("can not find Parametermap for L3 Action");
	                return;
	            }
	            paction.setParametermapid(pojopm);
            }
        } else if (action instanceof Action_L3_L4_connections) {
            // The connection parameter map must be in the context under "Parametermap"; loading
            // reads its name back through the link.
            paction.setActiontype("connection");
            Action_L3_L4_connections act = (Action_L3_L4_connections) action;
            Parametermap pojopm = (Parametermap) persister
                    .getContext().get("Parametermap",
                            "" + act._connParamMapName);
            if(pojopm == null) {
                logger.error("can not find Parametermap for L3 Action");
                return;
            }
            paction.setParametermapid(pojopm);
        } else if (action instanceof Action_L3_L4_nat) {
            // Dynamic NAT needs both a VLAN POJO, under context kind "VlanInterface" and keyed by
            // the VLAN number, and a NAT pool POJO.
            if(((Action_L3_L4_nat) action)._mode == Action_L3_L4_nat_Mode.dynamic_nat) {
                if (((Action_L3_L4_nat) action)._vlanNo.toString() != null) {
                    // The VLAN key is the decimal VLAN number, e.g. VLAN 100 is looked up as
                    // "100"; a missing VLAN drops the action.
                    Trinityvlan vlan = (Trinityvlan) persister
                            .getContext().get(
                                    "VlanInterface",
                                    ""
                                            + ((Action_L3_L4_nat) action)._vlanNo
                                                    .intValue());
                    if(vlan == null) {
                        logger.error("can not find Trinityvlan for L3L4 Action.");
                        return;
                    }
                    paction.setVlanid(vlan);
                }

                // The NAT pool is found in two steps: first the interface model's VLAN whose
                // interface number equals the action's VLAN, then that VLAN's pool whose id equals
                // the dynamic NAT id.
                if (((Action_L3_L4_nat) action)._dynamicNatId.toString() != null) {
                    // get the natpool id
                    // from scratch get it from vlan under interface
                    com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.VlanInterface vlan = new com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.VlanInterface();

                    AbstractInterfaceModel abstractInterfaceModel =
                            this.dc.getDataModel(AbstractInterfaceModel.class);
                    if(abstractInterfaceModel != null) {
                        VlanInterfaceMap vlanInterfaceMap = abstractInterfaceModel._vlanInterfaceMap;
                        if(vlanInterfaceMap != null) {
                            VlanInterface[] vlans = vlanInterfaceMap.toArray();
                            if(vlans != null) {
                                for(int i =0; i< vlans.length; i++) {
                                    if(vlans[i] != null &&
                                            vlans[i]._ifNumber == ((Action_L3_L4_nat) action)._vlanNo.intValue()) {
                                        vlan = vlans[i];
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    Natpool natpool = null;
                    if(vlan._natpoolMap != null) {
                        com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.Natpool[] natpools =
                            vlan._natpoolMap.toArray();
                        for (int i = 0; i < natpools.length; i++) {
                            if (natpools[i]._natId == ((Action_L3_L4_nat) action)._dynamicNatId
                                    .intValue()) {
                                // The pool POJO's context key is the pool id followed directly by
                                // its start address text, e.g. id 3 and start address a.b.c.d give
                                // "3a.b.c.d".
                                natpool = (Natpool)persister.getContext()
                                        .get("Natpool", "" + natpools[i]._natId + natpools[i]._startIpAddress);
                                break;
                            }
                        }
                    }

                    // A missing pool drops the action; the message is also printed to standard
                    // output and names the L3/L4 policy-map.
                    if(natpool == null) {
                        logger.error("Natpool is not configured for policy-map " +
                                l3pm.getName());
                        System.out.println("ERROR:Natpool is not configured for policy-map "
                                + l3pm.getName());
                        return;
                    }

                    paction.setNatpoolid(natpool);
                }
                // The mode is set only after the VLAN and pool steps succeed, since every failure
                // above returns first.
                paction.setNatmode("dynamic-nat");
            } else if(((Action_L3_L4_nat) action)._mode == Action_L3_L4_nat_Mode.static_nat) {
                    if (((Action_L3_L4_nat) action)._staticMappedAddr.toString() != null) {
                        paction.setStaticmappedaddr(((Action_L3_L4_nat) action)._staticMappedAddr
                                .toString());
                    }
                    if (((Action_L3_L4_nat) action)._staticMappedMask.toString() != null) {
                        paction.setStaticmappednetmask(((Action_L3_L4_nat) action)._staticMappedMask
                                .toString());
                    }

                    // create nat protocol based on action object
                    if (((Action_L3_L4_nat) action)._protocol != null) {
                        // With a protocol set the port is always copied; without a protocol the
                        // port is stored only when present.
                        paction.setNatprotocol(((Action_L3_L4_nat) action)._protocol
                                .toString());
                        if (((Action_L3_L4_nat) action)._staticPort.toString() != null) {
                            paction.setStaticport(((Action_L3_L4_nat) action)._staticPort
                                    .toString());
                        }
                    } else if (((Action_L3_L4_nat) action)._staticPort != null) {
                        paction.setStaticport(((Action_L3_L4_nat) action)._staticPort
                                .toString());
                    }

                    if (((Action_L3_L4_nat) action)._vlanNo.toString() != null) {
                        Trinityvlan vlan = (Trinityvlan) persister
                                .getContext().get(
                                        "VlanInterface",
                                        ""
                                                + ((Action_L3_L4_nat) action)._vlanNo
                                                        .intValue());
                        if(vlan == null) {
                            logger.error("can not find Trinityvlan for L3L4 Action.");
                            return;
                        }
                        paction.setVlanid(vlan);
                    }
                    paction.setNatmode("static-nat");
            }

            // Action type "nat" is set last for both modes; the nat mode tells them apart, and
            // loadL3L4Action switches on it.
            paction.setActiontype("nat");
        } else if (action instanceof Action_L3_L4_inspect) {
            // Inspect actions link whichever FTP, HTTP and telephony inspection policy-maps are
            // named; a named map missing from the context drops the whole action.
            paction.setActiontype("inspect");

            Action_L3_L4_inspect act = (Action_L3_L4_inspect) action;

            // Only a positive DNS max length is stored, e.g. 0 leaves the field unset and loading
            // then keeps the model's default.
            if (act.getDnsMaxLength() > 0)
                paction.setDnslength(Integer.valueOf(act.getDnsMaxLength()));
            String str = act.getFtpPmapName();
            if (str != null && str.length() != 0) {
                L7FtpInspectionPolicymap ftpPmap = (L7FtpInspectionPolicymap) persister
                        .getContext().get("Policymap",
                                "" + act.getFtpPmapName());
                if(ftpPmap == null) {
                    logger.error("can not find L7FtpInspectionPolicymap for L3 Action");
                    return;
                }
                paction.setInspectftppolicymapid(ftpPmap);
            }

            str = act.getHttpPmapName();
            if (str != null && str.length() != 0) {
                L7HttpInspectionPolicymap httpPmap = (L7HttpInspectionPolicymap) persister
                        .getContext().get("Policymap",
                                "" + act.getHttpPmapName());
                if(httpPmap == null) {
                    logger.error("can not find L7HttpInspectionPolicymap for L3 Action");
                    return;
                }

                paction.setInspecthttppolicymapid(httpPmap);
            }

            str = act.getPmapName();
            if (str != null && str.length() != 0) {
                // The telephony policy-map is looked up with the generic policy-map name from the
                // action.
                L7TelephonyInspectionPolicymap telephonyPmap = (L7TelephonyInspectionPolicymap) persister
                        .getContext().get("Policymap", "" + str);
                if(telephonyPmap == null) {
                    logger.error("can not find L7TelephonyInspectionPolicymap for L3 Action");
                    return;
                }

                paction.setInspecttelephonypolicymapid(telephonyPmap);
            }

            str = act.getParaMapName();
            if (str != null && str.length() != 0) {
                // The inspect parameter map is kept as a name only, with no POJO link.
                paction.setParametermapname(str);
            }

            // The three flags are always stored as Booleans, so loading never needs its false
            // defaults for actions saved here.
            paction.setIcmperror(Boolean.valueOf(act.getIsError()));
            paction.setFtpstrict(Boolean.valueOf(act.getIsStrict()));
            paction.setIsinspurllogging(Boolean.valueOf(act.getIsUrlLogging()));

            // The mode text is the inspect type; loadL3L4Action recognises ftp, http, dns, icmp,
            // ils, rsh, rtsp, sip, skinny, h323-h225 and h323-ras and rejects other text.
            Action_L3_L4_inspect_Mode mode = act.getMode();
            if (mode != null) {
                paction.setInspectype(mode.toString());
            }
        } else if (action instanceof Action_opti_policy) {
            paction.setActiontype("http-optimize");

            Action_opti_policy act = (Action_opti_policy) action;
            // The optimization policy-map must be in the context under its name, registered in
            // preSave.
            L7HttpOptimizationPolicymap pojopm = (L7HttpOptimizationPolicymap) persister
                    .getContext().get("Policymap", "" + act._pMapName);
            if (pojopm == null) {
                logger.error("can not find Optimization Policymap for L3 Action");
                return;
            }
            paction.setOptimizationpolicymapid(pojopm);
        } else {
            // Any other action class is not persisted.
            logger.error("This kind of L3 Action is not supported.");
            return;
        }

        // The action set is created lazily; reaching this point means every lookup for the action
        // succeeded.
        if(pr.getL3L4ClassificationActions() == null) {
            pr.setL3L4ClassificationActions(new HashSet());
        }

        logger.debug("Before add action into Policyrule.");
        pr.getL3L4ClassificationActions().add(paction);
    }

    private void populateL7ActionPOJO(L7ServerLoadBalancingPolicyrule pr, Action action) {
        logger.debug("Inside populateL7ActionPOJO.");
        // Converts one L7 load-balancing action. Serverfarm and sticky lookups use context kinds
        // "Sfarm" and "Sticky" keyed by name, which this handler never writes. A missing
        // serverfarm, backup farm, sticky group or SSL service drops the action.
        L7ServerLoadBalancingAction paction = new L7ServerLoadBalancingAction();
        paction.setL7policyruleid(pr);
        paction.setPolicyruleid(pr);
        if (action instanceof Action_L7_Server_Load_Balancing_serverfarm) {
            Action_L7_Server_Load_Balancing_serverfarm act =
                (Action_L7_Server_Load_Balancing_serverfarm) action;

            // The serverfarm action class also encodes drop and forward through its mode; only the
            // serverfarm mode links farms and flags.
            if (act._sfarmMode ==
                Action_L7_Server_Load_Balancing_serverfarmMode.serverfarm) {
                paction.setActiontype("serverfarm");
                paction.setServerfarmmode("serverfarm");

                Serverfarm pojosm =
                    (Serverfarm) persister.getContext().get("Sfarm",
                                                            "" + act._sfarmName);
                if (pojosm == null) {
                    logger.error("can not find serverfarm for L7 Action");
                    return;
                }
                paction.setServerfarmid(pojosm);

                // The backup farm is optional, but when named it must exist or the whole action is
                // dropped.
                if (act._bkupFarm != null) {
                    Serverfarm pojobsm =
                        (Serverfarm) persister.getContext().get("Sfarm",
                                                                "" + act._bkupFarm);
                    if (pojobsm == null) {
                        logger.error("can not find serverfarm for L7 Action");
                        return;
                    }
                    paction.setBkupfarmid(pojobsm);
                }

                // Sticky and aggregate-state flags are always stored as Booleans.
                if (act._isSticky)
                    paction.setIssticky(Boolean.TRUE);
                else
                    paction.setIssticky(Boolean.FALSE);

                if (act._isAggregateState)
                    paction.setIsaggregatestate(Boolean.TRUE);
                else
                    paction.setIsaggregatestate(Boolean.FALSE);

            } else if (act._sfarmMode ==
                Action_L7_Server_Load_Balancing_serverfarmMode.drop) {
                       // drop and forward store just the action type; loading rebuilds them from
                       // that alone.
                       paction.setActiontype("drop");

            } else if (act._sfarmMode ==
                           Action_L7_Server_Load_Balancing_serverfarmMode.forward) {
                       paction.setActiontype("forward");
            }

        } else if (action instanceof Action_L7_Server_Load_Balancing_insertHttp) {
                   paction.setActiontype("insert-http");

                   Action_L7_Server_Load_Balancing_insertHttp act =
                       (Action_L7_Server_Load_Balancing_insertHttp) action;

                   // Header name and value are copied when present; loading requires both to be
                   // non-empty.
                   if (act._httpHeaderName != null)
                       paction.setHttpheadername(act._httpHeaderName);
                   if (act._httpHeaderValue != null)
                       paction.setHttpheadervalue(act._httpHeaderValue);

        } else if (action instanceof Action_L7_Server_Load_Balancing_sticky_serverfarm) {
                   paction.setActiontype("sticky-serverfarm");

                   Action_L7_Server_Load_Balancing_sticky_serverfarm act =
                       (Action_L7_Server_Load_Balancing_sticky_serverfarm) action;

                       // The sticky group is resolved by name against the "Sticky" entries.
                       Sticky pojosticky =
                           (Sticky) persister.getContext().get("Sticky",
                                                                   "" + act._stickyGroupName);
                       if (pojosticky == null) {
                           logger.error("can not find Sticky for L7 Action");
                           return;
                       }
                       paction.setStickyid(pojosticky);

        } else if (action instanceof Action_L7_Server_Load_Balancing_ssl_proxy) {
                   paction.setActiontype("ssl-proxy");
                   // L7 SSL proxy actions are stored with proxy type "client".
                   paction.setSslproxytype("client");

                   Action_L7_Server_Load_Balancing_ssl_proxy act =
                       (Action_L7_Server_Load_Balancing_ssl_proxy) action;

                       Sslproxyservice pojosslps = null;

                       // The same search of the "sslproxy" map as in the L3/L4 branch, bare or
                       // quoted name.
                       HashMap hp =
                           (HashMap) persister.getContext().get("sslproxy");
                       Iterator itor = hp.values().iterator();

                       while (itor.hasNext()) {
                           Sslproxyservice pojoPxyService =
                               (Sslproxyservice) itor.next();

                           String spname = pojoPxyService.getServicename();
                           if (spname == null) {
                               continue;
                           }

                           // the configured name may also appear wrapped in double quotes
                           StringBuffer sb = new StringBuffer();
                           sb.append("\"");
                           sb.append(spname);
                           sb.append("\"");
                           String spnamedq = sb.toString();

                           if (spname.equals(act._sslProxyName) ||
                               spnamedq.equals(act._sslProxyName)) {
                               pojosslps = pojoPxyService;
                               break;
                           }
                       }

                       if (pojosslps == null) {
                           logger.error("can not find Sslproxyservice for L7 Action");
                           return;
                       }
                       paction.setSslproxyid(pojosslps);

        } else if (action instanceof Action_L7_Server_Load_Balancing_compress) {
                   paction.setActiontype("compress");

                   Action_L7_Server_Load_Balancing_compress act =
                       (Action_L7_Server_Load_Balancing_compress) action;

                   // A null default method leaves it unset, and loading then rejects the action.
                   if (act._defaultMethod != null)
                       paction.setCompressmethod(act._defaultMethod);

        } else if (action instanceof Action_L7_Server_Load_Balancing_actionList) {
                   paction.setActiontype("action");

                   Action_L7_Server_Load_Balancing_actionList act =
                       (Action_L7_Server_Load_Balancing_actionList) action;

                   // The action-list name is stored as text with action type "action".
                   if (act._actionList != null)
                       paction.setActionlistname(act._actionList);

        } else if (action instanceof Action_L7_Server_Load_Balancing_ipTos) {
                   paction.setActiontype("set-ip-tos");

                   Action_L7_Server_Load_Balancing_ipTos act =
                       (Action_L7_Server_Load_Balancing_ipTos) action;

                   // The IP TOS value is copied when present; load requires it.
                   if (act._ipTos != null)
                       paction.setIptos(act._ipTos);

        } else if (action instanceof Action_L7_Server_Load_Balancing_serverfarm_nat) {
                   paction.setActiontype("serverfarm-nat");

                   Action_L7_Server_Load_Balancing_serverfarm_nat act =
                       (Action_L7_Server_Load_Balancing_serverfarm_nat) action;

                   // NAT id, VLAN number and mode are stored as plain values without resolving any
                   // POJO.
                   if (act._dynamicNatId != null)
                       paction.setNatid(act._dynamicNatId);
                   if (act._vlanNo != null)
                       paction.setVlanname(act._vlanNo);
                   if (act._mode != null)
                       paction.setSfarmnatmode(act._mode);

        } else {
            // Unsupported action classes are not persisted.
            logger.error("Not support this kind of L7 Action");
            return;
        }

        // Lazily creates the action set before adding.
        if (pr.getL7ServerLoadBalancingActions() == null)
            pr.setL7ServerLoadBalancingActions(new HashSet());

        logger.debug("Before add action into Policyrule.");

        (pr.getL7ServerLoadBalancingActions()).add(paction);
    }

    private void populateL7OptActionPOJO(L7HttpOptimizationPolicyrule pr, Action action) {
        logger.debug("Inside populateL7OptActionPOJO.");

        // Only Action_Optimization gets data; an action of any other class is still added, with no
        // type set.
        L7HttpOptimizationAction paction = new L7HttpOptimizationAction();

        paction.setL7optimizationpolicyruleid(pr);
        paction.setPolicyruleid(pr);

        if (action instanceof Action_Optimization) {
            paction.setActiontype("action-list");

            Action_Optimization act = (Action_Optimization) action;

            boolean findal = false;

            // Action lists come from the context map "actionlistSet", matched by exact name; a
            // missing map or an unmatched name drops the action.
            if (persister.getContext().get("actionlistSet") == null) {
                logger.error("can not get actionlist from DBContext");
                return;
            }

            HashMap alist = (HashMap) persister.getContext().get("actionlistSet");

            if (alist != null && alist.size() > 0) {
                Iterator itor = alist.values().iterator();

                while (itor != null && itor.hasNext()) {
                    Actionlist dbal = (Actionlist) itor.next();

                    if (dbal != null) {
                        String alname = dbal.getAname();
                        if (alname != null && alname.equals(act._actionName)) {
                            paction.setActionlistid(dbal);
                            findal = true;
                            break;
                        }
                    }
                }
            }

            if (!findal) {
                logger.error("can not get Actionlist" + act._actionName);
                return;
            }

            // The parameter map is optional, but when named it must be in the context under
            // "Parametermap".
            if (act._parameterName != null && act._parameterName.length() != 0) {
                Parametermap pojopm =
                    (Parametermap) persister.getContext().get("Parametermap",
                                                            "" + act._parameterName);
                if (pojopm == null) {
                    logger.error("can not find Parametermap for L7 Optimization Action");
                    return;
                }
                paction.setPar(pojopm);
            }

        }

        if (pr.getL7HttpOptimizationActions() == null)
            pr.setL7HttpOptimizationActions(new HashSet());

        logger.debug("Before add action into Policyrule.");

        (pr.getL7HttpOptimizationActions()).add(paction);
    }

    private void populateMgmtActionPOJO(L3L4MgmtTrafficClassificationPolicyrule pr,
                                    Action action) {
        logger.debug("Inside populateMgmtActionPOJO.");

        // Converts one management action into its POJO.
        L3L4MgmtTrafficClassificationAction paction =
            new L3L4MgmtTrafficClassificationAction();

        paction.setL3l4mgmtpolicyruleid(pr);
        paction.setPolicyruleid(pr);

        if (action instanceof Action_Mgmt_permit) {
            paction.setActiontype("mgmt-permit");

            Action_Mgmt_permit act = (Action_Mgmt_permit) action;

            // permit and deny store their text; any other mode leaves it unset, and loadMgmtAction
            // then rejects the action because the permit text is empty.
            if (act._mode == Action_Mgmt_Mode.permit) {
                paction.setHaspermit("permit");
            } else if (act._mode == Action_Mgmt_Mode.deny) {
                       paction.setHaspermit("deny");
            }
        }

        if (pr.getL3L4MgmtTrafficClassificationActions() == null)
            pr.setL3L4MgmtTrafficClassificationActions(new HashSet());

        logger.debug("Before add action into Policyrule.");

        (pr.getL3L4MgmtTrafficClassificationActions()).add(paction);
    }


/**
 * Works only inside an existing session: with no current session it logs and returns without
 * touching the model. Any exception thrown while linking is logged and rethrown to the caller.
 */
public void saveMPC() throws Exception {
    // Same session guard as preSaveMPC: without a session, linking is skipped and only logged.
    DBSession session = super.persister.getCurrentSession();
    if (session == null) {
        logger.error("saveMPC() fails because cannot find the parent session");
        return;
    }
    try {
        // The blocks follow the same feature order as preSave, but each link step only looks up
        // POJOs registered during preSave, so class-maps and policy-maps could be linked in any
        // order.
        AbstractMPCModel _mpcModel = super.dc.getDataModel(AbstractMPCModel.class);
        if (_mpcModel != null) {
           logger.debug("Going to link the MPC in the DB");
           ClassMaps l3l4ClassMaps = _mpcModel.getFeatureTypeClassMaps(FeatureType.L3_L4_Classification);
           if (l3l4ClassMaps != null) {
              // Linking L3/L4 class-maps also builds their match conditions, which for access-list
              // conditions need the "acllist" context map.
              for (ClassMapsValuesIterator e=l3l4ClassMaps.valuesIterator(); e.hasNext(); ) {
                  ClassMap cm = e.next();
                  if (cm != null) {
                     linkL3L4ClassMapsPOJO(cm);
                  }
              }
           }
           // L3/L4 policy rules reference class-maps, L7, inspection and optimization policy-maps;
           // all are already in the context from preSave.
           PolicyMaps l3l4PolicyMaps = _mpcModel.getFeatureTypePolicyMaps(FeatureType.L3_L4_Classification);
           if (l3l4PolicyMaps != null) {
              for (PolicyMapsValuesIterator e=l3l4PolicyMaps.valuesIterator(); e.hasNext(); ) {
                  PolicyMap pm = e.next();
                  if (pm != null) {
                     linkL3L4PolicyMapPOJO(pm);
                  }
              }
           }

           // Each load-balancing variant is linked with the shared L7 routines.
           ClassMaps l7ClassMaps = _mpcModel.getFeatureTypeClassMaps(FeatureType.L7_Server_Load_Balancing);
           if (l7ClassMaps != null) {
              for (ClassMapsValuesIterator e=l7ClassMaps.valuesIterator(); e.hasNext(); ) {
                  ClassMap cm = e.next();
                  if (cm != null) {
                     linkL7ClassMapsPOJO(cm);
                  }
              }
           }
           PolicyMaps l7PolicyMaps = _mpcModel.getFeatureTypePolicyMaps(FeatureType.L7_Server_Load_Balancing);
           if (l7PolicyMaps != null) {
              for (PolicyMapsValuesIterator e=l7PolicyMaps.valuesIterator(); e.hasNext(); ) {
                  PolicyMap pm = e.next();
                  if (pm != null) {
                     linkL7PolicyMapPOJO(pm);
                  }
              }
           }

           ClassMaps genericClassMaps = _mpcModel.getFeatureTypeClassMaps(FeatureType.Generic_Server_Load_Balancing);
           if (genericClassMaps != null) {
              for (ClassMapsValuesIterator e=genericClassMaps.valuesIterator(); e.hasNext(); ) {
                  ClassMap cm = e.next();
                  if (cm != null) {
                     linkL7ClassMapsPOJO(cm);
                  }
              }
           }
           PolicyMaps genericPolicyMaps = _mpcModel.getFeatureTypePolicyMaps(FeatureType.Generic_Server_Load_Balancing);
           if (genericPolicyMaps != null) {
              for (PolicyMapsValuesIterator e=genericPolicyMaps.valuesIterator(); e.hasNext(); ) {
                  PolicyMap pm = e.next();
                  if (pm != null) {
                     linkL7PolicyMapPOJO(pm);
                  }
              }
           }

           ClassMaps radiusClassMaps = _mpcModel.getFeatureTypeClassMaps(FeatureType.Radius_Server_Load_Balancing);
           if (radiusClassMaps != null) {
              for (ClassMapsValuesIterator e=radiusClassMaps.valuesIterator(); e.hasNext(); ) {
                  ClassMap cm = e.next();
                  if (cm != null) {
                     linkL7ClassMapsPOJO(cm);
                  }
              }
           }
           PolicyMaps radiusPolicyMaps = _mpcModel.getFeatureTypePolicyMaps(FeatureType.Radius_Server_Load_Balancing);
           if (radiusPolicyMaps != null) {
              for (PolicyMapsValuesIterator e=radiusPolicyMaps.valuesIterator(); e.hasNext(); ) {
                  PolicyMap pm = e.next();
                  if (pm != null) {
                     linkL7PolicyMapPOJO(pm);
                  }
              }
           }

           ClassMaps rtspClassMaps = _mpcModel.getFeatureTypeClassMaps(FeatureType.Rtsp_Server_Load_Balancing);
           if (rtspClassMaps != null) {
              for (ClassMapsValuesIterator e=rtspClassMaps.valuesIterator(); e.hasNext(); ) {
                  ClassMap cm = e.next();
                  if (cm != null) {
                     linkL7ClassMapsPOJO(cm);
                  }
              }
           }
           PolicyMaps rtspPolicyMaps = _mpcModel.getFeatureTypePolicyMaps(FeatureType.Rtsp_Server_Load_Balancing);
           if (rtspPolicyMaps != null) {
              for (PolicyMapsValuesIterator e=rtspPolicyMaps.valuesIterator(); e.hasNext(); ) {
                  PolicyMap pm = e.next();
                  if (pm != null) {
                     linkL7PolicyMapPOJO(pm);
                  }
              }
           }

           ClassMaps sipClassMaps = _mpcModel.getFeatureTypeClassMaps(FeatureType.Sip_Server_Load_Balancing);
           if (sipClassMaps != null) {
              for (ClassMapsValuesIterator e=sipClassMaps.valuesIterator(); e.hasNext(); ) {
                  ClassMap cm = e.next();
                  if (cm != null) {
                     linkL7ClassMapsPOJO(cm);
                  }
              }
           }
           PolicyMaps sipPolicyMaps = _mpcModel.getFeatureTypePolicyMaps(FeatureType.Sip_Server_Load_Balancing);
           if (sipPolicyMaps != null) {
              for (PolicyMapsValuesIterator e=sipPolicyMaps.valuesIterator(); e.hasNext(); ) {
                  PolicyMap pm = e.next();
                  if (pm != null) {
                     linkL7PolicyMapPOJO(pm);
                  }
              }
           }

           // RDP contributes policy-maps only.
           PolicyMaps rdpPolicyMaps = _mpcModel.getFeatureTypePolicyMaps(FeatureType.Rdp_Server_Load_Balancing);
           if (rdpPolicyMaps != null) {
              for (PolicyMapsValuesIterator e=rdpPolicyMaps.valuesIterator(); e.hasNext(); ) {
                  PolicyMap pm = e.next();
                  if (pm != null) {
                     linkL7PolicyMapPOJO(pm);
                  }
              }
           }

           // Optimization policy-maps have no class-maps of their own.
           PolicyMaps l7OptPolicyMaps = _mpcModel.getFeatureTypePolicyMaps(FeatureType.L7_HTTP_Optimization);
           if (l7OptPolicyMaps != null) {
              for (PolicyMapsValuesIterator e=l7OptPolicyMaps.valuesIterator(); e.hasNext(); ) {
                  PolicyMap pm = e.next();
                  if (pm != null) {
                     linkL7OptPolicyMapPOJO(pm);
                  }
              }
           }

           /* FTP Inspection */
           ClassMaps l7_Ftp_Insp_ClassMaps = _mpcModel.getFeatureTypeClassMaps(FeatureType.L7_FTP_Appl_Inspection);
           if (l7_Ftp_Insp_ClassMaps != null) {
              for (ClassMapsValuesIterator e=l7_Ftp_Insp_ClassMaps.valuesIterator(); e.hasNext(); ) {
                  ClassMap cm = e.next();
                  if (cm != null) {
                     linkL7_Ftp_Insp_ClassMapsPOJO(cm);
                  }
              }
           }
           PolicyMaps l7_Ftp_Insp_PolicyMaps = _mpcModel.getFeatureTypePolicyMaps(FeatureType.L7_FTP_Appl_Inspection);
           if (l7_Ftp_Insp_PolicyMaps != null) {
              for (PolicyMapsValuesIterator e=l7_Ftp_Insp_PolicyMaps.valuesIterator(); e.hasNext(); ) {
                  PolicyMap pm = e.next();
                  if (pm != null) {
                     linkL7_Ftp_Insp_PolicyMapPOJO(pm);
                  }
              }
           }


           /* HTTP Inspection */
           ClassMaps l7_Http_Insp_ClassMaps = _mpcModel.getFeatureTypeClassMaps(FeatureType.L7_HTTP_Appl_Inspection);
           if (l7_Http_Insp_ClassMaps != null) {
              for (ClassMapsValuesIterator e=l7_Http_Insp_ClassMaps.valuesIterator(); e.hasNext(); ) {
                  ClassMap cm = e.next();
                  if (cm != null) {
                     linkL7_Http_Insp_ClassMapsPOJO(cm);
                  }
              }
           }
           PolicyMaps l7_Http_Insp_PolicyMaps = _mpcModel.getFeatureTypePolicyMaps(FeatureType.L7_HTTP_Appl_Inspection);
           if (l7_Http_Insp_PolicyMaps != null) {
              for (PolicyMapsValuesIterator e=l7_Http_Insp_PolicyMaps.valuesIterator(); e.hasNext(); ) {
                  PolicyMap pm = e.next();
                  if (pm != null) {
                     linkL7_Http_Insp_PolicyMapPOJO(pm);
                  }
              }
           }


           /* Telephony Inspection */
           // SIP
           // Skinny
           // H323
           ClassMaps l7_Telephony_Insp_ClassMaps = _mpcModel.getFeatureTypeClassMaps(FeatureType.L7_SIP_Appl_Inspection);
           // The three telephony feature types are linked one after another through the same
           // routines, reusing one local.
           if (l7_Telephony_Insp_ClassMaps != null) {
              for (ClassMapsValuesIterator e=l7_Telephony_Insp_ClassMaps.valuesIterator(); e.hasNext(); ) {
                  ClassMap cm = e.next();
                  if (cm != null) {
                     linkL7_Telephony_Insp_ClassMapsPOJO(cm);
                  }
              }
           }
           l7_Telephony_Insp_ClassMaps = _mpcModel.getFeatureTypeClassMaps(FeatureType.L7_SKINNY_Appl_Inspection);
           if (l7_Telephony_Insp_ClassMaps != null) {
              for (ClassMapsValuesIterator e=l7_Telephony_Insp_ClassMaps.valuesIterator(); e.hasNext(); ) {
                  ClassMap cm = e.next();
                  if (cm != null) {
                     linkL7_Telephony_Insp_ClassMapsPOJO(cm);
                  }
              }
           }

           l7_Telephony_Insp_ClassMaps = _mpcModel.getFeatureTypeClassMaps(FeatureType.L7_H323_Appl_Inspection);
           if (l7_Telephony_Insp_ClassMaps != null) {
              for (ClassMapsValuesIterator e=l7_Telephony_Insp_ClassMaps.valuesIterator(); e.hasNext(); ) {
                  ClassMap cm = e.next();
                  if (cm != null) {
                     linkL7_Telephony_Insp_ClassMapsPOJO(cm);
                  }
              }
           }

           PolicyMaps l7_Telephony_Insp_PolicyMaps = _mpcModel.getFeatureTypePolicyMaps(FeatureType.L7_SIP_Appl_Inspection);
           if (l7_Telephony_Insp_PolicyMaps != null) {
              for (PolicyMapsValuesIterator e=l7_Telephony_Insp_PolicyMaps.valuesIterator(); e.hasNext(); ) {
                  PolicyMap pm = e.next();
                  if (pm != null) {
                     linkL7_Telephony_Insp_PolicyMapPOJO(pm);
                  }
              }
           }
           l7_Telephony_Insp_PolicyMaps = _mpcModel.getFeatureTypePolicyMaps(FeatureType.L7_SKINNY_Appl_Inspection);
           if (l7_Telephony_Insp_PolicyMaps != null) {
              for (PolicyMapsValuesIterator e=l7_Telephony_Insp_PolicyMaps.valuesIterator(); e.hasNext(); ) {
                  PolicyMap pm = e.next();
                  if (pm != null) {
                     linkL7_Telephony_Insp_PolicyMapPOJO(pm);
                  }
              }
           }
           l7_Telephony_Insp_PolicyMaps = _mpcModel.getFeatureTypePolicyMaps(FeatureType.L7_H323_Appl_Inspection);
           if (l7_Telephony_Insp_PolicyMaps != null) {
              for (PolicyMapsValuesIterator e=l7_Telephony_Insp_PolicyMaps.valuesIterator(); e.hasNext(); ) {
                  PolicyMap pm = e.next();
                  if (pm != null) {
                     linkL7_Telephony_Insp_PolicyMapPOJO(pm);
                  }
              }
           }

           // Management class-maps and policy-maps are linked last.
           ClassMaps mgmtClassMaps = _mpcModel.getFeatureTypeClassMaps(FeatureType.L3_L4_Mgmt_Traffic_Classification);
           if (mgmtClassMaps != null) {
              for (ClassMapsValuesIterator e=mgmtClassMaps.valuesIterator(); e.hasNext(); ) {
                  ClassMap cm = e.next();
                  if (cm != null) {
                     linkMgmtClassMapsPOJO(cm);
                  }
              }
           }
           PolicyMaps mgmtPolicyMaps = _mpcModel.getFeatureTypePolicyMaps(FeatureType.L3_L4_Mgmt_Traffic_Classification);
           if (mgmtPolicyMaps != null) {
              for (PolicyMapsValuesIterator e=mgmtPolicyMaps.valuesIterator(); e.hasNext(); ) {
                  PolicyMap pm = e.next();
                  if (pm != null) {
                     linkMgmtPolicyMapPOJO(pm);
                  }
              }
           }
        } else {
           logger.error("MPC Model is null here");
        }
    } catch (Exception ex) {
       // The checked exception type is kept here, whereas preSaveMPC wraps failures in
       // RuntimeException.
       logger.error("Error while linking MPC Model " + ex);
       ex.printStackTrace();
       throw ex;
    }
    logger.debug("done save for MPC");
}

/**
 * Attaches the preSave POJO for one class-map to the virtual context and builds its match
 * conditions; returns without linking if the POJO or the virtual context is missing.
 */
private void linkL3L4ClassMapsPOJO(ClassMap classMap) {
    logger.debug("Inside linkL3L4ClassMapsPOJO.");
    if (classMap == null)
        return;

    // The context entry is keyed by kind "Classmap" and the classmap name; concatenating with an
    // empty string turns a null name into the text "null" rather than throwing. The cast assumes
    // the stored object for this name is an L3L4ClassificationClassmap and throws
    // ClassCastException otherwise, which saveMPC then logs and rethrows, stopping all later linking.
    L3L4ClassificationClassmap pojocm = (L3L4ClassificationClassmap)super.persister.getContext().get("Classmap", ""+classMap._name);
    if (pojocm == null) {
        logger.error("can not find L3L4ClassificationClassmap for:" + classMap._name);
        return;
    }

    // The virtual context owns every class-map and policy-map this handler writes; loadMPC later
    // reads them back from its two sets.
    Virtualcontext vc = super.persister.getContext().getVirtualContext();
    if (vc == null) {
        logger.error("can not get Virtualcontext from DBContext");
        logger.error("Virtualcontext is null");
        return;
    }

    // Class-maps of all feature types share one set on the virtual context.
    if (vc.getClassmaps() == null) {
        vc.setClassmaps(new HashSet());
    }
    logger.debug("Before add pojocm into Virtual Context for: " + classMap._name);
    // The link is set both ways: the set holds the class-map and the class-map holds the virtual
    // context.
    vc.getClassmaps().add(pojocm);
    pojocm.setVirtualcontextid(vc);

    // Conditions are added in array order, but the POJO keeps them in a HashSet, so their order
    // survives only through each condition's sequence number.
    MatchCondition[] list = classMap._matchConditions.toArray();
    for (int i=0, l = list.length; i < l; i++) {
        MatchCondition mcondition = list[i];
        if (mcondition != null) {
            populateL3L4MatchConditionPOJO(pojocm, mcondition);
        }
    }
}

/**
 * Same steps as the L3/L4 variant; the class-map's own feature type is passed down so header and
 * URL conditions get http, rtsp or sip labels.
 */
private void linkL7ClassMapsPOJO(ClassMap classMap) {
    logger.debug("Inside linkL7ClassMapsPOJO.");
    if (classMap == null)
        return;

    L7ServerLoadBalancingClassmap pojocm = (L7ServerLoadBalancingClassmap)super.persister.getContext().get("Classmap", ""+classMap._name);
    if (pojocm == null) {
        logger.error("can not find L7ClassificationClassmap for:" + classMap._name);
        return;
    }

    Virtualcontext vc = super.persister.getContext().getVirtualContext();
    if (vc == null) {
        logger.error("can not get Virtualcontext from DBContext");
        logger.error("Virtualcontext is null");
        return;
    }

    if (vc.getClassmaps() == null) {
        vc.setClassmaps(new HashSet());
    }
    logger.debug("Before add pojocm into Virtual Context for: " + classMap._name);
    vc.getClassmaps().add(pojocm);
    pojocm.setVirtualcontextid(vc);

    MatchCondition[] list = classMap._matchConditions.toArray();
    for (int i=0, l = list.length; i < l; i++) {
        MatchCondition mcondition = list[i];
        if (mcondition != null) {
            populateL7MatchConditionPOJO(pojocm, mcondition, classMap._featureType);
        }
    }
}

/**
 * Same linking steps for FTP inspection class-maps, building FTP match conditions.
 */
private void linkL7_Ftp_Insp_ClassMapsPOJO(ClassMap classMap) {
    logger.debug("Inside linkL7_Ftp_Insp_ClassMapsPOJO.");
    if (classMap == null)
        return;

    L7FtpInspectionClassmap pojocm = (L7FtpInspectionClassmap)super.persister.getContext().get("Classmap", ""+classMap._name);
    if (pojocm == null) {
        logger.error("can not find L7FtpInspectionClassmap for:" + classMap._name);
        return;
    }

    Virtualcontext vc = super.persister.getContext().getVirtualContext();
    if (vc == null) {
        logger.error("can not get Virtualcontext from DBContext");
        logger.error("Virtualcontext is null");
        return;
    }

    if (vc.getClassmaps() == null) {
        vc.setClassmaps(new HashSet());
    }
    logger.debug("Before add pojocm into Virtual Context for: " + classMap._name);
    vc.getClassmaps().add(pojocm);
    pojocm.setVirtualcontextid(vc);

    MatchCondition[] list = classMap._matchConditions.toArray();
    for (int i=0, l = list.length; i < l; i++) {
        MatchCondition mcondition = list[i];
        if (mcondition != null) {
            populateL7FtpInspMatchConditionPOJO(pojocm, mcondition);
        }
    }
}

/**
 * Same linking steps for HTTP inspection class-maps, building HTTP inspection conditions.
 */
private void linkL7_Http_Insp_ClassMapsPOJO(ClassMap classMap) {
    logger.debug("Inside linkL7_Http_Insp_ClassMapsPOJO.");
    if (classMap == null)
        return;

    L7HttpInspectionClassmap pojocm = (L7HttpInspectionClassmap)super.persister.getContext().get("Classmap", ""+classMap._name);
    if (pojocm == null) {
        logger.error("can not find L7HttpInspectionClassmap for:" + classMap._name);
        return;
    }

    Virtualcontext vc = super.persister.getContext().getVirtualContext();
    if (vc == null) {
        logger.error("can not get Virtualcontext from DBContext");
        logger.error("Virtualcontext is null");
        return;
    }

    if (vc.getClassmaps() == null) {
        vc.setClassmaps(new HashSet());
    }
    logger.debug("Before add pojocm into Virtual Context for: " + classMap._name);
    vc.getClassmaps().add(pojocm);
    pojocm.setVirtualcontextid(vc);

    MatchCondition[] list = classMap._matchConditions.toArray();
    for (int i=0, l = list.length; i < l; i++) {
        MatchCondition mcondition = list[i];
        if (mcondition != null) {
            populateL7HttpInspMatchConditionPOJO(pojocm, mcondition);
        }
    }
}

/**
 * Same linking steps for telephony inspection class-maps of all three telephony feature types.
 */
private void linkL7_Telephony_Insp_ClassMapsPOJO(ClassMap classMap) {
    logger.debug("Inside linkL7_Telephony_Insp_ClassMapsPOJO.");
    if (classMap == null)
        return;

    L7TelephonyInspectionClassmap pojocm = (L7TelephonyInspectionClassmap)super.persister.getContext().get("Classmap", ""+classMap._name);
    if (pojocm == null) {
        logger.error("can not find L7TelephonyInspectionClassmap for:" + classMap._name);
        return;
    }

    Virtualcontext vc = super.persister.getContext().getVirtualContext();
    if (vc == null) {
        logger.error("can not get Virtualcontext from DBContext");
        logger.error("Virtualcontext is null");
        return;
    }

    if (vc.getClassmaps() == null) {
        vc.setClassmaps(new HashSet());
    }
    logger.debug("Before add pojocm into Virtual Context for: " + classMap._name);
    vc.getClassmaps().add(pojocm);
    pojocm.setVirtualcontextid(vc);

    MatchCondition[] list = classMap._matchConditions.toArray();
    for (int i=0, l = list.length; i < l; i++) {
        MatchCondition mcondition = list[i];
        if (mcondition != null) {
            populateL7TelephonyInspMatchConditionPOJO(pojocm, mcondition);
        }
    }
}

	/**
	 * Same linking steps for management class-maps.
	 */
	private void linkMgmtClassMapsPOJO(ClassMap classMap) {
		logger.debug("Inside linkMgmtClassMapsPOJO.");
		if (classMap == null) {
			return;
		}
		L3L4MgmtTrafficClassificationClassmap pojocm = 
				(L3L4MgmtTrafficClassificationClassmap)(persister.getContext().get("Classmap", "" + classMap._name));
		if (pojocm == null) {
			logger.error("can not find MgmtClassificationClassmap for:" + classMap._name);
			return;
		}
		Virtualcontext vc = persister.getContext().getVirtualContext();
		if (vc == null) {
			logger.error("can not get Virtualcontext from DBContext");
			logger.error("Virtualcontext is null");
			return;
		}
		if (vc.getClassmaps() == null) {
			vc.setClassmaps(new HashSet());
		}
		logger.debug("Before add pojocm into Virtual Context for: " + classMap._name);
		vc.getClassmaps().add(pojocm);
		pojocm.setVirtualcontextid(vc);
		
		MatchCondition [] list = classMap._matchConditions.toArray();
		int l = list.length;
		for (int i = 0; i < l; i++) {
			MatchCondition mcondition = list[i];
			if (mcondition != null) {
				populateMgmtMatchConditionPOJO(pojocm, mcondition);
			}
		}
	}
		
	
	/**
	 * Attaches the policy-map POJO to the virtual context's policy-map set and converts each
	 * non-null rule; the rules' references resolve through the context entries registered in
	 * preSave.
	 */
	private void linkL3L4PolicyMapPOJO(PolicyMap policyMap) {
		logger.debug("Inside linkL3L4PolicyMapPOJO.");
		if (policyMap == null) {
			return;
		}
		L3L4ClassificationPolicymap pojopm = 
				(L3L4ClassificationPolicymap)(persister.getContext().get("Policymap", "" + policyMap._name));
		if (pojopm == null) {
			logger.error("can not find L3L4ClassificationPolicymap for:" + policyMap._name);
			return;
		}
		Virtualcontext vc = persister.getContext().getVirtualContext();
		if (vc == null) {
			logger.error("can not get Virtualcontext from DBContext");
			logger.error("Virtualcontext is null");
			return;
		}
		if (vc.getPolicymaps() == null) {
			vc.setPolicymaps(new HashSet());
		}
		logger.debug("Before add pojopm into Virtual Context for: " + policyMap._name);
		vc.getPolicymaps().add(pojopm);
		pojopm.setVirtualcontextid(vc);
		
		PolicyRule [] list = policyMap._rules.toArray();
		int l = list.length;
		for (int i = 0; i < l; i++) {
			PolicyRule prule = list[i];
			if (prule != null) {
				logger.debug("Before call populateL3L4PolicyRulePOJO POJO policymap name: " + pojopm.getName());
				populateL3L4PolicyRulePOJO(pojopm, prule);
			}
		}
	}
	
		
	/**
	 * Same steps for management policy-maps, converting rules with populateMgmtPolicyRulePOJO.
	 */
	private void linkMgmtPolicyMapPOJO(PolicyMap policyMap) {
		logger.debug("Inside linkMgmtPolicyMapPOJO.");
		if (policyMap == null) {
			return;
		}
		L3L4MgmtTrafficClassificationPolicymap pojopm = 
				(L3L4MgmtTrafficClassificationPolicymap)(persister.getContext().get("Policymap", "" + policyMap._name));
		if (pojopm == null) {
			logger.error("can not find MgmtClassificationPolicymap for:" + policyMap._name);
			return;
		}
		Virtualcontext vc = persister.getContext().getVirtualContext();
		if (vc == null) {
			logger.error("can not get Virtualcontext from DBContext");
			logger.error("Virtualcontext is null");
			return;
		}
		if (vc.getPolicymaps() == null) {
			vc.setPolicymaps(new HashSet());
		}
		logger.debug("Before add pojopm into Virtual Context for: " + policyMap._name);
		vc.getPolicymaps().add(pojopm);
		pojopm.setVirtualcontextid(vc);
		
		PolicyRule [] list = policyMap._rules.toArray();
		int l = list.length;
		for (int i = 0; i < l; i++) {
			PolicyRule prule = list[i];
			if (prule != null) {
				logger.debug("Before call populateMgmtPolicyRulePOJO POJO policymap name: " + pojopm.getName());
				populateMgmtPolicyRulePOJO(pojopm, prule);
			}
		}
	}
	
	/**
	 * The model policy-map's feature type is passed on, so inline matches are labelled by
	 * load-balancing variant.
	 */
	private void linkL7PolicyMapPOJO(PolicyMap policyMap) {
		logger.debug("Inside linkL7PolicyMapPOJO.");
		if (policyMap == null) {
			return;
		}
		L7ServerLoadBalancingPolicymap pojopm = 
				(L7ServerLoadBalancingPolicymap)(persister.getContext().get("Policymap", "" + policyMap._name));
		if (pojopm == null) {
			logger.error("can not find L7ClassificationPolicymap for:" + policyMap._name);
			return;
		}
		Virtualcontext vc = persister.getContext().getVirtualContext();
		if (vc == null) {
			logger.error("can not get Virtualcontext from DBContext");
			logger.error("Virtualcontext is null");
			return;
		}
		if (vc.getPolicymaps() == null) {
			vc.setPolicymaps(new HashSet());
		}
		logger.debug("Before add pojopm into Virtual Context for: " + policyMap._name);
		vc.getPolicymaps().add(pojopm);
		pojopm.setVirtualcontextid(vc);
		
		PolicyRule [] list = policyMap._rules.toArray();
		int l = list.length;
		for (int i = 0; i < l; i++) {
			PolicyRule prule = list[i];
			if (prule != null) {
				logger.debug("Before call populateL7PolicyRulePOJO POJO policymap name: " + pojopm.getName());
				populateL7PolicyRulePOJO(pojopm, prule, policyMap._featureType);
			}
		}
	}
	
	
	/**
	 * Same steps for HTTP optimization policy-maps.
	 */
	private void linkL7OptPolicyMapPOJO(PolicyMap policyMap) {
		logger.debug("Inside linkL7OptPolicyMapPOJO.");
		if (policyMap == null) {
			return;
		}
		L7HttpOptimizationPolicymap pojopm = 
				(L7HttpOptimizationPolicymap)(persister.getContext().get("Policymap", "" + policyMap._name));
		if (pojopm == null) {
			logger.error("can not find L7OptPolicymap for:" + policyMap._name);
			return;
		}
		Virtualcontext vc = persister.getContext().getVirtualContext();
		if (vc == null) {
			logger.error("can not get Virtualcontext from DBContext");
			logger.error("Virtualcontext is null");
			return;
		}
		if (vc.getPolicymaps() == null) {
			vc.setPolicymaps(new HashSet());
		}
		logger.debug("Before add pojopm into Virtual Context for: " + policyMap._name);
		vc.getPolicymaps().add(pojopm);
		pojopm.setVirtualcontextid(vc);
		
		PolicyRule [] list = policyMap._rules.toArray();
		int l = list.length;
		for (int i = 0; i < l; i++) {
			PolicyRule prule = list[i];
			if (prule != null) {
				logger.debug("Before call populateL7OptPolicyRulePOJO POJO policymap name: " + pojopm.getName());
				populateL7OptPolicyRulePOJO(pojopm, prule);
			}
		}
	}
	
	/**
	 * Same steps for FTP inspection policy-maps.
	 */
	private void linkL7_Ftp_Insp_PolicyMapPOJO(PolicyMap policyMap) {
		logger.debug("Inside linkL7_Ftp_Insp_PolicyMapPOJO.");
		if (policyMap == null) {
			return;
		}
		L7FtpInspectionPolicymap pojopm = 
				(L7FtpInspectionPolicymap)(persister.getContext().get("Policymap", "" + policyMap._name));
		if (pojopm == null) {
			logger.error("can not find L7FtpInspectionPolicymap for:" + policyMap._name);
			return;
		}
		Virtualcontext vc = persister.getContext().getVirtualContext();
		if (vc == null) {
			logger.error("can not get Virtualcontext from DBContext");
			logger.error("Virtualcontext is null");
			return;
		}
		if (vc.getPolicymaps() == null) {
			vc.setPolicymaps(new HashSet());
		}
		logger.debug("Before add pojopm into Virtual Context for: " + policyMap._name);
		vc.getPolicymaps().add(pojopm);
		pojopm.setVirtualcontextid(vc);
		
		PolicyRule [] list = policyMap._rules.toArray();
		int l = list.length;
		for (int i = 0; i < l; i++) {
			PolicyRule prule = list[i];
			if (prule != null) {
				logger.debug("Before call populateL7FtpInspPolicyRulePOJO policymap name: " + pojopm.getName());
				populateL7FtpInspPolicyRulePOJO(pojopm, prule);
			}
		}
	}
		
	/**
	 * Same steps for HTTP inspection policy-maps.
	 */
	private void linkL7_Http_Insp_PolicyMapPOJO(PolicyMap policyMap) {
		logger.debug("Inside linkL7_Http_Insp_PolicyMapPOJO.");
		if (policyMap == null) {
			return;
		}
		L7HttpInspectionPolicymap pojopm = 
				(L7HttpInspectionPolicymap)(persister.getContext().get("Policymap", "" + policyMap._name));
		if (pojopm == null) {
			logger.error("can not find L7HttpInspectionPolicymap for:" + policyMap._name);
			return;
		}
		Virtualcontext vc = persister.getContext().getVirtualContext();
		if (vc == null) {
			logger.error("can not get Virtualcontext from DBContext");
			logger.error("Virtualcontext is null");
			return;
		}
		if (vc.getPolicymaps() == null) {
			vc.setPolicymaps(new HashSet());
		}
		logger.debug("Before add pojopm into Virtual Context for: " + policyMap._name);
		vc.getPolicymaps().add(pojopm);
		pojopm.setVirtualcontextid(vc);
		
		PolicyRule [] list = policyMap._rules.toArray();
		int l = list.length;
		for (int i = 0; i < l; i++) {
			PolicyRule prule = list[i];
			if (prule != null) {
				logger.debug("Before call populateL7HttpInspPolicyRulePOJO POJO policymap name: " + pojopm.getName());
				populateL7HttpInspPolicyRulePOJO(pojopm, prule);
			}
		}
	}
	
	/**
	 * Same steps for telephony inspection policy-maps.
	 */
	private void linkL7_Telephony_Insp_PolicyMapPOJO(PolicyMap policyMap) {
		logger.debug("Inside linkL7_Telephony_Insp_PolicyMapPOJO.");
		if (policyMap == null) {
			return;
		}
		L7TelephonyInspectionPolicymap pojopm = 
				(L7TelephonyInspectionPolicymap)(persister.getContext().get("Policymap", "" + policyMap._name));
		if (pojopm == null) {
			logger.error("can not find L7TelephonyInspectionPolicymap for:" + policyMap._name);
			return;
		}
		Virtualcontext vc = persister.getContext().getVirtualContext();
		if (vc == null) {
			logger.error("can not get Virtualcontext from DBContext");
			logger.error("Virtualcontext is null");
			return;
		}
		if (vc.getPolicymaps() == null) {
			vc.setPolicymaps(new HashSet());
		}
		logger.debug("Before add pojopm into Virtual Context for: " + policyMap._name);
		vc.getPolicymaps().add(pojopm);
		pojopm.setVirtualcontextid(vc);
		
		PolicyRule [] list = policyMap._rules.toArray();
		int l = list.length;
		for (int i = 0; i < l; i++) {
			PolicyRule prule = list[i];
			if (prule != null) {
				logger.debug("Before call populateL7TelephonyInspPolicyRulePOJO POJO policymap name: " + pojopm.getName());
				populateL7TelephonyInspPolicyRulePOJO(pojopm, prule);
			}
		}
	}	
	
	/**
	 * Nothing is done after save beyond this debug line.
	 */
	private void postSaveMPC() throws Exception {
		logger.debug("Inside postSaveMPC() do nothing.");
	}
	
	/**
	 * Rebuilds the model from the virtual context: every class-map POJO is converted according to
	 * its class and put into the model's class-map table, then every policy-map POJO likewise,
	 * both keyed by name.
	 */
	private void loadMPC() {
		logger.debug("Inside loadMPC().");
		// The loaded objects are added to the model already held by the container rather than to a
		// new model.
		AbstractMPCModel _mpcModel = (AbstractMPCModel)(Object)dc.getDataModel(AbstractMPCModel.class);
		Virtualcontext vc = persister.getContext().getVirtualContext();
		if (vc == null) {
			logger.error("can not get Virtualcontext from DBContext");
			return;
		}
		// With no class-map set the method returns before policy-maps are read as well.
		Set classmaps = vc.getClassmaps();
		if (classmaps == null) {
			logger.error("There is no classmaps in VC POJO.");
			return;
		}
		Object [] cms = classmaps.toArray();
		if (cms == null) {
			logger.error("classmaps.toArray() is null");
			return;
		}
		// Each POJO is dispatched on its class; objects of any other class are skipped without a
		// log.
		for (int i = 0; i < cms.length; i++) {
			Object obj = cms[i];
			if (obj == null) {
				continue;
			}
			else if (obj instanceof L3L4ClassificationClassmap) {
				L3L4ClassificationClassmap l3l4classmap = (L3L4ClassificationClassmap)obj;
				if (l3l4classmap != null) {
					ClassMap cm = loadCVDML3L4ClassMap(l3l4classmap);
					if (cm != null) {
						// A null result from the converter, e.g. for a nameless class-map, is not
						// stored.
						_mpcModel._classMaps.put(cm._name, cm);
					}
				}
			}
			else if (obj instanceof L7ServerLoadBalancingClassmap) {
				L7ServerLoadBalancingClassmap l7classmap = (L7ServerLoadBalancingClassmap)obj;
				if (l7classmap != null) {
					ClassMap cm = loadCVDML7ClassMap(l7classmap);
					if (cm != null) {
						_mpcModel._classMaps.put(cm._name, cm);
					}
				}
			}
			else if (obj instanceof L7FtpInspectionClassmap) {
				L7FtpInspectionClassmap l7ftpclassmap = (L7FtpInspectionClassmap)obj;
				if (l7ftpclassmap != null) {
					ClassMap cm = loadCVDML7FtpInspClassMap(l7ftpclassmap);
					if (cm != null) {
						_mpcModel._classMaps.put(cm._name, cm);
					}
				}
			}
			else if (obj instanceof L7HttpInspectionClassmap) {
				L7HttpInspectionClassmap l7httpclassmap = (L7HttpInspectionClassmap)obj;
				if (l7httpclassmap != null) {
					ClassMap cm = loadCVDML7HttpInspClassMap(l7httpclassmap);
					if (cm != null) {
						_mpcModel._classMaps.put(cm._name, cm);
					}
				}
			}
			else if (obj instanceof L7TelephonyInspectionClassmap) {
				L7TelephonyInspectionClassmap l7telephonyclassmap = (L7TelephonyInspectionClassmap)obj;
				if (l7telephonyclassmap != null) {
					ClassMap cm = loadCVDML7TelephonyInspClassMap(l7telephonyclassmap);
					if (cm != null) {
						_mpcModel._classMaps.put(cm._name, cm);
					}
				}
			}
			else if (obj instanceof L3L4MgmtTrafficClassificationClassmap) {
				L3L4MgmtTrafficClassificationClassmap mgmtclassmap = 
						(L3L4MgmtTrafficClassificationClassmap)obj;
				if (mgmtclassmap != null) {
					ClassMap cm = loadCVDMMgmtClassMap(mgmtclassmap);
					if (cm != null) {
						_mpcModel._classMaps.put(cm._name, cm);
					}
				}
			}
		}
		
		// With no policy-map set the method returns after loading class-maps, without the debug
		// print.
		Set policymaps = vc.getPolicymaps();
		if (policymaps == null) {
			logger.error("There is no policymaps in VC POJO.");
			return;
		}
		Object [] pms = policymaps.toArray();
		if (pms == null) {
			logger.error("policymaps.toArray() is null");
			return;
		}
		// Policy-maps are dispatched on their class the same way; a name already present in the
		// table is overwritten by the later put.
		for (int i = 0; i < pms.length; i++) {
			Object obj = pms[i];
			if (obj == null) {
				continue;
			}
			else if (obj instanceof L3L4ClassificationPolicymap) {
				L3L4ClassificationPolicymap l3l4policymap = (L3L4ClassificationPolicymap)obj;
				if (l3l4policymap != null) {
					PolicyMap pm = loadCVDML3L4PolicyMap(l3l4policymap);
					if (pm != null) {
						_mpcModel._policyMaps.put(pm._name, pm);
					}
				}
			}
			else if (obj instanceof L7ServerLoadBalancingPolicymap) {
				L7ServerLoadBalancingPolicymap l7policymap = (L7ServerLoadBalancingPolicymap)obj;
				if (l7policymap != null) {
					PolicyMap pm = loadCVDML7SLBPolicyMap(l7policymap);
					if (pm != null) {
						_mpcModel._policyMaps.put(pm._name, pm);
					}
				}
			}
			else if (obj instanceof L7HttpOptimizationPolicymap) {
				L7HttpOptimizationPolicymap l7Optpolicymap = (L7HttpOptimizationPolicymap)obj;
				if (l7Optpolicymap != null) {
					PolicyMap pm = loadCVDML7OptPolicyMap(l7Optpolicymap);
					if (pm != null) {
						_mpcModel._policyMaps.put(pm._name, pm);
					}
				}
			}
			else if (obj instanceof L7FtpInspectionPolicymap) {
				L7FtpInspectionPolicymap l7policymap = (L7FtpInspectionPolicymap)obj;
				if (l7policymap != null) {
					PolicyMap pm = loadCVDML7FtpInspPolicyMap(l7policymap);
					if (pm != null) {
						_mpcModel._policyMaps.put(pm._name, pm);
					}
				}
			}
			else if (obj instanceof L7HttpInspectionPolicymap) {
				L7HttpInspectionPolicymap l7policymap = (L7HttpInspectionPolicymap)obj;
				if (l7policymap != null) {
					PolicyMap pm = loadCVDML7HttpInspPolicyMap(l7policymap);
					if (pm != null) {
						_mpcModel._policyMaps.put(pm._name, pm);
					}
				}
			}
			else if (obj instanceof L7TelephonyInspectionPolicymap) {
				L7TelephonyInspectionPolicymap l7policymap = (L7TelephonyInspectionPolicymap)obj;
				if (l7policymap != null) {
					PolicyMap pm = loadCVDML7TelephonyInspPolicyMap(l7policymap);
					if (pm != null) {
						_mpcModel._policyMaps.put(pm._name, pm);
					}
				}
			}
			else if (obj instanceof L3L4MgmtTrafficClassificationPolicymap) {
				L3L4MgmtTrafficClassificationPolicymap mgmtpolicymap = 
						(L3L4MgmtTrafficClassificationPolicymap)obj;
				if (mgmtpolicymap != null) {
					PolicyMap pm = loadCVDMMgmtSLBPolicyMap(mgmtpolicymap);
					if (pm != null) {
						_mpcModel._policyMaps.put(pm._name, pm);
					}
				}
			}
		}
		// Prints the whole loaded model for the debug log, as preSaveMPC does before saving.
		StringBuffer sb = new StringBuffer();
		_mpcModel.printAllClassMaps(sb);
		_mpcModel.printAllPolicyMaps(sb);
		logger.debug("In loadMPC MPC is: " + sb);
	}
	
	private ClassMap loadCVDML3L4ClassMap(L3L4ClassificationClassmap l3l4classmap) {
		// Rebuilds an L3/L4 class-map from its POJO; a missing name returns null so the caller
		// skips it.
		logger.debug("Inside loadCVDML3L4ClassMap.");
		
		String name = l3l4classmap.getName();
		if (name == null || name.length() == 0) {
			logger.error("l3l4classmap name is null.");
			return null;
		}
		
		
		// Only the exact text "match-any" yields match_any; null or any other text gives
		// match_all.
		String mType = l3l4classmap.getMatchtype();
		MatchType matchType = MatchType.match_all;
		if (mType != null) {
			if (mType.equals("match-any")) {
				matchType = MatchType.match_any;
			}
			else if (mType.equals("match-all")) {
				matchType = MatchType.match_all;
			}
		}
		
		ClassMap cMap = new ClassMap(name, FeatureType.L3_L4_Classification, matchType);
		cMap._descr = l3l4classmap.getDescription();
		
		// A class-map without a condition set is still returned, empty.
		Set mcs = l3l4classmap.getL3L4ClassificationMatchconditions();
		if (mcs == null) {
			logger.error("There is no matchconditions in L3L4ClassificationClassmap POJO: " + l3l4classmap.getName());
		}
		else {
			Object [] matchconditions = mcs.toArray();
			if (matchconditions == null) {
				logger.error("mcs.toArray() is null");
			}
			else {
				for (int i = 0; i < matchconditions.length; i++) {
					Object obj = matchconditions[i];
					if (obj == null) {
						continue;
					}
					else if (!(obj instanceof L3L4ClassificationMatchcondition)) {
						logger.error("obj is not L3L4ClassificationMatchcondition");
						return cMap;
					}
					L3L4ClassificationMatchcondition l3l4matchcondition = (L3L4ClassificationMatchcondition)obj;
					if (l3l4matchcondition != null) {
						// Conditions that fail to load are skipped; the rest keep the sequence
						// numbers stored with them.
						MatchCondition mc = loadL3L4MatchCondition(l3l4matchcondition);
						if (mc != null) {
							cMap._matchConditions.add(mc);
						}
					}
				}
			}
		}
		return cMap;
	}
	

    //
    // The caller MUST make sure that the classmap is not null.
    //
    // the caller MUST make sure that the classmap._matchConditions set
    // is not null.
    //
	
	private ClassMap loadCVDML7ClassMap(
			L7ServerLoadBalancingClassmap l7classmap
	) {
		// Rebuilds a load-balancing class-map; the stored load-balance type picks the feature
		// type, and a missing type returns null.
		logger.debug("Inside loadCVDML7ClassMap.");
		
		String name = l7classmap.getName();
		if ((name == null) || (name.length() == 0)) {
			logger.error("l7classmap name is null.");
			return null;
		}
		
        String mType = l7classmap.getMatchtype(); 
        MatchType matchType = MatchType.match_all;       
        if (mType != null) {
            if (mType.equals("match-any")) {
                matchType = MatchType.match_any;
            }
            else if (mType.equals("match-all")) {
                matchType = MatchType.match_all;
            }
        }
        
        String loadbalanceType = l7classmap.getLoadbalancetype();
        if ((loadbalanceType == null) || (loadbalanceType.length() == 0)) {
        	logger.error("l7classmap loadbalanceType is null.");
        	return null;
        }
        
        // E.g. "rtsp-loadbalancer" gives Rtsp_Server_Load_Balancing, while "http-loadbalancer" and
        // any unknown text give L7_Server_Load_Balancing.
        FeatureType featureType = FeatureType.L7_Server_Load_Balancing; 
        if (loadbalanceType.equals("rtsp-loadbalancer")) {
        	featureType = FeatureType.Rtsp_Server_Load_Balancing;
        }
        else if (loadbalanceType.equals("radius-loadbalancer")) {
        	featureType = FeatureType.Radius_Server_Load_Balancing;
        }
        else if (loadbalanceType.equals("generic-loadbalancer")) {
        	featureType = FeatureType.Generic_Server_Load_Balancing;
        }
        else if (loadbalanceType.equals("sip-loadbalancer")) {
        	featureType = FeatureType.Sip_Server_Load_Balancing;
        }
        
        ClassMap cMap = new ClassMap(name,featureType,matchType);
        cMap._descr = l7classmap.getDescription();
		
		Set mcs = l7classmap.getL7ServerLoadBalancingMatchconditionsByL7slbclassmapid();
		if (mcs == null) {
			logger.error("There is no matchconditions in L7ClassificationClassmap POJO: " + l7classmap.getName());
			return cMap;
		}
		else {
			Object[] matchconditions = mcs.toArray();
			MatchCondition mc;
			if (matchconditions == null) {
				logger.error("mcs.toArray() is null");
				return cMap;
			}
			
			for (int i=0; i<matchconditions.length; i++) {
			    Object obj = matchconditions[i];
			    // Null entries are logged and skipped, whereas an entry of the wrong class ends
			    // the scan.
			    if (obj == null) {
	                logger.error("obj is null");
			    }
			    else {
    			    if (!(obj instanceof L7ServerLoadBalancingMatchcondition)) {
    			    	logger.error("obj is not L7ServerLoadBalancingMatchcondition");
    			    	return cMap;
    			    }
			    	L7ServerLoadBalancingMatchcondition l7matchcondition = (L7ServerLoadBalancingMatchcondition)obj;
			    	if (l7matchcondition != null) {
    			    	// inline false makes a missing sequence number reject the condition.
    			    	mc = loadL7MatchCondition(l7matchcondition, false);
    			    	if (mc != null)
    			    		cMap._matchConditions.add(mc);
			    	}
			    	else {
			    		logger.error("l7matchcondition is null");
			    	}
			    }
			}
		}
		
		return cMap;
	}
	
	private ClassMap loadCVDML7FtpInspClassMap(
			L7FtpInspectionClassmap l7classmap
	) {
		// Rebuilds an FTP inspection class-map with match type match_any, whatever match type text
		// is stored.
		logger.debug("Inside loadCVDML7FtpInspClassMap.");
		
		String name = l7classmap.getName();
		if ((name == null) || (name.length() == 0)) {
			logger.error("L7FtpInspClassMap name is null.");
			return null;
		}
		
		String mType = l7classmap.getMatchtype();
		MatchType matchType = MatchType.match_any;
        ClassMap cMap = new ClassMap(name,FeatureType.L7_FTP_Appl_Inspection,matchType);
        cMap._descr = l7classmap.getDescription();
		
		Set mcs = l7classmap.getL7FtpInspectionMatchconditions();
		if (mcs == null) {
			logger.error("There is no matchconditions in L7FtpInspectionClassmap POJO: " + l7classmap.getName());
			return cMap;
		}
		else {
			Object[] matchconditions = mcs.toArray();
			MatchCondition mc;
			if (matchconditions == null) {
				logger.error("mcs.toArray() is null");
				return cMap;
			}
			
			logger.debug("matchconditions.length is: "+ matchconditions.length);
			
			for(int i=0; i<matchconditions.length; i++) {
				Object obj = matchconditions[i];
				if (obj == null) {
	                logger.error("obj is null");
			    }
				else {
					if (!(obj instanceof L7FtpInspectionMatchcondition)) {
				    	logger.error("obj is not L7FtpInspectionMatchcondition");
				    	return cMap;
					}
					
					L7FtpInspectionMatchcondition l7matchcondition = (L7FtpInspectionMatchcondition)obj;
					if (l7matchcondition != null) {
				    	// A condition without a request method name is dropped by
				    	// loadL7FtpInspMatchCondition.
				    	mc = loadL7FtpInspMatchCondition(l7matchcondition, false);
				    	if (mc != null)
				    		cMap._matchConditions.add(mc);
					}
					else {
						logger.error("l7matchcondition is null");
					}
			    }
			}
		}
		
		return cMap;
	}
	
	private ClassMap loadCVDML7HttpInspClassMap(
		L7HttpInspectionClassmap l7classmap
	) {
		// Rebuilds an HTTP inspection class-map, mapping match type text as for L3/L4 class-maps.
		logger.debug("Inside loadCVDML7HttpInspClassMap.");
		
		String name = l7classmap.getName();
		if ((name == null) || (name.length() == 0)) {
			logger.error("l7HttpClassmap name is null.");
			return null;
		}
		
        String mType = l7classmap.getMatchtype();
        MatchType matchType = MatchType.match_all;
        if (mType != null) {
            if (mType.equals("match-any")) {
                matchType = MatchType.match_any;
            }
            else if (mType.equals("match-all")) {
                matchType = MatchType.match_all;
            }
        }
        
        ClassMap cMap = new ClassMap(name,FeatureType.L7_HTTP_Appl_Inspection,matchType);
        cMap._descr = l7classmap.getDescription();
		
		Set mcs = l7classmap.getL7HttpInspectionMatchconditionsByL7httpinspclassmapid();
		if (mcs == null) {
			logger.error("There is no matchconditions in L7HttpInspectionClassmap POJO: " + l7classmap.getName());
			return cMap;
		}
		else {
			Object[] matchconditions = mcs.toArray();
			MatchCondition mc;
			if (matchconditions == null) {
				logger.error("mcs.toArray() is null");
				return cMap;
			}
			
			for(int i=0; i<matchconditions.length; i++) {
	            Object obj = matchconditions[i];
	            if (obj == null) {
	                logger.error("obj is null");
	            }
	            else {
	                if (!(obj instanceof L7HttpInspectionMatchcondition)) {
	                    logger.error("obj is not L7HttpInspMatchcondition");
	                    return cMap;
	                }
	                
	                L7HttpInspectionMatchcondition l7matchcondition = (L7HttpInspectionMatchcondition)obj;
	                if (l7matchcondition != null) {
	                    // Each condition is rebuilt with every HTTP inspection field through
	                    // loadL7HttpInspMatchCondition.
	                    mc = loadL7HttpInspMatchCondition(l7matchcondition, false);
	                    if (mc != null)
	                        cMap._matchConditions.add(mc);
	                }
	                else {
	                	logger.error("l7HttpMatchcondition is null");
	                }
	            }
			}
		}
		
		return cMap;
	}
	
	private ClassMap loadCVDML7TelephonyInspClassMap(
		L7TelephonyInspectionClassmap l7classmap
	) {
		// Rebuilds a telephony class-map; the inspect type picks SIP, SKINNY or H323, any other
		// text keeping SIP.
		logger.debug("Inside loadCVDML7TelephonyInspClassMap.");
		
		String name = l7classmap.getName();
		if ((name == null) || (name.length() == 0)) {
			logger.error("l7TelephonyClassmap name is null.");
			return null;
		}
		
        String mType = l7classmap.getMatchtype();
        MatchType matchType = MatchType.match_all;
        if (mType != null) {
            if (mType.equals("match-any")) {
                matchType = MatchType.match_any;
            }
            else if (mType.equals("match-all")) {
                matchType = MatchType.match_all;
            }
        }
        
        FeatureType ft = FeatureType.L7_SIP_Appl_Inspection;
        if (l7classmap.getInspecttype().equals("sip-inspect")) {
        	ft = FeatureType.L7_SIP_Appl_Inspection;
        }
        else if (l7classmap.getInspecttype().equals("skinny-inspect")) {
        	ft = FeatureType.L7_SKINNY_Appl_Inspection;
        }
        else if (l7classmap.getInspecttype().equals("h323-inspect")) {
        	ft = FeatureType.L7_H323_Appl_Inspection;
        }
        
        ClassMap cMap = new ClassMap(name, ft, matchType);
        cMap._descr = l7classmap.getDescription();
		
		Set mcs = l7classmap.getL7TelephonyInspectionMatchconditionsByL7telephonyinspclassmapid();
		if (mcs == null) {
			logger.error("There is no matchconditions in L7TelephonyInspectionClassmap POJO: " + l7classmap.getName());
			return cMap;
		}
		else {
			Object[] matchconditions = mcs.toArray();
			MatchCondition mc;
			if (matchconditions == null) {
				logger.error("mcs.toArray() is null");
				return cMap;
			}
			
			for(int i=0; i<matchconditions.length; i++) {
	            Object obj = matchconditions[i];
		        if (obj == null) {
		            logger.error("obj is null");
		        }
	            else {
	                if (!(obj instanceof L7TelephonyInspectionMatchcondition)) {
	                    logger.error("obj is not L7TelephonyInspMatchcondition");
	                    return cMap;
	                }
	                
			    	L7TelephonyInspectionMatchcondition l7matchcondition = (L7TelephonyInspectionMatchcondition)obj;
			    	if (l7matchcondition != null) {
	                    // The class-map's feature type is passed into every condition, since
	                    // telephony conditions carry their feature type.
	                    mc = loadL7TelephonyInspMatchCondition(l7matchcondition, ft, false);
	                    if (mc != null)
	                        cMap._matchConditions.add(mc);
			    	}
			    	else {
			    		logger.error("l7TelephonyMatchcondition is null");
			    	}
	            }
			}
		}
		
		return cMap;
	}
	
	private ClassMap loadCVDMMgmtClassMap(
	    L3L4MgmtTrafficClassificationClassmap classmap
	) {
        // Rebuilds a management class-map from its POJO.
        logger.debug("Inside loadCVDMMgmtClassMap.");
        
        String name = classmap.getName();
        if ((name == null) || (name.length() == 0)) {
            logger.error("classmap name is null.");
            return null;
        }
        
        String mType = classmap.getMatchtype();
        MatchType matchType = MatchType.match_all;
        if (mType != null) {
            if (mType.equals("match-any")) {
                matchType = MatchType.match_any;
            }
            else if (mType.equals("match-all")) {
                matchType = MatchType.match_all;
            }
        }
        
        
        ClassMap cMap = new ClassMap(name,FeatureType.L3_L4_Mgmt_Traffic_Classification,matchType);
        cMap._descr = classmap.getDescription();
        
        Set mcs = classmap.getL3L4MgmtTrafficClassificationMatchconditions();
        if (mcs == null) {
            logger.error("There is no matchconditions in MgmtClassificationClassmap POJO: " + classmap.getName());
            return cMap;
        }
        else {
            Object[] matchconditions = mcs.toArray();
            MatchCondition mc;
            if (matchconditions == null) {
                logger.error("mcs.toArray() is null");
                return cMap;
            }
            
            for(int i=0; i<matchconditions.length; i++) {
                Object obj = matchconditions[i];
                // Null entries are skipped silently here.
                if (obj != null) {
                    if (!(obj instanceof L3L4MgmtTrafficClassificationMatchcondition)) {
                        logger.error("obj is not L3L4MgmtTrafficClassificationMatchcondition");
                        return cMap;
                    }
                    
                    L3L4MgmtTrafficClassificationMatchcondition matchcondition = (L3L4MgmtTrafficClassificationMatchcondition)obj;
                    if (matchcondition != null) {
                        mc = loadMgmtMatchCondition(matchcondition);
                        if (mc != null)
                            cMap._matchConditions.add(mc);
                    }
                }
            }
        }
        
        return cMap;
    }
	
	/**
	 * Inverse of populateL3L4MatchConditionPOJO: switches on the stored type string and rebuilds
	 * the matching model condition; a missing required field returns null and the condition is
	 * dropped.
	 */
	private MatchCondition loadL3L4MatchCondition(L3L4ClassificationMatchcondition l3l4mc) {
	    logger.debug("Inside loadL3L4MatchCondition.");
	    
	    Integer seqNumber = null;
	    if (l3l4mc.getSeqno() != null) {
	        
	    	// The Long sequence number is narrowed to int, so a value outside the int range wraps.
	    	seqNumber = new Integer(l3l4mc.getSeqno().intValue());
	    	
	        String mctype = l3l4mc.getMatchconditiontype();
	        if ((mctype == null) || (mctype.length() == 0)) {
	            logger.error("l3l4mc.getMatchconditiontype() is null.");
	            return null;
	        }
	        
	        if (mctype.equals("virtual-address")){
	            String vip = l3l4mc.getVipaddress();
	            if ((vip == null) || (vip.length() == 0)){
	                logger.error("l3l4mc.getVipaddress() is null.");
	                return null;
	            }
	            IPAddress vipAddr = new IPAddress(vip);
	            MatchCondition_L3_L4_classification_virtual_addr mcVirtualAddr = new MatchCondition_L3_L4_classification_virtual_addr(seqNumber, vipAddr);
	            
	            // the mask is optional
	            String mask = l3l4mc.getIpmask();
	            // The mask is restored only when non-empty.
	            if ((mask != null) && (mask.length() != 0)){
	            	mcVirtualAddr._ipMask = new Netmask(mask);
	            }
	            
	            String virtualaddrmode = l3l4mc.getVirtualaddrmode();
	            if ((virtualaddrmode == null) || (virtualaddrmode.length() == 0)){
                    logger.error("l3l4mc.getVirtualaddrmode() is null.");
                    return null;
	            }
	            
	            // An empty protocol means mode any or ipProt; a stored protocol means one of the
	            // port modes. E.g. a protocol with mode portEq and port1 80 rebuilds a portEq
	            // condition on port 80.
	            if ((l3l4mc.getVirtualaddrprotocol() == null) || 
	                (l3l4mc.getVirtualaddrprotocol().length() == 0)){
	                
	                if (virtualaddrmode.equals("any")) {
	                    mcVirtualAddr._mode = MatchCondition_L3_L4_classification_virtual_addr_Mode.any;
	                }
	                else if (virtualaddrmode.equals("ipProt")) {
	                    mcVirtualAddr._mode = MatchCondition_L3_L4_classification_virtual_addr_Mode.ipProt;
	                    if (l3l4mc.getIpprotno() == null) {
	                        logger.error("l3l4mc.getIpprotno() is null.");
	                        return null;
	                    }
	                    mcVirtualAddr._ipProtNo = new Integer(l3l4mc.getIpprotno().intValue());
	                }
	            }
	            else {
	                // lookupEnum resolves the stored protocol text into the model's protocol enum.
	                mcVirtualAddr._protocol = MatchCondition_L3_L4_classification_virtual_addr_Protocol.lookupEnum(l3l4mc.getVirtualaddrprotocol());
	                 
	                if ((l3l4mc.getVirtualaddrmode() == null) || (l3l4mc.getVirtualaddrmode().length() == 0)) {
	                    logger.error("l3l4mc.getVirtualaddrmode() is null.");
	                    return null;
	                }
	                else {
	                    if (virtualaddrmode.equals("portAny")) {
	                        mcVirtualAddr._mode = MatchCondition_L3_L4_classification_virtual_addr_Mode.portAny;
	                    }
	                    else if (virtualaddrmode.equals("portEq")){
	                        mcVirtualAddr._mode = MatchCondition_L3_L4_classification_virtual_addr_Mode.portEq;
	                        if ((l3l4mc.getPort1() == null) || (l3l4mc.getPort1().length() == 0)) {
	                            logger.error("l3l4mc.getPort1() is null.");
	                            return null;
	                        }
	                        mcVirtualAddr._port1 = l3l4mc.getPort1();
	                    }
	                    else if (virtualaddrmode.equals("portRange")){
	                        mcVirtualAddr._mode = MatchCondition_L3_L4_classification_virtual_addr_Mode.portRange;
	                        if ((l3l4mc.getPort1() == null) || (l3l4mc.getPort1().length() == 0)) {
	                            logger.error("l3l4mc.getPort1() is null.");
	                            return null;
	                        }
	                        mcVirtualAddr._port1 = l3l4mc.getPort1();
	                        
	                        if ((l3l4mc.getPort2() == null) || (l3l4mc.getPort2().length() == 0)) {
	                            logger.error("l3l4mc.getPort2() is null.");
	                            return null;
	                        }
	                        mcVirtualAddr._port2 = l3l4mc.getPort2();
	                    }
	                }
	            }
	            
                // A mode text matching none of the known values still returns the condition, with
                // its mode unset.
                return mcVirtualAddr;
	        }
	        else if (mctype.equals("access-list")) {
	            // Access-list conditions are rebuilt from the linked ACL's name, since the model
	            // refers to ACLs by name.
	            Accesslist acl = l3l4mc.getAclid();
	            if (acl == null) {
	                logger.error("l3l4mc.getAclid() is null.");
	                return null;
	            }
	            
	            String aclname = acl.getAclname();
	            if (aclname == null) {
	                logger.error("Acl name is null.");
	                return null;
	            }
	            
	            return new MatchCondition_L3_L4_classification_access_list(seqNumber, aclname);
	        }
	        else if (mctype.equals("source-address")) {
	            // Source address and mask are both required.
	            if ((l3l4mc.getSourceaddr() == null) || (l3l4mc.getSourceaddr().length() == 0)){
	                logger.error("l3l4mc.getSourceaddr() is null.");
	                return null;
	            }
	            
	        	IPAddress addr = new IPAddress(l3l4mc.getSourceaddr());
	        	
	            if ((l3l4mc.getSourcemask() == null) || (l3l4mc.getSourcemask().length() == 0)) {
	                logger.error("l3l4mc.getSourcemask() is null.");
	                return null;
	            }
	            
	        	Netmask mask = new Netmask(l3l4mc.getSourcemask());
	        	return new MatchCondition_L3_L4_classification_source_addr(seqNumber, addr, mask);
	            
	        }
	        else if (mctype.equals("destination-address")) {
	            if ((l3l4mc.getDestinationaddr() == null) || (l3l4mc.getDestinationaddr().length() == 0)){
	                logger.error("l3l4mc.getDestinationaddr() is null.");
	                return null;
	            }
	            
	            IPAddress addr = new IPAddress(l3l4mc.getDestinationaddr());
	            
	            if ((l3l4mc.getDestinationmask() == null) || ((l3l4mc.getDestinationmask().length() == 0))) {
	                logger.error("l3l4mc.getDestinationmask() is null.");
	                return null;
	            }
	            
	            Netmask mask = new Netmask(l3l4mc.getDestinationmask());
	            
	            return new MatchCondition_L3_L4_classification_destination_addr(seqNumber, addr, mask);
	        }
	        
	        else if (mctype.equals("port")) {
	            
	            // The port protocol is required and resolved through lookupEnum.
	            if ((l3l4mc.getPortprotocol() == null) || (l3l4mc.getPortprotocol().length() == 0)) {
	                logger.error("l3l4mc.getPortprotocol() is null when mctype is port.");
	                return null;
	            }
	            
	            MatchCondition_L3_L4_classification_port_Protocol protocol = MatchCondition_L3_L4_classification_port_Protocol.lookupEnum(l3l4mc.getPortprotocol());
	            
	            MatchCondition_L3_L4_classification_port mcPort = new MatchCondition_L3_L4_classification_port(seqNumber,protocol);
	        	
                if (l3l4mc.getPortmode().equals("portEq")){
                    mcPort._mode = MatchCondition_L3_L4_classification_port_Mode.portEq;
                    if ((l3l4mc.getPort1() == null) || (l3l4mc.getPort1().length() == 0)){
                        logger.error("l3l4mc.getPort1() is null.");
                        return null;
                    }
                    mcPort._port1 = l3l4mc.getPort1();
                }
                else if (l3l4mc.getPortmode().equals("portRange")){
                    mcPort._mode = MatchCondition_L3_L4_classification_port_Mode.portRange;
                    if ((l3l4mc.getPort1() == null) || (l3l4mc.getPort1().length() == 0)){
                        logger.error("l3l4mc.getPort1() is null.");
                        return null;
                    }
                    mcPort._port1 = l3l4mc.getPort1();
                    
                    if ((l3l4mc.getPort2() == null) || (l3l4mc.getPort2().length() == 0)){
                        logger.error("l3l4mc.getPort2() is null.");
                        return null;
                    }
                    mcPort._port2 = l3l4mc.getPort2();
                }
                else if (l3l4mc.getPortmode().equals("portAny")){
                    mcPort._mode = MatchCondition_L3_L4_classification_port_Mode.portAny;
                }
	            
	            return mcPort;
	        }
	        else if (mctype.equals("any")) {
	        	// "any" needs only the sequence number and the L3/L4 feature type.
	        	return new MatchConditionAny(FeatureType.L3_L4_Classification, seqNumber);
	        }
	    } else {
	        logger.error("l3l4mc.getSeqno() is null.");
	        return null;
	    }

	    // Unknown type strings yield null.
	    return null;
	}

    /**
     * Inverse of populateL7MatchConditionPOJO for class-map conditions. inline true would tolerate
     * a missing sequence number; the class-map loader passes false.
     */
    private MatchCondition loadL7MatchCondition(L7ServerLoadBalancingMatchcondition l7mc, boolean inline) {
        logger.debug("Inside loadL7MatchCondition.");
        Integer seqNumber = null;
        if (l7mc.getSeqno() != null) {
            seqNumber = new Integer(l7mc.getSeqno().intValue());
        } else if (!inline) {
            logger.error("l7mc.getSeqno() is null.");
            return null;
        }
        String mctype = l7mc.getMatchconditiontype();
        if (mctype == null) {
            logger.error("l7mc.getMatchconditiontype() is null.");
            return null;
        }

        if (mctype.equals("http-cookie")) {
            if (l7mc.getCookiename() == null || l7mc.getCookiename().length() == 0) {
                logger.error("l7mc.getCookiename() is null.");
                return null;
            }
            if (l7mc.getCookievalue() == null || l7mc.getCookievalue().length() == 0) {
                logger.error("l7mc.getCookievalue() is null.");
                return null;
            }
            String cookieValue = l7mc.getCookievalue();
            // A value stored without a leading quote is wrapped in double quotes, so abc saved
            // bare comes back as "abc" with quotes.
            if (!cookieValue.startsWith("\"")) {
                cookieValue = addDoubleQuotes(cookieValue);
            }
            MatchCondition_L7_Server_Load_Balancing_http_cookie mc =
                new MatchCondition_L7_Server_Load_Balancing_http_cookie(
                    seqNumber, l7mc.getCookiename(), cookieValue);
            // secondary is restored only when stored; a null keeps the constructor's default.
            if (l7mc.isSecondary() != null) {
                if (l7mc.isSecondary() == Boolean.TRUE) {
                    mc._secondary = true;
                } else {
                    mc._secondary = false;
                }
            }
            return mc;
        } else if (mctype.equals("http-header") || mctype.equals("rtsp-header") ||
                   mctype.equals("sip-header")) {
            if (l7mc.getHeadername() == null ||
                    l7mc.getHeadername().length() == 0) {
                logger.error("l7mc.getHeadername() is null.");
                return null;
            }
            if (l7mc.getHeadervalue() == null ||
                    l7mc.getHeadervalue().length() == 0) {
                logger.error("l7mc.getHeadervalue() is null.");
                return null;
            }
            String headerValue = l7mc.getHeadervalue();
            if (!headerValue.startsWith("\"")) {
                headerValue = addDoubleQuotes(headerValue);
            }
            MatchCondition_L7_Server_Load_Balancing_http_header mc =
                new MatchCondition_L7_Server_Load_Balancing_http_header(
                    seqNumber, l7mc.getHeadername(), headerValue);
            return mc;
        } else if (mctype.equals("http-url") || mctype.equals("rtsp-url")) {
            if (l7mc.getUrlexpr() == null || l7mc.getUrlexpr().length() == 0) {
                logger.error("l7mc.getUrlexpr() is null.");
                return null;
            }
            MatchCondition_L7_Server_Load_Balancing_http_url mc =
                new MatchCondition_L7_Server_Load_Balancing_http_url(
                    seqNumber, l7mc.getUrlexpr());
            // Any non-null method expression is restored, including an empty one.
            if (l7mc.getMethodexpr() != null) {
                mc._methodExpr = l7mc.getMethodexpr();
            }
            return mc;
        } else if (mctype.equals("source-address")) {
            if (l7mc.getSourceaddr() == null || l7mc.getSourceaddr().length() == 0) {
                logger.error("l7mc.getSourceaddr() is null.");
                return null;
            }
            IPAddress ipAddress = new IPAddress(l7mc.getSourceaddr());
            MatchCondition_L7_Server_Load_Balancing_source_addr mc =
                new MatchCondition_L7_Server_Load_Balancing_source_addr(seqNumber,
                        ipAddress);
            String msk = l7mc.getSourcenetmask();
            if (msk != null) {
                mc._mask = new Netmask(msk);
            }
            return mc;
        } else if (mctype.equals("ssl")) {
            // No match condition is built for the ssl match type.
            return null;
        } else if (mctype.equals("class-map")) {
            // Referenced class-maps always come back as L7_Server_Load_Balancing references, using
            // the linked POJO's name.
            L7ServerLoadBalancingClassmap lcm = l7mc.getL7slbclassmapid2();
            if (lcm == null) {
                logger.error("l7mc.getL7slbclassmapid2() is null.");
                return null;
            }
            MatchCondition_classMapRef mc =
                new MatchCondition_classMapRef(FeatureType.L7_Server_Load_Balancing,
                 seqNumber, lcm.getName());
            return mc;
        } else if (mctype.equals("layer4-payload")) {
            String payloadType = null;
            // A null stored offset means a regex-only payload match; otherwise the stored offset
            // is restored.
            if (l7mc.getPayloadoffset() == null) {
                payloadType = "regexOnly";
            } else {
                payloadType = "offset";
            }
            if (l7mc.getRegex() == null || l7mc.getRegex().length() == 0) {
                logger.error("Regex is null.");
                return null;
            }
            MatchCondition_L4_Payload mc =
                new MatchCondition_L4_Payload(seqNumber, payloadType,
                        l7mc.getRegex());
            if (payloadType.equals("offset")) {
                mc._offset = l7mc.getPayloadoffset();
            }
            return mc;
        } else if (mctype.equals("calling-station-id")) {
            if (l7mc.getCallingstationid() == null ||
                    l7mc.getCallingstationid().length() == 0) {
                logger.error("getCallingstationid is null.");
                return null;
            }
            MatchCondition_Radius mc =
                new MatchCondition_Radius(seqNumber, "calling-station-id");
            mc._callingStationId = l7mc.getCallingstationid();
            return mc;
        } else if (mctype.equals("username")) {
            if (l7mc.getUsername() == null || l7mc.getUsername().length() == 0) {
                logger.error("Username is null.");
                return null;
            }
            MatchCondition_Radius mc =
                new MatchCondition_Radius(seqNumber, "username");
            mc._userName = l7mc.getUsername();
            return mc;
        } else if (mctype.equals("http-content")) {
            if (l7mc.getContentexpr() == null ||
                    l7mc.getContentexpr().length() == 0) {
                logger.error("Http Content is null.");
                return null;
            }
            MatchCondition_L7_Server_Load_Balancing_http_content mc =
                new MatchCondition_L7_Server_Load_Balancing_http_content(
                        seqNumber, l7mc.getContentexpr());
            // A null content offset is restored as -1, the marker the save side writes as an empty
            // value.
            if (l7mc.getContentoffset() == null) {
                mc._offset = -1;
            } else {
                mc._offset = l7mc.getContentoffset();
            }
            return mc;

        }
        return null;
    }

    /**
     * Inline counterpart of loadL7MatchCondition: the name is required, the sequence number is
     * always null, and there are no class-map or ssl cases.
     */
    private MatchCondition loadL7InlineMatch(L7ServerLoadBalancingInlinematch l7mc) {
        logger.debug("Inside loadL7InlineMatch.");
        Integer seqNumber = null;
        String name = l7mc.getName();
        if (name == null || name.length() == 0) {
            logger.error("l7mc.getName() is null.");
            return null;
        }
        String mctype = l7mc.getMatchconditiontype();
        if (mctype == null) {
            logger.error("l7mc.getMatchconditiontype() is null.");
            return null;
        }

        if (mctype.equals("http-cookie")) {
            if (l7mc.getCookiename() == null || l7mc.getCookiename().length() == 0) {
                logger.error("l7mc.getCookiename() is null.");
                return null;
            }
            if (l7mc.getCookievalue() == null || l7mc.getCookievalue().length() == 0) {
                logger.error("l7mc.getCookievalue() is null.");
                return null;
            }
            String cookieValue = l7mc.getCookievalue();
            if (!cookieValue.startsWith("\"")) {
                cookieValue = addDoubleQuotes(cookieValue);
            }
            MatchCondition_L7_Server_Load_Balancing_http_cookie mc =
                new MatchCondition_L7_Server_Load_Balancing_http_cookie(
                    seqNumber, l7mc.getCookiename(), cookieValue);
            mc._name = name;
            if (l7mc.isSecondary() != null) {
                if (l7mc.isSecondary() == Boolean.TRUE) {
                    mc._secondary = true;
                } else {
                    mc._secondary = false;
                }
            }
            return mc;
        } else if (mctype.equals("http-header") || mctype.equals("rtsp-header") ||
                   mctype.equals("sip-header")) {
            if (l7mc.getHeadername() == null ||
                    l7mc.getHeadername().length() == 0) {
                logger.error("l7mc.getHeadername() is null.");
                return null;
            }
            if (l7mc.getHeadervalue() == null ||
                    l7mc.getHeadervalue().length() == 0) {
                logger.error("l7mc.getHeadervalue() is null.");
                return null;
            }
            String headerValue = l7mc.getHeadervalue();
            if (!headerValue.startsWith("\"")) {
                headerValue = addDoubleQuotes(headerValue);
            }
            MatchCondition_L7_Server_Load_Balancing_http_header mc =
                new MatchCondition_L7_Server_Load_Balancing_http_header(
                    seqNumber, l7mc.getHeadername(), headerValue);
            mc._name = name;
            return mc;
        } else if (mctype.equals("http-url") || mctype.equals("rtsp-url")) {
            if (l7mc.getUrlexpr() == null || l7mc.getUrlexpr().length() == 0) {
                logger.error("l7mc.getUrlexpr() is null.");
                return null;
            }
            MatchCondition_L7_Server_Load_Balancing_http_url mc =
                new MatchCondition_L7_Server_Load_Balancing_http_url(
                    seqNumber, l7mc.getUrlexpr());
            // Here an empty method expression is not restored.
            if (l7mc.getMethodexpr() != null && l7mc.getMethodexpr().length() != 0) {
                mc._methodExpr = l7mc.getMethodexpr();
            }
            mc._name = name;
            return mc;
        } else if (mctype.equals("source-address")) {
            if (l7mc.getSourceaddr() == null || l7mc.getSourceaddr().length() == 0) {
                logger.error("l7mc.getSourceaddr() is null.");
                return null;
            }
            IPAddress ipAddress = new IPAddress(l7mc.getSourceaddr());
            MatchCondition_L7_Server_Load_Balancing_source_addr mc =
                new MatchCondition_L7_Server_Load_Balancing_source_addr(seqNumber,
                        ipAddress);
            String msk = l7mc.getSourcenetmask();
            // An empty netmask is treated as absent.
            if (msk != null && msk.length() != 0) {
                mc._mask = new Netmask(msk);
            }
            mc._name = name;
            return mc;
        } else if (mctype.equals("layer4-payload")) {
            String payloadType = null;
            if (l7mc.getPayloadoffset() == null) {
                payloadType = "regexOnly";
            } else {
                payloadType = "offset";
            }
            if (l7mc.getRegex() == null || l7mc.getRegex().length() == 0) {
                logger.error("Regex is null.");
                return null;
            }
            MatchCondition_L4_Payload mc =
                new MatchCondition_L4_Payload(seqNumber, payloadType,
                        l7mc.getRegex());
            if (payloadType.equals("offset")) {
                mc._offset = l7mc.getPayloadoffset();
            }
            mc._name = name;
            return mc;
        } else if (mctype.equals("calling-station-id")) {
            if (l7mc.getCallingstationid() == null ||
                    l7mc.getCallingstationid().length() == 0) {
                logger.error("getCallingstationid is null.");
                return null;
            }
            MatchCondition_Radius mc =
                new MatchCondition_Radius(seqNumber, "calling-station-id");
            mc._callingStationId = l7mc.getCallingstationid();
            mc._name = name;
            return mc;
        } else if (mctype.equals("username")) {
            if (l7mc.getUsername() == null || l7mc.getUsername().length() == 0) {
                logger.error("Username is null.");
                return null;
            }
            MatchCondition_Radius mc =
                new MatchCondition_Radius(seqNumber, "username");
            mc._userName = l7mc.getUsername();
            mc._name = name;
            return mc;
        } else if (mctype.equals("http-content")) {
            if (l7mc.getContentexpr() == null ||
                l7mc.getContentexpr().length() == 0) {
                logger.error("Http Content is null.");
                return null;
            }
            MatchCondition_L7_Server_Load_Balancing_http_content mc =
                new MatchCondition_L7_Server_Load_Balancing_http_content(
                        seqNumber, l7mc.getContentexpr());
            if (l7mc.getContentoffset() == null) {
                mc._offset = -1;
            } else {
                mc._offset = l7mc.getContentoffset();
            }
            mc._name = name;
            return mc;

        }
        return null;
    }

    /**
     * Rebuilds an HTTP optimization inline match from the "cookie", "header" and "http-url"
     * strings written by populateL7OptInlineMatchPOJO.
     */
    private MatchCondition loadL7OptInlineMatch(L7HttpOptimizationInlinematch l7mc) {
        logger.debug("Inside loadL7OptInlineMatch.");
        Integer seqNumber = null;
        String name = l7mc.getName();
        if (name == null || name.length() == 0) {
            logger.error("l7mc.getName() is null.");
            return null;
        }
        String mctype = l7mc.getMatchconditiontype();
        if (mctype == null) {
            logger.error("l7mc.getMatchconditiontype() is null.");
            return null;
        }
        if (mctype.equals("cookie")) {
            if (l7mc.getCookiename() == null || l7mc.getCookiename().length() == 0) {
                logger.error("l7mc.getCookiename() is null.");
                return null;
            }
            if (l7mc.getCookievalue() == null || l7mc.getCookievalue().length() == 0) {
                logger.error("l7mc.getCookievalue() is null.");
                return null;
            }
            String cookieValue = l7mc.getCookievalue();
            if (!cookieValue.startsWith("\"")) {
                cookieValue = addDoubleQuotes(cookieValue);
            }
            MatchCondition_L7_Server_Load_Balancing_http_cookie mc =
                new MatchCondition_L7_Server_Load_Balancing_http_cookie(
                    seqNumber, l7mc.getCookiename(), cookieValue);
            mc._name = name;
            if (l7mc.isSecondary() != null) {
                if (l7mc.isSecondary() == Boolean.TRUE) {
                    mc._secondary = true;
                } else {
                    mc._secondary = false;
                }
            }
            return mc;
        } else if (mctype.equals("header")) {
            if (l7mc.getMatchheadertype() == null ||
                    l7mc.getMatchheadertype().length() == 0) {
                logger.error("l7mc.getMatchheadertype() is null.");
                return null;
            }
            if (l7mc.getMatchheadervalue() == null ||
                    l7mc.getMatchheadervalue().length() == 0) {
                logger.error("l7mc.getMatchheadervalue() is null.");
                return null;
            }
            String headerValue = l7mc.getMatchheadervalue();
            if (!headerValue.startsWith("\"")) {
                headerValue = addDoubleQuotes(headerValue);
            }
            String header_name;
            // With type "header-name" the separate name field is required; any other type text is
            // used as the header name itself.
            if (l7mc.getMatchheadertype().equals("header-name")) {
                if (l7mc.getMatchheadername() == null ||
                        l7mc.getMatchheadername().length() == 0) {
                    logger.error("l7mc.getMatchheadername() is null.");
                    return null;
                }
                header_name = l7mc.getMatchheadername();
            } else {
                header_name = l7mc.getMatchheadertype();
            }
            MatchCondition_L7_Server_Load_Balancing_http_header mc =
                new MatchCondition_L7_Server_Load_Balancing_http_header(
                    seqNumber, header_name, headerValue);
            mc._name = name;
            return mc;
        } else if (mctype.equals("http-url")) {
            if (l7mc.getUrlexpr() == null || l7mc.getUrlexpr().length() == 0) {
                logger.error("l7mc.getUrlexpr() is null.");
                return null;
            }
            MatchCondition_L7_Server_Load_Balancing_http_url mc =
                new MatchCondition_L7_Server_Load_Balancing_http_url(
                    seqNumber, l7mc.getUrlexpr());
            if (l7mc.getMethodexpr() != null && l7mc.getMethodexpr().length() != 0) {
                mc._methodExpr = l7mc.getMethodexpr();
            }
            mc._name = name;
            return mc;
        }
        return null;
    }
    /**
     * Any type string is accepted as long as the request method name is present; the condition is
     * rebuilt from the sequence number and that name.
     */
    private MatchCondition loadL7FtpInspMatchCondition(L7FtpInspectionMatchcondition l7mc, boolean inline) {
        logger.debug("Inside loadL7FtpInspMatchCondition.");
        Integer seqNumber = null;
        if (l7mc.getSeqno() != null) {
            seqNumber = new Integer(l7mc.getSeqno().intValue());
        } else if (!inline) {
            logger.error("l7mc.getSeqno() is null.");
            return null;
        }
        String mctype = l7mc.getMatchconditiontype();
        if (mctype == null) {
            logger.error("l7mc.getMatchconditiontype() is null.");
            return null;
        }
        String rtype = l7mc.getMatchrequestmethodname();
        if (rtype == null || rtype.length() == 0) {
            logger.error("l7mc.getMatchrequestmethodname() is null.");
            return null;
        }
        MatchCondition_L7_FTP_Appl_Inspection_request_command mc =
            new MatchCondition_L7_FTP_Appl_Inspection_request_command(
                    seqNumber, rtype);
        return mc;
    }

    /**
     * Inline FTP match: requires a name and the request method, and sets the name on the rebuilt
     * condition.
     */
    private MatchCondition loadL7FtpInspInlineMatch(L7FtpInspectionInlinematch l7mc) {
        logger.debug("Inside loadL7FtpInspInlineMatch.");
        Integer seqNumber = null;
        String name = l7mc.getName();
        if (name == null || name.length() == 0) {
            logger.error("l7mc.getName() is null.");
            return null;
        }
        String mctype = l7mc.getMatchconditiontype();
        if (mctype == null) {
            logger.error("l7mc.getMatchconditiontype() is null.");
            return null;
        }
        String rtype = l7mc.getMatchrequestmethod();
        if (rtype == null || rtype.length() == 0) {
            logger.error("l7mc.getMatchrequestmethodname() is null.");
            return null;
        }
        MatchCondition_L7_FTP_Appl_Inspection_request_command mc =
            new MatchCondition_L7_FTP_Appl_Inspection_request_command(
                    seqNumber, rtype);
        mc._name = name;
        return mc;
    }

	/**
	 * loadL7HttpInspMatchCondition Helper routine to set all the values for the
	 * l7 http inspection match condition
	 */
	private MatchCondition loadL7HttpInspMatchCondition(
			L7HttpInspectionMatchcondition l7mc, boolean inline) {
		// Copies every stored HTTP inspection field back; the sequence number is required unless
		// inline.
		logger.debug("Inside loadL7HttpInspMatchCondition.");

		String text;
		Integer seqNumber = null;

		if (l7mc.getSeqno() != null) {
			seqNumber = new Integer(l7mc.getSeqno().intValue());
		} else if (!inline) {
			logger.error("l7Httpmc.getSeqno() is null.");
			return null;
		}

		String mctype = l7mc.getMatchconditiontype();

		if (mctype == null) {
			logger.error("l7Httpmc.getMatchconditiontype() is null.");
			return null;
		}

		// The stored type is hyphenated, e.g. "url-length"; getHttpMatchCondType maps it to the
		// enum and returns null for text it does not list.
		MatchCondition_HTTP_Inspection mc = new MatchCondition_HTTP_Inspection(
				seqNumber, getHttpMatchCondType(l7mc.getMatchconditiontype()));

		text = l7mc.getMatchcontent();
		if (text != null && text.length() != 0) {
			mc.setContent(text);
		}

		// Numeric fields stored empty come back null and are restored as -1, the model's "not set"
		// marker.
		if (l7mc.getMatchcontentoffset() != null) {
			mc.setOffset(l7mc.getMatchcontentoffset().intValue());
		} else {
			mc.setOffset(-1);
		}

		text = l7mc.getMatchcontentlengthtype();
		if ((text != null) && (text.length() != 0)) {

			// The three stored length-mode fields all feed one length mode; each non-empty one
			// overwrites the previous.
			mc.setLengthMode(getLengthMode(text));
		}

		if (l7mc.getMatchcontentlengthvalue() != null) {
			mc.setContentLength(l7mc.getMatchcontentlengthvalue().longValue());
		} else {
			mc.setContentLength(-1L);
		}

		if (l7mc.getMatchcontentlengthhigher() != null) {
			mc.setContentHigherLength(l7mc.getMatchcontentlengthhigher()
					.longValue());
		} else {
			mc.setContentHigherLength(-1L);
		}

		if (l7mc.getMatchcontentlengthlower() != null) {
			mc.setContentLowerLength(l7mc.getMatchcontentlengthlower()
					.longValue());
		} else {
			mc.setContentLowerLength(-1L);
		}

		text = l7mc.getMatchheadername();
		String headerType = l7mc.getMatchheadertype();
		// A non-empty header name is preferred; otherwise the header type is used as the name.
		if ((text != null) && (text.length() != 0)) {
			mc.setHeaderName(text);
		} else if ((headerType != null) && (headerType.length() != 0)) {
			mc.setHeaderName(headerType);
		}

		text = l7mc.getMatchheadervalue();
		if ((text != null) && (text.length() != 0)) {
			mc.setHeaderValue(text);
		}

		// The stored header length type is mapped onto the request/response header length type.
		// Any other non-empty value is ignored, leaving the type unset.
		text = l7mc.getMatchheaderlengthtype();
		if ((text != null) && (text.length() != 0)) {
			if (text.equals("request")) {
				mc.setHeaderLengthType(MatchCondition_HTTP_Inspection_Header_Length_Type.request);
			} else if (text.equals("response")) {
				mc.setHeaderLengthType(MatchCondition_HTTP_Inspection_Header_Length_Type.response);
			}
		}

		text = l7mc.getMatchheaderlengthoperator();
		if ((text != null) && (text.length() != 0)) {
			mc.setLengthMode(getLengthMode(text));
		}

		if (l7mc.getMatchheaderlengthvalue() != null) {
			mc.setHeaderLength(l7mc.getMatchheaderlengthvalue().intValue());
		} else {
			mc.setHeaderLength(-1);
		}

		if (l7mc.getMatchheaderlengthhighervalue() != null) {
			mc.setHeaderHigherLength(l7mc.getMatchheaderlengthhighervalue()
					.intValue());
		} else {
			mc.setHeaderHigherLength(-1);
		}

		if (l7mc.getMatchheaderlengthlowervalue() != null) {
			mc.setHeaderLowerLength(l7mc.getMatchheaderlengthlowervalue()
					.intValue());
		} else {
			mc.setHeaderLowerLength(-1);
		}

		// Only im, p2p and tunneling are recognised; other text leaves the port misuse type unset.
		text = l7mc.getMatchportmisuse();
		if ((text != null) && (text.length() != 0)) {
			if (text.equals("im")) {
				mc.setPortMisuseType(MatchCondition_HTTP_Inspection_Port_Misuse_Type.im);
			} else if (text.equals("p2p")) {
				mc.setPortMisuseType(MatchCondition_HTTP_Inspection_Port_Misuse_Type.p2p);
			} else if (text.equals("tunneling")) {
				mc.setPortMisuseType(MatchCondition_HTTP_Inspection_Port_Misuse_Type.tunneling);
			}
		}

		text = l7mc.getMatchheaderlengthmimetype();
		if ((text != null) && (text.length() != 0)) {
			mc.setHeaderMimeType(text);
		}

		text = l7mc.getMatchrequestmethodtype();

		// rfc and ext select both the method type and the field the method is read from.
		if ((text != null) && (text.length() != 0)) {
			if (text.equals("rfc")) {
				mc
						.setRequestMethodType(MatchCondition_HTTP_Inspection_Request_Method_Type.rfc);
				if (l7mc.getMatchrequestmethodrfc() != null) {
					mc.setRequestMethod(l7mc.getMatchrequestmethodrfc());
				}
			} else if (text.equals("ext")) {
				mc
						.setRequestMethodType(MatchCondition_HTTP_Inspection_Request_Method_Type.ext);
				if (l7mc.getMatchrequestmethodext() != null) {
					mc.setRequestMethod(l7mc.getMatchrequestmethodext());
				}
			}
		}

		text = l7mc.getMatchtransferencoding();
		// Only chunked, compress, deflate, gzip and identity are recognised.
		if ((text != null) && (text.length() != 0)) {
			if (text.equals("chunked")) {
				mc
						.setTransferEncodingType(MatchCondition_HTTP_Inspection_Transfer_Encoding_Type.chunked);
			} else if (text.equals("compress")) {
				mc
						.setTransferEncodingType(MatchCondition_HTTP_Inspection_Transfer_Encoding_Type.compress);
			} else if (text.equals("deflate")) {
				mc
						.setTransferEncodingType(MatchCondition_HTTP_Inspection_Transfer_Encoding_Type.deflate);
			} else if (text.equals("gzip")) {
				mc
						.setTransferEncodingType(MatchCondition_HTTP_Inspection_Transfer_Encoding_Type.gzip);
			} else if (text.equals("identity")) {
				mc
						.setTransferEncodingType(MatchCondition_HTTP_Inspection_Transfer_Encoding_Type.identity);
			}
		}

		text = l7mc.getMatchurl();
		if ((text != null) && (text.length() != 0)) {
			mc.setUrlExpression(text);
		}

		text = l7mc.getMatchurllengthtype();
		if ((text != null) && (text.length() != 0)) {
			mc.setLengthMode(getLengthMode(text));
		}

		if (l7mc.getMatchurllengthhigher() != null) {
			mc.setUrlHigherLength(l7mc.getMatchurllengthhigher().intValue());
		} else {
			mc.setUrlHigherLength(-1);
		}

		if (l7mc.getMatchurllengthlower() != null) {
			mc.setUrlLowerLength(l7mc.getMatchurllengthlower().intValue());
		} else {
			mc.setUrlLowerLength(-1);
		}

		if (l7mc.getMatchurllengthvalue() != null) {
			mc.setUrlLength(l7mc.getMatchurllengthvalue().intValue());
		} else {
			mc.setUrlLength(-1);
		}

		return mc;
	}

	/**
	 * loadL7HttpInspInlineMatch Helper routine to set all the values for the l7
	 * http inspection inline match
	 */
	private MatchCondition loadL7HttpInspInlineMatch(
			L7HttpInspectionInlinematch l7mc) {
		// Same copying as the class-map variant with a required name and a null sequence number.
		logger.debug("Inside loadL7InlineMatch.");

		String text;
		Integer seqNumber = null;

		String name = l7mc.getName();

		// A null or empty name rejects the inline match.
		if ((name == null) || (name != null && name.length() == 0)) {
			logger.error("l7mc.getName() is null.");
			return null;
		}

		String mctype = l7mc.getMatchconditiontype();

		if (mctype == null) {
			logger.error("l7mc.getMatchconditiontype() is null.");
			return null;
		}

		MatchCondition_HTTP_Inspection mc = new MatchCondition_HTTP_Inspection(
				seqNumber, getHttpMatchCondType(l7mc.getMatchconditiontype()));

		text = l7mc.getMatchcontent();
		if (text != null && text.length() != 0) {
			mc.setContent(text);
		}

		if (l7mc.getMatchcontentoffset() != null) {
			mc.setOffset(l7mc.getMatchcontentoffset().intValue());
		} else {
			mc.setOffset(-1);
		}

		text = l7mc.getMatchcontentlengthtype();
		if ((text != null) && (text.length() != 0)) {

			mc.setLengthMode(getLengthMode(text));
		}

		if (l7mc.getMatchcontentlengthvalue() != null) {
			mc.setContentLength(l7mc.getMatchcontentlengthvalue().longValue());
		} else {
			mc.setContentLength(-1L);
		}

		if (l7mc.getMatchcontentlengthhigher() != null) {
			mc.setContentHigherLength(l7mc.getMatchcontentlengthhigher()
					.longValue());
		} else {
			mc.setContentHigherLength(-1L);
		}

		if (l7mc.getMatchcontentlengthlower() != null) {
			mc.setContentLowerLength(l7mc.getMatchcontentlengthlower()
					.longValue());
		} else {
			mc.setContentLowerLength(-1L);
		}

		text = l7mc.getMatchheadername();
		String headerType = l7mc.getMatchheadertype();
		if ((text != null) && (text.length() != 0)) {
			mc.setHeaderName(text);
		} else if ((headerType != null) && (headerType.length() != 0)) {
			mc.setHeaderName(headerType);
		}

		text = l7mc.getMatchheadervalue();
		if ((text != null) && (text.length() != 0)) {
			mc.setHeaderValue(text);
		}

		text = l7mc.getMatchheaderlengthtype();
		if ((text != null) && (text.length() != 0)) {
			if (text.equals("request")) {
				mc.setHeaderLengthType(MatchCondition_HTTP_Inspection_Header_Length_Type.request);
			} else if (text.equals("response")) {
				mc.setHeaderLengthType(MatchCondition_HTTP_Inspection_Header_Length_Type.response);
			}
		}

		text = l7mc.getMatchheaderlengthoperator();
		if ((text != null) && (text.length() != 0)) {
			mc.setLengthMode(getLengthMode(text));
		}

		if (l7mc.getMatchheaderlengthvalue() != null) {
			mc.setHeaderLength(l7mc.getMatchheaderlengthvalue().intValue());
		} else {
			mc.setHeaderLength(-1);
		}

		if (l7mc.getMatchheaderlengthhighervalue() != null) {
			mc.setHeaderHigherLength(l7mc.getMatchheaderlengthhighervalue()
					.intValue());
		} else {
			mc.setHeaderHigherLength(-1);
		}

		if (l7mc.getMatchheaderlengthlowervalue() != null) {
			mc.setHeaderLowerLength(l7mc.getMatchheaderlengthlowervalue()
					.intValue());
		} else {
			mc.setHeaderLowerLength(-1);
		}

		text = l7mc.getMatchportmisuse();
		if ((text != null) && (text.length() != 0)) {
			if (text.equals("im")) {
				mc.setPortMisuseType(MatchCondition_HTTP_Inspection_Port_Misuse_Type.im);
			} else if (text.equals("p2p")) {
				mc.setPortMisuseType(MatchCondition_HTTP_Inspection_Port_Misuse_Type.p2p);
			} else if (text.equals("tunneling")) {
				mc.setPortMisuseType(MatchCondition_HTTP_Inspection_Port_Misuse_Type.tunneling);
			}
		}

		text = l7mc.getMatchheaderlengthmimetype();
		if ((text != null) && (text.length() != 0)) {
			mc.setHeaderMimeType(text);
		}

		text = l7mc.getMatchrequestmethodtype();

		if ((text != null) && (text.length() != 0)) {
			if (text.equals("rfc")) {
				mc
						.setRequestMethodType(MatchCondition_HTTP_Inspection_Request_Method_Type.rfc);
				if (l7mc.getMatchrequestmethodrfc() != null) {
					mc.setRequestMethod(l7mc.getMatchrequestmethodrfc());
				}
			} else if (text.equals("ext")) {
				mc
						.setRequestMethodType(MatchCondition_HTTP_Inspection_Request_Method_Type.ext);
				if (l7mc.getMatchrequestmethodext() != null) {
					mc.setRequestMethod(l7mc.getMatchrequestmethodext());
				}
			}
		}

		text = l7mc.getMatchtransferencoding();
		if ((text != null) && (text.length() != 0)) {
			if (text.equals("chunked")) {
				mc
						.setTransferEncodingType(MatchCondition_HTTP_Inspection_Transfer_Encoding_Type.chunked);
			} else if (text.equals("compress")) {
				mc
						.setTransferEncodingType(MatchCondition_HTTP_Inspection_Transfer_Encoding_Type.compress);
			} else if (text.equals("deflate")) {
				mc
						.setTransferEncodingType(MatchCondition_HTTP_Inspection_Transfer_Encoding_Type.deflate);
			} else if (text.equals("gzip")) {
				mc
						.setTransferEncodingType(MatchCondition_HTTP_Inspection_Transfer_Encoding_Type.gzip);
			} else if (text.equals("identity")) {
				mc
						.setTransferEncodingType(MatchCondition_HTTP_Inspection_Transfer_Encoding_Type.identity);
			}
		}

		text = l7mc.getMatchurl();
		if ((text != null) && (text.length() != 0)) {
			mc.setUrlExpression(text);
		}

		text = l7mc.getMatchurllengthtype();
		if ((text != null) && (text.length() != 0)) {
			mc.setLengthMode(getLengthMode(text));
		}

		if (l7mc.getMatchurllengthhigher() != null) {
			mc.setUrlHigherLength(l7mc.getMatchurllengthhigher().intValue());
		} else {
			mc.setUrlHigherLength(-1);
		}

		if (l7mc.getMatchurllengthlower() != null) {
			mc.setUrlLowerLength(l7mc.getMatchurllengthlower().intValue());
		} else {
			mc.setUrlLowerLength(-1);
		}

		if (l7mc.getMatchurllengthvalue() != null) {
			mc.setUrlLength(l7mc.getMatchurllengthvalue().intValue());
		} else {
			mc.setUrlLength(-1);
		}

		// The name is set last, after every field has been copied.
		mc._name = name;

		return mc;
	}

	/**
	 * loadL7TelephonyInspMatchCondition Helper routine to set all the values
	 * for the l7 telephony inspection match condition
	 */
	private MatchCondition loadL7TelephonyInspMatchCondition(
			L7TelephonyInspectionMatchcondition l7mc, FeatureType ft,
			boolean inline) {
		// The sequence number is required unless inline; the feature type comes from the caller.
		logger.debug("Inside loadL7TelephonyInspMatchCondition.");

		Integer seqNumber = null;

		if (l7mc.getSeqno() != null) {
			seqNumber = new Integer(l7mc.getSeqno().intValue());
		} else if (!inline) {
			logger.error("l7Telephonymc.getSeqno() is null.");
			return null;
		}

		String mctype = l7mc.getMatchconditiontype();

		if (mctype == null) {
			logger.error("l7Telephonymc.getMatchconditiontype() is null.");
			return null;
		}

		// The stored hyphenated type is turned back into the enum by replacing hyphens with
		// underscores.
		MatchCondition_Telephony_Inspection mc = new MatchCondition_Telephony_Inspection(
				seqNumber, ft, getTelephonyMatchCondType(l7mc
						.getMatchconditiontype()));

		// Text fields are restored only when non-empty; numeric fields fall back to -1 when null.
		if (l7mc.getMatchuritype() != null
				&& l7mc.getMatchuritype().length() != 0)
			mc.set_uriType(l7mc.getMatchuritype());
		if (l7mc.getMatchurilength() != null)
			mc.set_uriLength(l7mc.getMatchurilength().intValue());
		else
			mc.set_uriLength(-1);

		if (l7mc.getMatchurioperator() != null
				&& l7mc.getMatchurioperator().length() != 0)
			mc.set_uriOperator(l7mc.getMatchurioperator());

		if (l7mc.getMatchcontentlength() != null)
			mc.set_contentLength(l7mc.getMatchcontentlength().intValue());
		else
			mc.set_contentLength(-1);

		if (l7mc.getMatchcontentoperator() != null
				&& l7mc.getMatchcontentoperator().length() != 0)
			mc.set_contentOperator(l7mc.getMatchcontentoperator());

		if (l7mc.getMatchcontenttype() != null
				&& l7mc.getMatchcontenttype().length() != 0)
			mc.set_contentType(l7mc.getMatchcontenttype());

		if (l7mc.getMatchrequestmethod() != null
				&& l7mc.getMatchrequestmethod().length() != 0)
			mc.set_requestMethod(l7mc.getMatchrequestmethod());

		if (l7mc.getMatchmessagepath() != null
				&& l7mc.getMatchmessagepath().length() != 0)
			mc.set_messagePath(l7mc.getMatchmessagepath());

		if (l7mc.getMatchimsubscriber() != null
				&& l7mc.getMatchimsubscriber().length() != 0)
			mc.set_imSubscriber(l7mc.getMatchimsubscriber());

		if (l7mc.getMatchthirdparty() != null
				&& l7mc.getMatchthirdparty().length() != 0)
			mc.set_thirdParty(l7mc.getMatchthirdparty());

		if (l7mc.getMatchcallingparty() != null
				&& l7mc.getMatchcallingparty().length() != 0)
			mc.set_callingParty(l7mc.getMatchcallingparty());

		if (l7mc.getMatchcalledparty() != null
				&& l7mc.getMatchcalledparty().length() != 0)
			mc.set_calledParty(l7mc.getMatchcalledparty());

		if (l7mc.getMatchmediatype() != null
				&& l7mc.getMatchmediatype().length() != 0)
			mc.set_mediaType(l7mc.getMatchmediatype());

		if (l7mc.getMatchmsgidoperator() != null
				&& l7mc.getMatchmsgidoperator().length() != 0)
			mc.set_msgIdOperator(l7mc.getMatchmsgidoperator());

		if (l7mc.getMatchmessageid() != null)
			mc.set_messageID(l7mc.getMatchmessageid().intValue());
		else
			mc.set_messageID(-1);

		if (l7mc.getMatchlowmessageid() != null)
			mc.set_lowMessageID(l7mc.getMatchlowmessageid().intValue());
		else
			mc.set_lowMessageID(-1);

		if (l7mc.getMatchhighmessageid() != null)
			mc.set_highMessageID(l7mc.getMatchhighmessageid().intValue());
		else
			mc.set_highMessageID(-1);

		return mc;
	}

    /**
     * Inline telephony match: required name, null sequence number, fields restored as in the
     * class-map variant.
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
        MatchCondition_Telephony_Inspection mc = new MatchCondition_Telephony_Inspection(seqNumber, ft, getTelephonyMatchCondType(l7mc.getMatchconditiontype()));
        mc._name = name;
     
        if(l7mc.getMatchuritype() != null && l7mc.getMatchuritype().length() != 0)
        {
           mc.set_uriType(l7mc.getMatchuritype());
        }

        if(l7mc.getMatchurilength() != null)
        {
           // The Integer values are unboxed by the setter calls, giving the same result as the
           // explicit intValue calls in the class-map variant.
           mc.set_uriLength(l7mc.getMatchurilength());
        }else{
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
    * Requires sequence number, protocol and traffic type; "source-address" also requires address
    * and mask. Any other traffic type returns the condition with its mode unset.
    */
   private MatchCondition loadMgmtMatchCondition(L3L4MgmtTrafficClassificationMatchcondition mmc) {
        logger.debug("Inside loadMgmtMatchCondition.");
        Integer seqNumber = null;        
        if(mmc.getSeqno() != null)
        {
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
     * Rebuilds an L3/L4 policy-map; every rule is rebuilt as a compound rule.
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
        if(policyrules == null)
        {
            logger.error("There is no policyrules in L3L4ClassificationPolicymap POJO: "+l3l4policymap.getName());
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
            // A foreign object ends the scan early, keeping the rules gathered so far.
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
                    pMap._rules.add(pr);
            	}
            }
        }

        return pMap;
    }


    /**
     * The load-balance type is required. A policyruletype of "classmap" gives a compound rule and
     * any other value an inline rule.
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

        // Includes RDP, which class-maps lack; unknown text gives L7_Server_Load_Balancing.
        FeatureType featureType = FeatureType.L7_Server_Load_Balancing;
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
	            	// A rule with no type ends the scan and returns the rules read so far.
	            	if(l7policyrule.getPolicyruletype() == null || l7policyrule.getPolicyruletype().length() == 0)
	            	{
	                    logger.error("l7policyrule.getPolicyruletype() is null");
	                    return pMap;
	            	}	            	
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
     * Rebuilds an HTTP optimization policy-map, splitting compound and inline rules by
     * policyruletype.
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
     * Rebuilds an FTP inspection policy-map the same way.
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
     * Rebuilds an HTTP inspection policy-map the same way.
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
     * Rebuilds a telephony inspection policy-map; the inspect type picks the feature type,
     * defaulting to SIP, and is passed to every rule.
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

    /**
     * Rebuilds a management policy-map; every rule is compound.
     */
    private PolicyMap loadCVDMMgmtSLBPolicyMap(L3L4MgmtTrafficClassificationPolicymap mpm)
	{
		logger.debug("Inside loadCVDMMgmtPolicyMap.");
		String name=mpm.getName();
		if(name==null||name.length()==0)
		{
			logger.error("mpm.getName() is null.");
			return null;
		}
		PolicyMap pMap=new PolicyMap(name,FeatureType.L3_L4_Mgmt_Traffic_Classification);
		pMap._descr=mpm.getDescription();
		
		Set policyrules=mpm.getL3L4MgmtTrafficClassificationPolicyrules();
		if(policyrules==null)
		{
			logger.error("There is no policyrules in MgmtPolicymap POJO: "+mpm.getName());
			return pMap;
		}
		Object[] prs=policyrules.toArray();
		if(prs==null)
		{
			logger.error("policyrules.toArray() is null");
			return pMap;
		}
		for(int i=0;i<prs.length;i++)
		{
			Object obj=prs[i];
			if(obj!=null)
			{
				if(!(obj instanceof L3L4MgmtTrafficClassificationPolicyrule))
				{
					logger.error("obj is not L3L4MgmtTrafficClassificationPolicyrule");
					return pMap;
				}
				else
				{
					L3L4MgmtTrafficClassificationPolicyrule mpolicyrule=(L3L4MgmtTrafficClassificationPolicyrule)obj;
					if(mpolicyrule!=null)
					{
						CompoundRule pr=loadMgmtPolicyRule(mpolicyrule);
						if(pr!=null)
						{
							pMap._rules.add(pr);
						}
					}
				}
			}
		}
		return pMap;
	}
	
	/**
	 * Turns an L3/L4 rule POJO into a compound rule: the class-default flag or the linked
	 * class-map's name, an optional insert-before with a second class-map, then actions regrouped
	 * by type.
	 */
	private CompoundRule loadL3L4PolicyRule(L3L4ClassificationPolicyrule l3l4policyrule)
	{
		logger.debug("Inside loadL3L4PolicyRule().");
		L3L4ClassificationClassmap l3l4classmap=l3l4policyrule.getL3classmapid();
		String classmapname=null;
		// A null classdefault flag rejects the rule.
		if(l3l4policyrule.isClassdefault()==null)
		{
			logger.error("l3l4policyrule.isClassdefault() is null.");
			return null;
		}
		else if(l3l4policyrule.isClassdefault()==Boolean.TRUE)
		{
			classmapname="class-default";
		}
		else
		{
			if(l3l4classmap==null)
			{
				logger.error("l3l4classmap is null.");
				return null;
			}
			if(l3l4classmap.getName()==null||l3l4classmap.getName().length()==0)
			{
				logger.error("l3l4classmap.getName() is null.");
				return null;
			}
			classmapname=l3l4classmap.getName();
		}
		Integer seqNumber=null;
		// The rule is created with a null sequence number.
		CompoundRule compoundRule=new CompoundRule(seqNumber,classmapname);
		
		// Insert-before TRUE requires a named second class-map; otherwise the rule is rejected.
		if(l3l4policyrule.isInsertbefore()!=null)
		{
			if(l3l4policyrule.isInsertbefore()==Boolean.TRUE)
			{
				compoundRule._insertBefore=true;
				L3L4ClassificationClassmap l3l4classmap2=l3l4policyrule.getL3classmapid2();
				if(l3l4classmap2==null)
				{
					logger.error("l3l4classmap2 is null.");
					return null;
				}
				String classmapname2=null;
				if(l3l4classmap2.getName()==null||l3l4classmap2.getName().length()==0)
				{
					logger.error("l3l4classmap2.getName() is null.");
					return null;
				}
				classmapname2=l3l4classmap2.getName();
				compoundRule._classMapName2=classmapname2;
			}
			else
			{
				compoundRule._insertBefore=false;
			}
		}
		
		Set l3l4actions=l3l4policyrule.getL3L4ClassificationActions();
		if(l3l4actions==null)
		{
			logger.error("There is no l3l4actions in l3l4policyrule POJO.");
			return compoundRule;
		}
		Object[] actions=l3l4actions.toArray();
		if(actions==null)
		{
			logger.error("l3l4actions.toArray() is null");
			return compoundRule;
		}
		for(int i=0;i<actions.length;i++)
		{
			Object obj=actions[i];
			if(obj!=null)
			{
				if(!(obj instanceof L3L4ClassificationAction))
				{
					logger.error("obj is not L3L4ClassificationAction.");
					return compoundRule;
				}
				else
				{
					L3L4ClassificationAction l3l4action=(L3L4ClassificationAction)obj;
					// The placeholder Action is replaced by the converter's result; a null result
					// is skipped.
					Action action=new Action();
					if(l3l4action!=null)
					{
						action=loadL3L4Action(l3l4action);
					}
					if(action!=null)
					{
						// Actions saved flat are regrouped: getActionGroupType maps each action's
						// type to its group and getActionGroup fetches the rule's group for that
						// type and feature.
						ActionGroup actionGrp=compoundRule.getActionGroup(ActionGroup.getActionGroupType(action._actionType), FeatureType.L3_L4_Classification);
						actionGrp._actions.add(action);
					}
				}
			}
		}
		return compoundRule;
	}
	
	/**
	 * Management counterpart of loadL3L4PolicyRule with the same class-default and insert-before
	 * rules.
	 */
	private CompoundRule loadMgmtPolicyRule(L3L4MgmtTrafficClassificationPolicyrule mpolicyrule)
	{
		logger.debug("Inside loadMgmtPolicyRule().");
		L3L4MgmtTrafficClassificationClassmap mclassmap=mpolicyrule.getMgmtclassmapid();
		String classmapname=null;
		if(mpolicyrule.isClassdefault()==null)
		{
			logger.error("mpolicyrule.isClassdefault() is null.");
			return null;
		}
		else if(mpolicyrule.isClassdefault()==Boolean.TRUE)
		{
			classmapname="class-default";
		}
		else
		{
			if(mclassmap==null)
			{
				logger.error("mclassmap is null.");
				return null;
			}
			if(mclassmap.getName()==null||mclassmap.getName().length()==0)
			{
				logger.error("mclassmap.getName() is null.");
				return null;
			}
			classmapname=mclassmap.getName();
		}
		Integer seqNumber=null;
		CompoundRule compoundRule=new CompoundRule(seqNumber,classmapname);
		
		if(mpolicyrule.isInsertbefore()!=null)
		{
			if(mpolicyrule.isInsertbefore()==Boolean.TRUE)
			{
				compoundRule._insertBefore=true;
				L3L4MgmtTrafficClassificationClassmap mclassmap2=mpolicyrule.getMgmtclassmapid2();
				if(mclassmap2==null)
				{
					logger.error("mclassmap2 is null.");
					return null;
				}
				String classmapname2=null;
				if(mclassmap2.getName()==null||mclassmap2.getName().length()==0)
				{
					logger.error("mclassmap2.getName() is null.");
					return null;
				}
				classmapname2=mclassmap2.getName();
				compoundRule._classMapName2=classmapname2;
			}
			else
			{
				compoundRule._insertBefore=false;
			}
		}
		
		Set mactions=mpolicyrule.getL3L4MgmtTrafficClassificationActions();
		if(mactions==null)
		{
			logger.error("There is no actions in mgmtpolicyrule POJO.");
			return compoundRule;
		}
		Object[] actions=mactions.toArray();
		if(actions==null)
		{
			logger.error("actions.toArray() is null");
			return compoundRule;
		}
		for(int i=0;i<actions.length;i++)
		{
			Object obj=actions[i];
			if(obj!=null)
			{
				if(!(obj instanceof L3L4MgmtTrafficClassificationAction))
				{
					logger.error("obj is not L3L4MgmtTrafficClassificationAction.");
					return compoundRule;
				}
				else
				{
					L3L4MgmtTrafficClassificationAction maction=(L3L4MgmtTrafficClassificationAction)obj;
					Action action=new Action();
					if(maction!=null)
					{
						action=loadMgmtAction(maction);
					}
					if(action!=null)
					{
						 ActionGroup actionGrp=compoundRule.getActionGroup(ActionGroup.getActionGroupType(action._actionType), FeatureType.L3_L4_Mgmt_Traffic_Classification);
						 actionGrp._actions.add(action);
					}
				}
			}
		}
		return compoundRule;
	}
	
	/**
	 * Insert-before is text here: "classmap" needs the second class-map and "matchcondition" the
	 * second inline match; any other non-empty text, such as the "false" written on save, sets
	 * neither.
	 */
	private CompoundRule loadL7CompoundPolicyRule(L7ServerLoadBalancingPolicyrule l7policyrule,FeatureType featureType)
	{
		logger.debug("Inside loadL7CompoundPolicyRule().");
		L7ServerLoadBalancingClassmap l7classmap=l7policyrule.getL7classmapid();
		String classmapname=null;
		if(l7policyrule.isClassdefault()==null)
		{
			logger.error("l7policyrule.isClassdefault() is null.");
			return null;
		}
		else if(l7policyrule.isClassdefault()==Boolean.TRUE)
		{
			classmapname="class-default";
		}
		else
		{
			if(l7classmap==null)
			{
				logger.error("l7classmap is null.");
				return null;
			}
			if(l7classmap.getName()==null||l7classmap.getName().length()==0)
			{
				logger.error("l7classmap.getName() is null.");
				return null;
			}
			classmapname=l7classmap.getName();
		}
		Integer seqNumber=null;
		CompoundRule compoundRule=new CompoundRule(seqNumber,classmapname);
		
		if(l7policyrule.getInsertbefore()!=null&&l7policyrule.getInsertbefore().length()!=0)
		{
			if(l7policyrule.getInsertbefore().equals("classmap"))
			{
				L7ServerLoadBalancingClassmap l7classmap2=l7policyrule.getL7classmapid2();
				if(l7classmap2==null)
				{
					logger.error("l7classmap2 is null.");
					return null;
				}
				String classmapname2=null;
				if(l7classmap2.getName()==null||l7classmap2.getName().length()==0)
				{
					logger.error("l7classmap2.getName() is null.");
					return null;
				}
				classmapname2=l7classmap2.getName();
				compoundRule._classMapName2=classmapname2;
				compoundRule._insertBefore=true;
			}
			else if(l7policyrule.getInsertbefore().equals("matchcondition"))
			{
				L7ServerLoadBalancingInlinematch l7match2=l7policyrule.getL7slbinlinematchid2();
				if(l7match2==null)
				{
					logger.error("l7match2 is null.");
					return null;
				}
				String matchname2=null;
				if(l7match2.getName()==null||l7match2.getName().length()==0)
				{
					logger.error("l7match2.getName() is null.");
					return null;
				}
				matchname2=l7match2.getName();
				compoundRule._matchName2=matchname2;
				compoundRule._insertBefore=true;
			}
		}
		else
		{
			compoundRule._insertBefore=false;
		}
		
		Set l7actions=l7policyrule.getL7ServerLoadBalancingActions();
		if(l7actions==null)
		{
			logger.error("There is no l7actions in l7policyrule POJO.");
			return compoundRule;
		}
		Object[] actions=l7actions.toArray();
		if(actions==null)
		{
			logger.error("l7actions.toArray() is null");
			return compoundRule;
		}
		for(int i=0;i<actions.length;i++)
		{
			Object obj=actions[i];
			if(obj!=null)
			{
				if(!(obj instanceof L7ServerLoadBalancingAction))
				{
					logger.error("obj is not L7ServerLoadBalancingAction.");
					return compoundRule;
				}
				else
				{
					L7ServerLoadBalancingAction l7action=(L7ServerLoadBalancingAction)obj;
					Action action=new Action();
					if(l7action!=null)
					{
						action=loadL7SLBAction(l7action);
					}
					if(action!=null)
					{
						ActionGroup actionGrp=compoundRule.getActionGroup(ActionGroup.getActionGroupType(action._actionType), featureType);
						actionGrp._actions.add(action);
					}
				}
			}
		}
		return compoundRule;
	}
	
	/**
	 * Optimization counterpart, using L7 load-balancing class-maps for both references.
	 */
	private CompoundRule loadL7OptCompoundPolicyRule(L7HttpOptimizationPolicyrule l7policyrule)
	{
		logger.debug("Inside loadL7OptCompoundPolicyRule().");
		L7ServerLoadBalancingClassmap l7classmap=l7policyrule.getL7classmapid();
		String classmapname=null;
		if(l7policyrule.isClassdefault()==null)
		{
			logger.error("l7policyrule.isClassdefault() is null.");
			return null;
		}
		else if(l7policyrule.isClassdefault()==Boolean.TRUE)
		{
			classmapname="class-default";
		}
		else
		{
			if(l7classmap==null)
			{
				logger.error("l7classmap is null.");
				return null;
			}
			if(l7classmap.getName()==null||l7classmap.getName().length()==0)
			{
				logger.error("l7classmap.getName() is null.");
				return null;
			}
			classmapname=l7classmap.getName();
		}
		Integer seqNumber=null;
		CompoundRule compoundRule=new CompoundRule(seqNumber,classmapname);
		
		if(l7policyrule.getInsertbefore()!=null&&l7policyrule.getInsertbefore().length()!=0)
		{
			if(l7policyrule.getInsertbefore().equals("classmap"))
			{
				L7ServerLoadBalancingClassmap l7classmap2=l7policyrule.getL7classmapid2();
				if(l7classmap2==null)
				{
					logger.error("l7classmap2 is null.");
					return null;
				}
				String classmapname2=null;
				if(l7classmap2.getName()==null||l7classmap2.getName().length()==0)
				{
					logger.error("l7classmap2.getName() is null.");
					return null;
				}
				classmapname2=l7classmap2.getName();
				compoundRule._classMapName2=classmapname2;
				compoundRule._insertBefore=true;
			}
			else if(l7policyrule.getInsertbefore().equals("matchcondition"))
			{
				L7HttpOptimizationInlinematch l7match2=l7policyrule.getL7slbinlinematchid2();
				if(l7match2==null)
				{
					logger.error("l7match2 is null.");
					return null;
				}
				String matchname2=null;
				if(l7match2.getName()==null||l7match2.getName().length()==0)
				{
					logger.error("l7match2.getName() is null.");
					return null;
				}
				matchname2=l7match2.getName();
				compoundRule._matchName2=matchname2;
				compoundRule._insertBefore=true;
			}
		}
		else
		{
			compoundRule._insertBefore=false;
		}
		
		Set l7actions=l7policyrule.getL7HttpOptimizationActions();
		if(l7actions==null)
		{
			logger.error("There is no l7actions in L7HttpOptimizationPolicyrule POJO.");
			return compoundRule;
		}
		Object[] actions=l7actions.toArray();
		if(actions==null)
		{
			logger.error("l7actions.toArray() is null");
			return compoundRule;
		}
		for(int i=0;i<actions.length;i++)
		{
			Object obj=actions[i];
			if(obj!=null)
			{
				if(!(obj instanceof L7HttpOptimizationAction))
				{
					logger.error("obj is not L7HttpOptimizationAction.");
					return compoundRule;
				}
				else
				{
					L7HttpOptimizationAction l7action=(L7HttpOptimizationAction)obj;
					Action action=new Action();
					if(l7action!=null)
					{
						action=loadL7OptAction(l7action);
					}
					if(action!=null)
					{
						ActionGroup actionGrp=compoundRule.getActionGroup(ActionGroup.getActionGroupType(action._actionType), FeatureType.L7_HTTP_Optimization);
						actionGrp._actions.add(action);
					}
				}
			}
		}
		return compoundRule;
	}
	
	/**
	 * Builds an inline optimization rule from the first stored inline match, rejecting an empty
	 * set before taking it.
	 */
	private InlineRule loadL7OptInlinePolicyRule(L7HttpOptimizationPolicyrule l7policyrule)
	{
		logger.debug("Inside loadL7OptInlinePolicyRule().");
		Set imcs=l7policyrule.getL7HttpOptimizationInlinematchs();
		if(imcs==null)
		{
			logger.error("There is no inlinematch in L7OptPolicyrule POJO ");
			return null;
		}
		Object[] inlinematchs=imcs.toArray();
		if(inlinematchs==null)
		{
			logger.error("imcs.toArray() is null");
			return null;
		}
		logger.debug("inlinematchs.length is: "+inlinematchs.length);
		if(inlinematchs.length==0)
		{
			logger.error("There is no inlinematch in L7OptPolicyrule POJO ");
			return null;
		}
		if(inlinematchs.length>1)
		{
			logger.debug("inlinematchs.length is more than 1.");
		}
		// Only the first element of the set is used; with several, which comes first depends on
		// the set's iteration order.
		Object omc=inlinematchs[0];
		L7HttpOptimizationInlinematch imc=(L7HttpOptimizationInlinematch)omc;
		if(imc==null)
		{
			logger.error("There is no L7optinlinematchid in l7policyrule POJO.");
			return null;
		}
		MatchCondition mc=loadL7OptInlineMatch(imc);
		if(mc==null)
		{
			logger.error("Cannot get MatchCondition in l7policyrule POJO.");
			return null;
		}
		InlineRule inlineRule=new InlineRule();
		inlineRule._matchCondition=mc;
		
		if(l7policyrule.getInsertbefore()!=null&&l7policyrule.getInsertbefore().length()!=0)
		{
			if(l7policyrule.getInsertbefore().equals("matchcondition"))
			{
				L7HttpOptimizationInlinematch l7match2=l7policyrule.getL7slbinlinematchid2();
				if(l7match2==null)
				{
					logger.error("l7match2 is null.");
					return null;
				}
				String matchname2=null;
				if(l7match2.getName()==null||l7match2.getName().length()==0)
				{
					logger.error("l7match2.getName() is null.");
					return null;
				}
				matchname2=l7match2.getName();
				inlineRule._matchName2=matchname2;
				inlineRule._insertBefore=true;
			}
			else if(l7policyrule.getInsertbefore().equals("classmap"))
			{
				L7ServerLoadBalancingClassmap l7classmap2=l7policyrule.getL7classmapid2();
				if(l7classmap2==null)
				{
					logger.error("l7classmap2 is null.");
					return null;
				}
				String classmapname2=null;
				if(l7classmap2.getName()==null||l7classmap2.getName().length()==0)
				{
					logger.error("l7classmap2.getName() is null.");
					return null;
				}
				classmapname2=l7classmap2.getName();
				inlineRule._classMapName2=classmapname2;
				inlineRule._insertBefore=true;
			}
		}
		else
		{
			inlineRule._insertBefore=false;
		}
		
		Set l7actions=l7policyrule.getL7HttpOptimizationActions();
		if(l7actions==null)
		{
			logger.error("There is no l7optactions in l7policyrule POJO.");
			return inlineRule;
		}
		
		Object[] actions=l7actions.toArray();
		if(actions==null)
		{
			logger.error("l7actions.toArray() is null");
			return inlineRule;
		}
		for(int i=0;i<actions.length;i++)
		{
			Object obj=actions[i];
			if(obj!=null)
			{
				if(!(obj instanceof L7HttpOptimizationAction))
				{
					logger.error("obj is not L7HttpOptimizationAction.");
					return inlineRule;
				}
				else
				{
					L7HttpOptimizationAction l7action=(L7HttpOptimizationAction)obj;
					Action action=new Action();
					if(l7action!=null)
					{
						action=loadL7OptAction(l7action);
					}
					if(action!=null)
					{
						ActionGroup actionGrp=inlineRule.getActionGroup(ActionGroup.getActionGroupType(action._actionType), FeatureType.L7_HTTP_Optimization);
						actionGrp._actions.add(action);
					}
				}
			}
		}
		return inlineRule;
	}

    /**
     * Builds an inline load-balancing rule from the first stored inline match, then applies
     * insert-before and regroups actions.
     */
    private InlineRule loadL7InlinePolicyRule(L7ServerLoadBalancingPolicyrule l7policyrule,FeatureType featureType) {
		logger.debug("Inside loadL7InlinePolicyRule().");
		
		Set imcs = l7policyrule.getL7ServerLoadBalancingInlinematchs();
		if (imcs == null) {
			logger.error("There is no inlinematch in L7ServerLoadBalancingPolicyrule POJO ");
			return null;
		}
		Object[] inlinematchs = imcs.toArray();
		if (inlinematchs == null) {
			logger.error("imcs.toArray() is null");
			return null;
		}
		logger.debug("inlinematchs.length is: "+ Integer.valueOf(inlinematchs.length));
		if (inlinematchs.length > 1)
			logger.debug("inlinematchs.length is more than 1.");
		
		// only the first inline match is used
		Object omc = inlinematchs[0];
		L7ServerLoadBalancingInlinematch imc = (L7ServerLoadBalancingInlinematch)omc;
		if (imc == null) {
			logger.error("There is no L7slbinlinematchid in l7policyrule POJO.");
			return null;
		}
		MatchCondition mc = loadL7InlineMatch(imc);
		if (mc == null) {
			logger.error("Cannot get MatchCondition in l7policyrule POJO.");
			return null;
		}
		
		InlineRule inlineRule = new InlineRule();
		
		inlineRule._matchCondition = mc;
		if (l7policyrule.getInsertbefore() == null || l7policyrule.getInsertbefore().length() == 0)
			inlineRule._insertBefore = false;
		else {
			if (l7policyrule.getInsertbefore().equals("matchcondition")) {
				L7ServerLoadBalancingInlinematch l7match2 = l7policyrule.getL7slbinlinematchid2();
				if (l7match2 == null) {
					logger.error("l7match2 is null.");
					return null;
				}
		
				String matchname2 = null;
				if (l7match2.getName() == null || l7match2.getName().length() == 0) {
					logger.error("l7match2.getName() is null.");
					return null;
				}
				matchname2 = l7match2.getName();
				inlineRule._matchName2 = matchname2;
				inlineRule._insertBefore = true;
			}
			else if (l7policyrule.getInsertbefore().equals("classmap")) {
				L7ServerLoadBalancingClassmap l7classmap2 = l7policyrule.getL7classmapid2();
				if (l7classmap2 == null) {
					logger.error("l7classmap2 is null.");
					return null;
				}
		
				String classmapname2 = null;
				if (l7classmap2.getName() == null || l7classmap2.getName().length() == 0) {
					logger.error("l7classmap2.getName() is null.");
					return null;
				}
				classmapname2 = l7classmap2.getName();
				inlineRule._classMapName2 = classmapname2;
				inlineRule._insertBefore = true;
			}
			
		}
			
		
		
		Set l7actions = l7policyrule.getL7ServerLoadBalancingActions();
		if (l7actions == null) {
			logger.error("There is no l7actions in l7policyrule POJO.");
			return inlineRule;
		}
		Object[] actions = l7actions.toArray();
		if (actions == null) {
			logger.error("l7actions.toArray() is null");
			return inlineRule;
		}
		for (int i = 0; i < actions.length; i ++) {
			Object obj = actions[i];
			if (obj != null) {
				if (!(obj instanceof L7ServerLoadBalancingAction)) {
					logger.error("obj is not L7ServerLoadBalancingAction.");
					return inlineRule;
				}

				L7ServerLoadBalancingAction l7action = (L7ServerLoadBalancingAction) obj;
				Action action = new Action();
				if (l7action != null) {
					action = loadL7SLBAction(l7action);
				}
				if (action != null) {
					ActionGroup actionGrp = inlineRule.getActionGroup(ActionGroup.getActionGroupType(action._actionType),featureType);
					actionGrp._actions.add(action);
				}
			}
		}
		
		
		return inlineRule;
    }
	
	/**
	 * FTP compound rules have no class-default or insert-before handling; the linked class-map is
	 * required.
	 */
	private CompoundRule loadL7FtpInspCompoundPolicyRule(L7FtpInspectionPolicyrule l7policyrule) {
		logger.debug("Inside loadL7FtpInspCompoundPolicyRule().");
		L7FtpInspectionClassmap l7classmap = l7policyrule.getL7ftpinspclassmapid();
		String classmapname = null;
		if (l7classmap == null) {
			logger.error("l7classmap is null.");
			return null;
		}
		else if (l7classmap.getName() == null || l7classmap.getName().length() == 0) {
			logger.error("l7classmap.getName() is null.");
			return null;
		}
		else
			classmapname = l7classmap.getName();

		Integer seqNumber = null;
		CompoundRule compoundRule = new CompoundRule(seqNumber, classmapname);
		
		Set l7actions = l7policyrule.getL7FtpInspectionActions();
		if (l7actions == null) {
			logger.error("There is no l7FtpInspactions in l7FtpInspPolicyrule POJO.");
			return compoundRule;
		}
		Object[] actions = l7actions.toArray();
		if (actions == null) {
			logger.error("l7Ftpactions.toArray() is null");
			return compoundRule;
		}
		for (int i = 0; i < actions.length; i ++) {
			Object obj = actions[i];
			if (obj != null) {
				if (!(obj instanceof L7FtpInspectionAction)) {
					logger.error("obj is not L7FtpInspectionAction.");
					return compoundRule;
				}

				L7FtpInspectionAction l7action = (L7FtpInspectionAction) obj;
				Action action = new Action();
				if (l7action != null) {
					action = loadL7FtpInspAction(l7action);
				}
				if (action != null) {
					ActionGroup actionGrp = compoundRule.getActionGroup(ActionGroup.getActionGroupType(action._actionType),FeatureType.L7_FTP_Appl_Inspection);
					actionGrp._actions.add(action);
				}
			}
		}
		
		
		
		return compoundRule;
	}
	
	/**
	 * Builds an inline FTP rule from the first stored inline match and its actions.
	 */
	private InlineRule loadL7FtpInspInlinePolicyRule(L7FtpInspectionPolicyrule l7policyrule) {
		logger.debug("Inside loadL7InlinePolicyRule().");

		Set imcs = l7policyrule.getL7FtpInspectionInlinematchs();
		if (imcs == null) {
			logger.error("There is no inlinematch in L7FtpInspInlinePolicyRule POJO ");
			return null;
		}
		Object[] inlinematchs = imcs.toArray();
		if (inlinematchs == null) {
			logger.error("imcs.toArray() is null");
			return null;
		}
		logger.debug("inlinematchs.length is: "+ Integer.valueOf(inlinematchs.length));
		if (inlinematchs.length > 1)
			logger.debug("inlinematchs.length is more than 1.");

		// only the first inline match is used
		Object omc = inlinematchs[0];
		L7FtpInspectionInlinematch imc = (L7FtpInspectionInlinematch)omc;
		if (imc == null) {
			logger.error("There is no L7FtpInspinlinematchid in l7FtpInsppolicyrule POJO.");
			return null;
		}
		MatchCondition mc = loadL7FtpInspInlineMatch(imc);
		if (mc == null) {
			logger.error("Cannot get MatchCondition in l7FtpInsppolicyrule POJO.");
			return null;
		}

		InlineRule inlineRule = new InlineRule();

		inlineRule._matchCondition = mc;
		
		Set l7actions = l7policyrule.getL7FtpInspectionActions();
		if (l7actions == null) {
			logger.error("There is no l7FtpInspectionactions in l7FtpInspectionpolicyrule POJO.");
			return inlineRule;
		}
		Object[] actions = l7actions.toArray();
		if (actions == null) {
			logger.error("l7actions.toArray() is null");
			return inlineRule;
		}
		for (int i = 0; i < actions.length; i ++) {
			Object obj = actions[i];
			if (obj != null) {
				if (!(obj instanceof L7FtpInspectionAction)) {
					logger.error("obj is not L7FtpInspectionAction.");
					return inlineRule;
				}

				L7FtpInspectionAction l7action = (L7FtpInspectionAction) obj;
				Action action = new Action();
				if (l7action != null) {
					action = loadL7FtpInspAction(l7action);
				}
				if (action != null) {
					ActionGroup actionGrp = inlineRule.getActionGroup(ActionGroup.getActionGroupType(action._actionType),FeatureType.L7_FTP_Appl_Inspection);
					actionGrp._actions.add(action);
				}
			}
		}
		
		return inlineRule;
	}
	
	/**
	 * HTTP inspection compound rule with class-default flag and text insert-before.
	 */
	private CompoundRule loadL7HttpInspCompoundPolicyRule(L7HttpInspectionPolicyrule l7policyrule) {
		logger.debug("Inside loadL7HttpInspCompoundPolicyRule().");
		L7HttpInspectionClassmap l7classmap = l7policyrule.getL7httpclassmapid();
		String classmapname = null;
		if (l7policyrule.isClassdefault() == null) {
			logger.error("l7policyrule.isClassdefault() is null.");
			return null;
		}
		else if (l7policyrule.isClassdefault()== Boolean.TRUE)
			classmapname = "class-default";
		else if (l7classmap == null) {
			logger.error("l7classmap is null.");
			return null;
		}
		else if (l7classmap.getName() == null || l7classmap.getName().length() == 0) {
			logger.error("l7classmap.getName() is null.");
			return null;
		}
		else
			classmapname = l7classmap.getName();

		Integer seqNumber = null;
		CompoundRule compoundRule = new CompoundRule(seqNumber, classmapname);
		
		
		if (l7policyrule.getInsertbefore() == null || l7policyrule.getInsertbefore().length() == 0)
			compoundRule._insertBefore = false;
		else {
			if (l7policyrule.getInsertbefore().equals("classmap")) {
				L7HttpInspectionClassmap l7classmap2 = l7policyrule.getL7httpclassmapid2();
				if (l7classmap2 == null) {
					logger.error("l7HttpInspclassmap2 is null.");
					return null;
				}
		
				String classmapname2 = null;
				if (l7classmap2.getName() == null || l7classmap2.getName().length() == 0) {
					logger.error("l7HttpInspclassmap2.getName() is null.");
					return null;
				}
				classmapname2 = l7classmap2.getName();
				compoundRule._classMapName2 = classmapname2;
				compoundRule._insertBefore = true;
			}
			else if (l7policyrule.getInsertbefore().equals("matchcondition")) {
				L7HttpInspectionInlinematch l7match2 = l7policyrule.getL7httpinspinlinematchid2();
				if (l7match2 == null) {
					logger.error("l7HttpInspmatch2 is null.");
					return null;
				}
		
				String matchname2 = null;
				if (l7match2.getName() == null || l7match2.getName().length() == 0) {
					logger.error("l7HttpInspmatch2.getName() is null.");
					return null;
				}
				matchname2 = l7match2.getName();
				compoundRule._matchName2 = matchname2;
				compoundRule._insertBefore = true;
			}
			
		}
			
		Set l7actions = l7policyrule.getL7HttpInspectionActions();
		if (l7actions == null) {
			logger.error("There is no l7Http Inspactions in l7HttpInsppolicyrule POJO.");
			return compoundRule;
		}
		Object[] actions = l7actions.toArray();
		if (actions == null) {
			logger.error("l7HttpInspactions.toArray() is null");
			return compoundRule;
		}
		for (int i = 0; i < actions.length; i ++) {
			Object obj = actions[i];
			if (obj != null) {
				if (!(obj instanceof L7HttpInspectionAction)) {
					logger.error("obj is not L7HttpInspectionAction.");
					return compoundRule;
				}

				L7HttpInspectionAction l7action = (L7HttpInspectionAction) obj;
				Action action = new Action();
				if (l7action != null) {
					action = loadL7HttpInspAction(l7action);
				}
				if (action != null) {
					ActionGroup actionGrp = compoundRule.getActionGroup(ActionGroup.getActionGroupType(action._actionType),FeatureType.L7_HTTP_Appl_Inspection);
					actionGrp._actions.add(action);
				}
			}
		}
		
		
		return compoundRule;
	}
	
	
	/**
	 * Inline HTTP inspection rule built from the first stored inline match.
	 */
	private InlineRule loadL7HttpInspInlinePolicyRule(L7HttpInspectionPolicyrule l7policyrule) {
		logger.debug("Inside loadL7HttpInspInlinePolicyRule().");

		Set imcs = l7policyrule.getL7HttpInspectionInlinematchs();
		if (imcs == null) {
			logger.error("There is no inlinematch in L7HttpInspPolicyrule POJO ");
			return null;
		}
		Object[] inlinematchs = imcs.toArray(); 
		if (inlinematchs == null) {
			logger.error("imcs.toArray() is null");
			return null;
		}
		logger.debug("inlinematchs.length is: "+ Integer.valueOf(inlinematchs.length));
		if (inlinematchs.length > 1)
			logger.debug("inlinematchs.length is more than 1.");
		
		Object omc = inlinematchs[0];
		L7HttpInspectionInlinematch imc = (L7HttpInspectionInlinematch)omc; 
		if (imc == null) {
			logger.error("There is no L7HttpInspectionInlinematch in l7HttpInsppolicyrule POJO.");
			return null;
		}
		MatchCondition mc = loadL7HttpInspInlineMatch(imc);
		if (mc == null) {
			logger.error("Cannot get MatchCondition in l7HttpInsppolicyrule POJO.");
			return null;
		}
		
		InlineRule inlineRule = new InlineRule();
		
		inlineRule._matchCondition = mc;
		if (l7policyrule.getInsertbefore() == null || l7policyrule.getInsertbefore().length() == 0)
			inlineRule._insertBefore = false;
		else {
			if (l7policyrule.getInsertbefore().equals("matchcondition")) {
				L7HttpInspectionInlinematch l7match2 = l7policyrule.getL7httpinspinlinematchid2();
				if (l7match2 == null) {
					logger.error("l7match2 is null.");
					return null;
				}
		
				String matchname2 = null;
				if (l7match2.getName() == null || l7match2.getName().length() == 0) {
					logger.error("l7match2.getName() is null.");
					return null;
				}
				matchname2 = l7match2.getName();
				inlineRule._matchName2 = matchname2;
				inlineRule._insertBefore = true;
			}
			else if (l7policyrule.getInsertbefore().equals("classmap")) {
				L7HttpInspectionClassmap l7classmap2 = l7policyrule.getL7httpclassmapid2();
				if (l7classmap2 == null) {
					logger.error("l7classmap2 is null.");
					return null;
				}
		
				String classmapname2 = null;
				if (l7classmap2.getName() == null || l7classmap2.getName().length() == 0) {
					logger.error("l7classmap2.getName() is null.");
					return null;
				}
				classmapname2 = l7classmap2.getName();
				inlineRule._classMapName2 = classmapname2;
				inlineRule._insertBefore = true;
			}
			
		}
			
		
		
		Set l7actions = l7policyrule.getL7HttpInspectionActions();
		if (l7actions == null) {
			logger.error("There is no l7HttpInspactions in l7HttpInsppolicyrule POJO.");
			return inlineRule;
		}
		Object[] actions = l7actions.toArray();
		if (actions == null) {
			logger.error("l7actions.toArray() is null");
			return inlineRule;
		}
		for (int i = 0; i < actions.length; i ++) {
			Object obj = actions[i];
			if (obj != null) {
				if (!(obj instanceof L7HttpInspectionAction)) {
					logger.error("obj is not L7HttpInspectionAction.");
					return inlineRule;
				}

				L7HttpInspectionAction l7action = (L7HttpInspectionAction) obj;
				Action action = new Action();
				if (l7action != null) {
					action = loadL7HttpInspAction(l7action);
				}
				if (action != null) {
					ActionGroup actionGrp = inlineRule.getActionGroup(ActionGroup.getActionGroupType(action._actionType),FeatureType.L7_HTTP_Appl_Inspection);
					actionGrp._actions.add(action);
				}
			}
		}
		
		return inlineRule;
	}
	
	/**
	 * Telephony compound rule; the feature type is passed to every action and action group.
	 */
	private CompoundRule loadL7TelephonyInspCompoundPolicyRule(L7TelephonyInspectionPolicyrule l7policyrule, FeatureType ft) {
		logger.debug("Inside loadL7TelephonyInspCompoundPolicyRule().");
		L7TelephonyInspectionClassmap l7classmap = l7policyrule.getL7telephonyclassmapid();
		String classmapname = null;
		if (l7policyrule.isClassdefault() == null) {
			logger.error("l7policyrule.isClassdefault() is null.");
			return null;
		}
		else if (l7policyrule.isClassdefault()== Boolean.TRUE)
			classmapname = "class-default";
		else if (l7classmap == null) {
			logger.error("l7classmap is null.");
			return null;
		}
		else if (l7classmap.getName() == null || l7classmap.getName().length() == 0) {
			logger.error("l7classmap.getName() is null.");
			return null;
		}
		else
			classmapname = l7classmap.getName();

		Integer seqNumber = null;
		CompoundRule compoundRule = new CompoundRule(seqNumber, classmapname);
		
		
		if (l7policyrule.getInsertbefore() == null || l7policyrule.getInsertbefore().length() == 0)
			compoundRule._insertBefore = false;
		else {
			if (l7policyrule.getInsertbefore().equals("classmap")) {
				L7TelephonyInspectionClassmap l7classmap2 = l7policyrule.getL7telephonyclassmapid2();
				if (l7classmap2 == null) {
					logger.error("l7TelephonyInspclassmap2 is null.");
					return null;
				}
		
				String classmapname2 = null;
				if (l7classmap2.getName() == null || l7classmap2.getName().length() == 0) {
					logger.error("l7TelephonyInspclassmap2.getName() is null.");
					return null;
				}
				classmapname2 = l7classmap2.getName();
				compoundRule._classMapName2 = classmapname2;
				compoundRule._insertBefore = true;
			}
			else if (l7policyrule.getInsertbefore().equals("matchcondition")) {
				L7TelephonyInspectionInlinematch l7match2 = l7policyrule.getL7telephonyinspinlinematchid2();
				if (l7match2 == null) {
					logger.error("l7TelephonyInspmatch2 is null.");
					return null;
				}
		
				String matchname2 = null;
				if (l7match2.getName() == null || l7match2.getName().length() == 0) {
					logger.error("l7TelephonyInspmatch2.getName() is null.");
					return null;
				}
				matchname2 = l7match2.getName();
				compoundRule._matchName2 = matchname2;
				compoundRule._insertBefore = true;
			}
			
		}
			
		Set l7actions = l7policyrule.getL7TelephonyInspectionActions();
		if (l7actions == null) {
			logger.error("There is no l7Telephony Inspactions in l7TelephonyInsppolicyrule POJO.");
			return compoundRule;
		}
		Object[] actions = l7actions.toArray();
		if (actions == null) {
			logger.error("l7TelephonyInspactions.toArray() is null");
			return compoundRule;
		}
		for (int i = 0; i < actions.length; i ++) {
			Object obj = actions[i];
			if (obj != null) {
				if (!(obj instanceof L7TelephonyInspectionAction)) {
					logger.error("obj is not L7TelephonyInspectionAction.");
					return compoundRule;
				}

				L7TelephonyInspectionAction l7action = (L7TelephonyInspectionAction) obj;
				Action action = new Action();
				if (l7action != null) {
					action = loadL7TelephonyInspAction(l7action, ft);
				}
				if (action != null) {
					ActionGroup actionGrp = compoundRule.getActionGroup(ActionGroup.getActionGroupType(action._actionType),ft);
					actionGrp._actions.add(action);
				}
			}
		}
		
		
		return compoundRule;
	}
	
	
	

	private InlineRule loadL7TelephonyInspInlinePolicyRule(
			L7TelephonyInspectionPolicyrule l7policyrule, FeatureType ft) {
		logger.debug("Inside loadL7TelephonyInspInlinePolicyRule().");
		MatchCondition mc;
		Set imcs = l7policyrule.getL7TelephonyInspectionInlinematchs();		   
		// An empty set is rejected before the first element is taken.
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
				return inlineRule;
			}
			
			L7TelephonyInspectionAction l7action = (L7TelephonyInspectionAction) obj;
			Action action = new Action();			
			// Destruct a L7TelephonyInspectionAction POJO
			if ( l7action != null ) {
				action = loadL7TelephonyInspAction( l7action, ft );			
			}			
			// Add action into an actiongroup.
			if(action != null) {
				ActionGroup actionGrp = inlineRule.getActionGroup(ActionGroup.getActionGroupType(action._actionType), ft);
				actionGrp._actions.add(action);
			}								
		}		
		return inlineRule;
	}
		
	/**
	 * Inverse of populateL3L4ActionPOJO: switches on the stored action type and rebuilds the model
	 * action, reading referenced objects through their POJO links; unknown types return null and
	 * are skipped.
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
		        
		        Action_L3_L4_inspect_Mode mode = null;
		        // E.g. "h323-h225" maps to h323_h225; unrecognised text rejects the action.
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
		        
		        // Linked inspection policy-maps are turned back into names.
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
		        
		        // DNS length is restored only when stored, i.e. when it was positive on save.
		        if(l3l4action.getDnslength() != null) 
		        	actInspect.setDnsMaxLength(l3l4action.getDnslength());
		        
		        // Missing flags default to false.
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
		        
				return actInspect;
	    } else if (atype.equals("vip-advertise")) {
				action = new Action_L3_L4_load_balancing_vipAdvertise();
				if (l3l4action.getFrequency() != null)
					((Action_L3_L4_load_balancing_vipAdvertise) action)._frequency = new Integer(l3l4action.getFrequency().intValue());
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
				// The linked L7 policy-map is turned back into its name.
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
				// Only the http variant reads the parameter map through its POJO link; the others
				// read the stored name, matching how populateL3L4ActionPOJO saved them.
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
			
				// A nat mode other than dynamic-nat or static-nat leaves action null, so the
				// action is dropped.
				String natmode = l3l4action.getNatmode();
				if(natmode == null || natmode.length() == 0) {
					logger.error("l3l4action.getNatmode() is null.");
					return null;
				}
				
				if(natmode.equals("dynamic-nat")) {
					action = new Action_L3_L4_nat(Action_L3_L4_nat_Mode.dynamic_nat);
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
					// The VLAN's interface name is parsed as the VLAN number, e.g. "100" gives
					// 100; non-numeric text throws NumberFormatException.
					if(tvlan.getInterfacename() == null) {
						logger.error("tvlan.getInterfacename() is null.");
						return null;
					}
					((Action_L3_L4_nat) action)._vlanNo = new Integer(tvlan.getInterfacename());
				} else if(natmode.equals("static-nat")) {
					action = new Action_L3_L4_nat(Action_L3_L4_nat_Mode.static_nat);  				
					// Static NAT requires mapped address and mask; port and protocol are optional.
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
				// The linked optimization policy-map is turned back into its name.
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
	 * The permit text alone decides: "permit" or "deny" give a management permit action, anything
	 * else null. A missing action type is logged but does not stop the conversion.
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
    	
    	if(permit.equals("permit"))  {
    		action = new Action_Mgmt_permit(Action_Mgmt_Mode.permit);
    	} else if(permit.equals("deny")) {
    		action = new Action_Mgmt_permit(Action_Mgmt_Mode.deny);
    	} else
    		return null;
    	return action;
	}

    /**
     * Inverse of populateL7ActionPOJO; each branch requires the fields its model constructor needs
     * and returns null otherwise.
     */
    private Action loadL7SLBAction(
            L7ServerLoadBalancingAction l7action)
    {
        logger.debug("Inside loadL7SLBAction().");

        Action action = null;
        
        String atype = l7action.getActiontype();
        if ( (atype == null) || atype.length() == 0) 
        {
            logger.error("l7action.getActiontype() is null.");
            return null;
        }
        
        if (atype.equals("serverfarm")) // 1)
        {
            action = new Action_L7_Server_Load_Balancing_serverfarm(
                                        Action_L7_Server_Load_Balancing_serverfarmMode.serverfarm);
            Serverfarm sf = l7action.getServerfarmid();
            if (sf == null)
            {
                logger.error("l7action.getServerfarmid() is null.");
                return null;
            }
            
            String sfname = sf.getServerfarmname();
            if ( (sfname == null) || (sfname.length() == 0) )
            {
                logger.error("sf.getServerfarmname() is null.");
                return null;
            }
            else
            {
                ((Action_L7_Server_Load_Balancing_serverfarm)action)._sfarmName = sfname;
            }
            
            // The backup farm is optional, but a linked one must have a name.
            Serverfarm bkupsf = l7action.getBkupfarmid();
            String bkupsfname = null;
            if (bkupsf != null)
            {// don't need to be set at all
                bkupsfname = bkupsf.getServerfarmname();
                if ( (bkupsfname == null) || (bkupsfname.length() == 0) )
                {
                    logger.error("sf.getServerfarmname() is null.");
                    return null; 
                }          
                else
                {
                    ((Action_L7_Server_Load_Balancing_serverfarm)action)._bkupFarm = bkupsfname;
                }
            }
        
            if (l7action.isIssticky() != null)
            {
                ((Action_L7_Server_Load_Balancing_serverfarm)action)._isSticky = 
                    l7action.isIssticky();
            }
            if (l7action.isIsaggregatestate() != null)
            {
                ((Action_L7_Server_Load_Balancing_serverfarm)action)._isAggregateState = 
                    l7action.isIsaggregatestate();
            }            
        }
        else if (atype.equals("drop")) // 2)
        {
            action = new Action_L7_Server_Load_Balancing_serverfarm(
                Action_L7_Server_Load_Balancing_serverfarmMode.drop);
        }
        else if (atype.equals("forward")) // 3)
        {
            action = new Action_L7_Server_Load_Balancing_serverfarm(
                Action_L7_Server_Load_Balancing_serverfarmMode.forward);
        }
        else if (atype.equals("insert-http")) // 4)
        {
            String hname = l7action.getHttpheadername();
            if ( (hname == null) || (hname.length() == 0) ) 
            {
                logger.error("l7action.getHttpheadername() is null.");
                return null;
            }
            String hvalue = l7action.getHttpheadervalue();
            if ( (hvalue == null) || (hvalue.length() == 0) )
            {
                logger.error("l7action.getHttpheadervalue() is null.");
                return null;
            }
            action = new Action_L7_Server_Load_Balancing_insertHttp(hname, hvalue);
        }
        else if (atype.equals("sticky-serverfarm") || 
                 atype.equals("sticky-serverfar")) // 5)
        {
            Sticky sticky = l7action.getStickyid();
            if (sticky == null)
            {
                logger.error("l7action.getStickyid() is null.");
                return null;
            }
            String stickyGroupName = sticky.getGroupname();
            if ( (stickyGroupName == null) || (stickyGroupName.length() == 0) )
            {
                logger.error("stickyGroupName is null.");
                return null;
            }
            action = new Action_L7_Server_Load_Balancing_sticky_serverfarm(stickyGroupName);           
        }
        else if (atype.equals("ssl-proxy")) // 6)
        {
            Sslproxyservice pojosslps = l7action.getSslproxyid();
            if (pojosslps == null)
            {
                logger.error("l7action.getSslproxyid() is null.");
                return null;
            }
            String spname = pojosslps.getServicename();
            if ( (spname == null) || (spname.length() == 0) )
            {
                logger.error("Sslproxyservice Name is null.");
                return null;
            }
            action = new Action_L7_Server_Load_Balancing_ssl_proxy(spname);
        }
        else if (atype.equals("compress")) // 7)
        {
            String defaultMethod = l7action.getCompressmethod();
            if ( (defaultMethod == null) || (defaultMethod.length() == 0) )
            {
                logger.error("l7action.getCompressmethod() is null.");
                return null;
            }
            action = new Action_L7_Server_Load_Balancing_compress(defaultMethod);
        }
        else if (atype.equals("action")) // 8)
        {
            String actionList = l7action.getActionlistname();
            if ( (actionList == null) || (actionList.length() == 0) )
            {
                logger.error("l7action.getActionlistname() is null.");
                return null;
            }
            action = new Action_L7_Server_Load_Balancing_actionList(actionList);
        }
        else if (atype.equals("set-ip-tos")) // 9)
        {
            Integer ipTos = l7action.getIptos();
            if (ipTos == null)
            {
                logger.error("l7action.getIptos() is null.");
                return null;
            }
            action = new Action_L7_Server_Load_Balancing_ipTos(ipTos);
        }
        else if (atype.equals("serverfarm-nat")) // 10)
        {
            // NAT id, VLAN number and mode are all required.
            Integer addressPool = l7action.getNatid();
            if (addressPool == null)
            {
                logger.error("l7action.getNatid() is null.");
                return null;
            }
            Integer vlanNo = l7action.getVlanname();
            if (vlanNo == null)
            {
                logger.error("l7action.getVlanname() is null.");
                return null;
            }
            String mode = l7action.getSfarmnatmode();
            if ( (mode == null) || (mode.length() == 0) )
            {
                logger.error("l7action.getSfarmnatmode() is null.");
                return null;
            }
            action = new Action_L7_Server_Load_Balancing_serverfarm_nat(
                                                           addressPool, vlanNo, mode);
        }
                
        // Unknown action types return null.
        return action;
    }
    
    /**
     * Only "action-list" is recognised; other types return null.
     */
    private Action loadL7OptAction(
            L7HttpOptimizationAction l7action)
    {
        logger.debug("Inside loadL7OptAction().");

        Action action = null;
        
        String atype = l7action.getActiontype();
        if ( (atype == null) || atype.length() == 0) 
        {
            logger.error("l7action.getActiontype() is null.");
            return null;
        }
        
        if (atype.equals("action-list")) // 1)
        {
            Actionlist pojoal = l7action.getActionlistid();
            if (pojoal == null)
            {
                logger.error("l7action.getActionlistid() is null.");
                return null;
            }
            String alname = pojoal.getAname();
            if ( (alname == null) || (alname.length() == 0) )
            {
                logger.error("Actionlist Name is null.");
                return null;
            }
            Action_Optimization act = new Action_Optimization(alname);
            
            // The parameter map is optional and restored only with a non-empty name.
            Parametermap pojopm = l7action.getPar();
            if (pojopm != null)
            {
                String pname = pojopm.getName();
                if ( (pname != null) && (pname.length() != 0) )
                {
                    act._parameterName = pname;
                }              
            }
            
            action = act;
        }
        
        return action;
    }

    /**
     * Maps "deny" and "mask_reply" to the FTP inspection mode.
     */
    private Action loadL7FtpInspAction(
            L7FtpInspectionAction l7action)
    {
        logger.debug("Inside loadL7FtpInspAction()");
        
        String atype = l7action.getActiontype();
        if ( (atype == null) || atype.length() == 0) 
        {
            logger.error("l7action.getActiontype() is null.");
            return null;
        }
        
        Action_L7_Ftp_Appl_Inspection_Mode mode = null;        
        String actType = l7action.getActiontype();
        // The enum constants are reached through the null local; static field access needs no
        // instance.
        if(actType.equals("deny"))
            mode = mode.deny;
        else if(actType.equals("mask_reply"))
            mode = mode.mask_reply;
       
        Action_L7_Ftp_Appl_Inspection action = new Action_L7_Ftp_Appl_Inspection(mode);
        
               
        return action;
    }
    
    /**
     * Maps "permit" and "reset" to the HTTP inspection mode.
     */
    private Action loadL7HttpInspAction(
            L7HttpInspectionAction l7action)
    {
        logger.debug("Inside loadL7HttpInspAction()");
        
        String atype = l7action.getActiontype();
        if ( (atype == null) || atype.length() == 0) 
        {
            logger.error("l7action.getActiontype() is null.");
            return null;
        }
        
        Action_L7_Http_Appl_Inspection_Mode mode = null;        
        String actType = l7action.getActiontype();
       
        if(actType.equals("permit"))
            mode = mode.permit;
        else if(actType.equals("reset"))
            mode = mode.reset;
        
       Action_L7_Http_Appl_Inspection action = new Action_L7_Http_Appl_Inspection(mode);
       
       // A missing log flag defaults to false.
       if(l7action.isLogaction() != null)
          action.set_logAction(l7action.isLogaction());
       else
          action.set_logAction(false); // Default 
               
        return action;
    }
    
    /**
     * Hyphens in the stored type become underscores before the enum lookup, e.g. a-b is looked up
     * as a_b.
     */
    private Action loadL7TelephonyInspAction(
            L7TelephonyInspectionAction l7action, FeatureType ft)
    {
        logger.debug("Inside loadL7TelephonyInspAction()");
        
        String atype = l7action.getActiontype();
        if ( (atype == null) || atype.length() == 0) 
        {
            logger.error("l7action.getActiontype() is null.");
            return null;
        }
        
        Action_L7_Telephony_Appl_Inspection_Mode mode = null;        
        String actType = l7action.getActiontype();
        actType = actType.replace('-', '_');
                
        mode = Action_L7_Telephony_Appl_Inspection_Mode.lookupEnum(actType);
        
        Action_L7_Telephony_Appl_Inspection action = new Action_L7_Telephony_Appl_Inspection(ft, mode);
       
       if(l7action.isLogaction() != null)
          action.set_logAction(l7action.isLogaction());
       else
          action.set_logAction(false); // Default 
               
        return action;
    }
    

    /**
     * Maps the stored hyphenated type to the enum, e.g. "header-mime-type" gives header_mime_type;
     * unlisted text returns null.
     */
    private MatchCondition_HTTP_Inspection_Type getHttpMatchCondType(String rtype) {
        
        MatchCondition_HTTP_Inspection_Type mcType = null;
         if(rtype.equals("content"))
            mcType = mcType.content;
        else if(rtype.equals("content-length"))
            mcType = mcType.content_length;
        else if(rtype.equals("header"))
            mcType = mcType.header;
        else if(rtype.equals("header-length"))
            mcType = mcType.header_length;
        else if(rtype.equals("header-mime-type"))
            mcType = mcType.header_mime_type;
        else if(rtype.equals("port-misuse"))
            mcType = mcType.port_misuse;
        else if(rtype.equals("request-method"))
            mcType = mcType.request_method;
        else if(rtype.equals("transfer-encoding"))
            mcType = mcType.transfer_encoding;
        else if(rtype.equals("url"))
            mcType = mcType.url;
        else if(rtype.equals("url-length"))
            mcType = mcType.url_length;
        
        return mcType;
    }
    
    /**
     * Replaces hyphens with underscores and looks up the enum, reversing
     * convertTelephonyMatchCondType.
     */
    private MatchCondition_Telephony_Inspection_Type getTelephonyMatchCondType(String rtype) {
        
        return MatchCondition_Telephony_Inspection_Type.lookupEnum(
                rtype.replace('-', '_'));
    }
    
    /**
     * Replaces underscores with hyphens, e.g. x_y gives x-y; never returns null for non-null
     * input.
     */
    private String convertTelephonyMatchCondType(String rtype) {
        return rtype.replace('_', '-');
    }
    
    /**
     * Maps enum underscore text to the stored hyphenated form, e.g. transfer_encoding gives
     * transfer-encoding; anything else returns null and the caller logs it.
     */
    private String GetConvertedMCType(String rtype) {
        
        String mcType = null;
        if(rtype.equals("content"))
            mcType = "content";
        else if(rtype.equals("content_length"))
            mcType = "content-length";
        else if(rtype.equals("content_type_verification"))
            mcType = "content-type-verification";
        else if(rtype.equals("header"))
            mcType = "header";
        else if(rtype.equals("header_length"))
            mcType = "header-length";
        else if(rtype.equals("header_mime_type"))
            mcType = "header-mime-type";
        else if(rtype.equals("port_misuse"))
            mcType = "port-misuse";
        else if(rtype.equals("request_method"))
            mcType = "request-method";
        else if(rtype.equals("strict_http"))
            mcType = "strict-http";
        else if(rtype.equals("transfer_encoding"))
            mcType = "transfer-encoding";
        else if(rtype.equals("url"))
            mcType = "url";
        else if(rtype.equals("url_length"))
            mcType = "url-length";
        
        return mcType;
    }
    
    /**
     * Maps eq, gt, lt and range to the length mode; other text returns null.
     */
    private MatchCondition_HTTP_Inspection_Length_Mode getLengthMode(String ltype) {
        
        MatchCondition_HTTP_Inspection_Length_Mode mcType = null;
        if(ltype.equals("eq"))
            mcType = mcType.eq;
        else if(ltype.equals("gt"))
            mcType = mcType.gt;
        else if(ltype.equals("lt"))
            mcType = mcType.lt;
        else if(ltype.equals("range"))
            mcType = mcType.range;
        
        return mcType;
    }
    
    /**
     * Wraps the text in one pair of double quotes, e.g. abc becomes "abc"; a null argument becomes
     * the text null in quotes.
     */
    private String addDoubleQuotes(String curString) {
        StringBuffer sb = new StringBuffer();
        sb.append("\"");
        sb.append(curString);
        sb.append("\"");
        
        return sb.toString();
    }
}
