package com.cisco.nm.xms.xdi.transport.tftp;

/**
 * Type of the static Tftp._Env field, which supplies the root directory.
 */
public interface TftpEnvIf {
	/**
	 * Method decides the rootdir in which xdi engine runs
	 * @return path name to rootdir
	 * @throws Exception
	 */
	public String getRootDir() throws Exception; 
}
