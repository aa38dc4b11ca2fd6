/*
 * Public data holder of node arrays and int settings; with no methods, fields start null or zero.
 */
package com.cisco.nm.uid.base.topo;

public class TabLayoutProps
{
  public NodeBD[] _tableData;
  public NodeBD[] _parentNodes;
  public NodeBD[] _upperNodes;
  public int _upperNodesLayout;
  public NodeBD[] _lowerNodes;
  public int _lowerNodesLayout;
  public int _nodesInRow;
  public int _tabLayoutType;
}
