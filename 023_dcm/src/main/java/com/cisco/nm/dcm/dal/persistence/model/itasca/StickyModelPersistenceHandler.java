/*
 * Converts sticky groups between the sticky data model held by the DICE container and database
 * domain rows, in both directions. Loading walks the stored stickies of the current virtual
 * context, rebuilds each as a model Sticky with its static entries, and adds it to the model.
 * Saving runs in three phases that must be called in order. preSave builds domain Sticky and
 * StickyStatics rows and puts them in the persister context under "stset" and "static_set". save
 * reads those maps, links each row to its parent and queues it in two instance lists. postSave
 * hands the queued rows to the current DB session.
 */
package com.cisco.nm.dcm.dal.persistence.model.itasca;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.persistence.BasePersistenceHandler;
import com.cisco.nm.dcm.dal.persistence.DBSession;
import com.cisco.nm.dcm.dal.persistence.Persister;
import com.cisco.nm.dcm.domain.Globalrealserver;
import com.cisco.nm.dcm.domain.Serverfarm;
import com.cisco.nm.dcm.domain.StickyStatics;
import com.cisco.nm.dcm.domain.Virtualcontext;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.features.sticky_gr.dm.AbstractStickyModel;
import com.cisco.nm.dice.pkgs.features.sticky_gr.dm.AddType;
import com.cisco.nm.dice.pkgs.features.sticky_gr.dm.SGType;
import com.cisco.nm.dice.pkgs.features.sticky_gr.dm.StaticSticky;
import com.cisco.nm.dice.pkgs.features.sticky_gr.dm.StickiesValuesIterator;
import com.cisco.nm.dice.pkgs.features.sticky_gr.dm.Sticky;
import com.cisco.nm.util.IPAddress;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Keeps the rows that saveStickyClass queues until postSaveStickyClass writes them; the lists are
 * only ever appended to, so they accumulate over every save made through one instance.
 */
public class StickyModelPersistenceHandler extends BasePersistenceHandler {
    static Logger logger = Logger.getLogger(StickyModelPersistenceHandler.class);
    /**
     * Domain Sticky rows, each already linked to the virtual context; written before the statics.
     */
    private List  stickyClasses = null;
    /**
     * StickyStatics rows, each already linked to its parent Sticky row.
     */
    private List  staticClasses = null;

    public StickyModelPersistenceHandler(DiceContainer dc, Persister persister) {
        super(dc, persister);
        stickyClasses = new ArrayList();
        staticClasses = new ArrayList();
    }
    
    /**
     * First save phase; save depends on the context maps it fills, and postSave depends on the
     * lists that save fills.
     */
    public void preSave() throws Exception {
        logger.debug("preSave Sticky Class");
        preSaveStickyClass();
    }
    
    public void save() throws Exception {
        logger.debug("save Sticky Class");
        saveStickyClass();
    }
    
    public void postSave() throws Exception {
        logger.debug("postSave Sticky Class");
        postSaveStickyClass();
    }
    
    public void preLoad() throws Exception {
    }

