package com.fq.android.fangtai.http;
import android.text.TextUtils;
import android.util.Log;

import com.fq.android.fangtai.configure.Constants;
import com.fq.android.fangtai.configure.SystemVariable;
import com.fq.android.fangtai.data.FeedBackPictureInfo;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.manage.AccountManager;
import com.fq.android.fangtai.utils.AccesstokenUtil;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each method here builds a JSON body and hands it to HttpHelper under a tag string. Any exception
 * is caught and logged, and no error reaches the caller except through an explicit callback.
 */
@NBSInstrumented
public class CoreHttpApi {

	public static void view_Create(String content, String resources) {
		try {
			JSONObject params = new JSONObject();
			// The content argument goes out as refId and resources as type.
			params.put("refId", content);
			params.put("type", resources);
			HttpHelper.post(Constants.getCoreUrls().view_Create(),
					"view_Create", params.toString());
		} catch (Exception e) {
			LogHelper.e("A0016: 个人中心首页数据", e);
		}

	}


	/**
	 * 意见反馈
	 *
	 * @param desc
	 *            用户描述
	 */
	public static void feedBack(String desc, List<FeedBackPictureInfo> list,
                                String contact, String UserId) {
		try {
			JSONObject params = new JSONObject();
			org.json.JSONArray array = new org.json.JSONArray();
			for (FeedBackPictureInfo temp : list) {
				JSONObject data = new JSONObject();
				data.put("picDesc", temp.getPicDesc());
				data.put("pictureId", temp.getPictureId());
				array.put(data);
			}
			// With an empty list the feedbackPictureList key is left out entirely, not sent as an
			// empty array. A null list throws in the loop above, so nothing is posted.
			if (list.size() > 0) {
				params.put("feedbackPictureList", array);
			}else{
				Log.d("FT","意见反馈222");
			}
			params.put("descpt", desc);
			params.put("phone", contact);
			params.put("userId", UserId);
			Log.d("FT","意见反馈str:"+params.toString());
			HttpHelper.post(Constants.getCoreUrls().feedBack(), "feedBack",
					params.toString());
		} catch (Exception e) {
			LogHelper.e("意见反馈接口数据", e);
		}
	}



	/**
	 * 批量删除菜谱
	 *  @param id
	 */
	public static void deleteSmartDraft(List<String> id, FotileRequestCallBack callBack) {
		try {
			Map<String, String> header = new HashMap<String, String>();
			header.put("Access-Token", AccesstokenUtil.getInstance().getRecipeAccesstoken());
			String url = Constants.getCoreUrls().batchDelSmartDraft();
            // The batch-delete URL carries an {app_id} placeholder that must be filled before
            // posting.
            url = url.replace("{app_id}",  SystemVariable.RECIPES_APP_ID);
			org.json.JSONArray array = new org.json.JSONArray();
			// The ids are sent in list order as {"id":[...]}. An empty list still posts {"id":[]}.
			for (int i = 0; i < id.size(); i++) {
				array.put(id.get(i));
			}
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("id", array);
			HttpHelper.postX3(url, "batchDeleteSmartDraft", jsonObject.toString(), null, null,header,callBack);

		} catch (Exception e) {
			LogHelper.e("批量删除菜谱", e);
		}
	}

	/**
	 * 传入Recipe的POJO类，一网打尽
	 *
	 */
	public static void saveRecipes(RecipesBean save, final FotileRequestCallBack callback) {

		// This catch covers only exceptions thrown while getApplyToken runs. The anonymous
		// callback body has no handler of its own.
		try {
			SingleHTTP.getInstance().getApplyToken(new FotileRequestCallBack() {

				@Override
				public void onError(int responseCode, String response) {
					super.onError(responseCode, response);
					// A failed token request is passed to the caller's callback, so no save is
					// attempted.
					callback.onError(responseCode,response);
				}

				@Override
				public void onResponse(int code, String response) {
					super.onResponse(code, response);
					// Store the token from the apply-token response first, because
					// getRecipeAccesstoken below reads it for the Access-Token header.
					SingleHTTP.getInstance().updateRecipe(response);

					//json 里要加个头
					Map<String, String> header = new HashMap<String, String>();
					// user_id is copied from the account only when the accounts table and its user
					// id are both present. Otherwise the bean keeps its own value.
					if (AccountManager.getInstance().getAccountsTable()!=null&&AccountManager.getInstance().getAccountsTable().getUser_id() != null) {
						save.setUser_id(AccountManager.getInstance().getAccountsTable().getUser_id());
					}
					save.setCreator(AccountManager.getInstance().getAccountsTable().getAccountName());
					header.put("Access-Token", AccesstokenUtil.getInstance().getRecipeAccesstoken());
					String url = Constants.getCoreUrls().getRecipeSaveUrl();
					url = url.replace("{app_id}",  SystemVariable.RECIPES_APP_ID);
					HttpHelper.postX3(url, "saveRecipes", new Gson().toJson(save),null,null,header,callback);
				}
			});
		} catch (Exception e) {
			LogHelper.e("A017 上传菜谱", e);
		}
	}

