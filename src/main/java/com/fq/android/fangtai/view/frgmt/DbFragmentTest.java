/*
 * Debug screen that exercises the HomeBean cache through the HomeBeanManager singleton. Each click
 * on the update or clear button first runs initRecpies, which parses the three text fields into
 * ids and rebuilds the test objects. It then writes or clears the HomeBean keyed by the third id,
 * reads it back with findbyID and getCache, and prints the cache size, the lookup flag and both
 * beans into resultText. The fields keep their values between clicks, and each click replaces the
 * previous report.
 */
package com.fq.android.fangtai.view.frgmt;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.home.HomeUser;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.db.HomeBean;
import com.fq.android.fangtai.db.RecipesCache;
import com.fq.android.fangtai.manage.devicecode.HomeBeanManager;
import com.fq.android.fangtai.manage.devicecode.RecipesManager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public class DbFragmentTest extends Fragment {
    @ViewInject(R.id.db_update)
    private Button db_update;
    @ViewInject(R.id.db_find)
    private Button db_find;
    @ViewInject(R.id.db_clear)
    private Button db_clear;
    @ViewInject(R.id.editText)
    private EditText editText;
    @ViewInject(R.id.editText2)
    private EditText editText2;
    @ViewInject(R.id.editText3)
    private EditText editText3;
    @ViewInject(R.id.result_txt)
    private TextView resultText;
    /**
     * Incremented once per handled update or clear click.
     */
    private int i = 0;
    boolean flag;
    RecipesBean myrecipes = new RecipesBean();
    RecipesCache recipes = new RecipesCache();
    RecipesCache outrecipes = new RecipesCache();
    RecipesManager myrecipesManager = new RecipesManager();
    HomeUser user = new HomeUser();
    HomeBean homeBean = new HomeBean();
    HomeBeanManager mhomeBeanManager = new HomeBeanManager();
    HomeBean outHomeBean = new HomeBean();
    /**
     * Report text, rebuilt from scratch on every handled click.
     */
    String temp = "";
    /**
     * Parsed from editText, editText2 and editText3 by initRecpies.
     */
    long id1 = 0, id2 = 0 ,id3=0;
    /**
     * Opened anew by each initRecpies call.
     */
    DbUtils db;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated without attaching to container; inject then binds the annotated
        // fields and the @OnClick method, so clicks can only reach testDb after this point.
        View view = inflater.inflate(R.layout.db_fragment_test, container, false);
        ViewUtils.inject(this, view);//注入view和事件
        return view;
    }

    /**
     * Long.parseLong throws NumberFormatException on empty or non-numeric text, and nothing here
     * catches it. For example, inputs 5, 7 and 9 give a recipe with _id "5", name "菜谱5" and
     * local_id "7", a cache entry with id 9, and a homeBean with _id 9.
     */
    public void initRecpies(){
        id1=Long.parseLong(String.valueOf(editText.getEditableText()));
        id2=Long.parseLong(String.valueOf(editText2.getEditableText()));
        id3=Long.parseLong(String.valueOf(editText3.getEditableText()));
        List<String> s=new ArrayList<>();
        s.add("a");
        s.add("b");
        s.add("c");
        // New RecipesBean and RecipesCache objects are created on each call, so values from an
        // earlier click are not carried over.
        myrecipes=new RecipesBean();
        myrecipes.set_id(""+id1);
        myrecipes.setName("菜谱"+id1);
        myrecipes.setLocal_id(""+id2);
        recipes =new RecipesCache();
        recipes.setId(id3);
        recipes.setRecipes(myrecipes);
        recipes.setCreatTime("2017年4月28日10:11:25");
        recipes.setStovePrompts(s);
        // The database file "testdb.db" is opened with transactions allowed and debug logging on.
        db = DbUtils.create(getActivity(), "testdb.db");
        db.configAllowTransaction(true);
        db.configDebug(true);//打开日志
        // The same user object is reused on every call; each call wraps it in a new one-element
        // list.
        user.setPhone("13800000000");
        List<HomeUser> temp = new ArrayList<>();
        temp.add(user);
        homeBean.setUser_list(temp);
        // The third id becomes the key that testDb passes to every HomeBeanManager call.
        homeBean.set_id(id3);
    }
    @OnClick({R.id.db_update,R.id.db_clear})
    public void testDb(View view) {

        switch (view.getId()) {
            case R.id.db_update:
                initRecpies();
                // The write happens first, so the findbyID result and getCache below read the
                // entry just stored.
                HomeBeanManager.getInstance().updateCache(homeBean);
                flag = HomeBeanManager.getInstance().findbyID(homeBean.get_id());
                outHomeBean = HomeBeanManager.getInstance().getCache(homeBean.get_id());
                // sizeCache is read only after updateCache has run.
                temp = "beforeupdate size of database : "
                        + HomeBeanManager.getInstance().sizeCache()
                        +"HomeBean : "
                        +homeBean
                        +"\n";
                temp = temp + " get:"
                        + HomeBeanManager.getInstance().sizeCache()
                        +"flag = "
                        + flag
                        +"\n";
                temp = temp
                        + "size of database : "
                        + HomeBeanManager.getInstance().sizeCache()+"\n";
                resultText.setText(temp);
                // The second setText replaces the first, adding the toString of the bean read back
                // from the cache.
                temp+=outHomeBean+"\n";
                resultText.setText(temp);
                i++;
                break;
            case R.id.db_clear:
                initRecpies();
                // Clears by the same key, then performs the same readback, so flag and outHomeBean
                // show what remains under that id.
                HomeBeanManager.getInstance().clearCache(homeBean.get_id());
                flag = HomeBeanManager.getInstance().findbyID(homeBean.get_id());
                outHomeBean = HomeBeanManager.getInstance().getCache(homeBean.get_id());
                temp = "beforeupdate size of database : "
                        + HomeBeanManager.getInstance().sizeCache()
                        +"HomeBean : "
                        +homeBean
                        +"\n";
                temp = temp + " get:"
                        + HomeBeanManager.getInstance().sizeCache()
                        +"flag = "
                        + flag
                        +"\n";
                temp = temp
                        + "size of database : "
                        + HomeBeanManager.getInstance().sizeCache()+"\n";
                resultText.setText(temp);
                temp+=outHomeBean+"\n";
                resultText.setText(temp);
                i++;
                break;

            default:
                break;
        }
    }

    /**
     * Each lifecycle override calls super first, then forwards the same event to the VdsAgent
     * analytics agent.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
    }
