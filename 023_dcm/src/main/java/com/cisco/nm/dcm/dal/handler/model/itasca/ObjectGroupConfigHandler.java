/*
 * Applies object-group configuration entries to the object-group data model (AbstractOGModel) held
 * in a DiceContainer, through a lazily created singleton handler. Each entry point (create, update
 * and delete) converts the incoming ConfigTableEntry with DALConfigEntryTable.rmo2Dal. It then
 * picks a private helper by the entry's table name. The exact name Objectgroup addresses a whole
 * group, while names containing Objectgroup%<member table> address a host, network, protocol, ICMP
 * or protocol-number member. Member helpers take the group name from the first %-separated token
 * of the object id, look the group up, change its children and store it back with addOG. Helpers
 * return null when they finish and a ConfigErrorItem when a check fails or an exception is caught;
 * the entry points also return null when no table name matches.
 */
package com.cisco.nm.dcm.dal.handler.model.itasca;

import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.dal.common.ConfigErrorItem;
import com.cisco.nm.dcm.dal.handler.BaseConfigHandler;
import com.cisco.nm.dcm.dal.handler.DALConfigEntryTable;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.features.objectgroup.dm.AbstractOGModel;
import com.cisco.nm.dice.pkgs.features.objectgroup.dm.Objectgroup;
import com.cisco.nm.dice.pkgs.features.objectgroup.dm.Objectgrouphost;
import com.cisco.nm.dice.pkgs.features.objectgroup.dm.Objectgroupicmp;
import com.cisco.nm.dice.pkgs.features.objectgroup.dm.Objectgroupnetwork;
import com.cisco.nm.dice.pkgs.features.objectgroup.dm.Objectgroupprotocol;
import com.cisco.nm.dice.pkgs.features.objectgroup.dm.Objectgroupprotonumber;

import java.util.Map;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;

/**
 * Holds no per-call state of its own; all model state lives in the DiceContainer passed to each
 * call, and the only static state is the singleton and the logger.
 */
public class ObjectGroupConfigHandler extends BaseConfigHandler {

	/**
	 * Lazily created shared handler, assigned once by instance().
	 */
	private static ObjectGroupConfigHandler instance;
	static Logger logger = Logger
			.getLogger(ObjectGroupConfigHandler.class);

	/**
	 * Synchronized so that concurrent first calls cannot create two handlers; every later call
	 * returns the same object.
	 */
	public static synchronized ObjectGroupConfigHandler instance() {
		if (instance == null)
			instance = new ObjectGroupConfigHandler();

		return instance;
	}

	/**
	 * Returns false when the container has no AbstractOGModel or when getOG finds no group with
	 * this name, and true otherwise.
	 */
	private boolean existObjectGroup(DiceContainer diceContainer, String ogname)
	{		
		Objectgroup og = null;		
		AbstractOGModel ogmodel = diceContainer.getDataModel(AbstractOGModel.class);
		
		if(ogmodel != null)
			og = ogmodel.getOG(ogname);
		
		return (og == null ? false : true);
	}
	