	/**
	 * Posts with the tag "saveRecipes", like saveRecipes, but targets an existing recipe by its
	 * _id instead of the plain save URL.
	 */
	public static void newSaveRecipes(RecipesBean save, final FotileRequestCallBack callback) {

		try {
			SingleHTTP.getInstance().getApplyToken(new FotileRequestCallBack() {

				@Override
				public void onError(int responseCode, String response) {
					super.onError(responseCode, response);
					callback.onError(responseCode,response);
				}

				@Override
				public void onResponse(int code, String response) {
					super.onResponse(code, response);
					SingleHTTP.getInstance().updateRecipe(response);

					//json 里要加个头
					Map<String, String> header = new HashMap<String, String>();
					if (AccountManager.getInstance().getAccountsTable()!=null&&AccountManager.getInstance().getAccountsTable().getUser_id() != null) {
						save.setUser_id(AccountManager.getInstance().getAccountsTable().getUser_id());
					}
					save.setCreator(AccountManager.getInstance().getAccountsTable().getAccountName());
					header.put("Access-Token", AccesstokenUtil.getInstance().getRecipeAccesstoken());
					String url = "";
					// A non-empty qrcode selects the scan-upload endpoint, otherwise the update
					// endpoint. Both URLs need the {app_id} and {recipes_id} placeholders filled
					// from this bean.
					if(!TextUtils.isEmpty(save.getQrcode()))
					{
						url =  Constants.getCoreUrls().scanUploadRecipe();

						url = url.replace("{app_id}",  SystemVariable.RECIPES_APP_ID);
						url = url.replace("{recipes_id}",  save.get_id());
					}else {

						url = Constants.getCoreUrls().getRecipeUpdateUrl();
						url = url.replace("{app_id}",  SystemVariable.RECIPES_APP_ID);
						url = url.replace("{recipes_id}",  save.get_id());
					}

					String string = new Gson().toJson(save);
					// Gson writes an empty qrcode as "qrcode":"", and this strips it, so
					// {"qrcode":"","name":"x"} becomes {"name":"x"}. The match needs the trailing
					// comma, so an empty qrcode written as the last field stays.
					string = string.replace("\"qrcode\":\"\",","");
					HttpHelper.postX3(url, "saveRecipes", string,null,null,header,callback);
				}
			});
		} catch (Exception e) {
			LogHelper.e("A017 上传菜谱", e);
		}
	}

