/*
 * Keeps SNMP trap rules keyed by id in one shared instance, built when the class initializes.
 * getRule looks a trap id up in that instance and casts the hit to SnmpEventRule. Entries reach
 * the map only through put or add, since the schema constructor does not read the dictionary file.
 * main parses that file with a schema-built digester and prints the result.
 */
package com.cisco.nm.dcm.cs.ems.erl.dictionary;

import com.cisco.nm.dcm.cs.ems.exception.DcmErlDictionaryException;

import org.apache.commons.digester.Digester;
import org.apache.commons.digester.xmlrules.DigesterLoader;

/**
 * class maintains dictionary of snmp traps
 * 
 * singleton implementation
 * 
 */
public class SnmpTrapDictionary extends Dictionary {
	private static final long serialVersionUID = 2005001L;

	public static final String SNMP_DIGESTER_SCHEMA = "snmp-dictionary-digester-schema.xml";

	public static final String SNMP_TRAP_DICTIONARY_NAME = "snmp-dictionary.xml";

	private static SnmpTrapDictionary singleton;

	static {
		// If the constructor throws, the message is printed and singleton stays null, so
		// getInstance returns null.
		try {
			singleton = new SnmpTrapDictionary(SNMP_DIGESTER_SCHEMA,
					SNMP_TRAP_DICTIONARY_NAME);
		} catch (DcmErlDictionaryException dexc) {
			System.out
					.println("Unable to load DCM SNMP Trap dictionary: " + dexc);
		}
	}

	public SnmpTrapDictionary() {
	}

	public static final SnmpTrapDictionary getInstance() {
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
	public SnmpTrapDictionary(String digester_schema, String dictionary_name)
			throws DcmErlDictionaryException {
		try {
			// The digester is built and dropped, dictionary_name is not used, and any failure is
			// printed instead of thrown.
			DigesterLoader
					.createDigester(getClass().getResource(digester_schema));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns null when there is no instance or no rule for the id; a stored rule of another
	 * EventRule type makes the cast throw.
	 */
	public static final SnmpEventRule getRule(String trap) {
		return (singleton == null) ? null : (SnmpEventRule) singleton.get(trap);
	}

	public static void main(String[] args) throws Exception {
		try {
			Digester digester = DigesterLoader
					.createDigester(SnmpTrapDictionary.class
							.getResource(SNMP_DIGESTER_SCHEMA));
			SnmpTrapDictionary dict = (SnmpTrapDictionary) digester
					.parse(SnmpTrapDictionary.class
							.getResourceAsStream(SNMP_TRAP_DICTIONARY_NAME));

			System.out.print(dict);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
