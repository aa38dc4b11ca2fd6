/*
 * Moves files to and from an FTP server for a device, using the Apache Commons Net client. provide
 * connects, logs in, changes to the file's directory, sets the transfer type, lists the file to
 * learn its size and opens a retrieve stream. The client stays connected inside the returned data
 * object until dispose closes the stream and disconnects. consume opens its own connection and an
 * upload stream at the destination path, lets the stream pipe copy the provided data into it, and
 * always closes and disconnects afterwards. The transfer type is read from configuration once in
 * the constructor and applied on every connection. The address and credentials come from inherited
 * per-device lookups; the port and data timeout come from the device's credentials in the handler
 * inventory.
 */
package com.cisco.nm.pal.customhandler.remotefile.remote;

import com.cisco.nm.pal.customhandler.remotefile.ProvidedData;
import com.cisco.nm.pal.customhandler.remotefile.RemoteFileLogger;
import com.cisco.nm.pal.customhandler.remotefile.StreamPipe;
import com.cisco.nm.pal.handler.HandlerContext;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.pal.handler.HandlerException.HandlerErrorCode;
import com.cisco.nm.pal.handler.HandlerProperties;
import com.cisco.nm.pal.run.ThreadLocalUtils;
import com.cisco.nm.util.types.TypeException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;

/**
 * This class implements remote data transfer via FTP.
 */
public class RemoteDataTransportFTP extends RemoteDataTransport {
    /**
     * Transfer type name from configuration. setFileType accepts only FTP_FILETYPE_ASCII or
     * FTP_FILETYPE_BINARY, so if the property is not configured, every transfer fails before any
     * data moves.
     */
    private String ftpFileType = "";

    /**
     * Carries the open client alongside the retrieve stream. dispose receives only the
     * ProvidedData, so this is how it reaches and disconnects the connection that provide opened.
     */
    private class FtpProvidedData extends ProvidedData {
        private FTPClient ftp;

        public FtpProvidedData(FTPClient ftpClient, long numBytes, 
                InputStream inputStream, int timeoutMillis) {
            super(numBytes, inputStream, timeoutMillis);
            ftp = ftpClient;
        }

        public FTPClient getFtp() {
            return ftp;
        }
    }

    /**
     * Creates a RemoteDataTransportFTP instance.
     */
    public RemoteDataTransportFTP(Properties configProperties) {

        // Read once here; provide and consume both use this value for the life of the transport.
        this.ftpFileType = configProperties.getProperty(
                "remoteFileOperationHandler.FTP_FILETYPE", 
                this.ftpFileType);
    }

