/*
 * type is the shared switch between the two lists: 0 for consumer cards, 5 for gift vouchers.
 * initData labels the switch button with the other kind and requests the current type's list.
 * onEventMainThread accepts only the reply whose api number ends in the current type, and puts
 * usable and expired vouchers into a fresh adapter of the matching kind. The three listeners are
 * built once as fields, and each forwards to one handler method with the tracing hooks around the
 * call.
 */
package com.fq.android.fangtai.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.ConsumerCardBean;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.utils.MIntentUtil;
import com.fq.android.fangtai.view.adapter.ConsumerCardItemRcAdapter;
import com.fq.android.fangtai.view.adapter.GiftVoucherCardRcAdapter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * The user's consumer cards (/voucher/list type 0) and gift vouchers (type 5), usable ones first.
 * The title's right button opens the description; a delete reply loads the list again.
 */
public class ConsumerCardListActivity extends BaseActivity {
    /**
     * Field initializers run at construction, before initView, so the listeners exist when
     * initView attaches them.
     */
    private final View.OnClickListener backClick = BackClickListener.of(this);
    private final View.OnClickListener descriptionClick = DescriptionClickListener.of(this);
    private final View.OnClickListener switchClick = SwitchClickListener.of(this);
    private RecyclerView recyclerView;
    private TextView switchView;
    /**
     * Starts at 0, so the screen opens on consumer cards; onSwitchClick flips it between 0 and 5.
     */
    private int type;

    @Override
    protected int initContentView() {
        return R.layout.activity_consumer_card_list;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        ((TextView) findViewById(R.id.top_title_tv)).setText("我的卡券");
        findViewById(R.id.top_back_btn).setOnClickListener(backClick);
        findViewById(R.id.top_menu_btn).setOnClickListener(descriptionClick);
        switchView = (TextView) findViewById(R.id.consumer_card_switch_tv);
        switchView.setOnClickListener(switchClick);
        recyclerView = (RecyclerView) findViewById(R.id.consumer_card_list_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        // switchView is set in initView; until then the call does nothing, and later calls relabel
        // and reload.
        if (switchView != null) {
            // The label names the kind the switch leads to, so while cards (0) show, it reads 礼品券.
            switchView.setText(type == 0 ? "礼品券" : "消费卡");
            // Asks for page 1, 50 per page, of the current type for the logged-in account.
            CoreHttpApi.requestVoucherList(getAccountsTable().getId(), type, 50, 1);
        }
    }

    void onBackClick(View view) {
        finish();
    }

    void onDescriptionClick(View view) {
        MIntentUtil.openCardVoucherDescriptionActivity(this);
    }

    void onSwitchClick(View view) {
        // 0 becomes 5 and 5 becomes 0; initData then relabels the button and reloads.
        type = type == 0 ? 5 : 0;
        initData();
    }

    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        String apiNo = event.getResult().getApiNo();
        if (TextUtils.isEmpty(apiNo)) {
            return;
        }
        // The reply key carries the type, e.g. voucher_list_key5 for gift vouchers. A reply still
        // on its way for the type just left no longer matches and is ignored.
        if (apiNo.equals("voucher_list_key" + type)) {
            ConsumerCardBean bean = GsonImplHelp.get().toObject(event.getResult().getResult(), ConsumerCardBean.class);
            // Usable vouchers go in before expired ones, and both are typed as
            // VoucherListExpiredBean. Missing parts just add nothing, so an empty reply gives an
            // empty list.
            List<ConsumerCardBean.DataBean.VoucherListExpiredBean> list = new ArrayList<>();
            if (bean != null && bean.getData() != null) {
                if (bean.getData().getVoucherListNormal() != null) {
                    list.addAll(bean.getData().getVoucherListNormal());
                }
                if (bean.getData().getVoucherListExpired() != null) {
                    list.addAll(bean.getData().getVoucherListExpired());
                }
            }
            // A new adapter of the current type's kind replaces the previous one on each reply, so
            // switching type also switches the row layout.
            recyclerView.setAdapter(type == 0 ? new ConsumerCardItemRcAdapter(this, R.layout.item_consumer_card, list)
                    : new GiftVoucherCardRcAdapter(this, list));
        } else if (apiNo.startsWith("voucher_delete_key")) {
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        // Matches the register in initView, so a destroyed activity gets no more replies.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Forwards clicks to onBackClick. DescriptionClickListener and SwitchClickListener call
     * onDescriptionClick and onSwitchClick, so the class picks the handler.
     */
    @NBSInstrumented
    private static final class BackClickListener
            implements View.OnClickListener {
      private final ConsumerCardListActivity activity;

      private BackClickListener(ConsumerCardListActivity activity) {
        this.activity = activity;
      }

      private static View.OnClickListener create(ConsumerCardListActivity activity) {
        return new BackClickListener(activity);
      }

      @Override
      @Instrumented
      public void onClick(View view) {
        // The handler call must stay between enter and exit so the trace spans all of its work.
        NBSEventTraceEngine.onClickEventEnter(view, this);

            // VdsAgent sees the click before onBackClick runs, inside the traced span.
            VdsAgent.onClick(this, view);
        activity.onBackClick(view);
        NBSEventTraceEngine.onClickEventExit();
      }

        public static View.OnClickListener of(ConsumerCardListActivity activity) {
            return new BackClickListener(activity);
        }
    }

    /**
     * Forwards clicks to onDescriptionClick. The activity is held strongly, so it stays reachable while a
     * view keeps this listener.
     */
    @NBSInstrumented
    private static final class DescriptionClickListener
            implements View.OnClickListener {
      private final ConsumerCardListActivity activity;

      private DescriptionClickListener(ConsumerCardListActivity activity) {
        this.activity = activity;
      }

      private static View.OnClickListener create(ConsumerCardListActivity activity) {
        return new DescriptionClickListener(activity);
      }

      @Override
      @Instrumented
      public void onClick(View view) {
        // The handler call must stay between enter and exit so the trace spans all of its work.
        NBSEventTraceEngine.onClickEventEnter(view, this);

            VdsAgent.onClick(this, view);
        activity.onDescriptionClick(view);
        NBSEventTraceEngine.onClickEventExit();
      }

        /**
         * Called once, from the descriptionClick field initializer.
         */
        public static View.OnClickListener of(ConsumerCardListActivity activity) {
            return new DescriptionClickListener(activity);
        }
    }

    /**
     * Forwards clicks to onSwitchClick. The activity is held strongly, so it stays reachable while a
     * view keeps this listener.
     */
    @NBSInstrumented
    private static final class SwitchClickListener
            implements View.OnClickListener {
      private final ConsumerCardListActivity activity;

      private SwitchClickListener(ConsumerCardListActivity activity) {
        this.activity = activity;
      }

      private static View.OnClickListener create(ConsumerCardListActivity activity) {
        return new SwitchClickListener(activity);
      }

      @Override
      @Instrumented
      public void onClick(View view) {
        // The handler call must stay between enter and exit so the trace spans all of its work.
        NBSEventTraceEngine.onClickEventEnter(view, this);

            VdsAgent.onClick(this, view);
        // Each tap flips type and sends a new request; replies for a type no longer selected are
        // dropped by the key check.
        activity.onSwitchClick(view);
        NBSEventTraceEngine.onClickEventExit();
      }

        /**
         * Called once, from the switchClick field initializer.
         */
        public static View.OnClickListener of(ConsumerCardListActivity activity) {
            return new SwitchClickListener(activity);
        }
    }
}
