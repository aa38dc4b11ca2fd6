/*
 * Interactive console tool that loads a discovery configuration file, lets the user add SNMP, AUS,
 * Telnet and TacAcs credentials and a MAC id list, prints them, and writes the result back. main
 * builds one instance from the file named in the first argument, then loops on a numbered menu
 * read from standard input. Each create method prompts line by line and appends one credential to
 * the shared DiscoveryConfigInfo held in _config. Nothing reaches disk until option 8 calls save
 * or saveAs. End of input exits the process from readln.
 */
package com.cisco.nm.discovery.test;

import com.cisco.nm.discovery.config.ConfigException;
import com.cisco.nm.discovery.config.ConfigReader;
import com.cisco.nm.discovery.config.ConfigWriter;
import com.cisco.nm.discovery.config.info.AusCredential;
import com.cisco.nm.discovery.config.info.DiscoveryConfigInfo;
import com.cisco.nm.discovery.config.info.MAC;
import com.cisco.nm.discovery.config.info.MACADDRESS;
import com.cisco.nm.discovery.config.info.SNMPv2;
import com.cisco.nm.discovery.config.info.SNMPv3;
import com.cisco.nm.discovery.config.info.SnmpCredential;
import com.cisco.nm.discovery.config.info.TacAcsCredential;
import com.cisco.nm.discovery.config.info.TelnetCredential;
import com.cisco.nm.discovery.deviceinfo.AUSCredentialInfo;
import com.cisco.nm.discovery.deviceinfo.CredentialInfo;
import com.cisco.nm.discovery.deviceinfo.SNMPv2CredentialInfo;
import com.cisco.nm.discovery.deviceinfo.SNMPv3CredentialInfo;
import com.cisco.nm.discovery.util.CredentialHelper;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * This test is to test out DiscoveryConfigInfo class, including the methods to
 * read/write the configure file and add credentials.
 * It provides a user interface to add credentials. User can save 
 * the change back to a configure file.
 */

public class ConfigCredentialTest {
    /**
     * Loaded once by the constructor; every create, import, print and save call reads or changes
     * this same object.
     */
    private DiscoveryConfigInfo _config = null;
    /**
     * Path given to the constructor, reused by save as the default output file.
     */
    private String _configFile = null;
    /**
     * Static, so every prompt in the process reads through one buffered wrapper of System.in.
     */
    private static final BufferedReader _stdin = new BufferedReader(new InputStreamReader(System.in));


    public ConfigCredentialTest(String configFile) throws Exception
    {
        // Rejects null and empty names before any file access, so _configFile is never null or
        // empty once construction succeeds.
        if ((configFile == null) || (configFile.length() == 0)) {
            throw new Exception("Invalid configure file name");
        }
        else {
            _configFile = configFile;
        }
        
        // read from configure file
        ConfigReader reader = new ConfigReader();
        // Catches Throwable, so parse errors and runtime failures alike become a plain Exception
        // with a fixed message; the cause is printed but not chained to it.
        try {
            _config = reader.getConfigInfo(configFile);
        }
        catch (Throwable t) {
            t.printStackTrace();
            System.out.println(t);
            throw new Exception("Invalid configure file");
        }
    }
    
    /**
     * Read a line from the standard input
     */
    public String readln()
    {
        // Stays empty if readLine throws IOException, so callers get an empty answer rather than
        // null on a read error.
        String s = "";
        try {
            String line = _stdin.readLine();
            // When standard input runs out, the whole JVM exits with status 0 instead of null
            // being returned, so callers never see null from this method.
            if (line == null) {
                System.out.println("End of input");
                System.exit(0);
            }
            // Trimmed here, so every answer the prompts compare or store has no leading or
            // trailing blanks.
            s = line.trim();
        }
        catch(IOException e) {
            System.out.println("Error reading!");
        }
        return(s);
    }

    /**
     * Gets the configure information instance
     */
    public DiscoveryConfigInfo getConfigInfo()
    {
        return _config;
    }

