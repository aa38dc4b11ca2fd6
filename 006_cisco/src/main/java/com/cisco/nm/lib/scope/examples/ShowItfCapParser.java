/*
 * Pairs a pattern capturing the text after "model:" with a field for it.
 */
package com.cisco.nm.lib.scope.examples;

public class ShowItfCapParser {
    
    public static final String	_model_RE	= ".*model:\\s+(.*)";
    
    public String	_model;
    
    byte	END;
}
