/*
 * Fixes the Instagram package and the name its missing-app toast shows.
 */
package fenratec.camera.shot.oneplu.montage.llc.act;

class InstagramShareListener extends AppShareListener {

    InstagramShareListener(Activity_MyWorkView activity) {
        super(activity, "com.instagram.android", "Instagram");
    }
}
