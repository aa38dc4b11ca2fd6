/*
 * Waits for its child process to end, then removes itself from its Executor; _proc must be set
 * before the thread starts.
 */
package com.cisco.nm.dice.loader;

class
LoaderHandle extends Thread
{

Executor _executor;
String _sgzTarget;
Process _proc;
String[] _args;
int _loadeePort;
int _execStatus = 1;
 
LoaderHandle(Executor executor)
{
 _executor = executor;
}

public
void run()
{
 try {
  _proc.waitFor();
  if (Loader._Verbose) {
   System.out.println("Executor: child " + _sgzTarget + " terminated");
  }
  _executor.removeLoaderHandle(this);
 } catch (Exception ex) {
 }
}

} // class
