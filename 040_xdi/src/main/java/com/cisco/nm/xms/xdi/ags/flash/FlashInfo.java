/*
 * Serializable grouping of flash devices under one processor index; FlashAG holds an array of
 * these.
 */
package com.cisco.nm.xms.xdi.ags.flash;

import java.io.Serializable;

//========================================================================
public class FlashInfo extends Object implements Serializable
{
  public Integer processorIndex;
  public FlashDevice flashDevices[];
}

//========================================================================
//========================================================================
