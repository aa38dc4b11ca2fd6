/*
 * Parses the sections of an XML document that match a configured XPath expression. The expression
 * is evaluated against the current section's node, and every node in the resulting node set
 * becomes a child section that this rule's sub-rules parse. Each child is parsed in its own copy
 * of the parse context. Failures while running the XPath are recorded as parse errors, and compile
 * failures of the stored expression are reported during validation.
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
import org.w3c.dom.Node;
import org.w3c.dom.traversal.NodeIterator;

/**
 * This rule retrieves sections that match the XPATH expression defined by the
 * rule.  <pre>
        <xpath>
            XPATH-EXPRESSION-TO-MATCH-SECTIONS
        </xpath>
        <skipblock>
            or
        </skipblock>
        <contents>
            RULES-TO-PARSE-XPATH-MATCHING SECTIONS
        </contents>
     </pre>
 *
 */
public class XtxXPathSectionRule extends XtxSectionRuleImpl
{
    /**
     * Rule type identifier returned by getRuleType.
     */
    public final static String TYPE_NAME = "xpathsection";

    /**
     * name of xpath property
     */
    public final static String XPATH = "XPATH";

    /**
     * Holds the expression text (read via getValue), its compiled form (getXPath) and any compile
     * exception (getException), all of which parseInternal and validateInternal rely on.
     */
    private XPathProperty xpath = 
        new XPathProperty(
            XPATH,
            "xpath",
            ".");

    /**
     * Constructor
     */
    public XtxXPathSectionRule()
    {

        // The xpath property must be registered here for the rule to expose it alongside the
        // inherited properties.
        addProperties(
            this.xpath
            );
    }

    public String getRuleType()
    { 
        return TYPE_NAME;
    }

    /**
     * Get the xpath property
     */
    public String getXPath()
    { 
        return this.xpath.getValue();
    }

    /**
     * Get a name to provide to new rules if no name specified
     * 
     * @return default name
     */
    public String getDefaultRuleName()
    {
        // A non-empty expression such as "interface" becomes the default rule name; an empty one
        // falls back to the superclass default.
        if (this.xpath.getValue().length() != 0)
            return this.xpath.getValue();
        else
            return super.getDefaultRuleName();
    }

    /**
     * Parse per this rule and sub-rules
     * 
     * @param parsePath Context in config parse
     * @param parseContext Context of rule operation
     * @param parseInformation Container for parse results
     */
    protected void parseInternal(
            RuleParsePath parsePath, 
            XtxParseContext parseContext, 
            ParseInformation parseInformation)
    {
        XmlSection currentSection = parseContext.getCurrentSection();

        XPathContext xPathContext = parseContext.getXPathContext();

        LocalDocumentBuilder localBuilder = LocalDocumentBuilder.get();

        /*
         * Find sections of our section to loop over
         */
        List<Node> targetNodes = new ArrayList<Node>();
        try
        {
            XPath xp = this.xpath.getXPath();
            // With no compiled XPath, nothing is parsed and no problem is recorded here.
            if (xp == null)
                return;

            XObject xpathResult = xp.execute(
                xPathContext, 
                currentSection.getSectionNode(),
                localBuilder.getPrefixResolver());

            // Only node-set results are used; a number, string or boolean result leaves
            // targetNodes empty, so nothing is parsed and no error is raised.
            int resultType = xpathResult.getType();
            if (resultType == XObject.CLASS_NODESET)
            {
                NodeIterator nodeIter = null;
                try
                {
                    nodeIter = xpathResult.nodeset();
                }
                catch (TransformerException te)
                {
                    /*
                     * This shouldn't happen since we test the result type
                     * but just for safety reasons...
                     */
                    return;
                }
                
                // All matches are gathered into the list before any sub-rule runs, so an error
                // during iteration is caught below before parsing starts.
                Node currentNode = nodeIter.nextNode();
                while (currentNode != null)
                {
                    targetNodes.add(currentNode);
                    currentNode = nodeIter.nextNode();
                }
            }
        }
        catch (Throwable te)
        {
            // Any Throwable from evaluation or iteration, including runtime errors, becomes an
            // ERROR that quotes the expression and the message.
            RuleProblem.addViolation(
                parsePath.getPath(),
                this,
                parseInformation,
                new ParseRuleProblem(
                    "Failed to run XPath \"" + this.xpath.getValue() + "\": " +
                        te.getMessage(),
                    RuleProblem.ViolationType.ERROR));

            // Returning here skips parsing even for nodes already collected.
            return;
        }

        /*
         * Now loop over the matched nodes
         */
        for (Node currentNode: targetNodes)
        {
            // A copy per match keeps the new current section from leaking into the parent context
            // or into the next match.
            XtxParseContext newContext = new XtxParseContext(parseContext);

            // The child section keeps the enclosing section as its parent, with the matched node
            // as its node.
            newContext.setCurrentSection(
                new XmlSection(currentSection, currentNode));
            
            // Runs this rule's sub-rules against the matched section, sharing the parse path and
            // the result container.
            parseSection(
                this, 
                parsePath, 
                newContext, 
                parseInformation);
        }
    }

    /**
     * Validate rule
     */
    protected void validateInternal(
        ValidationContext validationContext)
    {
        // Inherited checks run first, then the XPath compile check.
        super.validateInternal(validationContext);
        
        // A stored exception means the expression did not compile; it is reported as a validation
        // ERROR with the expression text.
        if (this.xpath.getException() != null)
        {
            RuleProblem.addViolation(
                validationContext.getPath(), 
                validationContext.getValidateInformation(), 
                this, 
                new ValidateRuleProblem(
                    "XPath failed to compile \"" + 
                        this.xpath.getValue() + "\": " +
                        this.xpath.getException().getMessage(),
                    RuleProblem.ViolationType.ERROR));
        }
    }
}
