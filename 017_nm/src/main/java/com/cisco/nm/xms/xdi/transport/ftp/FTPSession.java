/*
 * Declares the FTP operations the transport layer uses, kept apart from the client library
 * underneath. Sessions come from FTPSessionBroker already connected and logged in. Callers then
 * issue commands and finish with endSession. In FTPSessionImpl each throwing method turns any
 * client exception into FTPException. A false result means the command ran but did not succeed,
 * after which getReplyCode and getReplyString describe the server's last reply.
 */
package com.cisco.nm.xms.xdi.transport.ftp;

import java.io.InputStream;
import java.io.OutputStream;

public interface FTPSession {

	public boolean abort() throws FTPException;

	public boolean appendFile(String remote, InputStream local)
      throws FTPException;

	public boolean changeToParentDirectory() throws FTPException;

	public boolean changeWorkingDirectory(String pathname)
     throws FTPException;

	public boolean deleteFile(String pathname) throws FTPException;

	/**
	 * Never throws. In FTPSessionImpl it logs out and then disconnects, and it ignores errors from
	 * both steps.
	 */
	public void endSession();

	public String getStatus() throws FTPException;

	public String getStatus(String pathname) throws FTPException;

	public String getSystemName() throws FTPException;

	public String[] listFileNames() throws FTPException;

	public String[] listFileNames(String pathname) throws FTPException;

	public boolean makeDirectory(String pathname) throws FTPException;

	public String printWorkingDirectory() throws FTPException;

	public boolean removeDirectory(String pathname) throws FTPException;

	public boolean rename(String from, String to) throws FTPException;

	public boolean retrieveFile(String remote, OutputStream local)
     throws FTPException;

	public InputStream retrieveFileStream(String remote)
     throws FTPException;

	public boolean sendNoOp() throws FTPException;

	public boolean sendSiteCommand(String arguments)
     throws FTPException;
	
	public void setDataTimeout(int timeout);

	public boolean setFileType(int fileType) throws FTPException;

	public boolean storeFile(String remote, InputStream local)
     throws FTPException;

	public OutputStream storeFileStream(String remote)
     throws FTPException;

	public boolean structureMount(String pathname) throws FTPException;
	
	public void setRemoteVerificationEnabled(boolean enable);
	
	public boolean isRemoteVerificationEnabled();
	
	
    /**
     * Reads the last stored reply without sending a command, so it declares no exception.
     */
    public int getReplyCode();
   
    public String getReplyString();
    

}
