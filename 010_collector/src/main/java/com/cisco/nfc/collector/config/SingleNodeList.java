package com.cisco.nfc.collector.config;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A node list that holds one node.
 */
public class SingleNodeList implements NodeList {

	private final Node node_;

	public SingleNodeList(Node node) {
		node_ = node;
	}

	public Node item(int index) {
		return (index == 0) ? node_ : null;
	}

	public int getLength() {
		return 1;
	}
}
