/*
 * RMI service that holds the licenses found in one directory. Construction loads properties and
 * resolves the directory from the argument or from license.home and license.directory. It then
 * parses every file there into License objects, creates an RMI registry on the configured port and
 * binds itself under LICENSE_SERVICE_NAME. Writes through addLicenseFile or updateLicenseFile
 * rewrite a file and reparse the whole directory, and restart does the same reparse, while
 * deleteLicenseFile only removes the file. getInstance keeps one shared instance, but the public
 * constructors can create others.
 */
package com.cisco.nm.dcm.cs.platform.license;

import com.cisco.nm.dcm.cs.platform.ha.ng.Admin;
import com.cisco.nm.dcm.cs.platform.util.PropertyManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringReader;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * LicenseManager is an implementation of LicenseService interface
 *
 */
public class LicenseManager extends UnicastRemoteObject implements LicenseService {
    Registry registry;
    private static final String DEF_HOME_DIR = "/opt/CSCOanm";
    private static final String DEF_LIC_DIR = "etc/license";
    
    private String licenseDirectoryName;
    
    /**
     * Rebuilt from scratch by every loadAllLicense call. It includes licenses whose error is set,
     * so callers must check getError.
     */
    private List<License> licenses;
    
    private static LicenseManager instance;
    
    // implement as singleton pattern
    public static synchronized LicenseManager getInstance() throws RemoteException {
        // The lock makes concurrent first calls create only one instance.
        if (instance == null) {
            instance = new LicenseManager();
        }
        return instance;
    }
    
    public LicenseManager() throws RemoteException {
        this(null);
    }

    /**
     * Figures out the system defined directory that store
     * the system licenses for license manager.
     * @return a full path of the license directory
     */
    public String getSystemDefinedLicenseDirectory() {
        // With no properties the result is /opt/CSCOanm/etc/license. Each property overrides only
        // its own half, so license.home=/x alone gives /x/etc/license, and any exception from
        // PropertyManager keeps the default.
        String licDir = null;
        String homeDir = null;
        String fullDir = DEF_HOME_DIR + "/" + DEF_LIC_DIR;
        
        try {
        	homeDir = PropertyManager.getInstance().getProperty("license.home");
        	licDir = PropertyManager.getInstance().getProperty("license.directory");
        	if(homeDir == null)
        		homeDir = DEF_HOME_DIR;
        	if(licDir == null)
        		licDir = DEF_LIC_DIR;
        	fullDir = homeDir + "/" + licDir;
        }catch(Exception ignore){   	
        }
        return fullDir;
    }
    
    public LicenseManager(String licDir) throws RemoteException {
    	// Properties must be loaded first, because the directory and port lookups below read them
    	// from PropertyManager.
    	loadProperties();
        if (licDir != null) {
            this.licenseDirectoryName = licDir;
        }
        if (this.licenseDirectoryName == null) {
            this.licenseDirectoryName = getSystemDefinedLicenseDirectory();
        }
        
        init();
    }
    
    public String getLicenseDirectoryName() {
        return licenseDirectoryName;
    }

    public void setLicenseDirectoryName(String licDir) {
        licenseDirectoryName = licDir;
    }
    
    /**
     * Licenses are loaded before the service name is bound in the registry.
     */
    public void init() throws RemoteException {
        loadAllLicense();
        // In HA mode the RMI hostname becomes this node's address: IP1 when the node ID is 1,
        // otherwise IP2. It is set before the registry is created and the service bound.
        if(Admin.getInstance().isHaEnabled()) {
        	String ipAddr = Admin.getInstance().getID() == 1 ? 
        						Admin.getInstance().getIP1() :
        						Admin.getInstance().getIP2();
        	System.setProperty("java.rmi.server.hostname",ipAddr);
        }
        
        // createRegistry throws a RemoteException if the port is already in use, so only one
        // manager per port can finish construction.
        registry = LocateRegistry.createRegistry(getSystemDefinedPort());
        registry.rebind(LICENSE_SERVICE_NAME, this);
    }
    
    public int getSystemDefinedPort() {
        // A missing or non-numeric license.port falls back to DEFAULT_LIC_PORT, so "abc" yields
        // 10444.
        String definedPort = PropertyManager.getInstance().getProperty("license.port");
        if (definedPort == null) {
            return DEFAULT_LIC_PORT;
        }else{
            try {
                return Integer.parseInt(definedPort);
            }catch(Exception e) {
                return DEFAULT_LIC_PORT;
            }
        }     
    }

