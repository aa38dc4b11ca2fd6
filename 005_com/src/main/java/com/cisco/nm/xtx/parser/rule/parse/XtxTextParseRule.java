/*
 * Emits a fixed piece of text into the output document. The configured text is converted through
 * the parse type named by the type property. The resulting string is appended as a text node under
 * the parse context's current element, and the node is tagged with the section and rule path that
 * produced it.
 */
package com.cisco.nm.xtx.parser.rule.parse;

import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.bp.parser.engine.information.XmlParseMatch;
import com.cisco.nm.bp.parser.engine.rule.RuleParsePath;
import com.cisco.nm.bp.parser.engine.rule.impl.properties.StringProperty;
import com.cisco.nm.util.parsetypes.ParseType;
import com.cisco.nm.xtx.parser.engine.XtxParseContext;

import org.w3c.dom.Node;

public class XtxTextParseRule extends XtxParseRuleImpl
{
	
   public final static String TYPE_NAME = "text";
   
   // Constants
   public static final String CONSTANT_TEXT = "CONSTANT_TEXT";
   public static final String CONSTANT_TYPE = "CONSTANT_TYPE";
   
   // Properties
	private StringProperty text = new StringProperty(CONSTANT_TEXT, "text", "");
   /**
    * Defaults to ParseType.None's name; parseInternal also passes ParseType.None as the fallback
    * when it looks this name up.
    */
   private StringProperty type = new StringProperty(CONSTANT_TYPE, "type", ParseType.None.toString());
   
   public XtxTextParseRule()
	{
	   addProperties(text, type);
	}
	
   public String getRuleType()
	{
		return TYPE_NAME;
	}
 
	public String getText()
   {
      return text.getValue();
   }
   
   public String getType()
   {
      return type.getValue();
   }
   
   /**
    * The rule's default name is its literal text, so two text rules with the same text share a
    * default name.
    */
   public String getDefaultRuleName()
   {
      return text.getValue();
   }

   /************************************************************************
    * Parse execution
    ***********************************************************************/
   
   @Override
   protected void parseInternal(RuleParsePath parsePath, XtxParseContext parseContext, ParseInformation parseInformation)
   {
      ParseType parseType = getMainRules().getParseTypeSet().getType(getType(), ParseType.None);
      String constantText = parseTypedString(parsePath, getText(), parseType, parseInformation); 
      // The match carries the current section and rule path but passes null for the node, since
      // the text comes from the rule and not from the input.
      XmlParseMatch parseMatch = new XmlParseMatch(parseContext.getCurrentSection(), parsePath.getPath(), null);
      try 
      {
         Node node = parseContext.getResultDocument().createTextNode(constantText);
         parseContext.getCurrentElement().appendChild(node);
         // The PARSE_RULE user data lets later code trace the text node back to this rule path;
         // any exception while creating or appending the node ends the rule with nothing written.
         node.setUserData("PARSE_RULE", parseMatch, null);
      } catch (Exception e) {}
   }

}
