package fenratec.camera.shot.oneplu.montage.llc.act;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.function.BooleanSupplier;

final class TestSupport {

    private TestSupport() {
    }

    /**
     * Runs the main looper, letting background tasks (server requests, Picasso's batched image
     * deliveries) finish, until done holds or 10 s have passed.
     */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }
}
