/*
 * Callbacks that IpDhcps forwards to each registered listener: two checks that return a
 * Checkpoint, and two change notifications.
 */
package com.cisco.nm.dice.pkgs.features.ipdhcp.dm;

import com.cisco.nm.util.collections.Checkpoint;

public interface IpDhcpsListener 
{
    public  Checkpoint  checkAddElement(IpDhcp e);
    public  Checkpoint  checkRemoveElement(IpDhcp e);
    public  void        elementAdded(IpDhcp e);
    public  void        elementRemoved(IpDhcp e);
}
