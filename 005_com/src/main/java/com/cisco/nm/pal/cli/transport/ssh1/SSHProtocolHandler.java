/*
 * Runs the client side of an SSH protocol version 1 session over one socket, then carries terminal
 * text both ways. openSSHSession performs the handshake steps in a fixed order: version exchange,
 * reading the server key packet and choosing a cipher, checking the host key against the
 * known-hosts store, sending the encrypted session key, then logging in and asking for a shell or
 * subsystem. Each step leaves state that a later step reads: the session state holds the cookie,
 * keys and encryption flag, and the chosen cipher and host key entry are kept in fields.
 * Afterwards, available pulls packets into a buffer that readDataFromServer drains,
 * writeDataToServer sends input, and closeSSHSession ends the session.
 */
package com.cisco.nm.pal.cli.transport.ssh1;

import com.cisco.nm.util.StringUtilities;

import java.io.ByteArrayInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.math.BigInteger;
import java.util.StringTokenizer;

import org.apache.log4j.Level;

/**
 * Each field below is filled in by one handshake step and read by later ones, so the data methods
 * depend on openSSHSession having run first; for example sshSessState stays null until then.
 */
public class SSHProtocolHandler implements SSHConstants {

    /**
     * Address passed to openSSHSession; it becomes the host of the known-hosts entry built from
     * the server's host key.
     */
    private String sshServerIPAddress = null;

    private SocketIO sockComm = null;

    /**
     * Text of the last stdout or stderr packet, as UTF-8 bytes, that readDataFromServer has not
     * yet handed out; null when nothing is buffered.
     */
    private ByteArrayInputStream currentMessage = null;

    /**
     * Both version numbers stay -1 until exchangeSSHVersionStrings parses the server line.
     */
    private int sshServerMajorVersion = -1;

    private int sshServerMinorVersion = -1;

    /**
     * Third dash-separated token of the server line; it keeps the line terminator because the
     * tokenizer splits only on dashes.
     */
    private String sshServerImplVersion = null;

    private String sshServerVersionString = null;

    /**
     * Host key just received from the server, built in processRSAServerKeyMessage and checked by
     * checkKeyStore.
     */
    private SSHHostKeyEntry knownHostsFileKeyEntry = null;

    /**
     * Created in openSSHSession after connecting and passed to every later packet read and write,
     * so those packets pass through the cipher once sendSessionKeyToServer switches encryption on.
     */
    private SSHSessionState sshSessState = null;

    /**
     * Cipher number chosen in processRSAServerKeyMessage and sent in the session key packet; 0
     * until then.
     */
    private int _encryptionCipher = 0;

    private SSHParams sshParams = null;

    /**
     * Only builds the socket wrapper with the configured read timeout; nothing connects until
     * openSSHSession.
     */
    public SSHProtocolHandler(SSHParams sshParams) {
        sockComm = new SocketIO(sshParams.getSocketReadTimeout());
        this.sshParams = sshParams;
    }

