/*
 * Backs a GridView of picture cells from a list of file paths plus one trailing cell. getCount
 * adds one to the list size and getItem returns null for that extra position. getView draws each
 * path's file with Glide, or draws the add icon in the last cell.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fq.android.fangtai.R;

import java.io.File;
import java.util.List;

/**
 * The picture grid of a feedback or return form: one cell per chosen picture (a local file path),
 * then an "add" cell, which is hidden once six pictures are chosen.
 */
public class GvAdapter extends BaseAdapter {

    /**
     * With 6 paths getCount is still 7, so the seventh cell stays in the grid, but its image is
     * GONE.
     */
    private static final int MAX = 6;
    private Context context;
    private List<String> list;

    public GvAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // Example: 2 paths give 3 cells, with positions 0 and 1 showing pictures and position 2
        // showing the add cell.
        return list.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return position < list.size() ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_published_grida, null);
        }
        ImageView image = (ImageView) convertView.findViewById(R.id.item_grida_image);
        if (position < list.size()) {
            // A reused view may come from the add cell, whose image could have been set GONE, so
            // visibility is reset here.
            image.setVisibility(View.VISIBLE);
            // String.valueOf turns a null entry into the text "null" rather than throwing.
            Glide.with(context).load(new File(String.valueOf(list.get(position)))).into(image);
        } else {
            // Set on every bind because a recycled view may still hold a picture Glide loaded for
            // another cell.
            image.setImageResource(R.drawable.icon_addpic_unfocused);
            image.setVisibility(list.size() >= MAX ? View.GONE : View.VISIBLE);
        }
        return convertView;
    }
}
