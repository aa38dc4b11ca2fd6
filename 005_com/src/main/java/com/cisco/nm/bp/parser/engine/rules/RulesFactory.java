package com.cisco.nm.bp.parser.engine.rules;

import com.cisco.nm.bp.parser.engine.impl.Engine;
import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.bp.parser.engine.rule.RootSectionRule;
import com.cisco.nm.bp.parser.engine.rule.Rule;

import org.w3c.dom.Element;

/**
 * What one parser language supplies to the common rules engine: its rule types, its file format
 * names and version, its root sections and its parse engine.
 */
public abstract class RulesFactory {

    /**
     * @param ruleType the "subtype" of a rule element
     * @param ruleElement the rule's element, which the caller loads into the new rule
     */
    public abstract Rule createRule(String ruleType, Element ruleElement);

    /**
     * Name of the root element's attribute that holds the file format version.
     */
    public abstract String getVersionStringId();

    public abstract String getRootNodeString();

    public abstract int getCurrentFileVersion();

    public abstract String getDefaultFileExtension();

    public abstract Rules createRules();

    public abstract RootSectionRule createGlobalRootSection(Rules rules);

    public abstract RootSectionRule createMacroRootSection(Rules rules);

    public abstract Engine createEngine(Rules rules, ParseInformation parseInformation);
}
