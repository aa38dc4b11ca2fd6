/*
 * Operation that moves an open session from its current platform into a service-blade session on a
 * target platform. invoke saves the current prompt and switches the session's filter, writer and
 * DEL to the target's values. It then runs the target's bladeSession login and, if the prompt did
 * not change, checks by discovery that the target platform really answers. On any failure the
 * finally block restores the initial platform's settings. revert sends the exit command, waits for
 * the saved prompt and restores those settings.
 */
package com.cisco.nm.lib.cmdsvc;

import com.cisco.nm.dice.daa.DAARepositoryIf;
import com.cisco.nm.lib.cmdsvc.common.LogWrapper;

import java.io.IOException;

class OpEnterBladeSession extends OpStateChange {

    int _attempts;
    String _oldPrompt = "";
    DAARepositoryIf _repository;
    Platform _initialPlatform;

    OpEnterBladeSession(int id,
                        String invokeCmd,
                        String revertCmd,
                        String deviceId,
                        DAARepositoryIf repository,
                        Platform initialPlatform,
                        Platform targetPlatform,
                        int attempts) {
        super(id, invokeCmd, revertCmd, deviceId, targetPlatform);
        _repository = repository;
        _initialPlatform = initialPlatform;
        _attempts = attempts;
        log = LogWrapper.instance(this);
    }

    Response invoke(Session session) throws CmdSvcException {
        if(Env._trace) log.trace("In OpEnterBladeSession.invoke()");
        // The saved prompt is what revert waits for and what equals compares, so it stays "" until
        // invoke has run.
        _oldPrompt = session._prompt;
        session._filter = _platform._filter;
        session._writer = _platform._writer;
        session.DEL = _platform.DEL;
        boolean ok = true;
        boolean done = false;
        try{
            ok = _platform.bladeSession(session,
                                        _invokeCmd,
                                        _deviceId,
                                        _repository,
                                        _attempts,
                                        _initialPlatform);
            // A false login result becomes an exception, which also sends control through the
            // finally block that restores the initial settings.
            if(!ok)
                throw new CmdSvcException(
                    "Unable to login to " + _platform);
            _prompt = session._prompt;

            // An unchanged prompt may mean the session never left the original device, so the
            // platform is probed directly. Platform.equals is identity, and a null from discover
            // also counts as a mismatch.
            if(_prompt.equals(_oldPrompt)) {
                if(Env._err)log.error("WARNING: OpEnterBladeSession: old prompt '" +
                             _oldPrompt + "' and new prompt '" +
                             _prompt + "' are identical");
                Platform plat = Platform.discover(session);
                if(!_platform.equals(plat))
                    throw new CmdSvcException(
                        "Current platform '" + plat + "' " +
                        "does not match expected platform '" +  _platform + "'.\n" +
                        "Failed to session into the " +
                        "service blade.");
            }

            if(_platform == Platform.UNKNOWN)
                _platform = Platform.discover(session);

            _platform.setTerm(session);
            done = true;
        }
        catch(IOException ioE){
            ioE.printStackTrace();
            throw new CmdSvcException(ioE.toString());
        }
        finally{
            // done is set only after setTerm succeeds, so any thrown CmdSvcException, IOException
            // or unchecked exception leaves the session with the initial platform's filter, writer
            // and DEL.
            if(!done){
                session._filter = _initialPlatform._filter;
                session._writer = _initialPlatform._writer;
                session.DEL = _initialPlatform.DEL;
            }
        }

        return new Response(this);
    }

    /**
     * readUntil blocks on the prompt saved by invoke, so revert relies on invoke having completed
     * first.
     */
    Response revert(Session session) throws CmdSvcException {
        try{
            session.write(_revertCmd + session.NL);
            session.readUntil(_oldPrompt);
        }
        catch(IOException ioE){
            log.printStackTrace(ioE);
            throw new CmdSvcException(ioE.toString());
        }
        session._filter = _initialPlatform._filter;
        session._writer = _initialPlatform._writer;
        session.DEL = _initialPlatform.DEL;
        session.tune();
        return new Response(this);
    }

    /**
     * Adds the saved prompt to the base comparison, so two ops that have not yet been invoked
     * match on their shared "" prompt.
     */
    boolean equals(Op op){
        if(!(op instanceof OpEnterBladeSession))
            return false;
        if(!super.equals(op))
            return false;
        if(_oldPrompt.equals(((OpEnterBladeSession)op)._oldPrompt))
            return true;
        else
            return false;
    }
}
