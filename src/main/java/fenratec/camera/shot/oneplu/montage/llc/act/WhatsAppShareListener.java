/*
 * Fixes the WhatsApp package and the name its missing-app toast shows.
 */
package fenratec.camera.shot.oneplu.montage.llc.act;

class WhatsAppShareListener extends AppShareListener {

    WhatsAppShareListener(Activity_MyWorkView activity) {
        super(activity, "com.whatsapp", "WhatsApp");
    }
}
