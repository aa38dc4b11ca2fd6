/*
 * Holds the parameters of a telephony inspection match condition. A
 * MatchCondition_Telephony_Inspection_Type says which attribute is matched, and the other fields
 * hold the values for that match: URI and content lengths with their operators, parties, media
 * type, and message id with its bounds. Fields are filled through the getter and setter pairs
 * after construction and compared field by field by the typed equals. Only the match type reaches
 * the debug output.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

public class MatchCondition_Telephony_Inspection extends MatchCondition {

	protected MatchCondition_Telephony_Inspection_Type _matchType;
	protected String _uriType;
	/**
	 * The numeric settings start at -1 and both length operators start at "gt" until a setter
	 * changes them; equals compares these starting values directly.
	 */
	protected int _uriLength = -1;
	protected String _uriOperator = "gt";
	protected String _contentOperator = "gt";
	protected int _contentLength = -1;
	protected String _contentType;
	protected String _requestMethod;
	protected String _messagePath;
	protected String _imSubscriber;
	protected String _thirdParty;
	protected String _calledParty;
	protected String _callingParty;
	protected String _mediaType;
	protected String _msgIdOperator;

	protected int _messageID   = -1;
	protected int _lowMessageID  = -1;
	protected int _highMessageID = -1;

	/**
	 * Sets only the feature and the sequence number; the match type stays null until set_matchType
	 * is called.
	 */
	public MatchCondition_Telephony_Inspection (Integer seqNo, FeatureType feature) {
		_featureType = feature;
		_seqNo = seqNo;
	}

	public MatchCondition_Telephony_Inspection (Integer seqNo, FeatureType feature, MatchCondition_Telephony_Inspection_Type matchType) {
		_featureType = feature;
		_seqNo = seqNo;	
		_matchType = matchType;
	}

	/**
	 * Of all this class's fields, only the match type is appended after the base output.
	 */
	public void printMatchCondition(StringBuffer sb) {
		super.printMatchCondition(sb);

		sb.append("*********************************\n");
		sb.append("MatchCondition_Telephony_Inspection_Type: " + _matchType + "\n");
		sb.append("*********************************\n");
	}
	

    /**
     * Null-aware comparison used by the typed equals: it returns true when both are null or when
     * a.equals(b), and false when only one side is null.
     */
    public boolean equals(Object a, Object b)
    {
        if ((a != null) && (b != null))
        {
            if (a.equals(b)) return true;
        }
        else if (a == b) return true;

        return false;
    }

	/**
	 * An overload, not an override of Object.equals, so it is chosen only when the argument's
	 * static type is this class. Sequence number and feature type are not compared, and a null
	 * other throws NullPointerException.
	 */
	public boolean equals(MatchCondition_Telephony_Inspection other) {
		return 
			equals(_matchType, other._matchType) &&
		equals(_uriType, other._uriType) &&
		_uriLength == other._uriLength &&
		equals(_uriOperator, other._uriOperator) &&
		equals(_contentOperator, other._contentOperator) &&				
		_contentLength == other._contentLength &&
		equals(_contentType, other._contentType) &&								
		equals(_requestMethod, other._requestMethod) &&										
		equals(_messagePath, other._messagePath) &&												
		equals(_imSubscriber, other._imSubscriber) &&														
		equals(_thirdParty, other._thirdParty) &&															
		equals(_calledParty, other._calledParty) &&																	
		equals(_callingParty, other._callingParty) &&																		
		equals(_mediaType, other._mediaType) &&   		
		equals(_msgIdOperator, other._msgIdOperator) &&
		_messageID == other._messageID &&
		_lowMessageID == other._lowMessageID &&
		_highMessageID == other._highMessageID;
	}
	public String get_calledParty() {
		return _calledParty;
	}

	public void set_calledParty(String party) {
		_calledParty = party;
	}

	public String get_callingParty() {
		return _callingParty;
	}

	public void set_callingParty(String party) {
		_callingParty = party;
	}

	public int get_contentLength() {
		return _contentLength;
	}

	public void set_contentLength(int length) {
		_contentLength = length;
	}

	public String get_contentOperator() {
		return _contentOperator;
	}

	public void set_contentOperator(String operator) {
		_contentOperator = operator;
	}

	public String get_contentType() {
		return _contentType;
	}

	public void set_contentType(String type) {
		_contentType = type;
	}

	public String get_imSubscriber() {
		return _imSubscriber;
	}

	public void set_imSubscriber(String subscriber) {
		_imSubscriber = subscriber;
	}

	public MatchCondition_Telephony_Inspection_Type get_matchType() {
		return _matchType;
	}

	public void set_matchType(MatchCondition_Telephony_Inspection_Type type) {
		_matchType = type;
	}

	public String get_mediaType() {
		return _mediaType;
	}

	public void set_mediaType(String type) {
		_mediaType = type;
	}

	public String get_messagePath() {
		return _messagePath;
	}

	public void set_messagePath(String path) {
		_messagePath = path;
	}

	public String get_requestMethod() {
		return _requestMethod;
	}

	public void set_requestMethod(String method) {
		_requestMethod = method;
	}

	public String get_thirdParty() {
		return _thirdParty;
	}

	public void set_thirdParty(String party) {
		_thirdParty = party;
	}

	public int get_uriLength() {
		return _uriLength;
	}

	public void set_uriLength(int length) {
		_uriLength = length;
	}

	public String get_uriOperator() {
		return _uriOperator;
	}

	public void set_uriOperator(String operator) {
		_uriOperator = operator;
	}

	public String get_uriType() {
		return _uriType;
	}

	public void set_uriType(String type) {
		_uriType = type;
	}
	
	/**
	 * @return Returns the _highMessageID.
	 */
	public int get_highMessageID() {
		return _highMessageID;
	}
	/**
	 * @param messageID The _highMessageID to set.
	 */
	public void set_highMessageID(int messageID) {
		_highMessageID = messageID;
	}
	/**
	 * @return Returns the _lowMessageID.
	 */
	public int get_lowMessageID() {
		return _lowMessageID;
	}
	/**
	 * @param messageID The _lowMessageID to set.
	 */
	public void set_lowMessageID(int messageID) {
		_lowMessageID = messageID;
	}
	/**
	 * @return Returns the _messageID.
	 */
	public int get_messageID() {
		return _messageID;
	}
	/**
	 * @param _messageid The _messageID to set.
	 */
	public void set_messageID(int _messageid) {
		// The single message id is stored apart from the low and high bounds kept by the two
		// setters above.
		_messageID = _messageid;
	}

	public String get_msgIdOperator() {
		return _msgIdOperator;
	}

	/**
	 * Stores free text as given; equals uses the null-aware helper here, so two unset operators
	 * compare equal.
	 */
	public void set_msgIdOperator(String idOperator) {
		_msgIdOperator = idOperator;
	}
}
