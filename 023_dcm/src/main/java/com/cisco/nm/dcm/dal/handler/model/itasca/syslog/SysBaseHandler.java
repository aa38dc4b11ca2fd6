/*
 * Holds the argument check shared by the syslog handlers that extend it: verifyInputParameter
 * returns a ConfigErrorItem naming the first null argument, diceContainer before dal, or null when
 * both are set.
 */
package com.cisco.nm.dcm.dal.handler.model.itasca.syslog;

import com.cisco.nm.dcm.dal.common.ConfigErrorItem;
import com.cisco.nm.dcm.dal.handler.DALConfigEntryTable;
import com.cisco.nm.dice.api.DiceContainer;

class SysBaseHandler {

	static ConfigErrorItem verifyInputParameter(DiceContainer diceContainer,
			DALConfigEntryTable dal) {

		if (diceContainer == null) {
			ConfigErrorItem item = new ConfigErrorItem();
			item.setErrorMessage("input parameter, diceContainer is null");
			return item;
		}
		if (dal == null) {
			ConfigErrorItem item = new ConfigErrorItem();
			item.setErrorMessage("input parameter, dal, is null");
			return item;
		}

		return null;
	}
}
