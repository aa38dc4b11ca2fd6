package com.cisco.nm.dcm.cs.ems.erl.normalizer;

import com.cisco.nm.dcm.cs.ems.erl.classifier.RMOCallBack;
import com.cisco.nm.dcm.cs.ems.exception.DcmErlNormalizerException;

/**
 * 
 * NormalizerFactory makes Normalizers
 * 
 * 
 */
public class NormalizerFactory {
  /**
   * Make the task normalizer and return the handle to the singleton
   * instance.
   * 
   * @throws DcmErlNormalizerException - constraint violated
   */

  public static final Normalizer makeNormalizer()
      throws DcmErlNormalizerException {
        // RMOCallBack is initialised before the normalizer, whose constructor starts the
        // classifier threads.
        RMOCallBack.init();
    return NormalizerImpl.getInstance();
  }
}
