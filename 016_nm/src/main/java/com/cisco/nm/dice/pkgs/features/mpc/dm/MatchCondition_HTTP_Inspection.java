package com.cisco.nm.dice.pkgs.features.mpc.dm;

/**
 * Match condition for L7 HTTP inspection. Numeric fields use -1 to mean not set, and object fields
 * start null. Setters store values as given, without checking ranges or that a lower length is
 * below the matching higher one.
 */
public class MatchCondition_HTTP_Inspection extends MatchCondition
{
    protected MatchCondition_HTTP_Inspection_Type _matchType;
    protected String _content;
    /**
     * -1 marks unset; a caller that sets -1 cannot be told apart from one that never set it.
     */
    protected int _offset = -1;
    protected MatchCondition_HTTP_Inspection_Length_Mode _lengthMode;
    /**
     * Content lengths are long, while header and URL lengths are int.
     */
    protected long _contentLength = -1;
    protected long _contentHigherLength = -1;
    protected long _contentLowerLength = -1;
    protected int _headerLength = -1;
    protected int _headerHigherLength = -1;
    protected int _headerLowerLength = -1;
    protected int _urlLength = -1;
    protected int _urlHigherLength = -1;
    protected int _urlLowerLength = -1;
    protected String _headerName;
    protected String _headerValue;
    protected MatchCondition_HTTP_Inspection_Header_Length_Type _headerLengthType;
    protected String _headerMimeType;
    protected MatchCondition_HTTP_Inspection_Request_Method_Type _requestMethodType;
    protected String _requestMethod;
    protected MatchCondition_HTTP_Inspection_Port_Misuse_Type _portMisuseType;
    protected MatchCondition_HTTP_Inspection_Transfer_Encoding_Type _transferEncodingType;
    protected String _urlExpression;

    /**
     * Creates an instance of this match condition for L7 HTTP inspection
     * 
     * @param seqNo	The sequence number of the feature.
     */
    public MatchCondition_HTTP_Inspection(Integer seqNo)
    {
    	// The feature type is fixed here and seqNo is stored as given, null included. _matchType
    	// stays null until setMatchType is called.
    	super();
    	_featureType = FeatureType.L7_HTTP_Appl_Inspection;
    	_seqNo = seqNo;
    }

    /**
     * Creates an instance of this match condition for L7 HTTP inspection
     * 
     * @param seqNo	The sequence number of the feature.
     * @param matchType	This is the type of the match condition. It is a enum type.
     */
    public MatchCondition_HTTP_Inspection(Integer seqNo, MatchCondition_HTTP_Inspection_Type matchType) 
    {
    	super();
    	_featureType = FeatureType.L7_HTTP_Appl_Inspection;
    	_seqNo = seqNo;
    	_matchType = matchType;
    }

    @Override
	public void printMatchCondition(StringBuffer sb)
    {
    	// Base output comes first. Only the match type is added, so the other fields never appear
    	// in the printout, and a null match type prints as "null".
    	super.printMatchCondition(sb);
    	sb.append("*********************************\n");
    	sb.append("MatchCondition_HTTP_Inspection_Type: " + _matchType + "\n");
    	sb.append("*********************************\n");
    }
    
    // Setters and getters of all the protected members.
    
    public void setMatchType(MatchCondition_HTTP_Inspection_Type matchType)
    {
    	_matchType =  matchType;
    }
    
    public MatchCondition_HTTP_Inspection_Type getMatchType()
    {
    	return _matchType;
    }

    public void setContent(String content)
    {
    	_content = content;
    }

    public String getContent()
    {
    	return _content;
    }
    
    public void setOffset(int offset)
    {
    	_offset = offset;
    }

    public int getOffset()
    {
    	return _offset;
    }
    
    /*
     * Length modes.
     */
    public void setLengthMode(MatchCondition_HTTP_Inspection_Length_Mode lengthMode)
    {
    	// Stored without regard to which length fields are set.
    	_lengthMode = lengthMode;
    }
    
    public MatchCondition_HTTP_Inspection_Length_Mode getLengthMode()
    {
    	return _lengthMode;
    }
    
    /* 
     * Set, Get for the content length.
     */
    public void setContentLength(long length)
    {
    	// Independent of the lower and higher bounds; setting one never clears the others.
    	_contentLength = length;
    }

    public long getContentLength()
    {
    	return _contentLength;
    }
    
    /* 
     * Set, Get for the content higher length.
     */
    public void setContentHigherLength(long higherLength)
    {
    	_contentHigherLength = higherLength;
    }

