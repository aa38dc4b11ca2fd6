package com.cisco.nm.dcm.dal.persistence.model.itasca;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.persistence.BasePersistenceHandler;
import com.cisco.nm.dcm.domain.L7FtpInspectionClassmap;
import com.cisco.nm.dcm.domain.L7FtpInspectionInlinematch;
import com.cisco.nm.dcm.domain.L7FtpInspectionMatchcondition;
import com.cisco.nm.dcm.domain.L7FtpInspectionPolicymap;
import com.cisco.nm.dcm.domain.L7FtpInspectionPolicyrule;
import com.cisco.nm.dcm.domain.L7HttpOptimizationInlinematch;
import com.cisco.nm.dcm.domain.L7HttpOptimizationPolicyrule;
import com.cisco.nm.dcm.domain.L7ServerLoadBalancingClassmap;
import com.cisco.nm.dcm.domain.L7ServerLoadBalancingInlinematch;
import com.cisco.nm.dcm.domain.L7ServerLoadBalancingMatchcondition;
import com.cisco.nm.dcm.domain.L7ServerLoadBalancingPolicyrule;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ClassMap;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ClassMaps;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ClassMapsValuesIterator;
import com.cisco.nm.dice.pkgs.features.mpc.dm.FeatureType;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L4_Payload;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L7_FTP_Appl_Inspection_request_command;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L7_Server_Load_Balancing_http_content;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L7_Server_Load_Balancing_http_cookie;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L7_Server_Load_Balancing_http_header;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L7_Server_Load_Balancing_http_url;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L7_Server_Load_Balancing_source_addr;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L7_Server_Load_Balancing_ssl_cipher;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_Radius;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_classMapRef;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchType;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyMap;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyMaps;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyMapsValuesIterator;
import java.util.HashSet;

