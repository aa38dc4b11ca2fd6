package com.cisco.nm.dcm.dal.persistence.model.itasca;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.persistence.BasePersistenceHandler;
import com.cisco.nm.dcm.domain.L7FtpInspectionInlinematch;
import com.cisco.nm.dcm.domain.L7FtpInspectionMatchcondition;
import com.cisco.nm.dcm.domain.L7HttpOptimizationInlinematch;
import com.cisco.nm.dcm.domain.L7ServerLoadBalancingClassmap;
import com.cisco.nm.dcm.domain.L7ServerLoadBalancingInlinematch;
import com.cisco.nm.dcm.domain.L7ServerLoadBalancingMatchcondition;
import com.cisco.nm.dice.pkgs.features.mpc.dm.FeatureType;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L4_Payload;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L7_FTP_Appl_Inspection_request_command;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L7_Server_Load_Balancing_http_content;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L7_Server_Load_Balancing_http_cookie;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L7_Server_Load_Balancing_http_header;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L7_Server_Load_Balancing_http_url;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L7_Server_Load_Balancing_source_addr;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_Radius;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_classMapRef;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Netmask;

public class MpcModelPersistenceHandler extends BasePersistenceHandler implements ItascaIntf
{
    static Logger logger = Logger.getLogger(MpcModelPersistenceHandler.class);
    /**
     * Builds a match condition from a stored server-load-balancing row, choosing the concrete type
     * by the match condition type string. Returns null, usually after logging an error, when a
     * required field is missing or empty or the type is not recognised, so callers must handle
     * null. When inline is true a missing sequence number is accepted and the condition is built
     * with a null sequence number; otherwise a missing sequence number rejects the row.
     */
    private MatchCondition loadL7MatchCondition(L7ServerLoadBalancingMatchcondition l7mc, boolean inline) {
        logger.debug("Inside loadL7MatchCondition.");
        Integer seqNumber = null;
        if (l7mc.getSeqno() != null) {
            seqNumber = new Integer(l7mc.getSeqno().intValue());
        } else if (!inline) {
            logger.error("l7mc.getSeqno() is null.");
            return null;
        }
        String mctype = l7mc.getMatchconditiontype();
        if (mctype == null) {
            logger.error("l7mc.getMatchconditiontype() is null.");
            return null;
        }

        // Branch order does not matter because each test is an exact string comparison, but an
        // unlisted type falls through to the final return of null without any log message.
        if (mctype.equals("http-cookie")) {
            if (l7mc.getCookiename() == null || l7mc.getCookiename().length() == 0) {
                logger.error("l7mc.getCookiename() is null.");
                return null;
            }
            if (l7mc.getCookievalue() == null || l7mc.getCookievalue().length() == 0) {
                logger.error("l7mc.getCookievalue() is null.");
                return null;
            }
            String cookieValue = l7mc.getCookievalue();
            // The value is wrapped in double quotes only when it does not already start with one,
            // so a stored value that is already quoted is not quoted twice. A value with only a
            // trailing quote still gets wrapped.
            if (!cookieValue.startsWith("\"")) {
                cookieValue = addDoubleQuotes(cookieValue);
            }
            MatchCondition_L7_Server_Load_Balancing_http_cookie mc =
                new MatchCondition_L7_Server_Load_Balancing_http_cookie(
                    seqNumber, l7mc.getCookiename(), cookieValue);
            // The secondary flag is set only when the row holds a value; when it is null the match
            // condition keeps whatever default its constructor gives.
            if (l7mc.isSecondary() != null) {
                // This compares references, so a Boolean holding true that is not the shared TRUE
                // instance would take the false branch.
                if (l7mc.isSecondary() == Boolean.TRUE) {
                    mc._secondary = true;
                } else {
                    mc._secondary = false;
                }
            }
            return mc;
        } else if (mctype.equals("http-header") || mctype.equals("rtsp-header") ||
                   mctype.equals("sip-header")) {
            if (l7mc.getHeadername() == null ||
                    l7mc.getHeadername().length() == 0) {
                logger.error("l7mc.getHeadername() is null.");
                return null;
            }
            if (l7mc.getHeadervalue() == null ||
                    l7mc.getHeadervalue().length() == 0) {
                logger.error("l7mc.getHeadervalue() is null.");
                return null;
            }
            String headerValue = l7mc.getHeadervalue();
            if (!headerValue.startsWith("\"")) {
                headerValue = addDoubleQuotes(headerValue);
            }
            MatchCondition_L7_Server_Load_Balancing_http_header mc =
                new MatchCondition_L7_Server_Load_Balancing_http_header(
                    seqNumber, l7mc.getHeadername(), headerValue);
            return mc;
        } else if (mctype.equals("http-url") || mctype.equals("rtsp-url")) {
            if (l7mc.getUrlexpr() == null || l7mc.getUrlexpr().length() == 0) {
                logger.error("l7mc.getUrlexpr() is null.");
                return null;
            }
            MatchCondition_L7_Server_Load_Balancing_http_url mc =
                new MatchCondition_L7_Server_Load_Balancing_http_url(
                    seqNumber, l7mc.getUrlexpr());
            // Unlike the inline version, an empty method expression is copied here as well; only
            // null is skipped.
            if (l7mc.getMethodexpr() != null) {
                mc._methodExpr = l7mc.getMethodexpr();
            }
            return mc;
        } else if (mctype.equals("source-address")) {
            if (l7mc.getSourceaddr() == null || l7mc.getSourceaddr().length() == 0) {
                logger.error("l7mc.getSourceaddr() is null.");
                return null;
            }
            // The address string is passed unchecked to IPAddress; how malformed text is handled
            // depends on that class.
            IPAddress ipAddress = new IPAddress(l7mc.getSourceaddr());
            MatchCondition_L7_Server_Load_Balancing_source_addr mc =
                new MatchCondition_L7_Server_Load_Balancing_source_addr(seqNumber,
                        ipAddress);
            String msk = l7mc.getSourcenetmask();
            // An empty mask string is still passed to Netmask here, whereas the inline version
            // skips it.
            if (msk != null) {
                mc._mask = new Netmask(msk);
            }
            return mc;
        } else if (mctype.equals("ssl")) {
            // No match condition is built for the ssl match type.
            return null;
        } else if (mctype.equals("class-map")) {
            // A class-map reference needs the referenced class map row; only its name is carried
            // into the match condition.
            L7ServerLoadBalancingClassmap lcm = l7mc.getL7slbclassmapid2();
            if (lcm == null) {
                logger.error("l7mc.getL7slbclassmapid2() is null.");
                return null;
            }
            MatchCondition_classMapRef mc =
                new MatchCondition_classMapRef(FeatureType.L7_Server_Load_Balancing,
                 seqNumber, lcm.getName());
            return mc;
        } else if (mctype.equals("layer4-payload")) {
            // The payload type depends only on whether an offset is stored: none gives
            // "regexOnly", any value, including zero, gives "offset".
            String payloadType = null;
            if (l7mc.getPayloadoffset() == null) {
                payloadType = "regexOnly";
            } else {
                payloadType = "offset";
            }
            if (l7mc.getRegex() == null || l7mc.getRegex().length() == 0) {
                logger.error("Regex is null.");
                return null;
            }
            MatchCondition_L4_Payload mc =
                new MatchCondition_L4_Payload(seqNumber, payloadType,
                        l7mc.getRegex());
            // The offset is copied only in offset mode, so a regex-only condition keeps the
            // constructor's default offset.
            if (payloadType.equals("offset")) {
                mc._offset = l7mc.getPayloadoffset();
            }
            return mc;
        } else if (mctype.equals("calling-station-id")) {
            if (l7mc.getCallingstationid() == null ||
                    l7mc.getCallingstationid().length() == 0) {
                logger.error("getCallingstationid is null.");
                return null;
            }
            MatchCondition_Radius mc =
                new MatchCondition_Radius(seqNumber, "calling-station-id");
            mc._callingStationId = l7mc.getCallingstationid();
            return mc;
        } else if (mctype.equals("username")) {
            if (l7mc.getUsername() == null || l7mc.getUsername().length() == 0) {
                logger.error("Username is null.");
                return null;
            }
            MatchCondition_Radius mc =
                new MatchCondition_Radius(seqNumber, "username");
            mc._userName = l7mc.getUsername();
            return mc;
        } else if (mctype.equals("http-content")) {
            if (l7mc.getContentexpr() == null ||
                    l7mc.getContentexpr().length() == 0) {
                logger.error("Http Content is null.");
                return null;
            }
            MatchCondition_L7_Server_Load_Balancing_http_content mc =
                new MatchCondition_L7_Server_Load_Balancing_http_content(
                        seqNumber, l7mc.getContentexpr());
            // A missing content offset is stored as -1 so it can be told apart from an offset of
            // zero.
            if (l7mc.getContentoffset() == null) {
                mc._offset = -1;
            } else {
                mc._offset = l7mc.getContentoffset();
            }
            return mc;

        }
        // Unrecognised type strings return null without any log message.
        return null;
    }

