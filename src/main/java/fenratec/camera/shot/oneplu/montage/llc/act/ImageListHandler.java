/*
 * For a message whose what is 1, passes the activity's shuffledList to showImageList only when the
 * list is non-empty; any other message, or an empty list, is ignored.
 */
package fenratec.camera.shot.oneplu.montage.llc.act;

import android.os.Handler;
import android.os.Message;

class ImageListHandler extends Handler {

final Photoble_Back_Activity activity;

ImageListHandler(Photoble_Back_Activity activity) {
this.activity = activity;
}

@Override
public void handleMessage(Message msg) {
switch (msg.what) {
case 1:
if (this.activity.shuffledList.size() > 0) {
this.activity.showImageList(this.activity.shuffledList);
break;
}
default:
break;
}
}
}
