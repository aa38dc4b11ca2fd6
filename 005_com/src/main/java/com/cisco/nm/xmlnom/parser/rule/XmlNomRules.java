/*
 * Rule set for XML NOM that uses an XmlNomLineRule for the parser output section.
 */
package com.cisco.nm.xmlnom.parser.rule;

import com.cisco.nm.bp.parser.engine.rule.SectionRule;
import com.cisco.nm.nom.parser.rule.NomGenericRules;
import com.cisco.nm.xmlnom.parser.rule.parse.XmlNomLineRule;

public class XmlNomRules extends NomGenericRules {
        
    public XmlNomRules(XmlNomRulesFactory rulesFactory) {
        super(rulesFactory);
    }

    @Override
    protected SectionRule parserOutputSectionRule() {
        return new XmlNomLineRule();
    }

    @Override
    public XmlNomRules clone() {
        // Builds a new instance from the same factory rather than copying this object's fields.
        return new XmlNomRules((XmlNomRulesFactory)getRuleFactory());
    }
    
}
