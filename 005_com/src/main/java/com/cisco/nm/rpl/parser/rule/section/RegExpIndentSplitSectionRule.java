/*
 * Splits the current section into blocks and hands each block to the child rules through
 * parseSection in its own context. A block begins at a line that matches a start regular
 * expression and runs until the next line whose indentation equals that start line's. Indentation,
 * computed by getIndent, is the column of the first character above the space in code order.
 * matchSameIndent pins every block to the indent of the first start line, and matchAllOccurrences
 * decides whether scanning goes on after the first closed block. validateInternal reports a start
 * pattern that yields no Pattern.
 */
package com.cisco.nm.rpl.parser.rule.section;

import com.cisco.nm.bp.parser.common.CliSection;
import com.cisco.nm.bp.parser.common.Range;
import com.cisco.nm.bp.parser.engine.TextParserContext;
import com.cisco.nm.bp.parser.engine.information.Match;
import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.bp.parser.engine.information.RuleProblem;
import com.cisco.nm.bp.parser.engine.information.ValidateRuleProblem;
import com.cisco.nm.bp.parser.engine.information.ValidationContext;
import com.cisco.nm.bp.parser.engine.rule.RuleParsePath;
import com.cisco.nm.bp.parser.engine.rule.RuleProperties;
import com.cisco.nm.bp.parser.engine.rule.impl.properties.RegExProperty;
import com.cisco.nm.bp.parser.engine.rules.RulesFactory;
import com.cisco.nm.util.XmlUtilities;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class RegExpIndentSplitSectionRule extends RplSectionRuleImpl {
    public static final String TYPE_NAME = "regexpindentsplit";

    public static final String START_REGEXP = "START_REGEXP";
    public static final String MATCH_SAME_INDENT = "MATCH_SAME_INDENT";
    public static final String MATCH_ALL_OCCURRENCES = "MATCH_ALL_OCCURRENCES";

    /**
     * When getPattern returns null, parseInternal parses no child rules and validateInternal
     * reports an error.
     */
    private RegExProperty startRegExp = new RegExProperty(START_REGEXP, "startregexp", "");
    /**
     * When true, every block must start at the indent of the first start line; the first start
     * line at a different indent ends the scan.
     */
    private Boolean matchSameIndent = true;
    /**
     * When false, scanning stops after the first block that an equal-indent line closes.
     */
    private Boolean matchAllOccurrences = true;

    @Override
    public String getRuleType() {
        return TYPE_NAME;
    }

    @Override
    public RuleProperties getRuleProperties() {
        RuleProperties properties = super.getRuleProperties();
        startRegExp.setPropertiesFromValue(properties);
        properties.setProperty(MATCH_SAME_INDENT, matchSameIndent);
        properties.setProperty(MATCH_ALL_OCCURRENCES, matchAllOccurrences);
        return properties;
    }

    @Override
    public void setRuleProperties(RuleProperties properties) {
        startRegExp.setValueFromProperties(properties);
        matchSameIndent = (Boolean) properties.getProperty(MATCH_SAME_INDENT, matchSameIndent);
        matchAllOccurrences = (Boolean) properties.getProperty(MATCH_ALL_OCCURRENCES, matchAllOccurrences);
        super.setRuleProperties(properties);
    }

    @Override
    public void load(RulesFactory ruleFactory, Element subRuleElement) {
        super.load(ruleFactory, subRuleElement);
        startRegExp.setValueFromXml(subRuleElement);
        // Both flags default to "true", and any other text than exactly "true" counts as false.
        matchSameIndent = XmlUtilities.getNodeContentsByName(subRuleElement, "matchsameindent", "true").equals("true");
        matchAllOccurrences =
            XmlUtilities.getNodeContentsByName(subRuleElement, "matchalloccurrences", "true").equals("true");
    }

    @Override
    public void save(Document doc, Element subRuleElement, boolean writeIDs) {
        super.save(doc, subRuleElement, writeIDs);
        startRegExp.setXmlFromValue(doc, subRuleElement);
        // Flags are written as CDATA under the element names load reads.
        XmlUtilities.appendCDataElement(doc, subRuleElement, "matchsameindent", matchSameIndent ? "true" : "false");
        XmlUtilities.appendCDataElement(doc, subRuleElement, "matchalloccurrences", matchAllOccurrences ? "true"
                                                                                                       : "false");
    }
    
    /**
     * Spaces, tabs and other characters below '!' count as indentation. A line with no other
     * character returns its length, so an empty line has indent 0 and closes a block opened at
     * column 0.
     */
    private int getIndent(String line) {
        for (int i = 0; i < line.length(); i++) {
            if (line.charAt(i) >= '!')
                return i;
        }
        return line.length();
    }

    @Override
    protected void parseInternal(RuleParsePath parsePath, TextParserContext parseContext, List<Match> currentMatches,
                                 ParseInformation parseInformation) {
        Pattern startp = startRegExp.getPattern();
        // if the pattern fails, don't process the rules
        if (startp == null) {
            return;
        }
        // One matcher is made here and reset for each line.
        Matcher startMatcher = startp.matcher("");

        // loop through the lines to find the start and end
        List<String> lines = parseContext.getCurrentSection().getSectionAsLines();
        // found marks an open block. foundOffSet is the section-relative offset of the block's
        // start line, and totalOffSet is the offset of the current line. foundIndent is the indent
        // that closes the block; it stays -1 until a start line is seen.
        boolean found = false; // state - have we found the start of the match
        int foundOffSet = 0;
        int totalOffSet = 0;
        int foundIndent = -1;
        // calculate the buffer length and the offset to where it starts
        int bufferLength = 0;
        for (String line : lines) {
            if (found) {
                int currentIndent = getIndent(line);
                // Only an exactly equal indent closes the block; deeper lines and shallower lines
                // both join it, and the closing line is left out. For example, take lines "a", "
                // x", " y", "b" with a start pattern matching only "a". Lines x and y have indent
                // 1 and b has indent 0, so the block is a, x and y.
                if (currentIndent == foundIndent) {
                    // create the new section
                    int bufferStart = parseContext.getCurrentSection().getAbsoluteSectionRange().getStart() + foundOffSet;
                    CliSection newSection =
                        new CliSection(parseContext.getCurrentSection(), parseContext.getCurrentSection().getFullText(),
                                       parseContext.getCurrentSection().getFullText().substring(bufferStart,
                                                                                                bufferStart +
                                                                                                bufferLength),
                                       new Range(bufferStart, bufferLength));
                    TextParserContext newContext = new TextParserContext(parseContext);
                    newContext.setCurrentSection(newSection);

                    // recursively parse the child sections
                    parseSection(this, parsePath, newContext, currentMatches, parseInformation);

                    // reset the state
                    found = false;
                    if (!matchAllOccurrences) {
                        break;
                    }
                } else {
                    bufferLength += line.length();
                }
            }

            // Runs for lines outside a block, including a line that has just closed one.
            if (!found) {
                startMatcher.reset(line);
                if (startMatcher.find()) {
                    int currentIndent = getIndent(line);
                    // With matchSameIndent, a start line at another indent than the first stops
                    // the whole scan. found is false at that point, so no further block is
                    // produced.
                    if (matchSameIndent) {
                        if (foundIndent == -1) {
                            foundIndent = currentIndent;
                        } else if (foundIndent != currentIndent) {
                            break;
                        }
                    } else {
                        // Without matchSameIndent, each start line sets the indent that closes its
                        // own block.
                        foundIndent = currentIndent;
                    }
                    // set the found boolean, reset the offset, and set the line offset
                    bufferLength = line.length();
                    found = true;
                    foundOffSet = totalOffSet;
                }
            }
            // Every line advances the running offset, whether it is inside a block or not.
            totalOffSet += line.length();

        }

        // if we matched, then create a new section
        if (found) {
            int bufferStart = parseContext.getCurrentSection().getAbsoluteSectionRange().getStart() + foundOffSet;
            CliSection newSection =
                new CliSection(parseContext.getCurrentSection(), parseContext.getCurrentSection().getFullText(),
                               parseContext.getCurrentSection().getFullText().substring(bufferStart,
                                                                                        bufferStart + bufferLength),
                               new Range(bufferStart, bufferLength));
            TextParserContext newContext = new TextParserContext(parseContext);
            newContext.setCurrentSection(newSection);

            // recursively parse the child sections
            parseSection(this, parsePath, newContext, currentMatches, parseInformation);
        }
    }

    @Override
    protected void validateInternal(ValidationContext validationContext) {
        // This is the same null case in which parseInternal does nothing; the superclass checks
        // run afterwards.
        if (startRegExp.getPattern() == null) {
            RuleProblem.addViolation(validationContext.getPath(), validationContext.getValidateInformation(), this,
                                     new ValidateRuleProblem("Invalid regular expression",
                                                             RuleProblem.ViolationType.ERROR));

        }
        super.validateInternal(validationContext);
    }
}