    /**
     * Prints whichever of the v3 and v2 parts are present; a credential with neither prints only
     * the header line.
     */
    public void printSnmpCredential(SnmpCredential snmpCredential)
    {
        System.out.println("Snmp credential for " + snmpCredential.getIPAddress() + "/" + snmpCredential.getRange());
        SNMPv3 snmpV3 = snmpCredential.getSNMPv3();
        if (snmpV3 != null) {
            System.out.println("  SNMP v3 Credential");
            System.out.println("    Retry = " + snmpV3.getSnmpretry());
            System.out.println("    Timeout = " + snmpV3.getSnmptimeout());
            System.out.println("    User Id = " + snmpV3.getUserId());
            System.out.println("    Password = " + snmpV3.getPassword());            
        }
        SNMPv2 snmpV2 = snmpCredential.getSNMPv2();
        if (snmpV2 != null) {
            System.out.println("  SNMP v2 Credential");
            System.out.println("    Retry = " + snmpV2.getSnmpretry());
            System.out.println("    Timeout = " + snmpV2.getSnmptimeout());
            System.out.println("    RO Community = " + snmpV2.getROCommunity());
            System.out.println("    RW Community = " + snmpV2.getRWCommunity());
        }
    }

    /**
     * Prompts for an address, an optional mask and optional v3 and v2 parts, then adds one
     * SnmpCredential only if at least one part was entered; answering N to both adds nothing.
     */
    public void createSnmpCredential()
    {
        System.out.println("Do you want to create a SNMP credential (including v2&v3): Enter Y or N");
        String answer = readln();
        if (answer.equalsIgnoreCase("Y")) {
            System.out.println("Enter IPAddress:");
            String ipAddress = readln();
            System.out.println("Enter IP mask (press ENTER if no mask):");
            String range = readln();
            // An empty mask becomes null here and is stored as an empty string further down, so
            // the stored range is never null.
            if (range.trim().length() == 0) {
                range = null;
            }

            SNMPv3 snmpV3 = null;
            System.out.println("Do you want to create a SNMP V3 credential: Enter Y or N");
            answer = readln();
            if (answer.equalsIgnoreCase("Y")) {
                System.out.println("Enter SNMP V3 retry:");
                String snmpv3retry = readln();
                System.out.println("Enter SNMP V3 Timeout:");
                String snmpv3timeout = readln();
                System.out.println("Enter SNMP V3 User ID:");
                String userid = readln();
                System.out.println("Enter SNMPV3 Password:");
                String password = readln();
                snmpV3 = new SNMPv3();
                // A non-numeric retry or timeout abandons the whole credential before the v2
                // questions are asked; nothing is added to the configuration.
                try {
                    snmpV3.setSnmpretry(Integer.parseInt(snmpv3retry));
                    snmpV3.setSnmptimeout(Integer.parseInt(snmpv3timeout));
                } catch (NumberFormatException e) {
                    System.out.println("Invalid number for retry or timeout");
                    return;
                }
                snmpV3.setUserId(userid);
                snmpV3.setPassword(password);
            }
            SNMPv2 snmpV2 = null;
            System.out.println("Do you want to create a SNMP V2 credential: Enter Y or N");
            answer = readln();
            if (answer.equalsIgnoreCase("Y")) {
                System.out.println("Enter SNMP V2 retry:");
                String snmpv2retry = readln();
                System.out.println("Enter SNMP V2 Timeout:");
                String snmpv2timeout = readln();
                System.out.println("Enter SNMP V2 ROCommunity:");
                String rocommunity=readln().trim();
                System.out.println("Enter SNMP V2 RWCommunity:");
                String rwcommunity=readln().trim();
                snmpV2 = new SNMPv2();
                try {
                    snmpV2.setSnmpretry(Integer.parseInt(snmpv2retry));
                    snmpV2.setSnmptimeout(Integer.parseInt(snmpv2timeout));
                } catch (NumberFormatException e) {
                    System.out.println("Invalid number for retry or timeout");
                    return;
                }
                snmpV2.setROCommunity(rocommunity);
                snmpV2.setRWCommunity(rwcommunity);
            }
            // Both parts are optional, but a credential with neither is never created.
            if ((snmpV3 != null) || (snmpV2 != null)) {
                SnmpCredential sc = new SnmpCredential();
                sc.setIPAddress(ipAddress);
                if (range != null) {
                    sc.setRange(range);
                } else {
                    sc.setRange("");
                }
                if (snmpV3 != null) {
                    sc.setSNMPv3(snmpV3);
                }
                if (snmpV2 != null) {
                    sc.setSNMPv2(snmpV2);
                }

                // Appends to the in-memory credential list; no check for an existing entry with
                // the same address is made here.
                _config.getCredentials().addSnmpCredential(sc);
            }
        }
    }

