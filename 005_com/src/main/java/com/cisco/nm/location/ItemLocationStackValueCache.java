/*
 * Gives each distinct Value object an integer reference so stack variables can point at values
 * stored once in a separate XML section. Both directions depend on call order. Variables register
 * their values while their own toXml runs, so the cache's toXml writes only values added before it
 * is called. On reading, the cache's fromXml has to run before the variables resolve their
 * references.
 */
package com.cisco.nm.location;

import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.types.ExceptionType;
import com.cisco.nm.util.types.ObjectType;
import com.cisco.nm.util.types.TypeException;
import com.cisco.nm.util.types.Value;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ItemLocationStackValueCache {

	/**
	 * Highest reference handed out or loaded so far; 0 means none yet.
	 */
	private int nextNumber = 0;
	private Map<Integer, Value> values = new HashMap<Integer, Value>();

	/**
	 * Compared by identity, so two equal but distinct Value objects get separate references, while
	 * the same object always gets its first one back. The lookup is a linear scan of every entry.
	 */
	public int addOrGetValueReference(Value value) {
		// does value already exist?
		for (Map.Entry<Integer, Value> entry : values.entrySet()) {
			if (entry.getValue() == value) {
				return entry.getKey();
			}
		}

		// References start at 1 and only grow. fromXml advances nextNumber past every loaded
		// reference, so values added after loading never reuse one.
		nextNumber++;
		values.put(nextNumber, value);
		return nextNumber;
	}

	public Value getValueByReference(int reference) {
		return values.get(reference);
	}

	public Element toXml(Document ownerDocument) {
		Element ItemLocationStackValueCacheElement = ownerDocument.createElement("ItemLocationStackValueCache");

		for (Map.Entry<Integer, Value> entry : values.entrySet()) {
			// A null value is left out; its reference then reads back as null.
			if (entry.getValue() == null)
				continue;

			Element ItemLocationStackValueCacheValueElement = (Element) ItemLocationStackValueCacheElement.appendChild(
					ownerDocument.createElement("ItemLocationStackValueCacheValue"));

			ItemLocationStackValueCacheValueElement.setAttribute("valueReference", ""+entry.getKey());
			ItemLocationStackValueCacheValueElement.setAttribute("valueType", entry.getValue().getValueType().toString());

			String strValue = entry.getValue().asString();

			// Handle Exceptions
			if (entry.getValue().getType() instanceof ExceptionType) {
				ExceptionType exceptionType = (ExceptionType) entry.getValue().getType();
				strValue = ObjectType.instance.toString(exceptionType.getException());
			}
			ItemLocationStackValueCacheValueElement.appendChild(ownerDocument.createCDATASection(strValue));
		}

		return ItemLocationStackValueCacheElement;
	}

	public void fromXml(Element ItemLocationStackValueCacheElement) {

		for (Element ItemLocationStackValueCacheValueElement : XmlUtilities.getChildElements(ItemLocationStackValueCacheElement, "ItemLocationStackValueCacheValue")) {
			int valueReference = Integer.parseInt(ItemLocationStackValueCacheValueElement.getAttribute("valueReference"));
			// valueOf throws IllegalArgumentException for a name that is not a ValueType constant.
			Value.ValueType type = Value.ValueType.valueOf(ItemLocationStackValueCacheValueElement.getAttribute("valueType"));
			String valueContents = XmlUtilities.getTextContent(ItemLocationStackValueCacheValueElement);

			Value value;
			// If the text does not convert to the recorded type, the value is rebuilt from the raw
			// text with the one-argument constructor.
			try {
				value = new Value(valueContents, type);
			} catch (TypeException e) {
				value = new Value(valueContents);
			}

			values.put(valueReference, value);
			// Example: loading references 3 and 7 leaves nextNumber at 7, so the next added value
			// gets 8.
			if (valueReference > nextNumber) {
				nextNumber = valueReference;
			}
		}
	}
}
