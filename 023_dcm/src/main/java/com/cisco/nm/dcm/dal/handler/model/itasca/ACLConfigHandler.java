/*
 * Applies configuration table entries to an access-list model held in a DiceContainer. Each of
 * create, update and delete turns the incoming ConfigTableEntry into a DALConfigEntryTable with
 * rmo2Dal and then picks a path by table name: "Accesslist" for a whole ACL, and names containing
 * "Accesslist%Extendedaclentry" or "Accesslist%Ethertypeaclentry" for single entries. Each path
 * reads the MpcACLCollection from the ACLModel, finds or builds the MpcACL by name, adds or
 * removes MpcACE objects, and stores the ACL back with addACL. Every path returns null on success,
 * or a ConfigErrorItem carrying a message when it fails.
 */
package com.cisco.nm.dcm.dal.handler.model.itasca;

import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.common.ConfigErrorItem;
import com.cisco.nm.dcm.dal.handler.BaseConfigHandler;
import com.cisco.nm.dcm.dal.handler.DALConfigEntryTable;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.features.mpcacl.cli.ACLModel;
import com.cisco.nm.dice.pkgs.features.mpcacl.dm.ACEIPAddress;
import com.cisco.nm.dice.pkgs.features.mpcacl.dm.MpcACE;
import com.cisco.nm.dice.pkgs.features.mpcacl.dm.MpcACL;
import com.cisco.nm.dice.pkgs.features.mpcacl.dm.MpcACLCollection;

import java.util.Map;
import java.util.StringTokenizer;

public class ACLConfigHandler extends BaseConfigHandler{
	/**
	 * Lazily created shared handler; it is only assigned inside instance(), and that method is
	 * synchronized.
	 */
	private static ACLConfigHandler instance;
	
	static Logger logger = Logger.getLogger(ACLConfigHandler.class);
	
	/**
	 * Returns the same handler on every call, and being synchronized keeps two threads from each
	 * creating one. The debug line is logged on every call, not only on first creation.
	 */
	public synchronized static ACLConfigHandler instance() {
		logger.debug("instantiating ACLConfighandler");
		if (instance == null)
			instance = new ACLConfigHandler();
		
		return instance;
	}
	
	@Override
	protected ConfigErrorItem create(DiceContainer diceContainer,ConfigTableEntry cmd, Map context) throws Exception {
		if (cmd == null) {
			ConfigErrorItem item = new ConfigErrorItem();
			item.setErrorMessage("Cmd is null");
			return item;
		}
		logger.debug("cmd is "+cmd);

		DALConfigEntryTable dal = DALConfigEntryTable.rmo2Dal(cmd);
		// Both values are required even for the plain "Accesslist" table, whose helpers read the
		// ACL name from attributes instead.
		if (dal.getTableName() == null || dal.getObjectId() == null) {
			ConfigErrorItem item = new ConfigErrorItem();
			item.setErrorMessage("table name or table value is null");            	            	
			return item;
		}

		logger.debug("dal.getTableName():"+dal.getTableName());
		String aclName = null;
		String aclRow = null;
		// Uses contains, not equals, so any table name that includes one of these parts is parsed
		// this way.
		if (dal.getTableName().contains("Accesslist%Extendedaclentry")
				|| dal.getTableName().contains("Accesslist%Ethertypeaclentry")){
			logger.debug("The object id is:"+dal.getObjectId());
			StringTokenizer st = new StringTokenizer(dal.getObjectId(),"%");

			// An id such as "acl1" with no "%" fails here. StringTokenizer skips empty tokens, so
			// "acl1%%10" still yields two tokens, and any tokens after the second are ignored.
			if(st.countTokens() < 2){
				logger.error("Does not have the right format of aclnam%row");
				ConfigErrorItem item = new ConfigErrorItem();
				item.setErrorMessage("Does not have the right format of aclnam%row");
				return item;
			}
			aclName = st.nextToken();
			aclRow = st.nextToken();
		}

		// Exact match for the ACL table. "acl-resequence" must equal "true" exactly
		// (case-sensitive) to take the resequence path. The extended test runs before the
		// ethertype test, and any other table returns null, the same value that means success.
		if (dal.getTableName().equals("Accesslist")){
			if (dal.getAttributeValue("acl-resequence")!=null && dal.getAttributeValue("acl-resequence").equals("true"))
				return reseqeuenceCmds(diceContainer, dal, context);						
			else
				return createACLCollection(diceContainer, dal);
		}else if (dal.getTableName().contains("Accesslist%Extendedaclentry"))
			return createExtendedACL(diceContainer, dal, aclName);
		else if (dal.getTableName().contains("Accesslist%Ethertypeaclentry"))
			return createEthertypeACL(diceContainer, dal, aclName);
		else
			return null;	
	}

