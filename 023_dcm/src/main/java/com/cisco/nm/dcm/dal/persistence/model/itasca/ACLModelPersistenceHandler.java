/*
 * Moves access lists between the device ACL model held in the DiceContainer and the Accesslist
 * database entities of the current virtual context. load() reads the context's Accesslist rows and
 * their extended or ethertype entries into MpcACL objects, then installs them as the model's ACL
 * collection. Saving takes three ordered steps that share state through the persister context map
 * under "acllist" and through two static flags. preSave builds detached Accesslist entities from
 * the model, save attaches the virtual context and resolves object group names, and postSave hands
 * each list to the DB session.
 */
package com.cisco.nm.dcm.dal.persistence.model.itasca;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.persistence.BasePersistenceHandler;
import com.cisco.nm.dcm.dal.persistence.DBSession;
import com.cisco.nm.dcm.dal.persistence.Persister;
import com.cisco.nm.dcm.domain.Accesslist;
import com.cisco.nm.dcm.domain.Ethertypeaclentry;
import com.cisco.nm.dcm.domain.Extendedaclentry;
import com.cisco.nm.dcm.domain.Objectgroup;
import com.cisco.nm.dcm.domain.Virtualcontext;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.features.mpcacl.cli.ACLModel;
import com.cisco.nm.dice.pkgs.features.mpcacl.dm.ACEIPAddress;
import com.cisco.nm.dice.pkgs.features.mpcacl.dm.MpcACE;
import com.cisco.nm.dice.pkgs.features.mpcacl.dm.MpcACL;
import com.cisco.nm.dice.pkgs.features.mpcacl.dm.MpcACLCollection;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

public class ACLModelPersistenceHandler extends BasePersistenceHandler {
	static Logger logger = Logger.getLogger(ACLModelPersistenceHandler.class);

	/**
	 * Set to true by preSaveACLClass as soon as the model holds at least one ACL, and read by
	 * postSaveACLClass. It is static, so every instance shares it, and this class never assigns
	 * false to it after initialization.
	 */
	static boolean anyAcls = false;
	/**
	 * Recomputed on every saveACLClass call: true when the persister context yields a virtual
	 * context. postSaveACLClass writes only when this flag and anyAcls are both true.
	 */
	static boolean isVC = false;
	public ACLModelPersistenceHandler(DiceContainer dc, Persister persister) {
		super(dc,persister);
		logger.debug("ACLModelPersistenceHandler Constructor");
	}
	   /**
	    * Pre-save
	    *  1 ACL  table
	    * @throws Exception on error
	    */
	   @Override
	   public void preSave() throws Exception
	   {
		   logger.debug("preSave ACLs");
		   preSaveACLClass();
	   }
	   /**
	    * Save 
	    *  1 ACL table
	    * @throws Exception 
	    */
	   @Override
	   public void save() throws Exception
	   {
		   logger.debug("save ACLs");
		   // Depends on preSave having placed the "acllist" map in the persister context; without
		   // that map this step changes nothing.
		   saveACLClass();
	   }

	   /**
	    * Post-save 
	    * @throws Exception on error
	    */
	   @Override
	   public void postSave() throws Exception
	   {
		   logger.debug("postSave ACL Class - nothing");
		   // Must run after save, because it reads the isVC flag that save sets.
		   postSaveACLClass();
	   }

