/*
 * Cuts the current section into subsections bounded by a start regular expression and an optional
 * end regular expression. The child rules then run once per subsection through parseSection, each
 * in a context built from the caller's. splitByLines works on whole lines and tracks offsets line
 * by line, while splitByCharacters cuts at the exact match positions in the section text;
 * splitWholeLines picks between them. includeStart and includeEnd decide whether the bounding
 * lines or matches belong to a subsection, and multipleMatches decides whether more than one
 * subsection is collected.
 */
package com.cisco.nm.rpl.parser.rule.section;

import com.cisco.nm.bp.parser.common.CliSection;
import com.cisco.nm.bp.parser.common.Range;
import com.cisco.nm.bp.parser.engine.TextParserContext;
import com.cisco.nm.bp.parser.engine.information.Match;
import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.bp.parser.engine.rule.RuleParsePath;
import com.cisco.nm.bp.parser.engine.rule.RuleProperties;
import com.cisco.nm.bp.parser.engine.rule.impl.properties.RegExProperty;
import com.cisco.nm.bp.parser.engine.rules.RulesFactory;
import com.cisco.nm.util.XmlUtilities;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class RegExpSectionRule extends RplSectionRuleImpl {
    public static final String TYPE_NAME = "regexpsection";

    public static final String START_REGEXP = "START_REGEXP";
    public static final String END_REGEXP = "END_REGEXP";
    public static final String INCLUDE_START = "INCLUDE_START";
    public static final String INCLUDE_END = "INCLUDE_END";
    public static final String SPLIT_WHOLE_LINES = "SPLIT_WHOLE_LINES";
    public static final String MULTIPLE_MATCHES = "MULTIPLE_MATCHES";

    /**
     * An empty end pattern means a subsection runs to the end of the section.
     */
    private RegExProperty startRegExp = new RegExProperty(START_REGEXP, "startregexp", "");
    private RegExProperty endRegExp = new RegExProperty(END_REGEXP, "endregexp", "");
    /**
     * Field defaults only. load supplies its own defaults, including "false" for linesplit, so a
     * loaded rule splits by characters unless linesplit is "true".
     */
    private boolean includeStart = true;
    private boolean includeEnd = false;
    private boolean splitWholeLines = true;
    private boolean multipleMatches = false;

    @Override
    public String getRuleType() {
        return TYPE_NAME;
    }

    public boolean getSplitWholeLines() {
        return splitWholeLines;
    }

    public boolean getMultipleMatches() {
        return multipleMatches;
    }

    @Override
    public RuleProperties getRuleProperties() {
        RuleProperties properties = super.getRuleProperties();
        startRegExp.setPropertiesFromValue(properties);
        endRegExp.setPropertiesFromValue(properties);
        properties.setProperty(INCLUDE_START, includeStart);
        properties.setProperty(INCLUDE_END, includeEnd);
        properties.setProperty(SPLIT_WHOLE_LINES, splitWholeLines);
        properties.setProperty(MULTIPLE_MATCHES, multipleMatches);

        return properties;
    }

    @Override
    public void setRuleProperties(RuleProperties properties) {
        startRegExp.setValueFromProperties(properties);
        endRegExp.setValueFromProperties(properties);
        // Current values are passed as fallbacks; a stored value that is not a Boolean fails the
        // cast with ClassCastException.
        includeStart = (Boolean) properties.getProperty(INCLUDE_START, includeStart);
        includeEnd = (Boolean) properties.getProperty(INCLUDE_END, includeEnd);
        splitWholeLines = (Boolean) properties.getProperty(SPLIT_WHOLE_LINES, splitWholeLines);
        multipleMatches = (Boolean) properties.getProperty(MULTIPLE_MATCHES, multipleMatches);

        super.setRuleProperties(properties);
    }

    @Override
    public void load(RulesFactory ruleFactory, Element subRuleElement) {
        super.load(ruleFactory, subRuleElement);

        startRegExp.setValueFromXml(subRuleElement);
        endRegExp.setValueFromXml(subRuleElement);

        includeStart = XmlUtilities.getNodeContentsByName(subRuleElement, "includestart", "true").equals("true");
        includeEnd = XmlUtilities.getNodeContentsByName(subRuleElement, "includeend", "false").equals("true");
        // The linesplit element holds splitWholeLines; any text but exactly "true" reads as false.
        splitWholeLines = XmlUtilities.getNodeContentsByName(subRuleElement, "linesplit", "false").equals("true");
        multipleMatches = XmlUtilities.getNodeContentsByName(subRuleElement, "multiplematches", "false").equals("true");
    }

    @Override
    public void save(Document doc, Element subRuleElement, boolean writeIDs) {
        super.save(doc, subRuleElement, writeIDs);

        startRegExp.setXmlFromValue(doc, subRuleElement);
        endRegExp.setXmlFromValue(doc, subRuleElement);

        XmlUtilities.appendTextElement(doc, subRuleElement, "includestart", includeStart ? "true" : "false");
        XmlUtilities.appendTextElement(doc, subRuleElement, "includeend", includeEnd ? "true" : "false");
        XmlUtilities.appendTextElement(doc, subRuleElement, "linesplit", splitWholeLines ? "true" : "false");
        XmlUtilities.appendTextElement(doc, subRuleElement, "multiplematches", multipleMatches ? "true" : "false");
    }

    @Override
    protected void parseInternal(RuleParsePath parsePath, TextParserContext parseContext, List<Match> currentMatches,
                                 ParseInformation parseInformation) {
        // if the start pattern is empty, parse the child rules then return
        if (startRegExp.getValue().length() == 0) {
            parseSection(this, parsePath, parseContext, currentMatches, parseInformation);
            return;
        }
        // if the pattern fails, parse the child rules on the whole section
        Pattern startp = startRegExp.getPattern();
        if (startp == null) {
            parseSection(this, parsePath, parseContext, currentMatches, parseInformation);
            return;
        }
        Pattern endp = null;
        // An end value for which getPattern returns null also leaves endp null, so the rule then
        // acts as if no end pattern were set.
        if (endRegExp.getValue().length() > 0) {
            endp = endRegExp.getPattern();
        }

        // parse the document using the splitting rules
        List<CliSection> sections = new ArrayList<CliSection>();
        if (splitWholeLines) {
            splitByLines(startp, endp, parseContext.getCurrentSection(), sections);
        } else {
            splitByCharacters(startp, endp, parseContext.getCurrentSection(), sections);
        }

        // loop through the new sections and call the child rules
        for (CliSection newSection : sections) {
            // Each subsection gets a new context built from the caller's, so the caller's current
            // section is not replaced.
            TextParserContext newContext = new TextParserContext(parseContext);
            newContext.setCurrentSection(newSection);
            parseSection(this, parsePath, newContext, currentMatches, parseInformation);
        }
    }

    /**
     * Walks the lines with found marking an open subsection, foundOffSet holding its
     * section-relative start and totalOffSet the start of the current line. Both tests run on each
     * line, so the start line can also be the end line. For example, lines "a", " b", "!" with
     * start ^a, end ^!, includeStart true and includeEnd false give one subsection made of a and
     * b.
     */
    private void splitByLines(Pattern startp, Pattern endp, CliSection currentSection, List<CliSection> sections) {
        // loop through the lines to find the start and end
        List<String> lines = currentSection.getSectionAsLines();
        Matcher startMatcher = startp.matcher("");
        Matcher endMatcher = endp != null ? endp.matcher("") : null;
        boolean found = false; // state - have we found the start of the match
        int foundOffSet = 0;
        int totalOffSet = 0;

        // calculate the buffer length and the offset to where it starts
        int bufferLength = 0;
        for (String line : lines) {
            boolean matchedStart = false;
            boolean matchedEnd = false;

            // try and match the start
            if (!found) {
                startMatcher.reset(line);
                if (startMatcher.find()) {

                    // set the found boolean, reset the offset, and set the line offset
                    matchedStart = true;
                    // Without includeStart the subsection begins just after the start line, and
                    // that line is not counted.
                    bufferLength = 0;
                    found = true;
                    if (includeStart) {
                        bufferLength += line.length();
                        foundOffSet = totalOffSet;
                    } else {
                        foundOffSet = totalOffSet + line.length();
                    }
                }
            }

            // if we have found the start and have an end regex, look for the end
            if (endMatcher != null && found) {
                endMatcher.reset(line);
                if (endp.matcher(line).find()) {
                    // set the offset and include end if necessary
                    matchedEnd = true;
                    // When includeStart holds, the start line is already counted, so it is not
                    // added again if it also matches the end. With includeStart false and one line
                    // matching both patterns, the subsection is empty.
                    if (includeEnd && !matchedStart) {
                        bufferLength += line.length();
                    }

                    // create the new section
                    int bufferStart = currentSection.getAbsoluteSectionRange().getStart() + foundOffSet;
                    CliSection newSection =
                        new CliSection(currentSection, currentSection.getFullText(),
                                       currentSection.getFullText().substring(bufferStart,
                                                                              bufferStart + bufferLength),
                                       new Range(bufferStart, bufferLength));
                    sections.add(newSection);

                    // With multipleMatches, the search for the next start line resumes on the
                    // following line; otherwise the first complete subsection ends the scan.
                    if (!multipleMatches) {
                        break;
                    } else {
                        // reset the state
                        found = false;
                    }
                }
            }

            // if we didn't match either the start or end, increment the buffer length
            if (!matchedStart && !matchedEnd && found) {
                bufferLength += line.length();
            }

            totalOffSet += line.length();
        }

        // create a section if there is no end regular expression and return
        if (endp == null && found) {
            int bufferStart = currentSection.getAbsoluteSectionRange().getStart() + foundOffSet;
            CliSection newSection =
                new CliSection(currentSection, currentSection.getFullText(),
                               currentSection.getFullText().substring(bufferStart, bufferStart + bufferLength),
                               new Range(bufferStart, bufferLength));
            sections.add(newSection);
        }
    }

    /**
     * Works on the section text, so start and end are section-relative and become absolute only in
     * the Range. For example, take text "x=1;y=2;" with start "=", end ";", both include flags
     * false and multipleMatches set. "=" at 1 gives start 2 and ";" at 3 gives end 3, so the
     * subsection is "1". The next search begins at 3, finds "=" at 5 and gives "2".
     */
    private void splitByCharacters(Pattern startp, Pattern endp, CliSection currentSection, List<CliSection> sections) {
        int findStart = 0;
        Matcher startMatcher = startp.matcher(currentSection.getSectionText());
        while (startMatcher.find(findStart)) {
            int start = startMatcher.end();
            if (includeStart) {
                start = startMatcher.start();
            }
            int end = currentSection.getSectionText().length();
            if (endp != null) {
                Matcher endMatcher = endp.matcher(currentSection.getSectionText());
                // The end search begins after the start match, so the start text cannot also serve
                // as the end. With no end match, the subsection runs to the end of the text.
                if (endMatcher.find(startMatcher.end())) {
                    end = endMatcher.start();
                    if (includeEnd) {
                        end = endMatcher.end();
                    }
                }
            }
            // Keeps both indexes inside the section text before cutting.
            if (start < 0) {
                start = 0;
            }
            if (end > currentSection.getSectionText().length()) {
                end = currentSection.getSectionText().length();
            }
            String newSectionString = currentSection.getSectionText().substring(start, end);
            CliSection newSection =
                new CliSection(currentSection, currentSection.getFullText(), newSectionString,
                               new Range(currentSection.getAbsoluteSectionRange().getStart() + start,
                                         newSectionString.length()));
            sections.add(newSection);

            // The next start search begins where this subsection ended, so an end match left out
            // by includeEnd false can itself be found as the next start.
            findStart = end;
            if (!multipleMatches) {
                break;
            }
        }
    }

}
