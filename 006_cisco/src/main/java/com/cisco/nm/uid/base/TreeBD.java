package com.cisco.nm.uid.base;

import com.cisco.nm.util.Str;

public class TreeBD extends ComponentBD
{
   public TreeNodeBD      _root;
   public boolean         _showRoot = false;
   public TreeNodeBD      _defaultNode;
   public TreeNodeBD      _currentNode;
   public TreeNodeBD      _expandNode;
   public boolean         _expandAll = false;
   public String          _sampleString;
   
   public TreeBD()
   {
   }

   /**
    * Writes this tree as indented tags, nesting the root three spaces deeper.
    */
   void toAscii(StringBuffer sb, String ind)
   {
      sb.append(ind + "<Tree id=" + _id + " label=" +
                Str.quoted(_label));
      sb.append(">\n");

      if (_root != null)
      {
         String nind = ind + "   ";
         _root.toAscii(sb, nind);
      }

      sb.append(ind + "</Tree>\n");
   }

   public void setWidth(String sample)
   {
      _sampleString = sample;
   }

   /**
    * Flag to control displaying of root node
    */   
   public void setShowRoot(boolean b)
   {
      _showRoot = b;
   }
   /**
    * Expands all tree nodes
    */   
   public void expandAll()
   {
      // Sets a flag only. Nothing is sent to the engine until the tree is shown or refreshed.
      _expandAll = true;
   }
   /**
    * Sets the root node
    */   
   public void setRoot(TreeNodeBD node)
   {
      _root = node;
   }
   /**
    * Gets the selected node from tree
    */   
   public TreeNodeBD getSelectedNode()
   {
      return getEngineIf().getSelectedNode(this);
   }
   /**
    * Gets last selected node from tree
    */   
   public TreeNodeBD getLastSelectedNode()
   {
      return getEngineIf().getLastSelectedNode(this);
   }
   /**
    * Sets the selected node for tree
    */   
   public void setSelectedNode(TreeNodeBD selNode)
   {
      getEngineIf().setSelectedTreeNode(this, selNode);
   }
   /**
    * Expands child nodes for the tree node
    */   
   public void expandTree(TreeNodeBD expandNode)
   {
      // The node is remembered locally and the tree is also expanded through the engine right
      // away.
      _expandNode = expandNode;
      getEngineIf().expandTree(this, expandNode);
   }
   /**
    * Sets default selected node on tree
    */   
   public void setDefaultNode(TreeNodeBD defaultNode)
   {
      _defaultNode = defaultNode;
   }
  /**
   * Sets node for selection
   */
   public void setSelectable(TreeNodeBD treeNode, boolean b)
   {
      // The node's flag is updated before the engine is told.
      treeNode.setSelectable(b);
      getEngineIf().setSelectable(this, treeNode, b);
   }
   /**
    * Repaints tree 
    */   
   public void refresh()
   {
      getEngineIf().refresh(this);
   }
   /**
    * Clears all nodes from tree 
    */   
   public void clear()
   {
      // Drops the node references only. _currentNode, _showRoot and _expandAll are left as they
      // are. The engine is not refreshed.
      _root = null;
      _defaultNode = null;
      _expandNode = null;
   }

   public ComponentBD getComponent(String label)
   {
      // The tree's own lookup runs first. The node subtree is searched only if that finds nothing.
      ComponentBD retComp = super.getComponent(label);
      if (retComp != null)
         return retComp;

      if (_root != null)
         retComp = _root.getComponent(label);

      return retComp;
   }
}
