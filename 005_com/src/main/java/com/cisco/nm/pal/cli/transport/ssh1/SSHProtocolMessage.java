package com.cisco.nm.pal.cli.transport.ssh1;

import com.cisco.nm.pal.cli.transport.ssh1.crypto.CRC32;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.log4j.Level;

/**
 * SSHProtocolMessage is a SSH 1.5 packet data object that represents the 
 * base packet over the SSH wire.
 * 
 * The base SSH packet has the following format
 * <br>uint32 Packet Length
 * <br>rand[8-payload%8] Padding and Len 
 * <br>uint8 PacketType
 * <br> bytes[] Payload
 * <br> uint32 checksun
 */
public class SSHProtocolMessage implements SSHConstants
{
    /**
     * Anti-spoofing Cookie length in a SSH SMSG_PUBLICKEY message
     */
    public static final int ANTI_SPOOFING_COOKIE_LEN = 8;

    /**
     * Maximum packet length allowed by the SSH 1.5 protocol (256 kilobytes)
     */
    private static final int MAX_PACKET_LENGTH = 262144;

    /**
     * uint32 Packet Length 8*
     */
    private int packetLength = -1;

    /**
     * Pad Data (1-8)
     */
    private byte[] padData = null;

    /**
     * uint8 Packet Type
     */
    private byte packetType = -1;

    /**
     * Payload. Variable length data blob
     */
    private byte[] packetDataBlob = null;

    /**
     * uint32 Checksum
     */
    private int crcVal = -1;

    /**
     * Encrypted packet data blob, as last read from or written to the wire
     */
    private byte[] encrBlob = null;


    /**
     * Constructor for object SSHProtocolMessage
     */
    public SSHProtocolMessage() 
    {

    }

    /**
     * Reads an unencrypted SSH packet from the given data stream.
     * 
     * @param  dInStream <tt>DataInputStream</tt> 
     */
    public SSHProtocolMessage(DataInputStream dInStream) throws IOException
    {
        readSSHPacketFromTheStream(dInStream);
    }

    /**
     * Reads SSH packet data from the given data stream.
     * The packet data blob in decrypted in case encryption is turned
     * on in the given session state. It also validates the CRC checksum.
     * 
     * @param  dInStream <tt>DataInputStream</tt>
     * @param  sessObj session object <tt>SSHSessionState</tt>
     * @throws IOException if error in reading data from input stream
     */
    public SSHProtocolMessage(DataInputStream dInStream, 
            SSHSessionState sessObj) throws IOException
    {
        int padLen = 0;
        byte[] decrBlob = null;
        ByteArrayOutputStream tempBufStream = null;
        DataOutputStream tempDataOutStream = null;
        DataInputStream dataIn = null;

        if ((sessObj != null) && (sessObj.isEncryptionOn() == true)) 
        {
            SSHLogger.logger.debug("SSH Packet is encrypted");
            try 
            {
                //read the packet length to find out pad length
                packetLength = dInStream.readInt();
                if (packetLength < 5) 
                {
                    SSHLogger.logger.error("SSH Packet length is less than " +
                            "the minimum packet size");
                    throw new ProtocolProviderException(
                            SSH_ERROR_UKNOWN_PACKET_FORMAT,
                            "SSH Packet length is less than the " +
                            "minimum packet size");
                }
                if (packetLength > MAX_PACKET_LENGTH) 
                {
                    SSHLogger.logger.error("SSH Packet length exceeds " +
                            "the maximum packet size");
                    throw new ProtocolProviderException(
                            SSH_ERROR_UKNOWN_PACKET_FORMAT,
                            "SSH Packet length exceeds the " +
                            "maximum packet size");
                }
                padLen = 8 - (packetLength % 8);
                //now read the encrypted data blob
                encrBlob = 
                    new byte[packetLength + padLen];
                if (SSHLogger.logger.isEnabledFor(Level.DEBUG))
                {
                    SSHLogger.logger.debug("Packet Length:" + packetLength);
                    SSHLogger.logger.debug("Pad Length:" + padLen);
                    SSHLogger.logger.debug("Reading " + 
                            (packetLength + padLen) + " bytes " + 
                    "from data stream");
                }
                // it will read packetlength+padlen actually..
                dInStream.readFully(encrBlob, 0, encrBlob.length);
                //now decrypt the blob
                decrBlob = sessObj.decrypt(encrBlob);
                if (decrBlob == null) 
                {
                    SSHLogger.logger.error("Decryption failed on the incomming " +
                            "packet");
                    throw new ProtocolProviderException(
                            SSH_ERROR_DECRYPTION_FAILED,
                    "SSH Packet decryption failed");
                }
                //create a data stream from the decrypted data blob
                tempBufStream = new ByteArrayOutputStream();
                tempDataOutStream = new DataOutputStream(tempBufStream);
                tempDataOutStream.writeInt(packetLength);
                tempDataOutStream.write(decrBlob);
                dataIn = new DataInputStream(
                        new ByteArrayInputStream(tempBufStream.toByteArray()));
            } 
            catch (IOException e) 
            {
                SSHLogger.logger.debug("SSHProtocolMessage: ctor: Unable to " +
                        "read packet data from stream");
                throw e;
            }
        } else 
        {
            if (SSHLogger.logger.isEnabledFor(Level.DEBUG))
            {
                SSHLogger.logger.debug("SSH Packet is NOT encrypted");
            }
            dataIn = dInStream;
        }

        // now read the actual data as usual ...
        
        readSSHPacketFromTheStream(dataIn);
    }
    
