/*
 * Builds a chain of HTTP requests that fetch sterilizer tutorial carousel content and a device's
 * usage history, then turns the replies into lists that a screen reads through the getters.
 * startOperateDataRequst sends the first position-list request. Each reply, once handed to
 * requestFailDataParse with its apiNo, is parsed and starts the next step: position ids lead to a
 * content request, and content leads to the commodity list and a recipes-link request.
 * startHistoryRecordRequst works the same way, and its reply fills historyRecordDetailList. Two
 * flags stop repeat requests after data has arrived.
 */
package com.fq.android.fangtai.ui.device.c2_sterilizer;

import android.content.Context;

import com.fq.android.fangtai.configure.Constants;
import com.fq.android.fangtai.configure.SystemVariable;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.model.HistoryRecordBean;
import com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizerbean.C2SterilizerCommodityElement;
import com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizerbean.C2SterilizerHistoryRecordElement;
import com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizerjsonparser.C2SterilizerOperatorContentParse;
import com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizerjsonparser.C2SterilizerOperatorIdParse;
import com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizerjsonparser.C2SterilizerOperatorUrlsLinkParse;

import java.util.ArrayList;
import java.util.List;

public class C2SterilizerOperateHelper {
    private Context mContext;
    private String devicePid;
    private C2SterilizerCommodityElement commodityDataBean;
    private List<C2SterilizerCommodityElement> commodityElementList = new ArrayList<>();
    private List<C2SterilizerHistoryRecordElement> historyRecordDetailList = new ArrayList<>();
    /**
     * Set true when a content reply is parsed or a link reply is handled; while true,
     * startOperateDataRequst sends nothing until setRequestDataOk(false) is called.
     */
    private boolean requestDataOk = false;
    /**
     * Set true once a history reply is flattened, even if it yields no rows; blocks
     * startHistoryRecordRequst until it is reset.
     */
    private boolean historyDataRequestOk = false;
    /**
     * Module path segment in both the position-list and content-list URLs.
     */
    private String commodityModeId = "2e07d4b03647a200";
    private String sterilizerOperaterId = "5a000e2921534dd145f4ba25";//消毒操作轮播id
    private String sterilizerToolsId = "5a08fc16c1f0770c110f8227";//消毒工具轮播id
    /**
     * Module path segment used only for the recipes-list URL.
     */
    private String commodityUrlId = "2e07d4b036476800";

    public C2SterilizerOperateHelper(Context context, String pid){
        mContext = context;
        devicePid = pid;
    }

    //开始请求教程数据
    public void startOperateDataRequst(int tutorialType){
        if(!requestDataOk){
            sterilizerOperaterIdRequest(tutorialType);
        }
    }

    //开始历史记录列表请求
    public void startHistoryRecordRequst(int deviceId, String date){
        if(!historyDataRequestOk){
            sterilizerHistoryRecordRequest(deviceId, date);
        }
    }

    private void sterilizerOperaterIdRequest(int type) {
        // Type 1 asks for the operation carousel and type 2 for the tools carousel; any other type
        // builds the URL but sends nothing.
        String idUrl = SystemVariable.RECIPES_SERVER + "/module/operatePosition/" + commodityModeId + "/api/operatePosition/list";
        if(type == 1){
            CoreHttpApi.getSterilizerOperaterId(idUrl, sterilizerOperaterId);
        }else if(type ==2){
            CoreHttpApi.getSterilizerOperaterId(idUrl, sterilizerToolsId);
        }
    }

    private void sterilizerOperaterContentIdRequest(C2SterilizerOperatorIdParse resourceIdParse) {
        // Only the first entry's content ids are requested. A missing or empty list sends nothing.
        if (resourceIdParse == null || resourceIdParse.getList() == null || resourceIdParse.getList().isEmpty()) {
            return;
        }
        List<String> operaterIdList = new ArrayList<>();
        List<C2SterilizerOperatorIdParse.ListBean.ContentBean> contentBeanList = resourceIdParse.getList().get(0).getContent();
        // Ids are collected in the order the content entries arrive.
        for (C2SterilizerOperatorIdParse.ListBean.ContentBean operatorBean : contentBeanList) {
            operaterIdList.add(operatorBean.getId());
        }

        // Same module as the position request, but the content-list path.
        String idUrl = SystemVariable.RECIPES_SERVER + "/module/operatePosition/" + commodityModeId + "/api/content/list";
        CoreHttpApi.getSterilizerOperaterContentId(idUrl, operaterIdList);
    }

    /**
     * Requests recipe links for every content entry's id; it is called only with a non-null parse
     * result.
     */
    private void sterilizerOperaterH5LinkRequest(C2SterilizerOperatorContentParse resourceIdParse) {
        List<String> urlsIdList = new ArrayList<>();
        for (C2SterilizerOperatorContentParse.ListBean operatorBean : resourceIdParse.getList()) {
            urlsIdList.add(operatorBean.getId());
        }

        String idUrl = SystemVariable.RECIPES_SERVER + "/module/operatePosition/" + commodityUrlId + "/api/recipes/list";
        CoreHttpApi.getSterilizerOperaterUrlsLink(idUrl, urlsIdList);
    }

    //请求查询历史使用记录
    private void sterilizerHistoryRecordRequest(int deviceId, String date){
        // History uses the core URL set from Constants, not RECIPES_SERVER.
        String url = Constants.getCoreUrls().getSterilizerHistoryRecord();
        CoreHttpApi.getSterilizerHistoryRecord(url, deviceId, date);
    }