	/**
	 * 更新菜谱
	 * @param recipesBean
	 * @param callBack
	 */
	public static void updateRecipes(final RecipesBean recipesBean, final FotileRequestCallBack callBack)
	{
		try {
			SingleHTTP.getInstance().getApplyToken(new FotileRequestCallBack(){

				@Override
				public void onResponse(int code, String response) {
					super.onResponse(code, response);
					SingleHTTP.getInstance().updateRecipe(response);

					//json 里要加个头
					Map<String, String> header = new HashMap<String, String>();

					header.put("Access-Token", AccesstokenUtil.getInstance().getRecipeAccesstoken());
					String url = "";
					
					// The URL is chosen as in newSaveRecipes, but the body goes out by PUT,
					// unchanged. An empty qrcode is still serialized.
					if(!TextUtils.isEmpty(recipesBean.getQrcode()))
					{
						
						url =  Constants.getCoreUrls().scanUploadRecipe();
						url = url.replace("{app_id}",  SystemVariable.RECIPES_APP_ID);
						url = url.replace("{recipes_id}",  recipesBean.get_id());
					}else {

						url = Constants.getCoreUrls().getRecipeUpdateUrl();
						url = url.replace("{app_id}",  SystemVariable.RECIPES_APP_ID);
						url = url.replace("{recipes_id}",  recipesBean.get_id());
					}
					
					
					
					HttpHelper.put(url, "updateRecipes", new Gson().toJson(recipesBean),null,null,header,callBack);
				}

				@Override
				public void onError(int responseCode, String response) {
					super.onError(responseCode, response);
					callBack.onError(responseCode,response);
				}
				
			});
		} catch (Exception e) {
			LogHelper.e("A018 更新菜谱", e);
		}
	}

	/**
	 * 更新菜谱状态等
	 * @param recipesBean
	 * @param callBack
	 */
	public static void updateRecipesStates(final RecipesBean recipesBean, final FotileRequestCallBack callBack)
	{
		try {
			SingleHTTP.getInstance().getApplyToken(new FotileRequestCallBack(){

				@Override
				public void onResponse(int code, String response) {
					super.onResponse(code, response);
					SingleHTTP.getInstance().updateRecipe(response);

					//json 里要加个头
					Map<String, String> header = new HashMap<String, String>();

					header.put("Access-Token", AccesstokenUtil.getInstance().getRecipeAccesstoken());
					// This always uses the update endpoint, whatever the qrcode. It sends under
					// the same "updateRecipes" tag as updateRecipes.
					String url = Constants.getCoreUrls().getRecipeUpdateUrl();
					url = url.replace("{app_id}",  SystemVariable.RECIPES_APP_ID);
					url = url.replace("{recipes_id}",  recipesBean.get_id());
					HttpHelper.put(url, "updateRecipes", new Gson().toJson(recipesBean),null,null,header,callBack);
				}

				@Override
				public void onError(int responseCode, String response) {
					super.onError(responseCode, response);
					callBack.onError(responseCode,response);
				}

			});
		} catch (Exception e) {
			LogHelper.e("A018 更新菜谱", e);
		}
	}

	/**
	 * 会员卡等级页面数据
	 */
	public static void memberShip_Grade(String userId) {
		try {
			JSONObject params = new JSONObject();
			params.put("userId", userId);
			HttpHelper.post(Constants.getCoreUrls().memberShip_Grade(),
					"memberShip_Grade", params.toString());
		} catch (Exception e) {
			LogHelper.e("A0019: 会员卡等级页面数据", e);
		}
	}

	/**
	 * 当前积分页面数据
	 */
	public static void CurrentPoint(String userId) {
		try {
			JSONObject params = new JSONObject();
			params.put("userId", userId);
			HttpHelper.post(Constants.getCoreUrls().Current_Point(),
					"current_Point", params.toString());
		} catch (Exception e) {
			LogHelper.e("A0020: 当前积分页面数据", e);
		}
	}

	/**
	 * 积分使用记录
	 *
	 * @param userId
	 *            用户ID
	 * @param pageSize
	 *            分页大小，条
	 * @param pageNum
	 *            页码 从1开始
	 */
	public static void CurrentPoint_Record(String userId, String pageSize,
                                           String pageNum) {
		try {
			JSONObject params = new JSONObject();
			params.put("userId", userId);
			// pageSize and pageNum are put as strings, so the JSON carries quoted values, for
			// example "pageNum":"1". Paging starts at 1.
			params.put("pageSize", pageSize);
			params.put("pageNum", pageNum);
			Log.d("FT","积分使用记录str:"+params.toString());
			HttpHelper.post(Constants.getCoreUrls().Current_Point_Record(),
					"current_Point_Record", params.toString());
		} catch (Exception e) {
			LogHelper.e("积分使用记录", e);
		}
	}

	/**
	 * 会员卡首页数据
	 */
	public static void memberShip(String userId) {
		try {
			JSONObject params = new JSONObject();
			params.put("userId", userId);
			HttpHelper.post(Constants.getCoreUrls().memberShip(), "memberShip",
					params.toString());
		} catch (Exception e) {
			LogHelper.e("A0017: 会员卡页面数据", e);
		}
	}

