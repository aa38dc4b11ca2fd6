/*
 * Parses one input value with the template rules. The value's text becomes a fresh
 * TplParserContext, and the global root rule walks it starting from an empty RuleParsePath. The
 * context's result document is then kept for getParseResult.
 */
package com.cisco.nm.tpl.parser.engine;

import com.cisco.nm.bp.parser.engine.TextParserContext;
import com.cisco.nm.bp.parser.engine.impl.Engine;
import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.bp.parser.engine.rule.RuleParsePath;
import com.cisco.nm.bp.parser.engine.rules.Rules;
import com.cisco.nm.tpl.parser.rule.TplGlobalRootRule;
import com.cisco.nm.util.types.Value;

import org.w3c.dom.Document;

public class TplEngine implements Engine
{
    private Rules rules;
    private ParseInformation parseInformation;
    private Document resultDocument;

    public TplEngine(Rules rules, ParseInformation parseInformation)
    {
        this.rules = rules;
        this.parseInformation = parseInformation;
    }

    @Override
    public void parse(Value value)
    {
        String baseCli = value.asString();
        TextParserContext parseContext = new TplParserContext(baseCli);
        // This cast only holds when the global section is a TplGlobalRootRule, which is what
        // TplRulesFactory.createGlobalRootSection builds; any other type throws
        // ClassCastException.
        TplGlobalRootRule globalRule = (TplGlobalRootRule) rules.getGlobalSection();
        globalRule.parse(new RuleParsePath(), parseContext, parseInformation);
        resultDocument = parseContext.getResultDocument();
    }

    @Override
    public Document getParseResult()
    {
        // Null until parse has run, and each parse call replaces the earlier document.
        return resultDocument;
    }

}
