package com.cisco.nm.dcm.dal.persistence.model.itasca;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.persistence.BasePersistenceHandler;
import com.cisco.nm.dcm.domain.L7FtpInspectionAction;
import com.cisco.nm.dcm.domain.L7FtpInspectionClassmap;
import com.cisco.nm.dcm.domain.L7FtpInspectionInlinematch;
import com.cisco.nm.dcm.domain.L7FtpInspectionPolicymap;
import com.cisco.nm.dcm.domain.L7FtpInspectionPolicyrule;
import com.cisco.nm.dcm.domain.L7HttpInspectionAction;
import com.cisco.nm.dcm.domain.L7HttpInspectionClassmap;
import com.cisco.nm.dcm.domain.L7HttpInspectionInlinematch;
import com.cisco.nm.dcm.domain.L7HttpInspectionMatchcondition;
import com.cisco.nm.dcm.domain.L7HttpInspectionPolicymap;
import com.cisco.nm.dcm.domain.L7HttpInspectionPolicyrule;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ActionGroup;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Ftp_Appl_Inspection;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Http_Appl_Inspection;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ClassMap;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ClassMaps;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ClassMapsValuesIterator;
import com.cisco.nm.dice.pkgs.features.mpc.dm.CompoundRule;
import com.cisco.nm.dice.pkgs.features.mpc.dm.InlineRule;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_HTTP_Inspection;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchType;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyMap;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyMaps;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyMapsValuesIterator;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyRule;
import java.util.HashSet;

public class MpcModelPersistenceHandler extends BasePersistenceHandler implements ItascaIntf {

    static Logger logger = Logger.getLogger(MpcModelPersistenceHandler.class);


    /**
     * This method builds an FTP inspection policy rule from a model rule and adds it to the given
     * policy map. The rule is either an inline match condition or a reference to a class map that
     * is already stored.
     */
    private void populateL7FtpInspPolicyRulePOJO(L7FtpInspectionPolicymap pm, PolicyRule rule) {

        logger.debug("Inside populateL7PolicyRulePOJO.");
        
        //Create a new Policyrule into persistence model
        L7FtpInspectionPolicyrule pr = new L7FtpInspectionPolicyrule();
        // The policy map is set on two separate link fields, and both are filled.
        pr.setL7ftpinsppolicymapid(pm);
        pr.setPolicymapid(pm);

        // A null sequence number leaves the rule's sequence number unset, and the rule is still
        // added.
        Integer Seqno = rule.getSeqNo();
        if (Seqno !=null){
            Long lSeqno = new Long(Seqno.longValue());
            pr.setSeqno(lSeqno);
        }

        L7FtpInspectionInlinematch pmc = new L7FtpInspectionInlinematch();
        if ( rule instanceof InlineRule ) {
            MatchCondition mc = ((InlineRule)rule)._matchCondition;
            // An inline rule whose condition has no name is dropped. The method returns before the
            // rule is attached to the map.
            if (mc._name == null){
                logger.error("Name is null in L7FtpInspectionInlineMatch.");
                return;
            }
            pmc =  populateL7FtpInspInlineMatchPOJO(pr, mc);    
            if (pmc == null){
                logger.error("pmc is null in populateL7FtpInspPolicyRule.");
                return;
            }
            pr.setPolicyruletype("matchcondition");
         }
        else{
            String classmapname = ((CompoundRule)rule)._classMapName;
            L7FtpInspectionClassmap cm = new L7FtpInspectionClassmap();

            // The class map is read back from the persistence context under "Classmap" and the
            // name plus "". Class maps therefore have to be stored before the policy rules that
            // refer to them. The new instance made on the line above is always replaced by this
            // lookup.
            cm = (L7FtpInspectionClassmap)persister.getContext().get("Classmap", classmapname+""); 
            pr.setL7ftpinspclassmapid(cm);
            pr.setPolicyruletype("classmap");
        }

        // Every action in every action group becomes its own action record on this rule. Null
        // actions are skipped.
        ActionGroup[] list = rule._actionGroups.toArray();
        int l = list.length;
        for (int i = 0; i < l; i++) {
            Action[] aList = list[i]._actions.toArray();
            int m = aList.length;
            for (int j = 0; j < m; j++) {
                Action action = aList[j];
                if (action != null)
                    populateL7FtpInspActionPOJO(pr, action);
            }
        }

        // The rule set is created on first use, so the first rule added to a map starts the set.
        if (pm.getL7FtpInspectionPolicyrules() == null){
            pm.setL7FtpInspectionPolicyrules(new HashSet<L7FtpInspectionPolicyrule>());
        }

        logger.debug("Before add pr into Policymap.");
        pm.getL7FtpInspectionPolicyrules().add(pr);

     }

