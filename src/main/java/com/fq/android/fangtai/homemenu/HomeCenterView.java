/*
 * Builds the home screen's center panel from one inflated layout and fills its sections from
 * server callbacks: the latest theme, two hot courses, two hot activities, one hot shop item, the
 * top experience store and a rotating banner. Callback results reach widgets through runOnUiThread
 * on the owning Activity. The banner rotates on a timer: a single-thread scheduler runs
 * ScrollTask, which advances currentItem and posts to the handler, and the handler turns the
 * ViewPager to that page. The static City fields are shared state: the course city is read when
 * requests are sent and can be replaced by the course callback. Every tap goes through one click
 * listener, which picks the target screen by view id.
 */
package com.fq.android.fangtai.homemenu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fq.android.fangtai.CitySelectAcitivity;
import com.fq.android.fangtai.ExperienceDetailActivity;
import com.fq.android.fangtai.HomeActivity;
import com.fq.android.fangtai.MoreExperience;
import com.fq.android.fangtai.NewestThemeActivity;
import com.fq.android.fangtai.OFFActionDetailActivity;
import com.fq.android.fangtai.OFFCourseDetailActivity;
import com.fq.android.fangtai.OLCourseDetailActivity;
import com.fq.android.fangtai.OLCourseListActivity;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.ShopActivity;
import com.fq.android.fangtai.ShopItemDescribeActivity;
import com.fq.android.fangtai.adapter.GuidePagerAdapter;
import com.fq.android.fangtai.utils.ImageManager;
import com.fq.android.fangtai.widgets.GalleryViewPager;
import com.fq.android.fangtai.widgets.SlidingView;
import com.fq.fangtai.entity.Advertise;
import com.fq.fangtai.entity.City;
import com.fq.fangtai.entity.ExperienceStore;
import com.fq.fangtai.entity.Theme;
import com.fq.fangtai.logic.ExperienceStoreLogic;
import com.fq.fangtai.logic.HomeLogic;
import com.fq.fangtai.logic.LatestThemeLogic;
import com.fq.lib.json.JSONArray;
import com.fq.lib.json.JSONException;
import com.fq.lib.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The constructor's context must be an Activity, because it is cast for runOnUiThread. It must
 * also be a HomeActivity whenever SlidingView reports an open side menu, because taps then reach
 * getSlidingMenu through that cast.
 */
public class HomeCenterView {

	private ImageView mImgMaster, mImgSteam, mImgBeak, mImgHomely;// 课程
	/**
	 * Stays null until the latest-theme callback returns, and the special-image click does nothing
	 * while it is null.
	 */
	private Theme mLTheme;
	private ImageView mImgSpecial;
	private ImageView mImgCourseFirst, mImgCourseSecond; // 热点课程的first和second头像
	private ImageView mImgActionFirst, mImgActionSecond; // 活动的fisrt和second头像
	private TextView mCourseFirstName, mCourseFirstTitle; // 热点课程的first
	private ImageView mImgHotItem; // 热点商品
	/**
	 * Set by the experience-store callback; only its id is carried further, through mExperienceId.
	 */
	private ExperienceStore mStore;
	private TextView mCourseSecondName, mCourseSecondTitle; // 热点课程的second
	private TextView mActionFirstName, mActionFirstTitle; // 活动的first
	private FrameLayout mHotShopItem;
	private TextView mActionSecondName, mActionSecondTitle; // 活动second
	private TextView mHotItemName, mHotItemPrice;
	private LinearLayout mCourseFirst, mCourseSecond, mActionFirst,
			mActionSecond; // 热点课程点击目标之基础课程首位目标,mActionFirst活动
	private LinearLayout mCourseMoreCity, mActionMoreCity, mExperMoreCity,
			mShopMore; // 更换城市
	private TextView mTextCourseAddr, mTextActionAddr, mTextExperAddr; // 修改所在城市；
	private ImageView mImgStore; // 体验店的图片
	private ImageView mImgUrl; // 访台网址
	private LinearLayout mLayout;
	// 当前轮播页
	private int currentItem = 0;
	private FrameLayout mExperieceLayout;
	private LinearLayout mLayoutCenter;
	protected Context mContext;
	private List<ImageView> imageViews; // 滑动的图片集合
	private RelativeLayout mView;
	/**
	 * Replaced by reference in requestHotCook. Its indices match the banner pages and the dots, so
	 * a tap on page n opens the target of entry n.
	 */
	private ArrayList<Advertise> mPhotoList = new ArrayList<Advertise>();
	private List<ImageView> mImageList = new ArrayList<ImageView>();
	/**
	 * Only one is kept. requestHotCook shuts down any previous executor before it makes a new one,
	 * so a reload does not leave two timers turning the banner.
	 */
	private ScheduledExecutorService scheduledExecutorService;
	private TextView mCityName, mExperDes; // 体验店的城市和名字
	/**
	 * These stay 0 until their callbacks arrive, so a tap that comes earlier sends id 0.
	 */
	private int mFirstCourseId, mSecondCourseId, mFirstActionId,
			mSecondActionId, mShopId, mExperienceId; // 热点商品课程首位的selfID,跳转到相应的页面
	private String mFirstCourseUrl, mSecondCourseUrl; // 课程的url

