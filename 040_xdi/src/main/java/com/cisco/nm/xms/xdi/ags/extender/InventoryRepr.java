/*
 * Plain holder with one public reference for each inventory attribute group: system, asset,
 * containment, memory, image, flash and port/interface. It has no logic and no constructor of its
 * own, so every field starts null until assigned. It is the type passed to
 * IExtender.extendPopulation.
 */
package com.cisco.nm.xms.xdi.ags.extender;

import com.cisco.nm.xms.xdi.ags.extender.asset.AssetAGExt;
import com.cisco.nm.xms.xdi.ags.extender.containment.ContainmentAGExt;
import com.cisco.nm.xms.xdi.ags.extender.flash.FlashAGExt;
import com.cisco.nm.xms.xdi.ags.extender.image.ImageAGExt;
import com.cisco.nm.xms.xdi.ags.extender.memory.MemoryAGExt;
import com.cisco.nm.xms.xdi.ags.extender.system.SystemAGExt;
import com.cisco.nm.xms.xdi.ags.portInterface.PortInterfaceAG;

//========================================================================
public class InventoryRepr extends Object
{
  public SystemAGExt systemAGExt;
  public AssetAGExt assetAGExt;
  public ContainmentAGExt containmentAGExt;
  public MemoryAGExt memoryAGExt;
  public ImageAGExt imageAGExt;
  public FlashAGExt flashAGExt;
  public PortInterfaceAG portInterfaceAGExt;
}

//========================================================================
//========================================================================