    public void loadAllLicense() {
        // The list is replaced before scanning, so a missing or empty directory leaves an empty
        // list rather than the previous one.
        licenses = new ArrayList<License>();
        File dir = new File(this.licenseDirectoryName);
        String[] files = null;
        try {
            boolean exist = dir.exists();
            if (!exist) {
                // Creating a missing directory lets later updateLicenseFile writes succeed. list
                // returns null when the path is not a readable directory, which is handled below.
                dir.mkdirs();
            }
            files = dir.list();
        } catch (Exception e) {
            System.err.println("problem in creating/accessing the directory:"
                    + this.licenseDirectoryName);
        } 
        if (files == null) {
            System.err.println("No license files are installed on directory:"
                    + this.licenseDirectoryName);
            return;
        } else if (files.length == 0) {
            System.err.println("No license files are installed on directory:"
                    + this.licenseDirectoryName);
            return;
        } else {
            LicenseLog.info("# of license files:" + files.length);
        }
        String problematicFileName = null;
        boolean wrongFileType = false;
        for (String fileName : files) {
            try {
            	wrongFileType = false;
            	// Reset for each file so the catch block's message names the file being processed.
            	problematicFileName = fileName;
            	
                String absFileName = getAbsoluteFileName(fileName);
                
                File lf = new File(absFileName);
                if (lf.isDirectory()) {
                	continue;
                }
                LicenseLog.info("read license file:" + absFileName);
              	FileReader reader = new FileReader(lf);
                License lic = new License(fileName);
                lic.setFileName(fileName); // always set fileName in this case
                // The License is added before parsing, so a file whose parse throws still appears
                // in the list. For a read failure it carries the error that parse set.
                licenses.add(lic);
                
                lic.parse(reader);
                LicenseLog.debug("license:" + lic.toString());
                if (lic.getError() != null) {
                    LicenseLog.error("Error in parsing license file "
                            + fileName + ",error:" + lic.getError());
                    // the erroneous license stays in the list so it can still be reported
                } else if (lic.getLicensedFeatures() == null
                        || lic.getLicensedFeatures().size() == 0) {
                    LicenseLog.info("License file:" + absFileName
                            + " does not contain valid licensed features"
                            + " or the file is not a license file");
                    // A file that parses without error but yields no features is marked with an
                    // error, so AggregateLicense skips it.
                    lic
                            .setError(" does not contain valid licensed features"
                                    + " or the file is not a license file");
                }
            } catch (Exception e) {
                // An exception for one file is logged and the loop moves on to the next file.
                System.out.println("problem reading the license file:"
                        + problematicFileName);
                e.printStackTrace();                
            }
        }
    }
    public String handshake(String message) throws RemoteException {
        // Returns OK whatever the message is, so a successful call only shows that the remote link
        // works.
        return "OK";
    }

    public void restart() throws LicenseException {
        // Only reparses the directory; the registry and the binding are left as they are.
        loadAllLicense();       
    }

    public void start() throws LicenseException {
        
    }

    public void stop() throws LicenseException {
               
    }

    private String getAbsoluteFileName(String fileName) {
        if (fileName == null) {
            return fileName;
        }
        // Bare names resolve inside the license directory, so a.lic becomes <dir>/a.lic. Names
        // containing the platform separator are used unchanged, so relative ones resolve against
        // the working directory.
        if (fileName.indexOf(File.separatorChar) == -1) {
            return this.getLicenseDirectoryName() + File.separatorChar + fileName;
        }
        return fileName;
    }

    public void addLicenseFile(String fileName, String content)
            throws LicenseException {
        updateLicenseFile(fileName, content);
    }
    
    public void addLicenseFile(String content)
            throws LicenseException {
        // should check if there is a conflict to existing file name
        // potentially
        String fileName = getNextFileName();
        LicenseLog.debug("addLicenseFile " + fileName + "is called" +
                " with content:" + content);

        // Routing through updateLicenseFile creates the file and reparses the directory.
        updateLicenseFile(fileName, content);
    }

    public String getNextFileName() {
        // The name comes from the current millisecond, e.g. anm-1000.lic at epoch time 1000. Two
        // calls in the same millisecond give the same name, and the second write replaces the
        // first.
        long timestamp = new Date().getTime();
        return "anm-" + timestamp + ".lic";
    }
    public void deleteLicenseFile(String fileName) throws LicenseException {
        try {
            String absFileName = getAbsoluteFileName(fileName);
            File lf = new File(absFileName);
            // File.delete reports failure only through its boolean result, which is not checked,
            // so a missing file raises no LicenseException. The list is not reloaded here, so the
            // deleted file's License remains until the next loadAllLicense.
            lf.delete();
        } catch (Exception ex) {
            throw new LicenseException(ex.getMessage());
        }
    }

    public void updateLicenseFile(String fileName, String content)
            throws LicenseException {
        FileWriter writer = null;
        try {
            String absFileName = getAbsoluteFileName(fileName);
            File lf = new File(absFileName);
            // FileWriter truncates an existing file, so this replaces its content; null content
            // leaves an empty file.
            writer = new FileWriter(lf);
            if (content != null) {
                writer.write(content);
            }
            // Flushing before the reload makes the reparse see the newly written content.
            writer.flush();
            loadAllLicense();
        } catch (Exception ex) {
            // Any failure, such as a bad path, becomes a LicenseException carrying only the
            // message; the cause is not attached.
            throw new LicenseException(ex.getMessage());
        } finally {
            try {
                if (writer != null) {
                    writer.close();
                }
            } catch (Exception ignore) {

            }
        }
    }

