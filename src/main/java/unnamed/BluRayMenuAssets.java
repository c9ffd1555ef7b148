/*
 * Loads four composite PNG sheets from the JAR directory below the path in the bluray.vfs.root
 * system property, then cuts them into named rectangular ImageSlice objects that menu code reads
 * through public fields. load() runs loadImages(), which points ImageLoader at that directory and
 * stores each sheet in a private field. It then runs createRegions(), which builds one slice for
 * every slice field that is still null. Each slice is built from one of the sheet fields, so the
 * sheets must be loaded before any slice is created. release() passes the four sheets back to
 * ImageLoader.
 */
package unnamed;

import java.awt.Image;
import java.io.File;

public class BluRayMenuAssets
{
	public static BluRayMenuAssets instance;

	/**
	 * The four source sheets. loadImages() fills them, and only createRegions() and release() read
	 * them. Every slice below is constructed from exactly one of these fields.
	 */
	private Image compositeImage1;
	private Image compositeImage2;
	private Image compositeImage3;
	private Image compositeImage4;

	/**
	 * These fields are filled by createRegions() and stay null until load() has run, so callers
	 * must call load() before reading them. Many elements come as A, N and S variants of identical
	 * size. The variants of one element can sit on different sheets: groupboxChapter10A is on the
	 * first sheet, while groupboxChapter10N and groupboxChapter10S are on the second.
	 */
	public ImageSlice emptyRegion;
	public ImageSlice menupopupBackground;
	public ImageSlice menupopupSettingsAOPU;
	public ImageSlice goupboxDelete;
	public ImageSlice goupboxExtras;
	public ImageSlice menupopupScanBar;
	public ImageSlice menubarAOPU;
	public ImageSlice groupboxChapter05A;
	public ImageSlice groupboxChapter05N;
	public ImageSlice groupboxChapter05S;
	public ImageSlice groupboxChapter06A;
	public ImageSlice groupboxChapter06N;
	public ImageSlice groupboxChapter06S;
	public ImageSlice groupboxChapter10A;
	public ImageSlice buttonDiscussionA;
	public ImageSlice buttonDiscussionN;
	public ImageSlice buttonDiscussionS;
	public ImageSlice buttonItAllComesA;
	public ImageSlice buttonRobinA;
	public ImageSlice buttonSetAudEs51N;
	public ImageSlice menuDeletedScenesA;
	public ImageSlice buttonExtrasA;
	public ImageSlice buttonPauseA;
	public ImageSlice buttonPauseN;
	public ImageSlice buttonPauseS;
	public ImageSlice buttonPlayAllDeleteA;
	public ImageSlice boxBookmarksA;
	public ImageSlice fontStrip;
	public ImageSlice buttonSetSubNoneN;
	public ImageSlice buttonSetSubNoneS;
	public ImageSlice imageRadioN;
	public ImageSlice imageRadioNOn;
	public ImageSlice textfieldCurrentTime;
	public ImageSlice textfieldEndTime;
	public ImageSlice groupboxChapter10N;
	public ImageSlice groupboxChapter10S;
	public ImageSlice groupboxChapter11A;
	public ImageSlice groupboxChapter11N;
	public ImageSlice groupboxChapter11S;
	public ImageSlice groupboxChapter15A;
	public ImageSlice groupboxChapter15N;
	public ImageSlice groupboxChapter15S;
	public ImageSlice groupboxChapter16A;
	public ImageSlice groupboxChapter16N;
	public ImageSlice groupboxChapter16S;
	public ImageSlice groupboxChapter01A;
	public ImageSlice groupboxChapter01N;
	public ImageSlice groupboxChapter01S;
	public ImageSlice groupboxChapter08A;
	public ImageSlice groupboxChapter08N;
	public ImageSlice groupboxChapter08S;
	public ImageSlice groupboxChapter13A;
	public ImageSlice groupboxChapter13N;
	public ImageSlice groupboxChapter13S;
	public ImageSlice groupboxChapter017A;
	public ImageSlice groupboxChapter017N;
	public ImageSlice groupboxChapter017S;
	public ImageSlice groupboxChapter07A;
	public ImageSlice groupboxChapter07N;
	public ImageSlice groupboxChapter07S;
	public ImageSlice groupboxChapter12A;
	public ImageSlice groupboxChapter12N;
	public ImageSlice groupboxChapter03A;
	public ImageSlice imageInstructions;
	public ImageSlice boxIndex1A;
	public ImageSlice boxIndex1N;
	public ImageSlice boxIndex1S;
	public ImageSlice groupboxChapter12S;
	public ImageSlice groupboxChapter03N;
	public ImageSlice groupboxChapter03S;
	public ImageSlice groupboxChapter14A;
	public ImageSlice groupboxChapter14N;
	public ImageSlice groupboxChapter14S;
	public ImageSlice groupboxChapter02A;
	public ImageSlice groupboxChapter02N;
	public ImageSlice groupboxChapter02S;
	public ImageSlice groupboxChapter04A;
	public ImageSlice groupboxChapter04N;
	public ImageSlice groupboxChapter04S;
	public ImageSlice groupboxChapter09A;
	public ImageSlice groupboxChapter09N;
	public ImageSlice groupboxChapter09S;
	public ImageSlice menupopupBookmarkAdded;
	public ImageSlice menupopupBookmarkMax;
	public ImageSlice boxBookmark2A;
	public ImageSlice boxBookmark2N;
	public ImageSlice boxBookmark2S;
	public ImageSlice boxBookmark1A;
	public ImageSlice boxBookmark1N;
	public ImageSlice boxBookmark1S;
	public ImageSlice buttonItAllComesN;
	public ImageSlice buttonItAllComesS;
	public ImageSlice buttonCaseyA;
	public ImageSlice buttonCaseyN;
	public ImageSlice buttonCaseyS;
	public ImageSlice buttonSetAudEn51N;
	public ImageSlice buttonSetAudEn51S;
	public ImageSlice buttonRobinN;
	public ImageSlice buttonRobinS;
	public ImageSlice buttonSetAudEs51S;
	public ImageSlice progressmeterProgressBar;
	public ImageSlice buttonSetAudFr51N;
	public ImageSlice buttonSetAudFr51S;
	public ImageSlice buttonMorganA;
	public ImageSlice buttonMorganN;
	public ImageSlice buttonMorganS;
	public ImageSlice buttonTaylorA;
	public ImageSlice buttonTaylorN;
	public ImageSlice buttonTaylorS;
	public ImageSlice buttonTheatricalTrailerA;
	public ImageSlice buttonTheatricalTrailerN;
	public ImageSlice buttonFamilyA;
	public ImageSlice menuDeletedScenesN;
	public ImageSlice menuDeletedScenesS;
	public ImageSlice buttonSettingsA;
	public ImageSlice menuReturnToScenesA;
	public ImageSlice imageCurrentTimePlate;
	public ImageSlice buttonPlayA;
	public ImageSlice buttonPlayN;
	public ImageSlice buttonSetSubEnN;
	public ImageSlice boxIndex4A;
	public ImageSlice boxIndex4N;
	public ImageSlice boxIndex3A;
	public ImageSlice imageScrollLeft;
	public ImageSlice imageScrollRight;
	public ImageSlice buttonTheatricalTrailerS;
	public ImageSlice buttonFamilyN;
	public ImageSlice buttonFamilyS;
	public ImageSlice buttonSettingsN;
	public ImageSlice buttonSettingsS;
	public ImageSlice fontStripBookmarks;
	public ImageSlice menuReturnToScenesN;
	public ImageSlice menuReturnToScenesS;
	public ImageSlice buttonExtrasN;
	public ImageSlice buttonExtrasS;
	public ImageSlice buttonJordanA;
	public ImageSlice buttonJordanN;
	public ImageSlice buttonJordanS;
	public ImageSlice buttonSetSubPrN;
	public ImageSlice buttonSetSubPrS;
	public ImageSlice buttonSetSubEnSDHN;
	public ImageSlice buttonSetSubEnSDHS;
	public ImageSlice buttonResumeA;
	public ImageSlice buttonResumeN;
	public ImageSlice buttonResumeS;
	public ImageSlice buttonSceneSelectionA;
	public ImageSlice buttonSceneSelectionN;
	public ImageSlice buttonSceneSelectionS;
	public ImageSlice buttonPlayAllDeleteN;
	public ImageSlice buttonPlayAllDeleteS;
	public ImageSlice boxBookmarksN;
	public ImageSlice boxBookmarksS;
	public ImageSlice buttonHomeA;
	public ImageSlice buttonHomeN;
	public ImageSlice buttonHomeS;
	public ImageSlice buttonPlayS;
	public ImageSlice buttonSetSubEsN;
	public ImageSlice buttonSetSubEsS;
	public ImageSlice buttonSetSubEnS;
	public ImageSlice buttonSetSubFrN;
	public ImageSlice buttonSetSubFrS;
	public ImageSlice buttonDeleteN;
	public ImageSlice buttonDeleteS;
	public ImageSlice boxIndex4S;
	public ImageSlice textfieldTime;
	public ImageSlice boxIndex3N;
	public ImageSlice boxIndex3S;
	public ImageSlice boxIndex2A;
	public ImageSlice boxIndex2N;
	public ImageSlice boxIndex2S;

