package com.cisco.nm.pal.customhandler.remotefile.literal;

import com.cisco.nm.pal.customhandler.remotefile.DataConsumer;
import com.cisco.nm.pal.customhandler.remotefile.ProvidedData;
import com.cisco.nm.pal.customhandler.remotefile.StreamPipe;
import com.cisco.nm.pal.handler.HandlerContext;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.pal.handler.HandlerProperties;
import com.cisco.nm.pal.run.ThreadLocalUtils;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.Properties;

/**
 * An implementation of DataConsumer that accepts data to a literal
 * string output parameter.
 */

public class LiteralDataConsumer implements DataConsumer{

    // An option on the literal consumer is the character set.  This option
    // controls how bytes are interpreted in the literal output.  This is
    // an option because the resulting type is always a string and strings 
    // represent a character set.
    
    public static String DEST_LITERAL_CHARSET = 
        "remoteFileOperationHandler.DEST_LITERAL_CHARSET";
    /**
     * An empty or blank value means the platform default charset is used when decoding.
     */
    public static String DEFAULT_DEST_LITERAL_CHARSET = ""; // Means use platform default

    private String destLiteralCharset = DEFAULT_DEST_LITERAL_CHARSET;
    

    public LiteralDataConsumer(Properties configProperties){
        destLiteralCharset = 
            configProperties.getProperty(DEST_LITERAL_CHARSET, DEFAULT_DEST_LITERAL_CHARSET);
    }

    @Override
    public void consume(String deviceId, 
            StreamPipe streamPipe,
            ProvidedData providedData, 
            String destParamName, 
            ThreadLocalUtils threadLocalUtils, 
            HandlerContext handlerContext, 
            HandlerProperties handlerProperties) throws HandlerException
    {
        // If the size is known and we can create a byte array output stream
        // of that size, do it.
        long length = providedData.getNumBytes();
        
        ByteArrayOutputStream outputStream = null;
        // The declared size is used as the initial capacity so the array is not grown repeatedly;
        // for example, 5000 bytes gives a 5000-byte array.
        if (length >= 0){
            // The capacity is clamped to the int range because ByteArrayOutputStream takes an int
            // capacity.
            if (length <= Integer.MAX_VALUE){
                outputStream = new ByteArrayOutputStream((int)length );
            } else {
                // Not likely to work, but give it a try
                outputStream = new ByteArrayOutputStream(Integer.MAX_VALUE);                
            }
        } else {
            // Size unknown, use the default initial size.
            outputStream = new ByteArrayOutputStream();
        }
        
        // Pipe data to output stream, no consumer timeout
        streamPipe.pipeData(providedData, handlerContext, outputStream, 0); 
        // Convert output stream back to literal
        String literalString = null;
        // An unknown charset name throws at this point, after the whole transfer has already
        // finished.
        if (destLiteralCharset != null && destLiteralCharset.trim().length() > 0 ) {
            literalString = 
                new String(outputStream.toByteArray(), Charset.forName(destLiteralCharset));
        } else {
            // Use default character set for platform
            literalString = 
                new String(outputStream.toByteArray());
        }
        
        // The result is always a String, so binary input is decoded as text using the chosen
        // charset.
        handlerProperties.setProperty(destParamName, literalString);       
    }
}
