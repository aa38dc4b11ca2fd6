package com.cisco.nm.lib.cmdsvc;

/** Use a PromptHandler to write answers to questions posed by a
    service.  One approach is to implement the PromptHandlerIf
    interface and call <code>multiSend</code> on a remote device,
    specifying the implementing PromptHandlerIf object as the
    parameter. see the Session class for details.

    @see Session#multiSend
    @see PromptHandlerIf
    @see PromptHandlerAction
    @see Session
*/
public interface PromptHandlerIf {

    /** method called by multiSend when a prompt matches to invoke an
        answer.
        @param str string that contains prompt to respond to.
    */
    PromptHandlerAction handle(String str) throws Exception ;
    
    /** allows easy tail/head from a pattern point perspective*/
    boolean done() throws Exception ;
     /** 
    	return the "flush()" status of the writer for multiSend(...)
    	@return whether to flush output in the prompt handler 
    */
    boolean flushWhenDone() ;
    /**
       Indicates whether the prompts need to appear in the order they appear
       in the prompt/response pair array.  strict=false (the standard setting)
       treats the prompt handler as a state machine, responding to prompts and
       words in the stream that match in any order.
     @return the setting of the flag to implement strict or non-strict prompting.  **/
    boolean isStrictParse() ;

} // PromptHandlerIf
