/*
 * Uploads a string or a local file to a remote path through an SCP sink command run on a JSch exec
 * channel. Both public methods wrap the content in a stream with a known size and share one upload
 * routine. That routine connects the session and channel, follows the SCP handshake (command,
 * acknowledgement, file header, data, terminating zero byte) and then disconnects both. A session
 * passed in is therefore connected and closed by each upload and cannot be reused afterwards.
 */
package com.cisco.nm.pal.ssh;

import com.jcraft.jsch.Channel;
import com.jcraft.jsch.ChannelExec;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SCPUtils {
    /**
     * The string is encoded with the platform default charset, and the byte count from that
     * encoding is the size announced to the remote side.
     */
    public static void scpTo(Session session, String content, String destinationPath, int timeout) throws IOException, JSchException {
        InputStream contentInputStream = null;
        byte[] contentBytes = content.getBytes();
        long contentSize = contentBytes.length;
        try {
            contentInputStream = new ByteArrayInputStream(contentBytes);
            scpToInternal(session, contentInputStream, contentSize, destinationPath, timeout);
        } finally {
            try {
                if (contentInputStream != null) contentInputStream.close();
            } catch (Exception e) {
                // IGNORE
            }
        }
    }

    /**
     * The length is read before the file is opened. A file that changes size between the two would
     * make the announced size differ from the bytes sent.
     */
    public static void scpTo(Session session, File contentFile, String destinationPath, int timeout) throws IOException, JSchException {
        FileInputStream contentInputStream = null;
        try {
            long contentSize = contentFile.length();
            contentInputStream = new FileInputStream(contentFile);
            scpToInternal(session, contentInputStream, contentSize, destinationPath, timeout);
        } finally {
            try {
                if (contentInputStream != null) contentInputStream.close();
            } catch (Exception e) {
                // IGNORE
            }
        }
    }

    /**
     * The session must not be connected yet, because it is connected here. It is always
     * disconnected in finally, whether the upload succeeds or fails.
     */
    private static void scpToInternal(Session session, InputStream contentInputStream, long contentSize, String destinationPath, int timeout) throws JSchException, IOException {
        String command;
        OutputStream channelOut = null;
        Channel channel = null;
        try {
            // Splits the path at its last slash: "/tmp/a.txt" gives directory "/tmp" and name
            // "a.txt", while "a.txt" (index -1) gives "." and "a.txt".
            int lastSlashIndex = destinationPath.lastIndexOf('/');
            String destinationDir = lastSlashIndex >= 0 ? destinationPath.substring(0,lastSlashIndex) : ".";
            String destinationFileName = destinationPath.substring(lastSlashIndex + 1, destinationPath.length());

            // A timeout of zero or below uses JSch's connect without a timeout.
            if (timeout > 0) {
                session.connect(timeout);
            } else {
                session.connect();
            }

            // Each single quote in the directory becomes '\'' so that the directory stays one
            // shell word inside the quotes; for example, it's becomes 'it'\''s'.
            command = "scp -p -t '" + destinationDir.replace("'", "'\\''") + "'";
            channel = session.openChannel("exec");
            ((ChannelExec) channel).setCommand(command);

            // get I/O streams for remote scp
            channelOut = channel.getOutputStream();
            InputStream channelIn = channel.getInputStream();

            if (timeout > 0) {
                channel.connect(timeout);
            } else {
                channel.connect();
            }

            // The remote scp sends a zero byte once it is ready to receive.
            if (checkForErrorCode(channelIn) != 0) {
                throw new IOException("SSH reported failure during connect");
            }

            // send "C0644 filesize filename", where filename should not include '/'
            command = "C0644 " + contentSize + " " + destinationFileName + "\n";
            channelOut.write(command.getBytes());
            channelOut.flush();

            if (checkForErrorCode(channelIn) != 0) {
                throw new IOException("SSH reported failure during file send command");
            }

            // send a content of contentInputStream
            byte[] buf = new byte[1024];
            int len;
            // Sends the content in chunks of up to 1024 bytes and stops when read returns -1 or 0.
            while ((len = contentInputStream.read(buf, 0, buf.length)) > 0) {
                channelOut.write(buf, 0, len);
                channelOut.flush();
            }

            // send '\0'
            buf[0] = 0;
            channelOut.write(buf, 0, 1);
            channelOut.flush();

            if (checkForErrorCode(channelIn) != 0) {
                throw new IOException("SSH reported failure during data transfer");
            }
        } finally {
            // Each close sits in its own try so that a failure closing the stream still lets the
            // channel and session disconnect.
            try {
                if (channelOut != null) channelOut.close();
            } catch (Exception e) {
                // IGNORE
            }
            try {
                if (channel != null) channel.disconnect();
            } catch (Exception e) {
                // IGNORE
            }
            try {
                if (session != null) session.disconnect();
            } catch (Exception e) {
                // IGNORE
            }
        }
    }

    /**
     * Reads one status byte. It returns 0 for success and -1 for end of stream, and any other
     * value is returned as it is. For 1 or 2 it first reads the message up to a newline or end of
     * stream, then throws.
     */
    private static int checkForErrorCode(InputStream in) throws IOException {
        int b = in.read();
        if (b == 0) {
            return b;
        }

        if (b == -1) {
            return b;
        }

        if (b == 1 || b == 2) {
            StringBuffer sb = new StringBuffer();
            int c;
            do {
                c = in.read();
                sb.append((char) c);
            } while (c != '\n' && c != -1);
            if (b == 1) { // error
                throw new IOException("SSH reported error 1");
            }
            if (b == 2) { // fatal error
                throw new IOException("SSH reported fatal error 2");
            }
        }
        return b;
    }

}
