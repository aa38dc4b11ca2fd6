/*
 * Applies DAL configuration rows for the "Optimization" table to the Optimize object taken from
 * the DICE container's OptimizeModel. create checks the command, converts it with
 * DALConfigEntryTable.rmo2Dal and hands matching rows to createOptimize, which copies each present
 * attribute onto the object; update simply delegates to create. Errors come back as a
 * ConfigErrorItem, while null means either success or a row that was not handled. delete converts
 * the row and calls deleteOptimize. The handler is a lazily created singleton obtained through
 * instance().
 */
package com.cisco.nm.dcm.dal.handler.model.itasca;

import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.common.ConfigErrorItem;
import com.cisco.nm.dcm.dal.handler.BaseConfigHandler;
import com.cisco.nm.dcm.dal.handler.DALConfigEntryTable;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.features.optimize.cli.OptimizeModel;
import com.cisco.nm.dice.pkgs.features.optimize.dm.Optimize;

import java.util.Map;

public class OptimizeConfigHandler extends BaseConfigHandler {
	private static OptimizeConfigHandler instance = null;
	static Logger logger = Logger.getLogger(OptimizeConfigHandler.class);

	/**
	 * Synchronized so that concurrent first calls still create only one handler; the debug line is
	 * logged on every call, not just on creation.
	 */
	public static synchronized OptimizeConfigHandler instance() {
		logger.debug("instantiating OptimizeConfigHandler");
		if (instance == null) {
			instance = new OptimizeConfigHandler();
		}

		return instance;
	}

	@Override
	protected ConfigErrorItem create(DiceContainer diceContainer,
			ConfigTableEntry cmd, Map context) throws Exception {
		if (cmd == null) {
			ConfigErrorItem item = new ConfigErrorItem();
			item.setErrorMessage("Cmd is null");
			return item;
		}

		logger.debug("cmd is " + cmd);
		// extract info from cmd
		DALConfigEntryTable dal = DALConfigEntryTable.rmo2Dal(cmd);
		// Both the table name and the object id must be present; otherwise an error item is
		// returned and the model is not touched.
		if ((dal.getTableName() == null) || (dal.getObjectId() == null)) {
			ConfigErrorItem item = new ConfigErrorItem();
			item.setErrorMessage("table name or table value is null");
			return item;
		}
		else {
			logger.debug("dal.getTableName():" + dal.getTableName());
			// Table names other than "Optimization" fall through to null, which the caller cannot
			// tell apart from success.
			if (dal.getTableName().equals("Optimization")) {
				return createOptimize(diceContainer, dal);

			}
		}

		return null;
	}

	/**
	 * An update is handled as a create; the result of create is returned.
	 */
	@Override
	protected ConfigErrorItem update(DiceContainer diceContainer,
			ConfigTableEntry cmd, Map context) throws Exception {
		logger.debug("int update - cmd is " + cmd);

		return create(diceContainer, cmd, context);
	}

	@Override
	protected ConfigErrorItem delete(DiceContainer diceContainer,
			ConfigTableEntry cmd, Map context) throws Exception {
		logger.debug("Inside delete SNMP");
		ConfigErrorItem ret = new ConfigErrorItem();
		DALConfigEntryTable dal = DALConfigEntryTable.rmo2Dal(cmd);

		ret = deleteOptimize(diceContainer, dal);

		return null;
	}

