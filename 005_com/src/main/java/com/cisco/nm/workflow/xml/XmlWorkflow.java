/*
 * Declares a class with no members in the workflow XML package.
 */
package com.cisco.nm.workflow.xml;

public class XmlWorkflow {
    
}
