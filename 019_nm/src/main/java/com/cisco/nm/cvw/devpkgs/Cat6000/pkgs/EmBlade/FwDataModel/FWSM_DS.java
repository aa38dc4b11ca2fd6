/*
 * Holds one firewall interface entry as public, serializable fields: a key, VLAN and interface
 * names, a security level, an interface address with mask and slash form, and a secure flag. Three
 * constructors fill different subsets of these fields, and they do not share the same defaults.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.FwDataModel;

import java.io.Serializable;

public class FWSM_DS implements Serializable {

  // Fields for FW Data
  public String fw_key;
  public String vlan_name;
  public String if_name;
  public String security_level;
  public String if_ipaddress;
  public String if_mask;
  public String slashrep;
  public boolean is_secure;


  /**
   *
   * Class Constructor
   */
  public FWSM_DS() {
    fw_key = "";
    vlan_name = "";
    if_name = "";
    security_level = "";
    if_ipaddress = "";
    if_mask = "";
    slashrep = "";
    is_secure = false;
  }

  public FWSM_DS( String fwkey,
                  String name,
                  String ifname,
                  String seclevel,
                  String ifipadd,
                  String ifmask,
                  String slashr,
                  boolean issec
  )
  {
    // The empty defaults from this() are all replaced here, so a null argument gives a null field.
    this();
    this.fw_key = fwkey;
    this.vlan_name = name;
    this.if_name = ifname;
    this.security_level = seclevel;
    this.if_ipaddress = ifipadd;
    this.if_mask = ifmask;
    this.slashrep = slashr;
    this.is_secure = issec;
  } // constructor


  /**
   *
   * Class Constructor with key, names and security level only
   */
  public FWSM_DS( String fwkey,
                  String name,
                  String ifname,
                  String seclevel
  )
  {
    // this() leaves if_ipaddress, if_mask and slashrep as empty strings and is_secure false,
    // because this constructor sets only the first four fields.
    this();
    this.fw_key = fwkey;
    this.vlan_name = name;
    this.if_name = ifname;
    this.security_level = seclevel;
  } // constructor

  /**
   * Class Constructor with interface address data only; other fields are left unset
   */
  public FWSM_DS(String ifipadd,
                 String ifmask,
                 String slashr
  )
  {
    // There is no this() call here, so fw_key, vlan_name, if_name and security_level keep Java's
    // default of null rather than empty strings, and is_secure stays false.
    this.if_ipaddress = ifipadd;
    this.if_mask = ifmask;
    this.slashrep = slashr;
  } // constructor



} // end of class