    public void exchangeSSHVersionStrings() throws IOException,ProtocolProviderException {
        // The server's whole version line is expected to arrive in a single read into this
        // 256-byte buffer.
        byte[] sshServerVersionBuf = new byte[256];
        int sshServerVersionLen = 0;
        // One retry: if the first read raises InterruptedIOException, wait a second and read
        // again; a second such exception goes to the caller.
        try {
            sshServerVersionLen = sockComm.read(sshServerVersionBuf ,0);
        } catch (InterruptedIOException e) {
            SSHLogger.logger.error("Interrupted IO Exception reading version strings");
            try {
                Thread.sleep(1000);          
            } catch (InterruptedException ie) {
            }
            sshServerVersionLen = sockComm.read(sshServerVersionBuf ,0);
        }             
        // An empty read disconnects the socket before failing, so the caller gets no half-open
        // connection from this step.
        if( sshServerVersionLen == 0) {
            SSHLogger.logger.error("SSH Sever Version string length is too small");
            sockComm.disconnect();
            throw new ProtocolProviderException(SSH_ERROR_INCOMPATIBLE_VERSION,
                               "SSH Sever Version string length is too small");
        }

        // The bytes are decoded with the platform default charset.
        sshServerVersionString = new String(sshServerVersionBuf, 0, sshServerVersionLen);
        if(SSHLogger.logger.isEnabledFor(Level.DEBUG)) {
            SSHLogger.logger.debug("SSH Server Version String:" +sshServerVersionString);
        }
        // Requiring the newline means the full line arrived in that one read; a line split across
        // two reads fails here and the socket is closed.
        if(!sshServerVersionString.endsWith("\n")) {
            SSHLogger.logger.error("SSH Sever Version string format error");
            sockComm.disconnect();
            throw new ProtocolProviderException(SSH_ERROR_INCOMPATIBLE_VERSION,
                          "SSH Sever Version string format error");
        }
        // Example: "SSH-1.5-Srv_2\n" yields the tokens "SSH", "1.5" and "Srv_2\n", so major is 1,
        // minor is 5 and the implementation string keeps its newline; a version token "1.99" gives
        // minor 99.
        StringTokenizer strTok = new StringTokenizer(sshServerVersionString,"-");
        if(strTok.hasMoreTokens()) {
            strTok.nextToken(); //Ignore the first token
        }
        if(strTok.hasMoreTokens()) {
            String versionString = strTok.nextToken(); 
            int dotOffSet = versionString.indexOf(".");
            sshServerMajorVersion = Integer.parseInt(versionString.substring(0,dotOffSet));
            sshServerMinorVersion = Integer.parseInt(versionString.substring(dotOffSet+1));
            if(SSHLogger.logger.isEnabledFor(Level.DEBUG)) {
                SSHLogger.logger.debug("SSH Server Version=" +trimCR(sshServerVersionString) + " (Major=" + sshServerMajorVersion+", Minor="+sshServerMinorVersion+")");
            }
        }
        if(strTok.hasMoreTokens()) {
            sshServerImplVersion = strTok.nextToken(); 
        }
        // The major version must equal the required one exactly, while any minor at or above the
        // required minor is accepted.
        if((sshServerMajorVersion == SSH_PROTOCOL_MAJOR_VER) && (sshServerMinorVersion >= SSH_PROTOCOL_MINOR_VER)) {
            // The client's own version line is sent only after the server's line has passed the
            // check above.
            sockComm.write(StringUtilities.stringAsUTF8Bytes("SSH-1.5-SRI-1.0\n"));
        } else {
            SSHLogger.logger.error("SSH Sever Version string length is too small");
            throw new ProtocolProviderException(SSH_ERROR_INCOMPATIBLE_VERSION,
                          "SSH Sever Version incompatible with client version");
        }
    }
  
    /**
     * Trim the line terminator from the end of the SSH version string
     */
    public String trimCR (String s) {
	// CRLF is tested before LF so both characters are removed: "SSH-1.5-x\r\n" becomes
	// "SSH-1.5-x", and a string with neither ending comes back unchanged.
	if (s.endsWith ("\r\n")) {
	    return s.substring (0, s.length() - 2);
	} else if (s.endsWith ("\n")) {
	    return s.substring (0, s.length() - 1);
	}
	return s;
    }
 
    /*-------------------------------------------------------------------
     The SSH_SMSG_PUBLIC_KEY packet contains the server key used for
     protecting transient keys, the host key used for server
     authentication, values used to prevent IP spoofing, and values for
     protocol flags and supported encryption algorithms.

        string    anti_spoofing_cookie
        uint32    server_key_bits
        mp-int    server_key_exponent
        mp-int    server_key_modulus
        uint32    host_key_bits
        mp-int    host_key_exponent
        mp-int    host_key_modulus
        uint32    protocol_flags
        uint32    supported_ciphers_mask
        uint32    supported_authentications_mask
    --------------------------------------------------------------------*/
  
