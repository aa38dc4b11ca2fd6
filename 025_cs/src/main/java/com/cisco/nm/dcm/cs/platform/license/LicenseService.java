package com.cisco.nm.dcm.cs.platform.license;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

/**
 * This class serves as the main interface of license manager utility
 * for all of the operations related the license configuration
 * and operations 
 *
 */
public interface LicenseService extends Remote {
    public static final int DEFAULT_LIC_PORT = 10444;
    public static final String LICENSE_SERVICE_NAME="LicenseService";
    
    /**
     * Determine if a client is able to communicate with a 
     * server through some kind of protocol. This is is addition
     * handshake to determine if a connection between two endpoints
     * remote invocation can be established
     * @param message an arbitrary message sent by the client to server
     * @return a message could echo from server
     * @throws RemoteException if remote execution fails between a client and server
     */
    public String handshake(String message) throws RemoteException;
    
    /**
     * Restart the service as a server 
     * @throws LicenseException if the service fails to restart
     * @throws RemoteException if remote execution fails between a client and server
     */
    public void restart() throws LicenseException, RemoteException;
    
    /**
     * Start the service as a server 
     * @throws LicenseException if the service fails to start
     * @throws RemoteException if remote execution fails between a client and server
     */
    public void start() throws LicenseException, RemoteException;
    
    /**
     * Stop the service as a server 
     * @throws LicenseException if the service fails to stop
     * @throws RemoteException if remote execution fails between a client and server
     */
    public void stop() throws LicenseException, RemoteException;
    
    /** 
     * Add a plain text license to the repository that
     * is configured to locate the locations 
     * @param fileName an identifier that has to be unique or does not conflict        
     *        to other existing license files 
     * @param content the content holding the license in a plain text format
     * @throws RemoteException if remote execution fails between a client and server
     * @throws LicenseException if the license file cannot be written
     */
    public void addLicenseFile(String fileName, String content) throws LicenseException, RemoteException;
    
    
    /** 
     * Add a plain text license to the repository that
     * is configured to locate the locations. In this case, some of the default file naming
     * will be used for such a file.
     * @param content the content holding the license in a plain text format
     * @throws RemoteException if remote execution fails between a client and server
     * @throws LicenseException if the license file cannot be written
     */
    public void addLicenseFile(String content) throws LicenseException, RemoteException;
    
    /**
     * Remove a plain text license file from the file system
     * that is configured to present the repository to hold 
     * all of the existing licenses 
     * @param fileName an indentifier used to represent this license file,
     *        which typcially is unique. file name could be just a base 
     *        file name recognizable by the file system or  a combination of 
     *        relative directory name and base file name, or a combination of
     *        absolute dir name and based file name
     * @throws RemoteException if remote execution fails between a client and server
     * @throws LicenseException if the license file cannot be deleted.
     */
    public void deleteLicenseFile(String fileName) throws LicenseException, RemoteException;
    
    /**
     * Update a plain text license file from the file system
     * that is configured to present the repository to hold 
     * all of the existing licenses 
     * @param fileName an indentifier used to represent this license file,
     *        which typcially is unique. file name could be just a base file name
     *        recognizable by the file system or a combination of 
     *        relative directory name and base file name, or a combination of 
     *        absoluted dir name and based file name
     * @param content a certain content which typically is the content     
     *        used to replace the original content of the license file
     * @throws RemoteException if remote execution fails between a client and server
     * @throws LicenseException if the license file cannot be updated
     */
    public void updateLicenseFile(String fileName, String content) throws LicenseException, RemoteException;
    
    /**
     * Return list of licenses known to the service
     * @throws LicenseException if the licenses cannot be obtained
     * @throws RemoteException if remote execution fails between a client and server
     * @return a list of licenses
     */
    public List<License> getLicenses() throws LicenseException, RemoteException;
 }
