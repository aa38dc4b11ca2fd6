/*
 * Routes a config table entry to the handler registered for its type. `getType` matches the
 * entry's row index against the known types of the ConfigCmdManager singleton and takes the first
 * matching key. The manager maps that type to a handler name and a transport name. One `apply`
 * overload works against a DiceContainer and a context map; the other passes a CLI command list.
 * In both, a missing handler gives a returned ConfigErrorItem, while a handler failure is thrown
 * as a DALException.
 */
package com.cisco.nm.dcm.dal.server;

import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.common.ConfigErrorItem;
import com.cisco.nm.dcm.dal.common.ConfigOperation;
import com.cisco.nm.dcm.dal.common.DALErrorCode;
import com.cisco.nm.dcm.dal.common.DALException;
import com.cisco.nm.dice.api.DiceContainer;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Dispatch config cmd to the corresponding cmd handler class.
 */
public class ConfigCmdDispatcher implements Serializable {
	static Logger logger = Logger.getLogger(ConfigCmdDispatcher.class);

	/*
	 * context: if given, the transport name of the matched type is stored
	 * under the type key before the handler is invoked.
	 */
	public static ConfigErrorItem apply(DiceContainer diceContainer,
			ConfigTableEntry cmd, ConfigOperation operationName, Map context)
			throws DALException {

		// A null container or entry is reported as a validation error before any lookup.
		if (cmd == null || diceContainer == null)
			throw new DALException(
					"either cmd cannot be handled or internal error",
					DALErrorCode.CONFIGURATION_VALIDATION_ERROR);

		ConfigCmdManager manager = ConfigCmdManager.instance();
		String type = getType(cmd);
		String handlerName = manager.getHandlerName(type);
		String transportType = manager.getTransportName(type);

		// The context is written only when the map, the transport name and the type are all
		// non-null. An existing entry for the same type is overwritten.
		if (context != null && transportType != null && type != null) {
			context.put(type, transportType);
		}

		ConfigErrorItem error = null;

		if (handlerName != null) {
			try {
				// Any exception from the handler is logged, printed and rethrown as a DALException
				// that keeps the original as its cause.
				error = manager.invokeHandler(handlerName, diceContainer, cmd,
						operationName, context);
			} catch (Exception ex) {
				logger.error("handler(" + handlerName + ")"
						+ " invocation problem:" + ex.getMessage());
				ex.printStackTrace();
				throw new DALException(ex.getMessage(), ex);
			}
		}

		else {
			// When no handler is found, including when no type matched and type is null, an error
			// item pointing at the handler config file is returned rather than thrown.
			logger.debug("no command handler for type:" + type);
			error = new ConfigErrorItem();
			error.setErrorMessage("no command handler for type:" + type);
			error
					.setSuggestion("please update the config handler xml file:"
							+ ConfigCmdManager.instance().getConfigFile());

		}

		return error;

	}

	public static ConfigErrorItem apply(ConfigTableEntry cmd,
			ConfigOperation operationName, List cliCmdBlock) 
			 throws DALException {

		if (cmd == null)
			throw new DALException(
					"either cmd cannot be handled or internal error",
					DALErrorCode.CONFIGURATION_VALIDATION_ERROR);

		ConfigCmdManager manager = ConfigCmdManager.instance();
		String type = getType(cmd);
		String handlerName = manager.getHandlerName(type);
		manager.getTransportName(type);

		ConfigErrorItem error = null;

		if (handlerName != null) {
			try {
				error = manager.invokeHandler(handlerName, cmd,
						operationName, cliCmdBlock);
			} catch (Exception ex) {
				logger.error("handler(" + handlerName + ")"
						+ " invocation problem:" + ex.getMessage());
				ex.printStackTrace();
				// Unlike the other overload, this message names the failing handler.
				throw new DALException(ex.getMessage() + " in " + handlerName, ex);
			}
		}

		else {
			logger.debug("no command handler for type:" + type);
			error = new ConfigErrorItem();
			error.setErrorMessage("no command handler for type:" + type);
			error
					.setSuggestion("please update the config handler xml file:"
							+ ConfigCmdManager.instance().getConfigFile());

		}

		return error;

	}

	/**
	 * Returns the first of the known types that matches the row index of the
	 * given ConfigTableEntry, or null if none matches.
	 */
	public static String getType(ConfigTableEntry cmd) {
		ConfigCmdManager manager = ConfigCmdManager.instance();
		String[] types = manager.getKnownTypes();
		// The result maps matched types to values, and only its keys are used.
		java.util.Map match = RMO2DAL.extractRowIndex(cmd, types);

		logger.debug("Match Type for ConfigTableEntry:" + cmd + ",types:"
				+ match);

		if (match == null) {
			return null;
		}

		// The first key in the map's iteration order is taken; a null or empty map gives null.
		java.util.Iterator itor = match.keySet().iterator();
		if (itor.hasNext()) {
			String type = (String) itor.next();
			return type;
		}
		return null;
	}

	public static String getTransportName(ConfigTableEntry cmd) {

		ConfigCmdManager manager = ConfigCmdManager.instance();
		String type = getType(cmd);
		// When nothing matches, the null type is passed on to the manager.
		return manager.getTransportName(type);

	}

	public static void main(String args[]) {
		try {
			ConfigCmdManager mgr = ConfigCmdManager.instance();

			System.out.println("Mapper:" + mgr.getMapper());

			// A missing first argument throws ArrayIndexOutOfBoundsException, which is caught and
			// printed.
			System.out.println("for type:" + args[0] + "handler name:"
					+ mgr.getHandlerName(args[0]));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
