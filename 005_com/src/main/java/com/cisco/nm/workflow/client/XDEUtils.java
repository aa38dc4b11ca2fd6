package com.cisco.nm.workflow.client;

import com.cisco.nm.capabilities.Capabilities;
import com.cisco.nm.schemas.SchemaUtils;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.types.Value;
import com.cisco.nm.util.types.ValueUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Utilities for working with XDE external interface to ensure compliance
 * to that interface.
 * 
 *
 */
public class XDEUtils { 
	
	/**
	 * Structure to hold capability options to be passed to createParamDoc
	 */
	public static class CapabilityOption {
		
		private Capabilities.Capability capability;
		private boolean onOff;
		
		public CapabilityOption(Capabilities.Capability capability, boolean onOff) {
			this.capability = capability;
			this.onOff = onOff;
		}
		
		public Capabilities.Capability getCapability() {
			return capability;
		}
		
		public boolean getOnOff() {
			return onOff;
		}
		
	}
	
	/**
	 * Structure to hold the credentials for this request to be passed to
	 * createParamDoc.
	 */
	public static class CredentialOption {
		private String subject;
		private String name;
		private String type;
		private String value;
		
		public CredentialOption(String subject, String name, String type, String value) {
			this.subject = subject;
			this.name = name;
			this.type = type;
			this.value = value;
		}
		
		public String getSubject() {
			return subject;
		}
		
		public String getName() {
			return name;
		}
		
		public String getType() {
			return type;
		}
		
		public String getValue() {
			return value;
		}
	}
			
	/**
	 * Create the params document for this given workflow. The document will be
	 * assigned the XDE params namespace.
	 * 
	 * @param packageId
	 *            to run for this workflow
	 * @param workflowName
	 *            to run from this workflow
	 * @param debug
	 *            whether or not to install the expression debugger
	 * @param parameters
	 *            as a variable length argument list
	 * 
	 * @return XPath expression document to be used in runWorkflow or produced
	 *         when externalFunction is called
	 * 
	 * @see XDE
	 */
	public static String createParamDoc(String packageId, String workflowName, boolean debug, String... parameters) {
		// Arrays.asList keeps argument order; no parameters gives an empty list and no argument
		// elements.
		return createParamDoc(packageId, workflowName, debug, Arrays.asList(parameters));
	}

	/**
	 * Create the params document for this given workflow. The document will be
	 * assigned the XDE params namespace.
	 * 
	 * @param packageId
	 *            to run for this workflow
	 * @param workflowName
	 *            to run from this workflow
	 * @param debug
	 *            whether or not to install the expression debugger
	 * @param parameters
	 *            list of argument values
	 * 
	 * @return XPath expression document to be used in runWorkflow or produced
	 *         when externalFunction is called
	 * 
	 * @see XDE
	 */
	public static String createParamDoc(String packageId, String workflowName, boolean debug, List<String> parameters) {
		// Defaults to no capability elements.
		return createParamDoc(packageId, workflowName, debug, parameters, new ArrayList<CapabilityOption>());
	}
	
	/**
	 * Create the params document for this given workflow. The document will be
	 * assigned the XDE params namespace.
	 * 
	 * @param packageId
	 *            to run for this workflow
	 * @param workflowName
	 *            to run from this workflow
	 * @param debug
	 *            whether or not to install the expression debugger
	 * @param parameters
	 *            list of argument values
	 * @param capabilities
	 *            list of capabilities generated for this workflow
	 * 
	 * @return XPath expression document to be used in runWorkflow or produced
	 *         when externalFunction is called
	 * 
	 * @see XDE
	 */
	public static String createParamDoc(String packageId, String workflowName, boolean debug, List<String> parameters, List<CapabilityOption> capabilities) {
		// Defaults to no credentials, which also means no credentials element is written.
		return createParamDoc(packageId, workflowName, debug, parameters, capabilities, new ArrayList<CredentialOption>());
	}
	
