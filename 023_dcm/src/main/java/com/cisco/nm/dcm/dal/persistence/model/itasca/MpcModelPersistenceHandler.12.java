package com.cisco.nm.dcm.dal.persistence.model.itasca;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.persistence.BasePersistenceHandler;
import com.cisco.nm.dcm.domain.L7HttpInspectionInlinematch;
import com.cisco.nm.dcm.domain.L7HttpInspectionMatchcondition;
import com.cisco.nm.dcm.domain.L7TelephonyInspectionMatchcondition;
import com.cisco.nm.dice.pkgs.features.mpc.dm.FeatureType;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_HTTP_Inspection;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_HTTP_Inspection_Header_Length_Type;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_HTTP_Inspection_Port_Misuse_Type;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_HTTP_Inspection_Request_Method_Type;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_HTTP_Inspection_Transfer_Encoding_Type;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_Telephony_Inspection;

public class MpcModelPersistenceHandler extends BasePersistenceHandler implements ItascaIntf {

	static Logger logger = Logger.getLogger(MpcModelPersistenceHandler.class);

	/**
	 * loadL7HttpInspMatchCondition Helper routine to set all the values for the
	 * l7 http inspection match condition
	 */
	private MatchCondition loadL7HttpInspMatchCondition(
			L7HttpInspectionMatchcondition l7mc, boolean inline) {
		logger.debug("Inside loadL7HttpInspMatchCondition.");

		String text;
		Integer seqNumber = null;

		// A sequence number is required only for standalone conditions. Inline ones may omit it,
		// and then null is passed to the constructor.
		if (l7mc.getSeqno() != null) {
			seqNumber = new Integer(l7mc.getSeqno().intValue());
		} else if (!inline) {
			logger.error("l7Httpmc.getSeqno() is null.");
			return null;
		}

		String mctype = l7mc.getMatchconditiontype();

		// The condition type picks the constructor argument, so without it nothing can be built
		// and null is returned.
		if (mctype == null) {
			logger.error("l7Httpmc.getMatchconditiontype() is null.");
			return null;
		}

		MatchCondition_HTTP_Inspection mc = new MatchCondition_HTTP_Inspection(
				seqNumber, getHttpMatchCondType(l7mc.getMatchconditiontype()));

		text = l7mc.getMatchcontent();
		if (text != null && text.length() != 0) {
			mc.setContent(text);
		}

		if (l7mc.getMatchcontentoffset() != null) {
			mc.setOffset(l7mc.getMatchcontentoffset().intValue());
		} else {
			// -1 marks an absent numeric value. Every numeric setter below uses the same marker,
			// so downstream code can tell "unset" from a real zero.
			mc.setOffset(-1);
		}

		text = l7mc.getMatchcontentlengthtype();
		if ((text != null) && (text.length() != 0)) {

			// The content, header and URL length types all write the same length mode. When more
			// than one is present, the later one wins, so the URL type overrides the header type,
			// which overrides the content type. Reordering these blocks changes the result.
			mc.setLengthMode(getLengthMode(text));
		}

		if (l7mc.getMatchcontentlengthvalue() != null) {
			mc.setContentLength(l7mc.getMatchcontentlengthvalue().longValue());
		} else {
			mc.setContentLength(-1L);
		}

		if (l7mc.getMatchcontentlengthhigher() != null) {
			mc.setContentHigherLength(l7mc.getMatchcontentlengthhigher()
					.longValue());
		} else {
			mc.setContentHigherLength(-1L);
		}

		if (l7mc.getMatchcontentlengthlower() != null) {
			mc.setContentLowerLength(l7mc.getMatchcontentlengthlower()
					.longValue());
		} else {
			mc.setContentLowerLength(-1L);
		}

		text = l7mc.getMatchheadername();
		String headerType = l7mc.getMatchheadertype();
		// An explicit header name takes precedence. When it is empty, the header type string is
		// used as the name instead, and when both are empty the header name is left unset.
		if ((text != null) && (text.length() != 0)) {
			mc.setHeaderName(text);
		} else if ((headerType != null) && (headerType.length() != 0)) {
			mc.setHeaderName(headerType);
		}

		text = l7mc.getMatchheadervalue();
		if ((text != null) && (text.length() != 0)) {
			mc.setHeaderValue(text);
		}

		// The operator value is mapped onto the request/response header length type. Any other
		// non-empty value is ignored, leaving the type unset.
		text = l7mc.getMatchheaderlengthoperator();
		if ((text != null) && (text.length() != 0)) {
			if (text.equals("request")) {
				mc.setHeaderLengthType(MatchCondition_HTTP_Inspection_Header_Length_Type.request);
			} else if (text.equals("response")) {
				mc.setHeaderLengthType(MatchCondition_HTTP_Inspection_Header_Length_Type.response);
			}
		}

		// This overrides any length mode taken from the content length type above.
		text = l7mc.getMatchheaderlengthtype();
		if ((text != null) && (text.length() != 0)) {
			mc.setLengthMode(getLengthMode(text));
		}

		if (l7mc.getMatchheaderlengthvalue() != null) {
			mc.setHeaderLength(l7mc.getMatchheaderlengthvalue().intValue());
		} else {
			mc.setHeaderLength(-1);
		}

		if (l7mc.getMatchheaderlengthhighervalue() != null) {
			mc.setHeaderHigherLength(l7mc.getMatchheaderlengthhighervalue()
					.intValue());
		} else {
			mc.setHeaderHigherLength(-1);
		}

		if (l7mc.getMatchheaderlengthlowervalue() != null) {
			mc.setHeaderLowerLength(l7mc.getMatchheaderlengthlowervalue()
					.intValue());
		} else {
			mc.setHeaderLowerLength(-1);
		}

		text = l7mc.getMatchportmisuse();
		if ((text != null) && (text.length() != 0)) {
			// Only the exact, case-sensitive strings "im", "p2p" and "tunneling" are recognised.
			// Anything else leaves the port misuse type unset rather than failing.
			if (text.equals("im")) {
				mc.setPortMisuseType(MatchCondition_HTTP_Inspection_Port_Misuse_Type.im);
			} else if (text.equals("p2p")) {
				mc.setPortMisuseType(MatchCondition_HTTP_Inspection_Port_Misuse_Type.p2p);
			} else if (text.equals("tunneling")) {
				mc.setPortMisuseType(MatchCondition_HTTP_Inspection_Port_Misuse_Type.tunneling);
			}
		}

		text = l7mc.getMatchheaderlengthmimetype();
		if ((text != null) && (text.length() != 0)) {
			mc.setHeaderMimeType(text);
		}

		text = l7mc.getMatchrequestmethodtype();

		if ((text != null) && (text.length() != 0)) {
			// The method string is copied only together with a matching method type. An unknown
			// type drops both the type and any rfc or ext method value.
			if (text.equals("rfc")) {
				mc
						.setRequestMethodType(MatchCondition_HTTP_Inspection_Request_Method_Type.rfc);
				if (l7mc.getMatchrequestmethodrfc() != null) {
					mc.setRequestMethod(l7mc.getMatchrequestmethodrfc());
				}
			} else if (text.equals("ext")) {
				mc
						.setRequestMethodType(MatchCondition_HTTP_Inspection_Request_Method_Type.ext);
				if (l7mc.getMatchrequestmethodext() != null) {
					mc.setRequestMethod(l7mc.getMatchrequestmethodext());
				}
			}
		}

		text = l7mc.getMatchtransferencoding();
		if ((text != null) && (text.length() != 0)) {
			// Transfer encodings are matched exactly and case-sensitively. An unrecognised value
			// leaves the encoding type unset.
			if (text.equals("chunked")) {
				mc
						.setTransferEncodingType(MatchCondition_HTTP_Inspection_Transfer_Encoding_Type.chunked);
			} else if (text.equals("compress")) {
				mc
						.setTransferEncodingType(MatchCondition_HTTP_Inspection_Transfer_Encoding_Type.compress);
			} else if (text.equals("deflate")) {
				mc
						.setTransferEncodingType(MatchCondition_HTTP_Inspection_Transfer_Encoding_Type.deflate);
			} else if (text.equals("gzip")) {
				mc
						.setTransferEncodingType(MatchCondition_HTTP_Inspection_Transfer_Encoding_Type.gzip);
			} else if (text.equals("identity")) {
				mc
						.setTransferEncodingType(MatchCondition_HTTP_Inspection_Transfer_Encoding_Type.identity);
			}
		}

		text = l7mc.getMatchurl();
		if ((text != null) && (text.length() != 0)) {
			mc.setUrlExpression(text);
		}

		// This is the last length mode assignment, so a URL length type overrides the header and
		// content length types.
		text = l7mc.getMatchurllengthtype();
		if ((text != null) && (text.length() != 0)) {
			mc.setLengthMode(getLengthMode(text));
		}

		if (l7mc.getMatchurllengthhigher() != null) {
			mc.setUrlHigherLength(l7mc.getMatchurllengthhigher().intValue());
		} else {
			mc.setUrlHigherLength(-1);
		}

		if (l7mc.getMatchurllengthlower() != null) {
			mc.setUrlLowerLength(l7mc.getMatchurllengthlower().intValue());
		} else {
			mc.setUrlLowerLength(-1);
		}

		if (l7mc.getMatchurllengthvalue() != null) {
			mc.setUrlLength(l7mc.getMatchurllengthvalue().intValue());
		} else {
			mc.setUrlLength(-1);
		}

		return mc;
	}

