/*
 * Holds one HTTP access entry: a key plus an IP address and mask, all public strings that start
 * empty.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.FwDataModel;

import java.io.Serializable;

public class FWSM_HTTP_DS implements Serializable {

  // Fields for FW Http Data
  public String http_key;
  public String http_ipaddress;
  public String http_mask;

  /**
   *
   * Class Constructor
   */
  public FWSM_HTTP_DS() {
    http_key = "";
    http_ipaddress = "";
    http_mask = "";

  }

  public FWSM_HTTP_DS( String httpkey,
                       String httpipadd,
                       String httpmask
  )
  {
    // The empty defaults from this() are replaced by all three arguments, so a null argument gives
    // a null field.
    this();
    this.http_key = httpkey;
    this.http_ipaddress = httpipadd;
    this.http_mask = httpmask;
  } // constructor

} // end of class
