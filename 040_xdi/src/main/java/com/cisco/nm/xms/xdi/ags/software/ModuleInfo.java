/*
 * Plain data holder describing one module: its name, type, model, versions and slot as strings,
 * its flash details, and boxed indexes that may be null.
 */
package com.cisco.nm.xms.xdi.ags.software;

import com.cisco.nm.xms.xdi.ags.flash.FlashInfo;

public class ModuleInfo {
  public String moduleName;
  public String moduleType;
  public String moduleModel;
  public String moduleHwVersion;
  public String moduleSwVersion;
  public String moduleFwVersion;
  public String moduleSlotNumber;
  public boolean hasRedundantSupervisor;
  public FlashInfo[] flashInfoArr;
  public Integer moduleIndex;
  public Integer slotIndex;
}
