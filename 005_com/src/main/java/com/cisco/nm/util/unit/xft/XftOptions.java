/*
 * Holds the options for an XFT comparison: a package id and function name for each of the expected
 * and actual result processors, three flags, a description and a tag list. toXmlElement writes the
 * options into an element, and fromXmlElement reads them back. toXml and fromXml wrap these two
 * methods in a whole document. The description, flag and tag setters call notifyListeners from
 * PropertyProvider, so registered listeners see each change.
 */
package com.cisco.nm.util.unit.xft;

import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.properties.ObjectProperties;
import com.cisco.nm.util.properties.PropertyProvider;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class XftOptions extends PropertyProvider
{
    /**
     * Package id and function name pairs for the two result processors; a pair is written to XML
     * only when its function name is non-blank.
     */
    private String expectedResultProcessorPackageId = "";
    private String expectedResultProcessorFunctionName = "";
    private String actualResultProcessorPackageId = "";
    private String actualResultProcessorFunctionName = "";

    private String xftDescription = "";
    /**
     * Each flag is stored in XML as an empty marker element that is present only when the flag is
     * true.
     */
    private boolean removeIOSTags = false;
    private boolean xmlAnyOrder = false;
    private boolean convertExceptionMessageToResult = false;
    
    /**
     * Each tag becomes its own CDATA "tag" element, written in list order.
     */
    private List<String> tags = new ArrayList<String>();

	public XftOptions()
	{
	}

    /**
     * Creates a fresh document with an "xftOptions" root element and fills it through
     * toXmlElement.
     */
    public Document toXml()
    {
        Document document = XmlUtilities.createDocument();
        Element xftRecorderConfigElement = XmlUtilities.appendElement(document, document, "xftOptions");
        toXmlElement(document, xftRecorderConfigElement);

        return document;
    }

    public void toXmlElement(Document document, Element xftOptionsElem)
    {
        // The function name must be non-null. If it holds only spaces, trim() treats it as absent
        // and the whole element, package id included, is skipped.
        if (expectedResultProcessorFunctionName.trim().length() != 0)
        {
            Element expectedResultProcessorElem = XmlUtilities.appendElement(document, xftOptionsElem, "expectedResultProcessor");
            XmlUtilities.setAttributeValue(document, expectedResultProcessorElem, "packageId", expectedResultProcessorPackageId);
            XmlUtilities.setAttributeValue(document, expectedResultProcessorElem, "functionName", expectedResultProcessorFunctionName);
        }
        if (actualResultProcessorFunctionName.trim().length() != 0)
        {
            Element actualResultProcessorElem = XmlUtilities.appendElement(document, xftOptionsElem, "actualResultProcessor");
            XmlUtilities.setAttributeValue(document, actualResultProcessorElem, "packageId", actualResultProcessorPackageId);
            XmlUtilities.setAttributeValue(document, actualResultProcessorElem, "functionName", actualResultProcessorFunctionName);
        }
        if (removeIOSTags)
        {
            XmlUtilities.appendElement(document, xftOptionsElem, "removeIOSTags");
        }
        if (xmlAnyOrder)
        {
            XmlUtilities.appendElement(document, xftOptionsElem, "xmlAnyOrder");
        }
        if (convertExceptionMessageToResult)
        {
        	// The marker's name differs from the field's name; fromXmlElement looks for this same
        	// "convertExceptionToResult" name.
        	XmlUtilities.appendElement(document, xftOptionsElem, "convertExceptionToResult");
        }
        // Unlike the processor checks, this check allows a null description and simply omits it.
        if ((xftDescription != null) && (xftDescription.trim().length() > 0))
        {
            XmlUtilities.appendCDataElement(document, xftOptionsElem, "xftDescription", xftDescription);
        }
        for (String tag : tags)
        {
            XmlUtilities.appendCDataElement(document, xftOptionsElem, "tag", tag);
 
        }
    }

    /**
     * Reads from the document's root element whatever its name, which matches the "xftOptions"
     * root that toXml produces.
     */
    public void fromXml(Document document)
    {
        Element xftRecorderConfigElement = document.getDocumentElement();
        fromXmlElement(xftRecorderConfigElement);
    }
    
    public void fromXmlElement(Element xftOptionsElem)
    {
        // A missing attribute reads as "". If the whole element is absent, the current package id
        // and function name are left unchanged.
        Element expectedResultProcessorElem = XmlUtilities.findNodeByName(xftOptionsElem, "expectedResultProcessor");
        if (expectedResultProcessorElem != null)
        {
        	setExpectedResultProcessorPackageId(XmlUtilities.getAttributeValue(expectedResultProcessorElem, "packageId", ""));
        	setExpectedResultProcessorFunctionName(XmlUtilities.getAttributeValue(expectedResultProcessorElem, "functionName", ""));
        }

        Element actualResultProcessorElem = XmlUtilities.findNodeByName(xftOptionsElem, "actualResultProcessor");
        if (actualResultProcessorElem != null)
        {
        	setActualResultProcessorPackageId(XmlUtilities.getAttributeValue(actualResultProcessorElem, "packageId", ""));
        	setActualResultProcessorFunctionName(XmlUtilities.getAttributeValue(actualResultProcessorElem, "functionName", ""));
        }

        // Each flag depends only on whether its marker element is present, so a missing element
        // resets the flag to false; each setter also notifies listeners.
        Element removeIOSTagsElem = XmlUtilities.findNodeByName(xftOptionsElem, "removeIOSTags");
        if (removeIOSTagsElem != null)
        {
        	setRemoveIOSTags(true);
        }
        else
        {
        	setRemoveIOSTags(false);
        }

        Element xmlAnyOrderElem = XmlUtilities.findNodeByName(xftOptionsElem, "xmlAnyOrder");
        if (xmlAnyOrderElem != null)
        {
        	setXmlAnyOrder(true);
        }
        else
        {
        	setXmlAnyOrder(false);
        }
        
        Element convertExceptionToResultElem = XmlUtilities.findNodeByName(xftOptionsElem, "convertExceptionToResult");
        if (convertExceptionToResultElem != null)
        {
        	setConvertExceptionMessageToResult(true);        	
        }
        else
        {
        	setConvertExceptionMessageToResult(false);
        }

        // If the element is absent, the current description is kept.
        Element xftDescriptionElem = XmlUtilities.findNodeByName(xftOptionsElem, "xftDescription");
        if (xftDescriptionElem != null)
        {
            setXftDescription(XmlUtilities.getTextContent(xftDescriptionElem));
        }
        List<Element> tagElems = XmlUtilities.findNodesByName(xftOptionsElem, "tag");
        List<String> tags = new ArrayList<String>();
        for (Element tagElem : tagElems)
        {
            tags.add(XmlUtilities.getTextContent(tagElem));
        }
        // When no tag elements are found, the existing tag list is kept rather than cleared;
        // otherwise it is replaced by the newly read list.
        if (tags.isEmpty() != true)
        {
        	setTags (tags);
        }
    }

    public String getExpectedResultProcessorPackageId()
    {
    	return expectedResultProcessorPackageId;
    }

    public void setExpectedResultProcessorPackageId(String resultProcessorPackageId)
    {
    	this.expectedResultProcessorPackageId = resultProcessorPackageId;
    }

    public String getExpectedResultProcessorFunctionName()
    {
    	return expectedResultProcessorFunctionName;
    }

    public void setExpectedResultProcessorFunctionName(String resultProcessorFunctionName)
    {
    	this.expectedResultProcessorFunctionName = resultProcessorFunctionName;
    }

    public String getActualResultProcessorPackageId()
    {
    	return actualResultProcessorPackageId;
    }

    public void setActualResultProcessorPackageId(String resultProcessorPackageId)
    {
    	this.actualResultProcessorPackageId = resultProcessorPackageId;
    }

    public String getActualResultProcessorFunctionName()
    {
    	return actualResultProcessorFunctionName;
    }

    public void setActualResultProcessorFunctionName(String resultProcessorFunctionName)
    {
    	this.actualResultProcessorFunctionName = resultProcessorFunctionName;
    }

	public String getXftDescription() {
		return xftDescription;
	}

	public void setXftDescription(String xftDescription) {
		this.xftDescription = xftDescription;
		notifyListeners();
	}

	public boolean getRemoveIOSTags() {
		return removeIOSTags;
	}

	public void setRemoveIOSTags(boolean removeIOSTags) {
		this.removeIOSTags = removeIOSTags;
		notifyListeners();
	}

	public boolean getXmlAnyOrder() {
		return xmlAnyOrder;
	}

	public void setXmlAnyOrder(boolean xmlAnyOrder) {
		this.xmlAnyOrder = xmlAnyOrder;
		notifyListeners();
	}

	/**
	 * Lets a caller notify listeners after a change that no setter covers, such as editing the
	 * list returned by getTags in place.
	 */
	public void fireChange() {
		notifyListeners();
	}

	/**
	 * Returns a new, empty ObjectProperties on each call, and setProperties ignores its argument,
	 * so this interface carries none of the options.
	 */
	@Override
	public ObjectProperties getProperties()
	{
		return new ObjectProperties();
	}

	@Override
	public void setProperties(ObjectProperties properties)
	{
	}

	public boolean getConvertExceptionMessageToResult() {
		return convertExceptionMessageToResult;
	}

	public void setConvertExceptionMessageToResult(
			boolean convertExceptionMessageToResult) {
		this.convertExceptionMessageToResult = convertExceptionMessageToResult;
		notifyListeners();
	}

	/**
	 * Returns the stored list itself, not a copy, so edits through it change these options without
	 * notifying listeners.
	 */
	public List<String> getTags()
	{
		return tags;
	}

	/**
	 * Keeps a reference to the caller's list rather than copying it.
	 */
	public void setTags(List<String> tag)
	{
		this.tags = tag;
		notifyListeners();	
	}

}
