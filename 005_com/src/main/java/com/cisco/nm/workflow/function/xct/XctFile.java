package com.cisco.nm.workflow.function.xct;

import com.cisco.nm.schemas.SchemaMgmt;
import com.cisco.nm.schemas.SchemaUtils;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.XmlVersioningRuntimeException;
import com.cisco.nm.util.XmlVersioningUtils;
import com.cisco.nm.util.config.JmxMgmt;
import com.cisco.nm.workflow.config.XDEVersion;
import com.cisco.nm.workflow.schemas.XDESchemaProvider;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import javax.xml.validation.Schema;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXParseException;

public class XctFile extends Observable {	
	
	private static final String XCT_FUNCTION_SET = "xctFunctionSet";
	private static final String DESCRIPTION = "description";
	private static final String CONSTANTS = "constants";
	private static final String CONSTANT = "constant";
	private static final String NAME = "name";
	private static final String VALUE = "value";
	/**
	 * Highest file format version this code reads, and the version written on save.
	 */
	private static final int FORMAT_VERSION = 1;
	private String description = "";
	/**
	 * getConstants returns this live list; edits to it do not mark the object changed.
	 */
	private List<XctConstant> constants = new ArrayList<XctConstant>();
	
	public static class XctConstant {
		private String name;
		private String value;
		private String description;
		
		public XctConstant(String name, String value, String description) {
			this.name = name;
			this.value = value;
			this.description = description;
		}

		public String getName() {
			return this.name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getValue() {
			return value;
		}
		
		public void setValue(String value) {
			this.value = value;
		}
		
		public String getDescription() {
			return this.description;
		}

		public void setDescription(String description) {
			this.description = description;
		}
	}
	
	public String getDescription() {
		return description;
	}
	
	public void setDescription(String description) {
		this.description = description;
		setChanged();
	}
	
	public List<XctConstant> getConstants() {
		return this.constants;
	}

	public void setConstants(List<XctConstant> constants) {
		this.constants = constants;
		setChanged();
	}	
	
	public void load(InputStream inputStream) throws XctException{	
		Document document;
		try {
			document = XmlUtilities.inputStreamToDocumentWithException(inputStream);
			// Validation runs when JMX management is not initialized, or when it is and resource
			// validation is enabled.
			if (!JmxMgmt.isInitialized() || SchemaMgmt.getInstance().getValidateResources()) {
				Schema constantsSchema = XDESchemaProvider.getInstance().getSchema("xdeConstants.xsd");		
				try {
					XmlUtilities.validate(document, constantsSchema);
				} catch (SAXParseException spe) {
					// Only a root with no namespace gets a second try against the legacy schema; a
					// namespaced document fails on the first schema.
					if (document.getDocumentElement().getNamespaceURI() != null) {
						throw spe;
					}
					//if it's empty namespace then try again with legacy schema
					Schema constantsLegacySchema = XDESchemaProvider.getInstance().getSchema("xdeConstantsLegacy.xsd");
					XmlUtilities.validate(document, constantsLegacySchema);
				}
			}
		} catch (Exception e) {
			// Every parse or validation failure becomes an XctException carrying only the message,
			// not the cause.
			throw new XctException("Error loading XCT file: " + e.getMessage());
		}
		
		fromXml(document);
	}
	
