/*
 * Parse rule base whose subclasses register Property objects that follow the rule through property
 * reads and writes and through XML load and save. On get, load and save, the superclass acts first
 * and the properties follow in registration order. On setRuleProperties, the properties take their
 * values first and the bag is then passed up.
 */
package com.cisco.nm.bp.parser.engine.rule.impl;

import com.cisco.nm.bp.parser.engine.rule.RuleProperties;
import com.cisco.nm.bp.parser.engine.rule.impl.properties.Property;
import com.cisco.nm.bp.parser.engine.rules.RulesFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public abstract class ConcretePropertyParseRule extends ParseRuleImpl
{
    private List<Property> ruleProperties = new ArrayList<Property>();

    /**
     * Properties join only the calls made after they are added, and adding the same one twice
     * makes it run twice.
     */
    protected void addProperties(Property ... properties)
    {
        ruleProperties.addAll(Arrays.asList(properties));
    }
    
    @Override
    public RuleProperties getRuleProperties()
    {
        RuleProperties properties = super.getRuleProperties();

        // Each property writes its value into the bag the superclass has already filled, so a
        // property using a superclass key overwrites that key.
        for (Property property : ruleProperties)
        {
            property.setPropertiesFromValue(properties);
        }

        return properties;
    }

    @Override
    public void setRuleProperties(RuleProperties properties)
    {
        // Subclass values are updated from the bag before the superclass sees it.
        for (Property property : ruleProperties)
        {
            property.setValueFromProperties(properties);
        }

        super.setRuleProperties(properties);
    }

    @Override
    public void load(RulesFactory ruleFactory, Element subRuleElement)
    {
        super.load(ruleFactory, subRuleElement);

        for (Property property : ruleProperties)
        {
            // Each property reads its value from the same element the superclass has just loaded.
            property.setValueFromXml(subRuleElement);
        }
    }

    @Override
    public void save(Document doc, Element subRuleElement, boolean writeIDs)
    {
        super.save(doc, subRuleElement, writeIDs);

        for (Property property : ruleProperties)
        {
            // Properties write into the element after the superclass content, so their XML follows
            // it.
            property.setXmlFromValue(doc, subRuleElement);
        }
    }

}
