package com.cisco.nm.clm.common;

import java.io.Serializable;
import java.util.Date;

/**
 * This class describes license line properties. 
 * It contains all the data that represent a license line object.
 * 
 */
public class LicenseLine implements Serializable, Comparable
{
  /**
   * Enumerated type for a license line deploy status
   */
  public enum LLDeployStatus
  {
    /** Deployed status */
    DEPLOYED, 
    
    /** Undeployed status */
    UNDEPLOYED, 
    
    /** Unknown Status */
    UNKNOWN
  }

  /**
   * Enumerated type for licenes line type
   */
  public enum LLType
  {
    /** Evaluation */
    EVALUATION, 
    
    /** Extension */
    EXTENSION, 
    
    /** Permanent */
    PERMANENT, 
    
    /** Trial license */
    TRIAL, 
    
    /** Paid Subscription */
    PAID_SUBSCRIPTION, 
    
    /** Extension subscription */
    EXTENSION_SUBSCRIPTION, 
    
    /** Evaluation subscription */
    EVALUATION_SUBSCRIPTION,
    
    /** Unknown status license */
    UNKNOWN
  }

  /**
   * Enumerated type for expiry checks
   */
  public enum LLExpireType
  {
    /** Day Based */
    DAY_BASE,

    /** Date Based */
    DATE_BASE
  }

  /**
   * Enumerated type for License Line State
   */
  public enum LLState
  {
    /** Allocated */
    ALLOCATED, 
    
    /** Unknown */
    UNKNOWN, 
    
    /** Inactive license */
    INACTIVE, 
    
    /** Active license, but not in use */
    ACTIVE_NOT_IN_USE, 
    
    /** License is active and in use */
    ACTIVE_IN_USE, 
    
    /** License is available */
    AVAILABLE
  }

  /**
   * License line id
   */
  private String licenseLineId;

  /**
   * Feature name
   */
  private String featureName;

  /**
   * Feature version for Cisco lic file
   */
  private String featureVersion;

  /**
   * License line buffer in XML format
   */
  private String licenseLineXml;

  /**
   * UDI
   */
  private String udi;

  /**
   * Id of the parent license
   */
  private String licenseId;

  /**
   * PAK id
   */
  private String pakId;

  /**
   * Deploy status
   */
  private LLDeployStatus deployStatus = LLDeployStatus.UNDEPLOYED;

  /** Annotation */
  private String annotation;

  /**
   * SKU name
   */
  private String skuName;

  /**
   * User that deployed this license line
   */
  private String deployedByUser;

  /**
   * Deployment date
   */
  private Date deployedDate;


  // current state of this license line
  private LLState state = LLState.UNKNOWN; 

  //does this license line require eula acceptance?
  private boolean eulaRequired;

  // license entry details
  private LLType type = LLType.UNKNOWN;

  /**
   * No default is set, so this is null unless a constructor or setExpireInfo supplies it.
   */
  private ExpiryInfo expiryInfo;

  /**
   * This starts as a fresh object for the single-id constructor. The full constructor replaces it
   * with its argument, which may be null.
   */
  private UsageInfo usageInfo = new UsageInfo();

  /**
   * This is the storage index; it defaults to 0 when not set.
   */
  private long index;

  private String storage;

  private Device.DevicePlatform devicePlatform = Device.DevicePlatform.UNKNOWN;

  /**
   * This field has package-private access, unlike the others, so classes in this package can
   * change it directly.
   */
  boolean isReadonly;

  /**
   * This defaults to a fresh CountInfo, but the full constructor may replace it with null.
   */
  private CountInfo countInfo = new CountInfo();
  
  //flexlm-specific info
  private String flexlmLiclineSign;

  // iosxr-specific info
  private int iosxrSeqNum = -1;

  /**
   * mark the type of storage operated by this licline; individual Standalone
   * line or Device Storage line
   */
  private DevicePlatformInfo.LicenseStorageType licenseStorageType = DevicePlatformInfo.LicenseStorageType.UNKNOWN;

  /**
   * Constructor
   */
  public LicenseLine(String id)
  {
    // The id is stored untrimmed. A null or empty id here can still be replaced later through
    // setLicenseLineID.
    licenseLineId = id;
  }

