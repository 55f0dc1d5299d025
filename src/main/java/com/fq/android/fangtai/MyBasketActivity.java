/*
 * Shows the basket screen with a title bar whose back action closes it using the base class's
 * animation. It has the same page request and Message handler as the address screen. getMyAddress
 * asks GetOnLineCourseLogic for a page, and mHandler turns a success into one MyAddress entry for
 * mAddressAdapter. Errors are printed to standard output.
 */
package com.fq.android.fangtai;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.fq.android.fangtai.adapter.AddressManageAdapter;
import com.fq.android.fangtai.fragment.CommonTitleBarFragment;
import com.fq.android.fangtai.fragment.FragmentCreator;
import com.fq.android.fangtai.widgets.MyListView;
import com.fq.fangtai.entity.MyAddress;
import com.fq.fangtai.entity.OnLineCourse;
import com.fq.fangtai.logic.GetOnLineCourseLogic;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class MyBasketActivity extends BaseFragmentActivity {
    
    private MyListView mListView;
    private ArrayList<MyAddress> mAddressList = null;
    private AddressManageAdapter mAddressAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_basket);
        init();
        initListener();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    
    @Override
    protected void init() {
        // Title bar with a title, a back icon and right-side text; the right button's click does
        // nothing here.
        CommonTitleBarFragment f = FragmentCreator.newCommonTitleBar(
                R.string.my_basket_title,R.drawable.common_back_black_gray_btn,R.string.my_basket_right_title);
        addFragment(R.id.my_basket_title_layout, f, false);
        f.setListener(new CommonTitleBarFragment.ICommonTitleBarClickListener() {
            
            @Override
            public void onRightButtonClick() {

            }
            
            @Override
            public void onLeftButtonClick() {
                finishWithAnimation();
            }
        });
    }

    @Override
    protected void initListener() {

    }
    
    /**
     * The request is made by constructing GetOnLineCourseLogic with the callback and the page
     * number; the callbacks only post Messages, what=0 for an error and what=1 for a result.
     */
    public  void getMyAddress(int page){
        new GetOnLineCourseLogic(new GetOnLineCourseLogic.OnLineCourseInterface() {

            @Override
            public void onError(int errCode, String errorMsg) {
                Message message = Message.obtain();
                message.what = 0;
                message.arg1 = errCode;
                message.obj = errorMsg;
                mHandler.sendMessage(message);
            }

            @Override
            public void onOnLineCourse(ArrayList<OnLineCourse> onList) {
                Message message = Message.obtain();
                message.what = 1;
                message.obj = onList;
                mHandler.sendMessage(message);
            }
        }, page);

    }
    
    /**
     * Bound to the looper of the thread that creates the activity, so the adapter is touched from
     * that thread whichever thread the callbacks run on.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 0) {
                System.out.println("errCode--" + msg.arg1 + "errorMsg--" + (String) msg.obj);
            } else if (msg.what == 1) {
                // A success builds one entry here and passes it in a fresh single-item list to
                // addList.
                MyAddress item = new MyAddress();
                   item.setName("测试用户");
                   item.setPhone("00000000000");
                   item.setAddress("示例路1号");
                   item.setIsSelect(0);
                   ArrayList<MyAddress> mAddresses=new ArrayList<MyAddress>();
                   mAddresses.add(item);
                mAddressAdapter.addList(mAddresses);
            }
        }
    };
}
