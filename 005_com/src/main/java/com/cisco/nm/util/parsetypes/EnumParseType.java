/*
 * Maps input strings to symbolic enum values. Each EnumValue owns a list of item strings, and the
 * outer type keeps a reverse map from each item string to every EnumValue that lists it, in the
 * order they were added. processItem answers from the first entry in that map, then from the
 * default value, then from ParseType. Structural changes must go through addEnumValue,
 * removeEnumValue or the EnumValue setters, which keep the list, the reverse map and the parent
 * links consistent and then call fireChange. load rebuilds the type from XML and records failures
 * rather than throwing them, and save writes the same layout back.
 */
package com.cisco.nm.util.parsetypes;

import com.cisco.nm.pal.config.PALVersion;
import com.cisco.nm.schemas.SchemaMgmt;
import com.cisco.nm.schemas.SchemaProvider;
import com.cisco.nm.schemas.SchemaUtils;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.XmlVersioningRuntimeException;
import com.cisco.nm.util.XmlVersioningUtils;
import com.cisco.nm.util.config.JmxMgmt;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.validation.Schema;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Maps symbolic string values to string values.
 */
public class EnumParseType extends ParseType {
    /**
     * Enum values and corresponding item mappings
     */
    public static class EnumValue {
        private String value;
        private String description;
        private List<ItemMapping> itemMappings;
        /**
         * parentType is set and cleared only by EnumParseType.addEnumValue and removeEnumValue.
         * While it is null, the setters change only this object and fire nothing.
         */
        private EnumParseType parentType;

        public EnumValue(String value, String description, List<String> itemMappingStrings) {
            this.value = value;
            this.description = description;
            this.itemMappings = new ArrayList<ItemMapping>();
            setItemMappingsFromStrings(itemMappingStrings);
        }

        /**
         * Rebuilds the mappings from scratch, clearing the old ones first, and gives each new
         * ItemMapping a parentValue pointing back here. A null list throws NullPointerException,
         * and duplicate strings yield duplicate mappings.
         */
        private void setItemMappingsFromStrings(List<String> itemMappingStrings) {
            itemMappings.clear();
            for (String itemMappingString : itemMappingStrings) {
                ItemMapping itemMapping = new ItemMapping(itemMappingString);
                itemMapping.parentValue = this;
                itemMappings.add(itemMapping);
            }
        }

        public String getValue() {
            return value;
        }

        public String getDescription() {
            return description;
        }

        public List<ItemMapping> getItemMappings() {
            return Collections.unmodifiableList(itemMappings);
        }

        /**
         * Returns a fresh copy on each call. The parent's map code iterates it, so it must still
         * hold the old strings when mappings are removed.
         */
        public List<String> getItemMappingStrings() {
            List<String> strings = new ArrayList<String>();

            for (ItemMapping itemMapping : itemMappings)
                strings.add(itemMapping.getItem());

            return strings;
        }

        public EnumParseType getParentType() {
            return parentType;
        }

        public void setValue(String newValue) {
            // The reverse map is keyed by item strings rather than by value, so changing the value
            // needs only a change event.
            value = newValue;

            if (parentType != null)
                parentType.fireChange();
        }

        public void setDescription(String newDescription) {
            description = newDescription;

            if (parentType != null)
                parentType.fireChange();
        }

        public void setItemMappingStrings(List<String> newItemMappingStrings) {
            // Old mappings must leave the parent's map before the list is rebuilt, because
            // removeMappingsFromMap finds them through the current item strings; reversing the
            // order would leave stale entries. For example, replacing items [a] with [b] removes a
            // from the map, rebuilds the list, then adds b.
            if (parentType != null)
                parentType.removeMappingsFromMap(this);

            setItemMappingsFromStrings(newItemMappingStrings);

            if (parentType != null) {
                parentType.addMappingsToMap(this);
                parentType.fireChange();
            }
        }
    }

    /**
     * Mapping between a string that is identified by this parse type, and its mapped (enum) value.
     * Serves as a reference to the parent enum value
     */
    public static class ItemMapping {
        private String item;
        /**
         * Set only by EnumValue when it builds its mappings, so a mapping created directly with
         * the constructor has no parent.
         */
        private EnumValue parentValue;

