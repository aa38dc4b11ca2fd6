/*
 * A synchronized singly linked stack of ints: push links a new Node in front of top and increments
 * count, pop unlinks top and returns its value. Every public method locks the stack instance, so
 * top and count change together.
 */
package com.cisco.nm.dcm.cs.ems.ese.plant;

public class IntStack
{
	public static class Node
	{
		private int data;
		private Node link;

		public Node(int theData, Node theLink)
		{
			data = theData;
			link = theLink;
		}

		public int getData()
		{
			return data;
		}

		public Node getLink()
		{
			return link;
		}
	}

	public static int	EMPTY_STACK=-1;

	protected Node	top;
	protected int		count;

	public IntStack()
	{
		top=null;
		count=0;
	}

	public synchronized boolean hasMore()
	{
		return top!=null;
	}

	public synchronized int pop()
	{
		// An empty stack yields EMPTY_STACK, the same value as a pushed -1, so callers test
		// hasMore() to tell the two apart.
		if (top==null)
		{
			return EMPTY_STACK;
		}
		Node	ret=top;
		top=ret.getLink();
		int retData=ret.getData();
		ret.link=null;
		count--;

		return	retData;
	}

	public synchronized void push(int data) throws Exception
	{
		if (count>=Integer.MAX_VALUE)
		{
			throw new Exception("The size of the stack exceeds the limit. 0x7fffffff");
		}

		top=new Node(data, top);
		count++;
	}

	public synchronized int	size()
	{
		return	count;
	}

	public synchronized void clear()
	{
		Node	cur;

		while ((cur=top)!=null)
		{
			top=cur.link;
			cur.link=null;
		}
		top=null;
		count=0;
	}
}
