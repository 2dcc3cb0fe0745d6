/*
 * Feeds a grid with one cell per entry of AppConfig.iconIds, each cell showing that drawable
 * resource. Count, item and image all read the same array by position, and cells are recycled
 * through a holder stored in the view tag. The context must be an Activity for inflation.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import fenratec.camera.shot.oneplu.montage.llc.R;
import fenratec.camera.shot.oneplu.montage.llc.constant.AppConfig;

/**
 * @ClassName IconAdapter
 * @Description extends BaseAdapter class
 */

public class IconAdapter extends BaseAdapter {

    // Context to get current activity instance
    private Context context;

    // constructor with activity context.
    public IconAdapter(Context ctx) {
        context = ctx;
    }

    @Override
    public int getCount() {
        return AppConfig.iconIds.length;
    }

    @Override
    public Object getItem(int position) {
        return AppConfig.iconIds[position];
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0, so this adapter gives callers no way to tell items apart by
        // id.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IconHolder holder = null;
        if (convertView == null) {
            convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.icon_lay_item, parent, false);
            holder = new IconHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.icon_item);
            convertView.setTag(holder);
        } else {
            holder = (IconHolder) convertView.getTag();
        }

        // Set on every call, for new and reused cells alike, so a recycled cell never keeps the
        // previous position's icon.
        holder.icon.setImageResource(AppConfig.iconIds[position]);
        return convertView;

    }

    // view holder for a grid cell
    static class IconHolder {
        private ImageView icon;
    }
}
