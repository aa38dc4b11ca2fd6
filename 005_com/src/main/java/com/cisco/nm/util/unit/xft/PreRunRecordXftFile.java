package com.cisco.nm.util.unit.xft;

import com.cisco.nm.pal.config.PALVersion;
import com.cisco.nm.run.RunParameters;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.XmlVersioningUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Pre-Run/Record XFT File represents a file that lets developer specify details of a PDP integration unit-test even before
 * they have added an integration function to a PDP extension.
 * 
 * It matches the format of XFT files on disk.
 */
public class PreRunRecordXftFile extends Observable {
	public static final int PRE_RUN_RECORD_FORMAT_VERSION = 1;
	
	/**
	 * Used to store all the data to be loaded/saved from CannedResponse tag
	 */
	public static class CannedResponse {
		private String deviceId;
		private Map<String, String> inventoryProperties = new HashMap<String, String>();
		private List<String> deviceResponses = new ArrayList<String>();

		public CannedResponse(String deviceId) {
			this.deviceId = deviceId;
		}

		public String getDeviceId() {
			return deviceId;
		}

		public Map<String, String> getInventoryProperties() {
			return inventoryProperties;
		}

		public void setInventoryProperties(Map<String, String> inventoryProperties) {
			this.inventoryProperties = inventoryProperties;
		}

		public List<String> getDeviceResponses() {
			return deviceResponses;
		}

		public void setDeviceResponses(List<String> deviceResponses) {
			this.deviceResponses = deviceResponses;
		}
	}
	
	/**
	 * All files associated with this package and function.
	 */
	private List<String> functionImportedFiles = new ArrayList<String>();
	
	private String functionPackageName = "";
	private String functionName = "";
	private String resultProcessorPackageName = "";
	private String resultProcessorFunctionName = "";
	
	private List<RunParameters> functionParams = new ArrayList<RunParameters>();
	
	private List<CannedResponse> cannedResponses = new ArrayList<CannedResponse>();
	private String expectedResult = "";
	private String expectedResultType = "none";
	private String description = "";
	private boolean removeIOSRequest = false;
	private boolean expectedResultAnyOrder = false;
	
	private String expectedObservation = "";
	
