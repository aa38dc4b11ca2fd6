package com.cisco.nm.dice.pkgs.features.pki.ui;

import com.cisco.nm.uid.base.TreeBD;

/**
 * Code to support a tree component for PKI Framework.
 *
 */
public abstract class PKITree extends TreeBD {

	public String lastSelectionNode;
	
	/**
	 * Subclasses discard cached child nodes and rebuild the tree here.
	 */
	public abstract void removeNodes();
	
}