	/**
	 * Shares all of create's checks, parsing and dispatch. No update-specific step is taken.
	 */
	@Override
	protected ConfigErrorItem update(DiceContainer diceContainer,ConfigTableEntry cmd,Map context) throws Exception {

		logger.debug("in update cmd is "+cmd);

		// An update is handled as a fresh create, and any error item from create is passed on to
		// the caller.
		ConfigErrorItem item = create(diceContainer,cmd,context);
		return item;
	}

	@Override
	protected ConfigErrorItem delete(DiceContainer diceContainer,ConfigTableEntry cmd,Map context) throws Exception {
		logger.debug("Inside deleteACL");
		ConfigErrorItem item = new ConfigErrorItem();
		DALConfigEntryTable dal = DALConfigEntryTable.rmo2Dal(cmd);
		ACLModel aclModel = diceContainer.getDataModel(ACLModel.class);
		// A whole ACL is deleted by the "Aclname" attribute, not by the object id. A missing
		// collection or an unknown name is reported as "This acl doesn't exist".
		if (dal.getTableName().equals("Accesslist")){
			String aclName = dal.getAttributeValue("Aclname");
			MpcACLCollection acls = aclModel.getACLCollection();

			if (acls != null && acls.isACLInCollection(aclName)){        			
				acls.removeACL(aclName);
			}else {
				logger.error("This acl doesn't exist");
				item.setErrorMessage("This acl doesn't exist");
				return item;
			}
			// Null signals that the ACL was removed.
			return null;
		}else if (dal.getTableName().contains("Accesslist%Extendedaclentry")){        	
			return deleteExtendedACL(diceContainer, dal);
		}else if (dal.getTableName().contains("Accesslist%Ethertypeaclentry")){        	
			return deleteEthertypeACL(diceContainer, dal);
		}else
			return null;
	}

	private ConfigErrorItem deleteExtendedACL(DiceContainer dc, DALConfigEntryTable dal){
		ConfigErrorItem item = new ConfigErrorItem();	    
		try{ 		
			String aclName = null;
			String aclRow = null;
			// The caller only routes extended-entry tables here, so on that path this test always
			// holds.
			if (dal.getTableName().contains("Accesslist%Extendedaclentry")){
				logger.debug("The object id is:"+dal.getObjectId());


				StringTokenizer st = new StringTokenizer(dal.getObjectId(),"%");

				if(st.countTokens() < 2){
					logger.error("Does not have the right format of aclnam%row");
					item.setErrorMessage("Does not have the right format of aclnam%row");
					return item;
				}
				aclName = st.nextToken();		        			
				aclRow = st.nextToken();
			}

			ACLModel aclModel = dc.getDataModel(ACLModel.class);
			MpcACLCollection acls = aclModel.getACLCollection();
			if (acls != null && aclName!=null && acls.isACLInCollection(aclName))
			{
				MpcACL m = acls.getACL(aclName);
				if (m!=null)
					for(int i=0;i<m.getNumberofACEs();i++){
						MpcACE mace = m.getACE(i);

						if (mace.getLineNumber() == new Integer(aclRow).intValue())			        			
							m.removeACE(i);        				        				        				
					}        				
				// The changed ACL is stored back in the collection.
				acls.addACL(m);
			}	        		 
		}catch(Exception e){
			logger.error("error while deleting "+e);
			item.setErrorMessage("error while deleting "+e);
			return item;
		}        
		return null;        		   
	}

