package com.cisco.nfc.collector.config;

import com.cisco.nfc.collector.logging.NFCLogger;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Error handler of the validating parsers: a document that is not well-formed is rejected;
 * warnings and validation errors are logged and parsing goes on.
 */
public class XMLErrorHandler implements ErrorHandler {

	private final NFCLogger logger_ = (NFCLogger) NFCLogger.getLogger(getClass());

	public void warning(SAXParseException e) {
		logger_.debug("noprop", e.toString());
	}

	public void error(SAXParseException e) {
		logger_.debug("noprop", e.toString());
	}

	public void fatalError(SAXParseException e) throws SAXException {
		throw e;
	}
}
