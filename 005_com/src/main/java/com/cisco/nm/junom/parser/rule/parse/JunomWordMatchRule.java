package com.cisco.nm.junom.parser.rule.parse;

import com.cisco.nm.bp.parser.common.Range;
import com.cisco.nm.bp.parser.engine.information.CliParseMatch;
import com.cisco.nm.bp.parser.engine.information.RuleProblem;
import com.cisco.nm.bp.parser.engine.information.ValidateRuleProblem;
import com.cisco.nm.bp.parser.engine.information.ValidationContext;
import com.cisco.nm.bp.parser.engine.rule.Rule;
import com.cisco.nm.bp.parser.engine.rule.impl.properties.BooleanProperty;
import com.cisco.nm.junom.parser.engine.JunomEngineException;
import com.cisco.nm.junom.parser.engine.JunomUtils;
import com.cisco.nm.junom.parser.engine.JunomValueMatch;
import com.cisco.nm.junom.parser.engine.JunomWordMatch;
import com.cisco.nm.junom.parser.engine.MultiValueGroup;
import com.cisco.nm.junom.parser.engine.ValueGroup;
import com.cisco.nm.junom.parser.engine.WordToken;
import com.cisco.nm.nom.parser.rule.parse.NomMatchRule;
import com.cisco.nm.nom.parser.rule.parse.NomTokenMatch;

import java.util.LinkedList;
import java.util.List;

/**
 * Represents a rule on the match of a word within a NOM file.
 */
public class JunomWordMatchRule extends NomMatchRule {
	/**
	 * The internal name of this rule type
	 */
	public static final String TYPE_NAME = "wordmatch";
	
	/**
	 * boolean: if the value is an identifier of this object
	 */
	public static final String IDENTIFIER = "IDENTIFIER";
	
	/**
	 * boolean: if the word can potentially be a multi-valued word
	 */
	public static final String MULTI_VALUED = "MULTI_VALUED";
	
	private BooleanProperty identifier;
	private BooleanProperty multiValued;
	
	/**
	 * Constructor
	 * 
	 * Initialises the properties
	 */
	public JunomWordMatchRule() {
		super();
		
		identifier = new BooleanProperty(IDENTIFIER, "identifier", false);
		multiValued = new BooleanProperty(MULTI_VALUED, "multiValued", false);
		
		this.addProperties(this.getMatchRegexp(), this.getSwallowInput(), this.getAttributeName(), this.getAttributeValue(), this.getAttributeSource(),
				this.getAttributeTypeName(), identifier, multiValued);
	}
	
	@Override
	public String getRuleType() {
		return TYPE_NAME;
	}

	/**
	 * Does this wordmatchrule match the START of the current file section?
	 * 
	 * @param matchContext
	 */
	public final boolean matches(JunomMatchContext matchContext) {
		try {
			matchContext.getParsePath().push(this);
			// Push and pop bracket the match so child rules see this rule on the parse path, and
			// the finally pops it again even when matching throws.
			return matchesInternal(matchContext);
		} finally {
			matchContext.getParsePath().pop(this);
		}
	}

