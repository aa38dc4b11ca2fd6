/*
 * Maps CLI command text to handler class names in a shared static table, and builds a new handler
 * by reflection on each lookup. The constructor fills the table once for all factories. getHandler
 * looks up the command's exact text and falls back to the misc handler for unmatched commands that
 * are not local. In object mode it sends every command except those of the control handler to the
 * misc handler. getNamedHandler then calls the handler's constructor that takes the session, so
 * each handler is bound to the session it was built for.
 */
package com.cisco.nm.dcm.app.cli;

import com.cisco.nm.dcm.app.cli.cliapi.Command;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Hashtable;

/**
 * This class is for get handler for specified CLI command.
 * 
 */
public class CmdHandlerFactory
{
    /**
     * Keyed by the full command text, with handler class names as values; it is static, so every
     * factory reads the same table, and once set it is never rebuilt.
     */
    protected static Hashtable handlerMap = null;
    /**
     * Per-factory table, created empty by each constructor and not shared between factories.
     */
    protected Hashtable instanceMap = null;

    /**
     * Used for unmatched commands that are not local, and for every non-control command while the
     * session is in object mode.
     */
    public static final String MISC_COMMAND_HANDLER = 
        CliCmdMisc.class.getName();
    /**
     * The only handler that object mode leaves in place; getHandler checks for it by string
     * equality on the class name.
     */
    protected static final String CONTROL_COMMAND_HANDLER = 
        CliCmdControl.class.getName();
    /**
     * Shared by the config, config-cancel and negate keys, and built directly by
     * getConfigCommandHandler.
     */
    protected static final String CONFIG_COMMAND_HANDLER = 
        CliCmdConfig.class.getName();

    /**
     * The null check and fill run under the class lock, so the shared table is built once and is
     * complete before any factory uses it.
     */
    public CmdHandlerFactory()
    {
        synchronized (CmdHandlerFactory.class)
        {
        if (null == handlerMap)
        {
            handlerMap = new Hashtable();
            // Many keys map to the same class name; Hashtable.put replaces the value on an equal
            // key, so if two constants hold the same text the later entry wins.
            handlerMap.put(CliConstant.CMDCD, CliCmdRawTree.class.getName());
            handlerMap.put(CliConstant.CMDCLI, CliCmdInternal.class.getName());
            handlerMap.put(CliConstant.CMDCONFIG, CONFIG_COMMAND_HANDLER); 
            handlerMap.put(CliConstant.CMDCONFIGCANCEL, CONFIG_COMMAND_HANDLER);
            handlerMap.put(CliConstant.CMDNEGATE, CONFIG_COMMAND_HANDLER);
            handlerMap.put(CliConstant.CMDDEBUGSHOW, CliCmdLog.class.getName());
            handlerMap.put(CliConstant.SHOW_DEBUG, CliCmdLog.class.getName());
            handlerMap.put(CliConstant.SHOW_DEBUG_SCOPE, 
                           CliCmdLog.class.getName());
            handlerMap.put(CliConstant.SHOW_DEBUG_SESSION, 
                           CliCmdLog.class.getName());
            handlerMap.put(CliConstant.CMDDEBUG, CliCmdLog.class.getName());
            handlerMap.put(CliConstant.DEBUG_NO_CONSOLE, 
                           CliCmdLog.class.getName());
            handlerMap.put(CliConstant.DEBUG_DURATION, 
                           CliCmdLog.class.getName());
            handlerMap.put(CliConstant.DEBUG_NO_CONS_DUR, 
                           CliCmdLog.class.getName());
            handlerMap.put(CliConstant.CMDENABLE, CliCmdEnable.class.getName());
            handlerMap.put(CliConstant.CMDEXECUTE, CliCmdExec.class.getName());
            // Literal keys like this one must match the command text exactly, including case and
            // spacing, because lookup is a plain Hashtable.get.
            handlerMap.put("copy configuration", CliCmdImpExport.class.getName());
            handlerMap.put("cancel-updating-handler", CONTROL_COMMAND_HANDLER);
            handlerMap.put(CliConstant.CMDFASTHELP, CliCmdHelp.class.getName());
            handlerMap.put(CliConstant.CMDHELP, CliCmdHelp.class.getName());
            handlerMap.put(CliConstant.CMDIMPORT, 
                    CliCmdImpExport.class.getName());
            handlerMap.put(CliConstant.CMDLOGGEN, CliCmdLog.class.getName());
            handlerMap.put(CliConstant.CMDLOGGEN1, CliCmdLog.class.getName());
            handlerMap.put(CliConstant.CMDLOGGENSHOW, CliCmdLog.class.getName());
            handlerMap.put(CliConstant.CMDLOGIN, CliCmdLogin.class.getName());
            handlerMap.put(CliConstant.CMDLOGINTEMPLATE, 
                           CliCmdLogin.class.getName());
            handlerMap.put(CliConstant.CMDLOGINVR, CliCmdLogin.class.getName());
            handlerMap.put(CliConstant.CMDLOGINVSM, CliCmdLogin.class.getName());
            handlerMap.put(CliConstant.CMDLOGINOPSLINK, 
                           CliCmdLogin.class.getName());
            handlerMap.put(CliConstant.CMDLOGOUT, CliCmdSession.class.getName());
            handlerMap.put("show user-sessions", CliCmdSession.class.getName());
            handlerMap.put("reset password", CliCmdPasswd.class.getName());
            handlerMap.put(CliConstant.CMDLS, CliCmdRawTree.class.getName());
            handlerMap.put(CliConstant.CMDMODEEXIT, 
                            CliCmdSession.class.getName());
            handlerMap.put(CliConstant.CMDNAMEID, CliCmdInternal.class.getName());
            handlerMap.put(CliConstant.CMDNODEBUG, CliCmdLog.class.getName());
            handlerMap.put(CliConstant.CMDRAWMODE, CliCmdSession.class.getName());
            handlerMap.put(CliConstant.CMDFORCERAWMODE, 
                           CliCmdSession.class.getName());
            handlerMap.put(CliConstant.CMDSHOW, CliCmdShow.class.getName());
            handlerMap.put(CliConstant.CMDSHOWCONFIG, CliCmdShow.class.getName());
            handlerMap.put(CliConstant.CMDSHOWMOCONFIG, 
                           CliCmdShow.class.getName());
            handlerMap.put("show configuration", CliCmdImpExport.class.getName());
            handlerMap.put(CliConstant.CMDSHOWNAMEID, 
                           CliCmdInternal.class.getName());
            handlerMap.put("show diag-result", CliCmdDiag.class.getName());
            handlerMap.put("start diag", CliCmdDiag.class.getName());
            handlerMap.put("stop diag", CliCmdDiag.class.getName());
            handlerMap.put(CliConstant.CMDSYNCCACHE, 
                           CliCmdSoftware.class.getName());
            handlerMap.put(CliConstant.CMDTEST, CliCmdSoftware.class.getName());
        }
        }

        // Runs outside the lock and on every construction, unlike the one-time fill of the static
        // table.
        instanceMap = new Hashtable();
    }

