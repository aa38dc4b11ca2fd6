package com.cisco.nm.lib.snmp.lib;

public final class SnmpOutputStream
    implements SnmpIOStream, SnmpDataTypeEnums, RecyclableIf {
    /**
       Create a new SnmpOutputStream.
    */

    public static SnmpOutputStream Create(int size) {
	// The buffer comes from the shared buffer manager and is handed back to it by recycle().
	byte buffer[] = SnmpMain.getBufferManager().getBuffer(size);
	SnmpOutputStream ret = new SnmpOutputStream(buffer);
	return ret;
    }

    private SnmpOutputStream(byte inbuffer[]) {
	buf = inbuffer;
	pos=0;
    }

    private SnmpOutputStream(int size) {
	buf = new byte[size];
	pos = 0;
    }

    public void destroy() {
	recycle();
    }
    
    public void recycle() {
	// Returns buf to the buffer manager; the field still refers to that array afterwards.
	SnmpMain.getBufferManager().recycle(buf);
    }

    /**
       Reset the SnmpOutputStream. Clears any prior data. 
    */
    public final void reset() { pos = 0; }

    public boolean hasData() {
	return pos != 0;
    }
    /**
       Access the data buffer underlying the internal data block
       of the SnmpOutputStream. Care must be taken to not overwrite the
       size of the buffer.
    */
    public final byte[] getBuffer() { return buf;}

    /**
       Get the current length of the data being held.
    */
    public final int getBufferLen() { return pos; }

    /**
       Get the number of bytes left in the output buffer.
    */

    public final int getBytesLeft() {
	return buf.length-pos;
    }

    /**
       Get the current position of index in the data buffer.
       Same as getBufferLen().
    */

    public final int getCurrPosition() {
	return pos;
    }

    /**
       Set the current position of index in the data buffer.
    */
    public final void setCurrPosition(int pos) {
	this.pos = pos; 
    }

    /**
       Writes one byte to the output stream, growing the buffer when full.
       @param v one byte to be written.
    */

    private final void write(byte v) throws ArrayIndexOutOfBoundsException {
	try {
	    // Grows by asking the manager for pos+1 bytes. The old contents are copied before the old
	    // buffer is recycled.
	    if(pos >= buf.length) {
		// resize.
		byte buffer[] = 
		    SnmpMain.getBufferManager().getBuffer(pos+1);
		System.arraycopy(buf, 0, buffer, 0, pos);
		recycle();
		buf = buffer;
	    }
	    buf[pos++] = v;
	} catch (ArrayIndexOutOfBoundsException e) {
	    throw e;
	}
    }
    
    /**
      Encode the ASN.1 type.
      @param type a byte representing the type.
    */

    public final void asnEncodeType(byte type)
	throws SnmpException {
	write(type);
    }

    /**
         Determine the length of the length.
	 @param len a signed 32bit integer for which the length is to be
	        determined.
	 @return the length of the length. A value between 1 and 3
    */
    public final int asnEncodeLengthLength(int len) {
	// Matches asnEncodeLength: 200 takes 2 bytes (0x81 0xC8), and 300 takes 3 bytes (0x82 0x01
	// 0x2C).
	int retval = 0;
	if(len<128) {
	    retval = 1;
	}
	else if(len<=255)
	    retval = 2;
	else {
	    retval = 3;
	}
	return retval;
    }

    /**
       Encode the ASN.1 length. Only 16 bit lengths supported.
       @param len a signed integer representing the length but no greater
              than 16 bits.
    */
						 
    public final void asnEncodeLength(int len)
	 throws SnmpException {
	if(len<128) {
	    write((byte)(len&0xFF));
	}
	else
	    if(len<=255) {
		write((byte)0x81);
		write((byte)(len&0xFF));
	    }
	    else {
		write((byte)0x82);
		write((byte)((len>>8)&0xFF));
		write((byte)(len&0xFF));
	    }
    }

    public final void asnEncodeSequence(byte type, int len)
	 throws SnmpException {
	// Always uses the two-byte long form, so the header is a fixed 4 bytes. For example, len 5
	// gives 30 82 00 05.
	write(type);
	write((byte)0x82);
	write((byte)((len>>8)&0xFF));
	write((byte)(len&0xFF));
    }

    /**
       Build the header (type and length) of a block.
       @param type SnmpTypeEnums map to this parameter. 
       @param len the length of the contents.
    */
    
    public void asnBuildHeader(byte type, int len)
	 throws SnmpException {
	asnEncodeType(type);
	asnEncodeLength(len);
    }


    /**
     * Encode the int to asn encode int. Must encode integer as one of the
     * following is true:
     * 1. First byte is chopped off a 4 byte sequence is 0x00 and remaining
     *    are also 0x00.
     * 2. First byte is chopped off a 4 byte sequence is 0xFF and remaining
     *    are also 0xFF.
     */

    public void asnBuildInteger(int mlong) 
	 throws SnmpException {
	int len = 4;
	while (true) {
	    // Drops leading bytes while the top 9 bits are all 0 or all 1, since those bytes only
	    // repeat the sign. For example, 5 encodes as 02 01 05, -1 as 02 01 FF and 128 as 02 02 00
	    // 80.
	    if ((mlong & 0xFF800000) == 0 
		|| (mlong & 0xFF800000) == 0xFF800000) {
		if (len <= 1)
		    break;
		len--;
		mlong <<= 8;
	    } else {
		break;
	    }
	}
	asnBuildHeader((byte)2 /* INTEGER */, len);
	while (len-- > 0) {
	    write((byte)((mlong & 0xFF000000)>>24));
	    mlong <<= 8;
	}
    }

    public void asnBuildUnsignedInteger(byte type, int mlong) 
	 throws SnmpException {
		int len = 4;
		boolean pad = false;
		// With the top bit set, a leading 0x00 keeps the value from reading as negative, so
		// 0xFFFFFFFF becomes 00 FF FF FF FF.
		if (((byte)((mlong & 0xFF000000) >> 24) & (byte)0x80) != 0){
		    len++;
		    pad = true;
		}
		while (true) {
		    if ((mlong & 0xFF800000) == 0) {
				if (len <= 1)
					break;
				len--;
				mlong <<= 8;
	    } else
		break;
	}
		
		asnBuildHeader(type, len);
		if (pad) {
			write((byte)0);
			len--;
		}
		while (len-- > 0) {
			write((byte)((mlong & 0xFF000000)>>24));
			mlong <<= 8;
		}
    }


    public void asnBuildSequence(int len) throws SnmpException {
	asnEncodeSequence((byte)48 /* SEQUENCE */, len);
    }

    /**
       ASN encode the string.
       @param s A string representing the content of this ASN.1 object
    */
    
    public void asnBuildString(String s) throws SnmpException {
	// String.getBytes() uses the platform default charset.
	asnBuildOctet((byte)4 /* OCTET STRING */, s.getBytes());
    }


    /**
       ASN encode with header.
       @param type the ASN.1 type.
       @param s the content bytes.
    */
    public void asnBuildOctet(byte type, byte[] s)
	 throws SnmpException {
	asnBuildHeader(type, s.length);
	concat(s, s.length);
    }
    SnmpOutputStream tmp = null;

    /* Builds the oid with its header */

    public void asnBuildObjectId(SnmpOid oid)
	 throws SnmpException {
	// tmp is a scratch stream reused by every call. The oid is encoded there first so its byte
	// length is known before the header is written.
	if (tmp == null) tmp = new SnmpOutputStream(MAX_OID_LEN);
	tmp.reset();
	asnBuildObjectId(tmp, oid.getOidDots(), oid.getOidDotsLength());
	asnBuildHeader((byte)6 /* OBJECT IDENTIFIER */, tmp.getBufferLen());
	concat(tmp.getBuffer(), tmp.getBufferLen());
    }

    public void asnBuildObjectId(
				  SnmpOutputStream oos,
				  int[] oidDots,
				  int oidLen) {
	int pos = 0;

	// Fewer than two sub ids encode as a single 0 byte. Otherwise the first two are combined, e.g.
	// 1.3 gives 1*40+3 = 43.
	if (oidLen < 2) {
	    oos.write((byte)0);
	    oidLen = 0;
	} else {
	    oos.write((byte)(oidDots[1] + (oidDots[0] * 40)));
	    oidLen -= 2;
	    pos++;
	    pos ++;
	}
	while(oidLen-- > 0) {
	    addSubid2Oid(oos, oidDots[pos++]);
	}			    
    }
	  
    public static final byte OBJID_MORE  = (byte)0x80;
    public static final byte OBJID_DATA  = (byte)0x7F;  // 127
    public static final int  OBJID_MULT  = 128;     
    public static final int  OBJID_SHIFT = 7;
    public static final int  MAX_OID_LEN = 128;
    public static final int  MAX_SUBID = 0x7FFFFFFF;
    void addSubid2Oid(SnmpOutputStream oos, int subid) {

	// Small non-negative values take one byte. Larger ones are split into 7-bit groups, high
	// first, with 0x80 set on all but the last, so 200 becomes 0x81 0x48.
	if (subid < OBJID_DATA && subid >= 0) {
	    oos.write((byte)subid);
	    return;
	    
	}

	// Top bits first, the remaining groups follow
	byte tlong = (byte)((subid >> (4 * OBJID_SHIFT)) & 
			    (OBJID_DATA));
	int total = 0;
	if (tlong != 0)  {
	    oos.write((byte)(tlong | ((byte)(int)OBJID_MORE)));
	    total++;
	}
	for (int i = 4; i > 0; i--) {
	    tlong =  (byte)((subid >> ((i-1) * OBJID_SHIFT)) & OBJID_DATA);
	    
	    if (tlong != 0 || total != 0 || i == 1) {
		if (i != 1) {
		    oos.write((byte)(tlong | ((byte)(int)OBJID_MORE)));
		} else
		    oos.write(tlong);
		total ++;	// may overflow, but ok
	    }
	}
    }

 void tmpaddSubid2Oid(SnmpOutputStream oos, int subid) 
	 throws SnmpException{
	if (subid < OBJID_DATA && subid >= 0) {
	    oos.write((byte)subid);
	    return;
	    
	}

	int tlong = OBJID_DATA;
	int prevmul = OBJID_DATA;
	int i = 0, j = 0;
	int toos = 0;
	// Find the highest 7 bit group that has bits set
	while (tlong != 0) {
	if ((subid & tlong) != 0) {
	    prevmul = tlong;
	    toos = i;
	}
	tlong <<= OBJID_SHIFT;
	i += OBJID_SHIFT;
    }
    tlong = prevmul;
    for (j = toos; tlong != OBJID_DATA;) {
	if (tlong == 31457280 ) tlong = 266338304; 
	 byte lsb  = (byte)(((subid & tlong) >> toos)  | OBJID_MORE);
	oos.write(lsb);
	 j -= OBJID_SHIFT;
	 toos = j;
	tlong = tlong >> OBJID_SHIFT;
     }
    oos.write((byte)(subid & tlong));
 }

    /* oidDots are the oid as decimal integers, so no sign redundancy */

    /**
       Concatenate a ASN.1 encoded block to the present block.
    */
    public void concat(byte[] s, int size) throws SnmpException {
	// Grows to exactly pos + size. The old buffer is recycled only after its bytes are copied.
	if (pos + size > buf.length) {
	    byte buffer[] = SnmpMain.getBufferManager().getBuffer(size + pos);
	    System.arraycopy(buf, 0, buffer, 0, pos);
	    recycle();
	    buf = buffer;
	}
	System.arraycopy(s, 0, buf, pos, size);
	pos += size;
    }

    public void buildNullVar(SnmpOid oid)
	 throws SnmpException {
	
	/* SEQUENCE */

	/* oid length */
	if (tmp == null) tmp = new SnmpOutputStream(MAX_OID_LEN);
	// tmp is shared with asnBuildObjectId and must be rewound before reuse.
	tmp.reset();
	asnBuildObjectId(tmp, oid.getOidDots(), oid.getOidDotsLength());

	asnBuildHeader((byte)48 /* SEQUENCE */, 
		       asnEncodeLengthLength(tmp.getBufferLen()) +
		       tmp.getBufferLen() + 1 + 2 );
	
	/* oids size */
	asnBuildHeader((byte)6 /* OBJECT IDENTIFIER */, tmp.getBufferLen());

	/* oids */
	concat(tmp.getBuffer(), tmp.getBufferLen());
	// For null 
	asnBuildHeader((byte)5 /* NULL */, 0); 
    }


    /**
       Dump this OutputStream to a buffer. Dumps in standard hex format. Dump
       does <B>NOT</B> dump as char.
       @param buff StringBuffer to dump to.
       @param start position to start dumping from.
       @return StringBuffer dump output.
    */

    public StringBuffer dumpBuffer(StringBuffer buff, int start) {
	// Dumps from start up to the end of the written data, not the whole buffer.
	return SnmpDebug.dumpHexBuffer(buff, buf, start, getBufferLen() - start);
    }

    
    private byte[] buf;
    private int pos;
}
