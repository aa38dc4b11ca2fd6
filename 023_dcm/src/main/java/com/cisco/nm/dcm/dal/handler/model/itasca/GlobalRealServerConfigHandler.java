package com.cisco.nm.dcm.dal.handler.model.itasca;

import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.dal.common.ConfigErrorItem;
import com.cisco.nm.dcm.dal.common.ConfigOperation;
import com.cisco.nm.dcm.dal.handler.BaseConfigHandler;
import com.cisco.nm.dcm.dal.handler.DALConfigEntryTable;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.features.rserver.cli.RealServerModel;
import com.cisco.nm.dice.pkgs.features.rserver.dm.RealServer;
import com.cisco.nm.dice.pkgs.features.rserver.dm.RealServerType;
import com.cisco.nm.dice.pkgs.features.rserver.dm.Status;

import java.util.Arrays;
import java.util.Vector;

import org.apache.log4j.Logger;

public class GlobalRealServerConfigHandler extends BaseConfigHandler
{
	private static GlobalRealServerConfigHandler instance= null;

	static Logger logger= Logger.getLogger(GlobalRealServerConfigHandler.class);

	public synchronized static GlobalRealServerConfigHandler instance()
	{
		if (instance == null)
		{
			instance= new GlobalRealServerConfigHandler();
		}
		return instance;
	}
	
	/**
	 * Returns true whenever a RealServerModel exists; GRSName is never looked at.
	 */
	private boolean existGlobalRealServer(DiceContainer diceContainer, String GRSName)
	{
		boolean ret=false;
		RealServerModel realServerModel= diceContainer.getDataModel(RealServerModel.class);
		if(realServerModel !=null)ret=true;
		
		return ret;
	}

	/**
	 * Dice Configuration Adaptor API to create an Global Real Server
	 * 
	 * Create Global Real Server 
	 * @param diceContainer  the conatiner instance
	 * @param cmd The ConfigTableEntry rmo object (ConfigTableEntry)
	 * @param context 
	 * @returns ConfigErrorItem 
	 * @throws Exception
	 * @see      com.cisco.nm.dcm.dal.handler.BaseConfigHandler
	 */

	@Override
	protected ConfigErrorItem create(DiceContainer diceContainer, ConfigTableEntry cmd, java.util.Map context) throws Exception
	{

		ConfigErrorItem err= new ConfigErrorItem();
		if (cmd == null)
		{
			err.setErrorMessage("ConfigTableEntry is null");
			return err;
		}

		DALConfigEntryTable dal= DALConfigEntryTable.rmo2Dal(cmd);

		if (dal.getTableName() == null || dal.getObjectId() == null)
		{
			err.setErrorMessage("table name or table value is null in craete GlobalRealServerConfigHandler");
			logger.error("table name or table value is null in create GlobalRealServerConfigHandler");
			return err;
		}
		logger.info("dal.getTableName():" + dal.getTableName());
		// Only the "Globalrealserver" table is handled; other table names do nothing and return
		// null.
		if (dal.getTableName().equals("Globalrealserver"))
		{
			RealServer rs= null;

			String rsName= dal.getObjectId();
			RealServerModel realServerModel= diceContainer.getDataModel(RealServerModel.class);

			if (realServerModel != null)
			{
				rs= new RealServer(rsName);
				if (rs != null)
				{
					// false makes the type be read from the "Type" attribute; the type is set only
					// at creation.
					getPopulatedRealServer(rs, dal, false);
					realServerModel.addRealServer(rs);
				}
			}
			else
			{
				err.setErrorMessage("realServerModel is null " + dal.getTableName());
				logger.error("realServerModel is null " + dal.getTableName());
				return err;
			}
		}

		// A missing realServerModel returns the error above; otherwise null is returned after the
		// early checks.
		return null;
	}

