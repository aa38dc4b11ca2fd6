/*
 * One titled group of commands for an optional device, reporting whether any command's response is
 * non-empty by Helper.isEmpty.
 */
package com.cisco.nm.dice.transport;

import com.cisco.nm.util.Helper;

public class PViewSection
{
  public String _title;
  public DevID _deviceId;
  public PViewCmd[] _cmds;

  public boolean hasNonEmptyCmdRsp() {
    if (_cmds != null) {
      for (int i=0;i<_cmds.length;i++) {
        if (!Helper.isEmpty(_cmds[i]._rsp)) return true;
      }
    }
    return false;
  }
}