    public String readLicenseFile(String fileName) {
        FileReader reader = null;
        try {
            String absFileName = getAbsoluteFileName(fileName);
            File lf = new File(absFileName);
            reader = new FileReader(lf);
            StringBuffer buf = new StringBuffer();
            int data = -1;
            // Reads one character at a time until end of stream. Any failure, such as a missing
            // file, yields null instead of an exception.
            while ((data = reader.read()) != -1) {
                buf.append((char) data);
            }
            return buf.toString();
        } catch (Exception ex) {
            return null;
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (Exception ignore) {
                
            }
        }
    }

    public List<License> getLicenses() {
        return licenses;
    }
    
    public void setLicenses(List<License> licenses) {
        if (licenses == null) {
            return;
        }
        // The list is new, but the License objects in it are shared with the caller's list.
        this.licenses = new ArrayList<License>();
        for (License lic : licenses) {
            this.licenses.add(lic);
        }
    }
    
    public List<License> getLicenses(String whichServer) {
        // Only null or "localhost" names this server; any other value returns null.
        if (whichServer != null) {
            if (!whichServer.equals("localhost")) {
                return null;
            }
        }
        return licenses;
    }
    
    /**
     * The returned License has no file name and is not added to the managed list. Host mismatch or
     * expiry show up only through getError, not as an exception.
     */
    public License readLicense(String licenseContent) throws InvalidLicenseException {
        License lic = new License();
        StringReader reader = new StringReader(licenseContent);
        lic.parse(reader);
        return lic;
    }
    
    public License getLicense(String fileName) throws InvalidLicenseException {
        String content = readLicenseFile(fileName);
        License lic = readLicense(content);
        lic.setFileName(fileName);
        return lic;
    }
    
    /**
     * Static and stateless: it checks text without touching the directory or the loaded list.
     */
    public static void checkValidLicense(String licContent) throws InvalidLicenseException {
        StringReader reader = new StringReader(licContent);
        License.validateLicense(reader);
    }
    /**
     * Order matters. system.properties is loaded into a new PropertyManager and copied into the
     * JVM system properties, and if that load fails the method returns before any other file or
     * the keystore settings are applied. The remaining files are loaded through
     * PropertyManager.getInstance, and a missing file is tolerated.
     */
    public static void loadProperties() {
        
    	final String SYSTEM_PROPERTIES = "system.properties";
    	final String BUILD_PROPERTIES = "build.properties";
    	try
        {
            PropertyManager pm = PropertyManager.create();
            pm.loadProperties(SYSTEM_PROPERTIES);
            System.getProperties().putAll(pm.getProperties());
        }
        catch (IOException e)
        {
            return;
        }
        try
        {
            PropertyManager.getInstance().loadProperties(BUILD_PROPERTIES);
        }
        catch (FileNotFoundException e)
        {
            System.err.println("Non-fatal (for now) Error: " + e.getMessage());
        }
        catch (IOException e)
        {
            // File open error if build.properties file is not found?  Don't worry, be happy.
        }
        
        final String PRE_CS_PROPERTIES = "pre-cs.properties";
        try {
        	PropertyManager.getInstance().loadProperties(PRE_CS_PROPERTIES);
        }catch (FileNotFoundException e) {
        	// file pre-cs.properties may not exist yet if user is not in development environment
        }catch (IOException e) {
        	// File open error if pre-cs.properties file is not found.
        }
        
        // Load anything that is here.  At this point it is tuples and triples
        final String CS_CONFIG_PROPERTIES = "cs-config.properties";
        try
        {
            PropertyManager.getInstance().loadProperties(CS_CONFIG_PROPERTIES);
        }
        catch (FileNotFoundException e)
        {
            // This may happen when no tuple or triple has been define yet;
        	// file cs-config.properties will only show up once customer defines tuple/triple. 
        }
        catch (IOException e)
        {
            // File open error if cs-config.properties file is not found?  Don't worry, be happy.
        }

        // Load in the last CS specific configuration file.
        
        final String CS_PROPERTIES = "cs.properties";
        try
        {
            PropertyManager.getInstance().loadProperties(CS_PROPERTIES);
        }
        catch (IOException e)
        {
            // File open error if cs.properties file is not found?  It should be there but lets problem it away for now.
        }
        // If ime.home is missing, string concatenation produces the literal path null/etc/ime.jks.
        String IME_HOME = PropertyManager.getInstance().getProperty("ime.home");
        String keystore = IME_HOME + "/etc/ime.jks";
        System.setProperty("javax.net.ssl.keyStore", keystore);
        System.setProperty("javax.net.ssl.keyStorePassword", "KEYSTORE_PASSWORD_PLACEHOLDER");
    }
    
    /**
     * Builds the shared instance, which loads licenses and binds the service in its registry.
     */
    public static void main(String[] args) {
        try {
            LicenseManager.getInstance();            
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}
