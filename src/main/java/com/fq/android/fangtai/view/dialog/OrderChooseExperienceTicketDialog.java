package com.fq.android.fangtai.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.ChooseConsumerCardBean;
import com.fq.android.fangtai.view.adapter.ChooseExperienceTicketAdapter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

/**
 * Lets the buyer of a class pick one of the experience tickets that can pay for it, or none. OK
 * hands the choice (null and -1 for none) to the callback.
 */
public class OrderChooseExperienceTicketDialog extends Dialog {

    /** Receives the chosen ticket and its position, or null and -1 when none is used. */
    public interface OrderChooseExperienceTicketDialogCallBack {
        void okFinish(ChooseConsumerCardBean.DataBean dataBean, int chooseIndex);
    }

    private final Activity activity;
    private final List<ChooseConsumerCardBean.DataBean> datas;
    private final OrderChooseExperienceTicketDialogCallBack callBack;
    private ChooseExperienceTicketAdapter adapter;
    private ChooseConsumerCardBean.DataBean chooseBean;
    private int chooseIndex;

    public OrderChooseExperienceTicketDialog(Activity activity, List<ChooseConsumerCardBean.DataBean> datas,
                                             int chooseIndex, OrderChooseExperienceTicketDialogCallBack callBack) {
        super(activity, R.style.MyDialog);
        this.activity = activity;
        this.datas = datas;
        this.chooseIndex = chooseIndex;
        this.chooseBean = chooseIndex >= 0 && chooseIndex < datas.size() ? datas.get(chooseIndex) : null;
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_order_choose_experience_ticket);
        initView();
    }

    private void initView() {
        findViewById(R.id.choose_ticket_close_iv).setOnClickListener(CloseClickListener.of(this));
        findViewById(R.id.choose_ticket_no_use_tv).setOnClickListener(NoUseClickListener.of(this));
        findViewById(R.id.choose_ticket_ok_bt).setOnClickListener(OkClickListener.of(this));
        RecyclerView list = (RecyclerView) findViewById(R.id.choose_ticket_recycler_view);
        list.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ChooseExperienceTicketAdapter(activity, datas, chooseIndex,
                TicketChooseCallBack.of(this));
        list.setAdapter(adapter);
    }

    void onCloseClick(View view) {
        dismiss();
    }

    void onNoUseClick(View view) {
        chooseBean = null;
        chooseIndex = -1;
        adapter.changeIsNoUseExperienceTicket(true);
    }

    void onOkClick(View view) {
        if (callBack != null) {
            callBack.okFinish(chooseBean, chooseIndex);
        }
        dismiss();
    }

    void chooseTicket(ChooseConsumerCardBean.DataBean bean, int index) {
        chooseBean = bean;
        chooseIndex = index;
    }

    /**
     * Click listener bound to one dialog. It forwards every click to that dialog's onCloseClick
     * and keeps a reference to the dialog for as long as the listener is attached.
     */
    @NBSInstrumented
    private static final class CloseClickListener implements View.OnClickListener {
        private final OrderChooseExperienceTicketDialog dialog;

        private CloseClickListener(OrderChooseExperienceTicketDialog orderChooseExperienceTicketDialog) {
            this.dialog = orderChooseExperienceTicketDialog;
        }

        private static View.OnClickListener create(OrderChooseExperienceTicketDialog orderChooseExperienceTicketDialog) {
            return new CloseClickListener(orderChooseExperienceTicketDialog);
        }

        /**
         * Returns a new instance on every call, same as create; nothing is cached.
         */
        public static View.OnClickListener of(OrderChooseExperienceTicketDialog orderChooseExperienceTicketDialog) {
            return new CloseClickListener(orderChooseExperienceTicketDialog);
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            // The enter and exit trace calls bracket the forwarded call, so the recorded click spans
            // the handler. Exit must stay last.
            NBSEventTraceEngine.onClickEventEnter(view, this);
            VdsAgent.onClick(this, view);
            this.dialog.onCloseClick(view);
            NBSEventTraceEngine.onClickEventExit();
        }
    }

    /**
     * Click listener bound to one dialog. It forwards every click to that dialog's onNoUseClick
     * and keeps a reference to the dialog while attached.
     */
    @NBSInstrumented
    private static final class NoUseClickListener implements View.OnClickListener {
        private final OrderChooseExperienceTicketDialog dialog;

        private NoUseClickListener(OrderChooseExperienceTicketDialog orderChooseExperienceTicketDialog) {
            this.dialog = orderChooseExperienceTicketDialog;
        }

        private static View.OnClickListener create(OrderChooseExperienceTicketDialog orderChooseExperienceTicketDialog) {
            return new NoUseClickListener(orderChooseExperienceTicketDialog);
        }

        /**
         * Returns a new instance on every call, same as create; nothing is cached.
         */
        public static View.OnClickListener of(OrderChooseExperienceTicketDialog orderChooseExperienceTicketDialog) {
            return new NoUseClickListener(orderChooseExperienceTicketDialog);
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            // The enter and exit trace calls bracket the forwarded call, so the recorded click spans
            // the handler. Exit must stay last.
            NBSEventTraceEngine.onClickEventEnter(view, this);
            VdsAgent.onClick(this, view);
            this.dialog.onNoUseClick(view);
            NBSEventTraceEngine.onClickEventExit();
        }
    }

    /**
     * Click listener bound to one dialog. It forwards every click to that dialog's onOkClick
     * and keeps a reference to the dialog while attached.
     */
    @NBSInstrumented
    private static final class OkClickListener implements View.OnClickListener {
        private final OrderChooseExperienceTicketDialog dialog;

        private OkClickListener(OrderChooseExperienceTicketDialog orderChooseExperienceTicketDialog) {
            this.dialog = orderChooseExperienceTicketDialog;
        }

        private static View.OnClickListener create(OrderChooseExperienceTicketDialog orderChooseExperienceTicketDialog) {
            return new OkClickListener(orderChooseExperienceTicketDialog);
        }

        /**
         * Returns a new instance on every call, same as create; nothing is cached.
         */
        public static View.OnClickListener of(OrderChooseExperienceTicketDialog orderChooseExperienceTicketDialog) {
            return new OkClickListener(orderChooseExperienceTicketDialog);
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            // The enter and exit trace calls bracket the forwarded call, so the recorded click spans
            // the handler. Exit must stay last.
            NBSEventTraceEngine.onClickEventEnter(view, this);
            VdsAgent.onClick(this, view);
            this.dialog.onOkClick(view);
            NBSEventTraceEngine.onClickEventExit();
        }
    }

    /**
     * Adapter callback that passes the chosen bean and its int unchanged to chooseTicket. Unlike
     * the click listeners here, it makes no NBSEventTraceEngine or VdsAgent calls, so a choice made in
     * the list is not traced.
     */
    private static final class TicketChooseCallBack implements ChooseExperienceTicketAdapter.CallBack {
        private final OrderChooseExperienceTicketDialog dialog;

        private TicketChooseCallBack(OrderChooseExperienceTicketDialog orderChooseExperienceTicketDialog) {
            this.dialog = orderChooseExperienceTicketDialog;
        }

        private static ChooseExperienceTicketAdapter.CallBack create(OrderChooseExperienceTicketDialog orderChooseExperienceTicketDialog) {
            return new TicketChooseCallBack(orderChooseExperienceTicketDialog);
        }

        public static ChooseExperienceTicketAdapter.CallBack of(OrderChooseExperienceTicketDialog orderChooseExperienceTicketDialog) {
            return new TicketChooseCallBack(orderChooseExperienceTicketDialog);
        }

        @Override
        public void choose(ChooseConsumerCardBean.DataBean ticket, int index) {
            this.dialog.chooseTicket(ticket, index);
        }
    }
}
