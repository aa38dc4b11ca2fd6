/*
 * Serves one TFTP transfer per thread. The constructor opens a fresh UDP socket with a 5-second
 * receive timeout. run parses the opcode, filename and mode from the first request datagram and
 * dispatches to handleRead or handleWrite. Both handlers call goodFile first, which resolves and
 * checks the name against the boot directory and opens fis or fos. They then run a lock-step
 * exchange in which each DATA block must be acknowledged before the next is sent or accepted.
 * read_ahead and write_behind move one block between the shared buffer field and the file stream,
 * translating line endings when the mode is "netascii", and failures go back to the client through
 * nak.
 */
package com.cisco.nm.jtftpd;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;

class TFTPHandler extends Thread {
    /**
     * Opcode values as carried in the second byte of each TFTP packet; the first byte is always
     * written as 0.
     */
    public static final int RRQ                     = 1;
    public static final int WRQ                     = 2;
    public static final int DATA                    = 3;
    public static final int ACK                     = 4;
    public static final int ERROR                   = 5;

    /**
     * Byte indexes into a packet; OFFSET_REQUEST reads only the low byte of the two-byte opcode,
     * and the filename starts right after it.
     */
    public static final int OFFSET_REQUEST          = 1;
    public static final int OFFSET_FILENAME         = 2;
    public static final int OFFSET_PACKETNUM        = 3;
    public static final int OFFSET_ERR              = 3;
    public static final int OFFSET_ERRMSG           = 4;
    /**
     * Length of the 4-byte header (opcode plus block number or error code) that precedes a DATA
     * payload or an ERROR message.
     */
    public static final int SEG_OFFSET              = 4;

    /* Error codes */
    public static final int EUNDEF                  = 0;
    /**
     * Codes sent in ERROR packets and returned by goodFile, where EUNDEF (0) doubles as the
     * success result.
     */
    public static final int ENOTFOUND               = 1;
    public static final int EACCESS                 = 2;
    public static final int ENOSPACE                = 3;
    public static final int EBADOP                  = 4;
    public static final int EBADID                  = 5;
    public static final int EEXISTS                 = 6;
    public static final int ENOUSER                 = 7;

    public static final int EEOF                    = 5;


    /**
     * The datagram that arrived on the server's listening port; only its data, source address and
     * source port are used.
     */
    DatagramPacket inp;
    /**
     * Per-transfer socket bound to an ephemeral local port, so every reply and every later packet
     * of this transfer uses it rather than the listening socket.
     */
    DatagramSocket dsock;
    String bootdir;
    boolean logging;

    /**
     * Request fields filled in by run before either handler is called; addr and port are the peer
     * that all replies go to.
     */
    String mode;
    String filename;
    int port;
    InetAddress addr;
    int request;

    /**
     * Current packet with its 4-byte header; read_ahead and the write path replace it with a new
     * array sized to exactly one packet.
     */
    byte[] buffer;
    /**
     * Holds at most one packet; the write path builds its 4-byte ACK here and the read path
     * receives acknowledgements into it.
     */
    byte[] ackbuf;
    /**
     * Set by goodFile: file is the resolved path, and only the stream matching the request type is
     * opened.
     */
    FileInputStream fis;
    FileOutputStream fos;
    File file;

    public TFTPHandler (DatagramPacket inp, String bootdir, boolean logging)
        throws SocketException
    {
        this.inp = inp;
        this.bootdir = bootdir;
        this.logging = logging;
        fis = null;
        fos = null;
        dsock = new DatagramSocket ();
        // After 5000 ms without a datagram, receive throws SocketTimeoutException, an IOException,
        // which each handler treats as the end of the transfer.
        dsock.setSoTimeout (5000);
        ackbuf = new byte[jtftpd.PKTSIZE];
    }


