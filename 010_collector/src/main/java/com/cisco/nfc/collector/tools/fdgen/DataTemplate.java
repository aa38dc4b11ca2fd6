/*
 * Describes a template as an id plus an ordered list of Entry objects. It can report the bytes one
 * data record needs (the sum of the entry lengths) and the template's encoded size, and it can
 * encode the template itself.
 */
package com.cisco.nfc.collector.tools.fdgen;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.LinkedList;

public class DataTemplate {
	int templateId;
	LinkedList tl;
	/**
	 * Also prints the total to standard output on every call.
	 */
	public int getBytesPerFlow() {
		int nbytesPerfFlow = 0;
		for( Entry teIt : ((LinkedList<Entry>)tl)) 
			nbytesPerfFlow += teIt.getLength();
			
		System.out.println("nbytesPerfFlow "+ nbytesPerfFlow);
		return nbytesPerfFlow;
	}
	DataTemplate(int templateId) {
		this.templateId = templateId;
		tl = new LinkedList();
	}
	public int getDataTemplateSize() {
		
		// Same size that getTemplateRecord allocates: a 4-byte id/count header plus 4 bytes per
		// entry.
		return tl.size() * 4 + 4;
	}
	public void insert(Entry val) {
		tl.add(val);
	}
	public byte[] getTemplateRecord() {
		// For 3 entries: 4 + 3*4 = 16 bytes, holding id, count and three type/length pairs, each
		// written as a big-endian short. The returned array is the whole backing array, whatever
		// flip does.
		ByteBuffer buffer = ByteBuffer.allocate(tl.size() * 4 + 4);
		Entry val;
		System.out.println("t1 size "+tl.size());
		buffer.putShort((short)templateId);
		buffer.putShort((short)tl.size());
		for (Iterator it = tl.iterator(); it.hasNext();)  { 
			val =  (Entry) it.next();
			buffer.putShort((short)val.getType());
			buffer.putShort((short) val.getLength());
		}
		buffer.flip();
		return buffer.array();
	}
	public int getTemplateId() {
		return templateId;
	}
	public void setTemplateId(int templateId) {
		this.templateId = templateId;
	}
}
