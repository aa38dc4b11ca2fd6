/*
 * Serves profile attributes from a properties file whose path comes from the ProfileMgmt bean and
 * is resolved through RuntimeSettings.getConfigPath. Before every lookup it reloads the file if
 * the configured path differs from the last one loaded, or if the file's modification time is
 * newer. It empties the properties when the file is gone.
 */
package com.cisco.nm.profile;

import com.cisco.nm.util.config.RuntimeSettings;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PropertyFileProfileProvider implements ProfileProvider {

	private String lastFileLocation = null;
	private long lastModified = 0;
	private Properties profileProperties = new Properties();
	
	public PropertyFileProfileProvider() throws ProfileProviderException {
		this.ensureUpToDate();
	}
	
	/**
	 * lastFileLocation is set only after a successful load, so a missing or unreadable file leaves
	 * it unchanged and the load is retried on later calls.
	 */
	private void ensureUpToDate() throws ProfileProviderException {
		String profileFileLocation = RuntimeSettings.getConfigPath( ProfileMgmt.instance().getProfileFileLocation() );

		// Check if the properties file has changed
		if ( !eq(profileFileLocation, lastFileLocation ) ) {
			updateFromFile( profileFileLocation );
		}
		else {
			// Now check if it has been modified since we loaded it
			if ( profileFileLocation == null ) {
				this.profileProperties.clear();
			}
			else {
				File file = new File( profileFileLocation );
				if ( !file.exists() ) {
					this.profileProperties.clear();
				}
				else {
					if ( file.lastModified() > this.lastModified )
						updateFromFile( profileFileLocation );
				}
			}
		}
	}
	
	/**
	 * Null-tolerant equality: two nulls are equal, and a null compared with a non-null value is
	 * tested from the non-null side, giving false.
	 */
	private boolean eq(Object obj1, Object obj2 ) {
		if ( obj1 == null && obj2 == null )
			return true;
		else if ( obj1 != null )
			return obj1.equals( obj2 );
		else
			return obj2.equals( obj1 );
	}
	
	private void updateFromFile(String fileLocation) throws ProfileProviderException {
		// Clearing first means that a missing file or a failed read leaves no attribute values
		// rather than stale ones.
		this.profileProperties.clear();
		if ( fileLocation == null || !new File( fileLocation ).exists() )
			// No profile file - just return.
			return;
		
		InputStream inStream = null;
		try {
			try {
				inStream = new FileInputStream( fileLocation );
				if ( inStream != null )
					this.profileProperties.load( inStream );
			}
			finally {
				if ( inStream!= null )
					inStream.close();
			}
			this.lastFileLocation = fileLocation;
			this.lastModified = new File( fileLocation ).lastModified();
		} catch (IOException ex) {
			throw new ProfileProviderException("Unable to load profile properties from file: "+ fileLocation, ex);
		}
	}



	public synchronized String getAttributeValue(String attrName) throws ProfileProviderException {
		ensureUpToDate();
		return this.profileProperties.getProperty( attrName );
	}

}
