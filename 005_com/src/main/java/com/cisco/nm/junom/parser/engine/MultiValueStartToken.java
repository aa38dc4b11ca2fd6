package com.cisco.nm.junom.parser.engine;

import com.cisco.nm.bp.parser.common.Range;

/**
 * Token for "[", which opens a multi-value group.
 */
public class MultiValueStartToken extends FixedToken {

    public MultiValueStartToken(Range range) {
        super(range, "[");
    }
}
