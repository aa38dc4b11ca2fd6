/*
 * Implements a section rule that finds every match of an anchor regular expression in the current
 * section text. From each match it steps a signed number of whitespace-separated words forward or
 * back, runs a target regular expression from that word onward, and takes its first capture group
 * as the value. The value is optionally rewritten by a search/replace regex and converted by a
 * named parse type. It is then written into the result XML as an attribute or child element named
 * by the anchor tag; in Section mode the target text instead becomes a child section parsed by the
 * child rules. Configuration round-trips through load/save XML and
 * getRuleProperties/setRuleProperties, and schema registration and validation both depend on the
 * result type.
 */
package com.cisco.nm.rpl.parser.rule.parse;

import com.cisco.nm.bp.parser.common.CliSection;
import com.cisco.nm.bp.parser.common.Range;
import com.cisco.nm.bp.parser.engine.TextMatcher;
import com.cisco.nm.bp.parser.engine.TextParserContext;
import com.cisco.nm.bp.parser.engine.information.CliParseMatch;
import com.cisco.nm.bp.parser.engine.information.Match;
import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.bp.parser.engine.information.RuleProblem;
import com.cisco.nm.bp.parser.engine.information.RuleProblem.ViolationType;
import com.cisco.nm.bp.parser.engine.information.ValidateRuleProblem;
import com.cisco.nm.bp.parser.engine.information.ValidationContext;
import com.cisco.nm.bp.parser.engine.rule.Rule;
import com.cisco.nm.bp.parser.engine.rule.RuleParsePath;
import com.cisco.nm.bp.parser.engine.rule.RuleProperties;
import com.cisco.nm.bp.parser.engine.rule.impl.properties.EnumProperty;
import com.cisco.nm.bp.parser.engine.rule.impl.properties.RegExProperty;
import com.cisco.nm.bp.parser.engine.rules.RulesFactory;
import com.cisco.nm.bp.parser.engine.rules.schema.SchemaContext;
import com.cisco.nm.pal.run.PALLogger;
import com.cisco.nm.rpl.parser.rule.section.RplSectionRuleImpl;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.parsetypes.ParseType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.PatternSyntaxException;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Section rule that has two regular expressions, one is an anchor point and defined location
 * a specified number of words on from the last anchor point. This target point is then run 
 * through a local parse type definition and the results are written back to the results document 
 * as XML. If the ResultsType has been set to Section then the text at the target point is parsed as a new section. 
 *
 */
public class WordOffsetParseRule extends RplSectionRuleImpl {
	
	/**
	 * Identifier returned by getRuleType for this kind of rule.
	 */
	public final static String TYPE_NAME = "wordoffset";

	/**
	 * Keys under which the fields are stored by getRuleProperties and read back by
	 * setRuleProperties.
	 */
	public final static String TARGET_REGEXP = "TARGET_REGEXP";
	public final static String TARGET_WORDOFFSET = "TARGET_WORDOFFSET";
	public final static String TARGET_TYPE   = "TARGET_TYPE";
	public final static String TARGET_RESULTTYPE = "TARGET_RESULTTYPE";

	public final static String ANCHOR_REGEXP = "ANCHOR_REGEXP";
	public final static String ANCHOR_TAG = "ANCHOR_TAG";
	public final static String TRANSFORM_SEARCH = "TRANSFORM_SEARCH";
	public final static String TRANSFORM_REPLACE = "TRANSFORM_REPLACE";
	
	/**
	 * How a found target is emitted: Attribute sets an attribute on the current element, Element
	 * appends a child element holding the text, and Section parses the target text with the child
	 * rules.
	 */
	public enum ResultType {
		Attribute,
		Element,
		Section
	}
	
	/**
	 * An empty target pattern makes getTargetPoint return null, so each anchor yields a match with
	 * no target and no XML output.
	 */
	private RegExProperty targetRegExp = new RegExProperty(TARGET_REGEXP, "regexp", "");
	/**
	 * Signed word count from the anchor: negative counts words before it, positive counts words
	 * after it, and zero uses the anchor match itself as the starting point.
	 */
	private int targetWordOffSet = 1;
	private String targetTypeName = ParseType.None.toString();
	