    public void run () 
    {
        byte[] data = inp.getData();
        int i;

        /* capture request and filename */
        request = data[OFFSET_REQUEST];
        port = inp.getPort();
        addr = inp.getAddress();

        
        // The filename runs from index 2 up to the first zero byte. getData returns the whole
        // receive array, whose unused tail is zero, so a terminator is normally found. Example:
        // bytes 0 1 'a' 'b' 0 'o' 'c' 't' 'e' 't' 0 stop i at 4, giving "ab".
        for (i = OFFSET_FILENAME; i < data.length && data[i] != 0; i++) {
        }
        filename = new String (data, OFFSET_FILENAME, i - OFFSET_FILENAME);

        /* capture requested mode */
        int k;
        // i++ skips the filename's zero byte; in the example above i becomes 5 and k stops at 10,
        // so mode is "octet".
        for (i++, k = i; k < data.length && data[k] != 0; k++) {
        }
        mode = new String (data, i, k - i);

        /* handle request */
        switch (request) {
        case RRQ:
            if (logging) {
                System.out.println ("Received READ REQUEST for " + filename
                                    + " in " + mode + " mode.");
            }
            handleRead ();
            break;
        case WRQ:
            if (logging) {
                System.out.println ("Received WRITE REQUEST for " + filename
                                    + " in " + mode + " mode.");
            }
            handleWrite ();
            break;
        default:
            if (logging) {
                System.out.println ("Received bad request: " + request);
            }
            // Unknown opcodes get no error reply; the thread just ends and its socket is closed.
            dsock.close ();
            return;
        }

        // Closing fos flushes written data; this runs after either handler returns, including on
        // its early error returns.
        try {
            if (fos != null) {
                fos.close(); /* flush to stream */
            }
            if (fis != null) {
                fis.close();
            }
        }
        catch (IOException ioe) {
            System.err.println ("Failed to close data streams.");
        }
        dsock.close ();
    }

