/*
 * Component subtype adding one public UserSetState field, null until assigned.
 */
package com.cisco.nm.xms.xdi.ags.containment;

public class PowerSupply extends Component
{
  public UserSetState adminStatus;
}
