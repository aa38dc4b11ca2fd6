package com.cisco.nm.tpl.parser.rule.message;

import com.cisco.nm.bp.parser.common.CliSection;
import com.cisco.nm.bp.parser.engine.TextParserContext;
import com.cisco.nm.bp.parser.engine.information.CliParseMatch;
import com.cisco.nm.bp.parser.engine.information.Match;
import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.bp.parser.engine.rule.RuleParsePath;
import com.cisco.nm.bp.parser.engine.rule.RuleProperties;
import com.cisco.nm.bp.parser.engine.rule.impl.properties.StringProperty;
import com.cisco.nm.bp.parser.engine.rules.schema.SchemaContext;
import com.cisco.nm.pal.cli.session.tl1.message.TL1AutonomousMessage;
import com.cisco.nm.pal.cli.session.tl1.message.TL1HeadedOutputMessage;
import com.cisco.nm.pal.cli.session.tl1.message.TL1Message;
import com.cisco.nm.pal.run.PALLogger;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Recognises a TL1 autonomous message, lets the text-block parsing build the element, then adds
 * the header, alarm, atag, verb and modifier attributes to it.
 */
public class TplAutonomousMessageRule extends TplHeadedOutputMessageRule {
    public static final String TYPE_NAME = "autonomous-msg";

    /**
     * The ID of the <code>atagIntAttrName</code> property.
     */
    public static final String ATAG_INT_ATTR_NAME = "ATAG_INT_ATTR_NAME";

    /**
     * The ID of the <code>atagFracAttrName</code> property.
     */
    public static final String ATAG_FRAC_ATTR_NAME = "ATAG_FRAC_ATTR_NAME";

    /**
     * The ID of the <code>alarmCodeAttrName</code> property.
     */
    public static final String ALARM_CODE_ATTR_NAME = "ALARM_CODE_ATTR_NAME";

    /**
     * The ID of the <code>verbAttrName</code> property.
     */
    public static final String VERB_ATTR_NAME = "VERB_ATTR_NAME";

    /**
     * The ID of the <code>mod1AttrName</code> property.
     */
    public static final String MOD1_ATTR_NAME = "MOD1_ATTR_NAME";

    /**
     * The ID of the <code>mod2AttrName</code> property.
     */
    public static final String MOD2_ATTR_NAME = "MOD2_ATTR_NAME";

    /**
     * This property specifies the output Document attribute that will be
     * populated by the <code>atagInt</code> from the autonomous message. By
     * default, this is <code>atagInt</code>.
     */
    private StringProperty atagIntAttrName = new StringProperty(
            ATAG_INT_ATTR_NAME, "atagIntAttrName", "atagInt");

    /**
     * This property specifies the output Document attribute that will be
     * populated by the <code>atagFrac</code> from the autonomous message. By
     * default, this is <code>atagFrac</code>.
     */
    private StringProperty atagFracAttrName = new StringProperty(
            ATAG_FRAC_ATTR_NAME, "atagFracAttrName", "atagFrac");

    /**
     * This property specifies the output Document attribute that will be
     * populated by the <code>alarmCode</code> from the autonomous message. By
     * default, this is <code>alarmCode</code>.
     */
    private StringProperty alarmCodeAttrName = new StringProperty(
            ALARM_CODE_ATTR_NAME, "alarmCodeAttrName", "alarmCode");

    /**
     * This property specifies the output Document attribute that will be
     * populated by the <code>verb</code> from the autonomous message. By
     * default, this is <code>verb</code>.
     */
    private StringProperty verbAttrName = new StringProperty(VERB_ATTR_NAME,
            "verbAttrName", "verb");

    /**
     * This property specifies the output Document attribute that will be
     * populated by the first <code>modifier</code> from the autonomous message.
     * By default, this is <code>modifier1</code>.
     */
    private StringProperty mod1AttrName = new StringProperty(MOD1_ATTR_NAME,
            "mod1AttrName", "modifier1");

