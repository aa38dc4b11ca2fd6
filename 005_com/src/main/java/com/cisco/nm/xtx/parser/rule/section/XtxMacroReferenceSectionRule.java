/*
 * Runs a macro reference inside the XtX engine. It hands parsing to the shared parseSection with
 * itself as the parent, so whatever child rules it exposes run beneath it.
 */
package com.cisco.nm.xtx.parser.rule.section;

import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.bp.parser.engine.rule.RuleParsePath;
import com.cisco.nm.bp.parser.engine.rule.impl.BaseMacroReferenceRule;
import com.cisco.nm.xtx.parser.engine.XtxParseContext;
import com.cisco.nm.xtx.parser.rule.XtxRule;

public class XtxMacroReferenceSectionRule extends BaseMacroReferenceRule implements XtxRule
{

    public final static String TYPE_NAME = "macroreference";

    @Override
    public String getRuleType()
    {
        return TYPE_NAME;
    }

    @Override
    public void parse(RuleParsePath parsePath, XtxParseContext parseContext, ParseInformation parseInformation)
    {
        if (!pathInvisible)
            parsePath.push(this);

        // The try and finally keep push and pop paired; a path-invisible reference leaves the rule
        // path untouched on both sides.
        try
        {
            XtxSectionRuleImpl.parseSection(this, parsePath, parseContext, parseInformation);
        }
        finally
        {
            if (!pathInvisible)
                parsePath.pop(this);
        }
    }
    
}
