package com.cisco.nm.lib.snmp.lib;

import java.util.StringTokenizer;

/**
  SnmpOid is a SnmpValue that holds an OBJECT IDENTIFIER
  as an array of sub ids.
*/

public final class SnmpOid extends SnmpValue
{
	/**
	 * Starts empty with room for 17 sub ids (10 plus the 7 spare that allocOid always adds).
	 */
	public SnmpOid() {
		allocOid(10);
		_length = 0;
	}
	// Creation
	
	public SnmpOid(int[] oidDots, int len)
	{
		// Copies the caller's array, so later changes on either side do not affect the other.
		setOidDots(oidDots, len, true);
	}
	
	
	/**
	 * With dup false the caller's array is shared, not copied. Appends that fit its capacity write
	 * straight into it.
	 */
	public SnmpOid(int[] oidDots, int len, boolean dup)
	{
		setOidDots(oidDots, len, dup);
	}
	
	/**
	 * Copies oidLenOrig sub ids starting at oidDots[start]. The source must hold start +
	 * oidLenOrig entries.
	 */
	public SnmpOid(final int oidDots[], final int start, final int oidLenOrig)
	{
		allocOid(oidLenOrig);
		System.arraycopy(oidDots, start, _oidDots, 0, oidLenOrig);
		_length = oidLenOrig;
	}

	
	/**
	 * A non-numeric component in the resolved dotted form throws NumberFormatException.
	 */
	public SnmpOid(final String sz)
		throws com.cisco.nm.lib.snmp.lib.SnmpException, java.lang.NumberFormatException
	{
		resolve(sz);
	}

	
	public SnmpOid(final String sz, String index)
		throws com.cisco.nm.lib.snmp.lib.SnmpException, java.lang.NumberFormatException
	{
		resolve(sz);
		// The index is appended after the base sub ids. For example, index "5.1" after 1.3.6 gives
		// 1.3.6.5.1.
		if(index != null)
		{
			StringTokenizer tok = new StringTokenizer(index, ".");
			allocOid(_length + tok.countTokens());
			while(tok.hasMoreTokens()) {
				_oidDots[_length++] = Integer.parseInt(tok.nextToken());
			}
		}
	}
	
	public SnmpOid(SnmpOid oid)
	{
		setOidDots(oid.getOidDots(), oid.getOidDotsLength(), true);
	}

	
	public SnmpOid(SnmpInputStream in)
		throws SnmpException
	{
		// Starts with no array; the ASN.1 parser is left to fill it.
		_oidDots = null;
		_length = 0;
		decode(in);
	}

	/**
	 * Assumes _length is 0 on entry, as every caller is a constructor. StringTokenizer skips empty
	 * tokens, so ".1.3.6" and "1.3.6" both give three sub ids.
	 */
	private void resolve(final String oidStr) throws SnmpException {
		String oid = MibStore.resolveNameToOid(oidStr);
		StringTokenizer oidTok = new StringTokenizer(oid, ".");
		allocOid(oidTok.countTokens());
		while(oidTok.hasMoreTokens()) {
			_oidDots[_length++] = Integer.parseInt(oidTok.nextToken());
		}
	}

	
	public void decode(SnmpInputStream in)
		throws com.cisco.nm.lib.snmp.lib.SnmpException
	{
		in.asnParseObjectId(this);
	}

	// ********************* Public Methods   ********************* 

	public SnmpOid trim() {
		int[] tmp = _oidDots;
		_oidDots = new int[_length];
		System.arraycopy(tmp, 0, _oidDots, 0, _length);
		return this;		
	}
	
	/**
	 * Returns the internal array itself, which may be longer than the oid. Only the first
	 * getOidDotsLength() entries are valid.
	 */
	public final int[] getOidDots()
	{
		return _oidDots;
	}
	
	/**
	  Sets the oids
	  @param oid value
	 */      
	public void setOidDots(int oid[], int length, boolean dup) 
	{
		// No null check on this path; length is taken as given.
		if(dup == false)
		{
			_oidDots = oid;
			_length = length;
			return;
		}

		allocOid(length);
		// A null source with dup set leaves an empty oid.
		if(oid != null) {
			System.arraycopy(oid, 0, _oidDots, 0, length);
			_length = length;
		}
		else
			_length = 0;
	}


	public final int getOidDotsLength()
	{
		return _length;
	}

	
	public final int getLength()
	{
		return _length;
	}
	
