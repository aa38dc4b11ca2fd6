/*
 * Serializable record of one file within a flash partition: index, name, size, a FileStatusType
 * status and a checksum string.
 */
package com.cisco.nm.xms.xdi.ags.flash;

import java.io.Serializable;

//========================================================================
public class FlashFile extends Object implements Serializable
{
  public Integer index;
  public String name;
  public Long size;
  public FileStatusType status;
  public String checksum;
}

//========================================================================
//========================================================================