    /**
     * This property specifies the output Document attribute that will be
     * populated by the second <code>modifier</code> from the autonomous
     * message. By default, this is <code>modifier2</code>.
     */
    private StringProperty mod2AttrName = new StringProperty(MOD2_ATTR_NAME,
            "mod2AttrName", "modifier2");

    public TplAutonomousMessageRule() {
        addProperties(atagIntAttrName, atagFracAttrName, alarmCodeAttrName,
                verbAttrName, mod1AttrName, mod2AttrName);
        RuleProperties ruleProperties = new RuleProperties();
        ruleProperties.setProperty("SECTION_TAG", "autonomousMsg");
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
        // The pre-parse uses the headed-output form, but the full parse is done by an autonomous
        // message object.
        TL1Message.TL1PreParseResult preParseResult = TL1HeadedOutputMessage
                .preParse(currentSection.getSectionText());

        if (preParseResult != null) {
            TL1AutonomousMessage tl1Message = new TL1AutonomousMessage();
            boolean parseSuccess = tl1Message.parse(preParseResult);

            if (parseSuccess) {
                // The match is created and recorded before any element work, so it survives even
                // if building the element later fails.
                CliParseMatch parseMatch = headedOutputMessageParseMatch(
                        parsePath, parseContext, currentMatches,
                        parseInformation, preParseResult, tl1Message);

                try {
                    Document doc = parseContext.getResultDocument();

                    // The element comes from parsing the text block. If the result is not an
                    // Element, nothing is appended and none of the attributes are added.
                    Node populatedNode = parseTextBlock(parsePath,
                            parseContext, currentMatches, parseInformation,
                            tl1Message);

                    if (populatedNode instanceof Element) {
                        Element msgElement = (Element)populatedNode;
                        
                        addHeaderAttributes(tl1Message, doc, msgElement);

                        // The alarm code must be non-null because name() is called on it; a null
                        // code falls into the catch block and the element is never appended.
                        addAttribute(doc, msgElement, alarmCodeAttrName,
                                tl1Message.getAlarmCode().name());
                        // Both atag parts are optional and each is written only when present, so
                        // an atag with no fraction yields atagInt alone.
                        Integer atagIntegerComponent = tl1Message
                                .getAtagIntegerComponent();
                        if (atagIntegerComponent != null) {
                            addAttribute(doc, msgElement, atagIntAttrName,
                                    atagIntegerComponent.toString());
                        }
                        Integer atagFractionalComponent = tl1Message
                                .getAtagFractionalComponent();
                        if (atagFractionalComponent != null) {
                            addAttribute(doc, msgElement, atagFracAttrName,
                                    atagFractionalComponent.toString());
                        }
                        // The verb is always written. The two modifiers are written only when they
                        // are non-null.
                        addAttribute(doc, msgElement, verbAttrName, tl1Message
                                .getVerb());
                        String modifier1 = tl1Message.getModifier1();
                        if (modifier1 != null) {
                            addAttribute(doc, msgElement, mod1AttrName,
                                    modifier1);
                        }
                        String modifier2 = tl1Message.getModifier2();
                        if (modifier2 != null) {
                            addAttribute(doc, msgElement, mod2AttrName,
                                    modifier2);
                        }

                        // The element is attached to the current node only after all of its
                        // attributes are set.
                        parseContext.getCurrentNode().appendChild(msgElement);
                        if (parseInformation.getAssociateMatches()) {
                            msgElement.setUserData(
                                    "PARSE_RULE",
                                    parseMatch, null);
                        }
                    }
                } catch (Exception ex) {
                    PALLogger.logger.error("Failed to build autonomous message element", ex);
                }
            }
        }
    }

    @Override
    protected void specifyLocalAttributes(SchemaContext schemaContext) {
        super.specifyLocalAttributes(schemaContext);
        specifyAttributeSchema(schemaContext, atagIntAttrName);
        specifyAttributeSchema(schemaContext, atagFracAttrName);
        specifyAttributeSchema(schemaContext, alarmCodeAttrName);
        specifyAttributeSchema(schemaContext, verbAttrName);
        specifyAttributeSchema(schemaContext, mod1AttrName);
        specifyAttributeSchema(schemaContext, mod2AttrName);
    }
}
