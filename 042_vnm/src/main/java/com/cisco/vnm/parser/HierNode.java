/*
 * Tree node that keeps its children in an insertion-ordered LinkedHashMap keyed by a string (the
 * given key, or else the child's toString()), plus a parent link and a level that subclasses set.
 * The map is created lazily by add or addDesc, so until then the read methods return null or 0
 * rather than an empty collection. Lookup, recursive search, counting and level collection all
 * walk the map's values and cast them to HierNode. The same structure is exposed through Swing's
 * TreeNode interface, with child order matching insertion order.
 */
package com.cisco.vnm.parser;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Vector;

import javax.swing.tree.TreeNode;

// Hierarchical structure
public class HierNode implements TreeNode
{
  private HierNode prec = null;
  private LinkedHashMap desc = null;
  private int   level        = 0;
  
  protected HierNode() {}
  public HierNode(HierNode p)
  {
    setParent(p);
  }
  
  protected void setParent(HierNode p)
  {
    prec = p;
  }
  
  protected void setLevel(int l)
  {
    level = l;
  }
  
  public int getLevel()
  {
    return level;
  }
  
  public Vector toVector()
  {
    return (desc != null) ? new Vector(desc.values()) :null;
  }
  
  public LinkedList toLinkedList()
  {
    return (desc != null) ? new LinkedList(desc.values()) :null;
  }
  
  public void add(Object o)
  {
    add(o, null);
  }
  
  /**
   * Putting a key that is already present replaces that child but keeps its original position in
   * iteration order.
   */
  public synchronized void add(Object o, String key)
  {
    if (desc == null)
      desc = new LinkedHashMap();
    desc.put(((key == null) ? o.toString() : new String(key)), o);
  }
  
  /**
   * Matches a child only if it was stored under the key o.toString(); a child added with an
   * explicit key is not found this way.
   */
  public synchronized void remove(Object o)
  {
    if (desc != null)
      desc.remove(o.toString());
  }
  
  public synchronized void remove(String key)
  {
    if (desc != null)
      desc.remove(key);
  }
  
  public Object get(String name)
  {
    return (desc != null) ? desc.get(name) : null;
  }
  
  /**
   * Direct children are checked first, then each child's subtree depth-first in insertion order;
   * the loop stops at the first non-null result.
   */
  public Object find(String name)
  {
    if (desc == null)
      return null;
    Object o = desc.get(name);
    if (o == null)
    {
      for (Iterator i = valueIterator();
           i != null && i.hasNext() && ((o = ((HierNode)i.next()).find(name)) == null);) // keep looping until found
      {}
    }
    return o;
  }
  
  public LinkedHashMap getDesc()
  {
    return desc;
  }
  
  protected void addDesc(Map dm)
  {
    if (dm != null)
    {
      if (desc == null)
        desc = new LinkedHashMap();
      desc.putAll(dm);
    }
  }
  
  public Iterator valueIterator()
  {
    return (desc != null) ? desc.values().iterator() : null;
  }
  
  public int size()
  {
    return (desc != null) ? desc.size() : 0;
  }
  
  /**
   * Counts all descendants but not this node itself; e.g. a root with 2 children that each have 3
   * children gives 2 + 3 + 3 = 8.
   */
  public int getTotalCount()
  {
    if (desc != null)
    {
      int s = desc.size();
      for (Iterator i = valueIterator(); i.hasNext();)
        s += ((HierNode) i.next()).getTotalCount();
      return s;
    }
    return 0;
  }
  
  // Collects the descendants l levels below this node
  public void getDescLevel(Vector v, int l)
  {
    // With l = 0 the node adds itself, and with l = 1 its direct children are added; a branch that
    // ends before depth l contributes nothing.
    if (l > 0)
    {
      if (desc == null)
        return;
      synchronized (desc)
      {
        for (Iterator i = valueIterator(); i != null && i.hasNext();)
          ((HierNode) i.next()).getDescLevel(v, l - 1);
      }
    }
    else
      v.add(this);
  }
  
  // Memory Management
  public void finalize()
    throws Throwable
  {
    if (desc != null)
    {
      for (Iterator i = valueIterator(); i.hasNext();)
        ((HierNode) i.next()).finalize();
      desc.clear();
      desc = null;
    }
  }
  
  // javax.swing.tree.TreeNode API
  public TreeNode getChildAt(int idx)
  {
    if (desc == null)
      return null;
    // The values are copied into a fresh array on each call, so the index follows insertion order
    // and an out-of-range index throws ArrayIndexOutOfBoundsException.
    return (TreeNode) (desc.values().toArray())[idx];
  }
  
  public int getChildCount()
  {
    return (desc != null) ? desc.size() : 0;
  }
  
  public TreeNode getParent()
  {
    return prec;
  }
  
  public synchronized int getIndex(TreeNode o)
  {
    Iterator i = valueIterator();
    for (int j = 0;
         i != null && i.hasNext();)
    {
      // Comparison uses o.equals, and -1 is returned both when o is absent and when there are no
      // children.
      if (o.equals(i.next()))
        return j;
      j++;
    }
    return -1;
  }
  
  public boolean getAllowsChildren()
  {
    return true;
  }
  
  public boolean isLeaf()
  {
    return (desc != null) ? desc.size() == 0 : true;
  }
  
  public Enumeration children()
  {
    // The enumeration runs over a copy, so later adds do not affect it.
    return (desc != null) ? toVector().elements() : null;
  }
  
}  // HierNode
