/*
 * Runs a BaseXlet's run method on its own thread; an interrupt ends the thread quietly.
 */
package unnamed;

class TaskThread extends Thread {

    private final BaseXlet task;

    TaskThread(BaseXlet task) {
        this.task = task;
    }

    public void run() {
        try {
            task.run();
        } catch (InterruptedException ignored) {
        }
    }
}
