/*
 * Shared base for XtX section rules. parse wraps the subclass's parseInternal in a push and pop of
 * the rule path. The static parseSection does the common section work: it logs a section match,
 * optionally creates a wrapper element named by the section tag, and runs every child rule with a
 * context aimed at that element. Finally it either removes an empty wrapper or tags it with its
 * parse match.
 */
package com.cisco.nm.xtx.parser.rule.section;

import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.bp.parser.engine.information.SectionMatch;
import com.cisco.nm.bp.parser.engine.information.XmlParseMatch;
import com.cisco.nm.bp.parser.engine.rule.Rule;
import com.cisco.nm.bp.parser.engine.rule.RuleParsePath;
import com.cisco.nm.bp.parser.engine.rule.SectionRule;
import com.cisco.nm.bp.parser.engine.rule.impl.ConcretePropertySectionRule;
import com.cisco.nm.xtx.parser.engine.XtxParseContext;
import com.cisco.nm.xtx.parser.rule.XtxRule;

import org.w3c.dom.Node;

public abstract class XtxSectionRuleImpl extends ConcretePropertySectionRule implements XtxRule
{
   
	/**
	 * Final, so every subclass gets the same path bookkeeping; the finally block pops even when
	 * parseInternal throws.
	 */
	public final void parse(RuleParsePath parsePath, XtxParseContext parseContext, ParseInformation parseInformation)
	{
		if (!pathInvisible)
			parsePath.push(this);

		try
		{
			parseInternal(parsePath, parseContext, parseInformation);
		}
		finally
		{
			if (!pathInvisible)
				parsePath.pop(this);
		}
	}
	
	protected abstract void parseInternal(RuleParsePath parsePath, XtxParseContext parseContext, ParseInformation parseInformation);

	/**
	 * Static so that include and macro reference rules, which extend other base classes, can reuse
	 * it with themselves as the parent rule.
	 */
	protected static void parseSection(SectionRule parentRule, RuleParsePath parsePath, 
			XtxParseContext parseContext, ParseInformation parseInformation)
	{
		// Record the section match for the current rule path..
		String rulePath = parsePath.getPath();
		SectionMatch sectionMatch = new SectionMatch(rulePath, parseContext.getCurrentSection()); 
		parseInformation.getSectionMatches().add(sectionMatch);
		
		Node destinationElement = parseContext.getCurrentNode();
		if (parentRule.getSectionTag().length() > 0)
		{
			try
			{
				// If element creation fails, the section cannot be wrapped, so the parse stops here
				// rather than writing children into the parent node.
				destinationElement = parseContext.getResultDocument().createElementNS(null, parentRule.getSectionTag());
				parseContext.getCurrentNode().appendChild(destinationElement);
			} catch (Exception e) {
				// The equality test tells the two failures apart: only when createElementNS threw
				// does the variable still hold the current node, and only then is the error
				// rethrown.
				if (destinationElement == parseContext.getCurrentNode())
					throw new RuntimeException("XtX could not create section element " + parentRule.getSectionTag(), e);
			}
		}
		
		// For each rule, run the parse..
		for (Rule rule : parentRule.getRules())
		{
			// Each child gets its own context built from this one, aimed at the wrapper element,
			// or at the unchanged current node when the tag is empty.
			XtxParseContext newContext = new XtxParseContext(parseContext);
			newContext.setCurrentNode(destinationElement);
			
			if (rule instanceof XtxRule)
			{
				XtxRule xtxRule = (XtxRule) rule;
				xtxRule.parse(parsePath, newContext, parseInformation);
			}
			else
				throw new RuntimeException("XtX does not support rules of type " + rule.getClass().getCanonicalName());
		}
		
		// Cleanup.. Finish elements and stuff..
		if (parentRule.getSectionTag().length() > 0)
		{
			// Example: with remove-empty set, a wrapper that ended with no children and no
			// attributes is deleted from its parent; otherwise it keeps a PARSE_RULE match for
			// this section and rule path.
			if (parentRule.getRemoveSectionIfEmpty() && destinationElement.hasChildNodes() == false && destinationElement.hasAttributes() == false)
			{
				// Remove the element..
				parseContext.getCurrentNode().removeChild(destinationElement);	
			}
			else
				destinationElement.setUserData("PARSE_RULE", new XmlParseMatch(parseContext.getCurrentSection(), rulePath, null), null);
		}
	}
}