	/**
	 * Adds a group or one group member. A null cmd, or a converted entry lacking a table name or
	 * object id, yields an error item before the model is touched. Returns whatever the chosen
	 * helper returns.
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected ConfigErrorItem create(DiceContainer diceContainer, ConfigTableEntry cmd, Map context) throws Exception 
	{
		if(cmd == null)
		{
			ConfigErrorItem item = new ConfigErrorItem();
			item.setErrorMessage("Cmd is null");
			return item;
		}
		
		// The converted entry supplies the table name, object id and attribute values that every
		// helper reads.
		DALConfigEntryTable dal = DALConfigEntryTable.rmo2Dal(cmd);
		
		if(dal.getTableName() == null || dal.getObjectId() == null)
		{
			ConfigErrorItem item = new ConfigErrorItem();
			item.setErrorMessage("table name or table value is null");
			return item;
		}
				
			logger.info("dal.getTableName():" + dal.getTableName());
		AbstractOGModel ogmodel = diceContainer.getDataModel(AbstractOGModel.class);
		// The exact match is tested first because every member table name also contains
		// Objectgroup; member tables are matched with contains, so Objectgroup%Objectgrouphost
		// followed by more text still selects the host branch.
		if (dal.getTableName().equals("Objectgroup"))
		{
			return createOG(diceContainer, dal);
		}
		else
			if (dal.getTableName().contains("Objectgroup%Objectgrouphost"))
			{
				return createoghost(diceContainer, dal);	
			}
			else if(dal.getTableName().contains("Objectgroup%Objectgroupnetwork"))
			{
				return createognetwork(diceContainer,dal);
			}
			else if(dal.getTableName().contains("Objectgroup%Objectgroupprotocol"))
			{
				return createogprotocol(diceContainer,dal);
			}
			else if(dal.getTableName().contains("Objectgroup%Objectgroupicmp"))
			{
				return createogicmp(diceContainer,dal);
			}
			else if(dal.getTableName().contains("Objectgroup%Objectgroupprotnumbers"))
			{
				return createogprotoentries(diceContainer,dal);
			}
			
		// Reached when the table name matches none of the six branches; the caller receives the
		// same null that a successful helper returns.
		return null;
	}

	/**
	 * Handles only three table kinds. A whole group goes to updateOg, while protocol and ICMP
	 * members are sent to the same create helpers used by create, so their attributes build a new
	 * child that is passed to addChild. Host, network and protocol-number tables fall through to
	 * null.
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected ConfigErrorItem update(DiceContainer diceContainer, ConfigTableEntry cmd, Map context) throws Exception {

		// Allocated up front and shared by both validation failures below.
		ConfigErrorItem item = new ConfigErrorItem();		
		logger.debug("Inside update in Objectgroup.");
		//Validations
		if(cmd == null)
		{
			item.setErrorMessage("Cmd is null");
			return item;
		}
		
		DALConfigEntryTable dal = DALConfigEntryTable.rmo2Dal(cmd);
		
		if(dal.getTableName() == null || dal.getObjectId() == null)
		{
			item.setErrorMessage("table name or table value is null");
			return item;
		}
		
		logger.info("dal.getTableName():" + dal.getTableName());
		// Group-level updates need the exact table name; member tables are matched with contains.
		if(dal.getTableName().equals("Objectgroup"))
		{
			return updateOg(diceContainer, dal);
		}
		
		else if(dal.getTableName().contains("Objectgroup%Objectgroupprotocol"))
		{
			return createogprotocol(diceContainer,dal);
		}
		else if(dal.getTableName().contains("Objectgroup%Objectgroupicmp"))
		{
			return createogicmp(diceContainer,dal);
		}
		
		return null;
	}

	/**
	 * Removes a group or one member, dispatching on the table name in the same order as create; an
	 * unmatched name returns null.
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected ConfigErrorItem delete(DiceContainer diceContainer, ConfigTableEntry cmd, Map context) throws Exception {
		ConfigErrorItem item = new ConfigErrorItem();
		DALConfigEntryTable dal = DALConfigEntryTable.rmo2Dal(cmd);
		
		logger.info("Inside delete in ObjectGroupConfigHandler."+dal.getTableName());
		
		// This exact match must stay ahead of the contains tests, since every member table name
		// also contains Objectgroup.
		if(dal.getTableName().equals("Objectgroup"))
		{
			return deleteOG(diceContainer, dal);
		}
		else if(dal.getTableName().contains("Objectgroup%Objectgrouphost"))
		{
			return deleteoghost(diceContainer, dal);
		}
		else if(dal.getTableName().contains("Objectgroup%Objectgroupnetwork"))
		{
			return deleteognetwork(diceContainer,dal);
		}
		else if(dal.getTableName().contains("Objectgroup%Objectgroupprotocol"))
		{
			return deleteogprotocol(diceContainer,dal);
		}
		else if(dal.getTableName().contains("Objectgroup%Objectgroupicmp"))
		{
			return deleteogicmp(diceContainer,dal);
		}
		else if(dal.getTableName().contains("Objectgroup%Objectgroupprotnumbers"))
		{
			return deleteogprotoentries(diceContainer,dal);
		}
		
		return null;
	}
	
	/**
	 * Builds a group from the Objectgroupname attribute plus optional Description and Grouptype,
	 * and registers it under that name. When the container has no AbstractOGModel only a console
	 * message is printed; addOG then throws inside the try, and the catch turns that into an error
	 * item.
	 */
	private ConfigErrorItem createOG(DiceContainer dc, DALConfigEntryTable dal)
	{
		System.out.println("Inside createOG.");
		ConfigErrorItem item = new ConfigErrorItem();
		AbstractOGModel ogModel = dc.getDataModel(AbstractOGModel.class);   
		if(ogModel !=null )
		{
			System.out.println("Abstract object group model is not null");
		}
		else
		{
			System.out.println("Abstract object group class model is Null");
		}
		
		try
		{			
//	Data model
			String ogname =dal.getAttributeValue("Objectgroupname");
			Objectgroup og = new Objectgroup(ogname);
			// Each optional attribute is checked with containAttribute, so an absent one leaves
			// the field as the constructor set it.
			if(dal.containAttribute("Description"))		
					og.descrstring = dal.getAttributeValue("Description");
			if(dal.containAttribute("Grouptype"))		
				og.grouptype = dal.getAttributeValue("Grouptype");						
				ogModel.addOG(ogname,og);			
		}
		catch(Exception e)
		{
			logger.error("Error assigning value to dice object" + e);			
			item.setErrorMessage("Could not create dice Objectgroup object");
			return item;
		}		
		return null;	
	}
	/**
	 * Adds a host member. The host object is built from Ipaddress first; the object id is then
	 * split on % to find the group it belongs to.
	 */
	private ConfigErrorItem createoghost(DiceContainer dc, DALConfigEntryTable dal)
	{
		System.out.println("Inside createoghost.");
		ConfigErrorItem item = new ConfigErrorItem();
		AbstractOGModel ogModel = dc.getDataModel(AbstractOGModel.class);   
		if(ogModel !=null )
		{
			System.out.println("Abstract object group model is not null");
		}
		else
		{
			System.out.println("Abstract object group class model is Null");
		}
		
		try
		{			
//	Data model
			String ipaddr = dal.getAttributeValue("Ipaddress");
			Objectgrouphost  ogh = new Objectgrouphost(ipaddr);
			
			StringTokenizer st = new StringTokenizer(dal.getObjectId(), "%");
			
			// With fewer than two tokens the problem is only logged, and the returned item carries
			// no message.
			if(st.countTokens() < 2)
			{
				logger.error("Does not have the right format of Objectgroup%Objectgrouphost");
				return item;
			}
			
			String ogname = st.nextToken();
			logger.debug("Objectgroup name is:" + ogname);
			// If no group has this name, og is null and the next line throws; the catch reports
			// that as an error item, so a member can only be added after its group exists.
			Objectgroup og = ogModel.getOG(ogname);
			og.addChild(ogh.getKey(),ogh);
			// Stores the changed group back into the model under its groupid.
			ogModel.addOG(og.groupid,og);			
		}
		catch(Exception e)
		{
			logger.error("Error assigning value to dice object" + e);			
			item.setErrorMessage("Could not create dice Objectgroup host object");
			return item;
		}		
		return null;
	}
	