        public ItemMapping(String item) {
            this.item = item;
        }

        public String getItem() {
            return item;
        }

        public EnumValue getParentValue() {
            return parentValue;
        }

        @Override
        public String toString() {
            return item;
        }
    }

    //--------------------------------------------------------------

    private static final String SCHEMA_NAME = "xdeEnumParseType.xsd";
    public static final int FORMAT_VERSION = 1; // the current enum parse type file format version

    private static final String NAMESPACE_URI = "http://xml.example/cfr2";

    private String description = "";
    private EnumValue defaultValue = null;
    /**
     * Maps each item string to every EnumValue that lists it, in add order. removeMappingsFromMap
     * drops lists once they are empty, so any list present is non-empty and get(0) in processItem
     * cannot fail.
     */
    private Map<String, List<EnumValue>> itemStringToEnumValues = new LinkedHashMap<String, List<EnumValue>>();
    private List<EnumValue> enumValues = new ArrayList<EnumValue>();
    private Exception loadException = null;
    private List<EnumParseTypeListener> listeners = new ArrayList<EnumParseTypeListener>();

    // initialize with a placeholder name
    public EnumParseType() {
        // Uses a placeholder name and the enumType XML type. The third argument, a regex in the
        // sibling parse types, is null here because matches is overridden.
        super("<NO_NAME>", "enumType", null);
    }

    /**
     * Resets the default without firing, then removes each value through removeEnumValue so the
     * map entries and parent links are undone; each removal fires its own change. The description
     * is kept. The loop iterates a copy because removeEnumValue edits the list.
     */
    public void clear() {
        defaultValue = null;
        loadException = null;

        List<EnumValue> enumValuesCopy = new ArrayList<EnumValue>(getEnumValues());
        for (EnumValue enumValue : enumValuesCopy)
            removeEnumValue(enumValue);
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
        fireChange();
    }

    @Override
    public boolean matches(String item) {
        // with a default value every item matches; otherwise the item needs a mapping

        if (defaultValue != null)
            return true;

        // For example, with no default and items x and y mapped, matches("x") is true and
        // matches("z") is false; once a default is set, z matches as well.
        if (itemStringToEnumValues.keySet().contains(item))
            return true;

        return false;
    }

    @Override
    public String processItem(String item) {
        // get the mapped enum value
        List<EnumValue> enumValues = itemStringToEnumValues.get(item);
        // When several values map the same item, the one added first wins. If A and B both map x,
        // x gives A's value, and after A is removed it gives B's.
        if (enumValues != null)
            return enumValues.get(0).getValue();

        // if there's no mapping but enum parse type
        // has a default one, return it
        if (defaultValue != null)
            return defaultValue.getValue();

        return super.processItem(item);
    }

    public EnumValue getDefaultValue() {
        return defaultValue;
    }

    /**
     * The value is not checked against enumValues, and null clears the default.
     */
    public void setDefaultValue(EnumValue defaultValue) {
        this.defaultValue = defaultValue;
        fireChange();
    }

    public List<EnumValue> getEnumValues() {
        // Returns the live internal list. Adding or removing through it skips the reverse map and
        // the parent link, so use addEnumValue and removeEnumValue instead.
        return enumValues;
    }

    public void addEnumValue(EnumValue enumValue) {
        addEnumValue(enumValues.size(), enumValue);
    }

    public void addEnumValue(int index, EnumValue enumValue) {
        enumValues.add(index, enumValue);
        addMappingsToMap(enumValue);

        // An existing parentType is overwritten, so a value still held by another EnumParseType
        // stays in that type's list and map.
        enumValue.parentType = this;

        fireChange();
    }

    public void removeEnumValue(EnumValue enumValue) {
        enumValues.remove(enumValue);
        removeMappingsFromMap(enumValue);

        enumValue.parentType = null;

        // When the removed value was the default, setDefaultValue(null) fires one change and the
        // line below fires another.
        if (getDefaultValue() == enumValue)
            setDefaultValue(null); //update default enum if removed

        fireChange();
    }