    /**
     * Returns null only when the command has no entry, is local, and the session is not in object
     * mode; in every other case it builds a new handler instance. Example: an unmapped remote
     * command gives CliCmdMisc; "copy configuration" gives CliCmdImpExport, or CliCmdMisc in
     * object mode; "cancel-updating-handler" keeps CliCmdControl in both modes.
     */
    public CliCmdBase getHandler(Command command, CliContextManager session)
    {
        CliCmdBase theHandler = null;
        String cmd = command.getCommand();
        // Hashtable.get throws NullPointerException on a null key, so the command text must not be
        // null.
        String handlerName = (String)handlerMap.get(cmd);

        if (null == handlerName && !command.isLocal())
        {
            handlerName = MISC_COMMAND_HANDLER;
        }

        // Applied after the fallback, so it also covers unmapped local commands, which get the
        // misc handler in object mode instead of null.
        if (session.inObjectMode() &&
            !CONTROL_COMMAND_HANDLER.equals(handlerName))
        {
            handlerName = MISC_COMMAND_HANDLER;
        }
        
        if (null != handlerName)
        {
            theHandler = getNamedHandler(handlerName, session);
        }
            
        return theHandler;
    }    

    /**
     * The cast holds because the name is taken from CliCmdMisc itself; each call creates a new
     * instance rather than reusing one.
     */
    public CliCmdMisc getMiscCommandHandler(CliContextManager session)
    {
        return (CliCmdMisc)getNamedHandler(MISC_COMMAND_HANDLER, session);
    }

    /**
     * Same pattern as the misc accessor; the name is CliCmdConfig's, so the cast matches.
     */
    public CliCmdConfig getConfigCommandHandler(CliContextManager session)
    {
        return (CliCmdConfig)getNamedHandler(CONFIG_COMMAND_HANDLER, session);
    }

    /**
     * Loads the class by name and calls its public constructor that takes exactly one
     * CliContextManager, passing the session. Any class registered in handlerMap must declare that
     * constructor and extend CliCmdBase, or the lookup fails at run time. Each checked reflective
     * failure is rethrown as a RuntimeException built from the message text, so callers need not
     * declare checked exceptions.
     */
    protected CliCmdBase getNamedHandler(String name, 
                                         CliContextManager session)
    {
        CliCmdBase theHandler = null;

        try
        {
            Class handlerClass = Class.forName(name);
            Class[] ctrParamClass = new Class[1];
            ctrParamClass[0] = CliContextManager.class;
            Object[] ctrParam = new Object[1];
            ctrParam[0] = session;
                                                
            Constructor handlerCtr = 
                handlerClass.getConstructor(ctrParamClass);
            // The cast is not covered by the catch blocks below, so a registered class that is not
            // a CliCmdBase surfaces as a ClassCastException.
            theHandler = 
                (CliCmdBase)handlerCtr.newInstance(ctrParam);
        }
        catch (ClassNotFoundException classNotFound)
        {
            throw new RuntimeException("Cannot find class " + 
                                       classNotFound.getMessage());
        }
        catch (NoSuchMethodException noCtr)
        {
            throw new RuntimeException(noCtr.getMessage());
        }
        catch (InstantiationException cannotInstantiate)
        {
            throw new RuntimeException(cannotInstantiate.getMessage());
        }
        catch (IllegalAccessException cannotAccess)
        {
            throw new RuntimeException(cannotAccess.getMessage());
        }
        catch (InvocationTargetException notAClass)
        {
            // Raised when the handler's own constructor throws; the message used is the one on
            // this wrapper.
            throw new RuntimeException(notAClass.getMessage());
        }

        return theHandler;
    }
}