  /**
   * Constructor to initialize a License Line object.
   * 
   * @param licenseLineId
   *          License Line Id.
   * @param featureName
   *          Feature Name
   * @param licenseLineXml
   *          license line defition in xml format.
   * @param udi
   *          udi for this license.
   * @param licenseId
   *          Id of Parent License.
   * @param pakId
   *          Pak Id.
   * @param deployStatus
   *          Current Deployment Status of this license line.
   * @param annotationId
   *          String representation of annotations placed on this license
   *          line.
   * @param skuName
   *          Name of the SKU.
   * @param deployedByUser
   *          Name of the user who has deployed this license line.
   * @param deployedDate
   *          date on which the license is deployed.
   * @param state
   *          state of the license
   * @param eulaRequired
   *          eula required or not
   * @param type
   *          type of the license
   * @param expiryInfo
   *          Expiry date information for the license.
   * @param usageInfo
   *          Usage information about the license line
   * @param index
   *          storage index of the license line
   * @param storage
   *          storage operated on
   * @param devicePlatform
   *          device platfrom of the license line
   * @param isReadonly
   *          is read only or not
   * @param licenseStorageType
   *          storage type operated by this licline; individual Standalone line or
   *          Device Storage line
   */
  public LicenseLine(String licenseLineId, String featureName, 
      String featureVersion, String licenseLineXml,
      String udi, String licenseId, String pakId,
      LLDeployStatus deployStatus, String annotationId, String skuName,
      String deployedByUser, Date deployedDate, LLState state,
      boolean eulaRequired, LLType type, ExpiryInfo expiryInfo,
      UsageInfo usageInfo, long index, String storage,
      Device.DevicePlatform devicePlatform, boolean isReadonly, CountInfo count,
      String flexlmLiclineSign, int iosxrSeqNum, DevicePlatformInfo.LicenseStorageType licenseStorageType)
  {
    super();
    // No argument is trimmed or null-checked here, unlike setUDI and setLicenseID, which trim
    // their values.
    this.licenseLineId = licenseLineId;
    this.featureName = featureName;
    this.featureVersion = featureVersion;
    this.licenseLineXml = licenseLineXml;
    this.udi = udi;
    this.licenseId = licenseId;
    this.pakId = pakId;
    this.deployStatus = deployStatus;
    this.annotation = annotationId;
    this.skuName = skuName;
    this.deployedByUser = deployedByUser;
    this.deployedDate = deployedDate;
    this.state = state;
    this.eulaRequired = eulaRequired;
    this.type = type;
    this.expiryInfo = expiryInfo;
    this.usageInfo = usageInfo;
    this.index = index;
    this.storage = storage;
    this.devicePlatform = devicePlatform;
    this.isReadonly = isReadonly;
    this.countInfo = count;
    this.flexlmLiclineSign = flexlmLiclineSign;
    // A value of -1 is the field default when no sequence number is given. It sorts before every
    // non-negative sequence number in compareTo.
    this.iosxrSeqNum = iosxrSeqNum;
    this.licenseStorageType = licenseStorageType;
  }

  /**
   * Get method for License Line id.
   * 
   * @return String representing License Line Id.
   */
  public String getLicenseLineID()
  {
    return this.licenseLineId;
  }

  /**
   * Get method for Feature Name.
   * 
   * @return String representating feature name.
   */
  public String getFeatureName()
  {
    return this.featureName;
  }

  /**
   * Get method for UDI.
   * 
   * @return String representing UDI for this License.
   */
  public String getUDI()
  {
    return this.udi;
  }

  /**
   * Get method for parent license id.
   * 
   * @return String representing Parent LicenseId.
   */
  public String getLicenseID()
  {
    return this.licenseId;
  }

  /**
   * Get method for Pak ID.
   * 
   * @return String representing PAK ID for this LicenseLine and associated
   *         License.
   */
  public String getPakID()
  {
    return this.pakId;
  }

  /**
   * Get method for the license line Deploy status
   * 
   * @return DeployStatus representation.
   * @see com.cisco.nm.clm.common.LicenseLine.LLDeployStatus
   */
  public LLDeployStatus getDeployStatus()
  {
    return this.deployStatus;
  }

  /**
   * Get method for the annotation for this license line.
   * 
   * @return String representation of annotation for this LicenseLine.
   */
  public String getAnnotation()
  {
    return this.annotation;
  }

  /**
   * Get method for sku name for this license line.
   * 
   * @return String representation of SkuName for this LicenseLine.
   */
  public String getSKUName()
  {
    return this.skuName;
  }

  
  /**
   * Get method for user who deployed this license line.
   * 
   * @return Name of the user who deployed this license line.
   */
  public String getDeployedBy()
  {
    return this.deployedByUser;
  }

  /**
   * Get method for deployed date of this license line.
   * 
   * @return deployed date of this license line.
   */
  public Date getDeployTime()
  {
    return this.deployedDate;
  }


  /**
   * Get method for state of this license line.
   * @return Current State of this license line.
   * @see LLState
   */
  public LLState getState()
  {
    return this.state;
  }


