package com.cisco.nm.pal.cli.transport.ssh1;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.math.BigInteger;

import org.apache.log4j.Level;

/**
 * This class is an utility which contains the common functions to read and 
 * write data output streams.
 */
public class SSHStreamUtil {
	
    /**
     * Reads the BigInteger from the DataInputStream.
     * The 1st short is the bitLength of the BigInteger.
     * 
     * @param dataIStream inputStream
     * @return A BigInteger read from the stream
     * @throws IOException in case of read error
     */
    public static BigInteger readBigInt(DataInputStream dataIStream) throws IOException {
        int numBits   = 0;
        int numBytes  = 0;
        byte[] intBuf = null;

        //assemble BigInteger from MPINT
        numBits   = dataIStream.readUnsignedShort();
        numBytes  = (numBits +7)/8;
        intBuf    = new byte[numBytes+1];
        intBuf[0] = 0;
        dataIStream.readFully(intBuf, 1, intBuf.length-1);
        return new BigInteger(intBuf);
    }

    /**
     * Writes a given BigInteger to the given DataOutputStream 
     * with proper conversion, i.e., bitlength encoding to the
     * output stream, and remove the leading zero byte if one 
     * exists.
     *
     * @param bInt BigInteger
     * @param dataOStream  output stream
     * @throws IOException in case of write error 
     */
    public static void writeBigInt(BigInteger bInt, DataOutputStream dataOStream) throws IOException {
        int numBytes = 0;
        byte[] intBuf = null;

        numBytes = (bInt.bitLength() +7)/8;
        intBuf   = bInt.toByteArray();
        if (SSHLogger.logger.isEnabledFor(Level.DEBUG)) {
            SSHLogger.logger.debug("Length of the BigInt Array:"+ intBuf.length);
            SSHLogger.logger.debug("Num bytes:"+ numBytes + ":" + bInt.bitLength());
        }

        // write the bitLength of BigInteger as a 16 bit short 
        dataOStream.writeShort(bInt.bitLength());

        // write BigInteger as bigEndian byte array
        if (intBuf[0] == 0) {
            dataOStream.write(intBuf, 1, numBytes);
        }
        else {
            dataOStream.write(intBuf, 0, numBytes);
        }
    }
    
    /**
     * Reads token delimited by space or newline.
     * The input stream skips lead spaces, newlines.
     * It stops at the next space or newline.  If the
     * stream is null, null is returned.
     * @param dataInStream input data stream
     * @return String token
     * @throws IOException if read fails  
     */
    public static String readToken(DataInputStream dataInStream) throws IOException 
    {
        char readChar;
        boolean tokenBegin = false;
        StringBuffer tokenBuf = new StringBuffer();

        if (dataInStream == null)
            return null;
	
        do
        {
            readChar = (char) dataInStream.readByte();
            switch (readChar)
            {
                case ' ' :
                case '\n':
                    if (tokenBegin) 
                        return tokenBuf.toString();
                    
                    break;
                default:
                    tokenBegin = true;
                    tokenBuf.append(readChar);
                    break;
            }
        
        } while (true);
    }

}
