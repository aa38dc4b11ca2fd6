/*
 * Models one license certificate read through the FLEXlm LicenseCertificate API. parse
 * authenticates the text and copies vendor, server and host id from the first vendor and server
 * entries. It turns each authenticated feature line into a LicensedFeature. Problems such as an
 * expired feature or a host id that differs from eth0's hardware address go into the error field
 * instead of being thrown; only an IOException becomes an InvalidLicenseException. validateLicense
 * is a static check that throws on authentication or read failure and keeps no result, and
 * getMacAddress runs ifconfig and caches what it finds in a static field.
 */
package com.cisco.nm.dcm.cs.platform.license;

import com.cisco.magellan.ciscoInfo;
import com.macrovision.flexlm.FlexlmException;
import com.macrovision.flexlm.VendorInfo;
import com.macrovision.flexlm.lictext.FeatureLine;
import com.macrovision.flexlm.lictext.LicenseCertificate;
import com.macrovision.flexlm.lictext.LicenseElement;
import com.macrovision.flexlm.lictext.ServerLine;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An implementation of license as a domain object presenting 
 * the data model of a license 
 *
 */
public class License implements Serializable {
    
    /**
     * A name of vendor assigned a software license
     */
    private String vendorName;
    
    /**
     * A flag indicates whether vendor uses a server 
     * to distribute the license
     */
    private boolean useServer;
    
    /**
     * A name of the server distributing the license
     * if a server is used
     */
    private String serverName;
    
    /**
     * A name of file containing the license in plain text format
     */
    
    private String fileName;
    
    /**
     * A host id on which the license is valid and runs
     */
    private String hostId;
    
    /**
     * A list of all of features covered by this license
     */
    
    private List<LicensedFeature> licensedFeatures;
    
    /**
     * Vendor data passed to LicenseCertificate by parse. Being transient, it is not serialized and
     * is null after deserialization.
     */
    private transient VendorInfo vInfo = null;
        
    /**
     * Shared by every instance. Each getMacAddress call overwrites it, and on failure that method
     * returns whatever was stored last.
     */
    public static String macAddress = null;
    
    /**
     * Null means usable. AggregateLicense skips any license whose error is non-null, and
     * LicenseManager logs it.
     */
    public String error;
    
    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public License(String fileName) {
        if (fileName != null) {
            this.fileName = fileName;
        }
        // A FlexlmException here is swallowed, which leaves vInfo null for later parse calls.
        try {
            vInfo = (VendorInfo)(new ciscoInfo());
        }catch(FlexlmException fle){
          
        }
        licensedFeatures = new ArrayList<LicensedFeature>();
    }
    
    public License() {
        this(null);
    }
    
    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public boolean isUseServer() {
        return useServer;
    }