	/**
	 * Can only shrink the oid. Sub ids past the new length stay in the array, and setLength cannot
	 * bring them back.
	 */
	public final void setLength(int length) throws SnmpValueException {
		if(length >= 0 && length <= _length)
			_length = length;
		else
			throw new SnmpValueException("Illegal length.  Must be between zero and " + _length);
	}
	

	public final int getType()
	{
		// 6 is the ASN.1 universal tag for OBJECT IDENTIFIER.
		return type;
	}
	
	public final String getTypeName()
	{
		return name;
	}


	public void finalize()
	{
		_oidDots = null;
	}
	
	public Object clone(){
		// Produces an independent copy, because this constructor always duplicates the array.
		return new SnmpOid(_oidDots, _length);
	}
	/**
	   Adds to the end of currently defined oid.
	   
	 */
	public void addToOid(String oidstr) {		
		StringTokenizer oidTok = new StringTokenizer(oidstr, ".");
		allocOid(_length + oidTok.countTokens());
		int arr[] = _oidDots;
		while(oidTok.hasMoreTokens()) {
			arr[_length++] = Integer.parseInt(oidTok.nextToken());
		}
	}
	/**
	   Adds to the end of currently defined oid.
	   Does NOT add the length byte at this time.
	   
	 */
	public void concat(SnmpOid oid) {
		int length = oid.getLength();
		allocOid(_length + length);
		System.arraycopy(oid.getOidDots(), 0, _oidDots, _length, length);
		_length += length;		
	}
	
	/**
	   Adds to the end of currently defined oid.
	   
	 */
	public void addToOid(int arrsubid) {
		allocOid(_length + 1);
		_oidDots[_length++] = arrsubid; 
	}
	

	/**
	 * Appends the given oidDots, preceded by their count unless onlyArray is set.
	 * This should be used with care.
	 */
	public void addToOid(int oidDots[], int len, boolean onlyArray)  {
		// Always reserves len + 1 slots, even when the count prefix is skipped. For example,
		// {10,20} with onlyArray false appends 2,10,20.
		allocOid(_length + len + 1);
		if (onlyArray == false) {
			_oidDots[_length++] = len;
		}
		System.arraycopy(oidDots, 0, _oidDots, _length, len);
		_length += len;
	}
	
	/**
	 * Appends the sub ids of oid, preceded by their count unless onlyArray is set.
	 * This should be used with care.
	 */
	public void addToOid(SnmpOid oid, boolean onlyArray)
	{
		addToOid(oid.getOidDots(), oid.getLength(), onlyArray);
	}

	/**
		Add to end of the oid, the length (if not onlyArray) 
		and the ascii-representation of a string.
	*/
	public void addAsciiString(final String ip, final boolean onlyArray) {	
		int len = ip.length();
		// Each char becomes one sub id holding its UTF-16 code unit, so "ab" appends 2,97,98.
		allocOid(_length + len + 1);
		if(onlyArray == false) 
			_oidDots[_length++] = len;
		for(int i = 0; i < len; i++) {
			_oidDots[_length++] = ip.charAt(i);
		}
	}
	/**
		Add to end of the oid, the length (if not onlyArray) 
		and the bytes in arr is as decimals.
		@param arr byte array
		@param arrlen length of the valid entries in array
		@param onlyArray add only the elements of the array to the oid
	*/
	public void addByteArray(final byte arr[], int arrlen, final boolean onlyArray) {	
		allocOid(_length + arrlen + 1);
		if(onlyArray == false) 
			_oidDots[_length++] = arrlen;
		for(int i = 0; i < arrlen; i++) {
			// Masking makes bytes unsigned: byte -1 becomes sub id 255.
			_oidDots[_length++] = (arr[i] & 0xff);
		}
	}

	public int[] getOidDots(int start, int end) throws SnmpValueException {
		// A negative end means "to the end of the oid". start is not range-checked here. For
		// example, getOidDots(2,-1) on a 5-long oid returns sub ids 2 to 4.
		if(end < 0)
			end = getLength();
		else if(end <= start)
			throw new SnmpValueException("Invalid Parameter. end must be > start");
		else if (end > getLength())
			throw new SnmpValueException("Invalid Parameter end must be <= oid length.");
		int len = end - start;
		int arr[] = new int[len];
		if(len == 1) {
			arr[0] = _oidDots[start];
		} else {
			System.arraycopy(_oidDots, start, arr, 0, len);
		}
		return arr;
	}