	/**
	 * Does this wordmatchrule match the START of the current file section?
	 */
	private boolean matchesInternal(JunomMatchContext matchContext) {
		int sectionOffset = matchContext.getSectionOffset();
		String sectionText = matchContext.getSection().getSectionText();

		// Try find the word match
		ValueGroup valueGroup;
		try {
			// A malformed value group is treated as no match, not as an error.
			valueGroup = JunomUtils.nextValueGroup(sectionOffset, sectionText);
		} catch (JunomEngineException jee) {
			return false;
		}
		if (valueGroup == null)
			return false;
		
		boolean canBeMultiValued = false;
		if(multiValued.getValue()) {
			canBeMultiValued = true;
		}
		
 		// A multi-value group is rejected unless this rule has the multi-valued flag set.
 		if (valueGroup instanceof MultiValueGroup && (!canBeMultiValued))
			return false;
		
		List<JunomValueMatch> valueMatches = new LinkedList<JunomValueMatch>();
		// test all attached values to see that they match
		for(WordToken t : valueGroup.getValueTokens()) {
			NomTokenMatch tokenMatch = this.getTokenMatch(0, t.getUnquotifiedContent());
			if(tokenMatch == null)
				return false;
			String matchedString = tokenMatch.getMatchedString();
			
			String matchedValue = this.matchedValueFromString(matchedString);
			matchedValue = this.updateViaParseType(matchedValue);
			
			CliParseMatch parseMatch = null;
			// Source ranges are only recorded when the context asks for associated matches;
			// otherwise each value carries a null parse match.
			if(matchContext.getAssociateMatches()) {
				String parsePathString = matchContext.getParsePath().getPath();
				parseMatch = new CliParseMatch(matchContext.getSection(), parsePathString,
						new Range(t.getRange().getStart(), t.getRange().getLength()), null);
			}
			valueMatches.add(new JunomValueMatch(parseMatch, matchedValue, t));
		}
		
		JunomWordMatch ourMatch = new JunomWordMatch(this, new Range(valueGroup.getRange().getStart(), valueGroup.getRange().getLength()), valueMatches);
		// The match is added before the children run so they can see it, and it is removed again
		// below if the rule fails.
		matchContext.getMatchInformation().addMatch(ourMatch);
		
		boolean ranRules = false;
		boolean matched = false;
		
		// Without swallowing, children start at the same offset and re-read this word; with it,
		// they start just past the group, e.g. start 4 and length 3 give offset 7.
		int nextOffset = valueGroup.getRange().getStart();
		if (getSwallowInput().getValue())
			nextOffset = valueGroup.getRange().getStart() + valueGroup.getRange().getLength();

		// A leaf rule matches outright when the context inlines children in any way.
		if (getRules().isEmpty()) {
			if (!matchContext.inlinesChildren().equals(JunomLineRule.InlinesChildrenType.No))
				matched = true;

			if (matchContext.isInliningChildren())
				matched = true;
		}
		
		// Find all sub-matches
		for (Rule rul : getRules()) {
			// Only child word-match rules are tried. The first child that matches wins, and each
			// child gets its own copy of the context.
			if (!(rul instanceof JunomWordMatchRule))
				continue;
			ranRules = true;
			
			JunomWordMatchRule matchRule = (JunomWordMatchRule) rul;
			
			JunomMatchContext newMatchContext = new JunomMatchContext(matchContext);
			newMatchContext.setSectionOffset(nextOffset);

			if (matchRule.matches(newMatchContext)) {
				matched = true;
				break;
			}
		}

		// See if we've reached the end of the line
		if (!ranRules || getMayEndHere().getValue()) {
			// Only whitespace may remain after the offset for this to count as the end of the
			// line.
			String lineLeft = matchContext.getSection().getSectionText().substring(nextOffset);
			if (lineLeft.trim().isEmpty())
				matched = true;
		}

		if (!matched)
			matchContext.getMatchInformation().removeMatch(ourMatch);
		return matched;
	}

	/**
	 * Utility method that normalises the given string
	 * 
	 * @param unnormalized The string to normalize
	 * @return A normalized version of the given string
	 */
	public String normalize(String unnormalized) {
		return this.updateViaParseType(unnormalized);
	}

	public BooleanProperty getMultiValued() {
		return multiValued;
	}

	public boolean isIdentifier() {
		return identifier.getValue();
	}

	@Override
	protected void validateInternal(ValidationContext validationContext) {
		super.validateInternal(validationContext);
		
		// These checks match the constraints of multi-valued matching: a multi-valued word can
		// have no child rules and cannot be an identifier.
		if(multiValued.getValue() && !this.getRules().isEmpty()) {
			RuleProblem.addViolation(validationContext.getPath(), validationContext.getValidateInformation(), this,
					new ValidateRuleProblem("If the multi-valued flag is set to true, no child rules are allowed.",
                                                 RuleProblem.ViolationType.ERROR));
		}
		
		if(multiValued.getValue() && identifier.getValue()) {
			RuleProblem.addViolation(validationContext.getPath(), validationContext.getValidateInformation(), this,
					new ValidateRuleProblem("A word match rule may not be both multi-valued and an identifier.",
                                                 RuleProblem.ViolationType.ERROR));
		}
	}

	/**
	 * Returns whether or not the matched token should be swallowed.
	 * If true matching moves past it.  If false it doesn't.
	 */
	public boolean isSwallowInput() {
		return getSwallowInput().getValue();
	}

	public boolean isKeyword() {
		// A rule whose pattern holds no regular expression is treated as a fixed keyword.
		return !getMatchRegexp().getContainsRegEx();
	}

	/**
	 * Can there be multiple values for this word?
	 */
	public boolean canBeMultiValue() {
		return multiValued.getValue();
	}
}