	/**
	 * An empty anchor pattern makes getAnchorPoints return an empty list, so the rule produces
	 * nothing.
	 */
	private RegExProperty anchorRegExp = new RegExProperty(ANCHOR_REGEXP, "regexp", "");
	/**
	 * Name of the attribute or element written for each value; an empty or null value is replaced
	 * by "NOTAG" in getAnchorTag.
	 */
	private String anchorTag = "";
	/**
	 * Regular expression passed to String.replaceAll on the target text; when empty, no transform
	 * is applied.
	 */
	private String transformSearch = "";
	private String transformReplace = "";
	/**
	 * Defaults to Element. The override also accepts an "attributeortag" child: "true" (any case)
	 * selects Attribute, and any other present value selects Element. Only when that child is
	 * absent does the normal property reading run.
	 */
	private EnumProperty<ResultType> resultType = new EnumProperty<ResultType>(TARGET_RESULTTYPE, "resultType", ResultType.Element ) {
		@Override
		public void setValueFromXml(Element subRuleElement) {
			String attributeOrTag = XmlUtilities.getNodeContentsByName(subRuleElement, "attributeortag" , null);
			if (attributeOrTag != null) {
				boolean isAttribute = Boolean.parseBoolean(attributeOrTag);
				setValue(isAttribute ? ResultType.Attribute : ResultType.Element);
			} else {
				super.setValueFromXml(subRuleElement);
			}
		}
	};
	
	@Override
	public String getRuleType() {
		return TYPE_NAME;
	}
	
	public int getTargetWordOffSet() {
		return targetWordOffSet;
	}

	public String getTargetTypeName() {
		return targetTypeName;
	}


	public RegExProperty getAnchorRegExp() {
		return anchorRegExp;
	}


	/**
	 * Because getAnchorTag substitutes "NOTAG" for an empty tag, the rule's default name is the
	 * configured tag or "NOTAG".
	 */
	public String getDefaultRuleName() {
		if (getAnchorTag().length() != 0) {
			return getAnchorTag();
		}
		return super.getDefaultRuleName();
	}
	
	/**
	 * Substitutes "NOTAG" for a null or empty tag, so generated attribute and element names are
	 * not empty.
	 */
	public String getAnchorTag() {
		String currentAnchorTag = anchorTag;
		if (currentAnchorTag == null || currentAnchorTag.length() == 0) {
			currentAnchorTag = "NOTAG";	
		}
		return currentAnchorTag;
	}

	
	public String getTransformSearch() {
		return transformSearch;
	}


	public String getTransformReplace() {
		return transformReplace;
	}
	

	/**
	 * Reads the current value held by the enum property rather than a plain field.
	 */
	public ResultType getResultType() {
		return resultType.getValue();
	}

	
	/**
	 * Adds every field of this rule to the base properties under its key, mirroring the order used
	 * in setRuleProperties.
	 */
	@Override
	public RuleProperties getRuleProperties() {
		RuleProperties properties =  super.getRuleProperties();
		targetRegExp.setPropertiesFromValue(properties);
		properties.setProperty(TARGET_WORDOFFSET, new Integer(targetWordOffSet));
		anchorRegExp.setPropertiesFromValue(properties);
		properties.setProperty(ANCHOR_TAG, anchorTag);
		properties.setProperty(TRANSFORM_SEARCH, transformSearch);
		properties.setProperty(TRANSFORM_REPLACE, transformReplace);
		properties.setProperty(TARGET_TYPE, targetTypeName);
		resultType.setPropertiesFromValue(properties);
		return properties;
	}
	