    public void printAUSCredential(AusCredential ausCredential)
    {
        // Only the address is printed as the key, since AUS credentials carry no range.
        System.out.println("AUS credential for " + ausCredential.getIPAddress());
        System.out.println("  User Name = " + ausCredential.getUserName());
        System.out.println("  Password = " + ausCredential.getPassword());
    }

    /**
     * Unlike the SNMP, Telnet and TacAcs prompts, no mask is asked for; the AUS credential holds
     * only address, user name and password.
     */
    public void createAUSCredential()
    {
        System.out.println("Do you want to create an AUS credential: Enter Y or N");
        String answer = readln();
        if (answer.equalsIgnoreCase("Y")) {
            System.out.println("Enter AUS IPAddress:");
            String ipAddress = readln();
            System.out.println("Enter AUS UserName:");
            String username = readln();
            System.out.println("Enter AUS Password:");
            String password = readln();
            AusCredential ac = new AusCredential();
            ac.setIPAddress(ipAddress);
            ac.setPassword(password);
            ac.setUserName(username);
            
            // Added to the in-memory configuration only; it is written out by save or saveAs.
            _config.getCredentials().addAusCredential(ac);
        }
    }
    
    public void printTelnetCredential(TelnetCredential telnetCredential)
    {
        System.out.println("Telnet credential for " + telnetCredential.getIPAddress() + "/" + telnetCredential.getRange());
        System.out.println("  Password = " + telnetCredential.getPassword());
        System.out.println("  Enable Password = " + telnetCredential.getEnablePassword());
    }

    /**
     * Same flow as the TacAcs prompt: address, optional mask, then passwords, with one credential
     * always added once the user answers Y.
     */
    public void createTelnetCredential()
    {
        System.out.println("Do you want to create an Telnet credential: Enter Y or N");
        String answer = readln();
        if (answer.equalsIgnoreCase("Y")) {
            System.out.println("Enter Telnet IPAddress:");
            String ipAddress = readln();
            System.out.println("Enter IP mask (press ENTER if no mask):");
            String range = readln();
            // Empty mask becomes null and then an empty string on the credential, matching the
            // SNMP rule.
            if (range.trim().length() == 0) {
                range = null;
            }
            System.out.println("Enter Telnet Password:");
            String password = readln();
            System.out.println("Enter Telnet Enable Password:");
            String enablePassword = readln();
            
            TelnetCredential tc = new TelnetCredential();
            tc.setIPAddress(ipAddress);
            if (range != null) {
                tc.setRange(range);
            }
            else {
                tc.setRange("");
            }
            tc.setPassword(password);
            tc.setEnablePassword(enablePassword);
            
            // No value is checked, so empty passwords are stored as empty strings.
            _config.getCredentials().addTelnetCredential(tc);
        }
    }


    public void printTacAcsCredential(TacAcsCredential tacAcsCredential)
    {
        System.out.println("TacAcs credential for " + tacAcsCredential.getIPAddress() + "/" + tacAcsCredential.getRange());
        System.out.println("  Login = " + tacAcsCredential.getLogin());
        System.out.println("  Password = " + tacAcsCredential.getPassword());
        System.out.println("  Enable Login = " + tacAcsCredential.getEnableLogin());
        System.out.println("  Enable Password = " + tacAcsCredential.getEnablePassword());
    }

