/*
 * Models one HTTP inspection rule match condition, where matchConditionType selects which group of
 * fields is in use (url, url length, content, header and so on). getRuleMatchRmoColValues flattens
 * only the active group into a HashMap keyed by "Match..." column names, turning each value into
 * text through addAttr. loadFromRMO reads such a map back through convertToType, parsing the
 * condition type first so it knows which columns to read. equals, compareMatchConditionFields and
 * toString branch on the same type, and the nested enums supply the text forms that the writer
 * emits and the reader parses.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs;

import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;

import java.util.HashMap;

/**
 * Fields outside the active condition group are kept but ignored by serialization, equality and
 * toString. Switching matchConditionType therefore changes which stored values count, without
 * clearing the others.
 */
public class InspectHttpRuleMatch implements ServiceObject {
	protected Integer  seqNo;
	
	public Integer getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(Integer seqNo) {
		this.seqNo = seqNo;
	}

	/**
	 * Condition kinds. toString gives the display and column text, and toRMOName gives the text
	 * written to and matched from the column map. Only requestMethodRfc and requestMethodExt
	 * override toRMOName, and both give "request-method".
	 */
	public enum MatchConditionType
	{
		url {public String toString(){return "url";}},  //0
		urlLength {public String toString(){return "url-length";}},  //1
		content {public String toString(){return "content";}},  //2
		contentLength {public String toString(){return "content-length";}},  //3
		header {public String toString(){return "header";}
		public boolean needSpecialDisplayName() {return true;}
		public String getDisplayName(String headerName) {return toString()+"("+headerName+")";}
		},  //4
		headerLength {public String toString(){return "header-length";}},  //5
		headerMimeType {public String toString(){return "header-mime-type";}},  //6
		portMisuse {public String toString(){return "port-misuse";}},  //7
		requestMethodRfc {public String toString(){return "request-method-rfc";}
			public boolean needSpecialDisplayName() {return true;}
			public String getDisplayName() {return toString()+"(rfc)";}
			public String toRMOName() {return "request-method";}
			}, //8
		requestMethodExt {public String toString(){return "request-method-ext";}
			public boolean needSpecialDisplayName() {return true;}
			public String getDisplayName() {return toString()+"(ext)";}
			public String toRMOName() {return "request-method";}
			},    //9
		transferEncoding {public String toString(){return "transfer-encoding";}}, //10	
		strictHttp    {public String toString(){return "strict-http";}},
		contentTypeVerification    {public String toString(){return "content-type-verification";}};
		
		/**
		 * Defaults to toString, so only the two request-method constants have a stored name that
		 * differs from their display name.
		 */
		public String  toRMOName() {return toString();}
		
		/**
		 * Case-insensitive lookup that tries each constant in declaration order, testing toRMOName
		 * before toString. For example, "request-method" first matches requestMethodRfc, so the
		 * rfc kind always wins that shared name, while "REQUEST-METHOD-EXT" reaches
		 * requestMethodExt through its toString. Null or unmatched text prints a message to stdout
		 * and returns null.
		 */
		public static MatchConditionType toMatchConditionType(String s) {
			if (s == null) {
				System.out.println("the match condition type is null");
				return null;
			}
	        // Returning on the first hit makes declaration order decide between constants that
	        // share a toRMOName.
	        for (MatchConditionType v : values()) {
	            if (v.toRMOName().equalsIgnoreCase(s)) {
	                return v;
	            }
	            else  if (v.toString().equalsIgnoreCase(s)) {
	                return v;
	            }
	        }
	        System.out.println("CANNOT find the match condition type:"+s);
	    	return null;
		}
		
		
		/**
		 * Overridden to true only by header, requestMethodRfc and requestMethodExt, whose constant
		 * bodies also build the longer display text, such as "header(Host)" or
		 * "request-method-rfc(rfc)".
		 */
		public boolean needSpecialDisplayName() {return false;}
		
		}
	
	/**
	 * Holds the first eleven condition kinds of MatchConditionType with the same text forms, but
	 * not strictHttp or contentTypeVerification.
	 */
	public enum CMMatchConditionType
	{
		url {public String toString(){return "url";}},  //0
		urlLength {public String toString(){return "url-length";}},  //1
		content {public String toString(){return "content";}},  //2
		contentLength {public String toString(){return "content-length";}},  //3
		header {public String toString(){return "header";}
		public boolean needSpecialDisplayName() {return true;}
		public String getDisplayName(String headerName) {return toString()+"("+headerName+")";}
		},  //4
		headerLength {public String toString(){return "header-length";}},  //5
		headerMimeType {public String toString(){return "header-mime-type";}},  //6
		portMisuse {public String toString(){return "port-misuse";}},  //7
		requestMethodRfc {public String toString(){return "request-method-rfc";}
			public boolean needSpecialDisplayName() {return true;}
			public String getDisplayName() {return toString()+"(rfc)";}
			public String toRMOName() {return "request-method";}
			}, //8
		requestMethodExt {public String toString(){return "request-method-ext";}
			public boolean needSpecialDisplayName() {return true;}
			public String getDisplayName() {return toString()+"(ext)";}
			public String toRMOName() {return "request-method";}
			},    //9
		transferEncoding {public String toString(){return "transfer-encoding";}}; //10	
		
		public String  toRMOName() {return toString();}
		
		/**
		 * Iterates MatchConditionType's constants and returns a MatchConditionType, so it resolves
		 * text exactly as MatchConditionType.toMatchConditionType does, including the rfc-first
		 * result for "request-method".
		 */
		public static MatchConditionType toMatchConditionType(String s) {
			if (s == null) {
				System.out.println("the match condition type is null");
				return null;
			}
	        for (MatchConditionType v : MatchConditionType.values()) {
	            if (v.toRMOName().equalsIgnoreCase(s)) {
	                return v;
	            }
	            else  if (v.toString().equalsIgnoreCase(s)) {
	                return v;
	            }
	        }
	        System.out.println("CANNOT find the match condition type:"+s);
	    	return null;
		}
		
		
		public boolean needSpecialDisplayName() {return false;}
		
		}
	
	
	/**
	 * Comparison operator for the length conditions. Only range switches the writer and reader
	 * from the single value column to the lower and higher pair.
	 */
	public enum LengthOperator
	{
		eq {public String toString(){return "eq";}},
		lt {public String toString(){return "lt";}},
		gt {public String toString(){return "gt";}},
		range {public String toString(){return "range";}};
		}
	
