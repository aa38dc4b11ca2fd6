package com.cisco.nm.clm.common;

import java.io.Serializable;
import java.util.Date;

/**
 * This class contains the information about a particular license. It contains
 * constants and variables for licenses, like license id, feature name, deploy
 * status, deployed date, deployed by, license file etc.
 * 
 */
public class License implements Serializable
{
  /**
   * Enumerated type for contatining the different license obtain sources.
   */
  public enum ObtainSource
  {
  
    /** Cisco */
    CISCO,

    /** Pre-installed */
    PREINSTALL, 
    
    /** Unknown */
    UNKNOWN
    
  }
  
  /**
  * Enumerated Type for license deployment status.
   */
  public enum DeployStatus
  {
    
    /** Deployed */
    DEPLOYED,
    
    /** Undeployed */
    UNDEPLOYED,
    
    /** Partially Deployed */
    PARTIALLY_DEPLOYED
  }

  /**
   * License id
   */
  private String licenseId;

  /**
   * Feature names of this license
   */
  private String featureNames[];

  /** array of feature version, may not have any value for ASA/PIX */
  private String featureVersions[];

  /**
   * License buffer in XML format
   */
  private String licenseXml;

  /**
   * License file name
   */
  private String fileName;

  /**
   * Device id
   */
  private String deviceId;

  /**
   * Obtain date
   */
  private Date obtainDate;

  /**
   * Obtain source
   */
  private ObtainSource obtainSource = ObtainSource.UNKNOWN;

  /**
   * obtain_by_user
   */
  private String obtainBy;

  /**
   * Deploy status
   */
  private DeployStatus deployStatus = DeployStatus.UNDEPLOYED;

  /**
   * User that deployed this license
   */
  private String deployedByUser;

  /**
   * Deployment date
   */
  private Date deployedDate;

  /**
   * License line ids of this license
   */
  private String licLineIds[];

  // PAK id
  private String pakId;

  /**
   * Supplementary information for pixasa device
   */
  private PIXASAFeatureInfo pixasaFeatureInfo = null;

  /**
   * mark whether this license is saved in Device or standalone license file
   */
  private DevicePlatformInfo.LicenseStorageType licenseStorageType = DevicePlatformInfo.LicenseStorageType.UNKNOWN; 
  
  /**
   * Type, state and platform start as UNKNOWN, but the full constructor overwrites them with
   * whatever it is passed, including null.
   */
  private LicenseLine.LLType type = LicenseLine.LLType.UNKNOWN;
  private LicenseLine.LLState state = LicenseLine.LLState.UNKNOWN;
  private Device.DevicePlatform platform = Device.DevicePlatform.UNKNOWN; 
  
  /**
   * Constructor
   */
  public License()
  {
  }

  /**
   * Constructor to create a License Object with license id.
   * 
   * @param id
   *          License Id.
   */
  public License(String id)
  {
    // The id is trimmed, so a null id throws NullPointerException here rather than leaving
    // licenseId unset.
    this.licenseId = id.trim();
  }

  /**
   * Constructor to initialize a License object.
   * 
   * @param licenseId
   *          License id.
   * @param featureNames
   *          String array of Feature Names.
   * @param licenseXml
   *          String representation of license buffer in XML format.
   * @param fileName
   *          License file name.
   * @param deviceId
   *          Deveice ID for thie license.
   * @param obtainDate
   *          Date of the license genration/download.
   * @param obtainSource
   *          Indicate whether the license is CISCO license or pre-installed
   *          license.
   * @param obtainByUser
   *          Name of the user that has created/downloaded the license.
   * @param deployStatus
   *          Current deployment status of this license.
   * @param deployedByUser
   *          User that has deployed the license on a device.
   * @param deployedDate
   *          Date on which it is deployed.
   * @param licLineIds
   *          String array of License line id's associated with this license.
   * @param pakId
   *          PAK Id of the license.
   * @param licenseStorageType
   *          License stored.
   */
  public License(String licenseId, String featureNames[], String featureVersions[], String licenseXml, 
      String fileName, String deviceId, Date obtainDate,
      ObtainSource obtainSource, String obtainByUser,
      DeployStatus deployStatus, String deployedByUser, Date deployedDate,
      String[] licLineIds, String pakId, PIXASAFeatureInfo pixasaFeatureInfo,
      DevicePlatformInfo.LicenseStorageType licenseStorageType, LicenseLine.LLType type, LicenseLine.LLState state,
      Device.DevicePlatform platform)
  {
    // Only the license id is trimmed, and a null id throws here. Every other argument is stored
    // exactly as passed, so passing null for obtainSource, deployStatus or the other enums
    // replaces the field defaults with null.
    this.licenseId = licenseId.trim();
    // The caller's arrays are stored by reference, not copied, so later changes to them show
    // through this object.
    this.featureNames = featureNames;
    this.featureVersions = featureVersions;
    this.licenseXml = licenseXml;
    this.fileName = fileName;
    this.deviceId = deviceId;
    this.obtainDate = obtainDate;
    this.obtainSource = obtainSource;
    this.obtainBy = obtainByUser;
    this.deployStatus = deployStatus;
    this.deployedByUser = deployedByUser;
    this.deployedDate = deployedDate;
    this.licLineIds = licLineIds;
    this.pakId = pakId;
    this.pixasaFeatureInfo = pixasaFeatureInfo;
    this.licenseStorageType = licenseStorageType;
    this.type = type;
    this.state = state;
    this.platform = platform;
  }

