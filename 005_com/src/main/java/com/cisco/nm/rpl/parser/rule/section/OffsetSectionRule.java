/*
 * Cuts the current CLI section down to a run of whole lines picked by two line indexes, then hands
 * that run to the child rules through parseSection in a new parser context. Each index counts from
 * the top, or back from the last line when its relative flag is set. The four settings move
 * between the fields, RuleProperties and XML through the property and load/save overrides. Each
 * override also delegates to the superclass for the shared section-rule state.
 */
package com.cisco.nm.rpl.parser.rule.section;

import com.cisco.nm.bp.parser.common.CliSection;
import com.cisco.nm.bp.parser.common.Range;
import com.cisco.nm.bp.parser.engine.TextParserContext;
import com.cisco.nm.bp.parser.engine.information.Match;
import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.bp.parser.engine.rule.RuleParsePath;
import com.cisco.nm.bp.parser.engine.rule.RuleProperties;
import com.cisco.nm.bp.parser.engine.rules.RulesFactory;
import com.cisco.nm.util.XmlUtilities;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class OffsetSectionRule extends RplSectionRuleImpl {
    public static final String TYPE_NAME = "offsetsection";

    /**
     * Keys under which getRuleProperties and setRuleProperties exchange the four settings.
     */
    public static final String START_OFFSET = "START_OFFSET";
    public static final String START_RELATIVE = "START_RELATIVE";
    public static final String END_OFFSET = "END_OFFSET";
    public static final String END_RELATIVE = "END_RELATIVE";

    /**
     * Indexes of the first and last selected lines; parseInternal treats both ends as inclusive.
     */
    private int startOffset = 0;
    private int endOffset = 0;
    /**
     * When a flag is true, its offset counts back from the last line, so offset 0 means the last
     * line. These field defaults hold until load or setRuleProperties replaces them. load passes
     * "false" as the default for startrelative and "true" for endrelative.
     */
    private boolean endRelative = true;
    private boolean startRelative = true;

    @Override
    public String getRuleType() {
        return TYPE_NAME;
    }

    public int getStartOffset() {
        return startOffset;
    }

    public int getEndOffset() {
        return endOffset;
    }

    public boolean getStartRelative() {
        return startRelative;
    }

    public boolean getEndRelative() {
        return endRelative;
    }

    @Override
    public RuleProperties getRuleProperties() {
        RuleProperties properties = super.getRuleProperties();
        properties.setProperty(START_OFFSET, startOffset);
        properties.setProperty(END_OFFSET, endOffset);
        properties.setProperty(START_RELATIVE, startRelative);
        properties.setProperty(END_RELATIVE, endRelative);
        return properties;
    }

    @Override
    public void setRuleProperties(RuleProperties properties) {
        // Each current field value is passed as the fallback to getProperty. A stored value of
        // another type fails the cast with ClassCastException. The superclass is updated only
        // after this rule's own settings.
        startOffset = (Integer) properties.getProperty(START_OFFSET, startOffset);
        endOffset = (Integer) properties.getProperty(END_OFFSET, endOffset);
        startRelative = (Boolean) properties.getProperty(START_RELATIVE, startRelative);
        endRelative = (Boolean) properties.getProperty(END_RELATIVE, endRelative);

        super.setRuleProperties(properties);
    }

    @Override
    public void load(RulesFactory ruleFactory, Element subRuleElement) {
        super.load(ruleFactory, subRuleElement);

        // Offsets are parsed as decimal ints, so non-numeric text in startoffset or endoffset
        // makes parseInt throw NumberFormatException.
        startOffset = Integer.parseInt(XmlUtilities.getNodeContentsByName(subRuleElement, "startoffset", "0"));
        endOffset = Integer.parseInt(XmlUtilities.getNodeContentsByName(subRuleElement, "endoffset", "0"));

        // Any text other than exactly "true" reads as false.
        startRelative = XmlUtilities.getNodeContentsByName(subRuleElement, "startrelative", "false").equals("true");
        endRelative = XmlUtilities.getNodeContentsByName(subRuleElement, "endrelative", "true").equals("true");
    }

    @Override
    public void save(Document doc, Element subRuleElement, boolean writeIDs) {
        super.save(doc, subRuleElement, writeIDs);

        // Uses the same element names that load reads.
        XmlUtilities.appendCDataElement(doc, subRuleElement, "startoffset", "" + startOffset);
        XmlUtilities.appendCDataElement(doc, subRuleElement, "endoffset", "" + endOffset);

        XmlUtilities.appendTextElement(doc, subRuleElement, "startrelative", startRelative ? "true" : "false");
        XmlUtilities.appendTextElement(doc, subRuleElement, "endrelative", endRelative ? "true" : "false");
    }

    @Override
    protected void parseInternal(RuleParsePath parsePath, TextParserContext parseContext, List<Match> currentMatches,
                                 ParseInformation parseInformation) {
        // find the start and end lines
        List<String> lines = parseContext.getCurrentSection().getSectionAsLines();
        // Absolute mode caps the index at the line count. Relative mode counts back from the last
        // line: with 10 lines, startOffset 2 gives start 7, and endOffset 0 gives end 9, the last
        // line. A relative offset larger than the line count yields a negative index.
        int start = Math.min(startOffset, lines.size());
        if (startRelative) {
            start = Math.min(lines.size() - startOffset - 1, lines.size());
        }
        int end = Math.min(endOffset, lines.size());
        if (endRelative) {
            end = Math.min(lines.size() - endOffset - 1, lines.size());
        }

        // calculate the buffer length and the offset to where it starts
        int bufferLength = 0;
        int foundOffSet = 0;
        // Lines before start only advance foundOffSet, lines from start to end inclusive add to
        // bufferLength, and the first line past end stops the scan. With 10 lines of 5 characters,
        // start 7 and end 9, foundOffSet is 35 and bufferLength 15. If start is past end,
        // bufferLength stays 0 and the child rules get an empty section.
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i);
            if (i < start) {
                foundOffSet += line.length();
            } else if (i > end) {
                break;
            } else {
                bufferLength += line.length();
            }
        }

        // create the new section
        int bufferStart = parseContext.getCurrentSection().getAbsoluteSectionRange().getStart() + foundOffSet;
        CliSection newSection =
            new CliSection(parseContext.getCurrentSection(), parseContext.getCurrentSection().getFullText(),
                parseContext.getCurrentSection().getFullText().substring(bufferStart, bufferStart + bufferLength),
                new Range(bufferStart, bufferLength));
        // The new section is set on a context built from the caller's, not on the caller's own
        // context.
        TextParserContext newContext = new TextParserContext(parseContext);
        newContext.setCurrentSection(newSection);
        parseSection(this, parsePath, newContext, currentMatches, parseInformation);
    }

}