	/**
	 * 会员卡说明页面数据
	 */
	public static void memberShip_Description(String userId) {
		try {
			JSONObject params = new JSONObject();
			params.put("userId", userId);
			HttpHelper.post(Constants.getCoreUrls().memberShip_Description(),
					"memberShip_Description", params.toString());
		} catch (Exception e) {
			LogHelper.e("A0018: 会员卡说明页面数据", e);
		}
	}

	/**
	 * 签到获取积分
	 */
	public static void Sign_Point(String userid) {
		try {
			JSONObject params = new JSONObject();
			params.put("userId", userid);
			HttpHelper.post(Constants.getCoreUrls().Sign_Point(),
					"sign_Point", params.toString());
		} catch (Exception e) {
			LogHelper.e("签到获取积分", e);
		}
	}

	/**
	 * 物流信息4.1版本
	 * @param indentNumber
	 */
	public static void Logistics_Info(String indentNumber) {
		try {
			JSONObject params = new JSONObject();
			params.put("indentNumber", indentNumber);
			HttpHelper.post(Constants.getCoreUrls().Logistic_Info(),
					"logistic_info", params.toString());
		} catch (Exception e) {
			LogHelper.e("物流信息4.1版本", e);
		}
	}

	/**
	 * 积分说明页面数据
	 */
	public static void PointDescription() {
		try {
			JSONObject params = new JSONObject();
			// The body is always the empty object "{}".
			HttpHelper.post(Constants.getCoreUrls().Point_Description(),
					"pointDescription", params.toString());
		} catch (Exception e) {
			LogHelper.e("A0021: 积分说明页面数据", e);
		}
	}

	/**
	 * 优惠券页面数据
	 *
	 */
	public static void Get_Coupons(String userId, String pageNum, String pageSize) {
		try {
			JSONObject params = new JSONObject();
			params.put("userId", userId);
			// Paging values are sent as strings, like in CurrentPoint_Record.
			params.put("pageNum", pageNum);
			params.put("pageSize", pageSize);
			Log.d("FT","优惠券str:"+params.toString());
			HttpHelper.post(Constants.getCoreUrls().Get_Coupons(), "get_coupons",
					params.toString());
		} catch (Exception e) {
			LogHelper.e("A0022: 优惠券页面数据", e);
		}
	}

	/**
	 * 兑换优惠券
	 *
	 */
	public static void Coupons_Change(String userId, String VoucherNo) {
		try {
			JSONObject params = new JSONObject();
			params.put("userId", userId);
			params.put("voucherNo", VoucherNo);
			HttpHelper.post(Constants.getCoreUrls().Change_Coupon(),
					"change_coupon", params.toString());
		} catch (Exception e) {
			LogHelper.e("A0023: 兑换优惠券", e);
		}
	}

	/**
	 * 修改个人信息--昵称修改
	 *
	 *
	 */
	public static void Update_User_NickName(String userId, String nickname) {
		try {
			JSONObject params = new JSONObject();
			params.put("userId", userId);
			params.put("nickName", nickname);
			Map<String, String> header = new HashMap<String, String>();
			header.put("deviceType", "android");
			// Access-Token is added only when the stored account token is non-empty. A missing
			// accounts table throws here, and the catch below drops the request.
			if (!TextUtils.isEmpty(AccountManager.getInstance()
					.getAccountsTable().getAccess_token())) {
				header.put("Access-Token", AccountManager.getInstance()
						.getAccountsTable().getAccess_token());
			}
			// No callback is passed, so the result of this request is not reported back here.
			HttpHelper.postX3(Constants.getCoreUrls().Update_User_Info(),
					"alter_nickname", params.toString(),null,null,header,null);
			Log.d("FT","修改昵称信息:"+params.toString());
		} catch (Exception e) {
			LogHelper.e("修改昵称", e);
		}
	}