   /**
    * Adds a network member built from Networkaddress and Networkmask, then attaches it to the
    * group named by the first % token, with the same token check and failure handling as
    * createoghost.
    */
   private ConfigErrorItem createognetwork(DiceContainer dc, DALConfigEntryTable dal)
   {
   	System.out.println("Inside createognetwork.");
		ConfigErrorItem item = new ConfigErrorItem();
		AbstractOGModel ogModel = dc.getDataModel(AbstractOGModel.class);   
		if(ogModel !=null )
		{
			System.out.println("Abstract object group model is not null");
		}
		else
		{
			System.out.println("Abstract object group class model is Null");
		}
		
		try
		{			
//	Data model
			String ipaddr = dal.getAttributeValue("Networkaddress");
			String netmask = dal.getAttributeValue("Networkmask");
			Objectgroupnetwork ogn = new Objectgroupnetwork(ipaddr, netmask);
			StringTokenizer st = new StringTokenizer(dal.getObjectId(), "%");
			
			if(st.countTokens() < 2)
			{
				logger.error("Does not have the right format of Objectgroup%Objectgroupnetwork");
				return item;
			}
			
			String ogname = st.nextToken();
			logger.debug("Objectgroup name is:" + ogname);
			Objectgroup og = ogModel.getOG(ogname);
			og.addChild(ogn.getKey(),ogn);
			ogModel.addOG(og.groupid,og);			
		}
		catch(Exception e)
		{
			logger.error("Error assigning value to dice object" + e);			
			item.setErrorMessage("Could not create dice Objectgroup host object");
			return item;
		}		
		return null;
   }
   