public class MpcModelPersistenceHandler extends BasePersistenceHandler implements ItascaIntf
{
    static Logger logger = Logger.getLogger(MpcModelPersistenceHandler.class);
    /**
     * Builds one L7 load-balancing match condition from a device match condition and adds it to
     * the given class map; a condition of an unlisted type is still added with only the class map,
     * sequence number and secondary flag set.
     */
    private void populateL7MatchConditionPOJO(L7ServerLoadBalancingClassmap cm, MatchCondition mcondition,FeatureType featureType)
    {
        logger.debug("Inside populateL7MatchConditionPOJO.");
        L7ServerLoadBalancingMatchcondition pmc = new L7ServerLoadBalancingMatchcondition();
        pmc.setL7slbclassmapid(cm);
        pmc.setClassmapid(cm);
        // Secondary defaults to false and only an http-cookie condition can set it to true.
        pmc.setSecondary(Boolean.FALSE);
        // A missing sequence number is only logged; the condition is still built and added with no
        // sequence number set.
        if(mcondition._seqNo != null ){
            Long seqno=new Long(mcondition._seqNo.toString());
            pmc.setSeqno(seqno);
        }
        else {
            logger.error("Seqno cannot be null in L7MatchCondition.");
        }

        if (mcondition instanceof MatchCondition_L7_Server_Load_Balancing_http_cookie){
            MatchCondition_L7_Server_Load_Balancing_http_cookie mc=(MatchCondition_L7_Server_Load_Balancing_http_cookie)mcondition;
            pmc.setMatchconditiontype("http-cookie");
            pmc.setCookiename(mc._cookieName);
            String cookievalue=mc._cookieValue;
            // A leading double quote triggers removal of every double quote in the value, not just
            // the outer pair; a value quoted only in the middle is kept as is.
            if(cookievalue.startsWith("\"")){
                cookievalue=cookievalue.replaceAll("\"", "");
            }
            pmc.setCookievalue(cookievalue);
            if(mc._secondary){
                pmc.setSecondary(Boolean.TRUE);
            }
            else{
                pmc.setSecondary(Boolean.FALSE);
            }
        }
        else if (mcondition instanceof MatchCondition_L7_Server_Load_Balancing_http_header){
            MatchCondition_L7_Server_Load_Balancing_http_header mc=(MatchCondition_L7_Server_Load_Balancing_http_header)mcondition;
            // The same header condition maps to rtsp-header, sip-header or http-header depending
            // on the feature type, with http-header for every other feature.
            if(featureType == FeatureType.Rtsp_Server_Load_Balancing)
                pmc.setMatchconditiontype("rtsp-header");
            else if(featureType == FeatureType.Sip_Server_Load_Balancing)
                pmc.setMatchconditiontype("sip-header");
            else
                pmc.setMatchconditiontype("http-header");
            pmc.setHeadername(mc._headerName);
            String headervalue=mc._headerValue;
            if(headervalue.startsWith("\"")){
                headervalue=headervalue.replaceAll("\"", "");
            }
            pmc.setHeadervalue(headervalue);
        }
        else if (mcondition instanceof MatchCondition_L7_Server_Load_Balancing_http_url){
            MatchCondition_L7_Server_Load_Balancing_http_url mc=(MatchCondition_L7_Server_Load_Balancing_http_url)mcondition;
            // Only RTSP load balancing gets rtsp-url; SIP and all other features get http-url.
            if(featureType == FeatureType.Rtsp_Server_Load_Balancing)
                pmc.setMatchconditiontype("rtsp-url");
            else
                pmc.setMatchconditiontype("http-url");
            pmc.setUrlexpr(mc._urlExpr);
            // An empty method expression is treated like a missing one and leaves the method
            // unset.
            if(mc._methodExpr!=null && mc._methodExpr.length()>0)
                pmc.setMethodexpr(mc._methodExpr);

        }
        else if (mcondition instanceof MatchCondition_L7_Server_Load_Balancing_source_addr){
            MatchCondition_L7_Server_Load_Balancing_source_addr mc=(MatchCondition_L7_Server_Load_Balancing_source_addr)mcondition;
            pmc.setMatchconditiontype("source-address");
            // A source address must be present, but the netmask is optional and left unset when
            // null.
            pmc.setSourceaddr(mc._addr.toString());
            if(mc._mask!=null)pmc.setSourcenetmask(mc._mask.toString());
        }
        else if ((Object) mcondition instanceof MatchCondition_L7_Server_Load_Balancing_ssl_cipher){
            MatchCondition_L7_Server_Load_Balancing_ssl_cipher mc=(MatchCondition_L7_Server_Load_Balancing_ssl_cipher)(Object)mcondition;
            pmc.setMatchconditiontype("ssl");
            pmc.setCiphername(mc._cipherName);
        }
        else if (mcondition instanceof MatchCondition_classMapRef){
            MatchCondition_classMapRef mc=(MatchCondition_classMapRef)mcondition;
            pmc.setMatchconditiontype("class-map");
            // The referenced class map is looked up by name in the persister context, so it must
            // have been put there before this condition is built; the context key prefixes an
            // empty string, so a null name becomes the string "null".
            L7ServerLoadBalancingClassmap l7cm=(L7ServerLoadBalancingClassmap) persister.getContext().get("Classmap", ""+mc._classmapname);
            pmc.setL7slbclassmapid2(l7cm);
        }
        else if (mcondition instanceof MatchCondition_L4_Payload){
            MatchCondition_L4_Payload mc=(MatchCondition_L4_Payload)mcondition;
            pmc.setMatchconditiontype("layer4-payload");
            pmc.setRegex(mc._regex);
            // An offset of -1 means no offset was given and is stored as an empty string, while
            // any other value, including 0, is stored as an Integer.
            if(mc._offset==-1)  pmc.setPayloadoffset("");
            else pmc.setPayloadoffset(new Integer(mc._offset));
        }
        else if (mcondition instanceof MatchCondition_Radius){
            MatchCondition_Radius mc=(MatchCondition_Radius)mcondition;
            // Any radius type other than calling-station-id, including an unknown one, is stored
            // as a username match.
            if(mc._radiusType.equals("calling-station-id")){
                pmc.setMatchconditiontype("calling-station-id");
                pmc.setCallingstationid(mc._callingStationId);
            }else {
                pmc.setMatchconditiontype("username");
                pmc.setUsername(mc._userName);
            }
        }
        else if (mcondition instanceof MatchCondition_L7_Server_Load_Balancing_http_content){
            MatchCondition_L7_Server_Load_Balancing_http_content mc=(MatchCondition_L7_Server_Load_Balancing_http_content)mcondition;
            pmc.setMatchconditiontype("http-content");
            pmc.setContentexpr(mc._contentExpr);
            if(mc._offset==-1)  pmc.setContentoffset("");
            else pmc.setContentoffset(new Integer(mc._offset));
        }

        // The match condition set is created on first use so conditions from several calls collect
        // in one set on the class map.
        if (cm.getL7ServerLoadBalancingMatchconditionsByL7slbclassmapid() == null) {
            cm.setL7ServerLoadBalancingMatchconditionsByL7slbclassmapid(new HashSet());
        }
        logger.debug("Before add pmc into Classmap.");
        cm.getL7ServerLoadBalancingMatchconditionsByL7slbclassmapid().add(pmc);
    }

