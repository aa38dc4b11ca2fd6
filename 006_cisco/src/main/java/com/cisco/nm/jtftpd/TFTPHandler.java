/*
 * Serves one TFTP transfer, on its own thread, for the client whose request packet it is given.
 * run takes the opcode, filename and mode from that packet and calls handleRead or handleWrite.
 * Both handlers first call goodFile, which confines the name to bootdir and opens the file into
 * fis or fos. They then exchange numbered data and acknowledgement packets with the client through
 * a socket of their own. The fields buffer and ackbuf hold the packet in progress, read_ahead and
 * write_behind move payload between buffer and the file, and run closes the streams once a handler
 * returns.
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

/**
 *Instances of this 'worker' class handle a TFTP connection with a single connecting host.
 */

class TFTPHandler extends Thread {

    /**
     * Indicates a read request.
     */
    public static final int RRQ = 1;
 
    /**
     * Indicates a write request.
     */
    public static final int WRQ = 2;

    /**
     * Indicates a data packet.
     */
    public static final int DATA = 3;

    /**
     * Indicates an acknowledgement.
     */
    public static final int ACK = 4;

    /**
     * Indicates an error.
     */
    public static final int ERROR = 5;

    /**
     * Byte positions in a packet: the opcode is read from its low byte at index 1 and names start
     * at 2. The payload begins after the four-byte header, at SEG_OFFSET.
     */
    public static final int OFFSET_REQUEST = 1;
    public static final int OFFSET_FILENAME = 2;
    public static final int OFFSET_PACKETNUM = 3;
    public static final int OFFSET_ERR = 3;
    public static final int OFFSET_ERRMSG = 4;
    public static final int SEG_OFFSET = 4;

    /**
     * Indicates an undefined error in transmission.
     */
    public static final int EUNDEF = 0;

    /**
     * Indicates that a file could not be found.
     */
    public static final int ENOTFOUND = 1;

    /**
     * Indicates that access to a file is denied.
     */
    public static final int EACCESS = 2;

    /**
     * Indicates that the disk is full or allocation exceeded.
     */
    public static final int ENOSPACE = 3;

    /**
     * Indicates an illegal TFTP operation.
     */
    public static final int EBADOP = 4;

    /**
     * Indicates an unknown transfer ID.
     */
    public static final int EBADID = 5;

    /**
     * Indicates that a file already exists.
     */
    public static final int EEXISTS = 6;

    /**
     * Indicates that no such user was found.
     */
    public static final int ENOUSER = 7;

    public static final int EEOF = 5;

    /**
     * Request packet that started this transfer; run parses its byte array.
     */
    DatagramPacket inp;
    DatagramSocket dsock;
    String bootdir;
    boolean logging;

    String mode;
    String filename;
    int port;
    InetAddress addr;
    int request;
    /**
     * Packet in progress: four header bytes followed by the payload. read_ahead reallocates it,
     * and so does each received data packet.
     */
    byte[] buffer;
    byte [] ackbuf;

    FileInputStream fis;
    FileOutputStream fos;

    File file;

    /**
     * Construct a TFTPHandler object to service the connection.
     *
     * @param inp a DatagramPacket that generated the connection.
     * @param bootdir a String indicating the chroot path for TFTP uploads and downloads.
     * @param logging whether requests and failures are logged to standard output.
     *
     * @throws SocketException if the DatagramSocket could not be created on any port.
     */
    public TFTPHandler(DatagramPacket inp, String bootdir, boolean logging) throws SocketException {
	this.inp = inp;
	this.bootdir = bootdir;
	this.logging = logging;
	fis = null;
	fos = null;
	// Created without a chosen port, so the system picks a free one and the transfer runs apart
	// from the listening socket.
	dsock = new DatagramSocket();
	// 516 bytes is the four-byte header plus a full 512-byte block.
	ackbuf = new byte[516];
    }

