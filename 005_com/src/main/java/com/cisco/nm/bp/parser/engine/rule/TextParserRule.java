/*
 * Rule that parses text along a rule path into parse information, and reports which child rules it
 * accepts.
 */
package com.cisco.nm.bp.parser.engine.rule;

import com.cisco.nm.bp.parser.engine.TextParserContext;
import com.cisco.nm.bp.parser.engine.information.ParseInformation;

public interface TextParserRule extends Rule
{

    public void parse(RuleParsePath parsePath, TextParserContext context, ParseInformation parseInfo);
    
    public boolean supportsChildRule(Rule testRule);
    
}
