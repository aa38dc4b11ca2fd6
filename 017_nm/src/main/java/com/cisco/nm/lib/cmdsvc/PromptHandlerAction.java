package com.cisco.nm.lib.cmdsvc;

/**
   When implementing a PromptHandlerIf, generate a
   PromptHandlerAction and return it from the handle() method.  The
   Session will process the commands and writer contained in the
   Action and then call the PromptHandler's <code>done()</code>
   method.

   @see Session#multiSend
   @see PromptHandlerIf
   @see PromptHandlerAction
   @see Session
*/
public class PromptHandlerAction {

    /** the command(s) to execute, usually an Answer */
    public String[] _cmds;

    /** remove echo from line to be passed to the handler; default:
        true */
    public boolean _echoRemove = true;

    /** send newline (${NL}) when writing user answer; default:
        true */
    public boolean _sendNewline = true;

    /** writer to be used for this command; default: null */
    public SessionWriter _writer = null;

    /** Create a PromptHandlerAction with the supplied command string. */
    public PromptHandlerAction(String cmd) {
        // A single command is wrapped in a one-element array.
        _cmds = new String[] { cmd };
    }

    /** Create a PromptHandlerAction with the supplied commands (for
        example, an Answer that contains a Question sequence. */
    public PromptHandlerAction(String[] cmds) {
        // The array is kept rather than copied, so later changes by the caller show through.
        _cmds = cmds;
    }
}
