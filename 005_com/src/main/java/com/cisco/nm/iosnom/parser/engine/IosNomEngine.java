/*
 * Command-style parsing engine tied to the IOSNom engine type. It only passes its rules and parse
 * information to CommandNomEngine with that type.
 */
package com.cisco.nm.iosnom.parser.engine;

import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.commandnom.parser.engine.CommandNomEngine;
import com.cisco.nm.commandnom.parser.rule.CommandNomRules;
import com.cisco.nm.nom.parser.engine.NomEngineFactory;

public class IosNomEngine extends CommandNomEngine {

	public IosNomEngine(CommandNomRules rules,
			ParseInformation parseInformation) {
		super(rules, parseInformation, NomEngineFactory.EngineType.IOSNom);
	}

}