	   /**
	    * Pre-load
	    * @throws Exception on error
	    */
	   @Override
	   public void preLoad() throws Exception
	   {
	   }
	   /**
	    * Load the access lists of the virtual context into the ACL model
	    * @throws Exception on error
	    */
	   @Override
	   public void load() throws Exception{

		   logger.debug("ACL class load() is called");
		   // The virtual context's access lists are the only source; the model's ACL collection is
		   // replaced wholesale at the end rather than merged.
		   Virtualcontext vc = persister.getContext().getVirtualContext();
		   ACLModel aclM = dc.getDataModel(ACLModel.class);
		   MpcACLCollection acls = new MpcACLCollection();
		   // Keyed by ACL name, so a second Accesslist with the same name replaces the first one
		   // put here.
		   Hashtable aclCollection = new Hashtable();
		   Set als = vc.getAccesslists();
		   Iterator iter = als.iterator();

		   while(iter.hasNext()){
			   Accesslist al = (Accesslist)iter.next();
			   logger.debug("db access list details " + al.toString());
			   MpcACL acl = new MpcACL(al.getAclname());
			   Iterator i = null;
			   Set exaces = al.getExtendedaclentries();
			   Set etheraces = al.getEthertypeaclentries();
			   String type = al.getAcltype();
			   // Entries are read only when they match the list type. Extended entries under a
			   // list typed "ethertype" are ignored. A null acltype loads no entries.
			   if( exaces != null && "extended".equalsIgnoreCase(type)){
				   logger.debug("set of ex is not null");
				   i = exaces.iterator();
				   while(i != null && i.hasNext()){
					   Extendedaclentry ex = (Extendedaclentry)i.next();
					   if(ex != null){
						   logger.debug("ex is not null");
						   ACEIPAddress source = null;
						   if(ex.getSourcehost() != null){		
							   source = new ACEIPAddress(ex.getSourcehost());
						   }
						   else if(ex.getSourceip() != null && ex.getSourcemask() != null && ex.getSourceip().length() > 0 && ex.getSourcemask().length() > 0){	
							   source = new ACEIPAddress(ex.getSourceip(),ex.getSourcemask());	
						   }
						   else if((ex.getSourceip() != null && ex.getSourcemask() == null) || (ex.getSourceip() != null && ex.getSourcemask() != null && ex.getSourceip().length() > 0 && ex.getSourcemask().length() == 0)){	
							   // this is used when sourcehost == null && sourceany == null but softdb has ip, we assume it is host
							   source = new ACEIPAddress(ex.getSourceip());		
						   }
						   else {
							   logger.debug("source is any");
							   source = new ACEIPAddress();
						   }
						   // Destination follows the same four-way precedence as the source: host,
						   // then ip with mask, then ip alone, then any.
						   ACEIPAddress dest = null;
						   if(ex.getDestinationhost() != null){
							   dest = new ACEIPAddress(ex.getDestinationhost());
						   }
						   else if(ex.getDestinationip() != null && ex.getDestinationmask() != null && ex.getDestinationip().length() > 0 && ex.getDestinationmask().length() > 0){
							   dest = new ACEIPAddress(ex.getDestinationip(), ex.getDestinationmask());
						   }
						   else if((ex.getDestinationip() != null && ex.getDestinationmask() == null) || (ex.getDestinationip() != null && ex.getDestinationmask() != null && ex.getDestinationip().length() > 0 && ex.getDestinationmask().length() == 0)){
							   dest = new ACEIPAddress(ex.getDestinationip());
						   }
						   else {
							   dest = new ACEIPAddress();
						   }
						   logger.debug("create mpc");
						   // type 0: extended entry
						   MpcACE ace = new MpcACE(0, ex.getLinenumber().intValue(), ex.isPermit().booleanValue());
						   // An empty protocol string is treated like null and left unset on the
						   // ACE.
						   if(ex.getProtocol() != null && ex.getProtocol().length()> 0)
							   ace.setProtocol(ex.getProtocol());
						   if(source != null)
							   ace.setSource(source);
						   if(dest != null)
							   ace.setDestination(dest);
						   // The port operator is copied only together with a single source port;
						   // range bounds are copied whenever the minimum is present.
						   if(ex.getSourceport() != null){
							   ace.setSourcePort(ex.getSourceport());
							   ace.setPortOperator(ex.getPortoperator());
						   }
						   if(ex.getMinportrange() != null){
							   ace.setMinPortRange(ex.getMinportrange());
							   ace.setMaxPortRange(ex.getMaxportrange());
						   }
						   if(ex.getDestport() != null){
							   ace.setDestPort(ex.getDestport());
							   ace.setDestPortOperator(ex.getDestportoperator());
						   }
						   if(ex.getDestminportrange() != null){
							   ace.setDestMinPortRange(ex.getDestminportrange());
							   ace.setDestMaxPortRange(ex.getDestmaxportrange());
						   }
						   if(ex.getServiceogname() != null)
							   ace.setSvcObjectGroupName(ex.getServiceogname());
						   if(ex.getSrcnwogname() != null)
							   ace.setSrcNwObjectGroupName(ex.getSrcnwogname());
						   if(ex.getDestnwogname() != null)
							   ace.setDestNwObjectGroupName(ex.getDestnwogname());
						   if(ex.getIcmptype()!= null)
							   ace.setIcmpType(ex.getIcmptype());
						   if(ex.getIcmpmsgcodeoperator() != null)
							   ace.setMsgCodeOperator(ex.getIcmpmsgcodeoperator());
						   if(ex.getIcmpmsgcode()!= null)
							   ace.setMsgCode(ex.getIcmpmsgcode());
						   // A stored value of -1 for the min or max ICMP code marks it as absent,
						   // so it is not copied into the model.
						   if(ex.getIcmpminmsgcode() != null && ex.getIcmpminmsgcode().intValue() != -1)
							   ace.setMinMsgCode(ex.getIcmpminmsgcode());
						   if(ex.getIcmpmaxmsgcode() != null && ex.getIcmpmaxmsgcode().intValue() != -1)
							   ace.setMaxMsgCode(ex.getIcmpmaxmsgcode());
						   acl.addACE(ace);
						   logger.info("adding ace " + ace.toString());
					   }
					   else {
						   logger.info("ex is null");
					   }
				   }
			   }
			   if( etheraces != null && "ethertype".equalsIgnoreCase(type)){
				   i = etheraces.iterator();
				   while(i != null && i.hasNext()){
					   Ethertypeaclentry ex = (Ethertypeaclentry)i.next();
					   // type 3: ethertype entry
					   MpcACE ace = new MpcACE(3, 0,ex.isPermit().booleanValue(), ex.getProtocol(), null, null, null, null, null, null, null, null, null, null);
					   acl.addACE(ace);
					   logger.info("adding ace " + ace.toString());
				   }
			   }
			   // The list-level remark becomes one remark ACE appended after all entries, so each
			   // loaded list has at most one remark.
			   if(al.getRemark() != null && al.getRemark().length() > 0){
				   // type 1: remark entry
				   MpcACE ace = new MpcACE(1, al.getRemark());
				   acl.addACE(ace);
			   }
			   logger.info("adding acl " + acl.toString());
			   aclCollection.put(acl.getName(),acl);
		   }
		   // The collection is set even when the context has no access lists, which leaves the
		   // model with an empty ACL table.
		   acls.setMpcACLs(aclCollection);
		   aclM.setACLCollection(acls);
		   logger.info("acl collection loaded " + acls.toString());
	   }

