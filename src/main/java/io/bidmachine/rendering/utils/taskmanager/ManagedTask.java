package io.bidmachine.rendering.utils.taskmanager;

/**
 * A unit of work that the rendering's task managers run.
 */
public abstract class ManagedTask implements Runnable {

    public final int kind;

    public ManagedTask(int kind) {
        this.kind = kind;
    }

    public abstract void execute();

    @Override
    public void run() {
        execute();
    }
}