  /**
   * Get the license id.
   * 
   * @return String representation of license Id.
   */
  public String getLicenseID()
  {
    // This returns the trimmed value, since every path that sets licenseId trims it.
    return this.licenseId;
  }

  /**
   * Get the Feature Names
   * 
   * @return String array containing names of the Features.
   */
  public String[] getFeatureNames()
  {
    // This returns the internal array itself, so a caller that writes into it changes this
    // license.
    return this.featureNames;
  }

  /**
   * Get the License xml.
   * 
   * @return String representation of license buffer in XML format.
   */
  public String getLicenseXML()
  {
    return this.licenseXml;
  }

  /**
   * Get the file name for this license.
   * 
   * @return License file name.
   */
  public String getLicFileName()
  {
    return this.fileName;
  }

  /**
   * Get the device Id for a device that is associated with this license.
   * 
   * @return Device ID.
   */
  public String getDeviceID()
  {
    return this.deviceId;
  }

  /**
   * Get the date on which the license is generated.
   * 
   * @return Date of license generation.
   */
  public Date getObtainDate()
  {
    return this.obtainDate;
  }

  /**
   * Get the Source of this license, i.e. CISCO, PREINSTALL or UNKNOWN.
   * 
   * @return Obtain source
   * @see com.cisco.nm.clm.common.License.ObtainSource
   */
  public ObtainSource getObtainSource()
  {
    return this.obtainSource;
  }

  /**
   * Get the User who downloaded or created this license.
   * 
   * @return Name of the user who created/down loaded the license.
   */
  public String getObtainBy()
  {
    return this.obtainBy;
  }

  /**
   * Get the deploy status of this license.
   * 
   * @return Deployed status.
   * @see com.cisco.nm.clm.common.License.DeployStatus
   */
  public DeployStatus getDeployStatus()
  {
    return this.deployStatus;
  }

  /**
   * Returns the license Line Ids that are associated with this license.
   * 
   * @return String array containing all the License Line Ids associated with
   *         this license.
   */
  public String[] getLicLineIDs()
  {
    // This returns the internal array itself; the entries are not checked against any LicenseLine.
    return this.licLineIds;
  }

  /**
   * Get the PAK ID for tihs license.
   * 
   * @return PAK ID.
   */
  public String getPakID()
  {
    return this.pakId;
  }


  /**
   * Set method for License Id.
   * 
   * @param id
   *          License Id
   */
  public void setLicenseID(String id)
  {
    // The id is trimmed to stay consistent with the constructors; a null id throws
    // NullPointerException.
    this.licenseId = id.trim();
  }

  /**
   * Set method to set the Feature Names.
   * 
   * @param names
   *          String array containing Feature Names.
   */
  public void setFeatureNames(String names[])
  {
    // The array is stored by reference. Nothing checks that it is the same length as
    // featureVersions.
    this.featureNames = names;

  }

  /**
   * Set method to set the license XML data.
   * 
   * @param xml
   *          License buffer in XML format.
   */
  public void setLicenseXML(String xml)
  {
    this.licenseXml = xml;
  }

  /**
   * Set method to set the license file name.
   * 
   * @param lic_file
   *          Name of the License File
   */
  public void setLicFileName(String lic_file)
  {
    this.fileName = lic_file;
  }

  /**
   * Set method to set the associated device Id for this license. This device
   * Id is unique device id of a device.
   * 
   * @param dev_id
   *          Associated deviceId.
   * @see Device
   */
  public void setDeviceID(String dev_id)
  {
    // The device id is trimmed only here. The full constructor stores deviceId untrimmed, so the
    // two paths can leave different values for the same input. A null argument throws.
    this.deviceId = dev_id.trim();
  }

  /**
   * Set method to set the obtained date of the license.
   * 
   * @param obt_date
   *          Date on which the license is generated.
   */
  public void setObtainDate(Date obt_date)
  {
    this.obtainDate = obt_date;
  }