	/**
	 * Loads XFT file onto the memory
	 * 
	 * @param mainDoc XFT file parsed into memory
	 */
	public void load(Document mainDoc) throws XftException {

		// Only a single importedFile element is read, so the list holds at most one entry after a
		// load.
		functionImportedFiles.clear();
		String importedFile = XmlUtilities.getNodeContentsByName(mainDoc.getDocumentElement(), "importedFile");
		if (importedFile != null) {
			functionImportedFiles.add(importedFile);
		}
		
		// Missing elements fall back to "", so these fields never become null from a load.
		functionName = XmlUtilities.getNodeContentsByName(mainDoc.getDocumentElement(), "functionName", "");
		functionPackageName = XmlUtilities.getNodeContentsByName(mainDoc.getDocumentElement(), "functionPackageName", "");

		// Process function parameters
		functionParams.clear();
		Element paramNode = XmlUtilities.findNodeByName(mainDoc.getDocumentElement(), "functionParams");
		if (paramNode != null) {
			for (Element paramElement : XmlUtilities.getChildElements(paramNode)) {
				String value = XmlUtilities.getTextNodes(paramElement);
				String type = paramElement.getAttribute("type");
				// A param with no type attribute gets read as a string parameter; getAttribute
				// returns "" rather than null when absent.
				if (type.length() == 0) {
					type = RunParameters.PARAM_TYPES_STRING; 
				}
				
				functionParams.add(new RunParameters(value, type));
			}
		}

		// Process result processor information
		resultProcessorFunctionName = XmlUtilities.getNodeContentsByName(mainDoc.getDocumentElement(), "resultProcessorFunctionName", "");
		resultProcessorPackageName = XmlUtilities.getNodeContentsByName(mainDoc.getDocumentElement(), "resultProcessorPackageName", "");
		
		// Process expected result
		expectedResult = "";
		expectedResultType = "none";	// Could be none, string, xml
		Element expectedResultNode = XmlUtilities.findNodeByName(mainDoc.getDocumentElement(), "expectedResult");
		if (expectedResultNode != null) {
			expectedResult = XmlUtilities.getTextNodes(expectedResultNode);
			expectedResultType = expectedResultNode.getAttribute("type");
			// An expectedResult element without a type attribute is treated as "none", the same as
			// having no element at all.
			if (expectedResultType == null || expectedResultType.length() == 0) {
				expectedResultType = "none";
			}
		}
		expectedResultAnyOrder = Boolean.parseBoolean(XmlUtilities.getNodeContentsByName(mainDoc.getDocumentElement(), "expectedResultAnyOrder", "false"));
		
		// Process canned responses from script
		cannedResponses.clear();
		List<Element> newCannedResponses = XmlUtilities.getChildElements(mainDoc.getDocumentElement(), "cannedResponse");
		// Legacy cliResponse tags are read only when there are no cannedResponse elements,
		// includeCLIResponse is not false, and at least one function parameter exists to supply
		// the device id.
		boolean includeCLIResponse = Boolean.parseBoolean(XmlUtilities.getNodeContentsByName(mainDoc.getDocumentElement(), "includeCLIResponse", "true"));
		
		// The parameter check keeps createLegacyCannedResponse from failing on
		// functionParams.get(0) when the list is empty.
		if (newCannedResponses.isEmpty() && includeCLIResponse && !(functionParams.size() < 1)) {

			CannedResponse cannedResponse = null;
			// No cannedResponse tags, so the older cliResponse tags are processed.
			for (int i = 0; i < 5; i++) {
				String cliResponse = XmlUtilities.getNodeContentsByName(mainDoc.getDocumentElement(), "cliResponse" + (i+1), null);
				if (cliResponse != null) {
					if (cannedResponse == null) {
						/*
						 * We assume single device support, so we create only one CannedResponse object for all the device responses.
						 * The first function parameter is taken as the device id.
						 */
						cannedResponse = createLegacyCannedResponse();
					}
						
					cannedResponse.getDeviceResponses().add(cliResponse);
				}
				else if (i == 0) {
					cliResponse = XmlUtilities.getNodeContentsByName(mainDoc.getDocumentElement(), "cliResponse", null);
					if (cliResponse != null) {
						if (cannedResponse == null) {
							/*
							 * We assume single device support, so we create only one CannedResponse object for all the device responses.
							 * The first function parameter is taken as the device id.
							 */
							cannedResponse = createLegacyCannedResponse();
						}
							
						cannedResponse.getDeviceResponses().add(cliResponse);
					}
				}
			}
			
			// The cliVersion block alone is enough to create the legacy canned response, even when
			// no cliResponse tags exist.
			Element cliVersionNode = XmlUtilities.findNodeByName(mainDoc.getDocumentElement(), "cliVersion");
			if (cliVersionNode != null) {
				if (cannedResponse == null) {
					/*
					 * We assume single device support, so we create only one CannedResponse object for all the device responses.
					 * The first function parameter is taken as the device id.
					 */
					cannedResponse = createLegacyCannedResponse();
				}
				
				cannedResponse.getInventoryProperties().put("version", XmlUtilities.getNodeContentsByName(cliVersionNode, "version", ""));
				cannedResponse.getInventoryProperties().put("software", XmlUtilities.getNodeContentsByName(cliVersionNode, "software", ""));
				cannedResponse.getInventoryProperties().put("variant", XmlUtilities.getNodeContentsByName(cliVersionNode, "variant", ""));
			}
			
		} else {
			/*
			 * Newer version of CannedResponse tag is available.
			 */
			for (Element cannedResponseElement : newCannedResponses) {
				// A missing deviceId attribute gives "" as the device id.
				String deviceId = cannedResponseElement.getAttribute("deviceId");
				CannedResponse cannedResponse = new CannedResponse(deviceId);
				
				for (Element deviceResponseElement : XmlUtilities.getChildElements(cannedResponseElement, "deviceResponse")) {
					String deviceResponse = XmlUtilities.getTextNodes(deviceResponseElement);
					cannedResponse.getDeviceResponses().add(deviceResponse);
				}
				
				for (Element inventoryElement : XmlUtilities.getChildElements(cannedResponseElement, "inventoryProperty")) {
					String inventoryName = inventoryElement.getAttribute("name");
					String inventoryValue = XmlUtilities.getTextNodes(inventoryElement);
					
					// A repeated inventoryProperty name keeps only the last value read.
					cannedResponse.getInventoryProperties().put(inventoryName, inventoryValue);
				}
				
				cannedResponses.add(cannedResponse);
			}
		}
		
		description = XmlUtilities.getNodeContentsByName(mainDoc.getDocumentElement(), "description", "");
		removeIOSRequest = Boolean.parseBoolean(XmlUtilities.getNodeContentsByName(mainDoc.getDocumentElement(), "removeIOSRequest", "false"));

		// Reset so a file without expectedObservation does not keep the previous value.
		expectedObservation = "";
		Element expectedObservationNode = XmlUtilities.findNodeByName(mainDoc.getDocumentElement(), "expectedObservation");
		if (expectedObservationNode != null) {
			expectedObservation = XmlUtilities.getTextNodes(expectedObservationNode);
		}
	}

