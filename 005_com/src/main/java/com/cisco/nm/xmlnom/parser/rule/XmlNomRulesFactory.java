/*
 * Factory that creates the XML NOM rule set and engine and names the file format: root node
 * xmlnom, extension .xmlnom, version 1 under the id xmlNomFileFormatVersion. createRules passes
 * this factory to the rules, and the engine factory method casts its rules to XmlNomRules.
 */
package com.cisco.nm.xmlnom.parser.rule;

import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.bp.parser.engine.rule.RootSectionRule;
import com.cisco.nm.bp.parser.engine.rule.Rule;
import com.cisco.nm.bp.parser.engine.rules.Rules;
import com.cisco.nm.nom.parser.engine.NomBaseEngine;
import com.cisco.nm.nom.parser.rule.NomGenericRulesFactory;
import com.cisco.nm.xmlnom.parser.engine.XmlNomEngine;
import com.cisco.nm.xmlnom.parser.rule.parse.XmlNomLineRule;

import org.w3c.dom.Element;

public class XmlNomRulesFactory extends NomGenericRulesFactory {
        
    public static final int CURRENT_XMLNOM_FILE_FORMAT_VERSION = 1;

    @Override
    protected NomBaseEngine createEngineInternal (Rules rules, ParseInformation parseInformation) {
        // Rules not made by createRules cause a ClassCastException here.
        return new XmlNomEngine((XmlNomRules)rules, parseInformation);
    }

    @Override
    public Rule createRule(String ruleType, Element ruleElement) {
         // No rule types are supported; every call throws, whatever the element.
         throw new RuntimeException("RuleFactory unable to find rule object for main type " + ruleType);
    }

    @Override
    public Rules createRules() {
        return new XmlNomRules(this);
    }

    @Override
    public String getVersionStringId() {
       return "xmlNomFileFormatVersion";
    }

    @Override
    public int getCurrentFileVersion() {
        return CURRENT_XMLNOM_FILE_FORMAT_VERSION;
    }

    @Override
    public String getRootNodeString() {
        return "xmlnom";
    }
        
    @Override
    public String getDefaultFileExtension() {
        return ".xmlnom";
    }
    
    @Override
    public RootSectionRule createGlobalRootSection(Rules rules) {
        return new XmlNomLineRule();
    }   
    
    @Override
    public RootSectionRule createMacroRootSection(Rules rules) {
        // There is no macro root section; callers get null.
        return null;
    }
}
