/*
 * Binds recipe cards into a RecyclerView and sends taps to recipe screens. In recipes mode the
 * last row becomes a see-more image, and tapping it opens a recipe list chosen by devicePid. Every
 * other row shows an image, a name and two counters. Tapping a card in recipes mode checks the
 * network and login, fetches the recipe detail by id and then opens it. In sort mode it stores
 * mRecipeList in DataManage and opens the detail screen at the tapped position. titleClick is read
 * when a row is bound, while menuListBean and mRecipeList are read only when a tap happens.
 */
package com.fq.android.fangtai.ui.device.communal;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.fq.android.fangtai.MyApplication;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.recipes.ListResponse;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.helper.ConnectivityHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.manage.DataManage;
import com.fq.android.fangtai.ui.device.c2_hood.C2HoodViewHolder;
import com.fq.android.fangtai.ui.multithread.MultiThreadRecipe;
import com.fq.android.fangtai.ui.recipes.MenuDetailActivity;
import com.fq.android.fangtai.utils.AccountsUtil;
import com.fq.android.fangtai.utils.MIntentUtil;
import com.fq.android.fangtai.view.LoginActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.json.JSONObject;

public class C2RecyclerViewAdapter extends RecyclerView.Adapter<C2HoodViewHolder> {
    /**
     * Backing list, held by reference. Its size is the item count, and in recipes mode its last
     * entry is never drawn as a card, because that slot becomes the see-more tile.
     */
    private List<C2RecyclerViewElement> myElementList;
    /**
     * Values for titleClick. RECIPES_CLICK adds the see-more row and fetches details over the
     * network. RECIPES_SORT_CLICK shows every row as a card and opens details from mRecipeList.
     */
    public static final int RECIPES_CLICK = 0;
    public static final int RECIPES_SORT_CLICK = 1;
    private int titleClick = RECIPES_CLICK;
    private Activity activity;
    /**
     * Only used to choose what the see-more tap opens. It stays null after the two-argument
     * constructor, which sends that tap to the default branch.
     */
    private String devicePid;

    public C2RecyclerViewAdapter(List<C2RecyclerViewElement> elementList, Activity context){
        myElementList = elementList;
        activity = context;
    }

    public C2RecyclerViewAdapter(List<C2RecyclerViewElement> elementList, Activity context,String pid){
        myElementList = elementList;
        activity = context;
        devicePid = pid;
    }