    /**
     * Copy constructor.
     * 
     * @throws IOException if parameter sshMsg is null
     */
    public SSHProtocolMessage(SSHProtocolMessage sshMsg) 
        throws IOException
    {
        int len = 0;
        byte[] dBlob = null;
        
        if (sshMsg == null)
        {
            SSHLogger.logger.error("Invalid parameter passed to the " + 
                "SSHProtocolMessage");
            throw new ProtocolProviderException(
                SSH_ERROR_IMPLEMENTATION_ERROR,
                "null arguement");
        }
        
        this.packetLength = sshMsg.getPacketLength();
        len = sshMsg.getPacketPaddingLength();
        if (len > 0)
        {
            this.padData = new byte[len];      
            System.arraycopy(sshMsg.getPacketPaddingData(), 0, this.padData,
                0, this.padData.length);
        }
        this.packetType = sshMsg.getPacketType();
        dBlob = sshMsg.getPacketDataBlob();
        if ((dBlob != null) && (dBlob.length > 0))
        {
            this.packetDataBlob = new byte[dBlob.length];
            System.arraycopy(dBlob, 0,
                    this.packetDataBlob,
                    0,
                    this.packetDataBlob.length);
        }
        this.crcVal = sshMsg.getCRCValue();
    }

    /**
     * Reads the SSH packet from the stream -- all the packet data excluding
     * the packet length is checked for CRC.
     * 
     * @param dataIn input data stream to read the SSH packet from
     */
    private void readSSHPacketFromTheStream(DataInputStream dataIn)
        throws IOException
    {
        int padLength = 0;
        //now read rest of the packet data from the stream
        try 
        {
            packetLength = dataIn.readInt();
            if (packetLength < 5) 
            {
                SSHLogger.logger.warn("SSH Packet length is less than the minimum packet size");
                throw new ProtocolProviderException(
                        SSH_ERROR_UKNOWN_PACKET_FORMAT,
                "SSH Packet length is less than the minimum packet size");
            }
            if (packetLength > MAX_PACKET_LENGTH) 
            {
                SSHLogger.logger.warn("SSH Packet length exceeds the maximum packet size");
                throw new ProtocolProviderException(
                        SSH_ERROR_UKNOWN_PACKET_FORMAT,
                "SSH Packet length exceeds the maximum packet size");
            }
            
            padLength = 8 - (packetLength % 8);
            if (padLength > 0) {
                padData = new byte[padLength];
                dataIn.readFully(padData, 0, padLength);
            }
            packetType = dataIn.readByte();
            if (packetLength > 5) {
                packetDataBlob = new byte[packetLength - 5];
                dataIn.readFully(packetDataBlob);
            }
            crcVal = dataIn.readInt();

            int crcComputed = computeCRC();
            if (SSHLogger.logger.isEnabledFor(Level.DEBUG))
            {
                SSHLogger.logger.debug("Packet Len:" + packetLength);
                SSHLogger.logger.debug("Pad Length:" + padLength);
                SSHLogger.logger.debug("Packet Type:" + packetType);
                if (packetLength > 5) {
                    SSHLogger.logger.debug("Data blob length:" + (packetLength - 5));
                }
                SSHLogger.logger.debug("CRC Value in Packet:" + crcVal);
                SSHLogger.logger.debug("Computed CRC:" + computeCRC());
            }
            // check CRC
            if (crcComputed != crcVal) 
            {
                //not same fail the crc check
                SSHLogger.logger.warn("CRC Check failed: " + crcComputed + ":" + crcVal);
                throw new ProtocolProviderException(
                        SSH_ERROR_CRC_CHECK_FAILED,
                        "CRC Check failed on the incomming packet");
            }
        } catch (IOException e) 
        {
            SSHLogger.logger.warn("SSHProtocolMessage.readSSHPacketFromTheStream: Unable to read packet: " + e.getMessage());
            throw e;
        }
    }

