package com.alipay.apmobilesecuritysdk.f;

import android.os.Process;

final class TaskWorker
  implements Runnable
{
  final TaskQueue queue;
  
  TaskWorker(TaskQueue queue)
  {
    this.queue = queue;
  }
  
  public final void run()
  {
    // A throwing task ends this worker; the queue is read under its lock, and a task queued after
    // the last look, or left behind a throwing one, gets a new worker as this one ends.
    try
    {
      Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
      while (!queue.tasks.isEmpty())
      {
        Runnable task;
        synchronized (queue)
        {
          task = queue.tasks.get(0);
          queue.tasks.remove(0);
        }
        if (task != null) {
          task.run();
        }
      }
    }
    catch (Exception e) {}finally
    {
      synchronized (queue)
      {
        queue.worker = null;
        if (!queue.tasks.isEmpty())
        {
          queue.worker = new Thread(new TaskWorker(queue));
          queue.worker.start();
        }
      }
    }
  }
}
