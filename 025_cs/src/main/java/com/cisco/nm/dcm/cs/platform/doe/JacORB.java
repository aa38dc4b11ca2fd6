/*
 * Declares an empty public class with no fields or methods.
 */
package com.cisco.nm.dcm.cs.platform.doe;

  public class JacORB {
  }
