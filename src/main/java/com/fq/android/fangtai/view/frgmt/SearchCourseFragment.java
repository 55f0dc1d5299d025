/*
 * Shows a paged list of course search results for a name passed in through the fragment's
 * arguments. Becoming visible runs lazyLoad, which requests page 1. Pull-to-refresh also requests
 * page 1, and load-more requests the next page, ten rows per page, through
 * CoreHttpApi.searchList_curriculumlist_new. Results arrive as EventBus events on the main thread,
 * but only while the fragment is registered between onStart and onStop. onEventMainThread parses
 * the JSON and update_menu_datas turns each curriculum into one adapter row. mPageNum and
 * isLoadingMore are shared by the listeners, both event handlers and onStop, so a load-more that
 * fails or is dropped rolls the page back.
 */
package com.fq.android.fangtai.view.frgmt;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.SearchCourseFgtModel;
import com.fq.android.fangtai.data.SearchResultModel;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.helper.WebViewActivityHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.view.BaseFragment;
import com.fq.android.fangtai.view.adapter.SearchCourseFgtAdapter;
import com.fq.android.fangtai.view.zview.ZSmartRefreshLayout;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class SearchCourseFragment extends BaseFragment {
  /**
   * Holds both the refresh and the load-more listener. It is set by the view binder, and the
   * listeners read it only after initView has run.
   */
  @Bind(R.id.current_college_site_activities_scrl)
  ZSmartRefreshLayout current_college_site_activities_scrl;
  @Bind(R.id.menu_recyclerview)
  RecyclerView menu_recyclerview;
  /**
   * Stays null until the first parsed response, when update_menu_datas creates it over mDataList.
   */
  private SearchCourseFgtAdapter courseFgtAdapter;
  /**
   * The 1-based page of the most recent request. Refresh and lazyLoad reset it to 1, load-more
   * raises it before sending, and failures lower it again.
   */
  private int mPageNum = 1; //数据请求页
  private static final int PAGE_SIZE = 10;
  /**
   * Stays empty until lazyLoad reads the argument, so a refresh before the first visible state
   * searches with an empty name.
   */
  private String Menu_Name = "";
  /**
   * The list the adapter shows. A page-1 response replaces its contents, and later pages append to
   * it.
   */
  private List<SearchCourseFgtModel> mDataList = new ArrayList<>();

  /**
   * Set when a load-more request is sent. It is cleared by a response, an error event or onStop.
   */
  private boolean isLoadingMore = false;
  /**
   * The string is saved under "NAME", which lazyLoad reads back as the search name despite the
   * parameter's name.
   */
  public static SearchCourseFragment newInstance(String userId) {
    SearchCourseFragment fragment = new SearchCourseFragment();
    Bundle bundle = new Bundle(); //此法为通用传递bundle中数据方法，此例为传一个字符串
    bundle.putString("NAME", userId);
    fragment.setArguments(bundle);
    return fragment;
  }


  @Override protected int initLayoutID() {
    return R.layout.fgt_search_menu;
  }

  @Override public void onStart() {
    super.onStart();
    try {
      // Any exception from registering is swallowed, so the fragment then simply receives no
      // results.
      EventBus.getDefault().register(this);
    } catch (Exception ex) {
    }
  }

  @Override public void onStop() {
    try {
      EventBus.getDefault().unregister(this);
    } catch (Exception ex) {
    }
    // After unregistering, the pending response will not be delivered, so the page goes back one
    // (3 to 2) and the next load-more asks for page 3 again.
    if (isLoadingMore) {
      isLoadingMore = false;
      mPageNum--;
    }
    super.onStop();
  }

  @Override protected void initData() {

  }

  @Override protected void initView(View rootView) {
    initRecyclerView();
  }

  private void initRecyclerView() {
    // Refreshing resets to page 1 so that update_menu_datas clears the list before adding rows. A
    // refresh while a load-more is pending is ignored. The header closes after 200 ms without
    // waiting for the response.
    current_college_site_activities_scrl.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh(RefreshLayout refreshlayout) {
        refreshlayout.finishRefresh(200);
        if (isLoadingMore) {
          return;
        }
        mPageNum = 1;
        CoreHttpApi.searchList_curriculumlist_new(Menu_Name, "1","" + mPageNum, String.valueOf(PAGE_SIZE));
      }
    });
    current_college_site_activities_scrl.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override public void onLoadMore(RefreshLayout refreshlayout) {
        // Only one page request may be pending at a time. The flag is cleared by either event
        // handler or by onStop. The page number rises before the request, e.g. from 1 to 2.
        if (isLoadingMore) {
          // Closes the footer without sending a second request while one is still pending.
          refreshlayout.finishLoadMore();
        } else {
          isLoadingMore = true;
          refreshlayout.finishLoadMore(200);
          mPageNum++;
          CoreHttpApi.searchList_curriculumlist_new(Menu_Name, "1",String.valueOf(mPageNum),
              String.valueOf(PAGE_SIZE));
        }
      }
    });
    menu_recyclerview.setHasFixedSize(true);
    // Stops the list from passing its scrolling on to parent views.
    menu_recyclerview.setNestedScrollingEnabled(false);
  }

  /**
   * Runs on every visibility change. Each time the fragment becomes visible, lazyLoad fetches page
   * 1 again and replaces what was shown.
   */
  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);

    //判断是否可见
    if (getUserVisibleHint()) {
      onVisible();
    } else {
      onInvisible();
    }
  }

  protected void onVisible() {
    lazyLoad();
  }

  protected void onInvisible() {
  }

  /**
   * getArguments() is non-null only when the fragment was created through newInstance. This
   * requests page 1 again.
   */
  protected void lazyLoad() {
    Menu_Name = getArguments().getString("NAME"); //对应newInstance中传入的Bundle数据
    mPageNum = 1;

    LogHelper.i("搜索课程AS:"+Menu_Name);
    CoreHttpApi.searchList_curriculumlist_new(Menu_Name, "1","" + mPageNum, String.valueOf(PAGE_SIZE));
  }

  /**
   * Does nothing for a null model. Each curriculum becomes one row, in server order, and only the
   * first cook fills in the cook fields.
   */
  private void update_menu_datas(SearchResultModel searchResultModel) {

    if (null != searchResultModel) {
      List<SearchCourseFgtModel> newDatas = new ArrayList<>();
      if (searchResultModel.getData().getCurriculumList().size() > 0) {
        for (int i = 0; i < searchResultModel.getData().getCurriculumList().size(); i++) {
          SearchCourseFgtModel searchCourseFgtModel = new SearchCourseFgtModel();
          searchCourseFgtModel.setImage_path(
              searchResultModel.getData().getCurriculumList().get(i).getPicture().getPath());
          List<SearchResultModel.Cooks> cooksList =
              searchResultModel.getData().getCurriculumList().get(i).getCooks();
          // With two cooks, the row shows the first cook and cook_more is true. With exactly one
          // cook, cook_more is false.
          if (cooksList.size() > 0) {
            SearchResultModel.Cooks cooks = cooksList.get(0);
            searchCourseFgtModel.setCook_name("主讲人:" + cooks.getCookName());
            searchCourseFgtModel.setCook_imgurl(cooks.getPicture().getPath());
            searchCourseFgtModel.setCook_more(cooksList.size() != 1);
            searchCourseFgtModel.setCookUserId(cooks.getId());
          } else {
            // When there is no cook, only the name is set to empty. Image and user id keep
            // whatever defaults the model has.
            searchCourseFgtModel.setCook_name("");
          }
          searchCourseFgtModel.setTitle(
              searchResultModel.getData().getCurriculumList().get(i).getCurriculumName());
          searchCourseFgtModel.setRemark(
              searchResultModel.getData().getCurriculumList().get(i).getCurriculumDesc());
          searchCourseFgtModel.setPrice(searchResultModel.getData().getCurriculumList().get(i).getPrice());
          searchCourseFgtModel.setTime(
              searchResultModel.getData().getCurriculumList().get(i).getStartTime());
          searchCourseFgtModel.setAddress(
              searchResultModel.getData().getCurriculumList().get(i).getStore().getDetailAddress());
          searchCourseFgtModel.setLink_url(
              searchResultModel.getData().getCurriculumList().get(i).getUrl());
          // Video length is matched to the menu list by index. With three curricula and two menu
          // entries, the third row gets none.
          if (searchResultModel.getData().getMenuList() != null
              && searchResultModel.getData().getMenuList().size() > i) {
            searchCourseFgtModel.setVideoLong(
                searchResultModel.getData().getMenuList().get(i).getVideoLong());
          }
          newDatas.add(searchCourseFgtModel);
        }
      }
      // Depends on mPageNum still holding the page this response answers. A page-1 result replaces
      // the list, and a later page appends to it.
      if (mPageNum == 1) {
        mDataList.clear();
      }
      mDataList.addAll(newDatas);

      // The layout manager and adapter are set up once. Later responses pass the same list back
      // and redraw it.
      if (courseFgtAdapter == null) {
        courseFgtAdapter = new SearchCourseFgtAdapter<SearchCourseFgtModel>(getActivity(), mDataList);
        menu_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        menu_recyclerview.setAdapter(courseFgtAdapter);
      }
      courseFgtAdapter.setData(mDataList);

      courseFgtAdapter.notifyDataSetChanged();
      // A new listener is attached on every response. A click opens the row's link in a web view
      // together with its title, remark and image, or shows a message when the link is empty.
      courseFgtAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override @Instrumented public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
          NBSEventTraceEngine.onItemClickEnter(view, position, this);
          VdsAgent.onItemClick(this, parent, view, position, id);
          if (mDataList != null && mDataList.get(position) != null && !TextUtils.isEmpty(mDataList.get(position).getLink_url())) {
            WebViewActivityHelper.startWebViewActivity(getActivity(),
                mDataList.get(position).getLink_url(), mDataList.get(position).getTitle(),
                mDataList.get(position).getRemark(), mDataList.get(position).getImage_path());
          }else{
            ToolsHelper.showInfo(getActivity(),"地址为空，无法跳转");
          }
          NBSEventTraceEngine.onItemClickExit();
        }
      });
    }
  }

  /**
   * Every result event closes the loading dialog. Only the course search result is parsed, and any
   * exception during parsing or row building is caught below.
   */
  @Override public void onEventMainThread(HttpRequestEvent result) {

    HttpResult httpResult = result.getResult();
    String method = httpResult.getApiNo();
    String resultStr = httpResult.getResult();
    LoadingDialog.dismissDialog();
    switch (method) {
      case "searchList_curriculumlist":
        try {
        if (isLoadingMore) {
          isLoadingMore = false;
        }
          SearchResultModel model = NBSGsonInstrumentation.fromJson(new Gson(), resultStr, SearchResultModel.class);
          // A page with fewer than ten rows means the end of the list. For example, seven rows
          // turns off further load-more.
          if (model == null || model.getData() == null
              || model.getData().getCurriculumList().size() < PAGE_SIZE) {
            current_college_site_activities_scrl.setNoMoreData(true);
          }
          update_menu_datas(model);
        } catch (Exception e) {
          LogHelper.e("搜索课程CC",e);
          // The page is never lowered below 1. A failed page 3 sets it back to 2, while a failed
          // page 1 stays at 1.
          if (mPageNum > 1) {
            mPageNum--;
          }
          LoadingDialog.dismissDialog();
        }
        break;
      default:
        LoadingDialog.dismissDialog();
        break;
    }
  }

  /**
   * 网络连接失败或错误时执行
   */
  public void onEventMainThread(HttpRequestErrorEvent result) {
    // Runs for failed requests of any API number. It closes the loading dialog first.
    HttpResult httpResult = result.getResult();
    String method = httpResult.getApiNo();
    String resultStr = httpResult.getResult();
    LoadingDialog.dismissDialog();

    // On any error the load-more flag is cleared so paging can be retried. If the course list
    // failed, mPageNum goes back to the page that last loaded.
    if (current_college_site_activities_scrl != null && isLoadingMore) {
      isLoadingMore = false;
      if ("searchList_curriculumlist".equals(method)) {
        mPageNum--;
      }
    }
    switch (method) {
      // Only this case shows the error text to the user. Every other API number just closes the
      // dialog.
      case "shoppingCartList_all_new_fresh":
        LogHelper.i(method + "购物车列表全部ERROR" + resultStr);
        ToolsHelper.showInfo(getActivity(), resultStr);
        break;
      default:
        LoadingDialog.dismissDialog();
        break;
    }
  }

}
