package com.cisco.nm.dice.pkgs.base.ui;

import com.cisco.nm.dice.Device;

import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;

/**
 * Redirects a device's raw log into a pipe so the log can be read, and keeps the previous stream
 * so it can be restored.
 */
public class TransportLogOption {

    public Device _device;

    public PipedInputStream _pistream;

    public PipedOutputStream _postream;

    public OutputStream _prevcmdRawStream;

    /**
     * Constructor
     */
    public TransportLogOption(Device device) {
        _device = device;
    }

    /**
     * Used to set the output stream
     */
    public synchronized void setLogStream() {
        try {
            _pistream = new PipedInputStream();
            // The pipe is connected before the device is switched over. If creation fails, the
            // device keeps its old stream and both pipe ends are null.
            _postream = new PipedOutputStream(_pistream);

            // Obtain the current logging stream. This stream will be used to set
            // back the same stream later.
            _prevcmdRawStream = _device.getRawLogStream();

            // Set the Logging stream to this class piped output stream, which
            // is connected to the piped input stream. So the device will
            // always log to the pipe output stream.
            _device.setRawLogStream(_postream);
        } catch (Exception e) {
            _pistream = null;
            _postream = null;
        }
    }

    /**
     * Used to reset the stream.
     */
    public synchronized void resetLogStream() {
        // Restore the previous stream and close the pipe in the background.
        try {
            _device.setRawLogStream(_prevcmdRawStream);
        } catch (Exception e) {
        }
        final PipedInputStream pistream = _pistream;
        final PipedOutputStream postream = _postream;
        new Thread(new Runnable() {
            // Runs on its own thread, so resetLogStream returns before the pipe is closed.
            // Errors while closing are dropped.
            public void run() {
                try {
                    if (pistream != null) {
                        pistream.close();
                    }
                    if (postream != null) {
                        postream.close();
                    }
                } catch (Exception e) {
                }
            }
        }).start();
    }

}