    /**
     * Builds an inline match for a load-balancing policy rule and links it from the rule; unlike
     * class map conditions it has no class-map reference branch and is keyed by name rather than
     * sequence number.
     */
    private L7ServerLoadBalancingInlinematch populateL7InlineMatchPOJO(L7ServerLoadBalancingPolicyrule pr, MatchCondition mcondition,FeatureType featureType)
    {
        logger.debug("Inside populateL7InlineMatchPOJO.");
        L7ServerLoadBalancingInlinematch pmc = new L7ServerLoadBalancingInlinematch();
        // A null rule is only logged; the link step at the end then dereferences it and throws.
        if(pr==null) logger.error("L7ServerLoadBalancingPolicyrule pr is null");
        logger.debug("L7ServerLoadBalancingPolicyrule pr is: " + pr);
        pmc.setL7slbpolicyruleid(pr);

        // A missing name is only logged and the inline match is still built.
        if(mcondition._name != null ){
            pmc.setName(mcondition._name);
        }
        else {
            logger.error("Name cannot be null in L7InlineMatch.");
        }
        pmc.setSecondary(Boolean.FALSE);
        if (mcondition instanceof MatchCondition_L7_Server_Load_Balancing_http_cookie){
            MatchCondition_L7_Server_Load_Balancing_http_cookie mc=(MatchCondition_L7_Server_Load_Balancing_http_cookie)mcondition;
            pmc.setMatchconditiontype("http-cookie");
            pmc.setCookiename(mc._cookieName);
            String cookievalue=mc._cookieValue;
            if(cookievalue.startsWith("\"")){
                cookievalue=cookievalue.replaceAll("\"", "");
            }
            pmc.setCookievalue(cookievalue);
            if(mc._secondary){
                pmc.setSecondary(Boolean.TRUE);
            }
            else{
                pmc.setSecondary(Boolean.FALSE);
            }
        }
        else if (mcondition instanceof MatchCondition_L7_Server_Load_Balancing_http_header){
            MatchCondition_L7_Server_Load_Balancing_http_header mc=(MatchCondition_L7_Server_Load_Balancing_http_header)mcondition;
            if(featureType == FeatureType.Rtsp_Server_Load_Balancing)
                pmc.setMatchconditiontype("rtsp-header");
            else if(featureType == FeatureType.Sip_Server_Load_Balancing)
                pmc.setMatchconditiontype("sip-header");
            else
                pmc.setMatchconditiontype("http-header");
            pmc.setHeadername(mc._headerName);
            String headervalue=mc._headerValue;
            if(headervalue.startsWith("\"")){
                headervalue=headervalue.replaceAll("\"", "");
            }
            pmc.setHeadervalue(headervalue);
        }
        else if (mcondition instanceof MatchCondition_L7_Server_Load_Balancing_http_url){
            MatchCondition_L7_Server_Load_Balancing_http_url mc=(MatchCondition_L7_Server_Load_Balancing_http_url)mcondition;
            if(featureType == FeatureType.Rtsp_Server_Load_Balancing)
                pmc.setMatchconditiontype("rtsp-url");
            else
                pmc.setMatchconditiontype("http-url");
            pmc.setUrlexpr(mc._urlExpr);
            if(mc._methodExpr!=null && mc._methodExpr.length()>0)
                pmc.setMethodexpr(mc._methodExpr);

        }
        else if (mcondition instanceof MatchCondition_L7_Server_Load_Balancing_source_addr){
            MatchCondition_L7_Server_Load_Balancing_source_addr mc=(MatchCondition_L7_Server_Load_Balancing_source_addr)mcondition;
            pmc.setMatchconditiontype("source-address");
            pmc.setSourceaddr(mc._addr.toString());
            if(mc._mask!=null)pmc.setSourcenetmask(mc._mask.toString());
        }
        else if ((Object) mcondition instanceof MatchCondition_L7_Server_Load_Balancing_ssl_cipher){
            MatchCondition_L7_Server_Load_Balancing_ssl_cipher mc=(MatchCondition_L7_Server_Load_Balancing_ssl_cipher)(Object)mcondition;
            pmc.setMatchconditiontype("ssl");
            pmc.setCiphername(mc._cipherName);
        }
        else if (mcondition instanceof MatchCondition_L4_Payload){
            MatchCondition_L4_Payload mc=(MatchCondition_L4_Payload)mcondition;
            pmc.setMatchconditiontype("layer4-payload");
            pmc.setRegex(mc._regex);
            if(mc._offset==-1)  pmc.setPayloadoffset("");
            else pmc.setPayloadoffset(new Integer(mc._offset));
        }
        else if (mcondition instanceof MatchCondition_Radius){
            MatchCondition_Radius mc=(MatchCondition_Radius)mcondition;
            if(mc._radiusType.equals("calling-station-id")){
                pmc.setMatchconditiontype("calling-station-id");
                pmc.setCallingstationid(mc._callingStationId);
            }else {
                pmc.setMatchconditiontype("username");
                pmc.setUsername(mc._userName);
            }
        }
        else if (mcondition instanceof MatchCondition_L7_Server_Load_Balancing_http_content){
            MatchCondition_L7_Server_Load_Balancing_http_content mc=(MatchCondition_L7_Server_Load_Balancing_http_content)mcondition;
                        pmc.setMatchconditiontype("http-content");
                        pmc.setContentexpr(mc._contentExpr);
                        if(mc._offset==-1)  pmc.setContentoffset("");
                        else pmc.setContentoffset(new Integer(mc._offset));
        }

        // The rule is given the inline match, and the inline match already points back at the
        // rule, so both sides of the link are set.
        pr.setL7slbinlinematchid(pmc);
        return pmc;
    }

