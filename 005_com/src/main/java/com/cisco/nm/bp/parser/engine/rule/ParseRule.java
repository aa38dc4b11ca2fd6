/*
 * Marker interface for parse rules, adding the string constant PARSE_TYPE_FILES.
 */
package com.cisco.nm.bp.parser.engine.rule;

public interface ParseRule extends Rule
{
    public static final String PARSE_TYPE_FILES = "PARSE_TYPE_FILES";
}