    /**
     * On success the connection stays open: the caller reads the returned stream and then passes
     * the same object to dispose, which closes the stream and disconnects. Any HandlerException
     * raised after connecting disconnects the client before it is rethrown.
     */
    @Override
    public ProvidedData provide(String deviceId, String sourceParamName, 
            ThreadLocalUtils threadLocalUtils, 
            HandlerContext handlerContext, 
            HandlerProperties handlerProperties) 
                    throws HandlerException {
        FTPClient ftp = 
                connectFtp(deviceId, threadLocalUtils, handlerContext, 
                        handlerProperties);

        try {

            InputStream inputStream = null;

            // Get the source file path from the passed property name
            String sourcePath = handlerProperties.getProperty(sourceParamName);
            // A missing or blank property is rejected before any remote command is sent.
            if (sourcePath == null || sourcePath.trim().length() == 0) {
                throw new HandlerException(
                        HandlerErrorCode.ERROR_HANDLER_ERROR,
                        "FTP: no value found in " + sourceParamName +
                        " for path of remote file to retrieve");
            }

            int lastSlash = sourcePath.lastIndexOf('/');
            // Splits the path at the last slash. For "/var/log/a.txt", lastSlash is 8, the
            // directory is "/var/log" and the file is "a.txt". For "a.txt", lastSlash is -1;
            // Math.max turns the end index into 0, the empty directory becomes "." and
            // substring(0) keeps the whole name.
            String sourceDir = sourcePath.substring(0, Math.max(lastSlash, 0));
            if (sourceDir == null || sourceDir.trim().length() == 0) {
                sourceDir = ".";
            }
            String fileName = sourcePath.substring(lastSlash + 1);
            
            // change to the correct directory
            changeDirectory(ftp, sourceDir);
            
            // set the file type
            setFileType(ftp, this.ftpFileType);

            // list the file to get its size
            RemoteFileLogger.logger.debug("Listing file " + fileName + 
                    " on FTP server");
            FTPFile[] ftpFiles;
            try {
                // The listing runs after the directory change and uses only the bare file name, so
                // it is relative to the new working directory.
                ftpFiles = ftp.listFiles(fileName);
            } catch (IOException e) {
                throw new HandlerException(
                        HandlerErrorCode.ERROR_HANDLER_ERROR,
                        "FTP: error listing source file " + sourcePath + ": " +
                        e.getMessage(), e);
            }
            // A file that does not exist gives an empty listing rather than an exception, so that
            // case is checked here.
            if (ftpFiles.length == 0) {
                throw new HandlerException(
                        HandlerErrorCode.ERROR_HANDLER_ERROR,
                        "FTP: source file " + sourcePath + " does not exist");
            }
            // Exactly one entry is needed, because its size is taken as the file's length.
            if (ftpFiles.length != 1) {
                throw new HandlerException(
                        HandlerErrorCode.ERROR_HANDLER_ERROR,
                        "FTP: bad number of files in listing for " +
                        sourcePath + ": " + ftpFiles.length);
            }

            // The listed size becomes the byte count of the provided data; the retrieve stream
            // does not report a length itself.
            long filesize = ftpFiles[0].getSize();

            RemoteFileLogger.logger.debug("Retrieving file " + fileName + 
                    ", size " + filesize + " via FTP, full path " + sourcePath);
            try {
                // Opens the download as a stream whose data connection stays open until dispose
                // closes it.
                inputStream = ftp.retrieveFileStream(fileName);
            } catch (IOException e) {
                throw new HandlerException(
                        HandlerErrorCode.ERROR_HANDLER_ERROR,
                        "FTP: error creating input file stream for " +
                        sourcePath + ": " + e.getMessage(), e);
            }

            // Hands the open client, the listed size, the stream and the per-device timeout to the
            // caller in one object.
            return new FtpProvidedData(ftp, filesize, inputStream, 
                    getDeviceTimeout(deviceId, handlerContext));
        } catch (HandlerException e) {
            // Releases the connection on any failure after login, so a failed provide leaves
            // nothing for the caller to dispose.
            disconnectFtp(ftp);
            throw e;
        }
    }

    /**
     * The object must come from this class's provide, because it is cast to FtpProvidedData. The
     * stream is closed first and a close failure is only logged, so the disconnect always runs.
     */
    @Override
    public void dispose(ProvidedData providedData) throws HandlerException {
        if (providedData.getInputStream() != null) {
            try {
                providedData.getInputStream().close();
            } catch (IOException e) {
                RemoteFileLogger.logger.warn(
                        "Error during FTP input stream close: " + e.getMessage(), e);
            }
        }

        FTPClient ftp = ((FtpProvidedData) providedData).getFtp();

        disconnectFtp(ftp);
    }

