/*
 * Mirrors virtual-context commands into the context collection of the AbstractContextModel in a
 * DiceContainer. create builds a new Context named by the Vcname attribute, update changes the
 * context stored under the command's object id, and delete removes the entry under that id.
 * Resourceid, Description and Vcvlans are copied the same way in create and update, each only when
 * present.
 */
package com.cisco.nm.dcm.dal.handler.model.itasca;

import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.dal.common.ConfigErrorItem;
import com.cisco.nm.dcm.dal.handler.BaseConfigHandler;
import com.cisco.nm.dcm.dal.handler.DALConfigEntryTable;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.features.virtualization.dm.AbstractContextModel;
import com.cisco.nm.dice.pkgs.features.virtualization.dm.Context;
import com.cisco.nm.util.IntSet;

import java.util.Map;

import org.apache.log4j.Logger;

public class VirtualContextConfigHandler extends BaseConfigHandler {

	private static VirtualContextConfigHandler instance;
	static Logger logger = Logger
			.getLogger(VirtualContextConfigHandler.class);

	/**
	 * Lazily creates the single shared handler, synchronized so concurrent first calls get the
	 * same instance.
	 */
	public static synchronized VirtualContextConfigHandler instance() {
		if (instance == null) {
			instance = new VirtualContextConfigHandler();
		}
		return instance;
	}

	protected ConfigErrorItem create(DiceContainer diceContainer,
			ConfigTableEntry cmd, Map context) throws Exception {

		ConfigErrorItem item = new ConfigErrorItem();

		logger.debug("In create of VirtualContextConfigHandler");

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
		logger.info("dal.getObjectId():" + dal.getObjectId());

		AbstractContextModel abscontextmodel = diceContainer
				.getDataModel(AbstractContextModel.class);

		// Without a Vcname no context is built, and the returned item carries no message set here.
		if (!dal.containAttribute("Vcname")) {
			logger.error("Virtual context name is null");
			return item;
		}

		// create the new context
		Context c = new Context(dal.getAttributeValue("Vcname"));
		// Optional attributes that are left out keep whatever the Context constructor set.
		if (dal.containAttribute("Resourceid")) {
			c._resourceClass = dal.getAttributeValue("Resourceid");
		}
		if (dal.containAttribute("Description")) {
			c._descr = dal.getAttributeValue("Description");
		}
		// The Vcvlans string goes into a fresh IntSet, so it replaces any earlier VLAN set rather
		// than adding to it.
		if (dal.containAttribute("Vcvlans")) {
			IntSet vlanset = new IntSet();
			vlanset.add(dal.getAttributeValue("Vcvlans"));
			c._vlans = vlanset;
		}

		// The context is stored under its own name, the Vcname value, not under the object id.
		abscontextmodel._contextCollection.put(c._contextName, c);

		return null;
	}

	protected ConfigErrorItem update(DiceContainer diceContainer,
			ConfigTableEntry cmd, Map context) throws Exception {

		ConfigErrorItem item = new ConfigErrorItem();

		logger.debug("In create of VirtualContextConfigHandler");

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
		logger.info("dal.getObjectId():" + dal.getObjectId());

		AbstractContextModel abscontextmodel = diceContainer
				.getDataModel(AbstractContextModel.class);

		// Update looks the context up by object id; on a miss the item is returned without
		// changing the model.
		Context c = abscontextmodel._contextCollection.get(dal.getObjectId());

		if (c == null) {
			logger.debug("could not find context to update");
			return item;
		}

		if (dal.containAttribute("Resourceid")) {
			c._resourceClass = dal.getAttributeValue("Resourceid");
		}
		if (dal.containAttribute("Description")) {
			c._descr = dal.getAttributeValue("Description");
		}
		// As in create, a present Vcvlans replaces the whole VLAN set instead of merging with it.
		if (dal.containAttribute("Vcvlans")) {
			IntSet vlanset = new IntSet();
			vlanset.add(dal.getAttributeValue("Vcvlans"));
			c._vlans = vlanset;
		}

		// The edited context is put back under its own name. When that name equals the object id,
		// this is the same entry that was found.
		abscontextmodel._contextCollection.put(c._contextName, c);

		return null;
	}

	protected ConfigErrorItem delete(DiceContainer diceContainer,
			ConfigTableEntry cmd, Map context) throws Exception {

		ConfigErrorItem item = new ConfigErrorItem();

		logger.debug("In create of VirtualContextConfigHandler");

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
		logger.info("dal.getObjectId():" + dal.getObjectId());

		AbstractContextModel abscontextmodel = diceContainer
				.getDataModel(AbstractContextModel.class);

		// Deletion is by object id, so it removes a context only if it was stored under that key,
		// as create does when Vcname and the object id match.
		abscontextmodel._contextCollection.remove(dal.getObjectId());

		return null;
	}

}
