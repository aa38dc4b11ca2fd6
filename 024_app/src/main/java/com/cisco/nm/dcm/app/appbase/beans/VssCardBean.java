/*
 * Models one card of a VSS as a managed object: its slot, type, model, serial number, version,
 * components and management settings, with numeric field ids mapped to those values so the generic
 * list, filter and display code in ManagedObjectBean can read them. The card type drives most
 * behaviour: getCategory folds it into a category, which decides whether getPorts asks the parent
 * for ports and which localized category name is shown. Display names, permission checks, the
 * owner column and port lookups go through the parent VssBean, so setParent (or copyFrom) must run
 * before them. doCommand works in two steps: "set" copies this card's row from request arrays into
 * the bean and stores a pending command, and a later "save" forwards to the base class only when
 * that command is neither blank nor "asis".
 */
package com.cisco.nm.dcm.app.appbase.beans;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletRequest;

public class VssCardBean extends ManagedObjectBean {

    /**
     * Card type ids. BLANK_CARD maps to EMPTY_CATEGORY, which makes getPorts return an empty array
     * without asking the parent.
     */
    public static final int BLANK_CARD = 0;

    public static final int IOM_100MBPS_CARD = 1;

    public static final int IOM_100MBPS_16PORT_CARD = 2;

    public static final int IOM_1000MBPS_CARD = 3;

    public static final int IOM_1000MBPS_4PORT_CARD = 4;

    public static final int IOM_MIX_100_1000MBPS_CARD = 5;

    public static final int IOM_1512_CARD = 6;

    public static final int SMM_CARD = 7;

    public static final int SPM_CARD = 8;

    public static final int VIRTUALIZATION_CARD = 9;

    public static final int UNKNOWN_CARD = 10;

    public static final int CISCO_TRINITY_CARD = 11;

    public static final int CISCO_FW_CARD = 12;

    public static final int CISCO_IOM48_CARD = 13;

    public static final int CISCO_SUPERVISOR_CARD = 14;

    public static final int CISCO_IDM_CARD = 15;

    public static final int CISCO_CSM_CARD = 16;

    public static final int CISCO_SSL_CARD = 17;

    /**
     * One past the highest card type id, so it equals the count of types 0 through 17.
     */
    public static final int NUM_CARD = 18;

    /**
     * Category ids returned by getCategory; getCategoryDisplayable also uses them as the entry
     * index into the vss.card.componentlist resource.
     */
    public static final int IOM_CATEGORY = 0;

    public static final int SMM_CATEGORY = 1;

    public static final int SPM_CATEGORY = 2;

    public static final int UNKNOWN_CATEGORY = 3;

    public static final int EMPTY_CATEGORY = 4;

    /**
     * Count of the category ids 0 through 4.
     */
    public static final int NUM_CATEGORY = 5;

    public static final int COMPONENT_KERNEL = 0;

    public static final int COMPONENT_BOOTROM = 1;

    public static final int COMPONENT_IOM_FABRIC = 2;

    /**
     * Card states compared with getState() by the power-off, power-on and reboot checks;
     * getStateKey gives vss.card.status as the resource key for them.
     */
    public static final int STATUS_UP = 0;

    public static final int STATUS_DOWN = 1;

    public static final int STATUS_REMOVED = 2;

    public static final int STATUS_POWEROFF = 3;

    public static final int STATUS_TRANSIENT = 4;

    /**
     * A card in this state gets a null context count from getFieldValue.
     */
    public static final int STATUS_NOTIMPORTED = 5;

    public static final int NUM_STATUS = 6;

    /**
     * Field ids for this bean, starting at 10. getFieldValue and getFieldDisplayable switch on
     * their absolute value and hand every other id to ManagedObjectBean.
     */
    public static final int SLOT_FIELD = 10;

    public static final int CARD_TYPE_FIELD = 11;

    public static final int MODEL_FIELD = 12;

    public static final int SERIAL_NUM_FIELD = 13;

    public static final int VERSION_FIELD = 14;

    public static final int OWNER_FIELD = 15;

    public static final int IP_ADDRESS_FIELD = 16;

    public static final int USERNAME_FIELD = 17;

    public static final int PASSWORD_FIELD = 18;

    public static final int CATEGORY_FIELD = 19;

    public static final int NUM_CONTEXTS_FIELD = 20;

