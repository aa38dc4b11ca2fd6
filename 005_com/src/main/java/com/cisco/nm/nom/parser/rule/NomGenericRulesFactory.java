/*
 * Rules factory whose final createEngine hands engine construction to a subclass hook, so every
 * engine it returns is a NomBaseEngine built from the given root rules and parse information.
 */
package com.cisco.nm.nom.parser.rule;

import com.cisco.nm.bp.parser.engine.impl.Engine;
import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.bp.parser.engine.rules.Rules;
import com.cisco.nm.bp.parser.engine.rules.RulesFactory;
import com.cisco.nm.nom.parser.engine.NomBaseEngine;

public abstract class NomGenericRulesFactory extends RulesFactory {
	public final Engine createEngine(Rules globalRootRule,
			ParseInformation parseInformation) {
		NomBaseEngine engine = createEngineInternal(globalRootRule,
				parseInformation);
		return engine;
	}

	/**
	 * Subclasses build the engine here, and createEngine returns the result unchanged.
	 */
	protected abstract NomBaseEngine createEngineInternal(
			Rules globalRootRule, ParseInformation parseInformation);
}
