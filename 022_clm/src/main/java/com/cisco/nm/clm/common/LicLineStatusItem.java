package com.cisco.nm.clm.common;

import java.io.Serializable;

/**
 * This class is used to contain the status per each license line item
 *
 */
public class LicLineStatusItem extends Status implements Serializable
{
  /**
   * Holds the license line this status refers to; null until setLicLine is called.
   */
  private LicenseLine m_lic_line;

  public LicenseLine getLicLine()
  {
    return m_lic_line;
  }

  public void setLicLine(LicenseLine licline)
  {
    m_lic_line = licline;
  }
}
