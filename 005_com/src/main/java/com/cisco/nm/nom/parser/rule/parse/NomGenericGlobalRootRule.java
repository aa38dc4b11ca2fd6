package com.cisco.nm.nom.parser.rule.parse;

/**
 * Interface for rules that are roots of command parse trees.
 */

public interface NomGenericGlobalRootRule {
};
