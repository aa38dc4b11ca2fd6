/*
 * Holds one attribute name and its value, kept as a serialized string together with a type name,
 * for a run record. The same three fields can be saved as XML or as ObjectProperties and read back
 * from either form. In XML, name and type are element attributes and the contents are a CDATA
 * child. In properties, each field is stored under its constant key. getKey uses the attribute
 * name.
 */
package com.cisco.nm.expression.function.runrecord;

import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.properties.ObjectProperties;
import com.cisco.nm.util.types.TypeException;
import com.cisco.nm.util.types.Value;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Contains a name and value for an attribute
 * 
 */
public class AttributeValueRecord extends InvocationRecord
{
    public static final String ATTRIBUTE_NAME = "ATTRIBUTE_NAME";
    public static final String VALUE_TYPE = "VALUE_TYPE";

    public static final String VALUE_CONTENTS = "VALUE_CONTENTS";

    /**
     * Defaults apply only until a load or setter replaces them; the type defaults to the STRING
     * value type's name.
     */
    private String attributeName = "";
    private String valueType = Value.ValueType.STRING.name();

    private String valueContents = "";

    @Override
    public void saveToXml(Document document, Element element)
    {
        XmlUtilities.setAttributeValue(document, element, "name", this.attributeName);
        XmlUtilities.setAttributeValue(document, element, "type", this.valueType);

        // CDATA stores the contents as text without escaping markup characters; loadFromXml reads
        // them back as the element's text content.
        element.appendChild(document.createCDATASection(valueContents));
    }

    @Override
    public void loadFromXml(Element element)
            throws TypeException
    {
        this.attributeName = XmlUtilities.getAttributeValue(element, "name");
        // No default is applied here, so whatever getAttributeValue returns replaces the STRING
        // default.
        this.valueType = XmlUtilities.getAttributeValue(element, "type");

        this.valueContents = XmlUtilities.getTextContent(element);
    }

    public String getAttributeName()
    {
        return attributeName;
    }

    public void setAttributeName(String attributeName)
    {
        this.attributeName = attributeName;
    }

    public String getValueType()
    {
        return valueType;
    }

    public void setValueType(String valueType)
    {
        this.valueType = valueType;
    }

    /**
     * The value serialized into a String.
     * @return value contents
     */
    public String getValueContents()
    {
        return valueContents;
    }

    /**
     * The value serialized into a String.
     *
     * @param valueContents
     */
    public void setValueContents(String valueContents)
    {
        this.valueContents = valueContents;
    }

    @Override
    public String toString()
    {
        String valueString = valueContents;
        // For example, "abcdefghijklmnopqrst" (20 characters) is shown as "abcdefghijklmno...",
        // and values of 15 characters or fewer are shown whole.
        if (valueString.length() > 15)
        {
            valueString = valueString.substring(0, 15) + "...";
        }
        return getAttributeName() + " = " + valueString;
    }

    @Override
    public ObjectProperties getProperties()
    {
        ObjectProperties properties = super.getProperties();
        properties.setProperty(AttributeValueRecord.ATTRIBUTE_NAME, this.getAttributeName());
        properties.setProperty(AttributeValueRecord.VALUE_CONTENTS, this.getValueContents());
        properties.setProperty(AttributeValueRecord.VALUE_TYPE, this.getValueType());
        return properties;
    }

    @Override
    protected void setPropertiesInternal(ObjectProperties properties)
    {
        // A missing property becomes "", so a missing type yields "" rather than the STRING
        // default.
        this.setAttributeName(properties.getProperty(AttributeValueRecord.ATTRIBUTE_NAME, "").toString());
        this.setValueContents(properties.getProperty(AttributeValueRecord.VALUE_CONTENTS, "").toString());
        this.setValueType(properties.getProperty(AttributeValueRecord.VALUE_TYPE, "").toString());
        // The superclass reads its own properties after this class's three fields are set.
        super.setPropertiesInternal(properties);
    }

    /**
     * key for attribute name/value pairs is name.
     *
     * @return key
     */
    @Override
    public String getKey()
    {
        // The attribute name is used as the key, so two records with the same name have the same
        // key.
        return getAttributeName();
    }
}