    /**
     * block starts at 0: each pass sends an ACK for the current number, increments it, then waits
     * for DATA carrying the new number. The loop ends on the first payload shorter than 512 bytes.
     * Example: a 1000-byte upload goes ACK 0, DATA 1 (512 bytes), ACK 1, DATA 2 (488 bytes);
     * write_behind returns 488, the loop exits and ACK 2 is sent after it.
     */
    public void handleWrite ()
    {
        int err;
        boolean convert = false;
        
        // XXX strlwr mode
        if (mode.equals ("netascii")) {
            convert = true;
        }
        
        if ((err = goodFile()) != EUNDEF) {
            if (logging) {
                System.out.println ("Failed to handle write request for "
                                    + filename + ": " + errtomsg (err));
            }
            nak (err);
            return;
        }

        short block = 0;
        int size;
        do {
            boolean acked = false;
            ackbuf[0] = 0;
            ackbuf[1] = ACK;
            // Block numbers travel big-endian: high byte at index 2, low byte at index 3.
            ackbuf[2] = (byte)((block >>> 8) & 0xff);
            ackbuf[3] = (byte)(block & 0xff);
            block++;

            // XXX send ack
            while (!acked) {
                acked = false;
                // Only the first SEG_OFFSET bytes of ackbuf go out, so the packet is exactly the
                // 4-byte ACK.
                DatagramPacket ap = new DatagramPacket (ackbuf,
                                                        SEG_OFFSET,
                                                        addr, port);
                try {
                    dsock.send (ap);
                }
                catch (IOException ioe) {
                    System.err.println ("Failed to ack block due to "
                                        + "IOException:");
                    ioe.printStackTrace ();
                    return;
                }
                // Packets that are neither the expected block nor an error are ignored and the
                // loop waits again; a duplicate of the previous block makes the ack go out again.
                while (true) {
                    byte[] tmp = new byte[jtftpd.PKTSIZE];
                    DatagramPacket datap = new DatagramPacket (tmp, tmp.length);
                    try {
                        dsock.receive (datap);
                    }
                    catch (IOException ioe) {
                        System.err.println ("Failed to receive data packet due "
                                            + "to IOException:");
                        ioe.printStackTrace ();
                        return;
                    }
                    // Datagrams from any other address or port are dropped without a reply, and
                    // the receive loop keeps waiting.
                    if (!addr.equals (datap.getAddress ()) || port != datap.getPort ()) {
                        continue;
                    }
                    // make sure it's a data packet
                    buffer = new byte[datap.getLength()];
                    tmp = datap.getData ();
                    for (int i = 0; i < buffer.length; i++) {
                        buffer[i] = tmp[i];
                    }
                    // An ERROR from the client ends the transfer with no reply.
                    if (buffer[1] == ERROR) {
                        if (logging) {
                            System.out.println ("Error in data packet: "
                                                + errtomsg (buffer[OFFSET_ERR]));
                        }
                        return;
                    }
                    if (buffer[1] == DATA) {
                        // pending ACK received properly
                        short dblock = (short)((buffer[2] & 0xff) << 8 | buffer[3]
                                               & 0xff);
                        // they are the same
                        if (dblock == block) {
                            acked = true;
                            break;
                        }
                        else if (dblock == block - 1) {
                            acked = false;
                            break;
                        }
                    }
                }
            }

            // write_behind reports how many payload bytes it handled; anything other than the full
            // payload aborts the transfer.
            size = write_behind (convert);
            
            if (size != (buffer.length - SEG_OFFSET)) {
                // error
                if (size < 0) { // signal
                    // Error 105 is not a standard TFTP code; errtomsg turns it into "End of file".
                    nak (105);
                }
                else {
                    nak (ENOSPACE);
                }
                System.err.println ("Failed to write file.");
                return;
            }
        } while (size == jtftpd.SEGSIZE);

        // send last ack, wait for timeout
        ackbuf[0] = 0;
        ackbuf[1] = ACK;
        ackbuf[2] = (byte)((block >>> 8) & 0xff);
        ackbuf[3] = (byte)(block & 0xff);

        // send the ack
        DatagramPacket ap = new DatagramPacket (ackbuf, SEG_OFFSET,
                                                addr, port);
        try {
            dsock.send (ap);
        }
        catch (IOException ioe) {
            System.err.println ("Failed to ack last packet due to IOException:");
            ioe.printStackTrace ();
            return;
        }

        // wait for timeout, if you get a new packet
        // from the client, resend last ack, otherwise 
        // exit with Success
        byte[] tmp = new byte[jtftpd.PKTSIZE];
        DatagramPacket datap = new DatagramPacket (tmp, tmp.length);
        try {
            dsock.setSoTimeout (5000);
            dsock.receive (datap);
        }
        catch (InterruptedIOException iioe) {
            return;
        }
        catch (IOException ioe) {
            System.err.println ("Failed to receive last data packet due "
                                + "to IOException:");
            ioe.printStackTrace ();
            return;
        }
        
        // so if we have here a dup of the last dup, then
        // resend ack; this is ok because the client is 
        // expecting an ack
        tmp = datap.getData ();
        buffer = new byte[datap.getLength()];
        for (int i = 0; i < buffer.length; i++) {
            buffer[i] = tmp[i];
        }
        // Only a resent copy of the final DATA block earns a repeat of the last ACK; any other
        // packet is ignored and the method returns.
        if (buffer[1] == DATA) {
            short dblock = (short)((buffer[2] & 0xff) << 8 | buffer[3] & 0xff);
            if (block == dblock) {
                try {
                    dsock.send (ap);
                }
                catch (IOException ioe) {
                    System.err.println ("Failed to send lost ACK due to IOException:");
                    ioe.printStackTrace ();
                    return;
                }
            }
        }
    }

