package com.cisco.nm.lib.cmdsvc;

import com.cisco.nm.lib.cmdsvc.common.LogWrapper;
import java.util.Stack;

/**
 * The state of one CmdSvc: the stack of state changes (connect, enable, submodes...) that it has
 * made on its Session. Contexts may share a Session; before each Op the Session is brought to this
 * context's state, reverting the state changes of another context down to what the two have in
 * common and replaying this context's own.
 */
class SessionContext
{
    int _id;
    Session _session;
    InitData _initdata;
    Stack _stack = new Stack();

    LogWrapper log = LogWrapper.instance(this);

    SessionContext(int id, Session session, InitData initdata)
    {
        _id = id;
        _session = session;
        _initdata = initdata;
    }

    /** A replica: the parent's Session in the parent's state. */
    SessionContext(int id, SessionContext parent)
    {
        this(id, parent._session, parent._initdata);
        _stack.addAll(parent._stack);
    }

    synchronized OpStateChange peek() throws CmdSvcException
    {
        if (_stack.isEmpty())
            throw new CmdSvcException("CmdSvc context " + _id + " is not connected");
        return (OpStateChange) _stack.peek();
    }

    synchronized Response invoke(Op op) throws CmdSvcException
    {
        synchronized (_session)
        {
            if (op instanceof OpRevert)
            {
                OpStateChange top = peek();
                align(null);
                _stack.pop();
                _session._stack.pop();
                top.revert(_session);
                return new Response(top);
            }
            if (op instanceof OpDisconnect)
            {
                if (!_stack.isEmpty())
                    align(null);
                while (!_stack.isEmpty())
                {
                    _stack.pop();
                    ((OpStateChange) _session._stack.pop()).revert(_session);
                }
                return op.invoke(_session);
            }
            if (!(op instanceof OpStateChange))
            {
                align(null);
                return op.invoke(_session);
            }
            OpStateChange sc = (OpStateChange) op;
            // A replica starts in its parent's state, connect included.
            if (sc instanceof OpConnect && !_stack.isEmpty() && ((Op) _stack.get(0)).equals(sc))
                return new Response(sc);
            if (sc instanceof OpEnterSubmode && ((OpEnterSubmode) sc)._replace)
            {
                // The new submode takes the place of the one on top, which is not left.
                peek();
                align(null);
                _stack.pop();
                _session._stack.pop();
            }
            else if (align(sc))
            {
                // Another context has already made this state change on the Session.
                OpStateChange made = (OpStateChange) _session._stack.get(_stack.size());
                sc._platform = made._platform;
                sc._prompt = made._prompt;
                _stack.push(sc);
                return new Response(sc);
            }
            Response r = sc.invoke(_session);
            _stack.push(sc);
            _session._stack.push(sc);
            return r;
        }
    }

    /**
     * Makes the Session's stack equal to this context's: reverts the Session's state changes
     * beyond the part the two share, then replays the rest of this context's own. When the
     * Session already holds a state change equal to next just above this context's state, it is
     * kept and true is returned.
     */
    private boolean align(OpStateChange next) throws CmdSvcException
    {
        Stack s = _session._stack;
        int depth = _stack.size();
        int common = 0;
        while (common < depth && common < s.size() && ((Op) s.get(common)).equals((Op) _stack.get(common)))
            common++;
        boolean made = next != null && common == depth && s.size() > depth && ((Op) s.get(depth)).equals(next);
        while (s.size() > (made ? depth + 1 : common))
        {
            OpStateChange undo = (OpStateChange) s.pop();
            if (Env._dbg)
                log.debug("Context " + _id + ": reverting " + undo);
            undo.revert(_session);
        }
        for (int i = common; i < depth; i++)
        {
            OpStateChange redo = (OpStateChange) _stack.get(i);
            if (Env._dbg)
                log.debug("Context " + _id + ": replaying " + redo);
            redo.invoke(_session);
            s.push(redo);
        }
        return made;
    }
}