    private void populateL7FtpInspActionPOJO(L7FtpInspectionPolicyrule pr, Action action){
        logger.debug("Inside populateL7FtpInspActionPOJO.");
        L7FtpInspectionAction paction = new L7FtpInspectionAction();
        paction.setL7ftppinsppolicyruleid(pr);
        paction.setPolicyruleid(pr);
            
        // Every action passed in is cast to the FTP inspection action type, so an action of
        // another type throws here.
        Action_L7_Ftp_Appl_Inspection act = (Action_L7_Ftp_Appl_Inspection)action;   
        paction.setActiontype(act.getMode().toString());        

        if (pr.getL7FtpInspectionActions() == null){
                pr.setL7FtpInspectionActions(new HashSet<L7FtpInspectionAction>());
        }
        logger.debug("Before add action into Policyrule.");
        pr.getL7FtpInspectionActions().add(paction);
 
     }

    /**
     * Null entries in the collection are skipped. Each class map is registered in the context, not
     * returned.
     */
    private void populateL7HttpInspClassMapsPOJO(ClassMaps classMaps) {
      logger.debug("Inside populateL7HttpInspClassMapsPOJO.");

        // Iterate through collection using iterators
        ClassMapsValuesIterator e = classMaps.valuesIterator();
        while (e.hasNext()) {
            ClassMap cm = e.next();
            if (cm != null)
                populateL7HttpInspClassMapPOJO(cm);
        }
    }

    private void populateL7HttpInspClassMapPOJO(ClassMap classMap) {

        logger.debug("Inside populateL7HttpInspClassMapPOJO.");
        L7HttpInspectionClassmap cm = new L7HttpInspectionClassmap();
        cm.setName(classMap._name);
        // Any match type other than match_any is stored as "match-all".
        cm.setMatchtype(classMap._matchType == MatchType.match_any?"match-any":"match-all");
        cm.setDescription(classMap._descr);
       
       // store cm into persistence context for easy retrieval since future pm and pr will reference them.
          persister.getContext().put("Classmap", classMap._name+"", cm);

    }

