/*
 * Recognises a TL1 acknowledgement message in the current section, records where it matched, and
 * adds an element for it to the result document. The section text is pre-parsed and then parsed by
 * TL1AcknowledgementMessage. On success, one CliParseMatch is added to the match lists, and a new
 * element is appended to the current node. That element is named by the section tag and carries
 * the ctag and acknowledgement code under configurable attribute names.
 */
package com.cisco.nm.tpl.parser.rule.message;

import com.cisco.nm.bp.parser.common.CliSection;
import com.cisco.nm.bp.parser.common.Range;
import com.cisco.nm.bp.parser.engine.TextParserContext;
import com.cisco.nm.bp.parser.engine.information.CliParseMatch;
import com.cisco.nm.bp.parser.engine.information.Match;
import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.bp.parser.engine.rule.RuleParsePath;
import com.cisco.nm.bp.parser.engine.rule.RuleProperties;
import com.cisco.nm.bp.parser.engine.rule.impl.properties.StringProperty;
import com.cisco.nm.bp.parser.engine.rules.schema.SchemaContext;
import com.cisco.nm.pal.cli.session.tl1.message.TL1AcknowledgementMessage;
import com.cisco.nm.pal.cli.session.tl1.message.TL1Message;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class TplAcknowledgementMessageRule extends TplHeadedMessageRule {
    public static final String TYPE_NAME = "acknowledgement-msg";

    /**
     * The ID of the <code>ctagAttrName</code> property.
     */
    public static final String CTAG_ATTR_NAME = "CTAG_ATTR_NAME";

    /**
     * The ID of the <code>acknowledgementCodeAttrName</code> property.
     */
    public static final String ACKNOWLEDGEMENT_CODE_ATTR_NAME = "ACKNOWLEDGEMENT_CODE_ATTR_NAME";

    /**
     * This property specifies the output Document attribute that will be
     * populated by the <code>ctag</code> from the acknowledgement message. By
     * default, this is <code>ctag</code>.
     */
    private StringProperty ctagAttrName = new StringProperty(CTAG_ATTR_NAME,
            "ctagAttrName", "ctag");

    /**
     * This property specifies the output Document attribute that will be
     * populated by the <code>acknowledgementCode</code> from the
     * acknowledgement message. By default, this is
     * <code>acknoweldgementCode</code>.
     */
    private StringProperty acknowledgementCodeAttrName = new StringProperty(
            ACKNOWLEDGEMENT_CODE_ATTR_NAME, "acknowledgementCodeAttrName",
            "acknoweldgementCode");

    /**
     * Registers the two attribute-name properties and sets the SECTION_TAG rule property to
     * acknowledgementMsg.
     */
    public TplAcknowledgementMessageRule() {
        addProperties(ctagAttrName, acknowledgementCodeAttrName);
        RuleProperties ruleProperties = new RuleProperties();
        ruleProperties.setProperty("SECTION_TAG", "acknowledgementMsg");
        setRuleProperties(ruleProperties);
    }

    @Override
    public String getRuleType() {
        return TYPE_NAME;
    }

    @Override
    protected void parseInternal(RuleParsePath parsePath,
            TextParserContext parseContext, List<Match> currentMatches,
            ParseInformation parseInformation) {
        CliSection currentSection = parseContext.getCurrentSection();
        TL1Message.TL1PreParseResult preParseResult = TL1AcknowledgementMessage
                .preParse(currentSection.getSectionText());
        // When pre-parsing returns null, or the parse returns false, the rule records no match and
        // adds no element.
        if (preParseResult != null) {
            TL1AcknowledgementMessage tl1Message = new TL1AcknowledgementMessage();
            boolean parseSuccess = tl1Message.parse(preParseResult);

            if (parseSuccess) {
                String rulePath = parsePath.getPath();
                // The range spans the matched text: a start match of 4 and an end match of 20 give
                // Range(4, 16).
                Range range = new Range(tl1Message.getStartMatch(), tl1Message
                        .getEndMatch()
                        - tl1Message.getStartMatch());
                CliParseMatch parseMatch = new CliParseMatch(parseContext
                        .getCurrentSection(), rulePath, range, range);

                // The match goes into the rule-match list only when matches are being associated,
                // but it is always added to currentMatches and to the sub-matches of the context's
                // current match.
                if (parseInformation.getAssociateMatches()) {
                    parseInformation.getRuleMatches().add(parseMatch);
                }

                currentMatches.add(parseMatch);

                parseContext.getCurrentMatch().getSubMatches().add(parseMatch);

                String elementName = getSectionTag();
                // Match bookkeeping is finished before this block, so it is kept even if building
                // the element throws. Such an exception is caught, and if it occurs before
                // appendChild, no element is added.
                try {
                    Document doc = parseContext.getResultDocument();
                    // A null namespace URI creates the element with no namespace.
                    Element element = doc.createElementNS(null, elementName);

                    addAttribute(doc, element, ctagAttrName, tl1Message
                            .getCtag());
                    // The code is written as the enum constant's name.
                    addAttribute(doc, element, acknowledgementCodeAttrName,
                            tl1Message.getAcknowledgementCode().name());

                    parseContext.getCurrentNode().appendChild(element);
                    if (parseInformation.getAssociateMatches()) {
                        // Stores the match on the element under the key PARSE_RULE, with no
                        // user-data handler, only when matches are associated.
                        element.setUserData(
                                "PARSE_RULE",
                                parseMatch, null);
                    }
                } catch (Exception ex) {
                }
            }
        }
    }

    @Override
    protected void specifyLocalAttributes(SchemaContext schemaContext) {
        // Parent attributes are declared first, then this rule's ctag and acknowledgement-code
        // attribute names.
        super.specifyLocalAttributes(schemaContext);
        specifyAttributeSchema(schemaContext, ctagAttrName);
        specifyAttributeSchema(schemaContext, acknowledgementCodeAttrName);
    }
}