	/**
	 * Same body and tag as Update_User_NickName, but sent through plain post without the
	 * deviceType or Access-Token headers.
	 */
	public static void Update_User_NickName1(String userId, String nickname) {
		try {
			JSONObject params = new JSONObject();
			params.put("userId", userId);
			params.put("nickName", nickname);
			HttpHelper.post(Constants.getCoreUrls().Update_User_Info(),
					"alter_nickname", params.toString());
		} catch (Exception e) {
			LogHelper.e("修改昵称", e);
		}
	}
	/**
	 * 修改个人信息--性别修改
	 *
	 *
	 */
	public static void Update_Sex(String userId, String sex) {
		try {
			JSONObject params = new JSONObject();
			params.put("userId", userId);
			params.put("sex", sex);
			HttpHelper.post(Constants.getCoreUrls().Update_User_Info(),
					"alter_sex", params.toString());
		} catch (Exception e) {
			LogHelper.e("修改性别", e);
		}
	}

	/**
	 * 修改个人信息--生日修改
	 *
	 *
	 */
	public static void updateBirthday(String userId, long time) {
		try {
			JSONObject params = new JSONObject();
			params.put("userId", userId);
			// The birth date is sent as a JSON number rather than a string, under the tag
			// "alter_sex" shared with Update_Sex.
			params.put("birthdate", time);
			HttpHelper.post(Constants.getCoreUrls().Update_User_Info(),
					"alter_sex", params.toString());
		} catch (Exception e) {
			LogHelper.e("修改性别", e);
		}
	}

	/**
	 * 修改个人信息--电话修改
	 *
	 *
	 */
	public static void Update_Phone(String userId, String phone) {
		try {
			JSONObject params = new JSONObject();
			params.put("userId", userId);
			params.put("tel", phone);
			HttpHelper.post(Constants.getCoreUrls().Update_User_Info(),
					"alter_tel", params.toString());
		} catch (Exception e) {
			LogHelper.e("A0026: 修改电话", e);
		}
	}

	/**
	 * 修改电子邮箱
	 * @param userId
	 * @param email
	 */
	public static void Update_Email(String userId, String email) {
		try {
			JSONObject params = new JSONObject();
			params.put("userId", userId);
			params.put("email", email);
			HttpHelper.post(Constants.getCoreUrls().Update_User_Info(),
					"alter_email", params.toString());
		} catch (Exception e) {
			LogHelper.e("A0027: 修改电子邮箱", e);
		}
	}


	/**
	 * 获取广告列表
	 * @param pageNum
	 *            页号
	 * @param pageSize
	 *            页大小
	 * @param adCode
	 *            广告编码
	 */
	public static void getAdList(String pageNum, String pageSize, String adCode) {
		try {
			JSONObject params = new JSONObject();
			params.put("adCode", adCode);
			Log.d("FT","广告:"+params.toString());
			HttpHelper.post(Constants.getCoreUrls().getAdList(), "getAdList",
					params.toString());
		} catch (Exception e) {
			LogHelper.e("启动广告", e);
		}
	}

	/**
	 * 启动页广告
	 *
	 * @param pageNum
	 *            页号
	 * @param pageSize
	 *            页大小
	 *
	 */
	public static void Splash_getAdList(String pageNum, String pageSize, String adCode) {
		try {
			JSONObject params = new JSONObject();
			params.put("adCode", adCode);
			Log.d("FT","广告:"+params.toString());
			// Same endpoint and body as getAdList. Only the tag "splash_getAdList" differs, so the
			// two results are kept apart.
			HttpHelper.post(Constants.getCoreUrls().getAdList(),
					"splash_getAdList", params.toString());
		} catch (Exception e) {
			LogHelper.e("启动广告", e);
		}
	}

	/**
	 * 提交课程评价
	 *
	 */
	public static void Submit_CourseEvalue(String evaluate, String suggest,
                                           String type, String refId, String userId) {// 提交评论
		try {

			// All five values are sent as given. A null value leaves its key out of the body.
			JSONObject params = new JSONObject();
			params.put("evaluate", evaluate);
			params.put("suggest", suggest);
			params.put("type", type);
			params.put("refId", refId);
			params.put("userId", userId);
			HttpHelper.post(Constants.getCoreUrls().Course_Submit(),
					"course_submit", params.toString());
		} catch (Exception e) {}
	}
}
