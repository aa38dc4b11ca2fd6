/*
 * Starts a telnet server with itself as the session listener, stops and restarts it once, then
 * returns while the server waits for clients. Each arriving session gets its own SessionHandler
 * thread, which turns echo on, sends a four-line greeting and writes back every line the client
 * sends until the input ends.
 */
package com.cisco.nm.dcm.cs.platform.net.telnetserver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;

/**
 * Bogus driver program for main.
 */

public class Test implements SessionArrivalListener {
  private TelnetServer server;

  public static void main(String [] args) {
	Test test = new Test();
	test.invokedStandalone = true;
	test.go();
  }
  
  private boolean invokedStandalone = false;
   
  public void go() {
	try {
		System.out.println("Starting server.");
		server = new TelnetServer();
		server.addSessionArrivalListener(this);
		server.startServer();
										 
		System.out.println("Stopping server.");
		server.stopServer();
		System.out.println("Restarting server.");
		server.startServer();
						
		System.out.println("Waiting for sessions.");
	  } catch (IOException e) {
		System.out.println("Couldn't start server.");
	  }
  }	
  
  public void onSessionArrived(SessionArrivalEvent evt) {
	System.out.println("Session arrived.");
	// The handler runs on a new thread, so this callback returns at once and each client is served
	// independently of the others.
	SessionHandler handler = new SessionHandler(evt.getSession());
	handler.start();
  }

  void writeObject(ObjectOutputStream oos) throws IOException {
	oos.defaultWriteObject();
  }
  
  void readObject(ObjectInputStream ois) throws ClassNotFoundException, IOException {
	ois.defaultReadObject();
  }
	
// A session handler handles all communications with the remote client.
	 
  class SessionHandler extends Thread {
	TelnetSession session;
	static final int CR = 0x0d;
	static final int LF = 0x0a;
	public SessionHandler (TelnetSession newSession) {
	  session = newSession;
	}

// This is a very simple test class that simply echos back what is received.

	public void run() {
	  session.setEchoing(true);
	  String foo = "This\nis\na\ntest.";
	  try {
		BufferedReader reader = new BufferedReader(new InputStreamReader(session.getInputStream()));
		PrintWriter writer = new PrintWriter(session.getOutputStream());
		writer.println(foo);
		writer.flush();
		// TelnetSession turns a client CR into LF, so pressing Enter ends the line, and readLine
		// returns null once the socket reports end of input. A read that yields only telnet
		// commands returns a single 0x07 byte, which becomes part of the line.
		String line = reader.readLine();
		while (line != null) {
		  System.out.println(line);
		  writer.println(line);
		  writer.flush();
		  line = reader.readLine();
		}
	  } catch (IOException e) {e.printStackTrace();}
			  System.out.println("\nSession closed.");
	}
  }
}
