/*
 * Asks the group's engine interface to show or hide a notification for a GroupBD, passing the
 * timeout when showing. The static helpers build a fresh instance for each call, so no state is
 * kept between a show and a later hide. When the group has no engine interface, nothing happens.
 */
package com.cisco.nm.uid.dapi;

import com.cisco.nm.uid.base.EngineIf;
import com.cisco.nm.uid.base.GroupBD;

public class UIDNotification {
    EngineIf _engine = null;
    GroupBD _group = null;
    int _timeout = 3000; // 3 seconds
    public static int INFINITE_TIMEOUT = -1;
    boolean _allowMultiple = false;

    protected UIDNotification(GroupBD group) {
        _group = group;
    }

    protected UIDNotification(GroupBD group,int timeout) {
        _group = group;
        _timeout = timeout;
    }

    public static void showNotification(GroupBD group) throws Exception {
        UIDNotification notifier = new UIDNotification(group);
        notifier.show();
    }

    public static void showNotification(GroupBD group, int timeout) throws Exception {
        UIDNotification notifier = new UIDNotification(group,timeout);
        notifier.show();
    }

    /**
     * A new instance is enough here because hide reads only the group, not the timeout.
     */
    public static void hideNotification(GroupBD group) throws Exception {
        UIDNotification notifier = new UIDNotification(group);
        notifier.hide();
    }

    public void show() throws Exception {
        // Returns quietly when no engine interface is set; a null group fails here instead.
        if ( _group.getEngineIf() != null )
            _group.getEngineIf().showNotification(_group,_timeout);
    }

    public void hide() throws Exception {
        if ( _group.getEngineIf() != null )
            _group.getEngineIf().hideNotification(_group);
    }
}
