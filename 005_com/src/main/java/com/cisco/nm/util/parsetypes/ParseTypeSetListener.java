package com.cisco.nm.util.parsetypes;

/**
 * Callbacks are made synchronously while the set's locks are held.
 */
public interface ParseTypeSetListener 
{
	 /**
     * A new parse type has been added to a listened-to parse type set.
     * @param parseType parse type that was added
     */
    void parseTypeAdded(ParseType parseType);

    /**
     * A parse type has been removed from a listened-to parse type set.
     * @param parseType parse type that was removed
     */
    void parseTypeRemoved(ParseType parseType);
}