  /**
   * EULA required or not.
   * @return eula required flag for this license line.
   */
  public boolean getEulaRequiredFlag()
  {
    return this.eulaRequired;
  }

  /**
   * Type of this license line.
   * @return Type of this license line.
   */
  public LLType getType()
  {
    return this.type;
  }

  /**
   * Expiry information of this license line.
   * @return Expire information of this license line.
   */
  public ExpiryInfo getExpireInfo()
  {
    return this.expiryInfo;
  }


  /**
   * index for this license line.
   * @return The index for this license line.
   */
  public long getStorageIndex()
  {
    return this.index;
  }

  /**
   * storage for this license line.
   * @return Current Storage for this license line.
   */
  public String getStorageName()
  {
    return this.storage;
  }

  /**
   * Return the countInfo for this license line.
   * @return the countInfo for this license line.
   */
  public CountInfo getCountInfo()
  {
    return this.countInfo;
  }

  /**
   * Get method for version of this license line
   * 
   * @return String representation of the feature version.
   */
  public String getVersion()
  {
    return this.featureVersion;
  }
  
  /**
   * @return the usage information
   */
  public UsageInfo getUsageInfo()
  {
    return usageInfo;
  }
  
  /**
   * Get the Device Platform this license is compatible with.
   * @return The DevicePlatform.
   */
  public Device.DevicePlatform getDevicePlatform()
  {
    return this.devicePlatform;
  }

  /**
   * Check if it is read only or not.
   * @return true if read only.
   */
  public boolean getIsReadOnly()
  {
    return this.isReadonly;
  }
  
  /**
   * Sets the license line id, only if it was not set previously
   * 
   * @param name
   *          Id of the license line
   */
  public void setLicenseLineID(String name)
  {
    // This is a write-once guard: an id that is already non-empty is never overwritten. For
    // example, an id of "" can be replaced, but "A1" stays "A1".
    if (licenseLineId == null || licenseLineId.length() == 0)
    {
      licenseLineId = name;
    }
  }

  /**
   * Set method for Feature Name.
   * 
   * @param name -
   *          Feature Name
   */
  public void setFeatureName(String name)
  {
    this.featureName = name;
  }

  /**
   * Set method to set the license line buffer in XML format.
   * 
   * @param xml
   *          License Line data in XML format.
   */
  public void setLicenseLineXml(String xml)
  {
    this.licenseLineXml = xml;
  }

  /**
   * Set method for UDI.
   * 
   * @param udi -
   *          UDI for the license.
   */
  public void setUDI(String udi)
  {
    // A null udi throws NullPointerException here because of the trim call.
    this.udi = udi.trim();
  }

  /**
   * Sets the License ID of the parent license, trimmed.
   * 
   * @param lic_id
   * @see #getLicenseID
   */
  public void setLicenseID(String lic_id)
  {
    // This trims through ClmUtils instead of calling trim() directly, unlike setUDI.
    this.licenseId = ClmUtils.trimString(lic_id);
  }

  /**
   * Set method for PAK Id.
   * 
   * @param pak_id
   * @see #getPakID()
   */
  public void setPakID(String pak_id)
  {
    this.pakId = pak_id;
  }

  /**
   * Set method for the deploy status for this license line.
   * 
   * @param dep_status
   */
  public void setDeployStatus(LLDeployStatus dep_status)
  {
    this.deployStatus = dep_status;
  }

  /**
   * Set method for setting the annotations for this license line.
   * 
   * @param annotation
   */
  public void setAnnotations(String annotation)
  {
    this.annotation = annotation;
  }

  /**
   * Set method for setting the SKU name of this license line.
   * 
   * @param name
   */
  public void setSKUName(String name)
  {
    this.skuName = name;
  }

  /**
   * Set method for setting the user name who deployed this license line.
   * 
   * @param name
   */
  public void setDeployedBy(String name)
  {
    this.deployedByUser = name;
  }

  /**
   * Set method for setting the date when this license line is deployed.
   * 
   * @param tm
   */
  public void setDeployTime(Date tm)
  {
    this.deployedDate = tm;
  }

  /**
   * Set method to set the current state of this license Line.
   * 
   * @param state
   */
  public void setState(LLState state)
  {
    this.state = state;
  }


  /**
   * Set method to set the EULA required flag for this license line.
   * 
   * @param eulaRequired
   */
  public void setEulaRequiredFlag(boolean eulaRequired)
  {
    this.eulaRequired = eulaRequired;
  }

  /**
   * Set method to set the Cisco license type of this license line.
   * 
   * @param type
   */
  public void setType(LLType type)
  {
    this.type = type;
  }

