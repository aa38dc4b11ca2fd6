package com.cisco.nm.bp.parser.engine.rule.impl;

import com.cisco.nm.bp.parser.engine.information.ValidationContext;
import com.cisco.nm.bp.parser.engine.rule.Rule;
import com.cisco.nm.bp.parser.engine.rule.RuleChildListener;
import com.cisco.nm.bp.parser.engine.rule.RuleListener;
import com.cisco.nm.bp.parser.engine.rule.RuleProperties;
import com.cisco.nm.bp.parser.engine.rule.SectionRule;
import com.cisco.nm.bp.parser.engine.rules.Rules;
import com.cisco.nm.bp.parser.engine.rules.RulesFactory;
import com.cisco.nm.bp.parser.engine.rules.schema.SchemaContext;
import com.cisco.nm.util.XmlUtilities;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Implements functionality common to all SectionRule rules
 * In addition to the Rule and ParseRule, it presents the concept of section name and removeSectionIfEmpty
 */
public abstract class SectionRuleImpl extends RuleImpl implements SectionRule{

	/**
	 * Section tag
	 * If provided, will wrapper all nodes generated from this rule as its child nodes must be attached to a tag with this name
	 */
	private String sectionTag = "";

	/**
	 * Flag indicating whether the section should only be added if it contains at least one XML node
	 */
	private Boolean removeSectionIfEmpty = true;

	/**
	 * List of RuleChild listeners to notify when a rule has been added or removed to the child rules of this rule
	 */
	private List<RuleChildListener> sectionListeners = new ArrayList<RuleChildListener>();

	/**
	 * @see SectionRule#getSectionTag()
	 */
	public String getSectionTag() {
		return sectionTag;
	}
	
	/**
	 * @see SectionRule#getRemoveSectionIfEmpty()
	 */
	public boolean getRemoveSectionIfEmpty() {
		return removeSectionIfEmpty;
	}
	
	/**
	 * @see RuleImpl#getDefaultRuleName()
	 */
	@Override
	public String getDefaultRuleName() {
		// A non-empty section tag is used as the display name before falling back to the rule
		// type.
		if (sectionTag.length() != 0)
			return sectionTag;
		else
			return super.getDefaultRuleName();
	}
	
	/**
	 * @see RuleImpl#getRuleProperties()
	 */
	public RuleProperties getRuleProperties() {
		RuleProperties properties =super.getRuleProperties();
		properties.setProperty("SECTION_TAG",sectionTag);
		properties.setProperty("SECTION_REMOVE_EMPTY",removeSectionIfEmpty);
		return properties;
	}
	
	/**
	 * @see RuleImpl#setRuleProperties(RuleProperties)
	 */
	public void setRuleProperties(RuleProperties properties) {
		sectionTag = properties.getProperty("SECTION_TAG",sectionTag).toString();
		// This cast assumes the property holds a Boolean; any other value type throws
		// ClassCastException.
		removeSectionIfEmpty = (Boolean) properties.getProperty("SECTION_REMOVE_EMPTY",removeSectionIfEmpty);
		// The section fields are set before the base call, so the PropertyChange notification it
		// sends already sees them.
		super.setRuleProperties(properties);
	}	
	
	/**
	 * @see RuleImpl#load(RulesFactory, Element)
	 */
	public void load(RulesFactory ruleFactory, Element ruleElement) {
		// Children are loaded after the base fields so they receive this rule's main rules through
		// addRule.
		super.load(ruleFactory, ruleElement);
		loadChildren(ruleFactory, ruleElement);
		Element sectionElement = XmlUtilities.findNodeByName(ruleElement,"section");
		if (sectionElement!= null) {
			sectionTag = XmlUtilities.getNodeContentsByName(sectionElement, "tag", "");
			// Any value other than exactly "true" turns removal off; a missing "remove" element
			// keeps the default true.
			removeSectionIfEmpty = XmlUtilities.getNodeContentsByName(sectionElement, "remove", "true").equals("true");
		}
		notifyListeners(RuleListener.RuleChangeType.PropertyChange);
	}