	/**
	 * Converts XFT file for writing to the disk
	 * 
	 * @return Xft DOM Document instance for writing to the disk
	 */
	public Document toDocument() {
		Document doc = XmlUtilities.createDocument();
		Element unitTestElement = (Element) doc.appendChild(doc.createElementNS(null, "unitTest"));
		// The SDK and format versions are stamped on the document so readers can tell which layout
		// it follows.
		XmlVersioningUtils.setSdkVersion(doc, PALVersion.getInstance().getIntegrationVersion());
		// Set the format version of the pre-run record XFT file
		XmlVersioningUtils.setFormatVersion(doc, PRE_RUN_RECORD_FORMAT_VERSION);

		XmlUtilities.appendTextElement(doc, unitTestElement, "description", description);
		
		// Add function information
		XmlUtilities.appendTextElement(doc, unitTestElement, "functionName", functionName);
		XmlUtilities.appendTextElement(doc, unitTestElement, "functionPackageName", functionPackageName);
		
		Element functionParamsElement = (Element) unitTestElement.appendChild(doc.createElementNS(null, "functionParams"));
		for (RunParameters functionParam : functionParams) {
			Element functionParamElement = XmlUtilities.appendTextElement(doc, functionParamsElement, "functionParam", functionParam.getValue());
			functionParamElement.setAttribute("type", functionParam.getType());
		}
		// Add result processor information
		XmlUtilities.appendTextElement(doc, unitTestElement, "resultProcessorPackageName", resultProcessorPackageName);
		XmlUtilities.appendTextElement(doc, unitTestElement, "resultProcessorFunctionName", resultProcessorFunctionName);

		// Canned responses
		for (CannedResponse cannedResponse : cannedResponses) {
			Element cannedResponseElement = (Element) unitTestElement.appendChild(doc.createElementNS(null, "cannedResponse"));
			// Each canned response becomes its own element keyed by device id, matching the newer
			// layout that load handles.
			cannedResponseElement.setAttributeNS(null, "deviceId", cannedResponse.getDeviceId());
			
			for (String deviceResponse : cannedResponse.getDeviceResponses()) {
				// CDATA keeps raw device output, which may contain markup characters, unescaped in
				// the file.
				XmlUtilities.appendCDataElement(doc, cannedResponseElement, "deviceResponse", deviceResponse);
			}
			
			// Inventory properties are written in HashMap iteration order, so their order in the
			// file is not fixed.
			for (Map.Entry<String, String> entry : cannedResponse.getInventoryProperties().entrySet()) {
				Element inventoryElement = XmlUtilities.appendCDataElement(doc, cannedResponseElement, "inventoryProperty", entry.getValue());
				inventoryElement.setAttributeNS(null, "name", entry.getKey());
			}
		}
		
		// Add expected result
		Element expectedResultElement = (Element) unitTestElement.appendChild(doc.createElementNS(null, "expectedResult"));
		// The expected result is always written, empty when unset, together with its type
		// attribute.
		expectedResultElement.appendChild(doc.createCDATASection(expectedResult));
		expectedResultElement.setAttributeNS(null, "type", expectedResultType);
		XmlUtilities.appendTextElement(doc, unitTestElement, "expectedResultAnyOrder", Boolean.toString(expectedResultAnyOrder)); 
		XmlUtilities.appendTextElement(doc, unitTestElement, "removeIOSRequest", Boolean.toString(removeIOSRequest)); 

		Element expectedObservationElement = (Element) unitTestElement.appendChild(doc.createElementNS(null, "expectedObservation"));
		expectedObservationElement.appendChild(doc.createCDATASection(expectedObservation));
		return doc;
	}
	
	/**
	 * @return Files associated with this function.
	 */
	public List<String> getFunctionImportedFiles() {
		return functionImportedFiles;
	}
	
	/**
	 *  @return Package of function
	 */
	public String getFunctionPackageName() {
		return functionPackageName;
	}

	/**
	 * @param functionPackageName Package of function
	 */
	public void setFunctionPackageName(String functionPackageName) {
		this.functionPackageName = functionPackageName;
		// setChanged only marks the object; observers are told nothing until fireChange is called.
		setChanged();
	}

