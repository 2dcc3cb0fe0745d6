/*
 * Fixes the Facebook package and the name its missing-app toast shows.
 */
package fenratec.camera.shot.oneplu.montage.llc.act;

class FacebookShareListener extends AppShareListener {

    FacebookShareListener(Activity_MyWorkView activity) {
        super(activity, "com.facebook.katana", "Facebook");
    }
}
