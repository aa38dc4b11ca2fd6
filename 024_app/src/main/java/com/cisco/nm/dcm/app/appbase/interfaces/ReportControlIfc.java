/*
 * Declares abstract lookups for report category names and for the File directory used in
 * generation.
 */
package com.cisco.nm.dcm.app.appbase.interfaces;

import java.io.File;

public abstract class ReportControlIfc extends ObjectProviderIfc
{
    abstract public String[] getReportCategories() throws Exception;
    abstract public File getGenerationDirectory() throws Exception;
}
