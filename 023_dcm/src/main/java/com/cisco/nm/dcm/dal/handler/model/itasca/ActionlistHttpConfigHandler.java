package com.cisco.nm.dcm.dal.handler.model.itasca;

import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.dal.common.ConfigErrorItem;
import com.cisco.nm.dcm.dal.handler.BaseConfigHandler;
import com.cisco.nm.dcm.dal.handler.DALConfigEntryTable;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.features.actionlist.cli.ActionlisthttpModel;
import com.cisco.nm.dice.pkgs.features.actionlist.dm.Actionlisthttp;
import com.cisco.nm.dice.pkgs.features.actionlist.dm.Alistheader;
import com.cisco.nm.dice.pkgs.features.actionlist.dm.Alistssl;

import org.apache.log4j.Logger;

/**
 * Action List HTTP Configuration Handler 
 * <p>
 * The class is used to perform the create, update, and delete 
 * tasks (operations) required to configure Action List HTTP entries, 
 * including their header and SSL entries. 
 */
public class ActionlistHttpConfigHandler extends BaseConfigHandler
{
	private static ActionlistHttpConfigHandler instance= null;

	static Logger logger= Logger.getLogger(ActionlistHttpConfigHandler.class);

	static public String RS_DELIMITER= ":";

	static public String RS_SEPARATOR= "%";

	/**
	 * instance method returns the singleton instance of the ActionlistHttpConfigHandler
	 * @return
	 */
	public synchronized static ActionlistHttpConfigHandler instance()
	{
		if (instance == null)
		{
			instance= new ActionlistHttpConfigHandler();
		}
		return instance;
	}

	/**
	 * Dice Configuration Adaptor API to create an ActionlistHttp
	 * 
	 * Creates a rmo (Action List HTTP) entity and adds to the data model. 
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
			err.setErrorMessage("table name or table value is null in craete ActionlistHttpConfigHandler");
			logger.error("table name or table value is null in create ActionlistHttpConfigHandler");
			return err;
		}

		logger.info("dal.getTableName():" + dal.getTableName());

		Actionlisthttp al= null;
		ActionlisthttpModel alModel= diceContainer.getDataModel(ActionlisthttpModel.class);

		if (dal.getTableName().equals("Actionlisthttp"))
		{
			String alName= dal.getObjectId();

			if (alModel != null)
			{
				if (alName != null && !alName.equals(""))
				{
					al= new Actionlisthttp(alName);
				}
				else
				{
					err.setErrorMessage("action http list name is null" + dal.getTableName());
					logger.error("action http list name is null" + dal.getTableName());
					return err;
				}
			}
			else
			{
				err.setErrorMessage("Actionlisthttp model is null " + dal.getTableName());
				logger.error("Actionlisthttp model is null " + dal.getTableName());
				return err;
			}

			if (al != null)
			{
				alModel.addActionlisthttp(al);
			}
		}

		// Child tables are named as parent and child joined by RS_SEPARATOR; the first composite
		// id carries "listName%childName", split by getTokens at the last '%'.
		if (dal.getTableName().equals("Actionlisthttp%Actionlistheader"))
		{
			String[] objId= dal.getCompositeObjectIds();

			// If the id holds no '%', both tokens are null, and the lookup below runs with a null
			// list name.
			String[] names= getTokens(objId[0]);

			// alModel is used here without the null check done for the top-level table, so a
			// missing model throws NullPointerException on this path.
			al= alModel.getActionlisthttp(names[0]);

			if (al != null)
			{
				System.out.println("==>names[0] = " + names[0]);
				System.out.println("==>names[1] = " + names[1]);

				Alistheader aheader= new Alistheader(names[1]);
				getPopulatedHeader(aheader, dal);

				al.addAlheader(aheader);
				// The parent is added again after its child changes, so the model holds the
				// updated list; create, update and delete all rely on this re-add.
				alModel.addActionlisthttp(al);
			}

			else
			{
				err.setErrorMessage("Actionlisthttp doesn't exist" + dal.getTableName());
				logger.error("Actionlisthttp doesn't exist" + dal.getTableName());
				return err;
			}

		}

		if (dal.getTableName().equals("Actionlisthttp%Actionlistssl"))
		{
			String[] objId= dal.getCompositeObjectIds();

			String[] names= getTokens(objId[0]);

			al= alModel.getActionlisthttp(names[0]);

			if (al != null)
			{
				System.out.println("==>names[0] = " + names[0]);
				System.out.println("==>names[1] = " + names[1]);

				Alistssl assl= new Alistssl(names[1]);
				getPopulatedSsl(assl, dal);

				al.addAlssl(assl);
				alModel.addActionlisthttp(al);
			}

			else
			{
				err.setErrorMessage("Actionlistssl doesn't exist" + dal.getTableName());
				logger.error("Actionlistssl doesn't exist" + dal.getTableName());
				return err;
			}

		}

		return null;
	}

	/**
	 * Dice Configuration Adaptor API to update an ActionListHttp
	 * 
	 * Updates a rmo (Action List HTTP) entity to the data model. 
	 * @param diceContainer the container instance
	 * @param cmd ConfigTableEntry rmo object (ConfigTableEntry)
	 * @throws Exception
	 * @see      com.cisco.nm.dcm.dal.handler.BaseConfigHandler
	 */