    /**
     * Rebuilds the list from scratch: each result day adds getCount() elements, each with that
     * day's date and "start-end" time, so a day with count 2 gives two elements sharing its date.
     */
    private void setSterilizerHistoryRecord(HistoryRecordBean historyRecordBean) {
        historyRecordDetailList.clear();
        List<HistoryRecordBean.ResultBean> resultBeanList = historyRecordBean.getResult();
        for(HistoryRecordBean.ResultBean resultBean : resultBeanList){
            // A null day or a count of zero or less adds nothing.
            if(resultBean == null || resultBean.getCount() <= 0){
            }else{
                String dataRecord = resultBean.getDate();
                // The loop bound is getCount(), not the size of getList().
                for(int i =0; i<resultBean.getCount(); i++){
                    int actionType = resultBean.getList().get(i).getActionType();
                    String timeRecord = resultBean.getList().get(i).getStartTime() + "-" + resultBean.getList().get(i).getEndTime();
                    C2SterilizerHistoryRecordElement historyRecordElement = new C2SterilizerHistoryRecordElement(actionType, dataRecord, timeRecord);
                    historyRecordDetailList.add(historyRecordElement);
                }
            }
        }
        historyDataRequestOk = true;
    }

    /**
     * Parses on a new thread; locking on the class object keeps two parses from interleaving their
     * clear-and-fill of the shared list.
     */
    private void operatorDataParse(final C2SterilizerOperatorContentParse sterilizerOperatorDetail){
        Thread parseThread = new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (C2SterilizerOperateHelper.class){
                    if(commodityElementList.size() > 0){
                        commodityElementList.clear();
                    }
                    if(sterilizerOperatorDetail != null){
                        for (int i=0 ; i<sterilizerOperatorDetail.getList().size(); i++){
                            String name = sterilizerOperatorDetail.getList().get(i).getName();
                            // Only the first image URL of each entry is kept.
                            String resourceUrl = sterilizerOperatorDetail.getList().get(i).getImages().get(0);
                            String id = sterilizerOperatorDetail.getList().get(i).getId();
                            commodityDataBean = new C2SterilizerCommodityElement(resourceUrl, id, name);
                            commodityElementList.add(commodityDataBean);
                        }
                        // A null detail leaves the list cleared and the flag unchanged.
                        requestDataOk = true;
                    }
                }
            }
        });
        // Returns before parsing ends, so the list may still be filling; isRequestDataOk turns
        // true only when the loop completes.
        parseThread.start();
    }

    private void operatorUrlsLinkParse(C2SterilizerOperatorUrlsLinkParse sterilizerOperatorUrlsLinkParse){
        // The parsed link data is not stored; handling the reply only marks tutorial data ready.
        requestDataOk = true;
    }

    //------------------------网络请求--------------------------
    public void requestSuccessDataParse(HttpRequestEvent event) {
        HttpResult re = event.getResult();
        re.getApiNo();
        re.getResult();
    }

    /**
     * Dispatches on the reply's apiNo; each case parses the JSON result with Gson into the
     * matching type and runs the next step, and an unlisted apiNo does nothing.
     */
    public void requestFailDataParse(HttpRequestErrorEvent event) {
        HttpResult re = event.getResult();
        String action = re.getApiNo();
        String result = re.getResult();
        switch (action) {
            case "getSterilizerOperator":
                C2SterilizerOperatorIdParse resourceIdParse = GsonImplHelp.get().toObject(result, C2SterilizerOperatorIdParse.class);
                // The next request in the tutorial chain.
                sterilizerOperaterContentIdRequest(resourceIdParse);
                break;
            case "getSterilizerOperatorContent":
                C2SterilizerOperatorContentParse sterilizerOperatorDetail = GsonImplHelp.get().toObject(result, C2SterilizerOperatorContentParse.class);
                // The parse thread starts before the link request is sent, and a null detail skips
                // that request.
                operatorDataParse(sterilizerOperatorDetail);
                if (sterilizerOperatorDetail != null) {
                    sterilizerOperaterH5LinkRequest(sterilizerOperatorDetail);
                }
                break;
            case "getSortedCarrouselId":
                C2SterilizerOperatorUrlsLinkParse sterilizerOperatorUrlsLinkParse = GsonImplHelp.get().toObject(result, C2SterilizerOperatorUrlsLinkParse.class);
                operatorUrlsLinkParse(sterilizerOperatorUrlsLinkParse);
                break;
            case "getSterilizerHistoryRecord":
                HistoryRecordBean historyRecordBean = GsonImplHelp.get().toObject(result, HistoryRecordBean.class);
                // Feeds the history list and sets its ready flag.
                setSterilizerHistoryRecord(historyRecordBean);
                break;
        }
    }

    public boolean isRequestDataOk() {
        return requestDataOk;
    }

    public void setRequestDataOk(boolean requestDataOk) {
        // Passing false lets the next startOperateDataRequst fetch again.
        this.requestDataOk = requestDataOk;
    }

    public boolean isHistoryDataRequestOk() {
        return historyDataRequestOk;
    }

    public void setHistoryDataRequestOk(boolean historyDataRequestOk) {
        this.historyDataRequestOk = historyDataRequestOk;
    }

    public List<C2SterilizerCommodityElement> getCommodityElementList() {
        // Returns the same list instance that the parse thread clears and refills, not a copy.
        return commodityElementList;
    }

    public List<C2SterilizerHistoryRecordElement> getHistoryRecordDetailList() {
        // Returns the live list, which each history reply clears and rebuilds.
        return historyRecordDetailList;
    }
}