    /**
     * @return packet data crc 32
     */
    protected int computeCRC()
    {
        byte[] crcBuf = null;
        int len = 0, curPos = 0;
        int crcComputed = 0;
        
        if (padData != null) {
            len += padData.length;
        }
        len++; // packet type is 1 byte
        if (packetDataBlob != null) {
            len += packetDataBlob.length;
        }
        crcBuf = new byte[len];
        if (padData != null && padData.length > 0) {
            System.arraycopy(padData, 0, crcBuf, 0, padData.length);
            curPos = padData.length;
        }
        crcBuf[curPos] = packetType;
        curPos++;
        if (packetDataBlob != null) {
            System.arraycopy(packetDataBlob, 0, crcBuf, curPos, packetDataBlob.length);
            curPos += packetDataBlob.length;
        }
        crcComputed = (int)CRC32.getValue(crcBuf, 0, crcBuf.length);
        return crcComputed;
    }

    /**
     * @return packet length
     */
    public int getPacketLength() 
    {
        return packetLength;
    }
    
    /**
     * Set packet length 
     * 
     * @param len new length of the packet
     */
    public void setPacketLength(int len)
    {
        if (len >= 0)
        {
            this.packetLength = len;
        }
    }

    /**
     * @return padding length
     */
    public int getPacketPaddingLength() 
    {
        if(this.padData==null)
        {
            return 0;
        }
        else
        {
            return this.padData.length;
        }
    }

    /**
     * @return pad data
     */
    public byte[] getPacketPaddingData() 
    {
        return this.padData;
    }

    /**
     * Set the packet padding data. You need to also set packet length using
     * setPacketLength() after setting the packet data
     *
     * @param pad new pad data
     */
    public void setPacketPaddingData(byte[] pad) 
    {
        if (pad != null && pad.length > 0) 
        {
            this.padData = new byte[pad.length];
            System.arraycopy(pad, 0, this.padData, 0, pad.length);
        }
    }

    /**
     * @return packet type
     */
    public byte getPacketType() 
    {
        return packetType;
    }

    /**
     * Set packet type
     * 
     * @param pType packet type.
     */
    public void setPacketType(byte pType)
    {
        this.packetType = pType;
    }

    /**
     * @return length of packet blob
     */
    public int getPacketDataBlobLength() 
    {
        if(this.packetDataBlob==null)
        {
            return 0;
        }
        else
        {
            return this.packetDataBlob.length;
        }
    }

    /**
     * @return packet data blob as byte array
     */
    public byte[] getPacketDataBlob() 
    {
        return this.packetDataBlob;
    }

    /**
     * @return packet data blob as byte array stream
     */
    public DataInputStream getPacketDataBlobStream() 
    {
        InputStream inStream = null;
        
        if (this.packetDataBlob != null && this.packetDataBlob.length > 0) 
        {
            inStream = new ByteArrayInputStream(this.packetDataBlob);
            return new DataInputStream(inStream);
        }
        return null;
    }

