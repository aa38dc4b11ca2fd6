/*
 * Holds the settings that choose which invocation an XftRecorderImpl treats as main and whether it
 * keeps the observation document. It is written to and read from XML through toXml/toXmlElement
 * and fromXml/fromXmlElement. Only a non-default main function and a true flag produce elements,
 * so the XML form stays minimal.
 */
package com.cisco.nm.expression.function.runrecord;

import com.cisco.nm.util.XmlUtilities;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * This class represents configuration of an XftRecorderImpl
 */
public class XftRecorderConfiguration {
    
    /**
     * Empty package id and name mean no main-function filter, so the recorder takes the first
     * invocation it is asked about as main.
     */
    private String mainFunctionPackageId = "";
    private String mainFunctionName = "";
    private boolean recordObservationDocument = true;

    public Document toXml() {
        Document document = XmlUtilities.createDocument();
        Element xftRecorderConfigElem = XmlUtilities.appendElement(document, document, "xftRecorderConfiguration");
        toXmlElement(document, xftRecorderConfigElem);
        return document;
    }
    
    public void toXmlElement(Document document, Element xftRecorderConfigElem) {
        // The mainFunction element is written only when both values are non-empty, because a
        // partly filled pair has no filtering effect.
        if (mainFunctionPackageId.length()>0 && mainFunctionName.length()>0) {
            Element mainFunctionElem = XmlUtilities.appendElement(document, xftRecorderConfigElem, "mainFunction");
            XmlUtilities.setAttributeValue(document, mainFunctionElem, "packageId", getMainFunctionPackageId());
            XmlUtilities.setAttributeValue(document, mainFunctionElem, "functionName", getMainFunctionName());
        }
        // The flag is stored as the presence of an empty element; when it is false nothing is
        // written.
        if (recordObservationDocument) {
            XmlUtilities.appendElement(document, xftRecorderConfigElem, "recordObservationDocument");
        }
    }
    
    public void fromXml(Document document) {
        // Reads settings from the document's root element, which toXml names
        // xftRecorderConfiguration.
        Element xftRecorderConfigElem = document.getDocumentElement();
        fromXmlElement(xftRecorderConfigElem);
    }
    
    public void fromXmlElement(Element xftRecorderConfigElem) {
        
        Element recordObservationDocumentElem = XmlUtilities.findNodeByName(xftRecorderConfigElem, "recordObservationDocument");
        // An absent element sets the flag to false, so the default of true applies only to objects
        // that have never been loaded from XML.
        if (recordObservationDocumentElem!=null) {
            setRecordObservationDocument(true);
        } else {
            setRecordObservationDocument(false);
        }
        
        Element mainFunctionElem = XmlUtilities.findNodeByName(xftRecorderConfigElem, "mainFunction");
        // Without a mainFunction element the current package id and name are kept; a missing
        // attribute inside it gives the empty string.
        if (mainFunctionElem!=null) {
            setMainFunctionPackageId(XmlUtilities.getAttributeValue(mainFunctionElem, "packageId", ""));
            setMainFunctionName(XmlUtilities.getAttributeValue(mainFunctionElem, "functionName", ""));
        }
    }

    
    public boolean getRecordObservationDocument() {
        return recordObservationDocument;
    }
    public void setRecordObservationDocument(boolean recordObservationDocument) {
        this.recordObservationDocument = recordObservationDocument;
    }
    public String getMainFunctionPackageId() {
        return mainFunctionPackageId;
    }
    public void setMainFunctionPackageId(String mainFunctionPackageId) {
        this.mainFunctionPackageId = mainFunctionPackageId;
    }
    public String getMainFunctionName() {
        return mainFunctionName;
    }
    public void setMainFunctionName(String mainFunctionName) {
        this.mainFunctionName = mainFunctionName;
    }
}