   /**
    * Adds a protocol member; update also calls it for protocol tables. Source and destination port
    * settings are filled only when their operator attribute is non-null and non-empty; otherwise
    * those fields are left as constructed.
    */
   private ConfigErrorItem createogprotocol(DiceContainer dc, DALConfigEntryTable dal)
   {
   	System.out.println("Inside createogprotocol.");
		ConfigErrorItem item = new ConfigErrorItem();
		AbstractOGModel ogModel = dc.getDataModel(AbstractOGModel.class);   
		if(ogModel !=null )
		{
			System.out.println("Abstract object group model is not null");
		}
		else
		{
			System.out.println("Abstract object group class model is Null");
		}
		
		try
		{			
//	Data model
			Objectgroupprotocol ogp = new Objectgroupprotocol();
			ogp.protocol = dal.getAttributeValue("Protocol");
			// The attribute is fetched again for each test, and a null value skips the block
			// rather than throwing.
			if(dal.getAttributeValue("Sourceoperator") != null && dal.getAttributeValue("Sourceoperator").length() > 0)
			{				
				ogp.sourceportoperator = dal.getAttributeValue("Sourceoperator");
				// A Range operator, matched ignoring case, takes two integer bounds, and any other
				// operator takes a single port string. Example: Sourceoperator range with
				// Sourceminport 1024 and Sourcemaxport 2048 sets sourceport1 to 1024 and
				// sourceport2 to 2048. A missing or non-numeric bound makes parseInt throw, which
				// the catch reports as an error item.
				if(dal.getAttributeValue("Sourceoperator").equalsIgnoreCase("Range"))
				{
					ogp.sourceport1 = Integer.parseInt(dal.getAttributeValue("Sourceminport"));
					ogp.sourceport2 = Integer.parseInt(dal.getAttributeValue("Sourcemaxport"));
				}
				else
					ogp.sourceportstr = dal.getAttributeValue("Sourceport");				
			}
			// The destination side mirrors the source side, using Operator, Port1, Port2 and
			// Portstr.
			if(dal.getAttributeValue("Operator") != null && dal.getAttributeValue("Operator").length() > 0)
			{				
				ogp.operator = dal.getAttributeValue("Operator");
				if(dal.getAttributeValue("Operator").equalsIgnoreCase("Range"))
				{
					ogp.port1 = Integer.parseInt(dal.getAttributeValue("Port1"));
					ogp.port2 = Integer.parseInt(dal.getAttributeValue("Port2"));
				}
				else
					ogp.portstr = dal.getAttributeValue("Portstr");				
			}
			StringTokenizer st = new StringTokenizer(dal.getObjectId(), "%");
			
			if(st.countTokens() < 2)
			{
				logger.error("Does not have the right format of Objectgroup%Objectgroupnetwork");
				return item;
			}
			
			String ogname = st.nextToken();
			logger.debug("Objectgroup name is:" + ogname);
			Objectgroup og = ogModel.getOG(ogname);
			og.addChild(ogp.getKey(),ogp);
			ogModel.addOG(og.groupid,og);			
		}
		catch(Exception e)
		{
			logger.error("Error assigning value to dice object" + e);			
			item.setErrorMessage("Could not create dice Objectgroup protocol object");
			return item;
		}		
		return null;
   }
   
