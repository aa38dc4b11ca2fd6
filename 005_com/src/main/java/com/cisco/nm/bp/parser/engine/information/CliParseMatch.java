/*
 * Records a CLI rule match on a section together with an anchor range and a target range. Both
 * ranges are stored as passed in and returned unchanged.
 */
package com.cisco.nm.bp.parser.engine.information;

import com.cisco.nm.bp.parser.common.Range;
import com.cisco.nm.bp.parser.common.Section;

public class CliParseMatch extends ParseMatch {
    private Range anchorRange;
    private Range targetRange;
    public CliParseMatch(Section section, String rulePath,
            Range anchorRange, Range targetRange) {
        super(section, rulePath);
        this.anchorRange = anchorRange;
        this.targetRange = targetRange;
    }
    public Range getAnchorRange() {
        return anchorRange;
    }
    public Range getTargetRange() {
        return targetRange;
    }
}
