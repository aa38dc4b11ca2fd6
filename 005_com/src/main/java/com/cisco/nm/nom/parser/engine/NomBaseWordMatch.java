package com.cisco.nm.nom.parser.engine;

import com.cisco.nm.bp.parser.common.Range;
import com.cisco.nm.bp.parser.engine.information.ParseMatch;
import com.cisco.nm.bp.parser.engine.rule.Rule;

/**
 * Single word match. Represents match data that correspond word matching in matched rule.
 * 
 * @param <T> Match rule data type.
 * 
 */
public abstract class NomBaseWordMatch<T extends Rule> {

    // private data members
    /**
     * BP parser abstract match information.
     */
    private ParseMatch parseMatch;
    
    /**
     * Name of the attribute where match was found.
     */
    private String attributeName;
    
    /**
     * Value of the attribute where match was found.
     */
    private String attributeValue;
    
    /**
     * Range indicating the word position in input text.
     */
    private Range lineRange;
    
    /**
     * Flag indicating if this match is a keyword of the rule.
     */
    private boolean keyword;
    
    /**
     * Flag indicating if the input should be consumed by the matching word.
     */
    private boolean swallowInput;
    
    /**
     * Match rule.
     */
    private T matchRule;
    
    /**
     * Main constructor.
     * 
     * @param parseMatch Parse match which represents base match information.
     * @param attributeName Name of the attribute the match was found in, null if global match.
     * @param attributeValue Value of the attribute the match was found in, null if global match.
     * @param lineRange Range of the matched word.
     * @param swallowInput Indicates if the input should be consumed by matching word.
     * @param keyword Indicates if the matched word is keyword.
     */
    public NomBaseWordMatch(T matchRule, ParseMatch parseMatch, String attributeName,
                            String attributeValue, Range lineRange, boolean swallowInput, boolean keyword) {
        // Holds the data as given; attributeName and attributeValue are null for a global match,
        // and nothing is copied or checked.
        this.matchRule = matchRule;
        this.parseMatch = parseMatch;
        this.attributeName = attributeName;
        this.attributeValue = attributeValue;
        this.lineRange = lineRange;
        this.swallowInput = swallowInput;
        this.keyword = keyword;
    }
    
    // public methods
    
    /**
     * Indicates if input should be consumed by matching word.
     * 
     * @return {@code true} if input should be consumed by matching word, otherwise {@code false}.
     */
    public boolean getSwallowInput() {
        // Read by the engine to decide whether the matched word consumes input.
        return this.swallowInput;
    }
    
    /**
     * Indicates name of the attribute the match was found in.
     * 
     * @return Name of the attribute the match was found in.
     */
    public String getAttributeName() {
        return this.attributeName;
    }

    /**
     * Indicates value of the attribute the match was found in.
     * 
     * @return Value of the attribute the match was found in.
     */
    public String getAttributeValue() {
        return this.attributeValue;
    }

    /**
     * Indicates if matched word is keyword.
     * 
     * @return {@code true} if matched word is keyword, otherwise {@code false}.
     */
    public boolean getKeyword() {
        // True when the matched word is a keyword of the rule rather than another word of the
        // match.
        return this.keyword;
    }

    /**
     * Word location.
     * 
     * @return Range corresponding to the location of matching word.
     */
    public Range getLineRange() {
        // The range is the same object passed in, not a copy.
        return this.lineRange;
    }

    /**
     * Returns BP engine base word match.
     * 
     * @return BP engine base word match.
     */
    public ParseMatch getParseMatch() {
        return this.parseMatch;
    }

    /**
     * Returns match rule.
     * 
     * @return Match rule.
     */
    public T getMatchRule() {
        return this.matchRule;
    }
}