    /**
     * Rebuilds the model from the virtual context's stored stickies; the model id of each sticky
     * depends on its type column. An unrecognised type string ends the whole load, not just that
     * row, and stickies added before it stay in the model.
     */
    public void load() throws Exception {
        logger.debug("Sticky class load() is called");

        Virtualcontext vc = persister.getContext().getVirtualContext();
        AbstractStickyModel stModel = dc.getDataModel(AbstractStickyModel.class);
        Set sts = vc.getStickies();
        Sticky st = null;
        StaticSticky ssg = null;
        Iterator itor = sts.iterator();
        while(itor.hasNext()) {
            com.cisco.nm.dcm.domain.Sticky stdb = (com.cisco.nm.dcm.domain.Sticky)itor.next();
            // Id formats: cookie "JSESSION" in group "g1" gives "JSESSION:g1"; header works the
            // same way with the header name; ip_netmask joins mask, "$", address type, ":" and
            // group; the other types use a fixed prefix plus the group, e.g. "ssl:g1".
            String stickyId = "";
            SGType type = null;
            
            String groupName = stdb.getGroupname();
            if(stdb.getType().equals(SGType.http_cookie.toString())){
                type = SGType.http_cookie;
                stickyId = stdb.getCookiename()+":"+groupName;
            }else if(stdb.getType().equals(SGType.http_header.toString())){
                type = SGType.http_header;
                stickyId = stdb.getHeadername()+":"+groupName;
            }else if(stdb.getType().equals(SGType.ip_netmask.toString())){
                type = SGType.ip_netmask;
                stickyId = stdb.getIpnetmask() +"$"+stdb.getAddresstype()+":"+groupName;
            }else if(stdb.getType().equals(SGType.ssl.toString())){
                type = SGType.ssl;
                stickyId = "ssl:"+groupName;
            }else if(stdb.getType().equals(SGType.http_content.toString())){
                type = SGType.http_content;
                stickyId = "http-content:"+groupName;
            }else if(stdb.getType().equals(SGType.layer4_payload.toString())){
                type = SGType.layer4_payload;
                stickyId = "layer4-payload:"+groupName;
            }else if(stdb.getType().equals(SGType.radius.toString())){
                type = SGType.radius;
                stickyId = "radius:"+groupName;
            }else if(stdb.getType().equals(SGType.rtsp_header.toString())){
                type = SGType.rtsp_header;
                stickyId = "rtsp-header:"+groupName;
            }else if(stdb.getType().equals(SGType.sip_header.toString())){
                type = SGType.sip_header;
                stickyId = "sip-header:"+groupName;
            }else{
                // Returns from load itself, so no later rows are read.
                logger.error("There is no suitable sticky type");
                return;
            }
            
            st = new Sticky(stickyId);
            Serverfarm sfdb = stdb.getServerfarmid();
            if(sfdb != null){ 
                st.setSFName(sfdb.getServerfarmname());       
            }
            
            Serverfarm backupsfdb = stdb.getBackupserverfarmid();
            if(backupsfdb != null){
                st.setbackupSFName(backupsfdb.getServerfarmname());
                                
            }
            st.setType(type);

            // Nullable columns are copied only when set; for a null column the setter is not
            // called. Offset is the one exception below.
            if (stdb.isBrowserexpire() != null){
                st.setBrowserexpire(stdb.isBrowserexpire().booleanValue());
            }

            if (stdb.isAggregatestate() != null){
                st.setAggregatestate(stdb.isAggregatestate().booleanValue());
            }

            if (stdb.isStickyenabled() !=null){
                st.setSticky(stdb.isStickyenabled().booleanValue());
            }

            if (stdb.getTimeout() != null){
                st.setTimeout(stdb.getTimeout().intValue());
            }

            if (stdb.isActiveconns() !=null){
                st.setActiveConns(stdb.isActiveconns().booleanValue());
            }

            if (stdb.isEnableinsert() != null){
                st.setInsert(stdb.isEnableinsert().booleanValue());
            }

            if (stdb.isReplication()!=null){
                st.setReplicate(stdb.isReplication().booleanValue());
            }

            // A null offset becomes -1; newSticky writes the offset back unconditionally, so -1
            // round-trips as -1.
            if (stdb.getOffset()!= null){
                st.setOffset(stdb.getOffset().intValue());
            } else {
                st.setOffset(-1);
            }

            // newSticky stores a null length when the model length is -1, and a null length leaves
            // the model length unset here.
            if (stdb.getLength() != null){
                st.setLength(stdb.getLength().intValue());
            }
            
            if (stdb.getSecondaryname() !=null){
                st.setSecName(stdb.getSecondaryname());
            }
            // Only "both" and "destination" are matched exactly; any other non-empty string
            // becomes source.
            if ((stdb.getAddresstype() != null)&& !stdb.getAddresstype().equals("")){
                if (stdb.getAddresstype().equals(AddType.both.toString())){
                    st.setAddressType(AddType.both);
                }else if(stdb.getAddresstype().equals(AddType.destination.toString())){
                    st.setAddressType(AddType.destination);
                }else{
                    st.setAddressType(AddType.source);
                } 
            }
            if(stdb.getRadiusattr() != null){
                st.setRadiusattr(stdb.getRadiusattr());
            }
            if(stdb.getBeginpattern() != null){
                st.setBeginpattern(stdb.getBeginpattern());
            }
            if(stdb.getEndpattern() !=null){
                st.setEndpattern(stdb.getEndpattern());
            }
            if(stdb.isContent() != null){
                st.setContent(stdb.isContent().booleanValue());
            }
            if(stdb.isLayer4payload()!= null){
                st.setLayer4payload(stdb.isLayer4payload().booleanValue());
            }
            if(stdb.isResponse() != null){
                st.setResponse(stdb.isResponse().booleanValue());
            }
            
            // add the sticky statics 
            Set statics = stdb.getStickyStatics();
            // These locals are declared once per sticky, not once per static entry; the real server
            // name, port and static id are declared for each entry.
            String value = "";
            // Type and address type are fixed for the whole sticky, so every entry goes down the
            // same branch and reassigns the same fields that the earlier entries used.
            IPAddress srcIp = null;
            IPAddress dstIp = null;
            String sessionId = "";
            int seqnumber=-1;

            Iterator it = statics.iterator();
            while (it.hasNext()){
                StickyStatics stStaticdb = (StickyStatics)it.next() ;
                String rsName = "";
                int port = -1;
                String stId = "";
                // A static with no real server row keeps an empty server name; a missing port
                // stays -1.
                Globalrealserver grs_obj = stStaticdb.getGlobalrealserverid();
                if(grs_obj != null){
                    rsName = grs_obj.getRealservername();
                } 

                if (stStaticdb.getPort() != null){
                    port = stStaticdb.getPort().intValue();
                }

                seqnumber = stStaticdb.getSeqnumber();

                // Cookie, header, content, layer4 payload, RTSP and SIP statics carry their key in the sticky value.
                // ip_netmask uses addresses. Every other type carries it as the session id.
                if (keyedByValue(type)) {
                    value = stStaticdb.getStaticvalue();
                    stId = value;
                }else if(type == SGType.ip_netmask){
                    // For both, stId is the source text followed directly by the destination text,
                    // with no separator.
                    if(st.getAddresType().equals("source") ||st.getAddresType().equals("both"))
                    {
                        srcIp = new IPAddress(stStaticdb.getStaticsource());
                        stId = srcIp.toString();
                    }    
                    if(st.getAddresType().equals("destination") ||st.getAddresType().equals("both")){
                        dstIp = new IPAddress(stStaticdb.getStaticdestination());
                        stId = stId+ dstIp.toString();
                    }          
                
                }else{
                    // Only ssl and radius reach this branch, because unknown types have already
                    // ended the load.
                    sessionId = stStaticdb.getStaticvalue();  
                    stId = sessionId;
                } 
                
                ssg = new StaticSticky(value, srcIp, dstIp, sessionId, rsName, port, seqnumber);
                // Entries with an empty or null key are dropped. For example, a cookie static
                // whose stored value is null gives stId null and is never added.
                if (stId != null && !stId.equals("")){
                    ssg.setStaticId(stId);
                    st.addStaticSticky(ssg);
                }
            } 
            // Each sticky is added to the model only after all of its statics are attached.
            stModel.addSticky(st);
        }
        logger.debug("Sticky class load() is done");
    }
    
