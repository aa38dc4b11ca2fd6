/*
 * Holds six boolean switches for schema handling and exposes them through the SchemaMgmtMBean
 * interface, each starting true. Every setter saves the previous value, stores the new one and
 * then calls the inherited notifyAttributeChange with the attribute name constant, the Boolean
 * type name and both values, so a listener that reads the field during notification already sees
 * the new state. getInstance does not construct a bean; it looks one up in JmxMgmt by this class's
 * canonical name and returns whatever was registered there, cast to the interface.
 */
package com.cisco.nm.schemas;

import com.cisco.nm.util.config.JmxMgmt;
import com.cisco.nm.util.config.JmxMgmtBean;

public class SchemaMgmt extends JmxMgmtBean implements SchemaMgmtMBean {

	/**
	 * Attribute names passed to notifyAttributeChange, one per setter; a listener tells changes
	 * apart by these strings, so renaming one changes what listeners receive.
	 */
	public static final String VALIDATE_RESOURCES = "ValidateResources";
	public static final String VALIDATE_RULES = "ValidateRules";
	public static final String DEFAULT_DTM_MANAGER = "DefaultDTMManager";
	/**
	 * The attribute name sent with xpathAutoSimplification changes.
	 */
	public static final String XPATH_SIMPLIFICATION = "XpathAutoSimplification";
	/**
	 * The attribute name sent with dtmMangerOptimization changes.
	 */
	public static final String DTM_MANAGER_OPTIMIZATION = "DtmMangerOptimization";
	public static final String LOAD_ACTION_SCHEMAS = "LoadActionSchemas";

	/**
	 * All six switches default to true, so a fresh bean has every feature enabled until a setter
	 * turns it off.
	 */
	private boolean loadActionSchemas = true;
	private boolean validateResources = true;
	private boolean validateRules = true;
	private boolean dtmMangerOptimization = true;
	private boolean defaultDTMManager = true;
	private boolean xpathAutoSimplification = true;

	@Override
	public boolean getLoadActionSchemas() {
		return loadActionSchemas;
	}

	@Override
	public void setLoadActionSchemas(boolean loadActionSchemas) {
		// The old value is read before the assignment so the notification can carry both states;
		// there is no equality check, so setting the same value still sends a change with equal
		// old and new values.
		boolean oldloadActionSchemas = this.loadActionSchemas;
		this.loadActionSchemas = loadActionSchemas;
		super.notifyAttributeChange(LOAD_ACTION_SCHEMAS, Boolean.class.getCanonicalName(), oldloadActionSchemas, loadActionSchemas);
	}

	@Override
	public boolean getValidateResources() {
		return validateResources;
	}

	@Override
	public void setValidateResources(boolean validateResources) {
		boolean oldValidateResources = this.validateResources;
		this.validateResources = validateResources;
		super.notifyAttributeChange(VALIDATE_RESOURCES, Boolean.class.getCanonicalName(), oldValidateResources, validateResources);
	}

	@Override
	public boolean getValidateRules() {
		return validateRules;
	}

	@Override
	public void setValidateRules(boolean validateRules) {
		boolean oldValidateRules = this.validateRules;
		this.validateRules = validateRules;
		super.notifyAttributeChange(VALIDATE_RULES, Boolean.class.getCanonicalName(), oldValidateRules, validateRules);
	}

	@Override
	public boolean getDtmMangerOptimization() {
		return dtmMangerOptimization;
	}

	@Override
	public void setDtmMangerOptimization(boolean dtmMangerOptimization) {
		boolean olddtmMangerOptimization = this.dtmMangerOptimization;
		this.dtmMangerOptimization = dtmMangerOptimization;
		super.notifyAttributeChange(DTM_MANAGER_OPTIMIZATION, Boolean.class.getCanonicalName(), olddtmMangerOptimization, dtmMangerOptimization);
	}

	@Override
	public boolean getDefaultDTMManager() {
		return defaultDTMManager;
	}

	@Override
	public void setDefaultDTMManager(boolean defaultDTMManager) {
		boolean oldDefaultDTMManager = this.defaultDTMManager;
		this.defaultDTMManager = defaultDTMManager;
		super.notifyAttributeChange(DEFAULT_DTM_MANAGER, Boolean.class.getCanonicalName(), oldDefaultDTMManager, defaultDTMManager);
	}

	@Override
	public boolean getXpathAutoSimplification() {
		return xpathAutoSimplification;
	}

	@Override
	public void setXpathAutoSimplification(boolean xpathAutoSimplification) {
		boolean oldxpathAutoSimplification = this.xpathAutoSimplification;
		this.xpathAutoSimplification = xpathAutoSimplification;
		super.notifyAttributeChange(XPATH_SIMPLIFICATION, Boolean.class.getCanonicalName(), oldxpathAutoSimplification, xpathAutoSimplification);
	}

	/**
	 * @return single mbean for this class
	 */
	public static SchemaMgmtMBean getInstance() {
		// The lookup key is the canonical class name, and the cast assumes that whatever bean is
		// registered under it implements SchemaMgmtMBean.
		return (SchemaMgmtMBean) JmxMgmt.getBeanByName(SchemaMgmt.class.getCanonicalName());
	}
}
