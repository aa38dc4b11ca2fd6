/*
 * Keeps an in-memory table of named match maps of four kinds (cookie, retcode, url and header) for
 * one module slot. The table is filled from the device's running configuration, then read, edited
 * and checked through the public methods. A diff against a backup copy is turned into add, delete
 * and edit commands. Every map lives in allMaps under the key name + "-" + type. The scratch
 * fields cexp, h, ins, ul and ml keep pointing at the collections last parsed or edited, and the
 * remove methods act on those. Call order: init queues one request, accept fills allMaps and marks
 * the model CONSTRUCTED, and _backup must be assigned before generateDelivery is called.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.map;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.csmmgr.Descr;
import com.cisco.nm.dice.pkgs.csmmgr.dm.containment.Containment;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.policy.PolicyModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.ServerFarmModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.system.SystemModel;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.ShowRunRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.util.Cloner;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

/**
 * Acts as its own response handler: init passes this object to the ShowRunRequest, and the parsed
 * running configuration comes back through accept.
 */
public class MapModel extends ModelController implements ShowRunResponseHandlerIf, Serializable {

    /**
     * Java serialization skips the transient fields, so a serialized copy carries allMaps and the
     * scratch collections but none of the references to other models or to _backup.
     */
    private transient ConfigValues _cli;
    transient PolicyModel _pm;
    transient SystemModel _sysModel;
    /**
     * The earlier snapshot that generateDelivery, getDeletedMaps and getNewMaps compare against;
     * it is read without a null check, so it must be set first.
     */
    public transient MapModel _backup;
    transient ServerFarmModel _sfModel;
    /**
     * The cookie name-to-value table of the cookie map most recently parsed or edited;
     * removeCookieExpressions removes entries from whatever table this field holds at that moment.
     */
    public Hashtable cexp;
    /**
     * The central store: the key is map name, a hyphen, then the type, for example "WEB1-cookie".
     * The value is a cookieMap, retcodeMap, urlMap or headerMap matching that type suffix.
     */
    public Hashtable allMaps = new Hashtable();
    /**
     * The URL words and "word-method" entries of the url map most recently parsed or edited
     * through seturlMethod; removeUrl edits these lists directly.
     */
    public ArrayList ul, ml;
    /**
     * The header match table and header insert table of the header map most recently parsed or
     * edited; removeHeaderMatchCondition works on h.
     */
    public Hashtable h, ins;

    @Override
    protected int nofInitialRequests() {
        // One, which is the number of requests that init enqueues.
        return 1;
    }

    @Override
    public void init() throws Exception {
        // The containment model and the system model must both reach CONSTRUCTED before this model
        // asks for the running configuration; the system model is kept for later feature checks.
        _device.lookupModel(Containment.class).waitForState(ModelState.CONSTRUCTED);
        _sysModel = (SystemModel)_device.lookupModel(SystemModel.class);
        _sysModel.waitForState(ModelState.CONSTRUCTED);
        // Queues a single show-running request with this object both as its owner and as the
        // handler that receives the response through accept.
        _device._dc.enqRequest(new ShowRunRequest(this, 300,this));
    }

    @Override
    public void accept(CmdValuesStream cvs) throws Exception {
        CmdValues cv;

        // Reads the stream until read returns null. It keeps only "module" commands that carry the
        // ContentSwitchingModule key and a MODULE-NUMBER, and drops every other command.
        while ((cv = cvs.read()) != null) {

            if (!cv.getCmdName().equals("module")) {
                continue;
            }
            if (!cv.containsKey("ContentSwitchingModule")) {
                continue;
            }
            if (!cv.containsKey("MODULE-NUMBER")) {
                continue;
            }
            // Only the module whose number equals Descr.slotNo is parsed; the map blocks of other
            // modules are ignored.
            int no = Integer.parseInt(cv.getValue("MODULE-NUMBER"));
            if (no != Descr.slotNo) {
                continue;
            }
            parseMap(cv);
        }
        // Set only after the whole stream has been consumed, so any waiters see a fully populated
        // allMaps.
        changeState(ModelState.CONSTRUCTED);
    }