	   /**
	    * Builds the Accesslist entities from the ACL model
	    * and stores them in the context under "acllist"
	    */

	   public void preSaveACLClass()
	   {
		   DBSession session = persister.getCurrentSession();
		   // Returning here happens before the "acllist" map is put into the context, so the later
		   // save and postSave steps find no map and persist nothing.
		   if (session == null)
		   {
			   logger.error("persistACLClass() fails because cannot find the parent session");
			   return;
		   }

		   try {
			   HashMap acllist = new HashMap();
			   // The map is registered before the model is read, so a failure while reading leaves
			   // an empty or partly filled map for save and postSave.
			   persister.getContext().put("acllist", acllist);		

			   try{
				   ACLModel aclModel = dc.getDataModel(ACLModel.class);
				   if(aclModel != null){
					   logger.info("Going to populate the dbaclModel in the DB");
					   if(aclModel.getACLCollection() != null){
						   Hashtable acls = aclModel.getACLCollection().getMpcACLs();
						   if(acls != null && acls.size() > 0){
							   logger.debug("acls hashtable contains " + acls.toString() + "\n size " + acls.size());
							   Enumeration nameKeys = acls.keys();
							   while(nameKeys.hasMoreElements()){
								   anyAcls = true;
								   String name = (String)nameKeys.nextElement();
								   MpcACL acl = (MpcACL)(acls.get(name));
								   // A new detached entity with no virtual context; saveACLClass
								   // sets its vcid later.
								   Accesslist dbacl = new Accesslist();
								   dbacl.setAclname(name);
								   HashSet dbExAces = new HashSet();
								   HashSet dbEtheraces = new HashSet();
								   Enumeration aces = acl.getACEs();
								   while(aces != null && aces.hasMoreElements()){
									   MpcACE tempAce = (MpcACE)aces.nextElement();
									   logger.info("tempace is " + tempAce.toString());
									   // A remark makes the list "extended" only when no type is
									   // set yet, and keeps only one remark per list, so a later
									   // remark overwrites an earlier one. An ethertype entry that
									   // comes after it switches the type to "ethertype".
									   if(tempAce.isRemark()){
										   if(dbacl.getAcltype() == null)
											   dbacl.setAcltype("extended");
										   dbacl.setRemark(tempAce.getRemark());
									   }
									   else if(tempAce.isExtended()){
										   // Every extended entry sets the type, and every
										   // ethertype entry sets it the other way, so the last
										   // typed entry decides the list's type. Example:
										   // extended, ethertype, extended gives "extended". On
										   // load, only entries that match this type are read
										   // back.
										   dbacl.setAcltype("extended");
										   Extendedaclentry dbExtend = new Extendedaclentry();
										   dbExtend.setPermit(Boolean.valueOf(tempAce.getAction()));
										   dbExtend.setProtocol(tempAce.getProtocol());
										   dbExtend.setLinenumber(Integer.valueOf(tempAce.getLineNumber()));
										   if(tempAce.getSource() != null){
											   ACEIPAddress tAdd = tempAce.getSource();
											   // The any flag is always stored; the host and
											   // network branches below fill in the address
											   // columns.
											   dbExtend.setSourceany(Boolean.valueOf(tAdd.isAny()));
											   logger.debug("tAdd any is " + tAdd.isAny());
											   // For a host, the same string goes into both the
											   // host and ip columns, which lets load rebuild it
											   // from the host column first.
											   if(tAdd.isHost() && tAdd.getHost() != null){
												   logger.debug("tAdd is host " + tAdd.getHost() + tAdd.getIPAddress());
												   dbExtend.setSourcehost(tAdd.getHost());
												   dbExtend.setSourceip(tAdd.getHost());
											   }
											   // A host whose host string is null falls back to the
											   // plain IP address for both columns.
											   if(tAdd.isHost() && tAdd.getHost() == null && tAdd.getIPAddress() != null){
												   logger.debug("tAdd is host2" + tAdd.getHost() + tAdd.getIPAddress());
												   dbExtend.setSourcehost(tAdd.getIPAddress());
												   dbExtend.setSourceip(tAdd.getIPAddress());
											   }
											   // A network address stores the IP and wildcard mask
											   // in separate columns, matching the ip-with-mask
											   // branch in load.
											   if(!tAdd.isAny() && !tAdd.isHost()){
												   logger.debug("tAdd is 2 " + tAdd.getIPAddress() + " " + tAdd.getWildcardMask());
												   dbExtend.setSourceip(tAdd.getIPAddress());
												   dbExtend.setSourcemask(tAdd.getWildcardMask());
											   }
											   logger.debug("tAdd is " + tAdd);
										   }
										   if(tempAce.getDestination() != null){
											   ACEIPAddress tAdd = tempAce.getDestination();
											   dbExtend.setDestinationany(Boolean.valueOf(tAdd.isAny()));
											   // The host value set here may be null; the two
											   // checks below overwrite it whenever a host string
											   // or IP is available.
											   if(tAdd.isHost())
												   dbExtend.setDestinationhost(tAdd.getHost());
											   if(tAdd.isHost() && tAdd.getHost() != null){
												   logger.debug("tAdd is host " + tAdd.getHost() + tAdd.getIPAddress());
												   dbExtend.setDestinationhost(tAdd.getHost());
												   dbExtend.setDestinationip(tAdd.getHost());
											   }
											   if(tAdd.isHost() && tAdd.getHost() == null && tAdd.getIPAddress() != null){
												   logger.debug("tAdd is host 2" + tAdd.getHost() + tAdd.getIPAddress());
												   dbExtend.setDestinationhost(tAdd.getIPAddress());
												   dbExtend.setDestinationip(tAdd.getIPAddress());
											   }
											   if(!tAdd.isAny() && !tAdd.isHost()){
												   dbExtend.setDestinationip(tAdd.getIPAddress());
												   dbExtend.setDestinationmask(tAdd.getWildcardMask());
											   }

										   }

										   // A single source port is stored only when the ACE
										   // reports a port and the value is non-null.
										   if(tempAce.getSourcePort() != null && tempAce.isSourcePort()){
											   dbExtend.setSourceport(tempAce.getSourcePort());
											   dbExtend.setPortoperator(tempAce.getPortOperator());
										   }
										   //This is for source port range
										   if(tempAce.isSourcePortRange()){
											   // A port range sets the operator to "range",
											   // replacing any operator written by the single-port
											   // step above.
											   dbExtend.setMinportrange(Integer.valueOf(tempAce.getMinPortRange()));
											   dbExtend.setMaxportrange(Integer.valueOf(tempAce.getMaxPortRange()));
											   dbExtend.setPortoperator("range");
										   }
										   //This is for destination port
										   if(tempAce.getDestPort() != null && tempAce.isDestPort()){
											   dbExtend.setDestport(tempAce.getDestPort());
											   dbExtend.setDestportoperator(tempAce.getDestPortOperator());
										   }
										   if(tempAce.isDestPortRange()){
											   // The destination range likewise overrides the
											   // destination operator with "range".
											   dbExtend.setDestminportrange(Integer.valueOf(tempAce.getDestMinPortRange()));
											   dbExtend.setDestmaxportrange(Integer.valueOf(tempAce.getDestMaxPortRange()));	
											   dbExtend.setDestportoperator("range");
										   }

										   if(tempAce.getIcmpType() != null)
											   dbExtend.setIcmptype(tempAce.getIcmpType());
										   if(tempAce.getMsgCodeOperator() != null)
											   dbExtend.setIcmpmsgcodeoperator(tempAce.getMsgCodeOperator());
										   if(tempAce.getMsgCode() != null )
											   dbExtend.setIcmpmsgcode(tempAce.getMsgCode());
										   if(tempAce.getMsgCodeOperator() != null && tempAce.getMsgCodeOperator().equalsIgnoreCase("range")){
											   // Copies the ICMP min and max codes from the model.
											   dbExtend.setIcmpminmsgcode(tempAce.getMinMsgCode());
											   dbExtend.setIcmpmaxmsgcode(tempAce.getMaxMsgCode());
										   }
										   // Each entry points back to its parent list; the entry
										   // sets are attached to the list after the loop.
										   dbExtend.setAclid(dbacl);
										   dbExAces.add(dbExtend);
									   }
									   else if(tempAce.isEthertype()){
										   logger.debug("tempace is ethertype");
										   // Ethertype entries carry only permit and protocol,
										   // matching what load reads back.
										   dbacl.setAcltype("ethertype");
										   Ethertypeaclentry dbEth = new Ethertypeaclentry();
										   logger.debug(" action = " + tempAce.getAction());
										   dbEth.setPermit(Boolean.valueOf(tempAce.getAction()));
										   logger.debug("tempace protocol = " + tempAce.getProtocol());
										   dbEth.setProtocol(tempAce.getProtocol());
										   dbEth.setAclid(dbacl);
										   dbEtheraces.add(dbEth);
									   }
								   }
								   // set the ACEs
								   logger.info("\nfinal extended are " + dbExAces + " size " + dbExAces.size() + "\n");
								   // Both entry sets are always assigned, possibly empty,
								   // replacing whatever the entity held.
								   dbacl.setExtendedaclentries(dbExAces);
								   logger.debug("\nfinal ethertypes are " + dbEtheraces + " size " + dbEtheraces.size() + "\n");
								   dbacl.setEthertypeaclentries(dbEtheraces);
								   logger.debug("accesslist is " + dbacl.toString());
								   // Entities are keyed by the model's ACL name, which
								   // ObjectGroupMapping later uses to find the model ACL again.
								   acllist.put(name, dbacl);
							   }
						   }
					   }
					   else{
						   logger.info("acls are null here");
					   }
				   }
				   else{
					   logger.info("aclModel is null");
				   }
			   }
			   catch(Exception ex){
				   // The error is logged and swallowed, so preSave never fails the save sequence;
				   // later steps work with whatever the map holds.
				   logger.info("Error in preSaveACLS " + ex);
				   ex.printStackTrace();
			   }
		   } catch(Exception e) {
			   logger.info("exception while getting context in presaveacl " + e);
		   }
		   logger.debug("done presave for acl");
	   }

