package com.cisco.nfc.collector.mpls;

import com.cisco.nfc.collector.config.ConfigurationException;
import com.cisco.nfc.collector.util.LiteInetAddress;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.net.UnknownHostException;
import java.util.HashSet;

import org.apache.log4j.Category;

/**
 * Stores the IP addresses of the PE (provider edge) routers in the core MPLS
 * networks.
 */
public class PECache {

    /**
     * Singleton instance of the cache
     */
    static volatile PECache instance = null;

    /**
     * ip address set 
     */
    HashSet peSet = null;

    /**
     * logger 
     */
    private final Category log = Category.getInstance(getClass());
    
    /**
     * initializing constructor
     * 
     * @throws ConfigurationException
     */
    public PECache() throws ConfigurationException {
        
		// The set holds the LiteInetAddress values parsed from the PE list file, so contains only
		// matches addresses made the same way.
		this.peSet = new HashSet();
		// read the PE ip address file

		String peTempFileName = System.getProperty("NFC_DIR")
				+ "/config/peList.conf";

		// The reader is declared outside the try so the finally block can close it on every path.
		BufferedReader in = null;

		try {
			File peTempFile = new File(peTempFileName);
			log.debug("created file obj: " + peTempFileName);

			in = new BufferedReader(new FileReader(peTempFile));
			log.debug("created reader of pe list file");

			String str = null;

			// Each non-comment line is trimmed and resolved as one host, so blank lines and
			// unknown hosts are logged and skipped rather than failing the whole load.
			while ((str = in.readLine()) != null) {
				// Only lines whose first character is '#' count as comments; a line with leading
				// spaces before '#' is parsed as an address.
				if (str.startsWith("#")) {
					// skip comments

				} else {
				    try {
				        peSet.add(LiteInetAddress.getByName(str.trim()));
				    } catch (UnknownHostException e) {
				        log.warn("Unknown host: " + str);
				    }
					
					if (log.isDebugEnabled()) {
						log.debug("add pe " + str + " to the list");
					}
				}
			}

		} catch (FileNotFoundException e1) {
			// A missing file is fatal: the constructor throws, and instance() builds nothing.
			log.error("PE list configuration file does not exist: "
					+ peTempFileName);
			throw new ConfigurationException(
					"PE list configuration file does not exist: "
							+ peTempFileName);
		} catch (IOException e2) {
			log.error("Unexpected IO exception processing PE list file "
					+ peTempFileName);
			throw new ConfigurationException(
					"Unexpected IO exception processing PE list file "
							+ peTempFileName);
		} finally {
			if (in != null) {
				try {
					// Failures while closing are ignored so they cannot hide an exception from the
					// try block.
					in.close();
				} catch (Exception e) {
					
				}
			}
		}
    }
    
    /**
     * Returns the instance of this class
     * 
     * @return			singleton instance
     * @throws ConfigurationException
     */
    public static PECache instance() throws ConfigurationException {
        // Lazy creation with a second check inside the lock, so only one thread reads the file. If
        // construction throws, instance stays null and the next call tries again.
        if (instance == null) {
            synchronized(PECache.class) {
                if (instance == null) instance = new PECache();
            }
        }
        return instance;
    }
    
    
    /**
     * Returns true if the specified IP address is in the PE set.
     * @param addr              address to look up
     * @return                  true if the address matches a PE
     */
    public boolean contains(LiteInetAddress addr) {
        return peSet.contains(addr);
    }
}
