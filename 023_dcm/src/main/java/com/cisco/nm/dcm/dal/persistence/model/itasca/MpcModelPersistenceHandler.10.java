package com.cisco.nm.dcm.dal.persistence.model.itasca;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.persistence.BasePersistenceHandler;
import com.cisco.nm.dcm.domain.Accesslist;
import com.cisco.nm.dcm.domain.L3L4ClassificationMatchcondition;
import com.cisco.nm.dcm.domain.L3L4MgmtTrafficClassificationClassmap;
import com.cisco.nm.dcm.domain.L3L4MgmtTrafficClassificationMatchcondition;
import com.cisco.nm.dcm.domain.L7FtpInspectionClassmap;
import com.cisco.nm.dcm.domain.L7FtpInspectionMatchcondition;
import com.cisco.nm.dcm.domain.L7HttpInspectionClassmap;
import com.cisco.nm.dcm.domain.L7HttpInspectionMatchcondition;
import com.cisco.nm.dcm.domain.L7ServerLoadBalancingClassmap;
import com.cisco.nm.dcm.domain.L7ServerLoadBalancingMatchcondition;
import com.cisco.nm.dcm.domain.L7TelephonyInspectionClassmap;
import com.cisco.nm.dcm.domain.L7TelephonyInspectionMatchcondition;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ClassMap;
import com.cisco.nm.dice.pkgs.features.mpc.dm.FeatureType;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchConditionAny;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L3_L4_classification_access_list;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L3_L4_classification_destination_addr;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L3_L4_classification_port;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L3_L4_classification_port_Mode;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L3_L4_classification_port_Protocol;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L3_L4_classification_source_addr;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L3_L4_classification_virtual_addr;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L3_L4_classification_virtual_addr_Mode;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L3_L4_classification_virtual_addr_Protocol;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchType;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Netmask;
import java.util.Set;

/**
 * Builds ClassMap objects from persisted class-map rows. Each loader returns null only when the
 * row has no name, and otherwise returns a ClassMap that may hold fewer conditions than the row,
 * because bad conditions are skipped or stop the loop early.
 */
