/*
 * Splits the current section of a structured TL1 line into delimiter-separated sub-ranges and runs
 * the children once for each, numbering them from zero. When no delimiter is configured, the
 * children run on the unchanged context. Because a complex-value rule may contain another one, a
 * value can be split repeatedly with different delimiters. Each sub-range is parsed in a cloned
 * context whose section covers just that piece of the full text.
 */
package com.cisco.nm.tpl.parser.rule.block;

import com.cisco.nm.bp.parser.common.CliSection;
import com.cisco.nm.bp.parser.common.Range;
import com.cisco.nm.bp.parser.engine.TextParserContext;
import com.cisco.nm.bp.parser.engine.information.Match;
import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.bp.parser.engine.rule.RuleParsePath;
import com.cisco.nm.bp.parser.engine.rule.impl.properties.StringProperty;
import com.cisco.nm.pal.cli.session.tl1.message.TL1HeadedOutputMessage;
import com.cisco.nm.tpl.parser.engine.TplParserContext;
import com.cisco.nm.tpl.parser.rule.content.TplContentRule;
import com.cisco.nm.tpl.parser.rule.filter.TplFilterRule;
import com.cisco.nm.tpl.parser.rule.line.TplLineRule;

import java.util.List;

public class TplComplexValueRule extends TplLineRule {
	public static final String TYPE_NAME = "complex-value";
	
	public static final String DELIMITER = "DELIMITER";
	
	/**
	 * The empty default means no splitting, and the else branch below handles that case.
	 */
	private StringProperty delimiter = new StringProperty(DELIMITER, "delimiter", "");
	
	public TplComplexValueRule() {
		addProperties(delimiter);
		addAllowedChildRuleType(TplFilterRule.class);
		addAllowedChildRuleType(TplComplexValueRule.class);
		addAllowedChildRuleType(TplContentRule.class);
	}
	protected void parseInternal(RuleParsePath parsePath,
			TextParserContext parseContext, List<Match> currentMatches,
			ParseInformation parseInformation) {
		
		TplParserContext context = (TplParserContext) parseContext;
		
		TL1HeadedOutputMessage.Line currentLine = context.getCurrentTextBlockLine();
		if (currentLine != null) {
			if(currentLine instanceof TL1HeadedOutputMessage.StructuredLine) {
				TL1HeadedOutputMessage.StructuredLine structuredLine = (TL1HeadedOutputMessage.StructuredLine) currentLine;
				String delimiterString = delimiter.getValue();
				if (delimiterString.length() > 0) {
					// Sub-ranges are computed only within the absolute range of the current
					// section, and each is then used as absolute offsets into the full text.
					List<Range> subRanges = structuredLine.getComplexValueSubRanges(
							delimiterString, context.getCurrentSection().getAbsoluteSectionRange());
					// Positions are zero-based, so for three sub-values a position filter set to 2
					// selects the third one.
					int subRangeCounter = 0;
					for (Range subRange : subRanges) {
						// extract new section
						CliSection newSection = new CliSection(
								parseContext.getCurrentSection(), 
								parseContext.getCurrentSection().getFullText(),
								parseContext.getCurrentSection().getFullText().substring(
										subRange.getStart(), subRange.getStart() + subRange.getLength()),
										new Range(subRange.getStart(), subRange.getLength()));
						// create new context
						TplParserContext newContext = (TplParserContext) parseContext.clone();
						newContext.setCurrentSection(newSection);
						newContext.setCurrentPosition(subRangeCounter);
						parseSection(this, parsePath, newContext, 
								currentMatches, parseInformation);
						subRangeCounter++;
					}
				} else {
					// No clone is made here, so children see the same section, position and
					// parameter name that the enclosing rule set.
					parseSection(this, parsePath, parseContext, 
										currentMatches, parseInformation);
				}
			}
		}
	}
	
	public String getRuleType() {
		return TYPE_NAME;
	}
}
