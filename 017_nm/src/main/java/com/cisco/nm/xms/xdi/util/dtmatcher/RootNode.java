package com.cisco.nm.xms.xdi.util.dtmatcher;

/**
 * This class represents the unique root node in the matching trie.
 */
class RootNode extends Node {

    /**
     * Printed only for the root itself; child keys omit it.
     */
    String idString() {
	return "R";
    }

}
