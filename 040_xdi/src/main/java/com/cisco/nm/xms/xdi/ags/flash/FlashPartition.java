/*
 * Serializable record of one flash partition: size and free space, status and upgrade method
 * enumerations, an erase flag, file name length, checksum algorithm, and the files it contains.
 */
package com.cisco.nm.xms.xdi.ags.flash;

import java.io.Serializable;

//========================================================================
public class FlashPartition extends Object implements Serializable
{
  public Integer index;
  public String name;
  public Long size;
  public Long free;
  public PartitionStatusType status;
  public PartitionUpgradeMethodType upgradeMethod;
  public Boolean needErasure;
  public Integer fileNameLength;
  public PartitionChecksumAlgorithm checkSum;
  /**
   * Files stored in this partition.
   */
  public FlashFile file[];
}

//========================================================================
//========================================================================
