/*
 * Command-style parse engine that differs from CommandNomEngine here only in passing the TimOsNom
 * engine type to the parent constructor along with the rules and parse information.
 */
package com.cisco.nm.timosnom.parser.engine;

import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.commandnom.parser.engine.CommandNomEngine;
import com.cisco.nm.commandnom.parser.rule.CommandNomRules;
import com.cisco.nm.nom.parser.engine.NomEngineFactory;

public class TimosNomEngine extends CommandNomEngine {

	public TimosNomEngine(CommandNomRules rules, ParseInformation parseInformation) {
		super(rules, parseInformation, NomEngineFactory.EngineType.TimOsNom);
	}

}
