/*
 * Bottom popup for changing one shopping-cart item. The constructor inflates the layout, shows the
 * window over parent, fills it from a ShoppingCartModel and wires the plus, minus, confirm and
 * delete controls. The count lives in the on-screen text: the plus and minus handlers read it,
 * parse it and rewrite it, and the confirm handler reads it once more to build a Message for
 * ShoppingFreshFragment.mhandler. Delete clicks reach this class's onClick, which forwards them to
 * the PopListener given at construction.
 */
package com.fq.android.fangtai.view.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.ShoppingCartModel;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.manage.ImageLoaderManager;
import com.fq.android.fangtai.utils.TimeUtil;
import com.fq.android.fangtai.view.frgmt.ShoppingFreshFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class AlterShoppingCartPopwindow2 extends PopupWindow implements View.OnClickListener {
    private Context context;
    private ImageView product_img;
    private TextView name_textview;
    private ImageView add_imageview;
    private ImageView reduce_imageview;
    private TextView num_edittext;
    private TextView sure_textview;
    private ZFlowLayout flowLayout;
    private String path = "";
    private PopListener popListener;
    public static Handler mhandler;
    /**
     * Set once from the model's num. The click handlers declare their own local of the same name,
     * so later count changes appear only in num_edittext, not here.
     */
    private int NUM = 0;
    private boolean Can_Alter = true;

    /**
     * Builds the popup and shows it at once, anchored to the bottom of parent's window. listener
     * must be non-null, because delete clicks call it without a check.
     */
    public AlterShoppingCartPopwindow2(Context mContext, final ShoppingCartModel model, View parent, PopListener
            listener) {
        this.context = mContext;
        this.popListener = listener;
        View view = View.inflate(mContext, R.layout.pop_shoppingcart_alter2, null);
        /** 动画 **/
        view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
        RelativeLayout popup_layout = (RelativeLayout) view.findViewById(R.id.popup_layout);
        LinearLayout type_layout = (LinearLayout) view.findViewById(R.id.type_layout);
        product_img = (ImageView) view.findViewById(R.id.product_img);
        name_textview = (TextView) view.findViewById(R.id.name_textview);
        add_imageview = (ImageView) view.findViewById(R.id.add_imageview);
        reduce_imageview = (ImageView) view.findViewById(R.id.reduce_imageview);
        num_edittext = (TextView) view.findViewById(R.id.num_edittext);
        sure_textview = (TextView) view.findViewById(R.id.sure_textview);
        flowLayout = (ZFlowLayout) view.findViewById(R.id.flowLayout);

        // The content panel slides in from the bottom while the whole inflated view fades in.
        popup_layout.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in_2));
        // Full-screen width and height let the translucent background cover everything behind the
        // panel. Focusable together with outside-touchable lets the back key or a touch outside
        // the panel dismiss it.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // The background set next is black with alpha 0x60, that is 96 of 255, or about 38 percent
        // opaque.
        this.setContentView(view);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x60000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        if (!(this instanceof PopupWindow)) {
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        } else {
            VdsAgent.showAtLocation((PopupWindow) this, parent, Gravity.BOTTOM, 0, 0);
        }
        // update() applies the size, focus and touch settings above to the window that is now
        // showing.
        update();
        //图片地址
        ImageLoaderManager.getInstance().displayFotileImg(model.getImg_url(), product_img);
        //标题
        name_textview.setText(model.getName());
        // parseInt throws NumberFormatException when the model's num is null or not a plain
        // integer, so this popup needs a numeric count.
        NUM = Integer.parseInt(model.getNum());
        num_edittext.setText(String.valueOf(NUM));

        // The type row is hidden only when the class name is empty; a null class name throws here.
        if (model.getClassname().equals("")) {
            type_layout.setVisibility(View.GONE);
        } else {
            type_layout.setVisibility(View.VISIBLE);
        }

        String starttime = model.getStarttime();
        model.getStarttime();
        String endtime = model.getEndtime();
        TimeUtil.stampToDate5(starttime);
        TimeUtil.stampToDate9(starttime);
        TimeUtil.getWeek(starttime);
        TimeUtil.stampToDate9(endtime);
        Double.parseDouble(model.getPrice());

        // The delete icon goes to this class's onClick and from there to the PopListener.
        ImageView bt1 = (ImageView) view.findViewById(R.id.delete_img);
        bt1.setOnClickListener(this);

        RadioGroup radiogroup = (RadioGroup) view.findViewById(R.id.gadiogroup);
        addview(radiogroup);

        add_imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // Parses whatever the view currently shows, so "4" becomes "5". No upper bound is
                // applied.
                int NUM = Integer.parseInt(num_edittext.getText().toString().trim());
                NUM++;
                num_edittext.setText(String.valueOf(NUM));
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        reduce_imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // The count does not go below 1.
                int NUM = Integer.parseInt(num_edittext.getText().toString().trim());
                // For example, "3" becomes "2", while "1" is written back unchanged.
                if (NUM > 1) {
                    NUM--;
                }
                num_edittext.setText(String.valueOf(NUM));
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        sure_textview.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);
                ToolsHelper.showInfo(context, "确定");
                // Dismissing first is fine, because num_edittext still holds the last count, and
                // that count becomes arg1.
                dismiss();
                Message message = new Message();
                message.what = 10;
                message.obj = model.getRefId();
                message.arg1 = Integer.parseInt(num_edittext.getText().toString().trim());
                // ShoppingFreshFragment.mhandler must already be set. Its receiver gets what 10,
                // the model's ref id in obj and the confirmed count in arg1.
                ShoppingFreshFragment.mhandler.sendMessage(message);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

    }

    /**
     * Receives the delete icon's clicks, with the clicked view passed through.
     */
    public interface PopListener {

        @Instrumented
        public void onClick(View v);

    }

    //点击事件
    @Override
    @Instrumented
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        popListener.onClick(v);
        NBSEventTraceEngine.onClickEventExit();
    }



    /**
     * Appends one RadioButton per label and gives the nth button the id n. The ten labels
     * therefore get ids 0 to 9, and repeated labels still get distinct ids.
     */
    public void addview(RadioGroup radiogroup) {
        int index = 0;
        for (String ss : getListSize()) {
            RadioButton codeBtn = new RadioButton(context);
            setRaidBtnAttribute(codeBtn, ss, index);
            radiogroup.addView(codeBtn);
            // setRaidBtnAttribute set LinearLayout params before addView, so this cast holds. Each
            // button gets a 10-pixel margin on every side.
            LinearLayout.LayoutParams rl = (LinearLayout.LayoutParams) codeBtn.getLayoutParams();
            rl.setMargins(10, 10, 10, 10);
            codeBtn.setLayoutParams(rl);

            ++index;
        }

    }

    /**
     * Returns a new list of ten fixed labels on each call; several of the labels repeat.
     */
    public List<String> getListSize() {
        List<String> mlist = new ArrayList<>();
        mlist.add("红色");
        mlist.add("白色");
        mlist.add("蓝色");
        mlist.add("绿色");
        mlist.add("白色");
        mlist.add("蓝色");
        mlist.add("绿色");
        mlist.add("白色");
        mlist.add("蓝色");
        mlist.add("绿色");
        return mlist;
    }

    private void setRaidBtnAttribute(RadioButton codeBtn, String btnContent, int id) {
        if (codeBtn != null) {
            // A transparent ColorDrawable as the button drawable removes the radio circle, leaving
            // only the text on the resource background.
            codeBtn.setBackgroundResource(R.drawable.test_radio_bgcolor);
            codeBtn.setTextColor(context.getResources().getColor(R.color.white));
            codeBtn.setButtonDrawable(new ColorDrawable(0));
            codeBtn.setId(id);
            codeBtn.setText(btnContent);
            codeBtn.setPadding(24, 5, 24, 5);
            codeBtn.setGravity(Gravity.CENTER);
            codeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    VdsAgent.onClick(this, v);
                    // A tap shows the button's own label as a short toast.
                    Toast toast = Toast.makeText(context, codeBtn.getText().toString(), Toast.LENGTH_SHORT);
                    boolean hook = toast instanceof Toast;
                    if (!hook) {
                        toast.show();
                    } else {
                        VdsAgent.showToast((Toast) toast);
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            // These wrap-content params must exist before addView, so that addview can read and
            // cast them right after adding the button.
            LinearLayout.LayoutParams rlp = new LinearLayout.LayoutParams
                    (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            codeBtn.setLayoutParams
                    (rlp);

        }
    }

    /**
     * 添加标签
     */
    private void initLabel(List<String> mLabels) {
        // One MarginLayoutParams instance is shared by every label: 30 pixels on the left and 10
        // on the other sides. Each label's tag is its list index, its width is fixed at 150
        // pixels, and text size 15 is in scaled pixels.
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup
                .LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(30, 10, 10, 10);
        for (int i = 0; i < mLabels.size(); i++) {
            TextView tv = new TextView(context);
            tv.setTag(i);
            tv.setTextSize(15);
            tv.setWidth(150);
            tv.setText(mLabels.get(i));
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(24, 5, 24, 5);
            tv.setTextColor(context.getResources().getColor(R.color.textcolor2));
            tv.setBackgroundResource(R.drawable.flowlayout_item_bg_normal);
            flowLayout.addView(tv, lp);
        }
    }

}