    private void addMappingsToMap(EnumValue enumValue) {
        // Duplicate item strings add this value to the same list twice. removeMappingsFromMap
        // removes one occurrence per string, so the counts stay balanced.
        for (String item : enumValue.getItemMappingStrings()) {
            List<EnumValue> itemEnumValues = itemStringToEnumValues.get(item);
            
            if (itemEnumValues == null) {
                itemEnumValues = new ArrayList<EnumValue>();
                itemStringToEnumValues.put(item, itemEnumValues);
            }
            
            itemEnumValues.add(enumValue);
        }
    }

    private void removeMappingsFromMap(EnumValue enumValue) {
        for (String item : enumValue.getItemMappingStrings()) {
            List<EnumValue> itemEnumValues = itemStringToEnumValues.get(item);
            if (itemEnumValues != null) {
                itemEnumValues.remove(enumValue);
                
                //clear empty list from the map
                if (itemEnumValues.isEmpty())
                    itemStringToEnumValues.remove(item);
            }
        }
    }

    //--------------------------------------------------------------
    // Property change listener
    //--------------------------------------------------------------
    public void addListener(EnumParseTypeListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public void removeListener(EnumParseTypeListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public void fireChange() {
        // Callbacks run while the lock is held, so other threads calling addListener or
        // removeListener wait until every listener returns. The copy lets a listener add or remove
        // listeners during its own callback on this thread.
        synchronized (listeners) {
            //copy the listeners list to avoid concurrency modification
            List<EnumParseTypeListener> listenersCopy = new ArrayList<EnumParseTypeListener>(listeners);

            for (EnumParseTypeListener listener : listenersCopy)
                listener.enumParseTypeUpdated(this);
        }
    }

    //--------------------------------------------------------------
    // XML storing
    //--------------------------------------------------------------
    public void load(InputStream inputStream) {
        // Starts from an empty type and fires a change for each removed value. The description is
        // replaced only if the file contains one.
        clear();

        try {
            // check for null input stream to avoid NPE
            if (inputStream == null)
                throw new EnumParseTypeException("Enum Parse Type resource not found");
            
            Document doc = XmlUtilities.inputStreamToDocumentWithException(inputStream);

            // Validate against schema. If we have a MGMT reference and
            // schema validation is turned off, we don't do it

            boolean skipValidate = JmxMgmt.isInitialized() && !SchemaMgmt.getInstance().getValidateResources();
            // Validation is skipped only when JmxMgmt is initialized and SchemaMgmt reports
            // validation as off; before JMX is initialized it always runs.
            if (!skipValidate) {
                Schema schema = SchemaProvider.getInstance().getSchema(SCHEMA_NAME);
                XmlUtilities.validate(doc, schema);
            }

            Element rootElement = doc.getDocumentElement();

            // Check version
            int fileFormatVersion = XmlVersioningUtils.getFormatVersion(doc);

            // Files with an older or equal format version load. A version 2 file against
            // FORMAT_VERSION 1 is rejected before any field is read.
            if (fileFormatVersion > FORMAT_VERSION)
                throw new XmlVersioningRuntimeException("Enum Parse Type File",
                        FORMAT_VERSION,
                        fileFormatVersion,
                        PALVersion.getInstance().getIntegrationVersion(),
                        XmlVersioningUtils.getSdkVersion(doc));

            // ======================================================================
            // Read fields
            // ======================================================================
            Element descriptionElement = XmlUtilities.findNodeByName(rootElement, "description");
            if (descriptionElement != null)
                setDescription(XmlUtilities.getTextNodes(descriptionElement));

            // The default is read before the values but applied as each value is added, by
            // comparing value text. If several values share that text the last one becomes the
            // default, and with no match the default stays null.
            String defaultValueString = null;
            Element defaultValueElement = XmlUtilities.findNodeByName(rootElement, "defaultValue");
            if (defaultValueElement != null)
                defaultValueString = XmlUtilities.getTextNodes(defaultValueElement);

            Element enumValuesElement  = XmlUtilities.findNodeByName(rootElement, "enumValues");
            List<Element> enumValueElements = XmlUtilities.findNodesByName(enumValuesElement, "enumValue");
            for (Element enumValueElement : enumValueElements) {
                String value = XmlUtilities.getTextNodes(XmlUtilities.findNodeByName(enumValueElement, "value"));

                Element enumDescElement = XmlUtilities.findNodeByName(enumValueElement, "description");

                String description = "";
                if (enumDescElement != null)
                    description = XmlUtilities.getTextNodes(enumDescElement);

                Element itemMappingsElement = XmlUtilities.findNodeByName(enumValueElement, "itemMappings");
                List<Element> itemMappingElements = XmlUtilities.findNodesByName(itemMappingsElement, "item");
                List<String> items = new ArrayList<String>();
                for (Element itemMappingElement : itemMappingElements)
                    items.add(XmlUtilities.getTextNodes(itemMappingElement));

                EnumValue enumValue = new EnumValue(value, description, items);
                addEnumValue(enumValue);

                if (defaultValueString != null && defaultValueString.equals(enumValue.getValue()))
                    setDefaultValue(enumValue);
            }
        }
        catch (Exception e) {
            // Store the thrown exception (if any) so that it can be reported
            // to the caller.
            loadException = e;
        }

        // This runs on success and failure alike. Any exception, including the null-stream case,
        // is only stored in loadException; values added before the failure stay in place, so
        // callers must check getLoadException.
        fireChange();
    }

    public void save(OutputStream outputStream) {
        // Builds a document using the same element names that load reads, so values, their order,
        // item mappings and the default's value text are all written.
        Document doc = XmlUtilities.createDocument();
        Element rootElement = doc.createElementNS(NAMESPACE_URI, "enumParseType");
        
        doc.appendChild(rootElement);

        // set the SDK version of the product that was used in this file
        XmlVersioningUtils.setSdkVersion(doc, PALVersion.getInstance().getIntegrationVersion());

        // set the file format version of this file type
        XmlVersioningUtils.setFormatVersion(doc, FORMAT_VERSION);

        // set schema reference
        SchemaUtils.setSchemaReference(doc, NAMESPACE_URI, SCHEMA_NAME);

        // Blank descriptions, both top-level and per value, are omitted. Descriptions and item
        // strings are written as CDATA.
        if (description.trim().length() > 0)
            XmlUtilities.appendCDataElement(doc, rootElement, "description", getDescription());

        if (defaultValue != null)
            XmlUtilities.appendTextElement(doc, rootElement, "defaultValue", defaultValue.getValue());

        // ======================================================================
        // Write fields
        // ======================================================================
        // Create parent node and get ready to write children.
        Element enumValuesElement = XmlUtilities.appendElement(doc, rootElement, "enumValues");

        for (EnumValue enumValue : enumValues) {
            Element enumValueElement =  XmlUtilities.appendElement(doc, enumValuesElement, "enumValue");
            XmlUtilities.appendTextElement(doc, enumValueElement, "value", enumValue.getValue());

            String enumDescription = enumValue.getDescription();

            if (enumDescription != null && enumDescription.trim().length() > 0)
                XmlUtilities.appendCDataElement(doc, enumValueElement, "description", enumDescription);

            // Always written, even when the value has no items.
            Element itemMappingsElement = XmlUtilities.appendElement(doc, enumValueElement, "itemMappings");

            for (String item : enumValue.getItemMappingStrings())
                XmlUtilities.appendCDataElement(doc, itemMappingsElement, "item", item);
        }

        // getBytes("UTF-8") can throw UnsupportedEncodingException, which is an IOException, so
        // the same clause catches it. The stream is neither flushed nor closed here.
        try {
            // The document is written as UTF-8 bytes.
            outputStream.write(XmlUtilities.prettyPrint(doc).getBytes("UTF-8"));
        }
        catch (IOException ex) {
            // write failures are ignored
        }
    }

    // returns the exception (if any) that was thrown when loading this enum parse type
    public Exception getLoadException() {
        return loadException;
    }
}
