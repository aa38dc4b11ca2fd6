package com.cisco.nfc.collector.optdatamap;

import com.cisco.nfc.collector.Interpreter;
import com.cisco.nfc.collector.OptionDataListener;
import com.cisco.nfc.collector.OptionDataListeners;
import com.cisco.nfc.collector.Packet;
import com.cisco.nfc.collector.aggbuf.AggField;
import com.cisco.nfc.collector.aggbuf.KeyList;
import com.cisco.nfc.collector.config.Configurable;
import com.cisco.nfc.collector.config.Configuration;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.w3c.dom.Node;

/**
 * The values that devices sent in option data, by device, option data map entry and keys. It
 * listens for option data once it is configured as an option data listener.
 */
public class OptionDataMap implements OptionDataListener, Configurable {

	private static OptionDataMap instance_ = null;

	/** device address -> entry id -> KeyList -> AggField */
	private final Map devices_ = new HashMap();

	private OptionDataMap() {
	}

	public static synchronized OptionDataMap instance() {
		if (instance_ == null) {
			instance_ = new OptionDataMap();
		}
		return instance_;
	}

	public void init(Node node, Configuration config) {
		OptionDataListeners.instance().add(this);
	}

	public void update(Node node) {
	}

	public void destroy() {
		OptionDataListeners.instance().remove(this);
	}

	/**
	 * Gets the value that a device sent for an entry's keys, or null.
	 */
	public synchronized AggField get(InetAddress device, String entryId, KeyList keys) {
		Map entries = (Map) devices_.get(device);
		Map values = (entries == null) ? null : (Map) entries.get(entryId);
		return (values == null) ? null : (AggField) values.get(keys);
	}

	/**
	 * Stores, for each entry whose fields the option data flows hold, the value under its keys.
	 */
	public synchronized void onOptionData(Packet packet, Interpreter.OptionDataFlowIterator iterator)
		throws Interpreter.NDEFormatException
	{
		while (iterator.hasNext()) {
			Interpreter.OptionDataFlow flow = iterator.next();
			for (Iterator it = OptionDataMapEntries.instance().entries().iterator(); it.hasNext();) {
				store(packet.getDeviceAddress(), (OptionDataMapEntry) it.next(), flow);
			}
		}
	}

	private void store(InetAddress device, OptionDataMapEntry entry, Interpreter.OptionDataFlow flow) {
		KeyList keys = new KeyList(entry.keys());
		try {
			for (int i = 0; i < keys.size(); i++) {
				if (!entry.keys()[i].getValue(flow, keys.get(i)).isSet()) {
					return;
				}
			}
			AggField value = entry.value().getValue(flow, entry.value().holderValue());
			if (!value.isSet()) {
				return;
			}
			Map entries = (Map) devices_.get(device);
			if (entries == null) {
				entries = new HashMap();
				devices_.put(device, entries);
			}
			Map values = (Map) entries.get(entry.getId());
			if (values == null) {
				values = new HashMap();
				entries.put(entry.getId(), values);
			}
			values.put(keys, value);
		} catch (Interpreter.FieldNotFoundException e) {
			// the flow does not hold this entry's fields
		}
	}
}