    private void populateL7HttpInspMatchConditionPOJO(L7HttpInspectionClassmap cm, MatchCondition mcondition){
        logger.debug("Inside populateL7HttpInspMatchConditionPOJO.");

        L7HttpInspectionMatchcondition pmc = new L7HttpInspectionMatchcondition();
        pmc.setL7httpinspclassmapid(cm);
        pmc.setClassmapid(cm);

        // A missing sequence number is logged, but the condition is still built and added without
        // one. The number is converted through its text form.
        if (mcondition._seqNo != null){
            Long seqno = new Long(mcondition._seqNo.toString());
            pmc.setSeqno(seqno );
        }else{
             logger.error("Seqno cannot be null in L7MatchCondition.");
        }
        MatchCondition_HTTP_Inspection mc = (MatchCondition_HTTP_Inspection)mcondition;

        // Throughout this method, a length or offset of -1 is stored as an empty string, and any
        // other value is stored as the number itself. For example, a higher content length of 1024
        // is stored as 1024, and -1 is stored as "".
        if (mc.getContentHigherLength() == -1)
            pmc.setMatchcontentlengthhigher("");
        else
            pmc.setMatchcontentlengthhigher(mc.getContentHigherLength());

        if (mc.getContentLowerLength() == -1)
            pmc.setMatchcontentlengthlower("");
        else
            pmc.setMatchcontentlengthlower(mc.getContentLowerLength());

        pmc.setMatchcontent(mc.getContent());

        // The single length mode fills the content, header-operator and URL length-type columns
        // alike. When it is null, all three stay unset.
        if (mc.getLengthMode() != null)
            pmc.setMatchcontentlengthtype(mc.getLengthMode().toString());

        if (mc.getContentLength() == -1)
            pmc.setMatchcontentlengthvalue("");
        else
            pmc.setMatchcontentlengthvalue(mc.getContentLength());

        if (mc.getOffset() == -1)
            pmc.setMatchcontentoffset("");
        else
            pmc.setMatchcontentoffset(mc.getOffset());

        // The header type and the header name are both taken from the header name.
        pmc.setMatchheadertype(mc.getHeaderName());

        pmc.setMatchheadername(mc.getHeaderName());
        pmc.setMatchheadervalue(mc.getHeaderValue());
        
        if (mc.getLengthMode() != null)
            pmc.setMatchheaderlengthoperator(mc.getLengthMode().toString());
       
        if (mc.getHeaderLengthType() != null)
            pmc.setMatchheaderlengthtype(mc.getHeaderLengthType().toString());

        if (mc.getHeaderLength() == -1)
            pmc.setMatchheaderlengthvalue("");
        else
            pmc.setMatchheaderlengthvalue(mc.getHeaderLength());

        if (mc.getHeaderHigherLength() == -1)
            pmc.setMatchheaderlengthhighervalue("");
        else
            pmc.setMatchheaderlengthhighervalue(mc.getHeaderHigherLength());


        if (mc.getHeaderLowerLength() == -1)
            pmc.setMatchheaderlengthlowervalue("");
        else
            pmc.setMatchheaderlengthlowervalue(mc.getHeaderLowerLength());

        pmc.setMatchheaderlengthmimetype(mc.getHeaderMimeType());
      
        if (mc.getPortMisuseType() != null)
            pmc.setMatchportmisuse(mc.getPortMisuseType().toString());

        // The request method is written to the rfc column or the ext column depending on the
        // method type's text. Any other type text records only the type and leaves both method
        // columns empty.
        if (mc.getRequestMethodType() != null){
            String reqtype = mc.getRequestMethodType().toString();
            pmc.setMatchrequestmethodtype(reqtype);
            if ( reqtype.equals("rfc")){
                    pmc.setMatchrequestmethodrfc( mc.getRequestMethod());
            }else if (reqtype.equals("ext")){
                    pmc.setMatchrequestmethodext( mc.getRequestMethod());
            }

        }

        if (mc.getTransferEncodingType() != null)
            pmc.setMatchtransferencoding(mc.getTransferEncodingType().toString());

        pmc.setMatchurl(mc.getUrlExpression());

        if (mc.getUrlHigherLength() == -1)
            pmc.setMatchurllengthhigher("");
        else
            pmc.setMatchurllengthhigher(mc.getUrlHigherLength());

        if (mc.getUrlLowerLength() == -1)
            pmc.setMatchurllengthlower("");
        else
            pmc.setMatchurllengthlower(mc.getUrlLowerLength());

        if (mc.getLengthMode() != null)
            pmc.setMatchurllengthtype(mc.getLengthMode().toString());

        if (mc.getUrlLength() == -1)
            pmc.setMatchurllengthvalue("");
        else
            pmc.setMatchurllengthvalue(mc.getUrlLength());

        // When there is no match type, or it does not convert, the match-condition type stays
        // unset. The condition is still added to the class map, and only an error is logged.
        if (mc.getMatchType() != null){
            String type = GetConvertedMCType(mc.getMatchType().toString());
             if( type != null){
                pmc.setMatchconditiontype(type);
             }else{
                logger.error("GetConvertedMCType is null for " + mc._name);
             }
        }else{
                logger.error("Matchconditiontype is null for "+ mc._name);
        }
      

        // The collection is created on first use, so the first condition added to a class map
        // starts the set.
        if (cm.getL7HttpInspectionMatchconditionsByL7httpinspclassmapid() == null){
                cm.setL7HttpInspectionMatchconditionsByL7httpinspclassmapid(new HashSet<L7HttpInspectionMatchcondition>());
        }
        logger.debug("Before add pmc into Classmap.");
        cm.getL7HttpInspectionMatchconditionsByL7httpinspclassmapid().add(pmc);
     }

