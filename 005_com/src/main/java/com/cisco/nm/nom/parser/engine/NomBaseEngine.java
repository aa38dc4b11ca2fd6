/*
 * Abstract base for NOM parsing engines. It stores the rules, the BP parse information and the
 * engine type, all set once in the constructor, and leaves subclasses to implement initial and
 * update parsing and to expose the resulting configuration tree and stack text.
 * NomEngineFactory.createEngine picks the concrete subclass for each EngineType.
 */
package com.cisco.nm.nom.parser.engine;

import com.cisco.nm.bp.parser.engine.impl.Engine;
import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.nom.parser.mcd.ConfigTree;
import com.cisco.nm.nom.parser.rule.NomGenericRules;

/**
 * Base abstract NOM engine implementation class.
 *
 */
public abstract class NomBaseEngine implements Engine {
    // private data members
    private NomGenericRules rules;

    private ParseInformation parseInformation;

    private NomEngineFactory.EngineType engineType;

    // protected constructor
    protected NomBaseEngine(NomGenericRules rules, ParseInformation parseInformation,
            NomEngineFactory.EngineType engineType) {
        this.rules = rules;
        this.parseInformation = parseInformation;
        this.engineType = engineType;
    }

    public NomGenericRules getRules() {
        return rules;
    }

    protected ParseInformation getParseInformation() {
        return parseInformation;
    }

    public abstract void parseInitial(String configuration);

    /**
     * Unlike parseInitial, this declares NomEngineException, so callers must handle update
     * failures.
     */
    public abstract void parseUpdate(String configuration) throws NomEngineException;

    public abstract String getStack();

    public abstract ConfigTree getConfigTree();

    /**
     * Declared final, so subclasses always report the type given at construction.
     */
    public final NomEngineFactory.EngineType getEngineType() {
        return engineType;
    }
}