    /**
     * Collects address, optional mask, login, password, enable login and enable password, then
     * always adds one TacAcsCredential after a Y answer.
     */
    public void createTacAcsCredential()
    {
        System.out.println("Do you want to create an TacAcs credential: Enter Y or N");
        String answer = readln();
        if (answer.equalsIgnoreCase("Y")) {
            System.out.println("Enter TacAcs IPAddress:");
            String ipAddress = readln();
            System.out.println("Enter IP mask (press ENTER if no mask):");
            String range = readln();
            // Same empty-mask rule as the other prompts: stored as an empty string, never null.
            if (range.trim().length() == 0) {
                range = null;
            }
            System.out.println("Enter TacAcs Login:");
            String login = readln();
            System.out.println("Enter TacAcs Password:");
            String password = readln();
            System.out.println("Enter TacAcs Enable Login:");
            String enableLogin = readln();
            System.out.println("Enter TacAcs Enable Password:");
            String enablePassword = readln();
            
            TacAcsCredential tc = new TacAcsCredential();
            tc.setIPAddress(ipAddress);
            if (range != null) {
                tc.setRange(range);
            }
            else {
                tc.setRange("");
            }
            tc.setLogin(login);
            tc.setPassword(password);
            tc.setEnableLogin(enableLogin);
            tc.setEnablePassword(enablePassword);
             
             // Stored only in memory until the configuration is saved.
             _config.getCredentials().addTacAcsCredential(tc);
         }
     }

      /**
     * print all credentials in the configure file
     */
    public void printAllCredentials()
    {
        // One index variable is reused by the four loops below, each resetting it to zero.
        int i;
        
        // SNMP credentials
        SnmpCredential[] snmpCredential = _config.getCredentials().getSnmpCredential();
        // The null test sits in the loop condition, so a configuration with no credentials of one
        // kind skips that kind instead of failing.
        for (i = 0; (snmpCredential != null) && (i < snmpCredential.length); i++) {
            printSnmpCredential(snmpCredential[i]);
        }

        // AUS credentials
        AusCredential[] ausCredential = _config.getCredentials().getAusCredential();
        for (i = 0; (ausCredential != null) && (i < ausCredential.length); i++) {
            printAUSCredential(ausCredential[i]);
        }

        // Telnet credentials
        TelnetCredential[] telnetCredential = _config.getCredentials().getTelnetCredential();
        for (i = 0; (telnetCredential != null) && (i < telnetCredential.length); i++) {
            printTelnetCredential(telnetCredential[i]);
        }
        
        // TacAcs credentials
        TacAcsCredential[] tacAcsCredential = _config.getCredentials().getTacAcsCredential();
        for (i = 0; (tacAcsCredential != null) && (i < tacAcsCredential.length); i++) {
            printTacAcsCredential(tacAcsCredential[i]);
        }
    }
    
