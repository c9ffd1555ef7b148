/*
 * Loads AWT images from files under a base directory or from URLs, blocking on one shared
 * MediaTracker until each finishes. Loaded images are counted with an estimated size of four bytes
 * per pixel. Releasing an image subtracts the same amount. setComponent must be called before any
 * load, because it creates the tracker.
 */
package unnamed;

import java.awt.Component;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.image.ImageObserver;
import java.io.File;
import java.net.URL;

public class ImageLoader {
  private static MediaTracker tracker;
  private static File baseDir;
  private static long loadedCount = 0;
  private static long loadedBytes = 0;

  public static void trackImage(Image image) {
    // A 100×50 image counts as 20000 bytes.
    long size = image.getWidth(null) * image.getHeight(null) * 4;
    loadedCount++;
    loadedBytes += size;
  }

  public static void untrackImage(Image image) {
    long size = image.getWidth(null) * image.getHeight(null) * 4;
    loadedCount--;
    loadedBytes -= size;
  }

  /**
   * Resets baseDir, so setBaseDir must be called after this.
   */
  public static void setComponent(Component comp) {
    tracker = new MediaTracker(comp);
    baseDir = null;
  }

  public static void setBaseDir(File dir) {
    baseDir = dir;
  }

  /**
   * A null image is loaded from fileName. A non-null image that is not fully loaded is waited on
   * and returned as the same object.
   */
  public static Image ensureImage(Image image, String fileName) throws InterruptedException {
    if (image == null) {
      image = loadImage(fileName);
    } else if (!isLoaded(image)) {
      waitForImage(image);
    }

    return image;
  }

  public static void releaseImage(Image image) {
    if (image != null) {
      untrackImage(image);
      image.flush();
    }
  }

  /**
   * ALLBITS set in the status means the whole image is available; null counts as not loaded.
   */
  public static boolean isLoaded(Image image) {
    return image == null
        ? false
        : (Toolkit.getDefaultToolkit().checkImage(image, -1, -1, null) & ImageObserver.ALLBITS)
            == ImageObserver.ALLBITS;
  }

  public static Image loadImage(String fileName) throws InterruptedException {
    return loadAndWait(createImageFromFile(fileName));
  }

  public static Image loadImage(URL url) throws InterruptedException {
    return loadAndWait(createImageFromUrl(url));
  }

  /**
   * Swallows the interrupt but restores the thread's interrupt flag so callers can still see it.
   */
  public static void waitForImage(Image image) {
    try {
      loadAndWait(image);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }

  /**
   * With baseDir null, the name is used as given. A missing file is only logged, and an image is
   * still created.
   */
  public static Image createImageFromFile(String fileName) {
    File file = new File(baseDir, fileName);
    if (!file.exists()) {
      System.err.println(new StringBuffer().append("Could not find image ").append(fileName).toString());
    }

    return Toolkit.getDefaultToolkit().createImage(file.toString());
  }

  public static Image createImageFromUrl(URL url) {
    return Toolkit.getDefaultToolkit().createImage(url);
  }

  /**
   * Returns null, not an exception, if the thread is already interrupted or is interrupted while
   * waiting.
   */
  public static Image tryLoadImage(String fileName) {
    try {
      if (Thread.currentThread().isInterrupted()) {
        return null;
      }

      return loadImage(fileName);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      return null;
    }
  }

  public static Image tryLoadImage(URL url) {
    try {
      if (Thread.currentThread().isInterrupted()) {
        return null;
      }

      return loadImage(url);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      return null;
    }
  }

  /**
   * Uses tracker ID 0 and removes the image in finally, so the tracker never keeps it. The image
   * is counted only after the wait completes.
   */
  private static Image loadAndWait(Image image) throws InterruptedException {
    tracker.addImage(image, 0);
    try {
      tracker.waitForAll();
    } finally {
      tracker.removeImage(image, 0);
    }
    trackImage(image);
    return image;
  }
}
