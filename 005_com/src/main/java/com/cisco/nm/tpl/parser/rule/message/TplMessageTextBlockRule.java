/*
 * Splits a TL1 message text block into lines and runs the child filter, content and line rules
 * once per line. Each line becomes a section over the same full text and is parsed in a cloned
 * context that carries the line, its index, the message element as current node and a new section
 * match.
 */
package com.cisco.nm.tpl.parser.rule.message;

import com.cisco.nm.bp.parser.common.CliSection;
import com.cisco.nm.bp.parser.common.Range;
import com.cisco.nm.bp.parser.engine.TextParserContext;
import com.cisco.nm.bp.parser.engine.information.Match;
import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.bp.parser.engine.information.SectionMatch;
import com.cisco.nm.bp.parser.engine.rule.RuleParsePath;
import com.cisco.nm.pal.cli.session.tl1.message.TL1HeadedOutputMessage;
import com.cisco.nm.tpl.parser.engine.TplParserContext;
import com.cisco.nm.tpl.parser.rule.TplRuleImpl;
import com.cisco.nm.tpl.parser.rule.content.TplContentRule;
import com.cisco.nm.tpl.parser.rule.filter.TplFilterRule;
import com.cisco.nm.tpl.parser.rule.line.TplLineRule;

import java.util.List;

import org.w3c.dom.Element;

public class TplMessageTextBlockRule extends TplRuleImpl
{
  public static final String TYPE_NAME = "msg-textblock";
  
  public TplMessageTextBlockRule()
  {
    addAllowedChildRuleType(TplFilterRule.class);
    addAllowedChildRuleType(TplContentRule.class);
    addAllowedChildRuleType(TplLineRule.class);
  }

  /**
   * Splits the current section's text block into lines and parses
   * each line with the child rules in its own cloned context.
   */
  @Override
  protected void parseInternal(RuleParsePath parsePath,
      TextParserContext parseContext,
      List<Match> currentMatches,
      ParseInformation parseInformation)
  {
    CliSection currentSection = parseContext.getCurrentSection();
    Element msgElement = parseContext.getCurrentElement();
    // The line ranges index the full text, so each line section is cut from getFullText. When the
    // list is empty, nothing is parsed and no match is added.
    List<TL1HeadedOutputMessage.Line> lines = TL1HeadedOutputMessage.parseTextBlock(currentSection.getFullText(),
        currentSection.getAbsoluteSectionRange());
    int i = 0;
    for (TL1HeadedOutputMessage.Line line : lines)
    {
      Range lineRange = line.getRange();
      CliSection newSection = new CliSection(currentSection, 
          currentSection.getFullText(),
          currentSection.getFullText().substring(lineRange.getStart(), lineRange.getStart() + lineRange.getLength()), lineRange);

      TplParserContext newContext = (TplParserContext)((TplParserContext)parseContext).clone();
      newContext.setCurrentSection(newSection);

      newContext.setCurrentTextBlockLine(line);
      // The element is read once before the loop, so every line's results attach under the same
      // message element.
      newContext.setCurrentNode(msgElement);

      // Added under the caller's current match and made current for the line, so child matches on
      // that line can nest under it.
      SectionMatch sectionMatch = new SectionMatch(parsePath.getPath(), newSection);
      parseContext.getCurrentMatch().getSubMatches().add(sectionMatch);
      newContext.setCurrentMatch(sectionMatch);

      // Zero-based index of the line in the block: the third line gets 2, whatever earlier lines
      // produced.
      newContext.setCurrentPosition(i);

      parseSection(this, parsePath, newContext, currentMatches, parseInformation);
      
      ++i;
    }
  }
  
  @Override
  public String getRuleType()
  {
    return TYPE_NAME;
  }
}
