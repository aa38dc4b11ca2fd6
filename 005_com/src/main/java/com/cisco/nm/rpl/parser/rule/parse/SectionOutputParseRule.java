package com.cisco.nm.rpl.parser.rule.parse;

import com.cisco.nm.bp.parser.common.Range;
import com.cisco.nm.bp.parser.engine.TextParserContext;
import com.cisco.nm.bp.parser.engine.information.CliParseMatch;
import com.cisco.nm.bp.parser.engine.information.Match;
import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.bp.parser.engine.rule.RuleParsePath;
import com.cisco.nm.bp.parser.engine.rule.RuleProperties;
import com.cisco.nm.bp.parser.engine.rules.RulesFactory;
import com.cisco.nm.bp.parser.engine.rules.schema.SchemaContext;
import com.cisco.nm.pal.run.PALLogger;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.parsetypes.ParseType;

import java.util.List;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * This ParseRule outputs the section contents in XML at a particular tag
 *
 */
public class SectionOutputParseRule extends RplParseRuleImpl
{
	public final static String	TYPE_NAME					= "sectionoutput";
	public final static String	SECTION_TAG					= "SECTION_TAG";
	public final static String	SECTION_ATTRIBUTEORTAG		= "SECTION_ATTRIBUTEORTAG";
	public final static String	SECTION_TYPE				= "SECTION_TYPE";

	private String				sectionTag					= "";
	private boolean				attributeOrTag				= false;
	private String				sectionTypeName				= ParseType.None.toString();

	/**
	 * Get rule type
	 *
	 * @return The type name of the rule
	 */
	@Override
	public String getRuleType()
	{
		return TYPE_NAME;
	}

	/**
	 * Get default rule name
	 *
	 * @return Rule name
	 */
	@Override
	public String getDefaultRuleName()
	{
		return getAnchorTag();
	}

	/**
	 * Get anchor section tag
	 *
	 * @return Anchor tag in the section text
	 */
	public String getAnchorTag()
	{
		String currentAnchorTag = this.sectionTag;
		// An empty or null tag falls back to "NOTAG", so output, schema and default rule name
		// always have a name to use.
		if ((currentAnchorTag == null) || (currentAnchorTag.length() == 0))
		{
			currentAnchorTag = "NOTAG";
		}
		return currentAnchorTag;
	}

	/**
	 * Get attibuteOrTag properties of the anchor
	 *
	 * @return Boolean for whether this is an attribute or a tag
	 */
	public boolean getAttributeOrTag()
	{
		return this.attributeOrTag;
	}

	/**
	 * Get rule properties
	 */
	@Override
	public RuleProperties getRuleProperties()
	{
		RuleProperties ruleProperties = super.getRuleProperties();
		ruleProperties.setProperty(SECTION_TAG, this.sectionTag);
		ruleProperties.setProperty(SECTION_ATTRIBUTEORTAG, this.attributeOrTag);
		ruleProperties.setProperty(SECTION_TYPE, this.sectionTypeName);
		return ruleProperties;
	}

	/**
	 * Set rule properties
	 */
	@Override
	public void setRuleProperties(final RuleProperties properties)
	{
		// Each property keeps its current value when absent; the casts assume the stored values
		// are Boolean and String, and a value of another type fails here.
		this.sectionTag = properties.getProperty(SECTION_TAG, this.sectionTag).toString();
		this.attributeOrTag = (Boolean)properties.getProperty(SECTION_ATTRIBUTEORTAG, this.attributeOrTag);
		this.sectionTypeName = (String)properties.getProperty(SECTION_TYPE, this.sectionTypeName);
		// The base class properties are applied last, after this rule's own fields.
		super.setRuleProperties(properties);
	}

	/**
	 * Read contents from an xml file
	 *
	 * @param factory
	 *            Rules factory object
	 * @param subRuleElement
	 *            Xml node containing the sub rule
	 */
	@Override
	public void load(RulesFactory factory, Element subRuleElement)
	{
		super.load(factory, subRuleElement);
		Element anchorElement = XmlUtilities.findNodeByName(subRuleElement, "anchor");
		// Without an anchor element, all three fields keep their previous values.
		if (anchorElement != null)
		{
			this.sectionTag = XmlUtilities.getNodeContentsByName(anchorElement, "tag", "");
			// Only the exact text "true" enables attribute output; any other value, including
			// "True", yields tag output.
			this.attributeOrTag = XmlUtilities.getNodeContentsByName(anchorElement, "attributeortag", "false").equals("true");
			this.sectionTypeName = XmlUtilities.getNodeContentsByName(anchorElement, "sectiontype", ParseType.None.toString());
		}
	}

