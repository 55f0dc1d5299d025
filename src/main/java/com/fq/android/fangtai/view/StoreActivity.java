/*
 * Builds the store home screen: an advert banner on top and four two-column product grids below,
 * each with a "more" link into a category list. Loading runs as a chain. initData asks for the
 * advert list, and the EventBus handler answers it by filling the banner and then asking for the
 * store home goods. The goods are split by merchandise type into the four grids, whose items open
 * a web page. Results reach the screen only between onStart and onStop, while the activity is
 * registered on the default EventBus, and are picked out by their API name.
 */
package com.fq.android.fangtai.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.AdvModel;
import com.fq.android.fangtai.data.StoreHomeDatabean;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.helper.WebViewActivityHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.view.adapter.BaseRecycleAdapter;
import com.fq.android.fangtai.view.adapter.StoreHomeAdapter;
import com.fq.android.fangtai.view.adapter.model.CollegeClassesModel;
import com.fq.android.fangtai.view.recyclerview.layoutmanager.NoScrollGridLayoutManager;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.GlideImageLoader;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：商城首页
 */
public class StoreActivity extends BaseActivity {
	/**
	 * Top bar views, bound by ViewUtils.inject in initView; they stay null until that call runs.
	 */
	@ViewInject(R.id.top_title_tv)
	private TextView top_title_tv;
	@ViewInject(R.id.top_back_btn)
	private Button top_back_btn;
	@ViewInject(R.id.top_menu_txt)
	private TextView top_menu_txt;

	/**
	 * Banner and the caption text view that onPageSelected rewrites with the current advert's
	 * description.
	 */
	@ViewInject(R.id.act_store_page_banner)
	private Banner act_store_page_banner;
	@ViewInject(R.id.banner_title_textview)
	private TextView banner_title_textview;
	@ViewInject(R.id.banner_tag_textview)
	private TextView banner_tag_textview;

	/**
	 * One grid per merchandise type: kitchen appliances 1, fresh food 2, kitchen tools 3, life
	 * goods 4, in the order updateGoodsInfo fills them.
	 */
	@ViewInject(R.id.act_store_kitchen_auto_rcl)
	private RecyclerView act_store_kitchen_auto_rcl;
	@ViewInject(R.id.act_store_fresh_food_rcl)
	private RecyclerView act_store_fresh_food_rcl;
	@ViewInject(R.id.act_store_kitchen_tool_rcl)
	private RecyclerView act_store_kitchen_tool_rcl;
	@ViewInject(R.id.act_store_life_log_rcl)
	private RecyclerView act_store_life_log_rcl;

	/**
	 * Category "more" links; onClick sends each one to StoreAssortListActivity with the matching
	 * TYPE "1" to "4".
	 */
	@ViewInject(R.id.act_store_kitchen_auto_more)
	private TextView act_store_kitchen_auto_more;
	@ViewInject(R.id.act_store_fresh_food_more)
	private TextView act_store_fresh_food_more;
	@ViewInject(R.id.act_store_kitchen_tool_more)
	private TextView act_store_kitchen_tool_more;
	@ViewInject(R.id.act_store_life_log_more)
	private TextView act_store_life_log_more;

