/*
 * Fixed token for the ']' that closes a multi-value group.
 */
package com.cisco.nm.junom.parser.engine;

import com.cisco.nm.bp.parser.common.Range;

public class MultiValueEndToken extends FixedToken {

    public MultiValueEndToken(Range range) {
        super(range, "]");
    }
}
