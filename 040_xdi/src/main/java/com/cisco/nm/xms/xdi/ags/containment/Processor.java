/*
 * Component subtype adding five public Integer fields, each null until assigned.
 */
package com.cisco.nm.xms.xdi.ags.containment;

public class Processor extends Component
{
  public Integer processorRam;
  public Integer nvRamSize;
  public Integer nvRamUsed;
  public Integer configRegister;
  public Integer configRegNext;
}
