/*
 * Contract for an extension with two hooks: one is given an InventoryRepr, the other the array of
 * report Table objects.
 */
package com.cisco.nm.xms.xdi.ags.extender;

import com.cisco.nm.xms.xdi.ags.invreport.Table;

//========================================================================
public interface IExtender
{
  public void extendPopulation (InventoryRepr dr);
  public void extendReport (Table reports[]);
}

//========================================================================
//========================================================================