	/**
	 * Get the Sub Id at the index.
	 *
	 * @exception com.cisco.nm.lib.snmp.lib.SnmpValueException
	 */
	public final int getOidValueAt(int pos) throws SnmpValueException
	{
		if(pos >= 0 && pos < _length)
			return _oidDots[pos];
		throw new SnmpValueException("Index value out of bounds. Index" +
			" specified = "+pos+" does not lie within 0 and " + _length);
	}
	
	/**
	 * Get the Sub Id at the index.
	 *
	 * @exception com.cisco.nm.lib.snmp.lib.SnmpValueException
	 */
	public final int getSubIdAt(int pos) throws SnmpValueException {
		if(pos >= 0 && pos < _length) {
			return _oidDots[pos];
		}
		throw new SnmpValueException("Index value out of bounds. Index" +
			" specified = "+pos+" does not lie within 0 and " + _length);
	}
	
	/**
	  Get the last sub id of the oid.
	  Faster for OID's than getReverseSubIdAt(0).
	 */
	public final int getLastSubId() {
		// No bounds check. On an empty oid this throws ArrayIndexOutOfBoundsException, not
		// SnmpValueException.
		return _oidDots[_length - 1];
	}
	
	/**
	  Get Sub Id at reverse position.
	  <pre>
	  evaluates getSubIdAt(getLength() - pos - 1);
	 */
		public final int getReverseSubIdAt(int pos) throws SnmpValueException
	{
		// pos 0 is the last sub id and pos 1 the one before it.
		int index = getLength() - pos - 1;
		if(index >= 0 && index < _length) {
			return _oidDots[index];
		}
		throw new SnmpValueException("Index value out of bounds. Index" +
			" specified = "+pos+" does not lie within 0 and " + _length);
	}	
	
	/**
	 * Not supported; always returns null.
	 *
	 */
		public final String toHexString() {
		return null;
	}

	/**
	 * Get a string of this object's data value.
	 * See also toString(StringBuffer buff);
	 */
	public String toString()
	{
		if(_length == 0) 
			return "";
		return toString(new StringBuffer()).toString();
	}

	public StringBuffer toString(StringBuffer buff) {
		// A null array yields null, not buff. Callers chaining on the result must allow for this.
		if (_oidDots == null)
            		return (null);

		if (_length == 0) {
			return buff.append("");
		} 
		
		// Every sub id is written with a leading dot, e.g. ".1.3.6". The capacity estimate assumes
		// at least two chars each.
		buff.ensureCapacity(buff.length() + _length*2);
		int i = 0;
		try {
			while(i < this._length)
			{
				int next = _oidDots[i++];
				buff.append('.');
				buff.append(next);
			}
		} catch(ArrayIndexOutOfBoundsException e) {
			
		}
		return buff;
	}		

	/**
	 * Does not modify this oid; returns a new array sized exactly to the token count.
	 */
	public int[] stringToOid(String oidstr)
	{
		StringTokenizer st = new StringTokenizer(oidstr, ".");
		int oidlen = st.countTokens();
		int oid[] = new int[oidlen];
		String tmp = "";
		int i = 0;
		while(st.hasMoreTokens())
		{
			tmp = st.nextToken();
			oid[i] = Integer.parseInt(tmp);
			i++;
		}
		return oid;
	}

	/**
	 Compare this oid with another
	 to find the max number of matching subids.
	 @return number of matching subids.
	 */
	public int findMaxMatchSize(SnmpOid otheroid) {
		int begindex = 0;
		int otheroids[] = otheroid.getOidDots();
		int len = Math.min(getOidDotsLength(), otheroid.getOidDotsLength());
		int i = 0;
		while(i < len && _oidDots[i] == otheroids[i])
			i++;
		return i;
	}
	
	public int hashCode() {
		// Rotates left by 7 bits, then adds each sub id, using only the first getLength() entries
		// so it stays consistent with equals. For example, {1,3} gives 1, then 128 + 3 = 131.
		int ret = 0;
		int len = getLength();
		for(int i = 0; i < len; i++) {
			ret = ((ret << 7) | (ret >>> (32 - 7)));			
			ret += _oidDots[i];
		}
		return ret;
	}
	
	public final boolean equals(final Object obj)
	{
		if(obj == this)
			return true;
		if(obj instanceof SnmpOid)
		{
		   SnmpOid oid = (SnmpOid) obj;
		   // Spare capacity past the length is ignored; only the valid sub ids are compared.
		   if (getOidDotsLength() != oid.getOidDotsLength())
			return false;

		    int oidDots[] = oid.getOidDots();
		    int i = getOidDotsLength();
		    while (--i >= 0)
			if (_oidDots[i] !=  oidDots[i])
			    return false;
		    return true;
		}
		else
			return false;
	}
	