	   public void saveACLClass() throws Exception {
		   logger.info("in saveacl class");
		   DBSession session = persister.getCurrentSession();
		   if (session == null)
		   {
			   logger.error("persist acl fails because cannot find the parent session");
			   return;
		   }
		   // vc is assigned before the model is read, so an exception from the model lines below
		   // still leaves the virtual context set.
		   Virtualcontext vc = null;
		   try{
			   vc = persister.getContext().getVirtualContext();
			   ACLModel aclModel = dc.getDataModel(ACLModel.class);
			   // The returned table is discarded; a null model or collection here only ends in the
			   // logged exception.
			   aclModel.getACLCollection().getMpcACLs();
			   logger.debug("get the virtual context id " + vc);
		   }
		   catch(Exception e){
			   logger.debug("exception while getting vc " + e);
		   }
		   // isVC is set from this call's lookup, so postSave reflects the most recent save.
		   if(vc == null){ // if the virtual context is not found, assumed that this is a single vc
			   isVC = false;
		   }
		   else{
			   isVC = true;
			   try{
				   if(persister.getContext().get("acllist") != null){
					   HashMap acllist = (HashMap) persister.getContext().get("acllist");
					   logger.debug("acllist in saveaclclass " + acllist);
					   if(acllist != null && acllist.size() > 0){
						   Iterator itor=acllist.values().iterator();
						   while ((itor != null) && itor.hasNext()){
							   Accesslist dbacl = (Accesslist) itor.next();
							   logger.debug("accesslitst " + dbacl);
							   // Binds each detached list to the current virtual context before
							   // postSave writes it.
							   dbacl.setVcid(vc);
							   // Fills the object group name columns, which preSave does not set.
							   ObjectGroupMapping(dbacl);
						   } 
					   }
				   }
				   else
					   logger.debug("acllist is null");
			   }
			   catch(Exception e){
				   // Errors are logged, not rethrown, so postSave still runs with any lists
				   // already updated.
				   logger.error("exception while setting acllists " + e);
			   }
		   }
		   logger.info("done save for acl");
	   }