    /*  A sample MAC ID configuration file:
        
        # MAC ID configuration file
        # Format:  MAC Id, Comment
        00:00:00:00:00:00, Broadcast
        01:00:5e:00:00:00, Not sure
        00:01:02:55:00:00, Bay Networks Switch        
        00:80:c7:c1:82:97, Sun System
    */
    public void importMACIDs(String fileName)
    {
        // Built fresh, so a successful import replaces the whole MAC list in the configuration
        // rather than adding to it; on an IOException the early return skips the set call and the
        // old list is kept.
        MACADDRESS macList = new MACADDRESS();

        try {
            BufferedReader bf1 = new BufferedReader(new FileReader(fileName));
            String i;
            while ((i = bf1.readLine()) != null) {
                // Lines whose first non-blank character is # are treated as comments and skipped.
                if (i.trim().startsWith("#")) {
                    continue;
                }
                try {
                    // Splits the line on commas and consumes fields in pairs of id and
                    // description; for example "00:80:c7:c1:82:97, Sun System" yields one MAC with
                    // description "Sun System". With an odd number of fields the missing
                    // description throws NoSuchElementException, which the empty catch swallows,
                    // so pairs already read from that line are kept and the lone id is dropped. A
                    // blank line has no tokens and adds nothing.
                    StringTokenizer str = new StringTokenizer(i, ",");
                    // Echoes each non-comment line so the user sees what is being imported.
                    System.out.println(i);
                    while (str.hasMoreTokens()) {
                        MAC mac = new MAC();
                        String macId = str.nextToken().toString().trim();
                        mac.setMacId(macId);
                        String discription = str.nextToken().toString().trim();
                        mac.setDescription(discription);

                        macList.addMAC(mac);
                    }
                } catch (NoSuchElementException ee) {
                }
            }
            // Closed only on the normal path; an IOException during reading skips this call.
            bf1.close();
        } catch (java.io.IOException ee) {
            ee.printStackTrace();
            return;
        }
        
        // The MAC list lives under the system filters of the configuration, not under the
        // credentials.
        _config.getSystemFilters().setMACADDRESS(macList);
    }
    
    /**
     * Writes the whole in-memory configuration to the given file. ConfigException is printed and
     * not rethrown, so callers cannot tell from the return whether the save worked.
     */
    public void saveAs(String fileName)
    {
        try {
            ConfigWriter writer = new ConfigWriter();
            writer.writeConfig(fileName, _config);
            System.out.println("The configuration is successfully saved to " + fileName);
        }
        catch (ConfigException e) {
            e.printStackTrace();
            System.out.println("Error when writing to the configuration file - " + fileName);
        }
    }

    
    /**
     * Overwrites the file the configuration was loaded from.
     */
    public void save()
    {
        saveAs(_configFile);
    }
     