    /**
     * This method builds the inline match for an HTTP inspection rule and links it both ways: the
     * match points to the rule, and the rule points to this match. It fills the same fields, using
     * the same -1 to "" rule, as the class-map match conditions. The return value is never null.
     */
    private L7HttpInspectionInlinematch populateL7HttpInspInlineMatchPOJO(L7HttpInspectionPolicyrule pr, MatchCondition mcondition){

        logger.debug("Inside populateL7HttpInspInlineMatchPOJO.");

        L7HttpInspectionInlinematch pmc = new L7HttpInspectionInlinematch();
        // A null rule is only logged. The call to set the inline-match link at the end would then
        // throw.
        if ( pr == null)
            logger.error("L7HttpInspectionPolicyrule pr is null");

        logger.debug("L7ServerLoadBalancingPolicyrule pr is: " + pr);

        pmc.setL7httpinsppolicyruleid(pr);

        // A missing name is logged, and the match is still built without one.
        if (mcondition._name != null){
                pmc.setName(mcondition._name);
        }else{
                logger.error("Name cannot be null in L7HttpInspInlineMatch.");
        }

        MatchCondition_HTTP_Inspection mc = (MatchCondition_HTTP_Inspection)mcondition;

        if (mc.getContentHigherLength() == -1)
                pmc.setMatchcontentlengthhigher("");
        else
                pmc.setMatchcontentlengthhigher(mc.getContentHigherLength());

        if (mc.getContentLowerLength() == -1)
                pmc.setMatchcontentlengthlower("");
        else
                pmc.setMatchcontentlengthlower(mc.getContentLowerLength());

        pmc.setMatchcontent(mc.getContent());

        if (mc.getLengthMode() != null)
                pmc.setMatchcontentlengthtype(mc.getLengthMode().toString());

        if (mc.getContentLength() == -1)
                pmc.setMatchcontentlengthvalue("");
        else
                pmc.setMatchcontentlengthvalue(mc.getContentLength());

        if (mc.getOffset() == -1)
                pmc.setMatchcontentoffset("");
        else
                pmc.setMatchcontentoffset(mc.getOffset());

        pmc.setMatchheadertype(mc.getHeaderName());
        pmc.setMatchheadername(mc.getHeaderName());
        pmc.setMatchheadervalue(mc.getHeaderValue());
        if (mc.getLengthMode() != null)
                pmc.setMatchheaderlengthoperator(mc.getLengthMode().toString());
        if (mc.getHeaderLengthType() != null)
                pmc.setMatchheaderlengthtype(mc.getHeaderLengthType().toString());
        if (mc.getHeaderLength() == -1)
                pmc.setMatchheaderlengthvalue("");
        else
                pmc.setMatchheaderlengthvalue(mc.getHeaderLength());

        if (mc.getHeaderHigherLength() == -1)
                pmc.setMatchheaderlengthhighervalue("");
        else
                pmc.setMatchheaderlengthhighervalue(mc.getHeaderHigherLength());


        if (mc.getHeaderLowerLength() == -1)
                pmc.setMatchheaderlengthlowervalue("");
        else
                pmc.setMatchheaderlengthlowervalue(mc.getHeaderLowerLength());

        pmc.setMatchheaderlengthmimetype(mc.getHeaderMimeType());

        if (mc.getPortMisuseType() != null)
                pmc.setMatchportmisuse(mc.getPortMisuseType().toString());

        if (mc.getRequestMethodType() != null){
                String reqtype = mc.getRequestMethodType().toString();
                pmc.setMatchrequestmethodtype(reqtype);
                if ( reqtype.equals("rfc")){
                        pmc.setMatchrequestmethodrfc( mc.getRequestMethod());
                }else if (reqtype.equals("ext")){
                        pmc.setMatchrequestmethodext( mc.getRequestMethod());
                }
        }

        if (mc.getTransferEncodingType() != null)
                pmc.setMatchtransferencoding(mc.getTransferEncodingType().toString());

        pmc.setMatchurl(mc.getUrlExpression());

        if (mc.getUrlHigherLength() == -1)
                        pmc.setMatchurllengthhigher("");
        else
                        pmc.setMatchurllengthhigher(mc.getUrlHigherLength());

        if (mc.getUrlLowerLength() == -1)
                        pmc.setMatchurllengthlower("");
        else
                        pmc.setMatchurllengthlower(mc.getUrlLowerLength());

        if (mc.getLengthMode() != null)
                        pmc.setMatchurllengthtype(mc.getLengthMode().toString());

        if (mc.getUrlLength() == -1)
                pmc.setMatchurllengthvalue("");
        else
                pmc.setMatchurllengthvalue(mc.getUrlLength());

        if (mc.getMatchType() != null){
                String type = GetConvertedMCType(mc.getMatchType().toString());
                if ( type != null){
                        pmc.setMatchconditiontype(type);
                }else{
                        logger.error("GetConvertedMCType is null for " + mc._name);
                }
        }else{
                logger.error("Matchconditiontype is null for "+ mc._name);
        }

        pr.setL7httpinspinlinematchid(pmc);

        return pmc;
    }

