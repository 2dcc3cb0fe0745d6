package fenratec.camera.shot.oneplu.montage.llc.constant;

/**
 * One saved picture of My Work: the text shown under it and its absolute path.
 */
public class MediaItem {

    private final String name;
    private final String path;

    public MediaItem(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