	/**
	 * Loads the child rules and attaches them to this.
	 */     
	protected void loadChildren(RulesFactory ruleFactory, Element ruleElement) {
		Element rulesElement = XmlUtilities.findNodeByName(ruleElement,"rules");
		if (rulesElement != null){
			NodeList nodeList = rulesElement.getChildNodes();
			for (int i = 0; i < nodeList.getLength(); i++) {
				Node node = nodeList.item(i);
				// Text and comment nodes between rule elements are skipped; only "rule" elements
				// become child rules.
				if (node.getNodeType() == Node.ELEMENT_NODE) {
					Element element = (Element)node;
					if (element.getNodeName().equals("rule")) {
						Rule rule = ruleFactory.createRule(element.getAttribute("subtype"),element);
						rule.load(ruleFactory,element);
						addRule(rule);
					}
				}
			}
		}
	}

	/**
	 * @see SectionRule#addRule(Rule)
	 */
	public void addRule(Rule rule) {
        // The child inherits this section's main rules, and through setMainRules on sections the
        // change reaches its whole subtree.
        rule.setMainRules(getMainRules());
        addRuleInternal(rule);
	}
	
	/**
	 * @see SectionRule#addRule(Rule, int)
	 */
	public void addRule(Rule rule, int index) {
        rule.setMainRules(getMainRules());
        addRuleInternal(rule, index);
	}

	/**
	 * @see SectionRule#removeRule(Rule)
	 */
	public void removeRule(Rule rule) {
		removeRuleInternal(rule);
		// The child is detached from the main rules only after it has been removed from this
		// section.
		rule.setMainRules(null);
	}

	/**
	 * Adds a new rule to child rules of this
	 * @param rule - New rule to add (to end of list)
	 */
	protected abstract void addRuleInternal(Rule rule);
	
	/**
	 * Adds a new rule to a specific position in the list of child rules of this
	 * @param rule - New rule to add
	 * @param index - Position in Rule list
	 */
	protected abstract void addRuleInternal(Rule rule, int index);
	
	/**
	 * Removes a specific rule from child rules of this
	 * @param rule - Rule to remove
	 */
	protected abstract void removeRuleInternal(Rule rule);

	/**
	 * @see RuleImpl#save(Document, Element, boolean) 
	 */
	public void save(Document doc, Element rootElement, boolean writeIDs) {
		super.save(doc, rootElement, writeIDs);
		saveChildren(doc, rootElement, writeIDs);
		// Children are written before the section element, giving the order name/subtype
		// attributes, "rules", then "section".
		saveSectionName(doc, rootElement, writeIDs);
	}
	
	/**
	 * Saves the tag name of this section
	 */
	protected void saveSectionName(Document doc, Element rootElement, boolean writeIDs) {
		Element sectionElement = doc.createElementNS(null,"section");
		rootElement.appendChild(sectionElement);
		XmlUtilities.appendTextElement(doc, sectionElement, "tag", sectionTag);
		// The trailing "true" is passed as a default to appendTextElement alongside the value.
		XmlUtilities.appendTextElement(doc, sectionElement, "remove", removeSectionIfEmpty? "true": "false", "true");
	}

	/**
	 * Saves all child rules of this rule as its sub-rules
	 */
	protected void saveChildren(Document doc, Element rootElement, boolean writeIDs) {
		Element rulesElement = doc.createElementNS(null,"rules");
		rootElement.appendChild(rulesElement);
		for (Rule rule : getRules()) {
			Element ruleElement = doc.createElementNS(null,"rule");
			rulesElement.appendChild(ruleElement);
			rule.save(doc, ruleElement, writeIDs);
		}
	}

