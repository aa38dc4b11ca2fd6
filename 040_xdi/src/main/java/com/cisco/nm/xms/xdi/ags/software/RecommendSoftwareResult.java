/*
 * Carries one software recommendation outcome: the result code and error text, the module, the
 * candidates, the requirement checks and the chosen package. opId starts at 0.
 */
package com.cisco.nm.xms.xdi.ags.software;

/**
 * RecommendedResult
 *
 */
public class RecommendSoftwareResult {
  public long opId = 0;
  public RecommendSoftwareResultType errorCode;
  public String errorInfo = null;
  public String errorDetail = null;
  public ModuleInfo moduleInfo = null;

  public SoftwarePackage runningSoftware;
  public SoftwarePackage[] recommendCandidate;
  public CheckResult[] requirementAnalysis;
  public SoftwarePackage recommendedSoftware;  
  
}