	/**
	 * Removes every entry in the named ACL whose action and protocol both match an object id of
	 * the form aclname%protocol#action. For example, "acl1%ip#permit" removes every permit ACE
	 * whose protocol equals "ip", ignoring case. Errors, including an ACE with no protocol, are
	 * caught and returned as an error item.
	 */
	private ConfigErrorItem deleteEthertypeACL(DiceContainer dc, DALConfigEntryTable dal){

		logger.debug("Inside delete in deleteEthertypeACL.");
		ConfigErrorItem item = new ConfigErrorItem();	    
		try{ 	   
			String aclName = null;
			String protocol = null;
			String action = null;

			//format of aclname%protocol#action
			logger.debug("The object id is:"+dal.getObjectId());
			StringTokenizer st = new StringTokenizer(dal.getObjectId(),"%");
			if(st.countTokens() < 2){
				logger.error("Does not have the right format of aclnam%protol#action");
				item.setErrorMessage("Does not have the right format of aclnam%row");
				return item;
			}
			aclName = st.nextToken();		        			

			// The second "%" token is split on "#". Anything after a further "%" is ignored.
			StringTokenizer st2 = new StringTokenizer(st.nextToken(),"#");
			if(st2.countTokens() < 2){
				logger.error("Does not have the right format of aclnam%protol#action");
				item.setErrorMessage("Does not have the right format of aclnam%row");
				return item;
			}
			protocol = st2.nextToken();
			action = st2.nextToken();


			ACLModel aclModel = dc.getDataModel(ACLModel.class);
			MpcACLCollection acls = aclModel.getACLCollection();
			if (acls != null && aclName!=null && acls.isACLInCollection(aclName)){        			
				MpcACL m = acls.getACL(aclName);
				boolean b = false;
				// "permit" or "true" maps to true. "deny", "false" and any other word leave b
				// false, so an unknown action matches deny entries.
				if (action.equalsIgnoreCase("permit") || action.equalsIgnoreCase("true"))
					b = true;
				else if (action.equalsIgnoreCase("deny") || action.equalsIgnoreCase("false"))
					b = false;	        				        				

				logger.debug("aclName "+aclName+" "+action+" "+protocol+" "+b);
				if (m!=null)
					for(int i=0;i<m.getNumberofACEs();i++){
						MpcACE mace = m.getACE(i);
						logger.debug("mace details "+mace.toString());


						// After a removal, i is decremented so the loop revisits the same index,
						// which holds the entry that followed the removed one.
						if (mace.getAction() == b && mace.getProtocol().equalsIgnoreCase(protocol)){			        			
							m.removeACE(i);				        				
							logger.debug("deleted mace");
							i--;
						}
					}        				
				acls.addACL(m); 	
			} 
		}catch(Exception e){
			logger.error("error while deleting "+e);
			item.setErrorMessage("error while deleting "+e);
			return item;
		} 	       
		return null;
	}
	/**
	 * Creates or extends the ACL named by the "Aclname" attribute, but only when a non-empty
	 * "Remark" is given. A null name or a missing or empty remark leaves the model unchanged and
	 * returns null, so neither is reported as an error.
	 */
	private ConfigErrorItem createACLCollection(DiceContainer dc, DALConfigEntryTable dal){

		logger.debug("Inside createACLCollection. "+dal);
		ConfigErrorItem item = new ConfigErrorItem();

		ACLModel aclModel = dc.getDataModel(ACLModel.class);

		try{
			String aclName = dal.getAttributeValue("Aclname");
			//do not create an acl if remark is empty
			if (aclName!=null){

				// Means the remark is null or empty. The message set on item is dropped because
				// null is returned.
				if(dal.getAttributeValue("Remark") ==null || 
						(dal.getAttributeValue("Remark") != null && dal.getAttributeValue("Remark").length() == 0)) {
					logger.debug("ACL has not been created yet. ACL will be created when you add acl entries or remark");
					item.setErrorMessage("ACL has not been created yet. ACL will be created when you add acl entries or remark");        				
					return null;
				}else {
					logger.error("remark is not null. adding to mpccollection");
				}

				// A missing collection is created and attached to the model before the ACL is
				// added to it.
				MpcACLCollection acls = aclModel.getACLCollection();
				if(acls==null){
					acls = new MpcACLCollection();
					aclModel.setACLCollection(acls);
				}
				MpcACL acl = null;

				if (!acls.isACLInCollection(aclName)){
					logger.debug("acl does not  exist "+aclName);
					acl = new MpcACL(aclName);
				}else{
					logger.debug("acl already exists "+aclName);
					acl = acls.getACL(aclName);
				}
				// Empty remarks have already returned, so this always holds here. The remark
				// becomes an ACE of its own, built from the remark text.
				if (dal.getAttributeValue("Remark")!=null&&dal.getAttributeValue("Remark").length()>0){
					MpcACE ace = new MpcACE(1,dal.getAttributeValue("Remark"));
					acl.addACE(ace);
					logger.debug("added remark acl");
				}
				
				acls.addACL(acl);
				
				logger.debug("Added acl to aclModel "+acls.toString());

			}else {
				logger.debug("acl name is null ");
			}
		}catch(Exception e){
			logger.error("Error assigning value to dice object "+e);
			item.setErrorMessage("Could not create/update ACL object "+e);
			return item;
		}
		return null;
	}