	// 定义Handler
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			// setCurrentItem fires onPageSelected, so the dots follow automatic scrolling as well
			// as swipes.
			mViewPager.setCurrentItem(currentItem);
		};
	};
	private GalleryViewPager mViewPager;

	/**
	 * These are static, so every instance shares them, and so does any class that can reach these
	 * public fields. mClassCity names the city for the course and experience-store requests.
	 * mActivityCity is the activity city shown in its label. mLocaledCity is only read here, as
	 * extras on detail taps.
	 */
	public static City mClassCity = new City();
	public static City mActivityCity = new City();
	public static City mLocaledCity = new City();

	/**
	 * initWidgets must run before initListener, because the listener wiring dereferences the
	 * fields that initWidgets fills.
	 */
	public HomeCenterView(Context context) {
		this.mContext = context;

		mView = (RelativeLayout) LayoutInflater.from(context).inflate(
				R.layout.menu_home_content, null);
		initWidgets();
		initListener();
	}

	/**
	 * Returns the same inflated view on every call; the caller attaches it to a window.
	 */
	public View getView() {
		return mView;
	}

	/**
	 * Lets the owner take over, or later shut down, the banner timer. The next requestHotCook
	 * still shuts this executor down and replaces it.
	 */
	public void setScheduledExecutorService(
			ScheduledExecutorService scheduledExecutorService) {
		this.scheduledExecutorService = scheduledExecutorService;
	}

	public ScheduledExecutorService getScheduledExecutorService() {
		return scheduledExecutorService;
	}

	/**
	 * Each lookup runs once against the inflated layout. A widget missing from menu_home_content
	 * stays null, and the listener wiring or a later callback then fails on it.
	 */
	private void initWidgets() {
		// 菜谱List
		mImgMaster = (ImageView) mView.findViewById(R.id.img_home_course_master);
		mImgSteam = (ImageView) mView.findViewById(R.id.img_home_course_steam);
		mImgBeak = (ImageView) mView.findViewById(R.id.img_home_course_beak);
		mImgHomely = (ImageView) mView.findViewById(R.id.img_home_course_homely);
		mCourseMoreCity = (LinearLayout) mView
				.findViewById(R.id.ll_hot_course_more_city);
		mActionMoreCity = (LinearLayout) mView
				.findViewById(R.id.ll_hot_action_more_city);
		mExperMoreCity = (LinearLayout) mView
				.findViewById(R.id.ll_exper_shop_more_city);
		mShopMore = (LinearLayout) mView.findViewById(R.id.ll_sell_shop_more);

		mCourseFirst = (LinearLayout) mView
				.findViewById(R.id.ll_hot_courst_first);
		mCourseSecond = (LinearLayout) mView
				.findViewById(R.id.ll_hot_courst_second);
		mActionFirst = (LinearLayout) mView.findViewById(R.id.ll_hot_action_first);
		mActionSecond = (LinearLayout) mView
				.findViewById(R.id.ll_hot_action_second);
		mHotShopItem = (FrameLayout) mView.findViewById(R.id.fl_hot_shop_item);
		// 最新主题
		mImgSpecial = (ImageView) mView
				.findViewById(R.id.img_home_course_special);

		// 显示活动和课程的城市
		mTextCourseAddr = (TextView) mView
				.findViewById(R.id.iv_hot_course_location_name);
		mTextActionAddr = (TextView) mView
				.findViewById(R.id.iv_hot_action_location_name);
		mTextExperAddr = (TextView) mView
				.findViewById(R.id.iv_hot_activity_location_name);

		mImgCourseFirst = (ImageView) mView
				.findViewById(R.id.img_hot_courst_first);
		mCourseFirstTitle = (TextView) mView
				.findViewById(R.id.tv_hot_courst_first_title);
		mCourseFirstName = (TextView) mView
				.findViewById(R.id.tv_hot_courst_first_name);
		mImgCourseSecond = (ImageView) mView
				.findViewById(R.id.img_hot_courst_second);
		mCourseSecondTitle = (TextView) mView
				.findViewById(R.id.tv_hot_courst_second_title);
		mCourseSecondName = (TextView) mView
				.findViewById(R.id.tv_hot_courst_second_name);

		mImgActionFirst = (ImageView) mView
				.findViewById(R.id.img_hot_action_first);
		mActionFirstTitle = (TextView) mView
				.findViewById(R.id.tv_hot_action_first_title);
		mActionFirstName = (TextView) mView
				.findViewById(R.id.tv_hot_action_first_name);

		mImgActionSecond = (ImageView) mView
				.findViewById(R.id.img_hot_action_second);
		mActionSecondTitle = (TextView) mView
				.findViewById(R.id.tv_hot_action_second_title);
		mActionSecondName = (TextView) mView
				.findViewById(R.id.tv_hot_action_second_name);

		mImgHotItem = (ImageView) mView.findViewById(R.id.img_hot_shop_item);
		mHotItemName = (TextView) mView.findViewById(R.id.tv_hot_shop_item_name);
		mHotItemPrice = (TextView) mView
				.findViewById(R.id.tv_hot_shop_item_price);
		mImgStore = (ImageView) mView
				.findViewById(R.id.img_home_hot_experience_store);
		mExperieceLayout = (FrameLayout) mView
				.findViewById(R.id.exprience_layout);

		mImgUrl = (ImageView) mView.findViewById(R.id.img_home_center_fangtai_url);
		mLayoutCenter = (LinearLayout) mView.findViewById(R.id.ll_center_menu);

		mCityName = (TextView) mView.findViewById(R.id.ex_city_name);
		mExperDes = (TextView) mView.findViewById(R.id.ex_des);

	}

	/**
	 * Every clickable widget shares itemClick, which branches on the view id. A new tappable
	 * widget needs both a line here and a case there.
	 */
	private void initListener() {
		mImgMaster.setOnClickListener(itemClick);
		mImgSteam.setOnClickListener(itemClick);
		mImgBeak.setOnClickListener(itemClick);
		mImgHomely.setOnClickListener(itemClick);
		mCourseMoreCity.setOnClickListener(itemClick);
		mActionMoreCity.setOnClickListener(itemClick);
		mExperMoreCity.setOnClickListener(itemClick);
		mShopMore.setOnClickListener(itemClick);
		mCourseFirst.setOnClickListener(itemClick);
		mCourseSecond.setOnClickListener(itemClick);
		mActionFirst.setOnClickListener(itemClick);
		mActionSecond.setOnClickListener(itemClick);
		mHotShopItem.setOnClickListener(itemClick);
		mImgSpecial.setOnClickListener(itemClick);
		mExperieceLayout.setOnClickListener(itemClick);
		mImgUrl.setOnClickListener(itemClick);
		mLayoutCenter.setOnClickListener(itemClick);
	}

	// homeCenterViewItem中需要网络取数据的景象
	public void getAllDataFromServer() {
		// 最新精品主题
		getLastThemeFromServer();
	}

	/**
	 * 获取最新主题
	 */
	private void getLastThemeFromServer() {
		// Only onLatestThemeReturn acts. Every error callback is empty, so on failure the special
		// image keeps its layout image and mLTheme stays null.
		new LatestThemeLogic(new LatestThemeLogic.LatestThemeLogicInterface() {
			@Override
			public void onError(int errCode, String errorMsg) {
			}

			@Override
			public void onLatestThemeReturn(Theme mLastTheme) {
				// The theme is stored before the UI post, so the click handler can use it as soon
				// as it is set.
				mLTheme = mLastTheme;
				((Activity) mContext).runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The runnable reads the field, not the parameter. If a later return lands
						// before it runs, it shows the newer theme's photo.
						ImageManager.getInstance().displayImage(mImgSpecial,
								mLTheme.getPhotoUrl(), R.drawable.default3);
					}
				});
			}

			@Override
			public void onLatestThemeError(int errCode, String errorMsg) {
			}

			@Override
			public void onAllThemeReturn(Theme mLastTheme,
					ArrayList<Theme> list) {
			}

			@Override
			public void onAllThemeError(int errCode, String errorMsg) {
			}
		}, 1);
	}

	/**
	 * 获取热点信息
	 */
	public void getHomeInfoLogic() {
		// This logic object serves two requests sent below, requestData and
		// requestCourseAndActivity. Their results arrive through the separate callbacks in this
		// anonymous class.
		HomeLogic logic = new HomeLogic(new HomeLogic.HomeInterface() {

			@Override
			public void onError(int errCode, String errorMsg) {
			}

			@Override
			public void requestHotShop(final JSONObject jsonObj) {
				try {
					// If "id" cannot be read, the exception is only printed and mShopId keeps its
					// old value. The UI update below still runs.
					mShopId = jsonObj.getInt("id");
				} catch (JSONException e1) {
					e1.printStackTrace();
				}

				((Activity) mContext).runOnUiThread(new Runnable() {
					@Override
					public void run() {
						try {
							ImageManager.getInstance().displayImage(mImgHotItem,
									jsonObj.getString("photo"),
									R.drawable.default1);
							mHotItemName.setText(jsonObj.getString("name")); // 设置热点商品的标题
							// The regex puts a comma at each position that follows a digit and is
							// followed by whole groups of three digits up to the end. "12000"
							// becomes "12,000" and "1234567" becomes "1,234,567"; "999" is
							// unchanged.
							mHotItemPrice.setText((jsonObj.getString("point"))
									.replaceAll("(?<=\\d)(?=(?:\\d{3})+$)", ","));// 为积分加上千位分隔符
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});

			}

			@Override
			public void requestHotCourseError(int response, String msg) {
			}

			@Override
			public void requestHotCourse(final JSONArray jsonArray) {
				try {
					// Only the first two entries fill the two course slots. A JSONException
					// anywhere in this try skips everything after it, including the city check and
					// the UI post.
					final JSONObject json1 = jsonArray.getJSONObject(0);
					final JSONObject json2 = jsonArray.getJSONObject(1);
					mFirstCourseId = json1.getInt("id");
					mSecondCourseId = json2.getInt("id");
					mFirstCourseUrl = json1.getString("photo");
					mSecondCourseUrl = json2.getString("photo");
					
					// Keeps the chosen course city if any entry lists it. Example: mClassCity is
					// "A" and both entries say "B", so no match is found and mClassCity becomes
					// "B" with the first entry's cityId. The city label itself is refreshed in
					// requestHotAction.
					boolean found = false;
					for (int i = 0; i < jsonArray.length(); i++) {
						if (jsonArray.optJSONObject(i).optString("city")
								.equals(mClassCity.getName())) {
							found = true;
							break;
						}
					}
					if (!found) {
						mClassCity.setName(json1.optString("city"));
						mClassCity.setId((json1.optInt("cityId")));
					}

					((Activity) mContext).runOnUiThread(new Runnable() {
						@Override
						public void run() {
							ImageManager imgManager = ImageManager.getInstance();
							try {
								imgManager.displayImage(mImgCourseFirst,
										mFirstCourseUrl, R.drawable.default1);
								imgManager.displayImage(mImgCourseSecond,
										mSecondCourseUrl, R.drawable.default1);
								mCourseFirstTitle.setText(json1.getString("name"));
								mCourseFirstName.setText(json1.getString("title"));
								mCourseSecondTitle.setText(json2
										.getString("name"));
								mCourseSecondName.setText(json2
										.getString("title"));
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					});

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void requestHotCook(ArrayList<Advertise> mList) {
				// clear() empties the list object the field held until now, and the field then
				// points at the callback's list.
				mPhotoList.clear();
				mPhotoList = mList;

				// Shutting down the old executor stops its periodic ScrollTask before the new
				// timer starts. The first tick comes after 1 second, then one every 5 seconds.
				if (scheduledExecutorService != null) {
					scheduledExecutorService.shutdown();
				}
				scheduledExecutorService = Executors
						.newSingleThreadScheduledExecutor();
				// Scheduling starts before the UI runnable below has built imageViews and
				// mViewPager. ScrollTask's guard makes the early ticks return without doing
				// anything.
				scheduledExecutorService.scheduleAtFixedRate(new ScrollTask(), 1,
						5, TimeUnit.SECONDS);
				((Activity) HomeCenterView.this.mContext)
						.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// Builds one image and one dot per advertisement, then gives the
								// pager a new adapter over those images, replacing any earlier
								// one.
								initTopNews(mPhotoList.size(), mPhotoList);
								mViewPager = (GalleryViewPager) mView
										.findViewById(R.id.vp_menu_home_viewpager);
								mViewPager.setAdapter(new GuidePagerAdapter(imageViews));
								mViewPager.setOnPageChangeListener(new MyPageChangeListener());
								mViewPager
										.setOnSingleTouchListener(new GalleryViewPager.OnSingleTouchListener() {
											@Override
											public void onSingleTouch() {
												// While a side menu is open, a tap goes to the
												// sliding menu instead of opening a banner target.
												if (SlidingView.isShowRight) {
													((HomeActivity) mContext)
															.getSlidingMenu()
															.showRightView();
												} else if (SlidingView.isShowLeft) {
													((HomeActivity) mContext)
															.getSlidingMenu()
															.showLeftView();
												} else {
													// The pager index is also the index into mPhotoList,
													// because initTopNews built the pages in list order.
													int position = mViewPager
															.getCurrentItem();
													String type = mPhotoList
															.get(position).getItemType();
													Intent intent = new Intent();
													// 跳转到在线课程
													if ("recipe".equals(type)) {
														intent.setClass(
																HomeCenterView.this.mContext,
																OLCourseDetailActivity.class);
														intent.putExtra(
																"courseId",
																mPhotoList
																		.get(position)
																		.getItemId());
														mContext.startActivity(intent);
													}
													// 跳转到离线课程
													else if ("course".equals(type)) {
														intent.setClass(
																HomeCenterView.this.mContext,
																OFFCourseDetailActivity.class);
														intent.putExtra(
																"courseId",
																mPhotoList
																		.get(position)
																		.getItemId());

														intent.putExtra(
																"courseUrl",
																mPhotoList
																		.get(position)
																		.getPhotoUrl());

														mContext.startActivity(intent);
													}
													// 跳转到线下活动
													else if ("activity".equals(type)) {
														intent.setClass(
																HomeCenterView.this.mContext,
																OFFActionDetailActivity.class);
														intent.putExtra(
																"actionId",
																mPhotoList
																		.get(position)
																		.getItemId());
														mContext.startActivity(intent);
													}
													// 跳转到 厨具品牌
													else if ("gift".equals(type)) {
														intent.setClass(
																HomeCenterView.this.mContext,
																ShopItemDescribeActivity.class);
														intent.putExtra(
																"itemId",
																mPhotoList
																		.get(position)
																		.getItemId());
														mContext.startActivity(intent);
													}
													// 跳转到主题
													else if ("theme".equals(type)) {
														intent.setClass(
																HomeCenterView.this.mContext,
																NewestThemeActivity.class);
														intent.putExtra(
																"ThemeId",
																mPhotoList.get(
																		position)
																		.getItemId());
														mContext.startActivity(intent);
													}

												}
											}
										});
							}
						});
			}

			// Follows the same pattern as requestHotCourse: the first two entries fill the two
			// slots, with the same city fallback. Here, though, the ids are read inside the UI
			// runnable.
			@Override
			public void requestHotAction(JSONArray jsonArray) {
				// Prints the raw response to standard output on every call.
				System.out
						.println("----------------------hot action --------------- "
								+ jsonArray.toString());
				try {
					final JSONObject json1 = jsonArray.getJSONObject(0);
					final JSONObject json2 = jsonArray.getJSONObject(1);
					// If mActivityCity appears in no entry, the first entry's city and cityId
					// replace it.
					boolean found = false;
					for (int i = 0; i < jsonArray.length(); i++) {
						if (jsonArray.optJSONObject(i).optString("city")
								.equals(mActivityCity.getName())) {
							found = true;
							break;
						}
					}
					if (!found) {
						mActivityCity.setName(json1.optString("city"));
						mActivityCity.setId(json1.optInt("cityId"));
					}

					((Activity) mContext).runOnUiThread(new Runnable() {
						@Override
						public void run() {
							ImageManager imgManager = ImageManager.getInstance();
							try {
								// Unlike the course ids, these are assigned on the UI thread. A
								// JSONException here also skips every label update after it in
								// this block.
								mFirstActionId = json1.getInt("id");
								mSecondActionId = json2.getInt("id");
								imgManager.displayImage(mImgActionFirst,
										json1.getString("photo"),
										R.drawable.default1);
								imgManager.displayImage(mImgActionSecond,
										json2.getString("photo"),
										R.drawable.default1);

								mActionFirstTitle.setText(json1.getString("name"));
								mActionFirstName
										.setText(json1.getString("title"));
								mActionSecondTitle.setText(json2.getString("name"));
								mActionSecondName
										.setText(json2.getString("title"));

								// The activity label shows the activity city; the course and
								// experience-store labels show the course city.
								mTextCourseAddr.setText(mClassCity.getName());
								mTextActionAddr.setText(mActivityCity.getName());
								mTextExperAddr.setText(mClassCity.getName());
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					});
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void HomeActionError(int response, String msg) {
			}
		});
		// Both requests go out from one call. The course-and-activity request takes the course
		// city name as it stands now; a callback that changes mClassCity only affects later calls.
		logic.requestData();
		String mCityName = mClassCity.getName();
		logic.requestCourseAndActivity(mCityName);
	}

	/**
	 * 获取热点体验店信息
	 */
	public void getExperStoreInfo() {

		// The request uses mClassCity's name at call time, so its result follows whatever course
		// city is set when this method runs.
		new ExperienceStoreLogic(new ExperienceStoreLogic.ExperienceStoreLogicInterface() {

			@Override
			public void onError(int errCode, String errorMsg) {
			}

			@Override
			public void onExperienceStoreTopReturn(final ExperienceStore mStore) {
				// The parameter shadows the field; the runnable below uses the parameter.
				HomeCenterView.this.mStore = mStore;
				((Activity) mContext).runOnUiThread(new Runnable() {
					@Override
					public void run() {
						ImageManager.getInstance().displayImage(mImgStore,
								mStore.getPhotoUrl(), R.drawable.default1);

						// Assigned on the UI thread. Until then, the store-layout tap hands
						// ExperienceDetailActivity id 0.
						mExperienceId = mStore.getId();
						mCityName.setText(mStore.getCity()); // 设置城市
						mExperDes.setText(mStore.getName()); // 设置体验店名字
					}
				});

			}

			@Override
			public void onExperienceStoreTopError(int errCode, String errorMsg) {
			}

			@Override
			public void onExperienceStoreAllReturn(
					ArrayList<ExperienceStore> list) {
			}

			@Override
			public void onExperienceStoreAllError(int errCode, String errorMsg) {
			}

		}, mClassCity.getName(), 1);
	}

	/**
	 * 初始化TopImgs图标
	 * 
	 * @param size
	 * @param photoList
	 */

	public void initTopNews(int size, ArrayList<Advertise> photoList) {
		// size must not exceed photoList's size, because each index up to size is read. Each call
		// makes a new image list instead of appending to the old one.
		imageViews = new ArrayList<ImageView>();

		com.fq.android.fangtai.widgets.ImageView imageView;
		for (int i = 0; i < size; i++) {
			imageView = new com.fq.android.fangtai.widgets.ImageView(mContext);
			imageView.setRation(0.734375F);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			ImageManager.getInstance().displayImage(imageView, photoList.get(i).getPhotoUrl(), R.drawable.default1);
			imageViews.add(imageView);
		}
		dots = new ArrayList<View>();
		mLayout = (LinearLayout) mView.findViewById(R.id.ll_point_group);
		// Removes the old dots, so a repeated banner load does not stack a second row.
		mLayout.removeAllViews();

		// There is one dot per page. Only dot 0 starts focused, which matches the page the new
		// listener assumes as its starting point.
		for (int i = 0; i < size; i++) {
			View mTmpView = LayoutInflater.from(mContext).inflate(R.layout.view,
					null);
			mLayout.addView(mTmpView);
			dots.add(mTmpView);
			dots.get(i).findViewById(R.id.v)
					.setBackgroundResource(i == 0 ? R.drawable.dot_focused : R.drawable.dot_normal);
		}
		// Resetting to 0 keeps ScrollTask and the dot highlight in step with the fresh pager,
		// which starts on page 0.
		currentItem = 0;
	}

	/**
	 * 当ViewPager中页面的状态发生改变时调用
	 * 
	 */
	private class MyPageChangeListener implements ViewPager.OnPageChangeListener {

		/**
		 * Index of the highlighted dot. A new listener is made for every banner load, so it starts
		 * at 0, matching initTopNews.
		 */
		private int oldPosition = 0;

		/**
		 * Example: moving from page 2 to page 0 when the timer wraps turns dot 2 to normal, dot 0
		 * to focused, and sets oldPosition to 0.
		 */
		public void onPageSelected(int position) {
			currentItem = position;
			// 把原来的点变成灰色，新的变成深色
			dots.get(oldPosition).findViewById(R.id.v)
					.setBackgroundResource(R.drawable.dot_normal);
			dots.get(position).findViewById(R.id.v)
					.setBackgroundResource(R.drawable.dot_focused);
			oldPosition = position;
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}
	}

	public View.OnClickListener itemClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// An open side menu takes every tap first, so no page opens while SlidingView reports
			// isShowRight or isShowLeft.
			if (SlidingView.isShowRight) {
				((HomeActivity) mContext).getSlidingMenu().showRightView(); // 显示右边栏
			} else if (SlidingView.isShowLeft) {
				((HomeActivity) mContext).getSlidingMenu().showLeftView(); // 显示左边栏
			} else {
				switch (v.getId()) {
				case R.id.img_home_course_master: // 大厨
					// The four course buttons differ only in the style extra, 1 to 4, passed to
					// the same list screen.
					Intent intent = new Intent(mContext, OLCourseListActivity.class);
					intent.putExtra("style", 1);
					mContext.startActivity(intent);
					break;
				case R.id.img_home_course_steam: // 蒸
					Intent intent1 = new Intent(mContext, OLCourseListActivity.class);
					intent1.putExtra("style", 2);
					mContext.startActivity(intent1);
					break;
				case R.id.img_home_course_beak: // 烘焙
					Intent intent2 = new Intent(mContext, OLCourseListActivity.class);
					intent2.putExtra("style", 3);
					mContext.startActivity(intent2);
					break;
				case R.id.img_home_course_homely: // 家常
					Intent intent3 = new Intent(mContext, OLCourseListActivity.class);
					intent3.putExtra("style", 4);
					mContext.startActivity(intent3);
					break;
				case R.id.img_home_course_special:
					// 最新主题
					if (mLTheme == null) {
						break;
					}
					Intent mIntent = new Intent();
					mIntent.putExtra("ThemeId", mLTheme.getId());
					mIntent.setClass(mContext, NewestThemeActivity.class);
					mContext.startActivity(mIntent);
					break;
				case R.id.ll_hot_course_more_city:
					// 更换定位课程的城市
					CitySelectAcitivity.pushStyle = 1;
					Intent mIntent1 = new Intent();
					mIntent1.setClass(mContext, CitySelectAcitivity.class);
					mIntent1.putExtra("currentCity", mClassCity);
					mContext.startActivity(mIntent1);
					break;
				case R.id.ll_hot_courst_first: // 第一个课程课程,跳转到线下课程
					// This reuses the intent variable declared in the first case. A switch block
					// is one scope, so the variable is assigned here, not declared again.
					intent = new Intent(mContext, OFFCourseDetailActivity.class);
					intent.putExtra("courseId",
							mFirstCourseId);
					intent.putExtra("courseUrl",
							mFirstCourseUrl);
					// The city extras come from mLocaledCity, not from mClassCity, the city whose
					// courses are listed.
					intent.putExtra("cityId",
							mLocaledCity.getId());
					intent.putExtra("cityName",
							mLocaledCity.getName());
					mContext.startActivity(intent);
					break;
				case R.id.ll_hot_courst_second: // 第二个课程课程,跳转到线下课程
					intent = new Intent(mContext, OFFCourseDetailActivity.class);
					intent.putExtra("courseId",
							mSecondCourseId);
					intent.putExtra("courseUrl",
							mSecondCourseUrl);
					intent.putExtra("cityId",
							mLocaledCity.getId());
					intent.putExtra("cityName",
							mLocaledCity.getName());
					mContext.startActivity(intent);
					break;
				case R.id.ll_hot_action_more_city:
					// 更换定位活动的城市
					CitySelectAcitivity.pushStyle = 2;
					Intent mIntent2 = new Intent();
					mIntent2.setClass(mContext, CitySelectAcitivity.class);
					mIntent2.putExtra("currentCity", mActivityCity);
					mContext.startActivity(mIntent2);
					break;
				case R.id.ll_hot_action_first: // 第一个活动 跳转到OFFAction
					intent = new Intent(mContext, OFFActionDetailActivity.class);
					intent.putExtra("actionId",
							mFirstActionId);
					intent.putExtra("cityId",
							mLocaledCity.getId());
					intent.putExtra("cityName",
							mLocaledCity.getName());
					mContext.startActivity(intent);
					break;
				case R.id.ll_hot_action_second: // 第二个活动 跳转到OFFAction
					intent = new Intent(mContext, OFFActionDetailActivity.class);
					intent.putExtra("actionId",
							mSecondActionId);
					intent.putExtra("cityId",
							mLocaledCity.getId());
					intent.putExtra("cityName",
							mLocaledCity.getName());
					mContext.startActivity(intent);
					break;

				case R.id.ll_exper_shop_more_city: // 跳转到体验店的所有名单表
					mContext.startActivity(new Intent(mContext,
							MoreExperience.class));
					break;
				case R.id.exprience_layout: // 进入到体验店的详细界面
					// The store id goes through a static field on the target class, not through an
					// intent extra, so it must be set before startActivity.
					ExperienceDetailActivity.mId = mExperienceId;
					mContext.startActivity(new Intent(mContext,
							ExperienceDetailActivity.class));
					break;
				case R.id.ll_sell_shop_more: // 更多商品
					mContext.startActivity(new Intent(mContext, ShopActivity.class));
					break;
				case R.id.fl_hot_shop_item: // 跳转到热点商品的详情界面,id用下级
					intent = new Intent(mContext, ShopItemDescribeActivity.class);
					intent.putExtra("itemId",
							mShopId);
					mContext.startActivity(intent);
					break;
				case R.id.img_home_center_fangtai_url: // 访问官网
					// Opens the site URL from the string resource with ACTION_VIEW, leaving the
					// choice of app to the system.
					Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(mContext
							.getResources().getString(R.string.fangtai_url)));
					mContext.startActivity(in);
					break;
				default:
					break;
				}
			}
		}
	};

	/**
	 * Runs on the scheduler thread. It returns until requestHotCook's UI runnable has set
	 * mViewPager and built a non-empty image list.
	 */
	public class ScrollTask implements Runnable {
		public void run() {
			if (mViewPager == null || imageViews == null || imageViews.isEmpty()) {
				return;
			}
			synchronized (mViewPager) {
				// Wraps around at the end. With 3 images, currentItem goes 0, 1, 2 and then back
				// to 0.
				currentItem = (currentItem + 1) % imageViews.size();
				// The message carries no data; the handler reads currentItem when it runs on the
				// handler's thread.
				handler.obtainMessage().sendToTarget(); // 通过Handler切换图片
			}
		}

	}

	/**
	 * One dot per banner page, indexed like the pager. initTopNews rebuilds the list, and
	 * MyPageChangeListener reads it.
	 */
	private List<View> dots; // 图片标题正文的那些点
}