   /**
    * Adds an ICMP member; update also calls it for ICMP tables. Icmptype is always copied, while
    * message codes are set only when Operator is non-empty.
    */
   private ConfigErrorItem createogicmp(DiceContainer dc, DALConfigEntryTable dal)
   {
   	System.out.println("Inside createogicmp.");
		ConfigErrorItem item = new ConfigErrorItem();
		AbstractOGModel ogModel = dc.getDataModel(AbstractOGModel.class);   
		if(ogModel !=null )
		{
			System.out.println("Abstract object group model is not null");
		}
		else
		{
			System.out.println("Abstract object group class model is Null");
		}
		
		try
		{			
//	Data model
			Objectgroupicmp ogi = new Objectgroupicmp();
			ogi.icmptype = dal.getAttributeValue("Icmptype");
			if(dal.getAttributeValue("Operator") != null && dal.getAttributeValue("Operator").length() > 0)
			{				
				ogi.operator = dal.getAttributeValue("Operator");
				// Range reads two integer codes. Any other operator parses a single Messagecode as
				// an integer, so, unlike the protocol port string, a non-numeric code makes
				// parseInt throw and ends in an error item.
				if(dal.getAttributeValue("Operator").equalsIgnoreCase("Range"))
				{
					ogi.messagecode1 = Integer.parseInt(dal.getAttributeValue("Messagecode1"));
					ogi.messagecode2 = Integer.parseInt(dal.getAttributeValue("Messagecode2"));
				}
				else
					ogi.messagecode = Integer.parseInt(dal.getAttributeValue("Messagecode"));				
			}
			StringTokenizer st = new StringTokenizer(dal.getObjectId(), "%");
			
			if(st.countTokens() < 2)
			{
				logger.error("Does not have the right format of Objectgroup%Objectgroupnetwork");
				return item;
			}
			
			String ogname = st.nextToken();
			logger.debug("Objectgroup name is:" + ogname);
			Objectgroup og = ogModel.getOG(ogname);
			og.addChild(ogi.getKey(),ogi);
			ogModel.addOG(og.groupid,og);			
		}
		catch(Exception e)
		{
			logger.error("Error assigning value to dice object" + e);			
			item.setErrorMessage("Could not create dice Objectgroup icmp object");
			return item;
		}		
		return null;
   }
   
   /**
    * Adds a protocol-number member built from the Protocolnumber attribute and attaches it to the
    * group named by the first % token, with the same token check and failure handling as the other
    * member helpers.
    */
   private ConfigErrorItem createogprotoentries(DiceContainer dc, DALConfigEntryTable dal)
   {
   	System.out.println("Inside createogprotoentries.");
		ConfigErrorItem item = new ConfigErrorItem();
		AbstractOGModel ogModel = dc.getDataModel(AbstractOGModel.class);   
		if(ogModel !=null )
		{
			System.out.println("Abstract object group model is not null");
		}
		else
		{
			System.out.println("Abstract object group class model is Null");
		}
		
		try
		{			
//	Data model
			Objectgroupprotonumber ogp = new Objectgroupprotonumber(dal.getAttributeValue("Protocolnumber"));			
			StringTokenizer st = new StringTokenizer(dal.getObjectId(), "%");
			
			if(st.countTokens() < 2)
			{
				logger.error("Does not have the right format of Objectgroup%Objectgroupnetwork");
				return item;
			}
			
			String ogname = st.nextToken();
			logger.debug("Objectgroup name is:" + ogname);
			Objectgroup og = ogModel.getOG(ogname);
			og.addChild(ogp.getKey(),ogp);
			ogModel.addOG(og.groupid,og);			
		}
		catch(Exception e)
		{
			logger.error("Error assigning value to dice object" + e);			
			item.setErrorMessage("Could not create dice Objectgroup protocol number object");
			return item;
		}		
		return null;
   }
   
