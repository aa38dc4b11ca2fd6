package com.cisco.nfc.collector.builder;

import com.cisco.nfc.collector.Interpreter;
import com.cisco.nfc.collector.aggbuf.AggField;
import com.cisco.nfc.collector.aggbuf.KeyList;
import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;
import com.cisco.nfc.collector.optdatamap.OptionDataMap;
import com.cisco.nfc.collector.optdatamap.OptionDataMapEntries;
import com.cisco.nfc.collector.optdatamap.OptionDataMapEntry;
import com.cisco.nfc.collector.util.Utils;
import com.cisco.nfc.util.XMLUtil;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A key builder which provides a value from the option data map of the
 * flow's device. The option data map entry to use is specified by id.
 * <p>
 * If a <code>keys</code> element is present, the number of keys in it must
 * match the number of keys in the option data map entry, and each key must
 * be of the same type as its counterpart in the entry. If no keys are
 * defined, the keys of the option data map entry are used.
 * <p>
 * If the option data map entries are not yet loaded when this key builder is
 * created, the entry is resolved once they have been loaded.
 * 
 * <pre>
 *  | .id
 *  | .name
 *  | .option-data-map-entry - the ID of the option data map entry
 *  | .keys [*optional*]
 *  | |.key - the key builder ID [one per key in the option data map entry]
 * </pre>
 */
public class OptionDataKeyBuilder implements KeyBuilder, OptionDataMapEntries.Listener {
	
