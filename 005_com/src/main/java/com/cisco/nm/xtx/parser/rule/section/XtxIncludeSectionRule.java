/*
 * Adapts an include rule to the XtX engine. It pushes itself onto the rule path unless it is
 * path-invisible, then runs the shared parseSection with itself as the parent rule. It pops the
 * path in a finally block, so the path stays balanced even when a child rule throws.
 */
package com.cisco.nm.xtx.parser.rule.section;

import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.bp.parser.engine.rule.RuleParsePath;
import com.cisco.nm.bp.parser.engine.rule.impl.BaseIncludeParseRule;
import com.cisco.nm.xtx.parser.engine.XtxParseContext;
import com.cisco.nm.xtx.parser.rule.XtxRule;

public class XtxIncludeSectionRule extends BaseIncludeParseRule implements XtxRule {
    public final static String TYPE_NAME = "include";
    
    @Override
    public String getRuleType() {
        return TYPE_NAME;
    }

    @Override
    public void parse(RuleParsePath parsePath, XtxParseContext parseContext, ParseInformation parseInformation) {
        if (!pathInvisible)
            parsePath.push(this);
        
        try
        {
            XtxSectionRuleImpl.parseSection(this, parsePath,  parseContext, parseInformation);
        }
        finally
        {
            if (!pathInvisible)
                parsePath.pop(this);
        }
    }

}
