package com.cisco.nm.rpl.parser.rule;

import com.cisco.nm.bp.parser.engine.rule.TextParserRule;

/**
 * Marker interface for rpl rules based on TextParserRule.
 */

 public interface RplRule extends TextParserRule {}
