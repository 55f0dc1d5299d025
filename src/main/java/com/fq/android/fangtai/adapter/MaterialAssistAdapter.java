/*
 * Shows assist materials as rows of name and weight. setAssistMaterials copies the given items
 * into the adapter's own list and refreshes it. getView reuses rows through a tagged holder that
 * keeps the two text views.
 */
package com.fq.android.fangtai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.fangtai.entity.AssistMaterial;

import java.util.ArrayList;

public class MaterialAssistAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<AssistMaterial> assistMaterials;

    /**
     * Contents are copied, so later changes to the caller's list are not seen until this is called
     * again; passing null throws from addAll.
     */
    public void setAssistMaterials(ArrayList<AssistMaterial> assistMaterials) {
        this.assistMaterials.clear();
        this.assistMaterials.addAll(assistMaterials);
        notifyDataSetChanged();
    }

    public MaterialAssistAdapter(Context context) {
        this.mContext = context;
        assistMaterials = new ArrayList<AssistMaterial>();
    }

    @Override
    public int getCount() {
        return assistMaterials != null ? assistMaterials.size() : 0;
    }

    @Override
    public AssistMaterial getItem(int position) {
        return assistMaterials == null ? null : assistMaterials.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vHolder = null;
        // A row is reused only when it is tagged with this holder; otherwise the layout is
        // inflated and both views are looked up once.
        if (convertView != null && convertView.getTag() instanceof ViewHolder) {
            vHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_assist_material, null);
            vHolder = new ViewHolder();
            vHolder.itemName = (TextView) convertView.findViewById(R.id.tv_assist_material_name);
            vHolder.itemWeight = (TextView) convertView.findViewById(R.id.tv_assist_material_weight);
            convertView.setTag(vHolder);
        }

        // Both fields are rewritten on each bind, since recycled rows still show the previous
        // item's text.
        vHolder.itemName.setText(assistMaterials.get(position).getName());
        vHolder.itemWeight.setText(assistMaterials.get(position).getWeight());
        return convertView;
    }

    class ViewHolder {
        public TextView itemName;
        public TextView itemWeight;
    }
}
