/*
 * Groups mapping rules that apply to one kind of entity, or to all entities when no
 * EntityDescriminator is given, and saves and loads the group as XML. mapsFor decides whether the
 * group applies to a value by exact membership in matchValues, inverted when negativeMatch is set,
 * and a null set accepts every value. Rules keep a back reference to the set: addRule and load set
 * it, and removeRule clears it. addRule, removeRule, moveRule and setProperties call
 * notifyListeners, and load does not.
 */
package com.cisco.nm.pal.snmp.rules;

import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.properties.ObjectProperties;
import com.cisco.nm.util.properties.PropertyProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class SNMPResultMappingRuleSet extends PropertyProvider {

    public static final String MATCH_VALUES = "matchValues";

    public static final String NEG_MATCH = "negativeMatch";

    public static final String GLOBAL_LOC = "globalLocation";

    private List<SNMPResultMappingRule> rules;

    /**
     * Null marks a global rule set, as isGlobal reports.
     */
    private EntityDescriminator mapOn;

    /**
     * Null accepts every value. The EntityDescriminator constructors create a set instead, and an
     * empty one accepts nothing unless negativeMatch is set.
     */
    private Set<String> matchValues;

    private String location = null;

    /**
     * Held as a Boolean object and unboxed in mapsFor and save.
     */
    private Boolean negativeMatch = Boolean.FALSE;

    public SNMPResultMappingRuleSet() {
        rules = new ArrayList<SNMPResultMappingRule>();
        mapOn = null;
        matchValues = null;
    }

    /**
     * Global rule set whose rules map to the given location; matchValues stays null, so mapsFor
     * accepts every value.
     */
    public SNMPResultMappingRuleSet(String globalLocation) {
        rules = new ArrayList<SNMPResultMappingRule>();
        mapOn = null;
        matchValues = null;
        location = globalLocation;
    }

    public SNMPResultMappingRuleSet(EntityDescriminator rulesFor) {
        rules = new ArrayList<SNMPResultMappingRule>();
        mapOn = rulesFor;
        matchValues = new HashSet<String>();
    }

    /**
     * Copies the given matches into a new set.
     */
    public SNMPResultMappingRuleSet(EntityDescriminator rulesFor, Set<String> matchesFor) {
        rules = new ArrayList<SNMPResultMappingRule>();
        mapOn = rulesFor;
        matchValues = new HashSet<String>(matchesFor);
    }

    public boolean mapsFor(String value) {
        if (matchValues != null) {
            // Exact string match: with {"1","6"} the value "6" applies. With negativeMatch set,
            // every value except "1" and "6" applies.
            return negativeMatch ? !matchValues.contains(value) : matchValues.contains(value);
        } else {
            return true;
        }
    }

    public Set<String> matchValues() {
        return matchValues;
    }

    public Boolean isNegativeMatch() {
        return negativeMatch;
    }

    public String getGlobalLocation() {
        return location;
    }

    public boolean isGlobal() {
        return mapOn == null;
    }

    public List<SNMPResultMappingRule> getRules() {
        return rules;
    }

    public void addRule(SNMPResultMappingRule rule) {
        rules.add(rule);
        rule.setParent(this);
        notifyListeners();
    }

    public void addRule(SNMPResultMappingRule rule, int position) {
        rules.add(position, rule);
        rule.setParent(this);
        notifyListeners();
    }

    public void removeRule(SNMPResultMappingRule rule) {
        rules.remove(rule);
        rule.setParent(null);
        notifyListeners();
    }

    public EntityDescriminator getRulesDescriminator() {
        return mapOn;
    }

    /**
     * Same remove-then-insert rule as the mapping rule's moveRule, where newIndex counts positions
     * after removal.
     */
    public void moveRule(SNMPResultMappingRule rule, int newIndex) {
        rules.remove(rule);
        if (rules.size() == newIndex) {
            rules.add(rule);
        } else {
            rules.add(newIndex, rule);
        }
        notifyListeners();
    }

    /**
     * load data from xml element
     * 
     * @param ruleSetElement
     */
    public void load(Element ruleSetElement) {
        // Appends the whitespace-separated values to the set created by the constructor instead of
        // replacing it.
        String mVString = ruleSetElement.getAttribute(MATCH_VALUES);
        if (!mVString.isEmpty()) {
            String[] mvs = mVString.split("\\s+");
            for (String s : mvs) {
                matchValues.add(s);
            }
        }
        String negMatchString = ruleSetElement.getAttribute(NEG_MATCH);
        // A missing attribute parses as false.
        negativeMatch = Boolean.parseBoolean(negMatchString);
        List<Element> ruleElements = XmlUtilities.findNodesByName(ruleSetElement, "rule");
        for (Element ruleElement : ruleElements) {
            SNMPResultMappingRule rule = new SNMPResultMappingRule();
            rule.load(ruleElement);
            rule.setParent(this);
            // Adds straight to the list, so no listener notification is sent for loaded rules.
            rules.add(rule);
        }
    }

    /**
     * save data to an xml element
     * 
     * @param ruleSetElement
     */
    public void save(Document doc, Element ruleSetElement) {
        StringBuffer sb = new StringBuffer("");
        // A null match set writes no match attributes, and negativeMatch is written only when
        // true, which load reads back as false when absent.
        if (matchValues != null) {
            List<String> matchList = new ArrayList<String>(matchValues);
            Collections.sort(matchList);
            for (String s : matchList) {
                sb.append(s).append(" ");
            }
            ruleSetElement.setAttributeNS(null, MATCH_VALUES, sb.toString().trim());
            if (negativeMatch) {
                ruleSetElement.setAttributeNS(null, NEG_MATCH, negativeMatch.toString());
            }
        }
        for (SNMPResultMappingRule rule : rules) {
            Element ruleElement = (Element) ruleSetElement.appendChild(doc.createElementNS(null, "rule"));
            rule.save(doc, ruleElement);
        }
    }

    @Override
    public ObjectProperties getProperties() {
        ObjectProperties properties = new ObjectProperties();
        properties.setProperty(MATCH_VALUES, matchValues);
        properties.setProperty(NEG_MATCH, negativeMatch);
        // The global location is exposed, and read back in setProperties, only when the set has no
        // EntityDescriminator.
        if (isGlobal()) {
            properties.setProperty(GLOBAL_LOC, location);
        }
        return properties;
    }

    @Override
    public void setProperties(ObjectProperties properties) {
        matchValues = (Set<String>) properties.getProperty(MATCH_VALUES, matchValues);
        // Unlike the other keys, a missing negativeMatch resets to false instead of keeping the
        // current value.
        negativeMatch = (Boolean) properties.getProperty(NEG_MATCH, Boolean.FALSE);
        if (isGlobal()) {
            location = (String) properties.getProperty(GLOBAL_LOC, location);
        }
        notifyListeners();
    }
}
