// Stand-in for the support library's AppCompatActivity under its shrunk name m.
package android.support.v7.app;

import android.support.v7.widget.Toolbar;

public class m extends AppCompatActivity {

    public void a(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public a_2 i() {
        return (a_2) getSupportActionBar();
    }
}
