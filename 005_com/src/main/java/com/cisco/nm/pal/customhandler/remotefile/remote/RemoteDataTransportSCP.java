/*
 * Transfers files over SSH by running the remote scp program on an exec channel and speaking its
 * byte protocol directly: "-f" makes the remote side the source and "-t" makes it the sink.
 * provide sends the start byte, parses the "C" header for the size and name, acknowledges it, and
 * returns the open channel streams with the session in an SSH-based data object. The file content
 * is then read from that stream, and dispose reads the closing status byte, sends the final zero
 * byte and disconnects. consume sends a header with mode 0644, the size and the file name, lets
 * the stream pipe write the content, then writes a zero byte and checks the reply.
 * readWithErrorCheck turns the protocol's status bytes 1 and 2 into IOExceptions.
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
import com.jcraft.jsch.Channel;
import com.jcraft.jsch.ChannelExec;
import com.jcraft.jsch.Session;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Provides SCP data transport functions.
 */
public class RemoteDataTransportSCP extends RemoteDataTransportSSHBased {

    /**
     * Creates an instance.
     */
    public RemoteDataTransportSCP(Properties configProperties) {
    }

    /**
     * On success the session and channel stay open: the caller reads the reported number of bytes
     * from the stream and must then call dispose to finish the protocol. Any HandlerException
     * raised after connecting disconnects the session.
     */
    @Override
    public ProvidedData provide(String deviceId, String sourceParamName, ThreadLocalUtils threadLocalUtils, 
            HandlerContext handlerContext, HandlerProperties handlerProperties) 
                    throws HandlerException {
    	
        Session session = connectSSH(deviceId, threadLocalUtils, handlerContext, handlerProperties);

        try {

            String filePath = handlerProperties.getProperty(sourceParamName);
            if (filePath == null || filePath.trim().length() == 0) {
                throw new HandlerException(HandlerErrorCode.ERROR_HANDLER_ERROR,
                        "SCP: no value found in " + sourceParamName +
                        " for path of remote file to retrieve");
            }

            // The path is single-quoted, so spaces and shell characters reach the remote scp as
            // one argument.
            String command = "scp -f " + quoteArgument(filePath);

            OutputStream channelOutput = null;
            InputStream channelInput = null;
            try {
                Channel channel = session.openChannel("exec");
                ((ChannelExec) channel).setCommand(command);

                channelOutput = channel.getOutputStream();
                channelInput = channel.getInputStream();

                connectChannel(channel, handlerContext, handlerProperties);
            } catch (Exception e) {
                throw new HandlerException(HandlerErrorCode.ERROR_HANDLER_ERROR,
                        "SCP: error during channel setup: " + e.getMessage(), e);
            }

            // send the initial null byte
            byte[] buf = new byte[1024];
            // A single zero byte tells the remote source to start sending.
            buf[0] = 0;
            long filesize = 0;
            String filename = null;
            try {
                channelOutput.write(buf, 0, 1);
                channelOutput.flush();

                //  read file metadata
                int c = readWithErrorCheck(channelInput);
                // The source replies with a header line such as "C0644 1234 a.txt\n". A status
                // byte of 1 or 2 in its place raises an IOException inside readWithErrorCheck.
                if (c != 'C') {
                    throw new IOException("SCP: protocol error -- C expected");
                }

                // read file mode
                for (int n = 0, r; n < 5; n += r) {
                    // Reads exactly five bytes, the four-digit mode plus the space after it. The
                    // loop is needed because read may return fewer bytes than requested.
                    if ((r = channelInput.read(buf, n, 5 - n)) < 0) {
                        throw new IOException("SCP: protocol error while reading file mode");
                    }
                }

                // read filesize
                while (true) {
                    if (channelInput.read(buf, 0, 1) < 0) {
                        throw new IOException("SCP: protocol error while reading file length");
                    }
                    if (buf[0] == ' ')
                        break;
                    // Accumulates decimal digits until the space. For "1234 ", filesize goes 1,
                    // 12, 123, 1234.
                    filesize = filesize * 10L + (long) (buf[0] - '0');
                }

                // read filename
                int i = 0;
                while (true) {
                    // Reads the name one byte at a time up to the newline. A name of 1024 bytes or
                    // more without a newline fails here rather than running past buf.
                    if (i >= buf.length || channelInput.read(buf, i, 1) < 0) {
                        throw new IOException("SCP: protocol error while reading file name");
                    }
                    if (buf[i] == (byte) 0x0a) {
                        // The bytes are decoded with the platform default charset.
                        filename = new String(buf, 0, i);
                        break;
                    }
                    i++;
                }

                // send ACK
                buf[0] = 0;
                // This acknowledgement makes the source send the file bytes, which are left unread
                // on channelInput for the caller.
                channelOutput.write(buf, 0, 1);
                channelOutput.flush();
            } catch (IOException e) {
                throw new HandlerException(HandlerErrorCode.ERROR_HANDLER_ERROR,
                        "SCP: error during handshake: " + e.getMessage(), e);
            }

            RemoteFileLogger.logger.debug("Retrieving file " + filename + ", size " + 
                    filesize + " via SCP, full path " + filePath);

            // The output stream is kept with the session so that dispose can send the final zero
            // byte.
            return new RemoteDataTransportSSHBased.SshBasedProvidedData(
                    session, channelOutput, filesize, channelInput,
                    getDeviceTimeout(deviceId, handlerContext));

            // all success paths must return directly out of the try block

        } catch (HandlerException he) {
            disconnectSSH(session);
            throw he;
        }
    }


