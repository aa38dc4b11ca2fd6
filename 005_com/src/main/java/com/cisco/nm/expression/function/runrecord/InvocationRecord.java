package com.cisco.nm.expression.function.runrecord;

import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.properties.ObjectProperties;
import com.cisco.nm.util.properties.PropertyListener;
import com.cisco.nm.util.properties.PropertyProvider;
import com.cisco.nm.util.types.TypeException;
import com.cisco.nm.util.types.Value;

import java.lang.reflect.Constructor;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * An abstract superclass for all records that correspond to 
 * some sort of data provider call that is recorded in a model
 * run, and replayed in a replay run.
 */
public abstract class InvocationRecord extends PropertyProvider {

	/**
	 * The parent node or null for root nodes
	 */
	private InvocationRecord parent;
	
	@Override
	public void notifyListeners() {
		super.notifyListeners();
	}

	/**
	 * Returns an empty {@code ObjectProperties} instance; subclasses
	 * add their own properties to it.
	 */
	@Override
	public ObjectProperties getProperties() {
		return new ObjectProperties();
	}

	/**
	 * Sets this record's properties, and notifies
	 * listeners of the change.
	 */
	@Override
	public final void setProperties(ObjectProperties properties) {
		setPropertiesInternal(properties);
		notifyListeners();
	}

	/**
	 * Less restrictive variant of {@code setProperties}
	 */
	protected void setPropertiesInternal(ObjectProperties properties) {
		
	}
	
	/**
	 * Subclasses store their data to {@code document} 
	 * within {@code baseElement}.
	 */
	public abstract void saveToXml(Document document, Element baseElement);

	/**
	 * Subclasses load their data from the {@code Element} which
	 * corresponds to their settings.
	 */
	public abstract void loadFromXml(Element element) throws TypeException;

	/**
	 * Subclasses must return a key by which they may be 
	 * uniquely located within a parent {@code InvocationRecordContainer}
	 */
	public abstract String getKey();
	
	/**
	 * Returns the parent record, or {@code null} for a root record
	 */
	public final InvocationRecord getParent() {
		return parent;
	}

	/**
	 * An {@code InvocationRecord} should have a parent only when
	 * it is inserted into one.
	 */
	public final void setParent(InvocationRecord parent) {
		this.parent = parent;
	}
	
	/**
	 * If this container type accepts the given type of child element, then
	 * return the container, otherwise {@code null}.
	 */
	public InvocationRecordContainer<?> getContainerForRecord(InvocationRecord record) {
		return null;
	}

	/**
	 * Recursively adds, to this node and its children, the given listener 
	 * as a property change listener of this subtree.
	 */
	public void recursivelyAddListener(PropertyListener listener) {
		addListener(listener);
	}

	/**
	 * Recursively removes, from this node and its children, the given listener 
	 * as a property change listener of this subtree.
	 */
	public void recursivelyRemoveListener(PropertyListener listener) {
		removeListener(listener);
	}

	/**
	 * Return a list of the contained child records, or {@code null}
	 * if this record holds no child records.
	 * @return a list of the child records or {@code null}
	 */
	public List<InvocationRecord> getChildRecords() {
		return null;
	}
	
	/**
	 * Helper method to create a {@code Value} of the indicated type with the indicated
	 * contents.  A {@code CannedDataException} will be thrown upon an error.
	 * @throws CannedDataException
	 */
	protected Value createValue(String type, String value) throws CannedDataException {
		// Both an unknown and a null type name end up as CannedDataException, because valueOf
		// throws for either and the broad catch wraps it.
		Value.ValueType valueType = null;
		try {
			valueType = Value.ValueType.valueOf(type);
		} catch (Exception e) {
			throw new CannedDataException("Unrecognized value type: " + type, e);
		}
		// A null string is rejected before the Value is built, so every failure reaches the caller
		// as CannedDataException.
		if (value == null) {
			throw new CannedDataException("Null value string: " + value);
		}
		try {
			return new Value(value, valueType);
		} catch (TypeException te) {
			throw new CannedDataException("Unable to construct value of type " + type + ": " + te.getMessage(), te);
		}
	}
	
	/**
	 * Creates a copy of the current {@code InvocationRecord} by saving it
	 * to XML and loading that into a new instance of the same class.
	 * 
	 * @throws CannedDataException upon any error, wrapping the actual cause
	 */
	public final InvocationRecord cloneRecord() throws CannedDataException {
		// Needs a public no-argument constructor in the concrete class. The copy carries only what
		// saveToXml writes, so the parent and the listeners are not copied.
		try {
			Constructor<? extends InvocationRecord> constructor = this.getClass().getConstructor();
			InvocationRecord newInstance = constructor.newInstance();
			Document document = XmlUtilities.createDocument();
			// A throwaway root element holds the saved form, and the new instance loads from that
			// same element.
			Element rootElement = XmlUtilities.appendElement(document, document, "root");
			saveToXml(document, rootElement);
			newInstance.loadFromXml(rootElement);
			return newInstance;
		} catch (Exception e) {
			throw new CannedDataException("Unable to clone record: " + e.getMessage(), e);
		}
	}

}
