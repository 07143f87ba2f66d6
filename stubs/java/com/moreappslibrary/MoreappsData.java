// Stand-in for com.moreappslibrary.MoreappsData, the app maker's own cross-promotion library (it
// fetches a list of the maker's other apps and their images). This stand-in fetches nothing: once
// asked, it reports ready with no apps, so every list is empty and the screens keep their built-in
// DefaultMoreApp entries and insert no promotion tiles.
package com.moreappslibrary;

import android.content.Context;

import java.util.ArrayList;

public class MoreappsData {
    private volatile boolean ready = false;
    private final ArrayList<String> appName = new ArrayList<>();
    private final ArrayList<String> icon = new ArrayList<>();
    private final ArrayList<String> buttonText = new ArrayList<>();
    private final ArrayList<String> bigBanner1 = new ArrayList<>();
    private final ArrayList<String> appLink = new ArrayList<>();
    private final ArrayList<String> campaignName = new ArrayList<>();
    private final ArrayList<String> shortDescription = new ArrayList<>();
    private final ArrayList<String> longDescription = new ArrayList<>();
    private final ArrayList<String> installButtonColor = new ArrayList<>();
    private final ArrayList<String> installTextColor = new ArrayList<>();

    public MoreappsData(Context context) {
    }

    /**
     * Would fetch the list at url for the given kind ("icon", "popupbanner" or "nativestyle") and
     * download its images. Nothing is fetched: the list is empty, and it is ready at once, so the
     * callers' polling of getVAlBool() ends on its first check.
     */
    public void getXMLString(Context context, String url, String kind, int option1, int option2, int option3, int option4) {
        ready = true;
    }

    /** True once getXMLString has run. */
    public boolean getVAlBool() {
        return ready;
    }

    /** Nothing is running, so there is nothing to close. */
    public void CloseParserMA() {
    }

    /** The list names no images, so there is nothing to download again. */
    public void DownloadImageAgain(String kind) {
    }

    public ArrayList<String> getAppName() {
        return appName;
    }

    public ArrayList<String> getIcon() {
        return icon;
    }

    public ArrayList<String> getButtonText() {
        return buttonText;
    }

    public ArrayList<String> getBigBanner1() {
        return bigBanner1;
    }

    public ArrayList<String> getAppLink() {
        return appLink;
    }

    public ArrayList<String> getCampaignName() {
        return campaignName;
    }

    public ArrayList<String> getShortDescription() {
        return shortDescription;
    }

    public ArrayList<String> getLongDescription() {
        return longDescription;
    }

    public ArrayList<String> getInstallButtonColor() {
        return installButtonColor;
    }

    public ArrayList<String> getInstallTextColor() {
        return installTextColor;
    }
}
