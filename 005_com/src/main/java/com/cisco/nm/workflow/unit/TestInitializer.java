/*
 * Contract for setting up and tearing down a test environment, with each step driven by an
 * initializer XML document.
 */
package com.cisco.nm.workflow.unit;

import org.w3c.dom.Document;

public interface TestInitializer {
	public void initializeTestEnvironment(Document testInitializerDocument) throws TestInitializerException;
	public void tearDownTestEnvironment(Document testInitializerDocument) throws TestInitializerException;
}
