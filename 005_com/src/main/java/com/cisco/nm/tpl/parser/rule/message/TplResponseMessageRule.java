/*
 * Parses one TL1 output response message into an element that carries its header, ctag and
 * completion code. The section text is pre-parsed and then parsed as a response, and if either
 * step fails the rule adds nothing. On success the inherited helpers first record a match for the
 * whole message and then parse its text block with the child rules. The resulting element is given
 * its attributes and appended to the current node.
 */
package com.cisco.nm.tpl.parser.rule.message;

import com.cisco.nm.bp.parser.common.CliSection;
import com.cisco.nm.bp.parser.engine.TextParserContext;
import com.cisco.nm.bp.parser.engine.information.CliParseMatch;
import com.cisco.nm.bp.parser.engine.information.Match;
import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.bp.parser.engine.rule.RuleParsePath;
import com.cisco.nm.bp.parser.engine.rule.RuleProperties;
import com.cisco.nm.bp.parser.engine.rule.impl.properties.StringProperty;
import com.cisco.nm.bp.parser.engine.rules.schema.SchemaContext;
import com.cisco.nm.pal.cli.session.tl1.message.TL1HeadedOutputMessage;
import com.cisco.nm.pal.cli.session.tl1.message.TL1Message;
import com.cisco.nm.pal.cli.session.tl1.message.TL1OutputResponseMessage;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class TplResponseMessageRule extends TplHeadedOutputMessageRule
{
  public static final String TYPE_NAME = "response-msg";
  public static final String CTAG_ATTR_NAME = "CTAG_ATTR_NAME";
  public static final String COMPLETION_CODE_ATTR_NAME = "COMPLETION_CODE_ATTR_NAME";

  /**
   * Property whose value names the attribute that receives the ctag, used both when writing it and
   * when declaring it in the schema.
   */
  private StringProperty ctagAttrName
    = new StringProperty(CTAG_ATTR_NAME,
      "ctagAttrName",
      "ctag");
  
  /**
   * The same, for the completion code attribute.
   */
  private StringProperty completionCodeAttrName
    = new StringProperty(COMPLETION_CODE_ATTR_NAME,
      "completionCodeAttrName",
      "completionCode");
  
  public TplResponseMessageRule()
  {
    addProperties(ctagAttrName, completionCodeAttrName);
    
    // TplMessageRule falls back to NOTAG only when the configured tag is blank.
    RuleProperties ruleProperties = new RuleProperties();
    ruleProperties.setProperty("SECTION_TAG", "responseMsg");
    setRuleProperties(ruleProperties);
  }
  
  @Override
  public String getRuleType()
  {
    return TYPE_NAME;
  }

  @Override
  protected void parseInternal(RuleParsePath parsePath,
      TextParserContext parseContext,
      List<Match> currentMatches,
      ParseInformation parseInformation)
  {
    CliSection currentSection = parseContext.getCurrentSection();
      
    TL1Message.TL1PreParseResult preParseResult = TL1HeadedOutputMessage.preParse(currentSection.getSectionText());
    // On a null pre-parse result or a failed parse, the method returns without adding matches or
    // elements.
    if (preParseResult != null)
    {
      TL1OutputResponseMessage tl1Message = new TL1OutputResponseMessage();
      boolean parseSuccess = tl1Message.parse(preParseResult);
      if (parseSuccess)
      {
        // The message match is recorded before the text block is parsed, and it stays even if a
        // later step throws.
        CliParseMatch parseMatch = headedOutputMessageParseMatch(parsePath, parseContext, currentMatches, parseInformation, preParseResult, tl1Message);

        // Any exception from here on is caught and ignored, which leaves the message without an
        // appended element.
        try
        {
          Document doc = parseContext.getResultDocument();
          Node populatedNode = this.parseTextBlock(parsePath, parseContext, currentMatches, parseInformation, tl1Message);
          // Only an Element result gets attributes and is appended; any other node, or null, is
          // dropped.
          if (populatedNode instanceof Element)
          {
            Element msgElement = (Element)populatedNode;

            addHeaderAttributes(tl1Message, doc, msgElement);
            
            addAttribute(doc, msgElement, ctagAttrName, tl1Message.getCtag());
            // The completion code is written as its enum constant name.
            addAttribute(doc, msgElement, completionCodeAttrName, tl1Message.getCompletionCode().name());

            parseContext.getCurrentNode().appendChild(msgElement);
            
            // With match association on, the element keeps, as PARSE_RULE user data, the same
            // match that was added to the rule matches.
            if (parseInformation.getAssociateMatches())
            {
              msgElement.setUserData("PARSE_RULE", parseMatch, null);
            }
          }
        }
        catch (Exception ex)
        {
          // do nothing
        }
      }
    }
  }

  /**
   * Specify element attributes in schema context.
   * 
   * @param schemaContext the schema context
   */
  @Override
  protected void specifyLocalAttributes(SchemaContext schemaContext)
  {
    // Inherited attributes are declared first, then the ctag and completion code attributes.
    super.specifyLocalAttributes(schemaContext);
    
    specifyAttributeSchema(schemaContext, ctagAttrName);
    specifyAttributeSchema(schemaContext, completionCodeAttrName);
  }    
}