    /**
     * Builds an inline match for an HTTP optimization policy rule, supporting only cookie, header
     * and URL conditions; other condition types leave just the name and secondary flag set.
     */
    private L7HttpOptimizationInlinematch populateL7OptInlineMatchPOJO(L7HttpOptimizationPolicyrule pr, MatchCondition mcondition)
    {
        logger.debug("Inside populateL7OptInlineMatchPOJO.");
        L7HttpOptimizationInlinematch pmc = new L7HttpOptimizationInlinematch();
        if(pr==null) logger.error("L7OptPolicyrule pr is null");
        logger.debug("L7OptPolicyrule pr is: " + pr);
        pmc.setL7optpolicyruleid(pr);

        if(mcondition._name != null ){
            pmc.setName(mcondition._name);
        }
        else {
            logger.error("Name cannot be null in L7OptInlineMatch.");
        }
        pmc.setSecondary(Boolean.FALSE);
                if (mcondition instanceof MatchCondition_L7_Server_Load_Balancing_http_cookie){
                    MatchCondition_L7_Server_Load_Balancing_http_cookie mc=(MatchCondition_L7_Server_Load_Balancing_http_cookie)mcondition;
                    // Optimization matches use the type names cookie and header, unlike the
                    // http-cookie and http-header names used for load balancing.
                    pmc.setMatchconditiontype("cookie");
                    pmc.setCookiename(mc._cookieName);
                    String cookievalue=mc._cookieValue;
                    if(cookievalue.startsWith("\"")){
                        cookievalue=cookievalue.replaceAll("\"", "");
                    }
                    pmc.setCookievalue(cookievalue);
                    if(mc._secondary){
                        pmc.setSecondary(Boolean.TRUE);
                    }
                    else{
                        pmc.setSecondary(Boolean.FALSE);
                    }
                }
                else if (mcondition instanceof MatchCondition_L7_Server_Load_Balancing_http_header){
                    MatchCondition_L7_Server_Load_Balancing_http_header mc=(MatchCondition_L7_Server_Load_Balancing_http_header)mcondition;
                    pmc.setMatchconditiontype("header");
                    // The header name is stored as both the header type and the header name.
                    pmc.setMatchheadertype(mc._headerName);
                    pmc.setMatchheadername(mc._headerName);
                    String headervalue=mc._headerValue;
                    if(headervalue.startsWith("\"")){
                        headervalue=headervalue.replaceAll("\"", "");
                    }
                    pmc.setMatchheadervalue(headervalue);
                }
        else if (mcondition instanceof MatchCondition_L7_Server_Load_Balancing_http_url){
            MatchCondition_L7_Server_Load_Balancing_http_url mc=(MatchCondition_L7_Server_Load_Balancing_http_url)mcondition;
            pmc.setMatchconditiontype("http-url");
            pmc.setUrlexpr(mc._urlExpr);
            if(mc._methodExpr!=null && mc._methodExpr.length()>0)
                pmc.setMethodexpr(mc._methodExpr);

        }
        pr.setL7slbinlinematchid(pmc);
        return pmc;
    }

