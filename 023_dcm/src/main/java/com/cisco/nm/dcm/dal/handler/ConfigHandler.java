/*
 * Contract for config handlers: apply performs an operation on one config table entry through a
 * DiceContainer and returns a ConfigErrorItem, and generateCLI receives a list for generated CLI
 * commands.
 */
package com.cisco.nm.dcm.dal.handler;

import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.dal.common.ConfigErrorItem;
import com.cisco.nm.dcm.dal.common.ConfigOperation;
import com.cisco.nm.dice.api.DiceContainer;

import java.util.List;
import java.util.Map;

public interface ConfigHandler {
	public ConfigErrorItem apply(DiceContainer diceContainer, ConfigTableEntry cmd, ConfigOperation operationName, Map context) throws Exception;
        public ConfigErrorItem generateCLI(ConfigTableEntry cmd, ConfigOperation operationName, List generatedCliCommands) throws Exception;
}
