/*
 * Parses the subrules again, this time against an ancestor section reached by following
 * backtrackLevel parent links up from the current section. The walk stops at the top section when
 * parents run out. The level defaults to 1 and round-trips through RuleProperties and a
 * "backtracklevel" XML element.
 */
package com.cisco.nm.rpl.parser.rule.section;

import com.cisco.nm.bp.parser.common.CliSection;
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

public class BacktrackSectionRule extends RplSectionRuleImpl {

	public final static String TYPE_NAME = "backtrack";
	public final static String BACKTRACK_LEVEL = "BACKTRACK_LEVEL";

	private Integer backtrackLevel = 1;

	@Override
	public String getRuleType() {
		return TYPE_NAME;
	}

	public Integer getBacktrackLevel() {
		return backtrackLevel;
	}

	@Override
	public RuleProperties getRuleProperties() {
		RuleProperties properties = super.getRuleProperties();

		properties.setProperty(BACKTRACK_LEVEL, backtrackLevel);

		return properties;
	}

	@Override
	public void setRuleProperties(RuleProperties properties) {
		backtrackLevel = (Integer) properties.getProperty(BACKTRACK_LEVEL,
				backtrackLevel);

		super.setRuleProperties(properties);
	}

	@Override
	public void load(RulesFactory ruleFactory, Element subRuleElement) {
		super.load(ruleFactory, subRuleElement);

		// A missing element gives 1; non-numeric text makes Integer.valueOf throw
		// NumberFormatException.
		backtrackLevel = Integer.valueOf(

		XmlUtilities.getNodeContentsByName(subRuleElement, "backtracklevel", "1"));
	}

	@Override
	public void save(Document doc, Element subRuleElement, boolean writeIDs) {
		super.save(doc, subRuleElement, writeIDs);
		XmlUtilities.appendCDataElement(doc, subRuleElement, "backtracklevel", "" + backtrackLevel);
	}

	protected void parseInternal(RuleParsePath parsePath,
			TextParserContext parseContext, List<Match> currentMatches,
			ParseInformation parseInformation) {
		CliSection currentSection = parseContext.getCurrentSection();
		// A level of zero or less skips the loop and reuses the current section; for example,
		// level 3 from a section with only two ancestors stops at the top one.
		for (int i = 0; i < backtrackLevel; ++i) {
			if (currentSection.getParentSection() != null) {
				currentSection = currentSection.getParentSection();
			}
		}
		
		// create a parser object that has the same section as we found
		// backtrackLevel levels up
		CliSection newSection = new CliSection(parseContext.getCurrentSection(), currentSection
				.getFullText(), currentSection.getSectionText(),
				currentSection.getAbsoluteSectionRange());
		// The new section takes the ancestor's text and absolute range but has the current section
		// as its parent, and it is set on a new context so the caller's context keeps its own
		// section.
		TextParserContext newContext = new TextParserContext(parseContext);
		newContext.setCurrentSection(newSection);
		parseSection(this, parsePath, newContext, currentMatches, parseInformation);
	}

}
