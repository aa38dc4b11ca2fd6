/*
 * A pass-through parser engine that keeps configuration text as given instead of building a parsed
 * tree. Each call is forwarded to one NullConfigRoot, created with the engine: parse, parseInitial
 * and parseUpdate write text into it, and getConfigTree and getParseResult read from it. Results
 * therefore reflect all text passed in since construction.
 */
package com.cisco.nm.nullnom.parser.engine;

import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.nom.parser.engine.NomBaseEngine;
import com.cisco.nm.nom.parser.engine.NomEngineException;
import com.cisco.nm.nom.parser.engine.NomEngineFactory;
import com.cisco.nm.nom.parser.mcd.ConfigTree;
import com.cisco.nm.nullnom.parser.mcd.NullConfigRoot;
import com.cisco.nm.nullnom.parser.rule.NullNomRules;
import com.cisco.nm.util.types.Value;

import org.w3c.dom.Document;

public class NullNomEngine extends NomBaseEngine {
	private NullConfigRoot configRoot;
	
	public NullNomEngine(NullNomRules nomRules, ParseInformation parseInfo) {
		super(nomRules, parseInfo, NomEngineFactory.EngineType.NullNom);
		configRoot = new NullConfigRoot();
	}

	@Override
	public void parse(Value input) {
		try {
			// The value is turned into a string and handled as an update, so blank input is
			// dropped by the root.
			parseUpdate(input.asString());
		} catch (NomEngineException ex) {}
	}

	@Override
	public ConfigTree getConfigTree() {
		return configRoot;
	}

	@Override
	public Document getParseResult() {
		return configRoot.toXml();
	}

	@Override
	public void parseInitial(String baseCli) {
		configRoot.parseInitial(baseCli);
	}

	@Override
	public void parseUpdate(String update) throws NomEngineException {
		configRoot.parseUpdate(update);
	}

	@Override
	public String getStack() {
		// No rules are matched here, so there is no parse stack and a fixed placeholder is
		// returned.
		return "<NoStack>";
	}
}