    /**
     * block starts at 1, and offset totals the bytes sent so far so that read_ahead can size
     * binary blocks. A file whose length is a multiple of 512 ends with an empty DATA block.
     * Example: for 1024 bytes, blocks 1 and 2 carry 512 each; then offset equals the file size,
     * read_ahead builds a 4-byte buffer, reading into a zero-length array returns 0, and block 3
     * goes out empty, which ends the loop.
     */
    public void handleRead () 
    {
        int err;
        boolean convert = false;
        
        // XXX strlwr mode
        if (mode.equals ("netascii")) {
            convert = true;
        }
        
        if ((err = goodFile()) != EUNDEF) {
            if (logging) {
                System.out.println ("Failed to handle read request for "
                                    + filename + ": " + errtomsg (err));
            }
            nak (err);
            return;
        }

        short block = 1;
        int offset = 0;
        int size;
        do {
            boolean acked = false;
            size = read_ahead (convert, offset);
            // A negative result aborts with error 105.
            if (size < 0) {
                nak (105);
                return;
            }
            offset += size;
            
            // build packet
            buffer[0] = 0;
            buffer[1] = TFTPHandler.DATA;
            buffer[2] = (byte)((block >>> 8) & 0xff);
            buffer[3] = (byte)(block & 0xff);
            DatagramPacket outp = new DatagramPacket (buffer,
                                                      buffer.length,
                                                      addr, port);
            // The inner loop ends only on an ACK for the current block. Other ACKs and other
            // packets are ignored, and a receive timeout ends the transfer through the IOException
            // handler.
            while (!acked) {
                try {
                    dsock.send (outp);
                }
                catch (IOException ioe) {
                    System.err.println ("Failed to send to host due to IOException.");
                    ioe.printStackTrace ();
                    return;
                }
                // wait for ack
                while (true) {
                    DatagramPacket ap = new DatagramPacket (ackbuf, ackbuf.length);
                    try {
                        dsock.receive (ap);
                    }
                    catch (IOException ioe) {
                        System.err.println ("Received IOException reading acknowledgement packet.");
                        ioe.printStackTrace ();
                        return;
                    }
                    // getData returns the array the packet was built on, so ackbuf refers to the
                    // same buffer as before.
                    ackbuf = ap.getData();
                    if (ackbuf[1] == ERROR) {
                        int i;
                        // The error text starts at byte 4 and runs to its zero terminator or to
                        // the end of the array.
                        for (i = OFFSET_ERRMSG; i < ackbuf.length && ackbuf[i] != 0;
                             i++) {
                        }
                        String msg = new String (ackbuf, OFFSET_ERRMSG, i - OFFSET_ERRMSG);
                        if (logging) {
                            System.out.println ("Error in acknowledgement: " + msg);
                        }
                        return;
                    }
                    if (ackbuf[1] == ACK) {
                        short ack_block = (short)((ackbuf[2] & 0xff) << 8 |
                                                  ackbuf[3] & 0xff);
                        if (ack_block == block) { // good
                            acked = true;
                            break;
                        }
                        else if (ack_block == block - 1) {// dup ack
                            acked = false;
                        }
                    }
                }
            }
            block++;
        } while (size == jtftpd.SEGSIZE);
    }

    // determine whether valid file has been requested
    // depending on the request must meet conditions
    // for read request: file exists and client can read
    // for write request: client can write or create this file
    // and its location in the filesystem
    public int goodFile ()
    {
        final String ps = File.separator; // current platform's sep char

        // File path should not contain parent directory components
        if (filename.indexOf ("/../") > -1 || filename.indexOf (ps + ".." + ps) > -1) {
            return EACCESS;
        }
        // HMMM current requirement is not to support . or ..
        // in filepaths - access violation. We should decide how
        // the final server will interpret each request
            
        // specified bootfilename
        if (filename.startsWith ("/")) {
            // make sure path starts with bootdir
            if (bootdir.length () != 1 && 
                !filename.startsWith (bootdir)) {
                return EACCESS; // request is out of bounds
            }
            // we're good
            file = new File (filename);
            if (!insideBootdir (file)) {
                return EACCESS; // request is out of bounds
            }
            if (!file.exists ()) {
                return ENOTFOUND;
            }
            else if (!file.canRead ()) {
                return EACCESS;
            }
            else if (!file.isFile ()) { // we don't handle directories
                return ENOTFOUND;
            }
            if (request == WRQ && !file.canWrite ()) {
                return EACCESS;
            }
        }
        else { // relative path, which includes bootdir
            // relative to init boot path
            if (filename.startsWith ("../") || filename.startsWith (".." + ps)) {
                // A name such as "../etc/passwd" is refused here before any file lookup.
                return EACCESS;
            }
            String pathname = bootdir + "/" + filename;
            file = new File (pathname);
            if (!insideBootdir (file)) {
                return EACCESS;
            }
            if (!file.exists ()) {
                return ENOTFOUND;
            }
            else if (!file.canRead ()) {
                return EACCESS;
            }
            else if (!file.isFile ()) {
                return ENOTFOUND;
            }
            // if the mode is write then we should check permission
            // to write this file.
            if (request == WRQ && !file.canWrite ()) {
                return EACCESS;
            }
        }
                
        // Only one stream is opened, matching the request; opening a FileOutputStream on an
        // existing file truncates it before any data arrives.
        try {
            if (request == RRQ) {
                fis = new FileInputStream (file);
            }
            if (request == WRQ) {
                fos = new FileOutputStream (file);
            }
        }
        catch (FileNotFoundException fnfe) {
            // Opening can still fail after the checks above, for example on permission; that is
            // reported as ENOTFOUND.
            return ENOTFOUND;
        }
        
        return EUNDEF;
    }

    
    // whether the resolved file lies within the boot directory
    private boolean insideBootdir (File f)
    {
        try {
            String base = new File (bootdir + "/").getCanonicalPath ();
            if (!base.endsWith (File.separator)) {
                base += File.separator;
            }
            return f.getCanonicalPath ().startsWith (base);
        }
        catch (IOException ioe) {
            return false;
        }
    }