	   public void postSaveACLClass() throws Exception{
		   DBSession session = persister.getCurrentSession();
		   if (session == null)
		   {
			   logger.error("persist acl fails because cannot find the parent session");
			   return;
		   }
		   logger.debug("anyacls is " + anyAcls);
		   // Both flags must hold: anyAcls from preSave and isVC from save.
		   if(anyAcls && isVC){
			   try{
				   if(persister.getContext().get("acllist") != null){
					   HashMap acllist = (HashMap) persister.getContext().get("acllist");
					   logger.debug("acllist in postsaveaclclass " + acllist);
					   logger.debug("anyacls is " + anyAcls);
					   if(acllist != null && acllist.size() > 0){
						   Iterator itor=acllist.values().iterator();
						   while ((itor != null) && itor.hasNext()){
							   Accesslist dbacl = (Accesslist) itor.next();
							   logger.debug("accesslitst " + dbacl + " virtual context is " + dbacl.getVcid());

							   // Each list is saved on its own; failures propagate through the
							   // rethrow below.
							   session.save(dbacl);
						   } 
					   }
				   }
				   else
					   logger.info("acllist is null");
			   }
			   catch(Exception e){
				   logger.error("exception while setting acllists " + e);
				   // Unlike preSave and save, this step passes the exception on to the caller.
				   throw e;
			   }
		   }
		   logger.info("done postsave for acl");
	   }

