package com.cisco.nm.dcm.cs.platform.util.buffer;

import com.cisco.nm.dcm.cs.platform.util.DataSet;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

/** Class to manage the CircularBuffers by name.
*/
public class CircularBufferManager {

	/** Property for default buffer size -
		use System.setProperty to set */
	private static final String CB_DEFAULT_SIZE = "dcm.cb.default.size";
	
	/** Default buffer size.
	*/
	private static int defaultSize = 0;
		
	public CircularBufferManager() {
		String sizeStr = System.getProperty(CB_DEFAULT_SIZE);
		int size = -1;
		if ( sizeStr != null ) {
			try {
				size = Integer.parseInt(sizeStr);
			} catch ( Exception e) {
			}
		}
		// Writes the static default from every construction; a missing, unreadable or negative
		// property gives 100, while 0 is kept.
		CircularBufferManager.defaultSize = (size<0) ? 100 : size;
		bufferList = new Hashtable();
	}

	/**
	 * Declared after the other statics it uses; those are constants or are assigned by the
	 * constructor itself.
	 */
	private static CircularBufferManager cbm = new CircularBufferManager();

	/** List of CirculaBuffers held in this manager.
	*/
	private Hashtable bufferList;

	private static final String OUT_OF_MEM_ERR_MSG = "... \n" +
		"Running of out memory when dumping circular buffer.  " +
		"Truncating the circular buffer.";

	/** Static method to get CircularBufferManager.
	*/
	public static CircularBufferManager getCircularBufferManager() {
		return cbm;
	}

	/** Method to get Default Buffer Size.
	*/
	public static int getDefaultSize(String sizeProp) {
		return getDefaultSize(sizeProp, defaultSize);
	}

	/** Method to get Default Buffer Size with property, and default size.
	*/
	public static int getDefaultSize(String sizeProp, int defSize) {
		String sizeStr = System.getProperty(sizeProp);
		int size = -1;
		if ( sizeStr != null ) {
			try {
				size = Integer.parseInt(sizeStr);
			} catch ( Exception e) {
			}
		}

		// A negative or unreadable property falls back to the given default, 0 is kept.
		if (size < 0) size = defSize;		
		return size;
	}

	/** Method to get Circular Buffer given the name and 
		Buffer size property.
	*/
	public CircularBuffer getCircularBuffer(String name, String sizeProp) {
		return getCircularBuffer(name, getDefaultSize(sizeProp), true);
	}

	/** Method to get Circular Buffer given the name and 
		Buffer size.
	*/
	public CircularBuffer getCircularBuffer(String name, int size) {
		return getCircularBuffer(name, size, true);
	}

	/** Method to register the circular buffer.
	*/
	public void register(String name, CircularBuffer buffer) {
		// Replaces any buffer already under that name.
		bufferList.put(name, buffer);
	}

	/** Method to get Default Circular Buffer Object.
	*/
	public CircularBuffer getCircularBuffer(String name) {
		return getCircularBuffer(name, defaultSize);
	}

	/** Method to get Default Circular Buffer Object.
	*/
	public CircularBuffer getCircularBuffer(String name, boolean force) {
		return getCircularBuffer(name, defaultSize, force);
	}

	/** Method to get Circular Buffer given the name and 
		Buffer size.
	*/
	private CircularBuffer getCircularBuffer(String name, int size, boolean force) {
		// Hashtable throws on a null name.
		synchronized (bufferList) {
		CircularBuffer cb = (CircularBuffer)bufferList.get(name);		

		// If not found in bufferList, create new and insert into bufferList.
		if ( cb == null && force ) {
				// Check and insert run under the table's lock, so one buffer is created per name.
				cb = new CircularBuffer(size);
				bufferList.put(name, cb);
				return cb;
		}
		return cb;
		}
	}

	/** Method to get string representation of all Circular Buffers.
	*/
	public String allBufferDataToString() {
		StringBuffer result = new StringBuffer("");
		Iterator itr = bufferList.entrySet().iterator();
		while (itr.hasNext())
		{ 
			Map.Entry entry = (Map.Entry)itr.next();
            CircularBuffer buffer = (CircularBuffer)entry.getValue();

			if (buffer != null) {
				try {
					result.append("\n").append(entry.getKey()).append(" ::");
					result.append(" Buffer Size = ").append(buffer.getSize());
					// Prints every entry, not just the default dump size.
					result.append("\n").append(buffer.toString(buffer.getSize()));
				} catch ( OutOfMemoryError oe ) {
					try {
						// free room at the end of the result.
						result.delete(result.length() - OUT_OF_MEM_ERR_MSG.length(), result.length());
						// and mark it as truncated.
						result.append(OUT_OF_MEM_ERR_MSG);
					} catch ( Exception e1) {
					}
				}
			}
		}
		
		return result.toString();
	}

	/** Method to get Circular Buffer information.
	*/
	public DataSet getBufferList() {
		DataSet dataSet = new DataSet();
		// The first put acts as a header row of column names.
		dataSet.put("BufferName", "BufferSize");
        Iterator it = bufferList.entrySet().iterator();
        while (it.hasNext())
        {
			Map.Entry entry = (Map.Entry)it.next();
            CircularBuffer cb = (CircularBuffer)entry.getValue();
			// Breaks if the DataSet keeps one value per key and a buffer is named "BufferName".
			dataSet.put(entry.getKey(), new Integer(cb.getSize()));
		}

		return dataSet;
	}

	public void dumpBufferList() {
		DataSet ds = getBufferList();
		System.out.println(ds.toString());
	}

	/** Method to dump all circular buffers.
	*/
	public void dumpCircularBuffers() {
		System.out.println(allBufferDataToString());
	}

	/** Method to dump given circular buffer.
	*/
	public void dumpCircularBuffer(String name) {
		System.out.println("Buffer " + name + "::" + "\n" + 
				getCircularBuffer(name));
	}

	/** Method to dump given circular buffer and size.
	*/
	public void dumpCircularBuffer(String name, int size) {
		System.out.println("Buffer " + name + "::" + "\n" + 
				getCircularBuffer(name).toString(size));
	}

	public Hashtable getCircularBufferList()
	{
		return bufferList;
	}

	public static void main(String args[]) {
		try {
			// Runs in a new JVM, so only buffers created during startup of this process are
			// listed.
			if ( args.length == 0 ) {
				System.out.println("\nAvailable Circular Buffers:");
				CircularBufferManager.getCircularBufferManager().dumpBufferList();
				System.out.println("\nTo dump the contents of a circular buffer above, pls specify <buffer-name> [ <size> ] \n");
			} else if ( args.length == 1 ) {
				CircularBufferManager.getCircularBufferManager().dumpCircularBuffer(args[0]);
			} else if ( args.length == 2 ) {
				CircularBufferManager.getCircularBufferManager().dumpCircularBuffer(args[0], Integer.parseInt(args[1]));
			}
		} catch (Throwable t) {
			// Any failure, including a non-numeric size argument, prints this line with its cause.
			System.out.println("Got unexpected exception: " + t);
			t.printStackTrace();
		}
	}
}
