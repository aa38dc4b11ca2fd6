/*
 * Reads buffer pool text from a stream and turns each parsed entry into a BufferPool appended to
 * the ModuleResource's pool list. The handler's two patterns and public fields describe what the
 * table parser extracts, while accept and consume run the parse and copy its results.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.system;

import com.cisco.nm.lib.scope.SerializedTableRegExpParser;
import com.cisco.nm.lib.scope.SerializedTableRegExpParserDef;

import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;

public class BufferPoolHandler implements SerializedTableRegExpParserDef {

    /**
     * Captures the pool number from the line that opens each pool's block.
     */
    public static final String _1 = "\\s+Buffer Pool:\\s+(\\d+).*";

    public int _poolNumber;

    /**
     * Captures five decimal counts in order: size, total, available, failures and low buffer
     * count.
     */
    public static final String _2 = "\\s+Size:(\\d+)\\s+Total:(\\d+)\\s+Available:(\\d+)\\s+Failures:\\s+(\\d+)\\s+Low Buffer Count:\\s+(\\d+).*";

    public int _size;
    public int _total;
    public int _available;
    public int _failures;
    public int _lowBufferCount;

    ModuleResource _modResource;

    public BufferPoolHandler() {
    }

    public BufferPoolHandler(ModuleResource modResource) {
        _modResource = modResource;
    }

    public void accept(InputStream in) throws Exception {
        try {
            // A fresh handler without a ModuleResource is handed to the parser as its definition,
            // separate from this instance.
            SerializedTableRegExpParser parser = new SerializedTableRegExpParser(new BufferPoolHandler());
            Vector v = parser.parse(in);

            Enumeration e = v.elements();
            while (e.hasMoreElements()) {
                consume(e.nextElement());
            }
        } catch (Exception e) {
            // Any failure, including from consume, is printed here and not rethrown.
            e.printStackTrace();
        }
    }

    public void consume(Object o) {
	// Each parsed element must be a BufferPoolHandler, or the cast fails.
	BufferPoolHandler data = (BufferPoolHandler) o;
	
	BufferPool bufferPool = new BufferPool(data._poolNumber);
	bufferPool._size = data._size;
	bufferPool._total = data._total;
	bufferPool._available = data._available;
	bufferPool._failures = data._failures;
	bufferPool._lowBufferCount = data._lowBufferCount;
	
	// Needs the instance built with a ModuleResource; the no-argument constructor leaves it null.
	_modResource._bufferPools.addElement(bufferPool);

    }
}