    /**
     * Services the connection of a TFTPHandler object.
     */
    public void run() {

	byte [] data;

	data = inp.getData();
	// Opcodes are two bytes and only the low one is read, so the bytes 0,1 give RRQ.
	request = data[OFFSET_REQUEST];
	port = inp.getPort();
	addr = inp.getAddress();
	int i;
	// Filename and mode are zero-terminated. For 0,1,"boot.cfg",0,"octet",0 the scan stops at
	// i=10, giving "boot.cfg", and then at k=16, giving "octet".
	for (i = 2; (i < data.length) && (data[i] != 0); i++);
	filename = new String(data, 2, i - 2);
	
	int k;
	for (k = i + 1; (k < data.length) && (data[k] != 0); k++);
	// mode is later compared with netascii exactly, case included; any other value is transferred
	// as raw bytes.
	mode = new String(data, i + 1, k - (i + 1));

	switch (request) {
	case RRQ:
	    if (logging) {
		System.out.println("Received READ REQUEST for " + filename + " in " + mode + " mode.");
	    }
	    handleRead();
	    break;
	case WRQ:
	    if (logging) {
		System.out.println("Received WRITE REQUEST for " + filename + " in " + mode + " mode.");
	    }
            handleWrite();
	    break;
	default:
	    if (logging) {
		System.out.println("Received bad request: " + request);
	    }
	    // An unknown opcode gets no reply, and no streams have been opened yet.
	    return;
	}

	// Reached after either handler returns, whether it succeeded or not, releasing whatever
	// goodFile opened.
	try {
	    if (fos != null) {
		fos.close();
	    }
	    if (fis != null) {
		fis.close();
	    }
	} catch (IOException ioe) {
	    System.err.println("Failed to close data streams.");
	}
    }

    /**
     * Handles a write request.
     *
     */
    public void handleWrite() {
	boolean convert = false;

	if (mode.equals("netascii")) {
	    convert = true;
	}

	int err;
	if ((err = goodFile()) != 0) {
	    if (logging) {
		System.out.println("Failed to handle write request for " + filename + ": " + errtomsg(err));
	    }
	    nak(err);
	    return;
	}

	// Block 0 is the ack that answers the write request. After each ack is built, the counter
	// moves to the data block now expected: ack 0 is sent, then DATA 1 is awaited.
	short block = 0;
	boolean acked;
	int size;

	do {
	    acked = false;
	    ackbuf[0] = 0;
	    ackbuf[1] = ACK;
	    ackbuf[2] = (byte)(block >>> 8 & 255);
	    ackbuf[3] = (byte)(block & 255);
	    block++;

	    // Sends the current ack, then reads packets until DATA with the expected number arrives.
	    // Other packets, including a repeat of the previous block, are dropped without leaving the
	    // inner loop. No timeout is set yet, so each receive waits until a packet comes.
	    while (!acked) {
		acked = false;
		DatagramPacket ap = new DatagramPacket(ackbuf, ackbuf.length, addr, port);
		try {
		    dsock.send(ap);
		} catch (IOException ioe) {
		    System.err.println("Failed to ack block due to IOException:");
		    ioe.printStackTrace();
		    return;
		}
		
		while (true) {
		    byte[] tmp = new byte[516];
		    DatagramPacket datap = new DatagramPacket(tmp, tmp.length);
		    try {
			dsock.receive(datap);
		    } catch (IOException ioe) {
			System.err.println("Failed to receive data packet due to IOException:");
			ioe.printStackTrace();
			return;

		    }
		    
		    // Copies only the received bytes, so buffer.length minus four is this block's payload
		    // size.
		    buffer = new byte[datap.getLength()];
		    tmp = datap.getData();
		    for (int i = 0; i < buffer.length; i++) {
			buffer[i] = tmp[i];
		    }
		    
		    // An ERROR packet from the client ends the transfer without a reply.
		    if (buffer[OFFSET_REQUEST] == ERROR) {
			if (logging) {
			    System.out.println("Error in data packet: " + errtomsg(buffer[OFFSET_ERR]));
			}
			return;
		    }

		    if (buffer[OFFSET_REQUEST] == DATA) {
			// The block number is big-endian in bytes 2 and 3. Casting to short lets it match the
			// short counter after that counter passes 32767.
			short datablock = (short)(((buffer[2] & 0xff) << 8 | (buffer[3] & 0xff)));
			if (datablock == block) {
			    acked = true;
			    break;
			}
			else if (datablock == (block - 1)) {
			    acked = false;
			}
		    }
		}
	    }

	    // The payload-size check both catches write failures and ends the loop. A 1000-byte upload
	    // arrives as 512 then 488 bytes, and 488 stops the loop.
	    size = write_behind(convert);
	    if (size != buffer.length - SEG_OFFSET) {
		if (size < 0) {
		    // errtomsg maps 105 to End of file, and nak places 105 in the packet's code field.
		    nak(105);
		}
		else {
		    nak(ENOSPACE);
		}
		System.err.println("Failed to write file.");
		return;
	    }
	} while (size == 512);

	// Acknowledges the final short block; block already holds its number.
	ackbuf[0] = 0;
	ackbuf[1] = ACK;
	ackbuf[2] = (byte)(block >>> 8 & 255);
	ackbuf[3] = (byte)(block & 255);
	DatagramPacket ap = new DatagramPacket(ackbuf, ackbuf.length, addr, port);

	try {
	    dsock.send(ap);
	} catch (IOException ioe) {
	    System.err.println("Failed to ack last packet due to IOException:");
	    ioe.printStackTrace();
	    return;
	}
	byte[] tmp = new byte[516];
	DatagramPacket datap = new DatagramPacket(tmp, tmp.length);
	try {
	    // Waits up to five seconds for a repeat of the last block, which means the client missed
	    // the final ack. A timeout raises an InterruptedIOException subtype and ends the transfer
	    // normally.
	    dsock.setSoTimeout(5000);
	    dsock.receive(datap);
	} catch (InterruptedIOException iioe) {
 
	    return;
 
	} catch (IOException ioe) {
	    System.err.println("Failed to receive last data packet due to IOException:");
	    ioe.printStackTrace();
	    return;
	}
 
	tmp = datap.getData();
	buffer = new byte[datap.getLength()];
	for (int i = 0; i < buffer.length; i++) {
	    buffer[i] = tmp[i];
	}
	if (buffer[OFFSET_REQUEST] == DATA) {
	    short datablock = (short)(((buffer[2] & 0xff) << 8 | (buffer[3] & 0xff)));
	    // Resends the final ack once for a repeated last block.
	    if (block == datablock) {
		try {
		    dsock.send(ap);
		} catch (IOException ioe) {
		    System.err.println("Failed to send lost ACK due to IOException:");
		    ioe.printStackTrace();
		    return;
		}
	    }
	}
    }

