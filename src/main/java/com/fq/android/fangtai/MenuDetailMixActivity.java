/*
 * Shows one recipe's detail page, starting from the HotCourseDetail passed in the intent extra
 * "SIMPLE_RECIPE_INFO". init binds the views and image options, then posts a short-delayed detail
 * request through DetailMenuLogic and starts a thread that downloads the recipe photo to local
 * storage for sharing. The logic-class callbacks never touch views. They wrap each outcome in a
 * Message whose what code (5–12, or INIT_SDK for sharing) mHandler turns into UI updates. Praise,
 * collect and share taps go through the same handler, and the title bar fades in as the page
 * scrolls.
 */
package com.fq.android.fangtai;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.fq.android.fangtai.adapter.MaterialMainAdapter;
import com.fq.android.fangtai.adapter.MenuStepAdapter;
import com.fq.android.fangtai.adapter.ToolAdapter;
import com.fq.android.fangtai.utils.FileUtils;
import com.fq.android.fangtai.utils.PrefsUtil;
import com.fq.android.fangtai.utils.ToastUtils;
import com.fq.android.fangtai.widgets.MyListView;
import com.fq.android.fangtai.widgets.RoundImageView;
import com.fq.android.fangtai.widgets.StretchScrollView;
import com.fq.fangtai.entity.HotCourseDetail;
import com.fq.fangtai.entity.MenuInfo;
import com.fq.fangtai.entity.User;
import com.fq.fangtai.logic.CollectRecipeLogic;
import com.fq.fangtai.logic.DetailMenuLogic;
import com.fq.fangtai.logic.PraiseRecipeLogic;
import com.fq.lib.json.JSONObject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class MenuDetailMixActivity extends BaseFragmentActivity{

	private ImageView mBackBtn;
	private ImageView mShareBtn;
	
	//标题
	private RelativeLayout mTitleHeadLayout;
	private ImageView mTitleBack;
	private ImageView mTitleShare;
	private TextView mTitlePraise;
	private TextView mTitleCollect;


    
	/**
	 * Set in init from the intent's HotCourseDetail and sent with every detail, praise and collect
	 * request.
	 */
	private int recipeId;												//食谱ID
    /**
     * Read from the User singleton in init and again in each onResume, so an id that changes while
     * another screen is open is used for later requests.
     */
    private int cilentId;												//客户端ID
    /**
     * Copied from the loaded detail in message 6; 0 means not yet praised, 1 means praised, and
     * any other value leaves the praise views untouched.
     */
    private int isPraise;												//点赞
    private int isCollect;												//收藏
    
    /**
     * Built once in init as the detail's share URL plus "&clientid=" and the id, e.g. "…?id=3"
     * with client 42 gives "…?id=3&clientid=42". It is not rebuilt in onResume.
     */
    private String mShareUrl;
	/**
	 * Stays null until message 6 arrives; the title praise and collect taps and showShare all
	 * check it before using it.
	 */
	private MenuInfo mDetailMenuInfo;									//详情

	//头部
	private StretchScrollView  mScrollView;								//变长滚动框
	private com.fq.android.fangtai.widgets.ImageView mMenuImg;			//食谱照片
	private TextView mMenuType;											//食谱类型
	private TextView mMenuTitle;										//食谱标题
	private TextView mMenuDes;											//食谱描述
	private TextView mMenuDiff;											//难易程度
	private TextView mMenuTime;											//用时
	private TextView mMenuWeight;										//服务人数
	
	//材料、工具，做法
	private LinearLayout mMainLayout;									//材料显/隐
	private RelativeLayout mMasterLayout;								//大师
	private LinearLayout mToolLayout;									//工具显/隐
	private LinearLayout mStepLayout;									//做法显/隐
	
	
	//大师
	private RoundImageView mMasterImg;									//头像
	private TextView mMasterName;										//名字
	private TextView mMasterDes;										//身份
	private RatingBar mRatBar;											//评分
	private TextView mMasterComm;										//评分个数
	
	//适配器
	private ToolAdapter mToolAdapter;
	private MaterialMainAdapter mMainAdapter;
	private MenuStepAdapter mStepAdapter;
	
	
	//材料、工具，做法。列表
	private MyListView mMainList;										//材料列表
	private MyListView mToolList;										//工具
	private MyListView mStepList;										//做法
	//背景
	private com.fq.android.fangtai.widgets.ImageView mMenuBgImg;				//背景图片
	private ImageView mMenuBgLikeImg;									//背景点赞
	private ImageView mMenuBgCollImg;									//背景收藏


    private FileUtils fileUtils = null;
    /**
     * Used with getFilePath when the share reads the local image; saveImg writes under the same
     * dir, but with the name given without the leading slash.
     */
    private static final String FILE_NAME = "/pic_menu_detail_mix.jpg";
    private String dir = "fangtai";
    /**
     * Only initImagePath assigns this, setting it to the cache copy's path or to null if anything
     * there throws.
     */
    private String testImage;
    private HotCourseDetail mHotCourseDetail;

    /**
     * Refreshed from the "islogin" preference (default false) on each resume; the share button
     * checks it.
     */
    private boolean islogin = false;                                //是否登陆
    /**
     * Handler code for starting a share, kept apart from the 5–12 codes used for network results.
     */
    private static final int INIT_SDK = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_detail_mix);
		init();
		initListener();
	}
	
    @Override
    public void onResume() {
        super.onResume();
        // The Umeng analytics session is paired with the onPause call below.
        MobclickAgent.onResume(this);
        islogin=PrefsUtil.getBooleanPreference(this, "islogin", false);
        cilentId = User.getInstance().getId();
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    
    
    /**
     * options is for the recipe photos and options2 for the master's avatar. Both turn off memory
     * and disk caching and decode to RGB_565, so each display downloads again.
     */
    private DisplayImageOptions options;
    private DisplayImageOptions options2;
	@Override
	protected void init() {
		//菜品的图片
				options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.img_defaul_175_242) //设置图片在下载期间显示的图片
				.showImageForEmptyUri(R.drawable.img_defaul_175_242)//设置图片Uri为空或是错误的时候显示的图片
				.showImageOnFail(R.drawable.img_defaul_175_242)  //设置图片加载/解码过程中错误时候显示的图片
				.cacheInMemory(false)//设置下载的图片是否缓存在内存中
				.cacheOnDisk(false)//设置下载的图片是否缓存在SD卡中
				.considerExifParams(true)//是否考虑JPEG图像EXIF参数（旋转，翻转）
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)//设置图片以如何的编码方式显示
				.bitmapConfig(Bitmap.Config.RGB_565)//设置图片的解码类型
				.build();//构建完成
				//大师头像的图片
				options2=new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.img_defaultavatar) //设置图片在下载期间显示的图片
				.showImageForEmptyUri(R.drawable.img_defaultavatar)//设置图片Uri为空或是错误的时候显示的图片
				.showImageOnFail(R.drawable.img_defaultavatar)  //设置图片加载/解码过程中错误时候显示的图片
				.cacheInMemory(false)//设置下载的图片是否缓存在内存中
				.cacheOnDisk(false)//设置下载的图片是否缓存在SD卡中
				.considerExifParams(true)//是否考虑JPEG图像EXIF参数（旋转，翻转）
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)//设置图片以如何的编码方式显示
				.bitmapConfig(Bitmap.Config.RGB_565)//设置图片的解码类型
				.build();//构建完成
				
		// The starting intent must carry this extra, because the lines below read the share URL
		// and id from it with no null check.
		mHotCourseDetail=(HotCourseDetail) getIntent().getSerializableExtra("SIMPLE_RECIPE_INFO");
	    cilentId = User.getInstance().getId();
	    mShareUrl = mHotCourseDetail.getShareUrl()+"&clientid="+cilentId;
	    
		//标题
		mTitleHeadLayout = (RelativeLayout) findViewById(R.id.rl_menu_detail_mix_title_layout);
		// The title bar starts fully transparent over the photo, and the scroll listener in
		// initListener raises its alpha.
		mTitleHeadLayout.getBackground().setAlpha(0);
		mTitleBack = (ImageView) findViewById(R.id.img_menu_detail_mix_title_back);
		mTitleShare = (ImageView) findViewById(R.id.img_menu_detail_mix_title_share);
		mTitlePraise = (TextView) findViewById(R.id.tv_menu_detail_mix_title_praise);
		mTitleCollect = (TextView) findViewById(R.id.tv_menu_detail_mix_title_collect);

		//存储
		fileUtils = new FileUtils();
		
		//适配器
		mToolAdapter = new ToolAdapter(this);
		mMainAdapter = new MaterialMainAdapter(this);
		mStepAdapter = new MenuStepAdapter(this);
		
        //头部
        mScrollView=(StretchScrollView) findViewById(R.id.scrollview_menu_detail_mix);
        mScrollView.smoothScrollTo(0, 20);
        mMenuImg=(com.fq.android.fangtai.widgets.ImageView) findViewById(R.id.img_menu_detail_mix_photo);
        mMenuType=(TextView) findViewById(R.id.tv_menu_detail_mix_recipe_type);
        mMenuTitle=(TextView) findViewById(R.id.tv_menu_detail_mix_recipe_name);
        mMenuDes = (TextView)findViewById(R.id.tv_menu_detail_mix_recipe_descr);
        mMenuDiff = (TextView)findViewById(R.id.tv_menu_detail_mix_diff);
        mMenuTime=(TextView) findViewById(R.id.tv_menu_detail_mix_time);
        mMenuWeight=(TextView) findViewById(R.id.tv_menu_detail_mix_weight);
        
        //材料、主材料，工具，做法
        mMainLayout = (LinearLayout) findViewById(R.id.ll_menu_detail_mix_main);
        mMasterLayout = (RelativeLayout) findViewById(R.id.rl_menu_detail_mix_master);
        mToolLayout = (LinearLayout) findViewById(R.id.ll_menu_detail_mix_tool);
        mStepLayout = (LinearLayout) findViewById(R.id.ll_menu_detail_mix_step);
        
        //大师
        mMasterImg = (RoundImageView) findViewById(R.id.rimg_menu_detail_mix_master_head);
        mMasterName = (TextView) findViewById(R.id.tv_menu_detail_mix_master_name);
        mMasterDes = (TextView) findViewById(R.id.tv_menu_detail_mix_master_descr);
        mRatBar = (RatingBar) findViewById(R.id.rb_menu_detail_mix_master_comment);
        mMasterComm = (TextView) findViewById(R.id.tv_menu_detail_mix_master_comment);
        
        //材料、工具，做法列表
        mMainList = (MyListView) findViewById(R.id.lv_menu_detail_mix_main);
        mToolList = (MyListView) findViewById(R.id.lv_menu_detail_mix_tool);
        mStepList = (MyListView) findViewById(R.id.lv_menu_detail_mix_step);
        
        //背景
        mMenuBgImg = (com.fq.android.fangtai.widgets.ImageView) findViewById(R.id.img_menu_detail_mix_bg_photo);
        mMenuBgLikeImg = (ImageView) findViewById(R.id.img_menu_detail_mix_bg_praise);
        mMenuBgCollImg = (ImageView) findViewById(R.id.img_menu_detail_mix_bg_collect);
        
        //适配器设置
        mToolList.setAdapter(mToolAdapter);
        mMainList.setAdapter(mMainAdapter);
        mStepList.setAdapter(mStepAdapter);
        
        recipeId = mHotCourseDetail.getId();
      
		// Posting to mHandler, even with a 10 ms delay, means the request starts after onCreate
		// has returned and initListener has already wired the buttons.
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
      	     getMenuDetailInfo(recipeId,cilentId);
			}
		}, 10);
		// The photo download runs on its own thread to keep network I/O off the main thread.
		// Nothing waits for it to finish, so showShare uses the local path whatever state the file
		// is in.
		new Thread() {
			public void run() {
				saveImg(dir, mHotCourseDetail.getPhotoUrl(), "pic_menu_detail_mix.jpg");
			}
		}.start();
			
	}

	@Override
	protected void initListener() {
		//滚动时标题栏渐变
		mScrollView.setOnScrollChangedListener(new StretchScrollView.OnScrollChangedListener() {
			
			@Override
			public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
				
				
				// The fade spans the first 600 px of scroll. At t = 300 the alpha is 300/600 × 255
				// = 127.5, truncated to 127. Past 600 the bar is opaque and the back and share
				// icons switch to their black versions.
				int lHeight = 600;
				if (t <= lHeight) {
					// Dividing as floats keeps the fraction; integer division would give 0 for
					// every t below 600.
					int progress =(int) (new Float(t) / new Float(lHeight) * 255);
					
					mTitleHeadLayout.getBackground().setAlpha(progress);
					mTitleBack.setImageResource(R.drawable.navbar_back_white);
					mTitleShare.setImageResource(R.drawable.navbar_share_white);
				} else {
					 mTitleHeadLayout.getBackground().setAlpha(255);
					 mTitleBack.setImageResource(R.drawable.navbar_back_black);
					 mTitleShare.setImageResource(R.drawable.navbar_share_black);
				}				
			}
		});
		
		mTitleBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finishWithAnimation();				
			}
		});
		
		mTitlePraise.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The title praise acts only after the detail has loaded and only while the server
				// reports not yet praised. The background like icon further down calls
				// getMenuPraise with neither check.
				if(mDetailMenuInfo!=null){
					if (mDetailMenuInfo.getIsAgree() == 0) {//未赞执行
						getMenuPraise(cilentId, recipeId);
					}	
				}
			}
		});
		
		mTitleCollect.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (mDetailMenuInfo!=null) {
					if (mDetailMenuInfo.getIsFavorite() == 0) {//未收藏执行
						getMenuCollect(cilentId, recipeId);
					} 	
				}
			}
		});
		
		mTitleShare.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // Sharing goes through mHandler with INIT_SDK instead of calling showShare
                // directly, so it runs on a later pass of the main loop. A user who is not logged
                // in is sent to LandActivity instead.
                if (islogin)
                {

                    // 分享功能代码入口
                    Message message=Message.obtain();
                    message.what=INIT_SDK;
                    mHandler.sendMessage(message);
                } else
                {
                    startActivity(new Intent(MenuDetailMixActivity.this, LandActivity.class));
                }

            }
        });
		
		mMenuBgLikeImg.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				getMenuPraise(cilentId, recipeId);
			}
		});
		
		mMenuBgCollImg.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Like the background like icon, this calls the request with no null or
				// already-collected check.
				getMenuCollect(cilentId, recipeId);
			}
		});
	}
    /**
     * A Handler created without a Looper binds to the thread that builds the activity, the main
     * thread, so every branch may update views. Codes 5/6 carry the detail error or result, 9/10
     * praise, 11/12 collect, 8 a JSON reply, and INIT_SDK starts the share.
     */
    Handler mHandler = new Handler()
    {
        public void handleMessage(Message msg)
        {
            if (msg.what == INIT_SDK)
            {
                showShare();
            } else if (msg.what == 5)
            {
                // Detail load failed: the error text goes to a ToastUtils and the tools section is
                // hidden. The other sections keep their layout state.
                String errMsg = (String) msg.obj;
                ToastUtils toast = new ToastUtils(MenuDetailMixActivity.this, errMsg);
                mToolLayout.setVisibility(View.GONE);

            } else if (msg.what == 6)
            {
                MenuInfo detailInfo = (MenuInfo) msg.obj;
                // This stores the detail for the click guards and showShare, so those only work
                // after this branch has run.
                mDetailMenuInfo=detailInfo;
                isPraise = mDetailMenuInfo.getIsAgree();// 是否已赞,未赞为0,已赞为，1
                isCollect = mDetailMenuInfo.getIsFavorite();// 是否已收藏,未收藏为0,已收藏为，1
                
                System.out.println("isPraise=="+isPraise+"isCollect"+isCollect);

                if (isPraise == 0)
                {
                    Drawable likedrawable = getResources().getDrawable(R.drawable.ico_like_color_copy);
                    // The count shown is the server's agree total; the 0 and 1 branches differ
                    // only in which icons they choose.
                    mTitlePraise.setText("" + mDetailMenuInfo.getAgree());
                    mTitlePraise.setCompoundDrawablesWithIntrinsicBounds(likedrawable, null, null, null);
                    mMenuBgLikeImg.setImageResource(R.drawable.ico_like_big_white);
                } else if (isPraise == 1)
                {
                	mTitlePraise.setText("" + mDetailMenuInfo.getAgree());
                    Drawable likedrawable = getResources().getDrawable(R.drawable.ico_like_color);
                    mTitlePraise.setCompoundDrawablesWithIntrinsicBounds(likedrawable, null, null, null);
                    mMenuBgLikeImg.setImageResource(R.drawable.ico_like_big_color);
                }

                if (isCollect == 0)
                {
                	mTitleCollect.setText(""+mDetailMenuInfo.getFavorite());
                    Drawable collerawable = getResources().getDrawable(R.drawable.ico_collect_black);
                    mTitleCollect.setCompoundDrawablesWithIntrinsicBounds(collerawable, null, null, null);
                    mMenuBgCollImg.setImageResource(R.drawable.ico_collect_big_white);
                } else if (isCollect == 1)
                {
                	 mTitleCollect.setText(""+mDetailMenuInfo.getFavorite());
                    Drawable likedrawable = getResources().getDrawable(R.drawable.ico_collect_color);
                    mTitleCollect.setCompoundDrawablesWithIntrinsicBounds(likedrawable, null, null, null);
                    mMenuBgCollImg.setImageResource(R.drawable.ico_collect_big_color);
                }

    			//加载照片/title照片(可变)/title照片(固定)
                ImageLoader.getInstance().displayImage(detailInfo.getPhoto(), mMenuImg,options);
                ImageLoader.getInstance().displayImage(detailInfo.getPhoto(), mMenuBgImg,options);
                mMenuTitle.setText(detailInfo.getName());
                mMenuTime.setText(detailInfo.getTime());
                mMenuDes.setText(detailInfo.getBenefit());
    			//大师
                ImageLoader.getInstance().displayImage(detailInfo.getMasterphoto(), mMasterImg, options2);
                // The score count sets how many stars the bar shows, while masterscore is shown as
                // text followed by "个评分".
                mRatBar.setNumStars(detailInfo.getScorenum());
                mMasterName.setText(detailInfo.getMastername());
                mMasterDes.setText(detailInfo.getIdentity());
                mMasterComm.setText(detailInfo.getMasterscore()+"个评分");
    			//工具、原材料
                if (detailInfo.getToolList()==null||detailInfo.getToolList().size()==0) {
					mToolLayout.setVisibility(View.GONE);
					
				}else{
					mToolLayout.setVisibility(View.VISIBLE);
					mToolAdapter.setToolList(detailInfo.getToolList());
				}
                if (detailInfo.getMainMaterials()==null||detailInfo.getMainMaterials().size()==0) {
					mMainLayout.setVisibility(View.GONE);						
				}else{
					mMainLayout.setVisibility(View.VISIBLE);
					mMainAdapter.setMainMaterials(detailInfo.getMainMaterials());
				}	
    			//做法
                mStepAdapter.setPhotoSteps(detailInfo.getPhotoSteps());


            } else if (msg.what == 7)
            {
                String errMsg = (String) msg.obj;
                ToastUtils toast = new ToastUtils(MenuDetailMixActivity.this, errMsg);

            } else if (msg.what == 9)
            {
                String errMsg = (String) msg.obj;
                ToastUtils toast = new ToastUtils(MenuDetailMixActivity.this, errMsg);

            } else if (msg.what == 10)
            {
                // Praise result. On true, the count shown is the loaded agree total plus one, e.g.
                // 12 becomes "13". Because mDetailMenuInfo is not updated, a further successful
                // praise still shows 13. On false the icons turn gray and the count is left as it
                // was.
                Boolean istrue = (Boolean) msg.obj;
                if (istrue)
                {
                    Drawable likedrawable = getResources().getDrawable(R.drawable.ico_like_color);
                    mTitlePraise.setCompoundDrawablesWithIntrinsicBounds(likedrawable, null, null, null);
                    if (mDetailMenuInfo != null) mTitlePraise.setText("" + (mDetailMenuInfo.getAgree()+1));
                    mMenuBgLikeImg.setImageResource(R.drawable.ico_like_big_color);
                } else
                {
                    Drawable likedrawable = getResources().getDrawable(R.drawable.ico_like_gray);
                    mTitlePraise.setCompoundDrawablesWithIntrinsicBounds(likedrawable, null, null, null);    
                    mMenuBgLikeImg.setImageResource(R.drawable.ico_like_big_white);
                }
            } else if (msg.what == 11)
            {
                String errMsg = (String) msg.obj;
                ToastUtils toast = new ToastUtils(MenuDetailMixActivity.this, errMsg);

            } else if (msg.what == 12)
            {
                // Collect result, handled the same way with the favorite total, e.g. 5 collections
                // loaded shows "6" after a successful collect.
                Boolean istrue = (Boolean) msg.obj;
                if (istrue)
                {
                    Drawable likedrawable = getResources().getDrawable(R.drawable.ico_collect_color);
                    mTitleCollect.setCompoundDrawablesWithIntrinsicBounds(likedrawable, null, null, null);
                    if (mDetailMenuInfo != null) mTitleCollect.setText("" + (mDetailMenuInfo.getFavorite()+1));
                    mMenuBgCollImg.setImageResource(R.drawable.ico_collect_big_color);
                } else
                {
                    Drawable likedrawable = getResources().getDrawable(R.drawable.ico_collect_gray);
                    mTitleCollect.setCompoundDrawablesWithIntrinsicBounds(likedrawable, null, null, null);  
                    mMenuBgCollImg.setImageResource(R.drawable.ico_collect_big_white);
                }
            }else if(msg.what == 8){
            	JSONObject jsonObj = (JSONObject) msg.obj;
            	// Any isTrue value other than "0" counts as a failed read and shows a failure
            	// toast; "0" is silent.
            	if(!jsonObj.optString("isTrue").equals("0")) {
                    ToastUtils toast = new ToastUtils(MenuDetailMixActivity.this, "阅读失败！");
            	}
            }
        }
    };	
	
    /**
     * Builds a callback that turns the detail outcome into message 5 or 6. Only the
     * DetailMenuLogic constructor is called, so whatever request it makes starts from there, and
     * the instance is not kept.
     */
    private void getMenuDetailInfo(int recipeid,int clientid){
		//获取食谱详情
		DetailMenuLogic.DetailMenuLogicInterface detailRecipeInterface=new DetailMenuLogic.DetailMenuLogicInterface() {

			@Override
			public void onError(int errCode, String errorMsg) {
				Message message=Message.obtain();
				message.what=5;
				message.arg1=1;
				message.obj=errorMsg;
				mHandler.sendMessage(message);
			}

			@Override
			public void OnDetailMenu(MenuInfo detailMenu) {
				Message message=Message.obtain();
				message.what=6;
				message.obj=detailMenu;
				mHandler.sendMessage(message);
				
			}
		};
		new DetailMenuLogic(detailRecipeInterface, recipeid, clientid);
    }
    
	/**
	 * Sends message 9 on error and 10 with the server's Boolean otherwise. Nothing here prevents
	 * repeated requests, so any guard lives in the callers.
	 */
	private void getMenuPraise(int clientId, int recipeid) {
		PraiseRecipeLogic.PraiseRecipeInterface praiseRecipeInterface = new PraiseRecipeLogic.PraiseRecipeInterface() {

			@Override
			public void onError(int errCode, String errorMsg) {
				Message message = Message.obtain();
				message.what = 9;
				message.arg1 = 1;
				message.obj = errorMsg;
				mHandler.sendMessage(message);
			}

			@Override
			public void onPraiseRecipe(Boolean isTrue) {
				Message message = Message.obtain();
				message.what = 10;
				message.obj = isTrue;
				mHandler.sendMessage(message);
			}
		};
		// Unlike the detail request, this one is started by an explicit praiseRecipe call after
		// construction.
		PraiseRecipeLogic praiseLogic = new PraiseRecipeLogic(praiseRecipeInterface);
		praiseLogic.praiseRecipe(clientId, recipeid);
	}
	
	/**
	 * Mirrors getMenuPraise for collecting: 11 on error, 12 with the Boolean result.
	 */
	private void getMenuCollect(int clientId, int recipeid) {
		CollectRecipeLogic.CollectRecipeInterface collectRecipeInterface = new CollectRecipeLogic.CollectRecipeInterface() {

			@Override
			public void onError(int errCode, String errorMsg) {

				Message message = Message.obtain();
				message.what = 11;
				message.arg1 = 1;
				message.obj = errorMsg;
				mHandler.sendMessage(message);
			}

			@Override
			public void onCollectRecipe(Boolean isTrue) {
				Message message = Message.obtain();
				message.what = 12;
				message.obj = isTrue;
				mHandler.sendMessage(message);

			}
		};
		CollectRecipeLogic colletLogic = new CollectRecipeLogic(collectRecipeInterface);
		colletLogic.collectRecipe(clientId, recipeid);
	}

	/**
	 * This does nothing until mDetailMenuInfo has been set by message 6, since its name and benefit
	 * are read for the share. The SDK is initialised on every share tap rather than once in
	 * onCreate.
	 */
	private void showShare()
    {
        if (mDetailMenuInfo == null) return;
        ShareSDK.initSDK(this);
        // Single sign-on is turned off for authorization, and the title and text come from the
        // loaded detail's name and benefit.
        OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();

        // 标题
        oks.setTitle(mDetailMenuInfo.getName());
        // 标题链接
        oks.setTitleUrl(mShareUrl);
        // 分享文本
        oks.setText(mDetailMenuInfo.getBenefit());
        // 图片网络地址
        oks.setImageUrl(mHotCourseDetail.getPhotoUrl());
        // The title link, the share URL and the site URL all use mShareUrl, which carries the
        // client id read in init.
        oks.setUrl(mShareUrl);
        // 图片本地路径
        String path = fileUtils.getFilePath(dir, FILE_NAME);
        oks.setImagePath(path);

        // 评论
        oks.setComment("我是测试评论文本");
        // 网站名称
        oks.setSite(getString(R.string.app_name));
        // 网站地址
        oks.setSiteUrl(mShareUrl);

        // The share UI is shown with this activity as its context.
        oks.show(this);
    }
	

    /**
     * Copies the locally saved photo into the share SDK's cache directory as testImage, but only
     * if no copy exists yet. It re-encodes it as JPEG at quality 100. If the bitmap cannot be
     * read, compress throws, the catch-all sets testImage to null, and the empty file created just
     * before is left in place.
     */
    private void initImagePath()
    {
        try
        {   //缓存路径
            String cachePath = com.mob.tools.utils.R.getCachePath(this, null);
            
            testImage=cachePath+FILE_NAME;
            String path = fileUtils.getFilePath(dir, FILE_NAME);
            File file = new File(testImage);
            if (!file.exists())
            {
                // The file is created before the bitmap is read, so once it exists later calls
                // skip the copy even if this one failed.
                file.createNewFile();
                Bitmap pic = fileUtils.readbitmap(path);

                FileOutputStream fos = new FileOutputStream(file);
                pic.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
            }
        } catch (Throwable t)
        {
            t.printStackTrace();
            testImage = null;
        }
    }
    
    
    /**
     * Runs on the worker thread started in init. It streams the URL's response through a
     * BufferedInputStream into fileUtils under dir/fileName. A malformed URL is caught by the
     * outer try and I/O errors by the inner one; both only print a stack trace.
     */
    private void saveImg(String dir,String url,String fileName) {
		
		URL urlTemp;
		try {
			urlTemp = new URL(url);
		
		HttpURLConnection urlConnection = null;
		try {
			urlConnection = (HttpURLConnection) urlTemp.openConnection();
			InputStream inputStream = urlConnection.getInputStream();
			BufferedInputStream input = new BufferedInputStream(inputStream);
			// fileUtils decides where dir and fileName resolve to; showShare looks up the result
			// through getFilePath with the same dir.
			fileUtils.write2SDFromInput(dir, fileName, input);
		} catch (IOException e1) {
			e1.printStackTrace();
		}  finally{
			urlConnection.disconnect();
		}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
	}


}
