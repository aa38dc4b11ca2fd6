/*
 * Serializable record of one flash device: identity, size and partition limits, chip and
 * controller details, removable and jumper state, and its partitions. Boxed types let every
 * numeric field be null.
 */
package com.cisco.nm.xms.xdi.ags.flash;

import java.io.Serializable;

//========================================================================
public class FlashDevice extends Object implements Serializable
{
  public Integer index;
  public String name;
  public String description;
  public Long size;
  public Integer partitionCount;
  public Integer maxPartitions;
  public Long minPartitionSize;
  public Integer chipCount;
  public String controller;
  public Removable isRemovable;
  public Jumper programmingJumper;
  /**
   * Partitions of this device, each holding its own files.
   */
  public FlashPartition partition[];
}

//========================================================================
//========================================================================
