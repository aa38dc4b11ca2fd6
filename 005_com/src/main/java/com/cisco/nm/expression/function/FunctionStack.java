package com.cisco.nm.expression.function;

import com.cisco.nm.location.ItemLocationStack;

import java.util.ArrayList;
import java.util.List;

/**
 * A stack of all the running functions for the function invocation
 */
public class FunctionStack {
    /**
     * Adding a frame once this many are present throws an xde.StackOverflow FunctionException.
     */
    private static final int MAX_STACK_DEPTH = 250;

    private FunctionContext context;
    private List<FunctionStackContext> stackContexts = new ArrayList<FunctionStackContext>();
    private FunctionStack predecessorStack = null;
    private int threadingId = 0;
    private FunctionStackContext topStack; 

    public FunctionStack(FunctionContext context) {
        this.context = context;
    }
    
    /**
     * A child stack starts with a copy of the parent's frames, but topStack stays null until a
     * frame is pushed.
     */
    public FunctionStack(FunctionContext context, FunctionStack stack, int id) {
        stackContexts.addAll(stack.stackContexts);
        this.context = context;
        predecessorStack = stack;
        this.threadingId = id;
    }

    /**
     * Get the stack context on top of the stack
     * @return the top stack context, or null if the stack is empty
     */
    public FunctionStackContext getStackContext() {
        return topStack;
    }

    /**
     * Get list of all stack contexts
     * @return the stack contexts
     */
    public List<FunctionStackContext> getStackContexts() {
        return stackContexts;
    }
    
    /**
     * For the context's function stack, get the debug stack of each frame, top of the stack first
     * @param includeVariables true to include all the variables in each stack frame, false otherwise
     * @return the debug stack
     */
    public List<ItemLocationStack> getCurrentDebugStack(boolean includeVariables){
        List<ItemLocationStack> debugStacks = new ArrayList<ItemLocationStack>();
        // This walks the context's stack, not necessarily this instance's, from the top frame
        // down.
        for (int i = (context.getStack().getStackContexts().size() - 1); i >= 0; i--) {
            FunctionStackContext instanceContext = context.getStack().getStackContexts().get(i);
            ItemLocationStack debugStack = instanceContext.getDebugStack(includeVariables);
            debugStacks.add(debugStack);
        }
        return debugStacks;
    }

    /**
     * Get the function stack threading key
     * @return the function stack threading key
     */
    public String getThreadingKey() { 
        // The key is the base key followed by each child id from the root down, joined by '-'. For
        // example, base "B" with child ids 2 then 5 gives "B-2-5". A root stack gives just the
        // base key.
        FunctionStack stack = this;
        String key;
        if(stack.predecessorStack == null) {
            key = context.getBaseThreadingKey();
        } else {
            key = Integer.toString(stack.threadingId);
        }
        
        while (stack.predecessorStack != null) {
            stack = stack.predecessorStack;
            if(stack.predecessorStack == null) {
                key = (context.getBaseThreadingKey() + "-") + key;
            } else {
                key = Integer.toString(stack.threadingId) + "-" + key;
            }
        }

        return key;
    }

    /**
     * Add a new stack context
     * @param stackContext the stack context to add
     */
    public void addStackContext(FunctionStackContext stackContext) throws FunctionException {
        if (stackContexts.size() == MAX_STACK_DEPTH) {
            FunctionException ex = new FunctionException("xde.StackOverflow", "Stack overflow, stack size : " + stackContexts.size());
            ex.setCustomExceptionStack(context);
            throw ex;
        }
        // topStack always tracks the last frame added.
        stackContexts.add(stackContext);
        topStack = stackContext;
    }

    /**
     * Remove a stack context
     * @param stackContext the stack context to remove
     */
    public void removeStackContext(FunctionStackContext stackContext) {
        // Removes by equality, even if the frame is not on top; the top is then reset to the last
        // remaining frame.
        stackContexts.remove(stackContext);
        if (stackContexts.isEmpty()) 
            topStack = null;
        else
            topStack = stackContexts.get(stackContexts.size() - 1);
    }
}