    // write a block of data to file
    // return size written
    // exact stream write done over here
    public int write_behind (boolean convert)
    {
        if (!convert) {
            byte[] tmp = new byte[buffer.length - SEG_OFFSET];
            int i;
            // Measured before the write so the difference covers only this block.
            long fsize = file.length ();
            for (i = SEG_OFFSET; i < buffer.length; i++) {
                tmp[i-SEG_OFFSET] = buffer[i];
            }
            try {
                fos.write (tmp);
            }
            catch (IOException ioe) {
                System.err.println ("Failed to write data block due to "
                                    + "IOException:");
                ioe.printStackTrace ();
            }
            // should return either the number that was really
            // written, or diff in file sizes
            return (int)(file.length () - fsize);
        }
        else {
            // any translation done over here
            int wrote = SEG_OFFSET;
            for (wrote = SEG_OFFSET; wrote < buffer.length; wrote++) {
                // A CR in the last payload byte has no following byte to check, so it is written
                // as is.
                if (buffer[wrote] == (byte)'\r' && wrote + 1 < buffer.length) {
                    if (buffer[wrote+1] == (byte)'\n') {
                        try {
                            fos.write ((byte)'\n');
                            wrote++;
                            continue;
                        }
                        catch (IOException ioe) {
                            System.err.println ("Failed to write data block due to "
                                                + "IOException:");
                            ioe.printStackTrace ();
                            return wrote - SEG_OFFSET;
                        }
                    }
                    else if (buffer[wrote+1] == (byte)'\0') {
                        try {
                            fos.write ((byte)'\r');
                            wrote++; // drop NUL
                            continue;
                        }
                        catch (IOException ioe) {
                            System.err.println ("Failed to write data block due to "
                                                + "IOException:");
                            ioe.printStackTrace ();
                            return wrote - SEG_OFFSET;
                        }
                    }
                }
                // write the char
                try {
                    fos.write (buffer[wrote]);
                }
                catch (IOException ioe) {
                    System.err.println ("Failed to write data block due to "
                                        + "IOException:");
                    ioe.printStackTrace ();
                    return wrote - SEG_OFFSET;
                }
            }
            return wrote - SEG_OFFSET;
        }
    }

