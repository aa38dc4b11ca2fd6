package com.cisco.nm.clm.common;

import java.io.Serializable;

/**
 * Represent an ip/mask record. 
 *
 */
public class IpMask implements Serializable {

  /**
   * Both values are plain strings and are never checked as addresses.
   */
  private String m_ip;
  private String m_mask;

  /**
   * Used to get a LAN IP address from the IPMask record.
   *
   * @return the ip.
   */
  public String getIp() {
    return m_ip;
  }

  /**
   * Used to set the IP address for the LAN
   *
   * @param ip -The ip to set.
   */
  public void setIp(String ip) {
    this.m_ip = ip;
  }

  /**
   * Used to get the Mask value for the LAN.
   *
   * @return the mask.
   */
  public String getMask() {
    return m_mask;
  }

  /**
   * Used to set the Mask value for the LAN.
   *
   * @param mask 
   */
  public void setMask(String mask) {
    this.m_mask = mask;
  }

}
