/*
 * Interactive console driver for a DiscoveryManager. main starts discovery with the config path
 * from the command line, then reads single-digit commands from standard input to stop, pause,
 * resume, restart or exit. Each command runs on a new CommandExecutor thread that calls back into
 * the owning instance. The control methods are synchronized on that instance, so commands run one
 * at a time, in whatever order their threads get the lock. The manager sits in a static field that
 * startDiscovery sets once; the other commands just print a message while it is null.
 */
package com.cisco.nm.discovery.test;

import com.cisco.nm.discovery.framework.DiscoveryManager;
import com.cisco.nm.discovery.framework.DiscoveryOperationException;

public class TestDiscoveryManager
{
	/**
	 * Null until the first startDiscovery and never reset, so after a stop a restart reuses the
	 * same object.
	 */
	private static DiscoveryManager discoveryManager = null;
	/**
	 * Saved path that restartDiscovery passes back to start.
	 */
	private String configFileName = null ; 

	private synchronized void startDiscovery(String configFilename) throws DiscoveryOperationException
	{
	  this.configFileName = configFilename;
	  // A second start request is ignored rather than creating another manager.
	  if(discoveryManager != null)
	  {
	    System.out.println("TestDiscoverymanager :startDiscovery : Discovery was already initialized/running");
	    return; 
	  }
	  out("Start Discovery has requested, starting the Discovery" );
	  // Assigned before start runs, so if start throws the field stays set: later start requests
	  // are ignored and restart retries with the saved path.
	  discoveryManager = new DiscoveryManager();
          discoveryManager.start(configFilename); 
	  out("Successfully started the  Discovery" );
	}
	private synchronized void restartDiscovery() throws DiscoveryOperationException
	{
	  if(discoveryManager == null)
	  {
	    System.out.println("TestDiscoverymanager :startDiscovery : Discovery was not initialized/running");
	    return; 
	  }
	  out("restart Discovery has requested, starting the Discovery" );
          // Calls start again on the existing manager with the saved path, without stopping it
          // first.
          discoveryManager.start(configFileName); 
	  out("Successfully restarted the  Discovery" );
	}

	private static void out(String s)
	{
		System.out.println("TestDiscoveryManager :" + s );
	}

	private synchronized void stopDiscovery() throws DiscoveryOperationException
	{
	  if(discoveryManager == null)
	  {
	    System.out.println("TestDiscoverymanager :stopDiscovery : Discovery was not initialized or not running");
	    return; 
	  }
	  out("Stop Discovery has requested, stopping the Discovery" );
          discoveryManager.stop(true); 
	  out("Successfully stopped the  Discovery" );
	}

	private synchronized void pauseDiscovery() throws DiscoveryOperationException
	{
	  if(discoveryManager == null)
	  {
	    System.out.println("TestDiscoverymanager :pauseDiscovery : Discovery was not initialized or not running");
	    return; 
	  }
	  out("Pause Discovery has requested, pausing the Discovery" );
          discoveryManager.pause(); 
	  out("Successfully paused the  Discovery" );
	}
	private synchronized void resumeDiscovery() throws DiscoveryOperationException
	{
	  if(discoveryManager == null)
	  {
	    System.out.println("TestDiscoverymanager :resumeDiscovery : Discovery was not initialized or not running");
	    return; 
	  }
	  out("resume Discovery has requested, resuming the Discovery" );
          discoveryManager.resume(); 
	  out("Successfully resumed the  Discovery" );
	}
	private static void showUsage()
	{
	   System.out.println("java -cp %classpath% TestDiscoveryManager \"fully qualified path name of the config file\" ");
	   System.out.println("To stop discovery, pass input  : 2");
	   System.out.println("To pause discovery, pass arguments : 3");
	   System.out.println("To resume discovery, pass arguments : 4");
	   System.out.println("To exit discovery, pass arguments : 9");
	}

	/**
	 * Each command runs on its own thread, so the input loop never waits for a command to finish
	 * and the commands themselves run one at a time.
	 */
	static class CommandExecutor extends Thread
	{
	/**
	 * EXIT is checked in main and never reaches run; START_DISCOVERY is the code main sends first,
	 * with its own arguments.
	 */
	public static final int EXIT = 9;
	public static final int START_DISCOVERY = 1;
	
	
         int command = 0;
	 String[] args = null;
	 private final TestDiscoveryManager owner;

	 public  CommandExecutor (TestDiscoveryManager owner,  int com , String [] args)
	 {
		this.owner = owner;
		this.command = com;
		this.args = args;
         }

	 public void run() 
	 {
		 try
		 {
			// Codes 2 to 5 map to stop, pause, resume and restart; a code with no case ends the
			// thread without doing anything.
			switch (command)
			{
				case START_DISCOVERY:
				// Needs args with at least one element, which main has already checked before it
				// sends command 1.
				owner.startDiscovery(args[0]);
				break;
				
				case 2:
				owner.stopDiscovery();
				break;
				
				case 3:
				owner.pauseDiscovery();
				break;
				
				case 4:
				owner.resumeDiscovery();
				break;
			        
				case 5:
				owner.restartDiscovery();
				break;
				
			}
		 }
		 catch(Throwable e)
		 {
			// Any exception, DiscoveryOperationException included, is printed and ends only this
			// thread.
			e.printStackTrace();
			System.out.println("Exceuting command got exception" + e);
		 }
	}
	}

	private void runCommand(int command, String [] args)
	{
		// Starts the thread and returns at once, so main goes back to reading input while the
		// command runs.
		new CommandExecutor(this, command, args).start();
	}
	private int getInput()
	{
		int returnVal = -1;
		try
		{
		// Reads one byte and subtracts '0', so typing '3' gives 51 - 48 = 3. Only single digits
		// are read, and line breaks between them are skipped. End of input exits.
		int c;
		do
		{
		  c = System.in.read ();
		}
		while (c == '\n' || c == '\r');
		// End of input exits the whole process, even if command threads are still running.
		if (c == -1)
		  System.exit(0);
		// Non-digit characters give values outside 0 to 9; for example 'a' gives 97 - 48 = 49.
		returnVal = (char) c - '0';
		}
		catch(Exception e)
		{
		  out("reading standard input got exception " + e);
		  System.exit(0);	
		}
		return returnVal;
	}
	public static void main(String[] args)
	{
	 	out("Number of nuputs are ->" + args.length);
		TestDiscoveryManager udm = new TestDiscoveryManager();
		int command = 0;
		
		// With no config path nothing is started; the usage text is printed and the process exits.
		if (args.length < 1)
		{
			showUsage();
			System.exit(0);
		}
		// The first command is always a start, with the command-line arguments, so args[0] is the
		// config path.
		udm.runCommand(1,args);

		while (true)
		{
			 command = udm.getInput();
			 // Exit ends the process at once, without stopping discovery or waiting for command
			 // threads.
			 if (command == CommandExecutor.EXIT)
				System.exit(0);
		 
			 // 2 to 5 are the runtime commands; 9 has already been handled above.
			 if(command < 2 || command >5)
	 		 {
				System.out.println("Got invalid input, please see the usage ");
				showUsage();
	 		 }
		 	udm.runCommand(command,null); 
		}
	}
	
}
