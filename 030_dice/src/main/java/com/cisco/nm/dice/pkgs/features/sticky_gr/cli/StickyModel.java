/*
 * Reads the device running configuration through one show-run request, turns each sticky command
 * into a Sticky object and stores it in the shared AbstractStickyModel collection. Callers then
 * change that collection with addSticky, editSticky and deleteSticky. generateDelivery compares it
 * with the data model's _backup snapshot and appends commands to the delivery list in three
 * passes: removals for deleted groups, full create commands for new groups, and attribute-level
 * changes for groups present in both. Deleted groups are read back from _hash, so a group that
 * disappears from the collection needs its object saved there first, which deleteSticky does. init
 * must run before any of this, because it fills the collection and marks both models CONSTRUCTED.
 */
package com.cisco.nm.dice.pkgs.features.sticky_gr.cli;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel;
import com.cisco.nm.dice.pkgs.features.sticky_gr.dm.AbstractStickyModel;
import com.cisco.nm.dice.pkgs.features.sticky_gr.dm.AddType;
import com.cisco.nm.dice.pkgs.features.sticky_gr.dm.SGType;
import com.cisco.nm.dice.pkgs.features.sticky_gr.dm.StaticSticky;
import com.cisco.nm.dice.pkgs.features.sticky_gr.dm.Sticky;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.ShowRunHttpRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

/**
 * StickyModel is responsible for handling the running-config configurations for
 * StickyGroup and generating the delivery commands for them.
 */