    public void setUseServer(boolean useServer) {
        this.useServer = useServer;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getHostId() {
        return hostId;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    public List<LicensedFeature> getLicensedFeatures() {
        return licensedFeatures;
    }

    public void setLicensedFeatures(List<LicensedFeature> licensedFeatures) {
        this.licensedFeatures = licensedFeatures;
    }

    public void addLicensedFeature(LicensedFeature licensedFeature) {
        this.licensedFeatures.add(licensedFeature);
    }

    /**
     * Matches names case-insensitively and returns the first match. It returns null for a null or
     * empty list or when nothing matches, and features with a null name never match.
     */
    public LicensedFeature getLicensedFeature(String featureName) {
        if (licensedFeatures == null || licensedFeatures.size() == 0) {
            return null;
        }
        for (LicensedFeature feature : licensedFeatures) {
            if (feature.getName() != null &&
                    feature.getName().equalsIgnoreCase(featureName)) {
                return feature;
            }
        }
        return null;
    }

    public void merge(License other) {
        if (other == null) {
            return;
        }
        List<LicensedFeature> otherFeatures = other.getLicensedFeatures();
        if (otherFeatures == null) {
            return;
        }

        List<LicensedFeature> mergedFeatures = new ArrayList<LicensedFeature>();
        for (LicensedFeature feature : licensedFeatures) {
            if (feature.getName() != null &&
                    other.getLicensedFeature(feature.getName()) == null) {
                mergedFeatures.add(feature);
            }
        }
        for (LicensedFeature otherFeature : otherFeatures) {
            mergedFeatures.add(otherFeature);
        }
    }


    /**
     * Builds its own ciscoInfo vendor data instead of using an instance's, so no License object is
     * needed. Success is signalled only by returning without an exception.
     */
    public static void validateLicense(Reader reader) throws InvalidLicenseException {
        java.util.List flist = null, totalFeatures = null;
        try {
            VendorInfo vInfo = (VendorInfo) (new ciscoInfo());
            LicenseCertificate licCert = new LicenseCertificate(reader, null, vInfo);
            licCert.authenticate();
            flist = licCert.getAuthenticFeatures();
            totalFeatures = licCert.getFeatures();
        } catch (com.macrovision.flexlm.FlexlmException fex) {
            System.out.println("flexlm error:" + fex.getMessage());
            fex.printStackTrace();
            throw new InvalidLicenseException("",
                    "some wrong with the vendor key");
        } catch (IOException iox) {
            System.out
                    .println("problem in reading the license file or content:"
                            + iox.getMessage());
            iox.printStackTrace();
            // flist and totalFeatures are still null if the failure comes before they are
            // assigned, so both counts then print as 0.
            throw new InvalidLicenseException("# of authenicated features:"
                    + ((flist != null) ? flist.size() : 0)
                    + "# of features declared in license file:"
                    + ((totalFeatures != null) ? totalFeatures.size() : 0),
                    "the license file is not valid");
        }
    }

    
    public static final String NODE_LOCK_DISABLE="nodelock.disable";
    /**
     * Node locking stays on unless the system property nodelock.disable equals "true", ignoring
     * case. Any other value, such as "false" or "yes", keeps it on.
     */
    public boolean nodeLockIsEnable()
    {
    	String value = System.getProperty(NODE_LOCK_DISABLE);
    	if (value == null)
    		return true;
    	else
    	{
    		if (value.equalsIgnoreCase("true"))
    		return false;
    	}
    	return true;
    }
    public void parse(Reader reader) throws InvalidLicenseException {
        java.util.List flist = null, totalFeatures = null;
        try {
            LicenseCertificate licCert = new LicenseCertificate(reader, null, vInfo);
            licCert.authenticate();
            this.setUseServer(licCert.useServerPresent());
            LinkedList vendors = licCert.getVendors();
            LinkedList servers = licCert.getServers();
            if (vendors != null && vendors.size() > 0) {
                // Only the first vendor entry and the first server entry are used; later ones are
                // ignored.
                this.setVendorName(((LicenseElement) vendors
                        .getFirst()).getVendorName());
            }
            if (servers != null && servers.size() > 0) {
                // The server name starts as the element's toString and is replaced by
                // getServerName when the element is a ServerLine.
                this.setServerName(servers.getFirst().toString());
                this
                        .setHostId(((LicenseElement) servers
                                .getFirst()).getHostIdString().trim());
                if (servers.getFirst() instanceof ServerLine) {
                    this
                            .setServerName(((ServerLine) (servers.getFirst()))
                                    .getServerName());
                   
                }
                // Both sides are trimmed and compared ignoring case, and getMacAddress reruns
                // ifconfig on each call here. A mismatch only records the error, so parsing
                // continues and features are still collected.
                if (nodeLockIsEnable() && this.getHostId() != null && !this.getHostId().trim().equalsIgnoreCase(
                                this.getMacAddress().trim())) {
                    System.out
                            .println("^^^^ mismatched in mac address. Expected:"
                                    + this.getHostId()
                                    + " but your eth0 is using "
                                    + this.getMacAddress());
                    error = "MAC Address mismatch on eth0 (ANM:"+this.getMacAddress()+" and License file:"+this.getHostId()+")";
                }
            }
            flist = licCert.getAuthenticFeatures();
            // Only authenticated feature lines become LicensedFeatures. An expired one is still
            // added, its expiry message replaces any host mismatch message, and the message is not
            // cleared by later valid features.
            for (Object f : flist) {
                FeatureLine feature = (FeatureLine) f;
                LicensedFeature lf = new LicensedFeature();
                lf.parse(feature);
                if(lf.isNotExpired() == false)
                    error = LicenseException.ERROR_LICENSE_EXPIRE;
                licensedFeatures.add(lf);
               
            }
        } catch (IOException iox) {
            // The error is set before throwing, so a License already placed in a list, as
            // LicenseManager does, still shows as failed.
            this.error ="problem in parsing or reading the file";
            System.out
                    .println("problem in reading the license file or content:"
                            + iox.getMessage());
            iox.printStackTrace();
            throw new InvalidLicenseException("# of authenicated features:"
                    + ((flist != null) ? flist.size() : 0)
                    + "# of features declared in license file:"
                    + ((totalFeatures != null) ? totalFeatures.size() : 0),
                    "the license file is not valid");
        }
    }
    
    /**
     * Runs /sbin/ifconfig eth0 and looks for a line with HWaddr followed by six colon-separated
     * parts, which are joined without colons. For example, six two-character groups give a
     * twelve-character string.
     */
    public static String getMacAddress(){
        try {
            String command = "/sbin/ifconfig eth0";
            Process pid = Runtime.getRuntime().exec(command);
            BufferedReader in = new BufferedReader(new InputStreamReader(pid
                    .getInputStream()));

            String line = null;
            Pattern p = Pattern
                    .compile(".* HWaddr (.*):(.*):(.*):(.*):(.*):(.*)");
            while ((line = in.readLine()) != null) {
                Matcher m = p.matcher(line);
                if (m.matches()) {
                    macAddress = m.group(1) + m.group(2) + m.group(3)
                            + m.group(4) + m.group(5) + m.group(6);
                    break;
                } else {
                    // Each non-matching line is stored, so when no line matches, the last output
                    // line is returned rather than an address.
                    macAddress = line;
                }
            }
            in.close();
            return macAddress;
        } catch (Exception e) {
            e.printStackTrace();
            return macAddress;
        }
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("########## License (" + fileName + ")#######" + "\n");
        buf.append("VendorName:" + this.vendorName + "\n");
        buf.append("UseServer:" + this.useServer + "\n");
        buf.append("ServerName:" + this.serverName + "\n");
        buf.append("FileName:" + this.fileName + "\n");
        buf.append("HostId:" + this.hostId + "\n");
        buf.append("Error:" + ((this.error != null) ? this.error : "") + "\n");

        for (LicensedFeature lf : licensedFeatures) {
            buf.append("----- Feature -----" + "\n");
            buf.append(lf.toString());
            buf.append("\n");
        }
        return buf.toString();
    }  

    /**
     * Prints the detected hardware address as a command-line check.
     */
    public static void main(String[] args){
        System.out.println("MacAddress:"+License.getMacAddress());
    }
   
}
