/*
 * Abstract match rule that recognises one token at a given offset of an input line and turns it
 * into an attribute value. getTokenMatch tests the MATCH_REGEXP text at the offset, either as a
 * regular expression or as literal characters, and returns the matched length and text, or null.
 * matchedValueFromString then picks the stored value according to ATTRIBUTE_SOURCE, and
 * updateViaParseType can normalise it through the named parse type. Match rules may only sit under
 * line or match rules and may only hold match rules.
 */
package com.cisco.nm.nom.parser.rule.parse;

import com.cisco.nm.bp.parser.engine.information.RuleProblem;
import com.cisco.nm.bp.parser.engine.information.ValidateRuleProblem;
import com.cisco.nm.bp.parser.engine.information.ValidationContext;
import com.cisco.nm.bp.parser.engine.rule.Rule;
import com.cisco.nm.bp.parser.engine.rule.impl.ConcretePropertySectionRule;
import com.cisco.nm.bp.parser.engine.rule.impl.properties.BooleanProperty;
import com.cisco.nm.bp.parser.engine.rule.impl.properties.EnumProperty;
import com.cisco.nm.bp.parser.engine.rule.impl.properties.RegExProperty;
import com.cisco.nm.bp.parser.engine.rule.impl.properties.StringProperty;
import com.cisco.nm.util.parsetypes.ParseType;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Rule Definition for Matches
 */
abstract public class NomMatchRule extends ConcretePropertySectionRule {

	public final static String MATCH_REGEXP = "MATCH_REGEXP";
	public final static String ATTRIBUTE_NAME = "ATTRIBUTE_NAME";
	public final static String ATTRIBUTE_VALUE = "ATTRIBUTE_VALUE";
	public final static String ATTRIBUTE_SOURCE = "ATTRIBUTE_SOURCE";
	public final static String ATTRIBUTE_TYPE_NAME = "ATTRIBUTE_TYPE_NAME";
	public final static String MAY_END_HERE = "MAY_END_HERE";
	public final static String SWALLOW_INPUT = "SWALLOW_INPUT";

	public enum AttributeSourceType {
		Constant, Matched, Regex
	};

	/**
	 * Empty by default; getDefaultRuleName falls back to this text when no attribute name is set.
	 */
	private RegExProperty matchRegexp = new RegExProperty(MATCH_REGEXP,
			"matchregexp", "");
	private StringProperty attributeName = new StringProperty(ATTRIBUTE_NAME,
			"attributename", "");
	private StringProperty attributeValue = new StringProperty(
			ATTRIBUTE_VALUE, "attributevalue", "");
	private EnumProperty<AttributeSourceType> attributeSource = new EnumProperty<AttributeSourceType>(
			ATTRIBUTE_SOURCE, "attributesource", AttributeSourceType.Matched);
	/**
	 * Defaults to the name of ParseType.None, the same type updateViaParseType passes as the
	 * fallback when looking the name up.
	 */
	private StringProperty attributeTypeName = new StringProperty(
			ATTRIBUTE_TYPE_NAME, "arributetypename", ParseType.None.toString());
	private BooleanProperty mayEndHere = new BooleanProperty(MAY_END_HERE,
			"mayendhere", false);
	private BooleanProperty swallowInput = new BooleanProperty(SWALLOW_INPUT,
			"swallowinput", true);

	@Override
	protected void validateInternal(ValidationContext validateContext) {
		super.validateInternal(validateContext);
		Rule aParent = validateContext.getParent();

		// Unlike line rules, a match rule placed directly under a macro reference or global root
		// is an error.
		if (!(aParent instanceof NomLineRule)
				&& !(aParent instanceof NomMatchRule)) {
			RuleProblem.addViolation(
					validateContext.getPath(),
					validateContext.getValidateInformation(),
					this,
					new ValidateRuleProblem(
							"Match rules may only be under Line Rules or other Match Rules",
							RuleProblem.ViolationType.ERROR));
		}
	}

	public RegExProperty getMatchRegexp() {
		return matchRegexp;
	}

	public StringProperty getAttributeName() {
		return attributeName;
	}

	protected StringProperty getAttributeValue() {
		return attributeValue;
	}

	protected EnumProperty<AttributeSourceType> getAttributeSource() {
		return attributeSource;
	}