	@Override
	protected ConfigErrorItem update(DiceContainer diceContainer, ConfigTableEntry cmd, java.util.Map context) throws Exception
	{
		// Update is a full re-create: a new Actionlisthttp replaces the old one, and the result
		// from create, including its error item, is returned.
		return create(diceContainer, cmd, context);
	}

	/**
	 * Dice Configuration Adaptor API to delete an ActionlistHttp
	 * 
	 * DELETE a rmo (Action List HTTP) entity from the data model. 
	 * @param diceContainer the container instance
	 * @param cmd ConfigTableEntry rmo object (ConfigTableEntry)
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
			err.setErrorMessage("table name or table value is null");
			logger.error("table name or table value is null in delete ActionlistHttpConfigHandler");
			return err;
		}
		logger.info("dal.getTableName():" + dal.getTableName());

		ActionlisthttpModel alModel= diceContainer.getDataModel(ActionlisthttpModel.class);

		if (dal.getTableName().equals("Actionlisthttp"))
		{
			String alName= dal.getObjectId();
			// No null check on alModel or on the name here, unlike create; a missing model throws
			// NullPointerException.
			alModel.deleteActionlisthttp(alName);
		}

		if (dal.getTableName().equals("Actionlisthttp%Actionlistheader"))
		{
			String[] objId= dal.getCompositeObjectIds();

			String[] names= getTokens(objId[0]);

			Actionlisthttp al= alModel.getActionlisthttp(names[0]);

			// remove the corresponding action list header
			if (al != null)
			{
				al.deleteAlheader(names[1]);
				// As in create, the changed parent is re-added so the deletion of the child
				// reaches the model.
				alModel.addActionlisthttp(al);
			}

			else
			{
				err.setErrorMessage("Actionlistheader doesn't exist " + dal.getTableName());
				logger.error("Actionlistheader doesn't exist " + dal.getTableName());
				return err;
			}

		}

		if (dal.getTableName().equals("Actionlisthttp%Actionlistssl"))
		{
			String[] objId= dal.getCompositeObjectIds();

			String[] names= getTokens(objId[0]);

			Actionlisthttp al= alModel.getActionlisthttp(names[0]);

			// remove the corresponding action list ssl
			if (al != null)
			{
				al.deleteAlssl(names[1]);
				alModel.addActionlisthttp(al);
			}

			else
			{
				err.setErrorMessage("Actionlistssl doesn't exist " + dal.getTableName());
				logger.error("Actionlistssl doesn't exist " + dal.getTableName());
				return err;
			}

		}

		return null;
	}

	/**
	 * Copies only non-empty attributes, so a blank field leaves the header's existing value as it
	 * is instead of clearing it.
	 */
	private void getPopulatedHeader(Alistheader aheader, DALConfigEntryTable dal) throws Exception
	{
		String str= "";

		//setup condition operator

		str= dal.getAttributeValue("Operator");
		if (str != null && !str.equals(""))
		{
			aheader.setOperator(str);
		}

		//setup request response type

		str= dal.getAttributeValue("Reqrestype");
		if (str != null && !str.equals(""))
		{
			aheader.setReqrestype(str);
		}

		//setup header value

		str= dal.getAttributeValue("Headervalue");
		if (str != null && !str.equals(""))
		{
			aheader.setHeadervalue(str);
		}

		//setup regular expression pattern

		str= dal.getAttributeValue("Pattern");
		if (str != null && !str.equals(""))
		{
			aheader.setPattern(str);
		}
	}

	private void getPopulatedSsl(Alistssl aheader, DALConfigEntryTable dal) throws Exception
	{
		String str= "";

		//setup ssl transport port

		str= dal.getAttributeValue("Sslportnum");
		if (str != null && !str.equals(""))
		{
			// A value that is not an integer throws NumberFormatException out of create; -1 stands
			// for "no port set".
			aheader.setSslportnum(Integer.parseInt(str));
		}

		// if no value, set the default value.
		else
		{
			aheader.setSslportnum(-1);
		}

		//setup clear transport port
		str= dal.getAttributeValue("Clearportnum");
		if (str != null && !str.equals(""))
		{
			aheader.setClearportnum(Integer.parseInt(str));
		}

		// if no value, set the default value.
		else
		{
			aheader.setClearportnum(-1);
		}

	}

	//------------------------------------------------------------------------
	/**
	 * Splits the input string at the last separator into name tokens
	 *
	 * @param input delimited string
	 * @return ret array containing the parts before and after the last separator
	 */
	public static String[] getTokens(String input)
	{
		int separatorIdx= input.lastIndexOf(RS_SEPARATOR);

		String[] ret= new String[2];

		if (separatorIdx != -1)
		{
			ret[0]= input.substring(0, separatorIdx);
			ret[1]= input.substring(separatorIdx + 1);
		}

		return ret;
	}

}