	/**
	 * Create the params document for this given workflow. The document will be
	 * assigned the XDE params namespace.
	 * 
	 * @param packageId
	 *            to run for this workflow
	 * @param workflowName
	 *            to run from this workflow
	 * @param debug
	 *            whether or not to install the expression debugger
	 * @param parametersStrings
	 *            list of argument values
	 * @param capabilities
	 *            list of capabilities generated for this workflow
	 * @param credentials
	 *            list of credentials generated for this workflow
	 * 
	 * @return XPath expression document to be used in runWorkflow or produced
	 *         when externalFunction is called
	 * 
	 * @see XDE
	 */
	public static String createParamDoc(String packageId, String workflowName, boolean debug, List<String> parametersStrings, List<CapabilityOption> capabilities, List<CredentialOption> credentials) {
		// Every string becomes a Value, so each argument's type attribute reflects what asValues
		// assigns rather than a caller-chosen type.
		List<Value> parameters = ValueUtils.asValues(parametersStrings);
		return createValueParamDoc(packageId, workflowName, debug, parameters, capabilities, credentials);
	}
	
	/**
	 * Create the params document from typed argument values; each argument
	 * carries its value type as an attribute.
	 */
	public static String createValueParamDoc(String packageId, String workflowName, boolean debug, List<Value> parameters, List<CapabilityOption> capabilities, List<CredentialOption> credentials) {
		Document document = XmlUtilities.createDocument();
		// Only the root element is in the namespace; children are created with a null namespace
		// and so sit unqualified.
		Element paramsElement = (Element)document.appendChild(document.createElementNS("http://www.cisco.com/cfr2", "params"));
		SchemaUtils.setSchemaReference(document, "http://www.cisco.com/cfr2", "xdeParams.xsd");
		
		Element packageElement = (Element)paramsElement.appendChild(document.createElementNS(null, "package"));
		packageElement.appendChild(document.createTextNode(packageId));
		Element workflowElement = (Element)paramsElement.appendChild(document.createElementNS(null, "workflow"));
		workflowElement.appendChild(document.createTextNode(workflowName));
		Element debugElement = (Element)paramsElement.appendChild(document.createElementNS(null, "debug"));
		debugElement.appendChild(document.createTextNode(debug ? "true" : "false"));
		
		// Add parameters
		for (Value parameter : parameters) {
			Element paramElement = (Element)paramsElement.appendChild(document.createElementNS(null, "argument"));
			paramElement.appendChild(document.createTextNode(parameter.asString()));
			// The type attribute is the string form of the value type, letting the reader rebuild
			// a typed Value from the text.
			paramElement.setAttribute("type", "" + parameter.getValueType());
		}
		// Add capabilities
		for (CapabilityOption capability : capabilities) {
			Element capaElement = (Element)paramsElement.appendChild(document.createElementNS(null, "capability"));
			// A capability set to false is still written, as "off", so it is passed through
			// explicitly rather than omitted.
			capaElement.appendChild(document.createTextNode(capability.getOnOff() ? "on" : "off"));
			capaElement.setAttributeNS(null, "name", capability.getCapability().toString());
		}
		// Add credentials
		Element credentialsElement = null;
		// The credentials wrapper is only created when at least one credential exists, so an empty
		// list leaves no element.
		if (!credentials.isEmpty()) {
			credentialsElement = (Element)paramsElement.appendChild(document.createElementNS(null, "credentials"));
		}
		if (credentialsElement != null) {
			for (CredentialOption credential : credentials) {
				Element credentialElement = (Element)credentialsElement.appendChild(document.createElementNS(null, "credential"));
				// The credential value goes in element text while subject, name and type are
				// attributes.
				credentialElement.appendChild(document.createTextNode(credential.getValue()));
				credentialElement.setAttributeNS(null, "subject", credential.getSubject());
				credentialElement.setAttributeNS(null, "name", credential.getName());
				credentialElement.setAttributeNS(null, "type", credential.getType());
			}
		}
		// The pretty-printed root element is returned as the document string, in the order
		// package, workflow, debug, arguments, capabilities, credentials.
		String paramDocString = XmlUtilities.prettyPrint(document.getDocumentElement());
		
		return paramDocString;
	}
}
