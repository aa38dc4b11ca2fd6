/*
 * Moves one file over SFTP for a device, using the SSH session helpers of the base class. provide
 * connects a session, opens an sftp channel, changes to the directory of the path held in the
 * given property, reads the file size from a listing and opens a read stream; the session stays
 * open inside the returned SshBasedProvidedData until dispose closes the stream and disconnects.
 * consume opens a session and a write stream the same way, pipes the data through StreamPipe and
 * always disconnects before returning.
 */
package com.cisco.nm.pal.customhandler.remotefile.remote;

import com.cisco.nm.pal.customhandler.remotefile.ProvidedData;
import com.cisco.nm.pal.customhandler.remotefile.RemoteFileLogger;
import com.cisco.nm.pal.customhandler.remotefile.StreamPipe;
import com.cisco.nm.pal.handler.HandlerContext;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.pal.handler.HandlerProperties;
import com.cisco.nm.pal.run.ThreadLocalUtils;
import com.jcraft.jsch.Channel;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.SftpATTRS;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;
import java.util.Vector;

/**
 * SFTP implementation of operations about source/destination file objects.
 */
public class RemoteDataTransportSFTP extends RemoteDataTransportSSHBased {

    /**
     * Constructor.
     * @param configProperties general configuration parameters for the custom handler
     */
    public RemoteDataTransportSFTP(Properties configProperties) {
    }

    /**
     * On success the session stays connected, so the caller must pass the result to dispose; on
     * any failure the session is disconnected here before the exception is rethrown.
     */
    @Override
    public ProvidedData provide(String deviceID, String remoteFileParam, ThreadLocalUtils utils, HandlerContext context,
            HandlerProperties props) throws HandlerException {
        Session session = connectSSH(deviceID, utils, context, props);
        String fullPath;
        String dir;
        String fileName;
        InputStream channelInput;
        long fileSize;
        try {
            fullPath = props.getProperty(remoteFileParam);
            if (fullPath == null || fullPath.trim().length() == 0) {
                throw new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR, "SFTP no value found in "
                        + remoteFileParam + " for path of remote file to retrieve");
            }
            // With no slash, lastIndexOf gives -1 and the directory is empty. For "/a.txt" the
            // directory is also empty; in both cases it becomes ".".
            int lastSlash = fullPath.lastIndexOf('/');
            // For "/var/log/a.txt" lastSlash is 8, giving dir "/var/log" and fileName "a.txt".
            dir = fullPath.substring(0, Math.max(lastSlash, 0));
            if (dir == null || dir.trim().length() == 0) {
                dir = ".";
            }
            // A path ending in '/' gives an empty file name here.
            fileName = fullPath.substring(lastSlash + 1);
            Channel channel;
            try {
                channel = session.openChannel("sftp");
                connectChannel(channel, context, props);
                ChannelSftp sftp = (ChannelSftp) channel;
                RemoteFileLogger.logger.debug("SFTP: changing directory to " + dir);
                sftp.cd(dir);
                RemoteFileLogger.logger.debug("SFTP: listing file " + fileName);
                // The listing is taken before get opens the stream, and its entry count is checked
                // only after the stream is open.
                Vector lsResult = sftp.ls(fileName);
                channelInput = sftp.get(fileName);
                // These HandlerExceptions are caught by the catch below and rewrapped with the
                // "provide setup" message.
                if (lsResult.size() == 0) {
                    throw new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR, "SFTP: source file " + fileName
                            + " does not exist");
                } else if (lsResult.size() != 1) {
                    throw new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR, "SFTP: bad number of files in listing for "
                            + fileName + ": " + lsResult.size());
                }
                ChannelSftp.LsEntry entry = (ChannelSftp.LsEntry) lsResult.get(0);
                SftpATTRS attrs = entry.getAttrs();
                // The size comes from the listing's attributes and becomes the byte count of the
                // returned data.
                fileSize = attrs.getSize();
            } catch (Exception se) {
                throw new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR, "SFTP: error during provide setup: "
                        + se.getMessage(), se);
            }
            RemoteFileLogger.logger.debug("Retrieving file " + fileName + ", size " + fileSize + " via SFTP, full path " + fullPath);
            // No channel output is passed because provide only reads; the timeout between bytes is
            // the device timeout.
            ProvidedData data = new SshBasedProvidedData(session, null, fileSize, channelInput, getDeviceTimeout(deviceID, context));
            return data;
        } catch (HandlerException he) {
            disconnectSSH(session);
            throw he;
        }
    }

    @Override
    public void dispose(ProvidedData data) throws HandlerException {
        // The stream is closed before the session is disconnected, and a close error is only
        // logged so the disconnect below still runs.
        InputStream stream = data.getInputStream();
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ioe) {
                RemoteFileLogger.logger.warn("SFTP: error closing input stream: " + ioe.getMessage(), ioe);
            }
        }
        // The cast holds only for data returned by provide.
        Session session = ((SshBasedProvidedData) data).getSession();
        super.disconnectSSH(session);
    }

    @Override
    public void consume(String deviceID, StreamPipe pipe, ProvidedData data, String remoteFileParam, ThreadLocalUtils utils,
            HandlerContext context, HandlerProperties props) throws HandlerException {
        Session session = null;
        Channel channel = null;
        ChannelSftp sftp = null;
        OutputStream channelOutput = null;
        String dir = null;
        String fileName = null;
        // Read before connecting so the same timeout bounds the piping below.
        int deviceTimeout = getDeviceTimeout(deviceID, context);

        try {
            session = connectSSH(deviceID, utils, context, props);
            String fullPath = props.getProperty(remoteFileParam);
            if (fullPath == null || fullPath.trim().length() == 0) {
                throw new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR, "SFTP: no value found in " + remoteFileParam
                        + " for path of remote file to store");
            }

            // Any exception while splitting the path, opening the channel, changing directory or
            // opening the write stream is wrapped with the "consume setup" message.
            try {
                // Same path split as provide: a path with no slash uses the directory ".".
                int lastSlash = fullPath.lastIndexOf('/');
                dir = fullPath.substring(0, Math.max(lastSlash, 0));
                if (dir == null || dir.trim().length() == 0) {
                    dir = ".";
                }
                fileName = fullPath.substring(lastSlash + 1);

                channel = session.openChannel("sftp");
                connectChannel(channel, context, props);
                sftp = (ChannelSftp) channel;
                RemoteFileLogger.logger.debug("SFTP: changing directory to " + dir);
                sftp.cd(dir);
                channelOutput = sftp.put(fileName);
            } catch (Exception se) {
                throw new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR, "SFTP: error during consume setup: "
                        + se.getMessage(), se);
            }

            RemoteFileLogger.logger.debug("Sending file via SFTP, size " + data.getNumBytes() + ", remote directory "
                    + dir + ", remote filename " + fileName + " ");
            // Blocks while the provided data is written to the remote file, using the device
            // timeout.
            pipe.pipeData(data, context, channelOutput, deviceTimeout);
        } finally {
            // Runs on success and failure alike; if connectSSH threw, session is still null and
            // disconnectSSH does nothing.
            disconnectSSH(session);
        }
    }
}
