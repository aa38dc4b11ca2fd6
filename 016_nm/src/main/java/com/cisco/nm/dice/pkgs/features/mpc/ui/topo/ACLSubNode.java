/*
 * Represents one access-control sub node whose type string comes from the caller and also serves
 * as its label. Each getDetails call builds a fresh ACETblGrp and fills it with rows. It adds one
 * row for each ACL name given to the constructor, then two fixed rows.
 */
package com.cisco.nm.dice.pkgs.features.mpc.ui.topo;

import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.topo.NodeBD;
import com.cisco.nm.uid.engine.topo.GraphUtil;

import java.util.Enumeration;
import java.util.Vector;

public class ACLSubNode extends ActionNode {

  ACETblGrp _aceGrp;
  String _type;
  Vector _acls;

  public ACLSubNode(String ACLImage, String type, Vector aclNames) {
    _image = ACLImage;
    _type = type;
    _acls = new Vector();
    // Keeps a reference to the caller's Vector, so later changes by the caller show up in the rows
    // that getDetails builds.
    _acls = aclNames;
    setLabel(getType());
    setImage(GraphUtil.loadImageFromFile(_image));
  }

  @Override
  public String getType() {
    return _type;
  }

  @Override
  public GroupBD getDetails() {
		/*
		 * You need to fill in the details of the group
		 */
    _aceGrp = new ACETblGrp();
    // Must run after the new group is assigned, because createDummyRules writes its rows into
    // _aceGrp.
    createDummyRules();
    return _aceGrp;
  }

  private void createDummyRules() {
    // A null or empty name list adds only the two fixed rows. The names {"a", "b"} give four rows,
    // with the named rows first.
    if (_acls != null && _acls.size() > 0) {
      Enumeration e = _acls.elements();
      while (e.hasMoreElements()) {
        String tmp = (String) e.nextElement();
        _aceGrp.addRow(tmp, "1.2.3.4", "neq snmp", "55.66.77.8",
            "gt time", "udp", "testing", 1);
      }
    }
    _aceGrp.addRow("101", "1.2.3.4", "neq snmp", "55.66.77.8",
        "gt time", "udp", "testing", 0);
    _aceGrp.addRow("121", "1.1.4.4", "eq igmp", "5.6.7.8",
        "lt time", "udp", "second", 1);

  }


  @Override
  public void setDropImageLocation() {
  }

  @Override
  public void setImageLocation() {
  }

  @Override
  public void setToolTip() {
  }

  @Override
  public void nodeDoubleClicked(final NodeBD node) {
  }

  @Override
  public void nodeSelected(NodeBD node) {
  }

  public NodeBD getDropNode() {
    return null;
  }
}
