package com.cisco.nfc.collector.tools.fdgen;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * An options template: scope entries and option entries, each a type and length pair.
 */
public class OptionTemplate {
    
	int templateId;
	LinkedList scopes;
	LinkedList option;
	
	 /**
     * Constructor
     * @param templateId int
     */
    OptionTemplate(int templateId) {
        this.templateId = templateId;
        scopes = new LinkedList();
    	option = new LinkedList();
    }
    
    // Get the number of bytes per flow this template uses
    int getBytesPerFlow() {
    	int bpf = 0;
    	
    	// iterate through scopes
        Iterator iterator = scopes.iterator(); 
        while(iterator.hasNext()) {
        	Entry entry = (Entry)iterator.next();
        	bpf += entry.getLength();
        }    
        
        // iterate through options
        iterator = option.iterator(); 
        while(iterator.hasNext()) {
        	Entry entry = (Entry)iterator.next();
        	bpf += entry.getLength();
        }
        return bpf;
    }
    
    int getScopeLength() {    		
        int scopeSize = 0;
        Iterator iterator = scopes.iterator(); 
        while(iterator.hasNext()) {
        	Entry entry = (Entry)iterator.next();
        	scopeSize += entry.getLength();
        }    
        return scopeSize;
    }
    
    int getOptionLength() {    		
        int optionSize = 0;
        Iterator iterator = option.iterator(); 
        while(iterator.hasNext()) {
        	Entry entry = (Entry)iterator.next();
        	optionSize += entry.getLength();
        }    
        return optionSize;
    }

    /* Insert entry into the option list. */
    public void insert(Entry entry) {
        option.add(entry);
    }
    
    /**
     * Write the template id, scope and option lengths and the type/length
     * pairs of all scopes and options into a byte array.
     * @return byte[]
     */
    public byte[] getOptionRecord() {
        // The buffer holds the 6-byte header plus the 4 bytes of each type/length pair.
        ByteBuffer buf = ByteBuffer.allocate(6 + 4*(scopes.size()+option.size()));
        Iterator iterator = scopes.iterator();
        buf.putShort((short)templateId);
        buf.putShort((short)(scopes.size()*4));
        buf.putShort((short)(option.size()*4));
        
        while(iterator.hasNext()) {
            Entry entry = (Entry)iterator.next();
            buf.putShort((short)entry.getType());
            buf.putShort((short)entry.getLength());
        }
        
        iterator = option.iterator();
        while(iterator.hasNext()) {
        	Entry entry = (Entry)iterator.next();
        	buf.putShort((short)entry.getType());
        	buf.putShort((short)entry.getLength());
        }    
        return buf.array();
    }
   
}
