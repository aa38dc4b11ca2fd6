package com.cisco.nm.dcm.app.appbase.beans;

import java.io.Serializable;

/**
 * Natural order is by from-port name only, so it does not agree with equals.
 */
public class ConnectionBean implements Serializable, Cloneable, Comparable {
  private static final long serialVersionUID = 3832621789879743282L;
  public static final String _id = "$Header$";

  public static final int STATE_OK = 0;
  public static final int STATE_WARNING = 1;
  public static final int STATE_ERROR = 2;

  // ================== variables section ==================
  private PortBean fromPort;

  private PortBean toPort;

  private int toVlan;

  private int connectionType;

  private ManagedObjectBean owner = null;

  private String label = "";

  private int state = STATE_OK;

  private boolean modified = false;

  // ================== constructor ==================

  public ConnectionBean(PortBean from, PortBean to, int vlan) {
    owner = null;
    fromPort = from;
    // Starts unconnected (vlan -1, type 0), then applies the port or vlan so modified reflects the
    // initial connection.
    toVlan = -1;
    toPort = null;
    connectionType = 0;
    modified = false;

    if (to != null) {
      setToPort(to, vlan);
    } else if (vlan >= 0) {
      setToVlan(vlan);
    }
  }

  // ================== getters ==================
  public PortBean getFromPort() {
    return fromPort;
  }

  // Note: this method is only a getter. If you want to make modifications to
  // the
  // toPort of the ConnectionBean, use the setToPort() method to ensure the
  // modified
  // state is updated correctly.
  public PortBean getToPort() {
    return toPort;
  }

  /**
   * Does nothing when type, vlan and port are unchanged, so modified is only raised by a real
   * change; a negative vlan needs a non-null port for its type.
   */
  public void setToPort(PortBean port, int vlan) {

    // a valid vlan makes this a vlan connection (type 22)
    int ctype = vlan >= 0 ? 22 : port.getType();

    if (connectionType != ctype || toVlan != vlan || toPort == null || !toPort.equals(port)) {
      clearConnection();
      toPort = port;
      toVlan = vlan;
      connectionType = ctype;
      modified = true;
    }
  }

  public int getToVlan() {
    return toVlan;
  }

  /**
   * An invalid vlan still clears the current connection, leaving it unconnected.
   */
  public void setToVlan(int vlan) {
    if (vlan != toVlan || (vlan < 0 && connectionType != 0)) {
      clearConnection();

      // do not set anything if the vlan is invalid
      if (vlan >= 0) {
        toVlan = vlan;
        connectionType = 22;
        modified = true;
      }
    }
  }

  public boolean isModified() {
    return modified;
  }

  public int getConnectionType() {
    return connectionType;
  }

  /**
   * Sets the type without touching port, vlan or modified.
   */
  public void setConnectionType(int ctype) {
    connectionType = ctype;
  }

