package com.cisco.nm.dcm.app.cli;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;

import java.io.IOException;

/**
 * An independent thread to allow us to test for characters while another thread
 * is waiting on command completion. 
 *
 * <p>After this thread is started, method {@link CliController#run} will be called 
 * in a separate thread. If a management command is currently being processed, 
 * <code>result.waitForCommandInProgress</code> will block until the command has completed. 
 * Then <code>keyboard.getNextKey</code> blocks until input has been received. 
 * If the key received was Ctrl-C, the result status is set to a cancelled 
 * status to let management software know that it can stop working on the previous request. 
 * </p> 
 */
public class CliController implements Runnable
{
    /** Default suffix to append to asset id.
     */
    private static final String NAME_SUFFIX = "Controller";

    /** The terminal device used for editing input values.
     */
    private CliEditor keyboard = null;
    
    /** Object in which to store the result of the current CLI command
     * and wait for its completion.
     */
    private CliExecResult result = null;
    
    /** The user id of the CLI that we are running along with.
     */
    private String cliId = null;
    
    /** Thread used to run this CLI.
     */
    private Thread runner = null;

    /** The last character read from the keyboard by the controller.
     */
    private int lastCharRead = -1;

    /** Flag to indicate whether or not the CLI session is still active.
     */
    private volatile boolean cliActive = true;

    /** Number of millisconds to delay between read attempts.
     */
    private static final int TIME_BETWEEN_READ = 100;

    /** Object constructor.
     */
    public CliController(CliEditor input, CliExecResult theResult)
    {
        keyboard = input;
        result = theResult;
        return;
    }
    
    /** Get the thread being used to run the CLI.
     * @return
     */
    public Thread getRunner()
    {
        return runner;
    }

    /** Set the user id associated with the CLI command that is 
     * currently being processed.
     * 
     * @param id 
     */
    public void setCliId(String id)
    {
        // Set the id that this is running for.
        cliId = id;
        
        // The thread name is set here only if start has already run. Otherwise run names the
        // thread itself from cliId when it begins.
        if (runner != null)
        {
            // Set name of thread to id.
            runner.setName(cliId+NAME_SUFFIX);
        }
        
        return;
    }

    /** Return the last character read from the keyboard by the controller.
     * @return Last character read or -1.
     */
    public int getLastCharRead()
    {
        return lastCharRead;
    }

    /** Set the flag that the controller can use to determine if it is running
     * in the same cli session as it used to be. When this reverts to false,
     * the thread should exit.
     *   
     * @param flag true if the cli session is active, false if the CLI has terminated. 
     */
    public void setCliActive(boolean flag)
    {
        cliActive = flag;
        return;
    }
    
    /** Start the execution thread.
     */
    public void start()
    {
        // Repeated calls are ignored, so at most one controller thread exists per instance.
        if (runner == null)
        {
            runner = new Thread(this);
            runner.start();
        }
        return;
    }

    /** Wait until a command has completed executing then test for a Ctrl-C being received by the terminal. 
     * Runs in its own thread.
     * @see java.lang.Runnable#run()
     */
    public void run()
    {
        // What name to give to the thread.
        String threadName = cliId + NAME_SUFFIX;

        // Set the thread name to include the user id.
        Thread.currentThread().setName(threadName);
        
        // The logger is looked up by this class's name, which the assertion at the end of run
        // relies on.
        Logger logger = Logger.getLogger(this.getClass().getName());

        // cliActive is volatile, so the loop ends once setCliActive(false) is called; an
        // IOException also ends it.
        while (cliActive)
        {
            try
            {
                // Wait to see if results are done being prepared.
                if (result.waitForCommandInProgress())
                {
                    // Get the last character typed.
                    lastCharRead = -1;
                    
                    // The key is read only when input is already buffered, so this thread never
                    // blocks in a read between commands.
                    if (keyboard.inputReady())
                    {
                        lastCharRead = keyboard.getNextKey();
                        // Code 3 is Ctrl-C. Setting status -10 on the shared result marks the
                        // current command as cancelled.
                        if (lastCharRead == 3)
                        {
                            logger.debug("<Ctrl-C> detected.");
                            
                            // Tell the server to stop work.
                            result.setStatus(-10);
                        }

                        // Check for more input right away.
                        continue;
                    }
                    
                    // Delay between checks. This will be interrupted if a command has sent its result.
                    Thread.sleep(TIME_BETWEEN_READ);
                }
            }
            catch (InterruptedException interrupt)
            {
                // The full CLI thread has finalized the command results and is waking up
                // the controller. 
                logger.verbose("Controller thread interrupted.");
            }
            catch (IOException terminalKilled)
            {
                // Exception, probably terminal has disappeared. Stop the controller.
                break;
            }
            catch (Exception runtimeError)
            {
                // Runtime errors are logged and the loop keeps polling. Stopping here would leave
                // the CLI without Ctrl-C detection.
                logger.error(runtimeError.getMessage());
                logger.error(StackTrace.asString(runtimeError));
            }
            catch (OutOfMemoryError noMemory)
            {
                // The loop also survives OutOfMemoryError, so a later command can still be
                // cancelled if memory frees up.
                logger.error("Out of memory.");
                logger.error(StackTrace.asString(noMemory));
            }
        }

        assert(logger.name().equals(CliController.class.getName()));
        
        return;
    }
}