    void parseMap(CmdValues cv) throws Exception {
        try {
            String mName="";
            String mType="";
            String cn ="";
            String cval ="";
            cookieMap cM=null;
            retcodeMap rM = null;
            urlMap uM = null;
            headerMap hM = null;
            String[] AP = {"ABC", "CDE", "DEF"};
            CmdValues subcv, subcv1;
            ConfigValues cfgVals, cfgsubVals;
            // The module's nested sub-commands; a module with no sub-mode yields null, and then
            // nothing is added.
            cfgVals = cv.getModeCmdsValues();
            if (cfgVals == null) {
                return;
            }
       
        
            // Each "map" sub-command defines one map, and MAPTYPE chooses the branch. A map
            // without MAPNAME is skipped, and a type not listed below adds nothing.
            for (int i = 0; i < cfgVals.numCmds(); i++) {
                subcv = cfgVals.getCmdValues(i);
                if (!subcv.getCmdName().equals("map")) {
                    continue;
                }
                if (!subcv.containsKey("MAPNAME")) {
                    continue;
                }
                mName = subcv.getValue("MAPNAME");
                mType = subcv.getValue("MAPTYPE");
                if(mType.equals("cookie")){

                    // getMapObject creates and stores an empty map when the key is new, so the
                    // null branch below is reached only for a mismatched type.
                    cM = (cookieMap)getMapObject(mName,mType);
                    if(cM != null){
                        cfgsubVals = subcv.getModeCmdsValues();
                        // A fresh table per cookie map, so cookie names from one map never leak
                        // into another; a repeated COOKIE-NAME keeps the last value, because
                        // Hashtable.put overwrites.
                        cexp = new Hashtable();

                        for(int j=0;j<cfgsubVals.numCmds();j++){
                            subcv1 = cfgsubVals.getCmdValues(j);
                            if(subcv1 == null ){continue;}
                            if(!subcv1.getCmdName().equals("match")) {continue;}
                            cn = subcv1.getValue("COOKIE-NAME");
                            cval = subcv1.getValue("COOKIE-VALUE");
                            cexp.put(cn,cval);
                        }
                        try{
                        // Replaces the placeholder that getMapObject stored with a map built from
                        // the collected table, and stores it under the same key; failures in this
                        // step are dropped silently.
                        cM = new cookieMap(mName,cexp,AP);

                        allMaps.put(mName+"-"+mType,cM);
                        }catch(Exception ex){}

                    }else{
                        Log.println("cM is null");
                    }

                }else if(mType.equals("retcode")){
                    String AK="";
                    String a, r, w;
                    rM = (retcodeMap)getMapObject(mName,mType);
                    if(rM != null){
                        cfgsubVals = subcv.getModeCmdsValues();
                        for(int j=0;j<cfgsubVals.numCmds();j++){
                            subcv1 = cfgsubVals.getCmdValues(j);
                            if(subcv1 == null ){continue;}
                            if(!subcv1.getCmdName().equals("match")) {continue;}
                            // Each retcode range is keyed as low and high joined by '?', for
                            // example LRET 200 and HRET 299 give "200?299"; the ATY, RCI and WAT
                            // values are stored against that key.
                            AK = subcv1.getValue("LRET")+"?"+subcv1.getValue("HRET");
                            a = subcv1.getValue("ATY");
                            r = subcv1.getValue("RCI");
                            w = subcv1.getValue("WAT");
                            rM.popactionTable(AK, a, r, w);
                        }
                        allMaps.put(mName+"-"+mType,rM);
                    }

                }else if(mType.equals("url")){

                    uM = (urlMap)getMapObject(mName,mType);
                    // Both lists are new for each url map, and a url map is rebuilt wholly from
                    // its own match lines.
                    ul = new ArrayList();
                    ml = new ArrayList();
                    if(uM != null){
                        cfgsubVals = subcv.getModeCmdsValues();
                        for(int j=0;j<cfgsubVals.numCmds();j++){
                            subcv1 = cfgsubVals.getCmdValues(j);
                            if(subcv1 == null ){continue;}
                            if(!subcv1.getCmdName().equals("match")) {continue;}
                            if(subcv1.getValue("MC").equals("url")){
                                ul.add(subcv1.getValue("URLWORD"));
                            }
                            else if(subcv1.getValue("MC").equals("method")){
                                // Method matches are stored as URLWORD, a hyphen, then MT, for
                                // example "/index" with "GET" gives "/index-GET". Readers split it
                                // again at the last hyphen, so a URL word that itself contains
                                // hyphens survives.
                                ml.add(subcv1.getValue("URLWORD")+"-"+subcv1.getValue("MT"));
                            }
                        }
                        // Hands both lists to the map at once, method entries first, after every
                        // match line has been read.
                        uM.populate(ml, ul);
                        allMaps.put(mName+"-"+mType,uM);
                    }

                }else if(mType.equals("header")){

                    hM = (headerMap)getMapObject(mName,mType);
                    // Match lines whose MC is "header" go into h keyed by SHN. Insert lines whose
                    // IMC is "header" go into ins keyed by ISHN. A repeated header name keeps its
                    // last value.
                    h = new Hashtable();
                    ins = new Hashtable();
                    String key="",value="";
                    if(hM !=null){
                        cfgsubVals = subcv.getModeCmdsValues();
                        for(int j=0;j<cfgsubVals.numCmds();j++){
                            subcv1 = cfgsubVals.getCmdValues(j);
                            if(subcv1 == null ){continue;}
                            if(subcv1.getCmdName().equals("match") && subcv1.getValue("MC").equals("header")){
                                key = subcv1.getValue("SHN");
                                value = subcv1.getValue("HEXP");
                                h.put(key, value);
                            }

                            if(subcv1.getCmdName().equals("insert") && subcv1.getValue("IMC").equals("header")){

                                key = subcv1.getValue("ISHN");
                                value = subcv1.getValue("IHEXP");
                                ins.put(key, value);
                            }
                        }
                        hM.populate(h);
                        hM.populateInsert(ins);
                        allMaps.put(mName+"-"+mType,hM);
                    }

                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Lookup-or-create: it returns the stored map, or builds an empty one of the requested type
     * and stores it. A simple read through this method can therefore add a map to allMaps.
     */
    public Object getMapObject(String mapName, String mapType) {

        Object o = allMaps.get(mapName+"-"+mapType);

        if (o != null) {
            return o;
        }
        if(mapType.equals("cookie")){
            cookieMap cM = new cookieMap(mapName);
            allMaps.put(mapName+"-"+mapType, cM);
            return cM;
        }else if(mapType.equals("retcode")){
            retcodeMap rM = new retcodeMap(mapName);
            allMaps.put(mapName+"-"+mapType, rM);
            return rM;
        }else if(mapType.equals("url")){
            urlMap uM = new urlMap(mapName);
            allMaps.put(mapName+"-"+mapType,uM);
            return uM;
        }else if(mapType.equals("header")){
            headerMap hM = new headerMap(mapName);
            allMaps.put(mapName+"-"+mapType,hM);
            return hM;
        }
        // An unknown type returns null and stores nothing; callers that cast and use the result
        // then fail.
        return null;
    }

//  return all map names, not any of a specific type

    public String[] getMapNames() {

        // One entry per key, so a name stored under two types appears twice; the names have no
        // type suffix.
        String[] mNames;
        mNames = new String[allMaps.size()];
        String mnt="";
        Set c = allMaps.keySet();
        Iterator ite = c.iterator();
        int i=0;
        while(ite.hasNext()){
            mnt = (String)ite.next();
            // The type suffix is cut at the last hyphen, for example "A-B-url" becomes "A-B", so
            // names may contain hyphens while types may not.
            mNames[i] =mnt.substring(0,mnt.lastIndexOf('-'));
            i++;
        }
        // Natural String order, which puts upper-case names before lower-case ones.
        Arrays.sort(mNames);
        return mNames;
    }

    //====Overloading of getMapNames ===

//  for a given map type

    public  String[] getMapNames(String type){

        // Filters the sorted names by the type that getMapType reports for each, so the result
        // stays sorted.
        String[] mNames = getMapNames();
        ArrayList ret = new ArrayList(mNames.length);
        
        for(int i=0;i<mNames.length;i++){
            if(getMapType(mNames[i]).equals(type))
                ret.add(mNames[i]);
        }
        Object[] r = ret.toArray();
        String[] names = new String[r.length];
        for(int i=0;i<r.length;i++)
            names[i] = (String)r[i];
        return names;
	
    }

//    returns the type for a given map name

    public String getMapType(String mapName){

        // Scans every key and returns the suffix of the last matching key in Hashtable order. It
        // returns "" when no map has this name, and callers build keys ending in "-" from that,
        // which never match.
        String mnt="";
        String mt="";
        Set c = allMaps.keySet();
        Iterator ite = c.iterator();
        while(ite.hasNext()){
            mnt = (String)ite.next();
            if((mnt.substring(0,mnt.lastIndexOf('-'))).equals(mapName)){
                mt = mnt.substring(mnt.lastIndexOf('-')+1, mnt.length());
            }
        }
        return mt;
    }


    /**
     * Finds the first key whose name part matches and replaces either the method list or the URL
     * list, as chosen by type; any other type value changes nothing.
     */
    public void seturlWord(String mapName, String type, ArrayList words) {

        String mnt="";
        Set c = allMaps.keySet();
        Iterator ite = c.iterator();
        while(ite.hasNext()){
            mnt = (String)ite.next();
            if((mnt.substring(0,mnt.lastIndexOf('-'))).equals(mapName)){

                // The matched map is cast to urlMap, so the name must belong to a url map or a
                // ClassCastException follows.
                urlMap uM = (urlMap)allMaps.get(mnt);
                if(type.equals("method")){
                    uM.setmethodWord(words);
                }else if (type.equals("url")){
                    uM.seturlWord(words);
                }
                break;
            }
        }
    }

    /**
     * Returns the url map's URL word list, or a new empty list when no map has this name;
     * seturlMethod adds to the returned list and hands it back through populate.
     */
    public ArrayList geturlWord(String mapName) {

        String mnt="";
        ArrayList w, ce = new ArrayList();
        Set c = allMaps.keySet();
        Iterator ite = c.iterator();
        while(ite.hasNext()){
            mnt = (String)ite.next();
            if((mnt.substring(0,mnt.lastIndexOf('-'))).equals(mapName)){
                w = ((urlMap)allMaps.get(mnt)).geturlWord();
                ce = w;
            }
        }
        return ce;
    }

    public ArrayList getmethodWord(String mapName) {

        // Same lookup as geturlWord but for the "word-method" entries; the name must belong to a
        // url map for the cast to hold.
        String mnt="";
        ArrayList w,ce = new ArrayList();
        Set c = allMaps.keySet();
        Iterator ite = c.iterator();
        while(ite.hasNext()){
            mnt = (String)ite.next();
            if((mnt.substring(0,mnt.lastIndexOf('-'))).equals(mapName)){
                w = ((urlMap)allMaps.get(mnt)).getmethodWord();
                ce = w;
            }
        }

        return ce;
    }

    //   get header insert conditions


    public Hashtable getheaderInsertConditions(String mapName) {

        // Returns the insert table of the first header map whose name matches, or an empty table;
        // setinsertCondition adds to the result and passes it back.
        String mnt="";
        Hashtable ce = new Hashtable();
        Set c = allMaps.keySet();
        Iterator ite = c.iterator();
        while(ite.hasNext()){
            mnt = (String)ite.next();
            if((mnt.substring(0,mnt.lastIndexOf('-'))).equals(mapName)){
                ce = ((headerMap)allMaps.get(mnt)).getInsertTable();
                break;
            }
        }
        return ce;
    }


    public Hashtable getinsertMatchConditions(String mapName) {

        // Same lookup and result as getheaderInsertConditions: the insert table of the first
        // matching header map, or an empty table.
        String mnt="";
        Hashtable ce = new Hashtable();
        Set c = allMaps.keySet();
        Iterator ite = c.iterator();
        while(ite.hasNext()){
            mnt = (String)ite.next();
            if((mnt.substring(0,mnt.lastIndexOf('-'))).equals(mapName)){
                ce = ((headerMap)allMaps.get(mnt)).getInsertTable();
                break;
            }
        }
        return ce;
    }


    //   get header match conditions

    public Hashtable getheaderMatchConditions(String mapName) {

        // Returns the header match table of the named header map, or an empty one;
        // setheaderCondition adds to the result before repopulating.
        String mnt="";
        Hashtable ce = new Hashtable();
        Set c = allMaps.keySet();
        Iterator ite = c.iterator();
        while(ite.hasNext()){
            mnt = (String)ite.next();
            if((mnt.substring(0,mnt.lastIndexOf('-'))).equals(mapName)){
                ce = ((headerMap)allMaps.get(mnt)).getheaderTable();
                break;
            }
        }
        return ce;
    }


    // get retcode expressions

    public Hashtable getRetcodeConfig(String mapName) {

        // Turns each range's action object into one delimited string under the same "low?high"
        // key; a name with no retcode map gives an empty table.
        String mnt="";
        Hashtable ce = new Hashtable();
        Hashtable rc = new Hashtable();

        Set c = allMaps.keySet();
        Iterator ite = c.iterator();
        while(ite.hasNext()){
            mnt = (String)ite.next();
            if((mnt.substring(0,mnt.lastIndexOf('-'))).equals(mapName)){
                ce = ((retcodeMap)allMaps.get(mnt)).getactionTable();
                String str, akv;
                retcodeMap.action ra;
                for (Enumeration names = ce.keys(); names.hasMoreElements();) {
                    str = (String) names.nextElement();
                    ra = (retcodeMap.action) ce.get(str);
                    // Builds the form action?instances?_?reset?-?resetTime, for example
                    // "log?5?_?true?-?60". addMap parses this form back, taking the parts before
                    // the first '?', between it and "?_?", and after "?-?".
                    akv = ra.getaction()+"?"+ra.getinstances()+"?_?"+ra.getreset()+"?-?"+ra.getresetTime();
                    rc.put(str, akv);
                }
            }
        }
        return rc;
    }




    //	------------------get COOKIE EXPRESSION----------------------
    public Hashtable getMapcookieExpression(String mapName) {

        String mnt="";
        Hashtable ce = new Hashtable();

        // A null or empty name skips the search and returns an empty table; otherwise the first
        // key with this name is cast to cookieMap.
        if (! (mapName == null || mapName.equals(""))) {
            Set c = allMaps.keySet();
            Iterator ite = c.iterator();
            while (ite.hasNext()) {
                mnt = (String) ite.next();
                if ((mnt.substring(0,mnt.lastIndexOf('-'))).equals(mapName)) {
                    ce = ((cookieMap)allMaps.get(mnt)).getcookieExpression();
                    break;
                }
            }
            return ce;
        }
        return ce;
    }

    //	-------------------------Set COOKIE HASH EXPRESSION-------------
    public void setMapcookieExpression(String mapName, Hashtable match) {
       
        // The getMapObject call ensures the key exists, and the stored map is then replaced with
        // one built from the supplied table.
        cookieMap cM = (cookieMap) getMapObject(mapName, "cookie");
        cM = new cookieMap(mapName, match);
        allMaps.put( mapName + "-" + "cookie", cM);

    }

    public void setheaderCondition(String mapName, Hashtable match) {

        // Creates the header map when it is missing, then hands the supplied table to populate;
        // re-putting under the same key keeps allMaps pointing at this object.
        headerMap hM = (headerMap)getMapObject(mapName, "header");
        hM.populate(match);
        allMaps.put( mapName + "-" + "header", hM);
    }

    public void setinsertCondition(String mapName, Hashtable match){

        // Same pattern as setheaderCondition but for the insert table, through populateInsert.
        headerMap hM = (headerMap)getMapObject(mapName, "header");
        hM.populateInsert(match);
        allMaps.put( mapName + "-" + "header", hM);

    }
    //	-------------------------Set COOKIE EXPRESSION-------------

    public void setMapcookieExpression(String mapName, String cookieName, String cookieValue) throws DiceException {

        String[] AP = {"ABC", "CDE", "DEF"};
        try{

            // Adds or overwrites one cookie condition: it reads the current table into cexp, puts
            // the pair, then rebuilds the cookie map from it. Any exception is caught here.
            cookieMap cM = (cookieMap)getMapObject(mapName, "cookie");
            allMaps.put( mapName + "-" + "cookie", cM);
            cexp = getMapcookieExpression(mapName);

            cexp.put(cookieName, cookieValue);
            cM = new cookieMap(mapName, cexp);

            allMaps.put( mapName + "-" + "cookie", cM);
        }catch(Exception ex){
        }
    }

    public void setheaderCondition(String mapName, String Name, String Value) throws DiceException {

        headerMap hM;
        try{
            // Adds or overwrites one header match pair: the current table goes into h, is extended
            // and handed back through populate.
            hM = (headerMap)getMapObject(mapName, "header");
            allMaps.put( mapName + "-" + "header", hM);
            h = getheaderMatchConditions(mapName);
            h.put(Name, Value);
            hM.populate(h);
            allMaps.put( mapName + "-" + "header", hM);
        }catch(Exception ex){
        }
    }

    //	-------------------------Set Insert Conditions-------------

    public void setinsertCondition(String mapName, String Name, String Value)throws DiceException {

        headerMap hM;
        try{
            // Adds or overwrites one insert pair: the current insert table goes into ins, is
            // extended and handed back through populateInsert.
            hM = (headerMap)getMapObject(mapName, "header");
            ins = getheaderInsertConditions(mapName);
            ins.put(Name, Value);
            hM.populateInsert(ins);
            allMaps.put( mapName + "-" + "header", hM);
        }catch(Exception ex){
        }
    }

    //	-------------------------Set URL EXPRESSION-------------

    public void seturlMethod(String mapName, String Name, String Value) throws DiceException {

        urlMap uM;
        try{
            // Loads the map's current lists into ul and ml so that removeUrl and later edits see
            // the same lists, then appends one entry and repopulates.
            uM = (urlMap)getMapObject(mapName, "url");
            allMaps.put( mapName + "-" + "url", uM);
            ul = geturlWord(mapName);
            ml = getmethodWord(mapName);
            // A non-empty Name makes a method entry "Value-Name", for example "/a" with "GET"
            // gives "/a-GET". With no Name, only the URL word Value is added.
            if((Name != null) && !(Name.equals(""))){
                ml.add(Value + "-" + Name);
            }else{
                ul.add(Value);
            }
            uM.populate(ml, ul);
            allMaps.put( mapName + "-" + "url", uM);
        }catch(Exception ex){
        }
    }

    public void delretcodeConfig(String mapName, Integer lowv, Integer highv) {

        // Does nothing unless a retcode map with this name exists, so this call never creates a
        // map.
        if (isMapExist(mapName, "retcode")) {
            retcodeMap rM;
            String AK = "";
            Hashtable rc = new Hashtable();
            try {

                rM = (retcodeMap) getMapObject(mapName, "retcode");
                // Rebuilds the same "low?high" key that parsing and setretcodeConfig use, for
                // example 200 and 299 give "200?299", and removes that one range from the action
                // table.
                AK = lowv.toString() + "?" + highv.toString();
                rc = getretActionTable(mapName);
                 rc.remove(AK);
                rM.setactionTable(rc);
                allMaps.put(mapName + "-" + "retcode", rM);
            } catch (Exception ex) {
            }
        }
    }

    public void setretcodeConfig(String mapName, Integer lowv, Integer highv,
            String rAction, String instancesv, String resetv, String retime) {

        // The map must already exist; popactionTable then adds or replaces the entry under the
        // "low?high" key.
        if (isMapExist(mapName, "retcode")) {

            retcodeMap rM;
            String AK = "";
            try {

                rM = (retcodeMap) getMapObject(mapName, "retcode");
                allMaps.put(mapName + "-" + "retcode", rM);
                AK = lowv.toString() + "?" + highv.toString();
                rM.popactionTable(AK, rAction, instancesv, retime);
            } catch (Exception ex) {
            }
        }
    }

    public void removeCookieExpressions(String rcookieName) {

        // Acts on the table in cexp, which belongs to whichever cookie map was parsed or edited
        // last, not to a map chosen by name.
        this.cexp.remove(rcookieName);
    }

    public void removeHeaderMatchCondition(String rheaderName) {

        // Acts on the header match table most recently loaded into h.
        this.h.remove(rheaderName);

    }

    public void removeUrl(String umethod) {

        // Looks in the URL word list first and removes at most one occurrence. A method entry is
        // removed only when the argument is in its stored "word-method" form.
        if (ul.contains(umethod)) {
            ul.remove(umethod);
        } else if (ml.contains(umethod)) {
            ml.remove(umethod);
        }
    }
    
    

    public Hashtable getretActionTable(String mapName) {

        // Checks existence first so that reading a table never creates an empty retcode map.
        if (isMapExist(mapName, "retcode")) {
            retcodeMap rm = (retcodeMap) getMapObject(mapName, "retcode");
            return rm.getactionTable();
        }
        return new Hashtable();
    }

    private void printArray(String[] maps, String type) {
    }

    private void print() {
        // Collects the names per type and walks each map's contents. The only output it produces
        // is a log line for each retcode entry whose reset flag is set.
        String[] cookieMaps, retMaps, urlMaps, headerMaps;

//        -----------------------Get Map Names

        cookieMaps = this.getMapNames("cookie");
        retMaps = this.getMapNames("retcode");
        urlMaps = this.getMapNames("url");
        headerMaps = this.getMapNames("header");
        printArray(cookieMaps, "cookie");
        printArray(retMaps, "retcode");
        printArray(urlMaps, "url");
        printArray(headerMaps, "header");
        getMapNames();
        String mT="";
        Set c = allMaps.keySet();
        Iterator ite = c.iterator();
        Hashtable e, th, it;
        cookieMap temp;
        retcodeMap temp1;
        urlMap temp2;
        headerMap temp3;
        e= new Hashtable();
        while(ite.hasNext()){
        	
        	mT = (String) ite.next();
	        if(mT.substring(mT.lastIndexOf('-')+1, mT.length()).equals("cookie")){
	        	temp = (cookieMap)allMaps.get(mT);
	        	e = temp.getcookieExpression(); 
	        	if(e != null){
	        		for(Enumeration en=e.keys();en.hasMoreElements();){
	        			String str = (String)en.nextElement();
	        		}
	        	}
	        	String[] x = temp.getcookieAssocPolicies();
	        	
	        } else if(mT.substring(mT.lastIndexOf('-')+1, mT.length()).equals("retcode")){
	        	temp1 = (retcodeMap)allMaps.get(mT);
	            String str;
	            retcodeMap.action ra;
	        	th =new Hashtable();
	        	th = temp1.getactionTable();
	        	
	        	for (Enumeration names = th.keys(); names.hasMoreElements();) {
	                    str = (String) names.nextElement();
	                    ra = (retcodeMap.action) th.get(str);
	                    if(ra.getreset()){
	                    	Log.println("Reset is enabled");
	                    }
	                }
	        } else if(mT.substring(mT.lastIndexOf('-')+1, mT.length()).equals("url")){
	        	ArrayList al = new ArrayList();
	        	String z="";
	        	temp2 = (urlMap)allMaps.get(mT);
	        	al = temp2.getmethodWord();
	        	for(Iterator i=al.iterator();i.hasNext();){
	        		z=(String)i.next();
	        	}
	        	al = temp2.geturlWord();
	        	for(Iterator i=al.iterator();i.hasNext();){
	        		z=(String)i.next();
	        	}
	        } else if(mT.substring(mT.lastIndexOf('-')+1, mT.length()).equals("header")){
	        	it =new Hashtable();
	        	temp3 = (headerMap)allMaps.get(mT);
	        }
        }
    }
    
    void printHash(Hashtable h, String n){
    	String str;
        // Logs a title line, then one "key:value" line per entry in Hashtable order.
        Log.println("Elements of"+n+" Hashtable");
        for (Enumeration names = h.keys(); names.hasMoreElements();) {
            str = (String) names.nextElement();
            Log.println(str+":"+h.get(str));
        }
    }

    public MapModel cloneMapModel(){
        MapModel clonedMapModel = null;

        try{
            // Returns a deep copy from Cloner, or logs the stack trace and returns null when
            // copying fails, so callers must handle null.
            clonedMapModel = (MapModel) Cloner.deepClone(this);
        } catch (Exception ex) {
            Log.printStackTrace(ex);
        }
        return clonedMapModel;
    }
    
    //------------------COUNT	THE	NO.	OF	MATCH	CONDITIONS------------------------- 
	public Integer countMatchConditions(String mName, String mType){
		retcodeMap rM;
		urlMap uM;
		int count;
		// Goes through getMapObject, so counting a name that does not exist creates an empty map
		// of that type and reports its count, zero when empty.
		if(mType.equals("cookie")){
			cookieMap cM = (cookieMap)getMapObject(mName, mType);
		count = cM.countExpressions();
		return new Integer(count);
	}else if(mType.equals("url")){
			uM = (urlMap)getMapObject(mName,mType);
			count = uM.countConditions();
			return new Integer(count);
		}else if(mType.equals("header")){
			headerMap hM = (headerMap)getMapObject(mName,mType);
			// Header maps count inserts as well only when isCSM4_1_FeaturesSupported is true; the
			// "insert" type below always adds both counts.
			if(_sysModel.isCSM4_1_FeaturesSupported())
                return new Integer(hM.countConditions()+hM.countInsertConditions());
			return new Integer(hM.countConditions());
		}else if(mType.equals("insert")){
			headerMap hM = (headerMap)getMapObject(mName,"header");
			return new Integer(hM.countConditions()+hM.countInsertConditions());
		}
		else if(mType.equals("retcode")){
			rM = (retcodeMap) getMapObject(mName,mType);
			count = rM.countRetcodes();
			return new Integer(count);
		}
		// Any other type, including "", gives zero.
		return new Integer(0);
	}

	// action codes used below: 1 add, 2 delete, 3 edit
	public void generateDelivery(ConfigValues subCmdCfg){
		Vector delMaps ;
		// Emits commands in a fixed order: deletions of vanished maps, then per-type type changes
		// and edits for the maps in _backup, and creations last. A map whose type changed is
		// deleted before it is created again.
		delMaps = this.getDeletedMaps();
		int s = delMaps.size();
		Vector newMaps = new Vector();
		newMaps = getNewMaps();
		int ns = newMaps.size();
		// Each delete is a bare "map" command carrying only MAPNAME, with action 2.
		for(int i = 0; i < s; i ++){
			CmdValues subcmd = new CmdValues("map");
			subcmd.addValue("MAPNAME",delMaps.elementAt(i).toString());
			subcmd.setAction(2);
			subCmdCfg.addCmdValues(subcmd);
		}
		
		String[] m_map ;
		//get cookie maps
		m_map = _backup.getMapNames("cookie");
		cookieMap cmOld,cmNew;
		headerMap hmOld,hmNew;
		urlMap umOld,umNew;
		retcodeMap rmOld,rmNew;
		CmdValues modCmdVal;
		for(int i=0;i<m_map.length;i++){
			// The name is still present but no longer under this type. For example, backup
			// "M1-cookie" and current "M1-url" give a delete here, and getNewMaps then lists M1
			// for creation.
			if(!getMapType(m_map[i]).equals("cookie") && !delMaps.contains(m_map[i])){
				CmdValues subcmd = new CmdValues ("map");
				subcmd.addValue("MAPNAME",m_map[i]);
				subcmd.setAction(2);
				subCmdCfg.addCmdValues(subcmd);
			}else{
				if(!delMaps.contains(m_map[i])){
					// The name kept its type, so the old and new maps are compared, and an edit
					// command is added only when they differ.
					cmOld = (cookieMap)_backup.getMapObject(m_map[i],"cookie");
					cmNew = (cookieMap)this.getMapObject(m_map[i],"cookie");
		    		modCmdVal = getMapEditCmds(cmOld, cmNew);
		    		if(modCmdVal != null)
		    			subCmdCfg.addCmdValues(modCmdVal);
				}
			}
		}
		
		//get header match maps
		m_map = _backup.getMapNames("header");
		for(int i=0;i<m_map.length;i++){
			if(!getMapType(m_map[i]).equals("header") && !delMaps.contains(m_map[i])){
				CmdValues subcmd = new CmdValues ("map");
				subcmd.addValue("MAPNAME",m_map[i]);
				subcmd.setAction(2);
				subCmdCfg.addCmdValues(subcmd);
			}else{
				if(!delMaps.contains(m_map[i])){
					hmOld = (headerMap)_backup.getMapObject(m_map[i],"header");
					hmNew = (headerMap)this.getMapObject(m_map[i],"header");
		    		modCmdVal = getMapEditCmds(hmOld, hmNew);
		    		if(modCmdVal != null)
		    			subCmdCfg.addCmdValues(modCmdVal);
				}
			}
		}
		//get url maps
		m_map = _backup.getMapNames("url");
		for(int i=0;i<m_map.length;i++){
			if(!getMapType(m_map[i]).equals("url") && !delMaps.contains(m_map[i])){
				CmdValues subcmd = new CmdValues ("map");
				subcmd.addValue("MAPNAME",m_map[i]);
				subcmd.setAction(2);
				subCmdCfg.addCmdValues(subcmd);
			}else{
				if(!delMaps.contains(m_map[i])){
					umOld = (urlMap)_backup.getMapObject(m_map[i],"url");
					umNew = (urlMap)this.getMapObject(m_map[i],"url");
		    		modCmdVal = getMapEditCmds(umOld, umNew);
		    		if(modCmdVal != null)
		    			subCmdCfg.addCmdValues(modCmdVal);
				}
			}
		}
		//get retcode Maps
		m_map = _backup.getMapNames("retcode");
		for(int i=0;i<m_map.length;i++){
			if(!getMapType(m_map[i]).equals("retcode") && !delMaps.contains(m_map[i])){
				CmdValues subcmd = new CmdValues ("map");
				subcmd.addValue("MAPNAME",m_map[i]);
				subcmd.setAction(2);
				subCmdCfg.addCmdValues(subcmd);
			}else{
				// The extra existence check keeps getMapObject from creating an empty retcode map
				// in this model during the comparison.
				if(!delMaps.contains(m_map[i]) && isMapExist(m_map[i],"retcode")){
					rmOld = (retcodeMap)_backup.getMapObject(m_map[i],"retcode");
					rmNew = (retcodeMap)this.getMapObject(m_map[i],"retcode");
		    		modCmdVal = getMapEditCmds(rmOld, rmNew);
		    		if(modCmdVal != null)
		    			subCmdCfg.addCmdValues(modCmdVal);
				}
			}
		}
		
		//get Create Maps
		String mn, mt;
		// getMapType picks the type of each new name, so the create command carries the current
		// map's contents.
		for(int j = 0; j < ns; j++){
			 mn = newMaps.elementAt(j).toString();
			 mt = getMapType(mn);

			 subCmdCfg.addCmdValues(getMapCreateCmds(mn,mt));

		}
		
	}

	private CmdValues getMapEditCmds(cookieMap cmOld, cookieMap cmNew) {
		CmdValues mapcmd;
		ConfigValues subMapCfg;
		CmdValues cmco,cmcc,cmcn;
		String OkeyName,NkeyName,OkeyValue,NkeyValue;
		// Both enumerations are taken before the comparison, and Hashtable.equals compares all
		// mappings, so identical cookie tables return null and produce no edit.
		Hashtable ceOld = cmOld.getcookieExpression();
		Hashtable ceNew = cmNew.getcookieExpression();
		Enumeration nOld = ceOld.keys();
		Enumeration nNew = ceNew.keys();
		if(!(ceOld.equals(ceNew))){
			subMapCfg = new ConfigValues();
//		---------------set at the map level---------
			mapcmd = new CmdValues("map");
			mapcmd.addValue("MAPNAME", cmNew.getName());
			mapcmd.addValue("MAPTYPE","cookie");
			// The edit command carries MAPNAME and MAPTYPE with action 3, and its
			// sub-configuration receives one match command per difference found below.
			mapcmd.setAction(3);
			mapcmd.setModeCmdsValues(subMapCfg);
//		--------------------Get Deleted cookie Expressions----------
				while(nOld.hasMoreElements()){
					OkeyName = (String)nOld.nextElement();
					// Names only in the old table are deleted with their old value; the fixed
					// keywords go in as key-value pairs alongside COOKIE-NAME and COOKIE-VALUE.
					if(!ceNew.containsKey(OkeyName)){
						OkeyValue = (String)ceOld.get(OkeyName);
						cmco = new CmdValues("match");
						cmco.addValue("protocol","protocol");
						cmco.addValue("http","http");
						cmco.addValue("cookie","cookie");
						cmco.addValue("COOKIE-NAME",OkeyName);
						cmco.addValue("cookie-value","cookie-value");
						cmco.addValue("COOKIE-VALUE",OkeyValue);
						cmco.setAction(2);
						subMapCfg.addCmdValues(cmco);
					}
				}
		//--------------------------Get New Cookie Expressions------------------------------------
				while(nNew.hasMoreElements()){
					NkeyName = (String)nNew.nextElement();
					// Names only in the new table are added with action 1.
					if(!ceOld.containsKey(NkeyName)){
						NkeyValue =(String)ceNew.get(NkeyName);
						cmcn = new CmdValues("match");
						cmcn.addValue("protocol","protocol");
						cmcn.addValue("http","http");
						cmcn.addValue("cookie","cookie");
						cmcn.addValue("COOKIE-NAME",NkeyName);
						cmcn.addValue("cookie-value","cookie-value");
						cmcn.addValue("COOKIE-VALUE",NkeyValue);
						cmcn.setAction(1);
						subMapCfg.addCmdValues(cmcn);
					}
				}
		//----------------------Get modified Cookie expressions-----------------------
					nNew = ceNew.keys();
					String a,b;
					while(nNew.hasMoreElements()){
						NkeyName = (String)nNew.nextElement();
						// A name in both tables whose value changed is re-sent as an add carrying
						// the new value, not as an edit.
						if(ceOld.containsKey(NkeyName)){
							a = (String)ceOld.get(NkeyName);
							b = (String)ceNew.get(NkeyName);
							if(!(a.equals(b))){
								NkeyValue = (String)ceNew.get(NkeyName);
								cmcc = new CmdValues("match");
								cmcc.addValue("protocol","protocol");
								cmcc.addValue("http","http");
								cmcc.addValue("cookie","cookie");
								cmcc.addValue("COOKIE-NAME",NkeyName);
								cmcc.addValue("cookie-value","cookie-value");
								cmcc.addValue("COOKIE-VALUE",NkeyValue);
								cmcc.setAction(1);
								subMapCfg.addCmdValues(cmcc);
							}
						}
					}
					return mapcmd;
				}
		return null;
	}
	//------------------HEADER MAP CONFIGURATIONS------------------
	private CmdValues getMapEditCmds(headerMap hmOld, headerMap hmNew) {
		CmdValues mapcmd;
		ConfigValues subMapCfg;
		CmdValues cmco,cmcc,cmcn;
		String OkeyName,NkeyName,OkeyValue,NkeyValue;
		// Compares the match table and the insert table separately; the map-level edit is built if
		// either differs, and each section runs only when its own table changed.
		Hashtable heOld = hmOld.getheaderTable();
		Hashtable heNew = hmNew.getheaderTable();
		Enumeration nOld = heOld.keys();
		Enumeration nNew = heNew.keys();

		Hashtable inOld = hmOld.getInsertTable();
		Hashtable inNew = hmNew.getInsertTable();
		Enumeration enOld = inOld.keys();
		Enumeration enNew = inNew.keys();
		if(!(heOld.equals(heNew)) || !(inOld.equals(inNew))){
			subMapCfg = new ConfigValues();
//		---------------set at the map level---------------
			mapcmd = new CmdValues("map");
			mapcmd.addValue("MAPNAME", hmNew.getName());
			mapcmd.addValue("MAPTYPE","header");
			mapcmd.setAction(3);
			mapcmd.setModeCmdsValues(subMapCfg);
//		--------------------Get Deleted header----------
			if(!(heOld.equals(heNew))){
				// Deleted, new and changed header matches follow the cookie pattern, using SHN and
				// HEXP as the variable parameters.
				while(nOld.hasMoreElements()){
					OkeyName = (String)nOld.nextElement();
					if(!heNew.containsKey(OkeyName)){
						OkeyValue = (String)heOld.get(OkeyName);
						cmco = new CmdValues("match");
						cmco.addValue("protocol","protocol");
						cmco.addValue("http","http");
						cmco.addValue("header","header");
						cmco.addValue("SHN",OkeyName);
						cmco.addValue("header-value","header-value");
						cmco.addValue("HEXP",OkeyValue);
						cmco.setAction(2);
						subMapCfg.addCmdValues(cmco);
					}
				}
		//--------------------------Get New header------------------------------------
				while(nNew.hasMoreElements()){
					NkeyName = (String)nNew.nextElement();
					if(!heOld.containsKey(NkeyName)){
						NkeyValue =(String)heNew.get(NkeyName);
						cmcn = new CmdValues("match");
						cmcn.addValue("protocol","protocol");
						cmcn.addValue("http","http");
						cmcn.addValue("header","header");
						cmcn.addValue("SHN",NkeyName);
						cmcn.addValue("header-value","header-value");
						cmcn.addValue("HEXP",NkeyValue);
						cmcn.setAction(1);
						subMapCfg.addCmdValues(cmcn);
					}
				}
		//----------------------Get modified header-----------------------
					nNew = heNew.keys();
					String a,b;
					while(nNew.hasMoreElements()){
						NkeyName = (String)nNew.nextElement();
						if(heOld.containsKey(NkeyName)){
							a = (String)heOld.get(NkeyName);
							b = (String)heNew.get(NkeyName);
							if(!(a.equals(b))){
								NkeyValue = (String)heNew.get(NkeyName);
								cmcc = new CmdValues("match");
								cmcc.addValue("protocol","protocol");
								cmcc.addValue("http","http");
								cmcc.addValue("header","header");
								cmcc.addValue("SHN",NkeyName);
								cmcc.addValue("header-value","header-value");
								cmcc.addValue("HEXP",NkeyValue);
								cmcc.setAction(1);
								subMapCfg.addCmdValues(cmcc);
							}
						}
					}
				}
			//----------------------Get deleted INSERT header-----------------------
			if(!(inOld.equals(inNew))){
					// Insert differences produce "insert" sub-commands keyed by ISHN and IHEXP,
					// with action 2 for removed names and 1 for new or changed ones.
					while(enOld.hasMoreElements()){
						OkeyName = (String)enOld.nextElement();
						if(!inNew.containsKey(OkeyName)){
							OkeyValue = (String)inOld.get(OkeyName);
							cmco = new CmdValues("insert");
							cmco.addValue("protocol","protocol");
							cmco.addValue("http","http");
							cmco.addValue("header","header");
							cmco.addValue("ISHN",OkeyName);
							cmco.addValue("header-value","header-value");
							cmco.addValue("IHEXP",OkeyValue);
							cmco.setAction(2);
							subMapCfg.addCmdValues(cmco);
						}
					}
			//--------------------------Get New INSERT header------------------------------------
						while(enNew.hasMoreElements()){
							NkeyName = (String)enNew.nextElement();
							if(!inOld.containsKey(NkeyName)){
								NkeyValue =(String)inNew.get(NkeyName);
								cmcn = new CmdValues("insert");
								cmcn.addValue("protocol","protocol");
								cmcn.addValue("http","http");
								cmcn.addValue("header","header");
								cmcn.addValue("ISHN",NkeyName);
								cmcn.addValue("header-value","header-value");
								cmcn.addValue("IHEXP",NkeyValue);
								cmcn.setAction(1);
								subMapCfg.addCmdValues(cmcn);
							}
						}
				//----------------------Get modified insert-----------------------
							enNew = inNew.keys();
							String a,b;
							while(enNew.hasMoreElements()){
								NkeyName = (String)enNew.nextElement();
								if(inOld.containsKey(NkeyName)){
									a = (String)inOld.get(NkeyName);
									b = (String)inNew.get(NkeyName);
									if(!(a.equals(b))){
										NkeyValue = (String)inNew.get(NkeyName);
										cmcc = new CmdValues("insert");
										cmcc.addValue("protocol","protocol");
										cmcc.addValue("http","http");
										cmcc.addValue("header","header");
										cmcc.addValue("ISHN",NkeyName);
										cmcc.addValue("header-value","header-value");
										cmcc.addValue("IHEXP",NkeyValue);
										cmcc.setAction(1);
										subMapCfg.addCmdValues(cmcc);
									}
								}
							}
						}
					return mapcmd;
				}
		return null;
	}
	
	//-------------------------URL MAP CONFIGURATIONS----------
	private CmdValues getMapEditCmds(urlMap umOld, urlMap umNew) {
		Iterator imOld, iuOld, imNew, iuNew;
		CmdValues mapcmd;
		ConfigValues subMapCfg;
		// Compares the method and URL lists with ArrayList.equals and then tests membership, so
		// each entry absent from the other side yields a delete or an add.
		ArrayList oMw = umOld.getmethodWord();
		ArrayList oUw = umOld.geturlWord();
		imOld = oMw.iterator();
		iuOld = oUw.iterator();

		ArrayList nMw = umNew.getmethodWord();
		ArrayList nUw = umNew.geturlWord();
		imNew = nMw.iterator();
		iuNew = nUw.iterator();
		CmdValues umc;
		String dmexp;
		String duexp;
		String nmexp;
		String nuexp;
		if(!(umOld.getmethodWord().equals(umNew.getmethodWord())) || !(umOld.geturlWord().equals(umNew.geturlWord()))){
			subMapCfg = new ConfigValues();
//		---------------set at the map level---------------
			mapcmd = new CmdValues("map");
			mapcmd.addValue("MAPNAME", umNew.getName());
			mapcmd.addValue("MAPTYPE","url");
			mapcmd.setAction(3);
			mapcmd.setModeCmdsValues(subMapCfg);
//		--------------------Get Deleted method/url----------
				while(imOld.hasNext()){
					dmexp = (String)imOld.next();
					if(!nMw.contains(dmexp)){

			 			umc = new CmdValues("match");
						umc.addValue("protocol","protocol");
						umc.addValue("http","http");
						umc.addValue("MC","method");
						// A stored method entry splits at its last hyphen, for example "/a-b-GET"
						// gives MT "GET" and URLWORD "/a-b".
						umc.addValue("MT",dmexp.substring(dmexp.lastIndexOf('-')+1,dmexp.length()));
						umc.addValue("url","url");
						umc.addValue("URLWORD",dmexp.substring(0,dmexp.lastIndexOf('-')));
						umc.setAction(2);
						subMapCfg.addCmdValues(umc);
					}
				}

				while(iuOld.hasNext()){
					duexp = (String)iuOld.next();

					if(!nUw.contains(duexp)){

			 			umc = new CmdValues("match");
						umc.addValue("protocol","protocol");
						umc.addValue("http","http");
						umc.addValue("MC","url");
						umc.addValue("URLWORD",duexp);
						umc.setAction(2);
						subMapCfg.addCmdValues(umc);

					}
				}
//		--------------------------Get New method/url------------------------------------
				while(imNew.hasNext()){
					nmexp = (String)imNew.next();
					if(!oMw.contains(nmexp)){

			 			umc = new CmdValues("match");
						umc.addValue("protocol","protocol");
						umc.addValue("http","http");
						umc.addValue("MC","method");
						umc.addValue("MT",nmexp.substring(nmexp.lastIndexOf('-')+1,nmexp.length()));
						umc.addValue("url","url");
						umc.addValue("URLWORD",nmexp.substring(0,nmexp.lastIndexOf('-')));
						umc.setAction(1);
						subMapCfg.addCmdValues(umc);
					}
				}
				while(iuNew.hasNext()){
					nuexp = (String)iuNew.next();
					if(!oUw.contains(nuexp)){
			 			umc = new CmdValues("match");
						umc.addValue("protocol","protocol");
						umc.addValue("http","http");
						umc.addValue("MC","url");
						umc.addValue("URLWORD",nuexp);
						umc.setAction(1);
						subMapCfg.addCmdValues(umc);
					}
				}
			return mapcmd;
		}
		return null;

	}

	
	//-------------------------RETCODE MAP CONFIGURATIONS----------


	private CmdValues getMapEditCmds(retcodeMap rmOld, retcodeMap rmNew) {
		CmdValues mapcmd;
		ConfigValues subMapCfg;
		CmdValues rmc;
		String delKey;
		Hashtable rct,oAt=rmOld.getactionTable();
		Hashtable nAt = rmNew.getactionTable();
                String newKey;
		Enumeration rot, rnt;
		retcodeMap.action ra;
		rot = oAt.keys();
		rnt = nAt.keys();
		// Retcode tables are compared by key "low?high" and by the action objects' equals method.
		if(!(oAt.equals(nAt))){
			subMapCfg = new ConfigValues();
//		---------------set at the map level---------------
			mapcmd = new CmdValues("map");
			mapcmd.addValue("MAPNAME", rmNew.getName());
			mapcmd.addValue("MAPTYPE","retcode");
			mapcmd.setAction(3);
			mapcmd.setModeCmdsValues(subMapCfg);

				while(rot.hasMoreElements()){
					delKey = (String)rot.nextElement();
					if(!nAt.containsKey(delKey)){
						rmc = new CmdValues("match");
						rmc.addValue("protocol","protocol");
						rmc.addValue("http","http");
						rmc.addValue("retcode","retcode");
						// The key splits at its first '?', for example "200?299" gives LRET "200"
						// and HRET "299"; the '?' checks in checkCondition and checkName keep this
						// split unambiguous.
						rmc.addValue("LRET",delKey.substring(0,delKey.indexOf("?")));
						rmc.addValue("HRET",delKey.substring(delKey.indexOf("?")+1,delKey.length()));
						rmc.setAction(2);
						subMapCfg.addCmdValues(rmc);
					}
				}
			
				while(rnt.hasMoreElements()){
					newKey = (String)rnt.nextElement();
					rct = rmNew.getactionTable();
					if(!oAt.containsKey(newKey)){

						rmc = new CmdValues("match");
						rmc.addValue("match","match");
						rmc.addValue("protocol","protocol");
						rmc.addValue("http","http");
						rmc.addValue("retcode","retcode");
						rmc.addValue("LRET",newKey.substring(0,newKey.indexOf("?")));
						rmc.addValue("HRET",newKey.substring(newKey.indexOf("?")+1,newKey.length()));
						rmc.addValue("action","action");
						ra = (retcodeMap.action) rct.get(newKey);
						String act = ra.getaction();
						rmc.addValue("ATY",act);
						// For the "count" action only ATY is sent. Any other action adds RCI, and
						// reset and WAT follow only when getreset is true.
						if(!act.equals("count")){
							rmc.addValue("RCI",ra.getinstances());
							if(ra.getreset()){
								rmc.addValue("reset","reset");
								rmc.addValue("WAT",ra.getresetTime());
							}
						}
						rmc.setAction(1);
						subMapCfg.addCmdValues(rmc);
					}
				}
				rnt = nAt.keys();
				while(rnt.hasMoreElements()){
					newKey = (String)rnt.nextElement();
					rct = rmNew.getactionTable();
					if(oAt.containsKey(newKey)){
						retcodeMap.action a = (retcodeMap.action)oAt.get(newKey);
						retcodeMap.action b = (retcodeMap.action)nAt.get(newKey);
						// A changed range is sent as an add (action 1) with the complete new
						// action parameters.
						if(!(a.equals(b))){
							rmc = new CmdValues("match");
							rmc.addValue("match","match");
							rmc.addValue("protocol","protocol");
							rmc.addValue("http","http");
							rmc.addValue("retcode","retcode");
							rmc.addValue("LRET",newKey.substring(0,newKey.indexOf("?")));
							rmc.addValue("HRET",newKey.substring(newKey.indexOf("?")+1,newKey.length()));
							rmc.addValue("action","action");
							ra = (retcodeMap.action) rct.get(newKey);
							String act = ra.getaction();
							rmc.addValue("ATY",act);
							if(!act.equals("count")){
								rmc.addValue("RCI",ra.getinstances());
								if(ra.getreset()){
									rmc.addValue("reset","reset");
									rmc.addValue("WAT",ra.getresetTime());
								}
							}
							rmc.setAction(1);
							subMapCfg.addCmdValues(rmc);
						}
					}
				}
			return mapcmd;
		}
		return null;
	}
	//---------------------------- RETURN MAP CREATE CMDS-----------------------
	private CmdValues getMapCreateCmds(String mapName, String mapType){
		CmdValues cmc, mapcmd;
		ConfigValues subMapCfg;

		// The create command has action 1 and is built from allMaps by name and type. A type
		// outside the four known ones yields a map command with only MAPNAME and no sub-commands.
		mapcmd = new CmdValues("map");
		subMapCfg = new ConfigValues();
		mapcmd.addValue("MAPNAME", mapName);
		mapcmd.setAction(1);
		mapcmd.setModeCmdsValues(subMapCfg);
		if(mapType.equals("cookie")){
			mapcmd.addValue("MAPTYPE", "cookie");
			cookieMap cM = (cookieMap)allMaps.get(mapName+"-"+mapType);
			Hashtable ct = cM.getcookieExpression();
			Enumeration names;
			String cn, ce;
			for(names = ct.keys(); names.hasMoreElements();){

				cn = (String)names.nextElement();
				ce = (String)ct.get(cn);

				cmc = new CmdValues("match");
				cmc.addValue("protocol","protocol");
				cmc.addValue("http","http");
				cmc.addValue("cookie","cookie");
				cmc.addValue("COOKIE-NAME",cn);
				cmc.addValue("cookie-value","cookie-value");
				cmc.addValue("COOKIE-VALUE",ce);
				cmc.setAction(1);
				subMapCfg.addCmdValues(cmc);
			}
		}else if(mapType.equals("header")){
			mapcmd.addValue("MAPTYPE", "header");
			headerMap hM = (headerMap)allMaps.get(mapName+"-"+mapType);
			Hashtable ht, it;
			ht = new Hashtable();
			it = new Hashtable();
			ht = hM.getheaderTable();
			it = hM.getInsertTable();
			Enumeration names;
			String hn,hv;
			for(names = ht.keys();names.hasMoreElements();){
				hn = (String)names.nextElement();
                 hv = (String)ht.get(hn);

                 cmc = new CmdValues("match");
                 cmc.addValue("protocol","protocol");
                 cmc.addValue("http","http");
                 cmc.addValue("header","header");
                 cmc.addValue("SHN",hn);
                 cmc.addValue("header-value","header-value");
                 cmc.addValue("HEXP",hv);
                 cmc.setAction(1);
                 subMapCfg.addCmdValues(cmc);
			}
			for(names = it.keys();names.hasMoreElements();){
				hn = (String)names.nextElement();
				hv = (String)it.get(hn);

				cmc = new CmdValues("insert");
				cmc.addValue("protocol","protocol");
				cmc.addValue("http","http");
				cmc.addValue("header","header");
				cmc.addValue("ISHN",hn);
				cmc.addValue("header-value","header-value");
				cmc.addValue("IHEXP",hv);
				cmc.setAction(1);
				subMapCfg.addCmdValues(cmc);
			}
		}else if(mapType.equals("url")){
			mapcmd.addValue("MAPTYPE", "url");
			urlMap uM = (urlMap)allMaps.get(mapName+"-"+mapType);
			ArrayList w;
			w= uM.geturlWord();
			w= uM.getmethodWord();
			// URL words are emitted before method entries; each list is skipped when null or
			// empty.
			if(uM.geturlWord() != null && uM.geturlWord().size()!=0){
				for(Iterator alit=uM.geturlWord().iterator();alit.hasNext();){
					cmc = new CmdValues("match");
					cmc.addValue("protocol","protocol");
					cmc.addValue("http","http");
					cmc.addValue("MC","url");
					cmc.addValue("URLWORD",(String)alit.next());
					cmc.setAction(1);
					subMapCfg.addCmdValues(cmc);
				}
			}if(uM.getmethodWord() != null && uM.getmethodWord().size() !=0 ){
				String z;
				for(Iterator alit=uM.getmethodWord().iterator();alit.hasNext();){
					z = (String)alit.next();

					cmc = new CmdValues("match");
					cmc.addValue("protocol","protocol");
					cmc.addValue("http","http");
					cmc.addValue("MC","method");
					// Splits each stored "word-method" entry at its last hyphen, as the edit path
					// does.
					cmc.addValue("MT",z.substring(z.lastIndexOf('-')+1,z.length()));
					cmc.addValue("url","url");
					cmc.addValue("URLWORD",z.substring(0,z.lastIndexOf('-')));
					cmc.setAction(1);
					subMapCfg.addCmdValues(cmc);
				}
			}
		}else if(mapType.equals("retcode")){
			mapcmd.addValue("MAPTYPE", "retcode");
			mapcmd.setModeCmdsValues(subMapCfg);
			retcodeMap rM = (retcodeMap)allMaps.get(mapName+"-"+mapType);
			Hashtable ract = rM.getactionTable();
            retcodeMap.action ra;
			Enumeration names;
			String lh, act;
			for(names = ract.keys();names.hasMoreElements();){
				cmc = new CmdValues("match");
				cmc.addValue("match","match");
				cmc.addValue("protocol","protocol");
				cmc.addValue("http","http");
				cmc.addValue("retcode","retcode");
				lh = (String)names.nextElement();
				cmc.addValue("LRET",lh.substring(0,lh.indexOf("?")));
				cmc.addValue("HRET",lh.substring(lh.indexOf("?")+1,lh.length()));
				cmc.addValue("action","action");
				ra = (retcodeMap.action) ract.get(lh);
				act = ra.getaction();
				cmc.addValue("ATY",act);
				// Same optional parameters as for retcode edits: RCI for any action except
				// "count", and reset with WAT only when reset is set.
				if(!act.equals("count")){
					cmc.addValue("RCI",ra.getinstances());
					if(ra.getreset()){
						cmc.addValue("reset","reset");
						cmc.addValue("WAT",ra.getresetTime());
					}
				}
					cmc.setAction(1);
					subMapCfg.addCmdValues(cmc);
			}
		}
		return mapcmd;
	}
	
	// ----maps in the backup that are no longer in allMaps are to be deleted--------

	private Vector getDeletedMaps() {
		String[] old;
		int i = 0;
		// A backup name counts as deleted when its name plus current type is not in allMaps; for a
		// name gone from this model, getMapType returns "" and the key "NAME-" never matches.
		old = _backup.getMapNames();
		Vector delMaps = new Vector();
		for(i =0; i<old.length;i++){
			if(!allMaps.containsKey(old[i]+"-"+getMapType(old[i]))){
				delMaps.add(old[i]);
			}
		}
		return delMaps;
	}

	//	-------------maps not present in the backup------------
	private Vector getNewMaps() {
		String newMap[];
		int i = 0;
		Vector newMaps = new Vector();
		// A current name is new when its name plus current type is absent from the backup, which
		// also covers names whose type changed.
		newMap = getMapNames();
		for(i = 0; i < newMap.length; i++){
			if(!_backup.allMaps.containsKey(newMap[i]+"-"+getMapType(newMap[i]))){
				newMaps.add(newMap[i]);
			}
		}
		return newMaps;

	}
	//------------------to check if the name consists only of spaces, quotes or backticks
	public boolean isOnlySpace(String text){
		boolean allChars = true;
		// True when every character is a double quote, space, single quote or backtick; an empty
		// string also gives true because the loop never runs.
		char[] chars = text.toCharArray();
		for(int j=0; j< chars.length; j++) {
			if(!(chars[j]== '"' || chars[j] == ' ' || chars[j] == '\'' || chars[j] == '`')) {
				allChars=false;
				break;
			}
		}
		return allChars;
	}

	
// ---------------------------check the name of the map---- 
	public void checkName(String mapName) throws DiceException {
		 // The checks run in order, so the first failing rule decides the message: required, not
		 // only filler characters, at most 15 characters, no spaces, no '?', and not already
		 // taken.
		 if (mapName==null || mapName.equals("")){
            throw new DiceException("Please enter a Map Name");
        }
        else if(isOnlySpace(mapName)){
            throw new DiceException("Invalid Map Name");        
        }
        else if((mapName.length())>15){         
             throw new DiceException("Map name too long ; Map name is limited to 15 Characters");
        }else if(mapName.indexOf(' ')!= -1){
            throw new DiceException("Map name cannot contain Empty spaces");
        }else if(mapName.indexOf('?')!= -1){
            throw new DiceException("Map name cannot contain '?'");
        }else if(allMaps.containsKey(mapName.toUpperCase()+"-"+getMapType(mapName.toUpperCase()))){
        	throw new DiceException("Please choose a different Map name; "+mapName.toUpperCase()+" already exisits.");
        }
	}
// ---------------to check the count of the conditions ----

	public void checkConditionCount(String mapName, String type) throws DiceException{
		
		if(type.equals("cookie")){
			// Checks room for one more condition: with 5 cookie conditions already stored, 5 + 1 >
			// 5 throws. Types not listed, such as retcode, are not limited here.
			int mcc = (new Integer(countMatchConditions(mapName,"cookie").toString())).intValue();
			if((mcc + 1) > 5){
                            throw new DiceException("Too many Cooke match conditions ; Only 5 Cookie match conditions per map are allowed");
                            }
		}else if(type.equals("header")){
			int mcc = (new Integer(countMatchConditions(mapName,"header").toString())).intValue();
			if((mcc+1) > 5){
                            // The message depends on isCSM4_1_FeaturesSupported because the header
                            // count then includes insert conditions.
                            if (_sysModel.isCSM4_1_FeaturesSupported())
                                throw new DiceException("Too many Match conditions ; Sum of the number of Match and Insert conditions per map should be less than or equal to 5");
                            else
                                throw new DiceException("Too many Header match conditions ; Only 5 Header match conditions per map are allowed");
                            }
			}else if(type.equals("insert")){
				int mcc = (new Integer(countMatchConditions(mapName,"insert").toString())).intValue();
				if((mcc+1) > 5){
                                    throw new DiceException("Too many Match conditions ; Sum of the number of Match and Insert conditions per map should be less than or equal to 5");}
		}else if(type.equals("url")){
			int mcc = (new Integer(countMatchConditions(mapName,"url").toString())).intValue();
			if((mcc+1) > 1023){
                            throw new DiceException("Too many URL match conditions ; Only 1023 Url match conditions per map are allowed");}
		}
	}
	
// -------------to check if the expression all right

public void checkCondition(String name, String value,String type) throws DiceException{
		// Null name or value is treated as empty. '@' and '?' are rejected in both for every type,
		// and the type-specific rules follow.
		if(name == null){name ="";}
		if(value == null){value="";}
		if((name.indexOf('@')!= -1)){
        	throw new DiceException("Invalid input '@' ; Match Condition name/value cannot containt '@'");
        }
        if((value.indexOf('@')!= -1)){
        	throw new DiceException("Invalid input '@' ; Match Condition name/value cannot containt '@'");
        }
        if((name.indexOf('?')!= -1)){
        	throw new DiceException("Invalid input '?' ; Match Condition name/value cannot containt '?'");
        }
        if((value.indexOf('?')!= -1)){

        	throw new DiceException("Invalid input '?' ; Match Condition name/value cannot containt '?'");
        }
        // For url, the URL expression is required and the method name is optional. The limits are
        // at most 15 characters for the method and 255 for the URL, with no spaces in either.
        if(type.equals("url")){
	        if(name.equals("")&& value.equals("")){
	        	throw new DiceException("Both Method Expression and URL Expression cannot be empty;Please enter Method Expression (1-15 characters) and URL Expression (1-255 characters) or only URL Expression");
	        }else if(value.equals("")){
                    throw new DiceException("Please enter URL Expression to match; URL Expression is limited to 255 characters");
	        }else{
                    if(name.indexOf(' ') != -1){
                    	throw new DiceException("Method Expression cannot contain Empty Spaces");
                    }else if(value.indexOf(' ') != -1){
        				throw new DiceException("URL Expression cannot contain Empty Spaces");
        	        }else if(name.length()>15){
        				throw new DiceException("Method Expression too long ; Method Expression is limited to 15 characters");
        	        }else if(value.length()>255){
        				throw new DiceException("URL Expression too long ; URL Expression is limited to 255 characters");
        	        }
        		}
        	}else if(type.equals("cookie")){
        		// Cookie name and value are both required, with no spaces, at most 63 characters
        		// for the name and 255 for the value.
        		if(name.equals("")){
                    throw new DiceException("Please enter Cookie name ; Cookie name is limited to 63 characters");
                        }else if(value.equals("")){
                            throw new DiceException("Please enter Cookie Value ; Cookie value is limited to 255 characters");
                        }else{
                                if(name.indexOf(' ') != -1)
                                    throw new DiceException("Cookie name cannot contain empty spaces");
                                if(value.indexOf(' ') != -1)
                                    throw new DiceException("Cookie value cannot contain empty spaces");
                                if(name.length()>63)
                                    throw new DiceException("Cookie name too long ; Cookie name is limited to 63 characters");
                                else if(value.length()>255)
                                    throw new DiceException("Cookie value too long ; Cookie value is limited to 255 characters");
        		}
        	}else if(type.equals("header")){
        		// Header name and value are both required, with no spaces, at most 63 characters
        		// for the name and 127 for the value.
        		if(name.equals("")){
        			throw new DiceException("Please enter Header name ; Header name is limited to 63 characters");}
        		else if(value.equals("")){
        			throw new DiceException("Please enter Header Value ; Header value is limited to 127 characters");}
        		else{
                        if(name.indexOf(' ') != -1)
                            throw new DiceException("Header name cannot contain empty spaces");
                        if(value.indexOf(' ') != -1)
                            throw new DiceException("Header value cannot contain empty spaces");

        			if(name.length() > 63)
                                    throw new DiceException("Header name too long ; Header name is limited to 63 characters");
        			else if(value.length() > 127)
                                     throw new DiceException("Header value too long ; Header value is limited to 127 characters");
        		}
        	}
        }
        //----------------------Add MAPS----------------------------------------------------------------
//	----------RETCODE MAPS----------------

    public void addMap(retcodeMap rm, String name){
    	
    	// Stores the given map under name plus type as is, replacing any map already under that
    	// key; the name is not validated or upper-cased here.
    	allMaps.put(name+"-"+"retcode",rm);
    }
    
//	----------COOKIES----------------
    public void addMap(cookieMap cm, String name){
    	
    	allMaps.put(name+"-"+"cookie",cm);
    }
    
//	----------HEADER ----------------    
    public void addMap(headerMap hm, String name){
    	
    	allMaps.put(name+"-"+"header", hm);
    }
    
//	----------URL ----------------    
    public void addMap(urlMap um, String name){
    	
    	allMaps.put(name+"-"+"url", um);
    }   
    public void addMap(String mName, String mapType, ArrayList mw, ArrayList uw) throws DiceException{
    	
    	// Upper-cases the name, then gets or creates the url map; getMapObject has already stored
    	// it, so populate alone updates allMaps.
    	String mapName = mName.toUpperCase();
    	urlMap uM = (urlMap)getMapObject(mapName,mapType);
    	String mapKey = mapName+"-"+mapType;
    	uM.populate(mw, uw);
    }
    
    public void addMap(String mName, String mapType, Hashtable input) throws DiceException{
    	
    	// Runs a shorter name check than checkName on the upper-cased name and rejects a name
    	// already taken under this type; a type other than cookie, header or retcode passes and
    	// stores nothing.
    	String mapName = mName.toUpperCase();
    	cookieMap cM;
    	headerMap hM;
    	retcodeMap rM;
            if(mapName==null || mapName.equals("")){
                throw new DiceException("Please enter a Map Name");
            }
            else if((mapName.length())>15){
                throw new DiceException("Map name too long ; Map name is limited to 15 Characters");
            }else if(mapName.indexOf(' ')!= -1){
                throw new DiceException("Map name cannot contain Empty spaces");
            } else if(allMaps.containsKey(mapName+"-"+mapType)){
                    throw new DiceException("Please choose a different Map name; "+mapName+" already exisits.");
            }else{
    	if(mapType.equals("cookie")){

    		cM = (cookieMap)getMapObject(mapName, mapType);

    		String mapKey = mapName+"-"+mapType;
    		// The cookie map is rebuilt from the input table and replaces the placeholder that
    		// getMapObject stored.
    		cM = new cookieMap(mapName,input);
    		Hashtable z =  cM.getcookieExpression();
                String a;
    			for(Enumeration names=z.keys();names.hasMoreElements();){
                            a = (String)names.nextElement();
    			}
    		allMaps.put(mapKey, cM);
    		
    	}else if(mapType.equals("header")){

    		hM = (headerMap)getMapObject(mapName, mapType);

    		String mapKey = mapName+"-"+mapType;
    		// The header map gets both the name and the input table through this populate
    		// overload.
    		hM.populate(mapName, input);
    		allMaps.put(mapKey, hM);
    		
    	}else if(mapType.equals("retcode")){
    		Enumeration names = input.keys();
    		rM = (retcodeMap)getMapObject(mapName,mapType);
    		String mapKey = mapName+"-"+mapType;
    		String B = "";
    		String v = "";
    		String a = "";
            String r, w;
    		r = "";
            w= "";
    		// values have the form action[?instances[?_?reset?-?resetTime]]
    		while(names.hasMoreElements()){
                    B=(String)names.nextElement();
                    v= (String)input.get(B);
                    r = "";
                    w = "";
                    // Parses each value back from the getRetcodeConfig form. "log" alone gives
                    // only an action. "log?5" gives action "log" and RCI "5". "log?5?_?true?-?60"
                    // gives "log", "5" and "60".
                    if(v.indexOf("?")==-1){
                    	a=v;
                    }else if(v.indexOf("?_?")==-1){

                    	a=v.substring(0,v.indexOf("?"));
                    	r=v.substring(v.indexOf("?")+1,v.length());

                    }else{
                    	a=v.substring(0,v.indexOf("?"));
                    	r=v.substring(v.indexOf("?")+1,v.indexOf("?_?"));
                    	w=v.substring(v.indexOf("?-?")+3,v.length());
                    }
                    rM.popactionTable(B, a, r, w);
    		}
    		allMaps.put(mapKey, rM);

    	}
            }
    }

    //	--------------DELETE MAPS ------------------
	    
	public void deleteMap(String mapName, String mapType) throws DiceException{
		// The entry is removed first whatever happens next. The policy model, and for retcode maps
		// the server farm model, are then asked to drop their references, and any lookup failure
		// is ignored.
		allMaps.remove(mapName+"-"+mapType);
                try{
                    _pm = (PolicyModel)_device.lookupModel(PolicyModel.class);
                    _pm.removeMapIfDeleted(mapName, mapType);
                }catch(Exception ex){}
                if(mapType.equals("retcode")){
                    try {
                        _sfModel = (ServerFarmModel) _device.lookupModel( ServerFarmModel.class);
                        _sfModel.removeAsstforRCMap(mapName);
                    } catch (Exception ex) {}
                }
	}
	    
	public boolean isMapExist(String mapName, String mapType){
		// A pure lookup that never creates a map, unlike getMapObject.
		if((allMaps.get(mapName+"-"+mapType) == null)){
			return false;
		}else{
			return true;
		}
	}
	
	public SystemModel getSystemModel()
	{
		// The system model that init looked up; it is null before init has run.
		return _sysModel;
	}
}
