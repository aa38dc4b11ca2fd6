package com.cisco.nm.bp.parser.engine.information;

import com.cisco.nm.bp.parser.common.Section;

/**
 * ParseMatch base class
 * 
 * All parse match section indications should extend this base class
 */
public abstract class ParseMatch extends Match {
    /**
     * Constant kept on the class for callers; nothing here reads it.
     */
    public static final String PARSE_RULE = "PARSE_RULE";
    public ParseMatch(Section section, String rulePath) {
        super(rulePath);
        this.section = section;
    }
    
    private Section section;
    
    /**
     * Retrieve the section which was matched.
     * @return the section which was consumed (refined)
     */
    public Section getSection() {
        // The section this match refined, not the one it produced.
        return section;
    }
}