	/**
	 * Direction text written to the Matchheaderlengthtype column. toString equals the constant
	 * name, so valueOf in convertToType can read it back.
	 */
	public enum CmdType
	{
		request {public String toString(){return "request";}},
		response {public String toString(){return "response";}};
	}
	
	
	/**
	 * Predefined header names. toString gives the header's text as written to the map, and
	 * toHeaderName parses that same text, so these round-trip even though the constant names
	 * differ.
	 */
	public enum HeaderName {
		accept {public String toString(){return "Accept";}},
		acceptCharset {public String toString(){return "Accept-Charset";}},
		acceptEncoding {public String toString(){return "Accept-Encoding";}},
		acceptLanguage {public String toString(){return "Accept-Language";}},
		authorization {public String toString(){return "Authorization";}},
		cacheControl {public String toString(){return "Cache-Control";}},
		connection {public String toString(){return "Connection";}},
		contentMD5 {public String toString(){return "Content-MD5";}},
		expect {public String toString(){return "Expect";}},
		from {public String toString(){return "From";}},
		host {public String toString(){return "Host";}},
		ifMatch {public String toString(){return "If-Match";}},
		length {public String toString(){return "length";}},
		mimeType {public String toString(){return "mime-type";}},
		pragma {public String toString(){return "Pragma";}},
		referer {public String toString(){return "Referer";}},
		transferEncoding {public String toString(){return "Transfer-Encoding";}},
		userAgent {public String toString(){return "User-Agent";}},
		via {public String toString(){return "Via";}};
		
		/**
		 * Case-insensitive match on the toString text; "user-agent" gives userAgent. Null or
		 * unknown text, including "header-name", yields null without logging.
		 */
		public static HeaderName toHeaderName(String s) {
			if (s == null) {
				return null;
			}
	        for (HeaderName v : values()) {
	            if (v.toString().equalsIgnoreCase(s)) {
	                return v;
	            }
	        }
	    	return null;

		}
	    }
	
	/**
	 * Builds the same text as the header constant's display form. For example, header with
	 * userAgent gives "header(User-Agent)". Either argument being null throws
	 * NullPointerException.
	 */
	public static String getHeaderConditionTypeName(MatchConditionType matchConditionType, HeaderName headerName) {
		return matchConditionType.toString()+"("+headerName.toString()+")";
	}
	
	
	/**
	 * Media types whose text form uses a single backslash between type and subtype (each "\\" in
	 * the literal is one character). The wildcard entries end in "\*".
	 */
	public static enum MimeType {
		applicationMsExcel {public String toString(){return "application\\msexcel";}},
		applicationMsPowerPoint {public String toString(){return "application\\mspowerpoint";}},
		applicationMsWord {public String toString(){return "application\\msword";}},
		applicationOctetStream {public String toString(){return "application\\octet-stream";}},
		applicationPdf {public String toString(){return "application\\pdf";}},
		applicationPostscript {public String toString(){return "application\\postscript";}},
		applicationXGzip {public String toString(){return "application\\x-gzip";}},
		applicationXJavaArchive {public String toString(){return "application\\x-java-archive";}},
		applicationXJavaVm {public String toString(){return "application\\x-java-vm";}},
		applicationMsnMessenger {public String toString(){return "application\\x-msn-messenger";}},
		applicationZip {public String toString(){return "application\\zip";}},
		audio {public String toString(){return "audio\\*";}},
		audioBasic {public String toString(){return "audio\\basic";}},
		audioMidi {public String toString(){return "audio\\midi";}},
		audioMpeg {public String toString(){return "audio\\mpeg";}},
		audioXAdpcm {public String toString(){return "audio\\x-adpcm";}},
		audioXAiff {public String toString(){return "audio\\x-aiff";}},
		audioXOgg {public String toString(){return "audio\\x-ogg";}},
		audioXWav {public String toString(){return "audio\\x-wav";}},
		image {public String toString(){return "image\\*";}},
		imageGif {public String toString(){return "image\\gif";}},
		imageJpeg {public String toString(){return "image\\jpeg";}},
		imageMpeg {public String toString(){return "image\\mpeg";}},
		imageTiff {public String toString(){return "image\\tiff";}},
		imageX3ds {public String toString(){return "image\\x-3ds";}},
		imageXBitmap {public String toString(){return "image\\x-bitmap";}},
		imageXNiff {public String toString(){return "image\\x-niff";}},
		imageXPng {public String toString(){return "image\\x-png";}},
		imageXPortableBitmap {public String toString(){return "image\\x-portable-bitmap";}},
		imageXPortableGreymap {public String toString(){return "image\\x-portable-greymap";}},
		imageXXpm {public String toString(){return "image\\x-xpm";}},
		text {public String toString(){return "text\\*";}},
		textCss {public String toString(){return "text\\css";}},
		textHtml {public String toString(){return "text\\html";}},
		textPlain {public String toString(){return "text\\plain";}},
		textRichtext {public String toString(){return "text\\richtext";}},
		textSgml {public String toString(){return "text\\sgml";}},
		textXmcd {public String toString(){return "text\\xmcd";}},
		textXml {public String toString(){return "text\\xml";}},
		video {public String toString(){return "video\\*";}},
		videoFlc {public String toString(){return "video\\flc";}},
		videoMpeg {public String toString(){return "video\\mpeg";}},
		videoQuicktime {public String toString(){return "video\\quicktime";}},
		videoSgi {public String toString(){return "video\\sgi";}},
		videoXFli {public String toString(){return "video\\x-fli";}};
		
		/**
		 * Exact, case-insensitive match on that backslash text. A value written with a forward
		 * slash would not match and returns null.
		 */
		public static MimeType toMimeType(String s)
		{
			if (s == null) {
				return null;
			}
	        for (MimeType v : values()) {
	            if (v.toString().equalsIgnoreCase(s)) {
	                return v;
	            }
	        }
	        return null;

		}
	}
	
	/**
	 * Port misuse categories. The text equals the constant name, which lets convertToType parse
	 * them with valueOf.
	 */
	public static enum PortMisuseType {
		im {public String toString(){return "im";}},
		p2p {public String toString(){return "p2p";}},
		tunneling {public String toString(){return "tunneling";}};
		}
	
