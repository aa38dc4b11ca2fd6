/*
 * Lazily sets the inherited static instance to an XDEMgmt once; because the method is
 * synchronized, concurrent callers create only one.
 */
package com.cisco.nm.workflow.config;

import com.cisco.nm.pal.config.PALMgmt;

public class XDEMgmt extends PALMgmt
{
    public static synchronized void initialize()
    {
        if (instance == null)
        {
            instance = new XDEMgmt();
        }

    }
    

}
