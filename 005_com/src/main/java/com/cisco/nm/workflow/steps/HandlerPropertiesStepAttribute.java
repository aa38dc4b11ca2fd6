/*
 * Keeps a handler's properties as a Properties object whose values are Strings or Lists of
 * Strings, and converts them to and from XML. loadProperties reads each child element as one
 * property named by its "name" attribute, and type="list" makes it a list of child texts.
 * saveProperties writes the reverse and adds an xsi:type of ListHandlerParamType or
 * SimpleHandlerParamType. getValueString and setValueString round-trip through a "properties"
 * document, and both setters fire a VALUE_STRING change.
 */
package com.cisco.nm.workflow.steps;

import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.workflow.definition.BuildException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Text;

/**
 * Handles a step attribute that is a XDE Java Handler's Properties. Each
 * property is either a single text value or a list of Strings.
 *
 * Nested lists and lists of items other than Strings are unsupported.
 */
public class HandlerPropertiesStepAttribute extends StepAttribute
{
    /**
     * This is the current set, replaced whole by setValueString, setProperties and fromXml rather
     * than merged.
     */
    private Properties properties = new Properties();

    public HandlerPropertiesStepAttribute(Step parent, String name) throws BuildException
    {
        super(parent, name);
    }

    public static Properties loadProperties(Element rootElement)
    {
        Properties properties = new Properties();

        // Each child element becomes one entry; a repeated name overwrites the earlier entry
        // because put replaces.
        for (Element propertyElement : XmlUtilities.getChildElements(rootElement)) {
            String key = propertyElement.getAttribute("name");
            String type = propertyElement.getAttribute("type");
            Object propertyValue = null;
            // For example, <property name="hosts" type="list"> with listItem children "a" and "b"
            // loads as hosts mapped to [a, b]. The child element names are not checked.
            if (type != null && type.equals("list")) {
                // This is a list, collect the text of each child element
                List<String> listItems = new ArrayList<String>();
                propertyValue = listItems;
                for (Element listElement : XmlUtilities.getChildElements(propertyElement)) {
                    String value = XmlUtilities.getTextNodes(listElement);
                    listItems.add(value);
                }
            }
            else {
                // This is a single text field, so set it normally
                propertyValue = XmlUtilities.getTextNodes(propertyElement);
            }
            properties.put(key, propertyValue);
        }

        return properties;
    }

    public static void saveProperties(Properties properties, Document doc, Element rootElement)
    {
        // Non-list values are written with toString. List items are cast to String, so a list
        // holding any other type throws ClassCastException.
        Iterator iProperties = properties.entrySet().iterator();
        while (iProperties.hasNext()) {
            Map.Entry entry = (Map.Entry)iProperties.next();
            String name = entry.getKey().toString();
            Object value = entry.getValue();
            Element propertyElement = XmlUtilities.appendElement(doc, rootElement, "property");
            propertyElement.setAttributeNS(null, "name", name);
            if (value instanceof List) {
                // This is a list, so create an element for each item
                List list = (List)value;
                for (int i = 0; i < list.size(); i++) {
                    Object listItem = list.get(i);
                    XmlUtilities.appendTextElement(doc, propertyElement, "listItem", (String)listItem);
                }
                // Also, throw an attribute in there to denote that this is a list
                propertyElement.setAttributeNS(null, "type", "list");
                Attr xsiAttr = doc.createAttribute("xsi:type");
                xsiAttr.setNodeValue("ListHandlerParamType");
                NamedNodeMap attrNode = propertyElement.getAttributes();
                attrNode.setNamedItemNS(xsiAttr);
            }
            else {
                // Normal sort of property
                Text textNode = doc.createTextNode(value.toString());
                propertyElement.appendChild(textNode);

                Attr xsiAttr = doc.createAttribute("xsi:type");
                xsiAttr.setNodeValue("SimpleHandlerParamType");
                NamedNodeMap attrNode = propertyElement.getAttributes();
                attrNode.setNamedItemNS(xsiAttr);
            }
        }
    }

    public String getValueString()
    {
        // The text is rebuilt from the current properties on each call, so it also reflects edits
        // made to the object returned by getProperties.
        Document doc = XmlUtilities.createDocument();
        doc.appendChild(doc.createElement("properties"));
        saveProperties(properties, doc, doc.getDocumentElement());
        return XmlUtilities.prettyPrint(doc);
    }

    public void setValueString(String value)
    {
        Document doc = XmlUtilities.stringToDocument(value);
        // If no document or root element results, the properties are reset to empty.
        if (doc != null && doc.getDocumentElement() != null) {
            properties = loadProperties(doc.getDocumentElement());
        }
        else {
            properties = new Properties();
        }

        // A null old value makes PropertyChangeSupport fire the event every time.
        listeners.firePropertyChange("VALUE_STRING", null, getValueString());
    }

    public Properties getProperties()
    {
        // Returns the live object; editing it fires no change event.
        return properties;
    }

    public void setProperties(Properties newProperties)
    {
        properties = newProperties;
        listeners.firePropertyChange("VALUE_STRING", null, getValueString());
    }

    public void toXml(Document doc, Element rootElement)
    {
        saveProperties(properties, doc, rootElement);
    }

    public void fromXml(Element rootElement) throws BuildException
    {
        // Unlike setValueString and setProperties, this replaces the properties without firing a
        // change event.
        properties = loadProperties(rootElement);
    }
}