    public void processRSAServerKeyMessage () throws IOException
    {
    	SSHSMSGPublicKey serverPublicKeyMsg = null;
    	BigInteger keyExponent = null, keyModulus = null;
    	
    	try {
            SSHLogger.logger.debug ("SSHProtocolHandler.processRSAServerKeyMessage: new pub key");
            // Parses the SSH_SMSG_PUBLIC_KEY packet described above straight from the socket input
            // stream; no session state is passed, so it is read without decryption.
            serverPublicKeyMsg = new SSHSMSGPublicKey (this.sockComm.getDataInputStream ());
            SSHLogger.logger.debug (serverPublicKeyMsg.toString());
            
            boolean special3DesThenDesCase = false;
            // A configured SSH_CIPHER_3DES_DES is never sent as-is: it is turned into 3DES, and
            // DES is tried only if the server's cipher mask lacks 3DES. Any other configured
            // cipher must be supported as given or the handshake fails.
            this._encryptionCipher = sshParams.getSshEncryptionCipher();
            // special case existing API - try 3DES then inverval DES
            if (this._encryptionCipher == SSH_CIPHER_3DES_DES) {
                SSHLogger.logger.debug ("processRSAServerKeyMessage, special case 3DES->DES");
                special3DesThenDesCase = true;
                this._encryptionCipher = SSH_CIPHER_3DES;  // convert to 3DES first
            }
            
            if (!serverPublicKeyMsg.isServerSupportedCipher (this._encryptionCipher)) {
                // special case existing API - try 3DES then inverval DES
                if (special3DesThenDesCase) {
                    // try des
                    SSHLogger.logger.debug ("Server does not support 3DES, trying DES");
                    this._encryptionCipher = SSH_CIPHER_DES;
                    if (!serverPublicKeyMsg.isServerSupportedCipher (this._encryptionCipher)) {
                        throw new ProtocolProviderException(SSH_ERROR_CIPHER_NOT_SUPPORTED,
                               "Server does not support 3DES or DES encryption ciphers");
                    }
                } else {
                    throw new ProtocolProviderException(SSH_ERROR_CIPHER_NOT_SUPPORTED,
                                   "Server does not support encryption cipher");
                }
            }
            
            // The cipher number doubles as an index into knownCiphers to get the name that is
            // logged.
            if (SSHLogger.logger.isEnabledFor (Level.DEBUG)) {
                SSHLogger.logger.debug ("Using cipher type=" + this._encryptionCipher 
                                        + ", name=" +SSHConstants.knownCiphers[this._encryptionCipher]);
            }
            // The chosen cipher goes into the session state and also stays in _encryptionCipher,
            // which is the value sendSessionKeyToServer puts in its packet.
            this.sshSessState.setEncryptionCipher(this._encryptionCipher);
            this.sshSessState.setServerCookie (serverPublicKeyMsg.getAntiSpoofingCookie ());
            keyExponent = serverPublicKeyMsg.getServerKeyPublicExponent ();
            keyModulus = serverPublicKeyMsg.getServerKeyPublicModulus ();
            this.sshSessState.setServerKeyParams (keyExponent, keyModulus);
            keyExponent = serverPublicKeyMsg.getHostKeyPublicExponent ();
            keyModulus = serverPublicKeyMsg.getHostKeyPublicModulus ();
            this.sshSessState.setHostKeyParams (keyExponent, keyModulus);
            // Session key generation runs only after the cookie and both key pairs are stored in
            // the session state.
            this.sshSessState.generateSessionKey ();
            // The entry holds the host key size with its exponent and modulus as decimal strings,
            // keyed by the connect address with no DNS name; checkKeyStore compares it with the
            // stored entry.
            this.knownHostsFileKeyEntry = new SSHHostKeyEntry (this.sshServerIPAddress, 
                                                        null,  // server Dns Name
                                                        serverPublicKeyMsg.getHostKeyBits(),
                                                        serverPublicKeyMsg.getHostKeyPublicExponent().toString(),
                                                        serverPublicKeyMsg.getHostKeyPublicModulus().toString());
            if (SSHLogger.logger.isEnabledFor (Level.DEBUG)) {
                SSHLogger.logger.debug ("Entry for Known Hosts File:" + knownHostsFileKeyEntry.toString());
            }
        } catch (IOException ie) {
            // IOExceptions are logged and rethrown unchanged.
            SSHLogger.logger.error ("SSHProtocolHandler.processRSAServerKeyMessage: " + ie);
            throw ie;
        }
    }
  
