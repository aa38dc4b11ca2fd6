package com.cisco.nm.pal.cli.transport;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.runner.CliCredentials;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.IllegalCharsetNameException;
import java.nio.charset.UnsupportedCharsetException;

/**
 * A character buffer that decodes received bytes with the device charset.
 * @see CliTransportCommunicator
 */
public class CliTransportCommunicatorCharBuffer implements CliTransportCommunicatorBuffer {
    private static final Charset DefaultCharset = Charset.forName("UTF-8");
    private char [] values = new char [2048];
    private CharsetDecoder charsetDecoder = null;
    private CharsetEncoder charsetEncoder = null;
    private CharBuffer outBuffer;
    private ByteBuffer inBuffer;
    private byte[] in = new byte [100];
    private boolean interpretBackspace;
    private boolean consumeAnsiCtrlSeqs;
    private boolean removeSpcBeforeCtrlSeq;
    private boolean interpretOver127 = false;

    private boolean normalizeCarriageReturnLineFeed = true;
    private boolean addedCR = false;
    
    private boolean inANSIctrlSeq = false;
    
    public CliTransportCommunicatorCharBuffer(CliCredentials cliCredentials)
        throws CliException {
        outBuffer = CharBuffer.wrap(values);
        inBuffer = ByteBuffer.wrap(in);
        // An empty limit with the mark at zero leaves inBuffer ready for the one-byte-at-a-time
        // writes in addToBuffer.
        inBuffer.limit(0); // Mark empty
        inBuffer.mark();   // But marked at the top

        // Cache the credential settings for the life of this buffer.
        interpretBackspace = cliCredentials.getCliInterpretBackspace();
        consumeAnsiCtrlSeqs = cliCredentials.getCliConsumeANSICtrlSeqs();
        removeSpcBeforeCtrlSeq = cliCredentials.getCliRemoveSpcBeforeCtrlSeq();
        this.normalizeCarriageReturnLineFeed = cliCredentials.getNormalizeCarriageReturnLineFeed();

        interpretOver127 = false;
        String charsetString = cliCredentials.getCliCharset();
        // Bytes with the high bit set count as text only when the charset name is exactly "UTF-8";
        // otherwise, as negative Java bytes, they fall into the control-byte branch and become
        // spaces.
        if (charsetString != null && charsetString.equals("UTF-8")){
            interpretOver127 = true;
        }

        setCharsetFromString(charsetString, cliCredentials.getDeviceId());
    }
    
    private void setCharsetFromString (String charsetString, String deviceNodeId)
    throws CliException {
        // With a null or blank charset, decoding uses UTF-8 and the encoder is left null. Invalid
        // or unmappable input becomes '?' in all cases rather than raising an error.
        if (charsetString == null || charsetString.trim().length() == 0) {
            charsetEncoder = null;
            charsetDecoder = DefaultCharset.newDecoder();
			charsetDecoder.replaceWith("\u003F");
            charsetDecoder.onMalformedInput(CodingErrorAction.REPLACE);
            charsetDecoder.onUnmappableCharacter(CodingErrorAction.REPLACE);
        } else {
            Charset charset = null;
            try {
                charset = Charset.forName(charsetString);
            } catch (IllegalCharsetNameException icne) {
                throw new CliException(
                    CliException.CliErrorCode.ERROR_CHARSET,
                    deviceNodeId,
                    "Illegal charset name: " + charsetString + ": " + icne.getMessage(), icne);
            } catch (UnsupportedCharsetException uce) {
                throw new CliException(
                    CliException.CliErrorCode.ERROR_CHARSET,
                    deviceNodeId,
                    "Unsupported charset: " + charsetString + ": " + uce.getMessage(), uce);
            }
            charsetEncoder = charset.newEncoder();
            charsetDecoder = charset.newDecoder();
			charsetDecoder.replaceWith("\u003F");
            charsetDecoder.onMalformedInput(CodingErrorAction.REPLACE);
            charsetDecoder.onUnmappableCharacter(CodingErrorAction.REPLACE);
        }
    }

    /**
     * @return the CharsetEncoder to use when encoding strings
     */
    public CharsetEncoder getCharsetEncoder() {
        return charsetEncoder;
    }
    
    /**
     * Add a byte array to the end of a buffer.
     * @param bytes a byte array to add
     * @param count the number of bytes to read
     */
    public synchronized void addToBuffer(byte[] bytes, int count) {
        for (int i = 0; i < count; i++)
            addToBuffer (bytes[i]);
    }

