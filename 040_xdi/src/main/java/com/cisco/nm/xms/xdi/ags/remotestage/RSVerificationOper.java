/*
 * Declares one operation that turns a VerifyInfo into a VerificationResult and may throw any
 * Exception.
 */
package com.cisco.nm.xms.xdi.ags.remotestage;

import com.cisco.nm.xms.xdi.ags.software.VerificationResult;
import com.cisco.nm.xms.xdi.ags.software.VerifyInfo;

public interface RSVerificationOper {
	public VerificationResult verify(VerifyInfo pVerifyInfo) throws Exception;
}
