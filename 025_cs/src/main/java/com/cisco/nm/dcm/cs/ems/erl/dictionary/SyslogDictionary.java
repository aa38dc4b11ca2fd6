/*
 * Keeps syslog rules keyed by syslog id in one shared instance created at class initialization.
 * getRule looks an id up there and casts the hit to SyslogEventRule. The schema constructor builds
 * a digester without reading the dictionary file, so the map gains entries only via put or add.
 * main parses the dictionary file itself and prints the parsed object.
 */
package com.cisco.nm.dcm.cs.ems.erl.dictionary;

import com.cisco.nm.dcm.cs.ems.exception.DcmErlDictionaryException;

import org.apache.commons.digester.Digester;
import org.apache.commons.digester.xmlrules.DigesterLoader;

/**
 * class maintains dictionary of syslogs
 * 
 */
public class SyslogDictionary extends Dictionary {
	private static final long serialVersionUID = 2005001L;

	public static final String SYSLOG_DIGESTER_SCHEMA = "syslog-dictionary-digester-schema.xml";

	public static final String SYSLOG_DICTIONARY_NAME = "syslog-dictionary.xml";

	private static SyslogDictionary singleton;

	static {
		// A thrown exception is printed and leaves singleton null, which getInstance then returns.
		try {
			singleton = new SyslogDictionary(SYSLOG_DIGESTER_SCHEMA,
					SYSLOG_DICTIONARY_NAME);
		} catch (DcmErlDictionaryException dexc) {
			System.out.println("Unable to load DCM syslog dictionary: " + dexc);
		}
	}

	public SyslogDictionary() {
	}

	public static final SyslogDictionary getInstance() {
		return singleton;
	}

	/**
	 * load the digester schema; the dictionary file itself is not read here
	 * 
	 * @param digester_schema
	 *            schema describing entries in dictionary
	 * @param dictionary_name
	 *            xml file to read
	 */
	@SuppressWarnings("unchecked")
	public SyslogDictionary(String digester_schema, String dictionary_name)
			throws DcmErlDictionaryException {
		try {
			DigesterLoader
					.createDigester(getClass().getResource(digester_schema));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Yields null for a missing instance or unknown id; an entry that is not a SyslogEventRule
	 * fails the cast.
	 */
	public static final SyslogEventRule getRule(String syslogid) {
		return (singleton == null) ? null : (SyslogEventRule) singleton
				.get(syslogid);
	}

	public static void main(String[] args) throws Exception {
		try {

			Digester digester = DigesterLoader
					.createDigester(SyslogDictionary.class
							.getResource(SYSLOG_DIGESTER_SCHEMA));

			// Dictionary lives in this package, so the relative name finds the same resource as
			// through SyslogDictionary.class.
			SyslogDictionary dict = (SyslogDictionary) digester
					.parse(Dictionary.class
							.getResourceAsStream(SYSLOG_DICTIONARY_NAME));

			System.out.print(dict);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
