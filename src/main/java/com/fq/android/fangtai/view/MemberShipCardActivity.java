/*
 * Shows the signed-in user's membership card: it sets up the title bar, wires three clickable
 * areas, and requests membership data for the account ID. The reply arrives as an HttpRequestEvent
 * on the main thread. For the "memberShip" API, it parses the JSON into MemberShipBean and fills
 * in the nickname, the level labels, the avatar, and level-specific backgrounds and visibility.
 * Replies reach the activity only while it is registered with the default EventBus, between
 * onStart and onStop.
 */
package com.fq.android.fangtai.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.configure.Constants;
import com.fq.android.fangtai.data.MemberShipBean;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.helper.WebViewActivityHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.manage.ImageLoaderManager;
import com.fq.android.fangtai.view.widget.RoundImageView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

public class MemberShipCardActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.top_title_tv)
    TextView top_title_tv;
    @Bind(R.id.top_back_btn)
    Button top_back_btn;
    @Bind(R.id.top_bg_iv)
    ImageView top_bg_iv;
    @Bind(R.id.member_description_layout)
    RelativeLayout member_description_layout;
    @Bind(R.id.bg_layout1)
    RelativeLayout bg_layout1;
    @Bind(R.id.bg_layout2)
    TextView bg_layout2;
    /**
     * Its background and visibility follow the membership level: hidden for levels 1 and 2, shown
     * for levels 3 to 5.
     */
    @Bind(R.id.change_integral_color)
    LinearLayout change_integral_color;
    @Bind(R.id.change_integral)
    TextView change_integral;
    /**
     * Made visible for levels 3 to 5. Nothing in this class hides it again.
     */
    @Bind(R.id.integral_show)
    RelativeLayout integral_show;
    @Bind(R.id.member_grade_layout)
    RelativeLayout member_grade_layout;
    @Bind(R.id.nick_name_textview)
    TextView nick_name_textview;
    @Bind(R.id.balance_textview)
    TextView balance_textview;
    @Bind(R.id.gradle_textview1)
    TextView gradle_textview1;
    @Bind(R.id.gradle_textview2)
    TextView gradle_textview2;
    @Bind(R.id.imageview)
    RoundImageView imageview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // Registration starts delivery of request events to the onEventMainThread overloads.
            EventBus.getDefault().register(this);
        } catch (Exception ex) {
            // A failed registration is only printed, so the screen then never receives the
            // membership reply.
            ex.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        // Unregisters before super.onStop so that no result event is delivered to a stopped
        // activity.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_membership;
    }

    @Override
    protected void initData() {
        // The account ID is passed to the request as is, with no check for null or empty.
        String user_id = getAccountsTable().getId();
        // The call returns before the data arrives. The response is handled in onEventMainThread
        // under the "memberShip" case.
        CoreHttpApi.memberShip(user_id);

    }

    @Override
    protected void initView() {
        init();
        initListener();
    }
    private void init() {
        top_title_tv.setText(getResources().getString(R.string.membership_title));
        top_back_btn.setVisibility(View.VISIBLE);
        top_title_tv.setTextColor(getResources().getColor(R.color.white));
        top_back_btn.setBackgroundColor(getResources().getColor(R.color.white));
        top_back_btn.setBackground(null);
        top_bg_iv.setBackgroundColor(getResources().getColor(R.color.top_black));
    }
    private void initListener() {
        // The activity is the single listener. onClick tells the sources apart by view ID.
        member_description_layout.setOnClickListener(this);
        member_grade_layout.setOnClickListener(this);
        top_back_btn.setOnClickListener(this);
    }
    @Override
    @Instrumented
    public void onClick(View v) {
        // The click is reported to the instrumentation agent before it is dispatched.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.member_description_layout:
                // The URL comes from the configured core URLs and opens in a web view with a fixed
                // title.
                String url = Constants.getCoreUrls().Member_description();
                WebViewActivityHelper.startWebViewActivity(this, url, "会员说明");
                break;
            case R.id.member_grade_layout:
                // Opens the grade screen with a plain explicit intent that carries no extras.
                Intent intent = new Intent(this, MemberGradeActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }

    }

    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        // A String switch throws NullPointerException on a null apiNo. Replies for other APIs
        // match no case and are ignored.
        switch (apiNo) {
            case "memberShip":
                Log.d("FT", apiNo + "会员卡页面" + result);
                // The data, titlePicture and level must be non-null. Otherwise a
                // NullPointerException is thrown before any view is updated.
                MemberShipBean memberShipBean = GsonImplHelp.get().toObject(result, MemberShipBean.class);
                String nickname = memberShipBean.getData().getNickName();
                String img_url = memberShipBean.getData().getTitlePicture().getPath();
                String gradle1 = memberShipBean.getData().getLevel();
                // Starts empty, so a level outside "1" to "5" leaves both grade labels blank and
                // leaves the backgrounds and visibility unchanged.
                String  GRADE ="";
                nick_name_textview.setText(nickname);
                // Levels are compared as strings. For example, "4" selects the diamond drawable
                // for both backgrounds, sets the member_grade_text12 text, and shows both
                // containers. Level "1" changes no background.
                if(gradle1.equals("1")){
                    GRADE = "注册会员";
                    change_integral_color.setVisibility(View.GONE);
                }else if(gradle1.equals("2")){
                    GRADE ="金卡会员";
                    bg_layout1.setBackground(getResources().getDrawable(R.drawable.btn_radius_bg_gold));
                    change_integral_color.setBackground(getResources().getDrawable(R.drawable.btn_radius_bg_gold));
                    change_integral_color.setVisibility(View.GONE);
                }
                // The values are exclusive, so at most one branch in the chain runs, even though
                // these checks are separate ifs.
                if(gradle1.equals("3")){
                    GRADE ="白金会员";
                    bg_layout1.setBackground(getResources().getDrawable(R.drawable.btn_radius_bg_light_blue_grey));
                    change_integral_color.setBackground(getResources().getDrawable(R.drawable.btn_radius_bg_light_blue_grey));
                    integral_show.setVisibility(View.VISIBLE);
                    change_integral_color.setVisibility(View.VISIBLE);
                }
                if(gradle1.equals("4")){
                    GRADE ="钻石会员";
                    bg_layout1.setBackground(getResources().getDrawable(R.drawable.btn_radius_bg_diamond));
                    change_integral_color.setBackground(getResources().getDrawable(R.drawable.btn_radius_bg_diamond));
                    // Only levels 4 and 5 set this text. Level 3 keeps whatever text the layout
                    // supplies.
                    change_integral.setText(getString(R.string.member_grade_text12));
                    integral_show.setVisibility(View.VISIBLE);
                    change_integral_color.setVisibility(View.VISIBLE);
                }
                if(gradle1.equals("5")){
                    GRADE ="皇冠会员";
                    bg_layout1.setBackground(getResources().getDrawable(R.drawable.btn_radius_bg_crown));
                    change_integral_color.setBackground(getResources().getDrawable(R.drawable.btn_radius_bg_crown));
                    change_integral.setText(getString(R.string.member_grade_text13));
                    integral_show.setVisibility(View.VISIBLE);
                    change_integral_color.setVisibility(View.VISIBLE);
                }
                gradle_textview1.setText(GRADE);
                gradle_textview2.setText(GRADE);
                // The avatar path is handed to the image loader as is, and the image is displayed
                // into the round image view.
                ImageLoaderManager.getInstance().displayImage(img_url,imageview);
                break;

        }
    }

    public void onEventMainThread(HttpRequestErrorEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();


    }
}