    @Override
    public void dispose(ProvidedData providedData) throws HandlerException {
    	
        // Runs after the caller has read the file content; the next byte is the source's status
        // for the transfer.
        InputStream channelInput = providedData.getInputStream();
    	
        if (channelInput != null) {

            // Read one more byte. This should be a 0 for success
            int finalReadResult = 0;
            try {
                // A status of 1 or 2 throws here and is only logged, so dispose still sends the
                // final byte and disconnects.
                finalReadResult = readWithErrorCheck(channelInput);
            } catch (IOException e) {
                RemoteFileLogger.logger.warn("SCP: error reading final byte: " + e.getMessage(), e);
            }

            // End of stream (-1) also counts as nonzero and is logged.
            if (finalReadResult != 0) {
                RemoteFileLogger.logger.warn("SCP: final input byte was not zero");
            }
        }
        
        // The cast requires an object created by an SSH-based transport's provide.
        OutputStream channelOutput = 
            ((RemoteDataTransportSSHBased.SshBasedProvidedData) providedData).getChannelOutput();
        
        if (channelOutput != null) {

            // Write the terminating 0 byte
            try {
                byte buf[] = new byte[1];
                buf[0] = 0;
                // This final zero byte acknowledges the completed transfer to the remote source.
                channelOutput.write(buf, 0, 1);
                channelOutput.flush();
                
           } catch (IOException ioe) {
                RemoteFileLogger.logger.warn("SCP: error terminating output: " + ioe.getMessage(), ioe);
            }
        }

        // Disconnect
        Session session = 
            ((RemoteDataTransportSSHBased.SshBasedProvidedData) providedData).getSession();
        disconnectSSH(session);
    }

    
    /**
     * Unlike provide, this method does all its work in one call. The finally block closes the
     * output stream, the channel and the session whether the transfer succeeds or fails.
     */
    @Override
    public void consume(String deviceId, StreamPipe streamPipe,
            ProvidedData providedData, String destParamName, 
            ThreadLocalUtils threadLocalUtils, HandlerContext handlerContext, 
            HandlerProperties handlerProperties) 
                    throws HandlerException {

        Session session = null;
        InputStream channelIn = null;
        OutputStream channelOut = null;
        Channel channel = null;
    	
        String destinationDir = null;
        String destinationFilename = null;

    	// Looked up before connecting and used as the timeout for the pipe copy.
    	int timeoutMillis = getDeviceTimeout(deviceId, handlerContext);
    	
        try { // this try block is used to force the finally block below

            session = connectSSH(deviceId, threadLocalUtils, handlerContext, handlerProperties);

            String destinationPath = handlerProperties.getProperty(destParamName);
            if (destinationPath == null || destinationPath.trim().length() == 0) {
                throw new HandlerException(HandlerErrorCode.ERROR_HANDLER_ERROR,
                        "SCP: no value found in " + destParamName +
                        " for path of remote file to store");
            }

            try {
    
            int lastSlash = destinationPath.lastIndexOf('/');
            // The path must contain a slash: "a.txt" is rejected, while "./a.txt" gives the
            // directory "." and the file "a.txt". destinationDir appears only in the log message;
            // the remote command receives the full path.
            if (lastSlash == -1) {
                throw new HandlerException(HandlerErrorCode.ERROR_HANDLER_ERROR,
                    "SCP: Failed to find a slash (/) in the destination path");
            }
            destinationDir = destinationPath.substring(0, lastSlash);
            if (destinationDir == null || destinationDir.trim().length() == 0) {
                destinationDir = ".";
            }
            destinationFilename = destinationPath.substring(lastSlash + 1);

            // "-t" runs the remote scp as the sink, writing to the quoted full path.
            String command = "scp -t " + quoteArgument(destinationPath);

            channel = session.openChannel("exec");
            ((ChannelExec)channel).setCommand(command);

            channelOut = channel.getOutputStream();
            channelIn = channel.getInputStream();

            connectChannel(channel, handlerContext, handlerProperties);

            // Handshake - step 1
            if (readWithErrorCheck(channelIn) != 0) {
                // The sink sends a zero status byte once it is ready; any other value, including
                // end of stream, aborts.
                throw new IOException("SSH reported failure during connect");
            }

            // send file metadata
            command = "C0644 " + providedData.getNumBytes() + " " +
            destinationFilename + "\n";
            // The header declares the size in advance, for example "C0644 1234 b.bin\n", so the
            // pipe must write exactly getNumBytes() bytes. The mode is fixed at 0644, and getBytes
            // uses the platform default charset.
            channelOut.write(command.getBytes()); 
            channelOut.flush();

            // Handshake - step 2

            if (readWithErrorCheck(channelIn) != 0) {
                // A zero here means the sink accepted the header and now expects the file content.
                throw new IOException("SSH reported failure during file send command");
            }            
            
            } catch (Exception e) {
                throw new HandlerException(HandlerErrorCode.ERROR_HANDLER_ERROR,
                    "SCP: error during consume setup: " + e.getMessage(), e);
            }

            // Send the file contents    
            RemoteFileLogger.logger.debug("Sending file via SCP, size " + 
        		providedData.getNumBytes() + ", remote directory " + 
                destinationDir + ", remote filename "+ destinationFilename + " ");        
            // This call sits outside the wrapping try blocks, so exceptions from the pipe
            // propagate unchanged, while the finally block still cleans up.
            streamPipe.pipeData(providedData, handlerContext, channelOut, 
            		timeoutMillis);

            try {
            // Send null byte
            byte buf[] = new byte[1];
            buf[0] = 0;
            // A zero byte after the content marks the end of this file for the sink.
            channelOut.write(buf, 0, 1);
            channelOut.flush();

            // Handshake - step 3
            if (readWithErrorCheck(channelIn) != 0) {
                // The sink's final status reports whether it stored the file; a nonzero value
                // fails the transfer.
                throw new IOException("SSH reported failure during data transfer");
            }
            
            } catch (Exception e) {
                throw new HandlerException(HandlerErrorCode.ERROR_HANDLER_ERROR,
                    "SCP: error during consume cleanup: " + e.getMessage(), e);
            }

        } finally {

            // The output is closed before the channel and the session are torn down. Each close
            // error is logged, so the later steps still run.
            if (channelOut != null) {
                try {
                    channelOut.close();
                } catch (Exception e) {
                    RemoteFileLogger.logger.warn("SCP: Error closing channel output stream: " + 
                        e.getMessage(), e);
                }
            }

            if (channel != null) {
               try {
                   channel.disconnect();
               } catch (Exception e) {
                   RemoteFileLogger.logger.warn("SCP: Error disconnecting channel: " + 
                       e.getMessage(), e);                 
               }
            }

            disconnectSSH(session);
        }
    }

