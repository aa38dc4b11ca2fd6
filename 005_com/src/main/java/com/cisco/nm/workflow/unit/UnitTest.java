/*
 * Holds one unit test's settings as strings: class names for the initializer, the params generator
 * and the comparator, and the text of the initializer, params-generator and expected-result
 * documents. It can be read from an XML document whose unitTest element has one child per value,
 * and toXml writes the same shape back. The test name is never part of that XML; it is always
 * passed in separately. setExpectedResultDocument is the only setter, so the expected result is
 * the one value that can change after construction.
 */
package com.cisco.nm.workflow.unit;

import com.cisco.nm.util.XmlUtilities;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class UnitTest {
	private final static String UNIT_TEST_TAG = "unitTest";
	private final static String INITIALIZER_CLASS_TAG = "initializerClass";
	private final static String INITIALIZER_DOCUMENT_TAG = "initializerDocument";
	private final static String PARAMS_GENERATOR_CLASS_TAG = "paramsGeneratorClass";
	private final static String PARAMS_GENERATOR_DOCUMENT_TAG = "paramsGeneratorDocument";
	private final static String EXPECTED_RESULT_DOCUMENT_TAG = "expectedResultDocument";
	private final static String COMPARATOR_CLASS_TAG = "comparatorClass";
	
	/**
	 * Each value is the text of the matching child of the unitTest element. Every call to
	 * getStringFromDocument searches for that element again, so constructing a test runs six
	 * separate lookups.
	 */
	public UnitTest(String testName, Document unitTestDocument)
	{
		this(testName, getStringFromDocument(unitTestDocument, INITIALIZER_CLASS_TAG), 
			 getStringFromDocument(unitTestDocument, INITIALIZER_DOCUMENT_TAG), 
			 getStringFromDocument(unitTestDocument, PARAMS_GENERATOR_CLASS_TAG), 
			 getStringFromDocument(unitTestDocument, PARAMS_GENERATOR_DOCUMENT_TAG), 
			 getStringFromDocument(unitTestDocument, EXPECTED_RESULT_DOCUMENT_TAG),
			 getStringFromDocument(unitTestDocument, COMPARATOR_CLASS_TAG));		
	}

	public UnitTest(String testName, String initializerClass, String initializerDocument,
			String paramsGeneratorClass, String paramsGeneratorDocument, String expectedResultDocument, 
			String comparatorClass)
	{
		this.testName = testName;
		this.initializerClass = initializerClass;
		this.initializerDocument = initializerDocument;
		this.paramsGeneratorClass = paramsGeneratorClass;
		this.paramsGeneratorDocument = paramsGeneratorDocument;
		this.expectedResultDocument = expectedResultDocument;
		this.comparatorClass = comparatorClass;
	}
	
	/**
	 * Class names are written as plain text elements and the three documents as CDATA sections, so
	 * markup inside the documents is stored as character data rather than parsed into child
	 * elements. The test name is not written.
	 */
	public Document toXml()
	{
		Document unitTestDocument = XmlUtilities.createDocument();
		Node rootNode = XmlUtilities.appendElement(unitTestDocument, unitTestDocument, UNIT_TEST_TAG);
		XmlUtilities.appendTextElement(unitTestDocument, rootNode, INITIALIZER_CLASS_TAG, initializerClass);
		XmlUtilities.appendCDataElement(unitTestDocument, rootNode, INITIALIZER_DOCUMENT_TAG, initializerDocument);
		XmlUtilities.appendTextElement(unitTestDocument, rootNode, PARAMS_GENERATOR_CLASS_TAG, paramsGeneratorClass);
		XmlUtilities.appendCDataElement(unitTestDocument, rootNode, PARAMS_GENERATOR_DOCUMENT_TAG, paramsGeneratorDocument);
		XmlUtilities.appendCDataElement(unitTestDocument, rootNode, EXPECTED_RESULT_DOCUMENT_TAG, expectedResultDocument);
		XmlUtilities.appendTextElement(unitTestDocument, rootNode, COMPARATOR_CLASS_TAG, comparatorClass);
		return unitTestDocument;
	}
		
	public String getParamsGeneratorClass() 
	{
		return paramsGeneratorClass;
	}
	
	public String getParamsGeneratorDocument() 
	{
		return paramsGeneratorDocument;
	}
	
	public String getExpectedResultDocument() 
	{
		return expectedResultDocument;
	}
	
	/**
	 * This is the only mutable value, and toXml writes whatever expected result was last set here.
	 */
	public void setExpectedResultDocument(String expectedResultDocument)
	{
		this.expectedResultDocument = expectedResultDocument;
	}
	
	public String getInitializerClass()
	{
		return initializerClass;
	}
	
	public String getInitializerDocument()
	{
		return initializerDocument;
	}

	public String getComparatorClass()
	{
		return comparatorClass;
	}
	
	public String getTestName()
	{
		return this.testName;
	}
	
	/**
	 * Finds the unitTest element first, then the named tag beneath that element rather than in the
	 * whole document, and returns the tag's text content.
	 */
	private static String getStringFromDocument(Document unitTestDocument, String tag)
	{
		Node rootNode = XmlUtilities.findNodeByName(unitTestDocument, UNIT_TEST_TAG);
		Node subDocumentNode = XmlUtilities.findNodeByName(rootNode, tag);
		return XmlUtilities.getTextNodes(subDocumentNode);		
	}

	private String testName;
	private String initializerClass;
	private String initializerDocument;
	private String paramsGeneratorClass;
	private String paramsGeneratorDocument;
	private String expectedResultDocument;
	private String comparatorClass;
}
