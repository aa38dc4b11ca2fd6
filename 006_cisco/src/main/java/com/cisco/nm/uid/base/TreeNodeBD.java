/*
 * Node in a tree of components. Each node keeps an array of children, and addChild sets the
 * child's parent link. getNode and getComponent search depth first and return the first hit. sort
 * orders only the direct children by label through compareTo, and toAscii writes the subtree as
 * nested tags. Removal matches children by label, not by reference.
 */
package com.cisco.nm.uid.base;

import com.cisco.nm.util.Str;

import java.net.URL;
import java.util.Arrays;

/**
 * Component used with TreeBD.
 */
public class TreeNodeBD extends ComponentBD implements Comparable
{
   public TreeNodeBD             _parent; 
   public TreeNodeBD[]           _children;
   public String                 _alias;
   public URL                    _image;
   /**
    * Written only by sort(boolean) and read only through a child's isAscending.
    */
   private boolean               _isAscending = true;
   public boolean                _selectable = true;
   
   public TreeNodeBD()
   {
   }

   /**
    * Reads the parent's flag, so it can only be called on a node that has a parent.
    */
   public boolean isAscending()
   {
      return _parent._isAscending;
   }   
   /**
    * Adds child node to this node
    */   
   public void addChild(TreeNodeBD node)
   {
      if (_children == null)
      {
         _children = new TreeNodeBD[] { node };
      }
      else
      {
         // The array grows by one through a full copy on every call; adding the same node twice
         // stores it twice.
         TreeNodeBD[] nchildren = new TreeNodeBD[_children.length+1];
         System.arraycopy(_children, 0, nchildren, 0, _children.length);
         _children = nchildren;
         _children[_children.length-1] = node;
      }

      // Setting the parent link lets isAscending on the new child read this node's flag.
      node._parent = this;
   }
   /**
    * Gets all the children for this node
    */   
   public TreeNodeBD[] getAllChildren()
   {
       return _children;
   }
   /**
    * Gets node from the Tree node for the label
    */   
   public TreeNodeBD getNode(String label)
   {
      if (_children == null) return null;

      TreeNodeBD retNode = null;

      // Children with a null label are skipped together with their subtrees, and this node's own
      // label is never checked, only its descendants.
      for (int i=0; i<_children.length; i++)
      {
         if (_children[i] != null && _children[i]._label != null)
         {
            if (_children[i]._label.equals(label))
            {
               retNode = _children[i];
               break;
            }
            else if (_children[i]._children != null)
            {
               // Recursion happens only when the child's own label did not match; the first hit in
               // depth-first order wins, so with duplicate labels the earliest branch is returned.
               retNode = _children[i].getNode(label);

               if (retNode != null)
                  break;
            }
         }
      }

      return retNode;
   }
   public void removeChild(TreeNodeBD node)
   {
      if (_children == null || node == null) return;

      TreeNodeBD[] nChildren = null;
      // Only the first child whose label equals node's label is removed, whether or not it is the
      // same object; for [A,B,C], removing B copies A, then copies C into slot 1. A node with a
      // null label removes nothing.
      for (int i=0, j=0; i<_children.length; i++)
      {
         if (_children[i] != null && _children[i]._label != null)
         {
            if (_children[i]._label.equals(node._label))
            {
               nChildren = new TreeNodeBD[_children.length - 1];
               System.arraycopy(_children, 0, nChildren, 0, i);
               System.arraycopy(_children, i + 1, nChildren, i, 
                                (nChildren.length - i)); 
               break;
            }
         }
      }

      // When nothing matched, the array stays as it was; the removed node's _parent is left
      // unchanged.
      if (nChildren != null)
         _children = nChildren;
   }
   public void removeAllChild()
   {
      _children = null;
   }
   
   public void setAlias(String s)
   {
      _alias = s;
   }
   public void setImage(URL u)
   {
      _image = u;
   }
   
   /**
    * Delegates to the m$action hook, which does nothing here; a subclass can override m$action.
    */
   public void i$action() throws Exception
   {
      m$action();
   }   
   
   protected void m$action() throws Exception
   {
   }
   /**
    * An argument that is not a TreeNodeBD compares as equal, returning 0.
    */
   public int compareTo(Object treeNode)
   { 
      int retVal = 0;
      
      if (treeNode instanceof TreeNodeBD)
         retVal = compareTo((TreeNodeBD)treeNode); 

      return retVal;
   }
   
   protected int compareTo(TreeNodeBD treeNode)
   {
      // A node with a null label sorts first; two null labels compare as equal.
      if (_label == null)
      {
         return (treeNode != null && treeNode._label == null) ? 0 : -1;
      }
      if (treeNode == null || treeNode._label == null)
      {
         return 1;
      }
      return _label.compareTo(treeNode._label); 
   }

   public void sort(boolean ascending)
   {
      _isAscending = ascending;
      sort();
   }
   /**
    * Refreshes tree node
    */   
   public void refresh(TreeBD tree)
   {
      getEngineIf().refreshTreeNode(tree, this);
   }

   /*
    * Sorts the child nodes
    */   
   private void sort()
   {
      if (_children == null) return ;
      int s = _children.length;
      // Arrays.sort orders the children with compareTo, so they end up by label with null labels
      // first; object sorting in Arrays is stable, so equal labels keep their insertion order.
      Arrays.sort(_children); 
   }
   /**
    * Sets node for selection
    */   
   public void setSelectable(boolean b)
   {
      _selectable = b;
   }

   public ComponentBD getComponent(String label)
   {
      // This node is checked through the superclass first, then each child's subtree in array
      // order.
      ComponentBD retComp = super.getComponent(label);
      if (retComp != null)
         return retComp;

      if (_children != null)
      {
         for (int i=0; i<_children.length; i++)
         {
            retComp = _children[i].getComponent(label);
            if (retComp != null)
               return retComp;
         }
      }
      return null;
   }

   public String toString()
   {
      StringBuffer sb = new StringBuffer();
      sb.append("TreeNode BD = " + super.toString() + "\n");
      sb.append("   Alias = " + _alias + "\n");
      // This prints the array reference, not its contents; the count follows on its own line.
      sb.append("   Children = " + _children + "\n");
      if (_children != null)
      {
         sb.append("   No of Children = " + _children.length + "\n");
      }
      return sb.toString();
   }

   void toAscii(StringBuffer sb, String ind)
   {
      sb.append(ind + "<TreeNode id=" + _id + " label=" +
                Str.quoted(_label));

      // A leaf writes only its opening tag; the closing tag is written only when a children array
      // exists, even an empty one.
      if (_children == null)
      {
         sb.append(">\n");
      }
      else
      {
         sb.append(">\n");
         String nind = ind + "   ";

         for (int i=0; i<_children.length; i++)
         {
            ComponentBD comp = _children[i];

            if (comp != null)
               comp.toAscii(sb, nind);
         }

         sb.append(ind + "</TreeNode>\n");
      }
   }   
}
