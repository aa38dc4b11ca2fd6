/*
 * Splits a structured TL1 text-block line into its blocks and parses this rule's children once per
 * block. For each block range, a child CliSection covering just that slice of the parent's full
 * text is built and placed into a clone of the parser context along with the block's index. That
 * clone is then passed to parseSection, so the caller's context keeps its own section and
 * position.
 */
package com.cisco.nm.tpl.parser.rule.line;

import com.cisco.nm.bp.parser.common.CliSection;
import com.cisco.nm.bp.parser.common.Range;
import com.cisco.nm.bp.parser.engine.TextParserContext;
import com.cisco.nm.bp.parser.engine.information.Match;
import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.bp.parser.engine.rule.RuleParsePath;
import com.cisco.nm.pal.cli.session.tl1.message.TL1HeadedOutputMessage;
import com.cisco.nm.tpl.parser.engine.TplParserContext;
import com.cisco.nm.tpl.parser.rule.block.TplBlockParamsRule;

import java.util.List;

public class TplStructuredLineRule extends TplLineRule {
    public static final String TYPE_NAME = "structured-line";

    /**
     * Adds block-parameter rules to the filter and content children already allowed by
     * TplLineRule.
     */
    public TplStructuredLineRule() {
        addAllowedChildRuleType(TplBlockParamsRule.class);
    }

    protected void parseInternal(RuleParsePath parsePath,
            TextParserContext parseContext, List<Match> currentMatches,
            ParseInformation parseInformation) {
        // The cast requires a TplParserContext; any other context type throws ClassCastException.
        TplParserContext tplContext = (TplParserContext)parseContext;
        TL1HeadedOutputMessage.Line currentTextBlockLine = tplContext.getCurrentTextBlockLine();
        // Lines of any other kind, or no current line at all, leave this rule without effect.
        if (currentTextBlockLine != null
                && currentTextBlockLine instanceof TL1HeadedOutputMessage.StructuredLine) {
            TL1HeadedOutputMessage.StructuredLine structuredLine = (TL1HeadedOutputMessage.StructuredLine)currentTextBlockLine;

            List<Range> blockRanges = structuredLine.getBlockRanges();
            
            // i counts blocks, not characters: the third range sets position 2.
            int i = 0;
            for (Range blockRange : blockRanges){
                // A range with start 10 and length 5 gives section text substring(10, 15) while
                // the full text stays the parent's; a range past the end of the text makes
                // substring throw.
                CliSection newSection = new CliSection(
                        parseContext.getCurrentSection(),
                        parseContext.getCurrentSection().getFullText(),
                        parseContext
                                .getCurrentSection()
                                .getFullText()
                                .substring(
                                        blockRange.getStart(),
                                        blockRange.getStart()
                                                + blockRange.getLength()),
                        new Range(blockRange
                                .getStart(), blockRange.getLength()));
                // Working on a clone keeps each block's section and position out of the shared
                // context and out of later iterations.
                TplParserContext newContext  = (TplParserContext) parseContext.clone();
                newContext.setCurrentSection(newSection);
                newContext.setCurrentPosition(i);
                parseSection(this, parsePath, newContext, currentMatches,
                        parseInformation);
                i++;
            }
        }
    }

    @Override
    public String getRuleType() {
        return TYPE_NAME;
    }
}