  /**
   * Set method to set the source of this license.
   * 
   * @param obt_src
   *          Source of the license, e.g. CISCO or PREINSTALL.
   * @see com.cisco.nm.clm.common.License.ObtainSource
   */
  public void setObtainSource(ObtainSource obt_src)
  {
    this.obtainSource = obt_src;
  }

  /**
   * Set method to set the User who has created or downloaded this license.
   * 
   * @param user
   *          Name of the User who has created/downloaded this license.
   */
  public void setObtainBy(String user)
  {
    this.obtainBy = user;
  }

  /**
   * Set method to set the Deploy Status of this license.
   * 
   * @param dep_status
   *          Deploy status of this license.
   * @see com.cisco.nm.clm.common.License.DeployStatus
   */
  public void setDeployStatus(DeployStatus dep_status)
  {
    this.deployStatus = dep_status;
  }

  /**
   * Set method to set License line ids that are associated with this
   * license.
   * 
   * @param ids
   *          License Line ids associated with this license.
   * @see LicenseLine
   */
  public void setLicLineIDs(String ids[])
  {
    // The array is stored by reference, and the ids are not checked for duplicates.
    this.licLineIds = ids;
  }

  /**
   * Set method to set the PAK Id for this license.
   * 
   * @param id
   *          Pak id of this license.
   */
  public void setPakID(String id)
  {
    this.pakId = id;
  }

  /**
   * Get method to get the Feature versions
   * 
   * @return String Array containing feature versions
   */
  public String[] getFeatureVersions()
  {
    // This may return null or an empty array; ASA/PIX licenses may carry no versions.
    return this.featureVersions;
  }

  /**
   * Set method to set the feature versions
   * 
   * @param vers
   *          String array containg the feature versions.
   */
  public void setFeatureVersions(String[] vers)
  {
    // Any positional match with featureNames is the caller's concern; nothing here checks it.
    this.featureVersions = vers;
  }

  /**
   * Get pix asa supplementary info
   * 
   * @return PIXASAFeatureInfo
   */
  public PIXASAFeatureInfo getPIXASAFeatureInfo()
  {
    // This is null unless it was set, because the field defaults to null.
    return this.pixasaFeatureInfo;
  }

  /**
   * Set feature information for pixasa device
   * 
   * @param pixasaFeatureInfo
   */
  public void setPIXASAFeatureInfo(PIXASAFeatureInfo pixasaFeatureInfo)
  {
    this.pixasaFeatureInfo = pixasaFeatureInfo;
  }

  /**
   * Get the licenseStorage Type (normally license is saved in Device),
   * licenseStorageType tells us whether the license is saved in standalone
   * file or not
   * 
   * @return LicenseStorageType
   */
  public DevicePlatformInfo.LicenseStorageType getLicenseStorageType()
  {
    return this.licenseStorageType;
  }

  /**
   * Set the licenseStorage Type (normally license is saved in Device),
   * This method remembers whether the license is saved in standalone file
   * 
   * @param licenseStorageType
   */
  public void setLicenseStorageType(
      DevicePlatformInfo.LicenseStorageType licenseStorageType)
  {
    this.licenseStorageType = licenseStorageType;
  }
  
  /**
   * 
   * @return the user that deployed this license
   */
  public String getDeployedBy()
  {
    return deployedByUser;
  }
  /**
   * Set the user that deployed this license
   * @param a_deployed_by the user that deployed this license
   */
  public void setDeployedBy(String a_deployed_by)
  {
    deployedByUser = a_deployed_by; 
  }

  /**
   * 
   * @return the time that this license is deployed
   */
  public Date getDeployTime()
  {
    return deployedDate;
  }
  /**
   * Set the time that this license is deployed
   * @param a_time this license deployment time
   */
  public void setDeployTime(Date a_time)
  {
    deployedDate = a_time; 
  }
  /**
   * 
   * @return the state of this license
   */
  public LicenseLine.LLState getState()
  {
    return state; 
  } 
  
  /**
   * 
   * @param a_state the state of this license
   */
  public void setState(LicenseLine.LLState a_state)
  {
    // A license reuses the license line state enum; null is accepted.
    state = a_state;
  }
  
  /**
   * Get the type of this license.
   * @return The Type of the license.
   */
  public LicenseLine.LLType getType()
  {
    return type;
  }

  /**
   * Set the type of this license.
   * @param a_type The type of this license.
   */
  public void setType(LicenseLine.LLType a_type)
  {
    // A license reuses the license line type enum; null is accepted.
    type = a_type;
  }
  
  /**
   * Get the Device Platform.
   * @return The DevicePlatform
   */
  public Device.DevicePlatform getDevicePlatform()
  {
    return platform;
  }
  
  /**
   * Set the Device Platform.
   * @param _platform the DevicePlatform to set.
   */
  public void setDevicePlatform(Device.DevicePlatform _platform)
  {
    platform = _platform;
  }
  
}
