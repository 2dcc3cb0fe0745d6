package fenratec.camera.shot.oneplu.montage.llc.constant;

import java.util.ArrayList;

/**
 * One app of the server's list. Home calls the name and icon setName/setIconUrl, the exit screen
 * setAppName/setAppIcon; each pair reads and writes the same field.
 */
public class TrendingApp {

    private static ArrayList<TrendingApp> appList;

    private String name;
    private String packageName;
    private String iconUrl;

    public static void setAppList(ArrayList<TrendingApp> list) {
        appList = list;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getAppIcon() {
        return iconUrl;
    }

    public void setAppIcon(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
