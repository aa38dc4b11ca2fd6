/*
 * Splits the current structured TL1 text-block line into its parameters and runs this rule's
 * children once for each parameter. getParametersFromBlock is limited to the absolute range of the
 * current section. For each parameter the rule builds a sub-section over that parameter's range of
 * the full text. It then clones the context and sets the parameter's position and name on the
 * clone, which lets child position and param-name filters select individual parameters. Nothing is
 * parsed when there is no current line or when the line is not structured.
 */
package com.cisco.nm.tpl.parser.rule.block;

import com.cisco.nm.bp.parser.common.CliSection;
import com.cisco.nm.bp.parser.common.Range;
import com.cisco.nm.bp.parser.engine.TextParserContext;
import com.cisco.nm.bp.parser.engine.information.Match;
import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.bp.parser.engine.rule.RuleParsePath;
import com.cisco.nm.bp.parser.engine.rule.impl.properties.BooleanProperty;
import com.cisco.nm.pal.cli.session.tl1.message.TL1HeadedOutputMessage;
import com.cisco.nm.tpl.parser.engine.TplParserContext;
import com.cisco.nm.tpl.parser.rule.content.TplContentRule;
import com.cisco.nm.tpl.parser.rule.filter.TplFilterRule;
import com.cisco.nm.tpl.parser.rule.line.TplLineRule;

import java.util.List;

public class TplBlockParamsRule extends TplLineRule {
	public static final String TYPE_NAME = "block-params";
	
	public static final String INCLUDE_PARAM_NAMES = "INCLUDE_PARAM_NAMES";
	
	/**
	 * Defaults to false and is only forwarded to getParametersFromBlock for every parameter list
	 * this rule requests.
	 */
	private BooleanProperty includeParamNames = new BooleanProperty(INCLUDE_PARAM_NAMES, "includeParamNames", false);
	
	/**
	 * Children may filter a parameter, split it further by a delimiter, or emit it as content.
	 */
	public TplBlockParamsRule() {
		addProperties(includeParamNames);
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
				List<TL1HeadedOutputMessage.Parameter> parameters = structuredLine.getParametersFromBlock(
						includeParamNames.getValue(), context.getCurrentSection().getAbsoluteSectionRange());
				for (TL1HeadedOutputMessage.Parameter parameter : parameters) {
					// The parameter range is used as absolute offsets into the full text, both for
					// the substring and for the new Range; for example start 10 and length 5
					// select characters 10 to 14.
					Range paramRange = parameter.getRange();
					// extract new section
					CliSection newSection = new CliSection(
							parseContext.getCurrentSection(), 
							parseContext.getCurrentSection().getFullText(),
							parseContext.getCurrentSection().getFullText().substring(
							paramRange.getStart(), paramRange.getStart() + paramRange.getLength()),
							new Range(paramRange.getStart(), paramRange.getLength()));
					// create new context
					TplParserContext newContext = (TplParserContext) parseContext.clone();
					// Each parameter gets its own cloned context, so setting section, position and
					// name here never leaks into the caller's context or into the next parameter's
					// parse.
					newContext.setCurrentSection(newSection);
					newContext.setCurrentPosition(parameter.getPosition());
					newContext.setCurrentParamName(parameter.getName());
					parseSection(this, parsePath, newContext, 
							currentMatches, parseInformation);
				}
			}
		}
	}
	
	public String getRuleType() {
		return TYPE_NAME;
	}
}
