package com.cisco.nm.pal.snmp.rules;

import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.properties.ObjectProperties;
import com.cisco.nm.util.properties.PropertyProvider;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * EntityDescriminator represents the data that can be used to split the output of a SNMP query using OIDs. 
 * It represents the OID Table column value and defines the top level Xml node that should be used for building rows 
 * for the output.
 * 
 * The EntityDescription class also contains the SNMPResultMappingRuleSets that are used to parse the inputs for 
 * this descriminator.
 * @see SNMPResultMappingRuleSet
 * @see SNMPResultEngine
 *
 */
public class EntityDescriminator extends PropertyProvider {

	public static final String COL_ID = "colId";

	public static final String LOCATION_STRING = "location";

	private String descriminatorOID;

	private String location;

	private List<SNMPResultMappingRuleSet> rules;

	/**
	 * Constructor that takes the two parameters of the descriminator OID and schema location for the 
	 * top level elements as String objects.
	 * @param oid - The OID for the descriminator column.
	 * @param schemaLocation - The Xml xpath representation of the top level element for the descriminator.
	 */
	public EntityDescriminator(String oid, String schemaLocation) {
		descriminatorOID = oid;
		location = schemaLocation;
		rules = new ArrayList<SNMPResultMappingRuleSet>();
	}

	/**
	 * Default Constructor.
	 */
	public EntityDescriminator() {
		rules = new ArrayList<SNMPResultMappingRuleSet>();
	}

	/**
	 * Gets the Descriminator OID.
	 * @return - String representation of the Descriminator OID.
	 */
	public String getDescriminatorOID() {
		return descriminatorOID;
	}

	/**
	 * Gets the location of the top level Xml element.
	 * @return String representation of the Xml xpath for the top level element in the tree with the 
	 * current object as the root node (typically a table object).
	 */
	public String getLocation() {
		return location;
	}

	/**
	 * Adds a rule set to the configuration.
	 * @param ruleSet
	 */
	public void addRuleSet(SNMPResultMappingRuleSet ruleSet) {
		rules.add(ruleSet);
	}
	
	/**
	 * Removes a rule set from the list that is configured.
	 * @param ruleSet
	 */
	public void removeRuleSet(SNMPResultMappingRuleSet ruleSet) {
		rules.remove(ruleSet);
	}

	/**
	 * Gets the list of rule sets that are configured.
	 * @return
	 */
	public List<SNMPResultMappingRuleSet> getRuleSets() {
		return rules;
	}
	
	/**
	 * This method takes the descriminator Element of the configuration, whose mappingSet child elements 
	 * hold the rule sets, and loads the descriminators settings from it.
	 * @param descElement
	 */
	public void load(Element descElement) {
		// Missing attributes give empty strings, since getAttribute returns "" when the attribute
		// is absent.
		descriminatorOID = descElement.getAttribute(COL_ID);
		location = descElement.getAttribute(LOCATION_STRING);
		// Each mappingSet element becomes a rule set owned by this descriminator and appended
		// after any existing ones, so loading twice duplicates them.
		List<Element> ruleSetElements = XmlUtilities.findNodesByName(descElement,
				"mappingSet");
		for (Element ruleSetElement : ruleSetElements) {
			SNMPResultMappingRuleSet ruleSet = new SNMPResultMappingRuleSet(this);
			ruleSet.load(ruleSetElement);
			rules.add(ruleSet);
		}
	}
	
	/**
	 * This method saves the descriminators settings to the element provided.
	 * @param doc - The owner document of the descElement.
	 * @param descElement - The Element to save the descriminator settings to.
	 */
	public void save(Document doc, Element descElement) {
		// Writes the same attribute names that load reads, then one mappingSet child per rule set
		// in list order, so save and load round-trip.
		descElement.setAttributeNS(null, COL_ID, descriminatorOID);
		descElement.setAttributeNS(null, LOCATION_STRING, location);
		for (SNMPResultMappingRuleSet ruleSet : rules) {
			Element ruleSetElement = (Element) descElement.appendChild(doc
					.createElementNS(null, "mappingSet"));
			ruleSet.save(doc, ruleSetElement);
		}
		
	}


	/**
	 * Gets the properties that contain the configuration for this descriminator.
	 * @return
	 */
	public ObjectProperties getProperties() {
		// Only the OID and location are exposed; rule sets are not part of the properties.
		ObjectProperties properties = new ObjectProperties();
		properties.setProperty(COL_ID, descriminatorOID);
		properties.setProperty(LOCATION_STRING, location);
		return properties;
	}
	
	/**
	 * Sets the properties that contain the configuration for this descriminator.
	 * @param properties
	 */
	public void setProperties(ObjectProperties properties) {
		// Current values are the defaults, so a missing property keeps the field unchanged;
		// listeners are notified even when nothing changed.
		descriminatorOID = properties.getProperty(COL_ID, descriminatorOID).toString();
		location = properties.getProperty(LOCATION_STRING, location).toString();
		notifyListeners();
	}
	
	/**
	 * Basic equals implementation for two objects.  Compares the descriminator OID and locations.
	 */
	public boolean equals(Object obj) {
		// Rule sets are ignored; throws if location or OID is null, as after the default
		// constructor.
		if(obj instanceof EntityDescriminator) {
			EntityDescriminator other =(EntityDescriminator)obj;
			return (this.location.equals(other.getLocation()) && 
					this.descriminatorOID.equals(other.getDescriminatorOID()));
		}
		return false;
	}
	
	public int hashCode() {
		// Based on the same two fields equals compares, through toString, so equal objects hash
		// alike.
		return this.toString().hashCode();
	}
	
	public String toString() {
		StringBuffer result = new StringBuffer("Entity Creation Rule [colId:");
		result.append(this.descriminatorOID);
		result.append(" Element Top Level Path:");
		result.append(this.location);
		result.append("]");
		return result.toString();
	}
}
