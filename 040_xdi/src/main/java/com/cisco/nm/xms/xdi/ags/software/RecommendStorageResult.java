/*
 * Carries one storage recommendation outcome: the result code and error text, the candidate
 * partitions and the chosen partition. opId starts at 0.
 */
package com.cisco.nm.xms.xdi.ags.software;

import com.cisco.nm.xms.xdi.ags.flash.FlashPartition;

/**
 * RecommendedResult
 *
 */
public class RecommendStorageResult {
  public long opId = 0;
  public RecommendStorageResultType errorCode;
  public String errorInfo = null;
  public String errorDetail = null;
  public FlashPartition[] candidateList;
  public FlashPartition recommendedStorage;  
}