    /**
     * Quotes a value as a single argument for the remote shell.
     * 
     * @param value the argument value
     * @return the single-quoted argument
     */
    private static String quoteArgument(String value) {
        // Ends the quote, adds an escaped quote and opens a new quote. For example, it's becomes
        // 'it'\''s', which a POSIX shell reads as a single argument.
        return "'" + value.replace("'", "'\\''") + "'";
    }

    /**
     * Reads a byte from the SCP byte stream. If the byte read signals an 
     * error, an IOException is thrown.
     * 
     * @param in the input stream
     * @return the byte read, or -1 at end of stream
     * @throws IOException if an error byte or an IO error occurs.
     */
    private int readWithErrorCheck(InputStream in) throws IOException {

        // Get next byte
        int b = in.read();

        // 0 is the protocol's success status and -1 is end of stream; both are returned for the
        // caller to judge.
        if (b == 0) return b;

        if (b == -1) return b;

        // Status 1 (warning) and status 2 (fatal) are followed by a message line. It is read up to
        // and including the newline, or until end of stream, and placed in the exception text.
        if (b == 1 || b == 2) {
            StringBuffer sb = new StringBuffer();
            int c;
            do {
                c = in.read();
                if (c < 0) break;
                sb.append((char) c);
            } while (c != '\n');

            if (b == 1) {
                throw new IOException("SCP: protocol error: " + sb.toString());
            } 
            if (b == 2) {
                throw new IOException("SCP: fatal protocol error: " + sb.toString());
            }
        }

        // Any other byte, such as 'C' for a file header, is returned unchanged.
        return b;
    }

}
