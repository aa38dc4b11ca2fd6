/*
 * Matches a fixed byte sequence anywhere in the input and returns every byte from the start of the
 * input through the first occurrence, found with a plain nested-loop search.
 */
package com.cisco.nm.pal.cli.transport.expect;

import com.cisco.nm.pal.cli.session.CliSessionDescription;

public class SpecificBytesExpect extends Expect implements ByteExpect {
	private byte[] specificBytes;

	public SpecificBytesExpect(byte[] specificBytes, int value) {
	    super(value);
	    
		this.specificBytes = specificBytes;
	}

	@Override
	public ByteExpectResult attemptMatch(CliSessionDescription cliSesssion, byte[] input) {
	    int bytesLen = specificBytes.length;

	    if (input.length < bytesLen)
	        return null;

	    int index = byteSearch(input, specificBytes);
	    if (index >= 0) {
	        // Example: input {1,2,3,4} and sequence {2,3} give index 1 and the result {1,2,3}.
	        byte[] matchResult = new byte[index + bytesLen];

	        System.arraycopy(input, 0, matchResult, 0, index + bytesLen);
	        return new ByteExpectResult(matchResult, this);
	    }
	                
		return null;
	}
	
	/**
	 * Returns the first index where seq occurs in input, or -1; an empty seq gives -1, since match
	 * is set only at the last sequence index.
	 */
	public static int byteSearch(byte input[], byte seq[]) {
		int bytes_len = seq.length;
		boolean match = false;
		for (int i=0; i <= input.length - bytes_len; i++) {
			int j;
			for (j=0; j<bytes_len; j++) {
				if (input[i+j]==seq[j]) {
					if (j == (bytes_len -1))
						match = true;
				} else  
					break;
			}
			if (match)
				return i;
		}
		
		return -1;
	}

    @Override
	public String logString() {
	    return "Expect specific bytes " + new String(specificBytes);	    
	}
}
