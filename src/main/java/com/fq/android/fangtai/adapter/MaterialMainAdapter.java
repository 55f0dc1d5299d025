/*
 * Lists a recipe's main materials, one row per MainMaterial, with its name and weight side by
 * side. setMainMaterials copies the given items into the adapter's own list and refreshes. getView
 * recycles rows through a ViewHolder that caches the two text views. getItem returns the typed
 * MainMaterial, so callers need no cast.
 */
package com.fq.android.fangtai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.fangtai.entity.MainMaterial;

import java.util.ArrayList;

public class MaterialMainAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<MainMaterial> mainMaterials;

    public void setMainMaterials(ArrayList<MainMaterial> mainMaterials) {
        // Clears and then copies, so the adapter keeps its own list instance; changes the caller
        // makes afterwards do not show until this is called again.
        this.mainMaterials.clear();
        this.mainMaterials.addAll(mainMaterials);
        notifyDataSetChanged();
    }

    public MaterialMainAdapter(Context mContext) {
        this.mContext = mContext;
        mainMaterials = new ArrayList<MainMaterial>();
    }

    @Override
    public int getCount() {
        return (mainMaterials != null ? mainMaterials.size() : 0);
    }

    @Override
    public MainMaterial getItem(int position) {
        // The null check cannot fire once the constructor has set the list; an out-of-range
        // position still throws from get.
        return (mainMaterials == null ? null : mainMaterials.get(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vHolder = null;
        // A new row is inflated when there is nothing to recycle or when the recycled view's tag
        // is not one of this adapter's holders.
        if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_main_material, null);
            vHolder = new ViewHolder();
            vHolder.itemName = (TextView) convertView.findViewById(R.id.tv_item_main_material_name);
            vHolder.itemWeight = (TextView) convertView.findViewById(R.id.tv_item_main_material_weight);

            convertView.setTag(vHolder);
        } else {
            vHolder = (ViewHolder) convertView.getTag();
        }

        // Both texts are set on every bind so that a recycled row never shows the previous
        // material's values.
        vHolder.itemName.setText(mainMaterials.get(position).getName());
        vHolder.itemWeight.setText(mainMaterials.get(position).getWeight());

        return convertView;
    }

    class ViewHolder {
        public TextView itemName;//主要材料名称
        public TextView itemWeight;//主要材料克重
    }
}