	/**
	 * @return Function name
	 */
	public String getFunctionName() {
		return functionName;
	}
	
	/**
	 * @param functionName Function name
	 */
	public void setFunctionName(String functionName) {
		this.functionName = functionName;
		setChanged();
	}

	/**
	 * @return List of parameters that will be passed in when script is executed
	 */
	public List<RunParameters> getFunctionParams() {
		return functionParams;
	}
	
	/**
	 * @param functionParams List of parameters that will be passed in when script is executed
	 */
	public void setFunctionParams(List<RunParameters> functionParams) {
		this.functionParams = functionParams;
		setChanged();
	}

	/**
	 * @return Package of result processor function
	 */
	public String getExpectedResultProcessorPackageName() {
		return resultProcessorPackageName;
	}
	
	/**
	 * @param resultProcessorPackageName Package of result processor function
	 */
	public void setExpectedResultProcessorPackageName(String resultProcessorPackageName) {
		this.resultProcessorPackageName = resultProcessorPackageName;
		setChanged();
	}
	
	/**
	 * @return Result processor function
	 */
	public String getExpectedResultProcessorFunctionName() {
		return resultProcessorFunctionName;
	}

	/**
	 * @param resultProcessorFunctionName Result processor function
	 */
	public void setExpectedResultProcessorFunctionName(String resultProcessorFunctionName) {
		this.resultProcessorFunctionName = resultProcessorFunctionName;
		setChanged();
	}

	/**
	 * @return List of canned responses
	 */
	public List<CannedResponse> getCannedResponses() {
		return cannedResponses;
	}

	/**
	 * @param cannedResponses List of canned responses
	 */
	public void setCannedResponses(List<CannedResponse> cannedResponses) {
		this.cannedResponses = cannedResponses;
		setChanged();
	}

	/**
	 * @param expectedResult expected result of the function
	 */
	public void setExpectedResult(String expectedResult) {
		this.expectedResult = expectedResult;
		setChanged();
	}

	/**
	 * @return expected result of the function
	 */
	public String getExpectedResult() {
		return expectedResult;
	}

	/**
	 * @param expectedResultType type of result returned by this function - could be xml, string or none
	 */
	public void setExpectedResultType(String expectedResultType) {
		this.expectedResultType = expectedResultType;
		setChanged();
	}

	/**
	 * @return true if data may appear in any order in the result of this function test, otherwise false
	 */
	public boolean getExpectedResultAnyOrder() {
		return expectedResultAnyOrder;
	}

	/**
	 * @param expectedResultAnyOrder true if data may appear in any order in the result of this function test, otherwise false
	 */
	public void setExpectedResultAnyOrder(boolean expectedResultAnyOrder) {
		this.expectedResultAnyOrder = expectedResultAnyOrder;
		setChanged();
	}

	/**
	 * @return type of result returned by this function - could be xml, string or none
	 */
	public String getExpectedResultType() {
		return expectedResultType;
	}
	
	/**
	 * @param description Description of this unit test
	 */
	public void setDescription(String description) {
		this.description = description;
		setChanged();
	}

	/**
	 * @return Description of this unit test
	 */
	public String getDescription() {
		return description;
	}
	
	/**
	 * @return true if the IOS request should be removed for this xft file
	 */
	public boolean getRemoveIOSRequest() {
		return removeIOSRequest;
	}

	/**
	 * @param removeIOSRequest true if the IOS request should be removed for this xft file
	 */
	public void setRemoveIOSRequest(boolean removeIOSRequest) {
		this.removeIOSRequest = removeIOSRequest;
		setChanged();
	}

	/**
	 * @return expected observation
	 */
	public String getExpectedObservation() {
		return expectedObservation;
	}

	/**
	 * @param expectedObservation expected observation
	 */
	public void setExpectedObservation(String expectedObservation) {
		this.expectedObservation = expectedObservation;
		setChanged();
	}

	/**
	 * @return Assembles single set of canned responses on specified device from older version of XFT file.
	 */
	private CannedResponse createLegacyCannedResponse() {
		String deviceId = functionParams.get(0).getValue();
		CannedResponse cannedResponse = new CannedResponse(deviceId);
		// Added to the list straight away, so later responses and inventory values go into this
		// same shared object.
		cannedResponses.add(cannedResponse);
		expectedResultType = "xml";
		expectedResultAnyOrder = true;
		
		return cannedResponse;
	}

	/**
	 * Notifies observers of changes and clears the changed state.
	 */
	public void fireChange() {
		super.notifyObservers();
		clearChanged();
	}
}
