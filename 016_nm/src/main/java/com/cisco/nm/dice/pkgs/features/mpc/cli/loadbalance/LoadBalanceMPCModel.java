/*
 * Loads the load-balancing class maps and policy maps from a device's running configuration into
 * the shared MPC model, and turns the differences between that model and its backup into CLI
 * delivery commands. init queues a show-run request, and the response comes back through accept.
 * accept parses each class-map and policy-map block with createMatchConditions and
 * createL7LoadBalancePolicyMapActions, then marks both models constructed. generateDelivery
 * compares current and backup maps for each feature type and appends add, delete or modify
 * commands to the delivery ConfigValues. The generator methods write the same keys the parser
 * reads, and they use action code 1 for additions and changes and 2 for deletions.
 */
package com.cisco.nm.dice.pkgs.features.mpc.cli.loadbalance;

import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.dm.abstractconnection.AbstractConnectionModel;
import com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel;
import com.cisco.nm.dice.pkgs.features.mpc.dm.AbstractMPCModel;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ActionGroup;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ActionGroupType;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Server_Load_Balancing_actionList;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Server_Load_Balancing_compress;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Server_Load_Balancing_insertHttp;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Server_Load_Balancing_ipDscp;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Server_Load_Balancing_ipTos;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Server_Load_Balancing_serverfarm;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Server_Load_Balancing_serverfarmMode;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Server_Load_Balancing_serverfarm_nat;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Server_Load_Balancing_ssl_proxy;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Server_Load_Balancing_sticky;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Server_Load_Balancing_sticky_serverfarm;
import com.cisco.nm.dice.pkgs.features.mpc.dm.AvsMatchConditionType;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ClassMap;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ClassMaps;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ClassMapsValuesIterator;
import com.cisco.nm.dice.pkgs.features.mpc.dm.CompoundRule;
import com.cisco.nm.dice.pkgs.features.mpc.dm.FeatureType;
import com.cisco.nm.dice.pkgs.features.mpc.dm.InlineRule;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MPCUtil;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L4_Payload;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L7_Avs;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L7_Server_Load_Balancing_http_content;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L7_Server_Load_Balancing_http_cookie;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L7_Server_Load_Balancing_http_header;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L7_Server_Load_Balancing_http_url;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L7_Server_Load_Balancing_protocol;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L7_Server_Load_Balancing_source_addr;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L7_Server_Load_Balancing_ssl_cipher;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_Radius;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_classMapRef;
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
 * Acts as both the model controller and the show-run response handler. init passes this same
 * instance to ShowRunHttpRequest in both roles, so its accept method receives the parsed running
 * configuration.
 */
public class LoadBalanceMPCModel extends ModelController implements ShowRunResponseHandlerIf, Serializable {

    /**
     * Supplies the software version that init hands to the CLI parser context. init blocks until
     * this model reaches CONSTRUCTED before reading the version.
     */
    transient AbstractVersionModel _abstractVersionModel;

    transient AbstractConnectionModel _connectionModel;
    
    /**
     * Holds the parsed class maps and policy maps, keyed by name. accept fills it with put, so a
     * later block with the same name replaces an earlier one. generateDelivery diffs it against
     * its own _backup.
     */
    transient AbstractMPCModel _mpcModel;
    
    public transient LoadBalanceMPCModel _backup;

	/**
	 * Needs _abstractVersionModel and _mpcModel to be set beforehand, because this method or
	 * accept dereferences both. The parser context is given the device version before the request
	 * is queued, so the response is parsed with that version's command rules.
	 */
	public void init() throws Exception {
	   
	    // Blocks until the version model is constructed, because getIosVersion is read on the next
	    // line and must not see a half-built model.
	    _abstractVersionModel.waitForState(ModelState.CONSTRUCTED);

		_device._dc.getCliContext().setCliParserInfo(_abstractVersionModel.getIosVersion());
	
		// Queues the running-config request with this object as both the model and the response
		// handler. Parsing then continues asynchronously in accept when the response arrives.
		_device._dc.enqRequest(new ShowRunHttpRequest(this, 
					 					      300, this));
	
	}

