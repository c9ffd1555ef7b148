package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeMap;

import org.xmlpull.v1.XmlPullParserException;

import title.MainXlet;

public class PlaylistParser {

  public static ArrayList readPlaylists(String pl) throws NavigationException {
    ArrayList infos = new ArrayList();
    InputStream in = null;

    try {
      in = new FileInputStream(pl);
      XmlReader r = new XmlReader();
      r.parse(in, null);

      HashMap titleNumbers = new HashMap();
      TitleInfo currInfo = null;
      TrackInfo currentTrack = null;
      boolean validItem = true;
      ArrayList audioTracks = null;
      ArrayList subtitleTracks = null;

      int token = 9;
      do {
        try {
          token = r.nextEvent();
        } catch (Exception e) {
          e.printStackTrace();
          throw new NavigationException(e.getMessage());
        }

        if (token == 1 || token == 3 && r.getName().equalsIgnoreCase("BlurayProject")) {
          break;
        }

        if (token == 2) {
          if (r.getName().equalsIgnoreCase("PlayList")) {
            currInfo =
                new TitleInfo(
                    r.getAttribute(null, "name").trim(), r.getAttribute(null, "id"));
          }

          // Only the first play item of a playlist is read
          if (r.getName().equalsIgnoreCase("PlayItem")) {
            int id = Integer.parseInt(r.getAttribute(null, "id"));
            validItem = id == 0;
          }

          if (r.getName().equalsIgnoreCase("Angle") && validItem) {
            int number = Integer.parseInt(r.getAttribute(null, "number"));
            if (number == 1) {
              audioTracks = new ArrayList();
              subtitleTracks = new ArrayList();

              boolean done = false;
              int subToken = r.nextToken();
              while (!done) {
                if (subToken == 3 && r.getName().equalsIgnoreCase("ANGLE")) {
                  ArrayList uniqueSubtitles = dedupeStreams(subtitleTracks);
                  currInfo.setAudioStreams(getAngleStreams(audioTracks));
                  currInfo.setSubtitleStreams(uniqueSubtitles);
                  infos.add(currInfo);

                  if (uniqueSubtitles.size() > 0) {
                    uniqueSubtitles.add(new TrackInfo("OFF", -1, 0));
                  }

                  done = true;
                } else {
                  if (subToken == 2) {
                    if (!r.getName().equalsIgnoreCase("PrimaryVideoStream")) {
                      if (r.getName().equalsIgnoreCase("PrimaryAudioStream")) {
                        currentTrack =
                            new TrackInfo(
                                normalizeText(r.getAttribute(null, "language")),
                                r.getAttribute(null, "number"),
                                r.getAttribute(null, "name"),
                                0);
                        audioTracks.add(currentTrack);
                      } else if (r.getName().equalsIgnoreCase("PGtextSTStream")) {
                        currentTrack =
                            new TrackInfo(
                                normalizeText(r.getAttribute(null, "language")),
                                r.getAttribute(null, "number"),
                                r.getAttribute(null, "name"),
                                r.getAttribute(null, "type"));
                        subtitleTracks.add(currentTrack);
                      } else if (r.getName().equalsIgnoreCase("SecondaryVideoStream")) {
                        currInfo.setMarked(true);
                      }
                    }
                  }

                  subToken = r.nextToken();
                }
              }
            }
          }

          if (r.getName().equalsIgnoreCase("Title")) {
            titleNumbers.put(r.getAttribute(null, "name").trim(), r.getAttribute(null, "id"));
          }
        }
      } while (true);

      in.close();
      currInfo = null;
      currentTrack = null;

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

    Collections.sort(infos);
    return infos;
  }

  private static ArrayList getAngleStreams(ArrayList source) {
    return dedupeStreams(source);
  }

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