	/**
	 * loadL7HttpInspInlineMatch Helper routine to set all the values for the l7
	 * http inspection inline match
	 */
	private MatchCondition loadL7HttpInspInlineMatch(
			L7HttpInspectionInlinematch l7mc) {
		// This builds the same HTTP inspection condition as loadL7HttpInspMatchCondition, with the
		// same field rules. Only the identity differs: a name instead of a sequence number.
		logger.debug("Inside loadL7InlineMatch.");

		String text;
		Integer seqNumber = null;

		String name = l7mc.getName();

		// An inline match is identified by its name rather than a sequence number, so a null or
		// empty name rejects it and the caller gets null.
		if ((name == null) || (name != null && name.length() == 0)) {
			logger.error("l7mc.getName() is null.");
			return null;
		}

		String mctype = l7mc.getMatchconditiontype();

		if (mctype == null) {
			logger.error("l7mc.getMatchconditiontype() is null.");
			return null;
		}

		// The sequence number here is always null, because inline matches carry no ordering of
		// their own.
		MatchCondition_HTTP_Inspection mc = new MatchCondition_HTTP_Inspection(
				seqNumber, getHttpMatchCondType(l7mc.getMatchconditiontype()));

		text = l7mc.getMatchcontent();
		if (text != null && text.length() != 0) {
			mc.setContent(text);
		}

		if (l7mc.getMatchcontentoffset() != null) {
			mc.setOffset(l7mc.getMatchcontentoffset().intValue());
		} else {
			mc.setOffset(-1);
		}

		// As in the non-inline loader, the content, header and URL length types share one length
		// mode, and the last one present wins.
		text = l7mc.getMatchcontentlengthtype();
		if ((text != null) && (text.length() != 0)) {

			mc.setLengthMode(getLengthMode(text));
		}

		if (l7mc.getMatchcontentlengthvalue() != null) {
			mc.setContentLength(l7mc.getMatchcontentlengthvalue().longValue());
		} else {
			mc.setContentLength(-1L);
		}

		if (l7mc.getMatchcontentlengthhigher() != null) {
			mc.setContentHigherLength(l7mc.getMatchcontentlengthhigher()
					.longValue());
		} else {
			mc.setContentHigherLength(-1L);
		}

		if (l7mc.getMatchcontentlengthlower() != null) {
			mc.setContentLowerLength(l7mc.getMatchcontentlengthlower()
					.longValue());
		} else {
			mc.setContentLowerLength(-1L);
		}

		text = l7mc.getMatchheadername();
		String headerType = l7mc.getMatchheadertype();
		if ((text != null) && (text.length() != 0)) {
			mc.setHeaderName(text);
		} else if ((headerType != null) && (headerType.length() != 0)) {
			mc.setHeaderName(headerType);
		}

		text = l7mc.getMatchheadervalue();
		if ((text != null) && (text.length() != 0)) {
			mc.setHeaderValue(text);
		}

		text = l7mc.getMatchheaderlengthoperator();
		if ((text != null) && (text.length() != 0)) {
			if (text.equals("request")) {
				mc.setHeaderLengthType(MatchCondition_HTTP_Inspection_Header_Length_Type.request);
			} else if (text.equals("response")) {
				mc.setHeaderLengthType(MatchCondition_HTTP_Inspection_Header_Length_Type.response);
			}
		}

		// This overrides a content length mode set above.
		text = l7mc.getMatchheaderlengthtype();
		if ((text != null) && (text.length() != 0)) {
			mc.setLengthMode(getLengthMode(text));
		}

		if (l7mc.getMatchheaderlengthvalue() != null) {
			mc.setHeaderLength(l7mc.getMatchheaderlengthvalue().intValue());
		} else {
			mc.setHeaderLength(-1);
		}

		if (l7mc.getMatchheaderlengthhighervalue() != null) {
			mc.setHeaderHigherLength(l7mc.getMatchheaderlengthhighervalue()
					.intValue());
		} else {
			mc.setHeaderHigherLength(-1);
		}

		if (l7mc.getMatchheaderlengthlowervalue() != null) {
			mc.setHeaderLowerLength(l7mc.getMatchheaderlengthlowervalue()
					.intValue());
		} else {
			mc.setHeaderLowerLength(-1);
		}

		text = l7mc.getMatchportmisuse();
		if ((text != null) && (text.length() != 0)) {
			if (text.equals("im")) {
				mc.setPortMisuseType(MatchCondition_HTTP_Inspection_Port_Misuse_Type.im);
			} else if (text.equals("p2p")) {
				mc.setPortMisuseType(MatchCondition_HTTP_Inspection_Port_Misuse_Type.p2p);
			} else if (text.equals("tunneling")) {
				mc.setPortMisuseType(MatchCondition_HTTP_Inspection_Port_Misuse_Type.tunneling);
			}
		}

		text = l7mc.getMatchheaderlengthmimetype();
		if ((text != null) && (text.length() != 0)) {
			mc.setHeaderMimeType(text);
		}

		text = l7mc.getMatchrequestmethodtype();

		if ((text != null) && (text.length() != 0)) {
			if (text.equals("rfc")) {
				mc
						.setRequestMethodType(MatchCondition_HTTP_Inspection_Request_Method_Type.rfc);
				if (l7mc.getMatchrequestmethodrfc() != null) {
					mc.setRequestMethod(l7mc.getMatchrequestmethodrfc());
				}
			} else if (text.equals("ext")) {
				mc
						.setRequestMethodType(MatchCondition_HTTP_Inspection_Request_Method_Type.ext);
				if (l7mc.getMatchrequestmethodext() != null) {
					mc.setRequestMethod(l7mc.getMatchrequestmethodext());
				}
			}
		}

		text = l7mc.getMatchtransferencoding();
		if ((text != null) && (text.length() != 0)) {
			if (text.equals("chunked")) {
				mc
						.setTransferEncodingType(MatchCondition_HTTP_Inspection_Transfer_Encoding_Type.chunked);
			} else if (text.equals("compress")) {
				mc
						.setTransferEncodingType(MatchCondition_HTTP_Inspection_Transfer_Encoding_Type.compress);
			} else if (text.equals("deflate")) {
				mc
						.setTransferEncodingType(MatchCondition_HTTP_Inspection_Transfer_Encoding_Type.deflate);
			} else if (text.equals("gzip")) {
				mc
						.setTransferEncodingType(MatchCondition_HTTP_Inspection_Transfer_Encoding_Type.gzip);
			} else if (text.equals("identity")) {
				mc
						.setTransferEncodingType(MatchCondition_HTTP_Inspection_Transfer_Encoding_Type.identity);
			}
		}

		text = l7mc.getMatchurl();
		if ((text != null) && (text.length() != 0)) {
			mc.setUrlExpression(text);
		}

		// The URL length type wins over both earlier length modes.
		text = l7mc.getMatchurllengthtype();
		if ((text != null) && (text.length() != 0)) {
			mc.setLengthMode(getLengthMode(text));
		}

		if (l7mc.getMatchurllengthhigher() != null) {
			mc.setUrlHigherLength(l7mc.getMatchurllengthhigher().intValue());
		} else {
			mc.setUrlHigherLength(-1);
		}

		if (l7mc.getMatchurllengthlower() != null) {
			mc.setUrlLowerLength(l7mc.getMatchurllengthlower().intValue());
		} else {
			mc.setUrlLowerLength(-1);
		}

		if (l7mc.getMatchurllengthvalue() != null) {
			mc.setUrlLength(l7mc.getMatchurllengthvalue().intValue());
		} else {
			mc.setUrlLength(-1);
		}

		// The name is assigned last, directly on the field, so it is set only on a fully built
		// condition.
		mc._name = name;

		return mc;
	}