	private void fromXml(Document document) throws XctException {
		Node rootNode = XmlUtilities.findNodeByName(document, XCT_FUNCTION_SET);
		
		int fileFormatVersion = XmlVersioningUtils.getFormatVersion(document);
		
		// A file written in a newer format, such as version 2 against FORMAT_VERSION 1, is
		// rejected; older or equal versions are read.
		if(fileFormatVersion > XctFile.FORMAT_VERSION){
			XmlVersioningRuntimeException cause = new XmlVersioningRuntimeException(
					"XCT Constants File", XctFile.FORMAT_VERSION, fileFormatVersion, 
					XDEVersion.getInstance().getIntegrationVersion(), 
					XmlVersioningUtils.getSdkVersion(document));
			throw new XctException("Format version problem: " + cause.getMessage(), cause);
		}
		
		Node constantsNode = XmlUtilities.findNodeByName(rootNode, CONSTANTS);
		
		Node descriptionNode = XmlUtilities.findNodeByName(rootNode, DESCRIPTION);
		// Without a description element the previous description is kept.
		if (descriptionNode != null) {
			setDescription( XmlUtilities.getTextNodes(descriptionNode) );
		}
	
		List<XctConstant> constants = getConstants();
		// The existing list is cleared in place, so a list obtained earlier from getConstants sees
		// the new contents; a missing name or value throws midway, leaving only the constants read
		// before it.
		constants.clear();
		
		List<Element> constantNodes = XmlUtilities.findNodesByName(constantsNode, CONSTANT);
		for(Element constantNode : constantNodes){
			String cName;
			// Description is optional and defaults to empty; name and value are required.
			String cDescription = "";
			String cValue;
			Element nameNode = XmlUtilities.findNodeByName(constantNode, NAME);
			if(nameNode == null){
				throw new XctException("Missing name node");
			}
			cName = XmlUtilities.getTextNodes(nameNode);
			
			Element valueNode = XmlUtilities.findNodeByName(constantNode, VALUE);
			if(valueNode == null){
				throw new XctException("Missing value node");
			}
			cValue = XmlUtilities.getTextNodes(valueNode);
			
			Element cDescriptionNode = XmlUtilities.findNodeByName(constantNode, DESCRIPTION);
			if (cDescriptionNode != null) {
				cDescription = XmlUtilities.getTextNodes(cDescriptionNode);
			}
			constants.add(new XctConstant(cName, cValue, cDescription));
		}
	}
	
	public void save(OutputStream outputStream) throws IOException {

		Document document = toDocument();
		
		// The bytes are encoded as UTF-8.
		outputStream.write( XmlUtilities.prettyPrint(document).getBytes("UTF-8") );
	}
	
	public Document toDocument() {

		Document document = XmlUtilities.createDocument();

		// The root is in the constants namespace, while the child elements below are created with
		// no namespace.
		Node rootNode = document.createElementNS("http://www.cisco.com/cfr2", XCT_FUNCTION_SET);
		document.appendChild(rootNode);
		
		//insert version information
		XmlVersioningUtils.setSdkVersion(document, XDEVersion.getInstance().getIntegrationVersion());
		XmlVersioningUtils.setFormatVersion(document, XctFile.FORMAT_VERSION); 
		
		// Blank descriptions, including whitespace-only ones, are left out of the file.
		if (description.trim().length() > 0) {
			XmlUtilities.appendTextElement(document, rootNode, DESCRIPTION, description);
		}
		
		Node constantsNode = document.createElementNS(null, CONSTANTS);
		rootNode.appendChild(constantsNode);
		
		for(XctConstant constant : getConstants()){
			
			Node constantNode = document.createElementNS(null, CONSTANT);
			constantsNode.appendChild(constantNode);
			
			XmlUtilities.appendTextElement(document, constantNode, NAME, constant.getName());
			// The value is written as CDATA so markup characters in it are kept as text; the name
			// is plain text.
			XmlUtilities.appendCDataElement(document, constantNode, VALUE, constant.getValue());
			
			String cDescription = constant.getDescription();
			// Each constant description must be non-null, since trim is called on it.
			if (cDescription.trim().length() > 0) {
				XmlUtilities.appendCDataElement(document, constantNode, DESCRIPTION, cDescription);
			}
		}
		
		// Points the document at the current constants schema, not the legacy one.
		SchemaUtils.setSchemaReference(document, "http://www.cisco.com/cfr2", "xdeConstants.xsd");
			
		return document;	
	}
	
	public void fireChange() {
		// Observable notifies only if the object is marked changed, so edits made solely through
		// getConstants trigger nothing here.
		super.notifyObservers();
		clearChanged();
	}
}