    // verifies valid host key sent from server
    private void checkKeyStore() throws IOException {
        // Outcomes: no active store means no check; a stored key that matches lets the handshake
        // go on; a stored key that differs is replaced only when overwriting is allowed and
        // otherwise fails authentication; an address with no stored key gets this key recorded, so
        // the first key seen becomes the reference.
        SSHHostKeyStore keyStore = null;
        SSHHostKeyEntry oldKeyEntry = null;
    	keyStore = new SSHHostKeyStore (this.sshParams);
        if (!keyStore.isActive ()) {
            // keystore does not exist or is disabled, no work to be done...
            return;
        }
    	
    	if (keyStore.isHostKeyEntryExists(knownHostsFileKeyEntry)) {
            SSHLogger.logger.debug ("Host key entry exists in the key store");
            oldKeyEntry = keyStore.findHostKeyEntry (knownHostsFileKeyEntry);
            if (oldKeyEntry.compareHostKey (knownHostsFileKeyEntry)) {
            	SSHLogger.logger.debug ("Host Key entry matches the server sent key");
            } else {
                SSHLogger.logger.debug ("Host Key entry does not match the server sent key");
                if (sshParams.isSshKeyOverWriteAllowed()) {                                  
                    // Overwrite the existing key only if the property
		    // is set to true.
                    SSHLogger.logger.debug (
                        "property overWriteSSHKeys is true so overwriting with new key");
                    keyStore.updateHostKeyEntry (knownHostsFileKeyEntry);
                    // The store file is rewritten right after each change so the new key lasts
                    // beyond this session.
                    keyStore.writeKeysToHostsKeyFile ();
                } else {
                    throw new ProtocolProviderException(SSH_ERROR_AUTHENTICATION_FAILED,
                         "Security Violation - Untrusted Key sent by server (Potential DNS Spoofing)");
                }
            }
        } else {
            // Host key entry does not exist in the key store; add it now
            SSHLogger.logger.debug ("Host key entry does not exist in the key store;" +
                                    " adding it now.");
            keyStore.addHostKeyEntry (knownHostsFileKeyEntry);
            keyStore.writeKeysToHostsKeyFile ();
        }
    }
   
   /*-----------------------------------------------------------------
      The SSH_CMSG_SESSION_KEY message is used to pass the encrypted
      session key from the client to the server.

          uint32 cipher
          byte cookie[8]
          mp-int session_key_data (rsa_encrypted_session_key)
          uint16 protocol_flags
    -----------------------------------------------------------------*/
   public void sendSessionKeyToServer () throws IOException
   {
        SSHCMSGSessionKey sessKeyMsg = null;
        SSHProtocolMessage inMsg = null;
        try {
           // The packet carries the cipher from processRSAServerKeyMessage, the server's
           // anti-spoofing cookie, the session key as encrypted by the session state, and protocol
           // flags 0.
           sessKeyMsg = new SSHCMSGSessionKey (
                            this._encryptionCipher,
                            this.sshSessState.getServerCookie (),
                            this.sshSessState.getDoubleEncryptedSessionKey (),
                            0
                        );
           if (SSHLogger.logger.isEnabledFor (Level.DEBUG)) {
               SSHLogger.logger.debug ("sendSessionKeyToServer");
               SSHLogger.logger.debug ("session key msg: " + sessKeyMsg.toString());
           }
           // This packet is sent without the session state, so it goes out unencrypted; encryption
           // is switched on only afterwards, so the server's reply and everything later pass
           // through the cipher.
           sessKeyMsg.sendPacketOnOutputStream (this.sockComm.getDataOutputStream ());
           this.sshSessState.setEncrytionState (true);

           // See if server has accepted the Session key
           inMsg = new SSHProtocolMessage (sockComm.getDataInputStream (), this.sshSessState);
           // Any reply other than SSH_SMSG_SUCCESS ends the handshake.
           if (inMsg.getPacketType () != SSH_SMSG_SUCCESS) {
                SSHLogger.logger.error ("Key exchange failed");
                throw new IOException ("Server was not able to retrieve the session key");
           }
       } catch (ProtocolProviderException ppe) {
           // Rewrapping keeps only the message text; the error code is not carried over.
           throw new IOException (ppe.getMessage ());
       }
   }
       
