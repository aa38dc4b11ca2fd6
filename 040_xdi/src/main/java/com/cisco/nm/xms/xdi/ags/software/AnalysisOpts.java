package com.cisco.nm.xms.xdi.ags.software;

/**
 * Options for analysis
 *
 */
public class AnalysisOpts {
  /**
   * Knowledge base location
   */
  public static String kbLocation;
}
