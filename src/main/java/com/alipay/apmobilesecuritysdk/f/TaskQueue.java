package com.alipay.apmobilesecuritysdk.f;

import java.util.LinkedList;

// Runs queued tasks one after another on a single worker thread
public final class TaskQueue
{
  private static TaskQueue instance = new TaskQueue();
  
  Thread worker = null;
  
  LinkedList<Runnable> tasks = new LinkedList<>();
  
  public static TaskQueue getInstance()
  {
    return instance;
  }
  
  public final synchronized void add(Runnable task)
  {
    tasks.add(task);
    // Starts a worker only when none is running; the worker clears this field once the queue
    // drains, so the next call starts a new one.
    if (worker == null)
    {
      worker = new Thread(new TaskWorker(this));
      worker.start();
    }
  }
}
