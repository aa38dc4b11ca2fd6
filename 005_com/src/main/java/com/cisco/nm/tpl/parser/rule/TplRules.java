/*
 * Container for a template rule set, built with a TplRulesFactory. It defines no parser output
 * section.
 */
package com.cisco.nm.tpl.parser.rule;

import com.cisco.nm.bp.parser.engine.rule.SectionRule;
import com.cisco.nm.bp.parser.engine.rules.Rules;

/**
 *
 * Root object for the template rule structure.
 *
 */

public class TplRules extends Rules
{

    public TplRules()
    {
        super(new TplRulesFactory());
    }

    @Override
    protected SectionRule parserOutputSectionRule()
    {
        // Null here means no parser output section.
        return null;
    }
}
