package com.cisco.nm.dice.pkgs.features.mpc.ui.topo;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ActionGroupType;
import com.cisco.nm.uid.base.EngineIf;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.topo.LinkBD;
import com.cisco.nm.uid.base.topo.NodeBD;
import com.cisco.nm.uid.base.topo.SelectionListener;

/**
 * The ActionNode object is the node on the graph
 *  corresponding to a feature on the graph
 *
 */

abstract public class ActionNode
  extends NodeBD
  implements SelectionListener {

  /**
   * Related to the detailed view
   */
  GroupBD _dummy = new GroupBD();


  /**
   * Type of ActionNode
   */
  public abstract String getType();


  /**
   *	Gets the details of the Node
   *	It could be the GroupBD
   */

  public abstract GroupBD getDetails();

  /**
   * Maps to the object to be shown in the Detail View
   *
   * @return the GroupBD of the Node
   * @throws DiceException
   */
  public GroupBD getNodeInfo() throws DiceException {
    // The result may be null; ACLMainNode returns null.
    return getDetails();
  }

  /**
   * MANDATORY Used to retrieve as the main node on a
   * drop on the link
   *
   */
  public abstract NodeBD getDropNode();



  ///////////////////////////////////////
  // Node Infrastructure
  ///////////////////////////////////////

  public void showDetailedView() {
  }

  /**
   * Dialog actions
   */
  private void constructDialogButtons() {
  }

  public void nodeSelected(NodeBD node) {
  }

  public void linkSelected(LinkBD link) {
  }

  public void nodeDoubleClicked(final NodeBD node) {
  }

  /**
   * Nodes are equal when they have the same class and the same getType() value, so two sub nodes
   * of one class with equal types compare equal.
   */
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    ActionNode otherNode = (ActionNode) obj;
    // The other node's getType() must not be null, or this throws NullPointerException.
    if (otherNode.getType().equals(this.getType())) {
      return true;
    }
    return false;
  }




  /**
   * Base-class cleanup runs first, then the group and engine references are dropped. The node
   * should not be used after this.
   */
  public void destruct() {
    super.destruct();
    _dummy = null;
    _uidEngine = null;
  }

  public abstract void setImageLocation();

  public abstract void setDropImageLocation();

  public abstract void setToolTip();

  EngineIf _uidEngine;


  /**
   * Type of feature which this is a part of.
   */
  ActionGroupType _feature;
  /**
   * Image to be shown
   */
  String _image;
}
