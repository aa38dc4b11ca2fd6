package com.cisco.nm.pal.cli.transport.ssh1;

/**
 * This class needs to be passed along into the SSH Framework to key us in on some params
 */
public class SSHParams {
	
	// socket read timeout
	private int socketReadTimeout;
	//this is the encryption cipher we use
	private int sshEncryptionCipher = SSHConstants.SSH_CIPHER_3DES;
	//this is the user name we are going to use to authenticate to the remote host
	private String deviceUserName;
	//this is the password we are going to use to authenticate to the remote host
	private String devicePassword;
	//We need to know where our known hosts keys file lives
	private String sshKnownHostsFileDirectory;
	/**
	 * Together with the directory this locates the known-hosts file; if either is null the host
	 * key store stays inactive.
	 */
	private String sshKnownHostsFileName;
	//the subsystem to try and invoke
	private String subsystem = null;
	//whether to use the modified protocol handshake
	private boolean useModifiedProtocolHandshake = false;
	//whether changed host keys may overwrite the stored ones
	private boolean sshKeyOverWriteAllowed = false;
	
	/**
	 * Left at 0 unless set.
	 */
	public int getSocketReadTimeout() {
	    return socketReadTimeout;
	}
	
	public void setSocketReadTimeout(int socketReadTimeout_) {
	    socketReadTimeout = socketReadTimeout_;
	}
	
	/**
	 * The default of 3 is passed through as given; its meaning lies with the code that reads it.
	 */
	public int getSshEncryptionCipher() {
        return sshEncryptionCipher;
    }
    
    public void setSshEncryptionCipher(int sshEncryptionCipher_) {
        sshEncryptionCipher = sshEncryptionCipher_;
    }
    
    /**
     * Defaults to false, so changed host keys are not overwritten unless this is enabled.
     */
    public boolean isSshKeyOverWriteAllowed() {
        return sshKeyOverWriteAllowed;
    }
    
    public void setSshKeyOverWriteAllowed(boolean sshKeyOverWriteAllowed_) {
        sshKeyOverWriteAllowed = sshKeyOverWriteAllowed_;
    }
    
    public String getDeviceUserName() {
        return deviceUserName;
    }
	
    public void setDeviceUserName(String deviceUserName_) {
        deviceUserName = deviceUserName_;
    }
    
    public String getDevicePassword() {
        return devicePassword;
    }
    
    public void setDevicePassword(String devicePassword_) {
        devicePassword = devicePassword_;
    }
    
    public String getSubsystem() {
        return subsystem;
    }
    
    public void setSubsystem(String subsystem_) {
        subsystem = subsystem_;
    }
    
    public boolean isUseModifiedProtocolHandshake() {
        return useModifiedProtocolHandshake;
    }
    
    public void setUseModifiedProtocolHandshake(boolean useModifiedProtocolHandshake_) {
        useModifiedProtocolHandshake = useModifiedProtocolHandshake_;
    }
    
    public String getSshKnownHostsFileDirectory() {
        return sshKnownHostsFileDirectory;
    }

    public void setSshKnownHostsFileDirectory(String sshKnownHostsFileDirectory_) {
        sshKnownHostsFileDirectory = sshKnownHostsFileDirectory_;
    }

    public String getSshKnownHostsFileName() {
        return sshKnownHostsFileName;
    }

    public void setSshKnownHostsFileName(String sshKnownHostsFileName_) {
        sshKnownHostsFileName = sshKnownHostsFileName_;
    }
}