	/**
	 * Dice Configuration Adaptor API to update an Global Real Server
	 * 
	 * Edit Global Real Server 
	 * @param diceContainer  the conatiner instance
	 * @param cmd The ConfigTableEntry rmo object (ConfigTableEntry)
	 * @param context 
	 * @returns ConfigErrorItem 
	 * @throws Exception
	 * @see      com.cisco.nm.dcm.dal.handler.BaseConfigHandler
	 */

	@Override
	protected ConfigErrorItem update(DiceContainer diceContainer, ConfigTableEntry cmd, java.util.Map context) throws Exception
	{
		ConfigErrorItem err= new ConfigErrorItem();
		
		if (cmd == null)
		{
			err.setErrorMessage("table name or table value is null in update GlobalRealServerConfigHandler");
			logger.error("table name or table value is null in update GlobalRealServerConfigHandler");
			return err;
		}

		DALConfigEntryTable dal= DALConfigEntryTable.rmo2Dal(cmd);

		if (dal.getTableName() == null || dal.getObjectId() == null)
		{
			err.setErrorMessage("table name or table value is null");
			return err;
		}

		logger.info("dal.getTableName():" + dal.getTableName());
		if (dal.getTableName().equals("Globalrealserver"))
		{
			RealServer rs= null;

			String rsName= dal.getObjectId();
			RealServerModel realServerModel= diceContainer.getDataModel(RealServerModel.class);

			if (realServerModel != null)
			{
				// Update changes an existing server only; an unknown name is skipped without any
				// error.
				rs= realServerModel.getRealServer(rsName);
				if (rs != null)
				{
					// true skips the type, so a server cannot change between host and redirect
					// through update.
					getPopulatedRealServer(rs, dal, true);
					realServerModel.editRealServer(rs);
				}
			}
			else
			{
				err.setErrorMessage("realServerModel is null " + dal.getTableName());
				logger.error("realServerModel is null " + dal.getTableName());
				return err;
			}
		}

		

		return null;
	}

	/**
	 * Dice Configuration Adaptor API to delete an Global Real Server
	 * 
	 * Delete Global Real Server 
	 * @param diceContainer  the conatiner instance
	 * @param cmd The ConfigTableEntry rmo object (ConfigTableEntry)
	 * @param context 
	 * @returns ConfigErrorItem 
	 * @throws Exception
	 * @see      com.cisco.nm.dcm.dal.handler.BaseConfigHandler
	 */

	@Override
	protected ConfigErrorItem delete(DiceContainer diceContainer, ConfigTableEntry cmd, java.util.Map context) throws Exception
	{
		ConfigErrorItem err= new ConfigErrorItem();
		if (cmd == null)
		{
			err.setErrorMessage("ConfigTableEntry is null");
			return err;
		}

		DALConfigEntryTable dal= DALConfigEntryTable.rmo2Dal(cmd);

		if (dal.getTableName() == null || dal.getObjectId() == null)
		{
			err.setErrorMessage("table name or table value is null in delete GlobalRealServerConfigHandler");
			logger.error("table name or table value is null in delete GlobalRealServerConfigHandler");
			return err;
		}

		logger.info("dal.getTableName():" + dal.getTableName());
		if (dal.getTableName().equals("Globalrealserver"))
		{

			String rsName= dal.getObjectId();
			RealServerModel realServerModel= diceContainer.getDataModel(RealServerModel.class);

			if (realServerModel != null)
			{
				realServerModel.deleteRealServer(rsName);
			}
			else
			{
				err.setErrorMessage("realServerModel is null " + dal.getTableName());
				logger.error("realServerModel is null " + dal.getTableName());
				return err;
			}
		}

		return null;
	}

	/**
	 * Dice Configuration Adaptor API to generate Global real server command
	 * 
	 * Generates the cmd string Format. 
	 *
	 * @param cmd  ConfigTableEntry rmo object (ConfigTableEntry)
	 * @param operationName the configuration operation 
	 * @param generatedCliCommands  
	 * @returns ConfigErrorItem 
	 * @throws Exception
	 * @see      com.cisco.nm.dcm.dal.handler.BaseConfigHandler
	 */

