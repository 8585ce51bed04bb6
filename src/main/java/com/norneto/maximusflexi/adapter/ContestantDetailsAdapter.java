/*
 * Grid adapter for shows, where each cell shows a ShowDetailsGS name, a bitmap and the text from
 * getAmount. shows and images are parallel lists: the count comes from shows, and the bitmap at
 * the same index is drawn. images therefore needs at least as many entries as shows. Cells cache
 * their views in a ViewHolder tag and reuse it when recycled.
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

public class ContestantDetailsAdapter extends BaseAdapter{
    Activity activity;
    List shows, images;

    public ContestantDetailsAdapter(Activity activity, List<ShowDetailsGS> shows, List<Bitmap> images) {
        this.activity = activity;
        this.shows = shows;
        this.images = images;
    }

    @Override
    public int getCount()
    {
        // Only shows sets the count; images is indexed by the same positions.
        return shows.size();
    }

    @Override
    public Object getItem(int position)
    {
        return shows.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // This holder is discarded in favour of the tag when the view is recycled.
        ViewHolder holder = new ViewHolder();
        if (convertView == null)
        {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, so the cell root's layout parameters are not resolved
            // against the grid.
            convertView = inflater.inflate(R.layout.contestant_grid_single, null);
            holder.showView = (TextView)convertView.findViewById(R.id.tv_show);
            holder.imageView = (ImageView)convertView.findViewById(R.id.iv_show_images);
            holder.contestantsView = (TextView)convertView.findViewById(R.id.tv_contestants_no);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        ShowDetailsGS gs = (ShowDetailsGS) getItem(position);
        holder.showView.setText(gs.getShowName());

        // FIT_XY stretches the bitmap to fill the view exactly, ignoring its aspect ratio.
        holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The bitmap is taken by the row's position, the same index used for the show.
        Bitmap bitmap = (Bitmap) images.get(position);
        holder.imageView.setImageBitmap(bitmap);

        holder.contestantsView.setText(gs.getAmount());
        return convertView;
    }

    private class ViewHolder
    {
        TextView showView, contestantsView;
        ImageView imageView;
    }
}
