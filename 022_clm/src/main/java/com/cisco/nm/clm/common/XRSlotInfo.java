package com.cisco.nm.clm.common;

import java.io.Serializable;

/**
 * This class is to describe a slot of an IOS XR device that a feature is licensed on. The server
 * fills it in; the client only hands it on.
 */
public class XRSlotInfo implements Serializable {
	private static final long serialVersionUID = 1L;
}
