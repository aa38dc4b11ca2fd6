/*
 * Holds one CSM VLAN entry as public, serializable string fields. Csm_DB stores each entry under
 * its csm_key and reads the text after the key's first "-" as the VLAN ID.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.CsmDataModel;

import java.io.Serializable;

public class CSM_DS implements Serializable {

  // Field for CSM Data
  public String csm_key;
  /**
   * Csm_DB turns "client" into "Client" and "server" into "Server" for display.
   */
  public String vlan_type;
  public String ipadd;
  public String netmask;
  public String gateway;
  public String slashrep;

  /**
   *
   * Class Constructor
   */
  public CSM_DS() {
    csm_key = "";
    vlan_type = "";
    ipadd = "";
    netmask = "";
    gateway = "";
    slashrep = "";
  }

  public CSM_DS( String csmkey,
                 String vlantype,
                 String ipaddress,
                 String mask,
                 String gateway,
                 String slashr
  )
  {
    // this() sets every field to an empty string, but each one is then overwritten by its
    // argument, so a null argument leaves that field null.
    this();
    this.csm_key = csmkey;
    this.vlan_type = vlantype;
    this.ipadd = ipaddress;
    this.netmask = mask;
    this.gateway = gateway;
    this.slashrep = slashr;
  } // constructor

} // end of class
