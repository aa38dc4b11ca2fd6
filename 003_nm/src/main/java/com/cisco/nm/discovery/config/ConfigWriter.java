/*
 * Encrypts or decrypts the credential fields of a discovery configuration and writes the
 * configuration out through its marshal method. One writeConfig reads a stored file, decrypts its
 * credentials, merges it with a runtime configuration, validates the result, encrypts it again and
 * marshals it to a new file. The other writeConfig validates, encrypts and marshals a runtime
 * configuration on its own. encodeCredentials hands the SNMP, AUS, Telnet and TacAcs credential
 * arrays each to its own helper, and its boolean picks encryption (true) or decryption (false).
 * Each helper gets the crypto object from DiscoveryCrypto, copies addresses, ports, ranges and
 * methods unchanged, and transforms only the secret fields.
 */
package com.cisco.nm.discovery.config;

import com.cisco.nm.discovery.config.info.AusCredential;
import com.cisco.nm.discovery.config.info.DiscoveryConfigInfo;
import com.cisco.nm.discovery.config.info.SNMPv2;
import com.cisco.nm.discovery.config.info.SNMPv3;
import com.cisco.nm.discovery.config.info.SnmpCredential;
import com.cisco.nm.discovery.config.info.TacAcsCredential;
import com.cisco.nm.discovery.config.info.TelnetCredential;
import com.cisco.nm.discovery.exception.DiscoveryException;
import com.cisco.nm.discovery.security.DefaultCryptoImpl;
import com.cisco.nm.discovery.security.DiscoveryCrypto;

import java.io.Closeable;
import java.io.FileReader;
import java.io.IOException;
import java.io.FileWriter;

/**
 * Every method is static and the class keeps no fields, so an instance carries no state; calls
 * made through an instance resolve to the static methods.
 */
public class ConfigWriter {
  
  /**
   * Merges the configuration stored at currentConfig (its credentials decrypted as read) with
   * runtimeConfig and writes the result to newConfig with credentials encrypted. Any failure, whether I/O, parsing or validation, becomes
   * a ConfigException that carries only the cause's message.
   */
  public static void writeConfig(String currentConfig, DiscoveryConfigInfo runtimeConfig, 
                               String newConfig) throws ConfigException {
    
    // Both streams are declared outside the try so the finally block can close whichever one was
    // opened; a stream stays null if its constructor was never reached.
    FileWriter writer = null;
    FileReader reader = null;
    DiscoveryConfigInfo discoveryConfigInfo = null;
    try {
      reader = new FileReader(currentConfig);
      DiscoveryConfigInfo info = DiscoveryConfigInfo.unmarshal(reader);
      // The stored credentials are encrypted: decrypted here, they are encrypted once below.
      encodeCredentials(info, false);
      // The file's credentials are plain text by this point, so the merge and the validate call
      // below both see decrypted values from the stored file.
      discoveryConfigInfo = ConfigReader.combineConfigurations(info, runtimeConfig);
      discoveryConfigInfo.validate();
      // Encryption runs after validate, so validation checks plain values; it replaces the
      // credential arrays of the merged object before it is marshalled.
      encodeCredentials(discoveryConfigInfo, true);
      writer = new FileWriter(newConfig);      
      discoveryConfigInfo.marshal(writer);
      // Closing here lets a flush or close failure surface as a ConfigException; the close in
      // finally then has no further effect on the already closed writer.
      writer.close();
      
    } catch (Exception e) {
      throw new ConfigException(null, e.getMessage());
    } finally {
      // The reader is closed only here, on every path; an error from either close is swallowed and
      // cannot replace an exception already being thrown.
      closeQuietly(reader);
      closeQuietly(writer);
    }
  }
  
  
  
  /**
   * Writes runtimeConfig alone, with no stored file to merge. It is validated in plain form, and
   * then its encrypted arrays are set through runtimeConfig.getCredentials() before the output
   * file is opened.
   */
  public static void writeConfig(String newConfig, DiscoveryConfigInfo runtimeConfig) throws ConfigException {
    
    FileWriter writer = null; 
    try {
      runtimeConfig.validate();  
      encodeCredentials(runtimeConfig, true);
      writer = new FileWriter(newConfig);      
      runtimeConfig.marshal(writer);
      writer.close();
    } catch (Exception e) {
      throw new ConfigException(null, e.getMessage());
    } finally {
      closeQuietly(writer);
    }
  }
  
  /**
   * A null argument means the stream was never opened and is skipped; an IOException from close is
   * dropped.
   */
  private static void closeQuietly(Closeable c) {
    if (c == null) return;
    try {
      c.close();
    } catch (IOException ignored) {
    }
  }
  