    /**
     * Builds the domain rows for every model sticky. Each row maps to itself in "stset".
     * "static_set" maps each sticky row to a map of its static rows, and each sticky row is also
     * stored in the context under "Sticky" with its group name.
     */
    public void preSaveStickyClass() {
        DBSession session = persister.getCurrentSession();
        if (session == null) {
            logger.error("persistStickyClass() fails because cannot find the parent session");
            return;
        }

        HashMap stset = new HashMap();
        // Both maps go into the context before the model is checked, so when no model is found,
        // save sees empty maps rather than null.
        persister.getContext().put("stset", stset);
        Hashtable static_set = new Hashtable();
        persister.getContext().put("static_set", static_set);
        
        try {
            AbstractStickyModel adstmodel = dc
                    .getDataModel(AbstractStickyModel.class);
            if (adstmodel != null) {
                logger.debug("Going to populate the Sticky classes in the DB");
                Sticky st = null;
                com.cisco.nm.dcm.domain.Sticky stdb = null;
                int size =0;
                StaticSticky stSticky = null;
                StickyStatics staticdb = null;

                StickiesValuesIterator it = adstmodel._stickies.valuesIterator();
                while(it.hasNext()){
                    st = it.next();
                    stdb = newSticky(st);
                    stset.put(stdb, stdb);
                    String [] stIds = st.getStaticStickyId();
                    size=stIds.length;
                    HashMap statset = new HashMap();
                    // Each static is converted with its parent's type, which decides which column
                    // holds its key.
                    for(int i=0; i<size;i++){
                        stSticky = st.getStaticSticky(stIds[i]);
                        staticdb = newStatic(stSticky, st.getType());
                        statset.put(staticdb, staticdb);
                    }
                    static_set.put(stdb, statset);
                    persister.getContext().put("Sticky", "" + st.getGroupName(), stdb);
                }
            } else {
                logger.error("Sticky classes are null here");
            }
        } catch (Exception ex) {
            logger.error("Error while creating Sticky Class Model " + ex);
            ex.printStackTrace();
            throw new RuntimeException(ex);
        }        
        logger.debug("done save for Sticky");
    }
    
