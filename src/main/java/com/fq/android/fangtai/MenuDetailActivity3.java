/*
 * Shows one recipe's detail page: the header fields come at once from the SimpleMenu passed in the
 * intent, while the full MenuInfo is fetched through DetailMenuLogic. The fetch is posted to
 * mHandler from init. Its callbacks send message 6 with the MenuInfo, or message 5 on error, back
 * to the same handler, which fills or hides the master, tool, ingredient and step sections.
 * Sharing depends on the stored login flag and also passes through the handler, while the video
 * link opens VideoActivity. Helper methods size list views to their content and copy or download
 * an image file.
 */
package com.fq.android.fangtai;

import com.fq.android.fangtai.configure.SystemVariable;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.fq.android.fangtai.adapter.MaterialAssistAdapter;
import com.fq.android.fangtai.adapter.MaterialMainAdapter;
import com.fq.android.fangtai.adapter.MenuStepAdapter;
import com.fq.android.fangtai.adapter.ToolAdapter;
import com.fq.android.fangtai.utils.FileUtils;
import com.fq.android.fangtai.utils.ImageManager;
import com.fq.android.fangtai.utils.PrefsUtil;
import com.fq.android.fangtai.widgets.MyListView;
import com.fq.android.fangtai.widgets.StretchScrollView;
import com.fq.fangtai.entity.MenuInfo;
import com.fq.fangtai.entity.SimpleMenu;
import com.fq.fangtai.logic.DetailMenuLogic;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 菜谱详情页面
 */
public class MenuDetailActivity3 extends BaseFragmentActivity {

	/**
	 * Combined with the directory name dir for the local share image, and appended to the share
	 * cache path in initImagePath.
	 */
	private static final String FILE_NAME = "/pic_menu.jpg";
	/**
	 * Message code telling mHandler to open the share panel; codes 5 and 6 carry the fetch error
	 * and the fetch result.
	 */
	private static final int INIT_SDK = 1;
	
	private ImageView mBackBtn;//返回按钮
	private ImageView mShareBtn;//分享按钮
	private ImageView mMasterImg;//厨神头像
	private TextView mMasterName;//厨神名字
	private TextView mMasterDes;//厨神简介
	private TextView mMasterMenuDes;//厨神关于该菜谱说的话
	private TextView mMasterVideo;//厨神视频
	private MenuInfo mDetailMenuInfo;//详情信息
	
	private ListView mMainList; //主料list
	private ListView mAssistList;//辅料list
	private LinearLayout mToolLayout;//工具线性布局
	private MyListView mToolList;//工具list
	private MyListView mStepList;//步骤list
	
	private RelativeLayout mMasterLayout;//厨神布局
	private MaterialMainAdapter mMainAdapter;//食材对应的adapter，设置食材
	private MaterialAssistAdapter mAssistAdapter;//辅料对应的adapter，设置辅料
	private MenuStepAdapter mStepAdapter;//步骤对应的adapter，设置步骤
	private ToolAdapter mToolAdapter;//工具对应的adapter，设置工具

	private SimpleMenu mMenuInfo;

	private ImageView mMenuImg;//菜品图片
	private TextView mMenuTitle;//菜品标题
	private TextView mMenuTime;//烹饪时间
	private TextView mMenuDes;//菜品描述

	private StretchScrollView mScrollView;//伸缩scrollview
	
	
	private  FileUtils fileUtils = null;
	private String testImage;
	/**
	 * Base page address; init appends the recipe id to form url_detail, which the share panel uses
	 * as its title, content and site link.
	 */
	private String url = SystemVariable.SERVER__REAL_IP + "/app/jsp/recipe.jsp?id=";
	private String url_detail;
	private String url_pic;
	private String dir = "fangtai";
	
