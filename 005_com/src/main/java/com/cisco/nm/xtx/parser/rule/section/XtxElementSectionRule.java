/*
 * Handles an element section by delegating straight to the shared parseSection. That routine
 * records the section match, optionally wraps the output in the section tag and runs each child
 * rule.
 */
package com.cisco.nm.xtx.parser.rule.section;

import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.bp.parser.engine.rule.RuleParsePath;
import com.cisco.nm.xtx.parser.engine.XtxParseContext;

public class XtxElementSectionRule extends XtxSectionRuleImpl 
{

    public final static String TYPE_NAME = "element";

    @Override
    public String getRuleType()
    {
        return TYPE_NAME;
    }
    
    @Override
    protected void parseInternal(RuleParsePath parsePath, XtxParseContext parseContext, ParseInformation parseInformation)
    {
        parseSection(this, parsePath, parseContext, parseInformation);
    }
}
