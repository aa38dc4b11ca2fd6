package com.cisco.nm.pal.cli.session;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.runner.CliCredentials;

import java.util.LinkedList;

public abstract class AbstractSessionContextBase {

    /**
     * The head of the list is the top of the stack, so the most recent push wins.
     */
    private LinkedList<CliCredentials> credentialsStack = new LinkedList<CliCredentials>();

    public abstract void updateConnectionCredentials(CliCredentials credentials);

    public abstract void startAsync(int sessionOpenGraceTimerSeconds);

    public abstract void stopAsync();

    public abstract void teardownAsync();

    public abstract void connectAsync(int connectGraceTimerSeconds);

    public abstract void disconnectAsync();

    public abstract boolean isConnected();

    /**
     * Pushes a new set of credentials onto this AbstractSessionContextBase's credentials stack.
     *
     * @param credentials    The set of new credentials to be pushed onto this AbstractSessionContextBase's
     *                       credentials stack.
     * @throws com.cisco.nm.pal.cli.CliException
     *          If any error occurs.
     */
    public void pushCredentials(CliCredentials credentials) throws CliException {
        credentialsStack.addFirst(credentials);
    }

    /**
     * Pops a set of credentials off of this AbstractSessionContextBase's credentials stack. The next
     * invocation of the <code>AbstractSessionContextBase.getCredentials()</code> method will then
     * return the set of credentials that are now on the top of this AbstractSessionContextBase's
     * credentials stack.
     *
     * @throws CliException If the credentials stack is empty.
     */
    public void popCredentials() throws CliException {
        // Checked first so that popping an empty stack gives a script error and not
        // NoSuchElementException.
        if (credentialsStack.isEmpty()) {
            throw new CliException(CliException.CliErrorCode.ERROR_SESSION_SCRIPT, "",
                    "Attempt to pop empty credentials stack");
        }
        credentialsStack.removeFirst();
    }

    /**
     * Provides access to the credentials at the top of the session's CliCredentials stack.
     *
     * @return The top-most CliCredentials of the session's stack.
     */
    public CliCredentials getCredentials() {
        // getFirst throws NoSuchElementException when nothing has been pushed, so a push must come
        // before the first read.
        return credentialsStack.getFirst();
    }
}
