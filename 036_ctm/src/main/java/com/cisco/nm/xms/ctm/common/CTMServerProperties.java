/*
 * Holds server settings that can be serialized: a security flag, a security object, a scope number
 * and a product id. Each constructor sets the scope, which is 13 unless one is passed in. Each
 * constructor also fills the product id from CTMConfig.GetConfigPath(), and no setter changes it
 * afterwards.
 */
package com.cisco.nm.xms.ctm.common;

/**
 * 
 * Server Properties() 
 * 
 *   */
public class CTMServerProperties implements java.io.Serializable {

	boolean security;
	Object securityObject;
	String productId;
	int scope;

	/*  
	 		** Constructor
		*/
	public CTMServerProperties() {
		scope=13;
		security = false;
		securityObject = null;
		productId=CTMConfig.GetConfigPath ();
	}

	public CTMServerProperties(boolean security, String [] roles) {
		scope=13;
		this.security = security;
		this.securityObject = roles;
		productId=CTMConfig.GetConfigPath ();
	}

	public CTMServerProperties(boolean security, Object securityObject) {
		scope=13;
		this.security = security;
		this.securityObject = securityObject;
		productId=CTMConfig.GetConfigPath ();
	}

	/**
	 * Here security stays false and the security object stays null, through the field defaults.
	 */
	public CTMServerProperties(int iScope) {
		scope=iScope;
		productId=CTMConfig.GetConfigPath ();
	}
	/* Get/Set methods */

	public void setSecurity(boolean security) {
		this.security = security;
	}

	public boolean getSecurity() {
		return security;
	}

	public void setRoles(String [] roles) {
		securityObject = roles;
	}

	/**
	 * The security object must be a String array or null, or the cast throws ClassCastException.
	 * setSecurityObject can store any type.
	 */
	public String[] getRoles() {
		return (String[]) securityObject;
	}

	public void setSecurityObject(Object security) {
		this.securityObject = security;
	}

	public Object getSecurityObject() {
		return securityObject;
	}

	public int getScope() {
		return scope;
	}

	public void setScope(int iScope) {
		scope = iScope;
	}
	
	public String getProductId(){
		return productId;
	}

}