    public long getContentHigherLength()
    {
    	return _contentHigherLength;
    }

    /* 
     * Set, Get for the content lower length.
     */
    public void setContentLowerLength(long lowerLength)
    {
    	_contentLowerLength = lowerLength;
    }

    public long getContentLowerLength()
    {
    	return _contentLowerLength;
    }
    
    /* 
     * Set, Get for the header length.
     */
    public void setHeaderLength(int length)
    {
    	_headerLength = length;
    }

    public int getHeaderLength()
    {
    	return _headerLength;
    }

    /* 
     * Set, Get for the higher header length.
     */
    public void setHeaderHigherLength(int higherLength)
    {
    	_headerHigherLength = higherLength;
    }

    public int getHeaderHigherLength()
    {
    	return _headerHigherLength;
    }

    /* 
     * Set, Get for the lower header length.
     */
    public void setHeaderLowerLength(int lowerLength)
    {
    	_headerLowerLength = lowerLength;
    }

    public int getHeaderLowerLength()
    {
    	return _headerLowerLength;
    }
    
    /* 
     * Set, Get for the url length.
     */
    public void setUrlLength(int length)
    {
    	_urlLength = length;
    }

    public int getUrlLength()
    {
    	return _urlLength;
    }

    /* 
     * Set, Get for the higher url length.
     */
    public void setUrlHigherLength(int higherLength)
    {
    	_urlHigherLength = higherLength;
    }

    public int getUrlHigherLength()
    {
    	return _urlHigherLength;
    }

    /* 
     * Set, Get for the lower url length.
     */
    public void setUrlLowerLength(int lowerLength)
    {
    	_urlLowerLength = lowerLength;
    }

    public int getUrlLowerLength()
    {
    	return _urlLowerLength;
    }
    
    /* 
     * Set, Get for the header name.
     */
    public void setHeaderName(String headerName)
    {
    	_headerName = headerName;
    }

    public String getHeaderName()
    {
    	return _headerName;
    }

    /* 
     * Set, Get for the header value.
     */
    public void setHeaderValue(String headerValue)
    {
    	_headerValue = headerValue;
    }

    public String getHeaderValue()
    {
    	return _headerValue;
    }

    /* 
     * Set, Get for the header length type.
     */
    public void setHeaderLengthType(MatchCondition_HTTP_Inspection_Header_Length_Type headerLengthType)
    {
    	_headerLengthType = headerLengthType;
    }

    public MatchCondition_HTTP_Inspection_Header_Length_Type getHeaderLengthType()
    {
    	return _headerLengthType;
    }
    
    /* 
     * Set, Get for the header mime type.
     */
    public void setHeaderMimeType(String headerMimeType)
    {
    	_headerMimeType = headerMimeType;
    }

    public String getHeaderMimeType()
    {
    	return _headerMimeType;
    }
    
    /* 
     * Set, Get for the request method type.
     */
    public void setRequestMethodType(MatchCondition_HTTP_Inspection_Request_Method_Type requestMethodType)
    {
    	_requestMethodType = requestMethodType;
    }

    public MatchCondition_HTTP_Inspection_Request_Method_Type getRequestMethodType()
    {
    	return _requestMethodType;
    }

    /* 
     * Set, Get for the request method name
     */
    public void setRequestMethod(String requestMethod)
    {
    	_requestMethod = requestMethod;
    }

    public String getRequestMethod()
    {
    	return _requestMethod;
    }
    
    /* 
     * Set, Get for the Port misuse types.
     */
    public void setPortMisuseType(MatchCondition_HTTP_Inspection_Port_Misuse_Type portMisuseType)
    {
    	_portMisuseType = portMisuseType;
    }

    public MatchCondition_HTTP_Inspection_Port_Misuse_Type getPortMisuseType()
    {
    	return _portMisuseType;
    }
    
    /* 
     * Set, Get for the transfer encoding type
     */
    public void setTransferEncodingType(MatchCondition_HTTP_Inspection_Transfer_Encoding_Type transferEncodingType)
    {
    	_transferEncodingType = transferEncodingType;
    }

    public MatchCondition_HTTP_Inspection_Transfer_Encoding_Type getTransferEncodingType()
    {
    	return _transferEncodingType;
    }
    
    /* 
     * Set, Get for the url expression
     */
    public void setUrlExpression(String urlExpression)
    {
    	_urlExpression = urlExpression;
    }

    public String getUrlExpression()
    {
    	return _urlExpression;
    }
}
