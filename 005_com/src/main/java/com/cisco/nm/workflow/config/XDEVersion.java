/*
 * Supplies the integration version string through a lazily created singleton. On first need it
 * loads the classpath properties resource "/xde.runtime.version" and caches the result. A value
 * set explicitly takes precedence until it is reset to null.
 */
package com.cisco.nm.workflow.config;

import java.io.InputStream;
import java.util.Properties;

public class XDEVersion 
{
    private static XDEVersion instance;
    
    private String integrationVersion = null;
    
    public static XDEVersion getInstance()
    {
        if(instance == null)
        {
            instance = new XDEVersion();
        }
        return instance;
    }
    
    public static String INTEGRATION_VERSION = "xde.integrationVersion";
    
    public void setIntegrationVersion(String value)
    {
        integrationVersion = value;
    }
    
    public String getIntegrationVersion()
    {
        if(integrationVersion == null)
        {
            InputStream is = null; 
            Properties props = new Properties();
            // Any failure to open or parse the resource is swallowed, which leaves props empty.
            try
            {
                is = XDEVersion.class.getResourceAsStream("/xde.runtime.version");
                if(null != is)
                {
                    props.load(is);
                }
            }
            catch(Exception e)
            {
                
            }
            finally
            {
                try
                {
                    if(is != null)
                    {
                        is.close();
                    }
                }
                catch(Exception e)
                {
                    
                }
            }
            // With no resource or no key, the cached value becomes "unknown", so later calls do
            // not read the resource again.
            integrationVersion = props.getProperty(INTEGRATION_VERSION,"unknown");
        }
        return integrationVersion;
    }
    
}
