/*
 * Fetches a dishwasher's operation guide and product-encyclopedia data over HTTP and keeps the
 * parsed results for callers. The guide takes two round trips: a request with a fixed id returns
 * content ids, and the response handler feeds them into a second request whose response is
 * flattened into a list of ProductEncyclopediaBean items. Responses come back through
 * requestQ8DishwaheFailDataParse1, which routes each result by its api number. Two flags are set
 * only once a response is parsed, and while set they stop the start methods from requesting again
 * until a caller resets them.
 */
package com.fq.android.fangtai.ui.device.q8dishwasher;

import com.fq.android.fangtai.configure.SystemVariable;

import android.content.Context;

import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizerjsonparser.C2SterilizerOperatorContentParse;
import com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizerjsonparser.C2SterilizerOperatorIdParse;
import com.fq.android.fangtai.ui.device.new_dishwasher.bean.ProductEncyclopediaBean;
import com.fq.android.fangtai.ui.device.new_dishwasher.bean.ProductEncycyContentsBean;

import java.util.ArrayList;
import java.util.List;

public class Q8DishwasherOperateHelper {

    /***
     * 数据请求标志位
     * **/
    private  boolean requestDataOk = false;
    /**
     * Set only by operatorUrlsLinkParse once the product response is parsed; while true,
     * startProductRecordRequst sends nothing.
     */
    private  boolean productDataRequestOk = false;
    private Context mContext;
    private String devicePid;
    /***
     * 官方环境commodity_mode id  正式环境就是这个id
     * **/
    private String officialCommodityModeId = "2e07d4b03647a200";
    /***
     * 测试环境commodityData_mode id
     * **/
    private String testCommoModeId = "2e07d6b4250b4800";

    /***
     * 官方环境url_link_mode id  正式环境就是这个id
     * **/
    private String officialCommodityUrlId = "2e07d4b036477a00";
    /***
     * 测试环境url_link_mode id
     * **/
    private String testCommodityUrlId = "2e07d6b4250ac600";

    /***
     * 产品百科相关
     * **/
    //商品数据JavaBean
    private ProductEncyclopediaBean commodityDataBean ;
    //商品数据List
    private List<ProductEncyclopediaBean> commodityElementList = new ArrayList<>();

    /**
     * Fixed id sent with the operatePosition list request that starts the operation-guide chain.
     */
    private String q8DishWasherOperaterId = "5af42fe85ebdfd2a4055e132";

    /**
     * Holds the last parsed product-encyclopedia response; each new response replaces it, and
     * callers can also set it from outside.
     */
    private ProductEncycyContentsBean productEncycyContentsBean;

    //测试环境url前缀 变量
    private String testEnvironmentUrl = SystemVariable.SERVER__REAL_IP;

    //正式环境url前缀 变量
    private String officialEnvironmentUrl = SystemVariable.RECIPES_SERVER;


    /**
     * The stored pid is not used by the product request, which takes the pid passed to
     * startProductRecordRequst instead.
     */
    public Q8DishwasherOperateHelper(Context context,String devicePid){
        mContext =context;
        this.devicePid = devicePid;
    }

    /***
     * 开始请求操作说明数据
     * ***/
    public void startOperateDataRequst(){
        // Once operatorDataParse has filled the list, this returns without a request;
        // setRequestDataOk(false) makes it request again.
        if (!requestDataOk){
            q8DishWasherOperaterIdRequest();
        }
    }

    /***
     * 操作说明 数据解析处理
     * **/
    private void operatorDataParse(C2SterilizerOperatorContentParse contentParse){
        C2SterilizerOperatorContentParse operatorDetailTmp = contentParse;

        //避免重复添加
        if (commodityElementList.size() > 0){
            // The list is cleared before the null check, so a null parse result leaves it empty
            // with requestDataOk still false, which lets a later start retry.
            commodityElementList.clear();
        }
        if (operatorDetailTmp == null){
            return ;
        }

        // Each response entry becomes one bean, so the list keeps the response's order.
        for (int i=0;i< operatorDetailTmp.getList().size();i++){

            //操作说明标题
            String OperatorTittleStr = operatorDetailTmp.getList().get(i).getName();
            //操作说明 图片url
            String OperatorImgUrl = operatorDetailTmp.getList().get(i).getImages().get(0);
            //操作说明 type
            String OperatorApi = operatorDetailTmp.getList().get(i).getApi();
            //操作说明 item id
            String OperatorId;
            //判断api的类型
            if (OperatorApi.equals("link")){
                OperatorId = "linkId";
            }else {
                OperatorId = operatorDetailTmp.getList().get(i).getId();
            }

            //构造数据对象
            commodityDataBean = new ProductEncyclopediaBean(OperatorImgUrl,OperatorId,OperatorTittleStr,OperatorApi);
            //添加进数组
            commodityElementList.add(commodityDataBean);
        }
        // The flag is set after the loop, so it becomes true even when the response list is empty.
        requestDataOk = true;
    }


    /***
     * 开始请求产品百科数据
     * ***/
    public void startProductRecordRequst(String devicePid){
        // Same guard as for the guide: after one parsed product response this does nothing until
        // setProductDataRequestOk(false).
        if (!productDataRequestOk){
            q8DishwasherOperaterDataRequest(devicePid);
        }
    }
    /***
     * 洗碗机 请求成功返回处理
     * **/
    public void requestQ8DishwaheSuccessDataParse(HttpRequestEvent event){
        HttpResult result = event.getResult();
        //请求的返回标识
        result.getApiNo();
        result.getResult();
    }


