/*
 * Contract for reading one profile attribute value by name; failures surface as
 * ProfileProviderException.
 */
package com.cisco.nm.profile;

public interface ProfileProvider {
	public String getAttributeValue( String attrName ) throws ProfileProviderException;
	
}
