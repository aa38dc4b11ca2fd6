/*
 * Runs the CLI transport over SSH version 1 by adapting CliCredentials to an SSHProtocolHandler.
 * connect reads the login, timeout, subsystem, cipher and handshake settings into SSHParams, then
 * opens the session. read, available and write pass data through to the handler and turn
 * IOException into a CliException. connect must come first, because it sets the handler and
 * credentials fields those methods use. disconnect clears the handler, so isConnected turns false.
 */
package com.cisco.nm.pal.cli.transport.ssh1;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.runner.CliCredentials;
import com.cisco.nm.pal.cli.transport.CliTransportProvider;

import java.io.IOException;

public class CliTransportProviderSSH1 extends CliTransportProvider {

    /**
     * Null before connect and after disconnect. Its presence is the only connection state that
     * isConnected reports.
     */
    private SSHProtocolHandler sshProtocolHandler = null;
    /**
     * Kept from connect so that later read, write and available failures can build exceptions
     * through it.
     */
    private CliCredentials credentials;

    @Override
    public void connect(final CliCredentials credentials) throws CliException {
        this.credentials =  credentials;
        SSHParams sshParams = new SSHParams();

        String CLI_LOGIN_USERNAME = credentials.getLoginUsername();
        String CLI_LOGIN_PASSWORD = credentials.getLoginPassword();
        int readTimeout = (int)credentials.getDeviceTimeout();
        int connectTimeout = (int)credentials.getDeviceConnectionTimeout();
        String  CLI_TRANSPORT_SUBSYSTEM = credentials.getTransportSubsystem();

        // CLI_SSH1_ENCRYPTION_CIPHER is optional
        String CLI_SSH1_ENCRYPTION_CIPHER = credentials.getSsh1EncryptionCipher();

        // 3DES is the default whenever no cipher name is given or the name matches no entry in
        // knownCiphers.
        int cipherCode = SSHConstants.SSH_CIPHER_3DES;
        if (CLI_SSH1_ENCRYPTION_CIPHER != null){
            // Map the cipher name to its code
            for (int i=0; i < SSHConstants.knownCiphers.length; i++) {
                // An array index is a cipher code because knownCiphers is ordered by code. For
                // example, "BLOWFISH" sits at index 6, which equals SSH_CIPHER_BLOWFISH. The match
                // uses equals, so it is case-sensitive: "des3" keeps the default, while "DES3"
                // gives 3.
                if (SSHConstants.knownCiphers[i].equals(CLI_SSH1_ENCRYPTION_CIPHER)) {
                    cipherCode = i;
                }
            }
        }

        // CLI_SSH1_MODFIED_HANDSHAKE is optional
        Boolean CLI_SSH1_MODFIED_HANDSHAKE = false;
        // Any exception from the getter is swallowed, so the handshake flag stays false when the
        // setting cannot be read.
        try {
            CLI_SSH1_MODFIED_HANDSHAKE = credentials.getSsh1ModifiedHandshake();
        }catch(Exception e){
            // Optional parameter
        }

        // Apply settings
        sshParams.setDeviceUserName(CLI_LOGIN_USERNAME);
        sshParams.setDevicePassword(CLI_LOGIN_PASSWORD);
        sshParams.setSocketReadTimeout(readTimeout);
        sshParams.setSubsystem(CLI_TRANSPORT_SUBSYSTEM);
        sshParams.setSshEncryptionCipher(cipherCode);
        sshParams.setUseModifiedProtocolHandshake(CLI_SSH1_MODFIED_HANDSHAKE);

        // Establish connection
        sshProtocolHandler = new SSHProtocolHandler(sshParams);
        // The handler is assigned before the open call, so the disconnect in the catch block can
        // close and clear a session that was only partly opened.
        try {
            sshProtocolHandler.openSSHSession(credentials.getHost(),
                                              credentials.getPort(),
                                              connectTimeout);
        } catch (IOException ex) {
            // Clearing first makes isConnected false before the failure is reported to the caller.
            disconnect();
            throw credentials.buildException(CliException.CliErrorCode.ERROR_CONNECTION,
                                             "Error connecting to SSHv1 device " +
                                             "[Host: " + credentials.getHost() + ":" + credentials.getPort() + "]" + ex.getMessage(),
                                             ex,
                                             CliCredentials.CLI_LOG_CREDENTIALS,
                                             getCliSession() );
        }
    }

    @Override
    public void disconnect() {
        // Any IOException on close is ignored. The finally block still sets the handler to null,
        // even on that early return, so the provider always ends up disconnected.
        try {
            if (sshProtocolHandler != null) {
                sshProtocolHandler.closeSSHSession();
            }
        } catch (IOException e) {
            return;
        } finally {
            sshProtocolHandler = null;
        }
    }

    @Override
    public boolean isConnected() {
        // Only reports whether connect has succeeded and disconnect has not been called since. It
        // does not probe the socket.
        return sshProtocolHandler != null;
    }

    @Override
    public int read(byte[] data, int length) throws CliException
    {
        // Returns whatever count the handler reports for up to length bytes placed into data. A
        // read failure becomes ERROR_CONNECTION_CLOSED.
        try {
            return sshProtocolHandler.readDataFromServer(data, length);
        } catch (IOException ex) {
            throw credentials.buildException(CliException.CliErrorCode.ERROR_CONNECTION_CLOSED,
                                            "Failed to read to" +
                                            "device:" + ex.getMessage(),
                                            ex);
        }
    }

    @Override
    public int available() throws CliException{
        try {
            // Asks the handler how much data can be read now, mapping any IOException to
            // ERROR_CONNECTION_CLOSED.
            return sshProtocolHandler.available();
        } catch (IOException ex) {
            throw credentials.buildException(CliException.CliErrorCode.ERROR_CONNECTION_CLOSED,
                                    "Failed to get available from device:" + ex.getMessage(),
                                    ex);
        }
    }

    @Override
    public void write(byte[] data) throws  CliException
    {
        try {
            // Sends the whole array through the handler. An IOException here is reported as a
            // closed connection.
            sshProtocolHandler.writeDataToServer(data);
        } catch (IOException ex) {
            throw credentials.buildException(CliException.CliErrorCode.ERROR_CONNECTION_CLOSED,
                                             "Failed to write to" +
                                             "device:" + ex.getMessage(),
                                             ex);
        }
    }

    @Override
    public String getNewlineSequence() {
        // Line ending for commands sent over this transport: a single line feed, with no carriage
        // return.
        return "\n";
    }
}
