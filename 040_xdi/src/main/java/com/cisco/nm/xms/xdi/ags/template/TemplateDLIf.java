/*
 * Contract for a serializable template downloader, reached through
 * TemplateIf.getTemplateDownloader. Callers ask it for its command mode and flags, strings to
 * display, device strings to send or roll back, and hooks around a device download or change, each
 * fed a device id, parameter and property sets and, where given, outputs, configlets, modules or a
 * device context.
 */
package com.cisco.nm.xms.xdi.ags.template;

import com.cisco.nm.xms.xdi.DeviceContext;
import com.cisco.nm.xms.xdi.ags.config.CommandOutput;
import com.cisco.nm.xms.xdi.ags.config.DeviceMode;
import com.cisco.nm.xms.xdi.ags.configanalyzer.Configlet;
import com.cisco.nm.xms.xdi.ags.containment.Module;

import java.io.Serializable;
import java.util.Properties;

public abstract interface TemplateDLIf
  extends Serializable
{
  public abstract DeviceMode getCommandMode();
  
  public abstract boolean isParameterized();
  
  public abstract boolean isDCRequired();
  
  public abstract boolean isModuleTemplate();
  
  public abstract boolean isCredentialTemplate();
   
  /**
   * The post hook also receives the CommandOutput array, which the pre hook lacks; both may throw.
   */
  public abstract String[] postDeviceDownloadHook(String deviceId, Properties params, Properties deviceProps, Properties sessionProps, CommandOutput[] outputs, boolean flag)
    throws Exception;
  
  public abstract String[] preDeviceDownloadHook(String deviceId, Properties params, Properties deviceProps, Properties sessionProps, boolean flag)
    throws Exception;
  
  public abstract String[] getDisplayCmds(Properties params, Properties deviceProps, boolean flag);
  
  public abstract String[] getDeviceCmds(String deviceId, Properties params, Properties deviceProps, Properties sessionProps, CommandOutput[] outputs, Configlet[] configlets, DeviceContext context);
  
  /**
   * Same as the overload above with a Module array added.
   */
  public abstract String[] getDeviceCmds(String deviceId, Properties params, Properties deviceProps, Properties sessionProps, CommandOutput[] outputs, Configlet[] configlets, Module[] modules, DeviceContext context);
  
  /**
   * Rollback variants take both current and previous outputs.
   */
  public abstract String[] getDeviceRollbackCmds(String deviceId, Properties params, Properties deviceProps, Properties sessionProps, CommandOutput[] outputs, CommandOutput[] previousOutputs, Configlet[] configlets, DeviceContext context);
  
  public abstract String[] getDeviceRollbackCmds(String deviceId, Properties params, Properties deviceProps, Properties sessionProps, CommandOutput[] outputs, CommandOutput[] previousOutputs, Configlet[] configlets, Module[] modules, DeviceContext context);
  
  public abstract String[] preDeviceChangeHook(String deviceId, Properties params, Properties deviceProps, DeviceContext context);
}
