/*
 * Runs one parse of an XTX rule set over an XML value. parse turns the value into an internal DOM
 * node and wraps it in a fresh XtxParseContext. It hands that context to the rule set's global
 * root section rule and keeps the document the context built. getParseResult returns that stored
 * document, so it only has a result after parse has run.
 */
package com.cisco.nm.xtx.parser.engine;

import com.cisco.nm.bp.parser.engine.impl.Engine;
import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.bp.parser.engine.rule.RuleParsePath;
import com.cisco.nm.bp.parser.engine.rules.Rules;
import com.cisco.nm.util.types.TypeException;
import com.cisco.nm.util.types.Value;
import com.cisco.nm.xtx.parser.rule.section.XtxGlobalRootSectionRule;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class XtxEngine implements Engine {

    private Rules rules;
    private ParseInformation parseInformation;
    private XtxParseContext parseContext;
    private Document resultDocument;

    public XtxEngine(Rules rules, ParseInformation parseInformation) {
        this.rules = rules;
        this.parseInformation = parseInformation;
    }

    @Override
    public void parse(Value value) {
        Node node = null;

        try {
            node = value.asInternalXml();
        } catch (TypeException ex) {
            return;
        }

        parseContext = new XtxParseContext(node);
        // The cast throws ClassCastException unless the global section is an
        // XtxGlobalRootSectionRule, which is what XtxRulesFactory creates.
        XtxGlobalRootSectionRule globalSectionRule = (XtxGlobalRootSectionRule) rules.getGlobalSection();
        globalSectionRule.parse(new RuleParsePath(), parseContext, parseInformation);

        resultDocument = parseContext.getResultDocument();
    }

    @Override
    public Document getParseResult() {
        return resultDocument;
    }

}
