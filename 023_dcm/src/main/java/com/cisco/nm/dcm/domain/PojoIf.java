package com.cisco.nm.dcm.domain;

/**
 * Interface for POJOs that have an id and a natural key
 *
 */
public interface PojoIf {

	/**
	 * This is the separator for composite natural keys. Natural keys built in the classes shown
	 * here use "*" instead.
	 */
	public static final String KEY_DELIM = "#"; 

	/**
	 * Get the object's id.
	 */
	public Long getId();
	/**
	 * Set the object's Id to the specified Long value.
	 */
	public void setId(Long Id);

	/**
	 * Get the natural key for this entity.
	 * This is used to distinguish objects/entities of 
	 * the same type
	 */
	public String getNaturalKey();
	
}
