// Stand-in for outside code: a holder of a task that KindTask kind 2 runs.
package androidx.activity;

public final class TaskHolder {
    public final Runnable task;

    public TaskHolder(Runnable task) {
        this.task = task;
    }

    public static void run(TaskHolder holder) {
        holder.task.run();
    }
}
