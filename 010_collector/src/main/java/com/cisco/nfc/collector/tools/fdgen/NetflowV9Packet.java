package com.cisco.nfc.collector.tools.fdgen;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.DatagramChannel;
import java.util.Iterator;
import java.util.ListIterator;

/**
 * Builds version 9 packets: header, template flowset, padding, then one data flowset per template.
 */
public class NetflowV9Packet extends NetflowHeader {
    
    /**
     * The number of records per flowset is computed only on the first build and then reused for
     * the rest of the process.
     */
    static boolean first = true;
    
	public static void buildPacket(NetflowV9Data data, ByteBuffer buf) {
		// Write byte buffer
		byte ba[] = data.buildV9Header();
		buf.clear();
		buf.put(ba);
				
		int length = 0;
		System.out.println("template len: " + length);
		// Iterate through the linklist for data templates
		ListIterator iterator = data.dataTemplates.listIterator();
		// iterate through LinkedList Data Templates
		while(iterator.hasNext()) {
			DataTemplate tmp = (DataTemplate)iterator.next();
			length += tmp.getDataTemplateSize();
		}
		
		// Add 4 bytes for flowsetId and flowset length
		length += 4;
		
		// Write the template information
		buf.putShort((short)0);
		buf.putShort((short)length);
		System.out.println("template length: " + length);
		
        // Write the record of each data template
		iterator = data.dataTemplates.listIterator();
		// iterate through LinkedList Data Templates
		while(iterator.hasNext()) {
			DataTemplate tmp = (DataTemplate)iterator.next();
			int templateId = tmp.getTemplateId();
			System.out.println("template id: " + templateId);
			buf.put(tmp.getTemplateRecord());
		}
		
		// Pad with (position % 4) zero bytes
		int unused = buf.position() % 4;
		for (int i=0; i<unused; i++)
		    buf.put((byte)0x0);
		
		//Compute how many records the packet can carry
		if(first) {
		    int currPos = buf.position();
		    // 1472 bytes is the UDP payload that fits in a 1500-byte Ethernet MTU (IPv4 with
		    // 20-byte IP and 8-byte UDP headers). Data flowsets must fit in what is left.
		    int bytesLeft = NetflowConstants.MAX_V9_FLOW_PAK_SIZE - currPos;
		    System.out.println("currPos: " + currPos);
		    System.out.println("bytesLeft: " + bytesLeft);
		    
		    // compute how many bytes each flow set would need
		    iterator = data.dataTemplates.listIterator();
		    int bytesPerFlow = 0;
		    // iterate through LinkedList Data Templates
		    while(iterator.hasNext()) {
		        DataTemplate tmp = (DataTemplate)iterator.next();
		        bytesPerFlow += tmp.getBytesPerFlow();
		    }
		    // Compute how many flows the packet can carry
		    data.flowCounts = (short)((bytesLeft/bytesPerFlow)-1);
	        System.out.println("flow counts: " + data.flowCounts);
	        first = false;
		}
		
		// Iterate through the list for flow sets
	    iterator = data.dataTemplates.listIterator();
	    // iterate through LinkedList records
	    while(iterator.hasNext()) {
	        DataTemplate tmp = (DataTemplate)iterator.next();
			// get hold of the template Id
	        int templateId = tmp.getTemplateId();	 
			// Multiply bytesPerFlow with flowCounts per record, plus the 4-byte flowset header
			int len = tmp.getBytesPerFlow() * data.flowCounts + 4;
			buf.putShort((short)templateId);
			buf.putShort((short)len);
			System.out.println("template id: " + templateId);
			
			// iterate through number of flows determined by the flowcount
			// And write the respective bytes
			for(int i=0;i<data.flowCounts;i++) {
			    Iterator listIter = tmp.tl.listIterator();
			    //now, iterate through the linked for each flow
			    while(listIter.hasNext()) {
			        Entry entry = (Entry)listIter.next();
			        int entryLength = entry.getLength();
			        
			        switch(entryLength) {
			        case 1: UnsignedType.putUnsignedByte(buf, (int)data.value);
			        break;
			        
			        case 2: UnsignedType.putUnsignedShort(buf, (int)data.value);
			        break;
			        
			        case 4: UnsignedType.putUnsignedInt(buf, data.value);
			        break;
			        
			        // Eight-byte entries are written as a full 8-byte value.
			        case 8: buf.putLong(data.value);
			        break;
	                
	                default: System.out.println("length invalid " + entryLength);
			        }
			    }
			    // The value advances once per record, so all fields inside one record share the
			    // same value.
			    data.updateValues();
			}	
		}
		buf.flip();
	}

	/**
	 * Clears buf, writes the header and the scope values, then flips buf.
	 */
	public static void buildOptionPacket(NetflowV9Data data, ByteBuffer buf) {
        buf.clear();
	    byte ba[] = data.buildV9Header();
	    buf.put(ba);

	    // Now, build the scope data
	    for (Iterator t = data.optionTemplates.iterator(); t.hasNext();)
	    for (Iterator i = ((OptionTemplate)t.next()).scopes.iterator(); i.hasNext();) {
            Entry entry = (Entry)i.next();
            int length = entry.getLength();
            switch(length) {
                case 1: UnsignedType.putUnsignedByte(buf, (int)data.value);
                break;

                case 2: UnsignedType.putUnsignedShort(buf, (int)data.value);
                break;

                case 4: UnsignedType.putUnsignedInt(buf, data.value);
                break;

                case 8: buf.putLong(data.value);
                break;

                default: System.out.println("length invalid " + length);
            }
        }
        // Increment the value
        data.updateValues();
        buf.flip();
	}

	/**
	 * The template file is read on the first call only, and later calls reuse the parsed
	 * templates.
	 */
	public static int send(DatagramChannel channel, InetSocketAddress addr,
			NetflowV9Data data, ByteBuffer buf, boolean blocking, String fileName) throws IOException {
	    // Before building the packet, make sure to read the template definition if it
	    // hasn't been done already
	    data.readTemplateDefinition(fileName);
		buildPacket(data, buf);
		channel.configureBlocking(blocking);
		return channel.send(buf, addr);
	}

	public static int sendOptions(DatagramChannel channel, InetSocketAddress addr,
            NetflowV9Data data, ByteBuffer buf, boolean blocking, String fileName) throws IOException {
	    // Before building the packet, make sure to read the template definition if it
        // hasn't been done already
        data.readTemplateDefinition(fileName);
        buildOptionPacket(data, buf);
        channel.configureBlocking(blocking);
        return channel.send(buf, addr);
    }
}
