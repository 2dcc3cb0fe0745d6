// Stand-in for the support library's ActionBar: hands on to the framework's android.app.ActionBar.
package android.support.v7.app;

public class ActionBar {

    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    /** Whether the bar shows its own title. */
    public void e(boolean show) {
        bar.setDisplayShowTitleEnabled(show);
    }

    /** Whether the bar shows its home arrow. */
    public void d(boolean show) {
        bar.setDisplayHomeAsUpEnabled(show);
    }
}
