/*
 * Runs getConfigInfo on the shared Configuration in an endless loop, pacing each round by its
 * query interval.
 */
package com.letv.tracker2.agnes;

import com.letv.tracker2.util.TrackerLog;

class ConfigThread extends Thread {
	  ConfigThread(Configuration configuration)
    {
		  this.configuration = configuration;
	    }
	  final Configuration configuration;

	  @Override
	  public void run() {
      
	      while (true) {
	        long startTime = System.currentTimeMillis();
	        this.configuration.getConfigInfo();
	        long stopTime = System.currentTimeMillis();
	        try {
	          // The interval is in minutes and is counted from the round's start: with 60 and a
	          // 2,000 ms fetch it sleeps 3,598,000 ms, and a fetch slower than the interval skips
	          // the sleep.
	          long sleepInteval = startTime + 60 * 1000L * configuration.getQueryInterval()- stopTime;
	          if (sleepInteval > 0L)
	            Thread.sleep(sleepInteval);
	        } catch (InterruptedException e) {
	          TrackerLog.error("AgnesTracker_Configuration", "", "Sleep Falied!", e);
	        }
	      }
	    
	    }
	  }
