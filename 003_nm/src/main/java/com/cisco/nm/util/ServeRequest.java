/*
 * A sample task whose apply() prints its task number and priority, sleeps, then prints an exit
 * line.
 */
package com.cisco.nm.util;

/*
This class is used to process client requests.
*/
class ServeRequest implements EvalPair
{
    protected int _taskNumber;
	protected String _priority;

    public ServeRequest(int task, String priority)
    {
        _taskNumber = task;
		_priority = priority;
    }

    public void apply()
    {
        System.out.println("Object" + _taskNumber +  " is running");
        System.out.println("Priority => " + _priority);
        try 
        {
            // Sleep grows with the task number: task 3 waits 6000 ms, task 0 not at all; an
            // interrupt is only printed, so the exit line still follows.
            Thread.sleep(_taskNumber*2000);
        } 
        catch (InterruptedException ex) 
        {
            System.out.println("InterruptedException " + ex);
        }
        System.out.println("Object" + _taskNumber + " is exiting");
    }
}