	/**
	 * Builds one ACE from the entry's attributes and appends it to the ACL named aclName, creating
	 * that ACL if needed. A null container makes this a no-op that returns null.
	 */
	private ConfigErrorItem createExtendedACL(DiceContainer dc, DALConfigEntryTable dal, String aclName){    	
		logger.debug("Inside createACLEx");
		ConfigErrorItem item = new ConfigErrorItem();
		if (dc!=null){
			ACLModel aclModel = dc.getDataModel(ACLModel.class);
			// Falls back to a new ACLModel so the steps below can run.
			if (aclModel == null) {
				aclModel = new ACLModel();
				logger.debug("aclModel is null");
			}				        			
			try {
				MpcACLCollection acls = aclModel.getACLCollection();   	        		
				if (acls == null) {
					logger.debug("acls are null");
					acls = new MpcACLCollection();
					aclModel.setACLCollection(acls);
				}        	        				        			

				int line = 0;
				// A Linenumber that is missing or not numeric leaves line at 0; the parse error is
				// only logged.
				try{
					if (dal.getAttributeValue("Linenumber")!= null){
						logger.debug("line number is"+dal.getAttributeValue("Linenumber"));
						line = new Integer(dal.getAttributeValue("Linenumber"));
					}
				}catch(Exception e){
					logger.debug("exception for line number "+e);
				}
				logger.debug("line number is "+line);
				ACEIPAddress source = null;
				ACEIPAddress dest = null;
				// Source precedence: "Sourceany" equal to "true" (any case) means any address;
				// then ip with mask; then ip alone when the mask is null or empty; otherwise the
				// source stays null. The destination follows the same order. If a constructor
				// throws, later addresses stay null and the ACE is still built.
				try{
					if (dal.getAttributeValue("Sourceany")!=null && dal.getAttributeValue("Sourceany").equalsIgnoreCase("true")){
						source = new ACEIPAddress();
					}else if (dal.getAttributeValue("Sourceip")!=null && dal.getAttributeValue("Sourceip").length() > 0 &&
							dal.getAttributeValue("Sourcemask")!= null && dal.getAttributeValue("Sourcemask").length() > 0){
						source = new ACEIPAddress(dal.getAttributeValue("Sourceip"), dal.getAttributeValue("Sourcemask"));
					}else if (dal.getAttributeValue("Sourceip")!=null && dal.getAttributeValue("Sourceip").length() > 0 
							&& (dal.getAttributeValue("Sourcemask")== null || dal.getAttributeValue("Sourcemask").equals(""))){
						source = new ACEIPAddress(dal.getAttributeValue("Sourceip"));
					}
					if (dal.getAttributeValue("Destinationany")!= null && dal.getAttributeValue("Destinationany").equalsIgnoreCase("true")){
						dest = new ACEIPAddress();
					}else if (dal.getAttributeValue("Destinationip")!= null &&  dal.getAttributeValue("Destinationip").length() > 0 &&
							dal.getAttributeValue("Destinationmask")!= null && dal.getAttributeValue("Destinationmask").length() > 0){
						dest = new ACEIPAddress(dal.getAttributeValue("Destinationip"), dal.getAttributeValue("Destinationmask"));
					}else if (dal.getAttributeValue("Destinationip")!= null && dal.getAttributeValue("Destinationip").length() > 0
							&&( dal.getAttributeValue("Destinationmask")== null ||dal.getAttributeValue("Destinationmask").equals(""))){
						dest = new ACEIPAddress(dal.getAttributeValue("Destinationip"));
					}
				}catch(Exception e){
					logger.debug("exception in source or dest address "+e);
				}

				String action = null;
				String protocol = null;
				String sport = null;
				String sportOp = null;
				String smin = null;
				String smax = null;
				String dport = null;
				String dportOp = null;
				String dmin= null;
				String dmax = null;
				// Each optional attribute is copied only when non-empty, so an empty string counts
				// the same as a missing one.
				if (dal.getAttributeValue("Permit") != null && dal.getAttributeValue("Permit").length()>0)
					action = dal.getAttributeValue("Permit");
				if (dal.getAttributeValue("Protocol") != null && dal.getAttributeValue("Protocol").length()>0)
					protocol = dal.getAttributeValue("Protocol");
				if (dal.getAttributeValue("Sourceport") != null && dal.getAttributeValue("Sourceport").length()>0)
					sport = dal.getAttributeValue("Sourceport");
				if (dal.getAttributeValue("Portoperator") != null && dal.getAttributeValue("Portoperator").length()>0)
					sportOp = dal.getAttributeValue("Portoperator");
				if (dal.getAttributeValue("Minportrange") != null &&  dal.getAttributeValue("Minportrange").length()>0)
					smin = dal.getAttributeValue("Minportrange");
				if (dal.getAttributeValue("Maxportrange") != null &&  dal.getAttributeValue("Maxportrange").length()>0)
					smax = dal.getAttributeValue("Maxportrange");
				if ( dal.getAttributeValue("Destport") != null &&  dal.getAttributeValue("Destport").length()>0)
					dport = dal.getAttributeValue("Destport");
				if (dal.getAttributeValue("Destportoperator") != null &&  dal.getAttributeValue("Destportoperator").length()>0)
					dportOp = dal.getAttributeValue("Destportoperator");
				if (dal.getAttributeValue("Destminportrange") != null &&  dal.getAttributeValue("Destminportrange").length()>0)
					dmin = dal.getAttributeValue("Destminportrange");
				if (dal.getAttributeValue("Destmaxportrange") != null && dal.getAttributeValue("Destmaxportrange").length()>0)
					dmax = dal.getAttributeValue("Destmaxportrange");
				
				logger.debug("ace values are "+line+"  "+action+"  "+protocol+"  "+source+"  "+dest+"  "+sport+"  "+sportOp+
						"  "+smin+"  "+smax+"  "+dport+"  "+dportOp+"  "+dmin+"  "+dmax);

				// Only "true" or "permit", in any case, gives a permit ACE. An absent or other
				// value gives deny.
				boolean actionbool = false;
				if (action != null){
					if (action.equalsIgnoreCase("true") || action.equalsIgnoreCase("permit"))
						actionbool = true;
				}


				MpcACE ace = new MpcACE(0, line, actionbool);

				if (protocol != null)
					ace.setProtocolExtended(protocol);
				// Address objects are written straight into the ACE's fields when present.
				if (source != null)
					ace._source = source;
				if (dest != null)
					ace._dest = dest;
				if (sport != null) 
					ace.setSourcePort(sport);
				if (sportOp != null)
					ace.setPortOperator(sportOp);
				// A port range is set only when both bounds are present. For example, Minportrange
				// "1024" and Maxportrange "2048" give the range 1024 to 2048. A bound that is not
				// numeric throws into the outer catch, and the ACE is not added.
				if (smin!= null && smax!= null){
					ace.setMinPortRange(Integer.parseInt(smin));
					ace.setMaxPortRange(Integer.parseInt(smax));
				}
				if (dport != null)
					ace.setDestPort(dport);        	        				
				if (dportOp != null)
					ace.setDestPortOperator(dportOp);

				if (dmin!= null && dmax!= null){
					ace.setDestMinPortRange(Integer.parseInt(dmin));
					ace.setDestMaxPortRange(Integer.parseInt(dmax));
				}

				// for extended acl object group support
				if (dal.getAttributeValue("Srcnwogname") != null && dal.getAttributeValue("Srcnwogname").length() >0)
					ace.setSrcNwObjectGroupName(dal.getAttributeValue("Srcnwogname"));

				if (dal.getAttributeValue("Destnwogname") != null && dal.getAttributeValue("Destnwogname").length() >0)
					ace.setDestNwObjectGroupName(dal.getAttributeValue("Destnwogname"));

				if (dal.getAttributeValue("Serviceogname") != null && dal.getAttributeValue("Serviceogname").length() >0)
					ace.setSvcObjectGroupName(dal.getAttributeValue("Serviceogname"));

				// ICMP settings are copied when non-empty. The min and max message codes are
				// parsed as integers, so a bad number fails the whole entry.
				if (dal.getAttributeValue("Icmptype") != null && dal.getAttributeValue("Icmptype").length() >0)
					ace.setIcmpType(dal.getAttributeValue("Icmptype"));

				if (dal.getAttributeValue("Icmpmsgcodeoperator") != null && dal.getAttributeValue("Icmpmsgcodeoperator").length() >0)
					ace.setMsgCodeOperator(dal.getAttributeValue("Icmpmsgcodeoperator"));

				if (dal.getAttributeValue("Icmpmsgcode") != null && dal.getAttributeValue("Icmpmsgcode").length() >0)
					ace.setMsgCode(dal.getAttributeValue("Icmpmsgcode"));

				if (dal.getAttributeValue("Icmpminmsgcode") != null && dal.getAttributeValue("Icmpminmsgcode").length() >0)
					ace.setMinMsgCode(Integer.parseInt(dal.getAttributeValue("Icmpminmsgcode")));

				if (dal.getAttributeValue("Icmpmaxmsgcode") != null && dal.getAttributeValue("Icmpmaxmsgcode").length() >0)
					ace.setMaxMsgCode(Integer.parseInt(dal.getAttributeValue("Icmpmaxmsgcode")));

				// A new ACL starts with just this ACE; an existing one has the ACE appended.
				// Either way, addACL stores the ACL in the collection.
				if (!acls.isACLInCollection(aclName)){
	        		MpcACL acl = new MpcACL(aclName);
	        		acl.addACE(ace);
	        		acls.addACL(acl);
	        		logger.debug("Added acl to aclModel "+acls.toString());
	        	} else {
	        		logger.debug("acl already exists");
	        		MpcACL acl = acls.getACL(aclName);
	        		acl.addACE(ace);
	        		acls.addACL(acl);
	        		logger.debug("Added acl to aclModel "+acls.toString());
	        	}
			} catch (Exception e){
				logger.error("Error assigning value to dice object "+e);
				// The error message is set and the item is returned to the caller.
				item.setErrorMessage("Could not create dice resourceclass object");
				return item;
			}
		}        		        	
		return null;
	}
	/**
	 * Builds an ethertype ACE from the raw "Permit" and "Protocol" strings, leaving all other
	 * fields null, and appends it to the ACL named aclName, creating that ACL if needed. Unlike
	 * the extended path, the action string is passed on without being turned into a boolean.
	 */
	private ConfigErrorItem createEthertypeACL(DiceContainer dc, DALConfigEntryTable dal, String aclName){     	
		logger.debug("Inside createACLEth ");
		ConfigErrorItem item = new ConfigErrorItem();
		ACLModel aclModel = dc.getDataModel(ACLModel.class);

		if (dc!=null){
			if (aclModel == null) {
				aclModel = new ACLModel();
				logger.debug("aclModel is null");
			}	        				        			
			try {
				MpcACLCollection acls = aclModel.getACLCollection();               				

				if (acls == null) {
					logger.debug("creating aclcollection");
					acls = new MpcACLCollection();
				}        			
				MpcACE ace = new MpcACE(3, 0, dal.getAttributeValue("Permit"), 
						dal.getAttributeValue("Protocol"), null, null, null, null, null, null, 
						null, null, null, null);
				// acls was created above if it was missing, so this test always holds.
				if (acls!=null){
					if (!acls.isACLInCollection(aclName)){
						MpcACL acl = new MpcACL(aclName);
						acl.addACE(ace);
						acls.addACL(acl);
						logger.debug("Added acl to aclModel "+acls.toString());
					}else{
						logger.debug("acl already exists");
						MpcACL acl = acls.getACL(aclName);
						acl.addACE(ace);
						acls.addACL(acl);
						logger.debug("Added acl to aclModel "+acls.toString());
					}
					// The collection is set on the model each time, which also attaches a
					// collection that was newly created above.
					aclModel.setACLCollection(acls);
					logger.debug("new acl model is "+aclModel.toString());
				}
			}catch(Exception e){
				logger.error("Error assigning value to dice object "+e);
				item.setErrorMessage("Could not create dice ACL object");
				return item;
			}
		}
		return null;
	}