    /**
     * Add a byte to end end of the buffer.
     * @param d a byte to add
     */
    public void addToBuffer(byte d) {
        // @todo Should not this buffer up waiting for newline if ANSI sequence is not terminated?
        if (inANSIctrlSeq)
        {
            // Inside an escape sequence, every byte is dropped up to and including the first ASCII
            // letter (A-Z or a-z), which ends the sequence.
            if (d >= 65 && d <= 90 || d >= 97 && d <= 122)
            {
                inANSIctrlSeq = false;
            }
            return;
        }

        // Control bytes below 32, except tab, CR and LF, are handled here. Negative bytes also
        // land here unless interpretOver127 is set.
        if (d < 32 && !(d < 0 && interpretOver127) && d != 9 && d !=13 && d != 10)
        {
            // backspace removes the previous character
            if(d == 8 && interpretBackspace) {
                try {
                    removeLastElement();
                } catch (ArrayIndexOutOfBoundsException ex) {
                    // Already empty, no problem
                }
                return;
            }

            // Remove the ANSI control sequence from the data

            // start of sequence
            if (d == 27 && consumeAnsiCtrlSeqs) {
                inANSIctrlSeq = true;
                // Drop a space sent just before the ANSI control sequence.
                if (removeSpcBeforeCtrlSeq) {
                    try {
                        int b = getLastElement();
                        if (b == ' ')
                            removeLastElement();
                    } catch (ArrayIndexOutOfBoundsException ae) {
                    // Empty, no problem
                    }
                }
                return;
            }

            // anything else non-visible gets converted to a space
            d = ' ';
        }

        // addedCR records that the last byte kept was CR, so a following LF replaces it; for
        // example, CR LF is stored as a single LF. A lone CR is kept.
        if (normalizeCarriageReturnLineFeed) {
            if (d == 10) {
                if (addedCR) {
                    // drop the preceding CR so CR LF becomes LF
                    try {
                        removeLastElement();
                    } catch (ArrayIndexOutOfBoundsException ex) {
                        // Already empty, no problem
                    }
                    addedCR = false;
                }
            } else if (d == 13) {
                addedCR = true;
            } else {
                addedCR = false;
            }
        }

        // Holds only partial multibyte input; limit and position are rewound each time so any
        // leftover undecoded bytes stay at the front.
        inBuffer.limit(inBuffer.position() + 1);
        inBuffer.put(d);
        inBuffer.position(0); //limit is set higher, so this doesn't hurt
        CoderResult result = charsetDecoder.decode (inBuffer, outBuffer, false);
        // On overflow the char array doubles, keeping the decoded position, and decoding is
        // retried for the same pending input.
        if (result == CoderResult.OVERFLOW) {
            char[] newValues = new char[values.length*2];
            System.arraycopy (values, 0, newValues, 0, values.length);
            
            int oldLength = outBuffer.position();
            values = newValues;
            outBuffer = CharBuffer.wrap (values);
            outBuffer.position(oldLength);
            charsetDecoder.decode(inBuffer, outBuffer, false);
        }
        inBuffer.compact();
    }

    /**
     * Shrink the buffer back to its initial capacity if it has grown.
     */
    public synchronized void resetBuffer() {
        // As with the byte buffer, the length is set to zero whatever the capacity.
        if (values.length > 2048) {
            values = new char[2048];
            outBuffer = CharBuffer.wrap(values);
        }
        outBuffer.position(0);
    }

    public synchronized int getLastElement() {
        if (outBuffer.position() == 0) {
                throw new ArrayIndexOutOfBoundsException();
        }
        
        return values[outBuffer.position()-1];
    }
    
    public synchronized void removeLastElement() {
        if (outBuffer.position() != 0) {
            outBuffer.position(outBuffer.position()-1);
        } else {
            throw new ArrayIndexOutOfBoundsException();
        }
    }
    
    public synchronized void removeLastElements(int count) {
        if (count > outBuffer.position() || count < 0) {
                throw new ArrayIndexOutOfBoundsException();
        }
            
        outBuffer.position(outBuffer.position()-count);
    }
    
    /**
     * Remove the first specified number of elements in the buffer.
     * @param numElements number of elements to delete
     */
    public synchronized void removeFirstElements(int numElements) {
        if (numElements < 0) 
            throw new ArrayIndexOutOfBoundsException();
        // Counts larger than the content are limited to it, so over-removal empties the buffer
        // instead of throwing; only negative counts throw.
        numElements = Math.min(numElements, outBuffer.position());
        for (int i = 0; i < outBuffer.position() - numElements; i++) {
            values [i] = values [i + numElements];
        }
        outBuffer.position(outBuffer.position() - numElements);
    }
       
    /**
     * @return the string representation of the buffer
     */
    public synchronized String toString() {
        return new String(values, 0, outBuffer.position());
    }
        
    public synchronized int getRawLength() {
        return outBuffer.position();
    }
}
