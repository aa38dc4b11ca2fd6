package com.cisco.nm.dcm.cs.platform.util.buffer;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Circular Buffer.
It keeps track of an arbitrary maximum number of messages and rewrites over the 
former ones. The arbitrary maximum number of messages is user defined. 
Objects are kept in the order in which they were received. Entries added
through addToBuffer are stored together with a timestamp.
When printing out the buffer the older messages will be read out first.

*/
public class CircularBuffer
{
	
	/** The date format to be used by all CBs.*/
	public static SimpleDateFormat sdf = 
		new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

	/** Size of the CirculBuffer*/
	protected int size;
	
	/**
	 * Not read or written in this class; left for subclasses.
	 */
	protected int oldSize;	
	/** This counts number of published lines*/
	protected int published = 0;
	
	/** Whether the write pointer has wrapped around at least once.*/
	protected boolean passedOnce =false;
	
	/** position at which the next item in the buffer should be inserted.  
	*/ 
	protected int writePointer = 0; 
	/**
	 * Not read in this class; resize uses its own local of the same name.
	 */
	protected int oldWritePointer=0;
	
	/** the main array that holds the messages in the buffer.*/
	protected Object buffer[];

	/** Default number of elements to dump.*/
	public static int defaultDumpSize = 50;

	/** Method to get the value of published.
	* @return  int Number of published lines.
	*/
	public int published() {
		return this.published;
	}

	/** Method used to set published.
	* @param pub new value of published.
	*/
	public void published(int pub) {
		this.published = pub;
	}

	/**
	 * Size zero fails on the first add, since index 0 is outside an empty array.
	 */
	CircularBuffer(int size) {
		this.buffer = new Object[size];
		this.size = size;
		this.writePointer = 0;
	}
	
	/**
	 * Leaves buffer null, so adding, printing or resizing fails until a subclass sets it up.
	 */
	public CircularBuffer(){}
	
	public int getSize()
	{
		return this.size;
	}

	/** Resets the pointers to their initial values.
	* Classes extending this should override this method 
	* to reset all pointers. 
	*/
	protected void resetPointers() {
	}

	/** Empties the buffer: resets the pointers and sets all
	* array elements to null.
	*/
	public synchronized void emptyBuffer() {
		writePointer = 0;
		passedOnce = false;
		// Subclass hook runs after the base pointers are cleared.
		this.resetPointers();
		for (int i = 0; i < this.size; i++)
			this.buffer[i] = null;
	}
	
	/** This method will encapsulate each received object into a
	* TimeStampedObject object to give it a timestamp. Then
	* it passes it to addRawMsgToBuffer that will treat each
	* object encapsulated as a raw object and place it into the buffer.
	* A TimeStampedObject turns into a String for
	* display using its own toString Method.
	* @param entry the entry (object) to add to the buffer. It gets 
	* time stamped.
	*/
	public void addToBuffer(Object entry)
	{
		// The entry's text is captured now, so later changes to the entry are not seen.
		TimeStampedObject tsObject = new TimeStampedObject(entry);
		this.addRawMsgToBuffer(tsObject);
	}

	/** This method will treat each
	* received object as a raw object and place it into the buffer.
	* @param entry the entry (object) to add to the buffer.
	*/
	public void addRawMsgToBuffer(Object entry) {
		// Locks this object, the same lock held by emptyBuffer, resize and toString.
		synchronized(this)
		{
			buffer[this.writePointer] = entry;
			int nextp;
			if (this.writePointer+1 < this.size)
				nextp = this.writePointer + 1;
			else 
			{
				// Once set, all slots count as filled and the oldest entry sits at writePointer.
				this.passedOnce = true;
				nextp = 0;
			}
			this.writePointer = nextp;
		}
	}
	
	/** Returns the latest defaultDumpSize entries, oldest first.
	*/
	public String toString() {
		return toString(defaultDumpSize);
	}
	
	/** Changes the capacity of the buffer, keeping the entries in order.
	*/
	public void resize(int num)
	{
		if(num<0)
		{
			return;
		}
		synchronized(this)
		{
			Object dest[] = new Object[num];
			int len = 0;
			int i;
			int oldWritePointer=writePointer;
			boolean oldPassedOnce=this.passedOnce;
			this.writePointer=0;
			this.passedOnce=false;
			// Copies oldest first: the tail from writePointer when wrapped, then the head, so
			// shrinking keeps the newest. Example: size 4 holding A..D, shrunk to 2, ends with C
			// and D.
			if(oldPassedOnce && num > 0)
			{
				for (i = oldWritePointer ; i <this.size; i++) 
				{
					dest[this.writePointer++] = this.buffer[i];
					if(this.writePointer>=dest.length)
					{
						this.passedOnce=true;
						this.writePointer=0;
					}
				}
			}

			for (i = 0 ; num > 0 && i <oldWritePointer; i++) 
			{
				dest[this.writePointer++] = this.buffer[i];
				if(this.writePointer>=dest.length)
				{
					this.passedOnce=true;
					this.writePointer=0;
				}
			}
			this.buffer=dest;	
			// Resizing to 0 makes the next add fail on the empty array.
			this.size=num;
			resetPointers();
		}
	}
	
	
	
	/** Method will return num messages 
	* (counting from the latest available one) in the buffer. 
	* @param num limits the number of messages to display. Messages older than 
	*		  that are not displayed.
	*/
	public String toString(int num) {
		if(num<0)
			num=defaultDumpSize;
		synchronized(this)
		{
			int len = 0;
			int i;
			int skip = 0;
	
			if (this.passedOnce == true) 
			{
				// When wrapped this plus writePointer is the whole size; otherwise the count is
				// writePointer alone.
				len = this.size - this.writePointer;
			}
			len += this.writePointer;
	
			// Entries before the newest num are skipped. Example: 10 stored, num 3 drops the first
			// 7. A num of 0 prints nothing.
			skip = len - num;
			StringBuffer out = new StringBuffer();
			int skipCounter = 0;
	
			if (this.passedOnce == true) 
			{
				for (i = this.writePointer ; i < this.size; i++) 
				{
					if (!(skipCounter++>=skip))
						continue;
					out.append(buffer[i].toString());			
					out.append("\n ");
				}
			}
	
			for (i = 0 ; i <this.writePointer; i++) 
			{
				if(!(skipCounter++>=skip))
					continue;
				out.append(buffer[i].toString());			
				out.append("\n ");		
			}
			return out.toString();
		}
	}
		

	/** 
	* A simple structure that:
	* - contains a string representation of the object to store.
	* - contains a timestamp for the time the object was
	*   inserted into the buffer.
	*/
	static class TimeStampedObject
	{
		private String obj;
		private long time;
		
		public TimeStampedObject(Object obj)
		{
			// Throws NullPointerException on a null entry.
			this.obj = obj.toString();
			this.time = System.currentTimeMillis();
		}		
		
		public String toString()
		{
			// SimpleDateFormat is shared and not synchronized, so formatting is done under its lock.
			synchronized(sdf)
			{
				return (sdf.format(new Date(this.time))+":"+this.obj);
			}
		}
	}	
	
}