        /**
	   <pre>
	   Determines if <B>this</B> oid is greater than <B>oid</B>
	   where greater means it occured later in the list of Oids.
	   @param oid The oid to compare with
	   @return -1 if lower, 0 if equal, 1 if greater
	   </pre>
	*/
	
	public int isAbove(final SnmpOid oid)
	{
		final int oidDots[] = oid.getOidDots();
		final int oidLen = Math.min(getOidDotsLength(), oid.getOidDotsLength());
		
		int diff = 0;			
		// The first differing sub id decides the order.
		for(int i = 0; i < oidLen; i++)
		{
			if((diff = (_oidDots[i] - oidDots[i])) != 0)
			{				
				if(diff > 0)
					return 1;
				else
					return -1;				
			}
		}

		// Did not produce a difference iterating to the shortest length.
		// One Oid is a subset of the other.  The shorter one is beneath the
		// one that is longer.
		if(getLength() == oid.getLength())
		{
			return 0;			
		} else if(oidLen < getLength())
		{
			return 1;			
		} else {
			return -1;			
		}
	}


	
	/**
	  Return true if OID is a prefix of this SnmpOid (from left to right),
	  including when both are the same.
	 */	
	public boolean isASubset(final SnmpOid oid)
	{
		int diff;
		diff = 0 ;
		// An oid longer than this one can never be its prefix.
		if(oid.getOidDotsLength() > getOidDotsLength())
			return false;
			int oidDots[] = oid.getOidDots();
		// Now the two DataTypes  can be compared
		final int oidLength = oid.getOidDotsLength();
		for(int i = 0; i < oidLength; i++)
			if(_oidDots[i] != oidDots[i])
			return false;
		return true;
	}

	/**
	 * Increment the last subid of a copy of the receiving object by one.
	 */
	protected SnmpOid incrLstSubId() {
		SnmpOid newoid = null;
		// Works on a clone, so this oid is unchanged; 1.3.6 gives 1.3.7. An empty oid throws.
		newoid = (SnmpOid)clone();
		int oid[] = newoid.getOidDots();
		oid[newoid.getLength() - 1] = newoid.getLastSubId() + 1;
		return newoid;		
	}

	// ********************* Encoding Methods ********************* 
	
	public final void encodeWithNull(SnmpOutputStream out)
		throws com.cisco.nm.lib.snmp.lib.SnmpException
	{
		// Writes a varbind: this oid paired with a NULL value.
		out.buildNullVar(this);
	}
	
	public final void encode(SnmpOutputStream out)
		throws com.cisco.nm.lib.snmp.lib.SnmpException
	{
		out.asnBuildObjectId(this);
	}

	// ********************* Private Methods   ********************* 

	// Ensures room for len sub ids, keeping the current ones.
	private void allocOid(int len) {
		// Always adds 7 spare slots, so allocOid(3) on a null array gives length 10. Growth keeps
		// only the first _length entries.
		if(_oidDots == null) {
			_oidDots = new int[len + 7];
			return;
		} else if (_oidDots.length >= len)
			return;
		int tmp[] = new int[len + 7];
		if(_length > 0)
			System.arraycopy(_oidDots, 0, tmp, 0, _length);
		_oidDots = tmp;
	}

	// ********************* Data Members   ********************* 
	int 		_oidDots[] = null;
	int 		_length;

	static final int type = 6;
	static final String name = "OBJECT IDENTIFIER";

	public static final Class _Class = classForName("com.cisco.nm.lib.snmp.lib.SnmpOid");

	/** sysUpTime oids
	 */
	public static SnmpOid SysUpTimeOid;
	public static SnmpOid SysUpTimeOid0;
	static {
		try {
			// If resolution fails, the error is printed and these fields stay null.
			SysUpTimeOid = new SnmpOid(".1.3.6.1.2.1.1.3");
			SysUpTimeOid0 = new SnmpOid(".1.3.6.1.2.1.1.3.0");
		} catch(Exception ex) {
			System.err.println("Unable to init sysuptime.");
			ex.printStackTrace();
		}
	}

	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch(ClassNotFoundException e) {
			// A missing class surfaces as an Error during class initialisation.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}


}