    /**
     * Maps one model sticky to a new domain row. Every boolean is written as a non-null true or
     * false, so rows saved here always pass the null checks in load.
     */
    private com.cisco.nm.dcm.domain.Sticky newSticky(Sticky st){
        Boolean bval= false;
        Integer val= null;
        com.cisco.nm.dcm.domain.Sticky stdb = new com.cisco.nm.dcm.domain.Sticky();
        // The name goes into the ip netmask column for every type; for cookie and header it is
        // also written to the cookie or header column, and load rebuilds ip_netmask ids from this
        // column.
        stdb.setIpnetmask(st.getName());
        stdb.setGroupname(st.getGroupName());
        // A type that matches no branch leaves the type column unset, and load would then stop at
        // this row.
        if(st.getType() == SGType.http_cookie){
           stdb.setType(SGType.http_cookie.toString());
           stdb.setCookiename(st.getName());
        }else if(st.getType() == SGType.http_header){
            stdb.setType(SGType.http_header.toString());
            stdb.setHeadername(st.getName());
        }else if(st.getType() == SGType.ip_netmask){
            stdb.setType(SGType.ip_netmask.toString());
        }else if(st.getType() == SGType.ssl){
            stdb.setType(SGType.ssl.toString());    
        }else if(st.getType() == SGType.http_content){
            stdb.setType(SGType.http_content.toString());
        }else if(st.getType() == SGType.layer4_payload){
            stdb.setType(SGType.layer4_payload.toString());
        }else if(st.getType() == SGType.radius){
            stdb.setType(SGType.radius.toString());
        }else if(st.getType() == SGType.rtsp_header){
            stdb.setType(SGType.rtsp_header.toString());
        }else if(st.getType() == SGType.sip_header){
            stdb.setType(SGType.sip_header.toString());
        } 
        // Stored as the model's string form, which load compares against the AddType names.
        stdb.setAddresstype(st.getAddresType());

        if(st.isInsert()){
            stdb.setEnableinsert(Boolean.valueOf(true));
        }else{
            stdb.setEnableinsert(bval);
        }

        if(st.isBrowserexpire()){
            stdb.setBrowserexpire(Boolean.valueOf(true));
        }else{
            stdb.setBrowserexpire(bval);
        }

        stdb.setOffset(Integer.valueOf(st.getOffset()));

        // -1 means no length and is stored as null.
        if(st.getLength()!=-1){
            stdb.setLength(Integer.valueOf(st.getLength()));
        }else{
            stdb.setLength(val);
        }

        stdb.setSecondaryname(st.getSecName());

        // Server farm rows are looked up by name in the "sfset" map from the context; a name that
        // isn't in the map links null. If the map is absent, both links stay unset.
        HashMap sfmap = (HashMap)persister.getContext().get("sfset");
        if(sfmap != null){
            Serverfarm sfdb = (Serverfarm)sfmap.get(st.getSFName());
            stdb.setServerfarmid(sfdb);
            Serverfarm sfbackupdb = (Serverfarm)sfmap.get(st.getbackupSFName());
            stdb.setBackupserverfarmid(sfbackupdb);
        }

        if(st.isAggregatestate()){
            stdb.setAggregatestate(Boolean.valueOf(true));
        }else{
            stdb.setAggregatestate(bval);
        }

        if(st.isSticky()){
            stdb.setStickyenabled(Boolean.valueOf(true));
        }else{
            stdb.setStickyenabled(bval);
        }

        if(st.isReplicate()){
            stdb.setReplication(Boolean.valueOf(true));
        }else{
            stdb.setReplication(bval);
        }

        // Timeout is always written; load copies it back only when it is not null.
        stdb.setTimeout(Integer.valueOf(st.getTimeout()));

        if(st.isActiveConns()){
            stdb.setActiveconns(Boolean.valueOf(true));
        }else{
            stdb.setActiveconns(bval);
        }
        // String columns are set only when the model value is non-null.
        if(st.getRadiusattr() != null){
            stdb.setRadiusattr(st.getRadiusattr());
        }
        if(st.getBeginpattern() != null){
            stdb.setBeginpattern(st.getBeginpattern());
        }
        if(st.getEndpattern() != null){
            stdb.setEndpattern(st.getEndpattern());
        }
        if(st.isContent()){
            stdb.setContent(Boolean.valueOf(true));
        }else{
            stdb.setContent(bval);
        }
        if(st.isLayer4payload()){
            stdb.setLayer4payload(Boolean.valueOf(true));
        }else{
            stdb.setLayer4payload(bval);
        }
        if(st.isResponse()){
            stdb.setResponse(Boolean.valueOf(true));
        }else{
            stdb.setResponse(bval);
        }
        return stdb;
    }

