package com.cisco.nm.dcm.app.me.library.guiobj.tree;

import java.awt.Color;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * A JTree with style implementation, built on a DefaultTreeModel
 * and drawn on a white background.
 */
public class ITree
        extends JTree {

  /**
   * serial version ID
   */
  static final long serialVersionUID = 20050620123451L;
  DefaultMutableTreeNode root = null;

  /** 
   * currently, we only support one data model
   */
  public ITree(DefaultTreeModel tModel) {
    super(tModel);
    this.treeModel = tModel; // unnecessary, should have been assigned in super(tModel)
    // The root is cached once from the model given here; a later setModel or setRoot on the model
    // does not update it.
    this.root = (DefaultMutableTreeNode) treeModel.getRoot();
    setBackground(Color.white);
  }
  
  public void init() {
  }
}
