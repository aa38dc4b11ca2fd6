/*
 * Lazily reads the PAL integration version from the classpath resource pal.runtime.version and
 * keeps it in a process-wide singleton.
 */
package com.cisco.nm.pal.config;

import java.io.InputStream;
import java.util.Properties;

/**
 * This class can be used to obtain the integration version of the PAL runtime.
 */

public class PALVersion
{
	private static PALVersion instance;
	
	public static PALVersion getInstance()
	{
		if(instance==null)
			instance=new PALVersion();
		
		return instance;
	}
	
	
	private String integrationVersion=null;

	public static String INTEGRATION_VERSION="pal.integrationVersion";
	
	public void setIntegrationVersion(String integrationVersion) {
		this.integrationVersion = integrationVersion;
	}

	public String getIntegrationVersion() 
	{
		if(integrationVersion==null)
		{
			InputStream stream=null;			
			Properties props =new Properties();
			
			try
			{			
				stream=PALVersion.class.getResourceAsStream("/pal.runtime.version");
				if(null != stream)
					props.load(stream);
				
			}
			catch(Exception e)
			{
				//Intentional
			}
			finally
			{
				try
				{
					if(stream!=null)
						stream.close();				
				}
				catch(Exception e)
					{} //Intentional
			}
			
			// Falls back to "unknown" when the resource is absent or fails to load; that value is
			// cached too, so the resource is read again only after setIntegrationVersion(null).
			integrationVersion=props.getProperty(INTEGRATION_VERSION,"unknown");
		}
		return integrationVersion;
	}
	
}