	/**
	 * Set to this activity in initView and used for dialogs, toasts and intents, so it must not be
	 * read before initView.
	 */
	private Context mContext;
	private StoreHomeAdapter act_store_kitchen_auto_adapter;
	private StoreHomeAdapter act_store_fresh_food_adapter;
	private StoreHomeAdapter act_store_kitchen_tool_adapter;
	private StoreHomeAdapter act_store_life_log_adapter;
	/**
	 * Passed to storeHome as page size and page number; nothing in this class changes pageNum, so
	 * the request always asks for page 1 with 20 items.
	 */
	private final int pageSize = 20;
	private int pageNum = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Handles the back button, the top menu text and the four "more" links, all bound through the
	 * xUtils annotation instead of setOnClickListener.
	 */
	@OnClick({ R.id.top_back_btn, R.id.top_menu_txt, R.id.act_store_kitchen_auto_more, R.id.act_store_fresh_food_more,
			R.id.act_store_kitchen_tool_more, R.id.act_store_life_log_more })
	private void onClick(View view) {
		switch (view.getId()) {
		case R.id.top_back_btn:
			finish();
			break;
		case R.id.top_menu_txt:
			Intent intent = new Intent();
			intent.setClass(mContext, StoreAssortActivity.class);
			startActivity(intent);
			break;
		// Every remaining id is one of the four "more" links; they share one intent that has
		// SEC_ENTRY false, and the inner switch adds only the title and type.
		default:
			Intent intent1 = new Intent();
			intent1.putExtra("SEC_ENTRY", false);
			intent1.setClass(mContext, StoreAssortListActivity.class);
			switch (view.getId()) {
			case R.id.act_store_kitchen_auto_more:
				intent1.putExtra("TITLE", "厨房电器");
				intent1.putExtra("TYPE", "1");
				break;
			case R.id.act_store_fresh_food_more:
				intent1.putExtra("TITLE", "食品水果");
				intent1.putExtra("TYPE", "2");
				break;
			case R.id.act_store_kitchen_tool_more:
				intent1.putExtra("TITLE", "厨房用具");
				intent1.putExtra("TYPE", "3");
				break;
			case R.id.act_store_life_log_more:
				intent1.putExtra("TITLE", "生活周边");
				intent1.putExtra("TYPE", "4");
				break;
			default:
				break;
			}
			startActivity(intent1);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		try {
			// Registering here and unregistering in onStop limits delivery of HTTP results to the
			// time the activity is started; the exception is swallowed, so a repeated registration
			// does not crash the screen.
			EventBus.getDefault().register(this);
		} catch (Exception e) {
		}
	}

	@Override
	protected void onStop() {
		try {
			// Unregistered before super.onStop, so no result can reach the views once the activity
			// stops.
			EventBus.getDefault().unregister(this);
		} catch (Exception e) {
		}
		super.onStop();
	}

	@Override
	protected int initContentView() {
		return R.layout.activity_store;
	}

	@Override
	protected void initData() {
		// Starts the load chain: adverts first, and the goods request is sent only after the
		// advert response or error arrives.
		requestAdvList();
	}

	@Override
	@TargetApi(21)
	protected void initView() {
		// Injection must come first, because every view field and the @OnClick binding depend on
		// it.
		ViewUtils.inject(this);
		mContext = this;
		top_back_btn.setVisibility(View.VISIBLE);
		top_title_tv.setText("商城");

		top_menu_txt.setText("");
		top_menu_txt.setVisibility(View.VISIBLE);

		// Each adapter starts with an empty list that updateGoodsInfo later replaces; the layout
		// manager gives two vertical columns, and the non-scroll variant is used for all four
		// grids.
		act_store_kitchen_auto_adapter = new StoreHomeAdapter(mContext,R.layout.item_store_home2,new ArrayList<CollegeClassesModel>());
		act_store_kitchen_auto_rcl.setLayoutManager(new NoScrollGridLayoutManager(mContext,2,GridLayoutManager.VERTICAL,false));
		act_store_kitchen_auto_rcl.setAdapter(act_store_kitchen_auto_adapter);

		act_store_fresh_food_adapter = new StoreHomeAdapter(mContext,R.layout.item_store_home2,new ArrayList<CollegeClassesModel>());
		act_store_fresh_food_rcl.setLayoutManager(new NoScrollGridLayoutManager(mContext,2,GridLayoutManager.VERTICAL,false));
		act_store_fresh_food_rcl.setAdapter(act_store_fresh_food_adapter);

		act_store_kitchen_tool_adapter = new StoreHomeAdapter(mContext,R.layout.item_store_home2,new ArrayList<CollegeClassesModel>());
		act_store_kitchen_tool_rcl.setLayoutManager(new NoScrollGridLayoutManager(mContext,2,GridLayoutManager.VERTICAL,false));
		act_store_kitchen_tool_rcl.setAdapter(act_store_kitchen_tool_adapter);

		act_store_life_log_adapter = new StoreHomeAdapter(mContext,R.layout.item_store_home2,new ArrayList<CollegeClassesModel>());
		act_store_life_log_rcl.setLayoutManager(new NoScrollGridLayoutManager(mContext,2,GridLayoutManager.VERTICAL,false));
		act_store_life_log_rcl.setAdapter(act_store_life_log_adapter);
	}

	/**
	 * 请求广告位列表
	 */
	private void requestAdvList(){
		// Shows the loading dialog only when none is showing, so a second call does not stack a
		// second dialog.
		if (!LoadingDialog.isDlgShow()) {
			LoadingDialog.showDialog(mContext,"请稍后，正在加载广告信息");
		}
		// The answer comes back through EventBus as an HttpRequestEvent or HttpRequestErrorEvent
		// with apiNo "getAdList".
		CoreHttpApi.getAdList("ADSKU001");
	}

	/**
	 * 请求商品详情
	 */
	private void requestGoodsInfo() {
		if (!LoadingDialog.isDlgShow()) {
			LoadingDialog.showDialog(mContext,"请稍后，正在加载商品信息");
		}
		// Asks for page pageNum of size pageSize with an empty first argument; the answer arrives
		// with apiNo "storeHome".
		CoreHttpApi.storeHome("",pageNum, pageSize);
	}

	/**
	 * 更新商品列表，按商品类型分到四个分类
	 */
	private void updateGoodsInfo(StoreHomeDatabean response) {

		// A null response, null data or an empty data list leaves all four grids as they were.
		if (response != null && response.getData() != null && response.getData().size() > 0) {
			final List<CollegeClassesModel> models1 = new ArrayList<>();
			final List<CollegeClassesModel> models2 = new ArrayList<>();
			final List<CollegeClassesModel> models3 = new ArrayList<>();
			final List<CollegeClassesModel> models4 = new ArrayList<>();
			CollegeClassesModel collegeClassesModel;
			List<StoreHomeDatabean.DataBean> data = response.getData();
			List<StoreHomeDatabean.DataBean.MerchandisesBean> merchandises;
			// Each data group's merchandiseType decides which list its merchandise goes to, and
			// types other than 1 to 4 are dropped; for example a group of type 2 with three items
			// adds three models to models2 only.
			for (StoreHomeDatabean.DataBean dataBean : data) {
				merchandises = dataBean.getMerchandises();
				for (StoreHomeDatabean.DataBean.MerchandisesBean merchandisesBean : merchandises) {
					if (dataBean.getMerchandiseType() == 1) {
						// Every branch maps fields the same way: title to short title, model to
						// modyfidate, paid amount as text to price, picture path to path, url to
						// link and desc to long title.
						collegeClassesModel = new CollegeClassesModel();
						collegeClassesModel.setShortTitle(merchandisesBean.getTitle());
						collegeClassesModel.setModyfidate(merchandisesBean.getModel());
						collegeClassesModel.setPrice(String.valueOf(merchandisesBean.getPaidAmount()));
						collegeClassesModel.setPath(merchandisesBean.getMerchandisePicture().getPicture().getPath());
						collegeClassesModel.setLink(merchandisesBean.getUrl());
						collegeClassesModel.setLongTitle(merchandisesBean.getDesc());
						models1.add(collegeClassesModel);
					}else if (dataBean.getMerchandiseType() == 2) {
						collegeClassesModel = new CollegeClassesModel();
						collegeClassesModel.setShortTitle(merchandisesBean.getTitle());
						collegeClassesModel.setModyfidate(merchandisesBean.getModel());
						collegeClassesModel.setPrice(String.valueOf(merchandisesBean.getPaidAmount()));
						collegeClassesModel.setPath(merchandisesBean.getMerchandisePicture().getPicture().getPath());
						collegeClassesModel.setLink(merchandisesBean.getUrl());
						collegeClassesModel.setLongTitle(merchandisesBean.getDesc());
						models2.add(collegeClassesModel);
					}else if (dataBean.getMerchandiseType() == 3) {
						collegeClassesModel = new CollegeClassesModel();
						collegeClassesModel.setShortTitle(merchandisesBean.getTitle());
						collegeClassesModel.setModyfidate(merchandisesBean.getModel());
						collegeClassesModel.setPrice(String.valueOf(merchandisesBean.getPaidAmount()));
						collegeClassesModel.setPath(merchandisesBean.getMerchandisePicture().getPicture().getPath());
						collegeClassesModel.setLink(merchandisesBean.getUrl());
						collegeClassesModel.setLongTitle(merchandisesBean.getDesc());
						models3.add(collegeClassesModel);
					}else if (dataBean.getMerchandiseType() == 4) {
						collegeClassesModel = new CollegeClassesModel();
						collegeClassesModel.setShortTitle(merchandisesBean.getTitle());
						collegeClassesModel.setModyfidate(merchandisesBean.getModel());
						collegeClassesModel.setPrice(String.valueOf(merchandisesBean.getPaidAmount()));
						collegeClassesModel.setPath(merchandisesBean.getMerchandisePicture().getPicture().getPath());
						collegeClassesModel.setLink(merchandisesBean.getUrl());
						collegeClassesModel.setLongTitle(merchandisesBean.getDesc());
						models4.add(collegeClassesModel);
					}
				}
			}
			// Only the first grid is also re-attached and explicitly notified; the other three
			// receive just setData.
			act_store_kitchen_auto_adapter.setData(models1);
			act_store_kitchen_auto_rcl.setAdapter(act_store_kitchen_auto_adapter);
			act_store_kitchen_auto_adapter.notifyDataSetChanged();
			// Each listener keeps its own final list, so a click index maps into the list built in
			// this call; a non-empty link opens the web view with link, short title, model and
			// picture, and any other case shows a toast.
			act_store_kitchen_auto_adapter.setOnItemClickLitener(new BaseRecycleAdapter.OnItemClickLitener() {
				@Override
				public void onItemClick(View view, int position) {
					if (models1 != null && models1.get(position) != null && !TextUtils.isEmpty(models1.get(position).getLink())) {
						WebViewActivityHelper.startWebViewActivity(mContext, models1.get(position).getLink(), models1.get(position).getShortTitle(), models1.get(position).getModyfidate(), models1.get(position).getPath());
					}else {
						ToolsHelper.showInfo(mContext, "地址为空，无法跳转");
					}
				}

				@Override
				public void onItemLongClick(View view, int position) {

				}
			});
			act_store_fresh_food_adapter.setData(models2);
			act_store_fresh_food_adapter.setOnItemClickLitener(new BaseRecycleAdapter.OnItemClickLitener() {
				@Override
				public void onItemClick(View view, int position) {
					if (models2 != null && models2.get(position) != null && !TextUtils.isEmpty(models2.get(position).getLink())) {
						WebViewActivityHelper.startWebViewActivity(mContext, models2.get(position).getLink(), models2.get(position).getShortTitle(), models2.get(position).getModyfidate(), models2.get(position).getPath());
					}else {
						ToolsHelper.showInfo(mContext, "地址为空，无法跳转");
					}
				}

				@Override
				public void onItemLongClick(View view, int position) {

				}
			});
			act_store_kitchen_tool_adapter.setData(models3);
			act_store_kitchen_tool_adapter.setOnItemClickLitener(new BaseRecycleAdapter.OnItemClickLitener() {
				@Override
				public void onItemClick(View view, int position) {
					if (models3 != null && models3.get(position) != null && !TextUtils.isEmpty(models3.get(position).getLink())) {
						WebViewActivityHelper.startWebViewActivity(mContext, models3.get(position).getLink(), models3.get(position).getShortTitle(), models3.get(position).getModyfidate(), models3.get(position).getPath());
					}else {
						ToolsHelper.showInfo(mContext, "地址为空，无法跳转");
					}
				}

				@Override
				public void onItemLongClick(View view, int position) {

				}
			});
			act_store_life_log_adapter.setData(models4);
			act_store_life_log_adapter.setOnItemClickLitener(new BaseRecycleAdapter.OnItemClickLitener() {
				@Override
				public void onItemClick(View view, int position) {
					if (models4 != null && models4.get(position) != null && !TextUtils.isEmpty(models4.get(position).getLink())) {
						WebViewActivityHelper.startWebViewActivity(mContext, models4.get(position).getLink(), models4.get(position).getShortTitle(), models4.get(position).getModyfidate(), models4.get(position).getPath());
					}else {
						ToolsHelper.showInfo(mContext, "地址为空，无法跳转");
					}
				}

				@Override
				public void onItemLongClick(View view, int position) {

				}
			});
		}
	}

	// ======================服务器返回数据块===============================================
	@Override
	public void onEventMainThread(HttpRequestEvent event) {
		// Every HTTP result on the bus comes here, so results for any other API are ignored before
		// the dialog is touched.
		HttpResult result = event.getResult();
		String apiNo = result.getApiNo();
		String resultData = result.getResult();

		if (!"storeHome".equals(apiNo) && !"getAdList".equals(apiNo)) {
			return;
		}
		// Dismissed before parsing, so the dialog closes even when a parsed result leads to no
		// change on screen.
		LoadingDialog.dismissDialog();

		switch (apiNo) {
			case "storeHome":
				LogHelper.i("商城首页数据:" + resultData);
				// The raw JSON is parsed into StoreHomeDatabean and handed to updateGoodsInfo,
				// which also copes with a null result.
				StoreHomeDatabean response = GsonImplHelp.get().toObject(resultData, StoreHomeDatabean.class);
				updateGoodsInfo(response);
				break;
			case "getAdList":
				LogHelper.i("商城广告位:" + resultData);
				AdvModel advModel = GsonImplHelp.get().toObject(resultData, AdvModel.class);
				// Without advert data the banner is skipped but the goods are still requested, so
				// the chain goes on.
				if (advModel == null || advModel.getData() == null) {
					requestGoodsInfo();
					break;
				}
				final List<String> imgUrls = new ArrayList<>();
				List<String> imgTitles = new ArrayList<>();
				final List<String> tags = new ArrayList<>();
				final List<String> tags1 = new ArrayList<>();
				final List<String> tags2 = new ArrayList<>();
				List<String> tags3 = new ArrayList<>();
				final List<String> urls = new ArrayList<>();
				for (AdvModel.DataBean model : advModel.getData()) {
					// Entries without a picture path are skipped as a whole, so the image,
					// description, tag and url lists stay the same length and index i in each
					// refers to the same advert.
					if (model == null || model.getPicture() == null || TextUtils.isEmpty(model.getPicture().getPath())) {
						continue;
					}
					imgUrls.add(model.getPicture().getPath());
					imgTitles =new ArrayList<>();
					// String concatenation turns a null advert description into the text "null"
					// for the caption.
					tags3.add(""+model.getAdDesc());
					tags.add(model.getTags());
					tags1.add(model.getTags1());
					tags2.add(model.getTags2());
					urls.add(model.getUrl());
				}
				// imgTitles arrives empty, so the banner gets no built-in titles; the descriptions
				// in tags3 become titles2 and feed the separate caption view.
				updateADVList(imgUrls, imgTitles,tags3,tags, tags1, tags2,urls);
				break;
		}
	}

	/**
	 * For the two APIs of this screen the error handler closes the dialog; an advert failure still
	 * goes on to request the goods, while a goods failure ends the chain.
	 */
	public void onEventMainThread(HttpRequestErrorEvent event) {
		HttpResult result = event.getResult();
		String apiNo = result.getApiNo();
		result.getResult();

		if (!"storeHome".equals(apiNo) && !"getAdList".equals(apiNo)) {
			return;
		}
		switch (apiNo) {
			case "storeHome":
				LoadingDialog.dismissDialog();
				break;
			case "getAdList":
				LoadingDialog.dismissDialog();
				requestGoodsInfo();
				break;
		}
	}

	/**
	 * 更新广告位
	 */
	public void updateADVList(final List<String> imgUrls, final List<String> titles,final List<String> titles2,final List<String> tags,final List<String> tags1, final List<String> tags2, final List<String> urls) {
		act_store_page_banner.setBannerStyle(1);
		act_store_page_banner.setIndicatorGravity(6);
		act_store_page_banner.setImageLoader(new GlideImageLoader());
		act_store_page_banner.setImages(imgUrls);
		act_store_page_banner.setBannerTitles(titles);
		// Banner pages move on automatically every 5000 ms.
		act_store_page_banner.setDelayTime(5000);
		act_store_page_banner.setOnBannerClickListener(new OnBannerClickListener() {
			@Override
			public void OnBannerClick(int position) {
				// banner positions start at 1
				if (urls != null && urls.get(position - 1) != null && !TextUtils.isEmpty(urls.get(position - 1))) {
					// Position 1 reads index 0 of each list; the advert's tags1 and tags2 fill the
					// slots where grid clicks pass short title and model, and its image path comes
					// last.
					WebViewActivityHelper.startWebViewActivity(mContext, urls.get(position - 1), tags1.get(position - 1), tags2.get(position - 1), imgUrls.get(position - 1));
				}else {
					ToolsHelper.showInfo(mContext, "地址为空，无法跳转");
				}
			}
		});
		act_store_page_banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// Only positions 1 to titles2.size() map to a description; with three adverts,
				// positions 1 to 3 set the caption and any other position leaves it unchanged.
				if (position < titles2.size() + 1 && position >= 1) {
					banner_title_textview.setText(titles2.get(position - 1));
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		// Started only after images, titles, timing and both listeners are set.
		act_store_page_banner.start();

		// The goods request follows the banner setup, which keeps the order adverts first, goods
		// second.
		requestGoodsInfo();
	}

}
