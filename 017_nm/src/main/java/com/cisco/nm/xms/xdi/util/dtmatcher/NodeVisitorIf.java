/*
 * Callback applied to each node by the trie's walks.
 */
package com.cisco.nm.xms.xdi.util.dtmatcher;

interface NodeVisitorIf {
    void visit(Node node);
}