    @Override
    public C2HoodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the item's layout params are resolved against it.
        View recipesView = LayoutInflater.from(parent.getContext()).inflate(R.layout.c2_recipes_recyclerview_item, parent, false);
        C2HoodViewHolder c2hoodViewHolder = new C2HoodViewHolder(recipesView);
        return c2hoodViewHolder;
    }

    @Override
    public void onBindViewHolder(C2HoodViewHolder holder, int position) {

        // Copied so the detail-fetch listener can look up the tapped row's recipe id when the
        // click fires.
        final int clickPosition = position;
        // Only recipes mode replaces the last index with the see-more tile. For example, with 7
        // elements position 6 hides the normal layout and positions 0 to 5 show cards. In sort
        // mode all 7 are cards.
        if (position == (myElementList.size() - 1) && titleClick == RECIPES_CLICK) {
            holder.getNormalShowLayout().setVisibility(View.GONE);
            holder.getSeeMoreImg().setVisibility(View.VISIBLE);

            holder.getSeeMoreImg().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // Pick the recipe list matching the device product id
                    switch (devicePid == null ? "" : devicePid) {
                        // A null pid is switched on as the empty string, since switching on a null
                        // String throws, and it then falls to default. The first groups pass a
                        // fixed list id to openMenuListActivity. The later groups pass devicePid
                        // itself to openMenuListCPActivity.
                        case "cd558da92007499795ef0d4d75ce19a7":
                        case "1607d6b3101904381607d6b31019fc01":
                        case "1607d4b3bbb004381607d4b3bbb06c01":
                        case "f1294dcf03b14acc906ef163c57cb356":
                            MIntentUtil.openMenuListActivity(activity, activity.getString(R.string.cooker_smart_recipes), "5976e30ca750d1e3778f34ba");
                            break;
                        case "1607d4b3e0a204381607d4b3e0a24801":
                            MIntentUtil.openMenuListActivity(activity, activity.getString(R.string.steam_smart_recipes), "5976e2f6e9acac115e4e25d2");
                            break;
                        case "1607d4b3e2b004381607d4b3e2b0f401":
                            MIntentUtil.openMenuListActivity(activity, activity.getString(R.string.micro_smart_recipes), "5976e307a750d1e3778f34b9");
                            break;
                        case "1607d6b3e2b004381607d6b3e2b04601":
                            MIntentUtil.openMenuListActivity(activity, activity.getString(R.string.oven_smart_recipes), "5976e2fbe9acac115e4e25d3");
                            break;
                        case "9aa49d020c5c4b5e931aa604e3094185":
                        case "75c4df8f15a04024a1c4561693cf9fd1":
                        case "caad63e0718540acb47c58304033fe9e":
                        case "a3283c72ed524c66ab0f0f220656ca09":
                            MIntentUtil.openMenuListCPActivity(activity,activity.getString(R.string.oven_smart_recipes),devicePid);
                            break;
                        case "e6add2a573234a9691fe9e6b9297e092":
                        case "44373fc5fe3d4cf0853266c3f8c771b5":
                        case "a5835195100b4515a9a395df55204d5f":
                        case "4d1672992bac4bceb2009b0a7a7dbe6a":
                            MIntentUtil.openMenuListCPActivity(activity,activity.getString(R.string.steam_smart_recipes),devicePid);
                            break;
                        case "492114eb97364fafb93d37dc83c2f859":
                            MIntentUtil.openMenuListCPActivity(activity, activity.getString(R.string.x1_cooker_steamer_oven_smart_recipes), devicePid);
                            break;
                        // Any other pid opens C2RecipeMoreActivity with whatever bean
                        // setMenuListBean stored at the time of the tap. The intent built above is
                        // used only in this branch.
                        default:
                            intent.setClass(activity, C2RecipeMoreActivity.class);
                            intent.putExtra("MenuListBean", menuListBean);
                            activity.startActivity(intent);
                            break;
                    }
                }
            });
        } else {
            holder.getNormalShowLayout().setVisibility(View.VISIBLE);
            holder.getSeeMoreImg().setVisibility(View.GONE);
            // The query suffix requests a 296 by 164 resized copy from the image server. It is
            // appended unconditionally, so imgUrl has to be a bare URL without a query string of
            // its own. Failed loads show the error drawable, and all corners are rounded with
            // radius 10.
            Glide.with(activity).load(myElementList.get(position).getImgUrl() + "?x-oss-process=image/resize,w_296,h_164")
                    .error(R.drawable.fotile_delete_image_1).fitCenter().bitmapTransform(new RoundedCornersTransformation(activity, 10, 0, RoundedCornersTransformation.CornerType.ALL)).into(holder.getRecipeImageView());
            holder.getRecipeNameTextView().setText(myElementList.get(position).getName());
            // The counts are strings, so setText takes the CharSequence overload rather than
            // treating the value as a resource id.
            holder.getScanNumTextView().setText(myElementList.get(position).getScanNum());
            holder.getCommentTextView().setText(myElementList.get(position).getCollectNum());
            // Both branches set visibility because holders are recycled and would otherwise keep
            // the badge from an earlier row.
            if (myElementList.get(position).isNewRecipeFlag()) {
                holder.getNewRecipeImgeView().setVisibility(View.VISIBLE);
            } else {
                holder.getNewRecipeImgeView().setVisibility(View.GONE);
            }
            // The listener is chosen at bind time, so a later setTitleClick changes only rows
            // bound after it.
            if (titleClick == RECIPES_CLICK) {

                //使用详情的回调
                holder.getNormalShowLayout().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //无网络
                       if (!ConnectivityHelper.isConnected(MyApplication.getInstance().getApplicationContext())) {
                            // The offline tip is shown on the app's current activity, which need
                            // not be this adapter's activity.
                            MyApplication.getApp().getCurrentActivity()
                                    .showDialogWithTips(activity.getString(R.string.cloud_network_has_problem));
                        } else {
                            if (AccountsUtil.hasLoginFromUserId()) {
                                try {
                                    new HashMap<String, String>();

                                    // The body is {"query":{"_id":<recipeId>}}, which asks the
                                    // detail endpoint for the single recipe with that id.
                                    JSONObject jsonObject = new JSONObject();
                                    JSONObject query = new JSONObject();
                                    query.put("_id", myElementList.get(clickPosition).getRecipeId());
                                    jsonObject.put("query", query);

                                    CoreHttpApi.getRecipeDetail(jsonObject.toString(), new FotileRequestCallBack() {
                                        @Override
                                        public void onResponse(int status, String result) {
                                            super.onResponse(status, result);

                                            Gson gson = new Gson();
                                            Type type = new TypeToken<ListResponse<RecipesBean>>() {}.getType();
                                            // Only the first item's _id from the parsed list is
                                            // used. The other four menu arguments are passed
                                            // empty.
                                            ListResponse<RecipesBean> changes = gson.fromJson(result, type);


                                            // If the list is empty or null, get(0) throws. The
                                            // exception is caught and printed, so nothing opens.
                                            try {
                                                MIntentUtil.openMenuActivity(activity, changes.list.get(0).get_id(), "", "", "", "");
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onError(int status, String result) {
                                            super.onError(status, result);
                                        }

                                    });
                                } catch (Exception e) {
                                    // Catches the JSONException that JSONObject.put declares when
                                    // building the body.
                                    e.printStackTrace();
                                }
                            } else {
                                // A user who is not logged in is sent to login, and no request is
                                // made.
                                Intent intent = new Intent(activity, LoginActivity.class);
                                activity.startActivity(intent);
                            }
                        }

                    }
                });
            } else if (titleClick == RECIPES_SORT_CLICK) {
                holder.getNormalShowLayout().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Login is checked first. There is no connectivity check in this mode
                            // because no request is made here.
                            if (!AccountsUtil.hasLoginFromUserId()) {
                                Intent intent = new Intent(activity, LoginActivity.class);
                                activity.startActivity(intent);
                                return;
                            }
                            Intent intent = new Intent();
                            intent.setClass(activity, MenuDetailActivity.class);

                            // The whole list goes to the DataManage singleton rather than into the
                            // intent, and position indexes into it. It picks the right recipe only
                            // while mRecipeList has the same order as myElementList.
                            DataManage.getInstance().setmRecipeList(mRecipeList);
                            intent.putExtra("position", position);
                            activity.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // In recipes mode this count includes the see-more row, because that row reuses the last
        // list slot.
        return myElementList.size();
    }

    public List<C2RecyclerViewElement> getMyElementList() {
        return myElementList;
    }

    /**
     * Only swaps the reference. The caller must notify the adapter for rows to redraw.
     */
    public void setMyElementList(List<C2RecyclerViewElement> myElementList) {
        this.myElementList = myElementList;
    }

    public int getTitleClick() {
        return titleClick;
    }

    /**
     * Use RECIPES_CLICK or RECIPES_SORT_CLICK. Any other value shows cards with no click listener
     * set.
     */
    public void setTitleClick(int titleClick) {
        this.titleClick = titleClick;
    }

    /**
     * Extra for C2RecipeMoreActivity in the default see-more branch. It is null until set.
     */
    private C2Recipe_DataBean menuListBean;

    public void setMenuListBean(C2Recipe_DataBean menuListBean) {
        this.menuListBean = menuListBean;
    }

    /**
     * Recipes handed to DataManage on a sort-mode tap. It starts as an empty list, not null.
     */
    List<MultiThreadRecipe> mRecipeList = new ArrayList<MultiThreadRecipe>();

    public List<MultiThreadRecipe> getmRecipeList() {
        return mRecipeList;
    }

    public void setmRecipeList(List<MultiThreadRecipe> mRecipeList) {
        this.mRecipeList = mRecipeList;
    }

}
