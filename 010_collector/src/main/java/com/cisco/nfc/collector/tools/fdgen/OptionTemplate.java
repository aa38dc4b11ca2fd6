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
        // The buffer is sized from the field byte lengths plus 4. It does not account for the
        // 6-byte header or the 4 bytes of each type/length pair, so a template with more than a
        // few fields overflows it.
        ByteBuffer buf = ByteBuffer.allocate(getBytesPerFlow()+4);
        Iterator iterator = scopes.iterator();
        buf.putShort((short)templateId);
        buf.putShort((short)getScopeLength());
        buf.putShort((short)getOptionLength());
        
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