    /***
     * 洗碗机 请求失败返回数据处理方法
     * **/
    public void requestQ8DishwaheFailDataParse1(HttpRequestErrorEvent event){
        // Each response moves its chain one step forward according to its api number; only the
        // three api numbers below are handled, and any other result is ignored.
        HttpResult result = event.getResult();
        //请求的返回标识
        String apiNo = result.getApiNo();
        //请求的响应数据
        String resultStr = result.getResult();

        //请求的api来源判断
        switch (apiNo){
            //请求操作说明内容　id
            case "getQ8DishwasherOperator":
                // The id response leads straight into the content request, which skips a missing
                // or empty list.
                C2SterilizerOperatorIdParse resourceIdParse = GsonImplHelp.get().toObject(resultStr, C2SterilizerOperatorIdParse.class);
                q8DishwasherOperaterContentIdRequest(resourceIdParse);
                break;
            //请求操作说明全部内容
            case "getQ8DishwasherOperatorContent":
                // The content response is flattened into commodityElementList, and that step also
                // marks the guide as loaded.
                C2SterilizerOperatorContentParse contentParse = GsonImplHelp.get().toObject(resultStr,C2SterilizerOperatorContentParse.class);
                operatorDataParse(contentParse);
                break;
            //请求产品百科内容
            case "getQ8DishwasherOperatorData":
                // The product response is stored in the field first, and then
                // operatorUrlsLinkParse marks it loaded.
                productEncycyContentsBean = GsonImplHelp.get().toObject(resultStr, ProductEncycyContentsBean.class);
                operatorUrlsLinkParse(productEncycyContentsBean);
                break;

            default:break;
        }
    }
    /***
     * 操作说明内容 id 请求
     * **/
    private void q8DishwasherOperaterContentIdRequest(C2SterilizerOperatorIdParse resourceIdParse){
        // Content ids come from the first list entry only. A missing or empty list sends no
        // request.
        if (resourceIdParse == null || resourceIdParse.getList() == null
                || resourceIdParse.getList().isEmpty()){
            return;
        }
        List<String> idList = new ArrayList<>();
        //构造id字符串个数
        for (C2SterilizerOperatorIdParse.ListBean.ContentBean contentBean : resourceIdParse.getList().get(0).getContent()){
            // Example: if the first list entry holds contents with ids a and b, idList is [a, b],
            // and one content request carries both.
            idList.add(contentBean.getId());
        }

        // Uses the production base URL and mode id, giving base/module/operatePosition/<mode
        // id>/api/content/list.
        String url = officialEnvironmentUrl + "/module/operatePosition/" + officialCommodityModeId + "/api/content/list";

        //请求操作说明数据
        CoreHttpApi.getQ8DishWasherOperaterContentId(url,idList);

    }
    /***
     * 产品百科 数据 URL 和 link 请求
     * **/
    private void q8DishwasherOperaterDataRequest(String operaterConfirm){
        if (operaterConfirm.contains("http://www")){
            CoreHttpApi.getQ8DishWasherOperaterUrlsLinkEnable(operaterConfirm);
        }else {
            String url = officialEnvironmentUrl + "/module/contents/" + officialCommodityUrlId + "/api/article/list";
            //请求产品百科数据
            CoreHttpApi.getQ8DishWasherOperaterUrlsLink(url,operaterConfirm);

        }
    }
    /***
     * 产品百科 数据 URL 和 link 请求后的操作处理
     * **/
    private void operatorUrlsLinkParse(ProductEncycyContentsBean productEncycyContentsBean){
        // Only records that a product response arrived; the caller has already stored the bean
        // itself.
        productDataRequestOk = true;
    }

    /***
     * 操作说明 id 请求
     * **/
    private void q8DishWasherOperaterIdRequest(){
        String url = "";
        String devicePidTmp = "";
        // The empty starting values are overwritten at once, so the request always uses the
        // production base URL and the fixed operator id.
        url = officialEnvironmentUrl + "/module/operatePosition/" + officialCommodityModeId + "/api/operatePosition/list";
        devicePidTmp = q8DishWasherOperaterId;
        //请求操作说明 id
        CoreHttpApi.getQ8DishWasherOperaterId(url,devicePidTmp);

    }

    public List<ProductEncyclopediaBean> getCommodityElementList() {
        // Returns the live list, not a copy; a later content response clears and refills it in
        // place, so a reference held by a caller sees the change.
        return commodityElementList;
    }

    public boolean isRequestDataOk() {
        return requestDataOk;
    }

    /**
     * Passing false lets startOperateDataRequst send the whole id-then-content chain again.
     */
    public void setRequestDataOk(boolean requestDataOk) {
        this.requestDataOk = requestDataOk;
    }

    public boolean isProductDataRequestOk() {
        return productDataRequestOk;
    }

    public void setProductDataRequestOk(boolean productDataRequestOk) {
        this.productDataRequestOk = productDataRequestOk;
    }

    public ProductEncycyContentsBean getProductEncycyContentsBean() {
        return productEncycyContentsBean;
    }

    public void setProductEncycyContentsBean(ProductEncycyContentsBean productEncycyContentsBean) {
        this.productEncycyContentsBean = productEncycyContentsBean;
    }
}
