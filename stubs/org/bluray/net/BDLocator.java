/* Stand-in of the Blu-ray player's org.bluray.net.BDLocator: only what the disc's code calls. */
package org.bluray.net;

import org.davic.net.Locator;

import bdplayer.BDPlayer;

/**
 * A disc locator, written as
 * <code>bd://[title][.PLAYLIST:nnnnn][.ITEM:nnnn][.MARK:nnnn]</code>.
 */
public class BDLocator extends Locator {
    private int title = -1;
    private int playList = -1;
    private int playItem = -1;
    private int mark = -1;

    static {
        BDPlayer.install();
    }

    public BDLocator(String url) {
        super(url);
        // The player's BDLocator rejects a malformed url with the checked
        // org.davic.net.InvalidLocatorException; this stub throws IllegalArgumentException
        // instead, and NumberFormatException for a bad number.
        if (!url.startsWith("bd://")) {
            throw new IllegalArgumentException("not a bd:// locator: " + url);
        }
        String[] parts = url.substring(5).split("\\.");
        for (int i = 0; i < parts.length; i++) {
            String part = parts[i];
            int value = part.length() == 0 ? -1 : Integer.parseInt(part.substring(part.indexOf(':') + 1));
            if (part.startsWith("PLAYLIST:")) {
                playList = value;
            } else if (part.startsWith("ITEM:")) {
                playItem = value;
            } else if (part.startsWith("MARK:")) {
                mark = value;
            } else {
                title = value;
            }
        }
    }

    public BDLocator(String disc, int titleNum, int playListId) {
        this(disc, titleNum, playListId, -1, -1, null);
    }

    /**
     * The disc and components arguments are ignored here, so the built url has no disc part,
     * unlike the player's class.
     */
    public BDLocator(String disc, int titleNum, int playListId, int playItemId, int markId, String[] components) {
        this(format(titleNum, playListId, playItemId, markId));
    }

    private static String format(int title, int playList, int playItem, int mark) {
        StringBuffer url = new StringBuffer();
        if (title >= 0) {
            url.append('.').append(title);
        }
        if (playList >= 0) {
            url.append(".PLAYLIST:").append(pad(playList, 5));
        }
        if (playItem >= 0) {
            url.append(".ITEM:").append(pad(playItem, 4));
        }
        if (mark >= 0) {
            url.append(".MARK:").append(pad(mark, 4));
        }
        return "bd://" + (url.length() > 0 ? url.substring(1) : "");
    }

    private static String pad(int value, int digits) {
        String text = String.valueOf(value);
        while (text.length() < digits) {
            text = "0" + text;
        }
        return text;
    }

    public int getTitleNumber() {
        return title;
    }

    public int getPlayListId() {
        return playList;
    }

    public int getPlayItemId() {
        return playItem;
    }

    public int getMarkId() {
        return mark;
    }
}