	   /**
	    * For each extended entity, finds the model ACE with the same line number in the model ACL
	    * of the same name. Each object group name on that ACE is resolved through the
	    * "objectgroups" map in the persister context. Ethertype entries are not visited.
	    */
	   private void ObjectGroupMapping(Accesslist dbacl){
		   ACLModel aclModel = dc.getDataModel(ACLModel.class);
		   MpcACL mpcacl = aclModel.getACLCollection().getACL(dbacl.getAclname());
		   if(dbacl.getExtendedaclentries() != null){
			   Iterator itor=dbacl.getExtendedaclentries().iterator();
			   while (itor.hasNext()){
				   Extendedaclentry dbexacl = (Extendedaclentry) itor.next();
				   // Line numbers link database entries to model ACEs; preSave copied them from
				   // the same ACEs.
				   int linenum = dbexacl.getLinenumber();
				   MpcACE diceace = mpcacl.getACELine(linenum);
				   if(diceace != null){
					   Objectgroup ogid = null;
					   // The map is keyed by the model's group name, and its values are
					   // Objectgroup entities.
					   HashMap oglist =  (HashMap) persister.getContext().get("objectgroups");
					   if(diceace.getSvcObjectGroupName() != null){
						   ogid = (Objectgroup)oglist.get(diceace.getSvcObjectGroupName());
						   // A name with no match in the map leaves the column unset, so only
						   // known groups are written.
						   if(ogid != null)
							   dbexacl.setServiceogname(ogid.getObjectgroupname());
					   }
					   if(diceace.getSrcNwObjectGroupName() != null){
						   ogid = (Objectgroup) oglist.get(diceace.getSrcNwObjectGroupName());
						   if(ogid != null)
							   dbexacl.setSrcnwogname(ogid.getObjectgroupname());
					   }
					   if(diceace.getDestNwObjectGroupName() != null){
						   ogid = (Objectgroup) oglist.get(diceace.getDestNwObjectGroupName());
						   if(ogid != null)
							   dbexacl.setDestnwogname(ogid.getObjectgroupname());
					   }
				   }
			   }

		   }
	   }  

}