	private ConfigErrorItem createOptimize(DiceContainer dc,
			DALConfigEntryTable dal) {
		logger.debug("Inside createOptimize. " + dal);
		// This item is returned only from the catch block; success and a missing OptimizeModel
		// both return null.
		ConfigErrorItem item = new ConfigErrorItem();

		OptimizeModel optiModel = dc
				.getDataModel(OptimizeModel.class);

		try {
			if (optiModel != null) {
				Optimize opti = optiModel.getOptimize();

				// When the model holds no Optimize, a new instance is created and the setters
				// below are applied to it.
				if (opti == null) {
					opti = new Optimize();
				}

				// Each attribute follows the same rule: null or empty leaves the current value
				// unchanged. Numeric ones go through Integer.parseInt, so "512" sets 512 while
				// "abc" throws NumberFormatException and ends in the catch block.
				if ((dal.getAttributeValue("Cachesize") != null)
						&& (dal.getAttributeValue("Cachesize").length() > 0)) {
					opti.setCachesize(Integer.parseInt(dal
							.getAttributeValue("Cachesize")));
				} 
				if ((dal.getAttributeValue("Cookiename") != null)
						&& (dal.getAttributeValue("Cookiename").length() > 0)) {
					opti.setCookiename(dal.getAttributeValue("Cookiename"));
				}
				if ((dal.getAttributeValue("Sessioncookiename") != null)
						&& (dal.getAttributeValue("Sessioncookiename").length() > 0)) {
					opti.setCookiename(dal
							.getAttributeValue("Sessioncookiename"));
				}
				if ((dal.getAttributeValue("Tcpip") != null)
						&& (dal.getAttributeValue("Tcpip").length() > 0)) {
					opti.setStatlogtcpip(dal
							.getAttributeValue("Tcpip"));
				}
				if ((dal.getAttributeValue("Udpip") != null)
						&& (dal.getAttributeValue("Udpip").length() > 0)) {
					opti.setStatlogudpip(dal
							.getAttributeValue("Udpip"));
				}
				if ((dal.getAttributeValue("Keepalive") != null)
						&& (dal.getAttributeValue("Keepalive").length() > 0)) {
					opti.setKeepalive(Integer.parseInt(dal
							.getAttributeValue("Keepalive")));
				}
				if ((dal.getAttributeValue("Timeout") != null)
						&& (dal.getAttributeValue("Timeout").length() > 0)) {
					opti.setTimeout(Integer.parseInt(dal
							.getAttributeValue("Timeout")));
				}
				// Boolean.parseBoolean never throws; any text other than "true", ignoring case,
				// gives false.
				if ((dal.getAttributeValue("Usedefaultconfig") != null)
						&& (dal.getAttributeValue("Usedefaultconfig").length() > 0)) {
					opti.setUsedefaultconfig(Boolean.parseBoolean(dal
							.getAttributeValue("Usedefaultconfig")));
				}
				if ((dal.getAttributeValue("Isstatlog") != null)
						&& (dal.getAttributeValue("Isstatlog").length() > 0)) {
					opti.setStatlog(Boolean.parseBoolean(dal
							.getAttributeValue("Isstatlog")));
				}
				// Unlike most attributes, an empty Prefixflash clears the value to null, while a
				// null one leaves it unchanged.
				if ((dal.getAttributeValue("Prefixflash") != null)
						&& (dal.getAttributeValue("Prefixflash").length() > 0)) {
					opti.setPrefixflash(dal
							.getAttributeValue("Prefixflash"));
				}else if ((dal.getAttributeValue("Prefixflash") != null)
						&& (dal.getAttributeValue("Prefixflash").length() == 0)) {
					opti.setPrefixflash(null);
				}
				if ((dal.getAttributeValue("Appscopelog") != null)
						&& (dal.getAttributeValue("Appscopelog").length() > 0)) {
					opti.setAppscopelog(Boolean.parseBoolean(dal
							.getAttributeValue("Appscopelog")));
				}
				// An empty Debuglevel resets the level to -1, while a null one leaves it
				// unchanged.
				if ((dal.getAttributeValue("Debuglevel") != null)
						&& (dal.getAttributeValue("Debuglevel").length() > 0)) {
					opti.setDebuglevel(Integer.parseInt(dal
							.getAttributeValue("Debuglevel")));
				}else if ((dal.getAttributeValue("Debuglevel") != null)
						&& (dal.getAttributeValue("Debuglevel").length() == 0)) {
					opti.setDebuglevel(-1);
				}
				
				
			}

		} catch (Exception e) {
			// The error message is put on item, which is returned to the caller.
			logger.error("Error assigning value to dice object " + e);
			// Setters that ran before the failing attribute have already changed the object in
			// place and are not rolled back.
			item.setErrorMessage("Could not create dice resourceclass object");
			return item;
		}

		return null;
	}

	private ConfigErrorItem deleteOptimize(DiceContainer dc,
			DALConfigEntryTable dal) {
		logger.debug("Inside deleteOptimize. " + dal);

		return null;
	}

}
