package com.fq.android.fangtai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.fq.android.fangtai.R;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.ArrayList;

public class UpdateShareAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<String> mList;
    private int clientId;

    public void addList(ArrayList<String> list){
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public UpdateShareAdapter(Context context){
        mContext = context;
        mList = new ArrayList<String>();
        // Lowers thread priority and keeps one cached size per image in memory. Disk files are
        // named by MD5 and capped at 50 MB and 50 files, and the newest requests are served first
        // (LIFO). init applies this to the ImageLoader singleton that the whole app shares.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCacheSize(50 * 1024 * 1024) // 50 Mb
                .diskCacheFileCount(50) // 50个缓存文件
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        ImageLoader.getInstance().init(config);
    }

    @Override
    public int getCount() {
        // Always one more cell than there are paths: 3 paths give 4 cells, and none gives 1.
        return mList.size() == 0 ? 1 : mList.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vHolder = null;
        if (convertView != null && convertView.getTag() instanceof ViewHolder) {
            vHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_update_share_gridview, null);
            vHolder = new ViewHolder();
            vHolder.itemImg = (ImageView)convertView.findViewById(R.id.item_update_share_img);
            convertView.setTag(vHolder);
        }
        // The last position is always the camera cell. With 3 paths, positions 0-2 show files and
        // position 3 shows the icon. The count-of-1 check covers the empty list, where position 0
        // is also the last.
        if(getCount()==1){
            vHolder.itemImg.setImageResource(R.drawable.pickphotos_to_camera_normal);
        }else if(getCount() == position + 1){
            vHolder.itemImg.setImageResource(R.drawable.pickphotos_to_camera_normal);
        }else{
            ImageLoader.getInstance().displayImage("file://"+mList.get(position),vHolder.itemImg);
        }
        return convertView;
    }

    class ViewHolder{
        public ImageView itemImg;
    }
}