	/**
	 * Write contents to an xml file
	 *
	 * @param doc
	 *            Dom document object
	 * @param subRuleElement
	 *            Xml node used to serialize this sub rule
	 */
	@Override
	public void save(Document doc, Element subRuleElement, boolean useNameAsId)
	{
		super.save(doc, subRuleElement, useNameAsId);
		// The anchor element is written after the base class content, and load finds it by name,
		// so the two must stay in step.
		Element anchorElement = doc.createElementNS(null, "anchor");
		subRuleElement.appendChild(anchorElement);
		XmlUtilities.appendCDataElement(doc, anchorElement, "tag", this.sectionTag);
		XmlUtilities.appendTextElement(doc, anchorElement, "attributeortag", this.attributeOrTag ? "true" : "false");
		XmlUtilities.appendCDataElement(doc, anchorElement, "sectiontype", this.sectionTypeName.toString());
	}

	/**
	 * Perform the parsing operation.
	 *
	 * @param parsePath
	 *            Rule's parse path.
	 * @param context
	 *            Parser context containing result document and current position within the parse tree.
	 * @param currentMatches
	 *            Matched element contains the section.
	 * @param parseInformation
	 *            Parser options and parse intermediate results information.
	 */
	@Override
	protected void parseInternal(final RuleParsePath parsePath, final TextParserContext context, final List<Match> currentMatches, final ParseInformation parseInformation)
	{
		/*
		 * Get the anchor tag and the text of the current section
		 */
		String currentAnchorTag = getAnchorTag();
		String constantText = context.getCurrentSection().getSectionText();
		ParseType parseType = getMainRules().getParseTypeSet().getType(this.sectionTypeName, ParseType.None);

		// The typed conversion runs before the match range is built, so the range and the written
		// value both reflect the converted text rather than the raw section text.
		constantText = parseTypedString(parsePath, constantText, parseType, parseInformation);

		CliParseMatch anchorMatch = null;
		if (parseInformation.getAssociateMatches())
		{
			// The range is inclusive of both ends over the converted text, so a 10-character
			// result gives 0..9; an empty result gives 0..-1.
			anchorMatch = new CliParseMatch(context.getCurrentSection(), parsePath.getPath(), new Range(0, constantText.length() - 1), null);
		}

		/*
		 * Write the section contents into the result document
		 */
		try
		{
			// Any exception while writing to the result document is logged and not rethrown, so a bad
			// tag name or a missing current element produces no output for this rule.
			if (this.attributeOrTag)
			{
				/*
				 * Add the section contents as an attribute on the current position
				 */
				context.getCurrentElement().setAttributeNS(null, currentAnchorTag, constantText);
				// The attribute node is fetched back after setting it so the match can be attached
				// to the node itself; setting the same name again overwrites the earlier value.
				Attr attr = context.getCurrentElement().getAttributeNode(currentAnchorTag);
				if (anchorMatch != null)
				{
					attr.setUserData("PARSE_RULE", anchorMatch, null);
				}
			}
			else
			{
				/*
				 * Add the section contents as a tag at the current position
				 */
				Element tag = context.getResultDocument().createElementNS(null, currentAnchorTag);
				context.getCurrentNode().appendChild(tag);
				if (anchorMatch != null)
				{
					tag.setUserData("PARSE_RULE", anchorMatch, null);
				}

				// An empty value still produces the element, only without a text child, so the tag
				// always appears in the output.
				if (constantText.length() > 0)
				{
					Node text = context.getResultDocument().createTextNode(constantText);
					if (anchorMatch != null)
					{
						text.setUserData("PARSE_RULE", anchorMatch, null);
					}
					tag.appendChild(text);
				}
			}
		}
		catch (Exception e)
		{
			PALLogger.logger.error("Exception thrown when writing result of RPL rule " + getClass().getCanonicalName() + ":" + parsePath.getPath() + " with tag " + currentAnchorTag + ": " + e);
		}
	}

	/**
	 * Add any schema definitions for this rule to the schema context
	 *
	 * @param context
	 *            Context used to build the schema
	 */
	@Override
	public void specifySchemaInternal(SchemaContext context)
	{
		String currentAnchorTag = getAnchorTag();
		// The schema type comes from the same type lookup used while parsing, so the declared type
		// matches the converted value; an unknown name falls back to None.
		ParseType parseType = getMainRules().getParseTypeSet().getType(this.sectionTypeName, ParseType.None);
		String schemaType = parseType.getSchemaType();
		if (this.attributeOrTag)
		{
			context.addSchemaAttribute(this, currentAnchorTag, schemaType);
		}
		else
		{
			context.simpleTypedElement(this, currentAnchorTag, schemaType);
		}
	}
}
