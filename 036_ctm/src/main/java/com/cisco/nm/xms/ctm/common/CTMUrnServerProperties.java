package com.cisco.nm.xms.ctm.common;

/**
 * 
 * The CTMUrnServerProperties class is a container that
 * associates the String urn with the CTMServerProperties class.
 * For non-singleton servers, the developer can assign unique
 * properties for different device vendor types by
 * associating a unique urn with a set of server properties.
 * 
 */
public class CTMUrnServerProperties implements java.io.Serializable {

	/**
	 * urn may be null, and toString returns it unchanged, so toString can return null.
	 */
	String urn;
	CTMServerProperties properties;

	/**
 	* Constructor
 	*
 	* Users specify the java.lang.String urn
 	* and the server properties.
	*/
	public CTMUrnServerProperties(String urn,CTMServerProperties properties){

		this.urn = urn;
		this.properties = properties;

	}
	/**
 	* Constructor
 	*
 	* Create a new CTMUrnServerProperties Object.
 	* Urn is null.
	*/
	public CTMUrnServerProperties(CTMServerProperties properties){

		urn = null;
		this.properties = properties;
	}
	/**
 	* Constructor
 	*
 	* Users specify the java.lang.String urn.
 	* Properties are default.  
	*/
	public CTMUrnServerProperties(String urn) {
		this.urn = urn;
		// Default properties give scope 13, security off, no security object and the config path
		// as productId.
		properties = new CTMServerProperties();
	}
	/**
	* Get/Set methods
	*
	*/
	public CTMServerProperties getServerProperties() {
		return properties;
	}

	/**
	 * No null check; a null properties value is stored as given.
	 */
	public void setServerProperties(CTMServerProperties properties) {
		this.properties = properties;
	}

	public String getUrn() {
		return urn;
	}

	public void setUrn(String urn) {
		this.urn = urn;
	}
	/**
 	*
 	* over ride Object.toString()
 	*/
	public String toString() {
		return urn;
	}

}
