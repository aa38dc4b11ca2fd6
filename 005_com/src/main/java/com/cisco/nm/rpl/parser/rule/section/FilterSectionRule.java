/*
 * Parses the subrules on the current section only when the filter regex is found in the section
 * text, or, when invertRegExp is set, only when it is not found. An empty regex, a null pattern or
 * a PatternSyntaxException all lead to parsing the section unchanged, so an unusable filter passes
 * every section. The settings round-trip through RuleProperties and XML elements.
 */
package com.cisco.nm.rpl.parser.rule.section;

import com.cisco.nm.bp.parser.engine.TextParserContext;
import com.cisco.nm.bp.parser.engine.information.Match;
import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.bp.parser.engine.rule.RuleParsePath;
import com.cisco.nm.bp.parser.engine.rule.RuleProperties;
import com.cisco.nm.bp.parser.engine.rule.impl.properties.RegExProperty;
import com.cisco.nm.bp.parser.engine.rules.RulesFactory;
import com.cisco.nm.util.XmlUtilities;

import java.util.List;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class FilterSectionRule extends RplSectionRuleImpl {
	
	public final static String TYPE_NAME = "filter";
	public final static String FILTER_REGEXP = "FILTER_REGEXP";
	public final static String INVERT_REGEXP = "INVERT_REGEXP";
	
	private RegExProperty filterRegExp = new RegExProperty(FILTER_REGEXP,
			"filterregexp", "");
	private Boolean invertRegExp = false;

	@Override
	public String getRuleType() {
		return TYPE_NAME;
	}

	public Boolean getInvertRegExp() {
		return invertRegExp;
	}

	public RuleProperties getRuleProperties() {
		RuleProperties properties = super.getRuleProperties();

		filterRegExp.setPropertiesFromValue(properties);

		properties.setProperty(INVERT_REGEXP, invertRegExp);

		return properties;
	}

	public void setRuleProperties(RuleProperties properties) {
		filterRegExp.setValueFromProperties(properties);

		invertRegExp = (Boolean) properties.getProperty(INVERT_REGEXP,
				invertRegExp);

		super.setRuleProperties(properties);
	}

	@Override
	public void load(RulesFactory ruleFactory, Element subRuleElement) {
		super.load(ruleFactory, subRuleElement);
		filterRegExp.setValueFromXml(subRuleElement);
		// Only the exact text "true" inverts the filter.
		invertRegExp = XmlUtilities.getNodeContentsByName(
				subRuleElement, "invertregexp", "false").equals("true");
	}

	@Override
	public void save(Document doc, Element subRuleElement, boolean writeIDs) {
		super.save(doc, subRuleElement, writeIDs);
		filterRegExp.setXmlFromValue(doc, subRuleElement);
		XmlUtilities.appendCDataElement(doc, subRuleElement, "invertregexp",
				invertRegExp ? "true" : "false");
	}

	protected void parseInternal(RuleParsePath parsePath,
			TextParserContext parseContext, List<Match> currentMatches,
			ParseInformation parseInformation) {
		// An empty regex disables filtering.
		if (filterRegExp.getValue().length() == 0) {
			this.parseSection(this, parsePath, parseContext, currentMatches,
					parseInformation);
			return;
		}

		Pattern p = null;

		try {
			p = filterRegExp.getPattern();

			if (p == null) {
				parseSection(this, parsePath, parseContext, currentMatches,
						parseInformation);
			} else {
				// find() searches anywhere in the text, so the regex "shutdown" passes a section
				// containing "no shutdown".
				boolean found = p.matcher(
						parseContext.getCurrentSection().getSectionText())
						.find();
				// A section is parsed when it is found and not inverted, or not found and
				// inverted; otherwise the subrules are skipped and no matches are added.
				if (((found) && (invertRegExp == false))
						|| ((!found) && (invertRegExp == true))) {
					parseSection(this, parsePath, parseContext, currentMatches,
							parseInformation);
				}
			}
		} catch (PatternSyntaxException ex) {
			// An invalid regex parses the section as if no filter were set.
			parseSection(this, parsePath, parseContext, currentMatches,
					parseInformation);
		}
	}

}