   /**
    * Logs in with the configured user name and, when asked, the password, then opens the remote
    * shell or subsystem over the encrypted channel.
    */
   public void authenticateUser()throws IOException {
        SSHMSGCommonMessage outMsg = null;
        SSHProtocolMessage inMsg = null;
        if (SSHLogger.logger.isEnabledFor (Level.DEBUG)) {
            SSHLogger.logger.debug ("Sending SSH_CMSG_USER message");
        }
        outMsg = new SSHMSGCommonMessage (SSH_CMSG_USER,
                                          this.sshParams.getDeviceUserName ());
        outMsg.sendPacketOnOutputStream (this.sockComm.getDataOutputStream (), this.sshSessState);
        inMsg = new SSHProtocolMessage (sockComm.getDataInputStream (), this.sshSessState);
        if (SSHLogger.logger.isEnabledFor (Level.DEBUG)) {
            SSHLogger.logger.debug ("Response to SSH_CMSG_USER request:" + inMsg.toString());
        }
        // a failure reply to the user message means password authentication is required
        if (inMsg.getPacketType () == SSH_SMSG_FAILURE) {
            // The password is sent only in that case; any other reply to the user packet skips it.
            SSHLogger.logger.debug ("Sending SSH_CMSG_AUTH_PASSWORD message");
            outMsg = new SSHMSGCommonMessage (
                    SSH_CMSG_AUTH_PASSWORD,
                    this.sshParams.getDevicePassword ());
            outMsg.sendPacketOnOutputStream (this.sockComm.getDataOutputStream (), this.sshSessState);
            inMsg = new SSHProtocolMessage (this.sockComm.getDataInputStream (), this.sshSessState);
            if (SSHLogger.logger.isEnabledFor (Level.DEBUG)) {
                SSHLogger.logger.debug ("Response to SSH_CMSG_AUTH_PASSWORD request" + inMsg.toString());
            }
            // Any reply to the password other than SSH_SMSG_FAILURE counts as success.
            if (inMsg.getPacketType() == SSH_SMSG_FAILURE) {
                SSHLogger.logger.error ("SSH Authenitication failed");
                throw new ProtocolProviderException (SSH_ERROR_AUTHENTICATION_FAILED,
                               "SSH Authentication failed");
            } else {
                if (SSHLogger.logger.isEnabledFor (Level.DEBUG)) {
                    SSHLogger.logger.debug ("SSH Authentication successful at the protocol layer");
                }
            }
	     }

        // On this path the pty reply is read and logged but its type is not checked, and the reply
        // to the shell request is left unread, so it becomes the first packet that available picks
        // up.
        if (this.sshParams.isUseModifiedProtocolHandshake ()) {
            if (SSHLogger.logger.isEnabledFor (Level.DEBUG)) {
                SSHLogger.logger.debug ("Executing modified SSHv1 protocol handshake for IOS-XR");
                SSHLogger.logger.debug ("Requesting PTY");
            }
            outMsg = new SSHMSGCommonMessage (SSH_CMSG_REQUEST_PTY,
                                              null);
            outMsg.sendPacketOnOutputStream (this.sockComm.getDataOutputStream (), this.sshSessState);
            // Read the response from server

            inMsg = new SSHProtocolMessage (this.sockComm.getDataInputStream (), this.sshSessState);
            if (SSHLogger.logger.isEnabledFor (Level.DEBUG)) {
                SSHLogger.logger.debug ("Request PTY server reponse code=" + inMsg.getPacketType ());
                SSHLogger.logger.debug ("Requesting Exec Shell");
            }
            outMsg = new SSHMSGCommonMessage (SSH_CMSG_EXEC_SHELL,
                                              null);
            outMsg.sendPacketOnOutputStream (this.sockComm.getDataOutputStream (), this.sshSessState);
        } else {
            // With a subsystem set, its name is sent as a command to execute and the method
            // returns at once, without reading a reply or sending the CRLF below.
            String subsystem = this.sshParams.getSubsystem ();
            if (subsystem != null) {
                SSHLogger.logger.debug("Requesting subsystem " + subsystem);
                
                outMsg = new SSHMSGCommonMessage(SSH_CMSG_EXEC_CMD,
                                                 subsystem);
                outMsg.sendPacketOnOutputStream(this.sockComm.getDataOutputStream(), this.sshSessState);
		return;
            }
            SSHLogger.logger.debug ("Requesting Exec Shell");
            outMsg = new SSHMSGCommonMessage(SSH_CMSG_EXEC_SHELL,
                                             null);
            outMsg.sendPacketOnOutputStream(this.sockComm.getDataOutputStream(), this.sshSessState);
            // Read the response from server
            inMsg = new SSHProtocolMessage(sockComm.getDataInputStream(), this.sshSessState);
            if(inMsg.getPacketType() == SSH_SMSG_FAILURE) {
                SSHLogger.logger.debug ("Request for EXEC Shell denied");
                throw new ProtocolProviderException(SSH_ERROR_EXEC_SHELL_REQUEST_DENIED,
                                    "Server denied request for exec shell");
            }
            else {
                SSHLogger.logger.debug ("Request for exec shell accepted");
                // Once the shell is granted, a CRLF goes out as the first input.
                outMsg = new SSHMSGCommonMessage(SSH_CMSG_STDIN_DATA,
                                                 "\r\n");
                outMsg.sendPacketOnOutputStream(this.sockComm.getDataOutputStream(), this.sshSessState);
            }
        }    
    }