    /**
     * Registers an FTP inspection class map for every non-null entry so later lookups by name in
     * the persister context can find it.
     */
    private void populateL7FtpInspClassMapsPOJO(ClassMaps classMaps)
    {
        logger.debug("Inside populateL7ftpInspClassMapsPOJO.");
        for (ClassMapsValuesIterator e = classMaps.valuesIterator(); e.hasNext();) {
            ClassMap cm = e.next();
            if (cm != null)
                populateL7FtpInspClassMapPOJO(cm);
        }
    }

    /**
     * Only the class map's own fields are set here; its match conditions are added separately.
     */
    private void populateL7FtpInspClassMapPOJO(ClassMap classMap)
    {
        logger.debug("Inside populateL7FtpInspClassMapPOJO.");
        L7FtpInspectionClassmap cm = new L7FtpInspectionClassmap();
        cm.setName(classMap._name);
        // Any match type other than match_any is stored as match-all.
        cm.setMatchtype(classMap._matchType == MatchType.match_any ? "match-any" : "match-all");
        cm.setDescription(classMap._descr);
        // A later class map with the same name replaces the earlier one in the context.
        persister.getContext().put("Classmap", "" + classMap._name, cm);
    }

    /**
     * Builds one FTP inspection match condition and adds it to the given class map; only
     * request-command conditions fill in the type and method name.
     */
    private void populateL7FtpInspMatchConditionPOJO(L7FtpInspectionClassmap cm, MatchCondition mcondition)
    {
        logger.debug("Inside populateL7FtpInspMatchConditionPOJO.");
        L7FtpInspectionMatchcondition pmc = new L7FtpInspectionMatchcondition();
        pmc.setL7ftpinspclassmapid(cm);
        pmc.setClassmapid(cm);

        // As for load-balancing conditions, a missing sequence number is only logged.
        if(mcondition._seqNo != null ){
            Long seqno=new Long(mcondition._seqNo.toString());
            pmc.setSeqno(seqno);
        }
        else {
            logger.error("Seqno cannot be null in L7ftpInspMatchCondition.");
        }

        if (mcondition instanceof MatchCondition_L7_FTP_Appl_Inspection_request_command)
            {
                MatchCondition_L7_FTP_Appl_Inspection_request_command mc=(MatchCondition_L7_FTP_Appl_Inspection_request_command)mcondition;
                pmc.setMatchconditiontype(mc._type.toString());
                pmc.setMatchrequestmethodname(mc.getFtpType());
            }
        // The set is created on first use so repeated calls share one set on the class map.
        if (cm.getL7FtpInspectionMatchconditions() == null) {
            cm.setL7FtpInspectionMatchconditions(new HashSet());
        }
        logger.debug("Before add pmc into Classmap.");
        cm.getL7FtpInspectionMatchconditions().add(pmc);
    }