    /** Cookie, header, content, layer4 payload, RTSP and SIP statics carry their key in the sticky value. */
    private static boolean keyedByValue(SGType type){
        return type == SGType.http_cookie || type == SGType.http_header || type == SGType.http_content || type == SGType.layer4_payload || type == SGType.rtsp_header || type == SGType.sip_header;
    }

    /**
     * Builds one static row for the given sticky type. What the value column holds depends on the
     * type: the sticky value, the SSL or RADIUS session id, or source and destination addresses for
     * ip_netmask.
     */
    private StickyStatics newStatic(StaticSticky stSticky, SGType type){
        Integer val= null;
        StickyStatics stdb = new StickyStatics();
        if(keyedByValue(type)){
            stdb.setStaticvalue(stSticky.getStickyValue());
        }else if(type == SGType.ssl || type == SGType.radius){
            stdb.setStaticvalue(stSticky.getSessionId());
        }else if(type == SGType.ip_netmask){
            // Addresses are stored as text, and load parses them back with new IPAddress; a null
            // address leaves its column unset.
            if(stSticky.getSourceIP() != null)
            {
                stdb.setStaticsource(stSticky.getSourceIP().toString());
            }
            if (stSticky.getDestinationIP() != null) {
                stdb.setStaticdestination(stSticky.getDestinationIP().toString());
            }
        }

        // Requires a "grset" map in the context; the real server row is found by server name and
        // is null when the name isn't present.
        HashMap grs = (HashMap)persister.getContext().get("grset");
        Globalrealserver greal = (Globalrealserver)grs.get(stSticky.getRsName());
        stdb.setGlobalrealserverid(greal);

        // -1 means no port and is stored as null. Load turns null back into -1, so the value
        // round-trips.
        if(stSticky.getPort()!=-1){
            stdb.setPort(Integer.valueOf(stSticky.getPort()));
        }else{
            stdb.setPort(val);
        }

        stdb.setSeqnumber(Integer.valueOf(stSticky.getSeqnumber()));

        return stdb;
    }
    /**
     * Second phase: writes nothing to the database. It links each sticky row to the virtual
     * context and each static row to its sticky, and queues them for postSave. It does nothing if
     * preSave left no "stset" map.
     */
    public void saveStickyClass() throws Exception {
        DBSession session = persister.getCurrentSession();
        if (session == null) {
            logger.error("persistCa6k() fails because cannot find the parent session");
            return;
        }
        
        Virtualcontext vc = persister.getContext().getVirtualContext();
        //persist sticky classes
        HashMap stset = (HashMap)persister.getContext().get("stset");

        Hashtable static_set = (Hashtable)persister.getContext().get("static_set");

        if (stset != null) {
            Iterator itor = stset.values().iterator();
            while (itor.hasNext()){
                com.cisco.nm.dcm.domain.Sticky stdb = (com.cisco.nm.dcm.domain.Sticky)itor.next();
                stdb.setParentid(vc);
                stickyClasses.add(stdb);
            }

            // static_set is read without a null check, because preSave creates it together with
            // stset.
            Enumeration en = static_set.keys();
            while(en.hasMoreElements()){
                com.cisco.nm.dcm.domain.Sticky stdb = (com.cisco.nm.dcm.domain.Sticky)en.nextElement();
                HashMap staticsset = (HashMap)static_set.get(stdb);
                Iterator it = staticsset.values().iterator();
                while(it.hasNext()){
                    StickyStatics staticsdb = (StickyStatics)it.next();
                    staticsdb.setStickyid(stdb);
                    staticClasses.add(staticsdb);
                }
            }
        }
        logger.debug("done save for Sticky and StickyStatics");
    }
    
    /**
     * Final phase: hands every queued row to the session. All stickies are saved before any
     * static, so each static's parent row has already been handed to the session.
     */
    public void postSaveStickyClass() throws Exception {
        DBSession session = persister.getCurrentSession();
        if (session == null) {
            logger.error("persistCa6k() fails because cannot find the parent session");
            return;
        }
 
        Iterator itor = stickyClasses.iterator();
        while (itor.hasNext()){
            com.cisco.nm.dcm.domain.Sticky st = (com.cisco.nm.dcm.domain.Sticky)itor.next();
            session.save(st);
        }
        
        Iterator itor1 = staticClasses.iterator();
        while(itor1.hasNext()){
            StickyStatics stat = (StickyStatics)itor1.next();
            session.save(stat);
        }
        logger.debug("done save for Sticky and StickyStatics");
    }
}