    /**
     * Set packet data blob. You need to also set packet length using
     * setPacketLength() after setting the packet data blob
     * 
     * @param dBlob new packet data blob
     */
    public void setPacketDataBlob(byte[] dBlob) 
    {
        if (dBlob != null && dBlob.length != 0)
        {
            this.packetDataBlob = new byte[dBlob.length];
            System.arraycopy(dBlob, 0, this.packetDataBlob, 0, dBlob.length);
        }
    }

    public int getCRCValue() 
    {
        return crcVal;
    }

    /**
     * Set CRC check sum value for the packet
     * 
     * @param computedCheckSum
     */
    public void setCRCValue(int computedCheckSum) 
    {
        crcVal = computedCheckSum;
    }

    /**
     * Writes the SSH packet on the data stream.
     * Data stream will not be encrypted.
     * 
     * @param dataOut output data stream to write SSH packet on
     */
    public void sendPacketOnOutputStream(DataOutputStream dataOut) 
    	throws IOException
    {
        try 
        {
            dataOut.writeInt(packetLength);
            if (padData == null || padData.length < 1 || padData.length > 8) 
            {
                SSHLogger.logger.debug("Invalid SSH packet pad length");
                throw new ProtocolProviderException(
                        SSH_ERROR_UKNOWN_PACKET_FORMAT,
                        "Invalid SSH packet pad length");
            }
            dataOut.write(padData, 0, padData.length);
            dataOut.writeByte(packetType);
            if (packetDataBlob != null && packetDataBlob.length > 0) 
            {
                dataOut.write(packetDataBlob, 0, packetDataBlob.length);
            }
            dataOut.writeInt(crcVal);
            dataOut.flush();

        } 
        catch (IOException e) 
        {
            SSHLogger.logger.error("Error sending packet data on the stream");
            throw e;
        }
    }

    /**
     * Writes the SSH packet on the data stream, encrypted with the
     * given session state.
     * 
     * @param dataOut output data stream to write SSH packet on
     * @param sessObj session object <tt>SSHSessionState</tt>
     * @throws IOException if error while writing data on the stream
     */
    public void sendPacketOnOutputStream(DataOutputStream dataOut, SSHSessionState sessObj) 
    	throws IOException
    {
        byte[] tempBuf = null;
        ByteArrayOutputStream tempBufStream = null;
        DataOutputStream tempDataOutStream = null;

        try 
        {
            tempBufStream = new ByteArrayOutputStream();
            tempDataOutStream = new DataOutputStream(tempBufStream);
            if (padData != null && padData.length > 0) 
            {
                tempDataOutStream.write(padData);
            }
            tempDataOutStream.writeByte(packetType);
            if (packetDataBlob != null && packetDataBlob.length > 0) 
            {
                tempDataOutStream.write(packetDataBlob);
            }
            tempDataOutStream.writeInt(crcVal);
            tempBuf = tempBufStream.toByteArray();
            encrBlob = sessObj.encrypt(tempBuf);
            dataOut.writeInt(packetLength);
            dataOut.write(encrBlob);
        } catch (IOException e) 
        {
            SSHLogger.logger.error("Error sending packet data on the stream");
            throw e;
        }
    }

    /**
     * Returns the object state
     * 
     * @return String object state
     */
    public String toString()
    {
        StringBuffer objState = new StringBuffer();

        objState.append("\n\n---- SSH Protocol Message Object State ----");
        objState.append("\nPacket Length:" + packetLength);
        objState.append("\nPadding Length:" + getPacketPaddingLength());
        if (padData != null) {
            objState.append("\nPad Data:" + SSHUtil.getOctetString(padData,padData.length));
        }
        objState.append("\nPacket Type:" + packetType);
        objState.append("\nData Blob Length:" + (packetLength - 5));
        if (packetDataBlob != null && packetDataBlob.length > 0) {
            objState.append("\nData Blob:" + SSHUtil.getOctetString(packetDataBlob,packetDataBlob.length));
        }
        objState.append("\nCRC Check:" + crcVal);
        objState.append("\n-- End of base header --");

        return objState.toString();
    }
}
