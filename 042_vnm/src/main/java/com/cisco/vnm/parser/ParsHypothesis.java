/*
 * Tree of parse hypotheses in which each node records an AbstractNode, a name/value map, an
 * offset, a delta and a level. Each node attaches itself to its parent when constructed. Every
 * node has its own weight, and getCumWeight sums the weights over a subtree. getWeightDescLevel
 * collects the cumulative weights of the nodes exactly l levels below into a map keyed by
 * hypothesis.
 */
package com.cisco.vnm.parser;

import java.util.HashMap;
import java.util.Iterator;
import java.util.logging.Logger;

// Hierarchical structure
public class ParsHypothesis extends HierNode
{
  private AbstractNode node   = null;
  private HashMap      nvMap  = null;
  private int          offset = 0;
  private int          delta  = 0;
  private int          weight = 1;
  
  public ParsHypothesis(ParsHypothesis p, AbstractNode pn, HashMap hm, int o, int d, int l)
  {
    // Both sets the parent link and registers with the parent under this object's toString key,
    // which is not overridden here.
    super(p);
    if (p != null)
      p.add(this);
    node = pn;
    nvMap = hm;
    delta = d;
    offset = o;
    setLevel(l);
  }
  
  public AbstractNode getNode()
  {
    return node;
  }
  
  public void addNV(String name, String value)
  {
    if (nvMap == null)
      nvMap = new HashMap();
    nvMap.put(name, value);
  }
  
  public HashMap getNV()
  {
    return nvMap;
  }
    
  public synchronized int getCumWeight()
  {
    // Sums own weight with all descendants; e.g. weight 2 with two leaf children of weight 1 gives
    // 4.
    int r = weight;
    Iterator i = valueIterator();
    if (i != null)
      for (; i.hasNext();)
        r += ((ParsHypothesis) i.next()).getCumWeight();
    return r;
  }
  
  public int getWeight()
  {
    return weight;
  }
  
  public void setWeight(int w)
  {
    weight = w;
  }
  
  public void resetCumWeight()
  {
    synchronized (this)
    {
      Iterator i = valueIterator();
      if (i != null)
        for (; i.hasNext();)
          ((ParsHypothesis) i.next()).resetCumWeight();
    }
  }
  
  public void incWeight()
  {
    ++weight;
  }
  
  public int getOffset()
  {
    return offset;
  }
  
  public int getDelta()
  {
    return delta;
  }
  
  public void print(Logger log)
  {
    // The root sits at level 0 and is logged without touching node; other levels need a non-null
    // node.
    if (getLevel() > 0)
      log.info("Hypothesis hashCode " + hashCode() + " hypt.node " + getNode().hashCode()
      + " hypt.val " + getNode().value() + " hypt.offs " + offset + " hypt.delt " + delta + " hypt.level " + getLevel());
    else
      log.info("Root Hypothesis");
  }
  
  // Memory Management
  public void finalize()
    throws Throwable
  {
    if (nvMap != null)
    {
      nvMap.clear();
      nvMap = null;
    }
    node = null;
    super.finalize();
  }
  
  // Particular for Weighting Hypotheses
  public void getWeightDescLevel(HashMap hmap, int l)
  {
    // With l = 0 the node records itself; branches shorter than l contribute nothing.
    if (l > 0)
    {
      synchronized (this)
      {
        Iterator i = valueIterator();
        if (i != null)
          for (; i.hasNext();)
            ((ParsHypothesis) i.next()).getWeightDescLevel(hmap, l - 1);
      }
    }
    else
      hmap.put(this, new Integer(getCumWeight()));
  }
  
}
