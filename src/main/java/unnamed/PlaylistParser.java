/*
 * Parses a project XML file into a sorted list of TitleInfo, one per PlayList. Streams are taken
 * only from angle 1 of the first play item. Each such angle gives deduplicated audio and subtitle
 * TrackInfo lists. Title elements map names to ids, which are applied to the infos once the whole
 * document is read. Parse, I/O and token errors surface as NavigationException.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeMap;

import org.kxml2.io.KXmlParser;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import title.MainXlet;

public class PlaylistParser {

  /**
   * A non-numeric PlayItem id or Angle number throws NumberFormatException out of this method,
   * since only I/O and parse errors are wrapped.
   */
  public static ArrayList readPlaylists(String pl) throws NavigationException {
    ArrayList infos = new ArrayList();
    InputStream in = null;

    try {
      in = new FileInputStream(pl);
      KXmlParser r = new KXmlParser();
      r.setInput(in, null);

      // Maps each Title's trimmed name to its id string.
      HashMap titleNumbers = new HashMap();
      TitleInfo currInfo = null;
      TrackInfo currentTrack = null;
      boolean validItem = true;
      ArrayList audioTracks = null;
      ArrayList subtitleTracks = null;

      int token;
      do {
        try {
          token = checkEnd(r, r.next());
        } catch (Exception e) {
          e.printStackTrace();
          throw new NavigationException(e.getMessage());
        }

        if (token == XmlPullParser.END_DOCUMENT
            || token == XmlPullParser.END_TAG && r.getName().equalsIgnoreCase("BlurayProject")) {
          break;
        }

        if (token == XmlPullParser.START_TAG) {
          if (r.getName().equalsIgnoreCase("PlayList")) {
            currInfo =
                new TitleInfo(
                    r.getAttributeValue(null, "name").trim(), r.getAttributeValue(null, "id"));
          }

          // Only the first play item of a playlist is read
          if (r.getName().equalsIgnoreCase("PlayItem")) {
            // Marks whether later Angle elements belong to play item 0.
            int id = Integer.parseInt(r.getAttributeValue(null, "id"));
            validItem = id == 0;
          }

          if (r.getName().equalsIgnoreCase("Angle") && validItem) {
            int number = Integer.parseInt(r.getAttributeValue(null, "number"));
            // This inner loop consumes every token through the closing ANGLE tag, so the outer
            // loop resumes after the angle.
            if (number == 1) {
              audioTracks = new ArrayList();
              subtitleTracks = new ArrayList();

              boolean done = false;
              int subToken = checkEnd(r, r.nextToken());
              while (!done) {
                if (subToken == XmlPullParser.END_TAG && r.getName().equalsIgnoreCase("ANGLE")) {
                  // Audio and subtitle lists are deduplicated the same way. The info is added only
                  // when its angle closes.
                  ArrayList uniqueSubtitles = dedupeStreams(subtitleTracks);
                  currInfo.setAudioStreams(getAngleStreams(audioTracks));
                  currInfo.setSubtitleStreams(uniqueSubtitles);
                  infos.add(currInfo);

                  // An "OFF" entry numbered -1 is appended only when at least one subtitle remains
                  // after deduplication.
                  if (uniqueSubtitles.size() > 0) {
                    uniqueSubtitles.add(new TrackInfo("OFF", -1, 0));
                  }

                  done = true;
                } else {
                  if (subToken == XmlPullParser.START_TAG) {
                    // Primary video streams are skipped. A secondary video stream marks the info
                    // instead of adding a track.
                    if (!r.getName().equalsIgnoreCase("PrimaryVideoStream")) {
                      if (r.getName().equalsIgnoreCase("PrimaryAudioStream")) {
                        currentTrack =
                            new TrackInfo(
                                normalizeText(r.getAttributeValue(null, "language")),
                                r.getAttributeValue(null, "number"),
                                r.getAttributeValue(null, "name"),
                                0);
                        audioTracks.add(currentTrack);
                      } else if (r.getName().equalsIgnoreCase("PGtextSTStream")) {
                        currentTrack =
                            new TrackInfo(
                                normalizeText(r.getAttributeValue(null, "language")),
                                r.getAttributeValue(null, "number"),
                                r.getAttributeValue(null, "name"),
                                r.getAttributeValue(null, "type"));
                        subtitleTracks.add(currentTrack);
                      } else if (r.getName().equalsIgnoreCase("SecondaryVideoStream")) {
                        currInfo.setMarked(true);
                      }
                    }
                  }

                  subToken = checkEnd(r, r.nextToken());
                }
              }
            }
          }

          if (r.getName().equalsIgnoreCase("Title")) {
            titleNumbers.put(
                r.getAttributeValue(null, "name").trim(), r.getAttributeValue(null, "id"));
          }
        }
      } while (true);

      in.close();
      currInfo = null;
      currentTrack = null;

      // Runs after the whole document, so Title elements anywhere in the file are matched.
      applyTitleIds(infos, titleNumbers);
    } catch (IOException e) {
      e.printStackTrace();
      throw new NavigationException(e.getMessage());
    } catch (XmlPullParserException e) {
      e.printStackTrace();
      throw new NavigationException(e.getMessage());
    } finally {
      try {
        if (in != null) {
          in.close();
        }
      } catch (IOException e) {
      }
    }

    // Ordered by TitleInfo's natural ordering.
    Collections.sort(infos);
    return infos;
  }

  /**
   * Reports a document that ends inside an element as a parse
   * error; KXmlParser returns END_DOCUMENT for it.
   */
  private static int checkEnd(XmlPullParser parser, int event) throws XmlPullParserException {
    if (event == XmlPullParser.END_DOCUMENT && parser.getDepth() > 0) {
      throw new XmlPullParserException("Unexpected end of document", parser, null);
    }
    return event;
  }

  private static ArrayList getAngleStreams(ArrayList source) {
    return dedupeStreams(source);
  }

  /**
   * A TreeMap keyed by number keeps the last track for each number, so the result is in ascending
   * number order. Numbers above 1 are then scanned. A drop marks a second run, and the first later
   * jump of more than 1 sets baseIndex to the number before it. Without such a jump, baseIndex is
   * the last number. Every source track above baseIndex is selected. For example, 1,2,3,2,3,5
   * drops at 2, jumps 3→5, sets baseIndex 3 and selects the track numbered 5.
   */
  private static ArrayList dedupeStreams(ArrayList source) {
    int lastIndex = 1;
    boolean hasSecondary = false;
    boolean found = false;

    int baseIndex = 0;
    TreeMap streams = new TreeMap();
    for (Iterator iter = source.iterator(); iter.hasNext(); ) {
      TrackInfo track = (TrackInfo) iter.next();
      int index = track.getNumber();

      if (index > 1) {
        if (index < lastIndex) {
          hasSecondary = true;
        } else if (hasSecondary && Math.abs(index - lastIndex) > 1 && !found) {
          baseIndex = lastIndex;
          found = true;
        }
        lastIndex = index;
      }

      Integer key = new Integer(index);
      streams.put(key, track);
    }

    if (hasSecondary && !found) {
      baseIndex = lastIndex;
      found = true;
    }

    ArrayList deduped = new ArrayList(streams.values());

    if (found) {
      for (Iterator iter = source.iterator(); iter.hasNext(); ) {
        TrackInfo track = (TrackInfo) iter.next();
        if (track.getNumber() > baseIndex) {
          track.setSelected(true);
        }
      }
    }

    return deduped;
  }

  /**
   * With title jumps suppressed, every info gets the current title. Otherwise "top menu" (any
   * case) gets 0, and a name found among Titles gets its id plus one (id "2" gives 3). Other names
   * are left unchanged.
   */
  private static void applyTitleIds(ArrayList titleInfos, HashMap titleNumbers) {
    Iterator iter = titleInfos.iterator();
    int currentTitle = MainXlet.getTitleNumber();

    while (iter.hasNext()) {
      TitleInfo info = (TitleInfo) iter.next();
      if (MainXlet.isTitleJumpSuppressed()) {
        info.setTitle(currentTitle);
      } else {
        String name = info.getName();
        if (name.equalsIgnoreCase("top menu")) {
          info.setTitle(0);
        } else if (titleNumbers.containsKey(name)) {
          int number = Integer.parseInt((String) titleNumbers.get(name));
          info.setTitle(number + 1);
        }
      }
    }
  }

  /**
   * Round-trips the attribute through LanguageCodes so equivalent spellings give the same string.
   */
  private static String normalizeText(String text) {
    return LanguageCodes.toLanguage(LanguageCodes.toCode(text)).toString();
  }

  public static void printPlaylists(ArrayList infos) {
    for (Iterator iter = infos.iterator(); iter.hasNext(); ) {
      TitleInfo info = (TitleInfo) iter.next();
      System.out.println(info.toString());
    }
  }
}