    /**
     * Handles a read request.
     */
    public void handleRead() {

	boolean convert = false;

	if (mode.equals("netascii")) {
	    convert = true;
	}

	int err;
	if ((err = goodFile()) != 0) {
	    if (logging) {
		System.out.println("Failed to handle read request for " + filename + ": " + errtomsg(err));
	    }
	    nak(err);
	    return;
	}

	// Data blocks are numbered from 1.
	short block = 1;
	int size;
	// Counts the bytes reported by read_ahead; read_ahead compares it with the file length.
	int offset = 0;

	do {
	    boolean acked = false;
	    // read_ahead rebuilds buffer with room for the header and returns the payload size. It
	    // returns -1 once offset reaches the file length or a read fails, and that is answered
	    // with error 105, ending the transfer.
	    size =  read_ahead(convert, offset);
	    if (size < 0) {
		nak(105);
		return;
	    }
	    offset += size;

	    buffer[0] = 0;
	    buffer[1] = DATA;
	    buffer[2] = (byte)(block >>> 8 & 255);
	    buffer[3] = (byte)(block & 255);

	    // One packet is built per block and re-sent unchanged until it is acknowledged.
	    DatagramPacket outp = new DatagramPacket(buffer, buffer.length, addr, port);

	    // Sends the block, then reads packets until the matching ACK arrives. Other packets,
	    // including an ack of the previous block, are read and dropped while waiting.
	    while (!acked) {
		try {
		    dsock.send(outp);
		} catch (IOException ioe) {
		    System.err.println("Failed to send to host due to IOException.");
		    ioe.printStackTrace();
		    return;
		}
		while(true) {
		    DatagramPacket ap = new DatagramPacket(ackbuf, ackbuf.length);
		    try {
			dsock.receive(ap);
		    } catch (IOException ioe) {
			System.err.println("Received IOException reading acknowledgement packet.");
			ioe.printStackTrace();
			return;
		    }
		    
		    // getData returns the array the packet was built on, so ackbuf stays the same 516-byte
		    // buffer.
		    ackbuf = ap.getData();
		    
		    if (ackbuf[1] == ERROR) {
			int i;
			// An ERROR packet's message starts at byte 4 and runs to its zero byte.
			for (i = 4; (i < ackbuf.length) && (ackbuf[i] != 0); i++);
			
			String msg = new String(ackbuf, 4, i - 4);
			if (logging) {
			    System.out.println("Error in acknowledgement: " + msg);
			}
			return;
		    }
		    
		    if (ackbuf[1] == ACK) {
			short ack_block = (short)(((ackbuf[2] & 0xff) << 8 | (ackbuf[3] & 0xff)));
			if (ack_block == block) {
			    acked = true;
			    break;
			}
			else if (ack_block ==  (block - 1)) {
			    acked = false;
			}
		    }
		}
	    }
	    // A payload under 512 bytes is the last block; a full one means more follow.
	    block++;
	} while (size == 512);
    }

