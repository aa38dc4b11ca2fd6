package com.cisco.nm.dcm.dal.persistence.model.itasca;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.persistence.BasePersistenceHandler;
import com.cisco.nm.dcm.domain.Actionlist;
import com.cisco.nm.dcm.domain.L7FtpInspectionAction;
import com.cisco.nm.dcm.domain.L7HttpInspectionAction;
import com.cisco.nm.dcm.domain.L7HttpOptimizationAction;
import com.cisco.nm.dcm.domain.L7ServerLoadBalancingAction;
import com.cisco.nm.dcm.domain.L7TelephonyInspectionAction;
import com.cisco.nm.dcm.domain.Parametermap;
import com.cisco.nm.dcm.domain.Serverfarm;
import com.cisco.nm.dcm.domain.Sslproxyservice;
import com.cisco.nm.dcm.domain.Sticky;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Ftp_Appl_Inspection;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Ftp_Appl_Inspection_Mode;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Http_Appl_Inspection;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Http_Appl_Inspection_Mode;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Server_Load_Balancing_actionList;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Server_Load_Balancing_compress;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Server_Load_Balancing_insertHttp;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Server_Load_Balancing_ipTos;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Server_Load_Balancing_serverfarm;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Server_Load_Balancing_serverfarmMode;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Server_Load_Balancing_serverfarm_nat;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Server_Load_Balancing_ssl_proxy;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Server_Load_Balancing_sticky_serverfarm;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Telephony_Appl_Inspection;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Telephony_Appl_Inspection_Mode;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_Optimization;
import com.cisco.nm.dice.pkgs.features.mpc.dm.FeatureType;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_HTTP_Inspection_Length_Mode;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_HTTP_Inspection_Type;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_Telephony_Inspection_Type;

