/*
 * Turns the text of the current section into XML in the result document, either as a child element
 * or as an attribute named by the section tag, and records a parse match for it. On a structured
 * line the value first has its outer quotes removed (when enabled) and is then unescaped. An empty
 * final value produces neither match nor XML unless generateXmlIfEmpty is set.
 * specifySchemaInternal declares the matching string-typed element or attribute, so the schema
 * follows the same representation choice as parsing.
 */
package com.cisco.nm.tpl.parser.rule.content;

import com.cisco.nm.bp.parser.common.CliSection;
import com.cisco.nm.bp.parser.common.Range;
import com.cisco.nm.bp.parser.engine.TextParserContext;
import com.cisco.nm.bp.parser.engine.information.CliParseMatch;
import com.cisco.nm.bp.parser.engine.information.Match;
import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.bp.parser.engine.rule.RuleParsePath;
import com.cisco.nm.bp.parser.engine.rule.impl.properties.BooleanProperty;
import com.cisco.nm.bp.parser.engine.rule.impl.properties.EnumProperty;
import com.cisco.nm.bp.parser.engine.rules.schema.SchemaContext;
import com.cisco.nm.pal.cli.session.tl1.message.TL1HeadedOutputMessage;
import com.cisco.nm.tpl.parser.engine.TplParserContext;
import com.cisco.nm.tpl.parser.rule.TplRuleImpl;

import java.util.List;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class TplContentRule extends TplRuleImpl {
	public static final String TYPE_NAME = "content";
	
	public static final String XML_REPRESENTATION = "XML_REPRESENTATION";
	public static final String REMOVE_PARAM_VALUE_QUOTES = "REMOVE_PARAM_VALUE_QUOTES";
	public static final String GENERATE_XML_IF_EMPTY = "GENERATE_XML_IF_EMPTY";
	
	public static enum XmlRepresentation {
		Attribute, Element 
	}	
	/**
	 * Selects between a child element (the default) and an attribute on the current element.
	 */
	private EnumProperty<XmlRepresentation> xmlRepresentation =
		new EnumProperty<XmlRepresentation> (XML_REPRESENTATION, "xmlRepresentation", XmlRepresentation.Element);

	/**
	 * Defaults to true and applies only on structured lines.
	 */
	private BooleanProperty removeParamValueQuotes =
		new BooleanProperty(REMOVE_PARAM_VALUE_QUOTES, "removeParamValueQuotes", true);
	
	private BooleanProperty generateXmlIfEmpty =
		new BooleanProperty(GENERATE_XML_IF_EMPTY, "generateXmlIfEmpty", false);
	
	public TplContentRule() {
		addProperties(xmlRepresentation, removeParamValueQuotes, generateXmlIfEmpty);
	}
	
	protected void parseInternal(RuleParsePath parsePath,
		TextParserContext parseContext, List<Match> currentMatches,
			ParseInformation parseInformation) {
		
		// The rule path is stored in the match, which ties output nodes back to this rule.
		String rulePath = parsePath.getPath();
		
		TplParserContext context = (TplParserContext) parseContext;
		TL1HeadedOutputMessage.Line currentLine = context.getCurrentTextBlockLine();
		CliSection currentSection = parseContext.getCurrentSection();
		String valueText = currentSection.getSectionText();
		if (currentLine != null) {
			if(currentLine instanceof TL1HeadedOutputMessage.StructuredLine) {
				// Quote removal works on the raw section text, and unescaping runs afterwards on
				// its result.
				if(removeParamValueQuotes.getValue()) {
					valueText = ((TL1HeadedOutputMessage.StructuredLine) currentLine).removeOuterValueQuotes(valueText);
				}
				valueText = currentLine.unescape(valueText);
			}
		}
		// if value is empty and corresponding flag is not set we do not generate match
		if ((valueText.length() == 0) && !generateXmlIfEmpty.getValue()) {
			return;
		}
		
		// The match range spans the raw section text, not the processed value; a raw value of four
		// characters with quotes gives Range(0, 4) even if only two characters are emitted.
		CliParseMatch parseMatch = 
			new CliParseMatch(currentSection,rulePath, 
					new Range(0, currentSection.getSectionText().length()), null);
			
		// The match always goes into currentMatches and the current match's sub-matches, but into
		// the rule matches only when associating matches.
		if (parseInformation.getAssociateMatches()) {
			parseInformation.getRuleMatches().add(parseMatch);
		}
		currentMatches.add(parseMatch);
		parseContext.getCurrentMatch().getSubMatches().add(parseMatch);
		
		String elementName = getSectionTag();
		// Any exception while building the XML is discarded, and the match recorded above stays in
		// place.
		try {
			// In element mode the user data PARSE_RULE is put on both the text node and the
			// element, so either can be traced to the match.
			if (xmlRepresentation.getValue().equals(XmlRepresentation.Element)) {
				Element element = 
					parseContext.getResultDocument().createElementNS(null, elementName);
				parseContext.getCurrentNode().appendChild(element);
				Node valueNode = parseContext.getResultDocument().createTextNode(valueText);
				if (parseInformation.getAssociateMatches()) {				
					valueNode.setUserData("PARSE_RULE", parseMatch, null);
				}
				element.appendChild(valueNode);
				if (parseInformation.getAssociateMatches()) {
					element.setUserData("PARSE_RULE", parseMatch, null);
				}
			} else if (xmlRepresentation.getValue().equals(XmlRepresentation.Attribute)) {
				// setAttribute replaces an existing attribute of the same name, so a repeated
				// value on one element keeps only the last one.
				parseContext.getCurrentElement().setAttribute(elementName, valueText);
				Attr attr = parseContext.getCurrentElement().getAttributeNode(elementName);
				if (parseInformation.getAssociateMatches()) {				
					attr.setUserData("PARSE_RULE", parseMatch, null);
				}
			}
		} catch (Exception ignore) {
		}		
	}

	public void specifySchemaInternal(SchemaContext schemaContext) {		
		String elementName = getSectionTag();
		// A null or blank section tag yields no schema entry.
		if((elementName != null) && (elementName.trim().length() > 0)) {
			if (xmlRepresentation.getValue().equals(XmlRepresentation.Element)) {
				schemaContext.simpleTypedElement(this, elementName, "xs:string");
			} else if (xmlRepresentation.getValue().equals(XmlRepresentation.Attribute)) {
				schemaContext.addSchemaAttribute(this, elementName, "xs:string");
			}
		}
	}
	
	public String getRuleType() {
		return TYPE_NAME;
	}
}
