package com.cisco.nm.xms.xdi.ags.software;

import java.util.Properties;

/**
 * The analysis results of a module
 *
 */
public class ModuleAnalysisResult {

  /**
   * The various properties of this module
   */
  public Properties moduleProperties;


  /**
   * The conclusion of the analysis of these module properties
   */
  public Properties result;

}