	@Override
	public ConfigErrorItem generateCLI(ConfigTableEntry cmd, ConfigOperation operationName, java.util.List generatedCliCommands) throws Exception
	{

		ConfigErrorItem err= new ConfigErrorItem();

		// CLI text is produced only for UPDATE; every other operation adds nothing to the list.
		if (operationName == ConfigOperation.UPDATE)
		{
			DALConfigEntryTable dal= DALConfigEntryTable.rmo2Dal(cmd);

			if (dal.getTableName() == null || dal.getObjectId() == null)
			{
				err.setErrorMessage("table name or table value is null in generateCLI GlobalRealServerConfigHandler");
				logger.error("table name or table value is null in generateCLI GlobalRealServerConfigHandler");
				return err;
			}

			if (dal.getTableName().equals("Globalrealserver"))
			{
				String rsName= dal.getObjectId();

				String type= dal.getAttributeValue("Type");
				// A missing "Type" attribute gives the literal text "null" in the command, e.g.
				// "rserver null web1".
				generatedCliCommands.add("rserver " + type + " " + rsName);
			                          
				String state= dal.getAttributeValue("State");
				// "IS" maps to "inservice" and any other non-empty state to "no inservice"; an
				// empty or missing state adds no command to the list.
				if(state !=null && !state.equals("")){
					if(state.equals("IS")){
						state = "inservice";
					}else{
						state = "no inservice";
					}
					generatedCliCommands.add(state);
				}
				
			}
		}
		
		return null;
	}

