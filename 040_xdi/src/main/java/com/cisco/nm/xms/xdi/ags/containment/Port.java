/*
 * Component subtype adding a nullable Integer ifIndex and a UserSetState aStatus.
 */
package com.cisco.nm.xms.xdi.ags.containment;

public class Port extends Component
{
  public Integer ifIndex;
  public UserSetState aStatus;
}
