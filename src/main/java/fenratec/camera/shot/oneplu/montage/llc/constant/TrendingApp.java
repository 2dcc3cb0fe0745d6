/*
 * Plain holder for one listed app, filled through its setters; the store links read
 * getPackageName.
 */
package fenratec.camera.shot.oneplu.montage.llc.constant;

import java.util.ArrayList;

/**
 * One app of the server's list: its name, package name and icon URL.
 */
public class TrendingApp {

    /**
     * Class-wide, so one list is shared by every caller; setAppList replaces the reference without
     * copying the list.
     */
    private static ArrayList<TrendingApp> appList;

    private String name;
    private String packageName;
    private String iconUrl;

    public static void setAppList(ArrayList<TrendingApp> list) {
        appList = list;
    }

    public String getAppName() {
        return name;
    }

    public void setAppName(String name) {
        this.name = name;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * Returns the icon URL, not an image.
     */
    public String getAppIcon() {
        return iconUrl;
    }

    public void setAppIcon(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
