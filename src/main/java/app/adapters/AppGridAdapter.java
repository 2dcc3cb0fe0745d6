/*
 * Binds a list of MediaItem entries to grid cells, each showing the item's name and an image read
 * from the item's file path. getView reuses recycled cells through a holder kept in the view's
 * tag, so the id lookups run once per inflated cell. The context must be an Activity, since
 * inflation goes through its layout inflater.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

import fenratec.camera.shot.oneplu.montage.llc.R;
import fenratec.camera.shot.oneplu.montage.llc.constant.MediaItem;

/**
 * @ClassName AppGridAdapter
 * @Description extends ArrayAdapter class
 */

public class AppGridAdapter extends ArrayAdapter<MediaItem> {

    private Context context;
    private ArrayList<MediaItem> items = new ArrayList<MediaItem>();
    private int layoutRes;

    public AppGridAdapter(Context context, int layoutRes,
                          ArrayList<MediaItem> items) {
        super(context, layoutRes, items);
        this.layoutRes = layoutRes;
        this.context = context;
        // Keeps the same list that was handed to the superclass, so getView reads the entries the
        // superclass counts.
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){

        AppGridHolder holder = null;

        // A null view means there is no cell to recycle: inflate one with parent for layout params
        // but not attached, and cache its child views in a new holder.
        if (convertView == null){

            convertView = ((Activity) context).getLayoutInflater().inflate(layoutRes, parent, false);
            holder = new AppGridHolder();
            holder.text = (TextView) convertView.findViewById(R.id.text);
            holder.image = (ImageView) convertView.findViewById(R.id.mywork_grid_image);
            holder.layout = (RelativeLayout) convertView.findViewById(R.id.layout_grid_item);

            convertView.setTag(holder);
        }else{
            holder = (AppGridHolder) convertView.getTag();
        }

        MediaItem item = items.get(position);
        holder.text.setText(item.getName());

        // Picasso decodes the file off the main thread and sets the result into this cell's image
        // view, even when the view was recycled.
        Picasso.with(context).load(new File(item.getPath())).into(holder.image);

        return convertView;
    }

    static class AppGridHolder{

        TextView text;
        ImageView image;
        RelativeLayout layout;
    }
}
