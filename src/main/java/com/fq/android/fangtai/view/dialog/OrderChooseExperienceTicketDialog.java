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
        findViewById(R.id.choose_ticket_close_iv).setOnClickListener(OrderChooseExperienceTicketDialog$$Lambda$1.lambdaFactory$(this));
        findViewById(R.id.choose_ticket_no_use_tv).setOnClickListener(OrderChooseExperienceTicketDialog$$Lambda$2.lambdaFactory$(this));
        findViewById(R.id.choose_ticket_ok_bt).setOnClickListener(OrderChooseExperienceTicketDialog$$Lambda$3.lambdaFactory$(this));
        RecyclerView list = (RecyclerView) findViewById(R.id.choose_ticket_recycler_view);
        list.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ChooseExperienceTicketAdapter(activity, datas, chooseIndex,
                OrderChooseExperienceTicketDialog$$Lambda$4.lambdaFactory$(this));
        list.setAdapter(adapter);
    }

    void _lambda$initView$0(View view) {
        dismiss();
    }

    void _lambda$initView$1(View view) {
        chooseBean = null;
        chooseIndex = -1;
        adapter.changeIsNoUseExperienceTicket(true);
    }

    void _lambda$initView$2(View view) {
        if (callBack != null) {
            callBack.okFinish(chooseBean, chooseIndex);
        }
        dismiss();
    }

    void _lambda$initView$3(ChooseConsumerCardBean.DataBean bean, int index) {
        chooseBean = bean;
        chooseIndex = index;
    }
}
