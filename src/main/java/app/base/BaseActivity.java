/*
 * Shared AppCompat activity base; onCreate only runs the superclass setup, so subclasses inherit
 * plain AppCompat behavior.
 */
package app.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * @ClassName BaseActivity
 * @Description extends Activity Class
 */

public class BaseActivity extends AppCompatActivity {

   @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
