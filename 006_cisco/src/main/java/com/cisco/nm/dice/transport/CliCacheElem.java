/*
 * Holds cached CLI output as bytes in the platform default charset, stamped with the time it was
 * created.
 */
package com.cisco.nm.dice.transport;

class CliCacheElem
{
    byte[] _data;

    long _timestamp = System.currentTimeMillis();

    long getAge()
    {
        return System.currentTimeMillis() - _timestamp;
    }

    CliCacheElem(String data)
    {
        _data = data.getBytes();
    }
}
