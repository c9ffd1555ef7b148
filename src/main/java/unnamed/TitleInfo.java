/*
 * Describes a title by name, numeric id, title number, angle, marked flag and lists of audio and
 * subtitle tracks. Instances sort by id alone. toString writes a multi-line dump that casts every
 * stream entry to TrackInfo.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Simple name:content holder.
 */
public class TitleInfo implements Comparable{

    public TitleInfo(final String name, final int contentId, final int title, final ArrayList audioStreams, final ArrayList subtitleStreams){
        this.name = name;
        this.id = contentId;
        this.title = title;
        // Keeps the caller's lists as given, so later changes to them show through this object.
        this.audioStreams = audioStreams;
        this.subtitleStreams = subtitleStreams;
    }

    /**
     * Creates a title entry from a name and an id string.
     * @param name the name or description of the title.
     * @param content the id number.
     */
    public TitleInfo(final String name, final String content) {
        this.name = name;
        // parseInt throws NumberFormatException for text that is not an integer. Title and angle
        // keep their default of 1, and both lists start empty.
        this.id = Integer.parseInt(content);
        this.audioStreams = new ArrayList();
        this.subtitleStreams = new ArrayList();
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public int getTitle(){
        return title;
    }

    public ArrayList getAudioStreams(){
        return audioStreams;
    }

    public ArrayList getSubtitleStreams(){
        return subtitleStreams;
    }

    public void setAudioStreams(final ArrayList newStreams){
        this.audioStreams = newStreams;
    }

    public void setSubtitleStreams(final ArrayList newStreams){
        this.subtitleStreams = newStreams;
    }

    public void setTitle(final int newTitle) { this.title = newTitle; }

    public int getAngle() {
        return angle;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public boolean hasMultipleStreams(){
        // True with two or more audio streams or any subtitle stream. One audio stream and no
        // subtitles gives false.
        return audioStreams.size() > 1 || subtitleStreams.size() > 0;
    }

    public String toString(){
        final String lineSep = System.getProperty("line.separator");
        StringBuffer buffer = new StringBuffer();
        buffer.append("Name:").append(name).append(" Id:").append(id);
        buffer.append(" Title:").append(title).append(" Angle:").append(angle);
        buffer.append(lineSep);
        final Iterator audioIter = audioStreams.iterator();
        buffer.append("** Audio Streams ** ").append(lineSep);
        while (audioIter.hasNext()){
            // Every entry, the last included, is followed by ", ".
            buffer.append(((TrackInfo) audioIter.next()).toString()).append(", ");
        }
        buffer.append(lineSep);
        final Iterator subtitleIter = subtitleStreams.iterator();
        buffer.append("** Subtitle Streams ** ").append(lineSep);
        while (subtitleIter.hasNext()){
            buffer.append(((TrackInfo) subtitleIter.next()).toString()).append(", ");
        }
        buffer.append(lineSep);

        return buffer.toString();
    }

    public int compareTo(final Object obj) {
        int result = 0;
        // A non-TitleInfo argument compares as 0. With this id 5 and the other id 3 the result is
        // 1. Equal ids give 0 even when names differ. Comparing rather than subtracting avoids
        // overflow for widely separated ids.
        if (obj instanceof TitleInfo){
            final int objId = ((TitleInfo) obj).getId();
            if (objId < getId()){
                result = 1;
            }
            else if (objId > getId()){
                result = -1;
            }
        }
        return result;
    }

    public boolean isMarked() {
        return marked;
    }

    public void setMarked(boolean marked) {
        this.marked = marked;
    }

    private String name;
    private int id;
    /**
     * Title and angle default to 1 unless set.
     */
    private int title = 1;
    private int angle = 1;
    private ArrayList audioStreams;
    private ArrayList subtitleStreams;
    private boolean marked = false;
}