    // The leading entries are generic fields of ManagedObjectBean
    private static final int[] AVAILABLE_FIELDS = {  2, 4
        , 6, 3, SLOT_FIELD, CARD_TYPE_FIELD,
            MODEL_FIELD, SERIAL_NUM_FIELD, VERSION_FIELD, OWNER_FIELD,
            IP_ADDRESS_FIELD, USERNAME_FIELD, PASSWORD_FIELD, CATEGORY_FIELD
            , NUM_CONTEXTS_FIELD };

    /**
     * Slot label; getName puts it after the card type name.
     */
    private String slot;

    /**
     * One of the card type ids above; clear() sets it back to BLANK_CARD.
     */
    private int cardType;
    
    private String model;

    private String serialNum;

    private VersionBean version;

    /**
     * Owning VSS. It is null until setParent or copyFrom sets it, and clear() puts it back to
     * null.
     */
    private VssBean parent;

    /**
     * Component version info exactly as passed to the constructor; clear() sets it to null.
     */
    private CardComponent[] cardComponents;

    /**
     * The management settings below are filled from request arrays by doCommand("set").
     */
    private String ipAddress = "";

    private String username = "";

    private String password = "";

    /**
     * hostname, vlan, gateway, netmask and newPassword are not touched by clear() or copied by
     * copyFrom, so they keep whatever doCommand last stored.
     */
    private String hostname = "";

    private int vlan = 0;

    private String gateway = "";

    private String newPassword = "";

    private String netmask = "";

    /**
     * getFieldValue exposes this count for only one card type, and not while that card is
     * STATUS_NOTIMPORTED.
     */
    private int numContexts;
    public String getHostname()
    {
        return hostname;
    }

    public void setHostname( String hostname )
    {
        this.hostname = hostname;
    }

    /**
     * Command chosen for this card by the last "set"; "save" reads it and then sets it to null. It
     * starts as "" and clear() leaves it alone.
     */
    private String pendingCommand = "";

    /**
     * Defaults to true, and clear() restores true.
     */
    private boolean hasAdminVC = true;
    
    private int monitorStatus;
    
    public int getMonitorStatus()
    {
        return monitorStatus;
    }

    public void setMonitorStatus( int monitorStatus )
    {
        this.monitorStatus = monitorStatus;
    }

    /**
     * Taken from the request's factorydefault array by "set"; clear() resets it to false.
     */
    private boolean factorydefault = false;

    /**
     * Read-only view of one card component: its component id, installed and running versions, and
     * a module string.
     */
    public interface CardComponent {

        public int getComponent();

        public VersionBean getInstalledVersion();

        public VersionBean getRunningVersion();

        public String getModule();
    }

    /**
     * Creates a card with object type CARD_OBJECT; clear() then blanks the card fields, so parent
     * is null.
     */
    public VssCardBean() {

        super( CARD_OBJECT );
        clear();
    }

    /**
     * Builds a fully described card. The object type comes from the caller rather than
     * CARD_OBJECT, id and state are inherited fields, and parent stays null, so setParent must
     * follow before any parent-dependent method.
     */
    public VssCardBean(
            String id,
            int object_type,
            String slot,
            int type,
            int status,
            String serialNum,String model,
            VersionBean version,
            CardComponent[] component_versions,
            int numvc, boolean hasAdmin ) {

        super( object_type );
        this.id = id;
        this.slot = slot;
        this.cardType = type;
        this.state = status;
        this.serialNum = serialNum;
        this.model = model;
        this.version = version;
        this.cardComponents = component_versions;
        this.numContexts = numvc;
        this.hasAdminVC = hasAdmin;
    }

    @Override
    public int[] getAvailableFields() {

        // Returns the shared static array itself, so any change a caller makes to it affects every
        // card.
        return AVAILABLE_FIELDS;
    }

    /**
     * Looks up entry getCardType() of the vss.card.namelist resource through the parent's login
     * session; with no parent it returns "".
     */
    public String getCardTypeDisplayable() {

        String retval = "";
        if ( this.parent != null ) {
            retval = ( String ) this.parent.loginSession.getResource(
                    "vss.card.namelist",
                    getCardType() );
        }
        return retval;
    }

    /**
     * Same lookup as the card type name, but it indexes vss.card.componentlist by getCategory().
     */
    public String getCategoryDisplayable() {

        String retval = "";

        if ( this.parent != null ) {
            retval = ( String ) this.parent.loginSession.getResource(
                    "vss.card.componentlist",
                    getCategory() );
        }
        return retval;
    }

