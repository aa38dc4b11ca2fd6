/*
 * Parsed command tree in which each node carries a name, a type, optional source text and an
 * attribute map, with children keyed through setDesc. getDesc(String, CommandParser) appends a
 * slash-separated relative path to this node's own path from the root. It then walks down from the
 * root, matching child names level by level, and records one descriptor segment per level with the
 * attribute values the parser binds there. The result maps each joined descriptor to the command
 * found at full depth. toXML prints the subtree as nested elements, with attributes escaped.
 */
package com.cisco.vnm.parser;

import java.io.PrintStream;
import java.lang.reflect.Array;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

// Hierarchical structure
public class IOScommand extends HierNode
{
  private String name = null;
  private String type = null;
  private String csrc = null;
  private HashMap attr = null;
  
  public String getName()
  {
    return name;
  }
  
  public String getType()
  {
    return type;
  }
  
  public IOScommand(String n, String s, String t, HashMap attr)
  {
    super();
    name = n;
    csrc = s;
    type = t;
    this.attr = attr;
  }
  
  public void setAttr(HashMap a)
  {
    attr = a;
  }
  
  public HashMap getAttr()
  {
    return attr;
  }
  
  public void setDesc(IOScommand sub)
  {
    // When this node has source text, the child is keyed by its source; otherwise the key is the
    // child's toString plus its attribute map. Children with equal keys collapse into one entry.
    add(sub, (csrc != null) ? sub.csrc : (sub.toString() + sub.attr.toString()));
  }
  
  /**
   * The recursion climbs to the root before appending, so names come root-first and the root's own
   * name is left out; e.g. for root > a > b, b.getPath() gives [a, b].
   */
  private Vector getPath(Vector path)
  {
    IOScommand p = (IOScommand) getParent();
    if (p != null)
    {
      p.getPath(path);
      path.add(name);
    }
    return path;
  }
  
  public Vector getPath()
  {
    return getPath(new Vector());
  }
  
  // path descriptor string (with bound attributes) -> matching IOScommand
  private HashMap getDesc(Object[] path, int level, Parser p, String[] rc, HashMap dlm)
  {
    // build this level's path segment with its bound attributes
    if (level > 0)
    {
      // Each segment is the name followed by ",attr=value" for every attribute the parser binds at
      // this path and level and this command holds; e.g. name "interface" with bound attribute
      // "id" = "1" gives "interface,id=1".
      StringBuffer sb = new StringBuffer(name);
      
      if (attr != null && p != null)
      {
        String a = null;
        Object[] var = p.getBindAttr(path, level);
        if (var != null)
        {
          for (int i = 0; i < Array.getLength(var); i++)
          {
            a = (String) var[i];
            String v = (String) attr.get(a);
            if (v != null)
              sb.append(",").append(a).append("=").append(v);
          }
        }
      }
      // Level 0 is the root, whose name is not part of the path, so the segment for level n goes
      // into slot n-1.
      rc[level - 1] = sb.toString();
    }
    
    if (level >= Array.getLength(path))
    {
      if (dlm == null)
        dlm = new HashMap();
      StringBuffer sb = new StringBuffer();
      for (int i = 0; i < Array.getLength(rc);
           sb.append(rc[i++]).append("/"));
      // Segments are joined with "/" and the trailing slash is dropped; e.g. "interface,id=1/ip"
      // maps to this command.
      dlm.put(sb.deleteCharAt(sb.length() - 1).toString(), this);
      return dlm;
    }
    
    String n = (String) path[level];
    // Every child is scanned, because several children may share a name under different keys; each
    // matching branch adds its own entries to the same dlm.
    for (Iterator i = valueIterator(); i != null; )
    {
      if (i.hasNext())
      {
        IOScommand c = (IOScommand) i.next();
        if (n.equals(c.name))
          dlm = c.getDesc(path, level + 1, p, rc, dlm);
      }
      else
        break;
    }
    return dlm;
  }
  
  public synchronized HashMap getDesc(String pt, CommandParser p)
  {
    Object[] path = (new ParserTokenizer(pt, "/")).toArray();
    Vector localvect = getPath();
    int pd = Array.getLength(path);
    // Full path length is this node's depth plus the relative part; e.g. this node at [a] with pt
    // "b/c" gives npt [a, b, c] and pla 3.
    int pla = pd + localvect.size();
    Object[] npt = new Object[pla];
    localvect.copyInto(npt);
    
    for (int j = 0; j < pd; j++)
      npt[localvect.size() + j] = path[j];
    
    // rc has one slot for each level of the full path.
    IOScommand r = this;
    // Matching starts at level 0 from the root, so the walk first climbs to the top of the tree.
    while (r.getParent() != null)
      r = (IOScommand) r.getParent();
    return r.getDesc(npt, 0, p, new String[pla], null);
  }
  
  public void toXML(PrintStream ps, String ind)
  {
    StringBuffer sb = new StringBuffer(ind).append("<").append(name).append(" commandType='").append(type).append("'");
    if (csrc != null)
      sb.append(" source='").append(XmlOpaque.escapeXml(csrc)).append("'");
    if (attr != null)
    {
      for (Iterator itr = attr.entrySet().iterator(); itr.hasNext();)
      {
        Map.Entry me = (Map.Entry) itr.next();
        sb.append(" ").append((String) me.getKey()).append("='").append(XmlOpaque.escapeXml((String) me.getValue())).append("'");
      }
    }
    if (size() > 0)
    {
      ps.println(sb.append(">").toString());
      // The outer loop runs once because of the break; the inner loop prints size() children, each
      // indented one more space.
      for (Iterator next = valueIterator(); next != null; )
      {
        for (int i = 0; i < size(); i++)
          ((IOScommand) next.next()).toXML(ps, ind + " ");
        break;
      }
      ps.println(ind + "</" + name + ">");
    }
    else
    {
      ps.println(sb.append("/>").toString());
    }
  }
  
  
  // Memory Management
  public void finalize()
    throws Throwable
  {
    // The attribute map is cleared before the superclass releases the children.
    if (attr != null)
      attr.clear();
    attr = null;
    super.finalize();
  }
  
}
