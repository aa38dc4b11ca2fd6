/*
 * Finds each match of an anchor regular expression in the current section's text. For each match
 * it records a parse match and writes a marker into the result document, named by the anchor tag:
 * an empty attribute on the current element, or an empty child element. The regex, the tag and the
 * attribute-or-tag flag round-trip through RuleProperties and through an "anchor" child element of
 * the rule XML, and load and save handle the superclass part first. getAnchorPoints supplies the
 * ranges that parseInternal turns into matches, and specifySchemaInternal declares the same
 * attribute or element that parsing writes.
 */
package com.cisco.nm.rpl.parser.rule.parse;

import com.cisco.nm.bp.parser.common.CliSection;
import com.cisco.nm.bp.parser.common.Range;
import com.cisco.nm.bp.parser.engine.TextParserContext;
import com.cisco.nm.bp.parser.engine.information.CliParseMatch;
import com.cisco.nm.bp.parser.engine.information.Match;
import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.bp.parser.engine.rule.RuleParsePath;
import com.cisco.nm.bp.parser.engine.rule.RuleProperties;
import com.cisco.nm.bp.parser.engine.rule.impl.properties.RegExProperty;
import com.cisco.nm.bp.parser.engine.rules.RulesFactory;
import com.cisco.nm.bp.parser.engine.rules.schema.SchemaContext;
import com.cisco.nm.pal.run.PALLogger;
import com.cisco.nm.util.XmlUtilities;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class WordPresenceParseRule extends RplParseRuleImpl {

	public final static String TYPE_NAME = "wordpresence";
	public final static String ANCHOR_REGEXP = "ANCHOR_REGEXP";
	public final static String ANCHOR_TAG = "ANCHOR_TAG";
	public final static String ANCHOR_ATTRIBUTEORTAG = "ANCHOR_ATTRIBUTEORTAG";

	private RegExProperty anchorRegExp = new RegExProperty(ANCHOR_REGEXP,
			"regexp", "");
	private String anchorTag = "";
	private boolean attributeOrTag = false;

	@Override
	public String getRuleType() {
		return TYPE_NAME;
	}

	@Override
	public String getDefaultRuleName() {
		// The anchor tag, or "NOTAG" when none is set, serves as the rule's default name.
		if (getAnchorTag().length() != 0) {
			return getAnchorTag();
		} else {
			return super.getDefaultRuleName();
		}
	}

	/**
	 * Substitutes "NOTAG" for a null or empty tag, so every attribute, element and schema entry
	 * this rule produces has a name.
	 */
	public String getAnchorTag() {
		String currentAnchorTag = anchorTag;
		if (currentAnchorTag == null || currentAnchorTag.length() == 0) {
			currentAnchorTag = "NOTAG";
		}
		return currentAnchorTag;
	}

	public boolean getAttributeOrTag() {
		return attributeOrTag;
	}

	@Override
	public RuleProperties getRuleProperties() {
		RuleProperties properties = super.getRuleProperties();

		anchorRegExp.setPropertiesFromValue(properties);

		properties.setProperty(ANCHOR_TAG, anchorTag);

		properties.setProperty(ANCHOR_ATTRIBUTEORTAG, attributeOrTag);

		return properties;
	}

	@Override
	public void setRuleProperties(RuleProperties properties) {
		anchorRegExp.setValueFromProperties(properties);

		// Each property falls back to the current field value when it is absent, so a partial
		// property set leaves the other settings unchanged.
		anchorTag = properties.getProperty(ANCHOR_TAG, anchorTag).toString();

		// The stored value must be a Boolean, which is how getRuleProperties stores it.
		attributeOrTag = (Boolean) properties.getProperty(ANCHOR_ATTRIBUTEORTAG, attributeOrTag);

		super.setRuleProperties(properties);
	}

	@Override
	public void load(RulesFactory ruleFactory, Element subRuleElement) {
		super.load(ruleFactory, subRuleElement);
		Element anchorElement = XmlUtilities.findNodeByName(subRuleElement,
				"anchor");
		// Without an anchor element, the fields keep their current values.
		if (anchorElement != null) {
			anchorRegExp.setValueFromXml(anchorElement);
			anchorTag = XmlUtilities.getNodeContentsByName(anchorElement,
					"tag", "");
			// Only the exact text "true" selects attribute mode; any other text, such as "True",
			// selects element mode.
			attributeOrTag = XmlUtilities.getNodeContentsByName(anchorElement,
					"attributeortag", "false").equals("true");
		}
	}

	@Override
	public void save(Document doc, Element subRuleElement, boolean writeIDs) {
		super.save(doc, subRuleElement, writeIDs);
		// The anchor element is written even when the tag is empty, so load finds it and reads the
		// empty tag back.
		Element anchorElement = doc.createElementNS(null, "anchor");
		subRuleElement.appendChild(anchorElement);
		XmlUtilities.appendCDataElement(doc, anchorElement, "tag", anchorTag);
		anchorRegExp.setXmlFromValue(doc, anchorElement);
		XmlUtilities.appendTextElement(doc, anchorElement, "attributeortag",
				(attributeOrTag ? "true" : "false"));
	}

	protected void parseInternal(RuleParsePath parsePath,
			TextParserContext parseContext, List<Match> currentMatches,
			ParseInformation parseInformation) {
		String rulePath = parsePath.getPath();
		List<Range> anchorRanges = getAnchorPoints(parseContext
				.getCurrentSection());
		for (Range anchorRange : anchorRanges) {
			String currentAnchorTag = getAnchorTag();
			// The matched range and its inner range are both the anchor range, because the whole
			// regex match is the word found.
			CliParseMatch parseMatch = new CliParseMatch(parseContext
					.getCurrentSection(), rulePath, anchorRange, anchorRange);

			// Only when matches are associated is the match added to the rule matches and attached
			// to the result node as "PARSE_RULE" user data.
			if (parseInformation.getAssociateMatches()) {
				parseInformation.getRuleMatches().add(parseMatch);
			}
			currentMatches.add(parseMatch);
			parseContext.getCurrentMatch().getSubMatches().add(parseMatch);

			// The match is already recorded before this point, so a tag name that the DOM rejects
			// still leaves the match in currentMatches and the enclosing match.
			try {
				if (attributeOrTag) {
					// Repeated hits set the same attribute, so three hits give one attribute in
					// attribute mode but three child elements in element mode.
					parseContext.getCurrentElement().setAttributeNS(null,
							currentAnchorTag, "");
					Attr attr = parseContext.getCurrentElement()
							.getAttributeNode(currentAnchorTag);
					if (parseInformation.getAssociateMatches()) {
						attr.setUserData("PARSE_RULE", parseMatch, null);
					}
				} else {
					Element tag = parseContext.getResultDocument()
							.createElementNS(null, currentAnchorTag);
					parseContext.getCurrentNode().appendChild(tag);
					if (parseInformation.getAssociateMatches()) {
						tag.setUserData("PARSE_RULE", parseMatch, null);
					}
				}
			} catch (Exception ex) {
				// Tags that cannot be added to the result document are skipped
			}
		}
	}

	public List<Range> getAnchorPoints(CliSection section) {
		List<Range> result = new ArrayList<Range>();
		// An empty regex yields no anchors, so parsing adds nothing.
		if (anchorRegExp.getValue().length() == 0) {
			return result;
		}

		try {
			Pattern p = anchorRegExp.getPattern();
			if (p != null) {
				Matcher m = p.matcher(section.getSectionText());
				while (m.find()) {
					// Offsets are relative to the section text; for example, a match spanning 4 to
					// 9 gives Range(4, 5), a start and a length.
					result.add(new Range(m.start(), m.end() - m.start()));
				}
			}
		} catch (PatternSyntaxException ex) {
			// Ignore exceptions caused by invalid regular expressions
		} catch (Throwable th) {
			// Ranges found before the failure are still returned after logging.
			PALLogger.logger
					.error("Exception thrown when running RPL rule "
							+ this.getClass().getCanonicalName()
							+ " regular expression "
							+ anchorRegExp.getValue()
							+ " on input " + section.getSectionText());
		}
		return result;
	}

	@Override
	public void specifySchemaInternal(SchemaContext schemaContext) {
		String currentAnchorTag = getAnchorTag();

		// The schema mirrors what parseInternal writes: an attribute in attribute mode, otherwise
		// an empty element.
		if (attributeOrTag) {
			schemaContext.addSchemaAttribute(this, currentAnchorTag,
					"xs:string");
		} else {
			schemaContext.startComplexElement(this, currentAnchorTag);
			schemaContext.endComplexElement();
		}
	}
}
