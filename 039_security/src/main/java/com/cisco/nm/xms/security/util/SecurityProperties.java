/*
 * Loads a properties file on the first property request, taking its path from the
 * xms.security.propertiesfile system property, and serves later lookups from that one cached
 * instance.
 */
package com.cisco.nm.xms.security.util;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;

public final class SecurityProperties {

  private Properties plist = new Properties();
  static private SecurityProperties _instance = null;

  private SecurityProperties() throws IOException{
      String pfile = System.getProperty("xms.security.propertiesfile");
      BufferedInputStream in = new BufferedInputStream(new FileInputStream(pfile));
      try {
          plist.load(in);
      } finally {
          in.close();
      }
  }

  static public String getProperty(String name) throws IOException{
      // If loading throws, _instance stays null, so the next call tries to load the file again.
      if( _instance == null ) _instance = new SecurityProperties();
      return _instance.plist.getProperty(name);
  }

  static public Enumeration propertyNames() throws IOException{
      if( _instance == null ) _instance = new SecurityProperties();
      return _instance.plist.propertyNames();
  }
}
