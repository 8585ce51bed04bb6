/*
 * Fills a grid with shows, each cell showing a show name from ShowDetailsGS and the bitmap at the
 * same index in a parallel list. The number of cells follows the show list only, so the bitmap
 * list must hold at least as many entries, or get(position) throws for the missing index. Cells
 * are inflated on demand and their views cached in a tagged holder. A separate helper scales a
 * bitmap so that its longer side matches a given size while keeping the aspect ratio.
 */
package com.norneto.maximusflexi.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.getterandsetter.ShowDetailsGS;

import java.util.List;

public class ShowDetailsAdapter extends BaseAdapter {
    Activity activity;
    List shows;
    /**
     * Parallel to shows: the bitmap at index i belongs to the show at index i.
     */
    List bitmaps;

    public ShowDetailsAdapter(Activity activity, List<ShowDetailsGS> showDetailsGS, List<Bitmap> bitmaps) {
        this.activity = activity;
        this.shows = showDetailsGS;
        this.bitmaps = bitmaps;
    }

    @Override
    public int getCount() {
        return shows.size();
    }

    @Override
    public Object getItem(int position) {
        return shows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Scales so the longer side becomes maxSize. For example, 400x200 with maxSize 100 gives a
     * ratio of 2.0, width 100 and height 50, while 200x400 gives a ratio of 0.5, height 100 and
     * width 50.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();
        float bitmapRatio = (float) width / (float) height;
        // A square image has a ratio of exactly 1 and takes the else branch, giving maxSize by
        // maxSize; the int casts round the derived side down.
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ShowDetailsAdapter.ViewHolder holder = new ShowDetailsAdapter.ViewHolder();

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (convertView == null) {
            holder = new ShowDetailsAdapter.ViewHolder();
            convertView = inflater.inflate(R.layout.grid_single, null);
            holder.showNameText = (TextView) convertView.findViewById(R.id.tv_show);
            holder.showImage = (ImageView) convertView.findViewById((R.id.iv_show_images));
            convertView.setTag(holder);
        } else {
            holder = (ShowDetailsAdapter.ViewHolder) convertView.getTag();
        }
        ShowDetailsGS showDetailsGS = (ShowDetailsGS) getItem(position);
        holder.showNameText.setText(showDetailsGS.getShowName());
        // FIT_XY stretches the bitmap to fill the image view, ignoring its aspect ratio.
        holder.showImage.setScaleType(ImageView.ScaleType.FIT_XY);
        // The bitmap is fetched by position, so the two lists must stay in step.
        Bitmap bitmap = (Bitmap) bitmaps.get(position);
        holder.showImage.setImageBitmap(bitmap);
        return convertView;
    }

    private class ViewHolder {
        TextView showNameText;
        ImageView showImage;
    }

}
