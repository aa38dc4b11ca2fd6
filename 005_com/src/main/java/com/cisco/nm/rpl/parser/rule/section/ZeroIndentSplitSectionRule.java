/*
 * Cuts the current section into pieces that each start at a line whose first character is neither
 * a space nor a tab, and parses each piece with the shared section parsing. Indented lines stay
 * attached to the piece above them. A character scan tracks whether it sits at a line start and
 * how long the pending piece is. A piece is flushed when the next unindented line begins, and the
 * remainder is flushed after the scan. When matchAllOccurrences is false, only the first non-blank
 * piece is parsed.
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

/**
 * Rule that splits the current section into smaller sections, each beginning with a zero level
 * indent
 * 
 *
 */
public class ZeroIndentSplitSectionRule extends RplSectionRuleImpl {
    
    /** Rule type name. */
    public static final String TYPE_NAME = "zeroindentsplit";
    
    /** Do we match all sections or we just return the first one? */
    public static final String MATCH_ALL_OCCURRENCES = "MATCH_ALL_OCCURRENCES";
    
    /** Represents the value of "matchalloccurrences" property, true if we match all */
    private Boolean matchAllOccurrences = true;
    
    @Override
    public String getRuleType() {
        return TYPE_NAME;
    }

    @Override
    public RuleProperties getRuleProperties() {
        RuleProperties ruleProps = super.getRuleProperties();
        ruleProps.setProperty(MATCH_ALL_OCCURRENCES, matchAllOccurrences);
        return ruleProps;
    }
    
    @Override
    public void setRuleProperties(RuleProperties ruleProps) {
        // An absent key keeps the current value as its default.
        matchAllOccurrences = (Boolean)ruleProps.getProperty(MATCH_ALL_OCCURRENCES, matchAllOccurrences);
        super.setRuleProperties(ruleProps);
    }
    
    @Override
    public void load(RulesFactory rulesFactory, Element ruleElement) {
        super.load(rulesFactory, ruleElement);
        // Defaults to true when the element is missing; any text other than "true" turns it off.
        matchAllOccurrences = XmlUtilities.getNodeContentsByName(ruleElement, "matchalloccurrences", "true").equals("true");
    }
    
    @Override
    public void save(Document document, Element ruleElement, boolean isExport) {
        super.save(document, ruleElement, isExport);
        XmlUtilities.appendCDataElement(document, ruleElement, "matchalloccurrences", matchAllOccurrences ? "true" : "false");
    }
    
    @Override
    protected void parseInternal(RuleParsePath ruleParsePath, TextParserContext parserContext,
            List<Match> matches, ParseInformation parseInfo) {
        
        int bufferLength = 0;
        // The start of the text counts as a line start, so an unindented first line is a cut
        // point; nothing is buffered yet, so that empty piece is skipped.
        boolean newLine = true;
        // started stays false through leading line breaks, so they are not counted and the first
        // piece begins at the first other character.
        boolean started = false;
        
        String bufferString = "";
        CliSection parentSection = parserContext.getCurrentSection();
        
        for (int c = 0; c < parentSection.getSectionText().length(); c++) {
            char currentChar = parentSection.getSectionText().charAt(c);
            if ((currentChar == '\n') || (currentChar == '\r')) {
                newLine = true;
            } else {
                started = true;
                if ((currentChar != ' ') && (currentChar != '\t')) {
                    if (newLine) {
                        // Index c in the section text maps to the full text by adding the
                        // section's absolute start; the pending piece is the bufferLength
                        // characters just before it.
                        int bufferStart = parentSection.getAbsoluteSectionRange().getStart() + c - bufferLength;
                        bufferString = parentSection.getFullText().substring(bufferStart, bufferStart + bufferLength);
                        // A blank piece is not parsed and bufferLength is not reset, so leading
                        // whitespace such as "  \n" before "foo" is merged into the piece that
                        // starts with it.
                        if (bufferString.trim().length() > 0) {
                            CliSection newSection = new CliSection(parentSection, parentSection.getFullText(), 
                                    bufferString, new Range(bufferStart, bufferLength));
                            TextParserContext newParserContext = new TextParserContext(parserContext);
                            newParserContext.setCurrentSection(newSection);
                            parseSection(this, ruleParsePath, newParserContext, matches, parseInfo);
                            bufferLength = 0;
                            // Breaking here skips the increment with bufferLength already 0, so
                            // the tail step finds an empty string and only this first piece is
                            // parsed.
                            if (!matchAllOccurrences) {
                                break;
                            }
                        }
                    }
                }
                // any non line break character, including indentation, ends the line start
                newLine = false;
            }
            // Example: in "foo\n bar\nbaz", the 'b' of "baz" closes "foo\n bar\n" (length 9),
            // leaving "baz" for the tail.
            if (started) {
                bufferLength++;
            }
        }
        
        // The tail is the last bufferLength characters of the section text, parsed only if not
        // blank.
        int bufferStart = parentSection.getAbsoluteSectionRange().getStart() + parentSection.getSectionText().length() - bufferLength;
        bufferString = parentSection.getFullText().substring(bufferStart, bufferStart + bufferLength);
        if (bufferString.trim().length() > 0) {
            CliSection newSection = new CliSection(parentSection, parentSection.getFullText(), bufferString, new Range(bufferStart, bufferLength));
            TextParserContext newParserContext = new TextParserContext(parserContext);
            newParserContext.setCurrentSection(newSection);
            parseSection(this, ruleParsePath, newParserContext, matches, parseInfo);
        }
        
    }
}