	/**
	 * Constructor
	 * 
	 * @param self the DOM node representing the key builder definition
	 * @param config the configuration object
	 * @throws ConfigurationException on errors during key builder creation
	 */
	public OptionDataKeyBuilder(Node self, Configuration config)
		throws ConfigurationException
	{

		// Read the id, name, and the map entry ID from the first level of this node
		id_ = self.getAttributes().getNamedItem("id").getNodeValue();
		name_ = XMLUtil.getChildText(self, "name");
		// Reads the first option-data-map-entry element anywhere beneath this node; a missing
		// element or id attribute fails with a runtime exception, not a ConfigurationException.
		optDataMapEntryId_ = ((Element)self).getElementsByTagName("option-data-map-entry").item(0).getAttributes().getNamedItem("id").getNodeValue();
		// Kept as a live node list so the keys can be resolved later, after the entries file
		// loads.
		keyNodeListHolder_ = ((Element)self).getElementsByTagName("keys");
		
		// If the OptionDataMapEntries object has been loaded, fetch the option data map entry
		// and configure the required keys.  Otherwise, register interest in when the option
		// entries file has been loaded.
		if (OptionDataMapEntries.instance().isInitialized()) {
			resolveOptionDataMapEntry();
		} else {
			OptionDataMapEntries.instance().addListener(this);
		}
		
	} // OptionDataKeyBuilder()

	
	/**
	 * Complete the key builder initialisation only after the option data map entries file has been loaded.
	 * 
	 * @see com.cisco.nfc.collector.optdatamap.OptionDataMapEntries.Listener#onOptionDataMapEntriesUpdate()
	 */
	public void onOptionDataMapEntriesUpdate()
		throws ConfigurationException
	{

		// Drop interest in this update
		OptionDataMapEntries.instance().removeListener(this);

		// Only process it if the map entry is not already set.
		if (optDataMapEntry_ == null) {
			resolveOptionDataMapEntry();
		}
		
	} // onOptionDataMapEntriesUpdate()

	
	/**
	 * Fetch the option data map entry configuration object and link the key builders to
	 * the option data keys.
	 * 
	 * @throws ConfigurationException if the entry is not found, or a  key builder cannot be
	 *                                resolved, or it is of an incompatible type to its equivalent
	 *                                option data key.
	 */
	protected void resolveOptionDataMapEntry()
		throws ConfigurationException
	{

		// First try to locate the specified option data map entry
		optDataMapEntry_ = OptionDataMapEntries.instance().get(optDataMapEntryId_);
		if (optDataMapEntry_ == null) {
			throw new ConfigurationException(id_ + ": unknown option data map entry " + optDataMapEntryId_);
		}

		// The keys can be redefined here by id
		if (keyNodeListHolder_.getLength() == 0) {

			// No keys locally defined - take them all from the entry record
			keyBuilders_ = optDataMapEntry_.keys();
			keyFields_ = new KeyList(optDataMapEntry_.keys());
			
		} else {

			// Get the keys defined here locally
			NodeList keyNodes = ((Element)keyNodeListHolder_.item(0)).getElementsByTagName("key");
			// The count must match exactly, since keys pair with the entry's keys by position.
			if (keyNodes.getLength() != optDataMapEntry_.keys().length) {
				throw new ConfigurationException(id_ + ": the number of keys must match that in " + optDataMapEntryId_);
			}

			// Map all keys to the equivalent keys for the option data map entry.
			keyBuilders_ = new KeyBuilder[keyNodes.getLength()];
			for (int i = 0; i < keyNodes.getLength(); i++) {
				String keyId = keyNodes.item(i).getAttributes().getNamedItem("id").getNodeValue();
				// Looked up through the Configuration singleton rather than the constructor's
				// config, so deferred resolution still finds the builders.
				keyBuilders_[i] = (KeyBuilder)Configuration.getInstance().getKeyBuilderMap().get(keyId);
				if (keyBuilders_[i] == null) {
					throw new ConfigurationException(id_ + ": key not found: " + keyId);
				}
				// Types are compared by position: key i must have the same type as entry key i.
				if (keyBuilders_[i].getType() != optDataMapEntry_.keys()[i].getType()) {
					throw new ConfigurationException(id_ + ": key type for " + keyBuilders_[i].getId() +
							" is incompatible with " + optDataMapEntry_.keys()[i].getId() +
							" in option data map entry " + optDataMapEntryId_);
				}
			}

			// Holder fields for the key values
			keyFields_ = new KeyList(keyBuilders_);

		} // if - specified keys held

	} // resolveOptionDataMapEntry()

	
	/**
	 * @see com.cisco.nfc.collector.builder.KeyBuilder#holderValue()
	 */
	public AggField holderValue() {
		// Valid only after the entry is resolved; the holder has the type of the entry's value.
		return optDataMapEntry_.value().holderValue();
	} // holderValue()

	
  /**
   * @see com.cisco.nfc.collector.builder.KeyBuilder#getValue(
       com.cisco.nfc.collector.Interpreter.DataFlow, 
       com.cisco.nfc.collector.aggbuf.AggField)
   */
	public AggField getValue(Interpreter.DataFlow dataFlow, AggField value)
		throws Interpreter.FieldNotFoundException
	{

		// Get all keys for the mapping
		boolean allSet = true;
		for (int i = 0; i < keyBuilders_.length; i++) {
			keyBuilders_[i].getValue(dataFlow, keyFields_.get(i));
			// The first unset key stops evaluation; later keys keep their previous values and are
			// not used because no lookup happens.
			if (!keyFields_.get(i).isSet()) {
				allSet = false;
				break;
			}
		}
		
		// Get the value from the option data map entry using the keys and the data flow's device address record
		AggField mapValue = null;
		if (allSet) {
			// The lookup is scoped to the exporting device's address, so the same keys from
			// different devices map separately.
			mapValue = OptionDataMap.instance().get(dataFlow.flowSet().getDeviceAddress(),
				optDataMapEntry_.getId(), keyFields_);
		}
		
		// Place the found value in the return object, or unset it if none was found
		if (mapValue != null) {
			value.setValue(mapValue);
		} else {
			value.unset();
		}
		return value;
		
	} // getValue()

	
  /**
   * @see com.cisco.nfc.collector.builder.KeyBuilder#getName()
   */
	public String getName() {
		return name_;
	} // getName()

	
  /**
   * @see com.cisco.nfc.collector.builder.KeyBuilder#getId()
   */
	public String getId() {
		return id_;
	} // getId()

	
	/**
	 * @see com.cisco.nfc.collector.builder.KeyBuilder#getType()
	 */
	public int getType() {
		return optDataMapEntry_.value().getType();
	} // getType()

	
	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		StringBuffer str = new StringBuffer();
		str.append("id=");
		str.append(getId());
		str.append(", name=");
		str.append(getName());
		str.append(", class=");
		str.append(Utils.unqualifiedClassName(this));
		return str.toString();
	} // toString()

	
	protected final String id_;
	protected final String name_;
	protected final String optDataMapEntryId_;
	protected final NodeList keyNodeListHolder_;
	protected OptionDataMapEntry optDataMapEntry_;
	protected KeyBuilder keyBuilders_[];	
	protected KeyList keyFields_;
	

} // class OptionDataKeyBuilder
