/*
 * A list screen labelled "AUDIO", passing 600 to ListScreen.
 */
package unnamed;

public class AudioCategory extends ListScreen {
  public AudioCategory() {
    super("AUDIO", 600);
  }
}