  /**
   * Replaces each of the four credential arrays with a transformed copy. A helper returns null for
   * a null or empty array, and the field is then left as it was, so an empty array stays empty. A
   * null configuration is returned unchanged.
   */
  protected static void encodeCredentials(DiscoveryConfigInfo discoveryConfigInfo, boolean encode) {    
       
    if(discoveryConfigInfo == null) return;
    
    if (discoveryConfigInfo.getCredentials().getSnmpCredential() != null) {
      SnmpCredential[] encodedCreds = encodeSnmpInfo(discoveryConfigInfo.getCredentials().getSnmpCredential(), encode);
      if(encodedCreds != null)  discoveryConfigInfo.getCredentials().setSnmpCredential(encodedCreds); 
    }      
    
    if(discoveryConfigInfo.getCredentials().getAusCredential() != null) {
      AusCredential[] encCreds = encodAusDeviceInfo(discoveryConfigInfo.getCredentials().getAusCredential(), encode);
      if(encCreds != null) discoveryConfigInfo.getCredentials().setAusCredential(encCreds);
    }
    
    if(discoveryConfigInfo.getCredentials().getTelnetCredential() != null) {
      TelnetCredential[] encCreds = encodeTelnetCredentials(discoveryConfigInfo.getCredentials().getTelnetCredential(), encode);
      if(encCreds != null) discoveryConfigInfo.getCredentials().setTelnetCredential(encCreds);
      
    }   
    
    if(discoveryConfigInfo.getCredentials().getTacAcsCredential()!= null) {
      TacAcsCredential[] encCreds = encodeTacAcsCredentials(discoveryConfigInfo.getCredentials().getTacAcsCredential(), encode);
      if(encCreds != null) discoveryConfigInfo.getCredentials().setTacAcsCredential(encCreds);
    }      
        
  }
  
  /**
   * Builds a new AusCredential for each entry, copying port and IP address and encrypting or
   * decrypting the user name and password. Unlike the Telnet and TacAcs helpers, it passes an
   * empty user name or password to the crypto object as well.
   */
  private static AusCredential[] encodAusDeviceInfo(AusCredential[] ausConfigs, boolean encode) {
    
    if(ausConfigs == null || ausConfigs.length == 0) return null;
    
    // If initialize or the lookup throws DiscoveryException, the stack trace is printed and crypto
    // stays null. DiscoveryCrypto.initialize(null) is called afresh by each helper, so one
    // encodeCredentials call may run it up to four times.
    DefaultCryptoImpl crypto = null;
    try {
      DiscoveryCrypto.initialize(null);
      crypto = (DefaultCryptoImpl)DiscoveryCrypto.getDiscoveryCryptoIf(); 
    } catch(DiscoveryException de) { de.printStackTrace(); }  
   
    
    AusCredential[] encodedAusCreds = new AusCredential[ausConfigs.length];
    // Copying stops at the first null entry. For an input of length 3 with a null at index 1, the
    // result has length 3, index 0 is filled and indices 1 and 2 stay null.
    for(int i = 0; (i < ausConfigs.length) && (ausConfigs[i] != null); i++){
      encodedAusCreds[i] = new AusCredential();
      if(ausConfigs[i].getPort() != null) {
        encodedAusCreds[i].setPort(ausConfigs[i].getPort());
      }
      if(ausConfigs[i].getIPAddress() != null) {
        encodedAusCreds[i].setIPAddress(ausConfigs[i].getIPAddress());
      }
      if(ausConfigs[i].getUserName() != null) {
        String encString = null;  
        if(encode) {
          encString = crypto.encryptString(ausConfigs[i].getUserName());            
        } else {
          encString = crypto.decryptString(ausConfigs[i].getUserName());
        }
        encodedAusCreds[i].setUserName(encString);
      }
      if(ausConfigs[i].getPassword() != null) {
        String encString = null;  
        if(encode) {
          encString = crypto.encryptString(ausConfigs[i].getPassword());           
        } else{
          encString = crypto.decryptString(ausConfigs[i].getPassword());
        }
        encodedAusCreds[i].setPassword(encString);
      }
    }
    return encodedAusCreds;
  }
  
  /**
   * Formats one AUS credential as a single line of its four fields, showing the user name and
   * password in whatever form the object currently holds.
   */
  private static String getAUSCrentialString(AusCredential cred) {
    String str = "AUSCredential --> ";
    str += "IPAddress : " + cred.getIPAddress(); 
    str += ", Port : " + cred.getPort();
    str += ", UserName : " + cred.getUserName();
    str += ", Password : " + cred.getPassword();
    return str;
  }
  
