/*
 * Extends Swing's default tree cell editor so that ending an edit is reported to an owner as a
 * command, and so that a node holding NodeData is edited with that node's own icon. Before the
 * base class places the editor, determineOffset copies the node's icon onto the tree's shared
 * renderer, so the base class measures against that icon. The owner is optional and is set through
 * setOwner.
 */
package com.cisco.nm.dcm.app.me.library.guiobj.tree;

import com.cisco.nm.dcm.app.me.library.apd.NodeData;
import com.cisco.nm.dcm.app.me.library.api.IOnCommand;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellEditor;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellEditor;
import javax.swing.tree.TreePath;

/**
 * overload the default cell editor
 *
 */
public class ITreeCellEditor
        extends DefaultTreeCellEditor {

  /**
   * serial version ID
   */
  static final long serialVersionUID = 20050620123451L;
  IOnCommand owner = null;

  /**
   * The owner may stay null; stopCellEditing then only returns true.
   */
  public void setOwner(IOnCommand owner) {
    this.owner = owner;
  }

  // notifies the owner that editing has ended
  public boolean stopCellEditing() {
    if (owner != null) {
      // No edited value is passed with the command, only the tree as the third argument.
      owner.onCommand("Editing Ends", null, tree);
    }
    // Returning true lets the tree end the edit in every case.
    return true;
  }


  // applies the node's own icons before the editor offset is computed
  protected void determineOffset(JTree tree,
                                 Object value,
                                 boolean isSelected,
                                 boolean expanded,
                                 boolean leaf,
                                 int row) {

    // The node comes from the row's path, and the cast requires every tree node to be a
    // DefaultMutableTreeNode.
    TreePath tPath = tree.getPathForRow(row);
    DefaultMutableTreeNode node = (DefaultMutableTreeNode) tPath.getLastPathComponent();

    if (node.getUserObject() instanceof NodeData) {
      NodeData data = (NodeData) node.getUserObject();

      // The tree's renderer must be a DefaultTreeCellRenderer, such as ITreeCellRender. The icons
      // set here stay on it until they are set again.
      DefaultTreeCellRenderer renderer = (DefaultTreeCellRenderer) tree.getCellRenderer();
      if (!leaf) {
        if (expanded) {
          // Expanded folders use getIcon1, while closed folders and leaves use getIcon. When
          // either is null, the shared static default is used.
          renderer.setOpenIcon((data.getIcon1() == null) ? ITreeCellRender.defOpenIcon : data.getIcon1());
        } else {
          renderer.setClosedIcon(
              (data.getIcon() == null) ? ITreeCellRender.defNodeIcon : data.getIcon());
        }
      } else {
        renderer.setLeafIcon(
            (data.getIcon() == null) ? ITreeCellRender.defNodeIcon : data.getIcon());
      }
    }

    // The base class sizes the offset from the renderer's icon for this state, so the icon must be
    // set first. Otherwise the editor is placed against the width of the previous icon.
    super.determineOffset(tree, value, isSelected, expanded, leaf, row);

  }


  public ITreeCellEditor(ITree theTree, ITreeCellRender renderer) {
    super(theTree, renderer);
  }


  public ITreeCellEditor(ITree theTree, ITreeCellRender renderer, TreeCellEditor editor) {
    super(theTree, renderer, editor);
  }
}
