package com.cisco.nm.bp.parser.engine.rule.impl;

import com.cisco.nm.bp.parser.engine.TextParserContext;
import com.cisco.nm.bp.parser.engine.information.CliParseMatch;
import com.cisco.nm.bp.parser.engine.information.Match;
import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.bp.parser.engine.information.SectionMatch;
import com.cisco.nm.bp.parser.engine.rule.Rule;
import com.cisco.nm.bp.parser.engine.rule.RuleParsePath;
import com.cisco.nm.bp.parser.engine.rule.SectionRule;
import com.cisco.nm.bp.parser.engine.rule.TextParserRule;
import com.cisco.nm.rpl.parser.rule.section.RplGlobalRootSectionRule;

import java.util.List;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public abstract class TextParserSectionRule extends ConcretePropertySectionRule{

	/**
	 * Provides a default section parse implementation to parse a number of child rules 
	 * Every child rule will receive the current containing section with its set of its child rules as the cloned parseContext parameter 
	 * @param parentRule - current section rule that is parsed, in which we need to traverse on its children rules and parse them using our current context
	 * @param parsePath - parsing history of currently parsed rules. We will add to it the currently parsed section
	 * @param parseContext - parsing context as received at the invocation time
	 * @param currentMatches - parsing results; we will add to it the currently parsed section
	 * @param parseInformation - parsing configuration used; we will add to it the currently parsed section
	 * @return resulting node tree
	 */
	public static Node parseSection(SectionRule parentRule, RuleParsePath parsePath, TextParserContext parseContext, 
			List<Match> currentMatches,	ParseInformation parseInformation) {
		
		// A null rule name means every child rule is parsed.
		return parseSection(null, parentRule, parsePath, parseContext, currentMatches, parseInformation);
	}
	
	/**
	 * Same as {@link #parseSection(SectionRule, RuleParsePath, TextParserContext, List, ParseInformation)},
	 * but if onlyRunNamedRule is not null, only the child rule with that name is parsed
	 */
	public static Node parseSection(String onlyRunNamedRule, SectionRule parentRule, RuleParsePath parsePath, TextParserContext parseContext, 
			List<Match> currentMatches,	ParseInformation parseInformation) {
		
		Node populatedNode = parseContext.getCurrentNode();
		
		String rulePath = parsePath.getPath();
		// The section match is recorded before children parse, so their matches can attach to it
		// as sub-matches.
		SectionMatch sectionMatch = new SectionMatch(rulePath, parseContext.getCurrentSection());
		currentMatches.add(sectionMatch);
		if (parseContext.getCurrentMatch()!= null)
			parseContext.getCurrentMatch().getSubMatches().add(sectionMatch);
		if (parseInformation.getAssociateMatches())
			parseInformation.getSectionMatches().add(sectionMatch);

		Document ownerDocument = parseContext.getResultDocument();
		// Children write into this detached element first, so the section is emitted only if a
		// child produced output or removal is turned off.
		Element temporaryElement =ownerDocument.createElementNS(null, "TEMP"); 

		// Parse every child rule of the current section
		for (Rule rule: parentRule.getRules()) {
			if (onlyRunNamedRule != null && !rule.getRuleName().equals(onlyRunNamedRule))
				continue;
			else {
				// Each child gets its own copy of the context, so one child's changes to the
				// current node or match do not leak into its siblings.
				TextParserContext newContext = parseContext.clone();
				newContext.setCurrentNode(temporaryElement);
				// Under a RplGlobalRootSectionRule the section match is set as the current match
				// only while it has no sub-matches yet.
				if (sectionMatch.getSubMatches().isEmpty() || ! (parentRule instanceof RplGlobalRootSectionRule))
					newContext.setCurrentMatch(sectionMatch);
				//parent rule only supports certain childs, check if this rule is valid and parse it
				if ((rule instanceof TextParserRule) && ((TextParserRule)parentRule).supportsChildRule(rule)) {
					TextParserRule rplRule = (TextParserRule)rule;
					rplRule.parse(parsePath, newContext, parseInformation);
				} else
					throw new RuntimeException("Parent rule does not support child rules of type "+rule.getClass().getCanonicalName());
			}
		}
		//if no child rule emitted any RPL info (typically if all of them were not parsed) and removeSectionIfEmpty is set, then the section itself should not be emitted 
		if (temporaryElement.hasChildNodes() || temporaryElement.hasAttributes() || !parentRule.getRemoveSectionIfEmpty()){
			// Add section name tag to node tree
			if (parentRule.getSectionTag().length() > 0) {
				try {
					// With a tag, children go under a new tag element; without one they are moved
					// straight into the current node.
					populatedNode = parseContext.getResultDocument().createElementNS(null, parentRule.getSectionTag());
					// Associate section name element to current section as it will serve as the node for any potential match on this level
					if (parseInformation.getAssociateMatches())
						populatedNode.setUserData("PARSE_RULE", new CliParseMatch(parseContext.getCurrentSection(), rulePath, null, null), null);
					parseContext.getCurrentNode().appendChild(populatedNode);
				} catch (Exception e) {}
			}

			while (temporaryElement.hasChildNodes()) {
				Node child = temporaryElement.getFirstChild();      
				temporaryElement.removeChild(child);
				try {
					populatedNode.appendChild(child);
				} catch (Exception e) {}
				// A Document takes only one element child, so only the first child is moved; the
				// rest stay in the temporary element.
				if (populatedNode instanceof Document)
					break;
			}
			// Move attributes to the populated node
			if (temporaryElement.hasAttributes() && populatedNode instanceof Element) {
				NamedNodeMap attributes = temporaryElement.getAttributes();
				for (int i=0; i< attributes.getLength(); ++i) {
					Attr attribute = (Attr)attributes.item(i);
					// Attributes are cloned because the originals belong to the temporary element;
					// the match user data is copied by hand.
					Attr clonedAttribute = (Attr)attribute.cloneNode(true);
					if (parseInformation.getAssociateMatches())
						clonedAttribute.setUserData("PARSE_RULE", attribute.getUserData("PARSE_RULE"), null);
					((Element)populatedNode).setAttributeNode(clonedAttribute);
				}
			}
		}
		return populatedNode;
	}

}