    /**
     * Connects, creates a fresh session state, then runs the handshake. The order cannot change:
     * the key message must come before checkKeyStore, which needs the host key entry, and before
     * sendSessionKeyToServer, which needs the cipher and encrypted key. Encryption must be on
     * before authenticateUser sends credentials.
     */
    public void openSSHSession(String ipAddress, int portNum, int connectTimeout) throws IOException {
        // Saved before the key message so that the host key entry names this address.
        this.sshServerIPAddress = ipAddress;
        this.sockComm.connect(ipAddress, portNum, connectTimeout);
        this.sshSessState = new SSHSessionState (this.sshParams);

        // Proceed with the connection initiation
        exchangeSSHVersionStrings ();
        processRSAServerKeyMessage ();
	checkKeyStore();
        sendSessionKeyToServer ();
        authenticateUser ();
    }
   
    /**
     * Copies up to length bytes of buffered text into buf from index 0 and returns the count. It
     * never reads the socket, so with nothing buffered it returns 0 and callers get packets
     * through available first. When the buffer is drained, ByteArrayInputStream.read returns -1,
     * the buffer is dropped and 0 is returned.
     */
    public int readDataFromServer(byte[] buf, int length) throws IOException {
        if(currentMessage != null) {
            int bytesRead = currentMessage.read(buf, 0, length);
            if(bytesRead > 0) {
                return bytesRead;
            }
            else {
                currentMessage = null;
            }
        }       
        return 0;           
    }

    /**
     * Returns the buffered byte count. When that is zero, it reads exactly one packet from the
     * socket and returns that packet's text length, or 0 if the packet carried no text. For
     * example, with an empty buffer and a stdout packet "ok\r\n", it returns 4.
     */
    public int available() throws IOException {
        int available = 0;
        if(currentMessage != null) {
            available = currentMessage.available();
        }
        if(available == 0) {
            getCurrentMessage();
            if(currentMessage != null) {
                available = currentMessage.available();
            }
        }
        return available;
    }

