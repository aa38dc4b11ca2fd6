package com.cisco.nfc.cnsxml;

public class CNSXMLLoggerFactory
	implements org.apache.log4j.spi.LoggerFactory
{
	/**
		Return a new CNSXMLLogger for the given name.
	@param name  logger name
	@return the Logger replacement
	*/
	public org.apache.log4j.Logger makeNewLoggerInstance(String name)
	{
		return new CNSXMLLogger(name);
	}
}
