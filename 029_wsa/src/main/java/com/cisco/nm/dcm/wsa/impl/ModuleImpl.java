/*
 * Gives session-checked access to service modules held in a chassis. Most entry points first
 * resolve a chassis IP through the shared ChassisImpl. They build a module id from the chassis
 * name and slot with toId, then load the card bean from the caller's login session by that id.
 * list and getModuleByIP instead walk the cards of a chassis bean and keep cards of one card type.
 * convert turns each kept card into a ModuleInfo that carries its owning chassis id and type, and
 * any lookup failure reaches the caller as a WSException.
 */
package com.cisco.nm.dcm.wsa.impl;

import com.cisco.nm.dcm.app.appbase.beans.LoginSessionBean;
import com.cisco.nm.dcm.app.appbase.beans.VssBean;
import com.cisco.nm.dcm.app.appbase.beans.VssCardBean;
import com.cisco.nm.dcm.wsa.vt.ChassisInfo;
import com.cisco.nm.dcm.wsa.vt.ModuleInfo;
import com.cisco.nm.dcm.wsa.vt.SessionToken;
import com.cisco.nm.dcm.wsa.vt.WSException;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implementation of APIs dealing solely with modules
 *
 */
public class ModuleImpl {
    
    /**
     * Shared by every ModuleImpl; it turns a chassis IP into its name or ChassisInfo, which must
     * happen before a module id can be built.
     */
    private static final ChassisImpl chassisImpl = new ChassisImpl();
    
    /**
     * Stores login credentials and a management IP on the module in the given slot; the chassis
     * must resolve first, since its name is part of the module id.
     */
    public void add( SessionToken ctx, String chassis_ip, String slot, String username, String password, String ip_address ) throws WSException {
        String chassisName = chassisImpl.getChassisName( ctx, chassis_ip );
        String moduleId = toId( chassisName, slot );
        _add( ctx, moduleId, username, password, ip_address );
    }

    /**
     * Loads the card bean by id, sets the three fields, then saves; a failure in the lookup, the
     * cast or save is wrapped as a WSException, so callers see one exception type.
     */
    private void _add(SessionToken ctx, String moduleId, String username, String password, String ip_address) throws WSException {
        LoginSessionBean lb = SessionImpl.getSession( ctx );
        try {
            VssCardBean vsscard = (VssCardBean) lb.getManagedObject( 41, moduleId );
            vsscard.setUsername( username );
            vsscard.setPassword( password );
            vsscard.setIpAddress( ip_address );
            vsscard.save();
        } catch (Exception wrapit) {
            throw new WSException( wrapit );
        }
    }

    public boolean exists(SessionToken ctx, String chassis_ip, String slot) throws WSException {
        String chassisName = chassisImpl.getChassisName( ctx, chassis_ip );
        String moduleId = toId( chassisName, slot );
        return _exists( ctx, moduleId );
    }

    /**
     * Answers false only for card state 5 and true for every other state; a failed lookup throws
     * instead of answering false.
     */
    private boolean _exists(SessionToken ctx, String moduleId) throws WSException {
        LoginSessionBean lb = SessionImpl.getSession( ctx );
        try {
            VssCardBean vsscard = (VssCardBean) lb.getManagedObject( 41, moduleId );
            switch (vsscard.getState() )
            {
                case 5:
                    return false;
                default:
                    return true;
            }
        } catch (Exception wrapit) {
            throw new WSException( wrapit );
        }
    }
    
    /**
     * Fetches the full ChassisInfo rather than just the name, because convert needs the chassis id
     * and type for the owner fields.
     */
    public ModuleInfo get(SessionToken ctx, String chassis_ip, String slot) throws WSException {
        LoginSessionBean lb = SessionImpl.getSession( ctx );
        ChassisInfo chassisInfo = chassisImpl.get( ctx, chassis_ip );
        String moduleId = toId( chassisInfo.getName(), slot );
        try {
            VssCardBean vsscard = (VssCardBean) lb.getManagedObject( 41, moduleId );
            return convert( chassisInfo, vsscard );
        } catch (Exception wrapit) {
            throw new WSException( wrapit );
        }
    }
    
