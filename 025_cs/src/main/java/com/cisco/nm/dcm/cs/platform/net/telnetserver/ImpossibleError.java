/*
 * Error subclass adding no fields or behaviour of its own.
 */
package com.cisco.nm.dcm.cs.platform.net.telnetserver;

public class ImpossibleError extends Error {
}
