package com.cisco.nm.bp.parser.engine.information;

import com.cisco.nm.bp.parser.common.Section;

/**
 * SectionMatch
 *
 * This is base class all will consume a portion of the parse information
 * allowing sections to be refined.
 */
public class SectionMatch extends GroupingMatch {

    /**
     * Refinements of this section are gathered as the sub matches of this grouping.
     */
    public SectionMatch(String rulePath, Section section) {
        super(rulePath);
        this.section = section;
    }
    private Section section;

    /**
     * Retrieve the section which was matched.
     * @return the section which was consumed (refined)
     */
    public Section getSection() {
        return section;
    }
}
