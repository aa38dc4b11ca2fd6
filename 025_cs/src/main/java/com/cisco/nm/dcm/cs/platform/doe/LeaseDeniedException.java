/*
 * CORBA user exception for a refused lease that carries a reason. Its message is the helper's
 * repository id, followed by any detail after two spaces.
 */
package com.cisco.nm.dcm.cs.platform.doe;

public final class LeaseDeniedException
    extends org.omg.CORBA.UserException {

    public String reason = null;

    public LeaseDeniedException() {
        super(LeaseDeniedExceptionHelper.id());
    }

    public LeaseDeniedException(String _reason) {
        super(LeaseDeniedExceptionHelper.id());
        reason = _reason;
    }

    public LeaseDeniedException(String detail, String _reason) {
        super(LeaseDeniedExceptionHelper.id() + "  " + detail);
        reason = _reason;
    }
}
