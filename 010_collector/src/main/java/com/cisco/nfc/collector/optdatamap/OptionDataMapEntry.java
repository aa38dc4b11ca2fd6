package com.cisco.nfc.collector.optdatamap;

import com.cisco.nfc.collector.builder.KeyBuilder;
import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * An entry of the option data map: the key builders that read the keys of an option data flow,
 * and the key builder that reads the value stored under them.
 *
 * <pre>
 *  | .id
 *  | .keys
 *  | |.key - the key builder ID [one or more]
 *  | .value - the key builder ID of the value
 * </pre>
 */
public class OptionDataMapEntry {

	public OptionDataMapEntry(Node self, Configuration config)
		throws ConfigurationException
	{
		id_ = ((Element) self).getAttribute("id");
		NodeList keyNodes = ((Element) self).getElementsByTagName("key");
		keys_ = new KeyBuilder[keyNodes.getLength()];
		for (int i = 0; i < keys_.length; i++) {
			keys_[i] = keyBuilder(config, ((Element) keyNodes.item(i)).getAttribute("id"));
		}
		NodeList valueNodes = ((Element) self).getElementsByTagName("value");
		if (keys_.length == 0 || valueNodes.getLength() != 1) {
			throw new ConfigurationException(id_ + ": option data map entry needs keys and one value");
		}
		value_ = keyBuilder(config, ((Element) valueNodes.item(0)).getAttribute("id"));
	}

	private KeyBuilder keyBuilder(Configuration config, String keyId)
		throws ConfigurationException
	{
		KeyBuilder kb = (KeyBuilder) config.getKeyBuilderMap().get(keyId);
		if (kb == null) {
			throw new ConfigurationException(id_ + ": key not found: " + keyId);
		}
		return kb;
	}

	public String getId() {
		return id_;
	}

	public KeyBuilder[] keys() {
		return keys_;
	}

	public KeyBuilder value() {
		return value_;
	}

	private final String id_;
	private final KeyBuilder keys_[];
	private final KeyBuilder value_;
}
