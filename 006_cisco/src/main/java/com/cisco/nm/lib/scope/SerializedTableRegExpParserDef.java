package com.cisco.nm.lib.scope;

/**
 * A row class of SerializedTableRegExpParser: its public static final String fields are the
 * regular expressions, each followed by the public fields that its groups fill.
 */
public interface SerializedTableRegExpParserDef {
}
