/*
 * Builds the departments a user can pick for a consultation. The boolean constructor fills the
 * list with six entries when isQuick is true and nine otherwise. Each entry pairs a Chinese
 * department label with a mipmap icon and a string code. The no-argument constructor leaves the
 * list empty, for setChooseBeanList to supply.
 */
package com.fq.android.fangtai.ui.health.bean;

import com.fq.android.fangtai.R;

import java.util.ArrayList;
import java.util.List;

public class ChooseBeanList {

  /**
   * Which set is built is decided once here; nothing later refills the list from the other set.
   */
  public ChooseBeanList(boolean isQuick) {
    if (isQuick) {
      setQuickChooseBean();
    } else {
      setPhoneChooseBean();
    }
  }

  public ChooseBeanList() {

  }


  /**
   * Field initializers run before any constructor body, so this list already exists when the
   * constructor calls setQuickChooseBean or setPhoneChooseBean, even though it is declared below
   * them.
   */
  private List<ChooseBean> chooseBeanList = new ArrayList<>();

  public List<ChooseBean> getChooseBeanList() {
    // Returns the live list itself, so a caller that changes it also changes this object's list.
    return chooseBeanList;
  }

  public void setChooseBeanList(
      List<ChooseBean> chooseBeanList) {
    this.chooseBeanList = chooseBeanList;
  }

  private void setQuickChooseBean() {
    // Clearing first means the list holds only the six entries added below, in this order.
    chooseBeanList.clear();
    ChooseBean pediatrics = new ChooseBean("小儿科", R.mipmap.zixun_icon_xiaoerke, "fa");
    ChooseBean obstetrics = new ChooseBean("产科", R.mipmap.zixun_icon_chanke, "21");
    ChooseBean dermatology = new ChooseBean("皮肤科", R.mipmap.zixun_icon_pifuke, "ha");
    ChooseBean gynecology = new ChooseBean("妇科", R.mipmap.zixun_icon_fuke, "1");
    ChooseBean andrology = new ChooseBean("男科", R.mipmap.zixun_icon_nanke, "8");
    ChooseBean ophthalmology=new ChooseBean("眼科", R.mipmap.jiankang_btn_yanke,"15");

    chooseBeanList.add(pediatrics);
    chooseBeanList.add(obstetrics);
    chooseBeanList.add(dermatology);
    chooseBeanList.add(gynecology);
    chooseBeanList.add(andrology);
    chooseBeanList.add(ophthalmology);

  }

  private void setPhoneChooseBean() {
    chooseBeanList.clear();
    // The same department can carry a different code in the two sets: 小儿科 has "fa" in the quick
    // set and "2" here, while 产科 keeps "21" in both.
    ChooseBean pediatrics = new ChooseBean("小儿科", R.mipmap.zixun_icon_xiaoerke, "2");
    ChooseBean obstetrics = new ChooseBean("产科", R.mipmap.zixun_icon_chanke, "21");
    ChooseBean dermatology = new ChooseBean("皮肤科", R.mipmap.zixun_icon_pifuke, "ha");
    ChooseBean pulmonology = new ChooseBean("呼吸内科", R.mipmap.zixun_icon_huxi, "aa");
    ChooseBean gastroenterology = new ChooseBean("消化内科", R.mipmap.zixun_icon_xiaohua, "ad");
    ChooseBean gynecology = new ChooseBean("妇科", R.mipmap.zixun_icon_fuke, "1");
    ChooseBean psychology = new ChooseBean("心理科", R.mipmap.zixun_icon_xinli, "nb");
    ChooseBean andrology = new ChooseBean("男科", R.mipmap.zixun_icon_nanke, "8");
    ChooseBean urology = new ChooseBean("泌尿外科", R.mipmap.zixun_icon_miniao, "bg");


    chooseBeanList.add(pediatrics);
    chooseBeanList.add(obstetrics);
    chooseBeanList.add(dermatology);
    chooseBeanList.add(pulmonology);
    chooseBeanList.add(gastroenterology);
    chooseBeanList.add(gynecology);
    chooseBeanList.add(psychology);
    chooseBeanList.add(andrology);
    chooseBeanList.add(urology);

  }

}