    /**
     * Not meant to be called by user, checks for a valid filename and then opens the file.
     */
    public int goodFile() {

	// Returns 0 after opening fis for RRQ or fos for WRQ. Otherwise it returns a TFTP error code
	// and opens no stream.
	String ps = File.separator;

	// Any parent-directory segment inside the name is refused before the filesystem is consulted.
	if ((filename.indexOf("/../") > -1) ||
	    (filename.indexOf(ps + ".." + ps) > -1)) {
	    return EACCESS;
	}
	else if (filename.startsWith("/")) {
	    // An absolute name passes only when bootdir is one character long, such as "/", or when
	    // the name equals bootdir and ends with "/". With bootdir "/tftp", the name "/tftp/a" gets
	    // EACCESS here.
	    if (bootdir.length() != 1 && !(filename.equals(bootdir) && filename.endsWith("/"))) {
		return EACCESS;
	    }

	    file = new File(filename);
	    if (!isInBootdir(file)) {
		return EACCESS;
	    }
	    // The file must already exist, be readable and be a regular file even for a write request,
	    // so writes only replace existing files.
	    if (!file.exists()) {
		return ENOTFOUND;
	    }
	    if (!file.canRead()) {
		return EACCESS;
	    }
	    if (!file.isFile()) {
		return ENOTFOUND;
	    }
	    if (request == WRQ) {
		if (!file.canWrite()) {
		    return EACCESS;
		}
	    }
	}
	else if (filename.startsWith("../") ||
		 filename.startsWith(".." + ps)) {
	    return EACCESS;
	}
	else {
	    // Relative names are joined to bootdir and then pass through the same checks as absolute
	    // ones.
	    String pathname = bootdir + "/" + filename;
	    file = new File(pathname);
	    if (!isInBootdir(file)) {
		return EACCESS;
	    }
	    if (!file.exists()) {
		return ENOTFOUND;
	    }
	    if (!file.canRead()) {
		return EACCESS;
	    }
	    if (!file.isFile()) {
		return ENOTFOUND;
	    }
	    if (request == WRQ) {
		if (!file.canWrite()) {
		    return EACCESS;
		}
	    }
	}
	try {
	    if (request == RRQ) {
		fis = new FileInputStream(file);
	    }
	    if (request == WRQ) {
		// FileOutputStream truncates the existing file, so the upload replaces its old contents.
		fos = new FileOutputStream(file);
	    }
	    return 0;
	} catch (FileNotFoundException fnfe) {
	    return ENOTFOUND;
	}
    }

    /**
     * Checks that the given file resolves to a location below the boot directory.
     */
    private boolean isInBootdir(File f) {
	try {
	    // Canonical paths resolve symbolic links and "..". The trailing separator keeps a sibling
	    // such as /tftpboot from matching a base of /tftp. Any IOException counts as outside.
	    String base = new File(bootdir + "/").getCanonicalPath();
	    if (!base.endsWith(File.separator)) {
		base = base + File.separator;
	    }
	    return f.getCanonicalPath().startsWith(base);
	} catch (IOException ioe) {
	    return false;
	}
    }

    /** 
     * Not meant to be called by user, writes buffer to file.
     */
    public int write_behind(boolean convert) {
	// Returns the number of payload bytes handled, which handleWrite compares with the block's
	// payload length.
	long fsize;
	if (!convert) {
	    byte[] tmp = new byte[buffer.length - 4];
	    // Binary mode measures how much the file on disk grows across the write, so a failed write
	    // shows up as a shortfall.
	    fsize = file.length();
	    for (int i = 4; i < buffer.length; i++) {
		tmp[i - 4] = buffer[i];
	    }
	    try {
	       	fos.write(tmp);
	    } catch (IOException ioe) {
		System.err.println("Failed to write data block due to IOException:");
		ioe.printStackTrace();
	    }
	    return (int)(file.length() - fsize);
	}
	else {
	    int i;
	    for (i = 4; i < buffer.length; i++) {
		// Netascii turns each CR LF pair into a single LF. The count returned is of input payload
		// bytes consumed, so a full block still returns 512.
		if (buffer[i] == 0x0d) {
		    if (buffer[i + 1] == 0x0a) {
			try {
			    fos.write(0x0a);
			    i++;
			    continue;
			} catch (IOException ioe) {
			    System.err.println("Failed to write data block due to IOException:");
			    ioe.printStackTrace();
			    return i - 4;
			}
		    }
		    else if (buffer[i + 1] == 0) {
			continue;
		    }
		}
		try {
		    fos.write(buffer[i]);
		} catch (IOException ioe) {
		    System.err.println("Failed to write data block due to IOException:");
		    ioe.printStackTrace();
		    return i - 4;
		}
	    }
	    return (i - 4);
	}
    }

