/*
 * Holds one named, typed, serializable set of settings values, each with a getter and a setter,
 * and starts every value from defaults assigned in the constructors. Most accessors only store or
 * return a field and check nothing. The cipher suites live in a CipherSuites collection keyed by
 * each suite's label, and removing one raises a flag that stays up until it is cleared explicitly.
 * Three String lists (compress MIME types, compress user agents, condense-exclusion MIME types)
 * have add and delete calls plus old and new diff methods that compare this map with another map.
 * The expires setting is held in one of two forms, and setting one form clears the other.
 */
package com.cisco.nm.dice.pkgs.features.parametermaps.dm;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Setters store the Vector or CipherSuites reference they are given, and getters hand back the
 * field itself. A caller that changes a returned list therefore changes this map, and two maps
 * given the same list share it.
 */
public class ParameterMap
		implements Serializable
	{
	protected String _name;
	protected ParameterMapType _type;
	/**
	 * Assigned at declaration rather than in the constructors, so both constructors start with
	 * CloseProtocol.na here, and setCloseProtocol is the only way to change it.
	 */
	protected CloseProtocol _closeProtocol = CloseProtocol.na;
	/**
	 * Also assigned at declaration, so every instance starts with SSLVersion.all whichever
	 * constructor built it.
	 */
	protected SSLVersion _version = SSLVersion.all;
	/**
	 * Keyed by each suite's cipher label, so a label holds at most one entry. setCipherSuites
	 * replaces the whole collection, and a null passed there makes every later add, set or remove
	 * call throw.
	 */
	protected CipherSuites _cipherSuites;
	/**
	 * Becomes true as soon as removeCipherSuite runs, and returns to false only through
	 * setIsDelCipher. The constructors start it at false.
	 */
	protected boolean _isDelCipher;
	protected int _queueDelayTimeout;
	protected int _sessionCacheTimeout;
	protected boolean _expiredCrlReject;
	protected boolean _isCaseInsensitive;
	protected boolean _headerModifyPerRequest;
	/**
	 * Both constructors set this to "drop"; the setter accepts any string, including null.
	 */
	protected String _lengthExceed;
	protected boolean _isPersistenceRebalance;
	protected boolean _isServerConn;
	protected int _contentMaxparseLength;
	protected int _headerMaxparseLength;
	protected String _secondaryCookieDelimiters;
	/**
	 * Holds Strings only, because the diff methods cast every element to String and would throw
	 * ClassCastException on anything else.
	 */
	protected Vector _compressMimetype;
	protected int _compressMinimumSize;
	/**
	 * Follows the same String-only rule as the MIME type list, for the same reason.
	 */
	protected Vector _compressUserAgent;
	protected String _exceedMss;
	protected int _maxConnLimit;
	protected boolean _isNagle;
	protected boolean _isRandomSequenceNumber;
	protected int _rateLimitBandwidth;
	protected int _rateLimitConnection;
	protected String _reservedBits;
	protected int _ipTos;
	protected int _tcpAckDelay;
	protected int _tcpBufferShare;
	protected int _tcpBufferShareRx;
	protected int _tcpBufferShareTx;
	protected int _tcpMssMin;
	protected int _tcpMssMax;
	protected int _tcpQueueLimit;
	protected int _tcpSynRetry;
	/**
	 * Kept as long, unlike most numeric settings here, so the constructors assign 5L and 3600L as
	 * long literals.
	 */
	protected long _tcpTimeoutEmbryonic;
	protected long _tcpTimeoutHalfclosed;
	protected int _tcpWindowScale;
	protected int _tcpWanOptimizationRtt;
	protected int _timeoutInactivity;
	protected boolean _isSlowstart;
	protected String _synData;
	protected int _tcpOptionsLowerRange;
	protected int _tcpOptionsUpperRange;
	protected String _tcpOptionsRangeAction;
	protected String _tcpOptionsSelectiveAck;
	protected String _tcpOptionsTimestamp;
	protected String _tcpOptionsWindowScale;
	protected String _urgentFlag;
	protected String _ignoreServerContent;
	protected boolean _isUrlmap;
	protected int     _asOptimizeRatePercent;
	protected int     _asPassthruRatePercent;
	protected int     _summaryValue;
	protected int     _postContentBufferLimit;
	protected String  _requestGroupingString;
	protected int     _bfAnonymousLevel;
	protected String  _cacheKeyModifier;
	protected int     _cacheTtlMax;
	protected int     _cacheTtlMin;
	protected int     _cacheTtlPercent;
	protected String  _cacheParameter;
	protected String  _canonicalUrl;
	protected boolean _isCondenseCacheableContent;
	protected boolean _isCondenseFirstVisit;
	protected int     _condensePagesizeMin;
	protected int     _condensePagesizeMax;
	protected String  _clientscript;
	protected boolean _isCondenseExIframe;
	protected boolean _isCondenseExNonAscii;
	protected boolean _isCondenseExScript;
	/**
	 * The third String list with add, delete and diff methods, held to the same String-only rule
	 * as the other two.
	 */
	protected Vector  _condenseExMimeType;
	/**
	 * Shares its state with the seconds field below, and the two setters keep at most one of the
	 * pair in effect.
	 */
	protected String  _expiresSetting;  
	protected int     _expiresSettingSec;  
	protected boolean _isExtractMeta;
	protected String  _ffRefreshPolicy;
	protected int     _rbDeltaPercent;
	protected int     _rbFlashforwardPercent;
	protected int     _rbHistorySize;
	protected int     _rbModCooloffPeriod;
	protected int     _rbResetPeriod;
	protected String  _cachePolicyRequest;
	protected String  _cachePolicyResponse;
	protected int     _utf8Threshold;
	protected int     _flashconnectLimit;
	protected int     _slTriggerPercent;
	protected int     _slTtlChangePercent;
	protected boolean _xsltMergeDebug;
	protected String  _xsltPretransformer;
	protected String  _xsltStylesheet;
	protected String  _deltaType;
	protected String  _deltaNamePrefix;
	protected boolean _isImageSmooth;
	protected boolean _isImageIgnoreThumbnails;
	protected boolean _isImageProgressive;
	protected boolean _isImageHigh;
	protected boolean _isImageGrayscale;
	protected String  _serverHeader;
	protected boolean _isGenericCaseInsensitive;
	protected int     _maxParseLength;
	/**
	 * The only long field outside the TCP timeouts. It starts at -1 like most of the numeric
	 * settings.
	 */
	protected long    _callDurationLimit;
	protected boolean _isCallPartyNumber;
	protected String  _h245TunnelBlockAction;
	protected String  _stateChecking;
	protected boolean _isRtspCaseInsensitive;
	protected int     _rtspHeaderMaxparseLength;
	protected boolean _isIm;
	protected String  _maxForwardValidation;
    protected boolean _isMaxForwardValidationLog;
	protected boolean _isSoftwareVersionMask;
    protected boolean _isSoftwareVersionLog;
	protected String  _strictHeaderValidation;
	protected boolean _isStrictHeaderValidationLog;
	protected boolean _isUriNonSipMask;
  	protected boolean _isUriNonSipLog;
	protected int     _timeoutSipMedia;
	protected boolean _isEnforceRegistration;
	protected int     _messageIdMax;
	protected int     _sccpPrefixLenMax;
	protected int     _sccpPrefixLenMin;

	/**
	 * Builds a map with both its name and its type set. Each instance gets its own CipherSuites
	 * and three new empty Vectors, so the add methods never meet a null list and separate maps
	 * never share a list unless a setter hands one in.
	 */
	public ParameterMap(String name, ParameterMapType type)
		{
		_name = name;
		_type = type;
		_cipherSuites = new CipherSuites();
		// Most numeric settings start at -1 and most String settings at null. Only a few get
		// concrete defaults, such as 4096 and 2048 for the parse lengths and 1460 for the MSS
		// maximum.
		_queueDelayTimeout = -1;
		_sessionCacheTimeout = -1;
		_isPersistenceRebalance = false;
		_isServerConn = false;
		// The only boolean the constructors set to true apart from the random sequence number
		// flag; every other boolean starts false.
		_isCaseInsensitive = true;
		_headerModifyPerRequest = false;
		_isDelCipher = false;
		_expiredCrlReject = false;
		// The String settings that do get defaults use "drop", "allow" or "clear", and the cookie
		// delimiters default to "/&#+".
		_lengthExceed = "drop";
		_contentMaxparseLength = 4096;
		_headerMaxparseLength = 2048;
		_secondaryCookieDelimiters = "/&#+";
		_compressMimetype = new Vector();
		_compressMinimumSize = -1;
		_compressUserAgent = new Vector();
		_exceedMss = "drop";  
		_maxConnLimit = -1;
		_isNagle = false;
		_isRandomSequenceNumber = true;
		_rateLimitBandwidth = -1;
		_rateLimitConnection = -1;
		_reservedBits = "allow";
		_ipTos = -1;
		_tcpAckDelay = -1;
		// All three buffer share values start at the same 32768, and each has its own setter, so
		// changing one leaves the other two as they are.
		_tcpBufferShare = 32768;
		_tcpBufferShareRx = 32768;
		_tcpBufferShareTx = 32768;
		// Starts at 0 rather than -1, one of the few numeric settings with a concrete starting
		// value.
		_tcpMssMin = 0;
		_tcpMssMax = 1460;
		_tcpQueueLimit = 5;
		_tcpSynRetry = 4;
		_tcpTimeoutEmbryonic = 5L;
		_tcpTimeoutHalfclosed = 3600L;
		_tcpWindowScale = -1;
		_tcpWanOptimizationRtt = -1;
		_timeoutInactivity = -1;
		_isSlowstart = false;
		_synData = "allow";
		_tcpOptionsLowerRange = -1;
		_tcpOptionsUpperRange = -1;
		// The range action starts null, while the three option strings below start at "clear".
		_tcpOptionsRangeAction = null;
		_tcpOptionsSelectiveAck = "clear";
		_tcpOptionsTimestamp = "clear";
		_tcpOptionsWindowScale = "clear";

        _urgentFlag = "allow";
		_ignoreServerContent = null;
		_isUrlmap = false;
		_asOptimizeRatePercent = -1;
		_asPassthruRatePercent = -1;
		_summaryValue = -1;
		_postContentBufferLimit = -1;
		_requestGroupingString = null;
		_bfAnonymousLevel = -1;
		_cacheKeyModifier = null;
		_cacheTtlMax = -1;
		_cacheTtlMin = -1;
		_cacheTtlPercent = -1;
		_cacheParameter = null;
		_canonicalUrl = null;
		_isCondenseCacheableContent = false;
		_isCondenseFirstVisit = false;
		_condensePagesizeMin = -1;
		_condensePagesizeMax = -1;
		_clientscript = null;
		_isCondenseExIframe = false;
		_isCondenseExNonAscii = false;
		_isCondenseExScript = false;
		// A new empty list per instance, like the two compress lists, so addCondenseExMimeType
		// works straight after construction.
		_condenseExMimeType = new Vector();
		_expiresSetting = null;
		// With a null string and -1 seconds, neither form of the expires setting holds a value on
		// a new map.
		_expiresSettingSec = -1;
		_isExtractMeta = false;
		_ffRefreshPolicy = null;
		_rbDeltaPercent = -1;
		_rbFlashforwardPercent = -1;
		_rbHistorySize = -1;
		_rbModCooloffPeriod = -1;
		_rbResetPeriod = -1;
		_cachePolicyRequest = null;
		_cachePolicyResponse = null;
	    _utf8Threshold = -1;
		_flashconnectLimit = -1;
		_slTriggerPercent = -1;
		_slTtlChangePercent = -1;
        _xsltMergeDebug = false;
		_xsltPretransformer = null;
		_xsltStylesheet = null;
		_deltaType = null;
		_deltaNamePrefix = null;
		_isImageSmooth = false;
		_isImageIgnoreThumbnails = false;
		_isImageProgressive = false;
		_isImageHigh = false;
		_isImageGrayscale = false;
		_serverHeader = null;
		_isGenericCaseInsensitive = false;
		_maxParseLength = -1;
		// Assigned the int literal -1, which Java widens to the long -1L.
		_callDurationLimit = -1;
		_isCallPartyNumber = false;
		_h245TunnelBlockAction = null;
		_stateChecking = null;
		_isRtspCaseInsensitive = false;
		_rtspHeaderMaxparseLength = -1;
		_isIm = false;
		_maxForwardValidation = null;
        _isMaxForwardValidationLog = false;
		_isSoftwareVersionMask = false;
        _isSoftwareVersionLog = false;
		_strictHeaderValidation = null;
		_isStrictHeaderValidationLog = false;
		_isUriNonSipMask = false;
      	_isUriNonSipLog = false;
		_timeoutSipMedia = -1;
		_isEnforceRegistration  = false;
		_messageIdMax = -1;
		_sccpPrefixLenMax = -1;
		_sccpPrefixLenMin = -1;
		}

	/**
	 * Assigns the same defaults as the two-argument constructor but never sets _type, which stays
	 * null until setType is called. A default added or changed in one constructor has to be made
	 * in the other too, or the two kinds of map will start differently.
	 */
	public ParameterMap(String name)
		{
		_name = name;
		_cipherSuites = new CipherSuites();
		_queueDelayTimeout = -1;
		_sessionCacheTimeout = -1;
		_isPersistenceRebalance = false;
		_isServerConn = false;
		_isCaseInsensitive = true;
		_headerModifyPerRequest = false;
		_isDelCipher = false;
		_expiredCrlReject = false;
		_lengthExceed = "drop";
		_contentMaxparseLength = 4096;
		_headerMaxparseLength = 2048;
		_secondaryCookieDelimiters = "/&#+";
		_compressMimetype = new Vector();
		_compressMinimumSize = -1;
		_compressUserAgent = new Vector();
		_exceedMss = "drop";
		_maxConnLimit = -1;
		_isNagle = false;
		_isRandomSequenceNumber = true;
		_rateLimitBandwidth = -1;
		_rateLimitConnection = -1;
		_reservedBits = "allow";
		_ipTos = -1;
		_tcpAckDelay = -1;
		_tcpBufferShare = 32768;
		_tcpBufferShareRx = 32768;
		_tcpBufferShareTx = 32768;
		_tcpMssMin = 0;
		_tcpMssMax = 1460;
		_tcpQueueLimit = 5;
		_tcpSynRetry = 4;
		_tcpTimeoutEmbryonic = 5L;
		_tcpTimeoutHalfclosed = 3600L;
		_tcpWindowScale = -1;
		_tcpWanOptimizationRtt = -1;
		_timeoutInactivity = -1;
		_isSlowstart = false;
		_synData = "allow";
		_tcpOptionsLowerRange = -1;
		_tcpOptionsUpperRange = -1;
		_tcpOptionsRangeAction = null;
		_tcpOptionsSelectiveAck = "clear";
		_tcpOptionsTimestamp = "clear";
		_tcpOptionsWindowScale = "clear";
        _urgentFlag = "allow";
		_ignoreServerContent = null;
		_isUrlmap = false;
		_asOptimizeRatePercent = -1;
		_asPassthruRatePercent = -1;
		_summaryValue = -1;
		_postContentBufferLimit = -1;
		_requestGroupingString = null;
		_bfAnonymousLevel = -1;
		_cacheKeyModifier = null;
		_cacheTtlMax = -1;
		_cacheTtlMin = -1;
		_cacheTtlPercent = -1;
		_cacheParameter = null;
		_canonicalUrl = null;
		_isCondenseCacheableContent = false;
		_isCondenseFirstVisit = false;
		_condensePagesizeMin = -1;
		_condensePagesizeMax = -1;
		_clientscript = null;
		_isCondenseExIframe = false;
		_isCondenseExNonAscii = false;
		_isCondenseExScript = false;
		_condenseExMimeType = new Vector();
		_expiresSetting = null;
		_expiresSettingSec = -1;
		_isExtractMeta = false;
		_ffRefreshPolicy = null;
		_rbDeltaPercent = -1;
		_rbFlashforwardPercent = -1;
		_rbHistorySize = -1;
		_rbModCooloffPeriod = -1;
		_rbResetPeriod = -1;
		_cachePolicyRequest = null;
		_cachePolicyResponse = null;
	    _utf8Threshold = -1;
		_flashconnectLimit = -1;
		_slTriggerPercent = -1;
		_slTtlChangePercent = -1;
        _xsltMergeDebug = false;
		_xsltPretransformer = null;
		_xsltStylesheet = null;
		_deltaType = null;
		_deltaNamePrefix = null;
		_isImageSmooth = false;
		_isImageIgnoreThumbnails = false;
		_isImageProgressive = false;
		_isImageHigh = false;
		_isImageGrayscale = false;
		_serverHeader = null;
		_isGenericCaseInsensitive = false;
		_maxParseLength = -1;
		_callDurationLimit = -1;
		_isCallPartyNumber = false;
		_h245TunnelBlockAction = null;
		_stateChecking = null;
		_isRtspCaseInsensitive = false;
		_rtspHeaderMaxparseLength = -1;
		_isIm = false;
		_maxForwardValidation = null;
        _isMaxForwardValidationLog = false;
		_isSoftwareVersionMask = false;
        _isSoftwareVersionLog = false;
		_strictHeaderValidation = null;
		_isStrictHeaderValidationLog = false;
		_isUriNonSipMask = false;
      	_isUriNonSipLog = false;
		_timeoutSipMedia = -1;
		_isEnforceRegistration = false;
		_messageIdMax = -1;
		_sccpPrefixLenMax = -1;
		_sccpPrefixLenMin = -1;
		}

	/**
	 * Builds a new CipherSuite and files it under its label. If that label is already present, the
	 * old entry is removed before the put, so the label ends up with a single entry: the one just
	 * built. This call leaves _isDelCipher untouched, even when it replaces an entry.
	 */
	public void setCipherSuite(String cipher, int priority)
		{
		CipherSuite cs = new CipherSuite(cipher, priority);

		if (_cipherSuites.containsKey(cs.getCipherLabel()))
			{
			_cipherSuites.remove(cs.getCipherLabel());
			_cipherSuites.put(cs.getCipherLabel(), cs);
			}
		else
			_cipherSuites.put(cs.getCipherLabel(), cs);
		}

	/**
	 * Delegates with priority 1, so a suite added this way always gets that priority.
	 */
	public void setCipherSuite(String cipher)
		{
		setCipherSuite(cipher, 1);
		}

	/**
	 * Returns null for maps built with the one-argument constructor until setType has run.
	 */
	public ParameterMapType getType()
		{
		return _type;
		}

	public String getName()
		{
		return _name;
		}

	/**
	 * The only way to give a type to a map built by the name-only constructor. The name has no
	 * setter and stays fixed after construction.
	 */
	public void setType(ParameterMapType type)
		{
		_type = type;
		}


	/**
	 * No range check; -1 is the constructor default, and any int is stored as given.
	 */
	public void setQueueDelayTimeout(int nval)
		{
		_queueDelayTimeout = nval;
		}

	public int getQueueDelayTimeout()
		{
		return _queueDelayTimeout;
		}

	public void setSessionCacheTimeout(int nval)
		{
		_sessionCacheTimeout = nval;
		}

	public int getSessionCacheTimeout()
		{
		return _sessionCacheTimeout;
		}

	public void setExpiredCrlReject(boolean b)
		{
		_expiredCrlReject = b;
		}

	public boolean getExpiredCrlReject()
		{
		return _expiredCrlReject;
		}

	public CloseProtocol getCloseProtocol()
		{
		return _closeProtocol;
		}

	public void setCloseProtocol(CloseProtocol cp)
		{
		_closeProtocol = cp;
		}

	public SSLVersion getVersion()
		{
		return _version;
		}

	public void setVersion(SSLVersion version)
		{
		_version = version;
		}

	/**
	 * Returns the live collection, so puts and removes made through it bypass the _isDelCipher
	 * flag.
	 */
	public CipherSuites getCipherSuites()
		{
		return _cipherSuites;
		}

	/**
	 * Swaps in the caller's collection without copying it and leaves _isDelCipher as it was.
	 */
	public void setCipherSuites(CipherSuites cs)
		{
		_cipherSuites = cs;
		}

	/**
	 * Puts the given suite directly under its label, so an existing entry with that label is
	 * overwritten. Unlike removeCipherSuite, it does not touch the deletion flag.
	 */
	public void addCipherSuite(CipherSuite cs)
		{
		_cipherSuites.put(cs.getCipherLabel(), cs);
		}

	/**
	 * Raises the deletion flag even when no entry had that label, so the flag records a remove
	 * call, not an actual removal.
	 */
	public void removeCipherSuite(CipherSuite cs)
		{
		_cipherSuites.remove(cs.getCipherLabel());
		_isDelCipher = true;
		}

	public boolean getIsDelCipher()
		{
		return _isDelCipher;
		}

        /**
         * The only method that lowers the deletion flag once removeCipherSuite has raised it.
         */
        public void setIsDelCipher(boolean isDelCipher)
                {
                _isDelCipher = isDelCipher;
                }

	public void setCaseInsensitive(boolean b)
		{
		_isCaseInsensitive = b;
		}

	public boolean getCaseInsensitive()
		{
		return _isCaseInsensitive;
		}

	public void setHeaderModifyPerRequest(boolean b)
		{
		_headerModifyPerRequest = b;
		}

	public boolean getHeaderModifyPerRequest()
		{
		return _headerModifyPerRequest;
		}

	/**
	 * Stores the string as given with no check against the "drop" default or any other value.
	 */
	public void setLengthExceed(String value)
		{
		_lengthExceed = value;
		}

	public String getLengthExceed()
		{
		return _lengthExceed;
		}

	public void setPersistenceRebalance(boolean b)
		{
		_isPersistenceRebalance = b;
		}

	public boolean getPersistenceRebalance()
		{
		return _isPersistenceRebalance;
		}

	public void setServerConn(boolean b)
		{
		_isServerConn = b;
		}

	public boolean getServerConn()
		{
		return _isServerConn;
		}

	/**
	 * No check that the value is positive; 4096 is the constructor default.
	 */
	public void setContentMaxparseLength(int nval)
		{
		_contentMaxparseLength = nval;
		}

	public int getContentMaxparseLength()
		{
		return _contentMaxparseLength;
		}

	public void setHeaderMaxparseLength(int nval)
		{
		_headerMaxparseLength = nval;
		}

	public int getHeaderMaxparseLength()
		{
		return _headerMaxparseLength;
		}

	/**
	 * Replaces the "/&#+" default outright, and null is accepted.
	 */
	public void setSecondaryCookieDelimiters(String value)
		{
		_secondaryCookieDelimiters = value;
		}

	/**
	 * Stores the given reference. If null is passed, addCompressMimeType and
	 * deleteCompressMimeType throw NullPointerException, and getOldCompressMimeType on this map
	 * returns the other map's list.
	 */
	public void setCompressMimeType(Vector vec)
		{
		_compressMimetype = vec;
		}

	public Vector getCompressMimeType()
		{
		return _compressMimetype;
		}

	/**
	 * Appends with no duplicate check, so adding "text/html" twice leaves two equal entries.
	 */
	public void addCompressMimeType(String val)
		{
		_compressMimetype.add(val);
		}

	/**
	 * Vector.remove(Object) drops only the first equal element and does nothing if none matches,
	 * so one of two duplicate entries survives a single delete.
	 */
	public void deleteCompressMimeType(String val)
		{
		_compressMimetype.remove(val);
		}

	/**
	 * Returns the entries of omap's list that this map's list lacks, in omap's order. For example,
	 * with this list [a, b] and omap's list [b, c], b is skipped as present and c is kept, giving
	 * [c].
	 */
	public Vector getOldCompressMimeType(ParameterMap omap)
		{
		Vector diff = new Vector();
		// With no other map there is nothing to compare, so the result is a fresh empty Vector.
		if (omap == null)
			return diff;

		Vector cvec = this.getCompressMimeType();
		Vector ovec = omap.getCompressMimeType();

		// A null list on this map makes every entry of omap's list count as missing. The method
		// then returns omap's own Vector, not a copy.
		if (cvec == null)
			return ovec;

		// Duplicates in omap's list are each added, so omap [c, c] against this list [a] yields
		// [c, c].
		Enumeration e = ovec.elements();
		while (e != null && e.hasMoreElements())
			{
			String val = (String)e.nextElement();

			if (!cvec.contains(val))
				diff.add(val);
			}

		return diff;
		}

	/**
	 * The reverse of getOldCompressMimeType: it returns this map's entries that omap's list lacks.
	 * With this list [a, b] and omap's list [b, c], a is kept and b is skipped, giving [a].
	 */
	public Vector getNewCompressMimeType(ParameterMap omap)
		{
		Vector diff = new Vector();
		Vector cvec = this.getCompressMimeType();

		// With no other map, the whole list counts as new, and this map's own Vector is returned,
		// not a copy.
		if (omap == null)
			return cvec;

		Vector ovec = omap.getCompressMimeType();

		// Here a null list gives null, whereas getOldCompressMimeType gives omap's list in the
		// same case, so callers must allow for a null result.
		if (cvec == null)
			return null;

		Enumeration e = cvec.elements();
		while (e != null && e.hasMoreElements())
			{
			String val = (String)e.nextElement();

			// The test uses Vector.contains, which compares with equals, so the match is exact and
			// case-sensitive.
			if (!ovec.contains(val))
				diff.add(val);
			}

		return diff;
		}
	public String getSecondaryCookieDelimiters()
		{
		return _secondaryCookieDelimiters;
		}

	public void setCompressMinimumSize(int nval)
		{
		_compressMinimumSize = nval;
		}

	public int getCompressMinimumSize()
		{
		return _compressMinimumSize;
		}

	/**
	 * Stores the reference as given, so the caller's Vector becomes this map's user agent list.
	 */
	public void setCompressUserAgent(Vector vec)
		{
		_compressUserAgent = vec;
		}

	public Vector getCompressUserAgent()
		{
		return _compressUserAgent;
		}

	/**
	 * Appends even when an equal value is already present.
	 */
	public void addCompressUserAgent(String val)
		{
		_compressUserAgent.add(val);
		}

	/**
	 * Removes only the first equal entry, if any.
	 */
	public void deleteCompressUserAgent(String val)
		{
		_compressUserAgent.remove(val);
		}

	/**
	 * Same rules as the MIME type version but over the user agent lists. With this list [x] and
	 * omap's list [x, y], the result is [y]. A null omap gives an empty Vector, and a null list on
	 * this map returns omap's own list.
	 */
	public Vector getOldCompressUserAgent(ParameterMap omap)
		{
		Vector diff = new Vector();

		if (omap == null)
			return diff;

		Vector cvec = this.getCompressUserAgent();
		Vector ovec = omap.getCompressUserAgent();

		if (cvec == null)
			return ovec;

		Enumeration e = ovec.elements();
		while (e != null && e.hasMoreElements())
			{
			String val = (String)e.nextElement();
			if (!cvec.contains(val))
				diff.add(val);
			}

		return diff;
		}

	/**
	 * Returns this map's user agents that are missing from omap's list. With this list [x, y] and
	 * omap's [x], the result is [y]. A null omap returns this map's own list, and a null list on
	 * this map returns null.
	 */
	public Vector getNewCompressUserAgent(ParameterMap omap)
		{
		Vector diff = new Vector();
		Vector cvec = this.getCompressUserAgent();

		if (omap == null)
			return cvec;

		Vector ovec = omap.getCompressUserAgent();

		if (cvec == null)
			return null;

		Enumeration e = cvec.elements();
		while (e != null && e.hasMoreElements())
			{
			String val = (String)e.nextElement();

			if (!ovec.contains(val))
				diff.add(val);
			}

		return diff;
		}

	/**
	 * Starts as "drop" from the constructors; any string, including null, is stored.
	 */
	public void setExceedMss(String value)
		{
		_exceedMss = value;
		}

	public String getExceedMss()
		{
		return _exceedMss;
		}

	public void setMaxConnLimit(int nval)
		{
		_maxConnLimit = nval;
		}

	public int getMaxConnLimit()
		{
		return _maxConnLimit;
		}

	public void setRateLimitBandwidth(int nval)
		{
		_rateLimitBandwidth = nval;
		}

	public int getRateLimitBandwidth()
		{
		return _rateLimitBandwidth;
		}

	public void setRateLimitConnection(int nval)
		{
		_rateLimitConnection = nval;
		}

	public int getRateLimitConnection()
		{
		return _rateLimitConnection;
		}

	public void setNagle(boolean b)
		{
		_isNagle = b;
		}

	public boolean getNagle()
		{
		return _isNagle;
		}

	public void setRandomSequenceNumber(boolean b)
		{
		_isRandomSequenceNumber = b;
		}

	public boolean getRandomSequenceNumber()
		{
		return _isRandomSequenceNumber;
		}

	public void setReservedBits(String value)
		{
		_reservedBits = value;
		}

	public String getReservedBits()
		{
		return _reservedBits;
		}

	public void setIpTos(int nval)
		{
		_ipTos = nval;
		}

	public int getIpTos()
		{
		return _ipTos;
		}

	public void setTcpAckDelay(int nval)
		{
		_tcpAckDelay = nval;
		}

	public int getTcpAckDelay()
		{
		return _tcpAckDelay;
		}

	public void setTcpBufferShare(int nval)
		{
		_tcpBufferShare = nval;
		}

	public int getTcpBufferShare()
		{
		return _tcpBufferShare;
		}

	public void setTcpBufferShareRx(int nval)
		{
		_tcpBufferShareRx = nval;
		}

	public int getTcpBufferShareRx()
		{
		return _tcpBufferShareRx;
		}

	public void setTcpBufferShareTx(int nval)
		{
		_tcpBufferShareTx = nval;
		}

	public int getTcpBufferShareTx()
		{
		return _tcpBufferShareTx;
		}

	/**
	 * Neither MSS setter compares the minimum with the maximum, so a minimum above 1460 or above a
	 * new maximum is stored as given.
	 */
	public void setTcpMssMin(int nval)
		{
		_tcpMssMin = nval;
		}

	public int getTcpMssMin()
		{
		return _tcpMssMin;
		}

	public void setTcpMssMax(int nval)
		{
		_tcpMssMax = nval;
		}

	public int getTcpMssMax()
		{
		return _tcpMssMax;
		}

	public void setTcpQueueLimit(int nval)
		{
		_tcpQueueLimit = nval;
		}

	public int getTcpQueueLimit()
		{
		return _tcpQueueLimit;
		}

	public void setTcpSynRetry(int nval)
		{
		_tcpSynRetry = nval;
		}

	public int getTcpSynRetry()
		{
		return _tcpSynRetry;
		}

	/**
	 * Takes a long, matching the field, so values beyond the int range are kept whole.
	 */
	public void setTcpTimeoutEmbryonic(long lval)
		{
		_tcpTimeoutEmbryonic = lval;
		}

	public long getTcpTimeoutEmbryonic()
		{
		return _tcpTimeoutEmbryonic;
		}

	public void setTcpTimeoutHalfclosed(long lval)
		{
		_tcpTimeoutHalfclosed = lval;
		}

	public long getTcpTimeoutHalfclosed()
		{
		return _tcpTimeoutHalfclosed;
		}

	public void setTcpWindowScale(int nval)
		{
		_tcpWindowScale = nval;
		}

	public int getTcpWindowScale()
		{
		return _tcpWindowScale;
		}

	public void setTimeoutInactivity(int nval)
		{
		_timeoutInactivity = nval;
		}

	public int getTimeoutInactivity()
		{
		return _timeoutInactivity;
		}

	public void setSlowstart(boolean b)
		{
		_isSlowstart = b;
		}

	public boolean getSlowstart()
		{
		return _isSlowstart;
		}

	public void setSynData(String value)
		{
		_synData= value;
		}

	public String getSynData()
		{
		return _synData;
		}

	/**
	 * The lower and upper range bounds are set independently and never checked against each other.
	 */
	public void setTcpOptionsLowerRange(int nval)
		{
		_tcpOptionsLowerRange = nval;
		}

	public int getTcpOptionsLowerRange()
		{
		return _tcpOptionsLowerRange;
		}

	public void setTcpOptionsUpperRange(int nval)
		{
		_tcpOptionsUpperRange = nval;
		}

	public int getTcpOptionsUpperRange()
		{
		return _tcpOptionsUpperRange;
		}

	public void setTcpWanOptimizationRtt(int nval)
		{
		_tcpWanOptimizationRtt = nval;
		}

	public int getTcpWanOptimizationRtt()
		{
		return _tcpWanOptimizationRtt;
		}

	public void setTcpOptionsRangeAction(String value)
		{
		_tcpOptionsRangeAction= value;
		}

	public String getTcpOptionsRangeAction()
		{
		return _tcpOptionsRangeAction;
		}

	public void setTcpOptionsSelectiveAck(String value)
		{
		_tcpOptionsSelectiveAck= value;
		}

	public String getTcpOptionsSelectiveAck()
		{
		return _tcpOptionsSelectiveAck;
		}

	public void setTcpOptionsTimestamp(String value)
		{
		_tcpOptionsTimestamp= value;
		}

	public String getTcpOptionsTimestamp()
		{
		return _tcpOptionsTimestamp;
		}

	public void setTcpOptionsWindowScale(String value)
		{
		_tcpOptionsWindowScale= value;
		}

	public String getTcpOptionsWindowScale()
		{
		return _tcpOptionsWindowScale;
		}

	public void setUrgentFlag(String value)
		{
		_urgentFlag= value;
		}

	public String getUrgentFlag()
		{
		return _urgentFlag;
		}

	public void setIgnoreServerContent(String val)
		{
		_ignoreServerContent = val;
		}

	public String getIgnoreServerContent()
		{
		return _ignoreServerContent;
		}

	public void setUrlmap(boolean b)
		{
		_isUrlmap = b;
		}

	public boolean getUrlmap()
		{
		return _isUrlmap;
		}

	public void setAsOptimizeRatePercent(int val)
		{
		_asOptimizeRatePercent = val;
		}

	public int getAsOptimizeRatePercent()
		{
		return _asOptimizeRatePercent;
		}

	public void setAsPassthruRatePercent(int val)
		{
		_asPassthruRatePercent = val;
		}

	public int getAsPassthruRatePercent()
		{
		return _asPassthruRatePercent;
		}

	public void setSummaryValue(int val)
		{
		_summaryValue = val;
		}

	public int getSummaryValue()
		{
		return _summaryValue;
		}

	public void setPostContentBufferLimit(int val)
		{
		_postContentBufferLimit = val;
		}

	public int getPostContentBufferLimit()
		{
		return _postContentBufferLimit;
		}

	public void setRequestGroupingString(String val)
		{
		_requestGroupingString = val;
		}

	public String getRequestGroupingString()
		{
		return _requestGroupingString;
		}

	public void setBfAnonymousLevel(int val)
		{
		_bfAnonymousLevel = val;
		}

	public int getBfAnonymousLevel()
		{
		return _bfAnonymousLevel;
		}

	public void setCacheKeyModifier(String val)
		{
		_cacheKeyModifier = val;
		}

	public String getCacheKeyModifier()
		{
		return _cacheKeyModifier;
		}

	/**
	 * The TTL maximum and minimum, like the percent below, are stored without any check of their
	 * order or range.
	 */
	public void setCacheTtlMax(int val)
		{
		_cacheTtlMax = val;
		}

	public int getCacheTtlMax()
		{
		return _cacheTtlMax;
		}

	public void setCacheTtlMin(int val)
		{
		_cacheTtlMin = val;
		}

	public int getCacheTtlMin()
		{
		return _cacheTtlMin;
		}

	public void setCacheTtlPercent(int val)
		{
		_cacheTtlPercent = val;
		}

	public int getCacheTtlPercent()
		{
		return _cacheTtlPercent;
		}

	public void setCacheParameter(String val)
		{
		_cacheParameter = val;
		}

	public String getCacheParameter()
		{
		return _cacheParameter;
		}

	public void setCanonicalUrl(String val)
		{
		_canonicalUrl = val;
		}

	public String getCanonicalUrl()
		{
		return _canonicalUrl;
		}

	public void setCondenseCacheableContent(boolean b)
		{
		_isCondenseCacheableContent = b;
		}

	public boolean getCondenseCacheableContent()
		{
		return _isCondenseCacheableContent;
		}

	public void setCondenseFirstVisit(boolean b)
		{
		_isCondenseFirstVisit = b;
		}

	public boolean getCondenseFirstVisit()
		{
		return _isCondenseFirstVisit;
		}

	/**
	 * The page size minimum and maximum are likewise stored independently with no ordering check.
	 */
	public void setCondensePagesizeMin(int val)
		{
		_condensePagesizeMin = val;
		}

	public int getCondensePagesizeMin()
		{
		return _condensePagesizeMin;
		}

	public void setCondensePagesizeMax(int val)
		{
		_condensePagesizeMax = val;
		}

	public int getCondensePagesizeMax()
		{
		return _condensePagesizeMax;
		}

	/**
	 * The method name says clientscript default, but it writes the plain _clientscript field,
	 * which starts null.
	 */
	public void setClientscriptDefault(String val)
		{
		_clientscript = val;
		}

	public String getClientscriptDefault()
		{
		return _clientscript;
		}

	public void setCondenseExIframe(boolean b)
		{
		_isCondenseExIframe = b;
		}

	public boolean getCondenseExIframe()
		{
		return _isCondenseExIframe;
		}

	public void setCondenseExNonAscii(boolean b)
		{
		_isCondenseExNonAscii = b;
		}

	public boolean getCondenseExNonAscii()
		{
		return _isCondenseExNonAscii;
		}

	public void setCondenseExScript(boolean b)
		{
		_isCondenseExScript = b;
		}

	public boolean getCondenseExScript()
		{
		return _isCondenseExScript;
		}

	/**
	 * Stores the caller's Vector, so later add or delete calls change that same list.
	 */
	public void setCondenseExMimeType(Vector vec)
		{
		_condenseExMimeType = vec;
		}

	public Vector getCondenseExMimeType()
		{
		return _condenseExMimeType;
		}

	/**
	 * Appends without a duplicate check.
	 */
	public void addCondenseExMimeType(String val)
		{
		_condenseExMimeType.add(val);
		}

	/**
	 * Removes only the first equal occurrence; a value that is absent is ignored.
	 */
	public void deleteCondenseExMimeType(String val)
		{
		_condenseExMimeType.remove(val);
		}

	/**
	 * Returns the entries of omap's exclusion list that this map lacks, in omap's order. With this
	 * list [p] and omap's list [p, q], the result is [q]. A null omap gives an empty Vector, and a
	 * null list here returns omap's own Vector.
	 */
	public Vector getOldCondenseExMimeType(ParameterMap omap)
		{
		Vector diff = new Vector();

		if (omap == null)
			return diff;

		Vector cvec = this.getCondenseExMimeType();
		Vector ovec = omap.getCondenseExMimeType();

		if (cvec == null)
			return ovec;

		Enumeration e = ovec.elements();
		while (e != null && e.hasMoreElements())
			{
			String val = (String)e.nextElement();
			if (!cvec.contains(val))
				diff.add(val);
			}

		return diff;
		}

	/**
	 * Returns this map's exclusion entries that omap lacks. With this list [p, r] and omap's [p],
	 * the result is [r]. A null omap returns this map's own list, and a null list here returns
	 * null.
	 */
	public Vector getNewCondenseExMimeType(ParameterMap omap)
		{
		Vector diff = new Vector();
		Vector cvec = this.getCondenseExMimeType();

		if (omap == null)
			return cvec;

		Vector ovec = omap.getCondenseExMimeType();

		if (cvec == null)
			return null;

		Enumeration e = cvec.elements();
		while (e != null && e.hasMoreElements())
			{
			String val = (String)e.nextElement();

			if (!ovec.contains(val))
				diff.add(val);
			}

		return diff;
		}

	// The expires setting is held either as a string or as seconds;
	// a seconds value of -1 means the string form is in use.
	public void setExpiresSetting(String val)
		{
		_expiresSetting = val;
		// A null string leaves the seconds value as it was, so setExpiresSetting(null) after
		// setExpiresSettingSec(60) leaves 60 in force with no string.
		if (val != null)
			_expiresSettingSec = -1;    // this means we need to use this string.
		}

	public String getExpiresSetting()
		{
		return _expiresSetting;
		}

    /**
     * Any value other than -1 clears the string. For example, setExpiresSetting("s") followed by
     * setExpiresSettingSec(60) leaves a null string and 60, while a following call with -1 keeps
     * "s" and puts back -1.
     */
    public void setExpiresSettingSec(int val)
        {
		if (val != -1)
			_expiresSetting = null;
        _expiresSettingSec = val;
        }

    public int getExpiresSettingSec()
        {
        return _expiresSettingSec;
        }

	public void setExtractMeta(boolean b)
		{
		_isExtractMeta = b;
		}

	public boolean getExtractMeta()
		{
		return _isExtractMeta;
		}

	public void setFfRefreshPolicy(String val)
		{
		_ffRefreshPolicy = val;
		}

	public String getFfRefreshPolicy()
		{
		return _ffRefreshPolicy;
		}

	/**
	 * Stored as given; nothing limits the percent to the range 0 to 100.
	 */
	public void setRbDeltaPercent(int val)
		{
		_rbDeltaPercent = val;
		}

	public int getRbDeltaPercent()
		{
		return _rbDeltaPercent;
		}

	public void setRbFlashforwardPercent(int val)
		{
		_rbFlashforwardPercent = val;
		}

	public int getRbFlashforwardPercent()
		{
		return _rbFlashforwardPercent;
		}

	public void setRbHistorySize(int val)
		{
		_rbHistorySize = val;
		}

	public int getRbHistorySize()
		{
		return _rbHistorySize;
		}

	public void setRbModCooloffPeriod(int val)
		{
		_rbModCooloffPeriod = val;
		}

	public int getRbModCooloffPeriod()
		{
		return _rbModCooloffPeriod;
		}

	public void setRbResetPeriod(int val)
		{
		_rbResetPeriod = val;
		}

	public int getRbResetPeriod()
		{
		return _rbResetPeriod;
		}

	public void setCachePolicyRequest(String val)
		{
		_cachePolicyRequest = val;
		}

	public String getCachePolicyRequest()
		{
		return _cachePolicyRequest;
		}

	public void setCachePolicyResponse(String val)
		{
		_cachePolicyResponse = val;
		}

	public String getCachePolicyResponse()
		{
		return _cachePolicyResponse;
		}

	/**
	 * Starts at -1 and is stored without a check.
	 */
	public void setUtf8Threshold(int val)
		{
		_utf8Threshold= val;
		}

	public int getUtf8Threshold()
		{
		return _utf8Threshold;
		}

	public void setFlashconnectLimit(int val)
		{
		_flashconnectLimit = val;
		}

	public int getFlashconnectLimit()
		{
		return _flashconnectLimit;
		}

	public void setSlTriggerPercent(int val)
		{
		_slTriggerPercent = val;
		}

	public int getSlTriggerPercent()
		{
		return _slTriggerPercent;
		}

	public void setSlTtlChangePercent(int val)
		{
		_slTtlChangePercent = val;
		}

	public int getSlTtlChangePercent()
		{
		return _slTtlChangePercent;
		}

    public void setXsltMergeDebug(boolean b)
        {
		_xsltMergeDebug = b;
        }
	
	public boolean getXsltMergeDebug()
		{
		return _xsltMergeDebug;
		}

	public void setXsltPretransformer(String val)
		{
		_xsltPretransformer = val;
		}

	public String getXsltPretransformer()
		{
		return _xsltPretransformer;
		}

	public void setXsltStylesheet(String val)
		{
		_xsltStylesheet = val;
		}

	public String getXsltStylesheet()
		{
		return _xsltStylesheet;
		}

	public void setDeltaType(String val)
		{
		_deltaType = val;
		}

	public String getDeltaType()
		{
		return _deltaType;
		}

	public void setDeltaNamePrefix(String val)
		{
		_deltaNamePrefix= val;
		}

	public String getDeltaNamePrefix()
		{
		return _deltaNamePrefix;
		}

	public void setImageSmooth(boolean b)
		{
		_isImageSmooth = b;
		}

	public boolean getImageSmooth()
		{
		return _isImageSmooth;
		}

	public void setImageIgnoreThumbnails(boolean b)
		{
		_isImageIgnoreThumbnails = b;
		}

	public boolean getImageIgnoreThumbnails()
		{
		return _isImageIgnoreThumbnails;
		}

	public void setImageProgressive(boolean b)
		{
		_isImageProgressive = b;
		}

	public boolean getImageProgressive()
		{
		return _isImageProgressive;
		}

	public void setImageHigh(boolean b)
		{
		_isImageHigh = b;
		}

	public boolean getImageHigh()
		{
		return _isImageHigh;
		}

	public void setImageGrayscale(boolean b)
		{
		_isImageGrayscale = b;
		}

	public boolean getImageGrayscale()
		{
		return _isImageGrayscale;
		}

	public void setServerHeader(String val)
		{
		_serverHeader= val;
		}

	public String getServerHeader()
		{
		return _serverHeader;
		}


	/**
	 * A separate flag from _isCaseInsensitive and _isRtspCaseInsensitive. It starts false, while
	 * _isCaseInsensitive starts true.
	 */
	public void setGenericCaseInsensitive(boolean b)
		{
		_isGenericCaseInsensitive = b;
		}

	public boolean getGenericCaseInsensitive()
		{
		return _isGenericCaseInsensitive;
		}

	public void setMaxParseLength(int nval)
		{
		_maxParseLength = nval;
		}

	public int getMaxParseLength()
		{
		return _maxParseLength;
		}

	/**
	 * Takes a long. The constructors start it at -1 through int-to-long widening.
	 */
	public void setCallDurationLimit(long lval)
		{
		_callDurationLimit = lval;
		}

	public long getCallDurationLimit()
		{
		return _callDurationLimit;
		}

	public void setCallPartyNumber(boolean b)
		{
		_isCallPartyNumber = b;
		}

	public boolean getCallPartyNumber()
		{
		return _isCallPartyNumber;
		}

	public void setH245TunnelBlockAction(String val)
		{
		_h245TunnelBlockAction= val;
		}

	public String getH245TunnelBlockAction()
		{
		return _h245TunnelBlockAction;
		}

	public void setStateChecking(String val)
		{
		_stateChecking= val;
		}

	public String getStateChecking()
		{
		return _stateChecking;
		}

	/**
	 * Independent of the other two case flags, so setting one leaves the others unchanged.
	 */
	public void setRtspCaseInsensitive(boolean b)
		{
		_isRtspCaseInsensitive= b;
		}

	public boolean getRtspCaseInsensitive()
		{
		return _isRtspCaseInsensitive;
		}

	/**
	 * Starts at -1, unlike the 2048 default of the header parse length above, and is stored as
	 * given.
	 */
	public void setRtspHeaderMaxparseLength(int nval)
		{
		_rtspHeaderMaxparseLength = nval;
		}

	public int getRtspHeaderMaxparseLength()
		{
		return _rtspHeaderMaxparseLength;
		}

	public void setIm(boolean b)
		{
		_isIm = b;
		}

	public boolean getIm()
		{
		return _isIm;
		}

	/**
	 * The validation string and its log flag below are separate fields, and neither setter changes
	 * the other.
	 */
	public void setMaxForwardValidation(String val)
		{
		_maxForwardValidation= val;
		} 

	public String getMaxForwardValidation()
		{
		return _maxForwardValidation;
		}

	public void setMaxForwardValidationLog(boolean b)
		{
		_isMaxForwardValidationLog= b;
		}

	public boolean getMaxForwardValidationLog()
		{
		return _isMaxForwardValidationLog;
		}

	public void setSoftwareVersionMask(boolean b)
		{
		_isSoftwareVersionMask= b;
		}

	public boolean getSoftwareVersionMask()
		{
		return _isSoftwareVersionMask;
		}

	public void setSoftwareVersionLog(boolean b)
		{
		_isSoftwareVersionLog= b;
		}

	public boolean getSoftwareVersionLog()
		{
		return _isSoftwareVersionLog;
		}

	/**
	 * The string and its log flag are set independently, in the same way as the max-forward pair.
	 */
	public void setStrictHeaderValidation(String val)
		{
		_strictHeaderValidation= val;
		} 

	public String getStrictHeaderValidation()
		{
		return _strictHeaderValidation;
		}

	public void setStrictHeaderValidationLog(boolean b)
		{
		_isStrictHeaderValidationLog= b;
		}

	public boolean getStrictHeaderValidationLog()
		{
		return _isStrictHeaderValidationLog;
		}

	public void setUriNonSipMask(boolean b)
		{
		_isUriNonSipMask= b;
		}

	public boolean getUriNonSipMask()
		{
		return _isUriNonSipMask;
		}

	public void setUriNonSipLog(boolean b)
		{
		_isUriNonSipLog= b;
		}

	public boolean getUriNonSipLog()
		{
		return _isUriNonSipLog;
		}

	/**
	 * Any int is stored as given; -1 is the constructor default.
	 */
	public void setTimeoutSipMedia(int timeout)
		{
		_timeoutSipMedia = timeout;
		} 

	public int getTimeoutSipMedia()
		{
		return _timeoutSipMedia;
		}

	public void setEnforceRegistration(boolean b)
		{
		_isEnforceRegistration = b;
		}

	public boolean getEnforceRegistration()
		{
		return _isEnforceRegistration;
		}

	/**
	 * Stored as given; the constructors start it at -1.
	 */
	public void setMessageIdMax(int nval)
		{
		_messageIdMax = nval;
		}

	public int getMessageIdMax()
		{
		return _messageIdMax;
		}

    /**
     * The SCCP prefix length maximum and minimum are each set on their own, and nothing keeps the
     * minimum at or below the maximum.
     */
    public void setSccpPrefixLenMax(int nval)
        {
        _sccpPrefixLenMax = nval;
        }

    public int getSccpPrefixLenMax()
        {
        return _sccpPrefixLenMax;
        }

    /**
     * Both constructors leave this at -1 until it is set, the same as the maximum.
     */
    public void setSccpPrefixLenMin(int nval)
        {
        _sccpPrefixLenMin= nval;
        }

    public int getSccpPrefixLenMin()
        {
        return _sccpPrefixLenMin;
        }

	}
