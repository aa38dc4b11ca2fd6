/*
 * Mutable holder for all parameters of one crypto operation, tagged with the CryptoOperation it
 * belongs to. It covers the transfer endpoint and file names, credentials, a key file name, CSR
 * parameters, the exportable flag and import text. Most fields are public and also have setters,
 * so values may be written either way; password is the only private field and is reachable only
 * through its accessors.
 */
package com.cisco.nm.dice.pkgs.features.ssl.dm.cert;

import com.cisco.nm.util.IPAddress;

/**
* CryptoOperationDetails Container class.
 * Container class for all the parameters needed for 
 * Crypto Operations to be performed. 
 * It is a container class.
 */

public class CryptoOperationDetails {
    public CryptoOperation operation=null; 
    public String protocol;
    public IPAddress serverAddress;
    public String remoteFileName;
    public String localFileName;
    public String passPhrase;
    public String userName;
   //to support terminalops' need to store password
    private String password;
    public String keyFileName;
    public String csrParam;
    /**
     * This defaults to true, so details stay exportable unless setExportable(false) is called.
     */
    public boolean isExportable=true; //import/export
    public String importtext;
    
    public CryptoOperationDetails(CryptoOperation operation){
        this.operation = operation;       
    }
    
    
    public String getProtocol(){
        return this.protocol;
    }
    
    public String getImportText(){
        return this.importtext;
    }

    public void setImportText(String importt){
        this.importtext=importt;
    }

    public void setIPAddress(IPAddress ipAddr){
        this.serverAddress = ipAddr;
    }
    
    /**
     * A null string is ignored and leaves the previous address in place. Any other string is
     * parsed by the IPAddress constructor.
     */
    public void setIPAddress(String ipAddr){
        if (ipAddr == null) return;
        setIPAddress(new IPAddress(ipAddr));
    }
    
    public String getRemoteFileName(){
        return this.remoteFileName;
    }
    
    public String getLocalFileName(){
        return this.localFileName;
    }
    
    public void setProtocol(String protocol){
        this.protocol = protocol;
    }
    
    public void setRemoteFileName(String fileName){
        this.remoteFileName=fileName;
    }
    
    public void setLocalFileName(String fileName){
        this.localFileName=fileName;
    }
    
    public void setPassPhrase(String phrase){
        this.passPhrase=phrase;
    }

    public void setExportable(boolean exportable){
        this.isExportable=exportable;
    }

    public void setUsername(String uname){
        this.userName=uname;
    }

    //supporting terminal op needs to store password
    public void setPassword(String password){
        this.password=password;
    }

    //supporting terminal op needs to store password
    public String getPassword(){
        return this.password;
    }
    
    public boolean isExportable(){
        return this.isExportable;
    }
    
    public void setKeyFileName(String filename){
        this.keyFileName=filename;
    }
    public void setCSRParam(String csr){
        this.csrParam=csr;
    }
   

}