	/**
	 * Rewrites Description and Grouptype on an existing group and leaves its members as they are.
	 * The group is found by the Objectgroupname attribute, not by the object id.
	 */
	private ConfigErrorItem updateOg(DiceContainer dc, DALConfigEntryTable dal)
	{
		System.out.println("Inside updateOG.");
		ConfigErrorItem item = new ConfigErrorItem();
		AbstractOGModel ogModel = dc.getDataModel(AbstractOGModel.class);   
		if(ogModel !=null )
		{
			System.out.println("Abstract object group model is not null");
		}
		else
		{
			System.out.println("Abstract object group class model is Null");
		}
		
		try
		{			
//	Data model
			String ogname =dal.getAttributeValue("Objectgroupname");
			Objectgroup og = ogModel.getOG(ogname);
			
			// A missing group is only printed; the method still reaches the final return null, so
			// the caller sees success.
			if ( og == null )
			{							
				System.out.println("Could not find og with name:" + ogname);
			}
			if ( og != null )
			{	
				
				
				if(dal.containAttribute("Description"))			
					og.descrstring = dal.getAttributeValue("Description");
				if(dal.containAttribute("Grouptype"))			
					og.grouptype = dal.getAttributeValue("Grouptype");
							
				// Stores the group again under the name it was looked up by.
				ogModel.addOG(ogname,og);			
				
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			logger.error("Error assigning value to dice object" + e);			
			item.setErrorMessage("Could not create dice Objectgroup object");
			return item;
		}		
		return null;	
	}
	
	/**
	 * Removes a whole group named by its Objectgroupname attribute; the object id is not read. Any
	 * exception from the model, including one caused by a missing model, is turned into an error
	 * item.
	 */
	private ConfigErrorItem deleteOG(DiceContainer dc, DALConfigEntryTable dal)
	{
		System.out.println("Inside deleteOG");
		ConfigErrorItem item = new ConfigErrorItem();
		AbstractOGModel ogModel = dc.getDataModel(AbstractOGModel.class);   
		if(ogModel !=null )
		{
			System.out.println("Abstract object group model is not null");
		}
		else
		{
			System.out.println("Abstract object group class model is Null");
		}
		
		try
		{			
//	Data model
			String ogname =dal.getAttributeValue("Objectgroupname");			
			ogModel.removeOG(ogname);			
		}
		catch(Exception e)
		{
			logger.error("Error assigning value to dice object" + e);			
			item.setErrorMessage("Could not create dice Objectgroup object");
			return item;
		}		
		return null;	
	}
	
	/**
	 * Removes a host member. The host object is rebuilt from Ipaddress only to get its getKey
	 * value, and that key is removed from the group's host collection, so the attribute must carry
	 * the value the host was added with.
	 */
	private ConfigErrorItem deleteoghost(DiceContainer dc, DALConfigEntryTable dal)
	{
		System.out.println("Inside deleteoghost.");
		ConfigErrorItem item = new ConfigErrorItem();
		AbstractOGModel ogModel = dc.getDataModel(AbstractOGModel.class);   
		if(ogModel !=null )
		{
			System.out.println("Abstract object group model is not null");
		}
		else
		{
			System.out.println("Abstract object group class model is Null");
		}
		
		try
		{			
//	Data model
			String ipaddr = dal.getAttributeValue("Ipaddress");
			Objectgrouphost  ogh = new Objectgrouphost(ipaddr);
			
			StringTokenizer st = new StringTokenizer(dal.getObjectId(), "%");
			
			if(st.countTokens() < 2)
			{
				logger.error("Does not have the right format of Objectgroup%Objectgrouphost");
				return item;
			}
			
			String ogname = st.nextToken();
			logger.debug("Objectgroup name is:" + ogname);
			Objectgroup og = ogModel.getOG(ogname);
			// Removes from the group's host field directly; the group is then written back with
			// addOG, as in the create helpers.
			og.host.remove(ogh.getKey());
			ogModel.addOG(og.groupid,og);			
		}
		catch(Exception e)
		{
			logger.error("Error assigning value to dice object" + e);			
			item.setErrorMessage("Could not create dice Objectgroup host object");
			return item;
		}		
		return null;
	}
	
   /**
    * Removes a network member from the group's network collection, keyed by a network object
    * rebuilt from Networkaddress and Networkmask.
    */
   private ConfigErrorItem deleteognetwork(DiceContainer dc, DALConfigEntryTable dal)
   {
   	System.out.println("Inside deleteognetwork.");
		ConfigErrorItem item = new ConfigErrorItem();
		AbstractOGModel ogModel = dc.getDataModel(AbstractOGModel.class);   
		if(ogModel !=null )
		{
			System.out.println("Abstract object group model is not null");
		}
		else
		{
			System.out.println("Abstract object group class model is Null");
		}
		
		try
		{			
//	Data model
			String ipaddr = dal.getAttributeValue("Networkaddress");
			String netmask = dal.getAttributeValue("Networkmask");
			Objectgroupnetwork ogn = new Objectgroupnetwork(ipaddr, netmask);
			StringTokenizer st = new StringTokenizer(dal.getObjectId(), "%");
			
			if(st.countTokens() < 2)
			{
				logger.error("Does not have the right format of Objectgroup%Objectgroupnetwork");
				return item;
			}
			
			String ogname = st.nextToken();
			logger.debug("Objectgroup name is:" + ogname);
			Objectgroup og = ogModel.getOG(ogname);
			og.network.remove(ogn.getKey());
			ogModel.addOG(og.groupid,og);			
		}
		catch(Exception e)
		{
			logger.error("Error assigning value to dice object" + e);			
			item.setErrorMessage("Could not create dice Objectgroup host object");
			return item;
		}		
		return null;
   }
   
   /**
    * Removes a protocol member. All protocol and port attributes are parsed exactly as in
    * createogprotocol, because the key removed from the protocol collection comes from the rebuilt
    * object; a non-numeric Range bound therefore makes the delete fail too.
    */
   private ConfigErrorItem deleteogprotocol(DiceContainer dc, DALConfigEntryTable dal)
   {
   	System.out.println("Inside deleteogprotocol.");
		ConfigErrorItem item = new ConfigErrorItem();
		AbstractOGModel ogModel = dc.getDataModel(AbstractOGModel.class);   
		if(ogModel !=null )
		{
			System.out.println("Abstract object group model is not null");
		}
		else
		{
			System.out.println("Abstract object group class model is Null");
		}
		
		try
		{
//	Data model
			Objectgroupprotocol ogp = new Objectgroupprotocol();
			ogp.protocol = dal.getAttributeValue("Protocol");
			if(dal.getAttributeValue("Sourceoperator") != null && dal.getAttributeValue("Sourceoperator").length() > 0)
			{				
				ogp.sourceportoperator = dal.getAttributeValue("Sourceoperator");
				if(dal.getAttributeValue("Sourceoperator").equalsIgnoreCase("Range"))
				{
					ogp.sourceport1 = Integer.parseInt(dal.getAttributeValue("Sourceminport"));
					ogp.sourceport2 = Integer.parseInt(dal.getAttributeValue("Sourcemaxport"));
				}
				else
					ogp.sourceportstr = dal.getAttributeValue("Sourceport");				
			}
			if(dal.getAttributeValue("Operator") != null && dal.getAttributeValue("Operator").length() > 0)
			{				
				ogp.operator = dal.getAttributeValue("Operator");
				if(dal.getAttributeValue("Operator").equalsIgnoreCase("Range"))
				{
					ogp.port1 = Integer.parseInt(dal.getAttributeValue("Port1"));
					ogp.port2 = Integer.parseInt(dal.getAttributeValue("Port2"));
				}
				else
					ogp.portstr = dal.getAttributeValue("Portstr");				
			}
			StringTokenizer st = new StringTokenizer(dal.getObjectId(), "%");
			
			if(st.countTokens() < 2)
			{
				logger.error("Does not have the right format of Objectgroup%Objectgroupnetwork");
				return item;
			}
			
			String ogname = st.nextToken();
			logger.debug("Objectgroup name is:" + ogname);
			Objectgroup og = ogModel.getOG(ogname);
			og.protocol.remove(ogp.getKey());
			ogModel.addOG(og.groupid,og);			
		}
		catch(Exception e)
		{
			logger.error("Error assigning value to dice object" + e);			
			item.setErrorMessage("Could not create dice Objectgroup protocol object");
			return item;
		}		
		return null;
   }
   
   /**
    * Removes an ICMP member from the icmp collection. The ICMP object is rebuilt with the same
    * parsing as createogicmp to get its key, so an unparsable message code ends in an error item
    * before anything is removed.
    */
   private ConfigErrorItem deleteogicmp(DiceContainer dc, DALConfigEntryTable dal)
   {
   	System.out.println("Inside deleteogicmp.");
		ConfigErrorItem item = new ConfigErrorItem();
		AbstractOGModel ogModel = dc.getDataModel(AbstractOGModel.class);   
		if(ogModel !=null )
		{
			System.out.println("Abstract object group model is not null");
		}
		else
		{
			System.out.println("Abstract object group class model is Null");
		}
		
		try
		{			
//	Data model
			Objectgroupicmp ogi = new Objectgroupicmp();
			ogi.icmptype = dal.getAttributeValue("Icmptype");
			if(dal.getAttributeValue("Operator") != null && dal.getAttributeValue("Operator").length() > 0)
			{				
				ogi.operator = dal.getAttributeValue("Operator");
				if(dal.getAttributeValue("Operator").equalsIgnoreCase("Range"))
				{
					ogi.messagecode1 = Integer.parseInt(dal.getAttributeValue("Messagecode1"));
					ogi.messagecode2 = Integer.parseInt(dal.getAttributeValue("Messagecode2"));
				}
				else
					ogi.messagecode = Integer.parseInt(dal.getAttributeValue("Messagecode"));				
			}
			StringTokenizer st = new StringTokenizer(dal.getObjectId(), "%");
			
			if(st.countTokens() < 2)
			{
				logger.error("Does not have the right format of Objectgroup%Objectgroupnetwork");
				return item;
			}
			
			String ogname = st.nextToken();
			logger.debug("Objectgroup name is:" + ogname);
			Objectgroup og = ogModel.getOG(ogname);
			og.icmp.remove(ogi.getKey());
			ogModel.addOG(og.groupid,og);			
		}
		catch(Exception e)
		{
			logger.error("Error assigning value to dice object" + e);			
			item.setErrorMessage("Could not create dice Objectgroup icmp object");
			return item;
		}		
		return null;
   }
   
   /**
    * Removes a protocol-number member from the protocolnumber collection, keyed by an object
    * rebuilt from Protocolnumber.
    */
   private ConfigErrorItem deleteogprotoentries(DiceContainer dc, DALConfigEntryTable dal)
   {
   	System.out.println("Inside deleteogprotoentries.");
		ConfigErrorItem item = new ConfigErrorItem();
		AbstractOGModel ogModel = dc.getDataModel(AbstractOGModel.class);   
		if(ogModel !=null )
		{
			System.out.println("Abstract object group model is not null");
		}
		else
		{
			System.out.println("Abstract object group class model is Null");
		}
		
		try
		{			
//	Data model
			Objectgroupprotonumber ogp = new Objectgroupprotonumber(dal.getAttributeValue("Protocolnumber"));			
			StringTokenizer st = new StringTokenizer(dal.getObjectId(), "%");
			
			if(st.countTokens() < 2)
			{
				logger.error("Does not have the right format of Objectgroup%Objectgroupnetwork");
				return item;
			}
			
			String ogname = st.nextToken();
			logger.debug("Objectgroup name is:" + ogname);
			Objectgroup og = ogModel.getOG(ogname);
			// If no group has the name from the first token, og is null here, and the resulting
			// exception is returned as an error item.
			og.protocolnumber.remove(ogp.getKey());
			ogModel.addOG(og.groupid,og);			
		}
		catch(Exception e)
		{
			logger.error("Error assigning value to dice object" + e);			
			item.setErrorMessage("Could not create dice Objectgroup protocol number object");
			return item;
		}		
		return null;
   }
}