    /**
     * The five IOM types listed become IOM_CATEGORY, SMM and SPM get their own categories,
     * BLANK_CARD becomes EMPTY_CATEGORY, and every other type falls to UNKNOWN_CATEGORY. For
     * example, type 4 gives 0, and type 2 (IOM_100MBPS_16PORT_CARD, which is not listed) gives 3.
     */
    public int getCategory() {

        int retval;
        switch ( getCardType() ) {
            
            case IOM_100MBPS_CARD:
            case IOM_1000MBPS_CARD:
            case IOM_1000MBPS_4PORT_CARD:
            case IOM_MIX_100_1000MBPS_CARD:
            case IOM_1512_CARD:
                retval = IOM_CATEGORY;
                break;
            
            case SMM_CARD:
                retval = SMM_CATEGORY;
                break;
            
            case SPM_CARD:
                retval = SPM_CATEGORY;
                break;
            
            case BLANK_CARD:
                retval = EMPTY_CATEGORY;
                break;
            
            default:
                retval = UNKNOWN_CATEGORY;
                break;
        }
        return retval;
    }

    /**
     * True when the parent reports permission level 3 or more and the card is up, down or
     * transient. It reads the parent directly, so a parent must be set.
     */
    public boolean getCanPowerOff() {

        boolean retval = parent.getPermissionLevel() >= 3
                && ( getState() == STATUS_UP || getState() == STATUS_DOWN || getState() == STATUS_TRANSIENT );
        return retval;
    }

    /**
     * At level 3 or more, every state except powered off and removed qualifies; STATUS_TRANSIENT
     * and STATUS_NOTIMPORTED both pass.
     */
    public boolean getCanReboot() {

        boolean retval = parent.getPermissionLevel() >= 3
                && getState() != STATUS_POWEROFF && getState() != STATUS_REMOVED;
        return retval;
    }

    /**
     * Only a powered-off card qualifies, again at parent permission level 3 or more.
     */
    public boolean getCanPowerOn() {

        boolean retval = parent.getPermissionLevel() >= 3
                && getState() == STATUS_POWEROFF;
        return retval;
    }

    /**
     * Depends only on the id: false for a null id or one starting with "x", true otherwise, with
     * no parent or permission check.
     */
    public boolean getCanSetSPM() {

        boolean retval = id != null && !id.startsWith( "x" );
        return retval;
    }

    public String getIpAddress() {

        return ipAddress;
    }

    public void setIpAddress( String ipAddress ) {

        this.ipAddress = ipAddress;
    }

    public VssBean getParent() {

        return parent;
    }

    public void setParent( VssBean parent ) {

        this.parent = parent;
    }

    public String getPassword() {

        return password;
    }

    public void setPassword( String password ) {

        this.password = password;
    }

    public String getUsername() {

        return username;
    }

    public void setUsername( String username ) {

        this.username = username;
    }

    public CardComponent[] getCardComponents() {

        return cardComponents;
    }

    public int getCardType() {

        return cardType;
    }

    public String getSerialNum() {

        return serialNum;
    }

    public String getSlot() {

        return slot;
    }

    public VersionBean getVersion() {

        return version;
    }
    
    
    public String getGateway(){
    	return gateway;
    }
    
    public void setGateway(String gateway){
    	 this.gateway = gateway;
    }
    
    public String getNetmask(){
    	return netmask;
    }
    
    public void setNetmask(String netmask){
    	this.netmask = netmask;
    }
    
    public boolean getFactoryDefault(){
    	return factorydefault;
    }

    public void setFactoryDefault( boolean factoryDefault ){
    	this.factorydefault = factoryDefault;
    }

    public String getNewPassword() {

        return newPassword;
    }

    public void setNewPassword( String newPassword ) {

        this.newPassword = newPassword;
    }

    public String getModel() {

        return model;
    }

    public int getVlan() {

        return vlan;
    }

    public void setVlan( int vlan ) {

        this.vlan = vlan;
    }

    public int getNumContexts() {

        return numContexts;
    }

    public boolean hasAdminVC() {

        return hasAdminVC;
    }

    @Override
    public String getStateKey() {

        return "vss.card.status";
    }

    /**
     * Formats prefixname_format with the card type's display name and the slot. It uses this
     * bean's own loginSession, whereas the display-name helpers use the parent's.
     */
    @Override
    public String getName() {

        String retval = loginSession.formatMessage(
                "prefixname_format",
                new String[] {
                        getFieldDisplayable( CARD_TYPE_FIELD ),
                        getSlot()
                } );
        return retval;
    }

