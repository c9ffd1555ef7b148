/*
 * Lets an object be told to refresh through one no-argument call.
 */
package unnamed;

public interface Refreshable {
  public void refresh();
}
