/*
 * Builds and parses SSH1 packets whose data is a single length-prefixed string. The stream and
 * copy constructors let the parent read the packet and then decode its data blob. The
 * type-and-text constructor goes the other way: it encodes the string, then sets length, random
 * padding and CRC in that order, since the padding size depends on the length.
 */
package com.cisco.nm.pal.cli.transport.ssh1;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/** 
 * Specific Sub-Class of SSHProtcolMessage, this type of packet contains a data of blob of
 *  message type string
 * 
 */ 
public class SSHMSGCommonMessage extends SSHProtocolMessage {
    // member variables
    private String messageString = null;
    
    //Constructors
    public SSHMSGCommonMessage(DataInputStream dIn) throws IOException {
        super(dIn);
        parseDataBlob(getPacketDataBlobStream());//data within data blob
    } 

    public SSHMSGCommonMessage(DataInputStream dIn, SSHSessionState sessObj) throws IOException {
        super(dIn, sessObj);
        parseDataBlob(getPacketDataBlobStream());//data within data blob
    }

    public SSHMSGCommonMessage(SSHProtocolMessage sshMsg) throws IOException {
        super(sshMsg);
        parseDataBlob(sshMsg.getPacketDataBlobStream());
    }
    
    /**
     * The blob is a 4-byte big-endian count followed by one byte per character, so "hello" gives 9
     * bytes. A null or empty message sets no blob.
     */
    public SSHMSGCommonMessage(byte msgType, String msg) throws IOException {
        ByteArrayOutputStream bufStream = null;
        DataOutputStream dataStream = null;
        byte[] buf = null;
        int len = 0;
        try {
            setPacketType(msgType);
            if (msg != null && msg.length() != 0) {
                messageString = new String(msg);
                bufStream = new ByteArrayOutputStream();
                dataStream = new DataOutputStream(bufStream);
                dataStream.writeInt(msg.length());//datablob contains first an int then the actual data
                dataStream.writeBytes(msg);
                setPacketDataBlob(bufStream.toByteArray());//encapsulate into packet
            }
    
            //set packet length
            len = getPacketDataBlobLength() + 1 + 4;
            setPacketLength(len);
    
            //compute padding now that length is set
            len = 8 - (getPacketLength() % 8);
            buf = new byte[len];
            SSHUtil.fillPadWithRandomData(buf);
            setPacketPaddingData(buf);
            setCRCValue(computeCRC());//now compute CRC
        } catch (IOException e) {
            SSHLogger.logger.debug("Error writing data to a buffer stream");
            throw e;
        }
    }

    /**
     * Reads the 4-byte count, then that many bytes, decoded with the platform default charset. A
     * count of zero leaves the message null. A negative count, or one larger than the blob minus
     * its 4-byte prefix, is rejected as an IOException before any allocation. An empty blob is not
     * read at all.
     */
    public void parseDataBlob(DataInputStream dIn) throws IOException {
        int dataStringLen = 0;
        byte[] dataString = null;
        try {
            if (getPacketDataBlobLength() > 0) {
                dataStringLen = dIn.readInt();//read datablob length
                if (dataStringLen == 0) {
                    SSHLogger.logger.debug("zero length message");
                } else if (dataStringLen < 0 || dataStringLen > getPacketDataBlobLength() - 4) {
                    throw new IOException("Invalid message length: " + dataStringLen);
                } else {
                    dataString = new byte[dataStringLen];
                    dIn.readFully(dataString, 0, dataStringLen);
                    messageString = new String(dataString);
                }
            }
        } catch (IOException e) {
            SSHLogger.logger.debug("Error reading packet data from the stream");
            throw e;
        }
    }//parseDataBlob 

    public String getDataBlobMessage() {
        return messageString;
    }//getDataBlobMessage

    @Override
    public String toString() {
        // The message and its character count are added only when a message was decoded or set.
        StringBuffer objState = new StringBuffer(super.toString());

        objState.append("\n-- Begin SSHCMSGCommonMessage Object State --");
        if (messageString != null) {
            objState.append("\nData message length(embedded in the data):" + messageString.length());
            objState.append("\nData:" + messageString);
        }
        objState.append("\n---- End of SSH Protocol Message Object State ----\n\n");

        return objState.toString();
    }//toString
}
