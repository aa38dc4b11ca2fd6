/*
 * Factory that log4j calls to build each new named logger as an RELogger.
 */
package com.cisco.nfc.report;

import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggerFactory;

public class RELoggerFactory implements LoggerFactory {
	public RELoggerFactory() {
	}
	public Logger makeNewLoggerInstance(String name) {
		return new RELogger(name);
	}
}
