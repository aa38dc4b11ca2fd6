package com.cisco.nm.tpl.parser.rule.message;

import com.cisco.nm.bp.parser.common.CliSection;
import com.cisco.nm.bp.parser.common.Range;
import com.cisco.nm.bp.parser.engine.TextParserContext;
import com.cisco.nm.bp.parser.engine.information.CliParseMatch;
import com.cisco.nm.bp.parser.engine.information.Match;
import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.bp.parser.engine.rule.RuleParsePath;
import com.cisco.nm.bp.parser.engine.rule.RuleProperties;
import com.cisco.nm.pal.cli.session.tl1.message.TL1HeadedOutputMessage;
import com.cisco.nm.pal.cli.session.tl1.message.TL1Message;
import com.cisco.nm.tpl.parser.engine.TplParserContext;
import com.cisco.nm.tpl.parser.rule.content.TplContentRule;
import com.cisco.nm.tpl.parser.rule.filter.TplFilterRule;

import java.util.List;

import org.w3c.dom.Node;

/**
 * Base for headed output message rules; empty sections are kept and only text block, filter and
 * content rules may be children.
 */
public abstract class TplHeadedOutputMessageRule extends TplHeadedMessageRule
{
  public TplHeadedOutputMessageRule()
  {
    RuleProperties ruleProperties = new RuleProperties();
    // Keeps the section element even when the text block produced no content.
    ruleProperties.setProperty("SECTION_REMOVE_EMPTY", false);
    setRuleProperties(ruleProperties);
    
    addAllowedChildRuleType(TplMessageTextBlockRule.class);
    addAllowedChildRuleType(TplFilterRule.class);
    addAllowedChildRuleType(TplContentRule.class);
  }
  
  /**
   * Parses the given TL1Message text block to form a CliSection.
   * Once the CliSection was created, it is used to create a new
   * TplParserContext and the child rules of the current rule are
   * called for further parsing.
   * 
   * @param parsePath The current rule parse path.
   * @param parseContext The current parse context.
   * @param currentMatches The current match level list of Match
   * objects to append to.
   * @param parseInformation The ParseInformation given to the parser.
   * @param tl1Message The TL1 message to parse.
   * @return The DOM Node which is the parse result of the call.
   */
  protected Node parseTextBlock(RuleParsePath parsePath,
      TextParserContext parseContext,
      List<Match> currentMatches,
      ParseInformation parseInformation,
      TL1HeadedOutputMessage tl1Message)
  {
    // The text block offsets index the full text, not the current section, so the substring and
    // range are taken from getFullText(). Range is start plus length: start 40, end 95 gives
    // Range(40, 55).
    int textBlockStart = tl1Message.getTextBlockStartMatch();
    Range textBlockRange = new Range(textBlockStart, tl1Message.getTextBlockEndMatch() - textBlockStart);
    // The new section keeps the current section as parent and the full text, so child rules still
    // resolve absolute positions.
    CliSection newSection = new CliSection(parseContext.getCurrentSection(),
        parseContext.getCurrentSection().getFullText(),
        parseContext.getCurrentSection().getFullText().substring(textBlockRange.getStart(),
            textBlockRange.getStart() + textBlockRange.getLength()),
        new Range(textBlockRange.getStart(), textBlockRange.getLength()));
    
    // Child rules get a cloned context so changing the current section does not affect the
    // caller's context.
    TplParserContext newContext = (TplParserContext)parseContext.clone();
    newContext.setCurrentSection(newSection);

    return parseSection(this, parsePath, newContext, currentMatches, parseInformation);
  }
  
  /**
   * Records a match for the whole message span, from getStartMatch() to getEndMatch() in the full
   * text, and links it into the match tree.
   */
  protected CliParseMatch headedOutputMessageParseMatch(RuleParsePath parsePath,
      TextParserContext parseContext,
      List<Match> currentMatches,
      ParseInformation parseInformation,
      TL1Message.TL1PreParseResult preParseResult,
      TL1HeadedOutputMessage tl1Message)
  {
    CliSection currentSection = parseContext.getCurrentSection();
    String rulePath = parsePath.getPath();
    Range range = new Range(tl1Message.getStartMatch(), tl1Message.getEndMatch() - tl1Message.getStartMatch());
    String fullText = currentSection.getFullText();
    CliSection newSection = new CliSection(currentSection,
        fullText,
        fullText.substring(tl1Message.getStartMatch(), tl1Message.getEndMatch()),
        range);

    // The match range is relative to the new section, so it starts at 0 and covers the whole
    // section text.
    CliParseMatch parseMatch = new CliParseMatch(newSection, rulePath, new Range(0, newSection.getSectionText().length()), null);
    // Rule matches are only collected when the caller asked for match association.
    if (parseInformation.getAssociateMatches())
    {
      parseInformation.getRuleMatches().add(parseMatch);
    }

    // The match is added both to the caller's list and under the current match, so both views see
    // it.
    currentMatches.add(parseMatch);
    parseContext.getCurrentMatch().getSubMatches().add(parseMatch);
    
    return parseMatch;
  }
}