    /**
     * Opens its own connection, independent of the one that produced providedData. The path split
     * and directory change work the same way as in provide.
     */
    @Override
    public void consume(String deviceId, StreamPipe streamPipe, 
            ProvidedData providedData, String destParamName, 
            ThreadLocalUtils threadLocalUtils, HandlerContext handlerContext, 
            HandlerProperties handlerProperties) 
                    throws HandlerException {


        FTPClient ftp = connectFtp(deviceId, threadLocalUtils, handlerContext, 
                handlerProperties);

        // Looked up before any remote work and used as the pipe timeout while copying.
        int timeoutMillis = getDeviceTimeout(deviceId, handlerContext);
        
        // Derive the destination/filename from the passed property name
        String destinationPath = handlerProperties.getProperty(destParamName);
        if (destinationPath == null || destinationPath.trim().length() == 0) {
            throw new HandlerException(
                    HandlerErrorCode.ERROR_HANDLER_ERROR,
                    "FTP: no value found in " + destParamName +
                    " for path of remote file to store");
        }

        int lastSlash = destinationPath.lastIndexOf('/');
        // Same split as in provide. For example, "out/b.bin" gives the directory "out" and the
        // file "b.bin".
        String destinationDir = destinationPath.substring(0, Math.max(lastSlash, 0));
        if (destinationDir == null || destinationDir.trim().length() == 0) {
            destinationDir = ".";
        }
        String destinationFilename = destinationPath.substring(lastSlash + 1);

        // Now change the dir, set the filetype, etc.
        
        // change to the correct directory
        changeDirectory(ftp, destinationDir);
        
        // set the file type
        setFileType(ftp, this.ftpFileType);

        OutputStream outputStream = null;
        try {
            // Opens the upload; bytes written to this stream go to destinationFilename in the
            // current working directory.
            outputStream = ftp.storeFileStream(destinationFilename);
        } catch (IOException e) {
            throw new HandlerException(
                HandlerErrorCode.ERROR_HANDLER_ERROR,
                "FTP: error creating output file stream for " +
                destinationPath + ": " + e.getMessage(), e);
        }

        try {
            RemoteFileLogger.logger.debug("Sending file via FTP, size " + 
                    providedData.getNumBytes() + ", remote directory " + 
                    destinationDir + ", remote filename " + 
                    destinationFilename + " ");

            // Copies providedData into the upload stream. Errors from the pipe propagate after the
            // finally block has closed the stream and disconnected.
            streamPipe.pipeData(providedData, handlerContext, outputStream,
                    timeoutMillis);
        } finally {

            // Closing the output stream ends the upload's data connection. A close error is logged
            // rather than thrown, so the disconnect still runs.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    RemoteFileLogger.logger.warn("Error during FTP output stream close: " +
                            e.getMessage(), e);
                }
            }

            disconnectFtp(ftp);
        }
    }

    /**
     * Establishes an FTP connection.
     * 
     * @param deviceId device ID
     * @param handlerContext the handlerContext
     * @param handlerProperties the handlerProperties
     * @return an FTP client
     * @throws HandlerException if the FTP connection cannot be made due to 
     * invalid parameters
     */
    private FTPClient connectFtp(String deviceId, 
            ThreadLocalUtils threadLocalUtils,
            HandlerContext handlerContext, 
            HandlerProperties handlerProperties) 
                    throws HandlerException {

        String remoteAddress = getRemoteFileAddress(deviceId, handlerContext);

        String remoteUsername = getRemoteFileUsername(deviceId, handlerContext);
        String remotePassword = getRemoteFilePassword(deviceId, handlerContext);

        // get the device timeout value
        int timeout = 0;
        try {
        // DEVICE_TIMEOUT is converted to an int; if the conversion throws TypeException, the
        // timeout stays 0.
        timeout = handlerContext.getHandlerInventory().getCredentialValue(
                deviceId, "DEVICE_TIMEOUT").asInteger();
        } catch (TypeException te) {
        }
        
        FTPClient ftp = new FTPClient();
        // Sets the read timeout on data connections, in milliseconds; in Commons Net, 0 means no
        // timeout.
        ftp.setDataTimeout(timeout);

        // Connect to the server
        RemoteFileLogger.logger.debug("Connecting via FTP to " + remoteAddress);
        try {
            String ftpPort = handlerContext.getHandlerInventory().getCredential(deviceId, "REMOTEFILE_FTP_PORT");
            // The port defaults to 21 when REMOTEFILE_FTP_PORT is missing or blank. A non-numeric
            // value throws NumberFormatException, which the catch below wraps together with
            // connect errors.
            ftp.connect(remoteAddress, ftpPort == null || ftpPort.trim().isEmpty() ? 21 : Integer.parseInt(ftpPort.trim()));
        } catch (Exception e) {
            throw new HandlerException(
                    HandlerErrorCode.ERROR_HANDLER_ERROR,
                    "Error during FTP connect: " + e.getMessage(), e);
        }

        // check the reply
        int replyCode = ftp.getReplyCode();
        // A server can accept the TCP connection but answer with a greeting that is not a 2xx
        // reply, so the reply code is checked separately.
        if (!FTPReply.isPositiveCompletion(replyCode)) {
            throw new HandlerException(
                    HandlerErrorCode.ERROR_HANDLER_ERROR,
                    "FTP server refused connection, reply code: " + replyCode);
        }

        // log in
        boolean loginResult = false;
        RemoteFileLogger.logger.debug("Logging in to FTP with username " + 
                remoteUsername);
        try {
            loginResult = ftp.login(remoteUsername, remotePassword);
        } catch (IOException e) {
            throw new HandlerException(
                    HandlerErrorCode.ERROR_HANDLER_ERROR,
                    "Error during FTP login: " + e.getMessage(), e);
        }
        // login returns false for rejected credentials rather than throwing, so the result is
        // checked here.
        if (!loginResult) {
            throw new HandlerException(
                    HandlerErrorCode.ERROR_HANDLER_ERROR,
                    "FTP login failed");
        }

        return ftp;
    }

    /**
     * Changes the FTP client working directory.
     * 
     * @param ftp the FTP client
     * @param parentDirString the parent directory string
     * @throws HandlerException if a handler error occurs
     */
    private void changeDirectory(FTPClient ftp, String parentDirString) 
            throws HandlerException {
        // A null or blank directory skips the change. Both callers replace a blank directory with
        // "." before calling.
        if (parentDirString != null && parentDirString.trim().length() > 0) {
            boolean changeDirectoryResult = false;
            RemoteFileLogger.logger.debug("Changing FTP working directory to " + 
                    parentDirString);
            try {
                changeDirectoryResult = ftp.changeWorkingDirectory(parentDirString);
            } catch (IOException e) {
                throw new HandlerException(HandlerErrorCode.ERROR_HANDLER_ERROR,
                        "FTP: error when changing directory to " + 
                        parentDirString + ": " + e.getMessage(), e);
            }
            // changeWorkingDirectory reports a refusal from the server as false, not as an
            // exception.
            if (!changeDirectoryResult) {
                throw new HandlerException(HandlerErrorCode.ERROR_HANDLER_ERROR,
                        "FTP: change of directory to " + 
                        parentDirString + " failed");
            }
        }
    }

    /**
     * Sets the file type to the passed value.
     * 
     * @param ftp the FTP client
     * @param ftpFileType the FTP file type
     * @throws HandlerException if an immediate error occurs
     */
    private void setFileType(FTPClient ftp, String ftpFileType) 
            throws HandlerException {

        int fileTypeInt;
        // Matching is exact and case-sensitive, so a value with extra spaces or lower-case letters
        // falls through to the unknown-type error.
        if (ftpFileType.equals("FTP_FILETYPE_ASCII")) {
            fileTypeInt = FTPClient.ASCII_FILE_TYPE;
        } else if (ftpFileType.equals("FTP_FILETYPE_BINARY")) {
            fileTypeInt = FTPClient.BINARY_FILE_TYPE;
        } else {
            // Tells an unset property apart from a wrong value, so the message can name the
            // property to add.
            if (ftpFileType == null || ftpFileType.trim().length() == 0) {
                throw new HandlerException(
                        HandlerErrorCode.ERROR_HANDLER_ERROR,
                        "FTP: File type must be set explicitly. " +
                        "Add a new untyped Handler Configuration Property with name " + 
                        "remoteFileOperationHandler.FTP_FILETYPE" + 
                        " to the PAL action. " +
                        "Allowed values are " + 
                        "FTP_FILETYPE_ASCII or FTP_FILETYPE_BINARY");
            }
            throw new HandlerException(
                    HandlerErrorCode.ERROR_HANDLER_ERROR,
                    "FTP: Unknown file type " + ftpFileType + ". " +
                    "Allowed values are " + 
                    "FTP_FILETYPE_ASCII" + " or " + "FTP_FILETYPE_BINARY");
        }

        // Call the setter
        boolean result;
        try {
            // Callers run this after the directory change and before opening any transfer stream,
            // so the transfer uses this type.
            result = ftp.setFileType(fileTypeInt);
        } catch (IOException ioe) {
            throw new HandlerException(HandlerErrorCode.ERROR_HANDLER_ERROR,
                    "FTP: error setting file type: " + ioe.getMessage(), ioe);
        }
        if (result) {
           RemoteFileLogger.logger.debug("FTP: Successfully set file type " + 
                   ftpFileType);
        } else {
            throw new HandlerException(HandlerErrorCode.ERROR_HANDLER_ERROR,
                    "FTP: setting file type failed");
        }
    }

    /**
     * Disconnects an FTP client. Disconnect errors are logged.
     * 
     * @param ftp the FTP client
     */
    private void disconnectFtp(FTPClient ftp) throws HandlerException {
        // Skips a null or already disconnected client, which lets both the failure paths and
        // dispose call it. Disconnect errors are only logged.
        if (ftp != null && ftp.isConnected()) {
            RemoteFileLogger.logger.debug("Disconnecting FTP");
            try {
                ftp.disconnect();
            } catch (IOException e) {
                RemoteFileLogger.logger.warn("Error during FTP disconnect: " + 
                        e.getMessage(), e);
            }
        }
    }

}
