package com.cisco.nm.xms.xdi.ags.software;

import com.cisco.nm.xms.xdi.ags.imageparser.ImageConstant;

/**
 * CheckResult
 */
public class CheckResult {
  /**
   * Result of checking one attribute. The fields are public and stored as given, and nothing here
   * rejects null.
   */
  public ImageConstant name;
  public boolean isSuccessful;
  public String detail;
  public RelationOperatorType oper;



  /**
   * Constructs a CheckResult object
   *
   * @param inName The attribute name
   * @param inResult Boolean indicating whether the attribute passed the checks
   * @param inInfo Information about the result. Typically empty for passing and
   *      short description for failing
   * @param inOpr Operator
   */
  public CheckResult(ImageConstant inName,
                     boolean inResult,
                     String inInfo,
                     RelationOperatorType inOpr) {
    name = inName;
    isSuccessful = inResult;
    oper = inOpr;
    detail = inInfo;
  }

}
