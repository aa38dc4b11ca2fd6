/*
 * Holds absolute classpath resource paths for shared GIF images as public static strings, so
 * callers can pass one name to a resource loader instead of repeating the path.
 */
package com.cisco.nm.uid.engine.images;

//
//This class contains references to all commonly used image names.
//
public class UIDImages
{
  //
  // Constants.
  //
  public static String informational32 = "/com/cisco/nm/uid/engine/images/informational32.gif";
  /**
   * These fields are not final, so any code can reassign a path and every later reader gets the
   * new value.
   */
  public static String warning32 = "/com/cisco/nm/uid/engine/images/warning32.gif";
  public static String fatalError32 = "/com/cisco/nm/uid/engine/images/fatal_error32.gif";
  public static String question32 = "/com/cisco/nm/uid/engine/images/question32.gif";
  public static String password32 = "/com/cisco/nm/uid/engine/images/password32.gif";
  public static String tearOff = "/com/cisco/nm/uid/engine/images/tearoff.gif";
  public static String closeIcon = "/com/cisco/nm/uid/engine/images/closeIcon.gif";
}