	/**
	 * loadL7TelephonyInspMatchCondition Helper routine to set all the values
	 * for the l7 telephony inspection match condition
	 */
	private MatchCondition loadL7TelephonyInspMatchCondition(
			L7TelephonyInspectionMatchcondition l7mc, FeatureType ft,
			boolean inline) {
		logger.debug("Inside loadL7TelephonyInspMatchCondition.");

		Integer seqNumber = null;

		// As in the HTTP loader, a missing sequence number is allowed only for inline conditions.
		if (l7mc.getSeqno() != null) {
			seqNumber = new Integer(l7mc.getSeqno().intValue());
		} else if (!inline) {
			logger.error("l7Telephonymc.getSeqno() is null.");
			return null;
		}

		String mctype = l7mc.getMatchconditiontype();

		if (mctype == null) {
			logger.error("l7Telephonymc.getMatchconditiontype() is null.");
			return null;
		}

		// The feature type is passed in by the caller and stored on the condition as given.
		MatchCondition_Telephony_Inspection mc = new MatchCondition_Telephony_Inspection(
				seqNumber, ft, getTelephonyMatchCondType(l7mc
						.getMatchconditiontype()));

		// String fields are copied only when non-empty, so an empty string is treated the same as
		// null.
		if (l7mc.getMatchuritype() != null
				&& l7mc.getMatchuritype().length() != 0)
			mc.set_uriType(l7mc.getMatchuritype());
		// Numeric fields use -1 as the "not configured" marker, matching the HTTP loaders.
		if (l7mc.getMatchurilength() != null)
			mc.set_uriLength(l7mc.getMatchurilength().intValue());
		else
			mc.set_uriLength(-1);

		if (l7mc.getMatchurioperator() != null
				&& l7mc.getMatchurioperator().length() != 0)
			mc.set_uriOperator(l7mc.getMatchurioperator());

		if (l7mc.getMatchcontentlength() != null)
			mc.set_contentLength(l7mc.getMatchcontentlength().intValue());
		else
			mc.set_contentLength(-1);

		if (l7mc.getMatchcontentoperator() != null
				&& l7mc.getMatchcontentoperator().length() != 0)
			mc.set_contentOperator(l7mc.getMatchcontentoperator());

		if (l7mc.getMatchcontenttype() != null
				&& l7mc.getMatchcontenttype().length() != 0)
			mc.set_contentType(l7mc.getMatchcontenttype());

		if (l7mc.getMatchrequestmethod() != null
				&& l7mc.getMatchrequestmethod().length() != 0)
			mc.set_requestMethod(l7mc.getMatchrequestmethod());

		if (l7mc.getMatchmessagepath() != null
				&& l7mc.getMatchmessagepath().length() != 0)
			mc.set_messagePath(l7mc.getMatchmessagepath());

		if (l7mc.getMatchimsubscriber() != null
				&& l7mc.getMatchimsubscriber().length() != 0)
			mc.set_imSubscriber(l7mc.getMatchimsubscriber());

		if (l7mc.getMatchthirdparty() != null
				&& l7mc.getMatchthirdparty().length() != 0)
			mc.set_thirdParty(l7mc.getMatchthirdparty());

		if (l7mc.getMatchcallingparty() != null
				&& l7mc.getMatchcallingparty().length() != 0)
			mc.set_callingParty(l7mc.getMatchcallingparty());

		if (l7mc.getMatchcalledparty() != null
				&& l7mc.getMatchcalledparty().length() != 0)
			mc.set_calledParty(l7mc.getMatchcalledparty());

		if (l7mc.getMatchmediatype() != null
				&& l7mc.getMatchmediatype().length() != 0)
			mc.set_mediaType(l7mc.getMatchmediatype());

		if (l7mc.getMatchmsgidoperator() != null
				&& l7mc.getMatchmsgidoperator().length() != 0)
			mc.set_msgIdOperator(l7mc.getMatchmsgidoperator());

		// The single message id and the low/high range are filled independently. Each defaults to
		// -1, so an unused form stays marked as unset.
		if (l7mc.getMatchmessageid() != null)
			mc.set_messageID(l7mc.getMatchmessageid().intValue());
		else
			mc.set_messageID(-1);

		if (l7mc.getMatchlowmessageid() != null)
			mc.set_lowMessageID(l7mc.getMatchlowmessageid().intValue());
		else
			mc.set_lowMessageID(-1);

		if (l7mc.getMatchhighmessageid() != null)
			mc.set_highMessageID(l7mc.getMatchhighmessageid().intValue());
		else
			mc.set_highMessageID(-1);

		return mc;
	}
}
