/*
 * Reports a CdaStatus for one credential type; the StringBuffer parameter is mutable.
 */
package com.cisco.nm.xms.xdi.ags.cda;

public interface CdaHandlerIf   {
		CdaStatus  checkSanity (CdaCredType credType, StringBuffer message);
}
