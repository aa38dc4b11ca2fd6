package com.cisco.nm.nom.parser.engine;

import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.commandnom.parser.rule.CommandNomRules;
import com.cisco.nm.iosnom.parser.engine.IosNomEngine;
import com.cisco.nm.iosnom.parser.rule.IosNomRulesFactory;
import com.cisco.nm.junom.parser.engine.JunomEngine;
import com.cisco.nm.junom.parser.rule.JunomRules;
import com.cisco.nm.junom.parser.rule.JunomRulesFactory;
import com.cisco.nm.nom.parser.rule.NomGenericRules;
import com.cisco.nm.nom.parser.rule.NomGenericRulesFactory;
import com.cisco.nm.nullnom.parser.engine.NullNomEngine;
import com.cisco.nm.nullnom.parser.rule.NullNomRules;
import com.cisco.nm.nullnom.parser.rule.NullNomRulesFactory;
import com.cisco.nm.timosnom.parser.engine.TimosNomEngine;
import com.cisco.nm.timosnom.parser.rule.TimosNomRulesFactory;
import com.cisco.nm.vrpnom.parser.engine.VrpNomEngine;
import com.cisco.nm.vrpnom.parser.rule.VrpNomRulesFactory;
import com.cisco.nm.xmlnom.parser.engine.XmlNomEngine;
import com.cisco.nm.xmlnom.parser.rule.XmlNomRules;
import com.cisco.nm.xmlnom.parser.rule.XmlNomRulesFactory;

/**
 * NOM engine factory. Contains enumeration of supported NOM engines. Also used to create rules factory
 * (using {@code NomGenericRulesFactory}) and engine itself.
 *
 */
public class NomEngineFactory {
    // enumerations

    /**
     * Supported NOM engine types.
     */
    public enum EngineType {
        IOSNom,
        JunOSNom,
        TimOsNom,
        VrpNom,
        NullNom,
        XmlNom;
    }

    // private data members
    private static NomEngineFactory instance;

    // public methods
    public static NomEngineFactory getInstance() {
        // Lazy creation without synchronization; two threads calling at once can each build an
        // instance, which is harmless only because the factory holds no state.
        if (instance == null) {
            instance = new NomEngineFactory();
        }
        
        return instance;
    }

    /**
     * Creates engine for particular engine type.
     * 
     * @param engineType Engine type.
     * @param rules Engine rules.
     * @param parseInformation BP engine parse information.
     * @return NOM engine.
     * @throws NomEngineFactoryException if such engine type is not supported.
     */
    public NomBaseEngine createEngine(EngineType engineType, NomGenericRules rules, ParseInformation parseInformation)
        throws NomEngineFactoryException {
        
        // Final and assigned in every branch, so adding a case without an assignment fails to
        // compile.
        final NomBaseEngine nomBaseEngine;
        
        switch (engineType) {
            case IOSNom:
                // The rules object must match the engine type; a mismatched one, e.g. JunomRules
                // passed with IOSNom, fails here with ClassCastException. IOS, TimOS and VRP all
                // share CommandNomRules.
                nomBaseEngine = new IosNomEngine((CommandNomRules)rules, parseInformation);
                break;
            case JunOSNom:
                nomBaseEngine = new JunomEngine((JunomRules)rules, parseInformation);
                break;
            case TimOsNom:
                nomBaseEngine = new TimosNomEngine((CommandNomRules)rules, parseInformation);
                break;
            case VrpNom:
                nomBaseEngine = new VrpNomEngine((CommandNomRules)rules, parseInformation);
                break;
            case NullNom:
                nomBaseEngine = new NullNomEngine((NullNomRules)rules, parseInformation);
                break;
            case XmlNom:
                nomBaseEngine = new XmlNomEngine((XmlNomRules)rules, parseInformation);
                break;
            default:
                // Only reached if a new enum constant is added without a case here; a null
                // engineType throws NullPointerException at the switch instead.
                throw new NomEngineFactoryException("Unknown NOM engine type: " + engineType);
        }
        
        return nomBaseEngine;
    }

    /**
     * Creates rules factory for particular engine type.
     * 
     * @param engineType Engine type.
     * @return Rules factory. Exact type of factory depends on formal engine type.
     * @throws NomEngineFactoryException If such engine type is not supported.
     */
    public NomGenericRulesFactory createRulesFactory(EngineType engineType) throws NomEngineFactoryException {
        // Must be kept in step with createEngine, so each type yields rules its engine can cast.
        final NomGenericRulesFactory nomGenericRulesFactory;
        
        switch (engineType) {
            case IOSNom:
                nomGenericRulesFactory = new IosNomRulesFactory();
                break;
            case JunOSNom:
                nomGenericRulesFactory = new JunomRulesFactory();
                break;
            case TimOsNom:
                nomGenericRulesFactory = new TimosNomRulesFactory();
                break;
            case VrpNom:
                nomGenericRulesFactory = new VrpNomRulesFactory();
                break;
            case NullNom:
                nomGenericRulesFactory = new NullNomRulesFactory();
                break;
            case XmlNom:
                nomGenericRulesFactory = new XmlNomRulesFactory();
                break;
            default:
                // Same guard as in createEngine, for enum constants with no rules factory case.
                throw new NomEngineFactoryException("Unknown NOM engine type: " + engineType);
        }
        
        return nomGenericRulesFactory;
    }

}