  /**
   * Copies the IP address and range into new SnmpCredential entries and transforms the community
   * strings, the v3 user id and the v3 password; null or empty values are passed over.
   */
  private static SnmpCredential[] encodeSnmpInfo(SnmpCredential[] snmpConfigs, boolean encode){
    
    if(snmpConfigs == null || snmpConfigs.length == 0) return null;
    
      DefaultCryptoImpl crypto = null;
      try {
        DiscoveryCrypto.initialize(null);
        crypto = (DefaultCryptoImpl)DiscoveryCrypto.getDiscoveryCryptoIf(); 
      } catch(DiscoveryException de) { de.printStackTrace(); } 
    
      SnmpCredential[] encodedSnmpCreds = new SnmpCredential[snmpConfigs.length];
      // Stops at the first null entry, as in the AUS helper, and leaves the remaining slots of the
      // result null.
      for(int i = 0; (i < snmpConfigs.length) && (snmpConfigs[i] != null); i++){
      encodedSnmpCreds[i] = new SnmpCredential();
      if(snmpConfigs[i].getIPAddress() != null) {
        encodedSnmpCreds[i].setIPAddress(snmpConfigs[i].getIPAddress());
      }
      if(snmpConfigs[i].getRange() != null) {
        encodedSnmpCreds[i].setRange(snmpConfigs[i].getRange());
      }
        // The input entry's SNMPv2 object is changed in place and attached to the new entry, so
        // both arrays share it and the input's community strings change too.
        SNMPv2 snmpv2 = snmpConfigs[i].getSNMPv2();
        if(snmpv2 != null){          
          // A null or empty community string is skipped and keeps its value on the shared object.
          if((snmpv2.getROCommunity() != null) && (snmpv2.getROCommunity().length() > 0)) {
            String encString = null;  
            if(encode) {
              encString = crypto.encryptString(snmpv2.getROCommunity());
            } else {
              encString = crypto.decryptString(snmpv2.getROCommunity());
            }
            snmpv2.setROCommunity(encString);
          }         
          encodedSnmpCreds[i].setSNMPv2(snmpv2);
          if((snmpv2.getRWCommunity() != null) && (snmpv2.getRWCommunity().length() > 0)) {
            String encString = null;  
            if(encode) {
              encString = crypto.encryptString(snmpv2.getRWCommunity());
            } else {
              encString = crypto.decryptString(snmpv2.getRWCommunity());
            }
            snmpv2.setRWCommunity(encString);
          }         
          encodedSnmpCreds[i].setSNMPv2(snmpv2);
        }     
        // The SNMPv3 object is also shared and changed in place: the user id and password are
        // transformed, while the algorithm keeps its value.
        SNMPv3 snmpv3 = snmpConfigs[i].getSNMPv3();
        if(snmpv3 != null){
          if((snmpv3.getUserId() != null) && snmpv3.getUserId().length() > 0) {
            String encString = null;  
            if(encode) {
              encString = crypto.encryptString(snmpv3.getUserId());
            } else {
              encString = crypto.decryptString(snmpv3.getUserId());           
            }
            snmpv3.setUserId(encString);
          }  
          if((snmpv3.getPassword() != null) && snmpv3.getPassword().length() > 0) {
            String encString = null;  
            if(encode) {
              encString = crypto.encryptString(snmpv3.getPassword());            
            } else{
              encString = crypto.decryptString(snmpv3.getPassword());
            }           
            snmpv3.setPassword(encString);
          }  
          if((snmpv3.getAlgorithm() != null) && snmpv3.getAlgorithm().length() > 0) {
            snmpv3.setAlgorithm(snmpv3.getAlgorithm());
          }          
          encodedSnmpCreds[i].setSNMPv3(snmpv3);
        }
      
      }
      return encodedSnmpCreds;
  }
  
  /**
   * Makes the same per-entry copy as the AUS helper, plus range and config method. A secret is
   * transformed only if it is non-blank after trimming: a user name of two spaces is neither
   * encrypted nor copied, while a non-blank value is passed without trimming.
   */
  private static TelnetCredential[] encodeTelnetCredentials(TelnetCredential[] telnetConfigs, boolean encode) {
    
    if(telnetConfigs == null || telnetConfigs.length == 0) return null;
    
    DefaultCryptoImpl crypto = null;
    try {
      DiscoveryCrypto.initialize(null);
      crypto = (DefaultCryptoImpl)DiscoveryCrypto.getDiscoveryCryptoIf(); 
    } catch(DiscoveryException de) { de.printStackTrace(); } 
     
    TelnetCredential[] encodedCreds = new TelnetCredential[telnetConfigs.length];
    for(int i = 0; (i < telnetConfigs.length) && (telnetConfigs[i] != null); i++){
      encodedCreds[i] = new TelnetCredential();
      
      if(telnetConfigs[i].getIPAddress() != null) {
        encodedCreds[i].setIPAddress(telnetConfigs[i].getIPAddress());
      }
      if(telnetConfigs[i].getRange() != null) {
        encodedCreds[i].setRange(telnetConfigs[i].getRange());
      }
      if(telnetConfigs[i].getConfigMethod() != null) {
        encodedCreds[i].setConfigMethod(telnetConfigs[i].getConfigMethod());
      }
      
      if(telnetConfigs[i].getUserName() != null && telnetConfigs[i].getUserName().trim().length() > 0) {
        String encString = null;  
        if(encode) {
          encString = crypto.encryptString(telnetConfigs[i].getUserName());          
        } else {
          encString = crypto.decryptString(telnetConfigs[i].getUserName());        
        }
        encodedCreds[i].setUserName(encString);
      }
      if(telnetConfigs[i].getPassword() != null && telnetConfigs[i].getPassword().trim().length() > 0) {
        String encString = null;  
        if(encode) {
          encString = crypto.encryptString(telnetConfigs[i].getPassword());
        } else{
          encString = crypto.decryptString(telnetConfigs[i].getPassword());
        }          
        encodedCreds[i].setPassword(encString);
      }
      if(telnetConfigs[i].getEnablePassword() != null && telnetConfigs[i].getEnablePassword().trim().length() > 0) {
        String encString = null;  
        if(encode) {
          encString = crypto.encryptString(telnetConfigs[i].getEnablePassword());
        } else{
          encString = crypto.decryptString(telnetConfigs[i].getEnablePassword());
        }          
        encodedCreds[i].setEnablePassword(encString);
      }
    }
    return encodedCreds;
  }
  