  public String getLabel() {
    return label;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public int getState() {
    return state;
  }

  public void setState(int state) {
    this.state = state;
  }

  // ================== persistence helpers ==================
  public void clearConnection() {
    // Clearing counts as a change only if something was connected.
    if (connectionType != 0) {
      modified = true;
    }
    connectionType = 0;
    toVlan = -1;
    toPort = null;
  }

  /**
   * The switch is on the generic type of ctype; 9 and 12 cast owner to VrBean and 16 to
   * ManagedTemplateBean, so owner must be of that kind.
   */
  public void setConnection(int ctype, String dst_owner, String dst_id) throws Exception {

    int genType = ManagedObjectBean.getGenericTypeStatic(ctype);
    switch (genType) {
    case 0:
      clearConnection();
      break;

    case 9:

      // find the destination port and vlan
      VrBean othervr = (VrBean) owner.getSession().getManagedObject(ctype, dst_owner);
      ConnectionBean vr_conn = othervr.findConnection(dst_id, "/", true, false);

      if (vr_conn != null) {
        setToPort(vr_conn.getFromPort(), -1);
      } else {
        throw new Exception("VR Port not found: " + dst_owner + " / " + dst_id);
      }
      break;

    case 12:
      VrBean vr = (VrBean) owner;

      VssBean vss = vr.getVssObject();

      // parse out the vlan, port name
      int pos = dst_id.indexOf("/");
      // dst_id is "port" or "port/vlan" with a 1-based port number; "3/10" gives card port index 2
      // and vlan 10. A bad vlan part throws NumberFormatException.
      int port_id = pos > 0 ? LoginSessionBean.parseInt(dst_id.substring(0, pos), 1) : LoginSessionBean.parseInt(
          dst_id, 1);
      int vlan = pos > 0 ? Integer.parseInt(dst_id.substring(pos + 1)) : -1;

      // now find the actual port object
      PortBean[] card_ports = vss.getPortsByCard(dst_owner);

      PortBean p = card_ports[port_id - 1];

      // call set to port to ensure proper persistence
      setToPort(p, vlan);
      break;

    case 16: {
      // for the case where this is a link to a virtual port,
      // we will look for the destination port connection.

      ManagedTemplateBean mt = (ManagedTemplateBean) owner;

      // now figure out the to port and to vlan
      ConnectionBean dst = mt.findConnection(dst_id, dst_owner, false, false);

      // throw an exception if the destination port is not found
      if (dst != null) {
        setToPort(dst.getFromPort(), -1);
      } else {
        throw new Exception("Port not found: " + dst_owner + " / " + dst_id);
      }
    }
      break;

    case 22:
      // dst_id must be a plain vlan number here, or NumberFormatException is thrown.
      setToVlan(Integer.parseInt(dst_id));
      break;

    default:
      throw new Exception("Unsupported connection type: " + ctype);
    }
  }

  public void setOwner(ManagedTemplateBean owner) {
    this.owner = owner;
  }

  /**
   * Returns {owner, id} of the target for port types, {vlan, port external id} for vlans,
   * otherwise two empty strings.
   */
  public String[] getToOwnerPair() {
    String[] retval = { "", "" };
    switch (ManagedObjectBean.getGenericTypeStatic(connectionType)) {
    case 9:
    case 12:
      // Types 9 and 12 assume toPort is set; a null port throws here.
      retval[0] = toPort.getTypeOwner();
      retval[1] = toPort.getId();
      break;

    case 22:
      retval[0] = String.valueOf(toVlan);
      retval[1] = toPort == null ? "" : toPort.getExternalId();
      break;

    default:
      retval[0] = "";
      retval[1] = "";
      break;
    }

    return retval;
  }

  public void save() throws Exception {
    if (this.owner != null && owner instanceof ManagedTemplateBean) {
      ManagedTemplateBean mto = (ManagedTemplateBean) owner;
      // Only template owners persist; with any other owner this does nothing.
      mto.setConnection(this.fromPort, this.toPort, this.toVlan);
    }
  }

  // the ports are cloned as well
  public Object clone() throws CloneNotSupportedException {
    // Ports are deep-copied so editing a clone leaves the source ports alone; owner stays shared.
    ConnectionBean clonedCBean = (ConnectionBean) super.clone();
    if (this.fromPort != null) {
      clonedCBean.fromPort = (PortBean) this.fromPort.clone();
    }
    if (this.toPort != null) {
      clonedCBean.toPort = (PortBean) this.toPort.clone();
    }
    return clonedCBean;
  }

  // this method must exist to implement Comparable
  public int compareTo(Object o) {
    int retval = 0;

    if (o instanceof ConnectionBean) {
      ConnectionBean c = (ConnectionBean) o;
      try {
        // Any exception, such as a missing from-port, leaves the pair ordered as equal.
        retval = LoginSessionBean.compareStringNumber(this.getFromPort().getName(), c.getFromPort().getName());
      } catch (Exception ignore) {
      }
    }

    return retval;
  }
}
