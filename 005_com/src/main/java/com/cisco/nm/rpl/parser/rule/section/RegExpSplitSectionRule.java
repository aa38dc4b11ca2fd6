/*
 * Splits the current section into consecutive child sections at each line where the configured
 * regular expression finds a match, and runs the shared section parsing on each child in turn. The
 * pattern and the includeBeginning flag are kept in step across the fields, the rule properties
 * and XML load and save. The scan collects lines into a pending chunk. A matching line closes the
 * chunk gathered before it and opens the next one. A chunk is parsed only when it is not blank and
 * either contains a match or includeBeginning is true.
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

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * 
 * Rule that splits the current section into smaller sections, each beginning, where a given
 * regular expression is met
 * 
 *
 */
public class RegExpSplitSectionRule extends RplSectionRuleImpl {
    
    /** Rule type name. */
    public static final String TYPE_NAME = "regexpsplit";
    
    /** The regular expression we're splitting on */
    public static final String SPLIT_REGEXP = "SPLIT_REGEXP";
    
    /** Is the matching part of the beginning of the section, if yes, it's used as beginning, if not - not */
    public static final String INCLUDE_BEGINNING = "INCLUDE_BEGINNING";
    
    /** Represents the regular expression this rule looks for */
    private RegExProperty splitRegExp = new RegExProperty(SPLIT_REGEXP, "splitregexp", "");
    
    /** Represents the value of "includebeginning" property, true is the beginning is included in the section */
    private boolean includeBeginning = false;
    
    @Override
    public String getRuleType() {
        return TYPE_NAME;
    }

    @Override
    public RuleProperties getRuleProperties() {
        // Base properties are gathered first and this rule's two values are added on top, so the
        // returned set carries both.
        RuleProperties ruleProps = super.getRuleProperties();
        splitRegExp.setPropertiesFromValue(ruleProps);
        ruleProps.setProperty(INCLUDE_BEGINNING, includeBeginning);
        return ruleProps;
    }
    
    @Override
    public void setRuleProperties(RuleProperties ruleProps) {
        splitRegExp.setValueFromProperties(ruleProps);
        // When the key is absent, the current field value is the default, so an unset property
        // leaves includeBeginning unchanged.
        includeBeginning = (Boolean)ruleProps.getProperty(INCLUDE_BEGINNING, includeBeginning);
        super.setRuleProperties(ruleProps);
    }
    
    @Override
    public void load(RulesFactory rulesFactory, Element ruleElement) {
        super.load(rulesFactory, ruleElement);
        splitRegExp.setValueFromXml(ruleElement);
        // Only the exact text "true" enables the flag; a missing element defaults to "false".
        includeBeginning = XmlUtilities.getNodeContentsByName(ruleElement, "includebeginning", "false").equals("true");
    }
    
    @Override
    public void save(Document document, Element ruleElement, boolean isExport) {
        super.save(document, ruleElement, isExport);
        splitRegExp.setXmlFromValue(document, ruleElement);
        XmlUtilities.appendCDataElement(document, ruleElement, "includebeginning", includeBeginning ? "true" : "false");
    }
    
    @Override
    protected void parseInternal(RuleParsePath ruleParsePath, TextParserContext parserContext,
            List<Match> matches, ParseInformation parseInfo) {
        
        // An empty expression turns splitting off, and the whole current section is parsed once,
        // unsplit.
        if (splitRegExp.getValue().length() == 0) {
            parseSection(this, ruleParsePath, parserContext, matches, parseInfo);
            return;
        }
        
        Pattern pattern = splitRegExp.getPattern();
        
        // Same fallback when no compiled pattern is available.
        if (pattern == null) {
            parseSection(this, ruleParsePath, parserContext, matches, parseInfo);
            return;
        }
        
        // One matcher is created and reset onto each line and buffer, rather than a new one per
        // use.
        Matcher matcher = pattern.matcher("");

        List<String> sectionLines = parserContext.getCurrentSection().getSectionAsLines();

        String bufferString;
        // currentOffSet is where the pending chunk begins, measured from the section's absolute
        // start, and bufferLength is its length; both are summed from line lengths, so cut
        // positions rely on the lines, laid end to end, covering the section text.
        int currentOffSet = 0;
        int bufferLength = 0;
        for (String line : sectionLines) {
            matcher.reset(line);
            // A matching line closes the pending chunk, and that line is then added to the new
            // chunk by the increment below; if the very first line matches, the pending chunk is
            // empty, fails the blank test and nothing is parsed.
            if (matcher.find()) {
                int bufferStart = parserContext.getCurrentSection().getAbsoluteSectionRange().getStart() + currentOffSet;
                bufferString = parserContext.getCurrentSection().getFullText().substring(bufferStart, bufferStart + bufferLength);
                matcher.reset(bufferString);
                // The buffer is searched again as a whole. Later chunks begin with a matching
                // line, while the leading chunk, made of lines that each missed, is parsed only if
                // a match spans it or includeBeginning is true.
                if (bufferString.trim().length() > 0 && (matcher.find() || includeBeginning)) {
                    // The child keeps the parent's full text and is given its absolute range
                    // within it.
                    CliSection newSection = new CliSection(parserContext.getCurrentSection(), parserContext.getCurrentSection().getFullText(), 
                            bufferString, new Range(bufferStart, bufferLength));
                    // A new context carries the child section, so the caller's context keeps its
                    // own current section.
                    TextParserContext newParserContext = new TextParserContext(parserContext);
                    newParserContext.setCurrentSection(newSection);
                    parseSection(this, ruleParsePath, newParserContext, matches, parseInfo);
                }
                currentOffSet += bufferLength;
                bufferLength = 0;
            }
            // Example with pattern "^int" and lines "a", "int x", "b", "int y": "a" is closed at
            // the second line, "int x"+"b" at the fourth, and "int y" is left for the tail below.
            bufferLength += line.length();
        }
        
        // The last chunk has no later matching line to close it, so it is flushed here under the
        // same tests.
        int bufferStart = parserContext.getCurrentSection().getAbsoluteSectionRange().getStart() + currentOffSet;
        bufferString = parserContext.getCurrentSection().getFullText().substring(bufferStart, bufferStart + bufferLength);
        matcher.reset(bufferString);
        if (bufferString.trim().length() > 0 && (matcher.find() || includeBeginning)) {
            CliSection newSection = new CliSection(parserContext.getCurrentSection(), parserContext.getCurrentSection().getFullText(), 
                    bufferString, new Range(bufferStart, bufferLength));
            TextParserContext newParserContext = new TextParserContext(parserContext);
            newParserContext.setCurrentSection(newSection);
            parseSection(this, ruleParsePath, newParserContext, matches, parseInfo);
        }
    }
}
