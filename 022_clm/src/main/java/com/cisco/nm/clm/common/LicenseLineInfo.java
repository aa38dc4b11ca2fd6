package com.cisco.nm.clm.common;

import java.io.Serializable;

/**
 * The class contains usage information for a license line 
 *
 */
public class LicenseLineInfo implements Serializable 
{
  /**
   * The default constructor leaves the id, usage, type and count null; only deploy status and
   * state have non-null defaults.
   */
  private String liclineId;
  
  private UsageInfo usageInfo;
  
  private LicenseLine.LLType type;

  private CountInfo countInfo;
  
  /**
   * These defaults apply only to the no-argument constructor. The full constructor stores whatever
   * it is passed, including null.
   */
  private LicenseLine.LLDeployStatus deployStatus = LicenseLine.LLDeployStatus.UNDEPLOYED;
  
  private LicenseLine.LLState state = LicenseLine.LLState.UNKNOWN;
  
  public LicenseLineInfo()
  {

  }
  
  /**
   * 
   * @param licLineId
   * @param _usageInfo
   */
  public LicenseLineInfo(String licLineId,
      UsageInfo _usageInfo, LicenseLine.LLType type, CountInfo count,
      LicenseLine.LLDeployStatus deployStatus, LicenseLine.LLState state)
  {
    super();
    // No value is copied or checked. The usageInfo and countInfo objects are shared with the
    // caller.
    this.liclineId = licLineId;
    this.usageInfo = _usageInfo;
    this.type = type;
    this.countInfo = count;
    this.deployStatus = deployStatus;
    this.state = state;
  }
  
  /**
   * @return the licLineId
   */
  public String getLicLineId()
  {
    return liclineId;
  }
  
  /**
   * @return the usage information
   */
  public UsageInfo getUsageInfo()
  {
    return usageInfo;
  }
  
  /**
   * @return the Type
   */
  public LicenseLine.LLType getLicenseType()
  {
    return type;
  }
  
  /**
   * Get the be used counts for this licenseline
   * @return The CountInfo
   */
  public CountInfo getCountInfo()
  {
    return this.countInfo;
  }
  
  /**
   * Get the deployment status for this licenseline.
   * @return deploy status
   */
  public LicenseLine.LLDeployStatus getDeployStatus()
  {
    return deployStatus;
  }
  
  /**
   * Get the state for this licenseline
   * @return state
   */
  public LicenseLine.LLState getState()
  {
    return state;
  }
  
  /**
   * @param a_licLineId the licenseLineId to set
   */
  public void setLicLineId(String a_licLineId)
  {
    liclineId = a_licLineId;
  }
  
  /**
   * @param a_usageInfo the usage information to set
   */
  public void setUsageInfo(UsageInfo a_usageInfo)
  {
    usageInfo = a_usageInfo;
  }
  
  /**
   * @param _type the Type to set
   */
  public void setType(LicenseLine.LLType _type)
  {
    type = _type;
  }
  
  
  /**
   * @param count the CountInfo to set
   */
  public void setCountInfo(CountInfo count)
  {
    countInfo = count;
  }
  
  /**
   * Set the deployment status for this licenseLine.
   * @param a_status
   */
  public void setDeployStatus(LicenseLine.LLDeployStatus a_status)
  {
    deployStatus = a_status;
  }
  
  /**
   * Set the state for this licenseline
   * @param a_state to set
   */
  public void setState(LicenseLine.LLState a_state)
  {
    state = a_state;
  }
}
