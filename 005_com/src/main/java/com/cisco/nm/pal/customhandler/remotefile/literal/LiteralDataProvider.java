/*
 * Serves a string handler property as a transfer source by encoding it to UTF-8 and reading it
 * from memory; a missing property fails with a HandlerException naming the parameter, and dispose
 * has nothing to release.
 */
package com.cisco.nm.pal.customhandler.remotefile.literal;

import com.cisco.nm.pal.customhandler.remotefile.DataProvider;
import com.cisco.nm.pal.customhandler.remotefile.ProvidedData;
import com.cisco.nm.pal.handler.HandlerContext;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.pal.handler.HandlerProperties;
import com.cisco.nm.pal.run.ThreadLocalUtils;
import com.cisco.nm.util.StringUtilities;
import com.cisco.nm.util.types.Value;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Properties;

/**
 * An implementation of DataProvider interface that pulls literal
 * data from a pal parameter
 */
public class LiteralDataProvider implements DataProvider{
   
    /**
     * The configuration properties are not used.
     */
    public LiteralDataProvider(Properties configProperties){
    }

    @Override
    public ProvidedData provide(String deviceId, 
            String sourceParamName, 
            ThreadLocalUtils threadLocalUtils, 
            HandlerContext handlerContext, 
            HandlerProperties handlerProperties) throws HandlerException{
        Value sourceValue = handlerProperties.getPropertyValue(sourceParamName);
        
        if (sourceValue == null){
            throw new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR, "Literal data provider found no value for " + sourceParamName);
        }
        
        // convert the string to UTF-8 bytes
        byte [] bytes = StringUtilities.stringAsUTF8Bytes(sourceValue.asString());
        
        // create an input stream from bytes
        InputStream inputStream = new ByteArrayInputStream(bytes);
        
        // The byte count is the UTF-8 length, not the character count; a one-character string
        // holding an accented letter such as é gives 2 bytes.
        return new ProvidedData(bytes.length, inputStream, 0);                
    }
    
    @Override
    public void dispose(ProvidedData providedData)
            throws HandlerException
    {
    }
}