	/**
	 * Reads each parsed top-level command until read returns null and keeps only class-map and
	 * policy-map blocks. Every other command is skipped without error. Once the stream is drained,
	 * both this model and _mpcModel move to CONSTRUCTED, so anything waiting on them is released
	 * only after the whole configuration has been stored.
	 */
	public void accept(CmdValuesStream cvs) throws Exception {
	
		CmdValues cmd = null;
            while((cmd = cvs.read()) != null) {
            	// Load-balance class maps and policy maps must carry both the type and the
            	// loadbalance tokens. Generic class maps are written without loadbalance, so they
            	// fail this test and are handled by the else branch further down.
            	if(cmd.containsKey("type") && 
            	   (cmd.containsKey("loadbalance"))) {
		
					if(cmd.getCmdName().equals("class-map"))	{
						String name = cmd.getValue("classMapName");
						
						// Defaults to match-all when matchType is absent or holds a value other
						// than match-any or match-all, so an unexpected token never leaves the
						// match type unset.
						MatchType matchType = MatchType.match_all;
						String mType = cmd.getValue("matchType");
						if(mType != null) {
							if(mType.equals("match-any"))
								matchType = MatchType.match_any;
							else if(mType.equals("match-all"))
								matchType = MatchType.match_all;
						}
						
						// Starts as an L7 HTTP load-balance class map. The checks below override
						// the feature type when an rtsp, radius or sip token is present. The first
						// matching token wins, so a block that somehow carried both rtsp and sip
						// would become RTSP.
						ClassMap cMap = new ClassMap(name, FeatureType.L7_Server_Load_Balancing, matchType);
						
						
						if(cmd.containsKey("rtsp") && 
                        	cmd.containsKey("loadbalance")) {   
                       	 		cMap._featureType = FeatureType.Rtsp_Server_Load_Balancing; 
                       	 		
                        } else if(cmd.containsKey("radius") && 
                        	cmd.containsKey("loadbalance")) {    
                       	 		cMap._featureType = FeatureType.Radius_Server_Load_Balancing; 
                       	 	  
                        }else if(cmd.containsKey("sip") && 
                        	cmd.containsKey("loadbalance")) {    
                       	 		cMap._featureType = FeatureType.Sip_Server_Load_Balancing; 
                       	 	  
                        }
						
						
						// Each nested line of the block is either a description or a match line. A
						// later description overwrites an earlier one. Match lines that
						// createMatchConditions cannot classify return null and are dropped
						// silently, so the map keeps only the conditions it understood.
						ConfigValues confV = cmd.getModeCmdsValues();
						int numcmds = confV.numCmds();
						
						for(int i=0; i< numcmds; i++) {
							
							CmdValues subCV = confV.getCmdValues(i);
							
							if(subCV.getCmdName().equals("description")) {
								cMap._descr = subCV.getValue("descr");
							} else {
								
								MatchCondition mc = createMatchConditions(subCV);
								if(mc != null)
									cMap._matchConditions.add(mc);
							}
						}
						
						// Stores the map in the shared model under its name. A second block with
						// the same name replaces the first rather than merging with it.
						_mpcModel._classMaps.put(name,cMap);
			}
			
				else if(cmd.getCmdName().equals("policy-map") && cmd.containsKey("first-match")) {
				// Only first-match policy maps are parsed. A policy-map block without the
				// first-match token is ignored entirely, along with all of its rules.
				String name = cmd.getValue("policyMapName");
				
				// A missing or empty policyType means an L7 HTTP policy map, which matches
				// generatePMDeliveryCmd writing no policyType for that feature. An unrecognised
				// policyType also falls back to L7.
				FeatureType featureType = FeatureType.L7_Server_Load_Balancing;
				
				String pType = cmd.getValue("policyType");
				if( pType != null && pType.length() != 0) {
					if(pType.equals("generic"))
						featureType = FeatureType.Generic_Server_Load_Balancing;
					else if(pType.equals("radius"))
						featureType = FeatureType.Radius_Server_Load_Balancing;
					 else if(pType.equals("rdp"))
                    	featureType = FeatureType.Rdp_Server_Load_Balancing;
					 else if(pType.equals("rtsp"))
                    	featureType = FeatureType.Rtsp_Server_Load_Balancing;
					 else if(pType.equals("sip"))
                     	featureType = FeatureType.Sip_Server_Load_Balancing;
				}
				
				PolicyMap pMap = new PolicyMap(name, featureType);
				
				// Nested lines are processed in order. Their index drives the sequence numbers
				// assigned to rules below.
				ConfigValues confV = cmd.getModeCmdsValues();
                        int numcmds = confV.numCmds();
                        for(int i=0; i< numcmds; i++) {
                        		CmdValues subCV = confV.getCmdValues(i);
                        		
                        		// The number is the 1-based position among all nested lines,
                        		// including description and sequence-interval lines, so rule
                        		// numbers can have gaps. For example, a description at index 0
                        		// followed by match lines at indexes 1 and 2 gives those rules
                        		// sequence numbers 2 and 3.
                        		int seqno = i+1; // sequence number should increase one by one
                        		Integer seqNumber = new Integer(seqno);
                        		
                        		if(subCV.getCmdName().equals("sequence-interval")) {
                        			// Parsed with new Integer, which throws NumberFormatException
                        			// on a non-numeric value. That exception aborts the rest of
                        			// accept, so neither model reaches CONSTRUCTED.
                        			pMap._seqInterval = new Integer(subCV.getValue("seqInterval"));
                        		}else if(subCV.getCmdName().equals("description")) {
							pMap._descr = subCV.getValue("descr");
						} else if(subCV.getCmdName().equals("match")) { // inline
                        		
						// An inline rule is built only when the match line is recognised.
						// Otherwise the line and all its nested action lines are skipped together.
						MatchCondition mc = createMatchConditions(subCV);
							
								if(mc != null) {
									InlineRule inlineRule = new InlineRule();
									inlineRule._matchCondition = mc;	
									inlineRule.setSeqNo(seqNumber);
									
									ConfigValues scv = subCV.getModeCmdsValues();
			                                      int ncmds = scv.numCmds();
			                                      // The action group is fetched only when nested
			                                      // action lines exist, so a match line with no
			                                      // actions yields a rule without a LOADBALANCE group.
			                                      // The loop below does not run in that case, so the
			                                      // null group is not used.
			                                      ActionGroup actionGrp = null;
			                                      if( ncmds > 0)
			                                      		actionGrp = inlineRule.getActionGroup(ActionGroupType.LOADBALANCE, featureType);
			                                      for(int j=0; j< ncmds; j++) {								
			                                            CmdValues actionCV = scv.getCmdValues(j);
			                                            // Unrecognised action lines return null and are
			                                            // skipped. The rule itself is still added even if
			                                            // every one of its actions was dropped.
			                                            Action action = createL7LoadBalancePolicyMapActions(actionCV);
			                                            if(action != null) {
			                                                  actionGrp._actions.add(action);
			                                            }                                              
			                            	                        
			                              }
			                              pMap._rules.add(inlineRule);						
								}
                        		} else if(subCV.getCmdName().equals("class")) {  // compound
                        			// A class line refers to a class map by name. The name is not
                        			// checked against _classMaps here, so a policy map may
                        			// reference a class map that is parsed later in the stream.
                        			CompoundRule compoundRule = new CompoundRule(seqNumber,subCV.getValue("classMapName"));
							ConfigValues scv = subCV.getModeCmdsValues();
			                                      int ncmds = scv.numCmds();
			                                      ActionGroup actionGrp = null;
                                        		// Same rule as for inline rules: a group is created
                                        		// only when the class line has nested action lines.
                                        		if( ncmds > 0)
                                        		      actionGrp = compoundRule.getActionGroup(ActionGroupType.LOADBALANCE, featureType);
				                                for(int j=0; j< ncmds; j++) {                                         
				                                      CmdValues actionCV = scv.getCmdValues(j);
				                                      Action action = createL7LoadBalancePolicyMapActions(actionCV);
				                                      if(action != null) {
				                                            actionGrp._actions.add(action);
				                                      }
			                                      }
			                                      						
			                              pMap._rules.add(compoundRule); 
						}
						
                        }
						
				// Stored under its name, replacing any policy map already in the shared model with
				// that name.
				_mpcModel._policyMaps.put(name,pMap);
			}
		}	
             // generic server load balancing 
             	else if(cmd.containsKey("generic") && 
                            cmd.getCmdName().equals("class-map"))       {       
                            // This branch is reached when the outer test fails because type or
                            // loadbalance is missing and the command is a class-map carrying
                            // generic. generateCMDeliveryCmd writes generic maps the same way,
                            // with no loadbalance token, so the two sides agree.
                            String name = cmd.getValue("classMapName");
                            
                            MatchType matchType = MatchType.match_all;
                            String mType = cmd.getValue("matchType");
                            if(mType != null) {
                                  if(mType.equals("match-any"))
                                        matchType = MatchType.match_any;
                                  else if(mType.equals("match-all"))
                                        matchType = MatchType.match_all;
                            }
                            // Unlike the load-balance branch, no rtsp, radius or sip override
                            // follows. The feature type here is always generic.
                            ClassMap cMap = new ClassMap(name, FeatureType.Generic_Server_Load_Balancing, matchType);

                            ConfigValues confV = cmd.getModeCmdsValues();
                            int numcmds = confV.numCmds();
                            
                            for(int i=0; i< numcmds; i++) {
                            		CmdValues subCV = confV.getCmdValues(i);
                            		
                            		if(subCV.getCmdName().equals("description")) {
							cMap._descr = subCV.getValue("descr");
						} else {
								MatchCondition mc = createMatchConditions(subCV);
								if(mc != null)
									cMap._matchConditions.add(mc);
			            	}			
					}
                            
                            _mpcModel._classMaps.put(name,cMap);
            
            	}
	}
    
    	// Runs once, after the stream is exhausted. If any parse step throws first, neither this
    	// model nor _mpcModel is marked constructed.
    	changeState(ModelState.CONSTRUCTED);
    	
    	_mpcModel.changeState(ModelState.CONSTRUCTED);
    	  	
 }  // accept
 
     
 /**
  * Maps one match line to a MatchCondition subtype by testing for marker keys in a fixed order and
  * returning on the first hit, so the order decides the type when a line carries more than one
  * marker. It returns null when no marker matches, and callers treat that as a line to skip. The
  * optional __SEQ value becomes the sequence number, and matchName is assigned to _name on each
  * condition it returns.
  */
 public MatchCondition createMatchConditions(CmdValues subCV) { 	
                        	
	Integer seqNumber = null;
	
	
      		
	// __SEQ is the key generateMatchConditionCmd writes from _seqNo. A non-numeric value makes new
	// Integer throw NumberFormatException. When the key is absent, the condition is built with a
	// null sequence number.
	if(subCV.getValue("__SEQ") != null) {
		seqNumber = new Integer(subCV.getValue("__SEQ"));
	}
	
	
	String matchName = null; 
	matchName = subCV.getValue("matchName");
	
	if (subCV.containsKey("cookie")) {
				MatchCondition_L7_Server_Load_Balancing_http_cookie mc = new MatchCondition_L7_Server_Load_Balancing_http_cookie(seqNumber, subCV.getValue("cookieName"),subCV.getValue("cookieValue"));
				mc._name = matchName;
				// The secondary flag is taken from the mere presence of isSecondary. The generator
				// writes the literal word secondary under that key only when _secondary is set.
				mc._secondary = (subCV.getValue("isSecondary") != null);
				return mc;
	}	                
	
	if(subCV.containsKey("header")) { 
						MatchCondition_L7_Server_Load_Balancing_http_header mc = new MatchCondition_L7_Server_Load_Balancing_http_header(seqNumber, subCV.getValue("headerName"), subCV.getValue("headerValue"));
						mc._name = matchName;
						return mc;
			}
	
	if(subCV.containsKey("url")) {
				MatchCondition_L7_Server_Load_Balancing_http_url mc = new MatchCondition_L7_Server_Load_Balancing_http_url(seqNumber, subCV.getValue("urlExpr"));
                                
                                // The method expression is optional. The generator emits the
                                // method keyword only for a non-empty _methodExpr, so an empty
                                // value here does not come back out.
                                if(subCV.getValue("methodExpr") != null)
					mc._methodExpr = subCV.getValue("methodExpr");
                                        	
				mc._name = matchName;
				return mc;
			}
			
			if(subCV.containsKey("field")) {
						
						// A protocol field match records the protocol, field name and field value.
						// The generator writes the protocol back under matchProtocol with the
						// field and field-value marker tokens.
						MatchCondition_L7_Server_Load_Balancing_protocol mc = new MatchCondition_L7_Server_Load_Balancing_protocol(seqNumber, subCV.getValue("matchProtocol"), subCV.getValue("fieldName"), subCV.getValue("fieldValue"));
						mc._name = matchName;
						
						return mc;
			}
			
			if (subCV.containsKey("source-address")) {
						// The address string is parsed into an IPAddress. The mask is optional and
						// is set only when present, which the generator mirrors by writing mask
						// only for a non-null _mask.
						IPAddress ipAddress = new IPAddress(subCV.getValue("addr"));
						MatchCondition_L7_Server_Load_Balancing_source_addr mc = new MatchCondition_L7_Server_Load_Balancing_source_addr(seqNumber, ipAddress);
                                                String msk = subCV.getValue("mask");
                                                if(msk != null) {
				              mc._mask = new Netmask(msk);
			            }
			            mc._name = matchName;
			                             			            
			            return mc;
			}
			
			if(subCV.containsKey("ssl")) {    
				
					MatchCondition_L7_Server_Load_Balancing_ssl_cipher mc = new MatchCondition_L7_Server_Load_Balancing_ssl_cipher(seqNumber, subCV.getValue("cipherName"));
					mc._name = matchName;
					return mc;
			}
			
			
			if(subCV.containsKey("class-map")){   
				
					// The class-map reference is tagged L7_Server_Load_Balancing whatever the
					// feature type of the map that contains it.
					MatchCondition_classMapRef mc = new MatchCondition_classMapRef(FeatureType.L7_Server_Load_Balancing, seqNumber, subCV.getValue("classMapName"));
					mc._name = matchName;
					return mc;								
			}
			
			
			// The parameter, presence and absence branches below all build MatchCondition_L7_Avs
			// with a type tag and the named item. Their match name is assigned through a cast to
			// MatchCondition. Java resolves field access by static type, so the cast matters if
			// MatchCondition_L7_Avs declares a _name of its own.
			if(subCV.containsKey("parameter")){

			           AvsMatchConditionType amt = AvsMatchConditionType.parameter;
			           MatchCondition_L7_Avs mc = new MatchCondition_L7_Avs(seqNumber, amt, subCV.getValue("parameterName"));
			           ((MatchCondition) mc)._name = matchName;
					
					// A parameter value is attached only when the parameter-value marker is
					// present. A bare parameter match leaves _parameterValue as the constructor
					// set it.
					if (subCV.containsKey("parameter-value")){
					      mc._parameterValue = subCV.getValue("parameterValue");
					}
				      return mc;
				   }
			
			// A parameter-present line records only the parameter name. Its type tag lets the
			// generator write the parameter-present marker back.
			if(subCV.containsKey("parameter-present")){

				   	AvsMatchConditionType amt = AvsMatchConditionType.parameter_present;
				   	MatchCondition_L7_Avs mc = new MatchCondition_L7_Avs(seqNumber, amt, subCV.getValue("parameterName"));
				   	((MatchCondition) mc)._name = matchName;
				   	
				   	return mc;
     			     }
				   
			// A parameter-absent line also records only the parameter name, under the
			// parameter_absent tag.
			if(subCV.containsKey("parameter-absent")){

				   	AvsMatchConditionType amt = AvsMatchConditionType.parameter_absent;
				   	MatchCondition_L7_Avs mc = new MatchCondition_L7_Avs(seqNumber, amt, subCV.getValue("parameterName"));
				   	((MatchCondition) mc)._name = matchName;
				   	
				   	return mc;
			     }
			     
			// cookie-present and cookie-absent are different keys from cookie, so they are reached
			// only when the plain cookie test earlier in this method did not match.
			if(subCV.containsKey("cookie-present")){

				AvsMatchConditionType amt = AvsMatchConditionType.cookie_present;
				MatchCondition_L7_Avs mc = new MatchCondition_L7_Avs(seqNumber, amt, subCV.getValue("cookieName"));
				((MatchCondition) mc)._name = matchName;
				return mc;
				}
			
			if(subCV.containsKey("cookie-absent")){

				AvsMatchConditionType amt = AvsMatchConditionType.cookie_absent;
				MatchCondition_L7_Avs mc = new MatchCondition_L7_Avs(seqNumber,amt, subCV.getValue("cookieName"));
				((MatchCondition) mc)._name = matchName;
				
				return mc;
			}
			
			// Header absence and presence follow the same pattern, keyed by headerName. They are
			// tested after the plain header branch above.
			if(subCV.containsKey("header-absent")){

				AvsMatchConditionType amt = AvsMatchConditionType.header_absent;
				MatchCondition_L7_Avs mc = new MatchCondition_L7_Avs(seqNumber, amt, subCV.getValue("headerName"));
				((MatchCondition) mc)._name = matchName;
				return mc;
				}
			
			if(subCV.containsKey("header-present")){
				
					AvsMatchConditionType amt = AvsMatchConditionType.header_present;
					MatchCondition_L7_Avs mc = new MatchCondition_L7_Avs(seqNumber, amt, subCV.getValue("headerName"));
					((MatchCondition) mc)._name = matchName;
					return mc;
			}
			
                        // The offset marker selects the payload type: offset when present,
                        // regexOnly otherwise. The numeric offset is read from the differently
                        // cased key offSet. For example, a line with offset and offSet 20 yields
                        // payload type offset with _offset 20, and a line without the marker
                        // yields regexOnly.
                        if(subCV.containsKey("layer4-payload")) {
				
						String payloadType = null;
						
						if(subCV.containsKey("offset")) {
							payloadType = "offset";
						} else {
							payloadType = "regexOnly";
						}
						
						String regex = subCV.getValue("regexStr");
						
						MatchCondition_L4_Payload mc = new MatchCondition_L4_Payload(seqNumber, payloadType, regex);
						
						if(subCV.containsKey("offset")) {
							// new Integer throws NumberFormatException if offSet is missing or
							// non-numeric while the offset marker is present.
							mc._offset = new Integer(subCV.getValue("offSet"));
						}
						
						mc._name = matchName;	
						
						return mc;
				
			}
			
			// A radius attribute line must name calling-station-id or username. Any other
			// attribute falls through to the regex and content tests below and ends with null
			// unless one of those markers is also present.
			if(subCV.containsKey("attribute")) 
                        {
                                // calling-station-id is tested before username. A line carrying
                                // both markers is recorded only as a calling-station-id match.
                                if( subCV.containsKey("calling-station-id")) {
                                        MatchCondition_Radius mc = new MatchCondition_Radius(seqNumber, "calling-station-id");
                                        mc._callingStationId = subCV.getValue("callingStationId");
					mc._name = matchName;
                                        return mc;
                                } else if ( subCV.containsKey("username")) {
					MatchCondition_Radius mc = new MatchCondition_Radius(seqNumber, "username");
                                        mc._userName = subCV.getValue("userName");
					mc._name = matchName;
                                        return mc;
                                }
                        }
                        
                        // Regex matches keep the regex type and two values as read. The generator
                        // writes them back under the same three keys.
                        if(subCV.containsKey("regex")) {
   				
   				AvsMatchConditionType amt = AvsMatchConditionType.regex;
                                String regextype  = subCV.getValue("regexType");
                                String regexfirstvalue = subCV.getValue("firstValue");
                                String regexsecondvalue = subCV.getValue("secondValue");
                             
				MatchCondition_L7_Avs mc = new MatchCondition_L7_Avs(seqNumber, amt, regextype, regexfirstvalue, regexsecondvalue);
				mc._name = matchName;
				return mc;
			}
			
			// HTTP content matches take the expression and, only when the offset marker is
			// present, the numeric offset from offSet.
			if(subCV.containsKey("content")) {
			    
			  String contentExpr = subCV.getValue("contentExpr");
			  MatchCondition_L7_Server_Load_Balancing_http_content mc = new MatchCondition_L7_Server_Load_Balancing_http_content(seqNumber,contentExpr);				
			  
			  if(subCV.containsKey("offset")) {
				  mc._offset = new Integer(subCV.getValue("offSet"));
			  }
			  mc._name = matchName;
			  return mc;
			}
								
	// Reached when no marker matched. Both callers in accept check for null and drop the line.
	return null;									

}    // createMatchConditions 
           
/**
 * Builds one policy action from an action line. It chooses mostly by command name, but dscp is
 * recognised by key for any command not already matched by name. It returns null for unknown lines
 * and for nat or set lines that lack their required values, and the callers drop nulls.
 */
public Action createL7LoadBalancePolicyMapActions(CmdValues subCV) {

    	if(subCV.getCmdName().equals("serverfarm")) {
            // The backup farm name is passed as read and is null when no backup was configured.
            // sticky and aggregate-state are presence flags turned into booleans.
            return new Action_L7_Server_Load_Balancing_serverfarm(
							Action_L7_Server_Load_Balancing_serverfarmMode.serverfarm,
							subCV.getValue("serverFarmName"),
							subCV.getValue("bkupServerFarmName"),
							subCV.containsKey("sticky"), 
							subCV.containsKey("aggregate-state"));
							
        } else if(subCV.getCmdName().equals("drop")) {
            // drop and forward reuse the serverfarm action type with only a mode.
            // generatePMActionCmd tells the three forms apart by _sfarmMode.
            return new Action_L7_Server_Load_Balancing_serverfarm(
										Action_L7_Server_Load_Balancing_serverfarmMode.drop);
        } else if(subCV.getCmdName().equals("forward")) {
            return new Action_L7_Server_Load_Balancing_serverfarm(
										Action_L7_Server_Load_Balancing_serverfarmMode.forward);
        } else if(subCV.containsKey("dscp")) {
            // The dscp test comes before the set test, so a set line carrying dscp becomes an
            // ipDscp action. Only a set line without dscp reaches the tos branch below. A
            // non-numeric dscpValue throws NumberFormatException.
            return new Action_L7_Server_Load_Balancing_ipDscp(
											new Integer(subCV.getValue("dscpValue")));
        } else if(subCV.getCmdName().equals("sticky")) {
           // The sticky group name is taken as read, and reverse is a presence flag.
           return new Action_L7_Server_Load_Balancing_sticky(
			        					subCV.getValue("stickyGroup"),
			        					subCV.containsKey("reverse"));
        } else if(subCV.getCmdName().equals("insert-http")) {
           return new Action_L7_Server_Load_Balancing_insertHttp(
				   						subCV.getValue("headerName"),
				   	 					subCV.getValue("headerValue"));
        } else if(subCV.getCmdName().equals("sticky-serverfarm")) {
           return new Action_L7_Server_Load_Balancing_sticky_serverfarm(subCV.getValue("stickyGroupName"));
        } else if(subCV.getCmdName().equals("ssl-proxy")) {
           return new Action_L7_Server_Load_Balancing_ssl_proxy(subCV.getValue("sslProxyName"));
        } else if(subCV.getCmdName().equals("compress")) {
           return new Action_L7_Server_Load_Balancing_compress(subCV.getValue("defaultMethod"));
        } else if(subCV.getCmdName().equals("action")) {
           return new Action_L7_Server_Load_Balancing_actionList(subCV.getValue("actionList"));
        } else if(subCV.getCmdName().equals("nat")) {
        	// A nat line is accepted only when it is dynamic and has addressPool, vlanNo and mode.
        	// addressPool and vlanNo are parsed as integers, so non-numeric values throw. A nat
        	// line missing any of these falls through to the null return.
        	if(subCV.containsKey("dynamic") && 
        	   subCV.getValue("addressPool")!= null &&
        	   subCV.getValue("vlanNo") != null && 
        	   subCV.getValue("mode")!= null) {
                return new Action_L7_Server_Load_Balancing_serverfarm_nat(new Integer(subCV.getValue("addressPool")), new Integer(subCV.getValue("vlanNo")), subCV.getValue("mode"));
           }
        } else if(subCV.getCmdName().equals("set")) {
        	// A set line without codepoint returns null. A non-numeric codepoint throws
        	// NumberFormatException.
        	if(subCV.getValue("codepoint")!= null) {
                return new Action_L7_Server_Load_Balancing_ipTos(new Integer(subCV.getValue("codepoint")));
        	}
        }
        
        return null;
    }
	
       
	/**
	 * Produces delivery commands for each load-balance feature type in a fixed order, class maps
	 * before policy maps within each type, by diffing _mpcModel against _mpcModel._backup. Rdp
	 * gets only a policy-map pass, and accept assigns Rdp only to policy maps. All commands go
	 * into the single ConfigValues taken from the configuration CLI context, in the order they are
	 * generated.
	 */
	public void generateDelivery() {
       
       // print the feature type of sample policy maps and class maps
       	PolicyMap pm1 = _mpcModel.getPolicyMap("PMONE");
       	if(pm1 != null)
       		System.out.println("PMONE feature: " + pm1._featureType);
       	
       	PolicyMap pm2 = _mpcModel.getPolicyMap("PMONE1");
       	if(pm2 != null)
       		System.out.println("PMONE1 feature: " + pm2._featureType);
       	
       	PolicyMap pm3 = _mpcModel.getPolicyMap("PMONE2");
       	if(pm3 != null)
       		System.out.println("PMONE2 feature: " + pm3._featureType);
       	
       	ClassMap cm1 = _mpcModel.getClassMap("CMONE");
       	if(cm1 != null)
       		System.out.println("CMONE feature: " + cm1._featureType);
       	
       	ClassMap cm2 = _mpcModel.getClassMap("CMONE1");
       	if(cm2 != null)
       		System.out.println("CMONE1 feature: " + cm2._featureType);
       	
       	ClassMap cm3 = _mpcModel.getClassMap("CMONE2");
       	if(cm3 != null)
       		System.out.println("CMONE2 feature: " + cm3._featureType);
               
              
       // Each generate helper below appends to this same object, so its final order follows the
       // order of the calls in this method.
       ConfigValues cv = _device._dc.getConfTCliContext().getDelivery();
       ClassMaps currClassMaps, bkupClassMaps;
       PolicyMaps currPolicyMaps, bkupPolicyMaps;
       

               //L7 Server Load Balancing
		currClassMaps = _mpcModel.getFeatureTypeClassMaps(FeatureType.L7_Server_Load_Balancing);
		// A null result from the backup is treated by generateClassMapDelivery as having no
		// backup, which makes every current map of this type new.
		bkupClassMaps = _mpcModel._backup.getFeatureTypeClassMaps(FeatureType.L7_Server_Load_Balancing);
            
            	generateClassMapDelivery(currClassMaps, bkupClassMaps, cv);
            	       
			
		 currPolicyMaps = _mpcModel.getFeatureTypePolicyMaps(FeatureType.L7_Server_Load_Balancing);
		 bkupPolicyMaps = _mpcModel._backup.getFeatureTypePolicyMaps(FeatureType.L7_Server_Load_Balancing); 
		       		
		generatePolicyMapDelivery(currPolicyMaps, bkupPolicyMaps, cv);

		// L7 Generic Server Load Balancing
		currClassMaps = _mpcModel.getFeatureTypeClassMaps(FeatureType.Generic_Server_Load_Balancing);
		bkupClassMaps = _mpcModel._backup.getFeatureTypeClassMaps(FeatureType.Generic_Server_Load_Balancing);
		generateClassMapDelivery(currClassMaps, bkupClassMaps, cv);

		currPolicyMaps = _mpcModel.getFeatureTypePolicyMaps(FeatureType.Generic_Server_Load_Balancing);
		bkupPolicyMaps = _mpcModel._backup.getFeatureTypePolicyMaps(FeatureType.Generic_Server_Load_Balancing);
		      		
		generatePolicyMapDelivery(currPolicyMaps, bkupPolicyMaps, cv);

		// Rtsp Server Load Balancing
		currClassMaps = _mpcModel.getFeatureTypeClassMaps(FeatureType.Rtsp_Server_Load_Balancing);
		bkupClassMaps = _mpcModel._backup.getFeatureTypeClassMaps(FeatureType.Rtsp_Server_Load_Balancing);
		generateClassMapDelivery(currClassMaps, bkupClassMaps, cv);

		currPolicyMaps = _mpcModel.getFeatureTypePolicyMaps(FeatureType.Rtsp_Server_Load_Balancing);
		bkupPolicyMaps = _mpcModel._backup.getFeatureTypePolicyMaps(FeatureType.Rtsp_Server_Load_Balancing);
		      		
		generatePolicyMapDelivery(currPolicyMaps, bkupPolicyMaps, cv);

		
		// Radius Server Load Balancing
		currClassMaps = _mpcModel.getFeatureTypeClassMaps(FeatureType.Radius_Server_Load_Balancing);
		bkupClassMaps = _mpcModel._backup.getFeatureTypeClassMaps(FeatureType.Radius_Server_Load_Balancing);
		generateClassMapDelivery(currClassMaps, bkupClassMaps, cv);

		currPolicyMaps = _mpcModel.getFeatureTypePolicyMaps(FeatureType.Radius_Server_Load_Balancing);
		bkupPolicyMaps = _mpcModel._backup.getFeatureTypePolicyMaps(FeatureType.Radius_Server_Load_Balancing);
		      		
		generatePolicyMapDelivery(currPolicyMaps, bkupPolicyMaps, cv);

		
		// Sip Server Load Balancing
		currClassMaps = _mpcModel.getFeatureTypeClassMaps(FeatureType.Sip_Server_Load_Balancing);
		bkupClassMaps = _mpcModel._backup.getFeatureTypeClassMaps(FeatureType.Sip_Server_Load_Balancing);
		generateClassMapDelivery(currClassMaps, bkupClassMaps, cv);

		currPolicyMaps = _mpcModel.getFeatureTypePolicyMaps(FeatureType.Sip_Server_Load_Balancing);
		bkupPolicyMaps = _mpcModel._backup.getFeatureTypePolicyMaps(FeatureType.Sip_Server_Load_Balancing);
		      		
		generatePolicyMapDelivery(currPolicyMaps, bkupPolicyMaps, cv);
		
		// Rdp Server Load Balancing
		currPolicyMaps = _mpcModel.getFeatureTypePolicyMaps(FeatureType.Rdp_Server_Load_Balancing);
		bkupPolicyMaps = _mpcModel._backup.getFeatureTypePolicyMaps(FeatureType.Rdp_Server_Load_Balancing);
		      		
		generatePolicyMapDelivery(currPolicyMaps, bkupPolicyMaps, cv);


       
	}   // generateDelivery()
	
          	
	// For @classMap generateDelivery
	private void generateClassMapDelivery(ClassMaps current, ClassMaps backup, ConfigValues cv) {
			// Sorts current class maps by name into new, modified and deleted. A map is new when
			// the backup lacks its name, modified when both have it but MPCUtil.CMEquals reports a
			// difference, and deleted when only the backup has it. For example, current A and B
			// against backup B' and C, with B differing from B', gives new A, modified B and
			// deleted C.
			Vector newCM = new Vector();
			Vector deletedCM = new Vector();
			Vector modifiedCM = new Vector();
			
			if(backup != null) {
				ClassMapsValuesIterator currIter = current.valuesIterator();
				while(currIter.hasNext()) 
                    		{
                        			ClassMap cm = currIter.next();
                        			ClassMap bcm = backup.get(cm._name);
                        			if(bcm == null) {
				        			newCM.addElement(cm);
						    System.out.println("cm type is :" + cm._featureType + "cm name is: "+cm._name);
					
                        			} else if(bcm._name.equals(cm._name) && !MPCUtil.CMEquals(cm, bcm)) {
                        			    
						modifiedCM.addElement(cm);
                        			}
                        
                    			}
                    			
                     		// A second pass over the backup finds names that are missing from the
                     		// current set. Those maps become deletions.
                     		ClassMapsValuesIterator backupIter = backup.valuesIterator();
				while(backupIter.hasNext()) 
                    		{
                        			ClassMap bcm = backupIter.next();
                        			ClassMap cm = current.get(bcm._name);
                        			if(cm == null) {
				        			deletedCM.addElement(bcm);
                        			} 
                    			}  
			} else {			
				// With no backup, every current map is new. A null or empty current set then
				// produces no commands.
				if(current != null && current.size() > 0) {
					ClassMapsValuesIterator currIter = current.valuesIterator();
					while(currIter.hasNext()) {
                     				ClassMap cm = currIter.next();
                     				newCM.addElement(cm);
                  				}
			         	} 
			}
			
			
			// Deletions are emitted first, then additions, then modifications. Within one feature
			// type, every class-map removal in cv therefore comes before any added or changed
			// class map.
			if(deletedCM.size() > 0) {
				for(int i=0;i<deletedCM.size();i++) {
					generateCMDeliveryCmd(cv, (ClassMap)deletedCM.elementAt(i), 2);
				}
			}
			if(newCM.size() > 0) {
				for(int i=0;i<newCM.size();i++) {
					generateCMDeliveryCmd(cv, (ClassMap)newCM.elementAt(i), 1);
				}	
			}
			if(modifiedCM.size() > 0) {
				for(int i=0;i<modifiedCM.size();i++) {		
					ClassMap currCM = (ClassMap)modifiedCM.elementAt(i);
					// The backup entry is fetched again by name for the detailed diff. It exists
					// because the map was classified as modified from that same lookup.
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
			
	} // generateClassMapDelivery()
	
	
	// For @classMap generateDelivery
	private void generateCMDeliveryCmd(ConfigValues cv, ClassMap cm,
					   int action) {

		// Builds a whole class-map command. With action 2 it carries only the header, which names
		// the map to remove. With action 1 it also carries the description and every match
		// condition. Writes two trace lines to standard output first.
		System.out.println("Inside generateCMDeliveryCmd");
		System.out.println("cm type is :" + cm._featureType + "cm name is: "+cm._name);
		// The header keys mirror what accept tests for: type plus a feature token, and loadbalance
		// for every type except generic. For example, a SIP map named cm1 with match-any yields
		// type, sip, loadbalance, matchType match-any and classMapName cm1.
		CmdValues cmd = new CmdValues("class-map");
    			cmd.addValue("type", "type");
    			
    			if(cm._featureType  == FeatureType.Rtsp_Server_Load_Balancing){
				cmd.addValue("rtsp", "rtsp");
				cmd.addValue("loadbalance", "loadbalance");
			}else if (cm._featureType == FeatureType.Radius_Server_Load_Balancing){
				cmd.addValue("radius", "radius");
				cmd.addValue("loadbalance", "loadbalance");
			}else if (cm._featureType == FeatureType.Generic_Server_Load_Balancing){
				cmd.addValue("generic", "generic"); // no "loadbalance"
			}else if (cm._featureType == FeatureType.Sip_Server_Load_Balancing){
				cmd.addValue("sip", "sip");
				cmd.addValue("loadbalance", "loadbalance");
			}else {
				// L7_Server_Load_Balancing and any feature type not listed above fall through to
				// the http token.
				cmd.addValue("http", "http");
				cmd.addValue("loadbalance", "loadbalance");
			}
    			
				cmd.addValue("matchType", 
					     cm._matchType == MatchType.match_any ?
					     "match-any" :
					     "match-all");
					     
				cmd.addValue("classMapName", cm._name);
				// Only additions get a body, because removing a class map needs just its header.
				if(action == 1) {	
					ConfigValues subCv = new ConfigValues();
					
					// The null check here and the empty check inside generateCMDescriptionCmd
					// together skip both null and empty descriptions.
					if(cm._descr != null) 
						generateCMDescriptionCmd(subCv, cm, action);
					MatchCondition list[] = cm._matchConditions.toArray();
					int l = list.length;
					for(int i=0;i<l;i++)
					generateMatchConditionCmd(subCv, list[i], action, null,cm._featureType);
					// The mode list is attached only when it is non-empty, so a map with no
					// description and no conditions produces a bare header.
					if(subCv.numCmds() > 0) {
						cmd.setModeCmdsValues(subCv);
					}
				}
					
			cmd.setAction(action);
			
			cv.addCmdValues(cmd);
						
	} // generateCMDeliveryCmd()
	
	// For @classMap generateDelivery
	private void generateCMDescriptionCmd(ConfigValues subCv, ClassMap cm,
					      int action) {
			// Adds a description sub-command with the given action only for a non-empty
			// description. The caller picks whose description to use; for example, the modify path
			// passes the backup map with action 2 to remove an old description.
			CmdValues subCmd = null;
			if(cm._descr != null && cm._descr.length() > 0) { 
				subCmd = new CmdValues("description");
				subCmd.addValue("descr", cm._descr);
				subCmd.setAction(action);
				subCv.addCmdValues(subCmd);
			}		
	} // generateCMDescriptionCmd()
	
	// For @policyMap generateDelivery
	private void generatePMDescriptionCmd(ConfigValues subCv, PolicyMap pm,
					      int action) {
		// Same rule as for class maps: only a non-empty description is written, using the action
		// the caller supplies.
		CmdValues subCmd = null;
		if(pm._descr != null && pm._descr.length() > 0) { 
			subCmd = new CmdValues("description");
			subCmd.addValue("descr", pm._descr);
			subCmd.setAction(action);
			subCv.addCmdValues(subCmd);
		}
	}//generatePMDescriptionCmd
	
	// Builds a match command for class maps and inline policy rules
	private CmdValues generateMatchConditionCmd(ConfigValues subCv, MatchCondition mcondition,
						int action, String name,FeatureType featureType) {				
			// Builds one match command from a condition, adds it to subCv and returns that same
			// command. Returning it lets generatePMRuleCmd attach nested actions to an inline
			// rule's match line. The keys written for each subtype are the ones
			// createMatchConditions reads back, plus literal keyword tokens that serve as its
			// markers.
			CmdValues subCmd = new CmdValues("match");
				
				// A non-empty name adds an insert-before clause that places this match ahead of
				// the named entry. A null or empty name adds no clause.
				if (name!=null&&name.length()!=0) {
					subCmd.addValue("insert-before", "insert-before");
					subCmd.addValue("name", name);
				}
					
				// __SEQ carries the sequence number that createMatchConditions parses back. A null
				// _seqNo leaves the key out.
				if(mcondition._seqNo != null) 
					subCmd.addValue("__SEQ", mcondition._seqNo.toString());
					
				if(mcondition instanceof MatchCondition_L7_Server_Load_Balancing_http_cookie) {
				
					MatchCondition_L7_Server_Load_Balancing_http_cookie mc = 
									(MatchCondition_L7_Server_Load_Balancing_http_cookie)mcondition;
				    	// For example, a secondary cookie condition named c1 with cookie sess and
				    	// value abc writes matchName c1, http, cookie, isSecondary secondary,
				    	// cookieName sess, cookie-value and cookieValue abc.
				    	subCmd.addValue("matchName", mc._name);
					subCmd.addValue("http", "http");
					    subCmd.addValue("cookie", "cookie");
				    
				    if(mc._secondary)
						subCmd.addValue("isSecondary", "secondary");
					    subCmd.addValue("cookieName", mc._cookieName);
					    subCmd.addValue("cookie-value", "cookie-value");
					    subCmd.addValue("cookieValue", mc._cookieValue);
							
				} else if(mcondition instanceof MatchCondition_L7_Server_Load_Balancing_http_header) {
				
						MatchCondition_L7_Server_Load_Balancing_http_header mc = 
									(MatchCondition_L7_Server_Load_Balancing_http_header)mcondition;
					    subCmd.addValue("matchName", mc._name);
					    // Header matches take rtsp or sip for those feature types and http for all
					    // others, including generic and radius.
					    if (featureType == FeatureType.Rtsp_Server_Load_Balancing){
						 	subCmd.addValue("rtsp", "rtsp");
						 }
						else if (featureType == FeatureType.Sip_Server_Load_Balancing){
							subCmd.addValue("sip", "sip");
						}						 	
						 else 
							 subCmd.addValue("http", "http");
					    subCmd.addValue("header", "header");
					    subCmd.addValue("headerName", mc._headerName);
					    subCmd.addValue("header-value", "header-value");
					    subCmd.addValue("headerValue", mc._headerValue);
						
				} else if(mcondition instanceof MatchCondition_L7_Server_Load_Balancing_http_url) {
				
						MatchCondition_L7_Server_Load_Balancing_http_url mc = 
									(MatchCondition_L7_Server_Load_Balancing_http_url)mcondition;
					    subCmd.addValue("matchName", mc._name);
					    // URL matches use rtsp only for RTSP maps and http otherwise. The method
					    // clause is added only for a non-empty method expression.
					    if (featureType == FeatureType.Rtsp_Server_Load_Balancing)
						subCmd.addValue("rtsp", "rtsp");
					    else 
						subCmd.addValue("http", "http");
					    subCmd.addValue("url", "url");
					    subCmd.addValue("urlExpr", mc._urlExpr);
					    if(mc._methodExpr != null && mc._methodExpr.length() > 0) {
						subCmd.addValue("method", "method");
						subCmd.addValue("methodExpr", mc._methodExpr);
					}
						
				} else if(mcondition instanceof MatchCondition_L7_Server_Load_Balancing_http_content) {
				
						MatchCondition_L7_Server_Load_Balancing_http_content mc = 
									(MatchCondition_L7_Server_Load_Balancing_http_content)mcondition;
					    subCmd.addValue("matchName", mc._name);
					    subCmd.addValue("http", "http");
						subCmd.addValue("content", "content");
						subCmd.addValue("contentExpr", mc._contentExpr);
			                                // An _offset of -1 means no offset, so the offset
			                                // marker and offSet value are written only for other
			                                // values. For example, _offset 8 writes offset and
			                                // offSet 8.
			                                if(mc._offset != -1) {
				        		subCmd.addValue("offset", "offset");
				        		subCmd.addValue("offSet", new Integer(mc._offset).toString());
				        	}
						
				} else if(mcondition instanceof MatchCondition_L7_Server_Load_Balancing_protocol) {
				     
						MatchCondition_L7_Server_Load_Balancing_protocol mc = 
									(MatchCondition_L7_Server_Load_Balancing_protocol)mcondition;
					    // Protocol field matches write the stored protocol name directly under
					    // matchProtocol and add no separate http, rtsp or sip token.
					    subCmd.addValue("matchName", mc._name);
				        subCmd.addValue("matchProtocol", mc._matchProtocol);
				             
				        subCmd.addValue("field", "field");
				        subCmd.addValue("fieldName", mc._fieldName);
                                              
				        subCmd.addValue("field-value", "field-value");
				        subCmd.addValue("fieldValue", mc._fieldValue);
						
				} else if(mcondition instanceof MatchCondition_L7_Server_Load_Balancing_source_addr) {
				
						MatchCondition_L7_Server_Load_Balancing_source_addr mc = 
									(MatchCondition_L7_Server_Load_Balancing_source_addr)mcondition;
					    subCmd.addValue("matchName", mc._name);
					    
					    // Source-address matches get the rtsp token for RTSP maps and no protocol
					    // token for any other feature type.
					    if (featureType == FeatureType.Rtsp_Server_Load_Balancing)
					    	subCmd.addValue("rtsp", "rtsp");						    		
					    	
						subCmd.addValue("source-address", "source-address");
						subCmd.addValue("addr", mc._addr.toString());
				                 if (mc._mask != null) {
				                       subCmd.addValue("mask", mc._mask.toString());
				                 }
						
				} else if(mcondition instanceof MatchCondition_L7_Server_Load_Balancing_ssl_cipher) {
				
						MatchCondition_L7_Server_Load_Balancing_ssl_cipher mc = 
									(MatchCondition_L7_Server_Load_Balancing_ssl_cipher)mcondition;
					    subCmd.addValue("matchName", mc._name);
					    subCmd.addValue("ssl", "ssl");
						subCmd.addValue("cipher", "cipher");
						subCmd.addValue("cipherName", mc._cipherName);
						
				} else if(mcondition instanceof MatchCondition_Radius) {
                                	MatchCondition_Radius mc = (MatchCondition_Radius)mcondition;
                                        subCmd.addValue("matchName", mc._name);
                                        subCmd.addValue("radius", "radius");
                                        subCmd.addValue("attribute", "attribute");
                                        // Any radius type other than calling-station-id is written
                                        // as a username match, since createMatchConditions builds
                                        // only those two.
                                        if(mc._radiusType.equals("calling-station-id")) {
                                                subCmd.addValue("calling-station-id", "calling-station-id");
						subCmd.addValue("callingStationId",  mc._callingStationId);
                                 	} else {
                              			subCmd.addValue("username", "username");
                                        	subCmd.addValue("userName", mc._userName);
                             		}
					
				} else if(mcondition instanceof MatchCondition_L4_Payload ) {
				
						MatchCondition_L4_Payload mc = 
									(MatchCondition_L4_Payload )mcondition;
						subCmd.addValue("matchName", mc._name);
						subCmd.addValue("layer4-payload", "layer4-payload");
				        // The offset clause is written only for the offset payload type. regexOnly
				        // payloads get just the layer4-payload marker and the regex.
				        if (mc._payloadType.equals("offset")) {
				        		subCmd.addValue("offset", "offset");
				        		subCmd.addValue("offSet", new Integer(mc._offset).toString());
				        	}
				        subCmd.addValue("regex","regex");
				        subCmd.addValue("regexStr", mc._regex);
						
				} else if(mcondition instanceof MatchCondition_classMapRef) {
				
						MatchCondition_classMapRef mc = 
									(MatchCondition_classMapRef)mcondition;
						subCmd.addValue("matchName", mc._name);
				    subCmd.addValue("class-map","class-map");
				    subCmd.addValue("classMapName", mc._classmapname);
						
				} else if(mcondition instanceof MatchCondition_L7_Avs) {
				
					MatchCondition_L7_Avs mc = (MatchCondition_L7_Avs)mcondition;
					AvsMatchConditionType amt = mc._avsType;
					// The AVS subtype is chosen by comparing the enum's toString with fixed names.
					// A type that matches none of them leaves the command with no match keys
					// beyond __SEQ and insert-before.
					if(amt.toString().equals("parameter")) {	        
							 
						 // For these AVS forms, matchName is read through mcondition._name and the
						 // item name through mc._name. These are separate values only if
						 // MatchCondition_L7_Avs declares its own _name, which is why
						 // createMatchConditions assigns the match name through a cast.
						 subCmd.addValue("matchName", mcondition._name);
					     subCmd.addValue("http", "http");
						subCmd.addValue("parameter", "parameter");
					     subCmd.addValue("parameterName", mc._name);
					     subCmd.addValue("parameter-value", "parameter-value");
					     subCmd.addValue("parameterValue", mc._parameterValue);
						
					} else if(amt.toString().equals("parameter_absent")) {	        
						
						subCmd.addValue("matchName", mcondition._name);
						subCmd.addValue("http", "http");
						subCmd.addValue("parameter-absent", "parameter-absent");
						subCmd.addValue("parameterName", mc._name);
						
					} else if(amt.toString().equals("parameter_present")) {	        
						
						subCmd.addValue("matchName", mcondition._name);
						subCmd.addValue("http", "http");
						subCmd.addValue("parameter-present", "parameter-present");
						subCmd.addValue("parameterName", mc._name);
				
					} else if(amt.toString().equals("cookie_absent")) {	        
						
						subCmd.addValue("matchName", mcondition._name);
						subCmd.addValue("http", "http");
						subCmd.addValue("cookie-absent", "cookie-absent");
						subCmd.addValue("cookieName", mc._name);
						
					} else if(amt.toString().equals("cookie_present")) {	        
					 
							subCmd.addValue("matchName", mcondition._name);
							subCmd.addValue("http", "http");
	        				subCmd.addValue("cookie-present", "cookie-present");
				        	subCmd.addValue("cookieName", mc._name);
				        	
					} else if(amt.toString().equals("header_absent")) {	        

						subCmd.addValue("matchName", mcondition._name);
						subCmd.addValue("http", "http");
				        subCmd.addValue("header-absent", "header-absent");
	                                subCmd.addValue("headerName", mc._name);
						
					} else if(amt.toString().equals("header_present")) {	        
						
						subCmd.addValue("matchName", mcondition._name);
						subCmd.addValue("http", "http");
						subCmd.addValue("header-present", "header-present");
				        subCmd.addValue("headerName", mc._name);
				        	
					} else if(amt.toString().equals("regex")) {	        
						// The regex form reads matchName through mc._name, matching
						// createMatchConditions, which sets it on the regex condition without a
						// cast.
						subCmd.addValue("matchName", mc._name);
						subCmd.addValue("http", "http");
						subCmd.addValue("regex", "regex");
					    subCmd.addValue("firstValue", mc._regexFirstValue);
                                              subCmd.addValue("regexType", mc._regexType);
                                              subCmd.addValue("secondValue", mc._regexSecondValue);                                              
					}
				
				}
				// The action is set on the command after all its keys: 1 adds the match and 2
				// removes it.
				subCmd.setAction(action);
				subCv.addCmdValues(subCmd);
				
				return subCmd;
				
		} // generateMatchConditionCmd()				
		
	private void generatePolicyMapDelivery(PolicyMaps current, PolicyMaps backup, ConfigValues cv) {
		// Classifies policy maps by name, exactly as generateClassMapDelivery does for class maps,
		// using MPCUtil.PMEquals. It then emits deletions, additions and modifications in that
		// order.
		Vector newPM = new Vector();
		Vector deletedPM = new Vector();
		Vector modifiedPM = new Vector();
		if(backup != null) 
		{
			PolicyMapsValuesIterator currIter = current.valuesIterator();
			while(currIter.hasNext())
			{
				PolicyMap pm = currIter.next();
				PolicyMap bpm = backup.get(pm._name);
				if(bpm == null) {
					newPM.addElement(pm);
				} else if(bpm._name.equals(pm._name) && ! MPCUtil.PMEquals(bpm, pm)) {
					modifiedPM.addElement(pm);
				}
			}		   
			// The backup pass collects policy maps whose names are absent from the current set.
			// These are sent as header-only removals.
			PolicyMapsValuesIterator backupIter = backup.valuesIterator();
			while(backupIter.hasNext()) 
		    {
		    		PolicyMap bpm = backupIter.next();
		    		PolicyMap pm = current.get(bpm._name);
		    		if(pm == null) {
					deletedPM.addElement(bpm);
		    		}
		    	}	
		} else {
			// With no backup, every current policy map is new. A null or empty current set
			// produces nothing.
			if(current != null && current.size() > 0) {
				PolicyMapsValuesIterator currIter = current.valuesIterator();
				while(currIter.hasNext()) {
					PolicyMap pm = currIter.next();
					newPM.addElement(pm);
		   		}
	    		}
		}	     	
			
		if(deletedPM.size() > 0) 
		{
			for(int i=0;i<deletedPM.size();i++) 
			{
				generatePMDeliveryCmd(cv, (PolicyMap)deletedPM.elementAt(i), 2);
			}
	    	} 
			
		if(newPM.size() > 0) 
		{
			for(int i=0;i<newPM.size();i++) 
			{
				generatePMDeliveryCmd(cv, (PolicyMap)newPM.elementAt(i), 1);
			}		
	    	}    
	    	
	    	if(modifiedPM.size() > 0) 
	    	{
			for(int i=0;i<modifiedPM.size();i++) 
			{		
				PolicyMap currPM = (PolicyMap)modifiedPM.elementAt(i);
				// The backup policy map is looked up again by name so the modify path can diff
				// descriptions and rules against it.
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
		
	}//generatePolicyMapDelivery		

	private  void generatePMDeliveryCmd(ConfigValues cv, PolicyMap pm, int action) {

			// Builds a whole policy-map command. Action 2 sends just the header to remove the map.
			// Action 1 adds the description, the sequence interval and every rule in list order.
			// Prints a trace line first.
			System.out.println("PolicyMap name : "+ pm._name+ "PolicyMap type : "+ pm._featureType);
			CmdValues pmd = new CmdValues("policy-map");
			pmd.addValue("type", "type");
			// Every policy-map header carries type, loadbalance and first-match, the tokens accept
			// requires. L7 maps get no policyType, which accept reads back as L7.
			pmd.addValue("loadbalance", "loadbalance");
						            	
			if( pm._featureType == FeatureType.Rtsp_Server_Load_Balancing)
			    	pmd.addValue("policyType", "rtsp");
			else if (pm._featureType == FeatureType.Radius_Server_Load_Balancing)
				pmd.addValue("policyType", "radius");
			else if (pm._featureType == FeatureType.Generic_Server_Load_Balancing)
				pmd.addValue("policyType", "generic");
			else if (pm._featureType == FeatureType.Sip_Server_Load_Balancing)
				pmd.addValue("policyType", "sip");
			else if (pm._featureType == FeatureType.Rdp_Server_Load_Balancing)
				pmd.addValue("policyType", "rdp");
	    	 
	    		pmd.addValue("first-match", "first-match");	
                	pmd.addValue("policyMapName", pm._name);			
			
				// Only additions carry the body. A removal is identified by the header alone.
				if(action == 1) {
					ConfigValues subCv = new ConfigValues();
										
					if(pm._descr != null)
			                     generatePMDescriptionCmd(subCv, pm, action);
		               if(pm._seqInterval != null)
	                         	generatePMSeqIntervalCmd(subCv , pm, action);
							

					// Rules are emitted in their stored order. For parsed maps, that is the order
					// of the lines in the block.
					PolicyRule list[] = pm._rules.toArray();
					int l = list.length;
					for(int i=0;i<l;i++)
						generatePMRuleCmd(subCv, list[i], action,pm._featureType);
							
			                // The nested list is attached only when it holds at least one command.
			                if(subCv.numCmds() > 0) {
			                	pmd.setModeCmdsValues(subCv);	
                             		}
                        }  // if
                    		
                 	pmd.setAction(action);
				    	
	         	cv.addCmdValues(pmd);
	         			
		} //  generatePMDeliveryCmd()



		/**
		 * Writes one rule into the policy map's nested list. For action 1 it also writes the
		 * rule's actions beneath it.
		 */
		private void generatePMRuleCmd(ConfigValues subCv, PolicyRule rule, int action, FeatureType featureType) {
			
			// A null rule produces no command.
			if(rule == null)
				return;
				
			// Marks whether the command came from generateMatchConditionCmd, which has already
			// added it to subCv. Adding it again would duplicate the match line.
			boolean inline = false; // compound or not		
			
			CmdValues subCmd;
	   			// A compound rule becomes a class command naming its class map. An inline rule
	   			// becomes a match command built from its condition.
	   			if (rule instanceof CompoundRule) {
					subCmd = new CmdValues("class");
					subCmd.addValue("classMapName", ((CompoundRule)rule)._classMapName);
	    				
					// When _insertBefore is set, the target is the second class map name if
					// present, otherwise the second match name. With neither, no insert-before
					// clause is written.
					if(rule._insertBefore) {
						if(((CompoundRule)rule)._classMapName2 != null) {
							subCmd.addValue("insert-before", "insert-before");
							subCmd.addValue("name", ((CompoundRule)rule)._classMapName2);
						} else if(((CompoundRule)rule)._matchName2 != null) {
							subCmd.addValue("insert-before", "insert-before");
							subCmd.addValue("name", ((CompoundRule)rule)._matchName2);
						}
	    				}
	    				
					subCmd.setAction(action);
				}else {
				    	String mname = null;
			    		if(rule._insertBefore) {
						if(rule._classMapName2 != null) {
							mname = rule._classMapName2;
						} else if(rule._matchName2 != null) {
							mname = rule._matchName2;
						}
	    				}
	    				// The match command is returned after being added to subCv, so the action
	    				// commands set on it below appear under that same line.
	    				subCmd = generateMatchConditionCmd(subCv, ((InlineRule)rule)._matchCondition, action, mname, featureType);
	    				
	    				inline = true;
				}
			// Actions are written only when adding. With action 2, the class or match line alone
			// is emitted to remove the rule. All action groups are flattened into one nested list
			// in group order.
			if(action == 1) {
	
					ConfigValues subCmdCv = new ConfigValues();
					ActionGroup list[] = rule._actionGroups.toArray();
					int l = list.length;
					for(int i=0;i<l;i++) {
					Action aList[] = list[i]._actions.toArray();	
					int m = aList.length;
				            for(int j=0;j<m;j++) 
						generatePMActionCmd(subCmdCv, aList[j], action);
					}		
					if(subCmdCv.numCmds() > 0) {
						subCmd.setModeCmdsValues(subCmdCv);
					}
	                }
			
	    
			// Sets the rule's action again after the nested list is attached. For inline rules
			// this repeats what generateMatchConditionCmd set.
			subCmd.setAction(action);
				
			if(!inline) {
				subCv.addCmdValues(subCmd);	
			}
	 		
		}//generatePMRuleCmd()
		
		
		/**
		 * Writes the sequence interval only when one is set, reusing the caller's action.
		 */
		private void generatePMSeqIntervalCmd(ConfigValues subCv, PolicyMap pm, int action) {
			CmdValues subCmd = null;
			if(pm._seqInterval != null) {
				subCmd = new CmdValues("sequence-interval");
				subCmd.addValue("seqInterval", pm._seqInterval.toString());
				subCmd.setAction(action);
				subCv.addCmdValues(subCmd);
			}
		}//generatePMSeqIntervalCmd()
		
	/**
	 * Turns one action into its CLI sub-command and adds it to subCv with cmdAction, writing the
	 * keys createL7LoadBalancePolicyMapActions reads back. Null actions and action types not
	 * listed below produce nothing.
	 */
	private void generatePMActionCmd(ConfigValues subCv, Action action, int cmdAction) {

		if(action == null)
			return;
		
		if(action instanceof Action_L7_Server_Load_Balancing_serverfarm) {
			
			Action_L7_Server_Load_Balancing_serverfarm act = (Action_L7_Server_Load_Balancing_serverfarm)action;
			CmdValues subCmd = null;
			// The mode picks between a full serverfarm line and the bare drop or forward commands.
			// For example, farm web1 with backup web2 and sticky set writes serverFarmName web1,
			// backup, bkupServerFarmName web2 and sticky.
			if(act._sfarmMode == Action_L7_Server_Load_Balancing_serverfarmMode.serverfarm) {
				subCmd = new CmdValues("serverfarm");
				subCmd.addValue("serverFarmName", act._sfarmName);
				if(act._bkupFarm != null) {
					subCmd.addValue("backup", "backup");
					subCmd.addValue("bkupServerFarmName", act._bkupFarm);
				}
				if(act._isSticky) {
					subCmd.addValue("sticky", "sticky");
				}
				if(act._isAggregateState) {
					subCmd.addValue("aggregate-state", "aggregate-state");
				}
			} else if(act._sfarmMode == Action_L7_Server_Load_Balancing_serverfarmMode.drop) {
				subCmd = new CmdValues("drop");
			} else if(act._sfarmMode == Action_L7_Server_Load_Balancing_serverfarmMode.forward) {
				subCmd = new CmdValues("forward");
			}	
			
			subCmd.setAction(cmdAction);
			subCv.addCmdValues(subCmd);
			
		} else if(action instanceof Action_L7_Server_Load_Balancing_ipDscp) {
		
			Action_L7_Server_Load_Balancing_ipDscp act = (Action_L7_Server_Load_Balancing_ipDscp)action;
			// Written as set ip dscp. The parser recognises it by the dscp key and turns it back
			// into an ipDscp action.
			CmdValues subCmd = new CmdValues("set");
				subCmd.addValue("ip", "ip");
				subCmd.addValue("dscp", "dscp");
				subCmd.addValue("dscpValue", act._ipDscp.toString());
			
			subCmd.setAction(cmdAction);
			subCv.addCmdValues(subCmd);
			
		} else if(action instanceof Action_L7_Server_Load_Balancing_sticky) {
		
			Action_L7_Server_Load_Balancing_sticky act = (Action_L7_Server_Load_Balancing_sticky)action;
			CmdValues subCmd = new CmdValues("sticky");
						// The reverse token is added before the group name, and only when reverse
						// stickiness is set.
						if(act._isReverseSticky)
							subCmd.addValue("reverse", "reverse");
					
					subCmd.addValue("stickyGroup", act._stickyGroup);
			
			subCmd.setAction(cmdAction);
			subCv.addCmdValues(subCmd);
			
		} else if(action instanceof Action_L7_Server_Load_Balancing_insertHttp) {
		
			Action_L7_Server_Load_Balancing_insertHttp act = (Action_L7_Server_Load_Balancing_insertHttp)action;
			CmdValues subCmd = new CmdValues("insert-http");
				subCmd.addValue("headerName", act._httpHeaderName);
				subCmd.addValue("header-value", "header-value");
				subCmd.addValue("headerValue", act._httpHeaderValue);
			
			subCmd.setAction(cmdAction);
			subCv.addCmdValues(subCmd);
			
		} else if(action instanceof Action_L7_Server_Load_Balancing_sticky_serverfarm) {
		
			Action_L7_Server_Load_Balancing_sticky_serverfarm act = (Action_L7_Server_Load_Balancing_sticky_serverfarm)action;
			CmdValues subCmd = new CmdValues("sticky-serverfarm");
				subCmd.addValue("stickyGroupName", act._stickyGroupName);
			
			subCmd.setAction(cmdAction);
			subCv.addCmdValues(subCmd);
		
		} else if(action instanceof Action_L7_Server_Load_Balancing_ssl_proxy) {
		
			Action_L7_Server_Load_Balancing_ssl_proxy act = (Action_L7_Server_Load_Balancing_ssl_proxy)action;
			CmdValues subCmd = new CmdValues("ssl-proxy");
				// The client token is always written ahead of the proxy name. The parser reads
				// back only sslProxyName.
				subCmd.addValue("client", "client");
                            	subCmd.addValue("sslProxyName", act._sslProxyName);
			
			subCmd.setAction(cmdAction);
			subCv.addCmdValues(subCmd);
		
		} else if(action instanceof Action_L7_Server_Load_Balancing_actionList) {
		
			Action_L7_Server_Load_Balancing_actionList act = (Action_L7_Server_Load_Balancing_actionList)action;
			CmdValues subCmd = new CmdValues("action");
				subCmd.addValue("actionList", act._actionList);
			
			subCmd.setAction(cmdAction);
			subCv.addCmdValues(subCmd);
			
		} else if(action instanceof Action_L7_Server_Load_Balancing_compress) {
		
			Action_L7_Server_Load_Balancing_compress act = (Action_L7_Server_Load_Balancing_compress)action;
			CmdValues subCmd = new CmdValues("compress");
				// The default-method keyword precedes the method value, which the parser reads
				// from defaultMethod.
				subCmd.addValue("default-method", "default-method");
				subCmd.addValue("defaultMethod", act._defaultMethod);
			
			subCmd.setAction(cmdAction);
			subCv.addCmdValues(subCmd);
			
	        } else if(action instanceof Action_L7_Server_Load_Balancing_ipTos) {
		
			Action_L7_Server_Load_Balancing_ipTos act = (Action_L7_Server_Load_Balancing_ipTos)action;
			// Written as set ip tos with the codepoint. Because the line carries no dscp key, the
			// parser routes it to the tos branch.
			CmdValues subCmd = new CmdValues("set");
				subCmd.addValue("ip", "ip");
				subCmd.addValue("tos", "tos");
				subCmd.addValue("codepoint", act._ipTos.toString());
			
			subCmd.setAction(cmdAction);
			subCv.addCmdValues(subCmd);
			
		}  else if(action instanceof Action_L7_Server_Load_Balancing_serverfarm_nat) {
		
			Action_L7_Server_Load_Balancing_serverfarm_nat act = (Action_L7_Server_Load_Balancing_serverfarm_nat)action;
			// Writes every field that createL7LoadBalancePolicyMapActions requires for a nat line:
			// dynamic, addressPool, vlanNo and mode.
			CmdValues subCmd = new CmdValues("nat");
				subCmd.addValue("dynamic", "dynamic");
				subCmd.addValue("addressPool", act._dynamicNatId.toString());
				subCmd.addValue("vlan", "vlan");
				subCmd.addValue("vlanNo", act._vlanNo.toString());
				subCmd.addValue("serverfarm", "serverfarm");
				subCmd.addValue("mode", act._mode);
			
			subCmd.setAction(cmdAction);
			subCv.addCmdValues(subCmd);
			
		} 
				
	} // generatePMActionCmd()
	
	
	/**
	 * Emits a policy-map command with action 1 whose nested lines hold only the differences from
	 * the backup map. These are description changes, deleted rules with action 2, added rules with
	 * action 1, and for each modified rule a class or match line carrying only its removed and
	 * added actions.
	 */
	private void generateModifiedPMDeliveryCmd(ConfigValues cv, PolicyMap pm, PolicyMap bpm) {
		    
		    	CmdValues pmd = new CmdValues("policy-map");
                        pmd.addValue("type", "type");
                        pmd.addValue("loadbalance", "loadbalance");
                        
                        if( pm._featureType == FeatureType.Rtsp_Server_Load_Balancing)
                             pmd.addValue("policyType", "rtsp");
                        else if (pm._featureType == FeatureType.Radius_Server_Load_Balancing)
                                pmd.addValue("policyType", "radius");
                        else if (pm._featureType == FeatureType.Generic_Server_Load_Balancing)
                                pmd.addValue("policyType", "generic");
                        else if (pm._featureType == FeatureType.Sip_Server_Load_Balancing)
                                pmd.addValue("policyType", "sip");
			else if (pm._featureType == FeatureType.Rdp_Server_Load_Balancing)
				pmd.addValue("policyType", "rdp");
                         
                        pmd.addValue("first-match", "first-match"); 
			pmd.addValue("policyMapName", pm._name);                    	
			   		     
			   	    	ConfigValues subCv = new ConfigValues();
				    	// A non-empty current description that differs from the backup's is added.
				    	// An empty or null current description removes the backup's non-empty one
				    	// with action 2. For example, backup old and current new writes
				    	// description new with action 1; backup old and current empty writes
				    	// description old with action 2.
				    	if(pm._descr != null && pm._descr.length() != 0) {
						if(bpm._descr == null || (bpm._descr != null && !pm._descr.equals(bpm._descr))) {						
							generatePMDescriptionCmd(subCv, pm, 1);
						}
				    		
			    		} else {
				    		if(bpm._descr != null && bpm._descr.length() != 0) {			    		
							generatePMDescriptionCmd(subCv, bpm, 2);
						}
			    		}
				    	// Both rule lists are turned into arrays before the branches below. The
				    	// MPCUtil helpers compare these arrays.
				    	PolicyRule cList[] = pm._rules.toArray();
				    	PolicyRule bList[] = bpm._rules.toArray();
				    	
				     if(pm._rules == null && bpm._rules != null)
					{
						int l = bList.length;
						for(int i=0;i<l;i++)
							generatePMRuleCmd(subCv, bList[i], 2, pm._featureType);
				    			
			    		} 
			    		else if(pm._rules != null && bpm._rules == null)	
					{
						int l = cList.length;
						for(int i=0;i<l;i++)
							generatePMRuleCmd(subCv, cList[i], 1, pm._featureType);
				    			
			    		} else if(pm._rules != null && bpm._rules != null) {
			    			
			    			Vector deletedPolicyRules = new Vector();
			    			Vector addedPolicyRules = new Vector();
			    			Vector modifiedPolicyRules = new Vector();			
			    			// Deleted rules are written first with action 2, then added rules with
			    			// action 1. MPCUtil decides which rules count as deleted, added or
			    			// modified.
			    			deletedPolicyRules = MPCUtil.getDeletedPolicyRules(bList, cList);
			    			for(int i=0;i<deletedPolicyRules.size();i++) {
			    				
			    				PolicyRule pr = (PolicyRule)deletedPolicyRules.elementAt(i);
			    				if(pr != null) {
			    					generatePMRuleCmd(subCv, pr, 2, pm._featureType);
			    				}
			    				
			    			}
			    			
			    			addedPolicyRules = MPCUtil.getAddedPolicyRules(bList, cList);
			    			for(int i=0;i<addedPolicyRules.size();i++) {
			    				PolicyRule pr = (PolicyRule)addedPolicyRules.elementAt(i);
			    				if(pr != null)
			    					generatePMRuleCmd(subCv, pr, 1, pm._featureType);
			    			}	
				    			
				    		// Each modified rule gets a line of its own carrying only its action
				    		// differences, not a full re-send of the rule.
				    		modifiedPolicyRules = MPCUtil.getModifiedPolicyRules(bList, cList);
			    			for(int i=0;i<modifiedPolicyRules.size();i++) {
			    				PolicyRule pr = (PolicyRule)modifiedPolicyRules.elementAt(i);
			    				if(pr != null)
			    				{
			    					// Each modified rule is paired with every backup rule for
			    					// which MPCUtil.PREqual with true holds. Each pair produces
			    					// its own command.
			    					for(int j=0;j<bList.length;j++)
			    					{
			    						PolicyRule bpr = bList[j];
			    						if((MPCUtil.PREqual(pr, bpr, true)))
			    						{
			    							boolean inline = false; // compound or not
											
							    				CmdValues subCmd;
								   			if (pr instanceof CompoundRule) {
												subCmd = new CmdValues("class");
												subCmd.addValue("classMapName", ((CompoundRule)pr)._classMapName);
								    				
												// The insert-before clause is written only when
												// MPCUtil.InsertbeforeEqual reports that the
												// position changed, so an unchanged position is not
												// restated.
												if(pr._insertBefore) {
													if(!MPCUtil.InsertbeforeEqual(pr, bpr)) {
														if(((CompoundRule)pr)._classMapName2 != null) {
															subCmd.addValue("insert-before", "insert-before");
															subCmd.addValue("name", ((CompoundRule)pr)._classMapName2);
														} else if(((CompoundRule)pr)._matchName2 != null) {
															subCmd.addValue("insert-before", "insert-before");
															subCmd.addValue("name", ((CompoundRule)pr)._matchName2);
														}
												    	}
												}
													
												subCmd.setAction(1);
											}else {	
										    	String mname = null;
									    		if(pr._insertBefore) {
													// Same rule as for compound rules: the inline match
													// carries an insert-before name only when the
													// position changed.
													if(!MPCUtil.InsertbeforeEqual(pr, bpr)) {
														if(pr._classMapName2 != null) {
															mname = pr._classMapName2;
														} else if(pr._matchName2 != null) {
															mname = pr._matchName2;
														}
									    				}
												}
							    				// For inline rules, the match line is re-sent with
							    				// action 1 and is already in subCv, so the action
							    				// diff below attaches to that same command.
							    				subCmd = generateMatchConditionCmd(subCv, ((InlineRule)pr)._matchCondition, 1, mname, pm._featureType);
							    				
							    				inline = true;
											}
											
										ConfigValues subCmdCv = new ConfigValues();
										Vector deletedActions = new Vector();
										Vector addedActions = new Vector();						
									    	
									    	// Removed actions are written with action 2 before
									    	// added actions with action 1, all nested under the
									    	// rule's line.
									    	deletedActions = MPCUtil.getDeletedActions(bpr, pr);
									    	for(int k=0;k<deletedActions.size();k++) {	
									    		Action deletedAction = (Action)deletedActions.elementAt(k);
									    		if(deletedAction != null)
												generatePMActionCmd(subCmdCv, deletedAction, 2);
								    		}
							    	
								    		addedActions = MPCUtil.getAddedActions(bpr, pr);
								    		for(int k=0;k<addedActions.size();k++) {	
									    		Action addedAction = (Action)addedActions.elementAt(k);
									    		if(addedAction != null)
												generatePMActionCmd(subCmdCv, addedAction, 1);						    				
								    		}	
							                    	
							                    	// The rule line gets action 1 whether or not any
							                    	// action changed. Compound rules are added to subCv
							                    	// here; inline ones were added earlier by
							                    	// generateMatchConditionCmd.
							                    	if(subCmdCv.numCmds() > 0) {
							                    		subCmd.setModeCmdsValues(subCmdCv);
							                    		subCmd.setAction(1);
							                    		if(!inline) {
					                                			subCv.addCmdValues(subCmd);
					                                		}
								                } else {
				                                		subCmd.setAction(1);
				                                		if(!inline) {
				                                			subCv.addCmdValues(subCmd);
				                                		}
				                                	}
				                                	}						                        			
									}
									
			    				}
				    		}	
			    		
			    		}
				    		// The wrapper is always sent with action 1 and is appended even when
				    		// no nested difference was found.
				    		if(subCv.numCmds() > 0) {
							pmd.setModeCmdsValues(subCv);
						}
						pmd.setAction(1);
												
						cv.addCmdValues(pmd);
	}// generateModifiedPMDeliveryCmd()
	
	/**
	 * Emits a class-map command with action 1 holding only the differences from the backup map: a
	 * description change, removed match conditions with action 2, then added ones with action 1.
	 * The header is built as in generateCMDeliveryCmd, so the feature tokens are the same as for a
	 * full add.
	 */
	private void generateModifiedCMDeliveryCmd(ConfigValues cv, ClassMap cm, ClassMap bcm) {
	
		CmdValues cmd = new CmdValues("class-map");
		    		cmd.addValue("type", "type");
		    		
		    			if(cm._featureType  == FeatureType.Rtsp_Server_Load_Balancing){
					cmd.addValue("rtsp", "rtsp");
					cmd.addValue("loadbalance", "loadbalance");
				}else if (cm._featureType == FeatureType.Radius_Server_Load_Balancing){
					cmd.addValue("radius", "radius");
					cmd.addValue("loadbalance", "loadbalance");
				}else if (cm._featureType == FeatureType.Generic_Server_Load_Balancing){
					cmd.addValue("generic", "generic"); // no "loadbalance"
				}else if (cm._featureType == FeatureType.Sip_Server_Load_Balancing){
					cmd.addValue("sip", "sip");
					cmd.addValue("loadbalance", "loadbalance");
				}else {
					cmd.addValue("http", "http");
					cmd.addValue("loadbalance", "loadbalance");
				}
                                
					cmd.addValue("matchType", 
						     cm._matchType == MatchType.match_any ?
						     "match-any" :
						     "match-all");
						     
					cmd.addValue("classMapName", cm._name);

		ConfigValues subCMCfg = new ConfigValues();
		// Applies the same description rule as for policy maps: a changed non-empty description is
		// added, and a cleared one removes the backup's description with action 2.
		if(cm._descr != null && cm._descr.length() != 0) {
			if(bcm._descr == null || (bcm._descr != null && !cm._descr.equals(bcm._descr))) {					
				generateCMDescriptionCmd(subCMCfg, cm, 1);
			}
		    		
		} else {
		    		if(bcm._descr != null && bcm._descr.length() != 0) {	    		
					generateCMDescriptionCmd(subCMCfg, bcm, 2);
				}
		}
		
    	    	
		    	// Both condition lists are turned into arrays for the MPCUtil comparisons below.
		    	MatchCondition cList[] = cm._matchConditions.toArray();
		    	MatchCondition bList[] = bcm._matchConditions.toArray();
		    	
		     if(cm._matchConditions == null && bcm._matchConditions != null)
			{
				for(int i=0;i<bList.length;i++)
					generateMatchConditionCmd(subCMCfg, bList[i], 2,null,cm._featureType);
		    			
	    		} 
	    		else if(cm._matchConditions != null && bcm._matchConditions == null)	
			{
				for(int i=0;i<cList.length;i++)
					generateMatchConditionCmd(subCMCfg, cList[i], 1,null,cm._featureType);
	    			
    			} else if(cm._matchConditions != null && bcm._matchConditions != null) {
			    			
	    			Vector deletedMatchConditions = new Vector();
	    			Vector addedMatchConditions = new Vector();			
	    	
	    			// MPCUtil decides which conditions count as removed or added. A changed
	    			// condition appears only through those two lists, since this method builds no
	    			// separate modified list.
	    			deletedMatchConditions = MPCUtil.getDeletedMatchConditions(bList, cList);
	    			for(int i=0;i<deletedMatchConditions.size();i++) {
	    				MatchCondition omc = (MatchCondition)deletedMatchConditions.elementAt(i);
	    				if(omc != null) {
						generateMatchConditionCmd(subCMCfg, omc, 2,null,cm._featureType);
	    				}
	    			}
	    			addedMatchConditions = MPCUtil.getAddedMatchConditions(bList, cList);
	    			for(int i=0;i<addedMatchConditions.size();i++) {
	    				MatchCondition nmc = (MatchCondition)addedMatchConditions.elementAt(i);
	    				if(nmc != null)
	    					generateMatchConditionCmd(subCMCfg, nmc, 1,null,cm._featureType);
	    			}	
		    			
		    		
		    	}
		    		// The nested list is attached only when non-empty, but the header is still
		    		// sent, so a map with no detected difference produces a bare class-map
		    		// command.
		    		if(subCMCfg.numCmds() > 0) {
					cmd.setModeCmdsValues(subCMCfg);
				}
				cmd.setAction(1);
										
				cv.addCmdValues(cmd);
						
	}// generateModifiedCMDeliveryCmd()
	


	/**
	 * Has an empty body, so this override does not restore any of the transient references after
	 * deserialization.
	 */
	protected void reinitializeTransients(ModelController original) throws Exception {
    }
}
