package com.cisco.nm.clm.common;

import java.io.Serializable;

/**
 * This class is an Object for returning licenseLines info with page size. 
 *  
 */
public class LicenseLinePagingInfo implements Serializable
{
  /**
   * This constructor create a object for the corresponding set of license lines and total count.
   * @param status 
   * @param cnt
   * @param liclines
   */
  public LicenseLinePagingInfo(Status status, int cnt, LicenseLine[] liclines)
  {
    // The values are stored as given. The total count is kept separately from the array, so it can
    // be larger than the page of lines returned here, and neither the status nor the array is
    // checked for null.
    m_status = status; 
    m_total_count = cnt;
    m_lls = liclines;
  }

  
  /**
   * Get method to get the Status.
   * @return Status of the request.
   */
  public Status getStatus()
  {
    return m_status;
  }

 
  /**
   * Get method to Get total count
   * @return the Total Count.
   */
  public int getTotalCount()
  {
    return m_total_count;
  }
  
  /**
   * Get method for containing a all Liclines.
   * @return Array representation of associated license lines.
   */
  public LicenseLine[] getLicenseLines()
  {
    return m_lls;
  }
  
  private Status m_status;
  private int m_total_count;
  private LicenseLine[] m_lls;
}