    private void populateL7HttpInspPolicyMapsPOJO(PolicyMaps policyMaps) {

        logger.debug("Inside populateL7HttpInspPolicyMapsPOJO.");
        // Iterate through collection using iterators
        PolicyMapsValuesIterator e = policyMaps.valuesIterator();
        while (e.hasNext()) {
            PolicyMap pm = e.next();
            if (pm != null)
                populateL7HttpInspPolicyMapPOJO(pm);
        }
    }

    private void populateL7HttpInspPolicyMapPOJO(PolicyMap policyMap) {
        logger.debug("Inside populateL7HttpInspPolicyMapPOJO.");

        L7HttpInspectionPolicymap pm = new L7HttpInspectionPolicymap();
        pm.setName(policyMap._name);

        pm.setDescription(policyMap._descr);
       
       // store pm into persistence context
        persister.getContext().put("Policymap", policyMap._name+"", pm);
    }

    /**
     * This method builds an HTTP inspection policy rule and adds it to the map. insertbefore is
     * always set to "false". Compound rules either point at a stored class map or are marked as
     * class-default.
     */
    private void populateL7HttpInspPolicyRulePOJO(L7HttpInspectionPolicymap pm, PolicyRule rule) {

        logger.debug("Inside populateL7HttpInspPolicyRulePOJO.");

        //Create a new Policyrule into persistence model
        L7HttpInspectionPolicyrule pr = new L7HttpInspectionPolicyrule();
        pr.setL7httpinsppolicymapid(pm);
        pr.setPolicymapid(pm);
        pr.setInsertbefore("false");
        
        Integer Seqno = rule.getSeqNo();
        if (Seqno !=null){
                Long lSeqno = new Long(Seqno.longValue());
                pr.setSeqno(lSeqno);
        }

        L7HttpInspectionInlinematch pmc = new L7HttpInspectionInlinematch();
        if ( rule instanceof InlineRule ) {
                MatchCondition mc = ((InlineRule)rule)._matchCondition;
                // An inline rule whose condition has no name is dropped before it reaches the map.
                if (mc._name == null){
                        logger.error("Name is null in L7HttpInspInlineMatch.");
                        return;
                }
                pmc =  populateL7HttpInspInlineMatchPOJO(pr, mc);
                // The inline-match builder never returns null, so this branch does not run for any
                // of the code shown here.
                if (pmc == null){
                        logger.error("pmc is null in L7HttpInspPolicyrule.");
                        return;
                }
                pr.setPolicyruletype("matchcondition");
        }
        else {
                String classdefault = "class-default";
                String classmapname = ((CompoundRule)rule)._classMapName;
                L7HttpInspectionClassmap cm = new L7HttpInspectionClassmap();
                //check class-default
                if ( classmapname.equals(classdefault)){
                        pr.setL7httpclassmapid(null);
                        pr.setClassdefault(Boolean.TRUE);
                }
                else {
                        // The lookup key is the class-map name with "" appended, the same form the
                        // class-map writer uses when it stores entries under "Classmap". Without a
                        // stored entry for this name, the rule is linked to whatever the context
                        // returns for a missing key.
                        cm = (L7HttpInspectionClassmap)persister.getContext().get("Classmap", classmapname+"");
                        pr.setL7httpclassmapid(cm);
                        pr.setClassdefault(Boolean.FALSE);
                }

                pr.setPolicyruletype("classmap");
        }


        ActionGroup[] list = rule._actionGroups.toArray();
        int l = list.length;
        for (int i = 0; i < l; i++) {
            Action[] aList = list[i]._actions.toArray();
            int m = aList.length;
            for (int j = 0; j < m; j++) {
                Action action = aList[j];
                if (action != null)
                    populateL7HttpInspActionPOJO(pr, action);
            }

        }


        if (pm.getL7HttpInspectionPolicyrules() == null){
                pm.setL7HttpInspectionPolicyrules(new HashSet<L7HttpInspectionPolicyrule>());
        }

        logger.debug("Before add pr into Policymap.");
        pm.getL7HttpInspectionPolicyrules().add(pr);
    }