	protected StringProperty getAttributeTypeName() {
		return attributeTypeName;
	}

	protected BooleanProperty getMayEndHere() {
		return mayEndHere;
	}

	protected BooleanProperty getSwallowInput() {
		return swallowInput;
	}

	@Override
	public String getDefaultRuleName() {
		// Naming priority is attribute name, then match text, then the base default. For example,
		// an empty attribute name with matchregexp vlan gives the name vlan.
		if (attributeName.getValue().length() > 0) {
			return attributeName.getValue();
		}
		if (matchRegexp.getValue().length() > 0) {
			return matchRegexp.getValue();
		}
		return super.getDefaultRuleName();
	}

	protected String updateViaParseType(String resultStr) {
		ParseType attributeType =

		getMainRules().getParseTypeSet().getType(attributeTypeName.getValue(),
				ParseType.None);

		// The parse type rewrites only strings it accepts; any other string is returned unchanged.
		if (attributeType.matches(resultStr)) {
			resultStr = attributeType.processItem(resultStr);
		}
		return resultStr;
	}

	/**
	 * Returns null when nothing matches; any match returned begins exactly at lineIndex.
	 */
	protected NomTokenMatch getTokenMatch(int lineIndex, String lineToMatch) {
		int matchedLen = 0;
		String matchval = null;
		if (matchRegexp.getContainsRegEx()) {
			Matcher matcher;
			try {
				matcher = matchRegexp.getPattern().matcher(lineToMatch);
				// find(lineIndex) may succeed further along the line, so the start check rejects
				// matches not beginning at lineIndex. For example, \d+ on ab12 from index 0 finds
				// 12 at index 2 and is rejected.
				if (!(matcher != null && matcher.find(lineIndex) && matcher
						.start() == lineIndex)) {
					return null;
				}
			} catch (Exception e) {
				// Any failure while getting the pattern or searching, such as an index past the
				// line end, counts as no match.
				return null;
			}
			// The length comes from the matcher bounds, so a pattern that can match empty text
			// yields a zero-length match.
			matchedLen = matcher.end() - matcher.start();
			matchval = matcher.group();
		} else {
			// Without regex content, the text is compared character by character. For example, ip
			// against "no ip" at index 3 matches both characters and gives length 2. An empty text
			// matches anywhere with length 0.
			for (int i = 0; i < matchRegexp.getValue().length(); ++i) {
				// Running off the line end before every character is compared means the text does
				// not fit.
				if (i + lineIndex >= lineToMatch.length()) {
					return null;
				}
				char inputChar = lineToMatch.charAt(i + lineIndex);
				char matchTextChar = matchRegexp.getValue().charAt(i);
				if (inputChar != matchTextChar) {
					return null;
				}
			}
			// All characters matched.
			matchedLen = matchRegexp.getValue().length();
			matchval = matchRegexp.getValue();
		}

		return new NomTokenMatch(matchedLen, matchval);
	}

	/**
	 * Get the value for a matched token,
	 * applying the requested ATTRIBUTE_SOURCE value.
	 * @param matchString Matched string.
	 * @return value matched.
	 */
	protected String matchedValueFromString(String matchString) {
		// Starts as the constant value, so a Regex source whose pattern fails to compile or finds
		// nothing yields the attribute value itself.
		String matchedValue = attributeValue.getValue();
		switch (attributeSource.getValue()) {
		case Constant:
			matchedValue = attributeValue.getValue();
			break;
		case Matched:
			matchedValue = matchString;
			break;
		case Regex:
			try {
				Pattern pattern = Pattern
						.compile(attributeValue.getValue());
				Matcher matcher = pattern.matcher(matchString);
				if (matcher.find()) {
					// With a capturing group, the first group is taken; otherwise the whole match
					// is used. For example, pattern (\d+)/ on 10/1 gives 10.
					if (matcher.groupCount() > 0) {
						matchedValue = matcher.group(1);
					} else {
						matchedValue = matcher.group();
					}
				}

			} catch (Exception e) {

			}
			break;
		}
		return matchedValue;
	}

	@Override
	protected void saveSectionName(Document doc, Element me, boolean writeIDs) {
	}

	@Override
	public boolean isValidChild(Rule theChild) {
		// Only match rules may nest below a match rule.
		return theChild instanceof NomMatchRule;
	}

};
