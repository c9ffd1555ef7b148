package unnamed;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.tv.xlet.Xlet;
import javax.tv.xlet.XletContext;
import javax.tv.xlet.XletStateChangeException;

/**
 * Base class for Xlets, abstracts some basic details like display and
 * player initialization, basing the main running logic around an
 * <code>AnimationPane</code> instance.
 */
public class BaseXlet implements IndexListener, KeyListener, Xlet {
    /** Xlet lifecycle context */
    protected XletContext xletContext;

    /** Object managing animation logic */
    protected AnimationPane stage;

    /** Worker thread running the xlet */
    private Thread worker;

    /** Holds scheduled events */
    private EventQueue eventQueue;

	/**
	 * Prepare internal state.
	 *
	 * @param    ctx              the current xlet context
	 *
	 * @throws   XletStateChangeException
	 */
    public void initXlet(XletContext ctx) throws XletStateChangeException {
        // Only resets state here; the worker is created in startXlet.
        xletContext = ctx;
        stage = null;
        worker = null;

        eventQueue = new EventQueue();
    }

	/**
	 * Start the worker thread.
	 *
	 * @throws   XletStateChangeException
	 */
    public void startXlet() throws XletStateChangeException {
        // startXlet returns right after starting the worker.
        worker = createWorker();
        worker.start();
    }

	/**
	 * Not supported.
	 */
    public void pauseXlet() {
    }

	/**
	 * Stop workers and release resources.
	 *
	 * @param    unconditional    force to destroy, regardless of errors
	 *
	 * @throws   XletStateChangeException
	 */
    public void destroyXlet(boolean unconditional)
            throws XletStateChangeException {
        // Interrupts the worker and blocks until it has finished.
        stopWorker();

        System.gc();
    }

	/**
	 * Runs setup and the frame loop, then tears everything down.
	 *
	 * @throws   InterruptedException
	 */
    public void run() throws InterruptedException {
        // shutdown runs even when initialize throws or the loop ends by interrupt.
        try {
            initialize();
            runLoop();
        } finally {
            shutdown();
        }
    }

    /**
     * Setup environment.
     */
    public final void initialize() throws InterruptedException {
        // Order matters. The display and key handler come before the playback manager, and the
        // buffer and stage before loadProject and startPlayback. runLoop needs the stage for its
        // period.
        Display.init(); // prepare drawing api
        Display.begin();
        Display.addKeyHandler(this);

        PlaybackManager.initializeWithCallback(createPlayerFactory(), xletContext, this);

        setResolution();
        createStage(); // initialize rendering funtionality
        loadProject();
        startPlayback();
    }

    /**
     * Clean environment.
     */
    public final void shutdown() {
    	System.out.println("Interrupted " + Thread.currentThread().isInterrupted());
    	
        // Playback stops before the subclass hooks and buffer disposal. The key handler is removed
        // before the display is released.
        PlaybackManager.stop();

        onStop();
        releaseResources();
        resetDisplay();
        
        PlaybackManager.release();
        Display.removeKeyHandler(this);
        Display.release();
    }

    /** Does nothing by default. */
    public void keyTyped(KeyEvent e) {
    }

    /** Does nothing by default. */
    public void keyPressed(KeyEvent e) {
    }

    /** Does nothing by default. */
    public void keyReleased(KeyEvent e) {
    }

    /**
     * Schedule the given item in the
     * event queue.
     */
    public void scheduleAt(long millis, Refreshable refreshable) {
        eventQueue.schedule(millis, refreshable);
    }

    /**
     * Remove an item from the
     * event queue.
     *
     * @param refreshable   item
     *                      to remove.
     */
    public boolean removeEvent(Refreshable refreshable) {
        return eventQueue.remove(refreshable);
    }

    /**
     * Add an item to the
     * event queue.
     *
     * @param refreshable   item
     *                      to add.
     */
    public void addEvent(Refreshable refreshable) {
        eventQueue.add(refreshable);
    }

    /** Does nothing by default. */
    public void onTitleStart(int index) {
    }

    /** Does nothing by default. */
    public void onTitleEnd(int index) {
    }

    protected void loadProject() throws InterruptedException {
    }

    protected void releaseResources() {
    }

    protected void startPlayback() {
    }

    protected void onStop() {
    }

	/**
	 * Frame loop; runs until the thread is interrupted.
	 */
	protected synchronized void runLoop() throws InterruptedException {
        // time carried over between frames and the frame period
       	long progress = 0;
        // Waited time accumulates in progress, and only whole periods advance the animation.
        // Example: period 41, progress 100 gives 2 slices and leaves 18. Progress equal to the
        // period gives 0 slices.
        long period = stage.getPeriod();

        // Thread.interrupted clears the flag as it tests it. The loop ends at the first interrupt.
        while (! Thread.interrupted()) {
            Display.markFrameStart();

            // Events and rendering run under PlaybackManager.lock, so code holding that lock
            // cannot interleave with a frame.
            synchronized (PlaybackManager.lock) {
                processEvents();

                int slices;
                if (progress > period) {
                    slices = (int)(progress / period);
                    progress -= slices * period;
                } else {
                    slices = 0;
                }

                stage.renderAt(slices);
                stage.repaintDirty();
                
            }
            
            progress += Display.waitForPeriod(period);
        }
    }

	/**
	 * Creates the animation stage.
	 */
    protected void createStage() {
        stage = new AnimationPane(41);
    }

    protected void setResolution() {
        // Fixed 1920x1080 buffer; subclasses override to change the resolution.
        DrawingBuffer.createBuffer(1920, 1080);
    }

    protected void resetDisplay() {
        DrawingBuffer.disposeBuffer();
    }

	/**
	 * Refresh the event queue between animation frames.
	 */
    protected void processEvents() {
        eventQueue.update();
    }

    protected PlayerFactory createPlayerFactory() {
        return new PlayerFactory2();
    }

	/**
	 * Creates the worker thread.
	 *
	 * @return   the new worker thread instance
	 */
    private Thread createWorker() {
        return new TaskThread(this);
    }

	/**
	 * Cleanup on destroy request from Xlet interface.
	 */
    private void stopWorker() {
    	// The worker is null if startXlet never ran.
    	if (worker == null) {
    		return;
    	}
    	
        worker.interrupt();

        try {
            worker.join();
        } catch (InterruptedException ie) {
        	// Restores the interrupt status for the caller, since catching cleared it.
        	Thread.currentThread().interrupt();
        }
    }
}
