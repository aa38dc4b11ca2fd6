/*
 * Draws tree rows with per-node icons taken from NodeData and highlights one hover node. The
 * static default icons are loaded once and are also used by ITreeCellEditor. The hover node is set
 * from outside through setHoverNode. Each rendered value is compared with it by equals, and a
 * match gets an opaque dark-blue background.
 */
package com.cisco.nm.dcm.app.me.library.guiobj.tree;

import com.cisco.nm.dcm.app.me.library.apd.NodeData;
import com.cisco.nm.dcm.app.me.util.Util;

import java.awt.Color;
import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * overload default cell render to hatch custom functionality
 */
public class ITreeCellRender
        extends DefaultTreeCellRenderer {

  /**
   * serial version ID
   */
  static final long serialVersionUID = 20050620123451L;
  ImageIcon defNode, defNodeOpen, defLeaf;
  DefaultMutableTreeNode hoverNode = null;
  /**
   * Both default icons are loaded once, when the class loads. defNodeIcon is the same object as
   * defLeafIcon, so closed folders and leaves look alike unless NodeData supplies an icon.
   */
  public static ImageIcon defLeafIcon = new ImageIcon(
      Util.getResourceName("images", "defLeaf.gif"));
  public static ImageIcon defNodeIcon = ITreeCellRender.defLeafIcon;
  public static ImageIcon defOpenIcon = new ImageIcon(
      Util.getResourceName("images", "defNodeOpen.gif"));


  /**
   * reset the hover node
   * @param hoverNode DefaultMutableTreeNode   the new hover node
   */
  public void setHoverNode(DefaultMutableTreeNode hoverNode) {
    // Passing null turns the highlight off.
    this.hoverNode = hoverNode;
  }


  /**
   * @return DefaultMutableTreeNode   the current hover node
   */
  public DefaultMutableTreeNode getHoverNode() {
    return hoverNode;
  }


  /** default constructor */
  public ITreeCellRender() {
    this.setClosedIcon(defNodeIcon);
    this.setOpenIcon(defOpenIcon);
    this.setLeafIcon(defLeafIcon);
    // The renderer is transparent so the tree's white background shows behind normal rows.
    this.setOpaque(false);
  }


  /**
   * Applies the node's own icons and highlights the hover node.
   */
  public Component getTreeCellRendererComponent(JTree tree,
                                                Object value,
                                                boolean selected,
                                                boolean expanded,
                                                boolean leaf,
                                                int row,
                                                boolean hasFocus) {

    // One renderer component is reused for every row. Opacity is reset on each call so a row drawn
    // after the hover row does not keep its opaque background.
    setOpaque(false);
    Component result = super.getTreeCellRendererComponent(tree,
        value,
        selected,
        expanded,
        leaf,
        row,
        hasFocus);
    // Values that are not DefaultMutableTreeNode keep the icon chosen by the base class, and so do
    // nodes without NodeData.
    if ((value != null) && (value instanceof DefaultMutableTreeNode)) {

      Object userObject = ( (DefaultMutableTreeNode) value).getUserObject();
      if ( (userObject != null) && (userObject instanceof NodeData)) {

        NodeData data = (NodeData) userObject;
        if (data != null) {
          if (!leaf) {
            if (expanded) {
              // The choice matches ITreeCellEditor: an expanded non-leaf gets getIcon1 or
              // defOpenIcon. Any other node gets getIcon or defNodeIcon.
              setIcon( (data.getIcon1() == null) ? ITreeCellRender.defOpenIcon : data.getIcon1());
            } else {
              setIcon( (data.getIcon() == null) ? ITreeCellRender.defNodeIcon : data.getIcon());
            }
          } else {
            setIcon( (data.getIcon() == null) ? ITreeCellRender.defNodeIcon : data.getIcon());
          }
        }
      }
    }

    // hover node is drawn opaque on a dark blue background
    if (hoverNode != null && hoverNode.equals(value)) {
      // Without opacity the background colour set on the next line would not be painted.
      setOpaque(true);
      setBackground(new Color(10, 36, 106));
      // The selection text colour keeps the label readable on the dark background.
      setForeground(getTextSelectionColor());
      return this;
    }

    return result;
  }
}
