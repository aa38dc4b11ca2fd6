package com.cisco.nm.xms.grapher.requesthandler;

import com.cisco.nm.xms.grapher.util.GrapherException;

import java.util.Hashtable;

/**
  Implements TaskTable. Different client Task are added to this tables.
  Implemented as a singleton class
*/
public class TaskTable
{
	private static int counter = 0;
	private static TaskTable mSelf;
	private int[] mIdTable;
	private Hashtable mTaskTable = new Hashtable();
	private static final int MAX_TASKS = 50000;


/*Constructor. Initializes mIdTable.
*/
	private TaskTable()
	{
		mIdTable = new int[MAX_TASKS];
		for(int i=0; i<MAX_TASKS; i++)
		{
			mIdTable[i] = 0;
		}
	}

/* Deletes the task with the particular task id
*/
	public void deleteTask(int taskid)
	{
		mTaskTable.remove(new Integer(taskid));
	}

/* Removes the particular task from the TaskTable
*/
	public void deleteTask(GraphingTask task)
	{
		mTaskTable.remove(new Integer(task.getSessionId()));
		resetId(task.getSessionId());
	}

/* Returns the id which can be used for the session id.
*/
	public int getAvailableId() throws GrapherException {
	    try
	    {
			int i=0;
			for(i=0; i<MAX_TASKS; i++)
			{
				if(mIdTable[i] == 0)
				{
					mIdTable[i] = 1;
					break;
				}
			}
			return i+1;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			throw new GrapherException(e.toString());
		}
	}

/* Gets the task given the id of the task.
*/
	public GraphingTask getTask(int taskid)
	{
		return (GraphingTask)mTaskTable.get(new Integer(taskid));
	}

/* Inserts the task in te TaskTable
*/
	public void insertTask(GraphingTask task)
	{
		mTaskTable.put(new Integer(task.getSessionId()),task);
	}

/* Returns the object of the type singleton class TaskTable.
*/
	public static synchronized TaskTable instance()
	{
		if(counter == 0)
		{
			mSelf = new TaskTable();
			counter = 1;
		}
		return mSelf;
	}

/* Resets the id so that it can be used for future references
*/
	public void resetId(int index)
	{
		mIdTable[index-1] = 0;
	}
}
