package com.cisco.nfc.collector.aggbuf;

import com.cisco.nfc.collector.builder.KeyBuilder;
import com.cisco.nfc.collector.builder.ValueBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * The class to contain entries in an aggregation buffer.
 *
 */
public class AggBufferEntry {

	/** The builders for keys. */
	private final KeyBuilder[] keyBuilders_;

	/** The builders for values. */
	private final ValueBuilder[] valueBuilders_;

	/** The mapping of a key id to an index into keyBuilders and keyList. */
	private final Map keyBuilderIdToIndexMap_;

	/** The mapping of a value id to an index into valueBuilders and valueList. */
	private final Map valueBuilderIdToIndexMap_;

	/** The key list for this entry. */
	private KeyList keyList_;

	/** The value list for this entry. */
	private ValueList valueList_;

	/** The device of this entry. */
	private String device_;


	/**
	 * Constructor.
	 *
	 * @param keyBuilders Key builders.
	 * @param valueBuilders Value builders.
	 */
	public AggBufferEntry(KeyBuilder[] keyBuilders, ValueBuilder[] valueBuilders) {
		// Ids map to array positions, so the key and value lists must be ordered exactly like the
		// builder arrays. With duplicate builder ids, the later index wins.
		keyBuilderIdToIndexMap_ = new HashMap();

		keyBuilders_ = keyBuilders;
		valueBuilders_ = valueBuilders;

		for (int i = 0; i < keyBuilders_.length; ++i) {
			keyBuilderIdToIndexMap_.put(keyBuilders_[i].getId(), new Integer(i));
		}

		valueBuilderIdToIndexMap_ = new HashMap();

		for (int i = 0; i < valueBuilders_.length; ++i) {
			valueBuilderIdToIndexMap_.put(valueBuilders_[i].getId(), new Integer(i));
		}
	}


	/**
	 * Gets the key builders.
	 *
	 * @return Key builders.
	 */
	public KeyBuilder[] getKeyBuilders() {
		// Returns the caller's array itself, so changes made through it affect this entry and its
		// id-to-index maps would drift.
		return keyBuilders_;
	}

	/**
	 * Gets the value builders.
	 *
	 * @return Value builders.
	 */
	public ValueBuilder[] getValueBuilders() {
		return valueBuilders_;
	}

	/**
	 * Indicates if this entry contains a key with the specified id.
	 *
	 * @param id The id.
	 * @return True if and only if this entry contains the specified id in its key list.
	 */
	public boolean containsKey(String id) {
		return (keyBuilderIdToIndexMap_.get(id) != null);
	}

	/**
	 * Gets the index of a key for the specified id.
	 *
	 * @param id The id.
	 * @return The index, or -1 if no such key exists.
	 */
	public int indexOfKey(String id) {
		// -1 marks an unknown id. getKey relies on this to return null.
		int rc = -1;

		Integer i = (Integer) keyBuilderIdToIndexMap_.get(id);

		if (i != null) {
			rc = i.intValue();
		}

		return rc;
	}

	/**
	 * Indicates if this entry contains a value for the specified id.
	 *
	 * @param id The id.
	 * @return True if and only if this entry contains the specified id in its value list.
	 */
	public boolean containsValue(String id) {
		return (valueBuilderIdToIndexMap_.get(id) != null);
	}

	/**
	 * Gets the index of a value for the specified id.
	 *
	 * @param id The id.
	 * @return The index, or -1 if no such value exists.
	 */
	public int indexOfValue(String id) {
		int rc = -1;

		Integer i = (Integer) valueBuilderIdToIndexMap_.get(id);

		if (i != null) {
			rc = i.intValue();
		}

		return rc;
	}

	/**
	 * Sets the device.
	 *
	 * @param device The device.
	 */
	public void setDevice(String device) {
		device_ = device;
	}

	/**
	 * Gets the device.
	 *
	 * @return The device.
	 */
	public String getDevice() {
		return device_;
	}

	/**
	 * Sets the lists of keys and values in this entry.
	 *
	 * @param keyList The list of keys.
	 * @param valueList The list of values.
	 */
	public void setKeysAndValues(KeyList keyList, ValueList valueList) {
		// Both lists are expected to follow the builder order that the index maps were built from.
		keyList_ = keyList;
		valueList_ = valueList;
	}

	/**
	 * Gets the key list.
	 *
	 * @return The key list.
	 */
	public KeyList getKeyList() {
		return keyList_;
	}

	/**
	 * Gets the value list.
	 *
	 * @return The value list.
	 */
	public ValueList getValueList() {
		return valueList_;
	}

	/**
	 * Gets a key for the specified id.
	 *
	 * @param id The id corresponding to the key.
	 * @return The key.
	 */
	public AggField getKey(String id) {
		AggField aggField = null;

		int i = indexOfKey(id);

		if (i >= 0) {
			// keyList_ must be set through setKeysAndValues first; otherwise a known id throws
			// NullPointerException here.
			aggField = keyList_.get(i);
		}

		return aggField;
	}

	/**
	 * Gets a value for the specified id.
	 *
	 * @param id The id corresponding to the value.
	 * @return The value.
	 */
	public AggField getValue(String id) {
		AggField aggField = null;

		int i = indexOfValue(id);

		if (i >= 0) {
			// The same precondition applies: valueList_ must be set before values are read by id.
			aggField = valueList_.get(i);
		}

		return aggField;
	}
}