     public static void main(String[] args) {
        // Without a non-empty file argument the usage line is printed and the process exits with
        // status 0.
        if ((args.length < 1) || (args[0].length() == 0)) {
            System.out.println("java -cp ... com.cisco.nm.discovery.test.ConfigCredentialTest <config file>\n");
            System.exit(0);
        }
        
        String configFile = args[0];

        // Construction failure exits with status 1 below, so ce is non-null for the rest of main.
        ConfigCredentialTest ce = null;
        try {
            ce = new ConfigCredentialTest(configFile);
        }
        catch (Exception e) {
            e.printStackTrace();
            System.out.println("Error when reading configuration from " + configFile);
            System.exit(1);
        }

        int key = 0;
        while(true) {
            System.out.println("\n\nPlease input the following operation\n" +
                    "  1: Display all credentials\n" +
                    "  2: Display all credentials for given ip address\n" +
                    "  3: Add SNMP credential\n" +
                    "  4: Add AUS credential\n" +
                    "  5: Add telnet credential\n" +
                    "  6: Add TacAcs credential\n" +
                    "  7: Add MAC Ids\n" +
                    "  8: Save\n" +
                    "  0: Exit");
            // readln already trims; the extra trim has no further effect.
            String strKey = ce.readln().trim();
            
            try {
                // Non-numeric input shows the menu again without running any action.
                key = Integer.parseInt(strKey);
            } catch (NumberFormatException e) {
                System.out.println("Invalid choice");
                continue;
            }
            switch (key) {
            case 1:
                ce.printAllCredentials();
                break;
            // Looks up credentials through CredentialHelper rather than the raw lists, printing
            // fields such as algorithm, mode, admin servlet and port that the print methods above
            // do not show.
            case 2:
                System.out.println("Enter the IPAddress to find the Credential");
                String ipAddress = ce.readln();
                // readln never returns null, so in practice only an empty line leaves this option
                // early.
                if( ipAddress== null || (ipAddress.length() <= 0)) {
                    break;
                }
                DiscoveryConfigInfo config = ce.getConfigInfo();
                if (config != null) {
                    try {
                        // Re-initialized from the current in-memory configuration on every lookup,
                        // before getCredential is called for the entered address.
                        CredentialHelper.instance().initialize(config);
                        CredentialInfo[] CredArray = CredentialHelper.instance().getCredential(ipAddress);
                        int i = 0;
                        // Stops at the first null element as well as at the array end, so entries
                        // after a null are not printed.
                        while( (CredArray != null) && (i < CredArray.length) && CredArray[i] != null ) {
                            // Each type is tested separately; results of any other CredentialInfo
                            // type are skipped without output.
                            if ( CredArray[i] instanceof SNMPv3CredentialInfo) {
                                SNMPv3CredentialInfo snmpInfo = (SNMPv3CredentialInfo)CredArray[i];
                                System.out.println("SNMP V3 Credential");
                                System.out.println("  SNMP V3 Timeout = " + snmpInfo.getTimeout());
                                System.out.println("  SNMP V3 Retry = " + snmpInfo.getRetry());
                                System.out.println("  SNMP V3 Username = " + snmpInfo.getUserName());
                                System.out.println("  SNMP V3 Password = " + snmpInfo.getPassword());
                                System.out.println("  SNMP V3 Algorithm = " + snmpInfo.getAlgorithm());
                                System.out.println("  SNMP V3 Mode = " + snmpInfo.getMode());
                                
                            }
                            if ( CredArray[i] instanceof SNMPv2CredentialInfo) {
                                SNMPv2CredentialInfo snmpInfo = (SNMPv2CredentialInfo)CredArray[i];
                                System.out.println("SNMP V2 Credential");
                                System.out.println("  SNMP V2 Timeout = " + snmpInfo.getTimeout());
                                System.out.println("  SNMP V2 Retry = " + snmpInfo.getRetry());
                                System.out.println("  SNMP V2 RO Community = " + snmpInfo.getRoCommunity());
                                System.out.println("  SNMP V2 RW Community = " + snmpInfo.getRwCommunity());
                            }
                             if ( CredArray[i] instanceof AUSCredentialInfo) {
                                AUSCredentialInfo ausInfo = (AUSCredentialInfo)CredArray[i];
                                System.out.println("AUS Credential");
                                System.out.println("  AUS User = " + ausInfo.getAUSUser());
                                System.out.println("  AUS Password = " + ausInfo.getAUSPassword());
                                System.out.println("  AUS Admin Servlet = " + ausInfo.getAdminServlet());
                                System.out.println("  AUS Port = " + ausInfo.getAUSPort());
                             }
                             i++;
                        }
                    }
                    catch (Throwable t) {
                        t.printStackTrace();
                        System.out.println(t);
                    }
                }
                break;
            case 3:
                ce.createSnmpCredential();
                break;
            case 4:
                ce.createAUSCredential();
                break;
            case 5:
                ce.createTelnetCredential();
                break;
            case 6:
                ce.createTacAcsCredential();
                break;
            case 7:
                // The MAC file is read as plain text lines in the format shown above importMACIDs.
                System.out.println("Enter the file name containging MAC IDs:");
                String fn = ce.readln();
                // readln never returns null, so only an empty line reaches the error message.
                if ((fn == null) || (fn.length() == 0)) {
                    System.out.println("Invalid file name");
                }
                else {
                    ce.importMACIDs(fn);
                }
                break;
            case 8:
                // An empty answer saves back to the file the configuration was loaded from; any
                // other answer saves to that name and leaves the original file untouched.
                System.out.println("Save the configuratio to (Default to " + configFile + "):");
                String fileName = ce.readln();
                if ((fileName == null) || (fileName.trim().length() <= 0)) {
                    ce.save();
                }
                else {
                    ce.saveAs(fileName);
                }
                // Prints the credentials after saving whether or not the write succeeded.
                ce.printAllCredentials();
                break;
            case 0:
                // Exits without saving; additions not saved with option 8 are lost.
                System.exit(0);
                break;
            // Numbers outside 0 to 8 do nothing and the menu is shown again.
            default:
                break;
            }
        }
    }
}
