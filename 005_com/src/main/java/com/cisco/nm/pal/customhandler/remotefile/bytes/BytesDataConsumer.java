package com.cisco.nm.pal.customhandler.remotefile.bytes;

import com.cisco.nm.pal.customhandler.remotefile.DataConsumer;
import com.cisco.nm.pal.customhandler.remotefile.ProvidedData;
import com.cisco.nm.pal.customhandler.remotefile.StreamPipe;
import com.cisco.nm.pal.handler.HandlerContext;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.pal.handler.HandlerProperties;
import com.cisco.nm.pal.run.ThreadLocalUtils;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Properties;

/**
 * An implementation of DataConsumer that puts the data into a pal parameter as a
 * java.nio.ByteBuffer object, the form that BytesDataProvider reads.
 */
public class BytesDataConsumer implements DataConsumer{

    /**
     * Configuration properties are not used by this consumer.
     */
    public BytesDataConsumer(Properties configProperties){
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
        long length = providedData.getNumBytes();
        ByteArrayOutputStream outputStream = (length >= 0 && length <= Integer.MAX_VALUE)
            ? new ByteArrayOutputStream((int)length) : new ByteArrayOutputStream();

        // Pipe data to output stream, no consumer timeout
        streamPipe.pipeData(providedData, handlerContext, outputStream, 0);

        handlerProperties.setObject(destParamName, ByteBuffer.wrap(outputStream.toByteArray()));
    }
}
