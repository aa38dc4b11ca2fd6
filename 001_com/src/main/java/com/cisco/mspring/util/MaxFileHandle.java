/*
 * Measures how many files the process can hold open. By default it opens every file under the
 * given paths, recursing into directories, and keeps the streams. It then logs the count and
 * closes them all, repeating every 5 seconds with -loop. With -f it instead opens one temporary
 * file again and again without closing it, and prints how many opens succeeded before the first
 * failure. The flags are static fields set once in main.
 */
package com.cisco.mspring.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Program to run on a system to test maximum number of files handle that can be open simultaneously.
 *
 * The program takes as its argument on command line all directory tree to use in the testing.
 *
 */
public class MaxFileHandle {
	private static boolean doShowUsage = false;
	private static boolean doLoop = false;
	private static boolean doDebug = false;
	private static boolean doFindLimit = false;

	private List<InputStream> streams = new ArrayList<InputStream>();
	private static SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd-HHmmss");

	public static void main(String[] args) throws Exception {
		List<String> eargs = new ArrayList<String>();
		// The if chain is the loop body; anything other than the four flags is a path, and flags
		// may appear anywhere.
		for(String arg : args)
			if ("-h".equals(arg))
				doShowUsage = true;
			else if ("-loop".equals(arg))
				doLoop = true;
			else if ("-d".equals(arg))
				doDebug = true;
			else if ("-f".equals(arg))
				doFindLimit = true;
			else
				eargs.add(arg);
		if (doShowUsage)
			showUsage();
		if (doFindLimit)
			findLimit();
		else
			do {
				// A new instance each round, so the stream list starts empty.
				new MaxFileHandle().createFileHandles(eargs);
				try {
					Thread.sleep(5000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			} while (doLoop);
	}

	private static void showUsage() {
		System.out.println("usage: MaxFileHandle [ -loop | -d | -h | -f ] [ directory | file ]...");
		System.exit(0);
	}

	private void process(File e) throws Exception {
		if (e.isDirectory()) {
			// list() gives null for an unreadable directory, which is then skipped.
			String[] fns = e.list();
			if (fns!=null)
				for(String fn : fns)
					process(new File(e, fn));
		} else {
			if (doDebug)
				log("opening " + e);
			// Streams stay open in the list until createFileHandles closes them; a failed open
			// throws and ends the walk.
			streams.add(new FileInputStream(e));
		}
	}

	private void createFileHandles(List<String> args) {
		try {
			for(String arg : args)
				process(new File(arg));
		} catch (Exception e) {
			if (doDebug)
				e.printStackTrace();
		}
		log("number of open files: " + streams.size());
		for(InputStream stream : streams)
			try {
				stream.close();
			} catch (IOException e) {
				if (doDebug)
					e.printStackTrace();
			}
	}

	private static void findLimit() throws Exception {
		File f = File.createTempFile("tmp", null);
		log("f=" + f);
		// i counts successful opens, so "n=" is the number reached when an open failed.
		for (int i=0; i != Integer.MAX_VALUE; i++)
			try {
				new FileInputStream(f);
			} catch (Exception e) {
				System.out.println("n=" + i);
				e.printStackTrace();
				return;
			}
	}

	private static void log(String msg) {
		System.out.println(formatter.format(new Date()) + " " + msg);
	}


}