    /**
     * Builds a named inline match for server load balancing. The sequence number is always null,
     * and the inline name is required and copied into every condition built. Types such as ssl and
     * class-map are not handled here and return null.
     */
    private MatchCondition loadL7InlineMatch(L7ServerLoadBalancingInlinematch l7mc) {
        logger.debug("Inside loadL7InlineMatch.");
        Integer seqNumber = null;
        String name = l7mc.getName();
        if (name == null || name.length() == 0) {
            logger.error("l7mc.getName() is null.");
            return null;
        }
        String mctype = l7mc.getMatchconditiontype();
        if (mctype == null) {
            logger.error("l7mc.getMatchconditiontype() is null.");
            return null;
        }

        if (mctype.equals("http-cookie")) {
            if (l7mc.getCookiename() == null || l7mc.getCookiename().length() == 0) {
                logger.error("l7mc.getCookiename() is null.");
                return null;
            }
            if (l7mc.getCookievalue() == null || l7mc.getCookievalue().length() == 0) {
                logger.error("l7mc.getCookievalue() is null.");
                return null;
            }
            String cookieValue = l7mc.getCookievalue();
            if (!cookieValue.startsWith("\"")) {
                cookieValue = addDoubleQuotes(cookieValue);
            }
            MatchCondition_L7_Server_Load_Balancing_http_cookie mc =
                new MatchCondition_L7_Server_Load_Balancing_http_cookie(
                    seqNumber, l7mc.getCookiename(), cookieValue);
            mc._name = name;
            if (l7mc.isSecondary() != null) {
                if (l7mc.isSecondary() == Boolean.TRUE) {
                    mc._secondary = true;
                } else {
                    mc._secondary = false;
                }
            }
            return mc;
        } else if (mctype.equals("http-header") || mctype.equals("rtsp-header") ||
                   mctype.equals("sip-header")) {
            if (l7mc.getHeadername() == null ||
                    l7mc.getHeadername().length() == 0) {
                logger.error("l7mc.getHeadername() is null.");
                return null;
            }
            if (l7mc.getHeadervalue() == null ||
                    l7mc.getHeadervalue().length() == 0) {
                logger.error("l7mc.getHeadervalue() is null.");
                return null;
            }
            String headerValue = l7mc.getHeadervalue();
            if (!headerValue.startsWith("\"")) {
                headerValue = addDoubleQuotes(headerValue);
            }
            MatchCondition_L7_Server_Load_Balancing_http_header mc =
                new MatchCondition_L7_Server_Load_Balancing_http_header(
                    seqNumber, l7mc.getHeadername(), headerValue);
            mc._name = name;
            return mc;
        } else if (mctype.equals("http-url") || mctype.equals("rtsp-url")) {
            if (l7mc.getUrlexpr() == null || l7mc.getUrlexpr().length() == 0) {
                logger.error("l7mc.getUrlexpr() is null.");
                return null;
            }
            MatchCondition_L7_Server_Load_Balancing_http_url mc =
                new MatchCondition_L7_Server_Load_Balancing_http_url(
                    seqNumber, l7mc.getUrlexpr());
            // Here an empty method expression is skipped as well as a null one.
            if (l7mc.getMethodexpr() != null && l7mc.getMethodexpr().length() != 0) {
                mc._methodExpr = l7mc.getMethodexpr();
            }
            mc._name = name;
            return mc;
        } else if (mctype.equals("source-address")) {
            if (l7mc.getSourceaddr() == null || l7mc.getSourceaddr().length() == 0) {
                logger.error("l7mc.getSourceaddr() is null.");
                return null;
            }
            IPAddress ipAddress = new IPAddress(l7mc.getSourceaddr());
            MatchCondition_L7_Server_Load_Balancing_source_addr mc =
                new MatchCondition_L7_Server_Load_Balancing_source_addr(seqNumber,
                        ipAddress);
            String msk = l7mc.getSourcenetmask();
            // Here an empty mask string is skipped as well as a null one.
            if (msk != null && msk.length() != 0) {
                mc._mask = new Netmask(msk);
            }
            mc._name = name;
            return mc;
        } else if (mctype.equals("layer4-payload")) {
            String payloadType = null;
            if (l7mc.getPayloadoffset() == null) {
                payloadType = "regexOnly";
            } else {
                payloadType = "offset";
            }
            if (l7mc.getRegex() == null || l7mc.getRegex().length() == 0) {
                logger.error("Regex is null.");
                return null;
            }
            MatchCondition_L4_Payload mc =
                new MatchCondition_L4_Payload(seqNumber, payloadType,
                        l7mc.getRegex());
            if (payloadType.equals("offset")) {
                mc._offset = l7mc.getPayloadoffset();
            }
            mc._name = name;
            return mc;
        } else if (mctype.equals("calling-station-id")) {
            if (l7mc.getCallingstationid() == null ||
                    l7mc.getCallingstationid().length() == 0) {
                logger.error("getCallingstationid is null.");
                return null;
            }
            MatchCondition_Radius mc =
                new MatchCondition_Radius(seqNumber, "calling-station-id");
            mc._callingStationId = l7mc.getCallingstationid();
            mc._name = name;
            return mc;
        } else if (mctype.equals("username")) {
            if (l7mc.getUsername() == null || l7mc.getUsername().length() == 0) {
                logger.error("Username is null.");
                return null;
            }
            MatchCondition_Radius mc =
                new MatchCondition_Radius(seqNumber, "username");
            mc._userName = l7mc.getUsername();
            mc._name = name;
            return mc;
        } else if (mctype.equals("http-content")) {
            if (l7mc.getContentexpr() == null ||
                l7mc.getContentexpr().length() == 0) {
                logger.error("Http Content is null.");
                return null;
            }
            MatchCondition_L7_Server_Load_Balancing_http_content mc =
                new MatchCondition_L7_Server_Load_Balancing_http_content(
                        seqNumber, l7mc.getContentexpr());
            if (l7mc.getContentoffset() == null) {
                mc._offset = -1;
            } else {
                mc._offset = l7mc.getContentoffset();
            }
            mc._name = name;
            return mc;

        }
        return null;
    }