	/**
	 * Each key falls back to the field's current value when absent. The casts on the offset and
	 * type name fail if the stored object has a different type. The base class properties are
	 * applied last.
	 */
	@Override
	public void setRuleProperties(RuleProperties properties) {
		targetRegExp.setValueFromProperties(properties);
		targetWordOffSet = (Integer)properties.getProperty(TARGET_WORDOFFSET, new Integer(targetWordOffSet));
		anchorRegExp.setValueFromProperties(properties);
		anchorTag = properties.getProperty(ANCHOR_TAG, anchorTag).toString();
		transformSearch = properties.getProperty(TRANSFORM_SEARCH, transformSearch).toString();
		transformReplace = properties.getProperty(TRANSFORM_REPLACE, transformReplace).toString();
		targetTypeName = (String) properties.getProperty(TARGET_TYPE, targetTypeName);
		resultType.setValueFromProperties(properties);
		super.setRuleProperties(properties);
	}
	
	/**
	 * The anchor, target and transform children are each optional; when one is absent, the fields
	 * it would set keep their current values. The result type is read from inside the anchor
	 * element.
	 */
	@Override
	public void load(RulesFactory ruleFactory, Element subRuleElement) {
		super.load(ruleFactory, subRuleElement);
		Element anchorElement  = XmlUtilities.findNodeByName(subRuleElement, "anchor");
		if (anchorElement != null) {
			anchorRegExp.setValueFromXml(anchorElement);
			anchorTag = XmlUtilities.getNodeContentsByName(anchorElement, "tag" , "");	
			resultType.setValueFromXml(anchorElement);
		}
		Element targetElement  = XmlUtilities.findNodeByName(subRuleElement, "target");
		if (targetElement != null) {
			targetRegExp.setValueFromXml(targetElement);
			// A missing offset element gives 0, meaning the anchor itself. Non-numeric text makes
			// Integer.parseInt throw NumberFormatException.
			targetWordOffSet = Integer.parseInt(XmlUtilities.getNodeContentsByName(targetElement, "offset" , "0"));
			targetTypeName = XmlUtilities.getNodeContentsByName(targetElement, "type" , ParseType.None.toString());	
		}
		Element transformElement  = XmlUtilities.findNodeByName(subRuleElement, "transform");
		if (transformElement != null) {
			transformSearch = XmlUtilities.getNodeContentsByName(transformElement, "search" , "");	
			transformReplace = XmlUtilities.getNodeContentsByName(transformElement, "replace" , "");	
		}
		
	}
		
	/**
	 * Writes all three groups even when their values are empty, so load finds every element again.
	 * The result type is written through the property, not as "attributeortag".
	 */
	@Override
	public void save(Document doc, Element subRuleElement, boolean writeIDs) {
		super.save(doc, subRuleElement, writeIDs);
		Element anchorElement = doc.createElementNS(null, "anchor");
		subRuleElement.appendChild(anchorElement);
		XmlUtilities.appendCDataElement(doc, anchorElement, "tag", anchorTag);
		anchorRegExp.setXmlFromValue(doc, anchorElement);
		resultType.setXmlFromValue(doc, anchorElement);
		
		Element targetElement = doc.createElementNS(null, "target");
		subRuleElement.appendChild(targetElement);
		targetRegExp.setXmlFromValue(doc, targetElement);
		XmlUtilities.appendCDataElement(doc, targetElement, "offset", ""+ targetWordOffSet);
		XmlUtilities.appendCDataElement(doc, targetElement, "type", targetTypeName.toString());
		
		Element transformElement = doc.createElementNS(null, "transform");
		subRuleElement.appendChild(transformElement);
		XmlUtilities.appendCDataElement(doc, transformElement, "search", transformSearch);
		XmlUtilities.appendCDataElement(doc, transformElement, "replace", transformReplace);
		
	}