    // read a block at offset and return size of
    // block or -1 on error
    // exact stream read done over at this level
    public int read_ahead (boolean convert, int off)
    {
        boolean newline = false;
        int prevchar = -1;

        long filesize = file.length ();
        // An offset past the end returns -1 in binary mode; at the end an empty block is built.
        // Netascii does not use the offset and reads until the stream ends.
        if (!convert && off > filesize) {
            return -1; // EOF
        }

        if (!convert) {
            // fill buffer with binary
            if ((int)(filesize - off) > jtftpd.SEGSIZE) {
                buffer = new byte[jtftpd.PKTSIZE];
            }
            else {
                buffer = new byte[(int)(filesize-off) + SEG_OFFSET];
            }
            byte[] tmp = new byte[buffer.length - SEG_OFFSET];
            int read;
            try {
                // read may return fewer bytes than requested, and that count is what the caller
                // adds to offset.
                read = fis.read (tmp);
            }
            catch (IOException ioe) {
                System.err.println ("Failed to read file due to IOException:");
                ioe.printStackTrace ();
                return -1;
            }
            int i;
            for (i = SEG_OFFSET; i < buffer.length; i++) {
                buffer[i] = tmp[i-SEG_OFFSET];
            }
            return read;
        }

        /* conversion is taking place */
        int c;
        // tmp holds one segment of payload; buffer adds the 4-byte header.
        byte[] tmp = new byte[jtftpd.SEGSIZE];
        int read = 0;
        while (read < tmp.length) {
            // Netascii output turns LF into CR LF and a bare CR into CR NUL. The CR goes out first
            // and newline makes the next pass emit the second byte without reading. Example:
            // "a\nb" becomes "a\r\nb", 4 bytes.
            if (newline) {
                if (prevchar == (int)'\n') {
                    c = '\n';
                }
                else {
                    c = '\0';
                }
                newline = false;
            }
            else {
                try {
                    c = fis.read ();
                }
                catch (IOException ioe) {
                    System.err.println ("Failed to read file due to "
                                        + "IOException:");
                    ioe.printStackTrace ();
                    break;
                }
                if (c == -1) {
                    break; // done
                }
                else if (c == (int)'\n' || c == (int)'\r') {
                    prevchar = c;
                    c = '\r';
                    newline = true;
                }
            }
            tmp[read] = (byte)c;
            read++;
        }
        // The packet is trimmed to what was produced, so fewer than 512 payload bytes marks the
        // final block.
        buffer = new byte[read + SEG_OFFSET];
        for (int i = SEG_OFFSET; i < buffer.length; i++) {
            buffer[i] = tmp[i-SEG_OFFSET];
        }
        return read;
    }

    /**
     * Codes not listed below give null; 105 is mapped to "End of file" alongside the standard
     * codes.
     */
    public String errtomsg(int err)
    {
        String msg = null;
        switch (err) {
        case EUNDEF:
            msg = "Undefined error code";
            break;
        case ENOTFOUND:
            msg = "File not found";
            break;
        case EACCESS:
            msg = "Access violation";
            break;
        case ENOSPACE:
            msg = "Disk full or allocation exceeded";
            break;
        case EBADOP:
            msg = "Illegal TFTP operation";
            break;
        case EBADID:
            msg = "Unknown transfer ID";
            break;
        case EEXISTS:
            msg = "File already exists";
            break;
        case ENOUSER:
            msg = "No such user";
            break;
        case 105:
            msg = "End of file";
            break;
        }
        return msg;
    }

    /**
     * Builds an ERROR packet: 0, 5, the code big-endian, the message in the platform default
     * charset, then a zero byte. Example: nak(1) sends "File not found" (14 bytes) in a 19-byte
     * packet. A send failure is only logged.
     */
    public void nak (int err)
    {
        String errmsg = errtomsg (err);
        byte[] errByte = errmsg.getBytes ();
        byte nakbuf[] = new byte[SEG_OFFSET + errByte.length + 1];
        nakbuf[0] = 0;
        nakbuf[1] = (byte)ERROR;
        nakbuf[2] = (byte)((err >>> 8) & 0xff);
        nakbuf[3] = (byte)(err & 0xff);
        int i;
        for (i = SEG_OFFSET; i < errByte.length + SEG_OFFSET; i++) {
            nakbuf[i] = errByte[i-SEG_OFFSET];
        }
        nakbuf[i] = 0;
        
        DatagramPacket nak = new DatagramPacket (nakbuf, nakbuf.length,
                                                 addr, port);
        try {
            dsock.send (nak);
        }
        catch (IOException ioe) {
            System.err.println ("Failed to NAK packet due to IOException:");
            ioe.printStackTrace ();
        }
    }        
}