// Builds MPC actions from their L7 domain objects, and provides helpers that map
// inspection and match-condition type strings to their enum values or back.
public class MpcModelPersistenceHandler extends BasePersistenceHandler 
        implements ItascaIntf
{
    static Logger logger = Logger.getLogger(MpcModelPersistenceHandler.class);
    
    /**
     * Maps an L7 server load balancing domain action to its MPC action by its action type string.
     * Returns null when the type is null or empty, or when a field that type needs is null or
     * empty. An unrecognised type also yields null, with nothing logged.
     */
    private Action loadL7SLBAction(
            L7ServerLoadBalancingAction l7action)
    {
        logger.debug("Inside loadL7SLBAction().");

        Action action = null;
        
        String atype = l7action.getActiontype();
        if ( (atype == null) || atype.length() == 0) 
        {
            logger.error("l7action.getActiontype() is null.");
            return null;
        }
        
        if (atype.equals("serverfarm")) // 1)
        {
            action = new Action_L7_Server_Load_Balancing_serverfarm(
                                        Action_L7_Server_Load_Balancing_serverfarmMode.serverfarm);
            Serverfarm sf = l7action.getServerfarmid();
            if (sf == null)
            {
                logger.error("l7action.getServerfarmid() is null.");
                return null;
            }
            
            String sfname = sf.getServerfarmname();
            if ( (sfname == null) || (sfname.length() == 0) )
            {
                logger.error("sf.getServerfarmname() is null.");
                return null;
            }
            else
            {
                ((Action_L7_Server_Load_Balancing_serverfarm)action)._sfarmName = sfname;
            }
            
            Serverfarm bkupsf = l7action.getBkupfarmid();
            String bkupsfname = null;
            if (bkupsf != null)
            {// don't need to be set at all
                bkupsfname = bkupsf.getServerfarmname();
                if ( (bkupsfname == null) || (bkupsfname.length() == 0) )
                {
                    logger.error("sf.getServerfarmname() is null.");
                    return null; 
                }          
                else
                {
                    ((Action_L7_Server_Load_Balancing_serverfarm)action)._bkupFarm = bkupsfname;
                }
            }
        
            // The boxed flags are copied only when non-null, so the action keeps its own defaults
            // when the domain leaves them unset.
            if (l7action.isIssticky() != null)
            {
                ((Action_L7_Server_Load_Balancing_serverfarm)action)._isSticky = 
                    l7action.isIssticky();
            }
            if (l7action.isIsaggregatestate() != null)
            {
                ((Action_L7_Server_Load_Balancing_serverfarm)action)._isAggregateState = 
                    l7action.isIsaggregatestate();
            }            
        }
        else if (atype.equals("drop")) // 2)
        {
            action = new Action_L7_Server_Load_Balancing_serverfarm(
                Action_L7_Server_Load_Balancing_serverfarmMode.drop);
        }
        else if (atype.equals("forward")) // 3)
        {
            action = new Action_L7_Server_Load_Balancing_serverfarm(
                Action_L7_Server_Load_Balancing_serverfarmMode.forward);
        }
        else if (atype.equals("insert-http")) // 4)
        {
            String hname = l7action.getHttpheadername();
            if ( (hname == null) || (hname.length() == 0) ) 
            {
                logger.error("l7action.getHttpheadername() is null.");
                return null;
            }
            String hvalue = l7action.getHttpheadervalue();
            if ( (hvalue == null) || (hvalue.length() == 0) )
            {
                logger.error("l7action.getHttpheadervalue() is null.");
                return null;
            }
            action = new Action_L7_Server_Load_Balancing_insertHttp(hname, hvalue);
        }
        else if (atype.equals("sticky-serverfarm") || 
                 atype.equals("sticky-serverfar")) // 5)
        {
            Sticky sticky = l7action.getStickyid();
            if (sticky == null)
            {
                logger.error("l7action.getStickyid() is null.");
                return null;
            }
            String stickyGroupName = sticky.getGroupname();
            if ( (stickyGroupName == null) || (stickyGroupName.length() == 0) )
            {
                logger.error("stickyGroupName is null.");
                return null;
            }
            action = new Action_L7_Server_Load_Balancing_sticky_serverfarm(stickyGroupName);           
        }
        else if (atype.equals("ssl-proxy")) // 6)
        {
            Sslproxyservice pojosslps = l7action.getSslproxyid();
            if (pojosslps == null)
            {
                logger.error("l7action.getSslproxyid() is null.");
                return null;
            }
            String spname = pojosslps.getServicename();
            if ( (spname == null) || (spname.length() == 0) )
            {
                logger.error("Sslproxyservice Name is null.");
                return null;
            }
            action = new Action_L7_Server_Load_Balancing_ssl_proxy(spname);
        }
        else if (atype.equals("compress")) // 7)
        {
            String defaultMethod = l7action.getCompressmethod();
            if ( (defaultMethod == null) || (defaultMethod.length() == 0) )
            {
                logger.error("l7action.getCompressmethod() is null.");
                return null;
            }
            action = new Action_L7_Server_Load_Balancing_compress(defaultMethod);
        }
        else if (atype.equals("action")) // 8)
        {
            String actionList = l7action.getActionlistname();
            if ( (actionList == null) || (actionList.length() == 0) )
            {
                logger.error("l7action.getActionlistname() is null.");
                return null;
            }
            action = new Action_L7_Server_Load_Balancing_actionList(actionList);
        }
        else if (atype.equals("set-ip-tos")) // 9)
        {
            // Only null is rejected; the TOS value is passed on without a range check.
            Integer ipTos = l7action.getIptos();
            if (ipTos == null)
            {
                logger.error("l7action.getIptos() is null.");
                return null;
            }
            action = new Action_L7_Server_Load_Balancing_ipTos(ipTos);
        }
        else if (atype.equals("serverfarm-nat")) // 10)
        {
            // Each of the three NAT fields is required; the first one missing stops the build.
            Integer addressPool = l7action.getNatid();
            if (addressPool == null)
            {
                logger.error("l7action.getNatid() is null.");
                return null;
            }
            Integer vlanNo = l7action.getVlanname();
            if (vlanNo == null)
            {
                logger.error("l7action.getVlanname() is null.");
                return null;
            }
            String mode = l7action.getSfarmnatmode();
            if ( (mode == null) || (mode.length() == 0) )
            {
                logger.error("l7action.getSfarmnatmode() is null.");
                return null;
            }
            action = new Action_L7_Server_Load_Balancing_serverfarm_nat(
                                                           addressPool, vlanNo, mode);
        }
                
        return action;
    }
    
    /**
     * Only the "action-list" type is handled; any other non-empty type returns null without a log
     * entry.
     */
    private Action loadL7OptAction(
            L7HttpOptimizationAction l7action)
    {
        logger.debug("Inside loadL7OptAction().");

        Action action = null;
        
        String atype = l7action.getActiontype();
        if ( (atype == null) || atype.length() == 0) 
        {
            logger.error("l7action.getActiontype() is null.");
            return null;
        }
        
        if (atype.equals("action-list")) // 1)
        {
            Actionlist pojoal = l7action.getActionlistid();
            if (pojoal == null)
            {
                logger.error("l7action.getActionlistid() is null.");
                return null;
            }
            String alname = pojoal.getAname();
            if ( (alname == null) || (alname.length() == 0) )
            {
                logger.error("Actionlist Name is null.");
                return null;
            }
            Action_Optimization act = new Action_Optimization(alname);
            
            // The parameter map is optional: a missing map or a blank name just leaves the
            // parameter name unset, and the action is still built.
            Parametermap pojopm = l7action.getPar();
            if (pojopm != null)
            {
                String pname = pojopm.getName();
                if ( (pname != null) && (pname.length() != 0) )
                {
                    act._parameterName = pname;
                }              
            }
            
            action = act;
        }
        
        return action;
    }

    /**
     * Builds an FTP inspection action from the action type. The type is read a second time below;
     * both reads come from the same getter.
     */
    private Action loadL7FtpInspAction(
            L7FtpInspectionAction l7action)
    {
        logger.debug("Inside loadL7FtpInspAction()");
        
        String atype = l7action.getActiontype();
        if ( (atype == null) || atype.length() == 0) 
        {
            logger.error("l7action.getActiontype() is null.");
            return null;
        }
        
        Action_L7_Ftp_Appl_Inspection_Mode mode = null;        
        String actType = l7action.getActiontype();
        if(actType.equals("deny"))
            mode = mode.deny;
        else if(actType.equals("mask_reply"))
            mode = mode.mask_reply;
       
        Action_L7_Ftp_Appl_Inspection action = new Action_L7_Ftp_Appl_Inspection(mode);
        
               
        return action;
    }
    
    /**
     * Builds an HTTP inspection action. The log flag defaults to false when it is unset.
     */
    private Action loadL7HttpInspAction(
            L7HttpInspectionAction l7action)
    {
        logger.debug("Inside loadL7HttpInspAction()");
        
        String atype = l7action.getActiontype();
        if ( (atype == null) || atype.length() == 0) 
        {
            logger.error("l7action.getActiontype() is null.");
            return null;
        }
        
        Action_L7_Http_Appl_Inspection_Mode mode = null;        
        String actType = l7action.getActiontype();
       
        // As in the FTP case, an action type other than "permit" or "reset" leaves mode null, and
        // the action is built with it anyway.
        if(actType.equals("permit"))
            mode = mode.permit;
        else if(actType.equals("reset"))
            mode = mode.reset;
        
       Action_L7_Http_Appl_Inspection action = new Action_L7_Http_Appl_Inspection(mode);
       
       // A null log flag is stored as false so the action always carries an explicit value.
       if(l7action.isLogaction() != null)
          action.set_logAction(l7action.isLogaction());
       else
          action.set_logAction(false); // Default 
               
        return action;
    }
    
    /**
     * Builds a telephony inspection action for the given feature type, with the mode taken from
     * the hyphenated action type.
     */
    private Action loadL7TelephonyInspAction(
            L7TelephonyInspectionAction l7action, FeatureType ft)
    {
        logger.debug("Inside loadL7TelephonyInspAction()");
        
        String atype = l7action.getActiontype();
        if ( (atype == null) || atype.length() == 0) 
        {
            logger.error("l7action.getActiontype() is null.");
            return null;
        }
        
        Action_L7_Telephony_Appl_Inspection_Mode mode = null;        
        String actType = l7action.getActiontype();
        // Stored action types use hyphens while enum names use underscores, so "a-b" is looked up
        // as "a_b" before lookupEnum.
        actType = actType.replace('-', '_');
                
        // Whatever lookupEnum returns for an unknown name, null or otherwise, is passed on
        // unchecked to the action constructor.
        mode = Action_L7_Telephony_Appl_Inspection_Mode.lookupEnum(actType);
        
        Action_L7_Telephony_Appl_Inspection action = new Action_L7_Telephony_Appl_Inspection(ft, mode);
       
       // Same default as the HTTP case: a null log flag becomes false.
       if(l7action.isLogaction() != null)
          action.set_logAction(l7action.isLogaction());
       else
          action.set_logAction(false); // Default 
               
        return action;
    }
    

    /**
     * Maps a hyphenated HTTP match-condition name to its enum, e.g. "header-length" to
     * header_length. Unknown names return null, and a null argument throws NullPointerException.
     */
    private MatchCondition_HTTP_Inspection_Type getHttpMatchCondType(String rtype) {
        
        MatchCondition_HTTP_Inspection_Type mcType = null;
         if(rtype.equals("content"))
            mcType = mcType.content;
        else if(rtype.equals("content-length"))
            mcType = mcType.content_length;
        else if(rtype.equals("header"))
            mcType = mcType.header;
        else if(rtype.equals("header-length"))
            mcType = mcType.header_length;
        else if(rtype.equals("header-mime-type"))
            mcType = mcType.header_mime_type;
        else if(rtype.equals("port-misuse"))
            mcType = mcType.port_misuse;
        else if(rtype.equals("request-method"))
            mcType = mcType.request_method;
        else if(rtype.equals("transfer-encoding"))
            mcType = mcType.transfer_encoding;
        else if(rtype.equals("url"))
            mcType = mcType.url;
        else if(rtype.equals("url-length"))
            mcType = mcType.url_length;
        
        return mcType;
    }
    
    /**
     * Reverse of the telephony storage format: hyphens become underscores before the enum lookup.
     * A null argument throws.
     */
    private MatchCondition_Telephony_Inspection_Type getTelephonyMatchCondType(String rtype) {
        
        return MatchCondition_Telephony_Inspection_Type.lookupEnum(
                rtype.replace('-', '_'));
    }
    
    /**
     * Turns an enum-style name back into the hyphenated stored form, e.g. "a_b" to "a-b".
     */
    private String convertTelephonyMatchCondType(String rtype) {
        return rtype.replace('_', '-');
    }
    
    /**
     * Converts underscore names to hyphenated ones for the HTTP types. This list also covers
     * content_type_verification and strict_http, which getHttpMatchCondType does not map, so those
     * two convert only in this direction. Unknown names give null.
     */
    private String GetConvertedMCType(String rtype) {
        
        String mcType = null;
        if(rtype.equals("content"))
            mcType = "content";
        else if(rtype.equals("content_length"))
            mcType = "content-length";
        else if(rtype.equals("content_type_verification"))
            mcType = "content-type-verification";
        else if(rtype.equals("header"))
            mcType = "header";
        else if(rtype.equals("header_length"))
            mcType = "header-length";
        else if(rtype.equals("header_mime_type"))
            mcType = "header-mime-type";
        else if(rtype.equals("port_misuse"))
            mcType = "port-misuse";
        else if(rtype.equals("request_method"))
            mcType = "request-method";
        else if(rtype.equals("strict_http"))
            mcType = "strict-http";
        else if(rtype.equals("transfer_encoding"))
            mcType = "transfer-encoding";
        else if(rtype.equals("url"))
            mcType = "url";
        else if(rtype.equals("url_length"))
            mcType = "url-length";
        
        return mcType;
    }
    
    /**
     * Maps a length operator string to its enum; anything other than eq, gt, lt or range gives
     * null.
     */
    private MatchCondition_HTTP_Inspection_Length_Mode getLengthMode(String ltype) {
        
        MatchCondition_HTTP_Inspection_Length_Mode mcType = null;
        if(ltype.equals("eq"))
            mcType = mcType.eq;
        else if(ltype.equals("gt"))
            mcType = mcType.gt;
        else if(ltype.equals("lt"))
            mcType = mcType.lt;
        else if(ltype.equals("range"))
            mcType = mcType.range;
        
        return mcType;
    }
    
    /**
     * Wraps the value in double quotes with no escaping; e.g. ab becomes "ab", and a null argument
     * gives "null" in quotes.
     */
    private String addDoubleQuotes(String curString) {
        StringBuffer sb = new StringBuffer();
        sb.append("\"");
        sb.append(curString);
        sb.append("\"");
        
        return sb.toString();
    }

}
