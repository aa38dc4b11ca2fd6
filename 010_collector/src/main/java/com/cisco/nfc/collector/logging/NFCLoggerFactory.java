/*
 * Builds a new NFCLogger for each logger name that log4j has not yet cached.
 */
package com.cisco.nfc.collector.logging;

import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggerFactory;

public class NFCLoggerFactory implements LoggerFactory {
	public Logger makeNewLoggerInstance(String name) {
		return new NFCLogger(name);
	}
}
