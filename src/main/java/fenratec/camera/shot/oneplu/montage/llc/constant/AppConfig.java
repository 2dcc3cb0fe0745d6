package fenratec.camera.shot.oneplu.montage.llc.constant;

import fenratec.camera.shot.oneplu.montage.llc.R;

/**
 * Fixed data of the screens: the logos, the Shot On names and the parts of the server URLs.
 */
public class AppConfig {

    // The logos of Select_Icon's grid, indexed by the stored icon_pos.
    public static final int[] iconIds = {R.drawable.logo_1, R.drawable.logo_2, R.drawable.logo_3,
            R.drawable.logo_4, R.drawable.logo_5, R.drawable.logo_6};

    // The logo shown on the settings and result screens is the grid's icon at the same position.
    public static final int[] iconResources = iconIds;

    public static final String[] labels = {"One Plus 5", "One Plus 6", "One Plus 6T", "One Plus 7", "One Plus 7 Pro"};

    // The URL parts point at the stand-in apps server in stubs/ (localhost, port 8765).
    public static final String hostPrefix = "http://localhost:8765/www";
    public static final String hostName = "apps";
    public static final String domainName = "apps";

    public static final String pathRoot = "api";
    public static final String pathFolder = "v1";
    public static final String pathFile = "more_apps";

    public static final String apiFolder = "api";
    public static final String apiSubFolder = "v1";
    public static final String apiFile = "exit_apps";

    public static final String directoryName = "policy";
    public static final String subDirectoryName = "v1";
    public static final String pageName = "privacy.html";
}
