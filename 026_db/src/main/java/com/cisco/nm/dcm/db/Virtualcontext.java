/*
 * Models one virtual context on top of the common Basene fields. It carries its own vcname, a VLAN
 * list, and references to the Resourceclass it uses and the Servicemodule it sits on.
 * Resourceclass and Servicemodule each hold a set of virtual contexts, but none of these setters
 * touches those sets, so callers must update both sides to keep the links consistent.
 */
package com.cisco.nm.dcm.db;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;

public class Virtualcontext extends Basene implements Serializable {

  private String vcname;
  /**
   * Not checked against servicemodule: nothing here requires this resource class's own
   * getServicemodule() to be the same module.
   */
  private Resourceclass resourceclass;
  private Servicemodule servicemodule;
  /**
   * Raw List of VLANs whose element type the code does not fix; it is stored by reference, not
   * copied.
   */
  private List      vlanlist;

  public Virtualcontext(Long id, String name, String description,
      Date createdDate, Date modifiedDate, Integer version, String createdBy,
      String modifiedBy, String status, String vcname,
      Resourceclass resourceclass, Servicemodule servicemodule, List vlanlist) {
    super(id, name, description, createdDate, modifiedDate, version, createdBy,
        modifiedBy, status);
    this.vcname = vcname;
    this.resourceclass = resourceclass;
    this.servicemodule = servicemodule;
    this.vlanlist = vlanlist;
  }
  public Virtualcontext(){}

  public Virtualcontext(Long id, String name, String vcname, Resourceclass rc,
      Servicemodule sm, List vlanlist) {
    // Only id and name are passed to Basene; the description, dates, version, user and status
    // fields are not supplied by this constructor.
    super(id, name);
    this.vcname = vcname;
    this.resourceclass = rc;
    this.servicemodule = sm;
    this.vlanlist = vlanlist;
  }

  /**
   * @return Returns the vcname.
   */
  public String getVcname() {
    return vcname;
  }

  /**
   * @param vcname The vcname to set.
   */
  public void setVcname(String vcname) {
    this.vcname = vcname;
  }

  /**
   * @return Returns the resourceclass.
   */
  public Resourceclass getResourceclass() {
    return resourceclass;
  }

  /**
   * @param resourceclass The resourceclass to set.
   */
  public void setResourceclass(Resourceclass resourceclass) {
    this.resourceclass = resourceclass;
  }

  /**
   * @return Returns the servicemodule.
   */
  public Servicemodule getServicemodule() {
    return servicemodule;
  }

  /**
   * @param servicemodule The servicemodule to set.
   */
  public void setServicemodule(Servicemodule servicemodule) {
    this.servicemodule = servicemodule;
  }

  /**
   * @return Returns the vlanlist.
   */
  public List getVlanlist() {
    return vlanlist;
  }
  /**
   * @param vlanlist The vlanlist to set.
   */
  public void setVlanlist(List vlanlist) {
    this.vlanlist = vlanlist;
  }

  public String toString() {
    return new ToStringBuilder(this).append("id", getId()).toString();
  }
}
