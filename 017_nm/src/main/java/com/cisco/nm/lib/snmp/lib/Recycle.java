package com.cisco.nm.lib.snmp.lib;

import com.objectspace.jgl.Stack;

import java.util.Properties;

/**
* This class provides the <code>byte[]</code> buffers which are used by
* SNMP PDUs. Unused buffers are kept in size-bucketed caches, each limited
* by a configurable maximum, so they can be reused later on.
* The caches are cleared by <code>cleanup()</code> when no buffer was
* requested since the previous call.
* A buffer is returned to this pool using
* <code>public synchronized void recycle(byte[] buf)</code>.
*/

public class Recycle
{
  public Recycle()
  {
  }

  public void configure(Properties props)
  {
    _max256  = SnmpMain.getIntValue(props, "snmp.buffer.max256", 40);
    _max512  = SnmpMain.getIntValue(props, "snmp.buffer.max512", 40);
    _max1024 = SnmpMain.getIntValue(props, "snmp.buffer.max1024", 20);
    _max1500 = SnmpMain.getIntValue(props, "snmp.buffer.max1500", 10);
    _max2048 = SnmpMain.getIntValue(props, "snmp.buffer.max2048", 20);
  }

  public synchronized void cleanup()
  {
    // The caches are cleared only when no getBuffer call happened since the previous cleanup.
    // _current is only compared for equality, so wrap-around does no harm.
    if (_mark == _current)
      clear();
    else
      _mark = _current;
  }

  public synchronized void recycle(byte[] buf)
  {
    // Buffers go into the bucket at or below their length, so every cached buffer is at least as
    // long as its bucket size. A 700-byte buffer lands in the 512 cache.
    int bsize = buf.length;

    // Buffers under 256 bytes are dropped, and so is any buffer arriving when its bucket is full.
    if (bsize < 256)
      return;

    if (bsize < 512) {
      if (_cache256.size() < _max256)
        _cache256.push(buf);
    }
    else if (bsize < 1024) {
      if (_cache512.size() < _max512)
        _cache512.push(buf);
    }
    else if (bsize < 1500) {
      if (_cache1024.size() < _max1024)
        _cache1024.push(buf);
    }
    else if (bsize < 2048) {
      if (_cache1500.size() < _max1500)
        _cache1500.push(buf);
    }
    else {
      if (_cache2048.size() < _max2048)
        _cache2048.push(buf);
    }
  }

  public synchronized void clear()
  {
    _cache256.clear();
    _cache512.clear();
    _cache1024.clear();
    _cache1500.clear();
    _cache2048.clear();
  }

  /**
   * The result can be longer than len and may still hold old data, so callers must use len rather
   * than buf.length. For len 300 with the 512 cache empty, a buffer from the 1024 cache is
   * returned.
   */
  public synchronized byte[] getBuffer(int len)
  {
    _current++;
    if (len <= 256) {
      if (!_cache256.isEmpty()) {
        return (byte[])_cache256.pop();
      } else {
        if (!_cache512.isEmpty())
          return (byte[])_cache512.pop();
      }
      return new byte[256];
    } else if (len <= 512) {
             if (!_cache512.isEmpty()) {
               return (byte[])_cache512.pop();
             } else {
               if (!_cache1024.isEmpty())
                 return (byte[])_cache1024.pop();
             }
             return new byte[512];
    } else if (len <= 1024) {
             if (!_cache1024.isEmpty()) {
               return (byte[])_cache1024.pop();
             }
             return new byte[1024];
    } else if (len <= 1500) {
             if (!_cache1500.isEmpty()) {
               return (byte[])_cache1500.pop();
             }
             return new byte[1500];
    } else if (len <= 2048) {
             if (!_cache2048.isEmpty()) {
               return (byte[])_cache2048.pop();
             }
             return new byte[2048];
    }
    // Above 2048 bytes a new array of exactly len is always made, and no cache is used.
    return new byte[len];
  }

  Stack _cache256 = new Stack();
  Stack _cache512 = new Stack();
  Stack _cache1024 = new Stack();
  Stack _cache1500 = new Stack();
  Stack _cache2048 = new Stack();
  int _max256, _max512, _max1024, _max1500, _max2048;
  int _mark, _current;
}
