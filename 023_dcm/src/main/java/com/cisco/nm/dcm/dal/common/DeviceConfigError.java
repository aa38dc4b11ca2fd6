/*
 * Serializable type with no fields or methods.
 */
package com.cisco.nm.dcm.dal.common;

import java.io.Serializable;

public class DeviceConfigError implements Serializable {
}
