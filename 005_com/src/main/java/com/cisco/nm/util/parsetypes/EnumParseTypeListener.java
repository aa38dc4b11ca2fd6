/*
 * Callback that EnumParseType.fireChange invokes with the changed type after each update.
 */
package com.cisco.nm.util.parsetypes;

public interface EnumParseTypeListener {
    void enumParseTypeUpdated(EnumParseType type);
}