	/**
	 * For each anchor the method records one CliParseMatch in currentMatches, in the current
	 * match's sub-matches and, when associating, in the rule matches. A missing target still
	 * records a match, carrying only the anchor range.
	 */
	@Override
	protected void parseInternal(RuleParsePath parsePath, TextParserContext parseContext, List<Match> currentMatches,
			ParseInformation parseInformation) {
		String rulePath = parsePath.getPath();
		List<Range> anchorRanges = getAnchorPoints(parseContext.getTextMatcher(), parseContext.getCurrentSection());
		for (Range anchorRange: anchorRanges) {
			Range targetRange = getTargetPoint(parseContext.getTextMatcher(), parsePath, parseContext.getCurrentSection(), anchorRange);
			String currentAnchorTag = getAnchorTag();
			// A null target means the target pattern is empty, there are too few words, the target
			// pattern found nothing, or the pattern had no capture group.
			if (targetRange == null) {
				CliParseMatch parseMatch = new CliParseMatch(parseContext.getCurrentSection(), rulePath, anchorRange, null);
				if (parseInformation.getAssociateMatches()) {
					parseInformation.getRuleMatches().add(parseMatch);
				}
				currentMatches.add(parseMatch);
				parseContext.getCurrentMatch().getSubMatches().add(parseMatch);
				continue;
			}
			// targetRange is relative to the current section's text, so it indexes getSectionText
			// directly.
			String targetText = parseContext.getCurrentSection().getSectionText().substring(targetRange.getStart(), targetRange.getStart() + targetRange.getLength());
			if (resultType.getValue() == ResultType.Section) {
				// Parse the target text as a new sub-section with the child rules
				CliSection currentSection = parseContext.getCurrentSection();
				// Converts the section-relative start to an absolute one; for example, a section
				// starting at 100 with a target at 7 gives an absolute start of 107.
				Range newRange = new Range(currentSection.getAbsoluteSectionRange().getStart() + targetRange.getStart(), targetRange.getLength());
				CliSection newSection = new CliSection(currentSection, currentSection.getFullText(), targetText, newRange);
				// Works on a copy of the context so that, after the recursive parse, the caller's
				// context still points at the original section.
				TextParserContext newContext = new TextParserContext(parseContext);
				newContext.setCurrentSection(newSection);
				parseSection(this, parsePath, newContext, currentMatches, parseInformation);
				continue;
			}
			// An invalid search pattern is ignored and the text is left unchanged.
			if (transformSearch.length() > 0) {
				try {
				targetText = targetText.replaceAll(transformSearch, transformReplace);
				} catch (PatternSyntaxException ex) {}
			}
			// The type is looked up by name, with ParseType.None passed as the fallback.
			ParseType parseType = getMainRules().getParseTypeSet().getType(targetTypeName, ParseType.None);
			targetText = parseTypedString(parsePath, targetText, parseType, parseInformation);
			CliParseMatch parseMatch = new CliParseMatch(parseContext.getCurrentSection(), rulePath, anchorRange, targetRange);
			if (parseInformation.getAssociateMatches()) {
				parseInformation.getRuleMatches().add(parseMatch);
			}
			currentMatches.add(parseMatch);
			parseContext.getCurrentMatch().getSubMatches().add(parseMatch);
			// Failures while writing the result, such as a DOMException for a tag that is not a
			// valid XML name, are logged; the match recorded above is kept.
			try {
				if (resultType.getValue() == ResultType.Attribute) {
					// Set the attribute string on the current Xml tag.
					parseContext.getCurrentElement().setAttributeNS(null, currentAnchorTag, targetText);
					Attr attr = parseContext.getCurrentElement().getAttributeNode(currentAnchorTag);
					if (parseInformation.getAssociateMatches()) {
						// Links the attribute node to the match that produced it.
						attr.setUserData("PARSE_RULE", parseMatch, null);
					}
				} else {
					// Create a new element on the Xml tree with the given text
					Element tag = parseContext.getResultDocument().createElementNS(null, currentAnchorTag);
					parseContext.getCurrentNode().appendChild(tag);
					Node textNode = parseContext.getResultDocument().createTextNode(targetText);
					if (parseInformation.getAssociateMatches()) {
						textNode.setUserData("PARSE_RULE", parseMatch, null);
					}
					tag.appendChild(textNode);
					if (parseInformation.getAssociateMatches()) {
						tag.setUserData("PARSE_RULE", parseMatch, null);
					}
				}
			} catch (Exception ex) {
				PALLogger.logger.error("Exception thrown when writing result of RPL rule " + getClass().getCanonicalName() + ":" + rulePath + " with tag " + currentAnchorTag + ": " + ex);
			}
		}
		
	}