    /**
     * Puts the parent's name (from OWNER_FIELD) in front of getName with the same format, so the
     * result nests the VSS name, card type and slot; a parent must be set.
     */
    @Override
    public String getNameDisplayable() {

        String vsspart = getFieldDisplayable( VssCardBean.OWNER_FIELD );
        String retval = getSession().formatMessage(
                "prefixname_format",
                new Object[] {
                        vsspart,
                        getName()
                } );
        return retval;
    }

    /**
     * An empty card returns a zero-length array without touching the parent; any other category
     * asks the parent for the ports of this card's id.
     */
    public PortBean[] getPorts() throws Exception {

        PortBean[] retval = null;

        if ( this.getCategory() == EMPTY_CATEGORY )
            retval = new PortBean[0];
        else {
            PortBean[] ports = parent.getPortsByCard( this.id );
            retval = ports;
        }

        return retval;
    }

    /**
     * Cards cannot be added, cloned or deleted through the generic list actions; all three checks
     * return false.
     */
    @Override
    public boolean getCanAdd() {

        return false;
    }

    @Override
    public boolean getCanClone() {

        return false;
    }

    @Override
    public boolean getCanDelete() {

        return false;
    }

    @Override
    public Object getFieldValue( int field ) {

        Object retval;
        // A negative id is matched by its positive form here, but the default branch passes the id
        // as given, sign included, to the superclass.
        switch ( Math.abs( field ) ) {

            case SLOT_FIELD:
                retval = getSlot();
                break;

            case CARD_TYPE_FIELD:
                // Integer-valued fields are boxed so callers always get an Object; their display
                // text comes from getFieldDisplayable.
                retval = new Integer( getCardType() );
                break;

            case VssCardBean.MODEL_FIELD:
                retval = getModel();
                break;

            case SERIAL_NUM_FIELD:
                retval = getSerialNum();
                break;

            case VERSION_FIELD:
                retval = getVersion();
                break;

            case OWNER_FIELD:
                retval = getParent();
                break;

            case IP_ADDRESS_FIELD:
                retval = getIpAddress();
                break;

            case USERNAME_FIELD:
                retval = getUsername();
                break;

            case PASSWORD_FIELD:
                retval = getPassword();
                break;

            case CATEGORY_FIELD:
                retval = new Integer( getCategory() );
                break;

            case NUM_CONTEXTS_FIELD:
                // Null for every card type but one, and also for that type while its state is
                // STATUS_NOTIMPORTED; otherwise the boxed context count.
                if ( cardType != VssCardBean.CISCO_TRINITY_CARD
                        || state == STATUS_NOTIMPORTED )
                    retval = null;
                else
                    retval = new Integer( getNumContexts() );
                break;

            default:
                retval = super.getFieldValue( field );
                break;
        }
        return retval;
    }

    @Override
    public String getFieldDisplayable( int field ) {

        int afield = Math.abs( field );
        String retval;
        switch ( afield ) {

            case CARD_TYPE_FIELD:
                retval = getCardTypeDisplayable();
                break;

            case OWNER_FIELD:
                // The owner column shows the parent's name, so this branch needs a parent.
                retval = getParent().getName();
                break;

            case CATEGORY_FIELD:
                retval = getCategoryDisplayable();
                break;

            default:
                retval = super.getFieldDisplayable( field );
                break;
        }
        return retval;
    }

    @Override
    public Map defineQuery( ManagedPersistentList persistentList )
        throws Exception {

        // Asks the list for an override on each of the two ids below. Each id with a non-null
        // value is put in the map as a boxed key; ids without an override are left out, so with no
        // overrides the map is empty.
        Map querymap = new HashMap();
        int[] overrides = {
                6, CARD_TYPE_FIELD
        };
        for ( int i = 0; i < overrides.length; i++ ) {
            int override = overrides[i];
            String overrideValue = persistentList.handleOverride( override );
            if ( overrideValue != null )
                querymap.put( new Integer( override ), overrideValue );
        }
        return querymap;
    }

