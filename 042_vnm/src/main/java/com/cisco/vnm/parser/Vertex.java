/*
 * A fork node that holds alternative branches. While it is open, added nodes become branches; once
 * closed, they are chained as the next node. getThis gathers results from every branch into one
 * map, and ctoBuffer renders the branches as "{ a | b } ". The constructor copies the parent's
 * upln link.
 */
package com.cisco.vnm.parser;

import java.util.HashMap;
import java.util.Vector;
import java.util.logging.Logger;

public class Vertex extends AbstractNode
  {
  private Vector branch;

  public Vertex (AbstractNode up)
    {
    super ('X');
    branch = new Vector ();

    if (up != null)
      setUpln (up.getUpln());
    }

  public void addNode (AbstractNode n)
    {
    if (isOpen())
      branch.add (n);
    else
      setNext (n);
    }

  public AbstractNode branch (int i)
    {
    return (AbstractNode) branch.elementAt (i);
    }

  public int size ()
    {
    return branch.size ();
    }

///////////// AbstractNode implementation

  protected void getThis (int len, HashMap result)
    {
    for (int i = 0; i < branch.size(); i++)
      branch(i).getNode (len, result);
    }

  public void ctoBuffer (StringBuffer sb)
    {
    sb.append ("{ ");
    for (int i = 0; i < branch.size(); i++)
      {
      branch(i).toBuffer (sb);
      if (i < branch.size()-1)
        sb.append ("| ");
      }
    sb.append ("} ");
    }

  public void cprint (Logger l)
    {
    l.info ("Vertex -> ");
    for (int i = 0; i < branch.size(); i++)
      {
      l.info (" branch "+i+" :");
      branch(i).print (l);
      }
    }

  }