  /**
   * Copies IP address, range and config method, and transforms login, password, enable login and
   * enable password. The check here is length only, so a value of a single space is encrypted,
   * unlike in the Telnet helper; an empty string is not copied.
   */
  private static TacAcsCredential[] encodeTacAcsCredentials(TacAcsCredential[] tacAcsConfigs, boolean encode) {
    
    if(tacAcsConfigs == null || tacAcsConfigs.length == 0) return null;
   
    DefaultCryptoImpl crypto = null;
    try {
      DiscoveryCrypto.initialize(null);
      crypto = (DefaultCryptoImpl)DiscoveryCrypto.getDiscoveryCryptoIf(); 
    } catch(DiscoveryException de) { de.printStackTrace(); } 
    
    
    TacAcsCredential[] encodedCreds = new TacAcsCredential[tacAcsConfigs.length];
    // As in the other helpers, the first null entry ends the loop and the later slots stay null.
    for(int i = 0; (i < tacAcsConfigs.length) && (tacAcsConfigs[i] != null); i++){
      encodedCreds[i] = new TacAcsCredential();
      
      if(tacAcsConfigs[i].getIPAddress() != null) {
        encodedCreds[i].setIPAddress(tacAcsConfigs[i].getIPAddress());
      }
      if(tacAcsConfigs[i].getRange() != null) {
        encodedCreds[i].setRange(tacAcsConfigs[i].getRange());
      }
      if(tacAcsConfigs[i].getConfigMethod() != null) {
        encodedCreds[i].setConfigMethod(tacAcsConfigs[i].getConfigMethod());
      }
     
      if(tacAcsConfigs[i].getLogin() != null && tacAcsConfigs[i].getLogin().length() > 0) {
        String encString = null;  
        if(encode) {
          encString = crypto.encryptString(tacAcsConfigs[i].getLogin());          
        } else {
          encString = crypto.decryptString(tacAcsConfigs[i].getLogin());         
        }
        encodedCreds[i].setLogin(encString);
      }
      if(tacAcsConfigs[i].getPassword() != null && tacAcsConfigs[i].getPassword().length() > 0) {
        String encString = null;  
        if(encode) {
          encString = crypto.encryptString(tacAcsConfigs[i].getPassword());
        } else{
          encString = crypto.decryptString(tacAcsConfigs[i].getPassword());
        }          
        encodedCreds[i].setPassword(encString);
      }
      if(tacAcsConfigs[i].getEnableLogin() != null && tacAcsConfigs[i].getEnableLogin().length() > 0) {
        String encString = null;  
        if(encode) {
          encString = crypto.encryptString(tacAcsConfigs[i].getEnableLogin());
        } else{
          encString = crypto.decryptString(tacAcsConfigs[i].getEnableLogin());
        }          
        encodedCreds[i].setEnableLogin(encString);
      }
      if(tacAcsConfigs[i].getEnablePassword() != null && tacAcsConfigs[i].getEnablePassword().length() > 0) {
        String encString = null;  
        if(encode) {
          encString = crypto.encryptString(tacAcsConfigs[i].getEnablePassword());
        } else{
          encString = crypto.decryptString(tacAcsConfigs[i].getEnablePassword());
        }          
        encodedCreds[i].setEnablePassword(encString);
      }
    }
    return encodedCreds;
  }
  
  /**
   * Only constructs an instance and returns; nothing else runs, since all of the writing is done
   * through the static methods.
   */
  public static void main(String[] args) {
    new ConfigWriter();
  }
}
