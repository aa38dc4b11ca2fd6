package com.cisco.nm.dice.pkgs.features.mpc.ui.topo;

import com.cisco.nm.dice.pkgs.features.mpc.dm.ActionGroupType;
import com.cisco.nm.uid.base.topo.NodeBD;

import java.util.Vector;

/**
 * The actionGrp class gives a main node representing the action and creates sub
 * nodes representing the set of actions on the map.
 */
abstract public class ActionGrp {

  ActionGroupType _feature;

  /**
   * InterfaceGraphBuilder.createMainLinks reads this field directly, so subclasses must set it and
   * not only return it from getMainNode().
   */
  ActionNode _mainNode;

  Vector _subNode;

  public abstract ActionNode getMainNode();

  public abstract NodeBD getMainDropNode();


  /**
   * Every element must be an ActionNode, because the graph builder casts each one.
   */
  public abstract Vector getSubNodes();

}
