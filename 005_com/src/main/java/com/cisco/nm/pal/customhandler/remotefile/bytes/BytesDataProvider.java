/*
 * Serves a ByteBuffer held in an OBJECT-typed handler property as the source of a transfer.
 * provide looks the property up by name and checks that it exists, is OBJECT typed and holds a
 * ByteBuffer. It then wraps the buffer in an InputStream whose reads advance the buffer's own
 * position. The byte count passed on is the buffer's remaining bytes at that moment, so data
 * before the current position is not sent. dispose has nothing to release.
 */
package com.cisco.nm.pal.customhandler.remotefile.bytes;

import com.cisco.nm.pal.customhandler.remotefile.DataProvider;
import com.cisco.nm.pal.customhandler.remotefile.ProvidedData;
import com.cisco.nm.pal.handler.HandlerContext;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.pal.handler.HandlerProperties;
import com.cisco.nm.pal.run.ThreadLocalUtils;
import com.cisco.nm.util.types.Value;

import java.io.IOException;
import java.io.InputStream;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.Properties;

/**
 * An Implementation of DataProvider interface that takes bytes data out 
 * of the pal parameters
 */
public class BytesDataProvider implements DataProvider{
   
    /**
     * The configuration properties are not used.
     */
    public BytesDataProvider(Properties configProperties){
    }

    @Override
    public ProvidedData provide(String deviceId, 
            String sourceParamName, 
            ThreadLocalUtils threadLocalUtils, 
            HandlerContext handlerContext, 
            HandlerProperties handlerProperties) throws HandlerException{
        Value sourceValue = handlerProperties.getPropertyValue(sourceParamName);
        
        if (sourceValue == null){
            throw new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR, "Bytes data provider found no value for " + sourceParamName);
        }
       
        Value.ValueType valueType = sourceValue.getValueType();
        if (!valueType.equals(Value.ValueType.OBJECT)){
                throw new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR, "Bytes data provider : source value is not OBJECT");
        }
        
        Object object = sourceValue.asObject();
        if (!(object instanceof ByteBuffer)){
            throw new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR, "Bytes data provider : source value does not contain instance of java.nio.ByteBuffer");            
        }

        ByteBuffer byteBuffer = (ByteBuffer)object;
        InputStream inputStream = new ByteBufferInputStream(byteBuffer);
        // Reading through the stream consumes the caller's buffer, so after a full transfer its
        // remaining count is zero.
        return new ProvidedData(byteBuffer.remaining(), inputStream, 0);
    }
    
    @Override
    public void dispose(ProvidedData providedData)
            throws HandlerException
    {
    }


    // Custom input stream to extract the contents of a ByteBuffer
    private class ByteBufferInputStream extends InputStream {
        private ByteBuffer byteBuffer;
        
        public ByteBufferInputStream(ByteBuffer byteBuffer){
            this.byteBuffer = byteBuffer;
        }
        
        @Override
        public int available() throws IOException{
            // Reports the unread bytes between the buffer's position and its limit.
            return byteBuffer.remaining();
        }
        
        @Override
        public int read(byte [] b, int off, int len) throws IOException{
            try {
                // ByteBuffer.get transfers all len bytes or none, throwing
                // BufferUnderflowException when fewer remain. This method therefore never returns
                // a short count, and a caller that asks only for the remaining total, as
                // StreamPipe does, never hits the exception.
                byteBuffer.get(b, off, len);
                return len;
            } catch (BufferUnderflowException be){
                throw new IOException ("End of buffer: " + be.getMessage(), be);
            }
        }

        @Override
        public int read() throws IOException{
            try {
                // Masking maps the signed byte into 0 to 255, which keeps -1 free to signal the
                // end of the buffer.
                return byteBuffer.get() & 0x000000FF;                
            } catch (BufferUnderflowException be){
                return -1;
            }
        }
    }

}