    /** 
     * Not meant to be called by user, reads the file into the buffer.
     */
    public int read_ahead(boolean convert, int off) {
	// Fills buffer with four free header bytes and the next block, returning the payload length.
	// It returns -1 when off is at or past the file length, or when a binary read fails.
	int c = 0, i;
	long filesize;
	byte[] tmp;

	int prevchar = -1;
	boolean newline = false;

	filesize = file.length();

	if (off >= filesize) {
	    return -1;
	}

	if (!convert) {
	    // Binary blocks hold min(512, remaining) bytes: a 700-byte file at off 512 gives a
	    // 192-byte buffer with 188 payload bytes.
	    if ((int)(filesize - off) > 512) {
		buffer = new byte[512 + 4];
	    }
	    else {
		buffer = new byte[(int)(filesize - off) + 4];
	    }
	    tmp = new byte[buffer.length - 4];
	    int read;
	    try {
		read = fis.read(tmp);
	    } catch (IOException ioe) {
		System.err.println("Failed to read file due to IOException:");
		ioe.printStackTrace();
		return -1;
	    }
	    for (i = 4; i < buffer.length; i++) {
		buffer[i] = tmp[i - 4];
	    }
	    return read;
	}
	else {
	    // Netascii sends each LF or CR of the file as CR, followed on the next pass by LF or NUL,
	    // so the bytes a LF b become a CR LF b. Reading stops at 512 output bytes or at end of
	    // file.
	    tmp = new byte[512];
	    for (i = 0; i < tmp.length; i++) {
		if (newline) {
		    if (prevchar == 0x0a) {
			c = 0x0a;
		    }
		    else {
			c = 0;
		    }
		    newline = false;
		}
		else {
		    try {
			c = fis.read();
		    } catch (IOException ioe) {
			System.err.println("Failed to read file due to IOException:");
			ioe.printStackTrace();
			break;
		    }
		    if (c == -1) {
			break;
		    }
		    else if ((c == 0x0a) || (c == 0x0d)) {
			prevchar = c;
			c = 0x0d;
			newline = true;
		    }
		}
		tmp[i] = (byte)c;
	    }
	    buffer = new byte[i + 4];
	    for (int j = 4; j < buffer.length; j++) {
		buffer[j] = tmp[j - 4];
	    }
	    return i;
	}
    }

    /**
     * Translates error codes to error messages.
     */
    public String errtomsg(int err) {
	// Codes outside the listed ones give null. 105 is the end-of-file code both handlers send.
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
     * NAKs a connection with an error message.
     */
    public void nak(int err) {

	String errmsg = errtomsg(err); 
	int i;
	byte[] errByte = errmsg.getBytes();
	byte[] nakbuf;

	// Error packet layout: 0, 5, the code as two big-endian bytes, the message bytes in the
	// default charset, then a zero terminator. Code 1, for example, gives 0,5,0,1,"File not
	// found",0.
	nakbuf = new byte[OFFSET_ERRMSG + errByte.length + 1];
	nakbuf[0] = 0;
	nakbuf[1] = ERROR;
	nakbuf[2] = (byte)(err >>> 8 & 255);
	nakbuf[3] = (byte)(err & 255);
	for (i = 4; i < errByte.length + 4; i++) {
	    nakbuf[i] = errByte[i - OFFSET_ERRMSG];
	}

	nakbuf[i] = 0;
	DatagramPacket nak = new DatagramPacket(nakbuf, nakbuf.length, addr, port);
	try {
	    dsock.send(nak);
	} catch (IOException ioe) {
	    System.err.println("Failed to NAK packet due to IOException:");
	    ioe.printStackTrace();
	}
    }
}
