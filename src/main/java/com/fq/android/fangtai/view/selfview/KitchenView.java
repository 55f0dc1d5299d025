/*
 * Builds a layered kitchen picture in a FrameLayout: a fixed background image, then for each pid a
 * plain image layer and a FlashView layer, all filling the view with CENTER_CROP. Each child added
 * later draws on top, so the layer order follows the order of addImageView calls. The two maps
 * hold one entry per pid and are always updated together, so their key sets match. The show, hide
 * and flash methods look up layers by pid and create them on first use. doDestory releases every
 * layer and sets both maps to null, so it must be the last call on the view.
 */
package com.fq.android.fangtai.view.selfview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fq.android.fangtai.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class KitchenView extends FrameLayout{



    /**
     * Ordinary layer per pid. A key is present only after addImageView and is absent again after
     * removeImageView.
     */
    private HashMap<String,ImageView> hashMap =new HashMap<>();
    /**
     * Flash layer per pid, kept in step with hashMap. hideAll and doDestory rely on the same keys
     * being present in both maps.
     */
    private HashMap<String,FlashView> flashHashMap =new HashMap<>();

    public KitchenView(@NonNull Context context) {
        super(context);
        init();
    }

    public KitchenView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public KitchenView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The background is added first, so it stays at child index 0, beneath every pid layer.
     */
    private void init() {
        ImageView imageView = new ImageView(getContext());
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(layoutParams);
        imageView.setImageResource(R.mipmap.kitchen_main_bg_none);
        addView(imageView);
    }

    public void addImageView(String pid){
        // Does nothing if the pid already has a layer, so a second call cannot stack a second pair
        // of views.
        if(hashMap.get(pid)==null) {
            ImageView imageView = new ImageView(getContext());
            LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // An unknown pid gets a null bitmap from the switch below. The layer is still created
            // and mapped, but it shows nothing.
            imageView.setImageBitmap(getOrdinaryBitamp(pid));
            hashMap.put(pid, imageView);
            addView(imageView);
            FlashView flashView = new FlashView(getContext());
            flashView.setLayoutParams(layoutParams);
            flashView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Uses the same layout params object as the ordinary layer, and is added after it, so
            // the flash image sits on top of it.
            flashView.setImageBitmap(getFlashBitamp(pid));
            flashHashMap.put(pid, flashView);
            addView(flashView);
        }
    }

    /**
     * Each map is checked on its own, so an unknown pid is ignored. The bitmap reference is
     * cleared so the detached view no longer holds the decoded image.
     */
    public void removeImageView(String pid){
        ImageView imageView=hashMap.get(pid);
        if(imageView!=null) {
            removeView(imageView);
            hashMap.remove(pid);
            imageView.setImageBitmap(null);
            imageView=null;
        }
        FlashView flashView=flashHashMap.get(pid);
        if(flashView!=null) {
            removeView(flashView);
            flashHashMap.remove(pid);
            flashView.setImageBitmap(null);
        }
    }

    /**
     * A pid with no layer yet gets both layers created through addImageView. New views are visible
     * by default.
     */
    public void showImageView(String pid){
        ImageView imageView=hashMap.get(pid);
        if(imageView!=null){
            hashMap.get(pid).setVisibility(VISIBLE);
        }else{
            addImageView(pid);
        }
    }

    public void showFlashImageView(String pid){
        FlashView imageView=flashHashMap.get(pid);
        if(imageView!=null){
            flashHashMap.get(pid).setVisibility(VISIBLE);
        }else{
            addImageView(pid);
        }
    }
    /**
     * If the pid has no layers yet, they are created first and the method calls itself once. The
     * second call finds the FlashView that addImageView just stored, so the recursion stops there.
     * Stopping the flash (false) also hides the layer with GONE.
     */
    public void setFlashStart(String pid,boolean isStart){
        FlashView flashView=flashHashMap.get(pid);
        if(flashView!=null) {
            flashView.setVisibility(isStart?VISIBLE:GONE);
            flashView.setAnimStart(isStart);
        }else{
            addImageView(pid);
            setFlashStart(pid,isStart);
        }
    }

    /**
     * Only the ordinary layer is hidden. The flash layer of the same pid keeps its current
     * visibility.
     */
    public void hideImageView(String pid){
        ImageView imageView=hashMap.get(pid);
        if(imageView!=null){
            hashMap.get(pid).setVisibility(GONE);
        }
    }

    /**
     * Walks the ordinary map and hides the flash layer stored under the same key. This only works
     * because both maps share their keys.
     */
    public void hideAll(){
        Iterator<Map.Entry<String, ImageView>> it = hashMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, ImageView> entry = it.next();
            String key = entry.getKey();
            ImageView val = entry.getValue();
            if (val!= null) {
                val.setVisibility(GONE);
            }
            FlashView flashView=flashHashMap.get(key);
            if(flashView!=null){
                flashView.setVisibility(GONE);
            }
        }
    }


    /**
     * A switch on a String throws NullPointerException for a null pid, so pid must be non-null.
     * Any pid not listed leaves the result null.
     */
    private Bitmap getOrdinaryBitamp(String pid) {
        Bitmap bitmap=null;
        switch (pid){
            case "1607d4b07f982a001607d4b07f982a01":
                bitmap= getBitmap(R.mipmap.kitchen_main_wangguan);
                break;
            case "1607d6b1920b04381607d6b1920b9001":
                bitmap= getBitmap(R.mipmap.kitchen_main_rangehood);
                break;
            case "1607d6b1450104381607d6b14501ec01":
                bitmap= getBitmap(R.mipmap.kitchen_main_microwave_oven);
                break;
            case "1607d6b18eb804381607d6b18eb81801":
                bitmap= getBitmap(R.mipmap.kitchen_main_oven);
                break;
            case "1607d6b1450004381607d6b14500be01":
                bitmap= getBitmap(R.mipmap.kitchen_main_steam_machine);
                break;
            case "1607d4b18ec304381607d4b18ec34c01":
                bitmap= getBitmap(R.mipmap.kitchen_main_steamer);
                break;
            case "1607d4b1920d04381607d4b1920d6e01":
                bitmap= getBitmap(R.mipmap.kitchen_main_sterilizer);
                break;
            case "1607d4b18f2104381607d4b18f212e01":
                bitmap= getBitmap(R.mipmap.kitchen_main_stove);
                break;
        }
        return bitmap;
    }    private Bitmap getFlashBitamp(String pid) {
        Bitmap bitmap=null;
        switch (pid){
            case "1607d6b1920b04381607d6b1920b9001":
                bitmap= getBitmap(R.mipmap.kitchen_main_rangehood_flash);
                break;
            case "1607d6b1450104381607d6b14501ec01":
                bitmap= getBitmap(R.mipmap.kitchen_main_microwave_oven_flash);
                break;
            case "1607d6b18eb804381607d6b18eb81801":
                bitmap= getBitmap(R.mipmap.kitchen_main_oven_flash);
                break;
            case "1607d6b1450004381607d6b14500be01":
                bitmap= getBitmap(R.mipmap.kitchen_main_steam_machine_flash);
                break;
            case "1607d4b18ec304381607d4b18ec34c01":
                bitmap= getBitmap(R.mipmap.kitchen_main_steamer_flash);
                break;
            case "1607d4b1920d04381607d4b1920d6e01":
                bitmap= getBitmap(R.mipmap.kitchen_main_sterilizer_flash);
                break;
            case "1607d4b18f2104381607d4b18f212e01":
                bitmap= getBitmap(R.mipmap.kitchen_main_stove_flash);
                break;
        }
        return bitmap;
    }

    public Bitmap getBitmap(int id){
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Asks the decoder for RGB_565, which uses 2 bytes per pixel instead of 4 for ARGB_8888
        // and keeps no alpha. For example, a 1080x1920 image takes about 4.1 MB instead of 8.3 MB.
        options.inPreferredConfig=Bitmap.Config.RGB_565;
        Bitmap bitmap=BitmapFactory.decodeResource(getResources(),id, options);
        return bitmap;
    }


    public void doDestory(){
        Iterator<Map.Entry<String, ImageView>> it = hashMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, ImageView> entry = it.next();
            String key = entry.getKey();
            ImageView val = entry.getValue();
            if (val!= null) {
                Drawable drawable = val.getDrawable();
                if (drawable!=null) {
                    // Unhooks the drawable from the view before the bitmap is dropped.
                    drawable.setCallback(null);
                }
                val.setImageBitmap(null);
                removeView(val);
            }
            FlashView flashView=flashHashMap.get(key);
            if(flashView!=null){
                flashView.setImageBitmap(null);
                flashView.doDestroy();
                removeView(flashView);
            }
            // Removes the entry through the iterator, which avoids a
            // ConcurrentModificationException while the loop is still walking the map.
            it.remove();
            flashHashMap.remove(key);
        }
        // After this, every public method except getBitmap would dereference a null map.
        hashMap=null;
        flashHashMap=null;
        removeAllViews();
    }
}
