/*
 * Emits a fixed value into the parse result document. The value is the anchor constant after
 * conversion through a named parse type, written either as an attribute of the current element or
 * as a child element named by the anchor tag. parseInternal never reads input text; it only builds
 * nodes. The four anchor settings are loaded from and saved to an "anchor" XML child, and mirrored
 * in RuleProperties. specifySchemaInternal declares the same attribute-or-element choice that
 * parseInternal produces.
 */
package com.cisco.nm.rpl.parser.rule.parse;

import com.cisco.nm.bp.parser.engine.TextParserContext;
import com.cisco.nm.bp.parser.engine.information.CliParseMatch;
import com.cisco.nm.bp.parser.engine.information.Match;
import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.bp.parser.engine.rule.RuleParsePath;
import com.cisco.nm.bp.parser.engine.rule.RuleProperties;
import com.cisco.nm.bp.parser.engine.rules.RulesFactory;
import com.cisco.nm.bp.parser.engine.rules.schema.SchemaContext;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.parsetypes.ParseType;

import java.util.List;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class WordConstantParseRule extends RplParseRuleImpl
{
	public static final String TYPE_NAME = "wordconstant";
	public static final String ANCHOR_CONSTANT = "ANCHOR_CONSTANT";
	public static final String ANCHOR_TAG = "ANCHOR_TAG";
	public static final String ANCHOR_ATTRIBUTEORTAG = "ANCHOR_ATTRIBUTEORTAG";
	public static final String CONSTANT_TYPE = "CONSTANT_TYPE";
	
	private String anchorConstant = "";
	private String anchorTag = "";
	private boolean attributeOrTag = false;
	/**
	 * Kept as a name and resolved only when parsing or building the schema, through the main
	 * rules' parse type set, with ParseType.None as the fallback.
	 */
	private String constantTypeName = ParseType.None.toString();
	
	@Override
	public String getRuleType() 
	{
		return TYPE_NAME;
	}
	
	public String getAnchorConstant()
	{
		return anchorConstant;
	}
	
	@Override
	public String getDefaultRuleName() 
	{
		// With tag "neighbor" and constant "x" the name is "neighbor-x"; with an empty constant it
		// is "neighbor"; with an empty tag it starts with "NOTAG".
		if(anchorConstant.length()>0)
		{
			return  getAnchorTag() + "-" + anchorConstant;
		}
		return getAnchorTag();
	}
	
	public String getAnchorTag()
	{
		String currentAnchorTag = anchorTag;
		// The NOTAG fallback applies only to the returned name; the field keeps its empty value,
		// so saving and properties still see it as empty.
		if(currentAnchorTag==null || currentAnchorTag.length() == 0)
		{
			currentAnchorTag = "NOTAG";
		}
		return currentAnchorTag;
	}
	
	public boolean getAttributeOrTag()
	{
		return attributeOrTag;
	}

	@Override
	public RuleProperties getRuleProperties()
	{
		RuleProperties properties = super.getRuleProperties();
		
		properties.setProperty(ANCHOR_CONSTANT, anchorConstant);
		// Stores the raw tag rather than getAnchorTag(), so an empty tag survives a round trip.
		properties.setProperty(ANCHOR_TAG, anchorTag);
		properties.setProperty(ANCHOR_ATTRIBUTEORTAG, attributeOrTag);
		properties.setProperty(CONSTANT_TYPE, constantTypeName);
		
		return properties;
	}
	
	@Override
	public void setRuleProperties(RuleProperties properties)
	{
		anchorConstant = properties.getProperty(ANCHOR_CONSTANT, anchorConstant).toString();
		anchorTag = properties.getProperty(ANCHOR_TAG, anchorTag).toString();
		// Missing keys keep the current values. A present ANCHOR_ATTRIBUTEORTAG value must be a
		// Boolean and a present CONSTANT_TYPE value a String, or the casts throw.
		attributeOrTag = ((Boolean)properties.getProperty(ANCHOR_ATTRIBUTEORTAG, attributeOrTag)).booleanValue();
		constantTypeName = ((String)properties.getProperty(CONSTANT_TYPE, constantTypeName));
		super.setRuleProperties(properties);
	}
	
	@Override
	public void load(RulesFactory ruleFactory, Element subRuleElement)
	{
		super.load(ruleFactory, subRuleElement);
		Element anchorElement = XmlUtilities.findNodeByName(subRuleElement, "anchor");
		// Without an anchor element, all four fields keep their current values.
		if(anchorElement!=null)
		{
			anchorConstant = XmlUtilities.getNodeContentsByName(anchorElement, "constant", "");
			anchorTag = XmlUtilities.getNodeContentsByName(anchorElement, "tag", "");
			// Only the exact lowercase text "true" turns attribute mode on.
			attributeOrTag = XmlUtilities.getNodeContentsByName(anchorElement, "attributeortag", "false").equals("true");
			constantTypeName = XmlUtilities.getNodeContentsByName(anchorElement, "constanttype", ParseType.None.toString());
		}
	}
	
	@Override
	public void save(Document doc, Element subRuleElement, boolean writeIDs)
	{
		super.save(doc, subRuleElement, writeIDs);
		// All four children are always written, even when empty, so load reads back the same
		// values.
		Element anchorElement = doc.createElementNS(null, "anchor");
		subRuleElement.appendChild(anchorElement);
		XmlUtilities.appendCDataElement(doc, anchorElement, "tag", anchorTag);
		XmlUtilities.appendCDataElement(doc, anchorElement, "constant", anchorConstant);
		XmlUtilities.appendTextElement(doc, anchorElement, "attributeortag", (attributeOrTag?"true":"false"));
		XmlUtilities.appendCDataElement(doc, anchorElement, "constanttype", constantTypeName.toString());
	}
	
	@Override
	protected int getNumberOfMatches(List<Match> ruleMatches) 
	{
		// Reports one match whatever the list holds.
		return 1;
	}
	
	@Override
	protected void parseInternal(RuleParsePath parsePath,
			TextParserContext parseContext, List<Match> currentMatches, ParseInformation parseInformation)
	{
		String currentAnchorTag = getAnchorTag();
		String constantText = anchorConstant;
		ParseType parseType = getMainRules().getParseTypeSet().getType(this.constantTypeName, ParseType.None);
		// The converted text is used for both the attribute value and the element text.
		constantText = parseTypedString(parsePath, constantText, parseType, parseInformation);
		CliParseMatch parseMatch = null;
		// A match is built only when matches are associated; it is then attached as "PARSE_RULE"
		// user data to every node this rule creates.
		if(parseInformation.getAssociateMatches())
		{
			parseMatch = new CliParseMatch(parseContext.getCurrentSection(),parsePath.getPath(),null,null);
		}
		try
		{
			if(attributeOrTag)
			{
				// If the attribute already exists, setAttributeNS replaces its value.
				parseContext.getCurrentElement().setAttributeNS(null, currentAnchorTag, constantText);
				Attr attr = parseContext.getCurrentElement().getAttributeNode(currentAnchorTag);
				if(parseMatch!=null)
				{
					attr.setUserData("PARSE_RULE", parseMatch, null);
				}
			}
			else
			{
				Element tag = parseContext.getResultDocument().createElementNS(null, currentAnchorTag);
				parseContext.getCurrentNode().appendChild(tag);
				if(parseMatch!=null)
				{
					tag.setUserData("PARSE_RULE", parseMatch, null);
				}
				// Tests the raw constant, not the converted text, so an empty constant yields an
				// empty element with no text child.
				if(anchorConstant.length() > 0)
				{
					Node textNode = parseContext.getResultDocument().createTextNode(constantText);
					if(parseMatch!=null)
					{
						textNode.setUserData("PARSE_RULE", parseMatch, null);
					}
					tag.appendChild(textNode);
				}
			}
		} catch(Exception ex)
		{
			// errors while building the result tree are ignored
		}
	}
	
	@Override
	public void specifySchemaInternal(SchemaContext schemaContext)
	{
		String currentAnchorTag = getAnchorTag();
		ParseType parseType = getMainRules().getParseTypeSet().getType(this.constantTypeName, ParseType.None);
		String schemaType = parseType.getSchemaType();
		// Mirrors the branch in parseInternal, typing the attribute or the simple element with the
		// parse type's schema type.
		if(attributeOrTag)
		{
			schemaContext.addSchemaAttribute(this, currentAnchorTag, schemaType);
		}
		else
		{
			schemaContext.simpleTypedElement(this, currentAnchorTag, schemaType);
		}
	}
}