	/** Name of the directory holding the XLET jar */
	private static final String jarDirName = "00000";
	/** The JAR directory */
	private static final File jarDirectory = new File(
		System.getProperty("bluray.vfs.root")
		+ File.separator + "BDMV"
		+ File.separator + "JAR"
		+ File.separator + jarDirName);

	/** Load the image assets into memory. This method may block. */
	public void load() throws InterruptedException
	{
		// The sheets must exist before createRegions() reads them. If loadImages() throws
		// InterruptedException, the later steps never run and every slice field keeps its previous
		// value, which is null on a first call.
		loadImages();
		createRegions();
		reserved();
	}

	/** Frees image resources. */
	public void release()
	{
		// Only the four sheets are passed to ImageLoader. The sheet fields and the slice fields
		// are not reassigned here, so they still hold the same references after this method
		// returns.
		ImageLoader.releaseImage(compositeImage1);
		ImageLoader.releaseImage(compositeImage2);
		ImageLoader.releaseImage(compositeImage3);
		ImageLoader.releaseImage(compositeImage4);
	}

	/** Loads full composite images. */
	private void loadImages() throws InterruptedException
	{
		// This is set before any ensureImage call because the four calls below pass only bare file
		// names, and jarDirectory is the only directory this class supplies. The jarDirectory path
		// is built once, when the class is initialised, so the system property must already be set
		// at that point.
		ImageLoader.setBaseDir(jarDirectory);

		// Each call receives the field's current value together with the file name, and its return
		// value replaces the field. A second load() therefore hands ensureImage the sheets that
		// were loaded before.
		compositeImage1 = ImageLoader.ensureImage(compositeImage1,
		"USA_ImageComposite1.png");

		compositeImage2 = ImageLoader.ensureImage(compositeImage2,
		"USA_ImageComposite2.png");

		compositeImage3 = ImageLoader.ensureImage(compositeImage3,
		"USA_ImageComposite3.png");

		compositeImage4 = ImageLoader.ensureImage(compositeImage4,
		"USA_ImageComposite4.png");
	}