    /**
     * Builds a named inline match for HTTP optimization. Its type strings are "cookie", "header"
     * and "http-url", not the server-load-balancing names, but the results reuse the
     * server-load-balancing match condition classes.
     */
    private MatchCondition loadL7OptInlineMatch(L7HttpOptimizationInlinematch l7mc) {
        logger.debug("Inside loadL7OptInlineMatch.");
        Integer seqNumber = null;
        String name = l7mc.getName();
        if (name == null || name.length() == 0) {
            logger.error("l7mc.getName() is null.");
            return null;
        }
        String mctype = l7mc.getMatchconditiontype();
        if (mctype == null) {
            logger.error("l7mc.getMatchconditiontype() is null.");
            return null;
        }
        if (mctype.equals("cookie")) {
            if (l7mc.getCookiename() == null || l7mc.getCookiename().length() == 0) {
                logger.error("l7mc.getCookiename() is null.");
                return null;
            }
            if (l7mc.getCookievalue() == null || l7mc.getCookievalue().length() == 0) {
                logger.error("l7mc.getCookievalue() is null.");
                return null;
            }
            String cookieValue = l7mc.getCookievalue();
            if (!cookieValue.startsWith("\"")) {
                cookieValue = addDoubleQuotes(cookieValue);
            }
            MatchCondition_L7_Server_Load_Balancing_http_cookie mc =
                new MatchCondition_L7_Server_Load_Balancing_http_cookie(
                    seqNumber, l7mc.getCookiename(), cookieValue);
            mc._name = name;
            if (l7mc.isSecondary() != null) {
                if (l7mc.isSecondary() == Boolean.TRUE) {
                    mc._secondary = true;
                } else {
                    mc._secondary = false;
                }
            }
            return mc;
        } else if (mctype.equals("header")) {
            // The header type is required, and the header value is checked and quoted before the
            // header name is chosen.
            if (l7mc.getMatchheadertype() == null ||
                    l7mc.getMatchheadertype().length() == 0) {
                logger.error("l7mc.getMatchheadertype() is null.");
                return null;
            }
            if (l7mc.getMatchheadervalue() == null ||
                    l7mc.getMatchheadervalue().length() == 0) {
                logger.error("l7mc.getMatchheadervalue() is null.");
                return null;
            }
            String headerValue = l7mc.getMatchheadervalue();
            if (!headerValue.startsWith("\"")) {
                headerValue = addDoubleQuotes(headerValue);
            }
            String header_name;
            // Only the type "header-name" takes the name from a separate field, which must then be
            // non-empty. Any other header type string is used directly as the header name. For
            // example, if the type is "header-name" and the name field is empty, null is returned;
            // otherwise the type itself is the name.
            if (l7mc.getMatchheadertype().equals("header-name")) {
                if (l7mc.getMatchheadername() == null ||
                        l7mc.getMatchheadername().length() == 0) {
                    logger.error("l7mc.getMatchheadername() is null.");
                    return null;
                }
                header_name = l7mc.getMatchheadername();
            } else {
                header_name = l7mc.getMatchheadertype();
            }
            MatchCondition_L7_Server_Load_Balancing_http_header mc =
                new MatchCondition_L7_Server_Load_Balancing_http_header(
                    seqNumber, header_name, headerValue);
            mc._name = name;
            return mc;
        } else if (mctype.equals("http-url")) {
            if (l7mc.getUrlexpr() == null || l7mc.getUrlexpr().length() == 0) {
                logger.error("l7mc.getUrlexpr() is null.");
                return null;
            }
            MatchCondition_L7_Server_Load_Balancing_http_url mc =
                new MatchCondition_L7_Server_Load_Balancing_http_url(
                    seqNumber, l7mc.getUrlexpr());
            if (l7mc.getMethodexpr() != null && l7mc.getMethodexpr().length() != 0) {
                mc._methodExpr = l7mc.getMethodexpr();
            }
            mc._name = name;
            return mc;
        }
        // Unrecognised type strings return null without any log message.
        return null;
    }
    /**
     * Every FTP inspection row becomes a request-command condition built from the request method
     * name. The type string is only checked for null and is not otherwise used. The sequence
     * number rule matches loadL7MatchCondition: a null sequence number is allowed only when inline
     * is true.
     */
    private MatchCondition loadL7FtpInspMatchCondition(L7FtpInspectionMatchcondition l7mc, boolean inline) {
        logger.debug("Inside loadL7FtpInspMatchCondition.");
        Integer seqNumber = null;
        if (l7mc.getSeqno() != null) {
            seqNumber = new Integer(l7mc.getSeqno().intValue());
        } else if (!inline) {
            logger.error("l7mc.getSeqno() is null.");
            return null;
        }
        String mctype = l7mc.getMatchconditiontype();
        if (mctype == null) {
            logger.error("l7mc.getMatchconditiontype() is null.");
            return null;
        }
        String rtype = l7mc.getMatchrequestmethodname();
        if (rtype == null || rtype.length() == 0) {
            logger.error("l7mc.getMatchrequestmethodname() is null.");
            return null;
        }
        MatchCondition_L7_FTP_Appl_Inspection_request_command mc =
            new MatchCondition_L7_FTP_Appl_Inspection_request_command(
                    seqNumber, rtype);
        return mc;
    }

    /**
     * The inline FTP variant reads the request method from a different getter than the non-inline
     * one, though its error message names the other getter. The sequence number is always null and
     * the inline name is required.
     */
    private MatchCondition loadL7FtpInspInlineMatch(L7FtpInspectionInlinematch l7mc) {
        logger.debug("Inside loadL7FtpInspInlineMatch.");
        Integer seqNumber = null;
        String name = l7mc.getName();
        if (name == null || name.length() == 0) {
            logger.error("l7mc.getName() is null.");
            return null;
        }
        String mctype = l7mc.getMatchconditiontype();
        if (mctype == null) {
            logger.error("l7mc.getMatchconditiontype() is null.");
            return null;
        }
        String rtype = l7mc.getMatchrequestmethod();
        if (rtype == null || rtype.length() == 0) {
            logger.error("l7mc.getMatchrequestmethodname() is null.");
            return null;
        }
        MatchCondition_L7_FTP_Appl_Inspection_request_command mc =
            new MatchCondition_L7_FTP_Appl_Inspection_request_command(
                    seqNumber, rtype);
        mc._name = name;
        return mc;
    }
}