	/**
	 * Returns the start and length of each successive find of the anchor pattern, relative to the
	 * section text. A null matcher or an invalid pattern gives an empty list; any other Throwable
	 * is logged and the ranges collected so far are returned.
	 */
	public List<Range> getAnchorPoints(TextMatcher textMatcher, CliSection section) {
		List<Range> result = new ArrayList<Range>();
		if (anchorRegExp.getValue().length() == 0) {
			return result;
		}
		try {
		  Matcher m = textMatcher.getMatcher(anchorRegExp, section.getSectionText());
			if (m == null) {
				return result;
			}
			while (m.find()) {
				result.add(new Range(m.start(), m.end() - m.start()));
			}
		} catch (PatternSyntaxException ex) {
			// Invalid regexp so returns nothing.
			return result;
		} catch (Throwable ex) {
		    PALLogger.logger.error("Exception thrown when running RPL rule " + getClass().getCanonicalName() + " regular expression " + anchorRegExp.getValue() + " on input " + section.getSectionText());
		}

		return result;
	}


	public Range getTargetPoint(TextMatcher textMatcher, RuleParsePath parsePath, CliSection section, Range anchorRange) {
		if (targetRegExp.getValue().length() == 0) {
			return null;
		}
		Range wordRange = null;
		if (getTargetWordOffSet() < 0) {
			wordRange = getWordsBefore(section, anchorRange, getTargetWordOffSet());
		} else if (getTargetWordOffSet() > 0) {
			wordRange = getWordsAfter(section, anchorRange, getTargetWordOffSet());
		} else {
			wordRange = anchorRange;
		}
		if (wordRange == null) {
			return null;
		}
		String word = section.getSectionText().substring(wordRange.getStart());
		try {
			Matcher m = textMatcher.getMatcher(targetRegExp, word);
			if (m == null) {
				return null;
			}
			// At least one capture group is required, because group 1 defines the result.
			if (!m.find() || m.groupCount() <= 0) {
				return null;
			}
			Range regExpRange = new Range(wordRange.getStart() + m.start(1), m.end(1) - m.start(1));
			return regExpRange;
		} catch (PatternSyntaxException ex) {
			// Invalid regexp so returns nothing.
			return null;
		} catch (Throwable ex) {
			PALLogger.logger.error("Exception thrown when running RPL rule " + getClass().getCanonicalName() + ":" + parsePath.getPath() + " regular expression " + anchorRegExp.getValue() + " on input " + section.getSectionText());
			return null;
		}
	}

	
	/**
	 * Scans forward from the end of the anchor. A word is a run of characters above ' ', so spaces
	 * and control characters separate words. The method returns the range of the wordCount-th
	 * word, or null if there are fewer. If the anchor ends inside a word, the rest of that word
	 * counts as word 1. A wordCount of zero or less never matches and gives null.
	 */
	public Range getWordsAfter(CliSection section, Range range, int wordCount) {
		int currentWord = 0;
		int rangeStart = -1;
		boolean inText = false;
		
		String currentText = section.getSectionText();
		for (int i = range.getStart() + range.getLength(); i < currentText.length(); i++) {
			char c = currentText.charAt(i);
			if (c <= ' ') {
				if (inText) {
					currentWord++;
					if (currentWord == wordCount) {
						// We have reached the required word count so we return the text of the
						// required end point from this word.
						return new Range(rangeStart, i - rangeStart);
					}
					inText = false;
				}
			} else {
				if (!inText) {
					rangeStart = i;
					inText = true;
				}
			}
		}
		// Counts a final word that runs to the end of the text with no trailing separator.
		if (inText) {
			currentWord++;
			if (currentWord == wordCount) {
				return new Range(rangeStart, currentText.length() - rangeStart);
			}
		}
		
		return null;
	}

	
	public Range getWordsBefore(CliSection section, Range range, int wordCount) {
		int currentWord = 0;
		int rangeEnd = -1;
		boolean inText = false;
		
		String currentText = section.getSectionText();
		for (int i = range.getStart() - 1; i >= 0; i--) {
			char c = currentText.charAt(i);
			if (c <= ' ') {
				if (inText) {
					currentWord--;
					if (currentWord == wordCount) {
						// We have reached the required word count so we return the text of the
						// required end point from this word.
						return new Range(i + 1, rangeEnd - i);
					}
					inText = false;
				}
			} else {
				if (!inText) {
					rangeEnd = i;
					inText = true;
				}
			}
		}
		// Counts a word that starts at index 0 with no separator before it.
		if (inText) {
			currentWord--;
			if (currentWord == wordCount) {
				return new Range(0, rangeEnd + 1);
			}
		}
		
		return null;
	}



