package com.cisco.nm.dice.pkgs.features.ssl.dm.cert;

import java.io.Serializable;
import java.util.Vector;

/**
 * A named group of certificate file names. Entries keep insertion order and may repeat.
 */
public class ChainGroup implements Serializable {

    /*
     * Name of the Chain group 
     */

    public String _name; 
    
    /*
     * Certificates in this chain group
     */
    
    public Vector _certificates; 
    
    
    /**
     * Create a new chain group
     * 
     * @param String name - name of the chain group 
     */
    
    public ChainGroup ( String name ) {
        
       _name = name;  
       _certificates = new Vector(); 
    }
    
    
    
    // getter
    public String getName() {
        return _name; 
    }
    
   /**
    * Adds a certificate into this chain group
    * 
    * @param fileName - String that desribes Certificate file name
    */
       
    public void addCertificate(String fileName) {
        _certificates.add(fileName );
    }

    
    /**
     * Removes the certificate from this chain group
     * @param fileName - String that describes the certificate filename
     */
    
    public void removeCertificate(String fileName) {
        // Vector.remove(Object) drops only the first equal entry, so a name added twice stays in
        // once. A name that is not present is ignored.
        _certificates.remove(fileName); 
    }
    
    
    /**
     * Gets the list of certificates in this chain group 
     * @return Vector containing the list of certificates in this chain group
     */
    
    public Vector getCertList() {
        // Returns the live vector, so a caller's changes alter this group.
        return _certificates; 
        
    }
}
