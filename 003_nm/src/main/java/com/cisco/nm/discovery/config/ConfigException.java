package com.cisco.nm.discovery.config;

import com.cisco.nm.discovery.exception.DiscoveryException;

/**
 * The  ConfigException class represent ConfigException is occured
 * This exception thrown when parsing.
 */

public class ConfigException extends DiscoveryException
{
    /**
     * cause may be null; ConfigReader passes null and keeps only the message.
     */
    public ConfigException(Throwable cause, String message)
    {
        super(cause, message);
    }
}
