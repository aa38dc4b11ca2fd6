/*
 * Repeats its child rules once for each element found by an XPath. The expression is evaluated
 * against the current output element, not the input section. Every element node in a node-set
 * result is collected first. Then parseSection runs the child rules once per element, with that
 * element as the current node and the section unchanged. Any other result type, or a node set with
 * no elements, produces no output.
 */
package com.cisco.nm.xtx.parser.rule.section;

import com.cisco.nm.bp.parser.common.XmlSection;
import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.bp.parser.engine.information.ParseRuleProblem;
import com.cisco.nm.bp.parser.engine.information.RuleProblem;
import com.cisco.nm.bp.parser.engine.information.ValidateRuleProblem;
import com.cisco.nm.bp.parser.engine.information.ValidationContext;
import com.cisco.nm.bp.parser.engine.rule.RuleParsePath;
import com.cisco.nm.bp.parser.engine.rule.impl.properties.XPathProperty;
import com.cisco.nm.util.LocalDocumentBuilder;
import com.cisco.nm.xtx.parser.engine.XtxParseContext;

import java.util.ArrayList;
import java.util.List;

import javax.xml.transform.TransformerException;

import org.apache.xpath.XPath;
import org.apache.xpath.XPathContext;
import org.apache.xpath.objects.XObject;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.traversal.NodeIterator;

public class XtxXPathOutputRule extends XtxSectionRuleImpl 
{
   public final static String TYPE_NAME = "xpathouput";
   
   // Properties
   public static final String XPATH = "XPATH";
	private XPathProperty xpath = new XPathProperty(XPATH, "xpath", ".");
   
   public XtxXPathOutputRule()
	{
	   addProperties(xpath);
	}

   public String getRuleType()
	{
		return TYPE_NAME;
	}
 
	public String getXPath()
   {
      return xpath.getValue();
   }
	
   /**
    * Uses the XPath text as the rule's name unless it is empty; for example, an xpath of item/name
    * names the rule item/name.
    */
   public String getDefaultRuleName()
   {
      if (xpath.getValue().length() != 0)
         return xpath.getValue();
      else return super.getDefaultRuleName();
   }
   
   // -------------------------------------------------------------------
   // -------------------------------------------------------------------
   // Parse execution
   @Override
   protected void parseInternal(RuleParsePath parsePath, XtxParseContext parseContext, ParseInformation parseInformation)
	{
      XPathContext xPathContext = parseContext.getXPathContext();
      XmlSection currentSection = parseContext.getCurrentSection();
		LocalDocumentBuilder localBuilder = LocalDocumentBuilder.get();
      
      // Collect the matching result elements first, then parse the
      // section rules below us for each of them.
      List<Element> targetNodes = new ArrayList<Element>();
      try
      {
         // Get the XPath for the rule to use..
         XPath xp = xpath.getXPath();
         if (xp == null)
            return;

         // The context node is the current element of the output document, so the XPath selects
         // among nodes already written, not among the source input.
         XObject xpathResult = xp.execute(xPathContext, parseContext.getCurrentElement(), localBuilder.getPrefixResolver());
         switch (xpathResult.getType())
         {
            case XObject.CLASS_NODESET:
					NodeIterator nodeIter = null;
					try 
               {            
                  nodeIter = xpathResult.nodeset();
					} 
               catch (TransformerException te)
					{
						return;
					}
               // Non-element nodes such as text or attributes are dropped. Example: a set holding
               // two elements and one text node runs the children twice.
               for (Node currentNode = nodeIter.nextNode(); currentNode != null; currentNode = nodeIter.nextNode()) 
               {
                  if (currentNode.getNodeType() == Node.ELEMENT_NODE)
                     targetNodes.add((Element)currentNode);
               }
               break;
         }
      }
		catch (Throwable te)
		{
         // Any throwable during evaluation is reported as a parse error at this rule's path, and
         // no children run, because the target list is only used after the try.
         ParseRuleProblem problem = new ParseRuleProblem("Failed to run XPath \"" + xpath.getValue() + "\": " + te.getMessage(), RuleProblem.ViolationType.ERROR);
         RuleProblem.addViolation(parsePath.getPath(), this, parseInformation, problem);
			return;
		}
      
      // Parse each result for our XPath expression..
      for (Element currentElement : targetNodes)
      {
         // Each target gets its own context aimed at that element, so children of one match write
         // under it and not under the others.
         XtxParseContext newContext = new XtxParseContext(parseContext);
         newContext.setCurrentNode(currentElement);
         newContext.setCurrentSection(currentSection);
         parseSection(this, parsePath, newContext, parseInformation);
      }
   }

   // Validation
	@Override
   protected void validateInternal(ValidationContext validationContext)
   {
      super.validateInternal(validationContext);
      
      // The XPath property holds any compile exception, and it is reported here as a validation
      // error.
      if (xpath.getException() != null)
      {
         ValidateRuleProblem problem = new ValidateRuleProblem("XPath failed to compile \"" + xpath.getValue() + "\": " + xpath.getException().getMessage(), RuleProblem.ViolationType.ERROR);
         RuleProblem.addViolation(validationContext.getPath(), validationContext.getValidateInformation(), this, problem);
      }
   }
	
}
