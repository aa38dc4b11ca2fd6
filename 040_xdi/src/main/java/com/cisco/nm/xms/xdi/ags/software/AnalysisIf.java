package com.cisco.nm.xms.xdi.ags.software;

/**
 * Implementations turn one software package into one AnalysisResult.
 */
public interface AnalysisIf {

  /**
   * Analyze a software package
   *
   * @param swPkg The software package
   * @return Some ModuleAnalysisResults
   */
  AnalysisResult analyze(SoftwarePackage swPkg);
}