public class MpcModelPersistenceHandler extends BasePersistenceHandler
	implements ItascaIntf{

    static Logger logger =
        Logger.getLogger(MpcModelPersistenceHandler.class);
    
    //
    // The caller MUST make sure that the classmap is not null.
    //
    // the caller MUST make sure that the classmap._matchConditions set
    // is not null.
    //
	
	private ClassMap loadCVDML7ClassMap(
			L7ServerLoadBalancingClassmap l7classmap
	) {
		logger.debug("Inside loadCVDML7ClassMap.");
		
		String name = l7classmap.getName();
		if ((name == null) || (name.length() == 0)) {
			logger.error("l7classmap name is null.");
			return null;
		}
		
        String mType = l7classmap.getMatchtype(); 
        // The default is match_all. A null match type or one not spelled exactly "match-any" or
        // "match-all" keeps match_all, and the comparison is case-sensitive.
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
        
        // Any load-balance type not listed below, including an unknown string, falls back to
        // L7_Server_Load_Balancing. Only an empty or null type is rejected.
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
		
		// A null set gives a ClassMap with no conditions, not a null result. The caller gets a
		// named, empty class map.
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
			    if (obj == null) {
	                logger.error("obj is null");
			    }
			    else {
    			    // An element of the wrong type ends the loop and returns the class map as
    			    // built so far. Conditions already added stay, and the ones after it are
    			    // dropped. A null element is only logged and skipped.
    			    if (!(obj instanceof L7ServerLoadBalancingMatchcondition)) {
    			    	logger.error("obj is not L7ServerLoadBalancingMatchcondition");
    			    	return cMap;
    			    }
			    	L7ServerLoadBalancingMatchcondition l7matchcondition = (L7ServerLoadBalancingMatchcondition)obj;
			    	if (l7matchcondition != null) {
    			    	// A condition that loads as null is left out rather than failing the whole
    			    	// class map.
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
		logger.debug("Inside loadCVDML7FtpInspClassMap.");
		
		String name = l7classmap.getName();
		if ((name == null) || (name.length() == 0)) {
			logger.error("L7FtpInspClassMap name is null.");
			return null;
		}
		
		// The stored match type is read but not used here. FTP inspection class maps are always
		// built as match_any, whatever the row says.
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
        
        // The HTTP inspection feature type is fixed here. Only the match type comes from the row.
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
        
        // An inspect type that is not listed keeps the SIP default. getInspecttype() is
        // dereferenced without a null check, so a null value throws NullPointerException instead
        // of returning null.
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
	                    // The feature type chosen above is passed through so each condition
	                    // matches the class map's telephony kind.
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
        
        
        // The management class map differs from the L7 loaders: null elements are skipped without
        // logging, and a null condition result is dropped silently.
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
	 * Converts one L3/L4 row into the condition object for its type. It returns null for a missing
	 * sequence number, a missing or unknown condition type, or any required field that is missing.
	 * The sequence number must be present before anything else is read.
	 */
	private MatchCondition loadL3L4MatchCondition(L3L4ClassificationMatchcondition l3l4mc) {
	    logger.debug("Inside loadL3L4MatchCondition.");
	    
	    Integer seqNumber = null;
	    if (l3l4mc.getSeqno() != null) {
	        
	    	// The number is copied into a new Integer, so the condition does not share the row's
	    	// number object.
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
	            // The address is parsed before the mode is checked. A row that fails a later check
	            // still parses the address but then returns null.
	            IPAddress vipAddr = new IPAddress(vip);
	            MatchCondition_L3_L4_classification_virtual_addr mcVirtualAddr = new MatchCondition_L3_L4_classification_virtual_addr(seqNumber, vipAddr);
	            
	            // the mask is optional
	            String mask = l3l4mc.getIpmask();
	            if ((mask != null) && (mask.length() != 0)){
	            	mcVirtualAddr._ipMask = new Netmask(mask);
	            }
	            
	            String virtualaddrmode = l3l4mc.getVirtualaddrmode();
	            if ((virtualaddrmode == null) || (virtualaddrmode.length() == 0)){
                    logger.error("l3l4mc.getVirtualaddrmode() is null.");
                    return null;
	            }
	            
	            // Whether a protocol is set picks the mode set. Without a protocol only "any" and
	            // "ipProt" are used; with a protocol only "portAny", "portEq" and "portRange" are
	            // used. Any other mode string leaves _mode unset and the condition is still
	            // returned.
	            if ((l3l4mc.getVirtualaddrprotocol() == null) || 
	                (l3l4mc.getVirtualaddrprotocol().length() == 0)){
	                
	                if (virtualaddrmode.equals("any")) {
	                    mcVirtualAddr._mode = MatchCondition_L3_L4_classification_virtual_addr_Mode.any;
	                }
	                else if (virtualaddrmode.equals("ipProt")) {
	                    mcVirtualAddr._mode = MatchCondition_L3_L4_classification_virtual_addr_Mode.ipProt;
	                    // ipProt needs a protocol number. Without one the whole condition is
	                    // rejected.
	                    if (l3l4mc.getIpprotno() == null) {
	                        logger.error("l3l4mc.getIpprotno() is null.");
	                        return null;
	                    }
	                    mcVirtualAddr._ipProtNo = new Integer(l3l4mc.getIpprotno().intValue());
	                }
	            }
	            else {
	                // lookupEnum receives the raw stored string. A spelling it does not know gives
	                // whatever that enum lookup returns for unknown input.
	                mcVirtualAddr._protocol = MatchCondition_L3_L4_classification_virtual_addr_Protocol.lookupEnum(l3l4mc.getVirtualaddrprotocol());
	                 
	                // This check repeats the one above, so with the same row it never fails here.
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
	                        // portRange needs both ends. Port1 is set before port2 is checked, but
	                        // a missing port2 still returns null, so no half-filled condition is
	                        // returned.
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
	            
                return mcVirtualAddr;
	        }
	        else if (mctype.equals("access-list")) {
	            Accesslist acl = l3l4mc.getAclid();
	            if (acl == null) {
	                logger.error("l3l4mc.getAclid() is null.");
	                return null;
	            }
	            
	            String aclname = acl.getAclname();
	            // An empty ACL name passes this check. Only null is rejected.
	            if (aclname == null) {
	                logger.error("Acl name is null.");
	                return null;
	            }
	            
	            return new MatchCondition_L3_L4_classification_access_list(seqNumber, aclname);
	        }
	        else if (mctype.equals("source-address")) {
	            if ((l3l4mc.getSourceaddr() == null) || (l3l4mc.getSourceaddr().length() == 0)){
	                logger.error("l3l4mc.getSourceaddr() is null.");
	                return null;
	            }
	            
	        	IPAddress addr = new IPAddress(l3l4mc.getSourceaddr());
	        	
	            // Unlike the virtual-address mask, the source mask is required.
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
	            
	            if ((l3l4mc.getPortprotocol() == null) || (l3l4mc.getPortprotocol().length() == 0)) {
	                logger.error("l3l4mc.getPortprotocol() is null when mctype is port.");
	                return null;
	            }
	            
	            // The port protocol must be non-empty before lookupEnum. The port mode has no null
	            // check: getPortmode() returning null throws NullPointerException, and an unknown
	            // mode returns the condition with no mode set.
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
	        	// "any" yields a general condition under the L3_L4_Classification feature, holding
	        	// only the sequence number.
	        	return new MatchConditionAny(FeatureType.L3_L4_Classification, seqNumber);
	        }
	    } else {
	        logger.error("l3l4mc.getSeqno() is null.");
	        return null;
	    }

	    // Reached only for a condition type matching none of the strings above, for example "Port"
	    // in a different case.
	    return null;
	}

}
