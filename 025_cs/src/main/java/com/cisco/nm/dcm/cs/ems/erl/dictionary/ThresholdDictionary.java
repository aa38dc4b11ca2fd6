package com.cisco.nm.dcm.cs.ems.erl.dictionary;

import com.cisco.nm.dcm.cs.ems.exception.DcmErlDictionaryException;

import org.apache.commons.digester.Digester;
import org.apache.commons.digester.xmlrules.DigesterLoader;

/**
 * class maintains dictionary of threshold
 * 
 */
public class ThresholdDictionary extends Dictionary {
	public static final String THRESHOLD_RULE_SCHEMA = "threshold-dictionary-schema.xml";

	public static final String THRESHOLD_DICTIONARY_NAME = "threshold-dictionary.xml";

	/**
	 * Created on first call to getInstance.
	 */
	private static ThresholdDictionary singleton;

	public static final synchronized ThresholdDictionary getInstance() {
		if (singleton == null) {
			try {
				singleton = new ThresholdDictionary(THRESHOLD_RULE_SCHEMA, THRESHOLD_DICTIONARY_NAME);
			} catch (DcmErlDictionaryException e) {
				e.printStackTrace();
			}
		}
		return singleton;
	}

	/**
	 * read dictionary schema and store entries
	 * 
	 * @param digester_schema
	 *            schema describing entries in dictionary
	 * @param dictionary_name
	 *            xml file to read
	 */
	@SuppressWarnings("unchecked")
	private ThresholdDictionary(String digester_schema, String dictionary_name)
			throws DcmErlDictionaryException {

		try {
			Digester digester = DigesterLoader
					.createDigester(getClass().getResource(digester_schema));
			// Pushing this first makes the dictionary the root object that the rules add entries
			// to.
			digester.push(this);
			digester.parse(getClass().getResourceAsStream(dictionary_name));
			// Prints the whole map to standard output on every load.
			System.out.print(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void main(String[] args) {
		return;
	}
}
