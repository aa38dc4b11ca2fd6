/*
 * Default ConfigHandler that routes apply to one of three protected hooks by operation, and each
 * hook throws until a subclass overrides it. Subclasses implement only the operations they
 * support. A single shared base instance is available through instance().
 */
package com.cisco.nm.dcm.dal.handler;

import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.dal.common.ConfigErrorItem;
import com.cisco.nm.dcm.dal.common.ConfigOperation;
import com.cisco.nm.dice.api.DiceContainer;

import java.util.List;
import java.util.Map;

public class BaseConfigHandler implements ConfigHandler {

	private static BaseConfigHandler instance = null;

	/**
	 * Synchronized so that concurrent first calls create only one instance. The result is always a
	 * plain BaseConfigHandler, never a subclass.
	 */
	public static synchronized BaseConfigHandler instance() {
		if (instance == null) {
			instance = new BaseConfigHandler();
		}
		return instance;
	}

	
	public ConfigErrorItem apply(DiceContainer diceContainer,
			ConfigTableEntry cmd, ConfigOperation operationName, Map context)
			throws Exception {
		// Operations are compared by identity. An operation other than these three, or null, falls
		// through and returns null without calling any hook.
		if (operationName == ConfigOperation.CREATE) {
			return create(diceContainer, cmd, context);
		} else if (operationName == ConfigOperation.DELETE) {
			return delete(diceContainer, cmd, context);
		} else if (operationName == ConfigOperation.UPDATE) {
			return update(diceContainer, cmd, context);
		} else {
			return null;
		}

	}

	protected ConfigErrorItem create(DiceContainer diceContainer,
			ConfigTableEntry cmd, Map context) throws Exception {
		throw new Exception(
				"create operation is not supported/implemented by the ConfigHandler");

	}

	protected ConfigErrorItem delete(DiceContainer diceContainer,
			ConfigTableEntry cmd, Map context) throws Exception {
		throw new Exception(
				"delete operation is not supported/implemented by the ConfigHandler");

	}

	protected ConfigErrorItem update(DiceContainer diceContainer,
			ConfigTableEntry cmd, Map context) throws Exception {
		throw new Exception(
				"update operation is not supported/implemented by the ConfigHandler");
	}

	
	 /**
	  * Unless overridden, this returns null and adds nothing to generatedCliCommands.
	  */
	 public ConfigErrorItem generateCLI(ConfigTableEntry cmd, ConfigOperation operationName, List generatedCliCommands) throws Exception {
		return null;
	 }
	 
}
