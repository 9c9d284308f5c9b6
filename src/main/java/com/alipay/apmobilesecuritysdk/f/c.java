package com.alipay.apmobilesecuritysdk.f;

final class c
  implements Runnable
{
  final b a;
  
  c(b queue)
  {
    a = queue;
  }
  
  public final void run()
  {
    // A throwing task ends this worker; the queue is read under its lock, and a task queued after
    // the last look, or left behind a throwing one, gets a new worker as this one ends.
    try
    {
      android.os.Process.setThreadPriority(0);
      while (!a.c.isEmpty())
      {
        Runnable task;
        synchronized (a)
        {
          task = (Runnable)a.c.get(0);
          a.c.remove(0);
        }
        if (task != null) {
          task.run();
        }
      }
    }
    catch (Exception e) {}finally
    {
      synchronized (a)
      {
        a.b = null;
        if (!a.c.isEmpty())
        {
          a.b = new Thread(new c(a));
          a.b.start();
        }
      }
    }
  }
}
