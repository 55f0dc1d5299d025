/*
 * Fetches the shopping cart as soon as an instance is constructed and delivers it as one ShopInfo
 * holding a course list and a product list. The constructor posts an empty parameter map to
 * getShopCar. The inner handle fills a ShopInfo from results.shopInfo, then converts each entry of
 * that object's courseCar and productCar arrays into CartCourse and CartProduct objects. It calls
 * OnCartShop once, after both lists are attached. No method re-sends the request, so a new fetch
 * needs a new instance.
 */
package com.fq.fangtai.logic;

import com.fq.android.fangtai.configure.SystemVariable;

import com.fq.fangtai.entity.CartCourse;
import com.fq.fangtai.entity.CartProduct;
import com.fq.fangtai.entity.ShopInfo;
import com.fq.fangtai.util.JsonHelper;
import com.fq.http.async.FQHttpParams;
import com.fq.http.async.FQHttpResponseHandle;
import com.fq.http.async.HttpHelper;
import com.fq.lib.json.JSONArray;
import com.fq.lib.json.JSONException;
import com.fq.lib.json.JSONObject;
import com.google.j2objc.annotations.ObjectiveCName;
import com.google.j2objc.annotations.Weak;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@ObjectiveCName("CartShopLogic")
public class CartShopLogic {

    private CartShopHandle mHandle;
    /**
     * Weak under J2ObjC, so the listener must outlive the request for the reply to be delivered.
     */
    @Weak
    private CartShopLogicInterface mInterface;

    /**
     * Both lists are replaced with new ones on each successful reply, and these new list objects
     * are what get passed to the ShopInfo.
     */
    private ArrayList<CartCourse> mCartCourseList;
    private ArrayList<CartProduct> mCartProductList;

    public CartShopLogic(CartShopLogicInterface mInterface) {
        mHandle = new CartShopHandle();
        this.mInterface = mInterface;
        Map<String, Object> mParams = new HashMap<String, Object>();
        JSONObject mObject = JsonHelper.createJson(mParams);
        // The listener is set before the post, so a reply can find mInterface already assigned.
        HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/store/shop.do?method=getShopCar",
                new FQHttpParams(mObject), mHandle);
    }

    public interface CartShopLogicInterface extends FangTaiLogicBaseInterface {
        public void OnCartShop(ShopInfo shopInfo);
    }

    class CartShopHandle implements FQHttpResponseHandle {
        @Override
        public void onError(int errCode, String errorMsg) {
            // Unlike the other handles in this package, this one adds no fallback text, so a null
            // message reaches the listener as null.
            mInterface.onError(errCode, errorMsg);
        }

        @Override
        public void handleResponse(byte[] data) {

        }

        @Override
        public void handleJson(JSONObject jsonObject) {
            int code = jsonObject.optInt("response_code");
            String msg = jsonObject.optString("msg");
            if (code == 0) {
                try {
                    // The get-style accessors sit inside the try, so a failure in any of them goes
                    // to the catch below and OnCartShop is not called.
                    JSONObject mObject = jsonObject.getJSONObject("results").getJSONObject("shopInfo");

                    ShopInfo shopItem = new ShopInfo();
                    shopItem.setAttributeWithJson(mObject);
                    JSONArray courseArray = jsonObject.getJSONObject("results").getJSONObject("shopInfo").getJSONArray("courseCar");
                    int courseLen = courseArray.length();
                    int i;
                    mCartCourseList = new ArrayList<CartCourse>();

                    // Entries are converted in array order, so list index i matches courseCar[i].
                    // An empty array yields an empty list rather than null.
                    for(i = 0; i < courseLen; i++){
                        CartCourse courseInfo = new CartCourse();
                        JSONObject courseObject = courseArray.getJSONObject(i);
                        courseInfo.setAttributeWithJson(courseObject);
                        mCartCourseList.add(courseInfo);
                    }

                    shopItem.setCartCourseList(mCartCourseList);

                    // The product array is read from the same results.shopInfo path as the
                    // courses.
                    JSONArray productArray = jsonObject.getJSONObject("results").getJSONObject("shopInfo").getJSONArray("productCar");
                    int productLen = productArray.length();

                    mCartProductList = new ArrayList<CartProduct>();

                    for(i = 0; i < productLen; i++){
                        CartProduct productInfo = new CartProduct();
                        JSONObject productObject = productArray.getJSONObject(i);
                        productInfo.setAttributeWithJson(productObject);
                        mCartProductList.add(productInfo);
                    }

                    shopItem.setCartProductList(mCartProductList);

                    mInterface.OnCartShop(shopItem);

                } catch (JSONException e) {
                    e.printStackTrace();
                    // code is 0 in this branch, so a parse failure reaches the listener as error
                    // code 0 with the exception's message.
                    onError(code, e.getMessage());
                }
            } else {
                onError(code, msg);
            }
        }
    }
}
