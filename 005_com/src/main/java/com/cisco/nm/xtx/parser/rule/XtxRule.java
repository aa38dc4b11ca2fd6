/*
 * Declares the single parse entry point that XTX rules implement, taking the rule path, the shared
 * parse context and the parse information.
 */
package com.cisco.nm.xtx.parser.rule;

import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.bp.parser.engine.rule.RuleParsePath;
import com.cisco.nm.xtx.parser.engine.XtxParseContext;

public interface XtxRule {
    public void parse(RuleParsePath parsePath, XtxParseContext parseContext, ParseInformation parseInformation);
}