    private void populateL7HttpInspActionPOJO(L7HttpInspectionPolicyrule pr, Action action) {

        logger.debug("Inside populateL7HttpInspActionPOJO.");
        L7HttpInspectionAction paction = new L7HttpInspectionAction();
        paction.setL7httpinsppolicyruleid(pr);
        paction.setPolicyruleid(pr);

        // The action must be the HTTP inspection action type, or the cast throws. The log flag is
        // stored as a Boolean.
        Action_L7_Http_Appl_Inspection act = (Action_L7_Http_Appl_Inspection)action;
        paction.setActiontype(act.getMode().toString());
        paction.setLogaction(new Boolean( act.is_logAction()));

        if (pr.getL7HttpInspectionActions() == null) {
            pr.setL7HttpInspectionActions(new HashSet<L7HttpInspectionAction>());
        }
        logger.debug("Before add action into Policyrule.");
        pr.getL7HttpInspectionActions().add(paction);
    }

    private void populateL7TelephonyInspClassMapsPOJO(ClassMaps classMaps) {

      logger.debug("Inside populateL7TelephonyInspClassMapsPOJO.");

        // Iterate through collection using iterators
        ClassMapsValuesIterator e = classMaps.valuesIterator();
        while (e.hasNext()) {
            ClassMap cm = e.next();
            if (cm != null)
                populateL7TelephonyInspClassMapPOJO(cm);
        }
    }

} // End of class MpcModelPersistenceHandler