public class StickyModel extends ModelController implements
        ShowRunResponseHandlerIf, Serializable {
    /**
     * Transient, so this reference is left out when the model is serialized.
     */
    public transient StickyModel _backup;

    /**
     * Supplies the device software version. init waits for it to reach CONSTRUCTED before choosing
     * the CLI parser. Transient, so it is not serialized.
     */
    transient AbstractVersionModel _abstractVersionModel;

    /**
     * Shared data model for sticky groups. parse fills its collection, the add, edit and delete
     * methods change its _stickies map, and its _backup snapshot is the baseline that
     * generateDelivery diffs against.
     */
    public transient AbstractStickyModel _abstractStickyModel;

    /**
     * Keyed by group name. It holds each Sticky that deleteSticky removed, so generateDelivery can
     * still read that group's type and identifying keys after it is gone from the collection.
     * Entries are only ever put, never removed, so deleting the same name again overwrites the
     * saved object.
     */
    private Hashtable _hash = new Hashtable();

    /**
     * nofInitialRequests gives the no.of requests that you want to schedule to
     * the model.
     * 
     * @return int, no of requests to call
     */
    @Override
    protected int nofInitialRequests() {
        // Only one request is scheduled: the show-run request that init issues.
        return 1;
    }

    /**
     * This method is used to implement initial processing like sending requests
     * to the devices. This method gets called only if the model is being
     * retrieved
     * 
     * @exception Exception
     *                Thrown when there is error while parsing request.
     *  
     */
    public void init() throws Exception {
        /*
         * Determine which CLIParser should be used
         */
        _abstractVersionModel.waitForState(ModelState.CONSTRUCTED);
        // The parser is chosen from the IOS version, which is read only after the version model is
        // CONSTRUCTED. That is why the wait comes first.
        _device._dc.getCliContext().setCliParserInfo(
                _abstractVersionModel.getIosVersion());
        // Queues a show-run request with this object as the response handler, so accept receives
        // the parsed output. The 300 argument is passed through to the request unchanged.
        Request rr = _device._dc.enqRequest(new ShowRunHttpRequest(this, 300,
                this));
        // Blocks until the response has been handled, so the sticky collection is fully populated
        // before either model is marked CONSTRUCTED.
        rr.waitForCompletion();
        // The data model is marked constructed before this controller, so anything waiting on this
        // controller finds the collection already complete.
        _abstractStickyModel.changeState(ModelState.CONSTRUCTED);
        changeState(ModelState.CONSTRUCTED);
    }

    /**
     * Accepts the CmdValuesStream and reads the command values.
     * 
     * @param cvs
     *            contains the response values after parsing the CLI output.
     *  
     */
    public void accept(CmdValuesStream cvs) throws Exception {
        // Drains the stream until read returns null. Each command goes to parse in the order it
        // arrives.
        while (true) {
            CmdValues cv = cvs.read();
            if (cv == null) {
                break;
            }
            parse(cv);
        }
    }

    /**
     * Parse the CmdValues obtained, construct and populate the configurations
     * belonging to particular attributes.
     * 
     * @param cv
     *            contains the response values after parsing the CLI output.
     *  
     */
    void parse(CmdValues cv) throws Exception {
        // Stays null for commands that match no sticky variant below, and such commands are then
        // ignored.
        Sticky st = null;
        // The branches are tried in order, and the first key present decides the type. Each Sticky
        // is constructed from the string name plus a colon plus GROUP-NAME; for example, cookie
        // SESS in group G1 gives "SESS:G1".
        if (cv.getCmdName().equals("sticky") && cv.containsKey("COOKIE-NAME")) {

            String name = cv.getValue("COOKIE-NAME");
            st = new Sticky(name + ":" + cv.getValue("GROUP-NAME"));
            st.setType(SGType.http_cookie);

        } else if (cv.getCmdName().equals("sticky")
                && cv.containsKey("ip-netmask")) {

            // For ip-netmask the name part is the NM value, a dollar sign, then the AddType looked
            // up from the AddType value, so both the mask and the address type become part of the
            // constructed string.
            String name = cv.getValue("NM") + "$"
                    + AddType.lookupEnum(cv.getValue("AddType"));
            st = new Sticky(name + ":" + cv.getValue("GROUP-NAME"));
            st.setType(SGType.ip_netmask);

        } else if (cv.getCmdName().equals("sticky") && cv.containsKey("ssl")) {

            // Types with no per-entry name use a fixed word as the name part, here "ssl", giving
            // "ssl:G1" for group G1.
            String name = "ssl";
            st = new Sticky(name + ":" + cv.getValue("GROUP-NAME"));
            st.setType(SGType.ssl);

        } else if (cv.getCmdName().equals("sticky")
                && cv.containsKey("HEADER-NAME")) {

            String name = cv.getValue("HEADER-NAME");
            st = new Sticky(name + ":" + cv.getValue("GROUP-NAME"));
            st.setType(SGType.http_header);

        } else if (cv.getCmdName().equals("sticky")
                && cv.containsKey("http-content")) {

            String name = "http-content";
            st = new Sticky(name + ":" + cv.getValue("GROUP-NAME"));
            st.setType(SGType.http_content);

        } else if (cv.getCmdName().equals("sticky")
                && cv.containsKey("layer4-payload")) {

            String name = "layer4-payload";
            st = new Sticky(name + ":" + cv.getValue("GROUP-NAME"));
            st.setType(SGType.layer4_payload);

        } else if (cv.getCmdName().equals("sticky")
                && cv.containsKey("radius")) {

            String name = "radius";
            st = new Sticky(name + ":" + cv.getValue("GROUP-NAME"));
            st.setType(SGType.radius);

        } else if (cv.getCmdName().equals("sticky")
                && cv.containsKey("rtsp-header")) {

            String name = "rtsp-header";
            st = new Sticky(name + ":" + cv.getValue("GROUP-NAME"));
            st.setType(SGType.rtsp_header);

        } else if (cv.getCmdName().equals("sticky")
                && cv.containsKey("sip-header")) {

            String name = "sip-header";
            st = new Sticky(name + ":" + cv.getValue("GROUP-NAME"));
            st.setType(SGType.sip_header);

        }
        // The Sticky reads the rest of the command itself, then it is stored in the collection
        // under the group name it reports.
        if (st != null) {
            st.parse(cv);
            this._abstractStickyModel.getStickyCollection().put(
                    st.getGroupName(), st);
        }
    }

    /**
     * This method gets the configurations of sticky objects from running
     * configuration
     * 
     * @param stickyId
     *            Name/ID of the sticky group of interest
     *  
     */
    public Sticky getSticky(String stickyId) {
        // Delegates to the data model. isStickyExist treats a null result from the same call as
        // "no such group".
        Sticky st = this._abstractStickyModel.getSticky(stickyId);
        return st;
    }

    /**
     * This method gets the list of all sticky group Names from the sticky
     * object configurations from running configuration
     * 
     *  
     */
    public String[] getstickyIds() {
        // The data model supplies the ids. getNewStickies uses this list as the current set of
        // groups.
        String[] stickyIds = this._abstractStickyModel.getStickyIds();
        return stickyIds;
    }

    /**
     * This method compares the given sticky group Name with the existing sticky
     * group Names
     * 
     * @param stickyId
     *            group name
     *  
     * 
     */

    public boolean isStickyExist(String stickyId) {
        // Existence depends only on whether the data model returns a non-null Sticky for the id.
        Object o = this._abstractStickyModel.getSticky(stickyId);
        if (o == null) {
            return false;
        }
        return true;
    }

    /**
     * This method adds a new sticky object to the existing stickyCollection
     * 
     * @param st
     *            sticky object
     *  
     * 
     */
    public void addSticky(Sticky st) throws DiceException {
        // A duplicate group name is rejected with STICKY_ALREADY_EXISTS, so adding never
        // overwrites an existing group; editSticky is the path for replacing one.
        String grName = st.getGroupName();
        if (isStickyExist(grName)) {
            throw new DiceException("STICKY_ALREADY_EXISTS", grName);
        }
        // Writes straight into the _stickies map, which getDeletedStickies and generateDelivery
        // check with containsKey. The backup copy is not touched, so the group shows up as new in
        // the next diff.
        this._abstractStickyModel._stickies.put(grName, st);
    }
    
    /**
     * This method edits the existing sticky group details.
     * 
     * @param st sticky object
     *  
     * 
     */

    public void editSticky(Sticky st) throws DiceException {
        // The group must already exist. The new object replaces the old one under the same key,
        // while the backup model keeps the previous values for the modification diff.
        String grName = st.getGroupName();
        if (!isStickyExist(grName)) {
            throw new DiceException("STICKY_DOES_NOT_EXIST", grName);
        }
        // Only the current map changes, so generateDelivery later compares this object with the
        // backup's copy attribute by attribute.
        this._abstractStickyModel._stickies.put(grName, st);
    }
    
    /**
     * This method deletes/removes sticky from the existing stickyCollection
     * 
     * @param stickyId group name/id
     *  
     * 
     */
    public void deleteSticky(String stickyId) throws DiceException {
        // An unknown id fails with STICKY_DOES_NOT_EXIST before anything is changed.
        if (!isStickyExist(stickyId)) {
            throw new DiceException("STICKY_DOES_NOT_EXIST", stickyId);
        }
        // The object is saved before removal because generateDelivery needs its type and names to
        // build the removal command once it is no longer in the collection.
        this._hash.put(stickyId, this._abstractStickyModel.getSticky(stickyId));
        this._abstractStickyModel._stickies.remove(stickyId);
    }

    /**
     * This method gets the list of deleted sticky group names.
     * 
     *  
     */
    private Vector getDeletedStickies() {
        // A group counts as deleted when its id is in the backup model but is no longer a key of
        // the current _stickies map. For example, backup {A, B} and current {B, C} give [A]. The
        // data model's _backup must be set before this runs.
        AbstractStickyModel curSticky = _abstractStickyModel;
        AbstractStickyModel backupSticky = curSticky._backup;
        String[] old = backupSticky.getStickyIds();
        // Initial capacity 10 with growth step 5; these numbers affect only allocation, not the
        // result.
        Vector delStickies = new Vector(10, 5);

        for (int i = 0; i < old.length; i++) {
            if (!(curSticky._stickies.containsKey(old[i]))) {
                // Concatenating with the empty string makes each stored element a String.
                delStickies.add("" + old[i]);
            }
        }
        return delStickies;
    }

    /**
     * Gets the new sticky argument names
     * 
     * @return Vector
     *  
     */
    private Vector getNewStickies() {
        // Mirror of getDeletedStickies: ids present now but absent from the backup map. With
        // backup {A, B} and current {B, C} the result is [C].
        AbstractStickyModel curSticky = _abstractStickyModel;
        AbstractStickyModel backupSticky = curSticky._backup;
        String[] newStickies = this.getstickyIds();
        Vector retStickies = new Vector(10, 5);

        for (int i = 0; i < newStickies.length; i++) {
            if (!(backupSticky._stickies.containsKey(newStickies[i]))) {
                retStickies.add(newStickies[i]);
            }
        }
        return retStickies;
    }

    /**
     * Gets the new static sticky elements
     * 
     * @param old
     *            static and new static with group name
     * @return Vector
     *  
     */
    private Vector getNewStaticStickes(String[] oldst, String[] newsti) {
        // An order-preserving difference, new minus old, built with Vector.contains, so the cost
        // grows with the product of the two array lengths. With old [s1, s2] and new [s2, s3] it
        // returns [s3]. Duplicates in the new array are kept as often as they occur.
        Vector newst = new Vector();
        Vector oldr = new Vector();
        Vector newr = new Vector();
        oldr.addAll(Arrays.asList(oldst));
        newr.addAll(Arrays.asList(newsti));
        int count = newr.size();
        for (int i = 0; i < count; i++) {
            if (!(oldr.contains(newr.elementAt(i)))) {
                newst.add(newr.elementAt(i));
            }
        }
        return newst;
    }

    /**
     * This method gets the list of deleted static sticky elements
     * 
     * @param old
     *            static sticky elements and new sticky elements
     * @return Vector
     *  
     */
    private Vector getDeletedStaticStickes(String[] oldst, String[] newsti) {
        // The reverse difference: old ids missing from the new array. With old [s1, s2] and new
        // [s2, s3] it returns [s1].
        Vector delst = new Vector();
        Vector oldr = new Vector();
        Vector newr = new Vector();
        oldr.addAll(Arrays.asList(oldst));
        newr.addAll(Arrays.asList(newsti));
        int count = oldr.size();
        for (int i = 0; i < count; i++) {
            if (!(newr.contains(oldr.elementAt(i)))) {
                delst.add(oldr.elementAt(i));
            }
        }
        return delst;
    }

    /**
     * Gets the generateDelivery method comparing the ModelController with
     * BackupModelController for the differences found. depending upon the
     * differences new delivery commands are generated
     *  
     */
    public void generateDelivery() {
        // Every command is appended to the CLI context's delivery list in three passes: removals
        // first, then creates, then modifications of groups present in both models.
        ConfigValues cvs = _device._dc.getConfTCliContext().getDelivery();
        Vector deletedStickies = new Vector(10, 5);
        deletedStickies = this.getDeletedStickies();
        int size = deletedStickies.size();
        for (int i = 0, count = size; i < count; i++) {
            // Deleted groups are read from _hash because they are no longer in the current model.
            // The branches below rebuild only the identifying part of the sticky line for each
            // type, since a removal needs no sub-commands.
            Sticky st = (Sticky) this._hash.get(deletedStickies.elementAt(i));
            SGType type = st.getType();
            CmdValues subcmd = new CmdValues("sticky");
            if (type == SGType.http_cookie) {
                subcmd.addValue("http-cookie", "http-cookie");
                subcmd.addValue("COOKIE-NAME", st.getName());
            } else if (type == SGType.ip_netmask) {
                subcmd.addValue("ip-netmask", "ip-netmask");
                // ip-netmask groups are identified by the mask and address type together, matching
                // the keys parse reads.
                subcmd.addValue("NM", st.getMask().toString());
                subcmd.addValue("address", "address");
                subcmd.addValue("AddType", st.getAddresType().toString());
            } else if (type == SGType.http_header) {
                subcmd.addValue("http-header", "http-header");
                subcmd.addValue("HEADER-NAME", st.getName());
            } else if (type == SGType.ssl) {
                subcmd.addValue("ssl", "ssl");
            } else if (type == SGType.http_content) {
                subcmd.addValue("http-content", "http-content");
            } else if (type == SGType.layer4_payload) {
                subcmd.addValue("layer4-payload", "layer4-payload");
            } else if (type == SGType.radius) {
                subcmd.addValue("radius", "radius");
                subcmd.addValue("framed-ip", "framed-ip");
                // The two radius attribute checks add at most one keyword after framed-ip, because
                // the value can equal only one of the two strings. Any other value adds neither.
                if ((st.getRadiusattr()).equals("Radius-calling-id")) {
                    subcmd
                            .addValue("calling-station-id",
                                    "calling-station-id");
                }
                if ((st.getRadiusattr()).equals("Radius-user-name")) {
                    subcmd.addValue("username", "username");
                }
            } else if (type == SGType.rtsp_header) {
                subcmd.addValue("rtsp-header", "rtsp-header");
                subcmd.addValue("Session", "Session");
            } else if (type == SGType.sip_header) {
                subcmd.addValue("sip-header", "sip-header");
                subcmd.addValue("Call-ID", "Call-ID");
            }
            // The group name comes last for every type. Action 2 marks the whole line as a
            // removal, the same code doOffset uses for delete.
            subcmd.addValue("GROUP-NAME", st.getGroupName());
            subcmd.setAction(2);
            cvs.addCmdValues(subcmd);
        }
        // create delivery commands
        Vector newStickies = new Vector(10, 5);
        // Each new id gets a full create command, built from the current model.
        newStickies = this.getNewStickies();
        size = newStickies.size();
        for (int i = 0, count = size; i < count; i++) {
            cvs.addCmdValues(this.getStickyCreateCmds((newStickies.elementAt(i))
                    .toString()));
        }
        // Groups present in both models are diffed. generateModifiedStickyCmds returns null when
        // nothing changed, so unchanged groups add nothing to the delivery list.
        AbstractStickyModel curSticky = _abstractStickyModel;
        AbstractStickyModel backupSticky = curSticky._backup;
        String[] old = backupSticky.getStickyIds();
        for (int i = 0, len = old.length; i < len; i++) {
            if (curSticky._stickies.containsKey(old[i])) {
                Sticky exSticky = backupSticky.getSticky(old[i]);
                Sticky crSticky = curSticky.getSticky(old[i]);
                CmdValues modCmdVal = generateModifiedStickyCmds(exSticky,
                        crSticky);
                if (modCmdVal != null) {
                    cvs.addCmdValues(modCmdVal);
                }
            }
        }
    }

    /**
     * Gets the CmdValues for the newly created attributes in ModelController
     * 
     * @param sticky_id
     * @return CmdValues
     *  
     */
    private CmdValues getStickyCreateCmds(String sticky_id) {
        // Builds the complete create command for a group that exists only in the current model:
        // the identifying sticky line, with the nested mode commands collected in subRealCfg as
        // its body.
        Sticky st = this._abstractStickyModel.getSticky(sticky_id);
        ConfigValues subRealCfg = new ConfigValues();
        SGType type = st.getType();
        // The defaults are for http-cookie. http-header swaps both the keyword and the value key
        // below, and otherwise the two types share the same sub-commands.
        String cmdtype = "http-cookie";
        String name = "COOKIE-NAME";

        CmdValues stickycmd = new CmdValues("sticky");
        // cookie and http-header share with the same methods
        if (type == SGType.http_cookie || type == SGType.http_header) {
            if (type == SGType.http_header) {
                cmdtype = "http-header";
                name = "HEADER-NAME";
            }
            stickycmd.addValue(cmdtype, cmdtype);
            stickycmd.addValue(name, st.getName());
            stickycmd.addValue("GROUP-NAME", st.getGroupName());
            // insert, offset, secondary-name, replicate-sticky,serverfarm,
            // timeout
            // activeconns, static
            if (st.isInsert()) {
                doInsert(subRealCfg, st);
            }
            // An offset of 0 is a real value, so the test is >= 0; negative offsets are not
            // emitted.
            if (st.getOffset() >= 0) {
                doOffset(subRealCfg, st, 0);
            }
            // The secondary name is compared with equals on the returned value, so it must be
            // non-null here. The empty string means no secondary cookie line.
            if (!(st.getSecName().equals(""))) {
                doSecName(subRealCfg, st);
            }
            // Replicate, serverfarm, timeout, activeconns and statics are appended after the
            // type-specific lines for every type.
            runCommonAttributes(st, subRealCfg);
        }
        // ip-netmask
        else if (type == SGType.ip_netmask) {
            stickycmd.addValue("ip-netmask", "ip-netmask");
            stickycmd.addValue("NM", st.getMask().toString());
            stickycmd.addValue("address", "address");
            stickycmd.addValue("AddType", st.getAddresType());
            stickycmd.addValue("GROUP-NAME", st.getGroupName());
            // replicate-sticky,serverfarm, timeout activeconns, static
            runCommonAttributes(st, subRealCfg);

        } else if (type == SGType.ssl) {
            stickycmd.addValue("ssl", "ssl");
            stickycmd.addValue("GROUP-NAME", st.getGroupName());
            // replicate-sticky,serverfarm, timeout activeconns, static
            runCommonAttributes(st, subRealCfg);

        } else if (type == SGType.http_content) {

            stickycmd.addValue("http-content", "http-content");
            stickycmd.addValue("GROUP-NAME", st.getGroupName());
            // offset,replicate-sticky,serverfarm, timeout activeconns, static
            if (st.getOffset() >= 0 || st.getLength() > 0
                    || (st.getBeginpattern() != null && !st.getBeginpattern()
                            .equals("")) || st.isContent()) {
                // The content block is emitted when any of offset, length, begin pattern or the
                // content flag is set. doOffset then adds only the parts that are actually set.
                doOffset(subRealCfg, st, 0);
            }
            runCommonAttributes(st, subRealCfg);
        } else if (type == SGType.layer4_payload) {

            stickycmd.addValue("layer4-payload", "layer4-payload");
            stickycmd.addValue("GROUP-NAME", st.getGroupName());
            // offset,response,replicate-sticky,serverfarm, timeout
            // activeconns, static
            if (st.getOffset() >= 0 || st.getLength() > 0
                    || (st.getBeginpattern() != null && !st.getBeginpattern()
                            .equals("")) || st.isLayer4payload()) {
                // Same rule as http-content, but the layer4 payload flag takes the place of the
                // content flag.
                doOffset(subRealCfg, st, 0);
            }
            // The response sticky line is emitted only for layer4-payload groups.
            if (st.isResponse()) {
                CmdValues responsecmd = new CmdValues("response");
                responsecmd.addValue("sticky", "sticky");
                subRealCfg.addCmdValues(responsecmd);
            }
            runCommonAttributes(st, subRealCfg);
        } else if (type == SGType.radius) {
            stickycmd.addValue("radius", "radius");
            stickycmd.addValue("framed-ip", "framed-ip");
            if ((st.getRadiusattr()).equals("Radius-calling-id")) {
                stickycmd.addValue("calling-station-id", "calling-station-id");
            }
            if ((st.getRadiusattr()).equals("Radius-user-name")) {
                stickycmd.addValue("username", "username");
            }
            stickycmd.addValue("GROUP-NAME", st.getGroupName());
            // replicate-sticky,serverfarm, timeout activeconns, static
            runCommonAttributes(st, subRealCfg);

        } else if (type == SGType.rtsp_header) {
            stickycmd.addValue("rtsp-header", "rtsp-header");
            stickycmd.addValue("Session", "Session");
            stickycmd.addValue("GROUP-NAME", st.getGroupName());
            // replicate,sticky,timeout,timeout activeconns,static,offset
            if (st.getOffset() >= 0) {
                doOffset(subRealCfg, st, 0);
            }
            runCommonAttributes(st, subRealCfg);

        } else if (type == SGType.sip_header) {
            stickycmd.addValue("sip-header", "sip-header");
            stickycmd.addValue("Call-ID", "Call-ID");
            stickycmd.addValue("GROUP-NAME", st.getGroupName());
            runCommonAttributes(st, subRealCfg);
        }
        // Action 1 marks the line as an add. The sub-commands get no action of their own here and
        // are attached as the line's mode body.
        stickycmd.setAction(1);
        stickycmd.setModeCmdsValues(subRealCfg);
        return stickycmd;
    }

    /**
     * Gets the CmdValues for the modified cmd in ModelController compared to
     * Back up model controller
     * 
     * @param exSticky,crSticky
     * @return CmdValues, or null when nothing changed
     *  
     */
    private CmdValues generateModifiedStickyCmds(Sticky exSticky,
            Sticky crSticky) {
        // ischange records whether any difference was found. subRealCfg gathers one or more
        // sub-commands per changed attribute, and the outer sticky line is built at the end only
        // if ischange is true.
        boolean ischange = false;
        ConfigValues subRealCfg = new ConfigValues();
        // A changed name or address type sets ischange without adding a sub-command, so only the
        // outer sticky line is sent with the current values.
        if (!crSticky.getName().equals(exSticky.getName())) {
            ischange = true;
        }
        if (!crSticky.getAddresType().equals(exSticky.getAddresType())) {
            ischange = true;
        }
        // insert and expire
        if ((crSticky.getType() == SGType.http_cookie)) {
            boolean exInsert = exSticky.isInsert();
            boolean crInsert = crSticky.isInsert();

            // Cookie insert: turning it on, or changing browser-expire while it stays on, sends
            // the insert line with action 3; turning it off sends action 2. For example, insert on
            // in both with browser-expire changing from false to true sends one "insert
            // browser-expire" line.
            if ((exInsert == false && crInsert == true)
                    || (crInsert == true && exSticky.isBrowserexpire() != crSticky
                            .isBrowserexpire())) {
                ischange = true;
                CmdValues inscmd = new CmdValues("cookie");
                inscmd.addValue("insert", "insert");
                if (crSticky.isBrowserexpire()) {
                    inscmd.addValue("browser-expire", "browser-expire");
                }
                inscmd.setAction(3);
                subRealCfg.addCmdValues(inscmd);
            } else if (exInsert == true && crInsert == false) {
                ischange = true;
                CmdValues inscmd = new CmdValues("cookie");
                inscmd.addValue("insert", "insert");
                inscmd.setAction(2);
                subRealCfg.addCmdValues(inscmd);
            }
        }
        // offset,length,begin-pattern,end-pattern,content
        if (crSticky.getType() == SGType.http_cookie
                || crSticky.getType() == SGType.http_header
                || crSticky.getType() == SGType.http_content
                || crSticky.getType() == SGType.layer4_payload
                || crSticky.getType() == SGType.rtsp_header) {
            int exOffset = exSticky.getOffset();
            int crOffset = crSticky.getOffset();
            int exLength = exSticky.getLength();
            int crLength = crSticky.getLength();
            String crBeginPattern = crSticky.getBeginpattern();
            String exBeginPattern = exSticky.getBeginpattern();
            String crEndPattern = crSticky.getEndpattern();
            String exEndPattern = exSticky.getEndpattern();
            boolean crContent = crSticky.isContent();
            boolean exContent = exSticky.isContent();
            boolean crlayer4 = crSticky.isLayer4payload();
            boolean exlayer4 = exSticky.isLayer4payload();

            // A change in offset, length, patterns, content flag or layer4 flag first removes the
            // old block built from exSticky (action 2), then adds the new one from crSticky
            // (action 1). The patterns are compared with equals, so crSticky's patterns must be
            // non-null.
            if (exOffset != crOffset || exLength != crLength
                    || (crBeginPattern.equals(exBeginPattern) == false)
                    || (crEndPattern.equals(exEndPattern) == false)
                    || crContent != exContent || crlayer4 != exlayer4) {
                ischange = true;
                doOffset(subRealCfg, exSticky, 2);
                doOffset(subRealCfg, crSticky, 1);
            }
        }
        // response
        if ((crSticky.getType() == SGType.layer4_payload)) {
            boolean crResponse = crSticky.isResponse();
            boolean exResponse = exSticky.isResponse();
            // The response line is sent only on a flip: action 1 when it becomes set, action 2
            // when it is cleared.
            if (crResponse != exResponse) {
                ischange = true;
                CmdValues responsecmd = new CmdValues("response");
                responsecmd.addValue("sticky", "sticky");
                if (crResponse == false) {
                    responsecmd.setAction(2);
                } else {
                    responsecmd.setAction(1);
                }
                subRealCfg.addCmdValues(responsecmd);
            }
        }
        // secondary

        if (crSticky.getType() == SGType.http_cookie) {
            // Three cases for the secondary name, where empty means none. Both set but different
            // gives action 3 with the new name. Set before and empty now gives action 2 with the
            // old name. Empty before and set now gives action 1 with the new name.
            String exSec_name = exSticky.getSecName();
            String crSec_name = crSticky.getSecName();
            if (!exSec_name.equals("")) {
                if (!crSec_name.equals("")) {
                    if (!exSec_name.equals(crSec_name)) {
                        ischange = true;
                        CmdValues secnamecmd = new CmdValues("cookie");
                        secnamecmd.addValue("secondary", "secondary");
                        secnamecmd.addValue("SNAME", crSticky.getSecName());
                        secnamecmd.setAction(3);
                        subRealCfg.addCmdValues(secnamecmd);
                    }
                } else {
                    ischange = true;
                    CmdValues secnamecmd = new CmdValues("cookie");
                    secnamecmd.addValue("secondary", "secondary");
                    secnamecmd.addValue("SNAME", exSticky.getSecName());
                    secnamecmd.setAction(2);
                    subRealCfg.addCmdValues(secnamecmd);
                }

            } else {
                if (!crSec_name.equals("")) {
                    ischange = true;
                    CmdValues secnamecmd = new CmdValues("cookie");
                    secnamecmd.addValue("secondary", "secondary");
                    secnamecmd.addValue("SNAME", crSticky.getSecName());
                    secnamecmd.setAction(1);
                    subRealCfg.addCmdValues(secnamecmd);
                }
            }
        }
        // replicate-sticky
        boolean exReplicate = exSticky.isReplicate();
        boolean crReplicate = crSticky.isReplicate();
        // Replicate changes only on a flip: enabling it sends action 3, disabling it sends action
        // 2.
        if (exReplicate == false && crReplicate == true) {
            ischange = true;
            CmdValues replicatecmd = new CmdValues("replicate");
            replicatecmd.addValue("sticky", "sticky");
            replicatecmd.setAction(3);
            subRealCfg.addCmdValues(replicatecmd);
        } else if (exReplicate == true && crReplicate == false) {
            ischange = true;
            CmdValues replicatecmd = new CmdValues("replicate");
            replicatecmd.addValue("sticky", "sticky");
            replicatecmd.setAction(2);
            subRealCfg.addCmdValues(replicatecmd);
        }
        // serverfarm
        String cr_sfName = crSticky.getSFName();
        String cr_backupSfName = crSticky.getbackupSFName();
        boolean cr_sticky = crSticky.isSticky();
        boolean cr_aggregatestate = crSticky.isAggregatestate();
        String ex_sfName = exSticky.getSFName();
        String ex_backupSfName = exSticky.getbackupSFName();
        boolean ex_sticky = exSticky.isSticky();
        boolean ex_aggregatestate = exSticky.isAggregatestate();
        // A difference in farm name, backup farm name, sticky flag or aggregate-state flag
        // triggers serverfarm handling.
        if ((!cr_sfName.equals(ex_sfName))
                || (!cr_backupSfName.equals(ex_backupSfName))
                || (cr_sticky != ex_sticky)
                || (cr_aggregatestate != ex_aggregatestate)) {
            CmdValues sfcmd = new CmdValues("serverfarm");
            CmdValues sfcmd_del = new CmdValues("serverfarm");
            // If the current farm name is empty, the old farm is only removed, and nothing is sent
            // when it was empty too. Otherwise any old farm is removed with action 2, then the
            // full new line is added with action 1. For example, ex sf1 and cr sf2 with backup bk
            // give a delete of sf1, then "serverfarm sf2 backup bk".
            if (cr_sfName.equals("") || cr_sfName == null) {
                // the serverfarm itself has been removed
                if (!(ex_sfName.equals("")) && ex_sfName != null) {
                    ischange = true;
                    sfcmd.addValue("SF-NAME", ex_sfName);
                    sfcmd.setAction(2);
                    subRealCfg.addCmdValues(sfcmd);
                }
            } else {
                ischange = true;
                // remove the old serverfarm first
                if (!(ex_sfName.equals(""))) {
                    sfcmd_del.addValue("SF-NAME", ex_sfName);
                    sfcmd_del.setAction(2);
                    subRealCfg.addCmdValues(sfcmd_del);
                }
                // then modify
                sfcmd.addValue("SF-NAME", cr_sfName);
                // Backup, sticky and aggregate-state are emitted only together with a backup farm
                // name. aggregate-state is added whether or not sticky is set, the same layout as
                // doServerFarm.
                if (!cr_backupSfName.equals("")) {
                    sfcmd.addValue("backup", "backup");
                    sfcmd.addValue("SFBACKUP-NAME", cr_backupSfName);
                    if (cr_sticky) {
                        sfcmd.addValue("sticky", "sticky");
                        if (cr_aggregatestate) {
                            sfcmd.addValue("aggregate-state",
                                    "aggregate-state");
                        }
                    } else if (cr_aggregatestate) {
                        sfcmd.addValue("aggregate-state", "aggregate-state");
                    }
                }
                sfcmd.setAction(1);
                subRealCfg.addCmdValues(sfcmd);
            }
        }
        // timeout , 0 not allowed
        int exTimeout = exSticky.getTimeout();
        int crTimeout = crSticky.getTimeout();
        // Only positive timeouts count as configured. Both set and different gives action 3 with
        // the new value, set to unset gives action 2 with the old value, and unset to set gives
        // action 1. For example, 60 to 120 sends "timeout 120" with action 3.
        if (exTimeout > 0) {
            if (crTimeout > 0) {
                if (exTimeout != crTimeout) {
                    ischange = true;
                    CmdValues timeoutcmd = new CmdValues("timeout");
                    timeoutcmd.addValue("TIMEOUT", "" + crTimeout);
                    timeoutcmd.setAction(3);
                    subRealCfg.addCmdValues(timeoutcmd);
                }
            } else {
                ischange = true;
                CmdValues timeoutcmd = new CmdValues("timeout");
                timeoutcmd.addValue("TIMEOUT", "" + exTimeout);
                timeoutcmd.setAction(2);
                subRealCfg.addCmdValues(timeoutcmd);
            }
        } else {
            if (crTimeout > 0) {
                ischange = true;
                CmdValues timeoutcmd = new CmdValues("timeout");
                timeoutcmd.addValue("TIMEOUT", "" + crTimeout);
                timeoutcmd.setAction(1);
                subRealCfg.addCmdValues(timeoutcmd);
            }
        }

        // activeconns
        boolean exActiveConns = exSticky.isActiveConns();
        boolean crActiveConns = crSticky.isActiveConns();
        // activeconns is sent as a timeout sub-command: enabling it uses action 3, disabling it
        // action 2.
        if (exActiveConns == false && crActiveConns == true) {
            ischange = true;
            CmdValues replicatecmd = new CmdValues("timeout");
            replicatecmd.addValue("activeconns", "activeconns");
            replicatecmd.setAction(3);
            subRealCfg.addCmdValues(replicatecmd);
        } else if (exActiveConns == true && crActiveConns == false) {
            ischange = true;
            CmdValues replicatecmd = new CmdValues("timeout");
            replicatecmd.addValue("activeconns", "activeconns");
            replicatecmd.setAction(2);
            subRealCfg.addCmdValues(replicatecmd);
        }
        // static
        Vector newst = this.getNewStaticStickes(exSticky.getStaticStickyId(),
                crSticky.getStaticStickyId());
        // Static entries whose ids appear only in the current group are added with action 1, using
        // the current static data.
        int count = newst.size();
        for (int i = 0; i < count; i++) {
            ischange = true;
            doStaticsCmp(subRealCfg, crSticky
                    .getStaticSticky((String) newst.elementAt(i)), crSticky,
                    false);
        }
        // Ids only in the backup are removed using the backup static entry. crSticky still
        // supplies the type, so the line's shape follows the current group's type.
        Vector del = this.getDeletedStaticStickes(exSticky
                .getStaticStickyId(), crSticky.getStaticStickyId());
        int count1 = del.size();
        for (int i = 0; i < count1; i++) {
            ischange = true;
            doStaticsCmp(subRealCfg, exSticky.getStaticSticky((String) del
                    .elementAt(i)), crSticky, true);
        }

        // For ids in both groups, a changed entry is replaced by removing the old static line and
        // adding the new one. Three checks cover value-based, IP-based and session-id-based
        // entries, and each also compares the real server name and port.
        String[] oldst = exSticky.getStaticStickyId();
        for (int i = 0, len = oldst.length; i < len; i++) {
            if (!crSticky.isStaticStickyExist(oldst[i])) {
                continue;
            }
            String cr_value = crSticky.getStaticSticky(oldst[i])
                    .getStickyValue();
            IPAddress cr_srcIp = crSticky.getStaticSticky(oldst[i])
                    .getSourceIP();
            IPAddress cr_dstIp = crSticky.getStaticSticky(oldst[i])
                    .getDestinationIP();
            String cr_sessionId = crSticky.getStaticSticky(oldst[i])
                    .getSessionId();
            String cr_rsName = crSticky.getStaticSticky(oldst[i]).getRsName();
            int cr_port = crSticky.getStaticSticky(oldst[i]).getPort();
            String ex_value = exSticky.getStaticSticky(oldst[i])
                    .getStickyValue();
            IPAddress ex_srcIp = exSticky.getStaticSticky(oldst[i])
                    .getSourceIP();
            IPAddress ex_dstIp = exSticky.getStaticSticky(oldst[i])
                    .getDestinationIP();
            String ex_sessionId = exSticky.getStaticSticky(oldst[i])
                    .getSessionId();
            String ex_rsName = exSticky.getStaticSticky(oldst[i]).getRsName();
            int ex_port = exSticky.getStaticSticky(oldst[i]).getPort();
            // Value-based entries: a current value with a different value, real server or port
            // triggers the remove-then-add pair.
            if (cr_value != null
                    && cr_value != ""
                    && ((!(ex_value.equals(cr_value)))
                            || (!ex_rsName.equals(cr_rsName)) || (ex_port != cr_port))) {
                ischange = true;

                StaticSticky st = exSticky.getStaticSticky(oldst[i]);
                doStaticsCmp(subRealCfg, st, crSticky, true);
                st = crSticky.getStaticSticky(oldst[i]);
                doStaticsCmp(subRealCfg, st, crSticky, false);
            }
            // IP-based entries: applies when the current entry has a source IP and the source, the
            // destination (when both sides have one), the real server or the port differs.
            if (cr_srcIp != null
                    && ((ex_srcIp != null && !(ex_srcIp.equals(cr_srcIp)))
                            || (ex_dstIp != null && cr_dstIp != null && !(ex_dstIp
                                    .equals(cr_dstIp)))
                            || !ex_rsName.equals(cr_rsName) || ex_port != cr_port)) {
                ischange = true;
                StaticSticky st = exSticky.getStaticSticky(oldst[i]);
                doStaticsCmp(subRealCfg, st, crSticky, true);
                st = crSticky.getStaticSticky(oldst[i]);
                doStaticsCmp(subRealCfg, st, crSticky, false);
            }
            // Session-id entries: a current session id with a different id, real server or port
            // triggers the remove-then-add pair.
            if (cr_sessionId != null
                    && cr_sessionId != ""
                    && ((!(ex_sessionId.equals(cr_sessionId)))
                            || (!ex_rsName.equals(cr_rsName)) || (ex_port != cr_port))) {
                ischange = true;
                StaticSticky st = exSticky.getStaticSticky(oldst[i]);
                doStaticsCmp(subRealCfg, st, crSticky, true);
                st = crSticky.getStaticSticky(oldst[i]);
                doStaticsCmp(subRealCfg, st, crSticky, false);
            }
        }
        // The outer sticky line repeats the current group's identifying keys, with action 1 and
        // the collected sub-commands as its body. With no change, null is returned and the caller
        // emits nothing.
        if (ischange) {
            CmdValues stickycmd = new CmdValues("sticky");
            if (crSticky.getType() == SGType.http_cookie) {
                stickycmd.addValue("http-cookie", "http-cookie");
                stickycmd.addValue("COOKIE-NAME", crSticky.getName());
            } else if (crSticky.getType() == SGType.http_header) {
                stickycmd.addValue("http-header", "http-header");
                stickycmd.addValue("HEADER-NAME", crSticky.getName());
            } else if (crSticky.getType() == SGType.ip_netmask) {
                stickycmd.addValue("ip-netmask", "ip-netmask");
                stickycmd.addValue("NM", crSticky.getMask().toString());
                stickycmd.addValue("address", "address");
                stickycmd.addValue("AddType", crSticky.getAddresType()
                        .toString());
            } else if (crSticky.getType() == SGType.ssl) {
                stickycmd.addValue("ssl", "ssl");
            } else if (crSticky.getType() == SGType.http_content) {
                stickycmd.addValue("http-content", "http-content");
            } else if (crSticky.getType() == SGType.layer4_payload) {
                stickycmd.addValue("layer4-payload", "layer4-payload");
            }

            else if (crSticky.getType() == SGType.radius) {
                stickycmd.addValue("radius", "radius");
                stickycmd.addValue("framed-ip", "framed-ip");
                if ((crSticky.getRadiusattr()).equals("Radius-calling-id")) {
                    stickycmd
                            .addValue("calling-station-id",
                                    "calling-station-id");
                }
                if ((crSticky.getRadiusattr()).equals("Radius-user-name")) {
                    stickycmd.addValue("username", "username");
                }
            } else if (crSticky.getType() == SGType.rtsp_header) {
                stickycmd.addValue("rtsp-header", "rtsp-header");
                stickycmd.addValue("Session", "Session");
            } else if (crSticky.getType() == SGType.sip_header) {
                stickycmd.addValue("sip-header", "sip-header");
                stickycmd.addValue("Call-ID", "Call-ID");
            }

            stickycmd.addValue("GROUP-NAME", crSticky.getGroupName());
            stickycmd.setAction(1);
            stickycmd.setModeCmdsValues(subRealCfg);
            return stickycmd;
        } else {
            return null;
        }
    }

    /**
     * Generates the insert delivery commands.
     * 
     * @param ConfigValues ,sticky
     *  
     */
    private void doInsert(ConfigValues subRealCfg, Sticky st) {
        // Called only while building create commands, so no action is set on the line.
        CmdValues cookcmd = new CmdValues("cookie");
        cookcmd.addValue("insert", "insert");
        if (st.isBrowserexpire()) {
            cookcmd.addValue("browser-expire", "browser-expire");
        }
        subRealCfg.addCmdValues(cookcmd);
    }

    /**
     * Generates the offset delivery commands.
     * 
     * @param ConfigValues ,sticky, level (1 add, 2 delete, otherwise no action)
     *  
     */
    private void doOffset(ConfigValues subRealCfg, Sticky st, int level) {
        // The sub-command keyword follows the group type: header for http and rtsp headers, then
        // ssl, content and layer4-payload, and cookie for every other type, including http-cookie.
        String cmd = "cookie";
        if (st.getType() == SGType.http_header
                || st.getType() == SGType.rtsp_header) {
            cmd = "header";
        } else if (st.getType() == SGType.ssl) {
            cmd = "ssl";
        } else if (st.getType() == SGType.http_content) {
            cmd = "content";
        } else if (st.getType() == SGType.layer4_payload) {
            cmd = "layer4-payload";
        }
        CmdValues offsetcmd = new CmdValues(cmd);
        if (st.getOffset() >= 0) {// 0 allowed
            offsetcmd.addValue("offset", "offset");
            offsetcmd.addValue("OFFSET", "" + st.getOffset());
        }
        // Each part is added only when it is set. For example, offset 10 and length 20 with no
        // patterns give "offset 10 length 20".
        if (st.getLength() > 0) {
            offsetcmd.addValue("length", "length");
            offsetcmd.addValue("LENGTH", "" + st.getLength());
        }
        if (st.getBeginpattern() != null && !st.getBeginpattern().equals("")) {
            offsetcmd.addValue("begin-pattern", "begin-pattern");
            offsetcmd.addValue("BEGIN-PATTERN", "" + st.getBeginpattern());
        }
        if (st.getEndpattern() != null && !st.getEndpattern().equals("")) {
            offsetcmd.addValue("end-pattern", "end-pattern");
            offsetcmd.addValue("END-PATTERN", "" + st.getEndpattern());
        }
        // Any other level, such as the 0 passed from getStickyCreateCmds, leaves the action unset.
        if (level == 1) {
            offsetcmd.setAction(1);
        } else if (level == 2) {
            offsetcmd.setAction(2);
        }
        subRealCfg.addCmdValues(offsetcmd);
    }

    /**
     * Generates the secondary cookie-name delivery commands.
     * 
     * @param ConfigValues ,sticky
     *  
     */
    private void doSecName(ConfigValues subRealCfg, Sticky st) {
        // Adds the secondary cookie name for create commands. The caller has already checked that
        // it is not empty.
        CmdValues cookcmd = new CmdValues("cookie");
        cookcmd.addValue("secondary", "secondary");
        cookcmd.addValue("SNAME", st.getSecName());
        subRealCfg.addCmdValues(cookcmd);
    }

    /**
     * Generates the replicate delivery commands.
     * 
     * @param ConfigValues
     *  
     */
    private void doReplicate(ConfigValues subRealCfg) {
        // Adds the fixed "replicate sticky" line with no action, for create commands.
        CmdValues cookcmd = new CmdValues("replicate");
        cookcmd.addValue("sticky", "sticky");
        subRealCfg.addCmdValues(cookcmd);
    }

    /**
     * Generates the serverfarm SF-name backup-name sticky aggregate-state
     * delivery commands.
     * 
     * @param ConfigValues ,sticky
     *  
     */
    private void doServerFarm(ConfigValues subRealCfg, Sticky st) {
        // Builds the same layout as the add line in generateModifiedStickyCmds, but without an
        // action, for use in create commands.
        CmdValues cookcmd = new CmdValues("serverfarm");
        cookcmd.addValue("SF-NAME", st.getSFName());
        if (!(st.getbackupSFName().equals(""))) {
            cookcmd.addValue("backup", "backup");
            cookcmd.addValue("SFBACKUP-NAME", st.getbackupSFName());
            if (st.isSticky()) {
                cookcmd.addValue("sticky", "sticky");
                if (st.isAggregatestate()) {
                    cookcmd.addValue("aggregate-state", "aggregate-state");
                }
            } else if (st.isAggregatestate()) {
                cookcmd.addValue("aggregate-state", "aggregate-state");
            }

        }
        subRealCfg.addCmdValues(cookcmd);
    }

    /**
     * Generates the timeout delivery commands.
     * 
     * @param ConfigValues ,sticky
     *  
     */
    private void doTimeout(ConfigValues subRealCfg, Sticky st) {
        // runCommonAttributes calls this only when the timeout is positive, so zero is never sent.
        CmdValues cookcmd = new CmdValues("timeout");
        cookcmd.addValue("TIMEOUT", "" + st.getTimeout());
        subRealCfg.addCmdValues(cookcmd);
    }

    /**
     * Generates the timeout activeconns delivery commands.
     * 
     * @param ConfigValues ,sticky
     *  
     */
    private void doTimeoutActiveconns(ConfigValues subRealCfg, Sticky st) {
        // Adds the fixed "timeout activeconns" line with no action, for create commands.
        CmdValues cookcmd = new CmdValues("timeout");
        cookcmd.addValue("activeconns", "activeconns");
        subRealCfg.addCmdValues(cookcmd);
    }

    /**
     * Generates the static delivery commands.
     * 
     * @param ConfigValues ,sticky
     *  
     */
    private void doStatics(ConfigValues subRealCfg, Sticky st) {

        String cmdtype;
        String name;
        // Emits one static line per static id of the group, with no action, for create commands.
        String[] statics = st.getStaticStickyId();
        StaticSticky ssg = null;
        SGType type = st.getType();
        for (int i = 0; i < statics.length; i++) {
            ssg = st.getStaticSticky(statics[i]);

            cmdtype = ("cookie-value");
            name = ("COOKIE-VALUE");

            CmdValues stcmd = new CmdValues("static");
            int seqnum = ssg.getSeqnumber();
            // A positive sequence number is carried under __SEQ. Zero or a negative number leaves
            // it out.
            if (seqnum > 0) {
                stcmd.addValue("__SEQ", "" + seqnum);
            }
            // Value-based types pick the keyword and value key by type, starting from the cookie
            // defaults. ip-netmask uses client addresses, and ssl and radius fall through to the
            // session-id branch.
            if (type == SGType.http_cookie || type == SGType.http_header
                    || type == SGType.http_content
                    || type == SGType.layer4_payload
                    || type == SGType.rtsp_header || type == SGType.sip_header) {
                // cookie and HEADER
                if (type == SGType.http_header || type == SGType.rtsp_header
                        || type == SGType.sip_header) {
                    cmdtype = "header-value";
                    name = "HEADER-VALUE";
                } else if (type == SGType.http_content) {
                    cmdtype = "content";
                    name = "CONTENT-VALUE";
                } else if (type == SGType.layer4_payload) {
                    cmdtype = "layer4-payload";
                    name = "LAYER4-VALUE";
                }
                stcmd.addValue(cmdtype, cmdtype);
                stcmd.addValue(name, ssg.getStickyValue());
            } else if (type == SGType.ip_netmask) {
                stcmd.addValue("client", "client");
                // The address type is compared as text against the AddType names: destination
                // only, source only, or both for any other value.
                if (st.getAddresType().equals(AddType.destination.toString())) {
                    stcmd.addValue("destination", "destination");
                    stcmd.addValue("DIA", ssg.getDestinationIP().toString());
                } else if (st.getAddresType()
                        .equals(AddType.source.toString())) {
                    stcmd.addValue("source", "source");
                    stcmd.addValue("SIA", ssg.getSourceIP().toString());
                } else {
                    stcmd.addValue("source", "source");
                    stcmd.addValue("SIA", ssg.getSourceIP().toString());
                    stcmd.addValue("destination", "destination");
                    stcmd.addValue("DIA", ssg.getDestinationIP().toString());
                }
            } else {
                // ssl and radius
                stcmd.addValue("session-id", "session-id");
                stcmd.addValue("SID", ssg.getSessionId());
            }
            stcmd.addValue("rserver", "rserver");
            stcmd.addValue("RSNAME", ssg.getRsName());

            // A port of -1 means none, so PORT is left out.
            if (ssg.getPort() != -1) {
                stcmd.addValue("PORT", "" + ssg.getPort());
            }
            subRealCfg.addCmdValues(stcmd);
        }

    }

    /**
     * Generates the static add or delete commands.
     * 
     * @param static,sticky and a boolean value
     *  
     */
    private void doStaticsCmp(ConfigValues subRealCfg, StaticSticky crst,
            Sticky st, boolean isDelete) {
        // Same layout as one pass of doStatics, but with an explicit action: 2 when isDelete,
        // otherwise 1. The type always comes from st, while the values come from crst, which may
        // be the backup entry.
        String cmdtype = "cookie-value";
        String name = "COOKIE-VALUE";
        SGType type = st.getType();
        CmdValues stcmd = new CmdValues("static");
        int seqnum = crst.getSeqnumber();
        if (seqnum > 0) {
            stcmd.addValue("__SEQ", "" + seqnum);
        }
        if (type == SGType.http_cookie || type == SGType.http_header
                || type == SGType.rtsp_header || type == SGType.sip_header) {
            // cookie and HEADER
            if (!(type == SGType.http_cookie)) {
                cmdtype = "header-value";
                name = "HEADER-VALUE";
            }
            stcmd.addValue(cmdtype, cmdtype);
            stcmd.addValue(name, crst.getStickyValue());
        } else if (type == SGType.ip_netmask) {
            stcmd.addValue("client", "client");
            if (st.getAddresType().equals(AddType.destination.toString())) {
                stcmd.addValue("destination", "destination");
                stcmd.addValue("DIA", crst.getDestinationIP().toString());
            } else if (st.getAddresType().equals(AddType.source.toString())) {
                stcmd.addValue("source", "source");
                stcmd.addValue("SIA", crst.getSourceIP().toString());
            } else {
                stcmd.addValue("source", "source");
                stcmd.addValue("SIA", crst.getSourceIP().toString());
                stcmd.addValue("destination", "destination");
                stcmd.addValue("DIA", crst.getDestinationIP().toString());
            }

        } else if (type == SGType.ssl || type == SGType.radius) {
            // ssl and radius
            stcmd.addValue("session-id", "session-id");
            stcmd.addValue("SID", crst.getSessionId());
        } else if (type == SGType.http_content) {
            cmdtype = "content";
            name = "CONTENT-VALUE";
            stcmd.addValue(cmdtype, cmdtype);
            stcmd.addValue(name, crst.getStickyValue());
        } else if (type == SGType.layer4_payload) {
            cmdtype = "layer4-payload";
            name = "LAYER4-VALUE";
            stcmd.addValue(cmdtype, cmdtype);
            stcmd.addValue(name, crst.getStickyValue());
        }

        stcmd.addValue("rserver", "rserver");
        stcmd.addValue("RSNAME", crst.getRsName());

        // As in doStatics, a port of -1 leaves PORT out of the line.
        if (crst.getPort() != -1) {
            stcmd.addValue("PORT", "" + crst.getPort());
        }
        if (isDelete) {
            stcmd.setAction(2);
        } else {
            stcmd.setAction(1);
        }
        subRealCfg.addCmdValues(stcmd);
    }

    /**
     * Generates the common attributes: replicate, serverfarm, timeout,
     * timeout activeconns and statics.
     * 
     * @param sticky,ConfigValues
     *  
     */
    private void runCommonAttributes(Sticky st, ConfigValues subRealCfg) {

        // Sets the order of common sub-commands in a create command: replicate, serverfarm when a
        // name is set, timeout when positive, activeconns, then statics when any exist.
        if (st.isReplicate()) {
            doReplicate(subRealCfg);
        }
        if (!(st.getSFName().equals(""))) {
            doServerFarm(subRealCfg, st);
        }
        if (st.getTimeout() > 0) {
            doTimeout(subRealCfg, st);
        }
        if (st.isActiveConns()) {
            doTimeoutActiveconns(subRealCfg, st);
        }
        if (st.getStaticStickyId().length > 0) {
            doStatics(subRealCfg, st);
        }

    }

}