	/**
	 * @see RuleImpl#specifySchemaInternal(SchemaContext)
	 */
	public void specifySchemaInternal(SchemaContext schemaContext) {
		// With no tag the children's schema is added at the current level and no element wraps
		// them.
		boolean addLayer = getSectionTag().length() != 0;
		try { 
			if (addLayer)
				schemaContext.startComplexElement(this, getSectionTag());			
			// Go over child rules of this and specify schema for them
			specifyChildRulesSchema(null, schemaContext);
			
			// Specify local attributes of this rule (e.g, from Regular Expressions
			specifyLocalAttributes(schemaContext);
		}
		finally {
			// The complex element is closed in finally so the schema context stays balanced if a
			// child throws.
			if (addLayer)
				schemaContext.endComplexElement();
		}
	}
	 
	/**
	 * Goes over all the rules that are children of this rule
	 * @param specificRuleName - if not null, the name of a single rule to run for schema specification
	 * @param schemaContext - Schema context to use for specifying nodes
	 */
	protected void specifyChildRulesSchema(String specificRuleName, SchemaContext schemaContext) {
		for (Rule rule : getRules()) {
			if (specificRuleName != null && !specificRuleName.equals(rule.getRuleName()))
				continue;
			rule.specifySchema(schemaContext);
		}
	}

	/**
	 * Called by {@link #specifySchemaInternal(SchemaContext) specifySchemaInternal(SchemaContext)} after all children have been specified,
	 * in case a specific rule overrides this behavior to specify local attributes in the rule (e.g., from a regular expression)
	 */
	protected void specifyLocalAttributes(SchemaContext schemaContext) {}

	/**
	 * Validates a SectionRule rule by validating its child rules
	 * @see RuleImpl#validateInternal(ValidationContext)
	 */
	protected void validateInternal(ValidationContext validationContext) {
		// The id check runs before the children, so for a shared id the first rule in tree order
		// is kept and later ones are flagged.
		validateDuplicateIds(validationContext);
		for (Rule childRule : getRules()) {
			childRule.validate(validationContext);
		}
	}

	/**
	 * @see RuleImpl#resetValidation()
	 */
	public void resetValidation() {
		super.resetValidation();
		for (Rule childRule : getRules())
			childRule.resetValidation();
	}
	
	protected List<RuleChildListener> getSectionListeners() {
		return sectionListeners;
	}

	/**
	 * @see SectionRule#addSectionListener(RuleChildListener)
	 */
	public void addSectionListener(RuleChildListener listener) {
		synchronized (sectionListeners) {
			sectionListeners.add(listener);
		}
	}
	
	/**
	 * @see SectionRule#removeSectionListener(RuleChildListener)
	 */
	public void removeSectionListener(RuleChildListener listener) {
		synchronized (sectionListeners) {
			sectionListeners.remove(listener);
		}
	}
	
	/**
	 * @see SectionRule#notifySectionListeners(RuleChildListener.ChildRuleChangeType, Rule)
	 */
	public void notifySectionListeners(RuleChildListener.ChildRuleChangeType type, Rule rule) {
		synchronized (sectionListeners) {
			// Listeners are iterated over a copy, so a listener may add or remove listeners during
			// notification; it still runs under the listener lock.
			List<RuleChildListener> newListeners = new ArrayList<RuleChildListener>();
			newListeners.addAll(sectionListeners);
			for (RuleChildListener listener : newListeners) {
				listener.ruleChildChanged(type, rule);
			}
		}
	}
	
	/**
	 * Make sure that the changes also goes the child rules of this rule
	 * @see Rule#setMainRules(Rules)
	 */
	public void setMainRules(Rules rules) {
		super.setMainRules(rules);
		setMainRulesOnChildren(rules);
	}
	
	/**
	 * Sets the main rules object on all children rules of this section
	 * @param rules - Rules object to set
	 */
	protected void setMainRulesOnChildren(Rules rules) {
		for (Rule childRule : getRules()) {
			childRule.setMainRules(rules);
		}
	}
	
	/**
	 * By default, any rule can be a child rule of any other rule
	 * Sub-classes may override this to restrict their child rules
	 * @see Rule#isValidChild(Rule)
	 */
	public boolean isValidChild(Rule rule) {
		return true;
	}
}