	/**
	 * RFC request methods, lower case. The text equals the constant name, so valueOf parses what
	 * addAttr writes.
	 */
	public static enum RequestMethodRfc {
		connect {public String toString(){return "connect";}},
		delete {public String toString(){return "delete";}},
		get {public String toString(){return "get";}},
		head {public String toString(){return "head";}},
		options {public String toString(){return "options";}},
		post {public String toString(){return "post";}},
		put {public String toString(){return "put";}},
		trace {public String toString(){return "trace";}};
		
	}
	
	/**
	 * Extension request methods. get also appears in RequestMethodRfc, so which enum is meant
	 * depends on the Matchrequestmethodtype column.
	 */
	public static enum RequestMethodExt {
		copy {public String toString(){return "copy";}},
		edit {public String toString(){return "edit";}},
		getattr {public String toString(){return "getattr";}},
		getattrname {public String toString(){return "getattrname";}},
		getprops {public String toString(){return "getprops";}},
		index {public String toString(){return "index";}},
		lock {public String toString(){return "lock";}},
		mkdir {public String toString(){return "mkdir";}},
		move {public String toString(){return "move";}},
		revadd {public String toString(){return "revadd";}},
		revlabel {public String toString(){return "revlabel";}},
		revlog {public String toString(){return "revlog";}},
		revnum {public String toString(){return "revnum";}},
		save {public String toString(){return "save";}},
		setattr {public String toString(){return "setattr";}},
		startrev {public String toString(){return "startrev";}},
		stoprev {public String toString(){return "stoprev";}},
		unedit {public String toString(){return "unedit";}},
		unlock {public String toString(){return "unlock";}},
		get {public String toString(){return "get";}};
		}
	
	
	/**
	 * Transfer encodings whose text equals the constant name, parsed back with valueOf.
	 */
	public static enum TransferEncoding {
		chunked {public String toString(){return "chunked";}},
		compress {public String toString(){return "compress";}},
		deflate {public String toString(){return "deflate";}},
		gzip {public String toString(){return "gzip";}},
		identity {public String toString(){return "identity";}};

		}
	
	
	// match condition
	public InspectHttpRuleMatch() 
	{
		
	}
	
	/**
	 * Sets only the condition type, leaving every field for that condition null until its setters
	 * are called.
	 */
	public InspectHttpRuleMatch(MatchConditionType matchConditionType) {
		this.matchConditionType = matchConditionType;
	}
	
	/**
	 * Package-private and starts as url. loadFromRMO can replace it with null when the stored type
	 * text is missing or unknown.
	 */
	MatchConditionType matchConditionType = MatchConditionType.url;
	private String url;
	/**
	 * urlLengthValue is used unless this is range; with range, the lower and higher pair is used
	 * instead. The same split applies to the content and header length groups below.
	 */
	private LengthOperator urlLengthType;
	private Integer urlLengthValue;
	private Integer urlLengthLower;
	private Integer urlLengthHigher;
	private String content;
	/**
	 * Integer while the content length fields are Long, so content lengths can exceed the int
	 * range.
	 */
	private Integer contentOffset;
	private LengthOperator contentLengthType;
	private Long contentLengthValue;
	private Long contentLengthLower;
	private Long contentLengthHigher;
	
	//getters and setters

	public MatchConditionType getMatchConditionType() {
		return matchConditionType;
	}

