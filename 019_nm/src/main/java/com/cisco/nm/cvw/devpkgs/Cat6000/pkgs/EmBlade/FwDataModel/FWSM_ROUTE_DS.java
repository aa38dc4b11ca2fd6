/*
 * Holds one firewall route entry: a key, an interface address and mask, and a gateway. All are
 * public strings that default to empty.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.FwDataModel;

import java.io.Serializable;

public class FWSM_ROUTE_DS implements Serializable {
  // Fields for FW Route Data
  public String ifroute_key;
  public String ifipadd;
  public String ifmask;
  public String ifgateway;



  /**
   *
   * Class Constructor
   */
  public FWSM_ROUTE_DS() {
    ifroute_key = "";
    ifipadd = "";
    ifgateway = "";
    ifmask = "";
  }

  public FWSM_ROUTE_DS(String routekey,
                         String routeipadd,
                         String routemask,
                         String routegtway)
  {
    // The arguments come in the order key, address, mask, gateway. Every default from this() is
    // replaced, so null arguments give null fields.
    this();
    this.ifroute_key = routekey;
    this.ifipadd = routeipadd;
    this.ifmask = routemask;
    this.ifgateway = routegtway;
  } // constructor
} // end of class