  /**
   * Set method to set the expire information of this license
   * 
   * @param expiryInfo
   */
  public void setExpireInfo(ExpiryInfo expiryInfo)
  {
    this.expiryInfo = expiryInfo;
  }

  /**
   * Set method to set the index of the license line.
   * 
   * @param index
   */
  public void setStorageIndex(long index)
  {
    this.index = index;
  }

  /**
   * Set method to set storage of this license line
   * 
   * @param storage
   */
  public void setStorageName(String storage)
  {
    this.storage = storage;
  }

  /**
   * Set up the countInfo for this license line.
   * @param count
   */
  public void setCountInfo(CountInfo count)
  {
    this.countInfo = count;
  }

  /**
   * Set method for setting the feature version
   * 
   * @param version -
   *          Feature version.
   */
  public void setVersion(String version)
  {
    this.featureVersion = version;
  }
  
  /**
   * Set the usage information for this license line
   * @param _usageInfo
   */
  public void setUsageInfo(UsageInfo _usageInfo)
  {
    this.usageInfo = _usageInfo;
  }
  
  
  /**
   * Set the Device platform for this license line.
   * @param platform - The DevicePlatform value.
   */
  public void setDevicePlatform(Device.DevicePlatform platform)
  {
    this.devicePlatform = platform;
  }

  /**
   * Set whether the licenseline is read only or not.
   * @param readonly
   */
  public void setIsReadOnly(boolean readonly)
  {
    this.isReadonly = readonly;
  }
  
  /**
   * Get method for license line buffer in XML format.
   * 
   * @return String representation of License Line data in XML format.
   */
  public String getLicenseLineXml()
  {
    return this.licenseLineXml;
  }
  /**
   * get the flexlm licenseline signature
   * @return the flexlm licenseline signature
   */
  public String getFlexLmLicLineSign()
  {
    return this.flexlmLiclineSign;
  }
  /**
   * set the flexlm licenseline signature 
   * @param  flexlm_licline_sign the flexlm licenseline signature
   */
  public void setFlexLmLicLineSign(String flexlm_licline_sign)
  {
    this.flexlmLiclineSign = flexlm_licline_sign;
  }

  /**
   * get the iosxr sequence number
   * @return iosxr sequence number for this license line
   */
  public int  getIOSXRSeqNumber() 
  {
    return this.iosxrSeqNum;
  }
  /**
   * set the iosxr sequence number
   * @param iosxr_seq_num sequence number for this license line
   */
  public void setIOSXRSeqNumber(int iosxr_seq_num )
  {
    this.iosxrSeqNum = iosxr_seq_num;
  }
  
  /**
   * 
   * @param a_LicLineA -- lic line to be compared
   * @return return 0 if the lic line equal to this licline
   * return 1 if the lic line is smaller then the this lic line
   * return -1 if the lic line is larger than the this lic line
   */
  public int compareTo(LicenseLine a_LicLineA){
    
    // Ordering depends only on the IOSXR sequence number. Two different lines with equal numbers
    // compare as 0, including two lines still at the default of -1, so a sorted set would keep
    // only one of them. A null argument throws NullPointerException.
    if( iosxrSeqNum == a_LicLineA.getIOSXRSeqNumber() )
    {
      return 0;
    } 
    else if( iosxrSeqNum < a_LicLineA.getIOSXRSeqNumber() )
    {
      return -1;
    }
    else
    {
      return 1;
    }
    
  }
  
  /**
   * 
   * @param a_LicLineA -- lic line to be compared
   * @return return 0 if the lic line equal to this licline
   * return 1 if the lic line is smaller then the this lic line
   * return -1 if the lic line is larger than the this lic line
   */
  @Override
  public int compareTo(Object a_LicLineA){
    // This is the raw Comparable bridge. An argument that is not a LicenseLine throws
    // ClassCastException.
    return compareTo((LicenseLine) a_LicLineA);
  }
  
  /**
   * Get the licenseStorage Type (normally license line is saved in Device), 
   * licenseStorageType tells us whether the licline is saved in standalone file or not
   * @return LicenseStorageType
   */
  public DevicePlatformInfo.LicenseStorageType getLicenseStorageType()
  {
    return this.licenseStorageType;
  }
  
  /**
   * Set the licenseStorage Type (normally license line is saved in Device), 
   * This method set whether the licline is saved in standalone file or not
   * @param licenseStorageType
   */
  public void setLicenseStorageType(
      DevicePlatformInfo.LicenseStorageType licenseStorageType)
  {
    this.licenseStorageType = licenseStorageType;
  }
  
}
