/*
 * Serializable holder for one crypto file transfer: protocol, server address, remote and local
 * file names, passphrase and user name. Its fields are package-private. CryptoFileOperations reads
 * protocol and the file names through getters, and reads passPhrase, serverAddress and userName
 * directly, to fill a "crypto" CLI command.
 */
package com.cisco.nm.dice.pkgs.features.ssl.dm.cert;

import com.cisco.nm.util.IPAddress;

import java.io.Serializable;

public class CryptoFileDetails implements Serializable{
    String protocol;
    IPAddress serverAddress;
    String remoteFileName;
    String localFileName;
    String passPhrase;
    String userName;
    String certificate;
    String key;

    public String getProtocol(){
        return this.protocol;
    }

    public void setIPAddress(IPAddress ipAddr){
        this.serverAddress = ipAddr;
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

}
