/*
 * Contract for a command-receiving container that hosts several ScrollableTree instances. It
 * tracks the selected tree, finds trees by name, reloads or refreshes them, shows popup menus,
 * opens nodes, and reacts to expanding and collapsing. A harmonized flag and relinguishFocus
 * govern window focus.
 */
package com.cisco.nm.dcm.app.me.library.api;

import com.cisco.nm.dcm.app.me.library.apd.NodeData;
import com.cisco.nm.dcm.app.me.library.guiobj.tree.ScrollableTree;

import javax.swing.tree.DefaultMutableTreeNode;

public interface ISTContainer extends IOnCommand{
	public boolean isWindowFocusHarmonized();
	public void setWindowFocusHarmonized(boolean isWindowFocusHarmonized);
	public void relinguishFocus();
	public void showPopupMenu(int atX, int atY, NodeData pnd, ScrollableTree st);
	public void openSelectedNode(ScrollableTree st, NodeData thisND);
	public void setSelectedTree(ScrollableTree st);
	public ScrollableTree getSelectedTree();
	public void reloadTree(ScrollableTree st);
	public boolean onRefreshTree(ScrollableTree st, boolean bReloadImmediately);
    public ScrollableTree getTreeByName(String lsTreeName);
    public void onTreeExpanding(ScrollableTree st, DefaultMutableTreeNode dmtn, NodeData nd);
    public void onTreeCallapsing(ScrollableTree st, DefaultMutableTreeNode dmtn, NodeData nd);
}