    /**
     * For OWNER_FIELD with an array filter of three or more elements, a parent equal to element 2
     * matches at once. In every other case, including a non-matching parent, the base class
     * decides.
     */
    @Override
    public boolean getMatchesFilter( int field, Object filter )
        throws Exception {

        boolean retval = false;
        switch ( field ) {

            case VssCardBean.OWNER_FIELD:
                if ( filter instanceof Object[] ) {
                    Object[] filterArray = ( Object[] ) filter;
                    if ( filterArray.length > 2 ) {
                        retval = getFieldValue( field ).equals( filterArray[2] );
                        if ( retval )
                            return retval;
                    }
                }
                break;
        }
        retval = super.getMatchesFilter( field, filter );
        return retval;
    }

    /**
     * Synchronized reset to a blank card. pendingCommand, hostname, vlan, netmask, gateway,
     * newPassword and monitorStatus keep their values.
     */
    public synchronized void clear() {

        super.clear();
        this.slot = "";
        this.cardType = BLANK_CARD;
        this.model = "";
        this.serialNum = "";
        this.version = null;
        this.parent = null;
        this.cardComponents = null;
        this.ipAddress = "";
        this.username = "";
        this.password = "";
        this.numContexts = 0;
        this.hasAdminVC = true;
        this.factorydefault = false;
    }

    /**
     * Copies the base state first. Only when the source is a VssCardBean does it clear the cache
     * and assign the card fields; version, parent and the component array are then shared with the
     * source, not duplicated.
     */
    protected void copyFrom( ManagedObjectBean mo ) {

        super.copyFrom( mo );
        if ( mo instanceof VssCardBean ) {
            VssCardBean dup = ( VssCardBean ) mo;
            clearCache();
            this.slot = dup.slot;
            this.cardType = dup.cardType;
            this.model = dup.model;
            this.serialNum = dup.serialNum;
            this.version = dup.version;
            this.parent = dup.parent;
            this.cardComponents = dup.cardComponents;
            this.numContexts = dup.numContexts;
            this.hasAdminVC = dup.hasAdminVC;
            this.ipAddress = dup.ipAddress;
            this.username = dup.username;
            this.password = dup.password;
            this.factorydefault = dup.factorydefault;
        }
    }

    /**
     * Handles "set" and "save" itself and passes every other command to the superclass. "set"
     * always returns this bean, and "save" returns this bean when it does not forward.
     */
    public ManagedObjectBean doCommand( String command, ServletRequest request )
        throws Exception {

        ManagedObjectBean retval = this;

        if ( "set".equals( command ) ) {
            String[] ids = getStrings( request, "cardid", false, null );
            String[] hosts = getStrings( request, "cardhost", false, null );
            String[] users = getStrings( request, "cardusername", false, null );
            String[] passwords = getStrings( request, "cardpassword", false,
            	    null );
            String[] newpasswords = getStrings( request, "cardnewpassword", false,
                    null );
            String[] ips = getStrings( request, "cardip", false, null );
            int[] vlans = getInts( request, "cardvlan" );
            String[] netmasks = getStrings( request, "cardnetmask", false, null );
            String[] gateways = getStrings( request, "cardgateway", false, null );
            String[] commands = getStrings( request, "cardcommand", false, null );
            boolean[] fd = getBooleans( request, "factorydefault" );

            // Finds this card's row in the parallel request arrays by matching its id in cardid;
            // with no cardid array, row 0 is used. A negative index skips the update.
            int idx = ids == null ? 0 : LoginSessionBean.arrayIndexOf(
                    ids,
                    getId() );
            // Only cardhost bounds the index. Every other array is read at the same index, so each
            // must have at least as many entries as cardhost, which must be present.
            if ( idx >= 0 && idx < hosts.length ) {
            	setHostname( hosts[idx] );
                setUsername( users[idx] );
                setPassword( passwords[idx] );
                setNewPassword( newpasswords[idx] );
                setIpAddress( ips[idx] );
                setVlan( vlans[idx] );
                setNetmask( netmasks[idx] );
                setGateway( gateways[idx] );
                setFactoryDefault( fd[idx] );
                // The command is only stored here; the next "save" decides on it.
                this.pendingCommand = commands[idx];
            }
        }
        else if ( "save".equals( command ) ) {
            // Forwards the save only when "set" recorded a real command; blank or "asis" leaves
            // the card unsaved. The pending command is set to null after every save.
            if ( !Util.isBlank( pendingCommand )
                    && !"asis".equals( pendingCommand ) )
                retval = super.doCommand( command, request );

            this.pendingCommand = null;
        }
        else
            retval = super.doCommand( command, request );

        return retval;
    }
}