	/** Creates References to the sub-images of the full composite imgages. */
	private void createRegions()
	{
		// Every block builds a slice only when its field is still null, so a repeated load() keeps
		// the slices it already has instead of rebuilding them. This is also why the sheets must
		// be loaded first: a slice built while its sheet field was null would be kept unchanged by
		// these guards. emptyRegion covers no pixels, with width and height both 0 at the origin
		// of the first sheet.
		if (emptyRegion == null)
		{
			emptyRegion = new ImageSlice(compositeImage1, "empty", 0, 0, 0, 0);
		}
		if (menupopupBackground == null)
		{
			// The four numbers read as x, y, width and height inside the sheet. This slice spans
			// 1560 by 266 from the top-left corner, and the next slice starts at y = 266, directly
			// below it.
			menupopupBackground = new ImageSlice(compositeImage1, "menupopup_background", 0, 0, 1560, 266);
		}
		if (menupopupSettingsAOPU == null)
		{
			menupopupSettingsAOPU = new ImageSlice(compositeImage1, "menupopup_settingsAOPU", 0, 266, 904, 281);
		}
		if (goupboxDelete == null)
		{
			// This slice sits to the right of the settings popup on the same row, with x = 0 + 904
			// = 904 and y = 266.
			goupboxDelete = new ImageSlice(compositeImage1, "goupbox_delete", 904, 266, 566, 386);
		}
		if (goupboxExtras == null)
		{
			// x = 904 + 566 = 1470 places this slice immediately right of goupboxDelete on the y =
			// 266 row.
			goupboxExtras = new ImageSlice(compositeImage1, "goupbox_extras", 1470, 266, 449, 281);
		}
		if (menupopupScanBar == null)
		{
			// y = 652 equals 266 + 386, the bottom edge of goupboxDelete, which is the tallest
			// slice on the row above (386 against 281).
			menupopupScanBar = new ImageSlice(compositeImage1, "menupopup_scanBar", 0, 652, 1581, 64);
		}
		if (menubarAOPU == null)
		{
			// y = 716 equals 652 + 64, the row just below the scan bar.
			menubarAOPU = new ImageSlice(compositeImage1, "menubar_AOPU", 0, 716, 1139, 80);
		}
		if (groupboxChapter05A == null)
		{
			// All chapter-05 and chapter-06 variants on this sheet are 317 by 217, but they sit at
			// scattered free positions (1560,0; 1581,547; 1139,716), so each position has to be
			// read on its own line.
			groupboxChapter05A = new ImageSlice(compositeImage1, "groupbox_chapter05_a", 1560, 0, 317, 217);
		}
		if (groupboxChapter05N == null)
		{
			groupboxChapter05N = new ImageSlice(compositeImage1, "groupbox_chapter05_n", 1581, 547, 317, 217);
		}
		if (groupboxChapter05S == null)
		{
			groupboxChapter05S = new ImageSlice(compositeImage1, "groupbox_chapter05_s", 1139, 716, 317, 217);
		}
		if (groupboxChapter06A == null)
		{
			groupboxChapter06A = new ImageSlice(compositeImage1, "groupbox_chapter06_a", 1456, 764, 317, 217);
		}
		if (groupboxChapter06N == null)
		{
			// These three slices share y = 796 and step x by the shared width of 317: 0, 317, 634.
			groupboxChapter06N = new ImageSlice(compositeImage1, "groupbox_chapter06_n", 0, 796, 317, 217);
		}
		if (groupboxChapter06S == null)
		{
			groupboxChapter06S = new ImageSlice(compositeImage1, "groupbox_chapter06_s", 317, 796, 317, 217);
		}
		if (groupboxChapter10A == null)
		{
			groupboxChapter10A = new ImageSlice(compositeImage1, "groupbox_chapter10_a", 634, 796, 317, 217);
		}
		if (buttonDiscussionA == null)
		{
			// The three variants are 434 by 89 each and sit at unrelated spots. The S variant is
			// at (0, 547), just below the settings popup, since 266 + 281 = 547.
			buttonDiscussionA = new ImageSlice(compositeImage1, "button_discussion_a", 951, 933, 434, 89);
		}
		if (buttonDiscussionN == null)
		{
			buttonDiscussionN = new ImageSlice(compositeImage1, "button_discussion_n", 1385, 981, 434, 89);
		}
		if (buttonDiscussionS == null)
		{
			buttonDiscussionS = new ImageSlice(compositeImage1, "button_discussion_s", 0, 547, 434, 89);
		}
		if (buttonItAllComesA == null)
		{
			// Only this A variant is cut from the first sheet. Its N and S variants come from the
			// third sheet, at the same size of 534 by 60.
			buttonItAllComesA = new ImageSlice(compositeImage1, "button_itAllComes_a", 0, 1013, 534, 60);
		}
		if (buttonRobinA == null)
		{
			// This A variant is on the first sheet, while its N and S variants, also 463 by 59,
			// are cut from the third sheet.
			buttonRobinA = new ImageSlice(compositeImage1, "button_Robin_a", 434, 547, 463, 59);
		}
		if (buttonSetAudEs51N == null)
		{
			// The S variant of this 417 by 61 button is on the third sheet, at (1458, 872).
			buttonSetAudEs51N = new ImageSlice(compositeImage1, "button_setAud_es51_n", 534, 1013, 417, 61);
		}
		if (menuDeletedScenesA == null)
		{
			menuDeletedScenesA = new ImageSlice(compositeImage1, "menu_deletedScenes_a", 951, 1022, 256, 58);
		}
		if (buttonExtrasA == null)
		{
			buttonExtrasA = new ImageSlice(compositeImage1, "button_extras_a", 951, 796, 172, 71);
		}
		if (buttonPauseA == null)
		{
			// The three pause variants stack at x = 1773. Each y is 70 greater than the last (764,
			// 834, 904), matching their height of 70.
			buttonPauseA = new ImageSlice(compositeImage1, "button_pause_a", 1773, 764, 143, 70);
		}
		if (buttonPauseN == null)
		{
			buttonPauseN = new ImageSlice(compositeImage1, "button_pause_n", 1773, 834, 143, 70);
		}
		if (buttonPauseS == null)
		{
			buttonPauseS = new ImageSlice(compositeImage1, "button_pause_s", 1773, 904, 143, 70);
		}
		if (buttonPlayAllDeleteA == null)
		{
			buttonPlayAllDeleteA = new ImageSlice(compositeImage1, "button_playAllDelete_a", 951, 867, 158, 59);
		}
		if (boxBookmarksA == null)
		{
			// The N and S variants of this 168 by 54 box are on the fourth sheet, stacked at x =
			// 1750.
			boxBookmarksA = new ImageSlice(compositeImage1, "box_bookmarks_a", 1207, 1022, 168, 54);
		}
		if (fontStrip == null)
		{
			// fontStrip and fontStripBookmarks are separate slices. This one is 371 by 18 on the
			// first sheet; the other is 614 by 23 on the fourth.
			fontStrip = new ImageSlice(compositeImage1, "fontStrip", 434, 606, 371, 18);
		}
		if (buttonSetSubNoneN == null)
		{
			buttonSetSubNoneN = new ImageSlice(compositeImage1, "button_setSub_none_n", 1819, 974, 97, 57);
		}
		if (buttonSetSubNoneS == null)
		{
			buttonSetSubNoneS = new ImageSlice(compositeImage1, "button_setSub_none_s", 1470, 547, 97, 57);
		}
		if (imageRadioN == null)
		{
			// The two radio images are 27 by 25 and stack at x = 1109, at y = 867 and y = 867 + 25
			// = 892.
			imageRadioN = new ImageSlice(compositeImage1, "image_radio_n", 1109, 867, 27, 25);
		}
		if (imageRadioNOn == null)
		{
			imageRadioNOn = new ImageSlice(compositeImage1, "image_radio_n_on", 1109, 892, 27, 25);
		}
		if (textfieldCurrentTime == null)
		{
			// The two time text fields stack at x = 1385, with the second at y = 933 + 13 = 946.
			// Their sizes differ: 42 by 13 and 49 by 11.
			textfieldCurrentTime = new ImageSlice(compositeImage1, "textfield_currentTime", 1385, 933, 42, 13);
		}
		if (textfieldEndTime == null)
		{
			textfieldEndTime = new ImageSlice(compositeImage1, "textfield_endTime", 1385, 946, 49, 11);
		}
		if (groupboxChapter10N == null)
		{
			// Slices from here on are cut from the second sheet. The 10N and 10S variants stack at
			// x = 0 with y values 0 and 217, and the next two chapter entries continue that column
			// at y = 434 and 651.
			groupboxChapter10N = new ImageSlice(compositeImage2, "groupbox_chapter10_n", 0, 0, 317, 217);
		}
		if (groupboxChapter10S == null)
		{
			groupboxChapter10S = new ImageSlice(compositeImage2, "groupbox_chapter10_s", 0, 217, 317, 217);
		}
		if (groupboxChapter11A == null)
		{
			groupboxChapter11A = new ImageSlice(compositeImage2, "groupbox_chapter11_a", 0, 434, 317, 217);
		}
		if (groupboxChapter11N == null)
		{
			groupboxChapter11N = new ImageSlice(compositeImage2, "groupbox_chapter11_n", 0, 651, 317, 217);
		}
		if (groupboxChapter11S == null)
		{
			// 11S starts a second column at x = 317. The chapter-15 variants then follow beneath
			// it, stepping y by 217: 217, 434, 651.
			groupboxChapter11S = new ImageSlice(compositeImage2, "groupbox_chapter11_s", 317, 0, 317, 217);
		}
		if (groupboxChapter15A == null)
		{
			groupboxChapter15A = new ImageSlice(compositeImage2, "groupbox_chapter15_a", 317, 217, 317, 217);
		}
		if (groupboxChapter15N == null)
		{
			groupboxChapter15N = new ImageSlice(compositeImage2, "groupbox_chapter15_n", 317, 434, 317, 217);
		}
		if (groupboxChapter15S == null)
		{
			groupboxChapter15S = new ImageSlice(compositeImage2, "groupbox_chapter15_s", 317, 651, 317, 217);
		}
		if (groupboxChapter16A == null)
		{
			// The chapter-16 variants run along the top row at x = 634, 951 and 1268, each 317
			// past the previous one.
			groupboxChapter16A = new ImageSlice(compositeImage2, "groupbox_chapter16_a", 634, 0, 317, 217);
		}
		if (groupboxChapter16N == null)
		{
			groupboxChapter16N = new ImageSlice(compositeImage2, "groupbox_chapter16_n", 951, 0, 317, 217);
		}
		if (groupboxChapter16S == null)
		{
			groupboxChapter16S = new ImageSlice(compositeImage2, "groupbox_chapter16_s", 1268, 0, 317, 217);
		}
		if (groupboxChapter01A == null)
		{
			// Chapter-01 boxes are one pixel shorter, at 216, so 01N starts at y = 216, directly
			// under 01A in the column at x = 1585.
			groupboxChapter01A = new ImageSlice(compositeImage2, "groupbox_chapter01_a", 1585, 0, 317, 216);
		}
		if (groupboxChapter01N == null)
		{
			groupboxChapter01N = new ImageSlice(compositeImage2, "groupbox_chapter01_n", 1585, 216, 317, 216);
		}
		if (groupboxChapter01S == null)
		{
			groupboxChapter01S = new ImageSlice(compositeImage2, "groupbox_chapter01_s", 634, 217, 317, 216);
		}
		if (groupboxChapter08A == null)
		{
			// Chapter-08 and chapter-13 boxes narrow to 311 wide. 08N at (634, 433) sits under
			// 01S, because 217 + 216 = 433.
			groupboxChapter08A = new ImageSlice(compositeImage2, "groupbox_chapter08_a", 951, 217, 311, 217);
		}
		if (groupboxChapter08N == null)
		{
			groupboxChapter08N = new ImageSlice(compositeImage2, "groupbox_chapter08_n", 634, 433, 311, 217);
		}
		if (groupboxChapter08S == null)
		{
			groupboxChapter08S = new ImageSlice(compositeImage2, "groupbox_chapter08_s", 1262, 217, 311, 217);
		}
		if (groupboxChapter13A == null)
		{
			groupboxChapter13A = new ImageSlice(compositeImage2, "groupbox_chapter13_a", 1573, 432, 311, 217);
		}
		if (groupboxChapter13N == null)
		{
			groupboxChapter13N = new ImageSlice(compositeImage2, "groupbox_chapter13_n", 945, 434, 311, 217);
		}
		if (groupboxChapter13S == null)
		{
			groupboxChapter13S = new ImageSlice(compositeImage2, "groupbox_chapter13_s", 634, 650, 311, 217);
		}
		if (groupboxChapter017A == null)
		{
			// Chapter-017, chapter-07 and chapter-12 boxes are 319 by 210, unlike the 317 by 217
			// and 311 by 217 boxes above, so no single box size fits every chapter.
			groupboxChapter017A = new ImageSlice(compositeImage2, "groupbox_chapter017_a", 634, 867, 319, 210);
		}
		if (groupboxChapter017N == null)
		{
			groupboxChapter017N = new ImageSlice(compositeImage2, "groupbox_chapter017_n", 0, 868, 319, 210);
		}
		if (groupboxChapter017S == null)
		{
			groupboxChapter017S = new ImageSlice(compositeImage2, "groupbox_chapter017_s", 945, 651, 319, 210);
		}
		if (groupboxChapter07A == null)
		{
			groupboxChapter07A = new ImageSlice(compositeImage2, "groupbox_chapter07_a", 953, 861, 319, 210);
		}
		if (groupboxChapter07N == null)
		{
			groupboxChapter07N = new ImageSlice(compositeImage2, "groupbox_chapter07_n", 1264, 649, 319, 210);
		}
		if (groupboxChapter07S == null)
		{
			groupboxChapter07S = new ImageSlice(compositeImage2, "groupbox_chapter07_s", 1272, 859, 319, 210);
		}
		if (groupboxChapter12A == null)
		{
			// The A and N variants of chapter 12 are on this second sheet, but its S variant is
			// the first slice of the third sheet.
			groupboxChapter12A = new ImageSlice(compositeImage2, "groupbox_chapter12_a", 1583, 649, 319, 210);
		}
		if (groupboxChapter12N == null)
		{
			groupboxChapter12N = new ImageSlice(compositeImage2, "groupbox_chapter12_n", 1591, 859, 319, 210);
		}
		if (groupboxChapter03A == null)
		{
			// This 311 by 215 A variant is on the second sheet. Its N and S variants open the
			// third sheet.
			groupboxChapter03A = new ImageSlice(compositeImage2, "groupbox_chapter03_a", 1256, 434, 311, 215);
		}
		if (imageInstructions == null)
		{
			// x = 319 follows groupboxChapter017N, which starts at (0, 868) and is 319 wide.
			imageInstructions = new ImageSlice(compositeImage2, "image_instructions", 319, 868, 235, 197);
		}
		if (boxIndex1A == null)
		{
			// The three index-1 boxes, 68 by 55, stack at x = 554 in steps of 55: 868, 923, 978.
			boxIndex1A = new ImageSlice(compositeImage2, "box_index1_a", 554, 868, 68, 55);
		}
		if (boxIndex1N == null)
		{
			boxIndex1N = new ImageSlice(compositeImage2, "box_index1_n", 554, 923, 68, 55);
		}
		if (boxIndex1S == null)
		{
			boxIndex1S = new ImageSlice(compositeImage2, "box_index1_s", 554, 978, 68, 55);
		}
		if (groupboxChapter12S == null)
		{
			// Slices from here are cut from the third sheet. Its first column at x = 0 stacks
			// boxes of heights 210, 215, 215, 210 and 210, giving y = 0, 210, 425, 640 and 850.
			groupboxChapter12S = new ImageSlice(compositeImage3, "groupbox_chapter12_s", 0, 0, 319, 210);
		}
		if (groupboxChapter03N == null)
		{
			groupboxChapter03N = new ImageSlice(compositeImage3, "groupbox_chapter03_n", 0, 210, 311, 215);
		}
		if (groupboxChapter03S == null)
		{
			groupboxChapter03S = new ImageSlice(compositeImage3, "groupbox_chapter03_s", 0, 425, 311, 215);
		}
		if (groupboxChapter14A == null)
		{
			groupboxChapter14A = new ImageSlice(compositeImage3, "groupbox_chapter14_a", 0, 640, 318, 210);
		}
		if (groupboxChapter14N == null)
		{
			groupboxChapter14N = new ImageSlice(compositeImage3, "groupbox_chapter14_n", 0, 850, 318, 210);
		}
		if (groupboxChapter14S == null)
		{
			groupboxChapter14S = new ImageSlice(compositeImage3, "groupbox_chapter14_s", 311, 210, 318, 210);
		}
		if (groupboxChapter02A == null)
		{
			// Chapter-02 boxes are 319 by 209. The chapter-04 and chapter-09 boxes that follow are
			// 318 by 209, a pixel narrower.
			groupboxChapter02A = new ImageSlice(compositeImage3, "groupbox_chapter02_a", 319, 0, 319, 209);
		}
		if (groupboxChapter02N == null)
		{
			groupboxChapter02N = new ImageSlice(compositeImage3, "groupbox_chapter02_n", 311, 420, 319, 209);
		}
		if (groupboxChapter02S == null)
		{
			groupboxChapter02S = new ImageSlice(compositeImage3, "groupbox_chapter02_s", 629, 209, 319, 209);
		}
		if (groupboxChapter04A == null)
		{
			groupboxChapter04A = new ImageSlice(compositeImage3, "groupbox_chapter04_a", 638, 0, 318, 209);
		}
		if (groupboxChapter04N == null)
		{
			groupboxChapter04N = new ImageSlice(compositeImage3, "groupbox_chapter04_n", 318, 629, 318, 209);
		}
		if (groupboxChapter04S == null)
		{
			groupboxChapter04S = new ImageSlice(compositeImage3, "groupbox_chapter04_s", 630, 418, 318, 209);
		}
		if (groupboxChapter09A == null)
		{
			groupboxChapter09A = new ImageSlice(compositeImage3, "groupbox_chapter09_a", 318, 838, 318, 209);
		}
		if (groupboxChapter09N == null)
		{
			groupboxChapter09N = new ImageSlice(compositeImage3, "groupbox_chapter09_n", 636, 627, 318, 209);
		}
		if (groupboxChapter09S == null)
		{
			groupboxChapter09S = new ImageSlice(compositeImage3, "groupbox_chapter09_s", 636, 836, 318, 209);
		}
		if (menupopupBookmarkAdded == null)
		{
			// The two bookmark popups share x = 948. The second starts at y = 209 + 221 = 430,
			// below the first.
			menupopupBookmarkAdded = new ImageSlice(compositeImage3, "menupopup_bookmarkAdded", 948, 209, 296, 221);
		}
		if (menupopupBookmarkMax == null)
		{
			menupopupBookmarkMax = new ImageSlice(compositeImage3, "menupopup_bookmarkMax", 948, 430, 281, 149);
		}
		if (boxBookmark2A == null)
		{
			// The 233 by 145 variants start a row at y = 0, with N at x = 956 + 233 = 1189.
			boxBookmark2A = new ImageSlice(compositeImage3, "box_bookmark2_a", 956, 0, 233, 145);
		}
		if (boxBookmark2N == null)
		{
			boxBookmark2N = new ImageSlice(compositeImage3, "box_bookmark2_n", 1189, 0, 233, 145);
		}
		if (boxBookmark2S == null)
		{
			boxBookmark2S = new ImageSlice(compositeImage3, "box_bookmark2_s", 1229, 430, 233, 145);
		}
		if (boxBookmark1A == null)
		{
			// The 239 by 140 A and S variants share x = 1244, with S at y = 145 + 140 = 285.
			boxBookmark1A = new ImageSlice(compositeImage3, "box_bookmark1_a", 1244, 145, 239, 140);
		}
		if (boxBookmark1N == null)
		{
			boxBookmark1N = new ImageSlice(compositeImage3, "box_bookmark1_n", 1422, 0, 239, 140);
		}
		if (boxBookmark1S == null)
		{
			boxBookmark1S = new ImageSlice(compositeImage3, "box_bookmark1_s", 1244, 285, 239, 140);
		}
		if (buttonItAllComesN == null)
		{
			buttonItAllComesN = new ImageSlice(compositeImage3, "button_itAllComes_n", 1229, 575, 534, 60);
		}
		if (buttonItAllComesS == null)
		{
			buttonItAllComesS = new ImageSlice(compositeImage3, "button_itAllComes_s", 954, 635, 534, 60);
		}
		if (buttonCaseyA == null)
		{
			// The column at x = 954 steps down by each slice's height: 695, 754, 813 for these
			// 59-high variants, then 872 and 933 for the 61-high audio buttons, then 994.
			buttonCaseyA = new ImageSlice(compositeImage3, "button_casey_a", 954, 695, 537, 59);
		}
		if (buttonCaseyN == null)
		{
			buttonCaseyN = new ImageSlice(compositeImage3, "button_casey_n", 954, 754, 537, 59);
		}
		if (buttonCaseyS == null)
		{
			buttonCaseyS = new ImageSlice(compositeImage3, "button_casey_s", 954, 813, 537, 59);
		}
		if (buttonSetAudEn51N == null)
		{
			buttonSetAudEn51N = new ImageSlice(compositeImage3, "button_setAud_en51_n", 954, 872, 504, 61);
		}
		if (buttonSetAudEn51S == null)
		{
			buttonSetAudEn51S = new ImageSlice(compositeImage3, "button_setAud_en51_s", 954, 933, 504, 61);
		}
		if (buttonRobinN == null)
		{
			buttonRobinN = new ImageSlice(compositeImage3, "button_Robin_n", 954, 994, 463, 59);
		}
		if (buttonRobinS == null)
		{
			buttonRobinS = new ImageSlice(compositeImage3, "button_Robin_s", 1417, 994, 463, 59);
		}
		if (buttonSetAudEs51S == null)
		{
			buttonSetAudEs51S = new ImageSlice(compositeImage3, "button_setAud_es51_s", 1458, 872, 417, 61);
		}
		if (progressmeterProgressBar == null)
		{
			// This 1457 by 17 slice starts at y = 1060, the bottom of the 210-high chapter-14 box
			// at y = 850 in the first column.
			progressmeterProgressBar = new ImageSlice(compositeImage3, "progressmeter_progressBar", 0, 1060, 1457, 17);
		}
		if (buttonSetAudFr51N == null)
		{
			buttonSetAudFr51N = new ImageSlice(compositeImage3, "button_setAud_fr51_n", 1458, 933, 400, 61);
		}
		if (buttonSetAudFr51S == null)
		{
			buttonSetAudFr51S = new ImageSlice(compositeImage3, "button_setAud_fr51_s", 1462, 425, 400, 61);
		}
		if (buttonMorganA == null)
		{
			// These 379 by 59 variants are not stacked in A, N, S order: A is at y = 635, N at 486
			// and S at 694.
			buttonMorganA = new ImageSlice(compositeImage3, "button_Morgan_a", 1488, 635, 379, 59);
		}
		if (buttonMorganN == null)
		{
			buttonMorganN = new ImageSlice(compositeImage3, "button_Morgan_n", 1462, 486, 379, 59);
		}
		if (buttonMorganS == null)
		{
			buttonMorganS = new ImageSlice(compositeImage3, "button_Morgan_s", 1491, 694, 379, 59);
		}
		if (buttonTaylorA == null)
		{
			// The column at x = 1483 steps by 60 from y = 140: 140, 200, 260, 320. It holds the N
			// and S variants of this button and then the A and N trailer variants.
			buttonTaylorA = new ImageSlice(compositeImage3, "button_Taylor_a", 1491, 753, 339, 60);
		}
		if (buttonTaylorN == null)
		{
			buttonTaylorN = new ImageSlice(compositeImage3, "button_Taylor_n", 1483, 140, 339, 60);
		}
		if (buttonTaylorS == null)
		{
			buttonTaylorS = new ImageSlice(compositeImage3, "button_Taylor_s", 1483, 200, 339, 60);
		}
		if (buttonTheatricalTrailerA == null)
		{
			buttonTheatricalTrailerA = new ImageSlice(compositeImage3, "button_theatricalTrailer_a", 1483, 260, 313, 60);
		}
		if (buttonTheatricalTrailerN == null)
		{
			buttonTheatricalTrailerN = new ImageSlice(compositeImage3, "button_theatricalTrailer_n", 1483, 320, 313, 60);
		}
		if (buttonFamilyA == null)
		{
			buttonFamilyA = new ImageSlice(compositeImage3, "button_family_a", 1491, 813, 290, 59);
		}
		if (menuDeletedScenesN == null)
		{
			// The N and S variants of this 256 by 58 item are on the third sheet, while its A
			// variant comes from the first.
			menuDeletedScenesN = new ImageSlice(compositeImage3, "menu_deletedScenes_n", 956, 145, 256, 58);
		}
		if (menuDeletedScenesS == null)
		{
			menuDeletedScenesS = new ImageSlice(compositeImage3, "menu_deletedScenes_s", 1661, 0, 256, 58);
		}
		if (buttonSettingsA == null)
		{
			// This A variant sits at (1661, 58), directly below menuDeletedScenesS at (1661, 0),
			// which is 58 high. Its N and S variants are on the fourth sheet.
			buttonSettingsA = new ImageSlice(compositeImage3, "button_settings_a", 1661, 58, 214, 69);
		}
		if (menuReturnToScenesA == null)
		{
			menuReturnToScenesA = new ImageSlice(compositeImage3, "menu_returnToScenes_a", 954, 579, 259, 54);
		}
		if (imageCurrentTimePlate == null)
		{
			imageCurrentTimePlate = new ImageSlice(compositeImage3, "image_currentTimePlate", 1763, 545, 142, 64);
		}
		if (buttonPlayA == null)
		{
			// The A and N play variants stack at x = 1796 at y = 260 and 330, 70 apart. The S
			// variant is on the fourth sheet.
			buttonPlayA = new ImageSlice(compositeImage3, "button_play_a", 1796, 260, 122, 70);
		}
		if (buttonPlayN == null)
		{
			buttonPlayN = new ImageSlice(compositeImage3, "button_play_n", 1796, 330, 122, 70);
		}
		if (buttonSetSubEnN == null)
		{
			buttonSetSubEnN = new ImageSlice(compositeImage3, "button_setSub_en_n", 1781, 813, 139, 57);
		}
		if (boxIndex4A == null)
		{
			// The index-4 A and N boxes stack at x = 1822, at y = 127 and 127 + 54 = 181. The S
			// variant is on the fourth sheet.
			boxIndex4A = new ImageSlice(compositeImage3, "box_index4_a", 1822, 127, 92, 54);
		}
		if (boxIndex4N == null)
		{
			boxIndex4N = new ImageSlice(compositeImage3, "box_index4_n", 1822, 181, 92, 54);
		}
		if (boxIndex3A == null)
		{
			boxIndex3A = new ImageSlice(compositeImage3, "box_index3_a", 1830, 753, 87, 55);
		}
		if (imageScrollLeft == null)
		{
			// Both scroll images are 45 by 56 but sit at unrelated positions on this sheet.
			imageScrollLeft = new ImageSlice(compositeImage3, "image_scrollLeft", 1875, 58, 45, 56);
		}
		if (imageScrollRight == null)
		{
			imageScrollRight = new ImageSlice(compositeImage3, "image_scrollRight", 1858, 933, 45, 56);
		}
		if (buttonTheatricalTrailerS == null)
		{
			// Slices from here are cut from the fourth sheet. Along its top row, x advances by
			// each width: 0, 313, 603, 893, 1107, 1721.
			buttonTheatricalTrailerS = new ImageSlice(compositeImage4, "button_theatricalTrailer_s", 0, 0, 313, 60);
		}
		if (buttonFamilyN == null)
		{
			buttonFamilyN = new ImageSlice(compositeImage4, "button_family_n", 313, 0, 290, 59);
		}
		if (buttonFamilyS == null)
		{
			buttonFamilyS = new ImageSlice(compositeImage4, "button_family_s", 603, 0, 290, 59);
		}
		if (buttonSettingsN == null)
		{
			buttonSettingsN = new ImageSlice(compositeImage4, "button_settings_n", 893, 0, 214, 69);
		}
		if (buttonSettingsS == null)
		{
			buttonSettingsS = new ImageSlice(compositeImage4, "button_settings_s", 313, 59, 214, 69);
		}
		if (fontStripBookmarks == null)
		{
			fontStripBookmarks = new ImageSlice(compositeImage4, "fontStripBookmarks", 1107, 0, 614, 23);
		}
		if (menuReturnToScenesN == null)
		{
			menuReturnToScenesN = new ImageSlice(compositeImage4, "menu_returnToScenes_n", 0, 60, 259, 54);
		}
		if (menuReturnToScenesS == null)
		{
			menuReturnToScenesS = new ImageSlice(compositeImage4, "menu_returnToScenes_s", 0, 114, 259, 54);
		}
		if (buttonExtrasN == null)
		{
			buttonExtrasN = new ImageSlice(compositeImage4, "button_extras_n", 1721, 0, 172, 71);
		}
		if (buttonExtrasS == null)
		{
			buttonExtrasS = new ImageSlice(compositeImage4, "button_extras_s", 527, 59, 172, 71);
		}
		if (buttonJordanA == null)
		{
			buttonJordanA = new ImageSlice(compositeImage4, "button_Jordan_a", 259, 128, 206, 59);
		}
		if (buttonJordanN == null)
		{
			buttonJordanN = new ImageSlice(compositeImage4, "button_Jordan_n", 0, 168, 206, 59);
		}
		if (buttonJordanS == null)
		{
			buttonJordanS = new ImageSlice(compositeImage4, "button_Jordan_s", 1107, 23, 206, 59);
		}
		if (buttonSetSubPrN == null)
		{
			// Both 203 by 58 variants share y = 69, with S at x = 699 + 203 = 902.
			buttonSetSubPrN = new ImageSlice(compositeImage4, "button_setSub_pr_n", 699, 69, 203, 58);
		}
		if (buttonSetSubPrS == null)
		{
			buttonSetSubPrS = new ImageSlice(compositeImage4, "button_setSub_pr_s", 902, 69, 203, 58);
		}
		if (buttonSetSubEnSDHN == null)
		{
			buttonSetSubEnSDHN = new ImageSlice(compositeImage4, "button_setSub_enSDH_n", 1313, 23, 206, 57);
		}
		if (buttonSetSubEnSDHS == null)
		{
			buttonSetSubEnSDHS = new ImageSlice(compositeImage4, "button_setSub_enSDH_s", 1519, 71, 206, 57);
		}
		if (buttonResumeA == null)
		{
			// The three 167 by 67 variants sit at separate positions: 1725,71; 1313,80; 1105,82.
			buttonResumeA = new ImageSlice(compositeImage4, "button_resume_a", 1725, 71, 167, 67);
		}
		if (buttonResumeN == null)
		{
			buttonResumeN = new ImageSlice(compositeImage4, "button_resume_n", 1313, 80, 167, 67);
		}
		if (buttonResumeS == null)
		{
			buttonResumeS = new ImageSlice(compositeImage4, "button_resume_s", 1105, 82, 167, 67);
		}
		if (buttonSceneSelectionA == null)
		{
			buttonSceneSelectionA = new ImageSlice(compositeImage4, "button_sceneSelection_a", 1480, 128, 162, 67);
		}
		if (buttonSceneSelectionN == null)
		{
			buttonSceneSelectionN = new ImageSlice(compositeImage4, "button_sceneSelection_n", 1272, 147, 162, 67);
		}
		if (buttonSceneSelectionS == null)
		{
			buttonSceneSelectionS = new ImageSlice(compositeImage4, "button_sceneSelection_s", 1642, 138, 162, 67);
		}
		if (buttonPlayAllDeleteN == null)
		{
			// The two 158 by 59 variants share a neighbourhood near y = 200, with S at x = 1434 +
			// 158 = 1592.
			buttonPlayAllDeleteN = new ImageSlice(compositeImage4, "button_playAllDelete_n", 1434, 195, 158, 59);
		}
		if (buttonPlayAllDeleteS == null)
		{
			buttonPlayAllDeleteS = new ImageSlice(compositeImage4, "button_playAllDelete_s", 1592, 205, 158, 59);
		}
		if (boxBookmarksN == null)
		{
			// These two variants stack at x = 1750, 54 apart: y = 205 and 259.
			boxBookmarksN = new ImageSlice(compositeImage4, "box_bookmarks_n", 1750, 205, 168, 54);
		}
		if (boxBookmarksS == null)
		{
			boxBookmarksS = new ImageSlice(compositeImage4, "box_bookmarks_s", 1750, 259, 168, 54);
		}
		if (buttonHomeA == null)
		{
			buttonHomeA = new ImageSlice(compositeImage4, "button_home_a", 699, 127, 129, 67);
		}
		if (buttonHomeN == null)
		{
			buttonHomeN = new ImageSlice(compositeImage4, "button_home_n", 465, 130, 129, 67);
		}
		if (buttonHomeS == null)
		{
			buttonHomeS = new ImageSlice(compositeImage4, "button_home_s", 206, 187, 129, 67);
		}
		if (buttonPlayS == null)
		{
			buttonPlayS = new ImageSlice(compositeImage4, "button_play_s", 335, 187, 122, 70);
		}
		if (buttonSetSubEsN == null)
		{
			// Both 142 by 59 variants are placed here. setSubEnS below sits at (0, 286), directly
			// under the N variant, because 227 + 59 = 286.
			buttonSetSubEsN = new ImageSlice(compositeImage4, "button_setSub_es_n", 0, 227, 142, 59);
		}
		if (buttonSetSubEsS == null)
		{
			buttonSetSubEsS = new ImageSlice(compositeImage4, "button_setSub_es_s", 142, 254, 142, 59);
		}
		if (buttonSetSubEnS == null)
		{
			buttonSetSubEnS = new ImageSlice(compositeImage4, "button_setSub_en_s", 0, 286, 139, 57);
		}
		if (buttonSetSubFrN == null)
		{
			buttonSetSubFrN = new ImageSlice(compositeImage4, "button_setSub_fr_n", 828, 127, 125, 57);
		}
		if (buttonSetSubFrS == null)
		{
			buttonSetSubFrS = new ImageSlice(compositeImage4, "button_setSub_fr_s", 953, 127, 125, 57);
		}
		if (buttonDeleteN == null)
		{
			buttonDeleteN = new ImageSlice(compositeImage4, "button_delete_n", 1804, 138, 112, 54);
		}
		if (buttonDeleteS == null)
		{
			buttonDeleteS = new ImageSlice(compositeImage4, "button_delete_s", 1078, 149, 112, 54);
		}
		if (textfieldTime == null)
		{
			textfieldTime = new ImageSlice(compositeImage4, "textfield_time", 594, 130, 99, 55);
		}
		if (boxIndex4S == null)
		{
			// This slice sits at (594, 185), below the 99 by 55 rectangle at (594, 130), because
			// 130 + 55 = 185.
			boxIndex4S = new ImageSlice(compositeImage4, "box_index4_s", 594, 185, 92, 54);
		}
		if (textfieldTime == null)
		{
			textfieldTime = new ImageSlice(compositeImage4, "textfield_time", 457, 197, 94, 52);
		}
		if (boxIndex3N == null)
		{
			// The two 87 by 55 variants are at 828,184 and 686,194.
			boxIndex3N = new ImageSlice(compositeImage4, "box_index3_n", 828, 184, 87, 55);
		}
		if (boxIndex3S == null)
		{
			boxIndex3S = new ImageSlice(compositeImage4, "box_index3_s", 686, 194, 87, 55);
		}
		if (boxIndex2A == null)
		{
			// The three 83 by 53 variants are placed at 551,239; 457,249; and 284,257, each read
			// individually.
			boxIndex2A = new ImageSlice(compositeImage4, "box_index2_a", 551, 239, 83, 53);
		}
		if (boxIndex2N == null)
		{
			boxIndex2N = new ImageSlice(compositeImage4, "box_index2_n", 457, 249, 83, 53);
		}
		if (boxIndex2S == null)
		{
			boxIndex2S = new ImageSlice(compositeImage4, "box_index2_s", 284, 257, 83, 53);
		}
	}
	private void reserved()
	{
	}
}
