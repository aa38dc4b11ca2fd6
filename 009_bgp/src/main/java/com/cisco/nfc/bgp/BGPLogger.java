package com.cisco.nfc.bgp;

import com.cisco.nfc.collector.logging.NFCLogger;

import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggerFactory;

/**
 * Localized logger of the BGP peer; its messages come from the collector's resource bundle.
 */
public class BGPLogger extends NFCLogger {

	private static final LoggerFactory factory = new LoggerFactory() {
		public Logger makeNewLoggerInstance(String name) {
			return new BGPLogger(name);
		}
	};

	protected BGPLogger(String name) {
		super(name);
	}

	public synchronized static Logger getLogger(Class c) {
		return Logger.getLogger(c.getName(), factory);
	}

	public synchronized static Logger getLogger(String name) {
		return Logger.getLogger(name, factory);
	}
}