    /**
     * Keeps only cards whose card type is 11 and skips null entries in the card array; when
     * nothing matches, an empty array is returned, not null.
     */
    public ModuleInfo[] list(SessionToken ctx, String chassis_ip) throws WSException {
        ModuleInfo[] retval = null;
        LoginSessionBean lb = SessionImpl.getSession( ctx );
        
        ChassisInfo chassis = chassisImpl.get( ctx, chassis_ip );

        try {
            // The chassis bean is loaded by the chassis's own type and id, not by a module id.
            VssBean mo = (VssBean) lb.getManagedObject( chassis.getType(), chassis.getId() );
            VssCardBean[] cards = mo.getCards();
            List<ModuleInfo> list = new ArrayList<ModuleInfo>();
            for ( VssCardBean card : cards ) {
                if ( card != null && card.getCardType() == 11 ) {
                    ModuleInfo m = convert( chassis, card );
                    list.add( m );
                }
            }
            retval = list.toArray( new ModuleInfo[list.size()] );
            return retval;
        } catch (Exception wrapit) {
            throw new WSException( wrapit );
        }
    }
    
    /**
     * Rejects a null or empty IP up front, then scans chassis in the order chassisImpl.list gives
     * them and returns the first matching card. If two modules report the same IP, the earlier
     * chassis wins. A lookup failure on any chassis ends the whole search instead of skipping that
     * chassis.
     */
    public ModuleInfo getModuleByIP(SessionToken ctx, String ip) throws WSException {
        if (ip == null || ip.equals( "" )) {
            throw new WSException( "Invalid IP address: " + ip );
        }
        LoginSessionBean lb = SessionImpl.getSession( ctx );
        for (ChassisInfo chassis : chassisImpl.list( ctx ) ) {
            try {
                VssBean mo = (VssBean) lb.getManagedObject( chassis.getType(), chassis.getId() );
                VssCardBean[] cards = mo.getCards();
                for ( VssCardBean card : cards ) {
                    if ( card != null && card.getCardType() == 11 && ip.equals( card.getIpAddress() ) ) {
                        return convert( chassis, card );
                    }
                }
            } catch (Exception wrapit) {
                throw new WSException( wrapit );
            }
        }
        // Reached only when no card on any chassis matched.
        throw new WSException( "Module not found for IP address " + ip );
    }

    /**
     * Copies card fields into a new ModuleInfo, and the numeric version becomes its decimal
     * string, e.g. 3 becomes "3". Platform stays unset when the card type is not one of the three
     * known codes, because that WSException is swallowed here.
     */
    private ModuleInfo convert(ChassisInfo chassis, VssCardBean card) {
        ModuleInfo m = new ModuleInfo();
        m.setDescription( card.getModel() );
        m.setId( card.getId() );
        m.setIpAddress( card.getIpAddress() );
        m.setName( card.getNameDisplayable() );
        m.setOwnerId( chassis.getId() );
        m.setOwnerType( chassis.getType() );
        m.setSerialNum( card.getSerialNum() );
        m.setSlot( card.getSlot() );
        m.setType( card.getType() );
        m.setVersion( String.valueOf( card.getVersion() ) );
        try {
            m.setPlatform( getDevicePlatform( card ) );
        } catch ( WSException e ) {
            // unknown device.
        }
        return m;
    }

    String toId (String chassisName, String slot) {
        return String.format( "/device/%s@@Servicemodule/%s", chassisName, slot );
    }

    String toSlot (String id) {
        Pattern p = Pattern.compile( "/device/(.*)@@Servicemodule/(.*)" );
        Matcher m = p.matcher( id );
        if (m.matches() == false) {
            return null;
        }
        String slot = m.group( 2 );
        return slot;
    }
    
    /**
     * Unlike convert, this lets the unsupported-type WSException reach the caller.
     */
    String getDevicePlatform(SessionToken ctx, String chassis_ip, String slot) throws WSException {
        String chassisName = chassisImpl.getChassisName( ctx, chassis_ip );
        String moduleId = toId( chassisName, slot );
        LoginSessionBean lb = SessionImpl.getSession( ctx );
        VssCardBean vsscard;
        try {
            vsscard = (VssCardBean) lb.getManagedObject( 41, moduleId );
        } catch (Exception e) {
            throw new WSException( e );
        }
        return getDevicePlatform( vsscard );
    }

    /**
     * Maps the card's type code to one of three fixed label strings; any other code throws, with
     * the code in the message.
     */
    private String getDevicePlatform(VssCardBean vsscard) throws WSException {
        String type;
        int intType = vsscard.getType();
        switch (intType) {
            case 46:
                type = "ACE1";
                break;
            case 60:
                type = "ACE2";
                break;
            case 61:
                type = "ACE4710";
                break;
            default:
                throw new WSException( "Unsupported card type: " + intType);
        }
        return type;
    }

}
