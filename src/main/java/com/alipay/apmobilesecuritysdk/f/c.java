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
    // A throwing task ends this worker, and any tasks left queued wait until the next a(Runnable)
    // call starts another.
    try
    {
      android.os.Process.setThreadPriority(0);
      while (!a.c.isEmpty())
      {
        Runnable task = (Runnable)a.c.get(0);
        a.c.remove(0);
        if (task != null) {
          task.run();
        }
      }
    }
    catch (Exception e) {}finally
    {
      a.b = null;
    }
  }
}
