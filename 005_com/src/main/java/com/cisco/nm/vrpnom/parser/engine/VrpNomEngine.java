/*
 * A CommandNomEngine tied to the VrpNom engine type; it adds no behaviour of its own and passes
 * the rules and parse information to the superclass.
 */
package com.cisco.nm.vrpnom.parser.engine;

import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.commandnom.parser.engine.CommandNomEngine;
import com.cisco.nm.commandnom.parser.rule.CommandNomRules;
import com.cisco.nm.nom.parser.engine.NomEngineFactory;

public class VrpNomEngine extends CommandNomEngine
{
	public VrpNomEngine(CommandNomRules rules, ParseInformation parseInformation)
	{
		super (rules, parseInformation, NomEngineFactory.EngineType.VrpNom);
	}
}
