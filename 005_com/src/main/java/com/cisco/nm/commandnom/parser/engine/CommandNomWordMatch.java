/*
 * Holds the result of matching one word of a CLI line: the match rule and parse match that
 * produced it, an optional attribute name and value, the word's range in the line, and flags for
 * keyword and input swallowing. Its fields are set only in the constructor and read only through
 * getters.
 */
package com.cisco.nm.commandnom.parser.engine;

import com.cisco.nm.bp.parser.common.Range;
import com.cisco.nm.bp.parser.engine.information.ParseMatch;
import com.cisco.nm.commandnom.parser.rule.parse.CommandNomMatchRule;

public class CommandNomWordMatch {
	private int                 pruneNegate;
	private ParseMatch parseMatch;
	private String              attributeName;
	private String              attributeValue;
	private Range 		        lineRange;
	private boolean             keyword;
	private boolean             swallowInput;
	private CommandNomMatchRule matchRule;
	
	/**
	 * The two booleans come as swallowInput then keyword, which is the reverse of the field order.
	 * Swapping them at a call site still compiles, so check the argument order.
	 */
	public CommandNomWordMatch(CommandNomMatchRule matchRule,
                               ParseMatch parseMatch,
                               String attributeName, 
                               String attributeValue, 
                               Range lineRange,
                               boolean swallowInput,
                               boolean keyword,
                               int pruneNegate) {
		this.matchRule = matchRule;
		this.parseMatch = parseMatch;
		this.attributeName  = attributeName;
		this.attributeValue = attributeValue;
		this.lineRange = lineRange;
		this.swallowInput = swallowInput;
		this.keyword = keyword;
		this.pruneNegate = pruneNegate;
	}
	
	/**
	 * Returns the stored value unchanged.
	 */
	public int getPruneNegate() {
        return pruneNegate;
    }
	
	public boolean getSwallowInput() {
		return swallowInput;
	}
	
	public String getAttributeName() {
		return attributeName;
	}
	
	public String getAttributeValue() {
		return attributeValue;
	}
	
	public boolean getKeyword() {
		return keyword;
	}

    public Range getLineRange() {
        return this.lineRange;
    }
    
    public ParseMatch getParseMatch() {
        return parseMatch;
    }

    public CommandNomMatchRule getMatchRule() {
        return this.matchRule;
    }
}