	private void getPopulatedRealServer(RealServer rs, DALConfigEntryTable dal, boolean isUpdate) throws Exception
	{
		String str= "";
		// This error item is never returned, so a missing type on create is silently ignored and
		// the server keeps its default type.
		ConfigErrorItem err= new ConfigErrorItem();

		if (!isUpdate)
		{
			//setup a global real server host/redirect
			str= dal.getAttributeValue("Type");
			if (str != null && !str.equals(""))
			{
				// Any type other than the exact text of RealServerType.host becomes redirect.
				if (RealServerType.host.toString().equals(str))
					rs.set_serverType(RealServerType.host);
				else
					rs.set_serverType(RealServerType.redirect);
			}
			else
			{
				err.setErrorMessage("setup Global real server's type host/redirect ");
			}
		}
		
		// setup the description of the global real server

		str= dal.getAttributeValue("Description");
		if (str != null && !str.equals(""))
		{
			//strip any surrounding whitespace
			str= str.trim();
			rs.set_description(str);
		}

		//setup the ipaddress of the global real server

		str= dal.getAttributeValue("Ipaddress");
		if (str != null && !str.equals(""))
		{
			//strip any surrounding whitespace
			str= str.trim();

			com.cisco.nm.util.IPAddress ipaddr= new com.cisco.nm.util.IPAddress(str);
			rs.set_ipaddr(ipaddr);
		}

		// setup the maximum connections of the global real server

		str= dal.getAttributeValue("Maxconnections");
		if (str != null && !str.equals(""))
		{
			// Connection limits and rate limits reset to -1 when blank, so on update a blank field
			// clears the old value; weight, redirect code and port keep their old value when
			// blank.
			rs.set_maxConns(Long.parseLong(str));
		}

		// if no value, set the default value.
		else
		{
			rs.set_maxConns(-1);
		}

		// setup the minimum connections of the global real server

		str= dal.getAttributeValue("Minconnections");
		if (str != null && !str.equals(""))
		{
			rs.set_minConns(Long.parseLong(str));
		}

		// if no value, set the default value.
		else
		{
			rs.set_minConns(-1);
		}

		// setup the rserver weight of the global real server

		str= dal.getAttributeValue("Weight");
		if (str != null && !str.equals(""))
		{
			rs.set_weight(Integer.parseInt(str));
		}

		// setup the status the global real server

		str= dal.getAttributeValue("State");
		if (str != null && !str.equals(""))
		{
			if(str.equals("IS")){
				// Only the exact text "IS" is in service; every other non-empty state becomes OOS.
				rs.set_status(Status.IS);
			}else{
				rs.set_status(Status.OOS);
			}			
		}

		//setup relocation string of the global real server

		str= dal.getAttributeValue("Webhostredirection");
		if (str != null && !str.equals(""))
		{
			rs.set_relocStr(str);
		}

		//setup redirection code of the global real server

		str= dal.getAttributeValue("Redirectioncode");
		if (str != null && !str.equals(""))
		{
			rs.set_errorCode(Integer.parseInt(str));
		}

		//setup redirection port of the global real server

		str= dal.getAttributeValue("Redirectport");
		if (str != null && !str.equals(""))
		{
			rs.set_redirectPortNo(Integer.parseInt(str));
		}

		//setup the global real server probes
		Vector probes= dal.getAttributeVector("GlobalrealserverProbes");
		// An absent probe list is treated as empty, so every current probe is removed below.
		if (probes == null)
		{
			probes= new Vector();
		}
		for (int k= 0; k < probes.size(); k++)
		{
			logger.debug("probe = " + probes.get(k));
		}

		Vector currentProbes= new Vector();

		// The current probes are read before any change, so the add and delete lists are both
		// worked out against the same old set. Example: old {p1,p2}, wanted {p2,p3} gives add {p3}
		// and delete {p1}.
		currentProbes.addAll(Arrays.asList(rs.get_associatedProbes()));

		/* Get the ProbeList which need to add  */
		Vector newPbs= getNewProbes(currentProbes, probes);

		int count= newPbs.size();

		for (int i= 0; i < count; i++)
		{
			rs.add_probe((String) newPbs.get(i));
		}

		/* Get the probeName  which need to delete  */
		Vector deletedPbs= getDeletedProbes(currentProbes, probes);

		int count1= deletedPbs.size();
		for (int i= 0; i < count1; i++)
		{
			rs.delete_probe((String) deletedPbs.get(i));
		}

		// setup the ratelimitbandwidth of the global real server

		str= dal.getAttributeValue("Ratebandwidth");
		if (str != null && !str.equals(""))
		{
			rs.set_ratelimitBandwidth(Integer.parseInt(str));
		}

		// if no value, set the default value.
		else
		{
			rs.set_ratelimitBandwidth(-1);
		}

		// setup the ratelimitconnection of the global real server

		str= dal.getAttributeValue("Rateconnection");
		if (str != null && !str.equals(""))
		{
			rs.set_ratelimitConnection(Integer.parseInt(str));
		}

		// if no value, set the default value.
		else
		{
			rs.set_ratelimitConnection(-1);
		}

	}

	/**
	 * Returns the entries in newpbs that are not in oldpbs, in newpbs order; a duplicate in newpbs
	 * appears twice.
	 */
	private Vector getNewProbes(Vector oldpbs, Vector newpbs)
	{

		Vector pbs= new Vector(10, 5);

		int count= newpbs.size();

		for (int i= 0; i < count; i++)
		{
			if (!oldpbs.contains(newpbs.elementAt(i)))
			{
				pbs.add(newpbs.elementAt(i));
			}

		}

		return pbs;
	}

	/**
	 * Returns the entries in oldpbs that are not in newpbs, so probes no longer asked for get
	 * removed.
	 */
	private Vector getDeletedProbes(Vector oldpbs, Vector newpbs)
	{

		Vector pbs= new Vector();

		int count= oldpbs.size();

		for (int i= 0; i < count; i++)
		{
			if (!newpbs.contains(oldpbs.elementAt(i)))
			{
				pbs.add(oldpbs.elementAt(i));
			}

		}

		return pbs;
	}
}
