/*
 * Builds the fixed top node of the access-control action group. The constructor sets the image
 * path, feature type and label, and loads the image. getDropNode supplies a separate NodeBD that
 * is used when the node is dropped onto a link.
 */
package com.cisco.nm.dice.pkgs.features.mpc.ui.topo;

import com.cisco.nm.dice.pkgs.features.mpc.dm.ActionGroupType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.topo.NodeBD;
import com.cisco.nm.uid.engine.topo.GraphUtil;

public class ACLMainNode extends ActionNode {

  public ACLMainNode(String ACLImage) {
    _image = ACLImage;
    _feature = ActionGroupType.ACCESS_CONTROL;
    // The label comes from getType, so this node always shows the same constant type string.
    setLabel(getType());
    setImage(GraphUtil.loadImageFromFile(_image));
  }

  @Override
  public String getType() {
    return "Access_Control";
  }

  @Override
  public GroupBD getDetails() {
    GroupBD details = null;
    // TODO : Fill up the details for group .
    return details;
  }

  @Override
  public NodeBD getDropNode() {
    NodeBD node = new NodeBD();
    node._imageLoc = "/com/cisco/nm/dice/pkgs/features/mpc/images/aaa22.gif";
    // The drop node shows its own fixed image but carries this node's image path as its drop
    // image.
    node._dropImageLoc = _image;
    node.setToolTip("ACL");
    node.setLabel("ACL");
    return node;
  }

  @Override
  public void nodeDoubleClicked(final NodeBD node) {
  }

  @Override
  public void nodeSelected(NodeBD node) {
  }


  @Override
  public void setDropImageLocation() {
  }

  @Override
  public void setImageLocation() {
  }

  @Override
  public void setToolTip() {
    setToolTip("ACL");
  }
}
