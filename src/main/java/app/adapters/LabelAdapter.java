/*
 * Feeds a list with one row per string in AppConfig.labels, inflating shoton_lay_item and writing
 * the label into its text view. Rows are recycled through a holder kept in the view tag. The
 * context must be an Activity, because inflation uses its layout inflater.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import fenratec.camera.shot.oneplu.montage.llc.R;
import fenratec.camera.shot.oneplu.montage.llc.constant.AppConfig;

/**
 * @ClassName LabelAdapter
 * @Description extends BaseAdapter class
 */

public class LabelAdapter extends BaseAdapter {

    // Context to get current activity instance
    private Context context;

    // constructor with activity context.
    public LabelAdapter(Context ctx) {
        context = ctx;
    }

    @Override
    public int getCount() {
        return AppConfig.labels.length;
    }

    @Override
    public Object getItem(int position) {
        return AppConfig.labels[position];
    }

    @Override
    public long getItemId(int position) {
        // Returns 0 for every position, so ids do not tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LabelHolder holder = null;
        if (convertView == null) {
            convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.shoton_lay_item, parent, false);
            holder = new LabelHolder();
            holder.label = (TextView) convertView.findViewById(R.id.text_item);
            convertView.setTag(holder);
        } else {
            holder = (LabelHolder) convertView.getTag();
        }

        // Written on every bind, so a recycled row shows this position's label and not the one it
        // last held.
        holder.label.setText(AppConfig.labels[position]);
        return convertView;
    }

    // view holder for a list row
    static class LabelHolder {
        TextView label;
    }
}