    /**
     * Builds an FTP inspection inline match and links it from the rule; a null rule is only logged
     * and then fails at the link step.
     */
    private L7FtpInspectionInlinematch populateL7FtpInspInlineMatchPOJO(L7FtpInspectionPolicyrule pr, MatchCondition mcondition)
    {
        logger.debug("Inside populateL7FtpInspInlineMatchPOJO.");
        L7FtpInspectionInlinematch pmc = new L7FtpInspectionInlinematch();
        if(pr==null) logger.error("L7FtpInspectionPolicyrule pr is null");
        logger.debug("L7FtpInspectionPolicyrule pr is: " + pr);
        pmc.setL7ftpinsppolicyruleid(pr);

        if(mcondition._name != null ){
            pmc.setName(mcondition._name);
        }
        else {
            logger.error("Name cannot be null in L7FtpInspInlineMatch.");
        }
        if (mcondition instanceof MatchCondition_L7_FTP_Appl_Inspection_request_command)
            {
                MatchCondition_L7_FTP_Appl_Inspection_request_command mc=(MatchCondition_L7_FTP_Appl_Inspection_request_command)mcondition;
                pmc.setMatchconditiontype(mc._type.toString());
                pmc.setMatchrequestmethod(mc.getFtpType());
            }


        // Both sides of the rule-to-inline-match link are set before returning.
        pr.setL7ftpinspinlinematchid(pmc);
        return pmc;
    }

    /**
     * Registers an FTP inspection policy map for every non-null entry under its name in the
     * persister context.
     */
    private void populateL7FtpInspPolicyMapsPOJO(PolicyMaps policyMaps)
    {
        logger.debug("Inside populateL7FtpInspPolicyMapsPOJO.");
        for (PolicyMapsValuesIterator e = policyMaps.valuesIterator(); e.hasNext();) {
            PolicyMap pm = e.next();
            if (pm != null)
                populateL7FtpInspPolicyMapPOJO(pm);
        }
    }

    private void populateL7FtpInspPolicyMapPOJO(PolicyMap policyMap)
    {
        logger.debug("Inside populateL7PolicyMapPOJO.");
        L7FtpInspectionPolicymap pm = new L7FtpInspectionPolicymap();
        pm.setName(policyMap._name);
        pm.setDescription(policyMap._descr);
        // A later policy map with the same name replaces the earlier one in the context; rules are
        // not created here.
        persister.getContext().put("Policymap", "" + policyMap._name, pm);
    }
}