	/**
	 * Created while the activity is constructed, so it is bound to the main thread's looper and
	 * handleMessage runs where views may be changed.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == INIT_SDK) {
				showShare();
			} else if (msg.what == 5) {
				@SuppressWarnings("unused")
				String msgStr = (String) msg.obj;

				showMasterView(false);
				mToolLayout.setVisibility(View.GONE);
			} else if (msg.what == 6) {
				MenuInfo info = (MenuInfo) msg.obj;
				mDetailMenuInfo = info;
				// The master section appears only when a master photo address is present,
				// non-empty and not the literal text "null".
				if (info.getMaterPhoto() != null && !info.getMaterPhoto().equals("") && !info.getMaterPhoto().equals("null")) {
					showMasterView(true);
					
					ImageManager.getInstance().displayImage(mMasterImg, info.getMaterPhoto(), R.drawable.default_head);
					mMasterName.setText(info.getMasterName());
					mMasterDes.setText(info.getMasterStatus());
					mMasterMenuDes.setText(info.getBenefit());
					
					// The video link is shown only when the detail carries a non-empty video
					// address.
					if (info.getVideoUrl() != null && !info.getVideoUrl().equals("")) {
						mMasterVideo.setVisibility(View.VISIBLE);
					} else {
						mMasterVideo.setVisibility(View.GONE);
					}
					
				} else {
					showMasterView(false);
				}
				
				// An empty tool string hides the tool section; otherwise the tool adapter receives
				// the parsed tool list.
				if (info.getTool().equals("")) {
					mToolLayout.setVisibility(View.GONE);
				} else {
					mToolLayout.setVisibility(View.VISIBLE);
					mToolAdapter.setToolList(info.getToolList());
				}
				
				mMainAdapter.setMainMaterials(info.getMainMaterials());
				// Each list is resized right after its data is set, because the height is computed
				// from the adapter's current items.
				setListViewHeightBasedOnChildren(mMainList);
				mAssistAdapter.setAssistMaterials(info.getAssistMaterials());
				setListViewHeightBasedOnChildren(mAssistList);
				mStepAdapter.setPhotoSteps(info.getPhotoSteps());
			}

		}
	};
	

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_menu);

		init();
		initListener();
    }

	@Override
	protected void init() {
		fileUtils = new FileUtils();
		// The caller must put a SimpleMenu under "SIMPLE_MENU_INFO"; its id and photo address are
		// read immediately.
		mMenuInfo = (SimpleMenu) getIntent().getSerializableExtra("SIMPLE_MENU_INFO");
		url_detail = url+ mMenuInfo.getId();
		url_pic = mMenuInfo.getPhotourl();
		mBackBtn = (ImageView) findViewById(R.id.img_detail_menu_left);
		mShareBtn = (ImageView) findViewById(R.id.img_detail_menu_share_right);
		
		mToolAdapter = new ToolAdapter(MenuDetailActivity3.this);
		mMainAdapter = new MaterialMainAdapter(MenuDetailActivity3.this);
		mAssistAdapter = new MaterialAssistAdapter(MenuDetailActivity3.this);
		mStepAdapter = new MenuStepAdapter(MenuDetailActivity3.this);
		mScrollView = (StretchScrollView) findViewById(R.id.scrollview_detail_menu);
		// Starts the page scrolled to the top.
		mScrollView.smoothScrollTo(0, 0);
		
		mMenuImg = (ImageView) findViewById(R.id.img_detail_menu_pic);
		mMenuTitle = (TextView) findViewById(R.id.tv_detail_menu_title);
		mMenuTime = (TextView) findViewById(R.id.tv_detail_menu_time);
		mMenuDes = (TextView) findViewById(R.id.tv_detail_menu_description);
		
		mMasterLayout = (RelativeLayout) findViewById(R.id.rl_detail_menu_master_info);
		mToolLayout = (LinearLayout) findViewById(R.id.ll_detail_menu_tool);
		mMasterImg = (ImageView) findViewById(R.id.img_detail_menu_master_head);
		mMasterName = (TextView) findViewById(R.id.img_detail_menu_master_name);
		mMasterDes = (TextView) findViewById(R.id.img_detail_menu_master_descrip);
		mMasterMenuDes = (TextView) findViewById(R.id.img_detail_menu_master_menu_descripe);
		mMasterVideo = (TextView) findViewById(R.id.img_detail_menu_master_video);
		
		mMainList = (ListView) findViewById(R.id.lv_detail_menu_zhuliao_items);
		mAssistList = (ListView) findViewById(R.id.lv_detail_menu_fuliao_items);
		mToolList = (MyListView) findViewById(R.id.lv_detail_menu_tool_items);
		mStepList = (MyListView) findViewById(R.id.lv_detail_menu_step_items);
		
		ImageManager.getInstance().displayImage(mMenuImg, mMenuInfo.getPhotourl(), R.drawable.default1);
		mMenuTitle.setText(mMenuInfo.getName());
		mMenuTime.setText(mMenuInfo.getTime());
		mMenuDes.setText(mMenuInfo.getBenefit());
		
		mToolList.setAdapter(mToolAdapter);
		mMainList.setAdapter(mMainAdapter);
		mAssistList.setAdapter(mAssistAdapter);
		mStepList.setAdapter(mStepAdapter);
		
		final int recipeId = mMenuInfo.getId();
		// The master section stays hidden until message 6 decides whether to show it.
		mMasterLayout.setVisibility(View.GONE);//加载数据完成之前设置为不可见
		// Posting defers the fetch until init and initListener have returned, so every view and
		// adapter the result handler touches is already set up.
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				getMenuDetailInfo(recipeId);
			}
		});
	}

	@Override
	protected void initListener() {
		mBackBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finishWithAnimation();
			}
		});
		mShareBtn.setOnClickListener(new View.OnClickListener() {
			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
				// Without the stored login flag, the user is sent to LandActivity instead of the
				// share panel.
				boolean islogin = PrefsUtil.getBooleanPreference(MenuDetailActivity3.this, "islogin", false);
				if(islogin){
                    Message message = Message.obtain();
                    message.what = INIT_SDK;
                    mHandler.sendMessage(message);
				}else{
					startActivity(new Intent(MenuDetailActivity3.this, LandActivity.class));
				}
			}
		});
		
		mMasterVideo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Does nothing until the detail has arrived through message 6.
				if (mDetailMenuInfo == null) {
					return;
				}
				mMasterLayout.setVisibility(View.VISIBLE);
				String mVideoUrl = mDetailMenuInfo.getVideoUrl();
				// An empty address, or one ending in .jpg, is replaced by a fixed default video
				// address before VideoActivity is started.
				if (mVideoUrl == null || mVideoUrl.equals("")) {
					mVideoUrl = "http://media.example/video1.mp4";
				} else if (mVideoUrl.endsWith(".jpg")){
					/**
					 * 返回的地址是图片时使用默认视频
					 */
					mVideoUrl = "http://media.example/video1.mp4";
				}
				
				Intent videoIntent = new Intent(MenuDetailActivity3.this, VideoActivity.class);
				videoIntent.putExtra("VIDEO_URL", mVideoUrl);
				startActivity(videoIntent);
			}
		});
	}
	
	/**  
     * 设置厨神信息是否显示
     */ 
	private void showMasterView(Boolean isShow) {
		if (isShow) {
			mMasterLayout.setVisibility(View.VISIBLE);
			mMasterImg.setVisibility(View.VISIBLE);
			mMasterDes.setVisibility(View.VISIBLE);
			mMasterName.setVisibility(View.VISIBLE);
			mMasterMenuDes.setVisibility(View.VISIBLE);
			
		} else {
			mMasterLayout.setVisibility(View.GONE);
			mMasterImg.setVisibility(View.GONE);
			mMasterDes.setVisibility(View.GONE);
			mMasterName.setVisibility(View.GONE);
			mMasterMenuDes.setVisibility(View.GONE);
		}
	}
	
	/**  
     * 获取菜谱详情
     */ 
	private void getMenuDetailInfo(int id) {
		
		// The callbacks only post messages, so every view change happens in
		// mHandler.handleMessage.
		new DetailMenuLogic(new DetailMenuLogic.DetailMenuLogicInterface() {
			
			@Override
			public void onError(int errCode, String errorMsg) {
				Message message = Message.obtain();
				message.what = 5;
				message.arg1 = 1;
				message.obj = errorMsg;
				mHandler.sendMessage(message);
			}
			
			@Override
			public void OnDetailMenu(MenuInfo detailMenu) {
				Message message = Message.obtain();
				message.what = 6;
				message.obj = detailMenu;
				mHandler.sendMessage(message);
			}
		}, id);
		
		
	}
	
	/**
	 * 根据子项重新测定listview的高度
	 * @param listView
	 */
	public void setListViewHeightBasedOnChildren(ListView listView) {
		// 获取listview的adapter
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter != null) {
			// Adds up the measured height of every item view, each built fresh and measured
			// without size limits, then adds the divider height once per item. For 3 items of 60
			// px and a 2 px divider, the list gets 180 + 6 = 186 px. An empty adapter gives a
			// height of 0, and with no adapter nothing changes.
			int totalHeight = 0;  
            for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目  
                View listItem = listAdapter.getView(i, null, listView);  
                listItem.measure(0, 0); // 计算子项View 的宽高  
                totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度  
            }  
			
			ViewGroup.LayoutParams params = listView.getLayoutParams();
			params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount()));
			// listView.getDividerHeight()获取子项间分隔符占用的高度
			// params.height最后得到整个ListView完整显示需要的高度
			((ViewGroup.MarginLayoutParams) params).setMargins(0, 0, 0, 0);
			// The new height is applied together with margins that were zeroed on the same params
			// object.
			listView.setLayoutParams(params);
		}
		
		
	}
	
	private void showShare() {
		// ShareSDK is initialized each time, before the share panel is built.
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();
		//关闭sso授权
		oks.disableSSOWhenAuthorize(); 
		
		// title标题
		oks.setTitle(mMenuInfo.getName());
		// titleUrl是标题的网络链接
		oks.setTitleUrl(url_detail);
		// text是分享文本
		oks.setText(mMenuInfo.getName() + ":" + mMenuInfo.getBenefit());
		
		 // imageUrl是图片的网络路径
        oks.setImageUrl(mMenuInfo.getPhotourl());
		
		oks.setUrl(url_detail);
		// imagePath是图片的本地路径
		String path = fileUtils.getFilePath(dir, FILE_NAME);
		oks.setImagePath(path);
		
		oks.setComment("我是测试评论文本");
		// site是分享此内容的网站名称
		oks.setSite(getString(R.string.app_name));
		// siteUrl是分享此内容的网站地址
		oks.setSiteUrl(url_detail);

		// 启动分享GUI
		oks.show(this);
	}
	
	/**
	 * Copies the image at the fileUtils path for dir and FILE_NAME into the cache directory given
	 * by com.mob.tools.utils.R, as a full-quality JPEG. The copy is made only when the cache file
	 * does not exist yet. testImage keeps the cache path, or becomes null if any step throws.
	 */
	private void initImagePath() {

		try {
			String cache = com.mob.tools.utils.R.getCachePath(this, null);
			testImage = cache + FILE_NAME;
			String path = fileUtils.getFilePath(dir, FILE_NAME);
			File file = new File(testImage);
			
			if (!file.exists()) {
				file.createNewFile();
				Bitmap pic = fileUtils.readbitmap(path);
				FileOutputStream fos = new FileOutputStream(file);
				pic.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				fos.flush();
				fos.close();
			}

		} catch (Throwable t) {
			t.printStackTrace();
			testImage = null;
		}
	}

	/**
	 * Fetches url with a GET request and hands the response body stream to fileUtils to write
	 * under dir and fileName; protocol and I/O failures are only printed.
	 */
	private void saveImg(String dir,String url,String fileName){
		HttpClient httpclient = new DefaultHttpClient();
	    HttpGet httpget = new HttpGet(url);
	    try {
	    	HttpResponse response = httpclient.execute(httpget);
	    	HttpEntity entity = response.getEntity();
	    	 InputStream input = entity.getContent();
			fileUtils.write2SDFromInput(dir, fileName, input);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	   
	}
	
}