	public void setMatchConditionType(MatchConditionType matchConditionType) {
		this.matchConditionType = matchConditionType;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public LengthOperator getUrlLengthType() {
		return urlLengthType;
	}

	public void setUrlLengthType(LengthOperator urlLengthType) {
		this.urlLengthType = urlLengthType;
	}

	public Integer getUrlLengthValue() {
		return urlLengthValue;
	}

	public void setUrlLengthValue(Integer urlLengthValue) {
		this.urlLengthValue = urlLengthValue;
	}


	public Integer getUrlLengthLower() {
		return urlLengthLower;
	}

	public void setUrlLengthLower(Integer urlLengthLower) {
		this.urlLengthLower = urlLengthLower;
	}

	public Integer getUrlLengthHigher() {
		return urlLengthHigher;
	}

	public void setUrlLengthHigher(Integer urlLengthHigher) {
		this.urlLengthHigher = urlLengthHigher;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public Integer getContentOffset() {
		return contentOffset;
	}

	/**
	 * Setter for contentOffset under this exact spelling, which is the only one that writes it.
	 */
	public void setContentOffest(Integer contentOffset) {
		this.contentOffset = contentOffset;
	}

	public LengthOperator getContentLengthType() {
		return contentLengthType;
	}

	public void setContentLengthType(LengthOperator contentLengthType) {
		this.contentLengthType = contentLengthType;
	}

	public Long getContentLengthValue() {
		return contentLengthValue;
	}

	public void setContentLengthValue(Long contentLengthValue) {
		this.contentLengthValue = contentLengthValue;
	}




	public Long getContentLengthLower() {
		return contentLengthLower;
	}

	public void setContentLengthLower(Long contentLengthLower) {
		this.contentLengthLower = contentLengthLower;
	}

	public Long getContentLengthHigher() {
		return contentLengthHigher;
	}

	public void setContentLengthHigher(Long contentLengthHigher) {
		this.contentLengthHigher = contentLengthHigher;
	}



	/**
	 * Set to true by loadFromRMO when the stored header type text is "HTTP header". That method
	 * never sets it back to false, and no column is written for it.
	 */
	private Boolean selectPredefinedHeaderType = false;
	private String headerName;
	/**
	 * Public, so it can also be changed directly without setHeaderType. Used when headerName is
	 * null; a non-null headerName takes precedence in the writer.
	 */
	public HeaderName headerType;
	private String headerValue;
	private CmdType headerCmdType;
	private LengthOperator headerLengthType;
	private Integer headerLengthValue;
	private Integer headerLengthLower;
	private Integer headerLengthHigher;
	private MimeType  mimeType;
	private PortMisuseType portMisuse;
	private RequestMethodRfc requestMethodRfc;
	private RequestMethodExt requestMethodExt;
	private TransferEncoding transferEncoding;
	
	
	//getters and setters
	
	public Boolean getSelectPredefinedHeaderType() {
		return selectPredefinedHeaderType;
	}

	public void setSelectPredefinedHeaderType(Boolean selectPredefinedHeaderType) {
		this.selectPredefinedHeaderType = selectPredefinedHeaderType;
	}
	
	public String getHeaderName() {
		return headerName;
	}

	public void setHeaderName(String headerName) {
		this.headerName = headerName;
	}

	public HeaderName getHeaderType() {
		return headerType;
	}

	public void setHeaderType(HeaderName headerType) {
		this.headerType = headerType;
	}

	public String getHeaderValue() {
		return headerValue;
	}

	public void setHeaderValue(String headerValue) {
		this.headerValue = headerValue;
	}

	public CmdType getHeaderCmdType() {
		return headerCmdType;
	}

	public void setHeaderCmdType(CmdType headerCmdType) {
		this.headerCmdType = headerCmdType;
	}

	public LengthOperator getHeaderLengthType() {
		return headerLengthType;
	}

	public void setHeaderLengthType(LengthOperator headerLengthType) {
		this.headerLengthType = headerLengthType;
	}

	public Integer getHeaderLengthValue() {
		return headerLengthValue;
	}

	public void setHeaderLengthValue(Integer headerLengthValue) {
		this.headerLengthValue = headerLengthValue;
	}


	public Integer getHeaderLengthLower() {
		return headerLengthLower;
	}

	public void setHeaderLengthLower(Integer headerLengthLower) {
		this.headerLengthLower = headerLengthLower;
	}

	public Integer getHeaderLengthHigher() {
		return headerLengthHigher;
	}

	public void setHeaderLengthHigher(Integer headerLengthHigher) {
		this.headerLengthHigher = headerLengthHigher;
	}

	public MimeType getMimeType() {
		return mimeType;
	}

	public void setMimeType(MimeType mimeType) {
		this.mimeType = mimeType;
	}

	public PortMisuseType getPortMisuse() {
		return portMisuse;
	}

	public void setPortMisuse(PortMisuseType portMisuse) {
		this.portMisuse = portMisuse;
	}

	public RequestMethodRfc getRequestMethodRfc() {
		return requestMethodRfc;
	}

	public void setRequestMethodRfc(RequestMethodRfc requestMethodRfc) {
		this.requestMethodRfc = requestMethodRfc;
	}

	public RequestMethodExt getRequestMethodExt() {
		return requestMethodExt;
	}

	public void setRequestMethodExt(RequestMethodExt requestMethodExt) {
		this.requestMethodExt = requestMethodExt;
	}

	public TransferEncoding getTransferEncoding() {
		return transferEncoding;
	}

	public void setTransferEncoding(TransferEncoding transferEncoding) {
		this.transferEncoding = transferEncoding;
	}

	/**
	 * Puts the name as both key and value. A null name adds nothing, and adding the same name
	 * twice still leaves one entry.
	 */
	private void addAttr(HashMap attrs, String colName) {
		if (colName != null)
			attrs.put(colName, colName);
	}
	
    /**
     * Turns value into column text, or stores the column name itself when wantValue is false. A
     * null value becomes "", so the column is still present in the map.
     */
    private void addAttr(HashMap attrs, boolean wantValue,
			String colName, Object value) {
		String strValue = "";
		try {
		if (value != null)
		{
			if (value instanceof Integer) {
					strValue = 
					    ((Integer) value).toString();
			}
			else if (value instanceof Boolean) {
				strValue = ((Boolean) value).toString();
			} else if (value instanceof MatchConditionType) {
				MatchConditionType condType = ((MatchConditionType) value);
				// Both request-method kinds are written as "request-method", matching their
				// toRMOName. The separate Matchrequestmethodtype column records which one it was.
				if (condType == MatchConditionType.requestMethodRfc || condType == MatchConditionType.requestMethodExt) {
					strValue = "request-method";
				}
				else {
					strValue = value.toString();
				}
			} else if (value instanceof LengthOperator) {
				// Uses name() rather than toString. The two give the same text for every
				// LengthOperator, and name() is what valueOf expects on reload.
				strValue = ((LengthOperator) value).name();
			} else if (value instanceof CmdType) {
				strValue = value.toString();
			} else if (value instanceof HeaderName) {
				strValue = value.toString();
			} else if (value instanceof MimeType) {
				strValue = value.toString();
			} else if (value instanceof PortMisuseType) {
				strValue = value.toString();
			} else if (value instanceof RequestMethodRfc) {
				strValue = value.toString();
			} else if (value instanceof RequestMethodExt) {
				strValue = value.toString();
			} else if (value instanceof TransferEncoding) {
				strValue = value.toString();
			} else {
				// Covers Long and String as well, through their own toString.
				strValue = value.toString();
			}
		}
		}
		catch (Exception ex) {
			// Any failure while converting leaves strValue as "", so the entry is still written.
			ex.printStackTrace();
		}
		// With wantValue false, the map lists only which columns the active condition would fill,
		// each mapped to its own name.
		attrs.put(colName, wantValue ? strValue : colName);
	}


	/**
	 * Lists every column name any condition can use, each mapped to itself. The two repeated names
	 * collapse, so the map ends up with 26 keys from 28 calls.
	 */
	public HashMap getRuleMatchRmoCols() {
    	HashMap attrs = new HashMap();
    	addAttr(attrs, "Matchconditiontype");
    	addAttr(attrs, "Matchurl");
    	addAttr(attrs, "Matchurllengthtype");
    	addAttr(attrs, "Matchurllengthvalue");
    	addAttr(attrs, "Matchurllengthlower");
    	addAttr(attrs, "Matchurllengthhigher");
    	addAttr(attrs, "Matchcontent");
    	addAttr(attrs, "Matchcontentoffset");
    	addAttr(attrs, "Matchcontentlengthtype");
    	addAttr(attrs, "Matchcontentlengthvalue");
    	addAttr(attrs, "Matchcontentlengthlower");
    	addAttr(attrs, "Matchcontentlengthhigher");
    	addAttr(attrs, "Matchheadertype");
    	addAttr(attrs, "Matchheadertype");
    	addAttr(attrs, "Matchheadername");
    	addAttr(attrs, "Matchheadervalue");
    	addAttr(attrs, "Matchheaderlengthtype");
    	addAttr(attrs, "Matchheaderlengthoperator");
    	addAttr(attrs, "Matchheaderlengthvalue");
    	addAttr(attrs, "Matchheaderlengthlowervalue");
    	addAttr(attrs, "Matchheaderlengthhighervalue");
    	addAttr(attrs, "Matchheaderlengthmimetype");
    	addAttr(attrs, "Matchportmisuse");
    	addAttr(attrs, "Matchrequestmethodtype");
    	addAttr(attrs, "Matchrequestmethodrfc");
    	addAttr(attrs, "Matchrequestmethodtype");
    	addAttr(attrs, "Matchrequestmethodext");
    	addAttr(attrs, "Matchtransferencoding");
    	return attrs;
    }
	
	/**
	 * Value form of the column map, the shape that loadFromRMO reads back.
	 */
	public HashMap getRuleMatchRmoColValues() {
		return getRuleMatchRmoColValues(true);
	}
	
	
	/**
	 * Always writes Matchconditiontype, then the columns of exactly one condition group. For
	 * example, urlLength with range, lower 10 and higher 200 gives
	 * {Matchconditiontype="url-length", Matchurllengthtype="range", Matchurllengthlower="10",
	 * Matchurllengthhigher="200"}. Each block tests matchConditionType on its own, so at most one
	 * group fires.
	 */
	public HashMap getRuleMatchRmoColValues(boolean wantValue) {
		HashMap attrs = new HashMap();
		
    	addAttr(attrs, wantValue, "Matchconditiontype", matchConditionType);
    	{
    		if (matchConditionType == MatchConditionType.url) {
            	addAttr(attrs, wantValue, "Matchurl", url);
    		}
    	    	}
    	{
    		if (matchConditionType == MatchConditionType.urlLength) {
            	addAttr(attrs, wantValue, "Matchurllengthtype", urlLengthType);
            	// A null urlLengthType is not range, so it falls to the single-value column. The
            	// reader takes the same path when the operator fails to parse.
            	if (urlLengthType != LengthOperator.range) {
                	addAttr(attrs, wantValue, "Matchurllengthvalue", urlLengthValue);
            	}
            	else {
                	addAttr(attrs, wantValue, "Matchurllengthlower", urlLengthLower);
                	addAttr(attrs, wantValue, "Matchurllengthhigher", urlLengthHigher);
            	}
    		}
    	    	}
    	{
    		if (matchConditionType == MatchConditionType.content) {
            	addAttr(attrs, wantValue, "Matchcontent", content);
            	addAttr(attrs, wantValue, "Matchcontentoffset", contentOffset);
    		}
    	    	}
       	{
    		if (matchConditionType == MatchConditionType.contentLength) {
            	addAttr(attrs, wantValue, "Matchcontentlengthtype", contentLengthType);
            	if (contentLengthType != LengthOperator.range) {
                	addAttr(attrs, wantValue, "Matchcontentlengthvalue", contentLengthValue);
            	}
            	else {
                	addAttr(attrs, wantValue, "Matchcontentlengthlower", contentLengthLower);
                	addAttr(attrs, wantValue, "Matchcontentlengthhigher", contentLengthHigher);
            	}
    		}
    	    	}
       	{
    		if (matchConditionType == MatchConditionType.header) {
            	// A custom header name wins. Its type column gets the literal "header-name", which
            	// toHeaderName cannot parse, so headerType reloads as null while headerName keeps
            	// the name.
            	if (headerName != null) {
                    addAttr(attrs, wantValue, "Matchheadertype", "header-name");
                    addAttr(attrs, wantValue, "Matchheadername", headerName);
            	}
            	else {
            		// Writes the header's own text, for example "User-Agent", which toHeaderName
            		// maps back to userAgent.
            		addAttr(attrs, wantValue, "Matchheadertype", headerType);
            	}
            	addAttr(attrs, wantValue, "Matchheadervalue", headerValue);
    		}
    	    	}
       	{
    		if (matchConditionType == MatchConditionType.headerLength) {
            	// Header length uses "operator" for the LengthOperator and "type" for the request
            	// or response direction, unlike the url and content length groups.
            	addAttr(attrs, wantValue, "Matchheaderlengthtype", headerCmdType);
            	addAttr(attrs, wantValue, "Matchheaderlengthoperator", headerLengthType);
            	if (headerLengthType != LengthOperator.range) {
                	addAttr(attrs, wantValue, "Matchheaderlengthvalue", headerLengthValue);
            	}
            	else {
                	addAttr(attrs, wantValue, "Matchheaderlengthlowervalue", headerLengthLower);
                	addAttr(attrs, wantValue, "Matchheaderlengthhighervalue", headerLengthHigher);
            	}
    		}
    	    	}
       	{
    		if (matchConditionType == MatchConditionType.headerMimeType) {
            	// The mime type goes under the Matchheaderlengthmimetype column, and loadFromRMO
            	// reads it from that same key.
            	addAttr(attrs, wantValue, "Matchheaderlengthmimetype", mimeType);
    		}
    	    	}
       	{
    		if (matchConditionType == MatchConditionType.portMisuse) {
            	addAttr(attrs, wantValue, "Matchportmisuse", portMisuse);
    		}
    	    	}
    	{
           	// Writes the "rfc" or "ext" marker next to the method, because the condition type
           	// column alone holds "request-method" for both.
           	if (matchConditionType == MatchConditionType.requestMethodRfc) {
           		addAttr(attrs, wantValue, "Matchrequestmethodtype", "rfc");
       			addAttr(attrs, wantValue, "Matchrequestmethodrfc", requestMethodRfc);
           	}
       	    	}
    	{
    		if (matchConditionType == MatchConditionType.requestMethodExt) {
           		addAttr(attrs, wantValue, "Matchrequestmethodtype", "ext");
       			addAttr(attrs, wantValue, "Matchrequestmethodext", requestMethodExt);
           	}
       	    	}
    	{
    		if (matchConditionType == MatchConditionType.transferEncoding) {
            	addAttr(attrs, wantValue, "Matchtransferencoding", transferEncoding);
    		}
    	    	}

    	return attrs;

	}
	
	/**
	 * Looks up key in attrs and converts the String found there to the named type. If parsing
	 * Integer or Long fails, including on a null value, it returns null. Boolean.valueOf yields
	 * false for null or unknown text. For the enum types, valueOf on a null or unknown string
	 * throws, the exception is printed and null is returned. When the type name is not
	 * recognised, the raw map value is returned unconverted.
	 */
	private Object convertToType(String type, HashMap attrs,
			String key) {
		  try {
			  // Integer.valueOf on a null or "" value, for example from addAttr writing a null
			  // field, throws NumberFormatException and so becomes null here. A non-String value
			  // fails the cast and is handled by the outer catch.
			  if (type.equalsIgnoreCase("Integer")) {
					try {
					return Integer.valueOf((String) attrs.get(key));
					}
					catch (NumberFormatException ex) {
						return null;
					}
	  			}
				else if (type.equalsIgnoreCase("Long")) {
					try {
						return Long.valueOf((String) attrs.get(key));
					}
					catch (NumberFormatException ex) {
						
					}
					return null;
	  			}
				else if (type.equalsIgnoreCase("String")) {
					// A stored "" stays "", so a null String field comes back as an empty string
					// after a round trip.
					return (String) attrs.get(key);
	  			}
	  			else if (type.equalsIgnoreCase("Boolean")) {
	  				return Boolean.valueOf((String) attrs.get(key));
	  			}
	  			else if (type.equalsIgnoreCase("MatchConditionType")) {
	  				// This goes through the lookup that never throws, so "request-method" resolves
	  				// to requestMethodRfc, and loadFromRMO corrects it later.
	  				return MatchConditionType.toMatchConditionType((String) attrs.get(key));
	  			}
	  			else if (type.equalsIgnoreCase("LengthOperator")) {
	  				// Expects the exact constant name. Mixed case such as "Eq" throws
	  				// IllegalArgumentException and ends as null through the catch below.
	  				return LengthOperator.valueOf((String) attrs.get(key));
	  			}
	  			else if (type.equalsIgnoreCase("CmdType")) {
	  				return CmdType.valueOf((String) attrs.get(key));
	  			}
	  			else if (type.equalsIgnoreCase("HeaderName")) {
	  				// Unlike the valueOf branches, the header and mime lookups compare
	  				// case-insensitively against toString and return null without throwing.
	  				return HeaderName.toHeaderName((String) attrs.get(key));
	  			}
	  			else if (type.equalsIgnoreCase("MimeType")) {
	  			    return MimeType.toMimeType((String) attrs.get(key));
	  			}
	  			else if (type.equalsIgnoreCase("PortMisuseType")) {
	  				return PortMisuseType.valueOf((String) attrs.get(key));
	  			}
	  			else if (type.equalsIgnoreCase("RequestMethodRfc")) {
	  				return RequestMethodRfc.valueOf((String) attrs.get(key));
	  			}
	  			else if (type.equalsIgnoreCase("RequestMethodExt")) {
	  				return RequestMethodExt.valueOf((String) attrs.get(key));
	  			}
	  			else if (type.equalsIgnoreCase("TransferEncoding")) {
	  				return TransferEncoding.valueOf((String) attrs.get(key));
	  			}
				  }
			  	catch (Exception ex)
				  {
			  		System.out.println("conversion error:");
			  		ex.printStackTrace();
			  		return null;
				  }
	  	return attrs.get(key);
		}

	
	/**
	 * Fills only the fields for the stored condition type and leaves every other field unchanged.
	 * Reusing one object for several loads can therefore keep stale values outside the active
	 * group, although equals and the writer ignore them. A missing or unknown condition type
	 * leaves matchConditionType null, and then no group is read.
	 */
	public void loadFromRMO(HashMap attrs) {
		  // Must run first, because every block below checks the type it sets.
		  matchConditionType = (MatchConditionType) convertToType ("MatchConditionType", attrs, "Matchconditiontype");
		  {
		  if (matchConditionType == MatchConditionType.url) {
			  url = (String) convertToType ("String", attrs, "Matchurl");
		  }
		  		  }
		  {
		  if (matchConditionType == MatchConditionType.urlLength) { 
		  urlLengthType = (LengthOperator) convertToType ("LengthOperator", attrs, "Matchurllengthtype");
		  // A null or unparsable operator counts as not range, so only the single value is read.
		  if (urlLengthType != LengthOperator.range) {
			  urlLengthValue = (Integer) convertToType ("Integer", attrs, "Matchurllengthvalue"); 
		  }
		  else { 
			  urlLengthLower = (Integer) convertToType ("Integer", attrs, "Matchurllengthlower");
			  urlLengthHigher = (Integer) convertToType ("Integer", attrs, "Matchurllengthhigher");
		  }
		  }
		  		  }
		  { 
		  if (matchConditionType == MatchConditionType.content) {
			  content = (String) convertToType ("String", attrs, "Matchcontent");
			  contentOffset = (Integer) convertToType ("Integer", attrs, "Matchcontentoffset");  
		  }
		  		  }
		  { 
		  if (matchConditionType == MatchConditionType.contentLength) { 
		  contentLengthType = (LengthOperator) convertToType ("LengthOperator", attrs, "Matchcontentlengthtype");
		  if (contentLengthType != LengthOperator.range) {
			  contentLengthValue = (Long) convertToType ("Long", attrs, "Matchcontentlengthvalue"); 
		  }
		  else { 
			  contentLengthLower = (Long) convertToType ("Long", attrs, "Matchcontentlengthlower");
			  contentLengthHigher = (Long) convertToType ("Long", attrs, "Matchcontentlengthhigher");
		  }
		  }
		  		  }
		  { 
		  if (matchConditionType == MatchConditionType.header) { 
		  // The "HTTP header" test is separate from the HeaderName parse below. It only sets the
		  // flag and does not influence headerType.
		  if (attrs.get("Matchheadertype") != null) {
			  	String type = (String) attrs.get("Matchheadertype");
			  	if (type != null && type.equalsIgnoreCase("HTTP header"))
				{
				  	selectPredefinedHeaderType = true;
				}
		  }		  
		  // Reads the same column as the check above. Text such as "header-name" or "HTTP header"
		  // does not match a HeaderName and gives null.
		  headerType = (HeaderName) convertToType ("HeaderName", attrs, "Matchheadertype");
		  headerName = (String) convertToType ("String", attrs, "Matchheadername"); 
		  headerValue = (String) convertToType ("String", attrs, "Matchheadervalue");  
		  }
		  		  }
		  { 
		  if (matchConditionType == MatchConditionType.headerLength) { 
		  headerCmdType = (CmdType) convertToType ("CmdType", attrs, "Matchheaderlengthtype"); 
		  headerLengthType = (LengthOperator) convertToType ("LengthOperator", attrs, "Matchheaderlengthoperator"); 
		  if (headerLengthType != LengthOperator.range)  {
              headerLengthValue = (Integer) convertToType ("Integer", attrs, "Matchheaderlengthvalue");
		  }
		  else { 
			  headerLengthLower = (Integer) convertToType ("Integer", attrs, "Matchheaderlengthlowervalue");
			  headerLengthHigher = (Integer) convertToType ("Integer", attrs, "Matchheaderlengthhighervalue");
		  }
		  }
		  		  }
		  { 
		  if (matchConditionType == MatchConditionType.headerMimeType) {
			  mimeType = (MimeType) convertToType ("MimeType", attrs, "Matchheaderlengthmimetype");      
		  }
		  		  }
		  { 
		  if (matchConditionType == MatchConditionType.portMisuse) {
			  portMisuse = (PortMisuseType) convertToType ("PortMisuseType", attrs, "Matchportmisuse");    
		  }
		  		  }
		  { 
		  // both request-method kinds arrive as "request-method"; the method type column tells them apart
		  if (matchConditionType == MatchConditionType.requestMethodRfc ||
				  matchConditionType == MatchConditionType.requestMethodExt) {
			  // Example: {Matchconditiontype="request-method", Matchrequestmethodtype="ext",
			  // Matchrequestmethodext="lock"} parses first to requestMethodRfc, then is switched
			  // to requestMethodExt with method lock. Without the marker column, the type stays
			  // requestMethodRfc and neither method is read.
			  String methodType = (String) attrs.get("Matchrequestmethodtype");
			  if (methodType != null) {
				  if (methodType.equalsIgnoreCase("rfc")) {
					  matchConditionType = MatchConditionType.requestMethodRfc;
					  requestMethodRfc = (RequestMethodRfc) convertToType ("RequestMethodRfc", attrs, "Matchrequestmethodrfc");  
				  }
				  else {
					  matchConditionType = MatchConditionType.requestMethodExt;  
					  requestMethodExt = (RequestMethodExt) convertToType ("RequestMethodExt", attrs, "Matchrequestmethodext");      
				  }
			  }
		  }
		  		  }
		  { 
		  if (matchConditionType == MatchConditionType.transferEncoding) { 
		  transferEncoding = (TransferEncoding) convertToType ("TransferEncoding", attrs, "Matchtransferencoding");
		  }
		  }
	}
    
    /**
     * Prints LengthOperator.eq through name() and toString. Both show "eq", which is the equality
     * addAttr relies on when it writes name().
     */
    public static void main(String args[]) {
    	System.out.println("eq(name)="+LengthOperator.eq.name());
    	System.out.println("eq(toString)="+LengthOperator.eq.toString());
    }
    
    /**
     * Two matches are equal when their condition types are the same constant and their active
     * group's fields match. Fields outside that group, seqNo and selectPredefinedHeaderType play
     * no part.
     */
    public boolean equals(Object object) {
    	if (! (object instanceof InspectHttpRuleMatch)) {
    		return false;
    	}
    	InspectHttpRuleMatch rm = (InspectHttpRuleMatch) object;
    	// Compares by reference. Two matches with null types pass here, and
    	// compareMatchConditionFields then returns true for them.
    	if (matchConditionType != rm.getMatchConditionType())
    		return false;
    	
    	if (!compareMatchConditionFields(rm))
    		return false;
    	return true;
    	
    	
    }

    /**
     * Uses only the condition type, which equal matches always share.
     */
    public int hashCode() {
    	return matchConditionType == null ? 0 : matchConditionType.hashCode();
    }

	/**
	 * For each length group, compares the operator and all three numeric fields, including those
	 * the chosen operator does not use. Leftover values in unused fields can therefore make two
	 * matches unequal. The header group compares headerType and headerName but not
	 * selectPredefinedHeaderType.
	 */
	private boolean compareMatchConditionFields(InspectHttpRuleMatch rm) {
    	if (matchConditionType == MatchConditionType.url) {
    		return compare(url, rm.getUrl());
    	}
    	else if (matchConditionType == MatchConditionType.urlLength) {
    		if (!compare(urlLengthType, rm.getUrlLengthType()))
    			return false;
    		if (!compare(urlLengthValue, rm.getUrlLengthValue()))
    			return false;
    		if (!compare(urlLengthLower, rm.getUrlLengthLower()))
    			return false;
    		if (!compare(urlLengthHigher, rm.getUrlLengthHigher()))
    			return false;
    		return true;
    	}
    	else if (matchConditionType == MatchConditionType.content) {
    		if (!compare(content, rm.getContent()))
    			return false;
    		if (!compare(contentOffset, rm.getContentOffset()))
    			return false;
    		return true;
    	}
    	else if (matchConditionType == MatchConditionType.contentLength) {
    		if (!compare(contentLengthType, rm.getContentLengthType()))
    			return false;
    		if (!compare(contentLengthValue, rm.getContentLengthValue()))
    			return false;
    		if (!compare(contentLengthLower, rm.getContentLengthLower()))
    			return false;
    		if (!compare(contentLengthHigher, rm.getContentLengthHigher()))
    			return false;
    		return true;
    	}
    	else if (matchConditionType == MatchConditionType.header) {
    		if (!compare(headerType, rm.getHeaderType()))
    			return false;
    		if (!compare(headerName, rm.getHeaderName()))
    			return false;
    		if (!compare(headerValue, rm.getHeaderValue()))
    			return false;
    		return true;
    	}
    	else if (matchConditionType == MatchConditionType.headerLength) {
    		if (!compare(headerCmdType, rm.getHeaderCmdType()))
    			return false;
    		if (!compare(headerLengthType, rm.getHeaderLengthType()))
    			return false;
    		if (!compare(headerLengthValue, rm.getHeaderLengthValue()))
    			return false;
    		if (!compare(headerLengthLower, rm.getHeaderLengthLower()))
    			return false;
    		if (!compare(headerLengthHigher, rm.getHeaderLengthHigher()))
    			return false;
    		return true;
    	}
    	else if (matchConditionType == MatchConditionType.headerMimeType) {
    		if (!compare(mimeType, rm.getMimeType()))
    			return false;
    		return true;
    	}
    	else if (matchConditionType == MatchConditionType.portMisuse) {
    		if (!compare(portMisuse, rm.getPortMisuse()))
    			return false;
    		return true;
    	}
    	else if (matchConditionType == MatchConditionType.requestMethodRfc) {
    		if (!compare(requestMethodRfc, rm.getRequestMethodRfc()))
    			return false;
    		return true;
    	}
    	else if (matchConditionType == MatchConditionType.requestMethodExt) {
    		if (!compare(requestMethodExt, rm.getRequestMethodExt()))
    			return false;
    		return true;
    	}
    	else if (matchConditionType == MatchConditionType.transferEncoding) {
    		if (!compare(transferEncoding, rm.getTransferEncoding()))
    			return false;
    		return true;
    	}

    	// Reached for a null type, strictHttp and contentTypeVerification, which carry no fields
    	// of their own.
    	return true;
	}
	
	/**
	 * Null-safe equality: both null gives true, exactly one null gives false, and otherwise the
	 * result is left.equals(right), whatever the value's type.
	 */
	private boolean compare (Object left, Object right) {
		if (left == null && right != null)
			return false;
		else if (left != null && right == null)
			return false;
		else if (left != null && right != null) {
			if (left instanceof Integer) {
				return left.equals(right);
			}
			else if (left instanceof String) {
				return left.equals(right);
			}
			return left.equals(right);
		}
		return true;
	}
    
    /**
     * With a known type, prints that type's text followed by the fields of its group, for example
     * "MatchConditionType:url  url:/a | ". The header branch prints headerName and headerValue but
     * not headerType.
     */
    public String toString() {
    	StringBuffer buf = new StringBuffer();
    	// A null type prints a notice to stdout and then dumps every field, because there is no
    	// group to pick.
    	if (matchConditionType == null) {
    		System.out.println("Should not be empty !!!");
     		buf.append("url:"+url);
    		buf.append(" | ");
    		buf.append("urllength:"+urlLengthType);
    		buf.append(" | ");
    		buf.append("urlLengthValue:"+urlLengthValue);
    		buf.append(" | ");
    		buf.append("urlLengthLower:"+urlLengthLower);
    		buf.append(" | ");
    		buf.append("urlLengthHigher:"+urlLengthHigher);
    		buf.append(" | ");
    		buf.append("content:"+content);
    		buf.append(" | ");
    		buf.append("contentOffset:"+contentOffset);
    		buf.append(" | ");
    		buf.append("contentLengthType:"+contentLengthType);
    		buf.append(" | ");
    		buf.append("contentLengthValue:"+contentLengthValue);
    		buf.append(" | ");
    		buf.append("contentLengthLower:"+contentLengthLower);
    		buf.append(" | ");
    		buf.append("contentLengthHigher:"+contentLengthHigher);
    		buf.append(" | ");
    		buf.append("headerName:"+headerName);
    		buf.append(" | ");
    		buf.append("headerValue:"+headerValue);
    		buf.append(" | ");
    		buf.append("headerCmdType:"+headerCmdType);
    		buf.append(" | ");
    		buf.append("headerLengthType:"+headerLengthType);
    		buf.append(" | ");
    		buf.append("headerLengthValue:"+headerLengthValue);
    		buf.append(" | ");
    		buf.append("headerLengthLower:"+headerLengthLower);
    		buf.append(" | ");
    		buf.append("headerLengthHigher:"+headerLengthHigher);
    		buf.append(" | ");
    		buf.append("mimeType:"+mimeType);
    		buf.append(" | ");
    		buf.append("portMisuse:"+portMisuse);
    		buf.append(" | ");
    		buf.append("requestMethodRfc:"+requestMethodRfc);
    		buf.append(" | ");
    		buf.append("requestMethodExt:"+requestMethodExt);
    		buf.append(" | ");
    		buf.append("transferEncoding:"+transferEncoding);
    		return buf.toString();
    	}
    	buf.append("MatchConditionType:"+matchConditionType.toString());
    	buf.append("  ");
    	if (matchConditionType == MatchConditionType.url) {
    		buf.append("url:"+url);
    		buf.append(" | ");
    	}
    	else if (matchConditionType == MatchConditionType.urlLength) {
    		buf.append("urllength:"+urlLengthType);
    		buf.append(" | ");
    		buf.append("urlLengthValue:"+urlLengthValue);
    		buf.append(" | ");
    		buf.append("urlLengthLower:"+urlLengthLower);
    		buf.append(" | ");
    		buf.append("urlLengthHigher:"+urlLengthHigher);
    		buf.append(" | ");
    	}
    	else if (matchConditionType == MatchConditionType.content) {
    		buf.append("content:"+content);
    		buf.append(" | ");
    		buf.append("contentOffset:"+contentOffset);
    		buf.append(" | ");
    	}
    	else if (matchConditionType == MatchConditionType.contentLength) {
    		buf.append("contentLengthType:"+contentLengthType);
    		buf.append(" | ");
    		buf.append("contentLengthValue:"+contentLengthValue);
    		buf.append(" | ");
    		buf.append("contentLengthLower:"+contentLengthLower);
    		buf.append(" | ");
    		buf.append("contentLengthHigher:"+contentLengthHigher);
    		buf.append(" | ");
    	}
    	else if (matchConditionType == MatchConditionType.header) {
    		buf.append("headerName:"+headerName);
    		buf.append(" | ");
    		buf.append("headerValue:"+headerValue);
    		buf.append(" | ");
    	}
    	else if (matchConditionType == MatchConditionType.headerLength) {
    		buf.append("headerCmdType:"+headerCmdType);
    		buf.append(" | ");
    		buf.append("headerLengthType:"+headerLengthType);
    		buf.append(" | ");
    		buf.append("headerLengthValue:"+headerLengthValue);
    		buf.append(" | ");
    		buf.append("headerLengthLower:"+headerLengthLower);
    		buf.append(" | ");
    		buf.append("headerLengthHigher:"+headerLengthHigher);
    		buf.append(" | ");
    	}
    	else if (matchConditionType == MatchConditionType.headerMimeType) {
    		buf.append("mimeType:"+mimeType);
    		buf.append(" | ");
    	}
    	else if (matchConditionType == MatchConditionType.portMisuse) {
    		buf.append("portMisuse:"+portMisuse);
    		buf.append(" | ");
    	}
    	else if (matchConditionType == MatchConditionType.requestMethodRfc) {
    		buf.append("requestMethodRfc:"+requestMethodRfc);
    		buf.append(" | ");
    	}
    	else if (matchConditionType == MatchConditionType.requestMethodExt) {
    		buf.append("requestMethodExt:"+requestMethodExt);
    		buf.append(" | ");
    	}
    	else if (matchConditionType == MatchConditionType.transferEncoding) {
    		buf.append("transferEncoding:"+transferEncoding);
    	}
    	return buf.toString();
    	
    }
    
}