    /**
     * Reads one packet and acts on its type. Stdout and stderr text both land in the same buffer
     * and replace it; packets of any other type, or data packets with empty text, leave the buffer
     * as it was.
     */
    public void getCurrentMessage() throws IOException {
        SSHProtocolMessage newMsg = new SSHProtocolMessage(sockComm.getDataInputStream(), this.sshSessState);
        if(SSHLogger.logger.isEnabledFor(Level.DEBUG)) {
            SSHLogger.logger.debug ("\n\n\nRecvd new packet: " + newMsg.toString());
        }

        SSHMSGCommonMessage stdoutMsg = null;
        String msg = null;
        if(newMsg.getPacketType() == SSH_SMSG_STDOUT_DATA || newMsg.getPacketType() == SSH_SMSG_STDERR_DATA) {
            stdoutMsg = new SSHMSGCommonMessage(newMsg);
            msg = stdoutMsg.getDataBlobMessage();
            if(msg != null && msg.length() > 0) {
                // The text is re-encoded as UTF-8, so counts are in bytes, not characters: "é"
                // adds 2.
                currentMessage = new ByteArrayInputStream(StringUtilities.stringAsUTF8Bytes(msg));
                return;
            }
        } 
        
        // Debug and ignore packets are only logged.
        if((newMsg.getPacketType() == SSH_MSG_DEBUG) || newMsg.getPacketType() == SSH_MSG_IGNORE) {
            if(SSHLogger.logger.isEnabledFor(Level.DEBUG)) {
                SSHLogger.logger.debug("DEBUG | IGNORE Pkt Recvd");
            }
        }
        
        // An exit status from the server is answered with SSH_CMSG_EXIT_CONFIRMATION; the status
        // value itself is not read.
        if(newMsg.getPacketType() == SSH_SMSG_EXITSTATUS) {
            SSHMSGCommonMessage exitConfirmMessage = null;
            SSHLogger.logger.debug("SSH_SMSG_EXITSTATUS Pkt Recvd");
            exitConfirmMessage = new SSHMSGCommonMessage(SSH_CMSG_EXIT_CONFIRMATION,
                                             "Ack to SMSG_EXIT_STATUS");
            exitConfirmMessage.sendPacketOnOutputStream(this.sockComm.getDataOutputStream(), this.sshSessState);
        }
        
        if(newMsg.getPacketType() == SSH_MSG_DISCONNECT) {
            if(SSHLogger.logger.isEnabledFor(Level.DEBUG)) {
                SSHLogger.logger.debug("SSH_MSG_DISCONNECT - Recvd disconnect message from the server");
            }
            // Our own disconnect is sent and the socket closed before the peer-closed error is
            // raised.
            closeSSHSession();
            throw new ProtocolProviderException(SSH_ERROR_PEER_CLOSED_CONNECTION,
                                   "Server closed connection");
        }
    }
    
    /**
     * Sends the bytes as one stdin packet after turning them into a String with the platform
     * default charset; null or empty input is rejected with an implementation error instead of
     * being sent.
     */
    public void writeDataToServer(byte[] dataForStdIn) throws IOException {
        SSHMSGCommonMessage stdInMessage = null;
        if (dataForStdIn != null && dataForStdIn.length > 0) {
            try {
                stdInMessage = new SSHMSGCommonMessage(SSH_CMSG_STDIN_DATA, 
                                                       new String(dataForStdIn));
                if(SSHLogger.logger.isEnabledFor(Level.DEBUG)) {
                    SSHLogger.logger.debug("\n\n\nSending Packet:" + stdInMessage.toString());
                }
                stdInMessage.sendPacketOnOutputStream(this.sockComm.getDataOutputStream(), this.sshSessState);
            } catch (IOException e) {
                SSHLogger.logger.error("Error sending data to the server");
                throw e;
            }
        } else {
            SSHLogger.logger.error("Attempt to send null string over the stream");
            throw new ProtocolProviderException(SSH_ERROR_IMPLEMENTATION_ERROR,
                                   "Attempt to send null string over the data stream");
        }
    }
    
    /**
     * Sends SSH_MSG_DISCONNECT with the text "Bye" through the current session state, but only
     * when the socket has an output stream.
     */
    public void closeSSHSession() throws IOException {
        SSHMSGCommonMessage sessionCloseMessage = null;
        try {
            sessionCloseMessage = new SSHMSGCommonMessage(SSH_MSG_DISCONNECT,
                                                          new String("Bye"));
            if(SSHLogger.logger.isEnabledFor(Level.DEBUG)) {
                SSHLogger.logger.debug("\n\n\nSending Packet:" + sessionCloseMessage.toString());
            }
            DataOutputStream dos = sockComm.getDataOutputStream();
            if (dos != null) {
                sessionCloseMessage.sendPacketOnOutputStream(dos, this.sshSessState);
            }
        } catch (IOException e) {
            SSHLogger.logger.error("CloseSSHSession: Error sending SSH_MSG_DISCONNECT");
            throw e;
        } finally {
            // Closing in finally means the socket closes even if sending the disconnect fails;
            // that failure is still rethrown afterwards.
            this.sockComm.disconnect();
        }
    }  
}
