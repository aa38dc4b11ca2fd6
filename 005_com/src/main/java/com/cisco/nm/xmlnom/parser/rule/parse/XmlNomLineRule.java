/*
 * Provides a line rule for the XML NOM parser that also serves as a global root section rule. It
 * reports the rule type "NULL" and has no properties of its own to reset.
 */
package com.cisco.nm.xmlnom.parser.rule.parse;

import com.cisco.nm.bp.parser.engine.rule.RootSectionRule;
import com.cisco.nm.nom.parser.rule.parse.NomGenericGlobalRootRule;
import com.cisco.nm.nom.parser.rule.parse.NomLineRule;

public class XmlNomLineRule extends NomLineRule implements RootSectionRule,
        NomGenericGlobalRootRule {
    @Override
    public String getRuleType() {
        return "NULL";
    }

    @Override
    public void resetProperties() {
    }
}
