/*
 * Escapes outgoing bytes for telnet before they are written: each 255 is doubled, and when the
 * client reports having requested WONT BINARY, a CR not followed by LF gets an LF inserted.
 */
package com.cisco.nm.pal.cli.transport.telnet;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import org.apache.commons.net.telnet.TelnetOption;

final class TelnetOutputStream
{
	/**
	 * Reused by each encode call and cleared after its bytes are copied out.
	 */
	private ByteBuf tmpBuffer;

	private final TelnetClient __client;

	TelnetOutputStream(TelnetClient client)
	{
		tmpBuffer = Unpooled.buffer(1024);
		__client = client;
	}
	
	private final boolean __convertCRtoCRLF = true;

	/**
	 * Carries over between calls: a CR that ends one message gets its LF at the start of the next.
	 */
	private boolean __lastWasCR = false;
	
    protected byte[] encode(byte[] msg)
    {
    	for (int i = 0; i < msg.length; i++)
    	{
    	    int ch = msg[i];

	        ch = (ch & 0xff);
	
	        if (__client._requestedWont(TelnetOption.BINARY)) {
	
	            // Example: 'a','\r','b' becomes a CR LF b, while 'a','\r','\n' stays a CR LF,
	            // since the pending LF is written and the input LF skipped.
	            if (__lastWasCR) {
	
	                tmpBuffer.writeByte('\n');
	
	                if (ch == '\n') {
	                    __lastWasCR = false;
	                    continue;
	                }
	            }
	
	            __lastWasCR = false;
	
	            switch (ch) {
	                case '\r':
	                    tmpBuffer.writeByte('\r');
	                    __lastWasCR = true;
	                    break;
	                case 255:
	                    tmpBuffer.writeByte(255);
	                    tmpBuffer.writeByte(255);
	                    break;
	                default:
	                    tmpBuffer.writeByte(ch);
	                    break;
	            }
	        } else {
	            if (ch == 255) {
	                tmpBuffer.writeByte(ch);
	                tmpBuffer.writeByte(ch);
	            } else {
	                tmpBuffer.writeByte(ch);
	            }
        }
    	}
    	byte[] bytes = new byte[tmpBuffer.readableBytes()];
    	tmpBuffer.readBytes(bytes);
		tmpBuffer.clear();
    	return bytes;
    }
}
