package fenratec.camera.shot.oneplu.montage.llc.act;

/**
 * Closing the ad shown after a name was stored closes the Shot On screen, as ShotonFullScreenListener
 * does.
 */
class ShotonSecondFullScreenListener extends ShotonFullScreenListener {

    ShotonSecondFullScreenListener(Select_Shoton activity) {
        super(activity);
    }
}