	/**
	 * In Section mode the base class registers the schema for the child rules. Element mode
	 * registers a simply typed element and Attribute mode registers an attribute. In both cases
	 * the element or attribute is named by the anchor tag and typed by the parse type's schema
	 * type.
	 */
	@Override
	public void specifySchemaInternal(SchemaContext schemaContext) {
		if (resultType.getValue() == ResultType.Section) {
			super.specifySchemaInternal(schemaContext);
		}
		String currentAnchorTag = getAnchorTag();
		ParseType parseType = getMainRules().getParseTypeSet().getType(targetTypeName, ParseType.None);
		String schemaType = parseType.getSchemaType();
		// Regisister the schema component
		if (resultType.getValue() == ResultType.Element) {
			schemaContext.simpleTypedElement(this, currentAnchorTag, schemaType);
		}
		if (resultType.getValue() == ResultType.Attribute) {
			schemaContext.addSchemaAttribute(this, currentAnchorTag, parseType.getSchemaType());
		}
	}
	
	
	/**
	 * Reports an error when either pattern property returns a null pattern, when child rules exist
	 * outside Section mode, and when the target type name is null or not among the main rules'
	 * available type names.
	 */
	@Override
	public void validateInternal(ValidationContext validationContext) {
		super.validateInternal(validationContext);
		if (anchorRegExp.getPattern() == null) {
			RuleProblem.addViolation(validationContext.getPath(), validationContext.getValidateInformation(), this, new ValidateRuleProblem("Invalid anchor regular expression", ViolationType.ERROR));
		}
		if (targetRegExp.getPattern() == null) {
			RuleProblem.addViolation(validationContext.getPath(), validationContext.getValidateInformation(), this, new ValidateRuleProblem("Invalid target regular expression", ViolationType.ERROR));
		}
		if (!getResultType().equals(ResultType.Section) && !getRules().isEmpty()) {
			RuleProblem.addViolation(validationContext.getPath(), validationContext.getValidateInformation(), this, new ValidateRuleProblem("Wordoffset rules cannot have children when they result type is not set to Section", ViolationType.ERROR));
		}
		String targetTypeName = getTargetTypeName();
		List<String> availableTypeNames = Arrays.asList(getMainRules().getAvailableTypeNames());
		// Check that the references parse types are valid
		if (targetTypeName == null) {
			RuleProblem.addViolation(validationContext.getPath(), validationContext.getValidateInformation(), this, new ValidateRuleProblem("No target parse type has been set", ViolationType.ERROR));
		} else if (!availableTypeNames.contains(targetTypeName)) {
			RuleProblem.addViolation(validationContext.getPath(), validationContext.getValidateInformation(), this, new ValidateRuleProblem("Target parse type \"" + targetTypeName + "\" is unknown", ViolationType.ERROR));
		}
	}

	
	
	/**
	 * Consistent with validateInternal, children are accepted only in Section mode, and the base
	 * class decides which rules are allowed there.
	 */
	@Override
	public boolean isValidChild(Rule rule) {
		if (!getResultType().equals(ResultType.Section)) {
			return false;
		}
		return super.isValidChild(rule);
	}

}