	/**
	 * Handles an Accesslist entry flagged for resequencing. It adds a marker ACE holding the start
	 * number and step to the ACL named by "Aclname". It then constructs a ResequenceCmd from the
	 * object id and the shared context, and keeps only whether that construction succeeded. For
	 * example, start "10" and increment "5" give a marker ACE with 10 and 5.
	 */
	private ConfigErrorItem reseqeuenceCmds(DiceContainer dc, DALConfigEntryTable dal, Map context){
		logger.debug("Inside reseqeuenceCmds.object id is:"+dal.getObjectId());
		ConfigErrorItem item = new ConfigErrorItem();
		ACLModel aclModel = dc.getDataModel(ACLModel.class);
		if (dc!=null){       		        			
			if (aclModel == null) {
				aclModel = new ACLModel();
				logger.debug("aclModel is null");
			}        			
			try {
				String aclName = dal.getAttributeValue("Aclname");
				MpcACLCollection acls = aclModel.getACLCollection();               				
				if (acls == null) {
					logger.debug("creating aclcollection");
					acls = new MpcACLCollection();
				}        			
				// The "start" and "increment" attributes must both be present and numeric;
				// otherwise the marker entry is skipped and an error is returned.
				int startSeq =  new Integer(dal.getAttributeValue("start"));
				int step = new Integer(dal.getAttributeValue("increment"));
				// The marker is stored in the model before the ResequenceCmd is built, so a
				// failure in the next block returns an error while the marker stays in the ACL.
				MpcACE ace = new MpcACE(2, startSeq, step);
				if (acls!=null){
					if (!acls.isACLInCollection(aclName)){
						MpcACL acl = new MpcACL(aclName);
						acl.addACE(ace);
						acls.addACL(acl);
						logger.debug("Added acl to aclModel "+acls.toString());
					}else{
						logger.debug("acl already exists");
						MpcACL acl = acls.getACL(aclName);
						acl.addACE(ace);
						acls.addACL(acl);
						logger.debug("Added acl to aclModel "+acls.toString());
					}        			        			
					aclModel.setACLCollection(acls);	
					logger.debug("new acl model is "+aclModel.toString());
				}
			}
			catch(Exception e){
				logger.error("Error assigning value to dice object "+e);
				item.setErrorMessage("Could not create dice ACL object");
				return item;
			}
			try{
				// The object itself is discarded. A failure while constructing it is returned as
				// an error item.
				@SuppressWarnings("unused")
				ResequenceCmd cmds = new ResequenceCmd(dal.getObjectId(), null, null, false, context);
			}catch (Exception e){
				logger.error("Error in generating Resequence post processing "+e);
				item.setErrorMessage("Error in generating Resequence post processing");
				return item;
			}
		}else {
			logger.error("DC is null");
			item.setErrorMessage("DC is null");
			return item;
		}

		return null;
	}
	

}
