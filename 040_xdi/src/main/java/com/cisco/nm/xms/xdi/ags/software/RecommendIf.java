package com.cisco.nm.xms.xdi.ags.software;

/**
 * The software recommendation interface
 *
 * Operations on a SoftwarePackage
 */
public interface RecommendIf {

  /**
   * Method used to verify if an upgrade or downgrade to a particular candidate software from
   * a current running software is possible.
   * @param verifyInfo
   * @return the result of verification
   */
  VerificationResult verify(VerifyInfo verifyInfo);

  /**
   * Given a recommendedSoftware to be used as the boot image, recommend the storage for this image.
   * This operation requires a recommendation of software, this is done so that restrictions such as
   * sufficient space can be checked. Sort, filter and applicable is ignored since
   * it plays no part here.
   *
   * @param deviceProfile device profile with its storage info
   * @param recommendedSoftware recommended software
   * @return the result of storage recommendation
   */
  RecommendStorageResult recommendStorage(SoftwarePackage deviceProfile, SoftwarePackage recommendedSoftware);

 /**
   * Given a device profile (capabilities) and a list of candidate software, this operation
   * will return a sorted list of candidate software with logical grouping
   * by sub-types (greenFeature, etc.) for given runningSoftware
   *
   * @param runningSoftware initial software version
   * @param updateCandidates update candidates
   * @param filters on recommended results
   * @return the result of recommendation software
   */
  RecommendSoftwareResult recommendSoftware(SoftwarePackage runningSoftware,
                                            SoftwarePackage[] updateCandidates, 
                                            RecommendFilter[] filters);
}
