/*
 * Management interface for the schema switches: each boolean property is a getter and setter pair,
 * and the getter carries the MgmtPropertyDoc description for it, while the interface itself
 * carries an MgmtDoc description. SchemaMgmt implements it, and its getInstance returns this type,
 * so callers reach only these getters and setters through that handle.
 */
package com.cisco.nm.schemas;

import com.cisco.nm.util.config.MgmtDoc;
import com.cisco.nm.util.config.MgmtPropertyDoc;

@MgmtDoc(description = "XDE/PAL schema validation")
public interface SchemaMgmtMBean {

	/**
	 * Only the getters are annotated; the setters carry no description of their own.
	 */
	@MgmtPropertyDoc(description = "If true, XML documents loaded as resources are schema-validated")
	public boolean getValidateResources();

	public void setValidateResources(boolean validateResources);

	@MgmtPropertyDoc(description = "If true, schemas are loaded from PAL actions.")
	public boolean getLoadActionSchemas();

	public void setLoadActionSchemas(boolean loadActionSchemas);

	@MgmtPropertyDoc(description = "If true, parser rules are checked against schemas using static analysis.")
	public boolean getValidateRules();

	public void setValidateRules(boolean validateRules);

	@MgmtPropertyDoc(description = "If true, overrides the org.apache.xml.dtm.DTMManager system property to sets the default DTMManager org.apache.xml.dtm.ref.DTMManagerDefault.")
	public boolean getDefaultDTMManager();

	public void setDefaultDTMManager(boolean defaultDTMManager);

	@MgmtPropertyDoc(description = "If true, makes use of the custom xalan 2.7.2 code to vastly improve xpath and transform concurrency.")
	public boolean getDtmMangerOptimization();

	public void setDtmMangerOptimization(boolean dtmMangerOptimization);

	@MgmtPropertyDoc(description = "If true, tries to compile all XPaths using the simple evaluator first.")
	public boolean getXpathAutoSimplification();

	public void setXpathAutoSimplification(boolean xpathAutoSimplification);
}
