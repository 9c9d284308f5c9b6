package com.alipay.apmobilesecuritysdk.f;

import java.util.LinkedList;

// Runs queued tasks one after another on a single worker thread
public final class b
{
  private static b a = new b();
  
  Thread b = null;
  
  LinkedList<Runnable> c = new LinkedList();
  
  public static b a()
  {
    return a;
  }
  
  public final synchronized void a(Runnable task)
  {
    c.add(task);
    // Starts a worker only when none is running; the worker clears b once the queue drains, so the
    // next call starts a new one.
    if (b == null)
    {
      b = new Thread(new c(this));
      b.start();
    }
  }
}
