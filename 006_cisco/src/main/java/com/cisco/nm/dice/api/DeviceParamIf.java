/*
 * Marker type for the object passed to setDeviceParam; it declares no members.
 */
package com.cisco.nm.dice.api;

public interface DeviceParamIf {
}
