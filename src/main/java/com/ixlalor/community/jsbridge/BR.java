/*
 * Gives each bindable property name a fixed int id, from 0 to 55 in ascending alphabetical order
 * of the names, so binding code can name a property by number instead of by string. Each field is
 * a compile-time constant, so Java copies its value into any class that reads it, and those
 * classes must be recompiled if a value changes.
 */
package com.ixlalor.community.jsbridge;

/**
 * Holds only static constants; its one use among the files shown is that DataBinderMapperImpl can
 * turn one of these ids back into a name.
 */
public class BR {
    /**
     * Id 0 is the only id that DataBinderMapperImpl.convertBrIdToString maps back to a name,
     * "_all"; every other id in this class gives null there.
     */
    public static final int _all = 0;
    public static final int album = 1;
    public static final int applyHighlight = 2;
    public static final int article = 3;
    public static final int bottomMargin = 4;
    public static final int callback = 5;
    public static final int charts = 6;
    public static final int checkInfo = 7;
    public static final int circleId = 8;
    public static final int circleInfo = 9;
    public static final int circleName = 10;
    public static final int comment = 11;
    public static final int commentSet = 12;
    public static final int commentViewModel = 13;
    public static final int data = 14;
    public static final int dateFormat = 15;
    public static final int follower = 16;
    public static final int following = 17;
    public static final int galleryViewModel = 18;
    public static final int gif = 19;
    public static final int handler = 20;
    public static final int history = 21;
    public static final int hotTopics = 22;
    public static final int hotTopicsViewModel = 23;
    public static final int imageHandler = 24;
    public static final int immersionHandler = 25;
    public static final int invitation = 26;
    public static final int isAdd = 27;
    public static final int item = 28;
    public static final int listener = 29;
    public static final int loadState = 30;
    public static final int media = 31;
    public static final int mediaSelectionTracker = 32;
    public static final int now = 33;
    public static final int numberFormat = 34;
    public static final int onRetry = 35;
    public static final int originalImageSupport = 36;
    public static final int owner = 37;
    public static final int paletteCallBack = 38;
    public static final int paletteRect = 39;
    public static final int pollOption = 40;
    public static final int pollState = 41;
    public static final int position = 42;
    public static final int record = 43;
    public static final int reply = 44;
    public static final int searchViewModel = 45;
    public static final int selected = 46;
    public static final int showAllButton = 47;
    public static final int showCircleEntrance = 48;
    public static final int state = 49;
    public static final int states = 50;
    public static final int uiModel = 51;
    public static final int userInfo = 52;
    public static final int userMedals = 53;
    public static final int viewHolder = 54;
    public static final int viewModel = 55;
}
