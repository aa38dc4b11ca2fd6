/*
 * Handles admin credential changes. create and update both send "change-password" rows to
 * modifypassword, which writes the username and password attributes into the SystemModel fetched
 * from the DiceContainer. Other table names, and every delete, return null.
 */
package com.cisco.nm.dcm.dal.handler.model.itasca;

import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.dal.common.ConfigErrorItem;
import com.cisco.nm.dcm.dal.handler.BaseConfigHandler;
import com.cisco.nm.dcm.dal.handler.DALConfigEntryTable;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.itascamgr.dm.system.SystemModel;

import java.util.Map;

import org.apache.log4j.Logger;

public class UsernameConfigHandler extends BaseConfigHandler {

	private static UsernameConfigHandler instance;
	static Logger logger = Logger.getLogger(UsernameConfigHandler.class);

	/**
	 * Lazily creates the single shared handler, synchronized so concurrent first calls get the
	 * same instance.
	 */
	public static synchronized UsernameConfigHandler instance() {

		if (instance == null) {
			instance = new UsernameConfigHandler();
		}

		return instance;
	}

	protected ConfigErrorItem create(DiceContainer diceContainer,
			ConfigTableEntry cmd, Map context) throws Exception {

		// The error item is built only on the failure paths, so a successful create allocates
		// none.
		ConfigErrorItem item = null;

		if (cmd == null) {
			item = new ConfigErrorItem();
			item.setErrorMessage("Cmd is null");
			return item;
		}

		DALConfigEntryTable dal = DALConfigEntryTable.rmo2Dal(cmd);

		if ((dal.getTableName() == null) || (dal.getObjectId() == null)) {
			item = new ConfigErrorItem();
			item.setErrorMessage("table name or table value is null");
			return item;
		}

		logger.info("dal.getTableName():" + dal.getTableName());

		// Only the "change-password" table is acted on; its result, null or an error item, is
		// passed straight back.
		if (dal.getTableName().equals("change-password")) {
			return modifypassword(diceContainer, dal);
		}

		return null;
	}

	protected ConfigErrorItem update(DiceContainer diceContainer,
			ConfigTableEntry cmd, Map context) throws Exception {

		ConfigErrorItem item = new ConfigErrorItem();

		logger.debug("Inside update in UsernameConfigHandler.");

		if (cmd == null) {
			item.setErrorMessage("Cmd is null");
			return item;
		}

		DALConfigEntryTable dal = DALConfigEntryTable.rmo2Dal(cmd);

		if ((dal.getTableName() == null) || (dal.getObjectId() == null)) {
			item.setErrorMessage("table name or table value is null");
			return item;
		}

		logger.info("dal.getTableName():" + dal.getTableName());

		if (dal.getTableName().equals("change-password")) {
			return modifypassword(diceContainer, dal);
		}

		return null;
	}

	protected ConfigErrorItem delete(DiceContainer diceContainer,
			ConfigTableEntry cmd, Map context) throws Exception {

		ConfigErrorItem item = new ConfigErrorItem();

		DALConfigEntryTable dal = DALConfigEntryTable.rmo2Dal(cmd);

		logger.debug("Inside delete in UsernameConfigHandler.");

		return null;
	}

	/* Modifies the admin username and password in the system model */
	private ConfigErrorItem modifypassword(DiceContainer diceContainer,
			DALConfigEntryTable dal) {

		logger.info("Inside modifypassword.");
		ConfigErrorItem item = new ConfigErrorItem();
		SystemModel sysmod = diceContainer
				.getDataModel(SystemModel.class);

		if (sysmod != null) {
			logger.info("SystemModel is not null");
		} else {
			logger.info("SystemModel is Null");

		}

		// With no SystemModel the field writes below throw NullPointerException, which this catch
		// turns into an error item, so a missing model is reported rather than thrown.
		try {
			// Each credential is overwritten only when its attribute is present, so a row can
			// change just the username or just the password.
			if (dal.getAttributeValue("username") != null) {
				sysmod._adminusername = dal
						.getAttributeValue("username");
			}

			if (dal.getAttributeValue("password") != null) {
				sysmod._adminpassword = dal
						.getAttributeValue("password");
			}
			logger.debug("Updated username and password into systemmodel");

		} catch (Exception e) {
			logger.error("Error assigning value to dice object" + e);
			item.setErrorMessage("Could not create dice systemmodel object");
			return item;
		}

		// Null signals success to the caller, as in create and update.
		return null;

	}

}
