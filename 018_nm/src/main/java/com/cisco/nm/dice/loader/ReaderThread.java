/*
 * One background thread reads archives in arrival order. enqueueDynarchives splits a
 * comma-separated list and resolves each trimmed name against the code base. It builds each
 * ReaderOp at once, so its connection opens now and a bad URL or failed open throws to the caller.
 * run executes ops one at a time and logs timing when verbose. dequeue waits on this monitor until
 * work arrives or shutdown, and then returns null.
 */
package com.cisco.nm.dice.loader;

import java.net.URL;
import java.util.StringTokenizer;
import java.util.Vector;

public
class ReaderThread extends Thread
{

private static final boolean DEBUG = false;

public
void run()
{
 while (!Loader._ShuttingDown) {
  ReaderOp  rop = dequeue();
  if (rop != null) {
   String sn = rop.toString();
   if (Loader._Verbose) {
    System.out.println("ReaderThread: loading " + sn);
   }
   long t0 = System.currentTimeMillis();
   try {
    rop.execute(this);
   } catch (Exception ex) {
    ex.printStackTrace();
   }
   if (Loader._Verbose) {
    System.out.println("ReaderThread: loaded " + sn + " in " +
                       (System.currentTimeMillis() - t0) + " msecs");
   }
  }
 }
}

Vector _ropQueue = new Vector();

synchronized
void enqueueDynarchives(URL codebase, String dynarchives, SgzReader sgzReader)
                                                               throws Exception
{
 StringTokenizer st = new StringTokenizer(dynarchives, ",");
 while (st.hasMoreTokens()) {
  ReaderOp rop = new ReaderOp(new URL(codebase, st.nextToken().trim()),
                              sgzReader);
  _ropQueue.addElement(rop);
 }
 notifyAll();
}

synchronized
void enqueue(ReaderOp rop)
{
 _ropQueue.addElement(rop);
 notifyAll();
}

private
synchronized ReaderOp dequeue()
{
 for (;;) {
  if (Loader._ShuttingDown) {
   return null;
  }
  if (_ropQueue.size() > 0) {
   ReaderOp rop = (ReaderOp)_ropQueue.elementAt(0);
   _ropQueue.removeElementAt(0);
   if (rop != null) {
    return rop;
   }
  }
  try {
   wait();
  } catch (InterruptedException iex) {
  }
 }
}

} // public class
